/*
 * Holds intent keys, camera and microphone state codes, and class-type codes. getClassType reads
 * the class type saved in shared preferences, with DEMO_CLASS as the fallback.
 */
package com.selmelia.tmplus.base.common;

import com.selmelia.tmplus.utils.SharedPreferencesHelper;

public class Constants {

    public static String tag = "tmp_wrapper";

    public static final String THEME_TUTOR_ABC = "selmeLia";

    public static final String EXTRA_CLASS_TYPE = "extra_class_type";
    public static final String IS_FIRST_IN_LIVE_CLASS = "is_first_in_live_class";

    /**
     * The camera request codes are ±2, so they stay distinct from the ±1 open and closed states
     * below.
     */
    public static final int CAMERA_REQUEST_CLOSE = -2;    //请求关闭摄像头
    public static final int CAMERA_REQUEST_OPEN = 2;    //请求打开摄像头

    public static final int CLOSE = -1;    //摄像头和麦克风的关闭
    public static final int OPEN = 1;        //摄像头和麦克风的开启
    public static final String KEY_CLASS_TYPE = "class_type";
    public static final int CITY_HALL_CLASS = 1; //市民授课
    public static final int SMALL_CLASS = 2;    //小班课
    public static final int DEMO_CLASS = 3;    //demo进直播课使用
    public static final int CLOUD_CLASS = 4;    //云教室1对1
    public static final int CLOUD_GUEST_CLASS = 5;    //体验课


    public static final String EXTRA_USER_ID = "EXTRA_USER_ID";

    /**
     * ModelActivity.onCreate saves this value from the intent extra, so it matches the current
     * screen only after that has run.
     */
    public static int getClassType() {
        return SharedPreferencesHelper.getObject(Constants.KEY_CLASS_TYPE, int.class, Constants.DEMO_CLASS);
    }

}
