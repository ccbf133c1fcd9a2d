/*
 * Wraps a full-width PopupWindow holding tool tiles (users, dictionary, helper, messages) and a
 * help-message badge. One click listener serves all the tiles, so the caller tells them apart by
 * view id. The badge count adds up over setMsgCount calls until hideMsgCount resets it.
 */
package com.selmelia.tmplus.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selmelia.tmplus.R;
import com.selmelia.tmplus.base.common.Constants;

public class LiveClassToolPopupWindow {

    private Context mContext;
    private PopupWindow mPopupWindow;
    private View mView;
    private FrameLayout flUsers;
    private FrameLayout flDictionaries;
    private FrameLayout flHelper;
    private TextView tvHelpMsgCount;
    private int msgCount;
    private FrameLayout flMsg;

    public LiveClassToolPopupWindow(Context context) {
        this.mContext = context;
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_live_class_tool, null, false);
        mPopupWindow = new PopupWindow(mView);
        initView();
    }

    private void initView() {
        // Sets a transparent background drawable; the width fills the parent while the height
        // wraps the tiles.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        flUsers = mView.findViewById(R.id.fl_users);
        // The users tile is hidden in the city hall class type.
        if (Constants.CITY_HALL_CLASS == Constants.getClassType()) {
            flUsers.setVisibility(View.GONE);
        }
        flDictionaries = mView.findViewById(R.id.fl_dictionaries);
        flHelper = mView.findViewById(R.id.fl_helper);
        flMsg = mView.findViewById(R.id.fl_msg);
        tvHelpMsgCount = mView.findViewById(R.id.tv_help_msg_count);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        flUsers.setOnClickListener(onClickListener);
        flDictionaries.setOnClickListener(onClickListener);
        flHelper.setOnClickListener(onClickListener);
        flMsg.setOnClickListener(onClickListener);
    }

    public void showAsDropDown(View v) {
        // On API 24 exactly, the popup is placed by screen position with its top at the anchor's
        // top and its left edge at 0; on other versions it drops below the anchor and is pushed
        // down by one more anchor height.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N){
            int[] a = new int[2];
            v.getLocationOnScreen(a);
            int x = a[0];
            int y = a[1];
            mPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, y);
        }else {
            mPopupWindow.showAsDropDown(v, 0, v.getHeight());
        }

    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    /**
     * 设置消息数量
     */
    public void setMsgCount(int count) {
        // Counts add up, and zero or negative counts are ignored. Example: 95 then 10 gives 105,
        // shown as 99+, while 40 alone shows 40.
        if (count > 0) {
            msgCount += count;
            tvHelpMsgCount.setVisibility(View.VISIBLE);
            if (msgCount > 99) {
                tvHelpMsgCount.setText("99+");
            } else {
                tvHelpMsgCount.setText(msgCount + "");
            }
        }
    }

    /**
     * 隐藏消息数量
     */
    public void hideMsgCount() {
        // Resets the running total so the next setMsgCount starts from zero.
        msgCount = 0;
        tvHelpMsgCount.setVisibility(View.GONE);
    }
}
