/*
 * Shows option values as ShadowLayout cards whose back color encodes the state; the shadow color
 * is the same in every branch. In grading mode the right option gets the right-answer color
 * whether or not it was chosen, a chosen wrong option gets the wrong color, and every other option
 * stays plain. Before grading, only chosen options are colored, and they already show right or
 * wrong from isIsRight.
 */
package com.caldevia.word.scene.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.basemodel.views.ShadowLayout;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.bean.GetQuestionBean;

import java.util.List;

public class IntensiveDetailsOneAdapter extends BaseQuickAdapter<GetQuestionBean.DataBean.OptionListBean, BaseViewHolder> {
    private Context context;
    private boolean inspect;

    public IntensiveDetailsOneAdapter(int layoutResId, List<GetQuestionBean.DataBean.OptionListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, GetQuestionBean.DataBean.OptionListBean item) {
        boolean choice = item.isChoice();
        boolean right = item.isIsRight();

        TextView tv_title = holder.getView(R.id.tv_title);
        ShadowLayout sl_default = holder.getView(R.id.sl_default);

        tv_title.setText(item.getOptionVal());

        // Example: if A is right and B was chosen, grading colors A as right and B as wrong.
        // Before grading, only B would be colored, and it would show the wrong color.
        if (inspect) {
            if (right) {
                sl_default.setmShadowColor(Color.parseColor("#F2F6FC"));
                sl_default.setmShadowBackColor(Color.parseColor("#D1F8BE"));
            } else {
                if (choice) {
                    sl_default.setmShadowColor(Color.parseColor("#F2F6FC"));
                    sl_default.setmShadowBackColor(Color.parseColor("#FFDEDE"));

                }else {
                    sl_default.setmShadowColor(Color.parseColor("#F2F6FC"));
                    sl_default.setmShadowBackColor(Color.parseColor("#FFFFFF"));

                }
            }
        } else {
            // An unchosen option always stays plain before grading, even when it is the right one.
            if (choice) {
                if (right) {
                    sl_default.setmShadowColor(Color.parseColor("#F2F6FC"));
                    sl_default.setmShadowBackColor(Color.parseColor("#D1F8BE"));

                } else {
                    sl_default.setmShadowColor(Color.parseColor("#F2F6FC"));
                    sl_default.setmShadowBackColor(Color.parseColor("#FFDEDE"));

                }
            } else {
                sl_default.setmShadowColor(Color.parseColor("#F2F6FC"));
                sl_default.setmShadowBackColor(Color.parseColor("#FFFFFF"));

            }
        }
    }

    /**
     * Only stores the flag; rows already shown change only after the caller refreshes the adapter.
     */
    public void setInspect(boolean inspect) {
        this.inspect = inspect;
    }
}
