/*
 * Renders audio answer options as tiles with a speaker icon and an optional tick or cross tag. The
 * isInspect flag switches between two modes. In answering mode only the selected tile is
 * highlighted, and in inspect mode the right answer and a wrong choice are marked. Each tile's
 * root is registered for child clicks, so the hosting screen receives the taps.
 */
package com.caldevia.fifty.tone.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.model.bean.CourseQuestionListBean;

import java.util.List;

public class MpVoiceSelectionAdapter extends BaseQuickAdapter<CourseQuestionListBean.DataBean.QuestionListBean.FiftysoundTestOptionsBean, BaseViewHolder> {
    /**
     * Stays false until setInspect is called, so rows start in answering mode.
     */
    private boolean isInspect;
    private Context context;

    public MpVoiceSelectionAdapter(int layoutResId, List<CourseQuestionListBean.DataBean.QuestionListBean.FiftysoundTestOptionsBean> data,Context context) {
        super(layoutResId, data);
        this.context=context;

    }

    @Override
    protected void convert(BaseViewHolder helper, CourseQuestionListBean.DataBean.QuestionListBean.FiftysoundTestOptionsBean item) {
        RelativeLayout rl_topic = helper.getView(R.id.rl_topic);
        ImageView iv_tag = helper.getView(R.id.iv_tag);
        ImageView iv_voice = helper.getView(R.id.iv_voice);
        item.getOptionContent();
        boolean optionIsSelect = item.isOptionIsSelect();
        boolean optionIsRightAnswer = item.isOptionIsRightAnswer();
        if (isInspect) {
            // In inspect mode the right answer is always blue with a tick, whether or not it was
            // chosen. A chosen wrong option turns red with a cross. Other options turn grey with
            // no tag.
            if (optionIsRightAnswer) {
                rl_topic.setBackgroundResource(R.mipmap.ic_voice_blue);
                iv_tag.setVisibility(View.VISIBLE);
                iv_tag.setImageResource(R.mipmap.ic_voice_dui);
                iv_voice.setImageResource(R.mipmap.ic_laba);
            } else {
                if (optionIsSelect) {
                    rl_topic.setBackgroundResource(R.mipmap.ic_voice_red);
                    iv_tag.setVisibility(View.VISIBLE);
                    iv_tag.setImageResource(R.mipmap.ic_voice_cha);
                }else {
                    rl_topic.setBackgroundResource(R.mipmap.ic_voice_gray);
                    iv_tag.setVisibility(View.GONE);
                }
                iv_voice.setImageResource(R.mipmap.ic_laba);
            }
        } else {
            // In answering mode the selected tile turns red and its icon is loaded from ic_black
            // through Glide. The load is skipped when context is null. Unselected tiles get the
            // white background and the speaker icon.
            if (optionIsSelect){
                rl_topic.setBackgroundResource(R.mipmap.ic_voice_red);
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.ic_black);
                if (context!=null){
                    Glide.with(context).load(R.drawable.ic_black).apply(options).into(iv_voice);
                }
            }else {
                rl_topic.setBackgroundResource(R.mipmap.ic_voice_baise);
                iv_voice.setImageResource(R.mipmap.ic_laba);
            }
            // In answering mode the tag is hidden on every row.
            iv_tag.setVisibility(View.GONE);
        }
        // Registered on every bind, so taps on rl_topic reach the adapter's item-child click
        // listener.
        helper.addOnClickListener(R.id.rl_topic);
    }
    /**
     * Only stores the mode. Rows are redrawn in the new mode when they are next bound.
     */
    public void setInspect(boolean isInspect) {
        this.isInspect = isInspect;
    }
}
