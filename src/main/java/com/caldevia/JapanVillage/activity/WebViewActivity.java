/*
 * Hosts a web page inside the app and links it to native features such as login, sharing, image
 * picking, course playback and moving to the main screen. onCreate reads the saved session (token,
 * id, invite code) and the intent extras, and may replace the target URL with one built from a
 * push payload and the cached page bases. It then finds the views, sets up and loads the WebView,
 * installs its clients and registers with EventBus. After each page finishes, the WebViewClient
 * reads the session again and passes it to the page through JavaScript calls, then asks the page
 * for its share settings. Page actions reach webViewClickInterfaces as a numeric type plus JSON,
 * while presenter callbacks and WebViewJumpEvent arrive later and may reload the page or finish
 * the screen. jumpType comes from the intent, and some callbacks change it; it decides which
 * header buttons show and how back and close behave.
 */
package com.caldevia.JapanVillage.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.Interfaces.GetWechatStateCallback;
import com.caldevia.JapanVillage.Interfaces.WebViewClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.free.ClassSuccActivity;
import com.caldevia.JapanVillage.activity.free.ClassZeroActivity;
import com.caldevia.JapanVillage.activity.personalcenter.OnlineUserPortraitActivity;
import com.caldevia.JapanVillage.activity.personalcenter.VoucherActivity;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.GetUrlListBean;
import com.caldevia.JapanVillage.bean.MianFeiLingQuTiYanKeBean;
import com.caldevia.JapanVillage.bean.StudentCenterBean;
import com.caldevia.JapanVillage.contract.DataFourContract;
import com.caldevia.JapanVillage.events.GoToAppointmentSuccess;
import com.caldevia.JapanVillage.events.GoToTotalTimetableSuccess;
import com.caldevia.JapanVillage.events.WebViewJumpEvent;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.WebViewPresenter;
import com.caldevia.JapanVillage.utils.ACache;
import com.caldevia.JapanVillage.utils.AJSInterface;
import com.caldevia.JapanVillage.utils.Constants;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;
import com.caldevia.JapanVillage.utils.JsonUtil;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.SPUtils;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.utils.Tool;
import com.caldevia.JapanVillage.utils.SelmeliaUtils;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.utils.Utils;
import com.caldevia.JapanVillage.view.CountDownButtonHelper;
import com.caldevia.JapanVillage.view.ExitEvaluationPopup;
import com.caldevia.JapanVillage.view.popup.WebViewPopupView;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.Configure;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.WebViewInterface;
import com.caldevia.fifty.tone.model.bean.newhome.BottomStateBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.word.battle.utils.ObjectUtils;
import com.caldevia.word.scene.views.VocabularyPop;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, as the WebViewClickInterfaces callback handed to the JavaScript
 * bridge, and as the view for WebViewPresenter, whose four result slots map to the four
 * show*DataInfo methods below.
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener, WebViewClickInterfaces, DataFourContract.View<MianFeiLingQuTiYanKeBean, StudentCenterBean, String, String> {
    /**
     * Request code used both to start the image chooser and to recognise its result in
     * onActivityResult.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    private ImageView back;
    private TextView tv_title;
    private TextView tv_num_student;
    private ImageView iv_close;
    private ImageView iv_close1;
    private RelativeLayout rl_share;
    private RelativeLayout rl_jump;
    /**
     * Single-Uri callback stored by the older openFileChooser overloads; each result path calls it
     * once and then sets it back to null.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Uri-array callback stored by onShowFileChooser; onActivityResultAboveL fills it once and
     * then clears it.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private TextView tv_look;
    private WebView webView;
    private ProgressBar progressBar;
    private Activity mContext;
    private Dialog progressDialog;
    private Dialog anniversaryDialog;
    private AlertDialog participateDialog;
    /**
     * Passed to the page's initlist call as the quoted text 'true' or 'false'.
     */
    private boolean isBalanPay;
    /**
     * Starts true. It becomes false once a loaded URL contains integrate/goConsume, and back then
     * finishes the screen instead of walking the page history; any page that falls into the final
     * else branch of onPageFinished sets it back to true.
     */
    private boolean isKuStaging = true;
    private Dialog dialog;
    private String orderId;
    private String waitprice;
    private String month;
    private boolean isLogin;
    private boolean isGift;
    /**
     * True while the level test page is shown; the close button and the back key then ask for
     * confirmation through ExitEvaluationPopup instead of finishing.
     */
    private boolean isTest;
    private boolean isBuriedPoint;
    private String id;
    private String token;
    private String inviteCode;
    private AJSInterface ajsInterface;
    /**
     * The current page address. onPageFinished overwrites it, the back handling compares it with
     * Configure.PRODUCT_URLNew(), onResume reloads it, and the jump popup receives it.
     */
    private String url = "";
    private String data;
    private boolean isOldUser;
    private String home_01_value;
    private String home_02_value;
    private String shareTiele = "";
    private String shareDescription = "";
    private String shareUrl = "";
    private String imgUrl;
    private String home_03_value;
    private String home_04_value;
    private String home_05_value;
    private ACache aCache;
    /**
     * Push message type found by handleOpenClick; a value of 20 makes the share dialog show its
     * star row.
     */
    private int typeJ;
    private String home_06_value;
    private String home_28_value;
    /**
     * Screen mode from the intent. 1, 22 and 24 show the share button, 21 shows the second close
     * button, 2 selects the level test back flow, 200 asks the page before leaving, and 24 also
     * rewrites the URL in onCreate.
     */
    private int jumpType = 0;
    /**
     * Selects which analytics event onResume logs; 2 and 3 also make the customer service icon
     * appear after the page has been scrolled.
     */
    private int buryingPoint;
    private CountDownButtonHelper helper;
    /**
     * onDestroy closes helper only while this flag is true.
     */
    private Boolean isTimer = false;
    /**
     * Set when page action 0 sent a logged-out user to login. On the next onResume this logs a
     * one-time analytics event and asks the presenter for student center data again.
     */
    private Boolean isClicked = false;
    /**
     * Extra request headers for every loadUrl call. setData builds it once from token and id as
     * they were then, so later reads of the session do not change it.
     */
    private Map<String, String> map;
    private String umeng_channel;
    /**
     * Set in onPause so that onResume can tell a return to this screen apart from its first start.
     */
    private boolean up;
    private boolean isShowShare;
    /**
     * Set when a share starts in level test mode (stateType 7); onResume then loads the test
     * result page and clears it.
     */
    private boolean stateTypeQQ;
    /**
     * Becomes 7 after page action 7, which makes the share listener and onResume switch to the
     * result page.
     */
    private int stateType;
    /**
     * When this is non-empty, pages are loaded by POST with these bytes instead of by GET with the
     * header map.
     */
    private String postData;
    /**
     * Defaults to true. When true, onResume reloads the page after the user returns and the jump
     * button stays hidden.
     */
    private boolean isRefresh = true;
    private WebViewPresenter webViewPresenter;
    /**
     * Stays -1 until getState succeeds. A value of 3 makes the bottom button open
     * ClassZeroActivity instead of placing an order.
     */
    private int stateBottom = -1;
    private ImageView iv_web_jump;
    private ImageView img_kefu;
    private ImageView img_gif;
    private String myInviteAddress;
    private int position;
    /**
     * Set while the image chooser is open so that onResume does not reload the page, because a
     * reload would discard the page that is waiting for the chosen file.
     */
    private boolean isImage;
    /**
     * When the intent carries this, the free class bar is shown and its state and counter requests
     * are sent.
     */
    private String freeid;

    /**
     * One Umeng listener used by every share on this screen; it shows a toast for each outcome
     * and, in level test mode, moves the page on to the test result.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Marks the start of a level test share so that onResume can switch pages even when no
            // result callback follows.
            if (stateType == 7) {
                stateTypeQQ = true;
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toasty.normal(WebViewActivity.this, "分享成功了").show();
            if (stateType == 7) {
                // After a level test share, loads the result page with replay=1, leaves gift mode,
                // switches to the level test back flow (jumpType 2), and records the share so that
                // later report requests also use the replay variant.
                url = SystemUtils.getH5Url(home_02_value, WebViewInterface.LevelTestResult2 + "&replay=1", "?isResult=1&replay=1");
                isGift = false;
                jumpType = 2;
                webView.loadUrl(url, map);
                SPUtils.saveBoolean(WebViewActivity.this, "IsLevelTestShare", true);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toasty.normal(WebViewActivity.this, t.getMessage()).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toasty.normal(WebViewActivity.this, "分享取消了").show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        mContext = this;
        umeng_channel = MyApplication.getAppMetaData(this, "UMENG_CHANNEL");
        token = SharedPreferencesUtil.getString(this, "Token", "");
        id = SharedPreferencesUtil.getString(this, "id", "");
        inviteCode = SPUtils.getString(this, "InviteCode", "", "user");
        isOldUser = SPUtils.getBoolean(this, "isOldUser", true);
        isBuriedPoint = SPUtils.getBoolean(this, "isBuriedPoint", false);

        //--------------------------状态栏相关-------------------------------
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        //--------------------------------------------------------------------
        Intent intent = getIntent();
        // loadH5Urls has to run before handleOpenClick, because push types 10 to 13 and 102 build
        // their URL from the home_* bases it loads.
        isGift = getIntent().getBooleanExtra("isGift", false);
        url = intent.getStringExtra("url");
        loadH5Urls();
        // May replace the URL taken from the intent with the target named in a push payload.
        handleOpenClick();
        jumpType = intent.getIntExtra("jumpType", 0);
        buryingPoint = intent.getIntExtra("buryingPoint", 0);
        postData = intent.getStringExtra("postData");
        orderId = intent.getStringExtra("orderId");
        waitprice = intent.getStringExtra("waitprice");
        month = intent.getStringExtra("month");
        isBalanPay = intent.getBooleanExtra("IsBalanPay", false);
        imgUrl = intent.getStringExtra("ImgUrl");
        position = intent.getIntExtra("position", 0);
        isRefresh = intent.getBooleanExtra("IsRefresh", true);
        // For jumpType 24 the URL gets a channel-tagged query. With page P and channel C, url
        // becomes P?urlName=P?C_APP_Android&Adsource=C&ReqType=Android&IsShow=0, and shareUrl is
        // the same string ending in IsShow=1.
        if (jumpType == 24) {
            shareUrl = url + "?urlName=" + url + "?" + umeng_channel + "_APP_Android&Adsource=" + umeng_channel + "&ReqType=Android&IsShow=1";
            url = url + "?urlName=" + url + "?" + umeng_channel + "_APP_Android&Adsource=" + umeng_channel + "&ReqType=Android&IsShow=0";
        }


        freeid = getIntent().getStringExtra("freeid");
        // A free class id shows the bottom bar, then requests its state (filled in by getState)
        // and sends the addNum request.
        if (!TextUtils.isEmpty(freeid)) {
            findViewById(R.id.lay_free).setVisibility(View.VISIBLE);
            getState(freeid);
            addNum(freeid);
        }

        // getView has to come before setData and setListener, because both of them use the views
        // it finds.
        getView();
        setData();

        setListener();
        // Registers for WebViewJumpEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);

    }


    /**
     * Finds the views and sets which header buttons show, based on jumpType and isRefresh as read
     * from the intent.
     */
    public void getView() {

        back = findViewById(R.id.iv_yijianfankui_back);
        tv_num_student = findViewById(R.id.tv_num_student);
        iv_close = findViewById(R.id.iv_close);
        iv_close1 = findViewById(R.id.iv_close1);
        rl_share = findViewById(R.id.rl_share);
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView);
        dialog = ProgressDialogUtil.create(WebViewActivity.this, "正在加载中...");
        tv_title = findViewById(R.id.tv_title);
        rl_jump = findViewById(R.id.rl_jump);
        img_kefu = findViewById(R.id.img_kefu);
        tv_look = findViewById(R.id.tv_look);
        tv_look.setOnClickListener(this);
        iv_web_jump = findViewById(R.id.iv_web_jump);
        img_gif = findViewById(R.id.img_gif);

        // A fixed text zoom of 100 keeps the page's text size independent of the system font scale
        // setting.
        webView.getSettings().setTextZoom(100);
        if (jumpType == 1) {
            rl_share.setVisibility(View.VISIBLE);
        } else if (jumpType == 21) {
            rl_share.setVisibility(View.GONE);
            iv_close1.setVisibility(View.VISIBLE);
        } else if (jumpType == 22) {
            rl_share.setVisibility(View.VISIBLE);
        } else if (jumpType == 24) {
            rl_share.setVisibility(View.VISIBLE);
        } else {
            rl_share.setVisibility(View.GONE);
        }
        // The jump button only shows when isRefresh is false and jumpType is not 200.
        if (!isRefresh) {
            if (jumpType == 200) {
                rl_jump.setVisibility(View.GONE);
            } else {
                rl_jump.setVisibility(View.VISIBLE);
            }
        } else {
            rl_jump.setVisibility(View.GONE);
        }

    }

    public void setListener() {
        back.setOnClickListener(this);
        rl_share.setOnClickListener(this);
        img_kefu.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        iv_close1.setOnClickListener(this);
        rl_jump.setOnClickListener(this);
        WebViewClient webViewClient = new WebViewClient() {

            // Links to another host, or any link when the WebView has no current URL, return false
            // so that the WebView loads them itself, without the header map. Links on the current
            // host are loaded again here so that they keep the auth headers or the POST body. For
            // example, with a page open on host A, a link on A is reloaded with map, while a link
            // on host B is left to the WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String currentUrl = view.getUrl();
                String currentHost = currentUrl == null ? null : Uri.parse(currentUrl).getHost();
                if (currentHost == null || !currentHost.equals(Uri.parse(url).getHost())) {
                    return false;
                }
                if (TextUtils.isEmpty(postData)) {
                    webView.loadUrl(url, map);
                } else {
                    webView.postUrl(url, postData.getBytes());
                }
                return true;
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The loading dialog is not shown in gift mode, so in that mode the header updates
                // in onPageFinished, which depend on the dialog being visible, are skipped.
                if (!isDestroyed() && !isGift) {
                    if (dialog != null) {
                        dialog.show();
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Records the final URL, after any redirects, for the back, refresh and jump popup
                // logic.
                WebViewActivity.this.url = url;
                if (isDestroyed()) {
                    //Destroyed
                } else {
                    if (dialog != null) {
                        // Header buttons are only adjusted when this load showed the loading
                        // dialog; the branches check the URL text, in the order listed, to find
                        // which page has just loaded.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                            if (url.contains("JapaneseTest2/test.html")) {
                                //水平测试中的页面
                                isTest = true;
                                iv_close.setVisibility(View.VISIBLE);
                                back.setVisibility(View.GONE);
                            } else if (url.contains("/cont/JapaneseTest2/report.html")) {
                                //水平测试中的结果页
                                iv_close.setVisibility(View.GONE);
                                back.setVisibility(View.VISIBLE);
                                rl_share.setVisibility(View.VISIBLE);

                                isTest = false;
                            } else if (url.contains("integrate/goConsume")) {
                                //酷币消耗
                                iv_close.setVisibility(View.GONE);
                                back.setVisibility(View.VISIBLE);
                                iv_close1.setVisibility(View.VISIBLE);
                                rl_share.setVisibility(View.GONE);

                                isKuStaging = false;
                            } else if (url.contains("JapaneseTest2/result.html")) {
                                isTest = false;
                                webView.setVisibility(View.GONE);
                                dialog.show();
                                new Handler().postDelayed(() -> {
                                    // The delayed task checks again whether the screen still
                                    // exists and whether the dialog is still up, because the user
                                    // may have left during the second.
                                    if (!isDestroyed() && dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                        webView.setVisibility(View.VISIBLE);
                                    }
                                }, 1000);

                                iv_close.setVisibility(View.VISIBLE);
                                back.setVisibility(View.GONE);
                                rl_share.setVisibility(View.GONE);
                                isTest = false;
                            } else {
                                iv_close.setVisibility(View.GONE);
                                back.setVisibility(View.VISIBLE);

                                isTest = false;
                                isKuStaging = true;
                            }
                        }
                    }
                }
                // Reads the session again on each load, so a login made on another screen reaches
                // the next page that loads here.
                token = SharedPreferencesUtil.getString(WebViewActivity.this, "Token", "");
                id = SharedPreferencesUtil.getString(WebViewActivity.this, "id", "");
                inviteCode = SPUtils.getString(WebViewActivity.this, "InviteCode", "", "user");
                String realName = SharedPreferencesUtil.getString(WebViewActivity.this, "RealName", "");

                // evaluateJavascript exists from API 19 on. Both branches inject the same three
                // calls, but only the newer path can read a return value and so fetch the share
                // settings.
                if (Build.VERSION.SDK_INT >= 19) {
                    // JSONObject.quote turns each value into an escaped JavaScript string literal.
                    // String.valueOf turns a missing extra into the text "null", so for example an
                    // absent orderId reaches initlist as the string "null".
                    webView.loadUrl("javascript:initdata(" + JSONObject.quote(id) + "," + JSONObject.quote(token) + ",' 0 ')");
                    webView.loadUrl("javascript:getUserToken(" + JSONObject.quote(token) + "," + JSONObject.quote(id) + "," + JSONObject.quote(inviteCode) + "," + JSONObject.quote(realName) + ")");
                    webView.loadUrl("javascript:initlist(" + JSONObject.quote(id) + "," + JSONObject.quote(token) + "," + JSONObject.quote(String.valueOf(orderId)) + ",'" + isBalanPay + "'," + JSONObject.quote(String.valueOf(waitprice)) + "," + JSONObject.quote(String.valueOf(month)) + ")");

                    // evaluateJavascript returns the result encoded as JSON. When the page returns
                    // a JSON string, it arrives wrapped in quotes with escaped inner quotes; when
                    // the function is missing or returns nothing, the text "null" arrives, and the
                    // code returns early.
                    webView.evaluateJavascript("getShareString()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            if (s == null) {
                                return;
                            }
                            if (s.equals("null")) {
                                return;
                            }
                            // Removing every backslash and then the outer quotes turns
                            // "{\"isShowShare\":true}" into {"isShowShare":true}. Backslashes
                            // inside the values are removed as well.
                            String realS = s.replaceAll("\\\\", "");
                            String newS = realS.substring(1, realS.length() - 1);
                            isShowShare = JsonUtils.getBoolean(newS, "isShowShare", false);
                            isLogin = JsonUtils.getBoolean(newS, "isLogin", false);
                            shareUrl = JsonUtils.getString(newS, "address", "");
                            shareTiele = JsonUtils.getString(newS, "title", "");
                            shareDescription = JsonUtils.getString(newS, "des", "");
                            imgUrl = JsonUtils.getString(newS, "img", "");
                            // The page's own share flag overrides the share button visibility that
                            // getView set from jumpType.
                            if (isShowShare) {
                                rl_share.setVisibility(View.VISIBLE);
                            } else {
                                rl_share.setVisibility(View.GONE);
                            }

                        }
                    });
                } else {
                    webView.loadUrl("javascript:initdata(" + JSONObject.quote(id) + "," + JSONObject.quote(token) + ",' 0 ')");
                    webView.loadUrl("javascript:getUserToken(" + JSONObject.quote(token) + "," + JSONObject.quote(id) + "," + JSONObject.quote(inviteCode) + "," + JSONObject.quote(realName) + ")");
                    webView.loadUrl("javascript:initlist(" + JSONObject.quote(id) + "," + JSONObject.quote(token) + "," + JSONObject.quote(String.valueOf(orderId)) + ",'" + isBalanPay + "'," + JSONObject.quote(String.valueOf(waitprice)) + "," + JSONObject.quote(String.valueOf(month)) + ")");
                }
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Hides the progress bar when the page fails to load; nothing else reacts to the
                // error.
                progressBar.setVisibility(View.GONE);
            }
        };

        // onProgressChanged is left empty, so the progress bar is not updated while a page loads.
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (!TextUtils.isEmpty(title)) {
                    // Titles longer than 8 characters are cut. For example, "ABCDEFGHIJ" is shown
                    // as "ABCDEFGH...", while a title of exactly 8 characters is kept as it is.
                    if (title.length() > 8) {
                        try {
                            //  超过8个字符时截取
                            title = title.substring(0, 8) + "...";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    tv_title.setText(title);
                }
            }


            // These three overloads are not part of the public WebChromeClient API and carry no
            // @Override. Their signatures match the ones older WebView versions call to open a
            // file chooser, and each stores the single-Uri callback.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            // Returning true takes charge of filePathCallback, and the WebView then expects
            // exactly one onReceiveValue call. onActivityResultAboveL makes that call even when
            // the user cancels.
            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }
        };
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        // Only in gift mode does a long press on an image save it, through GlideLoadUtil.
        if (isGift) {
            webView.setOnLongClickListener(view -> {

                WebView.HitTestResult result = webView.getHitTestResult();

                if (null == result)
                    return false;

                int type = result.getType();

                // A long press on plain text or on empty space returns false, so the default long
                // press handling still applies.
                if (type == WebView.HitTestResult.UNKNOWN_TYPE)
                    return false;

                if (type == WebView.HitTestResult.IMAGE_TYPE
                        || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {

                    // For image hit types, getExtra holds the image's source URL, which is then
                    // passed to the save helper.
                    String picPath = result.getExtra();
                    if (!TextUtils.isEmpty(picPath)) {
                        GlideLoadUtil.getInstance().setGlideSaveImg(this, picPath);
                    }
                    return true;
                }
                return false;
            });
        }

    }

    /**
     * Opens an image picker limited to openable content. Setting isImage first stops onResume from
     * reloading the page while the user is picking.
     */
    private void openImageChooserActivity() {
        isImage = true;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * Reads the cached GetUrlListBean from the "H5Url" ACache store and takes the home_* page
     * bases from it. If the cache, its data or a key is missing, the matching field keeps its
     * previous value, which is null on the first call.
     */
    private void loadH5Urls() {
        aCache = ACache.get(WebViewActivity.this, "H5Url");
        if (aCache != null) {
            GetUrlListBean getUrlListBean = (GetUrlListBean) aCache.getAsObject("GetUrlListBean");
            if (getUrlListBean != null) {
                GetUrlListBean.DataBean data = getUrlListBean.getData();
                if (data != null) {
                    home_01_value = SystemUtils.searchObjectByKey(data.getUrlS(), "home_01");
                    home_02_value = SystemUtils.searchObjectByKey(data.getUrlS(), "home_02");
                    home_03_value = SystemUtils.searchObjectByKey(data.getUrlS(), "home_03");
                    home_04_value = SystemUtils.searchObjectByKey(data.getUrlS(), "home_04");
                    home_05_value = SystemUtils.searchObjectByKey(data.getUrlS(), "home_05");
                    home_06_value = SystemUtils.searchObjectByKey(data.getUrlS(), "home_06");
                    home_28_value = SystemUtils.searchObjectByKey(data.getUrlS(), "home_28");
                }
            }
        }
    }

    /**
     * Creates the presenter, builds the header map, sets up the WebView, starts the first load and
     * adds the JavaScript bridge. It runs after getView because it uses the webView and img_kefu
     * views.
     */
    public void setData() {
        loadH5Urls();

        webViewPresenter = new WebViewPresenter(this, this);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Header values come from token and id as read in onCreate; onResume and onPageFinished
        // update the fields but not this map.
        map = new HashMap<>();
        map.put("Access-Token", token);
        map.put("Access-Value", id);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);

        // LOAD_NO_CACHE makes each page load come from the network instead of the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 设置 缓存模式
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= 21) {
            // Lets an HTTPS page load HTTP resources without the WebView blocking them.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webView.getSettings().setBlockNetworkImage(false);
        // With no URL nothing is loaded. Otherwise a GET with the header map is sent, or a POST
        // with postData when that is present, the same choice shouldOverrideUrlLoading makes.
        if (TextUtils.isEmpty(postData)) {
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url, map);
            }
        } else {
            if (!TextUtils.isEmpty(url)) {
                webView.postUrl(url, postData.getBytes());
            }
        }
        addJSInterface(webView);

        // The second int is the new vertical scroll offset. For buryingPoint 2 or 3, the customer
        // service icon appears once the page is scrolled more than 500 pixels and hides again when
        // the user scrolls back above that.
        webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                if (buryingPoint == 2 || buryingPoint == 3) {
                    if (i1 > 500) {
                        img_kefu.setVisibility(View.VISIBLE);
                    } else {
                        img_kefu.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    /**
     * Gets the bridge object bound to this activity and WebView, with this activity as its click
     * callback, and registers it under the name the bridge supplies.
     */
    @JavascriptInterface
    public void addJSInterface(WebView mWebView) {
        ajsInterface = AJSInterface.getInstance(this, mWebView, this);
        mWebView.addJavascriptInterface(ajsInterface, ajsInterface.getInterface());
    }

    @Override
    protected void onDestroy() {
        // The bridge object holds this activity and the WebView in public fields; setting them to
        // null drops those references when the screen is destroyed.
        super.onDestroy();
        //清除本页桥接对象的引用
        if (ajsInterface != null) {
            ajsInterface.webView = null;
            ajsInterface.activity = null;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        if (isTimer) {
            helper.close();
            isTimer = false;
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Header back button. jumpType 2 uses goBack. Gift mode and the coin page finish at
            // once. Otherwise the page history is used, except on the product page. With no
            // history, jumpType 200 first asks the page whether a session has started.
            case R.id.iv_yijianfankui_back:
                if (jumpType == 2) {
                    goBack();
                } else {
                    if (isGift) {
                        finish();
                    } else if (!isKuStaging) {
                        finish();
                    } else {
                        if (webView.canGoBack()) {
                            // When the current page is the product page, the screen finishes even
                            // if there is history to go back to.
                            if (Configure.PRODUCT_URLNew().equals(url)) {
                                finish();
                            } else {
                                webView.goBack();
                            }
                        } else {
                            if (jumpType == 200) {
                                // getStart() returns JSON text that is unwrapped the same way as
                                // getShareString. When start is true, VocabularyPop is shown and
                                // any choice in it finishes the screen; otherwise the screen
                                // finishes straight away.
                                webView.evaluateJavascript("getStart()", new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String s) {
                                        String realS = s.replaceAll("\\\\", "");
                                        String newS = realS.substring(1, realS.length() - 1);
                                        boolean isShow = JsonUtils.getBoolean(newS, "start", false);
                                        if (isShow) {
                                            new XPopup.Builder(WebViewActivity.this).moveUpToKeyboard(false)
                                                    .asCustom(new VocabularyPop(WebViewActivity.this, new VocabularyPop.OnclickInterface() {
                                                        @Override
                                                        public void onClick(int type) {
                                                            finish();
                                                        }
                                                    })).show();
                                        } else {
                                            finish();
                                        }
                                    }
                                });
                            } else {
                                finish();
                            }
                        }
                    }
                }
                break;
            case R.id.rl_share:
                // Share button. jumpType 24 uses a fixed title and description with shareUrl from
                // onCreate (IsShow=1), and jumpType 2 uses the level test share page. In other
                // modes, when the page reported isLogin as true, the login screen opens instead of
                // the share dialog.
                if (jumpType == 24) {
                    shareTiele = "日本村日语";
                    shareDescription = "免费领取体验课了";
                    showShareDialog(new UMImage(this, imgUrl), shareTiele, shareDescription, shareUrl);
                } else if (jumpType == 2) {
                    //水平测试
                    shareTiele = "测一测你的日语水平，赢取398元vip日语外教课";
                    shareDescription = "快速提高日语水平，日本村为你量身定制学习方案";
                    shareUrl = SystemUtils.getH5Url(home_01_value, WebViewInterface.LevelTestIsShare2, "?isShow=1");
                    showShareDialog(new UMImage(this, R.mipmap.anniversary_share_icon), shareTiele, shareDescription, shareUrl);
                } else {
                    if (isLogin) {
                        startActivity(new Intent(this, OneLoginActivity.class));
                    } else {
                        showShareDialog(new UMImage(this, imgUrl), shareTiele, shareDescription, shareUrl);
                    }
                }
                break;
            case R.id.iv_close:
                // While a test is in progress, closing needs confirmation through
                // ExitEvaluationPopup.
                if (isTest) {
                    new XPopup.Builder(this).moveUpToKeyboard(false)
                            .asCustom(new ExitEvaluationPopup(this, this)).show();
                } else {
                    finish();
                }
                break;
            case R.id.iv_close1:
                finish();
                break;

            case R.id.img_kefu:
                Utils.popGuideDialog(this, 4, 3, "0");
                break;
            case R.id.rl_jump:
                // Shows WebViewPopupView next to iv_web_jump without a dimmed background, passing
                // it the current page URL.
                new XPopup.Builder(this).hasShadowBg(false)
                        .atView(iv_web_jump)
                        .asCustom(new WebViewPopupView(this, url)).show();
                break;

            case R.id.tv_look:
                // A state of 3 from getState opens ClassZeroActivity for this class. Any other
                // state, including -1 before the state has arrived, places the free order through
                // getCode.
                if (stateBottom == 3) {
                    Intent intent = new Intent(this, ClassZeroActivity.class);
                    intent.putExtra("id", freeid);
                    startActivity(intent);
                } else {
                    getCode(freeid);
                }
                break;
        }
    }

    /**
     * 点击返回上一页面而不是退出浏览器
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back key press made while the WebView has history is handled here. Without
        // history the key falls through to onBackPressed, which applies the goBack flow for
        // jumpType 2.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            // In the level test flow (jumpType 2), back leaves the test instead of walking its
            // pages, and asks for confirmation first if a test is in progress.
            if (jumpType == 2) {
                if (isTest) {
                    new XPopup.Builder(WebViewActivity.this).moveUpToKeyboard(false)
                            .asCustom(new ExitEvaluationPopup(WebViewActivity.this, WebViewActivity.this)).show();
                } else {
                    finish();
                }
            } else if (jumpType == 200) {
                webView.evaluateJavascript("getStart()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        String realS = s.replaceAll("\\\\", "");
                        String newS = realS.substring(1, realS.length() - 1);
                        boolean isShow = JsonUtils.getBoolean(newS, "start", false);
                        if (isShow) {
                            new XPopup.Builder(WebViewActivity.this).moveUpToKeyboard(false)
                                    .asCustom(new VocabularyPop(WebViewActivity.this, new VocabularyPop.OnclickInterface() {
                                        @Override
                                        public void onClick(int type) {
                                            finish();
                                        }
                                    })).show();
                        } else {
                            finish();
                        }
                    }
                });
            } else if (!isKuStaging) {
                finish();
            } else {
                if (webView != null && webView.canGoBack()) {
                    Log.i("canGoBack", "url:" + url);
                    if (Configure.PRODUCT_URLNew().equals(url)) {
                        finish();
                    } else {
                        webView.goBack();
                    }
                } else {
                    finish();
                }

            }
            // Returning true uses up the key press, so the system does not also finish the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void webViewClickInterfaces(int type, String json) {
        // Type 0 checks whether the user may take the gift. Without a token the user goes to login
        // and isClicked is set so that onResume checks again; with a token the presenter fetches
        // student center data, which arrives in showTwoDataInfo.
        if (type == 0) {
            if ("".equals(token)) {
                isClicked = true;
                MyApplication.getInstance().recordClick = 0;
                Intent intent = new Intent(this, OneLoginActivity.class);
                startActivity(intent);
            } else {
                if (webViewPresenter != null) {
                    webViewPresenter.getStudentCenterInfo(token, id);
                }
            }
        } else if (type == 1) {//分享
            try {
                JSONObject jsonObject = new JSONObject(json);
                String address = "";
                String title = "";
                String des = "";
                String img = "";

                if (json.contains("address")) {
                    address = jsonObject.getString("address");
                }
                if (json.contains("title")) {
                    title = jsonObject.getString("title");
                }
                if (json.contains("des")) {
                    des = jsonObject.getString("des");
                }
                if (json.contains("img")) {
                    img = jsonObject.getString("img");
                }
                UMImage umImage = new UMImage(this, img);
                umImage.setThumb(umImage);
                umImage.compressStyle = UMImage.CompressStyle.SCALE;
                // Adds the invite code from the "InviteCode" preference file. Address A with code
                // K becomes A?Type=Android&LinkCode=K.
                String mUrl = address + "?Type=Android&LinkCode=" + SPUtils.getString(this, "InviteCode", "", "InviteCode");
                UMWeb web = new UMWeb(mUrl);

                web.setTitle(title);//标题
                web.setThumb(umImage);  //缩略图
                web.setDescription(des);//描述
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withText("日本村日语")
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 2) {//领取大礼
            // Types 2, 4, 5 and 6 open login with Type 1, 2, 3 and 4 for the CollectGift_Result
            // request, and do nothing when the user is already logged in.
            if (TextUtils.isEmpty(token)) {
                Intent intent = new Intent(this, OneLoginActivity.class);
                intent.putExtra("Type", 1);
                startActivityForResult(intent, Constants.CollectGift_Result);
            }
        } else if (type == 3) {//去首页
            try {
                // When isAppAlive returns 0, the main screen is started in a new task and the
                // event is posted 2 seconds later, after the new screen has had time to come up.
                // Otherwise the event is posted at once. Any exception falls back to only starting
                // the main screen.
                if (SystemUtils.isAppAlive(this, "com.caldevia.JapanVillage") == 0) {
                    Intent intent = new Intent(this, MainActivity2.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new GoToAppointmentSuccess(true));
                        }
                    }, 2000L);
                } else {
                    EventBus.getDefault().post(new GoToAppointmentSuccess(true));
                }
            } catch (Exception e) {
                e.printStackTrace();
                Intent intent = new Intent(this, MainActivity2.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            // Result code 113 is set before finishing on every path of this branch, including the
            // fallback.
            setResult(113);
            finish();
        } else if (type == 4) {
            if (TextUtils.isEmpty(token)) {
                Intent intent = new Intent(this, OneLoginActivity.class);
                intent.putExtra("Type", 2);
                startActivityForResult(intent, Constants.CollectGift_Result);
            }
        } else if (type == 5) {
            if (TextUtils.isEmpty(token)) {
                Intent intent = new Intent(this, OneLoginActivity.class);
                intent.putExtra("Type", 3);
                startActivityForResult(intent, Constants.CollectGift_Result);
            }
        } else if (type == 6) {
            if (TextUtils.isEmpty(token)) {
                Intent intent = new Intent(this, OneLoginActivity.class);
                intent.putExtra("Type", 4);
                startActivityForResult(intent, Constants.CollectGift_Result);
            }
        } else if (type == 7) {//水平测试分享
            // Type 7 starts a level test share and sets stateType so that, once the share starts
            // or succeeds, the result page replaces the current one.
            stateType = 7;
            shareTiele = "测一测你的日语水平，赢取398元vip日语外教课";
            shareDescription = "快速提高日语水平，日本村为你量身定制学习方案";
            shareUrl = SystemUtils.getH5Url(home_01_value, WebViewInterface.LevelTestIsShare2, "?isShow=1");
            showShareDialog(new UMImage(this, R.mipmap.anniversary_share_icon), shareTiele, shareDescription, shareUrl);
        } else if (type == 8) {//重测水平
            // Type 8 restarts the test in a new level test screen. With TotalTestEvaPersonal
            // stored as 3, the URL is built from LevelTest2 + "3" and "?total=3".
            int testEva = SPUtils.getInt(this, "TotalTestEvaPersonal", 0);
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", SystemUtils.getH5Url(home_01_value, WebViewInterface.LevelTest2 + testEva, "?total=" + testEva));
            intent.putExtra("jumpType", 2);
            startActivity(intent);
            finish();
        } else if (type == 9) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String address = "";
                String title = "";
                String des = "";
                String img = "";

                if (json.contains("address")) {
                    address = jsonObject.getString("address");
                }
                if (json.contains("title")) {
                    title = jsonObject.getString("title");
                }
                if (json.contains("des")) {
                    des = jsonObject.getString("des");
                }
                if (json.contains("img")) {
                    img = jsonObject.getString("img");
                }

                // Type 9 shares like type 1 but through the platform dialog. An isLogin value of
                // true in the JSON opens login instead of sharing.
                if (json.contains("isLogin")) {
                    boolean isLogin = jsonObject.getBoolean("isLogin");
                    if (isLogin) {
                        Intent intent = new Intent(this, OneLoginActivity.class);
                        startActivity(intent);
                    } else {
                        showShareDialog(new UMImage(this, img), title, des, address);
                    }
                } else {
                    showShareDialog(new UMImage(this, img), title, des, address);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 10) {
            // Type 10 asks for the user's invite poster address once logged in; the answer arrives
            // in showFourDataInfo, which opens the share dialog.
            if (TextUtils.isEmpty(token)) {
                Intent intent = new Intent(this, OneLoginActivity.class);
                intent.putExtra("Type", 4);
                startActivity(intent);
            } else {
                if (webViewPresenter != null) {
                    webViewPresenter.getMyInviteAddress(ParameterMap.getPosterType("1"));
                }
            }
        } else if (type == 11) {
            // Type 11 plays back a class. CoursePlatform 0, 2 and 4 look up the recording through
            // getPath, and 3 opens the class through SelmeliaUtils with mode 1 for Type 6 or 9 and
            // mode 2 for any other type. Other platforms, and empty json, do nothing.
            if (!TextUtils.isEmpty(json)) {
                int coursePlatform = JsonUtils.getInt(json, "CoursePlatform", 0);
                String mRoomKey = JsonUtils.getString(json, "RoomKey", "");
                String mTitle = JsonUtils.getString(json, "Title", "");
                int mType = JsonUtils.getInt(json, "Type", 0);
                int teacherType = JsonUtils.getInt(json, "TeacherType", 0);
                switch (coursePlatform) {
                    case 0:
                    case 2:
                    case 4:
                        if (!TextUtils.isEmpty(mRoomKey)) {
                            getPath(mRoomKey, mType, mTitle);
                        } else {
                            Toasty.normal(WebViewActivity.this, "暂时无法观看视频回放").show();
                        }
                        break;
                    case 3:
                        if (!TextUtils.isEmpty(mRoomKey)) {
                            if (mType == 6 || mType == 9) {
                                SelmeliaUtils.gotoClass(WebViewActivity.this, mRoomKey, true, 1);
                            } else {
                                SelmeliaUtils.gotoClass(WebViewActivity.this, mRoomKey, true, 2);
                            }
                        } else {
                            Toasty.normal(WebViewActivity.this, "暂时无法观看视频回放").show();
                        }
                        break;
                }
            }
        } else if (type == 12) {
            startActivity(new Intent(this, VoucherActivity.class));
        } else if (type == 13) {
            Utils.popGuideDialog(this, 1, 3, "0");
        } else if (type == 14) {
            Utils.popGuideDialog(this, 5, 3, "0");
        } else if (type == 15) {

            // Type 15 opens a WeChat mini program page whose path carries the current user id.
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
            req.path = "pages/customer/index?courseId=0&type=3&UserInfoId=" + Tool.getUid(this);                  //拉起小程序页面的可带参路径
            req.miniprogramType = Configure.Applets();// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        } else if (type == 16) {
            //课程详情
            Intent intent = new Intent(this, BenZhouGongKaiKeXiangQingActivity.class);
            // Type 16 expects json to be plain integer text such as "42"; any other text throws
            // NumberFormatException here.
            intent.putExtra("courseId", Integer.parseInt(json));
            startActivity(intent);
        }
    }

    /**
     * Asks the recording service for the playback list of this room. A result of "-1" shows a
     * toast saying there is no replay; any other result opens BoFangVideoActivity2 with the course
     * type as a string, the session, the room key and the title. Request errors are only passed to
     * the base callback.
     */
    private void getPath(String playbackId, int mType, String mTitle) {
        String key = "YOUR_TALK_CLOUD_KEY";
        String serial = playbackId;
        String recordtype = "1";

        OkGo.<String>post("https://global.talk-cloud.net/WebAPI/getrecordlist")
                .params("key", key)
                .params("serial", serial)
                .params("recordtype", recordtype)
                .execute(new StringCallback() {


                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(response.body());
                        if (jsonObject.getString("result").equals("-1")) {
                            Toasty.normal(WebViewActivity.this, "此视频暂无回顾").show();
                        } else {
                            Intent intent = new Intent(WebViewActivity.this, BoFangVideoActivity2.class);
                            intent.putExtra("CourseType", "" + mType);
                            intent.putExtra("token", token);
                            intent.putExtra("id", id);
                            intent.putExtra("RoomKey", playbackId);
                            intent.putExtra("Title", mTitle);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Flags the pause so that the next onResume reloads the page.
        up = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the session and user flags again, because the user may have logged in on the
        // screen that is now closing.
        token = SharedPreferencesUtil.getString(this, "Token", "");
        id = SharedPreferencesUtil.getString(this, "id", "");
        isOldUser = SPUtils.getBoolean(this, "isOldUser", true);
        isBuriedPoint = SPUtils.getBoolean(this, "isBuriedPoint", false);
        if (isClicked) {

            // Logs at most one first-visit analytics event for a new user. The event is chosen by
            // banner position for jumpType 24, or by buryingPoint otherwise, and saving
            // isBuriedPoint stops any further ones. If no case matches, isClicked stays set until
            // showTwoDataInfo clears it.
            if (!isOldUser && !isBuriedPoint) {
                if (jumpType == 24) {
                    if (position == 0) {
                        SPUtils.saveBoolean(this, "isBuriedPoint", true);
                        MobclickAgent.onEvent(this, "android_banner01");
                        isClicked = false;
                    } else if (position == 1) {
                        SPUtils.saveBoolean(this, "isBuriedPoint", true);
                        MobclickAgent.onEvent(this, "android_banner02");
                        isClicked = false;
                    } else if (position == 2) {
                        SPUtils.saveBoolean(this, "isBuriedPoint", true);
                        MobclickAgent.onEvent(this, "android_banner03");
                        isClicked = false;
                    }
                } else {
                    if (buryingPoint == 1) {
                        SPUtils.saveBoolean(this, "isBuriedPoint", true);
                        MobclickAgent.onEvent(this, "android_problems");
                        isClicked = false;
                    } else if (buryingPoint == 2) {
                        SPUtils.saveBoolean(this, "isBuriedPoint", true);
                        MobclickAgent.onEvent(this, "android_curriculum_structure");
                        isClicked = false;
                    } else if (buryingPoint == 3) {
                        SPUtils.saveBoolean(this, "isBuriedPoint", true);
                        MobclickAgent.onEvent(this, "android_foreign_teacher");
                        isClicked = false;
                    }
                }
            }
            if (webViewPresenter != null) {
                webViewPresenter.getStudentCenterInfo(token, id);
            }
        }

        // A level test share started earlier takes priority: the result page is loaded with
        // replay=1 in the level test back flow.
        if (stateTypeQQ) {
            url = SystemUtils.getH5Url(home_02_value, WebViewInterface.LevelTestResult2 + "&replay=1", "?isResult=1&replay=1");
            isGift = false;
            jumpType = 2;
            webView.loadUrl(url, map);
            stateTypeQQ = false;

            SPUtils.saveBoolean(this, "IsLevelTestShare", true);
        } else if (up) {
            // A normal return reloads the page so that onPageFinished passes the new session to
            // it. The reload is skipped after image picking or when isRefresh is false, and the
            // flags are cleared either way.
            if (!isImage) {
                if (isRefresh) {
                    webView.loadUrl(url, map);
                }
            }
            isImage = false;
            up = false;
        }
    }

    /**
     * Shows a bottom share sheet. Each platform button shares a UMWeb built from the given link,
     * title, description and image through shareListener, and any button press closes the sheet.
     */
    private void showShareDialog(final UMImage image, final String title, final String description, final String shareUrl) {
        image.setThumb(image);
        image.compressStyle = UMImage.CompressStyle.SCALE;

        View view = LayoutInflater.from(this).inflate(R.layout.share_view, null);
        RelativeLayout weixinHaoyou;
        RelativeLayout pengyouquan;
        RelativeLayout qzone;
        RelativeLayout qq;
        Button cancelBtn;

        LinearLayout linearLayout = view.findViewById(R.id.star_ll);
        TextView textView = view.findViewById(R.id.tv_title_share);
        // The star row shows for push type 20, and for jumpType 200, where the sheet's title is
        // also hidden.
        if (typeJ == 20) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            if (jumpType == 200) {
                linearLayout.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
            } else {
                linearLayout.setVisibility(View.GONE);
            }
        }


        // This local dialog hides the field of the same name, so the loading dialog is not touched
        // here.
        Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();

        View.OnClickListener ls = new View.OnClickListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.view_share_weixinhaoyou:
                        UMWeb web = new UMWeb(shareUrl);
                        web.setTitle(title);//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription(description);//描述
                        new ShareAction(WebViewActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .withText("日本村日语")
                                .withMedia(web)
                                .setCallback(shareListener)
                                .share();
                        break;
                    case R.id.view_share_pengyouquan:
                        UMWeb web1 = new UMWeb(shareUrl);
                        web1.setTitle(title);//标题
                        web1.setThumb(image);  //缩略图
                        web1.setDescription(description);//描述
                        new ShareAction(WebViewActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withText("日本村日语")
                                .withMedia(web1)
                                .setCallback(shareListener)
                                .share();
                        break;
                    case R.id.view_share_qzone:
                        UMWeb web2 = new UMWeb(shareUrl);
                        web2.setTitle(title);//标题
                        web2.setThumb(image);  //缩略图
                        web2.setDescription(description);//描述
                        new ShareAction(WebViewActivity.this)
                                .setPlatform(SHARE_MEDIA.QZONE)
                                .withText("日本村日语")
                                .withMedia(web2)
                                .setCallback(shareListener)
                                .share();
                        break;
                    case R.id.view_share_qq:
                        UMWeb web3 = new UMWeb(shareUrl);
                        web3.setTitle(title);//标题
                        web3.setThumb(image);  //缩略图
                        web3.setDescription(description);//描述
                        new ShareAction(WebViewActivity.this)
                                .setPlatform(SHARE_MEDIA.QQ)
                                .withText("日本村日语")
                                .withMedia(web3)
                                .setCallback(shareListener)
                                .share();
                        break;
                    case R.id.share_cancel_btn:
                        Toasty.normal(WebViewActivity.this, "取消分享").show();
                        dialog.dismiss();
                        break;
                }
                // Runs after every button, so each share and each cancel also closes the sheet.
                dialog.dismiss();
            }
        };
        weixinHaoyou = view.findViewById(R.id.view_share_weixinhaoyou);
        pengyouquan = view.findViewById(R.id.view_share_pengyouquan);
        qzone = view.findViewById(R.id.view_share_qzone);
        qq = view.findViewById(R.id.view_share_qq);
        cancelBtn = view.findViewById(R.id.share_cancel_btn);

        weixinHaoyou.setOnClickListener(ls);
        pengyouquan.setOnClickListener(ls);
        qzone.setOnClickListener(ls);
        qq.setOnClickListener(ls);
        cancelBtn.setOnClickListener(ls);

        Window dialogWindow = dialog.getWindow();

        if (dialogWindow != null) {
            // Full width, bottom gravity and no decor padding make the dialog sit across the
            // bottom edge of the screen.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {
        // Closes progressDialog only when it exists and is showing.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void setPresenter(DataFourContract.Presenter presenter) {

    }

    @Override
    public void showDataInfo(MianFeiLingQuTiYanKeBean mianFeiLingQuTiYanKeBean) {

    }


    @Override
    public void showTwoDataInfo(StudentCenterBean studentCenterBean) {
        StudentCenterBean.DataBean data = studentCenterBean.getData();
        SharedPreferencesUtil.putString(WebViewActivity.this, "isBuy", String.valueOf(data.getIsBuy()));
        isClicked = false;
        int isReceiveGift = data.getIsReceiveGift();
        if (data.isCanRecieveGift()) {
            if (isReceiveGift == 1) {
                Toasty.normal(getApplicationContext(), "您已参与过此活动~").show();
            } else {
                // New users who have not yet logged an event get the gift package event, recorded
                // at most once through isBuriedPoint.
                if (!isOldUser && !isBuriedPoint) {
                    SPUtils.saveBoolean(getApplicationContext(), "isBuriedPoint", true);
                    MobclickAgent.onEvent(getApplicationContext(), "android_gift_package");
                }
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("url", WebViewInterface.largeclass_url);
                intent.putExtra("isGift", true);
                startActivity(intent);
                finish();
            }
        } else {
            Toasty.normal(getApplicationContext(), "此活动仅限新注册用户领取哦~").show();

        }
    }

    @Override
    public void showThreeDataInfo(String studentCenterBean) {

    }

    @Override
    public void showFourDataInfo(String json) {
        // The poster request succeeded only when Status is 1. Data then holds the invite address,
        // which is shared with the poster cover image; any other answer is ignored.
        if (!TextUtils.isEmpty(json) && JsonUtils.getInt(json, "Status", 0) == 1) {
            myInviteAddress = JsonUtils.getString(json, "Data", "");
            shareTiele = "恭喜你被选中！点击领取价值398元日语1v1外教体验礼包";
            shareDescription = "快来认领！帮你快速日语入门，日语考级，口语提升";
            showShareDialog(new UMImage(this, R.mipmap.pic_fengmian), shareTiele, shareDescription, myInviteAddress);
        }

    }

    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return id;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }

        } else if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        } else if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WebViewJumpEvent(WebViewJumpEvent event) {
        if (event != null) {
            switch (event.jumpType) {
                case 109:
                    finish();
                    break;
                case 107:
                    boolean IsAppointment = event.IsAppointment;
                    // Both branches post the same event after 2 seconds; the only difference is
                    // whether the main screen has to be started first.
                    if (!SystemUtils.isExsitMianActivity(MainActivity2.class, this)) {
                        Intent intent = new Intent(this, MainActivity2.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        new Handler().postDelayed(() -> {
                            if (IsAppointment) {
                                EventBus.getDefault().post(new GoToTotalTimetableSuccess(true));
                            } else {
                                EventBus.getDefault().post(new GoToAppointmentSuccess(true));
                            }
                        }, 2000L);
                    } else {
                        new Handler().postDelayed(() -> {
                            if (IsAppointment) {
                                EventBus.getDefault().post(new GoToTotalTimetableSuccess(true));
                            } else {
                                EventBus.getDefault().post(new GoToAppointmentSuccess(true));
                            }
                        }, 2000L);
                    }
                    finish();
                    break;
                case 101:
                    if (webView != null) {
                        url = WebViewInterface.NewPersonGift;
                        isGift = true;
                        webView.loadUrl(url, map);
                    }
                    break;
                case 105:
                    int TotalTestEvaPersonal = event.TotalTestEvaPersonal;
                    boolean isAssesReport = event.isAssesReport;
                    // For the report, the replay variant is used once IsLevelTestShare has been
                    // saved by a level test share.
                    if (isAssesReport) {
                        boolean IsLevelTestShare = SPUtils.getBoolean(this, "IsLevelTestShare", false);
                        if (IsLevelTestShare) {
                            url = SystemUtils.getH5Url(home_02_value, WebViewInterface.LevelTestResult2 + "&replay=1", "?isResult=1&replay=1");
                        } else {
                            url = SystemUtils.getH5Url(home_02_value, WebViewInterface.LevelTestResult2, "?isResult=1");
                        }
                        isGift = false;
                        webView.loadUrl(url, map);
                    } else {
                        // Before the test can start, the user portrait has to be finished.
                        // Otherwise OnlineUserPortraitActivity opens with the test URL and this
                        // screen finishes.
                        boolean IsResult = SPUtils.getBoolean(this, "isFinishedUserPortra", false);
                        if (IsResult) {
                            url = SystemUtils.getH5Url(home_01_value, WebViewInterface.LevelTest2 + TotalTestEvaPersonal, "?total=" + TotalTestEvaPersonal);
                            isGift = false;
                            webView.loadUrl(url, map);
                        } else {
                            Intent intent = new Intent(this, OnlineUserPortraitActivity.class);
                            intent.putExtra("url", SystemUtils.getH5Url(home_01_value, WebViewInterface.LevelTest2 + TotalTestEvaPersonal, "?total=" + TotalTestEvaPersonal));
                            intent.putExtra("jumpType", 2);
                            startActivity(intent);
                            finish();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Builds the array result. A ClipData selection fills one entry per item, but a non-null data
     * string then replaces it with a single entry; for example, three clip items plus a data
     * string end as a one-element array. A cancel passes null, which tells the WebView that no
     * file was chosen.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /**
     * Takes a push payload from the intent's data URI or from the JMessageExtra extra, and reads
     * its n_extras object to choose the URL.
     */
    private void handleOpenClick() {
        //获取推送

        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(data)) {
            if (getIntent().getExtras() != null) {
                data = getIntent().getExtras().getString("JMessageExtra");
            }
        }
        if (TextUtils.isEmpty(data)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(data);
            String extrasparam = jsonObject.optString("n_extras");//自定义内容
            int type = jsonObject.optInt("rom_type");//消息渠道
            String msgid = jsonObject.optString("msg_id");


            // When n_extras contains no "type" text, typeJ defaults to 10. For example, n_extras
            // {"type":20,"val":"P"} sets url to P, while types 10 to 13 and 102 build it from the
            // cached home_* bases.
            if (!TextUtils.isEmpty(extrasparam)) {
                JSONObject json = new JSONObject(extrasparam);
                typeJ = 10;
                if (extrasparam.contains("type")) {
                    typeJ = json.getInt("type");
                }
                String val = "";
                if (extrasparam.contains("val")) {
                    val = json.getString("val");
                }
                if (typeJ == 10) {
                    url = SystemUtils.getH5Url(home_03_value, WebViewInterface.push1, "");
                } else if (typeJ == 11) {
                    url = SystemUtils.getH5Url(home_04_value, WebViewInterface.push2, "");
                } else if (typeJ == 12) {
                    url = SystemUtils.getH5Url(home_05_value, WebViewInterface.push3, "");
                } else if (typeJ == 13) {
                    url = SystemUtils.getH5Url(home_06_value, WebViewInterface.push4, "");
                } else if (typeJ == 16) {
                    // For type 16, val is itself JSON holding Url and PrimaryData. When the user
                    // is logged in, the message is marked as read, and that needs id to be numeric
                    // text for Integer.parseInt.
                    url = JsonUtils.getString(val, "Url", "");
                    long primaryData = JsonUtils.getInt(val, "PrimaryData", 0);
                    if (!TextUtils.isEmpty(id)) {
                        getMsgPushReadAsync(ParameterMap.SetMsgPushReadAsync(Integer.parseInt(id), 4, 0L, primaryData));
                    }
                } else if (typeJ == 20) {
                    url = val;
                } else if (typeJ == 102) {
                    url = SystemUtils.getH5Url(home_28_value, WebViewInterface.msg_url, "");

                }
            }
        } catch (JSONException e) {
            // Bad payload JSON leaves url as it came from the intent.
            e.printStackTrace();
        }

    }

    /**
     * Sends the read marker as JSON with the auth headers; neither success nor failure is acted
     * on.
     */
    public void getMsgPushReadAsync(String json) {
        OkGo.<String>post(UrlUtil.SetMsgPushReadAsync)
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Reached when onKeyDown did not handle the key, for example when the page has no history.
        // jumpType 2 runs goBack; other modes take the default, which finishes the screen.
        if (jumpType == 2) {
            goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Paid or logged-out users leave at once. Otherwise JsonUtil reports whether a WeChat state is
     * set: if so the screen finishes; if not, the guide dialog is shown the first time only, and
     * later back presses finish.
     */
    private void goBack() {
        if (ObjectUtils.hasPaid(this) || Tool.noLogin(this)) {
            finish();
        } else {
            JsonUtil.getWechatState(new GetWechatStateCallback() {
                @Override
                public void onClick(Boolean isChat) {
                    if (isChat) {
                        finish();
                    } else {
                        if (!Tool.testHasPop(WebViewActivity.this)) {
                            // The POP_TEST flag is saved before the dialog shows, so the next back
                            // press finishes instead of showing it again.
                            SharedPreferencesUtil.putBoolean(WebViewActivity.this, "POP_TEST", true);
                            ObjectUtils.popGuideTwoDialog(WebViewActivity.this, "POP_TEST", 2, "0");
                        } else {
                            finish();
                        }
                    }
                }
            });
        }
    }

    /**
     * Places the free order for this class. On success ClassSuccActivity opens with freeid and
     * type "zero" and this screen finishes; on failure the error text is shown as a toast.
     */
    public void getCode(String id) {
        RetrofitFactory.getInstence().orderCommit(id, new BaseObserver<String>() {
            @Override
            protected void onSuccees(String dataBeans, String msg) throws Exception {
                Intent intent = new Intent(WebViewActivity.this, ClassSuccActivity.class);
                intent.putExtra("id", freeid);
                intent.putExtra("type", "zero");
                startActivity(intent);
                finish();
            }

            @Override
            protected void onFailure(String error) throws Exception {
                Toasty.normal(WebViewActivity.this, error).show();
            }
        });
    }

    /**
     * Sends the addNum request for this id; the outcome is only logged, with the message used as
     * both log tag and text.
     */
    public void addNum(String id) {

        RetrofitFactory.getInstence().addNum(id, new BaseObserver<String>() {
            @Override
            protected void onSuccees(String dataBeans, String msg) throws Exception {
                Log.e(msg, msg);

            }

            @Override
            protected void onFailure(String error) throws Exception {
                Log.e(error, error);
            }
        });

    }

    /**
     * Fills the free class bar from the server. 0 and 3 show label text with the animated button,
     * 1 shows the result label with a static image, and 2 hides the whole bar. Other values only
     * update the count and stateBottom, which the bottom button checks on the next click.
     */
    public void getState(String freeid) {
        RetrofitFactory.getInstence().getStateBottom(freeid, new BaseObserver<BottomStateBean>() {
            @Override
            protected void onSuccees(BottomStateBean dataBeans, String msg) throws Exception {
                tv_num_student.setText(dataBeans.getAppiontmentCount());
                stateBottom = dataBeans.getUserAppiontmentType();


                switch (dataBeans.getUserAppiontmentType()) {
                    case 0:
                        tv_look.setText("0元领取");
                        Glide.with(WebViewActivity.this).load(R.mipmap.anim_button).into(img_gif);
                        break;
                    case 1:
                        tv_look.setText("查看领取结果");
                        Glide.with(WebViewActivity.this).load(R.mipmap.pic_button_right).into(img_gif);
                        break;
                    case 2:
                        findViewById(R.id.lay_free).setVisibility(View.GONE);
                        break;
                    case 3:
                        tv_look.setText("0元购买");
                        Glide.with(WebViewActivity.this).load(R.mipmap.anim_button).into(img_gif);

                        break;


                }


            }

            @Override
            protected void onFailure(String error) throws Exception {
                Toasty.normal(WebViewActivity.this, error).show();

            }
        });

    }

}
