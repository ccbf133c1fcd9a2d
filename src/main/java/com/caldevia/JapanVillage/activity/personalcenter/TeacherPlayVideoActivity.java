/*
 * Plays one video whose URL arrives in the "VideoUrl" intent extra, using a JzvdStd player with
 * its back, battery and fullscreen controls hidden. Playback starts as soon as the views are
 * bound. With no URL, a toast is shown and the activity closes. Videos are released on pause, and
 * the back key goes to the player before the activity handles it.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.StatusBarUtil;

public class TeacherPlayVideoActivity extends BasicActivity {

    private JzvdStd tpv_jc;
    private String videoUrlFull = "";
    ImageView ivLeft;
    private Context mContext;
    private String token;
    private String id;
    RelativeLayout teacher_play_relative;

    @Override
    protected int getLayoutResId() {
        return R.layout.teacher_play_video;
    }

    @Override
    protected void getView() {

        // The translucent status bar is applied only on API 22 and above; older versions keep the
        // default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentForImageViewInFragment(TeacherPlayVideoActivity.this, 0, null);
        }

        Intent intent = getIntent();
        videoUrlFull = intent.getStringExtra("VideoUrl");
        tpv_jc = findViewById(R.id.tpv_jc);
        ivLeft = findViewById(R.id.iv_left);
        teacher_play_relative = findViewById(R.id.thematic_relative);
        tpv_jc.backButton.setVisibility(View.GONE);
        tpv_jc.batteryLevel.setVisibility(View.GONE);
        tpv_jc.fullscreenButton.setVisibility(View.GONE);
        mContext = this;
        token = SharedPreferencesUtil.getString(this, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");

        // A null URL and an empty URL both take the toast-and-finish branch.
        if (!TextUtils.isEmpty(videoUrlFull)) {
            tpv_jc.setUp(videoUrlFull
                    , ""
                    , 0);
            tpv_jc.startVideo();
        }else {
            Toast.makeText(mContext,"暂时无法观看视频回放",Toast.LENGTH_LONG).show();
            finish();
        }

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setData(boolean isNetWork) {


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here stops playback whenever the screen leaves the foreground, including on
        // the way to finish.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
