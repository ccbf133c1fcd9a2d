/*
 * Binds textbook browsing entries into rows with a title and a status strip. The strip shows when
 * an entry is related, learned, or both. Inside it, the link marker follows isRelation, and the
 * learned text and icon follow isLearned.
 */
package com.caldevia.JapanVillage.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.JiaoCaiLiuLanRightListBean;

/**
 * @desc: 教材浏览右侧列表
 */
public class BookBrowsingAdapter extends BaseQuickAdapter<JiaoCaiLiuLanRightListBean.DataBean.DataListBean, BaseViewHolder> {
    /**
     * No data is passed here, so items must be supplied afterward through the base adapter's data
     * methods.
     */
    public BookBrowsingAdapter() {
        super(R.layout.item_jiaocailiulan_rightlist_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiaoCaiLiuLanRightListBean.DataBean.DataListBean item) {
        helper.setText(R.id.tv_jiaocailiulan_rightlist_content, item.getTitle());
        boolean relation = item.isIsRelation();
        boolean learned = item.isIsLearned();

        // If relation is true and learned is false, the strip shows only the link. If both are
        // false, the strip is hidden and its inner views are left untouched, since they are not
        // seen anyway.
        if (relation || learned) {  //只要其一为真就显示
            helper.getView(R.id.teaching_material_linear).setVisibility(View.VISIBLE);
            if (relation) {
                helper.getView(R.id.teaching_material_link).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.teaching_material_link).setVisibility(View.GONE);
            }
            if (learned) {
                helper.getView(R.id.teaching_material_text).setVisibility(View.VISIBLE);
                helper.getView(R.id.teaching_material_study).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.teaching_material_text).setVisibility(View.GONE);
                helper.getView(R.id.teaching_material_study).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.teaching_material_linear).setVisibility(View.GONE);
        }

    }
}
