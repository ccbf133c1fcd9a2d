/*
 * Shows one example sentence per row with its title, its interpretation, a position counter and an
 * optional score. A press-and-hold on the speak button is turned into callbacks on
 * OnTouchListener: a press stops the shared player, shows the popup and animation, and reports a
 * start; a release or cancel hides them and reports whether the hold lasted at least one second.
 * Rows flagged by isPlayOrNot reset the shared player and stream their audio. Taps on iv_voice are
 * passed to the base adapter's child-click handling.
 */
package com.caldevia.fifty.tone.adapter;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.fifty.tone.model.bean.FreeAIWordVMsBean;
import com.caldevia.fifty.tone.utils.SPUtils;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * 例句AdapterAI查词例句显示
 */
public class SentencesAdapter extends BaseQuickAdapter<FreeAIWordVMsBean.DataBean.DataListBean, BaseViewHolder> {

    //例句总数
    private  int totalCount;
    /**
     * Press and cancel timestamps. Like nowUP and nowUP1, which hold the press and release times,
     * they are shared by all rows, so each gesture overwrites the last.
     */
    private  long nowTimeWeiXin = 0;
    private  long nowTimeWeiXin1 = 0;
    private long nowUP = 0;
    private long nowUP1 = 0;

    /**
     * Receives the press, release and cancel events; it must be non-null, since the touch handler
     * calls it without a check.
     */
    private OnTouchListener onTouchListener;

    //播放器
    private MediaPlayer mediaPlayer;
    /**
     * Used for the screen height, dp conversion, preferences, toasts and Glide loads.
     */
    private Activity activity;

    /**
     * The MediaPlayer comes from the caller and is shared by all rows; this adapter only stops,
     * resets and starts it.
     */
    public SentencesAdapter(int layoutResId, @Nullable List<FreeAIWordVMsBean.DataBean.DataListBean> data, Activity activity, OnTouchListener onTouchListener, MediaPlayer mediaPlayer) {
        super(layoutResId, data);
        this.activity = activity;
        this.onTouchListener = onTouchListener;
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeAIWordVMsBean.DataBean.DataListBean item) {
        TextView tv_number = helper.getView(R.id.tv_number);
        RelativeLayout rl_speak = helper.getView(R.id.rl_speak);

        TextView tv_title = helper.getView(R.id.tv_title);
        RelativeLayout rl_pop_speak = helper.getView(R.id.rl_pop_speak);
        TextView tv_hiragana = helper.getView(R.id.tv_hiragana);
        TextView tv_roman = helper.getView(R.id.tv_roman);

        RelativeLayout rl_fraction = helper.getView(R.id.rl_fraction);
        TextView tv_fraction = helper.getView(R.id.tv_fraction);

        ImageView iv_voice = helper.getView(R.id.iv_voice);
        LottieAnimationView lav_voice = helper.getView(R.id.lav_voice);
        ImageView iv_voice_sound = helper.getView(R.id.iv_voice_sound);

        //设置长按说话按钮的位置
        int phoneScreenHight = SystemUtils.getPhoneScreenHight(activity);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_speak.getLayoutParams();
        RelativeLayout.LayoutParams tv_titles = (RelativeLayout.LayoutParams) tv_title.getLayoutParams();

        // A reported height of 1920 or less gets top margins of 100 and 49 dp; taller screens get
        // 134 and 69 dp.
        if (phoneScreenHight <= 1920) {
            layoutParams.topMargin = SystemUtils.dip2px(activity,100);
            tv_titles.topMargin = SystemUtils.dip2px(activity,49);
        } else {
            layoutParams.topMargin = SystemUtils.dip2px(activity,134);
            tv_titles.topMargin = SystemUtils.dip2px(activity,69);
        }

        rl_speak.setLayoutParams(layoutParams);
        tv_title.setLayoutParams(tv_titles);

        // The counter is one-based: adapter position 4 with totalCount 10 shows 5/10.
        int adapterPosition = helper.getAdapterPosition();

        String title = item.getTitle();
        String roman = item.getRoman();
        String interpretation = item.getInterpretation();
        String overall = item.getOverall();

        // INVISIBLE rather than GONE keeps the score's space, so the layout does not shift between
        // rows with and without a score.
        if (!TextUtils.isEmpty(overall)){
            rl_fraction.setVisibility(View.VISIBLE);
            tv_fraction.setText(""+overall);
        }else {
            rl_fraction.setVisibility(View.INVISIBLE);
        }


        //设置标题
        tv_title.setText(title);
        //设置平假名
        tv_hiragana.setText(interpretation);
        //对单词进行定位
        tv_number.setText((adapterPosition+1)+"/"+totalCount);


        rl_speak.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // When the count stored under AccountCount is 0 or absent, every touch shows a
                // toast and returns false, so no press state appears and no callback fires.
                if (SPUtils.getInt(activity,"AccountCount",0) == 0){
                    Toasty.normal(activity, "暂无可用纠音次数").show();
                    return false;
                }

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //思路 获取按钮当前按下时间 然后在抬起时间 相减
                        if (mediaPlayer != null){
                            // Stopping playback before recording keeps the sample audio from
                            // overlapping the user's speech.
                            mediaPlayer.stop();
                        }

                        iv_voice.setImageResource(R.mipmap.ic_laba_red_correction);

                        nowTimeWeiXin = System.currentTimeMillis();
                        nowUP = System.currentTimeMillis();

                        rl_pop_speak.setVisibility(View.VISIBLE);//显示弹出界面
                        iv_voice_sound.setVisibility(View.GONE);//隐藏喇叭图片
                        lav_voice.setVisibility(View.VISIBLE);//显示动画

                        lav_voice.playAnimation();
                        // A false first argument tells the listener that the finger has just gone
                        // down.
                        onTouchListener.onClick(false,false,title,interpretation,roman,adapterPosition);
                        rl_speak.setBackgroundResource(R.drawable.shape_oval_correction_y);
                        // Returning true on ACTION_DOWN is what makes the view receive the later
                        // UP and CANCEL events.
                        return true;
                    case MotionEvent.ACTION_UP:

                        iv_voice_sound.setVisibility(View.VISIBLE);//显示喇叭图片
                        lav_voice.setVisibility(View.GONE);//隐藏动画
                        lav_voice.cancelAnimation();

                        // Example: a press at 10000 ms and a release at 10800 ms give 800, which
                        // is below 1000, so canUp is false.
                        nowUP1 = System.currentTimeMillis();
                        rl_pop_speak.setVisibility(View.GONE);//隐藏弹出界面

                        rl_speak.setBackgroundResource(R.drawable.shape_oval_correction);

                        //判断时间
                        if (nowUP1 - nowUP >=1000) {
                            onTouchListener.onClick(true,true,title,interpretation,roman,adapterPosition);
                        }else {
                            onTouchListener.onClick(true,false,title,interpretation,roman,adapterPosition);
                        }

                        return true;
                    // A cancel, for example when a parent takes over the gesture, is handled like
                    // a release but timed from nowTimeWeiXin.
                    case MotionEvent.ACTION_CANCEL:
                        iv_voice_sound.setVisibility(View.VISIBLE);//显示喇叭图片
                        lav_voice.setVisibility(View.GONE);//隐藏动画
                        lav_voice.cancelAnimation();
                        rl_pop_speak.setVisibility(View.GONE);//隐藏弹出界面

                        nowTimeWeiXin1 = System.currentTimeMillis();


                        rl_speak.setBackgroundResource(R.drawable.shape_oval_correction);

                        //判断时间
                        if (nowTimeWeiXin1 - nowTimeWeiXin >=1000) {
                            onTouchListener.onClick(true,true,title,interpretation,roman,adapterPosition);
                        }else {
                            onTouchListener.onClick(true,false,title,interpretation,roman,adapterPosition);
                        }

                        return true;
                    // Other actions, such as moves, fall through and return false.
                    default:
                        break;

                }
                return false;
            }

        });

        //播放样句语音
        boolean isXuanzhong = item.isPlayOrNot();
        String audioUrl = item.getAudioUrl();
        // For the flagged row the player is reset first, because MediaPlayer accepts setDataSource
        // only in its idle state and reset returns it there.
        if (isXuanzhong){
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.ic_red_correction);

            Glide.with(activity).load(R.drawable.ic_red_correction).apply(options).into(iv_voice);
            if (mediaPlayer!=null){
                mediaPlayer.reset();
            }
            //播放新的样句 播放新的完成后把前一个还原成初始图片
            playMedia(audioUrl,iv_voice);
        }else {
            // Every row that is not flagged is set back to the speaker icon, which clears a
            // highlight left on a recycled view.
            iv_voice.setImageResource(R.mipmap.ic_laba_red_correction);
        }

        //点击item播放例句
        helper.addOnClickListener(R.id.iv_voice);
    }


    /**
     * Does nothing when no player was supplied. Preparation is asynchronous: the prepared listener
     * starts playback and the completion listener restores this row's icon. Any exception, such as
     * a bad URL or a wrong player state, is caught and shown as a toast.
     */
    private void playMedia(String audiourl, ImageView iv_voice) {
        try {

            if (mediaPlayer == null) return;
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            //设置数据源
           mediaPlayer.setDataSource(audiourl);
            //异步准备开启播放

            mediaPlayer.prepareAsync();
           mediaPlayer.setOnPreparedListener(mp -> mp.start());

           mediaPlayer.setOnCompletionListener(mediaPlayer -> iv_voice.setImageResource(R.mipmap.ic_laba_red_correction));
        } catch (Exception e) {
            Toasty.normal(activity, "播放错误").show();
            e.printStackTrace();
        }
    }

    /**
     * Despite its name this stores the total used by the counter; it is read at bind time, so it
     * must be set before the rows are bound.
     */
    public void getTotalCount(int totalCount){
        this.totalCount = totalCount;
    }

    /**
     * On press the listener gets false and false; on release or cancel it gets true and the
     * one-second result. The strings are the row's title, interpretation and roman text, and i is
     * its adapter position.
     */
    public interface OnTouchListener{
        void onClick(boolean ISUP, boolean canUp, String name, String literacy, String Roman, int i);//ISUP用来标识手指是否抬起，canUp用来记录时间是否满足
    }
}
