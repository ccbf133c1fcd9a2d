/*
 * Lets the user edit a signature of at most 20 characters and save it to the server. The text
 * starts from the "autograph" intent extra. A text watcher keeps a live character count and trims
 * the text back when it gets too long. Saving posts the text as JSON with the stored token and id
 * headers. The success callback passes the response body through a background thread to the
 * handler, which parses it with fastjson and closes the screen only when Status is "1".
 */
package com.caldevia.JapanVillage.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.UrlUtil;

import es.dmoral.toasty.Toasty;

/**
 * 个性签名
 */
public class GeXingQianMingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in onCreate and used by the toasts in the network callbacks and the handler.
     */
    private Context mContext;
    private RelativeLayout rl_gexingqianming_back;
    private EditText gexingqianming_et_content;
    private String autograph;
private RelativeLayout gexingqianming_rl_save;
    private String qianming;
    private String token;
    private String id;
    /**
     * Last response body, written in onSuccess and read by the thread that posts it to the
     * handler.
     */
    private String json;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gexingqianming);
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        mContext=this;
        // Read once here and sent as the Access-Token and Access-Value headers on every save.
        token = SharedPreferencesUtil.getString(this, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        autograph = getIntent().getStringExtra("autograph");

        initView();
    }

    private void initView() {
        TextView tv_feedback = (TextView) findViewById(R.id.tv_feedback);
        rl_gexingqianming_back = findViewById(R.id.rl_gexingqianming_back);
        rl_gexingqianming_back.setOnClickListener(this);
        gexingqianming_rl_save = findViewById(R.id.gexingqianming_rl_save);
        gexingqianming_et_content = findViewById(R.id.gexingqianming_et_content);
        gexingqianming_rl_save.setOnClickListener(this);
        // The initial counter value below is the untrimmed length of this text.
        gexingqianming_et_content.setText(autograph);
        gexingqianming_et_content.setSelection(gexingqianming_et_content.length());//定位到最后
        tv_feedback.setText(""+gexingqianming_et_content.getText().toString().length());
        gexingqianming_et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The limit is tested on the trimmed text. Calling setText below fires
                // afterTextChanged again, and the counter is refreshed on that second pass. For
                // example, typing a 21st character trims the text to 20, and the second pass then
                // shows 20.
                if (gexingqianming_et_content.getText().toString().trim().length() > 20) {
                    Toasty.normal(GeXingQianMingActivity.this, "不能超过20个字哦~").show();
                    String remark = gexingqianming_et_content.getText().toString().trim();
                    // Cuts the trimmed text, so any leading or trailing spaces are dropped once
                    // the cap applies.
                    String substring = remark.substring(0, 20);
                    gexingqianming_et_content.setText(substring);
                    gexingqianming_et_content.setSelection(substring.length());
                } else {
                    // The counter shows the untrimmed length: "  ab" shows 4, while only trimmed
                    // lengths over 20 trigger the cap.
                    String text = gexingqianming_et_content.getText().toString();
                    int length = text.length();
                    tv_feedback.setText(length+"");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_gexingqianming_back:
                finish();
                break;
                //个性签名保存
            case R.id.gexingqianming_rl_save:
                XiuGaiGeXingQianMing();
                break;
        }
    }
    private void XiuGaiGeXingQianMing() {
        // The untrimmed text is sent, and only the exact empty string is rejected below.
        qianming = gexingqianming_et_content.getText().toString();
        String url = UrlUtil.GeXingQianMing_URL;
        String jsonstr = ParameterMap.GeXingQianMing(qianming);
        if (!qianming.equals("")) {
            OkGo.<String>post(url)
                    .headers("Access-Token", token)
                    .headers("Access-Value", id)
                    .upJson(jsonstr)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            json = response.body();
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    // obtainMessage takes a Message from the shared pool rather
                                    // than allocating one.
                                    Message msg = handler.obtainMessage();
                                    msg.obj = json;
                                    handler.sendMessage(msg);
                                }
                            }.start();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // A failed request shows a message, and the screen stays open.
                            super.onError(response);
                            Toast.makeText(mContext, "个性签名保存失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(mContext, "请输入个性签名", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Created as a field while the activity is constructed, so handleMessage runs on that thread's
     * looper, where the toast and finish are called.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String json = msg.obj.toString();
            Gson gson = new Gson();
            com.alibaba.fastjson.JSONObject jsonObject = JSONObject.parseObject(json);
            String status = jsonObject.getString("Status");
            // Any other Status leaves the screen open with no message.
            if (status.equals("1")) {
                Toast.makeText(mContext, "个性签名保存成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    };
}
