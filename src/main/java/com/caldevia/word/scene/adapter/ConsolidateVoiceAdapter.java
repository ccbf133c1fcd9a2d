/*
 * Displays audio options as ShadowLayout cards with a speaker icon; the option's content string is
 * not drawn. In answering mode a selected card gets its own shadow color pair and an ic_voice_ws
 * image loaded through Glide. Unselected cards get the neutral colors and the static ic_voice_d
 * icon. After setInspect(true), every card shows the static icon, and iv_tag together with the
 * back color marks the right answer, a selected wrong answer, or neither. The stored context is
 * used only for that Glide load.
 */
package com.caldevia.word.scene.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.basemodel.views.ShadowLayout;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.bean.APPQuestionListBean;

import java.util.List;

public class ConsolidateVoiceAdapter extends BaseQuickAdapter<APPQuestionListBean.DataBean.QuestionListBean.OptionsBean, BaseViewHolder> {
    private Context context;
    private boolean isInspect;

    public ConsolidateVoiceAdapter(int layoutResId, List<APPQuestionListBean.DataBean.QuestionListBean.OptionsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, APPQuestionListBean.DataBean.QuestionListBean.OptionsBean item) {
        ShadowLayout sl_default = holder.getView(R.id.sl_default);
        boolean optionIsRightAnswer = item.isOptionIsRightAnswer();
        boolean optionIsSelect = item.isOptionIsSelect();
        String optionContent = item.getOptionContent();

        ImageView iv_tag = holder.getView(R.id.iv_tag);
        ImageView iv_voice = holder.getView(R.id.iv_voice);

        // Grading first puts back the static icon, replacing any image Glide loaded during
        // answering mode.
        if (isInspect) {
            iv_voice.setImageResource(R.mipmap.ic_voice_d);
            // The right answer is tagged ic_duihao whether or not it was selected; a selected
            // wrong answer is tagged ic_cha; any other option hides the tag and gets the neutral
            // colors.
            if (optionIsRightAnswer) {
                iv_tag.setVisibility(View.VISIBLE);
                sl_default.setmShadowColor(Color.parseColor("#3E414B"));
                sl_default.setmShadowBackColor(Color.parseColor("#57D0FD"));
                iv_tag.setImageResource(R.mipmap.ic_duihao);

            } else {
                if (optionIsSelect) {
                    iv_tag.setVisibility(View.VISIBLE);
                    sl_default.setmShadowColor(Color.parseColor("#3E414B"));
                    sl_default.setmShadowBackColor(Color.parseColor("#FD5656"));
                    iv_tag.setImageResource(R.mipmap.ic_cha);
                } else {
                    iv_tag.setVisibility(View.GONE);
                    sl_default.setmShadowColor(Color.parseColor("#3E414B"));
                    sl_default.setmShadowBackColor(Color.parseColor("#ffffff"));
                }
            }
        } else {
            // The tag stays hidden before grading, so a recycled card never shows a grading mark.
            iv_tag.setVisibility(View.GONE);
            if (optionIsSelect) {
                sl_default.setmShadowColor(Color.parseColor("#FF0000"));
                sl_default.setmShadowBackColor(Color.parseColor("#FFEDED"));
                // The placeholder is the same resource that is being loaded, so the card shows
                // that image even before Glide finishes.
                RequestOptions requestOptions = new RequestOptions().centerCrop()
                        .placeholder(R.mipmap.ic_voice_ws);
                // Glide.with needs a context; when it is null the icon keeps whatever it last
                // showed.
                if (context!=null){
                    Glide.with(context)
                            .load(R.mipmap.ic_voice_ws)
                            .apply(requestOptions)
                            .into(iv_voice);
                }

            } else {
                // The unselected case resets both colors and the icon, so a recycled card drops
                // the selected look.
                sl_default.setmShadowColor(Color.parseColor("#3E414B"));
                sl_default.setmShadowBackColor(Color.parseColor("#ffffff"));
                iv_voice.setImageResource(R.mipmap.ic_voice_d);

            }
        }

    }

    public void setInspect(boolean isInspect) {
        this.isInspect = isInspect;
    }

}
