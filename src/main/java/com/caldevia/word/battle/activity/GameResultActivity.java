/*
 * Shows the outcome of one finished battle and lets the player continue, share or leave. getView
 * reads the room id and message type from the launching intent and binds the views. setData asks
 * the presenter for the fight result, and showDataInfo fills the screen from it, choosing win,
 * draw or loss art and which bottom button to show. The share popup hides the top bar and bottom
 * buttons and shows the QR code block while it is open. During that time getShareImg captures the
 * whole layout as the image passed to the chosen share platform. The messageType string decides
 * both which score panel appears and what the continue button does.
 */
package com.caldevia.word.battle.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.king.zxing.util.CodeUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.fifty.tone.basemodel.views.BabushkaText;
import com.caldevia.word.battle.R;
import com.caldevia.word.battle.base.DataContract;
import com.caldevia.word.battle.bean.GetFightResultBean;
import com.caldevia.word.battle.presenter.GameResultPresenter;
import com.caldevia.word.battle.utils.ParameterMap;
import com.caldevia.word.battle.utils.ProgressDialogUtil;
import com.caldevia.word.battle.utils.ScreenShoot;
import com.caldevia.word.battle.utils.SharedPreferencesUtil;
import com.caldevia.word.battle.utils.WebSocketUtils;
import com.caldevia.word.battle.utils.WordBattleClient;
import com.caldevia.word.battle.views.ResultAlertCardPopup;
import com.caldevia.word.battle.views.SharePopup;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

/**
 * 比赛结果
 */
public class GameResultActivity extends BasicActivity implements View.OnClickListener, DataContract.View<GetFightResultBean> {
    private ImageView iv_close;
    private TextView tv_continue, tv_share;
    private CircleImageView iv_headpic;
    private ImageView iv_lastkillgoal;
    private TextView tv_victorys;//连胜场数
    private TextView tv_diamondnum;//增加积分（钻石）
    private TextView aq_star_remark;//备注
    private CircleImageView civ_right, civ_left;
    private TextView tv_name_left, tv_name_right;
    private BabushkaText bt_diamondnum_left, bt_diamondnum_right;
    private ImageView iv_win_tag;
    private TextView tv_win_tag;
    private ImageView iv_pic_win;
    private ImageView rl_win_bg;
    private TextView tv_charging, tv_back;
    private ImageView iv_code;
    private LinearLayout ll_wb_bottom, ll_code;
    private RelativeLayout rl_top;
    private LinearLayout aq_star_remark_ll;
    private LinearLayout ll_number;
    private View rl_activity;
    /**
     * Rebuilt by getShareImg each time a share option is picked, so every share sends a fresh
     * capture of the layout as it looks at that moment.
     */
    private UMImage image;
    /**
     * Compared against RankFight, FriendStartFight, FriendFight and SyllabaryFight in onClick and
     * showDataInfo; it picks the continue action and whether the diamond panel and remark show.
     */
    private String messageType;
    /**
     * Room id taken from the intent and sent with the user id to fetch this fight's result.
     */
    private String homeId;
    /**
     * Created in setData and used directly for the experience-record request when the charging
     * button is tapped.
     */
    private GameResultPresenter gameResultPresenter;
    /**
     * Assigned only in setPresenter, and setData calls start on it, so it must already hold an
     * instance when setData runs.
     */
    private DataContract.Presenter presenter;
    private Dialog progressDialog;

    /**
     * Read once in getView; after a loss it picks between the return-home button and the charging
     * button.
     */
    private boolean isAttendExperience;//是否参与过体验课

    private int prevDiamondNum;//升级前的积分（钻石数）
    private String prevRankId;//升级前的名次Id
    private int needDiamondNum;//距离下一名次还需的积分（钻石数）
    private Object nextRankName;//下一名次名称
    private int rankChangeType;//排名变化类型
    private int diamondChangeType;//积分（钻石）变化类型

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_gameresult;
    }

    @Override
    protected void getView() {
        // Defaults to false, so a player with no saved flag sees the charging button after a loss.
        isAttendExperience = SharedPreferencesUtil.getBoolean(this, "IsAttendExperience", false);
        Intent intent = getIntent();
        homeId = intent.getStringExtra("HomeId");
        messageType = intent.getStringExtra("MessageType");
        ImmersionBar.with(this).navigationBarColor(R.color.white).init();
        iv_close = findViewById(R.id.iv_close);
        tv_continue = findViewById(R.id.tv_continue);
        tv_share = findViewById(R.id.tv_share);
        // Kept local because only its animation, started at the end of getView, ever touches it.
        ImageView aq_light_img = findViewById(R.id.aq_light_img);
        //分享布局
        rl_activity = findViewById(R.id.rl_activity);
        rl_top = findViewById(R.id.rl_top);
        ll_code = findViewById(R.id.ll_code);
        ll_wb_bottom = findViewById(R.id.ll_wb_bottom);

        //本局
        iv_headpic = findViewById(R.id.iv_headpic);
        civ_left = findViewById(R.id.civ_left);
        civ_right = findViewById(R.id.civ_right);
        iv_lastkillgoal = findViewById(R.id.iv_lastkillgoal);
        tv_victorys = findViewById(R.id.tv_victorys);
        tv_diamondnum = findViewById(R.id.tv_diamondnum);
        aq_star_remark = findViewById(R.id.aq_star_remark);
        tv_name_left = findViewById(R.id.tv_name_left);
        bt_diamondnum_left = findViewById(R.id.bt_diamondnum_left);
        tv_name_right = findViewById(R.id.tv_name_right);
        bt_diamondnum_right = findViewById(R.id.bt_diamondnum_right);
        iv_win_tag = findViewById(R.id.iv_win_tag);
        tv_win_tag = findViewById(R.id.tv_win_tag);
        iv_pic_win = findViewById(R.id.iv_pic_win);
        rl_win_bg = findViewById(R.id.rl_win_bg);
        tv_charging = findViewById(R.id.tv_charging);
        tv_back = findViewById(R.id.tv_back);
        iv_code = findViewById(R.id.iv_code);
        aq_star_remark_ll = findViewById(R.id.aq_star_remark_ll);
        ll_number = findViewById(R.id.ll_number);
        //闪动动画
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.loading_anim);
        aq_light_img.startAnimation(operatingAnim);

        // Created once here; showLoading and dismissLoading only show and hide this same instance.
        progressDialog = ProgressDialogUtil.createGray(this, "正在加载中...");
    }

    @Override
    protected void setListener() {
        iv_close.setOnClickListener(this);
        tv_continue.setOnClickListener(this);
        tv_share.setOnClickListener(this);
        tv_charging.setOnClickListener(this);
        tv_back.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean isNetWork) {
        gameResultPresenter = new GameResultPresenter(this, this);
        // Calls start on the presenter field, not on gameResultPresenter, so it depends on
        // setPresenter having stored an instance. The user id string is parsed to int, and a
        // non-numeric id throws NumberFormatException here.
        presenter.start(ParameterMap.getFightResult(Integer.parseInt(getUserId_2()), homeId));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.tv_continue) {//继续对战
            // RankFight and SyllabaryFight just close this screen. Both friend modes set up the
            // socket and reopen the friend battle screen as FriendFight, even when the round began
            // as FriendStartFight. Any other type leaves the tap with no effect.
            if (messageType.equals("RankFight")) {
                finish();
            } else if (messageType.equals("FriendStartFight") || messageType.equals("FriendFight")) {
                // The socket is set up with the user id before the friend screen starts, and this
                // screen is finished so back does not return to the old result.
                WebSocketUtils.initWebSocket(getUserId_2(), this);
                Intent intent = new Intent(this, FriendVsfriendActivity.class);
                intent.putExtra("MessageType", "FriendFight");
                startActivity(intent);
                finish();
            } else if (messageType.equals("SyllabaryFight")) {
                //假名
                finish();
            }
        } else if (id == R.id.tv_share) {//分享
            // The popup ignores outside touches and the back key. While it is shown, the top bar
            // and bottom buttons are hidden and the QR code block is visible, so a capture taken
            // then carries the code.
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .setPopupCallback(new XPopupCallback() {
                        @Override
                        public void onShow() {
                            rl_top.setVisibility(View.GONE);
                            ll_code.setVisibility(View.VISIBLE);
                            ll_wb_bottom.setVisibility(View.GONE);
                        }

                        @Override
                        public void onDismiss() {
                            // Restores the normal layout whenever the popup goes away, whatever
                            // closed it.
                            rl_top.setVisibility(View.VISIBLE);
                            ll_code.setVisibility(View.GONE);
                            ll_wb_bottom.setVisibility(View.VISIBLE);
                        }
                    })
                    .asCustom(new SharePopup(this, new SharePopup.OnclickInterface() {
                        @Override
                        public void onClick(int type) {
                            // Each share case calls getShareImg first: image stays null until the
                            // first capture and would otherwise hold an older screenshot.
                            switch (type) {
                                case 0://微信
                                    getShareImg();
                                    new ShareAction(GameResultActivity.this)
                                            .withText("示例应用")
                                            .withMedia(image)
                                            .setPlatform(SHARE_MEDIA.WEIXIN)
                                            .setCallback(shareListener)
                                            .share();
                                    break;
                                case 1://朋友圈
                                    getShareImg();
                                    image.setThumb(image);
                                    new ShareAction(GameResultActivity.this)
                                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                            .withText("示例应用")
                                            .withMedia(image)
                                            .setCallback(shareListener)
                                            .share();
                                    break;
                                case 2://QQ
                                    getShareImg();
                                    new ShareAction(GameResultActivity.this)
                                            .withText("示例应用")
                                            .withMedia(image)
                                            .setPlatform(SHARE_MEDIA.QQ)
                                            .setCallback(shareListener)
                                            .share();
                                    break;
                                case 3://QQ空间
                                    getShareImg();
                                    new ShareAction(GameResultActivity.this)
                                            .setPlatform(SHARE_MEDIA.QZONE)
                                            .withText("示例应用")
                                            .withMedia(image)
                                            .setCallback(shareListener)
                                            .share();
                                    break;
                                case 4://关闭
                                    // Restores the same layout that onDismiss restores.
                                    rl_top.setVisibility(View.VISIBLE);
                                    ll_code.setVisibility(View.GONE);
                                    ll_wb_bottom.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                    }))
                    .show();
        } else if (id == R.id.tv_charging) {
            // The click record is sent through the presenter with argument 2 before the battle
            // client is told to kick out with code 1 and an empty message.
            gameResultPresenter.ClickExperiRecord(ParameterMap.BringRecord(2));
            WordBattleClient.getInstance().kickout(1, "");
        } else if (id == R.id.tv_back) {//返回首页
            finish();
        }
    }

    //分享回调处理
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toasty.normal(GameResultActivity.this, "分享成功了").show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toasty.normal(GameResultActivity.this, "分享失败" + t.getMessage()).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toasty.normal(GameResultActivity.this, "分享取消了").show();
        }
    };

    /**
     * Captures rl_activity at the moment of the call and wraps the bitmap as the share image,
     * using the image itself as its thumbnail, with SCALE compression. It must run while the share
     * popup is open so the capture holds the QR code and not the buttons.
     */
    private void getShareImg() {
        Bitmap bitmap = new ScreenShoot().loadBitmapFromView(rl_activity);
        image = new UMImage(this, bitmap);
        image.setThumb(image);
        image.compressStyle = UMImage.CompressStyle.SCALE;//可以选择大小压缩
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        // The isDestroyed check keeps a late presenter callback from showing the dialog after the
        // activity has gone; dismissLoading guards the same way.
        if (!this.isDestroyed()) {
            if (progressDialog != null) {
                progressDialog.show();
            }
        }
    }

    @Override
    public void dismissLoading() {
        if (!this.isDestroyed()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showDataInfo(GetFightResultBean getFightResultBean) {
        // When the bean or its data is null nothing is filled in, and the views keep their layout
        // defaults.
        if (getFightResultBean != null) {
            String mine_name = SharedPreferencesUtil.getString(this, "nickName", "");
            // The saved nick name falls back to an empty string, and the head URL falls back to a
            // default avatar address when none is stored.
            String mine_headerpath = SharedPreferencesUtil.getString(this, "headurl", "https://oss.example/Upload3/CommonImg/default_headpic3x.png");
            GetFightResultBean.DataBean result = getFightResultBean.getData();
            if (result != null) {
                String opponentHeaderIcon = result.getOpponentHeaderIcon();
                String opponentNickName = result.getOpponentNickName();
                int opponentScore = result.getOpponentScore();//对手得分
                int matchResult = result.getMatchResult();//0 战平  1胜利 2失败
                boolean isLastKillGoal = result.isIsLastKillGoal();
                int score = result.getScore();//得分 保留展示
                Object victorys = result.getVictorys();//几连胜
                int diamondNum = result.getDiamondNum();
                Object tip = result.getTip();//备注
                boolean isGiveCueCard = result.isIsGiveCueCard();//是否弹窗（升级弹窗）
                Object cueCardTip = result.getCueCardTip();//弹窗文本信息
                String shareUrl = result.getShareUrl();//二维码分享路径
                String cueCardImgUrl = result.getCueCardImgUrl();//弹窗勋章路径
                prevRankId = result.getPrevRankId();
                prevDiamondNum = result.getPrevDiamondNum();
                needDiamondNum = result.getNeedDiamondNum();
                nextRankName = result.getNextRankName();
                rankChangeType = result.getRankChangeType();
                diamondChangeType = result.getDiamondChangeType();
                // The upgrade popup is opened before the rest of the views are filled, with
                // touch-outside and back dismissal off; its click callback is empty.
                if (isGiveCueCard) {
                    new XPopup.Builder(this)
                            .autoOpenSoftInput(false)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(new ResultAlertCardPopup(this, cueCardTip, cueCardImgUrl, new ResultAlertCardPopup.OnclickInterface() {
                                @Override
                                public void onClick(int type) {
                                }
                            }))
                            .show();
                }

                // The large avatar and the left battle avatar both show the saved player head and
                // the right one shows the opponent's icon; each uses the default picture as
                // placeholder and on error.
                GlideLoadUtil.getInstance().glideLoad(this, mine_headerpath, iv_headpic, R.mipmap.default_headpic, R.mipmap.default_headpic);
                GlideLoadUtil.getInstance().glideLoad(this, mine_headerpath, civ_left, R.mipmap.default_headpic, R.mipmap.default_headpic);
                GlideLoadUtil.getInstance().glideLoad(this, opponentHeaderIcon, civ_right, R.mipmap.default_headpic, R.mipmap.default_headpic);

                if (isLastKillGoal) {
                    iv_lastkillgoal.setVisibility(View.VISIBLE);
                } else {
                    iv_lastkillgoal.setVisibility(View.GONE);
                }
                // victorys is an Object, so any non-null value is shown through toString, and null
                // hides the streak text.
                if (victorys != null) {
                    tv_victorys.setVisibility(View.VISIBLE);
                    tv_victorys.setText("" + victorys.toString());
                } else {
                    tv_victorys.setVisibility(View.GONE);
                }
                // Diamonds and the remark appear only for ranked fights. A non-negative count gets
                // a plus sign, so 5 shows "+5" and 0 shows "+0", while -3 shows "-3" as is. The
                // friend and syllabary types hide both panels; any other type leaves them as the
                // layout sets them.
                if (messageType.equals("RankFight")) {//排位赛
                    ll_number.setVisibility(View.VISIBLE);
                    if (diamondNum >= 0) {
                        tv_diamondnum.setText("+" + diamondNum);
                    } else {
                        tv_diamondnum.setText("" + diamondNum);
                    }
                    if (tip != null) {
                        aq_star_remark_ll.setVisibility(View.VISIBLE);
                        aq_star_remark.setText(tip.toString());
                    } else {
                        aq_star_remark_ll.setVisibility(View.GONE);
                    }
                } else if (messageType.equals("FriendFight") || messageType.equals("FriendStartFight") || messageType.equals("SyllabaryFight")) {//好友对战
                    ll_number.setVisibility(View.GONE);
                    aq_star_remark_ll.setVisibility(View.GONE);
                }
                // Names longer than three characters are cut to their first three plus "...". For
                // example, "Alexander" becomes "Ale...", while a three-character name is shown
                // whole.
                tv_name_left.setText(mine_name.length() > 3 ? mine_name.substring(0, 3) + "..." : mine_name);
                tv_name_right.setText(opponentNickName.length() > 3 ? opponentNickName.substring(0, 3) + "..." : opponentNickName);
                // Win and draw share the fragment background and show only the share button. A
                // loss switches to the leaf background and shows either the back or the charging
                // button, depending on isAttendExperience. A matchResult outside 0 to 2 leaves the
                // images and buttons unchanged.
                if (matchResult == 1) {
                    iv_win_tag.setImageResource(R.mipmap.ic_pic_win_tag);
                    tv_win_tag.setText("勝ち");
                    iv_pic_win.setImageResource(R.mipmap.ic_pic_win);
                    rl_win_bg.setImageResource(R.mipmap.ic_pic_suipian);
                    tv_charging.setVisibility(View.GONE);
                    tv_share.setVisibility(View.VISIBLE);
                    tv_back.setVisibility(View.GONE);
                } else if (matchResult == 0) {
                    iv_win_tag.setImageResource(R.mipmap.ic_pic_ping);
                    tv_win_tag.setText("引き分け");
                    iv_pic_win.setImageResource(R.mipmap.ic_pic_pingjv);
                    rl_win_bg.setImageResource(R.mipmap.ic_pic_suipian);
                    tv_charging.setVisibility(View.GONE);
                    tv_share.setVisibility(View.VISIBLE);
                    tv_back.setVisibility(View.GONE);
                } else if (matchResult == 2) {
                    iv_win_tag.setImageResource(R.mipmap.ic_pic_fail);
                    tv_win_tag.setText("失敗");
                    iv_pic_win.setImageResource(R.mipmap.ic_pic_shibai);
                    rl_win_bg.setImageResource(R.mipmap.ic_pic_leaf);
                    if(isAttendExperience){

                        tv_charging.setVisibility(View.GONE);
                        tv_share.setVisibility(View.GONE);
                        tv_back.setVisibility(View.VISIBLE);
                    }else {
                        tv_charging.setVisibility(View.VISIBLE);
                        tv_share.setVisibility(View.GONE);
                        tv_back.setVisibility(View.GONE);
                    }

                }
                // reset runs before the pieces are added, and display then draws them together:
                // the score at 15sp in green, then the unit at 11sp in white.
                bt_diamondnum_left.reset();
                bt_diamondnum_left.addPiece(new BabushkaText.Piece.Builder(score + "")
                        .textColor(Color.parseColor("#33DB6D"))
                        .textSize(SystemUtils.sp2px(this, 15))
                        .build());
                bt_diamondnum_left.addPiece(new BabushkaText.Piece.Builder("分")
                        .textColor(Color.parseColor("#FFFFFF"))
                        .textSize(SystemUtils.sp2px(this, 11))
                        .build());
                bt_diamondnum_left.display();

                // Same two-piece layout for the opponent; only the number colour differs.
                bt_diamondnum_right.reset();
                bt_diamondnum_right.addPiece(new BabushkaText.Piece.Builder(opponentScore + "")
                        .textColor(Color.parseColor("#FFBD0B"))
                        .textSize(SystemUtils.sp2px(this, 15))
                        .build());
                bt_diamondnum_right.addPiece(new BabushkaText.Piece.Builder("分")
                        .textColor(Color.parseColor("#FFFFFF"))
                        .textSize(SystemUtils.sp2px(this, 11))
                        .build());
                bt_diamondnum_right.display();

                // The QR code encodes shareUrl from the result, with QR_ACCURACY passed as the
                // size argument of createQRCode, and is rebuilt on every result load.
                int QR_ACCURACY = 201;
                Bitmap mBitmap = CodeUtils.createQRCode(shareUrl, QR_ACCURACY);
                iv_code.setImageBitmap(mBitmap);
            }
        }
    }

    @Override
    public String loadUserToken() {
        return getUserToken();
    }

    @Override
    public String loadId() {
        return getUserId_2();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen directly. super is never called and false is returned for every
        // key, so no other key gets handling here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    public void errorView() {
    }
}
