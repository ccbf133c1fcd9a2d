/*
 * Walks through a scene's words one page at a time, then hands off to the practice screen. setData
 * asks the presenter for the scene's words, and showDataInfo builds one WordLearningFragment per
 * word in a pager that cannot be swiped, opening it at the index the server returns in process.
 * Moving forward depends on the server: the next button posts the current word as learned, and
 * only a status of 1 in showThreeDataInfo advances process and the pager. On the last word the
 * practice button takes the place of next; it records the click, saves the word and starts
 * ConsolidateActivity with the scene id.
 */
package com.caldevia.word.scene.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.adapter.ShowingsFragmentPagerAdapter;
import com.caldevia.word.scene.base.DataThreeContract;
import com.caldevia.word.scene.bean.SaveLearnedWordBean;
import com.caldevia.word.scene.bean.WordLearningBean;
import com.caldevia.word.scene.fragment.WordLearningFragment;
import com.caldevia.word.scene.presenter.WordLearningPresenter;
import com.caldevia.word.scene.utils.JsonCallback;
import com.caldevia.word.scene.utils.ParameterMap;
import com.caldevia.word.scene.utils.ProgressDialogUtil;
import com.caldevia.word.scene.utils.UrlUtils;
import com.caldevia.word.scene.views.NoScrollViewPager;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 单词学习页面
 */
public class WordLearningActivity extends BasicActivity implements DataThreeContract.View<WordLearningBean, String, SaveLearnedWordBean>, View.OnClickListener {
    private TextView tv_title, tv_right_text, tv_next, tv_practice;
    private NoScrollViewPager mViewPager;
    /**
     * Rebuilt on every showDataInfo; its size is the denominator of the "n/total" counter.
     */
    private ArrayList<Fragment> fragments;
    private String sceneId = "";
    /**
     * Set through setPresenter and used only to load the scene's words; saving a learned word goes
     * through wordLearningPresenter directly.
     */
    private DataThreeContract.Presenter presenter;
    private Dialog progressDialog;
    private WordLearningPresenter wordLearningPresenter;
    /**
     * Index of the word on screen. onClick calls words.get(process), so it must stay within words;
     * showThreeDataInfo raises it only while it is below the last index.
     */
    private int process;
    private List<WordLearningBean.DataBean.WordsBean> words;
    private ImageView iv_left;
    private String sceneTitle;
    private LinearLayout ll_bottom;
    private RelativeLayout rl_no_data;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wordlearning;
    }

    @Override
    protected void getView() {
        Intent intent = getIntent();
        // SceneId arrives as a String and is parsed to a long only when starting practice.
        sceneId = intent.getStringExtra("SceneId");
        sceneTitle = intent.getStringExtra("SceneTitle");
        //状态栏颜色
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)                     //状态栏颜色
                .navigationBarColor(R.color.white) //导航栏颜色
                .statusBarDarkFont(true)                 //状态栏字体为深色
                .fitsSystemWindows(true)
                .init();
        iv_left = findViewById(R.id.iv_left);
        mViewPager = findViewById(R.id.mViewPager);
        tv_next = findViewById(R.id.tv_next);
        tv_right_text = findViewById(R.id.tv_right_text);
        tv_title = findViewById(R.id.tv_title);
        tv_practice = findViewById(R.id.tv_practice);
        rl_no_data = findViewById(R.id.rl_no_data);
        ll_bottom = findViewById(R.id.ll_bottom);

        //禁止viewpager左右滑动效果
        mViewPager.setNoScroll(true);
        progressDialog = ProgressDialogUtil.createGray(WordLearningActivity.this, "正在加载中...");
    }

    @Override
    protected void setListener() {
        iv_left.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        tv_practice.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean isNetWork) {
        tv_title.setText(sceneTitle);
        // presenter.start below depends on setPresenter having assigned the field, because this
        // class assigns it nowhere else.
        wordLearningPresenter = new WordLearningPresenter(WordLearningActivity.this, this);
        presenter.start(sceneId);
    }

    @Override
    public void setPresenter(DataThreeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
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
    public void showDataInfo(WordLearningBean wordLearningBean) {
        if (wordLearningBean == null)
            return;
        WordLearningBean.DataBean data = wordLearningBean.getData();
        if (data == null)
            return;

        // process is the position to resume from, as returned by the server.
        process = data.getProcess();
        words = data.getWords();
        if (words != null && words.size() > 0) {
            rl_no_data.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            fragments = new ArrayList<>();
            for (int i = 0; i < words.size(); i++) {
                WordLearningBean.DataBean.WordsBean wordsBean = words.get(i);
                // Each fragment receives its word and that word's position in the list.
                fragments.add(WordLearningFragment.newInstance(wordsBean, i));
            }
            ShowingsFragmentPagerAdapter mAdapter = new ShowingsFragmentPagerAdapter(getSupportFragmentManager());
            mAdapter.setFragments(fragments);
            mViewPager.setAdapter(mAdapter);
            mViewPager.setCurrentItem(process);
            // With process 2 and five words the counter reads "3/5", since process counts from 0.
            tv_right_text.setText(process + 1 + "/" + fragments.size());
            // On the last word, next is swapped for practice, because there is no further page to
            // save toward.
            if (process == words.size() - 1) {
                tv_practice.setVisibility(View.VISIBLE);
                tv_next.setVisibility(View.GONE);
            } else {
                tv_practice.setVisibility(View.GONE);
                tv_next.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty or null list shows the no-data layout and hides the pager and bottom
            // buttons.
            rl_no_data.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
        }
    }

    @Override
    public void errorView() {

    }

    @Override
    public String loadUserToken() {
        // Delegates to BasicActivity; sendRecordStudyClick sends the same value in its
        // Access-Token header.
        return getUserToken();
    }

    @Override
    public String loadId() {
        // The same id is sent as the Access-Value header in sendRecordStudyClick.
        return getUserId_2();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (v.getId() == R.id.iv_left) {
            finish();
        } else if (id == R.id.tv_next) {
            // Next never moves the pager itself; it only sends the save request, and the page
            // turns once showThreeDataInfo sees status 1.
            if (words != null) {
                if (words.size() > 0) {
                    WordLearningBean.DataBean.WordsBean wordsBean = words.get(process);
                    long id1 = wordsBean.getId();
                    wordLearningPresenter.SaveLearnedWord(ParameterMap.SaveLearnedWord(sceneId, id1 + ""));
                }
            }
        } else if (id == R.id.tv_practice) {
            long time = System.currentTimeMillis();
            // A click passes only when at least 1000 ms have elapsed since the last accepted one.
            // The first click always passes because timeFreeReceive starts at 0.
            long timeD = time - timeFreeReceive;
            if (timeD >= 1000) {
                // Records the practice click for this scene with type 2.
                sendRecordStudyClick(ParameterMap.RecordStudyClick(sceneId, 2));
                if (!isDestroyed()) {
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                }
                if (words != null) {
                    if (words.size() > 0) {
                        WordLearningBean.DataBean.WordsBean wordsBean = words.get(process);
                        long id1 = wordsBean.getId();
                        wordLearningPresenter.SaveLearnedWord(ParameterMap.SaveLearnedWord(sceneId, id1 + ""));
                    }
                }
                // The timestamp is updated only on an accepted click, so repeated taps within 1000
                // ms do not shift the window.
                timeFreeReceive = time;
                Intent intent = new Intent(WordLearningActivity.this, ConsolidateActivity.class);
                // sceneId must be a decimal number; Long.parseLong throws NumberFormatException on
                // null or on any other text.
                long ids = Long.parseLong(sceneId);
                intent.putExtra("SceneId", ids);
                // The new screen is started right after the save and record requests are sent,
                // without waiting for their replies. Finishing this activity afterwards means
                // pressing back from practice does not return here.
                startActivity(intent);
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                finish();
            }

        }

    }

    private long timeFreeReceive = 0l; //上次点击练习的时间戳

    @Override
    public void showThreeDataInfo(SaveLearnedWordBean saveLearnedWordBean) {
        // A null reply keeps the loading dialog as it is and does not move the page.
        if (saveLearnedWordBean == null) {
            return;
        }
        if (!isDestroyed()) {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }
        Object msg = saveLearnedWordBean.getMsg();
        int status = saveLearnedWordBean.getStatus();
        // Status 1 is treated as a successful save; any other status shows the server message, if
        // there is one, and stays on the current word.
        if (status == 1) {
            // Example with five words: process 3 becomes 4, which is the last index, so practice
            // replaces next. At process 4 the guard fails and nothing moves.
            if (words != null && process < words.size() - 1) {
                int i = process + 1;
                process = i;
                mViewPager.setCurrentItem(process);
                tv_right_text.setText(process + 1 + "/" + fragments.size());
                if (process == words.size() - 1) {
                    tv_practice.setVisibility(View.VISIBLE);
                    tv_next.setVisibility(View.GONE);
                } else {
                    tv_practice.setVisibility(View.GONE);
                    tv_next.setVisibility(View.VISIBLE);
                }
            }

        } else {
            if (msg != null) {
                Toasty.normal(WordLearningActivity.this, msg.toString()).show();
            }
        }
    }

    @Override
    public void showTwoDataInfo(String s) {

    }

    public void sendRecordStudyClick(String data) {
        // Posts the JSON body to UrlUtils.RecordStudyClick using the same token and id headers the
        // presenter reads through loadUserToken and loadId.
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.RecordStudyClick)
                .headers("Access-Token", getUserToken())
                .headers("Access-Value", getUserId_2())
                .upJson(data);
        postRequest.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    String body = response.body();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Error handling is left to JsonCallback's own onError.
                super.onError(response);
            }

        });
    }
}
