/*
 * Shows one course's detail page. It reads a course id and preview fields from the launching
 * intent, or from a push payload via handleOpenClick, and fills the header at once. It then asks
 * InterestCourseDetailPresenter for the full detail and an invite poster. The presenter callbacks
 * share state through fields: showDataInfo stores times, flags and room data and picks the visible
 * bottom button (reserve, countdown, enter class or ended); showThreeDataInfo handles a booking
 * reply; showTwoDataInfo starts the countdown and keeps classroom credentials; showFourDataInfo
 * keeps the poster URL that sharing needs. Entering a class posts getGoToClass and then calls
 * goClass, which joins through RoomClient or SelmeliaUtils depending on coursePlatform.
 */
package com.caldevia.JapanVillage.activity;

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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.eduhdsdk.room.RoomClient;
import com.eduhdsdk.tools.PermissionTest;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.personalcenter.ExcellentTeacherDetailActivity;
import com.caldevia.JapanVillage.bean.BenZhouGongKaiKeXiangQingShareUrlBean;
import com.caldevia.JapanVillage.bean.HomeGongKaiKeYuYueBean;
import com.caldevia.JapanVillage.bean.InterestCourseDetailBean;
import com.caldevia.JapanVillage.bean.IsClassBeginBean;
import com.caldevia.JapanVillage.contract.DataFourContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.InterestCourseDetailPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.HtmlFormat;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.NetworkUtils;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.utils.SelmeliaUtils;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.utils.WxUtil;
import com.caldevia.JapanVillage.view.BabushkaText;
import com.caldevia.JapanVillage.view.CheckedTextView;
import com.caldevia.JapanVillage.view.NoScrollWebView;
import com.caldevia.fifty.tone.basemodel.utils.DateFormatUtils;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.io.InputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

/**
 * 感兴趣的课详情
 */
public class InterestCourseDetailActivity extends BasicActivity implements DataFourContract.View<InterestCourseDetailBean,String,String,String>, View.OnClickListener {

    /**
     * Edge length in pixels of the square thumbnail on the WeChat mini-program card. The cover
     * bitmap is scaled to exactly 200 x 200 whatever its aspect ratio.
     */
    private static final int THUMB_SIZE = 200;
    // Views of the given InterestCourseDetailActivity_ViewBinding (label row of the detail page).
    TextView interestDetailLabel1;
    View interestDetailLine1;
    TextView interestDetailLabel2;
    View interestDetailLine2;
    TextView interestDetailLabel3;
    private LinearLayout apcd_materials_linear;
    private View  apcd_materials_line;
    private View  apcd_detail_line;
    private ImageView customer_service_img;
    private LinearLayout customer_service_linear;
    private TextView weixin_number;
    private TextView jump_weixin;
    /**
     * Loading dialog created in getView. showLoading, dismissLoading and showDataInfo show and
     * hide it.
     */
    private Dialog progressDialog;
    private TextView interest_detail_copy;
    /**
     * Course id from the intent extra, or -1 when the extra is absent. handleOpenClick may replace
     * it from a push payload. It is sent as a decimal string to the detail, poster and booking
     * requests, and it is embedded in the mini-program path.
     */
    private int courseId;
    private JzvdStd jzvdstd;
    /**
     * Set by onPause and cleared by onResume, so it is true only while resuming after a pause;
     * that resume reloads the detail and the poster.
     */
    private boolean up;
    private TextView interest_detail_teacher_name;
    private TextView interest_detail_title;
    private TextView interest_detail_time;
    private LinearLayout teacher_wechat_linear;
    private TextView apcd_price_text;
    private LinearLayout apcd_materials_title_linear;
    /**
     * False means the course can no longer be booked. showDataInfo then shows a disabled ended
     * button, and the confirmation dialog only toasts.
     */
    private boolean isEnabled;
    private ImageView ziliao_pic;
    /**
     * Whether the current user has booked this course. It starts from the intent, is replaced by
     * the detail reply, and becomes true after a successful booking reply.
     */
    private boolean isOrder;
    private List<String> courseMarkList;
    private TextView reservation_btn;
    private ImageView weixin_pic;
    private NoScrollWebView pcd_web;
    private LinearLayout reservation_linear;
    /**
     * Cover URL from the intent. It is shown in the header before the detail arrives and decoded
     * into bitmap for the WeChat thumbnail.
     */
    private String imgUrl;
    private String title;
    private String startTime;
    private String description;
    private String name;

    private CheckedTextView apcd_detail;
    private CheckedTextView apcd_materials;
    private String teacherImg;
    private TextView interest_detail_count;
    private CircleImageView interest_detail_head_img;
    /**
     * A value above zero keeps rl_buttom visible no matter whether the course is booked; see the
     * bottom-bar rule in initView.
     */
    private int courseHour;
    /**
     * Live status text, first from the intent and then from the detail reply. When it is non-empty
     * it decides the button for a future lesson instead of the ten-minute rule.
     */
    private String lessonStatus;
    private DataFourContract.Presenter presenter;
    /**
     * Set when a booking starts from the enter-class button, so showThreeDataInfo skips the
     * three-second confirmation popup.
     */
    private boolean isGoToClass=false;
    /**
     * Raw push payload text read by handleOpenClick, either from the intent URI or from the
     * JMessageExtra extra.
     */
    String data;
    /**
     * The countdown shown on clock_btn. Only one is kept; showTwoDataInfo cancels the old one
     * before starting another, and onDestroy cancels it so its ticks stop touching views.
     */
    private CountDownTimer timer;
    private TextView clock_btn;
    private TextView go_class_btn;
    /**
     * Poster image for the share buttons. A background thread in showShareDialog assigns it, so it
     * stays null or holds an older poster until that download finishes.
     */
    private UMImage image;

    /**
     * Cover bitmap delivered asynchronously by Glide from imgUrl. While it is null, the WeChat
     * card is sent without a thumbnail.
     */
    private Bitmap bitmap;
    /**
     * Lesson start and server time in epoch milliseconds, parsed in showDataInfo. Comparing
     * against the server clock keeps the button choice independent of the device clock. If parsing
     * fails they keep their previous values, which are 0 before the first reply.
     */
    private long detailStartTime;
    private long SysTime;
    private String specialty;
    /**
     * Only the value 1 lets a tap on the teacher avatar open the teacher detail page.
     */
    private int teacherType;
    private String teacherID;
    /**
     * Set when enter-class is tapped on an unbooked type-0 course. The next showTwoDataInfo then
     * posts getGoToClass, joins the room and clears the flag.
     */
    private boolean liveType;
    
    private String title2;
    /**
     * WeChat API handle created in getView and used only to send the mini-program card.
     */
    private IWXAPI wxapi;
    private String introContent;

    private RelativeLayout view_share_weixinhaoyou;
    private RelativeLayout view_share_pengyouquan;
    private RelativeLayout view_share_qzone;
    private RelativeLayout view_share_qq;

    private Button mBtnCancel;

    @Override
    protected int getLayoutResId() {
        return R.layout.interest_course_detail;
    }

    @Override
    protected void getView() {
        mContext = this;
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        userId = SharedPreferencesUtil.getString(mContext, "id", "");

        progressDialog = ProgressDialogUtil.create(this, "正在加载中...");
        initData();
        initView();

       title2 = "分享本周公开课～";
        introContent = "分享本周公开课分享本周公开课" +
                "分享本周公开课～";
       wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }

    /**
     * Classroom data filled by showTwoDataInfo; roomKey and coursePlatform are also set by
     * showDataInfo. getGoToClass and goClass read these fields, so they hold whatever the latest
     * reply stored.
     */
    private String lessonType;
    private String recordId;
    String studentPwd;
        String roomKey;
        int coursePlatform;
        /**
         * Server clock in milliseconds as parsed by showTwoDataInfo. It is separate from SysTime,
         * which showDataInfo sets from the detail reply.
         */
        long systemTime;

    @Override
    protected void setListener() {

        apcd_materials.setOnClickListener(this);
        apcd_detail.setOnClickListener(this);
        jump_weixin.setOnClickListener(this);
        interest_detail_copy.setOnClickListener(this);
        go_class_btn.setOnClickListener(this);
        customer_service_img.setOnClickListener(this);
        customer_service_linear.setOnClickListener(this);
        interest_detail_head_img.setOnClickListener(this);
        interest_detail_share.setOnClickListener(this);
        interest_detail_share1.setOnClickListener(this);
        apcd_detail.setChecked(true);
    }

    /**
     * Created in setData. It carries the detail, poster, booking and booking-record requests;
     * onResume also restarts the detail through presenter from setPresenter.
     */
    private InterestCourseDetailPresenter detailPresenter;

    @Override
    protected void setData(boolean isNetWork) {
        // isNetWork is not consulted: the detail and the poster are always requested. The detail
        // reply reaches showDataInfo and the poster URL reaches showFourDataInfo.
        detailPresenter = new InterestCourseDetailPresenter(this, this);
        detailPresenter.start(ParameterMap.GetPublicLessonDetailAPP(courseId+""));
        detailPresenter.GetAppPublessInvitePosterImg(courseId+"");

    }

    @Override
    public void setPresenter(DataFourContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        // Once the activity is destroyed its window is gone, so the dialog is left alone rather
        // than dismissed against a torn-down window.
        if (isDestroyed()) {
            return;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Teacher's WeChat id. It is shown in the contact row and copied to the clipboard by the
     * jump_weixin button.
     */
    private String teacherWechatId;
    private boolean wgj_state;
    private ImageView interest_detail_share1;
    /**
     * Two alternative bottom bars. Each bottom-bar rule makes exactly one of them visible, and
     * interest_detail_share1 appears only together with rl_buttom1.
     */
    private RelativeLayout rl_buttom;
    private RelativeLayout rl_buttom1;
    private ImageView iv_top_img;
    private ImageView interest_detail_share;

    /**
     * Epoch milliseconds parsed by showTwoDataInfo. yuyueStartTime is the lesson start;
     * countdownStart2 is when the countdown ends and enter-class appears; judgeEnd2 and
     * countdownEnd2 come from JudgeEnd and CountdownEnd; onehourhou is countdownEnd2 plus 60000
     * ms.
     */
    long yuyueStartTime;

    long judgeEnd2;
    long countdownStart2;
    long countdownEnd2;
    long onehourhou;
    //设置数据
    @Override
    public void showDataInfo(InterestCourseDetailBean interestCourseDetailBean) {

        // Fills the page from the detail reply. Nothing happens when the bean or its data is null.
        // The loading dialog closes whenever data exists, but fields and views change only when
        // Status is 1. A booked course hands off to reservationOperating; for an unbooked course
        // the bottom button is chosen here.
        if(interestCourseDetailBean!=null) {
            InterestCourseDetailBean.DataBean data = interestCourseDetailBean.getData();
            if(data!=null){
                if (progressDialog != null) {
                    if(progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                }

                if (interestCourseDetailBean.getStatus()==1) {
                    String ossImgUrl = data.getOssImgUrl();
                    // These overwrite the preview values taken from the intent, so every later
                    // branch works from server state.
                    name = data.getName();
                    title = data.getTitle();
                    startTime = data.getStartTime();
                    String startTimeStr = data.getStartTimeStr();
                    description = data.getDescription();
                    isOrder = data.isIsOrder();
                    type = data.getType();
                    isEnabled = data.isIsEnabled();
                    teacherImg = data.getOssTeacherImg();
                    courseHour = data.getCourseHour();
                    lessonStatus = data.getLessonStatus();

                    wgj_state = data.isWGJ_State();
                    String teacherWechatUrl = data.getTeacherWechatUrl();

                    String dataImgUrl = data.getDataImgUrl();

                    teacherWechatId = data.getTeacherWechatId();
                    // The contact row is hidden when either the WeChat id or its QR image URL is
                    // empty. The id text is set regardless.
                    if(TextUtils.isEmpty(teacherWechatId) || TextUtils.isEmpty(teacherWechatUrl)){
                        teacher_wechat_linear.setVisibility(View.GONE);
                    }else{
                        teacher_wechat_linear.setVisibility(View.VISIBLE);
                    }
                    weixin_number.setText("微信："+teacherWechatId);
                    String publicLessonInfo = data.getPublicLessonInfo();

                    // An empty description leaves the WebView as it was. An exception while
                    // formatting or loading is printed and skipped, so the rest of the page still
                    // fills.
                    try {
                        if(!TextUtils.isEmpty(publicLessonInfo)){
                            pcd_web.loadDataWithBaseURL(null, HtmlFormat.getNewContent(publicLessonInfo), "text/html", "utf-8", null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Glide.with rejects a destroyed activity, and this reply can arrive after
                        // the user has left the page.
                        if (!isDestroyed()) {
                            Glide.with(this).load(teacherWechatUrl).into(weixin_pic);
                            Glide.with(this).load(dataImgUrl).into(ziliao_pic);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    int isPast = data.getIsPast();//已结束
                    // Only a non-null review URL changes the top area. With isPast 1, the player
                    // replaces the cover and uses it as its thumbnail, and rl_buttom is hidden.
                    // Otherwise the player is hidden and the bottom-bar rule from initView is
                    // reapplied with server values. A null URL leaves the layout as initView set
                    // it.
                    if (data.getVideoReviewURL() != null) {
                        String s = data.getVideoReviewURL().toString();
                        if (isPast == 1) {//已录播
                            iv_top_img.setVisibility(View.GONE);
                            jzvdstd.setVisibility(View.VISIBLE);
                            jzvdstd.setUp(s,
                                    "", JzvdStd.SCREEN_NORMAL);
                            if (!isDestroyed()) {
                                Glide.with(this).load(ossImgUrl).into(jzvdstd.thumbImageView);
                            }
                            rl_buttom.setVisibility(View.GONE);
                            // Autoplay only on Wi-Fi; on mobile data the recording waits for the
                            // user to press play.
                            if(NetworkUtils.isWifiConnected(this)) {
                                jzvdstd.startVideo();
                            }
                        } else {
                            jzvdstd.setVisibility(View.GONE);
                            if (courseHour>0) {
                                rl_buttom.setVisibility(View.VISIBLE);
                                rl_buttom1.setVisibility(View.GONE);
                                interest_detail_share1.setVisibility(View.GONE);
                            } else {
                                if (isOrder) {//isOrder 为true 隐藏正常显示预约，分享隐藏。反之显示
                                    rl_buttom.setVisibility(View.VISIBLE);
                                    rl_buttom1.setVisibility(View.GONE);
                                    interest_detail_share1.setVisibility(View.GONE);
                                } else {
                                    rl_buttom.setVisibility(View.GONE);
                                    rl_buttom1.setVisibility(View.VISIBLE);
                                    interest_detail_share1.setVisibility(View.VISIBLE);
                                }
                            }
                            iv_top_img.setVisibility(View.VISIBLE);
                        }
                    }

                    // Both times use this pattern. For example, a server time of 19:52:00 and a
                    // start of 20:00:00 on the same day give detailStartTime - SysTime = 480000
                    // ms.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        // A malformed SystemTime skips both assignments. A malformed start updates
                        // only SysTime and leaves detailStartTime at its previous value.
                        Date systemTime = sdf.parse(data.getSystemTime());
                        SysTime= systemTime.getTime();

                        Date datedetailStartTime = sdf.parse(startTime);
                        detailStartTime= datedetailStartTime.getTime();

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Stored only to be passed to the teacher detail page when the avatar is
                    // tapped.
                    String s = data.getSpecialty();
                    if(s!=null){
                        specialty=s.toString();
                    }
                    teacherType=data.getTeacherType();
                    // These give goClass room data before any showTwoDataInfo reply overrides
                    // them.
                    coursePlatform=data.getCoursePlatform();
                    roomKey=data.getRoomKey();

                    data.getSuitCrowds();
                    data.getLearningTarget();
                    data.getActiveDesc();
                    int userCount = data.getUserCount();
                    teacherID=String.valueOf(data.getTeacherID());
                    // Same destroyed-activity guard as above, because these Glide loads run from
                    // an asynchronous reply.
                    if (mContext != null && !this.isDestroyed()) {
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                // 设置加载过程中的图片
                                .placeholder(R.mipmap.def_home_banner);
                        Glide.with(mContext)
                                .load(ossImgUrl)
                                .apply(options)
                                .into(iv_top_img);

                    }

                    if (mContext != null && !this.isDestroyed()) {
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                // 设置加载过程中的图片
                                .placeholder(R.mipmap.pic_touxiang);
                        Glide.with(mContext)
                                .load(teacherImg)
                                .apply(options)
                                .into(interest_detail_head_img);

                    }

                    // The count is shown with a fixed suffix; for example, 35 becomes "35人已预约".
                    interest_detail_count.setText( userCount+ "人已预约");

                    interest_detail_title.setText(title);
                    interest_detail_teacher_name.setText(name);
                    // The server's preformatted start text replaces the raw startTime that
                    // initView showed, but only when it is non-empty.
                    if (!TextUtils.isEmpty(startTimeStr)) {
                        interest_detail_time.setText(startTimeStr);
                    }

                    // Booked: no button is chosen here. The booking record is requested instead.
                    if (isOrder) {
                        detailPresenter.reservationOperating(courseId);
                    } else {

                        if (isEnabled) {

                            // Lesson still ahead on the server clock: a non-empty lessonStatus
                            // decides alone, with "直播中" showing enter-class and any other status
                            // showing reserve. With no status, a gap under 600000 ms shows
                            // enter-class; for example 480000 < 600000. A start at or before
                            // server time always shows enter-class.
                            if(detailStartTime>SysTime){
                                if(!TextUtils.isEmpty(lessonStatus)){
                                    //直播状态
                                    if(lessonStatus.equals("直播中")){

                                        reservation_btn.setVisibility(View.GONE);
                                        clock_btn.setVisibility(View.GONE);
                                        go_class_btn.setVisibility(View.VISIBLE);


                                    }else{
                                        reservation_btn.setVisibility(View.VISIBLE);

                                        clock_btn.setVisibility(View.GONE);
                                        go_class_btn.setVisibility(View.GONE);
                                    }
                                }else{


                                    // 1000*60*10 is 600000 ms, ten minutes. A gap of exactly
                                    // 600000 ms still shows the reserve button.
                                    if((detailStartTime-SysTime)<1000*60*10){
                                        reservation_btn.setVisibility(View.GONE);

                                        clock_btn.setVisibility(View.GONE);
                                        go_class_btn.setVisibility(View.VISIBLE);

                                    }else{
                                        reservation_btn.setVisibility(View.VISIBLE);

                                        clock_btn.setVisibility(View.GONE);
                                        go_class_btn.setVisibility(View.GONE);
                                    }

                                }

                            }else{
                                reservation_btn.setVisibility(View.GONE);

                                    clock_btn.setVisibility(View.GONE);
                                    go_class_btn.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Not enabled: the reserve button becomes a grey ended label.
                            // setEnabled, setClickable and setFocusable are all false, so taps
                            // never reach its click listener.
                            reservation_btn.setVisibility(View.VISIBLE);

                                reservation_btn.setText("已结束");
                                reservation_btn.setTextColor(Color.WHITE);
                                reservation_btn.setBackground(mContext.getResources().getDrawable(R.mipmap.jinqigongkaikexiangqing_huisebg_rectangle));
                                reservation_btn.setEnabled(false);
                                reservation_btn.setClickable(false);
                                reservation_btn.setFocusable(false);
                        }
                    }


                }


            }
        }

    }
    //监听预约课程
    @Override
    public void showThreeDataInfo(String s) {

        // Handles a booking reply. fastjson reads Status, which must be the string "1", and Gson
        // maps the same text into HomeGongKaiKeYuYueBean for the message. Any other status only
        // toasts the server's Msg.
        Gson gson = new Gson();
        JSONObject jsonObject = JSONObject.parseObject(s);
                if(jsonObject.getString("Status")
                        .equals("1")){

                    // Marked booked at once, so the enter-class button now takes the booked path
                    // in onClick.
                    isOrder=true;

                    HomeGongKaiKeYuYueBean homeGongKaiKeYuYueBean = gson.fromJson(s, HomeGongKaiKeYuYueBean.class);

                    String msg = homeGongKaiKeYuYueBean.getMsg();

                    // Broadcasts this action with the extra name, so screens registered for the
                    // action can refresh their own course lists.
                    Intent intent = new Intent();
                    intent.setAction("kechengyuyuelidegongkaikeshuaxinguangbo");
                    intent.putExtra("name","qinyue");
                    mContext.sendBroadcast(intent);

                    // The reserve button stays visible as a disabled grey booked label and no
                    // longer accepts taps.
                    reservation_btn.setVisibility(View.VISIBLE);


                            reservation_btn.setText("已预约");
                            reservation_btn.setTextColor(Color.WHITE);
                            reservation_btn.setBackground(mContext.getResources().getDrawable(R.mipmap.jinqigongkaikexiangqing_huisebg_rectangle));
                            reservation_btn.setEnabled(false);
                            reservation_btn.setClickable(false);
                            reservation_btn.setFocusable(false);

                            // Both branches request the booking record. Only a future start
                            // (server clock from showDataInfo) also shows the confirmation popup,
                            // and only when the booking did not come from enter-class.
                            if(detailStartTime>SysTime){

                                detailPresenter.reservationOperating(courseId);

                                if(!isGoToClass){
                                    //监听是否显示预约弹窗

                                    reservationDialog();
                                }


                            }else{
                                detailPresenter.reservationOperating(courseId);
                            }


                }else{

                    HomeGongKaiKeYuYueBean homeGongKaiKeYuYueBean = gson.fromJson(s, HomeGongKaiKeYuYueBean.class);
                    String msg = homeGongKaiKeYuYueBean.getMsg();

                    Toasty.normal(this,msg).show();

                }


    }
    //预约课程成功后倒计时
    @Override
    public void showTwoDataInfo(String s) {
        // Reads the booking record under Data. LessonType, ID, StudentPwd, RoomKey and
        // CoursePlatform are kept for getGoToClass and goClass, and the time strings drive the
        // countdown. Missing keys become empty strings, and CoursePlatform becomes 0.
        String data = JsonUtils.getString(s, "Data", "");
         lessonType = JsonUtils.getString(data, "LessonType", "");
         recordId = JsonUtils.getString(data, "ID", "");

        studentPwd = JsonUtils.getString(data, "StudentPwd", "");

        String countdownStart = JsonUtils.getString(data, "CountdownStart", "");
         roomKey = JsonUtils.getString(data, "RoomKey", "");
         coursePlatform = JsonUtils.getInt(data, "CoursePlatform", 0);

        DateFormatUtils.getDateFormat2(countdownStart);


        long l1 = System.currentTimeMillis();

        //yyyy-MM-dd
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String format1 = sdf.format(new Date(l1));

            SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // All five strings use yyyy-MM-dd HH:mm:ss and are parsed in the order StartTime,
        // JudgeEnd, SystemTime, CountdownStart, CountdownEnd. The first that fails stops the rest,
        // so later fields keep their previous values, which are 0 before any reply.
        try {
            String startTime = JsonUtils.getString(data, "StartTime", "");
            Date startTimeDate = format.parse(startTime);

            yuyueStartTime= startTimeDate.getTime();

            String judgeEnd = JsonUtils.getString(data, "JudgeEnd", "");
            Date judgeEndDate = format.parse(judgeEnd);
            judgeEnd2 = judgeEndDate.getTime();

            Date systemTime1 = format.parse(JsonUtils.getString(data, "SystemTime", ""));
            systemTime = systemTime1.getTime();

            Date countdownStartDate = format.parse(JsonUtils.getString(data, "CountdownStart", ""));
            countdownStart2 = countdownStartDate.getTime();


            String countdownEnd = JsonUtils.getString(data, "CountdownEnd", "");
            Date countdownEndDate = format.parse(countdownEnd);
            countdownEnd2 = countdownEndDate.getTime();

            // One minute after CountdownEnd; for example, 21:00:00 gives 21:01:00.
            onehourhou=countdownEnd2+60000;

        } catch (ParseException e) {
            e.printStackTrace();
        }

            // A lesson start after server time shows the countdown button; otherwise enter-class
            // appears immediately.
            if(yuyueStartTime>systemTime) {
                //倒计时
                reservation_btn.setVisibility(View.GONE);

                clock_btn.setVisibility(View.VISIBLE);
                go_class_btn.setVisibility(View.GONE);

                // The countdown runs to CountdownStart, not to the lesson start. For example,
                // server 19:00:00 and CountdownStart 19:50:00 give l = 3000000 ms, about 3000
                // one-second ticks. If l is zero or negative, the timer finishes right away and
                // shows enter-class.
                long l = countdownStart2 - systemTime;


                // A new timer is created on every call, after the previous one is cancelled.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new CountDownTimer(l, 1000) {


                    @Override
                    public void onTick(long l) {
                        // Each tick writes the remaining time as formatted by
                        // DateFormatUtils.getDays, followed by the start suffix. The background is
                        // set again on every tick.
                        clock_btn.setText(DateFormatUtils.getDays(l) + "后开课");
                        clock_btn.setBackground(getResources().getDrawable(R.mipmap.button_gk_red_copy2));

                    }

                    @Override
                    public void onFinish() {
                        reservation_btn.setVisibility(View.GONE);
                        clock_btn.setVisibility(View.GONE);
                        go_class_btn.setVisibility(View.VISIBLE);
                    }

                }.start();


            }else{
                reservation_btn.setVisibility(View.GONE);

                clock_btn.setVisibility(View.GONE);
                go_class_btn.setVisibility(View.VISIBLE);

            }

        // Finishes the type-0 enter-class flow from onClick, after the booking has gone through.
        // The credentials stored above are used at once, and the flag is cleared so later replies
        // only refresh the countdown.
        if(liveType){
            getGoToClass(lessonType,recordId,userId);
            goClass();
            liveType=false;
        }



    }

    //分享接口
    @Override
    public void showFourDataInfo(String s) {
        // Keeps the poster URL when Status is the string "1". Otherwise inviteImgUrl stays as it
        // was, and the share buttons toast that there is no poster while it is empty.
        Gson gson = new Gson();
        JSONObject jsonObject = JSONObject.parseObject(s);
        if(jsonObject.getString("Status")
                .equals("1")){
            BenZhouGongKaiKeXiangQingShareUrlBean benZhouGongKaiKeXiangQingShareUrlBean = gson.fromJson(s, BenZhouGongKaiKeXiangQingShareUrlBean.class);

            BenZhouGongKaiKeXiangQingShareUrlBean.DataBean data = benZhouGongKaiKeXiangQingShareUrlBean.getData();
            inviteImgUrl = data.getOssInviteImgUrl();
            data.getInviteUrl();
        }

    }


    @Override
    public String loadUserToken() {
        // Returns the token as last read from preferences. Several click handlers re-read it, so a
        // login made elsewhere is seen from the next such click on.
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

    private int type;
    private String token;
    private String userId;
    private Context mContext;
    /**
     * Connection parameters built by goClass and passed to RoomClient.joinRoom.
     */
    private Map<String, Object> map = null;

    private void initData() {


        // Copies the preview fields from the launching intent. It runs in getView and again on
        // every onResume, so these values overwrite what an earlier detail reply set until the
        // next reply arrives.
        Intent intent = getIntent();
        lessonStatus = intent.getStringExtra("lessonStatus");
        imgUrl = intent.getStringExtra("imgUrl");
        // Decodes the cover asynchronously into bitmap for the WeChat thumbnail; the destroyed
        // guard matters because onResume also runs this.
        if (!this.isDestroyed()) {
            Glide.with(this)
                    .asBitmap()
                    .load(imgUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    bitmap = resource;
                }
            });
        }
        title = intent.getStringExtra("title");
        name = intent.getStringExtra("name");
        startTime = intent.getStringExtra("startTime");
        description = intent.getStringExtra("description");
        isOrder = intent.getBooleanExtra("isOrder", false);
        // -1 when the extra is missing; handleOpenClick can still replace it.
        courseId = intent.getIntExtra("courseId", -1);
        type = intent.getIntExtra("type", 0);
        courseHour = intent.getIntExtra("courseHour", 0);
        isEnabled = intent.getBooleanExtra("isEnabled", false);
        // Must run after the courseId extra is read, because a valid push payload takes precedence
        // over the extra.
        handleOpenClick();
    }


    private TextView tv_title;

    private void initView() {

        // Binds the views and shows the intent preview straight away, so the page is filled before
        // the detail reply arrives. It must run after initData, which supplies imgUrl, title,
        // type, courseHour and isOrder.
        iv_benzhougongkaike_back = findViewById(R.id.iv_benzhougongkaike_back);
        clock_btn = findViewById(R.id.clock_btn);
        go_class_btn = findViewById(R.id.go_class_btn);

        iv_top_img = findViewById(R.id.iv_top_img);
        interest_detail_title = findViewById(R.id.interest_detail_title);
        interest_detail_teacher_name = findViewById(R.id.interest_detail_teacher_name);
        interest_detail_time = findViewById(R.id.interest_detail_time);
        apcd_price_text = findViewById(R.id.apcd_price_text);
        // setFlags replaces every paint flag, so anti-aliasing is added back together with the
        // strike-through on the original price.
        apcd_price_text.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        teacher_wechat_linear = findViewById(R.id.teacher_wechat_linear);
        apcd_materials_linear = findViewById(R.id.apcd_materials_linear);


        apcd_materials_line = findViewById(R.id.apcd_materials_line);
        apcd_materials = findViewById(R.id.apcd_materials);


        apcd_detail_line = findViewById(R.id.apcd_detail_line);
        apcd_detail = findViewById(R.id.apcd_detail);

        apcd_materials_title_linear = findViewById(R.id.apcd_materials_title_linear);
        ziliao_pic = findViewById(R.id.ziliao_pic);
        weixin_pic = findViewById(R.id.weixin_pic);
        weixin_number = findViewById(R.id.weixin_number);

        jump_weixin = findViewById(R.id.jump_weixin);

        pcd_web =  findViewById(R.id.pcd_web);
        reservation_btn = findViewById(R.id.reservation_btn);

        interest_detail_share = findViewById(R.id.interest_detail_share);
        interest_detail_share1 = findViewById(R.id.interest_detail_share1);

        customer_service_img = findViewById(R.id.customer_service_img);

        customer_service_linear = findViewById(R.id.customer_service_linear);
        reservation_linear = findViewById(R.id.reservation_linear);
        interest_detail_head_img = findViewById(R.id.interest_detail_head_img);
        interest_detail_count = findViewById(R.id.interest_detail_count);
        interest_detail_copy = findViewById(R.id.interest_detail_copy);

        jzvdstd = findViewById(R.id.jzvdstd);
        rl_buttom = findViewById(R.id.rl_buttom);
        rl_buttom1 = findViewById(R.id.rl_buttom1);
        tv_title = findViewById(R.id.tv_title);

        // The activity has its own back button, so the player's back button and battery indicator
        // are hidden.
        jzvdstd.backButton.setVisibility(View.GONE);
        jzvdstd.batteryLevel.setVisibility(View.GONE);
        iv_benzhougongkaike_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        if (mContext != null && !this.isDestroyed()) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    // 设置加载过程中的图片
                    .placeholder(R.mipmap.def_home_banner);
            Glide.with(mContext)
                    .load(imgUrl)
                    .apply(options)
                    .into(iv_top_img);

        }

        interest_detail_title.setText(title);
        interest_detail_teacher_name.setText(name);
        interest_detail_time.setText(startTime);
        reservation_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Credentials are re-read at tap time because the user may have logged in since
                // the page opened. An empty token opens OneLoginActivity instead of the booking
                // dialog.
                token = SharedPreferencesUtil.getString(mContext, "Token", "");
                userId = SharedPreferencesUtil.getString(mContext, "id", "");
                if (!"".equals(token)) {
                    showDialog(courseId,type,isEnabled);
                } else {
                    startActivity(new Intent(mContext, OneLoginActivity.class));

                }

            }
        });
        // Type 1 gets the free public-lesson title; any other value gets the speaking-course
        // title.
        if(type==1){
            tv_title.setText("免费公开课详情");
        }else{
            tv_title.setText("外教口语课详情");
        }


        // Bottom-bar rule: a positive courseHour or a booked course shows rl_buttom; otherwise
        // rl_buttom1 is shown with the second share icon. For example, courseHour 0 with isOrder
        // false shows rl_buttom1. showDataInfo applies the same rule with server values.
        if (courseHour>0) {
            rl_buttom.setVisibility(View.VISIBLE);
            rl_buttom1.setVisibility(View.GONE);
            interest_detail_share1.setVisibility(View.GONE);
        } else {

            if (isOrder) {//isOrder 为true 隐藏正常显示预约，分享隐藏。反之显示
                rl_buttom.setVisibility(View.VISIBLE);
                rl_buttom1.setVisibility(View.GONE);
                interest_detail_share1.setVisibility(View.GONE);
            } else {

                rl_buttom.setVisibility(View.GONE);
                rl_buttom1.setVisibility(View.VISIBLE);
                interest_detail_share1.setVisibility(View.VISIBLE);
            }
        }
        initWebView();

    }
    /**
     * 配置课程详情网页
     */
    private void initWebView() {
        // JavaScript and DOM storage are enabled for the lesson HTML. LOAD_NO_CACHE makes each
        // load fetch fresh resources. On Lollipop and later, mixed HTTP content is allowed inside
        // the page.
        WebSettings webSettings = pcd_web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // 300 is a percentage, so text renders at three times the default size inside the
        // description.
        webSettings.setTextZoom(300);
        pcd_web.getSettings().setBlockNetworkImage(false);
    }
    private ImageView iv_benzhougongkaike_back;
    private void showDialog(final int courseId, final int type, final boolean isEnabled){
        // Confirmation dialog before booking. Type 0 warns that one study point is deducted, type
        // 1 asks a plain confirmation, and any other type keeps the layout's default text.
        AlertDialog builder= new AlertDialog.Builder(mContext, R.style.Dialog).setView(R.layout.mydialog).create();
        builder.show();
        TextView tv_yufazhuxiuke_dialog_content=(TextView)builder.getWindow().findViewById(R.id.tv_yufazhuxiuke_dialog_content);

        if(type==0){
            tv_yufazhuxiuke_dialog_content.setText("预约此课程需扣除外教口语课1学点，是否预约？");
        }else if(type==1){
            tv_yufazhuxiuke_dialog_content.setText(" 您确定预约这节课吗？");
        }


        TextView cancel = builder.getWindow().findViewById(R.id.tv_mydialog_cancel);
        TextView ok = builder.getWindow().findViewById(R.id.tv_mydialog_ok);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEnabled is the value captured when the dialog opened. When it is false,
                // confirming only toasts that the course has ended and sends nothing.
                if (isEnabled) {
                    detailPresenter.KeChengYuYue(courseId, type);
                    builder.dismiss();
                } else {
                    Toasty.normal(mContext, "该课程已结束").show();
                    builder.dismiss();
                }

            }
        });

    }
    private void reservationDialog() {

        // Confirmation popup after a successful booking. A one-shot java.util.Timer dismisses it
        // after 3000 ms and then cancels itself, so its thread ends.
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.style_dialog)
                .setView(R.layout.mytoast)
                .create();
        dialog.show();
        final Timer t = new Timer();
        t.schedule(new TimerTask() {
            public void run() {
                dialog.dismiss();
                t.cancel();
            }
        }, 3000);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-reads the intent and the stored credentials on every resume, so a login made on
        // another screen is seen here.
        initData();
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        userId = SharedPreferencesUtil.getString(mContext, "id", "");
        // Reloads the poster and the detail only when returning from a pause; the first resume
        // relies on the requests already sent by setData.
        if (up) {
            detailPresenter.GetAppPublessInvitePosterImg(courseId+"");
            presenter.start(ParameterMap.GetPublicLessonDetailAPP(courseId+""));
        }
        up = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases all player instances, so a recording does not keep playing in the
        // background.
        Jzvd.releaseAllVideos();
        up = true;
    }

    @Override
    protected void onDestroy() {
        // Cancelled before the super call, so no later tick writes to views of a destroyed
        // activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.apcd_detail://课程详情
                // Each tab returns early when it is already showing; otherwise it toggles the
                // WebView and the materials panel, along with the checked states and underlines.
                if (pcd_web.getVisibility() == View.VISIBLE) return;
                apcd_materials_linear.setVisibility(View.GONE);
                pcd_web.setVisibility(View.VISIBLE);
                apcd_detail.setChecked(true);
                apcd_materials.setChecked(false);
                apcd_detail_line.setVisibility(View.VISIBLE);
                apcd_materials_line.setVisibility(View.INVISIBLE);
                break;
            case R.id.apcd_materials://课程资料
                if (apcd_materials_linear.getVisibility() ==View.VISIBLE) return;
                apcd_materials_linear.setVisibility(View.VISIBLE);
                pcd_web.setVisibility(View.GONE);
                apcd_detail.setChecked(false);
                apcd_materials.setChecked(true);
                apcd_detail_line.setVisibility(View.INVISIBLE);
                apcd_materials_line.setVisibility(View.VISIBLE);


                break;
            case R.id.customer_service_img://联系客服
                // These taps only refresh token and userId from preferences.
                token = SharedPreferencesUtil.getString(mContext, "Token", "");
                userId = SharedPreferencesUtil.getString(mContext, "id", "");
                break;
            case R.id.customer_service_linear://客服文字
                token = SharedPreferencesUtil.getString(mContext, "Token", "");
                userId = SharedPreferencesUtil.getString(mContext, "id", "");
                break;


            case R.id.go_class_btn://进入教室
                // Logged in and booked: the visit is reported through getGoToClass and the room is
                // joined directly with the stored credentials. Logged out: the login screen opens.
                if (!TextUtils.isEmpty(token)) {
                    if(isOrder){
                        getGoToClass(lessonType,recordId,userId);
                        goClass();
                    }else{
                        // Not booked: a type-1 course is booked at once. A type-0 course first
                        // asks whether class has begun, and the dialog from that reply books it;
                        // liveType then lets showTwoDataInfo join. Other types do nothing.
                        isGoToClass=true;
                        if(type==1){
                            //预约
                            detailPresenter.KeChengYuYue(courseId, type);

                        }else if(type==0){

                            //先调查询法，再调预约法
                            liveType=true;
                            loadIsClassBegin(ParameterMap.GetArticleDetail(courseId+""));

                        }
                    }


                } else {
                    startActivity(new Intent(mContext, OneLoginActivity.class));
                }

                break;
            case R.id.jump_weixin:
                // Copies the teacher's WeChat id and then opens WeChat, so the user can paste it
                // into a search.
                getWechatApi(teacherWechatId, "微信号已复制到剪贴板");


                break;
            case R.id.interest_detail_copy:
                getWechatApi("caldevia", "公众号已复制到剪贴板");


                break;

            case R.id.interest_detail_head_img:
                // Only teacherType 1 opens ExcellentTeacherDetailActivity, which receives the
                // name, avatar URL, specialty and teacher id as string extras.
                if(teacherType==1){
                    Intent intent = new Intent(mContext, ExcellentTeacherDetailActivity.class);
                    intent.putExtra("name",name);
                    intent.putExtra("imgUrl1",teacherImg);
                    intent.putExtra("specialty",specialty);
                    intent.putExtra("id",teacherID);
                    mContext.startActivity(intent);
                }

                break;
            case R.id.interest_detail_share://分享

                // Both share icons behave the same way: they need a login and a poster URL from
                // showFourDataInfo before the share sheet opens.
                token = SharedPreferencesUtil.getString(mContext, "Token", "");
                userId = SharedPreferencesUtil.getString(mContext, "id", "");
                if (!TextUtils.isEmpty(token)) {
                    if(!TextUtils.isEmpty(inviteImgUrl)){
                        showShareDialog(inviteImgUrl);

                    }else{
                        Toasty.normal(mContext, "分享的公开课还没有海报").show();
                    }
                } else {
                    startActivity(new Intent(mContext, OneLoginActivity.class));
                }
                break;
            case R.id.interest_detail_share1://分享
                token = SharedPreferencesUtil.getString(mContext, "Token", "");
                userId = SharedPreferencesUtil.getString(mContext, "id", "");
                if (!TextUtils.isEmpty(token)) {
                    if(!TextUtils.isEmpty(inviteImgUrl)){
                        showShareDialog(inviteImgUrl);

                    }else{
                        Toasty.normal(mContext, "分享的公开课还没有海报").show();
                    }
                } else {
                    startActivity(new Intent(mContext, OneLoginActivity.class));
                }

                break;

            default:
                break;


        }
    }

    private void getWechatApi(String huodong, String title) {
        // Copies the text first, so the clipboard is filled even when WeChat is missing. It then
        // starts WeChat's launcher activity by explicit component in a new task;
        // ActivityNotFoundException means WeChat is not installed.
        try {
            copy(huodong, title);
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");

            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toasty.normal(this, "检查到您手机没有安装微信，请安装后使用该功能").show();
        }
    }

    /**
     * 复制数据
     *
     * @param copyStr
     */
    private void copy(String copyStr, String title) {
        // Puts plain text on the system clipboard and toasts the given title as confirmation. Any
        // exception is printed and no toast appears.
        try {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", copyStr);
            //将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            //复制数据成功后的弹框提示
            Toasty.normal(this, title).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void loadIsClassBegin(String params) {
        // Posts the JSON params with the token and user id headers. Only Status 1 opens the
        // dialog, and it uses the first element of Data. Errors fall through to JsonCallback's
        // default handling.
        String url = UrlUtil.getIsClassBegin_URL;
        OkGo.<IsClassBeginBean>post(url)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .headers("Content-Type", "application/json")
                .upJson(params)
                .execute(new JsonCallback<IsClassBeginBean>() {
                    @Override
                    public void onSuccess(Response<IsClassBeginBean> response) {
                        IsClassBeginBean body = response.body();
                        if (body.getStatus() == 1) {
                            List<IsClassBeginBean.DataBean> data = body.getData();
                            IsClassBeginBean.DataBean dataBean = data.get(0);
                            showDialogClass(dataBean);

                        }
                    }

                    @Override
                    public void onError(Response<IsClassBeginBean> response) {
                        super.onError(response);
                    }
                });
    }

    private void showDialogClass(IsClassBeginBean.DataBean dataBean) {
        // Dialog that asks whether to spend one study point to enter. setCancelable(false) makes
        // the back key and outside taps ignored, so only its two buttons close it.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_interest, null);
        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();
        dialog.setCancelable(false);
        String beginTime = dataBean.getBeginTime();
        boolean isClassBeg = dataBean.isIsClassBeg();
        BabushkaText contact = view.findViewById(R.id.tv_contact);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView go_to_class = view.findViewById(R.id.tv_go_to_class);
        // The message is built from 13sp pieces, with beginTime and the cost in red. isClassBeg
        // picks between the already-started text and the time-remaining text.
        if (isClassBeg) {
            contact.reset();
            contact.addPiece(new BabushkaText.Piece.Builder("已开课 ")
                    .textColor(Color.parseColor("#FF333333"))
                    .textSize(SystemUtils.sp2px(this, 13))
                    .build());
            contact.addPiece(new BabushkaText.Piece.Builder(beginTime)
                    .textColor(Color.parseColor("#FD5656"))
                    .textSize(SystemUtils.sp2px(this, 13))
                    .build());
            contact.addPiece(new BabushkaText.Piece.Builder("，现在进入教室将无法观看完整课程，是否花费")
                    .textColor(Color.parseColor("#FF333333"))
                    .textSize(SystemUtils.sp2px(this, 13))
                    .build());
            contact.addPiece(new BabushkaText.Piece.Builder("1学点")
                    .textColor(Color.parseColor("#FD5656"))
                    .textSize(SystemUtils.sp2px(this, 13))
                    .build());
            contact.addPiece(new BabushkaText.Piece.Builder("进入教室?")
                    .textColor(Color.parseColor("#FF333333"))
                    .textSize(SystemUtils.sp2px(this, 13))
                    .build());
            contact.display();

        } else {

            contact.reset();
            contact.addPiece(new BabushkaText.Piece.Builder("距正式开课还剩 ")
                    .textColor(Color.parseColor("#FF333333"))
                    .textSize(SystemUtils.sp2px(this, 13))
                    .build());
            contact.addPiece(new BabushkaText.Piece.Builder(beginTime)
                    .textColor(Color.parseColor("#FD5656"))
                    .textSize(SystemUtils.sp2px(this, 13))
                    .build());
            contact.addPiece(new BabushkaText.Piece.Builder("，现在进入教室可观看完整课程，是否花费")
                    .textColor(Color.parseColor("#FF333333"))
                    .textSize(SystemUtils.sp2px(this, 13))
                    .build());
            contact.addPiece(new BabushkaText.Piece.Builder("1学点")
                    .textColor(Color.parseColor("#FD5656"))
                    .textSize(SystemUtils.sp2px(this, 13))
                    .build());
            contact.addPiece(new BabushkaText.Piece.Builder("进入教室?")
                    .textColor(Color.parseColor("#FF333333"))
                    .textSize(SystemUtils.sp2px(this, 13))
                    .build());
            contact.display();
        }


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        go_to_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming books the course, and the rest of the entry flow continues in
                // showTwoDataInfo through liveType.
                detailPresenter.KeChengYuYue(courseId, type);
                dialog.dismiss();
            }
        });


    }


    /**
     * Platforms 0, 2 and 4 join through RoomClient on port 443 as userrole 2 after a 2-second
     * progress dialog. Other platforms hand the room key to SelmeliaUtils and do nothing when
     * roomKey is empty.
     */
    private void goClass() {
        String realName = SharedPreferencesUtil.getString(mContext, "RealName", "");
        String nickName = SharedPreferencesUtil.getString(mContext, "nickName", "");
        // Platforms 0, 2 and 4 use the RoomClient parameters built below; every other platform
        // goes through SelmeliaUtils.
        if ((coursePlatform == 0) || (coursePlatform == 2) || (coursePlatform == 4)) {
            this.map = new HashMap<>();
            this.map.put("host", RoomClient.webServer);
            this.map.put("port", 443);
            this.map.put("serial", roomKey);
            this.map.put("nickname", nickName);
            this.map.put("clientType", "2");

            this.map.put("userrole", 2);

            final Dialog dialog = ProgressDialogUtil.createGray(mContext, "进入教室中...");
            if (dialog != null) {
                dialog.show();
            }

            // The 2000 ms delay keeps the progress dialog visible before RoomClient takes over the
            // screen. The dialog is dismissed before joinRoom is called.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    RoomClient.getInstance().joinRoom(InterestCourseDetailActivity.this, map);
                }
            }, 2000);

        } else {
            if (!TextUtils.isEmpty(roomKey)) {
                SelmeliaUtils.gotoClass(this, roomKey, false, 1);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request code is handled the same way.
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals("android.permission.CAMERA")) {
                int cameraResult = grantResults[i];
            }
            if (permissions[i].equals("android.permission.RECORD_AUDIO")) {
                int recordResult = grantResults[i];
            }

        }
        // The permission request is made again only when every requested permission was granted.
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        // Calls PermissionTest.requestPermission with code 4. An empty grant array counts as not
        // granted.
        if (allGranted) {
            PermissionTest.requestPermission(this, 4);
        }

    }

    /**
     * Shared by the three ShareAction buttons. It only toasts success, failure with the error
     * message, or cancellation.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toasty.normal(mContext, "分享成功了").show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toasty.normal(mContext, "分享失败" + t.getMessage()).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toasty.normal(mContext, "分享取消了").show();
        }
    };

    private void showShareDialog(final String mShareUrl) {
        // Downloads the poster on a worker thread and wraps it in a UMImage. The share sheet opens
        // without waiting, so the buttons use whatever image holds when they are tapped. A failed
        // download is printed and leaves image unchanged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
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

        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every case ends at the shared dismiss below, so any tap closes the sheet.
                switch (v.getId()) {
                    //微信好友
                    case R.id.view_share_weixinhaoyou:
                        // Mini-program card sent to a WeChat chat. The page path carries the
                        // course id; for example, courseId 42 gives ...recentDetail?recentid=42.
                        // The title and description come from the activity fields.
                        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                        miniProgramObj.webpageUrl = "http://www.qq.com";
                        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_RELEASE;
                        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
                        miniProgramObj.path = "pages/openPages/recentDetail/recentDetail?recentid=" + courseId;           //小程序页面路径

                        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                        msg.title = title;//小程序消息title
                        msg.description = description;               //小程序消息desc

                        // With no cover bitmap yet, the card is sent without thumbData.
                        if (bitmap != null) {
                            //缩小图片
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
                            msg.thumbData = WxUtil.bmpToByteArray(thumbBmp, true);  // 设置缩略图
                        }

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // Gives the request a time-based unique transaction id.
                        req.transaction = buildTransaction("miniProgram");
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        wxapi.sendReq(req);
                        break;

                    //朋友圈
                    case R.id.view_share_pengyouquan:
                        // SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE and SHARE_MEDIA.QQ all go
                        // through ShareAction with the same fixed text, the poster image and
                        // shareListener.
                        new ShareAction(InterestCourseDetailActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withText("日本村日语")
                                .withMedia(image)
                                .setCallback(shareListener)
                                .share();

                        break;
                    //qq空间
                    case R.id.view_share_qzone:
                        new ShareAction(InterestCourseDetailActivity.this)
                                .setPlatform(SHARE_MEDIA.QZONE)
                                .withText("日本村日语")
                                .withMedia(image)
                                .setCallback(shareListener)
                                .share();
                        break;
                    //qq好友
                    case R.id.view_share_qq:
                        new ShareAction(InterestCourseDetailActivity.this)
                                .setPlatform(SHARE_MEDIA.QQ)
                                .withText("日本村日语")
                                .withMedia(image)
                                .setCallback(shareListener)
                                .share();
                        break;

                    case R.id.share_cancel_btn:
                        Toast.makeText(mContext, "取消分享", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        break;
                }

                dialog.dismiss();
            }
        };
        view_share_weixinhaoyou = view.findViewById(R.id.view_share_weixinhaoyou);
        view_share_pengyouquan = view.findViewById(R.id.view_share_pengyouquan);
        view_share_qzone = view.findViewById(R.id.view_share_qzone);
        view_share_qq = view.findViewById(R.id.view_share_qq);
        mBtnCancel = view.findViewById(R.id.share_cancel_btn);

        view_share_weixinhaoyou.setOnClickListener(listener);
        view_share_pengyouquan.setOnClickListener(listener);
        view_share_qzone.setOnClickListener(listener);
        view_share_qq.setOnClickListener(listener);
        mBtnCancel.setOnClickListener(listener);

        // Stretches the sheet to full width at the bottom of the screen, and the zero decor
        // padding removes the window's side gaps.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // 保证按钮可以水平满屏，并显示在底部
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.BOTTOM;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(wl);

    }

    private String buildTransaction(final String type) {
        // Prefix plus the current milliseconds; for example, "miniProgram" with 12345 ms gives
        // "miniProgram12345". A null type gives the digits alone.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void getGoToClass(String lessonType, String recordId, String userInfoId) {
        // Posts LessonType, RecordId and UserInfoId as form parameters, with the token and user id
        // headers. Both callbacks ignore the response, so joining the room does not wait on this
        // request.
        OkGo.<String>post(UrlUtil.GoToClass_URL)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .params("LessonType", lessonType)
                .params("RecordId", recordId)
                .params("UserInfoId", userInfoId)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, such as when leaving full screen, the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Poster URL from showFourDataInfo. The share buttons check it before opening the share sheet.
     */
    private String inviteImgUrl;

    private void handleOpenClick() {
        // The intent's data URI is used first; the JMessageExtra extra is used only when no URI
        // text was found.
        if(null != getIntent().getData()){
            data = getIntent().getData().toString();
        }

        if (TextUtils.isEmpty(data) && null != getIntent().getExtras()) {
            data = getIntent().getExtras().getString("JMessageExtra");
        }

        if (TextUtils.isEmpty(data)) return;

        // Expects JSON whose n_extras holds an object with val. For example, {"n_extras":{"val":"
        // 42 "}} yields courseId 42 after trim, since optString returns the nested object as text.
        // Bad JSON or a non-numeric val is printed and leaves courseId unchanged.
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(data);
            String n_extras = jsonObject.optString("n_extras");
            int rom_type = jsonObject.optInt("rom_type");
            String msg_id = jsonObject.optString("msg_id");
            if (!TextUtils.isEmpty(n_extras)){
                org.json.JSONObject n_extras_obj = new org.json.JSONObject(n_extras);
                if (n_extras_obj.has("val")){
                    courseId = Integer.parseInt(n_extras_obj.getString("val").trim());
                }
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
