/*
 * Large variant of MicphoneView that keeps the parent's layout, volume thresholds and mute
 * handling but swaps in big icons. The two style methods set the off, gray and active icons for
 * the microphone or listen style. setMicphoneVolume maps the level from the parent's
 * getVolumeLevel to one of five big icons, taking the mic or listen set according to isMic.
 */
package com.selmelia.tmplus.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.selmelia.tmplus.R;
import com.selmelia.tutormeetplussdk.data.MediaStats;

/**
 * 大尺寸Mic
 */
public class MicphoneBigView extends MicphoneView {
    public MicphoneBigView(Context context) {
        super(context);
    }

    public MicphoneBigView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MicphoneBigView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called from the parent constructor through setDrawable, after the parent has found the three
     * icon views, so the big icons are in place from the start.
     */
    @Override
    public void setMicOriDrawable(){
        mic_off.setImageResource(R.drawable.icon_live_class_mic_big_close);
        mic_gray.setImageResource(R.drawable.icon_live_class_mic_big_ori_one);
        mic_ori.setImageResource(R.drawable.icon_live_class_mic_big_ori_one);
    }

    @Override
    public void setListenOriDrawable(){
        // Unlike the parent's listen style, the big listen style also sets its own off icon.
        mic_off.setImageResource(R.drawable.icon_live_class_big_listen_close);
        mic_gray.setImageResource(R.drawable.icon_live_class_big_listen_ori_one);
        mic_ori.setImageResource(R.drawable.icon_live_class_big_listen_ori_one);
    }

    @Override
    public void setMicphoneVolume(int volume){
        // Levels follow the parent's thresholds: a volume of 7 is level three and shows the
        // ori_three icon of the current style. The big listen set has one icon per level, while
        // the parent's listen set starts from a gray icon.
        switch (getVolumeLevel(volume)){
            case VOLUME_LEVEL_ONE:
                mic_ori.setImageResource(isMic() ? R.drawable.icon_live_class_mic_big_ori_one :R.drawable.icon_live_class_big_listen_ori_one);
                break;
            case VOLUME_LEVEL_TWO:
                mic_ori.setImageResource(isMic() ? R.drawable.icon_live_class_mic_big_ori_two :R.drawable.icon_live_class_big_listen_ori_two);
                break;
            case VOLUME_LEVEL_THREE:
                mic_ori.setImageResource(isMic() ? R.drawable.icon_live_class_mic_big_ori_three :R.drawable.icon_live_class_big_listen_ori_three);
                break;
            case VOLUME_LEVEL_FOUR:
                mic_ori.setImageResource(isMic() ? R.drawable.icon_live_class_mic_big_ori_four :R.drawable.icon_live_class_big_listen_ori_four);
                break;
            case VOLUME_LEVEL_FIVE:
                mic_ori.setImageResource(isMic() ? R.drawable.icon_live_class_mic_big_ori_five :R.drawable.icon_live_class_big_listen_ori_five);
                break;
        }
    }

    @Override
    public void setMicphoneVolume(MediaStats stats){
        setMicphoneVolume(stats.getSpeakVolume());
    }
}
