/*
 * Shows the user's course list as one fragment inside a swipeable pager. `onCreateView` stores the
 * context, inflates the layout, fills the page list once and then builds the pager. The adapter
 * serves pages from that list. It also overrides `destroyItem` with an empty body, so pages the
 * pager drops are not taken down.
 */
package com.caldevia.JapanVillage.page;

import android.content.Context;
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
import com.caldevia.JapanVillage.fragment.MyCoursefragment;

import java.util.ArrayList;
import java.util.List;

public class MycoursePage extends Fragment {

    private View mMycourse_page;
    private ViewPager mycourse_viewpager;
    /**
     * A field, so its single entry survives view recreation; `initFragment` only adds when it is
     * empty.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Set from `getContext()` on each `onCreateView`.
     */
    private Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        mMycourse_page = View.inflate(getActivity(), R.layout.mycourse_page, null);
        initFragment();
        // Comes after `initFragment` because the adapter set in `initView` reads its page count
        // from the filled list.
        initView();
        return mMycourse_page;
    }

    /**
     * Adds the page only when the list is empty. The page count is the list size.
     */
    private void initFragment() {
        if (fragmentList.isEmpty()) {
            fragmentList.add(new MyCoursefragment());
        }
    }

    private void initView() {
        mycourse_viewpager = (ViewPager) mMycourse_page.findViewById(R.id.mycourse_viewpager);
        mycourse_viewpager.setOnPageChangeListener(new ViewPagerListener());
        // The listener is set before the adapter; all of its callbacks are empty.
        mycourse_viewpager.setAdapter(new MyAdapter(getChildFragmentManager()));
    }

    class ViewPagerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position ranges over 0 to size minus one; here that is only 0.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        /**
         * No call to `super.destroyItem`, so the adapter never detaches the page fragment from the
         * child fragment manager.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // pages are kept alive instead of being destroyed
        }
    }
}
