/*
 * Binds course items of another section into rows showing a type label, a title, today's
 * pending-lesson count and an icon. The count wording matches the isFree 0 case in
 * AppointmentMorePeopleAdapter: a colored number when above zero, otherwise a fixed no-booking
 * text. Only course types 8 and 9 set an icon; any other type leaves the icon the recycled view
 * already had.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.AppointmentNewBean;

import java.util.List;

public class AppointmentUpAdapter extends BaseQuickAdapter<AppointmentNewBean.DataBean.V3Bean, BaseViewHolder> {

    private Context context;

    public AppointmentUpAdapter(int layoutId, List<AppointmentNewBean.DataBean.V3Bean> data, Context context) {

        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentNewBean.DataBean.V3Bean item) {

        ImageView item_appointmentup_icon = helper.getView(R.id.iau_icon);

        TextView item_appointmentup_type = helper.getView(R.id.iau_type);
        TextView item_appointmentup_count = helper.getView(R.id.iau_count);
        TextView item_appointmentup_remark = helper.getView(R.id.iau_remark);

        int courseType = item.getCourseType();
        int number = item.getNumber();
        item_appointmentup_type.setText(item.getCourseTypeStr());
        item_appointmentup_remark.setText(item.getTitle());

        // Zero and negative numbers both take the no-booking text.
        if (number > 0) {
            item_appointmentup_count.setText(Html.fromHtml("今日" + "<font color='#FD5656'>" + number + "</font>" + "节待上"));
        } else {
            item_appointmentup_count.setText("今日未约课");
        }

        // The background resource is set only in the two listed cases; no branch clears it.
        switch (courseType) {
            case 8://精进课
                item_appointmentup_icon.setBackgroundResource(R.mipmap.pic_jinjike1);
                break;
            case 9://规划课
                item_appointmentup_icon.setBackgroundResource(R.mipmap.pic_guihua1);
                break;
            default:
                break;

        }

    }
}
