/*
 * Shows kana data in four columns per row: romanization, hiragana, katakana and the IME value. The
 * first row is drawn in #333333 and every later row in #9695A0. Each column shows empty text when
 * its value is missing.
 */
package com.caldevia.fifty.tone.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.model.bean.CourseWordBean;

import java.util.List;

public class PreClassKnowledgeAdapter extends BaseQuickAdapter<CourseWordBean.DataBean, BaseViewHolder> {

    public PreClassKnowledgeAdapter(int layoutResId, List<CourseWordBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseWordBean.DataBean item) {
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_content2 = helper.getView(R.id.tv_content2);
        TextView tv_content3 = helper.getView(R.id.tv_content3);
        TextView tv_content4 = helper.getView(R.id.tv_content4);
        // Only position 0 gets the darker color, so the highlighted row depends on list order and
        // not on the item's data.
        int adapterPosition = helper.getAdapterPosition();
        if (adapterPosition == 0) {
            tv_content.setTextColor(Color.parseColor("#333333"));
            tv_content2.setTextColor(Color.parseColor("#333333"));
            tv_content3.setTextColor(Color.parseColor("#333333"));
            tv_content4.setTextColor(Color.parseColor("#333333"));
        } else {
            tv_content.setTextColor(Color.parseColor("#9695A0"));
            tv_content2.setTextColor(Color.parseColor("#9695A0"));
            tv_content3.setTextColor(Color.parseColor("#9695A0"));
            tv_content4.setTextColor(Color.parseColor("#9695A0"));
        }
        String roman = item.getRoman();
        // TextUtils.isEmpty is true for both null and "", so a missing value clears the field
        // instead of showing other text. The next three columns follow the same pattern.
        if (TextUtils.isEmpty(roman)) {
            tv_content.setText("");
        }else {
            tv_content.setText(roman);
        }
        String hiragana = item.getHiragana();
        if (TextUtils.isEmpty(hiragana)) {
            tv_content2.setText("");
        }else {
            tv_content2.setText(hiragana);
        }
        String katakana = item.getKatakana();
        if (TextUtils.isEmpty(katakana)) {
            tv_content3.setText("");
        }else {
            tv_content3.setText(katakana);
        }
        String iME = item.getIME();
        if (TextUtils.isEmpty(iME)) {
            tv_content4.setText("");
        }else {
            tv_content4.setText(iME);
        }

    }
}
