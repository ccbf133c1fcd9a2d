/*
 * Hosts the app's four main tabs: a RadioGroup drives a ViewPager that cannot be swiped, whose
 * pages are the home, my-course, course-appointment and student-center fragments, in that index
 * order. Choosing the appointment tab does not switch pages directly. It posts to the
 * ForceEvaluate endpoint, and qingzhipingjiahandler picks the page from the number of courses
 * waiting to be rated, sometimes sending a "qiangzhipingjia" broadcast that this activity's own
 * receiver turns into a jump to my courses. A second receiver, on "tuichudenglu", clears stored
 * preferences and re-reads the token. Both receivers are registered in onCreate and unregistered
 * in onDestroy, and the back key must be pressed twice within two seconds to exit.
 */
package com.caldevia.JapanVillage.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.QiangZhiPingJiaBean;
import com.caldevia.JapanVillage.fragment.Fragment2;
import com.caldevia.JapanVillage.fragment.Fragment3;
import com.caldevia.JapanVillage.fragment.Fragment4;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.page.CourseAppointmentPage;
import com.caldevia.JapanVillage.page.HomePage;
import com.caldevia.JapanVillage.page.MycoursePage;
import com.caldevia.JapanVillage.page.StudentCenterPage;
import com.caldevia.JapanVillage.utils.AppManager;
import com.caldevia.JapanVillage.view.NoScrollViewPager;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private NoScrollViewPager mVp_main_content;
    private ArrayList<Fragment> mMainFragmentList;
    private RadioGroup mRadioGroup;
    private Context mContext;
    private Intent homeintent;
    private UpdateIpSelectCity updateIpSelectCity;
    private String token;
    private String id;
    private QiangZhiPingJiaUpdateIpSelectCity qiangZhiPingJiaupdateIpSelectCity;
    private int data;

    /**
     * Sent when more than three courses await rating; QiangZhiPingJiaUpdateIpSelectCity,
     * registered in onCreate, receives it, and its "name" extra is only logged there.
     */
    private void fasongqingzhipingjiaguangbo() {
        Intent intent = new Intent();
        intent.setAction("qiangzhipingjia");
        intent.putExtra("name", "demouser");
        mContext.sendBroadcast(intent);
    }

    /**
     * Decides the page after the appointment tab is chosen. For example, Data 5 shows a toast and
     * broadcasts, ending on index 1; Data 2 shows a toast and opens index 2; Data 0 or a Status
     * other than "1" opens index 2 without a toast.
     */
    Handler qingzhipingjiahandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String json = msg.obj.toString();
            Gson gson = new Gson();
            // msg.obj must be JSON object text, since fastjson's parseObject throws on anything
            // else; a missing Status gives null, which takes the else branch.
            if ("1".equals(JSONObject.parseObject(json).getString("Status"))) {
                QiangZhiPingJiaBean qiangZhiPingJiaBean = gson.fromJson(json, QiangZhiPingJiaBean.class);
                data = qiangZhiPingJiaBean.getData();
                if (data > 0) {
                    if (data > 3) {
                        Toast.makeText(mContext, "您有" + data + "个待评价课程，正前往评价页面", Toast.LENGTH_SHORT).show();
                        fasongqingzhipingjiaguangbo();
                    } else {
                        Toast.makeText(mContext, "您有" + data + "个待评价课程，请及时评价", Toast.LENGTH_SHORT).show();
                        mVp_main_content.setCurrentItem(2, true);
                    }
                } else {
                    mVp_main_content.setCurrentItem(2, true);
                }
            } else {
                mVp_main_content.setCurrentItem(2, true);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mContext = this;
        // token and id are read once here and sent as the Access-Token and Access-Value headers by
        // GetForceEvaluate; only the logout receiver re-reads token.
        token = SharedPreferencesUtil.getString(this, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        initView();
        // The listener is attached before check(), so selecting the home tab at start goes through
        // onCheckedChanged like any later tab press.
        mRadioGroup.setOnCheckedChangeListener(this);
        mRadioGroup.check(R.id.tab_home);
        initViewGroup();
        TuiChuDenglu();
        QiangZhiPingJiaTiaoZhuan();
    }

    private void TuiChuDenglu() {
        updateIpSelectCity = new UpdateIpSelectCity();
        IntentFilter filter = new IntentFilter();
        filter.addAction("tuichudenglu");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
        ContextCompat.registerReceiver(mContext, updateIpSelectCity, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void QiangZhiPingJiaTiaoZhuan() {
        qiangZhiPingJiaupdateIpSelectCity = new QiangZhiPingJiaUpdateIpSelectCity();
        IntentFilter filter = new IntentFilter();
        filter.addAction("qiangzhipingjia");
        mContext.registerReceiver(qiangZhiPingJiaupdateIpSelectCity, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each unregister call pairs with a registration made in onCreate through the same
        // context.
        mContext.unregisterReceiver(updateIpSelectCity);
        mContext.unregisterReceiver(qiangZhiPingJiaupdateIpSelectCity);
    }

    private void initView() {
        mRadioGroup = (RadioGroup) findViewById(R.id.radio_group);
        mVp_main_content = (NoScrollViewPager) findViewById(R.id.vp_main_content);
    }

    /**
     * Needs initView to have run first. With an offscreen limit of 4 and only four pages, the
     * furthest page is three away, so every page stays loaded while tabs change.
     */
    private void initViewGroup() {
        //不允许滚动
        mVp_main_content.setNoScroll(true);
        //设置缓存加载
        mVp_main_content.setOffscreenPageLimit(4);
        //初始化数据
        initFragmentList();
        //创建管道适配器
        FragmentPagerAdapter myAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            // Returns the prebuilt instance, so pager index equals list index: 0 home, 1 my
            // courses, 2 appointment, 3 student center, the indexes onCheckedChanged and the
            // handlers use.
            @Override
            public Fragment getItem(int position) {
                //通过集合提供的索引position指向相应的fragment
                Fragment fragment = mMainFragmentList.get(position);
                return fragment;
            }

            @Override
            public int getCount() {
                return mMainFragmentList.size();
            }
        };
        //给mVp_main_content这个管道加入适配器
        mVp_main_content.setAdapter(myAdapter);
    }

    /**
     * Only the first four instances are added, so getCount returns 4 and the insertion order fixes
     * each page's index.
     */
    private void initFragmentList() {
        //初始化集合fragment
        mMainFragmentList = new ArrayList<>();
        //给集合添加元素
        HomePage fragment1 = new HomePage();
        com.caldevia.JapanVillage.page.MycoursePage fragment2 = new MycoursePage();
        CourseAppointmentPage fragment3 = new CourseAppointmentPage();
        StudentCenterPage fragment4 = new StudentCenterPage();
        Fragment2 fragment2d = new Fragment2();
        Fragment3 fragment3d = new Fragment3();
        Fragment4 fragment4d = new Fragment4();
        //将4个fragment按照索引存进集合中
        mMainFragmentList.add(fragment1);
        mMainFragmentList.add(fragment2);
        mMainFragmentList.add(fragment3);
        mMainFragmentList.add(fragment4);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.tab_home:
                //首页
                mVp_main_content.setCurrentItem(0, true);
                break;
            case R.id.tab_mycourse:
                //我的课程
                mVp_main_content.setCurrentItem(1, true);
                break;
            // The page change waits for the ForceEvaluate reply; onError only calls super, so on a
            // failed request the pager stays where it was while this tab shows as checked.
            case R.id.tab_course_appointment:
                //课程预约
                GetForceEvaluate();
                break;
            case R.id.tab_student_Center:
                //学员中心
                mVp_main_content.setCurrentItem(3, true);
                break;
        }
    }

    /**
     * On success the body is passed to qingzhipingjiahandler through a new thread, so parsing and
     * every pager change happen in handleMessage on the handler's thread.
     */
    private void GetForceEvaluate() {
        OkHttpUtils.post("https://www.village.example/rbg/api/UserHome/ForceEvaluate")
                .headers("Access-Token", token)
                .headers("Access-Value", id).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("强制评价--", s);
                final String json = s;
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        Message msg = qingzhipingjiahandler.obtainMessage();
                        msg.obj = json;
                        qingzhipingjiahandler.sendMessage(msg);
                    }
                }.start();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * Clears the preferences store, then re-reads "Token" so later ForceEvaluate requests carry
     * what the cleared store returns; id is not re-read.
     */
    private class UpdateIpSelectCity extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("主界面接收广播", "UpdateIpSelectCity onReceive 广播接受者");
            Log.e("主界面接收广播", intent.getAction() + "-----" + intent.getStringExtra("name"));
            SharedPreferencesUtil.clear(mContext);
            token = SharedPreferencesUtil.getString(MainActivity.this, "Token", "");
        }
    }

    //强制评价的广播接受者
    private class QiangZhiPingJiaUpdateIpSelectCity extends BroadcastReceiver {
        /**
         * check(tab_mycourse) also fires onCheckedChanged, which sets index 1 a second time and
         * keeps the radio group matching the pager.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("广播", "强制评价的-广播接受者");
            Log.e("强制评价的-主界面接收广播", intent.getAction() + "-----" + intent.getStringExtra("name"));
            mVp_main_content.setCurrentItem(1, true);
            mRadioGroup.check(R.id.tab_mycourse);
        }
    }

    /**
     * Static, so it is shared by every MainActivity instance for the life of the process; the
     * first back press sets it and mHandler clears it 2000 ms later.
     */
    private static boolean isExit = false;//用于二次判断是否退出程序的标记

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    /**
     * Every key returns false without calling super; only the back key does anything, through
     * exit().
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
        }
        return false;
    }

    /**
     * Example: a press at 0 ms sets isExit and shows the toast; a second press before mHandler's
     * message at 2000 ms calls AppExit and finish; a press after that counts as a first press
     * again.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            // 两秒钟后改变标志位
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            AppManager.getAppManager().AppExit(mContext);
            finish();
        }
    }
}
