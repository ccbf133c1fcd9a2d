/*
 * Phone live-classroom screen built on TMPClassPhoneActivity. goClassRoom puts the user token and
 * class type into the launch intent, and the override gives the base class the phone logo.
 */
package com.caldevia.JapanVillage.activity;

import android.content.Context;
import android.content.Intent;

import com.caldevia.JapanVillage.R;
import com.selmelia.tmplus.business.v.liveclass.TMPClassPhoneActivity;

// 正常进教室
public class PhoneLiveClassActivity extends TMPClassPhoneActivity{

    public static void goClassRoom(Context context, String userToken, int classType) {
        Intent intent = new Intent(context.getApplicationContext(),
                PhoneLiveClassActivity.class);
        // These extra keys match the ones the two playback launchers use.
        intent.putExtra("EXTRA_USER_ID", userToken);
        intent.putExtra("extra_class_type", classType);
        context.startActivity(intent);
    }

    @Override
    protected int getLogoResourceId() {
        return R.mipmap.phone_logo;
    }
}
