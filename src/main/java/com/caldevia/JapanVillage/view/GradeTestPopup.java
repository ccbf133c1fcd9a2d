/*
 * Bottom popup that lets the user confirm a submission: onCreate looks up the views and makes the
 * back row close the popup, while onShow attaches the submit handler, which runs the caller's
 * callback and then closes. The constructor's callback is how a confirmed submit reaches the
 * caller, and backing out reports nothing.
 */
package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.DoTheHomeworkBean;

import java.util.List;

public class GradeTestPopup extends BottomPopupView {

    private Context context;
    private List<DoTheHomeworkBean.DataBean> doTheHomeworkBeanData;
    private RecyclerView recyclerView;
    private ImageView iv_back;
    private Button btn_sub;
    private TextView tv_word;
    private OnclickInterface onclickInterface;
    boolean isDo;

    /**
     * onclickInterface must be non-null, because the submit handler calls it without a check.
     */
    public GradeTestPopup(@NonNull Context context, List<DoTheHomeworkBean.DataBean> doTheHomeworkBeanData, OnclickInterface onclickInterface) {
        super(context);
        this.context = context;
        this.doTheHomeworkBeanData = doTheHomeworkBeanData;
        this.onclickInterface = onclickInterface;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.grade_test_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        iv_back = findViewById(R.id.iv_back);
        LinearLayout ll_back = findViewById(R.id.ll_back);
        btn_sub = findViewById(R.id.btn_sub);
        recyclerView = findViewById(R.id.recyclerView);
        tv_word = findViewById(R.id.tv_word);
        ll_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
        // The listener is set again on every show, and each setOnClickListener call replaces the
        // earlier one, so repeated shows never stack handlers.
        btn_sub.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the caller acts while the popup is still on
                // screen.
                onclickInterface.onClick();
                dismiss();
            }
        });
    }

    @Override
    protected void onDismiss() {

    }


    public interface OnclickInterface {
        void onClick();
    }

}
