/*
 * Binds one answer option: it sets the label and option text, then picks the background, icon and
 * colors. In practice mode the correct option gets the true icon in green, the user's wrong pick
 * gets the false icon in red, and the rest stay neutral. Outside practice mode the row reflects
 * the option's select flag. The answer, isPractice and answerIsRight values are copied onto each
 * option by ListenPracticeAdapter before this adapter is built.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.ListenPracticeItemBean;
import com.caldevia.JapanVillage.view.CheckedTextView;

import java.util.List;

public class ListenPracticeItemsAdapter extends BaseQuickAdapter<ListenPracticeItemBean.DataBeanX.DataBean.SonQuestListBean.QuestionOptionBean, BaseViewHolder> {
    private int position = -1;
    private Context context;

    public ListenPracticeItemsAdapter(int layoutResId, List<ListenPracticeItemBean.DataBeanX.DataBean.SonQuestListBean.QuestionOptionBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenPracticeItemBean.DataBeanX.DataBean.SonQuestListBean.QuestionOptionBean item) {
        CheckedTextView itemWpChoice = helper.getView(R.id.iwp_choice);
        TextView itemWpTitle = helper.getView(R.id.iwp_title);
        helper.getAdapterPosition();
        // The option text s is compared with the stored answer further down, so a null option
        // throws there when the answer is wrong and isRight is not 1.
        String s = item.getOption();
        itemWpChoice.setText(s);
        itemWpTitle.setText(item.getOptionName());
        boolean isSelect = item.isSelect();
        boolean answerIsRight = item.isAnswerIsRight();
        int isRight = item.getIsRight();
        int isPractice = item.getIsPractice();
        String answer = item.getAnswer();
        // The option cannot take focus in review mode.
        if (isPractice == 1) {
            itemWpChoice.setFocusable(false);
            // When the verdict is right, the user's pick is the correct option itself, so only the
            // option with isRight == 1 gets a mark.
            if (answerIsRight) {
                //如果回答正确，用户选择栏的答案
                if (isRight == 1) {
                    // The letter text is cleared so that the icon background shows on its own.
                    itemWpChoice.setText("");
                    itemWpTitle.setTextColor(context.getResources().getColor(R.color.color_FF62C5A2));
                    itemWpChoice.setBackgroundResource(R.mipmap.icon_true);
                } else {
                    itemWpChoice.setTextColor(context.getResources().getColor(R.color.color_ff333333));
                    itemWpTitle.setTextColor(context.getResources().getColor(R.color.color_ff333333));
                    itemWpChoice.setBackgroundResource(R.drawable.shape_task_no_choice);
                }
            } else {
                //如果回答错误，用户选择栏的答案
                if (isRight == 1) {//错误的正确答案
                    itemWpChoice.setText("");
                    itemWpTitle.setTextColor(context.getResources().getColor(R.color.color_FF62C5A2));
                    itemWpChoice.setBackgroundResource(R.mipmap.icon_true);
                } else if (s.equals(answer)) {//点击的错误
                    itemWpChoice.setText("");
                    itemWpTitle.setTextColor(context.getResources().getColor(R.color.color_FFFD5656));
                    itemWpChoice.setBackgroundResource(R.mipmap.icon_false);
                } else {
                    itemWpChoice.setTextColor(context.getResources().getColor(R.color.color_ff333333));
                    itemWpTitle.setTextColor(context.getResources().getColor(R.color.color_ff333333));
                    itemWpChoice.setBackgroundResource(R.drawable.shape_task_no_choice);
                }
            }
        } else {
            // isSelect is set by the parent's tap listener. Both branches set the checked state,
            // background and text color, so a recycled row never keeps the previous row's choice
            // styling.
            if (isSelect) {
                itemWpChoice.setChecked(true);
                itemWpChoice.setBackgroundResource(R.drawable.shape_task_choice);
                itemWpChoice.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                itemWpChoice.setChecked(false);
                itemWpChoice.setBackgroundResource(R.drawable.shape_task_no_choice);
                itemWpChoice.setTextColor(context.getResources().getColor(R.color.color_ff333333));
            }
        }
    }


    public void setPosition(int position) {
        this.position = position;
    }
}
