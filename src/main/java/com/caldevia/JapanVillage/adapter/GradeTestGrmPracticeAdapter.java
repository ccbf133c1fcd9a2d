/*
 * Renders a question's answer options, showing each option's label and text. In answer mode, the
 * option's usSelected flag drives a checked or unchecked cell. In analysis mode, the right option
 * shows a true icon and an option flagged isChooseOpt but not right shows a false icon. Every
 * other option is drawn unchecked. isAnalysis is fixed at construction, so changing modes needs a
 * new adapter.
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

public class GradeTestGrmPracticeAdapter extends BaseQuickAdapter<GetPaperInfoBean.DataBean.ListBean.OptionBean, BaseViewHolder> {

    private Context context;
    private boolean isAnalysis;

    public GradeTestGrmPracticeAdapter(int layoutResId, List<GetPaperInfoBean.DataBean.ListBean.OptionBean> data, Context context, boolean isAnalysis) {
        super(layoutResId, data);
        this.context = context;
        this.isAnalysis = isAnalysis;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetPaperInfoBean.DataBean.ListBean.OptionBean item) {
        CheckedTextView ctv_choice = helper.getView(R.id.ctv_choice);
        TextView tv_title = helper.getView(R.id.tv_title);
        helper.getAdapterPosition();
        String option = item.getOption();
        String optionName = item.getOptionName();
        boolean isRight = item.isIsRight();
        boolean usSelected = item.isUsSelected();
        boolean isChooseOpt = item.isIsChooseOpt();

        ctv_choice.setText(option);
        tv_title.setText(optionName);

        // isRight is tested before isChooseOpt, so an option that is both right and chosen shows
        // the true icon.
        if (isAnalysis) {
            if (isRight) {
                // The label text is cleared so the icon background shows without the option text
                // over it.
                ctv_choice.setText("");
                ctv_choice.setBackgroundResource(R.mipmap.icon_true);
                tv_title.setTextColor(Color.parseColor("#50C79D"));
            } else {
                if (isChooseOpt) {
                    ctv_choice.setText("");
                    ctv_choice.setBackgroundResource(R.mipmap.icon_false);
                    tv_title.setTextColor(Color.parseColor("#FD5656"));
                } else {
                    ctv_choice.setChecked(false);
                    ctv_choice.setBackgroundResource(R.drawable.shape_task_no_choice);
                    tv_title.setTextColor(Color.parseColor("#333333"));
                }
            }
        } else {
            // In answer mode every option uses the same title colour; only the cell's checked flag
            // and background change.
            if (usSelected) {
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
