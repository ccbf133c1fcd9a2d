/*
 * Renders the sub-question cells of a grouped question, numbering each by position plus one and
 * styling it from its isChoose flag.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.GetPaperInfoBean;
import com.caldevia.JapanVillage.view.CheckedTextView;

import java.util.List;

public class GradeTestCardReadAdapter extends BaseQuickAdapter<GetPaperInfoBean.DataBean.ListBean.SonQuestionListBean, BaseViewHolder> {

    private Context context;

    public GradeTestCardReadAdapter(int layoutResId, List<GetPaperInfoBean.DataBean.ListBean.SonQuestionListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetPaperInfoBean.DataBean.ListBean.SonQuestionListBean item) {
        CheckedTextView ctv_choice = helper.getView(R.id.ctv_choice);
        // Position 0 shows "1" and position 4 shows "5"; the number reflects order in this list,
        // not any index stored on the item.
        int position = helper.getAdapterPosition();
        String title = "" + (position + 1);
        ctv_choice.setText(title);
        // Both the checked flag and the background are set on each path, so recycled cells do not
        // keep an earlier state.
        if (item.isChoose()) {
            ctv_choice.setChecked(true);
            ctv_choice.setBackgroundResource(R.drawable.shape_task_choice);
        } else {
            ctv_choice.setChecked(false);
            ctv_choice.setBackgroundResource(R.drawable.shape_task_no_choice);
        }
    }
}
