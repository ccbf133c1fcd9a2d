/*
 * Shows picture options for a question, loading each option's content string as an image through
 * GlideLoadUtil. In answering mode the iv_bg overlay marks the options the user has selected.
 * After setInspect(true) and a refresh, the overlay is hidden and iv_tag grades the options
 * instead.
 */
package com.caldevia.word.scene.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.bean.APPQuestionListBean;

import java.util.List;

public class ConsolidatePictureAdapter extends BaseQuickAdapter<APPQuestionListBean.DataBean.QuestionListBean.OptionsBean, BaseViewHolder> {
    private Context context;
    /**
     * Starts false, is read only in convert, and changes only through setInspect.
     */
    private boolean isInspect;

    public ConsolidatePictureAdapter(int layoutResId, List<APPQuestionListBean.DataBean.QuestionListBean.OptionsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, APPQuestionListBean.DataBean.QuestionListBean.OptionsBean item) {
        ImageView iv_image = holder.getView(R.id.iv_image);
        ImageView iv_bg = holder.getView(R.id.iv_bg);
        ImageView iv_tag = holder.getView(R.id.iv_tag);

        boolean isSelect = item.isOptionIsSelect();
        String optionContent = item.getOptionContent();
        boolean optionIsRightAnswer = item.isOptionIsRightAnswer();

        GlideLoadUtil.getInstance().glideLoad(context, optionContent, iv_image);

        // Grading rules: the right answer gets the right icon whether or not it was selected, a
        // selected wrong option gets the wrong icon, and an unselected wrong option shows no tag.
        if (isInspect) {
            iv_tag.setVisibility(View.VISIBLE);
            iv_bg.setVisibility(View.GONE);

            if (optionIsRightAnswer) {
                iv_tag.setVisibility(View.VISIBLE);
                iv_tag.setImageResource(R.mipmap.ic_right);
            } else {
                if (isSelect) {
                    iv_tag.setVisibility(View.VISIBLE);
                    iv_tag.setImageResource(R.mipmap.ic_wrong);
                } else {
                    iv_tag.setVisibility(View.GONE);
                }
            }

        } else {
            // In answering mode the tag is always hidden and the overlay follows the selection, so
            // a recycled row never keeps a grading icon.
            iv_tag.setVisibility(View.GONE);
            iv_bg.setVisibility(View.VISIBLE);
            if (isSelect) {
                iv_bg.setVisibility(View.VISIBLE);

            } else {
                iv_bg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only stores the flag; rows already on screen change only when the caller notifies the
     * adapter.
     */
    public void setInspect(boolean isInspect) {
        this.isInspect = isInspect;
    }

}
