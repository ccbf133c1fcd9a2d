/*
 * Hosts a tabbed pager of six record pages, one for each kind of study credit named in TITLE.
 * onCreateView inflates the layout under the StyledIndicators theme and builds the page fragments.
 * It then connects a FragmentPagerAdapter and a TabPageIndicator to the ViewPager. The order of
 * fragmentList must match TITLE, because the adapter takes titles by position; the sixth tab,
 * 赠送学点, shows FreeClassFragment. Each time the page becomes visible, the token and id are read
 * again from SharedPreferences.
 */
package com.caldevia.JapanVillage.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.caldevia.JapanVillage.Indicator.TabPageIndicator;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 课时记录 碎片
 */

public class KeShiRecordFragment extends Fragment {
    /**
     * Set from the host activity in onCreate and again when the page becomes visible. It is used
     * to theme the inflater.
     */
    private Context mContext;

    private View fragment_keshi_jilu;
    private ViewPager keshijilu_viewpager;
    /**
     * Page fragments in tab order. It is cleared and refilled on each onCreateView, so it holds
     * six pages after every call.
     */
    private List<Fragment> fragmentList= new ArrayList<>();

    /**
     * Tab titles by position. Its length sets getCount, so fragmentList needs at least this many
     * entries for getItem.
     */
    private static final String[] TITLE = new String[] { "正式学点", "非正式学点", "语法小班课学点", "延长学点","补偿学点","赠送学点" };
    private String token;
    private String id;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext  = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating through a clone wrapped in StyledIndicators gives the views in this layout
        // that theme. onCreate must have set mContext before this runs.
        final LayoutInflater localInflater = inflater.cloneInContext(new ContextThemeWrapper(mContext, R.style.StyledIndicators));
        fragment_keshi_jilu = localInflater.inflate(R.layout.fragment_keshi_jilu, container, false);

        initFragment();
        initView();
        return fragment_keshi_jilu;
    }

    private void initFragment() {
        fragmentList.clear();
        fragmentList.add(new RecordZhengShiKeShiFragment());
        fragmentList.add(new RecordFeiZhengShiKeShiFragment());
        fragmentList.add(new RecordYuFaZhuXiuKeKeShiFragment());
        fragmentList.add(new RecordYanChangKeShiFragment());
        fragmentList.add(new CompensationHoursFragment());
        fragmentList.add(new FreeClassFragment());
    }

    private void initView() {
        // size minus 1, which is 5 for six pages, keeps every page alive once it has been created.
        int limit=fragmentList.size()-1;

        keshijilu_viewpager = (ViewPager) fragment_keshi_jilu.findViewById(R.id.keshijilu_viewpager);
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        TabPageIndicatorAdapter adapter = new TabPageIndicatorAdapter(getChildFragmentManager());
        keshijilu_viewpager.setOffscreenPageLimit(limit);//保留其余所有页面
        keshijilu_viewpager.setAdapter(adapter);

        TabPageIndicator indicator = (TabPageIndicator) fragment_keshi_jilu.findViewById(R.id.keshijilu_indicator);
        indicator.setViewPager(keshijilu_viewpager);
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

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the visible case refreshes the context and the stored token and id.
        if (isVisibleToUser) {
            mContext = getActivity();
            token = SharedPreferencesUtil.getString(mContext, "Token", "");
            id = SharedPreferencesUtil.getString(mContext, "id", "");
        }
    }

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
            // The modulo keeps the index inside TITLE; positions 0 to 5 map straight to
            // TITLE[position].
            return TITLE[position % TITLE.length];
        }

        @Override
        public int getCount() {
            return TITLE.length;
        }

        /**
         * Left empty so the pager never removes a page's fragment. Together with the offscreen
         * limit, this lets each page keep its state when the user switches tabs.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
