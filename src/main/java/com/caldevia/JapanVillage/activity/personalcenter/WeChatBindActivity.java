/*
 * Lets the user view and change the WeChat ID stored for their account. The stored ID, the access
 * token and the user id are read from shared preferences, and the stored ID is shown in the edit
 * box. On submit, the trimmed text is checked and posted to the server with the token and id as
 * headers. On a Status of 1 the new ID is saved locally and the screen closes. The clear buttons
 * empty the box, the close and cancel buttons finish the activity, and touches on the screen go to
 * SoftInputUtil.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.okhttp.SoftInputUtil;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.fifty.tone.basemodel.utils.RegexUtil;

import es.dmoral.toasty.Toasty;

/**
 *@Description: 绑定微信号
 */
public class WeChatBindActivity extends BasicActivity {


    @BindView(R.id.wechat_close_img)
    ImageView wechatCloseImg;
    @BindView(R.id.wechat_close_ll)
    LinearLayout wechatCloseLl;
    @BindView(R.id.wechat_edit)
    EditText wechatEdit;
    @BindView(R.id.wechat_clear_img)
    ImageView wechatClearImg;
    @BindView(R.id.wechat_clear_l)
    LinearLayout wechatClearL;
    @BindView(R.id.wechat_submit)
    TextView wechatSubmit;
    @BindView(R.id.wechat_cancel)
    TextView wechatCancel;
    /**
     * WeChat ID read from the "UserWeChat" preference, or an empty string when none is stored; it
     * fills the edit box in setData.
     */
    private String userWeChat;
    /**
     * Sent as the Access-Token header; it defaults to an empty string, and the request is still
     * sent with that value.
     */
    private String token;
    /**
     * Sent as the Access-Value header alongside the token, with the same empty-string default.
     */
    private String id;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_we_chat_bind;
    }

    @Override
    protected void getView() {
        // Binding must come first, because every @BindView field stays null until the generated
        // binding class fills it.
        ButterKnife.bind(this);
        userWeChat = SharedPreferencesUtil.getString(this,"UserWeChat","");
        token = SharedPreferencesUtil.getString(this,"Token","");
        id = SharedPreferencesUtil.getString(this,"id","");
        ImmersionBar.with(this).navigationBarColor(R.color.white).init();
    }

    @Override
    protected void setListener() {

    }



    @Override
    protected void setData(boolean isNetWork) {
        // Relies on userWeChat having been loaded in getView beforehand; an empty stored value
        // leaves the box blank.
        wechatEdit.setText(userWeChat);
    }


    @OnClick({R.id.wechat_close_img, R.id.wechat_close_ll, R.id.wechat_clear_img, R.id.wechat_clear_l, R.id.wechat_submit, R.id.wechat_cancel})
    public void onViewClicked(View view) {
        // The two close views and cancel share finish, and the image and layout versions of clear
        // share one branch, so both parts of each button behave the same.
        switch (view.getId()) {
            case R.id.wechat_close_img:
            case R.id.wechat_close_ll:
            case R.id.wechat_cancel:
                finish();
                break;
            case R.id.wechat_clear_img:
            case R.id.wechat_clear_l:
             wechatEdit.setText("");
                break;
            case R.id.wechat_submit:
                // Final because the callback below captures it for saving. After trimming, input
                // made only of spaces becomes empty and is rejected.
                final String number = wechatEdit.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    Toasty.normal(this,"请输入正确微信号").show();
                    return;
                } else {
                    // Text that RegexUtil.checkChinese accepts is refused with the same message as
                    // empty input, and no request is sent.
                    if(RegexUtil.checkChinese(number)){
                        Toasty.normal(this, "请输入正确微信号").show();
                        return;
                    }
                    OkGo.<String>post(UrlUtil.SaveUserInfoWeChatAPP)
                            .headers("Access-Token",token)
                            .headers("Access-Value",id)
                            .upJson(ParameterMap.SetWeChat(number))
                            .execute(new JsonCallback<String>() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String result = response.body();
                                    // A missing Status yields 0, which falls to the failure
                                    // branch. Msg is shown in both branches.
                                    int status = JsonUtils.getInt(result, "Status", 0);
                                    String msg = JsonUtils.getString(result, "Msg", "");
                                    if (status == 1) {
                                        Toasty.normal(WeChatBindActivity.this, msg).show();
                                        // The local copy changes only after the server reports
                                        // success, so the next visit shows the saved ID.
                                        SharedPreferencesUtil.putString(WeChatBindActivity.this,"UserWeChat",number);
                                        finish();
                                    }else {
                                        Toasty.normal(WeChatBindActivity.this,msg).show();
                                    }
                                }
                                @Override
                                public void onError(Response<String> response) {
                                    // Errors are left entirely to JsonCallback; this screen adds
                                    // no message of its own.
                                    super.onError(response);
                                }
                            });
                }

                break;
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each touch is handed to SoftInputUtil before the default handling runs.
        SoftInputUtil.hideSoftInput(this,event);
        return super.onTouchEvent(event);
    }
}
