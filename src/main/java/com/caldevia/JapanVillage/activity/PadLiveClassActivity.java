/*
 * Pad live-classroom screen that takes everything from TMPClassPadActivity except its logo, with
 * goClassRoom as the launcher.
 */
package com.caldevia.JapanVillage.activity;

import android.content.Context;
import android.content.Intent;

import com.caldevia.JapanVillage.R;
import com.selmelia.tmplus.business.v.liveclass.TMPClassPadActivity;

public class PadLiveClassActivity extends TMPClassPadActivity {
    public static void goClassRoom(Context context, String token, int classType) {

        Intent intent = new Intent(context.getApplicationContext(), PadLiveClassActivity.class);
        // The token travels as EXTRA_USER_ID and the class type as extra_class_type.
        intent.putExtra("EXTRA_USER_ID", token);
        intent.putExtra("extra_class_type", classType);
        context.startActivity(intent);
    }

    @Override
    protected int getLogoResourceId() {
        return R.mipmap.phone_logo;
    }

}
