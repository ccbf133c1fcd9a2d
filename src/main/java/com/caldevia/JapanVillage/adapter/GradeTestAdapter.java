/*
 * Binds Japanese grade-test entries into a list. Each row shows the entry's participant count in
 * compact form and a level image chosen by row position. Counts of 10000 or more use a "w" unit
 * with one truncated decimal, counts from 1000 to 9999 use "k", and smaller counts are shown as
 * they are.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.JapaneseGradeTestBean;

import java.util.List;

public class GradeTestAdapter extends BaseQuickAdapter<JapaneseGradeTestBean,BaseViewHolder> {

    private Context mContext;

    public GradeTestAdapter(int layoutResId, List<JapaneseGradeTestBean> data,Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, JapaneseGradeTestBean item) {
        TextView gt_count = helper.getView(R.id.gt_count);
        ImageView iv_tag = helper.getView(R.id.iv_tag);
        int position = helper.getAdapterPosition();
        int nCount = item.getnCount();
        String text = null;
        // Example: 12345 gives unit 1 and value (12345-10000)/1000 = 2, so "1.2w"; 10500 gives
        // value 0 and shows "1w" with no decimal.
        if (nCount>=10000){
            int unit = nCount/10000;
            int value = (nCount-unit*10000)/1000;
            if (value>0){
                text = unit+"."+value+"w人参与";
            }else {
                text = unit+"w人参与";
            }
        }else if (nCount>=1000){
            // Example: 2500 gives unit 2 and value 5, so "2.5k"; because the decimal is truncated,
            // 2999 shows "2.9k".
            int unit = nCount/1000;
            int value = (nCount-unit*1000)/100;
            if (value>0){
                text = unit+"."+value+"k人参与";
            }else {
                text = unit+"k人参与";
            }
        }else {
            text = nCount+"人参与";
        }
        // Only positions 0 to 4 are written, each with its own image; rows after the fifth get
        // neither text nor image from this method.
        if (position == 0) {
            gt_count.setText(text);
            iv_tag.setImageResource(R.mipmap.pic_n5);
        } else if (position == 1) {
            gt_count.setText(text);
            iv_tag.setImageResource(R.mipmap.pic_n4);
        } else if (position == 2) {
            gt_count.setText(text);
            iv_tag.setImageResource(R.mipmap.pic_n3);
        } else if (position == 3) {
            gt_count.setText(text);
            iv_tag.setImageResource(R.mipmap.pic_n2);
        } else if (position == 4) {
            gt_count.setText(text);
            iv_tag.setImageResource(R.mipmap.pic_n1);
        }
    }
}
