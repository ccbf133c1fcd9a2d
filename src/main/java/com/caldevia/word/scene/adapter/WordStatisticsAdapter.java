/*
 * Binds review-statistics rows: the word name, an optional reading, a summary, a mark icon whose
 * colour follows the item's emphasis flag, and a sound icon that follows its play flag. Taps go to
 * the ItemClickInterfaces callback with the row position and the holder. The mark icon sends code
 * 1 and the sound icon sends code 2, so the owner decides what each tap does, updates the item and
 * refreshes the row.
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
import com.caldevia.word.scene.bean.WordStatisticsBean;

import java.util.List;

public class WordStatisticsAdapter extends BaseQuickAdapter<WordStatisticsBean.DataBean.ReviewListBean, BaseViewHolder> {
    private Context context;
    private ItemClickInterfaces itemClickInterfaces;

    public WordStatisticsAdapter(int layoutId, List<WordStatisticsBean.DataBean.ReviewListBean> list
            , Context context, ItemClickInterfaces itemClickInterfaces) {
        super(layoutId, list);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(BaseViewHolder helper, WordStatisticsBean.DataBean.ReviewListBean item) {
        TextView tvTitle = helper.getView(R.id.iws_title);//标题
        TextView tvInterpretation = helper.getView(R.id.iws_interpretation);//释义
        TextView tvRemark = helper.getView(R.id.iws_remark);//备注
        ImageView ivTag = helper.getView(R.id.iws_tag);//标签
        ImageView ivVideo = helper.getView(R.id.iws_video);//是否播放
        // Captured once per bind and used by both click handlers below, so the callback receives
        // the position the row had when it was last bound.
        final int position = helper.getAdapterPosition();

        tvTitle.setText(item.getVerbName());

        String verbInJapan = item.getVerbInJapan();
        // With no reading the line collapses entirely; otherwise a reading such as ka is shown as
        // / ka / with spaces inside the slashes.
        if (TextUtils.isEmpty(verbInJapan)) {
            tvInterpretation.setVisibility(View.GONE);
        } else {
            tvInterpretation.setVisibility(View.VISIBLE);
            tvInterpretation.setText("/ " + verbInJapan + " /");
        }

        boolean play = item.isPlay();
        // Both branches load through Glide, so each new request on this view replaces any earlier
        // one left over from a recycled row. The playing image doubles as its own placeholder to
        // avoid a blank frame.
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
        tvRemark.setText(item.getVerbSummary());

        boolean markedEmphasis = item.isIsMarkedEmphasis();
        // The mark colour is applied as the view's background, not its image source, and is set on
        // every bind so recycled rows never keep the previous item's colour.
        if (markedEmphasis) {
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
