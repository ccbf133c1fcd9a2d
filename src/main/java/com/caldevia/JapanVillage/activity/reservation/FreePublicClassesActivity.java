/*
 * Shows a paged list of free public lessons with pull-to-refresh and load-more, opens a lesson's
 * detail screen on tap, and runs the booking and classroom-entry flows for item buttons. List
 * pages come back through showDataInfo, a booking result through showTwoDataInfo, and classroom
 * data through showThreeDataInfo, which hands a parameter map to RoomClient.joinRoom. The curr,
 * courseId, listType and goToClass fields carry state from one request to the callback that
 * handles its result. A booking that goes through reloads page 1. Depending on goToClass, it then
 * either shows a short success dialog or requests the classroom data.
 */
package com.caldevia.JapanVillage.activity.reservation;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eduhdsdk.room.RoomClient;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.activity.BenZhouGongKaiKeXiangQingActivity;
import com.caldevia.JapanVillage.activity.LoginNewActivity;
import com.caldevia.JapanVillage.adapter.LiveBroadcastAdapter;
import com.caldevia.JapanVillage.bean.OrderOpenCourseNewBean;
import com.caldevia.JapanVillage.bean.LiveBroadcastBean;
import com.caldevia.JapanVillage.bean.ReservationBean;
import com.caldevia.JapanVillage.contract.DataSixContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.LiveBroadcastPresenter;
import com.caldevia.JapanVillage.utils.DateFormatUtils;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.VpSwipeRefreshLayout;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import static com.caldevia.JapanVillage.utils.ParameterMap.GetArticleDetail;
import static com.caldevia.JapanVillage.utils.ParameterMap.getFreePubLessonList;
import static com.caldevia.JapanVillage.utils.ParameterMap.getOrderOpenCourse;

/**
 * 功能描述: 免费公开课
 **/
public class FreePublicClassesActivity extends BasicActivity implements DataSixContract.View<LiveBroadcastBean, OrderOpenCourseNewBean, ReservationBean, String, String, String>, ItemClickInterfaces, View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_title;
    private VpSwipeRefreshLayout mSwiperefresh;
    private RecyclerView recyclerView;
    private RelativeLayout rl_no_data;
    private TextView tv_refresh;

    private LiveBroadcastAdapter adapter;

    private DataSixContract.Presenter presenter;
    /**
     * One-based page number of the last list request. Refresh, resume, retry and a successful
     * booking reset it to 1, and load-more increments it before requesting. showDataInfo uses it
     * to choose between replacing and appending.
     */
    private int curr = 1;

    private Dialog progressDialog;

    private LiveBroadcastPresenter liveBroadcastPresenter;
    /**
     * Set in onPause and cleared in onResume after a reload, so the list is fetched again only
     * when the screen comes back into view, not on its first resume.
     */
    private boolean up = false;

    /**
     * listType and courseId hold the type and ID of the item from the last button action.
     * showTwoDataInfo reads courseId when it opens the classroom after a booking.
     */
    private int listType;
    private int courseId;
    /**
     * Read from shared preferences in getView and read again for item action 1. loadUserToken and
     * loadId return these cached values, and an empty token means the user is not logged in.
     */
    private String token, userId;

    /**
     * Set by item action 2 and cleared by action 1. When true, a successful booking goes straight on to fetch the
     * classroom data instead of showing the success dialog.
     */
    private boolean goToClass = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_liverroadcast;
    }

    @Override
    protected void getView() {
        FitStateUI.setWindowStatusBarColor(FreePublicClassesActivity.this, R.color.white);
        iv_back = (ImageView) findViewById(R.id.iv_left);
        tv_title = (TextView) findViewById(R.id.tv_title);
        token = SharedPreferencesUtil.getString(FreePublicClassesActivity.this, "Token", "");
        userId = SharedPreferencesUtil.getString(FreePublicClassesActivity.this, "id", "");

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mSwiperefresh = (VpSwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        rl_no_data = (RelativeLayout) findViewById(R.id.rl_no_data);
        tv_refresh = (TextView) findViewById(R.id.tv_refresh);
        tv_title.setText("免费公开课");
        progressDialog = ProgressDialogUtil.createGray(FreePublicClassesActivity.this, "正在加载中...");

    }

    @Override
    protected void setListener() {
        tv_refresh.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(FreePublicClassesActivity.this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data. Passing this as the item-click interface routes the
        // item buttons to itemClickInterfaces, and the same token value is handed to the adapter.
        adapter = new LiveBroadcastAdapter(R.layout.item_livebroadcast, null, FreePublicClassesActivity.this, this, 2, token);
        recyclerView.setAdapter(adapter);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 2000 ms, then reloads page 1 only if the indicator is still spinning. The
                // indicator is stopped as soon as the request is issued, not when the data
                // arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mSwiperefresh.isRefreshing()) {
                            curr = 1;
                            presenter.start(getFreePubLessonList(curr + "", "2"));
                            mSwiperefresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // curr is incremented before the request, so showDataInfo sees the new page
                // number. With a total of 25 (3 pages), a request that raises curr to 4 makes
                // showDataInfo end load-more instead of appending.
                curr++;
                presenter.start(getFreePubLessonList(curr + "", "2"));
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the cast depends on the list
                // holding only ListBean items, as showDataInfo puts there.
                LiveBroadcastBean.DataBean.ListBean listData = (LiveBroadcastBean.DataBean.ListBean) adapter.getData().get(position);
                String imgUrl = listData.getOssImgUrl();
                String title = listData.getTitle();
                String description = listData.getDescription();
                String name = listData.getName();
                String startTime = listData.getStartTime();
                boolean isOrder = listData.isIsOrder();
                int type = listData.getType();
                boolean isEnabled = listData.isIsEnabled();
                int ID = listData.getID();
                String lessonStatus = listData.getLessonStatus();
                // Every field is passed as a raw value except startTime, which is reformatted
                // through DateFormatUtils before it goes into the intent.
                Intent intent = new Intent(FreePublicClassesActivity.this, BenZhouGongKaiKeXiangQingActivity.class);
                intent.putExtra("imgUrl", imgUrl);
                intent.putExtra("title", title);
                intent.putExtra("name", name);
                intent.putExtra("startTime", DateFormatUtils.getDateFormat4(startTime));
                intent.putExtra("description", description);
                intent.putExtra("isOrder", isOrder);//是否预约
                intent.putExtra("courseId", ID);//课程ID
                intent.putExtra("type", type);
                intent.putExtra("isEnabled", isEnabled);
                intent.putExtra("lessonStatus", lessonStatus);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setData(boolean isFirstLoad) {
        // The progress dialog stays up until dismissLoading is called.
        if (progressDialog != null) {
            progressDialog.show();
        }
        // The LiveBroadcastPresenter receives this activity for both arguments and sends the
        // booking and classroom requests. It is created again in onResume after a pause.
        liveBroadcastPresenter = new LiveBroadcastPresenter(FreePublicClassesActivity.this, FreePublicClassesActivity.this);
        // In this class the presenter field is assigned only in setPresenter, so it must already
        // be set when this runs.
        presenter.start(getFreePubLessonList(curr + "", "2"));
    }

    @Override
    public void onPause() {
        super.onPause();
        up = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (up) {
            liveBroadcastPresenter = new LiveBroadcastPresenter(FreePublicClassesActivity.this, FreePublicClassesActivity.this);
            // This reloads from page 1, so showDataInfo replaces the list instead of appending.
            curr = 1;
            presenter.start(getFreePubLessonList(curr + "", "2"));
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

    @Override
    public void dismissLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showDataInfo(LiveBroadcastBean data) {
        // A null response, null data or null list is ignored, and a total of zero or less shows
        // the no-data view in place of the list.
        if (data != null) {
            LiveBroadcastBean.DataBean dataBean = data.getData();
            if (dataBean != null) {
                List<LiveBroadcastBean.DataBean.ListBean> list = dataBean.getList();
                int total = dataBean.getTotal();
                if (total > 0) {
                    rl_no_data.setVisibility(View.GONE);
                    mSwiperefresh.setVisibility(View.VISIBLE);
                    // The page count treats each page as 10 items, rounded up. For example, a
                    // total of 25 gives 3 pages and a total of 10 gives 1.
                    int pageCount = (total + 9) / 10;
                    if (list != null) {
                        if (list.size() > 0) {
                            // Page 1 replaces the data: with a total of 8 there is 1 page and
                            // load-more ends at once, and with a total of 30 there are 3 pages and
                            // load-more stays open. A later page is appended only while curr is at
                            // most pageCount, and an empty page ends load-more whatever curr is.
                            if (curr == 1) {
                                adapter.setNewData(list);
                                if (pageCount == 1) {
                                    adapter.loadMoreEnd();
                                } else {
                                    adapter.loadMoreComplete();
                                }
                            } else {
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
                    }
                } else {
                    rl_no_data.setVisibility(View.VISIBLE);
                    mSwiperefresh.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void showTwoDataInfo(OrderOpenCourseNewBean bean) {
        // Only status 1 counts as a booking that went through. Any other status shows the server's
        // message, and a null bean does nothing.
        if (bean != null && bean.getStatus() == 1) {
            if (goToClass) {
                // After a booking made through item action 2, the classroom data for courseId is
                // requested. showThreeDataInfo then joins the room.
                liveBroadcastPresenter.loadReservationOperating(GetArticleDetail(courseId + ""));
            } else {
                reservationDialog();
            }
            // Reloads from page 1 so the booked item's fields, such as isOrder, are fetched again.
            curr = 1;
            presenter.start(getFreePubLessonList(curr + "", "2"));
        } else {
            if (bean != null) {
                Toasty.normal(FreePublicClassesActivity.this, bean.getMsg()).show();
            }
        }
    }

    @Override
    public void showThreeDataInfo(ReservationBean reservationBean) {
        if (reservationBean != null) {
            // Nothing happens unless the status is 1 and data is present. No message is shown for
            // other outcomes.
            if (reservationBean.getStatus() == 1) {
                ReservationBean.DataBean data = reservationBean.getData();
                String nickName = SharedPreferencesUtil.getString(FreePublicClassesActivity.this, "nickName", "");
                if (data != null) {
                    String roomKey = data.getRoomKey();
                    // Builds the join parameters: the room server host from RoomClient, port 80,
                    // the room key as serial, and the stored nickname, which is empty if none was
                    // saved.
                    final HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("host", RoomClient.webServer);
                    map.put("port", 80);
                    map.put("serial", roomKey);
                    map.put("nickname", nickName);
                    map.put("clientType", "2");
                    map.put("userrole", 2);
                    final Dialog dialog = ProgressDialogUtil.createGray(this, "进入教室中...");
                    if (dialog != null) {
                        dialog.show();
                    }
                    // The "entering classroom" dialog is shown for 2000 ms, then dismissed just
                    // before joinRoom is called with the map.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            RoomClient.getInstance().joinRoom(FreePublicClassesActivity.this, map);
                        }
                    }, 2000);
                }
            }
        }
    }

    /**
     * The contract's remaining callbacks do nothing on this screen.
     */
    @Override
    public void showFourDataInfo(String s) {
    }

    @Override
    public void showFiveDataInfo(String s) {
    }

    @Override
    public void showSixDataInfo(String s) {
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
    public void itemClickInterfaces(int position, int type, BaseViewHolder helper) {
        // type selects the button action. 1 books after a confirmation dialog, 2 books and then
        // enters the classroom, and 3 requests the classroom data directly without booking.
        LiveBroadcastBean.DataBean.ListBean listData = (LiveBroadcastBean.DataBean.ListBean) adapter.getData().get(position);
        switch (type) {
            case 1:
                goToClass = false;
                // The token and user ID are read again so a login made after getView counts. An
                // empty token opens the login screen and skips the dialog.
                token = SharedPreferencesUtil.getString(FreePublicClassesActivity.this, "Token", "");
                userId = SharedPreferencesUtil.getString(FreePublicClassesActivity.this, "id", "");
                listType = listData.getType();
                courseId = listData.getID();
                boolean isEnabled = listData.isIsEnabled();
                if ("".equals(token)) {
                    Intent intent = new Intent(FreePublicClassesActivity.this, LoginNewActivity.class);
                    startActivity(intent);
                } else {
                    showDialog(courseId, listType, isEnabled);
                }
                break;
            case 2:
                goToClass = true;
                listType = listData.getType();
                courseId = listData.getID();
                // This path skips the login check, the confirmation dialog and the isEnabled
                // check. It goes straight to the booking request, and goToClass makes the success
                // callback continue into the classroom.
                liveBroadcastPresenter.loadOrderOpenCourse(getOrderOpenCourse(courseId + "", listType + ""));
                break;
            case 3:
                listType = listData.getType();
                courseId = listData.getID();
                // goToClass is left as it is here, because this call leads only to
                // showThreeDataInfo and does not pass through the booking callback.
                liveBroadcastPresenter.loadReservationOperating(GetArticleDetail(courseId + ""));
                break;
        }
    }


    //预约提示框
    private void showDialog(final int courseId, final int type, final boolean isEnabled) {
        // The parameters shadow the fields of the same names, and the button listener uses these
        // captured values.
        final AlertDialog dialog = new AlertDialog.Builder(FreePublicClassesActivity.this, R.style.Dialog).
                setView(R.layout.mydialog).create();
        dialog.show();
        View tv_cancel = dialog.getWindow().findViewById(R.id.tv_mydialog_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        View tv_ok = dialog.getWindow().findViewById(R.id.tv_mydialog_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A disabled course only shows a toast that the course has ended, and no request
                // is sent. Either way the dialog closes.
                if (isEnabled) {
                    liveBroadcastPresenter.loadOrderOpenCourse(getOrderOpenCourse(courseId + "", type + ""));
                    dialog.dismiss();
                } else {
                    Toasty.normal(FreePublicClassesActivity.this, "该课程已结束").show();
                    dialog.dismiss();
                }
            }
        });
    }

    //预约成功提示框
    private void reservationDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(FreePublicClassesActivity.this, R.style.style_dialog).
                setView(R.layout.mytoast).create();
        dialog.show();
        // The Timer closes the success dialog after 3000 ms and then cancels itself, so no further
        // tasks run on it.
        final Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                dialog.dismiss();
                t.cancel();
            }
        }, 3000);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_refresh:
                // tv_refresh is in the no-data view. It shows the progress dialog and reloads from
                // page 1.
                progressDialog.show();
                curr = 1;
                presenter.start(getFreePubLessonList(curr + "", "2"));
                break;
        }
    }

}
