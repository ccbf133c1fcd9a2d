/*
 * Binds one answer option of a word-practice question as a letter badge plus option text, in a
 * mode fixed at construction. In answering mode, the badge is checked and restyled only for the
 * option whose selection flag is set. In review mode, the badge becomes a right or wrong icon,
 * based on whether the option is correct and whether the user picked it.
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

public class GradeTestWordPracticeAdapter extends BaseQuickAdapter<GetPaperInfoBean.DataBean.ListBean.OptionBean, BaseViewHolder> {

    private boolean isAnalysis;
    private Context context;

    public GradeTestWordPracticeAdapter(int layoutResId, List<GetPaperInfoBean.DataBean.ListBean.OptionBean> data, Context context, boolean isAnalysis) {
        super(layoutResId, data);
        this.context = context;
        this.isAnalysis = isAnalysis;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetPaperInfoBean.DataBean.ListBean.OptionBean optionBean) {
        CheckedTextView ctv_choice = helper.getView(R.id.ctv_choice);
        TextView tv_title = helper.getView(R.id.tv_title);


        helper.getAdapterPosition();
        String option = optionBean.getOption();
        String optionName = optionBean.getOptionName();
        boolean isRight = optionBean.isIsRight();
        boolean isChooseOpt = optionBean.isIsChooseOpt();
        boolean onSelected = optionBean.isUsSelected();

        // Both texts are set on every bind before the mode branches, so a reused holder whose
        // badge letter was cleared for an icon gets its letter back.
        ctv_choice.setText(option);
        tv_title.setText(optionName);
        if (isAnalysis) {
            //正确答案
            if (isRight) {
                ctv_choice.setText("");
                ctv_choice.setBackgroundResource(R.mipmap.icon_true);
                tv_title.setTextColor(Color.parseColor("#50C79D"));
            }
            //错误答案
            else if (isChooseOpt) {
                ctv_choice.setText("");
                ctv_choice.setBackgroundResource(R.mipmap.icon_false);
                tv_title.setTextColor(Color.parseColor("#FD5656"));
            } else {
                ctv_choice.setChecked(false);
                ctv_choice.setBackgroundResource(R.drawable.shape_task_no_choice);
                tv_title.setTextColor(Color.parseColor("#333333"));
            }
        } else {
            // Each branch sets both the background and the text color, so no styling from an
            // option bound earlier survives in a reused holder.
            if (onSelected) {
                ctv_choice.setChecked(true);
                ctv_choice.setBackgroundResource(R.drawable.shape_task_choice);
                tv_title.setTextColor(Color.parseColor("#333333"));
            } else {
                ctv_choice.setChecked(false);
                ctv_choice.setBackgroundResource(R.drawable.shape_task_no_choice);
                tv_title.setTextColor(Color.parseColor("#333333"));
            }

        }
    }
}
