/*
 * Renders each answer option of a single-choice test as one of four stacked layouts (default,
 * selected, correct, error), with exactly one of them visible per row. Which one is shown depends
 * on the option's right-answer and selected flags and on the adapter-wide inspect flag, which
 * switches the list from answering mode to showing results. All four text views get the same
 * option text, so the visible layout always shows it.
 */
package com.caldevia.fifty.tone.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.model.bean.GetStandardTestBean;
import com.caldevia.fifty.tone.widget.ShadowLayout;

import java.util.List;

public class FtSingleChoiceAdapter extends BaseQuickAdapter<GetStandardTestBean.DataBean.FiftysoundTestOptionsBean, BaseViewHolder> {
    private boolean isInspect = false; //是否检查

    public FtSingleChoiceAdapter(int layoutResId, List<GetStandardTestBean.DataBean.FiftysoundTestOptionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetStandardTestBean.DataBean.FiftysoundTestOptionsBean item) {
        ShadowLayout shl_default,shl_select,shl_correct,shl_error;
        shl_default = helper.getView(R.id.sl_default);
        shl_select = helper.getView(R.id.sl_select);
        shl_correct = helper.getView(R.id.sl_correct);
        shl_error = helper.getView(R.id.sl_error);
        TextView tv_default,tv_select,tv_correct,tv_error;
        tv_default = helper.getView(R.id.tv_default);
        tv_select = helper.getView(R.id.tv_select);
        tv_correct = helper.getView(R.id.tv_correct);
        tv_error = helper.getView(R.id.tv_error);

        boolean optionIsRightAnswer = item.isOptionIsRightAnswer();
        boolean optionIsSelect = item.isOptionIsSelect();
        String optionContent = item.getOptionContent();

        // In inspect mode the right answer always shows as correct, whether or not it was chosen.
        // A wrong option shows as error only if it was selected, and as default otherwise. For
        // example, selected=true with right=false gives the error layout.
        if(isInspect) {
            if(optionIsRightAnswer) {
                shl_correct.setVisibility(View.VISIBLE);
                shl_error.setVisibility(View.GONE);
                shl_default.setVisibility(View.GONE);
                shl_select.setVisibility(View.GONE);
            } else {
                if(optionIsSelect) {
                    shl_correct.setVisibility(View.GONE);
                    shl_error.setVisibility(View.VISIBLE);
                    shl_default.setVisibility(View.GONE);
                    shl_select.setVisibility(View.GONE);
                } else {
                    shl_correct.setVisibility(View.GONE);
                    shl_error.setVisibility(View.GONE);
                    shl_default.setVisibility(View.VISIBLE);
                    shl_select.setVisibility(View.GONE);
                }
            }
        } else {
            // While answering, correctness is ignored: selected options use the select layout and
            // all others use the default one.
            if(optionIsSelect) {
                shl_correct.setVisibility(View.GONE);
                shl_error.setVisibility(View.GONE);
                shl_default.setVisibility(View.GONE);
                shl_select.setVisibility(View.VISIBLE);
            } else {
                shl_correct.setVisibility(View.GONE);
                shl_error.setVisibility(View.GONE);
                shl_default.setVisibility(View.VISIBLE);
                shl_select.setVisibility(View.GONE);
            }
        }

        // Every text view is set on each bind because rows are recycled and any of the four
        // layouts may be the one shown.
        tv_default.setText(optionContent);
        tv_select.setText(optionContent);
        tv_correct.setText(optionContent);
        tv_error.setText(optionContent);

    }

    /**
     * This flag is read only inside convert, so the new mode appears only on rows bound after this
     * call.
     */
    public void setInspect(boolean inspect) {
        isInspect = inspect;
    }
}
