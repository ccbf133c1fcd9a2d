/*
 * Renders one answer option of a reading sub-question as a letter chip and option text, in one of
 * two modes fixed at construction. In answering mode the chip follows the option's onSelected
 * flag. In analysis mode it marks the correct option and the option the user actually chose with
 * icons instead of the letter. All state lives in the option beans, so every bind recomputes the
 * look from them.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.GetPaperInfoBean;
import com.caldevia.JapanVillage.view.CheckedTextView;

import java.util.List;

public class GradeTestItemReadingAdapter extends BaseQuickAdapter<GetPaperInfoBean.DataBean.ListBean.SonQuestionListBean.OptionBeanX, BaseViewHolder> {

    private Context context;
    private boolean isAnalysis;

    public GradeTestItemReadingAdapter(int layoutResId, List<GetPaperInfoBean.DataBean.ListBean.SonQuestionListBean.OptionBeanX> data, Context context, boolean isAnalysis){
        super(layoutResId, data);
        this.context = context;
        this.isAnalysis = isAnalysis;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetPaperInfoBean.DataBean.ListBean.SonQuestionListBean.OptionBeanX item) {

        final CheckedTextView ctv_choice = helper.getView(R.id.ctv_choice);
        final TextView tv_title = helper.getView(R.id.tv_title);
        final String option = item.getOption();
        final String optionName = item.getOptionName();
        // The letter is set on every bind before the branches below, so a recycled row whose text
        // was cleared for an icon gets its letter back.
        ctv_choice.setText(option);
        tv_title.setText(optionName);

        final boolean aBoolean = item.isIsRight();
        final boolean onSelected = item.isOnSelected();
        final boolean isChooseOpt = item.isIsChooseOpt();//是否是用户真选的

        if(isAnalysis){//做试卷、之后的点击是看解析
            //如果是正确选项，则显示对勾  用户选了但错误，显示叉   其余显示未选择

            if(aBoolean){
                ctv_choice.setText("");
                ctv_choice.setBackgroundResource(R.mipmap.icon_true);
                tv_title.setTextColor(Color.parseColor("#50C79D"));
            }else{
                // Reached only for an option that is not correct: it gets the cross icon when the
                // user picked it, otherwise the plain unselected shape.
                if(isChooseOpt){
                    ctv_choice.setText("");
                    ctv_choice.setBackgroundResource(R.mipmap.icon_false);
                    tv_title.setTextColor(Color.parseColor("#FD5656"));
                }else{
                    ctv_choice.setChecked(false);
                    ctv_choice.setBackgroundResource(R.drawable.shape_task_no_choice);
                    tv_title.setTextColor(Color.parseColor("#333333"));
                }
            }

        }else{//做试卷
            // Answering mode ignores correctness entirely. Only the onSelected flag, which the
            // parent's click handler rewrites, chooses between the selected and unselected shape.
            if (onSelected){
                ctv_choice.setChecked(true);
                ctv_choice.setBackgroundResource(R.drawable.shape_task_choice);
                tv_title.setTextColor(Color.parseColor("#333333"));
            }else {
                ctv_choice.setChecked(false);
                ctv_choice.setBackgroundResource(R.drawable.shape_task_no_choice);
                tv_title.setTextColor(Color.parseColor("#333333"));
            }

        }

    }
}
