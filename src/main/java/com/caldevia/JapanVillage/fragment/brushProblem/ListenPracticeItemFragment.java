/*
 * Shows one listening-practice question inside a swipeable pager. When the page becomes visible it
 * asks the presenter for the question by level, question ID, type and NEMT type, and the
 * presenter's answer arrives in showDataInfo. showDataInfo fills the sub-question list, prepares
 * the audio and posts over EventBus whether the pager may swipe. A click on ll_radio plays the
 * audio with a speaker animation, while a CountDownTimer shows the time left in tv_radio.
 * Operating events from the host either submit the collected answers and reload the question, or
 * open an error-report popup; a traversing event posts the answers as JSON in an
 * UpdateStatusEvent. Previous and next IDs and the slidingMonitor flag live on the MyApplication
 * singleton, so neighbouring pages read what this one writes.
 */
package com.caldevia.JapanVillage.fragment.brushProblem;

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
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.ListenPracticeAdapter;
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
import com.caldevia.JapanVillage.presenter.ListenPracticeItemPresenter;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.ParameterMap;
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

public class ListenPracticeItemFragment extends BasicFragment implements View.OnClickListener, DataContract.View<ListenPracticeItemBean> {
    RecyclerView recyclerView;
    //登录的token
    private String token;
    //用户id
    private String userId;
    /**
     * Set through setPresenter, and every question request goes through it, so it must be set
     * before the page first becomes visible or presenter.start in setUserVisibleHint throws a
     * NullPointerException.
     */
    private DataContract.Presenter presenter;
    private ListenPracticeItemPresenter listenPresenter;
    //是否正在操作解析
    boolean analysisClick;
    //当前fragment是否展示
    private boolean isVisible;
    /**
     * Comes from the "Id" argument and is requested when slidingMonitor is neither 0 nor 1; only
     * the page whose id is 0 may post the first BrushPagerEvent.
     */
    private int id;
    private int level;
    private int NEMTType;
    /**
     * The four labels offered by the error-correction popup, built in setData and passed to
     * ErrorCorrectionPopup when the operating event is 4.
     */
    private ArrayList<String> errorList;
    //题目列表
    private List<ListenPracticeItemBean.DataBeanX.DataBean.SonQuestListBean> sonQuestList;
    //题目的type
    private int questionType;
    /**
     * Copied from each response and forwarded only in the BrushPagerEvent.
     */
    private int finishTotal;
    //上一题ID
    private int preId;
    //下一题ID
    private int nextId;
    //用来判断是否可以滑动
    private int isPractice = -1;
    //请求具体的题的数据
    private int questionID;
    private ListenPracticeAdapter listenAdapter;
    private LinearLayout ll_radio;
    private TextView tv_radio;
    private ImageView radio_img;
    /**
     * The audio source; when it is empty, preparation is skipped and a click on ll_radio returns
     * early.
     */
    private String hearUrl;
    private MediaPlayer mediaPlayer;
    private AnimationDrawable animationDrawable;
    /**
     * Created in onPrepared with the audio's full length and started by the play click; it is
     * cancelled and nulled when the page is hidden or destroyed.
     */
    private VerifyCodeTimer verifyCodeTimer;
    private Long currentTime;
    private String startTime;
    /**
     * The formatted full length of the audio. It stays empty until onPrepared runs and is shown
     * again when the countdown ends.
     */
    String  audioDuration="";
    /**
     * The bundle is read in setUserVisibleHint under the keys "QuestionType" (default 4), "level"
     * (default 5), "NEMTType" (default 0) and "Id" (default 0).
     */
    public static ListenPracticeItemFragment newInstance(Bundle bundle) {
        ListenPracticeItemFragment itemFragment = new ListenPracticeItemFragment();
        itemFragment.setArguments(bundle);
        return itemFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void getView(View mRootView) {
        recyclerView = mRootView.findViewById(R.id.lp_recyclerView);
        ll_radio = mRootView.findViewById(R.id.ll_radio);
        tv_radio = mRootView.findViewById(R.id.tv_radio);
        radio_img = mRootView.findViewById(R.id.radio_img);
    }

    @Override
    protected void setListener() {

        radio_img.setImageResource(R.mipmap.listen_laba);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The adapter starts with no items; showDataInfo hands it the list through setNewData.
        listenAdapter = new ListenPracticeAdapter(R.layout.item_listen_practice, null,getContext());
        recyclerView.setAdapter(listenAdapter);


        // Only the audio row sends clicks to onClick.
        ll_radio.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean isNetWork) {
        // isNetWork is not read; the list is rebuilt each time, with the last label as the
        // catch-all choice.
        errorList = new ArrayList<>();
        errorList.add("题干或选项错误 ");
        errorList.add("答案或解析错误 ");
        errorList.add("解析看不懂 ");
        errorList.add("其他");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.listen_practice_item_fragment;
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDataInfo(final ListenPracticeItemBean result) {
        // Hiding the page releases the player and nulls it, so a response that arrives afterwards
        // gets a fresh player here.
        if (mediaPlayer==null){
            mediaPlayer = new MediaPlayer();
        }
        // A response without QuestionRedis keeps -1, and the else branch below then posts that
        // swiping is blocked.
        isPractice = -1;
        ListenPracticeItemBean.DataBeanX dataBeanX = result.getData();
        if (dataBeanX != null) {
            finishTotal = dataBeanX.getFinishTotal();
            ListenPracticeItemBean.DataBeanX.DataBean data = dataBeanX.getData();
            if (data != null) {
                preId = data.getPreId();
                nextId = data.getNextId();
                // Kept on the application so that the next page to become visible can ask for a
                // neighbour: setUserVisibleHint uses PreId when slidingMonitor is 0 and NextId
                // when it is 1.
                MyApplication.getInstance().PreId = preId;
                MyApplication.getInstance().NextId = nextId;
                Log.d("debug", "上一题---》" + MyApplication.getInstance().PreId + "--下一题--->" + MyApplication.getInstance().NextId);
                ListenPracticeItemBean.DataBeanX.DataBean.QuestionRedisBean questionRedis = data.getQuestionRedis();
                if (questionRedis != null) {
                    isPractice = questionRedis.getIsPractice();
                    questionID = questionRedis.getID();
                    hearUrl = questionRedis.getHearUrl();
                    // Once analysisClick has been set by a submit, the reload that follows only
                    // redraws the list and leaves the player as it is.
                    if (!analysisClick){
                        if (!TextUtils.isEmpty(hearUrl)) {
                            try {
                                if (mediaPlayer!=null){
                                    // reset puts a reused player back to idle so that
                                    // setDataSource is allowed; prepareAsync returns at once, and
                                    // the listener runs when the source is ready.
                                    mediaPlayer.reset();
                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                    mediaPlayer.setDataSource(hearUrl);
                                    mediaPlayer.prepareAsync();
                                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer mp) {
                                            // The timer counts the whole length in one-second
                                            // ticks; for example, 95000 ms gives about 95 ticks
                                            // before onFinish.
                                            int duration = mp.getDuration();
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
                    }

                    // Only the visible first page posts BrushPagerEvent, and only while
                    // slidingMonitor is -1; setting it to 3 stops repeats and sends later visible
                    // pages to the default branch, which requests by their own id.
                    if (isVisible && id == 0) {
                        if (MyApplication.getInstance().slidingMonitor == -1) {
                            MyApplication.getInstance().slidingMonitor = 3;
                            EventBus.getDefault().post(new BrushPagerEvent(finishTotal, isPractice));

                        }
                    }
                }
                // The second argument is false in both branches; only the first argument changes.
                if (isPractice == 1) {
                    EventBus.getDefault().post(new IsSlipableEvent(true, false));
                } else {
                    EventBus.getDefault().post(new IsSlipableEvent(false, false));
                }
                // Each sub-question gets the parent's isPractice before the adapter draws it. A
                // null or empty list leaves the adapter with its earlier items.
                sonQuestList = data.getSonQuestList();
                if (sonQuestList != null) {
                    if (sonQuestList.size() > 0) {
                        for (int i = 0; i < sonQuestList.size(); i++) {
                            sonQuestList.get(i).setIsPractice(isPractice);
                        }
                        listenAdapter.setNewData(sonQuestList);
                        // Called after setNewData so that the analysis mode applies to the new
                        // items.
                        listenAdapter.showAnalysis(analysisClick);

                    }
                }

            }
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

    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

    /**
     * Called by the pager on each change of visibility. Every call clears analysisClick and reads
     * the arguments, token and user id again. When visible, the question to load depends on
     * slidingMonitor; for example, if slidingMonitor is 1 and NextId is 57, question 57 is
     * requested. When hidden, it stops the timer, player and animation, resets the icon and
     * unregisters from EventBus.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        analysisClick = false;
        isVisible = isVisibleToUser;
        // getArguments must not be null, which newInstance ensures.
        questionType = getArguments().getInt("QuestionType", 4);
        level = getArguments().getInt("level", 5);
        NEMTType = getArguments().getInt("NEMTType", 0);
        id = getArguments().getInt("Id", 0);
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
        userId = SharedPreferencesUtil.getString(getActivity(), "id", "");
        listenPresenter = new ListenPracticeItemPresenter(this, getActivity());
        Log.d("debug", "isVisibleToUser--->" + isVisibleToUser);
        if (isVisibleToUser) {
            switch (MyApplication.getInstance().slidingMonitor) {
                case 0:
                    presenter.start(ParameterMap.getGetQuestionReids("" + level, "" + MyApplication.getInstance().PreId,
                            "" + questionType, "" + NEMTType));
                    break;
                case 1:
                    presenter.start(ParameterMap.getGetQuestionReids("" + level, "" + MyApplication.getInstance().NextId,
                            "" + questionType, "" + NEMTType));
                    break;
                default:
                    presenter.start(ParameterMap.getGetQuestionReids("" + level, "" + id,
                            "" + questionType, "" + NEMTType));
                    break;
            }
            // Visible and hidden calls must alternate, because EventBus throws when the same
            // subscriber registers twice.
            EventBus.getDefault().register(this);
        } else {
            if (verifyCodeTimer != null) {
                verifyCodeTimer.cancel();
                verifyCodeTimer = null;
            }
            if (mediaPlayer != null) {
                // stop throws IllegalStateException when the player was never started or prepared,
                // for example while it is still preparing; catching it lets release still run.
                try {
                    mediaPlayer.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
            if (animationDrawable != null) {
                if (animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
            }
            if (radio_img!=null){
                radio_img.setImageResource(R.mipmap.listen_laba);
            }
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Reloads the current question only when the event reports success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateDataEvent(UpdateDataEvent updateDataEvent) {
        //用于接收子题更新进度完成并成功，刷新题目请求接口
        if (updateDataEvent.success) {
            presenter.start(ParameterMap.getGetQuestionReids("" + level, "" + questionID,
                    "" + questionType, "" + NEMTType));

        }
    }

    /**
     * Only the visible page responds. 3 submits the answers and 4 opens the error-report popup;
     * other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBrushOperatingEvent(BrushOperatingEvent brushOperatingEvent) {
        if (isVisible) {
            int operating = brushOperatingEvent.operating;
            switch (operating) {
                case 3:
                    List<SingleBrushSubmitBean.QuestionSonBean> questionSonBeans = new ArrayList<>();
                    SingleBrushSubmitBean singleBrushSubmitBean = null;
                    // Set before the submit so that the reload shows the analysis and skips
                    // preparing the audio again.
                    analysisClick = true;
                    if (sonQuestList != null) {
                        if (sonQuestList.size() > 0) {
                            for (int i = 0; i < sonQuestList.size(); i++) {
                                SingleBrushSubmitBean.QuestionSonBean questionSonBean = null;
                                List<ListenPracticeItemBean.DataBeanX.DataBean.SonQuestListBean.QuestionOptionBean>
                                        questionOption = sonQuestList.get(i).getQuestionOption();
                                //如果子题已经做了，那么我们拿到选中的选项
                                if (sonQuestList.get(i).isDo()) {
                                    // Adds one entry for each selected option. For example, three
                                    // sub-questions where one has two options selected give four
                                    // entries, which fails the size check below.
                                    for (int j = 0; j < questionOption.size(); j++) {
                                        if (questionOption.get(j).isSelect()) {
                                            questionSonBean = new SingleBrushSubmitBean.QuestionSonBean();
                                            questionSonBean.setQuestionSonID(questionOption.get(j).getQuestionID());
                                            questionSonBean.setAnswerIsRight(questionOption.get(j).getRightAnswer());
                                            questionSonBean.setAnswer(questionOption.get(j).getOption());
                                            questionSonBeans.add(questionSonBean);
                                        }
                                    }
                                } else {
                                    // An unanswered sub-question is still reported, with its own
                                    // ID, its right answer and an empty answer.
                                    questionSonBean = new SingleBrushSubmitBean.QuestionSonBean();
                                    questionSonBean.setQuestionSonID(sonQuestList.get(i).getID());
                                    questionSonBean.setAnswerIsRight(sonQuestList.get(i).getRightAnswer());
                                    questionSonBean.setAnswer("");
                                    questionSonBeans.add(questionSonBean);
                                }

                            }

                            // Submits only when there is exactly one entry per sub-question; an
                            // answered sub-question with no option selected adds nothing, so the
                            // submit does not happen.
                            if (questionSonBeans.size() > 0 && sonQuestList.size() > 0) {
                                if (questionSonBeans.size() == sonQuestList.size()) {
                                    singleBrushSubmitBean = new SingleBrushSubmitBean();
                                    singleBrushSubmitBean.setQuestionType(questionType);
                                    singleBrushSubmitBean.setQuestionID(questionID);
                                    singleBrushSubmitBean.setAnswer("");
                                    singleBrushSubmitBean.setAnswerIsRight("");
                                    // userId must hold a number; any other string, including the
                                    // "" default, makes parseInt throw NumberFormatException.
                                    singleBrushSubmitBean.setUserInfoId(Integer.parseInt(userId));
                                    singleBrushSubmitBean.setQuestionSon(questionSonBeans);
                                    String json = new Gson().toJson(singleBrushSubmitBean);
                                    SaveQuestionUserInfo(json);
                                    Log.d("debug", "json-----听力" + json);
                                }
                            }

                        }
                    }
                    break;
                case 4:
                    // The popup's callback sends the chosen or typed text as a correction for the
                    // current questionID.
                    new XPopup.Builder(getActivity()).moveUpToKeyboard(false).asCustom(
                            new ErrorCorrectionPopup(getActivity(), errorList, new ErrorCorrectionPopup.OnclickInterface() {
                                @Override
                                public void onClick(String content) {
                                    submitQuestionCorrection(ParameterMap.getSubmitQuestionCorrection("" + questionID, content));
                                }
                            })).show();
                    break;

            }
        }

    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Unlike operating event 3, this ignores isDo and sends nothing to the server. An unanswered
     * sub-question adds no entry, so the event is posted only when the number of selected options
     * equals the number of sub-questions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTraversingOperatingEvent(TraversingOperatingEvent traversingOperatingEvent) {
        if (isVisible) {
            List<SingleBrushSubmitBean.QuestionSonBean> questionSonBeans = new ArrayList<>();
            SingleBrushSubmitBean            singleBrushSubmitBean     = null;
            List<ListenPracticeItemBean.DataBeanX.DataBean.SonQuestListBean> list                      = sonQuestList;
            if (list == null) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                SingleBrushSubmitBean.QuestionSonBean                              questionSonBean = null;
                List<ListenPracticeItemBean.DataBeanX.DataBean.SonQuestListBean.QuestionOptionBean>
                        questionOption = list.get(i).getQuestionOption();
                // Each sub-question must have a non-null option list, or this loop throws.
                for (int j = 0; j < questionOption.size(); j++) {
                    if (questionOption.get(j).isSelect()) {
                        questionSonBean = new SingleBrushSubmitBean.QuestionSonBean();
                        questionSonBean.setQuestionSonID(questionOption.get(j).getQuestionID());
                        questionSonBean.setAnswerIsRight(questionOption.get(j).getRightAnswer());
                        questionSonBean.setAnswer(questionOption.get(j).getOption());
                        questionSonBeans.add(questionSonBean);
                    }
                }

            }
            //如果长度和练习题一致，统一传给遍历方法
            if (questionSonBeans.size() == list.size()) {
                singleBrushSubmitBean = new SingleBrushSubmitBean();
                singleBrushSubmitBean.setQuestionType(questionType);
                singleBrushSubmitBean.setQuestionID(questionID);
                singleBrushSubmitBean.setAnswer("");
                singleBrushSubmitBean.setAnswerIsRight("");
                singleBrushSubmitBean.setUserInfoId(Integer.parseInt(userId));
                singleBrushSubmitBean.setQuestionSon(questionSonBeans);
                String json = new Gson().toJson(singleBrushSubmitBean);
                EventBus.getDefault().post(new UpdateStatusEvent(true, json, false));

            }
        }


    }

    /**
     * Posts the correction JSON with the token and user id as headers and shows the server's Msg
     * whatever the Status is; a missing Status counts as 1.
     */
    public void submitQuestionCorrection(final String json) {
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtil.SubmitQuestionCorrection_Url).headers("Access-Token",
                token).headers("Access-Value", userId).
                headers("Content-Type", "application/json");
        postRequest.upJson(json).execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    String body = response.body();
                    if (!TextUtils.isEmpty(body)) {
                        String Msg    = JsonUtils.getString(body, "Msg", "");
                        int    Data   = JsonUtils.getInt(body, "Data", 0);
                        int    Status = JsonUtils.getInt(body, "Status", 1);
                        // The callback can run after the fragment has detached; without an
                        // activity there is nothing to show the toast on.
                        if (getActivity() == null) return;
                        if (Status == 1) {
                            Toasty.normal(getActivity(), Msg).show();
                        } else {
                            Toasty.normal(getActivity(), Msg).show();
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
     * Saves the answers. On either Status it reloads the same question and posts
     * UpdateStatusEvent(true, "", true); on a Status other than 1 it also shows Msg. A missing
     * Status counts as 1.
     */
    public void SaveQuestionUserInfo(String json) {
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtil.SaveQuestionUserInfo_Url).headers("Access-Token", token)
                .headers("Access-Value", userId);
        postRequest.upJson(json).execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    String body   = response.body();
                    int    status = JsonUtils.getInt(body, "Status", 1);
                    String Msg    = JsonUtils.getString(body, "Msg", "");
                    if (status == 1) {
                        presenter.start(ParameterMap.getGetQuestionReids("" + level, "" + questionID,
                                "" + questionType, "" + NEMTType));
                        EventBus.getDefault().post(new UpdateStatusEvent(true, "", true));
                    } else {
                        presenter.start(ParameterMap.getGetQuestionReids("" + level, "" + questionID,
                                "" + questionType, "" + NEMTType));
                        EventBus.getDefault().post(new UpdateStatusEvent(true, "", true));
                        if (getActivity() != null) {
                            Toasty.normal(getActivity(), Msg).show();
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
     * Puts the animated drawable in place unless the animation is already running. It then returns
     * if there is no URL, if the label reads "00:00", or if that animation is still running, so a
     * click during playback does not restart it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_radio:
                // A drawable set through setImageResource starts stopped, so the isRunning check
                // below only catches an animation that was already playing.
                if (animationDrawable==null){
                    radio_img.setImageResource(R.drawable.listen_radio_anim);
                    animationDrawable = (AnimationDrawable) radio_img.getDrawable();
                }else {
                    if (!animationDrawable.isRunning()){
                        radio_img.setImageResource(R.drawable.listen_radio_anim);
                        animationDrawable = (AnimationDrawable) radio_img.getDrawable();
                    }
                }


                String tvText = tv_radio.getText().toString().trim();
                if (TextUtils.isEmpty(hearUrl) || tvText.equals("00:00")||animationDrawable.isRunning()) {
                    return;
                }
                if (mediaPlayer != null) {
                    if (!mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                        animationDrawable.start();
                        startTime = tv_radio.getText().toString().trim();
                        // verifyCodeTimer stays null until onPrepared has run, so this check keeps
                        // a click before that from throwing.
                        if (verifyCodeTimer != null) {
                            verifyCodeTimer.start();
                        }
                    }
                }

                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hiding the page may already have unregistered it, and this guard avoids a second
        // unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Repeats the cleanup done on hide for a page that is destroyed while still visible.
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

    //音频播放的倒计时，显示剩余时长
    class VerifyCodeTimer extends CountDownTimer {
        /**
         * millisInFuture is the audio length and countDownInterval is 1000 ms; for example, 5000
         * gives ticks near 5000, 4000, 3000, 2000 and 1000, then onFinish.
         */
        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the remaining time on each tick.
            currentTime = millisUntilFinished;
            tv_radio.setText(""+ DateFormatUtils.getHours2(millisUntilFinished));

        }

        @Override
        public void onFinish() {
            // Puts back the full length and the still icon so the next click can play again;
            // animationDrawable is set by then, because the timer is started only from onClick
            // after the drawable is assigned.
            tv_radio.setText(audioDuration);
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            radio_img.setImageResource(R.mipmap.listen_laba);
        }
    }
}
