/*
 * Shows a centered card for one kana entry with its romanization, hiragana, katakana, an optional
 * example word, and two audio buttons. One MediaPlayer plays the entry's audio and a second plays
 * the word's audio. Tapping either button releases the other player and resets that button's icon,
 * so only one sound plays at a time. While a clip plays, the tapped button shows an animated GIF
 * loaded through Glide, and a completion listener switches it back to the static voice icon. Both
 * players are released on dismiss, and a button recreates its player on the next tap after a
 * release.
 */
package com.caldevia.fifty.tone.views;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.fifty.tone.model.bean.UnvoicedBean;

public class QuickCommPop extends CenterPopupView {

    private UnvoicedBean.DataBean dataBean;
    private OnclickInterface onclickInterface;
    /**
     * Plays audioUrl. It becomes null after the word button or onDismiss releases it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Plays wordAudioUrl and follows the same release and recreate rules as mediaPlayer.
     */
    private MediaPlayer useMediaPlayer;
    private ImageView pqc_use_video_img;
    private ImageView pqc_video_img;
    private Activity activity;

    public QuickCommPop(Activity activity, UnvoicedBean.DataBean dataBean, OnclickInterface onclickInterface) {
        super(activity);
        this.activity = activity;
        this.onclickInterface = onclickInterface;
        this.dataBean = dataBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_quick_comm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView pqc_romanLetters_text = findViewById(R.id.pqc_romanLetters_text);
        LinearLayout lineare_linear = findViewById(R.id.pqc_common_words_linear);
        LinearLayout pqc_video = findViewById(R.id.pqc_video);
        pqc_video_img = findViewById(R.id.pqc_video_img);
        TextView pqc_hiragana_text = findViewById(R.id.pqc_hiragana_text);
        TextView pqc_katakana_text = findViewById(R.id.pqc_katakana_text);
        pqc_use_video_img = findViewById(R.id.pqc_use_video_img);
        TextView pqc_common_words = findViewById(R.id.pqc_common_words);

        // The click listeners below capture these URLs, so they are read from the bean only once
        // per onCreate.
        String audioUrl = dataBean.getAudioUrl();

        String wordAudioUrl = dataBean.getWordAudioUrl();

        pqc_romanLetters_text.setText(dataBean.getRoman());
        pqc_hiragana_text.setText(dataBean.getHiragana());
        pqc_katakana_text.setText(dataBean.getKatakana());


        String wordExplain = dataBean.getWordExplain();
        String wordTitle = dataBean.getWordTitle();
        // If either the title or the explanation is empty, the example row is hidden but keeps its
        // space. Otherwise title A and explanation B are shown as "A/B".
        if (TextUtils.isEmpty(wordExplain) || TextUtils.isEmpty(wordTitle)) {
            lineare_linear.setVisibility(View.INVISIBLE);
        } else {
            lineare_linear.setVisibility(View.VISIBLE);
            pqc_common_words.setText(wordTitle + "/" + wordExplain);
        }


        // Both players are created up front, and the click handlers reset or recreate them before
        // each use.
        mediaPlayer = new MediaPlayer();
        useMediaPlayer = new MediaPlayer();

        pqc_video.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping the other sound comes first, and it happens even when the tap is then
                // ignored below.
                pqc_use_video_img.setImageResource(R.mipmap.ft_voice);
                if (useMediaPlayer != null) {
                    useMediaPlayer.release();
                    useMediaPlayer = null;
                }
                if (mediaPlayer != null) {
                    // A tap during playback is ignored rather than restarting the clip. An idle or
                    // finished player is reset so that a new data source can be set.
                    if (mediaPlayer.isPlaying()) {
                        return;
                    }
                    mediaPlayer.reset();
                } else {
                    mediaPlayer = new MediaPlayer();
                }
                // With an empty URL the player is left reset and the icon stays static.
                if (!TextUtils.isEmpty(audioUrl)) {
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.ft_voice_gif);
                    Glide.with(getContext()).load(R.drawable.ft_voice_gif).apply(options).into(pqc_video_img);
                    playMedia(audioUrl);
                }
            }
        });

        pqc_use_video_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works like the handler above, with the roles of the two players and the two
                // icons swapped.
                pqc_video_img.setImageResource(R.mipmap.ft_voice);
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                if (useMediaPlayer != null) {
                    if (useMediaPlayer.isPlaying()) {
                        return;
                    }
                    useMediaPlayer.reset();
                } else {
                    useMediaPlayer = new MediaPlayer();
                }

                if (!TextUtils.isEmpty(wordAudioUrl)) {

                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.ft_voice_gif);
                    Glide.with(getContext()).load(R.drawable.ft_voice_gif).apply(options).into(pqc_use_video_img);
                    playUseMedia(wordAudioUrl);
                }
            }
        });

    }

    /**
     * Sets up asynchronous playback on mediaPlayer. prepareAsync returns at once, the prepared
     * listener starts the clip, and the completion listener restores the static icon.
     */
    private void playMedia(String audioUrl) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(audioUrl);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(final MediaPlayer mediaPlayer) {
                        mediaPlayer.start();
                    }
                });

                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        pqc_video_img.setImageResource(R.mipmap.ft_voice);
                    }
                });


            }
        } catch (Exception e) {
            // Any failure while setting up playback is logged and the icon is restored. The GIF
            // load is cleared first, or it could still land over the icon.
            e.printStackTrace();
            Glide.with(getContext()).clear(pqc_video_img);
            pqc_video_img.setImageResource(R.mipmap.ft_voice);
        }
    }

    /**
     * Follows the same flow as playMedia, but drives useMediaPlayer and the word button's icon.
     */
    private void playUseMedia(String audioUrl) {
        try {
            if (useMediaPlayer != null) {
                useMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                useMediaPlayer.setDataSource(audioUrl);
                useMediaPlayer.prepareAsync();
                useMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(final MediaPlayer mediaPlayer) {
                        mediaPlayer.start();
                    }
                });

                useMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        pqc_use_video_img.setImageResource(R.mipmap.ft_voice);
                    }
                });

            }
        } catch (Exception e) {
            // Failures are handled as in playMedia: the Glide request on the word button is
            // cleared and its static icon is restored.
            e.printStackTrace();
            Glide.with(getContext()).clear(pqc_use_video_img);
            pqc_use_video_img.setImageResource(R.mipmap.ft_voice);
        }
    }


    @Override
    protected int getMaxWidth() {
        // Caps the card width at 198 dp, converted to pixels by SystemUtils.dip2px.
        return SystemUtils.dip2px(activity, 198);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Releasing both players frees their resources. The fields are nulled so that a later tap
        // creates fresh players instead of using released ones.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (useMediaPlayer != null) {
            useMediaPlayer.release();
            useMediaPlayer = null;
        }
    }

    public interface OnclickInterface {
        void onClick(int year);
    }
}
