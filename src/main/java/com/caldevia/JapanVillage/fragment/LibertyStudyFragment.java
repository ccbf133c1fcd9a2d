/*
 * Shows a tabbed study page. When the view is set up it reads the saved token and id and finds the
 * tab strip, back button and pager; setData then starts the presenter, whose reply arrives in
 * showDataInfo. A reply with status 1 and a non-empty banner list yields one tab title and one
 * LibertyStudyItemsFragment per banner, built from that banner's title and video URL. Only then is
 * the pager adapter attached and the tab strip bound to it. MyPagerAdapter reads fragmentList and
 * tableList by position, so both lists must keep the same length and order.
 */
package com.caldevia.JapanVillage.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.LibertyStudyTabBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.LibertyStudyTabPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 自由学习
 */
public class LibertyStudyFragment extends BasicFragment implements OnTabSelectListener, DataContract.View<LibertyStudyTabBean> {


    private ImageView iv_left;

    /**
     * Pager holding one LibertyStudyItemsFragment per tab; it has no adapter until a successful
     * reply reaches showDataInfo.
     */
    CustomViewPager vp;
    private String token;
    private String id;

    private SlidingTabLayout tabLayout_2;
    /**
     * Page fragments in tab order, filled by showDataInfo; MyPagerAdapter returns them by index
     * and takes its page count from this list's size.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    private MyPagerAdapter mAdapter;

    public static LibertyStudyFragment newInstance() {
        Bundle args = new Bundle();
        LibertyStudyFragment fragment = new LibertyStudyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private LibertyStudyTabPresenter tabPresenter;
    /**
     * Assigned only in setPresenter; setData calls start on it, so setPresenter must have run
     * before setData or the call throws a NullPointerException.
     */
    private DataContract.Presenter presenter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FitStateUI.setWindowStatusBarColor(getActivity(), R.color.white);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.liberty_study_fragment;
    }

    @Override
    protected void getView(View view) {
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
        id = SharedPreferencesUtil.getString(getActivity(), "id", "");

        tabLayout_2 = view.findViewById(R.id.tl_2);
        iv_left = view.findViewById(R.id.iv_left);
        vp = view.findViewById(R.id.viewpager);
    }

    @Override
    protected void setListener() {

        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

    }

    @Override
    protected void setData(boolean isNetWork) {
        tabPresenter = new LibertyStudyTabPresenter(this, getContext());
        // The empty string is passed as the start argument, and the reply is delivered to
        // showDataInfo.
        presenter.start("");
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter =  presenter;
    }

    /**
     * Tab titles in the same order as fragmentList; null until a reply with banners arrives, which
     * is also when the adapter that reads it is created.
     */
    List<String> tableList;

    @Override
    public void showDataInfo(LibertyStudyTabBean libertyStudyTabBean) {

        if (libertyStudyTabBean != null) {
            int status = libertyStudyTabBean.getStatus();
            // Only status 1 builds tabs; any other status, a null bean, null data or an empty
            // banner list leaves the pager without an adapter and no error view is shown.
            if (status == 1) {

                LibertyStudyTabBean.DataBean data = libertyStudyTabBean.getData();
                if (data != null) {

                    List<LibertyStudyTabBean.DataBean.BannerListBean> bannerList = data.getBannerList();
                    if (bannerList != null) {
                        if (bannerList.size() > 0) {
                            tableList = new ArrayList<>();
                            for (int i = 0; i < bannerList.size(); i++) {
                                String title = bannerList.get(i).getTitle();
                                tableList.add(title);
                                // For example, banners titled "A" and "B" give tableList ["A",
                                // "B"] and two item fragments, each receiving its own title and
                                // video URL as arguments.
                                fragmentList.add(LibertyStudyItemsFragment.newInstance(title, bannerList.get(i).getVideoUrl()));
                            }
                            // The child fragment manager is only usable while the fragment is
                            // attached, so a reply arriving after detach builds the lists but
                            // never shows them.
                            if (getActivity() != null) {
                                mAdapter = new MyPagerAdapter(getChildFragmentManager());
                                // Keeps one page on each side of the current page alive, so the
                                // neighbouring web pages are not rebuilt on every swipe.
                                vp.setOffscreenPageLimit(1);
                                vp.setAdapter(mAdapter);
                                // Bound after setAdapter so the tab strip can read its titles from
                                // getPageTitle and follow page changes.
                                tabLayout_2.setViewPager(vp);
                                tabLayout_2.setOnTabSelectListener(this);
                                vp.setCurrentItem(0);
                            }
                        }
                    }
                }
            }
        }

    }

    class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tableList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        /**
         * Does not call super, so a page scrolled off screen keeps its fragment and WebView
         * instead of being detached by FragmentPagerAdapter.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

    }

    @Override
    public void errorView() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public String loadUserToken() {
        return null;
    }

    @Override
    public String loadId() {
        return null;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The saved token and id are re-read on every resume so that a login made on another
        // screen is picked up.
        if (getActivity() == null) {
            return;
        }
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
        id = SharedPreferencesUtil.getString(getActivity(), "id", "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Fragment has no key callback of its own, so this runs only if the hosting activity forwards
     * its key events; returning true tells the caller the back press was handled by closing the
     * activity.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            getActivity().finish();
            return true;
        }
        return false;
    }

}
