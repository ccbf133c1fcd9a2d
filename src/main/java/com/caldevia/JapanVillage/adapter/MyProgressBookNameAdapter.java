/*
 * Shows each courseware type name as a selectable tag. A chosen item gets the selected background,
 * white text and a visible marker icon. Any other item gets the unselected background, dark grey
 * text and a hidden marker. Selection lives in each bean's choice flag, so the host changes that
 * flag and rebinds to move the highlight.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.GetGrammarCourseWareTypeListBean;

import java.util.List;

public class MyProgressBookNameAdapter extends BaseQuickAdapter<GetGrammarCourseWareTypeListBean.DataBean, BaseViewHolder> {

    private Context mContext;

    public MyProgressBookNameAdapter(int layoutResId, List<GetGrammarCourseWareTypeListBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetGrammarCourseWareTypeListBean.DataBean item) {
        String typeName = item.getTypeName();
        TextView textTitle=helper.getView(R.id.tv_title);
        ImageView view=helper.getView(R.id.iv_tag);
        textTitle.setText(typeName);
        // Both branches set background, text colour and marker visibility, so a recycled row never
        // keeps the previous item's style.
        if (item.isChoice()){
            textTitle.setBackgroundResource(R.drawable.shape_book_name_y);
            textTitle.setTextColor(Color.parseColor("#FFFFFF"));
            view.setVisibility(View.VISIBLE);
        }else {
            textTitle.setBackgroundResource(R.drawable.shape_book_name_n);
            textTitle.setTextColor(Color.parseColor("#333333"));
            view.setVisibility(View.GONE);
        }


    }

}
