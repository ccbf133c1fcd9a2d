/*
 * Shows the outcome of a test in one of two modes chosen by the JumpType extra. With JumpType 1
 * (vocabulary), it shows fixed praise text and the vocabulary buttons, plus a back or rest option
 * picked by Type, and sends nothing. With any other JumpType, it posts TestType and CorrectCount
 * through the presenter. getSubmitStandardTestSuccess then picks the text and an asset sound from
 * the returned userStatus. The MediaPlayer used for that sound is released in onDestroy.
 */
package com.caldevia.fifty.tone.activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldevia.fifty.tone.FtMainActivity;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.base.BaseMvpActivity;
import com.caldevia.fifty.tone.model.bean.SubmitStandardTestBean;
import com.caldevia.fifty.tone.mvp.presenter.FiftyLevelTestResultPresenter;
import com.caldevia.fifty.tone.mvp.view.IFiFtyLevelTestResultView;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 50音显示测试结果
 */
public class LevelTestResultActivity extends BaseMvpActivity<IFiFtyLevelTestResultView, FiftyLevelTestResultPresenter> implements IFiFtyLevelTestResultView, View.OnClickListener {

    private boolean isAi;
    private int correctCount;
    private int testType;
    private String courseId;
    /**
     * A value of 1 selects vocabulary mode; initData relies on this field already being set from
     * the intent.
     */
    private int jumpType;
    /**
     * Holds the player created by the latest openAssetMusics call, so onDestroy can release it.
     */
    private MediaPlayer mediaPlayer;
    private TextView tv_title;
    private TextView tv_comeon;
    private ImageView iv_close;
    private Button btn_start;
    private RelativeLayout rl_bg;
    private ImageView iv_comeon;
    private TextView tv_practice;

    private TextView tv_rest;
    private TextView tv_back;

    @Override
    protected FiftyLevelTestResultPresenter createPresenter() {
        return new FiftyLevelTestResultPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_leveltestresult;
    }

    @Override
    public void initView() {

        Intent intent = getIntent();
        jumpType = intent.getIntExtra("JumpType", 0);
        testType = intent.getIntExtra("TestType", 0);
        correctCount = intent.getIntExtra("CorrectCount", 0);
        // May be null when the launcher sets no CourseId; it is forwarded to the practice screen
        // as is.
        courseId = intent.getStringExtra("CourseId");
        // Used only in vocabulary mode, to choose between the back and rest options.
        int type = intent.getIntExtra("Type", 0);
        isAi = intent.getBooleanExtra("IsAi", false);

        iv_close = findViewById(R.id.iv_close);
        rl_bg = findViewById(R.id.rl_bg);
        iv_comeon = findViewById(R.id.iv_comeon);
        tv_title = findViewById(R.id.tv_title);
        tv_comeon = findViewById(R.id.tv_comeon);
        btn_start = findViewById(R.id.btn_start);

        LinearLayout ll_vocabulary = findViewById(R.id.ll_vocabulary);

        tv_rest = findViewById(R.id.tv_rest);
        tv_practice = findViewById(R.id.tv_practice);
        tv_back = findViewById(R.id.tv_back);
        if (jumpType == 1) {
            //词汇测试
            ll_vocabulary.setVisibility(View.VISIBLE);
            btn_start.setVisibility(View.GONE);
            rl_bg.setVisibility(View.VISIBLE);
            // Type 2 shows tv_back and hides tv_rest, and any other value does the reverse; both
            // buttons simply finish the screen.
            if (type == 2) {
                tv_back.setVisibility(View.VISIBLE);
                tv_rest.setVisibility(View.GONE);
            } else {
                tv_back.setVisibility(View.GONE);
                tv_rest.setVisibility(View.VISIBLE);
            }
            tv_title.setText("よくできました！");
            tv_comeon.setText("做的很好！");
        } else {
            ll_vocabulary.setVisibility(View.GONE);
            btn_start.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // For example, TestType 2 with CorrectCount 15 posts {"TestType":2,"CorrectCount":15}; the
        // reply arrives in getSubmitStandardTestSuccess or getSubmitStandardTestFail.
        if (jumpType != 1) {
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("TestType", testType);
            paramsMap.put("CorrectCount", correctCount);
            JSONObject jsonObject = new JSONObject(paramsMap);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            mPresenter.getSubmitStandardTestSuccess(requestBody);
        }
    }

    @Override
    public void setListener() {
        iv_close.setOnClickListener(this);
        btn_start.setOnClickListener(this);

        tv_rest.setOnClickListener(this);
        tv_practice.setOnClickListener(this);
        tv_back.setOnClickListener(this);
    }


    @Override
    public void getLoadDialog() {
        if (ftLoadingPopupView != null) {
            ftLoadingPopupView.show();
        }
    }

    @Override
    public void cancelLoadDialog() {
        if (ftLoadingPopupView != null && ftLoadingPopupView.isShow()) {
            ftLoadingPopupView.dismiss();
        }
    }

    @Override
    public void getSubmitStandardTestFail(String error) {
        Toasty.normal(LevelTestResultActivity.this, error).show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.btn_start) {
            Intent intent = new Intent(LevelTestResultActivity.this, FtMainActivity.class);
            intent.putExtra("IsAi", isAi);
            startActivity(intent);
            finish();
        } else if (id == R.id.tv_rest) {
            finish();
        } else if (id == R.id.tv_practice) {
            // The course id is passed straight on to the practice home screen, and this result
            // screen is closed.
            Intent intent = new Intent(LevelTestResultActivity.this, MemoryPracticeHomeActivity.class);
            intent.putExtra("CourseId", courseId);
            startActivity(intent);
            finish();
        } else if (id == R.id.tv_back) {
            finish();
        }
    }

    @Override
    public void getSubmitStandardTestSuccess(SubmitStandardTestBean.DataBean dataBean, String message) {
        if (dataBean != null) {
            int userStatus = dataBean.getUserStatus();
            // Status 3 and 4 both show the success background and play welldone.mp3, and differ
            // only in the unlock message. Any other status hides tv_comeon, shows the
            // encouragement image and plays goforit.mp3. A null dataBean leaves the screen as
            // initView set it up.
            if (userStatus == 3) {
                rl_bg.setVisibility(View.VISIBLE);
                iv_comeon.setVisibility(View.GONE);
                tv_title.setText("よくできました！");
                tv_comeon.setText("已解锁记忆练习功能");
                openAssetMusics("welldone.mp3");
            } else if (userStatus == 4) {
                rl_bg.setVisibility(View.VISIBLE);
                iv_comeon.setVisibility(View.GONE);
                tv_title.setText("よくできました！");
                tv_comeon.setText("已解锁记忆练习、排行榜功能");
                openAssetMusics("welldone.mp3");
            } else {
                rl_bg.setVisibility(View.GONE);
                iv_comeon.setVisibility(View.VISIBLE);
                tv_comeon.setVisibility(View.GONE);
                tv_title.setText("がんばれ！");
                openAssetMusics("goforit.mp3");
            }
        }
    }

    /**
     * Each call creates a new player. The file descriptor's offset and length are passed because
     * an asset descriptor covers only that file's slice of the packaged data. prepare runs
     * synchronously before start, and the descriptor can be closed by try-with-resources once
     * setDataSource has returned. An IOException, such as a missing asset, is logged and no sound
     * plays.
     */
    private void openAssetMusics(String fileName) {
        AssetManager am = getAssets();
        mediaPlayer = new MediaPlayer();
        try (AssetFileDescriptor afd = am.openFd(fileName)) {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing frees the player's native resources, and nulling the field keeps it from being
        // released again.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
