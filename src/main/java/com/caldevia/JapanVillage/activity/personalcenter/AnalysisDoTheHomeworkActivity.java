/*
 * Shows one homework set as swipeable question pages and handles both answering and reviewing it.
 * It switches behaviour on the afterClassSate extra: "1" is answering, where the right button
 * opens an answer sheet that can submit, and "2" is reviewing, where the left button closes and
 * the right button files an error report on the question on screen. getView reads the login and
 * intent values, setData asks the presenter for the questions, and showDataInfo flattens them into
 * questionListBeans with one fragment per page. A reply with Status 1 and Data true, once
 * confirmed, reloads the same set in review mode.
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
import com.caldevia.JapanVillage.bean.SubmitAfterClassBean;
import com.caldevia.JapanVillage.contract.DataFiveContract;
import com.caldevia.JapanVillage.fragment.DoTheTitleFragment;
import com.caldevia.JapanVillage.fragment.ReadingUnderstandingFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.DoTheHomeworkPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.view.DoTheHomeWorkPopup;
import com.caldevia.JapanVillage.view.DoTheHomeWorkTipsPopup;
import com.caldevia.JapanVillage.view.ErrorCorrectionPopup;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析做作业
 */
public class AnalysisDoTheHomeworkActivity extends BasicActivity implements DataFiveContract.View<DoTheHomeworkBean, String, String, String, String>, View.OnClickListener {
    /**
     * Assigned only in setPresenter; setData calls start on it right after building
     * DoTheHomeworkPresenter, so it must be set by then or that call throws a
     * NullPointerException.
     */
    private DataFiveContract.Presenter presenter;

    private TextView tv_title, tv_current;//标题
    private TextView tv_total;//总数
    /**
     * Flat list of every question across all groups, in arrival order; its index matches both the
     * pager page and the fragments list.
     */
    private ArrayList<DoTheHomeworkBean.DataBean.QuestionListBean> questionListBeans;//题目列表
    /**
     * One page per entry of questionListBeans, in the same order, handed to sfpAdapter.
     */
    private ArrayList<Fragment> fragments;//题型碎片
    private ViewPager mViewPgae;
    private ShowingsFragmentPagerAdapter sfpAdapter;
    private ImageView iv_left, iv_right;
    /**
     * Read once in getView; afterClassSate is later overwritten with "2" after a confirmed
     * successful reply, which changes what both header buttons do.
     */
    private String token, userId, afterClassSate, afterClass_courseWareId, courseArrangeID, courseArrangeType, courseWareId, courseWareName, teacherId;
    private BGABanner banner;
    /**
     * Raw server groups, passed to every popup along with questionListBeans and cleared before a
     * reload.
     */
    private List<DoTheHomeworkBean.DataBean> doTheHomeworkBeanData;
    private int selectedPosition = -1;
    private DoTheHomeworkPresenter doTheHomeworkPresenter;
    private ArrayList<String> errorList;
    private int subSize = 0;
    /**
     * Question on the current page: the first one after loading, then updated by onPageSelected;
     * the error-report callback reads its id.
     */
    private DoTheHomeworkBean.DataBean.QuestionListBean questionListBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_dothehomework;
    }

    @Override
    protected void getView() {
        // Both values are handed back through loadUserToken and loadId; an empty string is the
        // default when nothing is stored.
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");

        Intent intent = getIntent();
        // Must be present: the equals calls below and in onClick dereference it, so a missing
        // extra throws a NullPointerException.
        afterClassSate = intent.getStringExtra("afterClassSate");
        afterClass_courseWareId = intent.getStringExtra("afterClass_courseWareId");
        courseArrangeID = intent.getStringExtra("courseArrangeID");
        courseArrangeType = intent.getStringExtra("courseArrangeType");
        courseWareId = intent.getStringExtra("courseWareId");
        courseWareName = intent.getStringExtra("CourseWareName");
        teacherId = intent.getStringExtra("teacherId");

        //状态栏设置为白色
        FitStateUI.setWindowStatusBarColor(this, R.color.white);

        banner = findViewById(R.id.banner);
        tv_title = findViewById(R.id.tv_course_ware);
        tv_current = findViewById(R.id.tv_current);
        tv_total = findViewById(R.id.tv_total);
        mViewPgae = findViewById(R.id.viewpage);
        iv_left = findViewById(R.id.iv_left);
        iv_right = findViewById(R.id.iv_right);

        tv_title.setText(courseWareName);

        // Only "1" and "2" change the icon; with any other value the right button does nothing in
        // onClick and the left button shows the exit popup.
        if (afterClassSate.equals("1")) {
            iv_right.setImageResource(R.mipmap.icon_datika);
        } else if (afterClassSate.equals("2")) {
            iv_right.setImageResource(R.mipmap.icon_baocuo);
        }
    }

    @Override
    protected void setListener() {
        // Reasons offered by ErrorCorrectionPopup in review mode; the string its callback returns
        // is sent as the correction content.
        errorList = new ArrayList<>();
        errorList.add("题干或选项错误 ");
        errorList.add("答案或解析错误 ");
        errorList.add("解析看不懂 ");
        errorList.add("其他");

        iv_right.setOnClickListener(this);
        iv_left.setOnClickListener(this);

        // Created here, before setData, because showDataInfo appends to both lists and never
        // creates them.
        questionListBeans = new ArrayList<>();
        fragments = new ArrayList<>();

        Animation in = new AlphaAnimation(0.0f, 1.0f);
        in.setDuration(600);
        in.setFillAfter(true);

        Animation out = new AlphaAnimation(1.0f, 0.0f);
        out.setDuration(600);
        out.setFillAfter(true);

        // setShowCounts(1) under the label "guide2" limits the two guide pages to a single
        // showing.
        NewbieGuide.with(this)
                .setLabel("guide2")
                .setShowCounts(1)
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_task_guide_1)
                )
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_task_guide_2)
                )
                .show();
    }

    @Override
    protected void setData(boolean isNetWork) {
        // The homework presenter serves submitAfterClass and submitQuestionCorrection in onClick,
        // while the question list itself is requested through the contract presenter with the
        // seven values from the intent.
        doTheHomeworkPresenter = new DoTheHomeworkPresenter(this, this);
        presenter.start(ParameterMap.getAfterClassForStudent(afterClassSate, afterClass_courseWareId, courseArrangeID, courseArrangeType, courseWareId, courseWareName, teacherId));
    }

    @Override
    public void setPresenter(DataFiveContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    /**
     * Appends the questions of every non-null group, in order, to questionListBeans, then builds
     * the pages. Example: groups holding 2 and 3 questions give five pages, tv_total shows "5",
     * and page index 4 shows "5" as current. Nothing clears the lists here, so a reload relies on
     * the clearing done in showTwoDataInfo first.
     */
    @Override
    public void showDataInfo(DoTheHomeworkBean doTheHomeworkBean) {
        if (doTheHomeworkBean != null) {
            doTheHomeworkBeanData = doTheHomeworkBean.getData();
            if (doTheHomeworkBeanData != null) {
                for (int i = 0; i < doTheHomeworkBeanData.size(); i++) {
                    DoTheHomeworkBean.DataBean dataBean = doTheHomeworkBeanData.get(i);
                    if (dataBean != null) {
                        List<DoTheHomeworkBean.DataBean.QuestionListBean> questionList = dataBean.getQuestionList();

                        if (questionList != null) {
                            for (int j = 0; j < questionList.size(); j++) {
                                DoTheHomeworkBean.DataBean.QuestionListBean questionListBean = questionList.get(j);
                                questionListBeans.add(questionListBean);
                            }
                        }
                    }
                }

                for (int i = 0; i < questionListBeans.size(); i++) {
                    DoTheHomeworkBean.DataBean.QuestionListBean questionListBean = questionListBeans.get(i);
                    //判断不同的题型
                    if (questionListBean.getQuestionType() == 3) {
                        fragments.add(ReadingUnderstandingFragment.newInstance(questionListBean));
                    } else {
                        fragments.add(DoTheTitleFragment.newInstance(i, questionListBean));
                    }
                }

                if (questionListBeans != null) {
                    //设置题目总数
                    tv_total.setText(questionListBeans.size() + "");

                    // With an empty result the total shows "0" and questionListBean keeps its
                    // previous value, null on the first load.
                    if (questionListBeans.size() > 0) {
                        //取第一个出来
                        questionListBean = questionListBeans.get(0);
                    }
                }

                // A new adapter is built on every load, so the pager always shows the current
                // fragments list.
                sfpAdapter = new ShowingsFragmentPagerAdapter(getSupportFragmentManager());
                sfpAdapter.setFragments(fragments);
                mViewPgae.setAdapter(sfpAdapter);
                //viewpage的滚动事件
                mViewPgae.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    // i is zero-based, so the displayed position adds one; the bounds check keeps
                    // questionListBean unchanged if the index is past the list.
                    @Override
                    public void onPageSelected(int i) {
                        //获取当前的是第几个fragment
                        tv_current.setText((i + 1) + "");
                        if (questionListBeans != null && questionListBeans.size() > 0 && questionListBeans.size() > i) {
                            //取当前题目
                            questionListBean = questionListBeans.get(i);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                });
            }
        }

    }

    /**
     * A missing Status counts as success because its default is 1, while Data defaults to false;
     * only Status 1 with Data true opens the popup, any other reply just shows Msg, and an empty
     * reply shows nothing.
     */
    @Override
    public void showTwoDataInfo(String s) {
        if (!TextUtils.isEmpty(s)) {
            String msg = JsonUtils.getString(s, "Msg", "");
            int status = JsonUtils.getInt(s, "Status", 1);
            boolean data = JsonUtils.getBoolean(s, "Data", false);
            if (status == 1) {
                if (data) {
                    new XPopup.Builder(this)
                            .moveUpToKeyboard(false)
                            .asCustom(new DoTheHomeWorkTipsPopup(this, 2, new DoTheHomeWorkTipsPopup.OnclickInterface() {
                                // Confirming clears the questions, groups and pages and refreshes
                                // the adapter before asking for the set again; DataType from the
                                // reply replaces afterClass_courseWareId in the request, and
                                // afterClassSate becomes "2" so the header buttons switch to close
                                // and error report.
                                @Override
                                public void onClick(int position) {
                                    if (questionListBeans != null) {
                                        questionListBeans.clear();
                                    }

                                    if (doTheHomeworkBeanData != null) {
                                        doTheHomeworkBeanData.clear();
                                    }

                                    if (fragments != null) {
                                        fragments.clear();
                                    }

                                    if (sfpAdapter != null) {
                                        sfpAdapter.notifyDataSetChanged();
                                    }

                                    String dataType = JsonUtils.getString(s, "DataType", "");

                                    afterClassSate = "2";

                                    presenter.start(ParameterMap.getAfterClassForStudent(afterClassSate, dataType, courseArrangeID, courseArrangeType, courseWareId, courseWareName, teacherId));
                                }
                            }, doTheHomeworkBeanData, questionListBeans)).show();
                } else {
                    Toasty.normal(this, msg).show();
                }
            } else {
                Toasty.normal(this, msg).show();
            }
        }

    }

    @Override
    public void showThreeDataInfo(String s) {
        // Msg is shown in either branch; an empty reply shows nothing.
        if (!TextUtils.isEmpty(s)) {
            String msg = JsonUtils.getString(s, "Msg", "");
            JsonUtils.getInt(s, "Data", 0);//反馈的id，未使用
            int status = JsonUtils.getInt(s, "Status", 1);
            if (status == 1) {
                Toasty.normal(this, msg).show();
            } else {
                Toasty.normal(this, msg).show();
            }
        }
    }

    /**
     * Replies for the fourth and fifth slots are ignored by this screen.
     */
    @Override
    public void showFourDataInfo(String s) {

    }

    @Override
    public void showFiveDataInfo(String s) {
    }

    /**
     * Returns the value read from SharedPreferences in getView, empty if none was stored; loadId
     * works the same way.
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
     * Left button: in review mode it closes, otherwise it shows the type-3 tips popup, whose
     * callback does nothing. Right button: in answer mode it opens the answer sheet, in review
     * mode the error-report popup.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                if (afterClassSate.equals("2")) {
                    //返回上一级
                    finish();
                } else {
                    //弹出退出弹窗
                    if (questionListBeans != null) {
                        new XPopup.Builder(this)
                                .moveUpToKeyboard(false)
                                .asCustom(new DoTheHomeWorkTipsPopup(this, 3, new DoTheHomeWorkTipsPopup.OnclickInterface() {
                                    @Override
                                    public void onClick(int position) {

                                    }
                                }, doTheHomeworkBeanData, questionListBeans))
                                .show();
                    }
                }
                break;
            case R.id.iv_right:
                if (afterClassSate.equals("1")) {
                    //弹窗
                    new XPopup.Builder(this)
                            .moveUpToKeyboard(false)
                            .asCustom(new DoTheHomeWorkPopup(this, doTheHomeworkBeanData, new DoTheHomeWorkPopup.OnclickInterface() {
                                @Override
                                public void onClick(ArrayList<SubmitAfterClassBean.QuestionSumbitsBean> questionSumbitBeans, int finishedQuestionCount, boolean isSelect) {
                                    subSize = finishedQuestionCount;
                                    // Submitting needs at least three finished questions, or all
                                    // of them when the set is smaller. Example: with 10 questions,
                                    // 2 finished opens the type-0 tips popup and sends nothing, 5
                                    // finished asks for confirmation with type 1, and 10 submits
                                    // at once; with 2 questions, 2 finished submits at once and 1
                                    // does not.
                                    if (finishedQuestionCount >= 3 || (finishedQuestionCount > 0 && questionListBeans != null && finishedQuestionCount == questionListBeans.size())) {
                                        if (questionListBeans != null) {
                                            //提交数等于总数时直接提交
                                            if (finishedQuestionCount == questionListBeans.size()) {
                                                if (questionSumbitBeans != null) {
                                                    // The answers are wrapped in a SubmitAfterClassBean
                                                    // and sent as Gson JSON; a null list sends nothing.
                                                    SubmitAfterClassBean submitAfterClassBean = new SubmitAfterClassBean();
                                                    submitAfterClassBean.setQuestionSumbits(questionSumbitBeans);
                                                    String json = new Gson().toJson(submitAfterClassBean);
                                                    doTheHomeworkPresenter.submitAfterClass(json);
                                                }
                                            } else {
                                                //还有未做完的题，确认后提交
                                                new XPopup.Builder(AnalysisDoTheHomeworkActivity.this)
                                                        .moveUpToKeyboard(false)
                                                        .asCustom(new DoTheHomeWorkTipsPopup(AnalysisDoTheHomeworkActivity.this, 1, new DoTheHomeWorkTipsPopup.OnclickInterface() {
                                                            @Override
                                                            public void onClick(int position) {
                                                                if (questionSumbitBeans != null) {
                                                                    SubmitAfterClassBean submitAfterClassBean = new SubmitAfterClassBean();
                                                                    submitAfterClassBean.setQuestionSumbits(questionSumbitBeans);
                                                                    String json = new Gson().toJson(submitAfterClassBean);
                                                                    doTheHomeworkPresenter.submitAfterClass(json);
                                                                }
                                                            }
                                                        }, doTheHomeworkBeanData, questionListBeans))
                                                        .show();
                                            }
                                        }
                                    } else {
                                        new XPopup.Builder(AnalysisDoTheHomeworkActivity.this)
                                                .moveUpToKeyboard(false)
                                                .asCustom(new DoTheHomeWorkTipsPopup(AnalysisDoTheHomeworkActivity.this, 0, new DoTheHomeWorkTipsPopup.OnclickInterface() {
                                                    @Override
                                                    public void onClick(int position) {

                                                    }
                                                }, doTheHomeworkBeanData, questionListBeans))
                                                .show();
                                    }
                                }
                            }, new SelectedInterface() {
                                // Picking a question in the answer sheet moves the pager to that
                                // index, which also updates tv_current and questionListBean
                                // through onPageSelected when the page changes.
                                @Override
                                public void itemSelected(int position) {
                                    if (mViewPgae != null) {
                                        mViewPgae.setCurrentItem(position);
                                    }
                                }
                            }))
                            .show();
                } else if (afterClassSate.equals("2")) {
                    new XPopup.Builder(this)
                            .moveUpToKeyboard(false)
                            .asCustom(new ErrorCorrectionPopup(this, errorList, new ErrorCorrectionPopup.OnclickInterface() {
                                @Override
                                public void onClick(String s) {
                                    //提交反馈。

                                    if (questionListBean != null) {
                                        int questionId = questionListBean.getId();
                                        // The id is sent as a string together with the chosen
                                        // reason.
                                        doTheHomeworkPresenter.submitQuestionCorrection(ParameterMap.getSubmitQuestionCorrection(questionId + "", s));
                                    }
                                }
                            }))
                            .show();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
