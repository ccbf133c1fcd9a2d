/*
 * Hosts the IT helper chat view inside a popup window. The constructor sets up the window,
 * connects the view's callbacks to the presenter and loads the given help item list into the view.
 * The public methods pass status updates, chat messages and the finished-state query on to the
 * view.
 */
package com.selmelia.tmplus.widget.littlehelper.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.selmelia.tmplus.business.p.liveclass.ILiveClassPresenter;
import com.selmelia.tutormeetcloud.play.HelperChatPhoneView;
import com.selmelia.tutormeetplussdk.data.ChatMessage;
import com.selmelia.tutormeetplussdk.data.HelpItemInfo;
import com.selmelia.tutormeetplussdk.data.HelpItemStatus;

import java.util.List;

public class ItHelperChatPop extends PopupWindow {

    /**
     * Created in the constructor and never reassigned, so the null checks in the public methods do
     * not change the outcome.
     */
    private HelperChatPhoneView helperChatPhoneView;

    /**
     * Wrap-content size with focus and outside touch enabled lets the popup take key and text
     * input and close on a tap outside it.
     */
    public ItHelperChatPop(Context context, ILiveClassPresenter presenter, List<HelpItemInfo> list) {
        helperChatPhoneView = new HelperChatPhoneView(context, presenter.getMyUserInfo());
        setContentView(helperChatPhoneView);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // 这个是为了点击 "返回Back" ==> 也能使 PopupWindow 消失，并且不会影响背景
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(android.R.style.Animation_Dialog);
        // The input method is requested and the window resizes for the soft keyboard, so the chat
        // input box stays usable while typing.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        init(helperChatPhoneView, presenter);
        // The given help item list is passed to the view after the callbacks are set.
        helperChatPhoneView.initSystemList(list);
    }

    private void init(HelperChatPhoneView helperChatPhoneView, ILiveClassPresenter presenter) {
        helperChatPhoneView.setOnHelpInfoCallback(new HelperChatPhoneView.OnHelpInfoCallback() {
            @Override
            public void onHelpEvaluate(int ticketNo, String evaluate, int score) {
                if (presenter != null) {
                    presenter.sendEvaluate(evaluate, ticketNo, score);
                }
            }

            @Override
            public void onSendMessage(String msg, String nickName) {
                if (presenter != null) {
                    presenter.sendChatToIT(msg, nickName);
                }
            }

            // Only hides the content view and does not call dismiss(), so the popup window stays
            // attached and show() can make the view visible again.
            @Override
            public void onClose() {
                if (helperChatPhoneView != null) {
                    helperChatPhoneView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Not a PopupWindow show call: it only makes the content view visible, so the window itself
     * must still be shown by showAsDropDown or showAtLocation.
     */
    public void show() {
        if (helperChatPhoneView != null) {
            helperChatPhoneView.setVisibility(View.VISIBLE);
        }
    }

    public void onHelpStatus(HelpItemStatus status) {
        if (helperChatPhoneView != null) {
            helperChatPhoneView.onHelpStatus(status);
        }
    }

    public void onChatToIT(List<ChatMessage> list) {
        if (helperChatPhoneView != null) {
            helperChatPhoneView.onChatToIT(list);
        }
    }

    /**
     * Reports the view's finished state, or false when there is no view.
     */
    public boolean isHelpMsgByDealWithFinish() {
        if (helperChatPhoneView != null) {
            return helperChatPhoneView.isHelpMsgByDealWithFinish();
        }
        return false;
    }
}
