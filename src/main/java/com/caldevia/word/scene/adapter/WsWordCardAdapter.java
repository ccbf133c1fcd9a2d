/*
 * Binds the flashcard view of a word list: a position counter, the word, its pronunciation, its
 * definition, a picture, an emphasis mark and a sound icon. Whether the definition is hidden comes
 * from the shared preference isWordDefinition, which is read on every bind, so after it changes a
 * refresh updates all cards. Taps send code 1 for the mark, 2 for the sound area and 3 for the
 * hide toggle to the ItemClickInterfaces callback. The owner must call count before cards are
 * bound so the counter has a total.
 */
package com.caldevia.word.scene.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;
import com.caldevia.word.scene.Interfaces.ItemClickInterfaces;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.bean.WordListBean;
import com.caldevia.word.scene.utils.SharedPreferencesUtil;

import java.util.List;

public class WsWordCardAdapter extends BaseQuickAdapter<WordListBean.DataBean.DataListBean, BaseViewHolder> {

    private Context context;
    private ItemClickInterfaces itemClickInterfaces;
    /**
     * Total shown after the slash in each counter. It stays 0 until count is called and is not
     * taken from the list size.
     */
    private int count = 0;

    public WsWordCardAdapter(int layoutId, List<WordListBean.DataBean.DataListBean> list,
                             Context context, ItemClickInterfaces itemClickInterfaces) {
        super(layoutId, list);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;

    }

    @Override
    protected void convert(BaseViewHolder helper, WordListBean.DataBean.DataListBean item) {
        TextView tvCount = helper.getView(R.id.iwc_count);//序号/总数
        TextView tvTitle = helper.getView(R.id.iwc_title);//标题
        TextView tvPronunciation = helper.getView(R.id.iwc_pronunciation);//发音
        TextView tvInterpretation = helper.getView(R.id.iwc_interpretation);//释义
        ImageView ivVideo = helper.getView(R.id.iwc_video_img);//是否播放
        ImageView ivHide = helper.getView(R.id.iwc_hide);//是否显示中文
        ImageView ivImg = helper.getView(R.id.iwc_img);//图片
        ImageView ivTag = helper.getView(R.id.iwc_tag);//重点词
        LinearLayout linearVideo = helper.getView(R.id.iwc_video);//是否播放
        LinearLayout linearTag = helper.getView(R.id.iwc_tag_ll);//重点词
        LinearLayout linearHide = helper.getView(R.id.iwc_hide_ll);//是否显示中文
        final int position = helper.getAdapterPosition();


        // The counter is one-based: the card at position 4 with count set to 20 reads 5/20.
        tvCount.setText((position + 1) + "/" + count);

        tvTitle.setText(item.getTitle());

        String pronunciation = item.getPronunciation();

        boolean isWordDefinition = SharedPreferencesUtil.getBoolean(context, "isWordDefinition", false);

        // Hidden definitions use INVISIBLE rather than GONE, so the card keeps its height. The
        // toggle shows the see image while the definition is hidden and the hide image while it is
        // visible.
        if (isWordDefinition) {
            tvInterpretation.setVisibility(View.INVISIBLE);
            ivHide.setImageResource(R.mipmap.ws_see);
        } else {
            tvInterpretation.setVisibility(View.VISIBLE);
            ivHide.setImageResource(R.mipmap.ws_hide);
        }

        // The empty case still sets text, so a recycled card does not keep the previous word's
        // pronunciation.
        if (TextUtils.isEmpty(pronunciation)) {
            tvPronunciation.setText("");
        } else {
            tvPronunciation.setText("/ " + item.getPronunciation() + " /");
        }
        tvInterpretation.setText(item.getInterpretation());

        boolean emphasisWord = item.isIsEmphasisWord();
        if (emphasisWord) {
            ivTag.setImageResource(R.mipmap.ws_mark_red);
        } else {
            ivTag.setImageResource(R.mipmap.ws_mark_black);
        }


        GlideLoadUtil.getInstance().glideLoad2(context, item.getImgUrl(), ivImg, R.color.white, R.color.white);

        boolean isPlay = item.isPlay();
        // As in the other adapters, both branches go through Glide, so a new request on this view
        // replaces any earlier one from a recycled card.
        if (isPlay) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ic_learning_red);
            Glide.with(context)
                    .load(R.mipmap.ic_learning_red)
                    .apply(options)
                    .into(ivVideo);
        } else {
            Glide.with(context)
                    .load(R.mipmap.ws_laba_red)
                    .into(ivVideo);
        }

        // The mark icon and its surrounding layout send the same code, as do the hide icon and its
        // layout further down, so tapping either target triggers the same action in the owner.
        ivTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickInterfaces.itemClickInterfaces(position,
                        1, helper);
            }
        });

        linearTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickInterfaces.itemClickInterfaces(position,
                        1, helper);
            }
        });

        // Only the surrounding layout of the sound icon is wired, so taps anywhere in that area
        // report code 2.
        linearVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickInterfaces.itemClickInterfaces(position,
                        2, helper);
            }
        });

        ivHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickInterfaces.itemClickInterfaces(position,
                        3, helper);
            }
        });

        linearHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickInterfaces.itemClickInterfaces(position,
                        3, helper);
            }
        });
    }

    /**
     * Sets the total used by every counter. Nothing is refreshed here, so cards that are already
     * bound keep the old total until they are rebound.
     */
    public void count(int count) {
        this.count = count;
    }
}
