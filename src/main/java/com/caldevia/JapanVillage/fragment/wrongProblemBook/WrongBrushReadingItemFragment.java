/*
 * Shows one reading-comprehension item from the wrong-question book as a pager page. The page
 * loads its question stem and sub-questions through the presenter, drops sub-questions marked
 * removed, and fills a RecyclerView adapter. Each time visibility changes, setUserVisibleHint
 * reads the Bundle arguments, fills the shared readOrListenBean, picks an operation type from
 * fragmentType and MyApplication's slidingMonitor, and calls presenter.start; the result comes
 * back through showDataInfo. EventBus handlers, registered only while the page is visible, submit
 * answers, open the correction popup, report selection status and delete the item. slidingMonitor
 * is global state that this class both reads and writes.
 */
package com.caldevia.JapanVillage.fragment.wrongProblemBook;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.WrongBrushReadingItemAdapter;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.WrongDeleteSubmitBean;
import com.caldevia.JapanVillage.bean.WrongListenPracticeItemBean;
import com.caldevia.JapanVillage.bean.WrongQuestionIdBean;
import com.caldevia.JapanVillage.bean.WrongReadOrListenBean;
import com.caldevia.JapanVillage.bean.WrongSingleBrushSubmitBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.events.BrushOperatingEvent;
import com.caldevia.JapanVillage.events.BrushPagerEvent;
import com.caldevia.JapanVillage.events.IsSlipableEvent;
import com.caldevia.JapanVillage.events.TraversingOperatingEvent;
import com.caldevia.JapanVillage.events.UpdateDataEvent;
import com.caldevia.JapanVillage.events.UpdateStatusEvent;
import com.caldevia.JapanVillage.events.WrongDeleteEvent;
import com.caldevia.JapanVillage.events.WrongDeleteSuccessEvent;
import com.caldevia.JapanVillage.events.WrongReadingOrListenEvent;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.WrongBrushReadingItemPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.view.ErrorCorrectionPopup;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the View side of DataContract. Every load goes through presenter.start with
 * readOrListenBean serialized by Gson.
 */
public class WrongBrushReadingItemFragment extends BasicFragment implements DataContract.View<WrongListenPracticeItemBean> {
    private RecyclerView read_recyclerView;
    private TextView read_remark;
    /**
     * Assigned only through setPresenter; stays null until that call happens.
     */
    private DataContract.Presenter presenter;
    private WrongBrushReadingItemAdapter brushReadingItemAdapter;
    private ArrayList<Fragment> fragments;
    /**
     * Read from the arguments with a default of 1. Branches treat 0 and 1 differently, and
     * setUserVisibleHint can rewrite it from 0 to 1 or 0 before loading.
     */
    private int fragmentType;
    private ViewPager mViewpage;
    /**
     * Starts at -1 on every showDataInfo and stays there unless fragmentType is 0 or 1 and
     * question detail is present. It is copied onto each shown sub-question and sent in
     * BrushPagerEvent.
     */
    private int isPractice;
    /**
     * Raw sub-question list from the last response; newQuestList is the filtered list that backs
     * the adapter, answer submission and deletion.
     */
    private List<WrongListenPracticeItemBean.DataBean.SonQuestionAnsListBean> sonQuestList;
    private List<WrongListenPracticeItemBean.DataBean.SonQuestionAnsListBean> newQuestList;
    /**
     * Page position from the arguments, reported back in WrongDeleteSuccessEvent after a
     * successful delete.
     */
    private int index;
    /**
     * Despite its name, this is a TextView that shows how many sub-questions are displayed.
     */
    private TextView handler;
    /**
     * Labels offered in the error-correction popup; rebuilt in setData.
     */
    private ArrayList<String> errorList;
    private int questionID;
    private int questionType;
    private WrongQuestionIdBean.DataBean.IdListBean idListData;
    private String token;
    private String userId;
    /**
     * Mirrors the last setUserVisibleHint value; every event handler does nothing unless it is
     * true.
     */
    private boolean isVisible;
    /**
     * Set when an operating-3 event arrives and passed to the adapter's showAnalysis on the next
     * showDataInfo, so the analysis shows after a reload.
     */
    boolean analysisClick;
    /**
     * Request body reused for every presenter.start; only opeType and the sub-question ids change
     * between calls.
     */
    private WrongReadOrListenBean readOrListenBean = new WrongReadOrListenBean();
    /**
     * The same list instance is set on readOrListenBean. showDataInfo clears and refills it, so
     * the next request carries only the ids of sub-questions that were not removed.
     */
    private List<WrongReadOrListenBean.QuestionSonIds> readOrListenBeanList = new ArrayList<>();
    /**
     * Shown when a delete starts and dismissed in both deleteQuestion callbacks.
     */
    private Dialog progressDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_wrong_item_brushreading;
    }

    public static WrongBrushReadingItemFragment newInstance(Bundle args) {
        WrongBrushReadingItemFragment fragment = new WrongBrushReadingItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Caches the token and user id used in request headers, then binds the views.
     */
    @Override
    protected void getView(View view) {
        FitStateUI.setWindowStatusBarColor(getActivity(), R.color.white);
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
        userId = SharedPreferencesUtil.getString(getActivity(), "id", "");

        read_recyclerView = (RecyclerView) view.findViewById(R.id.read_recyclerView);
        read_remark = (TextView) view.findViewById(R.id.read_remark);
        handler = (TextView) view.findViewById(R.id.handler);
        read_recyclerView.setFocusableInTouchMode(false);
        read_recyclerView.requestFocus();
        // Created once per view so that onDeleteEvent and deleteQuestion share the same dialog.
        progressDialog = ProgressDialogUtil.createGray(getContext(), "正在移除中...");

    }

    @Override
    protected void setListener() {
        read_recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; showDataInfo fills it through setNewData.
        brushReadingItemAdapter = new WrongBrushReadingItemAdapter(R.layout.item_wrong_brushreading, null, getContext());
        read_recyclerView.setAdapter(brushReadingItemAdapter);
    }

    /**
     * Rebuilds the correction labels on every call, whatever isFirst is, so the list never gains
     * duplicates.
     */
    @Override
    protected void setData(boolean isFirst) {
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
    public void dismissLoading() {

    }

    @Override
    public void errorView() {

    }

    /**
     * Presenter callback. It sets isPractice, the stem, the slip permission and the filtered
     * sub-question list. Example: for fragmentType 0 with slidingMonitor 2 and isReTrain false,
     * isPractice becomes 0, so sliding is disabled and every shown sub-question gets isPractice 0.
     */
    @Override
    public void showDataInfo(WrongListenPracticeItemBean listenPracticeItemBean) {
        isPractice = -1;
        WrongListenPracticeItemBean.DataBean dataBean = listenPracticeItemBean.getData();
        // With null data nothing is posted and the view keeps its previous content.
        if (dataBean != null) {
            WrongListenPracticeItemBean.DataBean.QuestionAnsDetailBean questionAnsDetail = dataBean.getQuestionAnsDetail();
            if (questionAnsDetail != null) {
                boolean isReTrain = questionAnsDetail.isIsReTrain();
                switch (fragmentType) {
                    case 0:
                        if (MyApplication.getInstance().slidingMonitor == 0) {
                            isPractice = 1;
                        } else {
                            if (isReTrain) {
                                isPractice = 1;
                            } else {
                                isPractice = 0;
                            }
                        }
                        break;
                    case 1:
                        isPractice = 1;
                        break;
                    default:
                        break;
                }
                questionID = questionAnsDetail.getID();
                read_remark.setText(questionAnsDetail.getQuestionStem());

                // Fires only while visible and while slidingMonitor is -1. Setting it to 3 first
                // keeps later reloads from posting BrushPagerEvent again until something resets
                // the monitor.
                if (isVisible && MyApplication.getInstance().slidingMonitor == -1) {
                    MyApplication.getInstance().slidingMonitor = 3;
                    EventBus.getDefault().post(new BrushPagerEvent(1, isPractice));
                }
            }

            // If question detail was missing, isPractice is still -1 here, so sliding is disabled.
            if (isPractice == 1) {
                EventBus.getDefault().post(new IsSlipableEvent(true, false));
            } else {
                EventBus.getDefault().post(new IsSlipableEvent(false, false));

            }

            sonQuestList = dataBean.getSonQuestionAnsList();
            //处理移除数据
            newQuestList = new ArrayList<>();
            if (sonQuestList != null && sonQuestList.size() > 0) {
                switch (fragmentType) {
                    case 0:

                        // With slidingMonitor 0, every sub-question is kept, including removed
                        // ones. Otherwise removed ones are skipped and the ids of the kept ones
                        // are collected.
                        if (MyApplication.getInstance().slidingMonitor == 0) {
                            for (int i = 0; i < sonQuestList.size(); i++) {
                                sonQuestList.get(i).setIsPractice(isPractice);
                                newQuestList.add(sonQuestList.get(i));
                            }
                        } else {
                            // Cleared first so reloads do not pile up duplicate ids. Example: 4
                            // sub-questions with 1 removed leaves 3 ids here and 3 rows shown.
                            readOrListenBeanList.clear();
                            for (int i = 0; i < sonQuestList.size(); i++) {
                                if (sonQuestList.get(i).isRemove() == false) {
                                    WrongReadOrListenBean.QuestionSonIds questionSonIds = new WrongReadOrListenBean.QuestionSonIds();
                                    questionSonIds.setQuestionSonId(sonQuestList.get(i).getQuestionID());
                                    readOrListenBeanList.add(questionSonIds);
                                    sonQuestList.get(i).setIsPractice(isPractice);
                                    newQuestList.add(sonQuestList.get(i));
                                }
                            }
                            readOrListenBean.setQuestionSonIds(readOrListenBeanList);
                        }

                        break;
                    // Type 1 filters removed sub-questions the same way but leaves the request's
                    // id list untouched.
                    case 1:
                        for (int i = 0; i < sonQuestList.size(); i++) {
                            if (sonQuestList.get(i).isRemove() == false) {
                                sonQuestList.get(i).setIsPractice(isPractice);
                                newQuestList.add(sonQuestList.get(i));
                            }
                        }
                        break;
                }

                // Runs only for a non-empty sub-question list; with an empty or null list the
                // adapter and the count text keep their old values.
                handler.setText("本阅读理解共" + newQuestList.size() + "小题");
                brushReadingItemAdapter.setNewData(newQuestList);
                brushReadingItemAdapter.showAnalysis(analysisClick);
                brushReadingItemAdapter.setFragmentType(fragmentType);
            }
        }

    }

    /**
     * Runs on every visibility change, hidden as well as visible. It needs arguments that contain
     * a serializable idListData, which is dereferenced without a check.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
        userId = SharedPreferencesUtil.getString(getActivity(), "id", "");
        // The new presenter is not stored; presenter.start below relies on setPresenter having
        // assigned the field.
        new WrongBrushReadingItemPresenter(this, getContext());
        //获取传递的参数
        Bundle arguments = getArguments();
        index = arguments.getInt("index", 0);
        fragmentType = arguments.getInt("fragmentType", 1);
        questionType = arguments.getInt("questionType", 1);

        idListData = (WrongQuestionIdBean.DataBean.IdListBean) arguments.getSerializable("idListData");
        int questionId = idListData.getQuestionId();
        int ID = idListData.getId();
        int volumeID = idListData.getVolumeID();
        int volumerAnswerID = idListData.getVolumerAnswerID();
        boolean rework = idListData.isRework();

        // These ids are refilled on every call so the request always matches the current
        // arguments.
        readOrListenBean.setVolumeID(volumeID);
        readOrListenBean.setQuestionId(questionId);
        readOrListenBean.setId(ID);
        readOrListenBean.setVolumerAnswerID(volumerAnswerID);
        readOrListenBean.setQuestionSonIds(readOrListenBeanList);

        // Chooses opeType "0" or "1" before loading. Example: fragmentType 0, slidingMonitor 1 and
        // rework true switches this page to type 1 and requests "0". With rework false it stays
        // type 0 and requests "1". Any monitor value other than 0 or 1 requests "1".
        if (isVisibleToUser) {
            switch (fragmentType) {
                case 0:

                    switch (MyApplication.getInstance().slidingMonitor) {
                        case 0:
                            readOrListenBean.setOpeType("0");
                            presenter.start(new Gson().toJson(readOrListenBean));
                            break;
                        case 1:
                            if (rework) {
                                fragmentType = 1;
                                readOrListenBean.setOpeType("0");
                                presenter.start(new Gson().toJson(readOrListenBean));
                            } else {
                                fragmentType = 0;
                                readOrListenBean.setOpeType("1");
                                presenter.start(new Gson().toJson(readOrListenBean));
                            }
                            break;
                        default:
                            readOrListenBean.setOpeType("1");
                            presenter.start(new Gson().toJson(readOrListenBean));
                            break;
                    }

                    break;
                case 1:
                    readOrListenBean.setOpeType("0");
                    presenter.start(new Gson().toJson(readOrListenBean));
                    break;
            }
            // Registering only while visible and unregistering on hide limits the handlers below
            // to the page the user sees.
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * After a successful update, a type-0 page is marked reworked and slidingMonitor is set to 0
     * before reloading. That makes showDataInfo keep every sub-question with isPractice 1. A
     * type-1 page just reloads with opeType "0".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateDataEvent(UpdateDataEvent event) {
        if (event.success) {
            switch (fragmentType) {
                case 0:
                    idListData.setRework(true);
                    MyApplication.getInstance().slidingMonitor = 0;
                    readOrListenBean.setOpeType("0");
                    presenter.start(new Gson().toJson(readOrListenBean));

                    break;
                case 1:
                    readOrListenBean.setOpeType("0");
                    presenter.start(new Gson().toJson(readOrListenBean));

                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Only marks the item as reworked. Case 1 in setUserVisibleHint reads this flag to move the
     * page to type 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWrongReadingOrListenEvent(WrongReadingOrListenEvent event) {
        if (event.success) {
            idListData.setRework(true);
        }
    }

    /**
     * Operating 3 submits the answers, and operating 4 opens the correction popup. Other values
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBrushOperatingEvent(BrushOperatingEvent event) {
        if (isVisible) {
            switch (event.operating) {
                case 3:
                    // Set before submission so the next showDataInfo shows the analysis and keeps
                    // every sub-question.
                    analysisClick = true;
                    MyApplication.getInstance().slidingMonitor = 0;


                    List<WrongSingleBrushSubmitBean.PracticeQuestionAnsReq> requestsList = new ArrayList<>();

                    // Builds one entry per selected option of each answered sub-question, plus one
                    // entry with an empty answer for each unanswered one.
                    if (newQuestList != null && newQuestList.size() > 0) {
                        for (int i = 0; i < newQuestList.size(); i++) {
                            List<WrongListenPracticeItemBean.DataBean.SonQuestionAnsListBean.QuestionOptionBean> optionBeans = newQuestList.get(i).getQuestionOption();
                            boolean aDo = newQuestList.get(i).isDo();
                            int id = newQuestList.get(i).getID();
                            Object rightAnswer = newQuestList.get(i).getRightAnswer();
                            // A null right answer is sent as an empty string.
                            String anwer = rightAnswer == null ? "" : rightAnswer.toString();
                            if (aDo) {
                                for (int j = 0; j < optionBeans.size(); j++) {
                                    if (optionBeans.get(j).isSelect()) {
                                        WrongSingleBrushSubmitBean.PracticeQuestionAnsReq questionAnsReq = new WrongSingleBrushSubmitBean.PracticeQuestionAnsReq();
                                        questionAnsReq.setId(id);
                                        questionAnsReq.setAnswer(optionBeans.get(j).getOption());
                                        questionAnsReq.setAnswerRight(anwer);
                                        requestsList.add(questionAnsReq);
                                    }
                                }
                            } else {
                                WrongSingleBrushSubmitBean.PracticeQuestionAnsReq questionAnsReq = new WrongSingleBrushSubmitBean.PracticeQuestionAnsReq();
                                questionAnsReq.setId(id);
                                questionAnsReq.setAnswer("");
                                questionAnsReq.setAnswerRight(anwer);
                                requestsList.add(questionAnsReq);
                            }
                        }


                        // Submits only when the entry count equals the sub-question count.
                        // Example: 3 sub-questions, one answered with 2 selections, one with 1 and
                        // one unanswered gives 4 entries, so nothing is sent. An answered
                        // sub-question with no selection also breaks the match.
                        if (requestsList.size() > 0 && newQuestList.size() > 0 && requestsList.size() == newQuestList.size()) {
                            WrongSingleBrushSubmitBean submitBean = new WrongSingleBrushSubmitBean();
                            submitBean.setPracticeQuestionAnsReq(requestsList);
                            String json = new Gson().toJson(submitBean);
                            Log.d("debug", "json-----阅读理解题" + json);
                            SaveQuestionUserInfo(json);
                        }


                    }


                    break;
                case 4:
                    // The popup offers errorList, and the chosen text is sent with the parent
                    // question id from idListData.
                    new XPopup.Builder(getActivity()).moveUpToKeyboard(false).asCustom(new ErrorCorrectionPopup(getActivity(), errorList, new ErrorCorrectionPopup.OnclickInterface() {
                        @Override
                        public void onClick(String content) {
                            submitQuestionCorrection(ParameterMap.getSubmitQuestionCorrection("" + idListData.getQuestionId(), content));

                        }
                    })).show();
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Reports selections without saving them. Only selected options count, and the isDo flag is
     * not checked. UpdateStatusEvent carries the JSON only when entries equal sub-questions, for
     * example one selection each. With an empty newQuestList, 0 equals 0, so an empty list is
     * posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTraversingOperatingEvent(TraversingOperatingEvent event) {
        if (isVisible && newQuestList != null) {
            List<WrongSingleBrushSubmitBean.PracticeQuestionAnsReq> requestsList = new ArrayList<>();

            List<WrongListenPracticeItemBean.DataBean.SonQuestionAnsListBean> sonQuestionAnsLists = newQuestList;

            for (int i = 0; i < sonQuestionAnsLists.size(); i++) {
                List<WrongListenPracticeItemBean.DataBean.SonQuestionAnsListBean.QuestionOptionBean> optionBeans = sonQuestionAnsLists.get(i).getQuestionOption();
                Object rightAnswer = sonQuestionAnsLists.get(i).getRightAnswer();
                int id = sonQuestionAnsLists.get(i).getID();

                String anwer = rightAnswer == null ? "" : rightAnswer.toString();

                for (int j = 0; j < optionBeans.size(); j++) {
                    if (optionBeans.get(j).isSelect()) {
                        WrongSingleBrushSubmitBean.PracticeQuestionAnsReq questionAnsReq = new WrongSingleBrushSubmitBean.PracticeQuestionAnsReq();
                        questionAnsReq.setId(id);
                        questionAnsReq.setAnswer(optionBeans.get(j).getOption());
                        questionAnsReq.setAnswerRight(anwer);
                        requestsList.add(questionAnsReq);
                    }
                }
            }

            if (requestsList.size() == sonQuestionAnsLists.size()) {
                WrongSingleBrushSubmitBean submitBean = new WrongSingleBrushSubmitBean();
                submitBean.setPracticeQuestionAnsReq(requestsList);
                String json = new Gson().toJson(submitBean);
                EventBus.getDefault().post(new UpdateStatusEvent(true, json, false));

            }


        }
    }

    /**
     * Sends the ids of every sub-question in newQuestList, each flagged with isApp "1", and shows
     * the progress dialog until the request finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(WrongDeleteEvent event) {
        if (isVisible && newQuestList != null) {
            if (progressDialog != null) {
                progressDialog.show();
            }

            WrongDeleteSubmitBean deleteBean = new WrongDeleteSubmitBean();
            List<WrongDeleteSubmitBean.Ids> deleteIDSList = new ArrayList<>();
            List<WrongListenPracticeItemBean.DataBean.SonQuestionAnsListBean> sonList = newQuestList;
            for (int i = 0; i < sonList.size(); i++) {
                WrongDeleteSubmitBean.Ids ids = new WrongDeleteSubmitBean.Ids();
                ids.setId(sonList.get(i).getID());
                ids.setIsApp("1");
                deleteIDSList.add(ids);
            }
            deleteBean.setIds(deleteIDSList);

            String deteleJson = new Gson().toJson(deleteBean);
            deleteQuestion(deteleJson);

        }
    }

    /**
     * A missing Status is read as 1 and treated as success. On success, WrongDeleteSuccessEvent
     * carries this page's index. Any response, success or error, dismisses the dialog.
     */
    public void deleteQuestion(String json) {
        PostRequest<String> request = OkGo.<String>post(UrlUtil.RemoveQuestionAnswerUpdate_Url).headers("Access-Token", token).headers("Access-Value", userId);
        request.upJson(json).execute(new JsonCallback<String>() {

            // A null response leaves the progress dialog showing.
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    String body = response.body();
                    int status = JsonUtils.getInt(body, "Status", 1);
                    String msg = JsonUtils.getString(body, "Msg", "");

                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (status == 1) {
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
     * An empty body is ignored. Otherwise the server's Msg is shown whatever the Status.
     */
    public void submitQuestionCorrection(String json) {
        PostRequest<String> request = OkGo.<String>post(UrlUtil.SubmitQuestionCorrection_Url).headers("Access-Token", token).headers("Access-Value", userId).headers("Content-Type", "application/json");
        request.upJson(json).execute(new JsonCallback<String>() {

            public void onSuccess(Response<String> response) {
                if (response != null) {
                    String body = response.body();
                    if (TextUtils.isEmpty(body)) {
                        return;
                    }
                    String msg = JsonUtils.getString(body, "Msg", "");
                    JsonUtils.getInt(body, "Data", 0);
                    int status = JsonUtils.getInt(body, "Status", 1);
                    if (status == 1) {
                        Toasty.normal(getActivity(), msg).show();
                    } else {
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

    //保存用户答题信息
    public void SaveQuestionUserInfo(String json) {
        PostRequest<String> request = OkGo.<String>post(UrlUtil.PracticeQuestionAnswerUpdate_Url).headers("Access-Token", token).headers("Access-Value", userId);
        request.upJson(json).execute(new JsonCallback<String>() {

            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    String body = response.body();
                    int status = JsonUtils.getInt(body, "Status", 1);
                    String msg = JsonUtils.getString(body, "Msg", "");

                    if (status == 1) {
                        idListData.setRework(true);
                        readOrListenBean.setOpeType("0");
                        presenter.start(new Gson().toJson(readOrListenBean));
                        EventBus.getDefault().post(new UpdateStatusEvent(true, "", true));

                    } else {
                        readOrListenBean.setOpeType("0");
                        presenter.start(new Gson().toJson(readOrListenBean));
                        EventBus.getDefault().post(new UpdateStatusEvent(true, "", true));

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

    /**
     * Returns the cached token that getView and setUserVisibleHint refresh.
     */
    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

    /**
     * The isRegistered check is needed because setUserVisibleHint may already have unregistered
     * this page when it was hidden.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //取消订阅
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
