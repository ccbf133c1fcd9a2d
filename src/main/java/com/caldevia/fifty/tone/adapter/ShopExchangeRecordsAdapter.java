/*
 * Fills each exchange record row with its exchange time and description, showing the bean's
 * strings without formatting.
 */
package com.caldevia.fifty.tone.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.model.bean.ShopExchangeRecordsBean;

import java.util.List;

/**
 * 商城兑换记录adapter
 */
public class ShopExchangeRecordsAdapter extends BaseQuickAdapter<ShopExchangeRecordsBean.DataBean.RecordListBean, BaseViewHolder> {
    private Context context;

    public ShopExchangeRecordsAdapter(int layoutResId, @Nullable List<ShopExchangeRecordsBean.DataBean.RecordListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopExchangeRecordsBean.DataBean.RecordListBean dataBean) {
        TextView tv_time =  helper.getView(R.id.ier_ExchangeTime);
        TextView tv_gj =  helper.getView(R.id.ier_Description);

        // The time text is shown exactly as the bean holds it, with no date parsing.
        tv_time.setText(dataBean.getExchangeTime());
        tv_gj.setText(dataBean.getDescription());
    }
}
