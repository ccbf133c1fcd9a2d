/*
 * Opened from a notification, this activity reads a JSON payload from the intent's data URI or
 * from its "JMessageExtra" extra. It parses the payload's "n_extras" string as a nested JSON
 * object and routes on its "type" field. Type 4 passes "val" to JumpViewUtils. Type 7 stores "val"
 * as the timetable time, starts MainActivity2 if it is not already the base of a recent task, and
 * posts a GoToTotalTimetableSuccess event after 2000 ms. For types 4 and 7 the activity finishes
 * once it has routed the payload; for any other type, or a missing payload, it stays open.
 */
package com.caldevia.JapanVillage.activity;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.events.GoToTotalTimetableSuccess;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.JumpViewUtils;
import com.caldevia.JapanVillage.utils.SPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

//消息通知跳转到全部课表
public class GeneralTimetableActivity extends BasicActivity {
    private String data;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_generaltimetable;
    }

    @Override
    protected void getView() {
        FitStateUI.setWindowStatusBarColor(this, R.color.white);

        handleOpenClick();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setData(boolean isNetWork) {

    }

    private void handleOpenClick() {
        // The data URI takes priority. The extra is read only when the URI is absent or gives an
        // empty string.
        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(data) && getIntent().getExtras() != null) {
            data = getIntent().getExtras().getString("JMessageExtra");
        }
        // With no payload, the method returns without finishing.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject(data);
            String n_extras = jSONObject.optString("n_extras");//额外消息
            int rom_type = jSONObject.optInt("rom_type");
            String msg_id = jSONObject.optString("msg_id");//消息ID
            if (!TextUtils.isEmpty(n_extras)) {

                // n_extras holds JSON as a string, so it is parsed a second time; malformed
                // content is caught by the JSONException handler below.
                JSONObject extras = new JSONObject(n_extras);

                // type defaults to 4 when absent. Only the keys of the extras object are checked.
                int type = 4;
                String val = "";
                if (extras.has("type")) {
                    type = extras.getInt("type");
                }

                if (extras.has("val")) {
                    val = extras.getString("val");
                }

                if (type == 4) {

                    JumpViewUtils.JumpView(type, val, this);
                    finish();
                } else if (type==7){
                    try {
                        // Stored in the "user" preferences under "TimetableTime" before the event
                        // is scheduled.
                        SPUtils.saveString(this,"TimetableTime",val,"user");
                        boolean isActive = isExsitMianActivity(MainActivity2.class);
                        if (!isActive) {
                            Intent intent0 = new Intent(this, MainActivity2.class);
                            // NEW_TASK lets MainActivity2 start in a task of its own when it is
                            // not running.
                            intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent0);

                            // The event is posted 2000 ms after scheduling, through a Handler on
                            // this thread, even though this activity finishes right away. Both
                            // branches schedule the same event and differ only in whether
                            // MainActivity2 is started first.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new GoToTotalTimetableSuccess(true));
                                }
                            }, 2000);
                        } else {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new GoToTotalTimetableSuccess(true));
                                }
                            }, 2000);
                        }
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If any step fails, MainActivity2 is still started, but this activity is
                        // not finished.
                        Intent intent0 = new Intent(this, MainActivity2.class);
                        intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent0);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 判断activity是否在栈中
     */
    private boolean isExsitMianActivity(Class<?> cls) {
        // resolveActivity returns null when the class is not a declared activity, and the result
        // is then false.
        Intent intent = new Intent(this, cls);
        ComponentName cmpName = intent.resolveActivity(getPackageManager());
        boolean flag = false;
        if (cmpName != null) { // 说明系统中存在这个activity
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            // At most 10 recent tasks are checked, comparing only each task's base activity.
            // MainActivity2 sitting above another activity at a task's root therefore counts as
            // absent.
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10); //获取最近的最多10个任务
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                flag = taskInfo.baseActivity.equals(cmpName);
                if (flag) {
                    break;
                }
            }
        }

        return flag;
    }
}
