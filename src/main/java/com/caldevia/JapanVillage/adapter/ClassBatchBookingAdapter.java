/*
 * Draws one batch-booking row per lesson item: title, class name, a start time shortened from a
 * seconds pattern to a minutes pattern, a status button and a check image. The button label, color
 * and visibility follow a fixed precedence over the item's isTimeConflict, isOrder and orderState
 * flags, which also decides whether the row text is dimmed. The check image shows selected only
 * for a checked item that is neither in conflict nor already booked.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.ClassBatchBookListBean;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.view.myview.SuperButton;

import java.util.List;

public class ClassBatchBookingAdapter extends BaseQuickAdapter<ClassBatchBookListBean.DataBean.DataListBean, BaseViewHolder> {

    private Context mContext;

    private int count;

    /**
     * layoutResId goes to BaseQuickAdapter, which inflates it for each row; every view id read in
     * convert must exist in that layout.
     */
    public ClassBatchBookingAdapter(int layoutResId, List<ClassBatchBookListBean.DataBean.DataListBean> data, Context ctx) {
        super(layoutResId, data);

        mContext = ctx;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ClassBatchBookListBean.DataBean.DataListBean item) {
        LinearLayout linear = helper.getView(R.id.icbb_linear);
        ImageView icbb_check_img = helper.getView(R.id.icbb_check_img);
        SuperButton tv_sign = helper.getView(R.id.btn_sign);
        TextView icbb_title = helper.getView(R.id.icbb_title);
        TextView icbb_remark = helper.getView(R.id.icbb_remark);
        TextView icbb_date = helper.getView(R.id.icbb_date);
        ImageView icbb_label_img = helper.getView(R.id.icbb_label_img);

        helper.getAdapterPosition();

        icbb_title.setText(item.getCourseTitle());
        icbb_remark.setText(item.getClassName());
        icbb_date.setText(SystemUtils.StringPattern(item.getStartTime(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd HH:mm"));

        final boolean checked = item.isChecked();
        final int orderState = item.getOrderState();

        final int isTimeConflict = item.getIsTimeConflict();
        final int isOrder = item.getIsOrder();


        // All three flags zero means no status button and normal colors. Every branch sets
        // visibility and all three colors because rows are recycled and would otherwise keep the
        // previous item's look.
        if(orderState == 0 && isTimeConflict == 0 && isOrder == 0){
            tv_sign.setVisibility(View.GONE);

            icbb_title.setTextColor(0xff494949);
            icbb_remark.setTextColor(0xff9695a0);
            icbb_date.setTextColor(0xff494949);
        }else {
            tv_sign.setVisibility(View.VISIBLE);

            // Precedence: conflict plus booked shows the booked label, conflict alone the red
            // conflict label, booked alone the booked label, and orderState 1 a third label with
            // normal text colors. Example: orderState 1 with both other flags 0 skips the first
            // three tests and lands in the orderState branch.
            if (isTimeConflict == 1 && isOrder == 1){
                tv_sign.setShapeSolidColor(0xffb5bac1).setUseShape();
                tv_sign.setText("已预约");

                icbb_title.setTextColor(0xffcccccc);
                icbb_remark.setTextColor(0xffcccccc);
                icbb_date.setTextColor(0xffcccccc);

            }else if (isTimeConflict == 1){

                tv_sign.setShapeSolidColor(0xfffd5656).setUseShape();
                tv_sign.setText("时间冲突");

                icbb_title.setTextColor(0xffcccccc);
                icbb_remark.setTextColor(0xffcccccc);
                icbb_date.setTextColor(0xffcccccc);

            }else if (isOrder == 1) {

                tv_sign.setShapeSolidColor(0xffb5bac1).setUseShape();
                tv_sign.setText("已预约");

                icbb_title.setTextColor(0xffcccccc);
                icbb_remark.setTextColor(0xffcccccc);
                icbb_date.setTextColor(0xffcccccc);

            }else if(orderState == 1){
                tv_sign.setShapeSolidColor(0xffb5bac1).setUseShape();
                tv_sign.setText("曾经约过");

                icbb_title.setTextColor(0xff494949);
                icbb_remark.setTextColor(0xff9695a0);
                icbb_date.setTextColor(0xff494949);
            }else {

                // Reached when both flags are 0 and orderState is neither 0 nor 1; it ends up
                // looking like the all-zero case.
                icbb_title.setTextColor(0xff494949);
                icbb_remark.setTextColor(0xff9695a0);
                icbb_date.setTextColor(0xff494949);

                tv_sign.setVisibility(View.GONE);
            }
        }

        // The check image follows isChecked only for bookable items; a conflicting or already
        // booked item shows unselect even when checked.
        if(checked){//选中时

            if (isTimeConflict==0 && isOrder==0){

                icbb_check_img.setBackgroundResource(R.mipmap.mod_check);
            }else {
                icbb_check_img.setBackgroundResource(R.mipmap.unselect);
            }

        }else{//未选中
            icbb_check_img.setBackgroundResource(R.mipmap.unselect);

        }
    }

    public void count(int count) {
        this.count = count;
    }
}
