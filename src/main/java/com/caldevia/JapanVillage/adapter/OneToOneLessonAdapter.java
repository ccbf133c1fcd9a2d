/*
 * Binds one-to-one lesson entries to rows with an avatar, name and time text. Two kinds of tap go
 * to the ItemClickInterfaces supplied by the caller: action code 1 from the appointment view and 2
 * from the avatar. Both listeners carry the position captured at bind time and the holder, so the
 * caller can reach the row's data and views.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.CourseAppOneToOneWaiJiaoKeBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

//1对1课程
public class OneToOneLessonAdapter extends BaseQuickAdapter<CourseAppOneToOneWaiJiaoKeBean.DataBean.DataListBean, BaseViewHolder> {
    private Context context;
    private ItemClickInterfaces itemClickInterface;//item中有TextView要点击，则必须传递接口

    public OneToOneLessonAdapter(int layoutResId, List<CourseAppOneToOneWaiJiaoKeBean.DataBean.DataListBean> data, Context context, ItemClickInterfaces itemClickInterface) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterface = itemClickInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, CourseAppOneToOneWaiJiaoKeBean.DataBean.DataListBean item) {
        CircleImageView civHead = helper.getView(R.id.civ_head);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvAppointment = helper.getView(R.id.tv_appointment);

        String img_url = item.getOssImgUrl();
        String name = item.getName();
        // The time text comes from the nested object returned by getObjJson, which must be
        // non-null or the bind throws.
        String keys = item.getObjJson().getKeys();

        GlideLoadUtil.getInstance().glideLoad(context, img_url, civHead, R.mipmap.pic_touxiang, R.mipmap.pic_touxiang);
        // An empty or null name is replaced by an empty string, so recycled rows drop the old
        // name.
        if (!TextUtils.isEmpty(name)) {
            tvName.setText(name);
        } else {
            tvName.setText("");
        }
        // Only the keys value follows the label, after a full-width colon; no class date is added
        // here.
        tvTime.setText("北京时间："+keys);
        final int position = helper.getAdapterPosition();
        tvAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickInterface.itemClickInterfaces(position, 1, helper);
            }
        });
        civHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickInterface.itemClickInterfaces(position, 2, helper);
            }
        });
    }
}
