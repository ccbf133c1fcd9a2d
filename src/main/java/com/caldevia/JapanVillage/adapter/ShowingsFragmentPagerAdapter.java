package com.caldevia.JapanVillage.adapter;

import androidx.fragment.app.FragmentManager;

/**
 * The app's fragment pager: the same pager as the kana module's (setFragments, then the pages).
 */
public class ShowingsFragmentPagerAdapter extends com.caldevia.fifty.tone.adapter.ShowingsFragmentPagerAdapter {

    public ShowingsFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
