/*
 * Keeps a static stack of activities that register themselves. finishActivity removes one activity
 * and closes it; AppExit closes every registered activity still open and empties the stack. The
 * stack is created lazily on the first addActivity.
 */
package com.caldevia.JapanVillage.utils;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * Keeps the activities that register themselves, so they can be closed together.
 */
public class AppManager {

    private static Stack<Activity> activityStack;
    /**
     * Created on the first getAppManager call and reused after that.
     */
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    //添加Activity到堆栈
    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    //从堆栈移除并结束指定的Activity
    public void finishActivity(Activity activity) {
        if (activity != null) {
            if (activityStack != null) {
                // A no-op for an activity that was never added, but the activity is still finished
                // below.
                activityStack.remove(activity);
            }
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    //结束所有Activity
    private void finishAllActivity() {
        if (activityStack == null) {
            return;
        }
        for (Activity activity : activityStack) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared after the loop so a later AppExit does not go over the same activities again.
        activityStack.clear();
    }

    //退出应用程序
    public void AppExit(Context context) {
        // Only closes the registered activities; the context argument is not used.
        finishAllActivity();
    }
}
