/*
 * Shows one daily-sentence entry and a paged list of its comments, with the entry in a header view
 * above the comments in a RecyclerView. The entry id comes from a serialized list bean, an int
 * extra or a push payload, and every request sends it. When a login token is stored, requests also
 * carry the Access-Token and Access-Value headers. Details and page 1 of the comments load on
 * create, on pull-to-refresh, after a comment is posted and on each resume that follows a pause,
 * and each of these resets the page counter curr to 1. Likes on the entry and on comments change
 * counters kept in fields, which are patched into the views once the server answers. Sharing
 * fetches poster data, builds a poster bitmap from three loaded images plus rendered text, and
 * hands it to the share library or saves it to storage.
 */
package com.caldevia.JapanVillage.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.Interfaces.MeiRiYiJuDetails;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.MeiRiYiJuDetailsAdapter;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.CommentThumbsUpBean;
import com.caldevia.JapanVillage.bean.DataBean;
import com.caldevia.JapanVillage.bean.GetDailyCommentListBean;
import com.caldevia.JapanVillage.bean.MeiRiYiJuBean;
import com.caldevia.JapanVillage.bean.MeiRiYiJuDetailsBean;
import com.caldevia.JapanVillage.bean.ThumbsUpBean;
import com.caldevia.JapanVillage.bean.ThumbsUpCancelBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;
import com.caldevia.JapanVillage.utils.ImageUtil;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.SPUtils;
import com.caldevia.JapanVillage.utils.SavePictureUtil;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.view.AlignImageSpan;
import com.caldevia.JapanVillage.view.CheckedImageView;
import com.caldevia.JapanVillage.view.DialogDailySentence;
import com.caldevia.fifty.tone.basemodel.utils.DateFormatUtils;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.fifty.tone.basemodel.utils.RegexUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.wx.goodview.GoodView;

import es.dmoral.toasty.Toasty;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener for the header and input-bar taps, and MeiRiYiJuDetails, whose
 * itemThumbsUp method handles like and cancel taps on single comments.
 */
public class MeiRiYiJuDetailsActivity extends BaseActivity implements View.OnClickListener, MeiRiYiJuDetails {

    private ImageView iv_details;
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_thumbsupnum;
    private LinearLayout ll_thumbsupnum;
    private CheckedImageView iv_thumbsupnum;
    private TextView tv_sharenum;
    private LinearLayout ll_sharenum;
    private TextView tv_commentnum;
    private RecyclerView recyclerView;
    private MeiRiYiJuDetailsAdapter adapter;
    private ArrayList<String> list;
    private int pageIndex = 1;
    /**
     * Page size sent with every comment-list request and used in initListData to find the last
     * page. The pageSize returned by the server does not replace it.
     */
    private int pageSize = 8;
    private String token;
    private String userId;
    /**
     * Last composed share poster. The save option writes it to storage, and it stays null until
     * all three image loads in setDaiySentenceShare have succeeded.
     */
    private Bitmap saveBitmap;
    private Bitmap shareBitmap;
    private RelativeLayout rl_content;
    private ImageView iv_publish;
    private LinearLayout ll_publish;
    private EditText et_content;
    private MeiRiYiJuDetailsBean meiRiYiJuDetailsBean;
    /**
     * Entry like count from the last detail response. Like and cancel change it by one locally
     * instead of reloading, so it matches the server only until the next setData or setDataNoToken
     * replaces it.
     */
    private int thumbsUpNum;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Comment page last requested. It starts at 1, load-more raises it before sending the request,
     * and each full reload sets it back to 1. initListData reads it to choose between replacing
     * the list and appending to it.
     */
    private int curr = 1;
    /**
     * Copy of the stored isBuriedPoint flag, which marks that the one-time analytics event for a
     * new user's first comment or like has been sent. It is read again on create, on resume and on
     * each publish tap.
     */
    private boolean isBuriedPoint;
    private String isBuy;
    private LinearLayout ll_day_close;
    private int id;
    /**
     * Background image URL for the share poster. Only setStratUi fills it, from the bean passed in
     * the intent. While it is empty, the share tap shows a toast and sends no request.
     */
    private String ossRealSahare;
    private DialogDailySentence dialogDailySentence;
    private RelativeLayout view_share_pengyouquan;
    private RelativeLayout view_share_weixinhaoyou;
    private RelativeLayout view_share_qq;
    private RelativeLayout view_share_qzone;
    private Button share_cancel_btn;
    /**
     * Share payload that wraps the composed poster. All four platform choices in the share dialog
     * do nothing while it is null.
     */
    private UMImage image;
    private AlertDialog permissioGuidenDialog;
    private RxPermissions rxPermissions;
    private TextView tv_textView;
    private String source;
    private String sentence;
    private ImageView iv_voice;
    private RelativeLayout rl_voice;
    private ImageView iv_voice_img;
    private MediaPlayer mediaPlayer;
    /**
     * Audio URL from the detail response. An empty value hides the play button, and play hands the
     * value to MediaPlayer.
     */
    private String audioFileURL;
    private boolean isThumbsUp;
    private int totolCount;
    private int pageindex;
    private ImageView iv_empty_comment;
    private LinearLayout ll_nodata;
    private Dialog proGressdialog;
    /**
     * Entry passed in from the list screen. When present, its fields fill the header at once,
     * before the detail request returns, and its id replaces the int extra.
     */
    private MeiRiYiJuBean.DataBean.DslistBean dsListBean;
    private GoodView goodView;
    private Dialog progressDialog;
    private Dialog dialogLoad;
    /**
     * Raw push payload read by handleOpenClick: either the intent's data URI as a string or the
     * JMessageExtra extra.
     */
    private String data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mei_ri_yi_ju_details);
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        Intent intent = getIntent();
        rxPermissions = new RxPermissions(this);
        // The cast sits inside a try block, so an extra of another type only logs the error and
        // leaves dsListBean null.
        try {
            dsListBean = (MeiRiYiJuBean.DataBean.DslistBean) getIntent().getSerializableExtra("dslistBean");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            id = intent.getIntExtra("id", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The bean's id replaces the int extra. handleOpenClick runs after this step, so an id
        // found in a push payload replaces both.
        if (dsListBean != null) {
            id = dsListBean.getId();
        }
        handleOpenClick();
        // This value lasts only until the detail response arrives, because initData overwrites
        // isThumbsUp with the server's flag.
        isThumbsUp = intent.getBooleanExtra("isThumbsUp", false);
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");
        isBuriedPoint = SPUtils.getBoolean(this, "isBuriedPoint", false);
        isBuy = SharedPreferencesUtil.getString(this, "isBuy", "");
        // Both progress dialogs are created once and reused: progressDialog covers comment
        // posting, and dialogLoad covers share preparation and the start of a share.
        goodView = new GoodView(this);
        progressDialog = ProgressDialogUtil.create(this,"提交评论中...");
        dialogLoad =ProgressDialogUtil.create(this,"正在加载中...");
        // initView must run before setListener and setStratUi, because both use the views it looks
        // up and the adapter it creates.
        initView();
        setListener();
        if (dsListBean != null) {
            setStratUi(dsListBean);
        }
        //有token就调取带token接口  否则不带
        if (TextUtils.isEmpty(token)) {
            // Without a token, the comment list and the details are requested without auth
            // headers. The two requests are independent and fill different parts of the screen, so
            // the order in which they answer does not matter.
            setListDataNoToken(1);
            setDataNoToken();
        } else {
            setListData(1);
            setData();
        }
        // The player created here is released in onPause. play creates a new one whenever it finds
        // the field null.
        mediaPlayer = new MediaPlayer();
    }

    /**
     * Fills the header from the passed bean, so the screen shows content before the detail request
     * completes. The like icon state is not set here, only in initData. This method also stores
     * the share background URL, which initData does not set.
     */
    private void setStratUi(MeiRiYiJuBean.DataBean.DslistBean dslistBean) {
        ossRealSahare = dslistBean.getOssRealSahare();
        GlideLoadUtil.getInstance().glideLoad(this, dslistBean.getOssImg(), iv_details, R.mipmap.def_dajiaderiyu, R.mipmap.def_dajiaderiyu);
        tv_title.setText(dslistBean.getSentence());
        tv_content.setText(dslistBean.getSource());
        tv_thumbsupnum.setText(dslistBean.getThumbsUpNum() + "");
        tv_sharenum.setText( dslistBean.getShareNum()+"");
        tv_commentnum.setText("最新评论（"+dslistBean.getCommentNum() + ")");
    }

    /**
     * Requests one page of comments for the current id with the login headers. The parsed response
     * goes to initListData, which uses curr to decide whether it replaces or extends the list.
     * Errors go to JsonCallback's default handling and change no state, so curr keeps any value
     * load-more has already advanced.
     */
    private void setListData(int pageIndex) {
        String url = UrlUtil.GetDailyCommentList_URL;
        String content = ParameterMap.GetDailyCommentList(id + "", pageIndex + "", pageSize + "");
        OkGo.<String>post(url)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .upJson(content)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // Gson returns null for an empty body, and initListData skips a null bean.
                        GetDailyCommentListBean getDailyCommentListBean = new Gson().fromJson(body, GetDailyCommentListBean.class);
                        initListData(getDailyCommentListBean);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }



    /**
     * Same request as setListData but without the Access-Token and Access-Value headers. It is
     * used while no login token is stored.
     */
    private void setListDataNoToken(int pageIndex) {
        String url = UrlUtil.GetDailyCommentList_URL;
        String content = ParameterMap.GetDailyCommentList(id + "", pageIndex + "", pageSize + "");
        OkGo.<String>post(url)
                .upJson(content)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        GetDailyCommentListBean getDailyCommentListBean = new Gson().fromJson(body, GetDailyCommentListBean.class);
                        initListData(getDailyCommentListBean);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }

    /**
     * 加载最新评论的List数据
     */
    private void initListData(GetDailyCommentListBean getDailyCommentListBean) {
        // Nothing changes when the response or its data is null.
        if (getDailyCommentListBean != null) {
            if (getDailyCommentListBean.getData() != null) {
                List<GetDailyCommentListBean.DataBean.DataListBean> dataList = getDailyCommentListBean.getData().getDataList();

                totolCount = getDailyCommentListBean.getData().getTotolCount();
                // The last page is totolCount / pageSize rounded up. For example, totolCount 25
                // with 8 per page gives page 4 and 24 gives page 3, so responses are appended while
                // curr is at most that page and load-more ends after that.
                int page = (totolCount + this.pageSize - 1) / this.pageSize;
                // This local pageSize and the pageindex field hold the server's values, but the
                // page bound above is computed from the field this.pageSize.
                int pageSize = getDailyCommentListBean.getData().getPageSize();
                pageindex = getDailyCommentListBean.getData().getPageindex();

                // Page 1 replaces the adapter contents, so a refresh or a reload after posting
                // drops any pages appended earlier.
                if (curr == 1) {
                    adapter.setNewData(dataList);
                   // With exactly one comment in total, the footer goes straight to its end state.
                   // Any other total, zero included, marks loading complete and leaves load-more
                   // open.
                   if ( totolCount == 1){
                       adapter.loadMoreEnd();
                   }else {
                       adapter.loadMoreComplete();
                   }

                    // The empty image and the no-data block live in the header. They are shown or
                    // hidden only when page 1 arrives, depending on whether that page is empty.
                    if( getDailyCommentListBean.getData().getDataList().size() == 0){
                        iv_empty_comment.setVisibility(View.VISIBLE);
                        ll_nodata.setVisibility(View.VISIBLE);
                    }else {
                        iv_empty_comment.setVisibility(View.GONE);
                        ll_nodata.setVisibility(View.GONE);
                    }
                } else {
                    // Example: with 25 comments, the first three scrolls request pages 2 to 4 and
                    // append them. The fourth scroll raises curr to 5, which is past the last page
                    // 4, so its response only switches the footer to its end state.
                    if (curr <= page) {
                        adapter.addData(dataList);
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
            }
        }
    }


    /**
     * Loads the entry details with the login headers. The parsed bean is kept in the field and
     * drawn by initData, whose like flag sets the entry's like icon.
     */
    private void setData() {
        //根据ID获取每日一句详情
        String url = UrlUtil.DaiySentenceDetail_URL;
        String content = ParameterMap.DaiySentenceDetail(id + "");
        OkGo.<String>post(url)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .upJson(content)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Gson gson = new Gson();
                        meiRiYiJuDetailsBean = gson.fromJson(body, MeiRiYiJuDetailsBean.class);
                        initData(meiRiYiJuDetailsBean);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }


    /**
     * Token-free version of setData, used while logged out. Its response goes through the same
     * initData.
     */
    private void setDataNoToken() {
        //根据ID获取每日一句详情
        String url = UrlUtil.DaiySentenceDetail_URL;
        String content = ParameterMap.DaiySentenceDetail(id + "");
        OkGo.<String>post(url)
                .upJson(content)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Gson gson = new Gson();
                        meiRiYiJuDetailsBean = gson.fromJson(body, MeiRiYiJuDetailsBean.class);
                        initData(meiRiYiJuDetailsBean);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }

    /**
     * Draws a detail response only when its status is 1; any other status leaves the header as it
     * was. It keeps the audio URL, sentence and source for later playback and sharing, and redraws
     * the counts. It then sets the like icon, color and checked state from the server's flag, and
     * the like tap later reads that checked state to choose between like and cancel.
     */
    private void initData(MeiRiYiJuDetailsBean meiRiYiJuDetailsBean) {
        if (meiRiYiJuDetailsBean.getStatus() == 1) {
            MeiRiYiJuDetailsBean.DataBean data = meiRiYiJuDetailsBean.getData();
            audioFileURL = data.getAudioFileURL();
            sentence = data.getSentence();
            source = data.getSource();
            if (TextUtils.isEmpty(audioFileURL)) {
                rl_voice.setVisibility(View.GONE);
            } else {
                rl_voice.setVisibility(View.VISIBLE);
            }

            // Glide refuses to start a load for a destroyed activity, so the image load is skipped
            // once the activity is finishing.
            if (!isFinishing()) {
                GlideLoadUtil.getInstance().glideLoad(this, data.getOssImg(), iv_details, R.mipmap.def_dajiaderiyu, R.mipmap.def_dajiaderiyu);
            }
            // The text is cleared first because append would otherwise add to the text left by the
            // previous response on every reload.
            tv_textView.setText("");
            // The two leading spaces give the image span a character to replace at index 0 and
            // keep one space between the icon and the source text.
            SpannableString spString = new SpannableString("  "+data.getSource());
            // An ImageSpan draws its drawable inside the drawable's bounds, so without setBounds
            // the icon would have zero size.
            Drawable image = getDrawable(R.mipmap.ic_transfer);
            image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());//根据图片的尺寸重设
            AlignImageSpan span = new AlignImageSpan(image, 4);
            spString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_textView.append(spString);
            tv_title.setText(data.getSentence());
            // The count is kept in a field because like and cancel change it by one locally.
            thumbsUpNum = data.getThumbsUpNum();
            tv_content.setText(data.getSource());
            tv_thumbsupnum.setText(thumbsUpNum + "");
            tv_sharenum.setText(data.getShareNum() + "");
            tv_commentnum.setText("最新评论（"+data.getCommentNum() + ")");
            isThumbsUp = data.isIsThumbsUp();
            if (isThumbsUp) {
                iv_thumbsupnum.setImageResource(R.mipmap.day_like_red);
                tv_thumbsupnum.setTextColor(getResources().getColor(R.color.thumbsup));
                iv_thumbsupnum.setChecked(true);
            } else {
                tv_thumbsupnum.setTextColor(getResources().getColor(R.color.thumbsupcancel));
                iv_thumbsupnum.setImageResource(R.mipmap.day_like);
                iv_thumbsupnum.setChecked(false);
            }
        }

    }

    /**
     * Inflates the header that holds the entry, the counts and the empty-comment views, and adds
     * it to the comment adapter. The header takes adapter position 0, so the position the adapter
     * reports for a comment is one more than its data index. The comment box is focusable only
     * when a token exists, so a logged-out tap reaches onClick directly and opens the login screen
     * instead of raising the keyboard.
     */
    private void initView() {
        View header = View.inflate(this, R.layout.meiriyijudetails_header, null);
        iv_empty_comment = header.findViewById(R.id.iv_empty_comment);
        ll_nodata = header.findViewById(R.id.ll_nodata);
        iv_details = header.findViewById(R.id.iv_details);
        tv_title = header.findViewById(R.id.tv_title);
        tv_content = header.findViewById(R.id.tv_content);
        tv_thumbsupnum = header.findViewById(R.id.tv_thumbsupnum);
        ll_thumbsupnum = header.findViewById(R.id.ll_thumbsupnum);
        iv_thumbsupnum = header.findViewById(R.id.iv_thumbsupnum);
        iv_day_like_red = header.findViewById(R.id.iv_day_like_red);
        tv_sharenum = header.findViewById(R.id.tv_sharenum);
        ll_sharenum = header.findViewById(R.id.ll_sharenum);
        tv_commentnum = header.findViewById(R.id.tv_commentnum);
        tv_textView = header.findViewById(R.id.tv_textView);
        // These views come from the activity layout rather than from the header: the list, the
        // comment input bar and the refresh container.
        recyclerView = findViewById(R.id.recyclerView);
        rl_content = findViewById(R.id.rl_content);
        iv_publish = findViewById(R.id.iv_publish);
        ll_publish = findViewById(R.id.ll_publish);
        et_content = findViewById(R.id.et_content);
        swipeRefreshLayout = findViewById(R.id.meiriyiju_swiperefresh);
        ll_day_close = header.findViewById(R.id.ll_day_close);
        iv_voice = header.findViewById(R.id.iv_voice);
        rl_voice = header.findViewById(R.id.rl_voice);
        iv_voice_img = header.findViewById(R.id.iv_voice_img);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data. The first page arrives through setNewData in
        // initListData.
        adapter = new MeiRiYiJuDetailsAdapter(R.layout.item_latest_comments, null,this,this);
        recyclerView.setAdapter(adapter);
        // Removing all headers before adding keeps exactly one header in the list.
        adapter.removeAllHeaderView();
        adapter.addHeaderView(header);
        if (!TextUtils.isEmpty(token)) {
            et_content.setFocusableInTouchMode(true);
            et_content.setFocusable(true);
            et_content.requestFocus();
        } else {
            et_content.setFocusable(false);
            et_content.setFocusableInTouchMode(false);
        }
        proGressdialog = ProgressDialogUtil.create2(this, "正在加载中...");

    }

    /**
     * Sends all header and input-bar taps to onClick, then installs load-more, the 120-character
     * input limit and pull-to-refresh. It needs initView to have created the adapter and looked up
     * the views first.
     */
    private void setListener() {
        rl_voice.setOnClickListener(this);
        ll_thumbsupnum.setOnClickListener(this);
        ll_sharenum.setOnClickListener(this);
        ll_publish.setOnClickListener(this);
        ll_day_close.setOnClickListener(this);
        rl_content.setOnClickListener(this);
        et_content.setOnClickListener(this);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // curr moves to the next page before the request is sent. commentThumbsUp is set
                // so that the next comment like reads its count from the list data again.
                curr++;
                commentThumbsUp = true;
                if (TextUtils.isEmpty(token)) {
                    setListDataNoToken(curr);
                } else {
                    setListData(curr);
                }
            }
        });
        //编辑监听
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The limit counts trimmed text. Trimmed text longer than 120 characters is cut to
                // its first 120. The setText call below fires this watcher again, but 120 is
                // within the limit, so it does not loop.
                if (et_content.getText().toString().trim().length() > 120) {
                    Toasty.normal(MeiRiYiJuDetailsActivity.this, "不能超过120个字哦~").show();
                    String string = et_content.getText().toString().trim().substring(0, 120);
                    et_content.setText(string);
                    et_content.setSelection(string.length());
                }
            }
        });

        //实现下拉刷新
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload starts 2000 ms after the pull, and only if the spinner is still
                // showing at that point.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshLayout.isRefreshing()) {
                            // A refresh reloads page 1 and the details together, so both the
                            // header counts and the comment list are replaced.
                            commentThumbsUp = true;
                            curr = 1;
                            //获取评论详情数据
                            if (TextUtils.isEmpty(token)) {
                                setListDataNoToken(curr);
                                setDataNoToken();
                            } else {
                                setListData(curr);
                                setData();
                            }
                            // The spinner stops right after the requests are sent, without waiting
                            // for their responses.
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
    }

    /**
     * Handles taps on the header and the input bar. Like, share and the comment box check the
     * login token first and open OneLoginActivity when it is empty. The like tap reads the token
     * from storage again, so a login made in another screen takes effect without restarting this
     * one.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_voice:
                // onClick already runs on the main thread, so runOnUiThread calls play
                // immediately.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        play(audioFileURL);
                    }
                });
                break;
            case R.id.ll_thumbsupnum:
                token = SharedPreferencesUtil.getString(this, "Token", "");
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(this, OneLoginActivity.class));
                    return;
                } else {
                    // The checked state, set by initData and by the like responses, decides which
                    // request is sent: checked means the user has already liked the entry, so the
                    // tap cancels.
                    boolean checked = iv_thumbsupnum.isChecked();
                    if (checked) {
                        //调取取消点赞接口
                        setThumbsUpCancel();
                    } else {
                        //调取点赞接口
                        setThumbSupnum();
                    }

                }

                break;
            case R.id.et_content:
                if (TextUtils.isEmpty(token)) {
                    MyApplication.getInstance().recordClick = -1;
                    Intent intent = new Intent(MeiRiYiJuDetailsActivity.this, OneLoginActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.ll_day_close:
                finish();
                break;
            case R.id.ll_publish:
                // For a user whose isOldUser flag is false, the first comment tap sends the
                // android_comment analytics event once and stores isBuriedPoint, which also stops
                // the like event from being sent later. The flag defaults to true when it was
                // never saved, and then no event is sent.
                boolean isOldUser = SPUtils.getBoolean(this, "isOldUser", true);
                isBuriedPoint = SPUtils.getBoolean(this, "isBuriedPoint", false);
                if (!isOldUser && !isBuriedPoint) {
                    SPUtils.saveBoolean(this, "isBuriedPoint", true);
                    MobclickAgent.onEvent(this, "android_comment");
                }
                long timeMills = System.currentTimeMillis();
                // A tap passes only when at least 1000 ms have elapsed since the last sent
                // comment. timePublish starts at 0, so the first tap always passes. It is only
                // updated once a comment is actually sent.
                if (timeMills - timePublish >= 1000) {
                    String comment = et_content.getText().toString().trim();
                    if (TextUtils.isEmpty(comment)) {
                        Toasty.normal(this, "请输入内容哦~").show();
                        return;
                    }
                    if (comment.length() > 120) {
                        Toasty.normal(this, "不能超过120个字哦~~").show();
                        return;
                    }

                    //调取发布评论接口
                    setCommentDaiySentence(comment);
                    timePublish = timeMills;
                }
                break;
            case R.id.ll_sharenum:
                //分享
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(this, OneLoginActivity.class));
                    return;
                } else {
                    // The share request body is built from the entry id with the article-detail
                    // builder.
                    String content = ParameterMap.GetArticleDetail(id + "");
                    // Without a background URL no poster can be built, so the user gets a toast
                    // and no request is sent.
                    if (!TextUtils.isEmpty(ossRealSahare)) {
                        getDaiySentenceShare(content, ossRealSahare, sentence, source);

                    } else {
                        Toasty.normal(this, "暂无分享图片").show();
                    }
                }

                break;
        }
    }


    /**
     * Posts the trimmed comment for this entry with the login headers and shows progressDialog
     * until the answer arrives. On status 1 it clears the input, hides the keyboard, shows the
     * server's message, resets curr to 1 and reloads the details and page 1, so the new comment
     * count and list appear. Any other status only closes the dialog.
     */
    private void setCommentDaiySentence(String s) {
        progressDialog.show();
        String url = UrlUtil.CommentDaiySentence;
        String content = ParameterMap.CommentDaiySentence(id + "", userId + "", s);
        OkGo.<String>post(url)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .upJson(content)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        DataBean dataBean = new Gson().fromJson(body, DataBean.class);
                        progressDialog.dismiss();
                        if (dataBean.getStatus() == 1) {
                            progressDialog.dismiss();
                            et_content.setText("");
                            hintKeyBoard();
                            Toasty.normal(MeiRiYiJuDetailsActivity.this, dataBean.getMsg()).show();
                            if (TextUtils.isEmpty(token)) {
                                curr = 1;
                                commentThumbsUp = true;
                                //刷新页面
                                setDataNoToken();
                                setListDataNoToken(curr);
                            } else {
                                commentThumbsUp = true;
                                setData();
                                //重新获取评论列表的数据
                                curr = 1;
                                setListData(curr);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        progressDialog.dismiss();
                    }
                });
    }


    /**
     * 隐藏键盘
     */
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            // Hiding the keyboard needs the focused view's window token. When nothing holds focus,
            // the keyboard is left as it is.
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 取消点赞
     */
    private void setThumbsUpCancel() {
        // The cancel request reuses the detail payload builder with the entry id. Whenever the
        // body parses to a bean, the icon and color switch back, the local count drops by one and
        // the view is unchecked.
        String url = UrlUtil.ThumbsUpCancel_URL;
        String content = ParameterMap.DaiySentenceDetail(id + "");
        OkGo.<String>post(url)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .upJson(content)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Gson gson = new Gson();
                        ThumbsUpCancelBean thumbsUpCancelBean = gson.fromJson(body, ThumbsUpCancelBean.class);
                        if (thumbsUpCancelBean != null) {
                            iv_thumbsupnum.setImageResource(R.mipmap.day_like);
                            tv_thumbsupnum.setTextColor(MeiRiYiJuDetailsActivity.this.getResources().getColor(R.color.thumbsupcancel));
                            // Example: a count of 12 becomes 11 on screen. The server's own count
                            // is seen again only on the next detail reload.
                            thumbsUpNum--;
                            tv_thumbsupnum.setText(thumbsUpNum + "");
                            iv_thumbsupnum.setChecked(false);

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });

    }

    /**
     * 点赞接口
     */

    private void setThumbSupnum() {
        // Sends a like for the entry along with the user id. It succeeds when the body parses to a
        // bean and Status is 1, with a missing Status counted as 1. On success the icon turns red,
        // the local count rises by one, a floating +1 appears over the icon and the view is
        // checked.
        String url = UrlUtil.ThumbsUpClick_URL;
        String content = ParameterMap.ThumbsUpClick(id + "", userId + "");
        OkGo.<String>post(url)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .upJson(content)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Gson gson = new Gson();
                        ThumbsUpBean thumbsUpBean = gson.fromJson(body, ThumbsUpBean.class);
                        if (thumbsUpBean != null && JsonUtils.getInt(body, "Status", 1) == 1) {
                            iv_thumbsupnum.setImageResource(R.mipmap.day_like_red);
                            tv_thumbsupnum.setTextColor(MeiRiYiJuDetailsActivity.this.getResources().getColor(R.color.color_ban_red));
                            thumbsUpNum++;
                            tv_thumbsupnum.setText(thumbsUpNum + "");
                            iv_thumbsupnum.setChecked(true);
                            goodView.setTextInfo("+1", Color.parseColor("#FF341F"), 12);
                            // GoodView shows an animated popup anchored to the icon. It is skipped
                            // when the activity was destroyed while the request was in flight.
                            if (!MeiRiYiJuDetailsActivity.this.isDestroyed()){
                                goodView.show(iv_thumbsupnum);
                            }
                            // Same one-time analytics rule as the comment tap. Both share the
                            // isBuriedPoint flag, so only whichever comes first sends its event.
                            boolean isOldUser = SPUtils.getBoolean(MeiRiYiJuDetailsActivity.this, "isOldUser", true);
                            if (!isOldUser && !isBuriedPoint) {
                                SPUtils.saveBoolean(MeiRiYiJuDetailsActivity.this, "isBuriedPoint", true);
                                isBuriedPoint = true;
                                MobclickAgent.onEvent(MeiRiYiJuDetailsActivity.this, "android_like");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }

    /**
     * When true, the next itemThumbsUp reads commentThumbsUpNum again from the tapped comment's
     * data. Load-more, refresh and posting a comment set it, because those replace or extend the
     * list data.
     */
    private boolean commentThumbsUp = true;
    private ImageView iv_day_like_red;
    /**
     * Set in onPause and cleared at the end of onResume, so onResume reloads only when coming back
     * from a pause and not right after onCreate.
     */
    private boolean up = false;
    /**
     * One like counter shared by all comments. It holds the count of the comment tapped last and
     * is written back into that comment's data after each like or cancel.
     */
    private int commentThumbsUpNum;
    /**
     * Adapter position of the last comment whose like was tapped. It starts at 0, the header's
     * position, so the first tap on any comment counts as a change of comment.
     */
    private int oldPosition;
    /**
     * Millisecond time of the last comment sent, read by the publish throttle in onClick.
     */
    private long timePublish;
    /**
     * The cancel and like throttles keep separate times, so each has its own one-second window and
     * a like right after a cancel is not blocked.
     */
    private long timeThumbsUpNo;
    private long timeThumbsUp;

    /**
     * Handles a like or cancel tap on one comment; type 0 cancels and type 1 likes. The position
     * includes the header, so the comment sits at data index position minus one. Its isThumbsUp
     * flag is set to update before the login check and before any request. Example: a first tap on
     * the comment at position 3 reads index 2. Since oldPosition 0 differs, its count, say 7, is
     * loaded into commentThumbsUpNum and the flag is cleared, and a successful like then shows and
     * stores 8.
     */
    @Override
    public void itemThumbsUp(int position, BaseViewHolder viewHolder, int type, boolean update) {
        GetDailyCommentListBean.DataBean.DataListBean dataListBean = adapter.getData().get(position - 1);
        dataListBean.setIsThumbsUp(update);
        // Moving to a different comment reloads the shared counter. Repeated taps on the same
        // comment keep changing the local counter rather than reading the data again.
        if (oldPosition != position) {
            if (dataListBean != null) {
                commentThumbsUpNum = dataListBean.getThumbsUpNum();
                commentThumbsUp = true;
            }
            oldPosition = position;
        }
        // This handles the case where the list was reloaded or extended while the same comment
        // stays selected.
        if (commentThumbsUp) {
            if (dataListBean != null) {
                commentThumbsUpNum = dataListBean.getThumbsUpNum();
                commentThumbsUp = false;
            }
        }
        switch (type) {
            case 0:
                token = SharedPreferencesUtil.getString(this, "Token", "");
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(this, OneLoginActivity.class));
                    return;
                } else {
                    long timeMillis = System.currentTimeMillis();
                    //防止多次点击，一秒钟的时间限制
                    if (timeMillis - timeThumbsUpNo >= 1000) {
                        setCommentThumbsUpCancel(position, viewHolder);
                        timeThumbsUpNo = timeMillis;
                    }
                }

                break;
            case 1:
                //点赞
                token = SharedPreferencesUtil.getString(this, "Token", "");
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(this, OneLoginActivity.class));
                    return;
                } else {
                    long timeMillis = System.currentTimeMillis();
                    //防止多次点击，一秒钟的时间限制
                    if (timeMillis - timeThumbsUp >= 1000) {
                        setCommentThumbsUp(position, viewHolder);
                        timeThumbsUp = timeMillis;
                    }
                }
                break;
        }

    }


    /**
     * Sends a like for one comment, using its comment id and the user id. The view holder's views
     * are captured for the callback and changed directly on success. The new count is then stored
     * in the comment's data and the whole adapter redraws from that data. Success only requires
     * that the body parses to a bean.
     */
    private void setCommentThumbsUp(int position, BaseViewHolder viewHolder) {
        ImageView iv_day_like = viewHolder.getView(R.id.iv_day_like);
        TextView tv_day_like = viewHolder.getView(R.id.tv_day_like);
        ImageView iv_day_like_red = viewHolder.getView(R.id.iv_day_like_red);
        GetDailyCommentListBean.DataBean.DataListBean dataListBean = adapter.getData().get(position - 1);
        int dailyCommentId = dataListBean.getDailyCommentId();
        String sentence = dataListBean.getCommentContent();
        String url = UrlUtil.CommentThumbsUp_URL;
        String content = ParameterMap.CommentThumbsUp(dailyCommentId + "", userId + "");
        OkGo.<String>post(url)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .upJson(content)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        CommentThumbsUpBean commentThumbsUpBean = new Gson().fromJson(body, CommentThumbsUpBean.class);
                        if (commentThumbsUpBean != null) {
                            iv_day_like.setVisibility(View.GONE);
                            iv_day_like_red.setVisibility(View.VISIBLE);
                            tv_day_like.setTextColor(MeiRiYiJuDetailsActivity.this.getResources().getColor(R.color.color_ban_red));
                            commentThumbsUpNum++;
                            // A counter below zero is not written to the label, but it is still
                            // stored in the data.
                            if (commentThumbsUpNum > -1) {
                                tv_day_like.setText(commentThumbsUpNum + "");
                            }
                            dataListBean.setThumbsUpNum(commentThumbsUpNum);
                            // notifyDataSetChanged rebinds every row, so what stays on screen
                            // comes from the adapter binding the stored data, not from the direct
                            // view changes above.
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }


    /**
     * Counterpart of setCommentThumbsUp for cancel. The request body reuses the detail payload
     * builder with the comment id. When the response parses, the grey icon comes back, the shared
     * counter drops by one and the new value is stored in the comment's data.
     */
    private void setCommentThumbsUpCancel(int position, BaseViewHolder viewHolder) {
        ImageView iv_day_like = viewHolder.getView(R.id.iv_day_like);
        ImageView iv_day_like_red = viewHolder.getView(R.id.iv_day_like_red);
        TextView tv_day_like = viewHolder.getView(R.id.tv_day_like);
        GetDailyCommentListBean.DataBean.DataListBean dataListBean = adapter.getData().get(position - 1);
        int dailyCommentId = dataListBean.getDailyCommentId();
        String sentence = dataListBean.getCommentContent();
        String url = UrlUtil.CommentDaiySenThumbsUpCancel;
        String content = ParameterMap.DaiySentenceDetail(dailyCommentId + "");
        OkGo.<String>post(url)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .upJson(content)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        CommentThumbsUpBean commentThumbsUpBean = new Gson().fromJson(body, CommentThumbsUpBean.class);
                        if (commentThumbsUpBean != null) {
                            iv_day_like.setVisibility(View.VISIBLE);
                            iv_day_like_red.setVisibility(View.GONE);
                            tv_day_like.setTextColor(MeiRiYiJuDetailsActivity.this.getResources().getColor(R.color.thumbsupcancel));
                            // Example: a comment showing 1 drops to 0, and the label then reads 0.
                            commentThumbsUpNum--;
                            if (commentThumbsUpNum > -1) {
                                tv_day_like.setText(commentThumbsUpNum + "");
                            }
                            dataListBean.setThumbsUpNum(commentThumbsUpNum);
                            adapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }

    /**
     * Reports a share for the entry without auth headers. On status 1 it reloads the details so
     * the header's share count shows the new value. It is called when a share starts, before the
     * platform reports any result.
     */
    private void setShareNumAdd(String id) {
        String url = UrlUtil.ShareNumAdd_URL;
        String content = ParameterMap.DaiySentenceDetail("" + id);
        OkGo.<String>post(url)
                .upJson(content)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Gson gson = new Gson();
                        DataBean shareAddBean = gson.fromJson(body, DataBean.class);
                        int status = shareAddBean.getStatus();
                        if (status == 1) {
                            //分享数已增加，刷新数据
                            if (TextUtils.isEmpty(token)){
                                setDataNoToken();
                            }else {
                                setData();
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }

    /**
     * Callbacks from the share library for each platform share. The start callback reports the
     * share and shows dialogLoad; result, error and cancel each close dialogLoad and show a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            setShareNumAdd(id + "");
            if (dialogLoad != null) {
                dialogLoad.show();
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (dialogLoad != null && dialogLoad.isShowing()) {
                dialogLoad.dismiss();
            }
            Toasty.normal(MeiRiYiJuDetailsActivity.this, "分享成功了").show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (dialogLoad != null && dialogLoad.isShowing()) {
                dialogLoad.dismiss();
            }
            Toasty.normal(MeiRiYiJuDetailsActivity.this, "分享失败").show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

            if (dialogLoad != null && dialogLoad.isShowing()) {
                dialogLoad.dismiss();
            }
            Toasty.normal(MeiRiYiJuDetailsActivity.this, "分享取消了").show();

        }

    };

    /**
     * Decides whether a touch should close the keyboard. It returns true only when the focused
     * view is an EditText and the touch falls outside its rectangle in window coordinates. A null
     * view or any other kind of view returns false.
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            // The comparisons are strict, so edge points count as outside. Example: a box at left
            // 0, top 1800, width 1080 and height 120 accepts x from 1 to 1079 and y from 1801 to
            // 1919, so a touch at y 1700 returns true.
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns whether the keyboard was hidden, or false when no input manager is available.
     */
    public static Boolean hideInputMethod(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    /**
     * Checks only the first finger-down of each gesture and then always passes the event on. A tap
     * outside the comment box therefore both hides the keyboard and still reaches the view it
     * landed on.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideInputMethod(this, v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * After a pause, reads the login data again, since the user may have logged in on another
     * screen. It then restores the comment box focus rules, refills the header from the passed
     * bean, and reloads the details and page 1 with or without headers. dialogLoad is closed too,
     * because it can still be open when the user comes back from a share.
     */
    @Override
    public void onResume() {
        super.onResume();
        isBuriedPoint = SPUtils.getBoolean(this, "isBuriedPoint", false);
        if (up) {
            token = SharedPreferencesUtil.getString(this, "Token", "");
            userId = SharedPreferencesUtil.getString(this, "id", "");
            isBuy = SharedPreferencesUtil.getString(this, "isBuy", "");
            if (!TextUtils.isEmpty(token)) {
                et_content.requestFocus();
                et_content.setFocusableInTouchMode(true);
                et_content.setFocusable(true);
                et_content.setOnClickListener(this);
            } else {
                et_content.setFocusable(false);
                et_content.setFocusableInTouchMode(false);
            }
            if (dsListBean != null) {
                setStratUi(dsListBean);
            }

            curr = 1;
            if (TextUtils.isEmpty(token)) {
                setListDataNoToken(1);
                setDataNoToken();
            } else {
                setListData(1);
                setData();
            }

            if (!MeiRiYiJuDetailsActivity.this.isDestroyed()){
                if (dialogLoad != null && dialogLoad.isShowing()){
                    dialogLoad.dismiss();
                }
            }
        }
        // Cleared after every resume, so the reload above runs once per pause.
        up = false;
    }

    /**
     * Refreshes the login fields when the activity returns from being stopped. onResume, which
     * follows, reads them again when up is set.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");
        isBuy = SharedPreferencesUtil.getString(this, "isBuy", "");
    }

    /**
     * Marks the pause for onResume and releases the player, which stops any playback. play builds
     * a new player on the next tap.
     */
    @Override
    public void onPause() {
        super.onPause();
        up = true;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    //销毁
    @Override
    protected void onDestroy() {
        // Recycles the kept share bitmap, if there is one, and clears the reference.
        super.onDestroy();
        if (shareBitmap != null) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
    }


    /**
     * Takes the entry id from a push payload when the activity is opened from a notification. The
     * payload is the intent's data URI as a string or, when that is empty, the JMessageExtra
     * string extra. It is parsed as JSON, its n_extras string is parsed again, and the val field
     * is trimmed and read as the id. Example: n_extras holding {"val":" 42 "} sets id to 42. Bad
     * JSON or a non-numeric val is logged and the id keeps its earlier value.
     */
    private void handleOpenClick() {
        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(data)) {
            if (getIntent().getExtras() != null) {
                data = getIntent().getExtras().getString("JMessageExtra");
            }
        }
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            String n_extras = jsonObject.optString("n_extras");
            int rom_type = jsonObject.optInt("rom_type");
            String msgId = jsonObject.optString("msg_id");
            if (!TextUtils.isEmpty(n_extras)) {
                JSONObject jsonObject1 = new JSONObject(n_extras);
                if (jsonObject1.has("val")) {
                    id = Integer.parseInt(jsonObject1.getString("val").trim());
                }
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Streams the entry audio from its URL. Playback starts in the prepared callback, which also
     * swaps the play icon for the playing image; the completion callback swaps them back. Any
     * exception, such as one from a null or bad URL, is logged and nothing plays.
     */
    private void play(final String audioUrl) {
        try {
            // onPause 释放了播放器，这里按需重建
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // reset returns the player to its idle state from any state, which setDataSource
            // requires, so a tap after an earlier playback still works. prepareAsync then prepares
            // without blocking the main thread.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioUrl);
            // 3.调用prepare()方法进行预加载
            mediaPlayer.prepareAsync();// 异步
            // 4.让mediaPlayer绑定setOnErrorListener,如果出现错误，则出现回调
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                // Returning false from the error listener makes MediaPlayer call the completion
                // listener, so an error also brings back the play icon.
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    return false;
                }
            });
            // Setting the listeners after prepareAsync still works, because the prepared callback
            // is delivered later.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(final MediaPlayer mp) {
                    mp.start();
                    // 5.获取当前音频的总时长
                    int duration = mp.getDuration();
                    DateFormatUtils.getHours2(duration);
                    iv_voice.setVisibility(View.GONE);
                    iv_voice_img.setVisibility(View.VISIBLE);
                    // The playing-image load is wrapped in a try block so a Glide failure cannot
                    // stop playback, which has already started.
                    try {
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.mipmap.gift_banner);
                        RequestBuilder<Drawable> builder = Glide.with(MeiRiYiJuDetailsActivity.this)
                                .load(R.mipmap.ic_playing)
                                .apply(options);
                        builder.into(iv_voice_img);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            // 6.让mediaPlayer监听音频完成事件，播完后按钮切换到初始状态
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    iv_voice.setVisibility(View.VISIBLE);
                    iv_voice_img.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches poster data for sharing with the login headers and shows dialogLoad meanwhile. With
     * Status 1, where a missing Status counts as 1, and a non-empty Data, it reads Days,
     * ClassNumber and Qr, starts building the poster and opens the share dialog at once. Other
     * statuses show the server's message and close dialogLoad. The poster is built asynchronously,
     * so until it is ready the platform choices do nothing and the dialog stays open.
     */
    private void getDaiySentenceShare(String content, String url, String sentence, String source) {
        if (dialogLoad!=null){
            dialogLoad.show();
        }
        String shareUrl = UrlUtil.DaiySentenceShare;
        OkGo.<String>post(shareUrl)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .upJson(content)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            String body = response.body();
                            if (!TextUtils.isEmpty(body)) {
                                String msg = JsonUtils.getString(body, "Msg", "");
                                String data = JsonUtils.getString(body, "Data", "");
                                int status = JsonUtils.getInt(body, "Status", 1);
                                if (status == 1) {
                                    if (!TextUtils.isEmpty(data)) {
                                        String days = JsonUtils.getString(data, "Days", "");
                                        String classNumber = JsonUtils.getString(data, "ClassNumber", "");
                                        String qr = JsonUtils.getString(data, "Qr", "");
                                        setDaiySentenceShare(url, sentence, source, days, classNumber, qr);
                                        // Dialog positions map to targets: 0 to 3 share the poster
                                        // with the same text to the WEIXIN, WEIXIN_CIRCLE, QZONE
                                        // and QQ platforms, and 4 saves it.
                                        dialogDailySentence = new DialogDailySentence(MeiRiYiJuDetailsActivity.this, new DialogDailySentence.SelectedItem() {
                                            @Override
                                            public void selectedPosition(int position) {
                                                switch (position) {
                                                    case 0:
                                                        //微信好友
                                                        if (image != null) {
                                                            new ShareAction(MeiRiYiJuDetailsActivity.this)
                                                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                                                    .withText("樱花学堂")
                                                                    .withMedia(image)
                                                                    .setCallback(shareListener)
                                                                    .share();
                                                            dialogDailySentence.dismiss();
                                                        }
                                                        break;
                                                    case 1:
                                                        //朋友圈
                                                        if (image != null) {
                                                            new ShareAction(MeiRiYiJuDetailsActivity.this)
                                                                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                                                    .withText("樱花学堂")
                                                                    .withMedia(image)
                                                                    .setCallback(shareListener)
                                                                    .share();
                                                            dialogDailySentence.dismiss();
                                                        }
                                                        break;
                                                    case 2:
                                                        //qzone
                                                        if (image != null) {
                                                            new ShareAction(MeiRiYiJuDetailsActivity.this)
                                                                    .setPlatform(SHARE_MEDIA.QZONE)
                                                                    .withText("樱花学堂")
                                                                    .withMedia(image)
                                                                    .setCallback(shareListener)
                                                                    .share();
                                                            dialogDailySentence.dismiss();
                                                        }
                                                        break;
                                                    case 3:
                                                        //qq
                                                        if (image != null) {
                                                            new ShareAction(MeiRiYiJuDetailsActivity.this)
                                                                    .setPlatform(SHARE_MEDIA.QQ)
                                                                    .withText("樱花学堂")
                                                                    .withMedia(image)
                                                                    .setCallback(shareListener)
                                                                    .share();
                                                            dialogDailySentence.dismiss();
                                                        }
                                                        break;
                                                    // Saving asks for storage read and write permissions
                                                    // first. If granted, the dialog closes and
                                                    // saveBitmap is written under a name made from the
                                                    // current time in milliseconds; if denied, a guide
                                                    // dialog explains that the feature needs file
                                                    // access.
                                                    case 4:
                                                        //下载到本地
                                                        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                                .subscribe(new Consumer<Boolean>() {
                                                                    @Override
                                                                    public void accept(Boolean aBoolean) throws Exception {
                                                                        if (aBoolean) {
                                                                            if (dialogDailySentence!=null && dialogDailySentence.isShowing()){
                                                                                dialogDailySentence.dismiss();
                                                                            }
                                                                            if (saveBitmap != null) {
                                                                                SavePictureUtil.imageSave(MeiRiYiJuDetailsActivity.this, saveBitmap, String.valueOf(System.currentTimeMillis()));
                                                                            }
                                                                        } else {
                                                                            RegexUtil.showPermissionGuideDialog(MeiRiYiJuDetailsActivity.this, "此功能需要文件读写权限");
                                                                        }
                                                                    }
                                                                });
                                                        break;
                                                }
                                            }
                                        });
                                        if (dialogDailySentence != null) {
                                            dialogDailySentence.show();
                                        }

                                    }
                                } else {
                                    Toasty.normal(MeiRiYiJuDetailsActivity.this, msg).show();
                                    if (dialogLoad!=null && dialogLoad.isShowing()){
                                        dialogLoad.dismiss();
                                    }
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (dialogLoad!=null && dialogLoad.isShowing()){
                            dialogLoad.dismiss();
                        }
                    }
                });
    }
    /**
     * Builds the share poster when a background URL is given. It loads the background, then the
     * avatar, then the QR code, starting each load in the previous one's success callback so all
     * three bitmaps exist together. It then stamps the date, nickname, avatar, day and class
     * counts, QR code and the two text blocks onto the background in layers, and stores the result
     * in saveBitmap and image. An avatar or QR failure closes dialogLoad and leaves any earlier
     * poster in place.
     */
    private void setDaiySentenceShare(String url, String sentence, String source, String days, String classNumber, String qr) {
        if (!TextUtils.isEmpty(url)) {
            String nick = SharedPreferencesUtil.getString(this, "nickName", "");
            String headurl = SharedPreferencesUtil.getString(this, "headurl", "https://static.sample-cdn.example/Upload3/CommonImg/default_headpic3x.png");
            // The date string is split on hyphens into year, month and day, so it has to be in
            // year-month-day form with that separator.
            String ymdTime = SystemUtils.getYMDTime(new Date());
            String[] split = ymdTime.split("-");
            String year = split[0];
            String month = split[1];
            String day = split[2];
            Glide.with(this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // The avatar is cropped to a circle and skips both the disk and memory caches,
                    // so a new avatar at the same URL is fetched again. A failed load ends in
                    // onLoadFailed, which only closes dialogLoad.
                    RequestOptions options = RequestOptions.circleCropTransform()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .error(R.mipmap.pic_touxiang)
                            .skipMemoryCache(true);
                    Glide.with(MeiRiYiJuDetailsActivity.this)
                            .asBitmap()
                            .load(headurl)
                            .apply(options)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    if (dialogLoad != null && dialogLoad.isShowing()) {
                                        dialogLoad.dismiss();
                                    }
                                }

                                @Override
                                public void onResourceReady(@NonNull Bitmap bitmapHead, @Nullable Transition<? super Bitmap> transition) {
                                    Glide.with(MeiRiYiJuDetailsActivity.this)
                                            .asBitmap()
                                            .load(qr)
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                    if (dialogLoad != null && dialogLoad.isShowing()) {
                                                        dialogLoad.dismiss();
                                                    }
                                                }

                                                @Override
                                                public void onResourceReady(@NonNull Bitmap bitmapErWei, @Nullable Transition<? super Bitmap> transition) {
                                                    //二维码
                                                    Bitmap bitmapEr = SystemUtils.zoomImg(bitmapErWei, 110, 110);
                                                    // Before placement, the QR code is scaled to 110 by
                                                    // 110 and the avatar to 76 by 76.
                                                    Bitmap bitmapHeadNew = SystemUtils.zoomImg(bitmapHead, 76, 76);
                                                    // Each text piece becomes a bitmap: a detached
                                                    // TextView is measured with unspecified specs, so it
                                                    // takes its natural size, laid out at that size, and
                                                    // its drawing cache is taken. setTextSize uses
                                                    // scaled pixels by default, so these bitmaps grow
                                                    // with the device's density and font scale.
                                                    TextView tv = new TextView(MeiRiYiJuDetailsActivity.this);
                                                    tv.setText(day);
                                                    tv.setTextSize(57);
                                                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                                    tv.setTextColor(Color.parseColor("#ffffff"));
                                                    tv.setDrawingCacheEnabled(true);
                                                    int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                                    int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                                    tv.measure(widthSpec, heightSpec);
                                                    tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
                                                    Bitmap bitmapDay = tv.getDrawingCache();
                                                    TextView tv1 = new TextView(MeiRiYiJuDetailsActivity.this);
                                                    tv1.setText(month + "月." + year);
                                                    tv1.setTextSize(15);
                                                    tv1.setTextColor(Color.parseColor("#ffffff"));
                                                    tv1.setDrawingCacheEnabled(true);
                                                    int widthSpec1 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                                    int heightSpec1 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                                    tv1.measure(widthSpec1, heightSpec1);
                                                    tv1.layout(0, 0, tv1.getMeasuredWidth(), tv1.getMeasuredHeight());
                                                    Bitmap bitmapMonth = tv1.getDrawingCache();
                                                    TextView tvNick = new TextView(MeiRiYiJuDetailsActivity.this);
                                                    tvNick.setText(nick);
                                                    tvNick.setTextSize(12);
                                                    tvNick.setTextColor(Color.parseColor("#ffffff"));
                                                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                                    tvNick.setDrawingCacheEnabled(true);
                                                    int widthSpec2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                                    int heightSpec2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                                    tvNick.measure(widthSpec2, heightSpec2);
                                                    tvNick.layout(0, 0, tvNick.getMeasuredWidth(), tvNick.getMeasuredHeight());
                                                    Bitmap bitmapNick = tvNick.getDrawingCache();
                                                    TextView tvDays = new TextView(MeiRiYiJuDetailsActivity.this);
                                                    tvDays.setText(days);
                                                    tvDays.setTextSize(33);
                                                    tvDays.setTextColor(Color.parseColor("#F24438"));
                                                    tvDays.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                                    tvDays.setDrawingCacheEnabled(true);
                                                    int widthSpec3 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                                    int heightSpec3 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                                    tvDays.measure(widthSpec3, heightSpec3);
                                                    tvDays.layout(0, 0, tvDays.getMeasuredWidth(), tvDays.getMeasuredHeight());
                                                    Bitmap bitmapDays = tvDays.getDrawingCache();
                                                    TextView tvClass = new TextView(MeiRiYiJuDetailsActivity.this);
                                                    tvClass.setText(classNumber);
                                                    tvClass.setTextSize(33);
                                                    tvClass.setTextColor(Color.parseColor("#F24438"));
                                                    tvClass.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                                    tvClass.setDrawingCacheEnabled(true);
                                                    int widthSpec4 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                                    int heightSpec4 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                                    tvClass.measure(widthSpec4, heightSpec4);
                                                    tvClass.layout(0, 0, tvClass.getMeasuredWidth(), tvClass.getMeasuredHeight());
                                                    Bitmap bitmapClass = tvClass.getDrawingCache();

                                                    // Each watermark call returns a new bitmap that
                                                    // feeds the next call, so later layers are drawn
                                                    // over earlier ones. Offsets are in pixels of the
                                                    // background bitmap.
                                                    Bitmap bitmap = resource;
                                                    Bitmap markDay = ImageUtil.createWaterMaskLeftTop(bitmap, bitmapDay, 79, 118);
                                                    Bitmap markMonth = ImageUtil.createWaterMaskLeftTop(markDay, bitmapMonth, 79, 320);
                                                    Bitmap markHeadNew = ImageUtil.createWaterMaskLeftBottom(markMonth, bitmapHeadNew, 104, 625);
                                                    Bitmap markNick = ImageUtil.createWaterMaskLeftBottom(markHeadNew, bitmapNick, 212, 664);
                                                    // 天数的位置随位数变化
                                                    Bitmap markDays1 = markNick;
                                                    // Longer day counts start further left, by 40 to 50
                                                    // pixels per digit: 1 digit at 280, 2 at 230, 3 at
                                                    // 190, 4 at 150 and 5 at 110. Example: Days 15 is
                                                    // drawn at x 230. Any other length leaves the count
                                                    // off the poster.
                                                    if (days.length() == 3) {
                                                        markDays1 = ImageUtil.createWaterMaskLeftBottom(markNick, bitmapDays, 190, 386);
                                                    } else if (days.length() == 2) {
                                                        markDays1 = ImageUtil.createWaterMaskLeftBottom(markNick, bitmapDays, 230, 386);
                                                    } else if (days.length() == 1) {
                                                        markDays1 = ImageUtil.createWaterMaskLeftBottom(markNick, bitmapDays, 280, 386);
                                                    } else if (days.length() == 4) {
                                                        markDays1 = ImageUtil.createWaterMaskLeftBottom(markNick, bitmapDays, 150, 386);
                                                    } else if (days.length() == 5) {
                                                        markDays1 = ImageUtil.createWaterMaskLeftBottom(markNick, bitmapDays, 110, 386);
                                                    }
                                                    Bitmap bitmap1 = ImageUtil.createWaterMaskRightBottom(markDays1, bitmapClass, 343, 386);
                                                    Bitmap bitmap2 = ImageUtil.createWaterMaskRightBottom(bitmap1, bitmapEr, 50, 85);
                                                    // The sentence is drawn large and bold and the
                                                    // source small, both through createWatermark, which
                                                    // also picks their vertical positions.
                                                    Bitmap bitmapShare = createWatermark(bitmap2, sentence, 30, true);
                                                    Bitmap bitmapShare1 = createWatermark(bitmapShare, source, 15, false);
                                                    image = new UMImage(MeiRiYiJuDetailsActivity.this, bitmapShare1);
                                                    image.setThumb(image);
                                                    image.compressStyle = UMImage.CompressStyle.SCALE;
                                                    saveBitmap = bitmapShare1;
                                                    // dialogLoad is closed here, on the success path,
                                                    // once the poster is finished.
                                                    if (dialogLoad!=null && dialogLoad.isShowing()){
                                                        dialogLoad.dismiss();
                                                    }
                                                    // saveBitmap is the same poster, so the image
                                                    // rebuilt here wraps the same bitmap as the one
                                                    // built just above.
                                                    if (saveBitmap!=null){
                                                        image =new UMImage(MeiRiYiJuDetailsActivity.this,saveBitmap);
                                                        image.setThumb(image);
                                                        image.compressStyle = UMImage.CompressStyle.SCALE;
                                                    }
                                                }
                                            });
                                }
                            });
                }
            });
        }
    }
    /**
     * Returns a copy of src with the text drawn over it in white, wrapped to a width narrower than
     * the bitmap. The bold sentence wraps at w minus one text size and the source at w minus
     * three. Example: with w 750 and density 2, a 30 dp sentence is 60 px and wraps at 690 px,
     * while 15 dp source text is 30 px and wraps at 660 px. An empty name returns the plain copy.
     */
    public Bitmap createWatermark(Bitmap src, String name, int textSizeS, boolean hasTpf) {
        int w = src.getWidth();
        int h = src.getHeight();
        Bitmap newb = Bitmap.createBitmap(w , h, Bitmap.Config.ARGB_8888);// 创建一个新的和SRC长度宽度一样的位图
        Canvas cv = new Canvas(newb);
        cv.drawBitmap(src, 0, 0, null);// 在 0，0坐标开始画入原始图片src

        if (TextUtils.isEmpty(name)) {
            return newb;
        }
        //绘制文字
        float textSize =  SystemUtils.dip2px(MeiRiYiJuDetailsActivity.this, textSizeS);
        TextPaint textPaint = new TextPaint();//字体画笔
        Rect bounds = new Rect();
        textPaint.setTextSize(textSize);
        if (hasTpf) {
            textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // A half-pixel white shadow, shifted one pixel down, sits under the white text.
        textPaint.setShadowLayer(0.5f, 0f, 1f, Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.getTextBounds(name, 0, name.length(), bounds);

        textPaint.setColor(Color.WHITE);
        StaticLayout stl ;
        if (hasTpf) {
            // The layout uses normal alignment and a line-spacing multiplier of 1.0 with 0.5 px
            // added, and it includes font padding.
            stl = new StaticLayout(name, 0, name.length(), textPaint, (int) (w - textSize ), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.5F, true);
        } else {
            stl = new StaticLayout(name, 0, name.length(), textPaint, (int) (w - textSize*3), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.5F, true);
        }
        // The longer the bold sentence, the higher it starts: more than 30 characters start at y
        // 900, 12 to 30 at 1102, and up to 11 at 1335, all at x 49. The source always starts at y
        // 1498. Example: a 20-character sentence starts at y 1102.
        if (hasTpf) {
            if (name.length() > 11){
                if (name.length() > 30) {
                    cv.translate(49f, 900f);
                }else {
                    cv.translate(49f, 1102f);
                }
            }else {
                cv.translate(49f, 1335f);
            }

        } else {
            cv.translate(49f, 1498f);
        }
        // The translate moved the canvas origin, so StaticLayout draws its first line with its
        // top-left corner at that point.
        stl.draw(cv);
        cv.save();
        cv.restore();

        return newb;
    }
}
