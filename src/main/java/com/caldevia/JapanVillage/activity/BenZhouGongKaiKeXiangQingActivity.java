/*
 * Shows one public course's detail screen and lets the user reserve it, buy a one-class seat,
 * enter the classroom or share a poster. Intent extras fill the header first, and a push payload
 * may then replace courseId. After that, presenter.start loads the detail, and initDataClass
 * chooses the bottom buttons from isOrder, isEnabled, type, lessonStatus and the server clock.
 * Reserving runs KeChengYuYue, then reservationOperating, which counts down until go_class_btn
 * appears. Buying runs through the presenter's order and pay callbacks into Alipay or WeChat Pay,
 * and their results come back through mZhiFuBaoHandler or an EventBus event to trigger a refresh.
 */
package com.caldevia.JapanVillage.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.eduhdsdk.room.RoomClient;
import com.eduhdsdk.tools.PermissionTest;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.Interfaces.GetWechatStateCallback;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.personalcenter.ExcellentTeacherDetailActivity;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.BenZhouGongKaiKeXiangQingShareUrlBean;
import com.caldevia.JapanVillage.bean.GetUrlListBean;
import com.caldevia.JapanVillage.bean.IsClassBeginBean;
import com.caldevia.JapanVillage.bean.JinQiGongKaiKeXiangQingBean;
import com.caldevia.JapanVillage.bean.OrderOpenCourseNewBean;
import com.caldevia.JapanVillage.contract.DataFourContract;
import com.caldevia.JapanVillage.events.WechatPaymentEvent;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.PublicClassDetailPresenter;
import com.caldevia.JapanVillage.utils.ACache;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.HtmlFormat;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.JsonUtil;
import com.caldevia.JapanVillage.utils.NetworkUtils;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.PayResult;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.SPUtils;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.utils.Tool;
import com.caldevia.JapanVillage.utils.SelmeliaUtils;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.utils.Utils;
import com.caldevia.JapanVillage.view.BabushkaText;
import com.caldevia.JapanVillage.view.CheckedTextView;
import com.caldevia.JapanVillage.view.NoScrollWebView;
import com.caldevia.JapanVillage.view.popup.FamousTeacPopup;
import com.caldevia.JapanVillage.view.popup.OpenClassPopup;
import com.caldevia.JapanVillage.view.popup.PaymentMethodPopup;
import com.caldevia.JapanVillage.view.popup.PaymentSuccessfulPopup;
import com.caldevia.fifty.tone.basemodel.utils.DateFormatUtils;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.Configure;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.WebViewInterface;
import com.caldevia.word.battle.utils.ObjectUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.io.InputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Acts as the view side of DataFourContract. The presenters push string responses into the four
 * show*DataInfo callbacks and read credentials back through loadUserToken and loadId.
 * View.OnClickListener serves the buttons wired in getView.
 */
public class BenZhouGongKaiKeXiangQingActivity extends BasicActivity implements DataFourContract.View<String, String, String, String>, View.OnClickListener {


    private TextView apc_detail_title, apc_teacher_name, no_buy_btn,
            apcd_price_text, apcd_copy, weixin_number, jump_weixin, apc_detail_count, tv_detail_time, tv_title;
    private ImageView apc_detail_img, weixin_pic, ziliao_pic;
    private ImageView apc_icon_free;
    private CheckedTextView apcd_materials, apcd_detail;
    private LinearLayout apcd_materials_linear, apcd_materials_title_linear, apc_detail_reservation_linear, teacher_wechat_linear;
    private LinearLayout buy_one_class_btn;
    private NoScrollWebView pcd_web;

    private View apcd_materials_line, apcd_detail_line;
    private TextView apc_detail_reservation_text, go_class_btn, clock_btn;
    private ImageView iv_top_back, iv_advisory_img, apc_bottom_share;

    private CircleImageView apc_teacher_head_pic;
    private RelativeLayout view_share_weixinhaoyou;// 微信好友分享
    private RelativeLayout view_share_pengyouquan; // 微信朋友圈分享
    private RelativeLayout view_share_qzone; // qq空间分享
    private RelativeLayout view_share_qq; // qq 分享
    private Button mBtnCancel;
    private RelativeLayout rl_buttom;

    private Context mContext;
    private Dialog progressDialog;
    private String name, imgUrl;
    private String title;
    private String startTime;
    private String description;
    private int courseId, type;
    private boolean isEnabled;
    /**
     * Poster built by the background download in showShareDialog. It is volatile because that
     * thread writes it while the share click handler on the main thread reads it. Null means the
     * download has not finished or has failed.
     */
    private volatile UMImage image;
    private String token;
    private String id;
    private String teacherImg;
    private String teacherWechatId;
    private boolean wgj_state;
    /**
     * Epoch milliseconds parsed in reservationOperating from the reservation record; systemTime is
     * the server clock. onehourhou is countdownEnd2 plus 60,000 ms, so an end of T gives T plus 60
     * seconds.
     */
    long systemTime, yuyueStartTime, judgeEnd2, onehourhou, countdownStart2, countdownEnd2;
    /**
     * Course start time in epoch milliseconds from the detail response; with SysTime it stays 0
     * until a parse succeeds. detailStartTime > SysTime means the course has not started yet.
     */
    private long detailStartTime;
    private long SysTime;
    /**
     * Only one countdown runs at a time. reservationOperating cancels the previous instance before
     * starting a new one, and onDestroy cancels it so no tick touches views after the screen is
     * gone.
     */
    private CountDownTimer timer;
    private String lessonType;
    String studentPwd, roomKey;
    private String recordId, lessonStatus;
    private String specialty;
    private String teacherID;
    private int teacherType;
    //  讲师平台
    int coursePlatform;
    /**
     * True once the user holds a reservation, set from the extra, the detail response or a
     * successful KeChengYuYue. go_class_btn enters the class directly only when this is set.
     */
    private boolean isOrder;
    /**
     * Set when go_class_btn reserves a type 1 course. reservationOperating's success then enters
     * the class and clears it, so the automatic entry happens once per tap.
     */
    private boolean liveType;

    private DataFourContract.Presenter presenter;
    /**
     * Raw push payload read by handleOpenClick, taken from the intent URI or from the
     * JMessageExtra extra.
     */
    String data;

    /**
     * isArouse is true while a payment app is in front, and it keeps onResume from reloading.
     * isBuriedPoint mirrors the stored preference that limits the analytics event in KeChengYuYue
     * to a single send.
     */
    private boolean isArouse, isBuriedPoint;

    private String title2;
    private String introContent;
    /**
     * Course image bitmap that Glide delivers asynchronously in getView; it is null until that
     * load completes.
     */
    private Bitmap bitmap;

    private IWXAPI mWxApi;
    private static final int THUMB_SIZE = 200;
    /**
     * H5 value looked up under the home_27 key in the cached URL list and passed to
     * SystemUtils.getH5Url for the WeChat share links. It stays null when the cache entry is
     * missing or the read throws.
     */
    private String home_27_value;
    private String inviteImgUrl;
    /**
     * Set in onPause and cleared at the end of onResume, so only a resume that follows a pause
     * reloads the detail.
     */
    private boolean up;
    private JzvdStd jzvdstd;
    private IWXAPI wxapi;
    private PublicClassDetailPresenter detailPresenter;
    /**
     * Join parameters for RoomClient. It is a field so the delayed runnable in goClass can read
     * it. As a result, a second goClass within the delay makes both runnables use the newer map.
     */
    private Map<String, Object> map = null;
    /**
     * Set by initDataClass when the course is enabled and its start time has passed. After a
     * successful payment it makes the screen fetch the reservation record instead of reloading the
     * detail.
     */
    private boolean goToClass = false;
    /**
     * Payment channel chosen in PaymentMethodPopup: 1001 leads to GoAliPay and 1002 to
     * GoWeiXinPay. It defaults to 1001 and is read again by each later payment callback, so it
     * must be set before the order request.
     */
    private int PayChannel = 1001;
    /**
     * Set when go_class_btn starts a reservation. It suppresses the mini-program popup that
     * otherwise follows a successful reservation.
     */
    private boolean isGoToClass = false;

    @Override
    protected void getView() {
        // Registered first so that a WechatPaymentEvent posted at any later point reaches
        // onWechatPaymentEvent; onDestroy holds the matching unregister.
        EventBus.getDefault().register(this);
        Intent data = getIntent();
        // initDataClass overwrites lessonStatus, title, name, startTime, description, isOrder,
        // type and isEnabled once the detail arrives. courseId and the imgUrl field keep these
        // intent values, and the share dialog uses this imgUrl as its WeChat thumbnail.
        lessonStatus = data.getStringExtra("lessonStatus");
        title = data.getStringExtra("title");
        name = data.getStringExtra("name");
        startTime = data.getStringExtra("startTime");
        description = data.getStringExtra("description");

        isOrder = data.getBooleanExtra("isOrder", false);
        // A missing courseId or type reads as -1, and that value is sent as the course id in every
        // request unless handleOpenClick replaces it.
        courseId = data.getIntExtra("courseId", -1);
        type = data.getIntExtra("type", -1);
        isEnabled = data.getBooleanExtra("isEnabled", false);
        imgUrl = data.getStringExtra("imgUrl");

        // The Glide callback stores the bitmap whenever it arrives. The isDestroyed check matters
        // because Glide.with refuses an activity that is already destroyed, and the empty catch
        // swallows that or any other setup failure.
        try {
            if (!isDestroyed()) {
                Glide.with(this).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        bitmap = resource;
                    }
                });
            }
        } catch (Exception e) {
        }
        iv_top_back = (ImageView) findViewById(R.id.iv_top_back);
        no_buy_btn = (TextView) findViewById(R.id.no_buy_btn);
        /*教师微信布局*/
        teacher_wechat_linear = (LinearLayout) findViewById(R.id.teacher_wechat_linear);
        apcd_materials_linear = (LinearLayout) findViewById(R.id.apcd_materials_linear);
        apcd_materials_line = (View) findViewById(R.id.apcd_materials_line);
        apcd_materials = (CheckedTextView) findViewById(R.id.apcd_materials);
        apcd_detail_line = (View) findViewById(R.id.apcd_detail_line);
        apcd_detail = (CheckedTextView) findViewById(R.id.apcd_detail);
        apc_detail_img = (ImageView) findViewById(R.id.apc_detail_img);
        apc_detail_title = (TextView) findViewById(R.id.apc_detail_title);
        apc_teacher_name = (TextView) findViewById(R.id.apc_teacher_name);
        tv_detail_time = (TextView) findViewById(R.id.tv_detail_time);
        apc_teacher_head_pic = (CircleImageView) findViewById(R.id.apc_teacher_head_pic);
        apc_detail_count = (TextView) findViewById(R.id.apc_detail_count);
        apc_icon_free = (ImageView) findViewById(R.id.apc_icon_free);

        jzvdstd = (JzvdStd) findViewById(R.id.jzvdstd);
        pcd_web = (NoScrollWebView) findViewById(R.id.pcd_web);
        apcd_copy = (TextView) findViewById(R.id.apcd_copy);
        weixin_number = (TextView) findViewById(R.id.weixin_number);
        apcd_materials_title_linear = (LinearLayout) findViewById(R.id.apcd_materials_title_linear);
        buy_one_class_btn = findViewById(R.id.buy_one_class_btn);
        weixin_pic = (ImageView) findViewById(R.id.weixin_pic);
        ziliao_pic = (ImageView) findViewById(R.id.ziliao_pic);
        jump_weixin = (TextView) findViewById(R.id.jump_weixin);

        apcd_price_text = (TextView) findViewById(R.id.apcd_price_text);
        // setFlags replaces the whole flag set, so anti-aliasing is OR-ed back in alongside the
        // strike-through.
        apcd_price_text.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);// 中划线
        apc_detail_reservation_linear = (LinearLayout) findViewById(R.id.apc_detail_reservation_linear);
        apc_detail_reservation_text = (TextView) findViewById(R.id.apc_detail_reservation_text);
        iv_advisory_img = (ImageView) findViewById(R.id.iv_advisory_img);
        apc_bottom_share = (ImageView) findViewById(R.id.apc_bottom_share);
        clock_btn = (TextView) findViewById(R.id.clock_btn);
        go_class_btn = (TextView) findViewById(R.id.go_class_btn);
        rl_buttom = (RelativeLayout) findViewById(R.id.rl_buttom);
        tv_title = (TextView) findViewById(R.id.tv_title);

        // The embedded player's own back button and battery indicator are hidden; back presses
        // reach the player through onBackPressed and Jzvd.backPress instead.
        jzvdstd.backButton.setVisibility(View.GONE);
        jzvdstd.batteryLevel.setVisibility(View.GONE);

        go_class_btn.setOnClickListener(this);
        iv_advisory_img.setOnClickListener(this);
        apc_teacher_head_pic.setOnClickListener(this);
        apc_bottom_share.setOnClickListener(this);

        iv_top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }

        });
        try {
            // mContext is assigned in setData, so this load runs only if setData has already run.
            // Either way, initDataClass loads the same image again once the detail arrives.
            if (mContext != null && !isDestroyed()) {
                RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.def_home_banner);//图片加载出来前，显示的图片
                Glide.with(mContext).load(imgUrl).apply(requestOptions).into(apc_detail_img);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        apc_detail_title.setText(title);
        apc_teacher_name.setText(name);

        apc_detail_reservation_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Credentials are read again on every tap, so a login completed on
                // OneLoginActivity is picked up on return. An empty token opens the login screen
                // instead of the reservation dialog.
                token = SharedPreferencesUtil.getString(mContext, "Token", "");
                id = SharedPreferencesUtil.getString(mContext, "id", "");
                if ("".equals(token)) {
                    startActivity(new Intent(mContext, OneLoginActivity.class));
                } else {
                    showDialog(courseId, type, isEnabled);
                }
            }
        });
        // Buying starts with the payment-method popup: option 1 picks Alipay and option 2 picks
        // WeChat Pay. Both request the order through BuyPubLesson_URL. PayChannel is set before
        // that call because showThreeDataInfo and showFourDataInfo read it to choose the route.
        buy_one_class_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                token = SharedPreferencesUtil.getString(mContext, "Token", "");
                id = SharedPreferencesUtil.getString(mContext, "id", "");
                if ("".equals(token)) {
                    startActivity(new Intent(mContext, OneLoginActivity.class));
                } else {
                    new XPopup.Builder(BenZhouGongKaiKeXiangQingActivity.this).asCustom(new PaymentMethodPopup(BenZhouGongKaiKeXiangQingActivity.this, new PaymentMethodPopup.OnclickInterface() {
                        @Override
                        public void onClick(int type) {
                            switch (type) {
                                case 1:
                                    PayChannel = 1001;
                                    detailPresenter.BuyPubLesson_URL(ParameterMap.BuyPubLesson(courseId + ""));
                                    break;
                                case 2:
                                    PayChannel = 1002;
                                    // Creates the mWxApi instance that GoWeiXinPay later needs.
                                    // The order is requested only after the install check passes.
                                    mWxApi = WXAPIFactory.createWXAPI(BenZhouGongKaiKeXiangQingActivity.this, null);
                                    mWxApi.registerApp("YOUR_WECHAT_APP_ID");
                                    if (!mWxApi.isWXAppInstalled()) {
                                        if (!isDestroyed()) {
                                            Toasty.normal(BenZhouGongKaiKeXiangQingActivity.this, "请您先安装微信客户端").show();
                                        }
                                        return;
                                    }
                                    detailPresenter.BuyPubLesson_URL(ParameterMap.BuyPubLesson(courseId + ""));
                                    break;
                            }
                        }
                    })).show();
                }
            }
        });

        tv_title.setText("免费公开课详情");

        apcd_materials.setOnClickListener(this);
        apcd_detail.setOnClickListener(this);
        apcd_copy.setOnClickListener(this);
        jump_weixin.setOnClickListener(this);
        // The detail tab starts selected to match the visible web view. onClick's tab branches
        // compare these visibilities to ignore taps on the tab already shown.
        apcd_detail.setChecked(true);
        initWebView();

    }

    @Override
    protected void setListener() {
    }


    @Override
    protected void setData(boolean isNetWork) {
        // mContext is assigned here, and the dialogs, toasts and preference reads that use it
        // later depend on setData having run first.
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        mContext = this;
        token = SharedPreferencesUtil.getString(this, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        // Cached here and refreshed in onResume; KeChengYuYue writes true under the same
        // preference key after sending its event.
        isBuriedPoint = SPUtils.getBoolean(BenZhouGongKaiKeXiangQingActivity.this, "isBuriedPoint", false);
        progressDialog = ProgressDialogUtil.create(this, "正在加载中...");

        title2 = "分享本周公开课～";
        introContent = "分享本周公开课分享本周公开课分享本周公开课～";
        // wxapi is a separate instance from mWxApi, which the payment path creates in the popup
        // handler and in showThreeDataInfo. GoWeiXinPay only sends through mWxApi.
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        try {
            // A missing cache entry leaves urlListBean null and home_27_value null. Any exception
            // from the cache read is printed and ignored.
            GetUrlListBean urlListBean = (GetUrlListBean) ACache.get(this, "H5Url").getAsObject("GetUrlListBean");
            if (urlListBean != null) {
                home_27_value = SystemUtils.searchObjectByKey(urlListBean.getData().getUrlS(), "home_27");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Must run before the first request, because a push payload can replace courseId and the
        // requests below send whatever courseId holds at that moment.
        handleOpenClick();

        // presenter must already have been set through setPresenter by the time the next line
        // calls start; detailPresenter is created just before it.
        detailPresenter = new PublicClassDetailPresenter(this, this);
        presenter.start(ParameterMap.GetArticleDetail("" + courseId));
        // The poster request runs alongside the detail request. Its answer fills inviteImgUrl, and
        // until then the share button only shows a toast.
        detailPresenter.GetAppPublessInvitePosterImg(ParameterMap.GetAppPublessInvitePosterImg("" + courseId));

        // initDataClass dismisses this dialog as its first step, whatever Status the detail
        // returns.
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void setPresenter(DataFourContract.Presenter p) {
        presenter = p;
    }

    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    /*结束加载*/
    @Override
    public void dismissLoading() {
        // Checking isShowing makes a second dismiss, or a dismiss before show, do nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /*开课详情*/
    @Override
    public void showDataInfo(String result) {
        initDataClass(result);
    }

    /*开课详情分享*/
    @Override
    public void showTwoDataInfo(String result) {
        Gson gson = new Gson();
        // Only Status "1" is used. Any other status leaves inviteImgUrl as it was, so the share
        // button keeps reporting that there is no poster.
        if (JSONObject.parseObject(result).getString("Status").equals("1")) {
            BenZhouGongKaiKeXiangQingShareUrlBean.DataBean data = gson.fromJson(result, BenZhouGongKaiKeXiangQingShareUrlBean.class).getData();

            inviteImgUrl = data.getOssInviteImgUrl();

            data.getInviteUrl();
        }
    }

    @Override
    public void showThreeDataInfo(String result) {
        // A missing Status reads as 1, so only an explicit non-1 status reaches the toast with the
        // server's Msg. Data is passed on unchanged as the order reference for PayPubLesson,
        // together with the PayChannel chosen in the popup.
        String Msg = JsonUtils.getString(result, "Msg", "");
        int status = JsonUtils.getInt(result, "Status", 1);
        String dataStr = JsonUtils.getString(result, "Data", "");
        if (status == 1) {
            if (PayChannel == 1001) {
                detailPresenter.PayPubLesson(ParameterMap.PayPubLesson(dataStr, PayChannel));
            } else if (PayChannel == 1002) {
                detailPresenter.PayPubLesson(ParameterMap.PayPubLesson(dataStr, PayChannel));
                // For WeChat the API object is created and registered again after the pay request
                // has been sent. GoWeiXinPay later sends its PayReq through this mWxApi.
                mWxApi = WXAPIFactory.createWXAPI(BenZhouGongKaiKeXiangQingActivity.this, null);
                mWxApi.registerApp("YOUR_WECHAT_APP_ID");
                if (!mWxApi.isWXAppInstalled()) {
                    if (!isDestroyed()) {
                        Toasty.normal(BenZhouGongKaiKeXiangQingActivity.this, "请您先安装微信客户端").show();
                    }
                    return;
                }
            }
        } else {
            if (!isDestroyed()) {
                Toasty.normal(BenZhouGongKaiKeXiangQingActivity.this, Msg).show();
            }
        }
    }

    @Override
    public void showFourDataInfo(String result) {
        // An empty response is ignored. Data carries the payment parameters. Alipay receives only
        // its Body string as order info, while WeChat Pay receives the whole Data object, from
        // which GoWeiXinPay reads the separate signed fields.
        if (!TextUtils.isEmpty(result)) {
            String Msg = JsonUtils.getString(result, "Msg", "");
            int status = JsonUtils.getInt(result, "Status", 1);
            String dataStr = JsonUtils.getString(result, "Data", "");
            String body = JsonUtils.getString(dataStr, "Body", "");
            if (status != 1) {
                if (!isDestroyed()) {
                    Toasty.normal(BenZhouGongKaiKeXiangQingActivity.this, Msg).show();
                }
                return;
            }
            if (PayChannel == 1001) {
                GoAliPay(body);
            } else if (PayChannel == 1002) {
                GoWeiXinPay(dataStr);
            }
        }
    }

    @Override
    public String loadUserToken() {
        // Returns the token from the latest of the reads in setData, onResume and the click
        // handlers, so the presenter sees the value current at that point.
        return token;
    }

    @Override
    public String loadId() {
        return id;
    }

    /**
     * Configures the description web view. JavaScript and DOM storage are on, and the layout is
     * single-column, fitted to the viewport. The HTTP cache is off so each load fetches fresh
     * content. Mixed content is allowed from Lollipop on, and text zoom is 300 percent, three
     * times the default size.
     */
    private void initWebView() {
        WebSettings settings = pcd_web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setTextZoom(300);
        pcd_web.getSettings().setBlockNetworkImage(false);
    }

    /**
     * Parses the detail response and rebuilds the screen from it. fastjson checks Status before
     * Gson maps the same text into JinQiGongKaiKeXiangQingBean. Any status other than "1" leaves
     * the screen as the intent extras drew it, with only the loading dialog closed.
     */
    private void initDataClass(String json) {
        if (!isDestroyed() && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Gson gson = new Gson();
        if (JSONObject.parseObject(json).getString("Status").equals("1")) {
            JinQiGongKaiKeXiangQingBean jinQiGongKaiKeXiangQingBean = gson.fromJson(json, JinQiGongKaiKeXiangQingBean.class);
            JinQiGongKaiKeXiangQingBean.DataBean dataBean = jinQiGongKaiKeXiangQingBean.getData();

            // This local imgUrl shadows the field, so the intent's image URL is still the one the
            // share dialog uses.
            String imgUrl = dataBean.getOssImgUrl();//课程图片
            name = dataBean.getName();
            title = dataBean.getTitle();
            startTime = dataBean.getStartTime();

            String startTimeStr = dataBean.getStartTimeStr();
            description = dataBean.getDescription();
            isOrder = dataBean.isIsOrder();
            type = dataBean.getType();
            isEnabled = dataBean.isIsEnabled();
            teacherImg = dataBean.getOssTeacherImg();
            //课程状态
            lessonStatus = dataBean.getLessonStatus();
            //最大报名人数
            int maxPerson = dataBean.getMaxPerson();
            wgj_state = dataBean.isWGJ_State();

            String teacherWechatUrl = dataBean.getTeacherWechatUrl();
            String dataImgUrl = dataBean.getDataImgUrl();
            teacherWechatId = dataBean.getTeacherWechatId();

            // The teacher WeChat block is shown only when both the id and the QR image URL are
            // non-empty. The materials tab reuses these values for the copy and jump actions.
            if (TextUtils.isEmpty(teacherWechatId) || TextUtils.isEmpty(teacherWechatUrl)) {
                teacher_wechat_linear.setVisibility(View.GONE);
            } else {
                teacher_wechat_linear.setVisibility(View.VISIBLE);
            }
            weixin_number.setText("微信：" + teacherWechatId);
            String publicLessonInfo = dataBean.getPublicLessonInfo();//web端
            //加载本地web
            try {
                // Passing a null base URL to loadDataWithBaseURL renders the HTML built by
                // HtmlFormat.getNewContent. An empty description leaves the web view showing
                // whatever it had before.
                if (!TextUtils.isEmpty(publicLessonInfo)) {
                    pcd_web.loadDataWithBaseURL(null, HtmlFormat.getNewContent(publicLessonInfo), "text/html", "utf-8", null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (!isDestroyed()) {
                    Glide.with(this).load(teacherWechatUrl).into(weixin_pic);
                    Glide.with(this).load(dataImgUrl).into(ziliao_pic);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The replay player replaces the course image only when a replay URL exists and isPast
            // is 1. Autoplay waits for Wi-Fi, and the bottom action bar is hidden. With no replay
            // URL neither branch runs, and the views keep their current visibility.
            int isPast = dataBean.getIsPast();
            if (dataBean.getVideoReviewURL() != null) {
                String videoReviewURL = dataBean.getVideoReviewURL().toString();//直播回放地址
                if (isPast == 1) {
                    apc_detail_img.setVisibility(View.GONE);
                    jzvdstd.setVisibility(View.VISIBLE);
                    jzvdstd.setUp(videoReviewURL, "", Jzvd.SCREEN_NORMAL);
                    if (!isDestroyed()) {
                        try {
                            Glide.with(this).load(imgUrl).into(jzvdstd.thumbImageView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (NetworkUtils.isWifiConnected(this)) {
                        jzvdstd.startVideo();
                    }
                    rl_buttom.setVisibility(View.GONE);
                } else {
                    jzvdstd.setVisibility(View.GONE);
                    rl_buttom.setVisibility(View.VISIBLE);
                    apc_detail_img.setVisibility(View.VISIBLE);
                }
            }
            /*时间格式转换*/
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            //获取系统时间
            String systemTimeStr = dataBean.getSystemTime();
            // Both times must match yyyy-MM-dd HH:mm:ss. A ParseException leaves SysTime and
            // detailStartTime at their previous values, 0 on the first load. If the first parse
            // fails, the second is skipped too.
            try {
                Date date = format.parse(systemTimeStr);
                SysTime = date.getTime();

                Date date1 = format.parse(startTime);
                detailStartTime = date1.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Object specialty1 = dataBean.getSpecialty();
            // A null specialty keeps the previous value; it is later passed to the teacher detail
            // screen.
            if (specialty1 != null) {
                specialty = specialty1.toString();
            }
            teacherType = dataBean.getTeacherType();
            coursePlatform = dataBean.getCoursePlatform();//讲师平台
            // goClass uses this roomKey unless reservationOperating later replaces it with the
            // value from the reservation record.
            roomKey = dataBean.getRoomKey();

            dataBean.getSuitCrowds();
            dataBean.getLearningTarget();
            dataBean.getActiveDesc();
            int userCount = dataBean.getUserCount();
            int payNum = dataBean.getPayNum();
            teacherID = String.valueOf(dataBean.getTeacherID());
            /*下载图片*/
            try {
                if (mContext != null && !isDestroyed()) {
                    RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.def_home_banner);//图片加载出来前，显示的图片
                    Glide.with(mContext).load(imgUrl).apply(requestOptions).into(apc_detail_img);
                }
            } catch (Exception e) {
            }
            try {
                if (mContext != null && !isDestroyed()) {
                    RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.pic_touxiang);//图片加载出来前，显示的图片
                    Glide.with(mContext).load(teacherImg).apply(requestOptions).into(apc_teacher_head_pic);
                }
            } catch (Exception e) {
            }

            // Type 3 shows the paid count payNum, and every other type shows the reservation count
            // userCount, in the same reserved-count label.
            if (type == 3) {
                apc_detail_count.setText(payNum + "人已预约");
            } else {
                apc_detail_count.setText(userCount + "人已预约");
            }

            apc_detail_title.setText(title);
            apc_teacher_name.setText(name);
            if (!TextUtils.isEmpty(startTimeStr)) {
                tv_detail_time.setText(startTimeStr);
            }
            // Types other than 0, 1 and 3 leave the badge as the layout or a previous load set it.
            if (type == 0) {
                apc_icon_free.setVisibility(View.GONE);
            } else if (type == 1) {
                apc_icon_free.setVisibility(View.VISIBLE);
                apc_icon_free.setBackgroundResource(R.mipmap.icon_free);
            } else if (type == 3) {
                apc_icon_free.setVisibility(View.VISIBLE);
                apc_icon_free.setBackgroundResource(R.mipmap.one_class_icon);
            }
            // A reservation hands control to reservationOperating. An enabled course before its
            // start shows reserve, go-to-class or buy, depending on type, lessonStatus and a
            // ten-minute window. An enabled course past its start sets goToClass and shows
            // go-to-class or buy. Type 3 always ends in the buy or sold-out pair, where maxPerson
            // equal to payNum means sold out: 30 and 30 shows no_buy_btn, 30 and 29 shows buy.
            if (isOrder) {//已预约
                reservationOperating();
            } else if (isEnabled) {//可预约
                if (detailStartTime > SysTime) {
                    if (!TextUtils.isEmpty(lessonStatus)) {
                        // When the server sends a lessonStatus, only the live text checked here
                        // lets a non-type-3 course go straight to class. Any other status text
                        // shows the reserve button, without looking at the ten-minute window
                        // below.
                        if ((lessonStatus).equals("直播中")) {
                            if (type == 3) {
                                //一课制显示
                                apc_detail_reservation_text.setVisibility(View.GONE);
                                clock_btn.setVisibility(View.GONE);
                                go_class_btn.setVisibility(View.GONE);
                                if (maxPerson == payNum) {
                                    no_buy_btn.setVisibility(View.VISIBLE);
                                    buy_one_class_btn.setVisibility(View.GONE);
                                } else {
                                    buy_one_class_btn.setVisibility(View.VISIBLE);
                                    no_buy_btn.setVisibility(View.GONE);
                                }
                            } else {
                                apc_detail_reservation_text.setVisibility(View.GONE);
                                clock_btn.setVisibility(View.GONE);
                                go_class_btn.setVisibility(View.VISIBLE);
                                buy_one_class_btn.setVisibility(View.GONE);
                                no_buy_btn.setVisibility(View.GONE);
                            }
                        } else {
                            if (type == 3) {
                                //一课制显示
                                apc_detail_reservation_text.setVisibility(View.GONE);
                                clock_btn.setVisibility(View.GONE);
                                go_class_btn.setVisibility(View.GONE);
                                if (maxPerson == payNum) {
                                    no_buy_btn.setVisibility(View.VISIBLE);
                                    buy_one_class_btn.setVisibility(View.GONE);
                                } else {
                                    buy_one_class_btn.setVisibility(View.VISIBLE);
                                    no_buy_btn.setVisibility(View.GONE);
                                }
                            } else {
                                apc_detail_reservation_text.setVisibility(View.VISIBLE);
                                clock_btn.setVisibility(View.GONE);
                                go_class_btn.setVisibility(View.GONE);
                                buy_one_class_btn.setVisibility(View.GONE);
                                no_buy_btn.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Without a lessonStatus the ten-minute window decides. 10 * 60 * 1000 =
                        // 600,000 ms, so a start 5 minutes away (l = 300,000) shows go_class_btn,
                        // while one 15 minutes away (l = 900,000) shows the reserve button.
                        long l = detailStartTime - SysTime;
                        if (l < 10 * 60 * 1000) {
                            if (type == 3) {
                                //一课制显示
                                apc_detail_reservation_text.setVisibility(View.GONE);
                                clock_btn.setVisibility(View.GONE);
                                go_class_btn.setVisibility(View.GONE);
                                if (maxPerson == payNum) {
                                    no_buy_btn.setVisibility(View.VISIBLE);
                                    buy_one_class_btn.setVisibility(View.GONE);
                                } else {
                                    buy_one_class_btn.setVisibility(View.VISIBLE);
                                    no_buy_btn.setVisibility(View.GONE);
                                }
                            } else {
                                apc_detail_reservation_text.setVisibility(View.GONE);
                                clock_btn.setVisibility(View.GONE);
                                go_class_btn.setVisibility(View.VISIBLE);
                                buy_one_class_btn.setVisibility(View.GONE);
                                no_buy_btn.setVisibility(View.GONE);
                            }
                        } else {
                            if (type == 3) {
                                //一课制显示
                                apc_detail_reservation_text.setVisibility(View.GONE);
                                clock_btn.setVisibility(View.GONE);
                                go_class_btn.setVisibility(View.GONE);
                                if (maxPerson == payNum) {
                                    no_buy_btn.setVisibility(View.VISIBLE);
                                    buy_one_class_btn.setVisibility(View.GONE);
                                } else {
                                    buy_one_class_btn.setVisibility(View.VISIBLE);
                                    no_buy_btn.setVisibility(View.GONE);
                                }
                            } else {
                                apc_detail_reservation_text.setVisibility(View.VISIBLE);
                                clock_btn.setVisibility(View.GONE);
                                go_class_btn.setVisibility(View.GONE);
                                buy_one_class_btn.setVisibility(View.GONE);
                                no_buy_btn.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    // Reached when the start time is at or before the server time. goToClass then
                    // stays true for this activity's lifetime and reroutes the post-payment
                    // refresh to reservationOperating.
                    goToClass = true;
                    if (type == 3) {
                        //一课制显示
                        apc_detail_reservation_text.setVisibility(View.GONE);
                        clock_btn.setVisibility(View.GONE);
                        go_class_btn.setVisibility(View.GONE);
                        if (maxPerson == payNum) {
                            no_buy_btn.setVisibility(View.VISIBLE);
                            buy_one_class_btn.setVisibility(View.GONE);
                        } else {
                            buy_one_class_btn.setVisibility(View.VISIBLE);
                            no_buy_btn.setVisibility(View.GONE);
                        }
                    } else {
                        apc_detail_reservation_text.setVisibility(View.GONE);
                        clock_btn.setVisibility(View.GONE);
                        go_class_btn.setVisibility(View.VISIBLE);
                        buy_one_class_btn.setVisibility(View.GONE);
                        no_buy_btn.setVisibility(View.GONE);
                    }
                }
            } else {
                // A disabled course gets a grey ended label. Enabled, clickable and focusable are
                // all turned off so the reservation listener set in getView cannot fire.
                apc_detail_reservation_text.setVisibility(View.VISIBLE);
                apc_detail_reservation_text.setText("已结束");
                apc_detail_reservation_text.setTextColor(Color.WHITE);
                apc_detail_reservation_text.setBackground(mContext.getResources().getDrawable(R.mipmap.jinqigongkaikexiangqing_huisebg_rectangle));
                apc_detail_reservation_text.setEnabled(false);
                apc_detail_reservation_text.setClickable(false);
                apc_detail_reservation_text.setFocusable(false);
                buy_one_class_btn.setVisibility(View.GONE);
                no_buy_btn.setVisibility(View.GONE);
            }
        }
    }


    /* 已预约 */
    private void reservationOperating() {
        // Fetches the user's reservation record for courseId and turns it into classroom data and
        // button state. The buy buttons are hidden up front because this path only ends in the
        // countdown or go_class_btn. The record fills lessonType, recordId, studentPwd, roomKey
        // and coursePlatform, which getGoToClass and goClass read later.
        buy_one_class_btn.setVisibility(View.GONE);
        no_buy_btn.setVisibility(View.GONE);
        String requestUrl = UrlUtil.reservationOperating_URL;
        String json = ParameterMap.reservationOperating(courseId + "");
        OkGo.<String>post(requestUrl).headers("Access-Token", token).headers("Access-Value", id).upJson(json).
                execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String data = JsonUtils.getString(response.body(), "Data", "");

                        lessonType = JsonUtils.getString(data, "LessonType", "");
                        recordId = JsonUtils.getString(data, "ID", "");
                        studentPwd = JsonUtils.getString(data, "StudentPwd", "");
                        String countdownStart = JsonUtils.getString(data, "CountdownStart", "");
                        roomKey = JsonUtils.getString(data, "RoomKey", "");
                        coursePlatform = JsonUtils.getInt(data, "CoursePlatform", 0);
                        DateFormatUtils.getDateFormat2(countdownStart);

                        long currentTimeMillis = System.currentTimeMillis();
                        String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date(currentTimeMillis));
                        java.text.SimpleDateFormat d = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        // The parses run in order inside one try, so a failure on any field stops
                        // the rest. An unparsable JudgeEnd, for example, leaves systemTime,
                        // countdownStart2 and countdownEnd2 at their previous values. The local
                        // startTime shadows the field.
                        try {
                            String startTime = JsonUtils.getString(data, "StartTime", "");
                            Date date1 = d.parse(startTime);
                            yuyueStartTime = date1.getTime();

                            String judgeEnd = JsonUtils.getString(data, "JudgeEnd", "");
                            Date date2 = d.parse(judgeEnd);
                            judgeEnd2 = date2.getTime();

                            String systemTime = JsonUtils.getString(data, "SystemTime", "");
                            Date date3 = d.parse(systemTime);
                            BenZhouGongKaiKeXiangQingActivity.this.systemTime = date3.getTime();

                            String countdownStart1 = JsonUtils.getString(data, "CountdownStart", "");

                            Date date4 = d.parse(countdownStart1);
                            countdownStart2 = date4.getTime();

                            String countdownEnd = JsonUtils.getString(data, "CountdownEnd", "");//倒计时结束
                            Date date5 = d.parse(countdownEnd);
                            countdownEnd2 = date5.getTime();

                            onehourhou = countdownEnd2 + 60 * 1000;
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // 未到上课时间时显示开课倒计时，否则直接显示进入教室
                        if (yuyueStartTime > BenZhouGongKaiKeXiangQingActivity.this.systemTime) {
                            apc_detail_reservation_text.setVisibility(View.GONE);
                            clock_btn.setVisibility(View.VISIBLE);
                            go_class_btn.setVisibility(View.GONE);
                            // The countdown runs to CountdownStart, not StartTime. With
                            // CountdownStart 30 minutes after server time, l2 is 1,800,000 ms and
                            // onTick fires about once a second. A non-positive l2 makes
                            // CountDownTimer call onFinish right away, which shows go_class_btn.
                            long l2 = countdownStart2 - BenZhouGongKaiKeXiangQingActivity.this.systemTime;
                            if (timer != null) {
                                timer.cancel();
                            }
                            timer = new CountDownTimer(l2, 1000) {
                                @Override
                                public void onTick(long progress) {
                                    // The label comes from DateFormatUtils.getDays on the
                                    // remaining milliseconds, and the red background is applied
                                    // again on every tick.
                                    clock_btn.setText(DateFormatUtils.getDays(progress) + "后开课");
                                    clock_btn.setBackground(getResources().getDrawable(R.mipmap.button_gk_red_copy2));
                                }

                                @Override
                                public void onFinish() {
                                    apc_detail_reservation_text.setVisibility(View.GONE);
                                    clock_btn.setVisibility(View.GONE);
                                    go_class_btn.setVisibility(View.VISIBLE);
                                }
                            };
                            timer.start();
                        } else {
                            apc_detail_reservation_text.setVisibility(View.GONE);
                            clock_btn.setVisibility(View.GONE);
                            go_class_btn.setVisibility(View.VISIBLE);
                        }

                        // Once the record has supplied lessonType, recordId and roomKey, the class
                        // is entered without another tap. liveType is cleared after use, so a
                        // later refresh of this record does not enter again.
                        if (liveType) {
                            getGoToClass(lessonType, recordId, id);
                            goClass();
                            liveType = false;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 对话框==预约此课
     *
     * @param courseId           课程id
     * @param type               课程类型
     * @param kechengDialogIsEnd kechengDialogIsEnd 能否预约
     */
    private void showDialog(final int courseId, final int type, final boolean kechengDialogIsEnd) {
        // Confirms a reservation. Only types 0 and 1 get a message; any other type keeps the
        // layout's default text. The arguments are captured when the dialog opens, so a detail
        // reload while it is open does not change what confirm sends. Confirm reserves only when
        // kechengDialogIsEnd is true and otherwise shows the course-ended toast; either way the
        // dialog closes.
        final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.Dialog).setView(R.layout.mydialog).create();
        // 显示自定义布局
        dialog.show();
        TextView tv_content = (TextView) dialog.getWindow().findViewById(R.id.tv_yufazhuxiuke_dialog_content);
        if (type == 0) {
            tv_content.setText("预约此课程需扣除外教口语课1学点，是否预约？");
        } else if (type == 1) {
            tv_content.setText(" 您确定预约这节课吗？");
        }
        View dialogQd = dialog.getWindow().findViewById(R.id.tv_mydialog_cancel);
        dialogQd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        View dialogGb = dialog.getWindow().findViewById(R.id.tv_mydialog_ok);
        dialogGb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kechengDialogIsEnd) {
                    /*报名*/
                    KeChengYuYue(courseId, type);
                    try {
                        if (!isDestroyed()) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(mContext, "该课程已结束", Toast.LENGTH_SHORT).show();
                    try {
                        if (!isDestroyed()) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }


    /***
     * 预约提示自定义对话框
     */
    private void reservationDialog() {
        // Shows a toast-style dialog and closes it after 3000 ms from a java.util.Timer thread.
        // The timer cancels itself after that single run, and a scheduling exception closes the
        // dialog at once.
        final AlertDialog dialog1 = new AlertDialog.Builder(this, R.style.style_dialog)
                .setView(R.layout.mytoast).create();
        dialog1.show();
        try {
            Timer t = new Timer();
            t.schedule(new java.util.TimerTask() {
                @Override
                public void run() {
                    if (dialog1.isShowing() && !isDestroyed()) {
                        dialog1.dismiss(); // 关闭Toast提示
                    }
                    t.cancel();
                }
            }, 3000);
        } catch (Exception e) {
            e.printStackTrace();
            if (dialog1.isShowing() && !isDestroyed()) {
                dialog1.dismiss(); // 关闭Toast提示
            }
        }
    }

    /**
     * 开课提醒
     */
    private void OpenClassPOp() {
        new XPopup.Builder(this).asCustom(new OpenClassPopup(BenZhouGongKaiKeXiangQingActivity.this, id)).show();
    }

    /* 课程预约 */
    private void KeChengYuYue(final int courseId, final int type) {
        // Posts the reservation for courseId and type as JSON with the same token headers as the
        // other calls. The loading dialog opened here is closed on both success and error.
        if (!isDestroyed() && progressDialog != null) {
            progressDialog.show();
        }
        String url1 = UrlUtil.OrderOpenCourseNew_URL;
        String json = ParameterMap.getOrderOpenCourse("" + courseId, "" + type);
        OkGo.<OrderOpenCourseNewBean>post(url1)
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .headers("Content-Type", "application/json").upJson(json).
                execute(new JsonCallback<OrderOpenCourseNewBean>() {
                    @Override
                    public void onSuccess(Response<OrderOpenCourseNewBean> response) {
                        if (!isDestroyed()) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        }
                        // Status 1 means reserved. Anything else toasts the server's msg and
                        // leaves the screen unchanged.
                        OrderOpenCourseNewBean orderOpenCourseNewBean = response.body();
                        OrderOpenCourseNewBean.DataBean dataBean = orderOpenCourseNewBean.getData();
                        int status = orderOpenCourseNewBean.getStatus();
                        String msg = orderOpenCourseNewBean.getMsg();
                        if (status == 1) {
                            //是否是老用户
                            boolean isOldUser = SPUtils.getBoolean(BenZhouGongKaiKeXiangQingActivity.this, "isOldUser", true);
                            if (!isOldUser) {
                                if (!isBuriedPoint) {
                                    SPUtils.saveBoolean(BenZhouGongKaiKeXiangQingActivity.this, "isBuriedPoint", true);
                                    //友盟埋点
                                    MobclickAgent.onEvent(BenZhouGongKaiKeXiangQingActivity.this, "android_public_class");
                                }
                            }
                            isOrder = true;
                            // Announces the new reservation to any receiver registered for this
                            // action, with the name extra attached.
                            Intent intent = new Intent();
                            intent.setAction("kechengyuyuelidegongkaikeshuaxinguangbo");
                            intent.putExtra("name", "qinyue");
                            mContext.sendBroadcast(intent);

                            // The reservation label becomes a disabled grey already-reserved
                            // marker, so a second tap cannot reserve again.
                            apc_detail_reservation_text.setVisibility(View.VISIBLE);
                            apc_detail_reservation_text.setText("已预约");
                            apc_detail_reservation_text.setTextColor(Color.WHITE);
                            apc_detail_reservation_text.setBackground(mContext.getResources().getDrawable(R.mipmap.jinqigongkaikexiangqing_huisebg_rectangle));
                            apc_detail_reservation_text.setEnabled(false);
                            apc_detail_reservation_text.setClickable(false);
                            apc_detail_reservation_text.setFocusable(false);
                            // Both branches fetch the reservation record. The mini-program popup
                            // is offered only before the start time, and only when the reservation
                            // did not come from go_class_btn.
                            if (detailStartTime > SysTime) {
                                reservationOperating();
                                if (!isGoToClass) {
                                    String appletUrl = dataBean.getAppletUrl();
                                    new XPopup.Builder(BenZhouGongKaiKeXiangQingActivity.this).asCustom(new FamousTeacPopup(BenZhouGongKaiKeXiangQingActivity.this, 6, appletUrl, new FamousTeacPopup.OnclickInterface() {
                                        @Override
                                        public void onClick(int type, String url) {
                                            // Opens the mini program at the appletUrl path
                                            // returned with this reservation, through a fresh API
                                            // instance.
                                            IWXAPI api = WXAPIFactory.createWXAPI(BenZhouGongKaiKeXiangQingActivity.this, "YOUR_WECHAT_APP_ID");
                                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                            req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                                            req.path = url; // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                            req.miniprogramType = Configure.Applets();// 可选打开 开发版，体验版和正式版
                                            api.sendReq(req);
                                        }
                                    })).show();
                                }
                            } else {
                                reservationOperating();
                            }
                        } else {
                            Toasty.normal(BenZhouGongKaiKeXiangQingActivity.this, msg).show();
                        }
                    }

                    @Override
                    public void onError(Response<OrderOpenCourseNewBean> response) {
                        super.onError(response);
                        if (!isDestroyed()) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        // Credentials and the analytics flag are read again because login may have happened on
        // another screen. The detail and poster reload only after a real pause and not while a
        // payment app is pending; the payment result paths run their own refresh.
        super.onResume();
        MobclickAgent.onResume(this);
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        isBuriedPoint = SPUtils.getBoolean(BenZhouGongKaiKeXiangQingActivity.this, "isBuriedPoint", false);

        if (up && !isArouse) {
            presenter.start(ParameterMap.GetArticleDetail("" + courseId));
            detailPresenter.GetAppPublessInvitePosterImg(ParameterMap.GetAppPublessInvitePosterImg("" + courseId));
        }
        up = false;
    }


    @Override
    protected void onPause() {
        // Releasing all Jzvd players stops replay playback while the screen is hidden. up marks
        // that the next onResume should refresh.
        super.onPause();
        try {
            MobclickAgent.onPause(this);
            Jzvd.releaseAllVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
        up = true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_public_class_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Entering needs a token. A reserved user joins at once. Otherwise, type 1 reserves
            // first and joins when reservationOperating sees liveType, while type 0 asks the
            // server whether class has begun and confirms the cost before reserving. Other types
            // only set isGoToClass.
            case R.id.go_class_btn:  //进入教室
                if (!TextUtils.isEmpty(token)) {
                    if (isOrder) {
                        getGoToClass(lessonType, recordId, id);
                        goClass();
                    } else {
                        isGoToClass = true;
                        //先预约
                        if (type == 1) { //直播
                            liveType = true;
                            KeChengYuYue(courseId, type);
                        } else if (type == 0) {
                            loadIsClassBegin(ParameterMap.GetArticleDetail("" + courseId));
                        }
                    }
                } else {
                    startActivity(new Intent(mContext, OneLoginActivity.class));
                }
                break;
            case R.id.apcd_materials:
                // Each tab returns early when its content is already visible, so repeated taps do
                // not toggle the state.
                if (apcd_materials_linear.getVisibility() == View.VISIBLE) {
                    return;
                }
                apcd_materials_linear.setVisibility(View.VISIBLE);
                pcd_web.setVisibility(View.GONE);
                apcd_detail.setChecked(false);
                apcd_materials.setChecked(true);
                apcd_detail_line.setVisibility(View.INVISIBLE);
                apcd_materials_line.setVisibility(View.VISIBLE);
                break;
            case R.id.apcd_detail:
                if (pcd_web.getVisibility() == View.VISIBLE) {
                    return;
                }
                apcd_materials_linear.setVisibility(View.GONE);
                pcd_web.setVisibility(View.VISIBLE);
                apcd_detail.setChecked(true);
                apcd_materials.setChecked(false);
                apcd_detail_line.setVisibility(View.VISIBLE);
                apcd_materials_line.setVisibility(View.INVISIBLE);
                break;
            case R.id.apcd_copy:  //复制
                // Both actions copy teacherWechatId, then try to open WeChat. Only the
                // confirmation text differs.
                getWechatApi(teacherWechatId, "公众号已复制到剪贴板");
                break;
            case R.id.jump_weixin://复制
                getWechatApi(teacherWechatId, "微信号已复制到剪贴板");
                break;
            case R.id.iv_advisory_img: //客服
                // Users who are not logged in are sent to login; the others get the guide dialog
                // from Utils.popGuideDialog.
                if (Tool.noLogin(this)) {
                    Tool.goLogin(this);
                    return;
                } else {
                    Utils.popGuideDialog(this, 7, 3, "0");
                }
                break;
            case R.id.apc_bottom_share: // 分享开课海报
                // Sharing needs a login and a poster URL from showTwoDataInfo. Without the URL
                // only a toast appears.
                token = SharedPreferencesUtil.getString(mContext, "Token", "");
                id = SharedPreferencesUtil.getString(mContext, "id", "");
                if (!TextUtils.isEmpty(token)) {
                    if (!TextUtils.isEmpty(inviteImgUrl)) {
                        showShareDialog(inviteImgUrl);
                    } else {
                        Toast.makeText(mContext, "分享的公开课还没有海报", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    startActivity(new Intent(mContext, OneLoginActivity.class));
                }
                break;
            case R.id.apc_teacher_head_pic:
                // Only teacherType 1 opens the teacher page. It passes the name, avatar, specialty
                // and teacherID parsed from the detail.
                if (teacherType == 1) {
                    Intent intent = new Intent(mContext, ExcellentTeacherDetailActivity.class);
                    intent.putExtra("name", name);
                    intent.putExtra("imgUrl1", teacherImg);
                    intent.putExtra("specialty", specialty);
                    intent.putExtra("id", teacherID);
                    mContext.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Copies the text first, then launches WeChat's launcher screen by explicit component in a new
     * task. If WeChat is not installed, the copy has still happened and only the install toast is
     * shown.
     */
    private void getWechatApi(String str, String msg) {
        try {
            copy(str, msg);
            Intent intent = new Intent("android.intent.action.MAIN");
            ComponentName cmp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toasty.normal(this, "检查到您手机没有安装微信，请安装后使用该功能").show();
        }
    }

    // 复制内容到剪贴板
    private void copy(String copyStr, String msg) {
        try {
            // Puts a plain-text clip with the given string on the clipboard and confirms with msg.
            // Any failure is printed and shows no toast.
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", copyStr);
            cmb.setPrimaryClip(clip);
            Toasty.normal(this, msg).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks the server whether a type 0 class has already begun, sending the same body as the
     * detail request. Only the first entry of Data is used, and a non-1 status or a network error
     * shows nothing.
     */
    public void loadIsClassBegin(String json) {
        OkGo.<IsClassBeginBean>post(UrlUtil.getIsClassBegin_URL)
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .headers("Content-Type", "application/json")
                .upJson(json)
                .execute(new JsonCallback<IsClassBeginBean>() {
                    @Override
                    public void onSuccess(Response<IsClassBeginBean> response) {
                        IsClassBeginBean isClassBeginBean = response.body();
                        if (isClassBeginBean.getStatus() == 1) {
                            IsClassBeginBean.DataBean dataBean = isClassBeginBean.getData().get(0);
                            showDialogClass(dataBean);
                        }
                    }

                    @Override
                    public void onError(Response<IsClassBeginBean> response) {
                        super.onError(response);

                    }
                });
    }

    /**
     * Builds the cost confirmation for joining a type 0 class. The dialog cannot be dismissed by
     * back or an outside tap, only by its buttons. reset clears earlier pieces before five styled
     * pieces are added, with beginTime and the study-point cost in red. isClassBeg chooses whether
     * beginTime reads as the time class started or the time remaining.
     */
    private void showDialogClass(IsClassBeginBean.DataBean dataBean) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_interest, null);
        Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();
        dialog.setCancelable(false);
        String beginTime = dataBean.getBeginTime();
        boolean isClassBeg = dataBean.isIsClassBeg();
        BabushkaText tv_contact = (BabushkaText) view.findViewById(R.id.tv_contact); //提示文案
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel); //取消
        TextView tv_go_to_class = (TextView) view.findViewById(R.id.tv_go_to_class); //去上课
        if (isClassBeg) {
            tv_contact.reset();
            tv_contact.addPiece(new BabushkaText.Piece.Builder("已开课 ")
                    .textColor(Color.parseColor("#FF333333"))
                    .textSize(SystemUtils.sp2px(this, 13))
                    .build());
            tv_contact.addPiece(new BabushkaText.Piece.Builder(beginTime)
                    .textColor(Color.parseColor("#FD5656"))
                    .textSize(SystemUtils.sp2px(this, 13))
                    .build());
            tv_contact.addPiece(new BabushkaText.Piece.Builder("，现在进入教室将无法观看完整课程，是否花费")
                    .textColor(Color.parseColor("#FF333333"))
                    .textSize(SystemUtils.sp2px(this, 13))
                    .build());
            tv_contact.addPiece(new BabushkaText.Piece.Builder("1学点")
                    .textColor(Color.parseColor("#FD5656"))
                    .textSize(SystemUtils.sp2px(this, 13))
                    .build());
            tv_contact.addPiece(new BabushkaText.Piece.Builder("进入教室?")
                    .textColor(Color.parseColor("#FF333333"))
                    .textSize(SystemUtils.sp2px(this, 13))
                    .build());
            tv_contact.display();
        } else {
            tv_contact.reset();
            tv_contact.addPiece(new BabushkaText.Piece.Builder("距正式开课还剩 ")
                    .textColor(Color.parseColor("#FF333333"))
                    .textSize(SystemUtils.sp2px(this, 13))
                    .build());
            tv_contact.addPiece(new BabushkaText.Piece.Builder(beginTime)
                    .textColor(Color.parseColor("#FD5656"))
                    .textSize(SystemUtils.sp2px(this, 13))
                    .build());
            tv_contact.addPiece(new BabushkaText.Piece.Builder("，现在进入教室可观看完整课程，是否花费")
                    .textColor(Color.parseColor("#FF333333"))
                    .textSize(SystemUtils.sp2px(this, 13))
                    .build());
            tv_contact.addPiece(new BabushkaText.Piece.Builder("1学点")
                    .textColor(Color.parseColor("#FD5656"))
                    .textSize(SystemUtils.sp2px(this, 13))
                    .build());
            tv_contact.addPiece(new BabushkaText.Piece.Builder("进入教室?")
                    .textColor(Color.parseColor("#FF333333"))
                    .textSize(SystemUtils.sp2px(this, 13))
                    .build());
            tv_contact.display();
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_go_to_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //预约课程
                KeChengYuYue(courseId, type);
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*进入教室*/
    private void goClass() {
        String username = SharedPreferencesUtil.getString(mContext, "RealName", "");
        String nickname = SharedPreferencesUtil.getString(mContext, "nickName", "");
        //讲师平台
        if (coursePlatform == 0 || coursePlatform==2||coursePlatform==4 ) {
            // Platforms 0, 2 and 4 join through RoomClient, 3 joins through SelmeliaUtils, and any
            // other value does nothing. roomKey comes from the detail or from the reservation
            // record, whichever arrived last.
            map = new HashMap<String, Object>();
            map.put("host", RoomClient.webServer);
            map.put("port", 443);
            map.put("serial", roomKey);
            map.put("nickname", nickname);
            map.put("clientType", "2");
            map.put("userrole", 2);
            // The progress dialog stays for 2000 ms before joinRoom runs. The isDestroyed check
            // keeps the dialog from showing on a finishing activity.
            final Dialog dialog = ProgressDialogUtil.createGray(mContext, "进入教室中...");
            if (!isDestroyed()) {
                if (dialog != null) {
                    dialog.show();
                }
            }
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    RoomClient.getInstance().joinRoom(BenZhouGongKaiKeXiangQingActivity.this, map);
                }
            }, 2000);
        } else if (coursePlatform == 3) {
            // Platform 3 needs a non-empty roomKey; without one the tap does nothing.
            if (!TextUtils.isEmpty(roomKey)) {
                SelmeliaUtils.gotoClass(this, roomKey, false, 1);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.CAMERA)) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                }
            } else if (permissions[i].equals(Manifest.permission.RECORD_AUDIO)) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                }
            }
        }
        // Permissions are requested again once, after the first result, whatever was granted.
        if (!permissionRequestedAgain) {
            permissionRequestedAgain = true;
            PermissionTest.requestPermission(BenZhouGongKaiKeXiangQingActivity.this, 4);
        }
    }

    /**
     * Lives for the activity's lifetime, so the result that follows the second request does not
     * trigger a third.
     */
    private boolean permissionRequestedAgain;

    /*分享*/

    private void showShareDialog(final String mShareUrl) {
        // The poster is downloaded into the image field on a background thread. QQ and Qzone share
        // that field once it is ready, and otherwise the poster URL.
        image = null;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // openStream runs on a plain thread because network I/O is not allowed on the
                    // main thread. try-with-resources closes the stream, and any failure is
                    // printed with image left null.
                    URL url = new URL(mShareUrl);
                    try (InputStream in = url.openStream()) {
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        image = new UMImage(mContext, bitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

        View view = LayoutInflater.from(mContext).inflate(R.layout.share_view, null);
        final Dialog dialog = new Dialog(BenZhouGongKaiKeXiangQingActivity.this, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.view_share_weixinhaoyou:  //微信好友
                        // 创建图片对象
                        UMImage image = new UMImage(mContext, imgUrl);
                        UMWeb web = new UMWeb(SystemUtils.getH5Url(home_27_value, WebViewInterface.publicShareApp_url, ""));
                        web.setTitle(title);
                        web.setThumb(image);
                        web.setDescription(description);
                        new ShareAction(BenZhouGongKaiKeXiangQingActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN) // 传入平台
                                .withText("日本村日语")
                                .withMedia(web)
                                .setCallback(shareListener) // 回调监听器
                                .share();
                        break;
                    case R.id.view_share_pengyouquan:   //朋友圈

                        UMImage image2 = new UMImage(mContext, imgUrl);
                        UMWeb web1 = new UMWeb(SystemUtils.getH5Url(home_27_value, WebViewInterface.publicShareApp_url, ""));
                        web1.setTitle(title);
                        web1.setThumb(image2);
                        web1.setDescription(description);
                        new ShareAction(BenZhouGongKaiKeXiangQingActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE) // 传入平台
                                .withText("日本村日语")
                                .withMedia(web1)
                                .setCallback(shareListener) // 回调监听器
                                .share();
                        break;
                    case R.id.view_share_qzone:  //qq 空间
                        new ShareAction(BenZhouGongKaiKeXiangQingActivity.this)
                                .setPlatform(SHARE_MEDIA.QZONE) // 传入平台
                                .withText("日本村日语")
                                .withMedia(BenZhouGongKaiKeXiangQingActivity.this.image != null ? BenZhouGongKaiKeXiangQingActivity.this.image : new UMImage(mContext, mShareUrl))
                                .setCallback(shareListener) // 回调监听器
                                .share();
                        break;
                    case R.id.view_share_qq: //qq 分享
                        new ShareAction(BenZhouGongKaiKeXiangQingActivity.this)
                                .setPlatform(SHARE_MEDIA.QQ) // 传入平台
                                .withText("日本村日语")
                                .withMedia(BenZhouGongKaiKeXiangQingActivity.this.image != null ? BenZhouGongKaiKeXiangQingActivity.this.image : new UMImage(mContext, mShareUrl))
                                .setCallback(shareListener) // 回调监听器
                                .share();
                        break;
                    case R.id.share_cancel_btn: // 取消分享
                        Toast.makeText(mContext, "取消分享", Toast.LENGTH_SHORT).show();
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        break;
                    default:
                        break;
                }
                // Every branch ends here, so any choice closes the sheet. The cancel branch has
                // already dismissed it, and this check then does nothing.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        };
        view_share_weixinhaoyou = (RelativeLayout) view.findViewById(R.id.view_share_weixinhaoyou);
        view_share_pengyouquan = (RelativeLayout) view.findViewById(R.id.view_share_pengyouquan);
        view_share_qzone = (RelativeLayout) view.findViewById(R.id.view_share_qzone);
        view_share_qq = (RelativeLayout) view.findViewById(R.id.view_share_qq);
        mBtnCancel = (Button) view.findViewById(R.id.share_cancel_btn);

        view_share_weixinhaoyou.setOnClickListener(listener);
        view_share_pengyouquan.setOnClickListener(listener);
        view_share_qzone.setOnClickListener(listener);
        view_share_qq.setOnClickListener(listener);
        mBtnCancel.setOnClickListener(listener);

        // Removing the padding, matching the parent width and using bottom gravity turn the dialog
        // into a full-width bottom sheet.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /* 手机分享 */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(BenZhouGongKaiKeXiangQingActivity.this.mContext, "分享成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(BenZhouGongKaiKeXiangQingActivity.this.mContext, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(BenZhouGongKaiKeXiangQingActivity.this.mContext, "分享取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * The ternary binds looser than +, so a null type returns the millisecond count alone, and any
     * other type returns type followed by it, for example "img" then the digits.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }

    /*上课*/
    private void getGoToClass(String LessonType, String RecordId, String UserInfoId) {
        // Reports the class entry to the server as form parameters. The response is not read, and
        // goClass runs without waiting for it.
        OkGo.<String>post(UrlUtil.GoToClass_URL)
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .params("LessonType", LessonType)
                .params("RecordId", RecordId)
                .params("UserInfoId", UserInfoId)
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
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player uses the press itself, such as leaving full
        // screen, and the page then stays. Any exception from the player falls through to goBack.
        try {
            if (Jzvd.backPress()) {
                return;
            }
        } catch (Exception e) {
        }
        goBack();
    }

    /**
     * Reads a notification payload from the intent's data URI, or failing that from the
     * JMessageExtra extra, and takes courseId from n_extras.val. For n_extras {"val":" 42 "}
     * courseId becomes 42 after trim. Missing or malformed JSON is printed, and courseId keeps its
     * previous value.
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
            org.json.JSONObject jsonObject = new org.json.JSONObject(data);
            String n_extras = jsonObject.optString("n_extras");
            int rom_type = jsonObject.optInt("rom_type");
            String msg_id = jsonObject.optString("msg_id");
            if (!TextUtils.isEmpty(n_extras)) {
                org.json.JSONObject jsonObject1 = new org.json.JSONObject(n_extras);
                try {
                    // contains only tests the raw text. If the key is absent despite the match,
                    // getString throws and the inner catch keeps courseId.
                    if (n_extras.contains("val")) {
                        courseId = Integer.parseInt(jsonObject1.getString("val").trim());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void GoWeiXinPay(String result) {
        // isArouse is raised before the pay request so the resume after returning from WeChat does
        // not reload. The signed fields are copied one to one into PayReq, and nothing is sent
        // when mWxApi was never created.
        isArouse = true;
        final String appid = JsonUtils.getString(result, "appid", "");
        final String partnerid = JsonUtils.getString(result, "partnerid", "");
        final String prepayid = JsonUtils.getString(result, "prepayid", "");
        final String packageStr = JsonUtils.getString(result, "package", "");
        final String noncestr = JsonUtils.getString(result, "noncestr", "");
        final String timestamp = JsonUtils.getString(result, "timestamp", "");
        final String sign = JsonUtils.getString(result, "sign", "");
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                if (mWxApi != null) {
                    PayReq request = new PayReq();
                    request.appId = appid;
                    request.partnerId = partnerid;
                    request.prepayId = prepayid;
                    request.packageValue = packageStr;
                    request.nonceStr = noncestr;
                    request.timeStamp = timestamp;
                    request.sign = sign;
                    request.extData = "WXPay=OpenClass";
                    mWxApi.sendReq(request);
                }
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Delivered on the main thread. Any event clears isArouse, so onResume reloads again after a
     * failed or cancelled payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPaymentEvent(WechatPaymentEvent event) {
        if (event != null) {
            isArouse = false;
            // Success matches the Alipay 9000 path without its delay. A course already started
            // fetches the reservation record. Otherwise the detail reloads and, unless wgj_state
            // is set, the payment-success popup opens. A failed event only clears isArouse.
            if (event.success) {
                isArouse = false;
                Toasty.normal(MyApplication.getContext(), "支付成功").show();
                if (goToClass) {
                    reservationOperating();
                } else {
                    presenter.start(ParameterMap.GetArticleDetail("" + courseId));
                    if (!isDestroyed() && !wgj_state) {
                        new XPopup.Builder(BenZhouGongKaiKeXiangQingActivity.this).asCustom(new PaymentSuccessfulPopup(BenZhouGongKaiKeXiangQingActivity.this, id)).show();
                    }
                }
            }
        }
    }

    /**
     * payV2 blocks until the user leaves the Alipay screen, so it runs on a new thread, and true
     * asks the SDK to show its loading view. The result map is sent to mZhiFuBaoHandler so it is
     * handled on the main thread.
     */
    private void GoAliPay(final String orderInfo) {
        isArouse = true;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(BenZhouGongKaiKeXiangQingActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = mZhiFuBaoHandler.obtainMessage();
                msg.obj = result;
                mZhiFuBaoHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created during activity construction on the main thread, so handleMessage runs there.
     * PayResult reads resultStatus out of the SDK map; each known status gets its own toast, and
     * any unknown status gets the generic failure toast.
     */
    Handler mZhiFuBaoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            isArouse = false;
            switch (resultStatus) {
                case "5000":
                    Toasty.normal(MyApplication.getContext(), "重复请求").show();
                    break;
                case "6001":
                    Toasty.normal(MyApplication.getContext(), "已取消支付").show();
                    break;
                case "6004":
                    Toasty.normal(MyApplication.getContext(), "正在处理中").show();
                    break;
                case "6002":
                    Toasty.normal(MyApplication.getContext(), "网络连接出错").show();
                    break;
                case "4000":
                    Toasty.normal(MyApplication.getContext(), "订单支付失败").show();
                    break;
                case "9000":
                    // After 1000 ms the success toast appears and the same refresh as
                    // onWechatPaymentEvent runs. The new Handler posts to the main looper this
                    // method already runs on.
                    new Handler().postDelayed(() -> {
                        Toasty.normal(MyApplication.getContext(), "支付成功").show();
                        if (goToClass) {
                            reservationOperating();
                        } else {
                            presenter.start(ParameterMap.GetArticleDetail("" + courseId));
                            if (!isDestroyed() && !wgj_state) {
                                new XPopup.Builder(BenZhouGongKaiKeXiangQingActivity.this).asCustom(new PaymentSuccessfulPopup(BenZhouGongKaiKeXiangQingActivity.this, id)).show();
                            }
                        }
                    }, 1000);
                    break;
                case "8000":
                    Toasty.normal(MyApplication.getContext(), "正在处理中").show();
                    break;
                default:
                    Toasty.normal(MyApplication.getContext(), "支付失败").show();
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // The unregister pairs with the register in getView, so the bus holds no reference to the
        // destroyed activity. Cancelling the timer stops ticks that would update detached views.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
        }
    }


    /**
     * Paid users and users who are not logged in leave directly. Otherwise the WeChat state
     * decides: true finishes. False shows the open-course guide, after storing POP_OPEN_COURSE,
     * whenever Tool.openCourseHasPop reports false, and finishes when it reports true.
     */
    private void goBack() {
        boolean has_paid = ObjectUtils.hasPaid(this);
        boolean login = Tool.noLogin(this);
        if (has_paid || login) {
            finish();
        } else {
            JsonUtil.getWechatState(new GetWechatStateCallback() {
                @Override
                public void onClick(Boolean isChat) {
                    if (isChat) {
                        finish();
                    } else {
                        if (!Tool.openCourseHasPop(BenZhouGongKaiKeXiangQingActivity.this)) {
                            SharedPreferencesUtil.putBoolean(BenZhouGongKaiKeXiangQingActivity.this, "POP_OPEN_COURSE", true);
                            ObjectUtils.popGuideTwoDialog(BenZhouGongKaiKeXiangQingActivity.this, "POP_OPEN_COURSE", 2, "0");
                        } else {
                            finish();
                        }
                    }
                }
            });
        }
    }
}
