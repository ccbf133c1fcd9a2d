/*
 * Binds a book card in a pop-up list: the cover from its image URL via Glide, the title, the
 * description, and a word count built from HTML so the number gets its own color. The add-to-plan
 * button depends on a permission value from SPUtils. With "1", its taps go to the adapter's child
 * click listener; otherwise the lay_top view is made visible and no click is registered.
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
import com.caldevia.word.scene.Interfaces.ItemClickInterfaces;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.bean.ShortHandPopBean;

import java.util.List;

public class MyBookBottomAdapter extends BaseQuickAdapter<ShortHandPopBean.DataBean, BaseViewHolder> {

    private Context context;
    private ItemClickInterfaces itemClickInterfaces;

    public MyBookBottomAdapter(int layoutResId, List<ShortHandPopBean.DataBean> data, Context context, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShortHandPopBean.DataBean shortHandPopList) {
        ImageView picb_book_cover_img = helper.getView(R.id.picb_book_cover_img);
        TextView picb_cover_title = helper.getView(R.id.picb_cover_title);
        TextView child = helper.getView(R.id.picb_desc);
        TextView picb_count = helper.getView(R.id.picb_count);
        TextView ibb_add_plan_tv = helper.getView(R.id.ibb_add_plan_tv);

        String imgUrlOss = shortHandPopList.getImgUrlOss();
        String description = shortHandPopList.getDescription();
        int wordNum = shortHandPopList.getWordNum();

        picb_cover_title.setText(shortHandPopList.getTitle());
        child.setText(description);
        // Html.fromHtml turns the font tag into a colored span around wordNum, so only the number
        // is highlighted between the two surrounding characters.
        picb_count.setText(Html.fromHtml("共" + "<font color='#FFB052'>" + wordNum + "</font>" + "词"));

        Glide.with(context).load(imgUrlOss).into(picb_book_cover_img);

        // A null permission falls to the else branch, since "1".equals handles null.
        if("1".equals(SPUtils.getPermission(mContext))){
            helper.addOnClickListener(R.id.ibb_add_plan_tv);
        }else{
            helper.getView(R.id.lay_top).setVisibility(View.VISIBLE);
        }

    }
}
