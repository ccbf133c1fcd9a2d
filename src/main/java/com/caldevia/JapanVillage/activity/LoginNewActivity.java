/*
 * Runs a login screen with two ways in: a phone number plus a six-digit SMS code, or a phone
 * number or email plus a password. Each tap on login_code_btn performs the next step of the mode
 * held in loginType. backType records whether the screen has left its first phone view, so the
 * back key can return to that view. Either login saves the user id and token, then requests the
 * student profile. The main-thread handler receives that profile, saves its flags, posts login
 * events and picks the next screen from the Type extra.
 */
package com.caldevia.JapanVillage.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.google.gson.Gson;
import com.huawei.hms.ads.identifier.AdvertisingIdClient;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.matthew.passwordinput.lib.PasswordInputView;
import com.caldevia.JapanVillage.Interfaces.OnclickBeanInterface;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.personalcenter.OnlineUserPortraitActivity;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.CountryCodeBean;
import com.caldevia.JapanVillage.bean.GetUrlListBean;
import com.caldevia.JapanVillage.bean.HuoQuYanZhengMaBean;
import com.caldevia.JapanVillage.bean.LoginZhanghaoBean;
import com.caldevia.JapanVillage.bean.StudentCenterBean;
import com.caldevia.JapanVillage.bean.TouTiaoBean;
import com.caldevia.JapanVillage.bean.YanZhengMaLoginBean;
import com.caldevia.JapanVillage.events.LoginSuccessEvent;
import com.caldevia.JapanVillage.events.RegisterOnWeChatEvent;
import com.caldevia.JapanVillage.events.RegisterSuccess;
import com.caldevia.JapanVillage.events.TokenInvalidLoginSuccess;
import com.caldevia.JapanVillage.events.WebViewJumpEvent;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.okhttp.SoftInputUtil;
import com.caldevia.JapanVillage.utils.ACache;
import com.caldevia.JapanVillage.utils.Constants;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.JsonUtil;
import com.caldevia.JapanVillage.utils.MobileInfoUtil;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.SPUtils;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.utils.ToastUtil;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.view.CountryCodePopup;
import com.caldevia.JapanVillage.view.countrycode.CountryBean;
import com.caldevia.fifty.tone.basemodel.utils.AESUtils;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.WebViewInterface;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginNewActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout rl_login_back;
    /**
     * The country-code popup, kept so that the back key can close it before leaving the screen.
     */
    private BasePopupView popupView;
    private LinearLayout phone_area_code_linear;
    private RelativeLayout rl_login_account_number;
    private LinearLayout gift_linear, login_phone_number_linear, login_pwd_linear, register_protocol_linear, code_linear;
    private TextView login_code_btn, login_title, phone_title, register_protocol, phone_area_code;
    private EditText login_phone_number, et_login_password;
    private PasswordInputView code_edit;
    private ImageView iv_login_xianshi_password, iv_login_phone_delete, iv_login_password_delete, rl_login_back_img, phone_area_code_img;
    private Context mContext;
    private boolean is_password_visible = false;//默认隐藏密码
    /**
     * Countdown that runs after a code is sent, or null when none runs. showView, BackHome and
     * onDestroy each cancel it and restore the button's send label.
     */
    private VerifyCodeTimer timer;
    private int loginType = 0;//0是说明是手机验证码登录，1是说明账号登录
    private int backType = 0;//0是默认界面点击返回键直接结束当前activity,1是点擦桌面返回按钮到0的界面
    private int loginBtn = 0;//0是初始状态，1是转变过得状态
    private static final String telRegex = "^[1][3456789]\\d{9}$";// "[1]"代表第1位为数字1，"[3456789]"代表第二位可以为3、4、5、6、7、8、9，"\\d{9}"代表后面是可以是0～9的数字，有9位。
    /**
     * Result of the last number check in onClick. Being a field, it keeps its value from one tap
     * to the next.
     */
    Boolean isPhoneTrue = false;
    /**
     * Progress dialog shared by all requests. Each request that shows one replaces the reference,
     * and the success and error paths dismiss whichever dialog is current, always checking
     * isShowing first.
     */
    private Dialog mDialog;
    private TextView tv_xieyi;
    private GetUrlListBean.DataBean getUrlListBeanData;
    /**
     * Agreement and privacy link values read from the cached URL list in onCreate. They stay null
     * when nothing is cached, and the span clicks still pass them to SystemUtils.getH5Url together
     * with a WebViewInterface constant.
     */
    private String home_08_value, home_09_value;
    /**
     * Assigned only by a successful code login. When it is non-empty, the handler posts it in a
     * RegisterOnWeChatEvent after navigating.
     */
    private String qrCodeUrl;
    /**
     * id holds the user id, as text, from the latest successful login. zhanghao holds the account
     * text from the last password-login tap.
     */
    private String msg, id, zhanghao;
    /**
     * Taken from the MainActivityTag extra, 0 when absent. BackHome branches on whether it equals
     * 1.
     */
    private int mMainActivityTag;
    private int type; //2是跳到专业定级测评，1是跳到领取课件页面，3是跳到领取体验课页面，4是到定制专区参加测评
    /**
     * The UMENG_CHANNEL metadata value. It is sent as AppId and as the ReqType prefix; for
     * example, a value abc gives abc_APP_Android.
     */
    private String umeng_channel;
    private CheckBox mCheckBox;
    private boolean isEleven;


    /**
     * Dial code without the plus sign. A value of 86 selects 3-4-4 grouping and the telRegex
     * check; any other value selects 3-3-3 grouping and the lengthList check.
     */
    private String country_Code = "86";
    /**
     * Null until the area-code request succeeds, and until then a tap on the area code does
     * nothing.
     */
    private CountryCodeBean countryCodeBean;
    /**
     * Allowed digit counts for the chosen country. onCreate seeds it with 11, and a pick in the
     * popup replaces the whole list with the country's own.
     */
    private List<Integer> lengthList = new ArrayList<>();

    /**
     * Advertising ID result, filled on a worker thread started in onCreate, so it can still be
     * null while the screen is in use.
     */
    AdvertisingIdClient.Info info;


    /**
     * This handler is created with the activity on the main thread, so handleMessage runs there.
     * getStudentCenterInfo hands it the raw response body as msg.obj. Only Status "1" is acted on.
     * Any other status leaves the activity as it is and closes any progress dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The body is parsed twice: fastjson reads the Status field, then Gson maps the whole
            // body into StudentCenterBean for the data.
            String jsonData = msg.obj.toString();
            Gson gson = new Gson();
            JSONObject jsonObject1 = JSONObject.parseObject(jsonData);
            String status = jsonObject1.getString("Status");
            if ("1".equals(status)) {
                StudentCenterBean bean = gson.fromJson(jsonData, StudentCenterBean.class);
                StudentCenterBean.DataBean dataBean = bean.getData();
                int isBuy = dataBean.getIsBuy();
                String inviteCode = dataBean.getInviteCode();
                String isBuy1 = String.valueOf(isBuy);
                String studentNumber = dataBean.getStudentNumber();
                boolean finishedUserPortra = dataBean.isFinishedUserPortra();
                int userPoolType = dataBean.getUserPoolType();
                // isBuy is stored as text; for example, 2 is saved as "2".
                SharedPreferencesUtil.putString(getApplicationContext(), "isBuy", isBuy1);
                SPUtils.saveString(LoginNewActivity.this, "InviteCode", inviteCode, "user");
                SPUtils.saveBoolean(LoginNewActivity.this, "isFinishedUserPortra", finishedUserPortra);
                SharedPreferencesUtil.putString(LoginNewActivity.this, "studentNumber", studentNumber);
                SPUtils.saveInt(LoginNewActivity.this, "UserPoolType", userPoolType);
                boolean assesReport = dataBean.isAssesReport();
                int totalTestEvaPersonal = dataBean.getTotalTestEvaPersonal();
                // Both login events go out before any navigation, whatever the type.
                EventBus.getDefault().post(new LoginSuccessEvent(true));
                EventBus.getDefault().post(new TokenInvalidLoginSuccess(true));
                if (!LoginNewActivity.this.isDestroyed() && mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // The profile screen opens unless isBuy is 2 or the portrait is already finished.
                // The type branches below still run, so in most cases this screen finishes right
                // behind the new one.
                if (isBuy != 2 && !finishedUserPortra) {
                    try {
                        Intent intent = new Intent(LoginNewActivity.this, OnlineUserPortraitActivity.class);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Each known type posts its own WebViewJumpEvent result and then finishes. An
                // unknown type, including the default 0, only finishes.
                if (type == 1) {
                    EventBus.getDefault().post(new WebViewJumpEvent(Constants.CollectGift_SetResult, assesReport, totalTestEvaPersonal, false));
                    LoginNewActivity.this.finish();
                } else if (type == 2) {
                    EventBus.getDefault().post(new WebViewJumpEvent(Constants.LevelTest_SetResult, assesReport, totalTestEvaPersonal, false));
                    LoginNewActivity.this.finish();
                } else if (type == 3) {
                    // Type 3 reads id and Token back from SharedPreferencesUtil, which both login
                    // parsers write before requesting the profile. Finishing is left to
                    // setRecieveGiftExperience.
                    String id = SharedPreferencesUtil.getString(LoginNewActivity.this, "id", "");
                    String token = SharedPreferencesUtil.getString(LoginNewActivity.this, "Token", "");
                    setRecieveGiftExperience(token, id);

                } else if (type == 4) {
                    EventBus.getDefault().post(new WebViewJumpEvent(Constants.PersonalTailor_SetResult, assesReport, totalTestEvaPersonal, false));
                    LoginNewActivity.this.finish();
                } else if (type == 110) {
                    EventBus.getDefault().post(new WebViewJumpEvent(Constants.TwoTwelve_SetResult, assesReport, totalTestEvaPersonal, false));
                    LoginNewActivity.this.finish();
                } else {
                    LoginNewActivity.this.finish();
                }
                // Calling finish() does not end this method, so the QR event is still posted after
                // the activity starts closing.
                if (!TextUtils.isEmpty(qrCodeUrl)) {
                    EventBus.getDefault().post(new RegisterOnWeChatEvent(qrCodeUrl));
                }
            } else if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }

        }
    };

    /**
     * Claims the experience gift for type 3. A non-empty reply posts PersonalTailor_SetResult,
     * with the last flag true only for status 1, and finishes either way; an error posts it false
     * and finishes too. An empty body leaves this screen open.
     */
    private void setRecieveGiftExperience(String token, String id) {
        // The token and id travel as Access-Token and Access-Value headers, the same pair the
        // profile request uses.
        PostRequest<String> stringPostRequest = OkGo.<String>post(UrlUtil.RecieveGiftExperience_Url).headers("Access-Token", token).headers("Access-Value", id);
        stringPostRequest.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                if (response != null) {
                    String jsonString = response.body();
                    if (!TextUtils.isEmpty(jsonString)) {
                        // Only a status of 1 sets the event's last flag true; every other value
                        // posts it false.
                        int status = JsonUtils.getInt(jsonString, "Status", 1);
                        if (status == 1) {
                            EventBus.getDefault().post(new WebViewJumpEvent(Constants.PersonalTailor_SetResult, false, 0, true));
                            LoginNewActivity.this.finish();
                        } else {
                            EventBus.getDefault().post(new WebViewJumpEvent(Constants.PersonalTailor_SetResult, false, 0, false));
                            LoginNewActivity.this.finish();
                        }
                    }
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                EventBus.getDefault().post(new WebViewJumpEvent(Constants.PersonalTailor_SetResult, false, 0, false));
                LoginNewActivity.this.finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login1);
        // Registered here and unregistered in onDestroy, so RegisterSuccess events reach this
        // screen only while it exists.
        EventBus.getDefault().register(this);
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        mContext = getApplicationContext();
        umeng_channel = MyApplication.getAppMetaData(mContext, "UMENG_CHANNEL");
        // Seeded before initView so the phone watcher has a valid length rule, 11 digits, before
        // any country is chosen.
        lengthList.add(11);
        initView();
        Intent intent = getIntent();
        // The extras are read after initView; they only steer back and success handling, which
        // wait for user input.
        mMainActivityTag = intent.getIntExtra("MainActivityTag", 0);
        type = intent.getIntExtra("Type", 0);
        isEleven = intent.getBooleanExtra("IsEleven", false);
        // The cached URL list may be absent, and then home_08_value and home_09_value stay null.
        ACache aCache = ACache.get(this, "H5Url");
        if (aCache != null) {
            GetUrlListBean getUrlListBean = (GetUrlListBean) aCache.getAsObject("GetUrlListBean");
            if (getUrlListBean != null) {
                getUrlListBeanData = getUrlListBean.getData();
                home_08_value = SystemUtils.searchObjectByKey(getUrlListBeanData.getUrlS(), "home_08");
                home_09_value = SystemUtils.searchObjectByKey(getUrlListBeanData.getUrlS(), "home_09");
            }
        }
        // Fetched at start so that the area-code popup has data when tapped. The reply arrives
        // later and fills countryCodeBean.
        loadGlobalAreaCodeData(ParameterMap.getCountryCode());
        // The advertising ID lookup runs on its own thread. Its id is only logged, and an
        // IOException is logged too.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    info = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                    if (info != null) {
                        String id = info.getId();
                        Log.i("AdvertisingId", "getAdvertisingIdInfo id=" + id);
                    }
                } catch (IOException e) {
                    Log.i("AdvertisingId", "getAdvertisingIdInfo Exception: " + e.toString());
                }
            }
        }).start();
    }

    /**
     * Posts countryCode as the JSON body and keeps the parsed CountryCodeBean. On error the field
     * keeps its old value, which is null on the first load.
     */
    public void loadGlobalAreaCodeData(String countryCode) {
        PostRequest<CountryCodeBean> post = OkGo.<CountryCodeBean>post(UrlUtil.GetGlobalAreaCode_Url).headers("Content-Type", "application/json");
        post.upJson(countryCode).execute(new JsonCallback<CountryCodeBean>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<CountryCodeBean> response) {
                if (response != null) {
                    countryCodeBean = response.body();
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<CountryCodeBean> response) {
                super.onError(response);
            }
        });
    }


    private View phone_area_code_line_view;

    /**
     * Binds the views and click listeners, then wires the code input, the phone and password
     * watchers, the hint sizes and the agreement links.
     */
    private void initView() {
        phone_area_code_line_view = findViewById(R.id.phone_area_code_line_view);
        gift_linear = findViewById(R.id.gift_linear);
        register_protocol_linear = findViewById(R.id.register_protocol_linear);
        register_protocol = findViewById(R.id.register_protocol);
        login_title = findViewById(R.id.login_title);
        mCheckBox = findViewById(R.id.checkbox);
        phone_area_code_linear = findViewById(R.id.phone_area_code_linear);
        rl_login_account_number = findViewById(R.id.rl_login_account_number);
        rl_login_back = findViewById(R.id.rl_login_back);
        login_phone_number = findViewById(R.id.login_phone_number);
        iv_login_phone_delete = findViewById(R.id.iv_login_phone_delete);
        et_login_password = findViewById(R.id.et_login_password);
        iv_login_password_delete = findViewById(R.id.iv_login_password_delete);
        login_pwd_linear = findViewById(R.id.login_pwd_linear);
        login_code_btn = findViewById(R.id.login_code_btn);
        code_linear = findViewById(R.id.code_linear);
        code_edit = findViewById(R.id.code_edit);

        phone_title = findViewById(R.id.phone_title);
        rl_login_back_img = findViewById(R.id.rl_login_back_img);
        login_phone_number_linear = findViewById(R.id.login_phone_number_linear);
        // Input type 2 is InputType.TYPE_CLASS_NUMBER, so the first screen shows a numeric keypad.
        // The account view later switches the field to TYPE_CLASS_TEXT.
        login_phone_number.setInputType(2);
        iv_login_xianshi_password = findViewById(R.id.iv_login_xianshi_password);
        phone_area_code = findViewById(R.id.phone_area_code);
        phone_area_code_img = findViewById(R.id.phone_area_code_img);

        tv_xieyi = (TextView) findViewById(R.id.tv_xieyi);
        rl_login_back.setOnClickListener(this);
        rl_login_account_number.setOnClickListener(this);
        login_code_btn.setOnClickListener(this);
        login_phone_number.setOnClickListener(this);
        iv_login_phone_delete.setOnClickListener(this);
        et_login_password.setOnClickListener(this);
        iv_login_password_delete.setOnClickListener(this);
        login_code_btn.setOnClickListener(this);
        phone_area_code_linear.setOnClickListener(this);
        iv_login_xianshi_password.setOnClickListener(this);


        // showView runs before the watchers are attached, so its setText("") triggers none of
        // them.
        showView();
        code_edit.setInputListener(new PasswordInputView.InputListener() {
            @Override
            public void onInputCompleted(String codeString) {
                // Only a full six-character code triggers login. The agreement checkbox must be
                // ticked first; otherwise a toast appears and nothing is sent.
                if (codeString.length() == 6) {
                    if (!mCheckBox.isChecked()) {
                        ToastUtil.showShort(LoginNewActivity.this, "请同意服务条款");
                        return;
                    }
                    // The number is read back from the now-hidden phone field with its display
                    // spaces removed; for example, "136 1234 5678" gives 13612345678.
                    String phoneNumber = login_phone_number.getText().toString().trim().replace(" ", "");
                    String code = code_edit.getText().toString().trim();
                    ShouJiYanZhengMaLogin(phoneNumber, code);
                }
            }
        });

        login_phone_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // backType 1 covers both the account view and the code step. No grouping is
                // applied then, so emails and account names stay as typed.
                if (backType == 1) {
                    return;
                }

                // Clearing the field needs no reformatting, which also keeps the clear buttons'
                // setText("") from looping.
                if (s == null || s.length() == 0) return;
                // s(String) 拆分为 StringBuilder 防止内存抖动
                StringBuilder sb = new StringBuilder();
                // For 86, spaces belong at indexes 3 and 8, as in 136 1234 5678. A space typed
                // anywhere else is dropped. When the builder reaches length 4 or 9 ending in a
                // digit, a space goes in before that digit; after length 9 no more spaces are
                // added.
                if (country_Code.equals("86")) {
                    for (int i = 0; i < s.length(); i++) {
                        // 把所有分隔符去除，只保留数字
                        if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                            continue;
                        } else {
                            sb.append(s.charAt(i));
                            if (sb.length() == 4 || sb.length() == 9) {
                                // 判断 sb 类似 136<SPACE> 或者 1862<SPACE> ，并且结尾不是分割符时
                                if (sb.charAt(sb.length() - 1) != ' ') {
                                    // 在最后新增一个分割符
                                    sb.insert(sb.length() - 1, ' ');
                                }
                            }
                        }
                    }
                } else {
                    // Other codes group by three, with spaces at indexes 3, 7 and 11; for example,
                    // 12345678901 becomes 123 456 789 01. Past length 12, further digits are
                    // appended without spaces.
                    for (int i = 0; i < s.length(); i++) {
                        // 把所有分隔符去除，只保留数字
                        if (i != 3 && i != 7 && i != 11 && s.charAt(i) == ' ') {
                            continue;
                        } else {
                            sb.append(s.charAt(i));
                            if (sb.length() == 4 || sb.length() == 8 || sb.length() == 12) {
                                // 判断 sb 类似 136<SPACE> 或者 1862<SPACE> ，并且结尾不是分割符时
                                if (sb.charAt(sb.length() - 1) != ' ') {
                                    // 在最后新增一个分割符
                                    sb.insert(sb.length() - 1, ' ');
                                }
                            }
                        }
                    }
                }


                // 最后新增的分割符有一种情况是所在区块只有空格，手动删除退格键造成类似 136 的情况，这种情况需要手动干掉新增分割符
                // 如果没有变化后的字符串和原文相等,则不用处理
                if (sb.toString().equals(s.toString())) return;
                // Reaching this point means the text was reformatted. The setText below fires this
                // watcher again, and that nested call returns at the equality check above, which
                // ends the loop. The caret is placed one past start. When the character now at
                // start is an inserted space, the caret skips it while typing (before == 0) and
                // steps back while deleting. When it is not a space, a one-character deletion
                // (before == 1) puts the caret back at start. For example, typing the 4th digit of
                // "136" gives "136 1" with start 3; sb.charAt(3) is a space and before is 0, so
                // the caret goes to 5, after the new digit. sb.charAt(start) is read only when
                // start is within the rebuilt text.
                int index = start + 1;
                // The start < sb.length() test matters after deletions, when the rebuilt text can
                // end before the edit position.
                if (start < sb.length() && sb.charAt(start) == ' ') {
                    if (before == 0) {
                        index++;
                    } else {
                        index--;
                    }
                } else {
                    if (before == 1) {
                        index--;
                    }
                }
                login_phone_number.setText(sb.toString());
                // Math.min keeps the caret inside the rebuilt text, which can be shorter than the
                // original when a stray space was dropped.
                login_phone_number.setSelection(Math.min(index, sb.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including the reformatting setText. Spaces are stripped
                // before the length checks, so "136 1234 5678" counts as 11 digits.
                String phoneEmail = login_phone_number.getText().toString().trim().replace(" ", "");
                String password = et_login_password.getText().toString().trim();
                boolean contains = phoneEmail.contains("@");
                if (TextUtils.isEmpty(phoneEmail)) {
                    iv_login_phone_delete.setVisibility(View.GONE);
                    login_code_btn.setBackgroundResource(R.drawable.login_btn_bg_light_red);
                } else {
                    iv_login_phone_delete.setVisibility(View.VISIBLE);
                    // On the first screen the button turns bright only when the digit count equals
                    // an entry of lengthList. The loop returns at the first match, and with an
                    // empty list the background keeps its previous state.
                    if (backType == 0) {
                        for (int i = 0; i < lengthList.size(); i++) {
                            if (phoneEmail.length() == lengthList.get(i)) {
                                login_code_btn.setBackgroundResource(R.drawable.login_btn_bg_red);
                                return;
                            } else {
                                login_code_btn.setBackgroundResource(R.drawable.login_btn_bg_light_red);
                            }
                        }
                    } else if (backType == 1) {
                        // In account mode, text containing @ lights the button even without a
                        // password. Otherwise both fields must be filled.
                        if (contains) {
                            login_code_btn.setBackgroundResource(R.drawable.login_btn_bg_red);
                        } else {
                            if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(phoneEmail)) {
                                login_code_btn.setBackgroundResource(R.drawable.login_btn_bg_red);
                            } else {
                                login_code_btn.setBackgroundResource(R.drawable.login_btn_bg_light_red);
                            }
                        }
                    }
                }
            }
        });

        et_login_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The password watcher mirrors the phone watcher's account-mode rule, so the
                // button updates from either field.
                String phoneEmail = login_phone_number.getText().toString().trim().replace(" ", "");
                String password = et_login_password.getText().toString().trim();
                boolean contains = phoneEmail.contains("@");
                // An empty password always dims the button. With a password on the first screen,
                // only the clear icon changes.
                if (TextUtils.isEmpty(password)) {
                    iv_login_password_delete.setVisibility(View.GONE);
                    login_code_btn.setBackgroundResource(R.drawable.login_btn_bg_light_red);
                } else {
                    iv_login_password_delete.setVisibility(View.VISIBLE);
                    if (backType == 1) {
                        if (contains) {
                            login_code_btn.setBackgroundResource(R.drawable.login_btn_bg_red);
                        } else {
                            if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(phoneEmail)) {
                                login_code_btn.setBackgroundResource(R.drawable.login_btn_bg_red);
                            } else {
                                login_code_btn.setBackgroundResource(R.drawable.login_btn_bg_light_red);
                            }
                        }
                    }
                }
            }
        });

        // Every hint here is drawn at 14 dp, whatever the field's text size.
        setEditTextHintSize(login_phone_number, "请输入手机号", 14);
        setEditTextHintSize(et_login_password, "请输入密码", 14);
        setEditTextHintSize(code_edit, "请输入验证码", 14);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("登录即表示同意《用户协议》与《隐私政策》");
        // Span indexes count characters of the sentence above. The range 7 to 13 covers the first
        // bracketed title with its brackets, and 14 to 20 covers the second. Editing the sentence
        // means moving both ranges.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, UserPrivacyPolicyActivity.class);
                // Opens UserPrivacyPolicyActivity with a URL built from home_08_value and the
                // user_agreement_url constant; the second link uses home_09_value and
                // user_hide_protocol_url.
                intent.putExtra("url", SystemUtils.getH5Url(home_08_value, WebViewInterface.user_agreement_url, ""));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.dialog_red));
                ds.setUnderlineText(false);
            }
        }, 7, 13, 0);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, UserPrivacyPolicyActivity.class);
                intent.putExtra("url", SystemUtils.getH5Url(home_09_value, WebViewInterface.user_hide_protocol_url, ""));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.dialog_red));
                ds.setUnderlineText(false);
            }
        }, 14, 20, 0);
        // LinkMovementMethod is required for taps on a ClickableSpan to reach its onClick.
        tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());
        tv_xieyi.setText(ssb, TextView.BufferType.SPANNABLE);
    }

    /**
     * Resets to the phone-code view. It hides the password and code rows, clears the number, sets
     * loginType to 0, and stops any countdown while restoring the button label.
     */
    private void showView() {
        //手机号登录的时候的相关view
        login_pwd_linear.setVisibility(View.GONE);
        code_linear.setVisibility(View.GONE);
        login_phone_number.setText("");
        phone_title.setVisibility(View.GONE);
        loginType = 0;
        if (timer != null) {
            timer.cancel();
            timer = null;
            login_code_btn.setClickable(true);
            login_code_btn.setText("发送验证码");
        }
    }

    /**
     * Clears the password field and changes nothing else.
     */
    private void showView2() {

        //账号登录的时候的相关view

        et_login_password.setText("");

    }

    /**
     * Delivered on the main thread. A successful registration counts as a login, so
     * LoginSuccessEvent is posted and the screen closes; a false flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterSuccessEvent(RegisterSuccess registerSuccess) {
        if (registerSuccess.success) {
            EventBus.getDefault().post(new LoginSuccessEvent(true));
            LoginNewActivity.this.finish();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_login_xianshi_password://是否显示密码
                showPassword();
                break;
            case R.id.rl_login_back://返回
                BackHome();
                break;
            case R.id.iv_login_password_delete:
                et_login_password.setText("");
                break;
            case R.id.iv_login_phone_delete:
                login_phone_number.setText("");
                break;
            // Nothing happens until countryCodeBean has arrived. A pick clears the number before
            // the new code's grouping and valid lengths take effect, then shows the code with a
            // plus sign.
            case R.id.phone_area_code_linear:
                if (countryCodeBean == null) {
                    return;
                }
                popupView = new XPopup.Builder(this)
                        .autoOpenSoftInput(false)
                        .dismissOnTouchOutside(false)
                        .enableDrag(false)
                        .hasStatusBarShadow(true)
                        .moveUpToKeyboard(false)
                        .asCustom(new CountryCodePopup(this, countryCodeBean).onItemclick1(new OnclickBeanInterface() {
                            @Override
                            public void onClick(CountryBean bean) {
                                login_phone_number.setText("");
                                country_Code = bean.getGlobalAreaCode();
                                phone_area_code.setText("+" + country_Code);
                                lengthList = bean.getLengthList();
                                Log.d("debug", lengthList.toString());
                            }
                        }));
                popupView.show();
                break;
            // Both actions on this button require the agreement checkbox to be ticked.
            case R.id.login_code_btn:
                if (!mCheckBox.isChecked()) {
                    ToastUtil.showShort(LoginNewActivity.this, "请同意服务条款");
                    return;
                }
                // loginType selects the step: 0 requests an SMS code, and 1 submits the account
                // and password.
                switch (loginType) {
                    case 0:
                        String phoneNumber = login_phone_number.getText().toString().trim().replace(" ", "");
                        if (TextUtils.isEmpty(phoneNumber)) {
                            return;
                        }
                        // For 86 the number must match telRegex, for example 13612345678, whatever
                        // lengthList holds. For any other code its digit count must equal one of
                        // lengthList's entries.
                        for (int i = 0; i < lengthList.size(); i++) {
                            if (country_Code.equals("86")) {
                                if (phoneNumber.matches(telRegex)) {
                                    isPhoneTrue = true;
                                    break;
                                } else {
                                    isPhoneTrue = false;
                                }
                            } else {
                                if (phoneNumber.length() == lengthList.get(i)) {
                                    isPhoneTrue = true;
                                    break;
                                } else {
                                    isPhoneTrue = false;
                                }
                            }
                        }

                        if (!isPhoneTrue) {
                            Toasty.normal(getApplicationContext(), "该手机号无效").show();
                            return;
                        }
                        // The hint is filled in after validation, using the spaced text the user
                        // sees, for example "+86 136 1234 5678".
                        phone_title.setText("已发送验证码至+" + country_Code + " " + login_phone_number.getText().toString().trim());
                        login_title.setText("请输入验证码");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    getVerft(phoneNumber);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        break;
                    case 1:
                        // The account text is only trimmed, since account mode never inserts
                        // spaces. An empty account or password returns without a message.
                        zhanghao = login_phone_number.getText().toString().trim();
                        String password = et_login_password.getText().toString().trim();
                        if (zhanghao.isEmpty()) {
                            return;
                        }
                        if (password.isEmpty()) {
                            return;
                        }
                        // The first argument is sent to the server as the Type field.
                        zhanghaoLogin("1", zhanghao, password);
                        break;
                }
                break;

            case R.id.rl_login_account_number:
                // Switches to account login. loginType and backType become 1, loginBtn 1 tells
                // BackHome to clear the field, the checkbox is unticked so agreement is asked
                // again, and the field takes text for a phone number or email.
                loginType = 1;
                backType = 1;
                mCheckBox.setChecked(false);
                loginBtn = 1;
                code_linear.setVisibility(View.GONE);
                phone_title.setVisibility(View.GONE);
                gift_linear.setVisibility(View.GONE);
                rl_login_account_number.setVisibility(View.GONE);
                login_pwd_linear.setVisibility(View.VISIBLE);
                login_phone_number_linear.setVisibility(View.VISIBLE);
                rl_login_back_img.setBackground(getResources().getDrawable(R.mipmap.sign_back));
                login_code_btn.setBackgroundResource(R.drawable.login_btn_bg_light_red);
                login_code_btn.setText("登录");
                login_title.setText("账号登录");
                phone_area_code.setVisibility(View.GONE);
                phone_area_code_img.setVisibility(View.GONE);
                phone_area_code_line_view.setVisibility(View.GONE);
                login_phone_number.setInputType(InputType.TYPE_CLASS_TEXT);
                login_phone_number.setText("");
                setEditTextHintSize(login_phone_number, "请输入手机号或者邮箱", 14);
                break;
        }
    }


    /**
     * Posts the phone number, country code and six-digit code to the code-login endpoint. The
     * dialog is shown only while the activity is alive. The reply is parsed on the main thread by
     * SuccessProgressJson, and a network error toasts and dismisses the dialog.
     */
    private void ShouJiYanZhengMaLogin(final String phone, String yanzhengma) {
        if (!this.isDestroyed()) {
            mDialog = ProgressDialogUtil.create(this, "登录中...");
            mDialog.show();
        }
        String url = UrlUtil.LoginPhoneVerifiCode_AssignUser;
        String phones = "";
        try {
            // Encoded as Base64 of the UTF-8 bytes with DEFAULT flags, which end the text with a
            // newline. UTF-8 is always supported, so the catch does not run in practice.
            phones = Base64.encodeToString(phone.getBytes("utf-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.d("ShouJiYanZhengMaLogin", umeng_channel + "_APP_Android");
        PostRequest<String> post = OkGo.<String>post(url)
                .params("Phone", phones)
                .params("GlobalAreaCode", country_Code)
                .params("VerifiCode", yanzhengma)
                .params("ReqType", umeng_channel + "_APP_Android")
                .params("AdvertisingSourceUrl", umeng_channel);

        post.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SuccessProgressJson(response.body(), phone);
                    }
                });
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                Toasty.normal(getApplicationContext(), "手机验证码登录失败").show();
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
    }

    /**
     * Status "1" means logged in. The token and user id are saved under "Token" and "id" before
     * the profile request, because the handler's type 3 path reads them back. SaveIDFA,
     * TouTiaoActive and getStudentCenterInfo follow, and only the last drives navigation. Any
     * other status toasts the server's Msg.
     */
    private void SuccessProgressJson(String body, String phone) {
        JSONObject jsonObject = JSONObject.parseObject(body);
        String status = jsonObject.getString("Status");
        if (status.equals("1")) {
            YanZhengMaLoginBean yanZhengMaLoginBean = JsonUtil.parseJsonToBean(body, YanZhengMaLoginBean.class);
            msg = yanZhengMaLoginBean.getMsg();
            yanZhengMaLoginBean.getStatus();
            YanZhengMaLoginBean.DataBean data = yanZhengMaLoginBean.getData();
            String loginToken = data.getLoginToken();
            Boolean oldUser = data.getOldUser();
            int userID = data.getUserID();
            qrCodeUrl = data.getQRCodeUrl();
            id = String.valueOf(userID);
            SharedPreferencesUtil.putString(this, "id", id);
            SharedPreferencesUtil.putString(this, "Token", loginToken);
            SPUtils.saveBoolean(this, "isOldUser", oldUser);
            SaveIDFA(userID);
            TouTiaoActive(loginToken, id);
            getStudentCenterInfo(loginToken, id);

            // The dialog closes here, before the profile reply arrives. The handler's later
            // dismiss is guarded by isShowing.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } else {
            YanZhengMaLoginBean yanZhengMaLoginBean = JsonUtil.parseJsonToBean(body, YanZhengMaLoginBean.class);
            String msg = yanZhengMaLoginBean.getMsg();
            Toasty.normal(this, msg).show();
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    /**
     * 头条激活上报
     */
    private void TouTiaoActive(String token, String id) {
        String url = UrlUtil.TouTiaoActive_URL;
        String imeiCode = "";
        // Sends only when mContext is set. The token and id go as headers, together with device
        // identifiers from MobileInfoUtil and DeviceID. Both outcomes are ignored.
        if (mContext != null) {
            imeiCode = MobileInfoUtil.getIMEI(mContext);
            PostRequest<String> post = OkGo.<String>post(url)
                    .headers("Access-Token", token)
                    .headers("Access-Value", id)
                    .params("idfa", imeiCode)
                    .params("source", "douyin")
                    .params("AppType", "Android")
                    .params("OAID", DeviceID.getOAID());
            post.execute(new com.lzy.okgo.callback.StringCallback() {
                @Override
                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                    progressTouTiaoJson(response.body());
                }

                @Override
                public void onError(com.lzy.okgo.model.Response<String> response) {
                    super.onError(response);
                }
            });
        }
    }

    private void progressTouTiaoJson(String body) {
        // A Status of 1 with a non-empty Data url triggers a plain GET to that url, whose reply is
        // discarded. An empty body, any other status or an empty url stops early.
        if (TextUtils.isEmpty(body)) return;
        JSONObject jsonObject = JSONObject.parseObject(body);
        String status = jsonObject.getString("Status");
        if (TextUtils.isEmpty(status) || !status.equals("1")) return;
        TouTiaoBean touTiaoBean = JsonUtil.parseJsonToBean(body, TouTiaoBean.class);
        TouTiaoBean.DataBean dataBean = touTiaoBean.getData();
        String url = (String) dataBean.getUrl();
        if (TextUtils.isEmpty(url)) return;
        OkGo.<String>get(url).execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
            }
        });
    }

    /**
     * Shows a dialog and asks the server to send a login code to phoneNumber, given as digits
     * without spaces. A reply goes to progressCodeJson; a network error dismisses the dialog and
     * toasts.
     */
    private void getVerft(final String phoneNumber) throws UnsupportedEncodingException {
        mDialog = ProgressDialogUtil.create(this, "请求中...");
        mDialog.show();
        PostRequest<String> post = OkGo.<String>post(UrlUtil.SendValidateCodePhoneLogin_URL)
                .params("phone", AESUtils.base64Encode(phoneNumber))
                .params("GlobalAreaCode", country_Code)
                .params("IsVerifiCodeLogin", true);
        post.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                progressCodeJson(response.body(), phoneNumber);
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                Toasty.normal(getApplicationContext(), "验证码获取失败").show();
            }
        });
    }

    private void progressCodeJson(String body, String phoneNumber) {
        // The button is disabled before the status is read, so it stays inert while the reply is
        // handled. A failure re-enables it, and success hands it to the countdown.
        login_code_btn.setClickable(false);
        if (!this.isDestroyed()) {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
        JSONObject jsonObject = JSONObject.parseObject(body);
        String status = jsonObject.getString("Status");
        if (status.equals("1")) {
            // Success moves to the code step. backType 1 makes the back key return to the phone
            // view, the number row hides and focus moves to code_edit.
            backType = 1;
            login_phone_number_linear.setVisibility(View.GONE);
            gift_linear.setVisibility(View.GONE);
            code_linear.setVisibility(View.VISIBLE);
            phone_title.setVisibility(View.VISIBLE);
            rl_login_account_number.setVisibility(View.GONE);
            rl_login_back_img.setBackground(getResources().getDrawable(R.mipmap.sign_back));
            login_phone_number.clearFocus();
            code_edit.requestFocus();//获取焦点光标出现
            HuoQuYanZhengMaBean huoQuYanZhengMaBean = JsonUtil.parseJsonToBean(body, HuoQuYanZhengMaBean.class);
            huoQuYanZhengMaBean.getMsg();
            // 60000 ms in total with 1000 ms steps. onTick shows whole seconds left; for example,
            // 42500 ms reads 42.
            timer = new VerifyCodeTimer(60000, 1000);
            timer.start();
        } else {
            login_code_btn.setClickable(true);
            HuoQuYanZhengMaBean huoQuYanZhengMaBean = JsonUtil.parseJsonToBean(body, HuoQuYanZhengMaBean.class);
            String message = huoQuYanZhengMaBean.getMsg();
            Toasty.normal(getApplicationContext(), message).show();
        }
    }

    /**
     * 判断验证码计时器是否尚未创建
     *
     * @return true—计时器为空，false—计时器已存在
     */
    private boolean isCreate() {
        return timer == null;
    }

    /**
     * 验证码计时器
     */
    class VerifyCodeTimer extends CountDownTimer {

        /**
         * The constructor already disables and dims the button, before start() is called.
         */
        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            login_code_btn.setClickable(false);
            login_code_btn.setBackground(mContext.getResources().getDrawable(R.drawable.login_btn_bg_light_red));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so the label counts down in whole seconds.
            login_code_btn.setText(millisUntilFinished / 1000 + "s后可重新获取");
            login_code_btn.setClickable(false);
        }

        @Override
        public void onFinish() {
            // Restores the send label, the white text and the bright background. A new code can be
            // requested without reentering the number.
            login_code_btn.setClickable(true);
            login_code_btn.setText("发送验证码");
            login_code_btn.setTextColor(getResources().getColor(R.color.white));
            login_code_btn.setBackground(mContext.getResources().getDrawable(R.drawable.login_btn_bg_red));
        }
    }

    // 邮箱验证
    public boolean isEmail(String strEmail) {
        String strPattern = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        if (strEmail == null || "".equals(strEmail))
            return false;
        else
            return Pattern.compile(strPattern).matcher(strEmail).matches();
    }

    /**
     * An @ in userName selects the email branch. Both branches send the same Base64 Phone,
     * Password and email fields; they differ only in the IsEmail and IsPhone flags and the
     * callback class. The parameter type, the string "1" from onClick, hides the type field.
     */
    private void zhanghaoLogin(String type, String userName, String password) {
        mDialog = ProgressDialogUtil.create(this, "登录中...");
        mDialog.show();
        if (userName.contains("@")) {
            Map<String, String> map = new HashMap<>();
            map.put("Type", type);
            //邮箱登录
            try {
                map.put("Phone", Base64.encodeToString(userName.getBytes("utf-8"), Base64.DEFAULT));
                map.put("Password", Base64.encodeToString(password.getBytes("utf-8"), Base64.DEFAULT));
                map.put("email", Base64.encodeToString(userName.getBytes("utf-8"), Base64.DEFAULT));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            map.put("Email", "");
            map.put("Username", "");
            map.put("IsEmail", "true");
            map.put("IsPhone", "false");
            map.put("ReqType", umeng_channel + "_APP_Android");
            map.put("Device", "");
            String url = UrlUtil.Login_URL;
            // The map is turned into a JSON body with org.json, not fastjson.
            String parm = new org.json.JSONObject(map).toString();
            PostRequest<String> post = OkGo.<String>post(url).upJson(parm);

            post.execute(new JsonCallback<String>() {
                @Override
                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                    String json = response.body();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Parsing runs on the main thread because it touches the dialog and
                            // starts the profile request.
                            progressZhanghaoLoginJson(json);
                        }
                    });

                }

                @Override
                public void onError(com.lzy.okgo.model.Response<String> response) {
                    super.onError(response);
                    Toasty.normal(getApplicationContext(), "服务器故障或网络异常，登录失败").show();
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                }
            });
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("Type", type);
            //手机号登录
            try {
                map.put("Phone", Base64.encodeToString(userName.getBytes("utf-8"), Base64.DEFAULT));
                map.put("Password", Base64.encodeToString(password.getBytes("utf-8"), Base64.DEFAULT));
                map.put("email", Base64.encodeToString(userName.getBytes("utf-8"), Base64.DEFAULT));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            map.put("Email", "");
            map.put("Username", "");
            map.put("IsEmail", "false");
            map.put("IsPhone", "true");
            map.put("ReqType", umeng_channel + "_APP_Android");
            map.put("Device", "");
            String url = UrlUtil.Login_URL;
            String parm = new org.json.JSONObject(map).toString();
            PostRequest<String> post = OkGo.<String>post(url).upJson(parm);
            post.execute(new com.lzy.okgo.callback.StringCallback() {
                @Override
                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                    String json = response.body();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressZhanghaoLoginJson(json);
                        }
                    });

                }

                @Override
                public void onError(com.lzy.okgo.model.Response<String> response) {
                    super.onError(response);
                    Toasty.normal(getApplicationContext(), "服务器故障或网络异常，登录失败").show();
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                }
            });
        }

    }

    /**
     * On status 1 it saves id and Token, calls SaveIDFA, stores the old-user flag under "OldUser"
     * (the code path uses "isOldUser"), then requests the profile. The dialog stays up until the
     * handler closes it. Any other status toasts the server's Msg and closes the dialog.
     */
    private void progressZhanghaoLoginJson(String json) {
        JSONObject jsonObject = JSONObject.parseObject(json);
        String status = jsonObject.getString("Status");
        if (status.equals("1")) {
            LoginZhanghaoBean loginZhanghaoBean = JsonUtil.parseJsonToBean(json, LoginZhanghaoBean.class);
            loginZhanghaoBean.getMsg();
            loginZhanghaoBean.getStatus();
            LoginZhanghaoBean.DataBean data = loginZhanghaoBean.getData();
            String loginToken = data.getLoginToken();
            int userID = data.getUserID();
            id = String.valueOf(userID);
            boolean oldUser = data.isIsOldUser();
            SharedPreferencesUtil.putString(this, "id", id);
            SharedPreferencesUtil.putString(this, "Token", loginToken);
            SaveIDFA(userID);
            SPUtils.saveBoolean(this, "OldUser", oldUser);
            getStudentCenterInfo(loginToken, id);
        } else {
            LoginZhanghaoBean loginZhanghaoBean = JsonUtil.parseJsonToBean(json, LoginZhanghaoBean.class);
            String msg = loginZhanghaoBean.getMsg();
            Toasty.normal(getApplicationContext(), msg).show();
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    private void getStudentCenterInfo(String token, String id) {
        // The token and id go as Access-Token and Access-Value headers.
        PostRequest<String> post = OkGo.<String>post(UrlUtil.GetUserInfo_URL).headers("Access-Token", token).headers("Access-Value", id);
        post.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                // The body is handed to the main-thread handler, which parses it and navigates. A
                // failed request closes the progress dialog.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message message = handler.obtainMessage();
                        message.obj = response.body();
                        handler.sendMessage(message);
                    }
                }).start();
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                Toasty.normal(getApplicationContext(), "服务器故障或网络异常，登录失败").show();
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
    }

    /**
     * 激活
     */
    private void SaveIDFA(int userID) {
        // Posts the user id with device identifiers and the channel as AppId. It is skipped when
        // mContext is null, and both outcomes are ignored.
        String url = UrlUtil.SaveIDFA_URL;
        String imeiCode = "";
        if (mContext != null) {
            imeiCode = MobileInfoUtil.getIMEI(mContext);
            PostRequest<String> post = OkGo.<String>post(url)
                    .params("UserInfoId", userID)
                    .params("IDFA", imeiCode)
                    .params("Source", "RBC")
                    .params("AppId", umeng_channel)
                    .params("AppType", "Android")
                    .params("OAID", DeviceID.getOAID());
            post.execute(new com.lzy.okgo.callback.StringCallback() {
                @Override
                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                }

                @Override
                public void onError(com.lzy.okgo.model.Response<String> response) {
                    super.onError(response);
                }
            });
        }
    }


    private void showPassword() {
        // Switches between masked and plain text and swaps the eye icon. The flag flips after the
        // switch, so it matches what is shown.
        if (is_password_visible) {
            //当前显示密码，点击后，就隐藏密码
            et_login_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iv_login_xianshi_password.setImageResource(R.mipmap.icon_close);
        } else {
            //当前隐藏密码，点击后，就显示密码
            et_login_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iv_login_xianshi_password.setImageResource(R.mipmap.icon_open);
        }
        is_password_visible = !is_password_visible;//点击后改变状态

        et_login_password.postInvalidate();
        //切换后将EditText光标置于末尾
        CharSequence charSequence = et_login_password.getText();
        // Places the caret at the end of the password after the switch.
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open area-code popup; otherwise BackHome decides between stepping
        // back to the first view and finishing. Returning true stops the system from finishing the
        // activity on its own.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popupView != null && popupView.isShow()) {
                popupView.dismiss();
            } else {
                BackHome();
            }
            return true;//false为系统默认处理，true为App自己处理
        }
        // Keys other than BACK go to default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
            timer = null;
            login_code_btn.setClickable(true);
            login_code_btn.setText("发送验证码");
            login_code_btn.setTextColor(getResources().getColor(R.color.white));
        }
        if (handler != null) {
            // Messages already queued for the handler are removed, so a queued profile reply does
            // not save data or navigate after destruction.
            handler.removeCallbacksAndMessages(null);
        }
        // A dialog still showing is closed along with the activity.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private void BackHome() {
        // Back on any later view (backType 1) rebuilds the first phone view in place; on the first
        // view (backType 0) it finishes. Both mMainActivityTag branches restore the same views, in
        // a slightly different order.
        if (mMainActivityTag == 1) {
            if (backType == 1) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                    login_code_btn.setClickable(true);
                    login_code_btn.setText("发送验证码");
                }
                loginType = 0;
                backType = 0;
                code_edit.setText("");
                et_login_password.setText("");
                code_linear.setVisibility(View.GONE);
                phone_title.setVisibility(View.GONE);
                rl_login_account_number.setVisibility(View.VISIBLE);
                register_protocol_linear.setVisibility(View.VISIBLE);
                gift_linear.setVisibility(View.VISIBLE);
                login_title.setText("登录/注册日本村");
                login_pwd_linear.setVisibility(View.GONE);
                phone_area_code.setVisibility(View.VISIBLE);
                phone_area_code_img.setVisibility(View.VISIBLE);
                phone_area_code_line_view.setVisibility(View.VISIBLE);
                setEditTextHintSize(login_phone_number, "请输入手机号", 14);
                login_phone_number_linear.setVisibility(View.VISIBLE);
                login_phone_number.setInputType(2);
                // loginBtn 1 means the account view was used, so its typed account is cleared.
                // Coming back from the code step keeps the number, so a new code can be requested
                // at once.
                if (loginBtn == 1) {
                    login_phone_number.setText("");
                    loginBtn = 0;
                }
                rl_login_back_img.setBackground(getResources().getDrawable(R.mipmap.sign_back));
                // The button brightness here depends only on whether the field has text, not on
                // lengthList; the watcher rechecks length on the next edit.
                if (TextUtils.isEmpty(login_phone_number.getText().toString().trim())) {
                    login_code_btn.setBackground(mContext.getResources().getDrawable(R.drawable.login_btn_bg_light_red));
                } else {
                    login_code_btn.setBackground(mContext.getResources().getDrawable(R.drawable.login_btn_bg_red));
                }
                login_code_btn.setText("发送验证码");
            } else if (backType == 0) {
                finish();
            }
        } else {
            if (backType == 1) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                    login_code_btn.setClickable(true);
                    login_code_btn.setText("发送验证码");
                }
                loginType = 0;
                backType = 0;
                code_edit.setText("");
                et_login_password.setText("");
                code_linear.setVisibility(View.GONE);
                phone_title.setVisibility(View.GONE);
                rl_login_account_number.setVisibility(View.VISIBLE);
                register_protocol_linear.setVisibility(View.VISIBLE);
                gift_linear.setVisibility(View.VISIBLE);
                login_title.setText("登录/注册日本村");
                login_pwd_linear.setVisibility(View.GONE);
                login_phone_number_linear.setVisibility(View.VISIBLE);
                if (loginBtn == 1) {
                    login_phone_number.setText("");
                    loginBtn = 0;
                }
                login_phone_number.setInputType(2);
                phone_area_code.setVisibility(View.VISIBLE);
                phone_area_code_img.setVisibility(View.VISIBLE);
                phone_area_code_line_view.setVisibility(View.VISIBLE);
                setEditTextHintSize(login_phone_number, "请输入手机号", 14);
                rl_login_back_img.setBackground(getResources().getDrawable(R.mipmap.sign_back));
                if (TextUtils.isEmpty(login_phone_number.getText().toString().trim())) {
                    login_code_btn.setBackground(mContext.getResources().getDrawable(R.drawable.login_btn_bg_light_red));
                } else {
                    login_code_btn.setBackground(mContext.getResources().getDrawable(R.drawable.login_btn_bg_red));
                }
                login_code_btn.setText("发送验证码");
            } else if (backType == 0) {
                finish();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //判断是否需要隐藏键盘
        SoftInputUtil.hideSoftInput(this, event);
        return super.onTouchEvent(event);
    }

    /**
     * 给EditText设置hint的字体大小
     *
     * @param editText
     */
    public void setEditTextHintSize(EditText editText, String string, int size) {
        // The hint gets an AbsoluteSizeSpan in dp (the true flag) over its whole length; for
        // example, 14 gives 14 dp. The size of typed text is unchanged.
        SpannableString spannableString = new SpannableString(string);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(size, true);
        spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(spannableString));//一定要进行转换,否则属性会消失
    }

}
