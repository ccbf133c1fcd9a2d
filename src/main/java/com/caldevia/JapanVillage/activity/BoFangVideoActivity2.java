/*
 * Plays back a recorded class session and lists its chat transcript under the player. onCreate
 * reads the room key and title from the intent; with a room key it runs getroomchatTransData and
 * getPath directly, otherwise initData first asks the app server for review details and then
 * either feeds the classroom address into those same two requests or plays it as a video URL.
 * getPath stores the first recording's MP4 path in https_playpath_mp4 and starts it at once on
 * Wi-Fi; otherwise it shows a play-button layout whose click handler plays that stored path. All
 * network callbacks update views directly, and the player is released in onPause.
 */
package com.caldevia.JapanVillage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.eduhdsdk.interfaces.JoinmeetingCallBack;
import com.eduhdsdk.interfaces.MeetingNotify;
import com.eduhdsdk.room.RoomClient;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.RoomChatDataRecyclerViewAdapter;
import com.caldevia.JapanVillage.bean.GetXinBoFangRuanJianVideoPath;
import com.caldevia.JapanVillage.bean.RoomChatDataBean;
import com.caldevia.JapanVillage.bean.VideoHuiGuGuanKanBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.NetworkUtils;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.UrlUtil;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * Registers itself with the room client for both SDK callback interfaces, but only callBack
 * reacts; the MeetingNotify methods at the end are empty.
 */
public class BoFangVideoActivity2 extends BaseActivity implements JoinmeetingCallBack, MeetingNotify, View.OnClickListener {


    /**
     * Both come from shared preferences and travel as the Access-Token and Access-Value headers on
     * every app-server request made here.
     */
    private String token, id;
    private ListView mListView;
    private Context mContext;
    private String roomKey;
    private List<RoomChatDataBean.DataBean> mRoomChatDatalist;
    private RoomChatDataRecyclerViewAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private String recordpath;
    /**
     * Null until getPath succeeds, so a tap on the play button before then does nothing.
     */
    private String https_playpath_mp4;
    private RelativeLayout rl_bofang_tuokeyun;
    private ImageView iv_bofang;
    private ImageView iv_back;
    /**
     * Starts as the intent's "Title" extra; initData may overwrite it with the server's lesson
     * type, and it is passed as the player title each time a video is set up.
     */
    private String lessonType;
    private String url;
    private FrameLayout fl_video;
    JzvdStd mJcVideoPlayerStandard;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bo_fang_video2);

        Intent intent = getIntent();
        // An empty or missing "RoomKey" sends the screen down the initData path instead of the
        // direct requests.
        roomKey = intent.getStringExtra("RoomKey");
        lessonType = intent.getStringExtra("Title");

        FitStateUI.setWindowStatusBarColor(this, R.color.white);

        mJcVideoPlayerStandard = findViewById(R.id.jc_video);
        mContext = this;
        // Both player widgets are hidden here because this screen draws its own back icon
        // (iv_back).
        mJcVideoPlayerStandard.backButton.setVisibility(View.GONE);
        mJcVideoPlayerStandard.batteryLevel.setVisibility(View.GONE);

        rl_bofang_tuokeyun = findViewById(R.id.rl_bofang_tuokeyun);
        iv_bofang = findViewById(R.id.iv_bofang);
        mListView = findViewById(R.id.lv_roomchatdata);
        mRecyclerView = findViewById(R.id.rv_roomchatdata);
        iv_back = findViewById(R.id.iv_back);
        fl_video = findViewById(R.id.fl_video);

        iv_back.setOnClickListener(this);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);


        // Missing preferences yield empty strings, which are still sent as header values.
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");


        RoomClient.getInstance().regiestInterface(this, this);

        if (!TextUtils.isEmpty(roomKey)) {
            // The transcript and recording requests run in parallel, and each callback touches
            // only its own views, so either may finish first.
            getroomchatTransData(roomKey);
            getPath(roomKey);

        } else {
            initData();
        }

        iv_bofang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(https_playpath_mp4)) {
                    fl_video.setVisibility(View.VISIBLE);
                    mJcVideoPlayerStandard.setVisibility(View.VISIBLE);
                    rl_bofang_tuokeyun.setVisibility(View.GONE);
                    // setUp must run before startVideo, because startVideo plays whatever URL the
                    // player was last given.
                    mJcVideoPlayerStandard.setUp(https_playpath_mp4, lessonType, JzvdStd.SCREEN_NORMAL);
                    mJcVideoPlayerStandard.startVideo();
                }

            }
        });


    }

    private void initData() {

        Intent intent = getIntent();
        // This local id shadows the field, which is why the header below reads this.id and the
        // "ID" parameter reads the intent value.
        String id = intent.getStringExtra("ID");
        String courseType = intent.getStringExtra("CourseType");

        PostRequest<String> postRequest = OkGo.<String>post(UrlUtil.AppVideoReviewDetail_URL).headers("Access-Token", token)
                .headers("Access-Value", this.id).params("ID", id)
                .params("CourseType", courseType);

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                Gson gson = new Gson();
                // The body is parsed twice: fastjson extracts only "Status", and Gson maps the
                // full bean only after that check. "1" means success.
                String status = JSONObject.parseObject(json).getString("Status");
                if (status.equals("1")) {
                    VideoHuiGuGuanKanBean videoHuiGuGuanKanBean = gson.fromJson(json, VideoHuiGuGuanKanBean.class);
                    VideoHuiGuGuanKanBean.DataBean data = videoHuiGuGuanKanBean.getData();
                    String msg1 = videoHuiGuGuanKanBean.getMsg();
                    url = data.getClassroomAddress();
                    lessonType = data.getLessonType();
                    int coursePlatform = data.getCoursePlatform();
                    // coursePlatform 0, 2 and 4 treat the classroom address as a room key, 1
                    // treats it as a playable URL, and any other value leaves the screen
                    // untouched.
                    switch (coursePlatform) {
                        case 0:
                        case 2:
                        case 4:
                            getroomchatTransData(url);
                            getPath(url);
                            break;
                        case 1:
                            if (!TextUtils.isEmpty(url)) {
                                fl_video.setVisibility(View.VISIBLE);
                                mJcVideoPlayerStandard.setVisibility(View.VISIBLE);
                                rl_bofang_tuokeyun.setVisibility(View.GONE);
                                url.replaceAll("https", "http");
                                // The player is prepared here in all cases, but playback starts
                                // only on Wi-Fi. Off Wi-Fi, the user starts it from the player's
                                // own controls.
                                mJcVideoPlayerStandard.setUp(url, lessonType, JzvdStd.SCREEN_NORMAL);
                                if (NetworkUtils.isWifiConnected(BoFangVideoActivity2.this)) {
                                    mJcVideoPlayerStandard.startVideo();
                                }
                            } else {
                                // An empty address for platform 1 means no playback is possible,
                                // so the toast is shown and the screen closes.
                                Toasty.normal(mContext, "暂时无法观看视频回放").show();
                                finish();
                            }
                            break;
                    }

                }else {
                    // Any status other than "1" shows the server's own message and closes the
                    // screen.
                    VideoHuiGuGuanKanBean videoHuiGuGuanKanBean = gson.fromJson(json, VideoHuiGuGuanKanBean.class);
                    VideoHuiGuGuanKanBean.DataBean data = videoHuiGuGuanKanBean.getData();
                    String msg = videoHuiGuGuanKanBean.getMsg();
                    Toasty.normal(mContext, msg).show();
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a request failure initData closes the activity, unlike getPath's error
                // handler, which stays open.
                Toasty.normal(mContext, "网络错误，没有获取到视频资源").show();
                finish();

            }
        });

    }

    private void getPath(String roomKey) {

        // The room key is sent as "serial", and recordtype "1" selects the kind of recording to
        // list.
        PostRequest<String> postRequest = OkGo.<String>post("https://global.talk-cloud.net/WebAPI/getrecordlist")
                .params("key", "YOUR_TALKCLOUD_KEY")
                .params("serial", roomKey)
                .params("recordtype", "1");
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                Gson gson = new Gson();
                String result = JSONObject.parseObject(json).getString("result");
                // "-1" means no recording exists and the screen closes. "0" means a list follows,
                // and any other result is ignored, leaving the placeholder layout as it was.
                if (result.equals("-1")) {
                    finish();
                    Toasty.normal(mContext, "此视频暂无回顾").show();
                } else if (result.equals("0")) {
                    GetXinBoFangRuanJianVideoPath getXinBoFangRuanJianVideoPath = gson.fromJson(json, GetXinBoFangRuanJianVideoPath.class);

                    if (getXinBoFangRuanJianVideoPath != null) {
                        List<GetXinBoFangRuanJianVideoPath.RecordlistBean> recordlist = getXinBoFangRuanJianVideoPath.getRecordlist();
                        if (recordlist != null && !recordlist.isEmpty()) {
                            // Only the first recording is used; with three entries, index 0 is
                            // played and the rest are ignored.
                            String playpath = recordlist.get(0).getPlaypath();
                            recordpath = recordlist.get(0).getRecordpath();
                            https_playpath_mp4 = recordlist.get(0).getHttps_playpath_mp4();

                            //Wi-Fi 下直接播放，否则显示播放按钮
                            if (NetworkUtils.isWifiConnected(BoFangVideoActivity2.this)) {
                                fl_video.setVisibility(View.VISIBLE);
                                mJcVideoPlayerStandard.setVisibility(View.VISIBLE);
                                rl_bofang_tuokeyun.setVisibility(View.GONE);
                                mJcVideoPlayerStandard.setUp(https_playpath_mp4, lessonType, JzvdStd.SCREEN_NORMAL);
                                mJcVideoPlayerStandard.startVideo();
                            } else {
                                // Off Wi-Fi the play-button layout replaces the player, and the
                                // iv_bofang handler in onCreate later plays the stored
                                // https_playpath_mp4.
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
                // The activity stays open here, so the chat transcript can still load even if the
                // recording lookup fails.
                Toasty.normal(mContext, "网络错误，没有获取到视频资源").show();
            }
        });
    }

    private void getroomchatTransData(String roomKey) {
        String getroomchatTransData_URL = UrlUtil.getroomchatTransData_URL;
        // The request body is a JSON string built by ParameterMap from the room key and sent with
        // upJson, unlike the form parameters used by the other requests.
        String json = ParameterMap.getroomchatTransData(roomKey);

        PostRequest<String> postRequest = OkGo.<String>post(getroomchatTransData_URL).headers("Access-Token", token)
                .headers("Access-Value", id).upJson(json);
        postRequest.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                Gson gson = new Gson();
                String status = JSONObject.parseObject(json).getString("Status");
                // A non-"1" status or a null data list leaves the transcript empty without any
                // message to the user.
                if (status.equals("1")) {
                    RoomChatDataBean roomChatDataBean = gson.fromJson(json, RoomChatDataBean.class);
                    mRoomChatDatalist = roomChatDataBean.getData();
                    if (mRoomChatDatalist != null) {
                        initRoomChatDataAdapter();
                    }


                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    private void initRoomChatDataAdapter() {
        // The first successful response creates and attaches the adapter; later responses only
        // call notifyDataSetChanged on the existing one.
        if (mAdapter == null) {
            mAdapter = new RoomChatDataRecyclerViewAdapter(mContext, mRoomChatDatalist);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing every player here stops audio and decoding when the screen leaves the
        // foreground, so returning to it needs a fresh setUp.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first, for example to leave fullscreen; the activity
        // finishes only when the player does not consume it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Maps room SDK result codes to toasts. Codes 0 and 100 stay silent, the listed codes each
     * show a message, and every unlisted code, including -1 and 3, falls through to the generic
     * network message.
     */
    @Override
    public void callBack(int nRet) {
        switch (nRet) {

            case 0:
                break;
            case 100:
                break;

            case 101:
                Toasty.normal(mContext, "协议格式不正确").show();
                break;

            case 4008://密码错误

                Toasty.normal(mContext, "密码输入错误，请重新输入").show();

                break;

            case 4110://教室需要密码

                Toasty.normal(mContext, "该教室需要密码，请输入密码").show();
                break;

            case 4007://该教室不存在
                Toasty.normal(mContext, "教室不存在").show();

                break;

            case 3001://服务器过期

                Toasty.normal(mContext, "服务器过期").show();
                break;

            case 3002://公司被冻结

                Toasty.normal(mContext, "公司被冻结").show();
                break;

            case 3003://教室被删除或过期

                Toasty.normal(mContext, "教室被删除或过期").show();
                break;


            case 4109://Auth不正确

                Toasty.normal(mContext, "Auth不正确").show();
                break;


            case 4103://教室人数超限

                Toasty.normal(mContext, "教室人数超限").show();
                break;

            // Code 4012 shows the same password prompt as 4110.
            case 4012://该教室需要密码，请输入密码

                Toasty.normal(mContext, "该教室需要密码，请输入密码").show();
                break;

            case -1:
            case 3:
            default:

                Toasty.normal(mContext, "您的网络暂时不可用,请稍后重试").show();
                break;

        }
    }


    @Override
    public void onClick(View v) {
        // Only iv_back is registered with this listener in onCreate, so it is the only id handled
        // here.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * This and the following MeetingNotify callbacks have empty bodies, so room events have no
     * effect on this playback screen.
     */
    @Override
    public void joinRoomComplete() {

    }

    @Override
    public void onLeftRoomComplete() {

    }

    @Override
    public void onEnterRoomFailed(int first, String result) {

    }

    @Override
    public void onClassDismiss() {

    }

    @Override
    public void onClassBegin() {

    }

    @Override
    public void onKickOut(int userid, String kickoutReason) {

    }

    @Override
    public void onOpenEyeProtection(boolean bIsAudio) {

    }

    @Override
    public void onWarning(int result) {

    }

    @Override
    public void onCameraDidOpenError() {

    }
}
