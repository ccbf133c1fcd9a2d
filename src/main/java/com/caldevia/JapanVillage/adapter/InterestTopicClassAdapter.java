/*
 * Binds one live-course entry to a list row. The row shows the title, cover image, shortened
 * teacher name, start time, cost in 学点, a shortened user count, up to three mark labels, and one
 * status view. The status view is chosen from three values: CourseHour (set through getCaHouse),
 * the item's isOrder flag and the item's lessonStatusId, which Order maps to a button. convert
 * overwrites the view fields and lessonStatusId for each row before calling Order, so Order always
 * works on the row being bound. Taps on the appointment and go-to-class buttons pass the row
 * position, a type code and the holder to ItemClickInterfaces.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.LiveBroadcastBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

import java.util.List;

public class InterestTopicClassAdapter extends BaseQuickAdapter<LiveBroadcastBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;
    /**
     * Reassigned from the holder on every convert call. They point at the views of the row bound
     * most recently, which is the row that Order then changes.
     */
    private TextView tv_goto, tv_end, tv_title, tv_name, tv_time, tv_appointment, tv_transcoding, tv_not_yet_begun, tv_complete, tv_classhour, tv_classhour1, label1, label2, label3;
    private ImageView iv_class_tag;
    /**
     * Code of the last tap passed to the click callback: 1 is appointment, 2 is go-to-class when
     * not ordered, 3 is go-to-class when ordered.
     */
    private int type = 0;
    /**
     * Set from the item in convert and read by Order. Values 0 to 4 each map to a status view, and
     * any other value leaves the status views as they were.
     */
    private int lessonStatusId;
    /**
     * Stays 0 until getCaHouse is called. A value above 0 makes unordered rows show the
     * appointment button instead of the 学点 price in tv_classhour1.
     */
    private int CourseHour;
    private ItemClickInterfaces itemClickInterfaces;
    private TextView tv_usercount;

    public InterestTopicClassAdapter(int layoutResId,
                                     List<LiveBroadcastBean.DataBean.ListBean> data,
                                     Context context,
                                     ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }


    @Override
    protected void convert(BaseViewHolder helper, LiveBroadcastBean.DataBean.ListBean item) {
        // Views are looked up again on each bind because the holder may be recycled from another
        // item.
        ImageView sdv_live_broadcast = helper.getView(R.id.sdv_live_broadcast);
        tv_title = helper.getView(R.id.title);
        tv_name = helper.getView(R.id.tv_name);
        tv_usercount = helper.getView(R.id.tv_usercount);
        tv_time = helper.getView(R.id.tv_time);
        iv_class_tag = helper.getView(R.id.iv_class_tag);
        tv_appointment = helper.getView(R.id.tv_appointment);
        tv_goto = helper.getView(R.id.tv_goto);
        tv_end = helper.getView(R.id.tv_end);
        tv_not_yet_begun = helper.getView(R.id.tv_not_yet_begun);
        tv_transcoding = helper.getView(R.id.tv_transcoding);
        tv_complete = helper.getView(R.id.tv_complete);
        TextView tv_suitcrowds = helper.getView(R.id.tv_suitcrowds);
        tv_classhour = helper.getView(R.id.tv_classhour);
        tv_classhour1 = helper.getView(R.id.tv_classhour1);
        label1 = helper.getView(R.id.label1);
        label2 = helper.getView(R.id.label2);
        label3 = helper.getView(R.id.label3);

        String ossImgUrl = item.getOssImgUrl();
        String title = item.getTitle();
        item.getOssTeacherImg();
        String name = item.getName();
        int userCount = item.getUserCount();
        String startTimeStr = item.getStartTimeStr();
        item.getLessonStatus();
        lessonStatusId = item.getLessonStatusId();
        boolean isOrder = item.isIsOrder();
        item.getIsPast();
        int costHours = item.getCostHours();
        String suitCrowds = item.getSuitCrowds();
        // A null or empty suitCrowds hides its view so that it takes no space.
        if (TextUtils.isEmpty(suitCrowds)) {
            tv_suitcrowds.setVisibility(View.GONE);
        } else {
            tv_suitcrowds.setVisibility(View.VISIBLE);
            tv_suitcrowds.setText(suitCrowds);
        }


        // Captured at bind time and used by both click listeners below.
        final int adapterPosition = helper.getAdapterPosition();
        List<String> courseMarkList = item.getCourseMarkList();


        tv_title.setText(title);
        // The same placeholder image is used while loading and when loading fails.
        GlideLoadUtil.getInstance().glideLoad(context, ossImgUrl, sdv_live_broadcast, R.mipmap.def_home_gongkaike, R.mipmap.def_home_gongkaike);

        String nameText;
        // The name must not be null. Names longer than 4 characters are cut to 4 and followed by
        // "...": "ABCDEF" becomes "ABCD...", and "ABCD" stays as it is.
        if (name.length() > 4) {
            nameText = name.substring(0, 4) + "...";
        } else {
            nameText = name;
        }
        tv_name.setText(nameText);
        tv_time.setText("北京时间:" + startTimeStr);
        // Both price views get the same text, and the CourseHour and isOrder branch below decides
        // which one shows.
        tv_classhour.setText(costHours + "学点");
        tv_classhour1.setText(costHours + "学点");
        // Reset on every bind because the free, unordered branch sets it to INVISIBLE, and a
        // recycled row would otherwise keep that state.
        tv_classhour.setVisibility(View.VISIBLE);

        //在人数是 10000 以上转变成1w
        if (userCount >= 10000) {
            // The count is cut, not rounded, to one decimal. For example, 12345 gives
            // tenThousands=1 and thousands=2, shown as "1.2w", and 10999 shows "1w". Counts below
            // 10000 are shown as plain numbers.
            int tenThousands = userCount / 10000; // 10000的倍数
            int thousands = (userCount - tenThousands * 10000) / 1000; //是否有小数点
            if (thousands > 0) {
                tv_usercount.setText(tenThousands + "." + thousands + "w");
            } else {
                tv_usercount.setText(tenThousands + "w");
            }
        } else {
            tv_usercount.setText(userCount + "");
        }


        // Marks fill label1 to label3 in order, for lists of 1 to 3 items. A list with more than
        // 3 items shows its first 3, and a null or empty list hides all three labels.
        if (courseMarkList != null && courseMarkList.size() > 0) {
            // A list of more than 3 items reaches default and shows only its first three marks.
            switch (courseMarkList.size()) {
                case 1:
                    label1.setVisibility(View.VISIBLE);
                    label2.setVisibility(View.GONE);
                    label3.setVisibility(View.GONE);
                    label1.setText(courseMarkList.get(0).toString());
                    break;

                case 2:
                    label1.setVisibility(View.VISIBLE);
                    label2.setVisibility(View.VISIBLE);
                    label3.setVisibility(View.GONE);
                    label1.setText(courseMarkList.get(0).toString());
                    label2.setText(courseMarkList.get(1).toString());
                    break;

                case 3:
                default:
                    label1.setVisibility(View.VISIBLE);
                    label2.setVisibility(View.VISIBLE);
                    label3.setVisibility(View.VISIBLE);
                    label1.setText(courseMarkList.get(0).toString());
                    label2.setText(courseMarkList.get(1).toString());
                    label3.setText(courseMarkList.get(2).toString());
                    break;
            }
        } else {
            label1.setVisibility(View.GONE);
            label2.setVisibility(View.GONE);
            label3.setVisibility(View.GONE);
        }


        // There are four cases: paid or free (CourseHour), crossed with ordered or not. Each case
        // sets the tag image and buttons, and most then let Order pick the status view.
        if (CourseHour > 0) {
            // Not ordered: the appointment button shows first. Order(false) changes nothing for
            // lessonStatusId 0, so the button stays. For ids 1 to 4 Order hides it and shows that
            // status's view instead.
            if (!isOrder) {
                iv_class_tag.setVisibility(View.GONE);
                tv_appointment.setVisibility(View.VISIBLE);
                tv_goto.setVisibility(View.GONE);
                tv_end.setVisibility(View.GONE);
                tv_not_yet_begun.setVisibility(View.GONE);
                tv_transcoding.setVisibility(View.GONE);
                tv_complete.setVisibility(View.GONE);
                Order(isOrder);
            } else {
                // Ordered: the interest tag shows, and Order picks the status view from
                // lessonStatusId. For 0 that is the not-yet-begun view.
                iv_class_tag.setVisibility(View.VISIBLE);
                iv_class_tag.setImageResource(R.mipmap.ic_class_tag_interest);
                Order(isOrder);
            }
        } else {
            // Free and not ordered: every button is hidden. tv_classhour becomes INVISIBLE, so it
            // keeps its space, and tv_classhour1 takes its place.
            if (!isOrder) {
                iv_class_tag.setVisibility(View.GONE);
                tv_appointment.setVisibility(View.GONE);
                tv_goto.setVisibility(View.GONE);
                tv_end.setVisibility(View.GONE);
                tv_not_yet_begun.setVisibility(View.GONE);
                tv_transcoding.setVisibility(View.GONE);
                tv_complete.setVisibility(View.GONE);
                tv_classhour.setVisibility(View.INVISIBLE);
                tv_classhour1.setVisibility(View.VISIBLE);
            } else {
                iv_class_tag.setVisibility(View.VISIBLE);
                iv_class_tag.setImageResource(R.mipmap.ic_class_tag_interest);
                // Free and ordered: the second price view is hidden and Order shows the status
                // view.
                tv_classhour1.setVisibility(View.GONE);
                Order(isOrder);
            }
        }


        // An appointment tap always sends type 1.
        tv_appointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_goto.getText().toString();
                type = 1;
                itemClickInterfaces.itemClickInterfaces(adapterPosition, type, helper);
            }
        });

        // isOrder is captured from this bind: a go-to-class tap sends 3 if the item was ordered
        // and 2 if it was not.
        tv_goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isOrder) {
                    type = 3;
                    itemClickInterfaces.itemClickInterfaces(adapterPosition, type, helper);
                } else {
                    type = 2;
                    itemClickInterfaces.itemClickInterfaces(adapterPosition, type, helper);
                }
            }
        });
    }

    /**
     * Stores the course hours that convert checks. It only affects rows bound after the call, so
     * visible rows keep their old layout until they are bound again.
     */
    public void getCaHouse(int CourseHour) {
        this.CourseHour = CourseHour;
    }

    /**
     * For lessonStatusId 1 to 4, shows exactly one status view and hides the other five. For 0, it
     * shows not-yet-begun only when isOrder is true, and otherwise changes nothing. It reads the
     * view fields, so it must run after convert has assigned them for the current row.
     */
    void Order(boolean isOrder) {
        switch (lessonStatusId) {
            //未开播状态
            case 0:
                if (isOrder) {
                    //约定按钮
                    tv_appointment.setVisibility(View.GONE);
                    //去上课按钮
                    tv_goto.setVisibility(View.GONE);
                    //已结束按钮
                    tv_end.setVisibility(View.GONE);
                    //未开始
                    tv_not_yet_begun.setVisibility(View.VISIBLE);
                    //转码中
                    tv_transcoding.setVisibility(View.GONE);
                    //点播
                    tv_complete.setVisibility(View.GONE);
                }
                break;

            // Status 1 shows only the go-to-class (去上课) button.
            case 1:
                //约定按钮
                tv_appointment.setVisibility(View.GONE);
                //去上课按钮
                tv_goto.setVisibility(View.VISIBLE);
                //已结束按钮
                tv_end.setVisibility(View.GONE);
                //未开始
                tv_not_yet_begun.setVisibility(View.GONE);
                //转码中
                tv_transcoding.setVisibility(View.GONE);
                //点播
                tv_complete.setVisibility(View.GONE);
                break;

            //直播已结束
            case 2:
                //约定按钮
                tv_appointment.setVisibility(View.GONE);
                //去上课按钮
                tv_goto.setVisibility(View.GONE);
                //已结束按钮
                tv_end.setVisibility(View.VISIBLE);
                //未开始
                tv_not_yet_begun.setVisibility(View.GONE);
                //转码中
                tv_transcoding.setVisibility(View.GONE);
                //点播
                tv_complete.setVisibility(View.GONE);
                break;

            //转码中
            case 3:
                //约定按钮
                tv_appointment.setVisibility(View.GONE);
                //去上课按钮
                tv_goto.setVisibility(View.GONE);
                //已结束按钮
                tv_end.setVisibility(View.GONE);
                //未开始
                tv_not_yet_begun.setVisibility(View.GONE);
                //转码中
                tv_transcoding.setVisibility(View.VISIBLE);
                //点播
                tv_complete.setVisibility(View.GONE);
                break;

            // Status 4 shows only the on-demand (点播) view.
            case 4:
                //约定按钮
                tv_appointment.setVisibility(View.GONE);
                //去上课按钮
                tv_goto.setVisibility(View.GONE);
                //已结束按钮
                tv_end.setVisibility(View.GONE);
                //未开始
                tv_not_yet_begun.setVisibility(View.GONE);
                //转码中
                tv_transcoding.setVisibility(View.GONE);
                //点播
                tv_complete.setVisibility(View.VISIBLE);
                break;
        }
    }

}
