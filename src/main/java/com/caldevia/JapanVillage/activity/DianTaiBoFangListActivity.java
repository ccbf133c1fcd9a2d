/*
 * Shows one radio station's programs: a header with the station image, a banner, the title, the
 * time and a description, and a vertical list of programs with play counts. When panduanbiaoshi is
 * 1, a typed request refreshes only the header, and the list comes from the last playlist JSON
 * saved in preferences. Otherwise initData posts a string request, and mHandler parses its body
 * into both the header and the list. A receiver for "diantaizhengzaibofangdeposition" saves each
 * playlist JSON it gets and rebuilds the list. Every refill changes radioLists in place and ends
 * in initAdapterData, because the adapter holds that same list.
 */
package com.caldevia.JapanVillage.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.makeramen.roundedimageview.RoundedImageView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.DianTaiBoFangListBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil2;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.StatusBarUtil;
import com.caldevia.JapanVillage.utils.Tool;
import com.caldevia.JapanVillage.utils.UrlUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DianTaiBoFangListActivity extends AppCompatActivity implements View.OnClickListener {


    private Context mContext;
    private DianTaiBoFangListAdapter mAdapter;
    private LinearLayout ll_diantaibofanglist_back;
    private RoundedImageView diantaibofanglist_touxiang;
    private TextView tv_diantaibofanglist_name, tv_diantaibofanglist_time,
            tv_diantaibofanglist_content, tv_diantaibofanglist_gengduo,
            tv_diantaibofanglist_quanbubofang;
    private ImageView iv_diantaibofanglist_shunxu;
    private RecyclerView mRecyclerView;
    private ImageSwitcher iv_diantaibofanglist_xuhuatu;
    private String picture;
    private String channelImage;
    private String title;
    private String descrition;
    private String setTopTime;
    private String createTime;
    private RelativeLayout rl_diantaibofanglist_title, rl_diantaibofanglist_quanbu;
    private String token;
    private String id;
    /**
     * Raw body of the last list response. Rows pass it to the player as "result" when
     * panduanbiaoshi is not 1.
     */
    private String result;
    private RelativeLayout meiyoushujushi;
    private LinearLayout youshujushi;

    /**
     * Station id from the intent extra "id", 0 if absent. It is sent as RadioStationId and also
     * handed to the adapter and the player.
     */
    private int bofanglistID;
    /**
     * Sort toggle for the order button: 0 means the ascending list is showing, 1 means the
     * descending one.
     */
    private int Sort = 0;
    /**
     * Message code that initData's callback sets and mHandler checks before parsing.
     */
    public final int DIANTAIBOFANGLIEBIAO = 0;
    /**
     * The single list instance the adapter is built on. It must only be cleared and refilled,
     * never reassigned, or the adapter keeps showing the old object.
     */
    private List<DianTaiBoFangListBean.DataBean.RadioListBean> radioLists = new ArrayList<>();
    private DiaotaiBoFangPositionUpdateIpSelectCity diaotaiBoFangPositionUpdateIpSelectCity;

    /**
     * Position carried by the last playback broadcast; it is only logged here.
     */
    private int boFangPosition;
    private String StrSort;
    /**
     * List parsed from the latest response, saved JSON or broadcast; its items are copied into
     * radioLists.
     */
    private List<DianTaiBoFangListBean.DataBean.RadioListBean> radioList;
    /**
     * Playlist JSON from the last broadcast or from preferences. Rows forward it as "result" when
     * panduanbiaoshi is 1.
     */
    private String mMusicJson;
    /**
     * Intent extra, 0 by default. A value of 1 selects the saved-playlist path both in onCreate
     * and in row clicks.
     */
    private int panduanbiaoshi;


    /**
     * Built with the no-argument constructor during activity construction, so it runs on the main
     * thread and may touch views. Only messages with code DIANTAIBOFANGLIEBIAO and a Status of "1"
     * change anything.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == DIANTAIBOFANGLIEBIAO) {
                result = msg.obj.toString();
                Gson gson = new Gson();
                String Status = JSONObject.parseObject(result).getString("Status");
                if (Status.equals("1")) {
                    DianTaiBoFangListBean objectBean = gson.fromJson(result, DianTaiBoFangListBean.class);
                    // An unparsable body or a missing data block leaves the screen as it was.
                    if (objectBean == null || objectBean.getData() == null) {
                        return;
                    }
                    DianTaiBoFangListBean.DataBean.StationInfoBean stationInfo = objectBean.getData().getStationInfo();
                    radioList = objectBean.getData().getRadioList();

                    picture = stationInfo.getOssPicture();
                    title = stationInfo.getTitle();
                    descrition = stationInfo.getDescrition();
                    setTopTime = stationInfo.getSetTopTime();
                    createTime = stationInfo.getCreateTime();

                    tv_diantaibofanglist_name.setText(title);
                    tv_diantaibofanglist_time.setText(createTime);
                    tv_diantaibofanglist_content.setText(descrition);
                    // A null list shows the empty layout and leaves radioLists and the adapter
                    // untouched.
                    if (radioList == null) {
                        meiyoushujushi.setVisibility(View.VISIBLE);
                        youshujushi.setVisibility(View.GONE);
                    } else {
                        meiyoushujushi.setVisibility(View.GONE);
                        youshujushi.setVisibility(View.VISIBLE);
                        // For example, 12 programs give the label "全部播放 ( 12 )". An empty list
                        // shows the empty layout but still goes through the refill below, so old
                        // rows are removed.
                        if (radioList.size() > 0) {
                            meiyoushujushi.setVisibility(View.GONE);
                            youshujushi.setVisibility(View.VISIBLE);
                            tv_diantaibofanglist_quanbubofang.setText("全部播放 ( " + radioList.size() + " )");
                        } else {
                            meiyoushujushi.setVisibility(View.VISIBLE);
                            youshujushi.setVisibility(View.GONE);
                        }
                        // radioLists is cleared and refilled, so only the latest response is shown.
                        radioLists.clear();
                        radioLists.addAll(radioList);
                        initAdapterData();
                    }
                }
            }
        }
    };

    @SuppressLint({"ResourceType", "FragmentLiveDataObserve"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dian_tai_bo_fang_list);
        // The translucent status bar is applied only on API 22 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        }
        mContext = this;
        // token picks which preference store holds the saved playlist on the panduanbiaoshi == 1
        // path, and it is passed on to the adapter.
        token = SharedPreferencesUtil.getString(this, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        Intent intent = getIntent();

        bofanglistID = intent.getIntExtra("id", 0);
        String pictureUrl = intent.getStringExtra("picture");
        channelImage = intent.getStringExtra("channelImage");
        title = intent.getStringExtra("title");
        createTime = intent.getStringExtra("createTime");
        panduanbiaoshi = intent.getIntExtra("panduanbiaoshi", 0);

        // Must run before the image loads below, which draw into views that initView looks up.
        initView();
        RequestOptions requestOptionstouxiang = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.def_diantai_jingcaituijian);
        Glide.with(mContext)
                .load(channelImage)
                .apply(requestOptionstouxiang)
                .into(diantaibofanglist_touxiang);
        // Hands the banner URL from the intent to Tool.setViewBlur for the ImageSwitcher, with
        // def_home_banner as the default resource.
        Tool.setViewBlur(mContext, pictureUrl, R.mipmap.def_home_banner, iv_diantaibofanglist_xuhuatu);

        if (panduanbiaoshi == 1) {
            // Here the response only refreshes the header fields; the list on this path comes from
            // the saved JSON instead. pageIndex 1 with pageSize 10000 asks for the whole list in
            // one page.
            OkGo.<DianTaiBoFangListBean>post(UrlUtil.AppRadioProgramList_URL)
                    .params("pageIndex", 1)
                    .params("pageSize", 10000)
                    .params("RadioStationId", bofanglistID)
                    .params("Sort", StrSort)
                    .execute(new JsonCallback<DianTaiBoFangListBean>() {
                        @Override
                        public void onSuccess(Response<DianTaiBoFangListBean> response) {
                            DianTaiBoFangListBean.DataBean.StationInfoBean stationInfo = response.body().getData().getStationInfo();
                            picture = stationInfo.getOssPicture();
                            title = stationInfo.getTitle();
                            descrition = stationInfo.getDescrition();
                            setTopTime = stationInfo.getSetTopTime();
                            createTime = stationInfo.getCreateTime();

                            tv_diantaibofanglist_name.setText(title);
                            tv_diantaibofanglist_time.setText(createTime);
                            tv_diantaibofanglist_content.setText(descrition);
                        }

                        @Override
                        public void onError(Response<DianTaiBoFangListBean> response) {
                            super.onError(response);
                        }
                    });

            // An empty token reads the playlist from SharedPreferencesUtil2, any other from
            // SharedPreferencesUtil; the receiver writes the JSON to both stores.
            if (TextUtils.isEmpty(token)) {
                mMusicJson = SharedPreferencesUtil2.getString(mContext, "mMusicJson", "");

            } else {
                mMusicJson = SharedPreferencesUtil.getString(mContext, "mMusicJson", "");

            }
            // radioLists is cleared only when saved JSON exists.
            if (!TextUtils.isEmpty(mMusicJson)) {
                DianTaiBoFangListBean objectBean = new Gson().fromJson(mMusicJson, DianTaiBoFangListBean.class);
                radioLists.clear();
                radioList = objectBean.getData().getRadioList();
            }

            // With no saved JSON, radioList is still null here, so no adapter is created until a
            // broadcast arrives.
            if (radioList != null) {
                radioLists.addAll(radioList);
                initAdapterData();
            }

            // Shows the intent's title and time at once; the asynchronous header request above
            // overwrites them when it returns.
            tv_diantaibofanglist_name.setText(title);
            tv_diantaibofanglist_time.setText(createTime);

        } else {
            // The default path loads the list in ascending order, which matches Sort starting at
            // 0.
            initData(0);

        }
        // The receiver is registered as not exported, so only broadcasts sent from this app reach
        // it.
        diaotaiBoFangPositionUpdateIpSelectCity = new DiaotaiBoFangPositionUpdateIpSelectCity();

        IntentFilter mHomeKeyEventFilter = new IntentFilter();
        mHomeKeyEventFilter.addAction("diantaizhengzaibofangdeposition");
        ContextCompat.registerReceiver(mContext, diaotaiBoFangPositionUpdateIpSelectCity, mHomeKeyEventFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the receiver would outlive the
        // activity.
        mContext.unregisterReceiver(diaotaiBoFangPositionUpdateIpSelectCity);
    }

    /**
     * Each broadcast carries the playing position (0 by default) and the full playlist JSON. The
     * list is rebuilt from that JSON, so the rows reflect the isPlaying flags it holds.
     */
    private class DiaotaiBoFangPositionUpdateIpSelectCity extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            boFangPosition = intent.getIntExtra("BoFangPosition", 0);
            mMusicJson = intent.getStringExtra("mMusicJson");
            Log.e("播放列表正在播放的position：", action + "-----" + boFangPosition);
            Log.e("播放列表接收的json：", action + "-----" + mMusicJson);

            // Both stores get the JSON, so onCreate finds it whether it reads by an empty or a set
            // token.
            SharedPreferencesUtil.putString(mContext, "mMusicJson", mMusicJson);
            SharedPreferencesUtil2.putString(mContext, "mMusicJson", mMusicJson);


            DianTaiBoFangListBean objectBean = new Gson().fromJson(mMusicJson, DianTaiBoFangListBean.class);
            // radioLists is cleared before the null check, so a JSON without a list empties the
            // backing list without creating or notifying the adapter.
            radioLists.clear();
            radioList = objectBean.getData().getRadioList();
            if (radioList != null) {

                radioLists.addAll(radioList);
                initAdapterData();

            }


        }
    }


    private void initView() {
        rl_diantaibofanglist_title = findViewById(R.id.rl_diantaibofanglist_title);
        ll_diantaibofanglist_back = findViewById(R.id.ll_diantaibofanglist_back);
        diantaibofanglist_touxiang = findViewById(R.id.diantaibofanglist_touxiang);
        tv_diantaibofanglist_name = findViewById(R.id.tv_diantaibofanglist_name);
        tv_diantaibofanglist_time = findViewById(R.id.tv_diantaibofanglist_time);
        tv_diantaibofanglist_content = findViewById(R.id.tv_diantaibofanglist_content);
        tv_diantaibofanglist_gengduo = findViewById(R.id.tv_diantaibofanglist_gengduo);
        iv_diantaibofanglist_shunxu = findViewById(R.id.iv_diantaibofanglist_shunxu);
        mRecyclerView = findViewById(R.id.recyclerview_diantaibofanglist_bofanglist);
        iv_diantaibofanglist_xuhuatu = findViewById(R.id.iv_diantaibofanglist_xuhuatu);
        tv_diantaibofanglist_quanbubofang = findViewById(R.id.tv_diantaibofanglist_quanbubofang);
        rl_diantaibofanglist_quanbu = findViewById(R.id.rl_diantaibofanglist_quanbu);
        youshujushi = findViewById(R.id.ll_diantaibofanglist_bofanglist_youshujushi);
        meiyoushujushi = findViewById(R.id.rl_diantaibofanglist_bofanglist_meiyoushujushi);
        // Vertical linear layout for the program rows.
        LinearLayoutManager instance = new LinearLayoutManager(mContext);
        instance.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(instance);


        /** 监听事件 以上是ui**/
        ll_diantaibofanglist_back.setOnClickListener(this);
        tv_diantaibofanglist_gengduo.setOnClickListener(this);
        iv_diantaibofanglist_shunxu.setOnClickListener(this);
    }

    /**
     * Position 0 asks for ascending order; any other value asks for descending. The raw body is
     * sent to mHandler as a DIANTAIBOFANGLIEBIAO message, which does the parsing and UI work.
     */
    private void initData(int position) {
        if (position == 0) {
            StrSort = "asc";//正序
        } else {
            StrSort = "desc";//倒序
        }
        OkGo.<String>post(UrlUtil.AppRadioProgramList_URL)
                .params("pageIndex", 1)
                .params("pageSize", 10000)
                .params("RadioStationId", bofanglistID)
                .params("Sort", StrSort)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Message.obtain reuses a pooled message instead of allocating a new one.
                        Message message = Message.obtain();
                        message.obj = response.body();
                        message.what = DIANTAIBOFANGLIEBIAO;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_diantaibofanglist_back:
                finish();
                break;
            case R.id.tv_diantaibofanglist_gengduo:
                // Opens the detail screen with the header values last set by the intent or by a
                // response.
                Intent intent = new Intent(mContext, DianTaiMoreXiangQingActivity.class);
                intent.putExtra("channelImage", channelImage);
                intent.putExtra("picture", picture);
                intent.putExtra("title", title);
                intent.putExtra("descrition", descrition);
                intent.putExtra("createTime", createTime);
                mContext.startActivity(intent);
                break;
            // Empties the visible list at once, then requests the other order. From Sort 0 it asks
            // for "desc", sets Sort to 1 and shows the zhengxv icon. From Sort 1 it asks for
            // "asc", sets Sort to 0 and shows the daoxv icon.
            case R.id.iv_diantaibofanglist_shunxu:
                if (radioLists != null) {
                    radioLists.clear();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }

                if (Sort == 0) {
                    initData(1);
                    Sort = 1;
                    iv_diantaibofanglist_shunxu.setImageDrawable(getResources().getDrawable(R.mipmap.icon_diantai_zhengxv));
                } else if (Sort == 1) {
                    initData(0);
                    Sort = 0;
                    iv_diantaibofanglist_shunxu.setImageDrawable(getResources().getDrawable(R.mipmap.icon_diantai_daoxv));
                }
                break;
        }
    }

    /**
     * 根据数据请求适配器
     */
    private void initAdapterData() {
        if (mAdapter == null) {
            mAdapter = new DianTaiBoFangListAdapter(mContext, radioLists, token, id, bofanglistID);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();

        }
    }


    /**
     * Inner class, so row clicks read the activity's current panduanbiaoshi, mMusicJson, result,
     * picture and channelImage at click time. Its own token, id and station id are copies taken
     * when the adapter was created.
     */
    public class DianTaiBoFangListAdapter extends RecyclerView.Adapter<DianTaiBoFangListAdapter.ViewHolder> {

        Map<String, Object> item = new HashMap<String, Object>();
        private List<Map<String, Object>> musicList = new ArrayList();
        Context mContext;
        List<DianTaiBoFangListBean.DataBean.RadioListBean> radioLists;
        private String token;
        private String id;
        private int bofanglistID;

        /**
         * Index of the last tapped row, -1 until a row is tapped.
         */
        private int itemposition = -1;


        public DianTaiBoFangListAdapter(Context mContext, List<DianTaiBoFangListBean.DataBean.RadioListBean> radioLists
                , String token, String id, int bofanglistID) {
            this.mContext = mContext;
            this.radioLists = radioLists;
            this.token = token;
            this.id = id;
            this.bofanglistID = bofanglistID;
        }

        @NonNull
        @Override
        public DianTaiBoFangListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diantaibofanglist, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull DianTaiBoFangListAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            String programName = radioLists.get(position).getProgramName();
            radioLists.get(position).getId();
            radioLists.get(position).getMp3Url();
            String timeLength = radioLists.get(position).getTimeLength();
            radioLists.get(position).getCreateTime();
            radioLists.get(position).getIsActive();
            int playBackNum = radioLists.get(position).getPlaybackNum();

            // Both branches set visibility because recycled holders keep the previous row's state.
            boolean isPlaying = radioLists.get(position).isIsPlaying();

            if (isPlaying) {
                holder.iv_item_diantaibofanglist_isplaying.setVisibility(View.VISIBLE);

            } else {
                holder.iv_item_diantaibofanglist_isplaying.setVisibility(View.GONE);

            }

            // Counts below 10000 are shown as they are. Otherwise the count is divided by 10000,
            // rounded half-up to two decimals, and "万" is appended. For example, 12345 gives
            // 1.2345, then 1.23, shown as "1.23万". 15000 gives 1.50, but doubleValue prints it as
            // "1.5万".
            String zhiYinLiang;
            if (playBackNum < 10000) {
                zhiYinLiang = String.valueOf(playBackNum);
                holder.item_tv_diantaibofanglist_bofangliang.setText(zhiYinLiang);
            } else {
                BigDecimal bigDecimal = new BigDecimal(Double.toString(playBackNum));
                BigDecimal bigDecimal2 = new BigDecimal(Double.toString(10000));
                BigDecimal divide = bigDecimal.divide(bigDecimal2, 2, BigDecimal.ROUND_HALF_UP);//保留两位小数四舍五入

                double doubleValue = divide.doubleValue();

                String zhi = doubleValue + "万";
                holder.item_tv_diantaibofanglist_bofangliang.setText(zhi);
            }

            holder.item_tv_diantaibofanglist_programname.setText(programName);
            holder.item_tv_diantaibofanglist_timelength.setText(timeLength);
            // Rows are numbered from one: position 0 shows "1".
            holder.item_tv_diantaibofanglist_position.setText(position + 1 + "");


            // The click reads the row at the position captured when the row was bound.
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isPlaying = radioLists.get(position).isIsPlaying();
                    int programId = radioLists.get(position).getId();
                    itemposition = position;
                    String mp3Url = radioLists.get(position).getMp3Url();
                    // A row already playing only reopens the player with qinwendou 1. Any other
                    // row sends qinwendou 2 with its mp3 URL, the station id, the row index, the
                    // playlist JSON and both images.
                    if (isPlaying) {
                        Intent intent = new Intent(mContext, DianTaiBoFangActivity2.class);
                        intent.putExtra("qinwendou", 1);
                        DianTaiBoFangListActivity.this.startActivity(intent);

                    } else {


                        // On the saved-playlist path, the broadcast or saved JSON goes as
                        // "result"; otherwise the raw list response does.
                        if (panduanbiaoshi == 1) {
                            Intent intent = new Intent(mContext, DianTaiBoFangActivity2.class);
                            intent.putExtra("qinwendou", 2);
                            intent.putExtra("mp3Url1", mp3Url);
                            intent.putExtra("bofanglistID", bofanglistID);
                            intent.putExtra("itemposition", itemposition);
                            intent.putExtra("result", mMusicJson);
                            intent.putExtra("picture", picture);
                            intent.putExtra("channelImage", channelImage);
                            mContext.startActivity(intent);

                        } else {
                            Intent intent = new Intent(mContext, DianTaiBoFangActivity2.class);
                            intent.putExtra("qinwendou", 2);
                            intent.putExtra("mp3Url1", mp3Url);
                            intent.putExtra("bofanglistID", bofanglistID);
                            intent.putExtra("itemposition", itemposition);
                            intent.putExtra("result", result);
                            intent.putExtra("picture", picture);
                            intent.putExtra("channelImage", channelImage);
                            mContext.startActivity(intent);
                        }

                        // Play counts are reported only for rows that were not already playing.
                        AddPlayBackNum(programId);

                    }
                }
            });
        }

        /**
         * Posts the program id to the play-count endpoint. The success body is ignored and errors
         * get the default handling, so the shown count changes only after the list is loaded
         * again.
         */
        private void AddPlayBackNum(int programId) {
            OkGo.<String>post(UrlUtil.AddPlayBackNum_URL)
                    .params("Id", programId)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {


                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }
                    });
        }

        @Override
        public int getItemCount() {
            // Counts the shared radioLists, so clearing it in the activity empties the list on the
            // next notify.
            return radioLists.size();
        }

        /**
         * Caches the row's views once per holder, so binding does no lookups.
         */
        class ViewHolder extends RecyclerView.ViewHolder {


            private final TextView item_tv_diantaibofanglist_programname;
            private final TextView item_tv_diantaibofanglist_bofangliang;
            private final TextView item_tv_diantaibofanglist_timelength;
            private final TextView item_tv_diantaibofanglist_position;
            private final LinearLayout ll_item;
            private final ImageView iv_item_diantaibofanglist_isplaying;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ll_item = itemView.findViewById(R.id.ll_item);
                item_tv_diantaibofanglist_programname = itemView.findViewById(R.id.item_tv_diantaibofanglist_programname);
                item_tv_diantaibofanglist_bofangliang = itemView.findViewById(R.id.item_tv_diantaibofanglist_bofangliang);
                item_tv_diantaibofanglist_timelength = itemView.findViewById(R.id.item_tv_diantaibofanglist_timelength);
                item_tv_diantaibofanglist_position = itemView.findViewById(R.id.item_tv_diantaibofanglist_position);
                iv_item_diantaibofanglist_isplaying = itemView.findViewById(R.id.iv_item_diantaibofanglist_isplaying);
            }
        }
    }
}
