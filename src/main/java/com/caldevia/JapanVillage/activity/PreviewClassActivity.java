/*
 * Shows a course preview screen: a document viewer in a web view, an optional list of audio clips
 * with a player, and a link to word-preview screens. onCreate reads intent extras and the cached
 * URL config, builds the views, then posts one detail request (initData or initData2). Its JSON
 * goes through `handler` on the main thread, which fills the title and button visibility, loads
 * the audio list, and calls setUrl; setUrl signs the document address and hands it to setPdf. One
 * MediaPlayer, a polling Timer, `currentPosition`, `mCurrentPos` and `mp3URL` are shared by the
 * list click, the play button, the seek bar and play(). onDestroy stops the timer and releases the
 * player.
 */
package com.caldevia.JapanVillage.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.GetUrlListBean;
import com.caldevia.JapanVillage.bean.KeQianYuXiBean;
import com.caldevia.JapanVillage.events.AssociationEvent;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.ACache;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.MaxTextLengthFilter;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.view.MyListView;
import com.caldevia.JapanVillage.view.popup.WebViewPopupView;
import com.caldevia.fifty.tone.basemodel.utils.DateFormatUtils;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.fifty.tone.basemodel.utils.RegexUtil;
import com.caldevia.fifty.tone.basemodel.utils.ServerUrlUtils;
import com.caldevia.word.scene.activity.reciteword.PreviewWordsActivity;
import com.caldevia.word.scene.activity.reciteword.WordPreviewActivity;
import com.caldevia.word.scene.bean.GetPreviewWordListBean;
import com.caldevia.word.scene.utils.JsonCallback;
import com.caldevia.word.scene.utils.UrlUtils;
import com.stkouyu.SkEgnManager;
import com.stkouyu.listener.OnInitEngineListener;
import com.stkouyu.setting.EngineSetting;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

//课前预习
public class PreviewClassActivity extends AppCompatActivity {
    /**
     * User id read from preferences; every request sends it as the Access-Value header.
     */
    private String id;
    /**
     * Login token from preferences, sent as the Access-Token header on every request; it is an
     * empty string when nothing is stored.
     */
    private String token;
    private WebView pdfview;
    /**
     * Both come from the intent and default to -1. onCreate uses them to choose which detail
     * request runs, and tiaomuId is also the courseware id for the word requests.
     */
    private int courseArrangeID, tiaomuId;
    private Dialog dialog;
    private Context mContext;
    /**
     * Index of the highlighted row in the audio list; the adapter enables only that row's text
     * view.
     */
    private int mCurrentPos = 0;
    /**
     * mp3URL holds the clip last chosen from the list, and the play button prefers it when there
     * is more than one clip.
     */
    private String title, videoUrl, videoUrlFull, mp3URL;
    private LinearLayout ll_keqianyuxi_menu;
    private RelativeLayout rl_yinpin;
    /**
     * Menu toggle state: 0 means the audio menu is hidden and 1 means it is shown.
     */
    private int menutag = 0;
    /**
     * Audio panel toggle state: 0 means the panel is closed and 1 means it is open; closing the
     * panel also resets menutag.
     */
    private int YuYintag = 0;
    private boolean learned;
    private String progresshours;
    private RelativeLayout rl_top, rl_jump;
    private TextView tv_progress, tv_duration, tv_keqianyuxi_title;
    private LinearLayout ll_courseware, associated_courseware_linear;
    private SeekBar seekBar;
    private ImageView iv_keqianyuxi_back, iv_play_and_stop, iv_keqianyuxi_shipinjiaocai, iv_web_jump,
            iv_keqianyuxi_yuyinjiaocai, iv_menu;
    private Boolean IsRelation;//是否已有教材信息 false为没有， true为已经关联，默认false。
    private boolean isCellPlay;//是否点击切换音频播放
    private boolean isSmallClass;//是否大班小班
    private MediaPlayer mediaPlayer;
    private KeQianYuXiListAdapter mAdapter;//音频路径列表的适配器
    /**
     * Playback offset in milliseconds that play() seeks to once prepared. It is saved on stop, set
     * by the seek bar, and reset to 0 when a new clip is chosen from the list.
     */
    private int currentPosition;
    /**
     * Polls the player every 50 ms to move the seek bar. play() creates it lazily; a list switch
     * and onDestroy cancel it and set it to null.
     */
    private Timer timer;
    /**
     * Written by the adapter's getView on every row, so it refers to whichever row was bound last.
     */
    private KeQianYuXiListAdapter.KeQianYuXiListHolder holder;
    /**
     * mp3Audition is the clip list from the latest response. mp3AuditionLists backs the adapter,
     * and each successful response appends its clips to it.
     */
    private List<KeQianYuXiBean.DataBean.MP3AuditionBean> mp3Audition;
    private List<KeQianYuXiBean.DataBean.MP3AuditionBean> mp3AuditionLists = new ArrayList<>();
    /**
     * Value found under key "home_17" in the cached URL list; it stays null when there is no
     * cache. setUrl passes it to SystemUtils.getH5Url.
     */
    private String home_17_value;
    private MyListView mMylistview;
    private // 声明RxPermissions对象
            RxPermissions rxPermissions;
    /**
     * True while the user drags the seek bar, so the play button does not overwrite the dragged
     * position.
     */
    private boolean isSeekBarChanging;
    private String CourseDesc = ""; //备注信息
    private AlertDialog lookTeachingMaterialDialog, setTeachingMaterialDialog;
    private int UserLessonId;//用于编辑备注信息 传过来为-1
    private int courseWareId;//用于编辑备注信息 传过来为-1
    /**
     * Intent extra defaulting to -1; the code in this class only stores it.
     */
    private int right;//是否填写过备注 0 - 没写 1 - 写了
    private Dialog mDialog;
    //用于口语评测
    private EngineSetting setting;
    private Button associated_courseware_btn;
    /**
     * Viewer address built by setUrl from the server base URL, the viewer path and the signed
     * document URL.
     */
    private String docUrl;
    private int courseId;
    private int courseType;
    private String courseTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The permission helper is bound to this activity; requestAllPermissions uses it later.
        rxPermissions = new RxPermissions(this);
        setContentView(R.layout.activity_preview);
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        ll_courseware = findViewById(R.id.ll_courseware);
        mContext = this;
        token = SharedPreferencesUtil.getString(this, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        // Reads the object cache named "H5Url". When a GetUrlListBean is cached, home_17_value is
        // looked up from its URL list.
        ACache mCache = ACache.get(this, "H5Url");
        if (mCache != null) {//对于数据的操作，对于存数据value的类型没有限制，提供了很多存数据的方法，同理也有取数据方法
            GetUrlListBean cacheBean = (GetUrlListBean) mCache.getAsObject("GetUrlListBean");
            if (cacheBean != null) {
                home_17_value = SystemUtils.searchObjectByKey(cacheBean.getData().getUrlS(), "home_17");
            }
        }
        Intent intent = getIntent();
        // Every extra has a default (-1, false, 0 or null for strings), so a missing extra never
        // throws here.
        courseArrangeID = intent.getIntExtra("courseArrangeID", -1);
        tiaomuId = intent.getIntExtra("tiaomuId", -1);
        IsRelation = intent.getBooleanExtra("IsRelation", false);
        UserLessonId = intent.getIntExtra("UserLessonId", -1);
        courseWareId = intent.getIntExtra("courseWareId", -1);
        right = intent.getIntExtra("right", -1);
        CourseDesc = intent.getStringExtra("CourseDesc");
        courseId= intent.getIntExtra("CourseId", 0);
        courseType= intent.getIntExtra("CourseType", 0);
        courseTime=intent.getStringExtra("CourseTime");
        dialog = ProgressDialogUtil.create(this, "正在加载中...");
        isSmallClass = intent.getBooleanExtra("IsSmallClass", false);
        // One player is used for the activity's lifetime; it is reset before each new data source
        // and released in onDestroy.
        mediaPlayer = new MediaPlayer();

        // Views must be bound before any request runs, because the callbacks write to them.
        initView();
        initKouyu();

        // The arrangement id wins. The courseware detail is requested only when there is no
        // arrangement id, tiaomuId is set and the class is not a small class; if both ids are -1,
        // no detail request is made.
        if (courseArrangeID != -1) {
            initData();
        } else {
            if (tiaomuId != -1) {
                if (!isSmallClass) {
                    initData2();
                }
            }
        }
        // Runs for every launch, even when tiaomuId is -1, and decides whether the word-preview
        // area is shown.
        setIsHaveWords();
    }

    /**
     * Asks the server whether the courseware has words. The area is shown only when Status is 1
     * and Data is true; a missing Status counts as 1 because of the default. Any other status
     * leaves the layout's visibility unchanged, and errors are ignored.
     */
    private void setIsHaveWords() {
            String url =UrlUtil.IsHaveWords;
            String json = ParameterMap.IsHaveWords(tiaomuId);
            PostRequest<String> request = OkGo.<String>post(url)//
                    .headers("Access-Token", token)//
                    .headers("Access-Value", id)//
                    .upJson(json);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String responseString = response.body();
                    int status = JsonUtils.getInt(responseString, "Status", 1);
                    String msg = JsonUtils.getString(responseString, "Msg", "");
                    if (status == 1) {
                        boolean data = JsonUtils.getBoolean(responseString, "Data", false);
                        if (data){
                            associated_courseware_linear.setVisibility(View.VISIBLE);
                        }else {
                            associated_courseware_linear.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            });
    }

    //PDF列表请求数据
    private void initData() {
        // Requests the preview detail by arrangement id. The body is handed to `handler` so
        // parsing and view updates happen on the main thread; a failed request shows an error
        // toast.
        String url = UrlUtil.Preview_URL;
        String json = ParameterMap.Preview(String.valueOf(courseArrangeID));
        PostRequest<String> request = OkGo.<String>post(url)//
                .headers("Access-Token", token)//
                .headers("Access-Value", id)//
                .upJson(json);
        request
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        final String responseString = response.body();
                        // A short-lived thread only posts the message; `handler` was created with
                        // the activity on the main thread, so handleMessage runs there.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                Message message = handler.obtainMessage();
                                message.obj = responseString;
                                handler.sendMessage(message);
                            }
                        }.start();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toasty.normal(PreviewClassActivity.this, "接口异常，请稍后重试！").show();
                    }
                });
    }

    //PDF列表请求数据
    private void initData2() {
        // Same flow as initData, but it requests the courseware detail by tiaomuId, and failures
        // show nothing.
        String url = UrlUtil.CourseWareDetail_URL;
        String json = ParameterMap.CourseWareDetail(String.valueOf(tiaomuId));
        PostRequest<String> request = OkGo.<String>post(url)//
                .headers("Access-Token", token)//
                .headers("Access-Value", id)//
                .upJson(json);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                final String responseString = response.body();
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        Message message = handler.obtainMessage();
                        message.obj = responseString;
                        handler.sendMessage(message);
                    }
                }.start();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }

    /**
     * Parses a detail response posted by initData or initData2. Status is compared as the string
     * "1", so any other status leaves the screen untouched.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String json = msg.obj.toString();
            Gson gson = new Gson();
            if (JSONObject.parseObject(json).getString("Status").equals("1")) {
                KeQianYuXiBean keQianYuXiBean = gson.fromJson(json, KeQianYuXiBean.class);
                KeQianYuXiBean.DataBean data = keQianYuXiBean.getData();

                title = data.getTitle();
                String ossAssistUrl = data.getOssAssistUrl();//音频脚本
                String url = data.getUrl();//PDF
                // Starts the asynchronous signing request; the document appears later, when
                // setUrl's callback calls setPdf.
                setUrl(url);
                mp3Audition = data.getMP3Audition();
                videoUrl = data.getOssVideoUrl();
                videoUrlFull = data.getOssVideoUrlFull();
                learned = data.isLearned();
                // The courseware area is shown only for lessons the server marks as learned.
                if (learned) {
                    ll_courseware.setVisibility(View.VISIBLE);
                } else {
                    ll_courseware.setVisibility(View.GONE);
                }
                //设置标题
                tv_keqianyuxi_title.setText(title);
                // The video button depends on the full video URL only; videoUrl alone does not
                // show it.
                if (TextUtils.isEmpty(videoUrlFull)) {
                    iv_keqianyuxi_shipinjiaocai.setVisibility(View.GONE);
                } else {
                    iv_keqianyuxi_shipinjiaocai.setVisibility(View.VISIBLE);
                }

                //音频脚本
                if (mp3Audition != null && mp3Audition.size() > 0) {
                    iv_keqianyuxi_yuyinjiaocai.setVisibility(View.VISIBLE);
                    iv_menu.setVisibility(View.VISIBLE);
                    // The clips are appended rather than replaced, so a second successful response
                    // would show them twice in the list.
                    mp3AuditionLists.addAll(mp3Audition);
                    setListData();
                    // The play listener is attached only here, so with no clips the play button
                    // does nothing.
                    iv_play_and_stop.setOnClickListener(new PalyListener());

                } else {
                    iv_keqianyuxi_yuyinjiaocai.setVisibility(View.GONE);
                }
                //视频教材 - 播放现视频
                iv_keqianyuxi_shipinjiaocai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            iv_play_and_stop.setImageDrawable(getResources().getDrawable(R.mipmap.keqianyuxi_icon_stop));
                        }
                        Intent intent = new Intent(mContext, KeQianYuXiVideoJiaoCaiActivity.class);
                        intent.putExtra("videoUrlFull", videoUrlFull);
                        intent.putExtra("videoUrl", videoUrl);
                        startActivity(intent);
                    }
                });
            }
        }
    };

    /**
     * Binds the views and wires the back, menu, audio panel, word-preview and list-item listeners;
     * it must run before any network callback.
     */
    private void initView() {
        rl_top = findViewById(R.id.rl_top);
        seekBar = (SeekBar) findViewById(R.id.playSeekBar);
        seekBar.setOnSeekBarChangeListener(new MySeekBar());

        tv_progress = (TextView) findViewById(R.id.tv_progress);
        tv_duration = (TextView) findViewById(R.id.tv_duration);
        associated_courseware_btn = (Button)findViewById(R.id.associated_courseware_btn);
        associated_courseware_linear= findViewById(R.id.associated_courseware_linear);
        //开始 / 暂停
        iv_play_and_stop = (ImageView) findViewById(R.id.iv_play_and_stop);
        //返回
        iv_keqianyuxi_back = (ImageView) findViewById(R.id.iv_keqianyuxi_back);
        //标题
        tv_keqianyuxi_title = (TextView) findViewById(R.id.tv_keqianyuxi_title);
        //视频教材
        iv_keqianyuxi_shipinjiaocai = (ImageView) findViewById(R.id.iv_keqianyuxi_shipinjiaocai);
        //音频教材
        iv_keqianyuxi_yuyinjiaocai = (ImageView) findViewById(R.id.iv_keqianyuxi_yuyinjiaocai);
        pdfview = findViewById(R.id.pdfview);
        rl_yinpin = (RelativeLayout) findViewById(R.id.rl_yinpin);
        ll_keqianyuxi_menu = (LinearLayout) findViewById(R.id.ll_keqianyuxi_menu);
        mMylistview = findViewById(R.id.keqianyuxi_menu_mylistview);
        iv_menu = (ImageView) findViewById(R.id.iv_menu);
        rl_jump = (RelativeLayout) findViewById(R.id.rl_jump);
        iv_web_jump = (ImageView) findViewById(R.id.iv_web_jump);

        iv_keqianyuxi_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreviewClassActivity.this.finish();
            }
        });
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two-state toggle: one tap shows the menu and the next tap hides it.
                switch (menutag) {
                    case 0:
                        ll_keqianyuxi_menu.setVisibility(View.VISIBLE);
                        menutag = 1;
                        break;
                    case 1:
                        ll_keqianyuxi_menu.setVisibility(View.GONE);
                        menutag = 0;
                        break;
                }
            }
        });
        iv_keqianyuxi_yuyinjiaocai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the panel hides the video button. Closing it restores the video button
                // by the same rule as `handler`, hides the menu and resets both toggles to 0.
                switch (YuYintag) {
                    case 0:
                        rl_yinpin.setVisibility(View.VISIBLE);
                        iv_keqianyuxi_shipinjiaocai.setVisibility(View.GONE);
                        YuYintag = 1;
                        break;
                    case 1:
                        rl_yinpin.setVisibility(View.GONE);
                        // When the audio panel closes, the video button comes back only if a full
                        // video URL was loaded.
                        if (TextUtils.isEmpty(videoUrlFull)) {
                            iv_keqianyuxi_shipinjiaocai.setVisibility(View.GONE);
                        } else {
                            iv_keqianyuxi_shipinjiaocai.setVisibility(View.VISIBLE);
                        }
                        ll_keqianyuxi_menu.setVisibility(View.GONE);
                        menutag = 0;
                        YuYintag = 0;
                        break;
                }
            }
        });
        // Builds the word-list request from tiaomuId, courseId and courseType; GetPreviewWordList
        // then picks which screen to open.
        associated_courseware_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String paramChapter = ParameterMap.GetPreviewWordList(tiaomuId,courseId,courseType);
                GetPreviewWordList(paramChapter);
            }
        });
        mMylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击之后替换音频路径
                mCurrentPos = position;
                mAdapter.notifyDataSetChanged();

                String url = mp3AuditionLists.get(position).getOssAudioUrl();
                if (!TextUtils.isEmpty(url)) {
                    mp3URL = url;
                    // Cancelling drops the old polling task; play() then creates a fresh timer
                    // when the new clip is prepared.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    // reset returns the player to the idle state, which setDataSource requires.
                    mediaPlayer.reset();
                    // Zero means the new clip starts at its beginning rather than at the previous
                    // clip's offset.
                    currentPosition = 0;
                    // play only starts prepareAsync, so it returns quickly; the prepared callback
                    // starts playback.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            play(mp3URL);
                        }
                    }).start();
                    Toasty.normal(mContext, "已经切换音频，请等待播放。。。").show();
                } else {
                    Toasty.normal(mContext, "暂无音频").show();
                }
            }
        });
    }

    /**
     * Requests storage and microphone permission. When granted, it starts the cloud speech engine
     * with the `setting` configured in initKouyu, so initKouyu must have run first; when denied,
     * it shows a guide dialog.
     */
    private void requestAllPermissions() {
        if (rxPermissions != null) {
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                    .subscribe(
                            granted -> {
                                if (granted) {
                                    SkEgnManager.getInstance(this).
                                            initCloudEngine("YOUR_APP_KEY", "YOUR_SECRET_KEY", id + "", setting);
                                } else {
                                    RegexUtil.showPermissionGuideDialog(PreviewClassActivity.this, "此功能需要文件以及录音权限");
                                }
                            });
        }
    }

    /**
     * Configures the speech-evaluation engine: voice activity detection on, cloud engine type, no
     * online provision but with provision updates allowed. The init listener records a start time,
     * and its callbacks do nothing.
     */
    private void initKouyu() {
        setting = EngineSetting.getInstance(this);
        setting.setVADEnabled(true);
        setting.setEngineType("cloud");
        setting.setUseOnlineProvision(false);
        setting.setNeedUpdateOnlineProvision(true);
        setting.setOnInitEngineListener(new OnInitEngineListener() {
            long start = new Date().getTime();

            @Override
            public void onStartInitEngine() {

            }

            @Override
            public void onInitEngineSuccess() {

            }

            @Override
            public void onInitEngineFailed(String msg) {

            }
        });
    }

    /**
     * Posts the word-list request and opens a word screen. PreviewType 1 opens WordPreviewActivity
     * and any other value opens PreviewWordsActivity, with the same four extras; a null Data opens
     * nothing.
     */
    public void GetPreviewWordList(String json) {

        PostRequest<GetPreviewWordListBean> request = OkGo.<GetPreviewWordListBean>post(UrlUtils.GetPreviewWordList)
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .upJson(json);
        request.execute(new JsonCallback<GetPreviewWordListBean>() {
            @Override
            public void onSuccess(Response<GetPreviewWordListBean> response) {
                if (response != null) {
                    GetPreviewWordListBean body = response.body();
                    GetPreviewWordListBean.DataBean data = body.getData();
                    if (data != null) {
                        if (data.getPreviewType()==1){
                            Intent intent=new Intent(PreviewClassActivity.this, WordPreviewActivity.class);
                            intent.putExtra("CourseWareId",tiaomuId);
                            intent.putExtra("CourseId",courseId);
                            intent.putExtra("CourseType",courseType);
                            intent.putExtra("CourseTime",courseTime);
                            startActivity(intent);
                        }else {
                            Intent intent=new Intent(PreviewClassActivity.this, PreviewWordsActivity.class);
                            intent.putExtra("CourseWareId",tiaomuId);
                            intent.putExtra("CourseId",courseId);
                            intent.putExtra("CourseType",courseType);
                            intent.putExtra("CourseTime",courseTime);
                            startActivity(intent);
                        }
                    }
                }
            }
            @Override
            public void onError(Response<GetPreviewWordListBean> response) {
                super.onError(response);
            }
        });
    }


    /**
     * Play and stop toggle for the audio clips. The button's current icon decides which action
     * runs: the play icon means audio is playing, so a tap stops it.
     */
    private class PalyListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // The current drawable's constant state is compared with the play mipmap; play() sets
            // that icon when playback starts, and completion or stop swaps in the stop icon.
            if (iv_play_and_stop.getDrawable().getCurrent().getConstantState().
                    equals(getResources().getDrawable(R.mipmap.keqianyuxi_icon_play).getConstantState())) {
                // 停止
                currentPosition = mediaPlayer.getCurrentPosition();
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                iv_play_and_stop.setImageDrawable(getResources().getDrawable(R.mipmap.keqianyuxi_icon_stop));
                if (timer != null) {
                    // purge only removes cancelled tasks; the polling task keeps running, but it
                    // updates the bar only while the player is playing.
                    timer.purge();
                }
            } else {
                if (mediaPlayer != null) {
                    // reset is required after stop, because a stopped player cannot take a new
                    // data source.
                    mediaPlayer.reset();
                }
                if (mp3Audition != null && mp3Audition.size() > 0) {
                    // With one clip, that clip plays. With several, the clip chosen from the list
                    // plays, or the first clip when none has been chosen.
                    if (mp3Audition.size() == 1) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                play(mp3Audition.get(0).getOssAudioUrl());
                            }
                        }).start();
                    } else {
                        if (mp3URL != null) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    play(mp3URL);
                                                }
                                            });
                                        }
                                    });
                                }
                            }).start();
                        } else {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    play(mp3Audition.get(0).getOssAudioUrl());
                                                }
                                            });
                                        }
                                    });
                                }
                            }).start();

                        }
                    }
                }
            }
            // Shows the saved offset unless the user is dragging. For example, after stopping at
            // 12,000 ms the bar jumps to 12,000.
            if (!isSeekBarChanging) {
                seekBar.setProgress(currentPosition);
            }
        }
    }

    //设置学习进度
    public class MySeekBar implements SeekBar.OnSeekBarChangeListener {

        /**
         * Progress is in milliseconds because play() sets the bar's maximum to the clip duration;
         * DateFormatUtils.getHours2 formats it for the label.
         */
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            progresshours = DateFormatUtils.getHours2(progress);
            tv_progress.setText(progresshours);
        }

        //开始拖动
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            //如果touch一停止直接就移动了，而无法看到效果，因此这里添加了一个变量判断
            isSeekBarChanging = true;
        }

        //停止拖动
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seeks the player and stores the position, so a later play resumes from the dragged
            // point.
            isSeekBarChanging = false;
            //让当前进度条带动
            mediaPlayer.seekTo(seekBar.getProgress());
            currentPosition = seekBar.getProgress();
        }
    }

    /**
     * Read-only remark dialog showing the title and CourseDesc, or "未填写" when the remark is empty.
     * It is stored in setTeachingMaterialDialog so the close button can cancel it; neither an
     * outside tap nor back dismisses it.
     */
    private void lookTeachingMaterialDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.look_teaching_material_dialog,
                null);
        TextView level = layout.findViewById(R.id.ltmd_level);
        ImageView ltmd_close = layout.findViewById(R.id.ltmd_close);
        TextView ltmd_remark = layout.findViewById(R.id.ltmd_remark);
        level.setText(title);

        if (TextUtils.isEmpty(CourseDesc)) {
            ltmd_remark.setText("未填写");
        } else {
            ltmd_remark.setText(CourseDesc);
        }
        ltmd_remark.setMovementMethod(ScrollingMovementMethod.getInstance());
        // setCancelable(false) and setCanceledOnTouchOutside(false) leave the close icon as the
        // only way out.
        setTeachingMaterialDialog = new AlertDialog.Builder(PreviewClassActivity.this, R.style.Dialog).create();
        setTeachingMaterialDialog.setCanceledOnTouchOutside(false);
        setTeachingMaterialDialog.setCancelable(false);
        setTeachingMaterialDialog.show();
        setTeachingMaterialDialog.getWindow().setContentView(layout);
        ltmd_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTeachingMaterialDialog.cancel();
            }
        });
    }

    /**
     * Dialog for entering a remark. Submit sends the trimmed text through AssociationLinked;
     * cancel and close only dismiss the dialog.
     */
    private void setTeachingMaterialDialog() {
        final LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.set_teaching_material_dialog, null);
        TextView level = layout.findViewById(R.id.stmd_level);
        TextView cancel = layout.findViewById(R.id.stmd_cancel);
        TextView submit = layout.findViewById(R.id.stmd_submit);
        ImageView stmd_close = layout.findViewById(R.id.stmd_close);
        final EditText submit_remark = layout.findViewById(R.id.stmd_remark);
        // Hard input cap of 200 characters, enforced while typing, separate from the 50-character
        // check below.
        submit_remark.setFilters(new InputFilter[]{new MaxTextLengthFilter(mContext, 200, "限200字以内")});
        LinearLayout stmd_clear_remark = layout.findViewById(R.id.stmd_clear_remark);
        level.setText(title);
        setTeachingMaterialDialog = new AlertDialog.Builder(PreviewClassActivity.this, R.style.Dialog).create();
        setTeachingMaterialDialog.setView(inflater.inflate(R.layout.set_teaching_material_dialog, null));
        setTeachingMaterialDialog.setCanceledOnTouchOutside(false);
        setTeachingMaterialDialog.setCancelable(false);
        setTeachingMaterialDialog.show();
        setTeachingMaterialDialog.getWindow().setContentView(layout);
        submit_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the trimmed text exceeds 50 characters, a toast shows and the text is cut
                // to its first 49 characters, with the cursor at the end. For example, 51
                // characters become 49. The setText call runs this watcher again, but 49 passes
                // the check, so the cycle stops.
                if (submit_remark.getText().toString().trim().length() > 50) {
                    Toasty.normal(PreviewClassActivity.this, "不能超过50个字哦~").show();
                    String substring = submit_remark.getText().toString().trim().substring(0, 49);
                    submit_remark.setText(substring);
                    submit_remark.setSelection(substring.length());
                }
            }
        });
        stmd_clear_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit_remark.setText("");
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTeachingMaterialDialog.cancel();
            }
        });
        stmd_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTeachingMaterialDialog.cancel();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String description = submit_remark.getText().toString().trim();
                // The text is trimmed before sending, so whitespace-only input is sent as an empty
                // description.
                AssociationLinked(description);
            }
        });
    }

    /**
     * Posts the remark as form parameters: courseWareId, UserLessonId (sent as "-1" when no extra
     * was given) and description. A progress dialog covers the request and is dismissed in both
     * callbacks.
     */
    void AssociationLinked(final String description) {
        mDialog = ProgressDialogUtil.create(mContext, "提交中...");
        mDialog.show();
        PostRequest<String> request = OkGo.<String>post(UrlUtil.Association_URL)
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .params("courseWareId", courseWareId + "")
                .params("UserLessonId", UserLessonId + "")
                .params("description", description);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // The server's Msg text is shown as the toast either way.
                String status = JsonUtils.getString(response.body(), "Status", "");
                String message = JsonUtils.getString(response.body(), "Msg", "");
                // Status defaults to an empty string, so a body without Status is treated as a
                // failure.
                if (status.equals("1")) {
                    // On success, the remark dialog closes, the relation and remark are kept
                    // locally, the button becomes "查看教材信息", and other listeners are told through
                    // AssociationEvent(true).
                    setTeachingMaterialDialog.cancel();
                    IsRelation = true;
                    CourseDesc = description;
                    Toasty.normal(PreviewClassActivity.this, message).show();
                    associated_courseware_btn.setVisibility(View.VISIBLE);
                    associated_courseware_btn.setText("查看教材信息");
                    //通知关联教材成功
                    EventBus.getDefault().post(new AssociationEvent(true));
                } else {
                    Toasty.normal(PreviewClassActivity.this, message).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
    }

    /**
     * 获取文件链接
     *
     * @param Url
     */
    private void setUrl(final String Url) {
        // Sends the raw document URL to the signing endpoint. Data holds a JSON object whose
        // SignedUrl field is appended to the server viewer address; the result is stored in docUrl
        // and passed with home_17_value to SystemUtils.getH5Url before loading. An empty body is
        // ignored, and a non-1 status or a network error shows a toast.
        String url = UrlUtil.GetSignedUrl_Url;
        PostRequest<String> request = OkGo.<String>post(url)//
                .headers("Access-Token", token)//
                .headers("Access-Value", id)//
                .params("Url", Url);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                if (!TextUtils.isEmpty(body)) {
                    int status = JsonUtils.getInt(body, "Status", 0);
                    String msg = JsonUtils.getString(body, "Data", "");
                    if (status == 1) {
                        String h5Url = JsonUtils.getString(msg, "SignedUrl", "");
                        docUrl = ServerUrlUtils.SERVER_URL + "/static/web/viewer.html?App=";
                        docUrl = docUrl + h5Url;
                        setPdf(SystemUtils.getH5Url(home_17_value, docUrl, "?App=" + h5Url));
                    } else {
                        Toasty.normal(PreviewClassActivity.this, "接口异常，请稍后重试！").show();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Toasty.normal(PreviewClassActivity.this, "接口异常，请稍后重试！").show();
            }
        });
    }

    /**
     * Loads a URL into the shared player; the caller must already have reset it to idle. Once
     * prepared, playback starts, seeks to currentPosition, switches to the play icon, sets the
     * bar's maximum and the duration label to the clip length in milliseconds, and schedules
     * polling every 50 ms.
     */
    private void play(String url) {
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(final MediaPlayer mp) {
                    mp.start();
                    mp.seekTo(currentPosition);
                    iv_play_and_stop.setImageDrawable(getResources().getDrawable(R.mipmap.keqianyuxi_icon_play));
                    final int duration = mp.getDuration();
                    seekBar.setMax(duration);
                    //创建一个Timer对象定时获取当前的播放位置
                    String hours2 = DateFormatUtils.getHours2(duration);
                    tv_duration.setText(hours2);
                    // An existing timer is reused, and each prepare adds another polling task to
                    // it.
                    if (timer == null) {
                        timer = new Timer();
                    }
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Polling moves the bar only while playing, so a stopped or paused
                            // player leaves the bar where it is.
                            if (mp.isPlaying()) {
                                seekBar.setProgress(mp.getCurrentPosition());
                            }
                        }
                    }, 0, 50);


                }
            });
            // At the end of a clip only the icon changes back to stop; the next tap goes through
            // the reset-and-play branch.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    iv_play_and_stop.setImageDrawable(getResources().getDrawable(R.mipmap.keqianyuxi_icon_stop));
                }
            });
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "播放错误", Toast.LENGTH_LONG).show();
            e.printStackTrace();
            System.out.println(e);
        }
    }

    /**
     * Handles messages by doing nothing beyond the base Handler.
     */
    Handler rotationhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    /**
     * Spins the audio button around its centre indefinitely at a constant speed. 3,600,000 degrees
     * over 20,000,000 ms is 0.18 degrees per ms, which is 180 degrees per second, or one turn
     * every 2 seconds.
     */
    private void setRotateAnimation() {
        RotateAnimation animation = new RotateAnimation(0f, 3600000,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);

        animation.setDuration(20000000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        iv_keqianyuxi_yuyinjiaocai.startAnimation(animation);
    }

    /**
     * The parameter shadows the docUrl field, so both the web view and the jump popup get the URL
     * returned by getH5Url.
     */
    private void setPdf(final String docUrl) {

        // Loading starts before the settings are applied; the settings below then apply to the
        // page.
        pdfview.loadUrl(docUrl);
        WebSettings settings = pdfview.getSettings();
        //WebView加载web资源
        settings.setJavaScriptEnabled(true);
        //设置缩放
        settings.setSupportZoom(true);
        //设置适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLoadsImagesAutomatically(true);

        pdfview.getSettings().setBlockNetworkImage(false);
        pdfview.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        pdfview.setWebViewClient(new WebViewClient() {

            // Returning true after loading the link in this view keeps navigation inside the app
            // instead of opening a browser.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                view.loadUrl(url);
                return true;
            }

            // The shared loading dialog shows for each page start and is dismissed at finish. The
            // isDestroyed checks stop a dialog from being shown or dismissed on a closed activity.
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                if (!isDestroyed() && dialog != null) {
                    dialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                if (!isDestroyed() && dialog != null) {
                    if (!isDestroyed() && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        });
        // Opens a popup anchored at the jump icon, without a shadow background, showing the same
        // document URL.
        rl_jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(PreviewClassActivity.this)
                        .hasShadowBg(false)
                        .atView(iv_web_jump)
                        .asCustom(new WebViewPopupView(PreviewClassActivity.this, docUrl))
                        .show();
            }
        });
    }

    /**
     * The adapter is created once, bound to mp3AuditionLists. Later calls only notify, which works
     * because the adapter keeps the same list reference that `handler` appends to.
     */
    private void setListData() {
        if (mAdapter == null) {
            mAdapter = new KeQianYuXiListAdapter(mContext, mp3AuditionLists);
            mMylistview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The timer is cancelled before release, so its task never queries a released player. The
     * loading dialog is dismissed so it does not outlive the window.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if(mediaPlayer!=null){
            mediaPlayer.release();
            mediaPlayer=null;
        }
        if (dialog != null&&dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Adapter for the audio menu rows. It shows each clip's name and marks the row at mCurrentPos
     * as enabled.
     */
    private class KeQianYuXiListAdapter extends BaseAdapter {
        private Context mContext;
        List<KeQianYuXiBean.DataBean.MP3AuditionBean> mp3List;
        public KeQianYuXiListAdapter(Context mContext, List<KeQianYuXiBean.DataBean.MP3AuditionBean> mp3List) {
            this.mp3List = mp3List;
            this.mContext=mContext;
        }
        @Override
        public int getCount() {
            return mp3List.size();
        }

        @Override
        public Object getItem(int position) {
            return mp3List.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a new view gets a holder stored as its tag, and a reused view
            // returns that holder.
            if (convertView == null) {
                holder = new KeQianYuXiListHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_keqianyuxi_list_adapter,null);
                holder.tv_item_keqianyuxi_list_content = (TextView) convertView
                        .findViewById(R.id.tv_item_keqianyuxi_list_content);
                holder.rl_keqianyuxi_playing = convertView.findViewById(R.id.rl_keqianyuxi_playing);

                convertView.setTag(holder);
            } else {
                holder = (KeQianYuXiListHolder) convertView.getTag();
            }
            //脚本title
            String audioScriptTil = mp3List.get(position).getAudioScriptTitle();
            //课程title
            String match = mp3List.get(position).getName();
            //url路径
            String ossURL = mp3List.get(position).getOssAudioUrl();

            holder.tv_item_keqianyuxi_list_content.setText(match);
            // Only the current row's text is enabled, so the row layout can style the selected
            // clip differently from the others.
            if (mCurrentPos == position) {
                holder.tv_item_keqianyuxi_list_content.setEnabled(true);
            } else {
                holder.tv_item_keqianyuxi_list_content.setEnabled(false);
            }
            return convertView;
        }

        private class KeQianYuXiListHolder {
            TextView tv_item_keqianyuxi_list_content;
            RelativeLayout rl_keqianyuxi_playing;
        }
    }
}
