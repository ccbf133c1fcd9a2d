/*
 * Lists each question of a finished ranked match as one review line, flagging the ones answered
 * wrongly. convert finds the correct option's text by scanning the item's options, builds the
 * title from the question and that text in an order set by wordTag, then styles the title and
 * error tag by the item's isRight flag.
 */
package com.caldevia.word.battle.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.word.battle.R;
import com.caldevia.word.battle.bean.QualifyingBean;

import java.util.List;

/**
 * 排位赛-回顾议会
 */
public class ReviewCouncilAdapter extends BaseQuickAdapter<QualifyingBean.DataBean, BaseViewHolder> {


    private Context context;


    public ReviewCouncilAdapter(int layoutResId, List<QualifyingBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(final BaseViewHolder helper, QualifyingBean.DataBean item) {
        int wordTag = item.getWordTag();
        String question = item.getQuestion();
        boolean isRight = item.isRight();

        List<QualifyingBean.DataBean.OptionsBean> options = item.getOptions();
        String Rightanswer = "";
        // Keeps the last option marked right, so if several are marked the later one wins; a null
        // options list would throw here.
        for (int i = 0; i < options.size(); i++) {
            QualifyingBean.DataBean.OptionsBean optionsBean = options.get(i);
            if (optionsBean.isIsRight()) {
                Rightanswer = optionsBean.getOptName();
            }
        }
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_content = helper.getView(R.id.tv_content);
        // tv_content is hidden on every bind, so only tv_title and the tag are shown.
        tv_content.setVisibility(View.GONE);
        ImageView iv_tag = helper.getView(R.id.iv_tag);

        String content_question;
        // When question and answer differ, wordTag 5 gives "A(B)" for question A and answer B, and
        // 6 gives "B(A)"; for any other wordTag the title is not set, so a recycled row keeps its
        // previous text.
        if (wordTag == 5) {
            if (question.equals(Rightanswer)) {
                content_question = question + "";
                tv_title.setText(content_question);
            } else {
                content_question = question + "(" + Rightanswer + ")";
                tv_title.setText(content_question);
            }
        } else if (wordTag == 6) {
            // 正确答案在前，题目放括号内
            if (question.equals(Rightanswer)) {
                content_question = question + "";
                tv_title.setText(content_question);
            } else {
                content_question = Rightanswer + "(" + question + ")";
                tv_title.setText(content_question);
            }

        }


        // Both branches set the tag and colour, so a recycled row never keeps the previous item's
        // styling; wrong answers get the error icon and #FFA921 text.
        if (isRight) {
            iv_tag.setVisibility(View.GONE);
            tv_title.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            iv_tag.setVisibility(View.VISIBLE);
            iv_tag.setImageResource(R.mipmap.ic_icon_error);
            tv_title.setTextColor(Color.parseColor("#FFA921"));
        }


    }

}
