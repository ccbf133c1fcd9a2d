/*
 * A horizontal playback control built in code: a play/pause button, the current time, a seek bar
 * and the total time. The player pushes state in through setMaxTime, setUpdateTime, pauseIcon,
 * playIcon and end, and user actions go out through IPlayBackBar. isPlaying decides which icon
 * shows and what a tap on the button asks for. isTracking keeps player updates from fighting the
 * user's drag. setMaxTime sets the seek bar range that later progress values are measured against.
 */
package com.selmelia.tmplus.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * 回放进度条：播放/暂停按钮、当前时间、拖动条、总时长 (时间单位与 setMaxTime/setUpdateTime 一致，按毫秒显示)
 */
public class PlayBackBar extends LinearLayout {
    private ImageView ivPlay;
    private TextView tvCurrentTime;
    private SeekBar sbProgress;
    private TextView tvTotalTime;

    private IPlayBackBar playBackBarListener;
    // 图标显示暂停时表示正在播放
    private boolean isPlaying = false;
    /**
     * True from the start to the end of a drag on the seek bar; while it is set, setUpdateTime
     * ignores player updates.
     */
    private boolean isTracking = false;

    public interface IPlayBackBar {
        void onVideoPause();

        void onVideoPlay();

        void onStartTrackingTouch();

        void onStopTrackingTouch(long progressTime);
    }

    public PlayBackBar(Context context) {
        this(context, null);
    }

    public PlayBackBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayBackBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#80000000"));
        int pad = dp2px(8);
        setPadding(pad, 0, pad, 0);

        ivPlay = new ImageView(context);
        ivPlay.setImageResource(android.R.drawable.ic_media_play);
        // The icon flips before the listener is told, so the bar shows the change even with no
        // listener set. A tap while playing asks for pause; otherwise it asks for play.
        ivPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying) {
                    playIcon();
                    if (playBackBarListener != null) playBackBarListener.onVideoPause();
                } else {
                    pauseIcon();
                    if (playBackBarListener != null) playBackBarListener.onVideoPlay();
                }
            }
        });
        addView(ivPlay, new LayoutParams(dp2px(36), dp2px(36)));

        tvCurrentTime = createTimeView(context);
        addView(tvCurrentTime);

        sbProgress = new SeekBar(context);
        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags update the time text here; code paths that call setProgress set the
                // text themselves.
                if (fromUser) {
                    tvCurrentTime.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTracking = true;
                if (playBackBarListener != null) playBackBarListener.onStartTrackingTouch();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isTracking = false;
                // Reports the release position in the same units as setMaxTime, e.g. 90000 for
                // 1:30 when times are in milliseconds.
                if (playBackBarListener != null) playBackBarListener.onStopTrackingTouch(seekBar.getProgress());
            }
        });
        // Zero width with weight 1 lets the seek bar fill the space left after the button and the
        // time labels.
        addView(sbProgress, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        tvTotalTime = createTimeView(context);
        addView(tvTotalTime);

        tvCurrentTime.setText(formatTime(0));
        tvTotalTime.setText(formatTime(0));
    }

    public void setPlayBackBarListener(IPlayBackBar listener) {
        this.playBackBarListener = listener;
    }

    /**
     * 正在播放：显示暂停图标
     */
    public void pauseIcon() {
        isPlaying = true;
        ivPlay.setImageResource(android.R.drawable.ic_media_pause);
    }

    /**
     * 已暂停：显示播放图标
     */
    public void playIcon() {
        isPlaying = false;
        ivPlay.setImageResource(android.R.drawable.ic_media_play);
    }

    public void setMaxTime(long maxTime) {
        // The seek bar range is an int, so the time is cast; values up to Integer.MAX_VALUE ms
        // (about 24.8 days) fit.
        sbProgress.setMax((int) maxTime);
        tvTotalTime.setText(formatTime(maxTime));
    }

    public void setUpdateTime(long time) {
        // Skipped during a drag, or the player's position would snap the thumb back under the
        // user's finger.
        if (isTracking) {
            return;
        }
        sbProgress.setProgress((int) time);
        tvCurrentTime.setText(formatTime(time));
    }

    /**
     * 播放结束：进度停在末尾，显示播放图标
     */
    public void end() {
        // Moves both the thumb and the label to the maximum set by setMaxTime.
        sbProgress.setProgress(sbProgress.getMax());
        tvCurrentTime.setText(formatTime(sbProgress.getMax()));
        playIcon();
    }

    public void showOrHide() {
        // Switches between VISIBLE and GONE only; a bar that is INVISIBLE becomes VISIBLE.
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    private TextView createTimeView(Context context) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int pad = dp2px(6);
        textView.setPadding(pad, 0, pad, 0);
        return textView;
    }

    private static String formatTime(long millis) {
        // Negative input counts as 0, and milliseconds are cut to whole seconds, e.g. 3725999
        // gives 3725 s.
        long totalSeconds = Math.max(0, millis) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        // The hour field appears only when needed: 3725 s gives 1:02:05, while 125 s gives 02:05.
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    private int dp2px(float dp) {
        // Rounds to the nearest pixel, e.g. 36 dp at density 3 gives 108 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
