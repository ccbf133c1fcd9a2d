/*
 * Binds each homework question to a row with an optional number label and a horizontal nested list
 * of its sub-questions. A fresh DoTheHomeWorkPopReadAdapter and layout manager are built on every
 * bind. Clicking any sub-question reports the parent question's indexes value to the
 * SelectedInterface given at construction, not the position of the sub-question clicked.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.SelectedInterface;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.DoTheHomeworkBean;

import java.util.List;

public class HomeWorkReadAdapter extends BaseQuickAdapter<DoTheHomeworkBean.DataBean.QuestionListBean, BaseViewHolder> {
    private Context context;
    /**
     * Question count given by the caller; numbering is shown only when it is 2 or more.
     */
    private int size;
    private SelectedInterface selectedInterface;

    public HomeWorkReadAdapter(int item_pop_read, List<DoTheHomeworkBean.DataBean.QuestionListBean> data, Context context, int size, SelectedInterface selectedInterface) {
        super(item_pop_read, data);
        this.context = context;
        this.size = size;
        this.selectedInterface = selectedInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoTheHomeworkBean.DataBean.QuestionListBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        int pos = helper.getAdapterPosition();

        // Example: with size 3, the row at adapter position 0 shows "1." and position 2 shows
        // "3."; with size 1 the label is hidden.
        if (size >= 2) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText((pos + 1) + ".");
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        List<DoTheHomeworkBean.DataBean.QuestionListBean.SubQuestionsBean> subQuestions = item.getSubQuestions();
        // Built anew on each bind, so a recycled row replaces its old nested adapter and its
        // listener.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        DoTheHomeWorkPopReadAdapter questionGrammarAdapter = new DoTheHomeWorkPopReadAdapter(R.layout.item_pop_dothehomework, subQuestions);
        recyclerView.setAdapter(questionGrammarAdapter);

        questionGrammarAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Read from the outer item captured at bind time; the clicked sub-question's
                // position is not used.
                int indexes = item.getIndexes();

                selectedInterface.itemSelected(indexes);

            }
        });
    }
}
