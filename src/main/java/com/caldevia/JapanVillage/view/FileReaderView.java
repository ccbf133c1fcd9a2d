/*
 * Displays a local file by loading its file URL into a WebView that is created on the first
 * successful show() call and kept as this frame's only added child until stop() tears it down.
 * show() and stop() share mReaderView, so they may be called repeatedly and in any order; a show()
 * after stop() builds a new WebView.
 */
package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.io.File;

/**
 * Shows a downloaded document (attachment preview): show(path) opens the local file in a web view
 * filling this view, stop() closes it.
 */
public class FileReaderView extends FrameLayout {
    /**
     * Null until the first successful show() and again after stop(); while non-null it is a child
     * of this layout.
     */
    private WebView mReaderView;

    public FileReaderView(Context context) {
        this(context, null);
    }

    public FileReaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FileReaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //打开本地文件
    public void show(String filePath) {
        // A null, empty or nonexistent path returns at once, without creating a WebView or
        // changing what is shown.
        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            return;
        }
        if (mReaderView == null) {
            mReaderView = new WebView(getContext());
            mReaderView.getSettings().setAllowFileAccess(true);
            addView(mReaderView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mReaderView.loadUrl(Uri.fromFile(new File(filePath)).toString());
    }

    //关闭文件
    public void stop() {
        if (mReaderView != null) {
            mReaderView.stopLoading();
            removeView(mReaderView);
            // The view is detached before destroy(), and the field is cleared afterwards so a
            // later show() builds a fresh WebView instead of reusing a destroyed one.
            mReaderView.destroy();
            mReaderView = null;
        }
    }
}
