/*
 * Binds each special-recommend entry to a tile with a picture and a title. The picture goes
 * through the shared Glide helper with the banner default image. The title is drawn over a
 * background colour that the bean supplies as text.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.FindListBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

import java.util.List;

public class FindSpecialRecommendsAdapter extends
        BaseQuickAdapter<FindListBean.DataBean.SpecialRecommendsBean, BaseViewHolder> {
    private Context context;

    public FindSpecialRecommendsAdapter(int layoutResId, List<FindListBean.DataBean.SpecialRecommendsBean> data,
                                        Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindListBean.DataBean.SpecialRecommendsBean item) {
        ImageView findworm_item_ru = helper.getView(R.id.sdv_bg);
        TextView findworm_title = helper.getView(R.id.tv_content);

        String ossPicture = item.getOssPicture();
        String title = item.getTitle();

        // The load is skipped when the picture URL is empty or null, or when no context was given.
        // Exceptions from the loader are caught and printed.
        if (!TextUtils.isEmpty(ossPicture)) {
            try {
                if (context != null) {
                    GlideLoadUtil.getInstance().glideLoad(context, ossPicture,
                            findworm_item_ru, R.mipmap.def_home_banner, R.mipmap.def_home_banner);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        findworm_title.setText(title);
        // Color.parseColor accepts #RRGGBB, #AARRGGBB or a colour name and throws
        // IllegalArgumentException for anything else, so getRgb must return such a string.
        findworm_title.setBackgroundColor(Color.parseColor(item.getRgb()));
    }
}
