/*
 * Lists error-type choices, each with a description and a pair of check icons. The item's choice
 * flag decides whether the selected or the unselected icon is shown, and the other is hidden.
 * Selection lives on the data items, so toggling a row means changing its flag and refreshing it.
 */
package com.caldevia.word.scene.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.bean.GetWordErrorTypeBean;

import java.util.List;

public class ErrorNewWordsAdapter extends BaseQuickAdapter<GetWordErrorTypeBean.DataBean, BaseViewHolder> {
    public ErrorNewWordsAdapter(int layoutResId, List<GetWordErrorTypeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetWordErrorTypeBean.DataBean item) {
        String description = item.getDescription();
        boolean choice = item.isChoice();

        TextView tv_content = holder.getView(R.id.tv_content);
        ImageView iv_select = holder.getView(R.id.iv_select);
        ImageView iv_unselected = holder.getView(R.id.iv_unselected);

        // TextUtils.isEmpty covers both null and empty text, and either gives an empty label, so a
        // recycled row never shows the previous description.
        if (TextUtils.isEmpty(description)) {
            tv_content.setText("");
        } else {
            tv_content.setText(description);
        }
        // Exactly one of the two icons is visible for every row, in both branches.
        if (choice) {
            iv_select.setVisibility(View.VISIBLE);
            iv_unselected.setVisibility(View.GONE);
        } else {
            iv_select.setVisibility(View.GONE);
            iv_unselected.setVisibility(View.VISIBLE);
        }
    }
}
