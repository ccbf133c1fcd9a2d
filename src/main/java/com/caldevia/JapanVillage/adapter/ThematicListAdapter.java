/*
 * Binds each thematic list entry to one row, loading the entry's remote picture into the image
 * view through the shared Glide helper and putting its title in the text view.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.ThematicListBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

import java.util.List;

public class ThematicListAdapter extends BaseQuickAdapter<ThematicListBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;

    /**
     * The layout given here must contain the simpledraweeview and tv_title views that convert
     * looks up and casts.
     */
    public ThematicListAdapter(int layoutResId, List<ThematicListBean.DataBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ThematicListBean.DataBean.ListBean item) {
        ImageView draweeView = (ImageView) helper.getView(R.id.simpledraweeview);
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);

        String ossPicture = item.getOssPicture();
        String title = item.getTitle();
        // The same drawable resource is passed for both trailing arguments.
        GlideLoadUtil.getInstance().glideLoad(context, ossPicture, draweeView, R.mipmap.def_home_gongkaike, R.mipmap.def_home_gongkaike);
        tv_title.setText(title);
    }


}
