/*
 * Binds one recorded class in a review popup list: a title line and a play button whose taps reach
 * the host through the adapter's item-child click listener.
 */
package com.caldevia.JapanVillage.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.GetClassOnReviewBean;

import java.util.List;

public class GrammarClassPopReviewAdapter extends BaseQuickAdapter<GetClassOnReviewBean.DataBeanX.DataBean, BaseViewHolder> {

    public GrammarClassPopReviewAdapter(int layoutResId, List<GetClassOnReviewBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetClassOnReviewBean.DataBeanX.DataBean dataBean) {
        TextView tv_title = helper.getView(R.id.tv_title);
        ImageView iv_play = helper.getView(R.id.iv_play);
        String title = dataBean.getTitle();
        String name = dataBean.getName();
        // The name is added in parentheses only when it is non-null and non-empty. Title "A" with
        // name "B" shows "A(B)", and with a null or empty name just "A".
        if (TextUtils.isEmpty(name)) {
            tv_title.setText(title);
        } else {
            tv_title.setText(title + "(" + name + ")");
        }

        helper.addOnClickListener(R.id.iv_play);
    }
}
