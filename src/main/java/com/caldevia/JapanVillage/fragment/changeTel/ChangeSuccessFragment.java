/*
 * Confirms that the phone number was changed, showing the new number passed to newInstance, and
 * treats every way out of the screen as a logout. The back arrow, the go-login button and the back
 * key all call LoginOut, which sends the token and user id read from SharedPreferences in getView.
 * Only a response with Status "1" moves on. That response clears the stored session, notifies
 * other screens through EventBus and replaces this screen with OneLoginActivity.
 */
package com.caldevia.JapanVillage.fragment.changeTel;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.OneLoginActivity;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.LoginOutBean;
import com.caldevia.JapanVillage.events.SignOutEvent;
import com.caldevia.JapanVillage.events.closeFragmentOrActivityEvent;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.SPUtils;
import com.caldevia.JapanVillage.utils.UrlUtil;

import org.greenrobot.eventbus.EventBus;

public class ChangeSuccessFragment extends BasicFragment {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tel_remark)
    TextView telRemark;
    @BindView(R.id.tel_go_login_btn)
    TextView telGoLoginBtn;

    Unbinder unbinder;
    private String token;
    private String userId;

    /**
     * newPhone travels in the arguments and setData places it inside the confirmation sentence.
     */
    public static ChangeSuccessFragment newInstance(String newPhone) {
        ChangeSuccessFragment fragment = new ChangeSuccessFragment();
        Bundle args = new Bundle();
        args.putString("newPhone", newPhone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getView(View view) {
        unbinder = ButterKnife.bind(this, view);
        FitStateUI.setWindowStatusBarColor(getActivity(), R.color.white);

        // Read once here, so LoginOut sends the values saved when the view was built. Missing keys
        // become empty strings.
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
        userId = SharedPreferencesUtil.getString(getActivity(), "id", "");
    }

    @Override
    protected void setData(boolean isNetWork) {
        String newPhone = getArguments().getString("newPhone");
        telRemark.setText("您已成功将手机号更换为" + newPhone + "，");
    }

    @OnClick({R.id.iv_left, R.id.tel_go_login_btn})
    public void onViewClicked(View view) {
        // Both buttons act the same way. Until an answer with Status "1" arrives the screen stays
        // open, and each further tap sends another request.
        switch (view.getId()) {
            case R.id.iv_left:
                LoginOut();
                break;
            case R.id.tel_go_login_btn:
                // 调退出登录接口
                LoginOut();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_change_tel_success;
    }

    @Override
    protected void setListener() {

    }

    /**
     * Starts a logout and returns true for the down action of the back key while an activity is
     * attached. Otherwise it returns false and the key is not consumed here.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)
                && getActivity() != null) {
            LoginOut();
            return true;
        }
        return false;
    }

    /**
     * Sends logout with the saved token and user id as headers. On Status "1" it wipes the
     * session, posts the sign-out and close events, opens the login screen and finishes. Any other
     * status or an error leaves the user on this screen; an answer once the screen is closing or
     * gone is ignored.
     */
    private void LoginOut() {
        PostRequest<String> request = OkGo.<String>post(UrlUtil.LoginOut_URL)
                .headers("Access-Token", token)
                .headers("Access-Value", userId);
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // An answer that comes after the screen was left (or after an earlier tap's answer
                // already closed it) finds no activity to act on.
                if (getActivity() == null || getActivity().isFinishing()) return;
                Gson gson = new Gson();
                // Status is read with fastjson and compared as text, so a numeric 1 in the JSON
                // also matches "1". The body is then parsed a second time with Gson into
                // LoginOutBean to get the message.
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                String status = jsonObject.getString("Status");
                if (status.equals(1 + "")) {
                    LoginOutBean loginOutBean = gson.fromJson(response.body(), LoginOutBean.class);
                    String msg = loginOutBean.getMsg();
                    // Wipes the saved session, including the Token and id values read in getView,
                    // before the flags below are written with their logged-out values.
                    SharedPreferencesUtil.clear(getActivity());
                    SPUtils.saveBoolean(getActivity(), "spAnniversary", false);
                    SPUtils.saveBoolean(getActivity(), "isBuriedPoint", false);
                    SPUtils.saveBoolean(getActivity(), "isOldUser", true);
                    SPUtils.saveBoolean(getActivity(), "IsLevelTestShare", true);
                    MyApplication.getInstance().recordClick = 0;
                    // SignOutEvent and then closeFragmentOrActivityEvent are posted before the
                    // login screen starts. BindPhoneFragment is one screen that finishes its
                    // activity on the second event.
                    EventBus.getDefault().post(new SignOutEvent(true));
                    // 通知关闭相关页面
                    EventBus.getDefault().post(new closeFragmentOrActivityEvent(true));
                    // Opens the login screen and then finishes this activity, so going back does
                    // not return to the confirmation.
                    Intent intent = new Intent(getActivity(), OneLoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
}
