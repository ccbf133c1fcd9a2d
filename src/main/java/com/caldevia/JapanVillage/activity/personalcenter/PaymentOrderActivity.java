/*
 * Hosts three payment fragments in a ViewPager with a TabPageIndicator tab strip: payable (应付款),
 * separate payment (分笔付) and deposit (付定金). The four string extras from the launching intent go
 * into one Bundle, which is given to every fragment factory, so each tab sees the same order id
 * and flags. The order of fragmentList must match the order of TITLE, because the adapter serves
 * fragment i under title i.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BaseActivity;
import com.caldevia.JapanVillage.fragment.personal.PaymentOrderDepositFragment;
import com.caldevia.JapanVillage.fragment.personal.PaymentOrderPayableFragment;
import com.caldevia.JapanVillage.fragment.personal.PaymentOrderSeparatePayFragment;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class PaymentOrderActivity extends BaseActivity implements View.OnClickListener {


    private List<Fragment> fragmentList = new ArrayList<>();
    private TabPageIndicator indicator; // indicator
    private ViewPager payment_viewpager;
    private String orderId;
    private String balanceFlag;//余款
    private String depositFlag;//定金
    private String flag;
    private ImageView payment_back;
	/**
	 * getCount returns this array's length, 3, so fragmentList must hold at least three fragments
	 * or getItem goes out of range.
	 */
	private static final String[] TITLE = { "应付款","分笔付","付定金" };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_order);
			FitStateUI.setWindowStatusBarColor(this, R.color.white);

		Intent intent = getIntent();
		orderId = intent.getStringExtra("id");
		balanceFlag = intent.getStringExtra("fuyukuan");
		depositFlag = intent.getStringExtra("yifudingjin");
		flag = intent.getStringExtra("flag");

		// initFragment runs first because the pager adapter set in initView reads fragmentList.
		initFragment();
		initView();


	}
	
	private void initFragment() {
		// This one Bundle instance is passed to all three factories.
		Bundle bundle = new Bundle();
		bundle.putString("id",  orderId);
		bundle.putString("fuyukuan", balanceFlag);
		bundle.putString("yifudingjin", depositFlag);
		bundle.putString("flag",flag);

		fragmentList.add(PaymentOrderPayableFragment.newInstance(bundle));//应付款
		fragmentList.add(PaymentOrderSeparatePayFragment.newInstance(bundle));
		fragmentList.add(PaymentOrderDepositFragment.newInstance(bundle));//定金
		
	}

	/**
	 * 初始化布局
	 */
	private void initView() {
		payment_back = (ImageView) findViewById(R.id.payment_back);
		payment_back.setOnClickListener(this);
		payment_viewpager = (ViewPager)findViewById(R.id.payment_viewpager);
		
 		TabPageIndicatorAdapter tabPageIndicatorAdapter = new TabPageIndicatorAdapter(getSupportFragmentManager());
        // Keeps one page alive on each side of the current one. With three pages, the middle tab
        // keeps both others alive.
        payment_viewpager.setOffscreenPageLimit(1);

 		payment_viewpager.setAdapter(tabPageIndicatorAdapter);
 		indicator = (TabPageIndicator) findViewById(R.id.payment_indicator); 
 		// The indicator builds its tabs from the pager's adapter, so setAdapter must come before
 		// this call.
 		indicator.setViewPager(payment_viewpager);

 		// The indicator forwards page events to this listener, and every callback is empty.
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

	/*
	 * 点击事件监听
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.payment_back:
			finish();
			break;
		
		default:
			break;
		}
	}
	
	/**
	 * 适配器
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
			// The modulo keeps any position inside TITLE: 4 % 3 = 1 gives the second title.
			return TITLE[position % TITLE.length];
		}

		@Override
		public int getCount() {
			return TITLE.length;
		}
		/**
		 * This override is empty and does not call the superclass, so pages that pass the
		 * offscreen limit are not detached from the FragmentManager.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
		}
	}
	
	
	

}
