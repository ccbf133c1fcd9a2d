/*
 * Shows one row per question type with its count. The type code picks the icon and label, and the
 * flag given at construction picks the icon set. There is no setter for the flag, so a screen that
 * needs the other icon set has to build another adapter.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.WrongQuestionBean;

import java.util.List;

/**
 * 题型及题数适配器
 */
public class OperationAdapter extends BaseQuickAdapter<WrongQuestionBean.DataBean.TaskBean, BaseViewHolder> {
    private Context context;
    private int type=0;//0用绿色图标，1用默认图标
    public OperationAdapter(int layoutResId, List<WrongQuestionBean.DataBean.TaskBean> data,int type,Context context) {
        super(layoutResId, data);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, WrongQuestionBean.DataBean.TaskBean item) {
        ImageView wqaiTypeImg = helper.getView(R.id.wqai_type_img);
        TextView wqaiTypeText = helper.getView(R.id.wqai_type_text);
        TextView wqaiTypeCount = helper.getView(R.id.wqai_type_count);
        // Appending an empty string turns the count into text. Passing the int directly would call
        // the setText overload that takes a string resource id.
        wqaiTypeCount.setText(item.getQuestionTypeNum() + "");
        int questionType = item.getQuestionType();
        // A flag other than 0 or 1 sets neither icon nor label, leaving whatever the layout or a
        // recycled row already held.
        if(type==0){
            // There is no default case, so a question type other than 1, 2 or 3 also leaves the
            // icon and label unchanged.
            switch (questionType) {
                case 1://单词
                    wqaiTypeImg.setBackgroundResource(R.mipmap.icon_wrong_danci_green);
                    wqaiTypeText.setText("单词题");
                    break;
                case 2://语法
                    wqaiTypeImg.setBackgroundResource(R.mipmap.icon_wrong_yufa_green);
                    wqaiTypeText.setText("语法题");
                    break;
                case 3://阅读理解
                    wqaiTypeImg.setBackgroundResource(R.mipmap.icon_wrong_yuedu_green);
                    wqaiTypeText.setText("阅读理解题");
                    break;
            }
        }else if(type==1){
            switch (questionType) {
                case 1://单词
                    wqaiTypeImg.setBackgroundResource(R.mipmap.icon_wrong_danci);
                    wqaiTypeText.setText("单词题");
                    break;
                case 2://语法
                    wqaiTypeImg.setBackgroundResource(R.mipmap.icon_wrong_yufa);
                    wqaiTypeText.setText("语法题");
                    break;
                case 3://阅读理解
                    wqaiTypeImg.setBackgroundResource(R.mipmap.icon_wrong_yuedu);
                    wqaiTypeText.setText("阅读理解题");
                    break;
            }
        }

    }
}
