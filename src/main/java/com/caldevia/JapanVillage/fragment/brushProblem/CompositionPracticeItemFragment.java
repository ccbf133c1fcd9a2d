/*
 * One question page of a swipeable composition drill: it loads a question, shows its stem and,
 * once the question has been answered, its analysis. When the pager marks the page visible,
 * setUserVisibleHint reads its arguments and stored credentials and chooses which question id to
 * request from the app-wide slidingMonitor flag. The presenter hands the JSON back to
 * showDataInfo, which stores the previous and next ids in MyApplication for the neighbouring page
 * and fills the view. It then posts IsSlipableEvent and, on the first load, BrushPagerEvent to the
 * host. While visible, the page also answers the host's analysis and error-correction broadcasts
 * by posting to the server.
 */
package com.caldevia.JapanVillage.fragment.brushProblem;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.SingleBrushSubmitBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.events.AnalysisEvent;
import com.caldevia.JapanVillage.events.BrushPagerEvent;
import com.caldevia.JapanVillage.events.ErrorCorrectionEvent;
import com.caldevia.JapanVillage.events.IsSlipableEvent;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.CompositionPracticePresenter;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.view.BabushkaText;
import com.caldevia.JapanVillage.view.ErrorCorrectionPopup;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompositionPracticeItemFragment extends BasicFragment implements DataContract.View<String> {

    /**
     * Receives every question request, but it is only assigned through setPresenter, so each
     * presenter.start call below depends on setPresenter having run first.
     */
    private DataContract.Presenter presenter;
    /**
     * Mirrors the pager's visibility hint. Both event handlers check it, so only the page on
     * screen acts on the host's broadcasts.
     */
    private boolean isVisibleToUser;
    private int questionType;
    /**
     * Copied from the arguments on each visibility change and sent as strings in every question
     * request.
     */
    private int NEMTType;
    private int level;
    /**
     * Starting question id from the arguments, requested when slidingMonitor is -1 or any value
     * other than 0 and 1.
     */
    private int id;
    private String token;//请求token
    private String userId;//用户id
    //题干
    private String questionStem;
    private TextView cp_content;
    private BabushkaText cp_analysis_message;
    //解析内容
    private String analysis;
    //解析
    private LinearLayout cp_analysis_linear;
    //纠错
    private ArrayList<String> errorList;
    //题目id
    private int questionID;
    //上一页下一页id
    private int preId;
    private int nextId;
    /**
     * IsPractice from the response; 1 shows the analysis and tells the host both scroll directions
     * are open.
     */
    private int isPractice;
    /**
     * Sent to the host as the page number; the host selects item finishTotal - 1.
     */
    private int finishTotal;
    private CompositionPracticePresenter compositionPresenter;

    public static CompositionPracticeItemFragment newInstance(Bundle bundle) {
        CompositionPracticeItemFragment fragment = new CompositionPracticeItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.composition_practice_item_fragment;
    }

    @Override
    protected void getView(View view) {
        cp_content = (TextView) view.findViewById(R.id.cp_content);
        cp_analysis_linear = (LinearLayout) view.findViewById(R.id.cp_analysis_linear);
        cp_analysis_message = (BabushkaText) view.findViewById(R.id.cp_analysis_message);
    }

    @Override
    protected void setListener() {

    }

    /**
     * Builds the four correction reasons that the popup in onErrorCorrectionEvent offers to the
     * user.
     */
    @Override
    protected void setData(boolean isNetWork) {
        //初始化纠错的list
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
    public void showLoading() {

    }

    @Override
    public void errorView() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showDataInfo(String result) {
        if (!TextUtils.isEmpty(result)) {
            String Data = JsonUtils.getString(result, "Data", "");
            if (!TextUtils.isEmpty(Data)) {
                finishTotal = JsonUtils.getInt(Data, "finishTotal", 0);
                String data = JsonUtils.getString(Data, "data", "");
                if (!TextUtils.isEmpty(data)) {
//                取得上一页下一页的id
                    preId = JsonUtils.getInt(data, "PreId", 0);
                    nextId = JsonUtils.getInt(data, "NextId", 0);
                    // Written app-wide because the next page shown is a different fragment
                    // instance, and it reads these values in its own setUserVisibleHint.
                    MyApplication.getInstance().PreId = preId;
                    MyApplication.getInstance().NextId = nextId;
//                取题目id
                    String QuestionRedis = JsonUtils.getString(data, "QuestionRedis", "");
                    if (!TextUtils.isEmpty(QuestionRedis)) {
                        questionID = JsonUtils.getInt(QuestionRedis, "ID", 0);
                        questionStem = JsonUtils.getString(QuestionRedis, "QuestionStem", "");
                        analysis = JsonUtils.getString(QuestionRedis, "Analysis", "");
                        isPractice = JsonUtils.getInt(QuestionRedis, "IsPractice", 0);
                        // Runs only when the argument id is 0 and slidingMonitor still holds its
                        // reset value -1. Setting the flag to 3 keeps this from firing again, and
                        // 3 later falls into the default branch. Example: finishTotal 7 makes the
                        // host select item 6 and show 7.
                        if (isVisibleToUser && (id == 0) && (MyApplication.getInstance().slidingMonitor == -1)) {
                            //给定初始值
                            MyApplication.getInstance().slidingMonitor = 3;
                            EventBus.getDefault().post(new BrushPagerEvent(finishTotal, isPractice));
                        }
                        //已提交时可滑动，显示解析
                        if ((isPractice == 1)) {
                            EventBus.getDefault().post(new IsSlipableEvent(true, false));
                            showAnalysis();
                        } else {
                            EventBus.getDefault().post(new IsSlipableEvent(false, false));
                        }
                        cp_content.setText(questionStem);
                    }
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

    //给viewpager提供的监听方法
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;

        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        questionType = getArguments().getInt("QuestionType", 5);
        NEMTType = getArguments().getInt("NEMTType", 0);
        level = getArguments().getInt("level", 5);
        id = getArguments().getInt("Id", 0);
        //初始化初始量
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
        userId = SharedPreferencesUtil.getString(getActivity(), "id", "");
        compositionPresenter = new CompositionPracticePresenter(this, getActivity());
        //可见时加载该页面
        if (isVisibleToUser) {
            // The host's page listener sets slidingMonitor to 0 after a backward move and to 1
            // after a forward move. Example: the previous page parsed NextId 42 and the user
            // swipes forward, so this page requests id "42".
            switch (MyApplication.getInstance().slidingMonitor) {
                case 0:
                    //上一页监听
                    presenter.start(ParameterMap.getGetQuestionReids(level + "", MyApplication.getInstance().PreId + "", questionType + "", NEMTType + ""));
                    break;
                case 1:
                    //下一页监听
                    presenter.start(ParameterMap.getGetQuestionReids(level + "", MyApplication.getInstance().NextId + "", questionType + "", NEMTType + ""));
                    break;
                case -1:
                    presenter.start(ParameterMap.getGetQuestionReids(level + "", id + "", questionType + "", NEMTType + ""));
                    break;
                default:
                    presenter.start(ParameterMap.getGetQuestionReids(level + "", id + "", questionType + "", NEMTType + ""));
                    break;
            }

            // Registration follows visibility, so the subscriber set holds only the visible page
            // when the host broadcasts.
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    //解析
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalysisEvent(AnalysisEvent analysisEvent) {
        if (isVisibleToUser) {
            SingleBrushSubmitBean singleBrushSubmitBean = new SingleBrushSubmitBean();
            singleBrushSubmitBean.setQuestionType(questionType);
            singleBrushSubmitBean.setQuestionID(questionID);
            singleBrushSubmitBean.setAnswer("");
            singleBrushSubmitBean.setAnswerIsRight("");
            singleBrushSubmitBean.setUserInfoId(Integer.parseInt(userId));
            singleBrushSubmitBean.setQuestionSon(new ArrayList<>());
            String json = new Gson().toJson(singleBrushSubmitBean);
            this.SaveQuestionUserInfo(json);

        }
    }

    //纠错
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorCorrectionEvent(ErrorCorrectionEvent errorCorrectionEvent) {
        if (isVisibleToUser && errorCorrectionEvent.success) {
            new XPopup.Builder(getActivity())
                    .moveUpToKeyboard(false)
                    .asCustom(new ErrorCorrectionPopup(getActivity(), errorList, new ErrorCorrectionPopup.OnclickInterface() {
                        @Override
                        public void onClick(String remark) {
                            submitQuestionCorrection(ParameterMap.getSubmitQuestionCorrection(questionID + "", remark));
                        }
                    }))
                    .show();
        }
    }

    /**
     * Posts the correction JSON with token and user-id headers and shows the server's Msg for
     * either Status value. It returns without a toast if the fragment has lost its activity.
     */
    public void submitQuestionCorrection(String params) {
        //提交纠错数据
        OkGo.<String>post(UrlUtil.SubmitQuestionCorrection_Url)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .headers("Content-Type", "application/json")
                .upJson(params)
                .execute(new JsonCallback<String>() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            String body = response.body();
                            if (!TextUtils.isEmpty(body)) {
                                String msg = JsonUtils.getString(body, "Msg", "");
                                int data = JsonUtils.getInt(body, "Data", 0);
                                int status = JsonUtils.getInt(body, "Status", 1);
                                if (getActivity() == null) return;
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
     * Posts the answer JSON and reloads the same questionID in both status branches. A non-1
     * status shows Msg first when it is non-empty.
     */
    public void SaveQuestionUserInfo(String params) {
        //提交做题数据
        OkGo.<String>post(UrlUtil.SaveQuestionUserInfo_Url)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .upJson(params)
                .execute(new JsonCallback<String>() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            String body = response.body();
                            int status = JsonUtils.getInt(body, "Status", 1);
                            String msg = JsonUtils.getString(body, "Msg", "");
                            if (status == 1) {
                                presenter.start(ParameterMap.getGetQuestionReids(level + "", questionID + "", questionType + "", NEMTType + ""));
                            } else {
                                if (getActivity() != null) {
                                    if (!TextUtils.isEmpty(msg))
                                        Toasty.normal(getActivity(), msg).show();
                                }
                                presenter.start(ParameterMap.getGetQuestionReids(level + "", questionID + "", questionType + "", NEMTType + ""));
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
     * reset clears earlier pieces, so repeated loads do not stack text. Each piece is added only
     * while an activity exists, because sp2px needs it to convert 15sp. An empty analysis is shown
     * as 无.
     */
    void showAnalysis() {
        cp_analysis_linear.setVisibility(View.VISIBLE);
        cp_analysis_message.reset();
        if (getActivity() != null) {
            cp_analysis_message.addPiece(new BabushkaText.Piece.Builder("解析：")
                    .style(Typeface.BOLD)
                    .textColor(Color.parseColor("#FF9695A0"))
                    .textSize(SystemUtils.sp2px(getActivity(), 15))
                    .build());
        }
        if (getActivity() != null) {
            cp_analysis_message.addPiece(new BabushkaText.Piece.Builder(analysis.equals("") ? "无" : analysis)
                    .textColor(Color.parseColor("#FF333333"))
                    .textSize(SystemUtils.sp2px(getActivity(), 15))
                    .build());
        }
        cp_analysis_message.display();

    }
}
