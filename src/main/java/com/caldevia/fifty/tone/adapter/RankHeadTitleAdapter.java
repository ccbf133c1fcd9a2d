/*
 * Binds each current title to a row that shows its image through GlideLoadUtil, passing the same
 * placeholder resource for both of its image arguments. A marker view is shown only on the row
 * whose adapter position equals the value given to setCount. Moving the marker needs setCount
 * followed by a refresh, because convert reads the field only when a row is bound.
 */
package com.caldevia.fifty.tone.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.model.bean.RankTitleBean;
import com.caldevia.fifty.tone.utils.GlideLoadUtil;

import java.util.List;

/**
 * 头部下面分类图片adapter
 */
public class RankHeadTitleAdapter extends BaseQuickAdapter<RankTitleBean.DataBean.CurrentTitleListBean, BaseViewHolder> {
    private Context context;

    /**
     * Adapter position that carries the marker; it defaults to 0, so the first row is marked until
     * setCount is called.
     */
    private int count;

    public RankHeadTitleAdapter(int layoutResId, @Nullable List<RankTitleBean.DataBean.CurrentTitleListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankTitleBean.DataBean.CurrentTitleListBean item) {
        ImageView titleImage = helper.getView(R.id.iht_img);
        View markerView = helper.getView(R.id.iht_view);


        // Both branches set the visibility, so a recycled row never keeps the marker from the item
        // it showed before.
        if (helper.getAdapterPosition() == count) {
            markerView.setVisibility(View.VISIBLE);
        } else {
            markerView.setVisibility(View.GONE);
        }



        GlideLoadUtil.getInstance().
                glideLoad(context,item.getImgUrl(),titleImage,R.mipmap.ft_rank_zhanwei,R.mipmap.ft_rank_zhanwei);
    }


    public void setCount(int count) {
        this.count = count;
    }
}
