/*
 * Shows a course's preview words one at a time and lets the learner step through them, play audio,
 * report an error type or open pronunciation correction. setData asks the presenter for the word
 * list, showDataInfo picks the starting index, and initData copies the chosen word into the header
 * views, the translation adapter and the fields wordId, recordId, audioPath and content that the
 * click handlers read. Moving forward reports the word being left through LearnPreviewWord, then
 * slides the scroll view in and swaps the navigation buttons. One MediaPlayer serves both the
 * header sound and the example clips; it is reset before each play and released in onDestroy. The
 * title bar fades in as the page scrolls, over a distance measured after the first layout.
 */
package com.caldevia.word.scene.activity.reciteword;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.fifty.tone.basemodel.utils.RegexUtil;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.fifty.tone.basemodel.views.ObservableScrollView;
import com.caldevia.word.scene.Interfaces.ItemClickWordsInterfaces;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.activity.BasicActivity;
import com.caldevia.word.scene.adapter.WordPreviewAdapter;
import com.caldevia.word.scene.base.DataFiveContract;
import com.caldevia.word.scene.bean.GetPreviewWordListBean;
import com.caldevia.word.scene.bean.GetWordErrorTypeBean;
import com.caldevia.word.scene.presenter.WordPreviewPresenter;
import com.caldevia.word.scene.utils.JsonCallback;
import com.caldevia.word.scene.utils.ParameterMap;
import com.caldevia.word.scene.utils.SharedPreferencesUtil;
import com.caldevia.word.scene.utils.UrlUtils;
import com.caldevia.word.scene.views.ErrorNewWordsPopup;
import com.caldevia.word.scene.views.ToneCorrectionPopup;
import com.stkouyu.SkEgnManager;
import com.stkouyu.listener.OnInitEngineListener;
import com.stkouyu.setting.EngineSetting;
import com.tbruyelle.rxpermissions2.RxPermissions;

import es.dmoral.toasty.Toasty;

import java.util.Date;
import java.util.List;

/**
 * 单词预览
 */
public class WordPreviewActivity extends BasicActivity implements DataFiveContract.View<GetPreviewWordListBean, GetWordErrorTypeBean, String,String,String>, View.OnClickListener {
    private RecyclerView recyclerView;
    private TextView tv_error, tv_title, tv_tag, tv_romaji, tv_wordproperty, abi_title;
    private ImageView iv_sound, iv_left;
    private TextView tv_next_0;
    private ObservableScrollView scrollView;
    private TextView btn_previous;
    private TextView tv_next;
    private TextView btn_continue;
    private DataFiveContract.Presenter presenter;
    /**
     * The first three values come from the launching intent and are passed unchanged to
     * PreviewWordsActivity on exit; previewWordIndex is the position in dataBeanList of the word
     * on screen.
     */
    private int courseWareId, CourseId, CourseType, previewWordIndex;
    private String courseTime;
    private RelativeLayout rl_view_top, rl_top_view, rl_top_view_bg, rl_correction;
    private MediaPlayer mediaPlayer;
    /**
     * The example whose clip is playing, kept so its play flag can be cleared when playback
     * completes or fails.
     */
    private GetPreviewWordListBean.DataBean.PreviewWordsBean.TransContentsBean.ExemplesBean exemplesBean;
    private List<GetPreviewWordListBean.DataBean.PreviewWordsBean> dataBeanList;
    private WordPreviewPresenter wordPreviewPresenter;
    private View header_newwords;
    private String wordId;
    /**
     * mHeight is the scroll distance over which the title bar goes from transparent to white;
     * tempY is only ever 0 here, so at the top the bar background has alpha 0.
     */
    private int mHeight, tempY = 0;
    private String audioPath;
    private String content;
    private String recordId;
    /**
     * Kept so that a second error-type response does not open another popup while one is still
     * showing.
     */
    private BasePopupView basePopupView;
    private RxPermissions rxPermissions;
    /**
     * Built in initKouyu and handed to the cloud engine when the correction entry is tapped.
     */
    private EngineSetting setting;
    private WordPreviewAdapter wordPreviewAdapter;
    private TextView btn_continue0;

    private String token;
    private String userId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_word_preview;
    }

    @Override
    protected void getView() {
        // Read once and missing values default to empty strings; both are returned by
        // loadUserToken and loadId and sent as request headers in LearnPreviewWord.
        token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
        userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");
        //沉浸式状态栏，浅色字体
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init();
        Intent intent = getIntent();
        rxPermissions = new RxPermissions(this);
        // Missing extras fall back to 0 for the ids and null for CourseTime.
        courseWareId = intent.getIntExtra("CourseWareId", 0);
        CourseId = intent.getIntExtra("CourseId", 0);
        CourseType = intent.getIntExtra("CourseType", 0);
        courseTime = intent.getStringExtra("CourseTime");


        // 列表头部的view
        header_newwords = View.inflate(this, R.layout.header_newwords, null);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tv_error = (TextView) findViewById(R.id.tv_error);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_tag = (TextView) findViewById(R.id.tv_tag);
        tv_romaji = (TextView) findViewById(R.id.tv_romaji);
        tv_wordproperty = (TextView) findViewById(R.id.tv_wordproperty);
        iv_sound = (ImageView) findViewById(R.id.iv_sound);
        tv_next_0 = (TextView) findViewById(R.id.tv_next_0);
        scrollView = (ObservableScrollView) findViewById(R.id.scrollView);
        btn_previous = (TextView) findViewById(R.id.btn_previous);
        tv_next = (TextView) findViewById(R.id.tv_next);
        btn_continue = findViewById(R.id.btn_continue);
        rl_view_top = (RelativeLayout) findViewById(R.id.rl_view_top);
        rl_top_view = (RelativeLayout) findViewById(R.id.rl_top_view);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        rl_top_view_bg = (RelativeLayout) findViewById(R.id.rl_top_view_bg);
        abi_title = (TextView) findViewById(R.id.abi_title);
        rl_correction = (RelativeLayout) findViewById(R.id.rl_correction);
        btn_continue0 = (TextView) findViewById(R.id.btn_continue0);


        // A single player shared by the header sound, the example clips and the correction popup.
        mediaPlayer = new MediaPlayer();

        //计算标题栏渐变的滑动高度
        rl_view_top.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so the fade distance is measured only on the first
                // layout pass.
                rl_view_top.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // For example, a 600 px top block with a 150 px bar gives a 450 px fade distance.
                mHeight = rl_view_top.getHeight() - rl_top_view.getHeight();
            }
        });
        initKouyu();
    }

    //初始化口语评测
    private void initKouyu() {
        // Only configures the engine: voice activity detection on, cloud engine, no online
        // provision. The engine is started later in the correction click handler with this same
        // object, and the init callbacks do nothing.
        setting = EngineSetting.getInstance(this);
        setting.setVADEnabled(true);
        setting.setEngineType("cloud");
        setting.setUseOnlineProvision(false);
        setting.setNeedUpdateOnlineProvision(true);
        setting.setOnInitEngineListener(new OnInitEngineListener() {
            long start = new Date().getTime();

            @Override
            public void onStartInitEngine() {
            }

            @Override
            public void onInitEngineFailed(String errMsg) {
            }

            @Override
            public void onInitEngineSuccess() {
            }
        });
    }

    @Override
    protected void setListener() {
        rl_correction.setOnClickListener(this);
        iv_left.setOnClickListener(this);
        tv_next_0.setOnClickListener(this);
        btn_previous.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        btn_continue.setOnClickListener(this);
        tv_error.setOnClickListener(this);
        btn_continue0.setOnClickListener(this);
        iv_sound.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created with no rows; initData fills it through setNewData for each word.
        wordPreviewAdapter = new WordPreviewAdapter(R.layout.item_new_words, null, this,
                new ItemClickWordsInterfaces() {
                    @Override
                    public void itemClickInterfaces(int parentPosition, int childPosition, ImageView iv_sound, String audioPath) {
                        // Clears the play flag on every example of every translation, so after a
                        // tap at most one example is marked as playing.
                        List<GetPreviewWordListBean.DataBean.PreviewWordsBean.TransContentsBean> data = wordPreviewAdapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            List<GetPreviewWordListBean.DataBean.PreviewWordsBean.TransContentsBean.ExemplesBean> exemples = data.get(i).getExemples();
                            for (int j = 0; j < exemples.size(); j++) {
                                exemples.get(j).setPlay(false);
                            }
                        }
                        exemplesBean = data.get(parentPosition).getExemples().get(childPosition);
                        if (mediaPlayer != null) {
                            // The player must be reset before playMedia, because setDataSource is
                            // only accepted in the idle state.
                            mediaPlayer.reset();
                            exemplesBean.setPlay(true);
                            playMedia(audioPath);
                        }
                        // A full refresh redraws every row, which drops the playing state on the
                        // example that was playing before.
                        wordPreviewAdapter.notifyDataSetChanged();
                    }
                });
        recyclerView.setAdapter(wordPreviewAdapter);

        // Removing existing headers first keeps repeated calls from adding the header twice.
        wordPreviewAdapter.removeAllHeaderView();
        // 添加列表头部
        wordPreviewAdapter.addHeaderView(header_newwords);
        //状态栏渐变动画
        scrollView.setScrollViewListener((scrollView, x, y, oldx, oldy) -> {
            if (y <= 0) {    //滑到顶部
                //沉浸式状态栏，浅色字体
                ImmersionBar.with(WordPreviewActivity.this).transparentStatusBar().statusBarDarkFont(false).init();
                // Because tempY is 0, the bar is fully transparent at the top and the light back
                // icon and the background block show through.
                rl_top_view.setBackgroundColor(Color.argb(tempY, 255, 255, 255));
                iv_left.setImageResource(R.mipmap.rw_fanhui_icon);
                rl_top_view_bg.setVisibility(View.VISIBLE);
                abi_title.setVisibility(View.GONE);
            } else {
                if (y > 0 && y < mHeight) { //滑动过程中
                    // With mHeight 450 and y 90, scale is 0.2 and alpha is 51.
                    float scale = (float) y / mHeight;
                    float alpha = (255 * scale);
                    //沉浸式状态栏，深色字体
                    ImmersionBar.with(WordPreviewActivity.this).transparentStatusBar().statusBarDarkFont(true).init();
                    // Below API level O the bar turns solid white at once instead of fading.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        rl_top_view.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    } else {
                        rl_top_view.setBackgroundColor(Color.WHITE);
                    }
                    iv_left.setImageResource(R.mipmap.fanhui_icon);
                    rl_top_view_bg.setVisibility(View.INVISIBLE);
                    abi_title.setVisibility(View.GONE);
                } else { //滑出标题区域
                    //白色状态栏，深色字体
                    ImmersionBar.with(WordPreviewActivity.this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
                    rl_top_view.setBackgroundColor(Color.WHITE);
                    iv_left.setImageResource(R.mipmap.fanhui_icon);
                    rl_top_view_bg.setVisibility(View.INVISIBLE);
                    abi_title.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    protected void setData(boolean isPrepared) {
        wordPreviewPresenter = new WordPreviewPresenter(this, this);
        // Uses the presenter field filled by setPresenter, not wordPreviewPresenter, so it must
        // already be set when this runs. The list arrives in showDataInfo.
        presenter.start(ParameterMap.GetPreviewWordList(courseWareId, CourseId, CourseType));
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


    // 获取网络请求数据
    @Override
    public void showDataInfo(GetPreviewWordListBean bean) {
        if (bean != null) {
            // getData is assumed non-null once the bean itself is non-null.
            GetPreviewWordListBean.DataBean data = bean.getData();
            dataBeanList = data.getPreviewWords();
            data.getPreviewType();
            // The server chooses the starting word, and its index is used directly into the list.
            previewWordIndex = data.getPreviewWordIndex();
            if (dataBeanList != null && dataBeanList.size() > 0) {
                // A list with one word has index 0 equal to size minus 1, so it takes this branch
                // and is treated as the last word.
                if (dataBeanList.size() - 1 == previewWordIndex) { // 最后学习的单词
                    btn_previous.setVisibility(View.VISIBLE);
                    tv_next.setVisibility(View.GONE);
                    tv_next_0.setVisibility(View.GONE);
                    btn_continue.setVisibility(View.VISIBLE);
                    btn_continue0.setVisibility(View.GONE);
                } else if (previewWordIndex == 0) { //第一个学习的单词
                    btn_continue0.setVisibility(View.GONE);
                    tv_next_0.setVisibility(View.VISIBLE);
                } else {
                    btn_previous.setVisibility(View.VISIBLE);
                    tv_next_0.setVisibility(View.VISIBLE);
                }
                GetPreviewWordListBean.DataBean.PreviewWordsBean previewWordsBean = dataBeanList.get(previewWordIndex);
                initData(previewWordsBean, false);
            }
        }
    }


    /**
     * Overwrites the current-word fields that the click handlers read, then fills the header and
     * the translation list. It must run after any report that uses the old recordId.
     */
    private void initData(GetPreviewWordListBean.DataBean.PreviewWordsBean previewWordsBean, boolean isVisiable) {
        wordId = previewWordsBean.getId();
        recordId = previewWordsBean.getRecordId();
        audioPath = previewWordsBean.getAudioPath();
        content = previewWordsBean.getContent();
        previewWordsBean.getCourseId();
        previewWordsBean.getCourseType();
        String kana = previewWordsBean.getKana();
        previewWordsBean.getModificationTime();
        String property = previewWordsBean.getProperty();
        String romaji = previewWordsBean.getRomaji();
        String tone = previewWordsBean.getTone();
        List<GetPreviewWordListBean.DataBean.PreviewWordsBean.TransContentsBean> transContents = previewWordsBean.getTransContents();
        abi_title.setText(content);
        if (transContents != null && transContents.size() > 0) {
            wordPreviewAdapter.setNewData(transContents);
        }
        // The sound icon and the correction entry both need the word's audio, so both are hidden
        // when there is no audio path.
        if (!TextUtils.isEmpty(audioPath)) {
            iv_sound.setVisibility(View.VISIBLE);
            rl_correction.setVisibility(View.VISIBLE);
        } else {
            iv_sound.setVisibility(View.GONE);
            rl_correction.setVisibility(View.GONE);
        }
        tv_title.setText(content);
        if (tone != null) {
            tv_tag.setVisibility(View.VISIBLE);
            tv_tag.setText(tone.toString());
        } else {
            tv_tag.setVisibility(View.GONE);
        }
        // Kana "ねこ" with romaji "neko" shows "[ねこ][neko]"; with empty romaji only "[ねこ]" is shown.
        tv_romaji.setText("[" + kana + "]" + ((TextUtils.isEmpty(romaji)) ? "" : "[" + romaji + "]"));
        if (!TextUtils.isEmpty(property)) {
            tv_wordproperty.setVisibility(View.VISIBLE);
            tv_wordproperty.setText(property);
        } else {
            tv_wordproperty.setVisibility(View.GONE);
        }
    }

    //错误选择
    @Override
    public void showTwoDataInfo(GetWordErrorTypeBean bean) {
        // Receives the error types requested by the tv_error tap and opens a popup for the word on
        // screen. The popup's callback saves the chosen error through wordPreviewPresenter.
        if (bean != null) {
            List<GetWordErrorTypeBean.DataBean> data = bean.getData();
            if (data != null && data.size() > 0) {
                if (basePopupView != null && basePopupView.isShow()) {
                    return;
                }
                basePopupView = new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .asCustom(new ErrorNewWordsPopup(this, data, wordId, new ErrorNewWordsPopup.OnclickInterface() {

                            @Override
                            public void onClick(String WordId) {
                                wordPreviewPresenter.SaveWordError(WordId);
                            }
                        })).show();
            }
        }
    }

    @Override
    public void showFourDataInfo(String t) {

    }

    //错误选择最终点击确定
    @Override
    public void showThreeDataInfo(String t) {
        // Shows the server's Msg text, skipping empty values and the literal text "null".
        if (!TextUtils.isEmpty(t)) {
            String string = JsonUtils.getString(t, "Msg", "");
            if (!TextUtils.isEmpty(string) && !string.equals("null")) {
                Toasty.normal(this, string).show();
            }
        }
    }

    @Override
    public void showFiveDataInfo(String t) {

    }

    //播放音频
    private void playMedia(String audioPath) {
        // Assumes the caller has just reset the player. Playback starts once asynchronous
        // preparation finishes; on completion the header icon returns to white and the example's
        // play flag is cleared.
        try {
            // 音乐资源：文件路径，相对路径,网络地址
            if (mediaPlayer != null) {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Throws for a path the player cannot accept, such as a null audioPath, which
                // sends control to the catch block.
                mediaPlayer.setDataSource(audioPath);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        iv_sound.setImageResource(R.mipmap.ic_sound_white_words);
                        if (exemplesBean != null) {
                            exemplesBean.setPlay(false);
                            wordPreviewAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        } catch (Exception e) {
            // As on completion, the icons return to their idle state.
            Glide.with(this).load(R.mipmap.ic_sound_white_words).into(iv_sound);
            if (exemplesBean != null) {
                exemplesBean.setPlay(false);
                wordPreviewAdapter.notifyDataSetChanged();
            }
            Toasty.normal(this, "播放错误").show();
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulled after release so the null checks elsewhere skip playback once the screen is gone.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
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
    public void onClick(View v) {
        int id = v.getId();
        // On the last word, the activity's own LearnPreviewWord reports it and navigates only
        // after the request succeeds; otherwise the word is reported and the page advances.
        if (id == R.id.tv_next_0) {   //开始背单词下一个
            if (dataBeanList != null && dataBeanList.size() > 0) {
                if (dataBeanList.size() - 1 == previewWordIndex) {
                    LearnPreviewWord(ParameterMap.LearnPreviewWord(recordId));
                } else {
                    // The report must go out before initData, because initData replaces recordId
                    // with the next word's id.
                    wordPreviewPresenter.LearnPreviewWord(ParameterMap.LearnPreviewWord(recordId));
                    previewWordIndex++;
                    GetPreviewWordListBean.DataBean.PreviewWordsBean previewWordsBean = dataBeanList.get(previewWordIndex);
                    // Slides the new word in from the right while its data is filled in.
                    setTranslateAnimator2(scrollView);
                    initData(previewWordsBean, true);
                    if (dataBeanList.size() - 1 == previewWordIndex) {  //最后一个了
                        btn_previous.setVisibility(View.VISIBLE);
                        tv_next.setVisibility(View.GONE);
                        tv_next_0.setVisibility(View.GONE);
                        btn_continue.setVisibility(View.VISIBLE);
                        btn_continue0.setVisibility(View.GONE);
                    } else {
                        btn_previous.setVisibility(View.VISIBLE);
                        tv_next.setVisibility(View.VISIBLE);
                        tv_next_0.setVisibility(View.GONE);
                        btn_continue.setVisibility(View.GONE);
                        btn_continue0.setVisibility(View.GONE);
                    }
                }
            }
        } else if (id == R.id.btn_previous) {   //上一个
            if (dataBeanList != null && dataBeanList.size() > 0) {
                // Going back reports nothing and slides the page in from the left.
                previewWordIndex--;
                GetPreviewWordListBean.DataBean.PreviewWordsBean previewWordsBean = dataBeanList.get(previewWordIndex);
                setTranslateAnimator3(scrollView);
                initData(previewWordsBean, true);
                // Back at the first word, only tv_next_0 remains, matching the starting layout for
                // index 0.
                if (previewWordIndex == 0) {  //第一个了
                    btn_previous.setVisibility(View.GONE);
                    tv_next.setVisibility(View.GONE);
                    tv_next_0.setVisibility(View.VISIBLE);
                    btn_continue.setVisibility(View.GONE);
                    btn_continue0.setVisibility(View.GONE);
                } else {
                    btn_previous.setVisibility(View.VISIBLE);
                    tv_next.setVisibility(View.VISIBLE);
                    tv_next_0.setVisibility(View.GONE);
                    btn_continue.setVisibility(View.GONE);
                    btn_continue0.setVisibility(View.GONE);
                }
            }
        } else if (id == R.id.tv_next) {   //下一个
            if (dataBeanList != null && dataBeanList.size() > 0) {
                // Same as the middle path of tv_next_0: report the word being left, advance,
                // animate and swap the buttons.
                wordPreviewPresenter.LearnPreviewWord(ParameterMap.LearnPreviewWord(recordId));
                previewWordIndex++;
                GetPreviewWordListBean.DataBean.PreviewWordsBean previewWordsBean = dataBeanList.get(previewWordIndex);
                setTranslateAnimator2(scrollView);
                initData(previewWordsBean, true);
                if (dataBeanList.size() - 1 == previewWordIndex) {  //最后一个了
                    btn_previous.setVisibility(View.VISIBLE);
                    tv_next.setVisibility(View.GONE);
                    tv_next_0.setVisibility(View.GONE);
                    btn_continue.setVisibility(View.VISIBLE);
                    btn_continue0.setVisibility(View.GONE);
                } else {
                    btn_previous.setVisibility(View.VISIBLE);
                    tv_next.setVisibility(View.VISIBLE);
                    tv_next_0.setVisibility(View.GONE);
                    btn_continue.setVisibility(View.GONE);
                    btn_continue0.setVisibility(View.GONE);
                }
            }
        } else if (id == R.id.iv_left) {
            finish();
        } else if (id == R.id.tv_error) {      //错误选择
            // The error types arrive asynchronously in showTwoDataInfo.
            wordPreviewPresenter.GetWordErrorType("");
        } else if (id == R.id.rl_correction) {  //开始纠音
            if (rxPermissions != null) {
                // Recording needs the microphone permission; when it is denied, a guide dialog is
                // shown instead of the correction popup.
                rxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(isPass -> {
                    if (isPass) {
                        // The cloud engine is started with the settings from initKouyu before the
                        // popup opens. The popup gets the shared player plus the current word's
                        // audio, text and id, and its result callback does nothing.
                        SkEgnManager.getInstance(this).initCloudEngine("YOUR_APP_KEY","YOUR_SECRET_KEY",id + "",setting);
                        new XPopup.Builder(this)
                                .moveUpToKeyboard(false)
                                .asCustom(new ToneCorrectionPopup(this, mediaPlayer, audioPath, content, wordId, courseWareId, new ToneCorrectionPopup.OnclickInterface() {
                                    @Override
                                    public void onClick(String successSum, String errorSum) {

                                    }
                                })).show();
                    } else {
                        // 没有录音跟文件的权限
                        RegexUtil.showPermissionGuideDialog(this, "此功能需要文件以及录音权限");
                    }
                });
            }
        } else if (id == R.id.btn_continue) {  //结束学习
            // Reports the last word through the presenter and leaves at once without waiting for
            // the result, unlike the LearnPreviewWord method of this class.
            wordPreviewPresenter.LearnPreviewWord(ParameterMap.LearnPreviewWord(recordId));
            Intent intent1 = new Intent(this, PreviewWordsActivity.class);
            intent1.putExtra("CourseWareId", courseWareId);
            intent1.putExtra("CourseId", CourseId);
            intent1.putExtra("CourseType", CourseType);
            intent1.putExtra("CourseTime", courseTime);
            startActivity(intent1);
            finish();
        } else if (id == R.id.btn_continue0) {  //结束学习
            // Same exit as btn_continue: report, open the word list with the four course extras,
            // then finish.
            wordPreviewPresenter.LearnPreviewWord(ParameterMap.LearnPreviewWord(recordId));
            Intent intent0 = new Intent(this, PreviewWordsActivity.class);
            intent0.putExtra("CourseWareId", courseWareId);
            intent0.putExtra("CourseId", CourseId);
            intent0.putExtra("CourseType", CourseType);
            intent0.putExtra("CourseTime", courseTime);
            startActivity(intent0);
            finish();
        } else if (id == R.id.iv_sound) {  //播放声音
            // Shows the playing icon at once. The completion listener in playMedia restores the
            // white icon when the clip ends.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ic_play_sound_white);
            Glide.with(WordPreviewActivity.this)
                    .load(R.mipmap.ic_play_sound_white)
                    .apply(options)
                    .into(iv_sound);
            if (mediaPlayer != null) {
                // Resets the player before replaying, since the same player may still hold an
                // earlier word's or example's clip.
                mediaPlayer.reset();
            }
            playMedia(audioPath);
        }
    }

            //提交最后一个单词的学习记录，然后进入单词列表
            public void LearnPreviewWord(String obj) {
                OkGo.<String>post(UrlUtils.LearnPreviewWord)
                        .headers("Access-Token",token)
                        .headers("Access-Value",userId)
                        .upJson(obj)
                        .execute(new JsonCallback<String>() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Intent intent = new Intent(WordPreviewActivity.this, PreviewWordsActivity.class);
                                intent.putExtra("CourseWareId", courseWareId);
                                intent.putExtra("CourseId", CourseId);
                                intent.putExtra("CourseType", CourseType);
                                intent.putExtra("CourseTime", courseTime);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                            }
                        });
            }

    //设置view动画效果下一页
    private void setTranslateAnimator2(View vie) {
        // translationY stays at 0. translationX runs from the window width to 0 over 300 ms, so
        // with a 1080 px screen the view starts 1080 px to the right and slides into place.
        int windowWidth = SystemUtils.getWindowWidth(this);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(vie, "translationY", 0, 0);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(vie, "translationX", windowWidth, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                vie.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                vie.setVisibility(View.VISIBLE);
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

    //设置view动画效果上一页
    private void setTranslateAnimator3(View vie) {
        // Mirror of setTranslateAnimator2: it starts one window width to the left and slides right
        // into place over 300 ms.
        int windowWidth = SystemUtils.getWindowWidth(this);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(vie, "translationY", 0, 0);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(vie, "translationX", -windowWidth, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                vie.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                vie.setVisibility(View.VISIBLE);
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


}
