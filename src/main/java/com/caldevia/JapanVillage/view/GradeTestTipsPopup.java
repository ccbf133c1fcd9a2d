/*
 * Centre popup that warns about handing in an exam paper, configured by the constructor's type.
 * Type 0 says submitting is blocked in the first five minutes and offers only a dismiss button.
 * Type 1 says questions are still unanswered and offers "back to questions", which just closes, or
 * "submit anyway", which reports 1 through the callback. The title, confirm and cancel views stay
 * hidden in both configured types.
 */
package com.caldevia.JapanVillage.view;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.JapanVillage.R;

import java.util.ArrayList;

public class GradeTestTipsPopup extends CenterPopupView {

    private int type = 0;
    private Activity activity;

    private OnclickInterface onclickInterface;
    private RecyclerView recyclerView;
    private ArrayList<String> list;
    private ArrayList<String> errorList;

    /**
     * onclickInterface is called on the bottom button without a null check, so it must be set
     * whenever type is 1 or 2.
     */
    public GradeTestTipsPopup(@NonNull Activity activity, int type, OnclickInterface onclickInterface) {
        super(activity);
        this.activity = activity;
        this.type = type;
        this.onclickInterface = onclickInterface;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_gradetest_tips;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ImageView iv_tips = findViewById(R.id.iv_tips);
        TextView ts_title = findViewById(R.id.tv_title);
        TextView ts_content = findViewById(R.id.tv_content);
        TextView ts_true = findViewById(R.id.tv_true);
        TextView ts_cancel = findViewById(R.id.tv_cancel);
        TextView ts_know = findViewById(R.id.tv_know);
        TextView ts_bottom = findViewById(R.id.tv_bottom);
        FrameLayout fl_tips = findViewById(R.id.fl_tips);

        // Each case sets every button's visibility itself, so one layout shows a different button
        // set for each message.
        switch (type) {
            case 0:
                ts_content.setText("开考不足5分钟禁止交卷哦~~");
                ts_know.setVisibility(View.VISIBLE);
                ts_true.setVisibility(View.GONE);
                ts_cancel.setVisibility(View.GONE);
                ts_title.setVisibility(View.GONE);
                ts_bottom.setVisibility(View.GONE);
                break;
            case 1:
                ts_title.setVisibility(View.GONE);
                ts_content.setVisibility(View.VISIBLE);
                ts_know.setVisibility(View.VISIBLE);
                ts_true.setVisibility(View.GONE);
                ts_cancel.setVisibility(View.GONE);
                ts_bottom.setVisibility(View.VISIBLE);

                ts_content.setText("当前试卷尚有题目未做，是否仍要提交？");
                ts_know.setText("返回做题");
                ts_bottom.setText("继续提交");
                break;
        }

        // tv_know closes without a callback for every type, so "back to questions" leaves the
        // paper unsubmitted.
        ts_know.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ts_bottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 calls back before dismissing. Type 2 is not configured by the switch, so
                // it keeps the layout's defaults; it dismisses first and then calls back with 2.
                // Type 0 hides this button.
                if (type == 1) {
                    onclickInterface.onClick(1);
                    dismiss();
                } else if (type == 2) {
                    dismiss();
                    onclickInterface.onClick(2);

                }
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

    public interface OnclickInterface {
        void onClick(int position);
    }

}
