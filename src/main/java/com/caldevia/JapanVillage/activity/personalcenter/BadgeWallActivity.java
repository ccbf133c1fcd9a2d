/*
 * Shows the user's badge wall: a header with avatar, nickname, badge count and a four-column grid
 * of badges, plus a popup of badge rules. setData starts the DataThreeContract presenter for the
 * wall data and asks a BadgePresenter for the rules; the results come back through showDataInfo
 * and showTwoDataInfo. Tapping a badge opens BadgePopup, whose callback requests share data and
 * opens a bottom share dialog at once. showThreeDataInfo then loads four images one after another
 * and combines them with rendered text into one bitmap, kept in image and saveBitmap. Every button
 * in the share dialog routes to onClick, which shares that bitmap to one of four platforms or
 * saves it to storage.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.adapter.BadgeAdapter;
import com.caldevia.JapanVillage.adapter.BadgeHeaderAdapter;
import com.caldevia.JapanVillage.bean.BadgeBean;
import com.caldevia.JapanVillage.bean.BadgeRuleBean;
import com.caldevia.JapanVillage.bean.BadgeShareBean;
import com.caldevia.JapanVillage.bean.BadgeShareSubmitBean;
import com.caldevia.JapanVillage.contract.DataThreeContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.BadgePresenter;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;
import com.caldevia.JapanVillage.utils.ImageUtil;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.SavePictureUtil;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.view.popup.BadgePopup;
import com.caldevia.JapanVillage.view.popup.BadgeRulePopupView;
import com.caldevia.fifty.tone.basemodel.utils.RegexUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 徽章墙
 */
public class BadgeWallActivity extends BasicActivity implements DataThreeContract.View<BadgeBean, BadgeRuleBean, BadgeShareBean>, View.OnClickListener {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.top_linear)
    LinearLayout topLinear;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    /**
     * Read once in getView from SharedPreferences, with an empty string when a key is absent, and
     * handed back to the presenters through loadUserToken and loadId.
     */
    private String token, userId;
    /**
     * Supplied from outside through setPresenter; setData and the pull-to-refresh handler both
     * call start on it, so it has to be set before setData runs.
     */
    private DataThreeContract.Presenter presenter;
    /**
     * Created in setData with this activity as both the context and the view; it serves the rule
     * request and the per-badge share request.
     */
    private BadgePresenter badgePresenter;
    /**
     * Views found inside header_view rather than bound by ButterKnife, because the header is
     * inflated separately and added to the list adapter.
     */
    private CircleImageView hrh_head_img;
    private TextView hrh_head_name, hrh_head_num;
    private View header_view;
    RecyclerView header_recyclerView;
    /**
     * Feeds the four-column badge grid inside the header; its data is replaced only by
     * showDataInfo.
     */
    private BadgeHeaderAdapter headerAdapter;
    /**
     * Rules from showTwoDataInfo; stays null until a non-empty rule list arrives, and the rule
     * popup opens only when it holds entries.
     */
    private List<BadgeRuleBean.DataBean> popData;
    private LinearLayout header_rule_linear;
    private ImageView header_rule_img;
    /**
     * Gray loading dialog created once in getView and shared by showLoading, dismissLoading, the
     * end of the share-image chain and every share callback.
     */
    private Dialog progressDialog;
    private BadgeAdapter adapter;

    @Override
    protected void getView() {
        // Binds the @BindView fields before any of them are used below; onCreate binds them a
        // second time.
        ButterKnife.bind(this);
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");
        // Created up front so every later show and dismiss call works on the same dialog instance.
        progressDialog = ProgressDialogUtil.createGray(this, "正在加载中...");
        // Held for the save-picture button, which requests storage permission only when tapped.
        rxPermissions = new RxPermissions(this);

        // Uses topLinear as the title bar so the layout leaves room for the transparent status
        // bar, with dark status icons on a white bar.
        ImmersionBar.with(this).transparentNavigationBar()
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.white)
                .titleBar(topLinear)
                .init();

        //头部视图
        header_view = View.inflate(this, R.layout.header_badge, null);
        hrh_head_img = header_view.findViewById(R.id.hrh_head_img);
        hrh_head_name = header_view.findViewById(R.id.hrh_head_name);
        hrh_head_num = header_view.findViewById(R.id.hrh_head_num);
        header_recyclerView = header_view.findViewById(R.id.header_recyclerView);
        header_rule_linear = header_view.findViewById(R.id.header_rule_linear);
        header_rule_img = header_view.findViewById(R.id.header_rule_img);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The list adapter starts with null data; the header view added to it carries the avatar,
        // the counts, the rule link and the badge grid.
        adapter = new BadgeAdapter(R.layout.item_badge, null);
        recyclerView.setAdapter(adapter);

        adapter.addHeaderView(header_view);

        // Four columns, so a list of ten badges lays out as rows of 4, 4 and 2.
        header_recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // Keeps the nested grid from being enabled or focusable, so it does not take focus from
        // the outer list that hosts it.
        header_recyclerView.setEnabled(false);
        header_recyclerView.setFocusable(false);

        // Receives this activity as a third argument besides the item layout and the initially
        // null data.
        headerAdapter = new BadgeHeaderAdapter(R.layout.item_badge_header, null, this);
        header_recyclerView.setAdapter(headerAdapter);

        swipe_refresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        // A pull reloads the wall after 2000 ms, and only if the spinner is still showing then.
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the reload when refreshing was already stopped during the 2000 ms
                        // wait; otherwise it starts the reload and hides the spinner without
                        // waiting for the response.
                        if (swipe_refresh.isRefreshing()) {
                            presenter.start("");
                            swipe_refresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });

        headerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position is taken as an index into the header adapter's own data, which holds
                // the badges from showDataInfo.
                BadgeBean.DataBean.BadgesBean item = (BadgeBean.DataBean.BadgesBean) headerAdapter.getData().get(position);
                // Read here so the popup callback below captures the clicked badge's values rather
                // than reading the adapter again later.
                int id = item.getId();
                boolean isGeted = item.isIsGeted();
                new XPopup.Builder(BadgeWallActivity.this)
                        .autoOpenSoftInput(false)
                        .asCustom(new BadgePopup(BadgeWallActivity.this, item, new BadgePopup.OnclickInterface() {
                            @Override
                            public void onClick(int type) {
                                // Request body for the share call: app type 0, the badge id and
                                // whether the user already owns it, serialized with Gson.
                                BadgeShareSubmitBean submitBean = new BadgeShareSubmitBean();
                                submitBean.setAppType(0);
                                submitBean.setIsGeted(isGeted);
                                submitBean.setBadgeId(id);
                                String json = new Gson().toJson(submitBean);

                                //去请求接口
                                image = null;
                                saveBitmap = null;
                                badgePresenter.getShare(json);
                                // The share dialog opens right away, before the share response
                                // arrives and while the image is still being built.
                                showFreeReceiveDialog();
                            }
                        }))
                        .show();
            }
        });
    }

    @Override
    protected void setListener() {
        // Only the rule link is wired here; the share dialog wires its own buttons each time it is
        // built.
        header_rule_linear.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean isNetWork) {
        // The BadgePresenter must exist before the rule request below and before any badge tap,
        // since both go through it.
        badgePresenter = new BadgePresenter(this, this);
        // The empty string is the same argument the pull-to-refresh handler passes when it reloads
        // the wall.
        presenter.start("");

        //徽章规则
        badgePresenter.getRule();
    }

    @Override
    public void setPresenter(DataThreeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        // Showing a dialog on a destroyed activity fails because its window is gone, so the call
        // is skipped in that state.
        if (!this.isDestroyed()) {
            if (progressDialog != null) {
                progressDialog.show();
            }
        }
    }

    @Override
    public void dismissLoading() {
        // Dismissing only when the dialog is showing lets this be called repeatedly or before any
        // showLoading call.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showDataInfo(BadgeBean badgeBean) {
        // A null response is ignored and the header keeps its current content.
        if (badgeBean != null) {
            BadgeBean.DataBean data = badgeBean.getData();
            BadgeBean.DataBean.UserInfoBean userInfo = data.getUserInfo();
            if (userInfo != null) {
                try {
                    // Glide errors are caught and printed so the name and count below still get
                    // set; default_headpic is the placeholder and the error image.
                    GlideLoadUtil.getInstance().glideLoad(this, userInfo.getImgUrl(), hrh_head_img, R.mipmap.default_headpic, R.mipmap.default_headpic);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hrh_head_name.setText(userInfo.getNickname());
                // Shows the badge count from the user info, for example 7 gives the text with the
                // number 7 between the two fixed parts.
                hrh_head_num.setText("已获得 " + userInfo.getBadgeCount() + " 枚徽章");
            }
            List<BadgeBean.DataBean.BadgesBean> badges = data.getBadges();
            // An empty or null badge list leaves the grid as it was instead of clearing it.
            if (badges != null && badges.size() > 0) {
                headerAdapter.setNewData(badges);
            }
        }
    }

    @Override
    public void showTwoDataInfo(BadgeRuleBean badgeRuleBean) {
        if (badgeRuleBean != null) {
            List<BadgeRuleBean.DataBean> data = badgeRuleBean.getData();
            // Only a non-empty rule list replaces popData, so a later empty reply keeps the rules
            // already stored.
            if (data != null && data.size() > 0) {
                popData = data;
            }
        }
    }

    @Override
    public void showThreeDataInfo(BadgeShareBean badgeShareBean) {
        if (badgeShareBean != null) {
            // Only status 1 with non-null data starts the image chain; any other status leaves
            // image and saveBitmap null from the badge tap.
            if (badgeShareBean.getStatus() == 1) {
                BadgeShareBean.DataBean data = badgeShareBean.getData();
                if (data != null) {
                    String backgroundUrl = data.getBackgroundUrl();
                    String imgUrl = data.getImgUrl();
                    String inviteQRCodeUrl = data.getInviteQRCodeUrl();
                    String badgeImgUrl = data.getBadgeImgUrl();
                    String badgeName = data.getBadgeName();
                    // Number shown between the two fixed lines of text on the card; its digit
                    // count also picks where the closing text is placed.
                    int consumeLesson = data.getConsumeLesson();

                    //依次加载背景、头像、徽章和二维码，合成分享图片
                    Glide.with(BadgeWallActivity.this)
                            .asBitmap()
                            .load(backgroundUrl)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    // The avatar is cropped to a circle and skips both disk and
                                    // memory cache, so each share shows a freshly loaded avatar;
                                    // pic_touxiang is the error image.
                                    RequestOptions options = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .error(R.mipmap.pic_touxiang)
                                            .skipMemoryCache(true);

                                    Glide.with(BadgeWallActivity.this)
                                            .asBitmap()
                                            .load(imgUrl)
                                            .apply(options)
                                            .into(new SimpleTarget<Bitmap>() {
                                                // A failed avatar load falls back to the
                                                // pic_touxiang resource and calls the same
                                                // onResourceReady, so the chain goes on with the
                                                // default avatar.
                                                @Override
                                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                    onResourceReady(BitmapFactory.decodeResource(getResources(), R.mipmap.pic_touxiang), null);
                                                }

                                                @Override
                                                public void onResourceReady(@NonNull Bitmap headresource, @Nullable Transition<? super Bitmap> transition) {
                                                    // Scaled to 224 by 224 px before placing; the badge
                                                    // and QR code below are scaled to 461 and 259 px
                                                    // squares.
                                                    Bitmap HeadBitmap = SystemUtils.zoomImg(headresource, 224, 224);
                                                    Glide.with(BadgeWallActivity.this)
                                                            .asBitmap()
                                                            .load(badgeImgUrl)
                                                            .into(new SimpleTarget<Bitmap>() {
                                                                // Unlike the avatar step, the badge and QR code
                                                                // loads have no failure handler, so a failed load
                                                                // stops the chain and leaves image and saveBitmap
                                                                // null.
                                                                @Override
                                                                public void onResourceReady(@NonNull Bitmap badgeResource, @Nullable Transition<? super Bitmap> transition) {
                                                                    Bitmap badgeBitmap = SystemUtils.zoomImg(badgeResource, 461, 461);
                                                                    Glide.with(BadgeWallActivity.this)
                                                                            .asBitmap()
                                                                            .load(inviteQRCodeUrl)
                                                                            .into(new SimpleTarget<Bitmap>() {
                                                                                @Override
                                                                                public void onResourceReady(@NonNull Bitmap resourceQr, @Nullable Transition<? super Bitmap> transition) {
                                                                                    Bitmap bitmap = SystemUtils.zoomImg(resourceQr, 259, 259);
                                                                                    // Each text line is rendered into its own bitmap by
                                                                                    // getTextView: the badge name at 72 px bold in red,
                                                                                    // the other three at 50 px.
                                                                                    Bitmap bitmap1 = getTextView(badgeName, 72, "#FD5656", true);
                                                                                    Bitmap bitmap2 = getTextView("累计学习", 50, "#333333", false);
                                                                                    Bitmap bitmap3 = getTextView(consumeLesson + "", 50, "#FD5656", false);
                                                                                    Bitmap bitmap4 = getTextView("学点才能获得哦～", 50, "#333333", false);

                                                                                    // Each call gets the previous call's result as its
                                                                                    // base, so the order of these lines sets the order
                                                                                    // in which avatar, badge name, badge image and text
                                                                                    // are added.
                                                                                    Bitmap bitmap5 = ImageUtil.createWaterMaskLeftTop(resource, HeadBitmap, 429, 100);
                                                                                    bitmap5 = ImageUtil.createWaterMaskLeftTop(bitmap5, bitmap1, 397, 489);
                                                                                    bitmap5 = ImageUtil.createWaterMaskLeftTop(bitmap5, badgeBitmap, 311, 607);
                                                                                    bitmap5 = ImageUtil.createWaterMaskLeftBottom(bitmap5, bitmap2, 187, 670);
                                                                                    // Digit count of consumeLesson, used to push the
                                                                                    // closing text right as the number grows.
                                                                                    String s = Integer.toString(consumeLesson);

                                                                                    Bitmap qrBitmap = ImageUtil.createWaterMaskLeftBottom(bitmap5, bitmap3, 397, 670);
                                                                                    // Offsets are in pixels: 1 digit gives 435, 2 give
                                                                                    // 465, 3 give 500, 4 give 520, 5 give 560. For
                                                                                    // consumeLesson 120 the length is 3, so the closing
                                                                                    // text goes at x 500. A string of six or more
                                                                                    // characters matches no case and the closing text is
                                                                                    // not added.
                                                                                    switch (s.length()) {
                                                                                        case 5:
                                                                                            qrBitmap = ImageUtil.createWaterMaskLeftBottom(qrBitmap, bitmap4, 560, 670);
                                                                                            break;
                                                                                        case 4:
                                                                                            qrBitmap = ImageUtil.createWaterMaskLeftBottom(qrBitmap, bitmap4, 520, 670);
                                                                                            break;
                                                                                        case 3:
                                                                                            qrBitmap = ImageUtil.createWaterMaskLeftBottom(qrBitmap, bitmap4, 500, 670);
                                                                                            break;
                                                                                        case 2:
                                                                                            qrBitmap = ImageUtil.createWaterMaskLeftBottom(qrBitmap, bitmap4, 465, 670);
                                                                                            break;
                                                                                        case 1:
                                                                                            qrBitmap = ImageUtil.createWaterMaskLeftBottom(qrBitmap, bitmap4, 435, 670);
                                                                                            break;
                                                                                    }
                                                                                    // The scaled QR code is the last layer, so nothing
                                                                                    // added before it can cover it.
                                                                                    Bitmap resultBitmap = ImageUtil.createWaterMaskLeftBottom(qrBitmap, bitmap, 170, 244);
                                                                                    image = new UMImage(BadgeWallActivity.this, resultBitmap);
                                                                                    // The thumbnail is the same UMImage, and SCALE sets
                                                                                    // how the share library compresses it.
                                                                                    image.setThumb(image);
                                                                                    image.compressStyle = UMImage.CompressStyle.SCALE;
                                                                                    // Kept as a plain bitmap as well, because saving to
                                                                                    // storage uses the Bitmap and not the UMImage.
                                                                                    saveBitmap = resultBitmap;

                                                                                    // The loading dialog closes only once the full
                                                                                    // composite exists, and not at all if the activity
                                                                                    // was destroyed while images were loading.
                                                                                    if (!BadgeWallActivity.this.isDestroyed()) {
                                                                                        if (progressDialog != null && progressDialog.isShowing()) {
                                                                                            progressDialog.dismiss();
                                                                                        }
                                                                                    }
                                                                                }
                                                                            });
                                                                }
                                                            });
                                                }
                                            });
                                }
                            });
                }
            }
        }
    }

    /**
     * Renders a line of text to a bitmap: size is in raw pixels, color is a hex string read by
     * Color.parseColor, and bold switches to the default bold typeface.
     */
    private Bitmap getTextView(String text, int size, String color, boolean bold) {
        TextView textView = new TextView(BadgeWallActivity.this);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        if (bold) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        textView.setTextColor(Color.parseColor(color));
        textView.setDrawingCacheEnabled(true);
        // Unspecified measure specs let the view take the exact size of its text, so the drawing
        // cache bitmap is just large enough for it.
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        return textView.getDrawingCache();
    }

    @Override
    public String loadUserToken() {
        // Value read in getView, an empty string if none was stored.
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        // Back arrow in the title bar closes the screen.
        finish();
    }

    @Override
    public void onClick(View v) {
        // Holds the time of the current tap for whichever share branch runs; each platform
        // compares it with its own last accepted time.
        long currentTimeMillis = 0;
        switch (v.getId()) {
            case R.id.header_rule_linear:
                //去打开显示说明的弹窗
                if (popData != null && popData.size() > 0) {
                    new XPopup.Builder(this)
                            .hasShadowBg(false)
                            .offsetX(20)
                            .offsetY(15)
                            .atView(header_rule_img)
                            .asCustom(new BadgeRulePopupView(this, popData))
                            .show();
                }
                break;

            case R.id.rl_savepic:
                // Asks for both storage permissions; the Boolean is true only when every requested
                // permission is granted.
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    //同意了权限，保存图片
                                    try {
                                        // When the image chain has not finished, saveBitmap is
                                        // null and the tap does nothing, leaving the share dialog
                                        // open.
                                        if (saveBitmap != null) {
                                            if (dialog != null && dialog.isShowing()) {
                                                dialog.dismiss();
                                            }
                                            // File name is the current time in milliseconds, so
                                            // each save gets a new name.
                                            SavePictureUtil.imageSave(BadgeWallActivity.this, saveBitmap, String.valueOf(System.currentTimeMillis()));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // On refusal the user gets a guide dialog explaining that file
                                    // access is needed.
                                    RegexUtil.showPermissionGuideDialog(BadgeWallActivity.this, "此功能需要文件读写权限");
                                }
                            }
                        });


                break;
            case R.id.view_share_weixinhaoyou:
                //微信好友
                currentTimeMillis = System.currentTimeMillis();
                // A tap passes only when at least 1000 ms have elapsed since the last accepted
                // one. The timestamp is updated even when image is still null.
                if (currentTimeMillis - timeWeiXin >= 1000) {
                    // Shares only once the composite image exists; the share dialog is closed
                    // before the share starts.
                    if (image != null) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        new ShareAction(this)
                                .withText("日本村日语")
                                .withMedia(image)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(shareListener)
                                .share();
                        // Set after every launched share on any of the four platforms.
                        isShare = true;
                    }
                    timeWeiXin = currentTimeMillis;
                }
                break;
            case R.id.view_share_pengyouquan:
                //微信朋友圈
                currentTimeMillis = System.currentTimeMillis();
                // Same one-second gate as the first platform, with its own timestamp, so a tap on
                // one platform does not block another.
                if (currentTimeMillis - timePengYouQuan >= 1000) {
                    if (image != null) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // Sets the thumbnail again before this share, as the image chain already
                        // did when it built the image.
                        image.setThumb(image);
                        new ShareAction(this)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withText("日本村日语")
                                .withMedia(image)
                                .setCallback(shareListener)
                                .share();
                        isShare = true;
                    }
                    timePengYouQuan = currentTimeMillis;
                }
                break;
            case R.id.view_share_qzone:
                //空间
                currentTimeMillis = System.currentTimeMillis();
                // Same gate and flow as the other platforms, sharing to QZONE.
                if (currentTimeMillis - timeQzone >= 1000) {
                    if (image != null) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        new ShareAction(this)
                                .setPlatform(SHARE_MEDIA.QZONE)
                                .withText("日本村日语")
                                .withMedia(image)
                                .setCallback(shareListener)
                                .share();
                        isShare = true;
                    }
                    timeQzone = currentTimeMillis;
                }
                break;
            case R.id.view_share_qq:
                //QQ好友
                currentTimeMillis = System.currentTimeMillis();
                // Same gate and flow as the other platforms, sharing to QQ.
                if (currentTimeMillis - timeQq >= 1000) {
                    if (image != null) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        new ShareAction(this)
                                .withText("日本村日语")
                                .withMedia(image)
                                .setPlatform(SHARE_MEDIA.QQ)
                                .setCallback(shareListener)
                                .share();
                        isShare = true;
                    }
                    timeQq = currentTimeMillis;
                }
                break;
            case R.id.share_cancel_btn:
                //分享界面取消按钮
                dialog.dismiss();
                break;
        }
    }

    /**
     * Share payload built at the end of showThreeDataInfo; set to null on each badge tap until the
     * new composite is ready.
     */
    private UMImage image;
    /**
     * Bottom share dialog, replaced with a new instance each time showFreeReceiveDialog runs.
     */
    private Dialog dialog;
    /**
     * Same composite as image, kept as a Bitmap for saving to storage.
     */
    private Bitmap saveBitmap;

    /**
     * Time of the last accepted tap per platform; starting at 0 lets the first tap pass the 1000
     * ms check.
     */
    private long timePengYouQuan;
    private long timeWeiXin;
    private long timeQzone;
    private long timeQq;
    /**
     * Set to true after any share starts.
     */
    private boolean isShare;

    /**
     * All share callbacks close the loading dialog if the activity is still alive and then toast
     * the result; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (!BadgeWallActivity.this.isDestroyed()) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            Toasty.normal(BadgeWallActivity.this, "分享成功了").show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (!BadgeWallActivity.this.isDestroyed()) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            // The error's message is added to the failure toast.
            Toasty.normal(BadgeWallActivity.this, "分享失败" + t.getMessage()).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (!BadgeWallActivity.this.isDestroyed()) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            Toasty.normal(BadgeWallActivity.this, "分享取消了").show();
        }
    };
    /**
     * Created in getView with this activity and used only by the save-picture button.
     */
    private RxPermissions rxPermissions;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after super.onCreate returns, in addition to the bind in
        // getView.
        ButterKnife.bind(this);
    }

    /**
     * Share dialog buttons, found again each time the dialog is built; all use this activity as
     * their click listener.
     */
    private RelativeLayout view_share_weixinhaoyou;
    private RelativeLayout view_share_pengyouquan;
    private RelativeLayout view_share_qzone;
    private RelativeLayout view_share_qq;
    private RelativeLayout rl_savepic;
    private Button share_cancel_btn;

    //显示分享弹窗
    private void showFreeReceiveDialog() {
        // Inflated with no parent because the Dialog becomes its container through setContentView.
        View view = LayoutInflater.from(this)
                .inflate(R.layout.dialog_share_view, null);
        view_share_weixinhaoyou = view.findViewById(R.id.view_share_weixinhaoyou);
        view_share_pengyouquan = view.findViewById(R.id.view_share_pengyouquan);
        view_share_qzone = view.findViewById(R.id.view_share_qzone);
        view_share_qq = view.findViewById(R.id.view_share_qq);
        rl_savepic = view.findViewById(R.id.rl_savepic);
        share_cancel_btn = view.findViewById(R.id.share_cancel_btn);

        //全屏显示不留白
        dialog = new Dialog(this, R.style.common_dialog);
        Window window = dialog.getWindow();
        // Removing the decor padding and setting full width with bottom gravity makes the dialog
        // span the screen edge to edge along the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        dialog.setContentView(view);
        dialog.show();

        // Listeners are attached after show; all six route to onClick, which tells them apart by
        // view id.
        view_share_weixinhaoyou.setOnClickListener(BadgeWallActivity.this);
        view_share_pengyouquan.setOnClickListener(BadgeWallActivity.this);
        view_share_qzone.setOnClickListener(BadgeWallActivity.this);
        view_share_qq.setOnClickListener(BadgeWallActivity.this);
        rl_savepic.setOnClickListener(BadgeWallActivity.this);
        share_cancel_btn.setOnClickListener(BadgeWallActivity.this);
    }

    @Override
    protected int getLayoutResId() {
        // Layout for the screen, holding the title bar, the refresh layout and the list that
        // carries the header.
        return R.layout.activity_badge_wall;
    }
}
