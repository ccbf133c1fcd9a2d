/*
 * Shows a paged list of the user's course evaluations, filtered by a course type and an evaluation
 * state that are chosen from two popup menus. Every load goes through getEvaluationCenterList,
 * which posts the stored token, id, page index and both filters. The reply reaches handler as a
 * Message; handler parses it, appends the rows to lists and binds or refreshes the adapter.
 * onResume, pull-to-refresh (through mHandler after a delay) and each filter choice clear lists
 * and request page 1, while load-more advances curr and requests the next page as long as
 * totolCount says more remain. CourseType, EvaluateState and curr are fields shared by all these
 * paths, so every request carries the current filter.
 */
package com.caldevia.JapanVillage.fragment;

import android.content.Context;
import android.graphics.Color;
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
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.MyCourseEvaluationCenterAdapter;
import com.caldevia.JapanVillage.bean.myCourseEvaluationCenterBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.view.LoadMoreListener;
import com.caldevia.JapanVillage.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/*
课程订单的 我的评价界面的fragment
 */
public class EvaluationCenterFragment extends Fragment {

    /**
     * Pull-to-refresh container; its listener schedules REFRESH_UI on mHandler instead of
     * reloading at once.
     */
    private SwipeRefreshLayout mSwiperefresh;
    /**
     * Hosts the evaluation rows and fires the load-more callback when the user pulls past the end.
     */
    private MyListView mMylistview;
    /**
     * 有数据时
     */
    private LinearLayout youshujushi;
    /**
     * 暂无数据
     */
    private LinearLayout meiyoushujushi;
    /**
     * Holds only the rows from the most recent reply; each successful page is appended from here
     * into lists.
     */
    private List<myCourseEvaluationCenterBean.DataBean.DataListBean> list;
    /**
     * Total row count reported by the server; load-more uses it to work out how many 10-row pages
     * exist.
     */
    private int totolCount;
    /**
     * Page number of the latest request: set to 1 on resume and refresh, incremented by load-more,
     * and stepped back when a load-more page fails.
     */
    private int curr;

    /**
     * Message code that mHandler handles to reload page 1 after a pull-to-refresh.
     */
    public final int REFRESH_UI = 0;
    /**
     * Login values read from preferences under "Token" and "id" and sent as the Access-Token and
     * Access-Value headers of each request.
     */
    private String token;
    private Context mContext;
    private String id;
    /**
     * 课程订单 点击显示的popwindow
     */
    private PopupWindow popUpWindow;
    /**
     * Parent view for showAtLocation when a popup is placed at a fixed offset.
     */
    private LinearLayout root;
    private View fragment_mycourse_evaluation_center;
    /**
     * 课程订单 点击显示的listview 选项
     */
    private MyListView pop_listview;
    /**
     * Created in initData on the first successful non-empty reply and null until then, which is
     * why callers check it before notifying.
     */
    private MyCourseEvaluationCenterAdapter mAdapter;
    /**
     * All rows shown so far. It is passed to the adapter when the adapter is created, cleared
     * before every page-1 request and grown by each successful page.
     */
    private List<myCourseEvaluationCenterBean.DataBean.DataListBean> lists = new ArrayList<>();
    /**
     * Scratch value holding the label of the row that either popup adapter is binding.
     */
    private String contentData;
    /**
     * Course filter sent with each request; the course popup sets it to the row position plus one
     * (1 to 5).
     */
    private int CourseType = 1;
    /**
     * Evaluation-state filter sent with each request; the state popup sets it to the row position
     * (0 to 2).
     */
    private int EvaluateState = 0;
    private RadioButton rb_quanbukecheng;
    private String kechengposition;
    private String zhuangtaiposition;
    private RadioButton rb_quanbuzhuangtai;
    /**
     * Index of the highlighted row in each popup; these are fields, so the choice survives even
     * though each popup is rebuilt every time it opens.
     */
    private int QuanBuKeChengcurrentItem = 0;
    private int QuanBuZhuangTaicurrentItem = 0;

    /**
     * Reads the login values early; onResume reads them again, so values changed while the
     * fragment was paused are picked up.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host activity serves as the context for preferences, toasts, row inflation and the
        // list adapter.
        mContext = getActivity();
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");

    }

    @Override
    public void onResume() {
        super.onResume();

        mContext = getActivity();
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");

        // Each resume restarts the list at page 1. The CourseType and EvaluateState preferences
        // are reset to their defaults here, but the filter fields chosen in the popups keep their
        // values.
        curr = 1;
        SharedPreferencesUtil.putString(mContext, "CourseType", "1");
        SharedPreferencesUtil.putString(mContext, "EvaluateState", "0");

        // Both branches clear lists and request page 1; when an adapter exists it is notified
        // first, so the old rows disappear before the reply arrives.
        if (mAdapter != null) {

            lists.clear();
            //刷新数据
            mAdapter.notifyDataSetChanged();
            //重新联网请求数据
            getEvaluationCenterList(1, CourseType, EvaluateState);
        } else {
            //没有数据情况联网请求数据
            lists.clear();
            // Uses the fields, so page 1 and later load-more and pull-to-refresh requests share
            // the same filter.
            getEvaluationCenterList(1, CourseType, EvaluateState);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment attaches the returned view.
        fragment_mycourse_evaluation_center = inflater.inflate(R.layout.fragment_mycourse_evaluation_center, null);

        mSwiperefresh = (SwipeRefreshLayout) fragment_mycourse_evaluation_center.findViewById(R.id.mycourse_evaluationcenter_swiperefresh);
        mMylistview = (MyListView) fragment_mycourse_evaluation_center.findViewById(R.id.mycourse_evaluationcenter_mylistview);
        youshujushi = (LinearLayout) fragment_mycourse_evaluation_center.findViewById(R.id.mycourse_evaluationcenter_youshujushi);
        meiyoushujushi = (LinearLayout) fragment_mycourse_evaluation_center.findViewById(R.id.mycourse_evaluationcenter_meiyoushujushi);
        root = (LinearLayout) fragment_mycourse_evaluation_center.findViewById(R.id.root);
        rb_quanbukecheng = (RadioButton) fragment_mycourse_evaluation_center.findViewById(R.id.rb_quanbukecheng);
        rb_quanbuzhuangtai = (RadioButton) fragment_mycourse_evaluation_center.findViewById(R.id.rb_quanbuzhuangtai);

        // The course button is disabled while its popup is open, so repeated taps cannot stack
        // popups; the popup's dismiss listener enables it again.
        rb_quanbukecheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The saved popup positions are read from preferences before each opening of the
                // course popup.
                zhuangtaiposition = SharedPreferencesUtil.getString(mContext, "zhuangtaiposition", "");
                kechengposition = SharedPreferencesUtil.getString(mContext, "kechengposition", "");
                showPopupWindow();
                rb_quanbukecheng.setEnabled(false);//设置false以后可以重新设置true 这样点击就可以相应了

            }
        });

        // The state button opens its popup without being disabled.
        rb_quanbuzhuangtai.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                showPopupWindow2();

            }
        });

        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        // The reload is deferred: REFRESH_UI fires after 2000 ms and reloads only if the spinner
        // is still showing. curr is reset now, so load-more counts from page 1 again.
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                //处理刷新的代码
                mHandler.sendEmptyMessageDelayed(REFRESH_UI, 2000);
                curr = 1;
                mMylistview.refreshComplete();
            }
        });
        // After a 2000 ms delay, load-more advances curr and requests that page only while curr
        // stays below pageTotal.
        mMylistview.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        //处理上拉加载下一页
                        curr++;

                        // 接口中每页10条数据
                        int pageCount = totolCount / 10 + 1;
                        // Example: totolCount 25 gives pageCount 3 with remainder 5, so pageTotal
                        // is 4; curr 2 and 3 are fetched and curr 4 ends loading. totolCount 20
                        // gives pageTotal 3, so only page 2 follows page 1, and totolCount 0 gives
                        // pageTotal 1, which ends at once.
                        int pageTotal = totolCount % 10 > 0 ? pageCount + 1 : pageCount;

                        if (curr < pageTotal) {

                            // The request is asynchronous, so the notify below only redraws the
                            // rows already present; the new rows arrive later through handler and
                            // initData.
                            getEvaluationCenterList(curr, CourseType, EvaluateState);

                            mAdapter.notifyDataSetChanged();
                            //加载完数据设置为不加载状态，将加载进度收起来
                            mMylistview.loadMoreComplete();
                        } else {
                            //设置为没有更多数据状态，将进度条隐藏
                            mMylistview.loadMoreEnd();
                        }


                    }
                }, 2000);
            }
        });
        return fragment_mycourse_evaluation_center;
    }


    /**
     * 用于控制全部状态弹popupwindow
     */
    private void showPopupWindow2() {
        //加载popupwindow布局文件
        View popview = getActivity().getLayoutInflater().inflate(R.layout.list_popupwindow, null);
        // Builds a new popup on every call, filled by QuanBuZhuangTaiAdapter; popUpWindow is
        // overwritten, so closePopupWindow acts on the most recent one.
        pop_listview = (MyListView) popview.findViewById(R.id.pop_list);
        pop_listview.setAdapter(new QuanBuZhuangTaiAdapter());
/**
 *  ListMenu菜单的显示
 *      * 参数说明：
 *      * 1.第一个是已加载好的布局  popview
 *      * 2.w  ：         菜单的宽度   WRAP_CONTENT
 *      * 3.h  ：            菜单的高度  WRAP_CONTENT
 *      * 4.focusable： true 获取焦点
 */
        popUpWindow = new PopupWindow(popview, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        // The screen width sets both the popup width and where the popup is placed.
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        Log.e("宽度", width + "");
        Log.e("高度", height + "");
        // Replaces the WRAP_CONTENT width given to the constructor with the full screen width.
        popUpWindow.setWidth(width);
/**
 * 设置触碰属性。当在默认的大小下，初始化PopupWindow 并不能控制PopupWindow关闭。
 */
        popUpWindow.setTouchable(true);
/**
 * setBackgroundDrawable 方法设置一个背景，可以设置为null。
 * 设置背景是为了在方法调用 setOutsideTouchable 的时候点击空白区域能自动关闭，而不是一定需要重写 onTouchEvent(MotionEvent event)方法。
 */
        popUpWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        /**
         *
         * 当设置了上述的 setBackgroundDrawable方法以后，这个方法才可以响应外部点击事件，否则点击外部不会关闭popupwindow
         *
         */
        popUpWindow.setOutsideTouchable(true);
        // The vertical offset is fixed per screen width: 340 px at 1080 wide and 240 px at 720
        // wide; at any other width the popup drops down below the status button.
        if (width == 1080) {
            popUpWindow.showAtLocation(root, Gravity.NO_GRAVITY, 0, 340);
        } else if (width == 720) {
            popUpWindow.showAtLocation(root, Gravity.NO_GRAVITY, 0, 240);
        } else {
            popUpWindow.showAsDropDown(rb_quanbuzhuangtai);
        }

        // On dismissal the course button is enabled, the same as for the course popup; the state
        // button is never disabled.
        popUpWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rb_quanbukecheng.setEnabled(true);
            }
        });


    }

    /**
     * 用于控制全部课程弹popupwindow
     */
    private void showPopupWindow() {
        //加载popupwindow布局文件
        View popview = getActivity().getLayoutInflater().inflate(R.layout.list_popupwindow, null);
        // Same construction as the state popup, except that the rows come from EventAdapter and
        // choose the course filter.
        pop_listview = (MyListView) popview.findViewById(R.id.pop_list);
        pop_listview.setAdapter(new EventAdapter());
/**
 *  ListMenu菜单的显示
 *      * 参数说明：
 *      * 1.第一个是已加载好的布局  popview
 *      * 2.w  ：         菜单的宽度   WRAP_CONTENT
 *      * 3.h  ：            菜单的高度  WRAP_CONTENT
 *      * 4.focusable： true 获取焦点
 */
        popUpWindow = new PopupWindow(popview, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        Log.e("宽度", width + "");
        Log.e("高度", height + "");
        popUpWindow.setWidth(width);
/**
 * 设置触碰属性。当在默认的大小下，初始化PopupWindow 并不能控制PopupWindow关闭。
 */
        popUpWindow.setTouchable(true);
/**
 * setBackgroundDrawable 方法设置一个背景，可以设置为null。
 * 设置背景是为了在方法调用 setOutsideTouchable 的时候点击空白区域能自动关闭，而不是一定需要重写 onTouchEvent(MotionEvent event)方法。
 */
        popUpWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        /**
         *
         * 当设置了上述的 setBackgroundDrawable方法以后，这个方法才可以响应外部点击事件，否则点击外部不会关闭popupwindow
         *
         */
        popUpWindow.setOutsideTouchable(true);
        // Placement follows the same width rule as the state popup, falling back to a drop-down
        // under the course button.
        if (width == 1080) {
            popUpWindow.showAtLocation(root, Gravity.NO_GRAVITY, 0, 340);
        } else if (width == 720) {
            popUpWindow.showAtLocation(root, Gravity.NO_GRAVITY, 0, 240);
        } else {
            popUpWindow.showAsDropDown(rb_quanbukecheng);
        }

        popUpWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rb_quanbukecheng.setEnabled(true);
            }
        });


    }

    /**
     * 取消popupWindow
     */
    private void closePopupWindow() {

        // Called by row clicks in either popup; a row exists only inside a popup that was shown,
        // so popUpWindow is set by then.
        if (popUpWindow.isShowing()) {
            popUpWindow.dismiss();
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    //获取 我的评论中心评论列表
    private void getEvaluationCenterList(final int pageIndex, int courseTYpe, int evaluateState) {

        // Form POST for one page of 10 rows; PageSize must match the 10 that the load-more page
        // arithmetic assumes.
        OkHttpUtils.post("https://www.service.example/api/MyCourse/EvaluateCenter")
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .params("PageIndex", pageIndex)
                .params("PageSize", 10)
                .params("CourseType", courseTYpe)
                .params("EvaluateState", evaluateState)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String s, Call call, Response response) {
                        // The body is logged and then handed to a short-lived thread that only
                        // posts it to handler. Parsing and view updates therefore run on the
                        // Looper thread that handler was built on, which is the thread that
                        // constructed the fragment.
                        Log.e("我的课程中的 评价中心--", s);

                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                Message m = handler.obtainMessage();
                                m.obj = s;
                                handler.sendMessage(m);
                            }
                        }.start();


                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A message is shown on failure, and a failed load-more page is asked for
                        // again on the next pull.
                        super.onError(call, response, e);
                        // Only a load-more page (index above 1) that is still the current page is
                        // rolled back; a failed page 1 leaves curr unchanged.
                        if (pageIndex > 1 && curr == pageIndex) {
                            curr--;
                        }
                        Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                });
    }


    /**
     * 我的评论中心课程订单评论列表
     */
    Handler handler = new Handler() {

        // A reply counts as a success only when Status is "1", Data is non-null and DataList is
        // non-null; any other reply shows the empty panel and leaves lists unchanged.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // fastjson reads the status and checks that Data is present; Gson then maps the same
            // text twice, once for the rows and once for totolCount.
            String json = msg.obj.toString();//获得从后台返回的字符串
            Gson gson = new Gson();
            JSONObject jsonobject = JSONObject.parseObject(json);
            //返回的状态码
            String status = jsonobject.getString("Status");
            JSONObject jsonobject1 = jsonobject.getJSONObject("Data");
            if (status.equals("1")) {
                //data不为空时解析列表
                if (jsonobject1 != null) {
                    //获取fromjson中的data
                    list = gson.fromJson(json, myCourseEvaluationCenterBean.class).getData().getDataList();
                    //                  获取固定的data里面的total
                    myCourseEvaluationCenterBean.DataBean topDataBeanjson = gson.fromJson(json,
                            myCourseEvaluationCenterBean.class).getData();
                    // Stored on every successful reply, so load-more works from the latest total.
                    totolCount = topDataBeanjson.getTotolCount();
                    if (list == null) {

                        youshujushi.setVisibility(View.GONE);
                        meiyoushujushi.setVisibility(View.VISIBLE);
                    } else {
                        youshujushi.setVisibility(View.VISIBLE);
                        meiyoushujushi.setVisibility(View.GONE);


                        // Rows are appended, not replaced; callers that need a fresh list clear
                        // lists before they request page 1.
                        lists.addAll(list);
//                        将得到的数据交给适配器加载
                        initData();
                    }
                }
                //data为空
                else {
                    youshujushi.setVisibility(View.GONE);
                    meiyoushujushi.setVisibility(View.VISIBLE);
                }
            } else {
                youshujushi.setVisibility(View.GONE);
                meiyoushujushi.setVisibility(View.VISIBLE);
            }


        }
    };

    /**
     * Handles the delayed REFRESH_UI message posted by pull-to-refresh.
     */
    private Handler mHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // 刷新界面
                case REFRESH_UI:
                    // 处理刷新的代码
                    if (mSwiperefresh.isRefreshing()) {

                        // Page 1 is requested only if the spinner is still showing after the
                        // delay; the toast and the curr reset below happen in both cases.
                        if (mAdapter != null) {

                            lists.clear();
                            //刷新数据
                            mAdapter.notifyDataSetChanged();
                            //重新联网请求数据
                            getEvaluationCenterList(1, CourseType, EvaluateState);
                        } else {
                            //没有数据情况联网请求数据
                            getEvaluationCenterList(1, CourseType, EvaluateState);
                        }


                        // Stops the spinner before the reply arrives; the list fills in later
                        // through handler.
                        mSwiperefresh.setRefreshing(false);
                    }
                    Toast.makeText(mContext, "刷新成功", Toast.LENGTH_SHORT).show();
                    curr = 1;
                    break;
                default:
                    break;
            }
        }

        ;
    };


    /**
     * 加载适配器，为我的评论中心课程订单列表
     */
    private void initData() {
        // The adapter is created once, on the first non-empty reply, and bound to the list view;
        // later replies only notify it, because their rows were already added to lists.
        if (mAdapter == null) {
            mAdapter = new MyCourseEvaluationCenterAdapter(mContext, lists);
            mMylistview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }


    //创建一个适配器
    class EventAdapter extends BaseAdapter {
        /**
         * The course popup's labels come from the event_item string array; the row position, not
         * the label, selects CourseType.
         */
        private String[] array = getResources().getStringArray(R.array.event_item);

        @Override
        public int getCount() {
            return array.length;
        }

        @Override
        public Object getItem(int i) {
            return array[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.event_item_list, viewGroup, false);
                holder.tv_textView = (TextView) view.findViewById(R.id.tv_textView);
                holder.event_item_iv_xuanze = (ImageView) view.findViewById(R.id.event_item_iv_xuanze);

                // The highlight colour and tick are set only when a row view is first inflated, so
                // a recycled view keeps the styling it got then; the label is set on every bind.
                if (QuanBuKeChengcurrentItem == position) {
                    holder.tv_textView.setTextColor(getResources().getColor(R.color.head_color));
                    //获取布局里面的R.color.xxx的值然后设置到文字颜色里面
                    holder.event_item_iv_xuanze.setVisibility(View.VISIBLE);
                } else {

                    holder.tv_textView.setTextColor(getResources().getColor(R.color.bigfont));
                    holder.event_item_iv_xuanze.setVisibility(View.GONE);

                }
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            contentData = array[position];
            holder.tv_textView.setText(contentData);
            holder.tv_textView.setTextSize(16);

            // A new click listener is attached on every bind so it captures the current position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Positions 0 to 4 map to CourseType 1 to 5 and are saved as kechengposition;
                    // each clears lists and requests page 1 with the new course and the current
                    // state. Any other position changes nothing but still closes the popup.
                    if (position == 0) {
                        QuanBuKeChengcurrentItem = position;
                        CourseType = 1;
                        SharedPreferencesUtil.putString(mContext, "kechengposition", "0");
                        if (mAdapter != null) {

                            lists.clear();
                            //刷新数据
                            mAdapter.notifyDataSetChanged();
                            //重新联网请求数据
                            getEvaluationCenterList(1, CourseType, EvaluateState);
                        } else {
                            //没有数据情况联网请求数据
                            getEvaluationCenterList(1, CourseType, EvaluateState);
                        }

                    } else if (position == 1) {
                        QuanBuKeChengcurrentItem = position;

                        CourseType = 2;
                        SharedPreferencesUtil.putString(mContext, "kechengposition", "1");
                        if (mAdapter != null) {

                            lists.clear();
                            //刷新数据
                            mAdapter.notifyDataSetChanged();
                            //重新联网请求数据
                            getEvaluationCenterList(1, CourseType, EvaluateState);
                        } else {
                            //没有数据情况联网请求数据
                            getEvaluationCenterList(1, CourseType, EvaluateState);
                        }
                    } else if (position == 2) {
                        QuanBuKeChengcurrentItem = position;
                        CourseType = 3;
                        SharedPreferencesUtil.putString(mContext, "kechengposition", "2");
                        if (mAdapter != null) {

                            lists.clear();
                            //刷新数据
                            mAdapter.notifyDataSetChanged();
                            //重新联网请求数据
                            getEvaluationCenterList(1, CourseType, EvaluateState);
                        } else {
                            getEvaluationCenterList(1, CourseType, EvaluateState);
                        }
                    } else if (position == 3) {
                        QuanBuKeChengcurrentItem = position;
                        CourseType = 4;
                        SharedPreferencesUtil.putString(mContext, "kechengposition", "3");
                        if (mAdapter != null) {

                            lists.clear();
                            //刷新数据
                            mAdapter.notifyDataSetChanged();
                            //重新联网请求数据
                            getEvaluationCenterList(1, CourseType, EvaluateState);
                        } else {
                            getEvaluationCenterList(1, CourseType, EvaluateState);
                        }
                    } else if (position == 4) {
                        QuanBuKeChengcurrentItem = position;
                        CourseType = 5;
                        SharedPreferencesUtil.putString(mContext, "kechengposition", "4");
                        if (mAdapter != null) {

                            lists.clear();
                            //刷新数据
                            mAdapter.notifyDataSetChanged();
                            //重新联网请求数据
                            getEvaluationCenterList(1, CourseType, EvaluateState);
                        } else {
                            getEvaluationCenterList(1, CourseType, EvaluateState);
                        }
                    }


                    // Closing the popup triggers its dismiss listener, which enables the course
                    // button again.
                    closePopupWindow();
                }
            });


            return view;
        }

        /**
         * Keeps the row's label and tick views in the row's tag, so a recycled view skips
         * findViewById.
         */
        private class ViewHolder {

            TextView tv_textView;
            ImageView event_item_iv_xuanze;

        }
    }


    //创建一个适配器 专门为全部状态来使用
    private class QuanBuZhuangTaiAdapter extends BaseAdapter {
        /**
         * The state popup's labels come from the quanbuzhuangtai_event_item string array.
         */
        private String[] quanbuzhuangtai_array = getResources().getStringArray(R.array.quanbuzhuangtai_event_item);

        @Override
        public int getCount() {
            return quanbuzhuangtai_array.length;
        }

        @Override
        public Object getItem(int i) {
            return quanbuzhuangtai_array[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.event_item_list, viewGroup, false);
                holder.tv_textView = (TextView) view.findViewById(R.id.tv_textView);
                holder.event_item_iv_xuanze = (ImageView) view.findViewById(R.id.event_item_iv_xuanze);

                // Uses the same first-inflation-only highlighting as the course popup, driven by
                // QuanBuZhuangTaicurrentItem.
                if (QuanBuZhuangTaicurrentItem == position) {
                    holder.tv_textView.setTextColor(getResources().getColor(R.color.head_color));
                    //获取布局里面的R.color.xxx的值然后设置到文字颜色里面
                    holder.event_item_iv_xuanze.setVisibility(View.VISIBLE);
                } else {

                    holder.tv_textView.setTextColor(getResources().getColor(R.color.bigfont));
                    holder.event_item_iv_xuanze.setVisibility(View.GONE);

                }
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            contentData = quanbuzhuangtai_array[position];
            holder.tv_textView.setText(contentData);
            holder.tv_textView.setTextSize(16);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Positions 0 to 2 set EvaluateState to the same number and save it as
                    // zhuangtaiposition, then clear lists and request page 1 with the current
                    // course filter.
                    if (position == 0) {
                        QuanBuZhuangTaicurrentItem = position;
                        EvaluateState = 0;
                        SharedPreferencesUtil.putString(mContext, "zhuangtaiposition", "0");
                        if (mAdapter != null) {

                            lists.clear();
                            //刷新数据
                            mAdapter.notifyDataSetChanged();
                            //重新联网请求数据
                            getEvaluationCenterList(1, CourseType, EvaluateState);
                        } else {
                            //没有数据情况联网请求数据
                            getEvaluationCenterList(1, CourseType, EvaluateState);
                        }

                    } else if (position == 1) {
                        QuanBuZhuangTaicurrentItem = position;

                        EvaluateState = 1;
                        SharedPreferencesUtil.putString(mContext, "zhuangtaiposition", "1");
                        if (mAdapter != null) {

                            lists.clear();
                            //刷新数据
                            mAdapter.notifyDataSetChanged();
                            //重新联网请求数据
                            getEvaluationCenterList(1, CourseType, EvaluateState);
                        } else {
                            //没有数据情况联网请求数据
                            getEvaluationCenterList(1, CourseType, EvaluateState);
                        }
                    } else if (position == 2) {
                        QuanBuZhuangTaicurrentItem = position;
                        EvaluateState = 2;
                        SharedPreferencesUtil.putString(mContext, "zhuangtaiposition", "2");
                        if (mAdapter != null) {

                            lists.clear();
                            //刷新数据
                            mAdapter.notifyDataSetChanged();
                            //重新联网请求数据
                            getEvaluationCenterList(1, CourseType, EvaluateState);
                        } else {
                            getEvaluationCenterList(1, CourseType, EvaluateState);
                        }
                    }


                    // Closing the state popup also fires its dismiss listener, which enables the
                    // course button.
                    closePopupWindow();
                }
            });


            return view;
        }

        private class ViewHolder {

            TextView tv_textView;
            ImageView event_item_iv_xuanze;

        }
    }

}
