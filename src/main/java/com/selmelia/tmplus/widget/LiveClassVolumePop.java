/*
 * Shows a full-screen popup that lists class users with their volume controls, backed by
 * LiveClassUsersVolumeAdapter. Callers add or remove UserInfo entries and set an
 * OnUpdateVolumeListener, and these calls go straight to the adapter. The list is redrawn each
 * time the popup is shown, and the close icon dismisses it. Clicks on other views that reach this
 * class go to a caller-supplied listener.
 */
package com.selmelia.tmplus.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmelia.tmplus.R;
import com.selmelia.tmplus.business.able.OnUpdateVolumeListener;
import com.selmelia.tmplus.widget.adapter.LiveClassUsersVolumeAdapter;
import com.selmelia.tutormeetplussdk.data.UserInfo;


public class LiveClassVolumePop implements View.OnClickListener {
    private PopupWindow mPopupWindow;
    private View mView;
    private LiveClassUsersVolumeAdapter mAdapter;
    private View.OnClickListener onClickListener;
    private RecyclerView rv_user;


    public LiveClassVolumePop(Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.pop_live_class_volume, null, false);
        mPopupWindow = new PopupWindow(mView);
        initView(context);
    }

    private void initView(Context context) {
        // Transparent background, fills the screen in both directions, and outside touches are not
        // set to dismiss the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setOutsideTouchable(false);

        // Looked up through the local findViewById, which returns null when mView is null.
        rv_user = (RecyclerView) findViewById(R.id.rv_user);
        rv_user.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new LiveClassUsersVolumeAdapter(context);
        rv_user.setAdapter(mAdapter);

        View close = findViewById(R.id.iv_volume_close);
        close.setOnClickListener(this);
    }

    public void addData(UserInfo userInfo) {
        if (mAdapter != null) {
            mAdapter.addData(userInfo);
        }
    }

    /**
     * Same as addData(UserInfo) but with an explicit state for the entry; both overloads do
     * nothing if the adapter is null.
     */
    public void addData(UserInfo userInfo, UserInfo.UserInfoState userInfoState) {
        if (mAdapter != null) {
            mAdapter.addData(userInfo, userInfoState);
        }
    }


    public void removeData(UserInfo userInfo) {
        if (mAdapter != null) {
            mAdapter.removeData(userInfo);
        }
    }

    public void clear() {
        mAdapter.clear();
    }

    private View findViewById(int id) {
        return mView != null ? mView.findViewById(id) : null;
    }

    public void showAsDropDown(View v) {
        // The whole list is redrawn before showing, so entries added while the popup was hidden
        // appear.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        // Up to API 23 the popup drops below the anchor, shifted down by one more anchor height;
        // later versions place it by screen position, with its top at the anchor's top and its
        // left edge at 0.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.M){
            mPopupWindow.showAsDropDown(v, 0, v.getHeight());
        }else{
            int[] a = new int[2];
            v.getLocationOnScreen(a);
            int x = a[0];
            int y = a[1];
            mPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0,y);
        }

    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public void setOnUpdateVolumeListener(OnUpdateVolumeListener listener) {
        if (mAdapter != null) {
            mAdapter.setOnUpdateVolumeListener(listener);
        }

    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }


    @Override
    public void onClick(View v) {
        // Only the close icon is registered in initView; any other view routed here goes to the
        // listener from setOnClickListener, or is ignored if none is set.
        if (v.getId() == R.id.iv_volume_close) {
            dismiss();
        } else {
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        }
    }
}
