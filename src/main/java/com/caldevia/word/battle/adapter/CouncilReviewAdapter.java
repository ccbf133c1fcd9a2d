/*
 * Binds each fight-review entry to a row showing the word, its definition and a tag image.
 * BaseQuickAdapter calls convert once per bound row. The text colour depends on whether the answer
 * was right, and the tag image depends on whether the entry is chosen.
 */
package com.caldevia.word.battle.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.word.battle.R;
import com.caldevia.word.battle.bean.GetFightReviewBean;

import java.util.List;

public class CouncilReviewAdapter extends BaseQuickAdapter<GetFightReviewBean.DataBean, BaseViewHolder> {
    private Context context;

    public CouncilReviewAdapter(int layoutResId, List<GetFightReviewBean.DataBean> datas, Context activity) {
        super(layoutResId, datas);
        this.context = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetFightReviewBean.DataBean item) {
        boolean isRight = item.isIsRight();
        String wordName = item.getWordName();  // 单词名
        String pseudonym = item.getPseudonym();
        String define = item.getDefine();  // 单词解释
        boolean isChoice = item.isChoice();  // 是否选中
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);  // 标题
        TextView tv_content = (TextView) helper.getView(R.id.tv_content);  // 内容
        ImageView iv_tag = (ImageView) helper.getView(R.id.iv_tag);  // 右侧标签

        // The second name is added in brackets only when it differs from the word. equals is
        // called on wordName, so a null word name throws a NullPointerException.
        if (wordName.equals(pseudonym)) {
            tv_title.setText(""+wordName);
        } else {
            tv_title.setText(wordName + "("+pseudonym+")");
        }
        tv_content.setText(define);

        if (!isRight) {  // 当回答正确时，颜色是白色，如果回答错了，是橘黄色  #FFBB50
            tv_title.setTextColor(Color.parseColor("#FFBB50"));
            tv_content.setTextColor(Color.parseColor("#FFBB50"));
        } else {
            tv_title.setTextColor(Color.parseColor("#FFFFFF"));
            tv_content.setTextColor(Color.parseColor("#BADAFF"));    // 回答正确字体颜色是 #BADAFF
        }

        // Chosen entries show the collect icon; all others show the check-background drawable.
        if (isChoice) {  // 是否选中
            iv_tag.setImageResource(R.mipmap.ic_collect);
        } else {
            iv_tag.setImageResource(R.drawable.bg_wrong_book_check);
        }
    }
}
