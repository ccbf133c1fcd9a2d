/*
 * Runs one word-training session. It reads the categories and title from the launching intent,
 * fetches the session's word ids, then loads and renders one question at a time. A question is
 * either a choice list answered with a single tap, or a spelling puzzle. In the puzzle the learner
 * places tiles into slots, with an undo button and a submit button. Each answer is reported
 * through CreateTrainingRecord with the word id and the session timestamp. A right answer, or the
 * next button after a wrong one, advances Indexes and requests the following word through
 * LearningReport. After the last word, IntensiveTheResultsActivity opens. The per-question state
 * shared across the click callbacks (page, the spelling lists, and the IsWordsOne and isOnClick
 * locks) is reset in showTwoDataInfo. A single MediaPlayer plays both the bundled feedback sounds
 * and the remote pronunciation audio, and is released in onDestroy.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.activity.BasicActivity;
import com.caldevia.word.scene.adapter.IntensiveDetailsAdapter;
import com.caldevia.word.scene.adapter.IntensiveDetailsOneAdapter;
import com.caldevia.word.scene.adapter.IntensiveDetailsWordAdapter;
import com.caldevia.word.scene.base.DataTwoContract;
import com.caldevia.word.scene.bean.GetQuestionBean;
import com.caldevia.word.scene.bean.GetRandomQuestionBean;
import com.caldevia.word.scene.bean.GetTrainingWordIdsBean;
import com.caldevia.word.scene.bean.WordLearningListBean;
import com.caldevia.word.scene.presenter.IntensiveDetailsPresenter;
import com.caldevia.word.scene.utils.ParameterMap;
import com.caldevia.word.scene.utils.SharedPreferencesUtil;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 密集训练详情
 *
 */
public class IntensiveDetailsActivity extends BasicActivity implements DataTwoContract.View<GetTrainingWordIdsBean,GetQuestionBean>, View.OnClickListener {

    private Dialog progressDialog;
    /**
     * User token read from preferences in getView and handed to the presenter through
     * loadUserToken.
     */
    private String token;
    /**
     * Index of the next empty spelling slot. A tile tap fills slot page and increments it, the
     * delete button decrements it, and it is zeroed for each question. It stays equal to the sizes
     * of arrayList2 and arrayList3.
     */
    private int page;
    private IntensiveDetailsAdapter intensiveDetailsAdapter;
    private RecyclerView recyclerView;
    /**
     * arrayList holds one blank slot bean per spelling piece, so its size is the number of slots.
     * arrayList2 holds the tile beans chosen so far, in slot order. arrayList4 is the list given
     * to the slot adapter: a new ArrayList over the same bean objects as arrayList, so filling a
     * slot edits a bean that both lists share.
     */
    private ArrayList<GetQuestionBean.DataBean.OptionListBean> arrayList, arrayList2, arrayList4;
    /**
     * Grid positions of the chosen tiles, in slot order, so the delete button can find which tile
     * to release for the last filled slot.
     */
    private ArrayList<Integer> arrayList3;
    private RecyclerView rv_words;
    private IntensiveDetailsWordAdapter intensiveDetailsWordAdapter;
    private TextView tv_true;
    private LinearLayout ll_true_da, ll_nodata, ll_content;
    private TextView tv_true_da;
    /**
     * Id of the current word. It is sent with every CreateTrainingRecord and LearningReport call,
     * and is overwritten from each loaded question.
     */
    private String wordId;
    private TextView tv_correct;
    private TextView tv_next, tv_skip;
    private TextView tv_error;
    private String userId;
    private ImageView iv_delete;
    /**
     * Expected piece for each slot. A tapped tile's value is compared with the entry at index
     * page.
     */
    private List<String> spellWords;
    private ProgressBar progress_bar;
    private RecyclerView rv_words_one;
    private GetRandomQuestionBean.DataBean dataBean;
    private IntensiveDetailsOneAdapter intensiveDetailsOneAdapter;
    /**
     * Locks the choice list after the first tap, so one answer per question is recorded; cleared
     * in showTwoDataInfo.
     */
    private boolean IsWordsOne;
    private LinearLayout ll_view_bottom, ll_words;//测试四参数
    private ImageView iv_left;
    private RelativeLayout rl_spell;
    private TextView tv_subject, tv_subtitle;
    private RelativeLayout rl_title;
    private MediaPlayer mediaPlayer;
    private ImageView iv_words;
    private TextView abi_title;
    private TextView tv_sentences_subject;
    private TextView tv_sentences;
    private RelativeLayout rl_example_view, rl_example;
    private ImageView iv_dengpao;
    private TextView tv_trans_item;
    private ImageView iv_lijutishi;
    private RelativeLayout rl_review;
    private ImageView iv_yuyin_review;
    /**
     * Pronunciation audio of the current question. When it is null or empty, showTwoDataInfo hides
     * the read-aloud control and nothing auto-plays.
     */
    private String audioUrl;

    /**
     * Taken from the word-id response. It ties every training record and the results screen to
     * this session.
     */
    private String timestamp;//生成时间


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_intensive_details;
    }

    /**
     * Zero-based position in wordIds of the word being shown. When it equals wordIds.size() - 1,
     * the next advance opens the results screen instead of loading another word.
     */
    private int Indexes = 0;
    private List<String> wordIds;
    /**
     * Set once a spelling answer is submitted, which disables the delete button until the next
     * question resets it.
     */
    private boolean isOnClick;//是否可以点击
    private boolean isAudioAutoPlay;
    /**
     * Both values come from the intent. selectCategory 1 picks the 今日回顾 title prefix, and
     * testCategory is passed unchanged to every LearningReport request.
     */
    private int selectCategory;
    private int testCategory;
    private String title;
    private WordLearningListBean.DataBean.WordsBean wordsBean;
    private BasePopupView basePopupView;
    /**
     * Full expected spelling. A submission is right only if the chosen tile values, joined in slot
     * order, equal this string.
     */
    private String spellWordStr;
    private int processIndex;
    private int wordType;

    @Override
    protected void getView() {
        // When false, the right and wrong feedback sounds are skipped; pronunciation audio played
        // through playMedia is not affected.
        isAudioAutoPlay = SharedPreferencesUtil.getBoolean(this, "isAudioAutoPlay", false);
        // Reads the intent extras and stored credentials, then binds every view; the lists and
        // adapters are built later in setListener.
        Intent intent = getIntent();
        selectCategory = intent.getIntExtra("SelectCategory", 0);
        testCategory = intent.getIntExtra("TestCategory", 0);
        title = intent.getStringExtra("Title");
        token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
        userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true)
                .fitsSystemWindows(true).init();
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
        tv_skip = findViewById(R.id.tv_skip);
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
        ll_true_da = findViewById(R.id.ll_true_da);
        tv_true_da = findViewById(R.id.tv_true_da);
        // One player serves both the feedback sounds and the remote audio, so starting either one
        // replaces whatever the other was playing.
        mediaPlayer = new MediaPlayer();
    }

    @Override
    protected void setListener() {
        // Builds the lists and the three adapters that showTwoDataInfo fills, so this must run
        // before any question arrives. The slot row is horizontal, the tiles sit in a five-column
        // grid and the choice list is vertical.
        tv_next.setOnClickListener(this);
        tv_true.setOnClickListener(this);
        iv_left.setOnClickListener(this);
        iv_lijutishi.setOnClickListener(this);
        rl_review.setOnClickListener(this);
        rl_title.setOnClickListener(this);
        arrayList = new ArrayList<>();
        arrayList2 = new ArrayList<>();
        arrayList3 = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        intensiveDetailsAdapter = new IntensiveDetailsAdapter(R.layout.item_reviewtoday, null, this);
        recyclerView.setAdapter(intensiveDetailsAdapter);

        rv_words.setLayoutManager(new GridLayoutManager(this, 5));
        intensiveDetailsWordAdapter = new IntensiveDetailsWordAdapter(R.layout.item_reviewtoday_wrods, null, this);
        rv_words.setAdapter(intensiveDetailsWordAdapter);
        intensiveDetailsWordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps once every slot is filled: with three slots, a fourth tap does
                // nothing until the delete button frees one.
                if (arrayList2.size() < arrayList.size()) {
                    GetQuestionBean.DataBean.OptionListBean optionListBean = (GetQuestionBean.DataBean.OptionListBean) intensiveDetailsWordAdapter.getData().get(position);
                    // A tile already placed in a slot cannot be placed a second time.
                    if (!optionListBean.isChoice()) {
                        // Judges the tile against the piece expected at the current slot. With
                        // spellWords c, a, t and page 1, only a tile whose value is a is marked
                        // right.
                        if (spellWords.get(page).equals(optionListBean.getOptionVal())) {
                            optionListBean.setIsRight(true);
                        } else {
                            optionListBean.setIsRight(false);
                        }
                        // The slot bean takes the tile's value and is redrawn with itself as the
                        // payload. Then page moves to the next slot, and the tile's grid position
                        // is kept for undo.
                        GetQuestionBean.DataBean.OptionListBean optionListBean1 = arrayList4.get(page);
                        optionListBean1.setOptionVal(optionListBean.getOptionVal());
                        optionListBean.setChoice(true);
                        optionListBean1.setChoice(true);
                        arrayList2.add(optionListBean);
                        intensiveDetailsAdapter.notifyItemChanged(page, optionListBean1);
                        page++;
                        arrayList3.add(position);
                    }
                    // Redraws the grid after every accepted tap, including one on an already
                    // placed tile, so chosen tiles show their state.
                    intensiveDetailsWordAdapter.notifyDataSetChanged();
                }
            }
        });

        //测试四参数  适配器
        rv_words_one.setLayoutManager(new LinearLayoutManager(this));
        intensiveDetailsOneAdapter = new IntensiveDetailsOneAdapter(R.layout.item_review_todaywordsone, null, this);
        rv_words_one.setAdapter(intensiveDetailsOneAdapter);
        intensiveDetailsOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the first tap on a question counts; later taps are ignored until
                // showTwoDataInfo clears IsWordsOne.
                if (!IsWordsOne) {
                    IsWordsOne = true;
                    List<GetQuestionBean.DataBean.OptionListBean> data = intensiveDetailsOneAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        data.get(position).setChoice(false);
                    }
                    // Marks the tapped option and turns on the adapter's inspect flag before
                    // redrawing. Whether the answer is right comes from the option's own isIsRight
                    // value, supplied with the question.
                    GetQuestionBean.DataBean.OptionListBean optionListBean = data.get(position);
                    optionListBean.setChoice(true);
                    intensiveDetailsOneAdapter.setInspect(true);
                    intensiveDetailsOneAdapter.notifyDataSetChanged();
                    if (optionListBean.isIsRight()) {
                        if (isAudioAutoPlay) {
                            openAssetMusics("wordright.mp3");
                        }
                    } else {
                        if (isAudioAutoPlay) {
                            openAssetMusics("wordwrong.mp3");
                        }
                    }
                    // Waits 500 ms, so the marked option and the sound are noticed, before
                    // recording and moving on.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The record is sent before branching, so right and wrong answers are
                            // both reported exactly once per question.
                            intensiveDetailsPresenter.CreateTrainingRecord(ParameterMap.GetTrainingWordIds(wordId, timestamp, optionListBean.isIsRight()));
                            if (optionListBean.isIsRight()) {
                                // A right answer on the last word opens the results screen with
                                // the timestamp, categories and title, then closes this screen.
                                // Otherwise the bar advances and the next word id is requested.
                                if (wordIds.size() - 1 == Indexes) {
                                    Intent intent = new Intent(IntensiveDetailsActivity.this, IntensiveTheResultsActivity.class);
                                    intent.putExtra("Timestamp", timestamp);
                                    intent.putExtra("SelectCategory", selectCategory);
                                    intent.putExtra("TestCategory", testCategory);
                                    intent.putExtra("Title", title);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Indexes++;
                                    wordId = wordIds.get(Indexes);
                                    progress_bar.setProgress(Indexes + 1);
                                    intensiveDetailsPresenter.LearningReport(wordId, testCategory);
                                }
                            } else {
                                // A wrong answer does not advance. Only the next button is shown,
                                // so the learner moves on manually through onClick.
                                ll_view_bottom.setVisibility(View.VISIBLE);
                                tv_true.setVisibility(View.GONE);
                                tv_correct.setVisibility(View.GONE);
                                tv_error.setVisibility(View.GONE);
                                tv_next.setVisibility(View.VISIBLE);
                            }
                        }
                    }, 500);
                }
            }
        });

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Undoes the most recent slot. It does nothing after submission or while no slot
                // is filled.
                if (!isOnClick) {
                    if (page > 0) {
                        // page is decremented first so it indexes the last filled slot in
                        // arrayList2, arrayList4 and arrayList3. With two slots filled, page goes
                        // from 2 to 1 and entry 1 of each is cleared.
                        page--;
                        arrayList2.remove(page);
                        GetQuestionBean.DataBean.OptionListBean optionListBean = arrayList4.get(page);
                        optionListBean.setChoice(false);
                        Integer integer = arrayList3.get(page);
                        // The tile is found through the grid position recorded when it was placed,
                        // and is released so it can be chosen again.
                        GetQuestionBean.DataBean.OptionListBean optionListBean1 = intensiveDetailsWordAdapter.getData().get(integer);
                        optionListBean1.setChoice(false);
                        intensiveDetailsWordAdapter.notifyDataSetChanged();
                        // The delete flag is set on the slot adapter before the emptied slot is
                        // redrawn with its bean as payload.
                        intensiveDetailsAdapter.setDel(true);
                        intensiveDetailsAdapter.notifyItemChanged(page, optionListBean);
                        // Removed last, because the grid position was still needed above.
                        arrayList3.remove(page);
                    }
                }
            }
        });
    }

    @Override
    protected void setData(boolean isNetWork) {
        // Sets the header from selectCategory and creates the presenter that loads questions and
        // records answers, before starting the session request with both categories.
        abi_title.setText((selectCategory == 1 ? "今日回顾：" : "抽检：") + title);
        intensiveDetailsPresenter = new IntensiveDetailsPresenter(IntensiveDetailsActivity.this, this);
        // presenter is assigned only in setPresenter, so that call must have happened before this
        // line.
        presenter.start(ParameterMap.GetTrainingWordIds(selectCategory, testCategory));
    }

    /**
     * 打开音频文件   并播放
     */
    private void openAssetMusics(String fileName) {
        // reset returns the shared player to the idle state, which setDataSource needs; it also
        // stops any pronunciation still playing.
        AssetManager am = getAssets();
        try (AssetFileDescriptor afd = am.openFd(fileName)) {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // prepare runs synchronously because the asset is bundled. Failures to open or read
            // the asset are only logged, and the descriptor is closed when the try block ends.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private IntensiveDetailsPresenter intensiveDetailsPresenter;
    private TextView tv_refresh;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        //下一个单词
        if (id == R.id.tv_next) {
            // Same end-or-advance step as after a right choice. On the last index the results
            // screen opens; otherwise the bar advances and the next word is requested.
            if (wordIds.size() - 1 == Indexes) {
                Intent intent = new Intent(this, IntensiveTheResultsActivity.class);
                intent.putExtra("Timestamp", timestamp);
                intent.putExtra("SelectCategory", selectCategory);
                intent.putExtra("TestCategory", testCategory);
                intent.putExtra("Title", title);
                startActivity(intent);
                finish();
            } else {
                Indexes++;
                wordId = wordIds.get(Indexes);
                progress_bar.setProgress(Indexes + 1);
                intensiveDetailsPresenter.LearningReport(wordId, testCategory);
            }
        } else if (id == R.id.tv_true) {
            // Submission needs every slot filled; with 4 slots and 3 tiles placed, the tap is
            // ignored.
            if (arrayList2.size() == arrayList.size()) {
                // Locks the grid and the delete button so the answer cannot change after it is
                // judged.
                isOnClick = true;
                intensiveDetailsWordAdapter.setOnclick(true);
                intensiveDetailsWordAdapter.notifyDataSetChanged();
                String relust = "";
                // Joins the chosen tile values in slot order, so tiles c, a, t give cat.
                for (int i = 0; i < arrayList2.size(); i++) {
                    GetQuestionBean.DataBean.OptionListBean optionListBean = arrayList2.get(i);
                    if (i == 0) {
                        relust = optionListBean.getOptionVal();
                    } else {
                        relust = relust + optionListBean.getOptionVal();
                    }
                }
                // The verdict comes from the whole joined string, not from the per-tile isRight
                // flags set while placing tiles.
                if (spellWordStr.equals(relust)) {
                    intensiveDetailsPresenter.CreateTrainingRecord(ParameterMap.GetTrainingWordIds(wordId, timestamp, true));
                    if (isAudioAutoPlay) {
                        openAssetMusics("wordright.mp3");
                    }
                    tv_true.setVisibility(View.GONE);
                    tv_correct.setVisibility(View.VISIBLE);
                    // Leaves the correct label up for 1 s, then ends the session or moves to the
                    // next word. Exceptions while advancing are swallowed.
                    new Handler().postDelayed(() -> {
                        if (wordIds.size() - 1 == Indexes) {
                            Intent intent1 = new Intent(IntensiveDetailsActivity.this, IntensiveTheResultsActivity.class);
                            intent1.putExtra("Timestamp", timestamp);
                            intent1.putExtra("SelectCategory", selectCategory);
                            intent1.putExtra("TestCategory", testCategory);
                            intent1.putExtra("Title", title);
                            startActivity(intent1);
                            finish();
                        } else {
                            try {
                                Indexes++;
                                wordId = wordIds.get(Indexes);
                                progress_bar.setProgress(Indexes + 1);
                                intensiveDetailsPresenter.LearningReport(wordId, testCategory);
                            } catch (Exception e) {

                            }
                        }

                    }, 1000);

                } else {
                    // On a wrong spelling, the expected word is shown when it is not empty and the
                    // answer is recorded as wrong. After 1 s the error label collapses and the
                    // next button grows in, through setTranslateAnimator1 with isnext true.
                    ll_true_da.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(spellWordStr)) {
                        tv_true_da.setText(spellWordStr);
                    }
                    intensiveDetailsPresenter.CreateTrainingRecord(ParameterMap.GetTrainingWordIds(wordId, timestamp, false));
                    if (isAudioAutoPlay) {
                        openAssetMusics("wordwrong.mp3");
                    }
                    tv_true.setVisibility(View.GONE);
                    tv_error.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(() -> setTranslateAnimator1(tv_error, true, false), 1000);
                }
            }
        } else if (id == R.id.iv_left) {
            finish();
        } else if (id == R.id.iv_lijutishi) {
            // Slides the example translation in, rocks the bulb icon and flashes the hint icon;
            // all three animations start together.
            setTranslateAnimator(rl_example);
            setAnimation(iv_dengpao);
            setAnimatorTishi(iv_lijutishi);
        } else if (id == R.id.rl_title) {
            // Shows the playing icon, then resets the player so playMedia can set a new source.
            // playMedia restores the idle icons when playback completes.
            if (!TextUtils.isEmpty(audioUrl)) {
                RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.ic_paly_sound_words);
                Glide.with(this).load(R.mipmap.ic_paly_sound_words).apply(requestOptions).into(iv_words);
                if (mediaPlayer != null) {
                    mediaPlayer.reset();
                }
                playMedia(audioUrl);
            }
        } else if (id == R.id.rl_review) {//回顾音频
            // Same steps as the read-aloud control, but with the review icon shown for category 8
            // questions.
            RequestOptions requestOptions1 = new RequestOptions().centerCrop().placeholder(R.mipmap.ic_play_yuyin_review);
            Glide.with(this).load(R.mipmap.ic_play_yuyin_review).apply(requestOptions1).into(iv_yuyin_review);
            if (mediaPlayer != null) {
                mediaPlayer.reset();
            }
            playMedia(audioUrl);
        }
    }

    private void setAnimatorTishi(View rl_example) {
        // Scales from 1 to 1 over 200 ms, so nothing changes size. The view is visible while the
        // set runs and becomes invisible when it ends.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(rl_example, "scaleX", 1f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(rl_example, "scaleY", 1f, 1f);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                rl_example.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rl_example.setVisibility(View.INVISIBLE);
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

    private void setAnimation(View view) {
        // Rocks the view between -15 and 15 degrees around its centre. Each pass lasts 100 ms,
        // REVERSE swings it back and forth, and 10 repeats after the first pass make 11 passes,
        // about 1100 ms. A null view is ignored.
        if (view == null) {
            return;
        }
        Animation rotate = new RotateAnimation(-15, 15, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(100);
        rotate.setRepeatMode(Animation.REVERSE);         //重复的方式
        rotate.setRepeatCount(10);                      //重复的次数
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(rotate);
        view.startAnimation(animationSet);
    }

    private void setTranslateAnimator(View rl_example) {
        // Brings the view from one window width to the right and 100 dp down, at 10% scale, to its
        // layout position at full size over 450 ms, then leaves it visible.
        int windowWidth = SystemUtils.getWindowWidth(this);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(rl_example, "translationY", SystemUtils.dip2px(this, 100), 0);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(rl_example, "translationX", windowWidth, 0);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(rl_example, "scaleX", 0.1f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(rl_example, "scaleY", 0.1f, 1f);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationY, translationX, scaleX, scaleY);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                rl_example.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rl_example.setVisibility(View.VISIBLE);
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

    private void playMedia(String url) {
        // Plays remote audio without blocking: prepareAsync returns at once and the prepared
        // listener starts playback. Every caller resets the player first, because setDataSource is
        // accepted only in the idle state. Any exception, for example from a wrong state or a bad
        // url, shows a 播放错误 toast. Nothing happens once onDestroy has nulled the player.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                // When playback ends, both the read-aloud and the review icons return to their
                // idle images, whichever one was showing the playing image.
                mediaPlayer.setOnCompletionListener(mediaPlayer -> {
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
    public void setPresenter(DataTwoContract.Presenter presenter) {
        // Stores the presenter whose start call in setData requests the session's word ids.
        this.presenter = presenter;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and nulls it, so the null checks in onClick, playMedia and
        // showTwoDataInfo skip playback afterwards.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private DataTwoContract.Presenter presenter;

    @Override
    public String loadUserToken() {
        // Returns the token read from preferences in getView.
        return token;
    }

    @Override
    public String loadId() {
        // Returns the user id read from preferences in getView.
        return userId;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void showDataInfo(GetTrainingWordIdsBean getTrainingWordIdsBean) {
        // Starts the session from the word-id response: keeps its timestamp, sizes the progress
        // bar to the number of ids and requests the word at Indexes. A null response is ignored,
        // and with null or empty ids no question is requested.
        if (getTrainingWordIdsBean != null) {
            GetTrainingWordIdsBean.DataBean data = getTrainingWordIdsBean.getData();
            timestamp = data.getTimestamp();
            wordIds = data.getWordIds();
            if (wordIds != null) {
                progress_bar.setMax(wordIds.size());
                // Progress is one-based, so with 5 ids and Indexes 0 the bar reads 1 of 5.
                progress_bar.setProgress(Indexes + 1);
                if (wordIds.size() > 0) {
                    wordId = wordIds.get(Indexes);
                    intensiveDetailsPresenter.LearningReport(wordId, testCategory);
                }
            }
        }
    }

    @Override
    public void showTwoDataInfo(GetQuestionBean dataBean) {
        // Renders one question. Only a non-null response with status 1 and non-null data is used;
        // anything else leaves the previous question on screen.
        if (dataBean != null && dataBean.getStatus() == 1) {
            GetQuestionBean.DataBean data = dataBean.getData();
            if (data != null) {
                ll_true_da.setVisibility(View.INVISIBLE);
                ll_nodata.setVisibility(View.GONE);
                ll_content.setVisibility(View.VISIBLE);
                ll_words.setVisibility(View.VISIBLE);
                ll_view_bottom.setVisibility(View.VISIBLE);
                // Clears the locks, slot index and lists, so taps on the new question start from
                // slot 0 with nothing chosen.
                isOnClick = false;
                IsWordsOne = false;
                intensiveDetailsWordAdapter.setOnclick(false);
                page = 0;
                arrayList.clear();
                arrayList2.clear();
                arrayList3.clear();
                // arrayList4 is null until the first question with spellWords arrives, so it is
                // cleared only when it exists.
                if (arrayList4 != null) {
                    arrayList4.clear();
                }
                // Slides the content in from the right for each new question.
                setTranslateAnimator2(ll_content);
                audioUrl = data.getAudioUrl();
                wordId = data.getWordId();
                List<GetQuestionBean.DataBean.OptionListBean> optionList = data.getOptionList();
                String subject = data.getSubject();
                String subTitle = data.getSubTitle();
                spellWordStr = data.getSpellWordStr();
                // This local testCategory from the question picks the layout below. The field of
                // the same name, from the intent, is what LearningReport receives.
                int testCategory = data.getTestCategory();
                String transExemple = data.getTransExemple();
                data.isIsAutoPlay();
                spellWords = data.getSpellWords();
                // Creates one blank slot per expected piece; a word of 3 pieces shows 3 empty
                // slots. The slot adapter gets a copied list holding the same bean objects.
                if (spellWords != null) {
                    for (int i = 0; i < spellWords.size(); i++) {
                        arrayList.add(new GetQuestionBean.DataBean.OptionListBean("", spellWords.get(i), false, false));
                    }
                    arrayList4 = new ArrayList<>(arrayList);
                    intensiveDetailsAdapter.setNewData(arrayList4);
                }
                tv_subject.setText(subject);
                // Header cases: with no subtitle and no audio it is hidden, and with no subtitle
                // but audio it shows a 朗读 button. With a subtitle but no audio, it is hidden when
                // the subtitle equals the subject, otherwise the subtitle shows without the
                // speaker icon. With both, it shows 朗读 when they are equal, otherwise the subtitle
                // with the icon. Categories 2, 4, 8 and 16 below hide the header regardless.
                if (subTitle == null && TextUtils.isEmpty(audioUrl)) {
                    rl_title.setVisibility(View.INVISIBLE);
                } else if (subTitle == null && !TextUtils.isEmpty(audioUrl)) {
                    rl_title.setVisibility(View.VISIBLE);
                    rl_title.setBackgroundResource(R.drawable.shape_aloud_45dp);
                    tv_subtitle.setText("朗读");
                    iv_words.setVisibility(View.VISIBLE);
                } else if (subTitle != null && TextUtils.isEmpty(audioUrl)) {
                    if (subject.equals(subTitle)) {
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
                // Category 1 shows the choice list under the subject, with the example hint
                // offered only when a translation example exists.
                if (testCategory == 1) {
                    rl_review.setVisibility(View.GONE);
                    tv_subject.setVisibility(View.VISIBLE);
                    ll_view_bottom.setVisibility(View.GONE);
                    ll_words.setVisibility(View.GONE);
                    rl_spell.setVisibility(View.GONE);
                    rv_words_one.setVisibility(View.VISIBLE);
                    tv_sentences_subject.setVisibility(View.GONE);
                    tv_sentences.setVisibility(View.GONE);
                    // Overridden just below by the translation-example check.
                    rl_example_view.setVisibility(View.VISIBLE);
                    if (transExemple != null) {
                        rl_example_view.setVisibility(View.VISIBLE);
                        tv_trans_item.setText(transExemple.toString());
                        rl_example.setVisibility(View.INVISIBLE);
                        iv_lijutishi.setVisibility(View.VISIBLE);
                    } else {
                        rl_example_view.setVisibility(View.GONE);
                    }
                } else if (testCategory == 2) {
                    // Categories 2 and 4 share the same plain choice layout, with no header,
                    // review audio or example.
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
                    // Category 8 is a listening question: the subject is hidden and, when audio
                    // exists, the review icon is shown and the audio starts at once.
                    rl_title.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(audioUrl)) {
                        rl_review.setVisibility(View.VISIBLE);
                        RequestOptions requestOptions1 = new RequestOptions().centerCrop().placeholder(R.mipmap.ic_play_yuyin_review);
                        Glide.with(this).load(R.mipmap.ic_play_yuyin_review).apply(requestOptions1).into(iv_yuyin_review);
                        if (mediaPlayer != null) {
                            mediaPlayer.reset();
                        }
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
                    if (transExemple != null) {
                        rl_example_view.setVisibility(View.VISIBLE);
                        tv_trans_item.setText(transExemple.toString());
                        rl_example.setVisibility(View.INVISIBLE);
                        iv_lijutishi.setVisibility(View.VISIBLE);
                    } else {
                        rl_example_view.setVisibility(View.GONE);
                    }
                } else if (testCategory == 16) {
                    // Category 16 shows the subject and the subtitle as a sentence pair above the
                    // choice list.
                    rl_review.setVisibility(View.GONE);
                    tv_subject.setVisibility(View.GONE);
                    ll_view_bottom.setVisibility(View.GONE);
                    ll_words.setVisibility(View.GONE);
                    rl_spell.setVisibility(View.GONE);
                    rv_words_one.setVisibility(View.VISIBLE);
                    tv_sentences_subject.setVisibility(View.VISIBLE);
                    tv_sentences.setVisibility(View.VISIBLE);
                    rl_example_view.setVisibility(View.GONE);
                    rl_title.setVisibility(View.GONE);
                    tv_sentences_subject.setText(subject);
                    if (subTitle != null) {
                        tv_sentences.setText(subTitle.toString());
                    }
                } else if (testCategory == 32) {
                    // Category 32 is the spelling question: the slots, tile grid and submit button
                    // are shown and the result labels are hidden. Any audio auto-plays.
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
                        RequestOptions requestOptions1 = new RequestOptions().centerCrop().placeholder(R.mipmap.ic_paly_sound_words);
                        Glide.with(this).load(R.mipmap.ic_paly_sound_words).apply(requestOptions1).into(iv_words);
                        if (mediaPlayer != null) {
                            mediaPlayer.reset();
                        }
                        playMedia(audioUrl);
                    }
                }
                // Both adapters get the same option list, so the choice list and the tile grid
                // work on the same option beans. setInspect(false) clears the state that a tap on
                // the previous question set.
                intensiveDetailsOneAdapter.setNewData(optionList);
                intensiveDetailsOneAdapter.setInspect(false);
                intensiveDetailsWordAdapter.setNewData(optionList);
            }
        }
    }


    private void setTranslateAnimator2(View ll_content) {
        // Slides the view in horizontally from one window width to the right over 300 ms. The
        // vertical animator runs from 0 to 0, so nothing moves vertically.
        int windowWidth = SystemUtils.getWindowWidth(this);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(ll_content, "translationY", 0, 0);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(ll_content, "translationX", windowWidth, 0);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationY, translationX);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                ll_content.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ll_content.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    private void setTranslateAnimator2(View tv_next, boolean isfalse) {
        // Grows the view horizontally from zero width to full over 100 ms and keeps it visible.
        // With isfalse false, the view collapses again after 1 s and the next button appears
        // through setTranslateAnimator1. With isfalse true, it stays.
        int windowWidth = SystemUtils.getWindowWidth(this);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(tv_next, "scaleX", 0, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(tv_next, "scaleY", 1f, 1f);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                tv_next.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                tv_next.setVisibility(View.VISIBLE);
                if (!isfalse) {
                    new Handler().postDelayed(() -> {
                        setTranslateAnimator1(tv_next, true, false);
                    }, 1000);

                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        if (isfalse) {
            animatorSet.setDuration(100);
        } else {
            animatorSet.setDuration(100);
        }
        animatorSet.start();
    }

    private void setTranslateAnimator1(View scale, boolean isnext, boolean iscorrect) {
        // Collapses the view horizontally over 100 ms and hides it. It then reveals the next
        // button when isnext is true, otherwise the correct or the error label, as iscorrect
        // chooses.
        int windowWidth = SystemUtils.getWindowWidth(this);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(scale, "scaleX", 1, 0);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(scale, "scaleY", 1, 1f);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                scale.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                scale.setVisibility(View.GONE);
                // Scales the now hidden view back to full width, so it is not left squashed when
                // it is shown again.
                ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(scale, "scaleX", 0, 1f);

                final AnimatorSet animatorSet1 = new AnimatorSet();
                animatorSet1.playTogether(scaleX1);
                animatorSet1.setDuration(100);
                animatorSet1.start();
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

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.setDuration(100);
        animatorSet.start();
    }
}
