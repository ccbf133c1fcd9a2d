/*
 * Shows a centered popup asking the user to grant the permissions needed for recording, with a
 * single confirm button. The title is set to a fixed prompt in onCreate. Tapping the button closes
 * the popup and then calls the caller's no-argument callback.
 */
package com.caldevia.fifty.tone.views;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.fifty.tone.R;

public class PermissionNewPopup extends CenterPopupView {

    private OnclickInterface onclickInterface;
    private Activity activity;
    private int type;


    public PermissionNewPopup(Activity activity, int type,OnclickInterface onclickInterface) {
        super(activity);
        this.activity = activity;
        this.onclickInterface = onclickInterface;
        this.type = type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_permission_new;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        TextView titleTv = findViewById(R.id.tv_content_title);
        TextView tvContent = findViewById(R.id.tv_content);
        Button btnCommit = findViewById(R.id.btn_commit);
        LinearLayout llOne = findViewById(R.id.llOne);

        // The title is the same for every type value passed to the constructor, because type is
        // not read here.
        titleTv.setText("为了正常录音需要您授权以下权限:");

        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss is called before the callback, so any work the callback starts happens
                // while the popup is already closing.
                dismiss();
                onclickInterface.onClick();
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

    public interface OnclickInterface{
        void onClick();
    }
}
