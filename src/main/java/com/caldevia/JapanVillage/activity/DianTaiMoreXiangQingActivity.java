/*
 * Shows the detail page of one item, whose image URLs, title, time and description come as Intent
 * string extras. onCreate stores the extras in fields before it calls initView, which binds the
 * views and fills them from those fields. The back area closes the screen.
 */
package com.caldevia.JapanVillage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.utils.StatusBarUtil;
import com.caldevia.JapanVillage.utils.Tool;

public class DianTaiMoreXiangQingActivity extends AppCompatActivity {

    private Context mContext;
    private ImageSwitcher iv_diantaimorexiangqing_xuhuatu;
    private RoundedImageView diantaimorexiangqing_touxiang;
    private TextView tv_diantaimorexiangqing_name;
    private TextView tv_diantaimorexiangqing_time,tv_diantaimorexiangqing_content;
    private LinearLayout ll_diantaimorexiangqing_back;
    /**
     * These are filled from the launching Intent in onCreate and stay null for any extra the
     * caller did not put.
     */
    private String channelImage, picture, title, descrition, createTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status bar is only applied from API 22 upward; older devices keep the
        // default bar.
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
        }
        setContentView(R.layout.activity_dian_tai_more_xiang_qing);
        mContext = this;

        // The extras must be read before initView, since initView copies these fields straight
        // into the views.
        Intent intent = getIntent();
        channelImage = intent.getStringExtra("channelImage");
        picture = intent.getStringExtra("picture");
        title = intent.getStringExtra("title");
        descrition = intent.getStringExtra("descrition");
        createTime = intent.getStringExtra("createTime");

        initView();
    }

    private void initView() {
        ll_diantaimorexiangqing_back = findViewById(R.id.ll_diantaimorexiangqing_back);
        iv_diantaimorexiangqing_xuhuatu = findViewById(R.id.iv_diantaimorexiangqing_xuhuatu);
        diantaimorexiangqing_touxiang = findViewById(R.id.diantaimorexiangqing_touxiang);
        tv_diantaimorexiangqing_name = findViewById(R.id.tv_diantaimorexiangqing_name);
        tv_diantaimorexiangqing_time = findViewById(R.id.tv_diantaimorexiangqing_time);
        tv_diantaimorexiangqing_content = findViewById(R.id.tv_diantaimorexiangqing_content);

        // centerCrop fills the rounded avatar, and the placeholder shows while loading, or when
        // channelImage is null.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.def_diantai_jingcaituijian);
        Glide.with(mContext).load(channelImage).apply(options).into(diantaimorexiangqing_touxiang);
        // The picture goes to the ImageSwitcher through Tool.setViewBlur, with the home banner
        // drawable passed as the fallback resource.
        Tool.setViewBlur(mContext,picture,R.mipmap.def_home_banner,iv_diantaimorexiangqing_xuhuatu);
        tv_diantaimorexiangqing_name.setText(title);
        tv_diantaimorexiangqing_time.setText(createTime);
        tv_diantaimorexiangqing_content.setText(descrition);

        ll_diantaimorexiangqing_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the activity returns to whatever screen started it.
                finish();
            }
        });

    }
}
