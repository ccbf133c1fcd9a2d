/*
 * Declares no members, so all of its behavior is the plain Fragment's.
 */
package com.caldevia.JapanVillage.fragment;

import androidx.fragment.app.Fragment;

public class Fragment4 extends Fragment {
}
