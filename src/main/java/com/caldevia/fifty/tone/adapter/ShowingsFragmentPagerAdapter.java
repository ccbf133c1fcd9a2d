/*
 * Serves a list of fragments, supplied through setFragments, to a pager. The list must be set
 * before the pager asks for the count, because getCount reads its size directly.
 */
package com.caldevia.fifty.tone.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShowingsFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList;
    public void setFragments(ArrayList<Fragment> dataList) {
        mFragmentList = dataList;
    }
    public ShowingsFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the end of the list gets a new empty Fragment instead of throwing.
        if (mFragmentList.size() > position){
            return mFragmentList.get(position);
        }
        return new Fragment();
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
