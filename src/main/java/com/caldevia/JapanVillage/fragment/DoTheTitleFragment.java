/*
 * Shows one homework question from the QuestionListBean passed in its arguments. The stem goes
 * into tv_content, and the options go into a RecyclerView through DoTheHomeworkAdapter. Two
 * BabushkaText views are built piece by piece, one for the answer line and one for the analysis
 * line. newInstance packs the bean into a Bundle, and getView unpacks it, finds the views and then
 * calls initData, so the views exist before initData fills them. When the bean has no user answer,
 * both text lines are hidden and tapping an option marks it as selected in the bean's option list.
 */
package com.caldevia.JapanVillage.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.DoTheHomeworkAdapter;
import com.caldevia.JapanVillage.bean.DoTheHomeworkBean;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.view.BabushkaText;

import java.util.List;

/**
 * 做题界面  碎片
 */

public class DoTheTitleFragment extends BasicFragment {

    private TextView tv_content;
    private RecyclerView recyclerView;
    private BabushkaText tv_answer, tv_analysis;
    /**
     * Index of the tapped option, or -1 before any tap. Each adapter that initData builds gets
     * this value as its selected row.
     */
    private int selectedPosition = -1;
    /**
     * The question shown on this page, read from the arguments in getView. The click handler
     * writes the selection flags back into this same object.
     */
    private DoTheHomeworkBean.DataBean.QuestionListBean dataBean;

    /**
     * The bean must be Serializable for putSerializable. The int position is autoboxed to an
     * Integer so it can be stored the same way.
     */
    public static DoTheTitleFragment newInstance(int position, DoTheHomeworkBean.DataBean.QuestionListBean mData) {
        Bundle args = new Bundle();
        DoTheTitleFragment fragment = new DoTheTitleFragment();
        args.putSerializable("DataBean", mData);
        args.putSerializable("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_dothetitle;
    }

    /**
     * 找到view的id
     *
     * @param view
     */
    @Override
    protected void getView(View view) {
        Bundle arguments = getArguments();
        // Casts back to the type stored by newInstance. getArguments is used without a null check,
        // so the fragment has to be created through newInstance.
        dataBean = (DoTheHomeworkBean.DataBean.QuestionListBean) arguments.getSerializable("DataBean");
        arguments.getInt("position");
        tv_content = view.findViewById(R.id.tv_content);
        recyclerView = view.findViewById(R.id.recyclerView);
        tv_answer = view.findViewById(R.id.tv_answer);
        tv_analysis = view.findViewById(R.id.tv_analysis);
        initData(dataBean);
    }

    /**
     * Fills every view from one question, and shows nothing when the bean is null. The answer line
     * is built only for an answered question, but the analysis line is always built.
     */
    private void initData(DoTheHomeworkBean.DataBean.QuestionListBean dataList) {
        if (dataList != null) {
            String questionStem = dataList.getQuestionStem();//试题内容
            dataList.getId();
            dataList.getVolumeID();
            dataList.getQuestionType();//题目类型
            Object analysis = dataList.getAnalysis();//解析
            Object answer = dataList.getAnswer();//用户的答案
            Object rightAnswer = dataList.getRightAnswer();//正确答案
            boolean answerIsRight = dataList.isAnswerIsRight();//答案是否正确 true正确 false不正确

            tv_content.setText(questionStem);

            List<DoTheHomeworkBean.DataBean.QuestionListBean.OptionsBean> options = dataList.getOptions();//选项

            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            DoTheHomeworkAdapter doTheHomeworkAdapter = new DoTheHomeworkAdapter(R.layout.item_do_the_homework, options, getContext());
            // The new adapter gets selectedPosition before it is attached. A earlier tap therefore
            // stays highlighted, and with -1 no row is marked.
            doTheHomeworkAdapter.setPosition(selectedPosition);//已选择的选项
            recyclerView.setAdapter(doTheHomeworkAdapter);
            doTheHomeworkAdapter.notifyDataSetChanged();
            // A non-null answer means the question was answered. The line then shows the bold grey
            // label and the right answer in green, and, if the user's answer is not empty, that
            // answer in red followed by a verdict taken from answerIsRight.
            if (answer != null) {//表示答题了
                // reset clears earlier pieces so a repeated call does not add to the old text.
                // display is called after the last addPiece to render the pieces.
                tv_answer.reset();
                tv_answer.addPiece(new BabushkaText.Piece.Builder("正确答案：" + " ")
                        .style(Typeface.BOLD)
                        .textColor(Color.parseColor("#9695A0"))
                        .textSize(SystemUtils.sp2px(getContext(), 15))
                        .build());
                tv_answer.addPiece(new BabushkaText.Piece.Builder(rightAnswer.toString())
                        .textColor(Color.parseColor("#62C5A2"))
                        .textSize(SystemUtils.sp2px(getContext(), 15))
                        .build());

                String answerString = answer.toString();
                // If the answer string is empty, only the correct answer is shown, with no user
                // answer and no verdict.
                if (!TextUtils.isEmpty(answerString)) {
                    tv_answer.addPiece(new BabushkaText.Piece.Builder("，您的答案是")
                            .textColor(Color.parseColor("#333333"))
                            .textSize(SystemUtils.sp2px(getContext(), 15))
                            .build());

                    tv_answer.addPiece(new BabushkaText.Piece.Builder(answerString)
                            .textColor(Color.parseColor("#FD5656"))
                            .textSize(SystemUtils.sp2px(getContext(), 15))
                            .build());
                    if (answerIsRight) {
                        tv_answer.addPiece(new BabushkaText.Piece.Builder("，回答正确")
                                .textColor(Color.parseColor("#333333"))
                                .textSize(SystemUtils.sp2px(getContext(), 15))
                                .build());
                    } else {
                        tv_answer.addPiece(new BabushkaText.Piece.Builder("，回答错误")
                                .textColor(Color.parseColor("#333333"))
                                .textSize(SystemUtils.sp2px(getContext(), 15))
                                .build());
                    }
                }

                tv_answer.display();
            }

            if (analysis != null) {
                tv_analysis.reset();
                tv_analysis.addPiece(new BabushkaText.Piece.Builder("解析：" + " ")
                        .style(Typeface.BOLD)
                        .textColor(Color.parseColor("#9695A0"))
                        .textSize(SystemUtils.sp2px(getContext(), 15))
                        .build());
                tv_analysis.addPiece(new BabushkaText.Piece.Builder(analysis.toString())
                        .textColor(Color.parseColor("#333333"))
                        .textSize(SystemUtils.sp2px(getContext(), 15))
                        .build());

                tv_analysis.display();
            } else {
                tv_analysis.reset();
                tv_analysis.addPiece(new BabushkaText.Piece.Builder("解析：" + " ")
                        .style(Typeface.BOLD)
                        .textColor(Color.parseColor("#9695A0"))
                        .textSize(SystemUtils.sp2px(getContext(), 15))
                        .build());

                tv_analysis.addPiece(new BabushkaText.Piece.Builder("无")
                        .textColor(Color.parseColor("#333333"))
                        .textSize(SystemUtils.sp2px(getContext(), 15))
                        .build());
                tv_analysis.display();
            }

            // Only unanswered questions get a click listener. Options of an answered question
            // cannot be changed on this page.
            if (answer == null) {//没有回答,展示选项
                tv_answer.setVisibility(View.GONE);
                tv_analysis.setVisibility(View.GONE);
                doTheHomeworkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The index is stored in the field and in the adapter, then a full redraw
                        // moves the highlight to the tapped row.
                        selectedPosition = position;
                        doTheHomeworkAdapter.setPosition(position);
                        doTheHomeworkAdapter.notifyDataSetChanged();
                        List<DoTheHomeworkBean.DataBean.QuestionListBean.OptionsBean> data = doTheHomeworkAdapter.getData();
                        // Every option is cleared first so at most one is flagged. For example,
                        // tapping row 2 after row 0 leaves only row 2 set to true.
                        for (int i = 0; i < data.size(); i++) {
                            DoTheHomeworkBean.DataBean.QuestionListBean.OptionsBean optionsBean = data.get(i);
                            optionsBean.setUsSelected(false);
                        }
                        DoTheHomeworkBean.DataBean.QuestionListBean.OptionsBean optionsBean = data.get(position);
                        dataBean.setAnswerIsRight(true);
                        optionsBean.setUsSelected(true);
                    }
                });
            }
        }
    }

    /**
     * Left empty because getView does all the setup for this page.
     */
    @Override
    protected void setListener() {

    }

    @Override
    protected void setData(boolean isNetWork) {

    }
}
