/*
 * Binds the sign-in calendar's surprise-day entries to cells. Each cell is one seventh of the
 * window width less 80 dp, shows one of two stamp images depending on item.isValue(), and has a
 * day label made of the key followed by "天". Each bind recomputes the width, so cells resize when
 * rebound after a window-size change.
 */
package com.caldevia.word.scene.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.word.scene.Interfaces.ItemClickInterfaces;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.bean.SignCalendarBean;

import java.util.List;

/**
 * 签到 adapter
 */
public class SignCalendarAdapter extends BaseQuickAdapter<SignCalendarBean.DataBean.SurpriseDaysBean, BaseViewHolder> {
    private Activity context;
    private ItemClickInterfaces itemClickInterfaces;

    public SignCalendarAdapter(int layoutResId, List<SignCalendarBean.DataBean.SurpriseDaysBean> data, Activity context, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignCalendarBean.DataBean.SurpriseDaysBean item) {
        ImageView isc_img = helper.getView(R.id.isc_img);
        LinearLayout isc_linear = helper.getView(R.id.isc_linear);
        TextView isc_day = helper.getView(R.id.isc_day);

        // Example: if the window is 1080 px wide and dip2px turns 80 dp into 240 px, 840 px is
        // left for the row.
        int windowWidth = SystemUtils.getWindowWidth(context) - SystemUtils.dip2px(context, 80);

        ViewGroup.LayoutParams layoutParams = isc_linear.getLayoutParams();
        // Integer division drops the remainder. With 840 px each cell is 120 px; with 845 px it is
        // still 120 px, and 5 px are left unused.
        layoutParams.width = windowWidth / 7;
        isc_linear.setLayoutParams(layoutParams);

        if (item.isValue()) {
            isc_img.setImageResource(R.mipmap.ws_zhang1);
        } else {
            isc_img.setImageResource(R.mipmap.ws_zhang2);
        }
        // The key is concatenated as it stands, so a key of 3 reads "3天".
        isc_day.setText(item.getKey() + "天");

    }
}
