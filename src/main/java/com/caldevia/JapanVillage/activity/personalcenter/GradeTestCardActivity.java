/*
 * Shows the answer card for a grade test and submits the paper. getView reads the paper, volume
 * id, start time and flags from the launching Intent. initData(GetPaperInfoBean) then walks every
 * question and sub-question once to fill the adapter, the list of chosen answers and the two
 * counting lists. setData submits at once when IsFinish is true; otherwise the submit button
 * compares answered and total counts first. Every submit path builds the same SubmitPaperInfoBean
 * as Gson JSON and passes it to presenter.start. The reply arrives in showDataInfo, which opens
 * tips or success popups that close the screen by setting a result or by opening the analysis
 * page.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicGradeTestActivity;
import com.caldevia.JapanVillage.activity.IntermediaryActivity;
import com.caldevia.JapanVillage.adapter.GradeTestCardAdapter;
import com.caldevia.JapanVillage.bean.GetPaperInfoBean;
import com.caldevia.JapanVillage.bean.SubmitPaperInfoBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.events.FradeTestCloseEvent;
import com.caldevia.JapanVillage.events.GradeTestCardCloseEvent;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.GradeTestCardPresenter;
import com.caldevia.JapanVillage.utils.Constants;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.view.GradeTestSuccessPopup;
import com.caldevia.JapanVillage.view.GradeTestTipsPopup;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the View side of DataContract with String replies. The presenter reports loading state
 * through showLoading and dismissLoading, delivers the raw reply JSON to showDataInfo and reads
 * credentials through loadUserToken and loadId.
 */
public class GradeTestCardActivity extends BasicGradeTestActivity implements View.OnClickListener, DataContract.View<String> {

    private ImageView iv_left;
    private TextView tv_title;
    private Button btn_sub;
    private RecyclerView recyclerView;
    private String token;
    private String userId;
    /**
     * Built once in initData from the options marked selected in the received paper and never
     * changed afterwards, so the card submits the answers as they stood when it was opened. It
     * stays empty when nothing was selected, which the submit button treats as no answers at all.
     */
    private ArrayList<SubmitPaperInfoBean.QuestionSumbitsBean> questionSumbitsBeans;
    private GetPaperInfoBean getPaperInfoBean;
    /**
     * Filled only by setPresenter; every submit path calls presenter.start, so setPresenter must
     * have run before any submit.
     */
    private DataContract.Presenter presenter;
    private String volumeId;
    /**
     * Passed unchanged from the StartTime extra into each submit payload.
     */
    private String startTime;
    /**
     * Comes from the IsFinish extra, default false. When true, setData submits without waiting for
     * the button, and a successful reply shows the success popup in mode 1 instead of mode 0.
     */
    private boolean isFinish;
    private String volumeName;
    private Dialog progressDialog;
    /**
     * Comes from the IsAotoSubmin extra, default 0, and is copied into every payload as is.
     */
    private int isAotoSubmin;

    /**
     * alreadyDoneList gets one entry per answered question whose type is not 5. tolList gets one
     * entry per question whose type is not 5. The submit button compares the two sizes.
     */
    private ArrayList<Integer> alreadyDoneList, tolList;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_gradetest_card;
    }

    /**
     * Keeps the screen on, turns it on and dismisses the keyguard so the card stays visible; any
     * exception from setting the window flags is only printed, so the screen still opens.
     */
    @Override
    protected void initData() {
        //窗口正常显示
        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers with EventBus here, paired with the unregister call in onDestroy, so a
     * GradeTestCardCloseEvent can close the card. The lists are created before
     * initData(getPaperInfoBean) fills them, and every field that setData and onClick read is set
     * here, so getView must run before them. Token and id fall back to the empty strings passed as
     * defaults.
     */
    @Override
    protected void getView() {
        EventBus.getDefault().register(this);
        alreadyDoneList = new ArrayList<>();
        tolList = new ArrayList<>();
        token = SharedPreferencesUtil.getString(this, "Token","");
        userId = SharedPreferencesUtil.getString(this, "id", "");
        Intent intent = getIntent();
        getPaperInfoBean = (GetPaperInfoBean) intent.getSerializableExtra("GetPaperInfoBean");
        volumeId = intent.getStringExtra("VolumeId");
        startTime = intent.getStringExtra("StartTime");
        isFinish = intent.getBooleanExtra("IsFinish", false);
        volumeName = intent.getStringExtra("VolumeName");
        isAotoSubmin = intent.getIntExtra("IsAotoSubmin", 0);

        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        iv_left = findViewById(R.id.iv_left);
        tv_title = findViewById(R.id.tv_title);
        btn_sub = findViewById(R.id.btn_sub);
        recyclerView = findViewById(R.id.recyclerView);
        questionSumbitsBeans = new ArrayList<>();
        initData(getPaperInfoBean);
        progressDialog = ProgressDialogUtil.create(this,"正在加载中...");

    }


    /**
     * Returns early, leaving the card and all lists empty, when the paper or its data list is null
     * or empty. Otherwise it sets the adapter and walks each DataBean, each ListBean in it and
     * each sub-question, collecting selected options. Example: questions 10 and 11 of type 1 have
     * options; 10 has two selected options and 11 has none. questionSumbitsBeans gets two entries,
     * tolList is [10, 11] and alreadyDoneList is [10]. The submit button then opens the tips popup
     * because 1 is less than 2.
     */
    private void initData(GetPaperInfoBean getPaperInfoBean) {
        if (getPaperInfoBean == null){
            return;
        }
        List<GetPaperInfoBean.DataBean> data = getPaperInfoBean.getData();
        if (data == null || data.size() <= 0){
            return;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tapping a cell changes no answer; it returns Position and IsClick true to the caller
        // under Constants.GradeTestCard_SetResult and closes the card.
        GradeTestCardAdapter gradeTestCardAdapter = new GradeTestCardAdapter(R.layout.item_gradetestcard, data, this, new GradeTestCardAdapter.OnclickGritInterface() {
            @Override
            public void onClick(int positio) {
                Intent intent = new Intent();
                intent.putExtra("Position", positio);
                intent.putExtra("IsClick", true);
                setResult(Constants.GradeTestCard_SetResult, intent);
                finish();
            }
        });
        recyclerView.setAdapter(gradeTestCardAdapter);

        for (int i = 0; i < data.size(); i++) {
            GetPaperInfoBean.DataBean dataBean = data.get(i);
            if (dataBean == null){
                continue;
            }

            List<GetPaperInfoBean.DataBean.ListBean> list = dataBean.getList();
            if (list == null || list.size() <= 0){
                continue;
            }

            for (int j = 0; j < list.size(); j++) {
                GetPaperInfoBean.DataBean.ListBean listBean = list.get(j);
                if (listBean != null){
                    List<GetPaperInfoBean.DataBean.ListBean.OptionBean> option = listBean.getOption();
                    // A ListBean whose option list is null or empty adds no answer here, but its
                    // sub-questions below are still walked.
                    if (option !=null && option.size()>0){
                        // Type 5 questions are left out of the total and of alreadyDoneList.
                        // A top-level question is counted only if it has options.
                        if (listBean.getQuestionType() != 5){
                            tolList.add(listBean.getQuestionID());
                        }
                        for (int k = 0; k < option.size(); k++) {
                            GetPaperInfoBean.DataBean.ListBean.OptionBean optionBean = option.get(k);
                            // Each selected option becomes its own submit entry, so a question
                            // with several selected options sends several entries with the same
                            // QuestionID. The contains check below adds that ID to alreadyDoneList
                            // only once.
                            if (optionBean.isUsSelected()){
                                SubmitPaperInfoBean.QuestionSumbitsBean questionSumbitsBean = new SubmitPaperInfoBean.QuestionSumbitsBean();
                                questionSumbitsBean.setAnswer(optionBean.getOption());
                                questionSumbitsBean.setQuestionID(optionBean.getQuestionID());
                                questionSumbitsBean.setQuestionType(listBean.getQuestionType());
                                questionSumbitsBeans.add(questionSumbitsBean);
                                if (listBean.getQuestionType() != 5 && !alreadyDoneList.contains(optionBean.getQuestionID())){
                                    alreadyDoneList.add(optionBean.getQuestionID());
                                }
                            }
                        }
                    }

                    List<GetPaperInfoBean.DataBean.ListBean.SonQuestionListBean> sonQuestionList = listBean.getSonQuestionList();
                    if (sonQuestionList != null && sonQuestionList.size() > 0){
                        for (int k = 0; k < sonQuestionList.size(); k++) {
                            GetPaperInfoBean.DataBean.ListBean.SonQuestionListBean sonQuestionListBean = sonQuestionList.get(k);
                            if (sonQuestionListBean == null){
                                continue;
                            }
                            // Sub-questions are counted in tolList before their options are
                            // checked, so unlike a top-level question, a sub-question with no
                            // options still raises the total.
                            if (sonQuestionListBean.getQuestionType() != 5){
                                tolList.add(sonQuestionListBean.getQuestionID());
                            }
                            List<GetPaperInfoBean.DataBean.ListBean.SonQuestionListBean.OptionBeanX> optionBeanXList = sonQuestionListBean.getOption();
                            if (optionBeanXList == null || optionBeanXList.size() <= 0){
                                continue;
                            }

                            for (int l = 0; l < optionBeanXList.size(); l++) {
                                GetPaperInfoBean.DataBean.ListBean.SonQuestionListBean.OptionBeanX optionBeanX = optionBeanXList.get(l);
                                if (optionBeanX.isOnSelected()){
                                    // For a sub-question answer, QuestionID takes the option's
                                    // PatentID value and QuestionSonID takes the option's own
                                    // QuestionID, while QuestionType comes from the parent
                                    // ListBean. The type-5 test for alreadyDoneList uses the
                                    // sub-question's own type.
                                    SubmitPaperInfoBean.QuestionSumbitsBean questionSumbitsBean = new SubmitPaperInfoBean.QuestionSumbitsBean();
                                    questionSumbitsBean.setAnswer(optionBeanX.getOption());
                                    questionSumbitsBean.setQuestionID(optionBeanX.getPatentID());
                                    questionSumbitsBean.setQuestionType(listBean.getQuestionType());
                                    questionSumbitsBean.setQuestionSonID(optionBeanX.getQuestionID());
                                    questionSumbitsBeans.add(questionSumbitsBean);
                                    if (sonQuestionListBean.getQuestionType() != 5 && !alreadyDoneList.contains(optionBeanX.getQuestionID())){
                                        alreadyDoneList.add(optionBeanX.getQuestionID());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void setListener() {
        iv_left.setOnClickListener(this);
        btn_sub.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean isNetWork) {
        tv_title.setText("答题卡");

        // The new presenter is not stored here; the field is filled only through setPresenter,
        // which the presenter.start call below depends on.
        new GradeTestCardPresenter(this, this);
        // With IsFinish true the paper is submitted as soon as the card opens. There is no count
        // check, and the submit happens even when no answer was selected, because
        // questionSumbitsBeans is never null after getView.
        if (isFinish){
            if (questionSumbitsBeans != null){
                // Requires VolumeId and the stored id to be decimal integer strings;
                // Integer.parseInt throws NumberFormatException otherwise, for example on the
                // empty default of userId. TerminalUnit is a fixed 2 here and in the other two
                // submit paths.
                SubmitPaperInfoBean submitPaperInfoBean = new SubmitPaperInfoBean();
                submitPaperInfoBean.setStartTime(startTime);
                submitPaperInfoBean.setTerminalUnit(2);
                submitPaperInfoBean.setVolumeID(Integer.parseInt(volumeId));
                submitPaperInfoBean.setUserInfoID(Integer.parseInt(userId));
                submitPaperInfoBean.setQuestionSumbits(questionSumbitsBeans);
                submitPaperInfoBean.setIsAotoSubmin(isAotoSubmin);
                String json = new Gson().toJson(submitPaperInfoBean);
                presenter.start(json);
            }
        }
    }

    /**
     * Left empty, so a failure reported through errorView changes nothing on screen.
     */
    @Override
    public void errorView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.iv_left:
                finish();
                break;

            // The submit button has three outcomes. With no selected answers at all it only shows
            // a toast. With fewer distinct answered questions than counted ones it asks through
            // GradeTestTipsPopup. Otherwise it submits directly. Example: tolList of size 3 with
            // alreadyDoneList of size 3 submits at once, while size 2 opens the popup.
            case R.id.btn_sub:
                if (alreadyDoneList !=null){
                    if (questionSumbitsBeans.size()>0){
                        if (alreadyDoneList.size()<tolList.size()){
                            //GradeTestTipsPopup（1，手动提交；2，关闭；0，无操作）
                            new XPopup.Builder(this)
                                    .moveUpToKeyboard(false) // 是否移动到软键盘上面，默认为true
                                    .asCustom(new GradeTestTipsPopup(this, 1, new GradeTestTipsPopup.OnclickInterface() {
                                        @Override
                                        public void onClick(int positio) {
                                            // Choice 1 submits the partial answers, using the same
                                            // payload as the direct path.
                                            if (positio == 1){
                                                if (questionSumbitsBeans != null){
                                                    SubmitPaperInfoBean submitPaperInfoBean = new SubmitPaperInfoBean();
                                                    submitPaperInfoBean.setStartTime(startTime);
                                                    submitPaperInfoBean.setTerminalUnit(2);
                                                    submitPaperInfoBean.setVolumeID(Integer.parseInt(volumeId));
                                                    submitPaperInfoBean.setUserInfoID(Integer.parseInt(userId));
                                                    submitPaperInfoBean.setQuestionSumbits(questionSumbitsBeans);
                                                    submitPaperInfoBean.setIsAotoSubmin(isAotoSubmin);
                                                    String json = new Gson().toJson(submitPaperInfoBean);
                                                    presenter.start(json);
                                                }
                                            }else if (positio == 2){
                                                Intent intent = new Intent();
                                                intent.putExtra("SubmitPaperInfo", true);
                                                setResult(Constants.GradeTestCard_SetResult, intent);
                                                finish();
                                            }
                                        }
                                    }))
                                    .show();
                        }else {
                            if (questionSumbitsBeans != null){
                                SubmitPaperInfoBean submitPaperInfoBean = new SubmitPaperInfoBean();
                                submitPaperInfoBean.setStartTime(startTime);
                                submitPaperInfoBean.setTerminalUnit(2);
                                submitPaperInfoBean.setVolumeID(Integer.parseInt(volumeId));
                                submitPaperInfoBean.setUserInfoID(Integer.parseInt(userId));
                                submitPaperInfoBean.setQuestionSumbits(questionSumbitsBeans);
                                submitPaperInfoBean.setIsAotoSubmin(isAotoSubmin);
                                String json = new Gson().toJson(submitPaperInfoBean);
                                presenter.start(json);
                            }
                        }

                    }else {
                        Toasty.normal(this,"请选择答案").show();
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * The only writer of the presenter field.
     */
    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Uses the dialog created at the end of getView; any exception while showing it is only
     * printed.
     */
    @Override
    public void showLoading() {
        try {
            if (progressDialog != null){
                progressDialog.show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Skips dismissing once the activity is destroyed, because dismissing a dialog whose window is
     * gone can throw; the try block catches anything else.
     */
    @Override
    public void dismissLoading() {
        try {
            if (!isDestroyed()){
                if (progressDialog !=null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads Status (default 1 when missing), Msg, ErrorCode and Data from the reply, and ignores
     * an empty reply. A Status other than 1 shows Msg as a toast if Msg is not empty. With Status
     * 1, ErrorCode ex_100 opens the tips popup in mode 0 with a callback that does nothing. Any
     * other case reaches the Data check: Data true opens a success popup and Data false does
     * nothing. For example, {"Status":1,"Data":true} with isFinish false shows the success popup
     * in mode 0.
     */
    @Override
    public void showDataInfo(String dataInfo) {
        if (TextUtils.isEmpty(dataInfo)){
            return;
        }
        int status = JsonUtils.getInt(dataInfo, "Status", 1);
        String msg = JsonUtils.getString(dataInfo, "Msg", "");
        if (status == 1){
            String errorCode = JsonUtils.getString(dataInfo, "ErrorCode", "");
            if (!TextUtils.isEmpty(errorCode)){
                if (errorCode.equals("ex_100")){
                    //GradeTestTipsPopup（1，手动提交；2，关闭；0，无操作）
                    new XPopup.Builder(this)
                            .moveUpToKeyboard(false) // 是否移动到软键盘上面，默认为true
                            .asCustom(new GradeTestTipsPopup(this, 0, new GradeTestTipsPopup.OnclickInterface() {
                                @Override
                                public void onClick(int positio) {

                                }
                            }))
                            .show();
                }else if (JsonUtils.getBoolean(dataInfo, "Data", false)){

                    // Both success popups ignore outside touches and the back key, so the card
                    // stays until a handled choice is made. In mode 1 only choice 1 is handled: it
                    // returns SubmitPaperInfo true and closes.
                    if (isFinish){
                        new XPopup.Builder(this)
                                .moveUpToKeyboard(false) // 是否移动到软键盘上面，默认为true
                                .dismissOnTouchOutside(false) //点击外部不关闭
                                .dismissOnBackPressed(false) //返回键不能关闭
                                .asCustom(new GradeTestSuccessPopup(this, 1, new GradeTestSuccessPopup.OnclickInterface() {
                                    @Override
                                    public void onClick(int positio) {

                                        if (positio == 1){
                                            Intent intent = new Intent();
                                            intent.putExtra("SubmitPaperInfo", true);
                                            setResult(Constants.GradeTestCard_SetResult, intent);
                                            finish();
                                        }
                                    }
                                }))
                                .show();
                    }else {
                        new XPopup.Builder(this)
                                .moveUpToKeyboard(false) // 是否移动到软键盘上面，默认为true
                                .dismissOnTouchOutside(false) //点击外部不关闭
                                .dismissOnBackPressed(false) //返回键不能关闭
                                .asCustom(new GradeTestSuccessPopup(this, 0, new GradeTestSuccessPopup.OnclickInterface() {
                                    @Override
                                    public void onClick(int positio) {
                                        // Choice 0 posts FradeTestCloseEvent(true) on EventBus. It
                                        // then opens IntermediaryActivity with type 7, the volume
                                        // id and name and IsAnalysis true, and closes the card.
                                        // Choice 1 returns SubmitPaperInfo true like the other
                                        // exits.
                                        if (positio == 0){
                                            EventBus.getDefault().post(new FradeTestCloseEvent(true));
                                            Intent intent = new Intent(GradeTestCardActivity.this, IntermediaryActivity.class);
                                            intent.putExtra("type", 7);
                                            intent.putExtra("VolumeId", volumeId);
                                            intent.putExtra("IsAnalysis", true);
                                            intent.putExtra("VolumeName", volumeName);
                                            startActivity(intent);
                                            finish();
                                        }else if (positio == 1){
                                            Intent intent = new Intent();
                                            intent.putExtra("SubmitPaperInfo", true);
                                            setResult(Constants.GradeTestCard_SetResult, intent);
                                            finish();
                                        }

                                    }
                                }))
                                .show();
                    }

                }
            }else {
                // Shows the same popups as the branch above, for Status 1 replies whose ErrorCode
                // is empty or missing.
                boolean isSuccess = JsonUtils.getBoolean(dataInfo, "Data", false);
                if (isSuccess){

                    if (isFinish){
                        new XPopup.Builder(this)
                                .moveUpToKeyboard(false) // 是否移动到软键盘上面，默认为true
                                .dismissOnTouchOutside(false) //点击外部不关闭
                                .dismissOnBackPressed(false) //返回键不能关闭
                                .asCustom(new GradeTestSuccessPopup(this, 1, new GradeTestSuccessPopup.OnclickInterface() {
                                    @Override
                                    public void onClick(int positio) {

                                        if (positio == 1){
                                            Intent intent = new Intent();
                                            intent.putExtra("SubmitPaperInfo", true);
                                            setResult(Constants.GradeTestCard_SetResult, intent);
                                            finish();
                                        }
                                    }
                                }))
                                .show();
                    }else {
                        new XPopup.Builder(this)
                                .moveUpToKeyboard(false) // 是否移动到软键盘上面，默认为true
                                .dismissOnTouchOutside(false) //点击外部不关闭
                                .dismissOnBackPressed(false) //返回键不能关闭
                                .asCustom(new GradeTestSuccessPopup(this, 0, new GradeTestSuccessPopup.OnclickInterface() {
                                    @Override
                                    public void onClick(int positio) {
                                        if (positio == 0){
                                            EventBus.getDefault().post(new FradeTestCloseEvent(true));
                                            Intent intent = new Intent(GradeTestCardActivity.this, IntermediaryActivity.class);
                                            intent.putExtra("type", 7);
                                            intent.putExtra("VolumeId", volumeId);
                                            intent.putExtra("IsAnalysis", true);
                                            intent.putExtra("VolumeName", volumeName);
                                            startActivity(intent);
                                            finish();
                                        }else if (positio == 1){
                                            Intent intent = new Intent();
                                            intent.putExtra("SubmitPaperInfo", true);
                                            setResult(Constants.GradeTestCard_SetResult, intent);
                                            finish();
                                        }

                                    }
                                }))
                                .show();
                    }

                }
            }
        }else {
            if (!TextUtils.isEmpty(msg)){
                Toasty.normal(this,msg).show();
            }
        }
    }

    /**
     * Returns the token read in getView under the key Token.
     */
    @Override
    public String loadUserToken() {
        return token;
    }

    /**
     * Returns the id read in getView under the key id; the same string is parsed into UserInfoID
     * for each payload.
     */
    @Override
    public String loadId() {
        return userId;
    }


    /**
     * Runs on the main thread because of ThreadMode.MAIN, so finish is called from the UI thread
     * whichever thread posted the event; an event with success false is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGradeTestCardCloseEvent(GradeTestCardCloseEvent gradeTestCardCloseEvent){
        if(gradeTestCardCloseEvent.success){
            finish();
        }
    }

    /**
     * Unregisters after super.onDestroy, balancing the register call in getView so EventBus keeps
     * no reference to the finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
