/*
 * Drives a listening-practice screen that pages through a fixed number of question fragments in a
 * pager, with previous and next buttons and a position label. The question count and the settings
 * passed to each item come from this fragment's arguments. State about the current question
 * arrives through EventBus events: whether it was answered (isDo), whether it is completed
 * (isDone), and the answer payload (subData). Tapping next either advances straight away or first
 * posts subData to the server and advances when the reply arrives. setListener relies on the views
 * and the fragment list that getView sets up.
 */
package com.caldevia.JapanVillage.fragment.brushProblem;

import android.os.Bundle;
import android.util.Log;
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
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One onClick handles all five clickable views by switching on their ids.
 */
public class ListenPractice_Fragment extends BasicFragment
        implements View.OnClickListener {

    /**
     * Both are read from shared preferences and sent as request headers by SaveQuestionUserInfo,
     * with an empty string when missing.
     */
    private String token, userId;
    private ImageView see_analysis_img, error_correction_img,iv_left;

    private NoScrollViewPager mViewpage;
    private TextView tv_postion, tv_number, tv_last, tv_next;

    /**
     * currPosition is the 1-based number shown in tv_postion and pageIndex is the 0-based pager
     * item; onBrushPagerEvent sets currPosition = pageIndex + 1, and the previous and next paths
     * move both by one.
     */
    private int currPosition = 0;
    private int pageIndex;

    private int questionTotal;
    /**
     * When isDone is true, next only advances. When isDo is true and isDone is false, next submits
     * subData first. When both are false, next shows a toast and stays put.
     */
    private boolean isDone;
    boolean isDo;
    private ArrayList<Fragment> fragments;
    private ShowingsFragmentPagerAdapter showingsFragmentPagerAdapter;
    /**
     * Holds the JSON body from the latest successful UpdateStatusEvent, posted unchanged by
     * SaveQuestionUserInfo; it stays empty until such an event arrives.
     */
    private String subData = "";

    /**
     * The bundle becomes the arguments that getView reads for QuestionType, level, NEMTType, Id
     * and QuestionTotal.
     */
    public static ListenPractice_Fragment newInstance(Bundle bundle) {
        ListenPractice_Fragment listenPractice = new ListenPractice_Fragment();
        listenPractice.setArguments(bundle);

        return listenPractice;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_listen_practice;
    }

    @Override
    protected void setData(boolean isPrepared) {
    }

    @Override
    protected void getView(View view) {
        // Registered before any subscriber method can be called; onDestroyView, the back key and
        // the left icon unregister it, each guarded by isRegistered.
        EventBus.getDefault().register(this);
        FitStateUI.setWindowStatusBarColor(getActivity(), R.color.white);

        token = SharedPreferencesUtil.getString(getActivity(), "Token","");
        userId =  SharedPreferencesUtil.getString(getActivity(), "id","");

        see_analysis_img = (ImageView) view.findViewById(R.id.see_analysis_img);
        error_correction_img = (ImageView) view.findViewById(R.id.error_correction_img);

        mViewpage = (NoScrollViewPager) view.findViewById(R.id.lp_viewpage);
        tv_postion = (TextView) view.findViewById(R.id.tv_position);
        tv_number = (TextView) view.findViewById(R.id.tv_number);
        tv_last = (TextView) view.findViewById(R.id.tv_last);
        tv_next = (TextView) view.findViewById(R.id.tv_next);
        iv_left = (ImageView) view.findViewById(R.id.iv_left);

        // Missing arguments fall back to type 4, level 5, NEMTType 5 and Id 0; one bundle built
        // here is passed to every item fragment.
        Bundle bundle = new Bundle();
        bundle.putInt("QuestionType",getArguments().getInt("QuestionType",4));
        bundle.putInt("level",getArguments().getInt("level",5));
        bundle.putInt("NEMTType",getArguments().getInt("NEMTType",5));
        bundle.putInt("Id",getArguments().getInt("Id",0));

        // Defaults to 100 questions, with one item fragment per question; a total of 0 leaves the
        // list empty and the label shows "/0".
        questionTotal = getArguments().getInt("QuestionTotal",100);
        fragments = new ArrayList<>();
        for(int i = 0; i < questionTotal;i++){
            fragments.add(ListenPracticeItemFragment.newInstance(bundle));
        }

        mViewpage.setNoScroll(true);

        // The guide page shows at most once for this label, because setShowCounts(1) is combined
        // with alwaysShow(false).
        NewbieGuide.with(this)
                .setLabel("ListenPractice_Fragment")
                .setShowCounts(1)//控制次数
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_listen_practice_guide_1))
                .show();
    }

    @Override
    protected void setListener() {
        tv_last.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        iv_left.setOnClickListener(this);
        see_analysis_img.setOnClickListener(this);
        error_correction_img.setOnClickListener(this);

        // Uses the child fragment manager because the pages are nested fragments. The label is "/"
        // plus the count plus a suffix; for example, 100 items give "/100" followed by that
        // suffix.
        showingsFragmentPagerAdapter = new ShowingsFragmentPagerAdapter(getChildFragmentManager());
        showingsFragmentPagerAdapter.setFragments(fragments);
        mViewpage.setAdapter(showingsFragmentPagerAdapter);
        mViewpage.setCurrentItem(currPosition);
        tv_number.setText("/"+fragments.size()+"\u9898");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBrushPagerEvent(BrushPagerEvent event) {
        // event.page is 1-based; page 3 gives pageIndex 2 and currPosition 3. The jump goes
        // through setDefaultItem, and isDo and isDone are left unchanged.
        pageIndex = event.page-1;
        currPosition = pageIndex+1;
        tv_postion.setText(currPosition+"");
        setDefaultItem(pageIndex);

        // isPractice 0 gives next the pale background and 1 gives the red one; any other value
        // leaves the background unchanged.
        switch (event.isPractice){
            case 0://未做
                tv_next.setBackgroundResource(R.drawable.shape_timetable_palered_bg);
                break;
            case 1://已做
                tv_next.setBackgroundResource(R.drawable.shape_do_the_title_red);
                break;
        }
    }

    /**
     * 听力
     * @param event 事件参数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIsSlipableEvent(IsSlipableEvent event) {
        // Both branches re-enable next, which may still be disabled from a submit; true marks the
        // question completed, and false clears both flags so next shows the unfinished toast.
        if(event.Slipable){//已完成
            isDo = true;
            isDone = true;
            tv_next.setBackgroundResource(R.drawable.shape_do_the_title_red);
            tv_next.setEnabled(true);
        }else {
            isDo = false;
            isDone = false;
            tv_next.setBackgroundResource(R.drawable.shape_timetable_palered_bg);
            tv_next.setEnabled(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateStatusEvent(UpdateStatusEvent event) {
        // Only successful events change state. isDo is forced true, so when event.isDone is false
        // the next tap submits event.data; failed events are ignored.
        if(event.success){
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
                    if (EventBus.getDefault().isRegistered(this)) {
                        EventBus.getDefault().unregister(this);
                    }
                    // slidingMonitor on the application instance is set to -1 when leaving, 0
                    // before moving back and 1 before moving forward.
                    com.caldevia.JapanVillage.application.MyApplication.getInstance().slidingMonitor = -1;
                    getActivity().finish();
                }
                break;
            case R.id.tv_last://上一题
                // Going back needs no done check; on the first item it only shows a toast.
                if(pageIndex == 0){
                    Toasty.normal(getActivity(),"\u5df2\u7ecf\u662f\u7b2c\u4e00\u9898").show();
                    return;
                }
                com.caldevia.JapanVillage.application.MyApplication.getInstance().slidingMonitor = 0;
                pageIndex = pageIndex - 1;
                currPosition = currPosition - 1;
                mViewpage.setCurrentItem(pageIndex);
                tv_postion.setText(currPosition+"");
                break;
            case R.id.tv_next://下一题
                if(isDone){
                    // The last index is questionTotal - 1; with 10 questions, index 9 shows a
                    // toast instead of advancing.
                    if(pageIndex == (questionTotal-1)){
                        Toasty.normal(getActivity(),"\u5df2\u7ecf\u662f\u6700\u540e\u4e00\u9898").show();
                        return;
                    }

                    com.caldevia.JapanVillage.application.MyApplication.getInstance().slidingMonitor = 1;

                    pageIndex = pageIndex + 1;
                    currPosition = currPosition + 1;
                    mViewpage.setCurrentItem(pageIndex);
                    tv_postion.setText(currPosition+"");
                }else if(isDo){
                    // Stays disabled until an IsSlipableEvent, a successful UpdateStatusEvent or a
                    // failed save enables it again, so repeated taps cannot send subData twice while the
                    // request is in flight.
                    tv_next.setEnabled(false);//为了避免多次点击多次提交，（在请求中）
                    SaveQuestionUserInfo(subData);
                    Log.d("debug", "\u4e0b\u4e00\u9898\u89e6\u53d1");
                }else{
                    Toasty.normal(getActivity(),"\u5f53\u524d\u7ec3\u4e60\u9898\u6ca1\u6709\u505a\u5b8c").show();
                }
                break;
            case R.id.see_analysis_img://看解析
                // When the question is completed only a toast appears; otherwise
                // BrushOperatingEvent(3) is posted to subscribers, just as error correction posts
                // 4.
                if (isDone) {
                    Toasty.normal(getActivity(),"\u8be5\u9898\u5df2\u6709\u89e3\u6790").show();
                } else {
                    EventBus.getDefault().post(new BrushOperatingEvent(3));
                }
                break;
            case R.id.error_correction_img://纠错
                EventBus.getDefault().post(new BrushOperatingEvent(4));
                break;
            default:
                break;
        }
    }

    //保存做题信息
    public void SaveQuestionUserInfo(String subData) {
        // Sends subData as the JSON body, with the token and user id as headers; success and
        // failure both decide the next move on pageIndex as it stands when the reply arrives.
        OkGo.<String>post(UrlUtil.SaveQuestionUserInfo_Url)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .upJson(subData)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // When the response is null nothing runs, so next stays disabled until an
                        // event re-enables it.
                        if (response != null) {
                            String userVooabularyData = response.body();
                            // Status defaults to 1, so a body without a Status field is handled as
                            // a success.
                            int status = JsonUtils.getInt(userVooabularyData, "Status", 1);
                            String msg = JsonUtils.getString(userVooabularyData, "Msg", "");

                            if(status == 1){
                                // On the last question a successful save posts
                                // UpdateDataEvent(true) instead of advancing, and next stays
                                // disabled.
                                if(pageIndex == (questionTotal-1)){
                                    EventBus.getDefault().post(new UpdateDataEvent(true));//重新获取数据
                                    return;
                                }
                                com.caldevia.JapanVillage.application.MyApplication.getInstance().slidingMonitor = 1;

                                pageIndex = pageIndex + 1;
                                currPosition = currPosition + 1;
                                mViewpage.setCurrentItem(pageIndex);
                                tv_postion.setText(currPosition+"");
                            }else{
                                // On failure the server's Msg is shown; on the last question next
                                // is re-enabled for a retry, and otherwise the pager still
                                // advances.
                                if(pageIndex == (questionTotal-1)){
                                    if(getActivity() != null){
                                        Toasty.normal(getActivity(),msg).show();
                                    }
                                    tv_next.setEnabled(true);
                                    return;
                                }

                                if(getActivity() != null){
                                    Toasty.normal(Objects.requireNonNull(getActivity()),msg).show();
                                }
                                com.caldevia.JapanVillage.application.MyApplication.getInstance().slidingMonitor = 1;

                                pageIndex = pageIndex + 1;
                                currPosition = currPosition + 1;
                                mViewpage.setCurrentItem(pageIndex);
                                tv_postion.setText(currPosition+"");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Re-enables next so the same subData can be submitted again; pageIndex
                        // and currPosition are unchanged.
                        super.onError(response);
                        tv_next.setEnabled(true);
                    }
                });
    }

    /**
     * Writes the ViewPager's private mCurItem field first, so the notifyDataSetChanged that
     * follows rebuilds pages around the target; setCurrentItem then completes the move. A
     * reflection failure is only printed, and the refresh and move still run.
     */
    private void setDefaultItem(int page) {
        try {
            //反射写法
            Class clz = Class.forName("androidx.viewpager.widget.ViewPager");
            Field field = clz.getDeclaredField("mCurItem");
            field.setAccessible(true);
            field.setInt(mViewpage, page);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showingsFragmentPagerAdapter.notifyDataSetChanged();//设置刷新

        mViewpage.setCurrentItem(page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reread on each resume so the headers use the stored values current at that time.
        token = SharedPreferencesUtil.getString(getActivity(), "Token","");
        userId =  SharedPreferencesUtil.getString(getActivity(), "id","");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops events from reaching this fragment after its views, such as tv_next and mViewpage,
        // are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Acts only on the back key's down action: it unregisters, sets slidingMonitor to -1, finishes
     * the activity and returns true to consume the key; any other key returns false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //KEYCODE_BACK：返回键；KEYCODE_HOME：HOME键；KEYCODE_MENU：菜单键；等
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }

            com.caldevia.JapanVillage.application.MyApplication.getInstance().slidingMonitor = -1;
            getActivity().finish();
            return true;
        }
        return false;
    }
}
