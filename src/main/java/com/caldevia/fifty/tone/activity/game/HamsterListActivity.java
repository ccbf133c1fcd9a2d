/*
 * Shows three pages of MouseCommFragment, numbered 0 to 2, in a ViewPager that cannot be swiped,
 * with three text tabs to switch between them. initView finds the views, initData builds the
 * pager, and setListener wires the back controls and the tabs to onClick. onClick restyles the
 * tabs and changes the page.
 */
package com.caldevia.fifty.tone.activity.game;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.adapter.ShowingsFragmentPagerAdapter;
import com.caldevia.fifty.tone.base.BaseMvpActivity;
import com.caldevia.fifty.tone.fragment.MouseCommFragment;
import com.caldevia.fifty.tone.mvp.presenter.FtGameMousePresenter;
import com.caldevia.fifty.tone.views.NoScrollViewPager;

import java.util.ArrayList;

public class HamsterListActivity extends BaseMvpActivity implements View.OnClickListener {

    private LinearLayout ahl_back_ll;
    private ImageView ahl_back_img;
    private NoScrollViewPager hm_viewpager;
    private TextView hm_pseudonym_tv;
    private TextView hm_paraphrase_tv;
    private TextView hm_word_tv;


    @Override
    protected FtGameMousePresenter createPresenter() {
        return new FtGameMousePresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_hamster_list;
    }

    @Override
    public void initView() {
        hm_viewpager = findViewById(R.id.hm_viewpager);
        hm_pseudonym_tv = findViewById(R.id.hm_pseudonym_tv);
        hm_paraphrase_tv = findViewById(R.id.hm_paraphrase_tv);
        hm_word_tv = findViewById(R.id.hm_word_tv);
        ahl_back_ll = findViewById(R.id.ahl_back_ll);
        ahl_back_img = findViewById(R.id.ahl_back_img);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Page order follows list order: index 0 pairs with hm_pseudonym_tv, 1 with hm_word_tv and
        // 2 with hm_paraphrase_tv, as onClick assumes.
        ShowingsFragmentPagerAdapter adapter = new ShowingsFragmentPagerAdapter(getSupportFragmentManager());
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(MouseCommFragment.newInstance(0));
        list.add(MouseCommFragment.newInstance(1));
        list.add(MouseCommFragment.newInstance(2));
        adapter.setFragments(list);
        // With swiping off, the tabs handled in onClick are the only way the user changes page.
        hm_viewpager.setNoScroll(true);                //设置viewpager不能滚动
        hm_viewpager.setAdapter(adapter);
        hm_viewpager.setCurrentItem(0);
        // A limit of 3 covers every page, so none of the three fragments is torn down when
        // switching tabs.
        hm_viewpager.setOffscreenPageLimit(3);
    }

    @Override
    public void setListener() {
        ahl_back_ll.setOnClickListener(this);
        ahl_back_img.setOnClickListener(this);
        hm_pseudonym_tv.setOnClickListener(this);
        hm_word_tv.setOnClickListener(this);
        hm_paraphrase_tv.setOnClickListener(this);
    }

    @Override
    public void getLoadDialog() {

    }

    @Override
    public void cancelLoadDialog() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ahl_back_ll:
            case R.id.ahl_back_img:
                finish();
                break;
            case R.id.hm_pseudonym_tv:
                hm_pseudonym_tv.setBackgroundResource(R.mipmap.mouse_select);
                hm_word_tv.setBackgroundResource(R.mipmap.mouse_unselect);
                hm_paraphrase_tv.setBackgroundResource(R.mipmap.mouse_unselect);

                hm_pseudonym_tv.setTextSize(18);
                hm_word_tv.setTextSize(16);
                hm_paraphrase_tv.setTextSize(16);

                hm_viewpager.setCurrentItem(0);
                break;
            case R.id.hm_word_tv:
                hm_pseudonym_tv.setBackgroundResource(R.mipmap.mouse_unselect);
                hm_word_tv.setBackgroundResource(R.mipmap.mouse_select);
                hm_paraphrase_tv.setBackgroundResource(R.mipmap.mouse_unselect);

                hm_pseudonym_tv.setTextSize(16);
                hm_word_tv.setTextSize(18);
                hm_paraphrase_tv.setTextSize(16);

                hm_viewpager.setCurrentItem(1);
                break;
            case R.id.hm_paraphrase_tv:
                hm_pseudonym_tv.setBackgroundResource(R.mipmap.mouse_unselect);
                hm_word_tv.setBackgroundResource(R.mipmap.mouse_unselect);
                hm_paraphrase_tv.setBackgroundResource(R.mipmap.mouse_select);

                hm_pseudonym_tv.setTextSize(16);
                hm_word_tv.setTextSize(16);
                hm_paraphrase_tv.setTextSize(18);

                hm_viewpager.setCurrentItem(2);

                break;
        }
    }
}
