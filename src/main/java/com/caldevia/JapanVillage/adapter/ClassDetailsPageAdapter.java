/*
 * Shows one student evaluation of a teacher per row: avatar and name, creation time, an optional
 * description and a read-only star rating from the item's average score. An item with isAnonymous
 * 1 gets the default avatar and a fixed anonymous name instead of its own image and nickname.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.TeacherDetailBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ClassDetailsPageAdapter extends BaseQuickAdapter<TeacherDetailBean.DataBean.TeacherEvaBean, BaseViewHolder> {

    private Context mContext;

    public ClassDetailsPageAdapter(int layoutResId, List<TeacherDetailBean.DataBean.TeacherEvaBean> data, Context ctx) {
        super(layoutResId, data);
        mContext = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherDetailBean.DataBean.TeacherEvaBean item) {
        CircleImageView tsei_head = helper.getView(R.id.tsei_head);
        TextView tsei_name = helper.getView(R.id.tsei_name);
        TextView tsei_time = helper.getView(R.id.tsei_time);
        TextView tsei_des = helper.getView(R.id.tsei_des);
        RatingBar ratingBar1 = helper.getView(R.id.ratingBar1);


        final String imgUrl = item.getImgUrl();
        final String nickname = item.getNickname();
        final String createTime = item.getCreateTime();
        final String teaDescription = item.getTeaDescription();
        final int isAnonymous = item.getIsAnonymous();

        // centerCrop fills the round view; the placeholder is the same drawable used for anonymous
        // rows.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.pic_touxiang);
        
        // Both branches set the image and the name, so a recycled row never keeps the previous
        // reviewer's identity.
        if (isAnonymous ==1){//匿名
            tsei_head.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.pic_touxiang));
            tsei_name.setText("匿名学员");
        }else {
            Glide.with(mContext).load(imgUrl).apply(options).into(tsei_head);
            tsei_name.setText(nickname);
        }


        tsei_time.setText(createTime);

        // isEmpty is true for null and for zero length, so both hide the text; visibility is set
        // in both branches because rows are recycled.
        if (TextUtils.isEmpty(teaDescription)){
            tsei_des.setVisibility(View.GONE);
        }else {
            tsei_des.setVisibility(View.VISIBLE);
            tsei_des.setText(teaDescription);
        }
        // getAverageNum is cast to float for the bar, and setIsIndicator(true) keeps the rating
        // from being changed by touch.
        ratingBar1.setRating((float) item.getAverageNum());
        ratingBar1.setIsIndicator(true);
    }
}
