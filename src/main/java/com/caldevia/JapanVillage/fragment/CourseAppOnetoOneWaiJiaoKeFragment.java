/*
 * Shows a paged list of one-to-one lessons for a day picked on a one-week calendar strip, with
 * pull-to-refresh, load-more and a time-of-day/teacher filter. Every fetch goes through
 * GetOnoToOneWaiJiaoKeList, which queues a Volley JSON request. Its response is passed through a
 * short background thread to the main-thread `handler`, which parses it, appends rows to the
 * shared `lists` and switches between the list, empty and login panels. Calendar taps, refresh,
 * paging, onResume and three broadcast receivers (registered in onCreate, unregistered in
 * onDestroy) share `lists`, `curr`, `totolCount`, `selectedDate`, `shangKeTime` and
 * `teacherSelect`. Because the handler only appends, callers clear `lists` before asking for page
 * 1.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.LoginActivity;
import com.caldevia.JapanVillage.activity.SelectPicPopupWindow;
import com.caldevia.JapanVillage.adapter.CourseAppointmentOnetoOneWaiJiaoKeAdapter;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.CourseAppOneToOneWaiJiaoKeBean;
import com.caldevia.JapanVillage.bean.QiangZhiPingJiaBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.view.LoadMoreListener;
import com.caldevia.JapanVillage.view.MyListView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

//上午 下午 晚上 对应 1 2 3
public class CourseAppOnetoOneWaiJiaoKeFragment extends Fragment {
    /**
     * Message code for mHandler; pull-to-refresh sends it with a 2 s delay instead of fetching
     * directly.
     */
    public final int REFRESH_UI = 0x00;  //刷新UI
    public FragmentActivity mContext;
    private SwipeRefreshLayout mSwiperefresh;
    private MyListView mMylistview;
    private CourseAppointmentOnetoOneWaiJiaoKeAdapter mAdapter;
    /**
     * Backing list handed to the adapter in initData; the response handler appends each page here,
     * so it is cleared before any page-1 reload.
     */
    private List<CourseAppOneToOneWaiJiaoKeBean.DataBean.DataListBean> lists = new ArrayList<>();
    /**
     * Runs the delayed refresh on the main thread. The reload happens only if the spinner is still
     * showing; the toast and the page reset run either way.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REFRESH_UI) {
                if (mSwiperefresh.isRefreshing()) {
                    lists.clear();
                    mAdapter.notifyDataSetChanged();
                    // No day has been tapped yet, so the calendar is reset to today and the
                    // one-week range, and today's page 1 is loaded.
                    if (selectedDate == null) {
                        materialCalendarView.setTopbarVisible(false);
                        materialCalendarView.setSelectedDate(new Date());
                        materialCalendarView.state().edit()
                                .setFirstDayOfWeek(1)
                                .setMinimumDate(startDate)
                                .setMaximumDate(endDate)
                                .setCalendarDisplayMode(CalendarMode.WEEKS)
                                .commit();
                        GetOnoToOneWaiJiaoKeList(startformatDate, 1, "", "");
                    } else {
                        GetOnoToOneWaiJiaoKeList(selectedDate, 1, "", "");
                    }
                    // The spinner stops as soon as the request is queued, not when the response
                    // arrives.
                    mSwiperefresh.setRefreshing(false);
                }
                Toast.makeText(mContext, "刷新成功", Toast.LENGTH_SHORT).show();
                // Restarting at page 1 means the next load-more asks for page 2.
                curr = 1;
            }
        }
    };
    private MaterialCalendarView materialCalendarView;
    /**
     * yyyy-MM-dd of the last tapped day. It stays null until the first tap, and refresh and
     * load-more check it to choose between this and startformatDate.
     */
    private String selectedDate;
    /**
     * One week after startDate; together they bound the selectable days on the calendar.
     */
    private Date endDate;
    private Date startDate;
    CalendarDay currentDate;
    /**
     * Today's date in yyyy-MM-dd. onResume and all three receivers load this date even after a
     * different day was tapped.
     */
    private String startformatDate;
    private View one_to_one_waijiaoke;
    private String token;
    /**
     * One-based page index shared by refresh, calendar taps, load-more and the filter receiver.
     */
    private int curr;
    /**
     * Total row count from the last successful response; load-more derives the page count from it.
     */
    private int totolCount;
    private List<CourseAppOneToOneWaiJiaoKeBean.DataBean.DataListBean> list;
    private String json;
    private String id;
    private LinearLayout meiyoushujushi;
    private LinearLayout youshujushi;
    private UpdateIpSelectCity updateIpSelectCity;
    private List<CourseAppOneToOneWaiJiaoKeBean.DataBean.TeacherListBean> teacherList;
    private ImageView iv_shaixuan;
    /**
     * Time-of-day filter label taken from broadcasts. While it is non-empty, onResume skips its
     * reload so a filtered list is not replaced.
     */
    private String shangKeTime;
    private String teacherSelect;
    private LinearLayout meiyoudenglu;
    private ShuaXinUpdateIpSelectCity shuaXinupdateIpSelectCity;
    private TuiChuDengluUpdateIpSelectCity tuiChuDengluupdateIpSelectCity;
    /**
     * Pending-evaluation count from the last ForceEvaluate response.
     */
    private int data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        updateIpSelectCity = new UpdateIpSelectCity();
        //注册筛选老师的广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ShaiXuanTeacher");
        mContext.registerReceiver(updateIpSelectCity, intentFilter);
        //注册退出登录的广播
        TuiChuDengluGuangBo();
        //注册刷新的广播
        ShuaXin();

    }

    //注册刷新的广播
    private void ShuaXin() {
        shuaXinupdateIpSelectCity = new ShuaXinUpdateIpSelectCity();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("yiduiyiwaijiaokeshuaxin");
        mContext.registerReceiver(shuaXinupdateIpSelectCity, intentFilter);
    }

    //注册退出登录的广播
    private void TuiChuDengluGuangBo() {
        tuiChuDengluupdateIpSelectCity = new TuiChuDengluUpdateIpSelectCity();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("tuichudenglu");
        mContext.registerReceiver(tuiChuDengluupdateIpSelectCity, intentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        mContext = getActivity();
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        if (null != mAdapter) {
            lists.clear();
            mAdapter.notifyDataSetChanged();
            if (TextUtils.isEmpty(shangKeTime)) {
                GetOnoToOneWaiJiaoKeList(startformatDate, 1, "", "");
            }
        } else {
            if (TextUtils.isEmpty(shangKeTime)) {
                GetOnoToOneWaiJiaoKeList(startformatDate, 1, "", "");
            }
        }


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //切换到这个fragment显示时重新读取登录信息
            mContext = getActivity();
            token = SharedPreferencesUtil.getString(mContext, "Token", "");
            id = SharedPreferencesUtil.getString(mContext, "id", "");
        }
    }

    /**
     * Posts with the same two headers. The body of a successful reply goes through a thread to
     * qingzhipingjiahandler, and errors go only to the superclass.
     */
    private void GetForceEvaluate() {
        OkHttpUtils.post("https://www.lesson-app.example/rbg/api/UserHome/ForceEvaluate")// 请求方式和请求url
                .headers("Access-Token", token)             // 请求头
                .headers("Access-Value", id)             // 请求头
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String s, Call call, Response response) {
                        Log.e("强制评价--", s);
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                Message msg = qingzhipingjiahandler.obtainMessage();
                                msg.obj = s;//和你要传送的信息，(可以是String，Object等)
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
     * With Status "1", it reads the pending count. A count of 1 to 3 only shows a reminder toast,
     * for example 2. A count above 3, for example 5, also broadcasts "qiangzhipingjia". A count of
     * 0 or less does nothing.
     */
    Handler qingzhipingjiahandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {   //处理传递过来的消息
            super.handleMessage(msg);
            String ss = msg.obj.toString();
            Gson gson = new Gson();
            String statuse = JSONObject.parseObject(ss).getString("Status");
            if ("1".equals(statuse)) {
                QiangZhiPingJiaBean qiangZhiPingJiaBean = gson.fromJson(ss, QiangZhiPingJiaBean.class);
                data = qiangZhiPingJiaBean.getData();
                if (data > 0) {
                    if (data > 3) {
                        Toast.makeText(mContext, "您有" + data + "个待评价课程，正前往评价页面", Toast.LENGTH_LONG).show();
                        //强制评价的课程大于3个时发送广播
                        fasongqingzhipingjiaguangbo();

                    } else {
                        Toast.makeText(mContext, "您有" + data + "个待评价课程，请及时评价", Toast.LENGTH_LONG).show();

                    }
                }


            }
        }
    };

    /**
     * The action string must match the receiver registered for it elsewhere.
     */
    private void fasongqingzhipingjiaguangbo() {
        Intent intent = new Intent();
        //action与接收器相同
        intent.setAction("qiangzhipingjia");
        intent.putExtra("name", "sample_user");   //绑定参数，可以是多个参数
        mContext.sendBroadcast(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mContext.unregisterReceiver(updateIpSelectCity);
        // 记得取消注册
        mContext.unregisterReceiver(tuiChuDengluupdateIpSelectCity);
        // 记得取消注册
        mContext.unregisterReceiver(shuaXinupdateIpSelectCity);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Paging starts at page 1 before the first load in onResume.
        super.onActivityCreated(savedInstanceState);
        curr = 1;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        one_to_one_waijiaoke = View.inflate(mContext, R.layout.one_to_one_waijiaoke, null);
        youshujushi = (LinearLayout) one_to_one_waijiaoke.findViewById(R.id.courseapp_OneToOneWaijiao_ll_youshujushi);
        meiyoushujushi = (LinearLayout) one_to_one_waijiaoke.findViewById(R.id.courseapp_OneToOneWaijiao_ll_meiyoushujushi);

        materialCalendarView = (MaterialCalendarView) one_to_one_waijiaoke.findViewById(R.id.calendarView);

        iv_shaixuan = (ImageView) one_to_one_waijiaoke.findViewById(R.id.iv_shaixuan);

        meiyoudenglu = (LinearLayout) one_to_one_waijiaoke.findViewById(R.id.courseapp_OneToOneWaijiao_meiyoudenglu);

        TextView denglu = (TextView) one_to_one_waijiaoke.findViewById(R.id.courseapp_OneToOneWaijiao_denglu);

        denglu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ii = new Intent(mContext, LoginActivity.class);
                startActivity(ii);
            }
        });
        materialCalendarView.setTopbarVisible(false);
        materialCalendarView.setSelectedDate(new Date());//默认选择当日日期

        // 7*24*60*60*1000 is 604,800,000 ms, which still fits in an int before it is added to the
        // long time.
        long time = System.currentTimeMillis();
        startDate = new Date(time);
        endDate = new Date(time + 7 * 24 * 60 * 60 * 1000);

        // Same yyyy-MM-dd pattern the date listener uses, so the server gets one date format.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        startformatDate = f.format(startDate);
        materialCalendarView.state().edit()
                .setFirstDayOfWeek(1)//设置第一个日期从周几开始
                .setMinimumDate(startDate)//设置显示时间的开始时间
                .setMaximumDate(endDate)//设置显示时间的结束时间
                .setCalendarDisplayMode(CalendarMode.WEEKS)//按周呈现
                .commit();
        // A tap stores the day, resets paging and the list footer, and loads page 1 of that day.
        // Both branches send the same request, and only an existing adapter needs its list cleared
        // first. The time and teacher filters are sent empty here, although shangKeTime keeps its
        // value.
        materialCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, @Nullable CalendarDay date, boolean selected) {
                if (date != null) {
                    Date date1 = date.getDate();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    selectedDate = sdf.format(date1);
                    //日历控件点击刷新
                    curr = 1;
                    mMylistview.refreshComplete();
                    if (null != mAdapter) {
                        lists.clear();
                        mAdapter.notifyDataSetChanged();
                        GetOnoToOneWaiJiaoKeList(selectedDate, 1, "", "");
                    } else {
                        GetOnoToOneWaiJiaoKeList(selectedDate, 1, "", "");
                    }
                }
            }
        });
        mSwiperefresh = (SwipeRefreshLayout) one_to_one_waijiaoke.findViewById(R.id.courseappointment_onetoonewaijiaoke_swiperefresh);
        mMylistview = (MyListView) one_to_one_waijiaoke.findViewById(R.id.courseappointment_onetoonewaijiaoke_mylistview);


        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent,
                R.color.colorPrimary, R.color.colorAccent);
        /**
         *
         * 下拉刷新
         */
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            // It doesn't fetch here. mHandler runs after 2 s, and by then it reloads only if the
            // spinner is still on.
            @Override
            public void onRefresh() {
                mHandler.sendEmptyMessageDelayed(REFRESH_UI, 2000);
                //页码归1
                curr = 1;
                mMylistview.refreshComplete();//如果加载完成后，刷新底部还是加载，需要重置状态
            }
        });

        // After a 2 s delay, it advances the page and compares it with ceil(totolCount / 10),
        // where 10 matches the pageSize in the request. With 23 rows there are 3 pages: curr 2 and
        // 3 fetch, and curr 4 ends loading. With 20 rows there are 2 pages.
        mMylistview.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        curr++;
                        int tot = totolCount % 10 == 0 ? totolCount / 10 : totolCount / 10 + 1;
                        if (curr <= tot) {
                            if (null == selectedDate) {
                                GetOnoToOneWaiJiaoKeList(startformatDate, curr, "", "");

                            } else {
                                GetOnoToOneWaiJiaoKeList(selectedDate, curr, "", "");

                            }
                            // This runs before the response arrives; the handler appends the rows
                            // later and initData notifies again.
                            mAdapter.notifyDataSetChanged();
                            mMylistview.loadMoreComplete();
                        } else {
                            mMylistview.loadMoreEnd();
                        }

                    }
                }, 2000);
            }
        });
        // The teacher choices come from the last successful response, so the filter opens only
        // after a load returned a non-empty teacher list.
        iv_shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != teacherList && teacherList.size() > 0) {
                    Intent intent = new Intent(mContext, SelectPicPopupWindow.class);
                    intent.putExtra("teacherList", (Serializable) teacherList);
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, "暂无筛选信息", Toast.LENGTH_SHORT).show();

                }

            }
        });
        return one_to_one_waijiaoke;
    }

    /**
     * Builds the JSON body for one page. The curr parameter hides the field, and pageSize 10 must
     * stay in step with the page count in load-more.
     */
    private void GetOnoToOneWaiJiaoKeList(String time, int curr, String ShangKeTime, String TeacherName) {
        Map<String, Object> map = new HashMap<>();
        map.put("time", time);
        map.put("TeacherType", "1");
        map.put("pageIndex", curr);
        map.put("pageSize", 10);
        // Maps the labels to TimeType as the class comment gives them: "上午" 1, "下午" 2, "晚上" 3.
        // Null, an empty string or any other label sends 0.
        if ("上午".equals(ShangKeTime)) {
            map.put("TimeType", 1);
        } else if ("下午".equals(ShangKeTime)) {
            map.put("TimeType", 2);
        } else if ("晚上".equals(ShangKeTime)) {
            map.put("TimeType", 3);
        } else {
            map.put("TimeType", 0);

        }
        map.put("TeacherName", TeacherName);


        // Volley sends this constructor's request as a POST because a body is given.
        JsonObjectRequest jsonRequest = new JsonObjectRequest("https://www.lesson-app.example/rbg/api/ForeignTeaching/GetForeignTeachingListApp", new org.json.JSONObject(map),
                new com.android.volley.Response.Listener<org.json.JSONObject>() {
                    @Override
                    public void onResponse(final org.json.JSONObject arg0) {
                        json = arg0.toString();
                        Log.e("课程预约-1对1外教课", json);
                        // The thread only posts the string; parsing and view updates run on the
                        // main thread in `handler`.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                Message msg = handler.obtainMessage();
                                msg.obj = json;//和你要传送的信息，(可以是String，Object等)
                                handler.sendMessage(msg);
                            }
                        }.start();
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                Log.i("错误信息", arg0.toString());
            }
        }) {
            /**
             * 这里设置请求的header
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Access-Token", token);
                headers.put("Access-Value", id);
                return headers;
            }
        };
        //将请求加入全局队列中
        MyApplication.getInstance().addToRequestQueue(jsonRequest);

    }

    /**
     * Status "1" gives the page rows, total count and teacher list. A null or empty page shows the
     * empty panel, and rows are appended before the adapter is refreshed. Any other Status shows
     * the login prompt only when ErrorCode is "100"; otherwise the views stay as they are.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {   //处理传递过来的消息
            super.handleMessage(msg);
            String ss = msg.obj.toString();
            Gson gson = new Gson();
            String statuse = JSONObject.parseObject(ss).getString("Status");
            if (statuse.equals("1")) {
                list = gson.fromJson(ss, CourseAppOneToOneWaiJiaoKeBean.class).getData().getDataList();
                totolCount = gson.fromJson(ss, CourseAppOneToOneWaiJiaoKeBean.class).getData().getTotolCount();
                teacherList = gson.fromJson(ss, CourseAppOneToOneWaiJiaoKeBean.class).getData().getTeacherList();
                if (list == null) {
                    youshujushi.setVisibility(View.GONE);
                    meiyoushujushi.setVisibility(View.VISIBLE);
                } else if (list.size() == 0) {
                    youshujushi.setVisibility(View.GONE);
                    meiyoushujushi.setVisibility(View.VISIBLE);

                } else {
                    youshujushi.setVisibility(View.VISIBLE);
                    meiyoushujushi.setVisibility(View.GONE);
                    lists.addAll(list);
                    initData();
                }


            } else {
                CourseAppOneToOneWaiJiaoKeBean bean = gson.fromJson(ss, CourseAppOneToOneWaiJiaoKeBean.class);
                if ("100".equals(bean.getErrorCode())) {
                    youshujushi.setVisibility(View.GONE);
                    meiyoushujushi.setVisibility(View.GONE);
                    meiyoudenglu.setVisibility(View.VISIBLE);
                }


            }
        }
    };

    /**
     * Creates the adapter once over the shared `lists`, passing the token and id current at that
     * time; later calls only notify it.
     */
    private void initData() {
        //给列表设置适配器
        if (mAdapter == null) {
            mAdapter = new CourseAppointmentOnetoOneWaiJiaoKeAdapter(mContext, lists, token, id);
            mMylistview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * On logout it takes the filter extras from the intent and wipes the token and all stored
     * preferences. It then reloads today's page 1 with those filters.
     */
    private class TuiChuDengluUpdateIpSelectCity extends BroadcastReceiver {
        public TuiChuDengluUpdateIpSelectCity() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("一对一外教退出登录的广播", "退出登录接收到 广播接受者");
            String action = intent.getAction();

            String stringExtra = intent.getStringExtra("name");
            shangKeTime = intent.getStringExtra("ShangKeTime");
            teacherSelect = intent.getStringExtra("TeacherSelect");

            token = "";
            SharedPreferencesUtil.clear(mContext);
            if (null != mAdapter) {
                lists.clear();
                mAdapter.notifyDataSetChanged();
                GetOnoToOneWaiJiaoKeList(startformatDate, 1, shangKeTime, teacherSelect);

            } else {
                GetOnoToOneWaiJiaoKeList(startformatDate, 1, shangKeTime, teacherSelect);

            }
        }
    }

    /**
     * Reloads today's page 1 and keeps the current filters; it does not read new filter extras.
     */
    private class ShuaXinUpdateIpSelectCity extends BroadcastReceiver {
        public ShuaXinUpdateIpSelectCity() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("广播", "UpdateIpSelectCity onReceive 广播接受者");
            String action = intent.getAction();
            String stringExtra = intent.getStringExtra("name");
            Log.e("一对一课程接收广播", action + "-----" + stringExtra);


            if (null != mAdapter) {
                lists.clear();
                mAdapter.notifyDataSetChanged();
                GetOnoToOneWaiJiaoKeList(startformatDate, 1, shangKeTime, teacherSelect);

            } else {
                GetOnoToOneWaiJiaoKeList(startformatDate, 1, shangKeTime, teacherSelect);

            }
        }
    }

    /**
     * Stores the time-of-day and teacher filters from the intent, resets paging and reloads
     * today's page 1 with them, not the tapped day. An absent extra becomes null, which the
     * request maps to TimeType 0.
     */
    private class UpdateIpSelectCity extends BroadcastReceiver {
        public UpdateIpSelectCity() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("广播", "筛选老师接收到 广播接受者");
            String action = intent.getAction();
            String stringExtra = intent.getStringExtra("name");
            shangKeTime = intent.getStringExtra("ShangKeTime");
            teacherSelect = intent.getStringExtra("TeacherSelect");
            Log.e("一对一课程接收广播", action + "-----" + stringExtra);
            curr = 1;

            if (null != mAdapter) {
                lists.clear();
                mAdapter.notifyDataSetChanged();
                GetOnoToOneWaiJiaoKeList(startformatDate, 1, shangKeTime, teacherSelect);

            } else {
                GetOnoToOneWaiJiaoKeList(startformatDate, 1, shangKeTime, teacherSelect);

            }
        }
    }
}
