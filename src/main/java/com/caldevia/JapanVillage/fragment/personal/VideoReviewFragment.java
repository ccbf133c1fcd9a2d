/*
 * Shows the video review screen: a title bar with a back arrow, and a tab strip over a pager of
 * video list pages. Layout setup reads the stored token and id, which loadUserToken and loadId
 * hand back on request, and setData then asks the presenter to start. When a bean arrives,
 * showDataInfo turns each data entry into one tab title and one page fragment. Titles and pages
 * sit in two lists with the same index order, and the inner adapter reads from both.
 */
package com.caldevia.JapanVillage.fragment.personal;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.VideoReviewBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.VideoReviewPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/*
 *视频回顾
 */
public class VideoReviewFragment extends BasicFragment implements DataContract.View<VideoReviewBean> {

    private SlidingTabLayout tabLayout_2;
    private ViewPager vp;
    private ImageView iv_left;
    List<String> tableList;
    private MyPagerAdapter adapter;
    private List<VideoReviewBean.DataBean> dataList;
    private String token;
    private String id;
    private VideoReviewPresenter reviewPresenter;
    private List<Fragment> fragmentList = new ArrayList<>();
    private DataContract.Presenter presenter;


    public static VideoReviewFragment newInstance() {
        Bundle args = new Bundle();
        VideoReviewFragment fragment = new VideoReviewFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_video_review;
    }

    @Override
    protected void getView(View view) {
        //修改状态栏颜色
        FitStateUI.setWindowStatusBarColor(getActivity(), R.color.white);

        // Stored values are read once here; loadUserToken and loadId return them until
        // setUserVisibleHint reloads them.
        token = SharedPreferencesUtil.getString(getContext(), "Token", "");
        id = SharedPreferencesUtil.getString(getContext(), "id", "");

        tabLayout_2 = (SlidingTabLayout) view.findViewById(R.id.tl_2);
        vp = view.findViewById(R.id.review_viewpager1);
        iv_left = view.findViewById(R.id.iv_left);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("视频回顾");

        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void setListener() {


    }

    @Override
    protected void setData(boolean isNetWork) {
        reviewPresenter = new VideoReviewPresenter(this, getActivity());
        // The call goes through the presenter field set by setPresenter, not through
        // reviewPresenter, so setPresenter must already have run before this line.
        presenter.start("");
    }


    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDataInfo(VideoReviewBean bean) {
        // Only a bean with status 1 and a non-empty data list rebuilds the tabs; anything else
        // leaves the current tabs and pages as they are.
        if (bean!=null&&bean.getStatus()==1){
            dataList = bean.getData();
            if (dataList != null && dataList.size() > 0) {
                tableList = new ArrayList<>();
                fragmentList.clear();
                // Titles and pages are added in the same order, so tableList.get(i) labels
                // fragmentList.get(i). Value 8 gets the previous-open-class page and every other
                // value gets the common review page, each built with that value; e.g. entries
                // (A,3),(B,8) give tabs A,B over pages common(3) and previous(8).
                for (int i = 0; i < dataList.size(); i++) {

                    tableList.add(dataList.get(i).getKey());
                    int value = dataList.get(i).getValue();
                    if(value != 8) {
                        fragmentList.add(VideoReviewCommFragment.newInstance(value));
                    } else {
                        fragmentList.add(VideoPreviousOpenClassFragment.newInstance(value));
                    }
                }


                // Skipped when the fragment is detached, since the pages are hosted by this
                // fragment's child FragmentManager.
                if (getActivity() != null) {
                    FragmentManager fragmentManager = getChildFragmentManager();
                    // A new adapter is built on every successful load so the pager and tabs pick
                    // up the rebuilt lists, and setCurrentItem(0) returns to the first tab.
                    adapter = new VideoReviewFragment.MyPagerAdapter(fragmentManager);
                    // Keeps one page on each side of the current one alive.
                    vp.setOffscreenPageLimit(1);
                    vp.setAdapter(adapter);
                    tabLayout_2.setViewPager(vp);
                    vp.setCurrentItem(0);
                }
            }

        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void errorView() {
    }

    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return id;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-reads the stored credentials each time the fragment becomes visible, so later
        // presenter requests get the current values.
        if (isVisibleToUser) {
            token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
            id = SharedPreferencesUtil.getString(getActivity(), "id", "");
        }
    }

    class  MyPagerAdapter  extends FragmentPagerAdapter {


        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Empty body: pages that leave the offscreen range are not detached from the child
         * FragmentManager.
         */
        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
        }


        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Relies on tableList having the same size as fragmentList, which showDataInfo keeps
            // by filling both in one loop.
            return tableList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
    /**
     * Not a Fragment callback, so it runs only if the host activity forwards key events here. A
     * back key-down finishes the activity and returns true to consume it; every other key returns
     * false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            getActivity().finish();
            return true;
        }
        return false;
    }
}
