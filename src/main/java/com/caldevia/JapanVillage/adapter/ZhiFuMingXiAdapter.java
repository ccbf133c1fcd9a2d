/*
 * Feeds an AdapterView with one row per payment record, showing the record's pay type, amount,
 * modification time and pay mode. Rows are recycled through a ViewHolder kept in the view's tag.
 * The four TextViews are therefore looked up once per inflated view, and only their text is set on
 * each getView.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.PaymentOrderInfoBean;

import java.util.List;

public class ZhiFuMingXiAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * getCount and getView read this list directly. It is the caller's list, not a copy, so later
     * changes appear after notifyDataSetChanged.
     */
    List<PaymentOrderInfoBean.DataBeanX.SeriListBean> mList;

    public ZhiFuMingXiAdapter(Context context, List<PaymentOrderInfoBean.DataBeanX.SeriListBean> mList) {
        mContext = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so an id does not stay with a record if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available, so a new one is inflated and
        // given its holder as tag for later reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zhifumingxi_adapter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        int id = mList.get(position).getId();
        // Integer.parseInt throws NumberFormatException when serialNum or batch is null or not a
        // plain integer, so such a record makes getView throw.
        int serialNum = Integer.parseInt(mList.get(position).getSerialNum());
        int batch = Integer.parseInt(mList.get(position).getBatch());
        int price = mList.get(position).getPrice();
        String payMode = mList.get(position).getPayMode();
        String payType = mList.get(position).getPayType();
        int state = mList.get(position).getState();
        int payModeId = mList.get(position).getPayModeId();
        String modificationTime = mList.get(position).getModificationTime();

        String valueOf = String.valueOf(price);

        holder.tv_zhifumingxi_zhifuleixing.setText(payType);
        // The amount is the integer price after a "¥ " prefix; for example, price 128 shows as "¥
        // 128".
        holder.tv_zhifumingxi_zhifujine.setText("\u00A5 " + valueOf);
        holder.tv_zhifumingxi_zhifutime.setText(modificationTime);
        holder.tv_zhifumingxi_zhifufangshi.setText(payMode);

        return convertView;
    }

    /**
     * Holds the four TextViews, found once for each inflated row.
     */
    class ViewHolder{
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
