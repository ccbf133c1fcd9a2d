/*
 * Binds each evaluation-center lesson record into a list row: course title, start time, teacher
 * name and avatar, a class-size label and up to three action views. The base adapter calls convert
 * for every visible row, and convert both fills the views and sets their click listeners. Each tap
 * goes to the ItemClickInterfaces callback given to the constructor, with the row's position, an
 * action code (0, 1 or 2) and the view holder, so the caller decides what each code does.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.EvaluationCenterBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class EvaluationCenterAdapter extends BaseQuickAdapter<EvaluationCenterBean.DataBean.DataListBean, BaseViewHolder> {
    /**
     * Used only to load the teacher avatar, and held for the adapter's lifetime.
     */
    private Context context;
    /**
     * Receives every tap from the rows. It must be non-null before any row is clicked, since the
     * listeners call it directly.
     */
    private ItemClickInterfaces itemClickInterfaces;

    public EvaluationCenterAdapter(int layoutResId, @Nullable List<EvaluationCenterBean.DataBean.DataListBean> data, Context context, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;

    }

    @Override
    protected void convert(final BaseViewHolder helper, EvaluationCenterBean.DataBean.DataListBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        CircleImageView civ_head = helper.getView(R.id.civ_head);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_myevaluation = helper.getView(R.id.tv_myevaluation);
        TextView tv_appointment = helper.getView(R.id.tv_appointment);
        TextView tv_reservation = helper.getView(R.id.tv_reservation);
        TextView tv_class_type = helper.getView(R.id.tv_class_type);

        String courseTitle = item.getCourseTitle();//课程标题
        String startTimeStr = item.getStartTimeStr();//开课时间
        String ossTeacherImg = item.getOssTeacherImg();//老师图片
        String name = item.getName();//老师名称
        int lessonTypeId = item.getLessonTypeId();//班型ID   ：  0一对一  1一拖多 2 3人班 3 4人班
        boolean isTeaEvaluation = item.isIsTeaEvaluation();//老师是否已评价（false未评价，true已评价）
        String isStdEvaluation = item.getIsStdEvaluation();//学生是否已评价
        boolean isEvaluateButton = item.isIsEvaluateButton();//是否显示评价按钮
        item.getEvaluateId();//预约/评价id
        // An empty or null title falls back to the 无课程信息 text instead of leaving the line blank.
        if (TextUtils.isEmpty(courseTitle)) {
            tv_title.setText("无课程信息");
        } else {
            tv_title.setText(courseTitle);
        }
        tv_time.setText(startTimeStr);
        tv_name.setText(name);
        // Only ids 2 and 3 get a label. Ids 0, 1 and any other value clear it, so lessonTypeId 0
        // shows an empty label. The else branch clears text left over on a recycled row.
        if (lessonTypeId == 2) {
            tv_class_type.setText("3人班");
        } else if (lessonTypeId == 3) {
            tv_class_type.setText("4人班");
        }else {
            tv_class_type.setText("");
        }

        // Both resource arguments are the same avatar drawable, pic_touxiang.
        GlideLoadUtil.getInstance().glideLoad(context, ossTeacherImg, civ_head , R.mipmap.pic_touxiang, R.mipmap.pic_touxiang);

        // tv_myevaluation shows only when the teacher has already evaluated. It is hidden
        // otherwise so a recycled row does not keep it.
        if (isTeaEvaluation) {
            tv_myevaluation.setVisibility(View.VISIBLE);
        } else {
            tv_myevaluation.setVisibility(View.GONE);
        }
        // When the button flag is on, exactly one of the two buttons shows: tv_appointment if the
        // student status string equals 未评价, and tv_reservation for any other value.
        // isStdEvaluation must be non-null in that case, because equals is called on it. With the
        // flag off, both buttons are hidden.
        if (isEvaluateButton) {//显示
            if (isStdEvaluation.equals("未评价")) {//未评价
                tv_appointment.setVisibility(View.VISIBLE);
                tv_reservation.setVisibility(View.GONE);
            }else {
                tv_appointment.setVisibility(View.GONE);
                tv_reservation.setVisibility(View.VISIBLE);
            }
        }else {//不显示
            tv_appointment.setVisibility(View.GONE);
            tv_reservation.setVisibility(View.GONE);
        }

        // The position is read once at bind time and captured by all three listeners, so a tap
        // reports the index from the last bind.
        final int adapterPosition = helper.getAdapterPosition();
        // Action codes are 0 for tv_myevaluation, 1 for tv_appointment and 2 for tv_reservation.
        tv_myevaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickInterfaces.itemClickInterfaces(adapterPosition, 0, helper);
            }
        });
        tv_appointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickInterfaces.itemClickInterfaces(adapterPosition, 1, helper);
            }
        });
        tv_reservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickInterfaces.itemClickInterfaces(adapterPosition, 2, helper);
            }
        });
    }


}
