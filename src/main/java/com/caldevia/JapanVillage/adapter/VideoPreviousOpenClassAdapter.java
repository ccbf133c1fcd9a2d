/*
 * Binds past public-class entries. Each row shows the class name, course title, the start-time
 * text after a Beijing-time label, a cover image and the teacher's avatar. Taps on the review view
 * go to the ItemClickInterfaces callback given at construction, with the row position, the action
 * code 1 and the holder.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.VideoReviewCommBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;
import com.caldevia.fifty.tone.basemodel.utils.DateFormatUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class VideoPreviousOpenClassAdapter extends BaseQuickAdapter<VideoReviewCommBean.DataBean.DataListBean, BaseViewHolder> {
    private Context mContext;

    private ItemClickInterfaces itemClickInterfaces;

    public VideoPreviousOpenClassAdapter(int layoutResId, List<VideoReviewCommBean.DataBean.DataListBean> data, Context context, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        mContext = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }


    @Override
    protected void convert(BaseViewHolder helper, VideoReviewCommBean.DataBean.DataListBean item) {
        TextView time = helper.getView(R.id.ipoc_time);
        CircleImageView ipoc_head = helper.getView(R.id.ipoc_head);
        TextView ipoc_name = helper.getView(R.id.ipoc_name);
        TextView ipoc_title = helper.getView(R.id.ipoc_title);
        TextView ipoc_review = helper.getView(R.id.ipoc_review);
        RoundedImageView ipoc_img = helper.getView(R.id.ipoc_img);

        String className = item.getName();//课堂名字
        String startTime = item.getStartTime();//开课时间
        String courseTitle = item.getCourseTitle();//课程名字
        item.getCoursePlatform();
        String ossTeacherImg = item.getOssTeacherImg();//老师头像
        // Captured at bind time, so a click reports the position the row had when it was last
        // bound.
        final int adapterPosition = helper.getAdapterPosition();

        DateFormatUtils.getDateFormat(startTime);

        // Shows getStartTimeStr, not the raw startTime read above.
        time.setText("北京时间:"+item.getStartTimeStr());

        String ossPublicLessImg = item.getOssPublicLessImg();
        // Loaded through the app's own GlideLoadUtil rather than the basemodel one, with
        // def_home_gongkaike passed as both fallback image arguments.
        GlideLoadUtil.getInstance().glideLoad(mContext, ossPublicLessImg, ipoc_img, R.mipmap.def_home_gongkaike, R.mipmap.def_home_gongkaike);

        ipoc_name.setText(className);
        ipoc_title.setText(courseTitle);

        //图片加载
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.pic_touxiang);
        Glide.with(mContext).
                load(ossTeacherImg)
                .apply(options)
                .into(ipoc_head);



        // A new listener is set on each bind and replaces the one from the row's previous item.
        ipoc_review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickInterfaces.itemClickInterfaces(adapterPosition,1,helper);
            }
        });

    }

}
