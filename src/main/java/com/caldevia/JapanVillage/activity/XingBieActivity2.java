/*
 * Lets the user pick a sex and saves the choice to the server. onCreate reads the token and id
 * from SharedPreferences and the current sex from the Intent, then initView marks the matching
 * option. The flag field holds the selection, true for the man option and false for woman; each
 * option tap updates it and swaps the check icon. The save button posts flag, and a reply with
 * Status "1" shows the server's message and closes the screen.
 */
package com.caldevia.JapanVillage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.SavaXingBieBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

import java.util.HashMap;

//选择性别界面
public class XingBieActivity2 extends BaseActivity implements View.OnClickListener{
    private Context mContext;

    private String token;

    private String id;

    /**
     * Taken from the "sex" extra. It defaults to false when the caller sets none, which preselects
     * the woman option.
     */
    private boolean sex;

    private String xingbie;

    private RelativeLayout rl_xingbie2_save;

    private RelativeLayout rl_xingbie2_back;

    private RelativeLayout cb_sex_man;

    private RelativeLayout cb_sex_woman;

    private ImageView cb_sex_man_img;

    private ImageView cb_sex_woman_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xing_bie2);
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        mContext = this;
        // Token and id are sent as request headers when saving; each is "" if never stored.
        token = SharedPreferencesUtil.getString(this, "Token", "");
        id = SharedPreferencesUtil.getString(mContext,"id","");

        //得到个人信息传递过来的性别信息
        Intent intent = getIntent();
        sex = intent.getBooleanExtra("sex",false);

        xingbie = intent.getStringExtra("xingbie");

        initView();

    }

    //初始化控件
    private void initView() {
        rl_xingbie2_save = (RelativeLayout) findViewById(R.id.rl_xingbie2_save);

        rl_xingbie2_back = (RelativeLayout) findViewById(R.id.rl_xingbie2_back);

        cb_sex_man = (RelativeLayout) findViewById(R.id.cb_sex_man);

        cb_sex_woman = (RelativeLayout) findViewById(R.id.cb_sex_woman);

        cb_sex_man_img = (ImageView) findViewById(R.id.cb_sex_man_img);

        cb_sex_woman_img = (ImageView) findViewById(R.id.cb_sex_woman_img);


        rl_xingbie2_save.setOnClickListener(this);

        rl_xingbie2_back.setOnClickListener(this);

        cb_sex_man.setOnClickListener(this);

        cb_sex_woman.setOnClickListener(this);

        // Seeds flag from the passed value, so saving without any tap resends the current sex. The
        // icon is set on one option and cleared on the other so that only one looks checked.
        if(sex) {
            flag = true;
            cb_sex_man_img.setBackground(getResources().getDrawable(R.mipmap.sex_icon));
            cb_sex_woman_img.setBackground(null);

        }else {
            flag = false;
            cb_sex_woman_img.setBackground(getResources().getDrawable(R.mipmap.sex_icon));
            cb_sex_man_img.setBackground(null);
        }

    }
    //----------------------------------------------选择性别的系列事件------------------------------------------------------------------

    boolean flag = false;

    /**
     * Handles all four clickable views. The two option taps change only flag and the icons
     * locally; nothing is sent until save is tapped.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.cb_sex_man:
                flag = true;
                cb_sex_man_img.setBackground(getResources().getDrawable(R.mipmap.sex_icon));
                cb_sex_woman_img.setBackground(null);
                break;
            case R.id.cb_sex_woman:
                flag = false;
                cb_sex_woman_img.setBackground(getResources().getDrawable(R.mipmap.sex_icon));
                cb_sex_man_img.setBackground(null);
                break;
            case R.id.rl_xingbie2_back:
                //返回
                finish();
                break;
            //提交
            case R.id.rl_xingbie2_save:
                // Sends whatever flag holds at the moment of the tap. For example, start with sex
                // true, tap woman, then save: false is sent.
                TiJiaoXingBie(flag);
                break;
        }

    }

    /**
     * Posts the chosen sex as a JSON boolean, e.g. {"sex":true}, with the token and id headers.
     */
    private void TiJiaoXingBie(boolean flags) {
        //修改性别的接口
        String url = UrlUtil.SaveUserInfoSexAPP_URL;

        HashMap<String,Object> map = new HashMap<>();
        map.put("sex",flags);

        org.json.JSONObject json = new org.json.JSONObject(map);

        PostRequest<String> Request =  OkGo.<String>post(url).headers("Access-Token", token).headers("Access-Value", id).upJson(json);
        Request.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {

                if (response != null) {

                    String body = response.body();
                    Gson gson = new Gson();

                    String status = JSONObject.parseObject(body).getString("Status");

                    // Only Status "1" shows the toast and closes the screen. Any other status
                    // keeps the screen open with the selection intact, so the user can save again.
                    if (status.equals("1")) {

                        SavaXingBieBean han = gson.fromJson(body, SavaXingBieBean.class);

                        String msg = han.getMsg();

                        // The toast text is the msg field of the reply, not fixed text.
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();

                        finish();


                    }


                }

            }

            @Override
            public void onError(Response<String> response) {
                // Failures fall to JsonCallback's default handling, and the screen stays open.
                super.onError(response);
            }
        });



    }
    ///-----------------------------------------------结束------------------------------------------------------------------------
}
