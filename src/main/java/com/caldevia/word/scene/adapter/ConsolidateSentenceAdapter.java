/*
 * Shows sentence-fragment options as text chips. An already selected option is greyed out with the
 * grey text color and background drawable, and any other option gets dark text on the rectangle
 * drawable.
 */
package com.caldevia.word.scene.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.bean.APPQuestionListBean;

import java.util.List;

public class ConsolidateSentenceAdapter extends BaseQuickAdapter<APPQuestionListBean.DataBean.QuestionListBean.OptionsBean, BaseViewHolder> {
    public ConsolidateSentenceAdapter(int layoutResId, List<APPQuestionListBean.DataBean.QuestionListBean.OptionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, APPQuestionListBean.DataBean.QuestionListBean.OptionsBean item) {
        TextView tv_title = holder.getView(R.id.tv_title);

        boolean isChoice = item.isOptionIsSelect();
        String optionContent = item.getOptionContent();
        // Both branches set the color and the background so a recycled chip never carries the grey
        // state onto an unselected option.
        if (isChoice) {
            tv_title.setTextColor(Color.parseColor("#C7C7C7"));
            tv_title.setBackgroundResource(R.drawable.ic_huise);
        } else {
            tv_title.setTextColor(Color.parseColor("#333333"));
            tv_title.setBackgroundResource(R.drawable.ic_juxing);

        }
        tv_title.setText(optionContent);
    }

}
