/*
 * Binds each TailorBean to an item_personal_made row: the title goes in tv_title, the image URL is
 * loaded into img_bg through GlideLoadUtil, and the bean's course marks fill a FlowTagLayout.
 */
package com.caldevia.JapanVillage.adapter.newhome;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.TagLayout.FlowTagLayout;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;
import com.caldevia.fifty.tone.model.bean.newhome.TailorBean;

public class PersonalMadeAdapter extends BaseQuickAdapter<TailorBean, BaseViewHolder> {
    public PersonalMadeAdapter() {
        super(R.layout.item_personal_made);
    }

    @Override
    protected void convert(BaseViewHolder helper, TailorBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        GlideLoadUtil.getInstance().glideLoad(mContext, item.getImgUrl(), (ImageView) helper.getView(R.id.img_bg));

        FlowTagLayout tagLayout = (FlowTagLayout) helper.getView(R.id.tag_flow);
        // Each bind creates a new PersonTagAdapter, so a recycled row does not show the previous
        // item's marks. The check mode is set and the adapter is attached before the marks are
        // added.
        PersonTagAdapter adapter = new PersonTagAdapter();
        // tags are display-only, no check mode
        tagLayout.setTagCheckedMode(0);
        tagLayout.setAdapter(adapter);
        adapter.onlyAddAll(item.getCourseMarks());
    }
}
