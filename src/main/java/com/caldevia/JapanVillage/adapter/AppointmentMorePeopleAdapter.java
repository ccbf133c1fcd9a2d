/*
 * Binds each course item into a row with a divider line, a title, a count text whose wording
 * depends on isFree, and an icon chosen by course type. The host passes an adapter position
 * through setCount, and the row at that position hides its divider. Because count starts at 0, the
 * first row hides its divider until setCount is called. The count text is set only when isFree is
 * 0 or 1, and the icon and free badge only for the listed course types. For any other value, a
 * recycled view keeps what the previous item left there.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.AppointmentNewBean;

import java.util.List;

public class AppointmentMorePeopleAdapter extends BaseQuickAdapter<AppointmentNewBean.DataBean.V2Bean, BaseViewHolder> {

    /**
     * Adapter position of the row whose divider is hidden; 0 until setCount is called.
     */
    private int count;
    private Context context;

    public AppointmentMorePeopleAdapter(int layoutId, List<AppointmentNewBean.DataBean.V2Bean> data, Context context) {

        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentNewBean.DataBean.V2Bean item) {

        ImageView item_appointmentmorepeople_icon = helper.getView(R.id.iamp_icon);
        ImageView item_appointmentmorepeople_free = helper.getView(R.id.iamp_free);
        TextView item_appointmentmorepeople_type = helper.getView(R.id.iamp_type);
        TextView item_appointmentmorepeople_count = helper.getView(R.id.iamp_count);
        TextView item_appointmentmorepeople_remark = helper.getView(R.id.iamp_remark);

        // Compared with count; both branches set the visibility, so a recycled row never keeps a
        // stale hidden line.
        int position = helper.getAdapterPosition();

        View view = helper.getView(R.id.iamp_line);
        if (count == position) {

            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        item_appointmentmorepeople_remark.setText(item.getTitle());

        int isFree = item.getIsFree();
        int number = item.getNumber();

        switch (isFree) {
            case 0:
                if (number > 0) {
                    // Html.fromHtml wraps only the number in a font tag, so it is drawn in that
                    // color inside the sentence.
                    item_appointmentmorepeople_count.setText(Html.fromHtml("今日" + "<font color='#FD5656'>" + number + "</font>" + "节待上"));
                } else {
                    item_appointmentmorepeople_count.setText("今日未约课");
                }
                break;
            case 1:
                // Counts of 10000 or more are shown in tens of thousands with one truncated
                // decimal. For 23456, w is 2 and q is (23456-20000)/1000 = 3, giving 2.3w. For
                // 20500, q is 0, giving just 2w. Digits below the thousands are dropped, not
                // rounded.
                if (number >= 10000) {
                    int w = number / 10000;
                    int q = (number - w * 10000) / 1000;
                    if (q > 0) {
                        item_appointmentmorepeople_count.setText(w + "." + q + "w人已约");
                    } else {
                        item_appointmentmorepeople_count.setText(w + "w人已约");
                    }
                } else {
                    // Below 10000 the raw number is shown, with a space before the suffix, unlike
                    // the w forms.
                    item_appointmentmorepeople_count.setText(number + " 人已约");
                }

                break;
        }

        int courseType = item.getCourseType();
        item_appointmentmorepeople_type.setText(item.getCourseTypeStr());
        // Every listed type sets both the icon and the free badge, and only case 4 makes the badge
        // visible.
        switch (courseType) {
            case 7:
                item_appointmentmorepeople_icon.setBackgroundResource(R.mipmap.icon_waijiao1);
                item_appointmentmorepeople_free.setVisibility(View.GONE);
                break;
            case 6: //语法课
                item_appointmentmorepeople_icon.setBackgroundResource(R.mipmap.icon_yufa1);
                item_appointmentmorepeople_free.setVisibility(View.GONE);
                break;
            case 5: //兴趣课
                item_appointmentmorepeople_icon.setBackgroundResource(R.mipmap.icon_xingqv1);
                item_appointmentmorepeople_free.setVisibility(View.GONE);
                break;
            case 4: //公开课
                item_appointmentmorepeople_free.setVisibility(View.VISIBLE);
                item_appointmentmorepeople_icon.setBackgroundResource(R.mipmap.icon_gongkaike1);
                break;
            case 17: //名师课
                item_appointmentmorepeople_icon.setBackgroundResource(R.mipmap.bc_icon_mingshi);
                item_appointmentmorepeople_free.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }

    /**
     * convert reads count only while binding, so rows already on screen need a rebind (for example
     * notifyDataSetChanged) to show the new divider state.
     */
    public void setCount(int count) {
        this.count = count;
    }

}
