/*
 * A centered popup that confirms a batch booking of grammar lessons. The constructor stores the
 * lesson count, the points deducted and the callback. onCreate writes both numbers into the title
 * and remark and connects the submit view, which reports 1 and then closes the popup.
 */
package com.caldevia.JapanVillage.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.JapanVillage.R;

/**
 * 描述 ~ 批量预约语法课成功弹窗
 */

public class ClassBatchBookPopup extends CenterPopupView {

    private Activity activity;

    /**
     * The points deducted and the lessons booked are read only in onCreate, where they build the
     * two texts.
     */
    private int CostLesson=0;
    private int CostLessonCount=0;

    private OnclickInterface onclickInterface;
    public interface OnclickInterface{
        void onClick(int type);
    }

    public ClassBatchBookPopup(Activity activity, int CostLesson, int CostLessonCount, OnclickInterface onclickInterface) {
        super(activity);
        this.CostLesson = CostLesson;
        this.CostLessonCount = CostLessonCount;
        this.activity = activity;
        this.onclickInterface = onclickInterface;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView title = findViewById(R.id.pcbbp_title);
        TextView remark = findViewById(R.id.pcbbp_remark);
        TextView submit = findViewById(R.id.pcbbp_submit);

        // The values are joined into the text as given. For a count of 3 the title reads
        // 成功预约3节语法课, and 0 or a negative number is shown unchanged.
        title.setText("成功预约"+CostLessonCount+"节语法课");
        remark.setText("共扣除"+CostLesson+"个语法主修课学点");

        submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, so the popup is still open when it runs. It
                // must be non-null because it is called without a check.
                onclickInterface.onClick(1);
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
        return R.layout.pop_class_batch_book;
    }

}
