/*
 * Shows one reading-comprehension question inside a pager: a passage stem plus a list of
 * sub-questions, loaded through a DataContract presenter and rendered by BrushReadingItemAdapter.
 * When the page becomes visible, setUserVisibleHint picks a question id from the shared
 * MyApplication navigation state, starts the presenter and registers for EventBus events, and
 * showDataInfo later fills the views. While visible, posted events drive the rest: saving the
 * answers, reporting an error, packaging the answers for another listener, or reloading. Fields
 * such as questionID, sonQuestList and analysisClick are shared state between the load callback
 * and these event handlers. Network calls go through OkGo with the cached token and user id as
 * headers.
 */
package com.caldevia.JapanVillage.fragment.brushProblem;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.BrushReadingItemAdapter;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.ListenPracticeItemBean;
import com.caldevia.JapanVillage.bean.SingleBrushSubmitBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.events.BrushOperatingEvent;
import com.caldevia.JapanVillage.events.BrushPagerEvent;
import com.caldevia.JapanVillage.events.IsSlipableEvent;
import com.caldevia.JapanVillage.events.TraversingOperatingEvent;
import com.caldevia.JapanVillage.events.UpdateDataEvent;
import com.caldevia.JapanVillage.events.UpdateStatusEvent;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.BrushReadingItemPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.ParameterMap;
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
 * Acts as the view side of DataContract, so the presenter pushes loaded data back through
 * showDataInfo and reads credentials through loadUserToken and loadId.
 */
public class BrushReadingItemFragment extends BasicFragment implements DataContract.View<ListenPracticeItemBean> {
    private RecyclerView read_recyclerView;
    private BrushReadingItemAdapter brushReadingItemAdapter;
    private ViewPager mViewpage;
    private DataContract.Presenter presenter;
    private TextView read_remark, handler;
    /**
     * level, questionType, NEMTType and id come from the fragment arguments and, with a question
     * id, form every load request; questionID is the id of the question that is currently loaded.
     */
    private int level, NEMTType, preId, nextId, questionID, id;
    private String token, userId;


    /**
     * The bundle may carry QuestionType, level, Id and NEMTType; setUserVisibleHint reads each of
     * them with its own default.
     */
    public static BrushReadingItemFragment newInstance(Bundle bundle) {
        BrushReadingItemFragment fragment = new BrushReadingItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_item_brushreading;
    }

    @Override
    protected void getView(View view) {
        FitStateUI.setWindowStatusBarColor(this.getActivity(), R.color.white);
        // Token and user id default to empty strings when absent; both are read again in
        // setUserVisibleHint.
        token = SharedPreferencesUtil.getString(this.getActivity(), "Token", "");
        userId = SharedPreferencesUtil.getString(this.getActivity(), "id", "");
        read_recyclerView = view.findViewById(R.id.read_recyclerView);
        read_remark = view.findViewById(R.id.read_remark);
        handler = view.findViewById(R.id.handler);
        read_recyclerView.setFocusableInTouchMode(false);
        read_recyclerView.requestFocus();
    }

    @Override
    protected void setListener() {
        read_recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // Starts with no data; showDataInfo supplies the sub-question list through setNewData.
        brushReadingItemAdapter = new BrushReadingItemAdapter(R.layout.item_brushreading, null, getContext());
        read_recyclerView.setAdapter(brushReadingItemAdapter);

    }

    /**
     * Once set, analysisClick stays true, so every later load keeps analysis visible through
     * showAnalysis.
     */
    private boolean analysisClick;
    private List<ListenPracticeItemBean.DataBeanX.DataBean.SonQuestListBean> sonQuestList;

    @Override
    protected void setData(boolean isNetWork) {
        // The four labels become the choices in the error-correction popup that operating code 4
        // opens, so this list must be built before that event can arrive.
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

    private int finishTotal;

    @Override
    public void showDataInfo(ListenPracticeItemBean listenPracticeItemBean) {
        // Resetting isPractice first means a response without QuestionRedis ends up posting the
        // non-slipable event below.
        isPractice = -1;
        ListenPracticeItemBean.DataBeanX data = listenPracticeItemBean.getData();
        if (data != null) {
            finishTotal = data.getFinishTotal();
            ListenPracticeItemBean.DataBeanX.DataBean Data = data.getData();
            if (Data != null) {
                preId = Data.getPreId();
                nextId = Data.getNextId();
                // The neighbouring ids are copied into the application singleton because
                // setUserVisibleHint reads PreId or NextId from there when the next page loads.
                MyApplication.getInstance().PreId = preId;
                MyApplication.getInstance().NextId = nextId;
                ListenPracticeItemBean.DataBeanX.DataBean.QuestionRedisBean QuestionRedis = Data.getQuestionRedis();
                if (QuestionRedis != null) {
                    isPractice = QuestionRedis.getIsPractice();
                    questionID = QuestionRedis.getID();
                    read_remark.setText(QuestionRedis.getQuestionStem());
                    if (isVisible && id == 0) {
                        // The pager event is posted only for the first page opened without an
                        // explicit Id, and only while slidingMonitor is -1; setting it to 3 stops
                        // later loads from posting it again.
                        if (MyApplication.getInstance().slidingMonitor == -1) {
                            MyApplication.getInstance().slidingMonitor = 3;
                            EventBus.getDefault().post(new BrushPagerEvent(finishTotal, isPractice));
                        }
                    }
                }
                // Only isPractice == 1 allows swiping; 0, -1 or any other value posts the locked
                // form.
                if (isPractice == 1) {
                    EventBus.getDefault().post(new IsSlipableEvent(true, false));
                } else {
                    EventBus.getDefault().post(new IsSlipableEvent(false, false));
                }
                sonQuestList = Data.getSonQuestList();
                if (sonQuestList != null && sonQuestList.size() > 0) {
                    for (int i = 0; i < sonQuestList.size(); i++) {
                        // Each sub-question takes the parent's practice flag, so the adapter can
                        // render every item in the same answered or unanswered mode.
                        sonQuestList.get(i).setIsPractice(isPractice);
                    }
                    handler.setText("本阅读理解共" + sonQuestList.size() + "小题");
                    brushReadingItemAdapter.setNewData(sonQuestList);
                    brushReadingItemAdapter.showAnalysis(analysisClick);
                }

            }

        }


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // Defaults are QuestionType 3, level 5, Id 0 and NEMTType 0 when a key is missing.
        questionType = getArguments().getInt("QuestionType", 3);
        level = getArguments().getInt("level", 5);
        id = getArguments().getInt("Id", 0);
        NEMTType = getArguments().getInt("NEMTType", 0);
        token = SharedPreferencesUtil.getString(this.getActivity(), "Token", "");
        userId = SharedPreferencesUtil.getString(this.getActivity(), "id", "");
        // The new presenter is not stored here; presenter.start below uses whatever instance was
        // last handed to setPresenter.
        new BrushReadingItemPresenter(this, getContext());
        if (isVisibleToUser) {
            // slidingMonitor selects which id to load: 0 loads the stored previous id, 1 the
            // stored next id, and any other value, including 3 and -1, loads the Id argument.
            switch (MyApplication.getInstance().slidingMonitor) {
                case 0: {
                    presenter.start(ParameterMap.getGetQuestionReids(level + "", MyApplication.getInstance().PreId + "", questionType + "", NEMTType + ""));
                }
                break;

                case 1: {
                    presenter.start(ParameterMap.getGetQuestionReids(level + "", MyApplication.getInstance().NextId + "", questionType + "", NEMTType + ""));
                }
                break;
                default:
                    presenter.start(ParameterMap.getGetQuestionReids(level + "", id + "", questionType + "", NEMTType + ""));
                    break;
            }
            // Registration follows visibility, so only the page on screen reacts to the shared
            // events; onDestroyView also unregisters in case the page is torn down while visible.
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateDataEvent(UpdateDataEvent event) {
        // Reloads the same question by questionID, so the view shows fresh server state such as
        // the practice flag.
        if (event.success) {
            presenter.start(ParameterMap.getGetQuestionReids(level + "", questionID + "", questionType + "", NEMTType + ""));
        }
    }

    private boolean isVisible;
    private int isPractice = -1;
    private int questionType;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBrushOperatingEvent(BrushOperatingEvent event) {
        if (isVisible) {
            int operating = event.operating;
            // Code 3 saves the answers and code 4 opens the error-correction popup; any other code
            // is ignored.
            if (operating == 3) {
                analysisClick = true;
                List<SingleBrushSubmitBean.QuestionSonBean> list = new ArrayList<>();
                if (sonQuestList != null && sonQuestList.size() > 0) {
                    for (int i = 0; i < sonQuestList.size(); i++) {
                        List<ListenPracticeItemBean.DataBeanX.DataBean.SonQuestListBean.QuestionOptionBean> questionOptionList = sonQuestList.get(i).getQuestionOption();
                        // An answered sub-question adds one entry per selected option, and an
                        // unanswered one adds one entry with its own ID, its right answer and an
                        // empty answer.
                        if (sonQuestList.get(i).isDo()) {
                            for (int j = 0; j < questionOptionList.size(); j++) {
                                if (questionOptionList.get(j).isSelect()) {
                                    SingleBrushSubmitBean.QuestionSonBean questionSonBean = new SingleBrushSubmitBean.QuestionSonBean();
                                    questionSonBean.setQuestionSonID(questionOptionList.get(j).getQuestionID());
                                    questionSonBean.setAnswerIsRight(questionOptionList.get(j).getRightAnswer());
                                    questionSonBean.setAnswer(questionOptionList.get(j).getOption());
                                    list.add(questionSonBean);
                                }
                            }
                        } else {
                            SingleBrushSubmitBean.QuestionSonBean questionSonBean = new SingleBrushSubmitBean.QuestionSonBean();
                            questionSonBean.setQuestionSonID(sonQuestList.get(i).getID());
                            questionSonBean.setAnswerIsRight(sonQuestList.get(i).getRightAnswer());
                            questionSonBean.setAnswer("");
                            list.add(questionSonBean);
                        }

                    }
                    if (list.size() > 0 && sonQuestList.size() > 0) {
                        // The save is sent only when the entry count equals the sub-question
                        // count; for example, 3 sub-questions where one has two selected options
                        // give 4 entries, so nothing is sent.
                        if (list.size() == sonQuestList.size()) {
                            SingleBrushSubmitBean singleBrushSubmitBean = new SingleBrushSubmitBean();
                            singleBrushSubmitBean.setQuestionType(questionType);
                            singleBrushSubmitBean.setQuestionID(questionID);
                            singleBrushSubmitBean.setAnswer("");
                            singleBrushSubmitBean.setAnswerIsRight("");
                            // userId must hold a decimal integer here, because parseInt is applied
                            // to the cached string.
                            singleBrushSubmitBean.setUserInfoId(Integer.parseInt(userId));
                            singleBrushSubmitBean.setQuestionSon(list);
                            Gson gson = new Gson();
                            String json = gson.toJson(singleBrushSubmitBean);
                            SaveQuestionUserInfo(json);
                            Log.d("debug", "json-----阅读理解题" + json);
                        }
                    }
                }
            } else if (operating == 4) {
                new XPopup.Builder(getActivity()).moveUpToKeyboard(false) //弹窗不随软键盘上移
                        .asCustom(new ErrorCorrectionPopup(getActivity(), errorList, new ErrorCorrectionPopup.OnclickInterface() {
                            @Override
                            public void onClick(String text) {
                                // The chosen label becomes the correction text sent with the
                                // current questionID.
                                submitQuestionCorrection(ParameterMap.getSubmitQuestionCorrection(questionID + "", text));

                            }
                        }))
                        .show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTraversingOperatingEvent(TraversingOperatingEvent event) {
        if (isVisible) {
            List<SingleBrushSubmitBean.QuestionSonBean> list = new ArrayList<>();
            // sonQuestList is filled only by showDataInfo, so this handler does nothing until a
            // question with sub-questions has loaded.
            List<ListenPracticeItemBean.DataBeanX.DataBean.SonQuestListBean> SonQuestLists = sonQuestList;
            if (SonQuestLists == null) {
                return;
            }
            // Unlike the save path, only selected options are collected; a sub-question with no
            // selection contributes nothing.
            for (int i = 0; i < SonQuestLists.size(); i++) {
                List<ListenPracticeItemBean.DataBeanX.DataBean.SonQuestListBean.QuestionOptionBean> questionOptionList = SonQuestLists.get(i).getQuestionOption();
                for (int j = 0; j < questionOptionList.size(); j++) {
                    if (questionOptionList.get(j).isSelect()) {
                        SingleBrushSubmitBean.QuestionSonBean questionSonBean = new SingleBrushSubmitBean.QuestionSonBean();
                        questionSonBean.setQuestionSonID(questionOptionList.get(j).getQuestionID());
                        questionSonBean.setAnswerIsRight(questionOptionList.get(j).getRightAnswer());
                        questionSonBean.setAnswer(questionOptionList.get(j).getOption());
                        list.add(questionSonBean);
                    }
                }

            }
            // The JSON is posted only when the count of selected options equals the sub-question
            // count, as when each of 4 sub-questions has exactly one selection; it goes to an
            // UpdateStatusEvent listener instead of being saved here.
            if (list.size() == SonQuestLists.size()) {
                SingleBrushSubmitBean singleBrushSubmitBean = new SingleBrushSubmitBean();
                singleBrushSubmitBean.setQuestionType(questionType);
                singleBrushSubmitBean.setQuestionID(questionID);
                singleBrushSubmitBean.setAnswer("");
                singleBrushSubmitBean.setAnswerIsRight("");
                singleBrushSubmitBean.setUserInfoId(Integer.parseInt(userId));
                singleBrushSubmitBean.setQuestionSon(list);
                Gson gson = new Gson();
                String json = gson.toJson(singleBrushSubmitBean);
                EventBus.getDefault().post(new UpdateStatusEvent(true, json, false));
            }
        }
    }

    private ArrayList<String> errorList;

    public void submitQuestionCorrection(String json) {
        // The correction body is the JSON built by ParameterMap, with the cached token and user id
        // sent as headers.
        OkGo.<String>post(UrlUtil.SubmitQuestionCorrection_Url)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .headers("Content-Type", "application/json")
                .upJson(json).execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    String json = response.body();
                    if (!TextUtils.isEmpty(json)) {
                        String msg = JsonUtils.getString(json, "Msg", "");
                        int id = JsonUtils.getInt(json, "Data", 0);
                        // A missing Status reads as 1; either status shows the server's Msg as a
                        // toast.
                        int status = JsonUtils.getInt(json, "Status", 1);
                        // A callback that arrives after the fragment has left its activity returns
                        // before building a toast.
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

    public void SaveQuestionUserInfo(String json) {
        // Sends the assembled answer JSON; unlike the correction request, no Content-Type header
        // is set here.
        OkGo.<String>post(UrlUtil.SaveQuestionUserInfo_Url)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .upJson(json).execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    String json = response.body();
                    int status = JsonUtils.getInt(json, "Status", 1);
                    String msg = JsonUtils.getString(json, "Msg", "");
                    // Both outcomes reload the current question and post an UpdateStatusEvent with
                    // empty JSON, so the page refreshes even when the save is refused; only the
                    // non-1 status shows the server message.
                    if (status == 1) {
                        presenter.start(ParameterMap.getGetQuestionReids(level + "", questionID + "", questionType + "", NEMTType + ""));
                        EventBus.getDefault().post(new UpdateStatusEvent(true, "", true));
                    } else {
                        presenter.start(ParameterMap.getGetQuestionReids(level + "", questionID + "", questionType + "", NEMTType + ""));
                        EventBus.getDefault().post(new UpdateStatusEvent(true, "", true));
                        if (getActivity() != null) {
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

    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isRegistered check matters because the page may already have unregistered when it
        // stopped being visible.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
