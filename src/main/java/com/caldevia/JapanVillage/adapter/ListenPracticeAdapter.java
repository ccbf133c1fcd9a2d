/*
 * Binds one listening sub-question row. It numbers the question stem and copies the question's
 * answer state onto every option bean. It then builds a nested vertical option list driven by
 * ListenPracticeItemsAdapter. When isPractice is 1, it also fills a review panel of styled
 * BabushkaText pieces: the right answer, the user's answer with a verdict, and the analysis.
 * Tapping an option keeps a single selection in the option beans, marks the question as done,
 * redraws the nested list and posts a TraversingOperatingEvent on the default EventBus.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.ListenPracticeItemBean;
import com.caldevia.JapanVillage.events.TraversingOperatingEvent;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.view.BabushkaText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * function: 听力练习接口适配器
 */
public class ListenPracticeAdapter extends BaseQuickAdapter<ListenPracticeItemBean.DataBeanX.DataBean.SonQuestListBean, BaseViewHolder> {
    private Context context;
    private boolean isShow; //是否展示解析
    private int selectedPosition = -1;

    /**
     * The context is used later for the nested layout manager, the child adapter and sp-to-px
     * conversion of every review text size.
     */
    public ListenPracticeAdapter(int layoutResId, List<ListenPracticeItemBean.DataBeanX.DataBean.SonQuestListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenPracticeItemBean.DataBeanX.DataBean.SonQuestListBean item) {
        TextView itemLpContent = helper.getView(R.id.item_lp_content);
        RecyclerView itemLpRecyclerView = helper.getView(R.id.item_lp_recyclerView);
        LinearLayout itemLpAnalysisLinear = helper.getView(R.id.item_lp_analysis_linear);
        BabushkaText itemLpErrorMessage = helper.getView(R.id.item_lp_error_message);
        BabushkaText itemLpAnalysisMessage = helper.getView(R.id.item_lp_analysis_message);

        // The position is zero-based and the addition runs left to right as integers first, so
        // adapter position 2 shows "3. " followed by the stem.
        itemLpContent.setText(helper.getAdapterPosition() + 1 + ". " + item.getQuestionStem());
        Object answer = item.getAnswer();
        item.isDo();
        int isPractice = item.getIsPractice();
        String rightAnswer = item.getRightAnswer();
        Object answerIsRight = item.getAnswerIsRight();
        Object analysis = item.getAnalysis();
        String s_analysis;
        // A null analysis becomes "无" here, and an empty analysis string is mapped to the same
        // text when the piece is built further down.
        if (analysis == null) {
            s_analysis = "无";
        } else {
            s_analysis = analysis.toString();
        }
        boolean b_answerIsRight;
        // A null answerIsRight counts as wrong; any other value is cast to Boolean, which throws
        // ClassCastException if the bean holds another type.
        if (answerIsRight == null) {
            b_answerIsRight = false;
        } else {
            b_answerIsRight = (Boolean) item.getAnswerIsRight();
        }
        String s_answer;
        // A null answer becomes an empty string, so the TextUtils.isEmpty check below reports the
        // question as unanswered.
        if (answer == null) {
            s_answer = "";
        } else {
            s_answer = answer.toString();
        }
        List<ListenPracticeItemBean.DataBeanX.DataBean.SonQuestListBean.QuestionOptionBean> questionOption = item.getQuestionOption();
        // The question-level state is copied onto each option so that the child adapter can choose
        // every option's mark from its own bean alone. The options list must be non-null,
        // otherwise this loop throws.
        for (int j = 0; j < questionOption.size(); j++) {
            questionOption.get(j).setAnswer(s_answer);
            questionOption.get(j).setIsPractice(isPractice);
            questionOption.get(j).setAnswerIsRight(b_answerIsRight);
            questionOption.get(j).setRightAnswer(rightAnswer);
        }

        // A fresh layout manager and child adapter are created on every bind, so the selection
        // must live in the option beans (setSelect) rather than in the adapter.
        itemLpRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        final ListenPracticeItemsAdapter liAdapter = new ListenPracticeItemsAdapter(R.layout.item_word_practice, questionOption, context);
        itemLpRecyclerView.setAdapter(liAdapter);
        if (isPractice == 1) {
            itemLpAnalysisLinear.setVisibility(View.VISIBLE);
            // Rows are recycled, so both texts are cleared before pieces are added; without this,
            // pieces from an earlier bind would pile up.
            itemLpErrorMessage.reset();
            itemLpAnalysisMessage.reset();
            itemLpErrorMessage.addPiece(new BabushkaText.Piece.Builder("正确答案： ")
                    .style(Typeface.BOLD)
                    .textColor(Color.parseColor("#FF9695A0"))
                    .textSize(SystemUtils.sp2px(context, 15))
                    .build());
            itemLpErrorMessage.addPiece(new BabushkaText.Piece.Builder(rightAnswer)
                    .textColor(Color.parseColor("#FF62C5A2"))
                    .textSize(SystemUtils.sp2px(context, 15))
                    .build());
            // Three outcomes follow: an empty answer reads as unanswered, a right answer is shown
            // in green with "回答正确", and a wrong answer is shown in red with "回答错误".
            if (TextUtils.isEmpty(s_answer)) {
                itemLpErrorMessage.addPiece(new BabushkaText.Piece.Builder(" ，您的答案：本题未作答")
                        .textColor(Color.parseColor("#FF333333"))
                        .textSize(SystemUtils.sp2px(context, 15))
                        .build());
            } else {
                itemLpErrorMessage.addPiece(new BabushkaText.Piece.Builder("，您的答案是")
                        .textColor(Color.parseColor("#FF333333"))
                        .textSize(SystemUtils.sp2px(context, 15))
                        .build());
                if (b_answerIsRight) {
                    itemLpErrorMessage.addPiece(new BabushkaText.Piece.Builder(s_answer)
                            .textColor(Color.parseColor("#FF62C5A2"))
                            .textSize(SystemUtils.sp2px(context, 15))
                            .build());
                    itemLpErrorMessage.addPiece(new BabushkaText.Piece.Builder("，回答正确")
                            .textColor(Color.parseColor("#FF333333"))
                            .textSize(SystemUtils.sp2px(context, 15))
                            .build());
                } else {
                    itemLpErrorMessage.addPiece(new BabushkaText.Piece.Builder(s_answer)
                            .textColor(Color.parseColor("#FFFD5656"))
                            .textSize(SystemUtils.sp2px(context, 15))
                            .build());
                    itemLpErrorMessage.addPiece(new BabushkaText.Piece.Builder("，回答错误")
                            .textColor(Color.parseColor("#FF333333"))
                            .textSize(SystemUtils.sp2px(context, 15))
                            .build());
                }
            }
            itemLpAnalysisMessage.addPiece(new BabushkaText.Piece.Builder("解析：")
                    .style(Typeface.BOLD)
                    .textColor(Color.parseColor("#FF9695A0"))
                    .textSize(SystemUtils.sp2px(context, 15))
                    .build());
            itemLpAnalysisMessage.addPiece(new BabushkaText.Piece.Builder(s_analysis.equals("") ? "无" : s_analysis)
                    .textColor(Color.parseColor("#FF333333"))
                    .textSize(SystemUtils.sp2px(context, 15))
                    .build());
            // Both texts are displayed only after all of their pieces have been added.
            itemLpErrorMessage.display();
            itemLpAnalysisMessage.display();
        } else {
            // Outside practice mode the whole review panel is removed from layout, not just
            // hidden.
            itemLpAnalysisLinear.setVisibility(View.GONE);
        }

        liAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // selectedPosition holds the tapped index within this question's option list, not
                // the question row's position.
                selectedPosition = position;
                List<ListenPracticeItemBean.DataBeanX.DataBean.SonQuestListBean.QuestionOptionBean> data = liAdapter.getData();
                // Clearing every option's flag before setting the tapped one keeps at most one
                // option selected. For example, tapping index 1 after index 3 leaves only option 1
                // selected.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(false);
                }
                data.get(position).setSelect(true);
                item.setDo(true);

                // The full refresh redraws both the newly selected option and the previously
                // selected one.
                liAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new TraversingOperatingEvent(true));
            }
        });
    }

    public void showAnalysis(boolean isShow) {
        this.isShow = isShow;
    }
}
