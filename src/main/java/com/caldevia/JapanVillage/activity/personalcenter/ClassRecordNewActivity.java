/*
 * Hosts three tabbed pages of class records, one ClassRecordFragment per category, with a single
 * filter toggle in the title bar. The activity tracks the selected page index and a separate
 * on/off filter flag for each page. The toggle flips the current page's flag, swaps the two filter
 * icons, then posts a ClassRecordEvent on the default EventBus that carries the page's type and
 * the new flag. When the user swipes, the page-change listener updates the index and redraws the
 * icons from that page's flag, so each tab keeps its own filter state.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.events.ClassRecordEvent;
import com.caldevia.JapanVillage.fragment.personal.ClassRecordFragment;
import com.caldevia.JapanVillage.utils.FitStateUI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 学点记录页面
 */
public class ClassRecordNewActivity extends BasicActivity implements OnTabSelectListener, View.OnClickListener {

    /**
     * Tab titles and fragments are matched by index, so both lists must keep the same order and
     * length.
     */
    private ArrayList<String> tableList;
    private List<Fragment> fragmentList;
    private SlidingTabLayout slidingtablayout;
    private ViewPager mViewPager;
    private TextView tv_title;
    private LinearLayout ll_right;
    private ImageView iv_screen;
    private ImageView iv_screen_s;
    private ImageView iv_left;
    /**
     * Chosen by page: 0 uses isVip, 1 uses isInterest and 2 uses isGrammar; all three start false.
     */
    private boolean isVip, isInterest, isGrammar;//各页的筛选状态
    /**
     * Starts at 0, which matches the first page selected in initViewPage, and is changed only by
     * onPageSelected.
     */
    private int page; //页面
    private ToFragmentListener  toFragmentListener;  //筛选

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_class_record;
    }

    @Override
    protected void getView() {
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        slidingtablayout = findViewById(R.id.slidingtablayout);
        mViewPager = findViewById(R.id.mViewPager);
        tv_title = findViewById(R.id.tv_title);
        ll_right = findViewById(R.id.ll_right);
        iv_screen = findViewById(R.id.iv_screen);
        iv_screen_s = findViewById(R.id.iv_screen_s);
        iv_left = findViewById(R.id.iv_left);

        tableList = new ArrayList<String>();
        fragmentList = new ArrayList<Fragment>();

        tableList.add("VIP学点");
        tableList.add("兴趣学点");
        tableList.add("语法学点");

        // The arguments 1, 2 and 3 are the same type values that get posted in ClassRecordEvent
        // for pages 0, 1 and 2.
        fragmentList.add(ClassRecordFragment.newInstance(1));
        fragmentList.add(ClassRecordFragment.newInstance(2));
        fragmentList.add(ClassRecordFragment.newInstance(3));

    }

    @Override
    protected void setListener() {
        ll_right.setOnClickListener(this);
        iv_left.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean isNetWork) {
        tv_title.setText("学点记录");
        initViewPage();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_right:
                // A visible iv_screen means the current page's filter is off, so this branch turns
                // it on. For example, on page 1 with the filter off, a tap hides iv_screen, shows
                // iv_screen_s, sets isInterest and posts ClassRecordEvent(2, true).
                if(iv_screen.getVisibility() == View.VISIBLE){
                    iv_screen.setVisibility(View.GONE);
                    iv_screen_s.setVisibility(View.VISIBLE);
                    if (page == 0) {
                        isVip = true;
                    }else if(page == 1 ){
                        isInterest = true;
                    }else if(page == 2) {
                        isGrammar = true;
                    }
                }else{
                    iv_screen.setVisibility(View.VISIBLE);
                    iv_screen_s.setVisibility(View.GONE);
                    if (page == 0) {
                        isVip = false;
                    }else if(page == 1 ){
                        isInterest = false;
                    }else if(page == 2) {
                        isGrammar = false;
                    }
                }

                // The posted type number is the page index plus one, together with the flag just
                // set for that page.
                if (page == 0) {
                        EventBus.getDefault().post(new ClassRecordEvent(1,isVip));
                    }else if(page == 1 ){
                        EventBus.getDefault().post(new ClassRecordEvent(2,isInterest));
                    }else if(page == 2) {
                        EventBus.getDefault().post(new ClassRecordEvent(3,isGrammar));
                    }

                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }

    //筛选回调接口
    public interface ToFragmentListener{
        void onTypeClick(String type);
    }

    private void initViewPage() {
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // A limit equal to the tab count keeps all three pages alive while another one is shown.
        mViewPager.setOffscreenPageLimit(tableList.size());
        mViewPager.setAdapter(myPagerAdapter);
        slidingtablayout.setViewPager(mViewPager);
        slidingtablayout.setOnTabSelectListener(this);
        // The page-change listener is added after this call, so the first page gets no
        // onPageSelected; page already defaults to 0 to match it.
        mViewPager.setCurrentItem(0); // 默认选择第一个
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Both filter icons are shared by all pages, so they have to be redrawn from the
                // newly selected page's flag rather than left as the previous page set them.
                page = position;
                if (page == 0) {
                    if (isVip) {
                        iv_screen.setVisibility(View.GONE);
                        iv_screen_s.setVisibility(View.VISIBLE);
                    }else {
                        iv_screen.setVisibility(View.VISIBLE);
                        iv_screen_s.setVisibility(View.GONE);
                    }
                }else if(page == 1 ){
                    if (isInterest) {
                        iv_screen.setVisibility(View.GONE);
                        iv_screen_s.setVisibility(View.VISIBLE);
                    }else {
                        iv_screen.setVisibility(View.VISIBLE);
                        iv_screen_s.setVisibility(View.GONE);
                    }
                }else if(page == 2) {
                    if (isGrammar) {
                        iv_screen.setVisibility(View.GONE);
                        iv_screen_s.setVisibility(View.VISIBLE);
                    }else {
                        iv_screen.setVisibility(View.VISIBLE);
                        iv_screen_s.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    class MyPagerAdapter extends FragmentPagerAdapter {


        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instances, so each position always maps to the same fragment
            // object.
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
         * With an empty body the base class never detaches a page's fragment when that page leaves
         * the offscreen range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

}
