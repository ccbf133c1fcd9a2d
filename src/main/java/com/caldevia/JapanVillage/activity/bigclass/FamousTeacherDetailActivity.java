/*
 * Shows one featured-teacher public lesson and drives its reservation, payment, class-entry and
 * sharing flows. The detail loads either for the CourseId extra or, when IsClassDetails is set,
 * for a lesson id first fetched from the server; showDataInfo fills the header and price, builds
 * four tabs once, and sets the single action area from the order state and lessonStatusId. Free
 * lessons are reserved with one order request, while paid lessons go through a payment-method
 * popup, two server steps and then the Alipay or WeChat SDK, and a successful payment reloads the
 * detail. Response callbacks fill shared fields (lessonStatusId, payAmt, PayChannel, roomKey,
 * coursePlatform, recordId, lessonType) that the click handlers and goToClass later read. The
 * token and user id are reread from preferences on resume, so a login finished elsewhere applies
 * when the user returns.
 */
package com.caldevia.JapanVillage.activity.bigclass;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.eduhdsdk.room.RoomClient;
import com.eduhdsdk.tools.PermissionTest;
import com.flyco.tablayout.SlidingTabLayout;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.activity.OneLoginActivity;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.FamousTeacDetailBean;
import com.caldevia.JapanVillage.bean.FavoritesTeacherReservationBean;
import com.caldevia.JapanVillage.contract.DataFiveContract;
import com.caldevia.JapanVillage.events.BigClassIsOrderEvent;
import com.caldevia.JapanVillage.events.WechatPaymentEvent;
import com.caldevia.JapanVillage.fragment.famous_teacher.ClassDetailFragment;
import com.caldevia.JapanVillage.fragment.famous_teacher.ClassReadyFragment;
import com.caldevia.JapanVillage.fragment.famous_teacher.ClassScheduleFragment;
import com.caldevia.JapanVillage.fragment.famous_teacher.ClassTeacherFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.FamousTeacDetailPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.PayResult;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.utils.SelmeliaUtils;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.utils.WxUtil;
import com.caldevia.JapanVillage.view.popup.FamousTeacDetailPopup;
import com.caldevia.JapanVillage.view.popup.PaymentMethodPopup;
import com.caldevia.fifty.tone.basemodel.utils.DateFormatUtils;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.Configure;
import com.caldevia.fifty.tone.model.bean.newhome.TeacherDetailsBean;
import com.caldevia.word.battle.utils.ProgressDialogUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import es.dmoral.toasty.Toasty;

import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the five-slot view contract: the slots deliver the lesson detail bean, a string
 * handled as a reservation result, the reservation detail bean, and two string responses handled
 * as the first and second payment steps.
 */
public class FamousTeacherDetailActivity extends BasicActivity implements DataFiveContract.View<FamousTeacDetailBean, String, FavoritesTeacherReservationBean, String, String> {
    @BindView(R.id.iv_back_img)
    ImageView ivBackImg;
    @BindView(R.id.iv_top_img)
    ImageView ivTopImg;
    @BindView(R.id.famous_detail_title)
    TextView famousDetailTitle;
    @BindView(R.id.famous_detail_share)
    ImageView famousDetailShare;
    @BindView(R.id.famous_detail_count)
    TextView famousDetailCount;
    @BindView(R.id.famous_detail_time)
    TextView famousDetailTime;
    @BindView(R.id.famous_go_class_btn)
    TextView famousGoClassBtn;
    @BindView(R.id.is_free_tv)
    TextView isFreeTv;
    @BindView(R.id.is_free_tv1)
    TextView isFreeTv1;
    @BindView(R.id.famous_service_ll)
    LinearLayout famousServiceLl;
    @BindView(R.id.famous_service_img)
    ImageView famousServiceImg;
    @BindView(R.id.famous_clock_btn)
    TextView famousClockBtn;
    @BindView(R.id.famous_reservation_btn)
    TextView famousReservationBtn;


    /**
     * Tab titles, read by position in MyPagerAdapter; their order must match fragmentList
     * (preparation, detail, teacher, schedule), or tabs get the wrong labels.
     */
    List<String> tableList;

    private FamousTeacDetailPresenter detailPresenter;
    private String title, userId, token;
    private String lessonType;
    private String studentPwd;
    private String roomKey;
    private int courseId;
    private boolean up;
    private Dialog progressDialog;
    /**
     * Server time taken from the reservation detail; it is the base for the start countdown, so
     * the device clock does not skew the remaining time.
     */
    private long systemTime;
    private CountDownTimer timer;
    private IWXAPI mWxApi;
    /**
     * Record id and lessonType come from the reservation detail and are sent with getGoToClass
     * when the user enters a room.
     */
    private int recordId;
    /**
     * Set when the reservation button is tapped while the lesson is live (status 1);
     * showThreeDataInfo then enters the class as soon as the room fields are filled, and goToClass
     * clears it.
     */
    private boolean goClass;
    private DataFiveContract.Presenter presenter;
    /**
     * Chooses the room entry route in goToClass: 0, 2 and 4 use RoomClient, 3 uses SelmeliaUtils,
     * other values do nothing.
     */
    private int coursePlatform;
    private long yuyueStartTime; //预约开始时间
    private long judgeEnd2;   //结束
    /**
     * Subtracting systemTime from this gives the countdown length shown on the clock button.
     */
    private long countdownStart2;// 读秒开始
    private long countdownEnd2; //结束
    private String startTime;
    private long onehourhou;
    private long detailStartTime;
    private SlidingTabLayout tabLayout_2;
    private ViewPager vp;
    private MyPagerAdapter adapter;
    private List<Fragment> fragmentList;
    /**
     * Share poster URL from the detail; the share button refuses to open the dialog while it is
     * empty.
     */
    private String posterImgUrl;
    private String appletUrl;
    private boolean isClassDetails;
    private String shareAppleUrl;
    private String groupQRCode;
    /**
     * Lesson state from the detail: 0 shows the reservation button, 1 labels it as live, 2
     * disables it as ended; read again by the click handler, showTwoDataInfo and
     * showThreeDataInfo.
     */
    private int lessonStatusId;
    private long SysTime;

    @Override
    protected int getLayoutResId() {
        return R.layout.interest_famous_teac_detail;
    }

    /**
     * Makes the tab pages get built only on the first showDataInfo; later calls that follow
     * reservation or payment refreshes leave the existing fragments in place.
     */
    private boolean isFirst;
    private IWXAPI wxapi;
    /**
     * Raw cover bitmap for the WeChat mini program share thumbnail; it stays null until Glide
     * delivers it, and the share then goes out without a thumbnail.
     */
    private Bitmap coverBitmap;

    @Override
    protected void setListener() {
    }

    @Override
    protected void getView() {
        // Alipay is switched to its sandbox when Configure.isNormal is false; this runs before any
        // PayTask is created, so every payment on this screen uses the same environment.
        if (!Configure.isNormal) {
            EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);//切换到沙箱环境
        }
        // Binding has to come before any access to the annotated views below.
        ButterKnife.bind(this);
        FitStateUI.setWindowStatusBarColor(this, R.color.white);//图片沉浸式
        progressDialog = ProgressDialogUtil.createGray(this, "正在加载中...");
        // An empty token means the user is not logged in; the click handlers send such users to
        // OneLoginActivity instead of acting.
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");
        // With IsClassDetails true the CourseId extra is not used for the first load;
        // getFamousTeacher asks the server for the newest lesson id instead.
        isClassDetails = getIntent().getBooleanExtra("IsClassDetails", false);
        courseId = getIntent().getIntExtra("CourseId", 0);
        tabLayout_2 = (SlidingTabLayout) findViewById(R.id.tl_2);
        vp = (ViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
    }

    @Override
    protected void setData(boolean isNetWork) {
        // This field instance serves the share dialog's WeChat mini program entry; payment uses
        // the separate mWxApi.
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        tableList = new ArrayList<String>();
        // Title order here must match the fragment order built in showDataInfo.
        tableList.add("课前准备");
        tableList.add("课程详情");
        tableList.add("授课老师");
        tableList.add("课程表");
        detailPresenter = new FamousTeacDetailPresenter(this, this);
        // Both branches end in presenter.start with the detail URL; the second only does so after
        // getFamousTeacher has replaced courseId, and presenter must already be set through
        // setPresenter.
        if (!isClassDetails) {
            presenter.start(ParameterMap.GetFamousLessonDetail_URL(courseId));
        } else {
            getFamousTeacher();
        }
    }

    @Override
    public void setPresenter(DataFiveContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        // Showing a dialog on a destroyed activity fails, so the show is skipped once the activity
        // is gone.
        if (!isDestroyed()) {
            if (progressDialog != null) {
                progressDialog.show();
            }
        }
    }

    @Override
    public void dismissLoading() {
        if (!isDestroyed()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Stores the detail fields that later clicks and callbacks read, then chooses the action area:
     * an ordered lesson asks for the reservation detail, a full paid lesson gets a disabled
     * full-house button, and anything else goes through reservationAvailable.
     */
    @Override
    public void showDataInfo(FamousTeacDetailBean detailBean) {
        if (detailBean == null) {
            return;
        }
        FamousTeacDetailBean.DataBean dataBean = detailBean.getData();
        if (dataBean == null) {
            return;
        }
        String mImgUrl = dataBean.getImgUrl();//头部图片地址
        boolean isShowShare = dataBean.isIsShowShare();
        title = dataBean.getTitle();//课程标题
        int mClassCount = dataBean.getUserCount();
        int mMaxCount = dataBean.getMaxPerson();
        String mTimeInterval = dataBean.getTimeInterval();
        int mLessonCount = dataBean.getLessonCount();
        String mPublicLessonInfo = dataBean.getPublicLessonInfo();
        appletUrl = dataBean.getAppletUrl();
        boolean isOrder = dataBean.isIsOrder();
        // A value above 0 marks a paid lesson; the reservation click opens the payment popup
        // instead of ordering directly.
        payAmt = dataBean.getPayAmt();
        boolean mIsEnabled = dataBean.isIsEnabled();
        startTime = dataBean.getStartTimeStr();

        lessonStatusId = dataBean.getLessonStatusId();
        posterImgUrl = dataBean.getPosterImgUrl();
        shareAppleUrl = dataBean.getShareAppleUrl();
        if (isShowShare) {
            famousDetailShare.setVisibility(View.VISIBLE);
        } else {
            famousDetailShare.setVisibility(View.GONE);
        }

        GlideLoadUtil.getInstance().glideLoad(this, mImgUrl, ivTopImg,
                R.mipmap.def_home_banner, R.mipmap.def_home_banner);
        if (!isDestroyed()) {
            // The image is loaded a second time as a Bitmap only to keep it for the share
            // thumbnail; Glide rejects loads started for a destroyed activity, hence the check.
            Glide.with(this).asBitmap().load(mImgUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                    coverBitmap = resource;
                }
            });
        }
        // The title gets a red lesson tag in front through Html formatting.
        famousDetailTitle.setText(Html.fromHtml("<font color='#FD5656'>【名师课】</font>" + title));
        famousDetailCount.setText(mClassCount + "人已预约");
        famousDetailTime.setText(mTimeInterval + " | " + mLessonCount + "次课");
        // With payAmt 0 the price reads as free and the unit label is hidden; with 99.0 the
        // formatted amount is shown and the unit label appears.
        if (payAmt > 0) {
            isFreeTv.setText(SystemUtils.doubleTrans(payAmt));
            isFreeTv1.setVisibility(View.VISIBLE);
        } else {
            isFreeTv1.setVisibility(View.GONE);
            isFreeTv.setText("免费");
        }


        FamousTeacDetailBean.DataBean.BeforeClassReadyBean beforeClassReady = dataBean.getBeforeClassReady();
        // The group QR code is kept for the popup shown after a successful reservation.
        groupQRCode = beforeClassReady.getGroupQRCode();
        List<FamousTeacDetailBean.DataBean.FamousLessonDetailsBean> mListLessonDatas = dataBean.getFamousLessonDetails();
        Bundle bundle = new Bundle();
        // The lists are cast to Serializable so they can travel in Bundles to the teacher and
        // schedule fragments.
        bundle.putSerializable("lessonList", (Serializable) mListLessonDatas);
        List<TeacherDetailsBean> famousTeacherDetails = dataBean.getFamousTeacherDetails();
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("teacherList", (Serializable) famousTeacherDetails);

        // Both times use the server format "yyyy-MM-dd HH:mm:ss"; on a parse error the stack trace
        // is printed and the fields keep their earlier values.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            SysTime = format.parse(dataBean.getSystemTime()).getTime(); //系统时间
            detailStartTime = format.parse(startTime).getTime(); //开课时间
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // For an ordered lesson the buttons are left as they are until the reservation detail
        // response arrives and sets them.
        if (isOrder) {
            detailPresenter.GetFamousLessonYuYueDetail(ParameterMap.GetFamousLessonDetail_URL(courseId));//获取预约详情 显示
        } else {
            // 付费课程 判断课程是否已经约满
            if (payAmt > 0) {
                // The full-house check is exact equality, e.g. 30 booked of 30 disables the
                // button; free lessons never reach this check.
                if (mClassCount == mMaxCount) {
                    famousReservationBtn.setVisibility(View.VISIBLE);
                    famousReservationBtn.setText("已约满");
                    famousReservationBtn.setBackgroundResource(R.drawable.login_btn_bg_light_red);
                    famousReservationBtn.setEnabled(false);
                    famousReservationBtn.setClickable(false);
                    famousReservationBtn.setFocusable(false);
                    famousClockBtn.setVisibility(View.GONE);
                    famousGoClassBtn.setVisibility(View.GONE);
                } else {
                    reservationAvailable();
                }

            } else {
                reservationAvailable();
            }


        }
        // Fragments receive isOrder only when created here; later changes of the order state reach
        // them through the event posted at the end of this method.
        if (!isFirst) {
            fragmentList = new ArrayList<>();
            fragmentList.add(ClassReadyFragment.newInstance(beforeClassReady, appletUrl, courseId, isOrder));
            fragmentList.add(ClassDetailFragment.newInstance(mPublicLessonInfo));
            fragmentList.add(ClassTeacherFragment.newInstance(bundle1));
            fragmentList.add(ClassScheduleFragment.newInstance(bundle));
            adapter = new MyPagerAdapter(getSupportFragmentManager());
            // With four pages the limit is 3, so every page stays loaded and none is rebuilt on
            // swipe.
            int count = fragmentList.size() - 1;
            vp.setOffscreenPageLimit(count);
            vp.setAdapter(adapter);
            tabLayout_2.setViewPager(vp);
            // Users who have ordered land on the preparation tab (index 0), others on the detail
            // tab (index 1).
            if (isOrder) {
                vp.setCurrentItem(0);
            } else {
                vp.setCurrentItem(1);
            }
            isFirst = true;
        }
        // Posted on every detail load, so subscribers always get the latest order state, including
        // after payment refreshes.
        EventBus.getDefault().post(new BigClassIsOrderEvent(isOrder));

    }

    /**
     * 预约按钮状态
     */
    void reservationAvailable() {
        if (lessonStatusId == 0) {
            famousReservationBtn.setVisibility(View.VISIBLE);
            famousClockBtn.setVisibility(View.GONE);
            famousGoClassBtn.setVisibility(View.GONE);
        } else if (lessonStatusId == 1) {
            famousReservationBtn.setVisibility(View.VISIBLE);
            famousReservationBtn.setText("直播中");
            famousClockBtn.setVisibility(View.GONE);
            famousGoClassBtn.setVisibility(View.GONE);
        } else if (lessonStatusId == 2) {
            famousReservationBtn.setVisibility(View.VISIBLE);
            famousClockBtn.setVisibility(View.GONE);
            famousGoClassBtn.setVisibility(View.GONE);
            famousReservationBtn.setText("已结束");
            famousReservationBtn.setBackgroundResource(R.drawable.login_btn_bg_light_red);
            famousReservationBtn.setEnabled(false);
            famousReservationBtn.setClickable(false);
            famousReservationBtn.setFocusable(false);
        }
    }


    /**
     * 预约成功后 点击弹出弹窗
     *
     * @param detailBean
     */
    @Override
    public void showTwoDataInfo(String detailBean) {
        // A response without Status counts as success, because the default is 1.
        int status = JsonUtils.getInt(detailBean, "Status", 1);
        String msg = JsonUtils.getString(detailBean, "Msg", "");
        if (status == 1) {
            // For a live lesson the popup is skipped and the reservation detail is requested at
            // once; together with goClass set at click time this leads straight into the room.
            if (lessonStatusId == 1) {
                detailPresenter.GetFamousLessonYuYueDetail(ParameterMap.GetFamousLessonDetail_URL(courseId));//获取预约详情 显示
            } else {
                Toasty.normal(FamousTeacherDetailActivity.this, msg).show();
                presenter.start(ParameterMap.GetFamousLessonDetail_URL(courseId));   //获取课程详情
                // After a non-live reservation the detail reloads and a popup shows the group QR
                // code; tapping it opens the mini program for this course.
                new XPopup.Builder(this).asCustom(new FamousTeacDetailPopup(this, groupQRCode, new FamousTeacDetailPopup.OnclickInterface() {

                    @Override
                    public void onClick(int type, String mGroupQRCode) {
                        // A local WeChat API instance is made for each tap; it shadows the field
                        // of the same name.
                        IWXAPI wxapi = WXAPIFactory.createWXAPI(FamousTeacherDetailActivity.this, "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                        // With appletUrl "pages/lesson", courseId 12 and userId "34" the path
                        // becomes "pages/lesson?courseId=12&type=2&UserInfoId=34".
                        req.path = appletUrl + "?courseId=" + courseId + "&type=2&UserInfoId=" + userId;  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                        req.miniprogramType = Configure.Applets(); //可选打开 开发版，体验版和正式版
                        wxapi.sendReq(req);
                    }
                })).show();
            }
        } else {
            Toasty.normal(FamousTeacherDetailActivity.this, msg).show();
        }
    }


    /**
     * 预约按钮处理
     *
     * @param detailBean
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void showThreeDataInfo(FavoritesTeacherReservationBean detailBean) {
        // Stores the room fields goToClass needs (lessonType, recordId, roomKey, coursePlatform)
        // before choosing which button to show.
        FavoritesTeacherReservationBean.DataBean dataBeans = detailBean.getData();
        this.lessonType = dataBeans.getLessonType();
        this.recordId = dataBeans.getId();
        this.studentPwd = dataBeans.getStudentPwd();//课程 密码
        String mCountdownStart = dataBeans.getCountdownStart();
        roomKey = dataBeans.getRoomKey();
        coursePlatform = dataBeans.getCoursePlatform();
        DateFormatUtils.getDateFormat2(mCountdownStart);
        long time = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String ss = format.format(new Date(time));
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // All five times are parsed in one try; if one fails, it and the ones after it keep their
        // earlier values.
        try {
            yuyueStartTime = format2.parse(dataBeans.getStartTime()).getTime();    //开始时间
            judgeEnd2 = format2.parse(dataBeans.getJudgeEnd()).getTime();   //直播间隐藏时间
            systemTime = format2.parse(dataBeans.getSystemTime()).getTime();    //系统时间
            countdownStart2 = format2.parse(dataBeans.getCountdownStart()).getTime();  //直播观看时间范围 点击按钮时间
            countdownEnd2 = format2.parse(dataBeans.getCountdownEnd()).getTime();
            // The value is one minute (60,000 ms) after countdownEnd2.
            onehourhou = countdownEnd2 + 1 * 60 * 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Status 0 shows the clock button counting down to countdownStart2 measured from server
        // time; when the countdown ends, the enter-class button replaces it.
        if (lessonStatusId == 0) {
            famousReservationBtn.setVisibility(View.GONE);
            famousClockBtn.setVisibility(View.VISIBLE);
            famousGoClassBtn.setVisibility(View.GONE);

            //点击‘进入直播间’时间
            long m = countdownStart2 - systemTime;
            // This callback can run again after a refresh; cancelling first keeps two timers from
            // writing to the same button.
            if (timer != null) {
                timer.cancel();
            }
            // Example: server time 10:00:00 and countdownStart2 10:30:00 give m = 1,800,000 ms,
            // ticking once per second; a zero or negative m makes the timer finish at once and
            // shows the enter-class button.
            timer = new CountDownTimer(m, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    famousClockBtn.setText(DateFormatUtils.getDays(millisUntilFinished) + "后开课");
                    famousClockBtn.setBackgroundResource(R.drawable.login_btn_bg_light_red);
                }

                @Override
                public void onFinish() {
                    famousReservationBtn.setVisibility(View.GONE);
                    famousClockBtn.setVisibility(View.GONE);
                    famousGoClassBtn.setVisibility(View.VISIBLE);
                }
            };
            timer.start();
        } else if (lessonStatusId == 1) {
            famousReservationBtn.setVisibility(View.GONE);
            famousClockBtn.setVisibility(View.GONE);
            famousGoClassBtn.setVisibility(View.VISIBLE);

            // The room fields were just filled above, so a live lesson reserved by tapping the
            // reservation button can be entered immediately.
            if (goClass) {
                goToClass();
            }
        } else if (lessonStatusId == 2) {
            famousReservationBtn.setVisibility(View.VISIBLE);
            famousClockBtn.setVisibility(View.GONE);
            famousGoClassBtn.setVisibility(View.GONE);
            famousReservationBtn.setText("已结束");
            famousReservationBtn.setBackgroundResource(R.drawable.login_btn_bg_light_red);
            famousReservationBtn.setEnabled(false);
            famousReservationBtn.setClickable(false);
            famousReservationBtn.setFocusable(false);
        }

    }


    /**
     * First payment step: the Data of a successful response is sent back with the chosen
     * PayChannel to PayPubLesson; a failure only shows the server message.
     */
    @Override
    public void showFourDataInfo(String mData) {
        if (!TextUtils.isEmpty(mData)) {
            String mString = JsonUtils.getString(mData, "Msg", "");
            int mInt = JsonUtils.getInt(mData, "Status", 1);
            String mDataz = JsonUtils.getString(mData, "Data", "");
            if (mInt == 1) {
                if (PayChannel == 1001) {
                    detailPresenter.PayPubLesson(ParameterMap.PayPubLesson(mDataz, PayChannel));
                } else if (PayChannel == 1002) {
                    detailPresenter.PayPubLesson(ParameterMap.PayPubLesson(mDataz, PayChannel));
                    // mWxApi is created only here, for channel 1002; GoWeiXinPay sends the pay
                    // request only when this has run. The install check only warns and does not
                    // stop the request.
                    mWxApi = WXAPIFactory.createWXAPI(this, null);
                    mWxApi.registerApp("YOUR_WECHAT_APP_ID");
                    if (!mWxApi.isWXAppInstalled()) {
                        Toasty.normal(this, "请您先安装微信客户端").show();
                    }
                }
            } else {
                Toasty.normal(this, mString).show();
            }
        }
    }

    /**
     * Second payment step: for Alipay the order string is the Body inside Data, for WeChat the
     * whole Data carries the pay fields. Status again defaults to 1 when missing.
     */
    @Override
    public void showFiveDataInfo(String detailBean) {
        if (!TextUtils.isEmpty(detailBean)) {
            String mString = JsonUtils.getString(detailBean, "Msg", "");
            int mInt = JsonUtils.getInt(detailBean, "Status", 1);
            String mDatass = JsonUtils.getString(detailBean, "Data", "");
            String mBody = JsonUtils.getString(mDatass, "Body", "");//支付宝支付
            if (mInt != 1) {
                Toasty.normal(this, mString).show();
            } else if (PayChannel == 1001) {
                GoAliPay(mBody);
            } else if (PayChannel == 1002) {
                GoWeiXinPay(mDatass);
            }
        }
    }


    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }


    /**
     * Rereading here picks up a login finished in OneLoginActivity once this screen returns to the
     * front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");
        up = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        up = true;
    }


    /**
     * Each action needs a token; without one the user is sent to login. famous_clock_btn and
     * famous_service_img are bound here but have no case, so taps on them do nothing.
     */
    @OnClick({R.id.iv_back_img, R.id.famous_reservation_btn, R.id.famous_go_class_btn, R.id.famous_detail_share, R.id.famous_clock_btn, R.id.famous_service_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_img:
                finish();
                break;
            case R.id.famous_go_class_btn:
                //预约成功 点击进入直播间
                if (!TextUtils.isEmpty(token)) {
                    goToClass();
                } else {
                    Intent intent = new Intent(this, OneLoginActivity.class);
                    startActivity(intent);
                    return;
                }
                break;
            case R.id.famous_reservation_btn:
                if (!TextUtils.isEmpty(token)) {
                    // Marks that the room should be entered as soon as the reservation detail
                    // arrives, since the lesson is already live.
                    if (lessonStatusId == 1) {
                        goClass = true;
                    }
                    // Paid lessons go through the payment popup; free ones are ordered directly,
                    // and the answer arrives as a reservation result string.
                    if (payAmt > 0) {
                        zhifuPop();//支付dilag
                    } else {
                        detailPresenter.orderCourse(ParameterMap.OrderFamousCourse_URL(courseId));
                    }
                } else {
                    Intent intent = new Intent(this, OneLoginActivity.class);
                    startActivity(intent);
                    return;
                }
                break;
            case R.id.famous_detail_share:
                // Reread in case the login changed since resume, because sharing also needs a
                // token.
                token = SharedPreferencesUtil.getString(this, "Token", "");
                userId = SharedPreferencesUtil.getString(this, "id", "");
                if (!TextUtils.isEmpty(token)) {
                    if (!TextUtils.isEmpty(posterImgUrl)) {
                        showShareDialog(posterImgUrl);
                    } else {
                        Toasty.normal(this, "分享的公开课还没有海报").show();
                    }

                } else {
                    Intent intent = new Intent(this, OneLoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * goClass is cleared first so a later reservation-detail response does not enter the room
     * again. The room fields come from the last showThreeDataInfo, so entry is only meaningful
     * after that callback has run.
     */
    void goToClass() {
        goClass = false;
        if (!TextUtils.isEmpty(token)) {

            String nickName = SharedPreferencesUtil.getString(
                    this, "nickName", "");
            // Platforms 0, 2 and 4 go through RoomClient. Platform 3 goes through SelmeliaUtils
            // and only with a non-empty roomKey. Any other value does nothing.
            switch (coursePlatform) {
                case 0:
                case 2:
                case 4:
                    // Join parameters for RoomClient: the server host, port 443, roomKey as
                    // serial, the stored nickname, and fixed client type and role values.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("host", RoomClient.webServer);
                    map.put("port", 443);
                    map.put("serial", roomKey);
                    map.put("nickname", nickName);
                    map.put("clientType", "2");
                    map.put("userrole", 2);
                    Dialog dialog = com.caldevia.JapanVillage.utils.ProgressDialogUtil.createGray(this,
                            "进入教室中...");
                    if (!isDestroyed()) {
                        if (dialog != null) {
                            dialog.show();
                        }
                    }
                    // The loading dialog stays for one second, then joinRoom runs and the entry is
                    // reported to the server; if the activity is destroyed meanwhile only the
                    // dismiss is skipped.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isDestroyed()) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                            RoomClient.getInstance().joinRoom(
                                    FamousTeacherDetailActivity.this, map);
                            // 进入课程
                            getGoToClass(lessonType + "", recordId + "",
                                    userId + "");
                        }
                    }, 1000);
                    break;
                case 3:
                    // Platform 3 needs a room key; with an empty one nothing happens and no entry
                    // is reported.
                    if (!TextUtils.isEmpty(roomKey)) {
                        SelmeliaUtils.gotoClass(this, roomKey, false, 1);
                        getGoToClass(lessonType + "", recordId + "",
                                userId + "");
                    }
                    break;
                default:
                    break;
            }
        } else {
            Intent intent = new Intent(this, OneLoginActivity.class);
            startActivity(intent);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.CAMERA)) {
                int camera = grantResults[i];
            } else if (permissions[i]
                    .equals(Manifest.permission.RECORD_AUDIO)) {
                int microphone = grantResults[i];
            }
        }
        // Permissions are requested again once, after the first result, whatever was granted.
        if (!permissionRequestedAgain) {
            permissionRequestedAgain = true;
            PermissionTest.requestPermission(this, 4);
        }
    }

    /**
     * Set after the first permission result so the second request happens only once per activity
     * instance.
     */
    private boolean permissionRequestedAgain;


    private double payAmt;
    /**
     * Chosen in zhifuPop before the payment request, and read by both payment-step callbacks: 1001
     * leads to Alipay, 1002 to WeChat.
     */
    private int PayChannel = 1001;//支付方式
    /**
     * Volatile because the download thread replaces it while the main thread reads it in the share
     * buttons.
     */
    private volatile UMImage image;

    /**
     * Both choices send the same BuyPubLesson request; only PayChannel differs, and that is what
     * routes the later payment steps.
     */
    public void zhifuPop() {
        if (getApplicationContext() == null) {
            return;
        }
        new XPopup.Builder(this)
                .asCustom(new PaymentMethodPopup(this, new PaymentMethodPopup.OnclickInterface() {
                    @Override
                    public void onClick(int type) {
                        switch (type) {
                            case 1:
                                //支付宝支付 1001     微信支付1002
                                PayChannel = 1001;
                                detailPresenter.getPayment(ParameterMap.BuyPubLesson(courseId + ""));
                                break;
                            case 2:
                                PayChannel = 1002;
                                detailPresenter.getPayment(ParameterMap.BuyPubLesson(courseId + ""));
                                break;
                        }
                    }
                })).show();
    }

    private void showShareDialog(final String mShareUrl) {
        // The poster is downloaded on its own thread. The share buttons use whatever image holds
        // at tap time, which is the poster URL until the download finishes.
        image = new UMImage(this, mShareUrl);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(mShareUrl);
                    try (InputStream in = url.openStream()) {
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        if (bitmap != null) {
                            image = new UMImage(FamousTeacherDetailActivity.this, bitmap);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

        // The dialog is built right away, while the poster download may still be running.
        View view = LayoutInflater.from(this).inflate(R.layout.famous_share_view, null);
        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();
        view_share_weixinhaoyou = (RelativeLayout) view.findViewById(R.id.view_share_weixinhaoyou);
        view_share_pengyouquan = (RelativeLayout) view.findViewById(R.id.view_share_pengyouquan);
        view_share_qzone = (RelativeLayout) view.findViewById(R.id.view_share_qzone);
        view_share_qq = (RelativeLayout) view.findViewById(R.id.view_share_qq);
        mBtnCancel = (Button) view.findViewById(R.id.share_cancel_btn);

        View.OnClickListener shareClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.view_share_weixinhaoyou:
                        //微信小程序
                        String url = shareAppleUrl + courseId;
                        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                        miniProgramObj.webpageUrl = "http://www.qq.com"; //低版本微信的分享地址
                        miniProgramObj.miniprogramType = Configure.Applets();// 正式版:0，测试版:1，体验版:2
                        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                        miniProgramObj.path = url;   //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                        WXMediaMessage mMediaMessage = new WXMediaMessage(miniProgramObj);
                        // 小程序消息title
                        mMediaMessage.title = title;
                        if (coverBitmap != null) {
                            // The cover is scaled to a THUMB_SIZE square, 200 by 200 pixels,
                            // before it is turned into thumbnail bytes.
                            mMediaMessage.thumbData = WxUtil.bmpToByteArray(Bitmap.createScaledBitmap(coverBitmap, THUMB_SIZE, THUMB_SIZE, true), true);
                        }
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The transaction tag is "miniProgram" followed by the current
                        // milliseconds, so consecutive shares get different tags.
                        req.transaction = buildTransaction("miniProgram");
                        req.message = mMediaMessage;
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        wxapi.sendReq(req);
                        break;
                    case R.id.view_share_pengyouquan:
                        new ShareAction(FamousTeacherDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                                .withText("日本村日语")
                                .withMedia(image)
                                .setCallback(shareListener)//回调监听器
                                .share();
                        break;
                    case R.id.view_share_qzone:
                        new ShareAction(FamousTeacherDetailActivity.this).setPlatform(SHARE_MEDIA.QZONE)//传入平台
                                .withText("日本村日语")
                                .withMedia(image)
                                .setCallback(shareListener)//回调监听器
                                .share();
                        break;
                    case R.id.view_share_qq:
                        new ShareAction(FamousTeacherDetailActivity.this).setPlatform(SHARE_MEDIA.QQ)//传入平台
                                .withText("日本村日语")
                                .withMedia(image)
                                .setCallback(shareListener)//回调监听器
                                .share();
                        break;
                    case R.id.share_cancel_btn:
                        Toast.makeText(FamousTeacherDetailActivity.this, "取消分享", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        break;
                }
                // The dialog closes after any button in it, whether a share target or cancel.
                dialog.dismiss();
            }
        };

        view_share_weixinhaoyou.setOnClickListener(shareClickListener);
        view_share_pengyouquan.setOnClickListener(shareClickListener);
        view_share_qzone.setOnClickListener(shareClickListener);
        view_share_qq.setOnClickListener(shareClickListener);
        mBtnCancel.setOnClickListener(shareClickListener);

        // No decor padding, full width and bottom gravity make the dialog sit as a sheet along the
        // bottom edge.
        Window qrFingerprintImgs = dialog.getWindow();
        qrFingerprintImgs.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = qrFingerprintImgs.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        qrFingerprintImgs.setAttributes(lp);
    }


    private static final int THUMB_SIZE = 200;

    /**
     * Returns the type followed by the current milliseconds, or only the milliseconds when type is
     * null.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Reports the outcome of the WeChat Moments, QZone and QQ shares as toasts; the start callback
     * does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toasty.normal(FamousTeacherDetailActivity.this, "分享成功了").show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toasty.normal(FamousTeacherDetailActivity.this, "分享失败" + t.getMessage()).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toasty.normal(FamousTeacherDetailActivity.this, "分享取消了").show();
        }
    };

    private RelativeLayout view_share_weixinhaoyou, view_share_pengyouquan, view_share_qzone, view_share_qq;
    private Button mBtnCancel;


    /**
     * Reads the seven pay fields from the second payment step and sends the WeChat pay request on
     * a new thread. The result comes back through WechatPaymentEvent, which reloads the detail on
     * success.
     */
    private void GoWeiXinPay(String mData) {

        // appId 应用号  partnerId 商户号  prepayId 预支付交易会话id packageValue 扩展 nonceStr 随机串   timeStamp 时间戳  sign 签名
        String appid = JsonUtils.getString(mData, "appid", "");
        String partnerid = JsonUtils.getString(mData, "partnerid", "");
        String prepayid = JsonUtils.getString(mData, "prepayid", "");
        String packageStr = JsonUtils.getString(mData, "package", "");
        String noncestr = JsonUtils.getString(mData, "noncestr", "");
        String timestamp = JsonUtils.getString(mData, "timestamp", "");
        String sign = JsonUtils.getString(mData, "sign", "");
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                if (mWxApi != null) {
                    PayReq req = new PayReq();
                    req.appId = appid;
                    req.partnerId = partnerid;
                    req.prepayId = prepayid;
                    req.packageValue = packageStr;
                    req.nonceStr = noncestr;
                    req.timeStamp = timestamp;
                    req.sign = sign;
                    // extData tags the request so the payment result can be linked to this
                    // open-class flow.
                    req.extData = "WXPay=OpenClass"; // optional
                    mWxApi.sendReq(req);
                }
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    //支付宝支付
    private void GoAliPay(String mBody) {
        final String orderInfo = mBody;   // 订单信息

        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(FamousTeacherDetailActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = mZhiFuBaoHandler.obtainMessage();
                msg.obj = result;
                mZhiFuBaoHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created while the activity is constructed, so it handles messages on the main thread and can
     * touch views and toasts.
     */
    Handler mZhiFuBaoHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();//同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();

            // 9000 reloads the detail after one second so the new order state shows; the other
            // known codes show processing, order failed, duplicate request, cancelled or network
            // error, and any other code shows a generic payment failure.
            switch (resultStatus) {
                case "9000":
                    new Handler().postDelayed(() -> presenter.start(ParameterMap.GetFamousLessonDetail_URL(courseId)), 1000);
                    break;

                case "8000":
                    Toasty.normal(MyApplication.getContext(), "正在处理中").show();
                    break;

                case "4000":
                    Toasty.normal(MyApplication.getContext(), "订单支付失败").show();
                    break;

                case "5000":
                    Toasty.normal(MyApplication.getContext(), "重复请求").show();
                    break;

                case "6001":
                    Toasty.normal(MyApplication.getContext(), "已取消支付").show();
                    break;

                case "6002":
                    Toasty.normal(MyApplication.getContext(), "网络连接出错").show();
                    break;

                case "6004":
                    Toasty.normal(MyApplication.getContext(), "正在处理中").show();
                    break;
                default:
                    Toasty.normal(MyApplication.getContext(), "支付失败").show();
                    break;
            }
        }
    };


    /**
     * Cancelling the timer stops ticks from writing to views of a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPaymentEvent(WechatPaymentEvent event) {
        // Only a successful WeChat payment reloads the detail; failures are ignored here.
        if (event != null && event.success) {
            presenter.start(ParameterMap.GetFamousLessonDetail_URL(courseId));
        }
    }

    /**
     * Serves the four pages by position from fragmentList and their titles from tableList. The
     * count comes from fragmentList, so tableList must be at least as long. destroyItem does
     * nothing, so pages stay attached once created.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return tableList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    /**
     * Asks the server for the newest lesson id with the stored auth headers. On Status 1, which is
     * also the default, Data becomes courseId (0 when missing) and the detail load starts;
     * otherwise a non-empty Msg is shown while the activity is alive.
     */
    @SuppressWarnings("all")
    private void getFamousTeacher() {
        OkGo.<String>post(UrlUtil.GetNewestFamousLessonId)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> responses) {
                        if (responses != null) {
                            String mBody = responses.body();
                            if (!TextUtils.isEmpty(mBody)) {
                                int aInt = JsonUtils.getInt(mBody, "Status", 1);
                                String mStringId = JsonUtils.getString(mBody, "Msg", "");
                                if (aInt == 1) {
                                    courseId = JsonUtils.getInt(mBody, "Data", 0);
                                    presenter.start(ParameterMap.GetFamousLessonDetail_URL(courseId));
                                } else {
                                    if (!TextUtils.isEmpty(mStringId) && !FamousTeacherDetailActivity.this.isDestroyed()) {
                                        Toasty.normal(FamousTeacherDetailActivity.this, mStringId).show();
                                    }
                                }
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
     * Reports room entry to the server with fresh auth headers read from preferences; the response
     * is not used.
     */
    public void getGoToClass(String lessonType, String recordId,
                             String userInfoId) {
        token = SharedPreferencesUtil.getString(this,
                "Token", "");
        userId = SharedPreferencesUtil.getString(this,
                "id", "");
        OkGo.<String>post(UrlUtil.GoToClass_URL)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .params("LessonType", lessonType)
                .params("RecordId", recordId)
                .params("UserInfoId", userInfoId)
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
}
