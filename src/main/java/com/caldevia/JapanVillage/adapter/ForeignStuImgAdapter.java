/*
 * Binds each string item as an image address and loads it into the row's circular image view
 * through GlideLoadUtil.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Avatars of the students already booked on an online class.
 */
public class ForeignStuImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public ForeignStuImgAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        CircleImageView civStuImg = helper.getView(R.id.civ_stu_img);
        // Runs on every bind, so a recycled row gets the new item's image. pic_touxiang fills both
        // resource arguments, and the stored context is passed to each load.
        GlideLoadUtil.getInstance().glideLoad(context, item, civStuImg, R.mipmap.pic_touxiang, R.mipmap.pic_touxiang);
    }
}
