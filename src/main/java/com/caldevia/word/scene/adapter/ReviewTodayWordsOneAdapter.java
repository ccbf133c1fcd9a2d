/*
 * Colours option cards by answer state. In checking mode, set through setInspect(true), the right
 * option is always marked and a wrong option is marked only if it was chosen. Outside checking
 * mode, only the chosen option is coloured, as right or wrong. Every branch sets both the shadow
 * colour and the back colour, so a recycled card never keeps the colours from its last bind.
 */
package com.caldevia.word.scene.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.basemodel.views.ShadowLayout;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.bean.GetRandomQuestionBean;

import java.util.List;

public class ReviewTodayWordsOneAdapter extends BaseQuickAdapter<GetRandomQuestionBean.DataBean.OptionListBean, BaseViewHolder> {
    private Context context;
    /**
     * Checking mode switch. It starts false and is read on each bind, so the caller must notify
     * the adapter after changing it.
     */
    private boolean inspect;//校验

    public ReviewTodayWordsOneAdapter(int layoutResId, List<GetRandomQuestionBean.DataBean.OptionListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetRandomQuestionBean.DataBean.OptionListBean item) {
        boolean choice = item.isChoice();
        boolean isRight = item.isIsRight();
        TextView tv_title = helper.getView(R.id.tv_title);
        ShadowLayout sl_default = helper.getView(R.id.sl_default);
        tv_title.setText(item.getOptionVal());
        // Example: the user chose B and A is right. A gets the right-answer background, B gets the
        // wrong-choice background, and the other cards keep the default.
        if (inspect){//校验
            if (isRight){
                sl_default.setmShadowColor(Color.parseColor("#F2F6FC"));
                sl_default.setmShadowBackColor(Color.parseColor("#D1F8BE"));
            }else {
                if (choice){
                    sl_default.setmShadowColor(Color.parseColor("#F2F6FC"));
                    sl_default.setmShadowBackColor(Color.parseColor("#FFDEDE"));
                }else {
                    sl_default.setmShadowColor(Color.parseColor("#F2F6FC"));
                    sl_default.setmShadowBackColor(Color.parseColor("#FFFFFF"));
                }
            }
        } else {
            // Same example without checking: only B is coloured, with the wrong-choice background,
            // and A stays default because it was not chosen.
            if (choice){
                if (isRight){
                    sl_default.setmShadowColor(Color.parseColor("#F2F6FC"));
                    sl_default.setmShadowBackColor(Color.parseColor("#D1F8BE"));
                }else {
                    sl_default.setmShadowColor(Color.parseColor("#F2F6FC"));
                    sl_default.setmShadowBackColor(Color.parseColor("#FFDEDE"));
                }
            }else {
                // The shadow colour is the same in every branch; only the back colour shows the
                // state.
                sl_default.setmShadowColor(Color.parseColor("#F2F6FC"));
                sl_default.setmShadowBackColor(Color.parseColor("#FFFFFF"));
            }
        }

    }

    public void setInspect(boolean inspect) {
        this.inspect = inspect;
    }
}
