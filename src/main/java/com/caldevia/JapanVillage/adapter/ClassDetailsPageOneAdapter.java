/*
 * Binds one teacher evaluation to a list row: avatar, name, time, optional review text and a star
 * score. BaseQuickAdapter calls convert for each visible row, and every value comes from the item
 * bean, so the only state the adapter keeps is the Context it uses for resources and Glide loads.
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
import com.caldevia.JapanVillage.bean.GetTeacherAndEvaListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ClassDetailsPageOneAdapter extends BaseQuickAdapter<GetTeacherAndEvaListBean.DataBean.TeacherEvaBean, BaseViewHolder> {

    private Context mContext;

    public ClassDetailsPageOneAdapter(int layoutResId, @Nullable List<GetTeacherAndEvaListBean.DataBean.TeacherEvaBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetTeacherAndEvaListBean.DataBean.TeacherEvaBean item) {

        CircleImageView headView = helper.getView(R.id.tsei_head);          //头像
        TextView nameView = helper.getView(R.id.tsei_name);                 //昵称
        TextView timeView = helper.getView(R.id.tsei_time);                 //时间
        TextView desView = helper.getView(R.id.tsei_des);                   //评价内容
        RatingBar ratingBar = helper.getView(R.id.ratingBar1);              //评分

        String head_img = item.getImgUrl();                                 //头像
        String name = item.getNickname();                                   //昵称
        String time = item.getCreateTime();                                 //时间
        String des = item.getTeaDescription();                              //内容评价
        // The anonymous branch below is taken only when this value is exactly 1; any other value,
        // such as 0 or 2, shows the real avatar and nickname.
        int isAnonymousFlag = item.getIsAnonymous();                           //1为匿名，0反之
        double average = item.getAverageNum();                              //评分

        // Center-crops the loaded avatar and shows the default avatar while it loads; anonymous
        // rows use the same drawable, so both cases look alike until the photo arrives.
        final RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.pic_touxiang);          //占位图（加载过程中显示的图片）

        // Anonymous rows get the bundled default avatar and a fixed anonymous label instead of the
        // reviewer's own image and nickname, and no Glide load is started for them.
        if (isAnonymousFlag == 1) {
            headView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.pic_touxiang));        //是否匿名
            nameView.setText("匿名学员");
        } else {
            Glide.with(mContext).load(head_img)
                    .apply(requestOptions)
                    .into(headView);
            nameView.setText(name);
        }

        timeView.setText(time);

        // Null or empty text collapses the review view with GONE so it takes no space; the VISIBLE
        // call in the other branch is needed because a recycled row may still be hidden from an
        // earlier item.
        if (TextUtils.isEmpty(des)) {
            desView.setVisibility(View.GONE);
        } else {
            desView.setVisibility(View.VISIBLE);
            desView.setText(des);
        }

        // The double score is narrowed to float for RatingBar, so 4.5 becomes 4.5f; indicator mode
        // makes the bar display-only, so taps cannot change the stars.
        ratingBar.setRating((float) average);                   //设置评分
        ratingBar.setIsIndicator(true);                           //禁止点击星星变化

    }
}
