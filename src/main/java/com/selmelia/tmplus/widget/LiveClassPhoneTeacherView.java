/*
 * A teacher view that adds a mic level indicator and an online-student count label to
 * LiveClassTeacherView. The overridden initView looks up both widgets. setOnlineStudentCount,
 * setLandOnlineStudentCount and isPlayBack first run the base version and then update these
 * widgets. updateVolume and changeMic only drive the mic indicator.
 */
package com.selmelia.tmplus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selmelia.tmplus.R;
import com.selmelia.tmplus.base.common.Constants;

public class LiveClassPhoneTeacherView extends LiveClassTeacherView {
    private MicphoneView mvMic;
    private TextView tvOnlineStudentCount;
    private FrameLayout flOnlineStudentCount;


    public LiveClassPhoneTeacherView(Context context) {
        super(context);
    }

    public LiveClassPhoneTeacherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveClassPhoneTeacherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        mvMic = findViewById(R.id.mv_mic);
        // The mic indicator starts muted until changeMic reports otherwise.
        mvMic.setMicphoneMute(true);
        tvOnlineStudentCount = findViewById(R.id.tv_online_student_count);

        // For the three listed class types, the count label is shown and the mic indicator is
        // hidden with INVISIBLE, so it still takes its space.
        if (Constants.CITY_HALL_CLASS == Constants.getClassType() || Constants.CLOUD_CLASS == Constants.getClassType() || Constants.CLOUD_GUEST_CLASS == Constants.getClassType()) {
            tvOnlineStudentCount.setVisibility(View.VISIBLE);
            mvMic.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void updateVolume(int volume) {
        mvMic.setMicphoneVolume(volume);
    }

    @Override
    public void changeMic(int micStatus) {
        mvMic.setMicphoneMute(micStatus == Constants.CLOSE);
    }

    @Override
    public void setOnlineStudentCount(int count) {
        super.setOnlineStudentCount(count);
        tvOnlineStudentCount.setText(count + "");
    }

    @Override
    public void setLandOnlineStudentCount(int count) {
        super.setLandOnlineStudentCount(count);
        // Here the count is formatted into the live_class_online_student_tab string, whereas
        // setOnlineStudentCount shows the bare number.
        tvOnlineStudentCount.setText(String.format(getResources().getString(R.string.live_class_online_student_tab), count));
    }


    @Override
    public void isPlayBack() {
        super.isPlayBack();
        mvMic.setVisibility(GONE);
    }
}
