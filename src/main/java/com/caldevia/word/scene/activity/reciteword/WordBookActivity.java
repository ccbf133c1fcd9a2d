/*
 * A word book screen with four tabs, each backed by a WordBookItemFragment for index 0 to 3. The
 * tabs are built in setData from two parallel lists, one of titles and one of fragments. A switch
 * broadcasts an InterpretationEvent on the default EventBus whenever it changes, for any
 * subscriber to act on. A page-change listener keeps only the selected tab title in bold.
 */
package com.caldevia.word.scene.activity.reciteword;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.activity.BasicActivity;
import com.caldevia.word.scene.events.InterpretationEvent;
import com.caldevia.word.scene.fragment.reciteword.WordBookItemFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WordBookActivity extends BasicActivity {
    private List<Fragment>  fragmentList;
    List<String>            tableList;
    private SlidingTabLayout tabLayout_2;
    private ViewPager vp;
    private MyPagerAdapter adapter;
    private SwitchButton awb_switch_button;
    private ImageView top_left;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_word_book;
    }

    @Override
    protected void getView() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
        tabLayout_2 = (SlidingTabLayout) findViewById(R.id.tl_2);
        vp = (ViewPager)findViewById(R.id.id_viewpager);
        awb_switch_button = findViewById(R.id.awb_switch_button);
        top_left = findViewById(R.id.top_left);
        // The switch starts unchecked each time the screen opens, so subscribers should assume
        // interpretation is off until they receive an event.
        awb_switch_button.setChecked(false);
    }

    @Override
    protected void setListener() {
        awb_switch_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This only posts the new state; the activity itself keeps no record of it.
                EventBus.getDefault().post(new InterpretationEvent(isChecked));
            }
        });
        top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void setData(boolean isNetWork) {
        //添加选项卡标题...
        tableList = new ArrayList<>();
        // The titles must stay in the same order and count as the fragments below, because
        // getPageTitle indexes tableList with the pager position.
        tableList.add("已学");
        tableList.add("未学");
        tableList.add("易错");
        tableList.add("简单");
        //添加fragment
        fragmentList = new ArrayList<>();
        // The argument passed to newInstance is the tab's index, from 0 to 3, matching the title
        // at the same position.
        fragmentList.add(WordBookItemFragment.newInstance(0));// 已学
        fragmentList.add(WordBookItemFragment.newInstance(1));// 未学
        fragmentList.add(WordBookItemFragment.newInstance(2));
        fragmentList.add(WordBookItemFragment.newInstance(3));
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        // With four fragments the limit is 3, so every page stays alive and is not rebuilt when
        // the user switches tabs.
        vp.setOffscreenPageLimit(fragmentList.size()-1);
        vp.setAdapter(adapter);
        vp.setCurrentItem(0);
        tabLayout_2.setViewPager(vp);
        // Tab 0 is bolded by hand because the page listener is added afterward and is not notified
        // of the initial selection.
        tabLayout_2.getTitleView(0).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));// 加粗字体
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Every title is restyled on each selection. For example, selecting position 2
                // makes title 2 bold and titles 0, 1 and 3 normal.
                for(int i=0;i<tabLayout_2.getTabCount();i++){
                    if(position==i){
                        tabLayout_2.getTitleView(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));// 加粗字体
                    }else {
                        tabLayout_2.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));// 常规字体
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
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
        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tableList.get(position);
        }
        @Override
        public int getCount() {
            // The page count comes from fragmentList, so adding a fragment without adding a title
            // would make getPageTitle index past the end of tableList.
            return fragmentList.size();
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {}
    }
}
