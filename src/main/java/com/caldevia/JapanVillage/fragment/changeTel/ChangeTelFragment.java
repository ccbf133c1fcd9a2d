/*
 * Runs the change-phone-number screen. On creation it reads the stored token, user id and default
 * area code. It asks `ChangeTelPresenter` for the country-code list and lets the user pick another
 * area code from a popup built on that list. It requests a verification code for the new number
 * through `presenter` and submits code, area code and number through `telPresenter`. Results come
 * back through the three `show*` callbacks: one starts a 60-second resend countdown, one opens
 * `IntermediaryActivity`, and one stores the country data. The countdown, the popup and the
 * `EventBus` close event all lead to finishing the host activity.
 */
package com.caldevia.JapanVillage.fragment.changeTel;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.matthew.passwordinput.lib.PasswordInputView;
import com.caldevia.JapanVillage.Interfaces.OnclickBeanInterface;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.IntermediaryActivity;
import com.caldevia.JapanVillage.bean.CountryCodeBean;
import com.caldevia.JapanVillage.contract.DataThreeContract;
import com.caldevia.JapanVillage.events.closeFragmentOrActivityEvent;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.ChangeTelPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.view.CountryCodePopup;
import com.caldevia.JapanVillage.view.countrycode.CountryBean;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The three generic types match the payloads of `showDataInfo`, `showTwoDataInfo` and
 * `showThreeDataInfo`, in that order.
 */
public class ChangeTelFragment extends BasicFragment implements DataThreeContract.View<String, String, CountryCodeBean> {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ct_area_code)
    TextView ctAreaCode;
    @BindView(R.id.ct_phone_number)
    EditText ctPhoneNumber;
    @BindView(R.id.ct_phone_code)
    EditText ctPhoneCode;
    @BindView(R.id.ct_phone_code_btn)
    TextView ctPhoneCodeBtn;
    @BindView(R.id.ct_submit_btn)
    TextView ctSubmitBtn;
    @BindView(R.id.ct_area_code_linear)
    LinearLayout ctAreaCodeLinear;
    /**
     * Holds the ButterKnife binding made in `getView`; `onDestroyView` releases it, which sets
     * every bound view field back to null.
     */
    Unbinder unbinder;

    //倒计时
    private VerifyCodeTimer timer;
    //校验验证码视图
    PasswordInputView writeCodeView;
    private String codeText;
    private String userId;
    private String token;
    //保存默认区号
    private String globalAreaCode;
    //区号code
    private String country_Code = "";
    //限制输入字符长度
    private List<Integer> lengthList = new ArrayList<>();

    Boolean isPhoneTrue = false;

    /**
     * Whatever was passed to `setPresenter`; in this class it is only used to request a
     * verification code for the new number.
     */
    private DataThreeContract.Presenter presenter;
    /**
     * Created in `setData` with this fragment as its view; it loads the country-code list and
     * submits the final phone change.
     */
    private ChangeTelPresenter telPresenter;
    /**
     * Kept so `onKeyDown` can close an open area-code picker instead of finishing the screen.
     */
    private BasePopupView popupView;

    /**
     * Stays null until `showThreeDataInfo` gets a response with Status 1, and until then tapping
     * the area-code row does nothing.
     */
    private CountryCodeBean countryBean;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_change_tel;
    }

    /**
     * Gives the fragment an empty arguments bundle; all data it needs is read from shared
     * preferences instead.
     */
    public static ChangeTelFragment newInstance() {
        ChangeTelFragment fragment = new ChangeTelFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public ChangeTelFragment() {
    }

    @Override
    protected void getView(View view) {
        // Registration lets `close` receive `closeFragmentOrActivityEvent`; it is undone in
        // `onDestroyView`.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, view);
        //设置沉浸式欧式状态栏背景色
        FitStateUI.setWindowStatusBarColor(getActivity(), R.color.white);

        // Token, id and default area code fall back to an empty string when nothing was stored.
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
        userId = SharedPreferencesUtil.getString(getActivity(), "id", "");

        globalAreaCode = SharedPreferencesUtil.getString(getActivity(), "GlobalAreaCode", "");
        //默认区号
        country_Code = globalAreaCode;
        // Length rule for the default area code until the user picks a country; only the first
        // entry is ever compared, so a new phone must then be exactly 11 characters.
        lengthList.add(11);
    }

    @Override
    protected void setListener() {
        tvTitle.setText("更换手机号");
        ctAreaCode.setText("+" + globalAreaCode);
        //动态监听手机号码输入
        ctPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Both watchers run the same check, so the submit background reflects both fields
            // whichever one changed; e.g. a number typed with an empty code keeps `btn_login1`.
            // This only changes the look: the submit click is handled regardless.
            @Override
            public void afterTextChanged(Editable s) {
                String userPhone = ctPhoneNumber.getText().toString().trim();
                String userCode = ctPhoneCode.getText().toString().trim();
                if (!TextUtils.isEmpty(userPhone) && !TextUtils.isEmpty(userCode)) {
                    ctSubmitBtn.setBackgroundResource(R.mipmap.btn_login2);
                } else {
                    ctSubmitBtn.setBackgroundResource(R.mipmap.btn_login1);
                }
            }
        });
        // Mirror of the phone-number watcher, so that typing the code also re-evaluates the submit
        // button.
        ctPhoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String userPhone = ctPhoneNumber.getText().toString().trim();
                String userCode = ctPhoneCode.getText().toString().trim();
                if (!TextUtils.isEmpty(userPhone) && !TextUtils.isEmpty(userCode)) {
                    ctSubmitBtn.setBackgroundResource(R.mipmap.btn_login2);
                } else {
                    ctSubmitBtn.setBackgroundResource(R.mipmap.btn_login1);
                }
            }
        });
    }

    @Override
    protected void setData(boolean isNetWork) {
        // The country list is requested here, so the area-code popup can only open after this
        // response has arrived.
        telPresenter = new ChangeTelPresenter(this, getActivity());
        telPresenter.loadGlobalAreaCodeData(ParameterMap.getCountryCode());
    }

    @OnClick({R.id.iv_left, R.id.ct_phone_code_btn, R.id.ct_submit_btn, R.id.ct_area_code_linear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // The timer is cancelled before finishing, so a pending `onTick` does not update
                // views of a closing screen.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                getActivity().finish();
                break;
            case R.id.ct_area_code_linear:
                // Without loaded country data, the tap is ignored with no message.
                if (countryBean != null) {
                    popupView = new XPopup.Builder(getActivity())
                            .autoOpenSoftInput(false)
                            .dismissOnTouchOutside(false)
                            .enableDrag(false)
                            .hasStatusBarShadow(true)
                            .moveUpToKeyboard(false)
                            .asCustom(new CountryCodePopup(getActivity(), countryBean).
                                    onItemclick1(new OnclickBeanInterface() {
                                        @Override
                                        public void onClick(CountryBean bean) {
                                            //点击item获取国别码
                                            ctAreaCode.setText("");
                                            // Picking a country replaces both the area code and
                                            // the length rule later used by the code button.
                                            country_Code = bean.getGlobalAreaCode();
                                            ctAreaCode.setText("+" + country_Code);
                                            //获取区号及手机号码限制长度
                                            lengthList = bean.getLengthList();
                                            Log.d("debug", "区号---LengthList---》" + bean.getLengthList().toString());
                                        }
                                    }));
                    popupView.show();
                }
                break;
            case R.id.ct_phone_code_btn:
                String newPhone = ctPhoneNumber.getText().toString().trim();
                if (TextUtils.isEmpty(newPhone)) {
                    Toasty.normal(getActivity(), "请输入新手机号").show();
                    return;
                }
                //判断区号与手机号是否对应上
                if (lengthList.size() > 0) {
                    if (newPhone.length() == lengthList.get(0)) {
                        // Sends the chosen area code and the trimmed new number; `"B"` is passed
                        // through as it stands.
                        presenter.start(ParameterMap.getSendPhone1(country_Code, newPhone, "B"));
                    } else {
                        Toasty.normal(getActivity(), "请输入正确的手机号").show();
                    }
                }
                break;
            case R.id.ct_submit_btn:
                String code = ctPhoneCode.getText().toString().trim();
                String phone = ctPhoneNumber.getText().toString().trim();

                // Only the code is checked here; the phone number is not re-checked against the
                // length rule before submitting.
                if (TextUtils.isEmpty(code)) {
                    Toasty.normal(getActivity(), "请输入验证码").show();
                    return;
                }
                // Submits code, area code and phone together; the outcome arrives in
                // `showTwoDataInfo`.
                telPresenter.SendProcessing(ParameterMap.getUpdatePhone(code, country_Code, phone));
                break;
        }
    }


    @Override
    public void setPresenter(DataThreeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDataInfo(String data) {
        // A Status of 1 starts a countdown of 60000 ms with 1000 ms ticks, which is 60 seconds.
        // Any other status shows the server's Msg instead.
        int code = JsonUtils.getInt(data, "Status", 1);
        String msg = JsonUtils.getString(data, "Msg", "");
        if (code == 1) {
            timer = new VerifyCodeTimer(60000, 1000);
            timer.start();
        } else {
            Toasty.normal(getActivity(), msg).show();
        }
    }

    @Override
    public void showTwoDataInfo(String data) {
        int code = JsonUtils.getInt(data, "Status", 1);
        String msg = JsonUtils.getString(data, "Msg", "");
        if (code == 1) {
            // Hands type 103 and the trimmed new number to `IntermediaryActivity`; this screen is
            // not finished here and stays on the back stack.
            Intent intent = new Intent(getActivity(), IntermediaryActivity.class);
            intent.putExtra("type", 103);
            intent.putExtra("newPhone", ctPhoneNumber.getText().toString().trim());
            getActivity().startActivity(intent);
        } else {
            Toasty.normal(getActivity(), msg).show();
        }
    }

    @Override
    public void showThreeDataInfo(CountryCodeBean bean) {
        // A null or failed response leaves any previously stored country data in place.
        if (bean != null && bean.getStatus() == 1) {
            countryBean = bean;
        }
    }


    @Override
    public String loadUserToken() {
        // Supplies the stored token to the presenter; it is an empty string when none was saved.
        return token;
    }

    @Override
    public String loadId() {
        // Supplies the stored user id to the presenter; it is an empty string when none was saved.
        return userId;
    }

    /**
     * 监听 关闭EventBus事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(closeFragmentOrActivityEvent event) {
        // Events with `isClose` false are ignored; a true one stops the countdown and finishes the
        // host activity.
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
        // After this call the bound views are null, which is why the timer callbacks check
        // `ctPhoneCodeBtn` before touching it.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * Inner class so it can reach the fragment's button. Creating it at once disables the button
     * and greys it, before `start` is even called.
     */
    class VerifyCodeTimer extends CountDownTimer {

        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            if (ctPhoneCodeBtn != null) {
                ctPhoneCodeBtn.setClickable(false);
                ctPhoneCodeBtn.setTextColor(getActivity().getResources().getColor(R.color.color_FF9695A0));
                ctPhoneCodeBtn.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_grey_border));
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (ctPhoneCodeBtn != null) {
                // Integer division gives whole seconds, e.g. 59999 ms shows "(59s)重新发送".
                ctPhoneCodeBtn.setText("(" + millisUntilFinished / 1000 + "s)重新发送");
                ctPhoneCodeBtn.setClickable(false);
            }
        }

        @Override
        public void onFinish() {
            // Restores the clickable red "重新获取" button so the user can request another code.
            if (ctPhoneCodeBtn != null) {
                ctPhoneCodeBtn.setClickable(true);
                ctPhoneCodeBtn.setText("重新获取");
                ctPhoneCodeBtn.setTextColor(getActivity().getResources().getColor(R.color.color_FFFD5656));
                ctPhoneCodeBtn.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_red_border));
            }
        }
    }


    /**
     * Not an override, so it only runs when the host calls it. It returns true only when it
     * finished the activity; dismissing the popup or a missing activity returns false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (popupView != null && popupView.isShow()) {
                popupView.dismiss();
            } else {
                if (getActivity() != null) {
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    getActivity().finish();
                    return true;
                }
            }
        }
        return false;
    }
}
