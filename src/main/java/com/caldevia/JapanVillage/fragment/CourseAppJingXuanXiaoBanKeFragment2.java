/*
 * Shows a paged list of small-class courses fetched from the server, and lets the user tick
 * courses and buy the ticked ones in one request. Each page request posts the stored token and id,
 * and its JSON reply is passed to `handler`, which appends rows to `lists` (the list the adapter
 * shares) and switches between the data, empty and login panels. Ticks travel from each row's
 * CheckBox as messages to `mCheckBoxHandler`, which keeps `num`, `ListBeLong` and `map` in step
 * and rebuilds the comma-joined id string `sssss` that the buy request sends. Resume,
 * pull-to-refresh, a re-login event and the "tuichudenglu" broadcast all clear `lists` and reload
 * page one.
 */
package com.caldevia.JapanVillage.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.LoginNewActivity;
import com.caldevia.JapanVillage.bean.CourseAppJingXuanXiaoBanKeBean;
import com.caldevia.JapanVillage.bean.CourseAppJingXuanXiaoBanKeGouMaiBean;
import com.caldevia.JapanVillage.events.TokenInvalidLoginSuccess;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.JsonUtil;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.view.LoadMoreListener;
import com.caldevia.JapanVillage.view.MyListView;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程预约 精选小班课
 */

public class CourseAppJingXuanXiaoBanKeFragment2 extends Fragment {
    private View fragment_courseappointment_jingxuanxiaobanke;
    private SwipeRefreshLayout mSwiperefresh;
    private MyListView mMylistview;
    private CourseAppointmentJingXuanXiaoBanKeAdapter mAdapter;
    private Dialog mDialog;
    private Context mContext;
    private String token, id;
    /**
     * Three panels toggled by `handler`: youshujushi when a page has rows, meiyoushujushi when the
     * page list is null or empty, and meiyoudenglu alone when the server answers ErrorCode "100".
     */
    private LinearLayout meiyoushujushi, meiyoudenglu, youshujushi;
    /**
     * Bar holding the selected count and the buy button; it is visible only while `num` is above
     * zero.
     */
    private LinearLayout ll_courseappointment_jingxuanxiaobanke_xuanze;
    private TextView tv_xuanze_num;
    private Button bt_summit;
    /**
     * Page index of the last page requested; it is reset to 1 on resume and refresh and raised by
     * load-more.
     */
    private int curr;
    /**
     * Total row count reported by the server with every page, used by load-more to decide when to
     * stop.
     */
    private int totolCount;
    //选中课程的 id，以逗号分隔
    private String sssss;
    private UpdateIpSelectCity updateIpSelectCity;
    /**
     * Message code sent by the refresh listener and checked by `mHandler`.
     */
    public final int REFRESH_UI = 0;
    /**
     * `list` holds only the rows of the newest reply. `lists` accumulates all pages and is the
     * same object the adapter reads, so clearing or appending to it changes what the list shows
     * once notifyDataSetChanged runs.
     */
    private List<CourseAppJingXuanXiaoBanKeBean.DataBean.DataListBean> list, lists = new ArrayList<>();
    /**
     * Positions of ticked rows, stored as strings; getView reads it to restore ticks when a row is
     * rebuilt.
     */
    private ArrayList<String> ListBeLong = new ArrayList<>();
    private ArrayList<Integer> ListId = new ArrayList<>();
    //存放点击的数据   key为 条目位置   value 为 被点击的 那条数据的 id
    private HashMap<Object, Object> map = new HashMap<Object, Object>();
    /**
     * Count of ticked rows, raised and lowered by `mCheckBoxHandler` and reset to 0 after a
     * purchase.
     */
    public int num = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // EventBus and the "tuichudenglu" receiver are registered here and unregistered from the
        // same context in onDestroy, so the two must stay paired. On API 33 and above the
        // not-exported flag goes to the platform call; below that, ContextCompat passes it.
        EventBus.getDefault().register(this);
        // Credentials are read here and again on resume, on visibility, after re-login and after
        // logout, because every request sends them as headers.
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");

        updateIpSelectCity = new UpdateIpSelectCity();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("tuichudenglu");
        if (Build.VERSION.SDK_INT >= 33) {
            mContext.registerReceiver(updateIpSelectCity, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(mContext, updateIpSelectCity, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        mContext = getActivity();
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        // Each resume reloads from page one, so paging restarts at 1.
        curr = 1;
        // With no adapter yet, nothing has been shown, so only the request is needed; the first
        // non-empty reply creates the adapter in initData.
        if (mAdapter != null) {
            lists.clear();//每次加载数据之前 ，将Adapter的数据清空  防止加载数据重复
            mAdapter.notifyDataSetChanged();
            getCourseappJingXuanXiaoBanKeList(1);
        } else {
            getCourseappJingXuanXiaoBanKeList(1);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only refreshes the stored credentials when the page becomes visible; reloading the list
        // is left to onResume.
        if (isVisibleToUser) {
            mContext = getActivity();
            token = SharedPreferencesUtil.getString(mContext, "Token", "");
            id = SharedPreferencesUtil.getString(mContext, "id", "");
        }
    }


    //接收到 EventBus 在主线程上执行  token失效后重新登录成功
    // 并将本页面得到数据刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenInvalidLoginSuccess(TokenInvalidLoginSuccess tokenInvalidLoginSuccess) {
        // Only a successful re-login triggers the reload, and the new credentials are read first
        // so the request carries them.
        if (tokenInvalidLoginSuccess.success) {
            token = SharedPreferencesUtil.getString(mContext, "Token", "");
            id = SharedPreferencesUtil.getString(mContext, "id", "");
            if (mAdapter != null) {
                lists.clear();//每次加载数据之前 ，将Adapter的数据清空  防止加载数据重复
                mAdapter.notifyDataSetChanged();
                getCourseappJingXuanXiaoBanKeList(1);
            } else {
                getCourseappJingXuanXiaoBanKeList(1);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must match the registrations made in onCreate; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        EventBus.getDefault().unregister(this);
        mContext.unregisterReceiver(updateIpSelectCity);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment_courseappointment_jingxuanxiaobanke = inflater.inflate(R.layout.fragment_courseappointment_jingxuanxiaobanke, null);
        mSwiperefresh = (SwipeRefreshLayout) fragment_courseappointment_jingxuanxiaobanke.findViewById(R.id.courseappointment_jingxuanxiaobanke_swiperefresh);
        mMylistview = (MyListView) fragment_courseappointment_jingxuanxiaobanke.findViewById(R.id.courseappointment_jingxuanxiaobanke_mylistview);
        ll_courseappointment_jingxuanxiaobanke_xuanze = (LinearLayout) fragment_courseappointment_jingxuanxiaobanke.findViewById(R.id.ll_courseappointment_jingxuanxiaobanke_xuanze);
        tv_xuanze_num = (TextView) fragment_courseappointment_jingxuanxiaobanke.findViewById(R.id.tv_xuanze_num);
        bt_summit = (Button) fragment_courseappointment_jingxuanxiaobanke.findViewById(R.id.bt_summit);

        meiyoushujushi = (LinearLayout) fragment_courseappointment_jingxuanxiaobanke.findViewById(R.id.courseappointment_jingxuanxiaobanke_meiyoushujushi);
        meiyoudenglu = (LinearLayout) fragment_courseappointment_jingxuanxiaobanke.findViewById(R.id.courseappointment_jingxuanxiaobanke_meiyoudenglu);
        youshujushi = (LinearLayout) fragment_courseappointment_jingxuanxiaobanke.findViewById(R.id.courseappointment_jingxuanxiaobanke_youshujushi);

        TextView denglu = fragment_courseappointment_jingxuanxiaobanke.findViewById(R.id.courseappointment_jingxuanxiaobanke_denglu);
        denglu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, LoginNewActivity.class));
            }
        });
        //SwipeRefreshLayout可以包含布局(ScrollView),设置下拉,上拉滑动
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh does not reload directly. It posts REFRESH_UI two seconds later,
                // and `mHandler` then shows the dialog, reloads page one and stops the spinner.
                mHandler.sendEmptyMessageDelayed(REFRESH_UI, 2000);

                curr = 1;
                mMylistview.refreshComplete();
            }
        });

        mMylistview.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more waits two seconds before deciding whether to request another page.
                new Handler().postDelayed(new Runnable() {


                    @Override
                    public void run() {
                        curr++;
                        // Worked example: totolCount 25 gives 25 / 10 + 1 = 3, and 25 % 10 = 5
                        // adds one more, so totalPageCount is 4. Pages 2 and 3 are requested, and
                        // at curr 4 loadMoreEnd is called. With totolCount 20 the remainder is 0,
                        // totalPageCount stays 3, and only page 2 is requested.
                        int totalPageCount = totolCount / 10 + 1;
                        if (totolCount % 10 > 0) {
                            totalPageCount += 1;
                        }
                        if (curr < totalPageCount) {
                            // The request is asynchronous, so this notify runs before the reply
                            // arrives. The new rows appear when `handler` appends them and
                            // initData notifies again.
                            getCourseappJingXuanXiaoBanKeList(curr);
                            mAdapter.notifyDataSetChanged();
                            mMylistview.loadMoreComplete();
                        } else {
                            mMylistview.loadMoreEnd();
                        }
                    }
                }, 2000);


            }
        });

        bt_summit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends whatever ids `sssss` held after the last tick change.
                BuyExcellentCourseApp();
            }
        });

        return fragment_courseappointment_jingxuanxiaobanke;
    }

    //确定购买接口
    private void BuyExcellentCourseApp() {
        // Posts the comma-joined ids from `sssss` with the same token and id headers as the list
        // request.
        PostRequest stringPostRequest = OkHttpUtils.post("https://app.example/rbg/api/Selected/BuyExcellentCourseApp")
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .params("courseIds", sssss);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                Log.e("课程预约中的--精选小班课--确定购买", s);
                // The server's message is shown first. The task delayed by 300 ms then drops every
                // selection (`ListBeLong`, `map`, `num`), hides the buy bar and reloads page one,
                // so the rows are fetched again after the purchase.
                progressCodeJson(s);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mAdapter != null) {
                            lists.clear();//每次加载数据之前 ，将Adapter的数据清空  防止加载数据重复
                            ListBeLong.clear();
                            map.clear();
                            num = 0;
                            ll_courseappointment_jingxuanxiaobanke_xuanze.setVisibility(View.GONE);
                            mAdapter.notifyDataSetChanged();
                            getCourseappJingXuanXiaoBanKeList(1);
                        } else {
                            ListBeLong.clear();
                            map.clear();
                            num = 0;
                            ll_courseappointment_jingxuanxiaobanke_xuanze.setVisibility(View.GONE);
                            getCourseappJingXuanXiaoBanKeList(1);
                        }
                    }
                }, 300);

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Toasty.normal(mContext, "购买失败，请稍后重试").show();
            }
        });
    }

    private void progressCodeJson(String s) {
        // Whether Status is "1" or anything else, the reply is parsed into
        // CourseAppJingXuanXiaoBanKeGouMaiBean and its Msg is toasted, so the user sees the
        // server's own wording either way.
        if (JSONObject.parseObject(s).getString("Status").equals("1")) {
            CourseAppJingXuanXiaoBanKeGouMaiBean courseAppJingXuanXiaoBanKeGouMaiBean = JsonUtil.parseJsonToBean(s, CourseAppJingXuanXiaoBanKeGouMaiBean.class);

            String msg = courseAppJingXuanXiaoBanKeGouMaiBean.getMsg();
            Toasty.normal(mContext, msg).show();

        } else {
            CourseAppJingXuanXiaoBanKeGouMaiBean courseAppJingXuanXiaoBanKeGouMaiBean = JsonUtil.parseJsonToBean(s, CourseAppJingXuanXiaoBanKeGouMaiBean.class);
            String msg = courseAppJingXuanXiaoBanKeGouMaiBean.getMsg();
            Toasty.normal(mContext, msg).show();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Requests one page of ten courses. The reply is not handled here but forwarded as a Message
     * to `handler`, where the view work happens.
     */
    private void getCourseappJingXuanXiaoBanKeList(int pageIndex) {
        PostRequest stringPostRequest = OkHttpUtils.post("https://app.example/rbg/api/Selected/GetExcellentCourse")
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .params("pageIndex", pageIndex)
                .params("pageSize", 10);
        stringPostRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(final String str, Call call, okhttp3.Response response) {
                Log.e("课程预约中的----精选小班课--", str);
                // A short-lived thread only posts the reply string to `handler`, whose
                // handleMessage then runs on the Looper `handler` was created with.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        Message message = handler.obtainMessage();
                        message.obj = str;
                        handler.sendMessage(message);
                    }
                }.start();


            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On failure only the loading dialog is closed; the panels and `lists` keep their
                // current state.
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });

    }

    /**
     * Handles every page reply. Status "1" shows the data panel, stores totolCount and appends the
     * page's rows to `lists`, or shows the empty panel when the page has no rows. Any other Status
     * closes the dialog and, for ErrorCode "100", shows only the login panel.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            String str = msg.obj.toString();
            Gson gson = new Gson();
            if (JSONObject.parseObject(str).getString("Status").equals("1")) {
                youshujushi.setVisibility(View.VISIBLE);
                meiyoushujushi.setVisibility(View.GONE);
                meiyoudenglu.setVisibility(View.GONE);

                CourseAppJingXuanXiaoBanKeBean courseAppJingXuanXiaoBanKeBean = gson.fromJson(str, CourseAppJingXuanXiaoBanKeBean.class);
                list = courseAppJingXuanXiaoBanKeBean.getData().getDataList();
                // totolCount comes from the same reply and is replaced on every page, so load-more
                // always works from the latest total.
                totolCount = gson.fromJson(str, CourseAppJingXuanXiaoBanKeBean.class).getData().getTotolCount();
                // A null or empty page switches to the empty panel even on a later page, while
                // rows appended earlier stay in `lists`.
                if (list == null) {
                    youshujushi.setVisibility(View.GONE);
                    meiyoushujushi.setVisibility(View.VISIBLE);
                } else {
                    if (list.size() == 0) {
                        youshujushi.setVisibility(View.GONE);
                        meiyoushujushi.setVisibility(View.VISIBLE);
                    } else {
                        youshujushi.setVisibility(View.VISIBLE);
                        meiyoushujushi.setVisibility(View.GONE);
                        // Appending rather than replacing is what lets load-more extend the list;
                        // callers that want a fresh list clear `lists` before requesting page one.
                        lists.addAll(list);
                        initData();
                    }
                }
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            } else {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                CourseAppJingXuanXiaoBanKeBean courseAppJingXuanXiaoBanKeBean = gson.fromJson(str, CourseAppJingXuanXiaoBanKeBean.class);
                // Error codes other than "100" leave the panels as they were.
                if (courseAppJingXuanXiaoBanKeBean.getErrorCode().equals("100")) {
                    youshujushi.setVisibility(View.GONE);
                    meiyoushujushi.setVisibility(View.GONE);
                    meiyoudenglu.setVisibility(View.VISIBLE);

                }

            }

        }
    };

    //下拉刷新：显示加载框并重新请求第一页
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The reload runs only while the swipe spinner is still active; the dialog opened here
            // is closed by `handler` or onError when the reply arrives.
            if (msg.what == REFRESH_UI) {
                mDialog = ProgressDialogUtil.create(mContext, "正在加载中...");
                mDialog.show();
                if (mSwiperefresh.isRefreshing()) {
                    if (mAdapter != null) {
                        lists.clear();//每次加载数据之前 ，将Adapter的数据清空  防止加载数据重复
                        mAdapter.notifyDataSetChanged();
                        getCourseappJingXuanXiaoBanKeList(1);
                    } else {
                        getCourseappJingXuanXiaoBanKeList(1);
                    }
                    // Stops the spinner right away, while the dialog stays up until the reply.
                    mSwiperefresh.setRefreshing(false);
                }
                curr = 1;
            }
        }
    };


    /**
     * Creates the adapter on the first non-empty page and hands it `lists` itself, so later pages
     * only need a notify.
     */
    private void initData() {
        if (mAdapter == null) {

            mAdapter = new CourseAppointmentJingXuanXiaoBanKeAdapter(mContext, lists);
            mMylistview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Row adapter over the list passed in, which is `lists`. It reads the fragment's `ListBeLong`
     * to restore ticks and reports tick changes to `mCheckBoxHandler`.
     */
    class CourseAppointmentJingXuanXiaoBanKeAdapter extends BaseAdapter {
        private Context mContext;
        private PopupWindow popUpWindow;
        private final static String TAG = "MyAdapter";
        /**
         * Message code shared by the row listener and `mCheckBoxHandler`.
         */
        public static final int UPDATE = 0x41;

        List<CourseAppJingXuanXiaoBanKeBean.DataBean.DataListBean> list;

        public CourseAppointmentJingXuanXiaoBanKeAdapter(Context mContext, List<CourseAppJingXuanXiaoBanKeBean.DataBean.DataListBean> list) {
            this.mContext = mContext;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }


        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Every call inflates a fresh row and Holder without using convertView, so each row
            // starts unticked and with its layout's default background.
            final Holder holder = new Holder();
            View root = LayoutInflater.from(mContext).inflate(R.layout.item_courseappointment_jingxuanxiaobanke_adapter, null);

            holder.item_courseapp_jingxuanxiaobanke_touxiang = root.findViewById(R.id.item_courseapp_jingxuanxiaobanke_touxiang);
            holder.item_courseapp_jingxuanxiaobanke_name = root.findViewById(R.id.item_courseapp_jingxuanxiaobanke_name);
            holder.item_courseapp_jingxuanxiaobanke_CourseLevel = root.findViewById(R.id.item_courseapp_jingxuanxiaobanke_CourseLevel);
            holder.item_courseapp_jingxuanxiaobanke_icon_circle = root.findViewById(R.id.item_courseapp_jingxuanxiaobanke_icon_circle);
            holder.item_couseapp_jingxuanxiaobanke_yiyuyue = root.findViewById(R.id.item_couseapp_jingxuanxiaobanke_yiyuyue);

            // Restores the tick before the listener is attached below, so the restore sends no
            // message and the row is not counted twice.
            for (int i = 0; i < ListBeLong.size(); i++) {
                String s = String.valueOf(position);

                if (s.equals(ListBeLong.get(i))) {
                    holder.item_courseapp_jingxuanxiaobanke_icon_circle.setChecked(true);
                }

            }

            // Each user change sends the row position in arg1 and the new checked state in obj;
            // the count and ids are kept by `mCheckBoxHandler`, not by the row.
            holder.item_courseapp_jingxuanxiaobanke_icon_circle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Log.i(TAG, "onCheckedChanged: " + position);
                    Message message = new Message();
                    message.what = UPDATE;
                    message.arg1 = position;
                    message.obj = isChecked;
                    mCheckBoxHandler.sendMessage(message);

                }
            });

            // Row data is read by position, the same index `mCheckBoxHandler` uses on `lists`.
            String dengji = list.get(position).getCourseName();
            int courseId = list.get(position).getId();
            String name = list.get(position).getCourseTeacher();
            int courseLevel = list.get(position).getCourseLevel();
            String leveL = String.valueOf(courseLevel);

            //判断是否已经预约过
            boolean state = list.get(position).isState();

            // A booked course shows the "已预约" label, and its CheckBox is made non-clickable and
            // non-focusable with a grey background.
            if (state) {
                holder.item_couseapp_jingxuanxiaobanke_yiyuyue.setVisibility(View.VISIBLE);
                holder.item_couseapp_jingxuanxiaobanke_yiyuyue.setText("已预约");
                holder.item_courseapp_jingxuanxiaobanke_icon_circle.setClickable(false);
                holder.item_courseapp_jingxuanxiaobanke_icon_circle.setFocusable(false);
                holder.item_courseapp_jingxuanxiaobanke_icon_circle.setFocusableInTouchMode(false);

                holder.item_courseapp_jingxuanxiaobanke_icon_circle.setBackground(mContext.getResources().getDrawable(R.mipmap.kechengyuyue_select_grey));
            } else {
                holder.item_couseapp_jingxuanxiaobanke_yiyuyue.setVisibility(View.GONE);
            }


            holder.item_courseapp_jingxuanxiaobanke_name.setText(name);
            // Example: level 2 with course name N shows "Level 2  N", with two spaces before the
            // name.
            holder.item_courseapp_jingxuanxiaobanke_CourseLevel.setText("Level " + leveL + "  " + dengji);

            return root;
        }


        class Holder {
            CircleImageView item_courseapp_jingxuanxiaobanke_touxiang;
            TextView item_courseapp_jingxuanxiaobanke_name;
            TextView item_courseapp_jingxuanxiaobanke_CourseLevel;
            public CheckBox item_courseapp_jingxuanxiaobanke_icon_circle;
            TextView item_couseapp_jingxuanxiaobanke_yiyuyue;


        }

    }




    /**
     * Keeps the selection in step with row ticks. Example: ticking rows 0 and 3 with ids 12 and 45
     * gives num 2, ListBeLong ["0", "3"], map {0=12, 3=45}, and `sssss` joined in HashMap order.
     * Unticking row 0 then leaves num 1 and `sssss` "45".
     */
    private final Handler mCheckBoxHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CourseAppointmentJingXuanXiaoBanKeAdapter.UPDATE) {
                boolean b = (boolean) msg.obj;
                int location = msg.arg1;
                if (b == true) {
                    num = num + 1;
                    ListBeLong.add(location + "");

                    // Positions index `lists` directly because the adapter reads that same list.
                    int id = lists.get(location).getId();

                    map.put(location, id);

                } else {
                    num = num - 1;
                    // location + "" is a String, so remove(Object) drops the matching entry, not
                    // the element at that index. map.remove boxes location to the same Integer key
                    // that was put.
                    ListBeLong.remove(location + "");
                    map.remove(location);
                }

                //num大于0  显示提交布局
                if (num > 0) {
                    ll_courseappointment_jingxuanxiaobanke_xuanze.setVisibility(View.VISIBLE);
                    tv_xuanze_num.setText(num + "");

                } else {
                    ll_courseappointment_jingxuanxiaobanke_xuanze.setVisibility(View.GONE);
                }

                // Rebuilds `sssss` after every change, so the buy button sends the selection as it
                // stands.
                transMapToString(map);
            }
        }
    };

    //循环遍历Map  返回value的字符串
    public String transMapToString(Map map) {
        StringBuffer sb = new StringBuffer();//定义一个字符串缓存，将字符串存放缓存中
        // Joins the map's values with commas, storing the result in `sssss` as well as returning
        // it. Keys are ignored, a null value adds an empty item, an empty map yields an empty
        // string, and the order follows HashMap iteration rather than click order.
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Integer> en = (Map.Entry<Integer, Integer>) it.next();
            Object key = en.getValue() == null ? "" : en.getValue().toString();
            sb.append(key);
            // 循环添加的元素如果不是最后一个元素，则加入","
            sb.append(it.hasNext() ? "," : "");
        }
        sssss = sb.toString();
        return sb.toString();
    }


    /**
     * 退出登录  清空sp    清空列表   刷新接口
     */
    private class UpdateIpSelectCity extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("广播", "UpdateIpSelectCity onReceive 广播接受者");
            Log.e("一对一课程接收广播", intent.getAction() + "-----" + intent.getStringExtra("name"));
            // Logout clears the whole SharedPreferences store, rereads token and id from the
            // cleared store, and reloads page one with them, so the server's reply decides which
            // panel shows.
            SharedPreferencesUtil.clear(mContext);
            token = SharedPreferencesUtil.getString(mContext, "Token", "");
            id = SharedPreferencesUtil.getString(mContext, "id", "");

            if (mAdapter != null) {
                lists.clear();//每次加载数据之前 ，将Adapter的数据清空  防止加载数据重复
                mAdapter.notifyDataSetChanged();
                getCourseappJingXuanXiaoBanKeList(1);
            } else {
                getCourseappJingXuanXiaoBanKeList(1);
            }


        }
    }


}
