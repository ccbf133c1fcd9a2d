/*
 * Shows a web page whose address comes from the "url" intent extra, inside a WebView. Links open
 * inside the same view, and the page's title becomes the screen title.
 */
package com.caldevia.JapanVillage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.utils.FitStateUI;

public class UserPrivacyPolicyActivity extends AppCompatActivity implements View.OnClickListener {

    private WebView mWebview;
    private RelativeLayout rl_regist_back;
    private WebSettings mWebSettings;
    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_privacy_policy);
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // A missing extra gives null, which is passed straight to loadUrl.
        String url = intent.getStringExtra("url");

        rl_regist_back = findViewById(R.id.rl_regist_back);
        mWebview = findViewById(R.id.webview_user_privacy_policy);
        tv_title = findViewById(R.id.tv_title);

        //获取对象
        mWebSettings = mWebview.getSettings();
        mWebview.loadUrl(url);
        //设置WebView支持硬件加速
        mWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // 点击链接直接跳转
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the link in this view keeps navigation inside the
                // app.
                view.loadUrl(url);
                return true;
            }
        });

        //监听网站页面加载
        WebChromeClient mChromeClient = new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                String info;
                // Titles longer than 13 characters are cut. A 20-character title shows its first
                // 13 characters followed by "...".
                if (title != null && title.length() > 13) {
                    info = title.substring(0, 13) + "...";
                } else {
                    // A null or short title is shown unchanged.
                    info = title;
                }
                tv_title.setText(info);
            }

            // 监听进度（活动和标题也可）
            @Override
            public void onProgressChanged(WebView view, int progress) {
            }
        };

        //设置监听
        mWebview.setWebChromeClient(mChromeClient);


        //是否支持JavaScript
        mWebSettings.setJavaScriptEnabled(true);

        // The back area is the only clickable view, and it closes the screen.
        rl_regist_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.rl_regist_back) {
            finish();
        }
    }
}
