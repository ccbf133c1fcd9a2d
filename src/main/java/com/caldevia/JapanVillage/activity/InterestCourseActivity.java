/*
 * Shows a paged, pull-to-refresh list of lessons and lets a signed-in user reserve a lesson or
 * enter its live classroom. setData and every reload call presenter.start with the page in curr,
 * and the list answer comes back through showDataInfo, which fills the adapter. Row buttons reach
 * itemClickInterfaces, which stores the chosen course in the courseId, listType and costHours
 * fields and then calls interestCoursePresenter. Its answers arrive in showTwoDataInfo
 * (class-start check, then a confirmation dialog), showThreeDataInfo (order result) and
 * showFourDataInfo (room data, then joining the room and reporting it through getGoToClass). The
 * goToClass flag tells showThreeDataInfo which dialog started the order.
 */
package com.caldevia.JapanVillage.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eduhdsdk.room.RoomClient;
import com.eduhdsdk.tools.PermissionTest;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.InterestTopicClassAdapter;
import com.caldevia.JapanVillage.bean.HomeGongKaiKeYuYueBean;
import com.caldevia.JapanVillage.bean.IsClassBeginBean;
import com.caldevia.JapanVillage.bean.LiveBroadcastBean;
import com.caldevia.JapanVillage.bean.ReservationBean;
import com.caldevia.JapanVillage.contract.DataFourContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.InterestCoursePresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.utils.SelmeliaUtils;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.utils.VpSwipeRefreshLayout;
import com.caldevia.JapanVillage.view.BabushkaText;
import com.caldevia.fifty.tone.basemodel.utils.DateFormatUtils;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the view for both presenters, as the click target for the header views and as the
 * per-row button callback the adapter is given.
 */
public class InterestCourseActivity extends BasicActivity implements DataFourContract.View<LiveBroadcastBean, IsClassBeginBean, HomeGongKaiKeYuYueBean, ReservationBean>, View.OnClickListener, ItemClickInterfaces {

    private InterestTopicClassAdapter adapter;
    private RecyclerView recyclerView;
    private VpSwipeRefreshLayout mSwiperefresh;
    private ImageView iv_left;
    private DataFourContract.Presenter presenter;
    /**
     * One-based page number sent with every list request; reloads reset it to 1 and load-more
     * raises it before requesting.
     */
    private int curr = 1;
    private Dialog progressDialog;
    /**
     * courseId, listType and costHours hold the course from the latest row action; later callbacks
     * and dialogs read them rather than receiving the course again.
     */
    private int courseId;
    private int courseHour;
    private int listType;
    private RelativeLayout rl_no_data;
    private TextView tv_refresh;
    private int costHours;
    private InterestCoursePresenter interestCoursePresenter;
    /**
     * True when an order was placed from the class-start dialog, so a successful order continues
     * straight into classroom entry instead of only confirming the reservation.
     */
    private boolean goToClass = false;
    private String token;
    private String userId;
    /**
     * Set in onPause so the next onResume reloads page one, for example after returning from the
     * detail screen or the login screen.
     */
    private boolean up;

    //获取视图
    @Override
    protected void getView() {
        FitStateUI.setWindowStatusBarColor(InterestCourseActivity.this, R.color.white);
        // Both values come from shared preferences with an empty default; an empty token is what
        // itemClickInterfaces treats as not logged in.
        token = SharedPreferencesUtil.getString(InterestCourseActivity.this, "Token", "");
        userId = SharedPreferencesUtil.getString(InterestCourseActivity.this, "id", "");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mSwiperefresh = (VpSwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        rl_no_data = (RelativeLayout) findViewById(R.id.rl_no_data);
        tv_refresh = (TextView) findViewById(R.id.tv_refresh);
        tv_title.setText("外教口语课");
        // Created once and reused by showLoading, dismissLoading and the empty-view refresh
        // button.
        progressDialog = ProgressDialogUtil.createGray(this, "正在加载中...");


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_interestcourse;
    }

    @Override
    protected void setListener() {
        tv_refresh.setOnClickListener(this);
        iv_left.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        // The adapter starts with no data and gets this activity twice, as context and as the
        // ItemClickInterfaces target for the row buttons.
        adapter = new InterestTopicClassAdapter(R.layout.item_interest_topic_class, null, this, this);
        recyclerView.setAdapter(adapter);
        //取色盘
        mSwiperefresh.setColorSchemeResources(
                R.color.colorPrimary,
                R.color.colorAccent,
                R.color.colorPrimary,
                R.color.colorAccent);
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The reload runs 2000 ms after the pull. It only goes ahead if the spinner is
                // still showing, and it then resets to page one and hides the spinner itself.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mSwiperefresh.isRefreshing()) {
                            curr = 1;
                            presenter.start(ParameterMap.getFreePubLessonList(curr + "", "0"));
                            mSwiperefresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, so showDataInfo sees curr above 1 and
                // appends the result rather than replacing the list.
                curr++;
                presenter.start(ParameterMap.getFreePubLessonList(curr + "", "0"));

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the tapped row's fields into extras for the detail screen, formatting the
                // start time first. courseHour comes from the most recent list response, not from
                // the row.
                LiveBroadcastBean.DataBean.ListBean listBean = (LiveBroadcastBean.DataBean.ListBean) adapter.getData().get(position);
                String ossImgUrl = listBean.getOssImgUrl();
                String title = listBean.getTitle();
                String description = listBean.getDescription();
                String name = listBean.getName();
                String startTime = listBean.getStartTime();
                boolean isOrder = listBean.isIsOrder();
                int type = listBean.getType();
                boolean isEnabled = listBean.isIsEnabled();
                String lessonStatus = listBean.getLessonStatus();
                int ID = listBean.getID();
                Intent intent = new Intent(InterestCourseActivity.this, InterestCourseDetailActivity.class);
                intent.putExtra("imgUrl", ossImgUrl);
                intent.putExtra("title", title);
                intent.putExtra("name", name);
                intent.putExtra("startTime", DateFormatUtils.getDateFormat4(startTime));
                intent.putExtra("description", description);
                intent.putExtra("isOrder", isOrder);
                intent.putExtra("courseId", ID);
                intent.putExtra("type", type);
                intent.putExtra("isEnabled", isEnabled);
                intent.putExtra("lessonStatus", lessonStatus);
                intent.putExtra("courseHour", courseHour);
                startActivity(intent);
            }
        });
    }

    //获取数据
    @Override
    protected void setData(boolean isNetWork) {
        // The new presenter receives this activity as context and view. The list request itself
        // goes through presenter, the field assigned in setPresenter.
        interestCoursePresenter = new InterestCoursePresenter(this, this);
        presenter.start(ParameterMap.getFreePubLessonList(curr + "", "0"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        up=true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first start, but up is still false then, so the initial load comes
        // only from setData.
        if(up){
            curr=1;
            presenter.start(ParameterMap.getFreePubLessonList(curr + "", "0"));
            up=false;
        }
    }

    @Override
    public void setPresenter(DataFourContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        // Both dialog methods skip the call once the activity is finishing, which keeps a late
        // network callback from touching a dialog of a closing window.
        if (!isFinishing() && progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 获取数据
     */
    @Override
    public void showDataInfo(LiveBroadcastBean sheBeiOpenBean) {
        // A null bean or null data leaves the screen unchanged. Otherwise courseHour is stored and
        // passed to the adapter before the list is examined.
        if (sheBeiOpenBean != null) {
            LiveBroadcastBean.DataBean data = sheBeiOpenBean.getData();
            if (data != null) {
                courseHour = data.getCourseHour();
                adapter.getCaHouse(courseHour);
                List<LiveBroadcastBean.DataBean.ListBean> list = data.getList();
                int total = data.getTotal();
                if (total > 0) {
                    mSwiperefresh.setVisibility(View.VISIBLE);
                    rl_no_data.setVisibility(View.GONE);
                    // Pages are treated as 10 items each, rounded up: a total of 25 gives
                    // (25 + 9) / 10 = 3, so requests for page 4 and later end load-more instead of
                    // appending.
                    int pageCount = (total + 9) / 10;
                    if (list != null) {
                        if (list.size() > 0) {
                            // Page one replaces the adapter's data, which is what pull-to-refresh
                            // and the refresh button rely on. With a total of 8 the page count is
                            // (8 + 9) / 10 = 1, so load-more is ended at once.
                            if (curr == 1) {
                                adapter.setNewData(list);
                                if (pageCount == 1) {
                                    adapter.loadMoreEnd();
                                } else {
                                    adapter.loadMoreComplete();
                                }
                            } else {
                                // Later pages are appended only while curr is within the page
                                // count. An empty or null list on any page also ends load-more, so
                                // the adapter stops asking.
                                if (curr <= pageCount) {
                                    adapter.addData(list);
                                    adapter.loadMoreComplete();
                                } else {
                                    adapter.loadMoreEnd();
                                }
                            }
                        } else {
                            adapter.loadMoreEnd();
                        }
                    } else {
                        adapter.loadMoreEnd();
                    }
                } else {
                    // A total of zero or less hides the list and shows the empty view, whose
                    // refresh button reloads page one through onClick.
                    mSwiperefresh.setVisibility(View.GONE);
                    rl_no_data.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * 判断课程是否开始
     */
    @Override
    public void showTwoDataInfo(IsClassBeginBean isClassBeginBean) {
        if (isClassBeginBean != null) {
            // Only status 1 opens the dialog, and only the first entry of the returned data list
            // is used for its begin time and started flag.
            if (isClassBeginBean.getStatus() == 1) {
                IsClassBeginBean.DataBean dataBean = isClassBeginBean.getData().get(0);
                showDialogClass(dataBean);
            }
        }
    }

    /**
     * 预约课程
     */
    @Override
    public void showThreeDataInfo(HomeGongKaiKeYuYueBean homeGongKaiKeYuYueBean) {
        if (homeGongKaiKeYuYueBean != null && homeGongKaiKeYuYueBean.getStatus() == 1) {
            // Status 1 means the order succeeded. An order placed from the class-start dialog
            // requests classroom entry for the stored courseId next, while an order from the
            // reservation dialog only shows the timed success notice.
            if (goToClass) {
                interestCoursePresenter.loadReservationOperating(ParameterMap.GetArticleDetail(courseId + ""));
            } else {
                //预约成功
                reservationDialog();
            }
            // After any successful order, page one is reloaded so the rows show their new
            // reservation state.
            curr = 1;
            presenter.start(ParameterMap.getFreePubLessonList(curr + "", "0"));
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            // On failure the server's message is shown; a null bean is ignored silently.
            if (homeGongKaiKeYuYueBean != null) {
                Toasty.normal(InterestCourseActivity.this, homeGongKaiKeYuYueBean.getMsg()).show();
            }
        }
    }

    /**
     * 进入教室
     */
    @Override
    public void showFourDataInfo(ReservationBean reservationBean) {
        // Runs when classroom entry data arrives, either from a row's enter button or from a
        // successful order made from the class-start dialog.
        if (reservationBean != null && reservationBean.getStatus() == 1) {
            ReservationBean.DataBean data = reservationBean.getData();
            if (data != null) {
                int coursePlatform = data.getCoursePlatform();
                String roomKey = data.getRoomKey();
                String name = SharedPreferencesUtil.getString(InterestCourseActivity.this, "nickName", "");
                String lessonType = data.getLessonType();
                // Values 0, 2 and 4 join through RoomClient and value 3 goes through
                // SelmeliaUtils. Any other value does nothing.
                if (coursePlatform == 0 || coursePlatform == 2 || coursePlatform == 4) {
                    // Join parameters for RoomClient: its webServer host on port 443, the room key
                    // as serial, the stored nickname, and fixed client type and user role values.
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("host", RoomClient.webServer);
                    map.put("port", 443);
                    map.put("serial", roomKey);
                    map.put("nickname", name);
                    map.put("clientType", "2");
                    map.put("userrole", 2);
                    final Dialog dialog = ProgressDialogUtil.createGray(InterestCourseActivity.this, "进入教室中...");
                    if (!isDestroyed()) {
                        if (dialog != null) {
                            dialog.show();
                        }
                    }
                    // The loading dialog stays up for 1000 ms before the join. After the join, the
                    // visit is reported with the stored courseId and userId.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isDestroyed()) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                            RoomClient.getInstance().joinRoom(InterestCourseActivity.this, map);
                            getGoToClass(lessonType + "", courseId + "", userId + "");
                        }
                    }, 1000);

                } else if (coursePlatform == 3) {
                    if (!TextUtils.isEmpty(roomKey)) {
                        SelmeliaUtils.gotoClass(InterestCourseActivity.this, roomKey, false, 1);
                        // The visit is reported only when a room key was returned; an empty key
                        // makes this branch do nothing.
                        getGoToClass(lessonType + "", courseId + "", userId + "");
                    }
                }
            }
        }
    }

    /**
     * loadUserToken and loadId give the presenters the credentials cached in the fields, which
     * getView, itemClickInterfaces and getGoToClass refresh from preferences.
     */
    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // The refresh button on the empty view shows the loading dialog and reloads page one.
            case R.id.tv_refresh:
                if (!isDestroyed()) {
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                }
                curr = 1;
                presenter.start(ParameterMap.getFreePubLessonList(curr + "", "0"));
                break;
        }

    }

    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder helper) {
        // Credentials are read again on every row action, so a login finished in OneLoginActivity
        // takes effect without recreating this screen.
        token = SharedPreferencesUtil.getString(InterestCourseActivity.this, "Token", "");
        userId = SharedPreferencesUtil.getString(InterestCourseActivity.this, "id", "");
        LiveBroadcastBean.DataBean.ListBean listBean = (LiveBroadcastBean.DataBean.ListBean) adapter.getData().get(position);
        // type 1 asks to reserve, type 2 checks whether the class has begun before entering, and
        // type 3 requests classroom entry directly. Any other value does nothing.
        switch (type) {
            case 1:
                listType = listBean.getType();
                courseId = listBean.getID();
                boolean enabled = listBean.isIsEnabled();
                if ("".equals(token)) {
                    startActivity(new Intent(InterestCourseActivity.this, OneLoginActivity.class));
                } else {
                    // The reservation dialog gets the course values as arguments, but they are
                    // also stored in the fields first.
                    showDialog(courseId, listType, enabled);
                }
                break;
            case 2:
                if ("".equals(token)) {
                    startActivity(new Intent(InterestCourseActivity.this, OneLoginActivity.class));
                } else {
                    // costHours is saved here because showDialogClass shows it later, when the
                    // class-start answer arrives.
                    costHours = listBean.getCostHours();
                    //判断课程是否开始
                    courseId = listBean.getID();
                    listType = listBean.getType();
                    interestCoursePresenter.loadIsClassBegin(ParameterMap.GetArticleDetail(courseId + ""));
                }
                break;
            case 3:
                if ("".equals(token)) {
                    startActivity(new Intent(InterestCourseActivity.this, OneLoginActivity.class));
                } else {
                    costHours = listBean.getCostHours();
                    courseId = listBean.getID();
                    listType = listBean.getType();
                    interestCoursePresenter.loadReservationOperating(ParameterMap.GetArticleDetail(courseId + ""));
                }
                break;
        }

    }

    /**
     * Builds the enter-classroom confirmation. The text differs only in whether the class has
     * already begun, and both versions show the begin time and the stored costHours in the
     * highlight colour.
     */
    private void showDialogClass(IsClassBeginBean.DataBean dataBean) {
        View view = LayoutInflater.from(InterestCourseActivity.this).inflate(R.layout.dialog_interest, null);
        final Dialog dialog = new Dialog(InterestCourseActivity.this, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();
        // Not cancelable, so only the two buttons close it and the goToClass flag is set only by
        // an explicit choice.
        dialog.setCancelable(false);
        String beginTime = dataBean.getBeginTime();
        boolean isClassBeg = dataBean.isIsClassBeg();
        BabushkaText babushkaText = (BabushkaText) view.findViewById(R.id.tv_contact);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_go_to_class = (TextView) view.findViewById(R.id.tv_go_to_class);
        if (isClassBeg) {
            babushkaText.reset();
            babushkaText.addPiece(new BabushkaText.Piece.Builder("已开课 ")
                    .textColor(Color.parseColor("#FF333333"))
                    .textSize(SystemUtils.sp2px(InterestCourseActivity.this, 13))
                    .build());
            babushkaText.addPiece(new BabushkaText.Piece.Builder(beginTime)
                    .textColor(Color.parseColor("#FD5656"))
                    .textSize(SystemUtils.sp2px(InterestCourseActivity.this, 13))
                    .build());
            babushkaText.addPiece(new BabushkaText.Piece.Builder("，现在进入教室将无法观看完整课程，是否花费")
                    .textColor(Color.parseColor("#FF333333"))
                    .textSize(SystemUtils.sp2px(InterestCourseActivity.this, 13))
                    .build());
            babushkaText.addPiece(new BabushkaText.Piece.Builder(costHours + "学点")
                    .textColor(Color.parseColor("#FD5656"))
                    .textSize(SystemUtils.sp2px(InterestCourseActivity.this, 13))
                    .build());
            babushkaText.addPiece(new BabushkaText.Piece.Builder("进入教室?")
                    .textColor(Color.parseColor("#FF333333"))
                    .textSize(SystemUtils.sp2px(InterestCourseActivity.this, 13))
                    .build());
            babushkaText.display();
        } else {

            babushkaText.reset();
            babushkaText.addPiece(new BabushkaText.Piece.Builder("距正式开课还剩 ")
                    .textColor(Color.parseColor("#FF333333"))
                    .textSize(SystemUtils.sp2px(InterestCourseActivity.this, 13))
                    .build());
            babushkaText.addPiece(new BabushkaText.Piece.Builder(beginTime)
                    .textColor(Color.parseColor("#FD5656"))
                    .textSize(SystemUtils.sp2px(InterestCourseActivity.this, 13))
                    .build());
            babushkaText.addPiece(new BabushkaText.Piece.Builder("，现在进入教室可观看完整课程，是否花费")
                    .textColor(Color.parseColor("#FF333333"))
                    .textSize(SystemUtils.sp2px(InterestCourseActivity.this, 13))
                    .build());
            babushkaText.addPiece(new BabushkaText.Piece.Builder(costHours + "学点")
                    .textColor(Color.parseColor("#FD5656"))
                    .textSize(SystemUtils.sp2px(InterestCourseActivity.this, 13))
                    .build());
            babushkaText.addPiece(new BabushkaText.Piece.Builder("进入教室?")
                    .textColor(Color.parseColor("#FF333333"))
                    .textSize(SystemUtils.sp2px(InterestCourseActivity.this, 13))
                    .build());
            babushkaText.display();
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_go_to_class.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Setting the flag before ordering makes showThreeDataInfo continue into
                // loadReservationOperating once the order succeeds. The order uses the stored
                // courseId and listType.
                goToClass = true;
                interestCoursePresenter.loadOrderOpenCourse(ParameterMap.getOrderOpenCourse(courseId + "", listType + ""));
                dialog.dismiss();
            }
        });

    }


    /**
     * The parameters shadow the courseId field and carry the row's type and enabled state. A
     * disabled course only shows a notice and places no order.
     */
    private void showDialog(final int courseId, final int type, final boolean enAbed) {
        final AlertDialog dialog = new AlertDialog.Builder(InterestCourseActivity.this, R.style.Dialog).setView(R.layout.mydialog).create();
        dialog.show();
        TextView tv_mydialog_content = (TextView) dialog.getWindow().findViewById(R.id.tv_yufazhuxiuke_dialog_content);
        tv_mydialog_content.setText("预约此课程需扣除外教口语课1学点，是否预约？");
        dialog.getWindow().findViewById(R.id.tv_mydialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().findViewById(R.id.tv_mydialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enAbed) {
                    // Clearing the flag makes a successful order end with the timed success notice
                    // instead of entering the classroom.
                    goToClass = false;
                    interestCoursePresenter.loadOrderOpenCourse(ParameterMap.getOrderOpenCourse(courseId + "", type + ""));
                    dialog.dismiss();
                } else {
                    Toasty.normal(InterestCourseActivity.this, "该课程已结束").show();
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * The success notice closes itself after 3000 ms, and the timer is then cancelled so its
     * thread does not remain.
     */
    private void reservationDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(InterestCourseActivity.this, R.style.style_dialog).setView(R.layout.mytoast).create();
        dialog.show();
        final Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                dialog.dismiss();
                t.cancel();
            }
        }, 3000);
    }

    /**
     * 提交点击课程状态码
     *
     * @param LessonType 课程类型
     * @param RecordId   课程的ID
     * @param UserInfoId 用户的ID
     */
    public void getGoToClass(String LessonType, String RecordId, String UserInfoId) {
        // Credentials are re-read so the report carries the current login. They are sent as
        // headers, with lesson type, record id and user id as form parameters; neither response is
        // acted on.
        token = SharedPreferencesUtil.getString(InterestCourseActivity.this, "Token", "");
        userId = SharedPreferencesUtil.getString(InterestCourseActivity.this, "id", "");
        OkGo.<String>post(UrlUtil.GoToClass_URL)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results are read for camera and microphone but do not affect what follows.
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.CAMERA)) {
                int grant_result = grantResults[i];
            } else if (permissions[i].equals(Manifest.permission.RECORD_AUDIO)) {
                int grant_result = grantResults[i];
            }
        }
        // Permissions are requested again once, after the first result, whatever was granted.
        if (!permissionRequestedAgain) {
            permissionRequestedAgain = true;
            PermissionTest.requestPermission(InterestCourseActivity.this, 4);
        }
    }

    /**
     * Stays false until the repeated request is made, which limits the repeat to once per activity
     * instance.
     */
    private boolean permissionRequestedAgain;
}
