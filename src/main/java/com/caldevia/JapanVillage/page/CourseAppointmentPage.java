/*
 * Shows one course-appointment fragment inside a swipeable pager. `onCreate` reads the saved token
 * and id into fields. `onCreateView` inflates the layout, fills the page list and then builds the
 * pager, whose adapter reads that list for both the page count and each page. The list is a field,
 * so it keeps its fragment when the view is rebuilt.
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
import com.caldevia.JapanVillage.fragment.CourseAppointmentfragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseAppointmentPage extends Fragment {


    /**
     * Root view, inflated again on each `onCreateView` call; `initView` looks the pager up inside
     * it.
     */
    private View mCourseAppointment_page;
    private ViewPager courseappointment_viewpager;
    /**
     * Outlives the view, so after the view is recreated the list still holds the fragment added
     * the first time; the empty check in `initFragment` keeps it at one entry.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private String token;
    private String id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to an empty string when no `Token` has been saved yet; `id` below works the
        // same way.
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
        id = SharedPreferencesUtil.getString(getActivity(), "id", "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's own root layout parameters are not applied
        // here; the container supplies them when the view is attached.
        mCourseAppointment_page = View.inflate(getActivity(), R.layout.courseappointment_page, null);
        // Must run before `initView`, because the adapter set there takes its page count from the
        // list; an empty list would give a pager with no pages.
        initFragment();
        initView();
        return mCourseAppointment_page;
    }

    /**
     * Appends to the field list only while it is empty. Each entry becomes a page, since getCount returns
     * the list size.
     */
    private void initFragment() {
        if (fragmentList.isEmpty()) {
            fragmentList.add(new CourseAppointmentfragment());
        }
    }

    private void initView() {
        courseappointment_viewpager = (ViewPager) mCourseAppointment_page.findViewById(R.id.courseappointment_viewpager);
        courseappointment_viewpager.setOnPageChangeListener(new ViewPagerListener());
        // The child fragment manager ties the page fragments to this fragment's lifecycle instead
        // of the activity's.
        courseappointment_viewpager.setAdapter(new MyAdapter(getChildFragmentManager()));

    }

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

    /**
     * `FragmentPagerAdapter` keeps the page fragments it creates in the fragment manager and calls
     * `getItem` only for positions it has not created yet.
     */
    class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Valid positions run from 0 to size minus one, so with one entry only position 0
            // reaches this call.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
