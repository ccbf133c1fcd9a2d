/*
 * Shows the results of a recite-word session: a header with star, new, review and day counts, and
 * a list of the session's words with audio playback and translations that can be shown or hidden.
 * In getView the activity reads the intent extras and stored credentials and finds its views.
 * setListener wires the adapter, the scroll-driven header fade and two switches that stay in sync.
 * setData creates the presenter, which reports back through showDataInfo to fill the header and
 * adapter. One MediaPlayer and the adapter's per-word play and open flags are shared by the click,
 * completion and switch handlers.
 */
package com.caldevia.word.scene.activity.reciteword;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.fifty.tone.basemodel.views.ObservableScrollView;
import com.caldevia.fifty.tone.basemodel.views.ShadowLayout;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.activity.BasicActivity;
import com.caldevia.word.scene.adapter.ReviewTheResultsAdapter;
import com.caldevia.word.scene.base.DataTwoContract;
import com.caldevia.word.scene.bean.LearningResultBean;
import com.caldevia.word.scene.presenter.ReviewTheResultsPresenter;
import com.caldevia.word.scene.utils.SharedPreferencesUtil;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * Each view field is assigned in getView, so setListener and showDataInfo must not run before it.
 */
@SuppressLint("NonConstantResourceId")
public class ReviewTheResultsActivity extends BasicActivity implements DataTwoContract.View<LearningResultBean, String>, View.OnClickListener {
    private ImageView iv_left;
    private TextView tv_title;
    private TextView tv_star_count;
    private TextView tv_new_count;
    private TextView tv_review_count;
    private TextView tv_day_count;
    private RecyclerView recyclerView;
   private LinearLayout ll_top;
   private RelativeLayout rl_top;
   /**
    * Distance the page can scroll before the header turns fully opaque; it stays 0 until the first
    * layout pass sets it.
    */
   private int mHeight;
   private ObservableScrollView scrollView;
   private RelativeLayout rl_huigu;
   private RelativeLayout rl_view_top;
   private SwitchButton switch_button1;
   private SwitchButton switch_button;
   private ReviewTheResultsAdapter reviewTheResultsAdapter;
   private String token;
   private String userId;
   private TextView tv_total_day_count;
   private MediaPlayer mediaPlayer;
   private ShadowLayout sl_content;
   /**
    * The word whose audio was started last; the completion listener uses it to clear its playing
    * flag.
    */
   private LearningResultBean.DataBean.WordsBean wordsBean1;
   private String relationId="";
   private DataTwoContract.Presenter presenter;
   /**
    * Only ever 0, so the y <= 0 branch paints the top bar fully transparent.
    */
   private int tempY=0;
   private int isExtreme;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recite_result;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void getView() {
        Intent intent = getIntent();
        // If the extra is missing, relationId becomes null and the query string built in setData
        // carries the text "null".
        relationId= intent.getStringExtra("relationId");
        isExtreme=intent.getIntExtra("isExtreme",0);
        // Both values default to an empty string when nothing is stored; loadUserToken and loadId
        // hand them to the presenter unchanged.
        token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
        userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");
        ImmersionBar.with(this).transparentStatusBar()
                .statusBarDarkFont(false)
                .init();
        recyclerView=findViewById(R.id.recyclerView);
        ll_top=findViewById(R.id.ll_top);
        scrollView=findViewById(R.id.scrollView);
        rl_top=findViewById(R.id.rl_top);
        iv_left=findViewById(R.id.iv_left);
        tv_title=findViewById(R.id.tv_title);
        switch_button=findViewById(R.id.switch_button);
        tv_star_count=findViewById(R.id.tv_star_count);
        tv_new_count=findViewById(R.id.tv_new_count);
        tv_review_count=findViewById(R.id.tv_review_count);
        tv_day_count=findViewById(R.id.tv_day_count);
        tv_total_day_count=findViewById(R.id.tv_total_day_count);
        rl_view_top=findViewById(R.id.rl_view_top);
        rl_huigu=findViewById(R.id.rl_huigu);
        switch_button1=findViewById(R.id.switch_button1);
        sl_content=findViewById(R.id.sl_content);
        mediaPlayer = new MediaPlayer();
        // The height is only known after layout, so it is read once in a one-shot listener that
        // removes itself before doing any work.
        ll_top.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ll_top.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // For example, ll_top at 600px and rl_top at 200px give mHeight 400, the scroll
                // range over which the bar fades in.
                mHeight = ll_top.getHeight() - rl_top.getHeight();
            }
        });
        switch_button.setChecked(false);
        switch_button1.setChecked(false);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void setListener() {
        // Takes touch focus off the list while giving it focus programmatically.
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();

        iv_left.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(ReviewTheResultsActivity.this));
        // Starts with no data; showDataInfo fills the list later through setNewData.
        reviewTheResultsAdapter = new ReviewTheResultsAdapter(R.layout.item_reviewtheresults, null,ReviewTheResultsActivity.this);
        recyclerView.setAdapter(reviewTheResultsAdapter);
        reviewTheResultsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemChildClick( @NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The clicked child view is passed in, so its id decides which action runs.
                int id = view.getId();
                ImageView iv_audio_path = view.findViewById(R.id.iv_audio_path);
                if (id == R.id.iv_audio_path) {
                    List<LearningResultBean.DataBean.WordsBean> data = reviewTheResultsAdapter.getData();
                    // Clears every playing flag first so that only one row shows as playing.
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setIsplay(false);
                    }
                    wordsBean1 = data.get(position);
                    wordsBean1.setIsplay(true);
                    reviewTheResultsAdapter.notifyDataSetChanged();
                    if (mediaPlayer != null) {
                        // The player must be reset to its idle state before playMedia can give it
                        // a new data source.
                        mediaPlayer.reset();
                    }
                    playMedia(wordsBean1.getAudioPath());
                }else if (id == R.id.tv_trans) {
                    List<LearningResultBean.DataBean.WordsBean> data = reviewTheResultsAdapter.getData();
                    // Opens the translation for this row only; a switch change clears it again.
                    data.get(position).setOpen(true);
                    reviewTheResultsAdapter.notifyDataSetChanged();
                }

            }
        });
        // Picks one of three header states from the vertical offset y compared with mHeight.
        scrollView.setScrollViewListener((scrollView, x, y, oldx, oldy) -> {
            if (y <= 0) {   //设置标题的背景颜色
                ImmersionBar.with(ReviewTheResultsActivity.this)
                        .transparentStatusBar()
                        .statusBarDarkFont(false)
                        .init();
                rl_top.setBackgroundColor(Color.argb(tempY, 255, 255, 255));
                tv_title.setVisibility(View.INVISIBLE);
                iv_left.setImageResource(R.mipmap.rw_fanhui_icon);
                rl_view_top.setVisibility(View.INVISIBLE);
                rl_huigu.setVisibility(View.VISIBLE);
            } else if (y > 0 && y < mHeight) { //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
                float scale = (float) y / mHeight;
                float alpha = (255 * scale);
                ImmersionBar.with(ReviewTheResultsActivity.this)
                        .transparentStatusBar()
                        .statusBarDarkFont(true)
                        .navigationBarColor(R.color.white).init();
                // Below API 26 the bar is painted solid white instead of fading in.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    rl_top.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {
                    rl_top.setBackgroundColor(Color.WHITE);
                }
                tv_title.setVisibility(View.VISIBLE);
                iv_left.setImageResource(R.mipmap.fanhui_icon);
                tv_title.setTextColor(Color.argb((int) alpha, 0, 0, 0));
                rl_view_top.setVisibility(View.INVISIBLE);
                rl_huigu.setVisibility(View.VISIBLE);
            } else {    //滑动到banner下面设置普通颜色
                ImmersionBar.with(ReviewTheResultsActivity.this)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true)
                        .navigationBarColor(R.color.white).
                        init();
                rl_top.setBackgroundColor(Color.WHITE);
                tv_title.setVisibility(View.VISIBLE);
                iv_left.setImageResource(R.mipmap.fanhui_icon);
                rl_view_top.setVisibility(View.VISIBLE);
                rl_huigu.setVisibility(View.INVISIBLE);
            }
        });

        // The two switches mirror each other: each one clears every row's open flag and passes the
        // inverse of its state to setIsOpen, so a checked switch sends false. It then copies its
        // state to the other switch so that both show the same value.
        switch_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<LearningResultBean.DataBean.WordsBean> data = reviewTheResultsAdapter.getData();
                for (int i=0;i<data.size();i++){
                    data.get(i).setOpen(false);
                }
                reviewTheResultsAdapter.setIsOpen(!isChecked);
                reviewTheResultsAdapter.notifyDataSetChanged();
                switch_button1.setChecked(isChecked);
            }
        });
        switch_button1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<LearningResultBean.DataBean.WordsBean> data = reviewTheResultsAdapter.getData();
                for (int i=0;i<data.size();i++){
                    data.get(i).setOpen(false);
                }
                reviewTheResultsAdapter.setIsOpen(!isChecked );
                reviewTheResultsAdapter.notifyDataSetChanged();
                switch_button.setChecked(isChecked);
            }
        });
    }

    @Override
    protected void setData(boolean isNetWork) {
        // presenter is only assigned through setPresenter, so the next call relies on that
        // callback having run while the presenter was being built.
        new ReviewTheResultsPresenter(this,this);
        // With relationId "abc" and isExtreme 1, this sends "?relationId=abc&isExtreme=1".
        presenter.start("?relationId="+ relationId+"&isExtreme="+isExtreme);
    }

    @Override
    public void setPresenter(DataTwoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }
    //播放音频
    private void playMedia(String url) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(mediaPlayer -> mediaPlayer.start());
                // When playback ends, the playing flag of the last word started is cleared and the
                // list is redrawn.
                mediaPlayer.setOnCompletionListener(mediaPlayer -> {
                    if (wordsBean1 != null) {
                        wordsBean1.setIsplay(false);
                        reviewTheResultsAdapter.notifyDataSetChanged();
                    }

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
        // 在Activity销毁时释放MediaPlayer资源
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void showDataInfo(LearningResultBean learningResultBean) {
        if (learningResultBean!=null){
            if (learningResultBean.getStatus()==1){
                LearningResultBean.DataBean data = learningResultBean.getData();
                if (data!=null){
                    tv_star_count=findViewById(R.id.tv_star_count);
                    tv_new_count=findViewById(R.id.tv_new_count);
                    tv_review_count=findViewById(R.id.tv_review_count);
                    tv_day_count=findViewById(R.id.tv_day_count);
                    tv_total_day_count=findViewById(R.id.tv_total_day_count);
                    int starCount = data.getStarCount();
                    int newCount = data.getNewCount();
                    int reviewCount = data.getReviewCount();
                    int totalDayCount = data.getTotalDayCount();
                    int dayCount = data.getDayCount();
                    // A star count of 3 shows as "+3"; 0 shows as "0" and -2 shows as "-2".
                    if (starCount>0){
                        tv_star_count.setText("+"+starCount);
                    }else {
                        tv_star_count.setText(""+starCount);
                    }
                    tv_new_count.setText(""+newCount);
                    tv_review_count.setText(""+reviewCount);
                    tv_day_count.setText(""+dayCount);
                    tv_total_day_count.setText(totalDayCount+"");
                    List<LearningResultBean.DataBean.WordsBean> words = data.getWords();
                    if (words!=null){
                        // A non-empty list resets the adapter to open mode before setting the
                        // words. An empty list hides the content card. A null list leaves the
                        // screen as it was.
                        if (words.size()>0){
                            reviewTheResultsAdapter.setIsOpen(true);
                            reviewTheResultsAdapter.setNewData(words);
                        }else {
                            sl_content.setVisibility(View.GONE);
                        }

                    }
                }
            }else {
                Object msg = learningResultBean.getMsg();
                if (msg!=null){
                    Toasty.normal(this,msg.toString()).show();
                }
            }
        }
    }

    @Override
    public void showTwoDataInfo(String s) {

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
        if (id == R.id.iv_left) {
            finish();
        }
    }
}
