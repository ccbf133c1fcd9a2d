/*
 * Binds each selected-article entry of the find list to one row with a cover image, a title, a
 * shortened update date and a read count. BaseQuickAdapter calls convert once for each row it
 * shows, and the adapter only reads from the bean. The context given to the constructor is used
 * for the image load.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.FindListBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FindAdapter extends BaseQuickAdapter<FindListBean.DataBean.SelectedArticlesBean, BaseViewHolder> {
    private Context context;
    private ItemClickInterfaces itemClickInterfaces;
    private TextView pc_item_content;
    private ImageView pc_items_point;

    public FindAdapter(int layoutResId, List<FindListBean.DataBean.SelectedArticlesBean> data,
                       Context context, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindListBean.DataBean.SelectedArticlesBean item) {
        ImageView findworm_item_ru = helper.getView(R.id.sdv_bg);
        TextView findworm_title = helper.getView(R.id.tv_title);
        TextView findworm_item_time = helper.getView(R.id.tv_time);
        TextView find_view_sum_toggle_imgs = helper.getView(R.id.tv_number);

        String ossCoverPicture = item.getOssCoverPicture();
        String title = item.getTitle();
        item.getCommentNum();
        int hits = item.getHits();
        String updateTime = item.getUpdateTime();

        try {
            // Any exception from the image load is caught and printed, so the title, date and
            // count below are still bound.
            GlideLoadUtil.getInstance().glideLoad(context, ossCoverPicture,
                    findworm_item_ru, R.mipmap.def_home_gongkaike, R.mipmap.def_home_gongkaike);
        } catch (Exception e) {
            e.printStackTrace();
        }

        findworm_title.setText(title);
        String updateTime1 = item.getUpdateTime();

        // The update time is expected as year-month-day plus hour, minute and second, and only its
        // month and day are shown, in MM-dd form.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = inputFormat.parse(updateTime1);
            SimpleDateFormat outputFormat = new SimpleDateFormat("MM-dd");
            findworm_item_time.setText(outputFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
            findworm_item_time.setText(updateTime);
        }

        // The hit count gets a suffix meaning "people have read", e.g. 120 becomes "120人阅读".
        find_view_sum_toggle_imgs.setText(hits + "人阅读");
    }
}
