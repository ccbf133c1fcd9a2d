/*
 * Renders the special-training categories, one card per row, each showing how many of its
 * questions are done out of the total. Each card's remark icon and background are chosen by row
 * position. A single level set through setLevel decides which level badge every card shows, or
 * hides it.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.JapaneseSpecialBean;

import java.util.List;

/**
 * 专项训练
 */
public class SpecialAdapter extends BaseQuickAdapter<JapaneseSpecialBean.DataBean, BaseViewHolder> {

    /**
     * -1 means no level is chosen, which hides the badge; only values 1 to 5 map to a badge image.
     */
    private int level = -1;
    private Context mContext;

    public SpecialAdapter(int layoutResId, List<JapaneseSpecialBean.DataBean> data,Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, JapaneseSpecialBean.DataBean item) {
        RelativeLayout rl_bg = helper.getView(R.id.rl_bg);
        ImageView is_level = helper.getView(R.id.is_level);
        ImageView is_level_remark= helper.getView(R.id.is_level_remark);
        TextView tv_number = helper.getView(R.id.tv_number);
        //显示多少个
        tv_number.setText(item.getQuestionedNum() + "/" + item.getQuestionTotal());

        int position = helper.getAdapterPosition();
        int questionType = item.getQuestionType();

        // The same level applies to every row. Rows already on screen keep their old badge until
        // they are bound again after setLevel.
        switch (level){
            case 1 :
                is_level.setVisibility(View.VISIBLE);
                is_level.setBackgroundResource(R.mipmap.h_n1);
                break;
            case 2 :
                is_level.setVisibility(View.VISIBLE);
                is_level.setBackgroundResource(R.mipmap.h_n2);
                break;
            case 3 :
                is_level.setVisibility(View.VISIBLE);
                is_level.setBackgroundResource(R.mipmap.h_n3);
                break;
            case 4 :
                is_level.setVisibility(View.VISIBLE);
                is_level.setBackgroundResource(R.mipmap.h_n4);
                break;
            case 5 :
                is_level.setVisibility(View.VISIBLE);
                is_level.setBackgroundResource(R.mipmap.h_n5);
                break;
            default:
                is_level.setVisibility(View.GONE);
                break;
        }
        // The artwork follows row order, not the item's question type, and rows 0 to 4 each get
        // their own icon and background pair. Rows from 5 on match no case and keep the images a
        // recycled view last had, or the layout's defaults.
        switch (position){
            case 0 :
                is_level_remark.setBackgroundResource(R.mipmap.h_danci);
                rl_bg.setBackgroundResource(R.mipmap.pic_danci);
                break;
            case 1 :
                is_level_remark.setBackgroundResource(R.mipmap.h_yufa);
                rl_bg.setBackgroundResource(R.mipmap.pic_yufa);
                break;
            case 2 :
                is_level_remark.setBackgroundResource(R.mipmap.h_tingli);
                rl_bg.setBackgroundResource(R.mipmap.pic_tingli);
                break;
            case 3 :
                is_level_remark.setBackgroundResource(R.mipmap.h_yuedu);
                rl_bg.setBackgroundResource(R.mipmap.pic_yuedu);
                break;
            case 4 :
                is_level_remark.setBackgroundResource(R.mipmap.h_zuowen );
                rl_bg.setBackgroundResource(R.mipmap.pic_zuowen);
                break;
        }


    }

    /**
     * Stores the level read by every later convert call; any value outside 1 to 5 hides the badge.
     */
    public void setLevel(int level) {
        this.level = level;
    }
}
