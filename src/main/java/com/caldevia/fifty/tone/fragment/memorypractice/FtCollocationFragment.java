/*
 * Runs a matching exercise with option tiles four per row, where the learner taps two tiles at a
 * time and a pair is right when both carry the same match id. setRight marks every tile with
 * either id as answered, then, after two 350 ms steps, clears their styling and counts answered
 * tiles; once all are answered it shows continue and reports success a single time. setError
 * flashes every tile with either id as wrong and resets them in the same two steps. selectList
 * holds the current pair, is shared by the tap handler and both methods, and is emptied by the
 * first delayed step. The host activity must implement CallBackValue and CallBackAnswer.
 */
package com.caldevia.fifty.tone.fragment.memorypractice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.adapter.MpCollocationAdapter;
import com.caldevia.fifty.tone.base.BasicFragment;
import com.caldevia.fifty.tone.model.bean.CourseQuestionListBean;

import java.util.ArrayList;
import java.util.List;

public class FtCollocationFragment extends BasicFragment implements View.OnClickListener {

    private RecyclerView recyclerView;
    private MpCollocationAdapter ftCollocationAdapter;
    private CourseQuestionListBean.DataBean.QuestionListBean dataBean;
    private int page;
    private TextView tv_title;
    private CallBackAnswer callBackAnswer;
    /**
     * Tiles picked in the current attempt, in tap order; only the first two are highlighted, and
     * the list is emptied 350 ms after a pair is judged.
     */
    private ArrayList<CourseQuestionListBean.DataBean.QuestionListBean.FiftysoundTestOptionsBean> selectList;
    /**
     * Rebuilt by each second-stage check with one entry per answered tile; only its size is used.
     */
    private ArrayList<Boolean> booleans;
    private Button btn_inspect,btn_select,btn_continue;
    private CallBackValue callBackValue;
    /**
     * Set when success is reported, so overlapping delayed checks report it only once.
     */
    private boolean answerSent;


    /**
     * Packs the question, page and size into the arguments bundle under DataBean, Page and Size.
     */
    public static FtCollocationFragment newInstance(CourseQuestionListBean.DataBean.QuestionListBean dataBean, int page , int Size){
        Bundle bundle = new Bundle();
        FtCollocationFragment fragment = new FtCollocationFragment();
        bundle.putSerializable("DataBean",dataBean);
        bundle.putInt("Page",page);
        bundle.putInt("Size",Size);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ftcollocation;
    }

    @Override
    protected void getView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        tv_title = view.findViewById(R.id.tv_title);
        btn_inspect = view.findViewById(R.id.btn_inspect);
        btn_select = view.findViewById(R.id.btn_select);
        btn_continue = view.findViewById(R.id.btn_continue);
    }

    @Override
    protected void setListener() {
        btn_continue.setOnClickListener(this);
        Bundle arguments = getArguments();
        // Without arguments no adapter, data or tile listener is set up; continue still has its
        // listener.
        if (arguments == null){
            return;
        }
        dataBean = (CourseQuestionListBean.DataBean.QuestionListBean) arguments.getSerializable("DataBean");
        page = arguments.getInt("Page");
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
        ftCollocationAdapter = new MpCollocationAdapter(R.layout.item_ftcollocation,null);
        recyclerView.setAdapter(ftCollocationAdapter);
        //设置数据
        if (dataBean != null){
            List<CourseQuestionListBean.DataBean.QuestionListBean.FiftysoundTestOptionsBean> fiftysoundTestOptions = dataBean.getFiftysoundTestOptions();
            String fiftysoundTestStemContent = dataBean.getFiftysoundTestStemContent();
            // A null options list leaves the grid empty.
            if (fiftysoundTestOptions != null){
                ftCollocationAdapter.setNewData(fiftysoundTestOptions);
            }
            if (!TextUtils.isEmpty(fiftysoundTestStemContent)){
                tv_title.setText(fiftysoundTestStemContent);
            }
        }
        selectList = new ArrayList<>();
        booleans = new ArrayList<>();
        //选中跟配对
        ftCollocationAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            switch (view.getId()){
                case R.id.tv_topic:
                    List<CourseQuestionListBean.DataBean.QuestionListBean.FiftysoundTestOptionsBean> data = ftCollocationAdapter.getData();
                    CourseQuestionListBean.DataBean.QuestionListBean.FiftysoundTestOptionsBean fiftysound = data.get(i);
                    // Tiles already matched ignore taps.
                    if (fiftysound.isAnswerSelected()){
                    //答案已选中
                    }else {
                        // Tapping a tile already in the current pair does nothing, so a tile
                        // cannot pair with itself, and no redraw happens.
                        if (selectList.contains(fiftysound)){
                            return;
                        }else {
                            selectList.add(fiftysound);
                            // A third tap before the list is cleared is still added but not
                            // highlighted, and it is dropped when the first delayed step empties
                            // the list.
                            if(selectList.size() < 3){
                                //只允许选中2个
                                fiftysound.setQuiteError(false);
                                // The error flag was cleared just above, so a tile from a failed
                                // pair shows as freshly selected.
                                fiftysound.setOptionIsSelect(true);
                                // The pair is judged as soon as the second tile is added; two
                                // tiles with match id "3" go to setRight, while ids "3" and "5" go
                                // to setError.
                                if(selectList.size() == 2){
                                    CourseQuestionListBean.DataBean.QuestionListBean.FiftysoundTestOptionsBean fiftysoundTestOptions2 = selectList.get(0);
                                    CourseQuestionListBean.DataBean.QuestionListBean.FiftysoundTestOptionsBean fiftysoundTestOptions3 = selectList.get(1);
                                    //对比是否是相同答案
                                    String optionMatchId = fiftysoundTestOptions2.getOptionMatchId();
                                    String optionMatchId1 = fiftysoundTestOptions3.getOptionMatchId();
                                    if (optionMatchId.equals(optionMatchId1)){
                                        //做对啦
                                        //设置背景颜色
                                        setRight(fiftysoundTestOptions2,fiftysoundTestOptions3,data);

                                    }else {
                                        setError(fiftysoundTestOptions2,fiftysoundTestOptions3,data);

                                    }
                                }
                            }
                        }
                        ftCollocationAdapter.notifyDataSetChanged();

                    }


                    break;

            }
        });
    }
    /**
     * 正确
     * */
    public void setRight(CourseQuestionListBean.DataBean.QuestionListBean.FiftysoundTestOptionsBean fiftysoundTestOptionsBean, CourseQuestionListBean.DataBean.QuestionListBean.FiftysoundTestOptionsBean fiftysoundTestOptionsBean2, List<CourseQuestionListBean.DataBean.QuestionListBean.FiftysoundTestOptionsBean> data){
        // Runs once per tile, and each pass posts its own pair of delayed tasks, so a grid of 8
        // tiles schedules 8 first-stage and 8 second-stage tasks.
        for (int i = 0; i < data.size(); i++) {
            String optionMatchId = fiftysoundTestOptionsBean.getOptionMatchId();
            String optionMatchId1 = fiftysoundTestOptionsBean2.getOptionMatchId();
            CourseQuestionListBean.DataBean.QuestionListBean.FiftysoundTestOptionsBean option = data.get(i);
            // Every tile sharing the id is flagged, not only the two tapped, and answerSelected
            // makes them ignore later taps.
            if (option.getOptionMatchId().equals(optionMatchId)){
                //优先设置答案正确的背景颜色
                option.setQuiteRight(true);
                option.setSecond(true);
                option.setAnswerSelected(true);

            }
            if (option.getOptionMatchId().equals(optionMatchId1)){
                option.setQuiteRight(true);
                option.setSecond(true);
                option.setAnswerSelected(true);
            }
            // Records which pass posted these tasks; only the task from the last pass may report
            // the answer.
            int index = i;
            // First stage, 350 ms later: clears the second flag on all tiles and empties
            // selectList so a new pair can begin.
            new Handler().postDelayed(() -> {
                for (int j = 0; j < data.size(); j++) {
                    data.get(j).setSecond(false);
                }
                selectList.clear();
                ftCollocationAdapter.notifyDataSetChanged();
                // Second stage, 700 ms after the pair: clear the styling of this pair's tiles but
                // keep answerSelected, then count the answered tiles. Tiles picked since the first
                // stage keep their selection.
                new Handler().postDelayed(() -> {
                     // Cleared each run so its size equals the current answered count.
                     booleans.clear();
                    for (int j = 0; j < data.size(); j++) {
                        //设置完全样式
                        if (data.get(j).getOptionMatchId().equals(optionMatchId) || data.get(j).getOptionMatchId().equals(optionMatchId1)){
                            data.get(j).setOptionIsSelect(false);
                            data.get(j).setQuiteRight(false);
                            data.get(j).setQuiteError(false);
                            data.get(j).setSecond(false);
                        }
                        if (data.get(j).isAnswerSelected()){
                            //判断做对几道题
                            booleans.add(true);
                        }
                    }
                    ftCollocationAdapter.notifyDataSetChanged();
                        // With 8 tiles, the check that counts 8 answered tiles shows continue.
                        if (booleans.size() == data.size()){
                            //切换答案
                            btn_inspect.setVisibility(View.GONE);
                            btn_select.setVisibility(View.GONE);
                            btn_continue.setVisibility(View.VISIBLE);

                            // Several tasks from the final pair see the full count; the last-index
                            // check and answerSent let exactly one report.
                            if (index == data.size() - 1 && !answerSent){
                                answerSent = true;
                                // Reports success with empty answer text, score "0" and page + 1
                                // as the index.
                                callBackAnswer.SendMessageAnswer(true,"",dataBean.getFiftysoundTestType(),dataBean.getId(),"0",page + 1);
                            }
                        }


                },350);

            },350);
        }
    }
    /**
     * 错误
     * */
    public void setError(CourseQuestionListBean.DataBean.QuestionListBean.FiftysoundTestOptionsBean fiftysoundTestOptionsBean, CourseQuestionListBean.DataBean.QuestionListBean.FiftysoundTestOptionsBean fiftysoundTestOptionsBean2, List<CourseQuestionListBean.DataBean.QuestionListBean.FiftysoundTestOptionsBean> data){
        // Flags every tile with either match id as wrong; no tile gets answerSelected, so all stay
        // tappable.
        for (int i = 0; i < data.size(); i++) {
            String optionMatchId = fiftysoundTestOptionsBean.getOptionMatchId();
            String optionMatchId1 = fiftysoundTestOptionsBean2.getOptionMatchId();
            CourseQuestionListBean.DataBean.QuestionListBean.FiftysoundTestOptionsBean option = data.get(i);
            if (option.getOptionMatchId().equals(optionMatchId)){
                //优先设置答案错误的背景颜色
                option.setQuiteError(true);
                option.setSecond(true);

            }
            if (option.getOptionMatchId().equals(optionMatchId1)){
                option.setQuiteError(true);
                option.setSecond(true);

            }
        }
        //需要重置，但是要延时几毫秒
        new Handler().postDelayed(() -> {
            // First stage, posted once after the loop: drops the second flag everywhere, empties
            // selectList and redraws.
            for (int j = 0; j < data.size(); j++) {
                data.get(j).setSecond(false);
            }
            selectList.clear();
            ftCollocationAdapter.notifyDataSetChanged();
            //再重置这一对，此后新选中的不动
            new Handler().postDelayed(() -> {
                for (int j = 0; j < data.size(); j++) {
                    //设置完全样式
                    String matchId = data.get(j).getOptionMatchId();
                    // A tile tapped during the 350 ms gap is in selectList again and keeps its
                    // selection even if it has one of the failed ids.
                    if (!selectList.contains(data.get(j)) && (matchId.equals(fiftysoundTestOptionsBean.getOptionMatchId()) || matchId.equals(fiftysoundTestOptionsBean2.getOptionMatchId()))){
                        data.get(j).setOptionIsSelect(false);
                        data.get(j).setQuiteError(false);
                        data.get(j).setSecond(false);
                    }
                }
                ftCollocationAdapter.notifyDataSetChanged();
            },350);

        },350);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_continue:
                // The page index goes back unchanged to the host activity.
                callBackValue.SendMessageValue(page);
                break;
            default:
                break;
        }
    }

    @Override
    protected void setData() {

    }

    public interface CallBackValue{
        void SendMessageValue(int page);
    }
    public interface CallBackAnswer{
        /**
         * Only setRight calls it, always with isRight true, empty answer text and score "0".
         */
        void SendMessageAnswer(boolean isRight,String answer,int type,String questionId,String userScore,int index);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Each cast throws ClassCastException if the activity does not implement that interface.
        callBackValue = (CallBackValue) getActivity();
        callBackAnswer = (CallBackAnswer) getActivity();
    }


}
