/*
 * Binds one answer option of a listening question: the option letter goes in a CheckedTextView and
 * the option text in a title. When isPractice is 1, the row shows the result with true or false
 * icons and colored text. Otherwise it shows only whether the option is selected.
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

/**
 * class Describe :听力练习里的选项布局
 */
public class ItemBrushReadingAdapter extends BaseQuickAdapter<ListenPracticeItemBean.DataBeanX.DataBean.SonQuestListBean.QuestionOptionBean, BaseViewHolder> {


    private Context context;
    private int position;

    public ItemBrushReadingAdapter(int layoutResId, List<ListenPracticeItemBean.DataBeanX.DataBean.SonQuestListBean.QuestionOptionBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenPracticeItemBean.DataBeanX.DataBean.SonQuestListBean.QuestionOptionBean item) {

        CheckedTextView ctv_choice = helper.getView(R.id.ctv_choice);
        TextView tv_title = helper.getView(R.id.tv_title);
        helper.getAdapterPosition();
        String option = item.getOption();
        ctv_choice.setText(option);
        tv_title.setText(item.getOptionName());
        boolean select = item.isSelect();
        boolean answerIsRight = item.isAnswerIsRight();
        //正确与否
        int isRight = item.getIsRight();
        //是否是刷题模式
        int isPractice = item.getIsPractice();
        //选项对应答案
        String answer = item.getAnswer();


        // Practice mode stops the option from taking focus and shows the result instead of the
        // selection state.
        if (isPractice == 1) {
            ctv_choice.setFocusable(false);
            // Answer was right: only the option whose isRight is 1 gets the green title and true
            // icon, and all other options look neutral.
            if (answerIsRight) {
                if (isRight == 1) {
                    // The letter is cleared so that it is not drawn over the icon background.
                    ctv_choice.setText("");
                    tv_title.setTextColor(context.getResources().getColor(R.color.color_FF62C5A2));
                    ctv_choice.setBackgroundResource(R.mipmap.icon_true);
                } else {
                    ctv_choice.setTextColor(context.getResources().getColor(R.color.color_ff333333));
                    tv_title.setTextColor(context.getResources().getColor(R.color.color_ff333333));
                    ctv_choice.setBackgroundResource(R.drawable.shape_task_no_choice);
                }
            } else {
                // Answer was wrong: the correct option still gets the true icon. The option whose
                // letter equals answer gets a red title and the false icon. For example, with
                // option "B", answer "B" and isRight 0, the row shows the red cross. option must
                // not be null.
                if (isRight == 1) {
                    ctv_choice.setText("");
                    tv_title.setTextColor(context.getResources().getColor(R.color.color_FF62C5A2));
                    ctv_choice.setBackgroundResource(R.mipmap.icon_true);
                } else {
                    if (option.equals(answer)) {
                        ctv_choice.setText("");
                        tv_title.setTextColor(context.getResources().getColor(R.color.color_FFFD5656));
                        ctv_choice.setBackgroundResource(R.mipmap.icon_false);
                    } else {
                        ctv_choice.setTextColor(context.getResources().getColor(R.color.color_ff333333));
                        tv_title.setTextColor(context.getResources().getColor(R.color.color_ff333333));
                        ctv_choice.setBackgroundResource(R.drawable.shape_task_no_choice);
                    }
                }
            }
        } else {
            // Outside practice mode, the select flag alone sets the checked state, the background
            // and a white or dark letter color.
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
