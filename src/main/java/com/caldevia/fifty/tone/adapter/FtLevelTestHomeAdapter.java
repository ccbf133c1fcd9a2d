/*
 * Binds one menu label. It sets the same text into both the unselected and the selected
 * ShadowLayout and shows only the one matching the item's choice flag.
 */
package com.caldevia.fifty.tone.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.model.bean.MenuListBean;
import com.caldevia.fifty.tone.widget.ShadowLayout;

import java.util.List;

public class FtLevelTestHomeAdapter extends BaseQuickAdapter<MenuListBean.DataBean, BaseViewHolder> {

    public FtLevelTestHomeAdapter(int layoutResId, List<MenuListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuListBean.DataBean item) {

        ShadowLayout sl_no = helper.getView(R.id.sl_no);
        ShadowLayout sl_yes = helper.getView(R.id.sl_yes);
        TextView title = helper.getView(R.id.tv_title);
        TextView title1 = helper.getView(R.id.tv_title1);

        boolean choice = item.isChoice();
        String label = item.getLabel();

        title1.setText(label);
        title.setText(label);


        // Both titles already hold the label, so showing a changed selection on rebind needs only
        // these visibility changes.
        if (choice) {

            sl_no.setVisibility(View.GONE);
            sl_yes.setVisibility(View.VISIBLE);

        } else {

            sl_no.setVisibility(View.VISIBLE);
            sl_yes.setVisibility(View.GONE);

        }

    }

}
