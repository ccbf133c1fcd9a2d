/*
 * Binds one teacher evaluation into a list row: reviewer avatar, nickname, time, optional review
 * text and a read-only star rating. Glide is called directly here, with a center-crop and an
 * avatar placeholder.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.TeacherDetailEvaluationBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ExcellentTeacherEvaluationAdapter extends BaseQuickAdapter<TeacherDetailEvaluationBean.DataBean.DataListBean, BaseViewHolder> {

    private Context context;

    public ExcellentTeacherEvaluationAdapter(int layoutResId, @Nullable List<TeacherDetailEvaluationBean.DataBean.DataListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherDetailEvaluationBean.DataBean.DataListBean item) {
        CircleImageView etde_head = helper.getView(R.id.etde_head);
        TextView etde_name = helper.getView(R.id.etde_name);
        TextView etde_time = helper.getView(R.id.etde_time);
        TextView etde_des = helper.getView(R.id.etde_des);
        RatingBar ratingBar1 = helper.getView(R.id.ratingBar1);

        String ossImgUrl = item.getOssImgUrl();//头像
        String nickname = item.getNickname();//用户昵称
        String createTime = item.getCreateTime();//评价时间
        String teaDescription = item.getTeaDescription();//评价内容
        item.getIsAnonymous();//是否匿名

        //设置头像
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.pic_touxiang);
        // Uses mContext from BaseQuickAdapter. The placeholder shows while the image loads, and
        // the result is center-cropped into the circle view.
        Glide.with(mContext)
                .load(ossImgUrl).apply(requestOptions)
                .into(etde_head);
        // Nickname and time are shown as received. A null value gives empty text.
        etde_name.setText(nickname);
        etde_time.setText(createTime);
        // Empty or null text hides the description. The VISIBLE branch restores the view on a
        // recycled row that was hidden before.
        if (TextUtils.isEmpty(teaDescription)) {
            etde_des.setVisibility(View.GONE);
        }else {
            etde_des.setVisibility(View.VISIBLE);
            etde_des.setText(teaDescription);
        }
        // The average score is narrowed to float for the RatingBar. setIsIndicator(true) makes the
        // bar display-only, so a touch cannot change the shown score.
        ratingBar1.setRating((float)item.getAverageNum());
        ratingBar1.setIsIndicator(true);

    }
}
