/*
 * Shows one grammar question from a wrong-question book as a page in a pager and lets the user
 * answer it, open its analysis, delete it or report an error. When the page becomes visible,
 * setUserVisibleHint reads the question's ids from the arguments and asks the presenter to load
 * it, with a trailing "0" or "1" flag chosen from fragmentType, the shared slidingMonitor and the
 * rework flag. showDataInfo then fills the stem and options, decides isPractice, posts pager
 * events and calls showAnalysis once the question counts as answered. An option tap or an
 * AnalysisEvent submits an answer through SaveQuestionUserInfo, and a successful submit reloads
 * the question so the analysis appears. EventBus registration follows page visibility, so only the
 * visible page reacts to the delete, analysis and correction events.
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
import com.caldevia.JapanVillage.adapter.WrongGrammarPracticeAdapter;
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

/**
 * Serves as the presenter's view for loaded question data and as the adapter's option-click
 * callback, so both the network result and user taps end up in this class.
 */
public class WrongGrammarPracticeItemFragment extends BasicFragment implements DataContract.View<WrongWordPracticeBean>, ItemClickInterfaces {
    RecyclerView recyclerView;
    private int id;
    private DataContract.Presenter presenter;
    private String rightAnswer;
    private String answer;
    private String analysis;
    private int practiceNum;
    private String rightRate;
    /**
     * Set to -1 at the start of every load and left there for fragmentType 2; 0 means the question
     * still takes an answer; 1 means it is answered and the analysis is shown. itemClickInterfaces
     * submits only while it is 0.
     */
    private int isPractice;
    private String token;
    private WrongGrammarPracticeAdapter grammarAdapter;
    /**
     * Assigned only on loads where isPractice is 1; on other loads it keeps its previous value.
     */
    private boolean answerIsRight;
    /**
     * Mirrors the last setUserVisibleHint call; every event handler checks it so that hidden pages
     * ignore broadcast events.
     */
    private boolean isVisibleToUser;
    private String userId;
    private int finishTotal;
    private LinearLayout wg_analysis_linear;
    private BabushkaText wg_analysis_message;
    private BabushkaText wg_error_message;
    private LinearLayout wp_wrong_analysis_linear;
    private BabushkaText wp_wrong_error_message;
    private BabushkaText wp_wrong_analysis_message;
    private TextView wg_content;
    private String questionStem;
    private String questionSource;
    /**
     * Read from the arguments on every visibility change; supplies the ids for each load request,
     * and its rework flag is set to true after a successful submit.
     */
    private WrongQuestionIdBean.DataBean.IdListBean idListData;
    private WrongWordPracticeItemPresenter wordPresenter;
    /**
     * This page's position, sent back with WrongDeleteSuccessEvent after a delete.
     */
    private int index;
    /**
     * Server id of the loaded question, taken from the detail in showDataInfo and used by submit
     * and delete; it stays 0 until the first load completes.
     */
    private int questionID;
    /**
     * Set by an option tap and cleared on the next showDataInfo, so only the load that follows a
     * tap can report a correct answer to the pager.
     */
    private boolean isClick;
    /**
     * The choices shown in the error-correction popup; setData fills it.
     */
    private ArrayList<String> errorList;

    /**
     * The bundle must hold a serializable idListData, because setUserVisibleHint dereferences it.
     * It may also hold index, fragmentType (default 1) and questionType (default 2).
     */
    public static WrongGrammarPracticeItemFragment newInstance(Bundle bundle) {
        WrongGrammarPracticeItemFragment fragment = new WrongGrammarPracticeItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.wrong_grammar_practice_item_fragment;
    }

    /**
     * Binds the views. The progress dialog is created here so that onDeleteEvent can show it and
     * deleteQuestion can dismiss it.
     */
    @Override
    protected void getView(View view) {
        recyclerView = view.findViewById(R.id.wg_recyclerView);
        wg_error_message = view.findViewById(R.id.wg_error_message);
        wg_analysis_message = view.findViewById(R.id.wg_analysis_message);
        wg_analysis_linear = view.findViewById(R.id.wg_analysis_linear);
        wp_wrong_analysis_linear = view.findViewById(R.id.wp_wrong_analysis_linear);
        wp_wrong_error_message = view.findViewById(R.id.wp_wrong_error_message);
        wp_wrong_analysis_message = view.findViewById(R.id.wp_wrong_analysis_message);
        wg_content = view.findViewById(R.id.wg_content);
        progressDialog = ProgressDialogUtil.createGray(getContext(), "正在移除中...");
    }

    @Override
    protected void setListener() {
        // The adapter starts with no data and gets this fragment as its click callback;
        // showDataInfo later supplies the options.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        grammarAdapter = new WrongGrammarPracticeAdapter(R.layout.item_wrong_grammar_practice, null, getActivity(), this);
        recyclerView.setAdapter(grammarAdapter);
    }

    @Override
    protected void setData(boolean isNetWork) {
        // A new list is built on each call, so calling it again does not add duplicate reasons.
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
    public void showDataInfo(WrongWordPracticeBean bean) {
        // Reset first so that fragmentType 2, or a response without data, leaves the page in the
        // non-practice state.
        isPractice = -1;
        WrongWordPracticeBean.DataBean data = bean.getData();
        if (data != null) {
            WrongWordPracticeBean.DataBean.QuestionAnsDetailBean questionAnsDetailBean = data.getQuestionAnsDetail();
            if (questionAnsDetailBean != null) {
                boolean isReTrain = questionAnsDetailBean.isIsReTrain();
                // For fragmentType 0 the server's isReTrain flag decides whether the page shows as
                // answered; fragmentType 1 always shows as answered.
                switch (fragmentType){
                    case 0:
                        if (isReTrain) {
                            isPractice = 1;
                        } else {
                            isPractice = 0;
                        }
                        break;
                    case 1:
                        isPractice = 1;
                        break;
                    case 2:

                        break;
                }
                questionStem = questionAnsDetailBean.getQuestionStem();
                questionSource = questionAnsDetailBean.getQuestionSource();
                practiceNum = questionAnsDetailBean.getPracticeNum();
                rightRate = questionAnsDetailBean.getRightRate();
                wg_content.setText(questionStem);
                rightAnswer = questionAnsDetailBean.getRightAnswer();
                Object right_answer = questionAnsDetailBean.getAnswer();
                Object latelyAnswer = questionAnsDetailBean.getLatelyAnswer();
                // For fragmentType 0 the answer is replaced only when isReTrain is true; otherwise
                // answer keeps its previous value, which is null before any load and so counts as
                // empty in showAnalysis.
                switch (fragmentType) {

                    case 0:
                        if (isReTrain) {
                            if (latelyAnswer == null) {
                                answer =  "";
                            } else {
                                answer = latelyAnswer.toString();
                            }
                        }
                        break;
                    case 1:
                        // fragmentType 1 prefers the latest answer and falls back to the stored
                        // answer, then to "".
                        if (latelyAnswer == null) {
                            if (right_answer == null) {
                                answer = "";
                            } else {
                                answer = right_answer.toString();
                            }
                        } else {
                            // Example: latelyAnswer is "" and the stored answer is "B", so answer
                            // becomes "B". If latelyAnswer were "C", it would win.
                            if (TextUtils.isEmpty(latelyAnswer.toString())) {
                                answer = right_answer == null ? "" : right_answer.toString();
                            } else {
                                answer = latelyAnswer.toString();
                            }
                        }

                        break;
                    case 2:

                        break;
                }
                // "无" stands in for a missing analysis, and showAnalysis maps an empty analysis to
                // the same text.
                if (questionAnsDetailBean.getAnalysis() == null) {
                    analysis = "无";
                } else {
                    analysis = questionAnsDetailBean.getAnalysis().toString();
                }
                questionID = questionAnsDetailBean.getID();
                // A slidingMonitor of -1 marks the shared value as unset. The first visible page
                // to load sets it to 3 and posts BrushPagerEvent with its isPractice; while the
                // value stays 3, later loads skip the post.
                if (isVisibleToUser) {
                    if (MyApplication.getInstance().slidingMonitor == -1) {
                        MyApplication.getInstance().slidingMonitor = 3;
                        EventBus.getDefault().post(new BrushPagerEvent(1, isPractice));
                    }
                }
                // The first argument of IsSlipableEvent says whether the page is answered. The
                // second is true only when this load follows an option tap and the answer was
                // right. Example: tap the right option, submit succeeds, reload gives isClick true
                // and answerIsRight true, so IsSlipableEvent(true, true) is posted.
                if (isPractice == 1) {
                    answerIsRight = questionAnsDetailBean.isLatelyAnswerIsRight();
                    if (isClick) {
                        isClick = false;
                        if (answerIsRight) {
                            EventBus.getDefault().post(new IsSlipableEvent(true, true));
                        } else {
                            EventBus.getDefault().post(new IsSlipableEvent(true, false));
                        }
                    } else {
                        EventBus.getDefault().post(new IsSlipableEvent(true, false));
                    }
                    // showAnalysis reads answer, rightAnswer, analysis and answerIsRight, which
                    // are all assigned above, so this call must stay after those assignments.
                    showAnalysis();
                } else {
                    EventBus.getDefault().post(new IsSlipableEvent(false, false));
                }
                List<WrongWordPracticeBean.DataBean.QuestionAnsDetailBean.QuestionOptionBean> questionOption = questionAnsDetailBean.getQuestionOption();
                // The user's answer is copied onto every option so the adapter can mark the chosen
                // one. An empty or null option list leaves the adapter's previous data and mode
                // untouched.
                if (questionOption != null && questionOption.size() > 0) {
                    for (int i = 0; i < questionOption.size(); i++) {
                        questionOption.get(i).setAnswer(answer);
                    }
                    grammarAdapter.setNewData(questionOption);
                    grammarAdapter.isPractice(isPractice, answerIsRight);
                }
            }
        }
    }

    /**
     * Both getters return values refreshed in onResume and setUserVisibleHint, which the presenter
     * uses for its requests.
     */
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
        // Reread on each resume so that requests carry the current login values.
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
        userId = SharedPreferencesUtil.getString(getActivity(), "id", "");
    }

    private int fragmentType;
    private int level;
    private int questionType;

    /**
     * Called by the pager on visibility changes. It rereads the credentials and arguments each
     * time, and it triggers a load only when the page becomes visible. presenter.start needs
     * setPresenter to have run before that.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
        userId = SharedPreferencesUtil.getString(getActivity(), "id", "");
        // A new presenter is built on every visibility change, whether the page is shown or
        // hidden.
        wordPresenter = new WrongWordPracticeItemPresenter(this, getActivity());
        index = getArguments().getInt("index", 0);
        fragmentType = getArguments().getInt("fragmentType", 1);
        questionType = getArguments().getInt("questionType", 2);

        idListData = (WrongQuestionIdBean.DataBean.IdListBean) getArguments().getSerializable("idListData");
        int questionId = idListData.getQuestionId();
        int id = idListData.getId();
        int volumeID = idListData.getVolumeID();
        int volumerAnswerID = idListData.getVolumerAnswerID();
        boolean rework = idListData.isRework();
        if (isVisibleToUser) {
            // The flag table: fragmentType 1 always sends "0". fragmentType 0 sends "0" when
            // slidingMonitor is 0. When slidingMonitor is 1, it sends "0" if rework is set and "1"
            // if not. Any other slidingMonitor value sends "1". fragmentType 2 sends nothing.
            // Example: type 0, monitor 1, rework false gives "1".
            switch (fragmentType) {
                case 0:
                    int slidingMonitor = MyApplication.getInstance().slidingMonitor;
                    switch (slidingMonitor){
                        case 0:
                            presenter.start(ParameterMap.GetQuestionAnsById(id + "", questionId + "", volumeID + "", volumerAnswerID + "", "0"));
                            break;
                        case 1:
                            if (rework) {
                                presenter.start(ParameterMap.GetQuestionAnsById(id + "", questionId + "", volumeID + "", volumerAnswerID + "", "0"));
                            }else {
                                presenter.start(ParameterMap.GetQuestionAnsById(id + "", questionId + "", volumeID + "", volumerAnswerID + "", "1"));
                            }
                            break;
                        default:
                            presenter.start(ParameterMap.GetQuestionAnsById(id + "", questionId + "", volumeID + "", volumerAnswerID + "", "1"));

                            break;
                    }
                    break;
                case 1:
                    presenter.start(ParameterMap.GetQuestionAnsById(id + "", questionId + "", volumeID + "", volumerAnswerID + "", "0"));
                    break;
                case 2:

                    break;
            }
            // The page registers when shown and unregisters when hidden, so broadcast events reach
            // the visible page.
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Handles a request to see the analysis without choosing an option. It submits an empty answer
     * along with the right answer, and the reload after a successful submit shows the analysis.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalysisEvent(AnalysisEvent event) {
        if (isVisibleToUser) {
            // Marks this submit as coming from the analysis path, as opposed to 0 for an option
            // tap.
            answerCategory = 1;
            List<WrongSingleBrushSubmitBean.PracticeQuestionAnsReq> practiceQuestionAnsReqList = new ArrayList<>();
            WrongSingleBrushSubmitBean wordPracticeAnswerBean = new WrongSingleBrushSubmitBean();
            WrongSingleBrushSubmitBean.PracticeQuestionAnsReq practiceQuestionAnsReqBean = new WrongSingleBrushSubmitBean.PracticeQuestionAnsReq();
            practiceQuestionAnsReqBean.setId(questionID);
            practiceQuestionAnsReqBean.setAnswer("");
            practiceQuestionAnsReqBean.setAnswerRight(rightAnswer);
            practiceQuestionAnsReqList.add(practiceQuestionAnsReqBean);
            wordPracticeAnswerBean.setPracticeQuestionAnsReq(practiceQuestionAnsReqList);
            Gson gson = new Gson();
            String submitWrong = gson.toJson(wordPracticeAnswerBean);
            SaveQuestionUserInfo(submitWrong);
        }

    }

    /**
     * Shows the progress dialog and sends this question's id, with isApp "1", for removal.
     * deleteQuestion handles the result and dismisses the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(WrongDeleteEvent event) {
        if (isVisibleToUser) {
            if (progressDialog != null) {
                progressDialog.show();
            }
            WrongDeleteSubmitBean wdsb = new WrongDeleteSubmitBean();
            List<WrongDeleteSubmitBean.Ids> ids = new ArrayList<>();
            WrongDeleteSubmitBean.Ids ii = new WrongDeleteSubmitBean.Ids();
            ii.setId(questionID);
            ii.setIsApp("1");
            ids.add(ii);
            wdsb.setIds(ids);
            String submitWrong = new Gson().toJson(wdsb);
            deleteQuestion(submitWrong);
        }

    }

    /**
     * Records which path made the last submit: 0 for an option tap, 1 for the analysis event.
     */
    private int answerCategory = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorCorrectionEvent(ErrorCorrectionEvent event) {
        if (isVisibleToUser) {
            if (event.success) {
                new XPopup.Builder(getActivity())
                        .moveUpToKeyboard(false)
                        .asCustom(new ErrorCorrectionPopup(getActivity(), errorList, new ErrorCorrectionPopup.OnclickInterface() {
                            @Override
                            public void onClick(String content) {
                                String submitQuestionCorrection = ParameterMap.getSubmitQuestionCorrection(idListData.getQuestionId() + "", content);
                                submitQuestionCorrection(submitQuestionCorrection);
                            }
                        }))
                        .show();
            }
        }
    }


    /**
     * Posts the correction JSON with the token and user id headers and an explicit JSON content
     * type. On either Status value the server's Msg is shown as a toast, and a missing Status
     * reads as 1.
     */
    public void submitQuestionCorrection(String json) {
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtil.SubmitQuestionCorrection_Url)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .headers("Content-Type", "application/json")
                .upJson(json);
        postRequest.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    String body = response.body();
                    if (!TextUtils.isEmpty(body)) {
                        String msg = JsonUtils.getString(body, "Msg", "");
                        int data = JsonUtils.getInt(body, "Data", 0);
                        int success = JsonUtils.getInt(body, "Status", 1);
                        if (success == 1) {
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
     * Sends the answer JSON. On Status 1 it marks the entry as reworked and reloads with flag "0",
     * so showDataInfo receives the answered state and shows the analysis. Any other status posts
     * IsSlipableEvent(true, false) and shows the server message. A missing Status reads as 1 and
     * counts as success.
     */
    public void SaveQuestionUserInfo(String json) {
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtil.PracticeQuestionAnswerUpdate_Url)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .upJson(json);
        postRequest.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    String body = response.body();
                    int success = JsonUtils.getInt(body, "Status", 1);
                    String msg = JsonUtils.getString(body, "Msg", "");
                    if (success == 1) {
                        // With rework set, later fragmentType 0 loads under slidingMonitor 1 send
                        // "0" instead of "1".
                        idListData.setRework(true);
                        int questionId = idListData.getQuestionId();
                        int id1 = idListData.getId();
                        int volumeID = idListData.getVolumeID();
                        int volumerAnswerID = idListData.getVolumerAnswerID();
                        presenter.start(ParameterMap.GetQuestionAnsById(id1 + "", questionId + "", volumeID + "", volumerAnswerID + "", "0"));
                    } else {
                        EventBus.getDefault().post(new IsSlipableEvent(true, false));
                        Toasty.normal(getActivity(), msg).show();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

        });
    }

    private Dialog progressDialog;

    /**
     * Posts the removal request. The dialog is dismissed on both success and error, so it never
     * stays open after a reply. Only Status 1 posts WrongDeleteSuccessEvent with this page's
     * index.
     */
    public void deleteQuestion(String json) {
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtil.RemoveQuestionAnswerUpdate_Url)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .upJson(json);
        postRequest.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    String body = response.body();
                    int success = JsonUtils.getInt(body, "Status", 1);
                    String msg = JsonUtils.getString(body, "Msg", "");
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (success == 1) {
                        Toasty.normal(getActivity(), msg).show();
                        EventBus.getDefault().post(new WrongDeleteSuccessEvent(true, index));
                    } else {
                        Toasty.normal(getActivity(), msg).show();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

        });
    }

    /**
     * Builds the result texts. It returns early when the fragment is detached, because sp2px needs
     * the activity. fragmentType 1 adds a source, attempt count and correct-rate block,
     * fragmentType 0 hides that block, and every type then shows the right answer, the user's
     * answer and the analysis.
     */
    void showAnalysis() {
        if (getActivity() == null) {
            return;
        }
        switch (fragmentType) {

            case 0:
                wp_wrong_analysis_linear.setVisibility(View.GONE);
                break;
            case 1:
                wp_wrong_analysis_linear.setVisibility(View.VISIBLE);
                // Both texts are reset before pieces are added, so repeated loads replace the text
                // instead of appending to it.
                wp_wrong_error_message.reset();
                wp_wrong_analysis_message.reset();
                wp_wrong_error_message.addPiece(new BabushkaText.Piece.Builder("错题来源：")
                        .textColor(Color.parseColor("#FF9695A0"))
                        .textSize(SystemUtils.sp2px(getActivity(), 15))
                        .build());
                wp_wrong_error_message.addPiece(new BabushkaText.Piece.Builder(questionSource)
                        .style(Typeface.BOLD)
                        .textColor(Color.parseColor("#FF333333"))
                        .textSize(SystemUtils.sp2px(getActivity(), 15))
                        .build());
                wp_wrong_error_message.addPiece(new BabushkaText.Piece.Builder("，本题共被作答：")
                        .textColor(Color.parseColor("#FF9695A0"))
                        .textSize(SystemUtils.sp2px(getActivity(), 15))
                        .build());
                wp_wrong_error_message.addPiece(new BabushkaText.Piece.Builder(practiceNum + "次")
                        .style(Typeface.BOLD)
                        .textColor(Color.parseColor("#FF333333"))
                        .textSize(SystemUtils.sp2px(getActivity(), 15))
                        .build());
                wp_wrong_error_message.addPiece(new BabushkaText.Piece.Builder("，")
                        .textColor((Color.parseColor("#FF9695A0")))
                        .textSize(SystemUtils.sp2px(getActivity(), 15))
                        .build());
                wp_wrong_analysis_message.addPiece(new BabushkaText.Piece.Builder("正确率：")
                        .textColor((Color.parseColor("#FF9695A0")))
                        .textSize(SystemUtils.sp2px(getActivity(), 15))
                        .build());
                wp_wrong_analysis_message.addPiece(new BabushkaText.Piece.Builder(rightRate)
                        .textColor(Color.parseColor("#FF50C79D"))
                        .textSize(SystemUtils.sp2px(getActivity(), 15))
                        .build());
                wp_wrong_error_message.display();
                wp_wrong_analysis_message.display();
                break;
            case 2:

                break;
        }

        // Reset for the same reason, because showAnalysis runs on every answered load.
        wg_error_message.reset();
        wg_analysis_message.reset();
        wg_analysis_linear.setVisibility(View.VISIBLE);
        wg_error_message.addPiece(new BabushkaText.Piece.Builder("正确答案： ")
                .style(Typeface.BOLD)
                .textColor(Color.parseColor("#FF9695A0"))
                .textSize(SystemUtils.sp2px(getActivity(), 15))
                .build());
        wg_error_message.addPiece(new BabushkaText.Piece.Builder(rightAnswer)
                .textColor(Color.parseColor("#FF62C5A2"))
                .textSize(SystemUtils.sp2px(getActivity(), 15))
                .build());
        // A null or empty answer shows the not-answered text. Otherwise the answer is green with
        // the correct suffix when answerIsRight is true, and red with the wrong suffix when it is
        // false.
        if (TextUtils.isEmpty(answer)) {
            wg_error_message.addPiece(new BabushkaText.Piece.Builder(" ，您的答案：本题未作答")
                    .textColor(Color.parseColor("#FF333333"))
                    .textSize(SystemUtils.sp2px(getActivity(), 15))
                    .build());
        } else {
            wg_error_message.addPiece(new BabushkaText.Piece.Builder("，您的答案是")
                    .textColor(Color.parseColor("#FF333333"))
                    .textSize(SystemUtils.sp2px(getActivity(), 15))
                    .build());
            if (answerIsRight) {
                wg_error_message.addPiece(new BabushkaText.Piece.Builder(answer)
                        .textColor(Color.parseColor("#FF62C5A2"))
                        .textSize(SystemUtils.sp2px(getActivity(), 15))
                        .build());
                wg_error_message.addPiece(new BabushkaText.Piece.Builder("，回答正确")
                        .textColor(Color.parseColor("#FF333333"))
                        .textSize(SystemUtils.sp2px(getActivity(), 15))
                        .build());
            } else {
                wg_error_message.addPiece(new BabushkaText.Piece.Builder(answer)
                        .textColor(Color.parseColor("#FFFD5656"))
                        .textSize(SystemUtils.sp2px(getActivity(), 15))
                        .build());
                wg_error_message.addPiece(new BabushkaText.Piece.Builder("，回答错误")
                        .textColor(Color.parseColor("#FF333333"))
                        .textSize(SystemUtils.sp2px(getActivity(), 15))
                        .build());
            }

        }

        wg_analysis_message.addPiece(new BabushkaText.Piece.Builder("解析：")
                .style(Typeface.BOLD)
                .textColor(Color.parseColor("#FF9695A0"))
                .textSize(SystemUtils.sp2px(getActivity(), 15))
                .build());

        // analysis cannot be null here because showDataInfo assigns it before calling this method;
        // only the empty string needs mapping.
        wg_analysis_message.addPiece(new BabushkaText.Piece.Builder(analysis.equals("") ? "无" : analysis)
                .textColor(Color.parseColor("#FF333333"))
                .textSize(SystemUtils.sp2px(getActivity(), 15))
                .build());
        wg_error_message.display();
        wg_analysis_message.display();
    }


    /**
     * Unregisters on view teardown when still registered, because a hidden page may be destroyed
     * without a visibility change that would unregister it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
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

    /**
     * Acts only while isPractice is 0. The tapped option's text is submitted as the answer, and
     * isClick is set so the reload after the submit can report whether it was right. position
     * indexes the adapter's current option list.
     */
    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder helper) {
        if (isPractice == 0) {
            answerCategory = 0;
            isClick = true;
            WrongWordPracticeBean.DataBean.QuestionAnsDetailBean.QuestionOptionBean questionOptionBean = grammarAdapter.getData().get(position);
            String option = questionOptionBean.getOption();
            List<WrongSingleBrushSubmitBean.PracticeQuestionAnsReq> practiceQuestionAnsReqList = new ArrayList<>();
            WrongSingleBrushSubmitBean wordPracticeAnswerBean = new WrongSingleBrushSubmitBean();
            WrongSingleBrushSubmitBean.PracticeQuestionAnsReq practiceQuestionAnsReqBean = new WrongSingleBrushSubmitBean.PracticeQuestionAnsReq();
            practiceQuestionAnsReqBean.setId(questionID);
            practiceQuestionAnsReqBean.setAnswer(option);
            practiceQuestionAnsReqBean.setAnswerRight(rightAnswer);
            practiceQuestionAnsReqList.add(practiceQuestionAnsReqBean);
            wordPracticeAnswerBean.setPracticeQuestionAnsReq(practiceQuestionAnsReqList);
            Gson gson = new Gson();
            String submitWrong = gson.toJson(wordPracticeAnswerBean);
            SaveQuestionUserInfo(submitWrong);
        }
    }
}
