/*
 * Binds recorded-course rows: cover, title, teacher, time and expiry text, plus state badges from
 * each bean. One shared management flag, set by isManager, shows or hides the check column on
 * every row, while each bean's manage flag picks the checked or unchecked icon. The build and
 * expiry flags decide the built label, the bottom bar colours and the download button. Check taps
 * go to the ItemClickInterfaces callback; download taps go through BaseQuickAdapter's child-click
 * mechanism.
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

public class VideoReviewAdapter extends BaseQuickAdapter<VideoReviewListBean.DataBean.DataListBean.MoresBean, BaseViewHolder> {
    private Context mContext;
    private ItemClickInterfaces itemClickInterfaces;
    /**
     * Applies to all rows. convert reads it, so a change shows only when rows are bound again.
     */
    private boolean isVier = false;

    public VideoReviewAdapter(int layoutResId, List<VideoReviewListBean.DataBean.DataListBean.MoresBean> data, Context context, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        mContext = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoReviewListBean.DataBean.DataListBean.MoresBean item) {
        ImageView ivr_img = helper.getView(R.id.ivr_img);
        // Registers tv_down with the adapter's item-child click listener, so whoever sets that
        // listener handles the tap, not this class.
        helper.addOnClickListener(R.id.tv_down);
        TextView ivr_title = helper.getView(R.id.ivr_title);
        TextView ivr_time = helper.getView(R.id.ivr_time);
        TextView ivr_name = helper.getView(R.id.ivr_name);
        TextView ivr_term = helper.getView(R.id.ivr_term);
        CircleImageView ivr_head = helper.getView(R.id.ivr_head);
        TextView IsBuild_tv = helper.getView(R.id.IsBuild_tv);
        LinearLayout ivr_bottom_ll = helper.getView(R.id.ivr_bottom_ll);
        ImageView ivr_term_img = helper.getView(R.id.ivr_term_img);
        LinearLayout check_ll = helper.getView(R.id.check_ll);
        ImageView check_img = helper.getView(R.id.check_img);
        LinearLayout data_ll = helper.getView(R.id.data_ll);
        // The position sent to the callback is one less than the adapter position; for example,
        // adapter position 3 is reported as 2.
        int adapterPosition = helper.getAdapterPosition() - 1;

        if (isVier) {
            check_ll.setVisibility(View.VISIBLE);
            // In management mode the right padding is -100 pixels; otherwise it is 15 dp,
            // converted to pixels by SystemUtils.
            data_ll.setPadding(0, 0, -100, 0);
        } else {
            check_ll.setVisibility(View.GONE);
            data_ll.setPadding(0, 0, SystemUtils.dip2px(mContext, 15), 0);
        }
        if (item.isManage()) {
            check_img.setImageResource(R.mipmap.video_icon_xuanzhong);
        } else {
            check_img.setImageResource(R.mipmap.video_unselect_icon);
        }

        boolean isBuild = item.isIsBuild();
        boolean isExpire = item.isIsExpire();

        if (isBuild) {
            IsBuild_tv.setVisibility(View.VISIBLE);
        } else {
            IsBuild_tv.setVisibility(View.GONE);
        }
        // Expired rows get one fixed set of bar colour, text colour and lock icon, and active rows
        // get another, so every bind sets all three.
        if (isExpire) {
            ivr_bottom_ll.setBackgroundColor(Color.parseColor("#F8F8F8"));
            ivr_term.setTextColor(Color.parseColor("#9695A0"));
            ivr_term_img.setImageResource(R.mipmap.video_lock_icon);
        } else {
            ivr_bottom_ll.setBackgroundColor(Color.parseColor("#FFF7F7"));
            ivr_term.setTextColor(Color.parseColor("#FD5656"));
            ivr_term_img.setImageResource(R.mipmap.video_lock_r_icon);
        }


        // Download is offered only for built, unexpired items; any other combination hides it.
        if (isBuild && !isExpire) {
            helper.getView(R.id.tv_down).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_down).setVisibility(View.GONE);
        }


        // The course cover uses glideLoad2 with shop_bg as both fallback image arguments.
        GlideLoadUtil.getInstance().glideLoad2(mContext, item.getCourseImg(), ivr_img, R.drawable.shop_bg, R.drawable.shop_bg);

        // The teacher image comes back as an Object. A null value shows the default avatar. Any
        // error is ignored, which leaves the previous avatar.
        try {
            Object ossTeacherImg = item.getOssTeacherImg();
            if (ossTeacherImg != null) {
                GlideLoadUtil.getInstance().glideLoad(mContext, ossTeacherImg, ivr_head, R.mipmap.pic_touxiang, R.mipmap.pic_touxiang);
            } else {
                ivr_head.setImageResource(R.mipmap.pic_touxiang);
            }
        } catch (Exception e) {

        }


        ivr_title.setText(item.getCourseTitle());
        ivr_name.setText(item.getName());
        ivr_time.setText(item.getSimStartTimeStr());

        ivr_term.setText(item.getExpireDate());


        // The listener is replaced on every bind and reports the offset position from above with
        // code 1.
        check_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickInterfaces.itemClickInterfaces(adapterPosition, 1, helper);
            }
        });

    }


    //是否管理
    public void isManager(boolean isVier) {
        // Only stores the flag; the caller has to refresh the list, for example with
        // notifyDataSetChanged, before visible rows pick it up.
        this.isVier = isVier;
    }
}
