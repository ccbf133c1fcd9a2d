/*
 * Exposes the three usual view constructors of the imported SDK WebView, so it can be inflated
 * from XML layouts or created in code. It adds no behaviour of its own.
 */
package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The X5 WebView as a layout widget (attachment preview).
 */
public class TBSWebView extends WebView {

    public TBSWebView(Context context) {
        super(context);
    }

    public TBSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TBSWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
