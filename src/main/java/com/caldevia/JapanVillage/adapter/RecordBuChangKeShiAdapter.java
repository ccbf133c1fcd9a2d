/*
 * Adapts compensation records for a ListView: each row shows the creation time, nickname,
 * description, the compensated course count and the compensated day count. The data list is held
 * by reference, and getCount reads its current size each time. Child views are looked up once per
 * inflated row and kept in a holder stored as the view's tag.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.RecordBuChangKeShiBean;

import java.util.List;

public class RecordBuChangKeShiAdapter extends BaseAdapter {
    List<RecordBuChangKeShiBean.DataBean.DataListBean> list;
    private Context mContext;

    /**
     * A single holder field is shared across calls and is reassigned at the start of every
     * getView, so it is valid only for the row being bound.
     */
    private RecordBuChangKeShiHolder holder;
    public RecordBuChangKeShiAdapter(Context mContext, List<RecordBuChangKeShiBean.DataBean.DataListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * 获取集合长度
     */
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
        return position;
    }

    /**
     * 设置视图布局
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The five child views are found only when a row is first inflated; reused rows get them
        // back from the tag.
        if (convertView == null) {
            holder = new RecordBuChangKeShiHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_record_buchangkeshi_adapter, null);
            holder.tv_item_record_buchangkeshi_time = (TextView) convertView.findViewById(R.id.tv_item_record_buchangkeshi_time);
            //获取昵称
            holder.tv_item_record_buchangkeshi_nicheng = (TextView) convertView.findViewById(R.id.tv_item_record_buchangkeshi_nicheng);
            //获取描述
            holder.item_tv_record_buchangkeshi_description = (TextView) convertView.findViewById(R.id.item_tv_record_buchangkeshi_description);
            //获取补偿课时
            holder.item_tv_record_buchangkeshi_buchangkeshi = (TextView) convertView.findViewById(R.id.item_tv_record_buchangkeshi_buchangkeshi);
            //获取补偿天数
            holder.item_tv_record_buchangkeshi_buchangtianshu = (TextView) convertView.findViewById(R.id.item_tv_record_buchangkeshi_buchangtianshu);

            convertView.setTag(holder);
        } else {
            holder = (RecordBuChangKeShiHolder) convertView.getTag();
        }

        int ID =  list.get(position).getID();//取唯一ID
        int courseNum =  list.get(position).getCourseNum();//获取补偿课时
        // The explicit casts mean a non-String nickname or description throws ClassCastException
        // here, while a null value passes through and clears the text.
        String nickName = (String) list.get(position).getNickname();//获取昵称
        String description = (String) list.get(position).getDescription();//获取描述
        String createTime = list.get(position).getCreateTime();//获取创建时间
        int courseDay = list.get(position).getCourseDay();//获取补偿天数

        // 转换为String类型
        String buchangkeshiStr = String.valueOf(courseNum);
        // Both counts go through String.valueOf because setText(int) would look up a string
        // resource with that id; for example, a courseDay of 7 becomes "7".
        String buchangtianshuStr = String.valueOf(courseDay);
        //设置每一条的所有属性
        holder.tv_item_record_buchangkeshi_time.setText(createTime);
        holder.tv_item_record_buchangkeshi_nicheng.setText(nickName);
        holder.item_tv_record_buchangkeshi_description.setText(description);
        holder.item_tv_record_buchangkeshi_buchangkeshi.setText(buchangkeshiStr);
        holder.item_tv_record_buchangkeshi_buchangtianshu.setText(buchangtianshuStr);
        return convertView;
    }

    /**
     * Holds the five text views of one row, so rebinding a recycled row needs no further
     * findViewById calls.
     */
    private class RecordBuChangKeShiHolder {
        TextView tv_item_record_buchangkeshi_time;

        TextView tv_item_record_buchangkeshi_nicheng;
        TextView item_tv_record_buchangkeshi_description;
        TextView item_tv_record_buchangkeshi_buchangkeshi;
        TextView item_tv_record_buchangkeshi_buchangtianshu;



    }
}
