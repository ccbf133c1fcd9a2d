/*
 * Shows the about screen: a fixed header title, the app's display name and its version string, all
 * set once in setData with no network use; the back area closes the screen.
 */
package com.caldevia.JapanVillage.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.SystemUtils;

/**
 * 关于我们：应用名称和版本号
 */
public class AboutActivity extends BasicActivity implements View.OnClickListener {

    private RelativeLayout rl_back;
    private TextView tv_title;
    private TextView tv_app_name;
    private TextView tv_version;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    protected void getView() {
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        rl_back = findViewById(R.id.rl_back);
        tv_title = findViewById(R.id.tv_title);
        tv_app_name = findViewById(R.id.tv_app_name);
        tv_version = findViewById(R.id.tv_version);
    }

    @Override
    protected void setListener() {
        rl_back.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean isNetWork) {
        tv_title.setText("关于我们");
        // The name is the application label from the manifest, resolved through the
        // PackageManager.
        tv_app_name.setText(getApplicationInfo().loadLabel(getPackageManager()));
        // A version name such as 1.2.0 is shown as "版本号 V1.2.0".
        tv_version.setText("版本号 V" + SystemUtils.getVersionName(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            finish();
        }
    }
}
