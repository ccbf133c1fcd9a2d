/*
 * Runs phone-number one-tap login. onCreate reads the saved token and id and the cached agreement
 * URLs. oneLoginInit then builds the auth helper, sets up its login page and asks for a login
 * token with a 3000 ms timeout. A token from a successful request goes to LoginPhoneOneClick,
 * which posts it to the server, stores the returned user id, user token and old-user flag, sends
 * the IDFA and TouTiao reports, and then calls getStudentCenterInfo. That call stores profile
 * fields, posts login events over EventBus and, depending on the Type extra, reports a result to
 * the web page, claims a gift, or just finishes; token failures and the page's extra button hand
 * off to LoginNewActivity instead.
 */
package com.caldevia.JapanVillage.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.google.gson.Gson;
import com.huawei.hms.ads.identifier.AdvertisingIdClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.personalcenter.OnlineUserPortraitActivity;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.GetUrlListBean;
import com.caldevia.JapanVillage.bean.StudentCenterBean;
import com.caldevia.JapanVillage.bean.TouTiaoBean;
import com.caldevia.JapanVillage.bean.YanZhengMaLoginBean;
import com.caldevia.JapanVillage.events.LoginSuccessEvent;
import com.caldevia.JapanVillage.events.RegisterOnWeChatEvent;
import com.caldevia.JapanVillage.events.TokenInvalidLoginSuccess;
import com.caldevia.JapanVillage.events.WebViewJumpEvent;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.ACache;
import com.caldevia.JapanVillage.utils.Constants;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.JsonUtil;
import com.caldevia.JapanVillage.utils.Logger;
import com.caldevia.JapanVillage.utils.MobileInfoUtil;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.SPUtils;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.WebViewInterface;

import es.dmoral.toasty.Toasty;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 本机号码登录
public class OneLoginActivity extends Activity {
    /**
     * Log tag used by the token callbacks and the advertising-id thread.
     */
    private String TAG = "OneLoginActivity";
    private Context mContext;
    private PhoneNumberAuthHelper mAlicomAuthHelper;
    private TokenResultListener mTokenListener;
    private String umeng_channel;
    private Dialog mDialog;
    /**
     * Copied from the launching intent and forwarded unchanged to LoginNewActivity whenever the
     * flow falls back to it.
     */
    private int mMainActivityTag;
    /**
     * Holds the code of the most recent token failure, read in onTokenFailed to decide between
     * closing and falling back.
     */
    private String code;
    /**
     * Carrier token from the auth SDK, not the server's user token, which LoginPhoneOneClick saves
     * under "Token".
     */
    private String loginToken;
    /**
     * Server message from a successful one-click login; it is stored here but not shown.
     */
    private String msg;
    private String id;
    private String token;
    /**
     * Selects what getStudentCenterInfo does after login; it is compared against the private Type
     * constants declared further down.
     */
    private int type;
    /**
     * Configurable user-agreement URL taken from the cached URL list; it stays null when that
     * cache or bean is absent.
     */
    private String home_08_value;
    /**
     * Same as home_08_value but for the privacy-policy link.
     */
    private String home_09_value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //去标题
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws when
        // the feature is added after the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去状态栏，全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_one_login);
        // Registration lets onLoginSuccessEvent close this screen; onDestroy undoes it so the bus
        // does not keep a dead activity.
        EventBus.getDefault().register(this);
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        token = SharedPreferencesUtil.getString(OneLoginActivity.this, "Token", "");
        id = SharedPreferencesUtil.getString(OneLoginActivity.this, "id", "");
        // The agreement URLs have to be read here, before oneLoginInit, because
        // configLoginTokenPort builds the privacy links from home_08_value and home_09_value.
        ACache aCache = ACache.get(OneLoginActivity.this, "H5Url");
        if (aCache != null) {
            GetUrlListBean getUrlListBean = (GetUrlListBean) aCache.getAsObject("GetUrlListBean");
            if (getUrlListBean != null) {
                GetUrlListBean.DataBean dataBean = getUrlListBean.getData();
                home_08_value = SystemUtils.searchObjectByKey(dataBean.getUrlS(), "home_08");
                home_09_value = SystemUtils.searchObjectByKey(dataBean.getUrlS(), "home_09");
            }
        }
        // initData must run before oneLoginInit: the token listener and LoginPhoneOneClick read
        // mMainActivityTag, type and umeng_channel that it fills in.
        initData();
        initView();
        oneLoginInit();
        //Oaid标识符异步获取
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // getAdvertisingIdInfo does blocking I/O, so it runs on this background
                    // thread; the result lands in the info field and is only logged.
                    info = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                    if (info != null) {
                        Log.i(TAG, "getAdvertisingIdInfo id=" + info.getId());
                    }
                } catch (IOException e) {
                    Log.i(TAG, "getAdvertisingIdInfo Exception: " + e.toString());
                }
            }
        }).start();
    }

    /**
     * Stops onTokenFailed from opening LoginNewActivity a second time; the page's own switch
     * button also sets it so a later failure does not open another copy.
     */
    boolean isJump;
    AdvertisingIdClient.Info info;

    /**
     * Result of checkEnvAvailable, kept for the life of the activity.
     */
    private boolean checkRet;

    private void initData() {
        mContext = getApplicationContext();
        Intent intent = getIntent();
        mMainActivityTag = intent.getIntExtra("MainActivityTag", 0);
        umeng_channel = MyApplication.getAppMetaData(this, "UMENG_CHANNEL");
        // A missing Type extra defaults to REGISTER (0), which takes the plain finish branch after
        // login.
        type = intent.getIntExtra("Type", REGISTER);
        // Progress dialog closed by the login callbacks; creating it here, before any request is
        // sent, means those callbacks can dismiss it.
        mDialog = ProgressDialogUtil.create(this, "登录中...");
    }

    private void initView() {

    }

    //一键登录
    protected void oneLoginInit() {
        // The listener is passed both here and again through setAuthListener below, so token
        // results always reach mTokenListener.
        mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(final String ret) {
                TokenRet tokenRet = null;
                try {
                    tokenRet = JSON.parseObject(ret, TokenRet.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A parse failure (null tokenRet) or code 600001 skips the server call; any other
                // code is treated as carrying a usable token.
                if (tokenRet != null && !"600001".equals(tokenRet.getCode())) {
                    loginToken = tokenRet.getToken();
                    LoginPhoneOneClick(loginToken);
                }
                // Only whether the token is empty is logged, masked as "***", never the token
                // itself.
                Logger.d(TAG, "成功--token-->" + (TextUtils.isEmpty(loginToken) ? "" : "***"));
                Logger.d(TAG, "成功---->" + (tokenRet != null ? tokenRet.getCode() : null));
            }

            @Override
            public void onTokenFailed(final String ret) {
                Logger.d(TAG, "onTokenFailed:" + ret);
                TokenRet tokenRet = null;
                try {
                    tokenRet = JSON.parseObject(ret, TokenRet.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // On failure, code 700000 just closes this activity; any other code opens
                // LoginNewActivity once with the same extras, closes the SDK page and finishes.
                code = tokenRet.getCode();
                if (code.equals("700000")) {
                    finish();
                } else {
                    if (!isJump) {
                        isJump = true;
                        Intent intent = new Intent(OneLoginActivity.this, LoginNewActivity.class);
                        intent.putExtra("MainActivityTag", mMainActivityTag);
                        intent.putExtra("Type", type);
                        startActivity(intent);
                        mAlicomAuthHelper.quitLoginPage();
                        finish();
                    }
                }
            }
        });

        mAlicomAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_SECRET");
        /**
         * 检查运行环境是否支持
         */
        checkRet = mAlicomAuthHelper.checkEnvAvailable();
        mAlicomAuthHelper.setAuthListener(mTokenListener);
        /**
         * 设置日志可用
         */
        mAlicomAuthHelper.getReporter().setLoggerEnable(true);
        // The page layout and UI config must be registered before getLoginToken, since that call
        // opens the SDK's login page.
        configLoginTokenPort();
        // Waits up to 3000 ms; success or failure comes back through mTokenListener.
        mAlicomAuthHelper.getLoginToken(OneLoginActivity.this, 3000);
    }

    private void configLoginTokenPort() {
        // Clearing the old XML config first keeps repeated calls from stacking a second copy of
        // the custom layout.
        mAlicomAuthHelper.removeAuthRegisterXmlConfig();
        int screenOrientation;
        // Only API 26 gets SCREEN_ORIENTATION_BEHIND, which follows the activity underneath; every
        // other level locks the page to sensor portrait.
        if (Build.VERSION.SDK_INT == 26) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        mAlicomAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.activity_one_login_view, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        findViewById(R.id.one_login_view_btn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isJump = true;
                                mAlicomAuthHelper.hideLoginLoading();
                                Intent intent = new Intent(OneLoginActivity.this, LoginNewActivity.class);
                                intent.putExtra("MainActivityTag", mMainActivityTag);
                                intent.putExtra("Type", type);
                                startActivity(intent);
                            }
                        });
                    }
                })
                .build());
        // The two agreement links use the cached home_08 and home_09 values with WebViewInterface
        // URLs as fallbacks; setPrivacyState(false) starts the visible checkbox unchecked.
        mAlicomAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setPrivacyBefore("登录即表示同意")
                .setAppPrivacyOne("《用户协议》", SystemUtils.getH5Url(home_08_value,WebViewInterface.user_agreement_url,""))
                .setAppPrivacyTwo("《隐私政策》", SystemUtils.getH5Url(home_09_value,WebViewInterface.user_hide_protocol_url,""))
                .setAppPrivacyColor(Color.parseColor("#9695A0"), Color.parseColor("#FD5656"))
                .setPrivacyTextSize(13)
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                // 沉浸式状态栏设置
                .setStatusBarColor(Color.WHITE)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LOW_PROFILE)
                .setLightColor(true)

                // 导航栏，标题和导航栏返回按钮
                .setNavColor(Color.WHITE)
                .setWebNavColor(Color.WHITE)
                .setNavText("")
                .setNavReturnImgPath("one_login_close")
                .setNavReturnImgHeight(15)
                .setNavReturnImgWidth(15)

                //登录页和协议页面进入退出动画
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")

                //协议名称左引号
                .setVendorPrivacyPrefix("《")
                //协议名称右引号
                .setVendorPrivacySuffix("》")

                .setLogoHidden(true)
                //隐藏切换账号
                .setSwitchAccHidden(true)
                //号码字号
                .setNumberSize(30)
                //登录按钮文案和字号
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextSize(17)
                .setLogBtnBackgroundPath("bg_red")
                //切换账号按钮
                .setSwitchAccText("其他手机号码登录")
                .setSwitchAccTextSize(17)
                .setSwitchAccTextColor(Color.parseColor("#FD5656"))
                .setScreenOrientation(screenOrientation)
                .setSloganTextSize(13)
                .setSloganTextColor(Color.parseColor("#9695A0"))
                .setSloganOffsetY(137)
                .setNumFieldOffsetY(90)
                .setLogBtnOffsetY(244)
                .setPrivacyOffsetY_B(40)//设置协议边距
                .setPrivacyMargin(40)
                .setWebNavTextColor(Color.parseColor("#333333"))
                .setWebNavReturnImgPath("one_login_back")
                .setNavReturnScaleType(ImageView.ScaleType.CENTER_INSIDE)
                .setProtocolGravity(Gravity.LEFT)
                .setLogBtnHeight(45)
                .create());
    }
    //一键登录获取用户信息
    private void LoginPhoneOneClick(String loginToken) {
        // Sends the carrier token plus the channel, with the source built as channel +
        // "_APP_Android"; for example a channel "store1" gives "store1_APP_Android".
        PostRequest postRequest = OkGo.post(UrlUtil.LoginPhoneOneClick_AssignUser)
                .upJson(ParameterMap.LoginPhoneOneClick(loginToken, umeng_channel + "_APP_Android", umeng_channel));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String jsondata = response.body();//调interface返回的整个string
                JSONObject jsonObject = JSONObject.parseObject(jsondata);//string to jsonobject
                String Status = jsonObject.getString("Status");
                // Status "1" means the user is logged in; any other value shows the server
                // message, closes the dialog, finishes and removes the SDK page.
                if (Status.equals("1")) {
                    YanZhengMaLoginBean yanZhengMaLoginBean = JsonUtil.parseJsonToBean(jsondata, YanZhengMaLoginBean.class);
                    msg = yanZhengMaLoginBean.getMsg();
                    yanZhengMaLoginBean.getStatus();
                    YanZhengMaLoginBean.DataBean dataBean = yanZhengMaLoginBean.getData();
                    // This local loginToken shadows the field: it is the server's user token that
                    // later requests send as Access-Token.
                    String loginToken = dataBean.getLoginToken();// 用户令牌
                    Boolean oldUser = dataBean.getOldUser();// 是否老用户
                    int userID = dataBean.getUserID();// 用户id
                    String qRCodeUrl = dataBean.getQRCodeUrl();
                    id = String.valueOf(userID);
                    SharedPreferencesUtil.putString(OneLoginActivity.this, "id", id);
                    SharedPreferencesUtil.putString(OneLoginActivity.this, "Token", loginToken);
                    SPUtils.saveBoolean(OneLoginActivity.this, "isOldUser", oldUser);
                    // SaveIDFA and TouTiaoActive run alongside and their results do not affect the
                    // flow; getStudentCenterInfo is what continues the login.
                    SaveIDFA(userID);
                    TouTiaoActive(loginToken, id);
                    getStudentCenterInfo(loginToken, id, qRCodeUrl);
                    // The dialog closes here even though getStudentCenterInfo is still pending, so
                    // the SDK page alone shows progress until that call returns.
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                } else {
                    YanZhengMaLoginBean yanZhengMaLoginBean = JsonUtil.parseJsonToBean(jsondata, YanZhengMaLoginBean.class);
                    String msg = yanZhengMaLoginBean.getMsg();
                    Toasty.normal(OneLoginActivity.this, msg).show();
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    finish();
                    mAlicomAuthHelper.hideLoginLoading();
                    mAlicomAuthHelper.quitLoginPage();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                finish();
                Toasty.normal(getApplicationContext(), "一键登录失败").show();
                mAlicomAuthHelper.hideLoginLoading();
                mAlicomAuthHelper.quitLoginPage();
            }
        });
    }
    /**
     * Sends the user token and id that LoginPhoneOneClick has just saved as the Access-Token and
     * Access-Value headers.
     */
    private void getStudentCenterInfo(String token, String id, String qRCodeUrl) {
        PostRequest postRequest = OkGo.post(UrlUtil.GetUserInfo_URL)
                .headers("Access-Token", token)
                .headers("Access-Value", id);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String jsonData = response.body();
                    Gson gson = new Gson();
                    JSONObject jsonObject = JSONObject.parseObject(jsonData);//string to jsonobject
                    String status = jsonObject.getString("Status");  //获取Status
                    // With any Status other than "1" nothing below runs, so the SDK page and this
                    // activity stay open.
                    if ("1".equals(status)) {
                        StudentCenterBean studentCenterBean = gson.fromJson(jsonData, StudentCenterBean.class);
                        StudentCenterBean.DataBean data = studentCenterBean.getData();
                        int isBuy = data.getIsBuy();
                        String inviteCode = data.getInviteCode();
                        // isBuy is stored as a string under "isBuy"; for example a value of 2 is
                        // saved as "2".
                        String isYouke = String.valueOf(isBuy); //是否付费
                        String studentNumber = data.getStudentNumber();
                        boolean finishedUserPortra = data.isFinishedUserPortra();
                        int userPoolType = data.getUserPoolType();
                        SharedPreferencesUtil.putString(getApplicationContext(), "isBuy", isYouke);
                        SPUtils.saveString(OneLoginActivity.this, "InviteCode", inviteCode, "user");
                        SPUtils.saveBoolean(OneLoginActivity.this, "isFinishedUserPortra", finishedUserPortra);
                        SPUtils.saveInt(OneLoginActivity.this, "UserPoolType", userPoolType);
                        SharedPreferencesUtil.putString(OneLoginActivity.this, "studentNumber", studentNumber);
                        boolean assesReport = data.isAssesReport();
                        int totalTestEvaPersonal = data.getTotalTestEvaPersonal();
                        //发送消息通知
                        EventBus.getDefault().post(new LoginSuccessEvent(true));
                        //未登录或者登录失效时，登录成功之后需要重新加载
                        EventBus.getDefault().post(new TokenInvalidLoginSuccess(true));
                        // The isDestroyed check keeps a dismiss from reaching a dialog whose
                        // window belongs to an activity that has already gone.
                        if (!isDestroyed() && (mDialog != null && mDialog.isShowing()))
                            mDialog.dismiss();

                        // isBuy 不为 2 且未完成用户画像时进入用户画像页面
                        if (isBuy != 2 && !finishedUserPortra) {
                            try {
                                Intent startQuestion = new Intent(OneLoginActivity.this, OnlineUserPortraitActivity.class);
                                startActivity(startQuestion);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Branches on the Type extra: 1 gift collection, 2 level test, 3 pad gift
                        // claim, 4 personal tailoring, 110 TwoTwelve, anything else just finishes.
                        if (type == LIQUDECOLLECTGIFT) {
                            // 领取礼包流程，回传登录结果
                            EventBus.getDefault().post(new WebViewJumpEvent(Constants.CollectGift_SetResult, false, 0, false));
                            finish();
                        } else if (type == LEVELTEST) {
                            // 测评之前的登录流程
                            EventBus.getDefault().post(new WebViewJumpEvent(Constants.LevelTest_SetResult, assesReport, totalTestEvaPersonal, false));
                            finish();
                        } else if (type == PADCHECK) {
                            // 登录后直接领取礼包
                            String id = SharedPreferencesUtil.getString(OneLoginActivity.this, "id", "");
                            String token = SharedPreferencesUtil.getString(OneLoginActivity.this, "Token", "");
                            // Only this branch does not finish right away;
                            // setRecieveGiftExperience finishes once its response arrives.
                            setRecieveGiftExperience(token, id);
                        } else if (type == PERSIONTAILOR) {
                            // 个性定制流程，回传测评结果
                            EventBus.getDefault().post(new WebViewJumpEvent(Constants.PersonalTailor_SetResult, assesReport, totalTestEvaPersonal, false));
                            finish();
                            mAlicomAuthHelper.quitLoginPage();
                        } else if (type == TWOTWELVEACTIVITY) {
                            EventBus.getDefault().post(new WebViewJumpEvent(Constants.TwoTwelve_SetResult, assesReport, totalTestEvaPersonal, false));
                            finish();
                        } else {
                            finish();
                        }
                        // Runs after every branch, so the SDK page is closed whatever the Type.
                        mAlicomAuthHelper.hideLoginLoading();
                        mAlicomAuthHelper.quitLoginPage();
                        // A non-empty QR code URL from the login response is passed on through
                        // RegisterOnWeChatEvent.
                        if (!TextUtils.isEmpty(qRCodeUrl)) {
                            EventBus.getDefault().post(new RegisterOnWeChatEvent(qRCodeUrl));
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading the profile closes the SDK page and finishes, so
                    // the user is not left on a half-done login page.
                    e.printStackTrace();
                    mAlicomAuthHelper.hideLoginLoading();
                    mAlicomAuthHelper.quitLoginPage();
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network error closes the SDK page and finishes without posting any login
                // event.
                mAlicomAuthHelper.hideLoginLoading();
                mAlicomAuthHelper.quitLoginPage();
                finish();
            }

        });
    }
    /**
     * Values expected in the Type intent extra; each picks one branch in getStudentCenterInfo.
     */
    private static final int PERSIONTAILOR = 4;
    private static final int LIQUDECOLLECTGIFT = 1;
    private static final int TWOTWELVEACTIVITY = 110;
    private static final int LEVELTEST = 2;
    private static final int PADCHECK = 3;
    private static final int REGISTER = 0;
    // 登录后直接领取体验课礼包
    private void setRecieveGiftExperience(String token, String id) {
        PostRequest postRequest = OkGo.post(UrlUtil.RecieveGiftExperience_Url)
                .headers("Access-Token", token)
                .headers("Access-Value", id);
        postRequest.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                // A null or empty body posts nothing and leaves this activity open.
                if (response != null) {
                    String jsonData = response.body();
                    if (!TextUtils.isEmpty(jsonData)) {
                        // A missing Status defaults to 1, so a body without that field counts as a
                        // successful claim.
                        int status = JsonUtils.getInt(jsonData, "Status", 1);
                        if (status == 1) {
                            // 领取成功，回传给 H5
                            EventBus.getDefault().post(new WebViewJumpEvent(Constants.PersonalTailor_SetResult, false, 0, true));
                            finish();
                        } else {
                            EventBus.getDefault().post(new WebViewJumpEvent(Constants.PersonalTailor_SetResult, false, 0, false));
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network errors report the same false result as a refused claim and then finish.
                EventBus.getDefault().post(new WebViewJumpEvent(Constants.PersonalTailor_SetResult, false, 0, false));
                finish();
            }
        });
    }
    private void SaveIDFA(int userID) {
        String URL = UrlUtil.SaveIDFA_URL;
        if (mContext != null) {
            // The value from getIMEI is sent as the IDFA parameter together with the OAID, tagged
            // with source "RBC", the channel and "Android".
            String IDFA = MobileInfoUtil.getIMEI(mContext);
            PostRequest postRequest = OkGo.post(URL)
                    .params("UserInfoId", userID)
                    .params("IDFA", IDFA)
                    .params("Source", "RBC")
                    .params("AppId", umeng_channel)
                    .params("AppType", "Android")
                    .params("OAID", DeviceID.getOAID());

            // The response is ignored; this report never changes the login flow.
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            });
        }

    }

    // 上报头条激活，返回的 url 交给 progressTouTiaoJson 处理
    private void TouTiaoActive(String token, String userID) {
        String URL = UrlUtil.TouTiaoActive_URL;
        if (mContext != null) {
            // Sends the IMEI value as idfa and the OAID with source "douyin", authenticated by the
            // user token and id headers.
            String IDFA = MobileInfoUtil.getIMEI(mContext);
            PostRequest postRequest = OkGo.post(URL)
                    .headers("Access-Token", token)
                    .headers("Access-Value", userID)
                    .params("idfa", IDFA)
                    .params("source", "douyin")
                    .params("AppType", "Android")
                    .params("OAID", DeviceID.getOAID());

            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    //处理头条接口和归因状态
                    String jsondata = response.body();//调interface返回的整个string
                    // Hands the whole response body to progressTouTiaoJson, which may follow up
                    // with a second request.
                    progressTouTiaoJson(jsondata);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }

            });
        }

    }

    //处理头条接口和归因状态
    private void progressTouTiaoJson(String jsondata) {
        try {
            // An empty body ends the attribution step with nothing sent.
            if (TextUtils.isEmpty(jsondata)) {
                return;
            }
            JSONObject jsonObject = JSONObject.parseObject(jsondata);//string to jsonobject
            String Status = jsonObject.getString("Status");
            // Only Status "1" with a non-empty data url leads to a GET on that url; its response
            // is ignored.
            if (Status.equals("1")) { //返回一段url，拿到url后调用头条接口
                TouTiaoBean touTiaoBean = JsonUtil.parseJsonToBean(jsondata, TouTiaoBean.class);
                TouTiaoBean.DataBean dataBean = touTiaoBean.getData();
                String url = (String) dataBean.getUrl();
                //调头条接口
                if (!TextUtils.isEmpty(url)) {

                    OkGo.<String>get(url)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                }

                            });
                }
            }
        } catch (Exception e) {
            // Any parse or cast failure is only printed, so attribution errors never interrupt
            // login.
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent loginSuccessEvent) {
        // Any LoginSuccessEvent with success true, including the one getStudentCenterInfo posts,
        // quits the SDK page and closes this screen.
        if (loginSuccessEvent.success) {//登录成功
            mAlicomAuthHelper.quitLoginPage();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
        if (mAlicomAuthHelper != null) {
            // Clearing the listener and the XML config stops later SDK callbacks and the custom
            // layout from reaching this destroyed activity.
            mAlicomAuthHelper.setAuthListener(null);
            mAlicomAuthHelper.removeAuthRegisterXmlConfig();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
