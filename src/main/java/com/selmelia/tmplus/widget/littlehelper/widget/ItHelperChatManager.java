/*
 * Creates the phone-style IT helper chat view, adds it to a given container and connects its
 * callbacks to the live class presenter. The view starts hidden, and the caller shows it and feeds
 * it data through the returned reference. Closing the view hides it and then shows or hides a
 * separate count view depending on the class type from Constants and on which tab is selected.
 */
package com.selmelia.tmplus.widget.littlehelper.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.selmelia.tmplus.base.common.Constants;
import com.selmelia.tmplus.business.p.liveclass.ILiveClassPresenter;
import com.selmelia.tmplus.widget.LiveClassTabView;
import com.selmelia.tutormeetcloud.play.HelperChatPhoneView;

/**
 * 學生聊天室空間.
 */
public class ItHelperChatManager {

    /**
     * The view is added to the container and given its callbacks before it is set to GONE. It
     * therefore takes no layout space until the caller makes it visible.
     */
    public static HelperChatPhoneView getInstance(Context context, ILiveClassPresenter presenter,
                                                  LiveClassTabView tabView, ViewGroup helperChatSpace,
                                                  View count) {
        HelperChatPhoneView helperChatPhoneView = new HelperChatPhoneView(context, presenter.getMyUserInfo());
        helperChatSpace.addView(helperChatPhoneView);
        setCallback(helperChatPhoneView, count, presenter, tabView);
        helperChatPhoneView.setVisibility(View.GONE);
        return helperChatPhoneView;
    }

    private static void setCallback(HelperChatPhoneView helperChatPhoneView,
                                    View count,
                                    ILiveClassPresenter presenter,
                                    LiveClassTabView tabView) {
        helperChatPhoneView.setOnHelpInfoCallback(new HelperChatPhoneView.OnHelpInfoCallback() {

            @Override
            public void onClose() {
                if (helperChatPhoneView != null) {
                    helperChatPhoneView.setVisibility(View.GONE);
                    // 出現獎勵Count
                    if (Constants.getClassType() != Constants.CITY_HALL_CLASS &&
                            Constants.getClassType() != Constants.CLOUD_CLASS &&
                            Constants.CLOUD_GUEST_CLASS != Constants.getClassType()) {
                        // Outside the three excluded class types, the count is shown only when the
                        // first tab is selected. With a null tabView or another tab selected, the
                        // count keeps its current visibility.
                        if (tabView != null && tabView.getSelectedTab() == LiveClassTabView.SELECTED_ONE_TAB) {
                            count.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // For the city hall, cloud and cloud guest class types, the count is
                        // always hidden on close.
                        count.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onHelpEvaluate(int ticketNo, String evaluate, int score) {
                // The callback's argument order (ticket, text, score) is rearranged to the
                // presenter's (text, ticket, score); with no presenter the evaluation is dropped.
                if (presenter != null) {
                    presenter.sendEvaluate(evaluate, ticketNo, score);
                }

            }

            @Override
            public void onSendMessage(String msg, String nickName) {
                if (presenter != null) {
                    // Chat text typed into the view goes to the presenter with the sender's
                    // nickname; nothing is sent when the presenter is null.
                    presenter.sendChatToIT(msg, nickName);
                }
            }
        });
    }
}
