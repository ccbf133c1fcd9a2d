/*
 * Fills header rows from appointment items and passes button taps to the ItemClickInterfaces
 * callback given to the constructor. convert sets the icon, texts and booked-user count. It then
 * shows one of three buttons, chosen from the lesson type id and experienceState. Each button
 * reports the row position, an action code (1 appointment, 2 see, 3 reservation) and the holder,
 * so the callback owner decides what each tap does.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.AppointmentBean;

import java.util.List;

/**
 * 预约列表和正在播放列表以及正在直播列表的adapter
 */
public class AppointmentHeadAdapter extends BaseQuickAdapter<AppointmentBean.DataBean, BaseViewHolder> {
    private Context context;

    private ItemClickInterfaces itemClickInterfaces;

    /**
     * itemClickInterfaces must be non-null, because every button click calls it directly.
     */
    public AppointmentHeadAdapter(int layoutResId, @Nullable List<AppointmentBean.DataBean> data, Context context, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;     //点击接口
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentBean.DataBean item) {
        ImageView iv_auditio=(ImageView)helper.getView(R.id.iv_auditio);
        TextView tv_LessonType = helper.getView(R.id.tv_LessonType);       //课程类型，例如试听课
        TextView tv_Title = helper.getView(R.id.tv_Title);                 //课程标题，例如假日课程
        TextView tv_CourseUserCount = helper.getView(R.id.tv_CourseUserCount);     //试听课已经预约人数
        TextView tv_appointment = helper.getView(R.id.tv_appointment);             //我要预约（试听课，未过期）
        TextView tv_see = helper.getView(R.id.tv_see);                             //课程公开
        TextView tv_reservation = helper.getView(R.id.tv_reservation);             //预约已满（已预约、已过期、预约人数已经满了）

        int id = item.getLessonTypeId();      //课程类型id
        boolean isUnLock = item.isUnLock();
        int courseUserCount = item.getCourseUserCount();  //课程预约人数
        //加入人数，满一万时以w为单位显示
        if (courseUserCount >= 10000) {
            // The count is formatted the same way as in the plain appointment list. For example,
            // 25000 gives num=2 and qian=5, so the text is "2.5w人已约". 20999 gives qian=0, so the
            // text is "2w人已约".
            int num = courseUserCount / 10000;
            int qian = (courseUserCount - num * 10000) / 1000;
            if (qian > 0) {
                tv_CourseUserCount.setText(num + "." + qian + "w人已约");
            } else {
                tv_CourseUserCount.setText(num + "w人已约");
            }
        } else {
            tv_CourseUserCount.setText(courseUserCount + "人已约");
        }
        int experienceState = item.getExperienceState();
        // An icon is set only for ids 1 and 2. For any other id the ImageView keeps the image it
        // had from its previous binding.
        if(id==1){
            iv_auditio.setImageResource(R.mipmap.ic_auditio);
        }else if(id==2){
            iv_auditio.setImageResource(R.mipmap.ic_openclass);
        }

        //显示课程名称
        if (!TextUtils.isEmpty(item.getLessonType()) && tv_LessonType != null) {
            tv_LessonType.setText(item.getLessonType());
        }
        // An empty or null lesson type or title skips setText, so the TextView keeps the text from
        // its previous binding.
        if (!TextUtils.isEmpty(item.getTitle())) {
            tv_Title.setText(item.getTitle());
        }
        //显示按钮状态  根据课程类型和状态显示不同按钮
        if (id == 1) {
            // For trial lessons, states 2 and 3 show the same "full" button. A state outside 1–3
            // leaves all three buttons as they were.
            if (experienceState == 1) {
                tv_appointment.setVisibility(View.VISIBLE);       //预约
                tv_reservation.setVisibility(View.GONE);
                tv_see.setVisibility(View.GONE);
            } else if (experienceState == 2) {                      //预约以满
                tv_appointment.setVisibility(View.GONE);
                tv_reservation.setVisibility(View.VISIBLE);       //预约以满(已预约)
                tv_see.setVisibility(View.GONE);
            } else if (experienceState == 3) {
                tv_appointment.setVisibility(View.GONE);
                tv_reservation.setVisibility(View.VISIBLE);       //预约以满
                tv_see.setVisibility(View.GONE);
            }
        } else {
            tv_appointment.setVisibility(View.GONE);
            tv_reservation.setVisibility(View.GONE);
            tv_see.setVisibility(View.VISIBLE);              //其他类型的默认显示这个。正在直播和正在播放也是这个
        }

        //按钮点击监听
        //item在列表中的下标
        final int whichItem = helper.getAdapterPosition();
        // whichItem is fixed at bind time, so each listener reports the position this row had when
        // it was last bound. Listeners are replaced on every bind, so a recycled view never fires
        // for its earlier item.
        tv_appointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action code 1 means the appointment button was tapped.
                itemClickInterfaces.itemClickInterfaces(
                        whichItem,
                        1,
                        helper);
            }
        });

        tv_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action code 2 means the see button, which is the only button shown for non-trial
                // types.
                itemClickInterfaces.itemClickInterfaces(
                        whichItem,
                        2,
                        helper);
            }
        });
        tv_reservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action code 3 means the reservation ("full") button.
                itemClickInterfaces.itemClickInterfaces(
                        whichItem,
                        3,
                        helper);
            }
        });
    }
}
