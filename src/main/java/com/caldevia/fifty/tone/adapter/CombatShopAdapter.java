/*
 * Binds shop product tiles. A divider shows on even positions, and a price line is built from the
 * point-price text and an optional cash price. The product image height is set to two thirds of
 * its container's measured width once layout completes. The picture is loaded through
 * GlideLoadUtil.glideLoad2 with the library's mContext, passing shop_bg for both drawable
 * arguments.
 */
package com.caldevia.fifty.tone.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.Interfaces.ItemClickInterfaces;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.fifty.tone.model.bean.ShopListBean;

import java.util.List;

public class CombatShopAdapter extends BaseQuickAdapter<ShopListBean.DataBean.DataListBean, BaseViewHolder> {
    private Context context;
    private ItemClickInterfaces itemClickInterfaces;


    public CombatShopAdapter(int layoutResId, List<ShopListBean.DataBean.DataListBean> data,
                             Context context, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListBean.DataBean.DataListBean item) {

        final LinearLayout ll_height = helper.getView(R.id.ll_height);
        final ImageView icsh_img = helper.getView(R.id.icsh_img);
        View ics_line = helper.getView(R.id.ics_line);
        TextView ics_money_count = helper.getView(R.id.ics_money_count);

        int subareaType = item.getSubareaType();
        double cashPrice = item.getCashPrice();//现金数量
        final int adapterPosition = helper.getAdapterPosition();

        // Even positions (0, 2, 4 and so on) show ics_line, and odd positions hide it.
        if (adapterPosition % 2 == 0) {
            ics_line.setVisibility(View.VISIBLE);
        } else {
            ics_line.setVisibility(View.GONE);
        }

        // Subarea type 0 hides the price line entirely; any other type shows it.
        if (subareaType == 0) {
            ics_money_count.setVisibility(View.GONE);
        } else {
            ics_money_count.setVisibility(View.VISIBLE);
            String pvPriceStr = item.getPvPriceStr();
            // Both amounts are wrapped in #FD5656 font tags and rendered as HTML, giving point
            // text, then 战力值+, then the cash text as formatted by SystemUtils.doubleTrans, then 元.
            // A cash price of 0 or below drops the cash part.
            if (cashPrice > 0) {//现金数量大于0时，显示战力值+现金
                ics_money_count.setText(Html.fromHtml("<font color='#FD5656'>" + pvPriceStr +
                        "</font>战力值+<font color='#FD5656'>" +
                        SystemUtils.doubleTrans(cashPrice) + "</font>元"));
            } else {//否则仅显示战力值
                ics_money_count.setText(Html.fromHtml("<font color='#FD5656'>" + pvPriceStr + "</font>战力值"));
            }
        }


        // The measured width is only known after layout, so the image height is set from a global
        // layout listener; a new listener is added on every bind.
        ViewTreeObserver viewTreeObserver = ll_height.getViewTreeObserver();

        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first limits it to one run; otherwise the height change
                // would trigger further layout passes and further calls.
                ll_height.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int width = ll_height.getMeasuredWidth();
                int height = ll_height.getMeasuredHeight();
                ViewGroup.LayoutParams layoutParams = icsh_img.getLayoutParams();

                // The height is width / 1.5, truncated: a width of 600 px gives 400 px, and 601 px
                // also gives 400 px.
                layoutParams.height = (int) (width / 1.5);

                icsh_img.setLayoutParams(layoutParams);

            }
        });

        GlideLoadUtil.getInstance().glideLoad2(mContext, item.getOSSPicUrl(), icsh_img, R.drawable.shop_bg, R.drawable.shop_bg);


    }
}
