/*
 * Shows one practice question as a page in a swipeable pager. When the page becomes visible, it
 * asks the presenter for a question: the current one, or the previous or next one taken from the
 * application-wide PreId/NextId. showDataInfo then fills in the stem and options, and the analysis
 * panel once the question is answered. Tapping an option or receiving an AnalysisEvent builds a
 * SingleBrushSubmitBean and posts it through SaveQuestionUserInfo; on success the same question is
 * reloaded, so the answered view comes from the fresh response. The page coordinates with the
 * pager through EventBus events and MyApplication's slidingMonitor, PreId and NextId, and it only
 * subscribes to EventBus while it is visible.
 */
package com.caldevia.JapanVillage.fragment.brushProblem;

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
import com.caldevia.JapanVillage.adapter.WordPracticeAdapter;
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

public class WordPracticeItemFragment extends BasicFragment implements DataContract.View<WordPracticeItemBean>, ItemClickInterfaces {
    RecyclerView recyclerView;
    BabushkaText wp_error_message;
    BabushkaText wp_analysis_message;
    LinearLayout wp_analysis_linear;
    TextView wp_content;

    private WordPracticeAdapter wordAdapter;
    private WordPracticeItemPresenter wordPresenter;
    /**
     * Every question load goes through this presenter. setPresenter must have run before
     * setUserVisibleHint(true), because that method calls start on it directly.
     */
    private DataContract.Presenter presenter;
    /**
     * Read from SharedPreferences in onResume and in setUserVisibleHint. userId is later passed to
     * Integer.parseInt, so it must hold digits when an answer is submitted.
     */
    private String token,userId;

    //是否做过题
    private int isPractice = -1;
    //1代表查看解析提交 0代表选择选项提交
    private int  answerCategory = 0 ;
    /**
     * id, level, questionType and NEMTType come from the fragment arguments, while preId and
     * nextId come from the latest response.
     */
    private int id,level,questionType,NEMTType,preId,nextId;

    /**
     * isVisibleToUser gates both event handlers. isClick marks that the next showDataInfo call is
     * the reload after an option tap.
     */
    private boolean isVisibleToUser ,isClick;

    /**
     * The bundle should carry QuestionType, level, Id and NEMTType. setUserVisibleHint reads them
     * through getArguments, which is null for a fragment made without arguments.
     */
    public static WordPracticeItemFragment newInstance(Bundle bundle) {
        WordPracticeItemFragment fragment = new WordPracticeItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private int finishTotal;//总题数
    private String rightAnswer,answer,analysis;//正确答案 //解析

    private int selectedPosition = -1 ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.word_practice_item_fragment;
    }

    @Override
    protected void getView(View parentView) {
        recyclerView = (RecyclerView) parentView.findViewById(R.id.wp_recyclerView);
        wp_error_message = (BabushkaText) parentView.findViewById(R.id.wp_error_message);
        wp_analysis_message = (BabushkaText) parentView.findViewById(R.id.wp_analysis_message);
        wp_analysis_linear = (LinearLayout) parentView.findViewById(R.id.wp_analysis_linear);
        wp_content = (TextView) parentView.findViewById(R.id.wp_content);
    }

    @Override
    protected void setListener() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data; options arrive later through setNewData. Passing this
        // makes itemClickInterfaces receive option taps.
        wordAdapter = new WordPracticeAdapter(R.layout.item_word_practice,null,getActivity(),this);
        recyclerView.setAdapter(wordAdapter);
    }

    @Override
    protected void setData(boolean isNetWork) {
        // Labels offered by the correction popup. They are built here and must exist before an
        // ErrorCorrectionEvent opens the popup.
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

    @Override
    public void showDataInfo(WordPracticeItemBean wordPracticeItemBean) {
        // Resetting to -1 means that a response without questionRedis leaves the page in a state
        // where itemClickInterfaces ignores taps, since it only acts on 0.
        isPractice = -1 ;
        WordPracticeItemBean.DataBeanX data = wordPracticeItemBean.getData();
        if (data!=null){
            finishTotal = data.getFinishTotal() ;
            WordPracticeItemBean.DataBeanX.DataBean dataBean = data.getData();
            if (dataBean!=null){
                preId = dataBean.getPreId();
                nextId = dataBean.getNextId();
                // Publishing the neighbour ids lets whichever page becomes visible next load by
                // slidingMonitor 0 (PreId) or 1 (NextId).
                MyApplication.getInstance().PreId = preId ;
                MyApplication.getInstance().NextId = nextId ;

                WordPracticeItemBean.DataBeanX.DataBean.QuestionRedisBean questionRedis = dataBean.getQuestionRedis();
                if (questionRedis != null){
                    //题目内容
                    wp_content.setText(questionRedis.getQuestionStem());
                    //正确答案
                    rightAnswer = questionRedis.getRightAnswer();
                    //用户的答案
                    if (questionRedis.getAnswer() == null)  answer = ""; else answer = questionRedis.getAnswer().toString();
                    //解析
                    if (questionRedis.getAnalysis()== null) analysis = "无" ; else  analysis = questionRedis.getAnalysis().toString();
                    //是否做题
                    isPractice = questionRedis.getIsPractice();
                    //题目ID
                    questionID = questionRedis.getID() ;

                    //是否是用户滑动的
                    if (isVisibleToUser && id == 0){
                        // The -1 check followed by setting 3 keeps BrushPagerEvent from being
                        // posted again until something resets slidingMonitor. A value of 3 also
                        // sends later loads to the default branch in setUserVisibleHint.
                        if (MyApplication.getInstance().slidingMonitor == -1){
                            MyApplication.getInstance().slidingMonitor = 3 ;
                            EventBus.getDefault().post(new BrushPagerEvent(finishTotal,isPractice));
                        }
                    }
                    // isPractice 1 means the question was already answered. The answered branch
                    // posts IsSlipableEvent(true, answerIsRight) only right after a tap and (true,
                    // false) otherwise; the unanswered branch posts (false, false).
                    if (isPractice == 1 ){
                        //是否做对了
                        if( questionRedis.isAnswerIsRight() == null) answerIsRight = false ; else answerIsRight = (boolean) questionRedis.isAnswerIsRight();
                        if (isClick){
                            // isClick is consumed here, so a later reload reached by swiping does
                            // not repeat the tap behaviour.
                            isClick = false;
                            if (answerIsRight){
                                EventBus.getDefault().post(new IsSlipableEvent(true,true));
                            }else {
                                EventBus.getDefault().post(new IsSlipableEvent(true,false));
                            }
                        }else {
                            //上下刷没有弹出解析显示不滑动
                            EventBus.getDefault().post(new IsSlipableEvent(true,false));
                        }
                        showAnalysis();
                    }else {
                        //答题前没有弹出解析显示滑动
                        EventBus.getDefault().post(new IsSlipableEvent(false,false));
                    }
                }

                // Every option receives the user's answer string, so the adapter can mark it,
                // together with the practice flag and correctness passed just after.
                List<WordPracticeItemBean.DataBeanX.DataBean.QuestionRedisBean.QuestionOptionBean> questionOption = questionRedis == null ? null : questionRedis.getQuestionOption();
                if (questionOption != null && questionOption.size() > 0 ){
                    for (int i = 0; i < questionOption.size(); i++){
                        questionOption.get(i).setAnswer(answer);
                    }
                    wordAdapter.setNewData(questionOption);
                    wordAdapter.isPractice(isPractice,answerIsRight);
                }
            }
        }
    }

    /**
     * When the server sends null for answerIsRight, showDataInfo stores false.
     */
    private boolean answerIsRight;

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
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Token and id are reread on resume, so requests made after the user returns use the
        // stored credentials.
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
        userId = SharedPreferencesUtil.getString(getActivity(), "id", "");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Arguments are reread on every visibility change. Defaults are QuestionType 1, level 5,
        // Id 0 and NEMTType 0.
        questionType = getArguments().getInt("QuestionType",1);
        level = getArguments().getInt("level",5);
        id = getArguments().getInt("Id",0);
        NEMTType = getArguments().getInt("NEMTType",0);
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
        userId = SharedPreferencesUtil.getString(getActivity(), "id", "");
        wordPresenter = new WordPracticeItemPresenter(this,getActivity());
        if(isVisibleToUser) {
            int slidingMonitor = MyApplication.getInstance().slidingMonitor;
            // slidingMonitor chooses which id to load: 0 uses PreId, 1 uses NextId, and any other
            // value (such as -1 or 3) uses this page's own Id. For example, with slidingMonitor 1
            // and NextId 57, the request carries "57".
            switch (slidingMonitor){
                case 0:
                    presenter.start(ParameterMap.getGetQuestionReids(""+level,""+MyApplication.getInstance().PreId,""+questionType,""+NEMTType));
                    break ;
                case 1:
                    presenter.start(ParameterMap.getGetQuestionReids(""+level,""+MyApplication.getInstance().NextId,""+questionType,""+NEMTType));
                    break ;
                default:
                    presenter.start(ParameterMap.getGetQuestionReids(""+level,""+id,""+questionType,""+NEMTType));
                    break ;
            }
            // Registering only while visible means that only the shown page handles AnalysisEvent
            // and ErrorCorrectionEvent.
            EventBus.getDefault().register(this);
        }else {
            EventBus.getDefault().unregister(this);
        }
    }

    private int questionID ;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalysisEvent(AnalysisEvent event){
        //查看解析
        if (isVisibleToUser){
            // answerCategory is 1 for a submission made by viewing the analysis and 0 for one made
            // by choosing an option.
            answerCategory = 1 ;
            SingleBrushSubmitBean singleBrushSubmitBean = new SingleBrushSubmitBean();
            singleBrushSubmitBean.setQuestionType(questionType);
            singleBrushSubmitBean.setQuestionID(questionID);
            // An empty answer is sent because the user asked for the analysis without picking an
            // option. setAnswerIsRight receives the correct-answer string, not a boolean.
            singleBrushSubmitBean.setAnswer("");
            singleBrushSubmitBean.setAnswerIsRight(rightAnswer);
            // Integer.parseInt throws NumberFormatException when userId is empty or not numeric.
            singleBrushSubmitBean.setUserInfoId(Integer.parseInt(userId));
            singleBrushSubmitBean.setQuestionSon(new ArrayList<>());
            SaveQuestionUserInfo(new Gson().toJson(singleBrushSubmitBean));
        }
    }

    //错误内容提交
    private ArrayList<String> errorList;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorCorrectionEvent(ErrorCorrectionEvent event){
        // The popup opens only on the visible page and only when the event reports success. The
        // getActivity check avoids building it while detached.
        if (isVisibleToUser && event.success ){
            if (getActivity()!=null){
                new XPopup.Builder(getActivity()).moveUpToKeyboard(false) //弹窗不随软键盘上移
                        .asCustom(new ErrorCorrectionPopup(getActivity(), errorList, new ErrorCorrectionPopup.OnclickInterface() {
                            @Override
                            public void onClick(String type) {
                                // The chosen label text and the current questionID form the
                                // correction request.
                                submitQuestionCorrection(ParameterMap.getSubmitQuestionCorrection(questionID +"",type));
                            }
                        }))
                        .show() ;
            }
        }
    }

    /**
     * 题目纠错
     */
    public void submitQuestionCorrection(String param){
        // The JSON body is sent with the token and user id as headers, and the content type is set
        // explicitly.
        PostRequest post = OkGo.<String>post(UrlUtil.SubmitQuestionCorrection_Url);
        post.headers("Access-Token", token);
        post.headers("Access-Value", userId);
        post.headers("Content-Type", "application/json");
        post.upJson(param).execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null){
                    String body = response.body();
                    if (!TextUtils.isEmpty(body)){
                        String msg = JsonUtils.getString(body,"Msg","");
                        int data = JsonUtils.getInt(body,"Data",0);
                        int status = JsonUtils.getInt(body,"Status",1);

                        // Both branches show the server's Msg. The getActivity check matters
                        // because the callback can arrive after the fragment is detached.
                        if (status == 1){
                            if (getActivity()!=null){
                                Toasty.normal(getActivity(),msg).show();
                            }
                        }else {
                            //显示错误框
                            if (getActivity()!=null){
                                Toasty.normal(getActivity(),msg).show();
                            }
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
     * 答题后的保存信息
     */
    public void SaveQuestionUserInfo(String param){
        PostRequest post = OkGo.<String>post(UrlUtil.SaveQuestionUserInfo_Url);
        post.headers("Access-Token", token);
        post.headers("Access-Value", userId);
        post.upJson(param).execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null){
                    String body = response.body();
                    // Status defaults to 1, so a body lacking Status is treated as success and
                    // triggers the reload.
                    int status = JsonUtils.getInt(body, "Status", 1);
                    String msg = JsonUtils.getString(body, "Msg", "");
                    if (status == 1){
                        // Reloading the same questionID makes showDataInfo see isPractice 1, post
                        // the slide event and show the analysis.
                        presenter.start(ParameterMap.getGetQuestionReids(""+level,""+questionID,""+questionType,""+NEMTType));
                    }else {
                        //显示错误内容框
                        EventBus.getDefault().post(new IsSlipableEvent(true,false));
                        if (getActivity()!=null){
                            Toasty.normal(getActivity(),msg).show();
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
     * 答题后查看信息
     */
    void showAnalysis(){
        // The guard is needed because sp2px needs the activity's context.
        if (getActivity() == null){
            return;
        }
        // Clearing both views first stops repeated reloads from appending duplicate pieces.
        wp_error_message.reset();
        wp_analysis_message.reset();
        wp_analysis_linear.setVisibility(View.VISIBLE);
        wp_error_message.addPiece(new BabushkaText.Piece.Builder("正确答案： ").style(Typeface.BOLD) .textColor(Color.parseColor("#FF9695A0")).textSize(SystemUtils.sp2px(getActivity(), 15)).build());
        wp_error_message.addPiece(new BabushkaText.Piece.Builder(rightAnswer)  .textColor(Color.parseColor("#FF62C5A2")) .textSize(SystemUtils.sp2px(getActivity(), 15)).build());
        // An empty answer shows the unanswered text; otherwise the user's answer follows. The
        // correct answer is always drawn in green.
        if (TextUtils.isEmpty(answer)){
            wp_error_message.addPiece(new BabushkaText.Piece.Builder(" ，您的答案：本题未作答")  .textColor(Color.parseColor("#FF333333")) .textSize(SystemUtils.sp2px(getActivity(), 15)).build());
        }else {
            wp_error_message.addPiece(new BabushkaText.Piece.Builder("，您的答案是")  .textColor(Color.parseColor("#FF333333")) .textSize(SystemUtils.sp2px(getActivity(), 15)).build());
            // The user's answer is green with "correct" text when answerIsRight is true, and red
            // (#FFFD5656) with "wrong" text otherwise.
            if (answerIsRight){
                wp_error_message.addPiece(new BabushkaText.Piece.Builder(answer)  .textColor(Color.parseColor("#FF62C5A2")) .textSize(SystemUtils.sp2px(getActivity(), 15)).build());
                wp_error_message.addPiece(new BabushkaText.Piece.Builder("，回答正确")  .textColor(Color.parseColor("#FF333333")) .textSize(SystemUtils.sp2px(getActivity(), 15)).build());
            }else {
                wp_error_message.addPiece(new BabushkaText.Piece.Builder(answer)  .textColor(Color.parseColor("#FFFD5656")) .textSize(SystemUtils.sp2px(getActivity(), 15)).build());
                wp_error_message.addPiece(new BabushkaText.Piece.Builder("，回答错误")  .textColor(Color.parseColor("#FF333333")) .textSize(SystemUtils.sp2px(getActivity(), 15)).build());
            }
        }
        wp_analysis_message.addPiece(new BabushkaText.Piece.Builder("解析：").style(Typeface.BOLD) .textColor(Color.parseColor("#FF9695A0")).textSize(SystemUtils.sp2px(getActivity(), 15)).build());
        // analysis cannot be null here because showDataInfo maps null to "无". An empty string is
        // shown as "无" too, so both cases look the same.
        if (analysis.equals("")){
            wp_analysis_message.addPiece(new BabushkaText.Piece.Builder("无")  .textColor(Color.parseColor("#FF333333")) .textSize(SystemUtils.sp2px(getActivity(), 15)).build());
        }else {
            wp_analysis_message.addPiece(new BabushkaText.Piece.Builder(analysis)  .textColor(Color.parseColor("#FF333333")) .textSize(SystemUtils.sp2px(getActivity(), 15)).build());
        }

        wp_error_message.display();
        wp_analysis_message.display();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isRegistered check is needed because hiding the page may already have unregistered
        // it.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder helper) {
        // Taps count only while isPractice is 0. After a successful submit the reload sets it to
        // 1, and a -1 state also ignores taps.
        if (isPractice == 0) {
            answerCategory = 0;
            isClick = true ;
            WordPracticeItemBean.DataBeanX.DataBean.QuestionRedisBean.QuestionOptionBean questionOptionBean = wordAdapter.getData().get(position);
            // questionID is taken from the tapped option rather than kept from the loaded
            // question.
            questionID = questionOptionBean.getQuestionID();
            String option = questionOptionBean.getOption();
            selectedPosition = position;
            // The choice is highlighted at once, before the server replies to the submission.
            wordAdapter.setPosition(position);
            wordAdapter.notifyDataSetChanged();
            SingleBrushSubmitBean singleBrushSubmitBean = new SingleBrushSubmitBean();
            singleBrushSubmitBean.setQuestionType(questionType);
            singleBrushSubmitBean.setQuestionID(questionID);
            singleBrushSubmitBean.setAnswer(option);
            singleBrushSubmitBean.setAnswerIsRight(rightAnswer);
            singleBrushSubmitBean.setUserInfoId(Integer.parseInt(userId));
            singleBrushSubmitBean.setQuestionSon(new ArrayList<>());
            SaveQuestionUserInfo(new Gson().toJson(singleBrushSubmitBean));
        }
    }
}
