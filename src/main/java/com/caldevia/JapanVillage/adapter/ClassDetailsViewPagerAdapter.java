/*
 * Feeds a fixed list of class-detail fragments to a pager, one page per list entry, with no page
 * titles.
 */
package com.caldevia.JapanVillage.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldevia.JapanVillage.fragment.appointment.ClassDetailsFragment;

import java.util.List;

public class ClassDetailsViewPagerAdapter extends FragmentPagerAdapter {

    private List<ClassDetailsFragment> mList;
    private FragmentManager mManager;

    public ClassDetailsViewPagerAdapter(FragmentManager fm, List<ClassDetailsFragment> list) {
        super(fm);
        this.mManager = fm;
        this.mList = list;
    }

    @Override
    public Fragment getItem(int i) {

        // Returns null when the list is null or empty; getCount reports 0 in those cases, so the
        // pager does not ask for any page then.
        if (null != mList && mList.size() != 0) {
            return mList.get(i);
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        if (null == mList) {
            return 0;
        }
        return mList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Every tab title is an empty string, so any tab strip attached to the pager shows no
        // text.
        return "";
    }
}
