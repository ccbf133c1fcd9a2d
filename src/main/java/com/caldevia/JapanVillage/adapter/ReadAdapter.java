/*
 * Binds each reading sub-question with its stem, a nested list of options and, once answered, a
 * styled answer line and an explanation. Each bind builds a fresh ReadItemsAdapter for the nested
 * list and passes it the shared selectedPosition. If the sub-question has no recorded answer, the
 * answer and explanation views are hidden, and tapping an option marks it on the option beans and
 * sets the answer flag on both the sub-question and its parent question. If it has an answer, the
 * options show whatever right or selected styling their beans already carry, and tapping them does
 * nothing.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.DoTheHomeworkBean;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.view.BabushkaText;

import java.util.List;

/**
 * 阅读理解
 */
public class ReadAdapter extends BaseQuickAdapter<DoTheHomeworkBean.DataBean.QuestionListBean.SubQuestionsBean, BaseViewHolder> {

    /**
     * Index of the last tapped option across all sub-questions, -1 before any tap. Every row
     * shares it because it lives on the adapter.
     */
    private int selectedPosition = -1;
    private Context context;
    /**
     * Parent question whose answer flag is updated when an option is tapped.
     */
    private DoTheHomeworkBean.DataBean.QuestionListBean dataBean;

    public ReadAdapter(int layoutResId, @Nullable List<DoTheHomeworkBean.DataBean.QuestionListBean.SubQuestionsBean> data, Context context, DoTheHomeworkBean.DataBean.QuestionListBean dataBean) {
        super(layoutResId, data);
        this.context = context;
        this.dataBean = dataBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoTheHomeworkBean.DataBean.QuestionListBean.SubQuestionsBean bean) {

        bean.getId();
        bean.getVolumeID();
        bean.getQuestionType();
        Object Analysis = bean.getAnalysis();
        Object Answer = bean.getAnswer();
        Object RightAnswer = bean.getRightAnswer();
        boolean AnswerIsRight = bean.isAnswerIsRight();

        TextView title = helper.getView(R.id.title);
        RecyclerView recyclerView = helper.getView(R.id.read_items_recyclerView);
        BabushkaText tvAnswer = helper.getView(R.id.tv_answer);
        BabushkaText tvAnalysis = helper.getView(R.id.tv_analysis);
        // Both views are made visible again on each bind because a recycled row may have been
        // hidden by an earlier unanswered sub-question.
        tvAnswer.setVisibility(View.VISIBLE);
        tvAnalysis.setVisibility(View.VISIBLE);

        title.setText(bean.getQuestionStemUnchanged());
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // A new nested adapter is created on every bind, so listeners and selection state from a
        // previous binding of this view are dropped.
        ReadItemsAdapter readItemsAdapter = new ReadItemsAdapter(R.layout.item_read_the_homework, null, context);
        readItemsAdapter.setPosition(selectedPosition);
        recyclerView.setAdapter(readItemsAdapter);
        recyclerView.setFocusable(false);
        // Options are handed over after the adapter is attached, so the nested list draws from
        // this sub-question's own option beans.
        readItemsAdapter.setNewData(bean.getOptions());
        // A non-null answer marks the sub-question as submitted. An empty answer still shows the
        // correct answer but skips the user's answer and the verdict pieces.
        if (Answer != null) {
            tvAnswer.reset();
            tvAnswer.addPiece(new BabushkaText.Piece.Builder("正确答案： ")
                    .style(Typeface.BOLD)
                    .textColor(Color.parseColor("#9695A0"))
                    .textSize(SystemUtils.sp2px(context, 15))
                    .build());
            tvAnswer.addPiece(new BabushkaText.Piece.Builder(RightAnswer.toString())
                    .textColor(Color.parseColor("#62C5A2"))
                    .textSize(SystemUtils.sp2px(context, 15))
                    .build());
            String Answer1=Answer.toString();
            if (!TextUtils.isEmpty(Answer1)) {
                tvAnswer.addPiece(new BabushkaText.Piece.Builder("，您的答案是")
                        .textColor(Color.parseColor("#333333"))
                        .textSize(SystemUtils.sp2px(context, 15))
                        .build());
                tvAnswer.addPiece(new BabushkaText.Piece.Builder(Answer1)
                        .textColor(Color.parseColor("#FD5656"))
                        .textSize(SystemUtils.sp2px(context, 15))
                        .build());


                if (AnswerIsRight) {
                    tvAnswer.addPiece(new BabushkaText.Piece.Builder("，回答正确")
                            .textColor(Color.parseColor("#333333"))
                            .textSize(SystemUtils.sp2px(context, 15))
                            .build());

                } else {
                    tvAnswer.addPiece(new BabushkaText.Piece.Builder("，回答错误")
                            .textColor(Color.parseColor("#333333"))
                            .textSize(SystemUtils.sp2px(context, 15))
                            .build());

                }
            }


            tvAnswer.display();
        }

        // When there is no explanation, the same label is followed by a placeholder text, so the
        // explanation line is never blank.
        if (Analysis != null) {
            tvAnalysis.reset();
            tvAnalysis.addPiece(new BabushkaText.Piece.Builder("解析： ")
                    .style(Typeface.BOLD)
                    .textColor(Color.parseColor("#9695A0"))
                    .textSize(SystemUtils.sp2px(context, 15))
                    .build());
            tvAnalysis.addPiece(new BabushkaText.Piece.Builder(Analysis.toString())
                    .textColor(Color.parseColor("#333333"))
                    .textSize(SystemUtils.sp2px(context, 15))
                    .build());
            tvAnalysis.display();
        } else {
            tvAnalysis.reset();
            tvAnalysis.addPiece(new BabushkaText.Piece.Builder("解析： ")
                    .style(Typeface.BOLD)
                    .textColor(Color.parseColor("#9695A0"))
                    .textSize(SystemUtils.sp2px(context, 15))
                    .build());
            tvAnalysis.addPiece(new BabushkaText.Piece.Builder("无")
                    .textColor(Color.parseColor("#333333"))
                    .textSize(SystemUtils.sp2px(context, 15))
                    .build());
            tvAnalysis.display();
        }

        // The answer and explanation views are filled above but hidden here, and option taps are
        // handled only in this branch, so an answered sub-question cannot change its selection.
        if (Answer == null) {
            tvAnswer.setVisibility(View.GONE);
            tvAnalysis.setVisibility(View.GONE);
            //选择答案的点击事件
            readItemsAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Clearing every option and then setting the tapped one leaves exactly one
                    // option marked. notifyDataSetChanged redraws all options so the previous mark
                    // disappears.
                    selectedPosition = position;
                    List<DoTheHomeworkBean.DataBean.QuestionListBean.SubQuestionsBean.OptionsBeanX> data = readItemsAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setOnSelected(false);
                    }
                    data.get(position).setOnSelected(true);
                    readItemsAdapter.setPosition(position);
                    readItemsAdapter.notifyDataSetChanged();

                    dataBean.setAnswerIsRight(true);
                    bean.setAnswerIsRight(true);
                }
            });
        }

        }

}
