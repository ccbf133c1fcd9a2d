/*
 * Binds badge rule entries into rows showing each rule's name and its consumeLesson value as text.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.BadgeRuleBean;

import java.util.List;

public class BadgePopAdapter extends BaseQuickAdapter<BadgeRuleBean.DataBean, BaseViewHolder> {

    private Context context;

    public BadgePopAdapter(int layoutId, List<BadgeRuleBean.DataBean> data, Context context) {

        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BadgeRuleBean.DataBean item) {

        TextView item_badgepop_title = helper.getView(R.id.ipb_title);
        TextView item_badgepop_num_text = helper.getView(R.id.ipb_num_text);

        item_badgepop_title.setText(item.getName());
        // Appending an empty string converts the value to a String before it reaches setText.
        item_badgepop_num_text.setText(item.getConsumeLesson() + "");
    }
}
