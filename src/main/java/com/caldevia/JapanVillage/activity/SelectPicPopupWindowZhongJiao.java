/*
 * Presents the same two-group filter for the ZhongJiao course screen, using the
 * alert_dialog_zhongjiao layout and its own view ids. Results go out as a broadcast with action
 * "ZhongJiaoKeShaiXuanTeacher". The teacher tags come from the "teacherList" intent extra. Select
 * listeners keep ShangKeTime and TeacherSelect in step with the checked tags, and the clear button
 * empties both. Confirm broadcasts only when a filter is set, while Back and a tap on the
 * transparent area always broadcast; the "qinwendou" extra distinguishes the two cases.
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
import com.caldevia.JapanVillage.bean.CourseAppOneToOneZhongJiaoKeBean;
import com.caldevia.JapanVillage.utils.AppManager;

import java.util.ArrayList;
import java.util.List;

//这里的是中教课中的的课筛选中的老师筛选
public class SelectPicPopupWindowZhongJiao extends Activity implements View.OnClickListener {

    //声明视图控件
    private LinearLayout ll_touming_zhongjiao;
    private TextView tv_queding_zhongjiao;
     /**
      * Read from the intent in onCreate and iterated once by initTeacherchooseData. Its order
      * fixes each teacher tag's position.
      */
     List<CourseAppOneToOneZhongJiaoKeBean.DataBean.TeacherListBean> teacherList;

    private FlowTagLayout shangke_time_layout_zhongjiao;
    private FlowTagLayout teacher_choose_layout_zhongjiao;
    private TagAdapter<String> mShangKeTimeTagAdapter;
    private TeacherChooseTagAdapter<String> mTeacherchooseTagAdapter;
    /**
     * Joined text of the checked time tags. It stays null until the user first selects or clears,
     * and is "" after clearing or unchecking all.
     */
    private String ShangKeTime;
    /**
     * Joined text of the checked teacher names, following the same null and "" rules as
     * ShangKeTime.
     */
    private String TeacherSelect;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.alert_dialog_zhongjiao);
        mContext = this;
        AppManager.getAppManager().addActivity(this);         //把自己添加到集合中
        // Has to be set before initData runs, since building the teacher tags walks this list.
        teacherList = (List<CourseAppOneToOneZhongJiaoKeBean.DataBean.TeacherListBean>) getIntent().getSerializableExtra("teacherList");
        initView();
        // Runs after initView because it needs the two FlowTagLayout fields to be bound already.
        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);    //从集合中移除该Activity
    }

    private void initView() {
        shangke_time_layout_zhongjiao = (FlowTagLayout) findViewById(R.id.shangke_time_layout_zhongjiao);//实例化
        teacher_choose_layout_zhongjiao = (FlowTagLayout) findViewById(R.id.teacher_choose_layout_zhongjiao);//实例化
        tv_queding_zhongjiao = (TextView) findViewById(R.id.tv_queding_zhongjiao);//实例化
        tv_queding_zhongjiao.setOnClickListener(this);//这就相当于接口，实现这个论的方法
        ll_touming_zhongjiao = (LinearLayout) findViewById(R.id.ll_touming_zhongjiao);//实例化
        ll_touming_zhongjiao.setOnClickListener(this);//这就相当于接口，实现这个论的方法

        TextView bt_clear_all_zhongjiao = (TextView) findViewById(R.id.bt_clear_all_zhongjiao);//实例化
        bt_clear_all_zhongjiao.setOnClickListener(new View.OnClickListener() {//这就相当于接口，实现这个论的方法
            @Override
            public void onClick(View v) {
                // Both the layouts' checked state and the two fields are reset, so a later confirm
                // sees no filter and just closes.
                shangke_time_layout_zhongjiao.clearAllOption();
                teacher_choose_layout_zhongjiao.clearAllOption();
                ShangKeTime="";
                TeacherSelect="";
            }
        });

    }

    private void initData() {
        //上课时间筛选
        mShangKeTimeTagAdapter = new TagAdapter<>(this);
        shangke_time_layout_zhongjiao.setTagCheckedMode(1);
        shangke_time_layout_zhongjiao.setAdapter(mShangKeTimeTagAdapter);

        shangke_time_layout_zhongjiao.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Unchecking the last tag produces a null or empty list, so the field is reset to
                // "" rather than left stale.
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    // Names are appended back to back with no separator; checking 下午 then 晚上 gives
                    // "下午晚上".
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
        teacher_choose_layout_zhongjiao.setTagCheckedMode(1);
        teacher_choose_layout_zhongjiao.setAdapter(mTeacherchooseTagAdapter);
        teacher_choose_layout_zhongjiao.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Each change rebuilds TeacherSelect from scratch out of all teacher tags checked
                // at that moment.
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
        // Entry order here is the order of positions that the time listener resolves with getItem.
        mShangKeTimeTagAdapter.onlyAddAll(data1);
    }

    //老师选择
    private void initTeacherchooseData() {
        List<String> data2 = new ArrayList<>();
        // Uses only each teacher's name, one tag per entry. Duplicate names end up as
        // indistinguishable text in TeacherSelect.
        for (int i=0;i<teacherList.size();i++){
            data2.add(teacherList.get(i).getName());
        }
        mTeacherchooseTagAdapter.onlyAddAll(data2);
    }

    //返回键点击事件的重写
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always broadcasts, even with nothing chosen, so receivers may get null or empty
        // extras together with the non-empty "qinwendou" value.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent();
            i.setAction("ZhongJiaoKeShaiXuanTeacher");
            i.putExtra("ShangKeTime", ShangKeTime);   //上课时间
            i.putExtra("TeacherSelect", TeacherSelect);   //老师选择
            i.putExtra("qinwendou", "qinwendou");
            mContext.sendBroadcast(i);
            finish();
            return true;
        }
        // Key codes other than Back fall through to the default activity handling.
        return super.onKeyDown(keyCode, event);

    }

    //根据点击的控件进行相应的跳转
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_queding_zhongjiao://点击确定按钮
                // isEmpty treats both null and "" as empty. With neither filter set, the screen
                // closes silently and no broadcast is sent.
                if(TextUtils.isEmpty(ShangKeTime) && TextUtils.isEmpty(TeacherSelect)){
                    finish();
                }else {
                    Intent i = new Intent();
                    i.setAction("ZhongJiaoKeShaiXuanTeacher");
                    i.putExtra("ShangKeTime", ShangKeTime);   //上课时间
                    i.putExtra("TeacherSelect", TeacherSelect);   //老师选择
                    // Confirm sends "qinwendou" as "", which is how receivers tell it apart from
                    // the Back and outside-tap broadcasts.
                    i.putExtra("qinwendou", "");
                    mContext.sendBroadcast(i);
                    finish();
                }
                break;
            // A tap outside the dialog content matches Back: it broadcasts the current fields and
            // finishes.
            case R.id.ll_touming_zhongjiao://点击透明区域
                Intent i = new Intent();
                i.setAction("ZhongJiaoKeShaiXuanTeacher");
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
        // All touches reaching the activity are consumed here rather than handed to the default
        // handling.
        return true;
    }


}
