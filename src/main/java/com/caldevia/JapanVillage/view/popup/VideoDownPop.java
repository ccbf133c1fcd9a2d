/*
 * Centred two-button dialog: submit passes 1 to the OnclickCallBack and then closes, while cancel
 * only closes.
 */
package com.caldevia.JapanVillage.view.popup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.JapanVillage.R;
import com.caldevia.fifty.tone.basemodel.utils.OnclickCallBack;

public class VideoDownPop extends CenterPopupView {

    private Activity activity;
    private OnclickCallBack callBack;

    /**
     * The callback must be non-null, because submit calls it without a check.
     */
    public VideoDownPop(Activity context, OnclickCallBack onclickInterface) {
        super(context);
        this.activity = context;
        this.callBack = onclickInterface;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_video_down;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView ptc_cancel = (TextView) findViewById(R.id.ptc_cancel);
        TextView ptc_submit = (TextView) findViewById(R.id.ptc_submit);

        ptc_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        ptc_submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always sends 1, since submit is the only button that reaches the callback.
                callBack.onClick(1);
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


}
