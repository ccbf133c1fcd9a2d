/*
 * Lists teachers for a filter screen, showing each one's avatar and name and marking the chosen
 * ones. Selection lives in a SparseBooleanArray keyed by adapter position, which the caller hands
 * over through getSparseBooleanArray. convert reads it on every bind to show or hide both
 * selection images.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.CourseAppOneToOneWaiJiaoKeBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 筛选
 */
public class ScreenAdapter extends BaseQuickAdapter<CourseAppOneToOneWaiJiaoKeBean.DataBean.TeacherListBean, BaseViewHolder> {
    private Context context;
    /**
     * Null until getSparseBooleanArray is called, and convert reads it with no check, so it must
     * be supplied before the list first binds.
     */
    private SparseBooleanArray mBooleanArray;

    public ScreenAdapter(int layoutResId, List<CourseAppOneToOneWaiJiaoKeBean.DataBean.TeacherListBean> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseAppOneToOneWaiJiaoKeBean.DataBean.TeacherListBean item) {
        CircleImageView civ_head = helper.getView(R.id.civ_head);
        ImageView iv_select_pic = helper.getView(R.id.iv_select_pic);
        TextView tv_name= helper.getView(R.id.tv_name);
        ImageView iv_select = helper.getView(R.id.iv_select);
        helper.getView(R.id.ctv_three);
        String ossImgUrl = item.getOssImgUrl();
        String name = item.getName();
        // With a null URL no load runs, so the default avatar is set directly.
        if (ossImgUrl != null){
            // The same avatar resource serves as both the placeholder and the error image.
            GlideLoadUtil.getInstance().glideLoad(context,ossImgUrl,civ_head,R.mipmap.pic_touxiang,R.mipmap.pic_touxiang);
        } else {
            civ_head.setImageResource(R.mipmap.pic_touxiang);
        }
        tv_name.setText(name);
        int position = helper.getAdapterPosition();
        // Positions missing from the array read as false, so only positions the caller set to true
        // show both selection images.
        if (mBooleanArray.get(position)){
            iv_select.setVisibility(View.VISIBLE);
            iv_select_pic.setVisibility(View.VISIBLE);
        }else {
            iv_select.setVisibility(View.GONE);
            iv_select_pic.setVisibility(View.GONE);
        }
    }


    public void getSparseBooleanArray(SparseBooleanArray mBooleanArray) {
        this.mBooleanArray = mBooleanArray;
    }
}
