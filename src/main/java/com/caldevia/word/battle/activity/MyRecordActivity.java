/*
 * Shows the stored user's battle record and builds a shareable record card that can be sent to
 * WeChat, WeChat Moments, Qzone or QQ, or saved to storage. getView reads the user's details from
 * preferences and binds the page views; setData starts the presenter; showDataInfo fills the page
 * and copies the record values into fields. A share tap opens a bottom dialog and at the same
 * moment starts getShareImg, which loads three images one after another and composes the card into
 * image and saveBitmap. Taps on the dialog's buttons come back into onClick, and they do nothing
 * until that card exists, so record data should arrive before a share for the card to carry real
 * values.
 */
package com.caldevia.word.battle.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.king.zxing.util.CodeUtils;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;
import com.caldevia.fifty.tone.basemodel.utils.RegexUtil;
import com.caldevia.fifty.tone.basemodel.utils.SavePictureUtil;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.word.battle.R;
import com.caldevia.word.battle.base.DataContract;
import com.caldevia.word.battle.bean.MyRecordBean;
import com.caldevia.word.battle.events.FinishActivityEvent;
import com.caldevia.word.battle.presenter.MyRecordPresenter;
import com.caldevia.word.battle.utils.ImageUtil;
import com.caldevia.word.battle.utils.ParameterMap;
import com.caldevia.word.battle.utils.ProgressDialogUtil;
import com.caldevia.word.battle.utils.SharedPreferencesUtil;
import com.caldevia.word.battle.utils.WordBattleClient;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import es.dmoral.toasty.Toasty;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves both as the view of the data contract and as the click listener for its own buttons and
 * for the share dialog's buttons, so onClick tells them apart only by view id.
 */
public class MyRecordActivity extends BasicActivity implements DataContract.View<MyRecordBean>, View.OnClickListener {
    private ImageView abi_left;
    //我的战绩
    private TextView amr_share, amr_share1, amr_RankName, amr_DefeatRate, amr_RightRate, amr_VictoryRate, amr_AnswerNum, amr_AnswerRightNum,
            amr_BattleNum, amr_VictoryNum, amr_study;
    private ImageView amr_RankImgUrl,amr_light;
    private LinearLayout amr_study_ll;

    /**
     * Time in milliseconds of the last accepted tap for each share platform, one per platform so
     * they are throttled independently; each starts at 0.
     */
    private long timeWeiXin, timePengYouQuan, timeQzone, timeQq, timePublish1;
    /**
     * The record values are copied from the latest response in showDataInfo and stay null until
     * one arrives; the avatar URL and nick name come from preferences in getView and default to
     * empty strings. getShareImg reads all of them when drawing the card.
     */
    private String rankImgUrl, rankName, defeatRate, rightRate, victoryRate, shareUrl, bgShareImgUrl, userImgUrl, nickName;
    /**
     * Counts from the same response, 0 until one arrives, drawn as text both on the page and on
     * the card.
     */
    private int answerNum, answerRightNum, battleNum, victoryNum;

    private RelativeLayout view_share_weixinhaoyou, view_share_pengyouquan, view_share_qzone, view_share_qq, rl_savepic;
    private Button share_cancel_btn;

    /**
     * Share payload and the bitmap behind it, assigned together only when getShareImg finishes its
     * last image load; while they are null, share and save taps do nothing.
     */
    private UMImage image;
    private Bitmap saveBitmap;

    /**
     * The share dialog most recently opened; each call to showFreeReceiveDialog replaces it with a
     * new one.
     */
    private Dialog dialog;
    private boolean isAttendExperience,isShare;
    private Dialog progressDialog;
    private RxPermissions rxPermissions;
    private AlertDialog permissioGuidenDialog;
    private String isBuy;

    /**
     * Received through setPresenter and started in setData.
     */
    private DataContract.Presenter presenter;

    private String token;
    private String userId;
    private MyRecordPresenter recordPresenter;

    /**
     * Kept so the endless rotation can be cancelled when new data restarts it and when the
     * activity is destroyed.
     */
    private ObjectAnimator animator;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_record;
    }

    /**
     * Reads the user's token, id, avatar URL, nick name and experience flags from preferences
     * once, then binds the views; later methods use these cached values rather than reading
     * preferences again.
     */
    @Override
    protected void getView() {
        rxPermissions = new RxPermissions(this);
        userImgUrl = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "headurl", "");
        nickName = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "nickName", "");
        isAttendExperience = SharedPreferencesUtil.getBoolean(this, "IsAttendExperience", false);
        isBuy = SharedPreferencesUtil.getString(this, "isBuy", "");
        // Created once here and shown or hidden by showLoading, dismissLoading and the share
        // callbacks.
        progressDialog = ProgressDialogUtil.createGray(this, "正在加载中...");
        token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
        userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");

        abi_left = findViewById(R.id.abi_left);

        amr_light=findViewById(R.id.amr_light);
        amr_study_ll = findViewById(R.id.amr_study_ll);
        amr_RankImgUrl = findViewById(R.id.amr_RankImgUrl);
        amr_share1 = findViewById(R.id.amr_share1);
        amr_RankName = findViewById(R.id.amr_RankName);
        amr_DefeatRate = findViewById(R.id.amr_DefeatRate);
        amr_RightRate = findViewById(R.id.amr_RightRate);
        amr_VictoryRate = findViewById(R.id.amr_VictoryRate);
        amr_AnswerNum = findViewById(R.id.amr_AnswerNum);
        amr_AnswerRightNum = findViewById(R.id.amr_AnswerRightNum);
        amr_BattleNum = findViewById(R.id.amr_BattleNum);
        amr_VictoryNum = findViewById(R.id.amr_VictoryNum);
        amr_share = findViewById(R.id.amr_share);
        amr_study = findViewById(R.id.amr_study);
        // Exactly one of the two share buttons is visible depending on the experience flag, and
        // both lead to the same branch in onClick.
        if (isAttendExperience) {//体验
            amr_study_ll.setVisibility(View.GONE);
            amr_share.setVisibility(View.GONE);
            amr_share1.setVisibility(View.VISIBLE);
        } else {
            amr_study_ll.setVisibility(View.VISIBLE);
            amr_share.setVisibility(View.VISIBLE);
            amr_share1.setVisibility(View.GONE);
        }
        //导航栏设为白色
        ImmersionBar.with(this).navigationBarColor(R.color.white).init();
    }

    /**
     * Only the page's own buttons are wired here; the share dialog's buttons get this listener
     * each time the dialog is built.
     */
    @Override
    protected void setListener() {
        abi_left.setOnClickListener(this);
        amr_share.setOnClickListener(this);
        amr_share1.setOnClickListener(this);
        amr_study.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean isNetWork) {
        // recordPresenter serves the study button, while start is invoked on the presenter
        // received through setPresenter, so that field must already be set when this line runs;
        // isNetWork is not read.
        recordPresenter = new MyRecordPresenter(this, this);
        presenter.start("");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.abi_left) {
            finish();
        } else if (id == R.id.amr_share || id == R.id.amr_share1) {
            // The dialog opens at once while the card is composed asynchronously, so share buttons
            // can be tapped before image exists; such taps share nothing but still restart that
            // platform's 1000 ms window.
            showFreeReceiveDialog();
            getShareImg();
        } else if (id == R.id.amr_study) {
            // In experience mode the client is kicked out with code 2, a FinishActivityEvent is
            // posted and this screen closes; otherwise the click is recorded with parameter 2,
            // kickout runs with code 1, and the screen stays open.
            if (isAttendExperience) {//在体验
                WordBattleClient.getInstance().kickout(2, "");
                EventBus.getDefault().post(new FinishActivityEvent(true));
                finish();
            } else {//不在体验
                recordPresenter.ClickExperiRecord(ParameterMap.BringRecord(2));
                WordBattleClient.getInstance().kickout(1, "");
            }
        } else if (id == R.id.share_cancel_btn) {
            dialog.dismiss();
        } else if (id == R.id.view_share_weixinhaoyou) {//微信
            long currentTime_weixin = System.currentTimeMillis();
            // A tap passes only when at least 1000 ms have elapsed since the last accepted one.
            // The field starts at 0, so the first tap always passes.
            long disTime_weixin = currentTime_weixin - timeWeiXin;
            if (disTime_weixin >= 1000) {
                // Until getShareImg has finished, image is null and this tap shares nothing,
                // though its time is still recorded below.
                if (image != null) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    new ShareAction(this).withText("日本村日语").withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
                    isShare = true;
                }
                timeWeiXin = currentTime_weixin;
            }

        } else if (id == R.id.view_share_pengyouquan) {//朋友圈
            // Same 1000 ms guard as the WeChat branch but with its own timestamp, so a tap on one
            // platform never blocks a tap on another.
            long currentTime_pengyouquan = System.currentTimeMillis();
            long disTime_pengyouquan = currentTime_pengyouquan - timePengYouQuan;
            if (disTime_pengyouquan >= 1000) {
                if (image != null) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    image.setThumb(image);
                    new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withText("日本村日语").withMedia(image).setCallback(shareListener).share();
                    isShare = true;
                }
                timePengYouQuan = currentTime_pengyouquan;
            }
        } else if (id == R.id.view_share_qzone) {//QQ空间
            long currentTime_Qzone = System.currentTimeMillis();
            long disTime_Qzone = currentTime_Qzone - timeQzone;
            if (disTime_Qzone >= 1000) {
                if (image != null) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE).withText("日本村日语").withMedia(image).setCallback(shareListener).share();
                    isShare = true;
                }
                timeQzone = currentTime_Qzone;
            }
        } else if (id == R.id.view_share_qq) {//QQ
            long currentTime_qq = System.currentTimeMillis();
            long disTime_qq = currentTime_qq - timeQq;
            if (disTime_qq >= 1000) {
                if (image != null) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    new ShareAction(this).withText("日本村日语").withMedia(image).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener).share();
                    isShare = true;
                }
                timeQq = currentTime_qq;
            }
        } else if (id == R.id.rl_savepic) {//保存图片到本地
            // Both storage permissions are requested on each tap; the Consumer receives true only
            // when all requested permissions are granted.
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                try {
                                    // If the card is not ready yet, a granted permission leads to
                                    // nothing: no save and no message.
                                    if (saveBitmap != null) {
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                        // The third argument is the current time in milliseconds
                                        // as text, so two saves differ in it unless made in the
                                        // same millisecond.
                                        SavePictureUtil.imageSave(MyRecordActivity.this, saveBitmap, String.valueOf(System.currentTimeMillis()));
                                    }
                                } catch (Exception e) {
                                    // Save errors are printed, and the user is told the picture was not saved.
                                    e.printStackTrace();
                                    Toasty.normal(MyRecordActivity.this, "图片保存失败").show();
                                }
                            } else {
                                // A refusal shows the permission guide dialog instead of saving.
                                RegexUtil.showPermissionGuideDialog(MyRecordActivity.this, "此功能需要文件读写权限");
                            }
                        }
                    });
        }
    }

    //分享的回调
    private UMShareListener shareListener = new UMShareListener() {
        // Nothing happens when sharing starts; the other three callbacks each close the progress
        // dialog if it is still showing and then toast the outcome.
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The isDestroyed check keeps a result that arrives after the screen has gone from
            // dismissing a dialog whose window no longer exists.
            if (!isDestroyed() && progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toasty.normal(MyRecordActivity.this, "分享成功了").show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (!isDestroyed() && progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The throwable's message is appended as is, so a message-less error shows the text
            // "null" after the prefix.
            Toasty.normal(MyRecordActivity.this, "分享失败" + t.getMessage()).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (!isDestroyed() && progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toasty.normal(MyRecordActivity.this, "分享取消了").show();
        }
    };

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * A null response or null data leaves both the page and the stored share values untouched;
     * otherwise every field is overwritten, so a second response replaces the first.
     */
    @Override
    public void showDataInfo(MyRecordBean dto) {
        if (dto != null) {
            MyRecordBean.DataBean data = dto.getData();
            if (data != null) {
                rankImgUrl = data.getRankImgUrl();
                rankName = data.getRankName();
                shareUrl = data.getShareUrl();
                bgShareImgUrl = data.getBgShareImgUrl();
                defeatRate = data.getDefeatRate();
                rightRate = data.getRightRate();
                victoryRate = data.getVictoryRate();
                answerNum = data.getAnswerNum();
                answerRightNum = data.getAnswerRightNum();
                battleNum = data.getBattleNum();
                victoryNum = data.getVictoryNum();

                GlideLoadUtil.getInstance().glideLoad2(this, rankImgUrl, amr_RankImgUrl, R.drawable.bg_main_zhanwei_bg, R.drawable.bg_main_zhanwei_bg);
                amr_RankName.setText(rankName);
                amr_DefeatRate.setText(defeatRate);
                amr_RightRate.setText(rightRate);
                amr_VictoryRate.setText(victoryRate);
                // Counts become text by concatenating an empty string; passing the int to setText
                // directly would be taken as a string resource id.
                amr_AnswerNum.setText(answerNum + "");
                amr_AnswerRightNum.setText(answerRightNum + "");
                amr_BattleNum.setText(battleNum + "");
                amr_VictoryNum.setText(victoryNum + "");
                // Cancels the earlier animator so a second response does not leave two rotations
                // running on the same view.
                if (animator != null) {
                    animator.cancel();
                }
                // Turns the light image from 0 to 360 degrees over 6000 ms at constant speed; a
                // repeat count of -1 means it repeats forever, one full turn every 6 seconds.
                animator = ObjectAnimator.ofFloat(amr_light, "rotation", 0f, 360f);
                animator.setInterpolator(new LinearInterpolator());
                animator.setDuration(6000);
                animator.setRepeatCount(-1);
                animator.start();
            }
        }
    }

    /**
     * Presenter errors leave the page as it is.
     */
    @Override
    public void errorView() {

    }

    /**
     * Builds the card in three stages: a QR code of shareUrl, two offscreen text strips rendered
     * to bitmaps, then three chained image loads whose results are layered with the text.
     */
    private void getShareImg() {
        // The QR code encodes whatever shareUrl holds at tap time, which is null before any record
        // has arrived.
        Bitmap pic = CodeUtils.createQRCode(shareUrl, 201);
        LinearLayout linearLayout = new LinearLayout(MyRecordActivity.this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        // First strip: one centred line of three texts with the defeat rate in the middle, bold,
        // larger and in a different colour.
        TextView tileTv = new TextView(MyRecordActivity.this);
        tileTv.setText("您已击败了日本村");
        tileTv.setTextSize(15);
        tileTv.setTextColor(Color.parseColor("#FFA1D1FF"));
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.addView(tileTv, lp1);

        TextView defeatRateBgShareImgUrlTv = new TextView(MyRecordActivity.this);
        defeatRateBgShareImgUrlTv.setText(defeatRate);
        defeatRateBgShareImgUrlTv.setTextSize(19);
        defeatRateBgShareImgUrlTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        defeatRateBgShareImgUrlTv.setPadding(15, 0, 15, 0);
        defeatRateBgShareImgUrlTv.setTextColor(Color.parseColor("#FFFFBC24"));
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.addView(defeatRateBgShareImgUrlTv, lp2);

        TextView tv2 = new TextView(MyRecordActivity.this);
        tv2.setText("的对手");
        tv2.setTextSize(15);
        tv2.setTextColor(Color.parseColor("#FFA1D1FF"));
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.addView(tv2, lp3);

        // A size-0 UNSPECIFIED spec lets each child take its natural size; both measure and layout
        // must run before buildDrawingCache, since a view left at zero size gives no cache bitmap.
        int testDateSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int testDateMode = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        linearLayout.measure(testDateSpec, testDateMode);
        linearLayout.layout(0, 0, linearLayout.getMeasuredWidth(), linearLayout.getMeasuredHeight());
        linearLayout.buildDrawingCache();
        final Bitmap bitDate = linearLayout.getDrawingCache();


        // Second strip: the right rate and victory rate each get a fixed width of 540 px, so the
        // row measures 1080 px; the 40 px left and 20 px right paddings shift each centred text
        // inside its half.
        LinearLayout linearLayout2 = new LinearLayout(MyRecordActivity.this);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout2.setLayoutParams(layoutParams2);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout2.setGravity(Gravity.CENTER);

        TextView rightRateBgShareImgUrlTv = new TextView(MyRecordActivity.this);
        rightRateBgShareImgUrlTv.setText(rightRate);
        rightRateBgShareImgUrlTv.setTextSize(17);
        rightRateBgShareImgUrlTv.setTextColor(Color.parseColor("#ff17f664"));
        LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightRateBgShareImgUrlTv.setPadding(40, 0, 0, 0);
        rightRateBgShareImgUrlTv.setWidth(540);
        rightRateBgShareImgUrlTv.setGravity(Gravity.CENTER);
        linearLayout2.addView(rightRateBgShareImgUrlTv, lp4);

        TextView victoryRateBgShareImgUrlTv = new TextView(MyRecordActivity.this);
        victoryRateBgShareImgUrlTv.setText(victoryRate);
        victoryRateBgShareImgUrlTv.setTextSize(17);
        victoryRateBgShareImgUrlTv.setTextColor(Color.parseColor("#ff04eaff"));
        LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        victoryRateBgShareImgUrlTv.setPadding(0, 0, 20, 0);
        victoryRateBgShareImgUrlTv.setWidth(540);
        victoryRateBgShareImgUrlTv.setGravity(Gravity.CENTER);
        linearLayout2.addView(victoryRateBgShareImgUrlTv, lp5);

        int testDateSpec2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int testDateMode2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        linearLayout2.measure(testDateSpec2, testDateMode2);
        linearLayout2.layout(0, 0, linearLayout2.getMeasuredWidth(), linearLayout2.getMeasuredHeight());
        linearLayout2.buildDrawingCache();
        final Bitmap bitDate2 = linearLayout2.getDrawingCache();

        // Each load starts only inside the previous one's onResourceReady, background first, then
        // avatar, then rank image; if any of them never arrives, image and saveBitmap keep their
        // earlier values.
        Glide.with(MyRecordActivity.this).asBitmap().load(bgShareImgUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The avatar is circle-cropped and skips both memory and disk caches, so it is
                // fetched again on every share.
                RequestOptions options = RequestOptions.circleCropTransform()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.default_headpic)
                        .skipMemoryCache(true);
                Glide.with(MyRecordActivity.this).asBitmap().load(userImgUrl).apply(options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap headresource, Transition<? super Bitmap> transition) {
                        //头像
                        Bitmap zoomHeadBitmap = SystemUtils.zoomImg(headresource, 120, 120);
                        Glide.with(MyRecordActivity.this).asBitmap().load(rankImgUrl).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap rankResource, Transition<? super Bitmap> transition) {
                                //榜单
                                Bitmap zoomRankBitmap = SystemUtils.zoomImg(rankResource, 554, 460);
                                //头像，背景图，击败
                                Bitmap bitmap = ImageUtil.createWaterMaskLeftTop(resource, zoomHeadBitmap, 30, 50);
                                // Each helper's result is the input of the next call, so the order
                                // of these calls is the order the layers are applied; for example,
                                // the 120x120 avatar goes on first at (30, 50), then the 554x460
                                // rank image at (244, 215), then both text strips.
                                bitmap = ImageUtil.createWaterMaskLeftTop(bitmap, zoomRankBitmap, 244, 215);
                                bitmap = ImageUtil.createWaterMaskLeftTop(bitmap, bitDate, 212, 855);
                                bitmap = ImageUtil.createWaterMaskLeftBottom(bitmap, bitDate2, 0, 751);
                                // Text layers are rendered by getTextView with sizes in pixels:
                                // the nick name at 45, the rank name at 57 bold, and the four
                                // counts at 78 bold.
                                Bitmap ntv = getTextView(nickName, 45, "#FFFFFFFF", false);
                                Bitmap rntv = getTextView(rankName, 57, "#FFFFFFFF", true);
                                Bitmap rrbstv = getTextView(rightRate, 51, "#FF17F664", false);
                                Bitmap vrbstv = getTextView(victoryRate, 51, "#FF05EAFF", false);
                                Bitmap ctv = getTextView(answerNum + "", 78, "#FFFFFFFF", true);
                                Bitmap atv = getTextView(answerRightNum + "", 78, "#FFFFFFFF", true);
                                Bitmap btv = getTextView(battleNum + "", 78, "#FFFFFFFF", true);
                                Bitmap vntv = getTextView(victoryNum + "", 78, "#FFFFFFFF", true);
                                bitmap = ImageUtil.createWaterMaskLeftTop(bitmap, ntv, 181, 79);
                                bitmap = ImageUtil.createWaterMaskLeftTop(bitmap, rntv, 428, 705);
                                bitmap = ImageUtil.createWaterMaskLeftBottom(bitmap, ctv, 120, 490);
                                bitmap = ImageUtil.createWaterMaskLeftBottom(bitmap, atv, 339, 490);
                                bitmap = ImageUtil.createWaterMaskRightBottom(bitmap, btv, 347, 490);
                                bitmap = ImageUtil.createWaterMaskRightBottom(bitmap, vntv, 148, 490);
                                // The QR code is applied last of all the layers.
                                bitmap = ImageUtil.createWaterMaskLeftBottom(bitmap, pic, 45, 69);
                                // image wraps the finished card and uses itself as its thumbnail
                                // with SCALE compression; saveBitmap holds the same bitmap for the
                                // save button.
                                image = new UMImage(MyRecordActivity.this, bitmap);
                                image.setThumb(image);
                                image.compressStyle = UMImage.CompressStyle.SCALE;
                                saveBitmap = bitmap;
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Returns the token read once in getView, an empty string when none was stored.
     */
    @Override
    public String loadUserToken() {
        return token;
    }

    /**
     * Returns the user id read once in getView, an empty string when none was stored.
     */
    @Override
    public String loadId() {
        return userId;
    }

    /**
     * The rotation repeats forever, so it is cancelled here before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDestroy();
    }

    /**
     * Renders a single line of text to a bitmap: an offscreen TextView is styled, measured at its
     * natural size, laid out and returned as its drawing cache; the color must be a string
     * Color.parseColor accepts.
     */
    private Bitmap getTextView(String name, int textSize, String color, boolean isBold) {
        TextView t = new TextView(MyRecordActivity.this);
        t.setText(name);
        // These sizes are raw pixels in the card's own pixel space. The one-argument
        // setTextSize used in getShareImg sizes in sp instead.
        t.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (isBold) {
            t.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        int strColor = Color.parseColor(color);
        t.setTextColor(strColor);

        // Enabling the cache here lets getDrawingCache build the bitmap after layout.
        t.setDrawingCacheEnabled(true);
        int testDateSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int testDateMode = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        t.measure(testDateSpec, testDateMode);
        t.layout(0, 0, t.getMeasuredWidth(), t.getMeasuredHeight());
        return t.getDrawingCache();
    }

    //分享的弹窗
    private void showFreeReceiveDialog() {
        // Inflates a fresh share view on every call, so the button fields below always point at
        // the newest dialog's views.
        View miyaolastDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_share_view, null);
        //初始化控件
        view_share_weixinhaoyou = miyaolastDialogView.findViewById(R.id.view_share_weixinhaoyou);
        view_share_pengyouquan = miyaolastDialogView.findViewById(R.id.view_share_pengyouquan);
        view_share_qzone = miyaolastDialogView.findViewById(R.id.view_share_qzone);
        view_share_qq = miyaolastDialogView.findViewById(R.id.view_share_qq);
        rl_savepic = miyaolastDialogView.findViewById(R.id.rl_savepic);
        share_cancel_btn = miyaolastDialogView.findViewById(R.id.share_cancel_btn);

        // A new Dialog is built on each share tap and replaces the earlier field value.
        dialog = new Dialog(this, R.style.common_dialog);

        Window window = dialog.getWindow();
        // Zero padding, full width and bottom gravity make the dialog sit flush across the bottom
        // edge of the screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.setContentView(miyaolastDialogView);
        dialog.show();

        //设置监听
        view_share_weixinhaoyou.setOnClickListener(this);
        view_share_pengyouquan.setOnClickListener(this);
        view_share_qzone.setOnClickListener(this);
        view_share_qq.setOnClickListener(this);
        rl_savepic.setOnClickListener(this);
        share_cancel_btn.setOnClickListener(this);
    }

}
