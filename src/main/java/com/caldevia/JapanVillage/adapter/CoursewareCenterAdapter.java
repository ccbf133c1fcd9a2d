/*
 * Binds courseware items for a BaseQuickAdapter list: title, level and name text, a tag image on
 * learned items, and PDF, video and MP3 icons that appear only when the item has that kind of
 * content. The base adapter calls convert for each row with its data item, and every view's
 * visibility is set on each call.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.KeJianCenterListBean;

import java.util.List;

public class CoursewareCenterAdapter extends BaseQuickAdapter<KeJianCenterListBean.DataBean.DataListBean, BaseViewHolder> {
    private Context context;

    /**
     * layoutResId is the row layout, and it must contain every view ID that convert looks up.
     */
    public CoursewareCenterAdapter(int layoutResId, List<KeJianCenterListBean.DataBean.DataListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, KeJianCenterListBean.DataBean.DataListBean item) {

        TextView tv_title = helper.getView(R.id.tv_title);
        ImageView iv_mp3 = helper.getView(R.id.iv_mp3);
        ImageView pic_tab=helper.getView(R.id.pic_tag_img);
        ImageView iv_pdf = helper.getView(R.id.iv_pdf);
        ImageView iv_shipin = helper.getView(R.id.iv_shipin);
        TextView tv_level = helper.getView(R.id.tv_level);
        TextView tv_name = helper.getView(R.id.tv_name);

        // Visibility is set in both branches because row views are recycled and would otherwise
        // keep the previous item's state.
        if (item.isLearned()){
            pic_tab.setVisibility(View.VISIBLE);
        }else{
            pic_tab.setVisibility(View.GONE);
        }


        String title = item.getTitle();
        String showLevel = item.getShowLevel();
        String name = item.getName();
        tv_title.setText(title);
        tv_level.setText(showLevel);
        tv_name.setText(name);
        //判断Pdf
        String pdfURL = item.getUrl();
        //判断视频
        String videoURL = item.getOssVideoUrlFull();
        //判断MP3
        List<KeJianCenterListBean.DataBean.DataListBean.MP3AuditionBean> mp3Audition = item.getMP3Audition();


        //判断Pdf
        if (TextUtils.isEmpty(pdfURL)) {
            // The PDF icon follows the url field: a null or "" value hides it.
            iv_pdf.setVisibility(View.GONE);
        } else {
            iv_pdf.setVisibility(View.VISIBLE);
        }
        //判断视频
        if (TextUtils.isEmpty(videoURL)) {
            // The video icon follows the full video URL in the same way: null or "" hides it.
            iv_shipin.setVisibility(View.GONE);
        } else {
            iv_shipin.setVisibility(View.VISIBLE);
        }
        //判断Mp3
        if (mp3Audition != null && !mp3Audition.isEmpty()) {
            // The MP3 icon needs a non-null, non-empty audition list; both a null list and an
            // empty list hide it.
            iv_mp3.setVisibility(View.VISIBLE);
        } else {
            iv_mp3.setVisibility(View.GONE);
        }


    }
}
