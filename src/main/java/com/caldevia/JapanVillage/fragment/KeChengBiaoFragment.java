/*
 * Shows a one-week calendar strip and, below it, the course schedule for the chosen day, with
 * separate panels for a filled list, an empty day and a logged-out user. Calendar taps, onResume,
 * pull-to-refresh and two broadcasts all funnel into getKeChengBiao2. Its network callback hands
 * the raw JSON through a short-lived thread to the main-thread handler, which picks the visible
 * panel and refills the shared lists for the adapter. Separately, each time the page becomes
 * visible it asks how many courses await evaluation and may broadcast "qiangzhipingjia". The
 * receivers registered in onCreate are unregistered in onDestroy, so those two methods must stay
 * paired.
 */
package com.caldevia.JapanVillage.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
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
import com.caldevia.JapanVillage.adapter.MyCourseKeChengBiaoAdapter;
import com.caldevia.JapanVillage.bean.QiangZhiPingJiaBean;
import com.caldevia.JapanVillage.bean.myCourseKeChengBiaoBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.view.MyListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

public class KeChengBiaoFragment extends Fragment  {
    private Context mContext;
    /**
     * Today at the moment the view or page was last set up; used as the calendar's minimum date.
     */
    private Date startDate;
    /**
     * Six days after startDate, so the calendar spans seven days; set only in onCreateView.
     */
    private Date endDate;
    private MaterialCalendarView mycourse_kechengbiao_calendarView;
    /**
     * First-day-of-week value, 1 for Sunday through 7 for Saturday, the numbering of
     * java.util.Calendar; set so the week strip starts on today.
     */
    private int XINGQI;
    private LinearLayout mycourse_ll_youshujushi;
    private LinearLayout mycourse_ll_meiyoushujushi;
    private View fragment_mycourse_kechengbiao;
    /**
     * Message code that mHandler acts on; sent only by the pull-to-refresh listener.
     */
    public final int REFRESH_UI=0;
    private SwipeRefreshLayout mSwiperefresh;
    private MyListView mMylistview;
    private MyCourseKeChengBiaoAdapter mAdapter;
    /**
     * Holds the latest parsed response; lists is the list object given to the adapter, and it is
     * refilled from this one.
     */
    private List<myCourseKeChengBiaoBean.DataBean> list;
    private List<myCourseKeChengBiaoBean.DataBean> lists=new ArrayList<>();
    private String token;
    private String id;
    private boolean isFresh=false;
    private String startformatDate;
    /**
     * Last date tapped in the calendar as yyyy-MM-dd; null until the first tap, and refresh paths
     * fall back to startformatDate while it is null.
     */
    private String  selectedDate;
    private String json;
    private int aa=0;
    private LinearLayout meiyoudenglu;
    private TextView mycourse_kechengbiao_denglu;
    /**
     * Pending-evaluation count from the last ForceEvaluate response; read by the toasts and by
     * showDialog's title.
     */
    private int data;
    /**
     * Both receivers are kept in fields so onDestroy can unregister the same instances that
     * onCreate registered.
     */
    private UpdateIpSelectCity updateIpSelectCity;
    private ShuaXinUpdateIpSelectCity shuaXinupdateIpSelectCity;
    /**
     * Handler() with no looper binds to the thread that constructs the fragment, normally the main
     * thread, so view changes here run on the UI thread.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            // msg.obj must be the response string put there by getKeChengBiao2; a null obj would
            // throw here.
            String json=msg.obj.toString();
            Gson gson=new Gson();
            com.alibaba.fastjson.JSONObject jsonObject= JSONObject.parseObject(json);
            String Status=jsonObject.getString("Status");
            String Msg=jsonObject.getString("Msg");
            String Data=jsonObject.getString("Data");
            // Status "1" is the success path; only here is the logged-out panel hidden again.
            if ("1".equals(Status)){
                meiyoudenglu.setVisibility(View.GONE);
                myCourseKeChengBiaoBean myCourseKeChengBiaoBean = gson.fromJson(json, myCourseKeChengBiaoBean.class);
                list = myCourseKeChengBiaoBean.getData();
                // A null Data list and an empty one are treated alike: the empty-day panel
                // replaces the list panel.
                if (list==null){
                    mycourse_ll_youshujushi.setVisibility(View.GONE);
                    mycourse_ll_meiyoushujushi.setVisibility(View.VISIBLE);
                }else {
                    if (list.size()==0){
                        mycourse_ll_youshujushi.setVisibility(View.GONE);
                        mycourse_ll_meiyoushujushi.setVisibility(View.VISIBLE);
                    }else {
                        mycourse_ll_youshujushi.setVisibility(View.VISIBLE);
                        mycourse_ll_meiyoushujushi.setVisibility(View.GONE);
                        // The same list object handed to the adapter in initData is cleared and
                        // refilled instead of being replaced by a new list.
                        lists.clear();
                        lists.addAll(list);
                        initData();
                    }
                }
            }else {
                // Every non-success response is parsed again as the schedule bean to read its
                // error code.
                myCourseKeChengBiaoBean myCourseKeChengBiaoBean = gson.fromJson(json, myCourseKeChengBiaoBean.class);
                String errorCode=myCourseKeChengBiaoBean.getErrorCode();
                // Only error code "100" changes the screen, hiding both schedule panels and
                // showing the login prompt; any other error leaves the panels as they were.
                if ("100".equals(errorCode)){
                    mycourse_ll_youshujushi.setVisibility(View.GONE);
                    mycourse_ll_meiyoushujushi.setVisibility(View.GONE);
                    meiyoudenglu.setVisibility(View.VISIBLE);
                }
            }
        }
    };
    /**
     * Runs the delayed refresh posted by XiaLaShuaXin about 2000 ms after the pull.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(final Message msg) {
            if (msg.what==REFRESH_UI){
                // Work is done only if the spinner is still showing; the success toast below
                // appears either way.
                if (mSwiperefresh.isRefreshing()){
                    if (mAdapter!=null){
                        lists.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    // With no tapped date, the calendar is reset to today and the same seven-day
                    // week before today's schedule is fetched; otherwise the tapped date is
                    // fetched again.
                    if (selectedDate==null){
                        mycourse_kechengbiao_calendarView.setTopbarVisible(false);
                        mycourse_kechengbiao_calendarView.setSelectedDate(new Date());
                        mycourse_kechengbiao_calendarView.state().edit().setFirstDayOfWeek(XINGQI).
                                setMinimumDate(startDate).
                                setMaximumDate(endDate).
                                setCalendarDisplayMode(CalendarMode.WEEKS).
                                commit();
                        getKeChengBiao2(startformatDate);
                    }else {
                        getKeChengBiao2(selectedDate);
                    }
                    // Stops the spinner right after the request is sent, not when its response
                    // arrives.
                    mSwiperefresh.setRefreshing(false);
                }
                Toast.makeText(mContext, "刷新成功", Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * Reads the saved credentials and registers the logout receiver here, then the cancel-refresh
     * receiver in ShuaXin; onDestroy unregisters both.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=getActivity();
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        updateIpSelectCity=new UpdateIpSelectCity();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("tuichudenglu");
        mContext.registerReceiver(updateIpSelectCity,intentFilter);
        ShuaXin();
    }

    private void ShuaXin() {
        shuaXinupdateIpSelectCity=new ShuaXinUpdateIpSelectCity();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("kechengbiaoquxiaokechengshuaxin");
        mContext.registerReceiver(shuaXinupdateIpSelectCity,intentFilter);
    }
    /**
     * Recomputes today and fetches today's schedule on every resume, even when selectedDate holds
     * another day; endDate and the calendar settings are not touched.
     */
    @Override
    public void onResume() {
        super.onResume();
        mContext=getActivity();
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        long timeMillis = System.currentTimeMillis(); //获取当前时间
        startDate = new Date(timeMillis);
        SimpleDateFormat sdf =   new SimpleDateFormat( "yyyy-MM-dd" );
        startformatDate = sdf.format(startDate);
        // Both branches fetch; the adapter branch first empties the visible list so stale rows
        // vanish while the request is running.
        if (mAdapter!=null){
            lists.clear();
            mAdapter.notifyDataSetChanged();
            getKeChengBiao2(startformatDate);
        }else {
            getKeChengBiao2(startformatDate);
        }
    }
    /**
     * Each time the page becomes visible, the credentials are reread and the pending-evaluation
     * count is requested again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            mContext=getActivity();
            token = SharedPreferencesUtil.getString(mContext, "Token", "");
            id = SharedPreferencesUtil.getString(mContext, "id", "");
            GetForceEvaluate();
        }
    }
    /**
     * Posts the saved token and id as headers; a success hands the body to qingzhipingjiahandler
     * through a new thread, and errors only reach the superclass callback, so no toast is shown
     * for this request.
     */
    private void GetForceEvaluate() {
        //强制评价
        PostRequest request = (PostRequest) OkHttpUtils.post("https://www.school-app.example/rbg/api/UserHome/ForceEvaluate")//
                .headers("Access-Token", token)
                .headers("Access-Value", id);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(final String s, Call call, Response response) {
                Log.e("强制评价--",s);
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        final Message message=qingzhipingjiahandler.obtainMessage();
                        message.obj=s;
                        qingzhipingjiahandler.sendMessage(message);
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
     * Acts only on Status "1"; the count sets the message, for example 5 gives a redirect toast
     * plus the broadcast, 2 gives only a reminder toast, and 0 shows nothing.
     */
    Handler qingzhipingjiahandler=new Handler(){
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            String json=msg.obj.toString();
            Gson gson=new Gson();
            com.alibaba.fastjson.JSONObject jsonObject= JSONObject.parseObject(json);
            String Status=jsonObject.getString("Status");
            if ("1".equals(Status)){
                QiangZhiPingJiaBean ZiXun = gson.fromJson(json, QiangZhiPingJiaBean.class);
                data = ZiXun.getData();
                if (data>0){
                    if (data>3){
                        Toast.makeText(mContext, "您有"+data+"个待评价课程，"+"正前往评价页面", Toast.LENGTH_SHORT).show();
                        fasongqingzhipingjiaguangbo();

                    }else {
                        Toast.makeText(mContext, "您有"+data+"个待评价课程，"+"请及时评价", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    };
    /**
     * Sends action "qiangzhipingjia" with a "name" extra to any receiver registered for it; this
     * fragment does not register for that action.
     */
    private void fasongqingzhipingjiaguangbo() {
        /*广播*/
        //实例化广播
        Intent intent=new Intent();
        //设定动作
        intent.setAction("qiangzhipingjia");
        //发送数据
        intent.putExtra("name","demo_user");
        //发送广播
        mContext.sendBroadcast(intent);
    }

    /**
     * Builds a dialog titled with the current pending count; pressing OK sends the same
     * "qiangzhipingjia" broadcast as fasongqingzhipingjiaguangbo.
     */
    private void showDialog() {
         /*显示对话框*/
        //Builder就是创建对话框的工具类
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("您有"+data+"个待评价课程，"+"请及时评价");
        builder.setMessage("");
        //第一个参数：确定按钮的名字。  第二个参数：匿名内部类
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                 /*广播*/
                //实例化广播
                Intent intent=new Intent();
                //设定动作
                intent.setAction("qiangzhipingjia");
                //发送数据
                intent.putExtra("name","demo_user");
                //发送广播
                mContext.sendBroadcast(intent);
            }
        });
        builder.show();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /**
     * Stops the adapter's timers, if an adapter was ever created, and unregisters both receivers;
     * unregistering a receiver that is not registered on this context throws
     * IllegalArgumentException.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.cancelTimers();
        }
        //销毁广播
        mContext.unregisterReceiver(updateIpSelectCity);
        mContext.unregisterReceiver(shuaXinupdateIpSelectCity);
    }
    /**
     * Builds the calendar before the list views and sets up the pull listener last;
     * getKeChengBiao2 results rely on these view fields being assigned first.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment_mycourse_kechengbiao = View.inflate(mContext, R.layout.fragment_mycourse_kechengbiao, null);
        mycourse_kechengbiao_calendarView = (MaterialCalendarView)fragment_mycourse_kechengbiao.findViewById(R.id.mycourse_kechengbiao_calendarView);
        mycourse_ll_youshujushi=(LinearLayout)fragment_mycourse_kechengbiao.findViewById(R.id.mycourse_ll_youshujushi);
        mycourse_ll_meiyoushujushi=(LinearLayout)fragment_mycourse_kechengbiao.findViewById(R.id.mycourse_ll_meiyoushujushi);
        mycourse_kechengbiao_calendarView.setTopbarVisible(false);
        mycourse_kechengbiao_calendarView.setSelectedDate(new Date());
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        long timeMillis = System.currentTimeMillis(); //获取当前时间
        startDate = new Date(timeMillis);
        // 6*24*60*60*1000 is 518,400,000 ms, which fits in an int, so endDate lands exactly six
        // days after now.
        endDate=new Date(timeMillis+6*24*60*60*1000);
        SimpleDateFormat sdf =   new SimpleDateFormat( "yyyy-MM-dd" );
        startformatDate = sdf.format(startDate);
        // Full weekday names in the Chinese locale are mapped to 1 through 7; for example a
        // Wednesday formats as "星期三" and yields 4, so the week row starts on Wednesday.
        SimpleDateFormat sdf2 = new SimpleDateFormat("EEEE", Locale.CHINA);
        String format = sdf2.format(startDate);
        if ("星期日".equals(format)) {
            XINGQI = 1;
        } else if ("星期一".equals(format)) {
            XINGQI = 2;
        } else if ("星期二".equals(format)) {
            XINGQI = 3;
        } else if ("星期三".equals(format)) {
            XINGQI = 4;
        } else if ("星期四".equals(format)) {
            XINGQI = 5;
        } else if ("星期五".equals(format)) {
            XINGQI = 6;
        } else if ("星期六".equals(format)) {
            XINGQI = 7;
        }
        // Minimum date today, maximum six days on, first day today and week mode together limit
        // the strip to one row of selectable days from today.
        mycourse_kechengbiao_calendarView.state().edit().setFirstDayOfWeek(XINGQI).
                setMinimumDate(startDate).
                setMaximumDate(endDate).
                setCalendarDisplayMode(CalendarMode.WEEKS).
                commit();
        // A tap stores the day in selectedDate so later refreshes and broadcasts reload that day,
        // then clears the visible list and fetches it.
        mycourse_kechengbiao_calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                if (date != null) {
                    Date d = date.getDate();
                    SimpleDateFormat sdf =   new SimpleDateFormat( "yyyy-MM-dd" );
                    selectedDate= sdf.format(d);
                    if (mAdapter!=null){
                        lists.clear();
                        mAdapter.notifyDataSetChanged();
                        getKeChengBiao2(selectedDate);
                    }else {
                        getKeChengBiao2(selectedDate);
                    }

                }
            }
        });
        mSwiperefresh=(SwipeRefreshLayout)fragment_mycourse_kechengbiao.findViewById(R.id.mycourse_kechengbiao_swiperefresh);
        mMylistview=(MyListView) fragment_mycourse_kechengbiao.findViewById(R.id.mycourse_kechengbiao_mylistview);
        meiyoudenglu=(LinearLayout)fragment_mycourse_kechengbiao.findViewById(R.id.mycourse_kechengbiao_meiyoudenglu);
        mycourse_kechengbiao_denglu=(TextView)fragment_mycourse_kechengbiao.findViewById(R.id.mycourse_kechengbiao_denglu);
        // The login text in the logged-out panel opens LoginActivity.
        mycourse_kechengbiao_denglu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, LoginActivity.class);
                startActivity(intent);
            }
        });
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        XiaLaShuaXin();
        return fragment_mycourse_kechengbiao;
    }
    /**
     * The pull only posts a delayed REFRESH_UI message; the spinner keeps turning until mHandler
     * stops it.
     */
    private void XiaLaShuaXin() {
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mHandler.sendEmptyMessageDelayed(REFRESH_UI,2000);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * The parameter hides the selectedDate field, so callers pass either the tapped date or
     * today's startformatDate explicitly.
     */
    private void getKeChengBiao2(String selectedDate) {
        PostRequest request = (PostRequest) OkHttpUtils.post("https://www.school-app.example/rbg/api/MyCourse/ClassSchedule")//
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .params("startTime", selectedDate)
                .params("isApp", 1);
        request.execute(new com.lzy.okhttputils.callback.StringCallback() {
            @Override
            public void onSuccess(final String s, Call call, Response response) {
                Log.e("课程表--",s);
                // The body is passed through a new thread into handler, which runs handleMessage
                // on that handler's own looper thread.
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        final Message message=handler.obtainMessage();
                        message.obj=s;
                        handler.sendMessage(message);
                    }
                }.start();
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Network failures only toast; the panels and list stay as they were.
                Toast.makeText(mContext, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * The first successful load creates the adapter around lists together with the token and id of
     * that moment; later loads only notify it, so the adapter never receives newer credentials.
     */
    private void initData() {
        if (mAdapter==null){
            mAdapter = new MyCourseKeChengBiaoAdapter(mContext,lists,token,id);
            mMylistview.setAdapter(mAdapter);
        }else {
            mAdapter.notifyDataSetChanged();
        }
    }
    //退出登录广播
    private  class UpdateIpSelectCity extends BroadcastReceiver {
        /**
         * On a logout broadcast all saved preferences are cleared and the now-default credentials
         * reread, the list is emptied, and the schedule is fetched again; handler's error code
         * "100" branch is what shows the login prompt.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("广播", "UpdateIpSelectCity onReceive 广播接受者");
            Log.e("一对一课程接收广播", intent.getAction()+"-----"+intent.getStringExtra("name"));
            SharedPreferencesUtil.clear(mContext);
            token = SharedPreferencesUtil.getString(mContext, "Token", "");
            id = SharedPreferencesUtil.getString(mContext, "id", "");
            if (mAdapter!=null){
                lists.clear();
                mAdapter.notifyDataSetChanged();
            }
            // Same reset-or-reload choice as the refresh handler: today's week and date when
            // nothing was tapped, otherwise the tapped day.
            if (selectedDate==null){
                mycourse_kechengbiao_calendarView.setTopbarVisible(false);
                mycourse_kechengbiao_calendarView.setSelectedDate(new Date());
                mycourse_kechengbiao_calendarView.state().edit().setFirstDayOfWeek(XINGQI).
                        setMinimumDate(startDate).
                        setMaximumDate(endDate).
                        setCalendarDisplayMode(CalendarMode.WEEKS).
                        commit();
                getKeChengBiao2(startformatDate);
            }else {
                getKeChengBiao2(selectedDate);
            }
        }
    }

    private  class ShuaXinUpdateIpSelectCity extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("取消课程后接受广播", "UpdateIpSelectCity onReceive 广播接受者");
            Log.e("取消课程后接受广播刷新页面", intent.getAction()+"-----"+intent.getStringExtra("name"));
            getKeChengBiao2(selectedDate==null?startformatDate:selectedDate);
        }
    }
}
