/*
 * Draws one answer option of a listening sub-question as a letter chip and option text, taking its
 * look entirely from the option bean's flags. In answering mode only onSelected matters. In
 * analysis mode the correct option gets a tick icon, a wrongly chosen option gets a cross, and any
 * other option gets the unselected shape. Selection changes are made by the parent adapter, which
 * rewrites onSelected and refreshes this adapter.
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

public class GradeTestListenPracticeItemsAdapter extends BaseQuickAdapter<GetPaperInfoBean.DataBean.ListBean.SonQuestionListBean.OptionBeanX, BaseViewHolder> {
    private int position = -1;      //当前选择项的位置

    private Context context;
    private boolean isAnalysis;

    public GradeTestListenPracticeItemsAdapter(int layoutResId, List<GetPaperInfoBean.DataBean.ListBean.SonQuestionListBean.OptionBeanX> data, Context context,boolean isAnalysis){
        super(layoutResId, data);
        this.context = context;
        this.isAnalysis = isAnalysis;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetPaperInfoBean.DataBean.ListBean.SonQuestionListBean.OptionBeanX item) {
        final CheckedTextView ctv_choice = helper.getView(R.id.ctv_choice);
        final TextView tv_title = helper.getView(R.id.tv_title);
        final boolean onSelected = item.isOnSelected();
        final boolean isChooseOpt = item.isIsChooseOpt();
        final boolean aBoolean = item.isIsRight();
        int adapterPosition = helper.getAdapterPosition();
        final String optionName = item.getOptionName();
        // The letter is restored on every bind, because the icon branches clear it and rows are
        // recycled.
        ctv_choice.setText(item.getOption());
        tv_title.setText(optionName);

        // isAnalysis is fixed at construction, so one instance never switches between the two
        // modes.
        if(isAnalysis){
            //如果是正确选项
            if(aBoolean){
                //显示对勾
                ctv_choice.setText("");
                ctv_choice.setBackgroundResource(R.mipmap.icon_true);
                tv_title.setTextColor(Color.parseColor("#50C79D"));

            }else{//用户选了但错误，显示叉

                // Here isChooseOpt decides the cross, not onSelected. A pick made while answering
                // does not by itself mark the option in review.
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

        }else{
            //没选中   置为未选择状态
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
    public void setPosition(int position) {
        this.position = position;
    }
}
