/*
 * Confirms or cancels a login started by a scanned code: the scanned guid arrives in the
 * "scanResult" extra and is posted with the stored token and user id. Confirm and cancel each send
 * an asynchronous POST. On success the raw body goes into a Message tagged QueRenTAG or QuXiaoTAG
 * and is handed to mHandler, which parses Status and Data and then toasts, closes or shows an
 * expiry dialog. Network errors only toast, so the screen stays open. Leaving by the back arrow or
 * the back key always sends a cancel first.
 */
package com.caldevia.JapanVillage.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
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
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.japan.bean.ScanCodeQueRenBean;

import java.util.Objects;

/**
 * 扫码成功 确认登陆界面
 */
public class ScanCodeSuccessActivity extends BaseActivity {

    /**
     * Guid read from the scan; both requests send it as "Guid".
     */
    private String scanResult;
    private Context mContext;   //上下文
    private String id;          //用户id
    /**
     * token and id default to "" when nothing is stored; both go into the Access-Token and
     * Access-Value headers.
     */
    private String token;       //用户token

    /**
     * Message.what tags that tell mHandler which request a response body belongs to.
     */
    public final int QueRenTAG = 0;         //确认登录
    public final int QuXiaoTAG = 1;         //取消登录

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code_success);
        TextView tv_scan_code_success_queren_login = (TextView) findViewById(R.id.tv_scan_code_success_queren_login);
        ImageView iv_scan_code_success_back = (ImageView) findViewById(R.id.iv_scan_code_success_back);
        TextView tv_scan_code_success_cancle = (TextView) findViewById(R.id.tv_scan_code_success_cancle);

        FitStateUI.setWindowStatusBarColor(ScanCodeSuccessActivity.this, R.color.white);

        mContext = ScanCodeSuccessActivity.this;
        token = SharedPreferencesUtil.getString(ScanCodeSuccessActivity.this, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        scanResult = getIntent().getStringExtra("scanResult");

        // The arrow closes at once without waiting for the cancel reply. The text button and the
        // back key close only when mHandler handles that reply.
        iv_scan_code_success_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetCancelLoginInfoStatus();
                finish();
            }
        });

        tv_scan_code_success_queren_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetLoginInfoStd();
            }
        });

        tv_scan_code_success_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetCancelLoginInfoStatus();
            }
        });
    }


    /**
     * 取消扫码登陆
     */
    private void SetCancelLoginInfoStatus() {
        // Success passes the body to mHandler as a QuXiaoTAG message; failure only toasts and
        // leaves the screen open.
        PostRequest<String> getClassAssRequest = OkGo.post(UrlUtil.SetCancelLoginInfoStatus_URL);
        getClassAssRequest.headers("Access-Token", token)
                .headers("Access-Value", id)
                .params("Guid", scanResult)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Message message = Message.obtain();     //从消息池获取Message对象
                        message.obj = response.body();
                        message.what = QuXiaoTAG;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * 扫码登陆失效提示弹框
     */
    private void ScanCodeShiXiaoTiShiDialog() {
        // Skipped once the activity is destroyed, since a dialog cannot be shown on a dead window.
        if (!isDestroyed()) {
            final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.Dialog).setView(R.layout.scan_code_shixiao_tishi_dialog).create();
            dialog.show();
            // 在show之后写dialogwindow才会生效
            Window window = dialog.getWindow();
            // Throws NullPointerException here if the dialog has no window.
            Objects.requireNonNull(window);
            window.findViewById(R.id.ll_scan_code_shixiao_tishi_dialog_queding).setOnClickListener(new View.OnClickListener() {  //确定
                @Override
                public void onClick(View v) {
                    // Pressing OK closes the whole activity, not only the dialog.
                    if (dialog.isShowing()) {
                        finish();
                    }
                }
            });
        }
    }


    /**
     * 确认登录
     */
    private void GetLoginInfoStd() {
        // Sends UserId as well as Guid; the reply becomes a QueRenTAG message.
        PostRequest<String> getClassAssRequest = OkGo.post(UrlUtil.GetLoginInfoStd_URL);
        getClassAssRequest.headers("Access-Token", token)
                .headers("Access-Value", id)
                .params("UserId",id)
                .params("Guid",scanResult)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Message message = Message.obtain();     //从消息池获取Message对象
                        message.obj = response.body();
                        message.what = QueRenTAG;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * The handler is created while the activity is constructed, so it runs on the main thread's
     * looper and may touch the UI.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case QuXiaoTAG:
                    String data = msg.obj.toString();
                    Gson gson = new Gson();
                    // Status "1" means the call went through; any other value toasts and closes.
                    // For a cancel reply, both Data outcomes toast the same text and close.
                    String Code = JSONObject.parseObject(data).getString("Status");        //获取Status，判断接口调用是否成功
                    if (Code.equals("1")) {
                        ScanCodeQueRenBean scanCodeQueRenBean = gson.fromJson(data, ScanCodeQueRenBean.class);
                        if (scanCodeQueRenBean.getData() == 1) {//取消登陆成功
                            Toast.makeText(mContext,"取消登录",Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            Toast.makeText(mContext,"取消登录",Toast.LENGTH_LONG).show();
                            finish();
                        }
                    } else {
                        Toast.makeText(mContext, "网络异常，请求失败", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    break;
                case QueRenTAG:
                    String data1 = msg.obj.toString();
                    Gson gson1 = new Gson();
                    String Code1 = JSONObject.parseObject(data1).getString("Status");        //获取Status，判断接口调用是否成功
                    if (Code1.equals("1")) {
                        ScanCodeQueRenBean scanCodeQueRenBean1 = gson1.fromJson(data1, ScanCodeQueRenBean.class);
                        // Data 3 means the login was accepted. Any other value, e.g. 2, shows the
                        // expiry dialog and leaves closing to its OK button.
                        if (scanCodeQueRenBean1.getData() == 3) {//登陆成功
                            Toast.makeText(mContext,"登录成功",Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            ScanCodeShiXiaoTiShiDialog();
                        }
                    } else {
                        Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    break;
            }
        }
    };

    /**
     * 手机物理返回键 点击事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and only the cancel request is sent; mHandler finishes once the
        // reply is handled, and if the request fails the screen stays.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//退出
            SetCancelLoginInfoStatus();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
