/*
 * Shows the ranked-mode entrance screen: the player's diamond count, battle stats and a horizontal
 * carousel of rank cards, plus a button that opens a ranked fight. Data comes in through the
 * DataContract view callbacks. showDataInfo fills the stats, animates the diamond counter from the
 * last value shown, and scrolls the carousel to the current rank. Selecting a card in the carousel
 * calls onPageSelected, which changes the title, the light image and the remark row for that card.
 * Each return to the screen after a pause reloads the data two seconds later.
 */
package com.caldevia.word.battle.activity;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.word.battle.Interfaces.ItemClickInterfaces;
import com.caldevia.word.battle.R;
import com.caldevia.word.battle.adapter.WbQualifyingAdapter;
import com.caldevia.word.battle.base.DataContract;
import com.caldevia.word.battle.bean.QualifyingEntranceBean;
import com.caldevia.word.battle.kotlin.RollingTextView;
import com.caldevia.word.battle.kotlin.strategy.Direction;
import com.caldevia.word.battle.kotlin.strategy.Strategy;
import com.caldevia.word.battle.presenter.QualifyingEntrancePresenter;
import com.caldevia.word.battle.utils.ProgressDialogUtil;
import com.caldevia.word.battle.utils.SharedPreferencesUtil;
import com.caldevia.word.battle.utils.WebSocketUtils;
import com.caldevia.word.battle.views.ScalableCardHelper;

import java.util.List;

public class QualifyingEntranceActivity extends BasicActivity implements DataContract.View<QualifyingEntranceBean>, View.OnClickListener, ItemClickInterfaces, ScalableCardHelper.OnPageChangeListener {

    private ImageView iv_close,aq_light_img;
    private RecyclerView aq_rank_RecyclerView;
    private QualifyingEntrancePresenter entrancePresenter;
    private List<QualifyingEntranceBean.DataBean.HomeRankListBean>homeRankList;
    private WbQualifyingAdapter rankAdapter;
    private TextView aq_star_remark,aq_star_btn,aq_current_rank_title,aq_MyBattleNum,aq_MyWinNum,aq_MyKillNum,aq_MyHighestStreakWinNum,aq_star_remark2;
    private RollingTextView aq_count_star;
    private DataContract.Presenter presenter;
    private Dialog progressDialog;
    /**
     * Last diamond count shown. showDataInfo compares each new count against it to choose the
     * scroll direction. It starts at 0, so the first load counts up from 0.
     */
    private int historyDiamond=0;
    private LinearLayout aq_star_remark_ll;
    /**
     * Holds the delayed reload set up in onResume, so onDestroy can cancel it.
     */
    private Handler handler;
    private Runnable runnable;
    /**
     * Runs the delayed scroll to the current rank. onDestroy clears it so the posted runnable does
     * not touch views after the screen is gone.
     */
    private final Handler scrollHandler = new Handler();
    private String token,userId;
    private ObjectAnimator animator;
    /**
     * Set in onPause and read in onResume. A reload therefore happens only on a resume that
     * follows a pause, not on the first one.
     */
    private boolean up=false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_qualifyingentrance;
    }

    @Override
    protected void getView() {
        // The token and user id default to empty strings when not stored. loadUserToken and loadId
        // return these cached values unchanged.
        progressDialog= ProgressDialogUtil.createGray(this,"正在加载中...");
        token=SharedPreferencesUtil.getString(BaseApplication.getInstance(),"Token","");
        userId =SharedPreferencesUtil.getString(BaseApplication.getInstance(),"id","");
        iv_close=findViewById(R.id.iv_close);
        aq_count_star=findViewById(R.id.aq_count_star);
        aq_light_img=findViewById(R.id.aq_light_img);
        aq_current_rank_title=findViewById(R.id.aq_current_rank_title);
        aq_star_remark=findViewById(R.id.aq_star_remark);
        aq_MyBattleNum=findViewById(R.id.aq_MyBattleNum);
        aq_star_remark_ll=findViewById(R.id.aq_star_remark_ll);
        aq_MyWinNum=findViewById(R.id.aq_MyWinNum);
        aq_star_remark2=findViewById(R.id.aq_star_remark2);
        aq_MyKillNum=findViewById(R.id.aq_MyKillNum);
        aq_MyHighestStreakWinNum=findViewById(R.id.aq_MyHighestStreakWinNum);
        aq_star_btn=findViewById(R.id.aq_star_btn);
        aq_rank_RecyclerView=findViewById(R.id.aq_rank_RecyclerView);
        aq_rank_RecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts with no data. showDataInfo fills it through setNewData.
        rankAdapter = new WbQualifyingAdapter(R.layout.item_qualifying_rank, null,this,this);
        aq_rank_RecyclerView.setAdapter(rankAdapter);
        // Passing this makes the helper report card changes to onPageSelected.
        new ScalableCardHelper(this)
                .attachToRecyclerView(aq_rank_RecyclerView);
        ImmersionBar.with(this).navigationBarColor(R.color.white).init();
    }

    @Override
    public void onPageSelected(int postion) {
        // postion comes from ScalableCardHelper and is used directly as an index, so it must be
        // within the adapter's current list.
        QualifyingEntranceBean.DataBean.HomeRankListBean bean = rankAdapter.getData().get(postion);
        boolean isCurrentRank = bean.isIsCurrentRank();
        boolean isShowQuestMark = bean.isIsShowQuestMark();
        int rankType = bean.getRankType();
        // Rank types 1, 2 and 3 set the title to historical, current and next rank. Any other
        // value leaves the title and light image as the previous card left them.
        if (rankType==1){
            aq_current_rank_title.setText("历史段位");
            if (aq_light_img.getVisibility()!=View.VISIBLE){
                aq_light_img.setVisibility(View.VISIBLE);
            }
            aq_current_rank_title.setVisibility(View.VISIBLE);
        }else if (rankType==2){
            aq_current_rank_title.setText("当前段位");
            if (aq_light_img.getVisibility()!=View.VISIBLE){
                aq_light_img.setVisibility(View.VISIBLE);
            }
            aq_current_rank_title.setVisibility(View.VISIBLE);
        }else if (rankType==3){
            aq_current_rank_title.setText("下一段位");
            // For a next-rank card that shows a question mark, the title and light are hidden with
            // INVISIBLE, so the layout keeps their space.
            if (isShowQuestMark){
                aq_current_rank_title.setVisibility(View.INVISIBLE);
                aq_light_img.setVisibility(View.INVISIBLE);
            }else {
                aq_current_rank_title.setVisibility(View.VISIBLE);
                aq_light_img.setVisibility(View.VISIBLE);
            }
        }
        if (isCurrentRank){
            if (rankType==2){
                // Plays only on the player's current rank when it is type 2. With repeatCount 1
                // the 0 to 50 degree turn runs twice, about two seconds in total.
                animator = ObjectAnimator.ofFloat(aq_light_img, "rotation", 0f, 50f);
                TimeInterpolator linearInterpolator = new LinearInterpolator();
                animator.setInterpolator(linearInterpolator);
                animator.setDuration(1000);
                animator.setRepeatCount(1);
                animator.start();
            }
            // The diamond remark row shows only while the selected card is the player's current
            // rank.
            aq_star_remark_ll.setVisibility(View.VISIBLE);
        }else {
            aq_star_remark_ll.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void setListener() {
        iv_close.setOnClickListener(this);
        aq_star_btn.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean isNetWork) {
        entrancePresenter = new QualifyingEntrancePresenter(this,this);
        // Starts on presenter, not entrancePresenter. presenter is assigned only in setPresenter,
        // so that callback must have supplied it before this line runs.
        presenter.start("");
    }

    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder helper) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.aq_star_btn) {
            // Opens the socket for this user before QualifyingActivity starts. The extras tell
            // that screen the message type RankFight and question type 0.
            WebSocketUtils.initWebSocket(getUserId_2(),this);
            Intent intent=new Intent(this,QualifyingActivity.class);
            intent.putExtra("MessageType","RankFight");
            intent.putExtra("QuestionType",0);
            startActivity(intent);
        }
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void showLoading() {
        // Skipped after destruction, since showing a dialog on a destroyed activity fails.
        if (!isDestroyed()) {
            if (progressDialog != null) {
                progressDialog.show();
            }
        }
    }

    @Override
    public void dismissLoading() {
        if (!isDestroyed()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void showDataInfo(QualifyingEntranceBean dataBean) {
        if (dataBean==null){
            return;
        }
        QualifyingEntranceBean.DataBean data = dataBean.getData();
        if (data==null){
            return;
        }
        int myDiamondNum = data.getMyDiamondNum();
        int myBattleNum = data.getMyBattleNum();
        int myWinNum = data.getMyWinNum();
        int myKillNum = data.getMyKillNum();
        int myHighestStreakWinNum = data.getMyHighestStreakWinNum();
        int diamondNeedNum = data.getDiamondNeedNum();
        boolean isHighestRank = data.isIsHighestRank();
        String nextRankName = data.getNextRankName();
        // At the highest rank, the remark says later diamonds go to keeping the rank. Otherwise it
        // names how many diamonds are needed and the next rank's name.
        if (isHighestRank){
            aq_star_remark.setText("已达到最高段位，后续所得钻石可用于段位保级");
        }else {
            aq_star_remark.setText("再获得"+diamondNeedNum+"颗钻石，即可晋级“"+nextRankName+"”段位");
        }
        Log.d("debug", "historyDiamond--->" + historyDiamond + "-----myDiamondNum------->" + myDiamondNum);
        // Example: the first load returns 35, so the counter scrolls up from 0 to 35 over 2 s. A
        // later reload returning 30 scrolls down from 35 to 30. Setting the old text first and
        // then the new one gives RollingTextView a start and end to animate between.
        if (historyDiamond<myDiamondNum){
           aq_count_star.setAnimationDuration(2000);
            aq_count_star.addCharOrder("0123456789");
            aq_count_star.setCharStrategy(Strategy.CarryBitAnimation(Direction.SCROLL_UP));
            aq_count_star.setText(historyDiamond+"");
            aq_count_star.setText(myDiamondNum+"");
            historyDiamond=myDiamondNum;
        }else if (historyDiamond>myDiamondNum){
            aq_count_star.setAnimationDuration(2000);
            aq_count_star.addCharOrder("0123456789");
            aq_count_star.setCharStrategy(Strategy.CarryBitAnimation(Direction.SCROLL_DOWN));
            aq_count_star.setText(historyDiamond+"");
            aq_count_star.setText(myDiamondNum+"");
            historyDiamond=myDiamondNum;
        }else {
            // The count is unchanged, for example 35 and 35. The counter replays from 0 up to the
            // value over 1 s, so a reload still shows motion.
            aq_count_star.setAnimationDuration(1000);
            aq_count_star.addCharOrder("0123456789");
            aq_count_star.setCharStrategy(Strategy.CarryBitAnimation(Direction.SCROLL_UP));
            aq_count_star.setText(0+"");
            aq_count_star.setText(myDiamondNum+"");
            historyDiamond=myDiamondNum;
        }
        aq_MyBattleNum.setText(myBattleNum+"");
        aq_MyWinNum.setText(myWinNum+"");
        aq_MyKillNum.setText(myKillNum+"");
        aq_MyHighestStreakWinNum.setText(myHighestStreakWinNum+"");
        homeRankList = data.getHomeRankList();
        // An empty or missing list returns before setNewData, so the carousel keeps the cards it
        // already had.
        if (homeRankList==null||homeRankList.size()<=0){
            return;
        }
        rankAdapter.setNewData(homeRankList);
        if (homeRankList!=null&&homeRankList.size()>0){
            // Only the first card marked as current is used, because the loop breaks there. The
            // scroll is delayed by one second, and afterwards the title is forced to current rank
            // and the adapter redraws.
            for (int i=0;i<homeRankList.size();i++){
                if (homeRankList.get(i).isIsCurrentRank()){
                    // Copied to an effectively final local so the anonymous Runnable can capture
                    // it.
                    int finalI = i;
                    scrollHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            aq_rank_RecyclerView.smoothScrollToPosition(finalI);
                            aq_current_rank_title.setText("当前段位");
                            rankAdapter.notifyDataSetChanged();
                        }
                    },1000);
                    break;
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
    public void errorView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the first resume and when presenter is null. The two-second delay comes
        // before the reload.
        if (up){
            if (!isDestroyed()){
                if (presenter!=null){
                    handler = new Handler();
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            //执行请求操作
                            presenter.start("");
                        }
                    };
                    handler.postDelayed(runnable, 2000);
                }
            }
        }
        // Cleared every time, so only one reload is scheduled for each pause.
        up=false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a reload that is still pending. handler and runnable are null if the screen was
        // never paused and then resumed.
        if (handler!=null&&runnable!=null){
            handler.removeCallbacks(runnable);
        }
        scrollHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the pause so the next onResume reloads the data.
        up=true;
    }
}
