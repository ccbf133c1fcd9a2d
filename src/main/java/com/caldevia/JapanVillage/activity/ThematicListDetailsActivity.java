/*
 * Shows one topic: a header with its title, description and item count, a player for the selected
 * item's audio, and a paged list of its items. The id and JSON "detail" extras from the list
 * screen drive every request and the mini-program share link. showDataInfo fills the header, loads
 * the cover image, starts the first item on page 1 and updates paging. It also rebuilds
 * mBooleanArray, the selection map that setItemChecked later edits to move the highlight and
 * switch audio. Header taps share to WeChat or open a popup for the topic.
 */
package com.caldevia.JapanVillage.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.ThematicListDetailAdapter;
import com.caldevia.JapanVillage.bean.ThematicListDetailsBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.ThematicListDetailsPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.NetworkUtils;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.StatusBarUtil;
import com.caldevia.JapanVillage.utils.StatusBarUtils;
import com.caldevia.JapanVillage.utils.WxUtil;
import com.caldevia.JapanVillage.view.InterestCousePopup;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class ThematicListDetailsActivity extends BasicActivity implements DataContract.View<ThematicListDetailsBean>, View.OnClickListener {

    /**
     * 1-based page of the last video-list request. It is reset by the no-data refresh button and
     * advanced by load-more.
     */
    private int curr=1;

    private RecyclerView recyclerView;
    private RelativeLayout thematic_relative;
    private ImageView iv_left;
    private ThematicListDetailAdapter adapter;
    private DataContract.Presenter presenter;
    private String token;
    private String userId;
    private JzvdStd jzvdstd;
    /**
     * Selection keyed by adapter position, where the header takes position 0. It is created in
     * showDataInfo, so setItemChecked can only run after a response has arrived.
     */
    private SparseBooleanArray mBooleanArray;
    private int id;
    private LinearLayout ll_share;
    private IWXAPI wxapi;
    private String title;
    private String descrition;
    /**
     * Adapter position of the row the user last picked, or -1 when nothing has been picked since
     * page 1 loaded.
     */
    private int mLastCheckedPosition = -1;
    private TextView tvTitle;
    private RelativeLayout rl_nodata;
    /**
     * Cover image kept for the share thumbnail. It stays null until Glide's load completes.
     */
    private Bitmap bitmap;
    private String detail;
    private Dialog dialog;
    private TextView tv_refresh;
    private RelativeLayout rl_buttom;
    private ThematicListDetailsBean.DataBean.PubsubjectBean pubsubject;


    //专题详情HeaderView
    private View thematiclistdetails_header;
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_all;


    //分享缩略图边长
    private static final int THUMB_SIZE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //通过代码方式，设置沉浸式间距
        super.onCreate(savedInstanceState);
        // Makes the status bar translucent on API 22 and above. getView then pushes the title bar
        // down by the status bar height so it is not drawn under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_thematiclistdetails;
    }

    @Override
    protected void getView() {
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");

        Intent intent = getIntent();
        // Defaults to 0 if the extra is missing. The value is sent as the topic id in every list
        // request.
        id = intent.getIntExtra("id", 0);
        detail = intent.getStringExtra("detail");


        //专题详情HeaderView
        thematiclistdetails_header = View.inflate(this, R.layout.thematiclistdetails_header, null);
        tv_title = thematiclistdetails_header.findViewById(R.id.tv_title);
        tv_content =  thematiclistdetails_header.findViewById(R.id.tv_content);
        tv_all =  thematiclistdetails_header.findViewById(R.id.tv_all);
        ll_share =  thematiclistdetails_header.findViewById(R.id.ll_share);
        rl_buttom =  thematiclistdetails_header.findViewById(R.id.rl_buttom);

        thematic_relative = findViewById(R.id.thematic_relative);
        jzvdstd = findViewById(R.id.jzvdstd);
        recyclerView = findViewById(R.id.recyclerView);
        iv_left = findViewById(R.id.iv_left);
        tvTitle = findViewById(R.id.tv_title);
        rl_nodata = findViewById(R.id.rl_nodata);
        tv_refresh = findViewById(R.id.tv_refresh);
        dialog = ProgressDialogUtil.create(this, "正在加载中...");
        tvTitle.setText("专题详情");

        //设置沉浸式顶部间距
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) thematic_relative.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this);
        thematic_relative.setLayoutParams(layoutParams);
        jzvdstd.backButton.setVisibility(View.GONE);
        jzvdstd.batteryLevel.setVisibility(View.GONE);

    }

    @Override
    protected void setListener() {
        tv_refresh.setOnClickListener(this);
        rl_buttom.setOnClickListener(this);
        ll_share.setOnClickListener(this);
        iv_left.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ThematicListDetailAdapter(R.layout.item_thematiclistdetails,null,this);
        recyclerView.setAdapter(adapter);
        //Header
        adapter.removeAllHeaderView();
        adapter.addHeaderView(thematiclistdetails_header);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // curr is advanced first, so showDataInfo sees the page number it asked for.
                curr++;
                presenter.start(ParameterMap.getPubSubjectVideoList(""+curr,""+id));

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the index into the data. Adding 1 turns it into the adapter position
                // that follows the header, which is the key scheme used by mBooleanArray and
                // setItemChecked.
                setItemChecked(position+1);
            }
        });

    }

    @Override
    protected void setData(boolean isNetWork) {
        new ThematicListDetailsPresenter(this, this);
        presenter.start(ParameterMap.getPubSubjectVideoList(""+curr,""+id));
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }



    @Override
    public void showLoading() {
        // Skipped once the activity is destroyed, so the dialog is never shown over a dead window.
        if(!isDestroyed()){
            if (dialog != null) {
                dialog.show();
            }
        }

    }

    @Override
    public void dismissLoading() {
        if(!isDestroyed()){
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

    }

    @Override
    public void showDataInfo(ThematicListDetailsBean thematicListDetailsBean) {
        if(thematicListDetailsBean!=null){
            ThematicListDetailsBean.DataBean data = thematicListDetailsBean.getData();
            if(data!=null){
                List<ThematicListDetailsBean.DataBean.ListBean> list = data.getList();
                int total = data.getTotal();
                // A total of zero or less hides the player and list and shows the no-data panel
                // with its refresh button.
                if(total>0){
                    rl_nodata.setVisibility(View.GONE);
                    jzvdstd.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // The selection map is rebuilt on every response and handed to the adapter.
                    // Key 1 marks the first data row, which sits after the header. Later pages keep
                    // the row the user picked.
                    mBooleanArray = new SparseBooleanArray(total);
                    adapter.getSparseBooleanArray(mBooleanArray);
                    mBooleanArray.put(curr>1 && mLastCheckedPosition>-1 ? mLastCheckedPosition : 1,true);
                    if(curr==1){
                        // A fresh first page drops the earlier selection, so key 1 (the first row)
                        // stays the highlighted one.
                        mLastCheckedPosition = -1;
                    }
                    pubsubject = data.getPubsubject();
                    if(pubsubject!=null){
                        title = pubsubject.getTitle();
                        descrition = pubsubject.getDescrition();

                        tv_title.setText(title);
                        tv_content.setText(descrition);
                        // The count label shows the server total, not the number of rows loaded so
                        // far.
                        tv_all.setText("全部("+total+")");

                        String ossPicture = pubsubject.getOssPicture();
                        // Glide refuses loads for a destroyed activity, so both image loads are
                        // skipped after teardown.
                        if(!isDestroyed()){
                            Glide.with(this).asBitmap().load(ossPicture).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    // Only kept for sharing. The player's thumbnail is loaded
                                    // separately on the next line.
                                    bitmap = resource;
                                }
                            });

                            Glide.with(this).load(ossPicture).into(jzvdstd.thumbImageView);
                        }
                    }
                    // Assumes 10 items per page: total 25 gives page 3, and total 20 page 2.
                    int page=(total+9)/10;
                    if(list!=null){
                        if(list.size()>0){
                            String mp3Url = list.get(0).getMp3Url();

                            // Only page 1 loads the first item's audio into the player. It
                            // autoplays on Wi-Fi only; otherwise the user starts it.
                            if(curr==1){
                                jzvdstd.setUp(mp3Url, "", 0);
                                if (NetworkUtils.isWifiConnected(this)) {
                                    jzvdstd.startVideo();
                                }
                                adapter.setNewData(list);
                                if(page==1){
                                    adapter.loadMoreEnd();

                                }else{
                                    adapter.loadMoreComplete();

                                }
                            }else{
                                // With total 25, pages 2 and 3 are appended. A fourth request
                                // would exceed page and just close load-more.
                                if(curr<=page){
                                    adapter.addData(list);
                                    adapter.loadMoreComplete();
                                }else{
                                    adapter.loadMoreEnd();
                                }
                            }
                        }else{
                            // An empty or missing list on any page only closes load-more; rows
                            // already shown are kept.
                            adapter.loadMoreEnd();
                        }
                    }else{
                        adapter.loadMoreEnd();
                    }
                }else {
                    rl_nodata.setVisibility(View.VISIBLE);
                    jzvdstd.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }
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

    @Override
    public void onBackPressed() {
        try {
            // If the player uses the back press itself, the activity stays open.
            if (Jzvd.backPress()) {
                return;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    /**
     * 视频暂停
     */
    @Override
    protected void onPause() {
        super.onPause();
        try{
            // Stops playback whenever the screen loses focus. If releasing fails, the activity
            // closes instead of staying with a player in an unknown state.
            Jzvd.releaseAllVideos();
        }catch (Exception e){
            e.printStackTrace();
            finish();
        }
    }

    private String buildTransaction(final String type) {
        // Appends the current milliseconds to the type, e.g. "miniProgram" + millis. A null type
        // gives just the milliseconds.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Expects an adapter position (data index + 1). Tapping the row that is already selected does
     * nothing.
     */
    public void setItemChecked(int position){
        //getListView有HeaderView的时候需要position-1，否则不需要position-1
        if(mLastCheckedPosition == position){
            return;
        }
        // Clearing first means only the new row is marked true. The old row is then refreshed
        // explicitly so its highlight is redrawn.
        mBooleanArray.clear();
        mBooleanArray.put(position,true);
        if(mLastCheckedPosition>-1){
            mBooleanArray.put(mLastCheckedPosition,false);
            adapter.notifyItemChanged(mLastCheckedPosition);
        }
        adapter.notifyDataSetChanged();
        mLastCheckedPosition = position;
        //标记选中条目并播放其音频
        if(adapter.getData().size()>position-1){
            ThematicListDetailsBean.DataBean.ListBean bean = (ThematicListDetailsBean.DataBean.ListBean) adapter.getData().get(position-1);
            if(bean!=null){
                String mp3Url = bean.getMp3Url();
                bean.setChoose(true);
                jzvdstd.setUp(mp3Url, "", 0);
                // Picking a row always starts playback, whatever the network type.
                jzvdstd.startVideo();
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left: {
                finish();
                break;
            }
            case R.id.tv_refresh: {
                // Restarts from page 1, which also resets the selection in showDataInfo.
                curr=1;
                presenter.start(ParameterMap.getPubSubjectVideoList(""+curr,""+id));
                break;
            }
            case R.id.ll_share:{
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = "http://www.qq.com";//兼容低版本的网页链接
                miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
                // The shared page path carries the raw detail JSON received from the list screen
                // as its query value.
                miniProgramObj.path = "pages/openPages/specialDetail/specialDetail"+"?detail="+detail;//小程序页面路径;

                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = title;                    // 小程序消息title
                msg.description =descrition;               // 小程序消息desc
                //小程序消息封面图片
                if(bitmap!=null){
                    // The cover is scaled to a 100x100 thumbnail. If the image has not loaded yet,
                    // the message is sent without a thumbnail.
                    Bitmap bmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
                    msg.thumbData = WxUtil.bmpToByteArray(bmp, true);
                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("miniProgram");
                req.message = msg;
                // Sends the share to a WeChat chat.
                req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
                wxapi.sendReq(req);
                break;
            }
            case R.id.rl_buttom:
                new XPopup.Builder(this).moveUpToKeyboard(false) //如果不加这个，评论弹窗会移动到软键盘上面
                        .asCustom(new InterestCousePopup(this, pubsubject))
                        .show();
                break;
        }
    }
}
