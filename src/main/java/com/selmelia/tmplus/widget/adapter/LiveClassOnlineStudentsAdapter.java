/*
 * Lists the other participants with their names and a microphone indicator, using one row layout
 * and one view type for every entry. addData ignores the own user; for a token that is already
 * listed it only refreshes media stats and mic state, and otherwise it appends. removeData drops a
 * user by token. Neither method notifies the RecyclerView, so callers refresh it after changing
 * the list; clear does notify.
 */
package com.selmelia.tmplus.widget.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmelia.tmplus.R;
import com.selmelia.tmplus.widget.MicphoneView;
import com.selmelia.tutormeetplussdk.data.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class LiveClassOnlineStudentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    private List<UserInfo> mData;
    private final static int TYPE_OTHER = 2;
    /**
     * setPlayBack does not notify, so rows that are already bound keep their mic view until they
     * are bound again.
     */
    private boolean isPlayBack;

    public LiveClassOnlineStudentsAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        mData = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.item_live_class_online_students, parent, false);
        return new OtherViewHolder(v);
    }

    public void setPlayBack(boolean playBack) {
        isPlayBack = playBack;
    }

    @Override
    public void onBindViewHolder(final @NonNull RecyclerView.ViewHolder holder, int position) {
        if (mData != null) {
            UserInfo chatBean = mData.get(position);
            OtherViewHolder otherViewHolder = (OtherViewHolder) holder;
            otherViewHolder.tv_name.setText(chatBean.name);
            // During playback the mic indicator is hidden; otherwise it shows the user's
            // mediaStats volume in style 1.
            if (isPlayBack) {
                otherViewHolder.mic_view.setVisibility(View.GONE);
            } else {
                otherViewHolder.mic_view.setVisibility(View.VISIBLE);
                otherViewHolder.mic_view.setMicStyle(1);
                otherViewHolder.mic_view.setMicphoneVolume(chatBean.mediaStats);
            }

        }
    }

    public void addData(UserInfo chatBean) {
        // The own user is never added to this list.
        if (chatBean.isMe)
            return;

        if (getItemCount() > 0) {
            boolean exists = false;
            // Every entry with a matching token is updated, not only the first; the name is not
            // refreshed.
            for (UserInfo user : mData) {
                if (user.token.equals(chatBean.token)) {
                    user.mediaStats = chatBean.mediaStats;
                    user.mic = chatBean.mic;
                    exists = true;
                }
            }

            if (exists)
                return;
        }

        if (chatBean.isMe)
            mData.add(0, chatBean);
        else
            mData.add( chatBean);
    }

    public void removeData(UserInfo chatBean) {
        if (getItemCount() > 0) {
            UserInfo uUserInfo = null;
            // The loop keeps the last matching entry, and a single remove call drops one element
            // per call even if the token appears more than once.
            for (UserInfo user : mData) {
                if (user.token.equals(chatBean.token)) {
                    uUserInfo = user;
                }
            }

            if (uUserInfo != null)
                mData.remove(uUserInfo);
        }


    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_OTHER;
    }


    class OtherViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private MicphoneView mic_view;


        public OtherViewHolder(View view) {
            super(view);
            initOtherView(view);
        }

        private void initOtherView(View view) {
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            mic_view = (MicphoneView) view.findViewById(R.id.mic_view);

        }
    }
}
