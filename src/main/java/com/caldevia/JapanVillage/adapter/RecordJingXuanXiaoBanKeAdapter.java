/*
 * Binds a list of lesson records to list rows, showing each record's creation time, teacher name
 * and image, lesson type, optional teacher type, start time and lessons spent. Rows are recycled
 * through convertView, and the views are found once and kept in a holder stored as the row's tag.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.RecordJingXuanXiaoBanKeBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RecordJingXuanXiaoBanKeAdapter extends BaseAdapter {
    private Context mContext;
    List<RecordJingXuanXiaoBanKeBean.DataBean.DataListBean> list;
    /**
     * A single field reassigned on each getView; it only holds the row being bound at the moment.
     */
    private RecordJingXuanXiaoBanKeHolder holder;
    public RecordJingXuanXiaoBanKeAdapter(Context mContext, List<RecordJingXuanXiaoBanKeBean.DataBean.DataListBean> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its views looked up only when no recycled view is passed in.
        if (convertView == null) {
            holder=new RecordJingXuanXiaoBanKeHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_record_jingxuanxiaobanke_adapter,null);
            holder.tv_item_record_jingxuanxiaobanke_time = (TextView) convertView.findViewById(R.id.tv_item_record_jingxuanxiaobanke_time);
            holder.item_record_jingxuanxiaobanke_touxiang = (CircleImageView) convertView.findViewById(R.id.item_record_jingxuanxiaobanke_touxiang);
            holder.item_tv_record_jingxuanxiaobanke_name = (TextView) convertView.findViewById(R.id.item_tv_record_jingxuanxiaobanke_name);
            holder.item_record_tv_jingxuanxiaobanke_LessonType = (TextView) convertView.findViewById(R.id.item_record_tv_jingxuanxiaobanke_LessonType);
            holder.item_tv_record_jingxuanxiaobanke_teachertype = (TextView) convertView.findViewById(R.id.item_tv_record_jingxuanxiaobanke_teachertype);
            holder.item_tv_record_jingxuanxiaobanke_yuekeshijian = (TextView) convertView.findViewById(R.id.item_tv_record_jingxuanxiaobanke_yuekeshijian);
            holder.item_tv_record_jingxuanxiaobanke_xiaohaokeshishu = (TextView) convertView.findViewById(R.id.item_tv_record_jingxuanxiaobanke_xiaohaokeshishu);
            convertView.setTag(holder);
        }else {
            holder= (RecordJingXuanXiaoBanKeHolder) convertView.getTag();
        }
        // The return value is discarded.
        list.get(position).getID();
        String createTime = list.get(position).getCreateTime();
        String startTime = list.get(position).getStartTime();
        String lessonType = list.get(position).getLessonType();
        // String.valueOf on a double always shows a decimal point; for example, 2 lessons display
        // as "2.0".
        double costLesson = list.get(position).getCostLesson();
        // type and name are plain Objects; a null value becomes an empty string rather than the
        // text "null".
        Object type = list.get(position).getType();

        Object name = list.get(position).getName();
        Object teacherImg = list.get(position).getTeacherImg();
        String costLesson1 = String.valueOf(costLesson);
        String type1 = type == null ? "" : String.valueOf(type);
        String name1 = name == null ? "" : String.valueOf(name);
        String teacherImg1 = String.valueOf(teacherImg);
        holder.tv_item_record_jingxuanxiaobanke_time.setText(createTime);
        holder.item_tv_record_jingxuanxiaobanke_name.setText(name1);
        holder.item_record_tv_jingxuanxiaobanke_LessonType.setText(lessonType);

        // A non-empty type shows in brackets; for example, type "A" displays "(A)", and an empty
        // or null type hides the view.
        if (!TextUtils.isEmpty(type1)){
            holder.item_tv_record_jingxuanxiaobanke_teachertype.setText("("+type+")");
            holder.item_tv_record_jingxuanxiaobanke_teachertype.setVisibility(View.VISIBLE);
        }else {
            holder.item_tv_record_jingxuanxiaobanke_teachertype.setVisibility(View.GONE);
        }
        holder.item_tv_record_jingxuanxiaobanke_xiaohaokeshishu.setText(costLesson1);
        holder.item_tv_record_jingxuanxiaobanke_yuekeshijian.setText(startTime);
        // The image path is appended to a fixed host and cropped to the circle view, with a
        // placeholder while it loads.
        Glide.with(mContext).asBitmap().load("https://www.app-host.example"+teacherImg1).centerCrop().placeholder(R.mipmap.pic_touxiang).into(holder.item_record_jingxuanxiaobanke_touxiang);

        return convertView;
    }
    /**
     * Caches one row's looked-up views so a recycled row skips findViewById.
     */
    private class RecordJingXuanXiaoBanKeHolder{
        TextView tv_item_record_jingxuanxiaobanke_time;
        CircleImageView item_record_jingxuanxiaobanke_touxiang;
        TextView item_tv_record_jingxuanxiaobanke_name;
        TextView item_record_tv_jingxuanxiaobanke_LessonType;
        TextView item_tv_record_jingxuanxiaobanke_teachertype;
        TextView item_tv_record_jingxuanxiaobanke_yuekeshijian;
        TextView item_tv_record_jingxuanxiaobanke_xiaohaokeshishu;


    }
}
