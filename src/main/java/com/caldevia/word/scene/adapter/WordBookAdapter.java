/*
 * Binds word-book entries to rows showing a date header, the word and its explanation. The audio
 * icon appears only when the entry has an audio path, and a mask covers each row unless the item
 * is open or the adapter-wide open flag is on. A "more" button appears only for jumpType 3. Taps
 * on the mask, the more button and the audio icon all go to the adapter's item-child click
 * listener.
 */
package com.caldevia.word.scene.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.bean.WordBookBean;

import java.util.List;

public class WordBookAdapter extends BaseQuickAdapter<WordBookBean.DataBean.DataListBean, BaseViewHolder> {
    private Context context;
    /**
     * Set by isOpen(). While it is true, every row binds with its mask hidden and also clears the
     * item's own open flag. After it is switched off, those rows bind masked again until each one
     * is opened separately.
     */
    private boolean isOpen;
    private int jumpType;//0=复习本    1=生词本    2=熟词本       3=待复习

    public WordBookAdapter(int layoutResId, List<WordBookBean.DataBean.DataListBean> data, Context context, int type) {
        super(layoutResId, data);
        this.context = context;
        this.jumpType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, WordBookBean.DataBean.DataListBean item) {
        ImageView iwb_more = helper.getView(R.id.iwb_more);
        ImageView iwb_audio = helper.getView(R.id.iwb_audio);
        ImageView iwb_mask = helper.getView(R.id.iwb_mask);

        TextView iwb_date = helper.getView(R.id.iwb_date);
        TextView iwb_DisplayWord = helper.getView(R.id.iwb_DisplayWord);
        TextView iwb_Explan = helper.getView(R.id.iwb_Explan);

        boolean open = item.isOpen();
        boolean play = item.isPlay();

        if (TextUtils.isEmpty(item.getAudioPath())) {
            iwb_audio.setVisibility(View.GONE);
        } else {
            iwb_audio.setVisibility(View.VISIBLE);
        }
        if (play) {
            // While playing, the icon loads R.mipmap.ic_paly_sound_words through Glide and uses
            // the same resource as its placeholder. When not playing, a plain setImageResource
            // puts the static blue icon back.
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.ic_paly_sound_words);
            Glide.with(context).load(R.mipmap.ic_paly_sound_words).apply(options).into(iwb_audio);
        } else {
            iwb_audio.setImageResource(R.mipmap.wb_icon_sound_blue);
        }
        if (isOpen) {
            item.setOpen(false);
            iwb_mask.setVisibility(View.INVISIBLE);
        } else {
            if (open) {
                iwb_mask.setVisibility(View.INVISIBLE);
            } else {
                iwb_mask.setVisibility(View.VISIBLE);
            }
        }
        // Types 0, 1 and 2 all hide the more button. A jumpType outside 0 to 3 leaves the button
        // as a recycled row had it.
        if (jumpType == 0) {//复习本
            iwb_more.setVisibility(View.GONE);
        } else if (jumpType == 1) {//生词本
            iwb_more.setVisibility(View.GONE);
        } else if (jumpType == 2) {//熟词本
            iwb_more.setVisibility(View.GONE);

        } else if (jumpType == 3) {//待复习
            iwb_more.setVisibility(View.VISIBLE);
        }

        String displayTitle = item.getDisplayTitle();
        String factTitle = item.getFactTitle();
        String displayWord = item.getDisplayWord();
        String explan = item.getExplan();
        iwb_date.setText(displayTitle);
        // The text is set first and the view is then hidden when the title is null or empty, so
        // rows without a title leave no gap.
        if (TextUtils.isEmpty(displayTitle)){
            iwb_date.setVisibility(View.GONE);
        }else {
            iwb_date.setVisibility(View.VISIBLE);
        }
        iwb_DisplayWord.setText(displayWord);
        iwb_Explan.setText(explan);

        // All three ids are registered so the listener can tell from the clicked view's id whether
        // the tap was on the mask, the more button or the audio icon.
        helper.addOnClickListener(R.id.iwb_mask);
        helper.addOnClickListener(R.id.iwb_more);
        helper.addOnClickListener(R.id.iwb_audio);
    }

    public void isOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
