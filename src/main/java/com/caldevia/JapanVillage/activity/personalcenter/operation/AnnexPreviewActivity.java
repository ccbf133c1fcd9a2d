/*
 * Shows one attachment whose URL, name and numeric type come from the launching intent, either in
 * a document reader, a web view, or a panel saying no preview exists. setData picks the view from
 * the type. For types 1 to 3 it starts downLoad at once, and downLoad's callback opens the saved
 * file in the reader. Type 4 loads the URL in the web view. The download and copy buttons share
 * one handler, which asks for storage permission first and then saves according to the same type.
 * One progress dialog is shared by page loads and downloads, and onDestroy tears down both views.
 */
package com.caldevia.JapanVillage.activity.personalcenter.operation;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.SavePictureUtil;
import com.caldevia.JapanVillage.view.FileReaderView;
import com.caldevia.JapanVillage.view.TBSWebView;
import com.caldevia.fifty.tone.basemodel.utils.RegexUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import es.dmoral.toasty.Toasty;

import io.reactivex.functions.Consumer;

import java.io.File;

public class AnnexPreviewActivity extends BasicActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.annex_webView)
    TBSWebView annexWebView;
    @BindView(R.id.pre_down_tv)
    TextView preDownTv;
    @BindView(R.id.pre_copy_tv)
    TextView preCopyTv;
    @BindView(R.id.preview_ll)
    LinearLayout previewLl;
    @BindView(R.id.np_down_tv)
    TextView npDownTv;
    @BindView(R.id.np_copy_tv)
    TextView npCopyTv;
    @BindView(R.id.no_preview_ll)
    LinearLayout noPreviewLl;

    @BindView(R.id.documentReaderView)
    FileReaderView documentReaderView;

    /**
     * Read from the "fileType" extra, and 0 when that extra is absent. Values 1 to 3 use the
     * document reader and 4 uses the web view. Any other value, 0 included, shows the no-preview
     * panel. The same number later chooses the download action in onViewClicked and the branch in
     * downLoad's onSuccess.
     */
    private int fileType;

    private String docUrl;
    private String fileName;

    /**
     * Shared by web page loads and file downloads: each shows it when work starts and dismisses it
     * on finish or error.
     */
    private Dialog dialog;
    /**
     * Empty string when nothing is stored; downLoad sends token and userId as request headers.
     */
    private String token;
    private String userId;
    private AlertDialog permissioGuidenDialog;
    private RxPermissions rxPermissions;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_annex_preview;
    }

    @Override
    protected void getView() {
        // The @BindView fields stay null and the click handlers unattached until this bind runs.
        ButterKnife.bind(this);
        rxPermissions = new RxPermissions(this);
        dialog = ProgressDialogUtil.create(this, "正在加载中...");

        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");

        // docUrl serves as the download source, the web page address, the Glide image source and
        // the copied text.
        docUrl = getIntent().getStringExtra("docUrl");
        fileName = getIntent().getStringExtra("fileName");
        fileType = getIntent().getIntExtra("fileType", 0);
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
    }

    @Override
    protected void setData(boolean isNetWork) {
        tvTitle.setText("课程标题");

        // Types 1 to 3 start the download right away, and the reader fills in when onSuccess
        // receives the saved file's path.
        switch (fileType) {
            case 1:
            case 2:
            case 3:
                //下载
                downLoad();

                documentReaderView.setVisibility(View.VISIBLE);
                annexWebView.setVisibility(View.GONE);

                previewLl.setVisibility(View.VISIBLE);
                noPreviewLl.setVisibility(View.GONE);
                break;
            case 4:
                setLink(docUrl);
                documentReaderView.setVisibility(View.GONE);
                annexWebView.setVisibility(View.VISIBLE);

                previewLl.setVisibility(View.VISIBLE);
                noPreviewLl.setVisibility(View.GONE);
                break;
            default:
                previewLl.setVisibility(View.GONE);
                noPreviewLl.setVisibility(View.VISIBLE);
                break;

        }
    }

    private void setLink(String link) {
        annexWebView.loadUrl(link);
        WebSettings settings = annexWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // 支持缩放，默认为true。是下面那个的前提。
        settings.setSupportZoom(true);
        // 设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setBuiltInZoomControls(true);
        // 自适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        // 扩大比例的缩放
        settings.setUseWideViewPort(true);
        // 允许访问文件
        settings.setAllowFileAccess(true);
        // Each load goes to the network instead of reusing cached copies.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Picture loading in WebView
        settings.setLoadsImagesAutomatically(true);
        annexWebView.getSettings().setBlockNetworkImage(false);
        annexWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        annexWebView.setWebViewClient(new WebViewClient() {

            // Every link is loaded in this same view, and returning true stops the click from
            // being handed to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                webView.loadUrl(s);
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // The dialog's window belongs to the activity, so it is not shown once the
                // activity is destroyed.
                if (!isDestroyed()) {
                    if (dialog != null) {
                        dialog.show();
                    }
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                if (dialog != null && !isDestroyed()) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

            }
        });

    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.iv_left, R.id.pre_down_tv, R.id.pre_copy_tv, R.id.np_down_tv, R.id.np_copy_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.pre_down_tv:
            case R.id.np_down_tv:
                // RxPermissions emits true only when both permissions are granted. A refusal of
                // either one leads to the guide dialog.
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) {
                                if (aBoolean) {
                                    switch (fileType) {
                                        case 1:
                                        case 2:
                                        case 3:
                                            // Types 1 to 3 were already downloaded by setData, so
                                            // this branch only shows the toast.
                                            Toasty.normal(AnnexPreviewActivity.this,"已下载到手机，请前往“文件管理”中查找。").show();
                                            break;
                                        case 4:
                                            // Type 4 has no file download. Glide fetches the URL
                                            // as a bitmap and saves it, named by the current time
                                            // in milliseconds, so saves made in different
                                            // milliseconds get distinct names.
                                            Glide.with(AnnexPreviewActivity.this)
                                                    .asBitmap()
                                                    .load(docUrl)
                                                    .into(new SimpleTarget<Bitmap>() {
                                                        @Override
                                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                            SavePictureUtil.imageSave(AnnexPreviewActivity.this, resource, String.valueOf(System.currentTimeMillis()));
                                                        }
                                                    });
                                            break;
                                        default:
                                            // Reached only for types with no preview. For
                                            // these types, onSuccess shows a completion toast
                                            // instead of opening the reader.
                                            downLoad();
                                            break;
                                    }
                                } else {
                                    RegexUtil.showPermissionGuideDialog(AnnexPreviewActivity.this, "此功能需要文件读写权限");
                                }
                            }
                        });
                break;
            case R.id.pre_copy_tv:
            case R.id.np_copy_tv:
                // Both copy buttons copy the attachment URL itself, whichever panel is visible.
                copy(docUrl, "文件地址复制成功");
                break;
            default:
                break;
        }
    }

    /**
     * Downloads docUrl with the stored token and user id as headers. For a type with no preview the
     * result is only announced; otherwise it is opened in documentReaderView.
     */
    void downLoad() {
        // Fetches the file with OkGo under the cleaned name from fileBaseName, showing the shared
        // dialog while the request runs.
        OkGo.<File>get(docUrl)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .execute(new FileCallback(fileBaseName(fileName)) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        String path = response.body().getAbsolutePath();
                        // This range test matches setData's switch. The default type toasts, and
                        // the reader is reached for types 1 to 3, the only other callers.
                        if (fileType < 1 || fileType > 4) {
                            Toasty.normal(AnnexPreviewActivity.this,"下载完成").show();
                        } else {
                            documentReaderView.show(path);
                        }
                    }

                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        if (dialog != null) {
                            dialog.show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                        // Both onFinish and onError dismiss the dialog, so it closes whether or
                        // not the download succeeds.
                        if (dialog != null && !isDestroyed()) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        if (dialog != null && !isDestroyed()) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    }
                });
    }

    /**
     * Keeps only the last path component, so "docs/a.pdf" becomes "a.pdf" and "../x.pdf" becomes
     * "x.pdf". A null, an empty result, "." or ".." all yield null.
     */
    private static String fileBaseName(String name) {
        if (name == null) {
            return null;
        }
        String base = new File(name).getName();
        if (base.isEmpty() || ".".equals(base) || "..".equals(base)) {
            return null;
        }
        return base;
    }

    /**
     * A failure while reaching the clipboard is printed and skipped, so no toast appears in that
     * case.
     */
    private void copy(String msg, String tips) {
        try {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", msg);
            cm.setPrimaryClip(mClipData);
            Toasty.normal(this,tips).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The web view is cleared and destroyed before super.onDestroy, the dialog is dismissed so it
     * does not outlive the window, and the reader is stopped after super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        annexWebView.reload();
        annexWebView.clearCache(true);
        annexWebView.clearFormData();
        annexWebView.destroy();

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        super.onDestroy();
        if (documentReaderView != null) {
            documentReaderView.stop();
        }
    }
}
