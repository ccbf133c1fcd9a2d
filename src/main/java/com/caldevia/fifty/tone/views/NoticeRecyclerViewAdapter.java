/*
 * Binds exchange notices to rows that show an avatar and the text "nickname  description", and
 * makes the list appear endless. getItemCount reports Integer.MAX_VALUE, while getItem and
 * getItemViewType fold each position back into the real data with a modulo, so scrolling cycles
 * through the same items.
 */
package com.caldevia.fifty.tone.views;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.model.bean.ExchangeInformationBean;
import com.caldevia.fifty.tone.utils.GlideLoadUtil;

import java.util.List;

public class NoticeRecyclerViewAdapter extends BaseQuickAdapter<ExchangeInformationBean.DataBean, BaseViewHolder> {


    public NoticeRecyclerViewAdapter(List<ExchangeInformationBean.DataBean> data) {
        super(R.layout.item_auto_ex, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeInformationBean.DataBean item) {
        ImageView head_pic = helper.getView(R.id.head_pic);
        String nickName = item.getNickName();
        String description = item.getDescription();
        GlideLoadUtil.getInstance().glideLoad(mContext, item.getImgUrl(), head_pic, R.mipmap.default_headpic, R.mipmap.default_headpic);
        helper.setText(R.id.remark_tv,  nickName+"  " +description);
    }

    @Override
    public ExchangeInformationBean.DataBean getItem(int position) {
        // With 5 items, position 12 maps to 12 % 5 = 2, the third bean. The data list must be
        // non-empty for this modulo.
        int itemPosition = position % getData().size();
        return getData().get(itemPosition);
    }

    @Override
    public int getItemViewType(int position) {
        // Folds over the data plus the header count, and uses a divisor of 1 when that sum is not
        // positive, so this modulo never divides by zero.
        int itemPosition = position % (getData().size() + getHeaderLayoutCount() <= 0 ? 1 : getData().size() + getHeaderLayoutCount());
        return super.getItemViewType(itemPosition);
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }
}
