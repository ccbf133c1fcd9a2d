/*
 * Shows a level value and two class counts fetched from one endpoint, and posts those same values
 * back to another endpoint when the submit view is tapped. getJinJiList's response passes through
 * handler, which stores level, needFinishClass and hasFinishedClass in fields and writes them into
 * three TextViews. submitshenqing later sends those stored fields, and handlers shows the returned
 * Msg as a toast. Token and id are re-read from SharedPreferencesUtil on resume and after the
 * tuichudenglu broadcast, and getJinJiList then runs again so the fields and panels match the
 * current credentials.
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
import com.caldevia.JapanVillage.activity.CourseappJinjiKeShenqinglishiActivity;
import com.caldevia.JapanVillage.activity.LoginActivity;
import com.caldevia.JapanVillage.bean.CourseappJinJiKeBean;
import com.caldevia.JapanVillage.bean.CourseappJinJiKeSubmitBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 进级课
 */

public class CourseAppJinJiKeFragment extends Fragment {

     /*广播*/
     private UpdateIpSelectCity updateIpSelectCity;
     /*上下文*/
     private Context mContext;
     //进级课切换
     private TextView courseapp_jinjike_jibie,courseapp_jinjike_wanchengkeshi,courseapp_jinjike_yiwanchengkeshi,courseapp_jinjike_submitshenqing,courseapp_jinjike_lookshenqinghistory;

     /**
      * youshujushi holds the level details; meiyoudenglu takes its place only when the list
      * request returns ErrorCode 100.
      */
     private LinearLayout youshujushi,meiyoudenglu;
     // 请求参数
     private String token;
     private String id;
     /**
      * Copied from the last Status 1 response and sent unchanged by submitshenqing. They stay at
      * the Java default of 0 until such a response arrives. Because they are doubles, they print
      * with a decimal point, so 20 shows as 20.0.
      */
     private double needFinishClass,hasFinishedClass;
     private int level;
     /*当前View*/
     private View fragment_courseapp_jinjike;
     /**
      * Holds the Msg of the most recent submit response; handlers overwrites it on each one.
      */
     private String message;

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
          // Paired with unregisterReceiver in onDestroy; unregistering without this registration
          // would throw IllegalArgumentException.
          mContext.registerReceiver(updateIpSelectCity, intentFilter);
     }

     @Override
     public void onResume() {
          super.onResume();
          mContext = getActivity();
          // Re-read on each resume so values stored while another screen was in front are sent by
          // the fetch below.
          token = SharedPreferencesUtil.getString(mContext, "Token", "");
          id = SharedPreferencesUtil.getString(mContext, "id", "");
          // On first display onActivityCreated also calls getJinJiList. handler overwrites fields
          // and texts rather than appending, so repeated fetches leave the same screen.
          getJinJiList();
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
          // 加载进级课切换
          fragment_courseapp_jinjike = inflater.inflate(R.layout.fragment_courseapp_jinjike, null);
          courseapp_jinjike_jibie = fragment_courseapp_jinjike.findViewById(R.id.courseapp_jinjike_jibie);
          courseapp_jinjike_wanchengkeshi = fragment_courseapp_jinjike.findViewById(R.id.courseapp_jinjike_wanchengkeshi);
          courseapp_jinjike_yiwanchengkeshi = fragment_courseapp_jinjike.findViewById(R.id.courseapp_jinjike_yiwanchengkeshi);
          courseapp_jinjike_submitshenqing = fragment_courseapp_jinjike.findViewById(R.id.courseapp_jinjike_submitshenqing);
          courseapp_jinjike_lookshenqinghistory = fragment_courseapp_jinjike.findViewById(R.id.courseapp_jinjike_lookshenqinghistory);
          youshujushi = fragment_courseapp_jinjike.findViewById(R.id.courseapp_jinjike_youshujushi);
          meiyoudenglu = fragment_courseapp_jinjike.findViewById(R.id.courseapp_jinjike_meiyoudenglu);
          TextView denglu=fragment_courseapp_jinjike.findViewById(R.id.courseapp_jinjike_denglu);
          denglu.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                    Intent intent=new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
               }
          });
          return fragment_courseapp_jinjike;
     }

     @Override
     public void onActivityCreated(@Nullable Bundle savedInstanceState) {
          super.onActivityCreated(savedInstanceState);
          getJinJiList();
          // Listeners are attached here, after onCreateView has assigned the views they belong to.
          courseapp_jinjike_submitshenqing.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                    // Sends whatever level and counts the last list response stored, so a tap
                    // before any Status 1 response arrives sends zeros.
                    submitshenqing();
               }
          });
          courseapp_jinjike_lookshenqinghistory.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                    Intent intent = new Intent(mContext, CourseappJinjiKeShenqinglishiActivity.class);
                    startActivity(intent);
               }
          });

     }
     /*提交申请*/
     private void submitshenqing() {
          // Posts Level, NeedFinishClass and HasFinishedClass as parameters, with the same two
          // credential headers as the list request.
          OkHttpUtils.post("https://www.course-app.example/rbg/api/CourseBooking/SubmitApplyJinJi")
                  .headers("Access-Token",token)
                  .headers("Access-Value",id)
                  .params("Level",level)
                  .params("NeedFinishClass",needFinishClass)
                  .params("HasFinishedClass",hasFinishedClass)
                  .execute(new StringCallback() {
                       @Override
                       public void onSuccess(final String s, Call call, Response response) {
                            Log.e("提交申请",s);
                            // The body reaches handlers as msg.obj from a short-lived thread;
                            // parsing and the toast happen on handlers' looper.
                            new Thread(){
                                 @Override
                                 public void run() {
                                      super.run();
                                      Message message=handlers.obtainMessage();
                                      message.obj=s;
                                      handlers.sendMessage(message);
                                 }
                            }.start();
                       }

                       @Override
                       public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            Toast.makeText(mContext, "提交申请失败", Toast.LENGTH_SHORT).show();
                       }
                  });
     }

     Handler handlers = new Handler() {
          @Override
          public void handleMessage(Message msg) {
               super.handleMessage(msg);
               String result = msg.obj.toString();
               Gson gson = new Gson();
               JSONObject.parseObject(result).getString("Status");
               CourseappJinJiKeSubmitBean courseappJinJiKeSubmitBean=gson.fromJson(result,CourseappJinJiKeSubmitBean.class);
               message=courseappJinJiKeSubmitBean.getMsg();
               // Shown for every response that reaches handlers, whatever its Status, as a long
               // toast.
               Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
          }
     };

     /*得到进级课 */
     private void getJinJiList() {
          OkHttpUtils.post("https://www.course-app.example/rbg/api/CourseBooking/JinJiCourseList")
                  .headers("Access-Token",token)
                  .headers("Access-Value",id)
                  .execute(new StringCallback() {
                       @Override
                       public void onSuccess(String s, Call call, Response response) {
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
                            // Only the superclass runs here, so panels, texts and stored fields
                            // keep their previous values.
                            super.onError(call, response, e);
                       }
                  });
     }

     /**
      * Runs on the same looper as handlers, since both use the no-argument Handler constructor in
      * field initializers.
      */
     Handler handler = new Handler() {
          @Override
          public void handleMessage(Message msg) {
               super.handleMessage(msg);
               String result = msg.obj.toString();
               Gson gson = new Gson();
               String status=JSONObject.parseObject(result).getString("Status");
               // Status "1" shows youshujushi, hides meiyoudenglu and refreshes the stored fields
               // and texts. Other statuses are checked only for ErrorCode 100.
               if(status.equals("1")){
                    youshujushi.setVisibility(View.VISIBLE);
                    meiyoudenglu.setVisibility(View.GONE);
                    CourseappJinJiKeBean courseappJinJiKeBean=gson.fromJson(result,CourseappJinJiKeBean.class);
                    CourseappJinJiKeBean.DataBean dataBean=courseappJinJiKeBean.getData();
                    dataBean.getCurrentLevel();
                    level= dataBean.getLevel();
                    needFinishClass= dataBean.getNeedFinishClass();
                    hasFinishedClass= dataBean.getHasFinishedClass();
                    // Example: Level 3, NeedFinishClass 20 and HasFinishedClass 12 display "LV 3",
                    // a sentence containing 20.0, and 12.0.
                    courseapp_jinjike_jibie.setText("LV "+level);
                    courseapp_jinjike_wanchengkeshi.setText("完成 "+needFinishClass+" 课时，获得一次免费晋级考试机会，通过后晋级。");
                    courseapp_jinjike_yiwanchengkeshi.setText(""+hasFinishedClass);
               }else{
                    CourseappJinJiKeBean courseappJinJiKeBean=gson.fromJson(result,CourseappJinJiKeBean.class);
                    // ErrorCode is cast to String, so a value of another type would throw
                    // ClassCastException here. With "100" the details panel gives way to
                    // meiyoudenglu; other codes change nothing.
                    String errorcode=(String) courseappJinJiKeBean.getErrorCode();
                    if("100".equals(errorcode)){
                         youshujushi.setVisibility(View.GONE);
                         meiyoudenglu.setVisibility(View.VISIBLE);
                    }
               }
          }
     };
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
               getJinJiList();
          }
     }
}
