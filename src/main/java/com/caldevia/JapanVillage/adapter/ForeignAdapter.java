/*
 * Binds a bookable online class row with the courseware title, a time slot labelled as Beijing
 * time, the teacher's name and avatar, the booking count, a strip of student avatars and one of
 * three booking-state labels. Only one label is visible at a time, chosen from the item's
 * already-booked flag and its booking count. Taps on the book button and on the avatar go to
 * ItemClickInterfaces with types 0 and 1 and the position captured at bind time. A new
 * ForeignStuImgAdapter is built for the nested horizontal list on every bind.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.OnlineListBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ForeignAdapter extends BaseQuickAdapter<OnlineListBean.DataBean, BaseViewHolder> {
    private Context context;
    private ItemClickInterfaces itemClickInterfaces;
    private TextView tv_appointment;

    public ForeignAdapter(int layoutResId, List<OnlineListBean.DataBean> data,
                          Context context, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineListBean.DataBean item) {
        item.getStudentNumber();
        String timeSlotTitle = item.getTimeSlotTitle();
        String name = item.getName();
        helper.setText(R.id.tv_title,item.getCourseWareTitle()).setText(R.id.tv_time,"北京时间：  "+timeSlotTitle);

        CircleImageView iv_head = helper.getView(R.id.civ_head);
        TextView tv_appointment = helper.getView(R.id.tv_appointment);
        TextView tv_reservation = helper.getView(R.id.tv_reservation);
        TextView tv_full_appointment = helper.getView(R.id.tv_full_appointment);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        TextView nameTv = helper.getView(R.id.tv_name);


        List<String> list = item.getOssStuImgUrlList();
        int studentNumbers = item.getUnum();
        // The booking count from getUnum gets a suffix meaning "people booked", e.g. 2 becomes
        // "2人已预约". The same number drives the full check below.
        helper.setText(R.id.tv_number,studentNumbers + "人已预约");
        // An empty or null name sets an empty string, so a recycled row does not keep the previous
        // name.
        if (!TextUtils.isEmpty(name)){
            nameTv.setText(name);
        }else {
            nameTv.setText("");
        }

        // Order of checks: the flag equal to exactly "1" shows the booked label even when the
        // class is full. Otherwise 3 or more bookings show the full label, and anything less shows
        // the book button. For example, flag "0" with 3 bookings shows full, and with 2 bookings
        // shows the book button. getAlreadyPre must not return null here, because equals is called
        // on it.
        if (item.getAlreadyPre().equals("1")){
            tv_appointment.setVisibility(View.GONE);
            tv_reservation.setVisibility(View.VISIBLE);
            tv_full_appointment.setVisibility(View.GONE);
        } else if (studentNumbers >= 3){
            tv_appointment.setVisibility(View.GONE);
            tv_reservation.setVisibility(View.GONE);
            tv_full_appointment.setVisibility(View.VISIBLE);
        }else {
            tv_appointment.setVisibility(View.VISIBLE);
            tv_reservation.setVisibility(View.GONE);
            tv_full_appointment.setVisibility(View.GONE);
        }

        String ossImgUrl = item.getOssImgUrl();
        GlideLoadUtil.getInstance().glideLoad(context,ossImgUrl,iv_head,R.mipmap.pic_touxiang,
                                            R.mipmap.pic_touxiang);
        int adapterPosition = helper.getAdapterPosition();
        // Type 0 reports the book button. The listener is always attached, so only the GONE
        // visibility keeps the button from being tapped in the other two states.
        tv_appointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickInterfaces.itemClickInterfaces(adapterPosition,0,helper);
            }
        });
        // The avatar reports taps (type 1) only when an image URL exists. Otherwise the listener
        // is cleared, so a recycled row does not keep an old one.
        if (!TextUtils.isEmpty(ossImgUrl)){
            iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickInterfaces.itemClickInterfaces(adapterPosition,1,helper);
                }
            });
        }else {
            iv_head.setOnClickListener(null);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false));
        ForeignStuImgAdapter adapter = new ForeignStuImgAdapter(R.layout.item_foreignstuimg,list,
                context);
        recyclerView.setAdapter(adapter);
    }
}
