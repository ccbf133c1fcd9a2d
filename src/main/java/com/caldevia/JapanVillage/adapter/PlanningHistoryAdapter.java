/*
 * Binds one booking in the planning history list: teacher name, application time, class time and
 * the teacher's avatar. Each text falls back to 待分配 (to be assigned) when its value is empty. The
 * cancel row is shown only while no teacher is set, and its button reports code 0 with the
 * bind-time position to ItemClickInterfaces.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.PlanningHistoryBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PlanningHistoryAdapter extends BaseQuickAdapter<PlanningHistoryBean.DataBean, BaseViewHolder> {
    private TextView tv_appointment;
    private Context context;
    private ItemClickInterfaces itemClickInterfaces;
    /**
     * These three fields are overwritten on each bind and serve only as temporaries inside
     * convert; between binds they hold the last bound row's values.
     */
    private String teacherName;
    private String createTime;
    private String startTime;
    public PlanningHistoryAdapter(int layoutResId, List<PlanningHistoryBean.DataBean> data, Context context, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }
    @Override
    protected void convert(final BaseViewHolder helper, PlanningHistoryBean.DataBean item) {
        TextView ph_item_teacher_name = helper.getView(R.id.ph_item_teacher_name);
        TextView ph_item_apply_time = helper.getView(R.id.ph_item_apply_time);
        TextView ph_item_class_time = helper.getView(R.id.ph_item_class_time);
        TextView ph_item_cancel_btn = helper.getView(R.id.ph_item_cancel_btn);
        LinearLayout ph_item_cancel_linear = helper.getView(R.id.ph_item_cancel_linear);
        CircleImageView ph_item_head = helper.getView(R.id.ph_item_head);
        // The assignment inside the test stores the name before it is checked. A null or empty
        // name shows 待分配 and the cancel row, while a set name hides the cancel row, so only
        // unassigned bookings offer cancelling.
        if (TextUtils.isEmpty(teacherName = item.getTeacherName())) {
            ph_item_teacher_name.setText("待分配");
            ph_item_cancel_linear.setVisibility(View.VISIBLE);
        } else {
            ph_item_teacher_name.setText(teacherName);
            ph_item_cancel_linear.setVisibility(View.GONE);
        }
        // Same fallback rule for the application time.
        if (TextUtils.isEmpty(createTime = item.getCreateTime())) {
            ph_item_apply_time.setText("待分配");
        } else {
            ph_item_apply_time.setText(createTime);
        }
        // Same fallback rule for the class time.
        if (TextUtils.isEmpty(startTime = item.getStartTime())) {
            ph_item_class_time.setText("待分配");
        } else {
            ph_item_class_time.setText(startTime);
        }
        String ossImgUrl = item.getOssImgUrl();
        GlideLoadUtil.getInstance().glideLoad(context,ossImgUrl, ph_item_head, R.mipmap.pic_touxiang, R.mipmap.pic_touxiang);
        // The position is read once here, so the cancel listener reports the row's position as of
        // this bind.
        final int adapterPosition = helper.getAdapterPosition();
        ph_item_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickInterfaces.itemClickInterfaces(adapterPosition, 0, helper);
            }
        });
    }
}
