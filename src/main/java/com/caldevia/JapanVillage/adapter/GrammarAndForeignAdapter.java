/*
 * Binds a scheduled class entry: title, time, teacher name, booked count, teacher avatar and
 * booking state. Taps on the book button and on the avatar go to the ItemClickInterfaces callback
 * passed to the constructor, along with the row position, the holder and a code saying which view
 * was tapped.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.GrammarAndForeignBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GrammarAndForeignAdapter extends BaseQuickAdapter<GrammarAndForeignBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;
    private TextView tv_appointment;
    private ItemClickInterfaces itemClickInterfaces;

    public GrammarAndForeignAdapter(int layoutResId, List<GrammarAndForeignBean.DataBean.ListBean> data, Context context, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(BaseViewHolder helper, GrammarAndForeignBean.DataBean.ListBean listBean) {
        // The time is prefixed with "北京时间：" (Beijing time), and the count is followed by "人已预约"
        // (people booked), so a stdNum of 12 shows "12人已预约".
        helper.setText(R.id.tv_title, listBean.getCourseWareTitle())
                .setText(R.id.tv_time, "北京时间：  " + listBean.getTimeSlotTitle())
                .setText(R.id.tv_name, listBean.getTeaName())
                .setText(R.id.tv_number, (listBean.getStdNum()) + "人已预约");

        CircleImageView civ_head = helper.getView(R.id.civ_head);
        TextView tv_appointment = helper.getView(R.id.tv_appointment);
        TextView tv_reservation = helper.getView(R.id.tv_reservation);
        //是否预约
        if (listBean.getAlreadyPre() == 1) {
            tv_appointment.setVisibility(View.GONE);
            tv_reservation.setVisibility(View.VISIBLE);
        } else {
            tv_appointment.setVisibility(View.VISIBLE);
            tv_reservation.setVisibility(View.GONE);
        }

        String ossTeacherImg = listBean.getOssTeacherImg();
        // The same default head drawable is passed for both fallback arguments, so whichever
        // fallback the helper uses shows the same image.
        GlideLoadUtil.getInstance().glideLoad(context, ossTeacherImg, civ_head, R.mipmap.pic_touxiang, R.mipmap.pic_touxiang);

        // The position is read once at bind time and captured by both listeners, so a tap reports
        // the position the row had when it was last bound. Code 0 means the book button and 1 the
        // avatar.
        int adapterPosition = helper.getAdapterPosition();

        tv_appointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickInterfaces.itemClickInterfaces(adapterPosition, 0, helper);

            }
        });

        civ_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickInterfaces.itemClickInterfaces(adapterPosition, 1, helper);

            }
        });
    }

}
