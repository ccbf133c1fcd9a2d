/*
 * Binds preview word items to list rows: each row shows the word with its kana, an audio icon, and
 * the first translation, which may be covered by a mask. Each item's isIsplay flag picks the
 * icon's image, and its isOpen flag forces the translation to show. Items that are not open follow
 * the adapter-wide IsIsopen flag set through setIsOpen. Clicks on the icon and on the translation
 * go to the base adapter's child-click listener, so the caller decides what playback or reveal
 * does.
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

public class PreviewResultsAdapter extends BaseQuickAdapter<GetPreviewWordListBean.DataBean.PreviewWordsBean, BaseViewHolder> {
    private Context context;
    /**
     * Adapter-wide mask switch read on every bind; it starts false, so unopened translations show
     * until setIsOpen(true) is called and the rows are rebound.
     */
    private boolean IsIsopen;
    public PreviewResultsAdapter(int layoutResId, List<GetPreviewWordListBean.DataBean.PreviewWordsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetPreviewWordListBean.DataBean.PreviewWordsBean item) {
        TextView tv_word = helper.getView(R.id.tv_title);
        TextView tv_trans = helper.getView(R.id.tv_trans);
        ImageView iv_audio_path = helper.getView(R.id.iv_audio_path);
        String title = item.getContent();//词语
        String kana = item.getKana();
        boolean uk_phonetic = item.isIsplay();
        String audioPath = item.getAudioPath();
        boolean open = item.isOpen();
        // GONE rather than INVISIBLE, so a row without audio does not keep space for the icon.
        if (!TextUtils.isEmpty(audioPath)){
            iv_audio_path.setVisibility(View.VISIBLE);
        }else {
            iv_audio_path.setVisibility(View.GONE);
        }
        List<GetPreviewWordListBean.DataBean.PreviewWordsBean.TransContentsBean> content = item.getTransContents();
        if (!uk_phonetic){
            // The Glide request is cleared before the static image is set; otherwise a recycled
            // view could still carry the playing-image request, which would later overwrite it.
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
            // The kana is added only when it differs: title "X" with kana "Y" shows "X(Y)", while
            // title "X" with kana "X" shows just "X".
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
            // Only the first translation is shown. A null or empty list clears the text.
            if (null != content && content.size()>0){
                tv_trans.setText(content.get(0).getContent());
            }else {
                tv_trans.setText("");
            }
        }else {
            // An unopened item is masked only when IsIsopen is true; otherwise it shows its first
            // translation, as an opened item does.
            if (!IsIsopen){
                tv_trans.setBackgroundResource(R.color.white);
                if (null != content && content.size()>0){
                    tv_trans.setText(content.get(0).getContent());
                }else {
                    tv_trans.setText("");
                }
            }else {
                // The mask is drawn as the background, and the text is cleared so the translation
                // cannot show through it.
                tv_trans.setBackgroundResource(R.mipmap.ic_zhedang);
                tv_trans.setText("");
            }
        }

        // Registered on every bind, so child clicks on the icon and the translation reach the
        // adapter's item-child click listener.
        helper.addOnClickListener(R.id.iv_audio_path)
                .addOnClickListener(R.id.tv_trans);
    }

    public void setIsOpen(boolean isopen){
        IsIsopen = isopen;
    }
}
