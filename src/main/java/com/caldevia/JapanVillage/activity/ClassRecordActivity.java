/*
 * Shows a titled screen whose only behaviour is a back button that closes it; the title is set in
 * code and the status bar is tinted white.
 */
package com.caldevia.JapanVillage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.utils.FitStateUI;

public  class ClassRecordActivity extends FragmentActivity{

    private ImageView iv_left;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classrecord);
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        initView();
    }
    protected void initView() {
        iv_left = (ImageView) findViewById(R.id.iv_left);
        TextView text = (TextView) findViewById(R.id.tv_title);
        // Sets the heading, which reads as study-point records.
        text.setText("学点记录");
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassRecordActivity.this.finish();
            }
        });
    }
}
