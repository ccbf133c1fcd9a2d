/*
 * Binds order-history entries to rows showing package, price, credit counts, order time and
 * payment method. The status text then decides which of the unpaid, paid, remaining-payment and
 * payment-method areas are shown. Taps on six views go to the ItemClickInterfaces with action
 * codes 1 to 6, the position captured at bind time and the holder. The invoice button instead goes
 * through the base adapter's child-click mechanism. The isActive flag is applied after the status
 * checks and can override them.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.OrderHistoryAllBean;
import com.caldevia.JapanVillage.utils.SystemUtils;

import java.util.List;

/**
 * 订单记录-->全部适配器
 */
public class OrderHistoryAllAdapter extends BaseQuickAdapter<OrderHistoryAllBean.DataBean.DataListBean, BaseViewHolder> {
    private Context mContext;
    private ItemClickInterfaces itemClickInterfaces;
    public OrderHistoryAllAdapter(int layoutResId, List<OrderHistoryAllBean.DataBean.DataListBean> data, Context context, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.mContext = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(final BaseViewHolder helper, OrderHistoryAllBean.DataBean.DataListBean item) {
        // Registers btn_take_ticket with the base adapter's child-click listener, so its taps
        // reach the OnItemChildClickListener the host sets rather than the interface used below.
        helper.addOnClickListener(R.id.btn_take_ticket);
        TextView ioha_PackageType = helper.getView(R.id.ioha_PackageType);
        TextView ioha_CreateTime = helper.getView(R.id.ioha_CreateTime);
        TextView ioha_LessonHour = helper.getView(R.id.ioha_LessonHour);
        TextView ioha_Price = helper.getView(R.id.ioha_Price);
        TextView ioha_PayName = helper.getView(R.id.ioha_PayName);
        TextView ioha_Cancledingdan = helper.getView(R.id.ioha_Cancledingdan);
        TextView ioha_fukuan = helper.getView(R.id.ioha_fukuan);
        TextView ioha_StaticName = helper.getView(R.id.ioha_StaticName);
        TextView ddjqb_sign_contract = helper.getView(R.id.ddjqb_sign_contract);
        TextView ddjqb_look_contract = helper.getView(R.id.ddjqb_look_contract);
        LinearLayout ioha_yifukuan = helper.getView(R.id.ioha_yifukuan);
        RelativeLayout ioha_weifukuan = helper.getView(R.id.ioha_weifukuan);
        TextView ioha_dingdanxiangqing = helper.getView(R.id.ioha_dingdanxiangqing);
        RelativeLayout ioha_quanbu_fukuanfanshi = helper.getView(R.id.ioha_quanbu_fukuanfanshi);
        RelativeLayout ioha_fuyukuan = helper.getView(R.id.ioha_fuyukuan);
        //多次付款时
        TextView item_tv_dingdanjilu_fuyukuan = helper.getView(R.id.item_tv_dingdanjilu_fuyukuan);

        TextView ioha_grammarclasshour = helper.getView(R.id.ioha_grammarclasshour);
        TextView ioha_salonclass = helper.getView(R.id.ioha_salonclass);

        int ID = item.getID();
        // Captured once per bind and shared by all six listeners, so a tap reports the index the
        // row had when it was last bound.
        final int position = helper.getAdapterPosition();
        String packageType = item.getPackageType();
        item.getModeId();
        String createTime = item.getCreateTime();
        String payName = item.getPayName();
        String staticName = item.getStaticName();//状态，已付款，待付款
        boolean isActive = item.isIsActive();
        String btnStatus = item.getBtnStatus();
        // The grammar and salon counts arrive as strings. A null value throws NullPointerException
        // and non-numeric text throws NumberFormatException, which aborts the bind.
        double grammarClassHour = Double.parseDouble(item.getGrammarClassHour());
        String remark = item.getRemark();
        double salonClass = Double.parseDouble(item.getSalonClass());
        double newGrammarClassHour = item.getNewGrammarClassHour();
        double newLessonHour = item.getNewLessonHour();
        double newPrice = item.getNewPrice();
        double newSalonClass = item.getNewSalonClass();

        // A non-empty remark is appended in parentheses: package A with remark B gives A套餐(B).
        // Otherwise the text is only A套餐.
        if (!TextUtils.isEmpty(remark)) {
            ioha_PackageType.setText(packageType + "套餐" + "(" + remark + ")");
        } else {
            ioha_PackageType.setText(packageType + "套餐");
        }
        ioha_Price.setText("订单金额：" + SystemUtils.doubleTrans(newPrice) + "元");
        ioha_LessonHour.setText("VIP课学点：" + SystemUtils.doubleTrans(newLessonHour) + "学点" + " (45分钟/节)");
        ioha_CreateTime.setText("下单时间：" + createTime);
        ioha_PayName.setText("付款方式：" + payName);

        ioha_StaticName.setText(staticName);

        // Counts of 10000 or more show as 无限 (unlimited). For example, 10000 prints 无限 while 9999
        // prints the formatted number; the salon count below uses the same threshold.
        if (newGrammarClassHour >= 10000) {
            ioha_grammarclasshour.setText("语法小班课学点:无限");
        } else {
            ioha_grammarclasshour.setText("语法小班课学点:" + SystemUtils.doubleTrans(newGrammarClassHour));
        }

        if (newSalonClass >= 10000) {
            ioha_salonclass.setText("外教口语课学点:无限");
        } else {
            ioha_salonclass.setText("外教口语课学点:" + SystemUtils.doubleTrans(newSalonClass));
        }

        //按订单状态显示对应的操作区域
        if (staticName.equals("未付款")) {
            // This chain calls equals on staticName, so a null status throws. A status matching
            // none of the five branches touches none of the areas, so the row keeps the visibility
            // it had before.
            ioha_StaticName.setTextColor(mContext.getResources().getColor(R.color.head_color));
            ioha_weifukuan.setVisibility(View.VISIBLE);
            ioha_yifukuan.setVisibility(View.GONE);
            ioha_fuyukuan.setVisibility(View.GONE);
            ioha_quanbu_fukuanfanshi.setVisibility(View.GONE);
        } else if (staticName.equals("分笔支付")) {
            // Instalment status here and deposit-paid status in the next branch give the same
            // layout: payment-method and remaining-payment areas shown, unpaid and paid areas
            // hidden.
            ioha_StaticName.setTextColor(mContext.getResources().getColor(R.color.head_color));
            ioha_weifukuan.setVisibility(View.GONE);
            ioha_yifukuan.setVisibility(View.GONE);
            ioha_quanbu_fukuanfanshi.setVisibility(View.VISIBLE);
            ioha_fuyukuan.setVisibility(View.VISIBLE);
        } else if (staticName.equals("已付定金")) {
            ioha_StaticName.setTextColor(mContext.getResources().getColor(R.color.head_color));
            ioha_weifukuan.setVisibility(View.GONE);
            ioha_yifukuan.setVisibility(View.GONE);
            ioha_quanbu_fukuanfanshi.setVisibility(View.VISIBLE);
            ioha_fuyukuan.setVisibility(View.VISIBLE);
        } else if (staticName.equals("已付款")) {
            // Only paid orders get this colour and reach the invoice and contract controls. Every
            // other status leaves those controls as they were.
            ioha_StaticName.setTextColor(mContext.getResources().getColor(R.color.yifukuan));
            ioha_weifukuan.setVisibility(View.GONE);
            ioha_yifukuan.setVisibility(View.VISIBLE);
            ioha_quanbu_fukuanfanshi.setVisibility(View.VISIBLE);
            ioha_fuyukuan.setVisibility(View.GONE);
            // InvoiceStatus 1 shows the button as 查看发票 (view invoice) and 0 as 开具发票 (issue
            // invoice). Any other value hides it.
            if (item.InvoiceStatus == 1) {
                helper.getView(R.id.btn_take_ticket).setVisibility(View.VISIBLE);
                helper.setText(R.id.btn_take_ticket, "查看发票");
            }else if(item.InvoiceStatus==0){
                helper.getView(R.id.btn_take_ticket).setVisibility(View.VISIBLE);
                helper.setText(R.id.btn_take_ticket, "开具发票");
            }else {
                helper.getView(R.id.btn_take_ticket).setVisibility(View.GONE);
            }
            // btnStatus "0" shows the sign-contract view and "1" the view-contract view; anything
            // else hides both. A null btnStatus throws here.
            if (btnStatus.equals("0")) {//是否显示签署协议
                ddjqb_sign_contract.setVisibility(View.VISIBLE);
                ddjqb_look_contract.setVisibility(View.GONE);
            } else if (btnStatus.equals("1")) {
                ddjqb_sign_contract.setVisibility(View.GONE);
                ddjqb_look_contract.setVisibility(View.VISIBLE);
            } else {
                ddjqb_sign_contract.setVisibility(View.GONE);
                ddjqb_look_contract.setVisibility(View.GONE);
            }
        } else if (staticName.equals("已退款")) {
            // Refunded orders set no status colour, so the text keeps the colour from the previous
            // binding or the layout default.
            ioha_weifukuan.setVisibility(View.GONE);
            ioha_yifukuan.setVisibility(View.GONE);
            ioha_fuyukuan.setVisibility(View.GONE);
            ioha_quanbu_fukuanfanshi.setVisibility(View.VISIBLE);
        }
        // This runs after the status checks. An inactive order hides ioha_fuyukuan and the pay
        // view but keeps their space. An active order shows only the pay view again and leaves
        // ioha_fuyukuan as the status checks set it.
        if (!isActive) {
            ioha_fuyukuan.setVisibility(View.INVISIBLE);
            ioha_fukuan.setVisibility(View.INVISIBLE);
        } else {
            ioha_fukuan.setVisibility(View.VISIBLE);
        }
        // Code 1 comes from ioha_dingdanxiangqing. The listeners below send 2 for
        // ddjqb_look_contract, 3 for ddjqb_sign_contract, 4 for ioha_Cancledingdan, 5 for
        // ioha_fukuan and 6 for item_tv_dingdanjilu_fuyukuan.
        ioha_dingdanxiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickInterfaces.itemClickInterfaces(position, 1, helper);
            }
        });
        ddjqb_look_contract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickInterfaces.itemClickInterfaces(position, 2, helper);
            }
        });
        ddjqb_sign_contract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickInterfaces.itemClickInterfaces(position, 3, helper);
            }
        });
        ioha_Cancledingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickInterfaces.itemClickInterfaces(position, 4, helper);
            }
        });
        ioha_fukuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickInterfaces.itemClickInterfaces(position, 5, helper);
            }
        });
        item_tv_dingdanjilu_fuyukuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickInterfaces.itemClickInterfaces(position, 6, helper);
            }
        });
    }
}
