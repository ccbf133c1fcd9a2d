/*
 * Shows a splash image loaded from the "SplashURL" intent extra, along with the "sentence" and
 * "source" texts, then after two seconds opens either the guide screen or the main screen. The
 * choice rests on the "firstEnter" flag in the private "config" preferences. That flag defaults to
 * true, so the first run goes to GuideActivity and writes false, and later runs go to
 * MainActivity2. onDestroy drops the pending message so no navigation happens after the activity
 * is gone.
 */
package com.caldevia.JapanVillage.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.utils.StatusBarUtil;
import com.caldevia.JapanVillage.view.CenterImage2;

import java.util.ArrayList;
import java.util.List;

public class SplashTwoActivity extends BaseActivity {

    private String splashURL;
    private Context mContext;
    private TextView tv_splash_two_sentence;
    private TextView tv_splash_two_source;
    private Handler mHandler;

    /**
     * Request code passed to requestPermissions; a permission result callback would match on this
     * value.
     */
    private final int REQUEST_CODED = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_two);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        mContext = this;
        initView();


    }


    /**
     * 请求权限
     */
    private void requestPermission() {
        // Collects only permissions not yet granted, so an already-granted permission is never
        // requested again.
        List<String> premissionList = new ArrayList<>();
        // Runtime permission checks exist only from API 23; on older versions the method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //文件写入权限
            if (this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    premissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
            //文件读取权限
            if (this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    premissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            }
            //相机权限
            if (this.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    premissionList.add(Manifest.permission.CAMERA);
                }
            }
            //录音权限
            if (this.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    premissionList.add(Manifest.permission.RECORD_AUDIO);
                }
            }
            //判断权限组是否为空
            if (premissionList.size() > 0) {
                // The list is turned into an array sized exactly to its contents. The request is
                // skipped entirely when every permission is already granted.
                this.requestPermissions(premissionList.toArray(new String[premissionList.size()])
                        , REQUEST_CODED);
            }

        }

    }

    private void initView() {
        //接收上个页面传过来的启动页的图片链接
        Intent intent = getIntent();
        splashURL = intent.getStringExtra("SplashURL");
        String sentence = intent.getStringExtra("sentence");
        String source = intent.getStringExtra("source");

        CenterImage2 imgView = (CenterImage2) findViewById(R.id.iv_splash_two);
        tv_splash_two_sentence = (TextView) findViewById(R.id.tv_splash_two_Sentence);
        tv_splash_two_source = (TextView) findViewById(R.id.tv_splash_two_Source);
        tv_splash_two_sentence.setText(sentence);
        tv_splash_two_source.setText(source);

        //-----------------------glide的请求优化-------------------------//
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_splash);

        // Glide shows ic_splash until the URL's image loads, and centerCrop fills the view.
        Glide.with(mContext).load(splashURL).apply(options).into(imgView);


        //------延迟两秒后跳转到指定的页面---------//
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
                // A missing key reads as true, so a fresh install counts as a first entry and sees
                // the guide.
                boolean is_user_guide_showed = sp.getBoolean("firstEnter", true);
                if (is_user_guide_showed) {
                    Log.i("JAVA", "跳转到导航界面了");
                    Intent intent = new Intent(SplashTwoActivity.this, GuideActivity.class);
                    startActivity(intent);
                    finish();

                    //------------设置是否显示引导页面------------//
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("firstEnter", false);
                    editor.commit();
                } else {
                    Intent intent = new Intent(SplashTwoActivity.this, MainActivity2.class);
                    startActivity(intent);
                    finish();
                }
            }
        };
        // The message code 0 is ignored by handleMessage; only the 2000 ms delay matters.
        mHandler.sendEmptyMessageDelayed(0, 2000);


    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Passing null removes every pending message and callback, so leaving within the two
            // seconds cannot trigger a later navigation.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }


}
