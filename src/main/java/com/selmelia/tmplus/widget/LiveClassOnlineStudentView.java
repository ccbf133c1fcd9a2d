/*
 * A panel showing the local student's video tile above a list of online users. initView inflates
 * the layout, attaches LiveClassOnlineStudentsAdapter to the RecyclerView and wires the camera and
 * mic icons to ILiveClassOnlineStudentClick. Callers push users through addData and removeData,
 * which update the adapter and refresh the list. The camera, mic, volume and name setters drive
 * the local tile. setPlayBack puts the adapter into replay mode and hides the tile's controls.
 */
package com.selmelia.tmplus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmelia.tmplus.R;
import com.selmelia.tmplus.base.common.Constants;
import com.selmelia.tmplus.widget.adapter.LiveClassOnlineStudentsAdapter;
import com.selmelia.tutormeetplussdk.data.UserInfo;

public class LiveClassOnlineStudentView extends FrameLayout implements View.OnClickListener {
    private ImageView myVideoCover, myCamera, myMic;
    private VolumeProgress myVolume;
    private RelativeLayout myVideoLayout, myVideo;
    private TextView myName;
    private RecyclerView rvOnline;
    private LiveClassOnlineStudentsAdapter liveClassOnlineStudentsAdapter;
    private ILiveClassOnlineStudentClick iLiveClassOnlineStudentClick;

    public LiveClassOnlineStudentView(Context context) {
        this(context, null);
    }

    public LiveClassOnlineStudentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveClassOnlineStudentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_live_class_online_student_view, this, true);
        rvOnline = findViewById(R.id.rv_online);
        // A vertical linear layout gives one row per online user.
        rvOnline.setLayoutManager(new LinearLayoutManager(context));
        
        liveClassOnlineStudentsAdapter = new LiveClassOnlineStudentsAdapter(context);
        rvOnline.setAdapter(liveClassOnlineStudentsAdapter);

        myVideoLayout = findViewById(R.id.myVideoLayout);
        myVideo = findViewById(R.id.myVideo);
        myVideoCover = findViewById(R.id.myVideoCover);
        myCamera = findViewById(R.id.myCamera);
        myMic = findViewById(R.id.myMic);
        myVolume = findViewById(R.id.myVolume);
        myName = findViewById(R.id.myNicName);

        // Taps go straight to the callback without a null check, so setLiveClassOnlineStudentClick
        // must be called before either icon can be tapped.
        myCamera.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                iLiveClassOnlineStudentClick.onOnlineStudentMyCameraClick();
            }
        });
        myMic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                iLiveClassOnlineStudentClick.onOnlineStudentMicClick();
            }
        });
    }

    /**
     * The whole list is refreshed after each insert. When the user is the local one (isMe), the
     * tile's name label is set as well.
     */
    public void addData(UserInfo userInfo) {
        liveClassOnlineStudentsAdapter.addData(userInfo);
        liveClassOnlineStudentsAdapter.notifyDataSetChanged();
        if (userInfo.isMe) {
            setMyName(userInfo.name);
        }
    }

    public void removeData(UserInfo userInfo) {
        liveClassOnlineStudentsAdapter.removeData(userInfo);
        liveClassOnlineStudentsAdapter.notifyDataSetChanged();
    }

    /**
     * This replaces whatever was in the tile, so myVideo holds at most one video view.
     */
    public void addMyVideo(View view) {
        myVideo.removeAllViews();
        myVideo.addView(view);
    }

    /**
     * OPEN shows the open icon and hides the cover so the video shows through. Any other value
     * shows the closed icon and the cover. INVISIBLE keeps the cover's space in the layout.
     */
    public void setMyCameraState(int cameraState) {
        myCamera.setImageResource(cameraState == Constants.OPEN ? R.drawable.icon_live_class_camera_open : R.drawable.icon_live_class_camera_close);
        myVideoCover.setVisibility(cameraState == Constants.OPEN ? INVISIBLE : VISIBLE);
    }

    /**
     * Only CLOSE selects the muted icon; every other value shows the open mic.
     */
    public void setMyMicState(int micState) {
        myMic.setImageResource(micState == Constants.CLOSE ? R.drawable.icon_live_class_mic_close : R.drawable.icon_live_class_mic_open);
    }

    public void setMyVolume(int volume) {
        myVolume.setProgress(volume);
    }

    public void setMyName(String myName) {
        this.myName.setText(myName);
    }

    /**
     * Unlike addData and removeData, this issues no notifyDataSetChanged itself.
     */
    public void clear() {
        liveClassOnlineStudentsAdapter.clear();
    }

    /**
     * One more than the adapter's row count: with 3 rows it returns 4.
     */
    public int getOnlineCount(){
        return liveClassOnlineStudentsAdapter.getItemCount()+1;
    }

    /**
     * Dispatch goes by view id and returns early when no callback is set.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (iLiveClassOnlineStudentClick == null) {
            return;
        }
        if (id == R.id.myMic) {
            iLiveClassOnlineStudentClick.onOnlineStudentMicClick();
        }
        if (id == R.id.myCamera) {
            iLiveClassOnlineStudentClick.onOnlineStudentMyCameraClick();
        }
    }

    public void setLiveClassOnlineStudentClick(ILiveClassOnlineStudentClick iLiveClassOnlineStudentClick) {
        this.iLiveClassOnlineStudentClick = iLiveClassOnlineStudentClick;
    }

    /**
     * Replay mode also reaches the adapter. The mic, volume bar and camera icons are hidden with
     * GONE, so they give up their space.
     */
    public void setPlayBack() {
        liveClassOnlineStudentsAdapter.setPlayBack(true);
        myMic.setVisibility(View.GONE);
        myVolume.setVisibility(View.GONE);
        myCamera.setVisibility(View.GONE);
    }

    public interface ILiveClassOnlineStudentClick {
        void onOnlineStudentMicClick();

        void onOnlineStudentMyCameraClick();
    }
}
