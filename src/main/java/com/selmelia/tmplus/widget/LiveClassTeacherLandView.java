/*
 * A landscape teacher panel: a frame for the teacher's video with a default placeholder image, an
 * up/down arrow, and a row showing microphone volume and camera status. changeCameraStatus swaps
 * the camera icon and shows or hides the placeholder. A click on the camera frame goes to the
 * ILiveClassTeacherLandClick callback, and any other handled click toggles the status row.
 */
package com.selmelia.tmplus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selmelia.tmplus.R;
import com.selmelia.tmplus.base.common.Constants;
import com.selmelia.tmplus.business.able.ILiveClassTeacherLandClick;

public class LiveClassTeacherLandView extends LinearLayout implements View.OnClickListener {

    private ImageView ivUpOrDown;
    private ImageView ivTeacherDefault;
    private ImageView ivCamera;
    private MicphoneView mpvMic;
    private FrameLayout flTeacherView;
    private LinearLayout llMicOrCamera;
    private ILiveClassTeacherLandClick iLiveClassTeacherLandClick;

    public LiveClassTeacherLandView(Context context) {
        this(context, null);
    }

    public LiveClassTeacherLandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveClassTeacherLandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_live_class_teacher_land_view, this, true);
        setOrientation(VERTICAL);
        flTeacherView = findViewById(R.id.fl_teacher_view);
        ivTeacherDefault = findViewById(R.id.iv_teacher_default);
        ivUpOrDown = findViewById(R.id.iv_up_or_down);
        ivUpOrDown.setOnClickListener(this);

        View flCamera = findViewById(R.id.fl_camera);
        flCamera.setOnClickListener(this);

        ivCamera = findViewById(R.id.iv_camera);
        mpvMic = findViewById(R.id.mpv_mic);
        llMicOrCamera = findViewById(R.id.ll_mic_or_camera);
        // The panel itself is also a listener target, so a tap on it reaches onClick's else branch
        // and toggles the status row.
        setOnClickListener(this);
    }


    /**
     * The placeholder is hidden first; existing children of the frame are kept and the new view is
     * added after them.
     */
    public void addTeacherVideo(View teacherVideo) {
        hideTeacherDefault();
        flTeacherView.addView(teacherVideo);
    }


    public void changeCameraStatus(int cameraStatus) {
        // Only Constants.OPEN counts as open; any other value shows the closed icon and the
        // placeholder.
        ivCamera.setImageResource(cameraStatus == Constants.OPEN ? R.drawable.icon_live_class_camera_open : R.drawable.icon_live_class_camera_close);
        ivTeacherDefault.setVisibility(cameraStatus == Constants.OPEN ? GONE : VISIBLE);
    }


    public void showTeacherDefault() {
        ivTeacherDefault.setVisibility(VISIBLE);
    }

    public void hideTeacherDefault() {
        ivTeacherDefault.setVisibility(GONE);
    }

    public void showUpOrDownView() {
        ivUpOrDown.setVisibility(VISIBLE);
    }

    public void hideUpOrDownView() {
        // The status row is made INVISIBLE, so it keeps its space while the arrow is GONE.
        llMicOrCamera.setVisibility(INVISIBLE);
        ivUpOrDown.setVisibility(GONE);
    }


    /**
     * changeUp also shows the status row, while changeDown only swaps the arrow icon and leaves
     * the row as it is.
     */
    public void changeUp() {
        llMicOrCamera.setVisibility(VISIBLE);
        ivUpOrDown.setImageResource(R.drawable.icon_live_class_teacher_view_up);
    }

    public void changeDown() {
        ivUpOrDown.setImageResource(R.drawable.icon_live_class_teacher_view_down);
    }

    public void setTeacherVolume(int volume) {
        mpvMic.setMicphoneVolume(volume);
    }

    public void setMicphoneMute(boolean mute){
        mpvMic.setMicphoneMute(mute);
    }

    public void showOrHideDeviceStatus() {
        // Both INVISIBLE and GONE are treated as hidden and become VISIBLE.
        if (llMicOrCamera.getVisibility() == VISIBLE) {
            llMicOrCamera.setVisibility(INVISIBLE);
        } else {
            llMicOrCamera.setVisibility(VISIBLE);
        }
    }

    /**
     * Only the placeholder is shown; any video view added to the frame stays in place.
     */
    public void teacherLeave() {
        showTeacherDefault();
    }

    public void setLiveClassTeacherLandClick(ILiveClassTeacherLandClick iLiveClassTeacherLandClick) {
        this.iLiveClassTeacherLandClick = iLiveClassTeacherLandClick;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Without a callback every click is ignored, including the status-row toggle, which
        // doesn't use the callback.
        if (iLiveClassTeacherLandClick == null) {
            return;
        }
        // fl_camera goes to the callback; every other id, such as the arrow or the panel itself,
        // toggles the status row.
        if (id == R.id.fl_camera) {
            iLiveClassTeacherLandClick.onCameraClick();
        } else {
            showOrHideDeviceStatus();
        }
    }

}
