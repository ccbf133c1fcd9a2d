/*
 * Binds one option of a single-choice question in one of two modes, chosen by the adapter-wide
 * isInspect flag. Each row holds four ShadowLayouts: default, selected, correct and error. convert
 * shows exactly one of them and writes the option text into all four, so whichever is visible
 * carries the text. setInspect switches the mode, but only rows bound after it reflect the change.
 */
package com.caldevia.fifty.tone.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.model.bean.CourseQuestionListBean;
import com.caldevia.fifty.tone.widget.ShadowLayout;

import java.util.List;

public class FtMpSingleChoiceAdapter extends BaseQuickAdapter<CourseQuestionListBean.DataBean.QuestionListBean.FiftysoundTestOptionsBean, BaseViewHolder> {

    /**
     * Shared by every row. When true, every row uses the checking layout chosen below.
     */
    private boolean isInspect = false;

    public FtMpSingleChoiceAdapter(int layoutResId, List<CourseQuestionListBean.DataBean.QuestionListBean.FiftysoundTestOptionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseQuestionListBean.DataBean.QuestionListBean.FiftysoundTestOptionsBean item) {

        ShadowLayout sl_default = helper.getView(R.id.sl_default);
        ShadowLayout sl_select = helper.getView(R.id.sl_select);
        ShadowLayout sl_correct = helper.getView(R.id.sl_correct);
        ShadowLayout sl_error = helper.getView(R.id.sl_error);

        TextView tv_default = helper.getView(R.id.tv_default);
        TextView tv_select = helper.getView(R.id.tv_select);
        TextView tv_correct = helper.getView(R.id.tv_correct);
        TextView tv_error = helper.getView(R.id.tv_error);

        boolean rightAnswer = item.isOptionIsRightAnswer();
        boolean quiteAnswer = item.isOptionIsSelect();
        String optionContent = item.getOptionContent();

        // When inspecting, the right answer shows as correct whether or not it was picked, and a
        // picked wrong option shows as error. Every other option falls back to default. For
        // example, picking B when A is right gives A correct and B error.
        if (isInspect){

            if (rightAnswer){
                sl_correct.setVisibility(View.VISIBLE);
                sl_error.setVisibility(View.GONE);
                sl_default.setVisibility(View.GONE);
                sl_select.setVisibility(View.GONE);

            }else {
                if (quiteAnswer){
                    sl_correct.setVisibility(View.GONE);
                    sl_error.setVisibility(View.VISIBLE);
                    sl_default.setVisibility(View.GONE);
                    sl_select.setVisibility(View.GONE);

                }else{
                    sl_correct.setVisibility(View.GONE);
                    sl_error.setVisibility(View.GONE);
                    sl_default.setVisibility(View.VISIBLE);
                    sl_select.setVisibility(View.GONE);

                }
            }

        }else {

            // While answering only the pick matters: the selected option shows the select layout
            // and the rest show default.
            if (quiteAnswer){
                sl_correct.setVisibility(View.GONE);
                sl_error.setVisibility(View.GONE);
                sl_default.setVisibility(View.GONE);
                sl_select.setVisibility(View.VISIBLE);
            }else{
                sl_correct.setVisibility(View.GONE);
                sl_error.setVisibility(View.GONE);
                sl_default.setVisibility(View.VISIBLE);
                sl_select.setVisibility(View.GONE);
            }
        }

        tv_default.setText(optionContent);
        tv_select.setText(optionContent);
        tv_correct.setText(optionContent);
        tv_error.setText(optionContent);

    }


    /**
     * Does not rebind: rows already on screen keep their old layout until the adapter refreshes
     * them.
     */
    public void setInspect(boolean isInspect) {
        this.isInspect = isInspect;
    }
}
