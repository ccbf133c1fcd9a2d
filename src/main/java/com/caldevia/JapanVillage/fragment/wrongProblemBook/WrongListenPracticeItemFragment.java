/*
 * Shows one listening question from the wrong-answer book and lets the user replay its audio,
 * answer its sub-questions, submit them for analysis, report an error or remove the question. When
 * the page becomes visible it reads the question identifiers from its arguments, asks a presenter
 * to load the question, and gets the result back through showDataInfo. That method fills a
 * RecyclerView with sub-questions and prepares a MediaPlayer. The fragmentType argument and the
 * shared application field slidingMonitor together decide whether answering is allowed and which
 * sub-questions are listed. EventBus events from the host drive analysis submission, error
 * reports, completion checks and deletion, and OkGo posts send the results to the server.
 */
package com.caldevia.JapanVillage.fragment.wrongProblemBook;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.WrongListenPracticeAdapter;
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
import com.caldevia.JapanVillage.presenter.ListenPracticeItemPresenter;
import com.caldevia.JapanVillage.presenter.WrongBrushReadingItemPresenter;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.view.ErrorCorrectionPopup;
import com.caldevia.fifty.tone.basemodel.utils.DateFormatUtils;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements DataContract.View so the presenter can hand loaded data back through showDataInfo and
 * read the request credentials through loadUserToken and loadId.
 */
public class WrongListenPracticeItemFragment extends BasicFragment implements View.OnClickListener, DataContract.View<WrongListenPracticeItemBean> {

    /**
     * Lists the sub-questions of the current listening question through listenAdapter.
     */
    RecyclerView recyclerView;

    private WrongListenPracticeAdapter listenAdapter;
    private ListenPracticeItemPresenter listenPresenter;
    /**
     * Set only through setPresenter. Every load and reload below calls start on this field with
     * the JSON form of readOrListenBean.
     */
    private DataContract.Presenter presenter;

    private ArrayList<String> errorList;
    private Dialog progressDialog;
    /**
     * Read from the arguments with a default of 1. Only the values 0, 1 and 2 have branches.
     * setUserVisibleHint may rewrite it from 0 to 1 (or keep 0) when slidingMonitor is 1,
     * depending on the question's rework flag.
     */
    private int fragmentType;
    /**
     * Reset to false on each visibility change and set to true by operation 3. While it is true,
     * showDataInfo skips loading audio and the adapter is told to show the analysis.
     */
    boolean analysisClick;
    /**
     * Formatted total length of the clip, shown on the audio bar and put back when the countdown
     * finishes.
     */
    String audioDuration = "";
    /**
     * Created anew in onPrepared for each loaded clip, with the clip's length and one-second
     * ticks. It stays null until the audio has been prepared, which is why the null checks exist.
     */
    private VerifyCodeTimer verifyCodeTimer;
    private LinearLayout ll_radio;
    private TextView tv_radio;
    private ImageView radio_img;
    /**
     * Milliseconds left on the countdown, refreshed on every tick.
     */
    private Long currentTime;
    private String startTime;
    private String hearUrl;
    private AnimationDrawable animationDrawable;
    private MediaPlayer mediaPlayer;
    /**
     * Raw sub-question list from the last load, removed entries included.
     */
    private List<WrongListenPracticeItemBean.DataBean.SonQuestionAnsListBean> sonQuestList;
    /**
     * Filtered list that is actually shown. Operation 3, the completion check and deletion all
     * read this list, not sonQuestList.
     */
    private List<WrongListenPracticeItemBean.DataBean.SonQuestionAnsListBean> newQuestList;
    /**
     * -1 means not decided, 1 means answerable and 0 means read-only. The value is copied onto
     * each shown sub-question and sent in BrushPagerEvent.
     */
    private int isPractice;

    /**
     * Mirrors the last isVisibleToUser value. The event handlers act only when it is true.
     */
    private boolean isVisible;
    /**
     * Deserialized from the "idListData" argument. Its rework flag is changed locally after a
     * wrong answer or a successful save.
     */
    private WrongQuestionIdBean.DataBean.IdListBean idListData;

    private int questionID;
    private int index;
    private int questionType;
    /**
     * Reused request body for every load. Its ids are refreshed on each visibility change and its
     * OpeType is overwritten just before each start call.
     */
    private WrongReadOrListenBean readOrListenBean = new WrongReadOrListenBean();
    /**
     * This exact list object is attached to readOrListenBean as QuestionSonIds. Clearing and
     * refilling it in showDataInfo therefore changes what the next request sends.
     */
    private List<WrongReadOrListenBean.QuestionSonIds> readOrListenBeanList = new ArrayList<>();
    private String token;
    private String userId;

    /**
     * The bundle should carry index, fragmentType, questionType and idListData. idListData is
     * required, because setUserVisibleHint dereferences it directly.
     */
    public static WrongListenPracticeItemFragment newInstance(Bundle bundle) {
        WrongListenPracticeItemFragment fragment = new WrongListenPracticeItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getView(View view) {
        // Binds the views and builds the removal dialog here, so onDeleteEvent can show it and the
        // request callbacks can dismiss it.
        recyclerView = view.findViewById(R.id.lp_recyclerView);
        ll_radio = view.findViewById(R.id.ll_radio);
        tv_radio = view.findViewById(R.id.tv_radio);
        radio_img = view.findViewById(R.id.radio_img);
        //移除时的等待对话框
        progressDialog = ProgressDialogUtil.createGray(getContext(), "正在移除中...");

    }

    @Override
    protected void setListener() {
        // The speaker starts as the static image; onClick swaps in the animated drawable.
        radio_img.setImageResource(R.mipmap.listen_laba);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data. showDataInfo supplies the list later through
        // setNewData.
        listenAdapter = new WrongListenPracticeAdapter(R.layout.item_wrong_listen_practice, null, getContext());
        recyclerView.setAdapter(listenAdapter);
        ll_radio.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean isNetWork) {
        //点错误列表弹框数据
        errorList = new ArrayList<>();
        // The labels offered by the error-correction popup. The chosen label is sent as the
        // correction text in operation 4.
        errorList.add("题干或选项错误 ");
        errorList.add("答案或解析错误 ");
        errorList.add("解析看不懂 ");
        errorList.add("其他");

    }


    /**
     * The view contract's loading and error callbacks do nothing here; only removal shows a
     * progress dialog.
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
    public void setPresenter(DataContract.Presenter presenter) {
        //这是绑定P层，等同于我们的：impView.setPresenter(this);
        this.presenter = presenter;
    }

    //请求下来数据填充到这里..
    @Override
    public void showDataInfo(WrongListenPracticeItemBean listenPracticeItemBean) {
        // The player is created lazily because hiding or destroying the page releases it and sets
        // it to null.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // Starts at -1, so case 2 or a missing detail leaves it at -1. Anything other than 1 is
        // treated as not answerable when IsSlipableEvent is posted.
        isPractice = -1;
        WrongListenPracticeItemBean.DataBean data = listenPracticeItemBean.getData();
        if (data != null) {
            WrongListenPracticeItemBean.DataBean.QuestionAnsDetailBean practiceQuestionsDetailEntity = data.getQuestionAnsDetail();
            if (practiceQuestionsDetailEntity != null) {
                boolean IsReTrain = practiceQuestionsDetailEntity.isIsReTrain();
                // Example: fragmentType 0 with slidingMonitor 0 gives 1. fragmentType 0 with
                // slidingMonitor 3 and IsReTrain false gives 0. fragmentType 1 always gives 1, and
                // case 2 leaves -1.
                switch (fragmentType) {
                    case 0:
                        if (MyApplication.getInstance().slidingMonitor == 0) {
                            isPractice = 1;
                        } else if (IsReTrain) {//可以作答
                            isPractice = 1;
                        } else {//不可以作答
                            isPractice = 0;
                        }
                        break;
                    case 1:
                        //可以答 1
                        isPractice = 1;
                        break;
                    case 2:
                        break;
                }
                questionID = practiceQuestionsDetailEntity.getID();
                hearUrl = practiceQuestionsDetailEntity.getHearUrl();
                //解析时不加载音频
                if (!analysisClick && !TextUtils.isEmpty(hearUrl)) {
                    //加载网络音频
                    try {
                        if (mediaPlayer != null) {
                            // reset returns a reused player to the idle state; MediaPlayer rejects
                            // setDataSource in other states with an IllegalStateException.
                            mediaPlayer.reset();
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);// 设置媒体流类型
                            mediaPlayer.setDataSource(hearUrl);
                            mediaPlayer.prepareAsync();// 异步准备
                            // The prepare step is asynchronous, so the timer and duration label
                            // exist only after this callback. For example, a 95000 ms clip gives a
                            // timer counting down from 95000 in 1000 ms steps.
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                //在装载完毕后被调用
                                @Override
                                public void onPrepared(MediaPlayer mediaPlayer) {
                                    int duration = mediaPlayer.getDuration();
                                    verifyCodeTimer = new VerifyCodeTimer(duration, 1000);
                                    audioDuration = DateFormatUtils.getHours2(duration);
                                    tv_radio.setText(audioDuration);
                                }
                            });
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Posts only while slidingMonitor is -1 and the page is visible. Switching the
                // shared value to 3 stops later loads from posting the pager event again.
                if (isVisible && MyApplication.getInstance().slidingMonitor == -1) {
                    MyApplication.getInstance().slidingMonitor = 3;
                    EventBus.getDefault().post(new BrushPagerEvent(1, isPractice));
                }
            }
            // Tells the host whether the page may be swiped; only answerable questions (isPractice
            // 1) allow it.
            if (isPractice == 1) {
                EventBus.getDefault().post(new IsSlipableEvent(true, false));
            } else {
                EventBus.getDefault().post(new IsSlipableEvent(false, false));
            }
            //展示子问题List
            sonQuestList = data.getSonQuestionAnsList();
            // Replaced on every load. If the server returns no sub-questions, the adapter is not
            // updated and keeps its previous rows.
            newQuestList = new ArrayList<>();
            if (sonQuestList != null && sonQuestList.size() > 0) {
                // Case 0 with slidingMonitor 0 keeps every sub-question, removed ones included.
                // The other case 0 path skips removed ones and records the IDs of the kept ones in
                // readOrListenBeanList. Case 1 skips removed ones without recording IDs. Case 2
                // hands the adapter an empty list. Example: with three sub-questions and the
                // second removed, fragmentType 1 shows two rows.
                switch (fragmentType) {
                    case 0:
                        if (MyApplication.getInstance().slidingMonitor == 0) {
                            for (int i = 0; i < sonQuestList.size(); i++) {
                                sonQuestList.get(i).setIsPractice(isPractice);
                                newQuestList.add(sonQuestList.get(i));
                            }
                        } else {
                            readOrListenBeanList.clear();
                            for (int i = 0; i < sonQuestList.size(); i++) {
                                if (sonQuestList.get(i).isRemove()) {
                                } else {
                                    WrongReadOrListenBean.QuestionSonIds questionSonIds = new WrongReadOrListenBean.QuestionSonIds();
                                    questionSonIds.setQuestionSonId(sonQuestList.get(i).getQuestionID());
                                    readOrListenBeanList.add(questionSonIds);
                                    sonQuestList.get(i).setIsPractice(isPractice);
                                    newQuestList.add(sonQuestList.get(i));
                                }
                            }
                        }

                        break;
                    case 1:
                        for (int i = 0; i < sonQuestList.size(); i++) {
                            if (sonQuestList.get(i).isRemove()) {
                            } else {
                                sonQuestList.get(i).setIsPractice(isPractice);
                                newQuestList.add(sonQuestList.get(i));
                            }
                        }
                        break;
                    case 2:
                    default:
                        break;
                }
                // The data is set first, then the analysis flag and the type. The adapter's
                // rendering of the new rows depends on these last two.
                listenAdapter.setNewData(newQuestList);
                listenAdapter.showAnalysis(analysisClick);
                listenAdapter.setFragmentType(fragmentType);
            }
        }
    }

    @Override
    public String loadUserToken() {
        // Returns the value cached by setUserVisibleHint, which is null until the first visibility
        // change.
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Runs on every visibility change. Both branches refresh the credentials, presenter and
        // request ids. The visible branch chooses an OpeType, starts a load and subscribes to
        // events; the hidden branch releases the audio and unsubscribes.
        super.setUserVisibleHint(isVisibleToUser);
        //是否点解析
        analysisClick = false;
        this.isVisible = isVisibleToUser;
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
        userId = SharedPreferencesUtil.getString(getActivity(), "id", "");
        //数据请求
        new WrongBrushReadingItemPresenter(this, getContext());
        // Argument defaults: index 0, fragmentType 1 and questionType 4.
        index = getArguments().getInt("index", 0);
        fragmentType = getArguments().getInt("fragmentType", 1);
        questionType = getArguments().getInt("questionType", 4);
        idListData = (WrongQuestionIdBean.DataBean.IdListBean) getArguments().getSerializable("idListData");
        int questionId = idListData.getQuestionId();
        int volumeId = idListData.getId();
        int volumeID = idListData.getVolumeID();
        int volumerAnswerID = idListData.getVolumerAnswerID();
        boolean rework = idListData.isRework();
        // Copies the current ids into the reused request bean before any branch sends it.
        readOrListenBean.setVolumeID(volumeID);
        readOrListenBean.setQuestionId(questionId);
        readOrListenBean.setId(volumeId);
        readOrListenBean.setVolumerAnswerID(volumerAnswerID);
        readOrListenBean.setQuestionSonIds(readOrListenBeanList);
        if (isVisibleToUser) {
            // Example: fragmentType 0, slidingMonitor 1 and rework true switch the page to type 1
            // and load with OpeType "0". Rework false keeps type 0 and uses "1". slidingMonitor 0
            // uses "0", and any other value, such as -1 or 3, uses "1". Type 2 sends no request.
            switch (fragmentType) {
                case 0:
                    int slidingMonitor = MyApplication.getInstance().slidingMonitor;
                    if (slidingMonitor == 0) {
                        readOrListenBean.setOpeType("0");
                        presenter.start(new Gson().toJson(readOrListenBean));
                    } else if (slidingMonitor == 1) {
                        //是否做过该题
                        if (rework) {
                            fragmentType = 1;
                            //已做,打开解析，可以进行作答，1
                            readOrListenBean.setOpeType("0");
                            presenter.start(new Gson().toJson(readOrListenBean));
                        } else {
                            fragmentType = 0;
                            readOrListenBean.setOpeType("1");
                            presenter.start(new Gson().toJson(readOrListenBean));
                        }
                    } else {
                        readOrListenBean.setOpeType("1");
                        presenter.start(new Gson().toJson(readOrListenBean));
                    }
                    break;
                case 1:
                    readOrListenBean.setOpeType("0");
                    presenter.start(new Gson().toJson(readOrListenBean));
                    break;
                case 2:
                    break;
            }
            //注册订阅事件
            EventBus.getDefault().register(this);
        } else {
            //隐藏销毁音频
            if (verifyCodeTimer != null) {
                // The hidden page releases its audio resources and resets the speaker icon, so a
                // playing clip stops when the user swipes away. The next load then builds a fresh
                // player.
                verifyCodeTimer.cancel();
                verifyCodeTimer = null;
            }
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            if (animationDrawable != null) {
                if (animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
            }
            if (radio_img != null) {
                radio_img.setImageResource(R.mipmap.listen_laba);
            }

            //取消注册事件
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * 数据更新后重新请求本题
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateDataEvent(UpdateDataEvent updateDataEvent) {
        // Only a successful update reloads. The reload is limited to types 0 and 1, and it always
        // uses OpeType "0".
        boolean success = updateDataEvent.success;
        if (success) {
            int questionId = idListData.getQuestionId();
            int volumeId = idListData.getId();
            int volumeID = idListData.getVolumeID();
            int volumerAnswerID = idListData.getVolumerAnswerID();
            switch (fragmentType) {
                case 0:
                    // Marks the question as reworked and sets the shared slidingMonitor to 0. The
                    // reload therefore treats the question as answerable and lists every
                    // sub-question.
                    idListData.setRework(true);
                    MyApplication.getInstance().slidingMonitor = 0;
                    readOrListenBean.setOpeType("0");
                    presenter.start(new Gson().toJson(readOrListenBean));
                    break;
                case 1:
                    readOrListenBean.setOpeType("0");
                    presenter.start(new Gson().toJson(readOrListenBean));
                    break;
                case 2:
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBrushOperatingEvent(BrushOperatingEvent brushOperatingEvent) {
        // Only the visible page reacts, because the pages subscribed at the same moment share the
        // same events.
        if (isVisible) {
            int operating = brushOperatingEvent.operating;
            switch (operating) {
                case 3:
                    // Setting analysisClick first means the reload triggered by
                    // SaveQuestionUserInfo shows the analysis without reloading audio.
                    // slidingMonitor 0 makes that reload keep every sub-question.
                    analysisClick = true;
                    //收集数据答错选项提交数据
                    MyApplication.getInstance().slidingMonitor = 0;
                    List<WrongSingleBrushSubmitBean.PracticeQuestionAnsReq> practiceQuestionAnsListBeans = new ArrayList<>();
                    if (newQuestList != null && newQuestList.size() > 0) {
                        // Each answered sub-question adds one entry per selected option, and each
                        // unanswered one adds a single entry with an empty answer.
                        for (int i = 0; i < newQuestList.size(); i++) {
                            //每一题选项
                            List<WrongListenPracticeItemBean.DataBean.SonQuestionAnsListBean.QuestionOptionBean> questionOption = newQuestList.get(i).getQuestionOption();
                            boolean aDo = newQuestList.get(i).isDo();
                            int id = newQuestList.get(i).getID();
                            Object rightAnswer = newQuestList.get(i).getRightAnswer();
                            // The right answer may be any JSON value, so it is turned into text,
                            // with null becoming "".
                            String answerRight = rightAnswer == null ? "" : rightAnswer.toString();
                            if (aDo) {
                                for (int j = 0; j < questionOption.size(); j++) {
                                    if (questionOption.get(j).isSelect()) {
                                        WrongSingleBrushSubmitBean.PracticeQuestionAnsReq practiceQuestionAnsListBean = new WrongSingleBrushSubmitBean.PracticeQuestionAnsReq();
                                        practiceQuestionAnsListBean.setId(id);
                                        practiceQuestionAnsListBean.setAnswer(questionOption.get(j).getOption());
                                        practiceQuestionAnsListBean.setAnswerRight(answerRight);
                                        practiceQuestionAnsListBeans.add(practiceQuestionAnsListBean);
                                    }
                                }
                            } else {
                                WrongSingleBrushSubmitBean.PracticeQuestionAnsReq practiceQuestionAnsListBean = new WrongSingleBrushSubmitBean.PracticeQuestionAnsReq();
                                practiceQuestionAnsListBean.setId(id);
                                practiceQuestionAnsListBean.setAnswer("");
                                practiceQuestionAnsListBean.setAnswerRight(answerRight);
                                practiceQuestionAnsListBeans.add(practiceQuestionAnsListBean);
                            }
                        }
                        if (practiceQuestionAnsListBeans.size() > 0 && newQuestList.size() > 0) {
                            // A submission is sent only when each sub-question contributed exactly
                            // one entry. For example, three sub-questions where one has two
                            // selected options give four entries, so nothing is sent.
                            if (practiceQuestionAnsListBeans.size() == newQuestList.size()) {
                                WrongSingleBrushSubmitBean submitBean = new WrongSingleBrushSubmitBean();
                                submitBean.setPracticeQuestionAnsReq(practiceQuestionAnsListBeans);
                                String json = new Gson().toJson(submitBean);
                                SaveQuestionUserInfo(json);
                                Log.d("debug", "json-----听力" + json);
                            }
                        }
                    }
                    break;
                case 4:
                    //纠错操作
                    new XPopup.Builder(getActivity())
                            .moveUpToKeyboard(false)   //如果不加这个，弹窗会移动到软键盘上面
                            .asCustom(new ErrorCorrectionPopup(getActivity(), errorList, new ErrorCorrectionPopup.OnclickInterface() {
                                @Override
                                public void onClick(String string) {
                                    String json = ParameterMap.getSubmitQuestionCorrection(idListData.getQuestionId() + "", string);
                                    submitQuestionCorrection(json);
                                }
                            }))
                            .show();
                    break;
            }


        }


    }

    /**
     * 答错时 标记该题已作答
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWrongReadingOrListenEvent(WrongReadingOrListenEvent wrongReadingOrListenEvent) {
        // A successful wrong-answer event marks the question as reworked. A later visibility
        // change with slidingMonitor 1 then loads it as type 1.
        boolean selectedText = wrongReadingOrListenEvent.success;
        if (selectedText) {
            idListData.setRework(true);
        }
    }

    /**
     * 遍历作答数据，全部作答后通知更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTraversingOperatingEvent(TraversingOperatingEvent brushOperatingEvent) {
        // Unlike operation 3, this check ignores isDo and counts only selected options.
        if (isVisible && newQuestList != null) {
            //收集作答数据
            List<WrongSingleBrushSubmitBean.PracticeQuestionAnsReq> practiceQuestionAnsListBeans = new ArrayList<>();
            // newQuestList is set by showDataInfo; before that the event is ignored.
            List<WrongListenPracticeItemBean.DataBean.SonQuestionAnsListBean> mData = newQuestList;
            for (int i = 0; i < mData.size(); i++) {
                //每一题选项
                List<WrongListenPracticeItemBean.DataBean.SonQuestionAnsListBean.QuestionOptionBean> questionOption = mData.get(i).getQuestionOption();
                int id = mData.get(i).getID();
                Object rightAnswer = mData.get(i).getRightAnswer();
                String answerRight = rightAnswer == null ? "" : rightAnswer.toString();
                for (int j = 0; j < questionOption.size(); j++) {
                    if (questionOption.get(j).isSelect()) {
                        WrongSingleBrushSubmitBean.PracticeQuestionAnsReq practiceQuestionAnsListBean = new WrongSingleBrushSubmitBean.PracticeQuestionAnsReq();
                        practiceQuestionAnsListBean.setId(id);
                        practiceQuestionAnsListBean.setAnswer(questionOption.get(j).getOption());
                        practiceQuestionAnsListBean.setAnswerRight(answerRight);
                        practiceQuestionAnsListBeans.add(practiceQuestionAnsListBean);
                    }
                }
            }
            // Completion is reported only when the entry count equals the number of sub-questions.
            // For example, two sub-questions with one selection each post the JSON, while one
            // unanswered sub-question gives 1 against 2 and nothing is posted.
            if (practiceQuestionAnsListBeans.size() == mData.size()) {
                WrongSingleBrushSubmitBean submitBean = new WrongSingleBrushSubmitBean();
                submitBean.setPracticeQuestionAnsReq(practiceQuestionAnsListBeans);
                String json = new Gson().toJson(submitBean);
                EventBus.getDefault().post(new UpdateStatusEvent(true, json, false));
            }
        }
    }


    /**
     * 删除题
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(WrongDeleteEvent wrongDeleteEvent) {
        // Removes every shown sub-question, using their IDs and IsApp "1". The dialog shown here
        // is dismissed by either callback of deleteQuestion.
        if (isVisible && newQuestList != null) {
            if (progressDialog != null) {
                progressDialog.show();
            }
            WrongDeleteSubmitBean wrongDeleteSubmitBean = new WrongDeleteSubmitBean();
            List<WrongDeleteSubmitBean.Ids> wrongDeleteList = new ArrayList<>();
            List<WrongListenPracticeItemBean.DataBean.SonQuestionAnsListBean> mData = newQuestList;
            for (int i = 0; i < mData.size(); i++) {
                WrongDeleteSubmitBean.Ids ids = new WrongDeleteSubmitBean.Ids();
                ids.setId(mData.get(i).getID());
                ids.setIsApp("1");
                wrongDeleteList.add(ids);
            }
            wrongDeleteSubmitBean.setIds(wrongDeleteList);
            String json = new Gson().toJson(wrongDeleteSubmitBean);
            deleteQuestion(json);
        }
    }

    /**
     * 移除
     */
    public void deleteQuestion(String json) {
        // The token and user id cached in setUserVisibleHint authenticate the request.
        OkGo.<String>post(UrlUtil.RemoveQuestionAnswerUpdate_Url)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .upJson(json)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            String string = response.body();
                            // A missing Status defaults to 1, so a body without it counts as
                            // success.
                            int status = JsonUtils.getInt(string, "Status", 1);
                            String msg = JsonUtils.getString(string, "Msg", "");

                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            if (status == 1) {
                                Toasty.normal(getActivity(), msg).show();
                                // The page index is sent along so that listeners of
                                // WrongDeleteSuccessEvent know which page was removed.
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
                        // The failure toast is shown only when the fragment is still attached to
                        // an activity.
                        if (getActivity() != null) {
                            Toasty.normal(getActivity(), "移除失败，请重试").show();
                        }
                    }
                });
    }

    /**
     * 纠错提交
     */
    public void submitQuestionCorrection(String json) {
        // Sends the chosen correction label. The server's Msg is shown whatever Status is, an
        // empty body shows nothing, and errors go no further than the callback's default handling.
        OkGo.<String>post(UrlUtil.SubmitQuestionCorrection_Url)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .headers("Content-Type", "application/json")
                .upJson(json)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            String string = response.body();
                            if (!TextUtils.isEmpty(string)) {
                                String msg = JsonUtils.getString(string, "Msg", "");
                                int dataStatus = JsonUtils.getInt(string, "Data", 0);
                                int status = JsonUtils.getInt(string, "Status", 1);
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
     * 保存用户作答记录
     */
    public void SaveQuestionUserInfo(String json) {
        // Saves the answers gathered by operation 3. Any parsed response reloads the question and
        // announces the new status.
        OkGo.<String>post(UrlUtil.PracticeQuestionAnswerUpdate_Url)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .upJson(json)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            String string = response.body();
                            // As in deleteQuestion, a missing Status counts as 1.
                            int status = JsonUtils.getInt(string, "Status", 1);
                            String msg = JsonUtils.getString(string, "Msg", "");
                            int questionId = idListData.getQuestionId();
                            int volumeId = idListData.getId();
                            int volumeID = idListData.getVolumeID();
                            int volumerAnswerID = idListData.getVolumerAnswerID();
                            // The question is marked reworked only on success. The reload with
                            // OpeType "0" still runs on failure, and only then is the message
                            // toasted.
                            if (status == 1) {
                                idListData.setRework(true);
                            }
                            readOrListenBean.setOpeType("0");
                            presenter.start(new Gson().toJson(readOrListenBean));
                            // An empty JSON with the last flag true tells listeners the save
                            // finished, as opposed to the answer-list post made by
                            // onTraversingOperatingEvent.
                            EventBus.getDefault().post(new UpdateStatusEvent(true, "", true));
                            if (status != 1) {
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_radio:
                // Loads the animated drawable again on the first tap or whenever the animation has
                // stopped, so playback restarts the animation from its first frame.
                if (animationDrawable == null) {
                    radio_img.setImageResource(R.drawable.listen_radio_anim);
                    animationDrawable = (AnimationDrawable) radio_img.getDrawable();
                } else {
                    if (!animationDrawable.isRunning()) {
                        radio_img.setImageResource(R.drawable.listen_radio_anim);
                        animationDrawable = (AnimationDrawable) radio_img.getDrawable();
                    }
                }
                String radioString = tv_radio.getText().toString().trim();
                if (!TextUtils.isEmpty(hearUrl)) {

                    // Playback starts only when a URL exists, the label is not "00:00", no
                    // animation is running and the player is idle. Together these stop repeated
                    // taps from restarting a clip that is already playing.
                    if (!radioString.equals("00:00") && !animationDrawable.isRunning()) {
                        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                            mediaPlayer.start();
                            animationDrawable.start();
                            // Records the label shown when playback started.
                            startTime = tv_radio.getText().toString().trim();
                            if (verifyCodeTimer != null) {
                                verifyCodeTimer.start();
                            }
                        }
                    }
                }
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes only if still registered, because hiding the page may already have
        // unsubscribed it.
        if (EventBus.getDefault().isRegistered(WrongListenPracticeItemFragment.this)) {
            EventBus.getDefault().unregister(WrongListenPracticeItemFragment.this);
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.wrong_listen_practice_item_fragment;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Performs the same audio teardown as hiding the page, except that the icon is not reset,
        // since the view is gone.
        if (verifyCodeTimer != null) {
            verifyCodeTimer.cancel();
            verifyCodeTimer = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (animationDrawable != null) {
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        }
    }

    /**
     * Counts down the clip's remaining time for the audio bar. The label follows this timer, not
     * the player's actual position.
     */
    class VerifyCodeTimer extends CountDownTimer {


        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Keeps the remaining milliseconds and shows them formatted, counting down from the
            // full duration set in onPrepared.
            currentTime = millisUntilFinished;
            tv_radio.setText("" + DateFormatUtils.getHours2(millisUntilFinished));

        }

        @Override
        public void onFinish() {
            // Puts back the full length and the static speaker icon, which leaves the bar ready
            // for the next tap.
            tv_radio.setText(audioDuration);
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            radio_img.setImageResource(R.mipmap.listen_laba);
        }
    }
}
