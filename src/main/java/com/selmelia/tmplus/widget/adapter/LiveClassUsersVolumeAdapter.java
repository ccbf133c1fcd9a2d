/*
 * Shows each user's name, a gift badge or coordinator logo, a microphone indicator and a speaker
 * volume bar, and reports user actions through OnUpdateVolumeListener. Mic taps and volume drags
 * write into the bound UserInfo before calling the listener, while a camera tap only reports.
 * addData merges updates by token and places new entries with the coordinator first and the own
 * user next, appending everyone else. Full refreshes from addData are limited to one per 500 ms
 * and held back while a volume bar is dragged, which isPause tracks.
 */
package com.selmelia.tmplus.widget.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmelia.tmplus.R;
import com.selmelia.tmplus.base.common.Constants;
import com.selmelia.tmplus.business.able.OnUpdateVolumeListener;
import com.selmelia.tmplus.widget.MicphoneView;
import com.selmelia.tutormeetplussdk.config.TMPlusConfig;
import com.selmelia.tutormeetplussdk.data.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class LiveClassUsersVolumeAdapter extends RecyclerView.Adapter<LiveClassUsersVolumeAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<UserInfo> mData;
    /**
     * Time of the last notify from addData, in epoch milliseconds; starting at 0 lets the first
     * call through.
     */
    private long lastNotifyTime;
    /**
     * True while a volume bar is being dragged; addData skips notifying during that time.
     */
    private boolean isPause;
    private OnUpdateVolumeListener onUpdateVolumeListener;
    private Context context;

    public LiveClassUsersVolumeAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        mData = new ArrayList<>();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_live_class_users_volume, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final UserInfo userInfo = mData.get(position);
        holder.tv_name.setText(userInfo.name);

        // The tag ties the shared seek bar listener to this row's user.
        holder.sbVolumeBar.setTag(userInfo);
        holder.sbVolumeBar.setProgress(userInfo.speakerVolume);
        // Zero speaker volume shows as muted; the own row then overrides this with its mic state.
        holder.mv_mic.setMicphoneMute(userInfo.speakerVolume==0);
        if(userInfo.isMe){
            holder.tv_header.setBackgroundResource(R.drawable.shape_live_class_like_count);
            holder.mv_mic.setMicStyle(0);
            holder.sbVolumeBar.setVisibility(View.INVISIBLE);
            holder.tv_header.setText(userInfo.gift+"");
            holder.ivCamera.setVisibility(View.INVISIBLE);
            if (userInfo.mic==Constants.OPEN){
                holder.mv_mic.setMicphoneMute(false);
            }else{
                holder.mv_mic.setMicphoneMute(true);
            }
            // Only when a listener is set, flips mic between OPEN and CLOSE on the bound UserInfo
            // and reports it; the row itself is not rebound here.
            holder.mv_mic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onUpdateVolumeListener!=null){
                        userInfo.mic=userInfo.mic==Constants.OPEN?Constants.CLOSE:Constants.OPEN;
                        onUpdateVolumeListener.changeMicStatus(userInfo);
                    }
                }
            });
        }else{
            // A coordinator row shows the logo in place of a gift count, plus a camera icon
            // reflecting camera; tapping it reports the user without changing camera.
            if (userInfo.role == TMPlusConfig.Companion.getROLE_COORDINATOR()){
                holder.tv_header.setBackgroundResource(R.drawable.icon_live_class_logo);
                holder.tv_header.setText("");
                holder.ivCamera.setVisibility(View.VISIBLE);
                holder.ivCamera.setImageResource(userInfo.camera==Constants.OPEN?R.drawable.icon_live_class_camera_open:R.drawable.icon_live_class_camera_close);
                holder.ivCamera.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (onUpdateVolumeListener!=null){
                            onUpdateVolumeListener.changeCameraStatus(userInfo);
                        }
                    }
                });
            }else{
                holder.tv_header.setBackgroundResource(R.drawable.shape_live_class_like_count);
                holder.tv_header.setText(userInfo.gift+"");
                holder.ivCamera.setVisibility(View.INVISIBLE);
            }
            holder.mv_mic.setMicStyle(1);
            holder.sbVolumeBar.setVisibility(View.VISIBLE);
            holder.mv_mic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onUpdateVolumeListener!=null){

                        // Toggles between silence and a volume of 5: 3 becomes 0, and 0 becomes 5.
                        userInfo.speakerVolume=userInfo.speakerVolume==0?5:0;
                        onUpdateVolumeListener.onUpdateVolume(userInfo);
                    }
                }
            });
        }
        // The selected state marks users with at least one gift.
        holder.tv_header.setSelected(userInfo.gift>0);
        holder.mv_mic.setMicphoneVolume(userInfo.mediaStats);
        holder.sbVolumeBar.setOnSeekBarChangeListener(seekBarChangeListener);
    }
    public List<UserInfo> getData(){
        return mData;
    }

    public void addData(UserInfo userInfo){
        // STATE_MEDIA leaves gift unchanged on an existing entry.
        addData(userInfo, UserInfo.UserInfoState.STATE_MEDIA);
    }

    public void addData(UserInfo userInfo, UserInfo.UserInfoState state) {
        if (getItemCount() > 0) {
            boolean exists = false;
            for (UserInfo user : mData) {
                // Every matching entry takes the new media stats, mic and speaker volume; gift is
                // copied only for STATE_GIFT.
                if (user.token.equals(userInfo.token)) {
                    user.mediaStats = userInfo.mediaStats;
                    user.mic = userInfo.mic;
                    user.speakerVolume = userInfo.speakerVolume;
                    if(state== UserInfo.UserInfoState.STATE_GIFT){
                        user.gift = userInfo.gift;
                    }
                    exists = true;
                }
            }
            if(!exists){
                // New entries are placed by role: a coordinator goes to index 0, the own user goes
                // to 1 if index 0 is a coordinator and otherwise to 0, and anyone else is
                // appended. An empty list takes its first user as is, whatever the role.
                if (userInfo.role==TMPlusConfig.Companion.getROLE_COORDINATOR()){
                    mData.add(0,userInfo);
                }else{
                    if (userInfo.isMe){
                        if (mData.get(0).role==TMPlusConfig.Companion.getROLE_COORDINATOR()){
                            mData.add(1,userInfo);
                        }else{
                            mData.add(0,userInfo);
                        }
                    }else{
                        mData.add(userInfo);
                    }

                }
            }
        }else{
            mData.add(userInfo);
        }

        long currentTime = System.currentTimeMillis();
        // With no drag and no recent notify, calls at t, t+300 ms and t+700 ms notify at t and
        // t+700; a skipped change appears with the next notify from any method.
        if (!isPause&&(currentTime - lastNotifyTime > 500)) {
            lastNotifyTime = currentTime;
            notifyDataSetChanged();
        }
    }

    public void removeData(UserInfo chatBean) {
        // All entries with the token are removed, and this notify is not throttled.
        if (getItemCount() > 0) {
            List<UserInfo> userInfoList = new ArrayList<>();
            for (UserInfo user : mData) {
                if (user.token.equals(chatBean.token)) {
                    userInfoList.add(user);
                }
            }

            mData.removeAll(userInfoList);

            notifyDataSetChanged();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // mData is assigned in the constructor, so no null check is needed.
        return mData.size();
    }

    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

        // Blocking addData's notifyDataSetChanged during a drag keeps the rows from being rebound
        // while the bar is moving.
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isPause = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The final progress is written into the tagged user and reported once per drag;
            // isPause is reset even when no listener is set.
            if (onUpdateVolumeListener!=null&& seekBar.getTag()!=null){
                UserInfo userInfo = (UserInfo) seekBar.getTag();
                userInfo.speakerVolume = seekBar.getProgress();
                onUpdateVolumeListener.onUpdateVolume(userInfo);
            }
            isPause = false;
        }
    };

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_header;
        private MicphoneView mv_mic;
        private ImageView ivCamera;
        private SeekBar sbVolumeBar;
        public ViewHolder(View view) {
            super(view);
            initView(view);
        }

        private void initView(View view) {
            tv_header = view.findViewById(R.id.tv_header);
            tv_name = view.findViewById(R.id.tv_name);
            mv_mic = view.findViewById(R.id.mv_mic);
            ivCamera = view.findViewById(R.id.iv_camera);
            sbVolumeBar = view.findViewById(R.id.sb_volume_bar);
        }
    }

    public void setOnUpdateVolumeListener(OnUpdateVolumeListener onUpdateVolumeListener) {
        this.onUpdateVolumeListener = onUpdateVolumeListener;
    }
}
