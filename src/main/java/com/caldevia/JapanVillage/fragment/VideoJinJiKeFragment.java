/*
 * Empty Fragment subclass; it defines no view, fields or methods.
 */
package com.caldevia.JapanVillage.fragment;

import androidx.fragment.app.Fragment;

public class VideoJinJiKeFragment extends Fragment {
}
