/*
 * Binds article entries to rows through BaseQuickAdapter, which inflates layoutResId and calls
 * convert for each item with its view holder. convert writes the title, the hit count and the
 * comment count, toggles a fire marker from the item's flag, and loads the cover image through
 * GlideLoadUtil.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.RandomFourBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

import java.util.List;

public class RecordSynopsisAdapter extends BaseQuickAdapter<RandomFourBean.DataBean.RandomFourArticleBean, BaseViewHolder> {

    /**
     * Passed to GlideLoadUtil for each image load and held for the adapter's lifetime.
     */
    private Context context;

    public RecordSynopsisAdapter(int layoutResId, List<RandomFourBean.DataBean.RandomFourArticleBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RandomFourBean.DataBean.RandomFourArticleBean item) {
        ImageView simpledraweeview = helper.getView(R.id.simpledraweeview);
        TextView tv_title = helper.getView(R.id.tv_title);
        ImageView iv_fire = helper.getView(R.id.iv_fire);
        TextView item_tv_home_screen_num = helper.getView(R.id.tv_hits);
        TextView item_tv_home_comment_num = helper.getView(R.id.tv_commentnum);

        String title = item.getTitle();
        String ossCoverPicture = item.getOssCoverPicture();
        int hits = item.getHits();
        int commentNum = item.getCommentNum();
        // The visibility is set in both branches so a recycled row never keeps the previous item's
        // marker.
        if (item.isIsFire()){
            iv_fire.setVisibility(View.VISIBLE);
        }else {
            iv_fire.setVisibility(View.GONE);
        }


        // The same def_home_gongkaike drawable is passed for both drawable arguments.
        GlideLoadUtil.getInstance().glideLoad(context,ossCoverPicture,simpledraweeview, R.mipmap.def_home_gongkaike,R.mipmap.def_home_gongkaike);
        tv_title.setText(title);
        // Adding an empty string turns the int into text. Passing a bare int to setText would be
        // read as a string resource id.
        item_tv_home_screen_num.setText(hits+"");
        item_tv_home_comment_num.setText(commentNum+"");

    }
}
