/*
 * Shows whether the signed-in user has booked the experience course, and lets them book it or go
 * to login. The login token and user id are read from SharedPreferences and sent as headers on two
 * POST requests. getTiYanKeYuYuedes fetches the booking status, and handler switches panels from
 * that response. mashangquyuyue books the course, and mHandler shows the server message, then
 * fetches the status again. Each network response is handed through a short-lived thread as a
 * Message to a Handler, and that Handler updates the views.
 */
package com.caldevia.JapanVillage.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.next.easynavigation.utils.ClickGap;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.LoginNewActivity;
import com.caldevia.JapanVillage.bean.CourseappTiYanKeBean;
import com.caldevia.JapanVillage.bean.CourseappTiYanKeYuYueBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;

import es.dmoral.toasty.Toasty;

import okhttp3.Call;
import okhttp3.Response;

public class CourseAppTiYanKeFragment extends Fragment {

    private Context mContext;
    private LinearLayout mashangyuyue;
    private LinearLayout yiyuyue;
    private TextView goyuyue;
    private View fragment_courseappointment_tiyanke;
    /**
     * Sent as the Access-Token header on both requests, with id as Access-Value; each defaults to
     * an empty string when nothing is stored.
     */
    private String token;
    private String id;
    /**
     * youshujushi is the content panel shown after a successful status call; meiyoudenglu is the
     * login prompt shown when the server answers with error code 100.
     */
    private LinearLayout youshujushi;
    private LinearLayout meiyoudenglu;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");

    }


    @Override
    public void onResume() {
        super.onResume();
        // Credentials are read again on every resume, so that after coming back from
        // LoginNewActivity the status request carries the newly stored token and id rather than
        // the ones captured in onCreate.
        mContext = getActivity();
        token =  SharedPreferencesUtil.getString(mContext, "Token", "");
        id =  SharedPreferencesUtil.getString(mContext, "id", "");
        // onActivityCreated also fetches, so the first display issues two status requests; each
        // response only sets visibilities from its own body, so a second reply leaves the same
        // state.
        getTiYanKeYuYuedes();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getTiYanKeYuYuedes();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment_courseappointment_tiyanke = inflater.inflate(R.layout.fragment_courseappointment_tiyanke, null);

        mashangyuyue = fragment_courseappointment_tiyanke.findViewById(R.id.courseapp_tiyanke_mashangyuyue);
        yiyuyue = fragment_courseappointment_tiyanke.findViewById(R.id.courseapp_tiyanke_yiyuyue);
        goyuyue = fragment_courseappointment_tiyanke.findViewById(R.id.tv_courseapp_tiyanke_goyuyue);

        youshujushi = fragment_courseappointment_tiyanke.findViewById(R.id.courseapp_tiyanke_youshujushi);
        meiyoudenglu = fragment_courseappointment_tiyanke.findViewById(R.id.courseapp_tiyanke_meiyoudenglu);

        TextView courseapp_tiyanke_denglu = fragment_courseappointment_tiyanke.findViewById(R.id.courseapp_tiyanke_denglu);
        courseapp_tiyanke_denglu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, LoginNewActivity.class));
            }
        });
        // The token tested here is the one read in onCreate. This is the only place goyuyue's
        // visibility is set, so the button's state follows the token as it stood when the view was
        // created.
        if(token.equals("")){
          goyuyue.setVisibility(View.GONE);
        }
        goyuyue.setOnClickListener(new View.OnClickListener() {
            @ClickGap
            @Override
            public void onClick(View v) {
                // The booking outcome arrives in mHandler, which refreshes the status panels
                // afterwards.
                mashangquyuyue();
            }
        });

        return fragment_courseappointment_tiyanke;
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String result = msg.obj.toString();
            Gson gson=new Gson();
            JSONObject jsonObject1 = JSONObject.parseObject(result);
            String Status = jsonObject1.getString("Status");
            // A successful reply always shows the content panel and hides the login prompt, before
            // it picks between the booked view and the book-now view.
            if(Status.equals("1")){
                youshujushi.setVisibility(View.VISIBLE);
                meiyoudenglu.setVisibility(View.GONE);
                CourseappTiYanKeBean courseappTiYanKeBean = gson.fromJson(result, CourseappTiYanKeBean.class);
                boolean isOrder = courseappTiYanKeBean.getData().isIsOrder();
                if(isOrder){
                    // 已经预约了
                    yiyuyue.setVisibility(View.VISIBLE);
                    mashangyuyue.setVisibility(View.GONE);
                }else {
                    yiyuyue.setVisibility(View.GONE);
                    mashangyuyue.setVisibility(View.VISIBLE);
                }
            }else {
                String errorCode = gson.fromJson(result, CourseappTiYanKeBean.class).getErrorCode();
                if("100".equals(errorCode)){
                    youshujushi.setVisibility(View.GONE);
                    meiyoudenglu.setVisibility(View.VISIBLE);
                }
            }
        }
    };


    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String data = msg.obj.toString();

            Gson gson = new Gson();
            JSONObject jsonObject1 = JSONObject.parseObject(data);
            String Status = jsonObject1.getString("Status");
            if (Status.equals("1")) {
                CourseappTiYanKeYuYueBean courseappTiYanKeYuYueBean = gson.fromJson(data, CourseappTiYanKeYuYueBean.class);

                String str = courseappTiYanKeYuYueBean.getMsg();
                Toasty.normal(mContext, str).show();

                // Waits one second before requesting the status again, so the panels move to the
                // booked view once the server lists the booking.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getTiYanKeYuYuedes();
                    }
                }, 1000);
            }

        }
    };
    /**
     * Books the experience course with a header-only POST that has no body parameters. The
     * response body goes to mHandler.
     */
    final void mashangquyuyue() {

        OkHttpUtils.post("https://www.caldevia.com/rbg/api/CourseBooking/OrderExperienceCourse")
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("课程预约中的 体验课  预约的接口--", s);
                        // The worker thread only wraps the body in a Message. mHandler processes
                        // it on the Looper it was bound to when the fragment was constructed,
                        // which is where the views are changed.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                Message msg = mHandler.obtainMessage();
                                msg.obj = s;
                                mHandler.sendMessage(msg);
                            }
                        }.start();
                    }

                    // Failures only reach the superclass callback: no panel changes, no message
                    // and no retry.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }

                });

    }
    /**
     * Requests the booking status with the current token and id. The reply is parsed by handler,
     * which decides which panel is visible.
     */
    private void getTiYanKeYuYuedes() {

        OkHttpUtils.post("https://www.caldevia.com/rbg/api/CourseBooking/List")
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("课程预约中的 体验课--", s);
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                Message msg = handler.obtainMessage();
                                msg.obj = s;
                                handler.sendMessage(msg);
                            }
                        }.start();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }

                });
    }
}
