/*
 * Lets the user edit a nickname prefilled from the nickname extra and save it to the server.
 * Saving Base64-encodes the text into a nickName JSON field and posts it with token and id
 * headers. The reply body goes through a new thread to a main-thread Handler, which parses Status.
 * On "1" the Handler shows the server's message, stores the plain nickname locally and closes the
 * screen.
 */
package com.caldevia.JapanVillage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.XiuGaiNiChengBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.fifty.tone.basemodel.utils.AESUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class NiChengActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout rl_nicheng_back;
    private Context mContext;
    private String token;
    private String id;
    private RelativeLayout rl_gerenxinxi_save;
    private String nicheng;
    private String nickname;
    private EditText gerenxinxi_et_nicheng;
    /**
     * Last response body, held between the network callback and the thread that forwards it to
     * handler.
     */
    private String json;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ni_cheng);
        mContext = this;
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        Intent intent = getIntent();
        nickname=intent.getStringExtra("nickname");

        initView();
    }

    private void initView() {
        rl_nicheng_back = (RelativeLayout) findViewById(R.id.rl_nicheng_back);
        gerenxinxi_et_nicheng = (EditText) findViewById(R.id.gerenxinxi_et_nicheng);

        rl_gerenxinxi_save = (RelativeLayout) findViewById(R.id.rl_gerenxinxi_save);
        rl_nicheng_back.setOnClickListener(this);
        rl_gerenxinxi_save.setOnClickListener(this);

        gerenxinxi_et_nicheng.setText(nickname);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_nicheng_back:
                finish();
                break;
            case R.id.rl_gerenxinxi_save:
                XiuGaiNiCheng();
                break;
        }
    }

    private void XiuGaiNiCheng() {
        nicheng =gerenxinxi_et_nicheng.getText().toString();
        String url = UrlUtil.XiuGaiNiCheng_URL;

        Map body = new HashMap();
        try {
            // If encoding throws, the map stays empty and a non-empty nickname is still posted as
            // an empty JSON object.
            body.put("nickName", AESUtils.base64Encode(nicheng));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Only an exactly empty string is rejected with a toast and no request; whitespace-only
        // input is sent.
        if(!nicheng.equals("")){
            String jsonObject = new org.json.JSONObject(body).toString();
            OkGo.<String>post(url)
                    .headers("Access-Token",token)
                    .headers("Access-Value",id)
                    .upJson(jsonObject)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            json = response.body();
                            // The body is forwarded through a new thread into handler, so parsing
                            // and UI work happen in handleMessage on the handler's thread.
                            new Thread() {
                                public void run() {
                                    super.run();
                                    Message msg = handler.obtainMessage();
                                    msg.obj = json;
                                    handler.sendMessage(msg);
                                }
                            }.start();
                        }
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }



                    });
        }else {
            Toast.makeText(this, "请输入昵称", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Created as a field while the activity is constructed on the main thread, so it is bound to
     * the main looper and can show toasts and finish. It stores the plain nickname, not the
     * encoded form, under nickName; any status other than "1" leaves the screen open with no
     * message.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String msg1 = msg.obj.toString();
            Gson gson = new Gson();
            JSONObject json = JSONObject.parseObject(msg1);
            String status = json.getString("Status");
            if (status.equals("1")) {
                XiuGaiNiChengBean enterprisePointDetailBean = gson.fromJson(msg1, XiuGaiNiChengBean.class);
                Toast.makeText(NiChengActivity.this,enterprisePointDetailBean.getMsg(),Toast.LENGTH_SHORT).show();
                SharedPreferencesUtil.putString(NiChengActivity.this, "nickName", nicheng);
                finish();
            }
        }
    };
}
