/*
 * Hosts a run of word practice questions in a pager whose swiping stays locked until events unlock
 * it. getView builds one WordPracticeItemFragment per question from the arguments, and setListener
 * attaches them through the adapter. After that, EventBus events steer the pager: BrushPagerEvent
 * jumps to a given 1-based page, and IsSlipableEvent either advances by itself or unlocks swiping
 * once a question is done. currPosition holds the 1-based number shown in tv_postion and is shared
 * by the page listener, both event handlers and setDefaultItem. MyApplication's slidingMonitor
 * records the last move: 1 forward, 0 back, -1 on leaving.
 */
package com.caldevia.JapanVillage.fragment.brushProblem;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.ShowingsFragmentPagerAdapter;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.events.AnalysisEvent;
import com.caldevia.JapanVillage.events.BrushPagerEvent;
import com.caldevia.JapanVillage.events.ErrorCorrectionEvent;
import com.caldevia.JapanVillage.events.IsSlipableEvent;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.view.CanotSlidingViewpager1;

import es.dmoral.toasty.Toasty;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WordPractice_Fragment extends BasicFragment implements View.OnClickListener {


    private ImageView see_analysis_img;
    private ImageView error_correction_img;
    private ImageView iv_left;
    private CanotSlidingViewpager1 mViewpage;
    private ArrayList<Fragment> fragments;
    private ShowingsFragmentPagerAdapter showingsFragmentPagerAdapter;
    private TextView tv_postion;
    private TextView tv_number;
    /**
     * 1-based once a page has been selected. Used as a 0-based index, it names the page after the
     * one shown.
     */
    private int currPosition = 0;//当前位置
    private int NLevel;
    private int questionTotal;
    /**
     * Becomes true when an IsSlipableEvent unlocks both directions without advancing. While true,
     * the analysis button shows a toast instead of posting AnalysisEvent.
     */
    private boolean isDone;


    public static WordPractice_Fragment newInstance(Bundle bundle) {
        WordPractice_Fragment fragment = new WordPractice_Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getView(View view) {
        //注册订阅者
        EventBus.getDefault().register(this);
        NLevel = getArguments().getInt("level", 5);
        FitStateUI.setWindowStatusBarColor(getActivity(), R.color.white);
        see_analysis_img = view.findViewById(R.id.see_analysis_img);
        error_correction_img = view.findViewById(R.id.error_correction_img);
        mViewpage = view.findViewById(R.id.viewpage);
        tv_postion = view.findViewById(R.id.tv_position);
        tv_number = view.findViewById(R.id.tv_number);
        iv_left = view.findViewById(R.id.iv_left);
        // Every item fragment gets this same Bundle object. It carries the question type, level,
        // id and NEMTType, with defaults 1, 5, 0 and 0 when the arguments lack them.
        Bundle bundle = new Bundle();
        bundle.putInt("QuestionType", getArguments().getInt("QuestionType", 1));
        bundle.putInt("level", getArguments().getInt("level", 5));
        bundle.putInt("Id", getArguments().getInt("Id", 0));
        bundle.putInt("NEMTType", getArguments().getInt("NEMTType", 0));
        // With no QuestionTotal argument, 100 item fragments are created. A value of 0 or less
        // creates none, and the counter then reads "/0题".
        questionTotal = getArguments().getInt("QuestionTotal", 100);
        fragments = new ArrayList<>();
        for (int i = 0; i < questionTotal; i++) {
            fragments.add(WordPracticeItemFragment.newInstance(bundle));
        }
        mViewpage.setCanScrollLeft(false);
        mViewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Snapshot of currPosition taken when the listener is made, which is 0 unless an event
            // has already changed it. From then on the listener tracks positions on its own and
            // never writes back to currPosition.
            private int currentPosition = currPosition;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled reports the left page of the pair on screen. A move from index 2
                // to 3 raises it past 2 and sets slidingMonitor to 1, while a move back to index 1
                // lowers it and sets 0. An equal position changes nothing.
                if (position > currentPosition) {
                    currentPosition = position;
                    MyApplication.getInstance().slidingMonitor = 1;
                } else if (position < currentPosition) {
                    currentPosition = position;
                    MyApplication.getInstance().slidingMonitor = 0;
                }
            }

            @Override
            public void onPageSelected(int postion) {
                // Every page change relocks both directions, so the next question must be unlocked
                // again by an IsSlipableEvent or moved by code.
                mViewpage.setCanScrollLeft(false);// 禁止向左滑动
                mViewpage.setCanScrollRight(false);// 禁止向右滑动
                tv_postion.setText(postion + 1 + "");
                // Turns the 0-based index into the shown number; for example, index 4 shows and
                // stores 5.
                currPosition = postion + 1;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The three guide layouts are shown in order under this label, which the library uses to
        // count how often the guide has appeared.
        NewbieGuide.with(this)
                .setLabel("WordPractice_Fragment")
                .setShowCounts(1)//显示次数，默认一次
                .alwaysShow(false)//总是显示，调试时可以打开
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_word_practice_guide_1))
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_word_practice_guide_2))
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_word_practice_guide_3))
                .show();
    }

    @Override
    protected void setData(boolean isNetWork) {

    }

    @Override
    protected void setListener() {
        iv_left.setOnClickListener(this);
        see_analysis_img.setOnClickListener(this);
        error_correction_img.setOnClickListener(this);
        // Needs the fragments built in getView. Uses this fragment's child FragmentManager, not the
        // activity's one.
        showingsFragmentPagerAdapter = new ShowingsFragmentPagerAdapter(getChildFragmentManager());
        showingsFragmentPagerAdapter.setFragments(fragments);
        mViewpage.setAdapter(showingsFragmentPagerAdapter);
        tv_number.setText("/" + fragments.size() + "题");
    }

    /**
     * 订阅相应的方法，处理事件
     * @param events
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBrushPagerEvent(BrushPagerEvent events) {
        // events.page is 1-based. Page 5 with isPractice 1 unlocks backward swiping, moves the
        // pager to index 4 and shows "5". An isPractice other than 0 or 1 leaves the backward lock
        // as it was.
        currPosition = events.page;
        int isPractice = events.isPractice;
        switch (isPractice) {
            case 0:
                mViewpage.setCanScrollLeft(false);
                break;
            case 1:
                mViewpage.setCanScrollLeft(true);
                break;
        }
        setDefaultItem(currPosition - 1);
        tv_postion.setText(currPosition + "");
    }

    // 是否自动滑动到下一页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIsSlipableEvent(IsSlipableEvent event) {
        // Slipable with isAutomatic moves on by itself. Slipable without it unlocks both
        // directions and marks the question done. Not Slipable allows only forward swiping and
        // clears the done flag.
        if (event.Slipable) {
            if (event.isAutomatic) {
                MyApplication.getInstance().slidingMonitor = 1;
                // Because currPosition is 1-based, using it as the index selects the next page:
                // with "3" shown, the pager moves to index 3, the fourth question. slidingMonitor
                // is set first so the move counts as forward.
                mViewpage.setCurrentItem(currPosition);
                tv_postion.setText(currPosition + "");
            } else {
                mViewpage.setCanScrollLeft(true);
                mViewpage.setCanScrollRight(true);
                isDone = true;

            }
        } else {
            mViewpage.setCanScrollRight(true);
            mViewpage.setCanScrollLeft(false);
            isDone = false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.see_analysis_img:
                if (isDone) {
                    Toasty.normal(getActivity(), "该题已有解析").show();
                } else {
                    EventBus.getDefault().post(new AnalysisEvent(true));
                }
                break;
            case R.id.error_correction_img:
                EventBus.getDefault().post(new ErrorCorrectionEvent(true));
                break;
            case R.id.iv_left:
                if (getActivity() != null) {
                    getActivity().finish();
                    // On this path slidingMonitor is set to -1 only when there is an activity to
                    // finish; the back key path below sets it before finishing.
                    MyApplication.getInstance().slidingMonitor = -1;
                }
                break;
        }
    }


    /**
     * 通过反射设置 ViewPager 要显示的Item项
     * @param item 要显示的item位置
     */
    private void setDefaultItem(int item) {
        try {
            // Writes ViewPager's private mCurItem so the pager already treats item as current
            // before the adapter refresh and the setCurrentItem call. If the lookup or the write
            // fails, the stack trace is printed and the refresh and setCurrentItem still run.
            Class pager = Class.forName("androidx.viewpager.widget.ViewPager");
            Field mCurItem = pager.getDeclaredField("mCurItem");
            mCurItem.setAccessible(true);
            mCurItem.setInt(mViewpage, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Relies on setListener having created the adapter; before that it is null.
        showingsFragmentPagerAdapter.notifyDataSetChanged();
        mViewpage.setCurrentItem(item);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 取消订阅者
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_word_practice;
    }


    /**
     * Returns true only for the down action of the back key, after setting slidingMonitor to -1
     * and finishing the activity. Any other key returns false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            MyApplication.getInstance().slidingMonitor = -1;
            getActivity().finish();
            return true;
        }
        return false;
    }
}
