/*
 * A help icon with a badge that counts pending help messages. setMsgCount adds its argument to a
 * running total. Tapping the icon, when a listener is set, zeroes the total through clear and then
 * notifies ILiveClassHelpMsgClick.
 */
package com.selmelia.tmplus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmelia.tmplus.R;

public class LiveClassHelpMessageView extends RelativeLayout implements View.OnClickListener {
    private TextView tvHelpMsgCount;
    private int msgCount;
    private ILiveClassHelpMsgClick iLiveClassHelpMsgClick;

    public LiveClassHelpMessageView(Context context) {
        this(context, null);
    }

    public LiveClassHelpMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveClassHelpMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_live_class_help_message, this, true);
        tvHelpMsgCount = findViewById(R.id.tv_help_msg_count);
        findViewById(R.id.iv_help_message).setOnClickListener(this);
    }

    /**
     * The count is additive: setMsgCount(3) called twice shows "6". Visibility follows the
     * argument, not the total, so a call with 0 hides the badge. Totals above 99 display as "99+".
     */
    public void setMsgCount(int msgCount) {
        this.msgCount += msgCount;
        tvHelpMsgCount.setVisibility(msgCount == 0 ? GONE : VISIBLE);
        if (this.msgCount > 99)
            tvHelpMsgCount.setText("99+");
        else
            tvHelpMsgCount.setText(this.msgCount + "");
    }

    public void setLiveClassHelpMsgClick(ILiveClassHelpMsgClick iLiveClassHelpMsgClick) {
        this.iLiveClassHelpMsgClick = iLiveClassHelpMsgClick;
    }

    @Override
    public void onClick(View v) {
        if (iLiveClassHelpMsgClick == null) {
            return;
        }
        clear();
        iLiveClassHelpMsgClick.onHelpMsgClick();
    }

    /**
     * Zeroing the field and then calling setMsgCount(0) leaves the total at 0 and hides the badge.
     */
    public void clear(){
        msgCount=0;
        setMsgCount(msgCount);
    }

    public interface ILiveClassHelpMsgClick {
        void onHelpMsgClick();
    }
}
