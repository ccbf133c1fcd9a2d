/*
 * Lists wrong-question categories with a count for each. Each row's icon and label come from a
 * two-level switch: the adapter-wide type fixed at construction picks the icon set, and the row's
 * question type from 1 to 4 picks the icon and label within it. Rows outside those ranges set only
 * the count, so a recycled view keeps the icon and label from its previous binding.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.WrongQuestionBean;

import java.util.List;

public class QuestionBankAdapter extends BaseQuickAdapter<WrongQuestionBean.DataBean.QuestionBean, BaseViewHolder> {

    private Context context;
    //类型：0 绿色图标，1 普通图标
    private int type;

    public QuestionBankAdapter(int layoutResId, @Nullable List<WrongQuestionBean.DataBean.QuestionBean> data, int type, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, WrongQuestionBean.DataBean.QuestionBean bean) {
        ImageView ivType=helper.getView(R.id.wqai_type_img);
        TextView tvType=helper.getView(R.id.wqai_type_text);
        TextView tvTypeCount=helper.getView(R.id.wqai_type_count);

        // Concatenating with the empty string turns the number into text, so setText takes a
        // String rather than reading the int as a string resource id.
        tvTypeCount.setText(""+bean.getQuestionTypeNum());

        int questionType =bean.getQuestionType();
        // Example: type 0 with question type 3 sets icon_wrong_yuedu_green, while type 1 with
        // question type 3 sets icon_wrong_yuedu; both show the same label.
        switch (type) {
            case 0:
                switch (questionType) {
                    case 1:
                        ivType.setBackgroundResource(R.mipmap.icon_wrong_danci_green);
                        tvType.setText("单词题");
                        break;
                    case 2:
                        ivType.setBackgroundResource(R.mipmap.icon_wrong_yufa_green);
                        tvType.setText("语法题");
                        break;
                    case 3:
                        ivType.setBackgroundResource(R.mipmap.icon_wrong_yuedu_green);
                        tvType.setText("阅读理解题");
                        break;
                    case 4:
                        ivType.setBackgroundResource(R.mipmap.icon_wrong_tingli_green);
                        tvType.setText("听力题");
                        break;
                    // Unknown question types leave the icon and label untouched.
                    default:
                        break;
                }
                break;
            case 1:
                switch (questionType) {
                    case 1:
                        ivType.setBackgroundResource(R.mipmap.icon_wrong_danci);
                        tvType.setText("单词题");
                        break;
                    case 2:
                        ivType.setBackgroundResource(R.mipmap.icon_wrong_yufa);
                        tvType.setText("语法题");
                        break;
                    case 3:
                        ivType.setBackgroundResource(R.mipmap.icon_wrong_yuedu);
                        tvType.setText("阅读理解题");
                        break;
                    case 4:
                        ivType.setBackgroundResource(R.mipmap.icon_wrong_tingli);
                        tvType.setText("听力题");
                        break;
                    default:
                        break;
                }
                break;
                default:break;
        }
    }
}
