/*
 * Drives a login screen with two modes: account with password, and phone number with an SMS code.
 * showView and showView2 switch between them by toggling the field groups, underline views, tab
 * label colours and each mode's submit button. A background thread started in onCreate re-checks
 * the fields every 100 ms on the UI thread, enabling the submit buttons and swapping the login
 * background once either pair of fields is filled; onDestroy stops it by clearing islooping. A
 * successful login response (Status "1") stores id, Token and Phone in shared preferences, fires
 * follow-up requests with the token and opens MainActivity2. A successful code request starts a 60
 * second VerifyCodeTimer that locks the resend button.
 */
package com.caldevia.JapanVillage.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.HuoQuYanZhengMaBean;
import com.caldevia.JapanVillage.bean.LoginZhanghaoBean;
import com.caldevia.JapanVillage.bean.StudentCenterBean;
import com.caldevia.JapanVillage.bean.TouTiaoBean;
import com.caldevia.JapanVillage.bean.YanZhengMaLoginBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.JsonUtil;
import com.caldevia.JapanVillage.utils.LogUtil;
import com.caldevia.JapanVillage.utils.MobileInfoUtil;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Serves as the click listener for every clickable view registered in initView; onClick dispatches
 * on the view id.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Application context set first in onCreate; used for preferences, toasts, resources and the
     * device-id lookup.
     */
    private Context mContext;
    /**
     * Channel meta-data value read at startup. It is sent as AdvertisingSourceUrl and AppId, and
     * as the prefix of ReqType: a channel "abc" gives "abc_APP_Android".
     */
    private String umeng_channel;
    private EditText et_login_zhanghao, et_login_password, et_login_phone, et_login_yanzhengma;
    private ImageView iv_login_zhanghao_delete, iv_login_password_delete, iv_login_phone_delete, iv_login_yanzhengma_delete, iv_login_xianshi_password, tv_login_zhanghao_xian, tv_login_yanzhengma_xian;
    private TextView tv_login_shoujiyanzhengma_btn, tv_login_zhanghao_btn, tv_get_yanzhengma, tv_login_zhanghaodenglu, tv_login_shoujiyanzhengmadenglu;
    private LinearLayout ll_login_zhanghao, ll_login_password, ll_get_yanzhengma, ll_login_phone, ll_login_get_yanzhengma;
    private RelativeLayout rl_login_zhanghao_normal, rl_login_yanzhengma_nomal, rl_regist, rl_login, rl_login_back;
    private View view_login_zhanghao_view, view_login_shoujihao_view, view_login_password_view, view_login_yanzhengma_view;
    /**
     * Account text captured when the account submit is pressed. progressZhanghaoLoginJson stores
     * it under "Phone", so it must be set before that response arrives.
     */
    private String zhanghao;
    /**
     * User id as a string, set from the login response and reused as the Access-Value header in
     * follow-up requests.
     */
    private String id;
    private String msg;
    /**
     * Non-null while a resend countdown exists. progressCodeJson replaces it; showView and
     * onDestroy cancel it and reset it to null.
     */
    private VerifyCodeTimer timer;
    /**
     * Most recent progress dialog. Each login attempt reassigns it, and every response path of
     * that attempt dismisses it.
     */
    private Dialog mDialog;
    private boolean isLooping = true;
    private boolean is_password_visible = false;  //作为密码输入框是否可见的标识位
    /**
     * Keeps the polling thread started by looper running; onDestroy sets it to false so the loop
     * exits after its current sleep.
     */
    private boolean islooping = true;
    /**
     * Accepts exactly 11 digits, where the first is 1 and the second is 3 to 9. For example,
     * "13812345678" matches; "12812345678" fails on the second digit; a 10-digit string fails on
     * length.
     */
    private static final String telRegex = "^[1][3456789]\\d{9}$";
    /**
     * Read from the launching intent. A value of 1 makes BackHome open MainActivity2 before
     * closing; if the extra is absent it defaults to 0.
     */
    private int mMainActivityTag;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, since initView looks up every view from it.
        setContentView(R.layout.activity_login);
        // mContext and umeng_channel are assigned before initView and any request, because both
        // are read later by showView, the timer and every network call.
        mContext = getApplicationContext();
        umeng_channel = MyApplication.getAppMetaData(mContext, "UMENG_CHANNEL");
        initView();
        // Started after initView because the polled method reads the bound EditTexts; starting it
        // earlier could reach null views.
        looper();
        //跳转来源的标识，为1时返回要打开首页
        mMainActivityTag = getIntent().getIntExtra("MainActivityTag", 0);
    }


    /**
     * Binds every view, routes all their clicks to onClick, puts the screen in account mode, and
     * attaches one watcher per input field.
     */
    private void initView() {
        rl_regist = (RelativeLayout)findViewById(R.id.rl_regist);
        rl_login_back = (RelativeLayout)findViewById(R.id.rl_login_back);
        rl_login_zhanghao_normal = (RelativeLayout)findViewById(R.id.rl_login_zhanghao_normal);
        ll_login_zhanghao = (LinearLayout)findViewById(R.id.ll_login_zhanghao);
        ll_login_phone = (LinearLayout)findViewById(R.id.ll_login_phone);
        ll_login_password = (LinearLayout)findViewById(R.id.ll_login_password);
        ll_login_get_yanzhengma = (LinearLayout)findViewById(R.id.ll_login_get_yanzhengma);
        rl_login_yanzhengma_nomal = (RelativeLayout)findViewById(R.id.rl_login_yanzhengma_nomal);
        et_login_zhanghao = (EditText)findViewById(R.id.et_login_zhanghao);
        iv_login_zhanghao_delete = (ImageView) findViewById(R.id.iv_login_zhanghao_delete);
        et_login_phone= (EditText) findViewById(R.id.et_login_phone);
        iv_login_phone_delete = (ImageView) findViewById(R.id.iv_login_phone_delete);
        et_login_password = (EditText) findViewById(R.id.et_login_password);
        iv_login_password_delete = (ImageView) findViewById(R.id.iv_login_password_delete);
        et_login_yanzhengma = (EditText)findViewById(R.id.et_login_yanzhengma);
        iv_login_yanzhengma_delete = (ImageView)findViewById(R.id.iv_login_yanzhengma_delete);
        ll_get_yanzhengma = (LinearLayout)findViewById(R.id.ll_get_yanzhengma);
        tv_get_yanzhengma = (TextView) findViewById(R.id.tv_get_yanzhengma);
        iv_login_xianshi_password = (ImageView)findViewById(R.id.iv_login_xianshi_password);
        tv_login_zhanghao_xian = (ImageView)findViewById(R.id.tv_login_zhanghao_xian);
        tv_login_yanzhengma_xian = (ImageView)findViewById(R.id.tv_login_yanzhengma_xian);
        tv_login_zhanghaodenglu = (TextView)findViewById(R.id.tv_login_zhanghaodenglu);
        tv_login_shoujiyanzhengmadenglu = (TextView)findViewById(R.id.tv_login_shoujiyanzhengmadenglu);
        view_login_zhanghao_view = findViewById(R.id.view_login_zhanghao_view);
        view_login_shoujihao_view = findViewById(R.id.view_login_shoujihao_view);
        view_login_password_view = findViewById(R.id.view_login_password_view);
        view_login_yanzhengma_view = findViewById(R.id.view_login_yanzhengma_view);
        tv_login_zhanghao_btn = (TextView)findViewById(R.id.tv_login_zhanghao_btn);
        tv_login_shoujiyanzhengma_btn = (TextView)findViewById(R.id.tv_login_shoujiyanzhengma_btn);
        rl_login = (RelativeLayout) findViewById(R.id.rl_login);

        rl_login_back.setOnClickListener(this);
        rl_regist.setOnClickListener(this);
        rl_login_zhanghao_normal.setOnClickListener(this);
        rl_login_yanzhengma_nomal.setOnClickListener(this);
        tv_get_yanzhengma.setOnClickListener(this);
        et_login_zhanghao.setOnClickListener(this);
        iv_login_zhanghao_delete.setOnClickListener(this);
        et_login_phone.setOnClickListener(this);
        iv_login_phone_delete.setOnClickListener(this);
        et_login_password.setOnClickListener(this);
        iv_login_password_delete.setOnClickListener(this);
        et_login_yanzhengma.setOnClickListener(this);
        iv_login_yanzhengma_delete.setOnClickListener(this);
        ll_get_yanzhengma.setOnClickListener(this);
        ll_login_zhanghao.setOnClickListener(this);
        ll_login_phone.setOnClickListener(this);
        ll_login_password.setOnClickListener(this);
        ll_login_get_yanzhengma.setOnClickListener(this);
        iv_login_xianshi_password.setOnClickListener(this);
        tv_login_zhanghao_btn.setOnClickListener(this);
        tv_login_shoujiyanzhengma_btn.setOnClickListener(this);
        rl_login.setOnClickListener(this);

        // The screen opens in account-password mode. The text watchers are attached after this
        // call, so the fields cleared here do not run them yet.
        showView();


        // Each of the four watchers shows its field's clear icon only while the field has text.
        // Text made of spaces counts as non-empty, because this check does not trim. Tapping the
        // icon clears the field through onClick.
        et_login_zhanghao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(et_login_zhanghao.getText())) {
                    iv_login_zhanghao_delete.setVisibility(View.VISIBLE);
                }else {
                    iv_login_zhanghao_delete.setVisibility(View.GONE);
                }
            }
        });

        et_login_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(et_login_phone.getText())) {
                    iv_login_phone_delete.setVisibility(View.VISIBLE);
                }else {
                    iv_login_phone_delete.setVisibility(View.GONE);
                }
            }
        });
        et_login_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(et_login_password.getText())) {
                    iv_login_password_delete.setVisibility(View.VISIBLE);
                }else {
                    iv_login_password_delete.setVisibility(View.GONE);
                }



            }
        });
        et_login_yanzhengma.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(et_login_yanzhengma.getText())) {
                    iv_login_yanzhengma_delete.setVisibility(View.VISIBLE);
                }else {
                    iv_login_yanzhengma_delete.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Puts the screen in account mode and empties the phone and code fields, so the hidden pair
     * cannot satisfy checkEditIsEmpty.
     */
    private void showView() {
        //    界面显示
        rl_login_zhanghao_normal.setVisibility(View.VISIBLE);
        rl_login_yanzhengma_nomal.setVisibility(View.VISIBLE);
        //  验证码登录手机号删除
        et_login_phone.setText("");
        et_login_yanzhengma.setText("");
        // Switching to account mode stops a running resend countdown and restores the button to
        // its clickable red "获取验证码" state. Without this, the button would stay locked or keep
        // counting.
        if (timer != null) {
            timer.cancel();
            timer = null;
            tv_get_yanzhengma.setClickable(true);
            tv_get_yanzhengma.setText("获取验证码");
            tv_get_yanzhengma.setTextColor(getResources().getColor(R.color.white));
            tv_get_yanzhengma.setBackground(mContext.getResources().getDrawable(R.mipmap.btn_login_red));
        }

        //    横线显示和隐藏
        tv_login_zhanghao_xian.setVisibility(View.VISIBLE);
        tv_login_yanzhengma_xian.setVisibility(View.GONE);
        view_login_zhanghao_view.setVisibility(View.VISIBLE);
        view_login_shoujihao_view.setVisibility(View.GONE);
        view_login_password_view.setVisibility(View.VISIBLE);
        view_login_yanzhengma_view.setVisibility(View.GONE);
        tv_login_zhanghao_btn.setVisibility(View.VISIBLE);
        tv_login_shoujiyanzhengma_btn.setVisibility(View.GONE);
        // The red label marks the active tab; showView2 swaps the two colours.
        tv_login_zhanghaodenglu.setTextColor(Color.RED);
        tv_login_shoujiyanzhengmadenglu.setTextColor(Color.BLACK);

        //隐藏布局
        ll_login_zhanghao.setVisibility(View.VISIBLE);
        ll_login_password.setVisibility(View.VISIBLE);
        ll_login_phone.setVisibility(View.GONE);
        ll_login_get_yanzhengma.setVisibility(View.GONE);

    }

    /**
     * The loop posts changeBackgroundAndTextColor to the UI thread and then sleeps 100 ms, so the
     * check runs about ten times a second until islooping is false. Views may only be touched on
     * the UI thread, hence runOnUiThread. An interrupt ends the loop through the catch.
     */
    private void looper() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (islooping) {
                        //注意：非UI线程刷新UI
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                changeBackgroundAndTextColor();
                            }
                        });
                        Thread.sleep(100);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    //动态监测控件的进行背景改变
    private void changeBackgroundAndTextColor() {
        // Both submit buttons follow the same result, so the visible button is enabled whenever
        // either pair is complete. The mode switches clear the other pair, which keeps the result
        // tied to the visible fields.
        if (checkEditIsEmpty()) {
            //EditText有内容，使用两套布局
            tv_login_zhanghao_btn.setClickable(true);
            tv_login_shoujiyanzhengma_btn.setClickable(true);
            rl_login.setBackgroundResource(R.mipmap.btn_login2);
        }else {
            tv_login_zhanghao_btn.setClickable(false);
            tv_login_shoujiyanzhengma_btn.setClickable(false);
            rl_login.setBackgroundResource(R.mipmap.btn_login1);
        }
    }

    //监听密码输入框中是否存在输入数据，使用其做登录背景以及字体颜色的切换
    private Boolean checkEditIsEmpty() {
        String string01 = et_login_zhanghao.getText().toString().trim();
        String string02 = et_login_password.getText().toString().trim();
        String string03 = et_login_phone.getText().toString().trim();
        String string04 = et_login_yanzhengma.getText().toString().trim();

        if (!TextUtils.isEmpty(string01) && !TextUtils.isEmpty(string02) ) {
            return true;
        }else if (!TextUtils.isEmpty(string03) && !TextUtils.isEmpty(string04)) {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Clicks on the EditTexts and their containers are registered but match no case, so they
        // do nothing here.
        switch (v.getId()) {
            case R.id.rl_login_back:
                BackHome();
                break;

            case R.id.rl_regist:
                startActivity(new Intent(mContext, RegistActivity.class));
                break;

            case R.id.rl_login_zhanghao_normal:
                showView();
                break;

            case R.id.rl_login_yanzhengma_nomal:
                showView2();
                break;

            // The phone number is checked for emptiness first, then against telRegex; the request
            // is only made when both checks pass.
            case R.id.tv_get_yanzhengma:
                //点击获取验证码的按钮
                final String phoneNumber = et_login_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    Toast.makeText(LoginActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                }else if (!phoneNumber.matches(telRegex)) {
                    Toast.makeText(LoginActivity.this, "手机号输入错误", Toast.LENGTH_SHORT).show();
                }else {
                    // Moves focus from the phone field to the button before the request is made.
                    et_login_phone.clearFocus();
                    tv_get_yanzhengma.requestFocus();

                    // onClick already runs on the UI thread, so this runnable also runs there.
                    // getVerft only enqueues an asynchronous request.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getVerft(phoneNumber);
                        }
                    });

                }
                break;

            // Type "1" is passed as the login type for account login. The account is kept in the
            // zhanghao field for use after a successful response.
            case R.id.tv_login_zhanghao_btn:
                zhanghao = et_login_zhanghao.getText().toString().trim();
                String mima = et_login_password.getText().toString().trim();
                // An empty account is rejected first. A missing password is only reported here
                // when the account matches telRegex.
                if (zhanghao.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "账号不能为空", Toast.LENGTH_SHORT).show();
                }else if (!zhanghao.isEmpty() && zhanghao.matches(telRegex) && mima.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
                }else {

                    zhanghaoLogin("1", zhanghao, mima);
                }

                break;

            // Checks run in order: empty number, then number format, then empty code. For example,
            // "1381234567" (10 digits) stops at the format message.
            case R.id.tv_login_shoujiyanzhengma_btn:
                final String shoujihao = et_login_phone.getText().toString().trim();
                final String yanzhengma = et_login_yanzhengma.getText().toString().trim();
                // Each branch shows one toast and returns, so only the first failing rule is
                // reported.
                if (shoujihao.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "账号不能为空", Toast.LENGTH_SHORT).show();
                }else if (!shoujihao.isEmpty() && !shoujihao.matches(telRegex)) {
                    Toast.makeText(getApplicationContext(), "请输入11位手机号", Toast.LENGTH_SHORT).show();
                }else if (!shoujihao.isEmpty() && shoujihao.matches(telRegex) && yanzhengma.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "验证码不能为空", Toast.LENGTH_SHORT).show();
                }else {
                    ShouJiYanZhengMaLogin(shoujihao, yanzhengma);
                }
                break;

            case R.id.iv_login_zhanghao_delete:
                et_login_zhanghao.setText("");
                break;

            case R.id.iv_login_phone_delete:
                et_login_phone.setText("");
                break;

            case R.id.iv_login_password_delete:
                et_login_password.setText("");
                break;

            case R.id.iv_login_yanzhengma_delete:
                et_login_yanzhengma.setText("");
                break;

            case R.id.iv_login_xianshi_password:
                showPassword();
                break;
        }
    }
    /**
     * Logs in with phone and SMS code. The progress dialog shown here is dismissed in
     * SuccessProgressJson, or in onError when the request fails.
     */
    private void ShouJiYanZhengMaLogin(final String shoujihao, String yanzhengma) {
        mDialog = ProgressDialogUtil.create(this, "登录中...");
        mDialog.show();
        final String phone = shoujihao;
        String url = "https://api.study-portal.example/rbg/api/Auth/LoginPhoneVerifiCode";
        OkHttpUtils.post(url)
                .params("Phone", phone)
                .params("VerifiCode", yanzhengma)
                .params("ReqType", umeng_channel + "_" + "APP_Android")
                .params("AdvertisingSourceUrl", umeng_channel)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        String json = s.toString();
                        // SuccessProgressJson is run on the UI thread because it shows toasts,
                        // dismisses the dialog and starts an activity.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //登录成功后
                                SuccessProgressJson(json, phone);
                            }
                        });
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toast.makeText(getApplicationContext(), "手机验证码登录失败", Toast.LENGTH_SHORT).show();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                });
    }
    //登录成功后
    private void SuccessProgressJson(String json, String phone) {
        // Success requires the Status field to equal the string "1"; any other value takes the
        // else branch and shows the server's Msg. On success, the id, token and phone are saved
        // before the three follow-up requests, and the activity finishes right after starting
        // MainActivity2. Those requests therefore complete after this screen is gone.
        if (com.alibaba.fastjson.JSONObject.parseObject(json).getString("Status").equals("1")) {
            YanZhengMaLoginBean yanZhengMaLoginBean = JsonUtil.parseJsonToBean(json, YanZhengMaLoginBean.class);
            msg = yanZhengMaLoginBean.getMsg();
            Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT).show();
            yanZhengMaLoginBean.getStatus();
            YanZhengMaLoginBean.DataBean yanZhengMaLoginBeanData = yanZhengMaLoginBean.getData();
            String loginToken = yanZhengMaLoginBeanData.getLoginToken();
            int userID = yanZhengMaLoginBeanData.getUserID();
            // The numeric user id becomes the stored string and the header value, so 42 becomes
            // "42".
            id = String.valueOf(userID);
            SharedPreferencesUtil.putString(LoginActivity.this, "id", id);
            SharedPreferencesUtil.putString(LoginActivity.this, "Token", loginToken);
            // The phone number saved here is the one captured when the login was submitted.
            SharedPreferencesUtil.putString(mContext, "Phone", phone);
            //保存
            SaveIDFA(userID);
            //头条的接口
            TouTiaoActive(loginToken, id);
            //请求学员中心的界面信息，来判断用户是否已经购买
            getStudentCenterInfo(loginToken, id);
            if (mDialog != null) {
                mDialog.dismiss();
            }
            startActivity(new Intent(LoginActivity.this, MainActivity2.class));
            finish();

        }else {
            //账号状态异常
            YanZhengMaLoginBean yanZhengMaLoginBean = JsonUtil.parseJsonToBean(json, YanZhengMaLoginBean.class);
            String msg = yanZhengMaLoginBean.getMsg();
            //账号状态异常
            Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT).show();
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }


    /**
     * Sends the device id from MobileInfoUtil along with the token and user id headers. A
     * successful reply goes to progressTouTiaoJson; failures only reach the default callback
     * handling.
     */
    private void TouTiaoActive(String loginToken, String id) {
        String imei = MobileInfoUtil.getIMEI(mContext);
        String url = "https://api.study-portal.example/rbg/api/Auth/TouTiaoActive";
        OkHttpUtils.post(url)
                .headers("Access-Token", loginToken)
                .headers("Access-Value", id)
                .params("idfa", imei)
                .params("source", "douyin")
                .params("AppType", "Android")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("手机验证码登录成功后调用头条的接口--" + s);
                        String json = s;
                        progressTouTiaoJson(json);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * When Status is "1" and the response data holds a non-empty url, that url is fetched once
     * with a GET. Its body is only logged. For any other status or an empty url, nothing happens.
     */
    private void progressTouTiaoJson(String json) {
        if (com.alibaba.fastjson.JSONObject.parseObject(json).getString("Status").equals("1")) {
            TouTiaoBean touTiaoBean = JsonUtil.parseJsonToBean(json, TouTiaoBean.class);
            TouTiaoBean.DataBean data = touTiaoBean.getData();
            String url = (String) data.getUrl();
            if (!TextUtils.isEmpty(url)) {
                //将其网址在获取一次
                OkHttpUtils.get(url)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                //可以不读取返回值
                                LogUtil.e("头条的接口返回的URL再调用一次--" + s);
                            }
                        });
            }
        }
    }

    /**
     *
     * @param phone  发送的手机号
     */
    private void getVerft(final String phone) {
        // Asks the server to send a login code to the phone. A reply is handed to
        // progressCodeJson. On failure, only a toast is shown, and the button stays clickable
        // because no countdown has started.
        OkHttpUtils.post("https://api.study-portal.example/rbg/api/Auth/SendValidateCodePhoneLogin")
                .params("phone", phone)
                .params("IsVerifiCodeLogin", true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("--获取验证码--", s);
                        String json = s.toString();
                        progressCodeJson(json, phone);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toast.makeText(getApplicationContext(), "验证码获取失败", Toast.LENGTH_SHORT).show();

                    }

                });
    }

    //发送手机验证码后
    private void progressCodeJson(String json, String phone) {
        // On Status "1" the button is locked, the server message is shown and the countdown
        // starts. Otherwise only the message is shown, and the button stays usable so the user can
        // retry.
        if (com.alibaba.fastjson.JSONObject.parseObject(json).getString("Status").equals("1")) {
            //按键不可点击
            tv_get_yanzhengma.setClickable(false);

            HuoQuYanZhengMaBean huoQuYanZhengMaBean = JsonUtil.parseJsonToBean(json, HuoQuYanZhengMaBean.class);

            String msg = huoQuYanZhengMaBean.getMsg();

            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();

            //启动倒计时
            timer = new VerifyCodeTimer(60000, 1000);
            timer.start();

        }else {
            //账号状态异常
            HuoQuYanZhengMaBean huoQuYanZhengMaBean = JsonUtil.parseJsonToBean(json, HuoQuYanZhengMaBean.class);
            String msg = huoQuYanZhengMaBean.getMsg();
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * True when no countdown object is held, whether none was ever started or it was cancelled and
     * reset.
     */
    private boolean isCreate() {
        return timer == null;
    }

    public boolean isEmail(String email) {
        if (null == email || "".equals(email)) return false;
        Pattern p = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*"); //复杂匹配
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * Saves whether the account looked like an email as the string "true" or "false" under
     * "email", then posts the login through the application's Volley queue. Both branches send the
     * same body and differ only in the IsEmail and IsPhone values. The account text goes under
     * both Phone and email, and Email, Username and Device are sent empty.
     */
    private void zhanghaoLogin(String type, String phone, String pw) {
        mDialog = ProgressDialogUtil.create(this, "登录中...");
        mDialog.show();
        String password = pw;
        //判断输入的字符串是不是邮箱
        boolean email = isEmail(phone);
        String email1 = String.valueOf(email);
        // The saved flag is written before the request, so it reflects this attempt even when the
        // login fails.
        SharedPreferencesUtil.putString(mContext, "email", email1);
        if (email) {
            JsonObjectRequest jsonRequest01;
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("Type", type);
            map.put("Phone", phone);
            map.put("email", phone);
            map.put("Password", password);
            map.put("Email", "");
            map.put("Username", "");
            map.put("IsEmail", "true");
            map.put("IsPhone", "false");
            map.put("ReqType", umeng_channel + "_" + "APP_Android");
            map.put("Device", "");
            // The body is built from a String map, so every value, including IsEmail and IsPhone,
            // is sent as a JSON string such as "true", not as a boolean.
            jsonRequest01 = new JsonObjectRequest("https://api.study-portal.example/rbg/api/Auth/Login", new org.json.JSONObject(map), new com.android.volley.Response.Listener<org.json.JSONObject>() {
                @Override
                public void onResponse(org.json.JSONObject jsonObject) {
                    String json = jsonObject.toString();
                    // The response is handled on the UI thread, where progressZhanghaoLoginJson
                    // shows toasts, dismisses the dialog and starts the next activity.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressZhanghaoLoginJson(json);
                        }
                    });

                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(getApplicationContext(), "服务器故障或网络异常，登录失败", Toast.LENGTH_SHORT).show();
                    Log.i("错误信息", error.toString());
                    // On a network or server error, the toast is shown and the dialog is closed so
                    // the user can try again.
                    mDialog.dismiss();
                }
            });


            MyApplication.getInstance().addToRequestQueue(jsonRequest01);
        }else {
            JsonObjectRequest jsonRequest02;
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("Type", type);
            map.put("Phone", phone);
            map.put("email", phone);
            map.put("Password", password);
            map.put("Email", "");
            map.put("Username", "");
            map.put("IsEmail", "false");
            map.put("IsPhone", "true");
            map.put("ReqType", umeng_channel + "_" + "APP_Android");
            map.put("Device", "");
            // Same request as the email branch, except that IsEmail is "false" and IsPhone is
            // "true".
            jsonRequest02 = new JsonObjectRequest("https://api.study-portal.example/rbg/api/Auth/Login", new org.json.JSONObject(map), new com.android.volley.Response.Listener<org.json.JSONObject>() {
                @Override
                public void onResponse(final org.json.JSONObject jsonObject) {
                    //将其String数据中去
                    String json = jsonObject.toString();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressZhanghaoLoginJson(json);
                        }
                    });
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(getApplicationContext(), "服务器故障或网络异常，登录失败", Toast.LENGTH_SHORT).show();
                    Log.i("错误信息", error.toString());
                    mDialog.dismiss();
                }
            });

            MyApplication.getInstance().addToRequestQueue(jsonRequest02);
        }
    }

    //账号登录成功后
    private void progressZhanghaoLoginJson(String json) {
        // Follows the same success and failure paths as SuccessProgressJson. The differences: the
        // stored Phone is the zhanghao field, the toast comes after saving, and TouTiaoActive is
        // not called.
        if (com.alibaba.fastjson.JSONObject.parseObject(json).getString("Status").equals("1")) {
            LoginZhanghaoBean loginZhanghaoBean = JsonUtil.parseJsonToBean(json, LoginZhanghaoBean.class);
            String msg = loginZhanghaoBean.getMsg();
            loginZhanghaoBean.getStatus();
            LoginZhanghaoBean.DataBean loginZhanghaoBeanData = loginZhanghaoBean.getData();
            String loginToken = loginZhanghaoBeanData.getLoginToken();
            int userID = loginZhanghaoBeanData.getUserID();
            //保存其id
            id = String.valueOf(userID);
            //保存信息到sp中去
            SharedPreferencesUtil.putString(this, "id", id);
            SharedPreferencesUtil.putString(this, "Token", loginToken);
            SharedPreferencesUtil.putString(mContext, "Phone", zhanghao);
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            //保存手机唯一码
            SaveIDFA(userID);

            //向服务器发送请求，获取登录用户的学习中心的一系列数据
            getStudentCenterInfo(loginToken, id);

            if (mDialog != null) {
                mDialog.dismiss();
            }
            startActivity(new Intent(LoginActivity.this, MainActivity2.class));
            finish();
        }else {
            //账号状态异常
            LoginZhanghaoBean loginZhanghaoBean = JsonUtil.parseJsonToBean(json, LoginZhanghaoBean.class);
            String msg = loginZhanghaoBean.getMsg();
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }

    /**
     * Posts with the token and id headers. A successful body is passed to handler as message.obj
     * from a short-lived thread; the handler then processes it on the thread it is bound to. No
     * onError is overridden, so a failed request leaves isBuy untouched.
     */
    private void getStudentCenterInfo(final String loginToken, final String id) {
        String url = "https://api.study-portal.example/rbg/api/UserHome/GetUserInfo";
        OkHttpUtils.post(url)
                .headers("Access-Token", loginToken)
                .headers("Access-Value", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String s, Call call, Response response) {
                        LogUtil.e("学员中心--" + s);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Message message = handler.obtainMessage();
                                message.obj = s;
                                handler.sendMessage(message);
                            }
                        }).start();
                    }
                });
    }
    /**
     * Created with the no-argument constructor during construction of the activity, so it is bound
     * to the main thread's looper. On Status "1" it reads IsBuy with Gson and stores it as a
     * string, so 1 is stored as "1". Other statuses leave any earlier isBuy value in place.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String data = msg.obj.toString();
            //将其转化为对象
            Gson gson = new Gson();
            String Status = com.alibaba.fastjson.JSONObject.parseObject(data).getString("Status");
            String isBuy;
            if ("1".equals(Status)) {
                StudentCenterBean studentCenterBean = gson.fromJson(data, StudentCenterBean.class);
                StudentCenterBean.DataBean data1 = studentCenterBean.getData();
                int isBuy1 = data1.getIsBuy();
                isBuy = String.valueOf(isBuy1);
                SharedPreferencesUtil.putString(getApplicationContext(), "isBuy",isBuy);


            }
        }
    };
    /**
     * Reports the user id together with the device id from MobileInfoUtil, the fixed Source "RBC",
     * the channel as AppId and the app type. The reply is only logged, and failures fall to the
     * default callback.
     */
    private void SaveIDFA(final int userID) {
        String imei = MobileInfoUtil.getIMEI(mContext);
        //表示是RBC的推广
        String Source = "RBC";
        String url = "https://api.study-portal.example/rbg/api/Auth/SaveIDFA";
        OkHttpUtils.post(url)
                .params("UserInfoId", userID)
                .params("IDFA", imei)
                .params("Source", Source)
                .params("AppId", umeng_channel)
                .params("AppType", "Android")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("保存手机唯一码", s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    //    显示密码与隐藏密码
    private void showPassword() {
        // The flag still holds the old state here: false means the password is hidden now, so it
        // is shown and the open icon is set.
        if (!is_password_visible) {
            et_login_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            //显示密码
            iv_login_xianshi_password.setImageResource(R.mipmap.icon_open);
        }else {
            et_login_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iv_login_xianshi_password.setImageResource(R.mipmap.icon_close);
        }
        // The flag is flipped only after the transformation is applied, so each tap alternates
        // between the two states.
        is_password_visible = !is_password_visible;
        et_login_password.postInvalidate();

        //切换后将EditText光标置于末尾
        CharSequence charSequence = et_login_password.getText();
        // After the switch the cursor is placed after the last character; for example, with "abc"
        // the selection is set to 3.
        if (charSequence instanceof Spannable) {
            Spannable sp = (Spannable) charSequence;
            Selection.setSelection(sp, charSequence.length());  //将光标移动到最后
        }

    }

    /**
     * Puts the screen in phone-code mode. It clears the account and password so only the phone
     * pair can enable login. The resend countdown is left alone, so a running timer keeps counting
     * across the switch.
     */
    private void showView2() {
        rl_login_zhanghao_normal.setVisibility(View.VISIBLE);
        rl_login_yanzhengma_nomal.setVisibility(View.VISIBLE);
        //    使其登录账号与密码清空
        et_login_zhanghao.setText("");
        et_login_password.setText("");

        view_login_zhanghao_view.setVisibility(View.GONE);
        view_login_shoujihao_view.setVisibility(View.VISIBLE);
        view_login_password_view.setVisibility(View.GONE);
        view_login_yanzhengma_view.setVisibility(View.VISIBLE);
        tv_login_zhanghao_xian.setVisibility(View.GONE);
        tv_login_yanzhengma_xian.setVisibility(View.VISIBLE);
        tv_login_zhanghaodenglu.setTextColor(Color.BLACK);
        tv_login_shoujiyanzhengmadenglu.setTextColor(Color.RED);
        ll_login_zhanghao.setVisibility(View.GONE);
        ll_login_password.setVisibility(View.GONE);
        ll_login_phone.setVisibility(View.VISIBLE);
        ll_login_get_yanzhengma.setVisibility(View.VISIBLE);


        tv_login_zhanghao_btn.setVisibility(View.GONE);
        tv_login_shoujiyanzhengma_btn.setVisibility(View.VISIBLE);

    }

    //再次获取验证码的倒计时
    class VerifyCodeTimer extends CountDownTimer {
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            tv_get_yanzhengma.setClickable(false);
            tv_get_yanzhengma.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
            tv_get_yanzhengma.setBackground(mContext.getResources().getDrawable(R.mipmap.btn_login_grey));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_get_yanzhengma.setText(millisUntilFinished / 1000 + "s");
            tv_get_yanzhengma.setClickable(false);
        }

        @Override
        public void onFinish() {
            tv_get_yanzhengma.setClickable(true);
            tv_get_yanzhengma.setText("重新获取");
            tv_get_yanzhengma.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
            tv_get_yanzhengma.setBackground(mContext.getResources().getDrawable(R.mipmap.btn_login_red));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key runs BackHome, and the event is then still passed on to the default key
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BackHome();
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the polling loop; the thread leaves after its current 100 ms sleep.
        islooping = false;

        // A running countdown is cancelled here so its ticks stop writing to the button of a
        // destroyed screen.
        if (timer != null) {
            timer.cancel();
            timer = null;
            tv_get_yanzhengma.setClickable(true);
            tv_get_yanzhengma.setText("获取验证码");
            tv_get_yanzhengma.setTextColor(getResources().getColor(R.color.white));
        }
        finish();
    }

    private void BackHome() {
        //标识为1时先打开首页再关闭
        if (mMainActivityTag == 1) {
            startActivity(new Intent(LoginActivity.this, MainActivity2.class));
            finish();
        }else {
            finish();
        }
    }
}
