/*
 * Binds a list of count-card package records into ListView rows. It follows the month-package
 * flow: a CiKaViewHolder is cached in the row's tag, text is filled from the record at the
 * position, and the buy view starts BuyAgreementActivity with the package id. It adds a
 * grammar-class line. It also shows an unlimited label instead of a number once the salon or
 * grammar value reaches 10000.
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
import com.caldevia.JapanVillage.bean.GouMaiTaoCanCiKaBean;

import java.util.List;

public class GouMaiTaoCanCiKaAdapter extends BaseAdapter{

    private Context mContext;
    /**
     * Held by reference from the caller; each position lookup reads it directly.
     */
    List<GouMaiTaoCanCiKaBean.DataBean> list;

    public GouMaiTaoCanCiKaAdapter(Context mContext, List<GouMaiTaoCanCiKaBean.DataBean> list){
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
        // The position itself is used as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CiKaViewHolder ciKaViewHolder;
        // Inflate and cache the holder only for a fresh row; a recycled row already carries its
        // holder in the tag.
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goumaitaocan_cikaxuexitaocan_adapter,null);
            ciKaViewHolder = new CiKaViewHolder(convertView);
            convertView.setTag(ciKaViewHolder);
        }else {
            ciKaViewHolder = (CiKaViewHolder) convertView.getTag();
        }

        list.get(position).getPackageId();
        String packageType = list.get(position).getPackageType();
        String packageTitle = list.get(position).getPackageTitle();
        int classHour = list.get(position).getClassHour();
        String classHourNoFen = String.valueOf(classHour);
        int salonClass = list.get(position).getSalonClass();
        String salonClassNoFen = String.valueOf(salonClass);
        int grammarOnlineHour = list.get(position).getGrammarClassHour();

        String priceNoFen = String.valueOf(list.get(position).getPrice());

        ciKaViewHolder.item_goumaitaocan_cika_price.setText("¥ "+priceNoFen);
        ciKaViewHolder.item_goumaitaocan_cika_packagetype.setText(packageType);
        // The title is wrapped in parentheses, so a title T shows as "(T)".
        ciKaViewHolder.item_goumaitaocan_cika_packagetitle.setText("("+packageTitle+")");

        ciKaViewHolder.item_goumaitaocan_cika_classhour.setText("VIP课学点:"+classHourNoFen+"学点(45分钟/节)");
        // Values at or above 10000 show the unlimited label: 10000 shows unlimited, while 9999
        // shows the number 9999.
        if(salonClass>=10000){
            ciKaViewHolder.item_goumaitaocan_cika_salonclass.setText("外教口语课学点:无限");
        }else {
            ciKaViewHolder.item_goumaitaocan_cika_salonclass.setText("外教口语课学点:"+salonClassNoFen);
        }
        // The same threshold is applied to grammar class hours, independently of the salon value.
        if(grammarOnlineHour>=10000){
            ciKaViewHolder.item_goumaitaocan_cika_yufazhuxiuke.setText("语法小班课学点:无限");
        }else {
            ciKaViewHolder.item_goumaitaocan_cika_yufazhuxiuke.setText("语法小班课学点:"+grammarOnlineHour);
        }

        // Set again on every getView, so a recycled row opens the package at its current position.
        ciKaViewHolder.item_goumaitaocan_cika_lijigoumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read when tapped and sent as a String extra named "id".
                int packageId = list.get(position).getPackageId();
                String id = String.valueOf(packageId);

                Intent i = new Intent(mContext, BuyAgreementActivity.class);
                i.putExtra("id",id);

                mContext.startActivity(i);
            }
        });
        // The row itself gets a click handler with an empty body, so tapping outside the buy view
        // takes no action in this adapter.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return convertView;
    }

    /**
     * Seven text views: one per displayed field plus the buy view.
     */
    class CiKaViewHolder{
        TextView item_goumaitaocan_cika_lijigoumai;
        TextView item_goumaitaocan_cika_price;
        TextView item_goumaitaocan_cika_packagetype;
        TextView item_goumaitaocan_cika_packagetitle;
        TextView item_goumaitaocan_cika_classhour;
        TextView item_goumaitaocan_cika_salonclass;
        TextView item_goumaitaocan_cika_yufazhuxiuke;

        public CiKaViewHolder(View convertView) {

            item_goumaitaocan_cika_lijigoumai = (TextView) convertView.findViewById(R.id.item_goumaitaocan_cika_lijigoumai);
            item_goumaitaocan_cika_price = (TextView) convertView.findViewById(R.id.item_goumaitaocan_cika_price);
            item_goumaitaocan_cika_packagetype = (TextView) convertView.findViewById(R.id.item_goumaitaocan_cika_packagetype);
            item_goumaitaocan_cika_packagetitle = (TextView) convertView.findViewById(R.id.item_goumaitaocan_cika_packagetitle);
            item_goumaitaocan_cika_classhour = (TextView) convertView.findViewById(R.id.item_goumaitaocan_cika_classhour);
            item_goumaitaocan_cika_salonclass = (TextView) convertView.findViewById(R.id.item_goumaitaocan_cika_salonclass);
            item_goumaitaocan_cika_yufazhuxiuke = (TextView) convertView.findViewById(R.id.item_goumaitaocan_cika_yufazhuxiuke);

        }
    }
   
}
