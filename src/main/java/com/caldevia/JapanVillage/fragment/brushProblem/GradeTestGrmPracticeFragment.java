/*
 * Shows one single-choice question from a paper bean: the question stem as text and its options in
 * a RecyclerView list. newInstance packs the bean and an analysis flag into the fragment
 * arguments, and getView unpacks them and binds the views. setListener then fills those views, so
 * it depends on getView having run first. In answering mode a tap marks exactly one option and
 * flags the question as chosen. In analysis mode no tap handler is set, and two rich-text lines
 * show the right answer, the user's answer with a verdict, and the explanation.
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
import com.caldevia.JapanVillage.adapter.GradeTestGrmPracticeAdapter;
import com.caldevia.JapanVillage.bean.GetPaperInfoBean;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.view.BabushkaText;
import com.caldevia.JapanVillage.view.BabushkaText.Piece;

import java.util.List;

public class GradeTestGrmPracticeFragment extends BasicFragment implements View.OnClickListener {

    private TextView wp_content;
    private RecyclerView wp_recyclerView;
    private LinearLayout wp_analysis_linear;
    private BabushkaText wp_error_message;
    private BabushkaText wp_analysis_message;
    /**
     * The question bean, shared by the tap handler (which changes its options' selection flags and
     * its choose flag) and by the analysis text builder.
     */
    private GetPaperInfoBean.DataBean.ListBean listBean;
    /**
     * False while the user is answering and true while reviewing results; it sets the adapter mode
     * and picks which of the two blocks in setListener runs.
     */
    private boolean isAnalysis;

    /**
     * The keys written here must match the ones getView reads back; the boolean is boxed to a
     * Boolean so it can be stored as a Serializable.
     */
    public static GradeTestGrmPracticeFragment newInstance(GetPaperInfoBean.DataBean.ListBean listBean, boolean isAnalysis) {

        Bundle args = new Bundle();

        GradeTestGrmPracticeFragment fragment = new GradeTestGrmPracticeFragment();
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
        // Without arguments every field stays null, and setListener's check on listBean then stops
        // it before any view field is used.
        Bundle data = getArguments();

        if (data == null) {
            return;
        }

        listBean = (GetPaperInfoBean.DataBean.ListBean) data.getSerializable("ListBean");
        // The cast unboxes the Boolean that newInstance stored under this key.
        isAnalysis = (boolean) data.getSerializable("IsAnalysis");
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
        // An absent or empty option list returns before the stem is set, so the fragment shows
        // only its blank layout.
        if (option == null || option.size() <= 0) {
            return;
        }
        String questionStem = listBean.getQuestionStem();
        Object analysis = listBean.getAnalysis();
        Object myAnswer = listBean.getMyAnswer();
        boolean isMyAnswerRight = listBean.isIsMyAnswerRight();
        Object rightAnswer = listBean.getRightAnswer();
        wp_content.setText(questionStem);
        wp_recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives isAnalysis so it can draw the options either for review or for
        // answering.
        GradeTestGrmPracticeAdapter gradeTestListenPracticeAdapter = new GradeTestGrmPracticeAdapter(R.layout.item_do_the_homework, option, getContext(), isAnalysis);
        wp_recyclerView.setAdapter(gradeTestListenPracticeAdapter);
        if (!isAnalysis) {
            // Single choice: each tap clears the flag on every option and then sets it on the
            // tapped one. For example, tapping the second of three options after the first leaves
            // only index 1 selected. notifyDataSetChanged redraws every row so the earlier mark
            // disappears, and setChoose(true) records on the bean that the question now has an
            // answer.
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
            // Answering mode hides the whole result area, so none of the text below is built.
            wp_analysis_linear.setVisibility(View.GONE);

        } else {
            wp_analysis_linear.setVisibility(View.VISIBLE);

            // The result line is built piece by piece between reset and display: a bold label,
            // then the right answer if there is one, then either the user's answer with a verdict
            // or an unanswered notice.
            wp_error_message.reset();
            // Every piece in both lines uses 15 sp, converted to pixels for the current context.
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

            // Example: right answer "B", my answer "C" and isMyAnswerRight false give the label,
            // "B", the your-answer text, "C" in the wrong-answer colour, and the wrong verdict. A
            // correct answer is drawn in the same colour as the right-answer piece.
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

                // With no answer given, one unanswered notice takes the place of both the answer
                // and the verdict, and isMyAnswerRight is not consulted.
                Piece correct3 = new Piece.Builder("，您的答案：本题未作答")
                        .textColor(Color.parseColor("#FF333333"))
                        .textSize(SystemUtils.sp2px(getContext(), 15))
                        .build();
                wp_error_message.addPiece(correct3);

            }
            wp_error_message.display();
            // The explanation line follows the same reset, add, display order, with its own bold
            // label.
            wp_analysis_message.reset();


            Piece analyse1 = new Piece.Builder("解析：")
                    .style(Typeface.BOLD)
                    .textColor(Color.parseColor("#FF9695A0"))
                    .textSize(SystemUtils.sp2px(getContext(), 15))
                    .build();
            wp_analysis_message.addPiece(analyse1);

            // A null explanation and an empty one both show the placeholder text, so the label is
            // never left on its own; any other object is shown through its toString.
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
     * Nothing is loaded here; all content comes from the bean passed in the arguments.
     */
    @Override
    protected void setData(boolean isNetWork) {


    }


    /**
     * The interface is implemented, but this handler does nothing; option taps go through the
     * adapter's item listener instead.
     */
    @Override
    public void onClick(View v) {

    }

}
