/*
 * Binds the course cards at the top of the video course list. Each card shows the image, title,
 * time, teacher avatar and name, the expiry line, a built marker, a download button and a
 * selection box for manage mode. The isVier flag, set through isManager, turns the selection
 * column on or off for every row when rows are next bound. Each item's isManage picks its checked
 * icon. Taps on the selection box reach the callback with code 0, while taps on tv_down go through
 * the adapter's item child click listener.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.VideoReviewListBean;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 视频课顶部适配器
 */
public class VideoReviewTopAdapter extends BaseQuickAdapter<VideoReviewListBean.DataBean.DataListBean.NearsBean, BaseViewHolder> {

    private Context mContext;
    private ItemClickInterfaces itemClickInterfaces;
    /**
     * False by default; only isManager changes it, and rows show the change only when rebound.
     */
    private boolean isVier;

    public VideoReviewTopAdapter(int layoutResId, List<VideoReviewListBean.DataBean.DataListBean.NearsBean> data, Context mContext, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.itemClickInterfaces = itemClickInterfaces;
    }


    @Override
    protected void convert(BaseViewHolder helper, VideoReviewListBean.DataBean.DataListBean.NearsBean item) {

        ImageView ivr_img = helper.getView(R.id.ivr_img);//课程图片
        TextView ivr_title = helper.getView(R.id.ivr_title);//课程标题
        TextView ivr_time = helper.getView(R.id.ivr_time);//课程时间
        // tv_down is registered as a child view, so its taps go to the adapter's
        // OnItemChildClickListener, not to itemClickInterfaces.
        helper.addOnClickListener(R.id.tv_down);
        TextView ivr_name = helper.getView(R.id.ivr_name);//老师姓名
        TextView ivr_term = helper.getView(R.id.ivr_term);//有效期
        CircleImageView ivr_head = helper.getView(R.id.ivr_head);//老师头像
        TextView IsBuild_tv = helper.getView(R.id.IsBuild_tv);
        LinearLayout ivr_bottom_ll = helper.getView(R.id.ivr_bottom_ll);//背景底部
        ImageView ivr_term_img = helper.getView(R.id.ivr_term_img);//过期图标
        LinearLayout check_ll = helper.getView(R.id.check_ll);//选择框
        ImageView check_img = helper.getView(R.id.check_img);//选择框
        LinearLayout data_ll = helper.getView(R.id.data_ll);//数据部分
        int adapterPosition = helper.getAdapterPosition();

        // Manage mode shows the selection box and sets the data area's right padding; normal mode
        // hides the box and uses a 15dp right padding converted to pixels.
        if (isVier) {
            check_ll.setVisibility(View.VISIBLE);
            data_ll.setPadding(0, 0, -100, 0);
        } else {
            check_ll.setVisibility(View.GONE);
            data_ll.setPadding(0, 0, SystemUtils.dip2px(mContext, 15), 0);
        }

        // The selection icon follows the item's own isManage flag, whatever the mode.
        if (item.isManage()) {
            check_img.setImageResource(R.mipmap.video_icon_xuanzhong);
        } else {
            check_img.setImageResource(R.mipmap.video_unselect_icon);
        }
        boolean isBuild = item.isIsBuild();
        boolean isExpire = item.isIsExpire();
        if(isBuild){
            IsBuild_tv.setVisibility(View.VISIBLE);
        }else {
            IsBuild_tv.setVisibility(View.GONE);
        }
        // An expired course gets a grey bottom bar, grey term text and the grey lock icon;
        // otherwise a pink bar, red text and the red lock icon.
        if (isExpire) {
            ivr_bottom_ll.setBackgroundColor(Color.parseColor("#F8F8F8"));
            ivr_term.setTextColor(Color.parseColor("#9695A0"));
            ivr_term_img.setImageResource(R.mipmap.video_lock_icon);
        } else {
            ivr_bottom_ll.setBackgroundColor(Color.parseColor("#FFF7F7"));
            ivr_term.setTextColor(Color.parseColor("#FD5656"));
            ivr_term_img.setImageResource(R.mipmap.video_lock_r_icon);
        }

        // Download is offered only when the course is built and not expired; for example, a built
        // but expired course hides it.
        if(isBuild&& !isExpire){
            helper.getView(R.id.tv_down).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_down).setVisibility(View.GONE);
        }
        // Loads the course image, passing shop_bg for both drawable arguments.
        GlideLoadUtil.getInstance().glideLoad2(mContext, item.getCourseImg(), ivr_img, R.drawable.shop_bg, R.drawable.shop_bg);
        // Teacher image is an Object. A null value shows the default avatar, and any exception thrown while
        // loading is swallowed.
        try {
            Object OssTeacherImg = item.getOssTeacherImg();
            if (null != OssTeacherImg) {
                GlideLoadUtil.getInstance().glideLoad(mContext, OssTeacherImg, ivr_head, R.mipmap.pic_touxiang, R.mipmap.pic_touxiang);
            } else {
                ivr_head.setImageResource(R.mipmap.pic_touxiang);
            }
        } catch (Exception e) {

        }

        // Title, name, time and expiry text come straight from the bean without formatting.
        ivr_title.setText(item.getCourseTitle());
        ivr_name.setText(item.getName());
        ivr_time.setText(item.getSimStartTimeStr());
        ivr_term.setText(item.getExpireDate());

        check_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 0 marks a tap on the selection box; the callback receives the position
                // captured at bind time.
                itemClickInterfaces.itemClickInterfaces(adapterPosition, 0, helper);

            }
        });
    }

    /**
     * Only stores the flag, so the caller has to refresh the list for the selection column to
     * appear or hide.
     */
    public void isManager(boolean isVier) {
        this.isVier = isVier;
    }
}
