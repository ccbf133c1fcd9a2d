/*
 * Phone playback screen extending PlayBackPhoneActivity. goPlayBack starts it with the user token
 * under the user-id extra plus the class type, and getLogoResourceId gives the base class the
 * phone logo.
 */
package com.caldevia.JapanVillage.activity;

import android.content.Context;
import android.content.Intent;

import com.caldevia.JapanVillage.R;
import com.selmelia.tmplus.business.v.playback.PlayBackPhoneActivity;

public class PhonePlayBackActivity extends PlayBackPhoneActivity{


    public static void goPlayBack(Context context, String userToken, int classType) {
        Intent intent = new Intent(context.getApplicationContext(),
                PhonePlayBackActivity.class);
        intent.putExtra("EXTRA_USER_ID", userToken);
        intent.putExtra("extra_class_type", classType);
        context.startActivity(intent);
    }


    @Override
    protected int getLogoResourceId() {
        return R.mipmap.phone_logo;
    }
}
