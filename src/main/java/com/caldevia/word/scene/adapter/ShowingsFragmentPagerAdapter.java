/*
 * A FragmentPagerAdapter that serves fragments from a list given through setFragments. Any
 * position past the end of the list gets a new empty Fragment. The list is null until setFragments
 * is called, so that call must come before the pager asks for getCount or getItem.
 */
package com.caldevia.word.scene.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShowingsFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList;

    public void setFragments(ArrayList<Fragment> fragments) {
        mFragmentList = fragments;
    }

    public ShowingsFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The size check makes out-of-range positions fall through to an empty Fragment instead of
        // an IndexOutOfBoundsException.
        if (mFragmentList.size() > position) {
            return mFragmentList.get(position);
        }
        return new Fragment();
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }


}
