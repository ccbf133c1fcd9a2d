/*
 * Binds one lesson-hour ledger row: a type label, a name line, a signed lesson amount and optional
 * course and time details. Types 8 and 9 show as credits, with a plus sign, red amount and no
 * details. Type 10 shows a validity extension with its day count and previous expiry date. Any
 * other type shows consumption with teacher title, course title and start time. A vertical line
 * appears only on position 0, or on position 1 when the isSuccess flag is set through getSuccess.
 */
package com.caldevia.JapanVillage.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.NewCourseHourRecordBean;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;

import java.util.List;

/**
 * @description: 新版课时记录Adpter
 */
public class NewCourseHourRecordAdapter extends BaseQuickAdapter<NewCourseHourRecordBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Defaults to false, which puts the vertical line on position 0; true moves it to position 1.
     */
    private boolean isSuccess;
    /**
     * Used to read the screen width for sizing the title block.
     */
    private Activity activity;

    public NewCourseHourRecordAdapter(int layoutResId, List<NewCourseHourRecordBean.DataBean.ListBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewCourseHourRecordBean.DataBean.ListBean item) {
        String courseTitle = item.getCourseTitle();
        int recordType = item.getRecordType();
        Object teacherTitle = item.getTeacherTitle();
        String recordTypeStr = item.getRecordTypeStr();
        item.getTeacherName();
        item.getTeacherType();
        Object validityFrontDateStr = item.getValidityFrontDateStr();
        Object dayNum = item.getDayNum();
        String recordTimeStr = item.getRecordTimeStr();
        double lessonNum = item.getLessonNum();
        Object lessonStartTimeStr = item.getLessonStartTimeStr();
        TextView tvRecordType = helper.getView(R.id.tv_recordtype);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvLessonNum = helper.getView(R.id.tv_lessonNum);
        LinearLayout ll_title = helper.getView(R.id.ll_title);//延长后的课程名字
        TextView tvCourseTitle = helper.getView(R.id.tv_coursetitle);//课程名称
        TextView tvLessonStartTimeStr = helper.getView(R.id.tv_lessonStartTimeStr);//上课时间
        TextView tvRecordTimeStr = helper.getView(R.id.tv_RecordTimeStr);//记录时间
        View view_line = helper.getView(R.id.view_line);//竖线
        // Every bind forces the title block to 64% of the screen width. On a 1080-pixel screen
        // that is 691.2, which the int cast truncates to 691.
        LinearLayout.LayoutParams LP = (LinearLayout.LayoutParams) ll_title.getLayoutParams();
        LP.width = (int) (SystemUtils.getPhoneScreenWidth(activity) * 0.64);
        ll_title.setLayoutParams(LP);


        // A null or empty type string clears the label, so no earlier text survives recycling.
        if (!TextUtils.isEmpty(recordTypeStr)) {
            tvRecordType.setText(recordTypeStr);
        } else {
            tvRecordType.setText("");
        }
        if (recordType == 9) {
            // 9 - 学点补偿
            tvRecordType.setBackgroundResource(R.drawable.shape_record_blue_bg);
            tvName.setText("学点补偿");
            ll_title.setVisibility(View.GONE);
            tvLessonNum.setTextColor(Color.parseColor("#FD5656"));
            // A credit: the amount, formatted by doubleTrans, gets a plus sign and red text.
            tvLessonNum.setText("+" + SystemUtils.doubleTrans(lessonNum));
        } else if (recordType == 8) {
            //8-学点赠送
            tvRecordType.setBackgroundResource(R.drawable.shape_record_red_bg);
            tvName.setText("学点赠送");
            ll_title.setVisibility(View.GONE);
            tvLessonNum.setTextColor(Color.parseColor("#FD5656"));
            tvLessonNum.setText("+" + SystemUtils.doubleTrans(lessonNum));

        } else if (recordType == 10) {
            //10-课程延长
            tvRecordType.setBackgroundResource(R.drawable.shape_record_green_bg);
            // Only a Double produces text: 30.0, for example, goes through toString and
            // parseDouble to give the extension day count. An Integer, a String or null leaves the
            // name empty.
            if (dayNum instanceof Double) {
                if (dayNum != null) {
                    tvName.setText("有效期延长" + SystemUtils.doubleTrans(Double.parseDouble(dayNum.toString())) + "天");
                } else {
                    tvName.setText("");
                }
            } else {
                tvName.setText("");
            }
            ll_title.setVisibility(View.VISIBLE);
            // The course title is hidden, and the start-time view is reused to show the validity
            // date before the extension.
            tvCourseTitle.setVisibility(View.GONE);
            if (validityFrontDateStr != null) {
                tvLessonStartTimeStr.setVisibility(View.VISIBLE);
                tvLessonStartTimeStr.setText("延长前有效期：" + validityFrontDateStr.toString());
            } else {
                tvLessonStartTimeStr.setVisibility(View.GONE);
            }
            tvLessonNum.setTextColor(Color.parseColor("#3CD46E"));
            // An extension is shown with a minus sign and green text, like consumption.
            tvLessonNum.setText("-" + SystemUtils.doubleTrans(lessonNum));
        } else {
            tvRecordType.setBackgroundResource(R.drawable.shape_record_yellow_bg);
            // teacherTitle is an Object, so any non-null value is shown through its toString.
            if (teacherTitle != null) {
                tvName.setText(teacherTitle.toString());
            } else {
                tvName.setText("");
            }

            ll_title.setVisibility(View.VISIBLE);
            // Course title and start time are each hidden individually when absent, so the title
            // block can appear with either line missing.
            if (!TextUtils.isEmpty(courseTitle)) {
                tvCourseTitle.setVisibility(View.VISIBLE);
                tvCourseTitle.setText(courseTitle);
            } else {
                tvCourseTitle.setVisibility(View.GONE);
            }
            if (lessonStartTimeStr != null) {
                tvLessonStartTimeStr.setVisibility(View.VISIBLE);
                tvLessonStartTimeStr.setText("上课时间：" + lessonStartTimeStr.toString());
            } else {
                tvLessonStartTimeStr.setVisibility(View.GONE);
            }
            tvLessonNum.setTextColor(Color.parseColor("#3CD46E"));
            tvLessonNum.setText("-" + SystemUtils.doubleTrans(lessonNum));
        }
        // The record time is hidden rather than blanked when empty, collapsing its space.
        if (!TextUtils.isEmpty(recordTimeStr)) {
            tvRecordTimeStr.setVisibility(View.VISIBLE);
            tvRecordTimeStr.setText(recordTimeStr);
        } else {
            tvRecordTimeStr.setVisibility(View.GONE);
        }

        //控制竖线
        int position = helper.getAdapterPosition();
        // With isSuccess true only position 1 shows the line; with false only position 0 does.
        // Every other row hides it.
        if (isSuccess) {
            if (position == 1) {
                view_line.setVisibility(View.VISIBLE);
            } else {
                view_line.setVisibility(View.GONE);
            }
        } else {
            if (position == 0) {
                view_line.setVisibility(View.VISIBLE);
            } else {
                view_line.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Acts as a setter despite its name. Rows already bound change only after they are rebound.
     */
    public void getSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;

    }
}
