/*
 * Shows a calendar limited to one week and, below it, the online small-class courses for the
 * chosen day. GetZaiXianXiaoBanKeList posts the day as "time" with the stored token and id as
 * headers. The reply passes through a worker thread to handler, which switches among three panels
 * (courses, empty, not logged in) and refills lists, the list the adapter shows. A date tap,
 * pull-to-refresh, onResume, the logout broadcast "tuichudenglu" and the refresh broadcast
 * "zaixianxiaobankeshuaxin" all run the request again. Both receivers are registered on the
 * activity in onCreate and unregistered in onDestroy, so those two calls must stay paired.
 */
package com.caldevia.JapanVillage.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.PostRequest;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.LoginActivity;
import com.caldevia.JapanVillage.adapter.ZaiXianXiaoBanKeAdapter;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.CourseAppZaiXianXiaoBanKeBean;
import com.caldevia.JapanVillage.bean.QiangZhiPingJiaBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.view.MyListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CourseAppZaiXianXiaoBanKeFragment extends Fragment {

    /**
     * Set again from getActivity() in onCreate, onResume and setUserVisibleHint, and used for
     * toasts, inflation, broadcasts and the adapter.
     */
    public FragmentActivity mContext;
    private View fragment_zaixian_xiaobanke;
    private MaterialCalendarView courseapp_zaixianxiaobanke_calendarView;
    /**
     * startDate and endDate bound the dates a user can pick. They are set in onCreateView and
     * reused by mHandler when it restores the calendar.
     */
    private Date startDate;
    private Date endDate;
    private MyListView mMylistview;
    /**
     * token and id are sent as the Access-Token and Access-Value headers. They are reread from
     * SharedPreferences, with "" when a key is missing, and set to "" by the logout receiver.
     */
    private String token;
    private String id;
    private String json;
    /**
     * The data array from the latest successful reply, copied into lists rather than handed to the
     * adapter.
     */
    private List<CourseAppZaiXianXiaoBanKeBean.DataBean> list;
    /**
     * youshujushi, meiyoushujushi and courseapp_zaixianxiaobanke_meiyoudenglu are switched by
     * handler so that one of them is VISIBLE and the other two are GONE.
     */
    private LinearLayout youshujushi;
    private LinearLayout meiyoushujushi;
    private LinearLayout courseapp_zaixianxiaobanke_meiyoudenglu;
    private UpdateIpSelectCity updateIpSelectCity;
    private ShuaXinUpdateIpSelectCity shuaXinupdateIpSelectCity;
    private SwipeRefreshLayout mSwiperefresh;
    private ZaiXianXiaoBanKeAdapter mAdapter;
    public final int REFRESH_UI = 0;
    /**
     * This same instance is given to the adapter, so the code uses clear and addAll on it and
     * never assigns a new list to the field.
     */
    private List<CourseAppZaiXianXiaoBanKeBean.DataBean> lists = new ArrayList<>();
    /**
     * Stays null until the user taps a day. While it is null, the requests use startformatDate.
     */
    private String selectedDate;
    private String startformatDate;
    /**
     * Pending-evaluation count from qingzhipingjiahandler. It is passed by value to the adapter
     * constructor, so a later change does not reach an adapter that already exists.
     */
    private int data;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");

        //退出登录
        updateIpSelectCity = new UpdateIpSelectCity();
        IntentFilter filter = new IntentFilter();
        filter.addAction("tuichudenglu");
        // Registered on the activity, not the fragment, so the receiver lives until the matching
        // unregisterReceiver in onDestroy.
        mContext.registerReceiver(updateIpSelectCity, filter);

        ShuaXin();
    }

    private void ShuaXin() {
        //刷新
        shuaXinupdateIpSelectCity = new ShuaXinUpdateIpSelectCity();
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("zaixianxiaobankeshuaxin");
        mContext.registerReceiver(shuaXinupdateIpSelectCity, filter1);
    }

    @Override
    public void onResume() {
        super.onResume();
        mContext = getActivity();
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        // Both branches send the same request. When an adapter exists, the rows from the previous
        // load are cleared first so they do not stay on screen while the new request runs.
        if (mAdapter != null) {
            lists.clear();
            mAdapter.notifyDataSetChanged();
            GetZaiXianXiaoBanKeList(selectedDate != null ? selectedDate : startformatDate);
        } else {
            GetZaiXianXiaoBanKeList(selectedDate != null ? selectedDate : startformatDate);
        }
    }

    /**
     * 在线小班课界面可见时重新读取登录信息
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Credentials are reread only when the page becomes visible. Hiding the page leaves them
        // as they are.
        if (isVisibleToUser) {
            mContext = getActivity();
            token = SharedPreferencesUtil.getString(mContext, "Token", "");
            id = SharedPreferencesUtil.getString(mContext, "id", "");
        }
    }

    //强制评价
    private void GetForceEvaluate() {
        // Sends only the two credential headers and no body. The reply is handled in
        // qingzhipingjiahandler.
        PostRequest request = OkHttpUtils.post("https://api.village.example/rbg/api/UserHome/ForceEvaluate")
                .headers("Access-Token", token)
                .headers("Access-Value", id);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("强制评价--", s);
                // The worker thread only posts the body to qingzhipingjiahandler. That handler
                // uses the looper of the thread that built the fragment, so the toasts run there.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        Message msg = qingzhipingjiahandler.obtainMessage();
                        msg.obj = s;
                        qingzhipingjiahandler.sendMessage(msg);
                    }
                }.start();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * Acts only when Status is "1". A count above 3 shows a toast and sends the forced-evaluation
     * broadcast, a count of 1 to 3 shows only the toast, and 0 or less does nothing. For example,
     * 5 leads to a toast plus the broadcast, and 2 leads to the toast alone.
     */
    Handler qingzhipingjiahandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String s = msg.obj.toString();
            Gson gson = new Gson();
            String status = JSONObject.parseObject(s).getString("Status");
            if ("1".equals(status)) {
                QiangZhiPingJiaBean qiangZhiPingJiaBean = gson.fromJson(s, QiangZhiPingJiaBean.class);
                data = qiangZhiPingJiaBean.getData();
                if (data > 0) {
                    if (data > 3) {
                        Toast.makeText(mContext, "您有" + data + "个待评价课程，正前往评价页面", Toast.LENGTH_LONG).show();
                        //发送广播
                        fasongqingzhipingjiaguangbo();
                    } else {
                        Toast.makeText(mContext, "您有" + data + "个待评价课程，请及时评价", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    };

    /*
    发送强制评价广播
    */
    private void fasongqingzhipingjiaguangbo() {
        Intent mIntent = new Intent();
        // Other receivers listen for the action "qiangzhipingjia". The name extra goes with it.
        mIntent.setAction("qiangzhipingjia");
        mIntent.putExtra("name", "demo_user");
        mContext.sendBroadcast(mIntent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each receiver is registered once in onCreate, so each is unregistered once here.
        mContext.unregisterReceiver(updateIpSelectCity);
        mContext.unregisterReceiver(shuaXinupdateIpSelectCity);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, using the activity context saved in onCreate.
        fragment_zaixian_xiaobanke = View.inflate(mContext, R.layout.fragment_zaixian_xiaobanke, null);
        //日历
        courseapp_zaixianxiaobanke_calendarView = (MaterialCalendarView) fragment_zaixian_xiaobanke.findViewById(R.id.courseapp_zaixianxiaobanke_calendarView);
        youshujushi = (LinearLayout) fragment_zaixian_xiaobanke.findViewById(R.id.courseapp_zaixianxiaobanke_ll_youshujushi);
        meiyoushujushi = (LinearLayout) fragment_zaixian_xiaobanke.findViewById(R.id.courseapp_zaixianxiaobanke_ll_meiyoushujushi);
        courseapp_zaixianxiaobanke_meiyoudenglu = (LinearLayout) fragment_zaixian_xiaobanke.findViewById(R.id.courseapp_zaixianxiaobanke_meiyoudenglu);
        TextView courseapp_zaixianxiaobanke_denglu = (TextView) fragment_zaixian_xiaobanke.findViewById(R.id.courseapp_zaixianxiaobanke_denglu);
        courseapp_zaixianxiaobanke_denglu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        });
        //设置顶栏的显示隐藏
        courseapp_zaixianxiaobanke_calendarView.setTopbarVisible(false);
        // Today starts out selected, which matches startformatDate being used while selectedDate
        // is null.
        courseapp_zaixianxiaobanke_calendarView.setSelectedDate(new Date());
        //可选日期为从今天起的一周
        long startDateTimestamp = System.currentTimeMillis();
        // One week in milliseconds: 1000*60*60*24*7 = 604,800,000. This fits in int arithmetic
        // before it is added to the long timestamp.
        long endDateTimestamp = 1000 * 60 * 60 * 24 * 7 + startDateTimestamp;
        startDate = new Date(startDateTimestamp);
        endDate = new Date(endDateTimestamp);
        // Requests send dates as yyyy-MM-dd, with zero-padded month and day.
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd");
        startformatDate = input.format(startDate);
        // Each new view starts back on today, even if a day was picked before the view was
        // recreated.
        selectedDate = null;

        // setFirstDayOfWeek(1) uses the Calendar constant for Sunday. Week mode shows one row, and
        // the minimum and maximum dates limit it to the seven days set above.
        courseapp_zaixianxiaobanke_calendarView.state()
                .edit()
                .setFirstDayOfWeek(1)
                .setMinimumDate(startDate)
                .setMaximumDate(endDate)
                .setCalendarDisplayMode(CalendarMode.WEEKS)
                .commit();
        //日期点击监听执行请求和adapter
        courseapp_zaixianxiaobanke_calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView materialCalendarView, CalendarDay calendarDay, boolean b) {
                // Saves the tapped day in selectedDate, so later refreshes and onResume reload
                // that day instead of today.
                if (calendarDay != null) {
                    Date date = calendarDay.getDate();
                    SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd");
                    selectedDate = input.format(date);
                    if (mAdapter != null) {
                        lists.clear();
                        mAdapter.notifyDataSetChanged();
                        GetZaiXianXiaoBanKeList(selectedDate);
                    } else {
                        GetZaiXianXiaoBanKeList(selectedDate);
                    }

                }
            }
        });
        //下拉刷新
        mSwiperefresh = (SwipeRefreshLayout) fragment_zaixian_xiaobanke.findViewById(R.id.zaixianxiaobanke_swiperefresh);
        mMylistview = (MyListView) fragment_zaixian_xiaobanke.findViewById(R.id.zaixianxiaobanke_mylistview);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        // Pull-to-refresh works only through this listener, which is installed once per created
        // view.
        XiaLaShuaXin();

        return fragment_zaixian_xiaobanke;
    }

    /**
     * Runs 2 seconds after a pull. The list is reloaded only if the spinner is still showing, but
     * the "refresh succeeded" toast appears every time a REFRESH_UI message arrives.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REFRESH_UI) {
                if (mSwiperefresh.isRefreshing()) {
                    if (mAdapter != null) {
                        lists.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    // With no tapped day, the calendar goes back to today and its week bounds, and
                    // today's list is requested.
                    if (selectedDate == null) {
                        courseapp_zaixianxiaobanke_calendarView.setTopbarVisible(false);
                        courseapp_zaixianxiaobanke_calendarView.setSelectedDate(new Date());
                        //设置周从开始
                        courseapp_zaixianxiaobanke_calendarView.state()
                                .edit()
                                .setFirstDayOfWeek(1)
                                .setMinimumDate(startDate)
                                .setMaximumDate(endDate)
                                .setCalendarDisplayMode(CalendarMode.WEEKS)
                                .commit();
                        GetZaiXianXiaoBanKeList(startformatDate);
                    } else {
                        GetZaiXianXiaoBanKeList(selectedDate);
                    }

                    // The spinner stops as soon as the request is queued, not when its reply
                    // arrives.
                    mSwiperefresh.setRefreshing(false);
                }
                Toast.makeText(mContext, "刷新成功", Toast.LENGTH_SHORT).show();
            }
        }
    };

    private void XiaLaShuaXin() {
        //刷新
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The delay is the only pause between the pull and the reload. Nothing cancels a
                // message that is waiting.
                mHandler.sendEmptyMessageDelayed(REFRESH_UI, 2000);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 获取在线小班课数据
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String s = msg.obj.toString();
            Gson gson = new Gson();
            String status = JSONObject.parseObject(s).getString("Status");
            if (status.equals("1")) {
                CourseAppZaiXianXiaoBanKeBean courseAppZaiXianXiaoBanKeBean = gson.fromJson(s, CourseAppZaiXianXiaoBanKeBean.class);
                list = courseAppZaiXianXiaoBanKeBean.getData();
                if (list == null) {
                    youshujushi.setVisibility(View.GONE);
                    meiyoushujushi.setVisibility(View.VISIBLE);
                    courseapp_zaixianxiaobanke_meiyoudenglu.setVisibility(View.GONE);
                } else {
                    youshujushi.setVisibility(View.VISIBLE);
                    meiyoushujushi.setVisibility(View.GONE);
                    courseapp_zaixianxiaobanke_meiyoudenglu.setVisibility(View.GONE);
                    lists.clear();
                    lists.addAll(list);
                    // Builds the adapter on the first load and afterwards only tells it that lists
                    // changed.
                    initData();
                }
            } else {
                CourseAppZaiXianXiaoBanKeBean courseAppZaiXianXiaoBanKeBean = gson.fromJson(s, CourseAppZaiXianXiaoBanKeBean.class);
                String errorCode = courseAppZaiXianXiaoBanKeBean.getErrorCode();
                if ("100".equals(errorCode)) {
                    youshujushi.setVisibility(View.GONE);
                    meiyoushujushi.setVisibility(View.GONE);
                    courseapp_zaixianxiaobanke_meiyoudenglu.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * 请求在线小班课列表
     */
    private void GetZaiXianXiaoBanKeList(String zaixiandate) {
        // The JSON body has the single field "time", for example {"time":"yyyy-MM-dd"}.
        Map<String, Object> params = new HashMap<>();
        params.put("time", zaixiandate);
        org.json.JSONObject jsonObject = new org.json.JSONObject(params);
        // Because the body is not null, Volley's JsonObjectRequest sends this as a POST.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                "https://api.village.example/rbg/api/OnLine/GetOnlineList",
                jsonObject,
                new com.android.volley.Response.Listener<org.json.JSONObject>() {
                    @Override
                    public void onResponse(org.json.JSONObject response) {
                        // The reply is stored in the json field and then handed through a worker
                        // thread to handler.
                        json = response.toString();
                        Log.e("课程预约中的---在线小班课--", json);
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                Message msg = handler.obtainMessage();
                                msg.obj = json;
                                handler.sendMessage(msg);
                            }
                        }.start();
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.i("错误信息", error.toString());
                        // On a network error, only a toast is shown. The panels and lists stay as
                        // they were.
                        Toast.makeText(mContext, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Access-Token", token);
                headers.put("Access-Value", id);
                return headers;
            }
        };
        //将请求添加到请求队列中
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    private void initData() {
        if (mAdapter == null) {
            // The adapter gets the shared lists, the current credentials and the evaluation count
            // at the moment it is built.
            mAdapter = new ZaiXianXiaoBanKeAdapter(mContext, lists, token, id, data);
            mMylistview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /*
定义广播接收者接收退出登录广播，重新加载信息
*/
    private class UpdateIpSelectCity extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("广播", "UpdateIpSelectCity onReceive 广播接受者");
            String action = intent.getAction();
            String name = intent.getStringExtra("name");
            Log.e("一对一课程接收广播", action + "-----" + name);
            //清空本地存储sharedPreference
            SharedPreferencesUtil.clear(mContext);
            token = "";
            id = "";
            if (mAdapter != null) {
                lists.clear();
                mAdapter.notifyDataSetChanged();
                // Reloads startformatDate, not selectedDate, even if the calendar still shows
                // another selected day.
                GetZaiXianXiaoBanKeList(startformatDate);
            } else {
                GetZaiXianXiaoBanKeList(startformatDate);
            }
        }
    }

    /*
定义广播接收者接收刷新在线小班课广播，重新加载信息
*/
    private class ShuaXinUpdateIpSelectCity extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("广播", "UpdateIpSelectCity onReceive 广播接受者");
            String action = intent.getAction();
            String name = intent.getStringExtra("name");
            Log.e("一对一课程接收广播", action + "-----" + name);

            if (mAdapter != null) {
                lists.clear();
                mAdapter.notifyDataSetChanged();
                GetZaiXianXiaoBanKeList(startformatDate);
            } else {
                GetZaiXianXiaoBanKeList(startformatDate);
            }
        }
    }

}
