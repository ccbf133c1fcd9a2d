/*
 * Binds record cards, each with a cover image, a title cut to eight characters, an optional fire
 * badge, a hit count and a comment count. Hit counts of ten thousand or more are shortened to tens
 * of thousands with one truncated decimal digit.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.RecordBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<RecordBean.DataBean.DataListBean, BaseViewHolder> {

    private Context context;

    public RecordAdapter(int layoutResId, @Nullable List<RecordBean.DataBean.DataListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordBean.DataBean.DataListBean bean) {
        ImageView ivCover = helper.getView(R.id.simpledraweeview);
        TextView tvTitle = helper.getView(R.id.tv_title);
        ImageView ivFire = helper.getView(R.id.iv_fire);
        TextView tvHits = helper.getView(R.id.tv_hits);
        TextView tvCommentNum = helper.getView(R.id.tv_commentnum);
        String title = bean.getTitle();
        String imageUrl = bean.getOssCoverPicture();
        int hits = bean.getHits();
        int commentNum = bean.getCommentNum();



        if ( bean.isIsFire()){
            ivFire.setVisibility(View.VISIBLE);
        }else {
            ivFire.setVisibility(View.GONE);
        }

        GlideLoadUtil.getInstance().glideLoad(context,imageUrl,ivCover,R.mipmap.def_home_gongkaike,R.mipmap.def_home_gongkaike);

        // Titles longer than eight characters keep their first eight and gain an ellipsis; a title
        // of exactly eight characters is shown whole.
        tvTitle.setText(title.length() > 8 ? (title.substring(0, 8) + "...") : title);

        // Example: 123456 hits gives w = 12 and q = (123456 - 120000) / 1000 = 3, shown as 12.3w.
        // 120500 gives q = 0 and shows 12w, because the digit is truncated, not rounded.
        if (hits >= 10000) {
            int w = hits / 10000;
            int q = (hits - w * 10000) / 1000;
            if (q > 0) {
                tvHits.setText(w + "." + q + "w");
            } else {
                tvHits.setText(w + "w");
            }
        } else {
            tvHits.setText(hits + "");
        }

        // Smaller hit counts and the comment count are shown as plain numbers. The empty-string
        // concatenation keeps setText from reading the int as a string resource id.
        tvCommentNum.setText(commentNum + "");



    }


}
