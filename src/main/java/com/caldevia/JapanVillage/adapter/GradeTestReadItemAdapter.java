/*
 * Draws an answer-card style list of numbered chips, one per homework question. The chip number is
 * the row position plus one, so row 0 shows "1". A question whose answer is right gets the
 * checked, filled shape, and any other question gets the unselected shape.
 */
package com.caldevia.JapanVillage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.DoTheHomeworkBean;
import com.caldevia.JapanVillage.view.CheckedTextView;

import java.util.List;

public class GradeTestReadItemAdapter extends BaseQuickAdapter<DoTheHomeworkBean.DataBean.QuestionListBean, BaseViewHolder> {

    public GradeTestReadItemAdapter(int layoutResId, List<DoTheHomeworkBean.DataBean.QuestionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoTheHomeworkBean.DataBean.QuestionListBean item) {
        int adapterPosition = helper.getAdapterPosition();

        CheckedTextView ctv_choice = helper.getView(R.id.ctv_choice);
        ctv_choice.setText((adapterPosition + 1) + "");

        // Both branches set the checked state and the background, so a recycled chip never keeps
        // the previous question's look.
        if (item.isAnswerIsRight()) {
            ctv_choice.setChecked(true);
            ctv_choice.setBackgroundResource(R.drawable.shape_task_choice);
        } else {
            ctv_choice.setChecked(false);
            ctv_choice.setBackgroundResource(R.drawable.shape_task_no_choice);
        }
    }

}
