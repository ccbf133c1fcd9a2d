/*
 * Shows the preview word list for one course ware, lets the user play each word's audio and reveal
 * translations, and fades the title bar in as the page scrolls. getView reads the intent extras
 * and stored credentials and binds the views. setListener builds the adapter and all listeners.
 * setData sends the requests, and results come back through showDataInfo, which needs the adapter
 * from setListener and the presenter field set through setPresenter. One MediaPlayer serves every
 * row, and previewWordsBean1 remembers the row marked as playing so that completion or failure can
 * clear its flag. Two mirrored switches decide whether translations show for the whole list.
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
import com.caldevia.word.scene.adapter.PreviewResultsAdapter;
import com.caldevia.word.scene.base.DataContract;
import com.caldevia.word.scene.bean.GetPreviewWordListBean;
import com.caldevia.word.scene.presenter.PreviewResultsPresenter;
import com.caldevia.word.scene.utils.ParameterMap;
import com.caldevia.word.scene.utils.SharedPreferencesUtil;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class PreviewResultsActivity extends BasicActivity implements DataContract.View<GetPreviewWordListBean>, View.OnClickListener {
    private DataContract.Presenter presenter;
    private PreviewResultsAdapter previewResultsAdapter;
    /**
     * Read from the intent in getView, defaulting to 0 when an extra is absent, and sent with both
     * requests in setData.
     */
    private int courseWareId, courseId, courseType;

    private RecyclerView recyclerView;
    private LinearLayout ll_top;

    private String relationId = "";
    private String timestamp = "";
    private ObservableScrollView scrollView;
    /**
     * Stays 0, so at the top of the page the bar background is fully transparent.
     */
    private int tempY = 0;
    private RelativeLayout rl_top, rl_view_top, rl_huigu;
    /**
     * Scroll distance over which the bar fades in: the header height minus the bar height. It is 0
     * until the first layout pass has measured both views.
     */
    private int mHeight;
    private ImageView iv_left;
    private TextView tv_title;
    private SwitchButton switch_button, switch_button1;
    private String token;
    private String userId;
    private String courseTime;
    private MediaPlayer mediaPlayer;
    /**
     * The row whose audio was tapped last; it is null until the first tap.
     */
    private GetPreviewWordListBean.DataBean.PreviewWordsBean previewWordsBean1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_preview_result;
    }

    @Override
    protected void getView() {
        Intent intent = getIntent();
        courseWareId = intent.getIntExtra("CourseWareId", 0);
        courseId = intent.getIntExtra("CourseId", 0);
        courseType = intent.getIntExtra("CourseType", 0);
        courseTime = intent.getStringExtra("CourseTime");
        // Both values default to an empty string when nothing is stored. The presenter reads them
        // through loadUserToken and loadId.
        token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
        userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        ll_top = findViewById(R.id.ll_top);
        scrollView = findViewById(R.id.scrollView);
        rl_top = findViewById(R.id.rl_top);
        iv_left = findViewById(R.id.iv_left);
        tv_title = findViewById(R.id.tv_title);
        switch_button = findViewById(R.id.switch_button);
        rl_view_top = findViewById(R.id.rl_view_top);
        rl_huigu = findViewById(R.id.rl_huigu);
        switch_button1 = findViewById(R.id.switch_button1);
        mediaPlayer = new MediaPlayer();

        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init();

        // Heights are only known after layout, so the fade distance is computed in the first
        // layout callback rather than here.
        ll_top.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener at once makes the height a one-time measurement, not one
                // redone on every layout.
                ll_top.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // For example, a 600 px header under a 150 px bar gives mHeight = 450.
                mHeight = ll_top.getHeight() - rl_top.getHeight();
            }
        });
        // Both switches start unchecked, which matches the adapter being set open in showDataInfo.
        switch_button.setChecked(false);
        switch_button1.setChecked(false);
    }

    @Override
    protected void setListener() {
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        iv_left.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; showDataInfo fills it later.
        previewResultsAdapter = new PreviewResultsAdapter(R.layout.item_reviewtheresults, null, this);
        recyclerView.setAdapter(previewResultsAdapter);
        previewResultsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                ImageView iv = (ImageView) view.findViewById(R.id.iv_audio_path);
                if (id == R.id.iv_audio_path) {
                    List<GetPreviewWordListBean.DataBean.PreviewWordsBean> data1 = previewResultsAdapter.getData();
                    // Clearing every row first means at most one row shows as playing.
                    for (int i = 0; i < data1.size(); i++) {
                        data1.get(i).setIsplay(false);
                    }
                    previewWordsBean1 = previewResultsAdapter.getData().get(position);
                    previewWordsBean1.setIsplay(true);
                    previewResultsAdapter.notifyDataSetChanged();
                    // The player must be reset before a new data source is set, or setDataSource
                    // would fail on a player that has already been prepared or played.
                    if (mediaPlayer != null) {
                        mediaPlayer.reset();
                    }
                    String audioPath = previewWordsBean1.getAudioPath();
                    playMedia(audioPath);
                } else if (id == R.id.tv_trans) {
                    // Opens the translation only for the tapped row; it stays open until either
                    // switch is toggled.
                    GetPreviewWordListBean.DataBean.PreviewWordsBean previewWordsBean = previewResultsAdapter.getData().get(position);
                    previewWordsBean.setOpen(true);
                    previewResultsAdapter.notifyDataSetChanged();
                }
            }
        });
        // The three branches drive the same views: top of page, fading zone, and past the fade
        // distance.
        scrollView.setScrollViewListener((scrollView, x, y, oldx, oldy) -> {
            if (y <= 0) {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init();
                rl_top.setBackgroundColor(Color.argb(tempY, 255, 255, 255));
                tv_title.setVisibility(View.VISIBLE);
                iv_left.setImageResource(R.mipmap.rw_fanhui_icon);
                rl_view_top.setVisibility(View.INVISIBLE);
                rl_huigu.setVisibility(View.VISIBLE);
                tv_title.setTextColor(Color.parseColor("#ffffff"));
            } else if (y > 0 && y < mHeight) {
                // With mHeight = 450 and y = 225, scale is 0.5 and alpha is 127.5, cast to 127 for
                // both the background and the title text. While mHeight is still 0 this branch
                // can't match, so any positive y takes the fully opaque branch.
                float scale = (float) y / mHeight;
                float alpha = (255 * scale);
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
                // Below API 26 the bar is painted solid white in the fading zone instead of partly
                // transparent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    rl_top.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {
                    rl_top.setBackgroundColor(Color.WHITE);
                }
                tv_title.setVisibility(View.VISIBLE);
                iv_left.setImageResource(R.mipmap.fanhui_icon);
                tv_title.setTextColor(Color.argb((int) alpha, 51, 51, 51));
                rl_view_top.setVisibility(View.INVISIBLE);
                rl_huigu.setVisibility(View.VISIBLE);
            } else {
                // Past the fade distance the status bar gets a solid white color, and the second
                // header view with its own switch replaces the first.
                ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
                rl_top.setBackgroundColor(Color.WHITE);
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
                // Toggling clears every per-row open flag, so the list-wide setting takes over
                // from single-row reveals.
                List<GetPreviewWordListBean.DataBean.PreviewWordsBean> data1 = previewResultsAdapter.getData();
                for (int i = 0; i < data1.size(); i++) {
                    data1.get(i).setOpen(false);
                }
                // Checked hides translations, so the adapter gets the inverse.
                previewResultsAdapter.setIsOpen(!isChecked);
                previewResultsAdapter.notifyDataSetChanged();
                // Copies the state to the twin switch, whose listener repeats the same reset on
                // the adapter.
                switch_button1.setChecked(isChecked);
            }
        });
        switch_button1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<GetPreviewWordListBean.DataBean.PreviewWordsBean> data1 = previewResultsAdapter.getData();
                for (int i = 0; i < data1.size(); i++) {
                    data1.get(i).setOpen(false);
                }
                previewResultsAdapter.setIsOpen(!isChecked);
                previewResultsAdapter.notifyDataSetChanged();
                switch_button.setChecked(isChecked);
            }
        });
    }

    @Override
    protected void setData(boolean b) {
        // The presenter is built here and is expected to reach setPresenter; the next line uses
        // that field, not this local.
        PreviewResultsPresenter previewResultsPresenter = new PreviewResultsPresenter(this, this);
        // Two requests go out: the word list, and a course time request that adds courseTime to
        // the same course parameters.
        presenter.start(ParameterMap.GetPreviewWordList(courseWareId, courseId, courseType));
        previewResultsPresenter.getCourseTime(ParameterMap.GetPreviewWordList(courseWareId, courseId, courseType, courseTime));
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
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

    /**
     * Playback is asynchronous: prepareAsync returns at once and the prepared listener starts the
     * sound. The UI thread never waits on buffering.
     */
    private void playMedia(String url) {
        try {
                if (mediaPlayer != null) {
                    //设置声音文件路径
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setDataSource(url);
                    //因为 prepare() 并不适用于流媒体,只方式,进行异步加载,缓冲期间不会阻塞ui
                    mediaPlayer.prepareAsync();
                    //准备完成回调
                    mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                    //播放完成回调
                    mediaPlayer.setOnCompletionListener(mediaPlayer -> {
                        // Clears only the row remembered at tap time, then redraws so its playing
                        // state ends.
                        if (previewWordsBean1 != null) {
                            previewWordsBean1.setIsplay(false);
                            previewResultsAdapter.notifyDataSetChanged();
                        }
                    });
                }

        } catch (Exception e) {
            // Any failure here shows the same toast, whether from a bad path or a player in the
            // wrong state. The row's playing flag is cleared.
            if (previewWordsBean1 != null) {
                previewWordsBean1.setIsplay(false);
                previewResultsAdapter.notifyDataSetChanged();
            }
            Toasty.normal(this, "播放错误").show();
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After release the field is set to null, so the null checks in the click handler and
        // playMedia skip any later use.
        if (mediaPlayer != null) {
            mediaPlayer.release();//销毁音频对象
            mediaPlayer = null;
        }
    }

    @Override
    public void showDataInfo(GetPreviewWordListBean getPreviewWordListBean) {
        // A null response or data object leaves the list as it was.
        if (getPreviewWordListBean != null) {
            GetPreviewWordListBean.DataBean data = getPreviewWordListBean.getData();
            if (data != null) {
                List<GetPreviewWordListBean.DataBean.PreviewWordsBean> previewWords = data.getPreviewWords();
                // Resets to open so translations show, matching both switches being unchecked.
                previewResultsAdapter.setIsOpen(true);
                previewResultsAdapter.setNewData(previewWords);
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

    /**
     * Only the back icon has a listener here; it closes the activity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }
}
