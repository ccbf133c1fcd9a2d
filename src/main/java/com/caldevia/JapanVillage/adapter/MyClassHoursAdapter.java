/*
 * Binds one class-hour category per row: its title, a gift or package tag, and a nested vertical
 * list of its sub-entries shown through MyClassHoursItemAdapter. For category 100, every
 * sub-entry's freeze value is set to 0.0 before the nested adapter is built, so that adapter
 * receives the cleared values.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.GetCourseDetailsBean;

import java.util.List;

/**
 * Describe：我的课时
 */
public class MyClassHoursAdapter extends BaseQuickAdapter<GetCourseDetailsBean.DataBean.MainsBean, BaseViewHolder> {

    private Context context;

    public MyClassHoursAdapter(int layoutResId, List<GetCourseDetailsBean.DataBean.MainsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCourseDetailsBean.DataBean.MainsBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        ImageView iv_tag = helper.getView(R.id.iv_tag);

        List<GetCourseDetailsBean.DataBean.MainsBean.SubsBean> subs = item.getSubs();
        int category = item.getCategory();
        item.getNextTimeThaw();

        // A new vertical layout manager is set on every bind.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        if (subs != null && subs.size() > 0) {
            for (int i = 0; i < subs.size(); i++) {
                // For category 100 (gift), each sub-entry's freeze value is set to 0.0 before
                // display.
                if (category == 100) {  //赠送
                    subs.get(i).getClassHours().setFreeze(0.0);
                }
            }
            MyClassHoursItemAdapter myClassHoursItemAdapter = new MyClassHoursItemAdapter(R.layout.item_myclasshoursitem, subs);
            recyclerView.setAdapter(myClassHoursItemAdapter);
        } else {
            // With no sub-entries the nested adapter is removed, which clears any list left from
            // an earlier bind.
            recyclerView.setAdapter(null);
        }

        String categoryName = item.getCategoryName();
        // A null category name shows an empty title.
        if (categoryName != null) {
            tv_title.setText(categoryName.toString());
        } else {
            tv_title.setText("");
        }
        // Category 100 gets the gift tag; every other value gets the package tag.
        if (category == 100) {
            iv_tag.setImageResource(R.mipmap.ic_gift);
        } else {
            iv_tag.setImageResource(R.mipmap.ic_taocan);
        }
    }
}
