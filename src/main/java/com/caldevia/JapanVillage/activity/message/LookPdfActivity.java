/*
 * Shows a document from the URL in the url extra inside the SDK's WebView, with a progress dialog
 * while each page loads. getView reads the extra and binds the views. setData then calls setPdf,
 * which starts loading and configures the view. onDestroy dismisses the dialog and destroys the
 * WebView.
 */
package com.caldevia.JapanVillage.activity.message;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class LookPdfActivity extends BasicActivity {

    private WebView pdfview;
    private ImageView iv_keqianyuxi_back;
    private Dialog dialog;
    private String token, pdfUrl, id;
    private Context mContext;

    @Override
    protected void getView() {
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        mContext = this;
        token = SharedPreferencesUtil.getString(this, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        dialog = ProgressDialogUtil.create(this, "正在加载中...");
        pdfUrl = getIntent().getStringExtra("url");
        iv_keqianyuxi_back = findViewById(R.id.iv_keqianyuxi_back);
        pdfview = findViewById(R.id.pdfview);

        iv_keqianyuxi_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void setData(boolean isNetWork) {
        setPdf(pdfUrl);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_look_pdf;
    }

    /**
     * Starts loading the URL and then applies the settings and the client; a null url extra is
     * passed straight to loadUrl.
     */
    private void setPdf(String pdfUrl) {
        String pdf = pdfUrl;
        pdfview.loadUrl(pdf);
        com.tencent.smtt.sdk.WebSettings settings = pdfview.getSettings();
        //支持javascript
        settings.setJavaScriptEnabled(true);
        // Pinch zoom is allowed while the zoom buttons stay hidden. A wide viewport with overview
        // mode fits the page to the screen width.
        settings.setSupportZoom(true);//是否可以缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false);//不显示缩放控件
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);// 允许访问文件
        settings.setCacheMode(2);
        settings.setLoadsImagesAutomatically(true);// 支持自动加载网络图片
        pdfview.getSettings().setBlockNetworkImage(false);

        pdfview.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        pdfview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Skips showing the dialog once the activity is destroyed, because a dialog cannot
                // be shown for a destroyed activity's window.
                if (!LookPdfActivity.this.isDestroyed()) {
                    if (dialog != null) {
                        dialog.show();
                    }
                }

            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

                // Dismisses only while the activity is alive and the dialog is showing; otherwise
                // onDestroy takes care of the dialog.
                if (dialog != null) {
                    if (!LookPdfActivity.this.isDestroyed()) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (pdfview != null) {
            pdfview.destroy();
        }
        super.onDestroy();
    }
}
