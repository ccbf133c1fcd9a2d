/*
 * Lets a signed-in user close their account. A tick box gates the close button, and a confirmation
 * dialog then shows a progress dialog and posts a request carrying the stored token and id as
 * headers. When the response's Status is "1", it shows the server's message, clears stored
 * preferences, sets several flags, posts sign-out and close events on the EventBus and finishes.
 * On any other status or on a request error, only the progress dialog goes away and the screen
 * stays open.
 */
package com.caldevia.JapanVillage.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.SPUtils;
import com.caldevia.JapanVillage.utils.UrlUtil;

import org.greenrobot.eventbus.EventBus;

public class SettingCancellationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read once in onCreate from SharedPreferencesUtil with an empty-string default, then sent as
     * request headers; later changes to the stored values are not seen by this screen.
     */
    private String token;
    private String id;
    private Context mContext;
    /**
     * Held in a field because the request callbacks, which run later, must dismiss the dialog that
     * the confirm button created.
     */
    private Dialog mDialog;
    private String phone;

    private TextView asc_close_tv;
    private ImageView agreement_check_img;
    private ImageView iv_setting_iv_back;
    private TextView cancellation_tv;
    /**
     * True while the agreement is ticked; onClick opens the confirmation dialog only in that
     * state.
     */
    private boolean isCheck;
    private LinearLayout agreement_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_cancellation);
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        mContext = this;
        token = SharedPreferencesUtil.getString(this, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        phone = SharedPreferencesUtil.getString(mContext, "Phone", "");
        initView();
    }

    private void initView() {
        asc_close_tv = (TextView) findViewById(R.id.asc_close_tv);
        agreement_check_img = (ImageView) findViewById(R.id.agreement_check_img);
        iv_setting_iv_back = (ImageView) findViewById(R.id.iv_setting_iv_back);
        cancellation_tv = (TextView) findViewById(R.id.cancellation_tv);
        agreement_ll = (LinearLayout) findViewById(R.id.agreement_ll);

        iv_setting_iv_back.setOnClickListener(this);
        asc_close_tv.setOnClickListener(this);
        cancellation_tv.setOnClickListener(this);
        agreement_ll.setOnClickListener(this);

        // The screen opens with the agreement already ticked, so the close button starts in its
        // active red style.
        isCheck = true;
        agreement_check_img.setImageResource(R.mipmap.c_pic_select);
        cancellation_tv.setBackgroundResource(R.drawable.bg_red_border);
        cancellation_tv.setTextColor(Color.parseColor("#FD5656"));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agreement_ll:
                // Each tap flips isCheck and swaps the tick icon, button background and text
                // colour together, so the button's look always matches whether a tap on it will do
                // anything.
                if (isCheck) {
                    isCheck = false;
                    agreement_check_img.setImageResource(R.mipmap.c_pic_circle);
                    cancellation_tv.setBackgroundResource(R.drawable.bg_eaeaec_border);
                    cancellation_tv.setTextColor(Color.parseColor("#DCDBDE"));
                } else {
                    isCheck = true;
                    agreement_check_img.setImageResource(R.mipmap.c_pic_select);
                    cancellation_tv.setBackgroundResource(R.drawable.bg_red_border);
                    cancellation_tv.setTextColor(Color.parseColor("#FD5656"));
                }
                break;
            case R.id.iv_setting_iv_back:
            // The back icon and the close text share one case and both just finish the screen
            // without any request.
            case R.id.asc_close_tv:
                this.finish();
                break;
            case R.id.cancellation_tv:
                // With the agreement unticked the tap is silently ignored; no message is shown.
                if (isCheck) {
                    showDialog();
                }
                break;
        }
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("请再次确定是否要注销账户？");
        builder.setMessage("");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The progress dialog is shown before the request starts, and both callbacks below
                // dismiss it.
                mDialog = ProgressDialogUtil.create(SettingCancellationActivity.this,"注销中...");
                mDialog.show();
                LoginOut();
            }
        });
        // Cancel only closes the confirmation dialog; no request is sent.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();

    }

    /**
     * 注销接口
     */
    private void LoginOut() {
        // The request has no body; the account is identified only by the two headers built from
        // the stored token and id.
        PostRequest<String> post = OkGo.<String>post(UrlUtil.CloseAccount)
                .headers("Access-Token", token)
                .headers("Access-Value", id);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                // The body is parsed twice: fastjson reads Status as a string, and only the exact
                // value "1" counts as success; Gson then maps the same body to LoginOutBean to get
                // the message text.
                if (JSONObject.parseObject(response.body()).getString("Status").equals("1")) {
                    String msg = gson.fromJson(response.body(), LoginOutBean.class).getMsg();
                    Toast.makeText(SettingCancellationActivity.this, msg, Toast.LENGTH_SHORT).show();

                    // The stored preferences and the "user" store are cleared first, and the flags
                    // below are written afterwards, so they hold exactly these values after the
                    // account is closed.
                    SharedPreferencesUtil.clear(mContext);
                    SPUtils.clear(mContext, "user");
                    SPUtils.saveBoolean(getApplicationContext(), "spAnniversary", false);
                    SPUtils.saveBoolean(getApplicationContext(), "isBuriedPoint", false);
                    SPUtils.saveBoolean(getApplicationContext(), "isOldUser", true);
                    SPUtils.saveBoolean(SettingCancellationActivity.this, "IsLevelTestShare", true);
                    SPUtils.saveBoolean(SettingCancellationActivity.this, "firstEnter", false);
                    SPUtils.saveBoolean(SettingCancellationActivity.this, "isDialog", false);
                    // Other subscribers use these events to react to the sign-out and to close
                    // their own screens before this activity finishes.
                    EventBus.getDefault().post(new SignOutEvent(true));
                    EventBus.getDefault().post(new closeFragmentOrActivityEvent(true));
                    SPUtils.saveInt(SettingCancellationActivity.this, "authorityInt", 1);
                    finish();
                }

                // Runs whether or not Status was "1", so a refused cancellation still removes the
                // progress dialog and leaves the user on this screen.
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a request error the user gets no message; the progress dialog is dismissed
                // and the screen stays open for another try.
                super.onError(response);
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
