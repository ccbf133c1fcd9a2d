/*
 * Hosts a practice drill's reading pages in a pager, one child page per question in QuestionTotal,
 * and moves between them only by buttons and EventBus events, never by swiping. Events from the
 * pages set the isDo and isDone flags, which decide whether "next" just advances, first posts the
 * saved answer JSON to the server, or asks the user to finish. Analysis and error-report taps are
 * passed on as BrushOperatingEvent codes 3 and 4. Each move writes its direction to slidingMonitor
 * on the application. The fragment registers with EventBus when its view is built and unregisters
 * on view destroy, back, or the left button.
 */
package com.caldevia.JapanVillage.fragment.brushProblem;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.ShowingsFragmentPagerAdapter;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.DoTheHomeworkBean;
import com.caldevia.JapanVillage.events.BrushOperatingEvent;
import com.caldevia.JapanVillage.events.BrushPagerEvent;
import com.caldevia.JapanVillage.events.IsSlipableEvent;
import com.caldevia.JapanVillage.events.UpdateDataEvent;
import com.caldevia.JapanVillage.events.UpdateStatusEvent;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.view.NoScrollViewPager;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;

import es.dmoral.toasty.Toasty;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能介绍：刷题模块：阅读部分分页容器
 */
public class BrushReadingFragment extends BasicFragment implements View.OnClickListener {

    private NoScrollViewPager mViewpage;
    private ImageView iv_left, iv_analysis, error_correction_img;
    private TextView tv_postion, tv_number, tv_last, tv_next;

    /**
     * Together with isDone this gives three states: both false means the page is unanswered, isDo
     * true with isDone false means an answer waits to be submitted, and isDone true means "next"
     * only advances.
     */
    boolean isDo;//是否做题
    private boolean isDone;// 是否做完
    /**
     * One-based number shown in tv_postion. It is set to pageIndex + 1 by onBrushPagerEvent, and
     * the button and submit paths change it in step with pageIndex.
     */
    private int currPosition = 0;
    /**
     * Zero-based index of the current pager page, checked against 0 and questionTotal - 1 to stop
     * at either end.
     */
    private int pageIndex;
    private ArrayList<DoTheHomeworkBean.DataBean.QuestionListBean.SubQuestionsBean> listA;
    private ArrayList<Fragment> fragments;
    private ShowingsFragmentPagerAdapter showingsFragmentPagerAdapter;
    private int questionTotal;
    private String token;
    private String userId;
    /**
     * Answer JSON taken from the last successful UpdateStatusEvent and sent as the request body by
     * SaveQuestionUserInfo. It is empty until such an event arrives.
     */
    private String subData = "";
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_brushreading;
    }

    public static BrushReadingFragment newInstance(Bundle bundle) {
        BrushReadingFragment fragment = new BrushReadingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getView(View mView) {
        // Registering here lets child pages post events as soon as the view exists. onDestroyView,
        // onKeyDown and the left button undo it.
        EventBus.getDefault().register(this);
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
        userId = SharedPreferencesUtil.getString(getActivity(), "id", "");
        FitStateUI.setWindowStatusBarColor(getActivity(), R.color.white);
        mViewpage = (NoScrollViewPager) mView.findViewById(R.id.viewpage);
        tv_postion = (TextView) mView.findViewById(R.id.tv_position);
        tv_number = (TextView) mView.findViewById(R.id.tv_number);
        tv_last = (TextView) mView.findViewById(R.id.tv_last);
        tv_next = (TextView) mView.findViewById(R.id.tv_next);
        iv_left = (ImageView) mView.findViewById(R.id.iv_left);
        iv_analysis = (ImageView) mView.findViewById(R.id.iv_analysis);
        error_correction_img = (ImageView) mView.findViewById(R.id.error_correction_img);
        fragments = new ArrayList<>();
        Bundle mBundle = getArguments();
        // Every page receives this same Bundle instance, so all pages get identical arguments.
        // Missing keys fall back to QuestionType 4, level 5, NEMTType 0 and Id 0.
        Bundle bundle = new Bundle();
        bundle.putInt("QuestionType", mBundle.getInt("QuestionType", 4));
        bundle.putInt("level", mBundle.getInt("level", 5));
        bundle.putInt("NEMTType", mBundle.getInt("NEMTType", 0));
        bundle.putInt("Id", mBundle.getInt("Id", 0));
        questionTotal = mBundle.getInt("QuestionTotal", 0);
        // With QuestionTotal missing or 0, no pages are created and the counter later reads "/0题".
        for (int i = 0; i < questionTotal; i++) {
            fragments.add(BrushReadingItemFragment.newInstance(bundle));
        }
        // Turns off swiping so the page changes only through setCurrentItem calls made by this
        // class.
        mViewpage.setNoScroll(true);
        // setShowCounts(1) under this label shows the guide page once per label, not on every
        // visit.
        NewbieGuide.with(this).setLabel("BrushReadingFragment").setShowCounts(1).alwaysShow(false)//总是显示，调试时可以打开
                .addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.view_reading_tips_guide_1)
                )
                .show();
    }

    @Override
    protected void setData(boolean isNeedRefresh) {
    }

    @Override
    protected void setListener() {
        tv_last.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        iv_left.setOnClickListener(this);
        iv_analysis.setOnClickListener(this);
        error_correction_img.setOnClickListener(this);
        // The adapter is built on this fragment's child manager, not the activity's fragment
        // manager.
        showingsFragmentPagerAdapter = new ShowingsFragmentPagerAdapter(getChildFragmentManager());
        // The list filled in getView is handed to the adapter here, and its size gives the total
        // in tv_number.
        showingsFragmentPagerAdapter.setFragments(fragments);
        mViewpage.setAdapter(showingsFragmentPagerAdapter);
        tv_number.setText("/" + fragments.size() + "题");
    }

    /**
     * EventBus主线程执行：滑动翻完一页时
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBrushPagerEvent(BrushPagerEvent event) {
        // event.page is one-based. For example, page 3 gives pageIndex 2 and shows "3".
        pageIndex = event.page - 1;
        currPosition = pageIndex + 1;
        setDefaultItem(pageIndex);
        tv_postion.setText(currPosition + "");
        // 0 gives the pale "next" background and 1 the red one; any other value leaves the
        // background as it is.
        switch (event.isPractice) {
            case 0:// 0未练习1已练习
                tv_next.setBackgroundResource(R.drawable.shape_timetable_palered_bg);
                break;
            case 1:
                tv_next.setBackgroundResource(R.drawable.shape_do_the_title_red);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIsSlipableEvent(IsSlipableEvent event) {
        // Both branches re-enable "next", which also clears the disabled state left by a pending
        // submit. false resets both flags, so "next" shows the not-finished toast until a new
        // answer event arrives.
        if (event.Slipable) {
            isDo = true;
            isDone = true;
            tv_next.setBackgroundResource(R.drawable.shape_do_the_title_red);
            tv_next.setEnabled(true);
        } else {
            isDo = false;
            isDone = false;
            tv_next.setBackgroundResource(R.drawable.shape_timetable_palered_bg);
            tv_next.setEnabled(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateStatusEvent(UpdateStatusEvent event) {
        // Failed updates are ignored and leave the flags alone. On success, event.isDone decides
        // whether "next" advances at once or submits subData first.
        if (event.success) {
            isDone = event.isDone;
            isDo = true;
            tv_next.setBackgroundResource(R.drawable.shape_do_the_title_red);
            subData = event.data;
            tv_next.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                if (getActivity() != null) {
                    // Unregistering before finish stops events from reaching this fragment while
                    // the activity closes.
                    if (EventBus.getDefault().isRegistered(this)) {
                        EventBus.getDefault().unregister(this);
                    }
                    MyApplication.getInstance().slidingMonitor = -1;
                    getActivity().finish();
                }
                break;
            case R.id.tv_last:
                // tv_last is never disabled, so this check is what keeps pageIndex from going
                // below 0.
                if (pageIndex == 0) {
                    Toasty.normal(getActivity(), "已经是第一题").show();
                    return;
                }
                // slidingMonitor records the move: 0 for back, 1 for forward, -1 on exit.
                MyApplication.getInstance().slidingMonitor = 0;
                pageIndex--;
                currPosition--;
                mViewpage.setCurrentItem(pageIndex);
                tv_postion.setText(currPosition + "");
                break;
            case R.id.tv_next:
                // Checked in order: a finished page advances unless it is the last; an answered
                // but unsubmitted page submits; anything else only shows a toast.
                if (isDone) {//已经做完
                    if (pageIndex == questionTotal - 1) {
                        Toasty.normal(getActivity(), "已经是最后一题").show();
                        return;
                    }
                    MyApplication.getInstance().slidingMonitor = 1;
                    pageIndex++;
                    currPosition++;
                    mViewpage.setCurrentItem(pageIndex);
                    tv_postion.setText(currPosition + "");
                } else if (isDo && !isDone) {// 提交数据
                    // Disabled to block double submits. onError, a failure on the last page, or a
                    // later IsSlipableEvent or UpdateStatusEvent turns it back on.
                    tv_next.setEnabled(false);
                    SaveQuestionUserInfo(subData);
                } else {
                    Toasty.normal(getActivity(), "当前练习题没有做完").show();
                }
                break;
            case R.id.iv_analysis://看解析
                // Analysis is requested with code 3 only while the page is unfinished; a finished
                // page only shows a toast.
                if (isDone) {
                    Toasty.normal(getActivity(), "该题已有解析").show();
                } else {
                    EventBus.getDefault().post(new BrushOperatingEvent(3));
                }
                break;
            case R.id.error_correction_img://纠错
                EventBus.getDefault().post(new BrushOperatingEvent(4));
                break;
        }
    }

    /**
     * 保存答案
     */
    public void SaveQuestionUserInfo(String mSubData) {
        // Posts the answer JSON with token and userId as headers; both are read again in onResume.
        OkGo.<String>post(UrlUtil.SaveQuestionUserInfo_Url)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .upJson(mSubData)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            String body = response.body();
                            // A missing Status counts as 1, so a body without that key is handled
                            // as success.
                            int Status = JsonUtils.getInt(body, "Status", 1);
                            String Msg = JsonUtils.getString(body, "Msg", "");
                            if (Status == 1) {
                                // After a successful save on the last page, UpdateDataEvent(true)
                                // is posted in place of advancing, and "next" stays disabled.
                                if (pageIndex == questionTotal - 1) {
                                    EventBus.getDefault().post(new UpdateDataEvent(true));
                                    return;
                                }
                                MyApplication.getInstance().slidingMonitor = 1;
                                pageIndex++;
                                currPosition++;
                                mViewpage.setCurrentItem(pageIndex);
                                tv_postion.setText(currPosition + "");
                            } else {
                                // Any Status other than 1 still shows Msg and advances, except on
                                // the last page, where "next" is re-enabled so the user can retry.
                                if (pageIndex == questionTotal - 1) {
                                    Toasty.normal(getActivity(), Msg).show();
                                    tv_next.setEnabled(true);
                                    return;
                                }
                                Toasty.normal(getActivity(), Msg).show();
                                MyApplication.getInstance().slidingMonitor = 1;
                                pageIndex++;
                                currPosition++;
                                mViewpage.setCurrentItem(pageIndex);
                                tv_postion.setText(currPosition + "");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Stays on the current page and re-enables "next" so the same subData can
                        // be sent again.
                        Toasty.normal(getActivity(), "提交失败，请重试").show();
                        tv_next.setEnabled(true);
                    }

                });
    }

    /**
     * 反射实现手动设置ViewPager当前item
     */
    private void setDefaultItem(int item) {
        try {
            // Writes ViewPager's private mCurItem by reflection before notifyDataSetChanged and
            // setCurrentItem run. If reflection fails, the stack trace is printed and those two
            // calls still run.
            Class<?> han = Class.forName("androidx.viewpager.widget.ViewPager");
            Field field = han.getDeclaredField("mCurItem");
            field.setAccessible(true);
            field.setInt(mViewpage, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showingsFragmentPagerAdapter.notifyDataSetChanged();
        mViewpage.setCurrentItem(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the credentials again on resume, so a token changed while the fragment was in the
        // background is used for the next submit.
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
        userId = SharedPreferencesUtil.getString(getActivity(), "id", "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * This is not an Android override, so it only runs when the host forwards key events. A back
     * press sets slidingMonitor to -1, unregisters, finishes and returns true to consume the key;
     * other keys return false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            MyApplication.getInstance().slidingMonitor = -1;
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            getActivity().finish();
            return true;
        }
        return false;
    }
}
