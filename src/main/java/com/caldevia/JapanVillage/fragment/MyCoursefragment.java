/*
 * Hosts four child pages in a NoScrollViewPager, with a TabPageIndicator of matching titles above
 * it, and jumps to the evaluation tab when a "qiangzhipingjia" broadcast arrives. onCreate
 * registers the receiver, and onDestroy unregisters it. onCreateView builds the child list only
 * once per fragment instance, so a recreated view reuses the same four fragments. The adapter
 * reads pages from fragmentList but takes its page count from TITLE, so the two must stay the same
 * length and in the same order.
 */
package com.caldevia.JapanVillage.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.view.NoScrollViewPager;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class MyCoursefragment extends Fragment {

    private Context mContext;
    private View fragment_mycourse;
    private TabPageIndicator indicator;
    /**
     * The order must match fragmentList, because position i shows this title over
     * fragmentList.get(i).
     */
    private static final String[] TITLE = new String[]{"课程表", "视频回顾", "课时记录", "评价中心"};
    private NoScrollViewPager mycourse_noscroll_viewpager;
    /**
     * This list outlives the view: it is filled once and handed again to each new adapter when
     * onCreateView runs again.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private UpdateIpSelectCity updateIpSelectCity;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // 广播接受
        updateIpSelectCity = new UpdateIpSelectCity();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("qiangzhipingjia");
        // The receiver is registered on the activity context here and released on the same
        // mContext in onDestroy, so the two calls pair up.
        mContext.registerReceiver(updateIpSelectCity,intentFilter);


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating through a themed wrapper makes the tab indicator in the layout take its look
        // from MyCourseStyledIndicators without changing the activity theme.
        LayoutInflater localInflater = inflater.cloneInContext(new ContextThemeWrapper(mContext, R.style.MyCourseStyledIndicators));
        fragment_mycourse=localInflater.inflate(R.layout.fragment_mycourse,container,false);
        // Without this guard, a recreated view would append a second set of four fragments to the
        // list.
        if (fragmentList.isEmpty()) {
            initFragment();
        }
        initView();
        return fragment_mycourse;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

        mContext.unregisterReceiver(updateIpSelectCity);
    }

    private void initFragment() {

        //我的课程表
        KeChengBiaoFragment mKeChengBiaoFragment = new KeChengBiaoFragment();
        fragmentList.add(mKeChengBiaoFragment);

        //视频回顾
        VideoHuiGuFragment mVideoHuiGuFragment = new  VideoHuiGuFragment();
        fragmentList.add(mVideoHuiGuFragment);

        //课时记录
        KeShiRecordFragment mKeShiRecordFragment = new KeShiRecordFragment();
        fragmentList.add(mKeShiRecordFragment);

        //评价中心
        EvaluationCenterFragment mEvaluationCenterFragment = new EvaluationCenterFragment();
        fragmentList.add(mEvaluationCenterFragment);


    }

    private void initView() {
        //缓存页面数
        int off = fragmentList.size() - 1;

        mycourse_noscroll_viewpager = fragment_mycourse.findViewById(R.id.mycourse_noscroll_viewpager);

        TabPageIndicatorAdapter adapter = new TabPageIndicatorAdapter(getChildFragmentManager());
        mycourse_noscroll_viewpager.setOffscreenPageLimit(off);
        mycourse_noscroll_viewpager.setAdapter(adapter);

        mycourse_noscroll_viewpager.setNoScroll(true);


        indicator = fragment_mycourse.findViewById(R.id.mycourse_indicator);
        indicator.setViewPager(mycourse_noscroll_viewpager);

        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }


    class TabPageIndicatorAdapter extends FragmentPagerAdapter {

        public TabPageIndicatorAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // fragmentList must hold at least getCount() entries, or this throws
            // IndexOutOfBoundsException.
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            // Since getCount() equals TITLE.length, position only runs from 0 to 3, and the modulo
            // maps each position to itself.
            return TITLE[position % TITLE.length];
        }

        @Override
        public int getCount() {
            return TITLE.length;
        }


        /**
         * The empty override does not call the superclass, so a page's fragment is never detached
         * when it leaves the offscreen range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    // 强制评价时切换到评价中心
    private class UpdateIpSelectCity extends BroadcastReceiver {

        public void onReceive(Context context_mContext, Intent intent) {
            Log.e("广播", "强制评价的-广播接受者");
            Log.e("我的课程里的接收广播", "" + intent.getAction() + "-----" + intent.getStringExtra("name"));
            // Index 3 is the fourth tab, the EvaluationCenterFragment page, so a forced-evaluation
            // broadcast lands the user there.
            indicator.setCurrentItem(3);
        }
    }

}
