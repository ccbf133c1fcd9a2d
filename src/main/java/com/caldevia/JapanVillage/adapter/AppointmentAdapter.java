/*
 * Fills each row of a quick-adapter list from one appointment item. The base adapter calls convert
 * for every row it binds, and all the work happens there. It sets the lesson type and title,
 * formats the booked-user count, picks an icon from the lesson type id, and decides which lock
 * icons show.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.AppointmentBean;

import java.util.List;

/**
 * 预约列表和正在播放列表的adapter
 */
public class AppointmentAdapter extends BaseQuickAdapter<AppointmentBean.DataBean, BaseViewHolder> {
    private Context context;

    public AppointmentAdapter(int layoutResId, @Nullable List<AppointmentBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentBean.DataBean item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        TextView tv_LessonType = helper.getView(R.id.tv_LessonType);
        TextView tv_Title = helper.getView(R.id.tv_Title);
        TextView tv_CourseUserCount = helper.getView(R.id.tv_CourseUserCount);
        ImageView iv_IsLock = helper.getView(R.id.iv_IsLock);
        ImageView iv_lock = helper.getView(R.id.iv_lock);

        int id = item.getLessonTypeId();
        boolean isUnLock = item.isUnLock();
        int courseUserCount=item.getCourseUserCount();

        tv_LessonType.setText(item.getLessonType());
        tv_Title.setText(item.getTitle());

        //加入人数，满一万时以w为单位显示
        if(courseUserCount>=10000){
           // Counts from 10000 up show whole ten-thousands plus one truncated thousands digit. For
           // example, 12345 gives num=1 and qian=(12345-10000)/1000=2, so the text is "1.2w人已约".
           // For 10500, qian is 0, so the text is "1w人已约". The value is never rounded up.
           int num=courseUserCount/10000;
           int qian=(courseUserCount-num*10000)/1000;
           if(qian>0){
               tv_CourseUserCount.setText(num + "."+qian+"w人已约");
           }else{
               tv_CourseUserCount.setText(num + "w人已约");
           }
        }else{
            tv_CourseUserCount.setText(courseUserCount + "人已约");
        }

        // Ids 1 and 2, and any id above 10, show no image.
        iv_img.setImageDrawable(null);
        // Rows are recycled, and the drawable is cleared just before this line. Without that, a
        // row that last showed an id 3–10 item would keep its old icon when bound to an item that
        // has no icon.
        if (id != 1 && id != 2) {
            if (id == 3) {
                iv_img.setImageResource(R.mipmap.ic_xingqu);
            } else if (id == 4) {
                iv_img.setImageResource(R.mipmap.ic_yufaxiaoban);
            } else if (id == 5) {
                iv_img.setImageResource(R.mipmap.ic_waijiao);
            } else if (id == 6) {
                iv_img.setImageResource(R.mipmap.ic_zhongjiao);
            } else if (id == 7) {
                iv_img.setImageResource(R.mipmap.ic_waijiaoxiaoban);
            } else if (id == 8) {
                iv_img.setImageResource(R.mipmap.ic_jinji);
            } else if (id == 9) {
                iv_img.setImageResource(R.mipmap.ic_guihua);
            } else if (id == 10) {
                iv_img.setImageResource(R.mipmap.ic_yiduisi);
            }
        }

        // Types 2, 3, 8 and 9 hide both lock icons. Every other type sets only iv_lock, visible
        // when the item is not unlocked. In that branch iv_IsLock keeps whatever visibility the
        // view already had.
        if (id == 2) {
            iv_IsLock.setVisibility(View.GONE);
            iv_lock.setVisibility(View.GONE);
        } else if (id == 3) {
            iv_IsLock.setVisibility(View.GONE);
            iv_lock.setVisibility(View.GONE);
        } else if (id == 8) {
            iv_IsLock.setVisibility(View.GONE);
            iv_lock.setVisibility(View.GONE);
        } else if (id == 9) {
            iv_IsLock.setVisibility(View.GONE);
            iv_lock.setVisibility(View.GONE);
        } else {
            if (isUnLock) {
                iv_lock.setVisibility(View.GONE);
            } else {
                iv_lock.setVisibility(View.VISIBLE);
            }
        }
    }
}
