/*
 * Runs a word-preview quiz that walks through a list of words one question at a time. setData asks
 * the presenter for the word list. showDataInfo stores it with a starting index and requests a
 * random question for the current word. showTwoDataInfo then resets the per-question state and
 * lays the screen out as either a single-choice list or a spelling exercise, where tapped tiles
 * fill a row of blanks. Each answer is reported through PracticePreviewWord. A right answer moves
 * processIndex on, or opens PreviewResultsActivity after the last word. A wrong answer fetches the
 * word's details and opens NewWordsActivity, and onActivityResult re-queues that word at the end
 * of the list. One MediaPlayer is shared by the right/wrong sound effects and the word audio.
 */
package com.caldevia.word.scene.activity.reciteword;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.activity.BasicActivity;
import com.caldevia.word.scene.adapter.ReviewTodayAdapter;
import com.caldevia.word.scene.adapter.ReviewTodayWordsOneAdapter;
import com.caldevia.word.scene.adapter.ReviewTodayWrodsAdapter;
import com.caldevia.word.scene.base.DataFourContract;
import com.caldevia.word.scene.bean.GetPreviewWordListBean;
import com.caldevia.word.scene.bean.GetRandomQuestionBean;
import com.caldevia.word.scene.bean.GetWordInfoBean;
import com.caldevia.word.scene.presenter.PreviewWordsPresenter;
import com.caldevia.word.scene.utils.ParameterMap;
import com.caldevia.word.scene.utils.ProgressDialogUtil;
import com.caldevia.word.scene.utils.SharedPreferencesUtil;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PreviewWordsActivity extends BasicActivity implements View.OnClickListener, DataFourContract.View<GetPreviewWordListBean, GetRandomQuestionBean, String, GetWordInfoBean> {


    /**
     * Extras from the launching intent, forwarded unchanged to PreviewResultsActivity when the
     * session ends; each defaults to 0 when absent.
     */
    private int courseWareId;
    private int courseId;
    private int courseType;
    private String token;
    private String userId;
    /**
     * The single player for both asset sound effects and streamed word audio, so starting one
     * interrupts the other; released and nulled in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private Dialog progressDialog;
    private String courseTime;
    private ImageView iv_left;
    private ImageView iv_delete;
    private RecyclerView recyclerView;
    /**
     * Set once the spelling answer is submitted; while true the delete button no longer removes
     * tiles.
     */
    private boolean isOnClick;
    private ReviewTodayAdapter reviewTodayAdapter;
    /**
     * Index of the next empty blank in the spelling row; it always equals arrayList2.size() and
     * arrayList3.size(), because all three grow and shrink together.
     */
    private int page;

    private ReviewTodayWrodsAdapter reviewTodayWrodsAdapter;
    /**
     * One placeholder per expected spelling piece, so its size is the number of blanks to fill.
     */
    private ArrayList<GetRandomQuestionBean.DataBean.OptionListBean> arrayList;
    /**
     * Tiles the user has placed, in the order placed; their concatenated values form the submitted
     * answer.
     */
    private ArrayList<GetRandomQuestionBean.DataBean.OptionListBean> arrayList2;

    private TextView tv_true;
    private RecyclerView rv_words;
    private TextView tv_next;
    private TextView tv_correct;
    private TextView tv_error;
    /**
     * Expected piece for each blank, indexed by page, used to mark each placed tile right or
     * wrong.
     */
    private List<String> spellWords;
    private ProgressBar progress_bar;

    private GetRandomQuestionBean.DataBean dataBean;
    /**
     * Shallow copy of arrayList shown in the top row; it holds the same placeholder objects, so
     * writing to an element here also changes the one in arrayList.
     */
    private ArrayList<GetRandomQuestionBean.DataBean.OptionListBean> arrayList4;

    private String spellWordStr;
    private String audioUrl;
    /**
     * Set on the first tap in the single-choice list so that later taps on the same question are
     * ignored; cleared for every new question.
     */
    private boolean IsWordsOne;
    private ReviewTodayWordsOneAdapter reviewTodayWordsOneAdapter;
    private RecyclerView rv_words_one;
    private LinearLayout ll_view_bottom;
    private LinearLayout ll_words;
    private RelativeLayout rl_spell;
    private TextView tv_subject;
    private TextView tv_subtitle;
    private RelativeLayout rl_title;
    private TextView abi_title;
    private TextView tv_sentences_subject;
    private TextView tv_sentences;
    private RelativeLayout rl_example;
    private ImageView iv_dengpao;
    private TextView tv_trans_item;
    private ImageView iv_lijutishi;
    private RelativeLayout rl_review;
    private ImageView iv_yuyin_review;
    private ImageView iv_words;
    /**
     * User preference read at start-up; it gates only the right/wrong sound effects, not the word
     * audio that categories 8 and 32 play.
     */
    private boolean isAudioAutoPlay;
    /**
     * Grid adapter positions of the placed tiles, parallel to arrayList2, so that delete can
     * un-mark the exact tile that was used.
     */
    private ArrayList<Integer> arrayList3;
    private RelativeLayout rl_example_view;
    private LinearLayout ll_nodata;
    private LinearLayout ll_content;
    private TextView tv_refresh;
    /**
     * Words of the session in play order; words answered wrongly or skipped are moved to the end,
     * so the order changes during the session.
     */
    private List<GetPreviewWordListBean.DataBean.PreviewWordsBean> dataWords;
    /**
     * Contract presenter received through setPresenter and used only to start the word-list
     * request; the other requests go through previewWordsPresenter.
     */
    private DataFourContract.Presenter presenter;
    private PreviewWordsPresenter previewWordsPresenter;
    /**
     * Zero-based position of the current word in dataWords; the progress bar shows it plus one.
     */
    private int processIndex;
    private GetPreviewWordListBean.DataBean.PreviewWordsBean wordsBean;
    private String relationId;
    private int wordType;
    private BasePopupView basePopupView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_preview_words;
    }

    @Override
    protected void getView() {
        // Missing preference means sound effects stay off.
        isAudioAutoPlay = SharedPreferencesUtil.getBoolean(PreviewWordsActivity.this, "isAudioAutoPlay", false);
        Intent intent = getIntent();
        courseWareId = intent.getIntExtra("CourseWareId", 0);
        courseId = intent.getIntExtra("CourseId", 0);
        courseType = intent.getIntExtra("CourseType", 0);
        courseTime = intent.getStringExtra("CourseTime");
        // Token and user id fall back to an empty string when not stored; loadUserToken and loadId
        // hand them to the presenter layer.
        token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
        userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
        recyclerView = findViewById(R.id.recyclerView);
        rv_words = findViewById(R.id.rv_words);
        tv_true = findViewById(R.id.tv_true);
        iv_delete = findViewById(R.id.iv_delete);
        iv_left = findViewById(R.id.iv_left);
        tv_correct = findViewById(R.id.tv_correct);
        tv_next = findViewById(R.id.tv_next);
        tv_error = findViewById(R.id.tv_error);
        progress_bar = findViewById(R.id.progress_bar);
        rv_words_one = findViewById(R.id.rv_words_one);
        ll_view_bottom = findViewById(R.id.ll_view_bottom);
        ll_words = findViewById(R.id.ll_words);
        rl_spell = findViewById(R.id.rl_spell);
        tv_subject = findViewById(R.id.tv_subject);
        tv_subtitle = findViewById(R.id.tv_subtitle);
        rl_title = findViewById(R.id.rl_title);
        abi_title = findViewById(R.id.abi_title);
        tv_sentences_subject = findViewById(R.id.tv_sentences_subject);
        tv_sentences = findViewById(R.id.tv_sentences);
        rl_example_view = findViewById(R.id.rl_example_view);
        rl_example = findViewById(R.id.rl_example);
        iv_dengpao = findViewById(R.id.iv_dengpao);
        tv_trans_item = findViewById(R.id.tv_trans_item);
        iv_lijutishi = findViewById(R.id.iv_lijutishi);
        rl_review = findViewById(R.id.rl_review);
        iv_yuyin_review = findViewById(R.id.iv_yuyin_review);
        iv_words = findViewById(R.id.iv_words);
        ll_content = findViewById(R.id.ll_content);
        ll_nodata = findViewById(R.id.ll_nodata);
        tv_refresh = findViewById(R.id.tv_refresh);
        // Created here and reused for every sound; each playback path resets it before giving it a
        // new data source.
        mediaPlayer = new MediaPlayer();
        progressDialog = ProgressDialogUtil.createGray(this, "正在加载中...");
    }

    @Override
    protected void setListener() {
        iv_left.setOnClickListener(this);
        tv_true.setOnClickListener(this);
        iv_lijutishi.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        rl_title.setOnClickListener(this);
        rl_review.setOnClickListener(this);
        tv_refresh.setOnClickListener(this);

        // These lists must exist before the first question arrives, because showTwoDataInfo clears
        // them without a null check.
        arrayList = new ArrayList<>();
        arrayList2 = new ArrayList<>();
        arrayList3 = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        reviewTodayAdapter = new ReviewTodayAdapter(R.layout.item_reviewtoday, null, this);
        recyclerView.setAdapter(reviewTodayAdapter);

        // Answer tiles for spelling questions are laid out five per row.
        rv_words.setLayoutManager(new GridLayoutManager(this, 5));
        reviewTodayWrodsAdapter = new ReviewTodayWrodsAdapter(R.layout.item_reviewtoday_wrods, null, this);
        rv_words.setAdapter(reviewTodayWrodsAdapter);

        reviewTodayWrodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guard against placing more tiles than there are blanks; since page equals
                // arrayList2.size(), it also keeps spellWords.get(page) in range.
                if (arrayList2.size() < arrayList.size()) {
                    GetRandomQuestionBean.DataBean.OptionListBean optionListBean = reviewTodayWrodsAdapter.getData().get(position);
                    // A tile that is already placed cannot be used twice; tapping it only
                    // refreshes the grid below.
                    if (!optionListBean.isChoice()) {
                        // Each tile is judged against the piece expected at its blank. For
                        // example, with spellWords ["c","a","t"], tapping "a" first compares it
                        // with "c", so the tile is marked wrong, blank 0 shows "a" and page
                        // becomes 1.
                        String s = spellWords.get(page);
                        if (s.equals(optionListBean.getOptionVal())) {
                            optionListBean.setIsRight(true);
                        } else {
                            optionListBean.setIsRight(false);
                        }
                        GetRandomQuestionBean.DataBean.OptionListBean optionListBean1 = arrayList4.get(page);
                        optionListBean1.setOptionVal(optionListBean.getOptionVal());
                        optionListBean.setChoice(true);
                        optionListBean1.setChoice(true);
                        arrayList2.add(optionListBean);
                        // The payload lets the top-row adapter redraw only the blank just filled.
                        reviewTodayAdapter.notifyItemChanged(page, optionListBean1);
                        page++;
                        // Records where the tile sits in the grid, so delete can find it again by
                        // blank index.
                        arrayList3.add(position);
                    }
                    reviewTodayWrodsAdapter.notifyDataSetChanged();
                }
            }
        });

        rv_words_one.setLayoutManager(new LinearLayoutManager(this));
        reviewTodayWordsOneAdapter = new ReviewTodayWordsOneAdapter(R.layout.item_review_todaywordsone, null, this);
        rv_words_one.setAdapter(reviewTodayWordsOneAdapter);
        reviewTodayWordsOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the first tap of a question counts; showTwoDataInfo resets this flag for
                // the next question.
                if (!IsWordsOne) {
                    IsWordsOne = true;
                    List<GetRandomQuestionBean.DataBean.OptionListBean> data = reviewTodayWordsOneAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        data.get(position).setChoice(false);
                    }
                    GetRandomQuestionBean.DataBean.OptionListBean optionListBean1 = data.get(position);
                    optionListBean1.setChoice(true);
                    // Switches the list into showing which option was right, for the chosen option
                    // and the rest.
                    reviewTodayWordsOneAdapter.setInspect(true);
                    reviewTodayWordsOneAdapter.notifyDataSetChanged();
                    if (optionListBean1.isIsRight()) {
                        if (isAudioAutoPlay) {
                            openAssetMusics("wordright.mp3");
                        }
                    } else {
                        if (isAudioAutoPlay) {
                            openAssetMusics("wordwrong.mp3");
                        }
                    }
                    // The 500 ms delay leaves the right/wrong marking and sound in view before the
                    // screen moves on.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The result is reported before navigating, keyed by the current
                            // word's record id.
                            previewWordsPresenter.PracticePreviewWord(ParameterMap.PracticePreviewWord(wordsBean.getRecordId(), optionListBean1.isIsRight()));
                            if (optionListBean1.isIsRight()) {
                                // Example: with 5 words and processIndex 4, this is the last word,
                                // so the results screen opens and this activity finishes; with
                                // processIndex 2 the index becomes 3 and the bar shows 4 of 5.
                                if ((dataWords.size() - 1) == processIndex) {
                                    Intent intent5 = new Intent(PreviewWordsActivity.this, PreviewResultsActivity.class);
                                    intent5.putExtra("CourseWareId", courseWareId);
                                    intent5.putExtra("CourseId", courseId);
                                    intent5.putExtra("CourseType", courseType);
                                    intent5.putExtra("CourseTime", courseTime);
                                    startActivity(intent5);
                                    finish();
                                } else {
                                    processIndex += 1;
                                    wordsBean = dataWords.get(processIndex);
                                    progress_bar.setProgress(processIndex + 1);
                                    previewWordsPresenter.GetRandomQuestion(wordsBean.getId());
                                }
                            } else {
                                // A wrong answer loads the word's details; showFourDataInfo then
                                // opens them in NewWordsActivity.
                                previewWordsPresenter.GetWordInfo(wordsBean.getId());
                            }
                        }
                    }, 500);
                }
            }
        });

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After submission, tiles stay where they are so the checked answer cannot be
                // edited.
                if (!isOnClick) {
                    if (page > 0) {
                        // Steps back to the last filled blank; page is the index both for
                        // arrayList2 and for the top row.
                        page--;
                        // The int argument selects remove-by-index here; for the Integer list
                        // arrayList3 below, this keeps it from being read as remove-by-value.
                        arrayList2.remove(page);
                        GetRandomQuestionBean.DataBean.OptionListBean optionListBean = arrayList4.get(page);
                        optionListBean.setChoice(false);
                        Integer integer = arrayList3.get(page);
                        // Maps the blank back to the grid tile that filled it, so that tile
                        // becomes tappable again.
                        GetRandomQuestionBean.DataBean.OptionListBean optionListBean1 = reviewTodayWrodsAdapter.getData().get(integer);
                        optionListBean1.setChoice(false);
                        reviewTodayWrodsAdapter.notifyDataSetChanged();
                        // Tells the top-row adapter that the following change is a removal, not a
                        // placement.
                        reviewTodayAdapter.setDel(true);
                        reviewTodayAdapter.notifyItemChanged(page, optionListBean);
                        arrayList3.remove(page);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for the NewWordsActivity launch from showFourDataInfo (request 1127) and only
        // when it returns result code 1128.
        if (requestCode == 1127 && resultCode == 1128) {
            // Moves the word just studied to the end and keeps processIndex, so the next word
            // shifts into the same slot. Example: [A,B,C] at index 0 becomes [B,C,A], and index 0
            // now points at B; with one word left the same word is asked again.
            dataWords.remove(wordsBean);
            dataWords.add(wordsBean);
            wordsBean = dataWords.get(processIndex);
            previewWordsPresenter.GetRandomQuestion(wordsBean.getId());
            progress_bar.setProgress(processIndex + 1);
        }
    }

    @Override
    protected void setData(boolean isShowLoading) {
        // 在当前Activity中创建对应的Presenter对象
        previewWordsPresenter = new PreviewWordsPresenter(this, this);
        // presenter must already be set through setPresenter at this point, otherwise this call
        // fails with a null reference; the word list is requested for the course extras read in
        // getView.
        presenter.start(ParameterMap.GetPreviewWordList(courseWareId, courseId, courseType));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_true) {
            // Submit does nothing until every blank has a tile.
            if (arrayList2.size() == arrayList.size()) {
                // Locks both delete and the grid for the rest of this question.
                isOnClick = true;
                reviewTodayWrodsAdapter.setOnclick(true);
                reviewTodayWrodsAdapter.notifyDataSetChanged();
                String str = "";
                // Joins the placed tiles in placement order, so tiles "c","a","t" give "cat"; with
                // no blanks the result stays "".
                for (int i = 0; i < arrayList2.size(); i++) {
                    if (i == 0) {
                        str = arrayList2.get(i).getOptionVal();
                    } else {
                        str += arrayList2.get(i).getOptionVal();
                    }
                }
                if (spellWordStr.equals(str)) {
                    if (isAudioAutoPlay) {
                        openAssetMusics("wordright.mp3");
                    }
                    // Replaces the submit button with the correct label; showTwoDataInfo restores
                    // the buttons for the next question.
                    tv_true.setVisibility(View.GONE);
                    tv_correct.setVisibility(View.VISIBLE);
                    //点击保存
                    previewWordsPresenter.PracticePreviewWord(ParameterMap.PracticePreviewWord(wordsBean.getRecordId(), true));
                    // After a one-second pause, the last word ends the session, and any other word
                    // moves processIndex on and requests its question.
                    new Handler().postDelayed(() -> {
                        if ((dataWords.size() - 1) == processIndex) {
                            Intent intent5 = new Intent(PreviewWordsActivity.this, PreviewResultsActivity.class);
                            intent5.putExtra("CourseWareId", courseWareId);
                            intent5.putExtra("CourseId", courseId);
                            intent5.putExtra("CourseType", courseType);
                            intent5.putExtra("CourseTime", courseTime);
                            startActivity(intent5);
                            finish();
                        } else {
                            processIndex += 1;
                            wordsBean = dataWords.get(processIndex);
                            progress_bar.setProgress(processIndex + 1);
                            previewWordsPresenter.GetRandomQuestion(wordsBean.getId());
                        }
                    }, 1000);
                } else {
                    if (isAudioAutoPlay) {
                        openAssetMusics("wordwrong.mp3");
                    }
                    tv_true.setVisibility(View.GONE);
                    tv_error.setVisibility(View.VISIBLE);
                    previewWordsPresenter.PracticePreviewWord(ParameterMap.PracticePreviewWord(wordsBean.getRecordId(), false));
                    new Handler().postDelayed(() -> {
                        // A wrong spelling leads, after one second, to the word's details screen,
                        // as in the single-choice path.
                        previewWordsPresenter.GetWordInfo(wordsBean.getId());
                    }, 1000);
                }
            }
        } else if (id == R.id.tv_next) {

            String str = "";
            // Builds the answer the same way as submit, but does not require every blank to be
            // filled.
            for (int i = 0; i < arrayList2.size(); i++) {
                if (i == 0) {
                    str = arrayList2.get(i).getOptionVal();
                } else {
                    str += arrayList2.get(i).getOptionVal();
                }
            }
            if (spellWordStr.equals(str)) {
                if ((dataWords.size() - 1) == processIndex) {
                    Intent intent5 = new Intent(PreviewWordsActivity.this, PreviewResultsActivity.class);
                    intent5.putExtra("CourseWareId", courseWareId);
                    intent5.putExtra("CourseId", courseId);
                    intent5.putExtra("CourseType", courseType);
                    intent5.putExtra("CourseTime", courseTime);
                    startActivity(intent5);
                    finish();
                } else {
                    // On a match, the current word is moved to the end of dataWords before the
                    // index moves on.
                    dataWords.remove(wordsBean);
                    dataWords.add(wordsBean);
                    processIndex += 1;
                    wordsBean = dataWords.get(processIndex);
                    progress_bar.setProgress(processIndex + 1);
                    previewWordsPresenter.GetRandomQuestion(wordsBean.getId());
                }
            } else {
                // A mismatch opens the word's details, as a wrong answer does.
                previewWordsPresenter.GetWordInfo(wordsBean.getId());
            }
        } else if (id == R.id.iv_left) {
            finish();
        } else if (id == R.id.iv_lijutishi) { // 例句展示
            // Reveals the example sentence: the card flies in, the bulb icon wobbles and the hint
            // button is hidden.
            setTranslateAnimator(rl_example);
            setAnimation(iv_dengpao);
            setAnimatorTishi(iv_lijutishi);
        } else if (id == R.id.rl_title) {
            // Plays the word audio only if the question supplied one; the icon switches to its
            // playing image until playback completes.
            if (!TextUtils.isEmpty(audioUrl)) {
                RequestOptions requestOptions = new RequestOptions().centerCrop().
                        placeholder(R.mipmap.ic_paly_sound_words);
                Glide.with(this).load(R.mipmap.ic_paly_sound_words).apply(requestOptions).into(iv_words);
                if (mediaPlayer != null)
                    mediaPlayer.reset();// 先重置一下数据 设置成可重新播放状态。
                playMedia(audioUrl);
            }
        } else if (id == R.id.rl_review) {
            // Replays the listening question's audio with its own playing icon; the completion
            // listener in playMedia puts the idle icon back.
            RequestOptions requestOptions = new RequestOptions().centerCrop().
                    placeholder(R.mipmap.ic_play_yuyin_review);
            Glide.with(this).load(R.mipmap.ic_play_yuyin_review).apply(requestOptions).into(iv_yuyin_review);
            if (mediaPlayer != null)
                mediaPlayer.reset();// 先重置一下数据 设置成可重新播放状态。
            playMedia(audioUrl);
        } else if (id == R.id.tv_refresh) {
            // Shows the loading dialog only while the activity is not destroyed, then asks again
            // for the current word's question.
            if (!this.isDestroyed()) {
                if (progressDialog != null) {
                    progressDialog.show();
                }
            }
            previewWordsPresenter.GetRandomQuestion(wordsBean.getId());
        }
    }

    /**
     * 执行动画
     */
    private void setAnimatorTishi(View view) {
        // Both scales run from 1 to 1, so size does not change; the 200 ms run only shows the view
        // at start and makes it invisible at the end.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1f, 1f});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1f, 1f});
        final AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleXAnimator, scaleYAnimator);
        set.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        set.setDuration(200);
        set.start();
    }

    private void setAnimation(View view) {
        if (view != null) {
            // Swings the view between -15 and 15 degrees about its centre for 100 ms per pass; a
            // repeat count of 10 gives 11 passes, about 1.1 seconds, each reversing direction.
            RotateAnimation animation = new RotateAnimation(-15f, 15f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(100);//设置动画持续时间
            animation.setRepeatMode(Animation.REVERSE);//设置重复模式
            animation.setRepeatCount(10);//设置重复次数
            //最后整合在一起
            AnimationSet set = new AnimationSet(false);
            set.addAnimation(animation);
            view.startAnimation(set);
        }
    }

    private void setTranslateAnimator(View view) {
        int windowWidth = SystemUtils.getWindowWidth(this);
        // The view starts 100 dp lower and one window width to the right at a tenth of its size,
        // then settles at its laid-out place and full size over 450 ms.
        ObjectAnimator translateYAnimator = ObjectAnimator.ofFloat(view, "translationY", new float[]{SystemUtils.dip2px(this, 100), 0});
        ObjectAnimator translateXAnimator = ObjectAnimator.ofFloat(view, "translationX", new float[]{windowWidth, 0});

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", new float[]{0.1f, 1f});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", new float[]{0.1f, 1f});

        AnimatorSet set = new AnimatorSet();
        set.playTogether(translateYAnimator, translateXAnimator, scaleXAnimator, scaleYAnimator);
        set.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        set.setDuration(450);
        set.start();
    }

    /**
     * Collapses the view horizontally in 100 ms and hides it, then brings in the next button, or
     * the correct or error label, chosen by the two flags.
     */
    private void setTranslateAnimator1(View view, boolean isnext, boolean iscorrect) {
        SystemUtils.getWindowWidth(this);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1f, 0f});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1f, 1f});
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleXAnimator, scaleYAnimator);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                // Scale X is run back from 0 to 1 after the view is hidden, so the view is full
                // width again the next time it is shown.
                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", new float[]{0, 1f});
                AnimatorSet set = new AnimatorSet();
                set.playTogether(scaleXAnimator);
                set.setDuration(100);
                set.start();
                if (isnext) {
                    setTranslateAnimator2(tv_next, true);
                } else {
                    if (iscorrect) {
                        setTranslateAnimator2(tv_correct, false);
                    } else {
                        setTranslateAnimator2(tv_error, false);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        set.setDuration(100);
        set.start();
    }

    /**
     * Expands the view horizontally from nothing in 100 ms; when isnext is false, it waits one
     * second and then swaps the view for the next button through setTranslateAnimator1.
     */
    private void setTranslateAnimator2(View view, boolean isnext) {
        SystemUtils.getWindowWidth(this);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", new float[]{0, 1f});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1f, 1f});
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleXAnimator, scaleYAnimator);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.VISIBLE);
                if (!isnext) {
                    new Handler().postDelayed(() -> {
                        setTranslateAnimator1(view, true, false);
                    }, 1000);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        if (isnext) {
            set.setDuration(100);
        } else {
            set.setDuration(100);
        }
        set.start();
    }

    @Override
    public void setPresenter(DataFourContract.Presenter presenter) {
        // Stores the contract presenter that setData uses to start the word-list request.
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        // The dialog is shown only while the activity is not destroyed.
        if (!this.isDestroyed()) {
            if (progressDialog != null) {
                progressDialog.show();
            }
        }
    }

    @Override
    public void dismissLoading() {
        // Dismisses only a dialog that is showing, so calling this twice does no harm.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Streams audio from a URL. Callers reset the player first, because setDataSource needs the
     * idle state. Preparation runs asynchronously and playback starts once it completes. When
     * playback finishes, both speaker icons go back to their idle images. Any exception from
     * setting up the player shows a short toast and is logged instead of being thrown.
     */
    private void playMedia(String url) {
        try {
            // 设置需要播放的音频
            if (mediaPlayer != null) {
                //设置内容类型为音乐
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(url);
                // 进行缓冲
                mediaPlayer.prepareAsync();
                // 监听缓冲完成事件
                mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                mediaPlayer.setOnCompletionListener(mp -> {
                    iv_words.setImageResource(R.mipmap.ic_sound_words_blue);
                    iv_yuyin_review.setImageResource(R.mipmap.ic_yuyin_review);
                });
            }
        } catch (Exception e) {
            Toasty.normal(this, "播放错误").show();
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player's native resources; the null assignment makes the null checks before
        // reset and in playMedia skip playback after this point.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void showDataInfo(GetPreviewWordListBean getPreviewWordListBean) {
        if (getPreviewWordListBean != null) {
            GetPreviewWordListBean.DataBean data = getPreviewWordListBean.getData();
            // Keeps the server's word order and its starting index, so a session resumes at the
            // word given by the server.
            dataWords = data.getPreviewWords();
            if (dataWords != null) {
                processIndex = data.getPreviewWordIndex();
                data.getPreviewType();
                if (dataWords.size() > 0) {
                    // The bar counts words one-based. Example: 10 words with index 3 shows 4 of
                    // 10.
                    progress_bar.setMax(dataWords.size());
                    progress_bar.setProgress(processIndex + 1);
                    // A negative index leaves wordsBean unset, and no question is requested.
                    if (processIndex >= 0) {
                        wordsBean = dataWords.get(processIndex);// 当前单词
                        previewWordsPresenter.GetRandomQuestion(wordsBean.getId());
                    }
                }
            }
        }
    }

    @Override
    public void showTwoDataInfo(GetRandomQuestionBean getRandomQuestionBean) {
        if (getRandomQuestionBean != null) {
            int status = getRandomQuestionBean.getStatus();
            // Any status other than 1 shows the no-data panel, from which tv_refresh can retry.
            if (status == 1) {
                ll_nodata.setVisibility(View.GONE);
                ll_content.setVisibility(View.VISIBLE);
                ll_words.setVisibility(View.VISIBLE);
                ll_view_bottom.setVisibility(View.VISIBLE);
                // Per-question state is reset before the new options arrive, so taps, tiles and
                // the delete lock from the previous question do not carry over.
                isOnClick = false;
                IsWordsOne = false;
                reviewTodayWrodsAdapter.setOnclick(false);
                page = 0;
                arrayList.clear();
                arrayList2.clear();
                arrayList3.clear();
                if (arrayList4 != null) {
                    arrayList4.clear();
                }
                // Slides the whole question panel in from the right edge of the window.
                setTranslateAnimator2(ll_content);
                dataBean = getRandomQuestionBean.getData();
                audioUrl = dataBean.getAudioUrl();
                List<GetRandomQuestionBean.DataBean.OptionListBean> optionList = dataBean.getOptionList();
                String subject = dataBean.getSubject();
                String subTitle = dataBean.getSubTitle();
                spellWordStr = dataBean.getSpellWordStr();//最终拼写单词
                int testCategory = dataBean.getTestCategory();
                String transExemple = dataBean.getTransExemple();//例句
                dataBean.isIsAutoPlay();//是否自动播放
                spellWords = dataBean.getSpellWords();//要放在spell的单词
                if (spellWords != null) {
                    for (int i = 0; i < spellWords.size(); i++) {
                        // One placeholder is added per expected spelling piece; a null spellWords
                        // list leaves no blanks and keeps the previous top-row data.
                        arrayList.add(new GetRandomQuestionBean.DataBean.OptionListBean("", spellWords.get(i), false, false));
                    }
                    // A fresh list is handed to the top-row adapter, so the placeholder objects
                    // are shared but the list itself is not.
                    arrayList4 = new ArrayList<>(arrayList);
                        reviewTodayAdapter.setNewData(arrayList4);
                }
                tv_subject.setText(subject);
                // Title row rules: with audio and a subtitle that is null or equals the subject,
                // it shows the read-aloud pill and speaker icon. A different subtitle is shown as
                // plain text, with the icon only when there is audio. With no audio and no
                // distinct subtitle, the row is hidden but keeps its space. An empty but non-null
                // subtitle counts as present.
                if (subTitle == null && TextUtils.isEmpty(audioUrl)) {
                    rl_title.setVisibility(View.INVISIBLE);
                } else if (subTitle == null && !TextUtils.isEmpty(audioUrl)) {
                    rl_title.setVisibility(View.VISIBLE);
                    rl_title.setBackgroundResource(R.drawable.shape_aloud_45dp);
                    tv_subtitle.setText("朗读");
                    iv_words.setVisibility(View.VISIBLE);
                } else if (subTitle != null && TextUtils.isEmpty(audioUrl)) {
                    if (subTitle.equals(subject)) {
                        rl_title.setVisibility(View.INVISIBLE);
                    } else {
                        rl_title.setVisibility(View.VISIBLE);
                        rl_title.setBackgroundResource(R.color.transparent);
                        tv_subtitle.setText(subTitle);
                        iv_words.setVisibility(View.GONE);
                    }
                } else if (subTitle != null && !TextUtils.isEmpty(audioUrl)) {
                    if (subTitle.equals(subject)) {
                        rl_title.setVisibility(View.VISIBLE);
                        rl_title.setBackgroundResource(R.drawable.shape_aloud_45dp);
                        tv_subtitle.setText("朗读");
                        iv_words.setVisibility(View.VISIBLE);
                    } else {
                        rl_title.setVisibility(View.VISIBLE);
                        rl_title.setBackgroundResource(R.color.transparent);
                        tv_subtitle.setText(subTitle);
                        iv_words.setVisibility(View.VISIBLE);
                    }
                }
                // Each category value picks which sections show; other values keep the section
                // visibility left by the previous question, apart from the changes made above.
                if (testCategory == 1) {
                    rl_review.setVisibility(View.GONE);
                    tv_subject.setVisibility(View.VISIBLE);
                    ll_view_bottom.setVisibility(View.GONE);
                    ll_words.setVisibility(View.GONE);
                    rl_spell.setVisibility(View.GONE);
                    rv_words_one.setVisibility(View.VISIBLE);
                    tv_sentences_subject.setVisibility(View.GONE);
                    tv_sentences.setVisibility(View.GONE);
                    rl_example_view.setVisibility(View.VISIBLE);
                    // The example sentence is loaded but kept invisible until the hint button is
                    // tapped; without one, the whole example area is removed.
                    if (!TextUtils.isEmpty(transExemple)) {
                        rl_example_view.setVisibility(View.VISIBLE);
                        tv_trans_item.setText(transExemple);
                        rl_example.setVisibility(View.INVISIBLE);
                        iv_lijutishi.setVisibility(View.VISIBLE);
                    } else {
                        rl_example_view.setVisibility(View.GONE);
                    }
                } else if (testCategory == 2) {
                    // Single-choice layout with the title row hidden and no example area; category
                    // 4 below uses the same layout.
                    rl_title.setVisibility(View.INVISIBLE);
                    rl_review.setVisibility(View.GONE);
                    tv_subject.setVisibility(View.VISIBLE);
                    ll_view_bottom.setVisibility(View.GONE);
                    ll_words.setVisibility(View.GONE);
                    rl_spell.setVisibility(View.GONE);
                    rv_words_one.setVisibility(View.VISIBLE);
                    tv_sentences_subject.setVisibility(View.GONE);
                    tv_sentences.setVisibility(View.GONE);
                    rl_example_view.setVisibility(View.GONE);
                } else if (testCategory == 4) {
                    rl_title.setVisibility(View.INVISIBLE);
                    rl_review.setVisibility(View.GONE);
                    tv_subject.setVisibility(View.VISIBLE);
                    ll_view_bottom.setVisibility(View.GONE);
                    ll_words.setVisibility(View.GONE);
                    rl_spell.setVisibility(View.GONE);
                    rv_words_one.setVisibility(View.VISIBLE);
                    tv_sentences_subject.setVisibility(View.GONE);
                    tv_sentences.setVisibility(View.GONE);
                    rl_example_view.setVisibility(View.GONE);
                } else if (testCategory == 8) {
                    // Listening layout: the subject is hidden, and the audio replay button is
                    // shown and starts playing at once when there is audio.
                    rl_title.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(audioUrl)) {
                        rl_review.setVisibility(View.VISIBLE);
                        RequestOptions requestOptions = new RequestOptions().centerCrop().
                                placeholder(R.mipmap.ic_play_yuyin_review);
                        Glide.with(this).load(R.mipmap.ic_play_yuyin_review).apply(requestOptions).into(iv_yuyin_review);
                        if (mediaPlayer != null)
                            mediaPlayer.reset();// 先重置一下数据 设置成可重新播放状态。
                        playMedia(audioUrl);
                    } else {
                        rl_review.setVisibility(View.INVISIBLE);
                    }
                    tv_subject.setVisibility(View.GONE);
                    ll_view_bottom.setVisibility(View.GONE);
                    ll_words.setVisibility(View.GONE);
                    rl_spell.setVisibility(View.GONE);
                    rv_words_one.setVisibility(View.VISIBLE);
                    tv_sentences_subject.setVisibility(View.GONE);
                    tv_sentences.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(transExemple)) {
                        rl_example_view.setVisibility(View.VISIBLE);
                        tv_trans_item.setText(transExemple);
                        rl_example.setVisibility(View.INVISIBLE);
                        iv_lijutishi.setVisibility(View.VISIBLE);
                    } else {
                        rl_example_view.setVisibility(View.GONE);
                    }
                } else if (testCategory == 16) {
                    rl_review.setVisibility(View.GONE);
                    tv_subject.setVisibility(View.GONE);
                    ll_view_bottom.setVisibility(View.GONE);
                    ll_words.setVisibility(View.GONE);
                    rl_spell.setVisibility(View.GONE);
                    rv_words_one.setVisibility(View.VISIBLE);
                    // Sentence layout: the subject and subtitle move into the sentence views, and
                    // the subtitle text is left unchanged when it is empty.
                    tv_sentences_subject.setVisibility(View.VISIBLE);
                    tv_sentences.setVisibility(View.VISIBLE);
                    rl_example_view.setVisibility(View.GONE);
                    rl_title.setVisibility(View.GONE);
                    tv_sentences_subject.setText(subject);
                    if (!TextUtils.isEmpty(subTitle)) {
                        tv_sentences.setText(subTitle);
                    }
                } else if (testCategory == 32) {
                    // Spelling layout: the tile grid, blanks and submit button are shown, the
                    // result labels are hidden, and the word audio plays at once when present.
                    rl_review.setVisibility(View.GONE);
                    tv_subject.setVisibility(View.VISIBLE);
                    ll_view_bottom.setVisibility(View.VISIBLE);
                    ll_words.setVisibility(View.VISIBLE);
                    rl_spell.setVisibility(View.VISIBLE);
                    rv_words_one.setVisibility(View.GONE);
                    tv_sentences_subject.setVisibility(View.GONE);
                    tv_sentences.setVisibility(View.GONE);
                    rl_example_view.setVisibility(View.GONE);
                    tv_true.setVisibility(View.VISIBLE);
                    tv_correct.setVisibility(View.GONE);
                    tv_error.setVisibility(View.GONE);
                    tv_next.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(audioUrl)) {
                        RequestOptions requestOptions = new RequestOptions().centerCrop().
                                placeholder(R.mipmap.ic_paly_sound_words);
                        Glide.with(this).load(R.mipmap.ic_paly_sound_words).apply(requestOptions).into(iv_words);
                        if (mediaPlayer != null)
                            mediaPlayer.reset();// 先重置一下数据 设置成可重新播放状态。
                        playMedia(audioUrl);
                    }
                }
                // Both adapters get the same option list: the vertical list uses it for single
                // choice, the grid uses it as spelling tiles; setInspect(false) clears the checked
                // display from the previous question.
                reviewTodayWordsOneAdapter.setNewData(optionList);
                reviewTodayWordsOneAdapter.setInspect(false);
                reviewTodayWrodsAdapter.setNewData(optionList);
            } else {
                ll_nodata.setVisibility(View.VISIBLE);
                ll_content.setVisibility(View.GONE);
                ll_words.setVisibility(View.GONE);
                ll_view_bottom.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void showThreeDataInfo(String body) {
        if (!TextUtils.isEmpty(body)) {
            // A missing Status counts as 1; a missing Msg is treated as empty.
            int status = JsonUtils.getInt(body, "Status", 1);
            String msg = JsonUtils.getString(body, "Msg", "");
            if (status == 1) {
                // On success, this screen is replaced by LearningNewWordsActivity, with the
                // interface flag set.
                Intent intent = new Intent(PreviewWordsActivity.this, LearningNewWordsActivity.class);
                intent.putExtra("relationId", relationId);
                intent.putExtra("Interface", true);
                startActivity(intent);
                finish();
            } else {
                // A message is shown only when it is non-empty and is not the literal text "null".
                if (!TextUtils.isEmpty(msg) && !msg.equals("null")) {
                    Toasty.normal(this, msg).show();
                }
            }
        }
    }

    @Override
    public void showFourDataInfo(GetWordInfoBean getWordInfoBean) {
        if (getWordInfoBean != null) {
            GetWordInfoBean.DataBean data = getWordInfoBean.getData();
            ActivityOptionsCompat.makeCustomAnimation(PreviewWordsActivity.this,
                    R.anim.activity_enter, R.anim.activity_exit);
            // The word details go to NewWordsActivity under request code 1127; onActivityResult
            // handles its return and re-queues the word.
            Intent intent1 = new Intent(PreviewWordsActivity.this, NewWordsActivity.class);
            intent1.putExtra("Data", data);
            startActivityForResult(intent1, 1127);
            //窗口跳转动画
            overridePendingTransition(R.anim.activity_enter, R.anim.bottom_silent);
        }
    }

    @Override
    public void errorView() {
        // Same panel switch as an unsuccessful question response, so the refresh button is
        // reachable after a network error.
        ll_nodata.setVisibility(View.VISIBLE);
        ll_content.setVisibility(View.GONE);
        ll_words.setVisibility(View.GONE);
        ll_view_bottom.setVisibility(View.GONE);
    }

    private void setTranslateAnimator2(View view) {
        int windowWidth = SystemUtils.getWindowWidth(this);
        // Only the horizontal move has an effect, from one window width to the right back to 0
        // over 300 ms; vertical translation stays at 0.
        ObjectAnimator translateYAnimator = ObjectAnimator.ofFloat(view, "translationY", new float[]{0f, 0});
        ObjectAnimator translateXAnimator = ObjectAnimator.ofFloat(view, "translationX", new float[]{windowWidth, 0});

        AnimatorSet set = new AnimatorSet();
        set.playTogether(translateYAnimator, translateXAnimator);
        set.addListener(new Animator.AnimatorListener() {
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
        set.setDuration(300);
        set.start();
    }

    /**
     * Plays a short sound bundled in the app's assets. The reset stops any word audio playing on
     * the shared player. The synchronous prepare is used for the local file. The player does not
     * need the descriptor after setDataSource returns, so closing it at the end of the try block
     * does not stop playback. A missing asset is only logged.
     */
    private void openAssetMusics(String str) {
        AssetManager assetManager = this.getAssets();
        try (AssetFileDescriptor assetFileDescriptor = assetManager.openFd(str)) {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start(); // 开始播放
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String loadUserToken() {
        // Returns the token read in getView, or an empty string when none was stored.
        return token;
    }

    @Override
    public String loadId() {
        // Returns the user id read in getView, or an empty string when none was stored.
        return userId;
    }
}
