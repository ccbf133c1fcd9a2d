/*
 * Shows a centred popup with an entry's roman, hiragana and katakana texts and their source notes,
 * and plays the entry's audio. onCreate fills the texts, creates the MediaPlayer and starts
 * playback at once. Tapping pu_video replays through init unless audio is already playing. init
 * switches the icon to the animated voice GIF and calls playMedia, which prepares asynchronously,
 * starts when ready and restores the static icon on completion. onDismiss releases the player and
 * clears the field.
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

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.fifty.tone.model.bean.UnvoicedBean;

public class UnvoicedPop extends CenterPopupView {
    /**
     * Kept for the dp-to-px width conversion.
     */
    private Activity activity;
    private OnclickInterface onclickInterface;
    private UnvoicedBean.DataBean dataBean;
    /**
     * Shared by init and playMedia. It is created in onCreate, then released and set to null in
     * onDismiss.
     */
    private MediaPlayer mediaPlayer;
    /**
     * A field because the completion and failure handlers swap its image back to the static icon.
     */
    private ImageView pu_video_img;
    public UnvoicedPop(@NonNull Activity activity,UnvoicedBean.DataBean dataBean,  OnclickInterface onclickInterface) {
        super(activity);
        this.activity=activity;
        this.onclickInterface=onclickInterface;
        this.dataBean=dataBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_unvoiced;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView romanLetters_text = findViewById(R.id.romanLetters_text);
        TextView hiragana_text = findViewById(R.id.hiragana_text);
        TextView katakana_text = findViewById(R.id.katakana_text);
        TextView hiragana_source = findViewById(R.id.hiragana_source);
        TextView katakana_source = findViewById(R.id.katakana_source);
        LinearLayout pu_video = findViewById(R.id.pu_video);
        pu_video_img = findViewById(R.id.pu_video_img);
        romanLetters_text.setText(dataBean.getRoman());
        hiragana_text.setText(dataBean.getHiragana());
        katakana_text.setText(dataBean.getKatakana());
        Object katakanaSource = dataBean.getKatakanaSource();
        Object hiraganaSource = dataBean.getHiraganaSource();
        // Null source notes are shown as empty text.
        if (hiraganaSource!=null){
            hiragana_source.setText(hiraganaSource.toString());
        }else {
            hiragana_source.setText("");
        }
        if (katakanaSource!=null){
            katakana_source.setText(katakanaSource.toString());
        }else {
            katakana_source.setText("");
        }
        String audioUrl = dataBean.getAudioUrl();
        mediaPlayer = new MediaPlayer();
        // Playback starts when the popup is created, before any tap.
        init(audioUrl);
        pu_video.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                init(audioUrl);
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // After release the field is nulled, so later init or playMedia calls skip the player.
        if (mediaPlayer!=null){
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }
    @Override
    protected int getMaxWidth() {
        // Width is capped at 190 dp, converted to pixels for this activity.
        return SystemUtils.dip2px(activity,190);
    }

    /**
     * Returns at once while audio is playing. Otherwise it resets the player to the idle state,
     * which MediaPlayer requires before setDataSource can be called again. An empty url leaves the
     * player reset with no GIF and no playback.
     */
    private void init(String url){
        if (mediaPlayer!=null){
            if (mediaPlayer.isPlaying()){
                return;
            }
            mediaPlayer.reset();
        }
        if (!TextUtils.isEmpty(url)){
            // The GIF is also the placeholder, so the image shows it while loading.
            RequestOptions requestOptions=new RequestOptions().centerCrop().placeholder(R.drawable.ft_voice_gif);
            Glide.with(getContext()).load(R.drawable.ft_voice_gif).apply(requestOptions).into(pu_video_img);
            playMedia(url);
        }
    }
    private void playMedia(String result) {
        // Any failure in setting the source or preparing is printed, and the GIF load is cleared
        // so the static icon is restored.
        try {
            if (mediaPlayer!=null){
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(result);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(final MediaPlayer mp) {
                        // Playback begins only once asynchronous preparation finishes.
                        mp.start();
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // At the end of playback the static icon replaces the GIF.
                        pu_video_img.setImageResource(R.mipmap.ft_voice);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            Glide.with(getContext()).clear(pu_video_img);
            pu_video_img.setImageResource(R.mipmap.ft_voice);
        }
    }

    public interface OnclickInterface{
        void onClick(int intType);
    }
}
