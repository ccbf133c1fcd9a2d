/*
 * Shows one wrong-answer question as a pager page, in browse mode (fragmentType 0) or practice
 * mode (fragmentType 1). When the page becomes visible it asks the presenter for the question
 * detail, and showDataInfo fills in the stem, the options and the analysis bar. Tapping an option
 * or receiving an AnalysisEvent posts an answer through SaveQuestionUserInfo. A successful post
 * re-requests the detail, so showDataInfo runs again with the answered state. The fields
 * isPractice, isClick, answer and answerIsRight carry that state between the steps.
 * IsSlipableEvent posts tell the pager whether it may swipe, and deletion and error correction go
 * straight to the server through OkGo.
 */
package com.caldevia.JapanVillage.fragment.wrongProblemBook;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.caldevia.JapanVillage.adapter.WrongWordPracticeAdapter;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.WrongDeleteSubmitBean;
import com.caldevia.JapanVillage.bean.WrongQuestionIdBean;
import com.caldevia.JapanVillage.bean.WrongSingleBrushSubmitBean;
import com.caldevia.JapanVillage.bean.WrongWordPracticeBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.events.AnalysisEvent;
import com.caldevia.JapanVillage.events.BrushPagerEvent;
import com.caldevia.JapanVillage.events.ErrorCorrectionEvent;
import com.caldevia.JapanVillage.events.IsSlipableEvent;
import com.caldevia.JapanVillage.events.WrongDeleteEvent;
import com.caldevia.JapanVillage.events.WrongDeleteSuccessEvent;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.WrongWordPracticeItemPresenter;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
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

public class Wrong_WordPracticeItemFragment extends BasicFragment implements DataContract.View<WrongWordPracticeBean>, ItemClickInterfaces{
    /**
     * Lists the options of the current question; it starts empty and is filled only in
     * showDataInfo.
     */
    RecyclerView recyclerView;
    WrongWordPracticeAdapter wordAdapter;
    /**
     * Each BabushkaText below is cleared with reset() and rebuilt piece by piece in showAnalysis,
     * then drawn with display().
     */
    private BabushkaText wp_error_message; //错误答案显示
    private BabushkaText wp_wrong_error_message; //错误答案显示
    private BabushkaText wp_analysis_message; //解析显示
    private BabushkaText wp_wrong_analysis_message; //解析显示
    private LinearLayout wp_analysis_linear; //题目解析栏
    private LinearLayout wp_wrong_analysis_linear; //错题来源解析
    private TextView wp_content; //题干内容
    /**
     * Receives start() calls for every detail request; it must be set through setPresenter before
     * a visible hint arrives, or setUserVisibleHint throws a NullPointerException.
     */
    private DataContract.Presenter presenter;
    /**
     * Created again on each setUserVisibleHint call, with this fragment as its view.
     */
    private WrongWordPracticeItemPresenter wordPresenter;
    /**
     * Token and user id come from SharedPreferences (default empty string) and are sent as the
     * Access-Token and Access-Value headers on every request.
     */
    private String token;
    private String userId;
    /**
     * Page position taken from the "index" argument; it is passed on in WrongDeleteSuccessEvent so
     * the receiver knows which page was removed.
     */
    private int index;

    /**
     * Shown in the analysis bar and also sent as answerRight with each answer submission.
     */
    private String rightAnswer;
    /**
     * Keeps its last value when a browse-mode reload without retraining skips the assignment.
     */
    private String answer; //本人答案
    private String analysis; //题目解析
    private boolean answerIsRight; //本人的答案是否正确
    private int practiceNum; //本题练习次数
    private String rightRate; //正确率
    /**
     * Shown as the stem in wp_content.
     */
    private String questionStem;
    /**
     * Every EventBus handler checks this, so only the page the user sees reacts to a broadcast
     * event.
     */
    private boolean isVisibleToUser;
    /**
     * -1 until detail arrives or when fragmentType is neither 0 nor 1; 0 means option taps are
     * accepted; 1 means the question counts as answered and the analysis is shown.
     */
    private int isPractice; //是否练习
    /**
     * Detail record ID, used as the id in answer and delete submissions; it is not the same value
     * as idListData.getQuestionId(), which error correction uses.
     */
    private int questionID=0;//题目ID
    /**
     * Set to 1 when analysis is requested and to 0 when an option is tapped.
     */
    private int answerCategory=0;//请求答案类型

    /**
     * True from an option tap until the refreshed detail arrives, or until a network error resets
     * it; only while it is set does showDataInfo report whether the answer was right.
     */
    private boolean isClick;//答案是否点击
    /**
     * Read from arguments with a default of 1; 0 means browse and 1 means practice, and both the
     * request flags and the source bar depend on it.
     */
    private int fragmentType;
    private int questionType;
    /**
     * Choices offered in the correction popup; built in setData.
     */
    private ArrayList<String> errorList;
    private String questionSource; //题目来源

    /**
     * Ids for the detail request, read from the "idListData" argument; its rework flag is set to
     * true after a successful submission.
     */
    private WrongQuestionIdBean.DataBean.IdListBean idListData;//题目ids

    /**
     * The caller must put a serializable "idListData" in args; "index", "fragmentType" and
     * "questionType" are optional ints.
     */
    public static Wrong_WordPracticeItemFragment newInstance(Bundle args) {
        Wrong_WordPracticeItemFragment fragment = new Wrong_WordPracticeItemFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.wrong_word_practice_item_fragment;
    }

    @Override
    protected void getView(View view) {
        recyclerView = (RecyclerView)view.findViewById(R.id.wp_recyclerView);
        wp_error_message = (BabushkaText)view.findViewById(R.id.wp_error_message);
        wp_analysis_message = (BabushkaText)view.findViewById(R.id.wp_analysis_message);
        wp_wrong_error_message = (BabushkaText)view.findViewById(R.id.wp_wrong_error_message);
        wp_wrong_analysis_message = (BabushkaText)view.findViewById(R.id.wp_wrong_analysis_message);
        wp_analysis_linear = (LinearLayout)view.findViewById(R.id.wp_analysis_linear);
        wp_wrong_analysis_linear = (LinearLayout)view.findViewById(R.id.wp_wrong_analysis_linear);
        wp_content = (TextView)view.findViewById(R.id.wp_content);
        progressDialog = ProgressDialogUtil.createGray(getContext(), "正在移除中...");
    }

    @Override
    protected void setListener() {
        // The adapter starts with null data and gets this fragment as its click callback, so a
        // tapped option reaches itemClickInterfaces.
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        wordAdapter = new WrongWordPracticeAdapter(R.layout.item_wrong_word_practice,null,getActivity(),this);
        recyclerView.setAdapter(wordAdapter);
    }

    @Override
    protected void setData(boolean isInternetNetwork) {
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

    /**
     * Derives isPractice first. In browse mode it is 1 if the question was retrained and 0
     * otherwise; in practice mode it is always 1. Then it picks the answer to show. In browse mode
     * with retraining, the latest answer is used, or "" when it is null. In practice mode, a
     * non-empty latest answer wins; otherwise the stored answer is used, or "". For example, a
     * latest answer of "" with a stored answer of "B" gives "B".
     */
    @Override
    public void showDataInfo(WrongWordPracticeBean dataBean) {
        isPractice = -1;
        WrongWordPracticeBean.DataBean data = dataBean.getData();
        if(data != null){
            WrongWordPracticeBean.DataBean.QuestionAnsDetailBean questionAnsDetail = data.getQuestionAnsDetail();
            if(questionAnsDetail != null){
               boolean isReTrain= questionAnsDetail.isIsReTrain();
               if(fragmentType==0){
                    if(isReTrain){
                        isPractice = 1;
                    }else{
                        isPractice = 0;
                    }
                }else if(fragmentType==1){
                    isPractice = 1;
                }
                questionStem =  questionAnsDetail.getQuestionStem();
                questionSource=questionAnsDetail.getQuestionSource();
                practiceNum =  questionAnsDetail.getPracticeNum();
                rightRate =  questionAnsDetail.getRightRate();
                wp_content.setText(questionStem);
                rightAnswer = questionAnsDetail.getRightAnswer();
                String answerSca = questionAnsDetail.getAnswer();
                Object latelyAnswer = questionAnsDetail.getLatelyAnswer();
                if(fragmentType==0){
                    if(isReTrain){
                        if(latelyAnswer == null){
                            answer = "";
                        }else {
                            answer = latelyAnswer.toString();
                        }
                    }

                }else if(fragmentType==1){
                    if(latelyAnswer == null){
                        if(answerSca == null){
                            answer = "";
                        }else {
                            answer = answerSca.toString();
                        }
                    }else {
                        if(TextUtils.isEmpty(latelyAnswer.toString())){
                            answer = answerSca == null ? "" : answerSca.toString();
                        }else {
                            answer =  latelyAnswer.toString();
                        }
                    }
                }
                // A null analysis becomes "无" here; an empty string is mapped to the same text
                // later in showAnalysis.
                if(questionAnsDetail.getAnalysis() == null){
                    analysis = "无";
                }else {
                    analysis = questionAnsDetail.getAnalysis().toString();
                }

                // Kept so later answer and delete submissions refer to this detail record.
                questionID = questionAnsDetail.getID();//获取题目ID
                if(isVisibleToUser){ //是否可见
                    // The shared monitor lets only the first visible page post BrushPagerEvent
                    // while the value is -1. Setting it to 3 stops later posts, and in
                    // setUserVisibleHint a 3 falls into the branch that requests with flag "1".
                    if(MyApplication.getInstance().slidingMonitor == -1){ //只执行一次
                        MyApplication.getInstance().slidingMonitor = 3; //不用重置
                        EventBus.getDefault().post(new BrushPagerEvent(1, isPractice)); //通知是否练习
                    }
                }

                // Answered questions allow swiping. The second flag carries answerIsRight only
                // right after a tap; otherwise it is false. Unanswered questions post (false,
                // false).
                if(isPractice == 1){
                    answerIsRight = questionAnsDetail.isLatelyAnswerIsRight();
                    if(isClick){
                        isClick = false;
                        if (answerIsRight) {
                            EventBus.getDefault().post(new IsSlipableEvent(true, true));
                        } else {
                            EventBus.getDefault().post(new IsSlipableEvent(true, false));
                        }
                    }else{
                        EventBus.getDefault().post(new IsSlipableEvent(true, false));
                    }
                    showAnalysis(); //展开解析
                }else{
                    EventBus.getDefault().post(new IsSlipableEvent(false, false));
                }
            }
            // With null detail there are no options, and the adapter keeps its old data.
            List<WrongWordPracticeBean.DataBean.QuestionAnsDetailBean.QuestionOptionBean> questionOption =
                    questionAnsDetail != null ? questionAnsDetail.getQuestionOption() : null;
            if(questionOption!=null && questionOption.size()>0){
                // Every option gets the same chosen answer, so the adapter can compare each option
                // against it; the adapter then receives the practice state and correctness.
                for(int i=0;i<questionOption.size();i++){
                    questionOption.get(i).setAnswer(answer);
                }
                wordAdapter.setNewData(questionOption);
                wordAdapter.isPractice(isPractice, answerIsRight);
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

    /**
     * The loading and error callbacks from the contract do nothing here.
     */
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
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
        userId = SharedPreferencesUtil.getString(getActivity(), "id", "");
    }
    /**
     * Runs on every visibility change. It refreshes the credentials, reads the arguments and, if
     * visible, requests the detail. The last request argument is chosen as follows: practice mode
     * always sends "0". Browse mode sends "0" or "1" depending on isRework when the monitor is 1,
     * "0" when it is 0, and "1" for any other value. For example, browse mode with the monitor at
     * 3 sends "1".
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
        userId = SharedPreferencesUtil.getString(getActivity(), "id", "");
        wordPresenter = new WrongWordPracticeItemPresenter(this,getActivity());
        index = getArguments().getInt("index", 0);
        fragmentType = getArguments().getInt("fragmentType", 1);
        questionType =  getArguments().getInt("questionType", 1);
        idListData =  (WrongQuestionIdBean.DataBean.IdListBean)getArguments().getSerializable("idListData");
         // A missing "idListData" argument makes this line throw a NullPointerException.
         int questionId = idListData.getQuestionId();
         int ID = idListData.getId();
         int volumeID = idListData.getVolumeID();
         int volumerAnswerID =  idListData.getVolumerAnswerID();
         boolean isRework =  idListData.isRework();

        if(isVisibleToUser){
            if(fragmentType==1){//练习
                presenter.start(ParameterMap.GetQuestionAnsById(""+ID, ""+questionId, ""+volumeID,""+volumerAnswerID, "0"));
            }else if(fragmentType==0){//浏览
                if (MyApplication.getInstance().slidingMonitor == 1) {//滑动
                    //isRework是否做了练习
                    if(isRework){
                        presenter.start(ParameterMap.GetQuestionAnsById(""+ID, ""+questionId, ""+volumeID,""+volumerAnswerID, "0"));
                    }else{
                        presenter.start(ParameterMap.GetQuestionAnsById(""+ID, ""+questionId, ""+volumeID,""+volumerAnswerID, "1"));
                    }
                } else if (MyApplication.getInstance().slidingMonitor == 0) {
                    presenter.start(ParameterMap.GetQuestionAnsById(""+ID, ""+questionId, ""+volumeID,""+volumerAnswerID, "0"));
                } else{
                    presenter.start(ParameterMap.GetQuestionAnsById(""+ID, ""+questionId, ""+volumeID,""+volumerAnswerID, "1"));
                }
            }
             // Registration follows visibility, so each visible hint must be followed by a hidden
             // one before the next, because EventBus rejects a second register of the same
             // subscriber.
             EventBus.getDefault().register(this);
        }else {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Requesting the analysis submits an empty answer together with the right answer. A successful
     * submission reloads the detail, which then shows the analysis.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalysisEvent(AnalysisEvent event){
        if(isVisibleToUser){
            answerCategory=1;//展开解析
            WrongSingleBrushSubmitBean singleSubmitQuestion = new WrongSingleBrushSubmitBean();
            List<WrongSingleBrushSubmitBean.PracticeQuestionAnsReq> list = new ArrayList<>();
            WrongSingleBrushSubmitBean.PracticeQuestionAnsReq req =  new WrongSingleBrushSubmitBean.PracticeQuestionAnsReq();
            req.setId(questionID);
            req.setAnswer("");
            req.setAnswerRight(rightAnswer);
            list.add(req);
            singleSubmitQuestion.setPracticeQuestionAnsReq(list);
            SaveQuestionUserInfo(new Gson().toJson(singleSubmitQuestion)); //提交答案
        }
    }

    /**
     * Deletes only the visible question; the progress dialog shown here is dismissed in both
     * callbacks of deleteQuestion.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(WrongDeleteEvent event){//删除
        if(isVisibleToUser){
            if (progressDialog != null){
                progressDialog.show();
            }
            WrongDeleteSubmitBean deleteSubmit = new WrongDeleteSubmitBean();
            List<WrongDeleteSubmitBean.Ids> idsList = new ArrayList<>();
            WrongDeleteSubmitBean.Ids  singleIds = new  WrongDeleteSubmitBean.Ids();
            singleIds.setId(questionID);
            singleIds.setIsApp("1");
            idsList.add(singleIds);
            deleteSubmit.setIds(idsList);
            deleteQuestion(new Gson().toJson(deleteSubmit));//删除错题
        }
    }

    /**
     * Opens the correction popup only when the event reports success; the reason the user picks is
     * sent with the question id from idListData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorCorrectionEvent(ErrorCorrectionEvent event){ //纠错
        if(isVisibleToUser){
            if(event.success){
                XPopup.Builder builder = new XPopup.Builder(getActivity()).moveUpToKeyboard(false);
                ErrorCorrectionPopup chatHorizontalPopup =
                        new ErrorCorrectionPopup(getActivity(),errorList, new ErrorCorrectionPopup.OnclickInterface() {
                            @Override
                            public void onClick(String text) {
                                submitQuestionCorrection(ParameterMap.getSubmitQuestionCorrection(idListData.getQuestionId()+"",text));
                            }
                        });
                builder.asCustom(chatHorizontalPopup).show();
            }
        }
    }

    /**
     * Posts a correction as JSON. An empty or null body is ignored; otherwise the server's Msg is
     * shown whatever the Status is.
     */
    public void submitQuestionCorrection(String json){
        PostRequest post = OkGo.<String>post(UrlUtil.SubmitQuestionCorrection_Url);
        post.headers("Access-Token", token);
        post.headers("Access-Value", userId);
        post.headers("Content-Type", "application/json");
        post.upJson(json).execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    String body = response.body();
                    if (!TextUtils.isEmpty(body)) {
                        String msg = JsonUtils.getString(body, "Msg", "");
                        int data = JsonUtils.getInt(body, "Data", 0);
                        int status = JsonUtils.getInt(body, "Status", 1);
                        if (status == 1) {
                            Toasty.normal(getActivity(), msg).show();
                        } else {
                            Toasty.normal(getActivity(), msg).show();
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
     * 提交题目答案
     */
    public void SaveQuestionUserInfo(String json){
        PostRequest post = OkGo.<String>post(UrlUtil.PracticeQuestionAnswerUpdate_Url);
        post.headers("Access-Token", token);
        post.headers("Access-Value", userId);
        post.upJson(json).execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                if(response != null){
                    String body = response.body();
                    int status = JsonUtils.getInt(body,"Status",1);
                    String msg = JsonUtils.getString(body,"Msg","");
                    if(status == 1){
                        idListData.setRework(true);
                          int questionId = idListData.getQuestionId();
                          int ID = idListData.getId();
                          int volumeID = idListData.getVolumeID();
                          int volumerAnswerID =  idListData.getVolumerAnswerID();
                          presenter.start(ParameterMap.GetQuestionAnsById(""+ID, ""+questionId, ""+volumeID,""+volumerAnswerID, "0"));
                    }else{
                        EventBus.getDefault().post(new IsSlipableEvent(true, false)); //提交失败
                        Toasty.normal(getActivity(),msg).show();
                    }
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Clears the tap flag so that the next detail load does not report correctness for
                // an answer that was never saved.
                isClick = false;
                EventBus.getDefault().post(new IsSlipableEvent(true, false)); //提交失败
                // The callback can run after the fragment has left its activity, so the toast is
                // shown only while an activity exists.
                if(getActivity() != null){
                    Toasty.normal(getActivity(),"提交失败").show();
                }
            }
        });
    }

    /**
     * Created in getView; it stays null if getView has not run, so every use checks for null.
     */
    private Dialog progressDialog;
    /**
     * The dialog is dismissed before Status is checked, so it closes on both results. A Status of
     * 1, which is also the default when the field is missing, posts WrongDeleteSuccessEvent with
     * this page's index.
     */
    public void deleteQuestion(String json){//删除题目
        PostRequest  post = OkGo.<String>post(UrlUtil.RemoveQuestionAnswerUpdate_Url);
        post.headers("Access-Token", token);
        post.headers("Access-Value", userId);
        post.upJson(json).execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                if(response != null){
                    String body = response.body();
                    int status = JsonUtils.getInt(body,"Status",1);
                    String msg = JsonUtils.getString(body,"Msg","");
                    if(progressDialog!=null){
                        progressDialog.dismiss();
                    }
                    if(status == 1){
                        Toasty.normal(getActivity(),msg).show();
                        EventBus.getDefault().post(new WrongDeleteSuccessEvent(true, index));
                    }else{
                        Toasty.normal(getActivity(),msg).show();
                    }
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if(progressDialog!=null){
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * 展示解析与错误内容
     */
    void showAnalysis(){
        if(getActivity()==null){
            return;
        }
        if(fragmentType == 0){ //浏览页面
            wp_wrong_analysis_linear.setVisibility(View.GONE);
        }else if(fragmentType == 1){ //练习页面
            wp_wrong_analysis_linear.setVisibility(View.VISIBLE);
            wp_wrong_error_message.reset(); //清空
            wp_wrong_analysis_message.reset();
            wp_wrong_error_message.addPiece(new BabushkaText.Piece.Builder("错题来源：")
                    .textColor(Color.parseColor("#FF9695A0"))
                    .textSize(SystemUtils.sp2px(getActivity(),15)).build());

            wp_wrong_error_message.addPiece(new BabushkaText.Piece.Builder(questionSource)
                    .style(Typeface.BOLD)
                    .textColor(Color.parseColor("#FF333333"))
                    .textSize(SystemUtils.sp2px(getActivity(),15)).build());

            wp_wrong_error_message.addPiece(new BabushkaText.Piece.Builder("，本题共被作答：")
                    .textColor(Color.parseColor("#FF9695A0"))
                    .textSize(SystemUtils.sp2px(getActivity(),15)).build());

            wp_wrong_error_message.addPiece(new BabushkaText.Piece.Builder(practiceNum+"次")
                    .style(Typeface.BOLD)
                    .textColor(Color.parseColor("#FF333333"))
                    .textSize(SystemUtils.sp2px(getActivity(),15)).build());

            wp_wrong_error_message.addPiece(new BabushkaText.Piece.Builder("，")
                    .textColor(Color.parseColor("#FF9695A0"))
                    .textSize(SystemUtils.sp2px(getActivity(),15)).build());

            wp_wrong_analysis_message.addPiece(new BabushkaText.Piece.Builder("正确率：")
                    .textColor(Color.parseColor("#FF9695A0"))
                    .textSize(SystemUtils.sp2px(getActivity(),15)).build());

            wp_wrong_analysis_message.addPiece(new BabushkaText.Piece.Builder(rightRate)
                    .textColor(Color.parseColor("#FF50C79D"))
                    .textSize(SystemUtils.sp2px(getActivity(),15)).build());
            wp_wrong_error_message.display();
            wp_wrong_analysis_message.display();
        }

        wp_analysis_linear.setVisibility(View.VISIBLE);//解析栏显示
        wp_error_message.reset(); //清空
        wp_analysis_message.reset();

        wp_error_message.addPiece(new BabushkaText.Piece.Builder("正确答案： ")
                .style(Typeface.BOLD)
                .textColor(Color.parseColor("#FF9695A0"))
                .textSize(SystemUtils.sp2px(getActivity(),15)).build());

        wp_error_message.addPiece(new BabushkaText.Piece.Builder(rightAnswer)
                .textColor(Color.parseColor("#FF62C5A2"))
                .textSize(SystemUtils.sp2px(getActivity(),15)).build());

        // An empty answer, for example after an analysis-only submission, shows the "not answered"
        // text instead of a colored answer.
        if(TextUtils.isEmpty(answer)){
            wp_error_message.addPiece(new BabushkaText.Piece.Builder(" ，您的答案：本题未作答")
                    .textColor(Color.parseColor("#FF333333"))
                    .textSize(SystemUtils.sp2px(getActivity(),15)).build());
        }else{
            wp_error_message.addPiece(new BabushkaText.Piece.Builder("，您的答案是")
                    .textColor(Color.parseColor("#FF333333"))
                    .textSize(SystemUtils.sp2px(getActivity(),15)).build());

            // The user's answer is green when answerIsRight is true and red otherwise, followed by
            // the matching verdict text.
            if(answerIsRight){
                wp_error_message.addPiece(new BabushkaText.Piece.Builder(answer)
                        .textColor(Color.parseColor("#FF62C5A2"))
                        .textSize(SystemUtils.sp2px(getActivity(),15)).build());

                wp_error_message.addPiece(new BabushkaText.Piece.Builder("，回答正确")
                        .textColor(Color.parseColor("#FF333333"))
                        .textSize(SystemUtils.sp2px(getActivity(),15)).build());
            }else{
                wp_error_message.addPiece(new BabushkaText.Piece.Builder(answer)
                        .textColor(Color.parseColor("#FFFD5656"))
                        .textSize(SystemUtils.sp2px(getActivity(),15)).build());

                wp_error_message.addPiece(new BabushkaText.Piece.Builder("，回答错误")
                        .textColor(Color.parseColor("#FF333333"))
                        .textSize(SystemUtils.sp2px(getActivity(),15)).build());
            }
        }
        wp_analysis_message.addPiece(new BabushkaText.Piece.Builder("解析：")
                .style(Typeface.BOLD)
                .textColor(Color.parseColor("#FF9695A0"))
                .textSize(SystemUtils.sp2px(getActivity(),15)).build());
        // Empty analysis text from the server is shown as "无", the same as a null analysis.
        wp_analysis_message.addPiece(new BabushkaText.Piece.Builder(analysis.equals("")?"无":analysis)
                .textColor(Color.parseColor("#FF333333"))
                .textSize(SystemUtils.sp2px(getActivity(),15)).build());
        wp_error_message.display();
        wp_analysis_message.display();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
    @Override
    public void itemClickInterfaces(int position, int requestCode, BaseViewHolder baseViewHolder) {
        if(isPractice==0){
            answerCategory = 0;
            isClick = true;
            List<WrongWordPracticeBean.DataBean.QuestionAnsDetailBean.QuestionOptionBean> data = wordAdapter.getData();
            String  option = data.get(position).getOption();
            WrongSingleBrushSubmitBean singleSubmitQuestion = new WrongSingleBrushSubmitBean();
            List<WrongSingleBrushSubmitBean.PracticeQuestionAnsReq> list = new ArrayList<>();
            WrongSingleBrushSubmitBean.PracticeQuestionAnsReq req =  new WrongSingleBrushSubmitBean.PracticeQuestionAnsReq();
            req.setId(questionID);
            req.setAnswer(option);
            req.setAnswerRight(rightAnswer);
            list.add(req);
            singleSubmitQuestion.setPracticeQuestionAnsReq(list);
            SaveQuestionUserInfo(new Gson().toJson(singleSubmitQuestion)); //提交答案
        }
    }
}
