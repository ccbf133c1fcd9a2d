/*
 * Plays one public-lesson video whose URL, thumbnail, title and description come from the
 * launching intent, using a JzvdStd player with its back button and battery indicator hidden. When
 * no video URL is passed, the screen shows a toast and closes. Playback is released whenever the
 * activity pauses, and the back key first lets the player handle the press.
 */
package com.caldevia.JapanVillage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.squareup.picasso.Picasso;

/**
 * 功能描述：精选公开课详情界面
 **/

public class JingXuanGongKaiKeXiangQingActivity extends BaseActivity {


    private ImageView iv_jingxuangongkaike_xiangqing_back;
    private JzvdStd mJcVideoPlayerStandard;
    private TextView tv_jingxuangongkaike_title;
    private TextView tv_jingxuangongkaike_introContent;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jing_xuan_gong_kai_ke_xiang_qing);
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        iv_jingxuangongkaike_xiangqing_back = (ImageView) findViewById(R.id.iv_jingxuangongkaike_xiangqing_back);
        mJcVideoPlayerStandard = findViewById(R.id.jingxuangongkaike_xiangqing_jc_video);
        tv_jingxuangongkaike_title = (TextView) findViewById(R.id.tv_jingxuangongkaike_title);
        tv_jingxuangongkaike_introContent = (TextView) findViewById(R.id.tv_jingxuangongkaike_introContent);
        mContext=this;
        iv_jingxuangongkaike_xiangqing_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //添加数据
        initData();
        //取消返回按钮
        mJcVideoPlayerStandard.backButton.setVisibility(View.GONE);
        //取消电量显示
        mJcVideoPlayerStandard.batteryLevel.setVisibility(View.GONE);
    }

    private void initData() {
        Intent intent = getIntent();
        String videoUrl = intent.getStringExtra("videoUrl");
        String imgURL = intent.getStringExtra("imgURL");
        String title = intent.getStringExtra("title");
        String introContent = intent.getStringExtra("introContent");
        tv_jingxuangongkaike_title.setText(title);
        tv_jingxuangongkaike_introContent.setText(introContent);
        // An empty or missing URL ends the screen at once; setUp and the thumbnail load run only
        // for a non-empty URL.
        if (!TextUtils.isEmpty(videoUrl)) {
            videoUrl.replaceAll("https", "http");
            mJcVideoPlayerStandard.setUp(videoUrl, "精选公开课", 0);
            // Picasso loads the cover image asynchronously into the player's thumbnail view.
            Picasso.with(mContext).load(imgURL).into(mJcVideoPlayerStandard.thumbImageView);
        } else {
            //提示用户当前无法观看视频
            Toast.makeText(mContext, "暂时无法观看视频回放", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases every Jzvd player, so playback does not continue after the screen
        // leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress() returns true when the player consumed the press, for example by leaving
        // fullscreen; in that case the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
