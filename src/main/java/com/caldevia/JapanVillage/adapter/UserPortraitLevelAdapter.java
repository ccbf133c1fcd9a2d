/*
 * Binds each portrait-level option. The bean supplies the image URL, name and choice flag; the
 * image is fetched with GlideLoadUtil and the name is set as text. When the flag is true a tick
 * and a highlighted background are both made visible, otherwise both are removed from the layout.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.PortraitLevelBean;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;

import java.util.List;

public class UserPortraitLevelAdapter extends BaseQuickAdapter<PortraitLevelBean, BaseViewHolder> {
    private Context context;

    public UserPortraitLevelAdapter(int layoutResId, List<PortraitLevelBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;

    }



    @Override
    protected void convert(BaseViewHolder helper, PortraitLevelBean item) {
        ImageView imageurl = helper.getView(R.id.iv_image);
        TextView titletv = helper.getView(R.id.tv_title);
        ImageView item_selected_choiceimg = helper.getView(R.id.iv_choice);
        ImageView item_selected_backgroundsellectedimg = helper.getView(R.id.iv_sellect);

        String imgpath = item.getImgurl();
        String title = item.getName();
        boolean isSellected = item.isChoice();
        GlideLoadUtil.getInstance().glideLoad(context,imgpath,imageurl);
        titletv.setText(title);

            // The else branch has to reset both overlays because a recycled view may still show
            // them from an earlier selected item.
            if(isSellected){
                item_selected_choiceimg.setVisibility(View.VISIBLE);
                item_selected_backgroundsellectedimg.setVisibility(View.VISIBLE);
            }else {
                item_selected_choiceimg.setVisibility(View.GONE);
                item_selected_backgroundsellectedimg.setVisibility(View.GONE);
            }

    }
}
