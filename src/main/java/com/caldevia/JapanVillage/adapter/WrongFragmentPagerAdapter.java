/*
 * Pages through a list of fragments supplied by the caller, using FragmentStatePagerAdapter, which
 * saves page state as pages leave and return.
 */
package com.caldevia.JapanVillage.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the wrong-question book. Questions can be removed, so every page is rebuilt on
 * notifyDataSetChanged.
 */
public class WrongFragmentPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Held by reference, so edits to the caller's list show after notifyDataSetChanged.
     */
    private ArrayList<Fragment> fragments;

    public WrongFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Tells ViewPager that no old page keeps its place, so each page is destroyed and fetched
        // again from getItem.
        return POSITION_NONE;
    }
}
