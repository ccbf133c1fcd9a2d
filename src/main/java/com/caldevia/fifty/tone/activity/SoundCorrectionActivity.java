/*
 * Runs a pronunciation practice screen: it fetches a list of words, verbs or sentences, lets the
 * learner play reference audio, records them, has the speech scored, and can build a share picture
 * from the result. The Intent's Type extra picks the branch used everywhere: 1 loads verbs with
 * getFreeAIVerbVMs into SoundCorrectionAdapter, 2 and 3 load pages into FreeAIWordVMsAdapter, and
 * 4 loads pages into SentencesAdapter, with 2 to 4 going through getCorrection. A recording starts
 * from the adapter's onClick callback, ends in onRecordEnd, is charged through getUseAi, and its
 * score is written back into the item at indexes a second later. Tapping share in the scoring
 * popup calls getFreeShare, whose reply makes setShare compose a UMImage off screen while a
 * SharePopup sends that image to the chosen platform. One MediaPlayer is shared by this activity
 * and the adapter, and fields such as mTestContent, indexes and resultRecord carry state from one
 * callback to the next.
 */
package com.caldevia.fifty.tone.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.king.zxing.util.CodeUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.adapter.FreeAIWordVMsAdapter;
import com.caldevia.fifty.tone.adapter.SentencesAdapter;
import com.caldevia.fifty.tone.adapter.SoundCorrectionAdapter;
import com.caldevia.fifty.tone.base.BaseMvpActivity;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.fifty.tone.basemodel.utils.RegexUtil;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.fifty.tone.model.bean.AccountSummaryBean;
import com.caldevia.fifty.tone.model.bean.FreeAIVerbVMsBean;
import com.caldevia.fifty.tone.model.bean.FreeAIWordVMsBean;
import com.caldevia.fifty.tone.model.bean.FreeIndexVMBean;
import com.caldevia.fifty.tone.model.bean.FreeShareBean;
import com.caldevia.fifty.tone.mvp.presenter.FtCorrectionPresenter;
import com.caldevia.fifty.tone.mvp.view.ICorrectionView;
import com.caldevia.fifty.tone.utils.ImageUtil;
import com.caldevia.fifty.tone.utils.SPUtils;
import com.caldevia.fifty.tone.views.PermissionNewPopup;
import com.caldevia.fifty.tone.widget.DialogEvaluating;
import com.caldevia.fifty.tone.widget.ScalableCardHelper;
import com.caldevia.fifty.tone.widget.pop.ScoringSuccessPopup;
import com.caldevia.word.battle.utils.SharedPreferencesUtil;
import com.caldevia.word.battle.views.SharePopup;
import com.stkouyu.SkEgnManager;
import com.stkouyu.listener.OnRecordListener;
import com.stkouyu.setting.RecordSetting;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Implements the presenter's view callbacks and the touch callbacks of all three adapters, so
 * whichever adapter the type picks reports recording gestures to the same onClick(boolean, ...)
 * below.
 */
public class SoundCorrectionActivity extends BaseMvpActivity<ICorrectionView, FtCorrectionPresenter> implements ICorrectionView, ScalableCardHelper.OnPageChangeListener,
        SoundCorrectionAdapter.OnTouchListener,FreeAIWordVMsAdapter.OnTouchListener, View.OnClickListener, SentencesAdapter.OnTouchListener {

    private TextView tv_number;
    private RecyclerView recyclerView;
    private RxPermissions rxPermissions;
    /**
     * Holds the voice icon of the item last tapped; the completion listener in playMedia resets
     * this view, so a new tap moves the reset to the newer icon.
     */
    private ImageView iv_close, iv_voice;
    /**
     * Read live by the layout manager's canScrollHorizontally, so setting it false during a
     * recording locks paging at once without rebuilding the RecyclerView.
     */
    private boolean isScrollEnabled = true;
    private SoundCorrectionAdapter soundCorrectionAdapter;
    private boolean isUseAiSuccess = false;
    /**
     * pronunciation and interpretation come from the adapter's onClick and are later drawn into
     * the share picture and passed to the scoring popup.
     */
    private String courseId, pronunciation, interpretation;
    private boolean isUseAi;
    /**
     * Text of the item being recorded; it is the reference text for RecordSetting and is also
     * drawn as the title of the share picture.
     */
    private String mTestContent;
    /**
     * fiftyTestCoutent is the page count worked out from totalCount, indexes is the adapter
     * position whose score is updated after grading, and type is the screen mode from the Intent.
     */
    private int fiftyTestCoutent, indexes, type;
    /**
     * Set from the scoring popup's share tap and read by setShare: titleBitmap for type 1 and
     * integrityBitmap for types 2 to 4.
     */
    private Bitmap integrityBitmap, titleBitmap;
    private long timeThumbsUp, timeThumbsUp1;
    /**
     * resultRecord keeps the raw JSON from onRecordEnd until getUseAiSuccess parses it; result1 is
     * its inner "result" object as a string, also handed to the scoring popup.
     */
    private String resultRecord, result1;
    private TextView tv_title;
    private FreeIndexVMBean.DataBean.SentencesBean sentencesBean;
    private FreeIndexVMBean.DataBean.BasicsBean basicsBean;
    private FreeIndexVMBean.DataBean.VocabulariesBean vocabulariesBean;
    private FreeAIWordVMsAdapter freeAIWordVMsAdapter;
    private SentencesAdapter sentencesAdapter;
    private String title;
    /**
     * The same player is passed to whichever adapter is built, so releasing it in onDestroy
     * affects playback started from the adapter as well.
     */
    private MediaPlayer mediaPlayer;
    private DialogEvaluating dialogEvaluating;
    /**
     * PageIndex starts at 1 and grows with each page asked for (a failed page steps it back); a
     * new activity starts again from page 1.
     */
    private int PageIndex = 1, PageSize = 10;
    private LinearLayout ll_nodate;
    /**
     * Kept so that a second grading result does not open another scoring popup while one is still
     * showing.
     */
    private ScoringSuccessPopup scoringSuccessPopup;
    /**
     * Rebuilt on every recording start so that the reference text and core type match the current
     * item.
     */
    private RecordSetting recordSetting;

    @Override
    protected FtCorrectionPresenter createPresenter() {
        return new FtCorrectionPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_soundcorrection;
    }

    @Override
    public void initView() {

        // Reads all screen inputs from the Intent; initData depends on tv_title, type and the
        // three beans being set here first.
        Intent intent = getIntent();

        rxPermissions = new RxPermissions(this);

        // A missing Type extra gives 0, which matches none of the branches, so no request is sent
        // and no adapter is attached.
        type = intent.getIntExtra("Type", 0);
        courseId = intent.getStringExtra("CourseId");
        title = intent.getStringExtra("Title");
        vocabulariesBean = (FreeIndexVMBean.DataBean.VocabulariesBean) intent.getSerializableExtra("VocabulariesBean");
        basicsBean = (FreeIndexVMBean.DataBean.BasicsBean) intent.getSerializableExtra("BasicsBean");
        sentencesBean = (FreeIndexVMBean.DataBean.SentencesBean) intent.getSerializableExtra("SentencesBean");

        iv_close = findViewById(R.id.iv_close);
        recyclerView = findViewById(R.id.recyclerView);
        tv_title = findViewById(R.id.tv_title);
        ll_nodate = findViewById(R.id.ll_nodate);

        // Picks the list's top margin by raw screen height: 1920 or less gets 28dp, anything
        // taller gets 58dp, for example 1920 gets 28dp and 2340 gets 58dp.
        int screenhight = SystemUtils.getPhoneScreenHight(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
        if (screenhight <= 1920) {
            layoutParams.topMargin = SystemUtils.dip2px(this, 28);
        } else {
            layoutParams.topMargin = SystemUtils.dip2px(this, 58);
        }

        recyclerView.setLayoutParams(layoutParams);

        // A fresh player starts in the idle state, so the first setDataSource in playMedia is
        // valid without a prior reset.
        mediaPlayer = new MediaPlayer();


        dialogEvaluating = new DialogEvaluating(this);

        // Offers the recording permission on entry; the same prompt is offered again from a type 1
        // item's speak button.
        request();

    }

    /**
     * Shows the permission prompt only while the "isAudio" preference is not "1"; once permission
     * has been granted the prompt never appears again for this install.
     */
    private void request() {
        String isAudio = SharedPreferencesUtil.getString(this, "isAudio", "0");
        if (!isAudio.equals("1")) {
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .asCustom(new PermissionNewPopup(this, 4, new PermissionNewPopup.OnclickInterface() {
                        @Override
                        public void onClick() {

                            // The flag is written as "1" before the system answer arrives, then
                            // set again from that answer, so a denial leaves "0" and the prompt
                            // comes back next time.
                            SharedPreferencesUtil.putString(SoundCorrectionActivity.this, "isAudio", "1");

                            // 录音权限
                            if (rxPermissions != null) {
                                // RxPermissions delivers true when RECORD_AUDIO is granted; on
                                // false a guide dialog points the user to the settings.
                                rxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(integer -> {
                                    if (!integer) {
                                        SharedPreferencesUtil.putString(SoundCorrectionActivity.this, "isAudio", "0");
                                        RegexUtil.showPermissionGuideDialog(SoundCorrectionActivity.this, "此功能需要录音权限");
                                    } else {
                                        SharedPreferencesUtil.putString(SoundCorrectionActivity.this, "isAudio", "1");
                                    }
                                });
                            }
                        }
                    }))
                    .show();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {


        tv_title.setText(title);

        // Type 1 fetches a single unpaged verb list by courseId, while types 2 to 4 send the same
        // paged JSON body built from the matching bean; a null bean sends nothing and leaves the
        // list empty.
        if (type == 1) {
            mPresenter.getFreeAIVerbVMs(courseId);
        } else if (type == 2) {
            if (vocabulariesBean != null) {
                String id = vocabulariesBean.getId();
                // This local type is the bean's own type sent to the server and hides the
                // screen-mode field inside this block.
                int type = vocabulariesBean.getType();

                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("Type", type);
                paramsMap.put("Id", id);
                // On the first load this is 1, so getFiftyTestSuccess takes its replace-the-list
                // branch.
                paramsMap.put("PageIndex", PageIndex);
                paramsMap.put("PageSize", PageSize);
                JSONObject jsonObject = new JSONObject(paramsMap);
                // The map becomes a JSON object such as {"Type":..., "Id":..., "PageIndex":1,
                // "PageSize":10} and is posted as an application/json body.
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                mPresenter.getCorrection(body);
            }
        } else if (type == 3) {
            if (basicsBean != null) {
                String id = basicsBean.getId();
                int type = basicsBean.getType();

                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("Type", type);
                paramsMap.put("Id", id);
                paramsMap.put("PageIndex", PageIndex);
                paramsMap.put("PageSize", PageSize);
                JSONObject jsonObject = new JSONObject(paramsMap);
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                mPresenter.getCorrection(body);
            }
        } else if (type == 4) {
            if (sentencesBean != null) {
                String id = sentencesBean.getId();
                int type = sentencesBean.getType();

                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("Type", type);
                paramsMap.put("Id", id);
                paramsMap.put("PageIndex", PageIndex);
                paramsMap.put("PageSize", PageSize);
                JSONObject jsonObject = new JSONObject(paramsMap);
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                mPresenter.getCorrection(body);
            }
        }
    }


    @Override
    public void setListener() {
        iv_close.setOnClickListener(this);

        // The anonymous subclass keeps horizontal one-row paging but consults isScrollEnabled on
        // every scroll attempt.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return isScrollEnabled;
            }
        };

        recyclerView.setLayoutManager(layoutManager);

        if (type == 1) {
            // The adapter starts with null data and is filled by getFreeAIVerbVMsSuccess; it also
            // gets the shared player and this activity as its touch listener.
            soundCorrectionAdapter = new SoundCorrectionAdapter(R.layout.item_soundcorrection, null, this, this,mediaPlayer);
            recyclerView.setAdapter(soundCorrectionAdapter);
            soundCorrectionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    List<FreeAIVerbVMsBean.DataBean> data = soundCorrectionAdapter.getData();
                    FreeAIVerbVMsBean.DataBean dataBean = data.get(position);
                    String audioUrl = dataBean.getAudioUrl();
                    iv_voice = view.findViewById(R.id.iv_voice);

                    int id = view.getId();
                    // Tapping the speaker swaps in the red icon, returns the player to idle and
                    // then plays the item's audio; an empty URL leaves the icon red with nothing
                    // playing.
                    if (id == R.id.iv_voice) {
                        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.ic_red_correction);
                        Glide.with(SoundCorrectionActivity.this).load(R.drawable.ic_red_correction).apply(options).into(iv_voice);

                        if (mediaPlayer != null) {
                            // reset is needed because setDataSource is only legal in the idle
                            // state; without it a second tap would throw inside playMedia and show
                            // the play-error toast.
                            mediaPlayer.reset();
                        }
                        if (!TextUtils.isEmpty(audioUrl)) {
                            playMedia(audioUrl);
                        }

                    } else if (id == R.id.rl_speak) {
                        // For type 1 the speak area re-runs the permission prompt, which shows
                        // only while permission has not been granted.
                        request();
                    }
                }
            });
        }else if (type == 2 || type == 3){
            // Types 2 and 3 share one adapter and one load-more path; they differ only in which
            // bean supplies Id and Type.
            freeAIWordVMsAdapter = new FreeAIWordVMsAdapter(R.layout.item_freeaiwordvms, null, this, this, mediaPlayer);
            recyclerView.setAdapter(freeAIWordVMsAdapter);
            freeAIWordVMsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    List<FreeAIWordVMsBean.DataBean.DataListBean> data = freeAIWordVMsAdapter.getData();
                    FreeAIWordVMsBean.DataBean.DataListBean dataListBeam = data.get(position);
                    String audioUrl = dataListBeam.getAudioUrl();
                    iv_voice = view.findViewById(R.id.iv_voice);

                    int id = view.getId();
                    if (id == R.id.iv_voice) {
                        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.ic_red_correction);
                        Glide.with(SoundCorrectionActivity.this).load(R.drawable.ic_red_correction).apply(options).into(iv_voice);

                        if (mediaPlayer != null) {
                            mediaPlayer.reset();
                        }
                        if (!TextUtils.isEmpty(audioUrl)) {
                            playMedia(audioUrl);
                        }
                    }
                }
            });

            // Fired by the adapter when the user scrolls to the end while load more is still
            // enabled; getFiftyTestSuccess decides when to turn it off.
            freeAIWordVMsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {

                    // The page number is raised before the request so the reply is judged against
                    // the new page; getFiftyTestFail steps it back if the request fails.
                    PageIndex++;
                    // Here type is still the screen-mode field, because the shadowing local is
                    // declared only inside the branches below.
                    if (type == 2) {
                        if (vocabulariesBean != null) {
                            String id = vocabulariesBean.getId();
                            int type = vocabulariesBean.getType();

                            Map<String, Object> paramsMap = new HashMap<>();
                            paramsMap.put("Type", type);
                            paramsMap.put("Id", id);
                            paramsMap.put("PageIndex", PageIndex);
                            paramsMap.put("PageSize", PageSize);
                            JSONObject jsonObject = new JSONObject(paramsMap);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                            mPresenter.getCorrection(body);
                        }
                    } else if (type == 3) {
                        if (basicsBean != null) {
                            String id = basicsBean.getId();
                            int type = basicsBean.getType();

                            Map<String, Object> paramsMap = new HashMap<>();
                            paramsMap.put("Type", type);
                            paramsMap.put("Id", id);
                            paramsMap.put("PageIndex", PageIndex);
                            paramsMap.put("PageSize", PageSize);
                            JSONObject jsonObject = new JSONObject(paramsMap);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                            mPresenter.getCorrection(body);
                        }
                    }

                }
            });

        }else if (type == 4) {
            // Sentence mode uses its own adapter and layout, but its items are the same
            // DataListBean type as modes 2 and 3.
            sentencesAdapter = new SentencesAdapter(R.layout.item_sentences, null, this, this,mediaPlayer);
            recyclerView.setAdapter(sentencesAdapter);
            sentencesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    List<FreeAIWordVMsBean.DataBean.DataListBean> data = sentencesAdapter.getData();
                    FreeAIWordVMsBean.DataBean.DataListBean dataBean = data.get(position);
                    String audioUrl = dataBean.getAudioUrl();
                    iv_voice = view.findViewById(R.id.iv_voice);

                    int id = view.getId();
                    if (id == R.id.iv_voice) {
                        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.ic_red_correction);
                        Glide.with(SoundCorrectionActivity.this).load(R.drawable.ic_red_correction).apply(options).into(iv_voice);

                        if (mediaPlayer != null) {
                            mediaPlayer.reset();
                        }
                        if (!TextUtils.isEmpty(audioUrl)) {
                            playMedia(audioUrl);
                        }
                    }
                }
            });
            sentencesAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {

                    // Same paging rule as the word adapter: raise first and roll back on failure.
                    PageIndex++;
                    if (sentencesBean != null) {
                        String id = sentencesBean.getId();
                        int type = sentencesBean.getType();

                        Map<String, Object> paramsMap = new HashMap<>();
                        paramsMap.put("Type", type);
                        paramsMap.put("Id", id);
                        paramsMap.put("PageIndex", PageIndex);
                        paramsMap.put("PageSize", PageSize);
                        JSONObject jsonObject = new JSONObject(paramsMap);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                        mPresenter.getCorrection(body);
                    }

                }
            });
        }
        // Attaches the card paging helper; this activity is passed in and implements its
        // OnPageChangeListener, whose onPageSelected keeps the playOrNot flags in step with the
        // visible card.
        ScalableCardHelper scalableCardHelper = new ScalableCardHelper(this);
        scalableCardHelper.attachToRecyclerView(recyclerView);

    }

    @Override
    public void getFiftyTestSuccess(FreeAIWordVMsBean.DataBean message, String status) {


        if (message != null) {
            int totalCount = message.getTotalCount();
            List<FreeAIWordVMsBean.DataBean.DataListBean> dataList = message.getDataList();
            if (totalCount > 0) {
                ll_nodate.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (freeAIWordVMsAdapter != null) {
                    // Passes the server total to the adapter before any data is set, so the
                    // adapter has it when binding the new rows.
                    freeAIWordVMsAdapter.getTotalCount(totalCount);
                }
                if (sentencesAdapter != null) {
                    sentencesAdapter.getTotalCount(totalCount);
                }
                // Page count assumes 10 items per page, matching PageSize. For example, 25 items
                // gives (25 + 9) / 10 = 3, 20 gives 2 and 9 items gives 1.
                fiftyTestCoutent = (totalCount + 9) / 10;

                if (dataList != null) {
                    if (dataList.size() > 0) {
                        // Page 1 replaces the list, while later pages append, so a reload that
                        // starts again from page 1 does not duplicate rows.
                        if (PageIndex == 1) {
                            // Marks the first card as current so it is in the selected state
                            // before any page change fires.
                            dataList.get(0).setPlayOrNot(true);
                            if (freeAIWordVMsAdapter != null) {
                                freeAIWordVMsAdapter.setNewData(dataList);
                            }
                            if (sentencesAdapter != null) {
                                sentencesAdapter.setNewData(dataList);
                            }
                            // A single page, for example 7 items, means there is nothing more to
                            // fetch, so load more is switched off straight away.
                            if (fiftyTestCoutent == 1) {
                                if (freeAIWordVMsAdapter != null) {
                                    freeAIWordVMsAdapter.setEnableLoadMore(false);
                                }
                                if (sentencesAdapter != null) {
                                    sentencesAdapter.setEnableLoadMore(false);
                                }
                            }
                        } else if (PageIndex < fiftyTestCoutent) {
                            if (freeAIWordVMsAdapter != null) {
                                freeAIWordVMsAdapter.addData(dataList);
                            }
                            if (sentencesAdapter != null) {
                                sentencesAdapter.addData(dataList);
                            }
                            if (freeAIWordVMsAdapter != null) {
                                freeAIWordVMsAdapter.loadMoreComplete();
                            }
                            if (sentencesAdapter != null) {
                                sentencesAdapter.loadMoreComplete();
                            }
                        } else if (PageIndex == fiftyTestCoutent) {
                            if (freeAIWordVMsAdapter != null) {
                                freeAIWordVMsAdapter.addData(dataList);
                            }
                            if (sentencesAdapter != null) {
                                sentencesAdapter.addData(dataList);
                            }
                            if (freeAIWordVMsAdapter != null) {
                                freeAIWordVMsAdapter.loadMoreEnd();
                                freeAIWordVMsAdapter.setEnableLoadMore(false);
                                freeAIWordVMsAdapter.disableLoadMoreIfNotFullPage();
                            }
                            if (sentencesAdapter != null) {
                                sentencesAdapter.loadMoreEnd();
                                sentencesAdapter.setEnableLoadMore(false);
                                sentencesAdapter.disableLoadMoreIfNotFullPage();
                            }
                        } else {
                            if (freeAIWordVMsAdapter != null) {
                                freeAIWordVMsAdapter.addData(dataList);
                            }
                            if (sentencesAdapter != null) {
                                sentencesAdapter.addData(dataList);
                            }
                            if (freeAIWordVMsAdapter != null) {
                                freeAIWordVMsAdapter.loadMoreEnd();
                                freeAIWordVMsAdapter.setEnableLoadMore(false);
                                freeAIWordVMsAdapter.disableLoadMoreIfNotFullPage();
                            }
                            if (sentencesAdapter != null) {
                                sentencesAdapter.loadMoreEnd();
                                sentencesAdapter.setEnableLoadMore(false);
                                sentencesAdapter.disableLoadMoreIfNotFullPage();
                            }
                        }

                    } else {
                        if (freeAIWordVMsAdapter != null) {
                            freeAIWordVMsAdapter.addData(dataList);
                        }
                        if (sentencesAdapter != null) {
                            sentencesAdapter.addData(dataList);
                        }
                        if (freeAIWordVMsAdapter != null) {
                            freeAIWordVMsAdapter.loadMoreEnd();
                            freeAIWordVMsAdapter.setEnableLoadMore(false);
                            freeAIWordVMsAdapter.disableLoadMoreIfNotFullPage();
                        }
                        if (sentencesAdapter != null) {
                            sentencesAdapter.loadMoreEnd();
                            sentencesAdapter.setEnableLoadMore(false);
                            sentencesAdapter.disableLoadMoreIfNotFullPage();
                        }
                    }
                } else {
                    if (freeAIWordVMsAdapter != null) {
                        freeAIWordVMsAdapter.setEnableLoadMore(false);
                    }
                    if (sentencesAdapter != null) {
                        sentencesAdapter.setEnableLoadMore(false);
                    }
                }
            } else {
                ll_nodate.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                if (freeAIWordVMsAdapter != null) {
                    freeAIWordVMsAdapter.setEnableLoadMore(false);
                }
                if (sentencesAdapter != null) {
                    sentencesAdapter.setEnableLoadMore(false);
                }
            }
        }
    }

    @Override
    public void getLoadDialog() {

    }

    @Override
    public void cancelLoadDialog() {

    }

    /**
     * Only a failed later page is rolled back and marked failed, so the adapter can retry the same
     * page number; a failed first load leaves PageIndex at 1 and the screen unchanged.
     */
    @Override
    public void getFiftyTestFail(String message) {
        if (PageIndex > 1) {
            PageIndex--;
            if (freeAIWordVMsAdapter != null) {
                freeAIWordVMsAdapter.loadMoreFail();
            }
            if (sentencesAdapter != null) {
                sentencesAdapter.loadMoreFail();
            }
        }
    }

    /**
     * Releases the shared player and nulls the field, so any later playMedia call returns early
     * instead of using a released player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Fills the single unpaged verb list for type 1; a null or empty reply shows the empty-state
     * view. It calls soundCorrectionAdapter without a null check, so it relies on setListener
     * having built that adapter for type 1.
     */
    @Override
    public void getFreeAIVerbVMsSuccess(List<FreeAIVerbVMsBean.DataBean> message, String status) {
        if (message != null) {
            if (message.size() > 0) {
                ll_nodate.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // As with paged modes, the first item starts as the current card.
                message.get(0).setPlayOrNot(true);
                soundCorrectionAdapter.setNewData(message);
            } else {
                ll_nodate.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            ll_nodate.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs after the server has accepted a grading; resultRecord and indexes must already be set
     * by onRecordEnd and onClick. A null message does nothing, so no score is written and no popup
     * shows.
     */
    @Override
    public void getUseAiSuccess(AccountSummaryBean.DataBean message, String status) {
        if (message != null) {
            // Stores the returned count under "AccountCount"; getUseAiFail writes 0 to the same
            // key.
            SPUtils.saveInt(SoundCorrectionActivity.this, "AccountCount", message.getCount());
            if (!isDestroyed()){
                // The evaluating dialog is only shown while the activity is alive, since showing a
                // dialog on a destroyed activity would fail.
                dialogEvaluating.show();
            }
            // The result is applied one second later, during which the evaluating dialog stays up;
            // the no-argument Handler posts to the looper of the thread that called this method.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //延时操作
                    if (!isDestroyed()) {
                        dialogEvaluating.dismiss();
                    }
                    // Takes the "result" object out of the stored JSON and reads its "overall"
                    // score, defaulting to 0 when either is missing, so a score of 75 is stored on
                    // the item as the string "75".
                    result1 = JsonUtils.getString(resultRecord, "result", "");
                    int overall = JsonUtils.getInt(result1, "overall", 0);
                    if (type == 1) {

                        if (soundCorrectionAdapter != null) {
                            List<FreeAIVerbVMsBean.DataBean> data = soundCorrectionAdapter.getData();
                            if (data != null) {
                                // indexes is the position reported by the adapter when recording
                                // began; the item gets the score, loses its playing state and is
                                // redrawn alone.
                                FreeAIVerbVMsBean.DataBean dataBean = data.get(indexes);
                                dataBean.setOverall(overall + "");
                                dataBean.setPlayOrNot(false);
                                soundCorrectionAdapter.notifyItemChanged(indexes);
                            }
                        }
                    } else if (type == 2 || type == 3) {
                        if (freeAIWordVMsAdapter != null) {
                            List<FreeAIWordVMsBean.DataBean.DataListBean> data = freeAIWordVMsAdapter.getData();
                            if (data != null) {
                                FreeAIWordVMsBean.DataBean.DataListBean dataListBeam = data.get(indexes);
                                dataListBeam.setOverall(overall + "");
                                dataListBeam.setPlayOrNot(false);
                                freeAIWordVMsAdapter.notifyItemChanged(indexes);
                            }
                        }
                    } else if (type == 4) {
                        if (sentencesAdapter != null) {
                            List<FreeAIWordVMsBean.DataBean.DataListBean> data = sentencesAdapter.getData();
                            if (data != null) {
                                FreeAIWordVMsBean.DataBean.DataListBean dataListBeam = data.get(indexes);
                                dataListBeam.setOverall(overall + "");
                                dataListBeam.setPlayOrNot(false);
                                sentencesAdapter.notifyItemChanged(indexes);
                            }
                        }
                    }

                    // The path of the last recording is passed to the scoring popup, presumably
                    // for playback there.
                    String path = SkEgnManager.getInstance(SoundCorrectionActivity.this).getLastRecordPath();
                    // An open popup is left as it is, so only one result dialog is on screen at a
                    // time.
                    if (scoringSuccessPopup != null && scoringSuccessPopup.isShow()) {
                    } else {
                        scoringSuccessPopup = (ScoringSuccessPopup) new XPopup.Builder(SoundCorrectionActivity.this)
                                .dismissOnTouchOutside(true)
                                .dismissOnBackPressed(true)
                                .asCustom(new ScoringSuccessPopup(SoundCorrectionActivity.this,
                                        new ScoringSuccessPopup.OnclickInterface() {
                                            @Override
                                            public void onClick(int position, Bitmap integrityBitmap, Bitmap titleBitmap, String stringExtra, String moreOwned) {
                                                // Only position 1 of the popup starts sharing: it
                                                // keeps the popup's bitmaps for setShare and asks
                                                // the presenter for the share URL and background
                                                // image.
                                                if (position == 1) {
                                                    SoundCorrectionActivity.this.integrityBitmap = integrityBitmap;
                                                    SoundCorrectionActivity.this.titleBitmap = titleBitmap;
                                                    mPresenter.getFreeShare();
                                                }
                                            }
                                        }, mTestContent, interpretation, pronunciation, path, type, result1));
                        scoringSuccessPopup.show();
                        // Cleared here and in getUseAiFail; it is set true each time a recording
                        // starts in onClick.
                        isUseAiSuccess = false;
                    }
                }
            }, 1000);
        }
    }

    /**
     * Starts building the share picture and opens the share sheet at once; since setShare finishes
     * asynchronously, a platform tap before it is done finds image null or still holding an
     * earlier picture.
     */
    @Override
    public void getFreeShareSuccess(FreeShareBean.DataBean dataBean, String status) {
        if (dataBean != null) {
            String url = dataBean.getUrl();
            String img = dataBean.getImg();

            setShare(img, url);

            new XPopup.Builder(this)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(false)
                    .setPopupCallback(new XPopupCallback() {
                        @Override
                        public void onShow() {
                        }

                        @Override
                        public void onDismiss() {
                        }
                    })
                    .asCustom(new SharePopup(SoundCorrectionActivity.this, new SharePopup.OnclickInterface() {
                        @Override
                        public void onClick(int position) {
                            switch (position) {
                                // Positions 0 to 3 map to the SHARE_MEDIA platforms below, all
                                // with the same text and picture; a null image makes the tap do
                                // nothing.
                                case 0:
                                    if (image != null) {
                                        new ShareAction(SoundCorrectionActivity.this)
                                                .withText("日本村日语")  //分享内容
                                                .withMedia(image)   //分享图片
                                                .setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                                                .setCallback(shareListener)
                                                .share();
                                    }
                                    break;
                                case 1:
                                    if (image != null) {
                                        // The moments option sets the picture as its own thumbnail
                                        // again before sharing, as setShare already did.
                                        image.setThumb(image);
                                        new ShareAction(SoundCorrectionActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                                .withText("日本村日语")  //分享内容
                                                .withMedia(image)   //分享图片
                                                .setCallback(shareListener)
                                                .share();
                                    }
                                    break;
                                case 2:
                                    if (image != null) {
                                        new ShareAction(SoundCorrectionActivity.this)
                                                .withText("日本村日语")  //分享内容
                                                .withMedia(image)   //分享图片
                                                .setPlatform(SHARE_MEDIA.QQ)//传入平台
                                                .setCallback(shareListener)
                                                .share();
                                    }
                                    break;
                                case 3:
                                    if (image != null) {
                                        new ShareAction(SoundCorrectionActivity.this).setPlatform(SHARE_MEDIA.QZONE)//传入平台
                                                .withText("日本村日语")  //分享内容
                                                .withMedia(image)   //分享图片
                                                .setCallback(shareListener)
                                                .share();
                                    }
                                    break;
                            }
                        }
                    })).show();
        }
    }

    /**
     * Composes the share picture in two nested Glide loads: first the server background img, then
     * the user's avatar from the "headurl" preference. Only when both are ready are the text views
     * rendered to bitmaps and layered on, and the result is stored in the image field. It reads
     * mTestContent and interpretation, so it needs a recording to have set them first.
     */
    private void setShare(String img, String url) {
        // Encodes the share URL as a QR bitmap, which is layered onto the picture at the lower
        // right.
        Bitmap qrCode = CodeUtils.createQRCode(url, 140);
        String userImgUrl = SharedPreferencesUtil.getString(SoundCorrectionActivity.this, "headurl", "");

        Glide.with(SoundCorrectionActivity.this).asBitmap().load(img).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The avatar is cropped to a circle and bypasses both caches, so a changed avatar
                // at the same URL is fetched fresh each time.
                RequestOptions options = RequestOptions.circleCropTransform()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.default_headpic)
                        .skipMemoryCache(true);

                Glide.with(SoundCorrectionActivity.this).asBitmap().load(userImgUrl).apply(options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap headresource, @Nullable Transition<? super Bitmap> transition) {

                        LinearLayout linearLayout = new LinearLayout(SoundCorrectionActivity.this);
                        // Text longer than 12 characters gets a fixed 540 px width so it wraps,
                        // while shorter text keeps its natural width; for example 13 characters
                        // give 540 px and 8 characters wrap content.
                        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(mTestContent.length() > 12 ? 540 : ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                        linearLayout.setOrientation(LinearLayout.VERTICAL);

                        TextView textView1 = new TextView(SoundCorrectionActivity.this);
                        textView1.setText(mTestContent);
                        textView1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        textView1.setTextSize(18);
                        textView1.setTextColor(Color.parseColor("#333333"));
                        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(mTestContent.length() > 12 ? 540 : ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        linearLayout.addView(textView1, layoutParams1);

                        TextView textView2 = new TextView(SoundCorrectionActivity.this);
                        textView2.setText(interpretation);
                        textView2.setTextSize(12);
                        textView2.setTextColor(Color.parseColor("#9695A0"));
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(interpretation.length() > 12 ? 540 : ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams2.topMargin = 20;
                        linearLayout.addView(textView2, layoutParams2);

                        // A view that is never attached has no size; measuring with UNSPECIFIED
                        // and laying out at its measured size gives it one, so its drawing cache
                        // holds the text instead of nothing.
                        linearLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        linearLayout.layout(0, 0, linearLayout.getMeasuredWidth(), linearLayout.getMeasuredHeight());
                        linearLayout.buildDrawingCache();
                        Bitmap bitmapCache = linearLayout.getDrawingCache();

                        // The avatar is scaled to 120 by 120 before it goes over the white oval
                        // drawn from shape_oval_while.
                        Bitmap bitmapUser = SystemUtils.zoomImg(headresource, 120, 120);

                        TextView textView3 = new TextView(SoundCorrectionActivity.this);
                        textView3.setText(mTestContent);
                        textView3.setTextSize(21);
                        textView3.setTextColor(Color.parseColor("#000000"));
                        textView3.setDrawingCacheEnabled(true);
                        textView3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        textView3.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        textView3.layout(0, 0, textView3.getMeasuredWidth(), textView3.getMeasuredHeight());
                        Bitmap bitmapTitle = textView3.getDrawingCache();

                        ImageView imageView = new ImageView(SoundCorrectionActivity.this);
                        imageView.setImageResource(R.drawable.shape_oval_while);
                        imageView.setDrawingCacheEnabled(true);
                        imageView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        imageView.layout(0, 0, imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
                        Bitmap bitmapQQ = imageView.getDrawingCache();

                        TextView textView4 = new TextView(SoundCorrectionActivity.this);
                        textView4.setText(interpretation);
                        textView4.setTextSize(17);
                        textView4.setTextColor(Color.parseColor("#000000"));
                        textView4.setDrawingCacheEnabled(true);
                        textView4.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        textView4.layout(0, 0, textView4.getMeasuredWidth(), textView4.getMeasuredHeight());
                        Bitmap bitmapTag = textView4.getDrawingCache();

                        TextView textView6 = new TextView(SoundCorrectionActivity.this);
                        // Wraps a non-empty reading in slashes, so "abc" becomes "/abc/"; an empty
                        // or null reading gives an empty text view.
                        if (!TextUtils.isEmpty(pronunciation)) {
                            textView6.setText("/" + pronunciation + "/");
                        } else {
                            textView6.setText("");
                        }
                        textView6.setTextSize(15);
                        textView6.setTextColor(Color.parseColor("#9695A0"));
                        textView6.setDrawingCacheEnabled(true);
                        textView6.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        textView6.layout(0, 0, textView6.getMeasuredWidth(), textView6.getMeasuredHeight());
                        Bitmap bitmapWrite = textView6.getDrawingCache();

                        // The layers stack in this order: background, white oval, avatar, then QR
                        // code, and each step returns a new bitmap that the next step builds on.
                        Bitmap newmap = ImageUtil.createWaterMaskCenterTop(resource, bitmapQQ, 280);
                        Bitmap newbitmap = ImageUtil.createWaterMaskCenterTop(newmap, bitmapUser, 284);
                        Bitmap bitmap22 = ImageUtil.createWaterMaskRightBottom(newbitmap, qrCode, 82, 138);

                        // Word-verb mode adds the title, the reading and the popup's title bitmap
                        // scaled to 242 by 242.
                        if (type == 1) {
                            Bitmap newmap11 = ImageUtil.createWaterMaskCenterTop(bitmap22, bitmapTitle, 518);
                            Bitmap newmap111 = ImageUtil.createWaterMaskCenterTop(newmap11, bitmapWrite, 585);
                            Bitmap bitmapSave = SystemUtils.zoomImg(titleBitmap, 242, 242);
                            Bitmap newmap1111 = ImageUtil.createWaterMaskCenterTop(newmap111, bitmapSave, 702);
                            image = new UMImage(SoundCorrectionActivity.this, newmap1111);
                            image.setThumb(image);
                            // 压缩格式设置
                            image.compressStyle = UMImage.CompressStyle.SCALE;

                        } else if (type == 2 || type == 3) {
                            // Modes 2 and 3 add the title, then the meaning and the reading only
                            // when they are non-empty, then the popup's integrity bitmap scaled to
                            // 520 by 120.
                            Bitmap newmap10 = SystemUtils.zoomImg(integrityBitmap, 520, 120);
                            Bitmap newmap11 = ImageUtil.createWaterMaskCenterTop(bitmap22, bitmapTitle, 494);
                            if (!TextUtils.isEmpty(interpretation)) {
                                newmap11 = ImageUtil.createWaterMaskCenterTop(newmap11, bitmapTag, 570);
                            }
                            if (!TextUtils.isEmpty(pronunciation)) {
                                newmap11 = ImageUtil.createWaterMaskCenterTop(newmap11, bitmapWrite, 630);
                            }
                            Bitmap newmap111 = ImageUtil.createWaterMaskCenterTop(newmap11, newmap10, 722);
                            image = new UMImage(SoundCorrectionActivity.this, newmap111);
                            image.setThumb(image);
                            // 压缩格式设置
                            image.compressStyle = UMImage.CompressStyle.SCALE;

                        } else if (type == 4) {
                            Bitmap newmap10 = SystemUtils.zoomImg(integrityBitmap, 520, 120);
                            Bitmap newmap11 = ImageUtil.createWaterMaskCenterTop(bitmap22, bitmapCache, 494);
                            Bitmap newmap111 = ImageUtil.createWaterMaskCenterBottom(newmap11, newmap10, 458);
                            image = new UMImage(SoundCorrectionActivity.this, newmap111);
                            image.setThumb(image);
                            // 压缩格式设置
                            image.compressStyle = UMImage.CompressStyle.SCALE;
                        } else {
                            image = new UMImage(SoundCorrectionActivity.this, bitmap22);
                            image.setThumb(image);
                            // 压缩格式设置
                            image.compressStyle = UMImage.CompressStyle.SCALE;
                        }

                    }
                });
            }

        });
    }

    /**
     * Shows a toast when sharing succeeds, fails (with the error message) or is cancelled; nothing
     * is done when it starts.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toasty.normal(SoundCorrectionActivity.this, "分享成功了").show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toasty.normal(SoundCorrectionActivity.this, "分享失败" + t.getMessage()).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toasty.normal(SoundCorrectionActivity.this, "分享取消了").show();
        }
    };

    /**
     * Replaced each time setShare finishes and read by the share sheet taps; it stays null until
     * the first composition completes.
     */
    private UMImage image;

    /**
     * Handles a refused grading: the recording is stopped, the server message is shown if there is
     * one, and the stored count is zeroed.
     */
    @Override
    public void getUseAiFail(String message) {
        isUseAiSuccess = false;
        SkEgnManager.getInstance(this).stopRecord();
        if (!TextUtils.isEmpty(message)) {
            Toasty.normal(this, message).show();
        }
        SPUtils.saveInt(SoundCorrectionActivity.this, "AccountCount", 0);
    }

    /**
     * Plays one URL on the shared player; callers must reset it first. It returns quietly once
     * onDestroy has released the player.
     */
    private void playMedia(String mediaSrc) {

        try {

            if (mediaPlayer == null) return;
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(mediaSrc);
            // Preparation runs in the background and onPrepared starts playback.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // When the clip ends, the icon in iv_voice goes back to the normal speaker image.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //播放结束
                    iv_voice.setImageResource(R.mipmap.ic_laba_red_correction);
                }
            });
        } catch (Exception e) {
            Toasty.normal(SoundCorrectionActivity.this, "播放错误").show();
            e.printStackTrace();
        }
    }

    /**
     * Keeps exactly one item per list flagged playOrNot, the card now in view; a position beyond
     * the data is ignored.
     */
    @Override
    public void onPageSelected(int pos) {

        if (type == 1) {
            if (soundCorrectionAdapter != null) {
                List<FreeAIVerbVMsBean.DataBean> data = soundCorrectionAdapter.getData();

                if (data != null && data.size() > 0) {
                    if (data.size() > pos) {
                        // If the card is already flagged nothing changes, which avoids a full
                        // redraw when the same page is reported again.
                        if (!data.get(pos).isPlayOrNot()) {
                            for (int i = 0; i < data.size(); i++) {
                                FreeAIVerbVMsBean.DataBean dataBean = data.get(i);
                                if (i == pos) {
                                    dataBean.setPlayOrNot(true);
                                } else {
                                    dataBean.setPlayOrNot(false);
                                }
                            }
                            soundCorrectionAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }else if (type == 2 || type == 3) {
            if (freeAIWordVMsAdapter != null) {
                List<FreeAIWordVMsBean.DataBean.DataListBean> data = freeAIWordVMsAdapter.getData();

                if (data != null && data.size() > 0) {
                    if (data.size() > pos) {
                        if (!data.get(pos).isPlayOrNot()) {
                            for (int i = 0; i < data.size(); i++) {
                                FreeAIWordVMsBean.DataBean.DataListBean dataListBean = data.get(i);
                                if (i == pos) {
                                    dataListBean.setPlayOrNot(true);
                                } else {
                                    dataListBean.setPlayOrNot(false);
                                }
                            }
                            freeAIWordVMsAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

        } else if (type == 4) {
            if (sentencesAdapter != null) {
                List<FreeAIWordVMsBean.DataBean.DataListBean> data = sentencesAdapter.getData();

                if (data != null && data.size() > 0) {
                    if (data.size() > pos) {
                        if (!data.get(pos).isPlayOrNot()) {
                            for (int i = 0; i < data.size(); i++) {
                                FreeAIWordVMsBean.DataBean.DataListBean dataListBean = data.get(i);
                                if (i == pos) {
                                    dataListBean.setPlayOrNot(true);
                                } else {
                                    dataListBean.setPlayOrNot(false);
                                }
                            }
                            sentencesAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

        }
    }

    /**
     * Called by the adapters for each press state; the two flags select the action. Both false
     * starts a recording, both true stops it and leads to onRecordEnd, and scroll true with
     * isUseAi false cancels it with a too-short toast; scroll false with isUseAi true matches no
     * branch. The text, meaning, reading and position are stored before acting, so later callbacks
     * always use the item that was pressed last.
     */
    @Override
    public void onClick(boolean isScrollEnabled, boolean isUseAi, String testContent, String interpretation, String pronunciation, int indexes) {

        this.isScrollEnabled = isScrollEnabled;
        this.isUseAi = isUseAi;
        this.mTestContent = testContent;
        this.interpretation = interpretation;
        this.pronunciation = pronunciation;
        this.indexes = indexes;

        // Starting sets isScrollEnabled false through the assignment above, so the list cannot
        // page while the microphone is open.
        if (!isScrollEnabled && !isUseAi) {
            isUseAiSuccess = true;
            if (type == 1) {
                // Type 1 grades single words with "word.eval.jp"; every other type uses
                // "sent.eval.jp".
                recordSetting = new RecordSetting("word.eval.jp", mTestContent);
            }else{
                recordSetting = new RecordSetting("sent.eval.jp", mTestContent);
            }
            recordSetting.setAgegroup(3);
            recordSetting.setNeedWordScoreInParagraph(true);
            recordSetting.setNeedSoundIntensity(true);
            // Asks for cloud scoring with per-word scores and sound-level reports.
            recordSetting.setCoreProvideType("cloud");

            SkEgnManager.getInstance(SoundCorrectionActivity.this).startRecord(recordSetting, mOnRecordListener);
        }
        if (isScrollEnabled && isUseAi) {
            SkEgnManager.getInstance(SoundCorrectionActivity.this).stopRecord();
        }
        if (isScrollEnabled && !isUseAi) {
            Toasty.info(this, "录音时长需大于1秒！").show();
            SkEgnManager.getInstance(SoundCorrectionActivity.this).cancel();
        }
    }

    /**
     * Only the close button is registered with this listener; it ends the activity.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            finish();
        }
    }

    /**
     * Receives the recording outcome from SkEgnManager; only onRecordEnd acts, and it passes the
     * score on to the presenter instead of showing it.
     */
    OnRecordListener mOnRecordListener = new OnRecordListener() {

        @Override
        public void onRecordStart() {
        }

        @Override
        public void onRecording(int i, int i1) {

        }

        // A non-empty "result" means a score came back; it is held in resultRecord and the charge
        // request getUseAi runs, and getUseAiSuccess writes the score once the server agrees.
        @Override
        public void onRecordEnd(String s) {
            // 返回评分结果
            if (!TextUtils.isEmpty(JsonUtils.getString(s, "result", ""))) {

                resultRecord = s;

                mPresenter.getUseAi();


            } else {
                // Without a result, the errId values 40092 and 53001 each get a toast, the second
                // one showing the engine's "error" text, and any other error is silent.
                int errId = JsonUtils.getInt(s, "errId", 0);
                if (errId == 40092) {
                    Toasty.normal(SoundCorrectionActivity.this, "录制时间过长！").show();
                } else if (errId == 53001) {
                    String error = JsonUtils.getString(s, "error", "");
                    Toasty.normal(SoundCorrectionActivity.this, "" + error).show();
                }
            }
        }
    };

    /**
     * Returns a copy of bitmap with mark drawn as wrapped text; an empty or null mark returns a
     * plain copy. zt true draws larger-margin bold dark text at one height, and zt false draws
     * grey regular text lower down.
     */
    public Bitmap createWatermark(Bitmap bitmap, String mark, int size, boolean zt) {

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Drawing goes onto a new ARGB_8888 bitmap the same size as the input, so the caller's
        // bitmap is left untouched.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bmp);

        canvas.drawBitmap(bitmap, 0, 0, null);
        if (!TextUtils.isEmpty(mark)) {
            float textSize = 0;

            // size is in dp and is turned into pixels for this screen before use.
            textSize = SystemUtils.dip2px(SoundCorrectionActivity.this, size);

            TextPaint textPaint = new TextPaint();
            Rect bounds = new Rect();

            textPaint.setTextSize(textSize);

            if (zt) {
                textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textPaint.setColor(Color.parseColor("#333333"));
            } else {

                textPaint.setColor(Color.parseColor("#9695A0"));
            }

            //阴影设置，在绘制文字时，前四个参数分别是x轴偏移、y轴偏移、模糊半径、指定阴影的颜色
            textPaint.setShadowLayer(0.5f, 0, 1f, Color.WHITE);

            textPaint.setAntiAlias(true);
            textPaint.getTextBounds(mark, 0, mark.length(), bounds);

            // The wrap width leaves four text heights of margin for bold text and five for
            // regular; for example a 750 px bitmap with a 40 px text size gives 750 - 160 = 590 px
            // when zt is true.
            int xwidth = (int) (w - textSize * (zt ? 4 : 5));
            // StaticLayout breaks the mark into lines within that width, with normal spacing plus
            // 0.5 px extra and font padding included.
            StaticLayout myStaticLayout = new StaticLayout(mark, 0, mark.length(), textPaint, xwidth,
                    Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.5F, true);

            if (zt) {
                // The canvas origin moves to the text's top-left corner so the layout, which
                // always draws from 0,0, lands there.
                canvas.translate(104, 484);
            } else {
                canvas.translate(104, 634);
            }
            myStaticLayout.draw(canvas);
        }

        canvas.save();
        canvas.restore();

        // The caller owns the returned bitmap; the input bitmap is only read.
        return bmp;
    }

}
