/*
 * Settings screen with one switch, stored through SPUtils under the key "Notification" and on by
 * default. All the wiring happens in getView; setData and setListener do nothing. The back icon
 * closes the screen.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.SPUtils;

public class NotificationActivity extends BasicActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_notification;
    }

    @Override
    protected void getView() {
        FitStateUI.setWindowStatusBarColor(NotificationActivity.this,R.color.white);
        SwitchButton keepSwitchbutton= findViewById(R.id.learn_switch_button);
        ImageView iv_left=findViewById(R.id.iv_left);
        TextView tv_title=findViewById(R.id.tv_title);
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title.setText("通知与提醒");

        // true is the value used when the preference has never been saved.
        boolean keepSwitch=SPUtils.getBoolean(NotificationActivity.this, "Notification",true);
        // The saved state is restored before the listener is attached, so restoring it does not
        // trigger a write.
        keepSwitchbutton.setChecked(keepSwitch);
        keepSwitchbutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every toggle is saved immediately, with no confirm step.
                SPUtils.saveBoolean(NotificationActivity.this, "Notification",isChecked);
            }
        });

    }

    @Override
    protected void setData(boolean isNetWork) {

    }

    @Override
    protected void setListener() {

    }
}
