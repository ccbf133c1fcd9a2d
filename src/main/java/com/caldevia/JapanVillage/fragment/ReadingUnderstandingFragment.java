/*
 * Shows one reading-comprehension question. The QuestionListBean passed to newInstance is read
 * back from the arguments in getView. setListener lists its sub-questions vertically through
 * ReadAdapter, and setData puts the question stem into read_remark. The adapter and the count line
 * are set only when the sub-question list has entries.
 */
package com.caldevia.JapanVillage.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.ReadAdapter;
import com.caldevia.JapanVillage.bean.DoTheHomeworkBean;

import java.util.List;

public class ReadingUnderstandingFragment extends BasicFragment {
    RecyclerView recyclerView;
    private List<DoTheHomeworkBean.DataBean.QuestionListBean.SubQuestionsBean> subQuestions;
    private DoTheHomeworkBean.DataBean.QuestionListBean dataBean;
    private ReadAdapter readAdapter;
    private TextView read_remark;
    private TextView tv_handler;

    public static ReadingUnderstandingFragment newInstance(DoTheHomeworkBean.DataBean.QuestionListBean questionList) {
        Bundle args = new Bundle();
        ReadingUnderstandingFragment fragment = new ReadingUnderstandingFragment();
        // The bean travels through the arguments as a Serializable, so it must implement
        // Serializable, and getView receives a deserialized copy rather than the caller's object.
        args.putSerializable("DataBean", questionList);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_reading_understanding;
    }

    @Override
    protected void getView(View view) {

        if (getArguments() != null) {
            // A missing argument leaves dataBean null; setListener then shows an empty list, but
            // setData would throw.
            dataBean = (DoTheHomeworkBean.DataBean.QuestionListBean) getArguments().getSerializable("DataBean");
            if (dataBean != null) {
                subQuestions = dataBean.getSubQuestions();
            }
        }
        recyclerView = view.findViewById(R.id.read_recyclerView);
        read_remark = view.findViewById(R.id.read_remark);
        tv_handler = view.findViewById(R.id.handler);
    }

    @Override
    protected void setListener() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter also receives the parent bean, along with the sub-question list read again
        // from it.
        if (dataBean != null) {
            List<DoTheHomeworkBean.DataBean.QuestionListBean.SubQuestionsBean> subQuestions = dataBean.getSubQuestions();
            if (subQuestions != null) {
                if (subQuestions.size() > 0) {
                    readAdapter = new ReadAdapter(R.layout.read_items, subQuestions, getActivity(), dataBean);
                    recyclerView.setAdapter(readAdapter);
                    readAdapter.notifyDataSetChanged();
                    // Shows the number of sub-questions; with three it reads "本阅读理解共3小题".
                    tv_handler.setText("本阅读理解共" + subQuestions.size() + "小题");

                }
            }
        }
    }

    @Override
    protected void setData(boolean isNetWork) {
        // Needs a non-null dataBean, that is, the fragment must have been created through
        // newInstance with a question.
        read_remark.setText(dataBean.getQuestionStemUnchanged());
    }

    /**
     * Fragment has no key callback of its own, so this runs only if the hosting activity forwards
     * its key events; a back press closes the whole activity.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            getActivity().finish();
            return true;
        }
        return false;
    }
}
