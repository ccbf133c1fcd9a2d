/*
 * Plays a chosen lesson video in a JzvdStd player above a two-tab pager of HomeVideoFragment
 * lists, and reports the first play of each video to the server. Videos arrive as FtVideoEvent
 * posts on EventBus. Each one sets up the player and resets the play state. The start button's
 * handler is replaced: its first tap starts playback and sends a play-count request through
 * FtVideoCountPresenter, and later taps pause or resume. A successful count posts
 * FtVideoRefreshEvent. The button handler, the event handler and onPause all share isPlay and
 * isPause.
 */
package com.caldevia.fifty.tone.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.adapter.ShowingsFragmentPagerAdapter;
import com.caldevia.fifty.tone.base.BaseMvpActivity;
import com.caldevia.fifty.tone.events.FtVideoEvent;
import com.caldevia.fifty.tone.events.FtVideoRefreshEvent;
import com.caldevia.fifty.tone.fragment.home.HomeVideoFragment;
import com.caldevia.fifty.tone.mvp.presenter.FtVideoCountPresenter;
import com.caldevia.fifty.tone.mvp.view.ILearningView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class VideoLearningActivity extends BaseMvpActivity<ILearningView, FtVideoCountPresenter> implements ILearningView, View.OnClickListener {
    private LinearLayout avl_linear;
    private JzvdStd jzvdstd;
    private ImageView ft_top_left;
    private XTabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * Id of the video that is set up now. Only FtVideoEvent assigns it, and it is sent as
     * SylVideoId in the play-count request.
     */
    private Long videoId;
    /**
     * isPlay means the current video has been started and its play reported. isPause only matters
     * while isPlay is true, and it tells the next tap whether to pause or resume.
     */
    private boolean isPlay, isPause, isStop;

    @Override
    protected FtVideoCountPresenter createPresenter() {
        return new FtVideoCountPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_video_learning;
    }


    @Override
    public void initView() {
        // Paired with the unregister in onDestroy. Until this runs, no FtVideoEvent reaches this
        // activity, so the player has no data source.
        EventBus.getDefault().register(this);
        avl_linear = findViewById(R.id.avl_linear);
        jzvdstd = findViewById(R.id.jzvdstd);
        mTabLayout = findViewById(R.id.xtablayout);
        mViewPager = findViewById(R.id.viewpage);
        ft_top_left = findViewById(R.id.ft_top_left);
        // The player's own back button and battery indicator are hidden. The user leaves the
        // screen through ft_top_left or onBackPressed.
        jzvdstd.backButton.setVisibility(View.GONE);
        jzvdstd.batteryLevel.setVisibility(View.GONE);
        ft_top_left.setOnClickListener(this);
        // titleBar(avl_linear) makes ImmersionBar keep that top layout clear of the white status
        // bar, which has dark icons.
        ImmersionBar.with(this)
                .transparentNavigationBar()
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.white)
                .titleBar(avl_linear)
                .init();
        initViewpage();
        // First tap starts the video and reports a play; later taps toggle pause/resume
        jzvdstd.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jzvdstd.jzDataSource == null) {
                    // No video set up yet (none picked, or only ones without an address): the
                    // player's own tap handling says the address is invalid.
                    jzvdstd.onClick(v);
                    return;
                }
                if (!isPlay) {
                    // Set before anything else so later taps never report a second play; only a
                    // new FtVideoEvent or onPause clears it.
                    isPlay = true;
                    jzvdstd.startVideo();
                    Map<String, Object> param = new HashMap<>();
                    param.put("SylVideoId", videoId);
                    param.put("VideoPlayClient", 1);
                    // getUserId_2 must return a decimal integer string. Otherwise parseInt throws
                    // here after isPlay is already true and the video has started, and no count is
                    // sent.
                    param.put("UserInfoId", Integer.parseInt(getUserId_2()));
                    // Example: videoId 12 and user "34" give the body
                    // {"SylVideoId":12,"VideoPlayClient":1,"UserInfoId":34}; the key order may
                    // differ.
                    JSONObject jsonObject = new JSONObject(param);
                    RequestBody requestBody = RequestBody
                            .create(MediaType.parse("application/json"),
                            jsonObject.toString());
                    mPresenter.addPlayCount(requestBody);
                } else {
                    if (!isPause){
                        // These are static calls, so they act on the player that Jzvd currently
                        // tracks rather than on this field.
                        JzvdStd.goOnPlayOnPause();
                        isPause = true;
                    }else {
                        JzvdStd.goOnPlayOnResume();
                        isPause = false;
                    }

                }

            }
        });
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void getLoadDialog() {

    }

    @Override
    public void cancelLoadDialog() {

    }

    @Override
    public void getAddCountSuccess(Boolean dataBean, String Message) {
        // Posted for every success, whatever dataBean holds. A failure posts nothing.
        EventBus.getDefault().post(new FtVideoRefreshEvent(true));
    }

    @Override
    public void getAddCountFail(String message) {

    }

    /**
     * Runs on the main thread. videoId and both flags are reset even when the url is empty, in
     * which case the player keeps its previous video. A video that is not the first starts as a
     * first start-button tap does (it reports the play), so the next tap pauses it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FtVideoEvent(FtVideoEvent event) {
        String urlPath = event.urlPath;
        videoId = event.videoId;
        isPlay = false;
        isPause = false;
        if (!TextUtils.isEmpty(urlPath)) {
            if (null != jzvdstd) {
                jzvdstd.setUp(urlPath, "", 0);
                if (!event.isFirst) {
                    jzvdstd.startButton.performClick();
                }
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ft_top_left:
                finish();
                break;
        }
    }


    /**
     * Two HomeVideoFragment pages, created with 1 and 2, appear under the tabs 中教 and 外教 in that
     * order.
     */
    private void initViewpage() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(HomeVideoFragment.newInstance(1));
        fragments.add(HomeVideoFragment.newInstance(2));
        ShowingsFragmentPagerAdapter showingsFragmentPagerAdapter = new ShowingsFragmentPagerAdapter(getSupportFragmentManager());
        showingsFragmentPagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(showingsFragmentPagerAdapter);
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.setupWithViewPager(mViewPager);
        // Titles are set after setupWithViewPager, on the tabs that exist at that point.
        // getTabAt(0) and getTabAt(1) need at least two tabs.
        mTabLayout.getTabAt(0).setText("中教");
        mTabLayout.getTabAt(1).setText("外教");
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

    @Override
    public void onBackPressed() {
        try {
            // Jzvd.backPress returns true when the player consumes the back press, and then the
            // activity stays open. An exception is only logged, and the default back handling
            // runs.
            if (Jzvd.backPress()) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every pause releases playback and clears isPlay and isPause.
        Jzvd.releaseAllVideos();
        // Because isPlay is false, the next start tap after returning takes the first-tap path
        // again: it restarts the video and reports another play.
        isPlay = false;
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
