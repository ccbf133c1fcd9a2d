/*
 * Binds each package record to a list row and opens the purchase agreement screen when a buy
 * button is tapped. convert picks one of two row layouts from the record's constShow flag and
 * fills its course-credit labels. It also shows or hides a header and the sprint-credit rows based
 * on other fields. Both buy buttons run the same check: if either purchased flag on the record is
 * positive, a toast stops the purchase. Otherwise the constructor's click callback runs first,
 * then BuyAgreementActivity starts with the package id.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.personalcenter.BuyAgreementActivity;
import com.caldevia.JapanVillage.bean.BuyPackageBean;

import java.util.List;

/**
 * Rows use the layout id passed to the constructor, which must contain every view id looked up in
 * convert.
 */
public class BuyPackageAdapter extends BaseQuickAdapter<BuyPackageBean.DataBean, BaseViewHolder> {
    private Context context;

    /**
     * Called on a buy click before the agreement screen opens, with the row index, a mode of 1 or
     * 2, and the holder.
     */
    private ItemClickInterfaces itemClickInterfaces;

    public BuyPackageAdapter(int layoutResId, List<BuyPackageBean.DataBean> data, Context context, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BuyPackageBean.DataBean item) {
        TextView ibpFixedType = (TextView) helper.getView(R.id.ibp_fixed_type);//套餐类型(固定价格固定属性)
        TextView ibpTitle = (TextView) helper.getView(R.id.ibp_title);//套餐标题
        TextView classHour = (TextView) helper.getView(R.id.ibp_classhour); //课时
        TextView salonClass = (TextView) helper.getView(R.id.ibp_salonclass);//外教口语
        TextView grammarClassHour = (TextView) helper.getView(R.id.ibp_yufazhuxiuke);//语法小班课
        TextView ibpPrice = (TextView) helper.getView(R.id.ibp_price);//价格
        TextView ibpFixedPrice = (TextView) helper.getView(R.id.ibp_fixed_price);//固定价格
        TextView imNoBuy = (TextView) helper.getView(R.id.ibp_no_buy);//购买非固定
        TextView imFixedBuy = (TextView) helper.getView(R.id.ibp_fixed_buy);//购买固定
        TextView ibpYouxiaoqi = helper.getView(R.id.ibp_youxiaoqi);
        LinearLayout ibpVipTitle = helper.getView(R.id.ibp_vip_title);
        LinearLayout ibpFixedLinear = helper.getView(R.id.ibp_fixed_linear);
        LinearLayout ibpNoFixedLinear = helper.getView(R.id.ibp_no_fixed_linear);
        TextView fixedEffectiveDate = helper.getView(R.id.ibp_fixed_effective_date);
        TextView ibpFixedXingquzhutike = helper.getView(R.id.ibp_fixed_xingquzhutike);
        TextView ibpFixedYufakeshi = helper.getView(R.id.ibp_fixed_yufakeshi);
        TextView ibpFixedVipkeshi = helper.getView(R.id.ibp_fixed_vipkeshi);
        TextView itemChongci = helper.getView(R.id.item_chongci);
        TextView itemVipChongCi = helper.getView(R.id.item_vip_chongci);
        // Read at bind time and captured by both click listeners, so they report the position the
        // row had when it was bound.
        final int position = helper.getAdapterPosition();

        int kaoQianChongCiKeShi = item.getKaoQianChongCiKeShi();

        final String packageType = item.getPackageType();//套餐类型
        final String packageTitle = item.getPackageTitle();//有效期
        // Numeric fields become strings so they can be joined into labels; price is shown in
        // whatever form String.valueOf gives its type.
        final String classHou = String.valueOf(item.getClassHour());//课时
        final int xingQuZhuTi = item.getSalonClass();//外教口语课数
        final String salonCass = String.valueOf(xingQuZhuTi);
        final int yuFaZhuXiuKe = item.getGrammarClassHour();//语法小班课课时（修课数）
        final String grammarClassHours = item.getRemark();//备注
        final String price = String.valueOf(item.getPrice());//价格
        // Both price views are filled on every bind, whichever layout ends up visible.
        ibpPrice.setText("¥ " + price);
        ibpFixedPrice.setText("¥ " + price);
        //套餐类型
        ibpFixedType.setText(packageType);
        final int constShow = item.getConstShow();//为1时显示固定价格套餐
        final int isOneConstShow = item.getIsOneConstShow();
        // A constShow of 1 shows the fixed-price block and hides the other; any other value,
        // including 0, shows the non-fixed block.
        if (constShow == 1) {
            ibpFixedLinear.setVisibility(View.VISIBLE);
            ibpNoFixedLinear.setVisibility(View.GONE);
            fixedEffectiveDate.setText(packageTitle);
            // Counts of 10000 or more print a fixed text instead of the number, e.g. 10000 shows
            // that text while 9999 prints 9999.
            if (xingQuZhuTi >= 10000) {
                ibpFixedXingquzhutike.setText("外教口语课学点:无限");
            } else {
                ibpFixedXingquzhutike.setText("外教口语课学点:" + salonCass);
            }
            ibpFixedVipkeshi.setText("VIP课学点:" + classHou);
            if (yuFaZhuXiuKe >= 10000) {
                ibpFixedYufakeshi.setText("语法小班课学点:无限");
            } else {
                ibpFixedYufakeshi.setText("语法小班课学点:" + yuFaZhuXiuKe);
            }
        } else {
            ibpFixedLinear.setVisibility(View.GONE);
            ibpNoFixedLinear.setVisibility(View.VISIBLE);
            // The non-fixed branch sets the button background, price colour and label visibility
            // on each bind; the fixed branch leaves them as they were.
            imNoBuy.setBackgroundResource(R.mipmap.button_gold);
            ibpPrice.setTextColor(mContext.getResources().getColor(R.color.gold));
            ibpYouxiaoqi.setVisibility(View.VISIBLE);
            salonClass.setVisibility(View.VISIBLE);
            grammarClassHour.setVisibility(View.VISIBLE);
            ibpTitle.setVisibility(View.VISIBLE);

            // A non-empty remark is added in parentheses, e.g. type "A" with remark "B" gives
            // "A(B)"; a null or empty remark gives just the type.
            if (!TextUtils.isEmpty(grammarClassHours)) {
                ibpTitle.setText(packageType + "(" + grammarClassHours + ")");
            } else {
                ibpTitle.setText("" + packageType);
            }
            classHour.setText("VIP课学点:" + classHou);
            ibpYouxiaoqi.setText("有效期：" + packageTitle);
            if (xingQuZhuTi >= 10000) {
                salonClass.setText("外教口语课学点:无限");
            } else {
                salonClass.setText("外教口语课学点:" + salonCass);
            }
            if (yuFaZhuXiuKe >= 10000) {
                grammarClassHour.setText("语法小班课学点:无限");
            } else {
                grammarClassHour.setText("语法小班课学点:" + yuFaZhuXiuKe);
            }

        }
        // The header block depends only on isOneConstShow, whichever layout was chosen above.
        if (isOneConstShow == 1) {
            ibpVipTitle.setVisibility(View.VISIBLE);
        } else {
            ibpVipTitle.setVisibility(View.GONE);
        }

        // Both sprint rows are shown only for a positive count; their text is set even when they
        // are hidden.
        if (kaoQianChongCiKeShi > 0) {
            itemChongci.setVisibility(View.VISIBLE);
            itemVipChongCi.setVisibility(View.VISIBLE);

        } else {
            itemChongci.setVisibility(View.GONE);
            itemVipChongCi.setVisibility(View.GONE);
        }
        itemChongci.setText("考前冲刺班学点：" + kaoQianChongCiKeShi);
        itemVipChongCi.setText("考前冲刺班学点：" + kaoQianChongCiKeShi);


        imNoBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The purchase flags are read from the item at click time, not at bind time.
                final String packageIdText = String.valueOf(item.getPackageId());
                int isBuyXingQu = item.getIsBuyXingQu();
                int isBuyYuFa = item.getIsBuyYuFa();

                // Either flag above zero stops the purchase with the same toast; the callback and
                // activity start run only when both flags are 0 or below.
                if (isBuyXingQu > 0) {
                    Toast.makeText(mContext, "您已经购买过一次，不能重复购买", Toast.LENGTH_LONG).show();
                } else if (isBuyYuFa > 0) {
                    Toast.makeText(mContext, "您已经购买过一次，不能重复购买", Toast.LENGTH_LONG).show();
                } else {
                    // The callback gets the adapter position minus one, e.g. position 3 is
                    // reported as 2, with mode 1 for this non-fixed button; it runs before the
                    // activity starts.
                    itemClickInterfaces.itemClickInterfaces(position - 1, 1, helper);
                    Intent intent = new Intent(mContext, BuyAgreementActivity.class);
                    // The package id is passed as a string extra under the key "id".
                    intent.putExtra("id", packageIdText);
                    mContext.startActivity(intent);
                }

            }
        });
        imFixedBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String packageIdText = String.valueOf(item.getPackageId());

                int isBuyXingQu = item.getIsBuyXingQu();
                int isBuyYuFa = item.getIsBuyYuFa();

                if (isBuyXingQu > 0) {
                    Toast.makeText(mContext, "您已经购买过一次，不能重复购买", Toast.LENGTH_LONG).show();
                } else if (isBuyYuFa > 0) {
                    Toast.makeText(mContext, "您已经购买过一次，不能重复购买", Toast.LENGTH_LONG).show();
                } else {
                    // Same flow as the non-fixed button, but the callback gets mode 2.
                    itemClickInterfaces.itemClickInterfaces(position - 1, 2, helper);
                    Intent intent = new Intent(mContext, BuyAgreementActivity.class);
                    intent.putExtra("id", packageIdText);
                    mContext.startActivity(intent);
                }

            }
        });
    }
}
