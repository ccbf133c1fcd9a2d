/*
 * Shows one grammar practice question inside a swipeable pager and records the user's answer. When
 * the page becomes visible, setUserVisibleHint asks the presenter for a question, choosing the
 * previous, next or initial id from values shared on MyApplication, and registers for EventBus
 * events. showDataInfo then fills the stem and the options adapter, and for a practised question
 * it also fills the answer and analysis panel. Tapping an option, or receiving an AnalysisEvent,
 * sends the result through SaveQuestionUserInfo, and on success the same question is requested
 * again so its saved state is redrawn. IsSlipableEvent and BrushPagerEvent tell the pager whether
 * it may move on, and ErrorCorrectionEvent opens a popup whose choice goes to
 * submitQuestionCorrection.
 */
package com.caldevia.JapanVillage.fragment.brushProblem;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.GrammarPracticeAdapter;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.SingleBrushSubmitBean;
import com.caldevia.JapanVillage.bean.WordPracticeItemBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.events.AnalysisEvent;
import com.caldevia.JapanVillage.events.BrushPagerEvent;
import com.caldevia.JapanVillage.events.ErrorCorrectionEvent;
import com.caldevia.JapanVillage.events.IsSlipableEvent;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.WordPracticeItemPresenter;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.view.BabushkaText;
import com.caldevia.JapanVillage.view.ErrorCorrectionPopup;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GrammarPracticeItemFragment extends BasicFragment implements DataContract.View<WordPracticeItemBean>, ItemClickInterfaces {

    private String token;
    private String userId;
    private boolean isVisibleToUser;

    private WordPracticeItemPresenter wordPresenter;
    /**
     * Stays -1 until a question has loaded, and each load replaces it with the server value.
     * Option taps are accepted only while it is 0, so a tap before loading or on a practised
     * question (1) does nothing.
     */
    private int isPractice = -1;//用来标记是否刷过
    private int id;//传进来的初始题目id
    /**
     * Neighbouring question ids from the last load. They are also copied to MyApplication so that
     * the page shown next can request them.
     */
    private int nextId, preId;//滑动时使用
    private int level, questionType, questionID;//题库层次、题目类型、题目id
    private int NEMTType;
    private String rightAnswer; //正确答案
    private String answer; //用户的答案
    private String analysis; //解析
    private boolean answerIsRight;//用户的回答是否正确
    /**
     * Set by an option tap and consumed by the next showDataInfo. Only a reload caused by the
     * user's own tap therefore reports to the pager whether that answer was right.
     */
    private boolean isClick;


    RecyclerView recyclerView;
    private TextView wg_content;
    private BabushkaText wg_error_message;//答案提示
    private BabushkaText wg_analysis_message;//解析
    private LinearLayout wg_analysis_linear;
    private GrammarPracticeAdapter grammarAdapter;
    /**
     * setUserVisibleHint reads these arguments: QuestionType (default 2), level (default 5),
     * NEMTType (default 0) and Id (default 0, the initial question).
     */
    public static GrammarPracticeItemFragment newInstance(Bundle arg) {
        GrammarPracticeItemFragment fragment = new GrammarPracticeItemFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    private DataContract.Presenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.grammar_practice_item_fragment;
    }

    @Override
    protected void getView(final View view) {
        recyclerView =  view.findViewById(R.id.wg_recyclerView);
        wg_error_message = view.findViewById(R.id.wg_error_message);
        wg_analysis_message = view.findViewById(R.id.wg_analysis_message);
        wg_analysis_linear = view.findViewById(R.id.wg_analysis_linear);
        wg_content = view.findViewById(R.id.wg_content);
    }

    @Override
    protected void setListener() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The adapter starts with no data, and options arrive through setNewData in showDataInfo.
        // Passing this fragment as the click interface routes option taps to itemClickInterfaces.
        grammarAdapter = new GrammarPracticeAdapter(R.layout.item_grammar_practice, null,getActivity(),this);
        recyclerView.setAdapter(grammarAdapter);

    }

    private ArrayList<String> errorList;
    @Override
    protected void setData(boolean isNetWork) {
        // Reasons offered in the error correction popup; the chosen text is sent as the correction
        // content.
        errorList = new ArrayList<>();
        errorList.add("题干或选项错误 ");
        errorList.add("答案或解析错误 ");
        errorList.add("解析看不懂 ");
        errorList.add("其他");
    }


    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }


    private int finishTotal;
    @Override
    public void showDataInfo(final WordPracticeItemBean data) {
        // Reset first so that, if the response has no question, option taps stay disabled instead
        // of using the previous question's state.
        isPractice = -1;
        WordPracticeItemBean.DataBeanX dataBeanX = data.getData();
        if (dataBeanX != null){
            finishTotal = dataBeanX.getFinishTotal();
            WordPracticeItemBean.DataBeanX.DataBean dataBean = dataBeanX.getData();
            if (dataBean != null){
                preId = dataBean.getPreId();
                nextId = dataBean.getNextId();
                // Shared through MyApplication so the next page made visible can pick one of these
                // ids according to slidingMonitor.
                MyApplication.getInstance().PreId = preId;
                MyApplication.getInstance().NextId = nextId;


                WordPracticeItemBean.DataBeanX.DataBean.QuestionRedisBean questionRedisBean = dataBean.getQuestionRedis();
                if (null != questionRedisBean){
                    wg_content.setText(questionRedisBean.getQuestionStem());
                    rightAnswer = questionRedisBean.getRightAnswer();//正确答案
                    // A missing answer becomes the empty string, which showAnalysis treats as not
                    // answered. A missing analysis becomes 无.
                    if (questionRedisBean.getAnswer() == null) answer = "";
                    else answer = questionRedisBean.getAnswer().toString();//回答内容
                    if (questionRedisBean.getAnalysis() == null) analysis = "无";
                    else analysis = questionRedisBean.getAnalysis().toString();//解析
                    isPractice = questionRedisBean.getIsPractice();
                    questionID = questionRedisBean.getID();
                    // Runs only on the first visible load of a page opened without an initial Id,
                    // while slidingMonitor is still -1. Setting it to 3 stops the event from being
                    // posted again, and it sends later requests to the default branch of the
                    // switch in setUserVisibleHint.
                    if (isVisibleToUser && id == 0 && MyApplication.getInstance().slidingMonitor == -1){
                        MyApplication.getInstance().slidingMonitor = 3;
                        EventBus.getDefault().post(new BrushPagerEvent(finishTotal,isPractice));
                    }
                    // For a practised question the pager may slide, and the second flag is true
                    // only when this load follows the user's own correct tap. For example, a tap
                    // that saves a right answer reloads with isPractice 1 and answerIsRight true
                    // and posts (true,true), while opening an already practised question posts
                    // (true,false).
                    if (isPractice == 1) {//已刷
                        if (questionRedisBean.isAnswerIsRight() == null)  answerIsRight = false;
                        else answerIsRight = (boolean) questionRedisBean.isAnswerIsRight();
                        if (isClick){
                            isClick = false;
                            if (answerIsRight) EventBus.getDefault().post(new IsSlipableEvent(true,true));
                            else EventBus.getDefault().post(new IsSlipableEvent(true,false));
                        }else EventBus.getDefault().post(new IsSlipableEvent(true,false));
                        showAnalysis();
                    } else {//未刷
                        // Unpractised: the pager is told not to slide.
                        EventBus.getDefault().post(new IsSlipableEvent(false,false));
                    }

                }

                // Each option receives the user's answer so the adapter can mark it. When there
                // are no options, the adapter keeps whatever data it had before.
                List<WordPracticeItemBean.DataBeanX.DataBean.QuestionRedisBean.QuestionOptionBean> questionOptionBeans  = questionRedisBean == null ? null : questionRedisBean.getQuestionOption();
                if (questionOptionBeans != null && questionOptionBeans.size() > 0){
                    for (int i = 0;i < questionOptionBeans.size();i++){
                        questionOptionBeans.get(i).setAnswer(answer);
                    }
                    grammarAdapter.setNewData(questionOptionBeans);
                    grammarAdapter.isPractice(isPractice,answerIsRight);
                }
            }
        }


    }

    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void errorView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Credentials are re-read on resume so that later requests carry the stored token and user
        // id.
        token = SharedPreferencesUtil.getString(getActivity(), "Token","");
        userId = SharedPreferencesUtil.getString(getActivity(), "id","");
    }




    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Arguments and credentials are read again on every visibility change, so the request
        // below uses the current token and user id.
        questionType = getArguments().getInt("QuestionType",2);
        level = getArguments().getInt("level",5);
        NEMTType = getArguments().getInt("NEMTType",0);
        id = getArguments().getInt("Id",0);
        token = SharedPreferencesUtil.getString(getActivity(), "Token","");
        userId = SharedPreferencesUtil.getString(getActivity(), "id","");


        wordPresenter = new WordPracticeItemPresenter(this,getActivity());
        // Only the visible page loads data. For example, when slidingMonitor is 1 and NextId holds
        // 57 from the last load, question 57 is requested; 0 uses PreId; any other value uses this
        // page's own Id argument.
        if (isVisibleToUser){
            /** 进入页面是请求数据的判断 */
            switch (MyApplication.getInstance().slidingMonitor){
                case 0:
                    presenter.start(ParameterMap.getGetQuestionReids(level+"",MyApplication.getInstance().PreId+"",questionType+"",NEMTType+""));
                    break;
                case 1:
                    presenter.start(ParameterMap.getGetQuestionReids(level+"",MyApplication.getInstance().NextId+"",questionType+"",NEMTType+""));
                    break;
                default:
                    presenter.start(ParameterMap.getGetQuestionReids(level+"",id+"",questionType+"",NEMTType+""));
                    break;
            }
            // Events are received only while the page is visible, and hiding the page unregisters
            // it.
            EventBus.getDefault().register(this);
        }else {
            EventBus.getDefault().unregister(this);
        }

    }


    private int answerCategory = 0;//0是选项提交   1是点击解析进入下一个
    /**
     * 点击解析 获取反馈事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalysisEvent(AnalysisEvent event) {
        // Only the page marked visible acts on the event.
        if (isVisibleToUser){
            answerCategory = 1;
            // Submits an empty answer for the current question. A successful save reloads the
            // question through SaveQuestionUserInfo.
            SingleBrushSubmitBean data = new SingleBrushSubmitBean();
            data.setQuestionType(questionType);
            data.setQuestionID(questionID);
            data.setAnswer("");
            data.setAnswerIsRight(rightAnswer);
            // userId must parse as an int; an empty or non-numeric value makes parseInt throw
            // NumberFormatException.
            data.setUserInfoId(Integer.parseInt(userId));
            data.setQuestionSon(new ArrayList<>());
            String json = new Gson().toJson(data);
            SaveQuestionUserInfo(json);
        }

    }

    /**
     * 纠错事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorCorrectionEvent(ErrorCorrectionEvent event) {
        if (isVisibleToUser){
            // The popup lists errorList, and the chosen reason is sent together with the current
            // questionID.
            if (event.success){
                new XPopup.Builder(getActivity()).moveUpToKeyboard(false)
                        .asCustom(new ErrorCorrectionPopup(getActivity(), errorList, new ErrorCorrectionPopup.OnclickInterface() {
                            @Override
                            public void onClick(String content) {
                                submitQuestionCorrection(ParameterMap.getSubmitQuestionCorrection(questionID+"",content));
                            }
                        })).show();

            }

        }
    }

    /**
     * 题目反馈接口
     */
    public void submitQuestionCorrection(String json) {
        // The token and user id go in the Access-Token and Access-Value headers, and the body is
        // posted as JSON.
        PostRequest postRequest = OkGo.<String>post(UrlUtil.SubmitQuestionCorrection_Url).headers("Access-Token", token)//
                .headers("Access-Value", userId)//
                .headers("Content-Type", "application/json");

        postRequest.upJson(json).execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                if(null!= response){
                    String data = response.body();
                    if (!TextUtils.isEmpty(data)){
                        String message = JsonUtils.getString(data, "Msg", "");
                        JsonUtils.getInt(data, "Data", 0);
                        // Status defaults to 1 when it is missing.
                        int result = JsonUtils.getInt(data, "Status", 1);
                        // The response may arrive after the fragment is detached, and without an
                        // activity no toast is shown. The server message is shown whatever the
                        // Status is.
                        if (getActivity() == null) return;
                        if (result == 1){
                            Toasty.normal(getActivity(),message).show();
                        }else {
                            Toasty.normal(getActivity(),message).show();
                        }
                    }

                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }
        });
    }
    /**
     * 刷题结果提交接口
     */
    public void SaveQuestionUserInfo(String json) {
        // Posts the submission JSON with the same two credential headers. The Status in the
        // response decides between reloading the question and only reporting the failure.
        PostRequest postRequest = OkGo.<String>post(UrlUtil.SaveQuestionUserInfo_Url)
                .headers("Access-Token", token)//
                .headers("Access-Value", userId);
        postRequest.upJson(json).execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                if(null!= response){
                    String data = response.body();
                    int result = JsonUtils.getInt(data, "Status", 1);
                    String message = JsonUtils.getString(data, "Msg", "");
                    if (result == 1){//刷题结果已保存 重新获取本题
                        // Reloads this question by questionID so that showDataInfo redraws it and,
                        // through isClick, reports the tap's result to the pager.
                        presenter.start(ParameterMap.getGetQuestionReids(level+"",questionID+"",questionType+"",NEMTType+""));
                    }else {
                        // The context is checked because the callback can run after the fragment
                        // is detached.
                        if (getContext() != null )  Toasty.normal(getContext(),message).show();
                        // After a failed save the pager is still allowed to slide, with the second
                        // flag false.
                        EventBus.getDefault().post(new IsSlipableEvent(true,false));
                    }
                }

            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }


    void showAnalysis(){
        // Returns without drawing when the fragment has no activity, since the text sizes need it
        // for sp2px.
        if (getActivity() == null) return;
        // Both views are reset before pieces are added, because this runs on every load of a
        // practised question.
        wg_error_message.reset();
        wg_analysis_message.reset();
        wg_analysis_linear.setVisibility(View.VISIBLE);
        wg_error_message.addPiece(new BabushkaText.Piece.Builder("正确答案： ").style(Typeface.BOLD)
                .textColor(Color.parseColor("#FF9695A0"))
                .textSize(SystemUtils.sp2px(getActivity(), 15))
                .build());
        wg_error_message.addPiece(new BabushkaText.Piece.Builder(rightAnswer)
                .textColor(Color.parseColor("#FF62C5A2"))
                .textSize(SystemUtils.sp2px(getActivity(), 15))
                .build());
        // An empty answer shows "not answered" and skips the right/wrong verdict. Otherwise the
        // answer is shown in green with 回答正确 or in red with 回答错误, according to answerIsRight.
        if (TextUtils.isEmpty(answer)){//本题未做答
            wg_error_message.addPiece(new BabushkaText.Piece.Builder(" ，您的答案：本题未作答").textColor(Color.parseColor("#FF333333"))
                    .textSize(SystemUtils.sp2px(getActivity(), 15))
                    .build());
        }else {
            wg_error_message.addPiece(new BabushkaText.Piece.Builder("，您的答案是").textColor(Color.parseColor("#FF333333"))
                    .textSize(SystemUtils.sp2px(getActivity(), 15))
                    .build());
            if (answerIsRight){
                wg_error_message.addPiece(new BabushkaText.Piece.Builder(answer)
                        .textColor(Color.parseColor("#FF62C5A2"))
                        .textSize(SystemUtils.sp2px(getActivity(), 15))
                        .build());
                wg_error_message.addPiece(new BabushkaText.Piece.Builder("，回答正确").textColor(Color.parseColor("#FF333333"))
                        .textSize(SystemUtils.sp2px(getActivity(), 15))
                        .build());
            }else {
                wg_error_message.addPiece(new BabushkaText.Piece.Builder(answer)
                        .textColor(Color.parseColor("#FFFD5656"))
                        .textSize(SystemUtils.sp2px(getActivity(), 15))
                        .build());

                wg_error_message.addPiece(new BabushkaText.Piece.Builder("，回答错误").textColor(Color.parseColor("#FF333333"))
                        .textSize(SystemUtils.sp2px(getActivity(), 15))
                        .build());
            }
        }
        wg_analysis_message.addPiece(new BabushkaText.Piece.Builder("解析：").style(Typeface.BOLD)
                .textColor(Color.parseColor("#FF9695A0"))
                .textSize( SystemUtils.sp2px(getActivity(), 15))
                .build());
        // An empty analysis is shown as 无, the same placeholder showDataInfo uses for a null one.
        wg_analysis_message.addPiece(new BabushkaText.Piece.Builder(analysis.equals("") ? "无" : analysis).textColor(Color.parseColor("#FF333333"))
                .textSize(SystemUtils.sp2px(getActivity(), 15))
                .build());
        // Pieces are only rendered when display is called, after all of them have been added.
        wg_error_message.display();
        wg_analysis_message.display();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration happens only while the page is visible, so the check avoids unregistering a
        // subscriber that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private int selectedPosition = -1;
    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder helper) {
        // Taps count only while the loaded question is unpractised (0). This covers both the -1
        // state before loading and a question already answered.
        if (isPractice != 0) return;
        answerCategory = 0;
        isClick = true;
        // The tapped option supplies the question id and the option text that is submitted.
        WordPracticeItemBean.DataBeanX.DataBean.QuestionRedisBean.QuestionOptionBean questionOptionBean = (WordPracticeItemBean.DataBeanX.DataBean.QuestionRedisBean.QuestionOptionBean) grammarAdapter.getData().get(position);
        questionID = questionOptionBean.getQuestionID();
        // This local variable shadows the field answer, so the field keeps its old value until the
        // reload after saving replaces it.
        String answer = questionOptionBean.getOption();
        selectedPosition = position;
        // Marks the chosen option and redraws the list before the save request is sent.
        grammarAdapter.setPosition(position);
        grammarAdapter.notifyDataSetChanged();

        SingleBrushSubmitBean data = new SingleBrushSubmitBean();
        data.setQuestionType(questionType);
        data.setQuestionID(questionID);
        data.setAnswer(answer);
        data.setAnswerIsRight(rightAnswer);
        // userId must be numeric here as well, or parseInt throws NumberFormatException before
        // anything is submitted.
        data.setUserInfoId(Integer.parseInt(userId));
        data.setQuestionSon(new ArrayList<>());
        Gson gson = new Gson();
        String json = gson.toJson(data);
        SaveQuestionUserInfo(json);

    }
}
