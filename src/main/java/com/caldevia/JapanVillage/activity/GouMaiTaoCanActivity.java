/*
 * Package purchase screen: a tab indicator over a ViewPager whose pages come from fragmentList,
 * plus three clickable views handled in onClick. The back arrow finishes the screen, and two text
 * links open info activities. initFragment must fill fragmentList before the pager asks the
 * adapter for pages, which is why onCreate calls it before initView. The page count comes from
 * TITLE, so TITLE and fragmentList have to stay the same length.
 */
package com.caldevia.JapanVillage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.fragment.GouMaiTaoCanCiKaFragment;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买套餐
 */
public class GouMaiTaoCanActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    private ImageView iv_goumaitaocan_iv_back;
    private ViewPager goumaitaocan_viewpager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private TextView tv_goumaitaocan_guanyubaoyu;
    private TextView tv_goumaitaocan_guanyucika;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gou_mai_tao_can);
        mContext = getApplicationContext();
        initFragment();
        initView();
    }

    private void initFragment() {
        fragmentList.add(new GouMaiTaoCanCiKaFragment());
    }

    private void initView() {
        int count = fragmentList.size();
        iv_goumaitaocan_iv_back = (ImageView) findViewById(R.id.iv_goumaitaocan_iv_back);
        iv_goumaitaocan_iv_back.setOnClickListener(this);
        tv_goumaitaocan_guanyubaoyu = (TextView) findViewById(R.id.tv_goumaitaocan_guanyubaoyu);
        tv_goumaitaocan_guanyubaoyu.setOnClickListener(this);
        tv_goumaitaocan_guanyucika = (TextView) findViewById(R.id.tv_goumaitaocan_guanyucika);
        tv_goumaitaocan_guanyucika.setOnClickListener(this);
        goumaitaocan_viewpager = (ViewPager) findViewById(R.id.goumaitaocan_viewpager);
        TabPageIndicatorAdapter adapter = new TabPageIndicatorAdapter(getSupportFragmentManager());
        // Keeps one page on each side of the current page alive.
        goumaitaocan_viewpager.setOffscreenPageLimit(1);//预加载
        goumaitaocan_viewpager.setAdapter(adapter);
        TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.goumaitaocan_indicator);
        // The indicator is bound after the adapter is set, because it reads its tab labels from
        // the adapter's getPageTitle.
        indicator.setViewPager(goumaitaocan_viewpager);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * There is one title per page, and getCount returns this array's length, so every title needs
     * a matching fragmentList entry or getItem throws IndexOutOfBoundsException.
     */
    private static final String[] TITLE = new String[]{"次卡学习套餐"};

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_goumaitaocan_iv_back:
                finish();
                break;
            case R.id.tv_goumaitaocan_guanyucika:
                Intent intent = new Intent(mContext, GuanYuCiKaActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_goumaitaocan_guanyubaoyu:
                Intent intent1 = new Intent(mContext, GuanYuBaoYueActivity.class);
                startActivity(intent1);
                break;
        }

    }


    /**
     * Serves pages from fragmentList by position and titles from TITLE.
     */
    class TabPageIndicatorAdapter extends FragmentPagerAdapter {

        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo wraps the position into the array; with a single title, every position
            // maps to index 0.
            return TITLE[position % TITLE.length];
        }

        @Override
        public int getCount() {
            return TITLE.length;
        }

        /**
         * Because the super call is skipped, FragmentPagerAdapter's detach step never runs for
         * pages leaving the offscreen range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //不销毁Fragment
        }
    }
}
