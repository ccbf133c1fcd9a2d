/*
 * A row with a leave button and an in-class button, whose taps are forwarded to
 * OnlineStatusCallback.onLeave and onInClass. The view has only a Context constructor, so it is
 * built in code rather than inflated from XML with attributes.
 */
package com.selmelia.tmplus.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.selmelia.tmplus.R;

public class LiveClassOnlineStatusView extends LinearLayout implements View.OnClickListener {

    private OnlineStatusCallback onlineStatusCallback;

    public LiveClassOnlineStatusView(Context context) {
        super(context);

        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_live_class_online_status, this, true);

        findViewById(R.id.btn_leave).setOnClickListener(this);
        findViewById(R.id.btn_in_class).setOnClickListener(this);
    }

    public void setOnlineStatusCallback(OnlineStatusCallback onlineStatusCallback) {
        this.onlineStatusCallback = onlineStatusCallback;
    }

    /**
     * Dispatch goes by view id. The callback must be set before either button is tapped.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_leave) {
            onlineStatusCallback.onLeave();
        } else if (id == R.id.btn_in_class) {
            onlineStatusCallback.onInClass();
        }
    }

    public interface OnlineStatusCallback {
        void onLeave();

        void onInClass();
    }
}
