/*
 * Renders the answer options of a word practice question. Until isPractice sets practice to 1,
 * every option is drawn neutral with its letter shown. In result mode the correct option gets a
 * tick icon and a green title. When the answer was wrong, the option whose letter equals the
 * item's answer also gets a cross and a red title. Row taps report the bound position with code 1.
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
import com.caldevia.JapanVillage.bean.WordPracticeItemBean.DataBeanX.DataBean.QuestionRedisBean.QuestionOptionBean;
import com.caldevia.JapanVillage.view.CheckedTextView;

import java.util.List;

public class WordPracticeAdapter extends BaseQuickAdapter<QuestionOptionBean, BaseViewHolder> {

    private Context context;
    private ItemClickInterfaces itemClickInterface;
    //记录选择
    private int position = -1;
    /**
     * Starts at -1; only the value 1 turns on result mode in convert.
     */
    private int practice = -1;
    /**
     * Whether the learner answered correctly; it decides if the wrong choice is marked too.
     */
    private boolean AnswerIsRight;

    public WordPracticeAdapter(int layoutResId, List<QuestionOptionBean> data, Context context, ItemClickInterfaces itemClickInterface) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterface = itemClickInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionOptionBean item) {
        CheckedTextView iwp_choice = helper.getView(R.id.iwp_choice);
        TextView iwp_title = helper.getView(R.id.iwp_title);
        LinearLayout wpa_linear=helper.getView(R.id.wpa_linear);

        int adapterPosition = helper.getAdapterPosition();
        String optionName = item.getOption();
        iwp_choice.setText(optionName);
        iwp_title.setText(item.getOptionName());
        // The answer is compared with the option letter to find the option the learner chose.
        String answer=item.getAnswer();
        int isRight= item.getIsRight();//是否是正确答案

        // In result mode focus is turned off on the choice view before the icons are drawn.
        if(practice==1) {
            iwp_choice.setFocusable(false);
            //AnswerIsRight=true时只标出正确答案
            if(AnswerIsRight){
                if(isRight==1){
                    // The letter is cleared so the tick icon shows alone in the background.
                    iwp_choice.setText("");
                    iwp_title.setTextColor(context.getResources().getColor(R.color.color_FF62C5A2));
                    iwp_choice.setBackgroundResource(R.mipmap.icon_true);
                }else {
                    iwp_choice.setTextColor(context.getResources().getColor(R.color.color_ff333333));
                    iwp_title.setTextColor(context.getResources().getColor(R.color.color_ff333333));
                    iwp_choice.setBackgroundResource(R.drawable.shape_task_no_choice);
                }

            }else {
                //AnswerIsRight=false时同时标出选错的答案
                if(isRight==1){
                    iwp_choice.setText("");
                    iwp_title.setTextColor(context.getResources().getColor(R.color.color_FF62C5A2));
                    iwp_choice.setBackgroundResource(R.mipmap.icon_true);
                }else {
                    // For example, with correct option B and answer "C", B gets the tick, C gets
                    // the cross, and A and D stay neutral.
                    if(optionName.equals(answer)){//选中的错误答案，红叉
                        iwp_choice.setText("");
                        iwp_title.setTextColor(context.getResources().getColor(R.color.color_FFFD5656));
                        iwp_choice.setBackgroundResource(R.mipmap.icon_false);
                    }else {
                        iwp_choice.setTextColor(context.getResources().getColor(R.color.color_ff333333));
                        iwp_title.setTextColor(context.getResources().getColor(R.color.color_ff333333));
                        iwp_choice.setBackgroundResource(R.drawable.shape_task_no_choice);
                    }

                }
            }

        }else {
            // Outside result mode each option is reset to unchecked with the neutral background
            // and dark text.
            iwp_choice.setChecked(false);
            iwp_choice.setBackgroundResource(R.drawable.shape_task_no_choice);
            iwp_choice.setTextColor(context.getResources().getColor(R.color.color_ff333333));
        }

        wpa_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 marks an option tap; the callback receives the position captured at bind
                // time.
                itemClickInterface.itemClickInterfaces(adapterPosition, 1, helper);
            }
        });
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Sets both flags together; rows use them only when rebound, so the caller has to refresh the
     * list.
     */
    public void isPractice(int practice,boolean isRight) {
        this.practice = practice;
        this.AnswerIsRight=isRight;
    }
}
