/*
 * Binds learning-result words to rows with the word and its kana, an audio icon, and a translation
 * that can be masked. The logic matches the preview list adapter, except that the translation is a
 * single string from getTrans instead of the first entry of a list. Each item's isIsplay and
 * isOpen flags drive the icon and the reveal, and items that are not open follow the flag set by
 * setIsOpen.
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
import com.caldevia.word.scene.bean.LearningResultBean;

import java.util.List;

public class ReviewTheResultsAdapter extends BaseQuickAdapter<LearningResultBean.DataBean.WordsBean, BaseViewHolder> {
    /**
     * Adapter-wide mask switch. It starts false, so unopened rows show their translation until
     * setIsOpen(true) is called and the list is rebound.
     */
    private boolean IsIsopen;
    private Context context;
    public ReviewTheResultsAdapter(int layoutResId, List<LearningResultBean.DataBean.WordsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LearningResultBean.DataBean.WordsBean item) {
        TextView tv_word = helper.getView(R.id.tv_title);
        TextView tv_trans = helper.getView(R.id.tv_trans);
        ImageView iv_audio_path = helper.getView(R.id.iv_audio_path);
        String title = item.getWord();//词语
        String kana = item.getKana();
        // Holds the translation string from getTrans; it is the text put into tv_trans, not a
        // phonetic.
        String uk_phonetic =  item.getTrans();
        boolean Isplay = item.isIsplay();
        boolean open = item.isOpen();
        // GONE when there is no audio path, so the icon takes no space in the row.
        if (!TextUtils.isEmpty(item.getAudioPath())){
            iv_audio_path.setVisibility(View.VISIBLE);
        }else {
            iv_audio_path.setVisibility(View.GONE);
        }
        if (!Isplay){
            // The Glide request is cleared first, so a recycled view's pending playing-image load
            // cannot replace the static icon afterwards.
            Glide.with(context).clear(iv_audio_path);
            iv_audio_path.setImageResource(R.mipmap.ic_sound_words_blue);
        }else {
            RequestOptions options=new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ic_paly_sound_words);
            Glide.with(context)
                    .load(R.mipmap.ic_paly_sound_words)
                    .apply(options)
                    .into(iv_audio_path);
        }
        if (!TextUtils.isEmpty(title)){
            // Example: word "X" with kana "Y" shows "X(Y)". When the two are equal, only "X" is
            // shown.
            if (title.equals(kana)){
                tv_word.setText(title);
            }else {
                tv_word.setText(title+"("+kana+")");
            }
        }else {
            tv_word.setText("");
        }
        if (open){
            tv_trans.setBackgroundResource(R.color.white);
                tv_trans.setText(uk_phonetic);
        }else {
            // An unopened item is masked only when IsIsopen is true. The mask is the background,
            // and the text is cleared so nothing shows on top of it.
            if (!IsIsopen){
                tv_trans.setBackgroundResource(R.color.white);
                    tv_trans.setText(uk_phonetic);
            }else {
                tv_trans.setBackgroundResource(R.mipmap.ic_zhedang);
                tv_trans.setText("");
            }
        }

        // Child clicks on the icon and on the translation go to the adapter's item-child click
        // listener, where the caller plays audio or reveals the row.
        helper.addOnClickListener(R.id.iv_audio_path)
                .addOnClickListener(R.id.tv_trans);
    }

    public void setIsOpen(boolean isopen) {
        IsIsopen = isopen;
    }
}
