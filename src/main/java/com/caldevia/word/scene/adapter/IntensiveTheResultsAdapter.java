/*
 * Binds one row of a training result list: the displayed word, its translation, a sound icon and a
 * divider. The sound icon appears only when the word has an audio path. The item's play flag swaps
 * between a static icon and a Glide-loaded playing image, and the word is colored by whether it
 * was answered right. The translation shows when the row's own open flag is set; otherwise the
 * flag from setIsOpen decides whether it is shown or covered. Taps on the icon and the translation
 * go to the adapter's child click listener.
 */
package com.caldevia.word.scene.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.bean.TrainingResultBean;

import java.util.List;

public class IntensiveTheResultsAdapter extends BaseQuickAdapter<TrainingResultBean.DataBean.AppTrainingResultWordListBean, BaseViewHolder> {
    private Context context;
    /**
     * This flag is consulted only for rows whose own open flag is false. False shows the
     * translation; true covers it.
     */
    private boolean IsIsopen;

    public IntensiveTheResultsAdapter(int layoutResId, List<TrainingResultBean.DataBean.AppTrainingResultWordListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainingResultBean.DataBean.AppTrainingResultWordListBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_trans = helper.getView(R.id.tv_trans);
        ImageView iv_audio_path = helper.getView(R.id.iv_audio_path);
        View view_line = helper.getView(R.id.view_line);

        String content = item.getContent();
        String kana = item.getKana();
        String dislayWord = item.getDislayWord();
        boolean isplay = item.isIsplay();//false 是停止  true是开始
        String explan = item.getExplan();//翻译
        String audioPath = item.getAudioPath();
        boolean isRight = item.isIsRight();
        boolean open = item.isOpen();

        if (!TextUtils.isEmpty(audioPath)) {
            iv_audio_path.setVisibility(View.VISIBLE);
        } else {
            iv_audio_path.setVisibility(View.GONE);
        }

        if (!isplay) {
            // Clearing first cancels any running Glide load on this view, so that load cannot
            // later replace the static icon set next.
            Glide.with(context).clear(iv_audio_path);
            iv_audio_path.setImageResource(R.mipmap.ic_sound_words_blue);
        } else {
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.ic_paly_sound_words);
            Glide.with(context).load(R.mipmap.ic_paly_sound_words).apply(options).into(iv_audio_path);
        }

        // With an empty display word, the text is blanked and the previous text color is left as
        // it was.
        if (!TextUtils.isEmpty(dislayWord)) {
            if (isRight) {
                tv_title.setTextColor(Color.parseColor("#ff333333"));
            } else {
                tv_title.setTextColor(Color.parseColor("#FFF56C6C"));
            }

            tv_title.setText(dislayWord);
        } else {
            tv_title.setText("");
        }

        if (open) {//单个打开
            tv_trans.setBackgroundResource(R.color.white);
            tv_trans.setText(explan);
        } else {
            // Example: with open false and this flag true, the row gets the ic_zhedang background
            // and empty text.
            if (!IsIsopen) {//全部打开
                tv_trans.setBackgroundResource(R.color.white);
                tv_trans.setText(explan);
            } else {
                tv_trans.setBackgroundResource(R.mipmap.ic_zhedang);
                tv_trans.setText("");
            }
        }

        // The divider shows only on the row whose adapter position equals getItemCount() minus
        // one, e.g. position 4 when the count is 5.
        int index = helper.getAdapterPosition();
        if ((getItemCount() - 1) == index) {
            view_line.setVisibility(View.VISIBLE);
        } else {
            view_line.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.iv_audio_path)
                .addOnClickListener(R.id.tv_trans);

    }

    public void setIsOpen(boolean IsIsopen) {
        this.IsIsopen = IsIsopen;
    }
}
