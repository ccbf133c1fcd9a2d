/*
 * Lists course classification titles in a popup and marks one row by showing its check image. The
 * marked row is the position given at construction, which is compared with each holder's adapter
 * position on bind.
 */
package com.caldevia.JapanVillage.adapter.classcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.coursecenter.CouseClassifyBean;

import java.util.List;

public class AllClassifyPopupAdapter extends BaseQuickAdapter<CouseClassifyBean.DataBean.DataListBean, BaseViewHolder> {
    /**
     * Index of the marked row. It is set only in the constructor, and a value outside the list
     * range, e.g. -1, marks no row.
     */
    private int position ;
    public AllClassifyPopupAdapter(int layoutId,List<CouseClassifyBean.DataBean.DataListBean>list,int position){
        super(layoutId,list);
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouseClassifyBean.DataBean.DataListBean item) {
        TextView textView = (TextView) helper.getView(R.id.tv_textView);
        ImageView imageView = (ImageView) helper.getView(R.id.event_item_iv_xuanze);
        textView.setText(item.getTitle());
        int adapterPosition = helper.getAdapterPosition();
        // Visibility is set in both branches, so a reused row does not keep an old check mark.
        if (position == adapterPosition) {
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }
    }

}
