/*
 * Shows a paged list of famous-teacher courses and handles booking, payment and classroom entry
 * for the course the user taps. List pages load through the DataFiveContract presenter into
 * showDataInfo. The refresh, load-more, onResume and payment-success paths all share pageIndex. A
 * tap handled by itemClickInterfaces stores that course's id, applet URL and status in fields, and
 * the later booking, payment and detail callbacks read those fields, so they always act on the
 * last course tapped. Payment runs from zhifuPop through showFourDataInfo and showFiveDataInfo to
 * Alipay or WeChat, while a detail response joins a live room and reports the entry.
 */
package com.caldevia.JapanVillage.activity.bigclass;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eduhdsdk.room.RoomClient;
import com.eduhdsdk.tools.PermissionTest;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.activity.OneLoginActivity;
import com.caldevia.JapanVillage.adapter.FamousTeacAdapter;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.FamousTeacBean;
import com.caldevia.JapanVillage.bean.FavoritesTeacherReservationBean;
import com.caldevia.JapanVillage.contract.DataFiveContract;
import com.caldevia.JapanVillage.events.WechatPaymentEvent;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.FamousTeacPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.PayResult;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.SelmeliaUtils;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.view.popup.FamousTeacPopup;
import com.caldevia.JapanVillage.view.popup.PaymentMethodPopup;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.Configure;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 名师课堂
 */
public class FamousTeacherActivity extends BasicActivity implements DataFiveContract.View<FamousTeacBean, String, FavoritesTeacherReservationBean, String, String>, ItemClickInterfaces {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_bar)
    LinearLayout llBar;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * 微信 API
     */
    private IWXAPI mWxApi;
    /**
     * Set in zhifuPop, with 1001 for Alipay and 1002 for WeChat. showFourDataInfo and
     * showFiveDataInfo branch on it. It starts at 1001 and keeps the last choice.
     */
    private int PayChannel = 1001;
    private FamousTeacAdapter teacAdapter;
    /**
     * Assigned through setPresenter and used only for list requests; booking, detail and payment
     * requests go through teacPresenter instead. It must be non-null before any start call.
     */
    private DataFiveContract.Presenter presenter;
    private String token;
    private String userId;
    /**
     * One-based list page. Load-more raises it before requesting; refresh, onResume and successful
     * payments reset it to 1. showDataInfo reads it to choose between replacing and appending
     * rows.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Total item count from the last list response; showDataInfo derives the page count from it.
     */
    private int total = 0;
    private FamousTeacPresenter teacPresenter;
    /**
     * courseId, appletUrl and lessonStatusId hold the last course handled by itemClickInterfaces.
     * The order, payment and detail callbacks read them later.
     */
    private int courseId;
    private String appletUrl;
    private int lessonStatusId;
    /**
     * Reservation id from the last detail response, sent by getGoToClass when classroom entry is
     * reported.
     */
    private int recordId;

    @Override

    protected void getView() {
        // The Alipay SDK environment is set before any PayTask runs, so in non-normal builds
        // payments go to the sandbox.
        if (!Configure.isNormal) {
            EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);//支付宝沙箱环境
        }
        ButterKnife.bind(this);
        // Registering here lets onWechatPaymentEvent receive payment results; onDestroy removes
        // the registration.
        EventBus.getDefault().register(this);
        //白色状态栏
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        // Token and id are cached here and read again in onResume and getGoToClass. An empty token
        // sends item taps to the login screen.
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");
    }

    @Override
    protected void setListener() {
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        //刷新
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload waits 2000 ms. If the spinner was stopped in the meantime, nothing is
                // requested.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //传值到后台 进行请求数据
                        if (swipeRefresh.isRefreshing() == true) {
                            // Resetting to page 1 makes showDataInfo replace the rows rather than
                            // append them.
                            pageIndex = 1;
                            presenter.start(ParameterMap.FamousLessonCourse_URL(pageIndex, pageSize));
                            // The spinner stops as soon as the request is sent, not when the
                            // response arrives.
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows arrive only through showDataInfo.
        teacAdapter = new FamousTeacAdapter(R.layout.item_famous_teac, null, this, this);
        recyclerView.setAdapter(teacAdapter);
        teacAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request, so showDataInfo sees the page that was
                // asked for. An empty or past-the-end response ends load-more without lowering
                // pageIndex.
                pageIndex++;
//                        传值到后台 进行请求数据
                presenter.start(ParameterMap.FamousLessonCourse_URL(pageIndex, pageSize));
            }
        });
        // Opens the detail screen for the tapped row, passing its course id under the CourseId
        // key.
        teacAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int id = teacAdapter.getData().get(position).getId();
                Intent intent = new Intent(FamousTeacherActivity.this, FamousTeacherDetailActivity.class);
                intent.putExtra("CourseId", id);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setData(boolean isNetWork) {
        tvTitle.setText("名师课堂");
        // Every item tap and every payment or detail callback uses teacPresenter, so it has to
        // exist before they run.
        teacPresenter = new FamousTeacPresenter(this, this);
        // Requests the first page. This needs presenter to have been set through setPresenter
        // already.
        presenter.start(ParameterMap.FamousLessonCourse_URL(pageIndex, pageSize));

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_famous_teacher;
    }

    @Override
    public void setPresenter(DataFiveContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDataInfo(FamousTeacBean data) {
        // A null response, or one whose Status is not 1, leaves both the rows and the load-more
        // state unchanged.
        if (data != null) {
            if (data.getStatus() == 1) {
                FamousTeacBean.DataBean dataBean = data.getData();
                total = dataBean.getTotolCount();
                List<FamousTeacBean.DataBean.DataListBean> dataLists = dataBean.getDataList();
                // When total is 0, page 1 clears the adapter and load-more is ended.
                if (total > 0) {
                    // The page count is (total + 9) / 10 in integer division, so 25 items give 3
                    // and exactly 10 items give 1. Load-more ends once pageIndex goes past it.
                    int page = (total + 9) / 10;
                    if ((dataLists != null)) {
                        if (dataLists.size() > 0) {
                            // On page 1 the rows are replaced. With total 8 the page count is 1,
                            // so load-more ends at once; with total 25 it stays open.
                            if (pageIndex == 1) {
//                加载第一页需要刷新适配器
                                teacAdapter.setNewData(dataLists);
                                if (page == 1) {
                                    teacAdapter.loadMoreEnd();
                                } else {
//                        关闭loadMoreView
                                    teacAdapter.loadMoreComplete();
                                }
                            } else {
//                如果不是第一页则不用刷新直接向适配器中添加数据即可
                                if (pageIndex <= page) {
                                    // With total 25, which gives 3 pages, pageIndex 3 appends and
                                    // completes. pageIndex 4 appends nothing and ends load-more.
                                    teacAdapter.addData(dataLists);
//                        关闭loadMoreView
                                    teacAdapter.loadMoreComplete();
                                } else {
//                        关闭loadMoreView
                                    teacAdapter.loadMoreEnd();
                                }
                            }
                        } else {
                            // An empty or missing list with a positive total also ends load-more,
                            // even on page 1, and the old rows stay.
                            teacAdapter.loadMoreEnd();
                        }
                    } else {
                        teacAdapter.loadMoreEnd();
                    }
                } else {
                    if (pageIndex == 1) {
                        teacAdapter.setNewData(null);
                    }
                    teacAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void showTwoDataInfo(String data) {
        // Status defaults to 1 when the field is missing, so such a response counts as a
        // successful booking.
        int status = JsonUtils.getInt(data, "Status", 1);
        String msg = JsonUtils.getString(data, "Msg", "");
        if (status == 1) {
            // The detail request answers in showThreeDataInfo, which joins the classroom.
            if (lessonStatusId == 1) {//不用定时开播 直接进入加载课程详情
                teacPresenter.GetFamousLessonYuYueDetail(ParameterMap.GetFamousLessonDetail_URL(courseId));
            } else {//否则弹出提示定时课程已被预约成功
                // After the server message is shown, page 1 is reloaded so the booked state
                // appears in the list. A popup then offers the mini program; inside onClick, the
                // URL the popup hands back shadows the appletUrl field.
                Toasty.normal(this, msg).show();
                //刷新数据
                pageIndex = 1;
//                    传值到后台 进行请求数据
                presenter.start(ParameterMap.FamousLessonCourse_URL(1, pageSize));
                //微信小程序
                new XPopup.Builder(this).asCustom(new FamousTeacPopup(this, 0, appletUrl, new FamousTeacPopup.OnclickInterface() {
                    @Override
                    public void onClick(int type, String appletUrl) {
                        //微信小程序
                        IWXAPI api = WXAPIFactory.createWXAPI(FamousTeacherActivity.this, "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID";//拉取的小程序原始id
                        // For example, with courseId 12 and userId 7, the path is the clicked URL
                        // followed by ?courseId=12&type=2&UserInfoId=7.
                        req.path = appletUrl + "?courseId=" + courseId + "&type=2&UserInfoId=" + userId;////拉起小程序页面的可带参路径，不填默认拉起小程序首页
                        req.miniprogramType = Configure.Applets();//可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                    }
                })).show();
            }
        } else {
            Toasty.normal(this, msg).show();
        }
    }

    @Override
    public void showThreeDataInfo(FavoritesTeacherReservationBean data) {
        if (data != null) {
            if (data.getStatus() == 1) {
                FavoritesTeacherReservationBean.DataBean dataBean = data.getData();
                if (dataBean != null) {
                    int coursePlatform = dataBean.getCoursePlatform();
                    String roomKey = dataBean.getRoomKey();
                    // Stored in a field and passed as a string to getGoToClass when entry is
                    // reported.
                    recordId = dataBean.getId();
                    String nickName = SharedPreferencesUtil.getString(this, "nickName", "");
                    String lessonType = dataBean.getLessonType();//课程类型
                    // Platforms 0, 2 and 4 join through RoomClient, and 3 goes through
                    // SelmeliaUtils only when roomKey is not empty. Other platform values do
                    // nothing.
                    if (coursePlatform == 0 || coursePlatform == 2 || coursePlatform == 4) {
                        // Join parameters for RoomClient.joinRoom: port 443, the course roomKey as
                        // serial and the saved nickname.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("host", RoomClient.webServer);
                        map.put("port", 443);
                        map.put("serial", roomKey);
                        map.put("nickname", nickName);
                        map.put("clientType", "2");
                        map.put("userrole", 2);
                        // The progress dialog is shown only while the activity is alive, and the
                        // join waits 1000 ms behind it.
                        Dialog dialog = ProgressDialogUtil.createGray(this, "进入教室中...");
                        if (!isDestroyed()) {
                            if (null != dialog) {
                                dialog.show();
                            }
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isDestroyed()) {
                                    if (null != dialog) {
                                        dialog.dismiss();
                                    }
                                }
                                // Only the dialog dismissal checks isDestroyed. joinRoom and the
                                // entry report run after the 1000 ms in every case.
                                RoomClient.getInstance().joinRoom(FamousTeacherActivity.this, map);
                                getGoToClass("" + lessonType, "" + recordId, "" + userId);
                            }
                        }, 1000);
                    } else if (coursePlatform == 3) {
                        if (!TextUtils.isEmpty(roomKey)) {
                            // With an empty roomKey nothing happens on this platform, and no entry
                            // is reported.
                            SelmeliaUtils.gotoClass(this, roomKey, false, 1);
                            getGoToClass("" + lessonType, "" + recordId, "" + userId);
                        }
                    }
                }
            }
        }
    }

    /**
     * 当Android6.0及以上系统检测是否获取权限
     * 请求权限回调
     *
     * @param requestCode  请求码
     * @param permissions  权限名称
     * @param grantResults 是否允许
     *                     0 PERMISSION_GRANTED 已授权
     *                     -1  PERMISSION_DENIED 未授权
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < permissions.length; i++) {
            //判断同意授权的权限
            if (permissions[i].equals(Manifest.permission.CAMERA)) {
                int camera = grantResults[i];

            }
            if (permissions[i].equals(Manifest.permission.RECORD_AUDIO)) {
                int recordAudio = grantResults[i];
            }
        }
        // Permissions are requested again once, after the first result, whatever was granted.
        if (!permissionRequestedAgain) {
            permissionRequestedAgain = true;
            PermissionTest.requestPermission(this, 4);
        }
    }

    /**
     * Starts false for each activity instance, so the extra permission request happens at most
     * once per instance.
     */
    private boolean permissionRequestedAgain;

    @Override
    public void showFourDataInfo(String data) {
        // An empty body is ignored. The Data string is taken as the order value that PayPubLesson
        // is asked to sign.
        if (!TextUtils.isEmpty(data)) {
            String msg = JsonUtils.getString(data, "Msg", "");
            int status = JsonUtils.getInt(data, "Status", 1);
            String mOrderGein = JsonUtils.getString(data, "Data", "");
            if (status == 1) {
                //付款流程第二步：获取付款签名
                if (PayChannel == 1001) {//支付宝
                    teacPresenter.PayPubLesson(ParameterMap.PayPubLesson(mOrderGein, PayChannel));
                } else if (PayChannel == 1002) {//微信
                    //付款流程第二步：获取付款签名
                    teacPresenter.PayPubLesson(ParameterMap.PayPubLesson(mOrderGein, PayChannel));
                    //付款流程第四步：微信
                    mWxApi = WXAPIFactory.createWXAPI(this, null);
                    //将应用的appId注册到微信
                    mWxApi.registerApp("YOUR_WECHAT_APP_ID");
                    // GoWeiXinPay sends only when mWxApi is non-null, and this branch is the only
                    // place it is assigned. A missing client just shows a toast; the sign request
                    // has already been sent.
                    if (!mWxApi.isWXAppInstalled()) {
                        Toasty.normal(this, "请您先安装微信客户端").show();
                    }

                }
            } else {
                Toasty.normal(this, msg).show();
            }
        }
    }

    @Override
    public void showFiveDataInfo(String data) {
        if (!TextUtils.isEmpty(data)) {
            String msg = JsonUtils.getString(data, "Msg", "");
            int status = JsonUtils.getInt(data, "Status", 1);
            String mOrderInfo = JsonUtils.getString(data, "Data", "");

            // Alipay gets only the Body field nested inside Data, while WeChat gets the whole Data
            // object. This response is used only when its Status is 1.
            String Body = JsonUtils.getString(mOrderInfo, "Body", "");
            if (status == 1) {
                if (PayChannel == 1001) {//支付宝
                    GoAliPay(Body);
                } else if (PayChannel == 1002) {//微信
                    GoWeiXinPay(mOrderInfo);
                }
            } else {
                Toasty.normal(this, msg).show();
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

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void itemClickInterfaces(int adapterPosition, int ViewType, BaseViewHolder holder) {
        // The fields are filled from the row before the login check. So a tap without a token
        // still overwrites courseId, appletUrl and lessonStatusId.
        FamousTeacBean.DataBean.DataListBean dataListBean = teacAdapter.getData().get(adapterPosition);
        courseId = dataListBean.getId();
        appletUrl = dataListBean.getAppletUrl();
        boolean isOrder = dataListBean.isIsOrder();
        lessonStatusId = dataListBean.getLessonStatusId();
        double payAmt = dataListBean.getPayAmt();
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(this, OneLoginActivity.class));
            return;
        }
        // ViewType 0 only shows a toast, and 1 acts on the booking state. Any other value does
        // nothing.
        switch (ViewType) {
            case 0:
                Toasty.normal(this, "已约满").show();
                break;
            case 1:
                // A course that is already booked opens only when lessonStatusId is 1; booked
                // courses with other statuses do nothing.
                if (isOrder) {
                    if (lessonStatusId == 1) {//不用定时开播 直接进入加载课程详情
                        teacPresenter.GetFamousLessonYuYueDetail(ParameterMap.GetFamousLessonDetail_URL(courseId));
                    }
                } else {
                    // An unbooked course with status 0 or 1 goes to the payment popup when payAmt
                    // is above 0 and is booked free otherwise. For example, payAmt 0.0 goes
                    // straight to orderCourse. Other statuses do nothing.
                    if (lessonStatusId == 1) {
                        if (payAmt > 0) {
                            zhifuPop();
                        } else {
                            teacPresenter.orderCourse(ParameterMap.OrderFamousCourse_URL(courseId));
                        }
                    } else if (lessonStatusId == 0) {
                        if (payAmt > 0) {
                            zhifuPop();
                        } else {
                            teacPresenter.orderCourse(ParameterMap.OrderFamousCourse_URL(courseId));
                        }
                    }
                }
                break;
        }
    }

    /**
     * 弹出 支付方式
     */
    public void zhifuPop() {
        if (getApplicationContext() != null) {
            new XPopup.Builder(this).asCustom(new PaymentMethodPopup(this, new PaymentMethodPopup.OnclickInterface() {
                @Override
                public void onClick(int payType) {
                    // payType 1 picks Alipay and 2 picks WeChat. Both send the same purchase
                    // request, and PayChannel decides how the later callbacks go on. Other values
                    // do nothing.
                    switch (payType) {
                        case 1:
                            PayChannel = 1001;
//                            付款流程第一步：提交订单并获取订单 号
                            teacPresenter.getPayment(ParameterMap.BuyPubLesson("" + courseId));
                            break;
                        case 2:
                            PayChannel = 1002;
//                            付款流程第一步：提交订单并获取订单 号
                            teacPresenter.getPayment(ParameterMap.BuyPubLesson("" + courseId));
                            break;
                    }
                }
            })).show();
        }
    }

    /**
     * 微信支付
     */
    private void GoWeiXinPay(String mOrderSign) {
        // The values are read from the Data object of the sign response; a missing key becomes an
        // empty string.
        String appid = JsonUtils.getString(mOrderSign, "appid", "");
        String partnerid = JsonUtils.getString(mOrderSign, "partnerid", "");
        String prepayid = JsonUtils.getString(mOrderSign, "prepayid", "");
        String packageStr = JsonUtils.getString(mOrderSign, "package", "");
        String noncestr = JsonUtils.getString(mOrderSign, "noncestr", "");
        String timestamp = JsonUtils.getString(mOrderSign, "timestamp", "");
        String sign = JsonUtils.getString(mOrderSign, "sign", "");
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                if (mWxApi != null) {
                    PayReq payReq = new PayReq();
                    payReq.appId = appid;
                    payReq.partnerId = partnerid;
                    payReq.prepayId = prepayid;
                    payReq.packageValue = packageStr;
                    payReq.nonceStr = noncestr;
                    payReq.timeStamp = timestamp;
                    payReq.sign = sign;
                    payReq.extData = "WXPay=OpenClass"; // optional
                    mWxApi.sendReq(payReq);
                }
            }
        };
        // sendReq runs on a new thread. No result is handled here; onWechatPaymentEvent reacts to
        // the WechatPaymentEvent that reports it.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝
     */
    private void GoAliPay(String mOrderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                //            支付宝支付
                Map<String, String> result = new PayTask(FamousTeacherActivity.this).payV2(mOrderInfo, true);
                // payV2 blocks until the Alipay flow ends, which is why it runs off the main
                // thread. The result map is handed to mZhiFuBaoHandler.
                Message msg = mZhiFuBaoHandler.obtainMessage();
                msg.obj = result;
                mZhiFuBaoHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Built with the no-argument Handler constructor while the activity is being constructed, so
     * it runs on the main looper and can show toasts and start requests.
     */
    Handler mZhiFuBaoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商家以服务器异步通知为准，不要以客户端返回为准。
             */
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus(); // 判断resultStatus 为9000则代表支付成功
            switch (resultStatus) {
                // 判断resultStatus 为9000则代表支付成功
                case "9000":
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    Handler handler = new Handler();
                    // After 1000 ms, page 1 is reloaded. For status 1 courses the detail is also
                    // fetched, so the class can be entered.
                    handler.postDelayed(() -> {
                        //刷新数据
                        pageIndex = 1;
//                    传值到后台 进行请求数据
                        presenter.start(ParameterMap.FamousLessonCourse_URL(pageIndex, pageSize));
                        if (lessonStatusId == 1) {//支付完成直接跳转 无需定时开播
                            //进入加载课程详情
                            teacPresenter.GetFamousLessonYuYueDetail(ParameterMap.GetFamousLessonDetail_URL(courseId));
                        }
                    }, 1000);
                    break;
                case "8000":
                    // 判断resultStatus 为8000，则代表支付结果未知，有可能已经支付成功，请查询商户订单列表中订单的支付状态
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

    @Override

    public void onDestroy() {
        super.onDestroy();
        //不要忘记反注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * 微信支付结果事件
     *
     * @param event WechatPaymentEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPaymentEvent(WechatPaymentEvent event) {
        // Only a successful event acts. It does the same reload and detail request as an Alipay
        // 9000 result, but with no delay.
        if (event != null) {
            if (event.success) {
                //刷新数据
                pageIndex = 1;
//                    传值到后台 进行请求数据
                presenter.start(ParameterMap.FamousLessonCourse_URL(1, pageSize));
                if (lessonStatusId == 1) {//支付完成直接跳转 无需定时开播
                    //进入加载课程详情
                    teacPresenter.GetFamousLessonYuYueDetail(ParameterMap.GetFamousLessonDetail_URL(courseId));
                }
            }
        }
    }

    /**
     * 上报进入教室;
     */
    public void getGoToClass(String LessonType, String RecordId, String UserInfoId) {
        // Token and id are read again so the headers carry current values. UserInfoId, though,
        // comes from the caller's argument.
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");
        OkGo.<String>post(UrlUtil.GoToClass_URL)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .params("LessonType", LessonType)
                .params("RecordId", RecordId)
                .params("UserInfoId", UserInfoId)
                .execute(new StringCallback() {
                    // Both outcomes are ignored, so a failed report does not hold up classroom
                    // entry.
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
    protected void onResume() {
        super.onResume();
        // Reading these again lets a login finished in OneLoginActivity take effect on return.
        // Page 1 is then reloaded.
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");
        //刷新数据
        pageIndex = 1;
//                    传值到后台 进行请求数据
        presenter.start(ParameterMap.FamousLessonCourse_URL(1, pageSize));

    }

}
