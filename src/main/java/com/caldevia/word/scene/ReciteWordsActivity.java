/*
 * Hosts the word-recitation screen: a three-tab bottom bar switching between the shorthand,
 * scene-learning and recitation-list fragments, plus setup of the cloud speech-evaluation engine.
 * onCreate reads the user id from preferences, builds the tabs, prepares the engine settings and
 * then asks for storage and recording permissions. The engine is initialized only when both
 * permissions are granted. Back presses and RwTopBackEvent posts both go through goBack, which
 * asks the server before deciding whether to finish or show a guide dialog.
 */
package com.caldevia.word.scene;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.next.easynavigation.view.EasyNavigationBar;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.fifty.tone.basemodel.utils.RegexUtil;
import com.caldevia.word.battle.utils.ObjectUtils;
import com.caldevia.word.battle.utils.UrlUtils;
import com.caldevia.word.scene.events.RwTopBackEvent;
import com.caldevia.word.scene.fragment.reciteword.RecitationListFragment;
import com.caldevia.word.scene.fragment.reciteword.SceneLearningFragment;
import com.caldevia.word.scene.fragment.reciteword.ShortHandFragment;
import com.caldevia.word.scene.utils.SharedPreferencesUtil;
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

public class ReciteWordsActivity extends FragmentActivity {
    private EasyNavigationBar navigationBar;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab icons for the unselected and selected states; index i of each array must match tab i in
     * the title and fragment lists built in initView.
     */
    private int[] normalIcon = new int[]{R.mipmap.rw_icon_1_h, R.mipmap.rw_icon_2_s, R.mipmap.rw_icon_3_h};
    private int[] selectIcon = new int[]{R.mipmap.rw_icon_1_l, R.mipmap.rw_icon_2_l, R.mipmap.rw_icon_3_l};
    private String userId;
    /**
     * Engine configuration built by initKouyu and handed to initCloudEngine once permissions are
     * granted.
     */
    private EngineSetting setting;
    private RxPermissions rxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recite_words);
        rxPermissions = new RxPermissions(this);
        // Registered here and unregistered in onDestroy, so rwTopBackEvent receives posts only
        // while the activity lives.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).
                transparentStatusBar().
                statusBarDarkFont(true).
                navigationBarColor(R.color.white).
                init();
        // Read before initKouyu and requestAllPermissions because the permission callback passes
        // it as the engine user id; it is an empty string when no id is stored.
        userId = SharedPreferencesUtil.getString(ReciteWordsActivity.this, "id", "");
        initView();
        initKouyu();
        // Must run after initKouyu, because the grant callback passes setting, which stays null
        // until initKouyu assigns it.
        requestAllPermissions();
    }

    private void requestAllPermissions() {
        if (rxPermissions != null) {
            // RxPermissions emits a single boolean that is true only when every requested
            // permission is granted, so denying either one shows the guide dialog.
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO)
                    .subscribe((Boolean aBoolean) -> {
                        if (aBoolean) {
                            SkEgnManager.getInstance(ReciteWordsActivity.this).initCloudEngine(
                                    "YOUR_KOUYU_APP_ID",
                                    "YOUR_KOUYU_SECRET_KEY",
                                    userId + "",// 此次使用的用户ID
                                    setting); //配置参数

                        } else {
                            RegexUtil.showPermissionGuideDialog(ReciteWordsActivity.this, "此功能需要录音权限");
                        }
                    });
        }
    }

    private void initKouyu() {
        // Configures the EngineSetting instance for cloud evaluation with voice activity detection
        // on; the settings are only stored here, and the engine itself starts in
        // requestAllPermissions.
        setting = EngineSetting.getInstance(this);
        //设置VAD可用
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
            public void onInitEngineFailed(String errorMsg) {
            }
        });
    }

    private void initView() {
        navigationBar = findViewById(R.id.rw_navigationBar);
        // Titles, fragments and the two icon arrays are matched by index, so all four must list
        // the tabs in the same order.
        String[] tabText = {
                getResources().getString(R.string.shorthand), getResources().getString(R.string.learning_ci),
                getResources().getString(R.string.recitation_list)};
        //添加fragment
        fragments.add(ShortHandFragment.newInstance());
        fragments.add(SceneLearningFragment.newInstance());
        fragments.add(RecitationListFragment.newInstance());
        navigationBar.titleItems(tabText)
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
                .selectTextColor(getResources().getColor(R.color.color_52ACFF))    //选中字体颜色
                .normalTextColor(getResources().getColor(R.color.tab_unselect_color))
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .onTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabClickEvent(View view, int position) {
                        return false;
                    }
                })
                .build();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rwTopBackEvent(RwTopBackEvent rwTopBackEvent) {
        // Events with isBack false are ignored; true ones take the same server-checked path as the
        // back key.
        if (rwTopBackEvent.isBack) {
            goBack();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default behaviour, so back never finishes directly; the activity finishes
        // only inside goBack's network callback.
        goBack();
    }

    /**
     * Finishes when the server reports Data true, or when the user has paid. Otherwise the guide
     * dialog is shown the first time and later presses finish. A request error finishes too; on a
     * null response the activity stays open.
     */
    private void goBack() {
        // Sends the token and id stored in the battle module's preferences, not the scene
        // preferences read in onCreate.
        OkGo.<String>get(UrlUtils.GetUserWechatUrl)
                .headers("Access-Token", com.caldevia.word.battle.utils.SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", ""))
                .headers("Access-Value", com.caldevia.word.battle.utils.SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            JSONObject jsonObject = JSONObject.parseObject(response.body());
                            // getBooleanValue yields false when Data is absent, so a reply without
                            // that key falls through to the paid check.
                            boolean data = jsonObject.getBooleanValue("Data");
                            if (data) {
                                finish();
                            } else {
                                if (ObjectUtils.hasPaid(ReciteWordsActivity.this)) {
                                    finish();
                                } else {
                                    boolean b = ObjectUtils.sujiHasPop(ReciteWordsActivity.this);
                                    if (!b) {
                                        //没弹过
                                        com.caldevia.word.battle.utils.SharedPreferencesUtil.putBoolean(ReciteWordsActivity.this, "POP_SUJI", true);
                                        ObjectUtils.popGuideTwoDialog(ReciteWordsActivity.this, "POP_SUJI", 2, "0");
                                    } else {
                                        //已弹
                                        finish();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        finish();
                    }
                });
    }
}
