/*
 * Binds each big-menu entry to a row with its title, a "人已参与" participant count and a background
 * image loaded through GlideLoadUtil's glideLoad2 with a placeholder. The constructor's Context is
 * kept only for that image load.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.MenuListBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

import java.util.List;

public class HomePageTwoItemAdapter extends BaseQuickAdapter<MenuListBean.DataBean.BigMenusBean, BaseViewHolder> {

    private Context context;

    public HomePageTwoItemAdapter(int layoutResId, List<MenuListBean.DataBean.BigMenusBean> data, Context context) {
        super(layoutResId, data);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuListBean.DataBean.BigMenusBean item) {

        ImageView ivImage = helper.getView(R.id.iv_bg);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_number = helper.getView(R.id.tv_number);

        String icon = item.getIcon();
        String menuName = item.getMenuName();
        int participantCount = item.getParticipantCount();
        item.getDisplayParticipantCount();
        item.getMenuType();

        tv_title.setText(menuName);
        // The leading "" turns the int into text, so a count of 8 shows as "8人已参与".
        tv_number.setText(""+participantCount+"人已参与");
        GlideLoadUtil.getInstance().glideLoad2(context, icon, ivImage, R.mipmap.def_xinlingjitang, R.mipmap.def_xinlingjitang);


    }
}
