/*
 * Binds each teacher row of a class list with a round avatar loaded from the item's image URL and
 * the teacher's name.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.MyClassListBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ClassTimeTableItemsAdapter extends BaseQuickAdapter<MyClassListBean.DataBean.ClassListBean.TeacherListBean, BaseViewHolder> {
    private Context context;

    public ClassTimeTableItemsAdapter(int view, List<MyClassListBean.DataBean.ClassListBean.TeacherListBean> data, Context context) {
        super(view, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyClassListBean.DataBean.ClassListBean.TeacherListBean item) {
        CircleImageView head = helper.getView(R.id.mcit_head);
        TextView name_class = helper.getView(R.id.mcit_name);

        // Load failures are caught and printed, so the name below is still set. With a null
        // context no load is attempted, and the avatar keeps whatever the recycled view showed.
        // The default head picture is passed for both fallback images.
        try {
            if (context != null) {
                GlideLoadUtil.getInstance().glideLoad(context, item.getImgUrl(), head, R.mipmap.default_headpic, R.mipmap.default_headpic);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        name_class.setText(item.getName());
    }
}
