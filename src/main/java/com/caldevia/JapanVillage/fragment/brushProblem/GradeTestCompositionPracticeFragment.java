/*
 * Shows one composition question from a graded test paper and, in analysis mode, an explanation
 * block under it. newInstance packs the question bean and the analysis flag into the fragment
 * arguments, and getView unpacks them and binds the three views. setData then fills the question
 * stem and, in analysis mode, rebuilds the explanation from styled text pieces. setData reads the
 * fields that getView sets, so it only has content to show after getView has run with arguments
 * present.
 */
package com.caldevia.JapanVillage.fragment.brushProblem;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.GetPaperInfoBean;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.view.BabushkaText;

/**
 * 等级考-----作文
 */
public class GradeTestCompositionPracticeFragment extends BasicFragment implements View.OnClickListener {


    private GetPaperInfoBean.DataBean.ListBean listBean;


    private TextView cp_content;
    private LinearLayout cp_analysis_linear;
    private BabushkaText cp_analysis_message;
    private boolean isAnalysis;

    /**
     * The keys "ListBean" and "IsAnalysis" are read back by getView under the same names, so
     * renaming one side alone leaves the fields unset; the boolean is stored as a boxed
     * Serializable, which is why getView casts it back.
     */
    public static GradeTestCompositionPracticeFragment newInstance(GetPaperInfoBean.DataBean.ListBean listBeans, boolean isAnalysis) {
        Bundle args = new Bundle();
        GradeTestCompositionPracticeFragment fragment = new GradeTestCompositionPracticeFragment();
        args.putSerializable("ListBean", listBeans);
        args.putSerializable("IsAnalysis", isAnalysis);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.composition_practice_item_fragment;
    }

    @Override
    protected void getView(View mContentView) {
        Bundle arguments = getArguments();
        // With no arguments, listBean stays null, so setData later skips all rendering.
        if (arguments == null) {
            return;
        }
        listBean = (GetPaperInfoBean.DataBean.ListBean) arguments.getSerializable("ListBean");

        isAnalysis = (boolean) arguments.getSerializable("IsAnalysis");

        cp_content = mContentView.findViewById(R.id.cp_content);

        cp_analysis_linear = mContentView.findViewById(R.id.cp_analysis_linear);

        cp_analysis_message = mContentView.findViewById(R.id.cp_analysis_message);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setData(boolean isNetWork) {
        // The context is needed for the sp-to-px conversion of the text sizes below.
        if (getContext() == null) return;
        if (listBean != null) {

            String questionStem = listBean.getQuestionStem();
            // A null or empty stem leaves whatever text the layout already holds.
            if (!TextUtils.isEmpty(questionStem)) {
                cp_content.setText(questionStem);
            }

            if (isAnalysis) {
                cp_analysis_linear.setVisibility(View.VISIBLE);
                Object objAnalysis = listBean.getAnalysis();
                BabushkaText babushkaText = cp_analysis_message;
                // Clearing the pieces first keeps a repeated setData from appending a second label
                // and body after the first.
                babushkaText.reset();
                babushkaText.addPiece(new BabushkaText.Piece.Builder("解析：")
                        .style(Typeface.BOLD)
                        .textColor(Color.parseColor("#FF9695A0"))
                        .textSize(SystemUtils.sp2px(getContext(), 15))
                        .build());
                if (objAnalysis != null) {
                    // A null analysis and one whose text is empty both end up showing the same
                    // placeholder text; for example "" becomes the placeholder, while any other
                    // value is shown through its toString.
                    String analysis = objAnalysis.toString().equals("") ? "无" : objAnalysis.toString();
                    babushkaText.addPiece(new BabushkaText.Piece.Builder(analysis)
                            .textColor(Color.parseColor("#FF333333"))
                            .textSize(SystemUtils.sp2px(getContext(), 15))
                            .build());
                } else {
                    babushkaText.addPiece(new BabushkaText.Piece.Builder("无")
                            .textColor(Color.parseColor("#FF333333"))
                            .textSize(SystemUtils.sp2px(getContext(), 15))
                            .build());
                }
                babushkaText.display();
            } else {
                // Outside analysis mode the whole explanation block is removed from layout, not
                // just left empty.
                cp_analysis_linear.setVisibility(View.GONE);

            }

        }
    }

    @Override
    public void onClick(View view) {


    }


}
