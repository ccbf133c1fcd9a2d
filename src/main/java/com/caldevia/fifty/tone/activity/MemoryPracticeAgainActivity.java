/*
 * Runs a memory-practice course again. It requests the course's question list for the CourseId
 * passed in the intent, builds one pager page per question by test type, and resumes at the
 * progress the server returns. Each page's fragment reports back through two callbacks.
 * SendMessageAnswer shows a one-second result banner and posts the answer to the presenter.
 * SendMessageValue moves the pager on or, after the last question, asks the presenter for the star
 * count, which plays an asset sound and opens a results popup whose choices lead out of this
 * screen.
 */
package com.caldevia.fifty.tone.activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.adapter.ShowingsFragmentPagerAdapter;
import com.caldevia.fifty.tone.base.BaseMvpActivity;
import com.caldevia.fifty.tone.fragment.memorypractice.FtCollocationFragment;
import com.caldevia.fifty.tone.fragment.memorypractice.FtMpSingleChoiceFragment;
import com.caldevia.fifty.tone.fragment.memorypractice.FtMpSortingFragment;
import com.caldevia.fifty.tone.fragment.memorypractice.VoiceSelectionFragment;
import com.caldevia.fifty.tone.model.bean.ColculateStarsBean;
import com.caldevia.fifty.tone.model.bean.CourseQuestionListBean;
import com.caldevia.fifty.tone.model.bean.SumbSynicProgress;
import com.caldevia.fifty.tone.mvp.presenter.MemoryPracticeHomePresenter;
import com.caldevia.fifty.tone.mvp.view.IFiMemoryPracticeHomeView;
import com.caldevia.fifty.tone.utils.FiftyClient;
import com.caldevia.fifty.tone.widget.VerticalViewPager;
import com.caldevia.fifty.tone.widget.pop.FiftyNotesPop;
import com.caldevia.fifty.tone.widget.pop.MemoryPracticeResultsPop;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 重新做一次页面
 */
public class MemoryPracticeAgainActivity extends BaseMvpActivity<IFiMemoryPracticeHomeView, MemoryPracticeHomePresenter>
        implements IFiMemoryPracticeHomeView, FtMpSingleChoiceFragment.CallBackValue,FtMpSingleChoiceFragment.CallBackAnswer, FtMpSortingFragment.CallBackAnswer, FtMpSortingFragment.CallBackValue,
        View.OnClickListener, FtCollocationFragment.CallBackValue,FtCollocationFragment.CallBackAnswer,VoiceSelectionFragment.CallBackAnswer, VoiceSelectionFragment.CallBackValue{
    /**
     * Results popup, kept so that a second star result arriving while it is still showing does not
     * open another one.
     */
    private MemoryPracticeResultsPop memoryPracticeResultsPop;
    private VerticalViewPager mViewPager;
    private ImageView iv_close;
    private ProgressBar progress_bar;
    /**
     * Read from the intent extra CourseId in initView and sent with the course requests below.
     */
    private String courseId;

    private TextView tv_line;
    /**
     * Set from the home response; SendMessageValue compares page indices against its size, so it
     * has to be loaded before any fragment reports back.
     */
    private List<CourseQuestionListBean.DataBean.QuestionListBean> questionList;
    private FiftyNotesPop fiftyNotesPop;
    private RelativeLayout rl_no_data;
   //弹框相关控件
    private RelativeLayout rl_bg_pop;
    private ImageView iv_bg_pop;
    private ImageView iv_tag_pop;
    private TextView tv_well_done_pop;
    private TextView tv_title_pop;
    private TextView tv_content_pop;

    @Override
    protected MemoryPracticeHomePresenter createPresenter() {
        return new MemoryPracticeHomePresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_memorypracticehome;
    }

    @Override
    public void initView() {
        // This has to run before initData, which puts this value into the request body.
        courseId = getIntent().getStringExtra("CourseId");
        mViewPager = findViewById(R.id.mViewPager);
        progress_bar = findViewById(R.id.progress_bar);
        iv_close = findViewById(R.id.iv_close);
        tv_line = findViewById(R.id.tv_line);
        rl_no_data = findViewById(R.id.rl_no_data);
        rl_bg_pop = findViewById(R.id.rl_bg_pop);
        iv_bg_pop = findViewById(R.id.iv_bg_pop);
        iv_tag_pop = findViewById(R.id.iv_tag_pop);
        tv_well_done_pop = findViewById(R.id.tv_well_done_pop);
        tv_title_pop = findViewById(R.id.tv_title_pop);
        tv_content_pop = findViewById(R.id.tv_content_pop);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Builds the JSON body {"CourseId": courseId}; the reply arrives in
        // getFiMemoryPracticeHomeSuccess or getFiMemoryPracticeHomeFail.
        Map map = new HashMap<String, String>();
        map.put("CourseId", courseId);
        JSONObject jsonObject = new JSONObject(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        mPresenter.getMemoryPracticeHome(requestBody);
    }

    @Override
    public void setListener() {
        iv_close.setOnClickListener(this);
    }



    /**
     * Shows the loading popup held by the base class, and does nothing if it was not created.
     */
    @Override
    public void getLoadDialog() {
        if (ftLoadingPopupView != null) {
            ftLoadingPopupView.show();
        }
    }

    @Override
    public void cancelLoadDialog() {
        // Dismisses only while the popup is showing, so a repeated call does nothing.
        if (ftLoadingPopupView != null && ftLoadingPopupView.isShow()) {
            ftLoadingPopupView.dismiss();
        }
    }

    /**
     * Called by a page fragment with its own index once its question is done. With 5 questions,
     * index 4 is the last one and requests the star count. Index 1 instead shows page 2 and sets
     * the bar to 3, the 1-based number of the page now shown.
     */
    @Override
    public void SendMessageValue(int indexPosition) {
        if (indexPosition == questionList.size() - 1) {
            Map map = new HashMap<String, String>();
            map.put("CourseId", courseId);
            JSONObject jsonObject = new JSONObject(map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            mPresenter.getColculateStars(requestBody);
        } else {
            mViewPager.setCurrentItem(indexPosition + 1);
            progress_bar.setProgress(indexPosition + 2);
        }
    }

    /**
     * Called by a page fragment when an answer is judged: shows the result banner, then sends the
     * answer for this question to the presenter. Here message is both the text shown as the
     * correct answer and the value stored as the student answer's sort.
     */
    @Override
    public void SendMessageAnswer(boolean Fl_Result, String message, int TType, String Id,
                                  String OptionId, int Sort) {
        setPop(Fl_Result, message, TType);
        rl_bg_pop.setVisibility(View.VISIBLE);
        //从顶部进入
        Animation topAnim = AnimationUtils.loadAnimation(this, R.anim.anim_enter_top);
        rl_bg_pop.startAnimation(topAnim);
        //1秒后从底部退出
        new Handler().postDelayed(() -> {
            Animation alphaAnim = AnimationUtils.loadAnimation(this, R.anim.anim_exit_bottom);
            rl_bg_pop.startAnimation(alphaAnim);
            rl_bg_pop.setVisibility(View.INVISIBLE);
        }, 1000);
        // The progress payload carries the course, the question Id, whether the answer was correct
        // and Sort, with OptionId and message nested as the student answer; Gson serialises it to
        // JSON.
        SumbSynicProgress sumbSynicProgress = new SumbSynicProgress();
        sumbSynicProgress.setCourseId(courseId);
        sumbSynicProgress.setId(Id);
        sumbSynicProgress.setIsCorrect(Fl_Result);
        sumbSynicProgress.setSort(Sort);
        SumbSynicProgress.StudentAnswerBean studentAnswerBean = new SumbSynicProgress.StudentAnswerBean();
        studentAnswerBean.setOptionId(OptionId);
        studentAnswerBean.setSort(message);
        sumbSynicProgress.setStudentAnswer(studentAnswerBean);
        Gson gson = new Gson();
        String json = gson.toJson(sumbSynicProgress);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        mPresenter.getSynicProgress(requestBody);
    }

    /**
     * 设置展示的pop
     */
    private void setPop(boolean Fl_Result, String message, int TType) {
        // Types 5 and 6 are the voice-selection and collocation pages built in
        // getFiMemoryPracticeHomeSuccess. For these types a right answer adds the well-done line,
        // and a wrong one shows only the title.
        if (TType == 6 || TType == 5) {
            if (Fl_Result) {
                tv_well_done_pop.setVisibility(View.VISIBLE);
                tv_content_pop.setVisibility(View.GONE);
                iv_bg_pop.setImageResource(R.mipmap.ic_pop_right);
                iv_tag_pop.setImageResource(R.mipmap.ic_pop_zan);
                tv_well_done_pop.setText("よくできました！");
                tv_title_pop.setTextColor(Color.parseColor("#2BA8EE"));
                tv_title_pop.setText("做的不错！");
                tv_title_pop.setTextColor(Color.parseColor("#2BA8EE"));
            } else {
                tv_well_done_pop.setVisibility(View.GONE);
                tv_content_pop.setVisibility(View.GONE);
                iv_bg_pop.setImageResource(R.mipmap.ic_pop_wrong);
                iv_tag_pop.setImageResource(R.mipmap.ic_emoji_sad);
                tv_title_pop.setText("答错了！");
                tv_title_pop.setTextColor(Color.parseColor("#FD5656"));
            }

        } else {
            if (Fl_Result) {
                tv_well_done_pop.setVisibility(View.GONE);
                tv_content_pop.setVisibility(View.GONE);
                iv_bg_pop.setImageResource(R.mipmap.ic_pop_right);
                iv_tag_pop.setImageResource(R.mipmap.ic_emoji_smile);
                tv_title_pop.setText("正确！");
                tv_title_pop.setTextColor(Color.parseColor("#2BA8EE"));
            } else {
                // For the other types, a wrong answer shows the correct answer taken from message
                // under the title.
                tv_well_done_pop.setVisibility(View.GONE);
                tv_content_pop.setVisibility(View.VISIBLE);
                iv_bg_pop.setImageResource(R.mipmap.ic_pop_wrong);
                iv_tag_pop.setImageResource(R.mipmap.ic_emoji_sad);
                tv_title_pop.setText("答错了！");
                tv_content_pop.setText("正确答案：" + message);
                tv_title_pop.setTextColor(Color.parseColor("#FD5656"));
            }
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Only the close icon is registered in setListener, so any other id is ignored.
        if (viewId == R.id.iv_close) {
            finish();
        }
    }

    @Override
    public void getFiMemoryPracticeHomeSuccess(CourseQuestionListBean.DataBean dataBean, String msg) {
        if (dataBean != null) {
            // Kept in the field so that SendMessageValue can detect the last index.
            questionList = dataBean.getQuestionList();
            //记录进度
            int progress = dataBean.getProgress();
            ArrayList<Fragment> fragmentList = new ArrayList<>();
            if (questionList != null) {
                if (questionList.size() > 0) {
                    rl_no_data.setVisibility(View.GONE);
                    mViewPager.setVisibility(View.VISIBLE);
                    // Each page gets its index and the total count so it can report back through
                    // SendMessageValue; test types outside 1 to 6 get no page.
                    for (int i = 0; i < questionList.size(); i++) {
                        CourseQuestionListBean.DataBean.QuestionListBean questionListBean = questionList.get(i);
                        switch (questionListBean.getFiftysoundTestType()) {
                            case 1:
                            case 2:
                            case 3:
                                fragmentList.add(FtMpSingleChoiceFragment.newInstance(questionListBean,i,questionList.size()));//单选题
                                break;
                            case 4:
                                fragmentList.add(FtMpSortingFragment.newInstance(questionListBean,i,questionList.size()));//排序题
                                break;
                            case 5:
                                fragmentList.add(VoiceSelectionFragment.newInstance(questionListBean,i,questionList.size()));//听发音，选择正确音标
                                break;
                            case 6:
                                fragmentList.add(FtCollocationFragment.newInstance(questionListBean,i,questionList.size()));//搭配题

                                break;
                        }
                    }
                } else {
                    rl_no_data.setVisibility(View.VISIBLE);
                    mViewPager.setVisibility(View.GONE);
                }
            }
            ShowingsFragmentPagerAdapter mAdapter = new ShowingsFragmentPagerAdapter(getSupportFragmentManager());
            mAdapter.setFragments(fragmentList);
            mViewPager.setAdapter(mAdapter);
            // A null list gives a max of 0. The server progress is treated as a 1-based count, so
            // progress 3 fills three steps and opens page index 2.
            progress_bar.setMax(questionList == null ? 0 : questionList.size());
            progress_bar.setProgress(progress);
            mViewPager.setCurrentItem(progress - 1);
        }
    }

    @Override
    public void getSynicProgressSuccess(Boolean data, String msg) {
        // A false result shows the server message as a toast; true shows nothing.
        if (!data) {
            Toasty.normal(this, msg).show();
        }
    }
    @Override
    public void getColculateStarsSuccess(ColculateStarsBean.DataBean dataBean, String msg) {
        if (dataBean != null) {
            // 0 or 1 stars plays goforit.mp3, and 2 or more plays welldone.mp3.
            int StarCount = dataBean.getStarCount();
            if (StarCount == 0 || StarCount == 1) {
                openAssetMusics("goforit.mp3");
            } else {
                openAssetMusics("welldone.mp3");
            }
        }
        // Builds a new popup unless one is already showing; it is anchored at tv_line and closes
        // on an outside touch.
        if (memoryPracticeResultsPop == null || !memoryPracticeResultsPop.isShow()) {
            memoryPracticeResultsPop = (MemoryPracticeResultsPop) new XPopup.Builder(this)
                    .atView(tv_line)
                    .hasShadowBg(true)
                    .dismissOnTouchOutside(true)
                    .setPopupCallback(new XPopupCallback() {
                        @Override
                        public void onShow() {
                        }

                        @Override
                        public void onDismiss() {
                        }
                    })
                    .asCustom(new MemoryPracticeResultsPop(MemoryPracticeAgainActivity.this, 2,
                            dataBean, type -> {
                        // Choice 1 posts BringType 1 and calls kickout(1); this screen then
                        // finishes in getBringRecordSuccess. Choice 2 just closes. Choice 3 opens
                        // MemoryPracticeHomeActivity for the same course and closes this one.
                        if (type == 1) {
                            Map map = new HashMap<String, String>();
                            map.put("BringType", 1);
                            JSONObject jsonObject = new JSONObject(map);
                            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                            mPresenter.getBringRecordSuccess(requestBody);
                            FiftyClient.getInstance().kickout(1);
                        } else if (type == 2) {
                            finish();
                        } else if (type == 3) {
                            Intent intent = new Intent(MemoryPracticeAgainActivity.this, MemoryPracticeHomeActivity.class);
                            intent.putExtra("CourseId", courseId);
                            startActivity(intent);
                            finish();
                        }
                    }))
                    .show();
        }
    }

    @Override
    public void getBringRecordSuccess(Boolean data, String msg) {
        if (!data){
            Toasty.normal(this, msg).show();
        }
        // Finishes whatever the result, after any message toast.
        finish();
    }

    @Override
    public void getFiMemoryPracticeHomeFail(String msg) {
        // Only shows a toast; the no-data view and the pager are left as they were.
        Toasty.normal(this, msg).show();
    }
    /**
     * Player for the result sound; replaced on each play and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private void openAssetMusics(String fileName) {//播放Assets文件夹下的音频文件
        AssetManager assetManager = getAssets();
        // Releases the previous player first, so only one player is held at a time.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        // Try-with-resources closes the asset descriptor once prepare has read the data from the
        // given offset and length. On an IOException the stack trace is printed and no sound
        // plays.
        try (AssetFileDescriptor fileDescriptor = assetManager.openFd(fileName)) {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
                    fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set to null after release so that the released player is not used again.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
