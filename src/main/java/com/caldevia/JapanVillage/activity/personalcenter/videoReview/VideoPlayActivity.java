/*
 * Plays the recorded replay of a class and lists its chat messages. setData reads the classId and
 * CourseType extras and asks the presenter, obtained through setPresenter, to load the class.
 * showDataInfo then receives the course title, classroom address and chats. The address is sent to
 * a remote record-list service; if it answers with result "0", the first record's HTTPS mp4 path
 * is stored in https_playpath_mp4. Playback starts at once on Wi-Fi; on other networks a replay
 * overlay is shown, and tapping iv_bofang plays the stored path.
 */
package com.caldevia.JapanVillage.activity.personalcenter.videoReview;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.adapter.VideoPlayAdapter;
import com.caldevia.JapanVillage.bean.GetXinBoFangRuanJianVideoPath;
import com.caldevia.JapanVillage.bean.VideoPlayBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.VideoPlayPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.NetworkUtils;
import com.caldevia.JapanVillage.utils.ParameterMap;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class VideoPlayActivity extends BasicActivity implements DataContract.View<VideoPlayBean>, View.OnClickListener {

    JzvdStd mJcVideoPlayerStandard;
    private String token;
    private String userId;

    private VideoPlayAdapter mAdapter;
    private ListView mListView;
    private RecyclerView mRecyclerView;
    private ImageView iv_back;

    /**
     * Both values come from intent extras and default to 0 when absent; together they form the
     * request URL built by ParameterMap.VideoPlay_URL.
     */
    private int classId;
    private int courseType;
    /**
     * Stays null until a record-list response with result "0" and a non-empty list arrives; the
     * replay tap checks it before use.
     */
    private String https_playpath_mp4;
    private ImageView iv_bofang;

    private RelativeLayout rl_bofang_tuokeyun;

    private FrameLayout fl_video;

    private VideoPlayPresenter playPresenter;
    /**
     * Assigned only through setPresenter, and it is the object whose start call loads the data.
     */
    private DataContract.Presenter presenter;

    private String courseTitle;
    @Override
    protected void getView() {

        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");


        // The player's back button and battery indicator are hidden; iv_back closes the screen
        // instead.
        mJcVideoPlayerStandard = (JzvdStd) findViewById(R.id.jc_video);
        mJcVideoPlayerStandard.backButton.setVisibility(View.GONE);
        mJcVideoPlayerStandard.batteryLevel.setVisibility(View.GONE);

        rl_bofang_tuokeyun = (RelativeLayout)findViewById(R.id.rl_bofang_tuokeyun);
        iv_bofang = (ImageView)findViewById(R.id.iv_bofang);
        mListView = (ListView)findViewById(R.id.lv_roomchatdata);

        mRecyclerView = (RecyclerView)findViewById(R.id.rv_roomchatdata);

        iv_back = (ImageView)findViewById(R.id.iv_back);
        fl_video =(FrameLayout)findViewById(R.id.fl_video);
        iv_back.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(manager);



        //重新播放
        iv_bofang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a path has been received, so tapping during loading, or after
                // a failed lookup, is ignored.
                if(!TextUtils.isEmpty(https_playpath_mp4)) {
                    fl_video.setVisibility(View.VISIBLE);
                    mJcVideoPlayerStandard.setVisibility(View.VISIBLE);
                    rl_bofang_tuokeyun.setVisibility(View.GONE);
                    // Replays with the course title received in showDataInfo.
                    mJcVideoPlayerStandard.setUp(https_playpath_mp4 , courseTitle, 0);
                    mJcVideoPlayerStandard.startVideo();
                }

            }
        });
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_play_video;
    }




    @Override
    protected void setData(boolean isNetWork) {

        Intent intent = getIntent();//获取数据
         classId = intent.getIntExtra("classId", 0);
         courseType = intent.getIntExtra("CourseType", 0);

        // presenter.start below uses the field set through setPresenter, not this object, so
        // setPresenter must already have been called by this point, or presenter is null.
        playPresenter = new VideoPlayPresenter(this,this);

        // The player area is shown before any path is known; the non-Wi-Fi branch in getPath may
        // hide it again.
        fl_video.setVisibility(View.VISIBLE);
        mJcVideoPlayerStandard.setVisibility(View.VISIBLE);
        rl_bofang_tuokeyun.setVisibility(View.GONE);

        presenter.start(ParameterMap.VideoPlay_URL(classId,courseType));

    }

    @Override
    protected void setListener() {
    }




    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    //获取播放的JSON数据
    @Override
    public void showDataInfo(VideoPlayBean videoPlayBean) {

       // A null result is ignored, so the screen keeps its current state.
       if(videoPlayBean == null){
           return;
        }

        VideoPlayBean.DataBean data = videoPlayBean.getData();
        //获取播放视频的名称
        courseTitle = data.getCourseTitle();

        String classroomAddress = data.getClassroomAddress();

        // The classroom address is used as the serial that identifies the room's recordings.
        getPath(classroomAddress);




        List<VideoPlayBean.DataBean.ChatsBean> chats = data.getChats();

        // An empty or missing chat list leaves the list untouched. The adapter is built on the
        // first non-empty list; later calls only ask it to refresh.
        if(chats != null && chats.size()>0) {
            if (mAdapter == null) {
                mAdapter = new VideoPlayAdapter(this, chats);
                mRecyclerView.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }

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
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

    private void getPath(String getRoomKey) {
        // Asks for recordings of type "1" for the given room. The reply's "result" field picks the
        // branch: "-1" closes the screen, "0" reads the record list, and any other value changes
        // nothing.
        OkGo.<String>post("https://global.talk-cloud.net/WebAPI/getrecordlist")
                .params("key", "YOUR_TALK_CLOUD_KEY")
                .params("serial", getRoomKey)
                .params("recordtype", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        Gson gson = new Gson();
                        String result = JSONObject.parseObject(data).getString("result");
                        if (result.equals("-1")) {
                            // The screen closes and a toast says this class has no replay.
                            finish();
                            Toasty.normal(VideoPlayActivity.this,"此视频暂无回顾").show();
                        } else if (result.equals("0")) {

                            GetXinBoFangRuanJianVideoPath getVideo = gson.fromJson(data, GetXinBoFangRuanJianVideoPath.class);

                            if(getVideo != null){
                                List<GetXinBoFangRuanJianVideoPath.RecordlistBean> recordlist = getVideo.getRecordlist();
                                if(recordlist != null && !recordlist.isEmpty()) {
                                    recordlist.get(0).getPlaypath();
                                    recordlist.get(0).getRecordpath();
                                     // Only the first record is used, taking its HTTPS mp4 path.
                                     https_playpath_mp4 = recordlist.get(0).getHttps_playpath_mp4();

                                    // Plays automatically only on Wi-Fi. Otherwise the player and
                                    // its frame are hidden and the replay overlay appears, so
                                    // playback needs a tap on iv_bofang.
                                    if(NetworkUtils.isWifiConnected(VideoPlayActivity.this)) {
                                        fl_video.setVisibility(View.VISIBLE);
                                        mJcVideoPlayerStandard.setVisibility(View.VISIBLE);
                                        rl_bofang_tuokeyun.setVisibility(View.GONE);

                                        mJcVideoPlayerStandard.setUp(https_playpath_mp4 , courseTitle, 0);
                                        mJcVideoPlayerStandard.startVideo();
                                    }else{
                                        rl_bofang_tuokeyun.setVisibility(View.VISIBLE);
                                        mJcVideoPlayerStandard.setVisibility(View.GONE);
                                        fl_video.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a failed request a toast asks the user to retry later; the screen
                        // stays open with whatever views were already showing.
                        Toasty.normal(VideoPlayActivity.this,"网络异常，请稍后重试").show();
                    }
                });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing every player on pause stops playback whenever the screen leaves the
        // foreground.
        cn.jzvd.Jzvd.releaseAllVideos();
    }


    @Override
    public void onBackPressed() {
        // The player returns true when it has handled the press itself, for example to leave
        // fullscreen, and the activity then stays open.
        if (cn.jzvd.Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;

        }
    }
}
