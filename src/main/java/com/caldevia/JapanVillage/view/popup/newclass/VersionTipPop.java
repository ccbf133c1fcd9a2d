/*
 * A centered popup from pop_version_tip shows a message built around the given date and reports
 * the user's choice as a number through OnclickCallBack. Quit sends 2 and submit sends 1, and both
 * then close the popup. The close icon closes it without calling back.
 */
package com.caldevia.JapanVillage.view.popup.newclass;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.JapanVillage.R;
import com.caldevia.fifty.tone.basemodel.utils.OnclickCallBack;

public class VersionTipPop extends CenterPopupView {
    private Activity activity;
    private OnclickCallBack onclickInterface;
    /**
     * Inserted into the title exactly as given; a null value prints as the text "null".
     */
    private  String date;

    public VersionTipPop(Activity activity,String date, OnclickCallBack onclickInterface) {
        super(activity);
        this.activity = activity;
        this.date = date;
        this.onclickInterface = onclickInterface;
    }

    @Override
    protected void onCreate() {

        super.onCreate();
        ImageView close = findViewById(R.id.ptc_close);
        TextView quit = findViewById(R.id.tv_quit);
        TextView submit = findViewById(R.id.ptc_submit);

        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("根据要求，" + date + "后，加入班级需预约班级课程，请确认预约课程或退出班级。");
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing through the icon gives the caller no callback, so the caller cannot tell
                // it apart from a dismissal by other means.
                dismiss();
            }
        });

        quit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, and onclickInterface must be non-null or this
                // throws NullPointerException.
                onclickInterface.onClick(2);
                dismiss();
            }
        });


        submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 is the submit code, and 2 is used for quit, so callers switch on these two
                // values.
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
        return R.layout.pop_version_tip;
    }

}
