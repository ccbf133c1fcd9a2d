/*
 * Lets the user turn five message switches on or off and stores each choice in shared preferences
 * as a boolean under its own key. setData reads the stored values, using true for any key that was
 * never written, and sets each switch from them. setListener makes each later toggle write the new
 * state straight back under the same key. No save step exists: each change is stored the moment it
 * happens.
 */
package com.caldevia.JapanVillage.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;

public class MessageSetActivity extends BasicActivity {

    @BindView(R.id.top_back)
    ImageView topBack;
    @BindView(R.id.top_linear)
    LinearLayout topLinear;
    @BindView(R.id.learn_switch_button)
    SwitchButton learnSwitchButton;
    @BindView(R.id.movable_switch_button)
    SwitchButton movableSwitchButton;
    @BindView(R.id.chat_switch_button)
    SwitchButton chatSwitchButton;
    @BindView(R.id.sys_switch_button)
    SwitchButton sysSwitchButton;
    @BindView(R.id.sys_reward_button)
    SwitchButton sysRewardButton;

    /**
     * Copies of the stored values, filled in setData and used only to set the switches.
     */
    private boolean learn;
    private boolean movable;
    private boolean chat;
    private boolean sys;
    private boolean reward;
    private boolean up = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_message_set;
    }

    @Override
    protected void getView() {
        ButterKnife.bind(this);
        // Same bar styling as the message list: white bars, dark status icons, and topLinear
        // padded below the status bar.
        ImmersionBar.with(this)
                .transparentNavigationBar()
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.white)
                .titleBar(topLinear)
                .init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen only for request code 112 with result code 113.
        if (requestCode == 112 && resultCode == 113) {
            this.finish();
        }
    }

    @Override
    protected void setListener() {

        // The keys written here are the ones setData reads, so the switch the user leaves is what
        // the screen shows on its next visit.
        learnSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtil.putBoolean(MessageSetActivity.this,"learn",isChecked);
            }
        });

        movableSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtil.putBoolean(MessageSetActivity.this,"movable",isChecked);
            }
        });

        chatSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtil.putBoolean(MessageSetActivity.this,"chat",isChecked);
            }
        });

        sysSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtil.putBoolean(MessageSetActivity.this,"sys",isChecked);
            }
        });

        sysRewardButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtil.putBoolean(MessageSetActivity.this,"reward",isChecked);
            }
        });
    }

    @Override
    protected void setData(boolean isNetWork) {

        // An absent key reads as true, so every switch starts on until the user turns it off.
        learn = SharedPreferencesUtil.getBoolean(this,"learn",true);
        movable = SharedPreferencesUtil.getBoolean(this,"movable",true);
        chat = SharedPreferencesUtil.getBoolean(this,"chat",true);
        sys = SharedPreferencesUtil.getBoolean(this,"sys",true);
        reward = SharedPreferencesUtil.getBoolean(this,"reward",true);

        // These calls use the bound switches, so the views must be bound before setData runs.
        learnSwitchButton.setChecked(learn);
        movableSwitchButton.setChecked(movable);
        chatSwitchButton.setChecked(chat);
        sysSwitchButton.setChecked(sys);
        sysRewardButton.setChecked(reward);
    }

    @Override
    protected void onPause() {
        super.onPause();
        up = true;
    }

    @OnClick(R.id.top_back)
    public void onViewClicked(View view) {
        // Only the back button is routed to this method.
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
        }
    }
}
