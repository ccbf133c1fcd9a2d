/*
 * Draws one choice of a grammar practice question, with the option letter in a CheckedTextView and
 * the option text beside it. After isPractice(1, …) is called, the correct option shows the true
 * icon and green text. If the answer was wrong, the option equal to the stored answer shows the
 * false icon and red text, and the rest stay plain. With any other practice value, every option is
 * drawn plain and unchecked. A tap on a row is forwarded to the ItemClickInterfaces callback.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.WrongWordPracticeBean;
import com.caldevia.JapanVillage.view.CheckedTextView;

import java.util.List;

public class WrongGrammarPracticeAdapter extends BaseQuickAdapter<WrongWordPracticeBean.DataBean.QuestionAnsDetailBean.QuestionOptionBean, BaseViewHolder> {
    private Context context;
    private int position = -1;
    /**
     * -1 until isPractice is called. Only the value 1 turns on result marking.
     */
    private int practice = -1;
    private boolean AnswerIsRight;
    private ItemClickInterfaces itemClickInterface;

    public WrongGrammarPracticeAdapter(int layoutResId, List<WrongWordPracticeBean.DataBean.QuestionAnsDetailBean.QuestionOptionBean> data, Context context, ItemClickInterfaces itemClickInterface) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterface = itemClickInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, WrongWordPracticeBean.DataBean.QuestionAnsDetailBean.QuestionOptionBean item) {
        CheckedTextView igp_choice = (CheckedTextView) helper.getView(R.id.igp_choice);
        TextView igp_title = (TextView) helper.getView(R.id.igp_title);
        LinearLayout igp_linear = (LinearLayout) helper.getView(R.id.igp_linear);
        int adapterPosition = helper.getAdapterPosition();
        //获取选项
        String option = item.getOption();
        igp_choice.setText(option);
        igp_title.setText(item.getOptionName());
        //获取作答的答案
        String answer = item.getAnswer();
        //是否是正确答案
        int isRight = item.getIsRight();
        // Traced case: with AnswerIsRight false, correct option B and stored answer "C", B gets
        // the true icon and green text, C gets the false icon and red text, and the other options
        // stay plain. With AnswerIsRight true, only the correct option is marked.
        if (practice == 1) {
            igp_choice.setFocusable(false);
            if (AnswerIsRight) {
                if (isRight == 1) {
                    // The letter is cleared so that only the icon background shows in the circle.
                    igp_choice.setText("");
                    igp_title.setTextColor(context.getResources().getColor(R.color.color_FF62C5A2));
                    igp_choice.setBackgroundResource(R.mipmap.icon_true);
                } else {
                    igp_choice.setTextColor(context.getResources().getColor(R.color.color_ff333333));
                    igp_title.setTextColor(context.getResources().getColor(R.color.color_ff333333));
                    igp_choice.setBackgroundResource(R.drawable.shape_task_no_choice);
                }
            } else {
                if (isRight == 1) {
                    igp_choice.setText("");
                    igp_title.setTextColor(context.getResources().getColor(R.color.color_FF62C5A2));
                    igp_choice.setBackgroundResource(R.mipmap.icon_true);
                } else {
                    if (option.equals(answer)) {
                        igp_choice.setText("");
                        igp_title.setTextColor(context.getResources().getColor(R.color.color_FFFD5656));
                        igp_choice.setBackgroundResource(R.mipmap.icon_false);
                    } else {
                        igp_choice.setTextColor(context.getResources().getColor(R.color.color_ff333333));
                        igp_title. setTextColor(context.getResources().getColor(R.color.color_ff333333));
                        igp_choice.setBackgroundResource(R.drawable.shape_task_no_choice);
                    }
                }
            }
        } else {
            // Resets the checked state, background and letter colour that a recycled holder may
            // carry from a marked option.
            igp_choice.setChecked(false);
            igp_choice.setBackgroundResource(R.drawable.shape_task_no_choice);
            igp_choice.setTextColor(context.getResources().getColor(R.color.color_ff333333));
        }
        igp_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when the row was bound, a constant 1 and the
                // holder.
                itemClickInterface.itemClickInterfaces(adapterPosition, 1, helper);

            }
        });
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Sets adapter-wide state that applies to every option. Views change only when rows are
     * rebound.
     */
    public void isPractice(int practice, boolean AnswerIsRight) {
        this.practice = practice;
        this.AnswerIsRight = AnswerIsRight;
    }

}
