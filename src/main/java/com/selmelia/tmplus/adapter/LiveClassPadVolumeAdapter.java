/*
 * Shows one row per user with a name, a mute/unmute icon and a volume seek bar, keeping
 * coordinators at the top with an accent colour and a bottom line. Rows arrive through addData,
 * removeData and clear, matched by token. A tap on the icon or the release of the bar writes the
 * new volume into that row's UserInfo and passes it to OnUpdateVolumeListener. The isPause flag is
 * set by the bar's drag callbacks and read by addData, so a volume update arriving mid-drag does
 * not rebind the bar.
 */
package com.selmelia.tmplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selmelia.tmplus.R;
import com.selmelia.tmplus.business.able.OnUpdateVolumeListener;
import com.selmelia.tutormeetplussdk.config.TMPlusConfig;
import com.selmelia.tutormeetplussdk.data.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class LiveClassPadVolumeAdapter extends RecyclerView.Adapter<LiveClassPadVolumeAdapter.ViewHolder> {

    private LayoutInflater inflater;

    private List<UserInfo> mData = new ArrayList<>();

    private OnUpdateVolumeListener onUpdateVolumeListener;

    private Context context;
    /**
     * True while a seek bar is being dragged. addData skips the full refresh then, so the dragged
     * bar is not rebound under the finger; the release refreshes the list.
     */
    private boolean isPause;

    public LiveClassPadVolumeAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @NonNull
    @Override
    public LiveClassPadVolumeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_live_class_pad_volume, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveClassPadVolumeAdapter.ViewHolder holder, int position) {
        // The same UserInfo object is captured by the listeners below and changed in place, so the
        // list already holds the new volume when the listener is called.
        final UserInfo info = mData.get(position);
        holder.tv_name.setText(info.name);
        if (info.role == TMPlusConfig.Companion.getROLE_COORDINATOR()) {
            holder.tv_name.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.vipabc_main_color, null));
            holder.view_bottom_line.setVisibility(View.VISIBLE);
        } else {
            holder.tv_name.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.live_class_online_student_count_bg, null));
            holder.view_bottom_line.setVisibility(View.GONE);
        }
        // The tag holds the volume last bound to this bar. If a rebind brings the same value, for
        // example tag 5 and speakerVolume 5, progress and icon are left untouched; a new holder
        // with no tag is always set.
        if (holder.sb_volume_bar.getTag() != null) {
            if ((int)holder.sb_volume_bar.getTag() != info.speakerVolume) {
                holder.sb_volume_bar.setProgress(info.speakerVolume);
                holder.iv_volume.setImageResource((info.speakerVolume == 0) ? R.drawable.icon_live_class_volume_close : R.drawable.icon_live_class_volume_open);
            }
        } else {
            holder.sb_volume_bar.setProgress(info.speakerVolume);
            holder.iv_volume.setImageResource((info.speakerVolume == 0) ? R.drawable.icon_live_class_volume_close : R.drawable.icon_live_class_volume_open);
        }

        holder.sb_volume_bar.setTag(info.speakerVolume);

        // Any non-zero volume mutes to 0, and 0 restores a fixed 5. The adapter does not refresh
        // here, so the icon changes only on the next bind.
        holder.iv_volume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onUpdateVolumeListener != null) {
                    info.speakerVolume = (info.speakerVolume == 0) ? 5 : 0;
                    onUpdateVolumeListener.onUpdateVolume(info);
                }
            }
        });
        // onProgressChanged is empty, so values in the middle of a drag are never sent; only the
        // position at release reaches the listener.
        holder.sb_volume_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isPause = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (onUpdateVolumeListener != null) {
                    info.speakerVolume = seekBar.getProgress();
                    onUpdateVolumeListener.onUpdateVolume(info);
                    isPause = false;
                    // What addData left unshown during the drag shows now.
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * With rows present, an existing token only has its volume copied, not its name or role. A new
     * user is placed by role. An empty list takes any user at the end.
     */
    public void addData(UserInfo userInfo) {
        if (getItemCount() > 0) {
            boolean isHave = false;
            // The loop does not stop at the first match, so every row sharing the token gets the
            // volume.
            for (UserInfo meetUser : mData) {
                if (meetUser.token.equals(userInfo.token)) {
                    meetUser.speakerVolume = userInfo.speakerVolume;
                    isHave = true;
                }
            }
            if (!isHave) {
                // A new coordinator goes to index 0; other users are appended.
                if (userInfo.role == TMPlusConfig.Companion.getROLE_COORDINATOR()) {
                    mData.add(0, userInfo);
                } else {
                    mData.add(userInfo);
                }
            }
        } else {
            mData.add(userInfo);
        }
        // During a drag the list changes but is not redrawn until onStopTrackingTouch calls
        // notifyDataSetChanged.
        if (!isPause) {
            notifyDataSetChanged();
        }
    }

    /**
     * Matches are gathered first and then removed with removeAll, because removing from mData
     * inside its own for-each loop would throw ConcurrentModificationException. Every row with the
     * token is removed; an empty list skips the refresh.
     */
    public void removeData(UserInfo userInfo) {
        if (getItemCount() > 0) {
            List<UserInfo> mList = new ArrayList<>();
            for (UserInfo meetUser : mData) {
                if (meetUser.token.equals(userInfo.token)) {
                    mList.add(meetUser);
                }
            }
            mData.removeAll(mList);
            notifyDataSetChanged();
        }
    }

    public void clear(){
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private ImageView iv_volume;
        private SeekBar sb_volume_bar;
        private View view_bottom_line;


        public ViewHolder(View itemView) {
            super(itemView);

            initView(itemView);
        }

        private void initView(View view) {
            tv_name = view.findViewById(R.id.tv_name);
            iv_volume = view.findViewById(R.id.iv_volume);
            sb_volume_bar = view.findViewById(R.id.sb_volume_bar);
            view_bottom_line = view.findViewById(R.id.view_bottom_line);

        }
    }

    /**
     * With no listener set, icon taps do nothing, and a drag release neither sends the volume nor
     * refreshes the list.
     */
    public void setOnUpdateVolumeListener(OnUpdateVolumeListener onUpdateVolumeListener) {
        this.onUpdateVolumeListener = onUpdateVolumeListener;
    }

}
