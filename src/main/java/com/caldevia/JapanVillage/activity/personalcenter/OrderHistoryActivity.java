/*
 * Shows order history as three swipeable tabs: all orders, to be paid and completed. A
 * FragmentPagerAdapter feeds a ViewPager that is bound to a TabPageIndicator. The adapter reads
 * fragmentList lazily, and initFragment fills that list during the same getView call. destroyItem
 * is left empty so pages are never detached. The back arrow closes the activity.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.fragment.personal.OrderHistoryAllFragment;
import com.caldevia.JapanVillage.fragment.personal.OrderHistoryCompletedFragment;
import com.caldevia.JapanVillage.fragment.personal.OrderHistoryToBePaidFragment;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单记录
 */
public class OrderHistoryActivity extends BasicActivity implements View.OnClickListener{

    /**
     * The tab count comes from this array, so fragmentList must hold one fragment per title in the
     * same order.
     */
    private static final String[] TITLE = new String[]{"全部","待支付","已完成"};
    private ViewPager dingdanjilu_viewpager;// 滑动
    private ImageView iv_dingdanjilu_iv_back;// 返回
    private List<Fragment> fragmentList = new ArrayList<Fragment>();


    private Context mContext;

    @Override
    protected void getView() {
        mContext = getApplicationContext();
        FitStateUI.setWindowStatusBarColor(this, R.color.white);

        iv_dingdanjilu_iv_back = (ImageView) findViewById(R.id.iv_dingdanjilu_iv_back);

        int size = fragmentList.size();
        dingdanjilu_viewpager = (ViewPager) findViewById(R.id.dingdanjilu_viewpager);
        // The adapter is attached before fragmentList is filled. That order only works because
        // getItem reads the list when a page is requested, not at construction.
        TabPageIndicatorAdapter mAdapter = new TabPageIndicatorAdapter(
                getSupportFragmentManager());
        dingdanjilu_viewpager.setAdapter(mAdapter);
        TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.dingdanjilu_indicator);

        indicator.setViewPager(dingdanjilu_viewpager);

        // 设置每一项的事件
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // All three page callbacks are empty, so tab changes trigger no extra work here.
            @Override
            public void onPageSelected(int pos) {


            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initFragment();

        // With three pages and a limit of 3, every tab stays attached once created.
        dingdanjilu_viewpager.setOffscreenPageLimit( 3);



    }

    @Override
    protected void setListener() {
        iv_dingdanjilu_iv_back.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean isNetWork) {

    }

    class TabPageIndicatorAdapter extends FragmentPagerAdapter {


        public TabPageIndicatorAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);

        }


        @Override
        public Fragment getItem(int pos) {
            // Throws if asked for a position before initFragment has added the fragment.
            return fragmentList.get(pos);
        }

        @Override
        public int getCount() {
            return TITLE.length;
        }

        @Override
        public CharSequence getPageTitle(int pos) {
            // The modulo keeps the index inside TITLE. For example, pos 3 maps to 0, "全部".
            return TITLE[pos % TITLE.length];

        }

        /**
         * The body is empty and super is not called, so fragments scrolled off screen are not
         * detached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }


    }
    @Override
    protected int getLayoutResId(){
        return R.layout.activity_order_history;
    }
    /**
     * The order must match TITLE: index 0 is all, 1 is to be paid, 2 is completed.
     */
    private void initFragment() {
        fragmentList.add(new OrderHistoryAllFragment());//全部
        fragmentList.add(new OrderHistoryToBePaidFragment());//待支付
        fragmentList.add(new OrderHistoryCompletedFragment());//已完成
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_dingdanjilu_iv_back:// 返回
                finish();
                break;
        }
    }
}
