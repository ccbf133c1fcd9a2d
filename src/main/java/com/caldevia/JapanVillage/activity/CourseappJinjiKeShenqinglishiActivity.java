/*
 * Shows a list of application-history records loaded by one POST request that carries the token
 * and user id from shared preferences as headers. initData shows a progress dialog and sends the
 * request. On success a short thread passes the body to `handler`, which parses it and fills
 * `lists`, the list the adapter reads, then shows either the list container or the no-data panel.
 * Pull-to-refresh, the refresh text and a successful GeneralApplicationHistory event each clear
 * `lists` and call initData again. The EventBus register in onCreate is matched by an unregister
 * in onDestroy.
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
import com.caldevia.JapanVillage.adapter.CourseappJinJiKeShenQingLiShiAdapter;
import com.caldevia.JapanVillage.bean.CourseappJinJiKelooklishiBean;
import com.caldevia.JapanVillage.events.GeneralApplicationHistory;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.UrlUtil;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseappJinjiKeShenqinglishiActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout back;// 返回按钮
    private SwipeRefreshLayout mSwiprefresh;// 下拉刷新按钮
    private ListView mListView;// listView
    /**
     * Message code that the swipe listener posts and mHandler handles; onDestroy removes any that
     * are still queued.
     */
    public final int REFRESH_UI = 0x00;
    private Handler mHandler;
    private CourseappJinJiKeShenQingLiShiAdapter adapter;// listView的适配器
    /**
     * `list` holds the rows from the latest parse, while `lists` is the one instance given to the
     * adapter, so it is cleared and refilled in place rather than replaced.
     */
    private List<CourseappJinJiKelooklishiBean.DataBean.ProportionApplyVOListBean> list;
    private List<CourseappJinJiKelooklishiBean.DataBean.ProportionApplyVOListBean> lists = new ArrayList<>();
    private String token;// 登录时的唯一token
    private String id;// 用户id
    private Context mContext;
    private Dialog mDialog;// 请求网络显示的dialog
    private LinearLayout jinji_ke_no_data_linear;
    private TextView jinji_ke_refresh;
    private LinearLayout jinji_ke_listview_linear;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courseapp_jinji_ke_shenqinglishi);
        EventBus.getDefault().register(this);
        mContext = this;
        // Both values default to "" when nothing is stored; they are sent as request headers and
        // passed to the adapter.
        token = SharedPreferencesUtil.getString(this, "Token", "");
        id = SharedPreferencesUtil.getString(mContext,"id","");
        initView();
        initData();
    }
    // 获取控件id
    private void initView() {
        back = (RelativeLayout) findViewById(R.id.rl_courseapp_jinjike_shenqinghistory_back);
        mSwiprefresh = (SwipeRefreshLayout) findViewById(R.id.jinjike_shenqinghistory_swiprefresh);
        mListView = (ListView) findViewById(R.id.jinjike_shenqinghistory_listview);
        jinji_ke_no_data_linear = (LinearLayout) findViewById(R.id.jinji_ke_no_data_linear);
        jinji_ke_refresh = (TextView) findViewById(R.id.jinji_ke_refresh);
        jinji_ke_listview_linear = (LinearLayout) findViewById(R.id.jinji_ke_listview_linear);
        // 下拉刷新
        mSwiprefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        mSwiprefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe only schedules a REFRESH_UI message 2000 ms later, and mHandler does
                // the reload.
                mHandler.sendEmptyMessageDelayed(REFRESH_UI, 2000);
            }
        });
        back.setOnClickListener(this);
        jinji_ke_refresh.setOnClickListener(this);

        // mHandler is assigned after the listener is set, but the listener reads it only when a
        // swipe happens, which is after initView has returned.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == REFRESH_UI) {
                    // The reload runs only if the spinner is still showing, but the success toast
                    // is shown whether or not it is.
                    if (mSwiprefresh.isRefreshing()) {
                        if (adapter != null) {
                            // Emptying `lists` and notifying first blanks the rows while the new
                            // request is under way.
                            lists.clear();
                            adapter.notifyDataSetChanged();
                            initData();
                        } else {
                            initData();
                        }
                        // The spinner stops as soon as the request is sent, without waiting for
                        // the response; the progress dialog covers the wait.
                        mSwiprefresh.setRefreshing(false);
                    }
                    Toast.makeText(mContext, "刷新成功", Toast.LENGTH_SHORT).show();
                }
            }
        };
    }
    // 获取网络数据
    private void initData() {
        // Each call dismisses any earlier dialog, then creates and shows a new one kept in mDialog,
        // which is dismissed later.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = ProgressDialogUtil.create(this, "正在加载中...");
        mDialog.show();
        // No body parameters are sent; the user is identified only by the Access-Token and
        // Access-Value headers.
        OkGo.<String>post(UrlUtil.JinJiCourseList_URL)
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        // The thread does no work except post the body to `handler`, which was
                        // created on the main thread, so parsing and view changes happen there.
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
                        Toasty.normal(mContext, "请求网络失败").show();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_courseapp_jinjike_shenqinghistory_back://返回
                finish();
                break;
            case R.id.jinji_ke_refresh://点击刷新
                // The no-data panel is hidden before the reload, and the response handler shows it
                // again if the new list is empty.
                jinji_ke_no_data_linear.setVisibility(View.GONE);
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
            // Only the "Status" field is read with fastjson before Gson parses the whole body into
            // the bean.
            String responseStr = msg.obj.toString();
            Gson mGson = new Gson();
            String Status = JSONObject.parseObject(responseStr).getString("Status");
            // Only "1" fills the list; any other value dismisses the dialog and leaves the rows
            // and panels unchanged.
            if (Status.equals("1")) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                // 转换成bean对象
                CourseappJinJiKelooklishiBean jijiKeShenQingLiShiBean = mGson.fromJson(responseStr, CourseappJinJiKelooklishiBean.class);
                list = jijiKeShenQingLiShiBean.getData().getProportionApplyVOList();
                // For a null or empty list, the no-data panel replaces the list container and
                // `lists` is not touched here; every reload path clears it before the request is
                // sent.
                if (list != null && list.size() > 0) {
                    jinji_ke_no_data_linear.setVisibility(View.GONE);
                    jinji_ke_listview_linear.setVisibility(View.VISIBLE);
                    // Refilling the same instance lets an adapter that already exists see the new
                    // rows after notifyDataSetChanged.
                    lists.clear();
                    lists.addAll(list);
                    update();
                } else {
                    jinji_ke_no_data_linear.setVisibility(View.VISIBLE);
                    jinji_ke_listview_linear.setVisibility(View.GONE);
                }

            } else {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        }
    };
    // EventBus的回调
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

    /**
     * The first non-empty load creates the adapter, bound to `lists`, the token and the id; later
     * loads only notify it.
     */
    private void update() {
        if (adapter == null) {
            adapter = new CourseappJinJiKeShenQingLiShiAdapter(mContext, lists, token,id);
            mListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending delayed refresh so that it cannot reload after the activity is
        // destroyed.
        mHandler.removeMessages(REFRESH_UI);
        EventBus.getDefault().unregister(this);
    }
}
