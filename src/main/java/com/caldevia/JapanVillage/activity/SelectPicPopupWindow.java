/*
 * Shows a filter screen with two tag groups: fixed class-time slots, and teacher names taken from
 * the launching intent's "teacherList" extra. It reports the chosen values back by broadcast with
 * action "ShaiXuanTeacher". Each group's select listener rebuilds one string field from the
 * checked tags, and the clear button resets both groups and both fields. Back, a tap on
 * ll_touming, or the confirm button ends the screen. Confirm broadcasts only when some filter is
 * set, and the "qinwendou" extra tells receivers which path sent the broadcast.
 */
package com.caldevia.JapanVillage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.TagLayout.FlowTagLayout;
import com.caldevia.JapanVillage.TagLayout.OnTagSelectListener;
import com.caldevia.JapanVillage.adapter.TagAdapter;
import com.caldevia.JapanVillage.adapter.TeacherChooseTagAdapter;
import com.caldevia.JapanVillage.bean.CourseAppOneToOneWaiJiaoKeBean;
import com.caldevia.JapanVillage.utils.AppManager;

import java.util.ArrayList;
import java.util.List;

public class SelectPicPopupWindow extends Activity implements View.OnClickListener {

    //声明视图控件
    private LinearLayout ll_touming;
    private TextView mQueDing;
     /**
      * Filled once in onCreate from the intent extra and read only by initTeacherchooseData. Tag
      * positions in the teacher group follow this list's order.
      */
     List<CourseAppOneToOneWaiJiaoKeBean.DataBean.TeacherListBean> teacherList;

    private FlowTagLayout shangke_time_layout;
    private FlowTagLayout mTeacher_choose_layout;
    private TagAdapter<String> mShangKeTimeTagAdapter;
    private TeacherChooseTagAdapter<String> mTeacherchooseTagAdapter;
    /**
     * Concatenated text of the checked time tags. It is null until a tag is first chosen or
     * cleared, and "" after clearing. onKeyDown and onClick read it when building the broadcast.
     */
    private String ShangKeTime;
    /**
     * Concatenated teacher names from the checked teacher tags, with the same null and "" states
     * as ShangKeTime.
     */
    private String TeacherSelect;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.alert_dialog);
        mContext = this;
        AppManager.getAppManager().addActivity(this);         //把自己添加到集合中
        // Must run before initData, because initTeacherchooseData iterates this list to build the
        // teacher tags.
        teacherList = (List<CourseAppOneToOneWaiJiaoKeBean.DataBean.TeacherListBean>) getIntent().getSerializableExtra("teacherList");
        // Views are bound first so that initData can attach adapters and listeners to the two
        // layouts.
        initView();
        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);    //从集合中移除该Activity
    }

    private void initView() {
        shangke_time_layout = (FlowTagLayout) findViewById(R.id.shangke_time_layout);//实例化
        mTeacher_choose_layout = (FlowTagLayout) findViewById(R.id.teacher_choose_layout);//实例化
        mQueDing = (TextView) findViewById(R.id.tv_queding);//实例化
        mQueDing.setOnClickListener(this);//这就相当于接口，实现这个论的方法
        ll_touming = (LinearLayout) findViewById(R.id.ll_touming);//实例化
        ll_touming.setOnClickListener(this);//这就相当于接口，实现这个论的方法

        TextView bt_clear_all = (TextView) findViewById(R.id.bt_clear_all);//实例化
        bt_clear_all.setOnClickListener(new View.OnClickListener() {//这就相当于接口，实现这个论的方法
            @Override
            public void onClick(View v) {
                // Clearing the layouts alone would leave the old text in the fields, so both
                // fields are also reset to "", which onClick treats as no filter.
                shangke_time_layout.clearAllOption();
                mTeacher_choose_layout.clearAllOption();
                ShangKeTime="";
                TeacherSelect="";
            }
        });

    }

    private void initData() {
        //上课时间筛选
        mShangKeTimeTagAdapter = new TagAdapter<>(this);
        shangke_time_layout.setTagCheckedMode(1);
        shangke_time_layout.setAdapter(mShangKeTimeTagAdapter);

        shangke_time_layout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // A null or empty selection means every tag was unchecked, so the field becomes ""
                // instead of keeping the last value.
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    // Tags are joined with no separator; for example, checking 上午 and 晚上 yields
                    // "上午晚上". Receivers get one combined string.
                    for (int i : selectedList) {
                        sb.append(parent.getAdapter().getItem(i)).append("");
                    }
                    ShangKeTime=sb.toString();
                } else {
                    ShangKeTime="";
                }
            }
        });


        //老师选择筛选
        mTeacherchooseTagAdapter = new TeacherChooseTagAdapter<>(this);
        mTeacher_choose_layout.setTagCheckedMode(1);
        mTeacher_choose_layout.setAdapter(mTeacherchooseTagAdapter);
        mTeacher_choose_layout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Same rebuild as the time group: each change replaces TeacherSelect with the text
                // of all currently checked names.
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        sb.append(parent.getAdapter().getItem(i)).append("");
                    }
                    TeacherSelect=sb.toString();
                } else {
                    TeacherSelect="";
                }
            }
        });

        initShangKeTimeData();
        initTeacherchooseData();

    }

    //上课时间
    private void initShangKeTimeData() {
        List<String> data1 = new ArrayList<>();
        data1.add("上午");
        data1.add("下午");
        data1.add("晚上");
        // The time listener maps checked positions back through getItem, so positions 0 to 2 here
        // decide which text a checked tag produces.
        mShangKeTimeTagAdapter.onlyAddAll(data1);
    }

    //老师选择
    private void initTeacherchooseData() {
        List<String> data2 = new ArrayList<>();
        // Adds one tag per teacher, in list order, using only the name. Two teachers with the same
        // name produce identical tags that cannot be told apart in TeacherSelect.
        for (int i=0;i<teacherList.size();i++){
            data2.add(teacherList.get(i).getName());
        }
        mTeacherchooseTagAdapter.onlyAddAll(data2);
    }

    //返回键点击事件的重写
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back broadcasts the current fields even when both are null or empty, and sets
        // "qinwendou" to its non-empty value, unlike the confirm path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent();
            i.setAction("ShaiXuanTeacher");
            i.putExtra("ShangKeTime", ShangKeTime);   //上课时间
            i.putExtra("TeacherSelect", TeacherSelect);   //老师选择
            i.putExtra("qinwendou", "qinwendou");
            mContext.sendBroadcast(i);
            // The broadcast is sent before finish; returning true keeps the framework from also
            // handling Back.
            finish();
            return true;
        }
        // Back is consumed above; every other key code reaches the default
        // handling.
        return super.onKeyDown(keyCode, event);

    }

    //根据点击的控件进行相应的跳转
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_queding://点击确定按钮
                // TextUtils.isEmpty covers both null (never selected) and "" (cleared or all
                // unchecked). Confirming with no filter therefore closes without notifying anyone.
                if(TextUtils.isEmpty(ShangKeTime) && TextUtils.isEmpty(TeacherSelect)){
                    finish();
                }else {
                    Intent i = new Intent();
                    i.setAction("ShaiXuanTeacher");
                    i.putExtra("ShangKeTime", ShangKeTime);   //上课时间
                    i.putExtra("TeacherSelect", TeacherSelect);   //老师选择
                    // An empty "qinwendou" is what separates a confirm broadcast from the Back and
                    // outside-tap broadcasts.
                    i.putExtra("qinwendou", "");
                    mContext.sendBroadcast(i);
                    finish();
                }
                break;
            // Tapping the transparent area behaves like Back: it broadcasts whatever is set, even
            // nothing, and closes.
            case R.id.ll_touming://点击透明区域
                Intent i = new Intent();
                i.setAction("ShaiXuanTeacher");
                i.putExtra("ShangKeTime", ShangKeTime);   //上课时间
                i.putExtra("TeacherSelect", TeacherSelect);   //老师选择
                i.putExtra("qinwendou", "qinwendou");
                mContext.sendBroadcast(i);
                finish();
                break;
        }

    }

    /*
     *  拦截触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch that reaches the activity itself, instead of passing
        // it to the default handling.
        return true;
    }


}
