/*
 * Shows the pad-style help issue list in a popup window. Choosing an issue closes the popup and
 * asks for confirmation in a common dialog naming the contact. On OK, a help request is sent
 * through the presenter and a success toast appears. Unlike the dialog version, no tracking event
 * is recorded and no close or cancel buttons are wired.
 */
package com.selmelia.tmplus.widget.littlehelper.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.selmelia.tmplus.R;
import com.selmelia.tmplus.business.p.liveclass.ILiveClassPresenter;
import com.selmelia.tmplus.utils.ToastUtil;
import com.selmelia.tmplus.widget.LiveClassCommonDialog;
import com.selmelia.tutormeetcloud.play.HelpIssueView;
import com.selmelia.tutormeetplussdk.data.HelpItemInfo;

import java.util.List;

public class ItHelperPop extends PopupWindow {
    @Deprecated
    public ItHelperPop(Context context, ILiveClassPresenter presenter, List<HelpItemInfo> list) {
        // The list is passed to the view when the popup is constructed, not when it is later
        // shown.
        HelpIssueView helpView = new HelpIssueView(context, HelpIssueView.STYLE_PAD, list);
        setContentView(helpView);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focus, outside touch and the background drawable set below together let a tap outside or
        // the back key close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // 这个是为了点击 "返回Back" ==> 也能使 PopupWindow 消失，并且不会影响背景
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(android.R.style.Animation_Dialog);
        init(helpView, presenter);
    }

    private void init(HelpIssueView helpView, ILiveClassPresenter presenter) {
        helpView.setOnClickHelpIssueItemCallback(new HelpIssueView.OnClickHelpIssueItemCallback() {
            @Override
            public void onItemClick(final int id, final String contact) {
                // The popup closes before the confirmation dialog opens, so cancelling there does
                // not bring the list back.
                dismiss();
                final Context context = helpView.getContext();
                String dialogMsg = context.getString(R.string.IT_sendto01) + "\"" + contact +
                        "\"" + context.getString(R.string.IT_sendto02);
                // The confirmation message has the same form as in the dialog version: the first
                // string, the contact in double quotes, then the second string.
                LiveClassCommonDialog.getInstance(context).show(dialogMsg, new LiveClassCommonDialog.ILiveClassCommonDialogClick() {
                    @Override
                    public void onCommonDialogClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Only the OK button sends the request, and the toast appears only when a
                        // presenter is present to send it.
                        if (which == LiveClassCommonDialog.BTN_OK) {
                            if (presenter != null) {
                                presenter.sendHelp(id, contact);
                                ToastUtil.showToast(context, R.string.live_class_msg_send_message_success);
                            }
                        }
                    }
                });
            }
        });
    }
}
