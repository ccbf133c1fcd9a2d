/*
 * Binds a grammar-course entry: courseware title, time slot, teacher name and avatar, class name,
 * booked count, booking state, and a tag for the user's own class. Taps are not handled here. The
 * book button, the booked label and the avatar are registered as child views, so the host receives
 * them through the adapter's item-child click listener and tells them apart by view id.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.GetGrammarCouseListBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

import java.util.List;

public class GrammarClassAdapter extends BaseQuickAdapter<GetGrammarCouseListBean.DataBean.ListBean, BaseViewHolder> {

    private Context mContext;

    public GrammarClassAdapter(int layoutResId, List<GetGrammarCouseListBean.DataBean.ListBean> data,
                               Context context) {
        super(layoutResId, data);
        mContext = context;
    }
    /**
     * 时间        timeSlotTitle
     * 名字        teaName
     * 头像        ossTeacherImg
     * 是否预约   alreadyPre     0 /1
     * 语法班名字         grammarClassName
     * 预约数字              stdNum
     * */
    @Override
    protected void convert(BaseViewHolder helper, GetGrammarCouseListBean.DataBean.ListBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        ImageView iv_tag = helper.getView(R.id.iv_tag);
        ImageView iv_head_portrait = helper.getView(R.id.iv_head_portrait);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_appointment = helper.getView(R.id.tv_appointment);
        TextView tv_booked = helper.getView(R.id.tv_booked);
        TextView tv_class = helper.getView(R.id.tv_class);
        TextView tv_number = helper.getView(R.id.tv_number);


        String courseWareTitle = item.getCourseWareTitle();
        String timeSlotTitle = item.getTimeSlotTitle();
        String ossTeacherImg = item.getOssTeacherImg();
        String teaName = item.getTeaName();
        int alreadyPre = item.getAlreadyPre();
        String grammarClassName = item.getGrammarClassName();
        int stdNum = item.getStdNum();
        boolean currentUserClass = item.isIsCurrentUserClass();

        tv_title.setText(courseWareTitle);
        tv_time.setText(timeSlotTitle);
        // Both branches set the text, so an item with no teacher name clears a name left over in a
        // reused row.
        if (!TextUtils.isEmpty(teaName)) {
            tv_name.setText(teaName);
        } else {
            tv_name.setText("");
        }

        tv_class.setText(grammarClassName);
        // The count is joined with "人已预约" (people booked), so a stdNum of 0 shows "0人已预约".
        tv_number.setText(stdNum+"人已预约");

        // Only alreadyPre equal to 1 shows the booked label in place of the book button; every
        // other value shows the button.
        if (alreadyPre == 1) {
            tv_appointment.setVisibility(View.GONE);
            tv_booked.setVisibility(View.VISIBLE);
        } else {
            tv_appointment.setVisibility(View.VISIBLE);
            tv_booked.setVisibility(View.GONE);
        }

        // The tag shows only for the current user's own class and is hidden otherwise, so a reused
        // row drops a stale tag.
        if (currentUserClass) {
            iv_tag.setVisibility(View.VISIBLE);
        } else {
            iv_tag.setVisibility(View.GONE);
        }

        // Loads the avatar cropped to a circle, with the same default head drawable for both
        // fallback arguments.
        GlideLoadUtil.getInstance().glideLoadCircle(mContext, ossTeacherImg, iv_head_portrait, R.mipmap.pic_touxiang, R.mipmap.pic_touxiang);

        helper.addOnClickListener(R.id.tv_appointment)
                .addOnClickListener(R.id.tv_booked).addOnClickListener(R.id.iv_head_portrait);
    }

}
