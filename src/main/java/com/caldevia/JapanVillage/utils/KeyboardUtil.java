/*
 * Detects whether the soft keyboard is showing by comparing the window's visible frame with the
 * root view's height on every global layout pass of the activity's content view. When the keyboard
 * looks open it scrolls the chosen ScrollView down and calls open() on the optional listener;
 * otherwise it calls close().
 */
package com.caldevia.JapanVillage.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ScrollView;

/**
 * 监听软键盘弹出/关闭，弹出时滚动ScrollView
 */
public class KeyboardUtil {

    private static final String TAG = "KeyboardUtil";

    private View mChildOfContent;
    private ScrollView mScrollView;
    private KeyBoardOpenListener mKeyBoardOpenListener;

    public static KeyboardUtil assistActivity(Activity activity, int viewId) {
        return new KeyboardUtil(activity, viewId);
    }

    private KeyboardUtil(Activity activity, int viewId) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        // viewId must name a ScrollView inside the content view, because mScrollView is used
        // without a null check when the keyboard opens.
        mScrollView = content.findViewById(viewId);
        // Layout passes happen often, so open() and close() can be called many times in a row with
        // no change in keyboard state.
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        possiblyResizeChildOfContent();
                    }
                });
    }

    private void possiblyResizeChildOfContent() {
        int rootViewHeight = mChildOfContent.getRootView().getHeight();
        int usableHeightNow = computeUsableHeight();

        // The keyboard counts as open when more than a quarter of the root height is hidden; for
        // example, root 2000 and visible 1200 gives 800 > 500, so open.
        if (rootViewHeight - usableHeightNow > rootViewHeight / 4) {
            // 说明键盘是弹出状态
            Log.e(TAG,  "possiblyResizeChildOfContent: 软键盘弹出");
            // The fixed 1000 pixels is meant to reach the bottom, because a ScrollView stops
            // scrolling at the end of its content.
            mScrollView.scrollBy(0, 1000);
            if(mKeyBoardOpenListener != null){
                mKeyBoardOpenListener.open();
            }
        } else {
            if(mKeyBoardOpenListener != null){
                mKeyBoardOpenListener.close();
            }
            Log.e(TAG, "possiblyResizeChildOfContent: 软键盘关闭");
        }
    }


    private int computeUsableHeight() {
        Rect r = new Rect();
        // Fills r with the part of the window not covered by system decorations such as the
        // keyboard.
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.height();
    }

    public interface KeyBoardOpenListener {
        void open();
        void close();
    }

    public void setOnKeyBoardOpenListener(KeyBoardOpenListener listener){
        mKeyBoardOpenListener = listener;
    }
}
