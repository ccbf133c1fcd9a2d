/*
 * Shows a centred confirmation for booking one grammar course, built from a single course bean.
 * Three two-colour lines give the course title, the class time and the study points it consumes.
 * When the bean's inCourse flag is 1, the booking button is greyed and gets no listener, so only
 * cancel responds. Otherwise, booking reports the course id to the callback and closes the popup.
 */
package com.caldevia.JapanVillage.view.popup;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.GetCourseOnAppointmentBean;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.view.BabushkaText;

import java.util.ArrayList;

public class GrammarClassaMakePopup extends CenterPopupView {

    private Activity activity;
    private RecyclerView recyclerView;
    private ArrayList<String> errorList;
    private OnclickInterface onclickInterface;
    private GetCourseOnAppointmentBean.DataBean dataBean;

    /**
     * dataBean must be non-null, since onCreate reads its fields without a check.
     */
    public GrammarClassaMakePopup(Activity activity,int type,OnclickInterface onclickInterface, GetCourseOnAppointmentBean.DataBean dataBean) {
        super(activity);
        this.dataBean = dataBean;
        this.onclickInterface = onclickInterface;
        this.activity = activity;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_cancel = findViewById(R.id.tv_cancel);

        BabushkaText bt_class = findViewById(R.id.bt_class);
        BabushkaText bt_time = findViewById(R.id.bt_time);
        BabushkaText bt_class_hour = findViewById(R.id.bt_class_hour);

        TextView tv_yuyue_num = findViewById(R.id.tv_yuyue_num);
        TextView tv_no = findViewById(R.id.tv_no);
        TextView tv_yuyue = findViewById(R.id.tv_yuyue);

        String className = dataBean.getClassName();
        String title = dataBean.getTitle();
        int inCourse = dataBean.getInCourse();
        String timeTitle = dataBean.getTimeTitle();
        int classHour = dataBean.getClassHour();

        // Each line is built the same way: reset, then a label piece in #333333 and a value piece
        // in #EF6F6C, both sized with SystemUtils.sp2px at 15, then display.
        bt_class.reset();
        bt_class.addPiece(new BabushkaText.Piece.Builder("预约课程：")
                .textColor(Color.parseColor("#333333"))
                .textSize(SystemUtils.sp2px(activity,15))
                .build());
        // Concatenating with an empty string turns a null title into the text null instead of
        // throwing.
        bt_class.addPiece(new BabushkaText.Piece.Builder(""+title)
                .textColor(Color.parseColor("#EF6F6C"))
                .textSize(SystemUtils.sp2px(activity,15))
                .build());
        bt_class.display();

        bt_time.reset();
        bt_time.addPiece(new BabushkaText.Piece.Builder("上课时间：")
                .textColor(Color.parseColor("#333333"))
                .textSize(SystemUtils.sp2px(activity,15))
                .build());
        bt_time.addPiece(new BabushkaText.Piece.Builder(""+timeTitle)
                .textColor(Color.parseColor("#EF6F6C"))
                .textSize(SystemUtils.sp2px(activity,15))
                .build());
        bt_time.display();

        bt_class_hour.reset();
        bt_class_hour.addPiece(new BabushkaText.Piece.Builder("消耗学点：")
                .textColor(Color.parseColor("#333333"))
                .textSize(SystemUtils.sp2px(activity,15))
                .build());
        // The count comes from classHour, so 2 becomes 2个语法课学点.
        bt_class_hour.addPiece(new BabushkaText.Piece.Builder(classHour+"个语法课学点")
                .textColor(Color.parseColor("#EF6F6C"))
                .textSize(SystemUtils.sp2px(activity,15))
                .build());
        bt_class_hour.display();

        // Any inCourse value other than 1, including 0, takes the bookable branch.
        if (inCourse == 1) {
            tv_yuyue_num.setVisibility(View.VISIBLE);
            tv_no.setVisibility(View.VISIBLE);
            tv_yuyue.setBackgroundResource(R.drawable.shape_btn_bg_grey_ced0d3);
        }else {
            tv_yuyue_num.setVisibility(View.GONE);
            tv_no.setVisibility(View.GONE);
            tv_yuyue.setBackgroundResource(R.drawable.shape_btn_bg_red_ef6f6c);
            // The course id is read from the stored bean at tap time, and the callback runs before
            // dismiss.
            tv_yuyue.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int courseId = dataBean.getCourseId();
                    onclickInterface.onClick(courseId);
                    dismiss();
                }
            });
        }

        // Cancel closes the popup in both branches without telling the callback.
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_grammar_class_make;
    }

    /**
     * Receives the bean's course id when booking is confirmed.
     */
    public interface OnclickInterface{
        void onClick(int courseId);
    }

}
