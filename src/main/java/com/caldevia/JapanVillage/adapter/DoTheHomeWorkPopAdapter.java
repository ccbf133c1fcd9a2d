/*
 * Shows one numbered cell per homework question in a popup, styled by whether that question's
 * answer was right.
 */
package com.caldevia.JapanVillage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.DoTheHomeworkBean;
import com.caldevia.JapanVillage.view.CheckedTextView;

import java.util.List;

public class DoTheHomeWorkPopAdapter extends BaseQuickAdapter<DoTheHomeworkBean.DataBean.QuestionListBean, BaseViewHolder> {
    public DoTheHomeWorkPopAdapter(int layoutResId, List<DoTheHomeworkBean.DataBean.QuestionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoTheHomeworkBean.DataBean.QuestionListBean item) {
        CheckedTextView ctv_choice = helper.getView(R.id.ctv_choice);
        // Cells are numbered from 1: adapter position 0 shows "1".
        ctv_choice.setText("" + (helper.getAdapterPosition() + 1));
        boolean answerIsRight = item.isAnswerIsRight();
        // Right answers get the checked state and the task_choice background; all others are
        // unchecked with the no_choice background, so a recycled cell never keeps an old style.
        if (answerIsRight) {
            ctv_choice.setChecked(true);
            ctv_choice.setBackgroundResource(R.drawable.shape_task_choice);
        } else {
            ctv_choice.setChecked(false);
            ctv_choice.setBackgroundResource(R.drawable.shape_task_no_choice);
        }
    }
}
