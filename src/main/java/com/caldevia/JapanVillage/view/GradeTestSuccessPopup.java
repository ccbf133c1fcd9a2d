/*
 * Centre popup shown after an exam paper is handed in. The constructor's type picks the message
 * and which buttons appear, and each button reports a choice code through the callback. Type 0
 * (manual submit) shows a "view analysis" button and a bottom button. Type 1 (automatic submit
 * when time runs out) hides the bottom button and offers only an acknowledgement.
 */
package com.caldevia.JapanVillage.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.JapanVillage.R;

import java.util.ArrayList;

public class GradeTestSuccessPopup extends CenterPopupView {

    /**
     * Any value other than 0 or 1 keeps the layout's default texts, and tapping tv_know then only
     * dismisses.
     */
    private int type = 0;
    private Activity activity;

    private OnclickInterface onclickInterface;
    private RecyclerView recyclerView;
    private ArrayList<String> list;
    private ArrayList<String> errorList;

    public GradeTestSuccessPopup(@NonNull Activity activity, int type, OnclickInterface onclickInterface) {
        super(activity);
        this.activity = activity;
        this.type = type;
        this.onclickInterface = onclickInterface;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_gradetest_success;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView ts_content = findViewById(R.id.tv_content);
        TextView ts_know = findViewById(R.id.tv_know);
        TextView ts_bottom = findViewById(R.id.tv_bottom);

        switch (type) {
            case 0:
                ts_content.setText("交卷成功，接下来你想？");
                ts_know.setText("查看解析");
                ts_bottom.setVisibility(View.VISIBLE);
                break;
            case 1:
                ts_bottom.setVisibility(View.GONE);
                ts_content.setText("已到交卷时间，系统自动交卷成功");
                ts_know.setText("知道了");
                break;
        }

        ts_know.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 0 means "view analysis" after a manual submit. Code 1 comes from
                // acknowledging an automatic submit, which is the same code the bottom button
                // sends.
                if (type == 0) {
                    onclickInterface.onClick(0);
                } else if (type == 1) {
                    onclickInterface.onClick(1);
                }
                dismiss();
            }
        });
        ts_bottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only type 0 reacts here. The popup closes before the callback, the opposite
                // order to tv_know.
                if (type == 0) {
                    dismiss();
                    onclickInterface.onClick(1);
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
