/*
 * Shows one article in a WebView, either by loading a page address passed in or by fetching the
 * article by id and rendering its HTML body. getView reads the intent extras and configures the
 * WebView, and setData then picks the source, with the url winning when both are given. The header
 * title comes from the passed title first, otherwise from the fetched article or the loaded page's
 * own title. Back presses walk the WebView history before leaving the screen.
 */
package com.caldevia.JapanVillage.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.ArticleDetailBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.UrlUtil;

/**
 * 文章详情：有 "url" 时打开文章的 H5 页；只有文章 id（"articleID"）时取文章详情并显示正文
 */
public class ArticleXiangQingActivity extends BasicActivity implements View.OnClickListener {

    private RelativeLayout rl_back;
    private TextView tv_title;
    private WebView webview;
    private String url;
    private String articleId;
    private String title;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_article_xiang_qing;
    }

    @Override
    protected void getView() {
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        // Both key spellings are accepted: "articleId" is read first, and "articleID" only when
        // the first is empty or absent.
        articleId = intent.getStringExtra("articleId");
        if (TextUtils.isEmpty(articleId)) {
            articleId = intent.getStringExtra("articleID");
        }
        title = intent.getStringExtra("title");

        rl_back = findViewById(R.id.rl_back);
        tv_title = findViewById(R.id.tv_title);
        webview = findViewById(R.id.webview);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }

        WebSettings settings = webview.getSettings();
        // JavaScript and DOM storage are on so that pages which script their content or use
        // localStorage can render.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView
                // instead of handing it to an external browser.
                view.loadUrl(url);
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // 没有传标题时显示网页标题
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(pageTitle)) {
                    // Long page titles are cut to 13 characters plus an ellipsis, so a
                    // 20-character title shows its first 13 characters and then "..."; a passed
                    // title is never replaced.
                    tv_title.setText(pageTitle.length() > 13 ? pageTitle.substring(0, 13) + "..." : pageTitle);
                }
            }
        });
    }

    @Override
    protected void setListener() {
        rl_back.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean isNetWork) {
        // When neither a url nor an id is present, the WebView stays empty.
        if (!TextUtils.isEmpty(url)) {
            webview.loadUrl(url);
        } else if (!TextUtils.isEmpty(articleId)) {
            getArticleDetail();
        }
    }

    /**
     * 取文章详情，把正文（HTML）显示在网页里
     */
    private void getArticleDetail() {
        OkGo.<ArticleDetailBean>post(UrlUtil.getArticleDetail_URL)
                .headers("Access-Token", SharedPreferencesUtil.getString(this, "Token", ""))
                .headers("Access-Value", SharedPreferencesUtil.getString(this, "id", ""))
                .upJson(ParameterMap.GetArticleDetail(articleId))
                .execute(new JsonCallback<ArticleDetailBean>() {
                    @Override
                    public void onSuccess(Response<ArticleDetailBean> response) {
                        ArticleDetailBean bean = response.body();
                        // The isFinishing check avoids touching views after the user has left
                        // while the request was in flight; an empty body or missing data leaves
                        // the page blank.
                        if (bean == null || bean.getData() == null || isFinishing()) {
                            return;
                        }
                        ArticleDetailBean.DataBean data = bean.getData();
                        if (TextUtils.isEmpty(title) && data.getTitle() != null) {
                            tv_title.setText(data.getTitle());
                        }
                        String content = data.getContent() == null ? "" : data.getContent();
                        // A null content is replaced by an empty string so the WebView is still
                        // given valid data to show.
                        webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through pages reached by following links before the activity itself is
        // closed.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy releases the activity, which frees its
        // rendering resources.
        webview.destroy();
        super.onDestroy();
    }
}
