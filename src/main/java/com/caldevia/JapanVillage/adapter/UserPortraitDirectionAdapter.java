/*
 * Binds each portrait-direction option: it loads the option's remote image through GlideLoadUtil,
 * sets its name, and shows two selection overlays, the choice tick and the selected background,
 * when the bean's choice flag is true. State is read only from the bean, so a changed choice shows
 * only after the row is bound again.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.PortraitDirectionBean;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;

import java.util.List;

public class UserPortraitDirectionAdapter extends BaseQuickAdapter<PortraitDirectionBean, BaseViewHolder> {
    private Context context;

    public UserPortraitDirectionAdapter(int layoutResId, List<PortraitDirectionBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;

    }



    @Override
    protected void convert(BaseViewHolder helper, PortraitDirectionBean item) {
        ImageView imageurl = helper.getView(R.id.iv_image);
        TextView titletv = helper.getView(R.id.tv_title);
        ImageView item_selected_choiceimg = helper.getView(R.id.iv_choice);
        ImageView item_selected_backgroundsellectedimg = helper.getView(R.id.iv_sellect);

        String imgpath = item.getImgurl();
        String title = item.getName();
        boolean isSellected = item.isChoice();
        GlideLoadUtil.getInstance().glideLoad(context,imgpath,imageurl);
        titletv.setText(title);

            // Both overlays are toggled as a pair, so one row never shows one overlay without the
            // other.
            if(isSellected){
                item_selected_choiceimg.setVisibility(View.VISIBLE);
                item_selected_backgroundsellectedimg.setVisibility(View.VISIBLE);
            }else {
                item_selected_choiceimg.setVisibility(View.GONE);
                item_selected_backgroundsellectedimg.setVisibility(View.GONE);
            }

    }
}
