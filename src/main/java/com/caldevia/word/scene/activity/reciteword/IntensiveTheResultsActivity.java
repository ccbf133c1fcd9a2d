/*
 * Shows the outcome of a finished intensive training session: an overall correct rate in a
 * circular progress view and a list of the session's words with audio playback and hideable
 * translations. getView reads the session extras and binds views, setListener wires the list, the
 * scroll-driven header and the two switches, and setData asks the presenter for the result, which
 * comes back through showDataInfo. The MediaPlayer is shared by all rows and reused for each tap,
 * and it is released in onDestroy. The two switches mirror each other and drive the adapter's open
 * flag together with every row's own open flag.
 */
package com.caldevia.word.scene.activity.reciteword;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.fifty.tone.basemodel.views.ObservableScrollView;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.activity.BasicActivity;
import com.caldevia.word.scene.adapter.IntensiveTheResultsAdapter;
import com.caldevia.word.scene.base.DataContract;
import com.caldevia.word.scene.bean.TrainingResultBean;
import com.caldevia.word.scene.presenter.IntensiveTheResultsPresenter;
import com.caldevia.word.scene.utils.ParameterMap;
import com.caldevia.word.scene.utils.SharedPreferencesUtil;
import com.caldevia.word.scene.views.CircleProgress;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * 强化结束
 */
public class IntensiveTheResultsActivity extends BasicActivity implements DataContract.View<TrainingResultBean>, View.OnClickListener {


    private RecyclerView recyclerView;
    private ImageView iv_left;
    private LinearLayout ll_top;
    private TextView tv_title, tv_do_it_again;
    private ObservableScrollView scrollView;
    /**
     * Scroll distance over which the top bar fades from transparent to white: the height of ll_top
     * minus the height of rl_top. It stays 0 until the first global layout, and while it is 0 any
     * positive scroll goes straight to the fully opaque branch.
     */
    private int mHeight;
    private SwitchButton switch_button, switch_button1;
    private RelativeLayout rl_top, rl_view_top, rl_huigu;
    private DataContract.Presenter presenter;
    /**
     * Timestamp comes from the launching intent and is the only input to the result request built
     * in setData.
     */
    private String token, userId, relationId = "", Timestamp = "";

    private IntensiveTheResultsAdapter intensiveTheResultsAdapter;

    private MediaPlayer mediaPlayer;

    /**
     * Nothing in this class changes tempY from 0, so it is used as a fully transparent alpha.
     */
    private int tempY = 0;


    /**
     * The row that was last tapped for audio. The completion listener clears its isplay flag when
     * playback ends.
     */
    private TrainingResultBean.DataBean.AppTrainingResultWordListBean appTrainingResultWordListBean1;
    private CircleProgress circle_progress_bar1;
    private int SelectCategory,TestCategory;
    private String Title;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_intensive_result;
    }

    @Override
    protected void getView() {

        Intent intent=getIntent();
        // SelectCategory and TestCategory default to 0 when the extra is missing. These three
        // values are kept only so that "do it again" can relaunch the same training.
        Timestamp=intent.getStringExtra("Timestamp");
        SelectCategory=intent.getIntExtra("SelectCategory",0);
        TestCategory=intent.getIntExtra("TestCategory",0);
        Title=intent.getStringExtra("Title");

        token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
        userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");

        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init();

        recyclerView = findViewById(R.id.recyclerView);
        ll_top = findViewById(R.id.ll_top);
        scrollView = findViewById(R.id.scrollView);
        rl_top = findViewById(R.id.rl_top);
        iv_left = findViewById(R.id.iv_left);
        tv_title = findViewById(R.id.tv_title);
        switch_button = findViewById(R.id.switch_button);
        rl_view_top = findViewById(R.id.rl_view_top);
        rl_huigu = findViewById(R.id.rl_huigu);
        switch_button1 = findViewById(R.id.switch_button1);
        circle_progress_bar1 = findViewById(R.id.circle_progress_bar1);
        tv_do_it_again = findViewById(R.id.tv_do_it_again);
        mediaPlayer = new MediaPlayer();

        ll_top.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so mHeight is measured once, after the first
                // layout pass, when the heights are known.
                ll_top.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //在这里可以得到控件的宽高了
                mHeight = ll_top.getHeight() - rl_top.getHeight();
            }
        });

        // Both switches start unchecked, which matches the setIsOpen(true) call in showDataInfo.
        switch_button.setChecked(false);
        switch_button1.setChecked(false);

    }

    @Override
    protected void setListener() {
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        tv_do_it_again.setOnClickListener(this);
        iv_left.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data. showDataInfo fills it through setNewData.
        intensiveTheResultsAdapter = new IntensiveTheResultsAdapter(R.layout.item_reviewtheresults, null, this);
        recyclerView.setAdapter(intensiveTheResultsAdapter);
        intensiveTheResultsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                int id = view.getId();
                ImageView iv_audio_path = view.findViewById(R.id.iv_audio_path);
                // Tapping the audio icon makes the tapped row the only one flagged as playing,
                // redraws the list and then starts that row's audio.
                if (id == R.id.iv_audio_path) {

                    List<TrainingResultBean.DataBean.AppTrainingResultWordListBean> list = intensiveTheResultsAdapter.getData();
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIsplay(false);
                    }
                    appTrainingResultWordListBean1 = list.get(position);
                    appTrainingResultWordListBean1.setIsplay(true);
                    intensiveTheResultsAdapter.notifyDataSetChanged();

                    //音频文件的播放
                    if (mediaPlayer != null) {
                        //重置
                        mediaPlayer.reset();
                    }
                    playMedia(appTrainingResultWordListBean1.getAudioPath());
                } else if (id == R.id.tv_trans) {
                    // Opens the translation of this one row. The switches clear these per-row
                    // flags again.
                    List<TrainingResultBean.DataBean.AppTrainingResultWordListBean> list = intensiveTheResultsAdapter.getData();
                    list.get(position).setOpen(true);
                    intensiveTheResultsAdapter.notifyDataSetChanged();
                }
            }
        });


        // The top bar has three states by scroll offset y. At y <= 0 it is transparent with a
        // white title and the light back icon. Between 0 and mHeight it fades in. At mHeight or
        // more it is opaque white with dark text, rl_view_top is shown and rl_huigu is hidden.
        scrollView.setScrollViewListener((scrollView1, x, y, oldx, oldy) -> {
            //在这里可以得到 滑动的Y轴的距离
            if (y <= 0) {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init();
                rl_top.setBackgroundColor(Color.argb(tempY, 255, 255, 255));
                tv_title.setVisibility(View.VISIBLE);
                iv_left.setImageResource(R.mipmap.rw_fanhui_icon);
                rl_view_top.setVisibility(View.INVISIBLE);
                rl_huigu.setVisibility(View.VISIBLE);
                tv_title.setTextColor(Color.parseColor("#ffffff"));
            } else if (y > 0 && y < mHeight) {
                // Alpha grows linearly with the scroll offset. For example, with mHeight 400 and y
                // 100, scale is 0.25 and alpha is 63.75, which the casts below turn into 63 for
                // both the background and the title.
                float scale = (float) y / mHeight;
                float alpha = 255 * scale;
                //头部背景透明度随滑动距离变化
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
                // Only on API 26 (Android O) and above does the background follow the computed
                // alpha. Older versions get solid white right away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    rl_top.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {
                    rl_top.setBackgroundColor(Color.parseColor("#ffffff"));
                }
                tv_title.setVisibility(View.VISIBLE);
                iv_left.setImageResource(R.mipmap.fanhui_icon);
                tv_title.setTextColor(Color.argb((int) alpha, 51, 51, 51));
                rl_view_top.setVisibility(View.INVISIBLE);
                rl_huigu.setVisibility(View.VISIBLE);
            } else {
                ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
                rl_top.setBackgroundColor(Color.parseColor("#ffffff"));
                tv_title.setVisibility(View.VISIBLE);
                iv_left.setImageResource(R.mipmap.fanhui_icon);
                rl_view_top.setVisibility(View.VISIBLE);
                rl_huigu.setVisibility(View.INVISIBLE);
                tv_title.setTextColor(Color.parseColor("#333333"));
            }
        });

        switch_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Clears every row's individually opened translation, then passes the inverted
                // state to the adapter: checked gives setIsOpen(false) and unchecked gives
                // setIsOpen(true).
                List<TrainingResultBean.DataBean.AppTrainingResultWordListBean> list = intensiveTheResultsAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setOpen(false);
                }
                intensiveTheResultsAdapter.setIsOpen(!isChecked);
                intensiveTheResultsAdapter.notifyDataSetChanged();
                // Copies the state to the twin switch so that both show the same value. The twin's
                // listener then runs the same reset on the list.
                switch_button1.setChecked(isChecked);
            }
        });

        switch_button1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<TrainingResultBean.DataBean.AppTrainingResultWordListBean> list = intensiveTheResultsAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setOpen(false);
                }
                intensiveTheResultsAdapter.setIsOpen(!isChecked);
                intensiveTheResultsAdapter.notifyDataSetChanged();
                switch_button.setChecked(isChecked);
            }
        });
    }

    @Override
    protected void setData(boolean isNetWork) {
        // The presenter is not stored here. The presenter field is only assigned in setPresenter,
        // so the next line works only if this constructor has already called setPresenter with
        // itself.
        new IntensiveTheResultsPresenter(this, this);
        presenter.start(ParameterMap.TrainingResult(Timestamp));
    }


    /**
     * p层实例化对象
     */
    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }


    /**
     * 播放网络音频
     */
    private void playMedia(String music) {
        // Any failure from setDataSource or prepareAsync, such as a bad path or a player in the
        // wrong state, is caught and shown as an error toast. Playback itself starts only once
        // asynchronous preparation finishes.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(music);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener((MediaPlayer mediaPlayer) -> {
                    mediaPlayer.start();
                });
                mediaPlayer.setOnCompletionListener(mediaPlayer1 -> {
                    if (appTrainingResultWordListBean1 != null) {
                        // Ends the playing state only for the row that started this playback, then
                        // redraws so that its icon stops showing as active.
                        appTrainingResultWordListBean1.setIsplay(false);
                        intensiveTheResultsAdapter.notifyDataSetChanged();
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
        //资源只有在释放完毕后才会转变为可用状态
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Setting the field to null after release makes the null checks before reset and in
            // playMedia skip a released player.
            mediaPlayer = null;
        }
    }

    @Override
    public void showDataInfo(TrainingResultBean integralBeans) {

        if (integralBeans != null) {
            TrainingResultBean.DataBean dataBeans = integralBeans.getData();
            if (dataBeans != null) {
                String rightRate = dataBeans.getRightRate();
                // rightRate must be a numeric string. Float.parseFloat throws on null or
                // non-numeric text, and nothing here catches that.
                float v = Float.parseFloat(rightRate);
                // The precision flag follows the text form of the rate: "85.5" contains a dot and
                // gives setPrecisionNew(false), while "85" gives setPrecisionNew(true). The parsed
                // value is shown either way.
                if (rightRate.contains(".")) {
                    circle_progress_bar1.setPrecisionNew(false);
                } else {
                    circle_progress_bar1.setPrecisionNew(true);
                }
                circle_progress_bar1.setValue(v);
                List<TrainingResultBean.DataBean.AppTrainingResultWordListBean> list = dataBeans.getAppTrainingResultWordList();
                // Resets the adapter to the open state before the new list is shown, in line with
                // both switches starting unchecked.
                intensiveTheResultsAdapter.setIsOpen(true);
                intensiveTheResultsAdapter.setNewData(list);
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
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void errorView() {

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_left) {
            finish();
        } else if (id == R.id.tv_do_it_again) {
            // Starts the same training again with the category, test category and title this
            // screen received, then finishes this screen so it is not left on the back stack. The
            // Timestamp is not passed on.
            Intent intent=new Intent(this,IntensiveDetailsActivity.class);
            intent.putExtra("SelectCategory",SelectCategory);
            intent.putExtra("TestCategory",TestCategory);
            intent.putExtra("Title",Title);
            startActivity(intent);
            finish();
        }
    }
}
