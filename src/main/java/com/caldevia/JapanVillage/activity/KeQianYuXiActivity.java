/*
 * Shows a lesson preview screen that loads lesson details from one of two endpoints, chosen by
 * intent extras, and lays out a document, an audio playlist and an optional video link. Both
 * requests pass their JSON to the main-thread handler, which fills the fields and then starts a
 * second request for a signed document URL that setPdf loads into the WebView. Audio runs through
 * one reused MediaPlayer: play() prepares a URL, seeks to currentPosition, and a Timer copies the
 * position into the seek bar. The play icon doubles as the play state that PalyListener reads.
 * Users with right 0 can link the courseware, which posts an AssociationEvent.
 */
package com.caldevia.JapanVillage.activity;

import android.annotation.SuppressLint;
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.caldevia.JapanVillage.view.popup.PreviewPop;
import com.caldevia.JapanVillage.view.popup.WebViewPopupView;
import com.caldevia.fifty.tone.basemodel.utils.DateFormatUtils;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.fifty.tone.basemodel.utils.ServerUrlUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：课前预习界面
 */

@SuppressWarnings("all")
public class KeQianYuXiActivity extends AppCompatActivity {
    private ImageView iv_keqianyuxi_back;
    private TextView tv_keqianyuxi_title;
    /**
     * Playback offset in milliseconds that play() seeks to once the player is prepared; set by a
     * seek-bar drag and by a pause, and reset to 0 when another playlist row is picked.
     */
    private int currentPosition;
    /**
     * Loading dialog shown while the WebView page loads and dismissed when it finishes or when the
     * activity is destroyed.
     */
    private Dialog dialog;
    private RelativeLayout rl_top,rl_yinpin;
    private SeekBar seekBar;
    private ImageView iv_keqianyuxi_shipinjiaocai,iv_keqianyuxi_yuyinjiaocai;
    private WebView pdfview;
    private ImageView iv_play_and_stop,iv_menu;
    private LinearLayout ll_keqianyuxi_menu,ll_courseware;
    private MediaPlayer mediaPlayer;
    /**
     * Holds whichever dialog lookTeachingMaterialDialog or setTeachingMaterialDialog created last;
     * the close and cancel buttons and the association success callback all close it through this
     * field.
     */
    private AlertDialog setTeachingMaterialDialog;
    private AlertDialog lookTeachingMaterialDialog;
    private Button associated_courseware_btn;
    private LinearLayout associated_courseware_linear;
    private Context mContext;
    /**
     * Index of the highlighted playlist row; getView enables the row text only at this index.
     */
    private int mCurrentPos = 0;
    /**
     * Two 0/1 toggles: menutag tracks whether the playlist menu is open, YuYintag whether the
     * audio panel is open.
     */
    private int menutag = 0,YuYintag = 0;
    private RelativeLayout rl_jump;
    private ImageView iv_web_jump;
    /**
     * Shared holder field that each getView call overwrites before it fills its row.
     */
    private KeQianYuXiListAdapter.KeQianYuXiListHolder holder;
    private KeQianYuXiListAdapter mAdapter;
    private MyListView mMylistview;
    /**
     * Audio list from the most recent response, used by PalyListener to choose a track. The
     * accumulating list below backs the adapter.
     */
    private List<KeQianYuXiBean.DataBean.MP3AuditionBean> mp3Audition;
    /**
     * id is read from preferences under "id" and sent as the Access-Value header on every request.
     * videoUrlFull decides whether the video button is shown.
     */
    private String token,id,title,videoUrl,docUrl,videoUrlFull;
    /**
     * isSeekBarChanging is true while the user drags the seek bar, so PalyListener does not
     * overwrite the thumb position.
     */
    private boolean isSeekBarChanging,isCellPlay;
    private String mp3URL;
    private TextView tv_progress,tv_duration;
    private String progresshours;
    private Timer timer;
    /**
     * Server flag that shows ll_courseware and makes the association button show a PreviewPop
     * before opening the dialog.
     */
    private boolean learned;
    /**
     * Same list object the adapter was built on, so an item-click position indexes the row that
     * was tapped.
     */
    private List<KeQianYuXiBean.DataBean.MP3AuditionBean> mp3AuditionLists=new ArrayList<>();
    //获取用来拼接url的能用作参数的字段
    private int courseArrangeID ,tiaomuId ,courseWareId ,UserLessonId ;
    /**
     * Chooses what the association button does and what it says. AssociationLinked sets it to true
     * after a successful link.
     */
    private Boolean IsRelation ;
    private Dialog mDialog;
    /**
     * CourseDesc becomes null if the extra is missing; the info dialog checks it with
     * TextUtils.isEmpty, which covers null. home_17_value stays null when the cache has no entry.
     */
    private String CourseDesc = "",home_17_value;
    /**
     * Only the value 0 shows the association area; the default is -1, so a missing extra hides it.
     */
    private int right;

    /**
     * Handler that adds nothing to the default Handler behaviour.
     */
    Handler rotationhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, including those in initView below.
        setContentView(R.layout.activity_ke_qian_yu_xi);
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        //课件方法
        ll_courseware = findViewById(R.id.ll_courseware);
        mContext = KeQianYuXiActivity.this;
        token = SharedPreferencesUtil.getString(this, "Token", "");
        id = SharedPreferencesUtil.getString(mContext,"id", "");
        // Reads the cached URL list and picks the "home_17" entry, which setUrl later passes to
        // SystemUtils.getH5Url to build the document address.
        ACache mCache = ACache.get(this, "H5Url");
        if (mCache != null) {
            GetUrlListBean asObject = (GetUrlListBean) mCache.getAsObject("GetUrlListBean");
            if (asObject != null) {
                home_17_value = SystemUtils.searchObjectByKey(asObject.getData().getUrlS(),"home_17");
            }
        }

        Intent intent = getIntent();
        courseArrangeID = intent.getIntExtra("courseArrangeID",-1);
        tiaomuId = intent.getIntExtra("tiaomuId",-1);
        IsRelation = intent.getBooleanExtra("IsRelation",false);
        UserLessonId = intent.getIntExtra("UserLessonId",-1);
        courseWareId = intent.getIntExtra("courseWareId",-1);
        right = intent.getIntExtra("right",-1);
        CourseDesc = intent.getStringExtra("CourseDesc");

        // Created before any request starts, so the WebView callbacks in setPdf always find a
        // dialog to show and dismiss.
        dialog = ProgressDialogUtil.create(this, "正在加载中...");
        // One player for the whole screen. play() resets and reuses it for each track, and
        // onDestroy releases it.
        mediaPlayer = new MediaPlayer();
        // initView must run before the button text and visibility below are set, because it
        // assigns those view fields.
        initView();
        // getBooleanExtra returns a primitive with a false default, so the Boolean field is never
        // null here.
        if (IsRelation) {
            associated_courseware_btn.setText("查看教材信息");
        }else {
            associated_courseware_btn.setText("设为教材");
        }
        if (right == 0) {
            associated_courseware_linear.setVisibility(View.VISIBLE);
        }else {
            associated_courseware_linear.setVisibility(View.GONE);
        }
        // courseArrangeID takes priority: with courseArrangeID=5 and tiaomuId=8 only initData
        // runs, and with -1 and 8 initData2 runs. When both are -1 nothing is loaded and the
        // screen stays empty.
        if (courseArrangeID != -1) {
            initData();
        }else if (tiaomuId != -1) {
            initData2();
        }
    }

    /**
     * Posts the arrangement id as a JSON body with the token headers. On success the body goes to
     * handler, which runs on the main thread, so all parsing and view updates happen there. A
     * failure shows nothing.
     */
    private void initData() {
        String url = UrlUtil.Preview_URL;
        String params = ParameterMap.Preview(String.valueOf(courseArrangeID));
        // OkGo delivers callbacks on the main thread. The extra thread below only posts a Message,
        // and the handler brings the work back to the main thread.
        PostRequest<String> Preview = OkGo.<String>post(url).headers("Access-Token", token).headers("Access-Value", id).upJson(params);
        Preview.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                final String json = response.body();
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        Message msg = handler.obtainMessage();
                        msg.obj = json;
                        handler.sendMessage(msg);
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
     * Same flow as initData, but asks for courseware detail by tiaomuId. The response reaches the
     * same handler, so it is parsed as a KeQianYuXiBean too.
     */
    private void initData2() {
        String url = UrlUtil.CourseWareDetail_URL;
        String params = ParameterMap.CourseWareDetail(String.valueOf(tiaomuId));
        PostRequest<String> CourseWareDetail = OkGo.<String>post(url).headers("Access-Token", token).headers("Access-Value", id).upJson(params);
        CourseWareDetail.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                final String json = response.body();
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        Message msg = handler.obtainMessage();
                        msg.obj = json;
                        handler.sendMessage(msg);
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
     * Finds every view and wires the listeners that do not depend on server data. The play and
     * video listeners are attached later in handler, once the data has arrived.
     */
    private void initView() {
        rl_top = findViewById(R.id.rl_top);
        seekBar = findViewById(R.id.playSeekBar);
        seekBar.setOnSeekBarChangeListener(new MySeekBar());
        tv_progress = findViewById(R.id.tv_progress);
        tv_duration = findViewById(R.id.tv_duration);
        associated_courseware_btn = findViewById(R.id.associated_courseware_btn);
        associated_courseware_linear = findViewById(R.id.associated_courseware_linear);
        iv_play_and_stop = findViewById(R.id.iv_play_and_stop);
        iv_keqianyuxi_back = findViewById(R.id.iv_keqianyuxi_back);
        tv_keqianyuxi_title = findViewById(R.id.tv_keqianyuxi_title);
        iv_keqianyuxi_shipinjiaocai = findViewById(R.id.iv_keqianyuxi_shipinjiaocai);
        iv_keqianyuxi_yuyinjiaocai = findViewById(R.id.iv_keqianyuxi_yuyinjiaocai);
        pdfview = findViewById(R.id.pdfview);
        rl_yinpin = findViewById(R.id.rl_yinpin);
        ll_keqianyuxi_menu = findViewById(R.id.ll_keqianyuxi_menu);
        mMylistview = findViewById(R.id.keqianyuxi_menu_mylistview);
        iv_menu = findViewById(R.id.iv_menu);
        rl_jump = findViewById(R.id.rl_jump);
        iv_web_jump = findViewById(R.id.iv_web_jump);
        iv_keqianyuxi_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the playlist menu: from 0 it opens and sets 1, from 1 it closes
                // and sets 0.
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
                switch (YuYintag) {
                    // Opening the audio panel hides the video button so the two panels never show
                    // together.
                    case 0:
                        rl_yinpin.setVisibility(View.VISIBLE);
                        iv_keqianyuxi_shipinjiaocai.setVisibility(View.GONE);
                        YuYintag = 1;
                        break;
                    case 1:
                        rl_yinpin.setVisibility(View.GONE);
                        // After the audio panel closes, the video button comes back only when
                        // videoUrlFull is set. The menu is collapsed too and menutag reset, so the
                        // next menu tap opens it.
                        if (TextUtils.isEmpty(videoUrlFull)){
                            iv_keqianyuxi_shipinjiaocai.setVisibility(View.GONE);
                        }else {
                            iv_keqianyuxi_shipinjiaocai.setVisibility(View.VISIBLE);
                        }
                        ll_keqianyuxi_menu.setVisibility(View.GONE);
                        menutag = 0;
                        YuYintag = 0;
                        break;
                }
            }
        });
        associated_courseware_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A linked lesson opens the read-only info dialog. Otherwise a learned lesson
                // first shows PreviewPop, whose callback opens the link dialog whatever type it
                // reports, and an unlearned lesson opens the dialog directly.
                if (IsRelation){
                    lookTeachingMaterialDialog();
                }else {
                    if (learned) {
                        new XPopup.Builder(KeQianYuXiActivity.this)
                                .moveUpToKeyboard(false)
                                .asCustom(new PreviewPop(KeQianYuXiActivity.this,new PreviewPop.OnclickInterface() {
                                    @Override
                                    public void onClick(int type) {
                                        setTeachingMaterialDialog();
                                    }
                                })).show();
                    }else {
                        setTeachingMaterialDialog();
                    }
                }
            }
        });
        mMylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Updates the highlight first so the tapped row turns enabled even when it has no
                // audio.
                mCurrentPos = position;
                mAdapter.notifyDataSetChanged();
                String ossAudioUrl = mp3AuditionLists.get(position).getOssAudioUrl();
                if (!TextUtils.isEmpty(ossAudioUrl)) {
                    mp3URL = ossAudioUrl;
                    // The old timer is cancelled and cleared so onPrepared creates a fresh one for
                    // the new track instead of adding a second progress task.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    mediaPlayer.reset();
                    // Zeroing the offset makes the new track start from the beginning rather than
                    // at the previous track's position.
                    currentPosition = 0;
                    // The thread only posts back to the UI thread, so play() always runs on the
                    // main thread. The toast appears at once, before preparation finishes.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    play(mp3URL);
                                }
                            });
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
     * 教材信息弹窗
     */
    private void lookTeachingMaterialDialog() {
        // Shows the lesson title and the saved description. The description scrolls, and an empty
        // or null one shows a placeholder.
        View dialogView= ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.look_teaching_material_dialog, null);
        TextView ltmd_level =  dialogView.findViewById(R.id.ltmd_level);
        ImageView ltmd_close =  dialogView.findViewById(R.id.ltmd_close);
        TextView ltmd_remark =  dialogView.findViewById(R.id.ltmd_remark);
        ltmd_level.setText(title);
        if (TextUtils.isEmpty(CourseDesc)) {
            ltmd_remark.setText("未填写");
        }else {
            ltmd_remark.setText(CourseDesc);
        }
        ltmd_remark.setMovementMethod(ScrollingMovementMethod.getInstance());//可滑动
        // Stored in the shared field so the close icon can cancel it. It cannot be dismissed by
        // back or an outside touch, only by the close icon.
        setTeachingMaterialDialog = new AlertDialog.Builder(this, R.style.Dialog).create();
        setTeachingMaterialDialog.setCanceledOnTouchOutside(false);
        setTeachingMaterialDialog.setCancelable(false);
        setTeachingMaterialDialog.show();
        // The content view is set after show(), so it replaces the default alert layout installed
        // when the dialog is created.
        setTeachingMaterialDialog.getWindow().setContentView(dialogView);
        ltmd_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTeachingMaterialDialog.cancel();
            }
        });
    }

    //设为教材的dialog
    @SuppressLint("SetTextI18n")
    private void setTeachingMaterialDialog() {
        LayoutInflater inflater=(LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        View dialogView=inflater.inflate(R.layout.set_teaching_material_dialog, null);
        TextView stmd_level =  dialogView.findViewById(R.id.stmd_level);
        TextView stmd_cancel =  dialogView.findViewById(R.id.stmd_cancel);
        TextView stmd_submit =  dialogView.findViewById(R.id.stmd_submit);
        ImageView stmd_close =  dialogView.findViewById(R.id.stmd_close);
        final EditText stmd_remark =  dialogView.findViewById(R.id.stmd_remark);
        // Input is capped at 200 characters by the filter, and the watcher below applies a tighter
        // limit.
        stmd_remark.setFilters(new InputFilter[]{new MaxTextLengthFilter(mContext,200, "限200字以内")});
        LinearLayout stmd_clear_remark =  dialogView.findViewById(R.id.stmd_clear_remark);
        stmd_level.setText(title);
        setTeachingMaterialDialog = new AlertDialog.Builder(this, R.style.Dialog).create();
        // The window content is replaced with dialogView after show(), so the listeners below act
        // on dialogView's views.
        setTeachingMaterialDialog.setView(inflater.inflate(R.layout.set_teaching_material_dialog, null));
        setTeachingMaterialDialog.setCanceledOnTouchOutside(false);
        setTeachingMaterialDialog.setCancelable(false);
        setTeachingMaterialDialog.show();
        setTeachingMaterialDialog.getWindow().setContentView(dialogView);

        stmd_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                // When the trimmed text goes past 50 characters it is replaced by its first 49. A
                // 51-character entry becomes 49, and the setText call fires this watcher again,
                // which stops because 49 is not over 50.
                if (stmd_remark.getText().toString().trim().length() > 50) {
                    Toasty.normal(KeQianYuXiActivity.this, "不能超过50个字哦~").show();
                    String string1 = stmd_remark.getText().toString().trim().substring(0, 49);
                    stmd_remark.setText(string1);
                    // Puts the cursor at the end, since setText would otherwise move it.
                    stmd_remark.setSelection(string1.length());
                }
            }
        });

        stmd_clear_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stmd_remark.setText("");
            }
        });

        stmd_cancel.setOnClickListener(new View.OnClickListener() {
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
        stmd_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String remark = stmd_remark.getText().toString().trim();
                AssociationLinked(remark);
            }
        });
    }

    //设为教材接口
    void AssociationLinked(final String description) {
        mDialog = ProgressDialogUtil.create(mContext,"提交中...");
        mDialog.show();
        PostRequest<String> AssociationRequest =
                OkGo.<String>post(UrlUtil.Association_URL)
                        .headers("Access-Token",token).headers("Access-Value",id)
                        .params("courseWareId",""+courseWareId)
                        .params("UserLessonId",""+UserLessonId)
                        .params("description", description);
        AssociationRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                String Status = JsonUtils.getString(response.body(), "Status", "");
                String Msg = JsonUtils.getString(response.body(), "Msg", "");
                if (Status.equals("1")) {
                    setTeachingMaterialDialog.cancel();
                    // From now on the button opens the info dialog instead of the link dialog,
                    // without reloading the screen.
                    IsRelation = true;
                    CourseDesc = description;
                    Toasty.normal(KeQianYuXiActivity.this, Msg).show();
                    associated_courseware_btn.setVisibility(View.VISIBLE);
                    associated_courseware_btn.setText("查看教材信息");
                    // Tells other subscribers that the link was made.
                    EventBus.getDefault().post(new AssociationEvent(true));
                }else {
                    Toasty.normal(KeQianYuXiActivity.this, Msg).show();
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
     * Handles the JSON from initData or initData2 on the main thread. Status is read with
     * fastjson, then the whole body is mapped with Gson. Any status other than "1" changes nothing
     * on screen.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String json = msg.obj.toString();
            Gson gson = new Gson();
            String Status = JSONObject.parseObject(json).getString("Status");
            if (Status.equals("1")) {
                KeQianYuXiBean keQianYuXiBean = gson.fromJson(json, KeQianYuXiBean.class);
                KeQianYuXiBean.DataBean data = keQianYuXiBean.getData();
                title = data.getTitle();
                String ossAssistUrl = data.getOssAssistUrl();
                String url = data.getUrl();
                //ppt方法
                setUrl(url);
                mp3Audition = data.getMP3Audition();
                videoUrl = data.getOssVideoUrl();
                videoUrlFull = data.getOssVideoUrlFull();
                learned = data.isLearned();
                if (learned) {
                    ll_courseware.setVisibility(View.VISIBLE);
                }else {
                    ll_courseware.setVisibility(View.GONE);
                }
                tv_keqianyuxi_title.setText(title);
                if (TextUtils.isEmpty(videoUrlFull)) {
                    iv_keqianyuxi_shipinjiaocai.setVisibility(View.GONE);
                }else {
                    iv_keqianyuxi_shipinjiaocai.setVisibility(View.VISIBLE);
                }
                // The play button gets its listener only when tracks exist, so with an empty or
                // null list tapping it does nothing.
                if (mp3Audition != null && mp3Audition.size() > 0) {
                    iv_menu.setVisibility(View.VISIBLE);
                    iv_keqianyuxi_yuyinjiaocai.setVisibility(View.VISIBLE);
                    // Appends to the list the adapter uses, so each successful response adds rows
                    // to the playlist.
                    mp3AuditionLists.addAll(mp3Audition);
                    setListData();
                    iv_play_and_stop.setOnClickListener(new PalyListener());
                }else {
                    iv_keqianyuxi_yuyinjiaocai.setVisibility(View.GONE);
                }
                // Opening the video pauses the audio and sets the stop icon first, so PalyListener
                // treats the audio as paused when the user comes back.
                iv_keqianyuxi_shipinjiaocai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            iv_play_and_stop.setImageDrawable(getResources().getDrawable(R.mipmap.keqianyuxi_icon_stop));
                        }
                        Intent intent = new Intent(mContext,KeQianYuXiVideoJiaoCaiActivity.class);
                        intent.putExtra("videoUrlFull",videoUrlFull);
                        intent.putExtra("videoUrl",videoUrl);
                        startActivity(intent);
                    }
                });
            }
        }
    };

    /**
     * Asks the server to sign urlStr. The Data field is itself parsed again for SignedUrl. With
     * SignedUrl "abc", docUrl becomes SERVER_URL + "/static/web/viewer.html?App=abc", and getH5Url
     * gets home_17_value, docUrl and "?App=abc" to produce the address the WebView loads. An empty
     * body does nothing, and a non-1 status or a network error shows a toast.
     */
    private void setUrl(String urlStr) {
        PostRequest<String> UrlOfH5 = OkGo.<String>post(UrlUtil.GetSignedUrl_Url)
                .headers("Access-Token", token).headers("Access-Value",id)
                .params("Url",urlStr);
        UrlOfH5.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                if (!TextUtils.isEmpty(body)) {
                    int status = JsonUtils.getInt(body, "Status", 0);
                    String data = JsonUtils.getString(body, "Data", "");
                    if (status == 1) {
                        String SignedUrl = JsonUtils.getString(data, "SignedUrl", "");
                        docUrl = ServerUrlUtils.SERVER_URL + "/static/web/viewer.html?App=" + SignedUrl;
                        setPdf(SystemUtils.getH5Url(home_17_value,docUrl,"?App="+SignedUrl));
                    }else {
                        Toasty.normal(KeQianYuXiActivity.this, "接口异常，请稍后重试！").show();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Toasty.normal(KeQianYuXiActivity.this, "接口异常，请稍后重试！").show();
            }
        });
    }

    /*
     * 关键点是在onPrepared()中进行seekTo和start
     */
    private void play(String url){

        try {
            // Reset returns the shared player to the idle state, so a new data source can be set
            // whether it was playing, stopped or prepared.
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();         //异步准备，不卡UI线程
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(final MediaPlayer mp) {
                    // Starts playback and then jumps to the saved offset. After a pause at 12000
                    // ms, playback resumes near 12 s, and a freshly picked track resumes at 0.
                    mp.start();
                    mp.seekTo(currentPosition);
                    // The play icon is the state PalyListener reads, so it is set only once
                    // playback has actually started.
                    iv_play_and_stop.setImageDrawable(getResources().getDrawable(R.mipmap.keqianyuxi_icon_play));
                    // The seek bar range is the track length in milliseconds, so its progress
                    // values are playback positions and can be passed straight to seekTo.
                    seekBar.setMax(mp.getDuration());
                    String duration = DateFormatUtils.getHours2(mp.getDuration());
                    tv_duration.setText(duration);
                    // A timer left from an earlier play is reused, and the new task below is added
                    // to it.
                    if (timer == null) {
                        timer = new Timer();
                    }
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Every 50 ms, while audio plays, copies the position into the seek
                            // bar. That fires onProgressChanged, which updates the time label.
                            if (mp.isPlaying()) {
                                int currentPosition = mp.getCurrentPosition();
                                seekBar.setProgress(currentPosition);
                            }
                        }
                    }, 0, 50);
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // When the track ends the stop icon is shown, so the next tap on the play
                    // button takes the replay branch.
                    iv_play_and_stop.setImageDrawable(getResources().getDrawable(R.mipmap.keqianyuxi_icon_stop));
                }
            });
        } catch (Exception e) {
            // setDataSource and prepareAsync can throw. The error is reported with a toast and not
            // rethrown.
            Toast.makeText(getApplicationContext(), "播放错误", Toast.LENGTH_LONG).show();
            e.printStackTrace();
            System.out.println(e);
        }
    }

    /**
     * Spins the audio button around its centre at a constant rate, 3600000 degrees over 20000000
     * ms, which is 0.18 degrees per millisecond or one turn every 2 seconds, restarting without
     * end.
     */
    private void setRotateAnimation() {
        //创建RotateAnimation对象
        final RotateAnimation rotateAnimation = new RotateAnimation(0, 3600000, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //设置属性
        rotateAnimation.setDuration(20000000);//设置时间
        rotateAnimation.setInterpolator(new LinearInterpolator());//匀速移动
        rotateAnimation.setRepeatCount(Animation.INFINITE);//设置重复的次数
        rotateAnimation.setRepeatMode(Animation.RESTART);//重新开始
        //开启
        iv_keqianyuxi_yuyinjiaocai.startAnimation(rotateAnimation);
    }

    /**
     * Loads the signed viewer page and configures the WebView: scripts on, zoom without built-in
     * controls, page fitted to the width, no cache so every load fetches from the network.
     */
    private void setPdf(final String docUrl) {
        pdfview.loadUrl(docUrl);
        WebSettings ppt_setting = pdfview.getSettings();
        ppt_setting.setJavaScriptEnabled(true);
        ppt_setting.setSupportZoom(true);
        ppt_setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ppt_setting.setLoadWithOverviewMode(true);
        ppt_setting.setBuiltInZoomControls(false);
        ppt_setting.setUseWideViewPort(true);
        ppt_setting.setAllowFileAccess(true);
        //不使用缓存
        ppt_setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ppt_setting.setLoadsImagesAutomatically(true);
        pdfview.getSettings().setBlockNetworkImage(false);

        pdfview.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);

        pdfview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url); //所有跳转的链接都在WebView里加载
                return true;
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The isDestroyed check stops a dialog from being shown on a destroyed activity
                // when a page starts loading late.
                if (!isDestroyed() && dialog != null) {
                    dialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!isDestroyed()) {
                    if (dialog != null) {
                        if (!isDestroyed()) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    }
                }
            }
        });

        // The popup gets this method's docUrl parameter, which hides the field of the same name,
        // so it receives the address from getH5Url, not the field's viewer URL.
        rl_jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(KeQianYuXiActivity.this)
                        .hasShadowBg(false)
                        .atView(iv_web_jump)  // 依附于iv_web_jump显示
                        .asCustom(new WebViewPopupView(KeQianYuXiActivity.this,docUrl))
                        .show();
            }
        });
    }

    /**
     * Keeps the elapsed-time label and the player in step with the seek bar.
     */
    public class MySeekBar implements SeekBar.OnSeekBarChangeListener{
        /**
         * 当进度拖动时执行
         */
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Runs for both user drags and the timer's updates, formatting the millisecond
            // progress with DateFormatUtils.getHours2.
            progresshours = DateFormatUtils.getHours2(progress);
            tv_progress.setText(progresshours);
        }

        /**
         * 当开始拖动时执行
         */
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isSeekBarChanging = true;
        }

        /**
         * 当停止拖动时执行
         */
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            isSeekBarChanging = false;
            // Seeks the player and stores the offset, so a later replay through play(), which
            // seeks to currentPosition after preparing, resumes at the dragged point.
            mediaPlayer.seekTo(seekBar.getProgress());
            currentPosition = seekBar.getProgress();
        }

    }


    /**
     * The adapter is created once over mp3AuditionLists. Later calls only notify it, because it
     * holds the same list that handler appends to.
     */
    private void setListData() {
        if (mAdapter == null){
            mAdapter = new KeQianYuXiListAdapter(mContext,mp3AuditionLists);
            mMylistview.setAdapter(mAdapter);
        }else{
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Lists each track by name and enables only the row at mCurrentPos. It keeps the list
     * reference it was given, so outside changes show after notifyDataSetChanged.
     */
    private class KeQianYuXiListAdapter extends BaseAdapter {

        private Context mContext;
        List<KeQianYuXiBean.DataBean.MP3AuditionBean> mp3List;

        public KeQianYuXiListAdapter(Context mContext, List<KeQianYuXiBean.DataBean.MP3AuditionBean> mp3List) {
            this.mp3List = mp3List;
            this.mContext = mContext;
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
            // The id is the row position, because the tracks carry no id that this adapter uses.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated only when there is no view to recycle. Recycled rows get their
            // holder back from the tag.
            if (convertView == null) {
                holder = new KeQianYuXiListHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_keqianyuxi_list_adapter, null);
                holder.tv_item_keqianyuxi_list_content = convertView.findViewById(R.id.tv_item_keqianyuxi_list_content);
                holder.rl_keqianyuxi_playing = convertView.findViewById(R.id.rl_keqianyuxi_playing);
                convertView.setTag(holder);
            } else {
                holder = (KeQianYuXiListHolder) convertView.getTag();
            }
            String audioScriptTitle   = mp3List.get(position).getAudioScriptTitle();
            String name = mp3List.get(position).getName();
            String ossAudioUrl = mp3List.get(position).getOssAudioUrl();
            holder.tv_item_keqianyuxi_list_content.setText(name);
            // The enabled state is set on every call, because a recycled row may still carry the
            // state of another position.
            if (mCurrentPos == position) {
                holder.tv_item_keqianyuxi_list_content.setEnabled(true);
            }else {
                holder.tv_item_keqianyuxi_list_content.setEnabled(false);
            }
            return convertView;
        }

        private class KeQianYuXiListHolder {
            TextView tv_item_keqianyuxi_list_content;
            RelativeLayout rl_keqianyuxi_playing;
        }
    }

    /**
     * Toggles playback by checking the icon. The play icon means audio is running, so the tap
     * pauses it. Any other icon replays from the saved offset through play().
     */
    private class PalyListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Compares drawables by ConstantState, because a newly loaded drawable is a different
            // object from the one the ImageView shows.
            if (iv_play_and_stop.getDrawable().getCurrent().getConstantState().equals(getResources().getDrawable(R.mipmap.keqianyuxi_icon_play).getConstantState())) {
                // Saves the position before stop, so the next tap resumes from here. For example,
                // a pause at 30000 ms replays from 30000 ms.
                currentPosition = mediaPlayer.getCurrentPosition();
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                iv_play_and_stop.setImageDrawable(getResources().getDrawable(R.mipmap.keqianyuxi_icon_stop));
                if (timer != null) {
                    // purge only drops cancelled tasks. The progress task stays scheduled and
                    // stops moving the bar because isPlaying() is false.
                    timer.purge();
                }
            } else {
                if (mediaPlayer != null) {
                    mediaPlayer.reset();
                }
                if (mp3Audition != null && mp3Audition.size() > 0) {
                    // With one track it always replays that track. With several it replays the row
                    // picked last through mp3URL, or the first track if no row was picked yet.
                    if (mp3Audition.size() == 1) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        play(mp3Audition.get(0).getOssAudioUrl());
                                    }
                                });
                            }
                        }).start();
                    }else {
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
            // After a pause this puts the thumb at the saved offset, unless the user is dragging
            // it.
            if (!isSeekBarChanging) {
                seekBar.setProgress(currentPosition);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped before the player is released, because its task calls isPlaying()
        // on the player, which throws once it is released.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Dismissing a showing dialog here keeps it from outliving the activity's window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
