/*
 * Draws the options of one word-practice question and reports taps on an option's row to an
 * ItemClickInterfaces callback. Unlike the listening variant, the practice flag and whether the
 * answer was right are set for the whole adapter through isPractice. The user's answer and each
 * option's correctness are read from the option beans. In practice mode the correct option gets a
 * tick, and after a wrong answer the option matching the user's answer gets a cross; otherwise
 * every option is drawn unchecked.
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

public class WrongWordPracticeAdapter extends BaseQuickAdapter<WrongWordPracticeBean.DataBean.QuestionAnsDetailBean.QuestionOptionBean, BaseViewHolder> {
    private int position = -1;
    private Context context;
    /**
     * Stays -1 until isPractice is called; only the value 1 switches convert into graded drawing.
     */
    private int practice = -1;
    private boolean AnswerIsRight;
    private ItemClickInterfaces itemClickInterface;

    public WrongWordPracticeAdapter(int itemWordPractice, List<WrongWordPracticeBean.DataBean.QuestionAnsDetailBean.QuestionOptionBean> questionOption, Context context, ItemClickInterfaces itemClickInterface) {
        super(itemWordPractice, questionOption);
        this.context = context;
        this.itemClickInterface = itemClickInterface;


    }


    @Override
    protected void convert(BaseViewHolder helper, WrongWordPracticeBean.DataBean.QuestionAnsDetailBean.QuestionOptionBean sonQuestListBean) {
        CheckedTextView iwpChoice = helper.getView(R.id.iwp_choice);
        TextView iwpTitle = helper.getView(R.id.iwp_title);
        LinearLayout itemLayout = helper.getView(R.id.wpa_linear);
        // Captured at bind time for the click listener below, so a tap reports the position the
        // row had when it was last bound.
        int adapterPosition = helper.getAdapterPosition();
        String option = sonQuestListBean.getOption();
        iwpChoice.setText(option);
        iwpTitle.setText(sonQuestListBean.getOptionName());
        String answer = sonQuestListBean.getAnswer();//您的答案
        int isRight = sonQuestListBean.getIsRight();//本选项是否正确

        // Practice state comes from the adapter-level fields, not the bean, so all options in the
        // list are graded together.
        if (practice == 1) {
            iwpChoice.setFocusable(false);
            if (AnswerIsRight) {
                // 答对了
                if (isRight == 1) {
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
            // Outside practice every option is reset to unchecked here; this method never draws a
            // selected state.
            iwpChoice.setChecked(false);
            iwpChoice.setBackgroundResource(R.drawable.shape_task_no_choice);
            iwpChoice.setTextColor(context.getResources().getColor(R.color.color_ff333333));
        }
        // A new listener is set on each bind, passing the captured position, the fixed value 1 and
        // the holder to the callback.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickInterface.itemClickInterfaces(adapterPosition, 1, helper);
            }
        });




    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Stores both flags that convert reads, but does not redraw; rows already shown change only
     * after the adapter is notified.
     */
    public void isPractice(int practice, boolean AnswerIsRight) {
        this.practice = practice;
        this.AnswerIsRight = AnswerIsRight;
    }
}
