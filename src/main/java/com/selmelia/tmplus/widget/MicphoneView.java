/*
 * Compound view that stacks three icons from one layout (an off icon, a gray base and an active
 * icon) to show a microphone or listening state. The style comes from the micStyle XML attribute
 * or from setMicStyle, and setDrawable applies the matching base icons; subclasses change the icon
 * sets by overriding the two style methods and setMicphoneVolume. setMicphoneMute switches between
 * the off icon and the gray and active pair. setMicphoneVolume sorts a volume into five levels
 * through getVolumeLevel and swaps the active icon to match.
 */
package com.selmelia.tmplus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selmelia.tmplus.R;
import com.selmelia.tutormeetplussdk.data.MediaStats;

public class MicphoneView extends RelativeLayout{

    /**
     * Levels are the indexes 0 to 4 returned by getVolumeLevel and matched in the switch
     * statements here and in subclasses.
     */
    protected static final int VOLUME_LEVEL_ONE = 0; // 音量监听等级 1级
    protected static final int VOLUME_LEVEL_TWO = 1; // 音量监听等级 2级
    protected static final int VOLUME_LEVEL_THREE = 2; // 音量监听等级 3级
    protected static final int VOLUME_LEVEL_FOUR = 3; // 音量监听等级 4级
    protected static final int VOLUME_LEVEL_FIVE = 4; // 音量监听等级 5级

    /**
     * Values of micStyle; any other value counts as listen, since isMic checks only for STYLE_MIC.
     */
    protected static final int STYLE_MIC = 0;
    protected static final int STYLE_LISTEN = 1;

    protected ImageView mic_off,mic_ori,mic_gray;
    protected int micStyle; // Mic样式 STYLE_MIC: 麦克风 STYLE_LISTEN: 耳机
    protected LayoutInflater inflater;

    public MicphoneView(Context context) {
        this(context,null);
    }

    public MicphoneView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MicphoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attributes, as when built in code, micStyle keeps its default of 0, which is
        // STYLE_MIC.
        if (attrs != null){
            initAttr(attrs);
        }
        init(context);
    }

    private void initAttr(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MicphoneView);
        // A missing attribute defaults to 0, the mic style; the TypedArray is recycled right after
        // this read.
        micStyle = ta.getInt(R.styleable.MicphoneView_micStyle,0);
        ta.recycle();
    }

    private void init(Context context){
        inflater = LayoutInflater.from(context);
        // Inflates into this RelativeLayout itself, so the three icons found by id below are
        // inside this view.
        inflater.inflate(R.layout.widget_live_class_micphone,this,true);
        mic_off = (ImageView) findViewById(R.id.mic_off);
        mic_ori = (ImageView) findViewById(R.id.mic_ori);
        mic_gray = (ImageView) findViewById(R.id.mic_gray);
        // Runs after the icons are found, because the style methods write into them; a subclass's
        // overrides run here as well.
        setDrawable();
    }
    // 根据Mic类型设置Mic图标
    private void setDrawable() {
        if (isMic()){
            setMicOriDrawable();
        }else {
            setListenOriDrawable();
        }
    }

    protected boolean isMic(){
        return micStyle == STYLE_MIC;
    }

    public void setMicOriDrawable(){
        mic_off.setImageResource(R.drawable.icon_live_class_mic_close);
        mic_gray.setImageResource(R.drawable.icon_live_class_mic_ori_one);
        mic_ori.setImageResource(R.drawable.icon_live_class_mic_ori_one);
    }

    public void setListenOriDrawable(){
        // The listen style sets only the gray and active icons and leaves mic_off as it is.
        mic_gray.setImageResource(R.drawable.icon_live_class_listen_gray);
        mic_ori.setImageResource(R.drawable.icon_live_class_listen_gray);
    }

    /**
     * 设置Mic类型
     * @param style
     */
    public void setMicStyle(int style){
        this.micStyle = style;
        // Reapplies the base icons at once, so the active icon drops back to the lowest step until
        // the next volume update.
        setDrawable();
    }

    public void setMicphoneMute(boolean isMute){
        // Muted shows only the off icon; unmuted hides it and shows the gray and active icons.
        // INVISIBLE keeps their space in the layout.
        mic_off.setVisibility(isMute ? VISIBLE : INVISIBLE);
        mic_ori.setVisibility(isMute ? INVISIBLE : VISIBLE);
        mic_gray.setVisibility(isMute ? INVISIBLE : VISIBLE);
    }

    /**
     * mic 音量监听
     * @param value
     */
    public void setMicphoneVolume(int value){
        switch (getVolumeLevel(value)){
            case VOLUME_LEVEL_ONE:
                // In listen style the lowest level shows the gray icon and each higher level uses
                // the listen icon one step lower, so ori_four is the top listen step.
                mic_ori.setImageResource(isMic() ? R.drawable.icon_live_class_mic_ori_one :R.drawable.icon_live_class_listen_gray);
                break;
            case VOLUME_LEVEL_TWO:
                mic_ori.setImageResource(isMic() ? R.drawable.icon_live_class_mic_ori_two :R.drawable.icon_live_class_listen_ori_one);
                break;
            case VOLUME_LEVEL_THREE:
                mic_ori.setImageResource(isMic() ? R.drawable.icon_live_class_mic_ori_three :R.drawable.icon_live_class_listen_ori_two);
                break;
            case VOLUME_LEVEL_FOUR:
                mic_ori.setImageResource(isMic() ? R.drawable.icon_live_class_mic_ori_four :R.drawable.icon_live_class_listen_ori_three);
                break;
            case VOLUME_LEVEL_FIVE:
                mic_ori.setImageResource(isMic() ? R.drawable.icon_live_class_mic_ori_five :R.drawable.icon_live_class_listen_ori_four);
                break;
        }
    }

    /**
     * mic 音量监听
     * @param stats
     */
    public void setMicphoneVolume(MediaStats stats){
        // Only the speak volume from the stats is used, and it goes through the int overload,
        // which a subclass may override.
        setMicphoneVolume(stats.getSpeakVolume());
    }

    /**
     * 计算 mic 音量等级
     * @param volume
     * @return
     */
    public int getVolumeLevel(int volume){
        int level;
        if (volume < 2){
            level = VOLUME_LEVEL_ONE;
        }else if (volume < 5){
            level = VOLUME_LEVEL_TWO;
        }else if (volume < 10){
            level = VOLUME_LEVEL_THREE;
        }else if (volume < 15){
            level = VOLUME_LEVEL_FOUR;
        }else {
            level = VOLUME_LEVEL_FIVE;
        }
        return level;
    }
}
