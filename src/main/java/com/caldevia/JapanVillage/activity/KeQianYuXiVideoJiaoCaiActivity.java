/*
 * Plays a lesson video in a JzvdStd player whose own back button and battery icon are hidden, and
 * reads the stored Token and id values on start. Two addresses come from the launching intent. The
 * full address is the one handed to the player, and the relative name is encoded into a server
 * path kept in URL5. When the full address is empty, the screen shows a toast and closes. Leaving
 * the screen releases every Jzvd video, and the back key goes to the player first.
 */
package com.caldevia.JapanVillage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.fifty.tone.basemodel.utils.ServerUrlUtils;

import es.dmoral.toasty.Toasty;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/*
 * 课前预习视频界面
 * */
public class KeQianYuXiVideoJiaoCaiActivity extends BaseActivity {

    private Context mContext;
    private JzvdStd keqianyuxi_videojiaocai_jc_video;
    private String URL5;
    private String token;
    private String id;

    @OnClick(R.id.iv_keqianyuxi_back)
    public void onViewClicked() {
        finish();
    }

    @BindView(R.id.iv_keqianyuxi_back)
    ImageView ivKeqianyuxiBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ke_qian_yu_xi_video_jiao_cai);
        FitStateUI.setWindowStatusBarColor(this, R.color.head_color);// 状态栏颜色与头部颜色一致
        //初始化ButterKnife
        ButterKnife.bind(this);

        keqianyuxi_videojiaocai_jc_video = findViewById(R.id.keqianyuxi_videojiaocai_jc_video);
        keqianyuxi_videojiaocai_jc_video.backButton.setVisibility(View.GONE);
        keqianyuxi_videojiaocai_jc_video.batteryLevel.setVisibility(View.GONE);
        mContext = this;
        token = SharedPreferencesUtil.getString(this, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");

        Intent intent = getIntent();

        // videoUrlFull is the address that is actually played below, while videoUrl is only used
        // to build URL5.
        String path_image1 = intent.getStringExtra("videoUrlFull");
        String path_image2 = intent.getStringExtra("videoUrl");

        String videoUrl;
        try {
            // Percent-encodes the relative name for use as a path segment; URLEncoder turns spaces
            // into plus signs, so "lesson 1.mp4" becomes "lesson+1.mp4".
            videoUrl = URLEncoder.encode(path_image2,"UTF-8");
            URL5 = ServerUrlUtils.SERVER_URL  + "/upload/video/jc/" + videoUrl;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        // A null or empty full address counts as no recording. The user gets a toast and the
        // activity finishes without calling setUp.
        if (!TextUtils.isEmpty(path_image1)){
            URL5.replaceAll("https","http");
            keqianyuxi_videojiaocai_jc_video.setUp(path_image1, "", 0);
        }else {
            Toasty.normal(mContext,"暂时无法观看视频回放").show();
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Frees every Jzvd player so that audio and decoding stop once this screen is covered or
        // left.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, for example to leave full screen, the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
