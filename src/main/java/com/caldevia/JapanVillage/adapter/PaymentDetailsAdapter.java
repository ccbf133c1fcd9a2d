/*
 * Binds one payment record as a row showing the amount with a full-width ￥ prefix, the
 * modification time and the payment mode; it keeps no state and handles no clicks.
 */
package com.caldevia.JapanVillage.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.PaymentOrderInfoBean;

import java.util.List;

public class PaymentDetailsAdapter extends BaseQuickAdapter<PaymentOrderInfoBean.DataBeanX.SeriListBean, BaseViewHolder> {

    public PaymentDetailsAdapter(int layoutResId, List<PaymentOrderInfoBean.DataBeanX.SeriListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentOrderInfoBean.DataBeanX.SeriListBean item) {
        TextView tv_partial_payment= (TextView) helper.getView(R.id.tv_partial_payment);
        TextView tv_time= (TextView) helper.getView(R.id.tv_time);
        TextView pay_detail_payer= (TextView) helper.getView(R.id.pay_detail_payer);
        // The int price is joined straight after the sign, so 500 displays as ￥500, with no space
        // and no decimals.
        int price = item.getPrice();
        String  modificationTime = item.getModificationTime();
        tv_partial_payment.setText("￥" + price);
        tv_time.setText(modificationTime);
        pay_detail_payer.setText(item.getPayMode());
    }
}
