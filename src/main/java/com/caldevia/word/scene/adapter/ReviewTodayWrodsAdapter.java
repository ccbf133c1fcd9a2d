/*
 * Binds option tiles whose size, background and text colour depend on whether the option is chosen
 * and on the isOnclick flag. Before the result is shown, a chosen tile gets the selected look.
 * Once setOnclick(true) is called and the list rebound, a chosen tile shows whether it is right or
 * wrong. An unchosen tile always keeps the default look.
 */
package com.caldevia.word.scene.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.bean.GetRandomQuestionBean;

import java.util.List;

public class ReviewTodayWrodsAdapter extends BaseQuickAdapter<GetRandomQuestionBean.DataBean.OptionListBean,BaseViewHolder> {
    private Context context;
    /**
     * While false, a chosen tile shows only the selected look. Once true, it shows its right or
     * wrong result on the next bind.
     */
    private boolean isOnclick;
    public ReviewTodayWrodsAdapter(int layoutResId, List<GetRandomQuestionBean.DataBean.OptionListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetRandomQuestionBean.DataBean.OptionListBean item) {
        String title = item.getOptionVal();//标题
        boolean choice = item.isChoice();
        boolean isRight = item.isIsRight();
        TextView tv_words = helper.getView(R.id.tv_words);
        // The cast requires the tile's parent to be a RelativeLayout. The params object is changed
        // in place and then set again so the new size takes effect.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_words.getLayoutParams();
        // Chosen with result shown gives a 55 by 50 dp tile with the right or wrong background.
        // Chosen before the result gives 50 by 50 dp with the selected background. Unchosen gives
        // 55 by 50 dp with the default background.
        if (choice){
            if (isOnclick){
                if (isRight){
                    layoutParams.height = SystemUtils.dip2px(context,55);
                    layoutParams.width = SystemUtils.dip2px(context,50);
                    tv_words.setLayoutParams(layoutParams);
                    tv_words.setBackgroundResource(R.mipmap.ic_words_dadui_bj);
                    tv_words.setTextColor(Color.parseColor("#67C23A"));
                }else {
                    layoutParams.height = SystemUtils.dip2px(context,55);
                    layoutParams.width = SystemUtils.dip2px(context,50);
                    tv_words.setLayoutParams(layoutParams);
                    tv_words.setBackgroundResource(R.mipmap.ic_words_dacuo_bj);
                    tv_words.setTextColor(Color.parseColor("#F56C6C"));
                }
            }else {
                // Only this state uses a height of 50 instead of 55, so a selected tile is shorter
                // until the result is shown.
                layoutParams.height = SystemUtils.dip2px(context,50);
                layoutParams.width = SystemUtils.dip2px(context,50);
                tv_words.setLayoutParams(layoutParams);
                tv_words.setBackgroundResource(R.mipmap.ic_wors_xuanzhong_bj);
                tv_words.setTextColor(Color.parseColor("#333333"));
            }
        }else {
            // Size, background and text colour are all set in every branch, so a recycled tile
            // never keeps the look of its previous option.
            layoutParams.height = SystemUtils.dip2px(context,55);
            layoutParams.width = SystemUtils.dip2px(context,50);
            tv_words.setLayoutParams(layoutParams);
            tv_words.setBackgroundResource(R.mipmap.ic_words_moren_bj);
            tv_words.setTextColor(Color.parseColor("#333333"));
        }
        tv_words.setText(title);
    }

    public void setOnclick(boolean onclick) {
        isOnclick = onclick;
    }
}
