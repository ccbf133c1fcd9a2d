/*
 * Hosts three ranking pages in a ViewPager with sliding tabs, inside a StickyNavLayout whose
 * scroll position shows or hides a title view. setData builds two parallel lists, tab titles and
 * page fragments, which the inner adapter reads by the same position. Each time the fragment
 * becomes visible, it restyles the status bar, refreshes the adapter and posts an ItemEvent;
 * RecitationListItemFragment subscribes to that event and reloads its ranking. The back icon only
 * posts a RwTopBackEvent and does no navigation itself.
 */
package com.caldevia.word.scene.fragment.reciteword;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.base.BasicFragment;
import com.caldevia.word.scene.events.ItemEvent;
import com.caldevia.word.scene.events.RwTopBackEvent;
import com.caldevia.word.scene.stickys.StickyNavLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @ Describe：排行榜
 */
public class RecitationListFragment extends BasicFragment {

    private StickyNavLayout navLayout;
    private SlidingTabLayout tabLayout_2;
    private ImageView top_left;
    private ViewPager vp;

    /**
     * Tab titles; entry i must name page i in fragmentList, because getPageTitle and getItem are
     * called with the same position.
     */
    List<String> tableList;
    private List<Fragment> fragmentList;
    private TextView abi_title;
    /**
     * Null until setData runs, which is why setUserVisibleHint checks it before notifying.
     */
    private MyPagerAdapter adapter;

    /**
     * The arguments Bundle stays empty; the host page needs no parameters.
     */
    public static RecitationListFragment newInstance() {
        RecitationListFragment fragment = new RecitationListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recitation_list;
    }

    /**
     * Only the switch to visible does any work; losing visibility is ignored. The ItemEvent is
     * posted even with no activity attached, while the status bar styling and adapter refresh need
     * one.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {//切换时可见，当前fragment被切换出去时不可见isVisibleToUser=false
            if (getActivity() != null) {
                ImmersionBar.with(this) // 必须调用该方法，默认执行
                        .transparentStatusBar()  //透明状态栏，不写默认透明色
                        .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                        .navigationBarColor(R.color.white)
                        .init();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            EventBus.getDefault().post(new ItemEvent(true));
        }
    }

    @Override
    protected void getView(View view) {
        tabLayout_2 = view.findViewById(R.id.tl_2);
        top_left = view.findViewById(R.id.top_left);
        vp = view.findViewById(R.id.id_stickynavlayout_viewpager);
        abi_title = view.findViewById(R.id.abi_title);
        navLayout = view.findViewById(R.id.id_stick);
        navLayout.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // A growing scrollY means the content is moving down.
                if (scrollY > oldScrollY) {
                    // Both tests together hold only for a scrollY of 530 or more, so the title
                    // appears once a downward scroll reaches 530. With the hide threshold at 470,
                    // values from 470 to 529 leave the title as it was.
                    if (530 <= scrollY && scrollY >= 520) {
                        if (abi_title.getVisibility() == View.INVISIBLE) {
                            abi_title.setVisibility(View.VISIBLE);
                        }
                    }
                }
                if (scrollY < oldScrollY) {
                    // An upward scroll below 470 hides the title again. The visibility checks skip
                    // setting a state that is already in place.
                    if (scrollY < 470) {
                        if (abi_title.getVisibility() == View.VISIBLE) {
                            abi_title.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void setListener() {
        top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click only broadcasts the event; this fragment changes no screen itself.
                EventBus.getDefault().post(new RwTopBackEvent(true));
            }
        });
    }

    @Override
    protected void setData() {
        // Three titles and three pages in matching order; the page at index i receives i as its
        // position argument, which becomes its jumpType.
        tableList = new ArrayList<>();
        tableList.add("今日英雄榜");
        tableList.add("累计背词榜");
        tableList.add("毅力榜");
        fragmentList = new ArrayList<Fragment>();
        fragmentList.add(RecitationListItemFragment.newInstance(0));
        fragmentList.add(RecitationListItemFragment2.newInstance(1));
        fragmentList.add(RecitationListItemFragment3.newInstance(2));
        // Throws if the fragment is not attached. Pages are added to this fragment's child
        // manager, so they follow this fragment's view lifecycle.
        FragmentManager fragmentManager = getChildFragmentManager();
        adapter = new MyPagerAdapter(fragmentManager);

        // With three pages this is 2, so from any tab the other two stay created, and switching
        // tabs never tears a page down.
        int offscreenPageLimit = fragmentList.size() - 1;
        vp.setOffscreenPageLimit(offscreenPageLimit);
        vp.setAdapter(adapter);

        // The tab layout reads the pager adapter's count and titles, so this call must come after
        // setAdapter.
        tabLayout_2.setViewPager(vp);
    }

    /**
     * Hands out the prebuilt fragments instead of creating them in getItem, so each page keeps its
     * one instance and its arguments.
     */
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
            // The count comes from fragmentList, so tableList must have at least as many entries,
            // or getPageTitle goes out of range.
            return fragmentList.size();
        }

        /**
         * The empty body skips FragmentPagerAdapter's detach, so a page that leaves the offscreen
         * range keeps its view.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        }
    }

}
