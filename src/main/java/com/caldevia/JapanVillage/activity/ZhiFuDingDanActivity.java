/*
 * Shows an order's payment screen as three swipeable tabs, each a fragment fed the same order
 * details. onCreate reads the "id", "fuyukuan", "yifudingjin" and "flag" extras from the launching
 * Intent. initFragment packs them into one Bundle, sets it as the arguments of all three fragments
 * and stores the fragments in fragmentList. initView then wires a ViewPager whose inner adapter
 * serves those stored fragments, links the TabPageIndicator to it, and hooks the back icon to
 * finish. initFragment has to run first because the adapter reads fragmentList by position.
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

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.fragment.ZhiFuDingDanFenBiFuFragment;
import com.caldevia.JapanVillage.fragment.ZhiFuDingDanFuDingJinFragment;
import com.caldevia.JapanVillage.fragment.ZhiFuDingDanYingFuKuanFragment;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class ZhiFuDingDanActivity extends BaseActivity implements View.OnClickListener{

    private TabPageIndicator indicator;
    /**
     * Tab titles, in the same order as fragmentList. The array length is also the page count, so
     * it must stay equal to the number of fragments added in initFragment.
     */
    private static final String[] TITLE = new String[]{"应付款", "分笔付", "付定金"};
    // fragment
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private ViewPager zhifudingdan_viewpager;
    private ImageView iv_zhifudingdan_iv_back;
    private Context mContext;

    private String dingdanId;
    private String fuyukuanbiaoshi;
    private String yifudingjin;
    private String flag;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置布局内容
        setContentView(R.layout.activity_zhi_fu_ding_dan);
        mContext=getApplicationContext();
        FitStateUI.setWindowStatusBarColor(this, R.color.white);

        // getStringExtra returns null for a missing key, and such nulls are passed on unchanged
        // into the fragments' Bundle.
        Intent intent = getIntent();
        dingdanId = intent.getStringExtra("id");//订单ID
        fuyukuanbiaoshi = intent.getStringExtra("fuyukuan");//剩余应付款
        yifudingjin = intent.getStringExtra("yifudingjin");
        flag = intent.getStringExtra("flag");

        initFragment();
        initView();

    }

    private void initFragment() {

        // A single Bundle instance is handed to all three fragments, so each sees the same four
        // keys and values.
        Bundle bundle = new Bundle();
        bundle.putString("id",dingdanId);
        bundle.putString("fuyukuan",fuyukuanbiaoshi);
        bundle.putString("yifudingjin",yifudingjin);
        bundle.putString("flag",flag);

        // 应付款的Fragment
        ZhiFuDingDanYingFuKuanFragment yingFuKuanFragment = new ZhiFuDingDanYingFuKuanFragment();
        yingFuKuanFragment.setArguments(bundle);

        // 分笔付的Fragment
        ZhiFuDingDanFenBiFuFragment fenBiFuFragment = new ZhiFuDingDanFenBiFuFragment();
        fenBiFuFragment.setArguments(bundle);

        //付定金的Fragment
        ZhiFuDingDanFuDingJinFragment fuDingJinFragment = new ZhiFuDingDanFuDingJinFragment();
        fuDingJinFragment.setArguments(bundle);

        // Insertion order fixes each fragment's tab position and must match the TITLE order.
        fragmentList.add(yingFuKuanFragment);
        fragmentList.add(fenBiFuFragment);
        fragmentList.add(fuDingJinFragment);

    }

    private void initView() {
        //返回
        iv_zhifudingdan_iv_back = (ImageView) this.findViewById(R.id.iv_zhifudingdan_iv_back);
        iv_zhifudingdan_iv_back.setOnClickListener(this);
        zhifudingdan_viewpager = (ViewPager) findViewById(R.id.zhifudingdan_viewpager);
        TabPageIndicatorAdapter adapter = new TabPageIndicatorAdapter(getSupportFragmentManager());
        // With a limit of 1 the pager keeps one neighbouring page on each side of the current tab
        // created.
        zhifudingdan_viewpager.setOffscreenPageLimit(1);
        zhifudingdan_viewpager.setAdapter(adapter);
        indicator = (TabPageIndicator) findViewById(R.id.zhifudingdan_indicator);
        indicator.setViewPager(zhifudingdan_viewpager);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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


    // 初始化TabPageIndicator的适配器
    class TabPageIndicatorAdapter extends FragmentPagerAdapter {

        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Because super is not called, FragmentPagerAdapter never detaches a page that leaves the
         * offscreen range, so all three fragments stay attached once created.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // pages are never destroyed
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initFragment instead of creating new ones; getCount
            // bounds positions to 0 through 2.
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside TITLE. Since getCount equals TITLE.length,
            // position is already 0 to 2, and for example 2 % 3 = 2 leaves it unchanged.
            return TITLE[position % TITLE.length];
        }

        @Override
        public int getCount() {
            return TITLE.length;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_zhifudingdan_iv_back://返回
                finish();
                break;

        }

    }
}
