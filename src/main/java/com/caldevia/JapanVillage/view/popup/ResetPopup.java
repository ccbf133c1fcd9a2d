/*
 * Centered confirmation for resetting the results of one test volume. The title is filled from the
 * list entry's volume name when that name is non-empty; otherwise the layout's own title stays.
 * Confirm passes the volume id as a string to the listener and then closes; cancel only closes.
 */
package com.caldevia.JapanVillage.view.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.GetPaperTestListBean;
import com.caldevia.JapanVillage.view.ShadowLayout;

/**
 * @action 重置弹窗
 */
public class ResetPopup extends CenterPopupView {
    private Activity activity;
    private OnclickInterface onclickInterface;
    /**
     * Supplies both the name shown in the title and the id returned on confirm.
     */
    private GetPaperTestListBean.DataBean.ListBean listBean;

    public interface OnclickInterface {
        void onClick(String volumeId);
    }

    public ResetPopup(Activity activity, GetPaperTestListBean.DataBean.ListBean listBean, OnclickInterface onclickInterface) {
        super(activity);
        this.activity = activity;
        this.onclickInterface = onclickInterface;
        this.listBean = listBean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ShadowLayout sl_true = findViewById(R.id.sl_true);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        // A null bean and an empty name both leave tv_title with the text from the layout.
        if (listBean != null) {
            String volumeName = listBean.getVolumeName();
            if (!TextUtils.isEmpty(volumeName)) {
                tv_title.setText(volumeName + "的耗时、得分、排名会被清除，您可以重新进行测试，确定重置？");
            }
        }

        // The confirm target is a ShadowLayout used as a button, not a TextView.
        sl_true.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appending "" turns the id into a String whatever its declared type; an id of 12,
                // for example, reaches the listener as "12".
                onclickInterface.onClick(listBean.getVolumeId() + "");
                dismiss();
            }
        });

        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_reset;
    }
}
