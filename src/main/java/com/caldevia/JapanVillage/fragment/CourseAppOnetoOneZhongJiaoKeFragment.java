/*
 * Shows a one-week calendar strip above a paged list of one-to-one courses for the chosen day, and
 * reloads that list whenever the date, a filter or the login state changes.
 * GetOnoToOneZhongJiaoKeList posts a JSON body through Volley; the reply is handed via a
 * short-lived thread to `handler`, which switches between the data, empty and not-logged-in
 * panels, appends the page to `lists` and calls initData to create or refresh the adapter. Shared
 * state ties the callbacks together: `curr` is the page counter, `selectedDate` stays null until a
 * day is tapped (then `startformatDate`, today, is used), and `shangKeTime`/`teacherSelect` hold
 * filter values from broadcasts. Three receivers registered in onCreate and unregistered in
 * onDestroy trigger the filter, refresh and logout reloads, each clearing `lists` before fetching
 * page 1 again.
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
import com.lzy.okhttputils.request.PostRequest;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.LoginActivity;
import com.caldevia.JapanVillage.activity.SelectPicPopupWindowZhongJiao;
import com.caldevia.JapanVillage.adapter.CourseAppointmentOnetoOneZhongJiaoKeAdapter;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.CourseAppOneToOneZhongJiaoKeBean;
import com.caldevia.JapanVillage.bean.QiangZhiPingJiaBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.view.LoadMoreListener;
import com.caldevia.JapanVillage.view.MyListView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**外教课一对一预约中教课界面
 *
 */
public class CourseAppOnetoOneZhongJiaoKeFragment extends Fragment {
    /**
     * Activity this fragment runs in; onCreate uses it to register the receivers and onDestroy
     * uses it to unregister them, so it must stay the same activity between the two.
     */
    public FragmentActivity mContext;
    private View one_to_one_zhongjiaoke;
    private SwipeRefreshLayout mSwiperefresh;
    private MaterialCalendarView materialCalendarView;
    CalendarDay currentDate;
    private MyListView mMylistview;
    private LinearLayout youshujushi;
    private LinearLayout meiyoushujushi;
    /**
     * Page counter for load-more, 1-based; date changes, pull-to-refresh and the filter receiver
     * put it back to 1.
     */
    private int curr;//当前页数
    /**
     * Day picked in the calendar as "yyyy-MM-dd"; null means no pick yet, and every reload then
     * falls back to startformatDate.
     */
    private String selectedDate;
    /**
     * Rows of the most recent response only; accumulated rows live in `lists`.
     */
    private List<CourseAppOneToOneZhongJiaoKeBean.DataBean.DataListBean> list;
    /**
     * Total row count reported by the server; onLoadMore derives the last page from it.
     */
    private int totolCount;
    private CourseAppointmentOnetoOneZhongJiaoKeAdapter mAdapter;
    private LinearLayout meiyoudenglu;
    private String token;
    private String id;
    private ImageView iv_zhongjiaoke_shaixuan;//筛选控件
    /**
     * Teacher choices from the latest successful response, passed to the filter screen when the
     * filter icon is tapped.
     */
    private List<CourseAppOneToOneZhongJiaoKeBean.DataBean.TeacherListBean> teacherList;
    private Date startDate;
    private Date endDate;
    private String startformatDate;
    private UpdateIpSelectCity updateIpSelectCity;
    /**
     * Time-of-day filter from the filter broadcast; while it is non-empty, onResume skips its
     * automatic reload so a filtered list is not replaced by an unfiltered page.
     */
    private String shangKeTime;
    private String teacherSelect;
    private TuiChuDengluUpdateIpSelectCity tuiChuDengluupdateIpSelectCity;
    private ShuaXinUpdateIpSelectCity shuaXinupdateIpSelectCity;

    /**
     * Reads the credentials used as request headers and registers the three receivers on the
     * activity context, so they keep receiving until onDestroy even while the view is gone.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        updateIpSelectCity = new UpdateIpSelectCity();
        IntentFilter updateIpSelectCity_filter = new IntentFilter();
        updateIpSelectCity_filter.addAction("ZhongJiaoKeShaiXuanTeacher");
        mContext.registerReceiver(updateIpSelectCity, updateIpSelectCity_filter);
        TuiChuDengluGuangBo();
        ShuaXin();
    }
    //刷新的广播
    private void ShuaXin(){
        shuaXinupdateIpSelectCity = new ShuaXinUpdateIpSelectCity();
        IntentFilter filter = new IntentFilter();
        filter.addAction("yiduiyizhongjiaokeshuaxin");
        mContext.registerReceiver(shuaXinupdateIpSelectCity,filter);
    }
    /**
     * 退出登录的广播
     */
    private void TuiChuDengluGuangBo() {
        // Registered like the other two receivers so the list resets and credentials are dropped
        // when the logout action is broadcast.
        tuiChuDengluupdateIpSelectCity = new TuiChuDengluUpdateIpSelectCity();
        IntentFilter updateIpSelectCity_filter = new IntentFilter();
        updateIpSelectCity_filter.addAction("tuichudenglu");
        mContext.registerReceiver(tuiChuDengluupdateIpSelectCity, updateIpSelectCity_filter);
    }

    /**
     * Rereads credentials in case they changed while another screen was on top, then reloads page
     * 1 unless a time filter is active. Before the adapter exists `lists` is still empty, so only
     * the adapter branch needs to clear it; the date falls back to today when no day was picked.
     */
    @Override
    public void onResume() {
        super.onResume();
        mContext = getActivity();
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        if (mAdapter != null) {
            if (TextUtils.isEmpty(shangKeTime)) {
                lists.clear();//如果集合中有数据的时候就清空
                mAdapter.notifyDataSetChanged();
                GetOnoToOneZhongJiaoKeList(selectedDate != null ? selectedDate : startformatDate, 1, "", "");
            }
        } else {
            if (TextUtils.isEmpty(shangKeTime)) {
                GetOnoToOneZhongJiaoKeList(selectedDate != null ? selectedDate : startformatDate, 1, "", "");
            }
        }

    }

    /**
     * Refreshes the header credentials whenever the fragment becomes the visible page, so the next
     * request carries the current login.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser==true) {
            mContext = getActivity();
            token = SharedPreferencesUtil.getString(mContext, "Token", "");
            id = SharedPreferencesUtil.getString(mContext, "id", "");
        }
    }

    /**
     * Last list response text; onResponse writes it and the relay thread reads it.
     */
    private String json;

    /**
     * 强制评价
     */
    Handler qingzhipingjiahandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String result = msg.obj.toString();
            Gson gson = new Gson();
            JSONObject object = JSONObject.parseObject(result);
            String Status = object.getString("Status");
            if ("1".equals(Status)) {
                QiangZhiPingJiaBean bean = gson.fromJson(result, QiangZhiPingJiaBean.class);
                data = bean.getData();
                if (data > 0) {
                    if (data > 3) {
                        Toast.makeText(mContext, "您有" + data + "个待评价课程，正前往评价页面", Toast.LENGTH_LONG).show();
                        fasongqingzhipingjiaguangbo();//发送广播
                    } else {
                        Toast.makeText(mContext, "您有" + data + "个待评价课程，请及时评价", Toast.LENGTH_LONG).show();
                    }
                }
            }


        }
    };

    /**
     * 发送广播
     * 如果数据大于三个子就发送广播让其跳转到评价页面
     */
    private void fasongqingzhipingjiaguangbo() {
        // Broadcasts the "qiangzhipingjia" action on the activity context; any receiver for it
        // decides what to open.
        Intent intent = new Intent();
        intent.setAction("qiangzhipingjia");
        intent.putExtra("name", "demo_user");
        mContext.sendBroadcast(intent);
    }

    /**
     * Pending-evaluation count from the last successful ForceEvaluate reply.
     */
    private int data;

    /**
     * POSTs the pending-evaluation query with the stored credentials as headers; the success body
     * is relayed through a new thread to qingzhipingjiahandler so parsing and toasts happen on the
     * handler's thread.
     */
    private void GetForceEvaluate() {
        PostRequest headers = (PostRequest) OkHttpUtils.post("https://api.courses.example/rbg/api/UserHome/ForceEvaluate").
                headers("Access-Token", token).
                headers("Access-Value", id);
        headers.execute(new StringCallback() {
            @Override
            public void onSuccess(final String s, Call call, Response response) {
                Log.e("强制评价--", s);
                new Thread() {
                    public void run() {
                        super.run();
                        Message message = qingzhipingjiahandler.obtainMessage();
                        message.obj = s;
                        qingzhipingjiahandler.sendMessage(message);
                    }
                }.start();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A failed call only reaches the library default; no toast or retry follows.
                super.onError(call, response, e);


            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Unregisters all three receivers registered in onCreate; each must have been registered
     * exactly once on this same context or unregisterReceiver throws.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mContext.unregisterReceiver(updateIpSelectCity);
        mContext.unregisterReceiver(tuiChuDengluupdateIpSelectCity);
        mContext.unregisterReceiver(shuaXinupdateIpSelectCity);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts paging at page 1 before any load-more can run.
        curr = 1;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout params in the root of the layout file are not
        // applied by a container.
        one_to_one_zhongjiaoke = View.inflate(mContext, R.layout.one_to_one_zhongjiaoke, null);
        youshujushi = one_to_one_zhongjiaoke.findViewById(R.id.courseapp_OneToOneZhongjiao_ll_youshujushi);
        meiyoushujushi = one_to_one_zhongjiaoke.findViewById(R.id.courseapp_OneToOneZhongjiao_ll_meiyoushujushi);
        materialCalendarView = one_to_one_zhongjiaoke.findViewById(R.id.courseapp_OneToOneZhongjiao_calendarView);
        materialCalendarView.setTopbarVisible(false);
        materialCalendarView.setSelectedDate(new Date());
        iv_zhongjiaoke_shaixuan = one_to_one_zhongjiaoke.findViewById(R.id.iv_zhongjiaoke_shaixuan);
        meiyoudenglu = one_to_one_zhongjiaoke.findViewById(R.id.courseapp_OneToOneZhongjiao_meiyoudenglu);
        TextView denglu = one_to_one_zhongjiaoke.findViewById(R.id.courseapp_OneToOneZhongjiao_denglu);
        denglu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        });

//获取当前日期时间戳 加七天时间戳 结束时间戳
        final long startTime = System.currentTimeMillis();
        startDate = new Date(startTime);
        endDate = new Date(startTime + 7 * 24 * 3600 * 1000L);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date as "yyyy-MM-dd"; it is the default date for every request until a day is
        // tapped.
        startformatDate = dateFormat.format(startDate);
        selectedDate = null;

        // Week mode starting on Sunday with the bounds above keeps the strip to one selectable
        // week; the same call is repeated when pull-to-refresh runs with no day picked.
        materialCalendarView.state().edit().setFirstDayOfWeek(Calendar.SUNDAY).setMinimumDate(startDate).setMaximumDate(endDate).setCalendarDisplayMode(CalendarMode.WEEKS).commit();
        materialCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                if (date != null) {
                    Date date1 = date.getDate();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String format = simpleDateFormat.format(date1);
                    selectedDate = format;
                    curr = 1;
                    mMylistview.refreshComplete();
                    if (mAdapter != null) {
                        lists.clear();//每次重新选择时间就需要清空
                        mAdapter.notifyDataSetChanged();
                        GetOnoToOneZhongJiaoKeList(selectedDate, 1, "", "");
                    }else {
                        GetOnoToOneZhongJiaoKeList(selectedDate, 1, "", "");
                    }
                }
            }
        });
        // 1.SwipeRefreshLayout
        mSwiperefresh = one_to_one_zhongjiaoke.findViewById(R.id.courseapp_OneToOneZhongjiao_swiperefresh);
        // 2. MyListView
        mMylistview = one_to_one_zhongjiaoke.findViewById(R.id.courseapp_OneToOneZhongjiao_mylistview);

        /**
         3.设置下拉颜色变换
         */
        mSwiperefresh.setColorSchemeResources(
                R.color.colorPrimary,
                R.color.colorAccent,
                R.color.colorPrimary,
                R.color.colorAccent);

        /**
         * 4.设置下拉刷新监听
         */

        mSwiperefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {


                    @Override
                    public void onRefresh() {
                        // The reload is deferred 2000 ms to mHandler; curr is reset now so that
                        // delayed call fetches page 1.
                        mHandler.sendEmptyMessageDelayed(REFRESH_UI, 2000);
                        curr = 1;
                        mMylistview.refreshComplete();
                    }
                }
        );
        /**
         * 5.设置上拉加载的监听
         */
        mMylistview.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Runs after a 2 s delay. The page cap is totolCount / 10 + 1, plus 1 when there
                // is a remainder, which is one more than the page count for pages of 10. Example:
                // totolCount 25 gives 2 + 1 + 1 = 4, so curr 2 and 3 load and curr 4 ends;
                // totolCount 20 gives 3, so only curr 2 loads.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        curr++;
                        int i = totolCount / 10 + 1;
                        int tiaoshu = totolCount % 10;
                        if (tiaoshu > 0) {
                            i++;
                        }
                        if (curr < i) {
                            if (selectedDate == null) {
                                GetOnoToOneZhongJiaoKeList(startformatDate, curr, "", "");
                            } else {
                                GetOnoToOneZhongJiaoKeList(selectedDate, curr, "", "");
                            }
                            // The new page arrives asynchronously through `handler`; this notify
                            // only redraws rows already present.
                            mAdapter.notifyDataSetChanged();
                            mMylistview.loadMoreComplete();
                        } else {
                            mMylistview.loadMoreEnd();
                        }
                    }
                }, 2000l);
            }
        });

//筛选的点击事件
        iv_zhongjiaoke_shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the filter screen only when the latest response listed teachers; the cast
                // succeeds only if the runtime list object implements Serializable.
                if (teacherList != null && teacherList.size() > 0) {
                    Intent intent = new Intent(mContext, SelectPicPopupWindowZhongJiao.class);
                    intent.putExtra("teacherList", (Serializable) teacherList);
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, "暂无筛选信息", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return one_to_one_zhongjiaoke;
    }
    /**
     * 处理课程列表请求返回的数据
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String json = msg.obj.toString();
            Gson gson = new Gson();
            JSONObject jsonObject = JSONObject.parseObject(json);

            String status = jsonObject.getString("Status");
            if (status.equals("1")) {
                meiyoudenglu.setVisibility(View.GONE);
                list = gson.fromJson(json, CourseAppOneToOneZhongJiaoKeBean.class).getData().getDataList();
                CourseAppOneToOneZhongJiaoKeBean.DataBean data = gson.fromJson(json, CourseAppOneToOneZhongJiaoKeBean.class).getData();
                totolCount = data.getTotolCount();
                teacherList = gson.fromJson(json, CourseAppOneToOneZhongJiaoKeBean.class).getData().getTeacherList();
                if (list == null) {
                    youshujushi.setVisibility(View.GONE);
                    meiyoushujushi.setVisibility(View.VISIBLE);

                } else if (list.size() == 0) {
                    youshujushi.setVisibility(View.GONE);
                    meiyoushujushi.setVisibility(View.VISIBLE);

                } else {
                    youshujushi.setVisibility(View.VISIBLE);
                    meiyoushujushi.setVisibility(View.GONE);

                    // Appending rather than replacing is what makes load-more work; callers that
                    // want a fresh list clear `lists` before requesting page 1.
                    lists.addAll(list);
                    initData();
                }
            } else {
                CourseAppOneToOneZhongJiaoKeBean bean = gson.fromJson(json, CourseAppOneToOneZhongJiaoKeBean.class);
                String errorCode = bean.getErrorCode();
                if ("100".equals(errorCode)) {
                    youshujushi.setVisibility(View.GONE);
                    meiyoushujushi.setVisibility(View.GONE);
                    meiyoudenglu.setVisibility(View.VISIBLE);

                }

            }


        }
    };
    /**
     * Builds the request body: pageSize 10 matches the divisor used in onLoadMore, and the time
     * filter maps "上午" (morning) to 1, "下午" (afternoon) to 2, "晚上" (evening) to 3 and anything
     * else, including "" or null, to 0. The teacher name is sent as given.
     */
    private void GetOnoToOneZhongJiaoKeList(String time, int page, String timeType, String teacherName) {
        String url = "https://api.courses.example/rbg/api/ForeignTeaching/GetForeignTeachingListApp";
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("time", time);
        map.put("TeacherType", "0");
        map.put("pageIndex", page);
        map.put("pageSize", 10);
        if ("上午".equals(timeType)) {
            map.put("TimeType", 1);
        } else if ("下午".equals(timeType)) {
            map.put("TimeType", 2);
        } else if ("晚上".equals(timeType)) {
            map.put("TimeType", 3);
        } else {
            map.put("TimeType", 0);
        }
        map.put("TeacherName", teacherName);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, new org.json.JSONObject(map), new com.android.volley.Response.Listener<org.json.JSONObject>() {


            @Override
            public void onResponse(org.json.JSONObject response) {
                json = response.toString();//请求到的json数据
                Log.e("课程预约-1对1中教课", json);

                // The reply is relayed through a new thread into `handler`, so all parsing and
                // view updates happen in handleMessage rather than in this callback.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        Message message = handler.obtainMessage();
                        message.obj = json;
                        handler.sendMessage(message);
                    }
                }.start();

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request only logs and toasts; `lists`, the panels and curr are left as
                // they were.
                Log.i("错误信息", error.toString());
                Toast.makeText(mContext, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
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
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest);

    }


    /**
     * 刷新数据更新数据
     */
    private List<CourseAppOneToOneZhongJiaoKeBean.DataBean.DataListBean> lists = new ArrayList<>();

    /**
     * The first non-empty page creates the adapter over `lists` with the current credentials;
     * later pages only notify it because the adapter reads the same list object.
     */
    private void initData() {
        if (mAdapter == null) {
            mAdapter = new CourseAppointmentOnetoOneZhongJiaoKeAdapter(mContext, lists, token, id);
            mMylistview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }

    }


    /**
     * 广播接收者
     */
    private class UpdateIpSelectCity extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("广播", "中教课—筛选老师接收到—广播接受者");
            String action = intent.getAction();
            String name = intent.getStringExtra("name");
            shangKeTime = intent.getStringExtra("ShangKeTime");
            teacherSelect = intent.getStringExtra("TeacherSelect");
            Log.e("一对一课程接收广播", action + "-----" + name);
            Log.e("一对一课程接收广播", shangKeTime + "--" + teacherSelect);
            curr = 1;
            String time = selectedDate == null ? startformatDate : selectedDate;
            if (mAdapter != null) {
                lists.clear();
                mAdapter.notifyDataSetChanged();
                GetOnoToOneZhongJiaoKeList(time, 1, shangKeTime, teacherSelect);
            } else {
                GetOnoToOneZhongJiaoKeList(time, 1, shangKeTime, teacherSelect);
            }

        }
    }


    /**
     * Handles the refresh broadcast by reloading page 1 with the stored filters; it always uses
     * today's date, not selectedDate, and leaves curr unchanged.
     */
    private class ShuaXinUpdateIpSelectCity extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("广播", "UpdateIpSelectCity onReceive 广播接受者");

            Log.e("一对一课程接收广播", intent.getAction() + "-----" + intent.getStringExtra("name"));
            if (mAdapter != null) {
                lists.clear();
                mAdapter.notifyDataSetChanged();
                GetOnoToOneZhongJiaoKeList(startformatDate, 1, shangKeTime, teacherSelect);
            } else {
                GetOnoToOneZhongJiaoKeList(startformatDate, 1, shangKeTime, teacherSelect);
            }
        }
    }


    /**
     * 退出登录的广播接收者
     */
    private class TuiChuDengluUpdateIpSelectCity extends BroadcastReceiver {

        /**
         * Handles the logout broadcast: the filter fields take whatever extras the intent carries
         * (null when absent), the token field is blanked and the stored preferences are cleared,
         * so the reload that follows is sent with an empty Access-Token header.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("广播", "退出登录接收到 广播接受者");

            String action = intent.getAction();
            String name = intent.getStringExtra("name");
            shangKeTime = intent.getStringExtra("ShangKeTime");
            teacherSelect = intent.getStringExtra("TeacherSelect");
            token = "";
            SharedPreferencesUtil.clear(mContext);
            if (mAdapter != null) {
                lists.clear();
                mAdapter.notifyDataSetChanged();
                GetOnoToOneZhongJiaoKeList(startformatDate, 1, shangKeTime, teacherSelect);
            } else {
                GetOnoToOneZhongJiaoKeList(startformatDate, 1, shangKeTime, teacherSelect);
            }

        }
    }

    /**
     * Message code posted by pull-to-refresh and checked in mHandler.
     */
    public final int REFRESH_UI = 0;
    /**
     * Performs the deferred pull-to-refresh. The reload runs only if the spinner is still showing;
     * with no day picked it also restores today's selection and the one-week bounds before
     * fetching. The toast and the curr reset run for every REFRESH_UI message, whether or not a
     * reload happened.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REFRESH_UI) {
                if (mSwiperefresh.isRefreshing()) {
                    lists.clear();//刷新时需要清空
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    if (selectedDate == null) {
                        materialCalendarView.setTopbarVisible(false);
                        materialCalendarView.setSelectedDate(new Date());
                        materialCalendarView.state().edit().setFirstDayOfWeek(Calendar.SUNDAY).setMinimumDate(startDate).setMaximumDate(endDate).setCalendarDisplayMode(CalendarMode.WEEKS).commit();
                        GetOnoToOneZhongJiaoKeList(startformatDate, curr, "", "");
                    } else {
                        GetOnoToOneZhongJiaoKeList(selectedDate, curr, "", "");
                    }
                    mSwiperefresh.setRefreshing(false);
                }
                Toast.makeText(mContext, "刷新成功", Toast.LENGTH_SHORT).show();
                curr = 1;
            }
        }
    };


}
