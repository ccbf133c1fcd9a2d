/*
 * Binds student evaluation rows for a teacher. Each row shows the avatar and nickname (or an
 * anonymous placeholder), the time, an optional description and a read-only star rating built from
 * the average score.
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
import com.caldevia.JapanVillage.bean.TeacherDetailBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TeacherStudentEvaluationAdapter extends BaseQuickAdapter<TeacherDetailBean.DataBean.TeacherEvaBean, BaseViewHolder> {

    private Context mContext;

    public TeacherStudentEvaluationAdapter(int layoutResId, @Nullable List<TeacherDetailBean.DataBean.TeacherEvaBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, TeacherDetailBean.DataBean.TeacherEvaBean item) {
        CircleImageView head = baseViewHolder.getView(R.id.tsei_head);
        TextView name = baseViewHolder.getView(R.id.tsei_name);
        TextView time = baseViewHolder.getView(R.id.tsei_time);
        TextView des = baseViewHolder.getView(R.id.tsei_des);
        RatingBar ratingBar1 = baseViewHolder.getView(R.id.ratingBar1);


        String imgUrl = item.getImgUrl();
        String nickname = item.getNickname();
        String createTime = item.getCreateTime();
        String teaDescription = item.getTeaDescription();
        int isAnonymous = item.getIsAnonymous();


        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.pic_touxiang); // 图片加载出来前，显示的图片

        // The anonymous flag 1 replaces the avatar and name. The view's pending Glide request is
        // cleared first, so a load started for an earlier item bound to this recycled view cannot
        // overwrite the default portrait.
        if (isAnonymous == 1) {
            Glide.with(mContext).clear(head);
            head.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.pic_touxiang));
            name.setText("匿名学员");
        } else {
            Glide.with(mContext).load(imgUrl).apply(options).into(head);
            name.setText(nickname);
        }

        time.setText(createTime);

        // A null or empty description removes the text view from the layout entirely.
        if (TextUtils.isEmpty(teaDescription)) {
            des.setVisibility(View.GONE);
        } else {
            des.setVisibility(View.VISIBLE);
            des.setText(teaDescription);
        }

        double averageNum = item.getAverageNum();
        // Narrows the double average to the float the RatingBar takes. The bar draws partial stars
        // according to its own step size.
        ratingBar1.setRating((float) averageNum);
        ratingBar1.setIsIndicator(true);//设置为只读
    }
}
