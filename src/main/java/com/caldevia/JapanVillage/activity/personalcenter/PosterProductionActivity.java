/*
 * Shows the user's personal posters in a ViewPager, one PosterFragment per poster. setData creates
 * PosterProductionPresenter and starts a request with the stored user id. The answer arrives in
 * showDataInfo, which rebuilds the fragments list and sets a fresh PosterPagerAdapter over it. The
 * adapter reads that same list, so the list is filled before the adapter is set.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.bean.PosterProductionBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.fragment.PosterFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.PosterProductionPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ParameterMap;

import java.util.ArrayList;
import java.util.List;

/**
 * 海报制作：取用户的个性海报，每张海报一页（PosterFragment 把邀请二维码画到海报的指定位置）
 */
public class PosterProductionActivity extends BasicActivity implements DataContract.View<PosterProductionBean>, View.OnClickListener {

    private DataContract.Presenter presenter;
    private RelativeLayout rl_back;
    private TextView tv_title;
    private ViewPager viewpager;
    /**
     * Shared with PosterPagerAdapter, which reads it by position; cleared and refilled on every
     * response.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private String token;
    /**
     * Read in getView with an empty default and returned to the presenter through loadUserToken
     * and loadId.
     */
    private String userId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_poster_production;
    }

    @Override
    protected void getView() {
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");
        rl_back = findViewById(R.id.rl_back);
        tv_title = findViewById(R.id.tv_title);
        viewpager = findViewById(R.id.viewpager);
        tv_title.setText("海报制作");
    }

    @Override
    protected void setListener() {
        rl_back.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean isNetWork) {
        // presenter is assigned only through setPresenter, so the next line depends on this
        // constructor having called it; the request passes the user id and an empty string.
        new PosterProductionPresenter(this, this);
        presenter.start(ParameterMap.getGetPersonalityPoster(userId, ""));
    }

    @Override
    public void showDataInfo(PosterProductionBean bean) {
        // Any missing level of the response, or a finishing activity, leaves the pager as it was.
        // An empty poster list still passes and gives an adapter with no pages.
        if (bean == null || bean.getData() == null || bean.getData().getPosterArr() == null || isFinishing()) {
            return;
        }
        PosterProductionBean.DataBean data = bean.getData();
        fragments.clear();
        List<PosterProductionBean.DataBean.PosterArrBean> posters = data.getPosterArr();
        for (int i = 0; i < posters.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            // Each page gets its own index and cover picture, while the QR code address and its
            // position and size strings are the same for every page.
            bundle.putString("CoverPicture", posters.get(i).getCoverPicture());
            bundle.putString("qRcodeAddress", data.getQRcodeAddress());
            bundle.putString("positionX", data.getPositionX());
            bundle.putString("positionY", data.getPositionY());
            bundle.putString("positionH", data.getPositionH());
            bundle.putString("positionW", data.getPositionW());
            fragments.add(PosterFragment.newInstance(bundle));
        }
        // A new adapter is set on each response, so the pager builds its pages from the refilled
        // list.
        viewpager.setAdapter(new PosterPagerAdapter(getSupportFragmentManager()));
    }

    /**
     * Serves the prebuilt fragments in list order; getCount follows the list size, so three
     * posters give three pages.
     */
    private class PosterPagerAdapter extends FragmentStatePagerAdapter {

        PosterPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * The loading and error callbacks do nothing, so a failed request leaves an empty pager under
     * the title.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public void errorView() {
    }

    @Override
    public String loadId() {
        return userId;
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            finish();
        }
    }
}
