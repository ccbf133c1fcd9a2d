/*
 * Loads a lesson's review details and plays its recording, either in the inline JzvdStd player or
 * through RoomClient's playback room. initData posts the intent's ID and CourseType with the
 * stored token and id as headers. A background thread passes the response body to handler, which
 * chooses the playback path from the course platform. For platforms 2 and 4, getPath fetches a
 * recording list and getPathhandler joins the playback room. The url and recordpath fields link
 * these steps: url is used as the video address or as the room serial, and recordpath is reused by
 * the play-button click.
 */
package com.caldevia.JapanVillage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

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
import com.caldevia.JapanVillage.bean.GetXinBoFangRuanJianVideoPath;
import com.caldevia.JapanVillage.bean.VideoHuiGuGuanKanBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.UrlUtil;

import java.util.List;

public class BoFangVideoActivity extends BaseActivity implements JoinmeetingCallBack, MeetingNotify {
    JzvdStd mJcVideoPlayerStandard;
    private String url;
    private String recordpath;
    private Context mContext;
    private String id;
    private String token;
    private RelativeLayout rl_bofang_tuokeyun;
    private ImageView iv_bofang;

    /**
     * Created while the activity is constructed on the main thread, so it is bound to the main
     * looper and its messages can touch views. It expects msg.obj to be the raw JSON body.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String json = msg.obj.toString();
            Gson gson = new Gson();
            // A Status of "1" means the detail call succeeded; any other value shows the server's
            // Msg text and closes the screen.
            if (JSONObject.parseObject(json).getString("Status").equals("1")) {
                VideoHuiGuGuanKanBean videoHuiGuGuanKanBean = gson.fromJson(json, VideoHuiGuGuanKanBean.class);
                VideoHuiGuGuanKanBean.DataBean data = videoHuiGuGuanKanBean.getData();
                videoHuiGuGuanKanBean.getMsg();
                // The classroom address has two uses: a direct video address for platform 1, or
                // the serial for the recording-list request.
                url = data.getClassroomAddress();
                String lessonType = data.getLessonType();
                int coursePlatform = data.getCoursePlatform();
                // Platforms 2 and 4 use the room SDK and platform 1 uses the inline player. Any
                // other platform value takes neither branch and leaves the layout as inflated.
                if (coursePlatform == 2 || coursePlatform == 4) {
                    getPath();
                } else if (coursePlatform == 1) {
                    if (!TextUtils.isEmpty(url)) {
                        mJcVideoPlayerStandard.setVisibility(View.VISIBLE);
                        rl_bofang_tuokeyun.setVisibility(View.GONE);
                        url.replaceAll("https", "http");
                        // lessonType is passed as the player's title.
                        mJcVideoPlayerStandard.setUp(
                                url
                                , lessonType, 0);
                    } else {
                        // An empty address leaves nothing to play, so the screen closes after a
                        // toast.
                        Toast.makeText(mContext, "暂时无法观看视频回放", Toast.LENGTH_LONG).show();
                        finish();
                    }
                }
            } else {
                VideoHuiGuGuanKanBean videoHuiGuGuanKanBean = gson.fromJson(json, VideoHuiGuGuanKanBean.class);
                VideoHuiGuGuanKanBean.DataBean data = videoHuiGuGuanKanBean.getData();
                String msg1 = videoHuiGuGuanKanBean.getMsg();
                Toast.makeText(mContext, msg1, Toast.LENGTH_LONG).show();
                finish();
            }
        }
    };
    /**
     * Uses url as the serial and sends the result to getPathhandler through a short-lived thread,
     * the same hand-off initData uses.
     */
    private void getPath() {
        PostRequest<String> request = OkGo.<String>post("https://global.talk-cloud.net/WebAPI/getrecordlist").params("key", "YOUR_API_KEY").params("serial", url);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Switches to the overlay holding the play button before the list is parsed, so
                // the inline player never shows on this path.
                rl_bofang_tuokeyun.setVisibility(View.VISIBLE);
                mJcVideoPlayerStandard.setVisibility(View.GONE);
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        Message message = getPathhandler.obtainMessage();
                        message.obj = response.body();
                        getPathhandler.sendMessage(message);
                    }
                }.start();
            }

            @Override
            public void onError(Response<String> response) {
                // Any request failure ends the activity, so the user never sees an empty player.
                super.onError(response);
                Toast.makeText(mContext, "网络错误，没有获取到视频资源", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Expects the recording-list JSON. The "result" field decides the outcome: "-1" closes the
     * screen with a toast, "0" joins playback, and any other value does nothing.
     */
    Handler getPathhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String json = msg.obj.toString();
            Gson gson = new Gson();
            String number = JSONObject.parseObject(json).getString("result");
            if (number.equals("-1")) {
                finish();
                Toast.makeText(mContext, "此视频暂无回顾", Toast.LENGTH_SHORT).show();
            } else if (number.equals("0")) {
                GetXinBoFangRuanJianVideoPath getXinBoFangRuanJianVideoPath = gson.fromJson(json, GetXinBoFangRuanJianVideoPath.class);
                List<GetXinBoFangRuanJianVideoPath.RecordlistBean> recordlist = getXinBoFangRuanJianVideoPath.getRecordlist();
                // Only the first recording is used, so a result of "0" must come with a non-empty
                // recordlist or get(0) throws.
                String playpath = recordlist.get(0).getPlaypath();
                recordpath = recordlist.get(0).getRecordpath();
                // recordpath is appended straight after the port with no separator added, so the
                // join path is exactly the server's text. The same string is built in the
                // play-button click.
                String joinparams = "host=" + "global.talk-cloud.net" +
                        "&serial=" + url +
                        "&clientType=2&type=3&path=global.talk-cloud.net:8081" + recordpath;
                RoomClient.getInstance().joinPlayBackRoom(BoFangVideoActivity.this, joinparams);
                // The activity finishes right after requesting the join, so it does not stay
                // behind the playback room.
                finish();
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_bo_fang_video);
        mJcVideoPlayerStandard = (JzvdStd) findViewById(R.id.jc_video);
        mContext = this;
       rl_bofang_tuokeyun = (RelativeLayout) findViewById(R.id.rl_bofang_tuokeyun);
       iv_bofang = (ImageView) findViewById(R.id.iv_bofang);
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        // Registered before initData starts any request, so join results reach callBack and the
        // MeetingNotify methods.
        RoomClient.getInstance().regiestInterface(this, this);//注册
        initData();
        // The overlay button repeats the join. It depends on url and recordpath having already
        // been set by handler and getPathhandler.
        iv_bofang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String joinparams = "host=" + "global.talk-cloud.net" +
                        "&serial=" + url +
                        "&clientType=2&type=3&path=global.talk-cloud.net:8081" + recordpath;
                RoomClient.getInstance().joinPlayBackRoom(BoFangVideoActivity.this, joinparams);
            }
        });
        // Hides the player's own back button and battery indicator.
        mJcVideoPlayerStandard.backButton.setVisibility(View.GONE);
        mJcVideoPlayerStandard.batteryLevel.setVisibility(View.GONE);
    }

    private void initData() {
        Intent intent = getIntent();
// ID and CourseType come from the starting intent and are sent unchanged as form parameters.
String id1 = intent.getStringExtra("ID");
String courseType = intent.getStringExtra("CourseType");
        // Token and id were read from SharedPreferences in onCreate, and both default to an empty
        // string if never saved.
        PostRequest<String> request = OkGo.<String>post(UrlUtil.AppVideoReviewDetail_URL).headers("Access-Token", token).headers("Access-Value", id);
        request.params("ID", id1).params("CourseType", courseType);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is handed to handler as a Message, so parsing and view changes happen
                // on the main thread, not in the network callback.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        Message message = handler.obtainMessage();
                        message.obj = response.body();
                        handler.sendMessage(message);
                    }
                }.start();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Toast.makeText(mContext, "网络错误，没有获取到视频资源", Toast.LENGTH_SHORT).show();
                finish();
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing every Jzvd player on pause stops playback and frees the player when the screen
        // is left.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the press, for example by leaving
        // fullscreen; only otherwise does the activity handle back.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void callBack(int callCode) {

        if (callCode == 0 || callCode == 100) {

        } else if (callCode == 101) {
            Toast.makeText(mContext, "协议格式不正确", Toast.LENGTH_SHORT).show();
        } else if (callCode == 4008) {
            Toast.makeText(mContext, "密码输入错误，请重新输入", Toast.LENGTH_SHORT).show();
        } else if (callCode == 4110) {
            Toast.makeText(mContext, "该教室需要密码，请输入密码", Toast.LENGTH_SHORT).show();
        } else if (callCode == 4007) {
            Toast.makeText(mContext, "教室不存在", Toast.LENGTH_SHORT).show();
        } else if (callCode == 3001) {
            Toast.makeText(mContext, "服务器过期", Toast.LENGTH_SHORT).show();
        } else if (callCode == 3002) {
            Toast.makeText(mContext, "公司被冻结", Toast.LENGTH_SHORT).show();
        } else if (callCode == 3003) {
            Toast.makeText(mContext, "教室被删除或过期", Toast.LENGTH_SHORT).show();
        } else if (callCode == 4109) {
            Toast.makeText(mContext, "Auth不正确", Toast.LENGTH_SHORT).show();
        } else if (callCode == 4103) {
            Toast.makeText(mContext, "教室人数超限", Toast.LENGTH_SHORT).show();
        } else if (callCode == 4012) {
            Toast.makeText(mContext, "该教室需要密码，请输入密码", Toast.LENGTH_SHORT).show();
        } else if (callCode == -1 || callCode == 3) {
            Toast.makeText(mContext, "您的网络暂时不可用,请稍后重试", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, "您的网络暂时不可用,请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void joinRoomComplete() {

    }

    @Override
    public void onOpenEyeProtection(boolean is) {

    }

    @Override
    public void onCameraDidOpenError() {

    }

    @Override
    public void onLeftRoomComplete() {

    }

    @Override
    public void onEnterRoomFailed(int code, String msg) {

    }

    @Override
    public void onKickOut(int type, String reason) {

    }

    @Override
    public void onClassBegin() {

    }

    @Override
    public void onClassDismiss() {

    }

    @Override
    public void onWarning(int code) {

    }
}
