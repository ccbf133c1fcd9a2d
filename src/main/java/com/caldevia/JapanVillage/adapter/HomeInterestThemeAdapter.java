/*
 * Binds one interest-theme course from the home page data into a row built on BaseQuickAdapter,
 * which calls convert for each position with the row's view holder and that item. convert reads
 * the item's fields and cuts the audience text and the teacher name to three characters plus an
 * ellipsis. It loads the cover and teacher images through GlideLoadUtil with placeholders, and
 * shows the order tag only when the item is ordered. The Context passed to the constructor is kept
 * only for those image loads.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.HomePageBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 *  @Describe 兴趣主题课
 */
public class HomeInterestThemeAdapter extends BaseQuickAdapter<HomePageBean.DataBean.IntestThemeCourseBean, BaseViewHolder> {

    /**
     * Context handed to GlideLoadUtil for both image loads in convert.
     */
    private Context context;

    public HomeInterestThemeAdapter(int layoutResId, List<HomePageBean.DataBean.IntestThemeCourseBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, HomePageBean.DataBean.IntestThemeCourseBean item) {
        String suitCrowds = item.getSuitCrowds();
        String name = item.getName();
        String ossTeacherImg = item.getOssTeacherImg();
        String ossImgUrl = item.getOssImgUrl();
        String title = item.getTitle();
        String startTimeStr = item.getStartTimeStr();
        int userCount = item.getUserCount();
        boolean isOrder = item.isIsOrder();

        TextView tvLevel = helper.getView(R.id.tv_level);
        ImageView ivBg = helper.getView(R.id.iv_bg);
        TextView tvNumber = helper.getView(R.id.tv_number);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvName = helper.getView(R.id.tv_name);
        CircleImageView civHead = helper.getView(R.id.civ_head);
        ImageView icTag = helper.getView(R.id.ic_tag);


        // Text over three characters is cut to the first three plus "...", so "ABCDE" becomes
        // "ABC..."; shorter text passes unchanged. getSuitCrowds must not return null, since
        // length() is called on it directly.
        if (suitCrowds.length() > 3) {
            suitCrowds = suitCrowds.substring(0, 3) + "...";
        }

        tvLevel.setText(suitCrowds);

        // Any exception from the cover load is caught and dropped, and the row is bound without
        // that image; the teacher image load below has no such guard.
        try {
            GlideLoadUtil.getInstance().glideLoad(context, ossImgUrl, ivBg, R.mipmap.def_home_banner, R.mipmap.def_home_banner);
        } catch (Exception e) {
        }

        GlideLoadUtil.getInstance().glideLoad(context, ossTeacherImg, civHead, R.mipmap.pic_touxiang, R.mipmap.pic_touxiang);

        tvTitle.setText(title);
        tvTime.setText(startTimeStr);
        // Joining with "" turns the int into its decimal text, so 25 shows as "25"; setText with a
        // bare int would be read as a string resource id.
        tvNumber.setText(userCount+"");

        // Same three-character cut as the audience text; name must be non-null here too.
        if (name.length()> 3){
            tvName.setText(name.substring(0,3)+"...");
        }else {
            tvName.setText(name);
        }

        // Both branches set visibility because a recycled row still has the previous item's tag
        // state.
        if (isOrder){
            icTag.setVisibility(View.VISIBLE);
        }else {
            icTag.setVisibility(View.GONE);
        }

    }


}
