/*
 * Wraps an existing activity view. init() takes the view out of its parent, places it inside a new
 * StatusView, and puts the StatusView at the same index with the view's old layout params.
 * setLoadingView() then inflates a hidden overlay above that content, replacing any earlier
 * overlay.
 */
package com.caldevia.JapanVillage.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

/**
 * 状态布局：把页面中的一块内容包起来，可以在内容上面盖一层加载中的布局。
 */
public class StatusView extends FrameLayout {
    private View contentView;
    private View loadingView;

    public StatusView(Context context) {
        super(context);
    }

    //用 StatusView 替换 activity 中 id 为 contentId 的布局，并把它包在里面
    public static StatusView init(Context context, @IdRes int contentId) {
        StatusView statusView = new StatusView(context);
        // Any other context, a missing id, or content without a ViewGroup parent gives a
        // StatusView that is not attached anywhere and holds no content.
        if (context instanceof Activity) {
            View content = ((Activity) context).findViewById(contentId);
            if (content != null && content.getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) content.getParent();
                // Index and params are read before removeView, so the wrapper takes the exact slot
                // and sizing the content had.
                int index = parent.indexOfChild(content);
                ViewGroup.LayoutParams params = content.getLayoutParams();
                parent.removeView(content);
                statusView.addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                parent.addView(statusView, index, params);
                statusView.contentView = content;
            }
        }
        return statusView;
    }

    //加载中的布局，先隐藏
    public void setLoadingView(@LayoutRes int layoutId) {
        if (loadingView != null) {
            removeView(loadingView);
        }
        loadingView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        loadingView.setVisibility(GONE);
        // Added after the content, so it draws above it.
        addView(loadingView);
    }
}
