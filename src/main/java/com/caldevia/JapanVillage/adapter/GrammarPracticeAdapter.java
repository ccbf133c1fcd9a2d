/*
 * Binds each answer option of a practice question to a row with a CheckedTextView badge for the
 * option letter and a TextView for its text. isPractice stores the mode and whether the answer was
 * right, and convert reads both on every bind, so they must be set before the list is refreshed.
 * With practice equal to 1, rows show results: the option flagged right gets a tick icon and green
 * text and, when the answer was wrong, the option matching getAnswer() gets a cross icon and red
 * text. In every other mode rows go back to the plain unchosen look. A row tap goes to the
 * ItemClickInterfaces callback.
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
import com.caldevia.JapanVillage.bean.WordPracticeItemBean;
import com.caldevia.JapanVillage.view.CheckedTextView;

import java.util.List;

public class GrammarPracticeAdapter extends BaseQuickAdapter<WordPracticeItemBean.DataBeanX.DataBean.QuestionRedisBean.QuestionOptionBean, BaseViewHolder> {

    private int position = -1;
    /**
     * Starts at -1, so until isPractice sets 1 every row binds in the plain, unmarked branch.
     */
    private int practice = -1;
    /**
     * Only read when practice is 1; when true, only the right option is marked and no cross is
     * drawn.
     */
    private boolean AnswerIsRight;
    private Context context;
    private ItemClickInterfaces itemClickInterface;

    public GrammarPracticeAdapter(int layoutResId, List<WordPracticeItemBean.DataBeanX.DataBean.QuestionRedisBean.QuestionOptionBean> data, Context context, ItemClickInterfaces itemClickInterface) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterface = itemClickInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, WordPracticeItemBean.DataBeanX.DataBean.QuestionRedisBean.QuestionOptionBean item) {
        CheckedTextView choice = helper.getView(R.id.igp_choice);//选项
        TextView title = helper.getView(R.id.igp_title);//选项内容
        LinearLayout linearLayout = helper.getView(R.id.igp_linear);//选项布局
        // Captured at bind time, so the click listener reports the position the row had when it
        // was last bound.
        final int layoutPosition = helper.getAdapterPosition();
        final String option = item.getOption();
        // Set on every bind, which puts back the letter that the result branches clear on a
        // recycled row.
        choice.setText(option);
        title.setText(item.getOptionName());
        String correctAnswer = item.getAnswer();
        int isCorrectAnswer = item.getIsRight();

        if (practice == 1){//quiz状态不能点击
            // Only focus is turned off here; the row's click listener below is still attached in
            // this mode.
            choice.setFocusable(false);
            if (AnswerIsRight){
                if (isCorrectAnswer == 1){
                    // The letter is cleared so only the tick drawable shows in the badge.
                    choice.setText("");
                    title.setTextColor(context.getResources().getColor(R.color.color_FF62C5A2));
                    choice.setBackgroundResource(R.mipmap.icon_true);
                }else {
                    choice.setTextColor(context.getResources().getColor(R.color.color_ff333333));
                    title.setTextColor(context.getResources().getColor(R.color.color_ff333333));
                    choice.setBackgroundResource(R.drawable.shape_task_no_choice);
                }
            }else {
                if (isCorrectAnswer == 1){
                    //已提交
                    choice.setText("");
                    title.setTextColor(context.getResources().getColor(R.color.color_FF62C5A2));
                    choice.setBackgroundResource(R.mipmap.icon_true);
                }else if (option.equals(correctAnswer)){
                    choice.setText("");
                    title.setTextColor(context.getResources().getColor(R.color.color_FFFD5656));
                    choice.setBackgroundResource(R.mipmap.icon_false);
                }else {
                    choice.setTextColor(context.getResources().getColor(R.color.color_ff333333));
                    title.setTextColor(context.getResources().getColor(R.color.color_ff333333));
                    choice.setBackgroundResource(R.drawable.shape_task_no_choice);
                }
            }
        }else {
            //没有提交的时候点击
            choice.setChecked(false);
            // Rows are recycled, so background and both colours are reset here or a row could keep
            // an icon from an earlier result bind.
            choice.setBackgroundResource(R.drawable.shape_task_no_choice);
            choice.setTextColor(context.getResources().getColor(R.color.color_ff333333));
            title.setTextColor(context.getResources().getColor(R.color.color_ff333333));
        }
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener sits on the whole row layout and passes the bound position, a fixed
                // 1 and the holder to the callback.
                itemClickInterface.itemClickInterfaces(layoutPosition,1,helper);
            }
        });
    }

    public void setPosition(int position){
        this.position = position;
    }

    /**
     * Stores state only; the caller has to refresh the adapter for rows to redraw in the new mode.
     */
    public void isPractice(int practice, boolean answerIsRight){
        this.practice = practice;
        this.AnswerIsRight = answerIsRight;
    }
}
