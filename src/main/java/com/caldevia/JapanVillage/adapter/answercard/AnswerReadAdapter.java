/*
 * Binds each sub-question of a grouped question as a numbered CheckedTextView in the nested grid.
 * Every cell is set checked. Only the background differs: shape_task_right for a right answer and
 * shape_task_select otherwise.
 */
package com.caldevia.JapanVillage.adapter.answercard;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.GetPaperInfoBean;
import com.caldevia.JapanVillage.view.CheckedTextView;

import java.util.List;

public class AnswerReadAdapter extends BaseQuickAdapter<GetPaperInfoBean.DataBean.ListBean.SonQuestionListBean, BaseViewHolder> {
    private Context context;
    public AnswerReadAdapter(int layoutResId, @Nullable List<GetPaperInfoBean.DataBean.ListBean.SonQuestionListBean> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetPaperInfoBean.DataBean.ListBean.SonQuestionListBean item) {
        CheckedTextView textView = helper.getView(R.id.ctv_choice);
        // The label is the 1-based adapter position, e.g. position 0 shows "1".
        int position = helper.getAdapterPosition();
        textView.setText(position+1+"");
        boolean isMyAnswerRight = item.isMyAnswerRight();
        if (isMyAnswerRight){
            textView.setChecked(true);
            textView.setBackgroundResource(R.drawable.shape_task_right);
        }else {
            textView.setChecked(true);
            textView.setBackgroundResource(R.drawable.shape_task_select);
        }
    }
}
