/*
 * Opens an online consultation page in an embedded WebView, loading the address in
 * Configure.IM_CLIENT with JavaScript enabled. Links the page follows load in the same view. The
 * back image finishes the activity, and onDestroy tears the WebView down.
 */
package com.caldevia.JapanVillage.activity;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.URLAdress.Configure;

/*在线咨询*/
public class OnlineConsultationActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView iv_onlineconsultation_back;
    private WebSettings mWebSettings;
    private WebView mWebView;
    private Context mContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_consultation);
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        mContext = this;
        initView();
    }

    private void initView() {
        iv_onlineconsultation_back = (ImageView) findViewById(R.id.iv_onlineconsultation_back);
        iv_onlineconsultation_back.setOnClickListener(this);
        mWebView = (WebView) findViewById(R.id.webview_onlineconsultation);
        String url = Configure.IM_CLIENT;
        mWebSettings = mWebView.getSettings();
        mWebView.loadUrl(url);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebSettings.setJavaScriptEnabled(true);
    }

    @Override
    public void onClick(View v) {
        // Because of the id check, only the back image closes the screen through this listener.
        if (v.getId() == R.id.iv_onlineconsultation_back) {
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once the activity is gone, the WebView's child views are removed and then it is
        // destroyed, which releases the page it was holding.
        mWebView.removeAllViews();
        mWebView.destroy();
    }
}
