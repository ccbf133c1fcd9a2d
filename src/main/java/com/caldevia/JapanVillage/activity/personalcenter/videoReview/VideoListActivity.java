/*
 * Builds a two-tab screen whose ViewPager holds ReviewFragment at index 0 and DownLoadFragment at
 * index 1, with two CheckedTextView tabs above it. The page listener and the tab clicks both keep
 * the tabs' checked state and backgrounds matched to the visible page. Every page change posts
 * FtSwitchEvent(true) on the default EventBus. The manage button posts FtDownEvent, carrying true
 * only when the downloads page is showing. Fragments receive these signals only through the bus.
 */
package com.caldevia.JapanVillage.activity.personalcenter.videoReview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.adapter.ShowingsFragmentPagerAdapter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.view.CheckedTextView;
import com.caldevia.fifty.tone.events.FtDownEvent;
import com.caldevia.fifty.tone.events.FtSwitchEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class VideoListActivity extends BasicActivity implements View.OnClickListener {
    private ImageView iv_left;
    private CheckedTextView wqb_wrong_question;
    private CheckedTextView ctv_record;
    ViewPager viewpage;
    TextView tv_manage;

    @Override
    protected void getView() {
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        iv_left = findViewById(R.id.iv_left);
        wqb_wrong_question = findViewById(R.id.wqb_wrong_question);
        // The first tab reads "video review" and the second reads "my downloads"; both labels are
        // set in code.
        wqb_wrong_question.setText("视频回顾");
        ctv_record = findViewById(R.id.ctv_record);
        tv_manage = findViewById(R.id.tv_manage);
        tv_manage.setOnClickListener(this);
        ctv_record.setText("我的下载");
        viewpage = findViewById(R.id.viewpage);

        wqb_wrong_question.setChecked(true);
        // Runs only after viewpage has been found, because initViewPager uses it straight away.
        initViewPager();
    }

    private void initViewPager() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // The order of this list fixes the page indices that onPageSelected and onClick test: 0 is
        // the review page and 1 is the downloads page.
        fragmentList.add(ReviewFragment.newInstance(null));
        fragmentList.add(DownLoadFragment.newInstance(null));
        ShowingsFragmentPagerAdapter fragmentPagerAdapter = new ShowingsFragmentPagerAdapter(getSupportFragmentManager());
        fragmentPagerAdapter.setFragments(fragmentList);
        viewpage.setAdapter(fragmentPagerAdapter);
        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Posted before the tab state is updated, on every selection, whether it came from
                // a swipe or a tab click.
                EventBus.getDefault().post(new FtSwitchEvent(true));
                if (arg0 == 0) {
                    wqb_wrong_question.setChecked(true);
                    ctv_record.setChecked(false);
                    // Each tab has its own pair of drawables. The first tab uses the text_bg_y and
                    // text_bg_n shapes when selected; the second uses live_text_bg_n and
                    // record_text_bg_y.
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
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.wrong_question_book_activity;
    }

    @Override
    protected void setData(boolean isNetWork) {

    }

    @Override
    protected void setListener() {
        // tv_manage was already registered in getView, so only the two tabs and the back arrow are
        // wired here.
        wqb_wrong_question.setOnClickListener(this);
        ctv_record.setOnClickListener(this);

        iv_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wqb_wrong_question:
                // The tab state is set before the page changes, so it updates even when the page
                // does not move. ViewPager reports a selection only when the page actually
                // changes, so tapping the current tab posts no FtSwitchEvent.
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
                viewpage.setCurrentItem(1);
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_manage:
                // Index 1 is the downloads page, so tapping manage there posts FtDownEvent(true);
                // on the review page it posts false.
                if (viewpage.getCurrentItem() == 1) {
                    EventBus.getDefault().post(new FtDownEvent(true));
                } else {
                    EventBus.getDefault().post(new FtDownEvent(false));
                }
                break;
        }

    }
}
