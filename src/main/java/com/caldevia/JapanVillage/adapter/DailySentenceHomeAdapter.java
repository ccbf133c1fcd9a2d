/*
 * Binds daily-sentence entries for a home-screen list, showing only the sentence text and a marker
 * icon per row.
 */
package com.caldevia.JapanVillage.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.MeiRiYiJuBean;

import java.util.List;

public class DailySentenceHomeAdapter extends BaseQuickAdapter<MeiRiYiJuBean.DataBean.DslistBean, BaseViewHolder> {
    public DailySentenceHomeAdapter(int layoutResId, List<MeiRiYiJuBean.DataBean.DslistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeiRiYiJuBean.DataBean.DslistBean item) {
        String sentence = item.getSentence();
        item.getSource();
        helper.setText(R.id.tv_home_meiriyiju_Sentence, sentence);

        ImageView imageView = helper.getView(R.id.iv_meiriyiju_dangri_tubiao);
        // The first row gets the red marker and every other row the yellow one, so the top entry
        // stands out.
        if (helper.getPosition() == 0) {
            imageView.setImageResource(R.mipmap.home_meiriyiju_juzi_red);
        } else {
            imageView.setImageResource(R.mipmap.home_meiriyiju_juzi_yellow);
        }
    }
}
