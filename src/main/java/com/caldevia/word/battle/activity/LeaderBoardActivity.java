/*
 * Shows two leaderboard pages, a weekly ranking and an overall ranking, in a swipeable pager with
 * sliding tabs. setData builds the tab titles and the two LeaderBroardFragment pages in matching
 * order, then gives them to a FragmentPagerAdapter that reads both lists by position. The close
 * icon finishes the screen.
 */
package com.caldevia.word.battle.activity;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.word.battle.R;
import com.caldevia.word.battle.fragment.LeaderBroardFragment;
import com.caldevia.word.battle.utils.ProgressDialogUtil;
import com.caldevia.word.battle.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜
 */
public class LeaderBoardActivity extends BasicActivity {
    private SlidingTabLayout tabLayout_2;
    private ImageView iv_close;
    private ViewPager vp;
    private Dialog progressDialog;

    /**
     * Kept index-aligned with tableList: position n gives page n and its tab title, so both lists
     * must grow together and in the same order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private MyPagerAdapter adapter;
    List<String> tableList = new ArrayList<>();
    private String token;
    private String userId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_leader_board;
    }

    @Override
    protected void getView() {
        progressDialog = ProgressDialogUtil.createGray(this, "正在加载中...");

        token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
        userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");

        iv_close = findViewById(R.id.iv_close);
        tabLayout_2 = findViewById(R.id.tl_2);
        vp = findViewById(R.id.alb_viewPage);

        ImmersionBar.with(this).navigationBarColor(R.color.white).init();
    }

    @Override
    protected void setListener() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void setData(boolean isNetWork) {
        tableList.add("本周排行");
        tableList.add("总榜");

        fragmentList.add(LeaderBroardFragment.newInstance(1));
        fragmentList.add(LeaderBroardFragment.newInstance(2));

        adapter = new MyPagerAdapter(getSupportFragmentManager());
        int lastIndex = fragmentList.size() - 1;
        // With two pages lastIndex is 1, so the page beside the current one stays loaded and both
        // pages are kept alive.
        vp.setOffscreenPageLimit(lastIndex);
        vp.setAdapter(adapter);
        // Attached after setAdapter, because the tab strip reads its titles and count from the
        // adapter.
        tabLayout_2.setViewPager(vp);
        vp.setCurrentItem(0);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        /**
         * Empty override, so pages are not detached from the container when they leave the
         * offscreen range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tableList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
