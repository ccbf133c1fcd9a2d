/*
 * Renders single-choice text options with four stacked ShadowLayout variants (default, selected,
 * correct and error), each holding its own TextView. Every branch makes exactly one variant
 * visible and hides the other three, and all four texts get the same content, so changing a row's
 * state is only a visibility change. setInspect switches between answering mode, where only
 * selected versus default matters, and grading mode, where correctness decides. The flag affects
 * only rows bound after it changes, so callers refresh the list after calling it.
 */
package com.caldevia.word.scene.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.basemodel.views.ShadowLayout;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.bean.APPQuestionListBean;

import java.util.List;

public class ConsolidateSingleAdapter extends BaseQuickAdapter<APPQuestionListBean.DataBean.QuestionListBean.OptionsBean, BaseViewHolder> {

    /**
     * False until setInspect(true); read only inside convert.
     */
    private boolean isInspect;

    public ConsolidateSingleAdapter(int layoutResId, List<APPQuestionListBean.DataBean.QuestionListBean.OptionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, APPQuestionListBean.DataBean.QuestionListBean.OptionsBean item) {
        ShadowLayout sl_default = holder.getView(R.id.sl_default);
        ShadowLayout sl_select = holder.getView(R.id.sl_select);
        ShadowLayout sl_correct = holder.getView(R.id.sl_correct);
        ShadowLayout sl_error = holder.getView(R.id.sl_error);

        TextView tv_default = holder.getView(R.id.tv_default);
        TextView tv_select = holder.getView(R.id.tv_select);
        TextView tv_correct = holder.getView(R.id.tv_correct);
        TextView tv_error = holder.getView(R.id.tv_error);

        boolean optionIsRightAnswer = item.isOptionIsRightAnswer();
        boolean isSelect = item.isOptionIsSelect();
        String optionContent = item.getOptionContent();

        // In grading mode the right answer shows the correct variant whether or not it was picked.
        // A picked wrong option shows error, and an unpicked wrong option shows default. For
        // example, if the user chose B and A is right, then A shows correct, B shows error and the
        // others show default.
        if (isInspect) {
            if (optionIsRightAnswer) {
                sl_correct.setVisibility(View.VISIBLE);
                sl_error.setVisibility(View.GONE);
                sl_default.setVisibility(View.GONE);
                sl_select.setVisibility(View.GONE);
            } else {
                if (isSelect) {
                    sl_correct.setVisibility(View.GONE);
                    sl_error.setVisibility(View.VISIBLE);
                    sl_default.setVisibility(View.GONE);
                    sl_select.setVisibility(View.GONE);
                } else {
                    sl_correct.setVisibility(View.GONE);
                    sl_error.setVisibility(View.GONE);
                    sl_default.setVisibility(View.VISIBLE);
                    sl_select.setVisibility(View.GONE);
                }
            }

        } else {
            // In answering mode only the selection counts: selected rows show the select variant
            // and all others show default.
            if (isSelect) {
                sl_correct.setVisibility(View.GONE);
                sl_error.setVisibility(View.GONE);
                sl_default.setVisibility(View.GONE);
                sl_select.setVisibility(View.VISIBLE);
            } else {
                sl_correct.setVisibility(View.GONE);
                sl_error.setVisibility(View.GONE);
                sl_default.setVisibility(View.VISIBLE);
                sl_select.setVisibility(View.GONE);

            }
        }

        // All four TextViews receive the content, so whichever variant the branches above made
        // visible shows the option text.
        tv_default.setText(optionContent);
        tv_select.setText(optionContent);
        tv_correct.setText(optionContent);
        tv_error.setText(optionContent);


    }

    /**
     * Only stores the flag; the caller must refresh the adapter for rows already shown.
     */
    public void setInspect(boolean isInspect) {
        this.isInspect = isInspect;
    }

}
