/*
 * Fills one card in a teacher list with the avatar, name, nationality text and at most two tag
 * chips taken from the item's tag list. The base adapter calls convert for each visible card, and
 * no click handling is set here.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.AllYouXiuTeacherBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ExcellentTeacherAdapter extends BaseQuickAdapter<AllYouXiuTeacherBean.DataBean.DataListBean, BaseViewHolder> {


    /**
     * Passed to GlideLoadUtil for the avatar load.
     */
    private Context context;

    public ExcellentTeacherAdapter(int layoutResId, @Nullable List<AllYouXiuTeacherBean.DataBean.DataListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllYouXiuTeacherBean.DataBean.DataListBean item) {
        CircleImageView et_head = helper.getView(R.id.et_head);
        TextView et_name = helper.getView(R.id.et_name);
        TextView et_addr = helper.getView(R.id.et_addr);
        TextView et_tag1 = helper.getView(R.id.et_tag1);
        TextView et_tag2 = helper.getView(R.id.et_tag2);
        LinearLayout et_tag_linear = helper.getView(R.id.et_tag_linear);
        View et_tag_line = helper.getView(R.id.et_tag_line);

        String name = item.getName();//老师名称
        String ossImgUrl = item.getOssImgUrl();//老师头像
        item.getSpecialty();//老师专长
        List<String> tagList = item.getTagList();//老师标签集合
        String nationality = item.getNationality();//老师国籍

        // No image load is started for a null or empty URL; the placeholder is shown instead.
        if (!TextUtils.isEmpty(ossImgUrl)) {
            GlideLoadUtil.getInstance().glideLoad(context, ossImgUrl.toString(), et_head , R.mipmap.pic_touxiang, R.mipmap.pic_touxiang);
        } else {
            et_head.setImageResource(R.mipmap.pic_touxiang);
        }
        // Name and nationality are set as given, so a null value shows as empty text.
        et_name.setText(name);
        et_addr.setText(nationality);

        // A null list hides the whole tag row with INVISIBLE, which keeps its space in the layout.
        // Nothing follows the switch, so the early return skips only the switch.
        if (tagList == null) {
            et_tag_linear.setVisibility(View.INVISIBLE);
            return;
        }
        // Sizes of 2 or more show the first two tags. That case must re-show tag2 and the divider,
        // because case 1 hides them on a recycled card.
        switch (tagList.size()) {
            // An empty list is handled like null: the row is hidden but still takes its space.
            case 0:
                et_tag_linear.setVisibility(View.INVISIBLE);
                break;
            // A single tag shows only tag1. tag2 and the divider are hidden.
            case 1:
                et_tag_linear.setVisibility(View.VISIBLE);
                et_tag1.setText(tagList.get(0));
                et_tag2.setVisibility(View.GONE);
                et_tag_line.setVisibility(View.GONE);
                break;
            // Any size above 1 shows elements 0 and 1 only. For example, a list of four tags shows
            // the first two and drops the rest.
            default:
                et_tag_linear.setVisibility(View.VISIBLE);
                et_tag2.setVisibility(View.VISIBLE);
                et_tag_line.setVisibility(View.VISIBLE);
                String tag1 = tagList.get(0);
                String tag2 = tagList.get(1);
                et_tag1.setText(tag1);
                et_tag2.setText(tag2);
                break;
        }


    }
}
