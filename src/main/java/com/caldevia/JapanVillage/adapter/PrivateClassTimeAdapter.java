/*
 * Binds selectable date chips, each showing the class date reformatted to month/day followed by
 * the weekday. A chosen chip gets the highlighted background and a visible tag. An unchosen chip
 * whose countNum is 0 gets a second style, and any other chip gets a third. The choice flag lives
 * on the bean, so callers change the selection by updating beans and refreshing.
 */
package com.caldevia.JapanVillage.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.PrivateClassTimeBean;
import com.caldevia.JapanVillage.utils.SystemUtils;

import java.util.List;

public class PrivateClassTimeAdapter extends BaseQuickAdapter<PrivateClassTimeBean.DataBean, BaseViewHolder> {

    public PrivateClassTimeAdapter(int layoutResId, @Nullable List<PrivateClassTimeBean.DataBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, PrivateClassTimeBean.DataBean bean) {

        TextView tvTitle = helper.getView(R.id.tv_title);
        ImageView ivTag=helper.getView(R.id.iv_tag);
        String date = bean.getClassDate();
        boolean  choice=bean.isChoice();
        int  countNum=bean.getCountNum();

        helper.getAdapterPosition();

       // Converts a server timestamp in yyyy-MM-dd HH:mm:ss form into MM/dd before the weekday is
       // appended.
       date= SystemUtils.StringPattern(date, "yyyy-MM-dd HH:mm:ss", "MM/dd");

        tvTitle.setText(date+" "+bean.getWeek());

        // Choice is tested first, so a chosen chip keeps the highlighted look even when its count
        // is zero.
        if (choice){
            tvTitle.setBackgroundResource(R.drawable.shape_book_name_y);
            ivTag.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
        }else if (countNum==0){
            tvTitle.setBackgroundResource(R.drawable.shape_book_name_g);
            ivTag.setVisibility(View.INVISIBLE);
            tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            tvTitle.setBackgroundResource(R.drawable.shape_book_name_n);
            ivTag.setVisibility(View.INVISIBLE);
            tvTitle.setTextColor(Color.parseColor("#9695A0"));
        }

    }
}
