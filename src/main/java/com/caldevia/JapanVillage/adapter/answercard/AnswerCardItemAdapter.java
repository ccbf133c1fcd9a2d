/*
 * Binds one question on the answer card. The question type decides the form: types 1, 2 and 5 show
 * a single numbered checkable cell, and types 3 and 4 show a numbered heading over a seven-column
 * grid of sub-questions bound by AnswerReadAdapter. The cell background shows whether the answer
 * is right, answered or unanswered. Tapping any sub-question reports this question's indexes
 * through the SelectedInterface handed down from AnswerCardAdapter.
 */
package com.caldevia.JapanVillage.adapter.answercard;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.SelectedInterface;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.GetPaperInfoBean;
import com.caldevia.JapanVillage.view.CheckedTextView;

import java.util.List;

public class AnswerCardItemAdapter extends BaseQuickAdapter<GetPaperInfoBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    private SelectedInterface selectedInterface;
    public AnswerCardItemAdapter(int layoutResId, @Nullable List<GetPaperInfoBean.DataBean.ListBean> data, Context context, SelectedInterface selectedInterface) {
        super(layoutResId, data);
        this.context = context;
        this.selectedInterface = selectedInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetPaperInfoBean.DataBean.ListBean item) {
        LinearLayout linearLayout = helper.getView(R.id.ll_bg);
        CheckedTextView textView = helper.getView(R.id.ctv_choice);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        TextView textView1 = helper.getView(R.id.tv_title);
        // The number shown is the 1-based position within this section, so the third question
        // shows "3" whatever its indexes value is.
        int position = helper.getAdapterPosition();
        textView.setText(position + 1 + "");
        List<GetPaperInfoBean.DataBean.ListBean.SonQuestionListBean> sonQuestionList = item.getSonQuestionList();
        int questionType = item.getQuestionType();

        // Each branch sets the visibility of all three views because holders are reused. Each
        // branch also resets the row to full width and wrap-content height. Types outside 1 to 5
        // change neither visibility nor layout params.
        if (questionType == 1){
            textView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            textView1.setVisibility(View.GONE);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(linearParams);
        }else if (questionType == 2){
            textView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            textView1.setVisibility(View.GONE);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(linearParams);
        }else if (questionType == 3){
            // Types 3 and 4 hide the single cell and show the heading with the sub-question grid
            // instead.
            textView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            textView1.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(linearParams);
        }else if (questionType == 4){
            textView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            textView1.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(linearParams);
        }else if (questionType == 5){
            textView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            textView1.setVisibility(View.GONE);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(linearParams);
        }



        boolean choose = item.isChoose();
        boolean isMyAnswerRight = item.isIsMyAnswerRight();


        // A correct answer is checked with shape_task_right. Otherwise the cell is checked with
        // shape_task_select only when the question has been answered, and an unanswered one
        // shows shape_task_no_choice.
        if (isMyAnswerRight){
            textView.setChecked(true);
            textView.setBackgroundResource(R.drawable.shape_task_right);
        }else {
            textView.setChecked(choose);
            textView.setBackgroundResource(choose ? R.drawable.shape_task_select : R.drawable.shape_task_no_choice);
        }

        // The heading uses the same 1-based position with a trailing dot, e.g. "4." for the fourth
        // item. It is set for every type but is only visible for types 3 and 4.
        textView1.setText(position+1+".");

        // The sub-question grid is built and bound for every type, including types whose
        // RecyclerView is hidden.
        recyclerView.setLayoutManager(new GridLayoutManager(context,7));
        // sonQuestionList is passed as it is, and AnswerReadAdapter numbers its cells from 1.
        AnswerReadAdapter answerReadAdapter = new AnswerReadAdapter(R.layout.item_grade_test_read, sonQuestionList,context);
        recyclerView.setAdapter(answerReadAdapter);
        // Whichever sub-question is tapped, the parent item's indexes is reported, not the
        // sub-question's. The listener's position parameter hides the outer local and is not read.
        answerReadAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedInterface.itemSelected(item.getIndexes());
            }
        });
    }
}
