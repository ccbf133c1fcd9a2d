/*
 * Shows the phone number saved under "Phone" in SharedPreferences under the title 绑定手机, and offers
 * an SMS route that opens IntermediaryActivity with type 101. getView binds the views with
 * ButterKnife and registers the fragment with EventBus, and onDestroyView undoes both. While the
 * fragment is registered, a closeFragmentOrActivityEvent with isClose true finishes the host
 * activity; ChangeSuccessFragment posts this event after a successful logout.
 */
package com.caldevia.JapanVillage.fragment.changeTel;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.IntermediaryActivity;
import com.caldevia.JapanVillage.events.closeFragmentOrActivityEvent;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.FitStateUI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindPhoneFragment extends BasicFragment {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.change_pwd_phone)
    TextView changePwdPhone;
    @BindView(R.id.sms_relative)
    RelativeLayout smsRelative;
    @BindView(R.id.customer_service_relative)
    RelativeLayout customerServiceRelative;

    Unbinder unbinder;
    private String globalAreaCode;
    private String phone;

    public static BindPhoneFragment newInstance() {
        BindPhoneFragment fragment = new BindPhoneFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getView(View view) {
        FitStateUI.setWindowStatusBarColor(getActivity(), R.color.white);
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, view);
        // Both values fall back to an empty string, so when nothing is saved the phone text stays
        // blank.
        phone = SharedPreferencesUtil.getString(getActivity(), "Phone", "");
        globalAreaCode = SharedPreferencesUtil.getString(getActivity(), "GlobalAreaCode", "");
    }

    @Override
    protected void setData(boolean isNetWork) {
        tvTitle.setText("绑定手机");
        // The number is shown exactly as stored, with no masking.
        String encryptPhoneNumberString = phone;
        changePwdPhone.setText(encryptPhoneNumberString);
    }

    @OnClick({R.id.iv_left, R.id.customer_service_relative, R.id.sms_relative})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                getActivity().finish();
                break;
            case R.id.sms_relative:
                Intent smsIntent = new Intent(getActivity(), IntermediaryActivity.class);
                // 101 is the type value this screen sends for the SMS route.
                smsIntent.putExtra("type", 101);
                getActivity().startActivity(smsIntent);
                break;
            case R.id.customer_service_relative:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(closeFragmentOrActivityEvent closeFragmentOrActivityEvent) {
        // A false isClose leaves the screen open.
        if (closeFragmentOrActivityEvent.isClose) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind and register calls in getView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bind_phone;
    }

    @Override
    protected void setListener() {

    }

    /**
     * Returns true for the down action of the back key, finishing the activity when one is
     * attached. Other keys return false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return true;
        }
        return false;
    }
}
