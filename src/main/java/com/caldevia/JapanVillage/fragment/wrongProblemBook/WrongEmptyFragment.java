/*
 * Shows the screen for an empty wrong-question list, with a back arrow and a button that opens
 * HappyMeasurementActivity. Views are bound with ButterKnife in getView and unbound in
 * onDestroyView, and both buttons, like a BACK press passed to onKeyDown, finish the host
 * activity.
 */
package com.caldevia.JapanVillage.fragment.wrongProblemBook;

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

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.personalcenter.HappyMeasurementActivity;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.events.closeFragmentOrActivityEvent;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.utils.FitStateUI;

import org.greenrobot.eventbus.EventBus;

public class WrongEmptyFragment extends BasicFragment{

    /**
     * Assigned in getView and released in onDestroyView, so those two calls must pair.
     */
    Unbinder unbinder;

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.we_go_brush)
    TextView weGoBrush;

    public WrongEmptyFragment() {
        // Required empty public constructor
    }

    public static WrongEmptyFragment newInstance() {
        WrongEmptyFragment fragment = new WrongEmptyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getView(View view) {
        FitStateUI.setWindowStatusBarColor(getActivity(), R.color.white);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void setData(boolean isNetWork) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.wrong_empty_fragment;
    }

    /**
     * The back arrow only finishes the host. The brush button opens HappyMeasurementActivity,
     * finishes the host, and then posts closeFragmentOrActivityEvent(true) to any subscribers of
     * that event.
     */
    @OnClick({R.id.iv_left, R.id.we_go_brush})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                getActivity().finish();
                break;
            case R.id.we_go_brush:
                getActivity().startActivity(new Intent(getContext(), HappyMeasurementActivity.class));
                getActivity().finish();
                EventBus.getDefault().post(new closeFragmentOrActivityEvent(true));
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 监听返回键
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This is not an override, so it acts only when a caller forwards key events to it. Only
        // the BACK press is consumed: it resets slidingMonitor to -1 before finishing, which the
        // back-arrow click does not do. Any other key returns false so the caller keeps handling
        // it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) { // 按下的如果是BACK

            MyApplication.getInstance().slidingMonitor = -1;
            getActivity().finish();
            return true;

        }
        return false;
    }

}
