/*
 * Binds each book entry to one list row: a cover image loaded with Glide, the title, the
 * description and a word count built from an HTML snippet. The permission value that SPUtils reads
 * decides which child view is clickable. When it is "1", every row exposes its add button and
 * hides the lay_top overlay. Otherwise only adapter position 0 does, and later rows show lay_top
 * and make that overlay the click target. Those clicks are delivered through BaseQuickAdapter's
 * item-child click mechanism.
 */
package com.caldevia.word.scene.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.utils.SPUtils;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.bean.ShortHandPopBean;

import java.util.List;

public class ChooseBookAdapter extends BaseQuickAdapter<ShortHandPopBean.DataBean, BaseViewHolder> {
    private Context context;
    public ChooseBookAdapter(int layoutResId, List<ShortHandPopBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShortHandPopBean.DataBean item) {
        ImageView stbr_book_cover_img = holder.getView(R.id.picb_book_cover_img);
        TextView picb_cover_title = holder.getView(R.id.picb_cover_title);
        TextView picb_desc = holder.getView(R.id.picb_desc);
        TextView picb_count = holder.getView(R.id.picb_count);
        TextView picb_add_plan_tv = holder.getView(R.id.picb_add_plan_tv);

        String imgUrlOss = item.getImgUrlOss();
        String description = item.getDescription();
        int wordNum = item.getWordNum();

        picb_cover_title.setText(item.getTitle());

        picb_desc.setText(description);

        // Html.fromHtml turns the font tag into a colored span, so only the number is highlighted;
        // for example, wordNum 120 puts "120" in that color between the fixed text.
        picb_count.setText(Html.fromHtml("共<font color='#FFB052'>"+wordNum+"</font>词"));

        Glide.with(context).load(imgUrlOss).into(stbr_book_cover_img);

        // Each branch sets lay_top's visibility explicitly because holders are recycled, so a row
        // that was bound at another position must not keep its old overlay state.
        if ("1".equals(SPUtils.getPermission(mContext))){
            holder.addOnClickListener(R.id.picb_add_plan_tv);
            holder.getView(R.id.lay_top).setVisibility(View.GONE);
        }else {
            // Without permission, the first row behaves like the permitted case and every row
            // after it is covered by lay_top.
            if (holder.getAdapterPosition() > 0){
                holder.getView(R.id.lay_top).setVisibility(View.VISIBLE);
                holder.addOnClickListener(R.id.lay_top);
            }else {
                holder.addOnClickListener(R.id.picb_add_plan_tv);
                holder.getView(R.id.lay_top).setVisibility(View.GONE);
            }
        }
    }
}
