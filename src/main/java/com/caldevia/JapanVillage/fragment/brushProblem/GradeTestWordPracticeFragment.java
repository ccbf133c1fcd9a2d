/*
 * Shows one single-choice vocabulary question from a paper bean: the stem as text and the options
 * in a RecyclerView list. It uses the same layout and the same result-text steps as
 * GradeTestGrmPracticeFragment, but its own option adapter. newInstance stores the bean and an
 * analysis flag, getView reads them back and binds the views, and setListener fills those views,
 * so it must run after getView. Answering mode lets a tap select exactly one option, and analysis
 * mode shows the right answer, the user's answer with a verdict, and the explanation.
 */
package com.caldevia.JapanVillage.fragment.brushProblem;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.GradeTestWordPracticeAdapter;
import com.caldevia.JapanVillage.bean.GetPaperInfoBean;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.view.BabushkaText;
import com.caldevia.JapanVillage.view.BabushkaText.Piece;

import java.util.List;

public class GradeTestWordPracticeFragment extends BasicFragment implements View.OnClickListener {

    private TextView wp_content;
    private RecyclerView wp_recyclerView;
    private LinearLayout wp_analysis_linear;
    private BabushkaText wp_error_message;
    private BabushkaText wp_analysis_message;
    /**
     * The question bean; the tap handler changes its options' selection and its choose flag, and
     * the analysis block reads its answers.
     */
    private GetPaperInfoBean.DataBean.ListBean listBean;
    /**
     * Stored boxed, as read from the arguments, and unboxed wherever it is tested below.
     */
    private Boolean isAnalysis;


    /**
     * The keys here must match those used in getView; the boolean argument is boxed to a Boolean
     * for putSerializable.
     */
    public static GradeTestWordPracticeFragment newInstance(GetPaperInfoBean.DataBean.ListBean listBean, boolean isAnalysis) {

        Bundle args = new Bundle();

        GradeTestWordPracticeFragment fragment = new GradeTestWordPracticeFragment();
        args.putSerializable("ListBean", listBean);
        args.putSerializable("IsAnalysis", isAnalysis);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.word_practice_item_fragment;
    }


    @Override
    protected void getView(View view) {
        Bundle data = getArguments();

        // Missing arguments leave listBean null, so setListener's first check returns before any
        // view field is used.
        if (data == null) {
            return;
        }

        listBean = (GetPaperInfoBean.DataBean.ListBean) data.getSerializable("ListBean");
        isAnalysis = (Boolean) data.getSerializable("IsAnalysis");
        wp_content = view.findViewById(R.id.wp_content);
        wp_recyclerView = view.findViewById(R.id.wp_recyclerView);
        wp_analysis_linear = view.findViewById(R.id.wp_analysis_linear);
        wp_error_message = view.findViewById(R.id.wp_error_message);
        wp_analysis_message = view.findViewById(R.id.wp_analysis_message);


    }

    @Override
    protected void setListener() {

        if (listBean == null) {
            return;
        }

        if (getContext() == null) {
            return;
        }

        List<GetPaperInfoBean.DataBean.ListBean.OptionBean> option = listBean.getOption();
        // A null or empty option list returns before the stem is set, leaving the layout unfilled.
        if (option == null || option.size() <= 0) {
            return;
        }
        String questionStem = listBean.getQuestionStem();

        Object rightAnswer = listBean.getRightAnswer();
        Object analysis = listBean.getAnalysis();
        Object myAnswer = listBean.getMyAnswer();
        boolean isMyAnswerRight = listBean.isIsMyAnswerRight();

        wp_content.setText(questionStem);
        wp_recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the analysis flag, so the same option list can be drawn for
        // answering or for review.
        GradeTestWordPracticeAdapter gradeTestListenPracticeAdapter = new GradeTestWordPracticeAdapter(R.layout.item_do_the_homework, option, getContext(), isAnalysis);
        wp_recyclerView.setAdapter(gradeTestListenPracticeAdapter);
        if (!isAnalysis) {
            // Each tap unselects every option and then selects the tapped one, keeping a single
            // choice. For example, with four options, tapping index 3 after index 0 leaves only
            // index 3 marked. notifyDataSetChanged redraws all rows, and setChoose(true) tells the
            // bean the question has an answer.
            gradeTestListenPracticeAdapter.setOnItemClickListener((adapter, view1, position) -> {
                List<GetPaperInfoBean.DataBean.ListBean.OptionBean> data = gradeTestListenPracticeAdapter.getData();
                if (data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setUsSelected(false);
                    }
                    data.get(position).setUsSelected(true);
                    gradeTestListenPracticeAdapter.notifyDataSetChanged();
                    listBean.setChoose(true);
                }

            });
        }


        if (!isAnalysis) {

            // In answering mode the result area stays hidden and none of the text below is built.
            wp_analysis_linear.setVisibility(View.GONE);
        } else {

            wp_analysis_linear.setVisibility(View.VISIBLE);

            // The result line is assembled between reset and display; its first piece is always
            // the bold label, even when no right answer is available.
            wp_error_message.reset();
            // Every piece in both lines is sized at 15 sp, converted to pixels for the current
            // context.
            Piece correct = new Piece.Builder("正确答案： ")
                    .style(Typeface.BOLD)
                    .textColor(Color.parseColor("#FF9695A0"))
                    .textSize(SystemUtils.sp2px(getContext(), 15))
                    .build();
            wp_error_message.addPiece(correct);

            if (rightAnswer != null) {

                Piece correctanswer = new Piece.Builder(rightAnswer.toString())
                        .textColor(Color.parseColor("#FF62C5A2"))
                        .textSize(SystemUtils.sp2px(getContext(), 15))
                        .build();
                wp_error_message.addPiece(correctanswer);
            }

            // With an answer given, the connecting text comes first, then the answer and a
            // verdict. A right answer reuses the right-answer colour, and a wrong one uses a
            // separate colour; for example, right "A" and mine "D" render "A", then "D" in the
            // wrong colour, followed by the wrong verdict.
            if (myAnswer != null) {
                Piece correct1 = new Piece.Builder("，您的答案是")
                        .textColor(Color.parseColor("#FF333333"))
                        .textSize(SystemUtils.sp2px(getContext(), 15))
                        .build();
                wp_error_message.addPiece(correct1);

                if (isMyAnswerRight) {
                    Piece myAnswer2 = new Piece.Builder(myAnswer.toString())
                            .textColor(Color.parseColor("#FF62C5A2"))
                            .textSize(SystemUtils.sp2px(getContext(), 15))
                            .build();
                    wp_error_message.addPiece(myAnswer2);


                    Piece correct2 = new Piece.Builder("，回答正确")
                            .textColor(Color.parseColor("#FF333333"))
                            .textSize(SystemUtils.sp2px(getContext(), 15))
                            .build();
                    wp_error_message.addPiece(correct2);

                } else {

                    Piece myAnswer3 = new Piece.Builder(myAnswer.toString())
                            .textColor(Color.parseColor("#FFFD5656"))
                            .textSize(SystemUtils.sp2px(getContext(), 15))
                            .build();
                    wp_error_message.addPiece(myAnswer3);


                    Piece correct3 = new Piece.Builder("，回答错误")
                            .textColor(Color.parseColor("#FF333333"))
                            .textSize(SystemUtils.sp2px(getContext(), 15))
                            .build();
                    wp_error_message.addPiece(correct3);
                }

            } else {

                // No answer: a single unanswered notice replaces both the answer and the verdict,
                // and isMyAnswerRight is ignored.
                Piece correct3 = new Piece.Builder("，您的答案：本题未作答")
                        .textColor(Color.parseColor("#FF333333"))
                        .textSize(SystemUtils.sp2px(getContext(), 15))
                        .build();
                wp_error_message.addPiece(correct3);
            }

            wp_error_message.display();
            // The explanation line repeats the reset, add, display order with its own bold label.
            wp_analysis_message.reset();


            Piece analyse1 = new Piece.Builder("解析：")
                    .style(Typeface.BOLD)
                    .textColor(Color.parseColor("#FF9695A0"))
                    .textSize(SystemUtils.sp2px(getContext(), 15))
                    .build();
            wp_analysis_message.addPiece(analyse1);

            // Null and empty explanations both fall back to the placeholder text; any other value
            // is shown through its toString.
            if (analysis != null) {
                Piece myanalyse = new Piece.Builder(analysis.toString().equals("") ? "无" : analysis.toString())
                        .textColor(Color.parseColor("#FF333333"))
                        .textSize(SystemUtils.sp2px(getContext(), 15))
                        .build();
                wp_analysis_message.addPiece(myanalyse);
            } else {
                Piece myanalyse1 = new Piece.Builder("无")
                        .textColor(Color.parseColor("#FF333333"))
                        .textSize(SystemUtils.sp2px(getContext(), 15))
                        .build();
                wp_analysis_message.addPiece(myanalyse1);
            }
            wp_analysis_message.display();

        }


    }

    /**
     * No loading happens here; everything shown comes from the arguments bean.
     */
    @Override
    protected void setData(boolean isNetWork) {

    }


    /**
     * The interface is implemented but unused here; option taps are handled by the adapter's item
     * listener.
     */
    @Override
    public void onClick(View v) {

    }

}
