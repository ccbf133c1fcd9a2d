/*
 * Plays one video whose address arrives as the "mp4" intent extra, using a JzvdStd player. getView
 * binds the player and back button and reads the stored token and user id; setData relies on that
 * binding, reads the extra and starts playback at once. onPause releases every player, and a back
 * press first goes to the player before it can close the screen. The data-view callbacks do
 * nothing; only the token and id getters return values.
 */
package com.caldevia.JapanVillage.activity.personalcenter.videoReview;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.bean.VideoPlayBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.FitStateUI;

public class VideoDownPlayActivity extends BasicActivity implements DataContract.View<VideoPlayBean>, View.OnClickListener {

    JzvdStd mJcVideoPlayerStandard;
    private String token;
    private String userId;

    private ImageView iv_back;
    private String https_playpath_mp4;
    @Override
    protected void getView() {

        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");


        mJcVideoPlayerStandard = (JzvdStd) findViewById(R.id.jc_video);
        // The player's own back button and battery indicator are hidden, leaving the layout's
        // iv_back as the only way out.
        mJcVideoPlayerStandard.backButton.setVisibility(View.GONE);
        mJcVideoPlayerStandard.batteryLevel.setVisibility(View.GONE);

        iv_back = (ImageView)findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_play_down_video;
    }

    @Override
    protected void setData(boolean isNetWork) {

        Intent intent = getIntent();//获取数据
        // A missing extra leaves the path null, and that null is handed to the player unchanged.
        https_playpath_mp4 = intent.getStringExtra("mp4");

        mJcVideoPlayerStandard.setVisibility(View.VISIBLE);
        // The title is an empty string, so no caption is shown over the video.
        mJcVideoPlayerStandard.setUp(https_playpath_mp4,"", 0);
        mJcVideoPlayerStandard.startVideo();


    }

    @Override
    protected void setListener() {
    }



    @Override
    public void setPresenter(DataContract.Presenter presenter) {
    }

    @Override
    public void showDataInfo(VideoPlayBean videoPlayBean) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void errorView() {
    }

    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every player is released when the screen loses the foreground, so audio never continues
        // behind another screen.
        cn.jzvd.Jzvd.releaseAllVideos();
    }


    @Override
    public void onBackPressed() {
        // The player returns true when it has consumed the press itself, for example to leave
        // fullscreen; the activity then stays open.
        if (cn.jzvd.Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;

        }
    }
}
