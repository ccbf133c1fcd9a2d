/*
 * Binds recommended-teacher cards. Each card loads the avatar with Glide, shows the name, picks a
 * male or female icon from a boolean, and fills up to three tag slots from the teacher's tag list.
 * Because holders are recycled, every branch sets the visibility of all three tag views, so no
 * slot keeps a state from an earlier item.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.TeacherDetailBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TeacherStrictSelectionAdapter extends BaseQuickAdapter<TeacherDetailBean.DataBean.TeacherRecommendBean, BaseViewHolder> {
    private Context mContext;

    public TeacherStrictSelectionAdapter(int layoutResId, @Nullable List<TeacherDetailBean.DataBean.TeacherRecommendBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TeacherDetailBean.DataBean.TeacherRecommendBean item) {
        CircleImageView head = baseViewHolder.getView(R.id.tssi_head);
        TextView name = baseViewHolder.getView(R.id.tssi_name);
        ImageView sex = baseViewHolder.getView(R.id.tssi_sex);

        TextView tag1 = baseViewHolder.getView(R.id.tssi_tag1);
        TextView tag2 = baseViewHolder.getView(R.id.tssi_tag2);
        TextView tag3 = baseViewHolder.getView(R.id.tssi_tag3);

        String imgUrl = item.getImgUrl();
        String teaName = item.getTeaName();

        // Centre-crops the avatar into the circular view and shows the default portrait until the
        // image arrives.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.pic_touxiang); // 图片加载出来前，显示的图片

        Glide.with(mContext).load(imgUrl).apply(options).into(head);
        name.setText(teaName);

        //性别
        boolean sex1 = item.getSex();
        // True maps to the man icon and false to the women icon.
        if (sex1) {
            sex.setImageResource(R.mipmap.man);
        } else {
            sex.setImageResource(R.mipmap.women);
        }

        //标签
        List<TeacherDetailBean.DataBean.TeacherRecommendBean.TeacherTagBeanX> teacherTag = item.getTeacherTag();
        // At most three tags are shown, and any further entries are ignored. Unused slots are set
        // INVISIBLE rather than GONE, so the filled ones keep their positions. For example, with
        // two tags, tag1 and tag2 show the first two names and tag3 is hidden.
        if (teacherTag != null) {
            if (teacherTag.size() >= 3) {
                tag1.setVisibility(View.VISIBLE);
                tag2.setVisibility(View.VISIBLE);
                tag3.setVisibility(View.VISIBLE);
                String tagName1 = teacherTag.get(0).getTagName();
                String tagName2 = teacherTag.get(1).getTagName();
                String tagName3 = teacherTag.get(2).getTagName();

                tag1.setText(tagName1);
                tag2.setText(tagName2);
                tag3.setText(tagName3);
            } else if (teacherTag.size() == 2) {
                tag1.setVisibility(View.VISIBLE);
                tag2.setVisibility(View.VISIBLE);
                tag3.setVisibility(View.INVISIBLE);
                String tagName1 = teacherTag.get(0).getTagName();
                String tagName2 = teacherTag.get(1).getTagName();

                tag1.setText(tagName1);
                tag2.setText(tagName2);
            } else if (teacherTag.size() == 1) {
                tag1.setVisibility(View.VISIBLE);
                tag2.setVisibility(View.INVISIBLE);
                tag3.setVisibility(View.INVISIBLE);
                String tagName1 = teacherTag.get(0).getTagName();

                tag1.setText(tagName1);
            } else {
                tag1.setVisibility(View.INVISIBLE);
                tag2.setVisibility(View.INVISIBLE);
                tag3.setVisibility(View.INVISIBLE);
            }
        } else {
            // A null tag list is treated like an empty one, with all three slots hidden.
            tag1.setVisibility(View.INVISIBLE);
            tag2.setVisibility(View.INVISIBLE);
            tag3.setVisibility(View.INVISIBLE);
        }


    }
}
