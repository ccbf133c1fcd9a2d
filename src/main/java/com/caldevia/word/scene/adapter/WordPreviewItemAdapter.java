/*
 * Binds each example sentence of a previewed word into a list row, showing the sentence, its
 * translation, and a sound icon that appears only when the example has an audio path. While idle
 * the icon shows a static image. While the item's play flag is set, the icon is loaded through
 * Glide instead, so the owner flips that flag and refreshes the row to switch it. Taps on the icon
 * go through the base adapter's child-click mechanism rather than a callback held here.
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
import com.caldevia.word.scene.bean.GetPreviewWordListBean;

import java.util.List;

public class WordPreviewItemAdapter extends BaseQuickAdapter<GetPreviewWordListBean.DataBean.PreviewWordsBean.TransContentsBean.ExemplesBean, BaseViewHolder> {

    private Context context;

    public WordPreviewItemAdapter(int layoutId, List<GetPreviewWordListBean.DataBean.PreviewWordsBean.TransContentsBean.ExemplesBean> list,
                                  Context context) {
        super(layoutId, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetPreviewWordListBean.DataBean.PreviewWordsBean.TransContentsBean.ExemplesBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvContent = helper.getView(R.id.tv_content);
        ImageView ivSoundWords = helper.getView(R.id.iv_sound_words);

        boolean isPlay = item.isPlay();
        String title = item.getContent();
        String content = item.getContentTrans();

        // An empty or null audio path removes the icon entirely with GONE, so rows without audio
        // take no space for it.
        if (!TextUtils.isEmpty(item.getAudioPath()))
        ivSoundWords.setVisibility(View.VISIBLE);
        else ivSoundWords.setVisibility(View.GONE);

        // Clearing Glide first cancels any earlier playing-icon request on this recycled view;
        // such a request could otherwise finish later and replace the static icon set on the next
        // line.
        if (!isPlay){
            Glide.with(context).clear(ivSoundWords);
            ivSoundWords.setImageResource(R.mipmap.ic_sound_words_blue);
        }else {
            // The playing image is also its own placeholder, so the view is not blank while the
            // request resolves.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ic_paly_sound_words);
            Glide.with(context)
                    .load(R.mipmap.ic_paly_sound_words)
                    .apply(options)
                    .into(ivSoundWords);
        }

        tvTitle.setText(title);
        tvContent.setText(content);

        // Registers the icon as a child view, so the base adapter forwards its taps to whatever
        // item-child click listener the owner installed.
        helper.addOnClickListener(R.id.iv_sound_words);
    }
}
