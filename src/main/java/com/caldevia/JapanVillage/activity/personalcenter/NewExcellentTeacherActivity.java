/*
 * Shows a two-tab screen whose ViewPager pages between FineTeacherFragment (page 0) and
 * FavoritesTeacherFragment (page 1). The two CheckedTextView tabs are kept in sync with the pager
 * from both sides: a tab click restyles the tabs and sets the page, and a swipe runs
 * onPageSelected, which applies the same styling. The search bar is visible only on page 0.
 * Tapping the bar or its icon posts a TeacherSearchEvent(true) on the default EventBus. The page
 * shown first comes from the "index" extra.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.adapter.ShowingsFragmentPagerAdapter;
import com.caldevia.JapanVillage.events.TeacherSearchEvent;
import com.caldevia.JapanVillage.fragment.personal.FavoritesTeacherFragment;
import com.caldevia.JapanVillage.fragment.personal.FineTeacherFragment;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.view.CheckedTextView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class NewExcellentTeacherActivity extends BasicActivity implements View.OnClickListener  {

	private CheckedTextView net_teacher,net_collect;
	private ViewPager viewpage;
	private ImageView net_search_img;
	private LinearLayout net_search_linear;
	private ImageView ivLeft;

	/**
	 * Taken from the "index" extra, with 0 as the default. ViewPager clamps it, so a value of 5
	 * opens page 1.
	 */
	private int index;  //初始显示的页面下标

	@Override
	protected int getLayoutResId() {
		return R.layout.new_excellent_teacher;
	}

	@Override
	protected void getView() {
		index=getIntent().getIntExtra("index",0);
		FitStateUI.setWindowStatusBarColor(this,R.color.white);
		net_teacher=findViewById(R.id.net_teacher);
		net_collect=findViewById(R.id.net_collect);
		viewpage=findViewById(R.id.net_viewpage);
		net_search_img=findViewById(R.id.net_search_img);
		net_search_linear=findViewById(R.id.net_search_linear);
		ivLeft=findViewById(R.id.iv_left);
		// Sets page 0's checked state by hand, because setCurrentItem(0) on a new pager does not
		// change the item and so fires no onPageSelected.
		net_teacher.setChecked(true);
		initViewPager();
	}

	//数据源（Fragment列表）
	private void initViewPager(){
		ArrayList<Fragment> list = new ArrayList<>();
		// The order in which the fragments are added fixes the positions that onPageSelected and
		// onClick compare against: 0 for FineTeacher and 1 for Favorites.
		list.add(new FineTeacherFragment());
		list.add(new FavoritesTeacherFragment());
		ShowingsFragmentPagerAdapter showingsFragmentPagerAdapter = new ShowingsFragmentPagerAdapter(getSupportFragmentManager());
		showingsFragmentPagerAdapter.setFragments(list);
		viewpage.setAdapter(showingsFragmentPagerAdapter);

		// The listener is registered before setCurrentItem(index), so a starting index of 1 also
		// restyles the tabs and hides the search bar.
		viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Any position other than 0 gets the favourites styling.
				if(position==0){
					net_search_linear.setVisibility(View.VISIBLE);
					net_teacher.setChecked(true);
					net_collect.setChecked(false);
					net_teacher.setBackgroundResource(R.drawable.shape_open_classes_text_bg_y);
					net_collect.setBackgroundResource(R.drawable.shape_open_classes_text_bg_n);
				}else{
					// INVISIBLE rather than GONE keeps the bar's space, so the layout does not
					// shift when switching tabs.
					net_search_linear.setVisibility(View.INVISIBLE);
					net_teacher.setChecked(false);
					net_collect.setChecked(true);
					// The second state uses the live and record drawables, not the _n/_y pair used
					// for page 0.
					net_teacher.setBackgroundResource(R.drawable.shape_open_classes_live_text_bg_n);
					net_collect.setBackgroundResource(R.drawable.shape_open_classes_record_text_bg_y);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		viewpage.setCurrentItem(index);
	}

	@Override
	protected void setData(boolean isNetWork) {

	}

	@Override
	protected void setListener() {
		net_teacher.setOnClickListener(this);
		net_collect.setOnClickListener(this);
		ivLeft.setOnClickListener(this);
		net_search_linear.setOnClickListener(this);
		net_search_img.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
			case R.id.iv_left:
				finish();
				break;
			case R.id.net_teacher:
				net_search_linear.setVisibility(View.VISIBLE);
				net_teacher.setChecked(true);
				net_collect.setChecked(false);
				net_teacher.setBackgroundResource(R.drawable.shape_open_classes_text_bg_y);
				net_collect.setBackgroundResource(R.drawable.shape_open_classes_text_bg_n);
				// When the page actually changes, onPageSelected repeats this same styling, which
				// is harmless because the calls set fixed values.
				viewpage.setCurrentItem(0);
				break;
			case R.id.net_collect:
				net_search_linear.setVisibility(View.INVISIBLE);
				net_teacher.setChecked(false);
				net_collect.setChecked(true);
				net_teacher.setBackgroundResource(R.drawable.shape_open_classes_live_text_bg_n);
				net_collect.setBackgroundResource(R.drawable.shape_open_classes_record_text_bg_y);
				viewpage.setCurrentItem(1);
				break;

			// Both search views post the same event. What happens next depends on whichever
			// subscribers are registered.
			case R.id.net_search_linear:
			case R.id.net_search_img:
				EventBus.getDefault().post(new TeacherSearchEvent(true));
				break;

		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}


}
