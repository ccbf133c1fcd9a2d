/*
 * Draws one answer option for a listening question, using the answer, practice flag, correctness
 * and right answer that WrongListenPracticeAdapter copies into every option bean before creating
 * this adapter. In practice mode (isPractice == 1) it marks the correct option with a tick. If the
 * question was answered wrongly, it also marks the option equal to the user's answer with a cross.
 * Otherwise it draws the option checked or unchecked from its isSelect flag, which the parent's
 * click listener sets.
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

public class WrongListenPracticeItemsAdapter extends BaseQuickAdapter<WrongListenPracticeItemBean.DataBean.SonQuestionAnsListBean.QuestionOptionBean, BaseViewHolder> {
    private int position = -1;
    private Context context;

    public WrongListenPracticeItemsAdapter(int itemWordPractice, List<WrongListenPracticeItemBean.DataBean.SonQuestionAnsListBean.QuestionOptionBean> questionOption, Context context) {
        super(itemWordPractice, questionOption);
        this.context = context;


    }

    @Override
    protected void convert(BaseViewHolder helper, WrongListenPracticeItemBean.DataBean.SonQuestionAnsListBean.QuestionOptionBean item) {
        CheckedTextView iwpChoice = helper.getView(R.id.iwp_choice);
        TextView iwpTitle = helper.getView(R.id.iwp_title);
        int adapterPosition = helper.getAdapterPosition();
        String option = item.getOption();
        iwpChoice.setText(option);
        iwpTitle.setText(item.getOptionName());
        boolean isSelect = item.isSelect();
        boolean isAnswerRight = item.isAnswerIsRight();
        int isRight = item.getIsRight();
        int isPractice = item.getIsPractice();
        String answer = item.getAnswer();

        // Once practiced, options are made unfocusable and drawn from grading data, and the
        // isSelect flag is ignored.
        if (isPractice == 1) {
            iwpChoice.setFocusable(false);
            // The correct option (isRight == 1) looks the same in both branches; they differ only
            // in whether a wrongly chosen option gets a cross. For example, with answer "B" wrong
            // and right option "A", A gets the tick, B gets the cross and red title, and the rest
            // stay neutral.
            if (isAnswerRight) {
                // 答对了
                if (isRight == 1) {
                    // The text is cleared so only the icon background shows in the choice view.
                    iwpChoice.setText("");
                    iwpTitle.setTextColor(context.getResources().getColor(R.color.color_FF62C5A2));
                    iwpChoice.setBackgroundResource(R.mipmap.icon_true);
                } else {
                    iwpChoice.setTextColor(context.getResources().getColor(R.color.color_ff333333));
                    iwpTitle.setTextColor(context.getResources().getColor(R.color.color_ff333333));
                    iwpChoice.setBackgroundResource(R.drawable.shape_task_no_choice);
                }
            } else {
                // 答错了
                if (isRight == 1) {
                    iwpChoice.setText("");
                    iwpTitle.setTextColor(context.getResources().getColor(R.color.color_FF62C5A2));
                    iwpChoice.setBackgroundResource(R.mipmap.icon_true);
                } else if (option.equals(answer)) {
                    iwpChoice.setText("");
                    iwpTitle.setTextColor(context.getResources().getColor(R.color.color_FFFD5656));
                    iwpChoice.setBackgroundResource(R.mipmap.icon_false);
                } else {
                    iwpChoice.setTextColor(context.getResources().getColor(R.color.color_ff333333));
                    iwpTitle.setTextColor(context.getResources().getColor(R.color.color_ff333333));
                    iwpChoice.setBackgroundResource(R.drawable.shape_task_no_choice);
                }

            }
        } else {
            // Checked state, background and text colour are all set in both branches, so a
            // recycled holder never keeps another option's look.
            if (isSelect) {
                iwpChoice.setChecked(true);
                iwpChoice.setBackgroundResource(R.drawable.shape_task_choice);
                iwpChoice.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                iwpChoice.setChecked(false);
                iwpChoice.setBackgroundResource(R.drawable.shape_task_no_choice);
                iwpChoice.setTextColor(context.getResources().getColor(R.color.color_ff333333));
            }
        }


    }

    public void setPosition(int position) {
        this.position = position;
    }
}
