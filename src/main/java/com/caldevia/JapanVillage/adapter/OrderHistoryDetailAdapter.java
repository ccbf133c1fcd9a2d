/*
 * Binds one payment record of an order to a row, showing the payment type, the amount with a ¥
 * prefix, the modification time and the payment mode; it sets up no click handling.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.PaymentOrderInfoBean;

import java.util.List;

public class OrderHistoryDetailAdapter extends BaseQuickAdapter<PaymentOrderInfoBean.DataBeanX.SeriListBean, BaseViewHolder> {
    private Context mContext;
    List<PaymentOrderInfoBean.DataBeanX.SeriListBean> list;

    public OrderHistoryDetailAdapter(int layoutResId, List<PaymentOrderInfoBean.DataBeanX.SeriListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, PaymentOrderInfoBean.DataBeanX.SeriListBean item) {
        // All four text views are overwritten on every bind, so a recycled row shows only the
        // current record.
        TextView iohd_zhifuleixing = (TextView)helper.getView(R.id.iohd_zhifuleixing);
        TextView iohd_zhifujine = (TextView)helper.getView(R.id.iohd_zhifujine);
        TextView iohd_zhifutime = (TextView)helper.getView(R.id.iohd_zhifutime);
        TextView iohd_zhifufangshi = (TextView)helper.getView(R.id.iohd_zhifufangshi);

        //付款记录ID
        item.getId();
        //支付流水
        item.getSerialNum();
        //套餐批次
        item.getBatch();
        //支付金额
        int iohd_price = item.getPrice();
        //支付方式
        String iohd_PayMode = item.getPayMode();
        //支付类型
        String iohd_PayType = item.getPayType();
        //订单状态
        item.getState();
        //支付方式
        item.getPayModeId();
        //修改时间
        String iohd_ModificationTime = item.getModificationTime();


        // The amount is an int, so it is shown without decimals; 300 becomes ¥ 300 once the prefix
        // below is added.
        String iohdPrice = String.valueOf(iohd_price);

        //支付类型
        iohd_zhifuleixing.setText(iohd_PayType);
        //支付金额
        iohd_zhifujine.setText("¥ "+iohdPrice);
        //支付时间
        iohd_zhifutime.setText(iohd_ModificationTime);
        //支付方式
        iohd_zhifufangshi.setText(iohd_PayMode);

    }

}
