/*
 * Lists purchase records as popup rows showing the payment time text, the order title, a negative
 * price and an expired badge.
 */
package com.caldevia.fifty.tone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.model.bean.GetPurchaseRecordBean;

import java.util.List;

public class OrderRecordPopAdapter extends BaseQuickAdapter<GetPurchaseRecordBean.DataBean.ListBean, BaseViewHolder> {

    public OrderRecordPopAdapter(int layoutResId, List<GetPurchaseRecordBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetPurchaseRecordBean.DataBean.ListBean item) {
        ImageView iv_line = helper.getView(R.id.iv_line);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_price = helper.getView(R.id.tv_Price);
        ImageView iv_outdate = helper.getView(R.id.iv_outdate);
        helper.getAdapterPosition();
        String paymentTimeStr = item.getPaymentTimeStr();
        String orderConfigTitle = item.getOrderConfigTitle();
        double paymentPrice = item.getPaymentPrice();
        boolean expired = item.isExpired();
        tv_time.setText(paymentTimeStr);
        tv_name.setText(orderConfigTitle);
        // The double is appended with Java's default formatting, so 30 shows as "-￥30.0" and 12.5
        // as "-￥12.5".
        tv_price.setText("-￥" + paymentPrice);
        // Expired records show the badge, and others hide it with GONE so it takes no space. Both
        // branches set the visibility, so a recycled row cannot keep a badge from another record.
        if (expired) {
            iv_outdate.setVisibility(View.VISIBLE);
        } else {
            iv_outdate.setVisibility(View.GONE);
        }
    }
}
