/*
 * Shows a small notice popup as a drop-down below an anchor view, sized to its content. The window
 * is built once in the constructor. show opens it only when it is not already showing, and dismiss
 * closes it only when it is, so repeated calls leave at most one window. Outside touches close it
 * too.
 */
package com.selmelia.tmplus.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.selmelia.tmplus.R;

public class LiveClassWifiBadPop{
    private PopupWindow mPopupWindow;
    private Context mContext;
    private View mView;



    public LiveClassWifiBadPop(Context context){
        this.mContext = context;
        initView();
    }

    private void initView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_live_class_wifi_bad,null,false);
        if (mPopupWindow != null){
            mPopupWindow.dismiss();
        }
        mPopupWindow = new PopupWindow(mView);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
    }

    public void show(View view) {
        if (mPopupWindow != null && !mPopupWindow.isShowing()){
            mPopupWindow.showAsDropDown(view);
        }
    }

    public void dismiss(){
        if (mPopupWindow != null && mPopupWindow.isShowing()){
            mPopupWindow.dismiss();
        }
    }
}
