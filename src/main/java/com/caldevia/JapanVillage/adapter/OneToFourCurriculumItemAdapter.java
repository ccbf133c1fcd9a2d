/*
 * Binds each user entry of a curriculum list to a row with a circular avatar and a marker view.
 * The base adapter calls convert each time a row is bound or rebound. The marker shows only when
 * the entry is flagged as the logged-in user.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.OneToFourCurriculumBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OneToFourCurriculumItemAdapter extends BaseQuickAdapter<OneToFourCurriculumBean.DataBean.UserInfoDataBean, BaseViewHolder> {

    private Context context;

    public OneToFourCurriculumItemAdapter(int layoutResId, List<OneToFourCurriculumBean.DataBean.UserInfoDataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OneToFourCurriculumBean.DataBean.UserInfoDataBean item) {
        CircleImageView civHead = helper.getView(R.id.civ_head);
        TextView tvMine = helper.getView(R.id.civ_me);
        // Both branches set the visibility because rows are recycled. INVISIBLE keeps the marker's
        // space in the layout, unlike GONE.
        if (item.isIsLoginUser()) {
            tvMine.setVisibility(View.VISIBLE);
        } else {
            tvMine.setVisibility(View.INVISIBLE);
        }

        // The same drawable is passed for both trailing resource arguments of the shared loader.
        GlideLoadUtil.getInstance().glideLoad(context, item.getImgUrl(), civHead, R.mipmap.ic_onetofour_touxiang, R.mipmap.ic_onetofour_touxiang);
    }
}
