/*
 * Fills each small-menu grid cell with an icon, a title and a "人参与" participant count, loading the
 * icon through GlideLoadUtil with a placeholder. After the cell's frame is laid out, a one-time
 * global layout listener sets the image height equal to the frame's measured width, so the image
 * is square whatever the column width. The Activity passed in serves as the Glide context.
 */
package com.caldevia.JapanVillage.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.MenuListBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

import java.util.List;

public class HomePageFourItemAdapter extends BaseQuickAdapter<MenuListBean.DataBean.SmallMenusBean, BaseViewHolder> {
    private Activity context;

    public HomePageFourItemAdapter(int layoutResId, List<MenuListBean.DataBean.SmallMenusBean> data, Activity activity) {
        super(layoutResId, data);
        this.context = activity;
    }

    /**
     * Returns the base adapter's count unchanged, so no extra rows are added.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }


    @Override
    protected void convert(BaseViewHolder helper, MenuListBean.DataBean.SmallMenusBean item) {
        LinearLayout ll_base = helper.getView(R.id.ll_base);
        FrameLayout ll_frame = helper.getView(R.id.ll_frame);
        ImageView iv_image = helper.getView(R.id.iv_image);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_count = helper.getView(R.id.tv_count);

        int adapterPosition = helper.getAdapterPosition();
        String menuName = item.getMenuName();
        int participantCount = item.getParticipantCount();
        String icon = item.getIcon();


        GlideLoadUtil.getInstance().glideLoad(context, icon, iv_image, R.mipmap.def_meiwenlangdu, R.mipmap.def_meiwenlangdu);
        tv_title.setText(menuName);
        // Example: a count of 12 shows "12人参与".
        tv_count.setText(participantCount+"人参与");

        //当控件绘制结束时，就将图片的高度也设置一份
        ll_frame.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        //执行之后移除监听
                        ll_frame.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        int width = ll_frame.getMeasuredWidth();
                        ViewGroup.LayoutParams layoutParams = iv_image.getLayoutParams();
                        // Example: a frame measured 240 px wide gives the image a height of 240
                        // px; getLayoutParams must be non-null, which holds once the cell is in a
                        // laid-out hierarchy.
                        layoutParams.height = width;
                        iv_image.setLayoutParams(layoutParams);
                    }
                }
        );


    }
}
