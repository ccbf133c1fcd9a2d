/*
 * Asks, in a bottom sheet capped at 85% of the window height, whether to leave evaluating. The
 * tv_yes view only closes the sheet, while tv_no finishes the Activity given to the constructor,
 * leaving that screen entirely.
 */
package com.caldevia.JapanVillage.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.ThematicListDetailsBean;

/**
 * 是否退出评价
 */
public class ExitEvaluationPopup extends BottomPopupView {
    private Activity activity;
    private ThematicListDetailsBean.DataBean.PubsubjectBean pubsubject;

    public ExitEvaluationPopup(Context context,Activity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // tv_yes dismisses just this popup and keeps the user on the current screen; tv_no below
        // ends the host Activity.
        TextView tv_close = (TextView) findViewById(R.id.tv_yes);
        TextView tv_collect = (TextView) findViewById(R.id.tv_no);
        tv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_collect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.exitevaluation_popup;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet's height, e.g. at 1,700 px on a 2,000 px window.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    @Override
    protected void onDismiss() {

    }
}
