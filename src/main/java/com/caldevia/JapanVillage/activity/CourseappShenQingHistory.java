/*
 * Lists course-application history fetched by one POST request, with the stored token and user id
 * sent as Access-Token and Access-Value headers. initData shows a progress dialog and sends the
 * request. The success callback hands the body through a thread to `handler`, which checks Status,
 * converts the data array with Gson and refreshes the shared `lists` behind the adapter, or shows
 * an empty-state panel. A swipe, a tap on the refresh text or a successful
 * GeneralApplicationHistory event empties `lists` and repeats the request. EventBus is registered
 * in onCreate and unregistered in onDestroy.
 */
package com.caldevia.JapanVillage.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.CourseappShenQingHistoryAdapter;
import com.caldevia.JapanVillage.bean.CourseappShenQingHistoryBean;
import com.caldevia.JapanVillage.events.GeneralApplicationHistory;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.UrlUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseappShenQingHistory extends BaseActivity implements View.OnClickListener{
    private RelativeLayout back;// 返回按钮
    private SwipeRefreshLayout mSwiprefresh;// 下拉刷新按钮
    private ListView mListView;// listView
    /**
     * Code of the delayed message the swipe listener sends to mHandler; onDestroy clears any
     * pending ones.
     */
    public final int REFRESH_UI = 0x00;
    private Handler mHandler;
    private CourseappShenQingHistoryAdapter adapter;// listView的适配器
    private List<CourseappShenQingHistoryBean.DataBean> list;
    /**
     * The adapter keeps a reference to this instance, so each load clears and refills it instead
     * of assigning a new list.
     */
    private List<CourseappShenQingHistoryBean.DataBean> lists = new ArrayList<>();
    private String token;// 登录时的唯一token
    private String id;// 用户id
    private Context mContext;
    private Dialog mDialog;// 请求网络显示的dialog
    private LinearLayout shenqinghistory_no_data_linear;
    private TextView shenqinghistory_refresh;
    private LinearLayout shenqinghistory_listview_linear;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courseapp_shen_qing_history);
        EventBus.getDefault().register(this);
        mContext = this;
        // Stored login values, defaulting to "" when absent, that are used in the headers and
        // given to the adapter.
        token = SharedPreferencesUtil.getString(this, "Token", "");
        id = SharedPreferencesUtil.getString(mContext,"id","");
        initView();
        initData();
    }
    // 获取控件id
    private void initView() {
        back = (RelativeLayout) findViewById(R.id.rl_courseapp_shenqinghistory_back);
        mSwiprefresh = (SwipeRefreshLayout) findViewById(R.id.shenqinghistory_swiprefresh);
        mListView = (ListView) findViewById(R.id.shenqinghistory_listview);
        shenqinghistory_no_data_linear = (LinearLayout) findViewById(R.id.shenqinghistory_no_data_linear);
        shenqinghistory_refresh = (TextView) findViewById(R.id.shenqinghistory_refresh);
        shenqinghistory_listview_linear = (LinearLayout) findViewById(R.id.shenqinghistory_listview_linear);
        // 下拉刷新
        mSwiprefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        mSwiprefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe posts REFRESH_UI 1500 ms later; mHandler then performs the reload.
                mHandler.sendEmptyMessageDelayed(REFRESH_UI, 1500);
            }
        });
        back.setOnClickListener(this);
        shenqinghistory_refresh.setOnClickListener(this);

        // Created after the swipe listener is set; the listener touches mHandler only when a swipe
        // occurs, after setup is finished.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == REFRESH_UI) {
                    // Without an active spinner nothing reloads, yet the toast still appears.
                    if (mSwiprefresh.isRefreshing()) {
                        if (adapter != null) {
                            // Clearing first removes the old rows from view until the new response
                            // is handled.
                            lists.clear();
                            adapter.notifyDataSetChanged();
                            initData();
                        } else {
                            initData();
                        }
                        // Stops the spinner right after the request is sent; the progress dialog
                        // shows until the response arrives.
                        mSwiprefresh.setRefreshing(false);
                    }
                    Toast.makeText(mContext, "刷新成功", Toast.LENGTH_SHORT).show();
                }
            }
        };
    }
    // 获取网络数据
    private void initData() {
        // Any earlier dialog is dismissed, then a new one is created and shown on every call.
        // mDialog keeps only the most recent one.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = ProgressDialogUtil.create(this, "正在加载中...");
        mDialog.show();
        // No form fields are posted; the server identifies the user from the two headers.
        OkGo.<String>post(UrlUtil.PlanGuideCourseList_URL)
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        // The background thread only posts the body to `handler`, which was built
                        // on the main thread, so all parsing and view updates happen there.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Message message = handler.obtainMessage();
                                message.obj = response.body();
                                handler.sendMessage(message);
                            }
                        }).start();
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // An error shows a toast and closes the dialog, leaving the current rows
                        // and panels unchanged.
                        Toast.makeText(mContext,"请求网络失败",Toast.LENGTH_SHORT).show();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_courseapp_shenqinghistory_back://返回
                finish();
                break;
            case R.id.shenqinghistory_refresh://点击刷新
                // The no-data panel is hidden until the response is handled, which shows it again
                // if the result is empty.
                shenqinghistory_no_data_linear.setVisibility(View.GONE);
                if (adapter != null) {
                    lists.clear();
                    adapter.notifyDataSetChanged();
                    initData();
                } else {
                    initData();
                }
                break;
        }
    }
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String responseStr = msg.obj.toString();
            Gson mGson = new Gson();
            // fastjson reads only "Status"; the full body is parsed by Gson only when that value
            // is "1".
            String Status = JSONObject.parseObject(responseStr).getString("Status");
            if (Status.equals("1")) {
                // 转换成bean对象
                CourseappShenQingHistoryBean mPlanGuideCourseListBean = mGson.fromJson(responseStr, CourseappShenQingHistoryBean.class);
                // Here `data` is itself the array of records.
                list = mPlanGuideCourseListBean.getData();
                // A null or empty array shows the no-data panel and hides the list; `lists` is
                // left as it is, having already been cleared by whichever path started the reload.
                if (list != null && list.size() > 0) {
                    shenqinghistory_no_data_linear.setVisibility(View.GONE);
                    shenqinghistory_listview_linear.setVisibility(View.VISIBLE);
                    // Refilling in place lets the adapter, which was given `lists`, show the new
                    // rows.
                    lists.clear();
                    lists.addAll(list);
                    update();
                } else {
                    shenqinghistory_no_data_linear.setVisibility(View.VISIBLE);
                    shenqinghistory_listview_linear.setVisibility(View.GONE);
                }

                // The dialog closes only after the rows and panels are updated; any status other
                // than "1" closes it without changing them.
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            } else {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        }
    };
    /**
     * Builds the adapter on the first non-empty load with `lists`, the token and the id;
     * afterwards it only notifies it.
     */
    private void update() {
        if (adapter == null) {
            adapter = new CourseappShenQingHistoryAdapter(mContext, lists, token, id);
            mListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
    //EventBus的回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGeneralApplicationHistory(GeneralApplicationHistory event) {
        if (event.success) {
            if (adapter != null) {
                lists.clear();
                adapter.notifyDataSetChanged();
                initData();
            } else {
                initData();
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Prevents a queued swipe refresh from running after destroy, and unregisters to balance
        // the register call in onCreate.
        mHandler.removeMessages(REFRESH_UI);
        EventBus.getDefault().unregister(this);
    }
}
