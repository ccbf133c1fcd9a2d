/*
 * Shows a promotional web page in a WebView and runs a free-trial-class claim flow from a native
 * button or from page script. onCreate builds a load URL and a share URL from the intent, after a
 * push payload may have replaced the page. Claiming without a token opens login and sets
 * isClicked. onResume re-reads the token and, seeing isClicked, may log a one-time banner event
 * and then queries user info. That reply either opens the gift page and finishes, or shows a
 * toast. Shares go through the Umeng share SDK with the share URL and thumbnail picked in
 * onCreate.
 */
package com.caldevia.JapanVillage.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.StudentCenterBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.Constants;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.SPUtils;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.WebViewInterface;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import es.dmoral.toasty.Toasty;

import org.json.JSONException;
import org.json.JSONObject;

public class MianFeiLingQuTiYanKeActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView iv_mianfeilingqutiyanke_back;
    private WebView mWebview;
    private WebSettings mWebSettings;
    private ImageView iv_mianfeilingqutiyanke_mianfeilignqu;
    private String h5URL;
    private Context mContext;
    private String token;
    private String id;
    /**
     * Set only when the claim flow found no token and sent the user to login; onResume uses it to
     * detect the return from that screen, and it is cleared when a banner event fires or a
     * user-info query succeeds.
     */
    private Boolean isClicked = false;
    private ImageView iv_lijilingqu;
    private EditText et_shuruphone;
    private EditText et_shurunicheng;
    private Dialog dialog;
    private Button mBtnCancel;
    private RelativeLayout view_share_weixinhaoyou, view_share_pengyouquan, view_share_qzone, view_share_qq;
    private RelativeLayout rl_mianfeilingqutiyanke_share;
    /**
     * url is what the WebView loads and url2 is the link put into every share; they differ only in
     * the trailing IsShow value (0 for url, 1 for url2), except in activity mode where both are
     * just h5URL.
     */
    private String url, url2;
    private String umeng_channel;
    /**
     * Comes from the IsActivity extra, but handleOpenClick forces it false when a push payload
     * supplies a page, so pushed pages always get the parameterised URLs.
     */
    private boolean isActivity;
    private String tuUrl;
    private UMImage image;
    private static final String telRegex = "^[1][3456789]\\d{9}$";
    private boolean isOldUser;
    /**
     * Banner index from the launching intent, default 0; only 0, 1 and 2 map to an analytics event
     * in onResume, other values log nothing.
     */
    private int position;
    /**
     * Mirrors one persisted flag shared by the three banner events and the gift-package event, so
     * once any of them fires none of them fires again while the flag stays stored.
     */
    private boolean isBuriedPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mian_fei_ling_qu_ti_yan_ke);
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        mContext = this;
        umeng_channel = MyApplication.getAppMetaData(this, "UMENG_CHANNEL");
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        isOldUser = SPUtils.getBoolean(this, "isOldUser", true);
        Intent mIntent = getIntent();
        h5URL = mIntent.getStringExtra("MianFeiLingQuTiYanKeH5URL");
        tuUrl = mIntent.getStringExtra("tuUrl");
        isActivity = mIntent.getBooleanExtra("IsActivity", false);
        position = mIntent.getIntExtra("position", 0);
        isBuriedPoint = SPUtils.getBoolean(this, "isBuriedPoint", false);
        // Must run before the URL building below, because it may replace h5URL and reset
        // isActivity from the notification payload.
        handleOpenClick();
        if (!isActivity) {
            // Example with h5URL H and channel C: url becomes
            // H?urlName=H?C_APP_Android&Adsource=C&ReqType=Android&IsShow=0, and url2 is the same
            // string ending in IsShow=1.
            url= h5URL + "?urlName=" + h5URL + "?"+umeng_channel+"_APP_Android&Adsource="+umeng_channel+"&ReqType=Android&IsShow=0";
            url2= h5URL + "?urlName=" + h5URL + "?"+umeng_channel+"_APP_Android&Adsource="+umeng_channel+"&ReqType=Android&IsShow=1";
            // The share thumbnail is the launcher icon when no tuUrl extra was given, otherwise
            // the image at tuUrl; the image serves as its own thumb.
            if (TextUtils.isEmpty(tuUrl)){
                image = new UMImage(mContext, R.mipmap.ic_launcher);
                image.setThumb(image);
                image.compressStyle = UMImage.CompressStyle.SCALE;
            }else {
                image = new UMImage(mContext, tuUrl);
                image.setThumb(image);
                image.compressStyle = UMImage.CompressStyle.SCALE;
            }
        } else {
            url=h5URL;
            url2=h5URL;
            image = new UMImage(mContext, R.mipmap.ic_launcher);
            image.setThumb(image);
            image.compressStyle = UMImage.CompressStyle.SCALE;
        }
        initView();
        initData();
    }

    private void initView() {
        iv_mianfeilingqutiyanke_back = (ImageView) findViewById(R.id.iv_mianfeilingqutiyanke_back);
        iv_mianfeilingqutiyanke_back.setOnClickListener(this);
        mWebview = (WebView) findViewById(R.id.webview_mianfeilingqutiyanke);
        iv_mianfeilingqutiyanke_mianfeilignqu = (ImageView) findViewById(R.id.iv_mianfeilingqutiyanke_mianfeilignqu);
        iv_mianfeilingqutiyanke_mianfeilignqu.setOnClickListener(this);
        rl_mianfeilingqutiyanke_share = (RelativeLayout) findViewById(R.id.rl_mianfeilingqutiyanke_share);
        rl_mianfeilingqutiyanke_share.setOnClickListener(this);
    }

    /**
     * Exposed to page scripts as the object named android; methods marked JavascriptInterface are
     * invoked on a WebView background thread, not the main thread.
     */
    public class JsInteration {
        @JavascriptInterface
        public void H5JSAndroid() {
            H5DiaoYongAndroid();
        }

        @JavascriptInterface
        public void InviteFriends() {
            // Showing a Dialog must happen on the main thread, so the share dialog is posted there
            // from the script thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showShareDialog("火拼双１１，钜惠享不停！", "双１１购课狂欢节，首月学点双倍增，邀请有好礼，获赠学点无上限！快来点击领取您的专属福利吧！");
                }
            });
        }

        /**
         * Acts only for users without a token, opening login with the Type and IsEleven extras;
         * logged-in users get no response. isClicked is not set here, so returning from this login
         * does not trigger the user-info query in onResume.
         */
        @JavascriptInterface
        public void goParticipate() {
            if (TextUtils.isEmpty(token)) {
                Intent intent = new Intent(MianFeiLingQuTiYanKeActivity.this, OneLoginActivity.class);
                intent.putExtra("Type", Constants.TwoTwelve_Result);
                intent.putExtra("IsEleven", true);
                startActivity(intent);
            }
        }
    }

    private void initData() {
        mWebSettings = mWebview.getSettings();
        mWebview.loadUrl(url);
        mWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Returning true keeps every link the page follows inside this same WebView instead of
        // handing it to another app.
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);//WebView加载url
                return true;//true表示此事件在此处被处理，不需要再广播
            }
        });
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setAppCacheEnabled(true);
        // Pages are fetched from the network on every load rather than served from the HTTP cache.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setDisplayZoomControls(true);
        mWebSettings.setDefaultFontSize(12);
        // Page scripts reach JsInteration through this name, for example by calling
        // android.InviteFriends().
        mWebview.addJavascriptInterface(new JsInteration(), "android");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_mianfeilingqutiyanke_back:
                finish();
                break;
            case R.id.iv_mianfeilingqutiyanke_mianfeilignqu:
                H5DiaoYongAndroid();
                break;
            case R.id.rl_mianfeilingqutiyanke_share:
                // Default mode shares a fixed title and description; activity-mode pages share
                // url2 with an empty title and description.
                if (!isActivity) {
                    showShareDialog("日本村日语", "免费领取体验课了");
                } else {
                    showShareDialog("", "");
                }
                break;
        }
    }

    /**
     * Shared claim entry for the native button and the page's H5JSAndroid call. Without a token it
     * flags isClicked, resets the app-wide recordClick counter to 0 and opens login, leaving the
     * rest to onResume; with a token it queries user info directly.
     */
    private void H5DiaoYongAndroid() {
        if ("".equals(token)) {
            isClicked = true;
            MyApplication.getInstance().recordClick = 0;
            startActivity(new Intent(MianFeiLingQuTiYanKeActivity.this, OneLoginActivity.class));
        } else {
            getStudentCenterInfo(token, id);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Reloaded on every resume because the login screen may have stored a token and id since
        // onCreate.
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        isOldUser = SPUtils.getBoolean(this, "isOldUser", true);
        isBuriedPoint = SPUtils.getBoolean(this, "isBuriedPoint", false);
        // Example: position 1, a new user and the flag unset, so the flag is saved,
        // android_banner02 is logged and isClicked is cleared. A later return from login logs
        // nothing, because the flag is now stored.
        if (isClicked) {
            if (!isOldUser) {
                switch (position) {
                    case 0:
                        if (!isBuriedPoint) {
                            SPUtils.saveBoolean(this, "isBuriedPoint", true);
                            MobclickAgent.onEvent(this, "android_banner01");
                            isClicked = false;
                        }
                        break;
                    case 1:
                        if (!isBuriedPoint) {
                            SPUtils.saveBoolean(this, "isBuriedPoint", true);
                            MobclickAgent.onEvent(this, "android_banner02");
                            isClicked = false;
                        }
                        break;
                    case 2:
                        if (!isBuriedPoint) {
                            SPUtils.saveBoolean(this, "isBuriedPoint", true);
                            MobclickAgent.onEvent(this, "android_banner03");
                            isClicked = false;
                        }
                        break;
                }
            }
            // Runs whether or not an event was logged; if login was abandoned, the token is still
            // empty and is sent as an empty Access-Token header.
            getStudentCenterInfo(token, id);
        }
    }

    /**
     * Each call builds a fresh dialog anchored at the bottom. The chosen target receives url2 as a
     * web link with the given title and description and the image picked in onCreate, and results
     * come back through shareListener.
     */
    private void showShareDialog(final String title, final String description) {
        //分享布局
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.share_view, null);
        //分享对话框
        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();

        //分享点击事件
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.view_share_weixinhaoyou:
                        UMWeb web = new UMWeb(url2);
                        web.setTitle(title);//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription(description);//描述
                        new ShareAction(MianFeiLingQuTiYanKeActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withText("日本村日语").withMedia(web)
                                .setCallback(shareListener).share();
                        break; //分享到微信好友

                    case R.id.view_share_pengyouquan:
                        UMWeb web2 = new UMWeb(url2);
                        web2.setTitle(title);//标题
                        web2.setThumb(image);  //缩略图
                        web2.setDescription(description);//描述
                        new ShareAction(MianFeiLingQuTiYanKeActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withText("日本村日语").withMedia(web2)
                                .setCallback(shareListener).share();
                        break; //分享到微信朋友圈

                    case R.id.view_share_qzone:
                        UMWeb web3 = new UMWeb(url2);
                        web3.setTitle(title);//标题
                        web3.setThumb(image);  //缩略图
                        web3.setDescription(description);//描述
                        new ShareAction(MianFeiLingQuTiYanKeActivity.this).setPlatform(SHARE_MEDIA.QZONE).withText("日本村日语").withMedia(web3)
                                .setCallback(shareListener).share();
                        break;//分享到QQ空间

                    case R.id.view_share_qq:
                        UMWeb web4 = new UMWeb(url2);
                        web4.setTitle(title);//标题
                        web4.setThumb(image);  //缩略图
                        web4.setDescription(description);//描述
                        new ShareAction(MianFeiLingQuTiYanKeActivity.this).setPlatform(SHARE_MEDIA.QQ).withText("日本村日语").withMedia(web4)
                                .setCallback(shareListener).share();
                        break;//分享到QQ好友

                    case R.id.share_cancel_btn:
                        Toast.makeText(mContext, "取消分享", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        break;//取消

                }
                // Reached after every branch, so any tap, whether a share target or cancel, closes
                // the dialog; the share itself continues inside the share SDK.
                dialog.dismiss();
            }
        };
        view_share_weixinhaoyou = (RelativeLayout) view.findViewById(R.id.view_share_weixinhaoyou);
        view_share_pengyouquan = (RelativeLayout) view.findViewById(R.id.view_share_pengyouquan);
        view_share_qzone = (RelativeLayout) view.findViewById(R.id.view_share_qzone);
        view_share_qq = (RelativeLayout) view.findViewById(R.id.view_share_qq);
        mBtnCancel = (Button) view.findViewById(R.id.share_cancel_btn);

        view_share_weixinhaoyou.setOnClickListener(listener);
        view_share_pengyouquan.setOnClickListener(listener);
        view_share_qzone.setOnClickListener(listener);
        view_share_qq.setOnClickListener(listener);
        mBtnCancel.setOnClickListener(listener);

        // Window attributes are applied after show(); zero decor padding plus MATCH_PARENT width
        // lets the sheet span the screen edge to edge at the bottom.
        Window win = dialog.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);//设置窗口充满整个屏幕
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度充满屏幕
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private String data;

    /**
     * Reads a notification payload from the intent's data URI or, failing that, from the
     * JMessageExtra extra. It expects JSON whose n_extras field is itself a JSON string. If that
     * string contains val, the val entry becomes h5URL. A payload that is not JSON, or lacks the
     * key, is printed and ignored, leaving the extra-supplied URL in place.
     */
    private void handleOpenClick() {
        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(data) && getIntent().getExtras() != null) {
            data = getIntent().getExtras().getString("JMessageExtra");
        }
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(data);
            String n_extras = jsonObject.optString("n_extras");
            int rom_type = jsonObject.optInt("rom_type");
            String msg_id = jsonObject.optString("msg_id");
            if (!TextUtils.isEmpty(n_extras)) {
                JSONObject jsonObject1 = new JSONObject(n_extras);
                // This is a substring test on the raw n_extras text, so getString can still throw
                // when val appears only inside a value; the catch below absorbs that.
                if (n_extras != null && n_extras.contains("val")) {
                    h5URL = jsonObject1.getString("val");
                    isActivity = false;
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts with the token and id as headers. fastjson reads Status first, and only "1" is mapped
     * with Gson into StudentCenterBean. isBuy is cached as a string and isClicked cleared. With
     * canRecieveGift and isReceiveGift 1 it toasts that the user already took part. With
     * canRecieveGift and any other value it opens the gift page. Without canRecieveGift it toasts
     * that the gift is for new users only. Other statuses and network errors show nothing.
     */
    private void getStudentCenterInfo(String token, String id) {
        OkGo.<String>post(UrlUtil.GetUserInfo_URL)
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response.body());
                        String status = json.getString("Status");
                        if ("1".equals(status)) {
                            StudentCenterBean studentCenterBean = gson.fromJson(response.body(), StudentCenterBean.class);
                            StudentCenterBean.DataBean data = studentCenterBean.getData();
                            int isBuy = data.getIsBuy();
                            SharedPreferencesUtil.putString(MianFeiLingQuTiYanKeActivity.this, "isBuy", String.valueOf(isBuy));
                            isClicked = false;
                            int isReceiveGift = data.getIsReceiveGift();
                            boolean canRecieveGift = data.isCanRecieveGift();
                            if (canRecieveGift) {
                                //查询已领取
                                if (isReceiveGift == 1) {
                                    Toasty.normal(getApplicationContext(), "您已参与过此活动~").show();
                                } else {
                                    // Uses the isBuriedPoint value read at the last onCreate or
                                    // onResume, not a fresh read of the stored flag.
                                    if (!isOldUser && !isBuriedPoint) {
                                        SPUtils.saveBoolean(getApplicationContext(), "isBuriedPoint", true);
                                        MobclickAgent.onEvent(getApplicationContext(), "android_gift_package");
                                    }
                                    Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                                    intent.putExtra("url", WebViewInterface.largeclass_url);
                                    intent.putExtra("isGift", true);
                                    startActivity(intent);
                                    // Finishing removes this page, so going back from the gift
                                    // page does not return here.
                                    finish();
                                }
                            } else {
                                Toasty.normal(getApplicationContext(), "此活动仅限新注册用户领取哦~").show();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Shows a toast on success, on failure (with the throwable's message, also logged) and on
     * cancel; does nothing on start.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(MianFeiLingQuTiYanKeActivity.this, "分享成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.e("分享失败", t.getMessage());
            Toast.makeText(MianFeiLingQuTiYanKeActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(MianFeiLingQuTiYanKeActivity.this, "分享取消了", Toast.LENGTH_LONG).show();
        }
    };
}
