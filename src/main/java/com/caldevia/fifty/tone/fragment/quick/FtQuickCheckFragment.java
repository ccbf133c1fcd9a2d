/*
 * Hosts the three quick-lookup pages in a ViewPager under a three-button tab strip and keeps the
 * tabs and pages in step in both directions. onCreateView inflates the layout and binds the views,
 * and onActivityCreated then builds the pager, so the pager code can rely on bound views. Tab
 * clicks set the current page, and each page change, whether from a swipe or a tab click,
 * recolours the tabs. Visibility changes are broadcast as FtDisableEvent so the child pages can
 * hide their detail popups while this screen is not visible. The back icon posts FtTopBackEvent
 * for whatever listens.
 */
package com.caldevia.fifty.tone.fragment.quick;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.adapter.ShowingsFragmentPagerAdapter;
import com.caldevia.fifty.tone.basemodel.views.CheckedTextView;
import com.caldevia.fifty.tone.events.FtDisableEvent;
import com.caldevia.fifty.tone.events.FtTopBackEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 快速查阅顶层界面
 */

public class FtQuickCheckFragment extends Fragment implements View.OnClickListener {

    private View view;
    private ImageView ft_top_left;
    private CheckedTextView qc_unvoiced, qc_dullness, qc_moan;
    private LinearLayout ffqc_linear;
    private ViewPager viewpage;

    /**
     * The arguments bundle is empty; this class reads nothing from it.
     */
    public static FtQuickCheckFragment newInstance() {
        FtQuickCheckFragment fragment = new FtQuickCheckFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so viewpage and the tab views are already bound when the pager
        // is built.
        initViewPager();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_ft_quick_check, container, false);

        initView();

        return view;
    }

    private void initView() {

        ffqc_linear = view.findViewById(R.id.ffqc_linear);
        ft_top_left = view.findViewById(R.id.ft_top_left);
        qc_unvoiced = view.findViewById(R.id.qc_unvoiced);
        qc_dullness = view.findViewById(R.id.qc_dullness);
        qc_moan = view.findViewById(R.id.qc_moan);

        viewpage = view.findViewById(R.id.quick_viewPage);

        // Checking the first tab matches page 0, which the pager shows first.
        qc_unvoiced.setChecked(true);

        qc_unvoiced.setOnClickListener(this);
        qc_dullness.setOnClickListener(this);
        qc_moan.setOnClickListener(this);
        ft_top_left.setOnClickListener(this);

        // titleBar(ffqc_linear) lets ImmersionBar adjust the header strip to sit under the
        // transparent status bar.
        ImmersionBar.with(getActivity()).transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.white)
                .titleBar(ffqc_linear).init();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.ft_top_left) {
            // Only posts the event; this fragment does not navigate by itself.
            EventBus.getDefault().post(new FtTopBackEvent(true));
        } else if (v.getId() == R.id.qc_unvoiced) {
            // Each tab branch checks one tab and clears the other two, using the left, center and
            // right drawables in tab order. onPageSelected repeats the same styling.
            qc_unvoiced.setChecked(true);
            qc_dullness.setChecked(false);
            qc_moan.setChecked(false);
            qc_unvoiced.setBackgroundResource(R.drawable.text_bg_left);
            qc_dullness.setBackgroundResource(R.drawable.text_bg_center_unselect);
            qc_moan.setBackgroundResource(R.drawable.text_bg_right_unselect);
            // setCurrentItem fires onPageSelected when the page actually changes, which applies
            // the same styling again.
            viewpage.setCurrentItem(0);
        } else if (v.getId() == R.id.qc_dullness) {
            qc_unvoiced.setChecked(false);
            qc_dullness.setChecked(true);
            qc_moan.setChecked(false);
            qc_unvoiced.setBackgroundResource(R.drawable.text_bg_left_unselect);
            qc_dullness.setBackgroundResource(R.drawable.text_bg_center);
            qc_moan.setBackgroundResource(R.drawable.text_bg_right_unselect);
            viewpage.setCurrentItem(1);
        } else if (v.getId() == R.id.qc_moan) {
            qc_unvoiced.setChecked(false);
            qc_dullness.setChecked(false);
            qc_moan.setChecked(true);
            qc_unvoiced.setBackgroundResource(R.drawable.text_bg_left_unselect);
            qc_dullness.setBackgroundResource(R.drawable.text_bg_center_unselect);
            qc_moan.setBackgroundResource(R.drawable.text_bg_right);
            viewpage.setCurrentItem(2);
        }

    }

    /**
     * Posts FtDisableEvent on every visibility change; the three child pages subscribe to it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // false re-enables the child pages, so their next detail reply may show a popup.
            EventBus.getDefault().post(new FtDisableEvent(false));
            // The hint can arrive before an activity is attached, so the status bar is restyled
            // only when getActivity returns one.
            if (getActivity() != null) {
                ImmersionBar.with(getActivity()).transparentStatusBar()
                        .statusBarDarkFont(true)
                        .navigationBarColor(R.color.white)
                        .statusBarColor(R.color.white)
                        .titleBar(ffqc_linear).init();
            }
        } else {
            // true makes each child page dismiss any open popup and hold back the next one.
            EventBus.getDefault().post(new FtDisableEvent(true));
        }
    }

    private void initViewPager() {
        //将Fragment按需要排序好
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        // The list order fixes the page indexes: 0 unvoiced, 1 dullness, 2 moan. Both the tab
        // click branches and onPageSelected assume this order.
        fragmentArrayList.add(new FtUnvoicedFragment());
        fragmentArrayList.add(new FtDullnessFragment());
        fragmentArrayList.add(new FtMoanFragment());
        // getChildFragmentManager makes the pages children of this fragment rather than of the
        // activity.
        ShowingsFragmentPagerAdapter mAdapter = new ShowingsFragmentPagerAdapter(
                getChildFragmentManager()
        );
        mAdapter.setFragments(fragmentArrayList);

        viewpage.setAdapter(mAdapter);
        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions map to tabs in the same order as the fragment list.
                if (position == 0) {
                    qc_unvoiced.setChecked(true);
                    qc_dullness.setChecked(false);
                    qc_moan.setChecked(false);
                    qc_unvoiced.setBackgroundResource(R.drawable.text_bg_left);
                    qc_dullness.setBackgroundResource(R.drawable.text_bg_center_unselect);
                    qc_moan.setBackgroundResource(R.drawable.text_bg_right_unselect);
                } else if (position == 1) {
                    qc_unvoiced.setChecked(false);
                    qc_dullness.setChecked(true);
                    qc_moan.setChecked(false);
                    qc_unvoiced.setBackgroundResource(R.drawable.text_bg_left_unselect);
                    qc_dullness.setBackgroundResource(R.drawable.text_bg_center);
                    qc_moan.setBackgroundResource(R.drawable.text_bg_right_unselect);
                } else {
                    qc_unvoiced.setChecked(false);
                    qc_dullness.setChecked(false);
                    qc_moan.setChecked(true);
                    qc_unvoiced.setBackgroundResource(R.drawable.text_bg_left_unselect);
                    qc_dullness.setBackgroundResource(R.drawable.text_bg_center_unselect);
                    qc_moan.setBackgroundResource(R.drawable.text_bg_right);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
