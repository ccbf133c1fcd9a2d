/*
 * Binds a list of month-package records into ListView rows and opens the purchase agreement screen
 * when a row's buy view is tapped. getView inflates the row layout only when no recycled view is
 * passed in. It caches the row's text views in a BaoYueViewHolder stored as the view's tag, then
 * fills price, type, title, class-hour and salon text from the record at that position. The list
 * is held by reference, so getCount, getItem and getView all read whatever the caller's list
 * currently contains.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.personalcenter.BuyAgreementActivity;
import com.caldevia.JapanVillage.bean.GouMaiTaoCanBaoYueBean;

import java.util.List;

public class GouMaiTaoCanBaoYueAdapter extends BaseAdapter{

    private Context mContext;
    /**
     * Shared with the caller, not copied; every position passed to getItem or getView must lie
     * within its size.
     */
    List<GouMaiTaoCanBaoYueBean.DataBean> list;

    public GouMaiTaoCanBaoYueAdapter(Context mContext, List<GouMaiTaoCanBaoYueBean.DataBean> list){
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so an id follows the slot rather than the package
        // when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BaoYueViewHolder baoYueViewHolder;
        // A null convertView means there is no recycled row to reuse; otherwise the holder saved
        // in the tag is reused and the findViewById lookups are skipped.
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goumaitaocan_baoyue_adapter,null);
            baoYueViewHolder = new BaoYueViewHolder(convertView);
            convertView.setTag(baoYueViewHolder);
        }else {
            baoYueViewHolder = (BaoYueViewHolder) convertView.getTag();
        }

        list.get(position).getPackageId();
        String packageType = list.get(position).getPackageType();
        String packageTitle = list.get(position).getPackageTitle();
        int classHour = list.get(position).getClassHour();
        String classHourNoFen = String.valueOf(classHour);
        int salonClass = list.get(position).getSalonClass();
        String salonClassNoFen = String.valueOf(salonClass);
        String priceNoFen = String.valueOf(list.get(position).getPrice());

        // The price is shown as its raw value after a yen sign, e.g. getPrice 199 becomes "¥ 199".
        baoYueViewHolder.item_goumaitaocan_baoyue_price.setText("¥ "+priceNoFen);
        baoYueViewHolder.item_goumaitaocan_baoyue_packagetype.setText(packageType);
        baoYueViewHolder.item_goumaitaocan_baoyue_packagetitle.setText(packageTitle);

        // Class hours are placed inside a fixed label, e.g. 20 appears between the label text and
        // the 45-minutes-per-lesson note.
        baoYueViewHolder.item_goumaitaocan_baoyue_classhour.setText("学点:"+classHourNoFen+"学点(45分钟/节)");
        baoYueViewHolder.item_goumaitaocan_baoyue_salonclass.setText("外教沙龙课:"+salonClassNoFen);

        // The listener is set again on every bind, so a recycled row opens the package at its
        // current position rather than the one it showed before.
        baoYueViewHolder.item_goumaitaocan_baoyue_lijigoumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package id is read at tap time and passed to BuyAgreementActivity as a
                // String extra under "id".
                int packageId = list.get(position).getPackageId();
                String id = String.valueOf(packageId);
                Intent i = new Intent(mContext, BuyAgreementActivity.class);
                i.putExtra("id",id);
                mContext.startActivity(i);

            }
        });

        return convertView;
    }

    /**
     * Holds the six text views, looked up once per inflated row.
     */
    class BaoYueViewHolder{
        TextView item_goumaitaocan_baoyue_lijigoumai;
        TextView item_goumaitaocan_baoyue_price;
        TextView item_goumaitaocan_baoyue_packagetype;
        TextView item_goumaitaocan_baoyue_packagetitle;
        TextView item_goumaitaocan_baoyue_classhour;
        TextView item_goumaitaocan_baoyue_salonclass;

        public BaoYueViewHolder(View convertView) {

            item_goumaitaocan_baoyue_lijigoumai = (TextView) convertView.findViewById(R.id.item_goumaitaocan_baoyue_lijigoumai);
            item_goumaitaocan_baoyue_price = (TextView) convertView.findViewById(R.id.item_goumaitaocan_baoyue_price);
            item_goumaitaocan_baoyue_packagetype = (TextView) convertView.findViewById(R.id.item_goumaitaocan_baoyue_packagetype);
            item_goumaitaocan_baoyue_packagetitle = (TextView) convertView.findViewById(R.id.item_goumaitaocan_baoyue_packagetitle);
            item_goumaitaocan_baoyue_classhour = (TextView) convertView.findViewById(R.id.item_goumaitaocan_baoyue_classhour);
            item_goumaitaocan_baoyue_salonclass = (TextView) convertView.findViewById(R.id.item_goumaitaocan_baoyue_salonclass);

        }
    }
}
