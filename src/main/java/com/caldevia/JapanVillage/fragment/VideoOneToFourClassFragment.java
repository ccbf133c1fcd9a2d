/*
 * Fragment subclass with no code of its own beyond Fragment.
 */
package com.caldevia.JapanVillage.fragment;

import androidx.fragment.app.Fragment;

public class VideoOneToFourClassFragment extends Fragment {
}
