/*
 * Lets the user view and change the WeChat ID saved for their account. getView binds the views and
 * reads the token, user id and last saved ID from SharedPreferences, and setData prefills the
 * field. The save button checks the text and posts it as JSON with the auth headers. A successful
 * reply stores the new value locally so the next visit shows it, then closes the screen.
 */
package com.caldevia.JapanVillage.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.fifty.tone.basemodel.utils.RegexUtil;

import es.dmoral.toasty.Toasty;

/**
 * 设置微信号
 */
public class SetWeChatActivity extends  BasicActivity{
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.wechat_ed)
    EditText wechatEd;

    private String userWeChat;
    private String token;
    private String id;
    private SetWeChatActivity mContext;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_set_wechat;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void getView() {
        ButterKnife.bind(this);
        FitStateUI.setWindowStatusBarColor(SetWeChatActivity.this,R.color.white);
        mContext=SetWeChatActivity.this;
        token = SharedPreferencesUtil.getString(SetWeChatActivity.this, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        userWeChat=SharedPreferencesUtil.getString(mContext,"UserWeChat","");
    }

    @Override
    protected void setData(boolean isNetWork) {
       if(!TextUtils.isEmpty(userWeChat)){
           wechatEd.setText(userWeChat);
       }
    }

    @OnClick({R.id.rl_back, R.id.rl_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_save:
                // Declared final so the callback can store it after the request; trimmed, e.g. "
                // wx_01 " becomes "wx_01".
                final String trim = wechatEd.getText().toString().trim();
                if(TextUtils.isEmpty(trim)){
                     Toasty.normal(SetWeChatActivity.this,"请输入正确微信号").show();
                     return;
                }
                // Input is rejected when RegexUtil.checkChinese returns true, with the same
                // message as empty input.
                if(RegexUtil.checkChinese(trim)){
                    Toasty.normal(SetWeChatActivity.this,"请输入正确微信号").show();
                    return;
                }
                PostRequest<String> headers = OkGo.<String>post(UrlUtil.SaveUserInfoWeChatAPP)
                        .headers("Access-Token", token)
                        .headers("Access-Value", id)
                        .upJson(ParameterMap.SetWeChat(trim));
                headers.execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String jsonData = response.body();
                        // Status defaults to 1 when absent, so a body without it counts as
                        // success. Either way the server's Msg is shown; only success saves and
                        // closes.
                        int status = JsonUtils.getInt(jsonData, "Status", 1);
                        String msg = JsonUtils.getString(jsonData, "Msg", "");
                        if(status ==1){
                            Toasty.normal(SetWeChatActivity.this,msg).show();
                            SharedPreferencesUtil.putString(SetWeChatActivity.this,"UserWeChat",trim);
                            finish();
                        }else{
                            Toasty.normal(SetWeChatActivity.this,msg).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Errors fall back to the callback's default handling with no message
                        // here, leaving the screen open.
                        super.onError(response);
                    }
                });
                break;
        }
    }
}
