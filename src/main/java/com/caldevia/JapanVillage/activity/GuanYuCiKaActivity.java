/*
 * Shows a fixed explanation of the per-session card package under a title, with no network
 * request; the back area closes the screen.
 */
package com.caldevia.JapanVillage.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.utils.FitStateUI;

/**
 * 关于次卡：购买套餐页的次卡说明
 */
public class GuanYuCiKaActivity extends BasicActivity implements View.OnClickListener {

    private RelativeLayout rl_back;
    private TextView tv_title;
    private TextView tv_content;

    @Override
    protected int getLayoutResId() {
        // The same layout serves the monthly package explanation screen, which differs only in the
        // two texts set in setData.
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
        tv_title.setText("关于次卡");
        // The explanation is a literal string here rather than a resource, so changing the wording
        // means editing this line.
        tv_content.setText("次卡套餐按课时计算：每上一节课扣除相应的课时，未用完的课时在有效期内可以继续使用。");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            finish();
        }
    }
}
