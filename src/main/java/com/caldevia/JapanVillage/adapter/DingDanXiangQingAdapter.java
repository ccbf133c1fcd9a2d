/*
 * Fills a ListView with one row per payment of an order, showing the type, amount, time and mode
 * of each SeriListBean. Rows are recycled: a new view is inflated only when convertView is null,
 * and its ViewHolder rides in the view's tag. The list is kept by reference, so edits the caller
 * makes to it show once the view refreshes.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.ZhiFuDingDanGetOrderInfoBean;

import java.util.List;

/**
 * 订单详情的支付明细：每笔支付一行（类型、金额、时间、方式），行布局与支付明细页相同。
 */
public class DingDanXiangQingAdapter extends BaseAdapter {

    private Context mContext;
    List<ZhiFuDingDanGetOrderInfoBean.DataBeanX.SeriListBean> mList;

    public DingDanXiangQingAdapter(Context context, List<ZhiFuDingDanGetOrderInfoBean.DataBeanX.SeriListBean> mList) {
        mContext = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // The row count is the list size, so an empty list shows no rows.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the row root's layout_ attributes are not applied and
            // the ListView supplies its own.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zhifumingxi_adapter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A reused row already carries its holder, so the four findViewById lookups run once
            // per inflated row.
            holder = (ViewHolder) convertView.getTag();
        }

        ZhiFuDingDanGetOrderInfoBean.DataBeanX.SeriListBean bean = mList.get(position);
        holder.tv_zhifumingxi_zhifuleixing.setText(bean.getPayType());
        // A price of 100 shows as "¥ 100": the sign, a space, then the value.
        holder.tv_zhifumingxi_zhifujine.setText("\u00A5 " + bean.getPrice());
        holder.tv_zhifumingxi_zhifutime.setText(bean.getModificationTime());
        holder.tv_zhifumingxi_zhifufangshi.setText(bean.getPayMode());
        return convertView;
    }

    class ViewHolder {
        TextView tv_zhifumingxi_zhifuleixing;
        TextView tv_zhifumingxi_zhifujine;
        TextView tv_zhifumingxi_zhifutime;
        TextView tv_zhifumingxi_zhifufangshi;

        public ViewHolder(View convertView) {
            tv_zhifumingxi_zhifuleixing = convertView.findViewById(R.id.tv_zhifumingxi_zhifuleixing);
            tv_zhifumingxi_zhifujine = convertView.findViewById(R.id.tv_zhifumingxi_zhifujine);
            tv_zhifumingxi_zhifutime = convertView.findViewById(R.id.tv_zhifumingxi_zhifutime);
            tv_zhifumingxi_zhifufangshi = convertView.findViewById(R.id.tv_zhifumingxi_zhifufangshi);
        }
    }
}
