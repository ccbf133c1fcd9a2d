/*
 * Displays at most four badge images, each loaded by URL through GlideLoadUtil into the row's
 * image view.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.GetSmallBadgeListBean;
import com.caldevia.fifty.tone.utils.GlideLoadUtil;

import java.util.List;

public class RvbadgeAdapter extends BaseQuickAdapter<GetSmallBadgeListBean.DataBean, BaseViewHolder> {

    /**
     * This is the same list the base class gets, kept here so getItemCount can check its size.
     */
    private List<GetSmallBadgeListBean.DataBean> data;
    private Context context;
    public RvbadgeAdapter(int layoutResId, List<GetSmallBadgeListBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSmallBadgeListBean.DataBean item) {
        String activeSmallImg = item.getActiveSmallImg();
        ImageView iv_image = helper.getView(R.id.iv_image);
        GlideLoadUtil.getInstance().glideLoad(context,activeSmallImg,iv_image);
    }

    @Override
    public int getItemCount() {
        // A list of 10 badges reports 4 rows, so only the first four are bound. With 3 badges or a
        // null list, the base class count is used unchanged.
        if (data != null){
            if (data.size() > 4){
               return 4;
            }
            return super.getItemCount();

        }
        return super.getItemCount();
    }
}
