/*
 * Shows each submitted-question entry as one row whose title is the entry's answer; the caller
 * passes the row layout id and the list to the constructor.
 */
package com.caldevia.JapanVillage.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.QuestionSumbitBean;

import java.util.List;

public class HomeWorkGramarAdapter extends BaseQuickAdapter<QuestionSumbitBean, BaseViewHolder> {
    public HomeWorkGramarAdapter(int item_pop_read, List<QuestionSumbitBean> questionSumbitBeans) {
        super(item_pop_read,questionSumbitBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionSumbitBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getAnswer());
    }
}
