/*
 * Shows the word-battle home screen, with the player's avatar, the battle, win and kill counts,
 * the current and next rank badges, three mode banners and a card badge, and sends taps on these
 * to the related screens. setData asks the contract presenter for the home data and
 * WbMainPresenter for an experience flag. The replies come back through showDataInfo and
 * showThreeDataInfo. The token and user id are cached from preferences and returned by
 * loadUserToken and loadId, and both are refreshed and the data reloaded when the screen resumes
 * after a pause. Closing goes through goBack's server check, except when a FinishActivityEvent
 * arrives.
 */
package com.caldevia.word.battle;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.word.battle.activity.BasicActivity;
import com.caldevia.word.battle.activity.FriendVsfriendActivity;
import com.caldevia.word.battle.activity.LeaderBoardActivity;
import com.caldevia.word.battle.activity.MyRecordActivity;
import com.caldevia.word.battle.activity.PersonalPracticeActivity;
import com.caldevia.word.battle.activity.QualifyingActivity;
import com.caldevia.word.battle.activity.QualifyingEntranceActivity;
import com.caldevia.word.battle.activity.WrongBookActivity;
import com.caldevia.word.battle.base.DataThreeContract;
import com.caldevia.word.battle.bean.WbMainBean;
import com.caldevia.word.battle.events.FinishActivityEvent;
import com.caldevia.word.battle.presenter.WbMainPresenter;
import com.caldevia.word.battle.utils.ObjectUtils;
import com.caldevia.word.battle.utils.ProgressDialogUtil;
import com.caldevia.word.battle.utils.SharedPreferencesUtil;
import com.caldevia.word.battle.utils.UrlUtils;
import com.caldevia.word.battle.utils.WebSocketUtils;
import com.caldevia.word.battle.views.AlertCardPopup;
import com.caldevia.word.battle.views.AlertInviterPopupView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * Plays the view role of a three-result contract: WbMainBean for the home data and two String
 * replies read as JSON with a boolean "Data" field. It is also the click listener for every
 * tappable view.
 */
public class WbMainActivity extends BasicActivity implements DataThreeContract.View<WbMainBean, String, String>, View.OnClickListener {
    private ImageView abi_left;
    private LottieAnimationView awm_join_rank;
    private LinearLayout awm_history_rank, awm_current_rank_ll, awm_next_rank_ll, awm_Leaderboard,
            awm_rank_line_ll, awm_wrong_book, include_linear, awm_label_alertInviter_ll;
    private ImageView awm_next_rank_img, awm_current_rank_img, awm_practice_img_url, awm_battle_img_url, awm_pk_img_url,
            awm_label_alertInviter, awm_current_rank_label;
    private CircleImageView awm_head_pic;
    private TextView awm_MyBattleNum, awm_MyWinNum, awm_MyKillNum, awm_alert_card_num, abi_title, awm_next_rank_text,
            awm_head_label, awm_current_rank_text;
    /**
     * Set from outside through setPresenter. setData calls start on it, so it must be assigned by
     * then or that call throws NullPointerException.
     */
    private DataThreeContract.Presenter presenter;
    /**
     * Created in setData with this as both arguments. Used for the experience-flag query and for
     * accepting alert cards from the popup.
     */
    private WbMainPresenter mainPresenter;
    private Dialog progressDialog;
    /**
     * The card count from the last showDataInfo. It drives the badge and is passed to the inviter
     * popup, so a tap before any data arrives passes zero.
     */
    private int cardCount;
    /**
     * Set in onPause and cleared in onResume after reloading. The first onResume after creation
     * therefore skips the reload that setData already does, while each return from another screen
     * reloads.
     */
    private boolean up;
    private String token;
    private String userId;
    /**
     * Kept from the last data load and handed to the alert card popup.
     */
    private int alertCardNum;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wb_main;
    }

    @Override
    protected void getView() {
        // Paired with unregister in onDestroy. Without registration finishActivityEvent would
        // receive nothing.
        EventBus.getDefault().register(this);
        progressDialog = ProgressDialogUtil.createGray(this, "正在加载中...");
        // Both default to an empty string when absent. These cached values are what loadUserToken
        // and loadId return.
        token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
        userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");
        awm_join_rank = findViewById(R.id.awm_join_rank);
        awm_current_rank_ll = findViewById(R.id.awm_current_rank_ll);
        awm_current_rank_img = findViewById(R.id.awm_current_rank_img);
        awm_current_rank_text = findViewById(R.id.awm_current_rank_text);
        awm_practice_img_url = findViewById(R.id.awm_practice_img_url);
        awm_pk_img_url = findViewById(R.id.awm_pk_img_url);
        awm_history_rank = findViewById(R.id.awm_history_rank);
        awm_label_alertInviter = findViewById(R.id.awm_label_alertInviter);
        awm_alert_card_num = findViewById(R.id.awm_alert_card_num);
        awm_battle_img_url = findViewById(R.id.awm_battle_img_url);
        awm_current_rank_label = findViewById(R.id.awm_current_rank_label);
        awm_head_label = findViewById(R.id.awm_head_label);
        awm_rank_line_ll = findViewById(R.id.awm_rank_line_ll);
        awm_next_rank_ll = findViewById(R.id.awm_next_rank_ll);
        awm_next_rank_img = findViewById(R.id.awm_next_rank_img);
        awm_next_rank_text = findViewById(R.id.awm_next_rank_text);
        awm_head_pic = findViewById(R.id.awm_head_pic);
        abi_title = findViewById(R.id.abi_title);
        awm_MyBattleNum = findViewById(R.id.awm_MyBattleNum);
        awm_MyWinNum = findViewById(R.id.awm_MyWinNum);
        awm_MyKillNum = findViewById(R.id.awm_MyKillNum);
        include_linear = findViewById(R.id.include_linear);
        awm_Leaderboard = findViewById(R.id.awm_Leaderboard);
        awm_label_alertInviter_ll = findViewById(R.id.awm_label_alertInviter_ll);
        awm_wrong_book = findViewById(R.id.awm_wrong_book);
        abi_left = findViewById(R.id.abi_left);
        ImmersionBar.with(this).navigationBarColor(R.color.white).init();
        abi_left.setImageResource(R.mipmap.icon_white_back);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void setListener() {
        abi_left.setOnClickListener(this);
        awm_join_rank.setOnClickListener(this);
        awm_label_alertInviter.setOnClickListener(this);
        awm_history_rank.setOnClickListener(this);
        awm_Leaderboard.setOnClickListener(this);
        awm_wrong_book.setOnClickListener(this);
        awm_pk_img_url.setOnClickListener(this);
        awm_battle_img_url.setOnClickListener(this);
        awm_practice_img_url.setOnClickListener(this);
        awm_label_alertInviter_ll.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean isNetWork) {
        abi_title.setText("单词对战");
        abi_title.setTextColor(Color.WHITE);
        // Assigned before presenter.start, so a showDataInfo reply that opens the alert card popup
        // already has mainPresenter for its accept callback.
        mainPresenter = new WbMainPresenter(this, this);
        presenter.start("");
        mainPresenter.getIsAttendExperience();
    }

    @Override
    public void setPresenter(DataThreeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        // Guards against showing a dialog on a destroyed activity or before getView has created
        // it.
        if (!isDestroyed() && progressDialog != null)
            progressDialog.show();
    }

    @Override
    public void dismissLoading() {
        // The isShowing check keeps dismiss from running on a dialog that is not up.
        if (!isDestroyed() && progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void showDataInfo(WbMainBean wbMainBean) {
        // Returns early on a missing bean or data block, which leaves the previous values on
        // screen.
        if (wbMainBean == null) return;
        WbMainBean.DataBean dataBean = wbMainBean.getData();
        if (dataBean == null) return;
        // The avatar load is skipped once the activity is destroyed. The default head picture
        // serves as both placeholder and error image.
        if (!isDestroyed())
            GlideLoadUtil.getInstance().glideLoad(this, dataBean.getImgUrl(), awm_head_pic, R.mipmap.default_headpic, R.mipmap.default_headpic);
        // Concatenating with "" makes a String, e.g. 12 becomes "12". Passing the int straight to
        // setText would treat it as a string resource id.
        awm_MyBattleNum.setText("" + dataBean.getMyBattleNum());
        awm_MyWinNum.setText("" + dataBean.getMyWinNum());
        awm_MyKillNum.setText("" + dataBean.getMyKillNum());
        WbMainBean.DataBean.CurrentRankBean currentRankBean = dataBean.getCurrentRank();
        WbMainBean.DataBean.NextRankBean nextRankBean = dataBean.getNextRank();
        boolean isHighestRank = dataBean.isIsHighestRank();
        // A null current rank leaves the old badge, name and head label unchanged.
        if (currentRankBean != null) {
            GlideLoadUtil.getInstance().glideLoad(this, currentRankBean.getImgUrl(), awm_current_rank_img, R.mipmap.wb_pic_zhanwei, R.mipmap.wb_pic_zhanwei);
            awm_current_rank_text.setText(currentRankBean.getName());
            awm_head_label.setText(currentRankBean.getName());
        }
        // At the highest rank the next-rank badge and the connecting line are removed and the
        // current-rank label is shown. Otherwise it is the reverse, and the label is made
        // INVISIBLE so it still keeps its space.
        if (isHighestRank) {
            awm_next_rank_ll.setVisibility(View.GONE);
            awm_rank_line_ll.setVisibility(View.GONE);
            awm_current_rank_label.setVisibility(View.VISIBLE);
        } else {
            // The next-rank views are made visible even when nextRankBean is null, in which case
            // they keep their previous image and text.
            if (nextRankBean != null) {
                GlideLoadUtil.getInstance().glideLoad(this, nextRankBean.getImgUrl(), awm_next_rank_img, R.mipmap.wb_pic_zhanwei, R.mipmap.wb_pic_zhanwei);
                awm_next_rank_text.setText(nextRankBean.getName());
            }
            awm_next_rank_ll.setVisibility(View.VISIBLE);
            awm_rank_line_ll.setVisibility(View.VISIBLE);
            awm_current_rank_label.setVisibility(View.INVISIBLE);
        }
        // The three mode banners go through glideLoad2, using the same background drawable as both
        // placeholder and error image.
        GlideLoadUtil.getInstance().glideLoad2(this, dataBean.getPKImgUrl(), awm_pk_img_url,R.drawable.bg_main_zhanwei_bg,R.drawable.bg_main_zhanwei_bg);
        GlideLoadUtil.getInstance().glideLoad2(this, dataBean.getPracticeImgUrl(), awm_practice_img_url,R.drawable.bg_main_zhanwei_bg,R.drawable.bg_main_zhanwei_bg);
        GlideLoadUtil.getInstance().glideLoad2(this, dataBean.getBattleImgUrl(), awm_battle_img_url,R.drawable.bg_main_zhanwei_bg,R.drawable.bg_main_zhanwei_bg);
        alertCardNum = dataBean.getAlertCardNum();
        cardCount = dataBean.getCardCount();
        int alertInviterNum = dataBean.getAlertInviterNum();
        String alertCardImgUrl = dataBean.getAlertCardImgUrl();
        // The badge shows only for a positive count, e.g. 3 shows "3". Zero or a negative value
        // hides it but keeps its layout space.
        if (cardCount > 0) {
            awm_alert_card_num.setVisibility(View.VISIBLE);
            awm_alert_card_num.setText(cardCount + "");
        } else {
            awm_alert_card_num.setVisibility(View.INVISIBLE);
        }
        // When the server sets the alert-card flag, a popup opens that ignores outside taps and
        // the back key, so it stays until its own click. Each load with the flag set opens another
        // one.
        if (dataBean.isIsAlertCard()) {
            List<String> alertCardIdList = dataBean.getAlertCardIdList();
            // The id list is wrapped in an org.json JSONArray and serialised on click, so
            // acceptCard receives a JSON array string such as ["a","b"].
            JSONArray jsonArray = new JSONArray(alertCardIdList);
            XPopup.Builder builder = new XPopup.Builder(this)
                    .autoOpenSoftInput(false).dismissOnTouchOutside(false).dismissOnBackPressed(false);
            builder.asCustom(new AlertCardPopup(this, alertCardNum, alertInviterNum, alertCardImgUrl, new AlertCardPopup.OnclickInterface() {
                @Override
                public void onClick(int type) {
                    // The click type is ignored, so any click accepts every listed card.
                    mainPresenter.acceptCard(jsonArray.toString());
                }
            })).show();
        }
    }

    @Override
    public void showTwoDataInfo(String data) {
        JsonUtils.getBoolean(data, "Data", false);
    }

    @Override
    public void showThreeDataInfo(String s) {
        // An empty reply leaves the stored flag untouched.
        if (TextUtils.isEmpty(s)) return;
        // false is passed as the default for the "Data" lookup.
        Boolean IsAttendExperience = JsonUtils.getBoolean(s, "Data", false);
        SharedPreferencesUtil.putBoolean(this, "IsAttendExperience", IsAttendExperience);
    }

    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivityEvent(FinishActivityEvent event) {
        // Only events with isSuccess set close this screen. finish is called here directly,
        // skipping goBack and its server check.
        if (event.isSuccess) {
            finish();
        }
    }


    @Override
    public void onClick(View v) {
        // Each clicked view matches at most one branch of the chain by its id.
        int id = v.getId();
        if (id == R.id.abi_left) {
            goBack();
        } else if (id == R.id.awm_join_rank) {
            startActivity(new Intent(this, QualifyingEntranceActivity.class));
        } else if (id == R.id.awm_label_alertInviter || id == R.id.awm_label_alertInviter_ll) {
            new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .offsetX(10)
                    .offsetY(15)
                    .atView(awm_label_alertInviter)
                    .asCustom(new AlertInviterPopupView(this, cardCount)).show();
        } else if (id == R.id.awm_history_rank) {
            startActivity(new Intent(this, MyRecordActivity.class));
        } else if (id == R.id.awm_pk_img_url) {
            // The web socket is started with getUserId_2() before the friend-fight screen opens,
            // and the screen is told its mode through the "MessageType" extra.
            WebSocketUtils.initWebSocket(getUserId_2(), this);
            Intent intent = new Intent(this, FriendVsfriendActivity.class);
            intent.putExtra("MessageType", "FriendFight");
            startActivity(intent);
        } else if (id == R.id.awm_battle_img_url) {
            // Same socket start as the friend fight, but the qualifying screen gets
            // "SyllabaryFight" plus QuestionType 1.
            WebSocketUtils.initWebSocket(getUserId_2(), this);
            Intent intent1 = new Intent(this, QualifyingActivity.class);
            intent1.putExtra("MessageType", "SyllabaryFight");
            intent1.putExtra("QuestionType", 1);
            startActivity(intent1);
        } else if (id == R.id.awm_Leaderboard) {
            startActivity(new Intent(this, LeaderBoardActivity.class));
        } else if (id == R.id.awm_wrong_book) {
            startActivity(new Intent(this, WrongBookActivity.class));
        } else if (id == R.id.awm_practice_img_url) {
            startActivity(new Intent(this, PersonalPracticeActivity.class));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks that the screen left the foreground, so the next onResume reloads.
        up = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading token and id picks up any values stored while the screen was paused, before
        // the presenter asks for them through loadUserToken and loadId.
        if (up) {
            token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
            userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");
            if (!isDestroyed() && presenter != null)
                presenter.start("");
            up = false;
        }
    }

    @Override
    public void onBackPressed() {
        // The back key goes through goBack and super.onBackPressed is never called, so the screen
        // closes only through a finish in goBack's callbacks.
        goBack();
    }

    // Leaves directly unless the server's "Data" flag is false and the user hasn't paid;
    // then the guide dialog is shown once before leaving is allowed.
    private void goBack() {
        // Both the toolbar arrow and the system back key end up here, so leaving the screen waits
        // for this request to complete. The headers are read fresh from preferences rather than
        // from the cached token and userId fields.
        OkGo.<String>get(UrlUtils.GetUserWechatUrl)
                .headers("Access-Token", SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", ""))
                .headers("Access-Value", SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A null response does nothing, so the screen stays open.
                        if (response != null) {
                            String strResponse = response.body();
                            // fastjson's getBooleanValue yields false when "Data" is missing, so
                            // such a reply falls through to the paid check.
                            JSONObject jsonObject = JSONObject.parseObject(strResponse);
                            boolean data = jsonObject.getBooleanValue("Data");
                            if (data) {
                                finish();
                            } else {
                                // A paid user leaves immediately, whatever the guide flag says.
                                boolean hasPaid = ObjectUtils.hasPaid(WbMainActivity.this);
                                if (hasPaid) {
                                    finish();
                                } else {
                                    boolean battleHasPop = ObjectUtils.battleHasPop(WbMainActivity.this);
                                    // POP_BATTLE is written before the dialog opens and this press
                                    // leaves the screen open. A later press finishes once
                                    // battleHasPop reports true.
                                    if (!battleHasPop) {
                                        SharedPreferencesUtil.putBoolean(WbMainActivity.this, "POP_BATTLE", true);
                                        ObjectUtils.popGuideTwoDialog(WbMainActivity.this, "POP_BATTLE", 2, "0");
                                    } else {
                                        finish();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request still closes the screen, so a network error does not
                        // keep the user here.
                        super.onError(response);
                        finish();
                    }
                });
    }

}
