/*
 * Order-history screen with three tabs, each backed by its own fragment. onCreate sets the layout
 * and status-bar colour, then fills fragmentList before initView builds the pager, because the
 * adapter's getItem reads that list. TabPageIndicator is bound to the ViewPager and takes its page
 * titles from TITLE through the inner adapter. Tapping the back icon finishes the activity.
 */
package com.caldevia.JapanVillage.activity;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.fragment.DingDanJiLuDaiZhiFuFragment;
import com.caldevia.JapanVillage.fragment.DingDanJiLuQuanBuFragment;
import com.caldevia.JapanVillage.fragment.DingDanJiLuYiWanChengFragment;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class DingDanJiLuActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_dingdanjilu_iv_back;

    private Context mContext;

    /**
     * Pages in tab order. Index i must match TITLE[i], since getCount uses TITLE's length while
     * getItem indexes this list.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private ViewPager dingdanjilu_viewpager;

    /**
     * Tab titles. Their count of 3 sets the page count, so a title added here needs a matching
     * fragment in initFragment.
     */
    private static final String[] TITLE = {"全部", "待支付", "已完成"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ding_dan_ji_lu);
        mContext = this.getApplicationContext();
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        initFragment();
        initView();
    }

    private void initFragment() {
        fragmentList.add(new DingDanJiLuQuanBuFragment());
        fragmentList.add(new DingDanJiLuDaiZhiFuFragment());
        fragmentList.add(new DingDanJiLuYiWanChengFragment());
    }

    private void initView() {
        iv_dingdanjilu_iv_back = (ImageView) findViewById(R.id.iv_dingdanjilu_iv_back);
        iv_dingdanjilu_iv_back.setOnClickListener(this);

        int pageCount = fragmentList.size();
        dingdanjilu_viewpager = (ViewPager) findViewById(R.id.dingdanjilu_viewpager);
        TabPageIndicatorAdapter adapter = new TabPageIndicatorAdapter(getSupportFragmentManager());
        // Keeps one page on each side alive; with three pages, sitting on the middle tab keeps all
        // of them.
        dingdanjilu_viewpager.setOffscreenPageLimit(1);
        dingdanjilu_viewpager.setAdapter(adapter);
        TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.dingdanjilu_indicator);
        indicator.setViewPager(dingdanjilu_viewpager);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dingdanjilu_iv_back:
                finish();
                break;

        }
    }

    /**
     * Serves the prebuilt fragments by position and supplies the titles the indicator draws.
     */
    class TabPageIndicatorAdapter extends FragmentPagerAdapter {
        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside TITLE: positions 0 to 2 map to themselves, and
            // position 4 would map to 1.
            return TITLE[position % TITLE.length];
        }

        @Override
        public int getCount() {
            return TITLE.length;
        }

        /**
         * Left empty, so pages leaving the offscreen range are not removed from the container.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
