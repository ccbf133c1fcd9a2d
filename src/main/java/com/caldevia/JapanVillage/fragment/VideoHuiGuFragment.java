/*
 * Hosts a tabbed pager of nine course-type list fragments, with titles from TITLE and pages from
 * fragmentList matched by index. onCreateView inflates the layout under a themed context and fills
 * fragmentList. It then connects a ViewPager through TabPageIndicatorAdapter to a
 * TabPageIndicator. Every page is kept alive: the offscreen limit covers all the other pages, and
 * destroyItem removes nothing.
 */
package com.caldevia.JapanVillage.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldevia.JapanVillage.Indicator.TabPageIndicator;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoHuiGuFragment extends Fragment {
    //fragment
    private List<Fragment> fragmentList = new ArrayList<>();
    private View fragment_videohuigu;
    private Context mContext;
    private String token;
    private String id;
    private ViewPager videohuigu_viewpager;
    //标题
    private static final String[] TITLE = new String[]{"一对一课程",
            "一对四小班课","外教小班课","规划指导课","晋级课","体验课","自定义课程",
            "往期公开课","语法小班课"};
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       mContext=getActivity();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //指示器主题样式
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(mContext, R.style.StyledIndicators);
        // Cloning the inflater with the themed wrapper makes the views in this layout, including
        // the indicator, take their attributes from StyledIndicators instead of the activity
        // theme.
        LayoutInflater mLayoutInflater = inflater.cloneInContext(contextThemeWrapper);
        fragment_videohuigu = mLayoutInflater.inflate(R.layout.fragment_videohuigu, container, false);
        initFragment();
        initView();
        return fragment_videohuigu;
    }
    //init fragment
    private void initFragment() {
        fragmentList.add(new VideoYiDuiYiKeChengFragment());
        fragmentList.add(new VideoOneToFourClassFragment());
        fragmentList.add(new VideoXiaoBanKeFragment());
        fragmentList.add(new VideoGuiHuaZhiDaoKeFragment());
        fragmentList.add(new VideoJinJiKeFragment());
        fragmentList.add(new VideoTiYanKeFragment());
        fragmentList.add(new VideoZiDingYiKeChengFragment());
        fragmentList.add(new VideoWangQiGongKaiKeFragment());
        fragmentList.add(new VideoYuFaZhuXiuKeFragment());
    }

    //init view
    private void initView() {
        // With nine fragments j is 8, which is enough for the offscreen limit to cover every page
        // except the current one.
        int j=fragmentList.size()-1;
        videohuigu_viewpager =  fragment_videohuigu.findViewById(R.id.videohuigu_viewpager);
        // Uses the child fragment manager, so the pages belong to this fragment and not to the
        // activity.
        TabPageIndicatorAdapter mAdapter = new TabPageIndicatorAdapter(getChildFragmentManager());
        //缓存除当前页外的所有页
        videohuigu_viewpager.setOffscreenPageLimit(j);
         videohuigu_viewpager.setAdapter(mAdapter);
        TabPageIndicator indicator =  fragment_videohuigu.findViewById(R.id.videohuigu_indicator);
        indicator.setViewPager(videohuigu_viewpager);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * 适配器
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
            // For any position from 0 to 8 the modulo leaves the position unchanged.
            return TITLE[position % TITLE.length];
        }

        @Override
        public int getCount() {
            return TITLE.length;
        }

        /**
         * Left empty so FragmentPagerAdapter does not detach pages. Together with the offscreen
         * limit, this lets every page keep its view and loaded data while the user switches tabs.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //不销毁页面
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            mContext = getActivity();
            token = SharedPreferencesUtil.getString(mContext, "Token", "");
            id = SharedPreferencesUtil.getString(mContext, "id", "");
        }

    }
}
