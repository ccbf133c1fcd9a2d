/*
 * Binds one teacher per row. The avatar is loaded through GlideLoadUtil, with
 * R.mipmap.default_headpic passed in both of its image-resource arguments, and the teacher's name
 * goes into the text view.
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

/**
 * 我的课程---班级信息适配器
 */

public class MyClassItemsAdapter extends BaseQuickAdapter<MyClassListBean.DataBean.ClassListBean.TeacherListBean, BaseViewHolder> {
    /**
     * May be null; then avatar loading is skipped and only the name is set.
     */
    private Context context;

    public MyClassItemsAdapter(int layoutResId, List<MyClassListBean.DataBean.ClassListBean.TeacherListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, MyClassListBean.DataBean.ClassListBean.TeacherListBean item) {
        CircleImageView circleImageView = helper.getView(R.id.mcit_head);
        TextView name = helper.getView(R.id.mcit_name);
        // Any exception from the image load is printed and swallowed, so the name below is still
        // set.
        try {
            //加载头像图片
            if (context != null) {
                GlideLoadUtil.getInstance().glideLoad(context, item.getImgUrl(), circleImageView,
                        R.mipmap.default_headpic, R.mipmap.default_headpic);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        name.setText(item.getName());
    }
}
