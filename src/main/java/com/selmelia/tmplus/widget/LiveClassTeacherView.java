/*
 * Shows the teacher's tile in a live class: a video frame or a default placeholder, the name,
 * camera and mic icons, a volume bar, a Wi-Fi signal icon and a status row for states such as not
 * yet arrived or reconnecting. Callers push state in through the public setters, and the view only
 * changes visibility and drawables. The last header type from setTeacherStatus is kept so that
 * changeCamera can decide whether to show the preparing text. Once isPlayBack is called, the live
 * controls are hidden and later status updates are ignored. Clicks on the frame and on the camera
 * icon go to one ITeacherViewClick listener.
 */
package com.selmelia.tmplus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmelia.tmplus.R;
import com.selmelia.tmplus.base.common.Constants;
import com.selmelia.tutormeetplussdk.common.Enums;

public class LiveClassTeacherView extends RelativeLayout implements View.OnClickListener {

    private FrameLayout flTeacherView;//老师图像布局
    private RelativeLayout rlTeacherDefault;//老师默认布局
    private TextView tvTeacherName;//老师名字布局
    private ImageView ivTeacherCamera;//老师摄像头
    private ImageView ivTeacherMic;//老师麦克风
    private VolumeProgress vpTeacherVolume;//老师音量
    private RelativeLayout rlTeacherContent;//老师Wifi状态布局
    private ImageView ivWifiStatus;//老师Wifi状态
    private TextView tvTeacherPreparing;//老师准备中布局
    private FrameLayout flOnlineStudentCount;//老师在线学生人数
    private ImageView ivHead;//老师头像
    private LinearLayout llDescStatus;
    private ImageView ivDescStatus;
    private TextView tvDescStatus;

    private ITeacherViewClick iTeacherViewClick;
    /**
     * Last value passed to changeWifiStatus; it is 1 until the first call, and that method draws 1
     * as the best signal.
     */
    private int wifiStatus = 1;
    private boolean isPlayBack;
    /**
     * Created once in initView and anchored to ivWifiStatus whenever a bad signal is reported.
     */
    private LiveClassWifiBadPop liveClassWifiBadPop;
    /**
     * Null until the first non-null setTeacherStatus call outside playback; changeCamera reads it.
     */
    private Enums.ConsultantHeaderType nowHeaderType;


    public LiveClassTeacherView(Context context) {
        this(context, null);
    }

    public LiveClassTeacherView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveClassTeacherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Inflates with this as the root and attaches the result, so the findViewById calls below
        // search the inflated children.
        layoutInflater.inflate(R.layout.widget_live_class_teacher_view, this, true);
        flTeacherView = findViewById(R.id.fl_teacher_view);
        rlTeacherDefault = findViewById(R.id.rl_teacher_default);
        tvTeacherName = findViewById(R.id.tv_teacher_name);
        ivTeacherMic = findViewById(R.id.iv_teacher_mic);
        ivTeacherCamera = findViewById(R.id.iv_teacher_camera);
        vpTeacherVolume = findViewById(R.id.vp_teacher_volume);
        rlTeacherContent = findViewById(R.id.rl_teacher_content);
        ivWifiStatus = findViewById(R.id.iv_wifi_status);
        tvTeacherPreparing = findViewById(R.id.tv_teacher_preparing);
        flOnlineStudentCount = findViewById(R.id.fl_online_student_count);
        ivHead = findViewById(R.id.head_icon);
        llDescStatus = findViewById(R.id.ll_desc_status);
        ivDescStatus = findViewById(R.id.iv_desc_status);
        tvDescStatus = findViewById(R.id.tv_desc_status);
        liveClassWifiBadPop = new LiveClassWifiBadPop(getContext());
        ivTeacherCamera.setOnClickListener(this);
        flTeacherView.setOnClickListener(this);
        // For these three class types the mic and volume bar are hidden and the online-student
        // counter is shown; other types keep the layout's defaults.
        if (Constants.CITY_HALL_CLASS == Constants.getClassType()
                || Constants.CLOUD_CLASS == Constants.getClassType()
                || Constants.CLOUD_GUEST_CLASS == Constants.getClassType()) {
            ivTeacherMic.setVisibility(GONE);
            vpTeacherVolume.setVisibility(GONE);
            flOnlineStudentCount.setVisibility(VISIBLE);
        }

    }

    /**
     * 展示WIFI信号差弹窗
     */
    public void showWifiBad() {
        liveClassWifiBadPop.show(ivWifiStatus);
        // The popup closes itself 3000 ms later, and each call schedules its own dismiss.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                liveClassWifiBadPop.dismiss();
            }
        }, 3000);
    }

    /**
     * 关闭WIFI信号差弹窗
     */
    public void dismissWifiBad() {
        liveClassWifiBadPop.dismiss();
    }

    /**
     * 设置老师图像
     */
    public void setTeacherView(View view) {
        // Hides the placeholder, replaces any earlier video view so the frame holds only the new
        // one, and re-enables the camera icon that teacherLeaveClass disables.
        rlTeacherDefault.setVisibility(GONE);
        flTeacherView.removeAllViews();
        flTeacherView.addView(view);
        ivTeacherCamera.setEnabled(true);
    }

    /**
     * 老师离开
     */
    public void teacherLeaveClass() {
        // Resets the tile to its idle look: placeholder shown, mic and camera drawn with -1,
        // preparing text hidden, volume bar at 0, and camera clicks disabled until setTeacherView
        // runs again.
        showDefaultTeacherView();
        changeMic(-1);
        changeCamera(-1, false);
        updateVolume(0);
        ivTeacherCamera.setEnabled(false);
    }

    /**
     * 改变摄像头状态
     */
    public void changeCamera(int camera, boolean isSupportHeaderType) {
        // Only Constants.OPEN counts as open; any other value draws the closed icon and puts the
        // placeholder over the video frame.
        ivTeacherCamera.setImageResource(camera == Constants.OPEN ? R.drawable.icon_live_class_camera_open : R.drawable.icon_live_class_camera_close);
        rlTeacherDefault.setVisibility(camera == Constants.OPEN ? GONE : VISIBLE);
        // Without header-type support the preparing text is hidden; with support it is shown only
        // for SESSION_NOT_START and otherwise left as it was.
        if (!isSupportHeaderType) {
            tvTeacherPreparing.setVisibility(GONE);
        } else if (isSupportHeaderType && nowHeaderType == Enums.ConsultantHeaderType.SESSION_NOT_START) {
            //服务端支持头像状态并且当前老师状态是 未上线状态  则显示准备中
            tvTeacherPreparing.setVisibility(VISIBLE);
        }
    }

    /**
     * 改变老师头像视图状态
     */
    public void setTeacherStatus(Enums.ConsultantHeaderType type) {
        // In playback, or with a null type, nothing changes and nowHeaderType keeps its earlier
        // value.
        if (isPlayBack || type == null) return;
        // Stored before the switch, so a type with no case below is still recorded while the views
        // stay untouched.
        nowHeaderType = type;
        switch (type) {
            case ON_THE_WAY:
                tvTeacherPreparing.setVisibility(GONE);
                llDescStatus.setVisibility(VISIBLE);
                ivDescStatus.setImageResource(R.drawable.icon_live_class_teacher_not_in_status);
                tvDescStatus.setText(getResources().getString(R.string.live_class_teacher_no_in));
                break;
            case SESSION_NOT_START:
                tvTeacherPreparing.setVisibility(GONE);
                llDescStatus.setVisibility(VISIBLE);
                ivDescStatus.setImageResource(R.drawable.icon_live_class_teacher_preparing);
                tvDescStatus.setText(getResources().getString(R.string.live_class_teacher_session_not_start));
                break;
            // Only this state uses the plain preparing text and hides the icon-and-text status
            // row; DEFAULT_HEADER hides both.
            case PREPARING:
                llDescStatus.setVisibility(GONE);
                tvTeacherPreparing.setVisibility(VISIBLE);
                break;
            case TRY_RECONNECTING:
                tvTeacherPreparing.setVisibility(GONE);
                llDescStatus.setVisibility(VISIBLE);
                ivDescStatus.setImageResource(R.drawable.icon_live_class_teacher_try_reconnecting);
                tvDescStatus.setText(getResources().getString(R.string.live_class_teacher_try_reconnecting));
                break;
            case DEFAULT_HEADER:
                tvTeacherPreparing.setVisibility(GONE);
                llDescStatus.setVisibility(GONE);
                break;
        }
    }

    /**
     * 改变麦克风状态
     */
    public void changeMic(int mic) {
        ivTeacherMic.setImageResource(mic == Constants.OPEN ? R.drawable.icon_live_class_mic_open : R.drawable.icon_live_class_mic_close);
    }


    /**
     * 设置老师名字
     */
    public void setTeacherName(String name) {
        tvTeacherName.setText(name);
    }

    /**
     * 更新音量
     */
    public void updateVolume(int volume) {
        vpTeacherVolume.setProgress(volume);
    }

    public void setTeacherViewClick(ITeacherViewClick iTeacherViewClick) {
        this.iTeacherViewClick = iTeacherViewClick;
    }

    /**
     * 展示老师默认图像
     */
    public void showDefaultTeacherView() {
        rlTeacherDefault.setVisibility(VISIBLE);
    }

    /**
     * 隐藏老师默认图像
     */
    public void hideDefaultTeacherView() {
        rlTeacherDefault.setVisibility(GONE);
    }

    /**
     * 改变WIFI状态
     */
    public void changeWifiStatus(int status) {
        // Returns early if the icon was not found in the layout, leaving wifiStatus unchanged.
        if (ivWifiStatus == null) {
            return;
        }
        // The status is stored before it is mapped to an icon. Example: 1 draws great, 2 draws
        // normal, and 0, 3 or -1 all fall to the bad branch, which also opens the popup.
        this.wifiStatus = status;
        if (1 == status) {
            ivWifiStatus.setImageResource(R.drawable.icon_live_class_wifi_great);
        } else if (2 == status) {
            ivWifiStatus.setImageResource(R.drawable.icon_live_class_wifi_normal);
        } else {
            showWifiBad();
            ivWifiStatus.setImageResource(R.drawable.icon_live_class_wifi_bad);
        }
    }

    public int getWifiStatus() {
        return wifiStatus;
    }

    public void hideTeacherStatus() {
        rlTeacherContent.setVisibility(GONE);
    }

    public void hideWifiStatus() {
        ivWifiStatus.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Clicks are dropped when no listener is set; otherwise the clicked view's id picks the
        // callback, because both views share this handler.
        if (iTeacherViewClick == null) {
            return;
        }
        if (viewId == R.id.iv_teacher_camera) {
            iTeacherViewClick.onTeacherCameraClick();
        } else if (viewId == R.id.fl_teacher_view) {
            iTeacherViewClick.onTeacherViewClick();
        }
    }

    public void isPlayBack() {
        // The flag is never cleared here, so setTeacherStatus ignores every later call once
        // playback mode is set.
        isPlayBack = true;
        llDescStatus.setVisibility(GONE);
        tvTeacherPreparing.setVisibility(GONE);
        ivTeacherCamera.setVisibility(GONE);
        ivTeacherMic.setVisibility(GONE);
        vpTeacherVolume.setVisibility(GONE);
        // isPlayBack was set just above, so the counter is hidden.
        flOnlineStudentCount.setVisibility(isPlayBack ? GONE : VISIBLE);
        ivWifiStatus.setVisibility(GONE);
    }

    public interface ITeacherViewClick {
        void onTeacherViewClick();

        void onTeacherCameraClick();
    }

    public Enums.ConsultantHeaderType getNowHeaderType() {
        return nowHeaderType;
    }

    public void setOnlineStudentCount(int onlineStudentCount) {
        this.onlineStudentCount = onlineStudentCount;
    }

    public void setLandOnlineStudentCount(int onlineStudentCount){
        this.onlineStudentCount = onlineStudentCount;
    }

    /**
     * Only stored and returned by getOnlineStudentCount; both setters write it without touching
     * any view.
     */
    private int onlineStudentCount = 0;

    public int getOnlineStudentCount(){
        return onlineStudentCount;
    }

    public void loadIcon(String url){
    }
}
