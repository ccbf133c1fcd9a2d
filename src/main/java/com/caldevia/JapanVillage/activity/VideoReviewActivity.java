/*
 * Shows a static screen with a white status bar, a title set in code and a back icon that finishes
 * the activity; nothing is loaded from the network.
 */
package com.caldevia.JapanVillage.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.utils.FitStateUI;

public class VideoReviewActivity extends FragmentActivity {
    private ImageView iv_left;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoreview);
        FitStateUI.setWindowStatusBarColor(VideoReviewActivity.this,R.color.white);
        initView();
    }

    /**
     * The title text comes from code rather than the layout, and iv_left is the only view given a
     * listener.
     */
    protected void initView() {
        iv_left=findViewById(R.id.iv_left);
        TextView tv_title=findViewById(R.id.tv_title);
        tv_title.setText("视频回顾");
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
