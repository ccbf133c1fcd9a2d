/*
 * Binds one-to-four course rows: the title, a booked/capacity count, a horizontal avatar list of
 * booked users built with OneToFourCurriculumItemAdapter, and one of three booking-state buttons.
 * Each button sends the row position and a code to ItemClickInterfaces: 0 to book, 1 for already
 * booked, 2 for full. The recyclerView field is overwritten on every bind, so it always points at
 * the most recently bound row.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.OneToFourCurriculumBean;

import java.util.List;

/**
 * 1对4课程的adapter
 */

public class OneToFourCurriculumAdapter extends BaseQuickAdapter<OneToFourCurriculumBean.DataBean, BaseViewHolder> {

    private ItemClickInterfaces itemClickInterfaces;
    /**
     * Shared across rows and replaced on each bind. Listeners must not read it later, which is why
     * the arrow uses a local copy.
     */
    private RecyclerView recyclerView;
    private Context mContext;

    public OneToFourCurriculumAdapter(int layoutResId,  List<OneToFourCurriculumBean.DataBean> data, ItemClickInterfaces itemClickInterfaces,Context context ) {
        super(layoutResId, data);
        this.itemClickInterfaces = itemClickInterfaces;
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OneToFourCurriculumBean.DataBean item) {
        String courseWareTitle = item.getCourseWareTitle();
        int count = item.getCount();
        List<OneToFourCurriculumBean.DataBean.UserInfoDataBean> userInfoData = item.getUserInfoData();
        boolean alreadyPre = item.isAlreadyPre();

        TextView title = helper.getView(R.id.tv_title);
        TextView countNum = helper.getView(R.id.tv_count);
        recyclerView = helper.getView(R.id.recyclerView);
        TextView appointment = helper.getView(R.id.tv_appointment);//预约
        TextView Reservations = helper.getView(R.id.tv_reservation);//已预约
        TextView fullAppointment = helper.getView(R.id.tv_full_appointment);//预约满员
        ImageView ivArrow = helper.getView(R.id.iv_arrow);//箭头


        //设置课程名字
        if (!TextUtils.isEmpty(courseWareTitle)) {
            title.setText(courseWareTitle);
        } else {
            title.setText("");
        }


        // When userInfoData is null, the count, the avatar list, the arrow and the booking buttons
        // are all left as the recycled row last had them, unless alreadyPre is true.
        if (userInfoData != null) {
            int size = userInfoData.size();
            //设置预约人数：已预约人数/总可预约人数
            countNum.setText(size + "/" + count);
            //设置预约头像对应RecycleView
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext,recyclerView.HORIZONTAL , false));
            // A new nested adapter and layout manager are created on every bind from this row's
            // user list.
            OneToFourCurriculumItemAdapter oneToFourCurriculumItemAdapte = new OneToFourCurriculumItemAdapter(R.layout
                    .item_onetofour_curriculum_item, userInfoData,mContext);
            recyclerView.setAdapter(oneToFourCurriculumItemAdapte);
           // The arrow appears only for more than six avatars. A tap smooth-scrolls this row's own
           // list toward the position equal to the user count.
           if (size>6){
               ivArrow.setVisibility(View.VISIBLE);
               // 本行的列表，字段会在绑定其他行时被覆盖
               final RecyclerView itemRecyclerView = recyclerView;
               ivArrow.setOnClickListener(new View.OnClickListener() {//箭头
                   @Override
                   public void onClick(View v) {
                       itemRecyclerView.smoothScrollToPosition(size);
                   }
               });
           }else {
               ivArrow.setVisibility(View.GONE);
           }
        }

        //预约状态
        //alreadyPre为true表示已预约过
        if (alreadyPre){
            // alreadyPre takes priority: the already-booked button shows even when the class is
            // full.
            appointment.setVisibility(View.GONE);
            Reservations.setVisibility(View.VISIBLE);
            fullAppointment.setVisibility(View.GONE);
        }else {
          if (userInfoData!=null){
              // Full when booked users reach or exceed count. With 4 of 4 the full button shows,
              // and a count of 0 always counts as full.
              if (userInfoData.size()>=count){
                  appointment.setVisibility(View.GONE);
                  Reservations.setVisibility(View.GONE);
                  fullAppointment.setVisibility(View.VISIBLE);
              }else {
                  appointment.setVisibility(View.VISIBLE);
                  Reservations.setVisibility(View.GONE);
                  fullAppointment.setVisibility(View.GONE);
              }
          }
        }

        // Captured once at bind time and reported unchanged by all three button listeners.
        final int adapterPosition = helper.getAdapterPosition();

        //预约
        appointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 0 asks the host to book this course.
                itemClickInterfaces.itemClickInterfaces(adapterPosition, 0, helper);
            }
        });
        //已预约
        Reservations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 is sent from the already-booked button.
                itemClickInterfaces.itemClickInterfaces(adapterPosition, 1, helper);
            }
        });
        //预约满员
        fullAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 2 is sent from the full button, so the host can react even though booking
                // is not possible.
                itemClickInterfaces.itemClickInterfaces(adapterPosition, 2, helper);
            }
        });

    }

}
