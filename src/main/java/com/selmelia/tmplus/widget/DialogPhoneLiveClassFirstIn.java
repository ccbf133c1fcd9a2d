/*
 * Adjusts the phone first-entry guide dialog by class type. The two cloud types hide the share and
 * dictionary icons and give the refresh icon a 20dp right margin. City hall swaps the dictionary
 * icon for a menu guide image with 10dp right padding. Other types are left unchanged.
 */
package com.selmelia.tmplus.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.selmelia.tmplus.R;
import com.selmelia.tmplus.base.common.Constants;
import com.selmelia.tmplus.utils.DimensionUtils;

public class DialogPhoneLiveClassFirstIn extends DialogLiveClassFirstIn {

    private ImageView ivDict;
    private ImageView ivRefresh;
    private ImageView ivShare;

    public DialogPhoneLiveClassFirstIn(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivDict = findViewById(R.id.iv_dict);
        ivRefresh = findViewById(R.id.iv_refresh);
        ivShare = findViewById(R.id.iv_share);
        if (Constants.CLOUD_CLASS == Constants.getClassType() || Constants.CLOUD_GUEST_CLASS == Constants.getClassType()) {
            // The cast needs the refresh icon's parent to be a RelativeLayout; otherwise a
            // ClassCastException is thrown.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivRefresh.getLayoutParams();
            layoutParams.rightMargin = DimensionUtils.dp2px(getContext(), 20.0F);
            ivShare.setVisibility(View.INVISIBLE);
            ivDict.setVisibility(View.INVISIBLE);
        } else if (Constants.CITY_HALL_CLASS == Constants.getClassType()) {
            ivDict.setImageResource(R.drawable.icon_live_class_menu_guide);
            ivDict.setPadding(0, 0, DimensionUtils.dp2px(getContext(), 10.0F), 0);
        }
    }
}
