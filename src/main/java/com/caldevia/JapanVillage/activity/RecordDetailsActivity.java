/*
 * Recorded-lesson detail screen: a video player with a cover image sits over two tabs, a synopsis
 * and a comment list, both built for the same record id. The id comes from a serialized list item
 * or from plain intent extras, and setData has the presenter fetch the detail. The result returns
 * through showDataInfo, which sets up the player, the comment count and the tabs. A posted comment
 * arrives as a CommentSuccess event; the subscriber sets isComment and refetches, so that pass
 * only rebuilds the tabs and leaves the video alone.
 */
package com.caldevia.JapanVillage.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.ShowingsFragmentPagerAdapter;
import com.caldevia.JapanVillage.bean.ArticleDetailBean;
import com.caldevia.JapanVillage.bean.RecordBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.events.CommentSuccess;
import com.caldevia.JapanVillage.fragment.RecordCommentFragment;
import com.caldevia.JapanVillage.fragment.RecordSynopsisFragment;
import com.caldevia.JapanVillage.presenter.RecordDetailsPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.NetworkUtils;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.StatusBarUtil;
import com.caldevia.JapanVillage.utils.StatusBarUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 录播 详情页
 */

public class RecordDetailsActivity extends BasicActivity implements DataContract.View<ArticleDetailBean>, View.OnClickListener {

    private RecordBean.DataBean.DataListBean dataListBean;
    private RelativeLayout record_relative;
    private DataContract.Presenter presenter;
    private JzvdStd jzvdstd;
    private ImageView iv_left;
    /**
     * Comment total from the last detail response; it stays 0 until showDataInfo has run, and the
     * tab title reads it.
     */
    private int commentNum;
    private XTabLayout mTabLayout;
    private ViewPager mViewPager;

    private int id;//录播id
    private String videoUrl;
    private boolean isNews;//是否是消息跳转
    /**
     * Set once a comment is posted; after that showDataInfo skips player setup and autoplay, and
     * the comment tab is selected.
     */
    private boolean isComment = false; //是否刷新评论


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 22) {//Build.VERSION_CODES.LOLLIPOP_MR1
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);  // 将状态栏设置为透明
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recorddetails;
    }

    @Override
    protected void getView() {
        // Registered here and unregistered in onDestroy, so the bus keeps no reference once the
        // screen is gone.
        EventBus.getDefault().register(this);//eventobus 注册
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        Intent intent = getIntent();
        // A launch from a list passes the whole item; otherwise only "Id" (default 0) and "IsNews"
        // are read, so isNews stays false whenever an item is given.
        dataListBean = (RecordBean.DataBean.DataListBean) intent.getSerializableExtra("DataListBean");
        if (dataListBean == null) {
            id = intent.getIntExtra("Id", 0);
            isNews = intent.getBooleanExtra("IsNews", false);
        }else {
            id = dataListBean.getID();
        }

        jzvdstd = (JzvdStd) findViewById(R.id.jzvdstd);
        mTabLayout = (XTabLayout) findViewById(R.id.xtablayout);
        mViewPager = (ViewPager) findViewById(R.id.viewpage);
        record_relative = (RelativeLayout) findViewById(R.id.record_relative);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("录播");
        // With a list item the cover shows at once, before the detail request returns.
        if (dataListBean != null) {
            initData(dataListBean);
        }
        // onCreate makes the status bar translucent, so the header is pushed down by the
        // status-bar height to keep it from drawing underneath.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) record_relative.getLayoutParams();
        lp.topMargin = StatusBarUtils.getStatusBarHeight(this);
        record_relative.setLayoutParams(lp);
        jzvdstd.backButton.setVisibility(View.GONE);//隐藏返回按钮
        jzvdstd.batteryLevel.setVisibility(View.GONE);//电池
    }

    /**
     * Builds the synopsis and comment pages for the current id and titles the second tab with the
     * count, e.g. commentNum 12 gives "评论(12)". The comment tab opens first after a posted comment
     * or a message launch; otherwise the synopsis tab opens.
     */
    private void initViewpage() {
        String comment;
        ArrayList<Fragment> fragments=new ArrayList<>(); //viewpager适配的fragmemt
        fragments.add(RecordSynopsisFragment.newInstance(id)); //简介
        fragments.add(RecordCommentFragment.newInstance(id)); //评论
        ShowingsFragmentPagerAdapter adapter = new ShowingsFragmentPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        mViewPager.setAdapter(adapter);
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.addTab(mTabLayout.newTab());
        //绑定viewpager
        mTabLayout.setupWithViewPager(mViewPager);
        comment = "评论(" + commentNum + ")" ; //显示评论总条数
        mTabLayout.getTabAt(0).setText("简介");
        mTabLayout.getTabAt(1).setText("" + comment);
        if (!isComment && !isNews) {
            mViewPager.setCurrentItem(0);
        }else {
            mViewPager.setCurrentItem(1);
        }
    }

    public void initData(RecordBean.DataBean.DataListBean dataListBean) {
        String ossCoverPicture = dataListBean.getOssCoverPicture();
        Glide.with(this).load(ossCoverPicture).into(jzvdstd.thumbImageView);//加载封面图
    }
    @Override
    protected void setListener() {
        iv_left.setOnClickListener(this);
    }

    /**
     * presenter is assigned only in setPresenter, so the start call below relies on that having
     * happened while the presenter was constructed.
     */
    @Override
    protected void setData(boolean isNetWork) {
        new RecordDetailsPresenter(this, this);
        // The record id is sent as a string, e.g. id 37 becomes "37".
        presenter.start(ParameterMap.GetArticleDetail(""+ id));
    }


    @Override
    public String loadUserToken() {
        return null;
    }

    @Override
    public String loadId() {
        return null;
    }

    @Override
    public void errorView() {

    }

    @Override
    public void onBackPressed() {
        try {
            // When Jzvd.backPress returns true the player has consumed the key and the activity
            // stays. An exception is logged and falls through to the normal back behaviour.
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
        // Stops and releases every player so playback does not continue while the screen is
        // hidden.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (record_relative != null) {
            record_relative.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void showLoading() {

    }

    /**
     * A null response or null data is ignored, so the tabs stay unbuilt.
     */
    @Override
    public void showDataInfo(ArticleDetailBean data) {
        if (data != null) {
            ArticleDetailBean.DataBean dataBean = data.getData();
            if (dataBean != null) {
                commentNum = dataBean.getCommentNum(); //评论总条数
                videoUrl = dataBean.getVideoUrl();//视频链接地址
                // Skipped on a comment refresh so the player is not reset and the cover is not
                // reloaded mid-play.
                if (!isComment) {
                    if (!TextUtils.isEmpty(videoUrl)) {
                        if (jzvdstd != null) {
                            jzvdstd.setUp(videoUrl, "", 0);
                        }

                    }
                    String ossCoverPicture = dataBean.getOssCoverPicture();//封面图链接
                    // isDestroyed keeps Glide from loading into a finished activity, since the
                    // response can arrive after the screen closes.
                    if (!TextUtils.isEmpty(ossCoverPicture) && !isDestroyed()) {
                        Glide.with(this).load(ossCoverPicture).into(jzvdstd.thumbImageView);
                    }
                }
                // Autoplay happens only on the first load, with a URL, and on Wi-Fi; otherwise the
                // user starts the video.
                if (!isComment && !TextUtils.isEmpty(videoUrl) && NetworkUtils.isWifiConnected(this)) {
                    jzvdstd.startVideo();
                }
                // Runs on every non-empty response, so the comment tab title picks up the new
                // count after a refresh.
                initViewpage();
            }
        }
    }

    @Override
    public void dismissLoading() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    //eventobus  提交评论刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentSuccess(CommentSuccess commentSuccess){
        if (commentSuccess.success){
            isComment = true;
            // Refetches the same detail; the response updates commentNum and rebuilds the tabs
            // with the comment tab selected.
            presenter.start(ParameterMap.GetArticleDetail("" + id));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
