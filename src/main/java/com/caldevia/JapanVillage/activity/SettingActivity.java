/*
 * Runs the main settings screen. It shows the app version, the cache size and the agreement links,
 * and routes taps to the account, about, notification, permission, base-URL and agreement screens
 * or to the sign-out and cache dialogs. onCreate reads the stored token, id and phone and loads
 * the agreement URLs cached under "H5Url". It then calls initData before initView so the version
 * name exists when its label is built, and only after that fills the cache size into views that
 * initView found. Signing out goes through a confirmation dialog, a progress dialog and LoginOut,
 * which on Status "1" resets the free-package flag, clears stored login data, posts SignOutEvent
 * and finishes. The EventBus registration made in onCreate is undone in onDestroy.
 */
package com.caldevia.JapanVillage.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.caldevia.JapanVillage.activity.personalcenter.NotificationActivity;
import com.caldevia.JapanVillage.activity.personalcenter.PermissionManagementActivity;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.GetUrlListBean;
import com.caldevia.JapanVillage.bean.LoginOutBean;
import com.caldevia.JapanVillage.events.SignOutEvent;
import com.caldevia.JapanVillage.events.closeFragmentOrActivityEvent;
import com.caldevia.JapanVillage.fragment.BaseUrlDilaogFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.ACache;
import com.caldevia.JapanVillage.utils.CacheUtil;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.SPUtils;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.fifty.tone.basemodel.utils.ServerUrlUtils;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.WebViewInterface;

import es.dmoral.toasty.Toasty;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    private ImageView iv_setting_iv_back; // 返回
    /**
     * Each row is found in initView and routed through onClick by its view id.
     */
    private RelativeLayout rl_setting_account,rl_setting_guanyu,rl_yonghu,rl_xieyi,rl_uat,rl_cache,rl_notice, rl_permission_management;
    private TextView tv_setting_tuichudenglu,tv_setting_guanyu,tv_cache;
    private int versionCode;
    /**
     * Read from this app's package info in initData, and shown as "V" plus the name in initView.
     */
    private String versionName;
    /**
     * token and id become the headers of the sign-out request in LoginOut.
     */
    private String token,id,phone,url;
    /**
     * Agreement page values looked up by key in the cached URL list. They stay null when no list
     * was cached.
     */
    private String home_09_value,home_08_value;			//URL
    /**
     * Null until the user confirms sign-out, hence the null checks in the LoginOut callbacks.
     */
    private Dialog mDialog; // 加载框


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // 获取URL
        url = ServerUrlUtils.SERVER_URL;
        // 注册订阅者
        EventBus.getDefault().register(this);
        // 状态栏颜色
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        // Assigned before the preference reads and the cache lookup that use this context.
        mContext = this;
        // 获取保存的数据
        // token
        token = SharedPreferencesUtil.getString(this, "Token", "");
        // id
        id = SharedPreferencesUtil.getString(mContext,"id","");
        // 手机号
        phone = SharedPreferencesUtil.getString(mContext,"Phone","");

        //  获取URL
        ACache mCache = ACache.get(SettingActivity.this,"H5Url");
        // If ACache finds no "GetUrlListBean" object, both URL fields stay null and that null is
        // what onClick later passes to SystemUtils.getH5Url.
        if (mCache !=null) {
            GetUrlListBean bean = (GetUrlListBean) mCache.getAsObject("GetUrlListBean");
            if (bean != null) {
                // The home_08 key holds the service agreement and the home_09 key holds the
                // privacy policy; each is searched for in data.getUrlS().
                GetUrlListBean.DataBean data = bean.getData();
                // home_08值对应服务协议、home_09值对应隐私政策协议
                home_09_value = SystemUtils.searchObjectByKey(data.getUrlS(),"home_09");
                home_08_value = SystemUtils.searchObjectByKey(data.getUrlS(),"home_08");
            }
        }
        // 调用初始化方法
        initData();
        // 调用初始化view方法
        initView();

        // 缓存管理
        try {
            // 检测缓存数
            // 大于等于7.0系统 检测缓存
            if(Build.VERSION.SDK_INT >= 24){
                // A size is shown only on API 24 and above, the same condition under which
                // showCacheDialog clears. An empty result leaves the layout's own text in
                // tv_cache.
                String cache = CacheUtil.getTotalCacheSize(this);
                if (!TextUtils.isEmpty(cache)){
                    tv_cache.setText(cache);
                }
            }
        }catch (Exception e){
            // Any failure while measuring hides the whole cache row. This relies on initView
            // having already assigned rl_cache, which is why this block runs after it.
            e.printStackTrace();
            rl_cache.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // 获取版本号
        try {
            // Looks up this app by its own package name. If the lookup throws, the exception is
            // printed and both fields keep their defaults, so versionName stays null.
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     *  初始化控件
     */
    private void initView() {
        // Finds every row and sets this activity as its click listener. rl_uat has no visible text
        // set here and opens the base-URL dialog.
        rl_uat = (RelativeLayout) findViewById(R.id.rl_uat);
        iv_setting_iv_back = (ImageView) findViewById(R.id.iv_setting_iv_back); // 返回
        iv_setting_iv_back.setOnClickListener(this);
        rl_setting_account = (RelativeLayout) findViewById(R.id.rl_setting_account);
        rl_setting_guanyu = (RelativeLayout) findViewById(R.id.rl_setting_guanyu);
        // 监听点击事件
        rl_setting_account.setOnClickListener(this);
        rl_setting_guanyu.setOnClickListener(this);
        // 显示版本号
        tv_setting_guanyu = (TextView) findViewById(R.id.tv_setting_guanyu);
        // Depends on initData having run first. A versionName of x.y gives the label Vx.y.
        tv_setting_guanyu.setText("V" + versionName);
        tv_setting_tuichudenglu = (TextView) findViewById(R.id.tv_setting_tuichudenglu);//退出登录
        rl_cache = (RelativeLayout) findViewById(R.id.rl_cache); // 缓存管理
        tv_setting_tuichudenglu.setOnClickListener(this);
        rl_xieyi = (RelativeLayout) findViewById(R.id.rl_xieyi); // 隐私协议
        rl_yonghu = (RelativeLayout) findViewById(R.id.rl_yonghu); // 服务协议
        tv_cache = (TextView) findViewById(R.id.tv_cache); // 缓存数
        rl_notice = (RelativeLayout) findViewById(R.id.rl_notice);

        // 权限管理
        rl_permission_management = (RelativeLayout) findViewById(R.id.rl_permission_management);

        rl_xieyi.setOnClickListener(this);
        rl_yonghu.setOnClickListener(this);
        rl_uat.setOnClickListener(this);

        rl_cache.setOnClickListener(this);
        // 通知提醒
        rl_notice.setOnClickListener(this);
        rl_permission_management.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches each tap by view id. Any unknown id falls to default and does nothing.
        switch (v.getId()) {
            case R.id.iv_setting_iv_back: // 返回
                finish();
                break;
            case R.id.rl_uat:
                // Shown through the platform fragment manager under the tag "BaseUrlDialog".
                BaseUrlDilaogFragment.newInstance()
                        .show(getFragmentManager(), "BaseUrlDialog");
                break;
            case R.id.rl_setting_account: // 账号
                startActivity(new Intent(this,SettingAccountActivity.class));
                break;
            case R.id.rl_setting_guanyu: // 关于我们
                startActivity(new Intent(this,AboutActivity.class));
                break;
            case R.id.tv_setting_tuichudenglu: // 退出
                showDialog();
                break;
            case R.id.rl_xieyi: // 隐私协议
                Intent service_intent = new Intent(mContext, UserPrivacyPolicyActivity.class);
                // home_09_value 协议链接
                // 跳转隐私政策协议
                service_intent.putExtra("url", SystemUtils.getH5Url(home_09_value, WebViewInterface.user_hide_protocol_url, ""));
                startActivity(service_intent);
                break;
            case R.id.rl_yonghu: // 服务协议
                Intent policy_intent = new Intent(mContext, UserPrivacyPolicyActivity.class);
                // home_08_value 协议链接
                // 跳转服务协议
                policy_intent.putExtra("url", SystemUtils.getH5Url(home_08_value, WebViewInterface.user_agreement_url, ""));
                startActivity(policy_intent);
                break;

            case R.id.rl_cache: // 缓存管理
                showCacheDialog(); // 点击清理缓存
                break;
            case R.id.rl_notice:
                //  通知提醒
                startActivity(new Intent(this, NotificationActivity.class));
                break;
            case R.id.rl_permission_management:
                // 权限管理
                startActivity(new Intent(this, PermissionManagementActivity.class));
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
            // @, then a dotted domain of word parts. A string of digits alone fails.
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

                        mDialog = ProgressDialogUtil.create(SettingActivity.this, "退出中...");
                        // Shown before the request starts and closed by whichever LoginOut
                        // callback runs.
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
                        // Clearing runs only on API 24 and above. The label is then set to the
                        // fixed text "0K" without measuring again, and on older versions
                        // confirming just closes the dialog.
                        if (Build.VERSION.SDK_INT >= 24) { // 手机系统判断
                            CacheUtil.clearAllCache(SettingActivity.this); // 清理缓存
                            tv_cache.setText("0K"); // 清理缓存后更新视图
                            Toasty.normal(SettingActivity.this,"缓存已清理").show();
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
        // Posts to the sign-out endpoint with the stored token and id as the Access-Token and
        // Access-Value headers.
        PostRequest request = OkGo.<String>post(UrlUtil.LoginOut_URL);
        request.headers("Access-Token", token);
        request.headers("Access-Value",id);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The whole parse is wrapped in a try. A body that is not JSON, or one without a
                // Status field (which makes status null), lands in the catch, which closes the
                // progress dialog and the screen without clearing stored data.
                try {
                    Gson gson = new Gson();
                    String data = response.body();
                    JSONObject object = JSONObject.parseObject(data);
                    String status = object.getString("Status");
                    // Only the Status value "1" counts as a successful sign-out.
                    if (status.equals("1")) {
                        // 退出登录时重置免费套餐标记
                        MyApplication.getInstance().isFreePackage = false;

                        LoginOutBean loginOutBean = gson.fromJson(response.body(), LoginOutBean.class);
                        String msg = loginOutBean.getMsg();
                        Toast.makeText(SettingActivity.this, msg, Toast.LENGTH_SHORT).show();
                        // Clears the stored login data, then writes a fixed set of flags that the
                        // signed-out state starts from, such as isOldUser true and authorityInt 1.
                        SharedPreferencesUtil.clear(mContext);
                        SPUtils.clear(mContext, "user");
                        SPUtils.saveBoolean(getApplicationContext(), "spAnniversary", false);
                        SPUtils.saveBoolean(getApplicationContext(), "isBuriedPoint", false);
                        // 判断为老用户
                        SPUtils.saveBoolean(getApplicationContext(), "isOldUser", true);
                        SPUtils.saveBoolean(SettingActivity.this, "IsLevelTestShare", true);
                        SPUtils.saveBoolean(SettingActivity.this, "firstEnter", false);
                        SPUtils.saveBoolean(SettingActivity.this, "isDialog", false);
                        SPUtils.saveInt(SettingActivity.this, "authorityInt", 1);
                        // Posted before finish so other subscribers learn of the sign-out while
                        // this screen closes.
                        EventBus.getDefault().post(new SignOutEvent(true));
                        finish();
                    }

                    // Reached whether or not Status was "1". With any other status the progress
                    // dialog closes but the screen stays open and nothing is cleared.
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    if (mDialog !=null&&mDialog.isShowing()){
                        mDialog.dismiss();
                    }
                    finish();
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
        // ThreadMode.MAIN delivers this on the main thread, so finish runs on the UI thread.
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
