/*
 * Shows a paged list of course materials with two filters, level and course type, each chosen from
 * a popup list. A page request goes out through Volley and the two filter lists through
 * OkHttpUtils; each response is handed from a new thread to a Handler that parses it with fastjson
 * and Gson and updates the shared lists and adapters. The rows, the page counter curr, the total
 * count and the two filter codes are shared by pull-to-refresh, load-more, the filter clicks and
 * the re-login event, and each of these resets or advances curr before asking for a page. Page 1
 * and both filter lists are first requested in onActivityCreated, after onCreate has read the
 * credentials and onCreateView has found the views the handlers change.
 */
package com.caldevia.JapanVillage.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.MyCourseKeJianCenterAdapter;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.KeJianCenterLevelListBean;
import com.caldevia.JapanVillage.bean.KeJianCenterListBean;
import com.caldevia.JapanVillage.bean.KeJianCenterTypeListBean;
import com.caldevia.JapanVillage.events.TokenInvalidLoginSuccess;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.view.LoadMoreListener;
import com.caldevia.JapanVillage.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的课程【课件中心】
 */

public class KeJianCenterFragment extends Fragment {

    /**
     * Progress dialog created by a filter row click and dismissed in both the response and the
     * error path of getKeJianCenterList.
     */
    private Dialog mDialog;
    private SwipeRefreshLayout mSwiperefresh;
    /**
     * Message code handled by mHandler; pull-to-refresh posts it with a two-second delay.
     */
    public final int REFRESH_UI = 0;
    private MyListView mMylistview;
    /**
     * 1-based index of the last page asked for; refresh, filter clicks and re-login set it back to
     * 1, and load-more raises it.
     */
    private int curr;
    /**
     * Total item count from the last list response, which load-more reads to decide whether
     * another page exists.
     */
    private int totolCount;
    /**
     * Items of the most recent page only; the rows gathered across pages live in lists.
     */
    private List<KeJianCenterListBean.DataBean.DataListBean> list;
    private String token;
    private String id;
    private LinearLayout youshujushi;
    private LinearLayout meiyoushujushi;
    private Context mContext;
    private MyCourseKeJianCenterAdapter mAdapter;
    private FrameLayout framelayout_meiyoushujushi;
    private FrameLayout framelayout_youshujushi;
    private PopupWindow popUpWindow;
    private MyListView pop_listview;
    private View fragment_mycourse_kejian_center;
    private RadioButton rb_quanbudengji;
    private RadioButton rb_quanbuleibie;
    private int data;
    /**
     * Level options from the last successful response; they are copied into dengjiLists, which the
     * level popup adapter holds.
     */
    private List<KeJianCenterLevelListBean.DataBean> dengjiList;
    /**
     * Type options from the last successful response; they are copied into leibieLists, which the
     * type popup adapter holds.
     */
    private List<KeJianCenterTypeListBean.DataBean> leibieList;
    /**
     * Dim overlays made visible while either popup is open and hidden again by that popup's
     * dismiss listener.
     */
    private View youshuju_view_tuceng;
    private View meishujushi_view_tuceng;
    private LinearLayout root;
    private QuanBuDengJiAdapter mQuanBuDengJiAdapter;
    /**
     * Position of the highlighted row in the level popup; it starts at 0, so the first row is
     * marked before any choice is made.
     */
    private int QuanBuKeChengcurrentItem = 0;
    private QuanBuLeiBieAdapter mQuanBuLeiBieAdapter;
    /**
     * Position of the highlighted row in the type popup; it also starts at 0.
     */
    private int QuanBuLeiBiecurrentItem = 0;
    /**
     * -1 and 0 are the "all" codes sent to the list query. onActivityCreated passes the same
     * literals directly.
     */
    private int QuanBuDengJiLevel = -1; //全部等级-code
    private int QuanBuLeiBieCourseTypeId = 0; //全部类别-code

    /**
     * Reads the stored token and user id that each request sends as Access-Token and Access-Value
     * headers, and registers for the re-login event that onDestroy unregisters.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        //eventBus注册
        EventBus.getDefault().register(this);

        //登录成功后，获取token
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        //获取id
        id = SharedPreferencesUtil.getString(mContext, "id", "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters on the layout's root element are not
        // applied; the views found below are kept in fields because the response handlers and
        // popups change their visibility later.
        fragment_mycourse_kejian_center = inflater.inflate(R.layout.fragment_mycourse_kejian_center, null);
        //刷新
        mSwiperefresh = (SwipeRefreshLayout) fragment_mycourse_kejian_center.findViewById(R.id.mycourse_kejiancenter_swiperefresh);
        //列表
        mMylistview = (MyListView) fragment_mycourse_kejian_center.findViewById(R.id.mycourse_kejiancenter_mylistview);
        //有数据时
        youshujushi = (LinearLayout) fragment_mycourse_kejian_center.findViewById(R.id.mycourse_kejiancenter_youshujushi);
        //没数据时
        meiyoushujushi = (LinearLayout) fragment_mycourse_kejian_center.findViewById(R.id.mycourse_kejiancenter_meiyoushujushi);
        //framelayout-有数据时
        framelayout_youshujushi = (FrameLayout) fragment_mycourse_kejian_center.findViewById(R.id.framelayout_kejiancenter_youshujushi);
        //framelayout-没有数据时
        framelayout_meiyoushujushi = (FrameLayout) fragment_mycourse_kejian_center.findViewById(R.id.framelayout_kejiancenter_meiyoushujushi);

        //遮罩层-有数据
        youshuju_view_tuceng = fragment_mycourse_kejian_center.findViewById(R.id.youshuju_view_tuceng);
        //遮罩层-没数据
        meishujushi_view_tuceng = fragment_mycourse_kejian_center.findViewById(R.id.meishujushi_view_tuceng);

        //设置根布局
        root = (LinearLayout) fragment_mycourse_kejian_center.findViewById(R.id.root);

        //显示popupwindow-全部等级
        rb_quanbudengji = (RadioButton) fragment_mycourse_kejian_center.findViewById(R.id.rb_quanbudengji);
        //显示popupwindow-全部类别
        rb_quanbuleibie = (RadioButton) fragment_mycourse_kejian_center.findViewById(R.id.rb_quanbuleibie);


        //下拉刷新
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent,
                R.color.colorPrimary, R.color.colorAccent);
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload itself happens in mHandler two seconds later and only if the spinner
                // is still turning then; curr is reset here so a load-more after the refresh asks
                // for page 2 next.
                mHandler.sendEmptyMessageDelayed(REFRESH_UI, 2000);
                curr = 1;
                mMylistview.refreshComplete();//去掉底部的正在加载
            }
        });

        //上拉加载更多
        mMylistview.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Waits two seconds before deciding whether another page exists.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // curr is raised before the check, so it keeps growing even on calls that
                        // end in loadMoreEnd.
                        curr++;
                        //计算出页码总量
                        int i = totolCount / 10 + 1;
                        int allpage;
                        if (totolCount % 10 > 0) {
                            allpage = i + 1;
                        } else {
                            allpage = i + 0;
                        }
                        // curr < allpage therefore means curr is at most ceil(totolCount / 10),
                        // matching the pageSize of 10 sent with each request.
                        if (curr < allpage) {
                            getKeJianCenterList(curr, QuanBuDengJiLevel, QuanBuLeiBieCourseTypeId);
                            // The request is asynchronous, so this notify only redraws rows
                            // already in lists; the new page shows up when handler appends it and
                            // calls initData.
                            mAdapter.notifyDataSetChanged();
                            mMylistview.loadMoreComplete();
                        } else {
                            mMylistview.loadMoreEnd();
                        }
                    }
                }, 2000);
            }
        });

        //点击全部等级，展示所有的等级
        rb_quanbudengji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
                // The level button stays disabled until the level popup's dismiss listener enables
                // it again, so it cannot open a second popup on top of the first.
                rb_quanbudengji.setEnabled(false);
            }
        });

        /**
         * 点击全部类别，获取类别列表
         */
        rb_quanbuleibie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow2();
            }
        });

        return fragment_mycourse_kejian_center;
    }

    /**
     * 展示全部类别的PopupWindow
     */
    private void showPopupWindow2() {
        // 利用layoutInflater获得View
        LayoutInflater inflater = (getActivity()).getLayoutInflater();
        // A new PopupWindow is built on every open and stored in popUpWindow for closePopupWindow;
        // its list shows mQuanBuLeiBieAdapter, which initData3 builds when the type list arrives.
        View view = inflater.inflate(R.layout.list_popupwindow, null);

        pop_listview = (MyListView) view.findViewById(R.id.pop_list);
        //设置适配器
        pop_listview.setAdapter(mQuanBuLeiBieAdapter);
        // 创建一个PopuWidow对象
        popUpWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 获取屏幕宽度
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        // The popup spans the full screen width and half the screen height, so a 1280-pixel-tall
        // screen gives a 640-pixel-tall popup.
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        Log.e("宽度", width + "");
        Log.e("高度", height + "");
        //设置宽度
        popUpWindow.setWidth(width);
        //设置高度
        popUpWindow.setHeight(height / 2);
        // 设置popupWindow里的按钮的事件
        popUpWindow.setTouchable(true);
        // Together with the focusable flag passed to the constructor, this lets a tap outside
        // close the popup, which fires the dismiss listener below.
        popUpWindow.setOutsideTouchable(true);

        // 0x0000 is a fully transparent color, so only the inflated layout is seen.
        popUpWindow.setBackgroundDrawable(new ColorDrawable(0x0000));
        // The y offset from the top of the window depends on the exact screen height: 1280 gives
        // 233, 1920 gives 347, anything above 1920 gives 387, and any other height, such as 1600,
        // falls back to 233.
        if (height == 1280) {
            popUpWindow.showAtLocation(root, Gravity.NO_GRAVITY, 0, 233);
        } else if (height == 1920) {
            popUpWindow.showAtLocation(root, Gravity.NO_GRAVITY, 0, 347);
        } else if (height > 1920) {
            popUpWindow.showAtLocation(root, Gravity.NO_GRAVITY, 0, 387);
        } else {
            popUpWindow.showAtLocation(root, Gravity.NO_GRAVITY, 0, 233);
        }
        //显示遮罩层
        youshuju_view_tuceng.setVisibility(View.VISIBLE);
        // Both overlays are shown whichever content frame is visible; the dismiss listener hides
        // both again.
        meishujushi_view_tuceng.setVisibility(View.VISIBLE);
        popUpWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                youshuju_view_tuceng.setVisibility(View.GONE);
                meishujushi_view_tuceng.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 展示全部等级的PopupWindow
     */
    private void showPopupWindow() {
        // 利用layoutInflater获得View
        LayoutInflater inflater = (getActivity()).getLayoutInflater();
        // Same construction as showPopupWindow2, but listing mQuanBuDengJiAdapter; the dismiss
        // listener here also enables the level button that its click handler disabled.
        View view = inflater.inflate(R.layout.list_popupwindow, null);
        pop_listview = (MyListView) view.findViewById(R.id.pop_list);
        //设置适配器
        pop_listview.setAdapter(mQuanBuDengJiAdapter);
        // 创建一个PopuWidow对象
        popUpWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 获取屏幕宽度
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        Log.e("宽度", width + "");
        Log.e("高度", height + "");
        //设置宽度
        popUpWindow.setWidth(width);
        //设置高度
        popUpWindow.setHeight(height / 2);
        // 设置popupWindow里的按钮的事件
        popUpWindow.setTouchable(true);
        popUpWindow.setOutsideTouchable(true);
        popUpWindow.setBackgroundDrawable(new ColorDrawable(0x0000));
        // Same height-to-offset table as the type popup.
        if (height == 1280) {
            popUpWindow.showAtLocation(root, Gravity.NO_GRAVITY, 0, 233);
        } else if (height == 1920) {
            popUpWindow.showAtLocation(root, Gravity.NO_GRAVITY, 0, 347);
        } else if (height > 1920) {
            popUpWindow.showAtLocation(root, Gravity.NO_GRAVITY, 0, 387);
        } else {
            popUpWindow.showAtLocation(root, Gravity.NO_GRAVITY, 0, 233);
        }
        //显示遮罩层
        youshuju_view_tuceng.setVisibility(View.VISIBLE);
        meishujushi_view_tuceng.setVisibility(View.VISIBLE);
        //隐藏遮罩层
        popUpWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rb_quanbudengji.setEnabled(true);
                youshuju_view_tuceng.setVisibility(View.GONE);
                meishujushi_view_tuceng.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts at page 1 with -1 and 0 as the level and type codes; the three requests run
        // independently, so their handlers may run in any order.
        curr = 1;
        getKeJianCenterList(1, -1, 0);
        //获取等级列表
        GetUserLevelList();
        //获取类别列表
        GetAppCourseTypeLis();
    }

    /**
     * token失效，重新登录后返回此界面，重新刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenInvalidLoginSuccess(TokenInvalidLoginSuccess tokenInvalidLoginSuccess) {
        // Runs on the main thread (ThreadMode.MAIN), so it can touch views. It reloads page 1
        // with the stored filters and fresh credentials, along with both filter lists.
        if (tokenInvalidLoginSuccess.success) {
            //登录成功后，获取token
            token = SharedPreferencesUtil.getString(mContext, "Token", "");
            //获取id
            id = SharedPreferencesUtil.getString(mContext, "id", "");

            // Only the empty frame is hidden here; handler shows the matching frame again once
            // page 1 arrives.
            framelayout_meiyoushujushi.setVisibility(View.GONE);
            curr = 1;
            // Clearing before the reload keeps rows from the earlier session from being followed
            // by a second copy of page 1.
            lists.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            //重新刷新该界面，重新获取课程列表
            getKeJianCenterList(1, QuanBuDengJiLevel, QuanBuLeiBieCourseTypeId);
            //获取等级列表
            GetUserLevelList();
            //获取类别列表
            GetAppCourseTypeLis();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the event bus stops delivering to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Credentials are read again each time the fragment becomes visible, so later requests
            // send any token stored since onCreate.
            mContext = getActivity();
            //登录成功后，获取token
            token = SharedPreferencesUtil.getString(mContext, "Token", "");
            //获取id
            id = SharedPreferencesUtil.getString(mContext, "id", "");

            Log.d("debug", "课件中心");
        }

    }

    /**
     * 获取类别列表
     */
    private void GetAppCourseTypeLis() {
        // The response string goes to a new thread only to be posted to mLeibieHandler, so the
        // parsing and the adapter update run on that Handler's thread.
        OkHttpUtils.post("https://api.courses.example/api/UserHome/GetAppCourseTypeList")
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("我的课程中的-课件中心--全部类别列表", s);
//                        通过线程发送消息
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                Message msg = mLeibieHandler.obtainMessage();
                                msg.obj = s;
                                mLeibieHandler.sendMessage(msg);
                            }
                        }.start();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On failure nothing changes: leibieLists keeps its previous contents, or
                        // stays empty on the first call.
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * 获取全部等级列表
     */
    private void GetUserLevelList() {
        // Same flow as the type list request, with the response posted to mDengJiHandler.
        OkHttpUtils.post("https://api.courses.example/api/UserHome/GetUserLevelListAPP")
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("我的课程中的-课件中心--全部等级列表接口", s);
//                        通过线程发送消息
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                Message msg = mDengJiHandler.obtainMessage();
                                msg.obj = s;
                                mDengJiHandler.sendMessage(msg);
                            }
                        }.start();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On failure dengjiLists keeps its previous contents, or stays empty on
                        // the first call.
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Parses the type list; a Status of "1" with non-null Data is the only case that changes
     * leibieLists.
     */
    Handler mLeibieHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String str = msg.obj.toString();
            Gson gson = new Gson();
            //判断状态
            JSONObject status_jsonObject = JSONObject.parseObject(str);
            String status = status_jsonObject.getString("Status");//获取状态
            if (status.equals("1")) {
                leibieList = gson.fromJson(str, KeJianCenterTypeListBean.class).getData();
                if (leibieList != null) {
                    // clear and addAll, not reassignment, keep the same list instance that
                    // QuanBuLeiBieAdapter was built with, so its notify sees the new items.
                    leibieLists.clear();
                    leibieLists.addAll(leibieList);
                    initData3();
                }
            }
        }
    };

    /**
     * Parses the level list; a Status of "1" with non-null Data is the only case that changes
     * dengjiLists.
     */
    Handler mDengJiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String str = msg.obj.toString();
            Gson gson = new Gson();
            //判断状态
            JSONObject status_jsonObject = JSONObject.parseObject(str);
            String status = status_jsonObject.getString("Status");//获取状态
            if (status.equals("1")) {
                dengjiList = gson.fromJson(str, KeJianCenterLevelListBean.class).getData();
                if (dengjiList != null) {
                    // Filled in place for the same reason as leibieLists, so QuanBuDengJiAdapter
                    // keeps reading the current items.
                    dengjiLists.clear();
                    dengjiLists.addAll(dengjiList);
                    initData2();
                }
            }
        }
    };

    /**
     * 获取课件中心数据
     */
    Handler handler = new Handler() {
        // Status "1" with non-null Data and DataList appends the page to lists and shows the data
        // frames; every other case shows the empty frames, even when earlier pages are already on
        // screen.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String str = msg.obj.toString();
            Gson gson = new Gson();
            //判断状态
            JSONObject status_jsonObject = JSONObject.parseObject(str);
            String status = status_jsonObject.getString("Status");//获取状态
            JSONObject Data_jsonObject = status_jsonObject.getJSONObject("Data");//获取data

            if (status.equals("1")) {
                if (Data_jsonObject != null) {
                    list = gson.fromJson(str, KeJianCenterListBean.class).getData().getDataList();
                    // The same string is parsed a second time to read the total count; a total of
                    // 25, for example, lets load-more fetch pages 2 and 3.
                    KeJianCenterListBean.DataBean data = gson.fromJson(str, KeJianCenterListBean.class).getData();//获取到复杂数据
                    //获取总条数
                    totolCount = data.getTotolCount();
                    if (list == null) {
                        youshujushi.setVisibility(View.GONE);
                        meiyoushujushi.setVisibility(View.VISIBLE);

                        framelayout_youshujushi.setVisibility(View.GONE);
                        framelayout_meiyoushujushi.setVisibility(View.VISIBLE);
                    } else {
                        youshujushi.setVisibility(View.VISIBLE);
                        meiyoushujushi.setVisibility(View.GONE);

                        framelayout_youshujushi.setVisibility(View.VISIBLE);
                        framelayout_meiyoushujushi.setVisibility(View.GONE);

                        // Pages are appended, so any caller that starts over at page 1 must clear
                        // lists first, as refresh, the filter clicks and re-login do.
                        lists.addAll(list);
                        initData();
                    }
                } else {
                    youshujushi.setVisibility(View.GONE);
                    meiyoushujushi.setVisibility(View.VISIBLE);

                    framelayout_youshujushi.setVisibility(View.GONE);
                    framelayout_meiyoushujushi.setVisibility(View.VISIBLE);
                }
            } else {
                youshujushi.setVisibility(View.GONE);
                meiyoushujushi.setVisibility(View.VISIBLE);

                framelayout_youshujushi.setVisibility(View.GONE);
                framelayout_meiyoushujushi.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * 定义一个handler
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                //刷新数据
                case REFRESH_UI:
                    // Reloads only if the spinner is still turning after the two-second delay; the
                    // toast and the curr reset happen either way.
                    if (mSwiperefresh.isRefreshing()) {
                        if (mAdapter != null) {
                            // lists is cleared only when an adapter exists; before that no rows
                            // have been added, because every append is followed by initData
                            // creating the adapter.
                            lists.clear();
                            mAdapter.notifyDataSetChanged();
                            getKeJianCenterList(1, QuanBuDengJiLevel, QuanBuLeiBieCourseTypeId);
                        } else {
                            getKeJianCenterList(1, QuanBuDengJiLevel, QuanBuLeiBieCourseTypeId);
                        }
                        mSwiperefresh.setRefreshing(false);
                    }
                    Toast.makeText(mContext, "刷新成功", Toast.LENGTH_SHORT).show();

                    curr = 1;
                    break;
            }
        }
    };

    /**
     * 获取课件中心列表
     */
    private void getKeJianCenterList(final int pageIndex, final int level, final int courseTypeid) {
        // Requests one page with the given filter codes; pageSize is fixed at 10, the same size
        // load-more divides by, and Title is sent empty.
        HashMap<String, String> params = new HashMap<>();
        final String currentIndex = String.valueOf(pageIndex);
        final String level_str = String.valueOf(level);
        final String couseTypeId = String.valueOf(courseTypeid);
        //设置参数
        params.put("pageIndex", currentIndex);
        params.put("pageSize", "10");
        params.put("CourseTypeId", couseTypeId);
        params.put("Level", level_str);
        params.put("Title", "");

        // Passing a JSON body makes Volley send a POST; all map values are strings, so numbers go
        // out as JSON strings such as "1" and "-1".
        final JsonObjectRequest mJsonObjectRequest = new JsonObjectRequest("https://api.courses.example/api/UserHome/CourseWareListQuery",
                new org.json.JSONObject(params),
                new com.android.volley.Response.Listener<org.json.JSONObject>() {
                    @Override
                    public void onResponse(org.json.JSONObject response) {
                        // The response object is turned back into text because handler parses it
                        // again from a string.
                        final String json = response.toString();
                        Log.e("课件中心列表", json);
//                        通过线程发送消息
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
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
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        // The empty frames are shown only when no rows are loaded, so a failed
                        // later page leaves the earlier rows in place.
                        if (lists.isEmpty()) {
                            youshujushi.setVisibility(View.GONE);
                            meiyoushujushi.setVisibility(View.VISIBLE);
                            framelayout_youshujushi.setVisibility(View.GONE);
                            framelayout_meiyoushujushi.setVisibility(View.VISIBLE);
                        }
                    }
                }) {
            //设置请求头
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Headers are built when Volley asks for them, from the token and id fields as
                // they are at that moment.
                Map<String, String> headers = new HashMap<>();
                headers.put("Access-Token", token);
                headers.put("Access-Value", id);
                return headers;
            }
        };
        // Queued on the application-wide request queue; results come back through the two
        // listeners above.
        MyApplication.getInstance().addToRequestQueue(mJsonObjectRequest);
    }

    /**
     * Every loaded row across pages; MyCourseKeJianCenterAdapter is built on this instance, so it
     * is only cleared and appended, never replaced.
     */
    private List<KeJianCenterListBean.DataBean.DataListBean> lists = new ArrayList<>();
    /**
     * Filter options for the two popups; each popup adapter keeps a reference to its list, which
     * the handlers fill in place.
     */
    private List<KeJianCenterLevelListBean.DataBean> dengjiLists = new ArrayList<>();
    private List<KeJianCenterTypeListBean.DataBean> leibieLists = new ArrayList<>();

    /**
     * The first call binds the adapter to lists; later calls only notify, since the adapter
     * already reads the same list.
     */
    private void initData() {
        if (mAdapter == null) {
            mAdapter = new MyCourseKeJianCenterAdapter(mContext, lists);
            mMylistview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 加载全部等级数据
     */
    private void initData2() {
        // The level adapter is created only here, so the level popup has one only after the first
        // successful level response; later responses just notify it.
        if (mQuanBuDengJiAdapter == null) {
            mQuanBuDengJiAdapter = new QuanBuDengJiAdapter(dengjiLists);
        } else {
            mQuanBuDengJiAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载全部类别数据
     */
    private void initData3() {
        // The type adapter is likewise created only after the first successful type response.
        if (mQuanBuLeiBieAdapter == null) {
            mQuanBuLeiBieAdapter = new QuanBuLeiBieAdapter(leibieLists);
        } else {
            mQuanBuLeiBieAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 全部类别的适配器
     */
    private class QuanBuLeiBieAdapter extends BaseAdapter {
        /**
         * The fragment's leibieLists instance, shadowed by this field name inside the adapter.
         */
        List<KeJianCenterTypeListBean.DataBean> leibieLists;

        public QuanBuLeiBieAdapter(List<KeJianCenterTypeListBean.DataBean> leibieLists) {
            this.leibieLists = leibieLists;
        }

        @Override
        public int getCount() {
            return leibieLists.size();
        }

        @Override
        public Object getItem(int position) {
            return leibieLists.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call; convertView is not reused.
            convertView = LayoutInflater.from(mContext).inflate
                    (R.layout.event_item_list,
                            parent,
                            false);
            final TextView tv_textView = (TextView) convertView.findViewById(R.id.tv_textView);
            ImageView event_item_iv_xuanze = (ImageView) convertView.findViewById(R.id.event_item_iv_xuanze);
            // The row at QuanBuLeiBiecurrentItem gets the highlight color and check icon; the
            // other rows get the normal color with the icon hidden.
            if (QuanBuLeiBiecurrentItem == position) {//此条目被选中
                tv_textView.setTextColor(getResources().getColor(R.color.head_color));
                event_item_iv_xuanze.setVisibility(View.VISIBLE);
            } else {
                tv_textView.setTextColor(getResources().getColor(R.color.bigfont));
                event_item_iv_xuanze.setVisibility(View.GONE);
            }

            leibieLists.get(position).getCreaterType();
            tv_textView.setText(leibieLists.get(position).getName());
            tv_textView.setTextSize(16);

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // All four content frames are hidden while the request runs; handler or the
                    // error listener shows one again, since lists is empty after the clear below.
                    youshujushi.setVisibility(View.GONE);
                    meiyoushujushi.setVisibility(View.GONE);
                    framelayout_youshujushi.setVisibility(View.GONE);
                    framelayout_meiyoushujushi.setVisibility(View.GONE);

                    mDialog = ProgressDialogUtil.create(getActivity(), "请求中...");
                    mDialog.show();
                    mMylistview.refreshComplete();//去掉底部的正在加载
                    curr = 1;
                    // The position is stored before the popup closes, so the next open highlights
                    // this row.
                    QuanBuLeiBiecurrentItem = position;

                    String textView = leibieLists.get(position).getName();
                    // The chosen row's id becomes the type code sent with every later page
                    // request, including refresh and load-more; the level code stays as it was.
                    int courseTypeId = leibieLists.get(position).getId();
                    QuanBuLeiBieCourseTypeId = courseTypeId;
                    rb_quanbuleibie.setText(textView);

                    // Both branches send the same request; only an existing adapter needs lists
                    // cleared and redrawn first.
                    if (mAdapter != null) {
                        lists.clear();
                        mAdapter.notifyDataSetChanged();
                        getKeJianCenterList(1, QuanBuDengJiLevel, QuanBuLeiBieCourseTypeId);
                    } else {
                        getKeJianCenterList(1, QuanBuDengJiLevel, QuanBuLeiBieCourseTypeId);
                    }

                    // Dismissing runs the popup's listener, which hides the overlays.
                    closePopupWindow();

                }
            });
            return convertView;
        }

    }

    /**
     * 全部等级适配器
     */
    class QuanBuDengJiAdapter extends BaseAdapter {

        /**
         * The fragment's dengjiLists instance, shadowed by this field name inside the adapter.
         */
        List<KeJianCenterLevelListBean.DataBean> dengjiLists;

        public QuanBuDengJiAdapter(List<KeJianCenterLevelListBean.DataBean> dengjiLists) {
            this.dengjiLists = dengjiLists;
        }

        @Override
        public int getCount() {
            return dengjiLists.size();
        }

        @Override
        public Object getItem(int position) {
            return dengjiLists.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // As in the type adapter, a new row is inflated on every call.
            convertView = LayoutInflater.from(mContext).inflate
                    (R.layout.event_item_list,
                            parent,
                            false);
            final TextView tv_textView = (TextView) convertView.findViewById(R.id.tv_textView);
            ImageView event_item_iv_xuanze = (ImageView) convertView.findViewById(R.id.event_item_iv_xuanze);
            // QuanBuKeChengcurrentItem is the level popup's selection index, marked the same way
            // as in the type popup.
            if (QuanBuKeChengcurrentItem == position) {//此条目被选中
                tv_textView.setTextColor(getResources().getColor(R.color.head_color));
                event_item_iv_xuanze.setVisibility(View.VISIBLE);
            } else {
                tv_textView.setTextColor(getResources().getColor(R.color.bigfont));
                event_item_iv_xuanze.setVisibility(View.GONE);
            }
            tv_textView.setText(dengjiLists.get(position).getCurrentLevel());
            tv_textView.setTextSize(16);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    youshujushi.setVisibility(View.GONE);
                    meiyoushujushi.setVisibility(View.GONE);
                    framelayout_youshujushi.setVisibility(View.GONE);
                    framelayout_meiyoushujushi.setVisibility(View.GONE);

                    mDialog = ProgressDialogUtil.create(getActivity(), "请求中...");
                    mDialog.show();
                    mMylistview.refreshComplete();//去掉底部的正在加载
                    curr = 1;
                    QuanBuKeChengcurrentItem = position;

                    // The row's label goes on the button and its numeric level becomes the level
                    // code for later requests; the type code stays as chosen.
                    String textView = dengjiLists.get(position).getCurrentLevel();
                    rb_quanbudengji.setText(textView);
                    int level = dengjiLists.get(position).getLevel();
                    QuanBuDengJiLevel = level;
                    if (mAdapter != null) {
                        lists.clear();
                        mAdapter.notifyDataSetChanged();
                        getKeJianCenterList(1, QuanBuDengJiLevel, QuanBuLeiBieCourseTypeId);
                    } else {
                        getKeJianCenterList(1, QuanBuDengJiLevel, QuanBuLeiBieCourseTypeId);
                    }

                    // Dismissing also enables the level button again through the listener set in
                    // showPopupWindow.
                    closePopupWindow();

                }
            });
            return convertView;
        }

    }

    //关闭popupWindow
    private void closePopupWindow() {
        // popUpWindow holds the popup opened last, and it is dismissed only while it is showing.
        if (popUpWindow.isShowing()) {
            popUpWindow.dismiss();
        }
    }


}
