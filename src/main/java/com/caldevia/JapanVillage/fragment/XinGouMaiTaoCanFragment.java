/*
 * Empty Fragment subclass; getInstance() returns a new instance on every call.
 */
package com.caldevia.JapanVillage.fragment;

import androidx.fragment.app.Fragment;

public class XinGouMaiTaoCanFragment extends Fragment {

    public static XinGouMaiTaoCanFragment getInstance() {
        return new XinGouMaiTaoCanFragment();
    }
}
