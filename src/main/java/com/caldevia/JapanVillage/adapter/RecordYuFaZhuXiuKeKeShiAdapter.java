/*
 * Binds records to rows inflated from item_record_yufazhuxiukekeshi_adapter for an Android list
 * view. getView inflates a row only when none is recycled and keeps its child views in a holder
 * saved as the view tag. It then fills the start time, name, type, nickname and lesson cost, and
 * loads the teacher image with Glide. Last, it builds a labelled line from the creation time,
 * reformatted, and adds a suffix when the pay state is 1. The list is held by reference, so counts
 * follow the caller's list.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.RecordYuFaZhuXiuKeKeShiBean;
import com.caldevia.JapanVillage.utils.SystemUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RecordYuFaZhuXiuKeKeShiAdapter extends BaseAdapter {
    private Context mContext;
    List<RecordYuFaZhuXiuKeKeShiBean.DataBean.DataListBean> list;
    /**
     * The nested class reuses the name RecordFeiZhengShiKeShiHolder but is private to this
     * adapter. It is therefore a different type from the holder in RecordFeiZhengShiKeShiAdapter,
     * and the two holders can't be swapped.
     */
    private RecordFeiZhengShiKeShiHolder holder;
    public RecordYuFaZhuXiuKeKeShiAdapter(Context context, List<RecordYuFaZhuXiuKeKeShiBean.DataBean.DataListBean> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate and cache child views only for a new row; a recycled row gets its holder back
        // from the tag.
        if(convertView == null){
            holder = new RecordFeiZhengShiKeShiHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_record_yufazhuxiukekeshi_adapter,null);

            holder.tv_item_record_yufazhuxiuke_time = (TextView)convertView.findViewById(R.id.tv_item_record_yufazhuxiuke_time);
            holder.item_record_yufazhuxiuke_touxiang = (CircleImageView) convertView.findViewById(R.id.item_record_yufazhuxiuke_touxiang);
            holder.item_tv_record_yufazhuxiuke_name = (TextView) convertView.findViewById(R.id.item_tv_record_yufazhuxiuke_name);
            holder.item_record_tv_yufazhuxiuke_LessonType = (TextView) convertView.findViewById(R.id.item_record_tv_yufazhuxiuke_LessonType);
            holder.item_tv_record_yufazhuxiuke_nicheng = (TextView) convertView.findViewById(R.id.item_tv_record_yufazhuxiuke_nicheng);
            holder.item_tv_record_yufazhuxiuke_beizhu = (TextView) convertView.findViewById(R.id.item_tv_record_yufazhuxiuke_beizhu);
            holder.item_tv_record_yufazhuxiuke_xiaohaokeshishu = (TextView) convertView.findViewById(R.id.item_tv_record_yufazhuxiuke_xiaohaokeshishu);
            holder.rl_item_record_yufazhuxiuke_beizhu = (RelativeLayout) convertView.findViewById(R.id.rl_item_record_yufazhuxiuke_beizhu);
            holder.tv_yuyue_time = (TextView) convertView.findViewById(R.id.tv_yuyue_time);

            convertView.setTag(holder);
        }else{
            holder=(RecordFeiZhengShiKeShiHolder)convertView.getTag();
        }

        list.get(position).getID();
        String startTime =list.get(position).getStartTime();
        String name =list.get(position).getName();
        String ossTeacherImg=list.get(position).getOssTeacherImg();
        // The cast throws ClassCastException if getType returns an object that is not a String.
        String type =(String) list.get(position).getType();
        String nickname =list.get(position).getNickname();
        // Converted with String.valueOf and no rounding, so the text is whatever that method gives
        // for the value's type.
        String keshishu = String.valueOf(list.get(position).getCostLesson());
        String createTime=list.get(position).getCreateTime();
        int StatePay =list.get(position).getPayState();

        String time = startTime;

        holder.tv_item_record_yufazhuxiuke_time.setText(time);
        holder.item_tv_record_yufazhuxiuke_name.setText(name);
        holder.item_record_tv_yufazhuxiuke_LessonType.setText(type);
        holder.item_tv_record_yufazhuxiuke_nicheng.setText(nickname);
        holder.item_tv_record_yufazhuxiuke_xiaohaokeshishu.setText(keshishu);

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.pic_touxiang);
        // Calling into on the recycled avatar view cancels any earlier load on it before the new
        // image is requested.
        Glide.with(mContext)
                .load(ossTeacherImg)
                .apply(options)
                .into(holder.item_record_yufazhuxiuke_touxiang);

        // Reparses createTime from "yyyy-MM-dd HH:mm:ss" into "yyyy-MM-dd HH:mm", which drops the
        // seconds.
        String createTimes = SystemUtils.StringPattern(createTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
        // A pay state of 1 adds a fixed suffix in parentheses after the time. Any other value,
        // including 0, shows the label and the time alone.
        if (StatePay == 1 ){
            holder.tv_yuyue_time.setText("约课时间："+createTimes+"(购买回放)");
        }else {
            holder.tv_yuyue_time.setText("约课时间："+createTimes);
        }
        return convertView;
    }
    /**
     * Child views of one row, looked up once at inflation.
     */
    private class RecordFeiZhengShiKeShiHolder{
        TextView tv_item_record_yufazhuxiuke_time;
        CircleImageView item_record_yufazhuxiuke_touxiang;
        TextView item_tv_record_yufazhuxiuke_name;
        TextView item_record_tv_yufazhuxiuke_LessonType;
        TextView item_tv_record_yufazhuxiuke_nicheng;
        TextView item_tv_record_yufazhuxiuke_beizhu;
        TextView item_tv_record_yufazhuxiuke_xiaohaokeshishu;
        RelativeLayout rl_item_record_yufazhuxiuke_beizhu;
        TextView tv_yuyue_time;
    }
}
