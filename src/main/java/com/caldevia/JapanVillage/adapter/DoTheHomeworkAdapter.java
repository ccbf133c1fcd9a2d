/*
 * Shows the answer options of a homework question. Each row has its option label in the choice
 * cell and the option text beside it, and the choice cell is styled from the option's three flags.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.DoTheHomeworkBean;
import com.caldevia.JapanVillage.view.CheckedTextView;

import java.util.List;

public class DoTheHomeworkAdapter extends BaseQuickAdapter<DoTheHomeworkBean.DataBean.QuestionListBean.OptionsBean, BaseViewHolder> {
    private int position = -1;
    private Context context;

    public DoTheHomeworkAdapter(int layoutResId, List<DoTheHomeworkBean.DataBean.QuestionListBean.OptionsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoTheHomeworkBean.DataBean.QuestionListBean.OptionsBean item) {
        CheckedTextView ctv_choice = helper.getView(R.id.ctv_choice);
        TextView tv_title = helper.getView(R.id.tv_title);
        helper.getAdapterPosition();
        String option = item.getOption();
        String optionName = item.getOptionName();
        boolean isRight = item.isIsRight();
        boolean isSelected = item.isSelected();
        boolean isUsSelected = item.isUsSelected();
        ctv_choice.setText(option);
        tv_title.setText(optionName);
        // Flags are tested in a fixed order and the first true one wins: correct, then isSelected,
        // then isUsSelected. An option that is both correct and selected therefore shows only the
        // right background. Only an option with all three flags false is unchecked with the
        // no_choice background.
        if (isRight) {
            ctv_choice.setChecked(true);
            ctv_choice.setBackgroundResource(R.drawable.shape_task_right);
        } else if (isSelected) {
            ctv_choice.setChecked(true);
            ctv_choice.setBackgroundResource(R.drawable.shape_task_select);
        } else if (isUsSelected) {
            ctv_choice.setChecked(true);
            ctv_choice.setBackgroundResource(R.drawable.shape_task_choice);
        } else {
            ctv_choice.setChecked(false);
            ctv_choice.setBackgroundResource(R.drawable.shape_task_no_choice);
        }

    }

    public void setPosition(int position) {
        this.position = position;
    }
}
