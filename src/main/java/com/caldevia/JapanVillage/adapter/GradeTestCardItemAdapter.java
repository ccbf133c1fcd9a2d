/*
 * Binds one answer-card entry per question. A single question gets a numbered choice cell; a
 * grouped question gets a numbered title plus a seven-column grid of sub-question cells. The
 * choice cell's checked state and background follow the item's isChoose flag. Tapping any
 * sub-question cell reports the parent question's getIndexes to the shared SelectedInterface, so
 * every sub-question of one question leads to the same target.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.SelectedInterface;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.GetPaperInfoBean;
import com.caldevia.JapanVillage.view.CheckedTextView;

import java.util.List;

public class GradeTestCardItemAdapter extends BaseQuickAdapter<GetPaperInfoBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;
    private SelectedInterface selectedInterface;

    public GradeTestCardItemAdapter(int layoutResId, List<GetPaperInfoBean.DataBean.ListBean> data, Context context, SelectedInterface selectedInterface) {
        super(layoutResId, data);
        this.context = context;
        this.selectedInterface = selectedInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetPaperInfoBean.DataBean.ListBean item) {
        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        CheckedTextView ctv_choice = helper.getView(R.id.ctv_choice);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        TextView tv_title = helper.getView(R.id.tv_title);
        // The number shown is the adapter position plus one, so position 0 shows "1" and the title
        // reads "1.".
        int position = helper.getAdapterPosition();
        String title = (position+1)+"";
        ctv_choice.setText(""+title);
        List<GetPaperInfoBean.DataBean.ListBean.SonQuestionListBean> sonQuestionList = item.getSonQuestionList();
        int questionType = item.getQuestionType();
        // Types 1, 2 and 5 show only the choice cell; types 3 and 4 show the title and nested grid
        // instead. Each branch resets ll_bg to full width and wrapped height. Any other type keeps
        // the visibility and size a recycled row already had.
        if (questionType==1){
            ctv_choice.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            tv_title.setVisibility(View.GONE);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ll_bg.setLayoutParams(layoutParams);
        }else if (questionType==2){
            ctv_choice.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            tv_title.setVisibility(View.GONE);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ll_bg.setLayoutParams(layoutParams);
        }else if (questionType==3){
            ctv_choice.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ll_bg.setLayoutParams(layoutParams);
        }else if (questionType==4){
            ctv_choice.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ll_bg.setLayoutParams(layoutParams);
        }else if (questionType==5){
            ctv_choice.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            tv_title.setVisibility(View.GONE);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ll_bg.setLayoutParams(layoutParams);
        }
        // Both branches set the background as well as the checked flag, so a recycled cell does
        // not keep the previous question's look.
        if (item.isChoose()){
            ctv_choice.setChecked(true);
            ctv_choice.setBackgroundResource(R.drawable.shape_task_choice);
        }else {
            ctv_choice.setChecked(false);
            ctv_choice.setBackgroundResource(R.drawable.shape_task_no_choice);
        }

        tv_title.setText(title+".");
        // The nested grid and its adapter are rebuilt on every bind, even for types whose grid is
        // hidden.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 7));
        GradeTestCardReadAdapter gradeTestCardReadAdapter = new GradeTestCardReadAdapter(R.layout.item_grade_test_read, sonQuestionList,context);
        recyclerView.setAdapter(gradeTestCardReadAdapter);
        // The tapped sub-question position is ignored; only the enclosing item's index is sent.
        gradeTestCardReadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedInterface.itemSelected(item.getIndexes());
            }
        });
    }
}
