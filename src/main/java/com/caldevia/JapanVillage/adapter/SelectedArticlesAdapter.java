/*
 * Binds article cards: the cover goes through Fresco, the title is set as it is, the update time
 * is shortened from "yyyy-MM-dd HH:mm:ss" to month and day, and the hit count gets the suffix
 * "人阅读".
 */
package com.caldevia.JapanVillage.adapter;

import android.net.Uri;
import androidx.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.AppIndexBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 精选文章适配器
 */

public class SelectedArticlesAdapter extends BaseQuickAdapter<AppIndexBean.DataBean.SelectedArticlesBean,BaseViewHolder> {
    public SelectedArticlesAdapter(int layoutResId, @Nullable List<AppIndexBean.DataBean.SelectedArticlesBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, AppIndexBean.DataBean.SelectedArticlesBean item) {
        SimpleDraweeView sdv_bg = helper.getView(R.id.sdv_bg);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_number = helper.getView(R.id.tv_number);

        String imgBg = item.getOssCoverPicture();
        String title = item.getTitle();
        int commentNum = item.getCommentNum();
        int hits = item.getHits();
        final String updateTime = item.getUpdateTime();

        sdv_bg.setImageURI(Uri.parse(imgBg));
        tv_title.setText(title);
        String formatDate  = item.getUpdateTime();//被格式化的日期
        // The incoming text must match the full date-time pattern; only the month and day are kept
        // for display.
        SimpleDateFormat fmt       =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = fmt.parse(formatDate);

            // The output pattern drops the year and the time, leaving for example two-digit month,
            // a dash and two-digit day.
            SimpleDateFormat fmtOut     =  new SimpleDateFormat("MM-dd");
            tv_time.setText(fmtOut.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
            // If parsing fails, the raw update-time string is shown instead, so the row is never
            // left without a time.
            tv_time.setText(updateTime);
        }

        // For example, hits of 250 shows "250人阅读".
        tv_number.setText(hits+"人阅读");
    }
}
