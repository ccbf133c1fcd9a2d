/*
 * Lets a signed-in user whose stored login is a phone number set a new password through a chain of
 * server requests. onCreate reads the token, id, phone and area code from shared preferences
 * before initView wires the buttons, because the listeners and the phone field use those values.
 * The code button posts the phone number to request a verification code, and a reply with Status
 * "1" starts a 60-second VerifyCodeTimer that locks the button. The confirm button checks the two
 * inputs locally, then sends the password to the CheckPWD endpoint. Only when that reply has
 * Status 1 does SubmitMiMa post the phone, code and password to the change endpoint, and the
 * screen closes on success.
 */
package com.caldevia.JapanVillage.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.ChangePassWordBean;
import com.caldevia.JapanVillage.bean.HuoQuYanZhengMaBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.JsonUtil;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.fifty.tone.basemodel.utils.AESUtils;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;

import es.dmoral.toasty.Toasty;

import java.io.UnsupportedEncodingException;
import java.util.regex.Pattern;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity {

    /**
     * Holds the activity itself, so toasts inside the network callbacks have a Context.
     */
    private Context mContext;
    private ImageView iv_changepassword_back;
    private LinearLayout ll_changepassword_queding;
    private ImageView iv_changepassword_type;
    private EditText et_changepassword_phone;
    private EditText et_changepassword_shuruyanzhengma;
    private EditText et_changepassword_xinpassword;
    private TextView tv_changepassword_huoquyanzhengma;
    /**
     * Starts false to match the masked field; showPassword flips it after each tap.
     */
    private boolean is_password_visible = false;
    /**
     * Token and id are sent as the Access-Token and Access-Value headers on the change request;
     * either is an empty string when missing from preferences.
     */
    private String token;
    /**
     * At most one countdown is kept; progressCodeJson cancels the old one before replacing it, and
     * onDestroy cancels it.
     */
    private VerifyCodeTimer timer;
    private String id;
    private String phone;
    private String globalAreaCode;
    /**
     * Decided once at creation; when true, the confirm button refuses before any network call.
     */
    private Boolean mEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        //初始化沉浸式布局
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        mContext = this;
        token = SharedPreferencesUtil.getString(this, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        phone = SharedPreferencesUtil.getString(mContext, "Phone", "");
        globalAreaCode = SharedPreferencesUtil.getString(mContext, "GlobalAreaCode", "");
        mEmail = isEmail(phone);
        initView();
    }

    private void initView() {
        et_changepassword_phone = (EditText) findViewById(R.id.et_changepassword_phone);
        ll_changepassword_queding = (LinearLayout) findViewById(R.id.ll_changepassword_queding);
        iv_changepassword_back = (ImageView) findViewById(R.id.iv_changepassword_back);
        et_changepassword_xinpassword = (EditText) findViewById(R.id.et_changepassword_xinpassword);
        tv_changepassword_huoquyanzhengma = (TextView) findViewById(R.id.tv_changepassword_huoquyanzhengma);
        et_changepassword_shuruyanzhengma = (EditText) findViewById(R.id.et_changepassword_shuruyanzhengma);
        // The hint gets a 13 dp size (AbsoluteSizeSpan with dip true) over its whole length, so it
        // can render smaller than typed text; the password hint below is built the same way.
        SpannableString spannableString = new SpannableString("输入验证码");
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(13, true);
        spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString ss = new SpannedString(spannableString);
        et_changepassword_shuruyanzhengma.setHint(new SpannedString(ss));
        iv_changepassword_type = (ImageView) findViewById(R.id.iv_changepassword_type);
        SpannableString spanString = new SpannableString("输入密码(8-20位,需同时包含大小写、数字)");
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(13, true);
        spanString.setSpan(span, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString spannedString = new SpannedString(spanString);
        et_changepassword_xinpassword.setHint(new SpannedString(spannedString));
        // Only shows the stored phone; the code request and the submit both use the phone field
        // read from preferences, not this EditText's text.
        et_changepassword_phone.setText(phone);
        tv_changepassword_huoquyanzhengma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_changepassword_huoquyanzhengma.requestFocus();
                // The request itself is asynchronous; this runnable only starts it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            getVerft(phone);//拿到验证码
                        } catch (UnsupportedEncodingException e) {
                            // An encoding failure while base64-encoding the phone is only printed,
                            // and no request is sent.
                            e.printStackTrace();
                        }
                    }
                });

            }
        });

        iv_changepassword_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPassword();
            }
        });
        iv_changepassword_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ll_changepassword_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEmail) {
                    Toasty.normal(mContext, "您使用的是邮箱登录，不能修改密码").show();
                } else {
                    String yanzhengma = et_changepassword_shuruyanzhengma.getText().toString().trim();
                    String mimazhi = et_changepassword_xinpassword.getText().toString().trim();
                    // The trimmed inputs lead to four cases: both empty, only the code empty, only
                    // the password empty, or both filled, which goes on to CheckPWD. Input of
                    // spaces alone counts as empty.
                    if (TextUtils.isEmpty(yanzhengma) && TextUtils.isEmpty(mimazhi)) {
                        Toasty.normal(mContext, "请输入验证码并且设置新密码").show();
                        return;
                    } else if (TextUtils.isEmpty(yanzhengma) && !TextUtils.isEmpty(mimazhi)) {
                        Toasty.normal(mContext, "请输入验证码").show();
                        return;
                    } else if (!TextUtils.isEmpty(yanzhengma) && TextUtils.isEmpty(mimazhi)) {
                        Toasty.normal(mContext, "请输入设置的新密码").show();
                        return;
                    } else {
                        CheckPWD(yanzhengma, mimazhi);
                    }
                }
            }
        });
    }

    /**
     * 密码必须为8-20位数字、字母组合
     **/
    private static final String pasRegex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,20}$";

    //验证密码规则是否合理
    public void CheckPWD(String yanzhen,String password) {
        // Password strength is judged by the server. The JSON body from ParameterMap.CheckPWD
        // carries only the password; the verification code is held until SubmitMiMa.
        OkGo.<String>post(UrlUtil.CheckPWD)
                .upJson(ParameterMap.CheckPWD(password))
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            String body = response.body();
                            // A missing Status falls back to 0, so it is handled like a rejection
                            // and the server's Msg (empty by default) is shown.
                            int i = JsonUtils.getInt(body, "Status", 0);
                            String message = JsonUtils.getString(body, "Msg", "");
                            if (i == 1) {
                                try {
                                    // Uses the phone field read from preferences, together with
                                    // the code and password captured when confirm was tapped.
                                    SubmitMiMa(phone, yanzhen, password);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Toasty.normal(ChangePasswordActivity.this, message).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Leaves failure handling to JsonCallback, so no toast is shown here.
                        super.onError(response);
                    }
                });
    }

    private void SubmitMiMa(String phone, String yanzhengma, String mimazhi) throws UnsupportedEncodingException {
        // Phone and password go as base64 via AESUtils.base64Encode, while the code goes as
        // entered; the token and id headers identify the session.
        OkGo.<String>post(UrlUtil.ExchangePassword_URL)
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .params("Phone", AESUtils.base64Encode(phone))
                .params("VerifiCode", yanzhengma)
                .params("Password", AESUtils.base64Encode(mimazhi))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        progressJson(body);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or HTTP failures get a fixed message, and the screen stays open
                        // so the user can retry.
                        Toasty.normal(mContext, "修改密码失败").show();
                    }
                });
    }

    private void progressJson(String body) {
        // Status is compared as the string "1". Either way the server's Msg from
        // ChangePassWordBean is toasted, but only success closes the screen.
        if (JSONObject.parseObject(body).getString("Status").equals("1")) {
            ChangePassWordBean changePassWordBean = JsonUtil.parseJsonToBean(body, ChangePassWordBean.class);
            String message = changePassWordBean.getMsg();
            Toasty.normal(mContext, message).show();
            finish();
        } else {
            ChangePassWordBean changePassWordBean = JsonUtil.parseJsonToBean(body, ChangePassWordBean.class);
            String message = changePassWordBean.getMsg();
            Toasty.normal(mContext, message).show();
        }
    }

    public boolean isEmail(String str) {
        // Null or empty input returns false before the regex runs.
        if (str == null || "".equals(str)) //判空
            return false;
        Pattern pattern = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*"); //正则表达式
        return pattern.matcher(str).matches();//进行正则匹配
    }

    private void getVerft(String phone) throws UnsupportedEncodingException {
        // The phone is base64-encoded and the area code is sent as stored.
        OkGo.<String>post(UrlUtil.SendValidateCodePhoneLogin_URL)
                .params("phone", AESUtils.base64Encode(phone))
                .params("GlobalAreaCode", globalAreaCode)
                .params("IsVerifiCodeLogin", true)//修改密码的时候传true
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        progressCodeJson(body);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toasty.normal(mContext, "验证码获取失败").show();
                    }
                });
    }

    private void progressCodeJson(String body) {
        // On success the button is disabled at once, so a second tap can't send another request
        // before the timer's first tick.
        if (JSONObject.parseObject(body).getString("Status").equals("1")) {
            tv_changepassword_huoquyanzhengma.setClickable(false);
            HuoQuYanZhengMaBean huoQuYanZhengMaBean = JsonUtil.parseJsonToBean(body, HuoQuYanZhengMaBean.class);
            String message = huoQuYanZhengMaBean.getMsg();
            Toasty.normal(mContext, message).show();
            // Cancelling first keeps two countdowns from writing to the same button.
            if (timer != null) {
                timer.cancel();
            }
            // 60 000 ms with 1 000 ms ticks; each tick shows whole seconds left.
            timer = new VerifyCodeTimer(60000, 1000);
            timer.start();
        } else {
            // On failure the button stays clickable, so the user can ask again after reading the
            // server's message.
            HuoQuYanZhengMaBean huoQuYanZhengMaBean = JsonUtil.parseJsonToBean(body, HuoQuYanZhengMaBean.class);
            String message = huoQuYanZhengMaBean.getMsg();
            Toasty.normal(mContext, message).show();
        }
    }

    /**
     * HideReturnsTransformationMethod shows the plain text and PasswordTransformationMethod masks
     * it; the icon is switched to match before the flag is flipped.
     */
    private void showPassword() {
        if (!is_password_visible) {//设置EditText文本为可见的
            et_changepassword_xinpassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iv_changepassword_type.setImageResource(R.mipmap.icon_open);
        } else {//设置EditText文本为隐藏的
            et_changepassword_xinpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iv_changepassword_type.setImageResource(R.mipmap.icon_close);
        }
        is_password_visible = !is_password_visible;
        et_changepassword_xinpassword.postInvalidate();
        // 切换后将EditText光标置于末尾
        CharSequence charSequence = et_changepassword_xinpassword.getText();
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    //定时的
    class VerifyCodeTimer extends CountDownTimer {

        /**
         * Locks the button on construction, before the first tick arrives.
         */
        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            tv_changepassword_huoquyanzhengma.setClickable(false);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59 500 ms left shows "59s".
            tv_changepassword_huoquyanzhengma.setText(millisUntilFinished / 1000 + "s");
            tv_changepassword_huoquyanzhengma.setClickable(false);
        }

        @Override
        public void onFinish() {
            // Unlocks the button and changes its label so the user can request a new code.
            tv_changepassword_huoquyanzhengma.setClickable(true);
            tv_changepassword_huoquyanzhengma.setText("重新获取");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching the views after the activity is gone; the label and
        // clickability are reset along with it.
        if (timer != null) {
            timer.cancel();
            timer = null;
            tv_changepassword_huoquyanzhengma.setClickable(true);
            tv_changepassword_huoquyanzhengma.setText("获取验证码");
        }
        finish();
    }

}
