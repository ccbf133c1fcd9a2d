/*
 * Shows two lists of WrongQuestionItemsFragment in a ViewPager, with two CheckedTextView tabs
 * above them and a back image that finishes the activity. The tabs and the pager are kept in step
 * both ways. Tapping a tab sets both tabs' checked state and backgrounds, then moves the pager.
 * Swiping fires onPageSelected, which applies the same styling for the new page.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.adapter.ShowingsFragmentPagerAdapter;
import com.caldevia.JapanVillage.fragment.wrongProblemBook.WrongQuestionItemsFragment;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.view.CheckedTextView;

import java.util.ArrayList;

/**
 * 错题本
 */
public class WrongQuestionBookActivity extends BasicActivity implements View.OnClickListener {

    private ImageView iv_left;
    private CheckedTextView wqb_wrong_question;
    private CheckedTextView ctv_record;
    private ViewPager viewpage;
    private String data;

    @Override
    protected int getLayoutResId() {
        return R.layout.wrong_question_book_activity;
    }

    @Override
    protected void getView() {
        // Sets the status bar to white before the views are looked up.
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        wqb_wrong_question = (CheckedTextView) findViewById(R.id.wqb_wrong_question);
        ctv_record = (CheckedTextView) findViewById(R.id.ctv_record);
        viewpage = (ViewPager) findViewById(R.id.viewpage);

        // The first tab starts checked to match the pager's initial page 0.
        wqb_wrong_question.setChecked(true);
        // Has to run after the lookups above, because the page listener uses viewpage and both
        // tabs.
        initViewPager();
    }

    private void initViewPager() {
        //实例化fragment对象
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The list order sets the page index: page 0 is built with argument 1 and page 1 with
        // argument 0. The onClick cases depend on this mapping.
        fragments.add(WrongQuestionItemsFragment.newInstance(1));
        fragments.add(WrongQuestionItemsFragment.newInstance(0));


        // The adapter gets this activity's fragment manager, so it manages both pages here.
        ShowingsFragmentPagerAdapter fragmentPagerAdapter = new ShowingsFragmentPagerAdapter(getSupportFragmentManager());
        fragmentPagerAdapter.setFragments(fragments);
        viewpage.setAdapter(fragmentPagerAdapter);
        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 takes the second branch; with two pages, that means
                // page 1. The backgrounds must stay the same as in the matching onClick case.
                if (position == 0) {
                    wqb_wrong_question.setChecked(true);
                    ctv_record.setChecked(false);
                    wqb_wrong_question.setBackgroundResource(R.drawable.shape_open_classes_text_bg_y);
                    ctv_record.setBackgroundResource(R.drawable.shape_open_classes_text_bg_n);
                } else {
                    wqb_wrong_question.setChecked(false);
                    ctv_record.setChecked(true);
                    wqb_wrong_question.setBackgroundResource(R.drawable.shape_open_classes_live_text_bg_n);
                    ctv_record.setBackgroundResource(R.drawable.shape_open_classes_record_text_bg_y);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void setData(boolean isNetWork) {

    }

    @Override
    protected void setListener() {
        // Both tabs and the back image send their clicks to onClick, which branches on the view
        // ID.
        wqb_wrong_question.setOnClickListener(this);
        ctv_record.setOnClickListener(this);
        iv_left.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.wqb_wrong_question:
                // Same styling as the position 0 branch of onPageSelected, so a tap and a swipe
                // give the same look.
                wqb_wrong_question.setChecked(true);
                ctv_record.setChecked(false);
                wqb_wrong_question.setBackgroundResource(R.drawable.shape_open_classes_text_bg_y);
                ctv_record.setBackgroundResource(R.drawable.shape_open_classes_text_bg_n);
                viewpage.setCurrentItem(0);
                break;
            case R.id.ctv_record:
                wqb_wrong_question.setChecked(false);
                ctv_record.setChecked(true);
                wqb_wrong_question.setBackgroundResource(R.drawable.shape_open_classes_live_text_bg_n);
                ctv_record.setBackgroundResource(R.drawable.shape_open_classes_record_text_bg_y);
                // Page 1 holds the fragment built with argument 0; moving there can also fire
                // onPageSelected, which applies the same styles again.
                viewpage.setCurrentItem(1);
                break;

        }
    }
}
