/*
 * A popup listing remote users for volume control. It is a third of the window wide and as tall as
 * its content. The constructor inflates the layout, builds the PopupWindow around it and sets up
 * the RecyclerView with LiveClassPadVolumeAdapter. addData skips the local user, and after each
 * add or remove setEmpty switches between the list and the empty placeholder.
 * setOnUpdateVolumeListener passes its listener straight to the adapter.
 */
package com.selmelia.tmplus.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmelia.tmplus.R;
import com.selmelia.tmplus.adapter.LiveClassPadVolumeAdapter;
import com.selmelia.tmplus.business.able.OnUpdateVolumeListener;
import com.selmelia.tmplus.utils.DimensionUtils;
import com.selmelia.tutormeetplussdk.data.UserInfo;

public class LiveClassPadVolumePop {
    private PopupWindow mPopupWindow;
    private LiveClassPadVolumeAdapter mAdapter;
    private View mView;
    private Context mContext;
    private RecyclerView rvUser;
    private FrameLayout flEmpty;

    public LiveClassPadVolumePop(Context context) {
        mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.pop_live_class_pad_volume, null, false);
        mPopupWindow = new PopupWindow(mView);
        initView(context);
    }

    private void initView(Context context) {
        // The context is cast to Activity, so the popup must be built from an Activity. For
        // example, a window 1200 px wide gives a popup 400 px wide.
        int windowWidth = DimensionUtils.getWindowWidth((Activity) context);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setWidth(windowWidth / 3);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(false);
        rvUser = mView.findViewById(R.id.rv_user);
        flEmpty = mView.findViewById(R.id.fl_empty);
        mAdapter = new LiveClassPadVolumeAdapter(context);
        rvUser.setLayoutManager(new LinearLayoutManager(context));
        rvUser.setAdapter(mAdapter);
    }

    public void showAsDropDown(View view) {
        // The popup is anchored below the view with no horizontal shift, offset vertically by the
        // live_class_volume_top dimension.
        mPopupWindow.showAsDropDown(view, 0, (int) mContext.getResources().getDimension(R.dimen.live_class_volume_top));
    }

    /**
     * This does not call setEmpty, so the placeholder keeps its last state until the next add or
     * remove.
     */
    public void clear() {
        mAdapter.clear();
    }

    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public boolean isShow() {
        return mPopupWindow.isShowing();
    }

    public void addData(UserInfo userInfo) {
        // The local user is never listed, yet setEmpty still runs so that the placeholder matches
        // the current row count.
        if (!userInfo.isMe) {
            mAdapter.addData(userInfo);
        }
        setEmpty();
    }

    /**
     * Exactly one of the two is visible: any rows show the list, and zero rows show the
     * placeholder.
     */
    private void setEmpty() {
        if (mAdapter.getItemCount() > 0) {
            flEmpty.setVisibility(View.GONE);
            rvUser.setVisibility(View.VISIBLE);
        } else {
            flEmpty.setVisibility(View.VISIBLE);
            rvUser.setVisibility(View.GONE);
        }
    }

    public void removeData(UserInfo userInfo) {
        mAdapter.removeData(userInfo);
        setEmpty();
    }

    public void setOnUpdateVolumeListener(OnUpdateVolumeListener onUpdateVolumeListener) {
        mAdapter.setOnUpdateVolumeListener(onUpdateVolumeListener);
    }
}
