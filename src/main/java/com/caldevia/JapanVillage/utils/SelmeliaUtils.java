/*
 * Opens a class screen of the tutoring SDK. It first sets the SDK environment, then picks one of
 * four activities by whether the session is a playback and whether SystemUtils reports a tablet.
 * The token and shareCourse are forwarded unchanged.
 */
package com.caldevia.JapanVillage.utils;

import android.content.Context;

import com.caldevia.JapanVillage.activity.PadLiveClassActivity;
import com.caldevia.JapanVillage.activity.PadPlayBackActivity;
import com.caldevia.JapanVillage.activity.PhoneLiveClassActivity;
import com.caldevia.JapanVillage.activity.PhonePlayBackActivity;
import com.selmelia.tutormeetplussdk.common.Enums;
import com.selmelia.tutormeetplussdk.config.TMPlusConfig;

public class SelmeliaUtils {
    public static void gotoClass(Context context, String token, boolean isPlayback ,int shareCourse) {
        // A null context ends the call silently, before the environment is configured.
        if(context==null){
            return;
        }
        //环境配置：天行健ToB环境=ENUM_TOB
        TMPlusConfig.Companion.setEnvironment(Enums.EnumEnvironment.ENUM_TOB);
        // The playback and pad checks are independent, so for example isPlayback false on a phone
        // opens PhoneLiveClassActivity.
        if (isPlayback) {
            if(SystemUtils.isPad(context)){
                PadPlayBackActivity.goPlayBack(context, token,shareCourse);
            }else {
                PhonePlayBackActivity.goPlayBack(context, token,shareCourse);
            }
        } else {
            if(SystemUtils.isPad(context)){
                PadLiveClassActivity.goClassRoom(context, token,shareCourse);
            }else {
                PhoneLiveClassActivity.goClassRoom(context, token,shareCourse);
            }
        }
    }
}
