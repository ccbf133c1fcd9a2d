/*
 * Runs one timed matching level: the level id from the intent is fetched through the presenter,
 * the returned words fill a four-column grid, and a countdown of timeLimit seconds starts. Tapping
 * two unanswered words compares their verb ids; a match marks both answered, a mismatch flashes
 * both as errors, and the selection clears 350 ms later. Finishing every word within the limit, or
 * the countdown ending, posts the time spent, and the reply plays a sound and shows result views
 * whose choice reloads, advances or leaves. A non-null verifyCodeTimer marks a level still in play
 * and keeps it from being submitted twice.
 */
package com.caldevia.fifty.tone.activity.game;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.adapter.FtXiaoxiaoleAdapter;
import com.caldevia.fifty.tone.base.BaseMvpActivity;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.fifty.tone.model.bean.GetLevelDetalBean;
import com.caldevia.fifty.tone.model.bean.PassedLevelBean;
import com.caldevia.fifty.tone.mvp.presenter.XiaoxiaolePresenter;
import com.caldevia.fifty.tone.mvp.view.IXiaoxiaoleView;
import com.caldevia.fifty.tone.utils.FiftyClient;
import com.caldevia.fifty.tone.widget.DialogXiaoXiao;
import com.caldevia.fifty.tone.widget.pop.XiaoXiaoLeResultPopup;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 益智闯关-连连看
 */
public class FtXiaoxiaoleActivity extends BaseMvpActivity<IXiaoxiaoleView, XiaoxiaolePresenter> implements IXiaoxiaoleView, View.OnClickListener {


    private ImageView iv_close;
    private RecyclerView recyclerView;
    private FtXiaoxiaoleAdapter ftXiaoxiaoleAdapter;
    private TextView tv_level;
    private TextView tv_time;
    private int timeLimit;
    private int level;
    private String id_2;

    /**
     * Words tapped in the current attempt; at most two are highlighted, and the list is cleared
     * after each pair is judged.
     */
    private ArrayList<GetLevelDetalBean.DataBean.WordBean> selectList;
    /**
     * Scratch list rebuilt after each match, holding one entry per answered word so its size can
     * be compared with the word count.
     */
    private ArrayList<Boolean> booleans;
    /**
     * Read from the TolSize extra (0 if absent) and compared with level; the result of that
     * comparison is passed to both result views.
     */
    private int tolSize;
    private RelativeLayout rl_recyclerView;
    private VerifyCodeTimer verifyCodeTimer;
    /**
     * Seconds used so far, updated on every tick and sent when the level is completed.
     */
    private int timeCost;
    private boolean isFinish = true;
    private DialogXiaoXiao dialogXiaoXiao;
    private MediaPlayer mediaPlayer;

    @Override
    protected XiaoxiaolePresenter createPresenter() {
        return new XiaoxiaolePresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_xiaoxiaole;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Level defaults to 1 and TolSize to 0 when the extras are missing; Id is the level
        // fetched first.
        level = intent.getIntExtra("level", 1);
        id_2 = intent.getStringExtra("Id");
        tolSize = intent.getIntExtra("TolSize", 0);
        iv_close = findViewById(R.id.iv_close);
        recyclerView = findViewById(R.id.recyclerView);
        tv_level = findViewById(R.id.tv_level);
        tv_time = findViewById(R.id.tv_time);
        rl_recyclerView = findViewById(R.id.rl_recyclerView);
        mediaPlayer = new MediaPlayer();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_level.setText("第" + level + "关");
        mPresenter.getXiaoxiaole(id_2);
    }

    @Override
    public void setListener() {
        iv_close.setOnClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        ftXiaoxiaoleAdapter = new FtXiaoxiaoleAdapter(R.layout.item_ftxiaoxiaole, null);
        recyclerView.setAdapter(ftXiaoxiaoleAdapter);
        selectList = new ArrayList<>();
        booleans = new ArrayList<>();
        // Answered words ignore taps, a second tap on a selected word deselects it, and the second
        // new selection triggers the check.
        ftXiaoxiaoleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.tv_topic) {
                List<GetLevelDetalBean.DataBean.WordBean> data = ftXiaoxiaoleAdapter.getData();
                GetLevelDetalBean.DataBean.WordBean wordBean = data.get(position);
                if (wordBean.isAnswerSelected()) {
                    return;
                }
                if (selectList.contains(wordBean)) {
                    selectList.remove(wordBean);
                    wordBean.setOptionIsSelect(false);
                    ftXiaoxiaoleAdapter.notifyDataSetChanged();
                    return;
                }
                selectList.add(wordBean);
                // A third tap arriving within the 350 ms window is still added to selectList but
                // not highlighted, and the delayed clear drops it.
                if (selectList.size() < 3) {
                    wordBean.setOptionIsSelect(true);
                    if (selectList.size() == 2) {
                        GetLevelDetalBean.DataBean.WordBean wordBean1 = selectList.get(0);
                        GetLevelDetalBean.DataBean.WordBean wordBean2 = selectList.get(1);
                        // Two words match when their verb ids are equal; their own ids are then
                        // used to find them in the data.
                        if (wordBean1.getVerbId().equals(wordBean2.getVerbId())) {
                            setRight(wordBean1, wordBean2, data);
                        } else {
                            setError(wordBean1, wordBean2);
                        }
                    }
                }
                ftXiaoxiaoleAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Marks both words right and answered by looking them up by id, then after 350 ms clears all
     * highlights and the selection. If every word is answered, the countdown is still set and
     * timeCost is within timeLimit, the level id and timeCost are posted as JSON. The timer is
     * then cancelled and cleared, so onFinish cannot post a second result.
     */
    public void setRight(GetLevelDetalBean.DataBean.WordBean wordBean1, GetLevelDetalBean.DataBean.WordBean wordBean2, List<GetLevelDetalBean.DataBean.WordBean> data) {
        for (int i = 0; i < data.size(); i++) {
            String id1 = wordBean1.getId();
            String id2 = wordBean2.getId();
            GetLevelDetalBean.DataBean.WordBean wordBean = data.get(i);
            if (wordBean.getId().equals(id1)) {
                wordBean.setQuiteRight(true);
                wordBean.setAnswerSelected(true);
            }
            if ((wordBean.getId().equals(id2))) {
                wordBean.setQuiteRight(true);
                wordBean.setAnswerSelected(true);
            }
            ftXiaoxiaoleAdapter.notifyDataSetChanged();
        }
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            booleans.clear();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setOptionIsSelect(false);
                if (data.get(i).isAnswerSelected()) booleans.add(true);
            }
            selectList.clear();
            ftXiaoxiaoleAdapter.notifyDataSetChanged();
            // For example, with 8 words booleans reaches size 8 only after the fourth matched
            // pair.
            if (booleans.size() == data.size()) {
                if (timeLimit >= timeCost && verifyCodeTimer != null) {
                    final HashMap<String, Object> params = new HashMap<>();
                    params.put("Id", id_2);
                    params.put("TimeCost", timeCost);
                    JSONObject jsonObject = new JSONObject(params);
                    final RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                    mPresenter.getPassedLevelSuccess(body);
                    if (verifyCodeTimer != null) {
                        verifyCodeTimer.cancel();
                        verifyCodeTimer = null;
                    }
                }
            }
        }, 350);
    }

    /**
     * Flags both words as errors for 350 ms, then resets the error and selection marks on every
     * word; answered words keep their state.
     */
    public void setError(GetLevelDetalBean.DataBean.WordBean wordBean1, GetLevelDetalBean.DataBean.WordBean wordBean2) {
        List<GetLevelDetalBean.DataBean.WordBean> data = ftXiaoxiaoleAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            String id1 = wordBean1.getId();
            String id2 = wordBean2.getId();
            GetLevelDetalBean.DataBean.WordBean wordBean = data.get(i);
            if (wordBean.getId().equals(id1)) {
                wordBean.setQuiteError(true);
            }
            if ((wordBean.getId().equals(id2))) {
                wordBean.setQuiteError(true);
            }
            ftXiaoxiaoleAdapter.notifyDataSetChanged();
        }
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setOptionIsSelect(false);
                data.get(i).setQuiteError(false);
            }
            selectList.clear();
            ftXiaoxiaoleAdapter.notifyDataSetChanged();
        }, 350);

    }


    @Override
    public void getLoadDialog() {
        // Shows the loading popup only if it has been created.
        if (null != ftLoadingPopupView) {
            ftLoadingPopupView.show();
        }
    }

    @Override
    public void cancelLoadDialog() {
        // Dismisses only a popup that is currently showing.
        if (null != ftLoadingPopupView && ftLoadingPopupView.isShow()) {
            ftLoadingPopupView.dismiss();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Ignored when data is null. Otherwise resets the selection, slides the grid in, replaces the
     * words only when the list is non-empty, shows the full time and starts a countdown ticking
     * once per second.
     */
    @Override
    public void getXiaoxiaoleSuccess(GetLevelDetalBean.DataBean data, String message) {
        if (data != null) {
            if (selectList != null) {
                selectList.clear();
            }
            setTranslateAnimation(rl_recyclerView);
            timeLimit = data.getTimeLimit();
            List<GetLevelDetalBean.DataBean.WordBean> word = data.getWord();
            if (word != null && word.size() > 0) {
                ftXiaoxiaoleAdapter.setNewData(word);
            }
            tv_time.setText(timeLimit + "S");
            // timeLimit is in seconds; for example, 60 gives a 60000 ms countdown with 1000 ms
            // ticks.
            verifyCodeTimer = new VerifyCodeTimer(timeLimit * 1000, 1000);
            verifyCodeTimer.start();
            tv_level.setText("第" + level + "关");
        }

    }


    @Override
    public void getPassedLevelSuccess(PassedLevelBean.DataBean data, String message) {
        if (data != null) {
            // welldone.mp3 plays when the reply says passed, goforit.mp3 otherwise.
            if (data.isPassed()) {
                openAssetMusics("welldone.mp3");
            } else {
                openAssetMusics("goforit.mp3");
            }
            new XPopup.Builder(this).moveUpToKeyboard(false).dismissOnTouchOutside(false).asCustom(new XiaoXiaoLeResultPopup(this, data, tolSize == level, (type, sid, nextId) -> {
                // Choice types: 0 reloads the level with id sid, 1 loads nextId and raises level
                // by one, 2 closes the screen, and 3 posts BringType 2 and then calls kickout(1)
                // on the client singleton.
                if (type == 0) {
                    id_2 = sid;
                    // Reloading goes back through getXiaoxiaoleSuccess, which resets the selection
                    // and starts a fresh countdown.
                    mPresenter.getXiaoxiaole(id_2);
                } else if (type == 1) {
                    id_2 = nextId;
                    mPresenter.getXiaoxiaole(id_2);
                    //完成并进入下一关
                    level++;
                } else if (type == 2) {
                    finish();
                } else if (type == 3) {
                    final HashMap<String, Object> params = new HashMap<>();
                    params.put("BringType", 2);
                    JSONObject jsonObject = new JSONObject(params);
                    final RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                    mPresenter.getBringRecordSuccess(body);
                    FiftyClient.getInstance().kickout(1);

                }
            }));
            // Same choice handling as the popup above, repeated for this dialog.
            dialogXiaoXiao = new DialogXiaoXiao(this, this, data, tolSize == level, new DialogXiaoXiao.SelectedItem() {
                @Override
                public void selectedPosition(int type, String sid, String nextId) {

                    if (type == 0) {
                        id_2 = sid;
                        mPresenter.getXiaoxiaole(id_2);
                    } else if (type == 1) {
                        id_2 = nextId;
                        mPresenter.getXiaoxiaole(id_2);
                        //完成并进入下一关
                        level++;
                    } else if (type == 2) {
                        finish();
                    } else if (type == 3) {
                        final HashMap<String, Object> params = new HashMap<>();
                        params.put("BringType", 2);
                        JSONObject jsonObject = new JSONObject(params);
                        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                        mPresenter.getBringRecordSuccess(body);
                        FiftyClient.getInstance().kickout(1);

                    }


                }
            });
            dialogXiaoXiao.show();
        }
    }


    @Override
    public void getBringRecordSuccess(Boolean data, String message) {
        // A false reply shows the server message; the screen closes in both cases.
        if (!data) {
            Toasty.normal(this, message).show();
        }
        finish();

    }

    @Override
    public void getXiaoxiaoleFail(String message) {
        Toasty.normal(this, message).show();
    }

    //开启本地音效
    private void openAssetMusics(String url) {
        // Any previous player is released and a fresh one created, so only one sound plays at a
        // time.
        AssetManager am = getAssets();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor afd = am.openFd(url);
            mediaPlayer.reset();
            // Offset and length are needed because the asset is a slice of the application
            // package's file; the descriptor is closed once the data source holds it.
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            // Prepared synchronously; an IOException at any step is printed and no sound plays.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the player and cancelling the countdown stops a late onFinish from posting a
        // result for a closed screen.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (verifyCodeTimer != null) {
            verifyCodeTimer.cancel();
            verifyCodeTimer = null;
        }
    }

    /**
     * 设置进入动画
     */
    public void setTranslateAnimation(View view) {
        int windowWidth = SystemUtils.getWindowWidth(this);//获取屏幕的宽
        // Slides from one screen width to the right back to its place over 1000 ms; fill-after
        // keeps the end position.
        TranslateAnimation translateAnimation = new TranslateAnimation(windowWidth, 0, 0, 0);
        translateAnimation.setDuration(1000);
        translateAnimation.setFillEnabled(false);
        translateAnimation.setFillAfter(true);
        view.setAnimation(translateAnimation);
        translateAnimation.startNow();
    }


    /**
     * Countdown for the current level that keeps timeCost and the on-screen seconds in step, and
     * posts a timed-out result when it ends.
     */
    class VerifyCodeTimer extends CountDownTimer {

        /**
         * @param millisInFuture    倒计时的总时间  单位是：毫秒
         * @param countDownInterval 倒计时的间隔时间 单位是：毫秒
         */
        VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Remaining seconds are truncated: with timeLimit 60 and 45200 ms left, sec is 45 and
            // timeCost is 15.
            int sec = (int) (l / 1000);
            timeCost = timeLimit - sec;
            tv_time.setText(sec + "S");
        }

        @Override
        public void onFinish() {
            // Clearing the field only when it still points at this timer stops setRight from
            // submitting again after time runs out.
            if (verifyCodeTimer == this) {
                verifyCodeTimer = null;
            }
            final HashMap<String, Object> params = new HashMap<>();
            params.put("Id", id_2);
            // The time sent is one second more than timeLimit, for example 61 for a 60 second
            // level.
            params.put("TimeCost", timeLimit + 1);
            JSONObject jsonObject = new JSONObject(params);
            final RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            mPresenter.getPassedLevelSuccess(body);
        }
    }
}
