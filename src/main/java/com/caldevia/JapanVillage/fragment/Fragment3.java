/*
 * Fragment subclass with an empty body, so it adds nothing beyond Fragment itself.
 */
package com.caldevia.JapanVillage.fragment;

import androidx.fragment.app.Fragment;

public class Fragment3 extends Fragment {
}
