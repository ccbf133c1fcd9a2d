/*
 * Shows one reading-comprehension passage and its sub-questions in a list. newInstance stores the
 * question bean and an analysis flag as serializable arguments. getView reads them back and binds
 * the views, and setListener sets the passage text, the sub-question count and the list adapter.
 */
package com.caldevia.JapanVillage.fragment.brushProblem;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.GradeTestReadingItemAdapter;
import com.caldevia.JapanVillage.bean.GetPaperInfoBean;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.utils.FitStateUI;

import java.util.List;

public class GradeTestBrushReadingFragment extends BasicFragment implements View.OnClickListener {
    private RecyclerView read_recyclerView;
    private TextView read_remark;
    private TextView handler;
    private GetPaperInfoBean.DataBean.ListBean listBean;
    private GradeTestReadingItemAdapter brushReadingItemAdapter;
    /**
     * Passed to the adapter unchanged.
     */
    private boolean isAnalysis;

    public static GradeTestBrushReadingFragment newInstance(GetPaperInfoBean.DataBean.ListBean listBean, Boolean isAnalysis) {
        Bundle bundle = new Bundle();
        GradeTestBrushReadingFragment fragment = new GradeTestBrushReadingFragment();
        bundle.putSerializable("ListBean", listBean);
        bundle.putSerializable("IsAnalysis", isAnalysis);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_item_brushreading;
    }

    @Override
    protected void getView(View view) {
        FitStateUI.setWindowStatusBarColor(getActivity(), R.color.white);
        Bundle arguments = getArguments();
        // Without arguments, listBean stays null and the views stay unbound, so setListener
        // populates nothing.
        if (arguments == null) {
            return;
        }
        listBean = (GetPaperInfoBean.DataBean.ListBean) arguments.getSerializable("ListBean");
        isAnalysis = (Boolean) arguments.getSerializable("IsAnalysis");
        read_recyclerView = (RecyclerView) view.findViewById(R.id.read_recyclerView);
        read_remark = (TextView) view.findViewById(R.id.read_remark);
        handler = (TextView) view.findViewById(R.id.handler);
        //取消RecyclerView焦点
        read_recyclerView.setFocusableInTouchMode(false);
        read_recyclerView.requestFocus();
    }

    @Override
    protected void setListener() {
        // Populates only when the bean has at least one sub-question. Example: three sub-questions
        // produce "本阅读理解共3小题".
        if (getContext() == null) {
            return;
        }
        if (listBean != null) {
            List sonQuestionList = listBean.getSonQuestionList();
            if (sonQuestionList != null && sonQuestionList.size() > 0) {
                String questionStem = listBean.getQuestionStem();
                read_remark.setText(questionStem);
                handler.setText("本阅读理解共" + sonQuestionList.size() + "小题");
                read_recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                //设置适配器
                brushReadingItemAdapter = new GradeTestReadingItemAdapter(R.layout.item_brushreading, sonQuestionList, getContext(), () -> {
                    brushReadingItemAdapter.notifyDataSetChanged();
                }, isAnalysis);
                read_recyclerView.setAdapter(brushReadingItemAdapter);
            }
        }
    }

    @Override
    protected void setData(boolean isNetWork) {

    }

    @Override
    public void onClick(View v) {

    }


}
