/*
 * Adjusts the tablet first-entry guide dialog after the parent's onCreate. Only for the city hall,
 * cloud and cloud guest class types, initView hides several guide icons, collapses the volume
 * guide to zero width, and also removes the help guide for the two cloud types. Any other class
 * type keeps the dialog as the parent set it up.
 */
package com.selmelia.tmplus.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.selmelia.tmplus.R;
import com.selmelia.tmplus.base.common.Constants;

public class DialogPadLiveClassFirstIn extends DialogLiveClassFirstIn {

    private ImageView ivClassOrRest;
    private ImageView ivTeacherLike;
    private ImageView ivPage;
    private ImageView ivPen;
    private ImageView ivHelpGuide;
    private ImageView ivVolumeGuide;

    public DialogPadLiveClassFirstIn(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Constants.getClassType() == Constants.CITY_HALL_CLASS || Constants.getClassType() == Constants.CLOUD_CLASS
                || Constants.CLOUD_GUEST_CLASS == Constants.getClassType()
        ) {
            initView();
        }
    }

    private void initView() {
        ivClassOrRest = findViewById(R.id.iv_class_or_rest);
        ivTeacherLike = findViewById(R.id.iv_teacher_like);
        ivPage = findViewById(R.id.iv_page);
        ivPen = findViewById(R.id.iv_pen);
        ivHelpGuide = findViewById(R.id.iv_help_guide);
        ivVolumeGuide = findViewById(R.id.iv_volume_guide);
        // INVISIBLE keeps each icon's space, so the remaining guides stay where the layout puts
        // them. GONE, used below for the help guide, frees that space instead.
        ivClassOrRest.setVisibility(View.INVISIBLE);
        ivTeacherLike.setVisibility(View.INVISIBLE);
        ivPage.setVisibility(View.INVISIBLE);
        ivPen.setVisibility(View.INVISIBLE);
        // The width is written on the existing params during onCreate, before the first layout, so
        // the zero width applies when the dialog is measured.
        ivVolumeGuide.getLayoutParams().width = 0;
        if (Constants.getClassType() == Constants.CLOUD_CLASS || Constants.CLOUD_GUEST_CLASS == Constants.getClassType()) {
            ivHelpGuide.setVisibility(View.GONE);
        }
        findViewById(R.id.iv_teacher_mic_guide).setVisibility(View.INVISIBLE);
    }
}
