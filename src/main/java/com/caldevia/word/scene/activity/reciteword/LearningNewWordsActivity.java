/*
 * Runs a study session over a list of words, showing one word at a time with its kana, first
 * example sentence and optional audio, and posting the learner's answer to the server. The list
 * comes either from the launching intent or, when the "Interface" extra is set, from the presenter
 * through showDataInfo. The list, the current index processIndex and the flag IsPressing are
 * shared by the answer callback, setNext and onActivityResult, which together pick the next word.
 * A "too simple" or "known" answer advances directly. An "unknown" answer moves the word to the
 * end of the list and opens NewWordsActivity, and the session resumes when that screen returns
 * result 1128.
 */
package com.caldevia.word.scene.activity.reciteword;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.activity.BasicActivity;
import com.caldevia.word.scene.base.DataThreeContract;
import com.caldevia.word.scene.bean.GetWordInfoBean;
import com.caldevia.word.scene.bean.WordLearningListBean;
import com.caldevia.word.scene.presenter.LearningNewWordsPresenter;
import com.caldevia.word.scene.utils.JsonCallback;
import com.caldevia.word.scene.utils.ParameterMap;
import com.caldevia.word.scene.utils.ProgressDialogUtil;
import com.caldevia.word.scene.utils.SharedPreferencesUtil;
import com.caldevia.word.scene.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * 新词学习界面
 */
public class LearningNewWordsActivity extends BasicActivity implements View.OnClickListener,
    DataThreeContract.View<WordLearningListBean, GetWordInfoBean, String> {

  private ImageView iv_left;
  private TextView tv_simple, tv_know, tv_incognizance;
  /**
   * Read once in getView and sent on every report as the Access-Token header. loadUserToken also
   * returns it.
   */
  private String token;
  /**
   * Sent as the Access-Value header and returned by loadId.
   */
  private String userId;
  private ImageView iv_lijutishi;
  private RelativeLayout rl_example;
  private ImageView iv_dengpao;
  private ProgressBar progress_bar;
  private TextView tv_title;
  private TextView tv_tag;
  private TextView tv_kana;
  private TextView tv_trans_item;
  private ImageView iv_sound_words;
  private DataThreeContract.Presenter presenter;
  private boolean fromInterface;
  private WordLearningListBean wordLearningListBean;
  /**
   * Zero-based position in words of the word on screen. The progress bar shows it one-based.
   */
  private int processIndex;
  private int wordType;
  /**
   * Session order of words. "Unknown" answers reorder it in place by moving the answered word to
   * the end.
   */
  private List<WordLearningListBean.DataBean.WordsBean> words;
  private String relationId;
  private String audioPath;
  private MediaPlayer mediaPlayer;
  /**
   * Read only in getView, so a change to the preference during the session is not seen until the
   * screen is reopened.
   */
  private boolean isAudioAutoPlay;
  private LinearLayout ll_content;
  private LinearLayout ll_nodata;
  private RelativeLayout ll_example_view;
  private TextView tv_refresh;
  private Dialog progressDialog;
  private LearningNewWordsPresenter learningNewWordsPresenter;
  /**
   * Passed unchanged to LearningNewWordsPresenter when it is built in setData.
   */
  private boolean again;
  /**
   * Details of the word on screen from the last successful GetWordInfo. They are forwarded to
   * NewWordsActivity after an "unknown" answer.
   */
  private GetWordInfoBean.DataBean data;
  /**
   * True between an "unknown" answer and the next successful word load. While it is true, setNext
   * and onActivityResult keep processIndex where it is, because the reorder has already shifted
   * the next word into it.
   */
  private boolean IsPressing;

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_newwords;
  }

  /**
   * Reads the session inputs from the intent and preferences, then binds the views. It must run
   * before setListener and setData, which use these fields.
   */
  @Override
  protected void getView() {
    isAudioAutoPlay = SharedPreferencesUtil.getBoolean(this, "isAudioAutoPlay", false);
    Intent intent = getIntent();
    relationId = intent.getStringExtra("relationId");
    again = intent.getBooleanExtra("Again", false);
    wordLearningListBean = (WordLearningListBean) intent.getSerializableExtra("WordLearningListBean");
    fromInterface = intent.getBooleanExtra("Interface", false);
    token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
    userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");
    ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    iv_left = (ImageView) findViewById(R.id.iv_left);
    tv_simple = (TextView) findViewById(R.id.tv_simple);
    tv_know = (TextView) findViewById(R.id.tv_know);
    tv_incognizance = (TextView) findViewById(R.id.tv_incognizance);
    ll_content = (LinearLayout) findViewById(R.id.ll_content);
    iv_lijutishi = (ImageView) findViewById(R.id.iv_lijutishi);
    rl_example = (RelativeLayout) findViewById(R.id.rl_example);
    iv_dengpao = (ImageView) findViewById(R.id.iv_dengpao);
    progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
    tv_title = (TextView) findViewById(R.id.tv_title);
    tv_tag = (TextView) findViewById(R.id.tv_tag);
    tv_kana = (TextView) findViewById(R.id.tv_kana);
    tv_trans_item = (TextView) findViewById(R.id.tv_trans_item);
    iv_sound_words = (ImageView) findViewById(R.id.iv_sound_words);
    ll_nodata = (LinearLayout) findViewById(R.id.ll_nodata);
    ll_example_view = (RelativeLayout) findViewById(R.id.rl_example_view);
    tv_refresh = (TextView) findViewById(R.id.tv_refresh);
    // The first player. Later ones are created in showTwoDataInfo or onClick after onPause
    // releases this one.
    mediaPlayer = new MediaPlayer();
    progressDialog = ProgressDialogUtil.createGray(this, "正在加载中...");
  }

  @Override
  protected void setListener() {
    tv_refresh.setOnClickListener(this);
    iv_left.setOnClickListener(this);
    tv_simple.setOnClickListener(this);
    tv_know.setOnClickListener(this);
    tv_incognizance.setOnClickListener(this);
    iv_lijutishi.setOnClickListener(this);
    iv_sound_words.setOnClickListener(this);
  }

  /**
   * The isNetWork flag is not read. The word presenter is built first because both branches end in
   * a GetWordInfo call on it.
   */
  @Override
  protected void setData(boolean isNetWork) {
    learningNewWordsPresenter = new LearningNewWordsPresenter(this, this, again);
    // With the flag set, the list is fetched through presenter.start and arrives in showDataInfo.
    // Otherwise it was serialized into the intent.
    if (fromInterface){
      presenter.start(relationId);
    }else {
      setData(wordLearningListBean);
    }
  }

  /**
   * Loads the intent-supplied list and requests details for the word at the saved processIndex. A
   * null bean, null data or empty list leaves the screen without a word, and the answer buttons
   * then do nothing.
   */
  private void setData(WordLearningListBean wordLearningListBean) {
    if (null != wordLearningListBean) {
      WordLearningListBean.DataBean data = wordLearningListBean.getData();
      if (null != data) {
        processIndex = data.getProcessIndex();
        words = data.getWords();
        wordType = data.getWordType();
        if (null != words && words.size() > 0){
          progress_bar.setMax(words.size());
          // One-based position. For example, index 0 in a 10-word list shows 1 of 10.
          progress_bar.setProgress(processIndex + 1);
          wordsBean = words.get(processIndex);
          learningNewWordsPresenter.GetWordInfo(wordsBean.getWordId());
        }
      }
    }
  }
  private WordLearningListBean.DataBean.WordsBean wordsBean;
  /**
   * The three answer buttons report codes 1, 2 and 3 for the current word. The other views drive
   * the example panel, audio replay, retry and closing.
   */
  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.tv_simple) {//过于简单
      // wordsBean stays null until a list with at least one word is loaded, so the answer buttons
      // are ignored before that.
      if (null == wordsBean){
        return;
      }
      String LearningReport = ParameterMap.LearningReport(relationId, wordsBean.getWordId(),1);
      LearningReport1(LearningReport,1);
    } else if (id == R.id.tv_know) {//认识
      if (null == wordsBean){
        return;
      }
      String LearningReport2 = ParameterMap.LearningReport(relationId, wordsBean.getWordId(),2);
      LearningReport1(LearningReport2,2);
    } else if (id == R.id.tv_incognizance) {//不认识
      if (null == wordsBean){
        return;
      }
      String LearningReport3 = ParameterMap.LearningReport(relationId, wordsBean.getWordId(),3);
      LearningReport1(LearningReport3,3);
    } else if (id == R.id.iv_left) {
      finish();
    } else if (id == R.id.iv_lijutishi) {
      // The example panel grows in from the lower right while the lamp icon swings, and the hint
      // button is hidden after 200 ms.
      setTranslateAnimator(rl_example);
      setAnimation(iv_dengpao);
      setTranslateAnimator1(iv_lijutishi);
    } else if (id == R.id.iv_sound_words) {
      // Shows the playing-state image. The completion listener in playMedia switches the icon back
      // to the blue one.
      RequestOptions placeholder = new RequestOptions().centerCrop().placeholder(R.mipmap.ic_paly_sound_words);
      Glide.with(this).load(R.mipmap.ic_paly_sound_words).apply(placeholder).into(iv_sound_words);
      // MediaPlayer accepts setDataSource only in the idle state, so the player is reset before
      // each playback. If onPause has released the player, a new one is created here.
      if (null != mediaPlayer){
        mediaPlayer.reset();
      } else {
        mediaPlayer = new MediaPlayer();
      }
      playMedia(audioPath);
    } else if (id == R.id.tv_refresh) {
      if (!isDestroyed() && null != progressDialog){
        progressDialog.show();
      }
      // Retries the detail request for the current word after the no-data view was shown.
      learningNewWordsPresenter.GetWordInfo(wordsBean.getWordId());
    }
  }

  /**
   * Blocks a second report while one is in flight, so fast repeated taps send one request. It is
   * cleared in both callbacks.
   */
  boolean learning = false;
  /**
   * Posts the answer for the current word and, on Status 1, moves the session on. Code 3 goes
   * through NewWordsActivity, and codes 1 and 2 go straight to setNext. Any other status leaves
   * the screen on the same word with the buttons enabled again.
   */
  public void LearningReport1(String s, final int type) {
    String url = UrlUtils.LearningReport;
    if (learning){
      return;
    }
    learning = true;
    Log.e("test_report","参数1" + s);
    PostRequest<String> stringPostRequest = OkGo.<String>post(url).headers("Access-Token", token)
        .headers("Access-Value", userId)
        .upJson(s);
    stringPostRequest.execute(new JsonCallback<String>() {
      @Override
      public void onSuccess(Response<String> response) {
        // Cleared before the status check, so a rejected report still lets the learner answer
        // again.
        learning = false;
        String body = response.body();
        int status = JsonUtils.getInt(body, "Status", 0);
        Log.e("test_report","已进库");
        if (1 == status){
          // Only code 3, "unknown", takes this branch.
          if (type != 1 && type != 2){
            wordsBean.isAdd();
            int addNum = wordsBean.getAddNum();
            // Removing the word shifts every later word down by one, so processIndex already
            // points at the next word. IsPressing records this so onActivityResult and setNext
            // do not advance the index a second time. Example: [A, B, C] at index 0 with A unknown
            // becomes [B, C, A], and index 0 now holds B.
            words.remove(wordsBean);
            wordsBean.setAddNum(addNum + 1);
            words.add(wordsBean);
            IsPressing = true;
            ActivityOptionsCompat.makeCustomAnimation(LearningNewWordsActivity.this,
                                                      R.anim.activity_enter,
                                                      R.anim.activity_exit);
            Intent intent = new Intent(LearningNewWordsActivity.this, NewWordsActivity.class);
            // Passes the details of the word just answered, which are still held from its
            // GetWordInfo.
            intent.putExtra("Data",data);
            // Request code 1127 is the one onActivityResult checks, together with result 1128.
            startActivityForResult(intent, 1127);
            overridePendingTransition(R.anim.activity_enter, R.anim.bottom_silent);
          }else {
            // Advances for codes 1 and 2. IsPressing is false here after a successful load, so the
            // index moves up by one.
            setNext();
          }
        }
      }

      @Override
      public void onError(Response<String> response) {
        learning = false;
        super.onError(response);
        Log.e("test_report","进库失败");
        Toasty.normal(LearningNewWordsActivity.this, "网络异常，请稍后重试！").show();
      }
    });

  }

  /**
   * Does the same as the code 3 branch of LearningReport1, without the in-flight guard: on Status
   * 1 it requeues the current word and opens NewWordsActivity.
   */
  public void LearningReport(String s) {
    String url = UrlUtils.LearningReport;
    Log.e("test_report","参数2" + s);
    PostRequest<String> stringPostRequest = OkGo.<String>post(url).headers("Access-Token", token)
        .headers("Access-Value", userId)
        .upJson(s);
    stringPostRequest.execute(new JsonCallback<String>() {
      @Override
      public void onSuccess(Response<String> response) {
        String body = response.body();
        Log.e("test_report","已进库");
        int status = JsonUtils.getInt(body, "Status", 0);
        if (1 == status){
          wordsBean.isAdd();
          int addNum = wordsBean.getAddNum();
          words.remove(wordsBean);
          wordsBean.setAddNum(addNum + 1);
          words.add(wordsBean);
          IsPressing = true;
          ActivityOptionsCompat.makeCustomAnimation(LearningNewWordsActivity.this,
                                                    R.anim.activity_enter,
                                                    R.anim.activity_exit);
          Intent intent = new Intent(LearningNewWordsActivity.this, NewWordsActivity.class);
          intent.putExtra("Data",data);
          startActivityForResult(intent, 1127);
          overridePendingTransition(R.anim.activity_enter, R.anim.bottom_silent);
        }
      }

      @Override
      public void onError(Response<String> response) {
        Log.e("test_report","进库失败");
        super.onError(response);
        Toasty.normal(LearningNewWordsActivity.this, "网络异常，请稍后重试！").show();
      }
    });

  }

  /**
   * Plays the word audio from url asynchronously and starts playback once preparation finishes.
   * The caller must leave the player in the idle state first, by reset or by creating a new one.
   * Any exception, such as from an invalid path, shows a playback-error toast.
   */
  private void playMedia(String url) {
    try {
      if (null != mediaPlayer) {
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setDataSource(url);
        // prepareAsync returns at once, and onPrepared starts playback later on a callback.
        mediaPlayer.prepareAsync();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
          @Override
          public void onPrepared(MediaPlayer mediaPlayer) {
            mediaPlayer.start();
          }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
          @Override
          public void onCompletion(MediaPlayer mediaPlayer) {
            iv_sound_words.setImageResource(R.mipmap.ic_sound_words_blue);
          }
        });
      }
    } catch (Exception e) {
      Toasty.normal(this, "播放错误").show();
      e.printStackTrace();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Releases the player whenever the screen leaves the foreground. Setting the field to null
    // makes later calls skip it until a new one is created.
    if (null != mediaPlayer){
      mediaPlayer.release();
      mediaPlayer = null;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (null != mediaPlayer){
      mediaPlayer.release();
      mediaPlayer = null;
    }
  }

  /**
   * Moves to the next word after a "too simple" or "known" answer, or when showThreeDataInfo
   * reports success. At the last index it opens ReviewTodayActivity with the same relationId and
   * closes. Otherwise it resets the example panel and hint button and loads the next word's
   * details.
   */
  private void setNext(){
    if (null != words && words.size() > 0){
      // The check uses the index before any increment. For example, with 5 words, answering at
      // index 4 ends the session.
      if (words.size() -1 == processIndex){
        Intent intent = new Intent(this, ReviewTodayActivity.class);
        intent.putExtra("relationId",relationId);
        intent.putExtra("Interface",true);
        startActivity(intent);
        finish();
      }else {
        // Skipped while a reorder has already put the next word at processIndex.
        if (!IsPressing){
          processIndex += 1;
        }
        progress_bar.setProgress(processIndex + 1);
        rl_example.setVisibility(View.INVISIBLE);
        iv_lijutishi.setVisibility(View.VISIBLE);
        wordsBean = words.get(processIndex);
        learningNewWordsPresenter.GetWordInfo(wordsBean.getWordId());
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1127 && resultCode == 1128){
      if (null != words && words.size() > 0) {
        // With the requeued word at the last index, a positive addNum reloads that same word
        // instead of ending. For example, in [A, B] at index 1, an unknown B is removed and
        // re-added, leaving [A, B]. Index 1 still holds B with addNum at least 1, so B is shown
        // again.
        if (words.size() - 1 == processIndex) {
          if (wordsBean.getAddNum() > 0){
            progress_bar.setProgress(processIndex + 1);
            rl_example.setVisibility(View.INVISIBLE);
            iv_lijutishi.setVisibility(View.VISIBLE);
            wordsBean = words.get(processIndex);
            learningNewWordsPresenter.GetWordInfo(wordsBean.getWordId());
          }else {
            Intent intent = new Intent(this, ReviewTodayActivity.class);
            intent.putExtra("relationId", relationId);
            intent.putExtra("Interface", true);
            startActivity(intent);
            finish();
          }
        } else {
          // After a reorder IsPressing is still true here, because the next word has not loaded
          // yet. The index stays put and the word that moved into it is loaded.
          if (!IsPressing){
            processIndex += 1;
          }
          progress_bar.setProgress(processIndex + 1);
          rl_example.setVisibility(View.INVISIBLE);
          iv_lijutishi.setVisibility(View.VISIBLE);
          wordsBean = words.get(processIndex);
          learningNewWordsPresenter.GetWordInfo(wordsBean.getWordId());
        }
      }
    }
  }
  //短暂显示后隐藏
  private void setTranslateAnimator1(final View view) {
    // Scales from 1.0 to 1.0, so the view does not change size. The set serves as a 200 ms timer
    // that shows the view at its start and hides it with GONE at its end.
    SystemUtils.getWindowWidth(this);
    float v = 1.0f;
    ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, v);
    ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, v);
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(scaleX, scaleY);
    animatorSet.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
    animatorSet.setDuration(200);
    animatorSet.start();
  }
  //从右下方放大移入
  private void setTranslateAnimator(final View view) {
    // Starts the view one window width to the right and 100 dp lower at one tenth of its size,
    // then brings it to its laid-out place at full size over 450 ms. It is visible both at the
    // start and at the end.
    int windowWidth = SystemUtils.getWindowWidth(this);
    ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", SystemUtils.dip2px(this,100), 0.0f);
    ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", windowWidth, 0.0f);
    ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.1f, 1.0f);
    ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.1f, 1.0f);
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(translationY, translationX,scaleX,scaleY);
    animatorSet.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
    animatorSet.setDuration(450);
    animatorSet.start();
  }
  //向左
  private void setTranslateAnimator2(final View view) {
    // Slides the view from one window width to the right back to its place over 500 ms. The
    // listener sets it GONE at the start and VISIBLE at the end.
    int windowWidth = SystemUtils.getWindowWidth(this);
    ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", 0.0f, 0.0f);
    ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", windowWidth, 0.0f);
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(translationY, translationX);
    animatorSet.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        view.setVisibility(View.GONE);
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
    animatorSet.setDuration(500);
    animatorSet.start();
  }
  //左右摇摆动画
  private void setAnimation(View view) {
    // Rocks the view between -15 and 15 degrees about its center. Each 100 ms pass reverses the
    // next, and 10 repeats make 11 passes, about 1100 ms in all.
    if (null == view){
      return;
    }
    float fromDegrees = -15f, toDegress = 15f;
    RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees, toDegress, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    rotateAnimation.setDuration(100);
    rotateAnimation.setRepeatMode(ValueAnimator.REVERSE);
    int ANIM_TIMES = 10;
    rotateAnimation.setRepeatCount(ANIM_TIMES);
    AnimationSet animationSet = new AnimationSet(false);
    animationSet.addAnimation(rotateAnimation);
    view.startAnimation(animationSet);
  }
  //左滑显示
  public void setTranslateAnimation(View view) {
    // Slides the view in from one window width to the right over 500 ms. With fillAfter set, it
    // stays at the end position afterwards.
    int windowWidth = SystemUtils.getWindowWidth(this);
    TranslateAnimation translateAnimation = new TranslateAnimation(
        //x轴的开始位置
        windowWidth, 0,
        //y轴的开始位置
        0, 0);
    translateAnimation.setDuration(500);
    //当前View停止在动画的开始位置
    translateAnimation.setFillEnabled(false);
    //当前View停在动画的结束位置
    translateAnimation.setFillAfter(true);
    view.setAnimation(translateAnimation);
    translateAnimation.startNow();
  }

  /**
   * Stores the presenter whose start call fetches the list when the "Interface" extra is set.
   */
  @Override
  public void setPresenter(DataThreeContract.Presenter presenter) {
    this.presenter = presenter;
  }
  /**
   * The isDestroyed check keeps the dialog from being shown on a window that is already torn down.
   */
  @Override
  public void showLoading() {
    if (!isDestroyed() && null != progressDialog){
      progressDialog.show();
    }
  }
  @Override
  public void dismissLoading() {
    if (null != progressDialog && progressDialog.isShowing()){
      progressDialog.dismiss();
    }
  }
  /**
   * Handles the presenter-fetched list the same way setData does. A null word list instead ends
   * the session in ReviewTheResultsActivity with isExtreme set to 1, while an empty list leaves
   * the screen without a word.
   */
  @Override
  public void showDataInfo(WordLearningListBean wordLearningListBean) {
    if (null != wordLearningListBean) {
      WordLearningListBean.DataBean data = wordLearningListBean.getData();
      if (null != data) {
        processIndex = data.getProcessIndex();
        words = data.getWords();
        wordType = data.getWordType();
        if (null != words){
          if (words.size() > 0){
            progress_bar.setMax(words.size());
            progress_bar.setProgress(processIndex + 1);
            wordsBean = words.get(processIndex);
            learningNewWordsPresenter.GetWordInfo(wordsBean.getWordId());
          }
        }else {
          Intent intent = new Intent(this, ReviewTheResultsActivity.class);
          intent.putExtra("relationId",relationId);
          intent.putExtra("isExtreme",1);
          startActivity(intent);
          finish();
        }
      }
    }
  }
  /**
   * Fills the screen with one word's details on Status 1 and shows the no-data view for any other
   * status. A null bean changes nothing.
   */
  @Override
  public void showTwoDataInfo(GetWordInfoBean getWordInfoBean) {
    if (null != getWordInfoBean) {
      int status = getWordInfoBean.getStatus();
      if (status == 1) {
        // Creates a fresh player for each word, since onPause may have released and cleared the
        // previous one. A player still held is released first.
        if (null != mediaPlayer){
          mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        data = getWordInfoBean.getData();
        if (null != data) {
          if (null != mediaPlayer){
            iv_sound_words.setImageResource(R.mipmap.ic_sound_words_blue);
          }
          setTranslateAnimator2(ll_content);
          ll_nodata.setVisibility(View.GONE);
          ll_content.setVisibility(View.VISIBLE);
          ll_example_view.setVisibility(View.VISIBLE);
          // Cleared only once the new word is on screen, so the next answer advances the index
          // normally.
          IsPressing = false;
          String word = data.getWord();
          audioPath = data.getAudioPath();
          String kana = data.getKana();
          data.getRomaji();
          data.getTone();
          List<GetWordInfoBean.DataBean.TransItemsBean> transItems = data.getTransItems();
          data.getWordId();
          data.getWordProperty();
          if (!TextUtils.isEmpty(audioPath)) {
            iv_sound_words.setVisibility(View.VISIBLE);
            // Auto-play follows the same steps as a tap on the sound button.
            if (isAudioAutoPlay) {
              RequestOptions placeholder =
                  new RequestOptions().centerCrop().placeholder(R.mipmap.ic_paly_sound_words);
              Glide.with(this)
                   .load(R.mipmap.ic_paly_sound_words)
                   .apply(placeholder)
                   .into(iv_sound_words);
              if (null != mediaPlayer) {
                mediaPlayer.reset();
              }
              playMedia(audioPath);
            }
          } else {
            iv_sound_words.setVisibility(View.GONE);
          }
          // Only the first example of the first translation item is shown. The example view is
          // hidden when that text is missing or empty.
          if (null != transItems) {
            if (transItems.size() > 0) {
              GetWordInfoBean.DataBean.TransItemsBean transItemsBean = transItems.get(0);
              List<GetWordInfoBean.DataBean.TransItemsBean.ExemplesBean> exemples =
                  transItemsBean.getExemples();
              if (null != exemples){
                if (exemples.size() > 0){
                  String content = exemples.get(0).getContent();
                  if (!TextUtils.isEmpty(content)){
                    ll_example_view.setVisibility(View.VISIBLE);
                    tv_trans_item.setText(content);
                  }else {
                    ll_example_view.setVisibility(View.GONE);
                  }
                }else {
                  ll_example_view.setVisibility(View.GONE);
                }
              }else {
                ll_example_view.setVisibility(View.GONE);
              }
            }
          }
          tv_title.setText(word);
          tv_tag.setVisibility(View.GONE);
          tv_kana.setText(kana);
        }
      } else {
        ll_nodata.setVisibility(View.VISIBLE);
        ll_content.setVisibility(View.GONE);
        ll_example_view.setVisibility(View.GONE);
      }
    }
  }
  /**
   * Advances only when the response JSON has Status 1. Other responses leave the current word on
   * screen.
   */
  @Override
  public void showThreeDataInfo(String data) {
    int status = JsonUtils.getInt(data, "Status", 0);
    if (1 == status){
      setNext();
    }
  }
  /**
   * Shows the no-data view with its retry button and hides the word content and example.
   */
  @Override
  public void errorView() {
    ll_nodata.setVisibility(View.VISIBLE);
    ll_content.setVisibility(View.GONE);
    ll_example_view.setVisibility(View.GONE);
  }
  /**
   * Supplies the stored token and user id to the presenter.
   */
  @Override
  public String loadUserToken() {
    return token;
  }
  @Override
  public String loadId() {
    return userId;
  }
}
