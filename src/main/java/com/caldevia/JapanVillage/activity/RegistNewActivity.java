/*
 * Runs a three-step phone sign-up screen: the user enters a phone number and requests a code, then
 * enters the code, then sets a password, after which the account is created and logged in
 * automatically. One layout serves all three steps by switching view visibility. backType records
 * the visible step and RegistType decides what the shared register_code_btn does. The network
 * calls are chained through OkGo callbacks: register, then zhanghaoLogin, then
 * progressZhanghaoLoginJson, which stores the token and id and starts the user-info, device-ID and
 * activation requests. The user-info reply reaches handler, which saves profile flags, posts
 * EventBus events and finishes the screen according to the type extra, while the country list
 * loaded at start feeds lengthList, which decides which phone lengths count as valid.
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
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.google.gson.Gson;
import com.huawei.hms.ads.identifier.AdvertisingIdClient;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.Interfaces.OnclickBeanInterface;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.personalcenter.OnlineUserPortraitActivity;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.CountryCodeBean;
import com.caldevia.JapanVillage.bean.GetUrlListBean;
import com.caldevia.JapanVillage.bean.LoginZhanghaoBean;
import com.caldevia.JapanVillage.bean.RegisterBean;
import com.caldevia.JapanVillage.bean.RegisterGetVerfyBean;
import com.caldevia.JapanVillage.bean.StudentCenterBean;
import com.caldevia.JapanVillage.bean.TouTiaoBean;
import com.caldevia.JapanVillage.events.LoginSuccessEvent;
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
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.view.CountryCodePopup;
import com.caldevia.JapanVillage.view.countrycode.CountryBean;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.WebViewInterface;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Keeps the sign-up state in plain fields shared by the click handler, the text watchers and the
 * network callbacks, so every step change must set backType, RegistType and the view visibility
 * together.
 */
public class RegistNewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Action of register_code_btn: 0 validates the phone and requests a code, used on both the
     * phone and the code step; 1 validates the password and registers. It becomes 1 only after the
     * server accepts the code.
     */
    private int RegistType = 0;
    /**
     * Visible step, read by toBack and onKeyDown: 0 phone entry, 1 code entry, 2 password entry.
     * Back from 0 finishes the activity; back from 1 or 2 returns one step.
     */
    private int backType = 0;
    /**
     * Progress dialog shared by getVerft and register; the one from register stays open until
     * zhanghaoLogin's callback closes it.
     */
    private Dialog mDialog;
    private ImageView phone_area_code_img;
    private TextView phone_area_code;
    private TextView register_title;
    private LinearLayout register_protocol_linear;
    private LinearLayout login_phone_number_linear;
    private TextView register_phone_title;
    private EditText register_phone_number;
    private LinearLayout register_pwd_linear;
    private View register_pwd_line;
    private EditText et_register_password;
    private ImageView iv_register_password_delete;
    private ImageView iv_register_xianshi_password;
    private LinearLayout register_code_linear;
    private View register_code_line;
    private EditText register_code_edit;
    /**
     * Single action button used on all three steps; the watchers, the countdown and each step
     * change rewrite its text, background and clickability.
     */
    private TextView register_code_btn;
    private ImageView iv_register_phone_delete;
    private TextView register_protocol;
    private LinearLayout phone_area_code_linear;
    private RelativeLayout rl_regist_back;
    /**
     * User id from the login reply, kept as text and also saved under "id".
     */
    private String id;
    /**
     * Intent extra "type"; once user info loads, handler uses it to choose which WebViewJumpEvent
     * to post (for 1, 2, 4 and 110) or, for 3, to claim the gift before finishing; any other value
     * just finishes.
     */
    private int type = 0;
    /**
     * Intent extra "jumpType"; when it is 1, handler also posts LoginSuccessEvent.
     */
    private int jumpType = 0;
    /**
     * Mainland format, used only when country_Code is "86": 11 digits, a 1 followed by 3 to 9. For
     * example 13812345678 passes and 12812345678 fails.
     */
    private static final String telRegex = "^[1][3456789]\\d{9}$";
    /**
     * 8 to 20 letters or digits, neither all digits nor all letters: abc12345 passes, while
     * 12345678, abcdefgh and any 21-character mix fail.
     */
    private static final String pasRegex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,20}$";
    /**
     * Current mode of the password field for RegistshowPassword; starts masked.
     */
    private boolean is_password_visible = false;
    /**
     * Phone number captured on the password step, used by register and saved as "Phone" after
     * login.
     */
    private String loginName;
    private String password;
    /**
     * Filled by the background thread started in onCreate; stays null until that lookup returns,
     * and also if it fails.
     */
    AdvertisingIdClient.Info info;
    /**
     * Resend countdown; it is cancelled and nulled when the code is verified, when stepping back
     * to the phone screen, and in onDestroy.
     */
    private VerifyCodeTimer timer;
    private Context mContext;
    /**
     * Country list from loadGlobalAreaCodeData; null until that reply arrives, and while it is
     * null the area-code row does nothing.
     */
    private CountryCodeBean countryCodeBean;
    /**
     * Accepted phone lengths for the chosen country. onCreate seeds it with 11 and it is replaced
     * when a country is picked. Both the phone watcher and the phone check in onClick read it.
     */
    private List<Integer> lengthList = new ArrayList<>();
    private boolean isEleven;

    /**
     * Result of the last phone check; if lengthList is empty the check loop never runs, so the
     * previous value stays.
     */
    Boolean isPhoneTrue = false;
    /**
     * Area code without the plus sign, sent with the code request and with registration. It starts
     * empty even though "+86" is shown, so until a country is picked the length check applies
     * instead of telRegex.
     */
    private String country_Code = "";
    /**
     * Url keys read from the cached list in onCreate; both stay null when the cache holds no
     * GetUrlListBean.
     */
    private String home_08_value;
    private String home_09_value;

    /**
     * Value of the manifest meta-data UMENG_CHANNEL. It is sent with "_APP_Android" appended as
     * ReqType, and on its own as the app id or source in several requests.
     */
    private String umeng_channel;
    /**
     * Reads the intent extras and the cached url list before initView, so the agreement links and
     * the default length are in place. It then starts the country list request and the
     * advertising-ID lookup, both asynchronous.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist1);
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        mContext = this;
        umeng_channel = MyApplication.getAppMetaData(RegistNewActivity.this, "UMENG_CHANNEL");
        Intent intent = getIntent();
        jumpType = intent.getIntExtra("jumpType", 0);
        type = intent.getIntExtra("type", 0);
        isEleven = intent.getBooleanExtra("IsEleven", false);
        // ACache's "H5Url" store supplies the agreement urls; with no cached GetUrlListBean, both
        // home values stay null.
        ACache aCache = ACache.get(this, "H5Url");
        GetUrlListBean.DataBean data;
        if (aCache != null) {
            GetUrlListBean urlBean = (GetUrlListBean) aCache.getAsObject("GetUrlListBean");
            if (urlBean != null) {
                data = urlBean.getData();
                home_08_value = SystemUtils.searchObjectByKey(data.getUrlS(), "home_08");
                home_09_value = SystemUtils.searchObjectByKey(data.getUrlS(), "home_09");
            }
        }
        // Must come before initView so the phone watcher has a length to compare against before
        // any country is picked.
        lengthList.add(11);
        initView();
        loadGlobalAreaCodeData(ParameterMap.getCountryCode());
        // The advertising-ID call runs on its own thread so the UI thread is not held while it
        // works; the result is kept in info and logged, and an IOException is only logged.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    info = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                    if (info != null) {
                        Log.i("adinfo", "getAdvertisingIdInfo id=" + info.getId());
                    }
                } catch (IOException e) {
                    Log.i("adinfo", "getAdvertisingIdInfo Exception: " + e.toString());
                }
            }
        }).start();
    }

    /**
     * Binds the views and hides the phone title, password and code sections so that only the phone
     * step shows. It then installs the three watchers and the clickable agreement text.
     */
    private void initView() {
        rl_regist_back = (RelativeLayout) findViewById(R.id.rl_regist_back);
        register_title = (TextView) findViewById(R.id.register_title);
        phone_area_code_linear = (LinearLayout) findViewById(R.id.phone_area_code_linear);
        phone_area_code = (TextView) findViewById(R.id.phone_area_code);
        phone_area_code_img = (ImageView) findViewById(R.id.phone_area_code_img);
        register_phone_title = (TextView) findViewById(R.id.register_phone_title);
        login_phone_number_linear = (LinearLayout) findViewById(R.id.login_phone_number_linear);
        register_phone_number = (EditText) findViewById(R.id.register_phone_number);
        iv_register_phone_delete = (ImageView) findViewById(R.id.iv_register_phone_delete);
        register_pwd_linear = (LinearLayout) findViewById(R.id.register_pwd_linear);
        et_register_password = (EditText) findViewById(R.id.et_register_password);
        iv_register_password_delete = (ImageView) findViewById(R.id.iv_register_password_delete);
        iv_register_xianshi_password = (ImageView) findViewById(R.id.iv_register_xianshi_password);
        register_code_linear = (LinearLayout) findViewById(R.id.register_code_linear);
        register_code_edit = (EditText) findViewById(R.id.register_code_edit);
        register_code_btn = (TextView) findViewById(R.id.register_code_btn);
        register_protocol = (TextView) findViewById(R.id.register_protocol);
        register_protocol_linear = (LinearLayout) findViewById(R.id.register_protocol_linear);
        register_code_line = findViewById(R.id.register_code_line);
        register_pwd_line = findViewById(R.id.register_pwd_line);
        TextView tv_xieyi = findViewById(R.id.tv_xieyi);

        rl_regist_back.setOnClickListener(this);
        register_phone_title.setVisibility(View.GONE);
        register_pwd_linear.setVisibility(View.GONE);
        register_code_linear.setVisibility(View.GONE);
        register_code_btn.setOnClickListener(this);
        iv_register_phone_delete.setOnClickListener(this);
        phone_area_code_linear.setOnClickListener(this);
        iv_register_xianshi_password.setOnClickListener(this);
        iv_register_password_delete.setOnClickListener(this);

        // Display only; country_Code stays empty until a country is picked in the popup.
        phone_area_code.setText("+86");

        // As the phone text changes, updates the shared button's background and the clear icon.
        register_phone_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phoneText = register_phone_number.getText().toString().trim();
                if (!TextUtils.isEmpty(phoneText)) {
                    iv_register_phone_delete.setVisibility(View.VISIBLE);
                    // Shows the enabled look only when the trimmed length equals an entry of
                    // lengthList. For example, with [9, 10] a 10-character number matches at i = 1
                    // and breaks, and each miss leaves the disabled look. The background is only a
                    // look: the button stays clickable and onClick checks the number again.
                    for (int i = 0; i < lengthList.size(); i++) {
                        if (phoneText.length() == lengthList.get(i)) {
                            //设置 btn 可用
                            register_code_btn.setBackgroundResource(R.mipmap.btn_login2);
                            break;
                        } else {
                            //设置 btn 不可用
                            register_code_btn.setBackgroundResource(R.mipmap.btn_login1);
                        }
                    }
                } else {
                    register_code_btn.setBackgroundResource(R.mipmap.btn_login1);
                    iv_register_phone_delete.setVisibility(View.GONE);
                }
            }
        });

        // Colors the code field's underline while it has text and sends the code for verification
        // once it is six characters long.
        register_code_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The phone is read from the hidden phone field, which still holds the number the
                // code was sent to.
                String phoneText = register_phone_number.getText().toString().trim();
                String codeText = register_code_edit.getText().toString().trim();
                if (!TextUtils.isEmpty(codeText)) {
                    register_code_line.setBackgroundColor(getResources().getColor(R.color.dialog_red));
                    // Fires on every change that leaves exactly six characters, so replacing one
                    // digit (down to five, back to six) sends a second verification request; other
                    // lengths never trigger it.
                    if (codeText.length() == 6) {
                        ShouJiYanZhengMaLogin(phoneText, codeText);
                    }
                } else {
                    register_code_line.setBackgroundColor(getResources().getColor(R.color.line));
                }
            }
        });

        // Also switches the shared register_code_btn between its enabled and disabled look, since
        // on the password step that button confirms.
        et_register_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String codeText = et_register_password.getText().toString().trim();
                if (!TextUtils.isEmpty(codeText)) {
                    register_pwd_line.setBackgroundColor(getResources().getColor(R.color.dialog_red));
                    register_code_btn.setBackground(mContext.getResources().getDrawable(R.mipmap.btn_login2));
                    iv_register_password_delete.setVisibility(View.VISIBLE);
                } else {
                    register_pwd_line.setBackgroundColor(getResources().getColor(R.color.line));
                    register_code_btn.setBackground(mContext.getResources().getDrawable(R.mipmap.btn_login1));
                    iv_register_password_delete.setVisibility(View.GONE);
                }
            }
        });

        // Builds the agreement sentence with two clickable spans, each opening
        // UserPrivacyPolicyActivity with a url from SystemUtils.getH5Url.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("注册即表示同意《用户协议》与《隐私政策》");
        // Offsets 7 to 13 (end exclusive) cover characters 7 to 12, the first bracketed title
        // 《用户协议》, which opens the url derived from home_08_value. Flag 0 sets no span flags.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, UserPrivacyPolicyActivity.class);
                String user_h5_url = SystemUtils.getH5Url(home_08_value, WebViewInterface.user_agreement_url, "");
                intent.putExtra("url", user_h5_url);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.dialog_red));
                ds.setUnderlineText(false);
            }
        }, 7, 13 ,0);

        // Offsets 14 to 20 cover characters 14 to 19, the title 《隐私政策》 and the last six characters
        // of the 20-character sentence; it opens the url derived from home_09_value. If the
        // sentence text changes, both ranges must be recomputed.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, UserPrivacyPolicyActivity.class);
                String hidden_h5_url = SystemUtils.getH5Url(home_09_value, WebViewInterface.user_hide_protocol_url, "");
                intent.putExtra("url", hidden_h5_url);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.dialog_red));
                ds.setUnderlineText(false);
            }
        }, 14, 20 ,0);

        // LinkMovementMethod routes taps to the ClickableSpans; without it the spans would only be
        // drawn in red.
        tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());
        tv_xieyi.setText(ssb, TextView.BufferType.SPANNABLE);
    }

    /**
     * Country popup, kept so that onKeyDown can close it on back; null until the area-code row is
     * first used.
     */
    private BasePopupView popupView;
    /**
     * Handles the back arrow, the clear and show-password icons, the area-code row, and
     * register_code_btn, whose meaning depends on RegistType.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_regist_back:
                toBack();
                break;
            case R.id.iv_register_password_delete:
                //密码删除
                et_register_password.setText("");
                break;
            case R.id.iv_register_xianshi_password:
                //显示密码
                RegistshowPassword();
                break;
            case R.id.iv_register_phone_delete:
                //刪除手机号码
                register_phone_number.setText("");
                break;
            case R.id.register_code_btn:
                // RegistType 0 covers both the phone and the code step. On the code step the phone
                // field is hidden but still filled, so once the countdown makes the button
                // clickable again, a press requests a new code for the same number.
                switch (RegistType) {
                    case 0:
                        //点击下一步
                        String mobilePhonetoNext = register_phone_number.getText().toString().trim();
                        // An empty field returns without any message.
                        if (TextUtils.isEmpty(mobilePhonetoNext)) {
                            return;
                        } else {
                            // With country_Code "86" every pass tests telRegex, so the index does
                            // not matter. Otherwise the length must equal one entry of lengthList;
                            // for example, with lengths [10, 11] a 10-character input matches at i
                            // = 0.
                            for (int i = 0; i < lengthList.size(); i++) {
                                if (country_Code.equals("86")) {
                                    if (mobilePhonetoNext.matches(telRegex)) {
                                        isPhoneTrue = true;
                                       break;
                                    }else {
                                        isPhoneTrue = false;
                                    }
                                } else {
                                    if (mobilePhonetoNext.length() == lengthList.get(i)) {
                                        isPhoneTrue = true;
                                        break;
                                    } else {
                                        isPhoneTrue = false;
                                    }
                                }
                            }
                            // An invalid number only shows a toast; no request is sent.
                            if (!isPhoneTrue) {
                                Toasty.normal(getApplicationContext(), "该手机号无效").show();
                                return;
                            } else {
                                getVerft(mobilePhonetoNext);
                            }
                        }
                        break;
                    // Password step: the typed code is read again and sent with registration, even
                    // though ShouJiYanZhengMaLogin already had it accepted.
                    case 1:
                        //点击完成
                        loginName = register_phone_number.getText().toString().trim();//用户名
                        String verifi_code = register_code_edit.getText().toString().trim();//验证码
                        password = et_register_password.getText().toString().trim();//密码
                        Log.i("userMatch", loginName);

                        // Checks run in this order: an empty password returns silently, a password
                        // failing pasRegex gets a toast, and an empty phone returns silently, all
                        // before register.
                        if (TextUtils.isEmpty(password)) {
                            return;
                        }
                        if (!password.matches(pasRegex)) {
                            Toasty.normal(this,"密码需满足8-20位字母数字组合").show();
                            return;
                        }
                        if (TextUtils.isEmpty(loginName)) {
                            return;
                        }
                        register("", loginName, password, verifi_code);
                        break;
                }
                break;
            //选择国家区号
            case R.id.phone_area_code_linear:
                // Guarded by countryCodeBean, so taps before the country list arrives, or after
                // its request failed, do nothing.
                if (countryCodeBean != null) {
                    // A new popup is built on every tap and stored in popupView. Outside taps and
                    // dragging do not close it, and onKeyDown closes it on back.
                    popupView = new XPopup.Builder(RegistNewActivity.this).
                            autoOpenSoftInput(false)
                            .dismissOnTouchOutside(false) //点击外部不隐藏
                            .enableDrag(false)
                            .hasStatusBarShadow(true) //显示状态栏阴影
                            .moveUpToKeyboard(false)   //不自动移动到软键盘上面
                            .asCustom(new CountryCodePopup(RegistNewActivity.this, countryCodeBean).onItemclick1(new OnclickBeanInterface() {
                                @Override
                                public void onClick(CountryBean countryCodeBean) {
                                    // Clearing the phone field runs the phone watcher at once,
                                    // which resets the button to the disabled look and hides the
                                    // clear icon before the new lengths apply.
                                    register_phone_number.setText("");
                                    // country_Code and lengthList are replaced together; from then
                                    // on telRegex applies only if the new code is exactly "86".
                                    country_Code = countryCodeBean.getGlobalAreaCode();
                                    phone_area_code.setText("+" + country_Code);
                                    lengthList = countryCodeBean.getLengthList();
                                    Log.d("debug","区号---LengthList---》"+countryCodeBean.getLengthList().toString());
                                }
                            })).show();
                }
                break;
        }
    }

    /**
     * Steps back one screen according to backType: 0 closes the activity, 1 cancels the countdown
     * and restores the phone step, and 2 clears the password and returns to the code step.
     * onKeyDown repeats the same three cases, so any change to a step's layout has to be made in
     * both places.
     */
    private void toBack() {
        switch (backType) {
            case 0:
                finish();
                break;
            case 1:
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                // The countdown had made the button unclickable; restoring it here lets a new code
                // be requested right away.
                register_code_btn.setClickable(true);
                register_code_btn.setText("获取验证码");
                backType = 0;
                RegistType = 0;
                register_code_edit.setText("");
                register_title.setText("注册账号");
                login_phone_number_linear.setVisibility(View.VISIBLE);
                register_pwd_linear.setVisibility(View.GONE);
                register_protocol_linear.setVisibility(View.VISIBLE);
                register_phone_title.setVisibility(View.GONE);
                register_code_linear.setVisibility(View.GONE);
                register_code_btn.setText("获取验证码");
                register_code_btn.setBackground(mContext.getResources().getDrawable(R.mipmap.btn_login2));
                break;
            // From the password step the timer is already gone, cancelled in
            // ShouJiYanZhengMaLogin, so the button is clickable and reads "获取验证码"; with RegistType
            // back at 0, a press requests a fresh code.
            case 2:
                backType = 1;
                RegistType = 0;
                et_register_password.setText("");
                register_title.setText("输入验证码");
                login_phone_number_linear.setVisibility(View.GONE);
                register_pwd_linear.setVisibility(View.GONE);
                register_protocol_linear.setVisibility(View.GONE);
                register_phone_title.setVisibility(View.VISIBLE);
                register_code_linear.setVisibility(View.VISIBLE);
                register_code_btn.setText("获取验证码");
                register_code_btn.setBackground(mContext.getResources().getDrawable(R.mipmap.btn_login2));
                break;
        }
    }

    /**
     * Claims the gift for the type 3 flow, using the stored token and id as headers. Status 1
     * posts TwoTwelve_SetResult with its last flag true, and any other status or an error posts it
     * with false. Both paths finish the activity, but an empty body does neither and the screen
     * stays open.
     */
    private void setRecieveGiftExperience(String Token, String id) {
        OkGo.<String>post(UrlUtil.RecieveGiftExperience_Url)
                .headers("Access-Token", Token)
                .headers("Access-Value", id)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response == null)
                            return;
                        String body = response.body();
                        if (!TextUtils.isEmpty(body)) {
                            int getstatus = JsonUtils.getInt(body, "Status", 1);
                            if (getstatus == 1) {
                                EventBus.getDefault().post(new WebViewJumpEvent(Constants.TwoTwelve_SetResult, false, 0, true));
                                finish();
                            } else {
                                EventBus.getDefault().post(new WebViewJumpEvent(Constants.TwoTwelve_SetResult, false, 0, false));
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        EventBus.getDefault().post(new WebViewJumpEvent(Constants.TwoTwelve_SetResult, false, 0, false));
                        finish();
                    }
                });
    }



    /**
     * The progress dialog stays up through the automatic login. It is dismissed by zhanghaoLogin's
     * callbacks, or here when registration is rejected or the request fails.
     */
    private void register(String nicName, final String loginName, final String password, String verifi_code) {
        // 注册成功后自动登录
        mDialog = ProgressDialogUtil.create(this, "注册中...");
        mDialog.show();


        //注册
        String url = UrlUtil.Register_URL;

        // getRegisteURL's result is sent as the JSON body, not used as a url. The nickname and the
        // sixth argument go in empty, and country_Code is empty when no country was picked.
        String newUrl = ParameterMap.getRegisteURL(nicName, loginName, password, verifi_code, umeng_channel + "_APP_Android",
                "", umeng_channel, country_Code);//昵称
        OkGo.<String>post(url)
                .headers("Content-Type", "application/json")
                .upJson(newUrl)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String responseJson = response.body();
                        RegisterBean results = JsonUtil.parseJsonToBean(responseJson, RegisterBean.class);
                        String msg = results.getMsg();
                        int status = results.getStatus();
                        // On status 1 the user is marked new, the saved verification code and
                        // user-match values are cleared, and zhanghaoLogin logs in with the same
                        // phone and password while the dialog stays open. Any other status closes
                        // the dialog and shows the server's message.
                        if (status == 1) {
                            SPUtils.saveBoolean(RegistNewActivity.this, "isOldUser", false);
                            SharedPreferencesUtil.putString(RegistNewActivity.this, "REGISTER_VERIFICATION_CODE", "");
                            SharedPreferencesUtil.putString(RegistNewActivity.this, "REGISTER_USER_MATCH", "");
                            zhanghaoLogin("1", loginName, password);
                        } else {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            Toast.makeText(RegistNewActivity.this, msg, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        Toasty.normal(RegistNewActivity.this, "注册失败").show();
                    }
                });
    }

    /**
     * Logs in by phone with type "1"; the reply is parsed on the UI thread by
     * progressZhanghaoLoginJson. Errors only close the dialog, so a failed login after a
     * successful registration leaves the user on the password step with no message.
     */
    private void zhanghaoLogin(final String TYPE, String Zhanghao, String password) {
        HashMap<String, String> infoopt = new HashMap<>();
        infoopt.put("Type", TYPE);
        // UTF-8 is a charset every Java platform must support, so the catch below does not fire in
        // practice.
        try {
            // Base64.DEFAULT wraps lines and ends its output with a newline, so each encoded value
            // carries a trailing line break. The phone is sent under both "Phone" and lowercase
            // "email".
            infoopt.put("Phone", Base64.encodeToString(Zhanghao.getBytes("utf-8"), Base64.DEFAULT));
            infoopt.put("Password", Base64.encodeToString(password.getBytes("utf-8"), Base64.DEFAULT));
            infoopt.put("email", Base64.encodeToString(Zhanghao.getBytes("utf-8"), Base64.DEFAULT));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Uppercase "Email" is a separate key from the lowercase "email" above, so the JSON holds
        // both, with this one empty.
        infoopt.put("Email", "");
        infoopt.put("Username", "");
        infoopt.put("IsEmail", "false");
        infoopt.put("IsPhone", "true");
        infoopt.put("ReqType", umeng_channel + "_APP_Android");
        infoopt.put("Device", "");

        String urlLogin = UrlUtil.Login_URL;
        // Uses org.json by its full name because the imported JSONObject is the fastjson one.
        org.json.JSONObject josnOut = new org.json.JSONObject(infoopt);
        String nowtime1 = josnOut.toString();
        OkGo.<String>post(urlLogin)
                .upJson(nowtime1)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog from register closes here before the body is parsed, so it is
                        // gone even if the login status is not 1.
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        final String json = response.body();
                        // runOnUiThread runs the parse immediately if this callback is already on
                        // the UI thread, and otherwise posts it there.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                progressZhanghaoLoginJson(json);
                            }
                        });
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Acts only on Status "1". It saves the id, token and phone, then starts three independent
     * requests: device-ID upload, user info and activation. Only the user-info reply moves the
     * flow on, and any other status is ignored without a message.
     */
    private void progressZhanghaoLoginJson(String json) {
        if (JSONObject.parseObject(json).getString("Status").equals("1")) {
            LoginZhanghaoBean loginBean = JsonUtil.parseJsonToBean(json, LoginZhanghaoBean.class);
            String msg = loginBean.getMsg();
            int status1 = loginBean.getStatus();
            LoginZhanghaoBean.DataBean data = loginBean.getData();
            String loginToken = data.getLoginToken();
            int userID = data.getUserID();
            // Kept as text and stored under "id" next to "Token"; handler reads both back for the
            // type 3 gift claim.
            id = String.valueOf(userID);

            SharedPreferencesUtil.putString(this, "id", id);
            SharedPreferencesUtil.putString(this, "Token", loginToken);
            // loginName is the field set on the password step in onClick, not a parameter of this
            // method.
            SharedPreferencesUtil.putString(mContext, "Phone", loginName);
            SaveIDFA(userID);
            getStudentCenterInfo(loginToken, id);
            TouTiaoActive(loginToken, id);
        }
    }

    /**
     * Fetches user info with the token and id as headers and passes the body on to handler. Errors
     * are ignored, so in that case the screen stays open.
     */
    private void getStudentCenterInfo(String token, String id) {
        OkGo.<String>post(UrlUtil.GetUserInfo_URL)
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body travels through a short-lived thread into the handler's queue,
                        // and handleMessage reads msg.obj as the response text.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Message msg = handler.obtainMessage();
                                msg.obj = response.body();
                                handler.sendMessage(msg);
                            }
                        }).start();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });


    }


    /**
     * Built with the no-argument constructor during activity construction, so handleMessage runs
     * on the main thread. For Status "1" it saves the invite code, student number, purchase state,
     * pool type and portrait flag, then posts RegisterSuccess and TokenInvalidLoginSuccess, and
     * LoginSuccessEvent when jumpType is 1. It may open the portrait screen and then acts on type;
     * any other status does nothing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final String responseJson1 = msg.obj.toString();//接口返回数据
            Gson gson = new Gson();
            if ("1".equals(JSONObject.parseObject(responseJson1).getString("Status"))) {
                StudentCenterBean studentCenterBean = gson.fromJson(responseJson1, StudentCenterBean.class);
                StudentCenterBean.DataBean bean = studentCenterBean.getData();
                int isBuy = bean.getIsBuy();
                String inviteCode = bean.getInviteCode();//用户邀请码
                String studentNumber = bean.getStudentNumber();//用户编号
                boolean isAssesReport = bean.isAssesReport();
                int totalTestEvaPersonal = bean.getTotalTestEvaPersonal();//测评得分
                int param = bean.getUserPoolType();
                boolean isFinishedUserPortra = bean.isFinishedUserPortra();

                SPUtils.saveString(RegistNewActivity.this, "InviteCode", inviteCode, "user");
                SharedPreferencesUtil.putString(RegistNewActivity.this, "studentNumber", studentNumber);
                SharedPreferencesUtil.putString(RegistNewActivity.this, "isBuy", isBuy + "");
                SPUtils.saveInt(RegistNewActivity.this, "UserPoolType", param);

                SPUtils.saveBoolean(RegistNewActivity.this, "isFinishedUserPortra", isFinishedUserPortra);//保存个人画像状态
                if (jumpType == 1) {
                    EventBus.getDefault().post(new LoginSuccessEvent(true));
                }

                EventBus.getDefault().post(new RegisterSuccess(true));
                EventBus.getDefault().post(new TokenInvalidLoginSuccess(true));

                // The portrait screen opens unless isBuy is 2 or the portrait is already done; for
                // example, isBuy 0 with isFinishedUserPortra false opens it. It is started before
                // the type dispatch, so it opens even though finish follows.
                if (isBuy != 2 && !isFinishedUserPortra) {
                    try {
                        startActivity(new Intent(RegistNewActivity.this, OnlineUserPortraitActivity.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Type 2 passes totalTestEvaPersonal as the event's integer argument where the
                // others pass 0. Type 3 does not finish here; setRecieveGiftExperience's callback
                // does.
                if (type == 1) {
                    EventBus.getDefault().post(new WebViewJumpEvent(Constants.CollectGift_SetResult, false, 0, false));
                    finish();
                } else if (type == 2) {
                    //测评成功
                    EventBus.getDefault().post(new WebViewJumpEvent(Constants.LevelTest_SetResult, false, totalTestEvaPersonal, false));
                    finish();
                } else if (type == 3) {
                    //领取奖励
                    String id1 = SharedPreferencesUtil.getString(RegistNewActivity.this, "id", "");
                    String Token = SharedPreferencesUtil.getString(RegistNewActivity.this, "Token", "");
                    setRecieveGiftExperience(Token, id1);
                } else if (type == 4) {
                    EventBus.getDefault().post(new WebViewJumpEvent(Constants.PersonalTailor_SetResult, false, 0, false));
                    finish();
                } else if (type == 110) {
                    EventBus.getDefault().post(new WebViewJumpEvent(Constants.TwoTwelve_SetResult, false, 0, false));
                    finish();
                } else {
                    finish();
                }
            }
        }
    };

    /**
     * Uploads device identifiers for the new user as form parameters: MobileInfoUtil.getIMEI's
     * value goes under IDFA, together with DeviceID's OAID. The reply and any error are ignored.
     */
    private void SaveIDFA(int userID) {
        String Url = UrlUtil.SaveIDFA_URL;
        if (mContext != null) {
            String IMEI = MobileInfoUtil.getIMEI(mContext);
            PostRequest<String> stringPostRequest = OkGo.<String>post(Url)
                    .params("UserInfoId", userID)
                    .params("IDFA", IMEI)
                    .params("Source", "RBC")
                    .params("AppId", umeng_channel)
                    .params("AppType", "Android")
                    .params("OAID", DeviceID.getOAID());
            stringPostRequest.execute(new StringCallback() {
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

    /**
     * Reports activation with the new token and id as headers and the same device identifiers. A
     * Status "1" reply may carry a url, which progressTouTiaoJson then requests.
     */
    private void TouTiaoActive(String Token, String id) {
        String Url = UrlUtil.TouTiaoActive_URL;
        if (mContext != null) {
            String IMEI = MobileInfoUtil.getIMEI(mContext);
            OkGo.<String>post(Url)
                    .headers("Access-Token", Token)
                    .headers("Access-Value", id)
                    .params("idfa", IMEI)
                    .params("source", "douyin")
                    .params("AppType", "Android")
                    .params("OAID", DeviceID.getOAID())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            progressTouTiaoJson(response.body());
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }
                    });
        }
    }

    /**
     * Acts only on Status "1" with a non-empty url, sending a plain GET to that url and ignoring
     * the reply. The url comes from a cast of the bean's value, so that value must be a string.
     */
    private void progressTouTiaoJson(String json) {
        if (JSONObject.parseObject(json).getString("Status").equals("1")) {
            TouTiaoBean touTiaoBean = JsonUtil.parseJsonToBean(json, TouTiaoBean.class);
            TouTiaoBean.DataBean dataBean = touTiaoBean.getData();
            String url = (String) dataBean.getUrl();
            if (!TextUtils.isEmpty(url)) {
                OkGo.<String>get(url)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                            }
                        });
            }
        }
    }

    /**
     * Requests a code for the number, with country_Code, as a JSON body. progressCodeJson or
     * onError dismisses the dialog; on a network error a failure toast appears and the step does
     * not change.
     */
    private void getVerft(final String phoneNumber) {
        mDialog = ProgressDialogUtil.create(this, "请求中...");
        mDialog.show();
        String Url = UrlUtil.Register_getverfy;
        HashMap<String, String> infoopt = new HashMap<>();
        infoopt.put("phone", phoneNumber);
        infoopt.put("GlobalAreaCode", country_Code);
        org.json.JSONObject josnOut = new org.json.JSONObject(infoopt);
        String nowtime = josnOut.toString();
        OkGo.<String>post(Url)
                .upJson(nowtime)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        final String codeJson = response.body();
                        progressCodeJson(codeJson, phoneNumber);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        Toasty.normal(RegistNewActivity.this, "验证码获取失败").show();
                    }
                });
    }

    /**
     * Status 0 shows the server's message. Any other status counts as success and moves to the
     * code step: both inputs are cleared, the destination number is shown, the code field gets
     * focus, the number is saved and the 60-second countdown starts.
     */
    private void progressCodeJson(String codeJson, String phoneNumber) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        RegisterGetVerfyBean verfyBean = JsonUtil.parseJsonToBean(codeJson, RegisterGetVerfyBean.class);
        String msg1 = verfyBean.getMsg();
        int status1 = verfyBean.getStatus();
        if (status1 == 0) {
            Toast.makeText(RegistNewActivity.this, msg1, Toast.LENGTH_SHORT).show();
        } else {
            // Only backType changes; RegistType stays 0 so the button can still request another
            // code.
            backType = 1;
            et_register_password.setText("");
            register_code_edit.setText("");
            register_title.setText("输入验证码");
            login_phone_number_linear.setVisibility(View.GONE);
            register_pwd_linear.setVisibility(View.GONE);
            register_protocol_linear.setVisibility(View.GONE);
            register_phone_title.setVisibility(View.VISIBLE);
            // For example, country_Code "81" and 9012345678 show as "+819012345678" after the two
            // spaces; with no country picked, only "+" comes before the number.
            register_phone_title.setText("已发送验证码至  +" + country_Code + phoneNumber);
            register_code_linear.setVisibility(View.VISIBLE);
            // Moving focus to the code field and forcing the soft input visible lets the user type
            // the code straight away.
            register_phone_number.clearFocus();
            register_code_edit.requestFocus();

            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

            SharedPreferencesUtil.putString(RegistNewActivity.this, "phoneNumber", phoneNumber);

            //60秒倒计时，每过1秒调用一次onTick()方法
            timer = new VerifyCodeTimer(60000, 1000); // 倒计时1分钟
            // Each successful send starts a new timer of 60 000 ms that ticks every 1 000 ms; its
            // constructor has already made the button unclickable.
            timer.start();
        }
    }

    /**
     * Sends the code for checking as form parameters along with the channel values. Status "1"
     * moves to the password step. Other statuses show the server's message and a network error
     * shows a mismatch message; in both cases the step stays the same.
     */
    private void ShouJiYanZhengMaLogin(final String phoneNumber, String verificationCode) {

        String newUrl = UrlUtil.Register_code_URL;
        OkGo.<String>post(newUrl)
                .params("Phone", phoneNumber)
                .params("VerifiCode", verificationCode)
                .params("ReqType", umeng_channel + "_APP_Android")
                .params("AdvertisingSourceUrl", umeng_channel)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        org.json.JSONObject jsonObject = null;
                        try {
                            jsonObject = new org.json.JSONObject(response.body());
                            String Status = JsonUtils.getString(jsonObject, "Status", "");
                            String Msg = JsonUtils.getString(jsonObject, "Msg", "");
                            if (Status.equals("1")) {
                                // backType 2 and RegistType 1 together make back return to the
                                // code step and make the button submit registration.
                                backType = 2;
                                RegistType = 1;
                                register_title.setText("设置密码");
                                //关闭定时器
                                if (timer != null) {
                                    // The countdown is stopped so its ticks no longer overwrite
                                    // the button text, which now reads "确认".
                                    timer.cancel();
                                    timer = null;
                                }
                                register_code_btn.setClickable(true);
                                login_phone_number_linear.setVisibility(View.GONE);
                                register_pwd_linear.setVisibility(View.VISIBLE);
                                register_protocol_linear.setVisibility(View.GONE);
                                register_phone_title.setVisibility(View.GONE);
                                register_code_linear.setVisibility(View.GONE);
                                register_code_btn.setText("确认");
                                // Starts with the disabled look; the password watcher switches it
                                // once text is typed.
                                register_code_btn.setBackground(mContext.getResources().getDrawable(R.mipmap.btn_login1));
                            } else {
                                Toast.makeText(RegistNewActivity.this, Msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toasty.normal(RegistNewActivity.this, "手机验证码不匹配").show();
                    }
                });
    }

    /**
     * Posts the JSON passed in, which onCreate takes from ParameterMap.getCountryCode, and lets
     * JsonCallback turn the reply into CountryCodeBean. On error countryCodeBean stays null, so
     * the area-code row does nothing for the rest of this screen.
     */
    public void loadGlobalAreaCodeData(String loadData) {
        PostRequest<CountryCodeBean> countryCodePostRequest = OkGo.<CountryCodeBean>post(UrlUtil.GetGlobalAreaCode_Url)
                .headers("Content-Type", "application/json")
                .upJson(loadData);
        countryCodePostRequest.execute(new JsonCallback<CountryCodeBean>() {
            @Override
            public void onSuccess(Response<CountryCodeBean> response) {
                if (response != null) {
                    countryCodeBean = response.body();

                }
            }

            @Override
            public void onError(Response<CountryCodeBean> response) {
                super.onError(response);
            }
        });
    }


    /**
     * Picks the branch from the current is_password_visible, swaps the transformation to show or
     * mask the text, sets the matching icon, and only then flips the flag.
     */
    private void RegistshowPassword() {
        if (!is_password_visible) {
            // 显示密码
            et_register_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iv_register_xianshi_password.setImageResource(R.mipmap.icon_open);//设置图标显示
        } else {
            // 隐藏密码
            et_register_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iv_register_xianshi_password.setImageResource(R.mipmap.icon_close);//设置图标显示
        }
        is_password_visible = !is_password_visible;
        et_register_password.postInvalidate();
        // 切换后将EditText光标置于末尾
        CharSequence charSequence = et_register_password.getText();
        // Puts the cursor after the last character, for example at 8 for "abc12345".
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    /**
     * Drops queued handler messages so that a pending user-info reply does not save data, post
     * events or start activities once the screen is gone, and cancels the countdown so its ticks
     * stop touching the views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Runs the resend countdown on register_code_btn, which is unclickable from construction until
     * onFinish. As an inner class it uses the activity's views, so it must be built after
     * initView.
     */
    class VerifyCodeTimer extends CountDownTimer {
        /**
         * @param millisInFuture    倒计时总时长（毫秒）
         * @param countDownInterval 调用 onTick() 的间隔（毫秒）
         */
        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            register_code_btn.setClickable(false);
            register_code_btn.setTextColor(getResources().getColor(R.color.white));

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 42 500 ms left shows as 42.
            register_code_btn.setText(millisUntilFinished / 1000 + "s后可重新获取");
            // Clickability is set again on every tick, so a setClickable(true) made elsewhere
            // during the countdown lasts at most one interval.
            register_code_btn.setClickable(false);
        }

        @Override
        public void onFinish() {
            //设置可点击
            register_code_btn.setClickable((true));
            // Its click still runs the RegistType 0 path, so it sends a new code to the same
            // number.
            register_code_btn.setText("重新获取");
            register_code_btn.setTextColor(getResources().getColor(R.color.white));
            register_code_btn.setBackground(mContext.getResources().getDrawable(R.mipmap.btn_login2));
        }
    }

    /**
     * Hands each touch that reaches the activity to SoftInputUtil.hideSoftInput, then keeps the
     * default handling and its return value.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        SoftInputUtil.hideSoftInput(RegistNewActivity.this,event);
        return super.onTouchEvent(event);
    }
    /**
     * The back key first closes an open country popup, then steps back like toBack. Returning true
     * for the back key keeps it from the default handling, so back only closes the screen
     * through finish at step 0; other keys keep their default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // An open country popup takes priority: back only closes it and the step stays the
            // same.
            if (popupView != null && popupView.isShow()) {
                popupView.dismiss();
            } else {
                // Same three cases as toBack; keep the two in step when changing any screen.
                switch (backType) {
                    case 0:
                        finish();
                        break;
                    case 1:
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        register_code_btn.setClickable(true);
                        register_code_btn.setText("获取验证码");
                        backType = 0;
                        RegistType = 0;
                        register_code_edit.setText("");
                        register_title.setText("注册账号");
                        login_phone_number_linear.setVisibility(View.VISIBLE);
                        register_pwd_linear.setVisibility(View.GONE);
                        register_protocol_linear.setVisibility(View.VISIBLE);
                        register_phone_title.setVisibility(View.GONE);
                        register_code_linear.setVisibility(View.GONE);
                        register_code_btn.setText("获取验证码");
                        register_code_btn.setBackground(mContext.getResources().getDrawable(R.mipmap.btn_login2));
                        break;
                    case 2:
                        backType = 1;
                        RegistType = 0;
                        et_register_password.setText("");
                        register_title.setText("输入验证码");
                        login_phone_number_linear.setVisibility(View.GONE);
                        register_pwd_linear.setVisibility(View.GONE);
                        register_protocol_linear.setVisibility(View.GONE);
                        register_phone_title.setVisibility(View.VISIBLE);
                        register_code_linear.setVisibility(View.VISIBLE);
                        register_code_btn.setText("获取验证码");
                        register_code_btn.setBackground(mContext.getResources().getDrawable(R.mipmap.btn_login2));
                        break;
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
