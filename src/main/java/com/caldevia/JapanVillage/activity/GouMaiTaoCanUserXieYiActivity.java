/*
 * Shows the user agreement for buying a package as a full-screen translucent window, with the
 * agreement page in a WebView and a field for the buyer's real name. onCreate reads the stored
 * token, user id and real name, and takes the package id from the intent's "id" extra. Tapping the
 * agree button posts an order with these values. When the server answers with Status "1", it opens
 * ZhiFuDingDanActivity with the returned order id. Close, decline and cancel just finish, and back
 * presses step through the WebView's history before closing.
 */
package com.caldevia.JapanVillage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.UserXieYiPostOrderBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.AppManager;

import es.dmoral.toasty.Toasty;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 点击购买套餐，弹出用户协议的页面
 */

public class GouMaiTaoCanUserXieYiActivity extends Activity implements View.OnClickListener {
    private RelativeLayout rl_userxieyi_close;
    private LinearLayout ll_yonghuxieyi;
    private TextView tv_userxieyi_jujue;
    private TextView tv_userxieyi_tongyi;
    /**
     * Agreement page that initView loads into mWebview; the WebViewClient set there keeps this
     * page's links inside the same WebView.
     */
    private String url = "https://www.app.example/cont/UserProtocol/Index.html";
    private Context mContext;
    private String realName;
    private EditText et_userxieyi_realname;
    /**
     * Login values read from SharedPreferences in onCreate, sent as the Access-Token and
     * Access-Value headers of the order request.
     */
    private String token;
    private String id;
    private TextView tv_cancel;
    /**
     * Package being bought, from the launching intent's "id" extra and posted as UserPackageId;
     * null if the extra is absent.
     */
    private String PackageId;
    /**
     * WebView 的设置
     */
    WebSettings mWebSettings;
    /**
     * 显示用户协议的 WebView，从 xml 中找到
     */
    WebView mWebview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gou_mai_tao_can_user_xie_yi);
        mContext = this;

        // Each stored value falls back to an empty string when its key has not been saved.
        token = SharedPreferencesUtil.getString(mContext, "Token","");
        id = SharedPreferencesUtil.getString(mContext, "id","");
        realName = SharedPreferencesUtil.getString(mContext, "RealName","");
        Intent intent = getIntent();
        PackageId = intent.getStringExtra("id");
        Window window = this.getWindow();
        window.setFormat(PixelFormat.TRANSLUCENT);//背景透明

        //设置弹出软键盘不遮挡控件
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Stretches the window to the full screen in both directions so the dialog-style layout
        // covers the whole display.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        wl.horizontalMargin = 0.0f;
        window.setAttributes(wl);

        // Also forces the decor view to be at least the screen width in pixels, in addition to
        // MATCH_PARENT above.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        window.getDecorView().setMinimumWidth(width);

        initView();

    }

    private void initView() {
        ll_yonghuxieyi = findViewById(R.id.ll_yonghuxieyi);
        rl_userxieyi_close = findViewById(R.id.rl_userxieyi_close);
        rl_userxieyi_close.setOnClickListener(this);
        tv_userxieyi_jujue = findViewById(R.id.tv_userxieyi_jujue);
        tv_userxieyi_jujue.setOnClickListener(this);
        tv_userxieyi_tongyi = findViewById(R.id.tv_userxieyi_tongyi);
        tv_userxieyi_tongyi.setOnClickListener(this);
        et_userxieyi_realname = findViewById(R.id.et_userxieyi_realname);
        tv_cancel = findViewById(R.id.tv_cancel);
        // The name field takes focus at once, while SOFT_INPUT_STATE_HIDDEN from onCreate keeps
        // the keyboard closed on entry.
        et_userxieyi_realname.setCursorVisible(true);
        et_userxieyi_realname.setFocusable(true);
        et_userxieyi_realname.setFocusableInTouchMode(true);
        et_userxieyi_realname.requestFocus();

        // Pre-fills the stored real name; with none stored the field stays blank, and the buyer
        // must type one before agreeing.
        if(!TextUtils.isEmpty(realName)) {
            et_userxieyi_realname.setText(realName);
        }

        mWebview = findViewById(R.id.userxieyi_webView);

        mWebSettings = mWebview.getSettings();
        mWebview.loadUrl(url);//加载Url
        mWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Returning true after loading the URL itself keeps every link opened from the agreement
        // inside this WebView instead of handing it to another app.
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Close, decline and cancel all finish without placing an order; only the agree button
        // goes on to PostOrder.
        switch (v.getId()) {
            case R.id.rl_userxieyi_close:
                finish();
                break;
            case R.id.tv_userxieyi_jujue:
                finish();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_userxieyi_tongyi:
                // The current field text is used, so an edited name replaces the stored one for
                // this order; an empty field shows a prompt and places no order.
                String edittext = et_userxieyi_realname.getText().toString();
                if (!TextUtils.isEmpty(edittext)) {
                    PostOrder(edittext);
                }else {
                    Toasty.normal(mContext,"请输入真实姓名").show();
                }

                break;
        }
    }

    /**
     * Posts the order for PackageId under the stored login headers with the given name. onSuccess
     * reads Status with fastjson first, then maps the whole body to UserXieYiPostOrderBean with
     * Gson to get Data or Msg. Either branch finishes this screen once a response is handled.
     */
    private void PostOrder(String realName) {
        OkHttpUtils.post("https://www.app.example/rbg/api/Payment/PostOrder")
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .params("UserPackageId", PackageId)
                .params("RealName", realName)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("--创建订单，后跳转--", s);
                        Gson gson = new Gson();
                        String status = JSONObject.parseObject(s).getString("Status");
                        if(status.equals("1")) {
                            UserXieYiPostOrderBean userXieYiPostOrderBean = gson.fromJson(s, UserXieYiPostOrderBean.class);
                            Object oderID = userXieYiPostOrderBean.getData();
                            // This local id is the new order's id taken from Data, and it hides
                            // the user id field inside this block; it is passed on as the "id"
                            // extra together with flag "0".
                            String id = String.valueOf(oderID);
                            Intent intent = new Intent(mContext,ZhiFuDingDanActivity.class);
                            intent.putExtra("flag","0");
                            intent.putExtra("id",id);
                            startActivity(intent);
                            finish();
                        }else {
                            // Any Status other than "1" shows the server's Msg as a long toast and
                            // closes the screen, returning the buyer to the previous page.
                            UserXieYiPostOrderBean userXieYiPostOrderBean = gson.fromJson(s, UserXieYiPostOrderBean.class);
                            String msg = userXieYiPostOrderBean.getMsg();
                            Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_LONG);
                            toast.show();
                            finish();

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the agreement WebView's history; only when the WebView cannot go back
        // does the default handling close the activity.
        if(keyCode == KeyEvent.KEYCODE_BACK && mWebview.canGoBack()){
            //执行后退操作
            mWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Blanks the page and clears its history, detaches the WebView from its parent and then
        // destroys it; nulling the field drops the activity's reference to the destroyed view.
        if (mWebview != null) {
            mWebview.loadDataWithBaseURL(null, "","text/html", "utf-8", null);
            mWebview.clearHistory();

            ((ViewGroup) mWebview.getParent()).removeView(mWebview);
            mWebview.destroy();
            mWebview = null;
        }
        // Hands this activity to AppManager.finishActivity as the last step of teardown.
        AppManager.getAppManager().finishActivity(this);
    }
}
