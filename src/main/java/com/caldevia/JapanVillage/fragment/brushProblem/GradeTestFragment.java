/*
 * Hosts a whole graded test paper: it loads the paper through the presenter, builds one child page
 * per question in a ViewPager, and keeps a header with the current section, the question's
 * position within that section, the section's question count and its score. The fragment arguments
 * become fields in getView. setListener creates the page lists and, in exam mode, a countdown, and
 * setData then starts the paper request whose result arrives in showDataInfo. In exam mode the
 * countdown runs for examTime minutes and, when it ends, opens the answer-card screen flagged for
 * automatic submission. In analysis mode there is no timer, and a title and a correction button
 * are shown instead. Results from the answer-card screens come back in onActivityResult to jump to
 * a question or close the host activity.
 */
package com.caldevia.JapanVillage.fragment.brushProblem;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.lxj.xpopup.XPopup;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.personalcenter.GradeCardAnswerActivity;
import com.caldevia.JapanVillage.activity.personalcenter.GradeTestCardActivity;
import com.caldevia.JapanVillage.adapter.ShowingsFragmentPagerAdapter;
import com.caldevia.JapanVillage.bean.GetPaperInfoBean;
import com.caldevia.JapanVillage.contract.DataThreeContract;
import com.caldevia.JapanVillage.events.GradeTestCardCloseEvent;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.GradeTestItemPresenter;
import com.caldevia.JapanVillage.utils.Constants;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.view.ErrorCorrectionPopup;
import com.caldevia.fifty.tone.basemodel.utils.DateFormatUtils;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GradeTestFragment extends BasicFragment implements View.OnClickListener, DataThreeContract.View<GetPaperInfoBean, String, String> {


    private ImageView iv_left;
    private ImageView iv_answer_card;
    private ViewPager mViewPgae;
    private TextView tv_course_ware;
    private TextView tv_total_score;
    private TextView tv_current;
    private TextView tv_total;
    private TextView tv_time;
    private String id;
    /**
     * Injected through setPresenter; setData calls start on it, so it has to be set before setData
     * runs.
     */
    private DataThreeContract.Presenter presenter;
    private Dialog progressDialog;
    private boolean analysis;
    /**
     * Sections of the paper, each with its own question list; kept so onPageSelected can find
     * which section the selected question belongs to.
     */
    private List<GetPaperInfoBean.DataBean> dataBeanList;
    private GradeTestItemPresenter gradeTestItemPresenter;
    private String token;
    private String userId;
    /**
     * Labels offered by the correction popup; the chosen text is sent as the correction content.
     */
    private ArrayList<String> errorList;
    /**
     * Question on the current page; this is the question a correction report is filed against.
     */
    private GetPaperInfoBean.DataBean.ListBean listBean;
    private String volumeName;
    /**
     * Exam length in minutes, turned into milliseconds for the countdown in setListener.
     */
    private int examTime;
    /**
     * All questions of all sections flattened in the order pages are built; onPageSelected looks
     * up page i here.
     */
    private ArrayList<GetPaperInfoBean.DataBean.ListBean> listBeanArrayList;
    /**
     * Filled by showTwoDataInfo and forwarded to the answer-card screen.
     */
    private String startTime;
    /**
     * Last selected page; used to keep the overscroll shortcut to the answer card from firing on
     * the first page.
     */
    private int currPosition;
    /**
     * Records whether a drag moved on to a settling phase, telling a real page change apart from a
     * drag that could not move the pager.
     */
    private boolean mIsScrolled;
    private VerifyCodeTimer verifyCodeTimer;

    /**
     * The four keys must match the ones getView reads back; the boolean and the int are stored
     * boxed and unboxed there by casting.
     */
    public static GradeTestFragment newInstance(String volumeId, boolean isAnalysis, String volumeName, int examTime) {
        Bundle args = new Bundle();
        GradeTestFragment fragment = new GradeTestFragment();
        args.putSerializable("VolumeId", volumeId);
        args.putSerializable("IsAnalysis", isAnalysis);
        //试卷名字
        args.putSerializable("VolumeName", volumeName);
        //考试时间
        args.putSerializable("ExamTime", examTime);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_grade_test;
    }

    @Override
    protected void getView(View mContentView) {
        // Token and user id are read once here and handed to the presenter through loadUserToken
        // and loadId.
        token = SharedPreferencesUtil.getString(getContext(), "Token", "");
        userId = SharedPreferencesUtil.getString(getContext(), "id", "");

        //卷子Id
        Bundle arguments = getArguments();
        if (arguments != null) {
            id = (String) arguments.getSerializable("VolumeId");
            analysis = (boolean) arguments.getSerializable("IsAnalysis");
            volumeName = (String) arguments.getSerializable("VolumeName");
            examTime = (int) arguments.getSerializable("ExamTime");
        }
        // The white status bar is applied on the host activity, so it affects the whole screen,
        // not only this fragment.
        FitStateUI.setWindowStatusBarColor(getActivity(), R.color.white);

        iv_left = mContentView.findViewById(R.id.iv_left);

        iv_answer_card = mContentView.findViewById(R.id.iv_answer_card);

        mViewPgae = mContentView.findViewById(R.id.viewpage);

        tv_course_ware = mContentView.findViewById(R.id.tv_course_ware);

        tv_total_score = mContentView.findViewById(R.id.tv_total_score);

        tv_current = mContentView.findViewById(R.id.tv_current);

        tv_total = mContentView.findViewById(R.id.tv_total);

        tv_time = mContentView.findViewById(R.id.tv_time);

        TextView tv_title = mContentView.findViewById(R.id.tv_title);

        iv_baocuo = mContentView.findViewById(R.id.iv_baocuo);

        ll_no = mContentView.findViewById(R.id.ll_no);

        // The guide layer with label "guide4" is limited to one showing by setShowCounts(1).
        NewbieGuide.with(this)
                .setLabel("guide4")//设置引导层标示区分不同引导层
                .setShowCounts(1)//设置引导层显示次数
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_task_guide_1))//传入自定义布局
                .show();

        errorList = new ArrayList<>();
        errorList.add("题干或选项错误 ");
        errorList.add("答案或解析错误 ");
        errorList.add("解析看不懂 ");
        errorList.add("其他");

        // Analysis mode shows the paper title and the correction button and hides the timer; exam
        // mode does the reverse.
        if (analysis) {
            iv_baocuo.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(volumeName)) {
                // Long titles are cut to 13 characters plus "..."; for example a 20-character name
                // is shown as its first 13 characters followed by the dots, 16 characters in all.
                if (volumeName.length() > 13) {
                    volumeName = volumeName.substring(0, 13) + "...";
                }
                tv_title.setText(volumeName);
            }

        } else {
            iv_baocuo.setVisibility(View.GONE);
            tv_title.setVisibility(View.GONE);
            tv_time.setVisibility(View.VISIBLE);
        }

        if (getContext() != null) {
            // Without a context there is no dialog, which is why showLoading and dismissLoading
            // check it for null.
            progressDialog = ProgressDialogUtil.create(getContext(), "正在加载中...");

        }
    }


    private ImageView iv_baocuo;

    private ArrayList<Fragment> fragments;

    private LinearLayout ll_no;

    @Override
    protected void setListener() {
        // Both lists are created here, before setData starts the request, so showDataInfo can
        // append to them.
        fragments = new ArrayList<>();

        iv_baocuo.setOnClickListener(this);

        iv_left.setOnClickListener(this);

        iv_answer_card.setOnClickListener(this);

        listBeanArrayList = new ArrayList<>();

        // The position counter starts at 1 before the paper has loaded.
        tv_current.setText("1");

        if (!analysis) {
            // Exam mode only: for example examTime 90 gives 90 * 60 * 1000 = 5,400,000 ms, with
            // one tick each second.
            verifyCodeTimer = new VerifyCodeTimer(examTime * 60 * 1000, 1000);
            verifyCodeTimer.start();
        }
    }

    @Override
    protected void setData(boolean isNetWork) {

        // In this fragment the item presenter only serves correction submissions from the popup.
        gradeTestItemPresenter = new GradeTestItemPresenter(this, getContext(), analysis);

        //卷子详细信息
        presenter.start(ParameterMap.getPaperInfo(id));
    }


    /**
     * Not an override, so it only runs if the host forwards key events here; a back press finishes
     * the host activity and returns true to consume the event.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_answer_card://答题卡
                if (getContext() == null) return;
                // getPaperInfoBean is set only after a paper with at least one section has loaded,
                // so until then the answer-card button does nothing.
                if (getPaperInfoBean == null) return;
                //查看答题卡
                if (analysis) {
                    // Analysis mode opens the read-only answer view; exam mode goes through
                    // gotoTestCard with the start time and the manual-open flag.
                    Intent intent = new Intent(getContext(), GradeCardAnswerActivity.class);
                    intent.putExtra("GetPaperInfoBean", getPaperInfoBean);
                    startActivityForResult(intent, Constants.GradeTest_Result);
                } else {
                    //跳转到答题卡
                    gotoTestCard(getPaperInfoBean);
                }
                break;
            case R.id.iv_baocuo://纠错
                if (getContext() == null) return;
                // The popup callback reports against whichever question is current when an option
                // is picked, sending its id as a string together with the chosen label.
                new XPopup.Builder(getContext())
                        .moveUpToKeyboard(false)
                        .asCustom(new ErrorCorrectionPopup(getContext(), errorList, content -> {
                            //用户点击了选项，选项内容最后存储在这里
                            if (listBean != null) {
                                if (gradeTestItemPresenter != null) {
                                    int questionID = listBean.getQuestionID();
                                    gradeTestItemPresenter.submitQuestionCorrection(ParameterMap.getSubmitQuestionCorrection(questionID + "", content));
                                }
                            }
                        })).show();

                break;
            case R.id.iv_left:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from firing after the fragment is gone and opening the answer
        // card from a dead fragment.
        if (verifyCodeTimer != null) {
            verifyCodeTimer.cancel();
            verifyCodeTimer = null;
        }
    }

    @Override
    public void setPresenter(DataThreeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        // Showing the dialog can throw if its window is no longer valid; the exception is only
        // logged.
        try {
            if (progressDialog != null) {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissLoading() {
        try {
            // Dismissing is skipped once the host activity is gone or being destroyed.
            if (getActivity() == null || getActivity().isDestroyed()) return;
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private GetPaperInfoBean getPaperInfoBean;

    @Override
    public void showDataInfo(GetPaperInfoBean bean) {
        if (bean == null) return;
        dataBeanList = bean.getData();
        // A paper with no section list ends here; one with an empty section list falls through to
        // the toast below.
        if (dataBeanList == null) return;
        if (dataBeanList.size() > 0) {
            getPaperInfoBean = bean;
            // Sections with a null or empty question list are skipped entirely and add no pages.
            for (int i = 0; i < dataBeanList.size(); i++) {
                List<GetPaperInfoBean.DataBean.ListBean> list = dataBeanList.get(i).getList();
                if (list == null) continue;
                if (list.size() <= 0) continue;
                int headerIndex = 0;
                // headerIndex is fixed at 0, so the header is always filled from the first section
                // and its first question. onPageSelected replaces it when pages change.
                GetPaperInfoBean.DataBean dataBean = dataBeanList.get(headerIndex);
                //当前大题的第一题
                if (listBeanArrayList.isEmpty()) {
                    // listBean is taken only while nothing has been flattened yet, i.e. from the
                    // first non-empty section, so the correction target starts at the first page.
                    listBean = list.get(headerIndex);
                }
                //大题标题
                String name = dataBean.getName();
                //大题题数
                tv_total.setText(dataBean.getList().size() + "");
                // The section name gets a fixed numbering prefix, and the line below shows the
                // question count and total score of that same section.
                tv_course_ware.setText("\u4e00\u3001" + name);
                int totalScore = dataBean.getTotalScore();
                tv_total_score.setText("(\u5171" + dataBean.getList().size() + "\u9053\uff0c" + totalScore + "\u5206)");
                // Every question, including a null entry, is appended to the flattened list, but
                // only non-null questions of types 1 to 5 get a page, each type using its own page
                // class; other types get no page.
                for (int itemPosition = 0; itemPosition < list.size(); itemPosition++) {
                    GetPaperInfoBean.DataBean.ListBean itemListBean = list.get(itemPosition);
                    listBeanArrayList.add(itemListBean);
                    if (null != itemListBean) {
                        int questionType = itemListBean.getQuestionType();
                        if (questionType == 1) {
                            //词汇(1)
                            fragments.add(GradeTestWordPracticeFragment.newInstance(itemListBean, analysis));
                        } else if (questionType == 2) {
                            //语法(2)
                            fragments.add(GradeTestGrmPracticeFragment.newInstance(itemListBean, analysis));
                        } else if (questionType == 3) {
                            //阅读理解(3)
                            fragments.add(GradeTestBrushReadingFragment.newInstance(itemListBean, analysis));
                        } else if (questionType == 4) {
                            //听力(4)
                            fragments.add(GradeTestListenPracticeFragment.newInstance(itemListBean, analysis));
                        } else if (questionType == 5) {
                            //作文(5)
                            fragments.add(GradeTestCompositionPracticeFragment.newInstance(itemListBean, analysis));
                        }
                    }
                }
            }

            // The pager needs this fragment's child manager, so nothing is attached once
            // detached.
            if (getActivity() == null) return;
            // A child fragment manager makes the question pages belong to this fragment rather
            // than to the activity.
            FragmentManager fragmentManager = getChildFragmentManager();
            ShowingsFragmentPagerAdapter fragmentPagerAdapter = new ShowingsFragmentPagerAdapter(fragmentManager);
            fragmentPagerAdapter.setFragments(fragments);
            mViewPgae.setAdapter(fragmentPagerAdapter);
            mViewPgae.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    currPosition = i;
                    // The selected page index is used directly as an index into the flattened
                    // question list.
                    listBean = listBeanArrayList.get(i);

                    // Finds the section that holds the selected question and subtracts the sizes
                    // of all earlier sections to get its position within that section; for example
                    // with sections of 10 and 8 questions, page 12 lies in the second one, 10 is
                    // subtracted, and the header shows 12 + 1 - 10 = 3 of 8.
                    for (int dataPosition = 0; dataPosition < dataBeanList.size(); dataPosition++) {
                        GetPaperInfoBean.DataBean itemDataBean = dataBeanList.get(dataPosition);
                        List<GetPaperInfoBean.DataBean.ListBean> listBeans = itemDataBean.getList();
                        if (listBeans == null) continue;
                        for (int listPosition = 0; listPosition < listBeans.size(); listPosition++) {
                            GetPaperInfoBean.DataBean.ListBean itemListBean = listBeans.get(listPosition);
                            //当前题的大题
                            ArrayList<Integer> listIntegers = new ArrayList<>();
                            // Matching relies on the bean's equals, and the header is rewritten
                            // for every entry that matches.
                            if (itemListBean.equals(listBean)) {
                                for (int power = 0; power < dataPosition; power++) {
                                    //每轮的大题
                                    List<GetPaperInfoBean.DataBean.ListBean> powerList = dataBeanList.get(power).getList();
                                    if (powerList != null) {
                                        listIntegers.add(powerList.size());
                                    }
                                }
                                //前面各大题的题数之和
                                int integer = 0;
                                for (int size = 0; size < listIntegers.size(); size++) {
                                    integer += listIntegers.get(size);
                                }

                                tv_current.setText((i + 1 - integer) + "");
                                tv_total.setText(listBeans.size() + "");

                                int totalScore = itemDataBean.getTotalScore();
                                int index = itemDataBean.getIndex();
                                String name = itemDataBean.getName();
                                // Section index 1 to 5 picks the numbering prefix, and the ll_no
                                // row is shown only for index 5; any other index leaves the
                                // previous title in place.
                                if (index == 1) {
                                    tv_course_ware.setText("\u4e00\u3001" + name);
                                    ll_no.setVisibility(View.GONE);
                                } else if (index == 2) {
                                    tv_course_ware.setText("\u4e8c\u3001" + name);
                                    ll_no.setVisibility(View.GONE);
                                } else if (index == 3) {
                                    tv_course_ware.setText("\u4e09\u3001" + name);
                                    ll_no.setVisibility(View.GONE);
                                } else if (index == 4) {
                                    tv_course_ware.setText("\u56db\u3001" + name);
                                    ll_no.setVisibility(View.GONE);
                                } else if (index == 5) {
                                    tv_course_ware.setText("\u4e94\u3001" + name);
                                    ll_no.setVisibility(View.VISIBLE);
                                }

                                tv_total_score.setText("(\u5171" + itemDataBean.getList().size() + "\u9053\uff0c" + totalScore + "\u5206)");
                            }
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                    // In analysis mode swiping never opens the answer card.
                    if (analysis) return;
                    switch (i) {
                        case ViewPager.SCROLL_STATE_DRAGGING:
                            //滑动
                            mIsScrolled = false;
                            break;
                        case ViewPager.SCROLL_STATE_SETTLING:
                            //滚动
                            mIsScrolled = true;
                            break;
                        case ViewPager.SCROLL_STATE_IDLE:
                            //停止
                            if (!mIsScrolled && currPosition > 0 && getContext() != null) {
                                gotoTestCard(getPaperInfoBean);
                            }
                            // Setting the flag back to true after idle means only a fresh drag can
                            // arm the shortcut again.
                            mIsScrolled = true;
                            break;
                    }
                }
            });
            // Each question is numbered with its position in the flattened page order once the
            // pager has been built.
            for (int itemPosition = 0; itemPosition < listBeanArrayList.size(); itemPosition++) {
                GetPaperInfoBean.DataBean.ListBean itemListBean = listBeanArrayList.get(itemPosition);
                if (null != itemListBean) {
                    itemListBean.setIndexes(itemPosition);
                }
            }
        } else {
            if (getContext() == null) return;
            // Shown when the paper arrives with an empty section list.
            Toasty.normal(getContext(), "当前试卷暂无数据").show();
        }
    }

    /**
     * 跳转到答题卡
     */
    private void gotoTestCard(GetPaperInfoBean bean) {
        Intent intent = new Intent(getContext(), GradeTestCardActivity.class);
        //卷子id
        intent.putExtra("VolumeId", id);
        //获取当前页面的Bean
        intent.putExtra("GetPaperInfoBean", bean);
        intent.putExtra("StartTime", startTime);
        //传试卷名
        intent.putExtra("VolumeName", volumeName);
        // IsAotoSubmin is 0 when the user opens the card and 1 when the countdown opens it in
        // onFinish.
        intent.putExtra("IsAotoSubmin", 0);

        startActivityForResult(intent, Constants.GradeTest_Result);
    }

    @Override
    public void showTwoDataInfo(String bean) {
        if (TextUtils.isEmpty(bean)) return;
        int status = JsonUtils.getInt(bean, "Status", 1);
        // startTime is updated only when Status reads 1; any other status keeps the previous
        // value.
        if (status == 1) {
            startTime = JsonUtils.getString(bean, "Data", "");
        }
    }

    @Override
    public void showThreeDataInfo(String bean) {
        if (TextUtils.isEmpty(bean)) return;
        int status = JsonUtils.getInt(bean, "Status", 1);
        String msg = JsonUtils.getString(bean, "Msg", "");
        // A toast appears only when Status reads 1 and the message is non-empty.
        if (status == 1) {
            if (getContext() == null) return;
            if (TextUtils.isEmpty(msg)) return;
            Toasty.normal(getContext(), msg).show();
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 103 for request 102 is handled. IsClick asks the pager to jump to the
        // returned position (default 0); otherwise a submitted paper closes the host activity.
        if (requestCode == 102 && resultCode == 103) {
            if (data == null) return;
            boolean submitPaperInfo = data.getBooleanExtra("SubmitPaperInfo", false);
            boolean isClick = data.getBooleanExtra("IsClick", false);
            int position = data.getIntExtra("Position", 0);
            if (isClick) {
                if (mViewPgae != null) {
                    mViewPgae.setCurrentItem(position);
                }
            } else {
                if (submitPaperInfo) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }

            }

        }
    }

    /**
     * 定义内部类,继承CountDownTimer
     * 重写其中的onTick,onFinish方法
     */
    class VerifyCodeTimer extends CountDownTimer {

        VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick shows the remaining milliseconds formatted by DateFormatUtils.getHours1.
            tv_time.setText(DateFormatUtils.getHours1(millisUntilFinished) + "");
        }

        @Override
        public void onFinish() {
            // A close event is posted first, and then a fresh answer card is opened with IsFinish
            // true and the auto-submit flag 1.
            EventBus.getDefault().post(new GradeTestCardCloseEvent(true));
            Intent intent = new Intent(getContext(), GradeTestCardActivity.class);
            //卷子id
            intent.putExtra("VolumeId", id);
            //获取当前页面的Bean
            intent.putExtra("GetPaperInfoBean", getPaperInfoBean);
            intent.putExtra("StartTime", startTime);
            intent.putExtra("IsFinish", true);
            //传试卷名
            intent.putExtra("VolumeName", volumeName);
            intent.putExtra("IsAotoSubmin", 1);
            startActivityForResult(intent, Constants.GradeTest_Result);
        }
    }
}
