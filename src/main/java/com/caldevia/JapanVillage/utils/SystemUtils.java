package com.caldevia.JapanVillage.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.caldevia.JapanVillage.bean.GetUrlListBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Small system helpers of the app: sizes, device and version info, dates, the H5 links the
 * server hands out (cache "H5Url", GetUrlListBean).
 */
public class SystemUtils {

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int getPhoneScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getPhoneScreenHight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getWindowWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * A tablet by its screen size class (large or bigger).
     */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }

    public static String getOSVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    public static boolean isNavBarVisible(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return resourceId > 0 && resources.getBoolean(resourceId);
    }

    /**
     * The system navigation mode: 0 three buttons, 1 two buttons, 2 gestures (edge to edge).
     */
    public static int isEdgeToEdgeEnabled(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), "navigation_mode", 0);
    }

    /**
     * 0 when no task of the package runs, 1 when it is in front, 2 when it runs behind another app.
     */
    public static int isAppAlive(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(20);
        if (tasks == null) {
            return 0;
        }
        for (int i = 0; i < tasks.size(); i++) {
            ComponentName top = tasks.get(i).topActivity;
            if (top != null && packageName.equals(top.getPackageName())) {
                return i == 0 ? 1 : 2;
            }
        }
        return 0;
    }

    /**
     * Whether a running task has cls as its root activity.
     */
    public static boolean isExsitMianActivity(Class<?> cls, Context context) {
        Intent intent = new Intent(context, cls);
        ComponentName cmpName = intent.resolveActivity(context.getPackageManager());
        if (cmpName == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
        if (taskInfoList != null) {
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (cmpName.equals(taskInfo.baseActivity)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The page the server lists for this entry plus its query; the app's own page when the server
     * gave none.
     */
    public static String getH5Url(String serverUrl, String defaultUrl, String query) {
        if (TextUtils.isEmpty(serverUrl)) {
            return defaultUrl;
        }
        return serverUrl + query;
    }

    /**
     * The UrlValue stored under key in the server's link list, "" when absent.
     */
    public static String searchObjectByKey(List<GetUrlListBean.DataBean.UrlSBean> list, String key) {
        if (list != null) {
            for (GetUrlListBean.DataBean.UrlSBean bean : list) {
                if (bean != null && key.equals(bean.getUrlKey())) {
                    return bean.getUrlValue();
                }
            }
        }
        return "";
    }

    /**
     * A whole number without its ".0" (3.0 gives "3", 3.5 gives "3.5").
     */
    public static String doubleTrans(double num) {
        if (num == (long) num) {
            return String.valueOf((long) num);
        }
        return String.valueOf(num);
    }

    public static Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(((float) newWidth) / width, ((float) newHeight) / height);
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }

    /**
     * Rewrites a date from one pattern into another; the text is returned as it is when it does
     * not parse.
     */
    public static String StringPattern(String date, String oldPattern, String newPattern) {
        if (date == null) {
            return "";
        }
        try {
            Date d = new SimpleDateFormat(oldPattern).parse(date);
            return new SimpleDateFormat(newPattern).format(d);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * yyyy-MM-dd HH:mm:ss of the given time.
     */
    public static String getCurrentTimeMillis(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    /**
     * yyyy-MM-dd HH:mm:ss of now.
     */
    public static String getNowTimeMillis() {
        return getCurrentTimeMillis(new Date());
    }

    public static String getYMDTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * 根据日期得到星期几 (the date part "yyyy-MM-dd" of the text); today's weekday when it does not
     * parse.
     */
    public static String dateToWeek(String datetime) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(datetime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateToWeek(calendar);
    }

    public static String dateToWeek(Calendar calendar) {
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
