/*
 * Tablet playback screen built on the library's PlayBackPadActivity. It adds only a static
 * launcher and the logo that the base class asks for through getLogoResourceId.
 */
package com.caldevia.JapanVillage.activity;

import android.content.Context;
import android.content.Intent;

import com.caldevia.JapanVillage.R;
import com.selmelia.tmplus.business.v.playback.PlayBackPadActivity;

public class PadPlayBackActivity extends PlayBackPadActivity {


    public static void goPlayBack(Context context, String userToken, int classType) {
        Intent intent = new Intent(context.getApplicationContext(),
                PadPlayBackActivity.class);
        // The user token argument goes under the user-id extra key, beside the class type.
        intent.putExtra("EXTRA_USER_ID", userToken);
        intent.putExtra("extra_class_type", classType);
        context.startActivity(intent);
    }



    @Override
    protected int getLogoResourceId() {
        return R.mipmap.phone_logo;
    }


}
