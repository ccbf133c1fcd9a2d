package com.caldevia.fifty.tone.utils;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * 五十音模块的 Activity 栈
 * BaseMvpActivity adds itself in onCreate and, in onDestroy, calls finishActivity and then
 * removeActivity, so a second removal finds nothing and does nothing.
 */
public class ActivitysManager {

    private static ActivitysManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static ActivitysManager getInstance() {
        synchronized (ActivitysManager.class) {
            if (instance == null) {
                instance = new ActivitysManager();
            }
        }
        return instance;
    }

    /**
     * 添加Activity到栈，只收 Activity
     */
    public void addActivity(Context context) {
        if (context instanceof Activity && !activityStack.contains(context)) {
            activityStack.add((Activity) context);
        }
    }

    /**
     * 结束指定的Activity并移出栈
     */
    public void finishActivity(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 只移出栈，不结束
     */
    public void removeActivity(Context context) {
        if (context != null) {
            activityStack.remove(context);
        }
    }
}
