/*
 * Binds the compact list view of word items: the word, its pronunciation, its definition, a
 * learned badge, an emphasis mark and a sound icon. The isWordDefinition preference is read on
 * each bind and, when true, removes the definition line. Taps send code 1 for the mark and code 2
 * for the sound icon to the ItemClickInterfaces callback, together with the row position and
 * holder.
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
import com.caldevia.word.scene.Interfaces.ItemClickInterfaces;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.bean.WordListBean;
import com.caldevia.word.scene.utils.SharedPreferencesUtil;

import java.util.List;

public class WsWordListAdapter extends BaseQuickAdapter<WordListBean.DataBean.DataListBean, BaseViewHolder> {

    private Context context;
    private ItemClickInterfaces itemClickInterfaces;

    public WsWordListAdapter(int layoutId, List<WordListBean.DataBean.DataListBean> list, Context context,
                             ItemClickInterfaces itemClickInterfaces) {
        super(layoutId, list);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(BaseViewHolder helper, WordListBean.DataBean.DataListBean item) {
        TextView tvTitle = helper.getView(R.id.iwbe_title);//标题
        TextView tvStudy = helper.getView(R.id.iwbe_study);//已学标记
        // The view with the interpretation id receives the pronunciation below, and the remark
        // view receives the definition.
        TextView tvInterpretation = helper.getView(R.id.iwbe_interpretation);//发音
        TextView tvRemark = helper.getView(R.id.iwbe_remark);//释义
        ImageView ivTag = helper.getView(R.id.iwbe_tag);//标签
        ImageView ivVideo = helper.getView(R.id.iwbe_video);//是否播放
        final int position = helper.getAdapterPosition();

        tvTitle.setText(item.getTitle());

        String pronunciation = item.getPronunciation();

        boolean isWordDefinition = SharedPreferencesUtil.getBoolean(context, "isWordDefinition", false);
        // GONE collapses the definition so the rows shrink, unlike the card adapter, which keeps
        // the space with INVISIBLE.
        if (isWordDefinition)
            tvRemark.setVisibility(View.GONE);
        else
            tvRemark.setVisibility(View.VISIBLE);

        // The empty case still sets text, so a recycled row does not keep another word's
        // pronunciation; a value such as ka appears as / ka /.
        if (TextUtils.isEmpty(pronunciation)) {
            tvInterpretation.setText("");
        } else {
            tvInterpretation.setText("/ " + item.getPronunciation() + " /");
        }

        boolean play = item.isPlay();
        // Both branches load through Glide, so each request replaces any earlier one on this
        // recycled view. The playing image is its own placeholder.
        if (play) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ic_learning_red);
            Glide.with(context)
                    .load(R.mipmap.ic_learning_red)
                    .apply(options)
                    .into(ivVideo);
        } else {
            Glide.with(context)
                    .load(R.mipmap.ws_laba02_black)
                    .into(ivVideo);
        }
        tvRemark.setText(item.getInterpretation());

        boolean learned = item.isIsLearned();
        // The learned badge is collapsed rather than hidden, so unlearned rows take no space for
        // it.
        if (learned) {
            tvStudy.setVisibility(View.VISIBLE);
        } else {
            tvStudy.setVisibility(View.GONE);
        }
        boolean emphasisWord = item.isIsEmphasisWord();
        // The mark colour is set as the background on every bind, so recycled rows reflect the
        // current item's emphasis flag.
        if (emphasisWord) {
            ivTag.setBackgroundResource(R.mipmap.ws_mark_red);
        } else {
            ivTag.setBackgroundResource(R.mipmap.ws_mark_black);
        }

        ivTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickInterfaces.itemClickInterfaces(position,
                        1, helper);
            }
        });

        ivVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickInterfaces.itemClickInterfaces(position,
                        2, helper);
            }
        });
    }
}
