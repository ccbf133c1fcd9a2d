/*
 * Shows the results screen after a word practice run and builds a shareable poster from the same
 * results. getView binds views and reads stored user values, then setData starts the presenter,
 * which delivers the summary bean to showDataInfo to fill the header and the word list. Row taps
 * arrive in itemClickInterfaces: a star request is answered in showTwoDataInfo, and audio plays
 * through the one shared MediaPlayer. The share icon requests poster data and opens a bottom
 * dialog. showThreeDataInfo composes the poster into image and saveBitmap, and until that finishes
 * the dialog's share and save buttons do nothing.
 */
package com.caldevia.word.scene.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.king.zxing.util.CodeUtils;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;
import com.caldevia.fifty.tone.basemodel.utils.RegexUtil;
import com.caldevia.fifty.tone.basemodel.utils.SavePictureUtil;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.word.scene.Interfaces.ItemClickInterfaces;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.adapter.WordStatisticsAdapter;
import com.caldevia.word.scene.base.DataThreeContract;
import com.caldevia.word.scene.bean.SaveEmphasisWordBean;
import com.caldevia.word.scene.bean.WordStatisticsBean;
import com.caldevia.word.scene.bean.WordStatisticsShareBean;
import com.caldevia.word.scene.events.FinishActivityEvent;
import com.caldevia.word.scene.presenter.WordStatisticsPresenter;
import com.caldevia.word.scene.utils.FitStateUI;
import com.caldevia.word.scene.utils.ImageUtil;
import com.caldevia.word.scene.utils.ParameterMap;
import com.caldevia.word.scene.utils.ProgressDialogUtil;
import com.caldevia.word.scene.utils.SharedPreferencesUtil;
import com.caldevia.word.scene.utils.WordSceneClient;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

//学完看测试测试后的统计
public class WordStatisticsActivity extends BasicActivity implements DataThreeContract.View<WordStatisticsBean, SaveEmphasisWordBean, WordStatisticsShareBean>, View.OnClickListener, ItemClickInterfaces {
    /**
     * Back arrow in the title bar; onClick handles it the same way as the "again" button and
     * simply finishes the activity.
     */
    private ImageView abi_left;
    private TextView tv_aws_next;//再来一次
    private TextView tv_aws_promote;//进阶
    private RecyclerView aws_recyclerview;//列表
    private Dialog progressDialog;
    /**
     * Set only through setPresenter. setData calls start on it, so it must already be assigned
     * when setData runs.
     */
    private DataThreeContract.Presenter presenter;
    private WordStatisticsAdapter wordStatisticsAdapter;
    /**
     * Built in setData and used for two requests: saving a starred word (answered in
     * showTwoDataInfo) and fetching poster data (answered in showThreeDataInfo).
     */
    private WordStatisticsPresenter statisticsPresenter;
    private RxPermissions rxPermissions;
    /**
     * One player for the whole screen. Each audio tap resets and reuses it, and onDestroy releases
     * it and sets it to null.
     */
    private MediaPlayer mediaPlayer;
    private ImageView abi_right_img;//分享
    /**
     * The share dialog. showFreeReceiveDialog replaces it on every tap of the share icon, and the
     * share branches check it for null before dismissing.
     */
    private Dialog dialog;
    private LinearLayout include_linear;
    private RelativeLayout include_relative;
    private RelativeLayout view_share_weixinhaoyou;
    private RelativeLayout view_share_pengyouquan;
    private RelativeLayout view_share_qzone;
    private RelativeLayout view_share_qq;
    private RelativeLayout rl_savepic;//保存图片
    private Button share_cancel_btn;
    /**
     * Last accepted tap time for each share target, in milliseconds. They start at 0, and onClick
     * compares each one against the current time to ignore repeat taps.
     */
    private long timeWeiXin;
    private long timePengYouQuan;
    private long timeQzone;
    private long timeQq;
    /**
     * Scene whose results are shown, taken from the launching Intent. It is the argument for both
     * the summary request and the share request.
     */
    private long sceneId;
    private TextView tv_aws_star_count;//连对数（x题）
    private TextView tv_aws_count;//连对文字
    private LinearLayout linear_paired1;//做的不错布局
    private TextView tv_aws_count1;//做的不错(x题)
    private CircleImageView aws_head_pic;
    private LinearLayout linear_paired;
    /**
     * The row whose star request is still waiting for a reply. itemClickInterfaces sets it when
     * the star is tapped, and showTwoDataInfo flips its mark once the server answers.
     */
    private WordStatisticsBean.DataBean.ReviewListBean reviewListBean;
    /**
     * Share payload built at the end of poster composition. It stays null until then, so every
     * share branch in onClick skips the share while it is null.
     */
    private UMImage image;
    /**
     * Set to true each time a share is launched from onClick.
     */
    private boolean isShare;
    /**
     * The finished poster bitmap, the same one wrapped in image. The save branch writes it to
     * storage and does nothing while it is null.
     */
    private Bitmap saveBitmap;
    private AlertDialog permissioGuidenDialog;
    /**
     * token and userId are read once in getView and handed back to the presenter through
     * loadUserToken and loadId.
     */
    private String token;
    private String userId;
    private boolean isAttendExperience;
    /**
     * Compared against "2" in onClick to choose which kickout code to send.
     */
    private String isBuy;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_word_statistics;
    }

    @Override
    protected void getView() {
        // A player is created here and later reset before each new source, instead of creating a
        // new player per tap.
        mediaPlayer = new MediaPlayer();
        rxPermissions = new RxPermissions(this);
        token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
        userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");
        // IsAttendExperience is checked before isBuy in onClick, so when it is true it decides the
        // kickout code whatever isBuy holds.
        isAttendExperience = SharedPreferencesUtil.getBoolean(this, "IsAttendExperience", false);
        //判断用户是否为正式用户
        isBuy = SharedPreferencesUtil.getString(this, "isBuy", "");
        // Shared loading dialog. The presenter shows and hides it through showLoading and
        // dismissLoading, and the share callbacks and poster code also dismiss it.
        progressDialog = ProgressDialogUtil.createGray(this, "正在加载中...");
        Intent intent = getIntent();
        // When the extra is missing, 0 is used as the scene id.
        sceneId = intent.getLongExtra("SceneId", 0);
        abi_right_img = findViewById(R.id.abi_right_img);
        //做的不错（x题）
        tv_aws_count1 = findViewById(R.id.tv_aws_count1);
        //做的不错布局
        linear_paired1 = findViewById(R.id.linear_paired1);
        //头像
        aws_head_pic = findViewById(R.id.aws_head_pic);
        //连对布局
        linear_paired = findViewById(R.id.linear_paired);
        abi_left = findViewById(R.id.abi_left);
        tv_aws_next = findViewById(R.id.tv_aws_next);
        tv_aws_promote = findViewById(R.id.tv_aws_promote);
        include_linear = findViewById(R.id.include_linear);
        include_relative = findViewById(R.id.include_relative);
        //连对数（x题）
        tv_aws_star_count = findViewById(R.id.tv_aws_star_count);
        //连对文字
        tv_aws_count = findViewById(R.id.tv_aws_count);
        aws_recyclerview = findViewById(R.id.aws_recyclerview);
        aws_recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data and stays empty until showDataInfo passes in a non-empty
        // review list.
        wordStatisticsAdapter = new WordStatisticsAdapter(R.layout.item_word_statistics, null, this, this);
        aws_recyclerview.setAdapter(wordStatisticsAdapter);
    }


    @Override
    protected void setListener() {
        // Only these four views get listeners here. The share dialog's buttons are wired in
        // showFreeReceiveDialog and routed into the same onClick.
        abi_left.setOnClickListener(this);
        tv_aws_promote.setOnClickListener(this);
        tv_aws_next.setOnClickListener(this);
        abi_right_img.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean isNetWork) {
        // Title bar styling: a white back icon, a visible share icon, and the same blue for the
        // bar background and the status bar.
        abi_left.setImageResource(R.mipmap.icon_white_back);
        abi_right_img.setImageResource(R.mipmap.ws_share);
        abi_right_img.setVisibility(View.VISIBLE);
        include_relative.setBackgroundColor(Color.parseColor("#52ACFF"));
        FitStateUI.setWindowStatusBarColor(this, R.color.color_52ACFF);
        // The presenter instance is created here. start on the next line uses the presenter field
        // assigned through setPresenter.
        statisticsPresenter = new WordStatisticsPresenter(this, this);
        // Requests the results for this scene. The response comes back through showDataInfo.
        presenter.start(ParameterMap.GetFinishPage(sceneId));
    }

    @Override
    public void onClick(View v) {
        // The back arrow and the "again" button both simply close this screen.
        if (v.getId() == R.id.abi_left || v.getId() == R.id.tv_aws_next) {
            finish();
        } else if (v.getId() == R.id.tv_aws_promote) {
            // Chooses the kickout code. Experience users and buyers with isBuy "2" get 2, and
            // everyone else gets 3. Example: isAttendExperience false and isBuy "1" leads to 3.
            if (isAttendExperience) {
                //用户体验
                WordSceneClient.getInstance().kickout(2, "");
            } else if (isBuy.equals("2")) {
                //正式用户
                WordSceneClient.getInstance().kickout(2, "");
            } else {
                //游客
                WordSceneClient.getInstance().kickout(3, "");
            }
            // The event is posted first and then this activity finishes, so subscribers learn
            // about the exit while this screen is closing.
            EventBus.getDefault().post(new FinishActivityEvent(true));
            finish();
        } else if (v.getId() == R.id.abi_right_img) {
            // Fires the share data request and opens the dialog at once, without waiting for the
            // reply. Buttons tapped before showThreeDataInfo has finished the poster find image
            // null and share nothing.
            statisticsPresenter.ExerciseRecordShare(ParameterMap.GetFinishPage(sceneId));//获取分享信息
            showFreeReceiveDialog();
        } else if (v.getId() == R.id.share_cancel_btn) {
            // Only the dialog is dismissed. The poster fields keep their values for the next time
            // it opens.
            dialog.dismiss();
        } else if (v.getId() == R.id.view_share_weixinhaoyou) {
            long timeMillis = System.currentTimeMillis();
            // A tap passes only when at least 1000 ms have elapsed since the last accepted one.
            // The stamp starts at 0, so the first tap always passes.
            long subTime = timeMillis - timeWeiXin;
            if (subTime >= 1000) {
                if (image != null) {
                    // The dialog is closed before the share sheet opens. The null check covers a
                    // click that arrives after the dialog reference was cleared or never set.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    //分享到微信好友
                    new ShareAction(this)
                            .withText("示例学堂")
                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(shareListener)
                            .share();
                    isShare = true;
                }
                // The stamp is recorded even when the poster image is not ready yet. A second tap
                // within 1000 ms is then ignored, even though the first one shared nothing.
                timeWeiXin = timeMillis;
            }
        } else if (v.getId() == R.id.view_share_pengyouquan) {
            // Same 1000 ms throttle as the WEIXIN branch, but with its own timestamp, so taps on
            // different targets do not block each other.
            long timeMillis = System.currentTimeMillis();
            long subTime = timeMillis - timePengYouQuan;
            if (subTime >= 1000) {
                if (image != null) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // The image is set again as its own thumbnail before a WEIXIN_CIRCLE share.
                    image.setThumb(image);
                    //分享到微信朋友圈
                    new ShareAction(WordStatisticsActivity.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withText("示例学堂")
                            .withMedia(image)
                            .setCallback(shareListener)
                            .share();
                    isShare = true;
                }
                timePengYouQuan = timeMillis;
            }
        } else if (v.getId() == R.id.view_share_qzone) {
            // Shares to SHARE_MEDIA.QZONE, throttled by its own timeQzone stamp in the same way as
            // the other targets.
            long timeMillis = System.currentTimeMillis();
            long subTime = timeMillis - timeQzone;
            if (subTime >= 1000) {
                if (image != null) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    new ShareAction(WordStatisticsActivity.this)
                            .setPlatform(SHARE_MEDIA.QZONE)
                            .withText("示例学堂")
                            .withMedia(image)
                            .setCallback(shareListener)
                            .share();
                    isShare = true;
                }
                timeQzone = timeMillis;
            }
        } else if (v.getId() == R.id.view_share_qq) {
            // Shares to SHARE_MEDIA.QQ, with the same 1000 ms throttle kept in timeQq.
            long timeMillis = System.currentTimeMillis();
            long subTime = timeMillis - timeQq;
            if (subTime >= 1000) {
                if (image != null) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    new ShareAction(WordStatisticsActivity.this)
                            .withText("示例学堂")
                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.QQ)
                            .setCallback(shareListener)
                            .share();
                    isShare = true;
                }
                timeQq = timeMillis;
            }
        } else if (v.getId() == R.id.rl_savepic) {
            // Both storage permissions must be granted before saving. The file name is the current
            // time in milliseconds, so repeat saves do not collide unless two happen in the same
            // millisecond. Save errors are printed and reported with a toast.
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                try {
                                    // A null bitmap means the poster has not been built yet. The
                                    // dialog then stays open and nothing is saved.
                                    if (saveBitmap != null) {
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                        SavePictureUtil.imageSave(WordStatisticsActivity.this, saveBitmap, String.valueOf(System.currentTimeMillis()));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toasty.normal(WordStatisticsActivity.this, "保存失败").show();
                                }
                            } else {
                                // When either permission is refused, a guide dialog is shown
                                // instead of saving anything.
                                RegexUtil.showPermissionGuideDialog(WordStatisticsActivity.this, "此功能需要文件读写权限");
                            }
                        }
                    });
        }
    }

    /**
     * Receives the result of every ShareAction started in onClick. Each outcome closes the loading
     * dialog if it is showing and then shows a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // isDestroyed is checked so that a dialog attached to a destroyed activity window is
            // never dismissed. The toast after it is shown either way.
            if (!isDestroyed() && progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toasty.normal(WordStatisticsActivity.this, "分享成功了").show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (!isDestroyed() && progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The platform's error message is appended to the failure toast text.
            Toasty.normal(WordStatisticsActivity.this, "分享失败" + t.getMessage()).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (!isDestroyed() && progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toasty.normal(WordStatisticsActivity.this, "分享取消了").show();

        }
    };

    /**
     * Row callback from the adapter. position indexes the adapter's current data, and type 1 means
     * the star was tapped while type 2 means the audio button was tapped.
     */
    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder helper) {
        List<WordStatisticsBean.DataBean.ReviewListBean> data = wordStatisticsAdapter.getData();
        // The row's pronunciation URL and verb id are read before the type is checked, because the
        // star branch needs the id and the audio branch needs the URL.
        WordStatisticsBean.DataBean.ReviewListBean reviewListBean = data.get(position);
        String verbPronunce = reviewListBean.getVerbPronunce();
        long verbId = reviewListBean.getVerbId();
        // The starred row is stored here so that showTwoDataInfo can flip its mark once the server
        // answers. Tapping audio on another row before the reply comes does not move it.
        reviewListBean.isIsMarkedEmphasis();
        // The row is stored before the request goes out, because the star reply carries no row
        // reference.
        if (type == 1) {
            this.reviewListBean = reviewListBean;
            //进行加星
            statisticsPresenter.SaveEmphasisWord(ParameterMap.SaveEmphasisWord(verbId));
        } else if (type == 2) {
            //播放音频
            if (mediaPlayer != null) {
                // reset puts the player back to its idle state, which MediaPlayer requires before
                // setDataSource can be called again. Without it, a second tap would throw.
                mediaPlayer.reset();
            }
            // Rows without a pronunciation URL do nothing past the reset: no audio plays and no
            // play flag changes.
            if (!TextUtils.isEmpty(verbPronunce)) {
                playMedia(verbPronunce);
                // Every play flag is cleared and then only the tapped row is set, so at most one
                // row shows as playing. The flag changes as soon as preparation starts, before any
                // sound plays.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setPlay(false);
                }
                reviewListBean.setPlay(true);
                wordStatisticsAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is set to null after release, so the null checks in itemClickInterfaces and
        // playMedia skip a released player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void setPresenter(DataThreeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        // A dialog cannot be shown on a destroyed activity, so the request is skipped in that
        // case.
        if (!isDestroyed() && progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void errorView() {

    }

    @Override
    public void showDataInfo(WordStatisticsBean bean) {
        // Missing bean or data leaves the screen as it is, with no message.
        if (bean != null) {
            WordStatisticsBean.DataBean data = bean.getData();//数据
            if (data != null) {
                int starCount = data.getStarCount();//连对数
                int maxCombo = data.getMaxCombo();//连对
                String imgUrl = data.getImgUrl();
                GlideLoadUtil.getInstance().glideLoad(WordStatisticsActivity.this, imgUrl, aws_head_pic, R.mipmap.default_headpic, R.mipmap.default_headpic);
                // A positive starCount shows the combo layout with the star count. Otherwise the
                // alternate layout is shown, and its text depends on maxCombo. Example: starCount
                // 0 and maxCombo 3 give "做的不错！一口气连对3道题". Both 0 give the plain completion text.
                if (starCount > 0) {
                    linear_paired1.setVisibility(View.GONE);
                    linear_paired.setVisibility(View.VISIBLE);
                    tv_aws_star_count.setText("" + starCount);
                    tv_aws_count.setText("一口气连对" + maxCombo + "道题");
                } else {
                    linear_paired1.setVisibility(View.VISIBLE);
                    linear_paired.setVisibility(View.GONE);
                    if (maxCombo > 0) {
                        tv_aws_count1.setText("做的不错！一口气连对" + maxCombo + "道题");
                    } else {
                        tv_aws_count1.setText("巩固练习已完成，要继续加油哦～");
                    }
                }
                List<WordStatisticsBean.DataBean.ReviewListBean> reviewList = data.getReviewList();//（动词列表)
                // A null or empty review list leaves any data the adapter already had.
                if (reviewList != null && reviewList.size() > 0) {
                    wordStatisticsAdapter.setNewData(reviewList);
                }
            }
        }
    }

    @Override
    public void showTwoDataInfo(SaveEmphasisWordBean bean) {
        if (bean != null) {
            // Status 1 means the star request succeeded. Any other status shows the server's msg
            // as a toast, if one was sent.
            int status = bean.getStatus();
            Object msg = bean.getMsg();
            if (status == 1) {
                //加星成功
                if (reviewListBean != null) {
                    // The mark is flipped on the local row rather than read from the reply, so the
                    // same call serves both starring and unstarring. The whole list is refreshed
                    // afterwards.
                    if (reviewListBean.isIsMarkedEmphasis()) {
                        reviewListBean.setIsMarkedEmphasis(false);
                    } else {
                        reviewListBean.setIsMarkedEmphasis(true);
                    }
                }
                wordStatisticsAdapter.notifyDataSetChanged();
            } else {
                //加星失败
                if (msg != null) {
                    Toasty.normal(this, msg.toString()).show();
                }
            }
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
    public void showThreeDataInfo(WordStatisticsShareBean bean) {
        // Poster composition. It waits for the background, then the avatar. It draws up to four
        // word rows and adds the QR code, and only then sets image and saveBitmap.
        if (bean != null) {
            WordStatisticsShareBean.DataBean data = bean.getData();
            if (data == null) {
                return;
            }
            String imgUrl = data.getImgUrl();//头像链接
            final String qrCode = data.getQRCode();//二维码
            String backgroundUrlNew = data.getBackgroundUrlNew();//背景图片
            // The QR bitmap is 259 px square and is made before any image loads, so it can be
            // stamped last.
            Bitmap codeBitmap = CodeUtils.createQRCode(qrCode, 259);//生成二维码
            List<WordStatisticsShareBean.DataBean.ReviewListBean> reviewList = data.getReviewList();//数据集合
            if (reviewList != null) {
                // An empty or null review list ends with the "无法生成" toast, and no poster is built.
                if (reviewList.size() > 0) {
                    //加载背景图片
                    Glide.with(this)
                            .asBitmap()
                            .load(backgroundUrlNew)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // The avatar is circle-cropped and fetched fresh each time,
                                    // because both the disk and the memory cache are bypassed.
                                    // default_headpic is its error image.
                                    RequestOptions options = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .error(R.mipmap.default_headpic).skipMemoryCache(true);
                                    //加载头像
                                    Glide.with(WordStatisticsActivity.this)
                                            .asBitmap()
                                            .load(imgUrl)
                                            .apply(options)
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(Bitmap headresource, Transition<? super Bitmap> transition) {
                                                    // The avatar is scaled to 161x161 and placed at
                                                    // offset (109, 100) on the background. Each later
                                                    // stamp uses the bitmap the previous stamp returned.
                                                    headresource = SystemUtils.zoomImg(headresource, 161, 161);//把头像进行缩放
                                                    //把头像放入背景图上
                                                    Bitmap headImage = ImageUtil.createWaterMaskLeftTop(resource, headresource, 109, 100);
                                                    // The list size decides how many rows are drawn, one
                                                    // block per entry, from one to four. A list of five
                                                    // or more matches no branch, so that poster has only
                                                    // the avatar and the QR code.
                                                    if (reviewList.size() == 1) {
                                                        String verbInJapan = reviewList.get(0).getVerbInJapan();
                                                        String verbSummary = reviewList.get(0).getVerbSummary();
                                                        String verbName = reviewList.get(0).getVerbName();
                                                        //读词
                                                        Bitmap textView = getBitmap(verbName, verbInJapan);
                                                        int left = 175;
                                                        int top = 613;
                                                        headImage = ImageUtil.createWaterMaskLeftTop(headImage, textView, left, top);
                                                        if (!TextUtils.isEmpty(verbSummary)) {
                                                            // 43 is passed to getTextView as the text size in
                                                            // pixels. The gray summary line goes 69 px below the
                                                            // word row, at y 682.
                                                            int textTop = 43;
                                                            //汉语释义
                                                            Bitmap textView2 = getTextView(verbSummary, textTop, "#9695A0", false);
                                                            left = 175;
                                                            top = 682;
                                                            headImage = ImageUtil.createWaterMaskLeftTop(headImage, textView2, left, top);
                                                        }
                                                    } else if (reviewList.size() == 2) {
                                                        String verbInJapan = reviewList.get(0).getVerbInJapan();
                                                        String verbSummary = reviewList.get(0).getVerbSummary();
                                                        String verbName = reviewList.get(0).getVerbName();
                                                        //读词
                                                        Bitmap textView = getBitmap(verbName, verbInJapan);
                                                        int left = 175;
                                                        int top = 613;
                                                        headImage = ImageUtil.createWaterMaskLeftTop(headImage, textView, left, top);
                                                        if (!TextUtils.isEmpty(verbSummary)) {
                                                            int textTop = 43;
                                                            //汉语释义
                                                            Bitmap textView2 = (getTextView(verbSummary, textTop, "#9695A0", false));
                                                            left = 175;
                                                            top = 682;
                                                            headImage = ImageUtil.createWaterMaskLeftTop(headImage, textView2, left, top);
                                                        }
                                                        //重点词
                                                        String verbInJapan1 = reviewList.get(1).getVerbInJapan();
                                                        String verbSummary1 = reviewList.get(1).getVerbSummary();
                                                        String verbName1 = reviewList.get(1).getVerbName();
                                                        //读词
                                                        textView = getBitmap(verbName1, verbInJapan1);
                                                        left = 175;
                                                        top = 835;
                                                        headImage = ImageUtil.createWaterMaskLeftTop(headImage, textView, left, top);

                                                        //汉语释义
                                                        if (!TextUtils.isEmpty(verbSummary1)) {
                                                            int textTop = 43;
                                                            //汉语释义
                                                            Bitmap textView2 = (getTextView(verbSummary1, textTop, "#9695A0", false));
                                                            left = 175;
                                                            top = 904;
                                                            headImage = ImageUtil.createWaterMaskLeftTop(headImage, textView2, left, top);
                                                        }
                                                    } else if (reviewList.size() == 3) {
                                                        String verbInJapan = reviewList.get(0).getVerbInJapan();
                                                        String verbSummary = reviewList.get(0).getVerbSummary();
                                                        String verbName = reviewList.get(0).getVerbName();
                                                        //读词
                                                        Bitmap textView = getBitmap(verbName, verbInJapan);
                                                        int left = 175;
                                                        int top = 613;
                                                        headImage = ImageUtil.createWaterMaskLeftTop(headImage, textView, left, top);
                                                        if (!TextUtils.isEmpty(verbSummary)) {
                                                            int textTop = 43;
                                                            //汉语释义
                                                            Bitmap textView2 = (getTextView(verbSummary, textTop, "#9695A0", false));
                                                            left = 175;
                                                            top = 682;
                                                            headImage = ImageUtil.createWaterMaskLeftTop(headImage, textView2, left, top);
                                                        }
                                                        //重点词
                                                        String verbInJapan1 = reviewList.get(1).getVerbInJapan();
                                                        String verbSummary1 = reviewList.get(1).getVerbSummary();
                                                        String verbName1 = reviewList.get(1).getVerbName();
                                                        //读词
                                                        textView = getBitmap(verbName1, verbInJapan1);
                                                        left = 175;
                                                        top = 835;
                                                        headImage = ImageUtil.createWaterMaskLeftTop(headImage, textView, left, top);
                                                        //汉语释义
                                                        if (!TextUtils.isEmpty(verbSummary1)) {
                                                            int textTop = 43;
                                                            //汉语释义
                                                            Bitmap textView2 = (getTextView(verbSummary1, textTop, "#9695A0", false));
                                                            left = 175;
                                                            top = 904;
                                                            headImage = ImageUtil.createWaterMaskLeftTop(headImage, textView2, left, top);
                                                        }
                                                        //重点词
                                                        String verbInJapan2 = reviewList.get(2).getVerbInJapan();
                                                        String verbSummary2 = reviewList.get(2).getVerbSummary();
                                                        String verbName2 = reviewList.get(2).getVerbName();
                                                        //读词
                                                        textView = getBitmap(verbName2, verbInJapan2);
                                                        left = 175;
                                                        top = 1059;
                                                        headImage = ImageUtil.createWaterMaskLeftTop(headImage, textView, left, top);

                                                        //汉语释义
                                                        if (!TextUtils.isEmpty(verbSummary2)) {
                                                            int textTop = 43;
                                                            //汉语释义
                                                            Bitmap textView2 = (getTextView(verbSummary2, textTop, "#9695A0", false));
                                                            left = 175;
                                                            top = 1129;
                                                            headImage = ImageUtil.createWaterMaskLeftTop(headImage, textView2, left, top);
                                                        }
                                                    } else if (reviewList.size() == 4) {
                                                        String verbInJapan = reviewList.get(0).getVerbInJapan();
                                                        String verbSummary = reviewList.get(0).getVerbSummary();
                                                        String verbName = reviewList.get(0).getVerbName();
                                                        //读词
                                                        Bitmap textView = getBitmap(verbName, verbInJapan);
                                                        int left = 175;
                                                        int top = 613;
                                                        headImage = ImageUtil.createWaterMaskLeftTop(headImage, textView, left, top);
                                                        if (!TextUtils.isEmpty(verbSummary)) {
                                                            int textTop = 43;
                                                            //汉语释义
                                                            Bitmap textView2 = (getTextView(verbSummary, textTop, "#9695A0", false));
                                                            left = 175;
                                                            top = 682;
                                                            headImage = ImageUtil.createWaterMaskLeftTop(headImage, textView2, left, top);
                                                        }
                                                        //重点词
                                                        String verbInJapan1 = reviewList.get(1).getVerbInJapan();
                                                        String verbSummary1 = reviewList.get(1).getVerbSummary();
                                                        String verbName1 = reviewList.get(1).getVerbName();
                                                        //读词
                                                        textView = getBitmap(verbName1, verbInJapan1);
                                                        left = 175;
                                                        top = 835;
                                                        headImage = ImageUtil.createWaterMaskLeftTop(headImage, textView, left, top);
                                                        //汉语释义
                                                        if (!TextUtils.isEmpty(verbSummary1)) {
                                                            int textTop = 43;
                                                            //汉语释义
                                                            Bitmap textView2 = (getTextView(verbSummary1, textTop, "#9695A0", false));
                                                            left = 175;
                                                            top = 904;
                                                            headImage = ImageUtil.createWaterMaskLeftTop(headImage, textView2, left, top);
                                                        }
                                                        //重点词
                                                        String verbInJapan2 = reviewList.get(2).getVerbInJapan();
                                                        String verbSummary2 = reviewList.get(2).getVerbSummary();
                                                        String verbName2 = reviewList.get(2).getVerbName();
                                                        //读词
                                                        textView = getBitmap(verbName2, verbInJapan2);
                                                        left = 175;
                                                        top = 1059;
                                                        headImage = ImageUtil.createWaterMaskLeftTop(headImage, textView, left, top);
                                                        //汉语释义
                                                        if (!TextUtils.isEmpty(verbSummary2)) {
                                                            int textTop = 43;
                                                            //汉语释义
                                                            Bitmap textView2 = (getTextView(verbSummary2, textTop, "#9695A0", false));
                                                            left = 175;
                                                            top = 1129;
                                                            headImage = ImageUtil.createWaterMaskLeftTop(headImage, textView2, left, top);
                                                        }
                                                        //重点词
                                                        String verbInJapan3 = reviewList.get(3).getVerbInJapan();
                                                        String verbSummary3 = reviewList.get(3).getVerbSummary();
                                                        String verbName3 = reviewList.get(3).getVerbName();
                                                        //读词
                                                        textView = getBitmap(verbName3, verbInJapan3);
                                                        left = 175;
                                                        top = 1281;
                                                        headImage = ImageUtil.createWaterMaskLeftTop(headImage, textView, left, top);
                                                        //汉语释义
                                                        if (!TextUtils.isEmpty(verbSummary3)) {
                                                            int textTop = 43;
                                                            //汉语释义
                                                            Bitmap textView2 = (getTextView(verbSummary3, textTop, "#9695A0", false));
                                                            left = 175;
                                                            top = 1350;
                                                            headImage = ImageUtil.createWaterMaskLeftTop(headImage, textView2, left, top);
                                                        }
                                                    }
                                                    //把二维码放入背景图上
                                                    headImage = ImageUtil.createWaterMaskLeftBottom(headImage, codeBitmap, 118, 95);
                                                    // The finished bitmap becomes both the share payload
                                                    // and the bitmap used for saving, which unblocks the
                                                    // share and save buttons in onClick. Scale
                                                    // compression shrinks the image by size for sharing.
                                                    image = new UMImage(WordStatisticsActivity.this, headImage);
                                                    image.setThumb(image);
                                                    image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                                                    saveBitmap = headImage;
                                                    if (!isDestroyed() && progressDialog != null && progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                    }
                                                }

                                                @Override
                                                public void onLoadFailed(Drawable errorDrawable) {
                                                    // The avatar error image is usually a bitmap
                                                    // drawable. Passing it to onResourceReady with a
                                                    // null transition still builds the poster, just with
                                                    // the default avatar.
                                                    if (errorDrawable instanceof BitmapDrawable) {
                                                        onResourceReady(((BitmapDrawable) errorDrawable).getBitmap(), null);
                                                    } else {
                                                        showPosterFailed();
                                                    }
                                                }
                                            });
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    // A background failure ends composition, because every later
                                    // stamp draws onto the background.
                                    showPosterFailed();
                                }
                            });
                } else {
                    Toasty.normal(this, "无法生成").show();
                }
            } else {
                Toasty.normal(this, "无法生成").show();
            }
        }
    }

    /**
     * Draws one poster word row offscreen. It is a horizontal layout with a bold blue name, a 4x40
     * dark divider and an optional second text, and it returns the layout's drawing cache bitmap.
     */
    private Bitmap getBitmap(String str, String juHuaMingYi) {
        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT); //创建一个LinearLayout实例并指定layoutParams的宽高为包裹全部
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);//设置线性布局的方向。HORIZONTAL水平,VERTICAL垂直

        TextView textView = new TextView(this); //创建一个TextView实例。
        textView.setText(str);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//设置字体粗细
        // This setTextSize call uses the default unit, scaled pixels, while getTextView sets its
        // size in raw pixels.
        textView.setTextSize(17);
        textView.setPadding(0, 0, 15, 0);//设置内边距
        textView.setTextColor(Color.parseColor("#52ACFF"));//设置文本颜色
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.addView(textView, layoutParams2);

        View horizontalLine = new View(this);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(4, 40);
        layoutParams3.setMargins(0, 5, 0, 0);
        horizontalLine.setBackgroundColor(Color.parseColor("#333333"));//设置分割线颜色
        linearLayout.addView(horizontalLine, layoutParams3);

        // When the second text is empty, the row ends at the divider.
        if (!TextUtils.isEmpty(juHuaMingYi)) {
            TextView textView2 = new TextView(this); //创建一个TextView实例。
            textView2.setText(juHuaMingYi);
            textView2.setTextSize(17);
            textView2.setPadding(15, 0, 0, 0);//设置内边距
            textView2.setTextColor(Color.parseColor("#333333"));//设置文本颜色
            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayout.addView(textView2, layoutParams4);
        }

        // Measuring with UNSPECIFIED specs lets the offscreen layout take its content size.
        // Without measure and layout, it would have zero size and the cache would hold nothing to
        // stamp.
        linearLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        linearLayout.layout(0, 0, linearLayout.getMeasuredWidth(),
                linearLayout.getMeasuredHeight());
        linearLayout.buildDrawingCache();
        Bitmap bitmap = linearLayout.getDrawingCache();
        return bitmap;
    }

    /**
     * Shared failure path for both image loads. It returns early on a destroyed activity so no
     * toast or dialog call touches a dead window.
     */
    private void showPosterFailed() {
        if (isDestroyed()) {
            return;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Toasty.normal(this, "无法生成").show();
    }

    /**
     * Starts playback of the URL asynchronously. The player starts once preparation is done, and
     * when playback completes every row's play flag is cleared. An exception from setDataSource or
     * prepareAsync shows the "播放错误" toast.
     */
    private void playMedia(String verbPronunce) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(verbPronunce);//设置播放路径
                mediaPlayer.prepareAsync();//准备
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                mediaPlayer.setOnCompletionListener(mp -> {
                    // Completion clears all play flags rather than only the tapped one, so the
                    // list returns to its idle look.
                    List<WordStatisticsBean.DataBean.ReviewListBean> data = wordStatisticsAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setPlay(false);
                    }
                    wordStatisticsAdapter.notifyDataSetChanged();
                });
            }
        } catch (Exception e) {
            Toasty.normal(this, "播放错误").show();
            e.printStackTrace();
        }
    }

    /**
     * Renders a single line of text offscreen into a bitmap. The size is in raw pixels, and isBold
     * switches to the bold typeface.
     */
    private Bitmap getTextView(String str, int textSize, String color, boolean isBold) {
        TextView textView = new TextView(this); //创建一个TextView实例。
        textView.setText(str); //展示内容
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (isBold) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//设置字体粗细
        }
        textView.setTextColor(Color.parseColor(color));//设置文本颜色
        // The drawing cache is turned on before measure and layout, so getDrawingCache can return
        // a bitmap sized to the measured text.
        textView.setDrawingCacheEnabled(true);
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        return textView.getDrawingCache();
    }

    /**
     * Builds a new share dialog on every call. The view fields are reassigned, and all six buttons
     * send their clicks to this activity's onClick, where they are told apart by id.
     */
    private void showFreeReceiveDialog() {
        View view = LayoutInflater.from(WordStatisticsActivity.this).inflate(R.layout.dialog_share_view, null);
        view_share_weixinhaoyou = view.findViewById(R.id.view_share_weixinhaoyou);//分享到微信好友
        view_share_pengyouquan = view.findViewById(R.id.view_share_pengyouquan);//分享到微信朋友圈
        view_share_qzone = view.findViewById(R.id.view_share_qzone);//分享到QQ空间
        view_share_qq = view.findViewById(R.id.view_share_qq);//分享到QQ好友
        rl_savepic = view.findViewById(R.id.rl_savepic);//保存图片
        share_cancel_btn = view.findViewById(R.id.share_cancel_btn);
        dialog = new Dialog(WordStatisticsActivity.this, R.style.common_dialog);
        Window window = dialog.getWindow();
        //去掉系统默认留有边距
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.gravity = Gravity.BOTTOM;
        window.setAttributes(windowParams);
        dialog.setContentView(view);
        dialog.show();
        // Listeners are attached after show. The buttons then act through onClick using the
        // current image, saveBitmap and dialog fields.
        view_share_weixinhaoyou.setOnClickListener(this);
        view_share_pengyouquan.setOnClickListener(this);
        view_share_qzone.setOnClickListener(this);
        view_share_qq.setOnClickListener(this);
        rl_savepic.setOnClickListener(this);
        share_cancel_btn.setOnClickListener(this);
    }
}
