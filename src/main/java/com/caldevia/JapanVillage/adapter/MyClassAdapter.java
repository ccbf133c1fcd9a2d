/*
 * Binds one enrolled course per row: name, type label, credit count, a horizontal teacher list and
 * a block that depends on the course state. The classState value picks one of three displays: a
 * not-yet-started label with the start time (1), a progress bar with the current courseware title
 * (2), or a progress bar without it (3). The past/total counter and the state text are written
 * after the switch for every state.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.MyClassListBean;

import java.util.List;

/**
 * 我的课程列表
 */

public class MyClassAdapter extends BaseQuickAdapter<MyClassListBean.DataBean.ClassListBean, BaseViewHolder> {
    /**
     * Passed to the nested teacher adapter and to its layout manager.
     */
    private Context context;

    public MyClassAdapter(int layoutResId, List<MyClassListBean.DataBean.ClassListBean> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyClassListBean.DataBean.ClassListBean item) {
        TextView class_title = helper.getView(R.id.class_title);
        TextView class_level = helper.getView(R.id.class_level);
        TextView class_hours = helper.getView(R.id.class_hours);

        //老师列表
        MyClassItemsAdapter myClassItemsAdapter = new MyClassItemsAdapter(R.layout.my_calss_items_teacher, item.getTeacherList(), context);
        // A new MyClassItemsAdapter and a new horizontal LinearLayoutManager are created on every
        // bind, so the nested list shows this item's teachers.
        RecyclerView teacher_recyclerView = helper.getView(R.id.teacher_recyclerView);
        teacher_recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        teacher_recyclerView.setAdapter(myClassItemsAdapter);

        LinearLayout open_label_linear = helper.getView(R.id.open_label_linear);
        TextView open_time = helper.getView(R.id.open_time);
        LinearLayout open_class_linear = helper.getView(R.id.open_class_linear);
        ProgressBar speed_progress = helper.getView(R.id.speed_progress);
        TextView begins_text = helper.getView(R.id.begins_text);
        TextView speed_text = helper.getView(R.id.speed_text);
        TextView speed_remark = helper.getView(R.id.speed_remark);

       class_title.setText(item.getClassName());
       class_level.setText(item.getClassTypeStr());
       // E.g. a getNum() of 24 shows 24学点.
       class_hours.setText(item.getNum() + "学点");

              String courseWareTitle = item.getCourseWareTitle(); //当前进度下课件标题
              int totalCourseNum = item.getTotalCourseNum(); //当前订单总课程数
              int pastCourseNum = item.getPastCourseNum(); //当前订单已经过去的课程数
              int classState = item.getClassState();  //课程状态

        // A state outside 1–3 matches no case and leaves the visibility of both blocks unchanged.
        switch (classState){
            case 1:
                open_label_linear.setVisibility(View.VISIBLE);
                open_class_linear.setVisibility(View.GONE);
                open_time.setText(item.getStartTimeStr());
                break;
            case 2:
                open_label_linear.setVisibility(View.GONE);
                open_class_linear.setVisibility(View.VISIBLE);
                // The bar's max is the total course count and its progress is the past count; e.g.
                // 3 of 12 fills a quarter of the bar.
                speed_progress.setMax(totalCourseNum);
                speed_progress.setProgress(pastCourseNum);

                speed_remark.setVisibility(View.VISIBLE);
                // An empty or null title clears the remark instead of showing a bare 讲到：.
                if (TextUtils.isEmpty(courseWareTitle)){
                    speed_remark.setText("");
                }else {
                    speed_remark.setText("讲到："+courseWareTitle);
                }

                break;
            case 3:
                open_label_linear.setVisibility(View.GONE);
                open_class_linear.setVisibility(View.VISIBLE);
                speed_progress.setMax(totalCourseNum);
                speed_progress.setProgress(pastCourseNum);
                // State 3 shows the same progress but hides the remark.
                speed_remark.setVisibility(View.GONE);
                break;
        }
        // Written for every state, including 1 where the progress block is hidden; e.g. 3 past of
        // 12 total shows 3/12.
        speed_text.setText(pastCourseNum+"/"+totalCourseNum);
        begins_text.setText(item.getClassStateStr());
    }
}
