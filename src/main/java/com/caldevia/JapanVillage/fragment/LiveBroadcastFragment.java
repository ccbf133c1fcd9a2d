/*
 * Shows a paged list of public lessons and lets a signed-in user book them, pay for them and enter
 * their classrooms. The list comes from presenter.start, with pages counted as ten rows.
 * showDataInfo replaces or appends the adapter data and drives the load-more footer, while curr
 * holds the last requested page. Booking, payment and class entry go through
 * liveBroadcastPresenter, and its results come back through the show*DataInfo callbacks. The
 * fields courseId, listType, PayChannel and goToClass carry the user's choice across those
 * asynchronous steps. Alipay results arrive through mZhiFuBaoHandler and WeChat results through an
 * EventBus event; on success both reload page one, then either fetch the room data or call
 * WeChatGuide.
 */
package com.caldevia.JapanVillage.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BenZhouGongKaiKeXiangQingActivity;
import com.caldevia.JapanVillage.activity.OneLoginActivity;
import com.caldevia.JapanVillage.adapter.LiveBroadcastAdapter;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.LiveBroadcastBean;
import com.caldevia.JapanVillage.bean.OrderOpenCourseNewBean;
import com.caldevia.JapanVillage.bean.ReservationBean;
import com.caldevia.JapanVillage.contract.DataSixContract;
import com.caldevia.JapanVillage.events.WechatPaymentEvent;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.LiveBroadcastPresenter;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.PayResult;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.SPUtils;
import com.caldevia.JapanVillage.utils.SelmeliaUtils;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.utils.VpSwipeRefreshLayout;
import com.caldevia.JapanVillage.view.popup.FamousTeacPopup;
import com.caldevia.JapanVillage.view.popup.OpenClassPopup;
import com.caldevia.JapanVillage.view.popup.PaymentMethodPopup;
import com.caldevia.JapanVillage.view.popup.PaymentSuccessfulPopup;
import com.caldevia.fifty.tone.basemodel.utils.DateFormatUtils;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.Configure;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for DataSixContract, whose callbacks deliver the lesson list, the order result,
 * the room data and three raw JSON string responses. It is also the item-button listener handed to
 * the adapter and the click listener for the empty-state refresh text.
 */
public class LiveBroadcastFragment extends BasicFragment implements DataSixContract.View<LiveBroadcastBean, OrderOpenCourseNewBean, ReservationBean, String, String, String>, ItemClickInterfaces, View.OnClickListener {

    private RecyclerView recyclerView;
    /**
     * The 1-based number of the last page requested. It is reset to 1 before each full reload and
     * incremented before each load-more request, so showDataInfo can compare it with the page
     * count to choose between replacing and appending and to decide whether more pages remain.
     */
    private int curr = 1;
    private VpSwipeRefreshLayout mSwiperefresh;
    /**
     * Set only through setPresenter. Every list load calls start on it, so it must already be set
     * when setData runs.
     */
    private DataSixContract.Presenter presenter;
    private LiveBroadcastAdapter adapter;
    private String token;
    private String userId;
    /**
     * A cached copy of the isBuriedPoint preference, re-read in onResume. showTwoDataInfo uses it
     * so that the first-booking analytics event is sent only once.
     */
    private boolean isBuriedPoint;

    private RelativeLayout rl_no_data;
    private TextView tv_refresh;
    private Dialog progressDialog;
    /**
     * Set in onPause and cleared in onResume, so only a resume that follows a pause re-reads the
     * login values and reloads the list. The first resume after creation relies on setData
     * instead.
     */
    private boolean up;
    /**
     * Created in setData. Every booking, payment and room request goes through it, so these
     * requests are only valid after setData has run.
     */
    private LiveBroadcastPresenter liveBroadcastPresenter;
    private int listType;
    /**
     * The payment channel the user chose. It is set to 1001 when the payment popup returns 1,
     * which leads to GoAliPay, and to 1002 when it returns 2, which leads to GoWeiXinPay. Later
     * responses read it again, so it has to keep its value from the payment request until the
     * payment response arrives.
     */
    private int PayChannel = 1001;
    /**
     * Created and registered in showFourDataInfo on the 1002 channel. GoWeiXinPay sends nothing
     * while this is still null.
     */
    private IWXAPI mWxApi;
    /**
     * True while the user is entering a class through item action 2. After a successful order or
     * payment it makes the code fetch the room data instead of showing the mini-program popup or
     * calling WeChatGuide. It is cleared after the order response and in showSixDataInfo.
     */
    private boolean goToClass = false;
    /**
     * ID of the course last acted on. The asynchronous payment and room steps that follow read it
     * here, because they do not receive it from the click.
     */
    private int courseId;
    /**
     * Set when onResume reloads every loaded page in one request, so the response replaces the
     * list instead of appending to it.
     */
    private boolean reloadAll = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_liverroadcast;
    }

    /**
     * Reads the login values, finds the views, creates the progress dialog and registers on
     * EventBus. The registration is paired with the unregister in onDestroy; without it,
     * onWechatPaymentEvent would never be delivered.
     */
    @Override
    protected void getView(View mView) {
        //非正式环境使用支付宝沙箱
        if (!Configure.isNormal) {
            EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
        }
        // An empty token means signed out. The item buttons check for it and open the login screen
        // instead of acting.
        token = SharedPreferencesUtil.getString(getContext(), "Token", "");
        userId = SharedPreferencesUtil.getString(getContext(), "id", "");
        isBuriedPoint = SPUtils.getBoolean(getActivity(), "isBuriedPoint", false);
        recyclerView = mView.findViewById(R.id.recyclerView);
        mSwiperefresh = mView.findViewById(R.id.swipe_refresh);
        rl_no_data = mView.findViewById(R.id.rl_no_data);
        tv_refresh = mView.findViewById(R.id.tv_refresh);
        progressDialog = ProgressDialogUtil.create(getContext(), "正在加载中...");
        EventBus.getDefault().register(this);
    }

    //支付宝支付结果
    Handler mZhiFuBaoHandler = new Handler() {
        // The Handler is built without a Looper argument, so it is bound to the Looper of the
        // thread that creates the fragment. GoAliPay's background thread posts the payV2 result
        // map here, so the list and toast work happens on that thread rather than the payment
        // thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PayResult result = new PayResult((Map<String, String>) msg.obj);
            String resultStr = result.getResult();
            String resultStatus = result.getResultStatus();
            // Only 9000 leads to a reload. Every other code only shows a toast and leaves the
            // list, goToClass and courseId as they are.
            switch (resultStatus) {
                case "9000":
                    // After a one-second delay, reloads page one. Then, if the user was entering a
                    // class, it fetches the room data for courseId; otherwise it calls
                    // WeChatGuide.
                    new Handler().postDelayed(() -> {
                        curr = 1;
                        presenter.start(ParameterMap.getFreePubLessonList(curr + "", "4"));
                        if (goToClass) {
                            liveBroadcastPresenter.loadReservationOperating(ParameterMap.GetArticleDetail(courseId + ""));
                        } else {
                            liveBroadcastPresenter.WeChatGuide();
                        }
                    }, 1000);
                    break;
                case "4000":
                    //支付失败
                    Toasty.normal(MyApplication.getContext(), "订单支付失败").show();
                    break;
                case "5000":
                    //重复请求
                    Toasty.normal(MyApplication.getContext(), "重复请求").show();
                    break;
                case "6001":
                    //已取消支付
                    Toasty.normal(MyApplication.getContext(), "已取消支付").show();
                    break;
                case "6002":
                    //网络连接出错
                    Toasty.normal(MyApplication.getContext(), "网络连接出错").show();
                    break;
                case "6004":
                    //正在处理中
                    Toasty.normal(MyApplication.getContext(), "正在处理中").show();
                    break;
                case "8000":
                    //正在处理中
                    Toasty.normal(MyApplication.getContext(), "正在处理中").show();
                    break;
                default:
                    //其他
                    Toasty.normal(MyApplication.getContext(), "支付失败").show();
                    break;
            }
        }
    };


    /**
     * Sets up the list. Pull-to-refresh reloads page one, the load-more listener requests the next
     * page, and a row click opens the lesson detail screen. The adapter starts with null data, and
     * showDataInfo fills it.
     */
    @Override
    protected void setListener() {
        tv_refresh.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Passes this fragment as the item click interface, so buttons inside a row reach
        // itemClickInterfaces. The token given to the adapter is the one read in getView.
        adapter = new LiveBroadcastAdapter(R.layout.item_livebroadcast, null, getContext(), this, 1, token);
        recyclerView.setAdapter(adapter);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits two seconds, then reloads only if the spinner is still showing, so a
                // refresh that was stopped during that time sends no request.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mSwiperefresh.isRefreshing()) {
                            curr = 1;
                            presenter.start(ParameterMap.getFreePubLessonList(curr + "", "4"));
                            mSwiperefresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // curr advances before the request, so when the response arrives showDataInfo sees
                // the new page number and appends. For example, with curr at 2 this asks for page
                // 3.
                curr += 1;
                presenter.start(ParameterMap.getFreePubLessonList(curr + "", "4"));
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's fields are passed to the detail screen as extras. startTime is
                // reformatted through DateFormatUtils before it is passed.
                LiveBroadcastBean.DataBean.ListBean listBean = (LiveBroadcastBean.DataBean.ListBean) adapter.getData().get(position);
                String ossImgUrl = listBean.getOssImgUrl();
                String title = listBean.getTitle();
                String description = listBean.getDescription();
                String name = listBean.getName();
                String startTime = listBean.getStartTime();
                boolean isOrder = listBean.isIsOrder();
                int type = listBean.getType();
                boolean isEnabled = listBean.isIsEnabled();
                int id = listBean.getID();
                String lessonStatus = listBean.getLessonStatus();
                Intent intent = new Intent(getContext(), BenZhouGongKaiKeXiangQingActivity.class);
                intent.putExtra("imgUrl", ossImgUrl);
                intent.putExtra("title", title);
                intent.putExtra("name", name);
                intent.putExtra("startTime", DateFormatUtils.getDateFormat4(startTime));
                intent.putExtra("description", description);
                intent.putExtra("isOrder", isOrder);
                intent.putExtra("courseId", id);
                intent.putExtra("type", type);
                intent.putExtra("isEnabled", isEnabled);
                intent.putExtra("lessonStatus", lessonStatus);
                startActivity(intent);
            }
        });
    }

    /**
     * Creates the lesson presenter, requests the current page (page one on first load) and shows
     * the progress dialog, which dismissLoading hides later. presenter must already have been set
     * through setPresenter, because start is called on it right away.
     */
    @Override
    protected void setData(boolean isLazyload) {
        liveBroadcastPresenter = new LiveBroadcastPresenter(this, getContext());
        presenter.start(ParameterMap.getFreePubLessonList(curr + "", "4"));
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    /**
     * Ends the analytics page and marks the fragment as paused, so the next onResume reloads the
     * list.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("liveBroadcast");
        MobclickAgent.onPause(getActivity());
        up = true;
    }

    /**
     * Restarts the analytics page and refreshes the cached analytics flag on every resume. After a
     * pause it also re-reads the login values and reloads every page shown so far, so changes made
     * on other screens appear.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("liveBroadcast");
        isBuriedPoint = SPUtils.getBoolean(getActivity(), "isBuriedPoint", false);
        if (up) {
            token = SharedPreferencesUtil.getString(getContext(), "Token", "");
            userId = SharedPreferencesUtil.getString(getContext(), "id", "");
            reloadAll = true;
            // curr + "0" is string concatenation, so a curr of 3 sends "30". At ten rows a page,
            // that covers every page loaded so far, starting from page one. curr itself stays at
            // 3, so showDataInfo still knows how many pages are on screen.
            presenter.start(ParameterMap.getFreePubLessonList("1", curr + "0", "4"));
            up = false;
        }
    }

    @Override
    public void setPresenter(DataSixContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    /**
     * Any exception thrown while dismissing is caught and only printed.
     */
    @Override
    public void dismissLoading() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies a list response. A null bean or null data does nothing. A total of 0 hides the list
     * and shows the empty view. Otherwise the rows are set or appended, and the load-more footer
     * is told whether more pages remain.
     */
    @Override
    public void showDataInfo(LiveBroadcastBean liveBroadcastBean) {
        if (liveBroadcastBean != null) {
            LiveBroadcastBean.DataBean dataBean = liveBroadcastBean.getData();
            if (dataBean != null) {
                List<LiveBroadcastBean.DataBean.ListBean> list = dataBean.getList();
                int total = dataBean.getTotal();
                if (total > 0) {
                    mSwiperefresh.setVisibility(View.VISIBLE);
                    rl_no_data.setVisibility(View.GONE);
                    // Treats the list as pages of ten, so i is the page count. For example, a total
                    // of 25 gives (25 + 9) / 10 = 3 pages.
                    int i = (total + 9) / 10;
                    if (list != null) {
                        if (list.size() > 0) {
                            // Page 1 and the onResume reload replace the adapter data, and later
                            // pages append to it.
                            if (curr == 1 || reloadAll) {
                                reloadAll = false;
                                adapter.setNewData(list);
                                // For example, with a total of 25 there are 3 pages. With curr at
                                // 1, 1 < 3, so load-more stays open; after the onResume reload
                                // with curr at 3, 3 >= 3, so loading ends.
                                if (curr >= i) {
                                    adapter.loadMoreEnd();
                                } else {
                                    adapter.loadMoreComplete();
                                }
                            } else if (curr < i) {
                                adapter.addData(list);
                                adapter.loadMoreComplete();
                            } else {
                                adapter.addData(list);
                                adapter.loadMoreEnd();
                            }
                        } else {
                            // An empty or null list with a nonzero total stops load-more, so
                            // scrolling asks for no further pages.
                            adapter.loadMoreEnd();
                        }
                    } else {
                        adapter.loadMoreEnd();
                    }
                } else {
                    mSwiperefresh.setVisibility(View.GONE);
                    rl_no_data.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Handles the order response. On status 1 it may send the analytics event, then either fetches
     * the room data when goToClass is set or shows a popup that opens a WeChat mini program at the
     * returned applet URL. After that it reloads page one and clears goToClass. Any other status
     * shows the server message.
     */
    @Override
    public void showTwoDataInfo(OrderOpenCourseNewBean orderOpenCourseNewBean) {
        if (orderOpenCourseNewBean.getStatus() == 1) {
            // The event is sent only for users whose isOldUser preference is false, and only once,
            // because isBuriedPoint is saved as true right after.
            if (!SPUtils.getBoolean(getContext(), "isOldUser", true)) {
                if (!isBuriedPoint) {
                    SPUtils.saveBoolean(getActivity(), "isBuriedPoint", true);
                    MobclickAgent.onEvent(getContext(), "android_public_class");
                }
            }
            if (goToClass) {
                liveBroadcastPresenter.loadReservationOperating(ParameterMap.GetArticleDetail(courseId + ""));
            } else {
                OrderOpenCourseNewBean.DataBean data = orderOpenCourseNewBean.getData();
                if (data != null) {
                    String appletUrl = data.getAppletUrl();
                    new XPopup.Builder(getContext()).asCustom(new FamousTeacPopup(Objects.requireNonNull(getContext()), 6, appletUrl, new FamousTeacPopup.OnclickInterface() {
                        @Override
                        public void onClick(int type, String url) {
                            // The popup's click launches the mini program at the URL the popup
                            // passes back. The version type of the mini program comes from
                            // Configure.Applets().
                            IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                            req.path = url;                  //小程序页面路径
                            req.miniprogramType = Configure.Applets();// 小程序版本类型
                            api.sendReq(req);
                        }
                    })).show();
                }
            }
            curr = 1;
            presenter.start(ParameterMap.getFreePubLessonList(curr + "", "4"));
            goToClass = false;
        } else {
            if (orderOpenCourseNewBean != null && getContext() != null) {
                Toasty.normal(getContext(), orderOpenCourseNewBean.getMsg()).show();
            }
        }
    }

    /**
     * Handles the room response. On status 1 with data, it enters the room through the path for
     * the course's platform. Any exception is caught and printed, so a malformed response leaves
     * the screen unchanged.
     */
    @Override
    public void showThreeDataInfo(ReservationBean reservationBean) {
        try {
            if (reservationBean != null) {
                int status = reservationBean.getStatus();
                if (status == 1) {
                    ReservationBean.DataBean data = reservationBean.getData();
                    String nickName = SharedPreferencesUtil.getString(getContext(), "nickName", "");
                    if (data != null) {
                        String roomKey = data.getRoomKey();
                        int coursePlatform = data.getCoursePlatform();
                        // Platforms 0, 2 and 4 join through RoomClient, and 3 goes through
                        // SelmeliaUtils. Any other value does nothing.
                        switch (coursePlatform) {
                            case 0:
                            case 2:
                            case 4:
                                // Connection options for RoomClient.joinRoom. The room key is
                                // passed as the serial, the nickname comes from preferences, and
                                // the port is fixed at 443.
                                HashMap<String, Object> m = new HashMap<>();
                                m.put("host", RoomClient.webServer);
                                m.put("port", 443);
                                m.put("serial", roomKey);
                                m.put("nickname", nickName);
                                m.put("clientType", "2");
                                m.put("userrole", 2);
                                Dialog customDialog = ProgressDialogUtil.createGray(getContext(), "进入教室中...");
                                String lessonType = data.getLessonType();
                                int id = data.getID();
                                if (customDialog != null) {
                                    customDialog.show();
                                }
                                // The gray dialog stays up for two seconds before the room is
                                // joined. After joining, getGoToClass posts the lesson type,
                                // record ID and user ID.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (customDialog != null) {
                                            customDialog.dismiss();
                                        }
                                        RoomClient.getInstance().joinRoom(getActivity(), m);
                                        getGoToClass(getContext(), lessonType, id + "", userId);
                                    }
                                }, 2000);
                                break;
                            case 3:
                                // A selmelia room cannot be entered without a room key, so an
                                // empty key only shows a toast.
                                if (!TextUtils.isEmpty(roomKey)) {// 进入tutorabc教室
                                    SelmeliaUtils.gotoClass(getContext(), roomKey, false, 1);
                                } else {
                                    if (getContext() != null)
                                        Toasty.normal(getContext(), "进入教室失败，请稍后重试！").show();
                                }
                                break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the response that starts a payment, and does nothing for an empty string. When
     * Status is 1 (the fallback passed to JsonUtils.getInt), Data is passed to PayPubLesson with
     * the chosen channel. On 1002 the WeChat API is then created and registered, so GoWeiXinPay
     * can use it. If WeChat is not installed a toast asks for it, but the request has already been
     * sent.
     */
    @Override
    public void showFourDataInfo(String s) {
        if (!TextUtils.isEmpty(s)) {
            String msg = JsonUtils.getString(s, "Msg", "");
            int status = JsonUtils.getInt(s, "Status", 1);
            String data = JsonUtils.getString(s, "Data", "");
            if (status == 1) {
                if (PayChannel == 1001) {
                    liveBroadcastPresenter.PayPubLesson(ParameterMap.PayPubLesson(data, PayChannel));
                } else if (PayChannel == 1002) {
                    liveBroadcastPresenter.PayPubLesson(ParameterMap.PayPubLesson(data, PayChannel));
                    mWxApi = WXAPIFactory.createWXAPI(getContext(), null);
                    mWxApi.registerApp("YOUR_WECHAT_APP_ID");
                    if (!mWxApi.isWXAppInstalled()) {
                        if (getContext() != null)
                            Toasty.normal(getContext(), "请您先安装微信客户端").show();
                    }
                }
            } else {
                if (getContext() != null) {
                    Toasty.normal(getContext(), msg).show();
                }
            }
        }
    }

    /**
     * Reads Data, and Body from inside Data. On status 1, channel 1001 passes Body to GoAliPay as
     * the order string, and 1002 passes the whole Data object to GoWeiXinPay, which reads the
     * signing fields from it. Any other status shows Msg.
     */
    @Override
    public void showFiveDataInfo(String body) {
        if (!TextUtils.isEmpty(body)) {
            String msg = JsonUtils.getString(body, "Msg", "");
            int status = JsonUtils.getInt(body, "Status", 1);
            String data = JsonUtils.getString(body, "Data", "");
            String body1 = JsonUtils.getString(data, "Body", "");
            if (status != 1) {
                if (getContext() != null) {
                    Toasty.normal(getContext(), msg).show();
                }
            } else if (PayChannel == 1001) {
                GoAliPay(body1);
            } else if (PayChannel == 1002) {
                GoWeiXinPay(data);
            }
        }
    }

    /**
     * Acts only on the Data flag: true shows the short reservation notice, and false shows the
     * payment success popup for this user. goToClass is cleared in both cases, which ends any
     * enter-class flow.
     */
    @Override
    public void showSixDataInfo(String s) {
        String msg = JsonUtils.getString(s, "Msg", "");
        int status = JsonUtils.getInt(s, "Status", 1);
        boolean data = JsonUtils.getBoolean(s, "Data", false);
        if (data) {// 添加预约
            reservationDialog();
        } else {
            if (getContext() != null)
                new XPopup.Builder(getContext()).asCustom(new PaymentSuccessfulPopup(Objects.requireNonNull(getContext()), userId)).show();
        }
        goToClass = false;
    }

    /**
     * Gives the presenter the cached token for its requests. Both this token and the user ID are
     * re-read from preferences on each item click and on a resume after a pause.
     */
    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

    /**
     * Handles buttons inside a row. status is used as the adapter position, and type selects the
     * action. Actions 1 to 4 each open the login screen instead when the token is empty. Action 1
     * confirms and then orders, 2 enters a class, 3 fetches the room data directly, and 4 opens
     * the payment choice.
     */
    @Override
    public void itemClickInterfaces(int status, int type, BaseViewHolder helper) {
        if (getActivity() == null) return;
        // The login values are re-read first, so a login just completed in OneLoginActivity takes
        // effect on this click.
        token = SharedPreferencesUtil.getString(getContext(), "Token", "");
        userId = SharedPreferencesUtil.getString(getContext(), "id", "");
        LiveBroadcastBean.DataBean.ListBean listBean = (LiveBroadcastBean.DataBean.ListBean) adapter.getData().get(status);
        // type1 is the course's list type, which is separate from the button type switched on
        // below.
        int type1 = listBean.getType();
        switch (type) {
            case 1:
                listType = listBean.getType();
                courseId = listBean.getID();
                boolean isEnabled = listBean.isIsEnabled();
                if ("".equals(token)) {
                    Context context = getContext();
                    Intent intent = new Intent(context, OneLoginActivity.class);
                    startActivity(intent);
                } else {
                    showDialog(courseId, listType, isEnabled);
                }
                break;
            case 2:
                if ("".equals(token)) {
                    Context context = getContext();
                    Intent intent = new Intent(context, OneLoginActivity.class);
                    startActivity(intent);
                } else {
                    if (getActivity() == null) return;
                    // Set before any request, so that the order or payment result goes on to enter
                    // the class.
                    goToClass = true;
                    listType = listBean.getType();
                    courseId = listBean.getID();
                    // Courses of list type 3 go through payment first, and other types are ordered
                    // directly.
                    if (type1 != 3) {
                        liveBroadcastPresenter.loadOrderOpenCourse(ParameterMap.getOrderOpenCourse(courseId + "", listType + ""));
                    } else {
                        if (getContext() != null) {
                            new XPopup.Builder(getContext()).asCustom(new PaymentMethodPopup(Objects.requireNonNull(getContext()), new PaymentMethodPopup.OnclickInterface() {
                                @Override
                                public void onClick(int type) {
                                    switch (type) {
                                        case 1:
                                            // The channel is stored before getPayment, so the
                                            // later responses take the matching payment path.
                                            PayChannel = 1001;
                                            liveBroadcastPresenter.getPayment(ParameterMap.BuyPubLesson(courseId + ""));
                                            break;
                                        case 2:
                                            PayChannel = 1002;
                                            liveBroadcastPresenter.getPayment(ParameterMap.BuyPubLesson(courseId + ""));
                                            break;
                                    }
                                }
                            })).show();
                        }
                    }
                }
                break;
            case 3:
                if ("".equals(token)) {
                    Context context = getContext();
                    Intent intent = new Intent(context, OneLoginActivity.class);
                    startActivity(intent);
                } else {
                    if (getActivity() == null) return;
                    listType = listBean.getType();
                    courseId = listBean.getID();
                    liveBroadcastPresenter.loadReservationOperating(ParameterMap.GetArticleDetail(courseId + ""));
                }
                break;
            case 4:
                // Unlike action 2, this flow does not set goToClass, so a successful payment leads
                // to WeChatGuide instead of fetching the room data.
                listType = listBean.getType();
                courseId = listBean.getID();
                if (TextUtils.isEmpty(token)) {
                    Context context = getContext();
                    Intent intent = new Intent(context, OneLoginActivity.class);
                    startActivity(intent);
                } else {
                    if (getContext() != null) {
                        new XPopup.Builder(getContext()).asCustom(new PaymentMethodPopup(Objects.requireNonNull(getContext()), new PaymentMethodPopup.OnclickInterface() {
                            @Override
                            public void onClick(int type) {
                                switch (type) {
                                    case 1:
                                        PayChannel = 1001;
                                        liveBroadcastPresenter.getPayment(ParameterMap.BuyPubLesson(courseId + ""));
                                        break;
                                    case 2:
                                        PayChannel = 1002;
                                        liveBroadcastPresenter.getPayment(ParameterMap.BuyPubLesson(courseId + ""));
                                        break;
                                }
                            }
                        })).show();
                    }
                }
                break;
        }
    }

    /**
     * Asks the user to confirm an order. The buttons are looked up on the dialog window after
     * show(), because the layout is only in place by then; if the window is null, neither button
     * gets a listener. OK orders the course only when isEnabled is true and otherwise shows a
     * toast. Both paths close the dialog.
     */
    private void showDialog(int courseId, int type, boolean isEnabled) {
        if (getContext() == null) return;
        AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.Dialog).setView(R.layout.mydialog).create();
        dialog.show();
        if (dialog.getWindow() == null) return;
        dialog.getWindow().findViewById(R.id.tv_mydialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().findViewById(R.id.tv_mydialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEnabled) {
                    liveBroadcastPresenter.loadOrderOpenCourse(ParameterMap.getOrderOpenCourse(courseId + "", type + ""));
                    dialog.dismiss();
                } else {
                    Toasty.normal(getContext(), "该课程已结束").show();
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Shows the mytoast layout as a dialog, but only while the activity is still alive, and closes
     * it after three seconds. The Timer cancels itself inside its task, so its thread ends after
     * that single run.
     */
    private void reservationDialog() {
        if (getActivity() != null && !getActivity().isDestroyed()) {
            AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.style_dialog).setView(R.layout.mytoast).create();
            dialog.show();
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    timer.cancel();
                }
            }, 3000);
        }
    }


    private void OpenClassPOp() {
        if (getContext() != null)
            new XPopup.Builder(getContext()).asCustom(new OpenClassPopup(Objects.requireNonNull(getContext()), userId)).show();
    }

    /**
     * The empty-state refresh text resets to page one and shows the progress dialog before
     * reloading.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_refresh:
                curr = 1;
                progressDialog.show();
                presenter.start(ParameterMap.getFreePubLessonList(curr + "", "4"));
                break;
        }
    }

    //跳转教室
    private static void getGoToClass(Context context, String LessonType, String RecordId, String UserInfoId) {
        // The header values are read fresh from preferences here, while the user ID for the record
        // comes from the caller.
        String mToken = SharedPreferencesUtil.getString(context, "Token", "");
        String mId = SharedPreferencesUtil.getString(context, "id", "");
        PostRequest<String> post = OkGo.post(UrlUtil.GoToClass_URL);
        post.headers("Access-Token", mToken);
        post.headers("Access-Value", mId);
        post.params("LessonType", LessonType);
        post.params("RecordId", RecordId);
        post.params("UserInfoId", UserInfoId);
        post.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }

    /**
     * Builds a WeChat PayReq from the fields in the Data JSON and sends it on a new thread.
     * extData is a fixed tag carried with the request. Nothing is sent while mWxApi is still null.
     */
    private void GoWeiXinPay(String s) {
        final String appid = JsonUtils.getString(s, "appid", "");
        final String partnerid = JsonUtils.getString(s, "partnerid", "");
        final String prepayid = JsonUtils.getString(s, "prepayid", "");
        final String packageStr = JsonUtils.getString(s, "package", "");
        final String noncestr = JsonUtils.getString(s, "noncestr", "");
        final String timestamp = JsonUtils.getString(s, "timestamp", "");
        final String sign = JsonUtils.getString(s, "sign", "");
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

    // 调起支付宝支付
    private void GoAliPay(final String orderinfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderinfo, true);
                Message msg = mZhiFuBaoHandler.obtainMessage();
                msg.obj = result;
                mZhiFuBaoHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Unregisters from EventBus, pairing the register call in getView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles a WeChat payment result on the main thread. Only a successful result does anything,
     * and it repeats the Alipay 9000 branch without the one-second delay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPaymentEvent(WechatPaymentEvent wechatPaymentEvent) {
        if (wechatPaymentEvent != null) {
            if (wechatPaymentEvent.success) {
                curr = 1;
                presenter.start(ParameterMap.getFreePubLessonList(curr + "", "4"));
                if (goToClass) {
                    liveBroadcastPresenter.loadReservationOperating(ParameterMap.GetArticleDetail(courseId + ""));
                } else {
                    liveBroadcastPresenter.WeChatGuide();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.CAMERA)) {
                int cResult = grantResults[i];
            } else if (permissions[i].equals(Manifest.permission.RECORD_AUDIO)) {
                int cResult = grantResults[i];
            }
        }
        // Permissions are requested again once, after the first result, whatever was granted.
        if (!permissionRequestedAgain) {
            permissionRequestedAgain = true;
            PermissionTest.requestPermission(getActivity(), 4);
        }
    }

    /**
     * Starts as false and is never reset in this fragment, so the repeat request happens at most
     * once per fragment instance.
     */
    private boolean permissionRequestedAgain;
}
