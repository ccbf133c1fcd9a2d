/*
 * Runs a memory-practice session for one course. It fetches the course's questions, shows each one
 * as a page in a vertical pager, and reports every answer to the server. After the last question
 * it asks for a star score and shows a results popup. The presenter makes the network calls and
 * answers through the IFiMemoryPracticeHomeView callbacks, while the question fragments call
 * SendMessageAnswer when an answer is given and SendMessageValue to move on. The course id from
 * the launching intent and the loaded question list are shared by these steps, so the list must
 * have arrived before any fragment reports back.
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
 * Implements the answer and next-page callbacks of all four question fragment types, so whichever
 * page is showing reports to this one activity.
 */
public class MemoryPracticeHomeActivity extends BaseMvpActivity<IFiMemoryPracticeHomeView, MemoryPracticeHomePresenter>
        implements IFiMemoryPracticeHomeView, FtMpSingleChoiceFragment.CallBackValue, FtMpSingleChoiceFragment.CallBackAnswer,
        FtMpSortingFragment.CallBackAnswer, FtMpSortingFragment.CallBackValue, View.OnClickListener, FtCollocationFragment.CallBackValue,
        FtCollocationFragment.CallBackAnswer, VoiceSelectionFragment.CallBackAnswer, VoiceSelectionFragment.CallBackValue {
    /**
     * Holds one page per question whose type is mapped to a fragment, in question-list order.
     */
    private VerticalViewPager mViewPager;
    private TextView tv_line;
    private ImageView iv_close;

    /**
     * Counts questions 1-based: its max is the question count and its progress is the number of
     * the question on screen.
     */
    private ProgressBar progress_bar;
    /**
     * Read from the "CourseId" extra; it is sent in every request body here and passed on when the
     * session is restarted.
     */
    private String courseId;
    private RelativeLayout rl_no_data;
    /**
     * Set when the question list loads; SendMessageValue compares page positions against its size
     * to detect the last question.
     */
    private List<CourseQuestionListBean.DataBean.QuestionListBean> questionList;
    /**
     * Overlay banner that setPop fills in and SendMessageAnswer shows for about a second after
     * each answer.
     */
    private RelativeLayout rl_bg_pop;
    private ImageView iv_bg_pop;
    private ImageView iv_tag_pop;
    private TextView tv_well_done_pop;
    private TextView tv_title_pop;
    private TextView tv_content_pop;
    private FiftyNotesPop fiftyNotesPop;
    private MemoryPracticeResultsPop memoryPracticeResultsPop;
    /**
     * At most one player exists at a time: openAssetMusics releases the previous one before
     * creating another, and onDestroy releases the last.
     */
    private MediaPlayer mediaPlayer;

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
        // Read here so that initData, which builds the first request from it, sees the value.
        courseId = getIntent().getStringExtra("CourseId");
        mViewPager = (VerticalViewPager) findViewById(R.id.mViewPager);
        progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        tv_line = (TextView) findViewById(R.id.tv_line);
        rl_no_data = (RelativeLayout) findViewById(R.id.rl_no_data);
        rl_bg_pop = (RelativeLayout) findViewById(R.id.rl_bg_pop);
        iv_bg_pop = (ImageView) findViewById(R.id.iv_bg_pop);
        iv_tag_pop = (ImageView) findViewById(R.id.iv_tag_pop);
        tv_well_done_pop = (TextView) findViewById(R.id.tv_well_done_pop);
        tv_title_pop = (TextView) findViewById(R.id.tv_title_pop);
        tv_content_pop = (TextView) findViewById(R.id.tv_content_pop);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Body is a JSON object with the single key "CourseId", posted as application/json to load
        // the question list.
        Map paramsMap = new HashMap();
        paramsMap.put("CourseId", courseId);
        JSONObject jsonObject = new JSONObject(paramsMap);
        String jsonStr = jsonObject.toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        mPresenter.getMemoryPracticeHome(requestBody);
    }

    @Override
    public void setListener() {
        iv_close.setOnClickListener(this);
    }

    @Override
    public void getLoadDialog() {
        if (ftLoadingPopupView != null) {
            ftLoadingPopupView.show();
        }
    }

    @Override
    public void cancelLoadDialog() {
        if (ftLoadingPopupView != null && ftLoadingPopupView.isShow()) {
            ftLoadingPopupView.dismiss();
        }
    }

    /**
     * Called by a page when the user moves on from the question at position. For example, with 5
     * questions, position 4 is the last, so the star score is requested instead of paging.
     * Position 1 moves to page 2 and sets the bar to 3.
     */
    @Override
    public void SendMessageValue(int position) {
        if (position == questionList.size() - 1) {
            Map paramsMap = new HashMap();
            paramsMap.put("CourseId", courseId);
            JSONObject jsonObject = new JSONObject(paramsMap);
            String jsonStr = jsonObject.toString();
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonStr);
            mPresenter.getColculateStars(requestBody);
        } else {
            mViewPager.setCurrentItem(position + 1);
            // Plus two because the bar is 1-based and shows the next question: page index position
            // + 1 is question number position + 2.
            progress_bar.setProgress(position + 2);
        }
        if (fiftyNotesPop != null && fiftyNotesPop.isShow()) {
            fiftyNotesPop.dismiss();
        }
    }

    @Override
    public void SendMessageAnswer(boolean IsCorrect, String SortData, int FiftysoundTestType, String Id, String correctAnswerId, int position) {
        //判断正误展示pop
        setPop(IsCorrect, SortData, FiftysoundTestType);
        // The banner slides in from the top now, and the delayed task below slides it out one
        // second later.
        rl_bg_pop.setVisibility(View.VISIBLE);
        rl_bg_pop.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_enter_top));
        // The Handler is created on the main thread, so the delayed hide runs there. INVISIBLE
        // keeps the banner's layout space while hiding it.
        new Handler().postDelayed(() -> {
            rl_bg_pop.startAnimation(AnimationUtils.loadAnimation(MemoryPracticeHomeActivity.this, R.anim.anim_exit_bottom));
            rl_bg_pop.setVisibility(View.INVISIBLE);
        }, 1000);

        // The answer is reported independently of the banner: the question Id, whether it was
        // correct, its page position as Sort, and the chosen option plus SortData as the student
        // answer, serialized with Gson.
        SumbSynicProgress sumbSynicProgress = new SumbSynicProgress();
        sumbSynicProgress.setCourseId(courseId);
        sumbSynicProgress.setId(Id);
        sumbSynicProgress.setIsCorrect(IsCorrect);
        sumbSynicProgress.setSort(position);
        SumbSynicProgress.StudentAnswerBean studentAnswerBean = new SumbSynicProgress.StudentAnswerBean();
        studentAnswerBean.setOptionId(correctAnswerId);
        studentAnswerBean.setSort(SortData);
        sumbSynicProgress.setStudentAnswer(studentAnswerBean);
        String sumbSynicProgressStr = new Gson().toJson(sumbSynicProgress);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), sumbSynicProgressStr);
        mPresenter.getSynicProgress(requestBody);
    }

    //判断正误弹pop
    private void setPop(boolean IsCorrect, String SortData, int FiftysoundTestType) {
        // Types 5 and 6, the voice-selection and collocation pages, show an extra praise line when
        // correct and no correct-answer line when wrong.
        if (FiftysoundTestType == 6 || FiftysoundTestType == 5) {
            if (IsCorrect) {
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
            // For all other types, a wrong answer shows SortData as the correct answer under the
            // title.
            if (IsCorrect) {
                tv_well_done_pop.setVisibility(View.GONE);
                tv_content_pop.setVisibility(View.GONE);
                iv_bg_pop.setImageResource(R.mipmap.ic_pop_right);
                iv_tag_pop.setImageResource(R.mipmap.ic_emoji_smile);
                tv_title_pop.setText("正确！");
                tv_title_pop.setTextColor(Color.parseColor("#2BA8EE"));
            } else {
                tv_well_done_pop.setVisibility(View.GONE);
                tv_content_pop.setVisibility(View.VISIBLE);
                iv_bg_pop.setImageResource(R.mipmap.ic_pop_wrong);
                iv_tag_pop.setImageResource(R.mipmap.ic_emoji_sad);
                tv_title_pop.setText("答错了！");
                tv_content_pop.setText("正确答案：" + SortData);
                tv_title_pop.setTextColor(Color.parseColor("#FD5656"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Builds one fragment per supported question, installs them in the pager, and opens the page
     * matching the saved progress. A null dataBeans leaves the screen unchanged. An empty list
     * shows the no-data view instead of the pager.
     */
    @Override
    public void getFiMemoryPracticeHomeSuccess(CourseQuestionListBean.DataBean dataBeans, String msg) {
        if (dataBeans != null) {
            questionList = dataBeans.getQuestionList();
            int progress = dataBeans.getProgress();
            ArrayList<Fragment> fragments = new ArrayList<>();
            if (questionList != null) {
                if (questionList.size() > 0) {
                    rl_no_data.setVisibility(View.GONE);
                    mViewPager.setVisibility(View.VISIBLE);
                    for (int i = 0; i < questionList.size(); i++) {
                        CourseQuestionListBean.DataBean.QuestionListBean questionListBean = questionList.get(i);
                        // Types 1 to 3 share the single-choice page. Any type outside 1 to 6 adds
                        // no page, so the page list can be shorter than questionList.
                        switch (questionListBean.getFiftysoundTestType()) {
                            case 1:
                            case 2:
                            case 3:
                                fragments.add(FtMpSingleChoiceFragment.newInstance(questionListBean, i, questionList.size()));
                                break;
                            case 4:
                                fragments.add(FtMpSortingFragment.newInstance(questionListBean, i, questionList.size()));
                                break;
                            case 5:
                                fragments.add(VoiceSelectionFragment.newInstance(questionListBean, i, questionList.size()));
                                break;
                            case 6:
                                fragments.add(FtCollocationFragment.newInstance(questionListBean, i, questionList.size()));
                                break;
                        }
                    }
                } else {
                    rl_no_data.setVisibility(View.VISIBLE);
                    mViewPager.setVisibility(View.GONE);
                }
            }
            ShowingsFragmentPagerAdapter fragmentAdapter = new ShowingsFragmentPagerAdapter(getSupportFragmentManager());
            fragmentAdapter.setFragments(fragments);
            mViewPager.setAdapter(fragmentAdapter);
            // progress is 1-based: for example, progress 3 opens page index 2 and shows the bar at
            // 3 of N.
            mViewPager.setCurrentItem(progress - 1);
            // A null question list gives a max of 0.
            progress_bar.setMax(questionList != null ? questionList.size() : 0);
            progress_bar.setProgress(progress);
        }
    }

    @Override
    public void getSynicProgressSuccess(Boolean dataBeans, String msg) {
        // The server answers with a Boolean, and only a false result surfaces its message as a
        // toast.
        if (!dataBeans) {
            Toasty.normal(MemoryPracticeHomeActivity.this, msg).show();
        }
    }

    /**
     * Plays a sound chosen by the star count, then opens the results popup anchored at tv_line
     * unless one is already showing. The popup is still built when dataBeans is null, but then no
     * sound plays.
     */
    @Override
    public void getColculateStarsSuccess(ColculateStarsBean.DataBean dataBeans, String msg) {
        if (dataBeans != null) {
            int starCount = dataBeans.getStarCount();
            // Zero or one star plays the encouraging clip; two or more play the praise clip.
            if (starCount == 0 || starCount == 1) {
                openAssetMusics("goforit.mp3");
            } else {
                openAssetMusics("welldone.mp3");
            }
        }
        // Prevents stacking a second results popup if this callback arrives again while the first
        // is visible.
        if (memoryPracticeResultsPop != null && memoryPracticeResultsPop.isShow()) {
            return;
        }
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
                }).asCustom(new MemoryPracticeResultsPop(this, 2, dataBeans, result -> {
                    // The popup reports 1 to end the class, 2 to go back, and 3 to repeat the
                    // lesson; any other value does nothing.
                    if (result == 1) {
                        //下课
                        Map paramsMap = new HashMap();
                        // Posts a record with BringType 1, then calls kickout(1). The screen
                        // closes when getBringRecordSuccess arrives.
                        paramsMap.put("BringType", 1);
                        JSONObject jsonObject = new JSONObject(paramsMap);
                        String jsonStr = jsonObject.toString();
                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonStr);
                        mPresenter.getBringRecordSuccess(requestBody);
                        FiftyClient.getInstance().kickout(1);
                    } else if (result == 2) {
                        //返回
                        finish();
                    } else if (result == 3) {
                        //再来一讲
                        Intent mIntent = new Intent(MemoryPracticeHomeActivity.this, MemoryPracticeAgainActivity.class);
                        // The same course id is forwarded so the repeat screen loads the same
                        // course, and this screen finishes so it is not left beneath.
                        mIntent.putExtra("CourseId", courseId);
                        startActivity(mIntent);
                        finish();
                    }
                }))
                .show();
    }

    /**
     * Closes the screen whether or not the server accepted the record, after toasting its message
     * on a false result.
     */
    @Override
    public void getBringRecordSuccess(Boolean dataBeans, String msg) {
        if (!dataBeans) {
            Toasty.normal(MemoryPracticeHomeActivity.this, msg).show();
        }
        finish();
    }

    @Override
    public void getFiMemoryPracticeHomeFail(String msg) {
        Toasty.normal(MemoryPracticeHomeActivity.this, msg).show();
    }

    /**
     * Plays an audio file from the app's assets by path, replacing any clip still playing. An
     * IOException while opening or preparing is only logged, so a missing file plays nothing.
     */
    private void openAssetMusics(String path) {
        AssetManager am = getAssets();

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        AssetFileDescriptor assetFileDescriptor = null;
        try {
            assetFileDescriptor = am.openFd(path);//获取assets目录下音频文件的AssetFileDescriptor对象
            mediaPlayer.reset();
            // An asset descriptor can point into the packaged app file, so the offset and length
            // are needed to read just this file's bytes.
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            // prepare is synchronous, so start runs only once the clip is ready; for short asset
            // clips this blocks only briefly.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The descriptor is closed whether or not playback started; MediaPlayer allows this
            // once setDataSource has returned.
            if (assetFileDescriptor != null) {
                try {
                    assetFileDescriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Releases the player so its native resources are not kept after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
