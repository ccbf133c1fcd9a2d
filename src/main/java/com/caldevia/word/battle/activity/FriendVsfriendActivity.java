/*
 * Runs the waiting room for a friend match. It shows the local player's avatar and name, lets the
 * player pick a question type and share an invite, and listens on the shared WebSocket connection
 * for server frames about the opponent. On creation it registers its socket listener. Two seconds
 * later it sends a join frame carrying the MessageType intent extra and the user id. A type-8
 * frame fills in the opponent and swaps the invite button for a start button, which hands the
 * chosen QuestionType and opponent bean to QualifyingActivity. Presenter data supplies the invite
 * link, share image and reward count for the share sheet and a one-time guide, while leaving,
 * disconnects and send errors all route through the QualifyingPop dialog.
 */
package com.caldevia.word.battle.activity;

import android.animation.ValueAnimator;
import android.app.KeyguardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.word.battle.R;
import com.caldevia.word.battle.base.DataContract;
import com.caldevia.word.battle.bean.OtherPartyBean;
import com.caldevia.word.battle.presenter.FriendVsfriendPresenter;
import com.caldevia.word.battle.utils.SharedPreferencesUtil;
import com.caldevia.word.battle.views.QualifyingPop;
import com.caldevia.word.battle.views.SharePopup;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhangke.websocket.SimpleListener;
import com.zhangke.websocket.SocketListener;
import com.zhangke.websocket.WebSocketHandler;
import com.zhangke.websocket.response.ErrorResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Implements DataContract.View<String> so the presenter can push its JSON response into
 * showDataInfo and read the token and user id through loadUserToken and loadId.
 */
public class FriendVsfriendActivity extends BasicActivity implements View.OnClickListener, DataContract.View<String> {

    private ImageView iv_close;
    private TextView tv_title, tv_word, tv_fiftytone, tv_continue, tv_continue_vs;
    private CircleImageView iv_headpic_l, iv_headpic_r;
    private TextView tv_left_name, tv_name_right, tv_number, tv_count,tv_right;

    private DataContract.Presenter presenter;
    private LottieAnimationView lav_wait;
    private RelativeLayout rl_wait;
    private boolean isOne = true;
    /**
     * All three stay null until showDataInfo parses a non-empty presenter response; the share
     * sheet and the tip text both read them.
     */
    private String inviteFriendCount, inviteUri, inviteShareImgUrl;
    /**
     * Set only by a type-15 frame; when a key is missing, downTime falls back to 8 and questionNum
     * to 0.
     */
    private int downTime, questionNum;
    /**
     * Share thumbnail built in showDataInfo from inviteShareImgUrl and attached to every one of
     * the four share targets.
     */
    private UMImage umImage;
    /**
     * Added in getView and removed in onDestroy, or earlier in the type-4 dialog branch, so socket
     * events reach this screen only while it is registered.
     */
    private SocketListener socketListener = new SimpleListener() {
        @Override
        public void onConnected() {
        }

        @Override public void onConnectFailed(Throwable e) {
        }

        @Override
        public void onDisconnect() {
            // When getSystemService yields no KeyguardManager nothing happens. Otherwise the
            // player gets the type-4 dialog if input is not restricted by the lock screen, and the
            // activity finishes at once if it is.
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            if (keyguardManager != null) {
                if (!keyguardManager.inKeyguardRestrictedInputMode()) {
                    setQualifyingPop(4);
                } else {
                    finish();
                }
            }
        }

        @Override public void onSendDataError(ErrorResponse errorResponse) {
            // The error response is released first; the handling after it is the same keyguard
            // check as onDisconnect.
            errorResponse.release();
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            if (keyguardManager != null) {
                if (!keyguardManager.inKeyguardRestrictedInputMode()) {
                    setQualifyingPop(4);
                } else {
                    finish();
                }
            }
        }

        @Override public <T> void onMessage(String message, T data) {
            Log.e("WSWrapper", message);
            if (!TextUtils.isEmpty(message)) {
                // A frame without MessageType reads as 0, which matches no branch, so such frames
                // only get logged.
                int messageType = JsonUtils.getInt(message, "MessageType", 0);
                String msg = JsonUtils.getString(message, "Msg", "");
                // Type 8: the lottie view replaces the waiting panel, tv_right shows in place of
                // the opponent name, and the phone vibrates for one second. The opponent is parsed
                // only when the animation finishes.
                if (messageType == 8) {
                    lav_wait.setVisibility(View.VISIBLE);
                    rl_wait.setVisibility(View.GONE);
                    tv_name_right.setVisibility(View.GONE);
                    tv_right.setVisibility(View.VISIBLE);
                    lav_wait.playAnimation();
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    vibrator.vibrate(1000);  //震动1秒
                    lav_wait.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            // An animated fraction of exactly 1 marks the final frame. Only then
                            // are the views swapped back and the frame parsed into OtherPartyBean.
                            if (valueAnimator.getAnimatedFraction() == 1) {
                                lav_wait.setVisibility(View.GONE);
                                rl_wait.setVisibility(View.VISIBLE);
                                tv_name_right.setVisibility(View.VISIBLE);
                                tv_right.setVisibility(View.INVISIBLE);
                                // Stored in the field because it is later passed to
                                // QualifyingActivity and decides which leave frame
                                // setQualifyingPop sends.
                                otherPartyBean = new Gson().fromJson(message, OtherPartyBean.class);
                                OtherPartyBean.DataBean data1 = otherPartyBean.getData();
                                String imgUrl = data1.getImgUrl();
                                String nickName = data1.getNickName();
                                GlideLoadUtil.getInstance().glideLoad(FriendVsfriendActivity.this, imgUrl, iv_headpic_r, R.mipmap.default_headpic, R.mipmap.default_headpic);
                                tv_name_right.setText(nickName);
                                // Replacing tv_continue with tv_continue_vs is what lets the
                                // player start the match once an opponent is shown.
                                tv_continue.setVisibility(View.GONE);
                                tv_continue_vs.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } else if (messageType == 15) {
                    //题目数量与每题答题时限
                    String data1 = JsonUtils.getString(message, "Data", "");
                    // Data is read as a string and parsed a second time. For example, Data
                    // {LimitSecond:10, QuestionNum:5} gives the text for 5 questions with 10
                    // seconds each, and a Data without LimitSecond gives 8 seconds.
                    downTime = JsonUtils.getInt(data1, "LimitSecond", 8);
                    questionNum = JsonUtils.getInt(data1, "QuestionNum", 0);
                    tv_number.setText("共" + questionNum + "道题，每题" + downTime + "秒回答时间");
                } else if (messageType == 14) {
                    // Types 14 and 16 behave the same way. After two seconds the opponent area is
                    // reset to its waiting state, the server's Msg is toasted, and the activity
                    // finishes.
                    new Handler().postDelayed(() -> {
                        lav_wait.setVisibility(View.GONE);
                        tv_name_right.setVisibility(View.VISIBLE);
                        rl_wait.setVisibility(View.VISIBLE);
                        tv_continue.setVisibility(View.VISIBLE);
                        tv_continue_vs.setVisibility(View.GONE);
                        tv_name_right.setText("...");
                        Toasty.normal(FriendVsfriendActivity.this, msg).show();
                        finish();
                    }, 2000);
                } else if (messageType == 16) {
                    new Handler().postDelayed(() -> {
                        lav_wait.setVisibility(View.GONE);
                        tv_name_right.setVisibility(View.VISIBLE);
                        rl_wait.setVisibility(View.VISIBLE);
                        tv_continue.setVisibility(View.VISIBLE);
                        tv_continue_vs.setVisibility(View.GONE);
                        tv_name_right.setText("...");
                        Toasty.normal(FriendVsfriendActivity.this, msg).show();
                        finish();
                    }, 2000);
                }
            }
        }
    };
    /**
     * Holds the MessageType extra from the launching intent. getView overwrites the empty default,
     * and the value is sent as-is in the join frame.
     */
    private String messageType = "";
    /**
     * 0 while tv_word is selected and 1 while tv_fiftytone is selected; it starts at 0 and is
     * forwarded to QualifyingActivity.
     */
    private int QuestionType = 0;
    /**
     * Null until a type-8 frame has been parsed; setQualifyingPop chooses its leave frame by this
     * null check.
     */
    private OtherPartyBean otherPartyBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_friendvsfriend;
    }

    @Override
    protected void getView() {
        if (socketListener != null) {
            // The listener is added before the delayed join frame below, so replies to that frame
            // have a receiver.
            WebSocketHandler.getDefault().addListener(socketListener);
        }
        messageType = getIntent().getStringExtra("MessageType");
        ImmersionBar.with(this).navigationBarColor(R.color.white).init();
        iv_close = findViewById(R.id.iv_close);
        tv_title = findViewById(R.id.tv_title);
        tv_word = findViewById(R.id.tv_word);
        tv_fiftytone = findViewById(R.id.tv_fiftytone);
        tv_continue = findViewById(R.id.tv_continue);
        tv_continue_vs = findViewById(R.id.tv_continue_vs);

        iv_headpic_l = findViewById(R.id.iv_headpic_l);
        iv_headpic_r = findViewById(R.id.iv_headpic_r);

        tv_left_name = findViewById(R.id.tv_left_name);
        tv_name_right = findViewById(R.id.tv_name_right);
        tv_number = findViewById(R.id.tv_number);
        lav_wait = findViewById(R.id.lav_wait);
        rl_wait = findViewById(R.id.rl_wait);
        tv_count = findViewById(R.id.tv_count);
        tv_right = findViewById(R.id.tv_right);


        // The join frame is sent once, two seconds after this runs, and only if the socket reports
        // connected at that moment; this class schedules no retry.
        new Handler().postDelayed(() -> {
            if (WebSocketHandler.getDefault().isConnect()) {
                // Builds a frame like {"MessageType": <intent extra>, "UserInfoId": <user id>}.
                HashMap map = new HashMap();
                map.put("MessageType", messageType);
                map.put("UserInfoId", getUserId_2());
                JSONObject jsonStr = new JSONObject(map);
                String msg = jsonStr.toString();
                WebSocketHandler.getDefault().send(msg);
            }
        }, 2000);

    }

    @Override
    protected void setListener() {
        iv_close.setOnClickListener(this);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("好友对战");
        tv_word.setOnClickListener(this);
        tv_fiftytone.setOnClickListener(this);
        tv_continue.setOnClickListener(this);
        tv_continue_vs.setOnClickListener(this);

    }

    @Override
    protected void setData(boolean isNetWork) {
        // presenter.start on the next line needs setPresenter to have stored a presenter first;
        // the field is assigned nowhere else in this class.
        new FriendVsfriendPresenter(this, this);
        presenter.start("");
        String nickName = SharedPreferencesUtil.getString(this, "nickName", "");
        // A default avatar URL is used when no head image URL was saved under headurl.
        String headUrl = SharedPreferencesUtil.getString(this, "headurl", "https://oss.app.example/Upload3/CommonImg/default_headpic3x.png");
        GlideLoadUtil.getInstance().glideLoad(this, headUrl, iv_headpic_l, R.mipmap.default_headpic, R.mipmap.default_headpic);
        tv_left_name.setText(nickName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the listener is removed here, so later frames no longer touch this activity's
        // views; the socket itself is destroyed only by the dialog branches.
        if (socketListener != null) {
            WebSocketHandler.getDefault().removeListener(socketListener);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            // The close button does not finish directly; it opens the type-2 dialog, whose confirm
            // tells the server the player left.
            setQualifyingPop(2);
        } else if (id == R.id.tv_word) {
            //单词
            tv_word.setBackgroundResource(R.drawable.shape_friend_select);
            // The selected tab gets the highlight shape, white text and size 13, while the other
            // tab becomes transparent with blue text at size 15; the tv_fiftytone branch mirrors
            // this.
            tv_fiftytone.setBackgroundColor(Color.parseColor("#00000000"));
            tv_word.setTextColor(Color.parseColor("#FFFFFF"));
            tv_fiftytone.setTextColor(Color.parseColor("#71B3FF"));
            tv_word.setTextSize(13);
            tv_fiftytone.setTextSize(15);
            // Remembered for the start button; the tab choice is not sent to the server from this
            // screen.
            QuestionType = 0;
        } else if (id == R.id.tv_fiftytone) {
            //五十音
            tv_word.setBackgroundColor(Color.parseColor("#00000000"));
            tv_fiftytone.setBackgroundResource(R.drawable.shape_friend_select);
            tv_fiftytone.setTextColor(Color.parseColor("#FFFFFF"));
            tv_word.setTextColor(Color.parseColor("#71B3FF"));
            tv_fiftytone.setTextSize(13);
            tv_word.setTextSize(15);
            QuestionType = 1;
        } else if (id == R.id.tv_continue) {
            // The share sheet opens only when a KeyguardManager is available and input is not
            // restricted by the lock screen; otherwise the tap does nothing.
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            if (keyguardManager != null) {
                if (!keyguardManager.inKeyguardRestrictedInputMode()) {
                    new XPopup.Builder(this).dismissOnTouchOutside(true).dismissOnBackPressed(false).asCustom(new SharePopup(this, new SharePopup.OnclickInterface() {
                        @Override public void onClick(int type) {
                            // Values 0 to 3 pick WeChat, WeChat Moments, QQ and QZone. Every
                            // target shares inviteUri with the same title, description and umImage
                            // thumbnail, and any other value does nothing.
                            switch (type) {
                                case 0:
                                    UMWeb wechat = new UMWeb(inviteUri);
                                    wechat.setTitle("来和我一起PK单词吧。");
                                    wechat.setThumb(umImage);
                                    wechat.setDescription("我在樱花屋学日语，已小有所成。你敢和我PK吗？");
                                    new ShareAction(FriendVsfriendActivity.this)//传入context
                                            .setPlatform(SHARE_MEDIA.WEIXIN)//设置分享平台
                                            .withText("樱花屋日语")
                                            .withMedia(wechat)
                                            .setCallback(shareListener)//设置回调
                                            .share();
                                    break;
                                case 1:
                                    UMWeb waechatcircle = new UMWeb(inviteUri);
                                    waechatcircle.setTitle("来和我一起PK单词吧。");
                                    waechatcircle.setThumb(umImage);
                                    waechatcircle.setDescription("我在樱花屋学日语，已小有所成。你敢和我PK吗？");
                                    new ShareAction(FriendVsfriendActivity.this)//传入context
                                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//设置分享平台
                                            .withText("樱花屋日语")
                                            .withMedia(waechatcircle)
                                            .setCallback(shareListener)//设置回调
                                            .share();
                                    break;
                                case 2:
                                    UMWeb QQ = new UMWeb(inviteUri);
                                    QQ.setTitle("来和我一起PK单词吧。");
                                    QQ.setThumb(umImage);
                                    QQ.setDescription("我在樱花屋学日语，已小有所成。你敢和我PK吗？");
                                    new ShareAction(FriendVsfriendActivity.this)//传入context
                                            .setPlatform(SHARE_MEDIA.QQ)//设置分享平台
                                            .withText("樱花屋日语")
                                            .withMedia(QQ)
                                            .setCallback(shareListener)//设置回调
                                            .share();
                                    break;
                                case 3:
                                    UMWeb qqzone = new UMWeb(inviteUri);
                                    qqzone.setTitle("来和我一起PK单词吧。");
                                    qqzone.setThumb(umImage);
                                    qqzone.setDescription("我在樱花屋学日语，已小有所成。你敢和我PK吗？");
                                    new ShareAction(FriendVsfriendActivity.this)//传入context
                                            .setPlatform(SHARE_MEDIA.QZONE)//设置分享平台
                                            .withText("樱花屋日语")
                                            .withMedia(qqzone)
                                            .setCallback(shareListener)//设置回调
                                            .share();
                                    break;
                            }
                        }
                    })).show();
                }
            }
        } else if (id == R.id.tv_continue_vs) {
            //跳入对战房间前确认答题种类
            Intent intent = new Intent(this, QualifyingActivity.class);
            // Starts the match with the chosen question type, the fixed FriendStartFight message
            // type, IsFriend true and the opponent bean; this screen then finishes.
            intent.putExtra("QuestionType", QuestionType);
            intent.putExtra("MessageType", "FriendStartFight");
            intent.putExtra("IsFriend", true);
            intent.putExtra("OtherPartyBean", otherPartyBean);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and sent to the same type-2 dialog as the close button; other keys keep
        // their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setQualifyingPop(2);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Loading and error states are not shown on this screen, so these contract callbacks do
     * nothing.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void errorView() {
    }


    /**
     * Shows a modal QualifyingPop that outside taps and back cannot dismiss, passing type in as
     * the dialog's mode. A reported choice of 1 sends a leave frame and closes, 4 tears down the
     * socket and closes, and any other value leaves the screen open.
     */
    private void setQualifyingPop(int type) {
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.autoOpenSoftInput(false).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asCustom(new QualifyingPop(this, "", new QualifyingPop.OnclickInterface() {
                    @Override
                    public void onClick(int type) {
                        // The callback's type parameter hides the method's own type, so these
                        // branches test the dialog's reported choice, not the mode it was opened
                        // with.
                        if (type == 1) {
                            // With an opponent known, the frame is FriendLevelHome with the user
                            // id and the opponent's HomeId; otherwise only GiveUpFight is sent,
                            // without a user id.
                            if (otherPartyBean != null) {
                                HashMap map = new HashMap();
                                map.put("MessageType", "FriendLevelHome");
                                map.put("UserInfoId", getUserId_2());
                                map.put("HomeId", otherPartyBean.getHomeId());
                                JSONObject jsonStr = new JSONObject(map);
                                String msg = jsonStr.toString();
                                WebSocketHandler.getDefault().send(msg);
                            } else {
                                HashMap map = new HashMap();
                                map.put("MessageType", "GiveUpFight");
                                JSONObject jsonStr = new JSONObject(map);
                                String msg = jsonStr.toString();
                                WebSocketHandler.getDefault().send(msg);
                            }
                            // The socket is destroyed right after the send call and the activity
                            // finishes, so no reply to the leave frame is awaited.
                            WebSocketHandler.getDefault().destroy();
                            finish();
                        } else if (type == 4) {
                            // Removing the listener before destroy keeps any disconnect callback
                            // from reaching onDisconnect, which would open this dialog again.
                            WebSocketHandler.getDefault().removeListener(socketListener);
                            WebSocketHandler.getDefault().destroy();
                            finish();
                        }
                    }

                }, type)).show();
    }


    @Override
    public void showDataInfo(String body) {
        // An empty body leaves the invite fields null and skips both the tip text and the guide.
        if (!TextUtils.isEmpty(body)) {
            String data = JsonUtils.getString(body, "Data", "");
            // The three invite values sit inside the nested Data object and default to empty
            // strings. For example, InviteFriendCount "3" yields a tip of one hint card for every
            // 3 invited new users.
            inviteUri = JsonUtils.getString(data, "InviteUri", "");
            inviteShareImgUrl = JsonUtils.getString(data, "InviteShareImgUrl", "");
            inviteFriendCount = JsonUtils.getString(data, "InviteFriendCount", "");
            tv_count.setText("Tips：每邀请" + inviteFriendCount + "个新用户，可得一张提示卡！");
            // The share image serves as its own thumbnail and is scaled rather than
            // quality-compressed.
            umImage = new UMImage(this, inviteShareImgUrl);
            umImage.setThumb(umImage);
            umImage.compressStyle = UMImage.CompressStyle.SCALE;

            // The label friend with a show count of 1 makes this guide, which highlights
            // tv_continue, appear once. Its inflated layout gets the same tip text, so it must run
            // after inviteFriendCount is set.
            NewbieGuide.with(this).setLabel("friend").setShowCounts(1)
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(tv_continue)
                            .setLayoutRes(R.layout.view_friend_guide_1)
                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {

                                @Override
                                public void onLayoutInflated(View view, Controller controller) {
                                    TextView tv_count1 = view.findViewById(R.id.tv_count);
                                    tv_count1.setText("Tips：每邀请" + inviteFriendCount + "个新用户，可得一张提示卡！");
                                }
                            })
                    ).show();

        }
    }

    @Override
    public String loadUserToken() {
        return getUserToken();
    }

    @Override
    public String loadId() {
        // Supplies the same user id that the socket frames carry as UserInfoId.
        return getUserId_2();
    }

    /**
     * Shared callback for all four share targets: start does nothing, while success, error and
     * cancel each show a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toasty.normal(FriendVsfriendActivity.this, "分享成功了").show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toasty.normal(FriendVsfriendActivity.this, t.getMessage()).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toasty.normal(FriendVsfriendActivity.this, "分享取消了").show();
        }
    };
}
