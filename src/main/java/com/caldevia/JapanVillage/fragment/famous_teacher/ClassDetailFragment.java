/*
 * Shows a course description as HTML in a WebView placed as the header of a RecyclerView whose
 * adapter holds no rows. newInstance stores the description under "desc". getView builds the
 * header, applies the WebView settings, then loads the text after HtmlFormat.getNewContent. An
 * empty description leaves the WebView blank.
 */
package com.caldevia.JapanVillage.fragment.famous_teacher;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.ComEmptyAdapter;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.utils.HtmlFormat;
import com.caldevia.JapanVillage.view.NoScrollWebView;

/**
 * 课程详情
 */

public class ClassDetailFragment extends BasicFragment {

    private View headerView;
    private NoScrollWebView pcd_web;
    private RecyclerView recyclerView;
    private ComEmptyAdapter adapter;

    public static ClassDetailFragment newInstance(String describe) {
        ClassDetailFragment fragment = new ClassDetailFragment();
        Bundle args = new Bundle();
        args.putString("desc", describe);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_class_detail;
    }

    @Override
    protected void getView(View view) {

        // Inflated with a null parent so it can be attached as the adapter header rather than into
        // the fragment layout.
        headerView = View.inflate(getActivity(), R.layout.header_class_detail, null);
        pcd_web = headerView.findViewById(R.id.pcd_web);//富文本

        recyclerView = view.findViewById(R.id.id_stickynavlayout_innerscrollview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Given null data the adapter has no rows, leaving the header as the main content.
        adapter = new ComEmptyAdapter(R.layout.item_com_empty, null, getActivity());
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(headerView);

        //初始化简介富文本
        initWebView();

        String describe = getArguments().getString("desc", "");
        try {
            if (!TextUtils.isEmpty(describe)) {
                // Rendered as utf-8 HTML with no base URL; any exception from formatting or
                // loading is only printed, and the header then stays empty.
                pcd_web.loadDataWithBaseURL(null, HtmlFormat.getNewContent(describe), "text/html", "utf-8", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setData(boolean isNetWork) {

    }

    private void initWebView() {
        WebSettings settings = pcd_web.getSettings();
        settings.setJavaScriptEnabled(false);//不执行JavaScript
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置布局算法单一列
        settings.setLoadWithOverviewMode(true);//设置自适应屏幕，两者合用  setUseWideViewPort 将图片调整到适合webview的大小，setLoadWithOverviewMode将缩放至屏幕的大小
        settings.setBuiltInZoomControls(false);//不使用内置缩放控件
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(false);//不允许访问本地文件
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存内容
        settings.setDomStorageEnabled(true);

        // Mixed-content mode needs API 21 or newer, so the call is skipped on older versions.
        if (Build.VERSION.SDK_INT >= 21) {    //设置http与https混合加载。
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Draws text at 300 percent of normal size, on top of the wide viewport and overview mode
        // that fit the page to the screen width.
        settings.setTextZoom(300);
        //web显示图片
        pcd_web.getSettings().setBlockNetworkImage(false);
        pcd_web.setFocusableInTouchMode(false);
        pcd_web.requestFocus();
    }
}
