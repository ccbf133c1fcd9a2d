/*
 * Permission screen with five rows, each of which opens the system's application-details settings
 * page for this app; the back arrow closes the screen. getView finds the views and sets the title.
 * setListener makes this activity the click handler for all six views. setData does nothing.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.utils.FitStateUI;

public class PermissionManagementActivity extends BasicActivity implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_title;

    private RelativeLayout rl_xiangji;
    private RelativeLayout rl_maikefeng;
    private RelativeLayout rl_weizhi;
    private RelativeLayout rl_save;
    private RelativeLayout rl_dianhua;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // All five rows share one action; none of them opens a page for a specific permission.
            case R.id.rl_xiangji:
            case R.id.rl_maikefeng:
            case R.id.rl_weizhi:
            case R.id.rl_save:
            case R.id.rl_dianhua:
                goToSettings();
                break;
        }
    }

    private void goToSettings() {
        // Uri.fromParts builds a "package" URI with this app's package name, which tells the
        // settings intent which app to show.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    protected void getView() {
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        // The back arrow uses the shared id iv_left, which onClick matches for closing the screen.
        iv_back = (ImageView) findViewById(R.id.iv_left);
        tv_title = (TextView) findViewById(R.id.tv_title);

        rl_xiangji = (RelativeLayout) findViewById(R.id.rl_xiangji);
        rl_maikefeng = (RelativeLayout) findViewById(R.id.rl_maikefeng);
        rl_weizhi = (RelativeLayout) findViewById(R.id.rl_weizhi);
        rl_save = (RelativeLayout) findViewById(R.id.rl_save);
        rl_dianhua = (RelativeLayout) findViewById(R.id.rl_dianhua);

        tv_title.setText("权限管理");
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        rl_xiangji.setOnClickListener(this);
        rl_maikefeng.setOnClickListener(this);
        rl_weizhi.setOnClickListener(this);
        rl_save.setOnClickListener(this);
        rl_dianhua.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean b) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_permission;
    }


}
