/*
 * Builds the student center screen: a `SwipeRefreshLayout` around a `ListView` whose only row is a
 * header layout with the avatar, name, class counters and six clickable entries. The token and id
 * read from `SharedPreferences` in `onCreate` and `onResume` are sent as request headers with a
 * POST for user info. The response text is handed to `handler`, which fills the header views when
 * the status is "1" and otherwise resets them. Pull-to-refresh goes through `mHandler`, which
 * fetches again after a delay. `onClick` sends a user with an empty token to `LoginActivity` and
 * otherwise opens the chosen screen.
 */
package com.caldevia.JapanVillage.page;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.ChongZhiYuEActivity;
import com.caldevia.JapanVillage.activity.DingDanJiLuActivity;
import com.caldevia.JapanVillage.activity.GeRenXinXiActivity;
import com.caldevia.JapanVillage.activity.GouMaiTaoCanActivity;
import com.caldevia.JapanVillage.activity.LoginActivity;
import com.caldevia.JapanVillage.activity.SettingActivity;
import com.caldevia.JapanVillage.activity.YouXiuLaoShiActivity;
import com.caldevia.JapanVillage.bean.StudentCenterBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.DateFormatUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;
import okhttp3.Response;

public class StudentCenterPage extends Fragment implements View.OnClickListener {

    /**
     * Message code that `initShuaXin` posts to `mHandler` and that `mHandler` switches on.
     */
    public final int REFRESH_UI = 0;
    private LinearLayout ll_studentcenter_gerenxinxi;
    private LinearLayout ll_studentcenter_setting;
    private RelativeLayout rl_studentcenter_youxiulaoshi;
    private RelativeLayout rl_studentcenter_goumaitaocan;
    private RelativeLayout rl_studentcenter_chongzhiyue;
    private RelativeLayout rl_studentcenter_dingdanjilu;
    private View mStudentcenter_page;
    private ListView listview;
    /**
     * Header layout that holds every view this class fills in; it is added to `listview` as its
     * only row.
     */
    private View item_student_center;
    private FragmentActivity mContext;
    /**
     * An empty string stands for "not logged in": `onClick` checks it, and the error branch of
     * `handler` sets it back to empty.
     */
    private String token;
    private TextView tv_studentcenter_tv_gerenxinxi;
    private CircleImageView iv_studentcenter_iv_touxiang;
    private TextView tv_studentcenter_shengyukeshishu;
    private TextView tv_studentcenter_time;
    private TextView tv_studentcenter_xiaohaokeshishu;
    private TextView tv_studentcenter_name;
    private SwipeRefreshLayout swipe_refresh;
    /**
     * Receives the delayed message from a pull-to-refresh. It stops the spinner and fetches again
     * only if the spinner is still showing; the toast is shown either way.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_UI:
                    if (swipe_refresh.isRefreshing()) {
                        swipe_refresh.setRefreshing(false);
                        // The fetch starts here, after the 1500 ms delay, not at the moment of the
                        // pull; the new data arrives later through `handler`.
                        getStudentCenterInfo();
                    }
                    Toast.makeText(mContext, "刷新成功", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
    /**
     * These fields hold the values from the last successful response as strings. For example, a
     * balance of 25.5 becomes "25.5" in `keYongYuE`.
     */
    private String imgUrl;
    private String surplusClass;
    private String expiresTime;
    private String finishLessonCount;
    private String nickName;
    private String keYongYuE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");

    }

    private void initShuaXin() {
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The delay keeps the spinner visible for 1.5 seconds before `mHandler` stops it
                // and refetches.
                mHandler.sendEmptyMessageDelayed(REFRESH_UI, 1500);
            }
        });

    }

    private void initData() {
       // Called from both `onCreateView` and `onResume`, so showing the page for the first time
       // sends the request twice.
       getStudentCenterInfo();
    }

    /**
     * Sent as the `Access-Value` header next to the token; it is cleared together with the token
     * when the server returns error code "100".
     */
    private String id;
    /**
     * Processes the raw response string placed in `msg.obj` by `getStudentCenterInfo`;
     * `handleMessage` runs on the looper this `Handler` was created on.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The response can arrive after the view is gone; returning here keeps the header
            // views from being touched then.
            if (getView() == null) {
                return;
            }
            String result = msg.obj.toString();
            Gson gson = new Gson();
            //判断状态码
            JSONObject jsonObject = JSONObject.parseObject(result);
            // The status is read with fastjson first, and Gson is used only to map the whole body
            // into `StudentCenterBean`.
            String status = jsonObject.getString("Status");
            if ("1".equals(status)) {
                StudentCenterBean studentCenterBean = gson.fromJson(result, StudentCenterBean.class);
                StudentCenterBean.DataBean data = studentCenterBean.getData();
                imgUrl = data.getImgUrl();
                double surplusClass = data.getSurplusClass();
                StudentCenterPage.this.surplusClass = String.valueOf(surplusClass);
                expiresTime = data.getExpiresTime();
                // Converts the raw expiry value with `DateFormatUtils.getDateFormat2` for display;
                // the raw value stays in `expiresTime`.
                String dateFormat2 = DateFormatUtils.getDateFormat2(expiresTime);
                double finishLessonCount = data.getFinishLessonCount();
                StudentCenterPage.this.finishLessonCount = String.valueOf(finishLessonCount);
                nickName = data.getNickName();
                String realName = data.getRealName();
                // Stores the real name under the `RealName` key; it is not shown on this screen.
                SharedPreferencesUtil.putString(mContext, "RealName", realName);
                double balanceAccount = data.getBalanceAccount();
                keYongYuE = String.valueOf(balanceAccount);
                // `imgUrl` is appended to the service host, so it is expected to be a path, and
                // the avatar placeholder is shown until loading finishes.
                Glide.with(mContext)
                        .asBitmap()//避免播放gif
                        .load("https://www.lessons.example" + imgUrl)
                        .centerCrop()
                        .placeholder(R.mipmap.pic_touxiang)
                        .into(iv_studentcenter_iv_touxiang);
                tv_studentcenter_shengyukeshishu.setText(surplusClass + "");
                tv_studentcenter_time.setText(dateFormat2);
                tv_studentcenter_xiaohaokeshishu.setText(StudentCenterPage.this.finishLessonCount);
                tv_studentcenter_name.setText(nickName);
                tv_studentcenter_tv_gerenxinxi.setText("个人信息");
            } else {
                // Any status other than "1" comes here. The body is mapped only to read
                // `errorCode`.
                StudentCenterBean centerBean = gson.fromJson(result, StudentCenterBean.class);
                String errorCode = centerBean.getErrorCode();
                try {
                    // Glide's disk cache may only be cleared off the main thread, so on the main
                    // thread the call is moved to a new thread.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Glide.get(mContext).clearDiskCache();
                            }
                        }).start();
                    } else {
                        Glide.get(mContext).clearDiskCache();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The memory cache, by contrast, must be cleared on the main thread, so this
                    // step is skipped anywhere else.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        Glide.get(mContext).clearMemory();//清理内存缓存
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


                // After the caches are cleared, the avatar falls back to the local default picture
                // and the counters show "0".
                Glide.with(mContext)
                        .asBitmap()//避免播放gif
                        .load(R.mipmap.pic_touxiang)
                        .centerCrop()
                        .placeholder(R.mipmap.pic_touxiang)
                        .into(iv_studentcenter_iv_touxiang);
                tv_studentcenter_shengyukeshishu.setText("0");
                tv_studentcenter_time.setText("0");
                tv_studentcenter_xiaohaokeshishu.setText("0");
                tv_studentcenter_name.setText("");
                tv_studentcenter_tv_gerenxinxi.setText("登录/注册");
                // For error code "100" every saved preference is wiped and `token` and `id` are
                // emptied, so later taps in `onClick` open `LoginActivity` and the next fetch
                // sends empty headers.
                if ("100".equals(errorCode)) {
                    SharedPreferencesUtil.clear(mContext);
                    token = "";
                    id = "";
                }

            }
        }

    };

    private void getStudentCenterInfo() {
        // The token and id go as headers rather than in a body, using the field values at call
        // time, so `onResume` refreshes them first.
        OkHttpUtils.post("https://www.lessons.example/rbg/api/UserHome/GetUserInfo")
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String s, Call call, Response response) {
                        Log.e("学员中心--", s);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Message message = handler.obtainMessage();
                                message.obj = s;
                                handler.sendMessage(message);
                            }
                        }).start();
                    }
                });
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root layout parameters are not applied
        // here.
        mStudentcenter_page = View.inflate(getActivity(), R.layout.studentcenter_page, null);
        listview = (ListView) mStudentcenter_page.findViewById(R.id.lv_listview);
        swipe_refresh = (SwipeRefreshLayout) mStudentcenter_page.findViewById(R.id.swipe_refresh);
        // The header is inflated separately and all click targets and text views are found inside
        // it, not inside `mStudentcenter_page`.
        item_student_center = View.inflate(mContext, R.layout.item_student_center, null);
        ll_studentcenter_setting = (LinearLayout) item_student_center.findViewById(R.id.ll_studentcenter_setting);
        ll_studentcenter_setting.setOnClickListener(this);
        ll_studentcenter_gerenxinxi = (LinearLayout) item_student_center.findViewById(R.id.ll_studentcenter_gerenxinxi);
        ll_studentcenter_gerenxinxi.setOnClickListener(this);
        rl_studentcenter_youxiulaoshi = (RelativeLayout) item_student_center.findViewById(R.id.rl_studentcenter_youxiulaoshi);
        rl_studentcenter_youxiulaoshi.setOnClickListener(this);
        rl_studentcenter_goumaitaocan = (RelativeLayout) item_student_center.findViewById(R.id.rl_studentcenter_goumaitaocan);
        rl_studentcenter_goumaitaocan.setOnClickListener(this);
        rl_studentcenter_chongzhiyue = (RelativeLayout) item_student_center.findViewById(R.id.rl_studentcenter_chongzhiyue);
        rl_studentcenter_chongzhiyue.setOnClickListener(this);
        rl_studentcenter_dingdanjilu = (RelativeLayout) item_student_center.findViewById(R.id.rl_studentcenter_dingdanjilu);
        rl_studentcenter_dingdanjilu.setOnClickListener(this);
        iv_studentcenter_iv_touxiang = (CircleImageView) item_student_center.findViewById(R.id.iv_studentcenter_iv_touxiang);
        tv_studentcenter_name = (TextView) item_student_center.findViewById(R.id.tv_studentcenter_name);
        tv_studentcenter_shengyukeshishu = (TextView) item_student_center.findViewById(R.id.tv_studentcenter_shengyukeshishu);
        tv_studentcenter_time = (TextView) item_student_center.findViewById(R.id.tv_studentcenter_time);
        tv_studentcenter_xiaohaokeshishu = (TextView) item_student_center.findViewById(R.id.tv_studentcenter_xiaohaokeshishu);
        tv_studentcenter_tv_gerenxinxi = (TextView) item_student_center.findViewById(R.id.tv_studentcenter_tv_gerenxinxi);
        // The header is added before `setAdapter`, which older platform versions require for
        // `addHeaderView`.
        listview.addHeaderView(item_student_center);
        // An empty item array leaves the header as the list's only row; the list exists so the
        // header can scroll inside the `SwipeRefreshLayout`.
        String[] items = new String[]{};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, items);
        listview.setAdapter(adapter);
        initData();
        // The refresh listener is set after `swipe_refresh` has been found above.
        initShuaXin();

        return mStudentcenter_page;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading the token and id lets a login or logout done in another activity take effect
        // before the refetch.
        mContext = getActivity();
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        initData();
    }

    @Override
    public void onDestroyView() {
        // Drops any pending response or delayed refresh message, so neither reaches views that are
        // being destroyed.
        handler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_studentcenter_setting:
                // Each of the six cases checks the token the same way: an empty token opens
                // `LoginActivity` instead of the chosen screen.
                if ("".equals(token)) {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(mContext, SettingActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.ll_studentcenter_gerenxinxi:
                if ("".equals(token)) {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(mContext, GeRenXinXiActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.rl_studentcenter_youxiulaoshi:
                if ("".equals(token)) {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(mContext, YouXiuLaoShiActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.rl_studentcenter_goumaitaocan:
                if ("".equals(token)) {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(mContext, GouMaiTaoCanActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.rl_studentcenter_chongzhiyue:
                if ("".equals(token)) {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(mContext, ChongZhiYuEActivity.class);
                    // `keYongYuE` is null until a response with status "1" has been handled, so
                    // the extra can be null.
                    intent.putExtra("keYongYuE",keYongYuE);
                    startActivity(intent);
                }

                break;
            case R.id.rl_studentcenter_dingdanjilu:
                if ("".equals(token)) {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(mContext, DingDanJiLuActivity.class);
                    startActivity(intent);
                }

                break;
        }
    }
}
