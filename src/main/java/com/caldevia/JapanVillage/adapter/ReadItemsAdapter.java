/*
 * Binds the answer options of one reading sub-question, each with a letter box and the option
 * text. The box style is picked by a priority chain over three flags on the option bean. Callers
 * change what is shown by editing the beans and refreshing, not through this adapter's own state.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.DoTheHomeworkBean;
import com.caldevia.JapanVillage.view.CheckedTextView;

import java.util.List;

/**
 * 阅读理解
 */
public class ReadItemsAdapter extends BaseQuickAdapter<DoTheHomeworkBean.DataBean.QuestionListBean.SubQuestionsBean.OptionsBeanX, BaseViewHolder> {

    /**
     * Index passed in by the parent adapter through setPosition; -1 until it is set.
     */
    private int position = -1;
    private Context context;

    public ReadItemsAdapter(int layoutResId, @Nullable List<DoTheHomeworkBean.DataBean.QuestionListBean.SubQuestionsBean.OptionsBeanX> data, Context context) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, DoTheHomeworkBean.DataBean.QuestionListBean.SubQuestionsBean.OptionsBeanX bean) {

        CheckedTextView ctvChoice = helper.getView(R.id.ctv_choice);
        TextView tvTitle = helper.getView(R.id.tv_title);

        helper.getAdapterPosition();
        String Option = bean.getOption();
        String OptionName = bean.getOptionName();
        ctvChoice.setText(Option);
        tvTitle.setText(OptionName);
        boolean IsRight = bean.isIsRight();
        boolean IsSelected = bean.isSelected();
        boolean onSelected = bean.isOnSelected();
        // A correct option always shows the right style, even if the user also selected it.
        // Otherwise a submitted selection comes next, then an in-progress tap, then the unchecked
        // style. Example: isRight false, isSelected false and onSelected true give the choice
        // style.
        if (IsRight) {
            ctvChoice.setChecked(true);
            ctvChoice.setBackgroundResource(R.drawable.shape_task_right);
        } else if (IsSelected) {
            ctvChoice.setChecked(true);
            ctvChoice.setBackgroundResource(R.drawable.shape_task_select);
        } else if (onSelected){
            ctvChoice.setChecked(true);
            ctvChoice.setBackgroundResource(R.drawable.shape_task_choice);
        } else {
            // The unchecked branch resets both the checked state and the background, so a recycled
            // row does not keep an earlier checked look.
            ctvChoice.setChecked(false);
            ctvChoice.setBackgroundResource(R.drawable.shape_task_no_choice);
        }

    }


    public void setPosition(int position) {
        this.position = position;
    }

}
