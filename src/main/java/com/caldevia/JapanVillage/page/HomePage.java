/*
 * Shows one home-screen fragment inside a swipeable pager. `onCreateView` inflates the layout,
 * rebuilds the page list, finds the pager and then attaches a listener and an adapter to it. The
 * adapter reads the page count and each page from the list. Each new view therefore lists a fresh
 * `HomePageHotFragment2` instance.
 */
package com.caldevia.JapanVillage.page;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.fragment.HomePageHotFragment2;

import java.util.ArrayList;
import java.util.List;

public class HomePage extends Fragment {

    private View mHomePage;
    private ViewPager home_viewpager;
    /**
     * Holds the pages the adapter serves; `initFragment` clears and refills it every time the view
     * is created.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mHomePage = View.inflate(getActivity(), R.layout.home_page, null);
        // Fills the list first, so the adapter set two lines below sees one page.
        initFragment();
        initView();
        // Runs after `initView`, because `home_viewpager` is only assigned there and would be null
        // before it.
        home_viewpager.setOnPageChangeListener(new ViewPagerListener());//设置viewpager当页面状态发生改变时监听事件
        // Child fragment manager, so the page fragment is nested in this fragment rather than in
        // the activity.
        home_viewpager.setAdapter(new MyAdapter(getChildFragmentManager()));
        return mHomePage;
    }

    private void initView() {
        home_viewpager = (ViewPager) mHomePage.findViewById(R.id.home_viewpager);
    }

    /**
     * Refills the field list. Every entry becomes a page, because getCount returns the list
     * size.
     */
    private void initFragment() {
        // Clearing first keeps the list at one entry across repeated `onCreateView` calls instead
        // of adding another page each time.
        fragmentList.clear();
        fragmentList.add(new HomePageHotFragment2());

    }

    class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // With one entry in the list, only position 0 is valid here.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    /**
     * Every callback is empty, so page changes trigger nothing.
     */
    class ViewPagerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset,int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

}
