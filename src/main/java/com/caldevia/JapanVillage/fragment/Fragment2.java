/*
 * Bare Fragment subclass with no members; it behaves exactly as Fragment does.
 */
package com.caldevia.JapanVillage.fragment;

import androidx.fragment.app.Fragment;

public class Fragment2 extends Fragment {
}
