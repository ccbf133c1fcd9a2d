/*
 * A confirm dialog with a message and one or two buttons, reused for different prompts. Each show
 * overload fills in defaults and ends in the five-argument show. That method stores the message,
 * button texts, single-button flag and listener in fields, then calls show(). The views exist only
 * after onCreate runs on the first display, so setData is called from both show and initView, each
 * time writing whatever the fields hold then. Button taps report BTN_OK or BTN_NO to the listener
 * and do not dismiss the dialog.
 */
package com.selmelia.tmplus.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selmelia.tmplus.R;

public class LiveClassCommonDialog extends Dialog implements View.OnClickListener {

    public static final int BTN_OK = 1;
    public static final int BTN_NO = 2;
    private ILiveClassCommonDialogClick iLiveClassCommonDialogClick;

    private TextView tvMsg;
    private TextView tvCancel, tvConfirm;

    private String cancelText, confirmText;
    private String msgText;
    private boolean isShowOne;
    private boolean isFinish;

    /**
     * Returns a new dialog on every call, not a shared one.
     */
    public static LiveClassCommonDialog getInstance(Context context) {
        return new LiveClassCommonDialog(context);
    }

    public LiveClassCommonDialog(@NonNull Context context) {
        super(context, R.style.AlertDialog);
        // Starting labels, kept when a show call passes an empty or null button text.
        cancelText = context.getString(R.string.live_class_cancel);
        confirmText = context.getString(R.string.live_class_confirm);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_class_common);
        initView();
        // Touches outside the dialog do not close it, so closing is left to the button listener.
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        if (tvMsg == null) {
            tvMsg = findViewById(R.id.tv_msg);
        }

        if (tvCancel == null) {
            tvCancel = findViewById(R.id.tv_cancel);
            tvCancel.setOnClickListener(this);
        }

        if (tvConfirm == null) {
            tvConfirm = findViewById(R.id.tv_confirm);
            tvConfirm.setOnClickListener(this);
        }
        setData();
    }

    private void setData() {
        if (tvMsg != null) {
            tvMsg.setText(msgText);
        }

        if (tvCancel != null) {
            tvCancel.setText(cancelText);
        }

        if (tvConfirm != null) {
            tvConfirm.setText(confirmText);
        }

        if (tvCancel != null) {
            // In single-button mode only the confirm button remains, and the cancel button's space
            // is freed.
            tvCancel.setVisibility(isShowOne ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 显示两个按钮，无自定义按钮内容
     *
     * @param msg                        内容
     * @param iLiveClassCommonDialogClick 按钮点击事件
     */
    public void show(String msg, ILiveClassCommonDialogClick iLiveClassCommonDialogClick) {
        show(msg, false, iLiveClassCommonDialogClick);
    }

    /**
     * 是否只有单个按钮，无自定义按钮内容
     *
     * @param msg                        内容
     * @param onlyShowConfirm            是否只显示一个按钮
     * @param iLiveClassCommonDialogClick 按钮点击事件
     */
    public void show(String msg, boolean onlyShowConfirm, ILiveClassCommonDialogClick iLiveClassCommonDialogClick) {
        show(msg, getContext().getString(R.string.live_class_confirm), getContext().getString(R.string.live_class_cancel), onlyShowConfirm, iLiveClassCommonDialogClick);
    }

    public void show(String msg, String confirmText, boolean onlyShowConfirm, ILiveClassCommonDialogClick iLiveClassCommonDialogClick) {
        show(msg, confirmText, getContext().getString(R.string.live_class_cancel), onlyShowConfirm, iLiveClassCommonDialogClick);
    }

    public void show(String msg, String confirmText, String cancelText, boolean onlyShowConfirm, ILiveClassCommonDialogClick iLiveClassCommonDialogClick) {
        // Returns without storing or showing anything when the dialog has no window manager to
        // attach to.
        if (getWindow() == null || getWindow().getWindowManager() == null) {
            return;
        }
        msgText = msg;
        // An empty or null text keeps the current label, which may come from an earlier show call
        // rather than the default.
        if (!TextUtils.isEmpty(confirmText)) {
            this.confirmText = confirmText;
        }
        if (!TextUtils.isEmpty(cancelText)) {
            this.cancelText = cancelText;
        }
        isShowOne = onlyShowConfirm;
        this.iLiveClassCommonDialogClick = iLiveClassCommonDialogClick;
        setData();
        show();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Without a listener, button taps do nothing. With one, the listener receives this dialog
        // and must dismiss it itself.
        if (iLiveClassCommonDialogClick == null) {
            return;
        }
        if (viewId == R.id.tv_cancel) {
            iLiveClassCommonDialogClick.onCommonDialogClick(this, BTN_NO);
        } else if (viewId == R.id.tv_confirm) {
            iLiveClassCommonDialogClick.onCommonDialogClick(this, BTN_OK);
        }
    }

    public interface ILiveClassCommonDialogClick {
        void onCommonDialogClick(DialogInterface dialog, int which);
    }
}
