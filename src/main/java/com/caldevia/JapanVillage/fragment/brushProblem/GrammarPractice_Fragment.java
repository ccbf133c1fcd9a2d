/*
 * Hosts a swipeable set of grammar practice questions, building one item fragment per question
 * from its own arguments and feeding them to a custom ViewPager. Swiping is gated: selecting a
 * page locks both directions, and EventBus events from elsewhere unlock the pager, advance it or
 * jump it to a page. A position label and the application-wide slidingMonitor flag are kept in
 * step with paging. Toolbar clicks close the host activity or broadcast requests for an analysis
 * or an error report. setListener relies on the fragment list built in getView, so getView must
 * run first.
 */
package com.caldevia.JapanVillage.fragment.brushProblem;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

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

public class GrammarPractice_Fragment extends BasicFragment implements View.OnClickListener {


    private ImageView see_analysis_img, iv_left;
    private ImageView error_correction_img;
    private CanotSlidingViewpager1 mViewpage;

    //页码
    private TextView tv_postion, tv_number;

    //Fragment集合
    private ArrayList<Fragment> fragments;
    private ShowingsFragmentPagerAdapter showingsFragmentPagerAdapter;

    private ArrayList<String> errorList;
    private int questionTotal;

    public static GrammarPractice_Fragment newInstance(Bundle bundle) {
        GrammarPractice_Fragment fragment = new GrammarPractice_Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_grammar_practice;
    }

    @Override
    protected void getView(View view) {

        EventBus.getDefault().register(this);

        // Falls back to level 5 when the argument is absent.
        NLevel = getArguments().getInt("level", 5);

        FitStateUI.setWindowStatusBarColor(getActivity(), R.color.white);

        mViewpage = view.findViewById(R.id.gp_viewpage);
        see_analysis_img = view.findViewById(R.id.see_analysis_img);
        error_correction_img = view.findViewById(R.id.error_correction_img);
        tv_postion = view.findViewById(R.id.tv_position);
        tv_number = view.findViewById(R.id.tv_number);
        iv_left = view.findViewById(R.id.iv_left);




        // Every item fragment is created from this one bundle, so pages differ by position rather
        // than by arguments; missing values default to QuestionType 2, Id 0 and NEMTType 0.
        Bundle bundle = new Bundle();
        bundle.putInt("QuestionType", getArguments().getInt("QuestionType", 2));
        bundle.putInt("level", getArguments().getInt("level", 5));
        bundle.putInt("Id", getArguments().getInt("Id", 0));
        bundle.putInt("NEMTType", getArguments().getInt("NEMTType", 0));


        // Defaults to 100 pages; a total of zero or less leaves the list empty and the counter
        // shows "/0".
        questionTotal = getArguments().getInt("QuestionTotal", 100);
        //Fragment联动
        fragments = new ArrayList<>();
        for (int i = 0; i < questionTotal; i++) {
            fragments.add(GrammarPracticeItemFragment.newInstance(bundle));
        }

        mViewpage.setCanScrollLeft(false);


        mViewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Captures currPosition when the listener is created and afterwards tracks only
            // positions seen while scrolling.
            private int currentPosition = currPosition; // 当前位置

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // A higher position than the last one seen means forward movement and sets
                // slidingMonitor to 1, and a lower one sets it to 0. For example, going from 2 to
                // 3 gives 1, and an equal position leaves the flag unchanged.
                if (position > currentPosition) {
                    // 手势向左  position为当前页的位置
                    currentPosition = position; // 更新当前位置


                    MyApplication.getInstance().slidingMonitor = 1;

                } else if (position < currentPosition) {
                    // 手势向右  position为当前页的位置
                    currentPosition = position; // 更新当前位置


                    MyApplication.getInstance().slidingMonitor = 0;

                }

            }

            @Override
            public void onPageSelected(int position) {

                // Each newly shown page starts fully locked until an IsSlipableEvent unlocks it.
                mViewpage.setCanScrollLeft(false);
                mViewpage.setCanScrollRight(false);

                tv_postion.setText((position + 1) + "");//设置题号
                // Stores the one-based number, so index 4 gives 5, which is also the index of the
                // following page.
                currPosition = position + 1;


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });


    }

    @Override
    protected void setListener() {

        iv_left.setOnClickListener(this);
        see_analysis_img.setOnClickListener(this);
        error_correction_img.setOnClickListener(this);

        // The child fragment manager makes the pages belong to this fragment's lifecycle.
        showingsFragmentPagerAdapter = new ShowingsFragmentPagerAdapter(getChildFragmentManager());
        showingsFragmentPagerAdapter.setFragments(fragments);
        mViewpage.setAdapter(showingsFragmentPagerAdapter);

        tv_number.setText("/" + fragments.size());


//建立集合
        errorList=new ArrayList<>();
        errorList.add("题干或选项错误 ");
        errorList.add("答案或解析错误 ");
        errorList.add("解析看不懂 ");
        errorList.add("其他");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBrushPagerEvent(BrushPagerEvent event) {

        // event.page is one-based. It is shown on the label as-is and becomes an index by
        // subtracting one, so page 3 selects index 2. isPractice values other than 0 or 1 leave
        // left scrolling as it was.
        currPosition = event.page;

        switch (event.isPractice){
            case 0:mViewpage.setCanScrollLeft(false);
                    break;
            case 1:mViewpage.setCanScrollLeft(true);
                    break;
        }

        setDefaultItem(currPosition - 1);

        tv_postion.setText(currPosition + "");//设置题号

    }

    private int currPosition = 0;
    private int NLevel;
    private boolean isDone;


    @Override
    protected void setData(boolean isNetWork) {

    }

    /*
     * 设置滑动监听---从翻页监听
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIsSlipableEvent(IsSlipableEvent event) {

        if (event.Slipable) {


            // Because currPosition is one-based, setCurrentItem(currPosition) moves from index n-1
            // to n, which is the next question. On the last page, ViewPager clamps the request to
            // the final item.
            if (event.isAutomatic) {

                MyApplication.getInstance().slidingMonitor = 1;

              mViewpage.setCurrentItem(currPosition);
              tv_postion.setText(currPosition+"");

            } else {
                // Answered by hand: both directions open, and isDone makes the analysis button
                // show a toast instead of posting an event.
                mViewpage.setCanScrollLeft(true);
                mViewpage.setCanScrollRight(true);

                isDone = true;
            }

        } else {
            // Not yet answered: only forward swiping is allowed.
            mViewpage.setCanScrollRight(true);
            mViewpage.setCanScrollLeft(false);
            isDone = false;
        }
    }


    @Override
    public void onClick(View view) {
       switch (view.getId()){
           case R.id.iv_left:

               if(getActivity()!=null){
                   getActivity().finish();
                   // Resets the shared flag to -1 when leaving the screen.
                   MyApplication.getInstance().slidingMonitor=-1;
               }

               break;

           case R.id.see_analysis_img:

               // isDone is set only by a manual IsSlipableEvent, meaning the analysis is already
               // on screen.
               if (isDone) {

                   Toasty.normal(getActivity(),"该题已有解析").show();

               }else {
                   EventBus.getDefault().post(new AnalysisEvent(true));
               }

               break;

           case R.id.error_correction_img:

               EventBus.getDefault().post(new ErrorCorrectionEvent(true));

               break;
       }

    }

    /*
     * 设置翻页到指定的位置
     */
    private void setDefaultItem(int position) {

        // Writes ViewPager's private mCurItem field by reflection, so the adapter refresh and
        // setCurrentItem below start from the target index. If the field cannot be found or set,
        // the stack trace is printed and the normal setCurrentItem still runs.
        try {
            Class<?> mClass = null;
            Field field;
            mClass = Class.forName("androidx.viewpager.widget.ViewPager");
            field = mClass.getDeclaredField("mCurItem");
            field.setAccessible(true);
            field.setInt(mViewpage, position);
        } catch (Exception e) {
            e.printStackTrace();
        }

        showingsFragmentPagerAdapter.notifyDataSetChanged();
        mViewpage.setCurrentItem(position);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check keeps a repeated destroy from unregistering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    //对返回按钮进行监听
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // Consumes only the back key's down action, resetting slidingMonitor to -1 and finishing
        // the activity. Any other key or action returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            MyApplication.getInstance().slidingMonitor=-1;
            getActivity().finish();
            return true;
        }

        return false;
    }



}
