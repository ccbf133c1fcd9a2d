/*
 * Binds one example sentence with its translation and a sound icon, which appears only when the
 * example has an audio path. The item's play flag picks between the static blue icon and a Glide
 * load of the playing image. Icon taps are registered as child clicks, which NewWordsAdapter
 * passes to its callback.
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
import com.caldevia.word.scene.bean.GetWordInfoBean;

import java.util.List;

public class NewWordsItemAdapter extends BaseQuickAdapter<GetWordInfoBean.DataBean.TransItemsBean.ExemplesBean, BaseViewHolder> {

    private Context context;

    public NewWordsItemAdapter(int layoutResId, List<GetWordInfoBean.DataBean.TransItemsBean.ExemplesBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetWordInfoBean.DataBean.TransItemsBean.ExemplesBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_content = helper.getView(R.id.tv_content);
        ImageView iv_sound_words = helper.getView(R.id.iv_sound_words);

        boolean play = item.isPlay();
        String content = item.getContent();
        String transContent = item.getTransContent();

        if (!TextUtils.isEmpty(item.getAudioPath())) {
            iv_sound_words.setVisibility(View.VISIBLE);
        } else {
            iv_sound_words.setVisibility(View.GONE);
        }

        if (!play) {
            // Cancels any running Glide load on this icon, so it cannot later overwrite the static
            // image set next.
            Glide.with(context).clear(iv_sound_words);
            iv_sound_words.setImageResource(R.mipmap.ic_sound_words_blue);
        } else {
            // The placeholder is the same resource as the loaded image, so the icon shows it even
            // before the load completes.
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.ic_paly_sound_words);
            Glide.with(context).load(R.mipmap.ic_paly_sound_words).apply(options).into(iv_sound_words);
        }

        tv_title.setText(content);
        tv_content.setText(transContent);

        // Registered on every bind, including when the icon is hidden for an example without
        // audio.
        helper.addOnClickListener(R.id.iv_sound_words);
    }
}
