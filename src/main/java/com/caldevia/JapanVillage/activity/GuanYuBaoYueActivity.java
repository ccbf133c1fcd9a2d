/*
 * Shows a fixed explanation of the monthly package under a title, with no network request; the
 * back area closes the screen.
 */
package com.caldevia.JapanVillage.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.utils.FitStateUI;

/**
 * 关于包月：购买套餐页的包月说明
 */
public class GuanYuBaoYueActivity extends BasicActivity implements View.OnClickListener {

    private RelativeLayout rl_back;
    private TextView tv_title;
    private TextView tv_content;

    @Override
    protected int getLayoutResId() {
        // The same layout serves the per-session card explanation screen, which differs only in
        // the two texts set in setData.
        return R.layout.activity_guan_yu;
    }

    @Override
    protected void getView() {
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        rl_back = findViewById(R.id.rl_back);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
    }

    @Override
    protected void setListener() {
        rl_back.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean isNetWork) {
        tv_title.setText("关于包月");
        // The explanation is a literal string here rather than a resource, so changing the wording
        // means editing this line.
        tv_content.setText("包月套餐按月计算：在有效期内可按套餐约定预约上课，到期后需续费才能继续预约。");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            finish();
        }
    }
}
