/*
 * Drives a phone-number sign-up screen: the user enters an optional nickname, a phone number, an
 * SMS code and a password, requests a code, ticks the privacy box and submits. A background thread
 * re-runs the input check every second and switches the submit button between its two looks and
 * its enabled state, while the text watchers only toggle the clear icons. Requesting a code posts
 * the phone number and, unless the reply says the number is taken, starts a 60-second countdown on
 * the code button. A successful sign-up chains three requests: register, then an account login
 * with the same phone and password, then an activation call authenticated with the login token and
 * user ID, whose reply may hold one more URL to fetch.
 */
package com.caldevia.JapanVillage.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.LoginZhanghaoBean;
import com.caldevia.JapanVillage.bean.RegisterBean;
import com.caldevia.JapanVillage.bean.RegisterGetVerfyBean;
import com.caldevia.JapanVillage.bean.TouTiaoBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.okhttp.SoftInputUtil;
import com.caldevia.JapanVillage.utils.JsonUtil;
import com.caldevia.JapanVillage.utils.LogUtil;
import com.caldevia.JapanVillage.utils.MobileInfoUtil;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

//注册页面
public class RegistActivity extends BaseActivity implements View.OnClickListener {


    private ImageView iv_return, iv_register_type, iv_register_phone_delete, iv_register_verfy_delete, iv_register_password_delete;

    private TextView tv_register_pressed, tv_register_normal, tv_get_verify;
    private RelativeLayout rl_regist_back;

    private Context mContext;

    private Dialog mDialog;

    /**
     * Read by the looper thread on every pass and cleared only in onDestroy, so the thread notices
     * the stop after its current one-second sleep at the latest.
     */
    private boolean isLooping = true;//轮询线程是否继续运行

    private EditText et_register_nicheng, et_register_phone, et_register_verfy, et_register_password;

    /**
     * Stays null until the first code request succeeds; isCreate and onDestroy test it for null.
     */
    private VerifyCodeTimer timer;

    /**
     * Filled from the phone field on each submit click and kept after the fields are cleared, so
     * the follow-up login after a successful sign-up still has the number.
     */
    private String loginName;

    /**
     * Filled together with loginName at submit and passed on to the login request.
     */
    private String password;

    /**
     * Accepts exactly 11 digits: a leading 1, a second digit from 3 to 9, then nine more digits.
     * For example 13812345678 passes, 12812345678 fails on the second digit, and any 10-digit
     * input fails on length.
     */
    private static final String telRegex = "^[1][3456789]\\d{9}$";

    private LinearLayout ll_register, ll_user_privacy_policy;

    private CheckBox mCheckBox_user_privacy_policy;

    /**
     * Read once in onCreate from manifest meta-data and sent in the register and login bodies,
     * both raw and as the prefix of ReqType.
     */
    private String umeng_channel;//友盟渠道变量

    /**
     * Requires 6 to 20 letters or digits, and the two lookaheads reject strings made only of
     * digits or only of letters. So abc123 passes, while 123456 and abcdef fail.
     */
    private static final String pasRegex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);

        // Used for the meta-data lookup, the privacy-policy intent and the IMEI read.
        mContext = this;

        //获取友盟渠道变量
        umeng_channel = MyApplication.getAppMetaData(mContext, "UMENG_CHANNEL");

        initView();

        // Started after initView because every tick reads the edit texts and toggles the submit
        // views.
        looper();

    }

    private void initView() {

        rl_regist_back = findViewById(R.id.rl_regist_back);

        et_register_nicheng = findViewById(R.id.et_register_nicheng);

        et_register_phone = findViewById(R.id.et_register_phone);

        et_register_verfy = findViewById(R.id.et_register_verfy);

        et_register_password = findViewById(R.id.et_register_password);

        iv_register_phone_delete = findViewById(R.id.iv_register_phone_delete);

        iv_register_verfy_delete = findViewById(R.id.iv_register_verfy_delete);

        iv_register_password_delete = findViewById(R.id.iv_register_password_delete);

        tv_register_pressed = findViewById(R.id.tv_register_pressed);
        tv_register_normal = findViewById(R.id.tv_register_normal);

        iv_register_type = findViewById(R.id.iv_register_type);

        tv_get_verify = findViewById(R.id.tv_register_getverfy);

        ll_register = findViewById(R.id.ll_register);

        ll_user_privacy_policy = findViewById(R.id.ll_user_privacy_policy);

        mCheckBox_user_privacy_policy = findViewById(R.id.cb_user_privacy_policy);

        rl_regist_back.setOnClickListener(this);

        iv_register_phone_delete.setOnClickListener(this);

        iv_register_verfy_delete.setOnClickListener(this);

        iv_register_password_delete.setOnClickListener(this);

        iv_register_type.setOnClickListener(this);

        tv_get_verify.setOnClickListener(this);

        ll_register.setOnClickListener(this);

        ll_user_privacy_policy.setOnClickListener(this);

        // The listener does nothing; the box is read only when the submit button is clicked.
        mCheckBox_user_privacy_policy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });


        //输入框输入过程中的监听
        //手机号输入框
        et_register_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field itself rather than s and trims it, so spaces typed around the
                // number are ignored when the format is tested.
                String phone = et_register_phone.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    if (phone.matches(telRegex)) {

                        // Both branches do the same thing: a well-formed number makes the code
                        // button clickable. While a countdown is running, the next onTick sets it
                        // back to unclickable within a second.
                        if (isCreate()) {

                            tv_get_verify.setClickable(true);
                            iv_register_phone_delete.setVisibility(View.VISIBLE);
                            tv_get_verify.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            tv_get_verify.setClickable(true);
                            iv_register_phone_delete.setVisibility(View.VISIBLE);
                            tv_get_verify.setTextColor(getResources().getColor(R.color.white));
                        }

                    } else {
                        // A non-empty number in the wrong format keeps the delete icon and leaves
                        // clickability as it was; the code-button branch in onClick checks the
                        // format again.
                        tv_get_verify.setTextColor(getResources().getColor(R.color.white));
                        iv_register_phone_delete.setVisibility(View.VISIBLE);
                    }

                } else {
                    tv_get_verify.setTextColor(getResources().getColor(R.color.white));
                    // The delete icon is hidden only when the trimmed number is empty.
                    iv_register_phone_delete.setVisibility(View.GONE);
                }

            }

        });

        //验证码输入框
        et_register_verfy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The clear icon shows only while the field has text; the password watcher below
                // follows the same rule.
                if (!TextUtils.isEmpty(et_register_verfy.getText())) {
                    iv_register_verfy_delete.setVisibility(View.VISIBLE);
                } else {
                    iv_register_verfy_delete.setVisibility(View.GONE);
                }

            }

        });


        //密码输入框
        et_register_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!TextUtils.isEmpty(et_register_password.getText())) {
                    iv_register_password_delete.setVisibility(View.VISIBLE);
                } else {
                    iv_register_password_delete.setVisibility(View.GONE);
                }

            }

        });


    }

    //控件的点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_regist_back://返回
                finish();
                break;
            case R.id.ll_register://注册点击
                // The privacy box is not part of checkEditIsPass, so this is the only place it
                // gates sign-up.
                boolean ischecked = mCheckBox_user_privacy_policy.isChecked();

                String nicheng = et_register_nicheng.getText().toString().trim();
                loginName = et_register_phone.getText().toString().trim();
                String verifiCode = et_register_verfy.getText().toString().trim();
                password = et_register_password.getText().toString().trim();
                Log.i("userMatch", loginName);

                // The checks run in a fixed order (empty phone, phone format, empty code, empty
                // password, unchecked box), and only the first one that fails shows a toast. The
                // repeated conditions in later branches always hold once the earlier branches have
                // been passed. The nickname is never validated; when it is empty, register simply
                // omits it.
                if (TextUtils.isEmpty(loginName)) {
                    Toasty.normal(RegistActivity.this, "昵称不能为空").show();
                } else if (!TextUtils.isEmpty(loginName) && !loginName.matches(telRegex)) {
                    Toasty.normal(RegistActivity.this, "手机号输入错误").show();
                } else if (!TextUtils.isEmpty(loginName) && loginName.matches(telRegex) && TextUtils.isEmpty(verifiCode)) {
                    Toasty.normal(RegistActivity.this, "请输入验证码").show();
                } else if (!TextUtils.isEmpty(loginName) && loginName.matches(telRegex) && !TextUtils.isEmpty(verifiCode) && TextUtils.isEmpty(password)) {
                    Toasty.normal(RegistActivity.this, "请输入密码").show();
                } else if (!TextUtils.isEmpty(loginName) && loginName.matches(telRegex) && !TextUtils.isEmpty(verifiCode) && !TextUtils.isEmpty(password) && !ischecked) {
                    Toasty.normal(RegistActivity.this, "请勾选用户隐私协议").show();
                } else {

                    register(nicheng, loginName, password, verifiCode);
                }
                break;
            case R.id.ll_user_privacy_policy://用户隐私协议
                startActivity(new Intent(mContext, UserPrivacyPolicyActivity.class));
                break;
            case R.id.iv_register_phone_delete://删除输入框输入的内容
                // Setting empty text fires the watcher, which then hides this delete icon.
                et_register_phone.setText("");
                break;
            case R.id.iv_register_verfy_delete://删除输入框输入的内容
                et_register_verfy.setText("");
                break;
            case R.id.iv_register_password_delete://删除输入框输入的内容
                et_register_password.setText("");
                break;
            case R.id.iv_register_type://注册页面密码显示与关闭
                RegistshowPassword();
                break;
            case R.id.tv_register_getverfy:
                final String phoneNumber = et_register_phone.getText().toString().trim();

                if (TextUtils.isEmpty(phoneNumber)) {
                    Toasty.normal(getApplicationContext(), "请输入手机号").show();
                } else {
                    if (!phoneNumber.matches(telRegex)) {
                        Toasty.normal(getApplicationContext(), "手机号输入错误").show();
                    } else {
                        // Moves the cursor to the code field so the user can type the SMS code
                        // next.
                        et_register_phone.clearFocus();
                        et_register_verfy.requestFocus();
                        // onClick already runs on the main thread, so runOnUiThread runs getVerft
                        // at once rather than queueing it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getVerft(phoneNumber);
                            }
                        });

                    }
                }
                break;
        }
    }


    // 注册
    private void register(String nicheng, final String loginName, final String password, String verifiCode) {

        // The dialog stays up until a success reply, a Volley error, or two seconds after a failed
        // status.
        mDialog = ProgressDialogUtil.create(this, "注册中...");
        mDialog.show();

        Map<String, String> map = new HashMap<>();
        // The two branches differ only in the username key: an empty nickname sends six keys, a
        // non-empty one sends seven.
        if (nicheng.equals("")) {
            map.put("phone", loginName);
            map.put("password", password);
            map.put("VerifiCode", verifiCode);
            // For example, a channel value of abc gives abc_APP_Android. If the lookup returned
            // null, Java string concatenation would give null_APP_Android.
            map.put("ReqType", umeng_channel + "_APP_Android");
            map.put("email", "");
            map.put("AdvertisingSourceUrl", umeng_channel);
        } else {
            map.put("username", nicheng);
            map.put("phone", loginName);
            map.put("password", password);
            map.put("VerifiCode", verifiCode);
            map.put("ReqType", umeng_channel + "_APP_Android");
            map.put("email", "");
            map.put("AdvertisingSourceUrl", umeng_channel);
        }


        String api = "https://www.shop-site.example/rbg/api/Auth/Register";

        // Because a non-null JSON body is passed, Volley sends this request as a POST.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(api, new JSONObject(map), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                final String responseJson = response.toString();

                // Volley delivers listener calls on the main thread, so this parses the reply
                // immediately.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressRegisterJson(responseJson);
                    }
                });
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On any network or HTTP error the dialog closes and a generic failure toast is
                // shown; the fields are kept.
                mDialog.dismiss();
                Toasty.normal(RegistActivity.this, "注册失败").show();
            }
        });

        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    //解析注册回来的json
    private void progressRegisterJson(String responseJson) {

        // A status of 1 counts as success; for any other status the server's msg is shown.
        RegisterBean registerBean = JsonUtil.parseJsonToBean(responseJson, RegisterBean.class);
        String msg = registerBean.getMsg();
        int status = registerBean.getStatus();
        if (status == 1) {
            Toasty.normal(RegistActivity.this, msg).show();

            //注册成功后清除存储的验证码和手机号码
            SharedPreferencesUtil.putString(RegistActivity.this, "REGISTER_VERIFICATION_CODE", "");
            // Both stored keys are overwritten with empty strings rather than removed.
            SharedPreferencesUtil.putString(RegistActivity.this, "REGISTER_USER_MATCH", "");
            mDialog.dismiss();

            et_register_nicheng.setText("");
            et_register_phone.setText("");
            et_register_verfy.setText("");
            et_register_password.setText("");
            tv_get_verify.setText("获取验证码");
            tv_get_verify.setTextColor(getResources().getColor(R.color.bigfont));

            //注册成功后调用接口账号登录接口
            zhanghaoLogin("1", loginName, password);

            // The screen closes right away without waiting for the login reply.
            finish();

        } else {
            Toasty.normal(RegistActivity.this, msg).show();

            // The Handler is created on the main thread. After 2000 ms it dismisses the dialog and
            // wipes every field, so the user has to retype the phone number as well.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDialog.dismiss();
                    et_register_nicheng.setText("");
                    et_register_phone.setText("");
                    et_register_verfy.setText("");
                    et_register_password.setText("");
                    tv_get_verify.setText("获取验证码");
                    tv_get_verify.setTextColor(getResources().getColor(R.color.bigfont));

                }
            }, 2000);
        }
    }

    //注册成功后调用接口账号登录接口
    private void zhanghaoLogin(String type, String phone, String password) {

        // The phone number goes under both Phone and email, while Email (a different key, since
        // JSON keys are case-sensitive) is sent empty; IsPhone is true and IsEmail false.
        Map<String, String> map = new HashMap<>();
        map.put("Type", type);
        map.put("Phone", phone);
        map.put("email", phone);
        map.put("Password", password);
        map.put("Email", "");
        map.put("Username", "");
        map.put("IsEmail", "false");
        map.put("IsPhone", "true");
        map.put("ReqType", umeng_channel + "_APP_Android");
        map.put("Device", "");

        String api = "https://www.shop-site.example/rbg/api/Auth/Login";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(api, new JSONObject(map), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                final String responJson = response.toString();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        progressZhanghaoLoginJson(responJson);

                    }
                });

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A login failure is only logged, because the screen has already been closed by
                // then.
                Log.i("错误信息", error.toString());
            }
        });

        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    //解析账号登录回来的json
    private void progressZhanghaoLoginJson(String json) {

        // Reads Status as a string with fastjson before parsing the bean; only 1 leads on to the
        // activation call, and any other reply is ignored without notice.
        String status = com.alibaba.fastjson.JSONObject.parseObject(json).getString("Status");
        if (status.equals("1")) {

            LoginZhanghaoBean loginBean = JsonUtil.parseJsonToBean(json, LoginZhanghaoBean.class);
            String message = loginBean.getMsg();
            int statusLogin = loginBean.getStatus();

            LoginZhanghaoBean.DataBean bean = loginBean.getData();
            String loginToken = bean.getLoginToken();
            // The numeric user ID is converted to a string so it can be sent as a header.
            long userID = bean.getUserID();

            //调用头条接口
            TouTiaoActive(loginToken, String.valueOf(userID));

        }
    }

    //登录成功后调用头条接口
    private void TouTiaoActive(String loginToken, String userID) {

        String api = "https://www.shop-site.example/rbg/api/Auth/TouTiaoActive";

        //获取手机IMEI
        String idfa = MobileInfoUtil.getIMEI(mContext);

        // The login token and the user ID travel as the Access-Token and Access-Value headers, the
        // rest as form parameters.
        OkHttpUtils.post(api)
                .headers("Access-Token", loginToken)
                .headers("Access-Value", userID)
                .params("idfa", idfa)
                .params("source", "douyin")
                .params("AppType", "Android")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {

                        LogUtil.e("注册成功后调用头条的接口--" + s);

                        progressTouTiaoJson(s);
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        // Errors fall through to the library's default handling; nothing is shown
                        // to the user.
                        super.onError(call, response, e);
                    }
                });
    }

    //解析头条返回的json
    private void progressTouTiaoJson(String json) {
        // Uses the same Status gate as the login reply: only 1 continues.
        String status = com.alibaba.fastjson.JSONObject.parseObject(json).getString("Status");
        if (status.equals("1")) {
            TouTiaoBean touTiaoBean = JsonUtil.parseJsonToBean(json, TouTiaoBean.class);
            TouTiaoBean.DataBean dataBean = touTiaoBean.getData();
            // The bean types the URL as Object, so it is cast to String here.
            String url = (String) dataBean.getUrl();

            if (!TextUtils.isEmpty(url)) {

                // Fetches the returned URL with a plain GET; the reply is only logged.
                OkHttpUtils.get(url)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, okhttp3.Response response) {
                                LogUtil.e("头条的接口返回的URL再调用一次--" + s);
                            }

                        });
            }
        }
    }

    //获取验证码
    private void getVerft(final String phoneNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phoneNumber);

        String api = "https://www.shop-site.example/rbg/api/Auth/SendValidateCode";

        // Posts only the phone number; the reply decides whether the countdown starts.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(api, new JSONObject(map), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                String json = response.toString();
                // Parsed directly in the listener, which already runs on the main thread, so the
                // UI changes below need no extra hop.
                progressCodeJson(json, phoneNumber);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure no countdown starts and the code button keeps its current state.
                Toasty.normal(RegistActivity.this, "验证码获取失败").show();
            }
        });

        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    //解析获取验证码的json
    private void progressCodeJson(String jsonCode, final String phoneNumber) {

        RegisterGetVerfyBean getVerfyBean = JsonUtil.parseJsonToBean(jsonCode, RegisterGetVerfyBean.class);
        String msgCode = getVerfyBean.getMsg();
        //手机号已经被注册了
        if (msgCode.equals("手机号码重复！")) {
            Toasty.normal(RegistActivity.this, "手机号已经被注册过了").show();
        } else {
            // Disabled before the timer is built; the timer's constructor disables it again.
            tv_get_verify.setClickable(false);
            Toasty.normal(RegistActivity.this, "验证码发送成功，请注意查收").show();
            // The number is stored under the key phoneNumber.
            SharedPreferencesUtil.putString(RegistActivity.this, "phoneNumber", phoneNumber);

            // 60000 ms in total with 1000 ms ticks, so the button counts down for about a minute
            // before onFinish re-enables it.
            timer = new VerifyCodeTimer(60000, 1000);
            timer.start();
        }

    }

    //判断密码是否显示出来的变量
    private boolean is_password_visible = false;

    //点击输入框中的密码显示按钮
    private void RegistshowPassword() {
        // A false flag means the text is hidden now, so this branch reveals it and shows the open
        // icon.
        if (!is_password_visible) {//输入框中的密码可见
            et_register_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iv_register_type.setImageResource(R.mipmap.icon_open);

        } else { //输入框中的密码不可见
            et_register_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iv_register_type.setImageResource(R.mipmap.icon_close);
        }

        // The flag is flipped only after the new mode is applied, so it always matches what is on
        // screen.
        is_password_visible = !is_password_visible;
        et_register_password.postInvalidate();
        //切换后将EditText光标置于末尾
        CharSequence charSequence = et_register_password.getText();
        // EditText text is normally a Spannable, so this branch runs. Using the length as both
        // ends gives a cursor at the end rather than a selected range.
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }

    }


    //验证码倒计时是否还未创建
    private boolean isCreate() {

        // Returns true only before the first successful code request; a finished timer is not
        // reset to null, so it stays false after that.
        if (null == timer) {
            return true;
        } else {
            return false;
        }
    }

    //验证码倒计时
    class VerifyCodeTimer extends CountDownTimer {

        /**
         * Built on the main thread inside progressCodeJson; it blocks the button before start is
         * called.
         */
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

            tv_get_verify.setClickable(false);
            tv_get_verify.setTextColor(getResources().getColor(R.color.white));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction: a tick with 42300 ms left shows 42s.
            tv_get_verify.setText(millisUntilFinished / 1000 + "s");
            // Reapplied on every tick so that the phone watcher cannot leave the button clickable
            // during the countdown.
            tv_get_verify.setClickable(false);

        }

        @Override
        public void onFinish() {
            // Once the minute is over, the button becomes clickable again and shows the retry
            // text.
            tv_get_verify.setClickable(true);
            tv_get_verify.setText("重新获取");
            tv_get_verify.setTextColor(getResources().getColor(R.color.white));
        }
    }

    //一直轮询
    private void looper() {
        // Posts one UI update, then sleeps, so the first check runs as soon as the main thread is
        // free after onCreate.
        new Thread() {
            @Override
            public void run() {
                try {
                    while (isLooping) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                changeBackgroundAndTextColor();
                            }
                        });

                        // The loop condition is tested only after the sleep, so stopping can take
                        // up to a second after onDestroy.
                        Thread.sleep(1000);

                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    //改变注册按钮背景和文字颜色
    private void changeBackgroundAndTextColor() {


        // The button state follows only the three fields tested by checkEditIsPass; the privacy
        // box plays no part.
        if (checkEditIsPass()) {

            tv_register_pressed.setVisibility(View.VISIBLE);
            tv_register_normal.setVisibility(View.GONE);
            // A disabled view ignores clicks, so the register branch in onClick is reached only
            // after this enables it. That can lag the input by up to a second, which is why
            // onClick checks everything again.
            ll_register.setEnabled(true);
        } else {

            tv_register_pressed.setVisibility(View.GONE);
            tv_register_normal.setVisibility(View.VISIBLE);
            ll_register.setEnabled(false);
        }
    }

    //判断输入框输入的内容是否合法
    private boolean checkEditIsPass() {
        String password = et_register_password.getText().toString().trim();
        String phone = et_register_phone.getText().toString().trim();
        String verfycode = et_register_verfy.getText().toString().trim();

        // The phone must match telRegex, while the password and code need only be non-empty after
        // trimming; the nickname is not checked.
        return !TextUtils.isEmpty(phone) && phone.matches(telRegex)
                && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(verfycode);
    }

    //页面销毁时停止轮询线程
    @Override
    protected void onDestroy() {
        // Stops the polling loop and cancels any running countdown, so neither keeps touching this
        // screen's views after it is destroyed.
        isLooping = false;
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }


    //隐藏软键盘
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch that reaches the activity is first passed to SoftInputUtil, then handled as
        // usual.
        SoftInputUtil.hideSoftInput(RegistActivity.this, event);
        return super.onTouchEvent(event);
    }
}
