/*
 * Shows a paged, pull-to-refresh list of test classrooms fetched through a DataContract presenter,
 * and joins a classroom when an item is tapped. setData creates the presenter and asks for page 1.
 * Load-more and refresh reuse the same request with the shared pageIndex, and every response comes
 * back through showDataInfo, which replaces or appends adapter rows by the page index the response
 * reports. The token and user id read in getView reach the presenter through loadUserToken and
 * loadId. Tapping an item picks a join path from that item's course platform.
 */
package com.caldevia.JapanVillage.activity.timetable;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eduhdsdk.room.RoomClient;
import com.eduhdsdk.tools.PermissionTest;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.adapter.TestClassroomAdapter;
import com.caldevia.JapanVillage.bean.GetTestRoomListBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.TestClassroomPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.SelmeliaUtils;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.List;

/**
 * 测试教室
 */
public class TestClassroomActivity extends BasicActivity implements DataContract.View<GetTestRoomListBean>, View.OnClickListener, ItemClickInterfaces {
    /**
     * Shown in place of the list when page 1 comes back empty or without a list.
     */
    private RelativeLayout rl_no_data;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipe_refresh;

    /**
     * Next page to request, counted from 1: load-more increments it and pull-to-refresh resets it
     * to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    private String token;
    private String userId;
    private TestClassroomAdapter adapter;

    private Dialog progressDialog;
    private ImageView iv_left;
    private TextView tv_title;

    /**
     * Assigned only in setPresenter, so it stays null until the presenter has passed itself back.
     */
    private DataContract.Presenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_testclassroom;
    }

    @Override
    protected void getView() {
        //实现沉浸式状态栏
        FitStateUI.setWindowStatusBarColor(this, R.color.white);

        // Both values are read once here and default to an empty string when nothing is stored.
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        swipe_refresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        tv_title = (TextView) findViewById(R.id.tv_title);

        // Shown by setData and showLoading, and dismissed in dismissLoading.
        progressDialog = ProgressDialogUtil.createGray(this, "正在加载中...");

        rl_no_data = (RelativeLayout) findViewById(R.id.rl_no_data);

    }

    @Override
    protected void setListener() {
        iv_left.setOnClickListener(this);
        swipe_refresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload waits 2000 ms, and if the spinner is no longer showing by then, no
                // request is made.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipe_refresh.isRefreshing()) {
                            pageIndex = 1;
                            presenter.start(ParameterMap.getTestRoomList(pageIndex + "", pageSize + ""));
                            // The spinner is stopped as soon as the request is started, not when
                            // its data arrives.
                            swipe_refresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new TestClassroomAdapter(R.layout.item_testclassroom, null, this);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is advanced before the request, and showDataInfo decides from
                // the returned page whether to append rows or end loading.
                pageIndex++;
                presenter.start(ParameterMap.getTestRoomList(pageIndex + "", pageSize + ""));
            }
        });
    }

    @Override
    protected void setData(boolean isNetWork) {
        if (progressDialog != null) {
            progressDialog.show();
        }
        tv_title.setText("测试教室");

        // The new object is not kept here, so the presenter.start call below relies on it having
        // come back through setPresenter, the only place the field is set.
        new TestClassroomPresenter(this,this);
        presenter.start(ParameterMap.getTestRoomList(pageIndex + "", pageSize + ""));

    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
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
        // A response that arrives after the activity is destroyed leaves the dialog alone.
        if (isDestroyed()) {
            return;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showDataInfo(GetTestRoomListBean getTestRoomListBean) {
        // A null response or null data changes neither the views nor the load-more state.
        if (getTestRoomListBean != null) {
            GetTestRoomListBean.DataBean data = getTestRoomListBean.getData();
            if (data != null) {
                // The page index reported by the response, not the local pageIndex, decides
                // whether rows are replaced or appended.
                int pageindex = data.getPageindex();
                int totolCount = data.getTotolCount();
                List<GetTestRoomListBean.DataBean.DataListBean> list = data.getDataList();
                if (list != null) {
                    if (list.size() > 0) {
                        swipe_refresh.setVisibility(View.VISIBLE);
                        rl_no_data.setVisibility(View.GONE);

                        // The divisor is fixed at 10 and must match pageSize. For example, 25
                        // items gives (25+9)/10 = 3 pages, and 20 gives 2.
                        int pagesize = (totolCount + 9) / 10;
                        // Page 1 replaces all rows, as on first load or refresh. With totolCount
                        // 8, pagesize is 1 and loading more is ended at once.
                        if (pageindex == 1) {
                            adapter.setNewData(list);
                            if (pagesize == 1) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // With totolCount 25 there are 3 pages, so page 3 is appended and a
                            // page 4 response only ends loading.
                            if (pageindex <= pagesize) {
                                adapter.addData(list);
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                    } else {
                        // An empty page hides the list only on page 1. On later pages the loaded
                        // rows stay and load-more ends.
                        if (pageindex == 1) {
                            swipe_refresh.setVisibility(View.GONE);
                            rl_no_data.setVisibility(View.VISIBLE);
                        }
                        adapter.loadMoreEnd();
                    }
                } else {
                    // A missing list is handled the same way as an empty one.
                    if (pageindex == 1) {
                        swipe_refresh.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                    adapter.loadMoreEnd();
                }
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
    public void errorView() {

    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled, and it closes the activity.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder helper) {
        //用户昵称
        String nickName = SharedPreferencesUtil.getString(this, "nickName", "");
        // position indexes the adapter's current rows, so it must fall within the loaded list.
        GetTestRoomListBean.DataBean.DataListBean dataListBean = adapter.getData().get(position);
        // Only type 0 opens a classroom, and other types are ignored.
        if (type == 0) {
            String houseNum = "" + dataListBean.getHouseNum();
            int coursePlatform = dataListBean.getCoursePlatform();
            // Platforms 0, 2 and 4 join through RoomClient, and 3 goes through SelmeliaUtils. Any
            // other value does nothing.
            switch (coursePlatform) {
                case 0:
                case 4:
                case 2:
                    // Connection settings for joinRoom: the room number as serial and the stored
                    // nickname, empty if none is saved, alongside a fixed host, port, client type
                    // and role.
                    HashMap<String, Object> map = new HashMap<>();
                    //服务器地址443端口
                    map.put("host", RoomClient.webServer);
                    map.put("port", 443);
                    map.put("serial", houseNum);
                    map.put("nickname", nickName);
                    map.put("clientType", "2");
                    map.put("userrole", 2);
                    // The toast is shown before joinRoom is called.
                    Toasty.normal(this, "进入教室中，请勿重复点击").show();
                    RoomClient.getInstance().joinRoom(this, map);
                    break;
                case 3:
                    // The room number must be non-empty to enter, and otherwise a toast is shown
                    // instead.
                    if (!TextUtils.isEmpty(houseNum)) {
                        SelmeliaUtils.gotoClass(this, houseNum, false, 2);
                    } else {
                        Toasty.normal(this, "暂无教室，请稍候重试").show();
                    }
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Each name in permissions is paired with the result at the same index in grantResults.
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals("android.permission.CAMERA")) {
                //用户相机权限
                int camera = grantResults[i];
            } else if (permissions[i].equals("android.permission.RECORD_AUDIO")) {
                //用户录音权限
                int audio = grantResults[i];
            }
        }
        // Permissions are requested again once, after the first result, whatever was granted.
        if (!permissionRequestedAgain) {
            permissionRequestedAgain = true;
            PermissionTest.requestPermission(this, 4);
        }
    }

    /**
     * False until the first permission result. Once set it stays true for this activity instance,
     * so later results request nothing more.
     */
    private boolean permissionRequestedAgain;
}
