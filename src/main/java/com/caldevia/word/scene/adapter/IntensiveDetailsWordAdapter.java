/*
 * Renders one answer-option tile of a word question. convert turns the option's chosen and correct
 * flags, plus the adapter-wide flag from setOnclick, into one of four looks. Every branch writes
 * the height, width, background and text color, so a recycled tile never keeps an earlier option's
 * look.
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
import com.caldevia.word.scene.bean.GetQuestionBean;

import java.util.List;

public class IntensiveDetailsWordAdapter extends BaseQuickAdapter<GetQuestionBean.DataBean.OptionListBean, BaseViewHolder> {
    private Context context;
    /**
     * Read only in convert. When true, chosen options show right-or-wrong styling instead of the
     * plain selected styling.
     */
    private boolean isOnclick;

    public IntensiveDetailsWordAdapter(int layoutResId, List<GetQuestionBean.DataBean.OptionListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetQuestionBean.DataBean.OptionListBean item) {
        String optionVal = item.getOptionVal();
        boolean choice = item.isChoice();//是否选择
        boolean isRight = item.isIsRight();//是否正确
        TextView tv_words = helper.getView(R.id.tv_words);

        // The cast requires the tile's parent to be a RelativeLayout. These params are changed and
        // reassigned in each branch below.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_words.getLayoutParams();
        if (choice) {//是否选择的
            // Example: an option that is chosen, with the flag set and isRight false, gives a
            // 55x50 dp tile with the ic_words_dacuo_bj background and #F56C6C text.
            if (isOnclick) {
                if (isRight) {//是否正确的
                    layoutParams.height = SystemUtils.dip2px(context, 55);
                    layoutParams.width = SystemUtils.dip2px(context, 50);
                    tv_words.setLayoutParams(layoutParams);
                    tv_words.setBackgroundResource(R.mipmap.ic_words_dadui_bj);
                    tv_words.setTextColor(Color.parseColor("#67C23A"));
                } else {
                    layoutParams.height = SystemUtils.dip2px(context, 55);
                    layoutParams.width = SystemUtils.dip2px(context, 50);
                    tv_words.setLayoutParams(layoutParams);
                    tv_words.setBackgroundResource(R.mipmap.ic_words_dacuo_bj);
                    tv_words.setTextColor(Color.parseColor("#F56C6C"));
                }
            } else {
                // The selected, unjudged state is the only one sized 50x50 dp. The other three
                // states use a 55 dp height.
                layoutParams.height = SystemUtils.dip2px(context, 50);
                layoutParams.width = SystemUtils.dip2px(context, 50);
                tv_words.setLayoutParams(layoutParams);
                tv_words.setBackgroundResource(R.mipmap.ic_wors_xuanzhong_bj);
                tv_words.setTextColor(Color.parseColor("#333333"));
            }
        } else {
            layoutParams.height = SystemUtils.dip2px(context, 55);
            layoutParams.width = SystemUtils.dip2px(context, 50);
            tv_words.setLayoutParams(layoutParams);
            tv_words.setBackgroundResource(R.mipmap.ic_words_moren_bj);
            tv_words.setTextColor(Color.parseColor("#333333"));
        }
        tv_words.setText(optionVal);
    }

    /**
     * Only rows bound after this call see the new value, because convert is the only reader.
     */
    public void setOnclick(boolean onclick) {
        isOnclick = onclick;
    }
}
