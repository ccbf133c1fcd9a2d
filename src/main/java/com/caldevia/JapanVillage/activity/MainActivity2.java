package com.caldevia.JapanVillage.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldevia.JapanVillage.events.GoToAppointmentSuccess;
import com.caldevia.JapanVillage.events.GoToTotalTimetableSuccess;
import com.caldevia.JapanVillage.events.GoToUserCenterSuccess;
import com.caldevia.JapanVillage.events.RegisterOnWeChatEvent;
import com.caldevia.JapanVillage.fragment.FindFragment;
import com.caldevia.JapanVillage.fragment.HomePageFragment;
import com.caldevia.JapanVillage.fragment.TimetableFragment;
import com.caldevia.JapanVillage.fragment.appointment.AppointmentNewFragment;
import com.caldevia.JapanVillage.fragment.personal.PersonalCenterFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.JumpViewUtils;
import com.caldevia.JapanVillage.view.NoScrollViewPager;
import com.caldevia.JapanVillage.view.popup.RegisterWechatCodePop;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * The main screen: the five tabs (home, booking, timetable, discover, me) in a pager that cannot
 * be swiped, switched by the radio buttons below it and by the GoTo... events other screens post.
 * The pager keeps all five pages, which learn they are shown through setUserVisibleHint.
 * It stays up across a login: it shows the WeChat QR code a login hands over (RegisterOnWeChatEvent)
 * and keeps the member flag ("permission") of the logged-in user. A live-class push tapped while
 * the app was closed opens it with the lesson as "val", and it enters that class.
 */
public class MainActivity2 extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private static final String[] TAB_NAMES = {"首页", "约课", "课表", "发现", "我的"};

    private NoScrollViewPager mVp_main_content;
    private RadioGroup mRadioGroup;
    private final ArrayList<Fragment> mMainFragmentList = new ArrayList<>();

    /**
     * Set by the first back press; a second one within two seconds leaves the app.
     */
    private boolean isExit = false;

    /** The login the member flag was last fetched for; a new login fetches it again. */
    private String permissionToken = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mVp_main_content = new NoScrollViewPager(this, null);
        mVp_main_content.setId(View.generateViewId());
        root.addView(mVp_main_content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        mRadioGroup = new RadioGroup(this);
        mRadioGroup.setOrientation(RadioGroup.HORIZONTAL);
        mRadioGroup.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < TAB_NAMES.length; i++) {
            RadioButton tab = new RadioButton(this);
            tab.setId(View.generateViewId());
            tab.setTag(i);
            tab.setText(TAB_NAMES[i]);
            tab.setButtonDrawable(null);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 30, 0, 30);
            mRadioGroup.addView(tab, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(mRadioGroup, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        //页面顺序即索引: 0 首页, 1 约课, 2 课表, 3 发现, 4 我的
        mMainFragmentList.add(new HomePageFragment());
        mMainFragmentList.add(new AppointmentNewFragment());
        mMainFragmentList.add(new TimetableFragment());
        mMainFragmentList.add(new FindFragment());
        mMainFragmentList.add(new PersonalCenterFragment());
        //不允许滚动, 五页都保留
        mVp_main_content.setNoScroll(true);
        mVp_main_content.setOffscreenPageLimit(TAB_NAMES.length - 1);
        mVp_main_content.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mMainFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mMainFragmentList.size();
            }
        });
        mRadioGroup.setOnCheckedChangeListener(this);
        selectTab(0);
        EventBus.getDefault().register(this);
        String lesson = getIntent().getStringExtra("val");
        if (!TextUtils.isEmpty(lesson)) {
            JumpViewUtils.JumpView(4, lesson, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String token = SharedPreferencesUtil.getString(this, "Token", "");
        if (!TextUtils.isEmpty(token) && !token.equals(permissionToken)) {
            permissionToken = token;
            RetrofitFactory.getInstence().getPermission(new BaseObserver<String>() {
                @Override
                protected void onSuccees(String permission, String successMessage) {
                    SharedPreferencesUtil.putString(MainActivity2.this, "permission", permission);
                }

                @Override
                protected void onFailure(String message) {
                    if (token.equals(permissionToken)) permissionToken = "";
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View tab = group.findViewById(checkedId);
        if (tab != null) {
            mVp_main_content.setCurrentItem((Integer) tab.getTag(), false);
        }
    }

    private void selectTab(int position) {
        mRadioGroup.check(mRadioGroup.getChildAt(position).getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoToAppointmentSuccess(GoToAppointmentSuccess event) {
        if (Boolean.TRUE.equals(event.success)) {
            selectTab(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoToTotalTimetableSuccess(GoToTotalTimetableSuccess event) {
        if (Boolean.TRUE.equals(event.success)) {
            // the timetable already shown takes the pushed day as it does when it comes into view
            if (mVp_main_content.getCurrentItem() == 2) mMainFragmentList.get(2).setUserVisibleHint(true);
            selectTab(2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoToUserCenterSuccess(GoToUserCenterSuccess event) {
        if (Boolean.TRUE.equals(event.success)) {
            selectTab(4);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterOnWeChatEvent(RegisterOnWeChatEvent event) {
        // the contact button has nothing to open here: it only closes the code
        new XPopup.Builder(this).asCustom(new RegisterWechatCodePop(this, event.url, position -> { })).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExit) {
                isExit = true;
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                // 两秒钟后改变标志位
                new Handler().postDelayed(() -> isExit = false, 2000);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
