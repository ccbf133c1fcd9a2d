/*
 * Edits the user's real name. The current value arrives in the "realName" Intent extra and
 * prefills the text field. On save, the field is read and an empty entry is rejected with a
 * prompt; otherwise the name is passed through AESUtils.base64Encode and posted with the token and
 * id headers. A success reply shows a fixed confirmation toast and closes the screen.
 */
package com.caldevia.JapanVillage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.fifty.tone.basemodel.utils.AESUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONObject;

//真实姓名
public class ZhenShiXingMingActivity extends BaseActivity implements View.OnClickListener{

    private Context mContext;

    private String id;

    private String token;

    /**
     * Value from the caller, used only to prefill the field. It is null if the extra is missing.
     */
    private String realName;

    private RelativeLayout rl_zhenshixingming_back;

    private RelativeLayout rl_gerenxinxi_realname_save;

    private EditText gerenxinxi_et_realname;

    /**
     * Text read from the field at save time, kept apart from realName so the value passed in stays
     * as it was.
     */
    private String realname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhenshixingming);
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        mContext = this;
        token = SharedPreferencesUtil.getString(this, "Token", "");
        id = SharedPreferencesUtil.getString(mContext,"id","");

        Intent intent = getIntent();

        realName = intent.getStringExtra("realName");

        initView();
    }

    //初始化控件
    private void initView() {
        rl_zhenshixingming_back = (RelativeLayout) findViewById(R.id.rl_zhenshixingming_back);

        rl_gerenxinxi_realname_save = (RelativeLayout) findViewById(R.id.rl_gerenxinxi_realname_save);

        gerenxinxi_et_realname = (EditText) findViewById(R.id.gerenxinxi_et_realname);

        rl_zhenshixingming_back.setOnClickListener(this);

        rl_gerenxinxi_realname_save.setOnClickListener(this);

        // Prefilling lets the user correct the existing name instead of retyping it.
        gerenxinxi_et_realname.setText(realName);
    }

    @Override
    public void onClick(View v) {

        switch(v.getId()) {

            case R.id.rl_zhenshixingming_back:
                finish();
                break;
            case R.id.rl_gerenxinxi_realname_save:
                XiuGaiRealName();
                break;
        }

    }

    //修改真实姓名
    private void XiuGaiRealName() {
        //修改姓名的接口

         realname = gerenxinxi_et_realname.getText().toString();

        // Only the exact empty string is refused. A name made only of spaces passes this check and
        // is sent.
        if(!realname.equals("")) {

            String url = UrlUtil.ReallyName_URL;

            HashMap<String,Object> map = new HashMap<>();
            try {
                // If encoding throws, the exception is printed and the map stays empty, so the
                // request still goes out with the body {}.
                map.put("realName",AESUtils.base64Encode(realname));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The body is a one-field JSON object: {"realName": <encoded text>}.
            org.json.JSONObject json = new org.json.JSONObject(map);

            PostRequest<String> Request =  OkGo.<String>post(url).headers("Access-Token", token).headers("Access-Value", id).upJson(json);
            Request.execute(new JsonCallback<String>() {
                @Override
                public void onSuccess(Response<String> response) {

                    // Only Status 1 in the body counts as saved; any other status leaves the screen
                    // open.
                    if (response != null) {

                        String body = response.body();

                        if ("1".equals(com.alibaba.fastjson.JSONObject.parseObject(body).getString("Status"))) {

                            // The toast text is fixed here rather than taken from the reply.
                            Toast.makeText(ZhenShiXingMingActivity.this, "真实姓名保存成功", Toast.LENGTH_SHORT).show();

                            finish();
                        }

                    }


                }

                @Override
                public void onError(Response<String> response) {
                    // Failures get JsonCallback's default handling only, and the entered text
                    // stays in the field.
                    super.onError(response);
                }
            });

        } else {
            // Empty input never reaches the network; the user sees only this prompt.
            Toast.makeText(this, "请输入真实姓名", Toast.LENGTH_SHORT).show();
        }

    }

}
