/*
 * Runs a review session over a queue of words, asking one generated question per word and
 * reporting each answer to the server. The word list comes either from a serialized intent extra
 * or from a request through the contract presenter. For the current word,
 * ReviewTodayPresenter.GetRandomQuestion returns a question to showTwoDataInfo, which sets up a
 * single-choice list (categories 1, 2, 4, 8 and 16) or a letter-spelling grid (category 32).
 * Answers are POSTed to UrlUtils.TestingReport: a right answer advances processIndex, and a wrong
 * one opens the word's detail screen for request 1127, whose result 1128 moves the word to the end
 * of the queue. processIndex, wordsBean, dataWords and the spelling lists are shared by these
 * callbacks, so each new question starts by resetting them.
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.activity.BasicActivity;
import com.caldevia.word.scene.adapter.ReviewTodayAdapter;
import com.caldevia.word.scene.adapter.ReviewTodayWordsOneAdapter;
import com.caldevia.word.scene.adapter.ReviewTodayWrodsAdapter;
import com.caldevia.word.scene.base.DataFourContract;
import com.caldevia.word.scene.bean.GetRandomQuestionBean;
import com.caldevia.word.scene.bean.GetWordInfoBean;
import com.caldevia.word.scene.bean.WordLearningListBean;
import com.caldevia.word.scene.presenter.ReviewTodayPresenter;
import com.caldevia.word.scene.utils.JsonCallback;
import com.caldevia.word.scene.utils.ParameterMap;
import com.caldevia.word.scene.utils.ProgressDialogUtil;
import com.caldevia.word.scene.utils.SharedPreferencesUtil;
import com.caldevia.word.scene.utils.UrlUtils;
import com.caldevia.word.scene.views.SkipReviewPopup;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 今日复习
 */


public class ReviewTodayActivity extends BasicActivity implements View.OnClickListener, DataFourContract.View<WordLearningListBean, GetRandomQuestionBean, String, GetWordInfoBean> {
    /**
     * Server key for the session, read from the "relationId" extra. It is sent with every answer
     * report and the skip request, and passed to each result screen this activity opens.
     */
    private String relationId;
    private RecyclerView recyclerView;
    private ReviewTodayAdapter reviewTodayAdapter;
    private RecyclerView rv_words;
    private ReviewTodayWrodsAdapter reviewTodayWrodsAdapter;
    private TextView tv_true, tv_correct, tv_next, tv_error, tv_skip;
    /**
     * Index into dataWords of the word being asked. The progress bar shows processIndex + 1, so
     * the first word shows as 1 of size.
     */
    private int processIndex = 0;
    private LinearLayout ll_words, ll_view_bottom, ll_content, ll_nodata;
    /**
     * Queue of words for this session. Reordering moves a word to the end with remove(Object)
     * followed by add, so the list size never changes.
     */
    private List<WordLearningListBean.DataBean.WordsBean> dataWords;
    private Dialog progressDialog;
    /**
     * The word being asked. Each advance sets it to dataWords.get(processIndex), and every report
     * and word-info request uses its id.
     */
    private WordLearningListBean.DataBean.WordsBean wordsBean;
    /**
     * Presenter handed over through setPresenter. Here it is used only to load the word list when
     * the "Interface" extra is true.
     */
    private DataFourContract.Presenter presenter;
    /**
     * Built in setData(boolean) before either loading path runs, because both paths end in its
     * GetRandomQuestion call.
     */
    private ReviewTodayPresenter reviewTodayPresenter;
    private WordLearningListBean wordLearningListBean;
    private ReviewTodayWordsOneAdapter reviewTodayWordsOneAdapter;
    private RecyclerView rv_words_one;
    /**
     * Session type from the word list. Type 1 shows the skip button and sends the last answer
     * through the presenter before opening ReviewWordsResultActivity. The first argument of every
     * ParameterMap.TestingReport call is wordType == 3.
     */
    private int wordType = 0;
    private TextView abi_title, tv_refresh;
    private boolean again;
    private ImageView iv_dengpao, iv_lijutishi;
    /**
     * When true the word list is requested with presenter.start; when false the serialized
     * WordLearningListBean extra is used.
     */
    private boolean anInterface;
    private String token, userId;
    /**
     * Grid positions of the tiles placed so far, in order. Entry k belongs to slot k, so delete
     * can find which tile to release.
     */
    private ArrayList<Integer> arrayList3;
    /**
     * Set once a spelling is submitted so the delete button stops working. showTwoDataInfo clears
     * it for the next question.
     */
    private boolean isOnClick;
    private ImageView iv_delete;
    /**
     * Makes only the first tap on a single-choice question count. showTwoDataInfo clears it for
     * the next question.
     */
    private boolean IsWordsOne;
    /**
     * The correctly spelled word. Submit and next compare it with the placed pieces joined in
     * order.
     */
    private String spellWordStr;
    /**
     * Expected piece for each slot. page indexes it when a tile is placed.
     */
    private List<String> spellWords;
    private ImageView iv_left;
    private ProgressBar progress_bar;
    private BasePopupView basePopupView;
    /**
     * arrayList holds one blank per piece, and its size is the number of picks a spelling needs.
     * arrayList2 holds the picked grid items in order. arrayList4 is the slot row shown by
     * reviewTodayAdapter.
     */
    private ArrayList<GetRandomQuestionBean.DataBean.OptionListBean> arrayList4, arrayList2, arrayList;
    private TextView tv_subject, tv_subtitle;
    private RelativeLayout rl_spell, rl_title;
    private TextView tv_sentences_subject, tv_sentences;
    private TextView tv_trans_item;
    /**
     * Index of the next empty slot, from 0 up to arrayList.size(). It rises when a tile is placed
     * and falls when one is deleted.
     */
    private int page;
    private RelativeLayout rl_example_view, rl_example, rl_review;
    private ImageView iv_words;
    private ImageView iv_yuyin_review;
    private String audioUrl;
    /**
     * One player shared by word audio and the right/wrong asset sounds. openAssetMusics calls
     * reset, so a feedback sound stops any word audio still playing.
     */
    private MediaPlayer mediaPlayer;
    private GetRandomQuestionBean.DataBean dataBean;
    /**
     * Stored user setting that only controls the right/wrong feedback sounds. Word audio in
     * categories 8 and 32 plays whether or not it is set.
     */
    private boolean isAudioAutoPlay;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reviewtoday;
    }

    @Override
    protected void getView() {
        //是否自动播放读音
        isAudioAutoPlay = SharedPreferencesUtil.getBoolean(this, "isAudioAutoPlay", false);
        Intent intent = getIntent();
        relationId = intent.getStringExtra("relationId");
        // "Again" is only passed to the ReviewTodayPresenter constructor.
        again = intent.getBooleanExtra("Again", false);
        wordLearningListBean = (WordLearningListBean) intent.getSerializableExtra("WordLearningListBean");
        anInterface = intent.getBooleanExtra("Interface", false);
        // Token and user id default to "" when missing. They are sent as the Access-Token and
        // Access-Value headers of each report and returned by loadUserToken and loadId.
        token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
        userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");
        //白色状态栏
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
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
        tv_skip = findViewById(R.id.tv_skip); //跳过单词
        ll_view_bottom = findViewById(R.id.ll_view_bottom);//隐藏与显示按钮
        ll_words = findViewById(R.id.ll_words);//隐藏与显示拼写按钮
        rl_spell = findViewById(R.id.rl_spell); //隐藏与显示拼写问题
        tv_subject = findViewById(R.id.tv_subject); //中文释义
        tv_subtitle = findViewById(R.id.tv_subtitle); //显示与隐藏上方滑动
        rl_title = findViewById(R.id.rl_title); //朗读英文或中文
        abi_title = findViewById(R.id.abi_title);
        tv_sentences_subject = findViewById(R.id.tv_sentences_subject); //显示与隐藏句子中文释义
        tv_sentences = findViewById(R.id.tv_sentences); //显示与隐藏句子汉字释义
        rl_example_view = findViewById(R.id.rl_example_view); //查看例句
        rl_example = findViewById(R.id.rl_example); //查看例句
        iv_dengpao = findViewById(R.id.iv_dengpao); //灯泡
        tv_trans_item = findViewById(R.id.tv_trans_item); //例句内容
        iv_lijutishi = findViewById(R.id.iv_lijutishi); //查看例句提示
        rl_review = findViewById(R.id.rl_review); //朗读音频
        iv_yuyin_review = findViewById(R.id.iv_yuyin_review); //语音
        iv_words = findViewById(R.id.iv_words); //语音
        ll_content = findViewById(R.id.ll_content); //展示内容的布局
        ll_nodata = findViewById(R.id.ll_nodata); //没有数据的布局
        tv_refresh = findViewById(R.id.tv_refresh); //刷新
        // Created once here and released in onDestroy. All playback reuses this instance, with
        // reset between sources.
        mediaPlayer = new MediaPlayer();
        // Single loading dialog used by showLoading and by the delayed end-of-session hand-offs.
        progressDialog = ProgressDialogUtil.createGray(this, "正在加载中...");
    }

    @Override
    protected void setListener() {
        rl_title.setOnClickListener(this);
        iv_left.setOnClickListener(this);
        tv_true.setOnClickListener(this);
        iv_lijutishi.setOnClickListener(this);
        tv_skip.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        rl_review.setOnClickListener(this);
        tv_refresh.setOnClickListener(this);
        arrayList = new ArrayList<GetRandomQuestionBean.DataBean.OptionListBean>();//需拼写的字
        arrayList2 = new ArrayList<GetRandomQuestionBean.DataBean.OptionListBean>();//已选中的字
        arrayList3 = new ArrayList<>();//删除时候切换到之前的下标
        // Horizontal row of answer slots. It has no data until the first question arrives and
        // arrayList4 is set.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        reviewTodayAdapter = new ReviewTodayAdapter(R.layout.item_reviewtoday, null, this);
        recyclerView.setAdapter(reviewTodayAdapter);

        // Tile grid for spelling with 5 columns, filled from the question's option list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        rv_words.setLayoutManager(gridLayoutManager);
        reviewTodayWrodsAdapter = new ReviewTodayWrodsAdapter(R.layout.item_reviewtoday_wrods, null, this);
        rv_words.setAdapter(reviewTodayWrodsAdapter);
        // Places a tapped tile into the next empty slot. Example with spellWords [c, a, t]:
        // tapping "a" first compares it with "c" at page 0, so the tile gets isRight false, slot 0
        // shows "a" and page becomes 1.
        reviewTodayWrodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Once every slot is filled, further taps do nothing until a piece is deleted.
                if (arrayList2.size() < arrayList.size()) {
                    GetRandomQuestionBean.DataBean.OptionListBean itemBean = (GetRandomQuestionBean.DataBean.OptionListBean) reviewTodayWrodsAdapter.getData().get(position);
                    // A tile already placed cannot be placed twice. The grid still redraws below
                    // either way.
                    if (!itemBean.isChoice()) {
                        if (spellWords.get(page).equals(itemBean.getOptionVal())) {
                            itemBean.setIsRight(true);
                        } else {
                            itemBean.setIsRight(false);
                        }
                        // The slot object gets the tile's value and is marked chosen. Only that
                        // slot position is redrawn, with the slot as the payload.
                        GetRandomQuestionBean.DataBean.OptionListBean optionListBean = arrayList4.get(page);
                        optionListBean.setOptionVal(itemBean.getOptionVal());
                        itemBean.setChoice(true);
                        optionListBean.setChoice(true);
                        arrayList2.add(itemBean);
                        reviewTodayAdapter.notifyItemChanged(page, optionListBean);
                        // page advances after the redraw so the redraw targets the slot just
                        // filled. The grid position is stored so delete can release this tile.
                        page++;
                        arrayList3.add(position);
                    }
                    reviewTodayWrodsAdapter.notifyDataSetChanged();
                }
            }
        });
        //单选
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        rv_words_one.setLayoutManager(linearLayoutManager1);
        reviewTodayWordsOneAdapter = new ReviewTodayWordsOneAdapter(R.layout.item_review_todaywordsone, null, this);
        rv_words_one.setAdapter(reviewTodayWordsOneAdapter);
        // Single-choice answer handler for categories 1, 2, 4, 8 and 16.
        reviewTodayWordsOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (IsWordsOne == false) {
                    IsWordsOne = true;
                    List<GetRandomQuestionBean.DataBean.OptionListBean> data = reviewTodayWordsOneAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        data.get(position).setChoice(false);
                    }
                    GetRandomQuestionBean.DataBean.OptionListBean optionListBean1 = data.get(position);
                    optionListBean1.setChoice(true);
                    // Switches the list into checking mode, so the chosen item and its correctness
                    // can be drawn before the result is sent.
                    reviewTodayWordsOneAdapter.setInspect(true);
                    reviewTodayWordsOneAdapter.notifyDataSetChanged();
                    if (optionListBean1.isIsRight()) {
                        //播放声音
                        if (isAudioAutoPlay){
                            openAssetMusics("wordright.mp3");
                        }
                    } else {
                        //播放声音
                        if (isAudioAutoPlay){
                            openAssetMusics("wordwrong.mp3");
                        }
                    }
                    // The 500 ms delay leaves the marked answer and sound on screen before the
                    // session moves on.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (optionListBean1.isIsRight()) {
                                // Right answer on the last word of the queue, with processIndex
                                // equal to size - 1.
                                if (dataWords.size() - 1 == processIndex) {
                                    if (wordType == 1) {
                                        // For type 1 the report goes through the presenter and the
                                        // result screen opens at once, without waiting for the
                                        // reply.
                                        reviewTodayPresenter.TestingReport(ParameterMap.TestingReport(wordType == 3 ? true : false, relationId, wordsBean.getWordId(), optionListBean1.isIsRight()));
                                        Intent intent = new Intent(ReviewTodayActivity.this, ReviewWordsResultActivity.class);
                                        intent.putExtra("Size", dataWords.size());
                                        intent.putExtra("relationId", relationId);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        // Other types show the loading dialog for 1 s and then
                                        // call TestingReport, which opens ReviewTheResultsActivity
                                        // only when the server returns Status 1.
                                        if (!isDestroyed()) {
                                            if (progressDialog != null) {
                                                progressDialog.show();
                                            }
                                        }
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (progressDialog != null && progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                }
                                                TestingReport(ParameterMap.TestingReport(wordType == 3 ? true : false, relationId, wordsBean.getWordId(), optionListBean1.isIsRight()));
                                            }
                                        }, 1000);
                                    }
                                } else {
                                    // Right answer on a word that is not the last. After a further
                                    // 200 ms, about 700 ms after the tap, TestingReport1 reports
                                    // it and loads the next word.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            TestingReport1(ParameterMap.TestingReport(wordType == 3 ? true : false, relationId, wordsBean.getWordId(), optionListBean1.isIsRight()));
                                        }
                                    }, 200);
                                }
                            } else {
                                // Wrong answer: the report is sent with false, and TestingReport3
                                // then opens the word's detail screen without advancing.
                                TestingReport3(ParameterMap.TestingReport(wordType == 3 ? true : false, relationId, wordsBean.getWordId(), false));
                            }
                        }
                    }, 500);
                }
            }
        });
        // Undoes the most recent pick. arrayList2 always holds page items, so after page-- the
        // index page points to its last entry. Example: at page 3, slot 2 is cleared, its pick
        // removed and the grid tile at arrayList3[2] released.
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isOnClick) {
                    if (page > 0) {
                        page--;
                        arrayList2.remove(page);
                        GetRandomQuestionBean.DataBean.OptionListBean optionListBean = arrayList4.get(page);
                        optionListBean.setChoice(false);
                        // Read before arrayList3.remove below, because that entry is the grid
                        // position to release.
                        Integer integer = arrayList3.get(page);
                        GetRandomQuestionBean.DataBean.OptionListBean itemBean = (GetRandomQuestionBean.DataBean.OptionListBean) reviewTodayWrodsAdapter.getData().get(integer);
                        itemBean.setChoice(false);
                        reviewTodayWrodsAdapter.notifyDataSetChanged();
                        // Tells the slot adapter the coming redraw is a deletion, before the
                        // changed slot is notified.
                        reviewTodayAdapter.setDel(true);
                        reviewTodayAdapter.notifyItemChanged(page, optionListBean);
                        // page is an int, so this calls ArrayList.remove(int index), not
                        // remove(Object), and drops the last stored position.
                        arrayList3.remove(page);
                    }
                }
            }
        });
    }

    /**
     * Reports the final answer for non-type-1 sessions. The JSON body from ParameterMap is posted
     * with the auth headers. Status 1 opens ReviewTheResultsActivity; any other status leaves the
     * screen as it is, and a request error switches to the no-data layout.
     */
    public void TestingReport(String wordId) {
        PostRequest<String> head = OkGo.<String>post(UrlUtils.TestingReport).headers("Access-Token", token).headers("Access-Value", userId);
        head.upJson(wordId).execute(new JsonCallback<String>() {

            @Override
            public void onSuccess(Response<String> response) {
                int status = JsonUtils.getInt(response.body(), "Status", 0);
                if (status == 1) {
                    LearningResult(relationId);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ll_nodata.setVisibility(View.VISIBLE);
                ll_content.setVisibility(View.GONE);
                ll_words.setVisibility(View.GONE);
                ll_view_bottom.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reports a right single-choice answer and, on Status 1, advances to the next word and
     * requests its question. In this class it is reached only when the current word is not the
     * last, so processIndex + 1 stays inside dataWords.
     */
    public void TestingReport1(String wordId) {
        PostRequest<String> head = OkGo.<String>post(UrlUtils.TestingReport).headers("Access-Token", token).headers("Access-Value", userId);
        head.upJson(wordId).execute(new JsonCallback<String>() {

            @Override
            public void onSuccess(Response<String> response) {
                int status = JsonUtils.getInt(response.body(), "Status", 0);
                if (status == 1) {
                    processIndex++;
                    wordsBean = dataWords.get(processIndex);
                    progress_bar.setProgress(processIndex + 1);
                    reviewTodayPresenter.GetRandomQuestion(wordsBean.getWordId());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ll_nodata.setVisibility(View.VISIBLE);
                ll_content.setVisibility(View.GONE);
                ll_words.setVisibility(View.GONE);
                ll_view_bottom.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same as TestingReport1 but used after a correct spelling. The content first slides in from
     * the right while the next question loads.
     */
    public void TestingReport2(String wordId) {
        PostRequest<String> head = OkGo.<String>post(UrlUtils.TestingReport).headers("Access-Token", token).headers("Access-Value", userId);
        head.upJson(wordId).execute(new JsonCallback<String>() {

            @Override
            public void onSuccess(Response<String> response) {
                int status = JsonUtils.getInt(response.body(), "Status", 0);
                if (status == 1) {
                    setTranslateAnimator2(ll_content);
                    processIndex++;
                    wordsBean = dataWords.get(processIndex);
                    progress_bar.setProgress(processIndex + 1);
                    reviewTodayPresenter.GetRandomQuestion(wordsBean.getWordId());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ll_nodata.setVisibility(View.VISIBLE);
                ll_content.setVisibility(View.GONE);
                ll_words.setVisibility(View.GONE);
                ll_view_bottom.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reports a wrong answer. On Status 1 it waits 500 ms and requests the word's details, which
     * showFourDataInfo opens in NewWordsActivity for result 1127. processIndex is left unchanged,
     * so the wrong word stays current until onActivityResult.
     */
    public void TestingReport3(String wordId) {
        PostRequest<String> head = OkGo.<String>post(UrlUtils.TestingReport).headers("Access-Token", token).headers("Access-Value", userId);
        head.upJson(wordId).execute(new JsonCallback<String>() {

            @Override
            public void onSuccess(Response<String> response) {
                int status = JsonUtils.getInt(response.body(), "Status", 0);
                if (status == 1) {
                    new Handler().postDelayed(() -> reviewTodayPresenter.GetWordInfo(wordsBean.getWordId()), 500);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ll_nodata.setVisibility(View.VISIBLE);
                ll_content.setVisibility(View.GONE);
                ll_words.setVisibility(View.GONE);
                ll_view_bottom.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Opens the session results screen with the relationId field and closes this activity, so
     * going back does not return to the finished review.
     */
    public void LearningResult(String wordId) {
        Intent intent = new Intent(this, ReviewTheResultsActivity.class);
        intent.putExtra("relationId", relationId);
        startActivity(intent);
        finish();
    }

    /**
     * 1127 matches the request code used in showFourDataInfo, and 1128 is the result code this
     * check expects back. Moving the current word to the end shifts the next word into
     * processIndex. Example: [A, B, C] at index 0 after a wrong A becomes [B, C, A], and B is
     * asked. For the last word, C stays in place and is asked again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1127 && resultCode == 1128) {
            dataWords.remove(wordsBean);
            dataWords.add(wordsBean);
            wordsBean = dataWords.get(processIndex);
            reviewTodayPresenter.GetRandomQuestion(wordsBean.getWordId());
            // The index did not move, so the progress bar shows the same position.
            progress_bar.setProgress(processIndex + 1);
        }
    }

    /**
     * The presenter must exist before either branch, because both call its GetRandomQuestion once
     * words are known.
     */
    @Override
    protected void setData(boolean isNetWork) {
        reviewTodayPresenter = new ReviewTodayPresenter(this, this, again);
        if (anInterface) {
            presenter.start(relationId);
        } else {
            setData(wordLearningListBean);
        }
    }

    /**
     * Starts from processIndex in the data, so a session can resume part way through the list. A
     * null or empty word list leaves the screen without a question; showDataInfo instead opens the
     * results for a null list.
     */
    private void setData(WordLearningListBean wordLearningListBean) {
        if (wordLearningListBean != null) {
            WordLearningListBean.DataBean data = wordLearningListBean.getData();
            if (data != null) {
                processIndex = data.getProcessIndex();
                dataWords = data.getWords();
                wordType = data.getWordType();
                // Type 1 is the only type that offers skipping. Type 3 sets its own title; other
                // types keep the layout title.
                if (wordType == 1) {
                    abi_title.setText("单词复习");
                    tv_skip.setVisibility(View.VISIBLE);
                } else if (wordType == 3) {
                    abi_title.setText("今日新词复习");
                    tv_skip.setVisibility(View.GONE);
                } else {
                    tv_skip.setVisibility(View.GONE);
                }
                if (dataWords != null) {
                    if (dataWords.size() > 0) {
                        progress_bar.setMax(dataWords.size());
                        // The bar max is the word count and progress is 1-based. Example: 10 words
                        // resuming at index 4 shows 5 of 10.
                        progress_bar.setProgress(processIndex + 1);
                        wordsBean = dataWords.get(processIndex);
                        reviewTodayPresenter.GetRandomQuestion(wordsBean.getWordId());
                    }
                }

            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Submit does nothing until every slot is filled. It then locks the grid and delete, so
        // the answer cannot change while the result is being sent.
        if (id == R.id.tv_true) { //提交拼写
            if (arrayList2.size() == arrayList.size()) {
                isOnClick = true;
                reviewTodayWrodsAdapter.setOnclick(true);
                reviewTodayWrodsAdapter.notifyDataSetChanged();
                // Joins the placed pieces in slot order. Example: "c", "a", "t" gives "cat", which
                // is compared with spellWordStr.
                String spellWord = "";
                for (int i = 0; i < arrayList2.size(); i++) {
                    if (i == 0) {
                        spellWord = arrayList2.get(i).getOptionVal();
                    } else {
                        spellWord = spellWord + arrayList2.get(i).getOptionVal();
                    }
                }
                if (spellWordStr.equals(spellWord)) {
                    if (isAudioAutoPlay){ //播放声音
                        openAssetMusics("wordright.mp3");
                    }
                    // The submit button is swapped for the correct mark, so it cannot be pressed
                    // again for this question.
                    tv_true.setVisibility(View.GONE);
                    tv_correct.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(() -> {
                        // After a correct spelling on the last word, type 1 sends the report and
                        // opens the word result screen after 500 ms, without waiting for the reply.
                        // Other types report after a 1 s loading dialog and reach the results only
                        // on Status 1.
                        if (dataWords.size() - 1 == processIndex) {
                            if (wordType == 1) {
                                reviewTodayPresenter.TestingReport(ParameterMap.TestingReport(wordType == 3 ? true : false, relationId, wordsBean.getWordId(), true));
                                Intent intent = new Intent(ReviewTodayActivity.this, ReviewWordsResultActivity.class);
                                intent.putExtra("Size", dataWords.size());
                                intent.putExtra("relationId", relationId);
                                startActivity(intent);
                                finish();
                            } else {
                                if (!isDestroyed()) {
                                    if (progressDialog != null) {
                                        progressDialog.show();
                                    }
                                }
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        TestingReport(ParameterMap.TestingReport(wordType == 3 ? true : false, relationId, wordsBean.getWordId(), true));
                                    }
                                }, 1000);
                            }
                        } else {
                            // Not the last word: reports the correct spelling and, on Status 1,
                            // slides in the next question.
                            TestingReport2(ParameterMap.TestingReport(wordType == 3 ? true : false, relationId, wordsBean.getWordId(), true));
                        }
                    }, 500);
                } else {
                    if (isAudioAutoPlay){ //播放声音
                        openAssetMusics("wordwrong.mp3");
                    }
                    // The error mark replaces submit, and the wrong answer is reported at once,
                    // with no 500 ms pause. The detail screen follows from TestingReport3.
                    tv_true.setVisibility(View.GONE);
                    tv_error.setVisibility(View.VISIBLE);
                    TestingReport3(ParameterMap.TestingReport(wordType == 3 ? true : false, relationId, wordsBean.getWordId(), false));
                }
            }
        } else if (id == R.id.tv_next) { //下一词
            String spellWord1 = "";
            for (int i = 0; i < arrayList2.size(); i++) {
                if (i == 0) {
                    spellWord1 = arrayList2.get(i).getOptionVal();
                } else {
                    spellWord1 = spellWord1 + arrayList2.get(i).getOptionVal();
                }
            }
            if (spellWordStr.equals(spellWord1)) {
                // Last word: type 1 goes straight to ReviewWordsResultActivity; other types wait
                // 1.5 s behind the loading dialog and then open the session results.
                if (dataWords.size() - 1 == processIndex) {
                    if (wordType == 1) {
                        Intent intent = new Intent(ReviewTodayActivity.this, ReviewWordsResultActivity.class);
                        intent.putExtra("Size", dataWords.size());
                        intent.putExtra("relationId", relationId);
                        startActivity(intent);
                        finish();
                    } else {
                        if (!isDestroyed()) {
                            if (progressDialog != null) {
                                progressDialog.show();
                            }
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                LearningResult(relationId);
                            }
                        }, 1500);
                    }
                } else {
                    // Moves the current word to the end of the queue, then steps the index forward
                    // and loads the question at the new position.
                    dataWords.remove(wordsBean);
                    dataWords.add(wordsBean);
                    processIndex++;
                    wordsBean = dataWords.get(processIndex);
                    progress_bar.setProgress(processIndex + 1);
                    reviewTodayPresenter.GetRandomQuestion(wordsBean.getWordId());
                }
            } else {
                // A mismatch skips reporting and opens the word's detail screen directly through
                // the presenter.
                reviewTodayPresenter.GetWordInfo(wordsBean.getWordId());
            }
        } else if (id == R.id.iv_left) { //关闭
            finish();
        } else if (id == R.id.tv_skip) { //跳过单词
            // Stops a second skip popup from stacking while one is already shown.
            if (basePopupView != null && basePopupView.isShow()) {
                return;
            }
            basePopupView = new XPopup.Builder(ReviewTodayActivity.this)
                    .moveUpToKeyboard(false) //弹窗不随软键盘上移
                    .asCustom(new SkipReviewPopup(this, new SkipReviewPopup.OnclickInterface() {
                        @Override
                        public void onClick(String number) {
                            // Confirming the popup asks the presenter to skip the rest of the
                            // review for this session.
                            reviewTodayPresenter.SkipReview(relationId);
                        }
                    }));
            basePopupView.show();
        } else if (id == R.id.rl_title) { //英文或中文读音
            // Without an audio URL the title row is not a play button, so taps are ignored.
            if (!TextUtils.isEmpty(audioUrl)) {
                RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.ic_paly_sound_words);
                Glide.with(this)
                        .load(R.mipmap.ic_paly_sound_words)
                        .apply(requestOptions)
                        .into(iv_words);
                // setDataSource is only accepted after reset has returned the player to its idle
                // state, even if earlier audio finished or failed.
                if (mediaPlayer != null) {
                    mediaPlayer.reset();//切换前一定要reset()一下
                }
                playMedia(audioUrl);
            }
        } else if (id == R.id.iv_lijutishi) { //灯泡
            // The bulb tip flies in the example card, shakes the bulb and hides the hint icon
            // after 200 ms.
            setTranslateAnimator(rl_example);
            setAnimation(iv_dengpao);
            setAnimatorTishi(iv_lijutishi);
        } else if (id == R.id.rl_review) { //读音/音频
            RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.ic_play_yuyin_review);
            Glide.with(this)
                    .load(R.mipmap.ic_play_yuyin_review)
                    .apply(requestOptions)
                    .into(iv_yuyin_review);
            if (mediaPlayer != null) {
                mediaPlayer.reset();//切换前一定要reset()一下
            }
            playMedia(audioUrl);
        } else if (id == R.id.tv_refresh) {
            if (!isDestroyed()) {
                if (progressDialog != null) {
                    progressDialog.show();
                }
            }
            reviewTodayPresenter.GetRandomQuestion(wordsBean.getWordId());
        }
    }

    /**
     * Scales from 1 to 1, so nothing visibly moves. The 200 ms set only shows the view at start
     * and makes it INVISIBLE at the end.
     */
    private void setAnimatorTishi(View view) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1f);

        //组合动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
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
        if (view == null) {
            return;
        }
        // Rocks the view between -15 and 15 degrees around its centre. 100 ms per swing with 10
        // reverse repeats gives 11 swings, about 1.1 s.
        Animation animation = new RotateAnimation(-15f,
                15f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(100);

        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(10);
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(animation);
        view.startAnimation(set);//给ImageView设置动画效果
    }

    /**
     * Brings the view in from one window width to the right and 100 dp below its place, while it
     * grows from 10% to full size over 450 ms. It stays visible at the end.
     */
    private void setTranslateAnimator(View view) {
        int windowWidth = SystemUtils.getWindowWidth(this);
        ObjectAnimator animatorTransY = ObjectAnimator.ofFloat(view, "translationY", SystemUtils.dip2px(this, 100), 0);
        ObjectAnimator animatorTransX = ObjectAnimator.ofFloat(view, "translationX", windowWidth, 0);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 0.1f, 1f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 0.1f, 1f);

        //组合动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorTransY, animatorTransX, animatorX, animatorY);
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

    private void setTranslateAnimator1(View view, boolean isnext, boolean iscorrect) {
        SystemUtils.getWindowWidth(this);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1f);

        //组合动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                ObjectAnimator animatorX1 = ObjectAnimator.ofFloat(view, "scaleX", 0, 1f);
                AnimatorSet animatorSet1 = new AnimatorSet();
                animatorSet1.playTogether(animatorX1);
                animatorSet1.setDuration(100);
                animatorSet1.start();
                if (isnext) {
                    setTranslateAnimator2(tv_next, true);
                } else {
                    if (iscorrect) { //回答正确
                        setTranslateAnimator2(tv_correct, false);
                    } else { //回答错误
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

    private void setTranslateAnimator2(View view, boolean isnext) {
        SystemUtils.getWindowWidth(this);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1f);

        //组合动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.VISIBLE);
                if (!isnext) {
                    new Handler().postDelayed(() -> setTranslateAnimator1(view, true, false), 1000);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        if (isnext) {
            animatorSet.setDuration(100);
        } else {
            animatorSet.setDuration(100);
        }
        animatorSet.start();
    }

    @Override
    public void setPresenter(DataFourContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        // A dialog shown on a destroyed activity has no valid window, so loading is shown only
        // while the activity is alive.
        if (!isDestroyed()) {
            if (progressDialog != null) {
                progressDialog.show();
            }
        }
    }

    @Override
    public void dismissLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Callers must reset the player first, because setDataSource fails in any other state.
     * Preparation is asynchronous and playback starts in the prepared callback. On completion both
     * speaker icons return to their idle images, which undoes the playing images set before the
     * call.
     */
    private void playMedia(String audioUrl) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(audioUrl); //资源路径、URL
                mediaPlayer.prepareAsync(); //异步的方式装载流媒体文件
                //首先利用MediaPlayer的setDataSource设置好指定了的DataSource，预准备 prepare(),或者prepareAsync()则会触发 onPrepared() 回调，处于准备状态，接下来使用start() 方法则处于播放状态，使用pause() 方法则处于暂停状态，使用stop() 方法则处于停止状态
                mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                //MediaPlayer播放完毕被回调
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
        // Releases the native player and clears the field, so the null checks in the playback
        // paths skip it after destruction.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Same setup as setData(WordLearningListBean), but it works from the list the presenter
     * loaded. A null word list goes straight to the results screen; an empty one shows nothing.
     */
    @Override
    public void showDataInfo(WordLearningListBean bean) {
        if (bean != null) {
            WordLearningListBean.DataBean data = bean.getData();
            if (data != null) {
                processIndex = data.getProcessIndex();
                dataWords = data.getWords();
                wordType = data.getWordType();
                if (wordType == 1) {
                    abi_title.setText("单词复习");
                    tv_skip.setVisibility(View.VISIBLE);
                } else if (wordType == 3) {
                    abi_title.setText("今日新词复习");
                    tv_skip.setVisibility(View.GONE);
                } else {
                    tv_skip.setVisibility(View.GONE);
                }
                if (dataWords != null) {
                    if (dataWords.size() > 0) {
                        progress_bar.setMax(dataWords.size());
                        progress_bar.setProgress(processIndex + 1);
                        wordsBean = dataWords.get(processIndex);
                        reviewTodayPresenter.GetRandomQuestion(wordsBean.getWordId());
                    }
                } else {
                    LearningResult(relationId);
                }

            }
        }
    }

    @Override
    public void showTwoDataInfo(GetRandomQuestionBean bean) {
        // Any status other than 1 switches to the no-data layout, whose refresh button asks again
        // for the same word.
        if (bean != null) {
            if (bean.getStatus() == 1) {
                ll_nodata.setVisibility(View.GONE);
                ll_content.setVisibility(View.VISIBLE);
                ll_words.setVisibility(View.VISIBLE);
                ll_view_bottom.setVisibility(View.VISIBLE);
                // Resets all per-question state first: input locks, slot index and the three
                // spelling lists. The new question therefore starts from an empty answer even
                // after a retry.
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
                // Slides the content in from the right edge each time a question arrives.
                setTranslateAnimator2(ll_content);
                dataBean = bean.getData();
                audioUrl = dataBean.getAudioUrl(); //发音url
                List<GetRandomQuestionBean.DataBean.OptionListBean> reviewTodayOneBeanOptionList = dataBean.getOptionList();
                String spellWordTitle = dataBean.getSubject(); //中文释义
                String spellWordSubTitle = dataBean.getSubTitle(); //滑动源
                spellWordStr = dataBean.getSpellWordStr(); //拼写正确的单词
                int testCategory = dataBean.getTestCategory(); //题型
                String transExemple = dataBean.getTransExemple(); //例句
                dataBean.isIsAutoPlay(); //是否自动播放读音
                spellWords = dataBean.getSpellWords(); //单词拆分字体源
                if (spellWords != null) {
                    for (int i = 0; i < spellWords.size(); i++) {
                        // One blank per expected piece. A spelling therefore needs exactly
                        // spellWords.size() picks before submit is accepted.
                        arrayList.add(new GetRandomQuestionBean.DataBean.OptionListBean("", spellWords.get(i), false, false));
                    }
                    // A new list holding the same element objects as arrayList. Writing a picked
                    // value into a slot also changes that object in arrayList, which is only used
                    // for its size.
                    arrayList4 = new ArrayList<>(arrayList);
                    reviewTodayAdapter.setNewData(arrayList4);
                }
                tv_subject.setText(spellWordTitle); //中文释义
                // Title row rules: no subtitle and no audio hides it; no subtitle with audio shows
                // a read-aloud button; a subtitle equal to the subject hides it when there is no
                // audio and shows the read button when there is. Otherwise the subtitle text is
                // shown, with the speaker icon only when audio exists.
                if (spellWordSubTitle == null && TextUtils.isEmpty(audioUrl)) {
                    rl_title.setVisibility(View.INVISIBLE);
                } else if (spellWordSubTitle == null && !TextUtils.isEmpty(audioUrl)) {
                    rl_title.setVisibility(View.VISIBLE);
                    rl_title.setBackgroundResource(R.drawable.shape_aloud_45dp);
                    tv_subtitle.setText("朗读");
                    iv_words.setVisibility(View.VISIBLE);
                } else if (spellWordSubTitle != null && TextUtils.isEmpty(audioUrl)) {
                    if (spellWordTitle.equals(spellWordSubTitle)) {
                        rl_title.setVisibility(View.INVISIBLE);
                    } else {
                        rl_title.setVisibility(View.VISIBLE);
                        rl_title.setBackgroundResource(R.color.transparent);
                        tv_subtitle.setText(spellWordSubTitle);
                        iv_words.setVisibility(View.GONE);
                    }
                } else if (spellWordSubTitle != null && !TextUtils.isEmpty(audioUrl)) {
                    if (spellWordSubTitle.equals(spellWordTitle)) {
                        rl_title.setVisibility(View.VISIBLE);
                        rl_title.setBackgroundResource(R.drawable.shape_aloud_45dp);
                        tv_subtitle.setText("朗读");
                        iv_words.setVisibility(View.VISIBLE);
                    } else {
                        rl_title.setVisibility(View.VISIBLE);
                        rl_title.setBackgroundResource(R.color.transparent);
                        tv_subtitle.setText(spellWordSubTitle);
                        iv_words.setVisibility(View.VISIBLE);
                    }
                }
                //按题型切换显示的控件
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
                    if (transExemple != null) {
                        rl_example_view.setVisibility(View.VISIBLE);
                        tv_trans_item.setText(transExemple.toString());
                        rl_example.setVisibility(View.INVISIBLE);
                        iv_lijutishi.setVisibility(View.VISIBLE);
                    } else {
                        rl_example_view.setVisibility(View.GONE);
                    }
                } else if (testCategory == 2) {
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
                    rl_title.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(audioUrl)) {
                        rl_review.setVisibility(View.VISIBLE);
                        RequestOptions requestOptions1 = new RequestOptions().centerCrop().placeholder(R.mipmap.ic_play_yuyin_review);
                        Glide.with(this)
                                .load(R.mipmap.ic_play_yuyin_review)
                                .apply(requestOptions1)
                                .into(iv_yuyin_review);
                        if (mediaPlayer != null) {
                            mediaPlayer.reset();//切换前一定要reset()一下
                        }
                        playMedia(audioUrl);
                    }else {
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
                    tv_sentences_subject.setText(spellWordTitle);
                    if (spellWordSubTitle != null) {
                        tv_sentences.setText(spellWordSubTitle);
                    }
                } else if (testCategory == 32) {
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
                    //显示读音控制
                    if (!TextUtils.isEmpty(audioUrl)) {
                        RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.ic_paly_sound_words);
                        Glide.with(this)
                                .load(R.mipmap.ic_paly_sound_words)
                                .apply(requestOptions)
                                .into(iv_words);
                        if (mediaPlayer != null) {
                            mediaPlayer.reset();//切换前一定要reset()一下
                        }
                        playMedia(audioUrl);
                    }
                }
                // The same option list feeds the single-choice list and the spelling grid, and the
                // category picks which is visible. Checking mode is turned off for the new
                // question.
                reviewTodayWordsOneAdapter.setNewData(reviewTodayOneBeanOptionList);
                reviewTodayWordsOneAdapter.setInspect(false);
                reviewTodayWrodsAdapter.setNewData(reviewTodayOneBeanOptionList);
            } else {
                ll_nodata.setVisibility(View.VISIBLE);
                ll_content.setVisibility(View.GONE);
                ll_words.setVisibility(View.GONE);
                ll_view_bottom.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showThreeDataInfo(String json) {
        if (!TextUtils.isEmpty(json)) {
            // A missing Status counts as 1, so any non-empty reply without that field opens
            // LearningNewWordsActivity.
            int status = JsonUtils.getInt(json, "Status", 1);
            String msg = JsonUtils.getString(json, "Msg", "");
            if (status == 1) {
                Intent intent = new Intent(this, LearningNewWordsActivity.class);
                intent.putExtra("relationId", relationId);
                intent.putExtra("Interface", true);
                startActivity(intent);
                finish();
            } else {
                // Only a real message is shown. An empty message or the literal text "null" is not
                // toasted.
                if (!TextUtils.isEmpty(msg) && !msg.equals("null")) {
                    Toasty.normal(this, msg).show();
                }
            }
        }
    }

    @Override
    public void showFourDataInfo(GetWordInfoBean bean) {
        // Opens the word's detail screen for request 1127. The activity waits there and handles
        // result 1128 in onActivityResult.
        if (bean != null) {
            GetWordInfoBean.DataBean data = bean.getData();
            ActivityOptionsCompat.makeCustomAnimation(this, R.anim.activity_enter, R.anim.activity_exit);
            Intent intent = new Intent(this, NewWordsActivity.class);
            intent.putExtra("Data", data);
            startActivityForResult(intent, 1127);
            overridePendingTransition(R.anim.activity_enter, R.anim.bottom_silent);
        }
    }

    /**
     * Hides the question and both answer areas, leaving only the no-data layout with its refresh
     * button.
     */
    @Override
    public void errorView() {
        ll_nodata.setVisibility(View.VISIBLE);
        ll_content.setVisibility(View.GONE);
        ll_words.setVisibility(View.GONE);
        ll_view_bottom.setVisibility(View.GONE);
    }

    /**
     * Slides the view in from one window width to the right over 300 ms. The Y animation runs from
     * 0 to 0, so there is no vertical motion.
     */
    private void setTranslateAnimator2(View view) {
        int windowWidth = SystemUtils.getWindowWidth(this);
        ObjectAnimator animatorTransY = ObjectAnimator.ofFloat(view, "translationY", 0, 0);
        ObjectAnimator animatorTransX = ObjectAnimator.ofFloat(view, "translationX", windowWidth, 0);

        //组合动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorTransY, animatorTransX);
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
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    /**
     * Plays a bundled sound through the shared player. reset is called first because the player
     * may be playing or prepared, and setDataSource only works from the idle state.
     */
    private void openAssetMusics(String name) {
        AssetManager assetMg = getAssets();
        // 加载assets中的mp3文件
        try (AssetFileDescriptor assetFd = assetMg.openFd(name)) {
            mediaPlayer.reset();
            // 通过FilesDescriptor、startOffset与length进行音频文件加载
            mediaPlayer.setDataSource(
                    assetFd.getFileDescriptor(),
                    assetFd.getStartOffset(),
                    assetFd.getLength()
            );
            // Preparation is synchronous here, so start runs at once after it. A missing asset or
            // load failure is only logged and no sound plays.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String loadUserToken() {
        // Token read from shared preferences in getView; it is "" when none was saved.
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

}
