/*
 * Lets the user set their sex by typing it and tapping save. Only the exact strings 男 and 女 are
 * accepted: they map to true and false and are sent to the server, while any other text or empty
 * input only shows a toast. The response text passes through a short-lived thread into the
 * Handler. On Status "1" the Handler toasts the server's message and closes the screen; any other
 * status leaves the screen open without a message.
 */
package com.caldevia.JapanVillage.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.SavaXingBieBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

public class XingBieActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout rl_xingbie_back;
    private EditText et_xingbie_content;
    private String token;
    private String id;
    private String xingbie;
    private RelativeLayout rl_xingbie_save;
    /**
     * Last chosen value: true for 男, false for 女; it is passed on to TiJiaoXingBie.
     */
    boolean flag = false;
    private Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xingbie);
        mContext=this;
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        initView();
    }
    private void initView() {
        rl_xingbie_back = findViewById(R.id.rl_xingbie_back);
        rl_xingbie_back.setOnClickListener(this);
        et_xingbie_content = findViewById(R.id.et_xingbie_content);
        rl_xingbie_save = findViewById(R.id.rl_xingbie_save);
        rl_xingbie_save.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_xingbie_back:
                finish();
                break;
            case R.id.rl_xingbie_save:
                XiuGaiXingBie();
                break;
        }
    }
    /**
     * Matching is exact with no trimming, so " 男" with a leading space gets the wrong-input toast.
     */
    private void XiuGaiXingBie() {
        xingbie = et_xingbie_content.getText().toString();
        if (!xingbie.equals("")) {
            if (xingbie.equals("男")) {
                flag = true;
                TiJiaoXingBie(flag);
            } else if (xingbie.equals("女")) {
                flag = false;
                TiJiaoXingBie(flag);
            } else {
                Toasty.normal(mContext, "您输入的性别错误").show();
            }
        } else {
            Toasty.normal(mContext, "请输入性别").show();
        }
    }
    /**
     * Written by the response listener just before the forwarding thread starts, and read by that
     * thread.
     */
    private String json;
    @SuppressLint("HandlerLeak")
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // This local json hides the field of the same name.
            String json=msg.obj.toString();
            Gson gson=new Gson();
            JSONObject object=JSONObject.parseObject(json);
            String Status = object.getString("Status");
            if(Status.equals("1")){
                SavaXingBieBean bean=gson.fromJson(json,SavaXingBieBean.class);
                String msg1=bean.getMsg();
                Toasty.normal(mContext,msg1).show();
                finish();
            }
        }
    };
    /**
     * The map holds a Boolean, so the body carries a JSON boolean, for example {"sex":true} when
     * flag is true. Errors are only logged.
     */
    private void TiJiaoXingBie(boolean flag) {
        HashMap<String, Boolean> map = new HashMap<>();
        map.put("sex", flag);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest("https://www.village-school.example/rbg/api/Perinformation/SaveUserInfoSexAPP", new org.json.JSONObject(map), new Response.Listener<org.json.JSONObject>() {
            @Override
            public void onResponse(org.json.JSONObject response) {
                json = response.toString();
                new Thread() {
                    public void run() {
                        super.run();
                        Message message = handler.obtainMessage();
                        message.obj = json;
                        handler.sendMessage(message);
                    }
                }.start();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("错误信息", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The token and id read in onCreate identify the caller; the body carries only the
                // sex value.
                Map<String, String> headers = new HashMap<>();
                headers.put("Access-Token", token);
                headers.put("Access-Value", id);
                return headers;
            }
        };
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }
}
