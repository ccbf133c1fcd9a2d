/*
 * Draws one row per game level with its sort number, an open or locked look, and up to three
 * stars. Open levels show a green background and a star strip filled from getMyStar. Locked levels
 * hide the stars and show a lock over a grey background.
 */
package com.caldevia.fifty.tone.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.model.bean.FtGameMouseBean;

import java.util.List;

public class MouseListAdapter extends BaseQuickAdapter<FtGameMouseBean.DataBean.GameMouseLevelListBean, BaseViewHolder> {

    private Context context;

    public MouseListAdapter(int layoutResId, List<FtGameMouseBean.DataBean.GameMouseLevelListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FtGameMouseBean.DataBean.GameMouseLevelListBean item) {
        TextView iml_num = helper.getView(R.id.iml_num);
        LinearLayout iml_ll = helper.getView(R.id.iml_ll);
        LinearLayout iml_star_ll = helper.getView(R.id.iml_star_ll);
        LinearLayout iml_lock_ll = helper.getView(R.id.iml_lock_ll);
        ImageView iml_star_1 = helper.getView(R.id.iml_star_1);
        ImageView iml_star_2 = helper.getView(R.id.iml_star_2);
        ImageView iml_star_3 = helper.getView(R.id.iml_star_3);

        boolean isOpen = item.isIsOpen();
        int myStar = item.getMyStar();
        iml_num.setText(item.getSort() + "");
        // The star and lock containers are toggled in opposite directions in the two branches, so
        // exactly one of them is visible on any bound row.
        if (isOpen) {
            iml_star_ll.setVisibility(View.VISIBLE);
            iml_ll.setBackgroundResource(R.mipmap.mouse_green_bg);
            iml_lock_ll.setVisibility(View.GONE);
            // myStar sets how many stars from the left are orange; 2 gives orange, orange, dark.
            // Every branch sets all three images, so a recycled row cannot keep stars from another
            // level.
            if (myStar == 1) {
                iml_star_1.setImageResource(R.mipmap.mouse_star_orange);
                iml_star_2.setImageResource(R.mipmap.mouse_star_dark);
                iml_star_3.setImageResource(R.mipmap.mouse_star_dark);
            } else if (myStar == 2) {
                iml_star_1.setImageResource(R.mipmap.mouse_star_orange);
                iml_star_2.setImageResource(R.mipmap.mouse_star_orange);
                iml_star_3.setImageResource(R.mipmap.mouse_star_dark);
            } else if (myStar == 3) {
                iml_star_1.setImageResource(R.mipmap.mouse_star_orange);
                iml_star_2.setImageResource(R.mipmap.mouse_star_orange);
                iml_star_3.setImageResource(R.mipmap.mouse_star_orange);
            } else {
                iml_star_1.setImageResource(R.mipmap.mouse_star_dark);
                iml_star_2.setImageResource(R.mipmap.mouse_star_dark);
                iml_star_3.setImageResource(R.mipmap.mouse_star_dark);
            }
        } else {
            // The star images are not touched in this branch; their container is GONE instead.
            iml_star_ll.setVisibility(View.GONE);
            iml_lock_ll.setVisibility(View.VISIBLE);
            iml_ll.setBackgroundResource(R.mipmap.mouse_grey_bg);
        }

    }
}
