/*
 * Shows the account settings screen that SettingActivity opens, with rows for account
 * cancellation, changing the phone and changing the password. onCreate reads the stored token, id
 * and phone and registers with EventBus, then builds the views. The phone and password rows appear
 * only for a phone login, as judged by isEmail. Signing out goes through a confirmation dialog, a
 * progress dialog and LoginOut, which on Status "1" clears stored login data, posts SignOutEvent
 * and finishes. A closeFragmentOrActivityEvent with isClose true also finishes the screen, and
 * onDestroy unregisters from EventBus.
 */
package com.caldevia.JapanVillage.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.LoginOutBean;
import com.caldevia.JapanVillage.events.SignOutEvent;
import com.caldevia.JapanVillage.events.closeFragmentOrActivityEvent;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.CacheUtil;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.SPUtils;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.fifty.tone.basemodel.utils.ServerUrlUtils;

import es.dmoral.toasty.Toasty;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingAccountActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set to this activity in onCreate and used as the Context for preference reads, intents and
     * dialogs.
     */
    private Context mContext;
    private ImageView iv_setting_iv_back; // 返回
    private RelativeLayout rl_setting_change_phone,rl_setting_pwd,rl_cancellation;
    private TextView tv_cache;
    /**
     * Filled from stored preferences in onCreate. token and id become the Access-Token and
     * Access-Value headers of the sign-out request, and phone decides which rows initView shows.
     */
    private String token,id,phone,url;
    private View rl_setting_pwd_line,change_phone_line;
    /**
     * Stays null until the user confirms sign-out, which is why each LoginOut callback checks for
     * null before dismissing it.
     */
    private Dialog mDialog; // 加载框
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_account);
        // 获取URL
        url = ServerUrlUtils.SERVER_URL;
        // 注册订阅者
        EventBus.getDefault().register(this);
        // 状态栏颜色
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        // Assigned before the preference reads that pass mContext, and before initView, which
        // needs phone to be loaded already.
        mContext = this;
        // 获取保存的数据
        // token
        token = SharedPreferencesUtil.getString(this, "Token", "");
        // id
        id = SharedPreferencesUtil.getString(mContext,"id","");
        // 手机号
        phone = SharedPreferencesUtil.getString(mContext,"Phone","");

        // 调用初始化view方法
        initView();
    }

    /**
     *  初始化控件
     */
    private void initView() {
        iv_setting_iv_back = (ImageView) findViewById(R.id.iv_setting_iv_back); // 返回
        iv_setting_iv_back.setOnClickListener(this);
        change_phone_line = findViewById(R.id.change_phone_line);
        rl_setting_pwd_line =  findViewById(R.id.rl_setting_pwd_line);
        rl_cancellation = (RelativeLayout)findViewById(R.id.rl_cancellation);
        rl_setting_change_phone = (RelativeLayout) findViewById(R.id.rl_setting_change_phone);
        tv_cache = (TextView) findViewById(R.id.tv_cache);
        rl_setting_pwd = (RelativeLayout) findViewById(R.id.rl_setting_pwd);
        // 监听点击事件
        rl_setting_pwd.setOnClickListener(this);
        rl_setting_change_phone.setOnClickListener(this);
        rl_cancellation.setOnClickListener(this);
        // 判断登录为手机还是邮箱
        if (!TextUtils.isEmpty(phone) && !isEmail(phone)){
            // This branch runs only when a phone is stored and it fails isEmail, for example a
            // plain string of digits with no @. An email login or an empty value takes the else
            // branch and hides both rows and their divider lines.
            change_phone_line.setVisibility(View.VISIBLE);
            rl_setting_change_phone.setVisibility(View.VISIBLE);
            rl_setting_pwd_line.setVisibility(View.VISIBLE);
            rl_setting_pwd.setVisibility(View.VISIBLE);
        }else {
            change_phone_line.setVisibility(View.GONE);
            rl_setting_change_phone.setVisibility(View.GONE);
            rl_setting_pwd_line.setVisibility(View.GONE);
            rl_setting_pwd.setVisibility(View.GONE);
        }


    }

    @Override
    public void onClick(View v) {
        // Each clickable view set up in initView is routed here by its id. Any other id falls to
        // default and does nothing.
        switch (v.getId()) {
            case R.id.iv_setting_iv_back: // 返回
                finish();
                break;
            case R.id.rl_cancellation: // 注销账号
                startActivity(new Intent(mContext, SettingCancellationActivity.class));
                break;
            case R.id.rl_setting_change_phone: // 更改手机号码
                Intent changePhoneIntent = new Intent(mContext, IntermediaryActivity.class);
                // The change-phone path opens the intermediary screen with the integer extra
                // "type" set to 100.
                changePhoneIntent.putExtra("type", 100);
                startActivity(changePhoneIntent);
                break;
            case R.id.rl_setting_pwd: // 更改密码
                startActivity(new Intent(mContext, ChangePasswordActivity.class));
                break;
            default:break;
        }
    }
    /**
     *  验证邮件合法性
     * @param email 邮件
     */
    public boolean isEmail(String email) {

        // Null and empty input return false without reaching the regex.
        if (email == null || "".equals(email)) {
            return false;
        } else {
            // The whole string must match: word characters, optionally joined by -, + or ., then
            // @, then a domain of word parts joined by - or . that contains at least one dot. A
            // string of digits alone fails.
            String pattern = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
            Pattern r = Pattern.compile(pattern);
            Matcher m = r.matcher(email);
            return m.matches();
        }
    }
    /**
     *  跳转退出登录Dialog
     */
    private void showDialog() {
        // 创建构建器
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // 设置参数
        builder.setTitle("你确定退出登录？")
                .setMessage("")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 退出登录的网络请求

                        mDialog = ProgressDialogUtil.create(SettingAccountActivity.this, "退出中...");
                        // The progress dialog is shown before the request starts and is closed by
                        // whichever LoginOut callback runs.
                        mDialog.show();
                        LoginOut();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show(); // 构建dialog
    }
    /**
     *  清理缓存Dialog
     */
    private void showCacheDialog() {
        // 创建构建器
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // 设置参数
        builder.setTitle("确定要清空所有缓存？")
                .setMessage("已缓存的图片等信息将会被清除")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing runs only on API 24 and above. On older versions confirming
                        // just closes the dialog and leaves the shown size unchanged.
                        if (Build.VERSION.SDK_INT >= 24) { // 手机系统判断
                            CacheUtil.clearAllCache(SettingAccountActivity.this); // 清理缓存
                            tv_cache.setText("0K"); // 清理缓存后更新视图
                            Toasty.normal(SettingAccountActivity.this,"缓存已清理").show();
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show(); // 构建dialog
    }

    // 退出登录
    private void LoginOut() {
        // Posts to the sign-out endpoint with the stored token and id as headers. The response
        // body arrives as a string and is parsed by hand in onSuccess.
        PostRequest request = OkGo.<String>post(UrlUtil.LoginOut_URL);
        request.headers("Access-Token", token);
        request.headers("Access-Value",id);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                String data = response.body();
                JSONObject object = JSONObject.parseObject(data);
                // Status is read through fastjson before the Gson mapping, and only the value "1"
                // counts as a successful sign-out.
                String status = object.getString("Status");
                if (status.equals("1")){
                    LoginOutBean loginOutBean = gson.fromJson(response.body(), LoginOutBean.class);
                    String msg = loginOutBean.getMsg();
                    Toast.makeText(SettingAccountActivity.this,msg,Toast.LENGTH_SHORT).show();
                    // Clears the stored login data, then writes a fixed set of flags that the
                    // signed-out state starts from, such as isOldUser true and authorityInt 1.
                    SharedPreferencesUtil.clear(mContext);
                    SPUtils.clear(mContext,"user");
                    SPUtils.saveBoolean(getApplicationContext(),"spAnniversary",false);
                    SPUtils.saveBoolean(getApplicationContext(),"isBuriedPoint",false);
                    // 判断为老用户
                    SPUtils.saveBoolean(getApplicationContext(),"isOldUser",true);
                    SPUtils.saveBoolean(SettingAccountActivity.this,"IsLevelTestShare",true);
                    SPUtils.saveBoolean(SettingAccountActivity.this,"firstEnter",false);
                    SPUtils.saveBoolean(SettingAccountActivity.this,"isDialog",false);
                    SPUtils.saveInt(SettingAccountActivity.this,"authorityInt",1);
                    // Posted before finish so that other subscribers learn of the sign-out while
                    // this screen closes.
                    EventBus.getDefault().post(new SignOutEvent(true));
                    finish();
                }

                // Reached whether or not Status was "1", so the progress dialog is closed on both
                // outcomes. With any other status the screen stays open and nothing is cleared.
                if (mDialog != null&&mDialog.isShowing()){
                    mDialog.dismiss();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request only closes the progress dialog; the stored login data and the
                // screen are left as they were.
                if (mDialog != null&&mDialog.isShowing()){
                    mDialog.dismiss();
                }
            }
        });
    }
    /**
     *  接收EventBus事件 关闭当前页面
     * @param event 自定义消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(closeFragmentOrActivityEvent event) {
        // ThreadMode.MAIN delivers the event on the main thread, so finish runs on the UI thread.
        if (event.isClose) {
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        // Unregistering keeps EventBus from holding on to this finished activity and delivering
        // further close events to it.
        super.onDestroy();
        // 反注册EventBus
        EventBus.getDefault().unregister(this);
    }

}
