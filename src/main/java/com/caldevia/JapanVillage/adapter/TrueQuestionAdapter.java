/*
 * Binds the two exam-practice cards of a list. Each row shows a participant count, shortened to
 * thousands or ten-thousands with at most one decimal digit, and the rows at positions 0 and 1
 * each get their own background and label.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.TrueQuestionBean;

import java.util.List;

public  class TrueQuestionAdapter extends BaseQuickAdapter<TrueQuestionBean, BaseViewHolder> {
    private Context mContext;


    public TrueQuestionAdapter(int layoutResId, List<TrueQuestionBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;

    }



    @Override
    protected void convert(BaseViewHolder helper, TrueQuestionBean item) {
        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        TextView iv_tag = helper.getView(R.id.iv_tag);
        TextView tq_remark= helper.getView(R.id.tq_remark);
        int adapterPosition = helper.getAdapterPosition();
        // The count is split into a whole part and one truncated decimal digit, with no rounding.
        // For 12345, temp is 1 and temp_xiao is (12345-10000)/1000 = 2, which gives 1.2 in the
        // ten-thousand form. For 10050 the decimal is 0 and is dropped, which gives 1.
        int zCount = item.getzCount();
        String zCount_text = "";
        if(zCount>=10000){
            int temp= zCount/10000;
            int temp_xiao=(zCount-temp*10000)/1000;//小数点后一位
            if(temp_xiao>0){
                zCount_text =temp+"."+temp_xiao+"w人参与";
            }else{
                zCount_text =temp+"w人参与";
            }
        }else if(zCount>=1000){
            // The thousands form works the same way: 1500 gives 1 and 5, so 1.5 with the k suffix.
            // A count of 999 falls through to the plain number.
            int temp= zCount/1000;
            int temp_xiao=(zCount-temp*1000)/100;//小数点后一位
            if(temp_xiao>0){
                zCount_text =temp+"."+temp_xiao+"k人参与";
            }else{
                zCount_text =temp+"k人参与";
            }
        }else{
            zCount_text =zCount+"人参与";
        }
        // Only positions 0 and 1 are set here, so a row at any other position keeps whatever its
        // reused view last showed.
        if (adapterPosition == 0){
            tq_remark.setText(zCount_text);
            ll_bg.setBackgroundResource(R.mipmap.ic_bg_zhenti);
            iv_tag.setText("历年真题演练");
        }else if (adapterPosition == 1){
            tq_remark.setText(zCount_text);
            ll_bg.setBackgroundResource(R.mipmap.ic_bg_gaokao);
            iv_tag.setText("考试真题");
        }

    }
}
