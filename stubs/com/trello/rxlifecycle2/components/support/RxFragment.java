// Stand-in for RxLifecycle 2 (com.trello.rxlifecycle2.components.support.RxFragment): the app's
// MVP base fragments extend it; none of its lifecycle streams are used, so it is the androidx
// Fragment as it is.
package com.trello.rxlifecycle2.components.support;

import androidx.fragment.app.Fragment;

public class RxFragment extends Fragment {
}
