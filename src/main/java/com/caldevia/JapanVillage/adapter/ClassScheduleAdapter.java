/*
 * Lists the lessons of a course, showing a two-digit lesson number, a live-lesson title, the
 * teacher's avatar and name, and the start time with its weekday. Avatar loading goes through the
 * shared GlideLoadUtil, with the default head picture as both placeholder and error image.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.FamousTeacDetailBean;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ClassScheduleAdapter extends BaseQuickAdapter<FamousTeacDetailBean.DataBean.FamousLessonDetailsBean, BaseViewHolder> {

    private ItemClickInterfaces itemClickInterfaces;
    private Context context;

    public ClassScheduleAdapter(int layoutResId, List<FamousTeacDetailBean.DataBean.FamousLessonDetailsBean> data, ItemClickInterfaces itemClickInterfaces, Context context) {
        super(layoutResId, data);
        this.itemClickInterfaces = itemClickInterfaces;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FamousTeacDetailBean.DataBean.FamousLessonDetailsBean item) {

        TextView textView = helper.getView(R.id.ics_num);                           //第几节课
        TextView titleView = helper.getView(R.id.ics_title);                        //课标题
        CircleImageView headView = helper.getView(R.id.ics_head);                   //老师头像
        TextView nameView = helper.getView(R.id.ics_name);                          //老师昵称
        TextView timeView = helper.getView(R.id.ics_time);                          //时间

        // The padding choice uses the bean's sort value, while the number shown is the row
        // position plus one; for example, the first row with sort 3 shows "01", and the row at
        // position 11 with sort 12 shows "12".
        int sort = item.getSort();                                                       //第几节课
        int part =helper.getAdapterPosition()+1;
        if (sort < 10) {
            textView.setText("0" + part);
        } else {
            textView.setText(part + "");
        }

        String head_img = item.getTeacherImg();
        String title = item.getTitle();
        String name = item.getTeacherName();
        String time = item.getStartTimeStr();
        String weekStr = item.getWeekStr();

        //加载图片
        GlideLoadUtil.getInstance().glideLoad(context,head_img,headView,R.mipmap.default_headpic,R.mipmap.default_headpic);

        // The title gets a fixed live-lesson prefix, and time and weekday are joined with one
        // space; string concatenation prints a null field as the text null.
        titleView.setText("【直播】"+title);
        nameView.setText(name);
        timeView.setText(time+" "+weekStr);

    }
}
