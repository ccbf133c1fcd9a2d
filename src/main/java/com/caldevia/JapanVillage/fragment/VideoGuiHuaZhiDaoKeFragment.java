/*
 * Loads a paged list of course entries of type 3 from a remote endpoint and shows it in a list
 * with pull-to-refresh and load-more, switching between the data, empty and not-logged-in layouts.
 * onCreate reads the stored token and id and requests page 1. Each successful page is appended to
 * the shared lists collection that the adapter displays, and curr tracks the last page asked for.
 * Pull-to-refresh goes through mHandler after a delay, clears lists and starts again at page 1,
 * while load-more advances curr until the server's total count is used up. A login-success event
 * delivered on the main thread reloads the credentials and restarts from page 1.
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
import com.lzy.okhttputils.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.LoginNewActivity;
import com.caldevia.JapanVillage.adapter.VideoGuiHuaZhiDaoKeAdapter;
import com.caldevia.JapanVillage.bean.VideoGuiHuaZhiDaoKeBean;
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

public class VideoGuiHuaZhiDaoKeFragment extends Fragment {
    private View fragment_video_guihuazhidaoke;
    private Context mContext;
    private SwipeRefreshLayout mSwiperefresh;
    private MyListView mMylistview;
    private List<VideoGuiHuaZhiDaoKeBean.DataBean.DataListBean> list;
    private VideoGuiHuaZhiDaoKeAdapter mAdapter;
    private LinearLayout meiyoushujushi;
    private LinearLayout video_guihuazhidaoke_meiyoudenglu;
    private TextView video_guihuazhidaoke_denglu;
    private TextView tv_video_guihuazhidaoke_refresh;
    private int curr;
    private int totolCount;
    private String token;
    private String id;
    private Dialog mDialog;
    private LinearLayout youshujushi;
    /**
     * Posts a request for one page, sending the stored credentials as headers and a fixed page
     * size of 10. The call is asynchronous, so results arrive later in the callback, and callers
     * must not expect lists to have changed when this returns. Every outcome dismisses mDialog if
     * one was shown.
     */
    private void getGuiHuaZhiDaoKeList(int Index){
        PostRequest postRequest = OkHttpUtils.post("https://api.course-portal.example/rbg/api/MyCourse/VideoReview");
        postRequest.headers("Access-Token", token);//Token令牌
        postRequest.headers("Access-Value", id);
        postRequest.params("PageIndex", Index);//课程列表页序号
        postRequest.params("PageSize", 10);//课程列表页条数
        postRequest.params("CourseType", 3);//课程类型;3,规划指导课
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                //解析对象
                Gson gson = new Gson();
                // Status is read first with fastjson. Only "1" counts as success, and any other
                // value goes to the error branch. The body is then parsed again with Gson to get
                // the typed fields.
                String status = JSONObject.parseObject(s).getString("Status");
                if (status.equals("1")) {
                    // The list field holds only the page just received. Pages accumulate in lists,
                    // which is what the adapter shows.
                    list = gson.fromJson(s, VideoGuiHuaZhiDaoKeBean.class).getData().getDataList();
                    totolCount = gson.fromJson(s, VideoGuiHuaZhiDaoKeBean.class).getData().getTotolCount();
                    // A null or empty page shows the no-data layout instead of the list.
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
                            // Appending rather than replacing is what lets load-more work. Each
                            // refresh path clears lists before asking for page 1, so rows are not
                            // duplicated.
                            lists.addAll(list);
                            initData();
                        }
                    }
                    //关闭对话框
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                } else {
                    //关闭对话框
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    // ErrorCode "100" is the only case handled as not logged in: the list and
                    // empty layouts are both hidden and the login prompt is shown. Any other code
                    // only closes the dialog.
                    String ErrorCode = gson.fromJson(s, VideoGuiHuaZhiDaoKeBean.class).getErrorCode();
                    if ("100".equals(ErrorCode)) {
                        youshujushi.setVisibility(View.GONE);
                        meiyoushujushi.setVisibility(View.GONE);
                        video_guihuazhidaoke_meiyoudenglu.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                //关闭对话框
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });

    }

    /**
     * Creates the adapter once, bound to the lists instance, and on later calls only notifies it.
     * This works because lists is cleared and refilled in place and is never reassigned.
     */
    private void initData() {
        if (mAdapter == null) {
            mAdapter = new VideoGuiHuaZhiDaoKeAdapter(mContext,lists,token,id);
            mMylistview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext= getActivity();
        // Registered here and unregistered in onDestroy, so the subscription lasts as long as the
        // fragment instance.
        EventBus.getDefault().register(this);
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        getGuiHuaZhiDaoKeList(1);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenInvalidLoginSuccess(TokenInvalidLoginSuccess events) {
        if (events.success) {
            token = SharedPreferencesUtil.getString(mContext, "Token", "");
            id = SharedPreferencesUtil.getString(mContext, "id", "");
            video_guihuazhidaoke_meiyoudenglu.setVisibility(View.GONE);
            curr = 1;
            if (mAdapter != null) {
                lists.clear();
                mAdapter.notifyDataSetChanged();
                getGuiHuaZhiDaoKeList(1);
            } else {
                getGuiHuaZhiDaoKeList(1);
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        mContext = getActivity();
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragment_video_guihuazhidaoke = inflater.inflate(R.layout.fragment_video_guihuazhidaoke, null);
        mSwiperefresh = fragment_video_guihuazhidaoke.findViewById(R.id.video_guihuazhidaoke_swiperefresh);
        mMylistview = fragment_video_guihuazhidaoke.findViewById(R.id.video_guihuazhidaoke_mylistview);
        meiyoushujushi = fragment_video_guihuazhidaoke.findViewById(R.id.video_guihuazhidaoke_meiyoushujushi);
        youshujushi = fragment_video_guihuazhidaoke.findViewById(R.id.video_guihuazhidaoke_youshujushi);
        video_guihuazhidaoke_meiyoudenglu = fragment_video_guihuazhidaoke.findViewById(R.id.video_guihuazhidaoke_meiyoudenglu);
        video_guihuazhidaoke_denglu = fragment_video_guihuazhidaoke.findViewById(R.id.video_guihuazhidaoke_denglu);
        this.tv_video_guihuazhidaoke_refresh = fragment_video_guihuazhidaoke.findViewById(R.id.tv_video_guihuazhidaoke_refresh);
        video_guihuazhidaoke_denglu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, LoginNewActivity.class));
            }
        });
        //设置进度动画颜色
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary,
                R.color.colorAccent);
          //监听下拉刷新
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The actual reload happens in mHandler two seconds later. The spinner stays
                // visible until then, because setRefreshing(false) is only called there.
                mHandler.sendEmptyMessageDelayed(REFRESH_UI, 2 * 1000);
                curr=1;
                //刷新完毕
                mMylistview.refreshComplete();
            }
        });
        //加载更多监听器
        mMylistview.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //加载更多
                        curr = curr + 1;
                        // The limit works out to one more than the number of pages. With
                        // totolCount 25, a is 2, b is 5 and maxpage is 4, so pages 2 and 3 are
                        // requested and the next attempt ends loading. With 20, maxpage is 3, so
                        // only page 2 follows page 1. totolCount stays 0 until a success response
                        // arrives.
                        int a = totolCount / 10;
                        int b = totolCount % 10;
                        int c = a + 1;
                        int maxpage = 0;
                        if (b > 0) {
                            maxpage = c + 1;
                        } else {
                            maxpage = c;
                        }
                        if (curr < maxpage) {
                            getGuiHuaZhiDaoKeList(curr);
                            // The request above is still in flight, so the new page's rows are
                            // added later by the callback through initData.
                            mAdapter.notifyDataSetChanged();
                            mMylistview.loadMoreComplete();
                        } else {
                            mMylistview.loadMoreEnd();
                        }
                    }
                },2000);
            }
        });
       tv_video_guihuazhidaoke_refresh.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // The retry text hides the empty layout and shows a progress dialog, which the
               // request callback dismisses, then asks for page 1 again after 500 ms.
               meiyoushujushi.setVisibility(View.GONE);
               mDialog = ProgressDialogUtil.create(mContext, "正在加载中...");
               mDialog.show();
               new Handler().postDelayed(new Runnable() {
                   @Override
                   public void run() {
                       getGuiHuaZhiDaoKeList(1);
                   }
               },500);
           }
       });
        return fragment_video_guihuazhidaoke;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Page counting starts at 1, matching the first request made in onCreate.
        curr = 1;
    }


    //创建集合
    private List<VideoGuiHuaZhiDaoKeBean.DataBean.DataListBean> lists = new ArrayList<>();
    /**
     * Message code posted by the pull-to-refresh listener and checked in mHandler.
     */
    public final int REFRESH_UI = 0;

    //创建Handler
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REFRESH_UI) {
                mDialog = ProgressDialogUtil.create(mContext, "正在加载中...");
                mDialog.show();
                // The reload only happens while the refresh spinner is still showing. The list is
                // cleared before page 1 is requested, so the new results replace the old ones
                // instead of following them, and the spinner is then stopped.
                if (mSwiperefresh.isRefreshing()) {
                    if (mAdapter != null) {
                        lists.clear();
                        mAdapter.notifyDataSetChanged();
                        getGuiHuaZhiDaoKeList(1);
                    } else {
                        getGuiHuaZhiDaoKeList(1);
                    }
                    mSwiperefresh.setRefreshing(false);
                }
                curr = 1;
            }
        }
    };
}
