/*
 * Fetches a list of rows from a CourseBooking endpoint and switches between three panels
 * (youshujushi, meiyoushujushi, meiyoudenglu) according to the response. Every load goes through
 * getCourseappGongkaikeList. Its success callback forwards the raw JSON to handler, which parses
 * it, appends rows to lists and builds or refreshes mAdapter through initData. onResume,
 * pull-to-refresh via mHandler and the tuichudenglu broadcast each re-read token and id where
 * needed and clear lists before refetching, because handler only appends. The refreshToast flag
 * tells handler that a load came from a pull-to-refresh, so only that response shows a result
 * toast.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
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
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.LoginActivity;
import com.caldevia.JapanVillage.adapter.CourseAppointmentGongKaiKeAdapter;
import com.caldevia.JapanVillage.bean.CourseAppGongKaiKeBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 公开课
 */
public class CourseAppGongKaiKeFragment extends Fragment {

     /*刷新界面*/
     public final int REFRESH_UI = 0;
     /*广播*/
     private UpdateIpSelectCity updateIpSelectCity;
     /*上下文*/
     private Context mContext;
     //公开课切换
     private SwipeRefreshLayout mSwiperefresh;
     /**
      * Sits inside mSwiperefresh and gets its adapter only once a response carries at least one
      * row.
      */
     private MyListView mMylistview;
     /**
      * Panels toggled by handler and onError: youshujushi holds the list, meiyoushujushi takes its
      * place when there are no rows or the request fails, and meiyoudenglu shows only for
      * ErrorCode 100 and hides again on the next Status 1 response.
      */
     private LinearLayout youshujushi,meiyoushujushi,meiyoudenglu;
     private CourseAppointmentGongKaiKeAdapter mAdapter;
     /**
      * Rows accumulated across responses with addAll, so every refetch path clears it first, or
      * rows from two responses would stack up. It becomes non-empty only where initData runs right
      * after, so whenever mAdapter is still null this list is already empty.
      */
     private List<CourseAppGongKaiKeBean.DataBean.ThisWeekPublicLessonListVOBean> lists = new ArrayList<>();
     /**
      * Rows of the latest Status 1 response, or null when the payload had none; checked a second
      * time to choose the refresh toast.
      */
     private List<CourseAppGongKaiKeBean.DataBean.ThisWeekPublicLessonListVOBean> list;
     // 请求参数
     private String token;
     private String id;
     /**
      * Set by mHandler for a pull-to-refresh, then reset by onError or by the first handler
      * message that follows. That message alone decides whether a result toast appears.
      */
     private boolean refreshToast;
     /*当前View*/
     private View fragment_courseapp_gongkaike;

    @Override
     public void onCreate(@Nullable Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          mContext = getActivity();
          token = SharedPreferencesUtil.getString(mContext, "Token", "");
          id = SharedPreferencesUtil.getString(mContext, "id", "");
          //广播使用：创建广播接收者对象
          updateIpSelectCity = new UpdateIpSelectCity();
          //动态注册，创建意图filter添加,action
          IntentFilter intentFilter = new IntentFilter();
          intentFilter.addAction("tuichudenglu");
          // Registered here and unregistered in onDestroy; the two must stay paired, since
          // unregistering a receiver that was never registered throws IllegalArgumentException.
          mContext.registerReceiver(updateIpSelectCity, intentFilter);
     }

     @Override
     public void onResume() {
          super.onResume();
          mContext = getActivity();
          // Re-read on every resume so values stored while another screen was in front are sent by
          // the fetch below.
          token = SharedPreferencesUtil.getString(mContext, "Token", "");
          id = SharedPreferencesUtil.getString(mContext, "id", "");
          // Cleared before refetching because handler appends. When mAdapter is null, lists is
          // already empty, so both branches end in the same request.
          if (mAdapter != null) {
               lists.clear();
               mAdapter.notifyDataSetChanged();
               getCourseappGongkaikeList();
          } else {
               getCourseappGongkaikeList();
          }
     }

     @Override
     public void onDestroyView() {
          super.onDestroyView();
     }

     @Override
     public void onDestroy() {
          super.onDestroy();
          mContext.unregisterReceiver(updateIpSelectCity);
     }

     @Nullable
     @Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
          // 加载公开课切换
          fragment_courseapp_gongkaike = inflater.inflate(R.layout.fragment_courseapp_gongkaike, null);
          mSwiperefresh = fragment_courseapp_gongkaike.findViewById(R.id.courseapp_gongkaike_swiperefresh);
          mMylistview = fragment_courseapp_gongkaike.findViewById(R.id.courseapp_gongkaike_mylistview);
          youshujushi = fragment_courseapp_gongkaike.findViewById(R.id.courseapp_gongkaike_youshujushi);
          meiyoushujushi = fragment_courseapp_gongkaike.findViewById(R.id.courseapp_gongkaike_meiyoushujushi);
          meiyoudenglu = fragment_courseapp_gongkaike.findViewById(R.id.courseapp_gongkaike_meiyoudenglu);

          TextView denglu=fragment_courseapp_gongkaike.findViewById(R.id.courseapp_gongkaike_denglu);
          denglu.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                    // Only opens the login screen; this list reloads through onResume when the
                    // fragment comes back to the front.
                    Intent intent=new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
               }
          });
          //下拉刷新
          mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
          mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
               @Override
               public void onRefresh() {
                    // The spinner keeps showing during the 1500 ms delay; the fetch itself starts
                    // only when mHandler receives REFRESH_UI.
                    mHandler.sendEmptyMessageDelayed(REFRESH_UI, 1500);
               }
          });
          return fragment_courseapp_gongkaike;
     }

     @Override
     public void onActivityCreated(@Nullable Bundle savedInstanceState) {
          super.onActivityCreated(savedInstanceState);
     }

     /*刷新UI处理者 公开课 */
     private Handler mHandler = new Handler() {
          // Acts only while the spinner is still showing, so a REFRESH_UI that arrives after
          // refreshing stopped does nothing.
          public void handleMessage(Message msg) {
               if (msg.what == REFRESH_UI) {
                    if (mSwiperefresh.isRefreshing()) {
                         if (mAdapter != null) {
                              // 清空集合从界面刷新
                              lists.clear();
                              mAdapter.notifyDataSetChanged();

                              getCourseappGongkaikeList();
                         } else {
                              getCourseappGongkaikeList();
                         }
                         // Set after the request is queued but before its response can be handled,
                         // because handler runs on this same looper and cannot run until this
                         // method returns.
                         refreshToast = true;
                         // Stops the spinner at once rather than waiting for the response; the
                         // toast in handler reports the outcome later.
                         mSwiperefresh.setRefreshing(false);
                    }
               }
          }

     };

     /*请求公开课*/
     private void getCourseappGongkaikeList() {
          // Sends token and id as they are at call time in the Access-Token and Access-Value
          // headers.
          OkHttpUtils.post("https://www.course-app.example/rbg/api/CourseBooking/OpenCourseList")
                  .headers("Access-Token", token)
                  .headers("Access-Value", id)
                  .execute(new StringCallback() {
                       @Override
                       public void onSuccess(String s, Call call, Response response) {
                            Log.e("课程预约中的---公开课--", s);
                            // The raw body is handed to handler as msg.obj from a short-lived
                            // thread; parsing and view updates happen in handler.
                            new Thread() {
                                 @Override
                                 public void run() {
                                      super.run();
                                      Message message = handler.obtainMessage();
                                      message.obj = s;
                                      handler.sendMessage(message);
                                 }
                            }.start();
                       }

                       @Override
                       public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Clears the flag so the next successful response is not reported as a
                            // refresh. The list panel is hidden, but lists and the adapter are
                            // left as they were.
                            refreshToast = false;
                            youshujushi.setVisibility(View.GONE);
                            meiyoushujushi.setVisibility(View.VISIBLE);
                            Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                       }
                  });
     }

     /**
      * Built with the no-argument Handler constructor in a field initializer, so it runs on the
      * Looper of the thread that created the fragment, the same one as mHandler.
      */
     Handler handler = new Handler() {
          @Override
          public void handleMessage(Message msg) {
               super.handleMessage(msg);
               String result = msg.obj.toString();
               // Copied and reset before any branch so the flag applies to this response only.
               boolean showRefreshResult = refreshToast;
               refreshToast = false;
               Gson gson = new Gson();
               // Status "1" fills the list; any other value is parsed again only to read
               // ErrorCode.
               String status=JSONObject.parseObject(result).getString("Status");
               if(status.equals("1")){
                    meiyoudenglu.setVisibility(View.GONE);
                    // Example: Status 1 with three rows in ThisWeekPublicLessonListVO hides
                    // meiyoudenglu, shows youshujushi, appends the three rows to lists and builds
                    // or notifies the adapter.
                    CourseAppGongKaiKeBean courseappGongkaikeKechengbiaoBean = gson.fromJson(result, CourseAppGongKaiKeBean.class);
                    list = courseappGongkaikeKechengbiaoBean.getData().getThisWeekPublicLessonListVO();
                    // A null list and an empty list give the same result: the list panel is
                    // hidden, meiyoushujushi is shown and lists is not touched.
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
                    // 提示刷新结果
                    if (showRefreshResult) {
                         // Same null-or-empty test as above, repeated here only to pick the toast
                         // after a pull-to-refresh.
                         if (list == null) {
                              Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                         } else if (list.size() == 0) {
                              Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                         } else {
                              Toast.makeText(mContext, "刷新成功", Toast.LENGTH_SHORT).show();
                         }
                    }
               }else{
                    CourseAppGongKaiKeBean courseappGongkaikeKechengbiaoBean = gson.fromJson(result, CourseAppGongKaiKeBean.class);
                    String errorcode=courseappGongkaikeKechengbiaoBean.getErrorCode();
                    // Only ErrorCode 100 changes the screen, leaving meiyoudenglu as the sole
                    // visible panel. Any other non-1 status leaves the panels and the list as they
                    // were.
                    if("100".equals(errorcode)){
                         youshujushi.setVisibility(View.GONE);
                         meiyoushujushi.setVisibility(View.GONE);
                         meiyoudenglu.setVisibility(View.VISIBLE);
                    }
               }
          }
     };
    /*初始化公开课*/
     private void initData() {
          // Builds the adapter once, with the token and id current at that moment. Later calls
          // only notify it, because lists has already been appended to.
          if (mAdapter == null) {
               mAdapter = new CourseAppointmentGongKaiKeAdapter(mContext, lists, token, id);
               mMylistview.setAdapter(mAdapter);
          } else {
               mAdapter.notifyDataSetChanged();
          }
     }


     /*广播接收者*/
     private class UpdateIpSelectCity extends BroadcastReceiver {
          @Override
          public void onReceive(Context context, Intent intent) {
               Log.e("广播", "UpdateIpSelectCity onReceive 广播接受者");
               Log.e("一对一课程接收广播", intent.getAction() + "-----" + intent.getStringExtra("name"));
               // 清数据
               SharedPreferencesUtil.clear(mContext);
               token = SharedPreferencesUtil.getString(mContext, "Token", "");
               id = SharedPreferencesUtil.getString(mContext, "id", "");
               if (mAdapter != null) {
                    // 清空集合从界面刷新
                    lists.clear();
                    mAdapter.notifyDataSetChanged();
                    getCourseappGongkaikeList();
               } else {
                    getCourseappGongkaikeList();
               }
          }
     }
}
