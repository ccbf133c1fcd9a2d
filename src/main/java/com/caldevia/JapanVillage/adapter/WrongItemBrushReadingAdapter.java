/*
 * Draws one option of a reading sub-question inside a row built by WrongBrushReadingItemAdapter.
 * It reads only per-option fields, and the parent copies the practice flag, the latest-answer
 * correctness and the shown answer onto every option before it creates this adapter. Practised
 * options show result marks. Other options follow the select flag, which the parent's click
 * listener sets and then refreshes with notifyDataSetChanged.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.WrongListenPracticeItemBean;
import com.caldevia.JapanVillage.view.CheckedTextView;

import java.util.List;

public class WrongItemBrushReadingAdapter extends BaseQuickAdapter<WrongListenPracticeItemBean.DataBean.SonQuestionAnsListBean.QuestionOptionBean, BaseViewHolder> {
    private Context context;
    private int position;

    public WrongItemBrushReadingAdapter(int layoutResId, List<WrongListenPracticeItemBean.DataBean.SonQuestionAnsListBean.QuestionOptionBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WrongListenPracticeItemBean.DataBean.SonQuestionAnsListBean.QuestionOptionBean item) {
        CheckedTextView ctv_choice = (CheckedTextView) helper.getView(R.id.ctv_choice);
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        int adapterPosition = helper.getAdapterPosition();
        String option = item.getOption();
        ctv_choice.setText(option);
        tv_title.setText(item.getOptionName());
        //是否已经被选中
        boolean select = item.isSelect();
        boolean answerIsRight = item.isAnswerIsRight();
        //是否是正确答案
        int isRight = item.getIsRight();
        //是否做过答案
        int isPractice = item.getIsPractice();
        //获取答案
        String new_Answere = item.getAnswer();
        // Marks results only when the parent stamped isPractice 1. If answerIsRight is true, only
        // the correct option turns green with the true icon.
        if (isPractice == 1) {
            ctv_choice.setFocusable(false);
            if (answerIsRight) {
                if (isRight == 1) {
                    ctv_choice.setText("");
                    tv_title.setTextColor(context.getResources().getColor(R.color.color_FF62C5A2));
                    ctv_choice.setBackgroundResource(R.mipmap.icon_true);
                } else {
                    ctv_choice.setTextColor(context.getResources().getColor(R.color.color_ff333333));
                    tv_title.setTextColor(context.getResources().getColor(R.color.color_ff333333));
                    ctv_choice.setBackgroundResource(R.drawable.shape_task_no_choice);
                }
            } else {
                if (isRight == 1) {
                    ctv_choice.setText("");
                    tv_title.setTextColor(context.getResources().getColor(R.color.color_FF62C5A2));
                    ctv_choice.setBackgroundResource(R.mipmap.icon_true);
                } else {
                    // When the answer was wrong, the option whose letter equals the shown answer
                    // is marked: an answer of "C" puts the red false icon on option C.
                    if (option.equals(new_Answere)) {
                        ctv_choice.setText("");
                        tv_title.setTextColor(context.getResources().getColor(R.color.color_FFFD5656));
                        ctv_choice.setBackgroundResource(R.mipmap.icon_false);
                    } else {
                        ctv_choice.setTextColor(context.getResources().getColor(R.color.color_ff333333));
                        tv_title. setTextColor(context.getResources().getColor(R.color.color_ff333333));
                        ctv_choice.setBackgroundResource(R.drawable.shape_task_no_choice);
                    }
                }
            }
        } else {
            // The parent's listener leaves select true on one option at most, so only that option
            // gets the filled choice shape with white text.
            if (select) {
                ctv_choice.setChecked(true);
                ctv_choice.setBackgroundResource(R.drawable.shape_task_choice);
                ctv_choice.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                ctv_choice.setChecked(false);
                ctv_choice.setBackgroundResource(R.drawable.shape_task_no_choice);
                ctv_choice.setTextColor(context.getResources().getColor(R.color.color_ff333333));
            }
        }
    }


    public void setPosition(int position) {
        this.position = position;
    }


}
