/*
 * Shows a fullscreen phone-style list of help issues. Choosing an issue closes the list and opens
 * a confirmation dialog naming the contact. On OK, the choice is tracked through the activity and
 * sent as a help request through the presenter, followed by a success toast. The close and cancel
 * buttons only dismiss the dialog.
 */
package com.selmelia.tmplus.widget.littlehelper.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.selmelia.tmplus.R;
import com.selmelia.tmplus.business.p.liveclass.ILiveClassPresenter;
import com.selmelia.tmplus.business.v.liveclass.TMPClassPhoneActivity;
import com.selmelia.tmplus.utils.ToastUtil;
import com.selmelia.tmplus.widget.LiveClassCommonDialog;
import com.selmelia.tutormeetcloud.play.HelpIssueView;
import com.selmelia.tutormeetplussdk.data.HelpItemInfo;

import java.util.List;

/**
 * IT 小幫手對話框.
 */
public class ItHelperDialog extends Dialog {

    /**
     * Used in the click callbacks to send the help request.
     */
    private ILiveClassPresenter presenter;
    @Deprecated
    private List<HelpItemInfo> helpItemInfoList;
    /**
     * Kept only to record the tracking event when a request is confirmed.
     */
    private TMPClassPhoneActivity mActivity;

    @Deprecated
    public ItHelperDialog(TMPClassPhoneActivity activity,
                          ILiveClassPresenter presenter,
                          List<HelpItemInfo> helpItemInfoList) {
        super(activity, R.style.FullscreenDialog);
        this.presenter = presenter;
        this.helpItemInfoList = helpItemInfoList;
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built in onCreate, so the help item list is read when the dialog is first
        // shown, not when it is constructed.
        HelpIssueView helpView = new HelpIssueView(getContext(), HelpIssueView.STYLE_PHONE,
                helpItemInfoList);
        setContentView(helpView);
        // The layout is applied after setContentView so the dialog fills the screen; it is skipped
        // when there is no window.
        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }
        init(helpView, presenter);
    }

    private void init(HelpIssueView helpView, ILiveClassPresenter presenter) {
        helpView.setOnClickHelpIssueItemCallback(new HelpIssueView.OnClickHelpIssueItemCallback() {
            @Override
            public void onItemClick(final int id, final String contact) {
                // The issue list is dismissed before the confirmation dialog appears, and the
                // context comes from the list view.
                dismiss();
                final Context context = helpView.getContext();
                // For contact Alice the message is the IT_sendto01 text, then "Alice" in double
                // quotes, then the IT_sendto02 text.
                String dialogMsg = context.getString(R.string.IT_sendto01) + "\"" + contact +
                        "\"" + context.getString(R.string.IT_sendto02);
                LiveClassCommonDialog.getInstance(context).show(dialogMsg, new LiveClassCommonDialog.ILiveClassCommonDialogClick() {
                    @Override
                    public void onCommonDialogClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Only the OK button acts; any other button just closes the confirmation.
                        if (which == LiveClassCommonDialog.BTN_OK) {
                            if (mActivity != null) {
                                // Tracking runs whenever the activity is set, even if no presenter
                                // exists to send the request.
                                mActivity.track("selmelia_108", "needHelp", contact);
                            }
                            // The success toast is shown only when the presenter exists and the
                            // request was handed to it.
                            if (presenter != null) {
                                presenter.sendHelp(id, contact);
                                ToastUtil.showToast(context, R.string.live_class_msg_send_message_success);
                            }
                        }
                    }
                });
            }
        });
        // Both buttons are looked up inside the help view, and each only dismisses the dialog
        // without sending anything.
        helpView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        helpView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
