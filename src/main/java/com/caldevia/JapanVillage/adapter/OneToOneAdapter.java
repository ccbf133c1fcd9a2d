/*
 * Binds teaching-slot entries to rows with an avatar, name, time line and appointment view. Each
 * bind fills the views from the entry. It also attaches a listener that forwards the row position,
 * action code 1 and the holder to the ItemClickInterfaces given to the constructor, so the hosting
 * screen handles the tap.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.ChineseTeachingListBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OneToOneAdapter extends BaseQuickAdapter<ChineseTeachingListBean.DataBean, BaseViewHolder> {
    private Context context;
    private ItemClickInterfaces itemClickInterface;//item中有TextView要点击，则必须传递接口

    public OneToOneAdapter(int layoutResId, List<ChineseTeachingListBean.DataBean> data, Context context, ItemClickInterfaces itemClickInterface) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterface = itemClickInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ChineseTeachingListBean.DataBean item) {
        CircleImageView civHead = helper.getView(R.id.civ_head);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvAppointment = helper.getView(R.id.tv_appointment);

        String img_url = item.getImgUrl();
        String name = item.getName();
        String keys = item.getSlotTitle();
        String date = item.getClassDate();

        GlideLoadUtil.getInstance().glideLoad(context, img_url, civHead, R.mipmap.pic_touxiang, R.mipmap.pic_touxiang);
        // An empty or null name writes an empty string, so a recycled row never keeps the previous
        // entry's name.
        if (!TextUtils.isEmpty(name)) {
            tvName.setText(name);
        } else {
            tvName.setText("");
        }
        // Class date and slot title are joined by a space: date D and slot S give 北京时间:D S. A null
        // part prints as the text null through string concatenation.
        tvTime.setText("北京时间:" + date+" "+keys);
        tvTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        // The position is captured at bind time, so a click reports the index the row had when it
        // was last bound.
        final int position = helper.getAdapterPosition();
        tvAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No null check is made here, so the interface passed to the constructor must be
                // non-null.
                itemClickInterface.itemClickInterfaces(position, 1, helper);
            }
        });
    }
}
