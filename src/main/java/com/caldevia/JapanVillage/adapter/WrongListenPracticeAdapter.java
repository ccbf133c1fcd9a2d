/*
 * Binds each listening-practice question row. It numbers the stem, works out which answer string
 * to show, and copies that answer and the question's grading state into every option bean. It then
 * hands the options to a nested WrongListenPracticeItemsAdapter that draws them. When the question
 * is practiced (isPractice == 1), it also fills rich-text panels with the right answer, the user's
 * answer and the analysis, and for fragmentType 1 a source and statistics panel as well. Tapping
 * an option marks it selected, flags the question as done and posts a TraversingOperatingEvent.
 * setFragmentType should be called before rows bind, because convert reads fragmentType on every
 * bind.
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
import com.caldevia.JapanVillage.bean.WrongListenPracticeItemBean;
import com.caldevia.JapanVillage.events.TraversingOperatingEvent;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.view.BabushkaText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WrongListenPracticeAdapter extends BaseQuickAdapter<WrongListenPracticeItemBean.DataBean.SonQuestionAnsListBean, BaseViewHolder> {
    private int selectedPosition = -1;
    /**
     * Decides both where the shown answer comes from and whether the statistics panel appears.
     * Only 0 and 1 have an effect; any other value leaves the answer empty and leaves the panel's
     * visibility as it was for a practiced question.
     */
    private int fragmentType = 0;
    private boolean isShow;
    private Context context;
    /**
     * These are overwritten from the bean at the start of every convert call and read later in
     * that same call. They therefore hold the most recently bound row's values, not per-row state.
     */
    private String questionSource = "";
    private int practiceNum = 0;
    private String rightRate = "";

    public WrongListenPracticeAdapter(int listenPractice, List<WrongListenPracticeItemBean.DataBean.SonQuestionAnsListBean> sonQuestionAnsList, Context context) {
        super(listenPractice, sonQuestionAnsList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WrongListenPracticeItemBean.DataBean.SonQuestionAnsListBean sonQuestListBean) {
        BabushkaText wpWrongAnalysisMessage = helper.getView(R.id.wp_wrong_analysis_message);
        BabushkaText wpWrongErrorMessage = helper.getView(R.id.wp_wrong_error_message);
        LinearLayout wpWrongAnalysisLinear = helper.getView(R.id.wp_wrong_analysis_linear);
        TextView itemContent = helper.getView(R.id.item_lp_content);
        RecyclerView itemRecyclerView = helper.getView(R.id.item_lp_recyclerView);
        LinearLayout itemAnalysisLinear = helper.getView(R.id.item_lp_analysis_linear);
        BabushkaText itemErrorMessage = helper.getView(R.id.item_lp_error_message);
        BabushkaText itemAnalysisMessage = helper.getView(R.id.item_lp_analysis_message);


        this.questionSource = sonQuestListBean.getQuestionSource();
        this.practiceNum = sonQuestListBean.getPracticeNum();
        this.rightRate = sonQuestListBean.getRightRate();

        // The adapter position is zero-based, so the first row reads "1. " followed by its stem.
        int position = helper.getAdapterPosition() + 1;
        String questionStem = sonQuestListBean.getQuestionStem();
        itemContent.setText(position + ". " + questionStem);
        boolean isDo = sonQuestListBean.isDo();
        int isPractice = sonQuestListBean.getIsPractice();
        Object rightAnswer = sonQuestListBean.getRightAnswer();
        // A null right answer becomes an empty string, so the pieces built below never receive
        // null.
        String rightAnswers = "";
        if (rightAnswer == null) {
            rightAnswers = "";
        } else {
            rightAnswers = rightAnswer.toString();
        }

        Object objAnalysis = sonQuestListBean.getAnalysis();

        // Defaults to "无" so the analysis line never shows null; an empty string from the bean is
        // replaced with the same text when the line is built.
        String analysis = "无";
        if (objAnalysis == null) {
            analysis = "无";
        } else {
            analysis = objAnalysis.toString();
        }

        boolean AnswerIsRight = sonQuestListBean.isLatelyAnswerIsRight();

        Object objAnswer = sonQuestListBean.getAnswer();
        Object objLatelyAnswer = sonQuestListBean.getLatelyAnswer();

        String answer = "";

        // Case 0 shows only the latest answer. Case 1 prefers a non-empty latest answer and falls
        // back to the stored answer: latest "" with answer "B" gives "B", and latest null with
        // answer null gives "".
        switch (fragmentType) {
            case 0:
                if (objLatelyAnswer == null) {
                    answer = "";
                } else {
                    answer = objLatelyAnswer.toString();
                }

                break;
            case 1:
                if (objLatelyAnswer == null) {
                    if (objAnswer == null) {
                        answer = "";
                    } else {
                        answer = objAnswer.toString();
                    }
                } else {
                    String lately = objLatelyAnswer.toString();

                    if (!TextUtils.isEmpty(lately)) {
                        answer = objLatelyAnswer.toString();
                    } else {
                        if (objAnswer == null) {
                            answer = "";
                        } else {
                            answer = objAnswer.toString();
                        }
                    }

                }
                break;
            default:
                break;
        }

        List<WrongListenPracticeItemBean.DataBean.SonQuestionAnsListBean.QuestionOptionBean> questionOption = sonQuestListBean.getQuestionOption();

        // The nested adapter reads the answer, practice flag, correctness and right answer from
        // each option bean. They are written here, in place on the list's beans, before that
        // adapter is created.
        for (int i = 0; i < questionOption.size(); i++) {
            questionOption.get(i).setAnswer(answer);
            questionOption.get(i).setIsPractice(isPractice);
            questionOption.get(i).setAnswerIsRight(AnswerIsRight);
            questionOption.get(i).setRightAnswer(rightAnswers);
        }

        // A new layout manager and options adapter are set on every bind, replacing whatever a
        // recycled holder carried from an earlier row.
        itemRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        WrongListenPracticeItemsAdapter liAdapter = new WrongListenPracticeItemsAdapter(R.layout.item_word_practice, questionOption, context);
        itemRecyclerView.setAdapter(liAdapter);
        if (isPractice == 1) {
            switch (fragmentType) {
                case 0:
                    wpWrongAnalysisLinear.setVisibility(View.GONE);

                    break;
                case 1:
                    wpWrongAnalysisLinear.setVisibility(View.VISIBLE);
                    // Each text is reset before this row's pieces are added, and displayed only
                    // after the last piece, so both lines are rebuilt on every bind of the holder.
                    wpWrongErrorMessage.reset();
                    wpWrongAnalysisMessage.reset();
                    // Source and answer count go into the error line and the right rate into the
                    // analysis line; every piece uses 15 sp converted to pixels.
                    wpWrongErrorMessage.addPiece(new BabushkaText.Piece.Builder("错题来源：").textColor(Color.parseColor("#FF9695A0")).textSize(SystemUtils.sp2px(context, 15)).build());
                    wpWrongErrorMessage.addPiece(new BabushkaText.Piece.Builder(questionSource).style(Typeface.BOLD).textColor(Color.parseColor("#FF333333")).textSize(SystemUtils.sp2px(context, 15)).build());
                    wpWrongErrorMessage.addPiece(new BabushkaText.Piece.Builder("，本题共被作答：").textColor(Color.parseColor("#FF9695A0")).textSize(SystemUtils.sp2px(context, 15)).build());
                    wpWrongErrorMessage.addPiece(new BabushkaText.Piece.Builder(practiceNum+"次").style(Typeface.BOLD).textColor(Color.parseColor("#FF333333")).textSize(SystemUtils.sp2px(context, 15)).build());
                    wpWrongErrorMessage.addPiece(new BabushkaText.Piece.Builder("，").textColor(Color.parseColor("#FF9695A0")).textSize(SystemUtils.sp2px(context, 15)).build());
                    wpWrongAnalysisMessage.addPiece(new BabushkaText.Piece.Builder("正确率：").textColor(Color.parseColor("#FF9695A0")).textSize(SystemUtils.sp2px(context, 15)).build());
                    wpWrongAnalysisMessage.addPiece(new BabushkaText.Piece.Builder(rightRate).textColor(Color.parseColor("#FF50C79D")).textSize(SystemUtils.sp2px(context, 15)).build());
                    wpWrongErrorMessage.display();
                    wpWrongAnalysisMessage.display();
                    break;
                default:
                    break;
            }

            // This panel is shown for any fragmentType once the question is practiced. It gives
            // the right answer first, then either the not-answered note or the user's answer
            // coloured by AnswerIsRight.
            itemAnalysisLinear.setVisibility(View.VISIBLE);
            itemErrorMessage.reset();
            itemAnalysisMessage.reset();
            itemErrorMessage.addPiece(new BabushkaText.Piece.Builder("正确答案： ").style(Typeface.BOLD).textColor(Color.parseColor("#FF9695A0")).textSize(SystemUtils.sp2px(context, 15)).build());
            itemErrorMessage.addPiece(new BabushkaText.Piece.Builder(rightAnswers).textColor(Color.parseColor("#FF62C5A2")).textSize(SystemUtils.sp2px(context, 15)).build());


            // An empty answer counts as unanswered whatever AnswerIsRight says, including when an
            // unknown fragmentType left the answer empty.
            if (TextUtils.isEmpty(answer)) {
                itemErrorMessage.addPiece(new BabushkaText.Piece.Builder(" ，您的答案：本题未作答").textColor(Color.parseColor("#FF333333")).textSize(SystemUtils.sp2px(context, 15)).build());

            } else {
                itemErrorMessage.addPiece(new BabushkaText.Piece.Builder("，您的答案是").textColor(Color.parseColor("#FF333333")).textSize(SystemUtils.sp2px(context, 15)).build());
                if (AnswerIsRight) {
                    itemErrorMessage.addPiece(new BabushkaText.Piece.Builder(answer).textColor(Color.parseColor("#FF62C5A2")).textSize(SystemUtils.sp2px(context, 15)).build());
                    itemErrorMessage.addPiece(new BabushkaText.Piece.Builder("，回答正确").textColor(Color.parseColor("#FF333333")).textSize(SystemUtils.sp2px(context, 15)).build());
                } else {
                    itemErrorMessage.addPiece(new BabushkaText.Piece.Builder(answer).textColor(Color.parseColor("#FFFD5656")).textSize(SystemUtils.sp2px(context, 15)).build());
                    itemErrorMessage.addPiece(new BabushkaText.Piece.Builder("，回答错误").textColor(Color.parseColor("#FF333333")).textSize(SystemUtils.sp2px(context, 15)).build());
                }

            }


            itemAnalysisMessage.addPiece(new BabushkaText.Piece.Builder("解析：").style(Typeface.BOLD).textColor(Color.parseColor("#FF9695A0")).textSize(SystemUtils.sp2px(context, 15)).build());
            // Catches an empty analysis string, which the null check above lets through.
            itemAnalysisMessage.addPiece(new BabushkaText.Piece.Builder(analysis.equals("") ? "无" : analysis).textColor(Color.parseColor("#FF333333")).textSize(SystemUtils.sp2px(context, 15)).build());

            itemErrorMessage.display();
            itemAnalysisMessage.display();
        } else {
            // Unpracticed questions hide both panels, so no answer or analysis appears before
            // practice.
            wpWrongAnalysisLinear.setVisibility(View.GONE);
            itemAnalysisLinear.setVisibility(View.GONE);
        }

        // The listener closes over this row's bean and inner adapter, so a tap updates the
        // question it was bound with.
        liAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every option first keeps a single selection per question.
                // notifyDataSetChanged then redraws all options, though the selected look is drawn
                // only in the inner adapter's non-practice branch.
                selectedPosition = position;
                List<WrongListenPracticeItemBean.DataBean.SonQuestionAnsListBean.QuestionOptionBean> data = liAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(false);
                }
                data.get(position).setSelect(true);
                sonQuestListBean.setDo(true);

                liAdapter.notifyDataSetChanged();
                // Posted with true on every tap, including a tap on an option that was already
                // selected.
                EventBus.getDefault().post(new TraversingOperatingEvent(true));
            }
        });

    }

    public void showAnalysis(boolean isShow) {
        this.isShow = isShow;
    }

    // 用fragmentType区分答题
    public void setFragmentType(int fragmentType) {
        // Affects only rows bound after the call; rows already drawn keep their look until the
        // adapter is notified.
        this.fragmentType = fragmentType;
    }
}
