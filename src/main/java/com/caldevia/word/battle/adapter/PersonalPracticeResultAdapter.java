/*
 * Binds each answered word from a practice round to a result row. The row shows the word, with its
 * second name in brackets when that name differs, followed by its definition.
 */
package com.caldevia.word.battle.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.word.battle.Interfaces.ItemClickInterfaces;
import com.caldevia.word.battle.R;
import com.caldevia.word.battle.bean.PersonalPracticeBean;

import java.util.List;

public class PersonalPracticeResultAdapter extends BaseQuickAdapter<PersonalPracticeBean.DataBean, BaseViewHolder> {
    private Activity context;
    private ItemClickInterfaces itemClickInterfaces;
    public PersonalPracticeResultAdapter(int layoutResId, List<PersonalPracticeBean.DataBean> datas, Activity activity, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, datas);
        this.context = activity;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalPracticeBean.DataBean item) {
        TextView ippr_title = (TextView) helper.getView(R.id.ippr_title);
        TextView ippr_answer = (TextView) helper.getView(R.id.ippr_answer);
        helper.getAdapterPosition();
        String wordName = item.getWordName();
        String pseudonym = item.getPseudonym();
        // equals is called on wordName, so a null word name throws a NullPointerException. A null
        // pseudonym takes the bracketed branch and shows the word followed by "(null)".
        if (wordName.equals(pseudonym)) {
            ippr_title.setText(wordName);   // 问题标题
        } else {
            ippr_title.setText(wordName+"("+pseudonym+")");   // 问题标题
        }
        ippr_answer.setText(item.getDefine());   // 解释
    }
}
