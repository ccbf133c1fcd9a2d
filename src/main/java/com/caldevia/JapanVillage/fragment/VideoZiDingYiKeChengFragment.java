/*
 * Shows a paged list of the user's course videos of one course type, loaded 10 items at a time
 * from a remote API with the saved token and id sent as headers. getZiDingYiKeChengList posts one
 * page request and, in its callback, appends the items to the shared lists and calls initData to
 * bind or refresh the adapter. Pull-to-refresh, load-more and the retry button all go through
 * delayed runs on mHandler, and refresh or re-login clears lists before asking for page 1 again. A
 * login-success EventBus event reloads the credentials and the data, so register in onCreate and
 * unregister in onDestroy must stay paired.
 */
package com.caldevia.JapanVillage.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.LoginNewActivity;
import com.caldevia.JapanVillage.adapter.VideoZiDingYiKeChengAdapter;
import com.caldevia.JapanVillage.bean.VideoZiDingYiKeChengBean;
import com.caldevia.JapanVillage.events.TokenInvalidLoginSuccess;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.view.LoadMoreListener;
import com.caldevia.JapanVillage.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoZiDingYiKeChengFragment extends Fragment {
    private SwipeRefreshLayout mSwiperefresh;
    private MyListView mMylistview;
    private View fragment_video_zidingyikecheng;
    private Context mContext;
    private LinearLayout meiyoushujushi;
    private String token;
    private String id;
    private VideoZiDingYiKeChengAdapter mAdapter;
    /**
     * Holds only the items of the latest response and is replaced on every successful call; the
     * adapter shows lists instead.
     */
    private List<VideoZiDingYiKeChengBean.DataBean.DataListBean> list;
    /**
     * Page index for load-more; it starts at 1 and is reset to 1 by refresh and re-login.
     */
    private int curr;
    private LinearLayout youshujushi;
    private LinearLayout video_zidingyikecheng_meiyoudenglu;
    /**
     * Total item count from the last successful response, used only to work out how many pages
     * load-more may ask for.
     */
    private int totolCount;
    private TextView tv_video_zidingyikecheng_refresh;
    /**
     * Progress dialog shown by the retry button and by the REFRESH_UI handler case; every request
     * callback dismisses it if it is set.
     */
    private Dialog mDialog;
    public final int REFRESH_UI = 0;
    /**
     * Accumulates every loaded page in order and is the list handed to the adapter, so it must be
     * cleared before page 1 is fetched again or items repeat.
     */
    private List<VideoZiDingYiKeChengBean.DataBean.DataListBean> lists = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        EventBus.getDefault().register(this);
        // The token and id are read before the first request because the request sends them as its
        // two headers.
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        getZiDingYiKeChengList(1);
    }


    @Override
    public void onResume() {
        super.onResume();
        mContext = getActivity();
        // Reading them again on resume lets later requests use values saved while another activity
        // was in front.
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenInvalidLoginSuccess(TokenInvalidLoginSuccess event) {
        // Only a successful login acts; a failed one leaves the login panel as it is.
        if (event.success) {
            token = SharedPreferencesUtil.getString(mContext, "Token", "");
            id = SharedPreferencesUtil.getString(mContext, "id", "");
            video_zidingyikecheng_meiyoudenglu.setVisibility(View.GONE);
            curr = 1;
            //展示数据
            if (mAdapter != null) {
                // Clearing and notifying first empties the visible list, so page 1 of the new
                // session replaces the old content and is not appended to it.
                lists.clear();
                mAdapter.notifyDataSetChanged();
                getZiDingYiKeChengList(1);
            } else {
                getZiDingYiKeChengList(1);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending delayed refresh, load-more and retry runs so none of them touches views
        // after the view is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragment_video_zidingyikecheng = inflater.inflate(R.layout.fragment_video_zidingyikecheng, null);
        mSwiperefresh = (SwipeRefreshLayout) fragment_video_zidingyikecheng.findViewById(R.id.video_zidingyikecheng_swiperefresh);
        mMylistview = (MyListView) fragment_video_zidingyikecheng.findViewById(R.id.video_zidingyikecheng_mylistview);
        meiyoushujushi = (LinearLayout) fragment_video_zidingyikecheng.findViewById(R.id.video_zidingyikecheng_meiyoushujushi);
        youshujushi = (LinearLayout) fragment_video_zidingyikecheng.findViewById(R.id.video_zidingyikecheng_youshujushi);
        video_zidingyikecheng_meiyoudenglu = (LinearLayout) fragment_video_zidingyikecheng.findViewById(R.id.video_zidingyikecheng_meiyoudenglu);
        TextView denglu = (TextView) fragment_video_zidingyikecheng.findViewById(R.id.video_zidingyikecheng_denglu);
        tv_video_zidingyikecheng_refresh = (TextView) fragment_video_zidingyikecheng.findViewById(R.id.tv_video_zidingyikecheng_refresh);
        //登录
        denglu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LoginNewActivity.class);
                startActivity(intent);
            }
        });
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary,R.color.colorAccent,R.color.colorPrimary,R.color.colorAccent);
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload itself runs in the handler two seconds later; curr goes back to 1 so
                // load-more starts again from page 2.
                mHandler.sendEmptyMessageDelayed(REFRESH_UI,2000);
                curr=1;
                mMylistview.refreshComplete();
            }
        });

        mMylistview.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        curr = curr + 1;
                        // For example, totolCount 25 gives 25/10+1 = 3, and the remainder 5 raises
                        // it to 4, so load-more fetches pages 2 and 3. Then curr 4 ends the list.
                        // With 20 the result stays 3, and with 0 it is 1, so the first load-more
                        // ends at once.
                        int totalPages = totolCount / 10 + 1;
                        if (totolCount % 10 > 0) {
                            totalPages = totalPages + 1;
                        }
                        if (curr < totalPages) {
                            getZiDingYiKeChengList(curr);
                            // The request is asynchronous, so the new items show only when its
                            // callback appends them and initData notifies the adapter.
                            mAdapter.notifyDataSetChanged();
                            mMylistview.loadMoreComplete();
                        } else {
                            mMylistview.loadMoreEnd();
                        }
                    }
                }, 2000);

            }
        });
        //数据加载失败去刷新
        tv_video_zidingyikecheng_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                meiyoushujushi.setVisibility(View.GONE);
                // Hides the no-data panel and shows progress, then asks for page 1 half a second
                // later; the request callback dismisses the dialog.
                mDialog = ProgressDialogUtil.create(mContext, "正在加载中...");
                mDialog.show();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getZiDingYiKeChengList(1);
                    }
                }, 500);

            }
        });
        return fragment_video_zidingyikecheng;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the starting page after the view exists; onCreate has already requested page 1 with
        // its own argument.
        curr = 1;

    }

    //获取数据
    private void getZiDingYiKeChengList(int curr) {
        // Page size 10 matches the divisor used in the load-more page count, and CourseType 6
        // selects the course kind this list shows.
        OkHttpUtils.post("https://api.learning-app.example/rbg/api/MyCourse/VideoReview")
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .params("PageIndex", curr)
                .params("PageSize", 10)
                .params("CourseType", 6)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        JSONObject jsonObject = JSONObject.parseObject(s);
                        String status = jsonObject.getString("Status");
                        // Status "1" means the body holds data. Any other value is handled as an
                        // error whose ErrorCode is read below.
                        if (status.equals("1")) {
                            VideoZiDingYiKeChengBean zidingyikecheng = gson.fromJson(s, VideoZiDingYiKeChengBean.class);
                            list = zidingyikecheng.getData().getDataList();
                            // Parses the same body a second time to read the total count used for
                            // paging.
                            totolCount = gson.fromJson(s, VideoZiDingYiKeChengBean.class).getData().getTotolCount();
                            // A null or empty page shows the no-data panel and leaves lists
                            // unchanged, so pages loaded earlier stay in the adapter while hidden.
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
                                    // Appends rather than replaces, which is what makes load-more
                                    // grow the list page by page.
                                    lists.addAll(list);
                                    initData();
                                }
                            }
                            //取消进度条
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }

                        } else {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            VideoZiDingYiKeChengBean errorCode = gson.fromJson(s, VideoZiDingYiKeChengBean.class);

                            // ErrorCode "100" hides both list panels and shows the login prompt; a
                            // successful login then reloads through onTokenInvalidLoginSuccess.
                            if ("100".equals(errorCode.getErrorCode())) {
                                youshujushi.setVisibility(View.GONE);
                                meiyoushujushi.setVisibility(View.GONE);
                                video_zidingyikecheng_meiyoudenglu.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    //加载失败取消进度
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A network or parsing failure only dismisses the dialog and leaves the
                        // visible panels as they were.
                        super.onError(call, response, e);
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }

                    }
                });
    }

    //展示数据
    private void initData() {
        // The adapter is built once, on the first non-empty page; later pages and reloads only
        // notify it because lists is updated in place.
        if (mAdapter == null) {
            mAdapter = new VideoZiDingYiKeChengAdapter(mContext, lists, token, id);
            mMylistview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // REFRESH_UI is the only message sent, posted two seconds after a pull-to-refresh.
            switch (msg.what) {
                case REFRESH_UI:
                    mDialog = ProgressDialogUtil.create(mContext, "正在加载中...");
                    mDialog.show();
                    // Reloads only while the swipe spinner is still active, clearing lists first
                    // for the same reason as the re-login path.
                    if (mSwiperefresh.isRefreshing()) {
                        if (mAdapter != null) {
                            lists.clear();
                            mAdapter.notifyDataSetChanged();
                            getZiDingYiKeChengList(1);
                        } else {
                            getZiDingYiKeChengList(1);
                        }
                        // Stops the spinner right away; the progress dialog stays until the
                        // request callback dismisses it.
                        mSwiperefresh.setRefreshing(false);
                    }
                    curr=1;
                    break;
            }
        }
    };
}
