/*
 * Runs a consolidation quiz for one scene: the SceneId extra selects the questions, the presenter
 * fetches them, and showDataInfo turns each one into a page of a non-swipeable pager. It picks the
 * fragment type by question category and resumes at the server's progress index.
 * ConsolidateNextEvent posts drive the flow: a non-next event shows a one-second right or wrong
 * popup. A next event records the result through ConsolidatePresenter and advances the pager, or
 * on the last page opens the statistics screen and finishes. The fragments list sets the page
 * bounds, the progress bar and the counter text.
 */
package com.caldevia.word.scene.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.adapter.ShowingsFragmentPagerAdapter;
import com.caldevia.word.scene.base.DataTwoContract;
import com.caldevia.word.scene.bean.APPQuestionListBean;
import com.caldevia.word.scene.events.ConsolidateNextEvent;
import com.caldevia.word.scene.fragment.ConsolidatePictureFragment;
import com.caldevia.word.scene.fragment.ConsolidateSentenceFragment;
import com.caldevia.word.scene.fragment.ConsolidateSingleFragment;
import com.caldevia.word.scene.fragment.ConsolidateSortFragment;
import com.caldevia.word.scene.fragment.ConsolidateVoiceFragment;
import com.caldevia.word.scene.presenter.ConsolidatePresenter;
import com.caldevia.word.scene.utils.ParameterMap;
import com.caldevia.word.scene.utils.ProgressDialogUtil;
import com.caldevia.word.scene.views.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsolidateActivity extends BasicActivity implements View.OnClickListener, DataTwoContract.View<APPQuestionListBean, String> {
    private ImageView iv_close;
    private NoScrollViewPager mViewPage;
    private ArrayList<Fragment> fragments;
    private TextView tv_title;
    /**
     * Assigned only through setPresenter; setData calls start on it to load the question list.
     */
    private DataTwoContract.Presenter presenter;
    /**
     * Separate presenter created in setData and used only to record each answered question.
     */
    private ConsolidatePresenter consolidatePresenter;
    private RelativeLayout rl_bg_pop;
    private ImageView iv_bg_pop;
    private TextView tv_title_pop;
    private TextView tv_well_done_pop;
    private TextView tv_content_pop;
    /**
     * Scene whose questions are requested; it is also forwarded to the statistics screen, and it
     * is 0 when the SceneId extra is missing.
     */
    private long sceneId;
    private ImageView iv_tag_pop;
    private ProgressBar progress_bar;
    private TextView tv_number;
    private LinearLayout ll_right;
    private TextView tv_value;
    private RelativeLayout rl_no_data;
    private Dialog progressDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_consolidate;
    }

    @Override
    protected void getView() {
        ImmersionBar.with(this).
                statusBarDarkFont(true).
                init();
        Intent intent = getIntent();
        sceneId = intent.getLongExtra("SceneId", 0);
        iv_close = findViewById(R.id.iv_close);
        mViewPage = findViewById(R.id.mViewPager);
        tv_title = findViewById(R.id.tv_title);
        rl_bg_pop = findViewById(R.id.rl_bg_pop);
        iv_bg_pop = findViewById(R.id.iv_bg_pop);
        iv_tag_pop = findViewById(R.id.iv_tag_pop);
        tv_title_pop = findViewById(R.id.tv_title_pop);
        tv_well_done_pop = findViewById(R.id.tv_well_done_pop);
        tv_content_pop = findViewById(R.id.tv_content_pop);
        progress_bar = findViewById(R.id.progress_bar);
        tv_number = findViewById(R.id.tv_number);
        ll_right = findViewById(R.id.ll_right);
        tv_value = findViewById(R.id.tv_value);
        rl_no_data = findViewById(R.id.rl_no_data);
        // Swiping is disabled, so pages change only through setCurrentItem after a next event.
        mViewPage.setNoScroll(true);
        EventBus.getDefault().register(this);
        // Created once here and shared by showLoading, dismissLoading, the last-question branch
        // and onDestroy.
        progressDialog = ProgressDialogUtil.createGray(this, "正在加载中...");
    }

    @Override
    protected void setListener() {
        iv_close.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean netWork) {
        tv_title.setText("巩固练习");
        consolidatePresenter = new ConsolidatePresenter(ConsolidateActivity.this, this);
        // presenter must already have been set through setPresenter by this point, since only that
        // method assigns it.
        presenter.start(ParameterMap.getAPPQuestion(sceneId));

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ConsolidateNextEvent(ConsolidateNextEvent consolidateNextEvent) {
        boolean isCombine = consolidateNextEvent.next;
        boolean isClick = consolidateNextEvent.right;
        String content = consolidateNextEvent.title;
        int type = consolidateNextEvent.type;
        int page = consolidateNextEvent.page;
        long qid = consolidateNextEvent.id;
        // With next false, only the feedback popup is shown; the page does not move and no result
        // is recorded.
        if (!isCombine) {
            setPop(isClick, content, type);
            rl_bg_pop.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_enter_top);
            rl_bg_pop.startAnimation(animation);
            // The subscriber runs in ThreadMode.MAIN, so this Handler posts to the main thread;
            // after 1000 ms the popup slides out and is hidden.
            new Handler().postDelayed(() -> {
                Animation animation2 = AnimationUtils.loadAnimation(ConsolidateActivity.this, R.anim.anim_exit_bottom);
                rl_bg_pop.startAnimation(animation2);
                rl_bg_pop.setVisibility(View.INVISIBLE);
            }, 1000);
        } else {
            // page is compared as a zero-based pager index, so size - 1 means the last question.
            if (page == fragments.size() - 1) {
                //最后一题
                if (!isDestroyed()) {
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                }
                // The result request is sent and the statistics screen is started without waiting
                // for a reply; onDestroy then dismisses the dialog shown above.
                consolidatePresenter.RecordQustResult(ParameterMap.APPQuestion(qid, isClick));
                Intent intent = new Intent(ConsolidateActivity.this, WordStatisticsActivity.class);
                intent.putExtra("SceneId", sceneId);
                startActivity(intent);
                ConsolidateActivity.this.finish();
            } else {
                consolidatePresenter.RecordQustResult(ParameterMap.APPQuestion(qid, isClick));
                // Example: with 5 pages and page 1, the pager moves to index 2, the bar to 3 and
                // the counter reads 3/5.
                page++;
                mViewPage.setCurrentItem(page);
                progress_bar.setProgress(page + 1);
                tv_number.setText(page + 1 + "/" + fragments.size());
            }
        }
    }

    /**
     * Fills in the popup for a right or wrong answer; the caller makes it visible and animates it
     * afterwards.
     */
    private void setPop(boolean isRight, String content, int type) {
        if (isRight) {
            tv_well_done_pop.setVisibility(View.GONE);
            tv_content_pop.setVisibility(View.GONE);
            iv_bg_pop.setImageResource(R.mipmap.ic_pop_right);
            iv_tag_pop.setImageResource(R.mipmap.ic_emoji_smile);
            tv_title_pop.setTextColor(Color.parseColor("#2BA8EE"));
            tv_title_pop.setText("正确！");
            tv_title_pop.setTextColor(Color.parseColor("#2BA8EE"));
            // A right answer shows +200 and hides both the well-done line and the correct-answer
            // text.
            tv_value.setText("+200");
        } else {
            tv_well_done_pop.setVisibility(View.GONE);
            //图片题和语音题不显示正确答案
            if (type != 1 && type != 9 && type != 7 && type != 12) {
                tv_content_pop.setVisibility(View.VISIBLE);
            } else {
                tv_content_pop.setVisibility(View.GONE);
            }
            // A wrong answer scores +0 and uses the red title colour and the sad icon.
            tv_value.setText("+0");
            iv_bg_pop.setImageResource(R.mipmap.ic_pop_wrong);
            iv_tag_pop.setImageResource(R.mipmap.ic_emoji_sad);
            tv_title_pop.setText("答错了！");
            tv_content_pop.setText("正确答案：" + content);
            tv_title_pop.setTextColor(Color.parseColor("#FD5656"));
        }
    }

    @Override
    public void setPresenter(DataTwoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        // The isDestroyed check avoids showing a dialog on a window that is already gone; the
        // last-question branch uses the same check.
        if (!isDestroyed()) {
            if (progressDialog != null) {
                progressDialog.show();
            }
        }
    }

    @Override
    public void dismissLoading() {
        if (!isDestroyed()) {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void showDataInfo(APPQuestionListBean list) {
        if (list != null) {
            APPQuestionListBean.DataBean data = list.getData();
            if (data != null && data != null) {
                // progress is used as the zero-based index of the page to resume at.
                int progress = data.getProgress();
                boolean isFirstTime = data.isIsFirstTime();
                if (isFirstTime) {
                    ll_right.setVisibility(View.VISIBLE);
                } else {
                    ll_right.setVisibility(View.GONE);
                }
                List<APPQuestionListBean.DataBean.QuestionListBean> questionList = data.getQuestionList();
                // A null or empty list shows the no-data view and leaves fragments unbuilt.
                if (questionList != null && questionList.size() > 0) {
                    rl_no_data.setVisibility(View.GONE);
                    mViewPage.setVisibility(View.VISIBLE);
                    // Rebuilt from scratch on each response. Categories outside the listed ones
                    // add no page, so the pager can have fewer pages than the list has questions,
                    // while i still counts list positions.
                    fragments = new ArrayList<>();
                    for (int i = 0; i < questionList.size(); i++) {
                        APPQuestionListBean.DataBean.QuestionListBean questionListBean = questionList.get(i);
                        int category = questionListBean.getCategory();
                        switch (category) {
                            case 1:
                            case 9:
                                fragments.add(ConsolidatePictureFragment.newInstance(questionListBean, i));
                                break;
                            case 3:
                            case 5:
                            case 11:
                                fragments.add(ConsolidateSingleFragment.newInstance(questionListBean, i));
                                break;
                            case 4:
                            case 8:
                                fragments.add(ConsolidateSentenceFragment.newInstance(questionListBean, i));
                                break;
                            case 7:
                            case 12:
                                fragments.add(ConsolidateVoiceFragment.newInstance(questionListBean, i));
                                break;
                            case 2:
                            case 6:
                            case 10:
                                fragments.add(ConsolidateSortFragment.newInstance(questionListBean, i));
                                break;
                        }
                    }
                    ShowingsFragmentPagerAdapter adapter = new ShowingsFragmentPagerAdapter(getSupportFragmentManager());
                    adapter.setFragments(fragments);
                    mViewPage.setAdapter(adapter);
                    //设置进度条最大值
                    progress_bar.setMax(fragments.size());
                    progress_bar.setProgress(progress + 1);
                    tv_number.setText((progress + 1) + "/" + fragments.size());
                    mViewPage.setCurrentItem(progress);
                } else {
                    rl_no_data.setVisibility(View.VISIBLE);
                    mViewPage.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public String loadUserToken() {
        // The presenter gets its request credentials through this method and loadId, both backed
        // by BasicActivity getters.
        return getUserToken();
    }

    @Override
    public String loadId() {
        return getUserId_2();
    }


    @Override
    protected void onDestroy() {
        // Dismissed before the window goes away, which covers the case where the last-question
        // branch left it showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        // Pairs with the registration in getView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showTwoDataInfo(String response) {

    }
}
