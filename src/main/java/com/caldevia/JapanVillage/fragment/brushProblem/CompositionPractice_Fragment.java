/*
 * Host screen of the composition drill: it fills a ViewPager with one question page per counted
 * question and controls which direction the user may swipe. The page listener records the swipe
 * direction in MyApplication.slidingMonitor, which tells the next visible page whether to load the
 * previous or the next question id. Pages report back through EventBus: IsSlipableEvent unlocks
 * scrolling, and BrushPagerEvent jumps to the user's progress page. The toolbar buttons broadcast
 * analysis and correction requests to whichever page is visible.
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

public class CompositionPractice_Fragment extends BasicFragment implements View.OnClickListener {
    private ImageView iv_left;
    private TextView tv_postion;
    private TextView tv_number;
    private ImageView see_analysis_img;
    private ImageView error_correction_img;
    //纠错
    private ArrayList<String> errorList;
    //fragment
    private ArrayList<Fragment> fragments;
    private CanotSlidingViewpager1 mViewpage;
    private ShowingsFragmentPagerAdapter showingsFragmentPagerAdapter;
    /**
     * Number of pages created, from QuestionTotal, defaulting to 100.
     */
    private int questionTotal;
    /**
     * Set from the last IsSlipableEvent; true makes the analysis button show a toast instead of
     * posting AnalysisEvent.
     */
    private boolean isDone;
    private int pageIndex;
    /**
     * One-based number shown in tv_postion; the page listener copies only its starting value.
     */
    private int currPosition = 0;


    public static CompositionPractice_Fragment newInstance(Bundle bundle) {
        CompositionPractice_Fragment fragment = new CompositionPractice_Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_composition_practice;
    }

    @Override
    protected void getView(View view) {
        FitStateUI.setWindowStatusBarColor(getActivity(), R.color.white);
        // Unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        mViewpage = (CanotSlidingViewpager1) view.findViewById(R.id.cp_viewpage);
        see_analysis_img = (ImageView) view.findViewById(R.id.see_analysis_img);
        error_correction_img = (ImageView) view.findViewById(R.id.error_correction_img);
        tv_postion = (TextView) view.findViewById(R.id.tv_position);
        tv_number = (TextView) view.findViewById(R.id.tv_number);
        iv_left = (ImageView) view.findViewById(R.id.iv_left);
        // Every page receives this same bundle, so each starts with the same Id. Which question a
        // page actually shows depends on slidingMonitor when it becomes visible.
        Bundle bundle = new Bundle();
        bundle.putInt("QuestionType", getArguments().getInt("QuestionType", 4));
        bundle.putInt("level", getArguments().getInt("level", 5));
        bundle.putInt("NEMTType", getArguments().getInt("NEMTType", 0));
        bundle.putInt("Id", getArguments().getInt("Id", 0));
        //用户刷题个数
        questionTotal = getArguments().getInt("QuestionTotal", 100);
        fragments = new ArrayList<>();
        for (int i = 0; i < questionTotal; i++) {
            CompositionPracticeItemFragment fragment = CompositionPracticeItemFragment.newInstance(bundle);
            fragments.add(fragment);
        }
        mViewpage.setCanScrollLeft(false);
        mViewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Zero-based last position seen, kept apart from currPosition so direction can be
            // detected.
            private int currentPosition = currPosition;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // A higher position marks a forward move (1) and a lower one a backward move (0).
                // The item fragment reads this flag when it becomes visible.
                if (position > currentPosition) {
                    currentPosition = position;
                    MyApplication.getInstance().slidingMonitor = 1;
                } else if (position < currentPosition) {
                    currentPosition = position;
                    MyApplication.getInstance().slidingMonitor = 0;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Both directions are locked after every selection until the new page posts its
                // IsSlipableEvent.
                mViewpage.setCanScrollLeft(false);
                mViewpage.setCanScrollRight(false);
                currPosition = position + 1;
                tv_postion.setText(currPosition + "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Shows the guide layout once for this label.
        NewbieGuide.with(this)
                .setLabel("CompositionPractice_Fragment")//设置引导层标示区分不同引导层
                .setShowCounts(1)//设置引导层显示次数
                .alwaysShow(false)//总是显示
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_composition_practice_guide_1))
                .show();

    }

    @Override
    protected void setListener() {
        iv_left.setOnClickListener(this);
        see_analysis_img.setOnClickListener(this);
        error_correction_img.setOnClickListener(this);
        // Uses the fragments list built in getView. Example: 100 pages gives the label "/100题".
        showingsFragmentPagerAdapter = new ShowingsFragmentPagerAdapter(getChildFragmentManager());
        showingsFragmentPagerAdapter.setFragments(fragments);
        mViewpage.setAdapter(showingsFragmentPagerAdapter);
        tv_number.setText("/" + fragments.size() + "题");
        errorList = new ArrayList<>();
        errorList.add("题干或选项错误 ");
        errorList.add("答案或解析错误 ");
        errorList.add("解析看不懂 ");
        errorList.add("其他");
    }

    @Override
    protected void setData(boolean isNetWork) {

    }

    /**
     * Example: page 5 sets currPosition to 5, selects item 4 and shows 5. isPractice 1 unlocks
     * backward scrolling, 0 locks it, and 2 leaves it unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBrushPagerEvent(BrushPagerEvent brushPagerEvent) {
        currPosition = brushPagerEvent.page;
        switch (brushPagerEvent.isPractice) {
            case 0:

                mViewpage.setCanScrollLeft(false);
                break;
            case 1:
                mViewpage.setCanScrollLeft(true);
                break;
            case 2:

        }
        setDefaultItem(currPosition - 1);
        tv_postion.setText(currPosition + "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIsSlipableEvent(IsSlipableEvent isSlipableEvent) {
        // A submitted question opens both directions; otherwise only the right direction is
        // enabled.
        if (isSlipableEvent.Slipable) {
            //可滑，不可做题且显示解析
            isDone = true;
            mViewpage.setCanScrollLeft(true);
            mViewpage.setCanScrollRight(true);
        } else {
            isDone = false;
            //可滑，可做题
            mViewpage.setCanScrollRight(true);
            mViewpage.setCanScrollLeft(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.iv_left:
                if (getActivity() != null) {
                    getActivity().finish();
                    MyApplication.getInstance().slidingMonitor = -1;

                }
                break;
            //解析
            case R.id.see_analysis_img:
                if (isDone) {
                    Toasty.normal(getActivity(), "该题已有解析").show();
                } else {
                    EventBus.getDefault().post(new AnalysisEvent(true));
                }
                break;
            //纠错
            case R.id.error_correction_img:
                // Only a page that is registered and visible reacts and opens the popup.
                EventBus.getDefault().post(new ErrorCorrectionEvent(true));
                break;
        }
    }

    /**
     * Writes ViewPager's private mCurItem before the adapter refresh, then selects pos. If
     * reflection fails, the exception is only printed and the refresh and setCurrentItem still
     * run.
     */
    private void setDefaultItem(int pos) {
        try {
            ViewPager viewPager = mViewpage;
            Class clazz = Class.forName("androidx.viewpager.widget.ViewPager");
            Field field = clazz.getDeclaredField("mCurItem");
            field.setAccessible(true);
            field.setInt(viewPager, pos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showingsFragmentPagerAdapter.notifyDataSetChanged();
        mViewpage.setCurrentItem(pos);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Consumes only a back-key press; it resets slidingMonitor like the back button before
     * finishing, and returns false for any other key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            MyApplication.getInstance().slidingMonitor = -1;
            getActivity().finish();
            return true;
        } else {
            return false;
        }

    }
}
