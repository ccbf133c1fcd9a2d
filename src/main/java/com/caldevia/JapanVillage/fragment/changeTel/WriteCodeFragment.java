/*
 * Shows an entry screen for a six-digit SMS code sent to the stored phone number, then submits
 * that code. When data loading starts, it asks the injected DataTwoContract presenter to send a
 * code. A Status of 1 in showDataInfo starts a 60-second countdown that locks the resend button. A
 * completed six-digit input enables the next button, which hands the code to a WriteCodePresenter.
 * showTwoDataInfo then opens IntermediaryActivity on success or toasts the server message. The
 * countdown is cancelled on the back icon, the back key, a close event and view destruction, and
 * setPresenter must run before setData.
 */
package com.caldevia.JapanVillage.fragment.changeTel;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.matthew.passwordinput.lib.PasswordInputView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.IntermediaryActivity;
import com.caldevia.JapanVillage.contract.DataTwoContract;
import com.caldevia.JapanVillage.events.closeFragmentOrActivityEvent;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.WriteCodePresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;

import es.dmoral.toasty.Toasty;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WriteCodeFragment extends BasicFragment implements DataTwoContract.View<String, String> {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wc_remark)
    TextView wcRemark;
    /**
     * Not bound by ButterKnife; getView looks it up by hand before attaching the input listener.
     */
    PasswordInputView writeCodeView;
    @BindView(R.id.wc_send_code)
    TextView wcSendCode;
    @BindView(R.id.wc_next_btn)
    TextView wcNextBtn;
    /**
     * Injected through setPresenter and used for both the first send and every resend, so it must
     * be set before setData runs.
     */
    private DataTwoContract.Presenter presenter;
    Unbinder unbinder;
    private String token;//保存的用户token
    private String userId;//保存的用户的id
    private String phone;
    /**
     * Holds the last input that reached six characters; a later completion of another length
     * disables the next button but leaves this value in place.
     */
    private String codeText;
    private WriteCodePresenter codePresenter;
    /**
     * Null whenever no countdown is running; every exit path cancels it and clears it back to
     * null.
     */
    private VerifyCodeTimer timer;//验证码倒计时
    private String globalAreaCode;

    /**
     * Greys out and locks wcSendCode when constructed, relabels it on each tick with the whole
     * seconds left, then unlocks it in red at finish. The null checks skip UI work once
     * ButterKnife has cleared the bound views.
     */
    class VerifyCodeTimer extends CountDownTimer {

        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            if (wcSendCode != null) {
                wcSendCode.setClickable(false);
                wcSendCode.setTextColor(getActivity().getResources().getColor(R.color.color_FF9695A0));
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (wcSendCode != null) {
                // Integer division truncates, so 59,400 ms left shows as "(59s)".
                wcSendCode.setText("(" + millisUntilFinished / 1000 + "s)重新发送");
                wcSendCode.setClickable(false);
            }
        }

        @Override
        public void onFinish() {
            if (wcSendCode != null) {
                wcSendCode.setClickable(true);
                wcSendCode.setText("重新获取");
                wcSendCode.setTextColor(getActivity().getResources().getColor(R.color.color_FFFD5656));
            }
        }

    }

    public static WriteCodeFragment newInstance() {
        WriteCodeFragment fragment = new WriteCodeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_write_code;
    }

    @Override
    protected void getView(View view) {
        // Registered here and unregistered in onDestroyView, so the subscription lasts as long as
        // the view.
        EventBus.getDefault().register(this);
        //绑定framgment
        unbinder = ButterKnife.bind(this, view);

        FitStateUI.setWindowStatusBarColor(getActivity(), R.color.white);

        writeCodeView = (PasswordInputView) view.findViewById(R.id.write_code_view);

        // Token and id are read once here and returned unchanged by loadUserToken and loadId.
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");

        userId = SharedPreferencesUtil.getString(getActivity(), "id", "");

        phone = SharedPreferencesUtil.getString(getActivity(), "Phone", "");

        // Area code and phone together build the send request in ParameterMap.getSendPhone, both
        // at startup and on every resend.
        globalAreaCode = SharedPreferencesUtil.getString(getActivity(), "GlobalAreaCode", "");

        writeCodeView.setInputListener(new PasswordInputView.InputListener() {
            @Override
            public void onInputCompleted(String s) {
                // Only an exact length of 6 stores the code and enables submission; any other
                // completed length switches to the disabled background.
                if (s.length() == 6) {
                    codeText = s;

                    wcNextBtn.setBackgroundResource(R.mipmap.btn_login2);
                    wcNextBtn.setEnabled(true);
                } else {
                    wcNextBtn.setBackgroundResource(R.mipmap.btn_login1);
                    wcNextBtn.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void setListener() {
        tvTitle.setText("填写验证码");
        // Uses the phone value that getView read from SharedPreferences.
        wcRemark.setText("请输入" + phone + "收到的短信验证码");
    }

    @Override
    protected void setData(boolean isNetWork) {
        // Created here because the next button submits through this presenter rather than the
        // injected one.
        codePresenter = new WriteCodePresenter(this, getActivity());
        // The first code is requested automatically; the countdown only begins once showDataInfo
        // sees a successful Status.
        presenter.start(ParameterMap.getSendPhone(globalAreaCode, phone));//获取倒计时
    }


    @OnClick({R.id.iv_left, R.id.wc_send_code, R.id.wc_next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // Cancelled before finishing so no further tick updates a closing screen.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                getActivity().finish();
                break;
            case R.id.wc_send_code://重新获取
                // While a countdown runs the timer keeps this view unclickable, so a resend is
                // only possible before the first successful send or after onFinish.
                presenter.start(ParameterMap.getSendPhone(globalAreaCode, phone));//获取倒计时
                break;
            case R.id.wc_next_btn:
                // Submits the code stored by the input listener.
                codePresenter.SendProcessing(ParameterMap.getSendProcessing(codeText));
                break;
        }
    }

    @Override
    public void setPresenter(DataTwoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDataInfo(String result) {
        // Only Status 1 starts a countdown of 60,000 ms ticking every 1,000 ms.
        int code = JsonUtils.getInt(result, "Status", 1);
        if (code == 1) {
            timer = new VerifyCodeTimer(60 * 1000, 1 * 1000);
            timer.start();
        }

    }

    @Override
    public void showTwoDataInfo(String result) {
        // Status 1 means the change succeeded; any other value shows Msg as a toast.
        int status = JsonUtils.getInt(result, "Status", 1);
        String msg = JsonUtils.getString(result, "Msg", "");
        if (status == 1) {    //修改成功跳转
            // The fragment may have been detached while the request ran, so navigation is skipped.
            if (getActivity() == null) {
                return;
            }
            Intent intent = new Intent(getActivity(), IntermediaryActivity.class);
            intent.putExtra("type", 102);
            getActivity().startActivity(intent);
        } else {
            if (getActivity() != null) {
                Toasty.normal(getActivity(), msg).show();
            }
        }
    }

    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * Runs on the main thread; only an event with isClose set cancels the timer and finishes the
     * host activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(closeFragmentOrActivityEvent event) {
        if (event.isClose) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling before unbind stops the countdown before ButterKnife clears the views it
        // updates.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Not a Fragment override, so it runs only if the host activity forwards key events. It
     * consumes back-key down events by cancelling the timer and finishing the host, and returns
     * false for every other key so the caller handles it.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (getActivity() != null) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                getActivity().finish();
            }
            return true;
        }
        return false;
    }
}
