/*
 * Shows records in an Android list view, one row per entry, each inflated from
 * item_record_yanchangkeshi_adapter. getView reuses rows through a holder kept in the view tag and
 * fills five text fields. These are a formatted creation time, the nickname, a date string shown
 * as received, a day count and a course count. It loads no images.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.RecordYanChangKeShiBean;
import com.caldevia.fifty.tone.basemodel.utils.DateFormatUtils;

import java.util.List;

public class RecordYanChangKeShiAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference from the constructor; getCount and getItem read it on each call.
     */
    List<RecordYanChangKeShiBean.DataBean.DataListBean> list;
    /**
     * Reassigned on every getView call to the holder of the row being bound.
     */
    private RecordYanChangKeShiHolder holder;
    public RecordYanChangKeShiAdapter(Context context, List<RecordYanChangKeShiBean.DataBean.DataListBean> list) {
        mContext = context;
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
        // The position is returned as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // New rows are inflated and their child views cached once; recycled rows get their holder
        // back from the tag.
        if(convertView == null){
            holder = new RecordYanChangKeShiHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_record_yanchangkeshi_adapter,null);

            holder.tv_item_record_yanchangkeshi_time = (TextView)convertView.findViewById(R.id.tv_item_record_yanchangkeshi_time);
            holder.tv_item_record_yanchangkeshi_nicheng = (TextView) convertView.findViewById(R.id.tv_item_record_yanchangkeshi_nicheng);
            holder.item_tv_record_yanchangkeshi_yanchengqianriqi = (TextView) convertView.findViewById(R.id.item_tv_record_yanchangkeshi_yanchengqianriqi);
            holder.item_tv_record_yanchangkeshi_yanchangtianshu = (TextView) convertView.findViewById(R.id.item_tv_record_yanchangkeshi_yanchangtianshu);
            holder.item_tv_record_yanchangkeshi_xiaohaokeshishu = (TextView) convertView.findViewById(R.id.item_tv_record_yanchangkeshi_xiaohaokeshishu);


            convertView.setTag(holder);
        }else{
            holder=(RecordYanChangKeShiHolder)convertView.getTag();
        }

        list.get(position).getID();
        String validityFrontDate =list.get(position).getValidityFrontDate();
        int dayNum =list.get(position).getDayNum();
        String nickname =list.get(position).getNickname();
        int costCourse=list.get(position).getCostCourse();
        String createTime=list.get(position).getCreateTime();


        // String.valueOf is needed because setText given an int treats it as a resource id. For
        // example, dayNum 30 becomes the text "30".
        String yanchangtianshu = String.valueOf(dayNum);
        String keshishu = String.valueOf(costCourse);

        // This date is set exactly as received, with no formatting, unlike the creation time
        // below.
        holder.item_tv_record_yanchangkeshi_yanchengqianriqi.setText(validityFrontDate);

        // createTime is passed through DateFormatUtils.getDateFormat before display; the output
        // format comes from that helper.
        String s = DateFormatUtils.getDateFormat(createTime);

        holder.tv_item_record_yanchangkeshi_time.setText(s);
        holder.tv_item_record_yanchangkeshi_nicheng.setText(nickname);
        holder.item_tv_record_yanchangkeshi_yanchangtianshu.setText(yanchangtianshu);
        holder.item_tv_record_yanchangkeshi_xiaohaokeshishu.setText(keshishu);


        return convertView;
    }
    /**
     * Child views of one row, filled at inflation and reused for later entries.
     */
    private class RecordYanChangKeShiHolder{
        TextView tv_item_record_yanchangkeshi_time;
        TextView tv_item_record_yanchangkeshi_nicheng;
        TextView item_tv_record_yanchangkeshi_yanchengqianriqi;
        TextView item_tv_record_yanchangkeshi_yanchangtianshu;
        TextView item_tv_record_yanchangkeshi_xiaohaokeshishu;

    }
}
