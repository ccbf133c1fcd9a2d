// Plain stand-in for Tencent X5 (TBS) WebViewClient (com.tencent.smtt.sdk). The X5 WebView stand-in
// calls it from the system WebView's callbacks. Only the members the project overrides.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebViewClient {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }
}
