/*
 * Radio playback screen: it reads a playlist JSON, a start index and image URLs from the launching
 * intent, starts and binds MusicService, and starts playback through static MusicService members
 * (mediaPlayer, tag, refeshMusicList2, changeMode) and a separately constructed MusicService
 * instance. A Handler runnable polls the static MediaPlayer to refresh the track name, time labels
 * and seek bar, while a rotating animator on the cover follows play and pause. A bottom dialog
 * lists the programs through an inner RecyclerView adapter backed by radioLists, which is refilled
 * whenever a "diantaizhengzaibofangdeposition" broadcast arrives; a "tuichudenglu" broadcast stops
 * playback. The back key and back icon move the task to the back instead of finishing, and
 * onNewIntent reloads everything only when the intent carries qinwendou == 2.
 */
package com.caldevia.JapanVillage.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.DianTaiBoFangListBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.service.MusicService;
import com.caldevia.JapanVillage.utils.StatusBarUtil;
import com.caldevia.JapanVillage.utils.Tool;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * The fields below are shared by onCreate, onNewIntent, both receivers, the click handlers and the
 * inner adapter, so each load path must refresh them in the same order: read extras, parse JSON,
 * then play.
 */
public class DianTaiBoFangActivity2 extends AppCompatActivity implements View.OnClickListener {



    /**
     * musicTime and musicTotal show millisecond values formatted with the "mm:ss" pattern in UTC,
     * so 125000 ms shows as 02:05; mm holds only minutes within the hour, so 3725000 ms (1 h 2 min
     * 5 s) also shows 02:05.
     */
    private TextView musicTime;
    private TextView musicTotal;
    private String token;
    private SeekBar seekBar;
    private ImageView btnPlayOrPause;
    private TextView musicStatus;
    private RelativeLayout back_relative;
    private ImageSwitcher iv_diantaibofang_bg_xuhuatu;
    private TextView tv_diantaibofang_musicname;
    private int bofanglistID;
    private CircleImageView iv_diantaibofang_image;
    /**
     * Rotates the cover container from 0 to 360 degrees every 10 s without end; play/pause and
     * track changes pause, resume or restart it.
     */
    private ObjectAnimator animator;
    // 显示时间格式
    private SimpleDateFormat time = new SimpleDateFormat("mm:ss");
    /**
     * checked:用来记录第一次点击,立即加载
     */
    private boolean tag1 = false;
    /**
     * checked:用来记录处于播放界面(或相同界面),生命周期判断
     */
    private boolean tag2 = false;
    /**
     * Bound instance, set only in onServiceConnected and cleared in onServiceDisconnected; it
     * stays null until the asynchronous bind completes.
     */
    private MusicService musicService;
    private Dialog dialog;
    private View view;
    private RecyclerView mRecyclerView;
    private DianTaiBoFangMululistAdapter mAdapter;
    private LinearLayout ll_diantaibofang_mululist_shunxu;
    private ImageView iv_diantaibofang_mululist_shunxu;
    private TextView tv_diantaibofang_mululist_shunxu;
    /**
     *
     * 声明
     0 随机
     1列表
     2 单曲
     */
    private int Sort = 1;
    private LinearLayout ll_diantaibofang_mululist_zhengdaoxu;
    private ImageView iv_diantaibofang_mululist_zhengdaoxu;
    private TextView tv_diantaibofang_mululist_zhengdaoxu;
    private RelativeLayout rl_diantaibofang_mululist_close;
    private ImageView btnPlayorMulu;
    private ImageView btnPlayorNext;
    private ImageView btnPlayorPREVIOUS;
    private ImageView iv_diantaibofang_back;
    private String picture;
    private Context mContext;

    /**
     * Message code handled by mHandler; a message with what == 0 carries a JSON string in obj.
     */
    public final int DIANTAIBOFANGLIEBIAO = 0;
    private String mp3Url1;
    private int itemposition;
    /**
     * Instance created with new rather than obtained from the binder; onCreate and onNewIntent
     * play through it, and the logout receiver stops it.
     */
    private MusicService mMusicService;
    /**
     * Program list from the most recently parsed JSON; its items are copied into radioLists, which
     * is the list the dialog adapter actually displays.
     */
    private List<DianTaiBoFangListBean.DataBean.RadioListBean> radioList;
    private int boFangPosition;
    private String musicnameprogramName;
    private String channelImage;
    private DiaotaiBoFangPositionUpdateIpSelectCity diaotaiBoFangPositionUpdateIpSelectCity;
    private TuiChuDengLuUpdateIpSelectCity tuiChuDengLuupdateIpSelectCity;
    private String id;

    /**
     * Both calls use the same intent, so the service receives the JSON plus the current
     * itemposition and mp3Url1 field values; callers must assign those fields first. Starting the
     * service before binding keeps it running after unbindService in onDestroy.
     */
    private void bindServiceConnection(String json) {
        Intent intent = new Intent(DianTaiBoFangActivity2.this, MusicService.class);
        intent.putExtra("json", json);
        intent.putExtra("itemposition", itemposition);
        intent.putExtra("mp3Url1", mp3Url1);
        startService(intent);//服务如果没启动就启动
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);//返回一个 Service 对象中的 IBinder
    }

    /**
     * The order matters: extras are read before findViewById (which blurs picture into the
     * background), and myListener creates animator before the play step below calls
     * animator.start().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dian_tai_bo_fang);
        // Durations count from 0, so they are formatted in UTC, whatever the device's time zone.
        time.setTimeZone(TimeZone.getTimeZone("UTC"));
        //Android 8.0 上按传感器方向,其余不指定方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        mContext = DianTaiBoFangActivity2.this;
        token = SharedPreferencesUtil.getString(DianTaiBoFangActivity2.this, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        Intent intent = getIntent();
        bofanglistID = intent.getIntExtra("bofanglistID", 0);
        itemposition = intent.getIntExtra("itemposition", 0);
        mp3Url1 = intent.getStringExtra("mp3Url1");
        result = intent.getStringExtra("result");
        picture = intent.getStringExtra("picture");
        channelImage = intent.getStringExtra("channelImage");
        findViewById();
        // The translucent status bar treatment is applied only on API 22 and above.
        if (Build.VERSION.SDK_INT >= 22) {
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, back_relative);
        }

        // Binding is asynchronous, so musicService is still null for the rest of onCreate;
        // playback here goes through static calls and mMusicService instead.
        bindServiceConnection(result);
        //json解析
        Parsejson(result);
        //逻辑控制
        myListener();

        /**
         * 播放music
         */
        mMusicService = new MusicService();
        //播放新列表(点击内容列表,列表跟新)
        try {
            // Any exception while loading the new list is printed and ignored, and the code still
            // tries to play itemposition.
            MusicService.refeshMusicList2(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // On IOException the pause icon and animator restart are skipped, leaving the icon as
            // set in the layout.
            mMusicService.playMusic2(itemposition, mContext);
            //播放图标
            btnPlayOrPause.setImageDrawable(getResources().getDrawable(R.mipmap.icon_diantai_zanting));
            //开始播放动画
            animator.start();

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Announces the current channel image to other receivers each time a playlist is loaded.
        FaSongbofangyemianxioatuGuangBo();
        //手动进度条
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; progress is in milliseconds because the polling runnable
                // sets the bar's max to the player's duration.
                if (fromUser) {
                    //progress  滚动时拼出的具体的位置，根据滚动的快慢    `是滚动时刻的真实位置，
                    MusicService.mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Both receivers are registered on the activity context here and unregistered in
        // onDestroy, so they live exactly as long as this activity.
        diaotaiBoFangPositionUpdateIpSelectCity = new DiaotaiBoFangPositionUpdateIpSelectCity();
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("diantaizhengzaibofangdeposition");
        mContext.registerReceiver(diaotaiBoFangPositionUpdateIpSelectCity, filter1);


        tuiChuDengLuupdateIpSelectCity = new TuiChuDengLuUpdateIpSelectCity();
        IntentFilter filter = new IntentFilter();
        filter.addAction("tuichudenglu");
        mContext.registerReceiver(tuiChuDengLuupdateIpSelectCity, filter);

    }

    /**
     * Stops the polling chain, drops both receivers and unbinds; the service itself keeps running
     * because it was also started with startService.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
        mContext.unregisterReceiver(diaotaiBoFangPositionUpdateIpSelectCity);
        mContext.unregisterReceiver(tuiChuDengLuupdateIpSelectCity);
        unbindService(serviceConnection);
    }

    /**
     * Shows the total duration as soon as the binder arrives instead of waiting for the next
     * polling tick.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //返回一个MusicService对象
            musicService = ((MusicService.MyBinder) service).getService();

            Log.i("musicService", "" + musicService);
            musicTotal.setText(time.format(MusicService.mediaPlayer.getDuration()));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            musicService = null;
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //通过解析来确定是否需要刷新(类型)
        int qinwendou = intent.getIntExtra("qinwendou", 0);
        // Any other qinwendou value, including the default 0, leaves the screen and playback as
        // they are. The service is not rebound and the receivers are not registered again on this
        // path.
        if (qinwendou == 2) {
            //刷新 电台 更新数组
            if (radioLists != null) {
                // Both lists are emptied first because showBoFangListDialog appends radioList to
                // radioLists; without this the dialog would show old and new programs together.
                radioLists.clear();
            }
            if (radioList != null) {
                radioList.clear();
            }
            token = SharedPreferencesUtil.getString(mContext, "Token", "");
            id = SharedPreferencesUtil.getString(mContext, "id", "");
            bofanglistID = intent.getIntExtra("bofanglistID", 0);
            itemposition = intent.getIntExtra("itemposition", 0);
            mp3Url1 = intent.getStringExtra("mp3Url1");
            result = intent.getStringExtra("result");
            picture = intent.getStringExtra("picture");
            channelImage = intent.getStringExtra("channelImage");
            // Same parse-then-play sequence as onCreate, using the freshly read extras.
            Parsejson(result);
            MusicService.refeshMusicList2(result);
            try {
                mMusicService.playMusic2(itemposition, mContext);
                //播放图标
                btnPlayOrPause.setImageDrawable(getResources().getDrawable(R.mipmap.icon_diantai_zanting));
                //开始播放动画
                animator.start();

            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reloads the cover with a different placeholder from the one myListener uses.
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.img);
            Glide.with(mContext).load(channelImage).apply(options).into(iv_diantaibofang_image);
            FaSongbofangyemianxioatuGuangBo();
            //手动进度条
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Replaces the listener set in onCreate with one that behaves identically.
                    if (fromUser) {
                        //progress  滚动时拼出的具体的位置，根据滚动的快慢    `是滚动时刻的真实位置，
                        MusicService.mediaPlayer.seekTo(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
    }

    /**
     * Sends the channel image URL under the extra "channelImagename" with action
     * "diantaibofangyemianshiyongdexiaotu".
     */
    private void FaSongbofangyemianxioatuGuangBo() {
        Intent intent = new Intent();
        intent.setAction("diantaibofangyemianshiyongdexiaotu");
        intent.putExtra("channelImagename", channelImage);
        sendBroadcast(intent);
    }

    /**
     * Raw playlist JSON from the latest intent; the adapter also reloads the service list from it
     * before playing a tapped item.
     */
    private String result;
    private List<DianTaiBoFangListBean.DataBean.RadioListBean> radioLists = new ArrayList<>();
    /**
     * Handler on the main thread that rebinds the service with a JSON payload.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case DIANTAIBOFANGLIEBIAO:
                    String json = msg.obj.toString();//获取json数据
                    Gson gson = new Gson();
                    // The payload is parsed with fastjson only to read Status; only "1" triggers a
                    // new bind carrying the full JSON.
                    com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(json);
                    String Status = jsonObject.getString("Status");
                    if (Status.equals("1")) {
                        bindServiceConnection(json);
                    }
                    break;
            }
        }
    };

    /**
     * Builds or refreshes the program dialog from the JSON; a null bean or a null data object
     * returns without touching radioList or the dialog.
     */
    private void Parsejson(String result) {
        // Any parse error is swallowed, so radioList keeps its previous value and the dialog is
        // not built on that call.
        try {
            DianTaiBoFangListBean dianTaiBoFangListBean = new Gson().fromJson(result, DianTaiBoFangListBean.class);
            if (dianTaiBoFangListBean == null) {
                return;
            }
            if (dianTaiBoFangListBean.getData() == null) {
                return;
            }
            // radioList may still be null or empty here; showBoFangListDialog checks for both
            // before filling the adapter.
            radioList = dianTaiBoFangListBean.getData().getRadioList();
            showBoFangListDialog();
        } catch (Exception e) {
        }

    }

    /**
     * This parameterless method overloads Activity.findViewById, so the calls inside it resolve to
     * the framework version taking an id.
     */
    private void findViewById() {
        iv_diantaibofang_back = findViewById(R.id.iv_diantaibofang_back);
        iv_diantaibofang_back.setOnClickListener(this);
        //当前时间
        musicTime = findViewById(R.id.MusicTime);
        musicTotal = findViewById(R.id.MusicTotal);
        seekBar = findViewById(R.id.MusicSeekBar);
        btnPlayOrPause = findViewById(R.id.BtnPlayorPause);
        musicStatus = findViewById(R.id.MusicStatus);
        back_relative = findViewById(R.id.back_relative);
        iv_diantaibofang_bg_xuhuatu = findViewById(R.id.iv_diantaibofang_bg_xuhuatu);
        tv_diantaibofang_musicname = findViewById(R.id.tv_diantaibofang_musicname);
        btnPlayorMulu = findViewById(R.id.BtnPlayorMulu);
        btnPlayorMulu.setOnClickListener(this);
        btnPlayorNext = findViewById(R.id.BtnPlayorNext);
        btnPlayorNext.setOnClickListener(this);
        btnPlayorPREVIOUS = findViewById(R.id.BtnPlayorPREVIOUS);
        btnPlayorPREVIOUS.setOnClickListener(this);
        //动态设置
        try {
            // If the progress drawable is not a LayerDrawable or has fewer than three layers, the
            // exception is caught and the blur at the end of this block is skipped as well.
            Drawable drawable = seekBar.getProgressDrawable();
            LayerDrawable drawable1 = (LayerDrawable) drawable;
            drawable1.getDrawable(2).setColorFilter(getResources().getColor(R.color.color_FD5656), PorterDuff.Mode.SRC);
            Drawable thumb = seekBar.getThumb();
            thumb = seekBar.getThumb();
            thumb.setColorFilter(getResources().getColor(R.color.color_FD5656), PorterDuff.Mode.SRC_ATOP);
            seekBar.invalidate();
            // Needs picture, which onCreate reads from the intent before calling this method.
            Tool.setViewBlur(mContext, picture, R.mipmap.def_home_banner, iv_diantaibofang_bg_xuhuatu);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the cover, configures the rotation animator, starts polling and installs the
     * play/pause handler; it must run before anything calls animator.
     */
    private void myListener() {
        iv_diantaibofang_image = findViewById(R.id.iv_diantaibofang_Image);
        RelativeLayout rl_bofangyemian_xuanzhuantu = findViewById(R.id.rl_diantaibofang_xuanzhuantu);
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.diantai_cd_bg);
        Glide.with(mContext).load(channelImage).apply(options).into(iv_diantaibofang_image);
        animator = ObjectAnimator.ofFloat(rl_bofangyemian_xuanzhuantu, "rotation", 0f, 360f);
        //设置时长为10000ms
        animator.setDuration(10000);
        //设置插值器为线性插值器
        animator.setInterpolator(new LinearInterpolator());
        //设置动画一直重复播放
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // 动画开始
        animator.start();
        // Starts the 200 ms polling chain immediately, before the service has bound.
        handler.post(runnable);
        // MusicService.tag is false while playing and true while paused, so this toggles in the
        // opposite direction of its current value.
        btnPlayOrPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Syncs the seek bar with the player before toggling, so the bar is correct even
                // if polling has not ticked yet.
                if (MusicService.mediaPlayer != null) {
                    seekBar.setProgress(MusicService.mediaPlayer.getCurrentPosition());    //设置进去条进度为MediaPlayer的进度
                    seekBar.setMax(MusicService.mediaPlayer.getDuration());                //设置进度条的long值（总的进度）
                }
                // Playing branch: shows the play icon, toggles through the bound service, marks
                // paused and pauses the rotation.
                if (!MusicService.tag) {
                    btnPlayOrPause.setImageDrawable(getResources().getDrawable(R.mipmap.icon_diantai_bofang));
                    // If the service is not yet bound, only the icon changes; tag and the animator
                    // stay as they were.
                    if (musicService != null) {
                        musicService.playOrPause();

                        MusicService.tag = true;
                        // Both branches pause the animator; the first pause also sets tag1, which
                        // the track-change buttons set too.
                        if (!tag1) {//(!tag1) 做了一次(不是第一次了,动画只需要控制暂停,暂停,重启,暂停,重启!)所以这里只测暂停就好动画

                            animator.pause();//暂停动画
                            tag1 = true;
                        } else {
                            animator.pause();
                        }
                    }
                } else {
                    // Paused branch: shows the pause icon, toggles, resumes the rotation from its
                    // current angle and marks playing.
                    btnPlayOrPause.setImageDrawable(getResources().getDrawable(R.mipmap.icon_diantai_zanting));
                    if (musicService != null) {
                        musicService.playOrPause();
                        animator.resume();//播放动画
                        MusicService.tag = false;
                    }
                }
                // tag2 lets this handler post the runnable only on the first click.
                if (!tag2) {//只针对于 跳转界面和同一界面的区别
                    handler.post(runnable);
                    tag2 = true;
                }
                //true暂停,false播放

                FaSongZanTingBoFangGuangBo();
            }
        });
    }

    /**
     * Broadcasts the current pause state, with true meaning paused, under the extra "tag1".
     */
    private void FaSongZanTingBoFangGuangBo() {
        Intent intent = new Intent();
        intent.setAction("FaSongZanTingBoFangGuangBo");
        // tag is static, so reading it through musicService does not dereference the instance and
        // works even while musicService is null.
        boolean tag = musicService.tag;//true暂停,false播放
        intent.putExtra("tag1", tag);
        sendBroadcast(intent);
    }

    /**
     * The back key sends the task to the background without finishing, so playback, polling and
     * both receivers stay active.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;//否则会调用系统的方法finish() 所以当返回true的时候就可以避免系统调用back();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Receives the service's current playlist and position and rebuilds the dialog list from it.
     */
    private class DiaotaiBoFangPositionUpdateIpSelectCity extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            boFangPosition = intent.getIntExtra("BoFangPosition", 0);
            musicnameprogramName = intent.getStringExtra("musicnameprogramName");
            String mMusicJson = intent.getStringExtra("mMusicJson");
            Gson gson = new Gson();
            DianTaiBoFangListBean dianTaiBoFangListBean = gson.fromJson(mMusicJson, DianTaiBoFangListBean.class);
            // Both lists are cleared before the null checks, so a broadcast without a usable JSON
            // payload leaves radioLists empty.
            if (radioLists != null) {
                radioLists.clear();
            }
            if (radioList != null) {
                radioList.clear();
            }
            if (dianTaiBoFangListBean == null) {
                return;
            }
            if (dianTaiBoFangListBean.getData() == null) {
                return;
            }
            radioList = dianTaiBoFangListBean.getData().getRadioList();
            if (radioList == null) {
                return;
            }
            if (radioList.size() <= 0) {
                return;
            }
            // Copies the items, so later clears of radioList do not empty radioLists.
            radioLists.addAll(radioList);

            if (radioLists == null) {
                return;
            }
            if (radioLists.size() <= 0) {
                return;
            }
            // Creates the adapter on first use, otherwise notifies the existing one of the new
            // contents.
            initAdapterData();
        }
    }

    /**
     * Reacts to the "tuichudenglu" broadcast by stopping playback; the activity stays open and its
     * icons are not reset.
     */
    private class TuiChuDengLuUpdateIpSelectCity extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("广播", "UpdateIpSelectCity onReceive " + "广播接受者");
            Log.e("电台", intent.getAction() + "-----" + intent.getStringExtra("name")
            );
            // Stops the static player and also the separate mMusicService instance.
            if (MusicService.mediaPlayer != null) {
                MusicService.mediaPlayer.stop();
            }
            if (mMusicService != null) {
                mMusicService.stop();
            }
        }
    }

    /**
     * Created during field initialisation on the main thread, so the runnable runs on the UI
     * thread and may update views directly.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler();
    // 实现一个runnable用于连续计时
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick copies the track name from the service and the position and duration from
            // the static player into the labels and seek bar.
            DianTaiBoFangActivity2.this.tv_diantaibofang_musicname.setText(musicService.musicname);
            musicTime.setText(time.format(MusicService.mediaPlayer.getCurrentPosition()));// 展示时间
            seekBar.setProgress(MusicService.mediaPlayer.getCurrentPosition());
            seekBar.setMax(MusicService.mediaPlayer.getDuration());//进度条
            musicTotal.setText(time.format(MusicService.mediaPlayer.getDuration()));//总时间
            // Reposts itself every 200 ms until onDestroy removes it. It reads musicService and
            // the static MediaPlayer directly on each tick.
            handler.postDelayed(this, 200);
        }
    };
    /**
     * Handles the back icon, the playlist button and the next/previous buttons; play/pause has its
     * own listener.
     */
    @Override
    public void onClick(View view) {
        // Next and previous differ only in the direction passed to playNew, +1 or -1.
        switch (view.getId()) {
            case R.id.iv_diantaibofang_back:
                moveTaskToBack(true);
                break;
            case R.id.BtnPlayorMulu:
                ShowDialog();
                break;
            case R.id.BtnPlayorNext:
                /*1为下一首，-1为上一首 */
                try {
                    // Requires the bound service, unlike onCreate, which plays through
                    // mMusicService.
                    musicService.playNew(1, mContext);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // After switching, the icon and tag follow the player's real state: if it is
                // playing, the rotation restarts from 0 degrees; otherwise the screen shows
                // paused.
                if (MusicService.mediaPlayer != null) {
                    if (MusicService.mediaPlayer.isPlaying()) {
                        MusicService.tag = false;
                        btnPlayOrPause.setImageDrawable(getResources().getDrawable(R.mipmap.icon_diantai_zanting));
                        animator.start();
                    } else {
                        btnPlayOrPause.setImageDrawable(getResources().getDrawable(R.mipmap.icon_diantai_bofang));
                        MusicService.tag = true;
                        tag1 = true;
                    }
                }
                break;
            case R.id.BtnPlayorPREVIOUS:
                /*1为下一首，-1为上一首 */
                try {
                    musicService.playNew(-1, mContext);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (MusicService.mediaPlayer != null) {
                    if (MusicService.mediaPlayer.isPlaying()) {
                        MusicService.tag = false;
                        btnPlayOrPause.setImageDrawable(getResources().getDrawable(R.mipmap.icon_diantai_zanting));
                        animator.start();
                    } else {
                        btnPlayOrPause.setImageDrawable(getResources().getDrawable(R.mipmap.icon_diantai_bofang));
                        MusicService.tag = true;
                        tag1 = true;
                    }
                }
                break;
        }
    }

    /**
     * The dialog view is built only on the first call, anchored to the bottom at full width; each
     * call then appends radioList to radioLists and refreshes the adapter.
     */
    private void showBoFangListDialog() {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.diantai_bofang_mululist_view, null);
            // common_dialog is the style applied here; the decor padding is zeroed so the content
            // spans the full width.
            dialog = new Dialog(this, R.style.common_dialog);
            dialog.setContentView(view);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
            mRecyclerView = view.findViewById(R.id.recyclerView_diantaibofang_mululist);
            ll_diantaibofang_mululist_shunxu = view.findViewById(R.id.ll_diantaibofang_mululist_shunxu);
            iv_diantaibofang_mululist_shunxu = view.findViewById(R.id.iv_diantaibofang_mululist_shunxu);
            tv_diantaibofang_mululist_shunxu = view.findViewById(R.id.tv_diantaibofang_mululist_shunxu);
            ll_diantaibofang_mululist_zhengdaoxu = view.findViewById(R.id.ll_diantaibofang_mululist_zhengdaoxu);
            iv_diantaibofang_mululist_zhengdaoxu = view.findViewById(R.id.iv_diantaibofang_mululist_zhengdaoxu);
            tv_diantaibofang_mululist_zhengdaoxu = view.findViewById(R.id.tv_diantaibofang_mululist_zhengdaoxu);
            rl_diantaibofang_mululist_close = view.findViewById(R.id.rl_diantaibofang_mululist_close);
            // Handles the loop-mode toggle and the close button; the other mode row found above
            // gets no listener.
            View.OnClickListener menuClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.ll_diantaibofang_mululist_shunxu:
                            // Each tap cycles Sort 0 to 1 to 2 and back to 0, while the number
                            // passed to changeMode is the old Sort value: switching to list loop
                            // sends 0, single loop sends 1 and random sends 2.
                            if (Sort == 0) {
                                Sort = 1;
                                tv_diantaibofang_mululist_shunxu.setText("列表循环");
                                Toast.makeText(mContext, "列表循环", Toast.LENGTH_SHORT).show();
                                iv_diantaibofang_mululist_shunxu.setImageDrawable(getResources().getDrawable(R.mipmap.icon_liebiaoxunhuan));
                                MusicService.changeMode(0);
                            } else if (Sort == 1) {
                                Sort = 2;
                                tv_diantaibofang_mululist_shunxu.setText("单曲循环");
                                Toast.makeText(mContext, "单曲循环", Toast.LENGTH_SHORT).show();
                                iv_diantaibofang_mululist_shunxu.setImageDrawable(getResources().getDrawable(R.mipmap.icon_diantai_danqvxunhuan));
                                MusicService.changeMode(1);
                            } else if (Sort == 2) {
                                Sort = 0;
                                tv_diantaibofang_mululist_shunxu.setText("随机播放");
                                iv_diantaibofang_mululist_shunxu.setImageDrawable(getResources().getDrawable(R.mipmap.icon_diantai_suijibofang));
                                Toast.makeText(mContext, "随机播放", Toast.LENGTH_SHORT).show();
                                MusicService.changeMode(2);
                            }

                            break;
                        case R.id.rl_diantaibofang_mululist_close:
                            dialog.dismiss();
                            break;
                    }
                }
            };
            rl_diantaibofang_mululist_close.setOnClickListener(menuClickListener);
            ll_diantaibofang_mululist_shunxu.setOnClickListener(menuClickListener);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(manager);
        }
        // An empty or missing list leaves any existing adapter contents unchanged.
        if (radioList == null) {
            return;
        }
        if (radioList.size() <= 0) {
            return;
        }
        // Callers that reload clear radioLists first; otherwise this append would duplicate
        // entries.
        radioLists.addAll(radioList);

        if (radioLists == null) {
            return;
        }
        if (radioLists.size() <= 0) {
            return;
        }
        initAdapterData();
    }

    /**
     * dialog exists only after showBoFangListDialog has run, which requires Parsejson to have
     * found a data object.
     */
    private void ShowDialog() {
        dialog.show();
    }

    /**
     * The adapter keeps a reference to radioLists rather than a copy, so clearing or appending in
     * the activity changes what it shows.
     */
    private void initAdapterData() {
        if (mAdapter == null) {
            mAdapter = new DianTaiBoFangMululistAdapter(mContext, radioLists);
            if (mRecyclerView != null) {
                mRecyclerView.setAdapter(mAdapter);
            }
        } else {
            // Later refreshes only notify, so the adapter is created once and reused.
            mAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Non-static inner class, so clicks reach the activity's dialog, bound service, result, play
     * button and animator.
     */
    public class DianTaiBoFangMululistAdapter extends RecyclerView.Adapter<DianTaiBoFangMululistAdapter.ViewHolder> {
        List<DianTaiBoFangListBean.DataBean.RadioListBean> radioLists;
        Context mContext;
        /**
         * Shadows the activity's itemposition field; a click writes the tapped index here, not
         * into the activity.
         */
        private int itemposition = -1;

        public DianTaiBoFangMululistAdapter(Context mContext, List<DianTaiBoFangListBean.DataBean.RadioListBean> radioLists) {
            this.mContext = mContext;
            this.radioLists = radioLists;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diantai_mululist, parent, false);
            return new DianTaiBoFangMululistAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Each row shows the program name, a 1-based number (position 0 shows "1") and a
            // playing marker.
            String programName = radioLists.get(position).getProgramName();
            holder.item_tv_diantai_mululist_programname.setText(programName);
            holder.item_diantai_mululist_position.setText((position + 1) + "");
            // The marker comes from the isPlaying flag in the parsed JSON, so it changes only when
            // a new playlist broadcast refreshes the list.
            boolean aBoolean = radioLists.get(position).isIsPlaying();
            if (aBoolean){
                holder.iv_item_diantai_nululist_isplaying.setVisibility(View.VISIBLE);
            }else {
                holder.iv_item_diantai_nululist_isplaying.setVisibility(View.GONE);
            }
            holder.ll_item_diantai_mululist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind time, so tapping the row already marked
                    // as playing just closes the dialog.
                    boolean a = radioLists.get(position).isIsPlaying();
                    int id = radioLists.get(position).getId();
                    itemposition = position;
                    String mp3Url1 = radioLists.get(position).getMp3Url();
                    if (a){
                        dialog.dismiss();
                    }else {
                        //播放新列表(点击内容列表,列表跟新)
                        MusicService.refeshMusicList2(result);
                        // Reloads the service list from result before playing the tapped index
                        // through the bound service.
                        try {
                            musicService.playMusic2(position, mContext);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Shows the pause icon and restarts the rotation, even if playMusic2 threw
                        // an IOException.
                        btnPlayOrPause.setImageDrawable(getResources().getDrawable(R.mipmap.icon_diantai_zanting));
                        animator.start();

                        dialog.dismiss();
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the shared radioLists, so the count reflects every clear and append made by
            // the activity.
            return radioLists.size();
        }

        /**
         * Holds the row views looked up once per inflated item.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            private final LinearLayout ll_item_diantai_mululist;
            private final TextView item_tv_diantai_mululist_programname;
            private final TextView item_diantai_mululist_position;
            private final ImageView iv_item_diantai_nululist_isplaying;

            public ViewHolder(View itemView) {
                super(itemView);
                ll_item_diantai_mululist = itemView.findViewById(R.id.ll_item_diantai_mululist);
                item_tv_diantai_mululist_programname = itemView.findViewById(R.id.item_tv_diantai_mululist_programname);
                item_diantai_mululist_position = itemView.findViewById(R.id.item_diantai_mululist_position);
                iv_item_diantai_nululist_isplaying = itemView.findViewById(R.id.iv_item_diantai_nululist_isplaying);
            }
        }
    }
}
