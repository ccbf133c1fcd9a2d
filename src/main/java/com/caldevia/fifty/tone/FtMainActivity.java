/*
 * Hosts a five-tab bottom navigation bar in which each tab shows one fragment, and picks the
 * starting tab from boolean intent extras. onCreate reads those extras, looks for a JSON payload
 * in the launch intent, registers with EventBus, loads the stored user id, prepares the
 * speech-engine settings and then builds the tab bar. The field index holds the current tab. Tab
 * clicks and the start-tab extras set it, and goBack reads it to choose which guide dialog to show
 * on leaving. Back presses and FtTopBackEvent posts both go through goBack, and onDestroy recycles
 * the engine and unregisters from EventBus.
 */
package com.caldevia.fifty.tone;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.XPopup;
import com.next.easynavigation.view.EasyNavigationBar;
import com.caldevia.fifty.tone.basemodel.utils.RegexUtil;
import com.caldevia.fifty.tone.events.FtDisableEvent;
import com.caldevia.fifty.tone.events.FtTopBackEvent;
import com.caldevia.fifty.tone.fragment.AICorrectionFragment;
import com.caldevia.fifty.tone.fragment.FtGamesFragment;
import com.caldevia.fifty.tone.fragment.FtHomeFragment;
import com.caldevia.fifty.tone.fragment.quick.FtQuickCheckFragment;
import com.caldevia.fifty.tone.fragment.rank.FtRankingFragment;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.utils.FiftyClient;
import com.caldevia.fifty.tone.utils.FitStateUI;
import com.caldevia.fifty.tone.utils.SharedPreferencesUtil;
import com.caldevia.fifty.tone.views.PermissionNewPopup;
import com.caldevia.word.battle.utils.ObjectUtils;
import com.stkouyu.SkEgnManager;
import com.stkouyu.listener.OnInitEngineListener;
import com.stkouyu.setting.EngineSetting;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FtMainActivity extends FragmentActivity {
    private EasyNavigationBar navigationBar;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Unselected icons, one per tab; entry i pairs with titles[i] and fragments.get(i) in
     * initView, so reordering tabs means reordering all four sequences together.
     */
    private int[] normalIcon = new int[]{R.mipmap.ft_wushiyin2, R.mipmap.ft_sucha2, R.mipmap.ft_headset_grey, R.mipmap.ft_chuanguan2
            , R.mipmap.ft_paihang2};


    /**
     * Selected-state icons, paired by index with normalIcon.
     */
    private int[] selectIcon = new int[]{R.mipmap.ft_wushiyin, R.mipmap.ft_sucha, R.mipmap.ft_headset_red, R.mipmap.ft_chuanguan
            , R.mipmap.ft_paihang};


    /**
     * Set from the "isSucha" extra; when true, initView opens tab 1.
     */
    private boolean isSucha;
    /**
     * Set from the "isDi" extra; when true, initView opens tab 3.
     */
    private boolean isDi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fifty_tone_main);

        Intent intent = getIntent();
        // All three start-tab flags are read here because initView, the last step of onCreate, is
        // where they are applied.
        isAi = intent.getBooleanExtra("IsAi",false);;
        isSucha=intent.getBooleanExtra("isSucha",false);
        isDi= intent.getBooleanExtra("isDi",false);
        // Bound to this activity and kept in a field so the popup callback in
        // requestAllPermissions can use it later.
        rxPermissions = new RxPermissions(this);
        handleOpenClick();
        // Paired with unregister in onDestroy; without this, FtTopBackEvent posts would never
        // reach this activity.
        EventBus.getDefault().register(this);
        FitStateUI.setWindowStatusBarColor(FtMainActivity.this, R.color.white);
        // Falls back to an empty string when no id is stored; the engine start in
        // requestAllPermissions passes it as the user id.
        userId = SharedPreferencesUtil.getString(FtMainActivity.this, "id", "");
        // Builds the setting field that the permission callback later hands to initCloudEngine, so
        // it has to run before any engine start.
        initKouyu();
        initView();
    }

    /**
     * 请求应用需要的所有权限
     */
    private void requestAllPermissions() {
        // The flag lives in the word.battle SharedPreferencesUtil, not the one imported here, and
        // is "1" once the user has tapped the popup, so the explanation popup appears only until
        // that first tap.
        String isAudio = com.caldevia.word.battle.utils.SharedPreferencesUtil.getString(this, "isAudio", "0");
        if (!isAudio.equals("1")) {
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(new PermissionNewPopup(this, 4, new PermissionNewPopup.OnclickInterface() {
                            @Override
                            public void onClick() {
                                // Stored before the system prompt, so a denial does not bring the
                                // explanation popup back next time.
                                com.caldevia.word.battle.utils.SharedPreferencesUtil.putString(FtMainActivity.this, "isAudio", "1");
                                if (rxPermissions != null) {
                                    rxPermissions.request(
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.RECORD_AUDIO
                                    ).subscribe(granted -> {
                                        // With two permissions requested together, granted is true
                                        // only when both are granted; then the cloud engine starts
                                        // with the settings from initKouyu, otherwise a guide
                                        // dialog about the recording permission is shown.
                                        if (granted) {
                                            SkEgnManager.getInstance(FtMainActivity.this).initCloudEngine("YOUR_APP_KEY", "YOUR_SECRET_KEY", userId + "", setting);
                                        } else {
                                            RegexUtil.showPermissionGuideDialog(FtMainActivity.this, "此功能需要录音权限");
                                        }
                                    });
                                }
                            }
                        })).show();
            }

    }
    private RxPermissions rxPermissions;
    private EngineSetting setting;
    private String userId;
    /**
     * Configures the shared EngineSetting instance: voice activity detection on, cloud engine
     * type, online provision off and provision update requested. It only prepares settings;
     * nothing here starts the engine.
     */
    private void initKouyu() {
        setting = EngineSetting.getInstance(this);
        setting.setVADEnabled(true);
        setting.setEngineType("cloud");
        setting.setUseOnlineProvision(false);
        setting.setNeedUpdateOnlineProvision(true);

        setting.setOnInitEngineListener(new OnInitEngineListener() {
            long start = new Date().getTime();

            @Override
            public void onStartInitEngine() {

            }

            @Override
            public void onInitEngineSuccess() {

            }

            @Override
            public void onInitEngineFailed(String s) {
                // Only failures are logged; the start and success callbacks do nothing.
                Log.i("onInitEngineFailed", "onInitEngineFailed:" + s);
            }
        });


    }

    private String data;
    /**
     * Looks for a JSON payload first in the intent's data URI and then in the "JMessageExtra"
     * extra, and returns at once if neither gives any text.
     */
    private void handleOpenClick() {

        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }

        if (TextUtils.isEmpty(data) && getIntent().getExtras() != null) {
            data = getIntent().getExtras().getString("JMessageExtra");
        }

        if (TextUtils.isEmpty(data)) {
            return;
        }

        try {
            // For a payload such as {"n_extras":"{\"type\":3}"}, n_extras is the inner text, which
            // is parsed again and gives type 3; getInt throws JSONException if "type" is missing
            // or not a number.
            JSONObject object = new JSONObject(data);
            String n_extras = object.optString("n_extras");

            int rom_type = object.optInt("rom_type");

            String msg_id = object.optString("msg_id");

            if (!TextUtils.isEmpty(n_extras)) {
                JSONObject extra_json = new JSONObject(n_extras);
                if (n_extras.contains("type")) {
                    int type = extra_json.getInt("type");
                }
            }
        } catch (JSONException e) {
            // Malformed JSON only prints a stack trace, and onCreate carries on normally.
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        goBack();
    }
    private boolean isDisable;

    /**
     * An unpaid user with a stored id triggers a server check before leaving, and every other user
     * finishes at once. A true result or a failed request finishes the activity. A false result
     * may instead show a guide dialog for the current tab and keep the activity open.
     */
    private void goBack() {
        if (!ObjectUtils.hasPaid(this) && !TextUtils.isEmpty(SharedPreferencesUtil.getString(this, "id", ""))) {
            RetrofitFactory.getInstence().getWechatState(new BaseObserver<Boolean>() {
                @Override
                protected void onSuccees(Boolean data, String msg) throws Exception {
                    if (data) {
                        FtMainActivity.this.finish();
                    } else {
                         // Tab 2, the AICorrectionFragment tab, uses its own guide flag "POP_AI",
                         // and every other tab shares "POP_FIFTY".
                         if (index == 2) {
                            if (!ObjectUtils.aiHasPop(FtMainActivity.this)) {
                                // The flag is written before the dialog opens, so it is stored
                                // even if the dialog is dismissed without any action.
                                SharedPreferencesUtil.putBoolean(FtMainActivity.this, "POP_AI", true);
                                ObjectUtils.popGuideTwoDialog(FtMainActivity.this, "POP_AI", 2, "0");
                            } else {
                                FtMainActivity.this.finish();
                            }
                        } else {
                            if (!FiftyClient.fiftyHasPop(FtMainActivity.this)) {
                                SharedPreferencesUtil.putBoolean(FtMainActivity.this, "POP_FIFTY", true);
                                ObjectUtils.popGuideTwoDialog(FtMainActivity.this, "POP_FIFTY", 2, "0");
                            } else {
                                FtMainActivity.this.finish();
                            }
                        }
                    }
                }

                @Override
                protected void onFailure(String msg) throws Exception {
                    Log.e("","");
                    // A failed check does not stop the user from leaving.
                    FtMainActivity.this.finish();
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Current tab position from 0 to 4, read by goBack to choose the guide dialog.
     */
    private int index = 0;
    private boolean isAi;

    private void initView() {
        navigationBar = findViewById(R.id.ft_navigationBar);
        // Tab order shared by titles, fragments and both icon arrays: 0 home, 1 quick check, 2 AI
        // correction, 3 games, 4 ranking.
        String[] titles = new String[5];
        titles[0] = getResources().getString(R.string.fifty_tone_label);
        titles[1] = getResources().getString(R.string.quick_checklist_label);
        titles[2] = getResources().getString(R.string.free_learning_label);
        titles[3] = getResources().getString(R.string.break_through_label);
        titles[4] = getResources().getString(R.string.ranking_label);


        fragments.add(FtHomeFragment.newInstance());
        fragments.add(FtQuickCheckFragment.newInstance());
        fragments.add(new AICorrectionFragment());
        fragments.add(FtGamesFragment.newInstance());
        fragments.add(FtRankingFragment.newInstance());


        // The bar switches fragments itself through the support fragment manager; this activity
        // only records which position was clicked.
        navigationBar.titleItems(titles)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .navigationHeight(50)
                .iconSize(25)
                .tabTextSize(11)
                .addLayoutBottom(10)

                .addLayoutHeight(10)

                .msgPointTextSize(6)
                .msgPointSize(12)
                .msgPointLeft(-8)
                .msgPointTop(-8)
                .lineHeight(1)
                .lineColor(getResources().getColor(R.color.view))
                .hasPadding(true)
                .selectTextColor(getResources().getColor(R.color.colorPrimary))
                .normalTextColor(getResources().getColor(R.color.tab_unselect_color))
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .onTabClickListener(new EasyNavigationBar.OnTabClickListener() {


                    @Override
                    public boolean onTabClickEvent(View view, int position) {
                        // Stores the position for goBack, then posts FtDisableEvent(false) only
                        // for tab 1 and FtDisableEvent(true) for tabs 0, 2, 3 and 4.
                        index = position;
                        switch (position) {
                            case 0:
                                EventBus.getDefault().post(new FtDisableEvent(true));
                                break;
                            case 1:
                                EventBus.getDefault().post(new FtDisableEvent(false));
                                break;
                            case 2:
                                EventBus.getDefault().post(new FtDisableEvent(true));
                                break;
                            case 3:
                                EventBus.getDefault().post(new FtDisableEvent(true));
                                break;
                            case 4:
                                EventBus.getDefault().post(new FtDisableEvent(true));
                                break;
                        }

                        return false;
                    }
                })
                .build();

        // The start-tab checks run in order, so the last true flag wins: with both IsAi and isDi
        // true, the bar ends on tab 3 and index is 3.
        if(isAi){
            index=2;
            navigationBar.selectTab(2);
        }


        if (isSucha){
            index=1;
            navigationBar.selectTab(1);
        }

        if (isDi){
            index=3;
            navigationBar.selectTab(3);
        }





    }


    /**
     * Runs on the main thread, so a back request from a child screen is handled like the system
     * back button; events with isBack false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FtTopBackEvent(FtTopBackEvent event) {
        if (event.isBack) {
            goBack();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the engine obtained with SkEgnManager.getInstance(this) before listeners are
        // removed.
        SkEgnManager.getInstance(this).recycle();
        EventBus.getDefault().unregister(this);

    }
}
