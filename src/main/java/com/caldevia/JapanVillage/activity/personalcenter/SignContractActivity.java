/*
 * Lets a user sign the contract for one order, with a web page for the order shown in a WebView.
 * getView reads the order id, the stored token and user id, and the cached "home_16" URL entry,
 * then loads the page with an empty nameImg. Signing runs through sign() for permissions,
 * PaintActivity under request code 100, onActivityResult to show the image, and PictureUpload to
 * send it. The upload reply fills nameImg, which enables the agree button and reloads the page
 * with the new name. The agree click sends orderId and nameImg, and a status of 1 shows a popup
 * that closes the screen.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.king.signature.PaintActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.bean.GetUrlListBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.ACache;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.view.SignSuccessPopup;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.fifty.tone.basemodel.utils.RegexUtil;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.WebViewInterface;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Screen where the user draws a signature for the order passed as "orderId", uploads it, and then
 * confirms the contract. The agree button stays disabled until a signature image has been uploaded.
 */
public class SignContractActivity extends BasicActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.sign_example_img)
    ImageView signExampleImg;
    @BindView(R.id.sign_btn)
    TextView signBtn;
    @BindView(R.id.sign_agree_btn)
    TextView signAgreeBtn;
    @BindView(R.id.sign_example_text)
    TextView signExampleText;
    /**
     * Not bound by ButterKnife; getView looks it up by id before the first page load.
     */
    WebView mWebview;
    WebSettings mWebSettings;
    private RxPermissions rxPermissions;
    private String orderId="";
    /**
     * Read from shared preferences under "Token" and "id", with an empty string when absent. It is
     * sent as the Access-Token and Access-Value headers on both requests and also goes into the
     * page URL query.
     */
    private String token;
    private String userid;
    /**
     * Server-side name of the uploaded signature image. It stays empty until PictureUpload gets a
     * non-empty "data" value, and it is sent with the agreement request and as the nameImg query
     * parameter.
     */
    private String nameImg="";
    /**
     * Looked up from the cached URL list under the key "home_16". It stays null if the "H5Url"
     * cache or its GetUrlListBean entry is missing.
     */
    private String home_16_value;
    private AlertDialog permissioGuidenDialog;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sign_contract;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void getView() {
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        ButterKnife.bind(this);
        rxPermissions = new RxPermissions(this);
        // May be null when the starting intent has no "orderId" extra, which replaces the empty
        // default.
        orderId=getIntent().getStringExtra("orderId");
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userid = SharedPreferencesUtil.getString(this, "id", "");
        ACache aCache = ACache.get(this, "H5Url");
        // Both null checks let the screen open without the cached URL list; getH5Url then receives
        // a null home_16 value.
        if (aCache != null) {
            GetUrlListBean listBean = (GetUrlListBean) aCache.getAsObject("GetUrlListBean");
            if (listBean != null) {
                home_16_value = SystemUtils.searchObjectByKey(listBean.getData().getUrlS(), "home_16");
            }
        }
        mWebview =findViewById(R.id.sign_webview);
        mWebSettings = mWebview.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        //设置不用缓存
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //硬件加速
        mWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // On the first load nameImg is still empty, so the page gets "nameImg=" with no value.
        String url2 = WebViewInterface.sign_url + "?orderId=" + orderId + "&verValue=" + token+"&userId="+userid+"&nameImg="+nameImg;
        // getH5Url is given the home_16 entry, the default sign URL and the bare query string.
        // PictureUpload repeats this same call once an image name is known.
        mWebview.loadUrl(SystemUtils.getH5Url(home_16_value, url2, "?orderId=" + orderId + "&verValue=" + token+"&userId="+userid+"&nameImg="+nameImg));
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps every link navigation inside this WebView. Returning true tells the
                // WebView that the load was handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
        // Agreement cannot be submitted before a signature exists. PictureUpload enables this
        // button once the signature image has been uploaded.
        signAgreeBtn.setEnabled(false);
}

    @Override
    protected void setData(boolean isNetWork) {
        tvTitle.setText("合同签订");
    }

    /**
     * The example image and the example text start the same signing flow as the sign button, so
     * tapping the placeholder area also opens the drawing screen.
     */
    @OnClick({R.id.iv_left, R.id.sign_btn, R.id.sign_agree_btn, R.id.sign_example_img, R.id.sign_example_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.sign_btn:
                sign();
                break;
            case R.id.sign_agree_btn:
                // Reachable only after PictureUpload has enabled the button, because a disabled
                // view delivers no clicks. It posts orderId and nameImg as JSON with the same two
                // headers as the upload.
                OkGo.<String>post(UrlUtil.SignatureContract_Url)
                        .headers("Access-Token", token)
                        .headers("Access-Value", userid)
                        .upJson(ParameterMap.getSignatureContract(orderId,nameImg))
                        .execute(new JsonCallback<String>() {


                            @Override
                            public void onSuccess(Response<String> response) {
                                if (response != null) {
                                    String body = response.body();
                                    if(body!=null){
                                        // Only status 1 shows the success popup. Any other status,
                                        // or a null body, leaves the screen unchanged with no
                                        // message.
                                        int status = JsonUtils.getInt(body, "Status", 1);
                                        if (status == 1) {
                                            // The popup cannot be closed by touching outside or
                                            // pressing back, so its click callback is the only way
                                            // out. That callback finishes this activity whatever
                                            // state value it reports.
                                            new XPopup.Builder(SignContractActivity.this).popupAnimation(PopupAnimation.values()[0]).autoOpenSoftInput(false).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                                                    .asCustom(new SignSuccessPopup(SignContractActivity.this, new SignSuccessPopup.OnclickInterface() {
                                                        @Override
                                                        public void onClick(int state) {
                                                            finish();
                                                        }
                                                    }))
                                                    .show();
                                        }
                                    }
                                }
                            }
                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                            }
                        });
                break;
            case R.id.sign_example_img:
                sign();
                break;
            case R.id.sign_example_text:
                sign();
                break;
        }
    }

    void sign() {
        // request() emits a single Boolean that is true only when all three permissions are
        // granted. Any denial shows the guide dialog instead of opening PaintActivity.
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA

                )
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {

                            Intent intent = new Intent(SignContractActivity.this, PaintActivity.class);
                            intent.putExtra("crop", false);//是否裁剪
                            intent.putExtra("format", "JPG");//保存图片的格式 JPG  PNG
                            // Request code 100 is the only code onActivityResult handles; results
                            // with any other code are ignored.
                            startActivityForResult(intent, 100);
                        } else {
                            //未开启权限，弹出dialog，提示去开启
                                RegexUtil.showPermissionGuideDialog(SignContractActivity.this, "此功能需要相机以及相册权限");

                        }

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled drawing, where resultCode is not RESULT_OK, leaves the example placeholder
        // and the disabled agree button as they were.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                String path = data.getStringExtra("path");//保存的图片路径
                Log.i("king", path);
                //把图片解析成bitmap显示出来
                Bitmap bmp = BitmapFactory.decodeFile(path);
                // If the saved file cannot be decoded, nothing is shown and no upload happens, so
                // the agree button stays disabled.
                if (bmp != null) {
                    // Replaces the example text with the signature preview on a white background.
                    signExampleText.setVisibility(View.GONE);
                    signExampleImg.setVisibility(View.VISIBLE);
                    signExampleImg.setBackgroundResource(R.color.white);
                    signExampleImg.setImageBitmap(bmp);
                    // The agree button is enabled only when the upload callback returns an image
                    // name.
                    PictureUpload(path);
                }
            }
        }
    }

    /**
     * face is the file path returned by PaintActivity; the file is sent as the multipart field
     * "imgUrl".
     */
    private void PictureUpload(String face) {
        File file = new File(face);
        Map<String, Object> parames = new HashMap<>();
        parames.put("imgUrl", file);
        PostRequest postRequest = OkGo.<String>post(UrlUtil.pic_upload_Url)
                .headers("Access-Token", token)
                .headers("Access-Value", userid)
                .params("imgUrl", file);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Overwrites any earlier name, so signing again replaces the image that the
                // agreement will reference. A missing "data" field yields the empty default.
                nameImg = JsonUtils.getString(response.body(), "data", "");
                if (nameImg != null && !nameImg.isEmpty()) {
                    signAgreeBtn.setEnabled(true);
                    signAgreeBtn.setBackgroundResource(R.drawable.shape_do_the_title_red);
                } else {
                    // An empty name after signing again disables the button, so the agreement
                    // cannot be sent with an empty image name.
                    signAgreeBtn.setEnabled(false);
                }
                // Reloads the page with the new name, e.g. an upload that returned abc.jpg
                // produces a query ending in "&nameImg=abc.jpg".
                String url = WebViewInterface.sign_url + "?orderId=" + orderId + "&verValue=" + token+"&userId="+userid+"&nameImg="+nameImg;
                mWebview.loadUrl(SystemUtils.getH5Url(home_16_value, url, "?orderId=" + orderId + "&verValue=" + token+"&userId="+userid+"&nameImg="+nameImg));
            }
        });

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }




}
