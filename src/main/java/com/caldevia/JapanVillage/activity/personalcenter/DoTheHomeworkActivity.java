/*
 * Runs a student's after-class homework screen: it loads the homework, shows each question as a
 * swipeable page, and lets the student submit answers or, after submission, report a faulty
 * question. A normal launch takes the course parameters from intent extras and requests the
 * questions in setData. A launch from a push notification instead parses the payload in
 * handleOpenClick and asks for the course parameters first; showFourDataInfo then fills the same
 * fields and requests the questions. The fields afterClassSate and questionListBean are shared by
 * the callbacks: the state picks what the right and left buttons do, and the current question is
 * the one a correction refers to.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.caldevia.JapanVillage.Interfaces.SelectedInterface;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.adapter.ShowingsFragmentPagerAdapter;
import com.caldevia.JapanVillage.bean.DoTheHomeworkBean;
import com.caldevia.JapanVillage.bean.GetAfterClassProgenitorBean;
import com.caldevia.JapanVillage.bean.SubmitAfterClassBean;
import com.caldevia.JapanVillage.contract.DataFiveContract;
import com.caldevia.JapanVillage.fragment.DoTheTitleFragment;
import com.caldevia.JapanVillage.fragment.ReadingUnderstandingFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.DoTheHomeworkPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.view.DoTheHomeWorkPopup;
import com.caldevia.JapanVillage.view.DoTheHomeWorkSuccessPopup;
import com.caldevia.JapanVillage.view.DoTheHomeWorkTipsPopup;
import com.caldevia.JapanVillage.view.ErrorCorrectionPopup;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for a five-result contract. showDataInfo builds the question pages,
 * showTwoDataInfo handles the reply carrying Score and PercentNum, showThreeDataInfo only toasts
 * its Msg, showFourDataInfo refills the course fields, and showFiveDataInfo ignores its result.
 */
public class DoTheHomeworkActivity extends BasicActivity implements DataFiveContract.View<DoTheHomeworkBean,String,String,GetAfterClassProgenitorBean,String>, View.OnClickListener {

    /**
     * Set through setPresenter; setData uses it only for the non-push question request, while
     * every other request goes through doTheHomeworkPresenter.
     */
    private DataFiveContract.Presenter presenter;
    private ImageView iv_right;
    private TextView tv_title;
    private TextView tv_current;
    private TextView tv_total;
    private ImageView iv_left;
    /**
     * Every question from every group, flattened in page order, so list position equals ViewPager
     * position.
     */
    private ArrayList<DoTheHomeworkBean.DataBean.QuestionListBean> questionListBeans;

    private ShowingsFragmentPagerAdapter sfpAdapter;
    /**
     * Question on the page currently shown; seeded with the first question and replaced in
     * onPageSelected, and its id is what a correction report sends.
     */
    private DoTheHomeworkBean.DataBean.QuestionListBean questionListBean;
    private ArrayList<Fragment> fragments;
    private ViewPager mViewPgae;

    private int selectedPosition = -1;
    /**
     * The four fixed reason labels shown by the correction popup; the chosen label text is sent as
     * the correction content.
     */
    private ArrayList<String> errorList;
    private BGABanner banner;
    private String token;
    private String userId;
    /**
     * Raw push payload; when it is non-empty, setData skips its own request, because the push path
     * loads the homework itself.
     */
    private String data;
    private int subSize = 0;
    /**
     * Question groups as returned by the server; the answer-sheet and tips popups receive them
     * unflattened.
     */
    private List<DoTheHomeworkBean.DataBean> doTheHomeworkBeanData;
    private DoTheHomeworkPresenter doTheHomeworkPresenter;

    /**
     * "2" is the value set after a successful submission and switches the screen to review mode;
     * "0" and "1" open the answer sheet.
     */
    private String afterClassSate;
    private String afterClass_courseWareId;
    private String courseArrangeID;
    private String courseArrangeType;
    private String courseWareId;
    private String courseWareName;
    private String teacherId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_dothehomework;
    }

    @Override
    protected void getView() {
        // Read once and returned by loadUserToken and loadId; userId must parse as an int for the
        // push read-mark request.
        token = SharedPreferencesUtil.getString(DoTheHomeworkActivity.this, "Token", "");
        userId = SharedPreferencesUtil.getString(DoTheHomeworkActivity.this, "id", "");

        Intent intent = getIntent();

        // On a push launch these extras can all be null; showFourDataInfo overwrites them later
        // from the server reply.
        afterClassSate = intent.getStringExtra("afterClassSate");
        afterClass_courseWareId = intent.getStringExtra("afterClass_courseWareId");
        courseArrangeID = intent.getStringExtra("courseArrangeID");
        courseArrangeType = intent.getStringExtra("courseArrangeType");
        courseWareId = intent.getStringExtra("courseWareId");
        courseWareName = intent.getStringExtra("CourseWareName");
        teacherId = intent.getStringExtra("teacherId");

        // Runs before the views are bound; it only sends requests and sets data, so no view is
        // touched yet.
        handleOpenClick();
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        banner = (BGABanner) findViewById(R.id.banner);
        tv_title = (TextView) findViewById(R.id.tv_course_ware);
        tv_current = (TextView) findViewById(R.id.tv_current);
        tv_total = (TextView) findViewById(R.id.tv_total);
        mViewPgae = (ViewPager) findViewById(R.id.viewpage);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        iv_right = (ImageView) findViewById(R.id.iv_right);
        // On a push launch the name is usually absent here, and showFourDataInfo sets the title
        // later.
        if (!TextUtils.isEmpty(courseWareName)) {
            tv_title.setText(courseWareName);
        }

    }

    // Reads the push payload the activity was opened with and loads the matching homework
    private void handleOpenClick() {
        // The intent URI wins; the extra string is consulted only when the URI is absent or its
        // text is empty.
        if (getIntent().getData() != null){
            data = getIntent().getData().toString();
        }

        if (TextUtils.isEmpty(data) && getIntent().getExtras() != null) {
            data = getIntent().getExtras().getString("JMessageExtra");
        }

        if (TextUtils.isEmpty(data)) {
            return;
        }

        try {
            JSONObject json = new JSONObject(data);
            String extra = json.optString("n_extras");
            json.optInt("rom_type");
            json.optString("msg_id");
            if (!TextUtils.isEmpty(extra)) {
                JSONObject nJson = new JSONObject(extra);
                // The test is a substring match on the raw extra text, so getString below can
                // still throw JSONException if the key is missing; that exception is caught.
                if (extra.contains("val")) {
                    doTheHomeworkPresenter = new DoTheHomeworkPresenter(DoTheHomeworkActivity.this,DoTheHomeworkActivity.this);
                    String val = nJson.getString("val");

                    // Both values default to "0" when missing from the val JSON.
                    String CourseArrangeType = JsonUtils.getString(val, "CourseArrangeType", "0");
                    String CourseArrangeId = JsonUtils.getString(val, "CourseArrangeId", "0");

                    // The reply to this request is expected in showFourDataInfo, which then asks
                    // for the questions.
                    doTheHomeworkPresenter.getAfterClassProgenitor(ParameterMap.GetAfterClassProgenitor(""+CourseArrangeType,""+CourseArrangeId));
                    // If userId is empty or not numeric, parseInt throws and this read-mark call
                    // is skipped, but the request above has already been sent.
                    doTheHomeworkPresenter.getMsgPushReadAsync(DoTheHomeworkActivity.this,ParameterMap.SetMsgPushReadAsync(Integer.parseInt(userId),2,CourseArrangeType,CourseArrangeId));
                }
            }
        } catch (JSONException | NumberFormatException e) {
            // After any parse failure no request is made here, and because data is non-empty
            // setData makes none either, so the page stays empty.
            e.printStackTrace();
        }
    }

    @Override
    protected void setListener() {

        // Labels must stay in this order only as far as the popup shows them; the text itself, not
        // an index, is submitted.
        errorList = new ArrayList<>();
        errorList.add("题干或选项错误 ");
        errorList.add("答案或解析错误 ");
        errorList.add("解析看不懂 ");
        errorList.add("其他");

        iv_right.setOnClickListener(this);
        iv_left.setOnClickListener(this);
        questionListBeans = new ArrayList<>();
        fragments = new ArrayList<>();

        //整体透明度渐变动画
        final Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(600);
        animation.setFillAfter(true);
        final Animation animationRemove = new AlphaAnimation(1.0f, 0.0f);
        animationRemove.setDuration(600);
        animationRemove.setFillAfter(true);
        // The label identifies this guide to the library, and setShowCounts(1) limits it to one
        // showing; the two layouts appear as consecutive pages.
        NewbieGuide.with(this)
                .setLabel("guide2")
                .setShowCounts(1)//设置显示的次数
                .addGuidePage(
                        GuidePage.newInstance()
                                .setLayoutRes(R.layout.view_task_guide_1)
                )
                .addGuidePage(
                        GuidePage.newInstance()
                                .setLayoutRes(R.layout.view_task_guide_2)
                ).show();
    }

    @Override
    protected void setData(boolean isNetWork) {
        // The right icon follows the state: the report icon for submitted homework ("2"), the
        // answer-sheet icon for any other non-empty state.
        if (!TextUtils.isEmpty(afterClassSate)) {
            if (afterClassSate.equals("2")) {
                iv_right.setImageResource(R.mipmap.icon_baocuo);
            } else {
                iv_right.setImageResource(R.mipmap.icon_datika);
            }
        }

        // Replaces the presenter created in handleOpenClick; both report to this same activity, so
        // replies still arrive here.
        doTheHomeworkPresenter = new DoTheHomeworkPresenter(this, this);
        // Only for a non-push launch; a push launch requests the questions from showFourDataInfo
        // once the course fields are known.
        if (TextUtils.isEmpty(data)){
            presenter.start(ParameterMap.getAfterClassForStudent(afterClassSate,afterClass_courseWareId,courseArrangeID,courseArrangeType,courseWareId,courseWareName,teacherId));
        }
    }

    @Override
    public void setPresenter(DataFiveContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void showDataInfo(DoTheHomeworkBean data) {

        if (data != null) {
            int status = data.getStatus();
            String msg = data.getMsg();

            if (status == 1) {
                // Appends every group's questions to questionListBeans; null groups and null
                // question lists are skipped.
                doTheHomeworkBeanData = data.getData();
                if (doTheHomeworkBeanData != null) {
                    for (int i = 0; i < doTheHomeworkBeanData.size(); i++) {
                        DoTheHomeworkBean.DataBean dataBean = doTheHomeworkBeanData.get(i);
                        if (dataBean != null) {
                            List<DoTheHomeworkBean.DataBean.QuestionListBean> questionList = dataBean.getQuestionList();
                            if (questionList != null) {
                                for (int j = 0; j < questionList.size(); j++) {
                                    questionListBeans.add(questionList.get(j));
                                }
                            }
                        }
                    }
                    // Indexes run on across groups, e.g. groups of 3 and 2 questions give indexes
                    // 0 to 4 and a total of 5.
                    for (int i = 0; i < questionListBeans.size(); i++) {
                        DoTheHomeworkBean.DataBean.QuestionListBean questionListBean = questionListBeans.get(i);
                        questionListBean.setIndexes(i);
                        // Type 3 questions get the reading-comprehension page; any other type gets
                        // the generic page, which also receives the position.
                        if (questionListBean.getQuestionType()==3){
                            fragments.add(ReadingUnderstandingFragment.newInstance(questionListBean));
                        }else{
                            fragments.add(DoTheTitleFragment.newInstance(i, questionListBean));
                        }
                    }
                    if (questionListBeans != null) {
                        // Total is shown as text; "" + size avoids the int overload of setText,
                        // which would look up a string resource.
                        tv_total.setText("" + questionListBeans.size());
                        if (questionListBeans.size() > 0) {
                            // ViewPager does not call onPageSelected for the initial page, so the
                            // first question is set here for a correction made before any swipe.
                            questionListBean = questionListBeans.get(0);
                        }
                    }

                    sfpAdapter = new ShowingsFragmentPagerAdapter(getSupportFragmentManager());
                    sfpAdapter.setFragments(fragments);
                    mViewPgae.setAdapter(sfpAdapter);

                    //设置页面滑动监听事件
                    mViewPgae.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        //ViewPager页面滚动状态改变时调用
                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }

                        //ViewPage页面滚动事件调用
                        @Override
                        public void onPageScrolled(int position,float positionOffset, int positionOffsetPixels) {

                        }

                        // ViewPager中显示的Page页面索引发生改变时调用
                        @Override
                        public void onPageSelected(int position) {
                            // Pages are 0-based and the counter is 1-based, e.g. page 2 shows "3".
                            tv_current.setText(""+(position+1));
                            // The size check keeps get() within range if position ever exceeds the
                            // list.
                            if (questionListBeans != null && questionListBeans.size() > 0 && questionListBeans.size() > position) {
                                questionListBean = questionListBeans.get(position);
                            }
                        }
                    });
                }

            } else {
                // Any status other than 1 only shows the server's Msg; no pages are built.
                Toasty.normal(this, msg).show();
            }

        }
    }

    @Override

    public void showTwoDataInfo(String data) {
        if (!TextUtils.isEmpty(data)) {
            // Status defaults to 1, so a reply without a Status field is treated as success.
            String msg = JsonUtils.getString(data, "Msg", "");
            int status = JsonUtils.getInt(data, "Status", 1);
            String dataInfo = JsonUtils.getString(data, "Data", "");
            // Data is a nested JSON string; its numbers default to 0 and PercentNum to empty when
            // missing.
            int AfterClassCourseWareId = JsonUtils.getInt(dataInfo, "AfterClassCourseWareId", 0);
            int Score = JsonUtils.getInt(dataInfo, "Score", 0);
            String PercentNum = JsonUtils.getString(dataInfo, "PercentNum", "");
            if (status == 1) {
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .asCustom(new DoTheHomeWorkSuccessPopup(this, new DoTheHomeWorkSuccessPopup.OnclickInterface() {
                            @Override
                            public void onClick(int size) {
                                // Marks the homework as submitted before it is handed to the
                                // analysis screen.
                                afterClassSate = "2";
                                Intent intent = new Intent(DoTheHomeworkActivity.this, AnalysisDoTheHomeworkActivity.class);
                                intent.putExtra("afterClassSate", afterClassSate);
                                // Sends the course-ware id from this reply rather than the stored
                                // field; the other extras are the current fields, and a null field
                                // becomes the text "null".
                                intent.putExtra("afterClass_courseWareId",""+AfterClassCourseWareId);
                                intent.putExtra("courseArrangeID", ""+courseArrangeID);
                                intent.putExtra("courseArrangeType",""+courseArrangeType);
                                intent.putExtra("courseWareId",""+courseWareId);
                                intent.putExtra("CourseWareName",""+courseWareName);
                                intent.putExtra("teacherId", ""+teacherId);
                                DoTheHomeworkActivity.this.startActivity(intent);
                                // Finishing removes the answering screen, so Back from the
                                // analysis does not return to it.
                                DoTheHomeworkActivity.this.finish();
                            }
                        },Score,PercentNum))
                        .show();
            } else {
                Toasty.normal(this, msg).show();
            }
        }
    }

    @Override
    public void showThreeDataInfo(String data) {
        if (!TextUtils.isEmpty(data)) {
            String msg = JsonUtils.getString(data, "Msg", "");
            JsonUtils.getInt(data, "Data", 0);
            int status = JsonUtils.getInt(data, "Status", 1);
            // The same toast is shown whatever the status.
            if (status == 1) {
                Toasty.normal(this, msg).show();
            } else {
                Toasty.normal(this, msg).show();
            }
        }

    }

    @Override
    public void showFourDataInfo(GetAfterClassProgenitorBean getAfterClassProgenitorBean) {
        if (getAfterClassProgenitorBean != null) {
            GetAfterClassProgenitorBean.DataBean dataBean = getAfterClassProgenitorBean.getData();
            if (dataBean != null) {

                // All seven course fields are overwritten; numeric values are turned into text
                // with "" + so they match the string parameters used elsewhere.
                afterClassSate = dataBean.getAfterClassSate();
                afterClass_courseWareId = ""+dataBean.getAfterClass_CourseWareId();
                courseArrangeID = ""+dataBean.getCourseArrangeID();
                courseArrangeType = dataBean.getCourseArrangeType();
                courseWareId = ""+dataBean.getCourseWareId();
                courseWareName = dataBean.getTitle();
                teacherId = ""+dataBean.getTeacherId();

                if (!TextUtils.isEmpty(afterClassSate)) {
                    if (afterClassSate.equals("2")) {
                        iv_right.setImageResource(R.mipmap.icon_baocuo);
                    } else {
                        iv_right.setImageResource(R.mipmap.icon_datika);
                    }
                }

                if (!TextUtils.isEmpty(courseWareName)) {
                    tv_title.setText(courseWareName);
                }

                // Asks for the questions with the same parameters setData uses on a normal launch;
                // doTheHomeworkPresenter exists because handleOpenClick created it before sending
                // the request that led here.
                doTheHomeworkPresenter.start(ParameterMap.getAfterClassForStudent(afterClassSate, afterClass_courseWareId, courseArrangeID, courseArrangeType, courseWareId, courseWareName, teacherId));

            }
        }
    }

    @Override
    public void showFiveDataInfo(String Data) {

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
    public void onClick(View v) {
        // Both buttons depend on afterClassSate, so their behaviour changes once a submission
        // succeeds.
        switch (v.getId()) {
            case R.id.iv_right:

                // While answering, the right button opens the answer sheet, which reports what is
                // to be submitted and can jump to a question.
                if ("1".equals(afterClassSate) || "0".equals(afterClassSate)) {
                    new XPopup.Builder(this)
                            .moveUpToKeyboard(false)
                            .asCustom(new DoTheHomeWorkPopup(this,doTheHomeworkBeanData, new DoTheHomeWorkPopup.OnclickInterface() {
                                @Override
                                public void onClick(final ArrayList<SubmitAfterClassBean.QuestionSumbitsBean> questionSumbitBeans, int size, final boolean isDo) {
                                    // The size reported by the popup decides the path: below 1
                                    // only a tip is shown; equal to the question count with isDo
                                    // set submits at once; any other case asks for confirmation
                                    // first.
                                    subSize = size;
                                    if (size >= 1) {
                                        if (questionListBeans != null) {

                                            // Example with 10 questions: size 10 and isDo true
                                            // submits directly, size 10 with isDo false or size 7
                                            // shows the tips popup, and size 0 shows the mode-0
                                            // tip.
                                            if (size == questionListBeans.size()) {
                                                if (isDo) {
                                                    if (questionSumbitBeans != null) {
                                                        // The chosen answers are wrapped in
                                                        // SubmitAfterClassBean and sent as Gson JSON; a null
                                                        // list sends nothing.
                                                        SubmitAfterClassBean submitAfterClassBean = new SubmitAfterClassBean();
                                                        submitAfterClassBean.setQuestionSumbits(questionSumbitBeans);
                                                        Gson gson = new Gson();
                                                        String strJson = gson.toJson(submitAfterClassBean);
                                                        doTheHomeworkPresenter.submitAfterClass(strJson);
                                                    }
                                                } else {
                                                    // Tips popup in mode 1; its confirm callback sends
                                                    // the same submission as the direct path.
                                                    new XPopup.Builder(DoTheHomeworkActivity.this)
                                                            .moveUpToKeyboard(false)
                                                            .asCustom(new DoTheHomeWorkTipsPopup(DoTheHomeworkActivity.this,1, new DoTheHomeWorkTipsPopup.OnclickInterface() {
                                                                @Override
                                                                public void onClick(int size) {
                                                                    if (questionSumbitBeans != null) {
                                                                        SubmitAfterClassBean submitAfterClassBean = new SubmitAfterClassBean();
                                                                        submitAfterClassBean.setQuestionSumbits(questionSumbitBeans);
                                                                        Gson gson = new Gson();
                                                                        String strJson = gson.toJson(submitAfterClassBean);
                                                                        doTheHomeworkPresenter.submitAfterClass(strJson);
                                                                    }
                                                                }
                                                            },doTheHomeworkBeanData,questionListBeans))
                                                            .show();
                                                }
                                            } else {
                                                // Same confirm-then-submit flow as above, used when
                                                // the size differs from the question count.
                                                new XPopup.Builder(DoTheHomeworkActivity.this)
                                                        .moveUpToKeyboard(false)
                                                        .asCustom(new DoTheHomeWorkTipsPopup(DoTheHomeworkActivity.this,1, new DoTheHomeWorkTipsPopup.OnclickInterface() {
                                                            @Override
                                                            public void onClick(int size) {
                                                                if (questionSumbitBeans != null) {
                                                                    SubmitAfterClassBean submitAfterClassBean = new SubmitAfterClassBean();
                                                                    submitAfterClassBean.setQuestionSumbits(questionSumbitBeans);
                                                                    Gson gson = new Gson();
                                                                    String strJson = gson.toJson(submitAfterClassBean);
                                                                    doTheHomeworkPresenter.submitAfterClass(strJson);
                                                                }
                                                            }
                                                        },doTheHomeworkBeanData,questionListBeans))
                                                        .show();
                                            }

                                        }
                                    } else {
                                        // Mode 0 tip with an empty callback, so nothing is
                                        // submitted.
                                        new XPopup.Builder(DoTheHomeworkActivity.this)
                                                .moveUpToKeyboard(false)
                                                .asCustom(new DoTheHomeWorkTipsPopup(DoTheHomeworkActivity.this,0, new DoTheHomeWorkTipsPopup.OnclickInterface() {
                                                    @Override
                                                    public void onClick(int size) {
                                                    }
                                                },doTheHomeworkBeanData,questionListBeans))
                                                .show();
                                    }

                                }
                            }, new SelectedInterface() {
                                // Jumps the pager to the question picked on the answer sheet;
                                // onPageSelected then updates the counter and the current
                                // question.
                                @Override
                                public void itemSelected(int newSelect) {
                                    if (mViewPgae != null) {
                                        mViewPgae.setCurrentItem(newSelect);
                                    }
                                }
                            }))
                            .show();

                } else if ("2".equals(afterClassSate)) {
                    // After submission the right button opens the error report instead of the
                    // answer sheet.
                    new XPopup.Builder(this)
                            .moveUpToKeyboard(false)
                            .asCustom(new ErrorCorrectionPopup(this, errorList, new ErrorCorrectionPopup.OnclickInterface() {
                                @Override
                                public void onClick(String str) {

                                    // The report targets the question on the current page; with no
                                    // question loaded, nothing is sent.
                                    if (questionListBean != null) {
                                        int id = questionListBean.getId();
                                        doTheHomeworkPresenter.submitQuestionCorrection(ParameterMap.getSubmitQuestionCorrection("" + id, str));
                                    }

                                }
                            }))
                            .show();
                }
                break;
            case R.id.iv_left:
                // Back closes at once in review mode or when no state is known; otherwise it only
                // shows the mode-3 tips popup.
                if (!TextUtils.isEmpty(afterClassSate)) {
                    if (afterClassSate.equals("2")) {
                        finish();
                    } else {
                        if (questionListBeans != null) {
                            // The popup's callback is empty, so the activity is not finished here.
                            new XPopup.Builder(this)
                                    .moveUpToKeyboard(false)
                                    .asCustom(new DoTheHomeWorkTipsPopup(this, 3, new DoTheHomeWorkTipsPopup.OnclickInterface() {
                                        @Override
                                        public void onClick(int size) {

                                        }
                                    },doTheHomeworkBeanData,questionListBeans))
                                    .show();
                        }
                    }
                } else {
                    // Reached when afterClassSate is null or empty, e.g. on a push launch before
                    // showFourDataInfo has run.
                    finish();
                }

                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
