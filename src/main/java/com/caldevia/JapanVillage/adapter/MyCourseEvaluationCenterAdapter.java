/*
 * Lists course entries waiting for or holding an evaluation: each row shows start time, teacher
 * name, course title, the teacher image loaded with Glide, and a text set to the entry's
 * IsStdEvaluation value. That text is also the tap target; tapping it opens PingJiaActivity with
 * every field of the entry as extras, including its two ids, four double ratings, twelve int
 * values and the teacher's description. A single holder field is shared by all rows and reassigned
 * on each bind.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.PingJiaActivity;
import com.caldevia.JapanVillage.bean.myCourseEvaluationCenterBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyCourseEvaluationCenterAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Reassigned by every getView call, so it only refers to the row currently being bound.
     */
    private MyCourseEvaluationCenterHolder holder;
    List<myCourseEvaluationCenterBean.DataBean.DataListBean> list;
    public MyCourseEvaluationCenterAdapter (Context mContext,List<myCourseEvaluationCenterBean.DataBean.DataListBean> list){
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
        // Positions serve as ids, so they do not follow an entry if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its five views cached in a holder tag; recycled rows read the
        // holder back from the tag.
        if (convertView == null){
            holder = new MyCourseEvaluationCenterHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mycourse_evaluationcenter_adapter,null);
            holder.tv_item_pingjiacenter_time = (TextView) convertView.findViewById(R.id.tv_item_pingjiacenter_time);
            holder.item_pingjiacenter_touxiang = (CircleImageView) convertView.findViewById(R.id.item_pingjiacenter_touxiang);
            holder.tv_item_pingjiacenter_title = (TextView) convertView.findViewById(R.id.tv_item_pingjiacenter_title);
            holder.item_tv_pingjiacenter_name = (TextView) convertView.findViewById(R.id.item_tv_pingjiacenter_name);
            holder.item_tv_pingjiacenter_chakanpingjia = (TextView) convertView.findViewById(R.id.item_tv_pingjiacenter_chakanpingjia);
            convertView.setTag(holder);
        }else {
            holder = (MyCourseEvaluationCenterHolder)convertView.getTag();
        }
        String name = list.get(position).getName();
        String startTime = list.get(position).getStartTime();
        String courseTitle = list.get(position).getCourseTitle();
        // The cast succeeds only if the getter's value is a String or null; any other type throws
        // ClassCastException here.
        String teacherImg = (String) list.get(position).getTeacherImg();
        String isStdEvaluation = list.get(position).getIsStdEvaluation();
        holder.tv_item_pingjiacenter_time.setText(startTime);
        holder.item_tv_pingjiacenter_name.setText(name);
        holder.tv_item_pingjiacenter_title.setText(courseTitle);
        // The raw IsStdEvaluation value is the button's label, so whatever text the server sends
        // is shown as is.
        holder.item_tv_pingjiacenter_chakanpingjia.setText(isStdEvaluation);

        // The image path is appended straight to the host, e.g. "/t.png" loads host + "/t.png";
        // the placeholder shows while loading.
        Glide.with(mContext).asBitmap().load("https://www.lessons.example"+teacherImg).centerCrop().placeholder(R.mipmap.pic_touxiang).into(holder.item_pingjiacenter_touxiang);
        // Set again on each bind so that a recycled row opens the evaluation for the entry now at
        // this position.
        holder.item_tv_pingjiacenter_chakanpingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All values are read at tap time from the list at the captured position, not from
                // what the row showed when bound.
                String name = list.get(position).getName();
                String startTime = list.get(position).getStartTime();
                String courseTitle = list.get(position).getCourseTitle();
                int id = list.get(position).getID();
                String teacherImg = (String) list.get(position).getTeacherImg();
                int teacherID = list.get(position).getTeacherID();
                String isStdEvaluation = list.get(position).getIsStdEvaluation();

                // These four ratings go in as doubles, so the receiver must read them with
                // getDoubleExtra; the twelve values that follow are ints and need getIntExtra.
                double teaVividTeaching = list.get(position).getTeaVividTeaching();
                double teaInteraction = list.get(position).getTeaInteraction();
                double teaErrorCorrection = list.get(position).getTeaErrorCorrection();
                double teaClear = list.get(position).getTeaClear();

                int jingxi = list.get(position).getJingxi();
                int ketangqifenhao = list.get(position).getKetangqifenhao();
                int keqianzhunbeichongfen = list.get(position).getKeqianzhunbeichongfen();
                int rangwoyoubiaodayijiandemoli = list.get(position).getRangwoyoubiaodayijiandemoli();
                int youdaoju = list.get(position).getYoudaoju();
                int shangkeyongxin = list.get(position).getShangkeyongxin();
                int shiwang = list.get(position).getShiwang();
                int kuzao = list.get(position).getKuzao();
                int keqianmeizhunbei = list.get(position).getKeqianmeizhunbei();
                int xiwangzaodianjiesu = list.get(position).getXiwangzaodianjiesu();
                int bubeizhongshi = list.get(position).getBubeizhongshi();
                int gankejian = list.get(position).getGankejian();
                // Same cast rule as the teacher image: it must be a String or null.
                String teaDescription = (String) list.get(position).getTeaDescription();

                // Each extra key is the same as its local variable name, e.g. "teaClear" carries
                // teaClear, so the receiver reads the entry field by field.
                Intent intent = new Intent(mContext,PingJiaActivity.class);
                intent.putExtra("name",name);
                intent.putExtra("startTime",startTime);
                intent.putExtra("courseTitle",courseTitle);
                intent.putExtra("id",id);
                intent.putExtra("teacherID",teacherID);
                intent.putExtra("teacherImg",teacherImg);
                intent.putExtra("isStdEvaluation",isStdEvaluation);
                intent.putExtra("teaVividTeaching",teaVividTeaching);
                intent.putExtra("teaInteraction",teaInteraction);
                intent.putExtra("teaErrorCorrection",teaErrorCorrection);
                intent.putExtra("teaClear",teaClear);
                intent.putExtra("jingxi",jingxi);
                intent.putExtra("ketangqifenhao",ketangqifenhao);
                intent.putExtra("keqianzhunbeichongfen",keqianzhunbeichongfen);
                intent.putExtra("rangwoyoubiaodayijiandemoli",rangwoyoubiaodayijiandemoli);
                intent.putExtra("youdaoju",youdaoju);
                intent.putExtra("shangkeyongxin",shangkeyongxin);
                intent.putExtra("shiwang",shiwang);
                intent.putExtra("kuzao",kuzao);
                intent.putExtra("keqianmeizhunbei",keqianmeizhunbei);
                intent.putExtra("xiwangzaodianjiesu",xiwangzaodianjiesu);
                intent.putExtra("bubeizhongshi",bubeizhongshi);
                intent.putExtra("gankejian",gankejian);
                intent.putExtra("teaDescription",teaDescription);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }
    private class MyCourseEvaluationCenterHolder {
        CircleImageView item_pingjiacenter_touxiang;
        TextView tv_item_pingjiacenter_title,tv_item_pingjiacenter_time,item_tv_pingjiacenter_name,item_tv_pingjiacenter_chakanpingjia;
    }
}
