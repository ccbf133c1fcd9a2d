/*
 * Shows a paged list of daily sentences from a server, with pull-to-refresh, load-more and a
 * thumbs-up action. getmeiriyijuList posts a page index and a page size of 10. On success, the raw
 * response reaches mHandler as a MeiRiYiJuList message. The handler parses it with Gson, appends
 * the rows to lists, and creates or refreshes the adapter. curr holds the last page asked for and
 * totolCount the server's total, and load-more uses both to decide whether to fetch again.
 * Pull-to-refresh and a successful thumbs-up both clear lists and ask for page 1 again, while the
 * adapter reports taps through MeiRiYiJuInterface.
 */
package com.caldevia.JapanVillage.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.caldevia.JapanVillage.Interfaces.MeiRiYiJuInterface;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.MeiRiYiJuAdapterTwo;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.MeiRiYiJuBean;
import com.caldevia.JapanVillage.bean.ThumbsUpBean;
import com.caldevia.JapanVillage.databinding.ActivityMeiRiYiJuTwoBinding;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.LogUtil;
import com.caldevia.JapanVillage.view.LoadMoreListener;
import com.caldevia.JapanVillage.view.MyListView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class MeiRiYiJuActivityTwo extends BaseActivity implements MeiRiYiJuInterface {
    private SwipeRefreshLayout mSwiperefresh;
    private MyListView mMylistview;
    private MeiRiYiJuAdapterTwo mAdapter;
    /**
     * Message codes for mHandler: REFRESH_UI drives the delayed pull-to-refresh reload, and
     * MeiRiYiJuList carries a raw page response.
     */
    public final int REFRESH_UI=0;
    public final int MeiRiYiJuList=1;
    public Context mContext;
    private ActivityMeiRiYiJuTwoBinding mBinding;
    private List<MeiRiYiJuBean.DataBean.DslistBean> list;
    /**
     * Total row count from the latest response, used by load-more to work out the number of pages.
     */
    private int totolCount;
    private int curr=1;
    /**
     * Rows from every page loaded so far; the adapter is built over this list object, and every
     * reload clears it and adds to it in place instead of replacing it.
     */
    private List<MeiRiYiJuBean.DataBean.DslistBean> lists = new ArrayList<>();
    /**
     * Both read from shared preferences in onCreate, as an empty string when absent, and sent with
     * each thumbs-up request.
     */
    private String token;
    private String userId;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any request, because setThumbSupnum uses them as the body value and headers.
        token=SharedPreferencesUtil.getString(this,"Token","");
        userId=SharedPreferencesUtil.getString(this,"id","");
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_mei_ri_yi_ju_two);
        mContext = this;
        FitStateUI.setWindowStatusBarColor(this,R.color.white);
        InitView();
        // Initial load of page 1; curr already starts at 1 to match.
        getmeiriyijuList(1);
    }

    private void InitView() {
        mSwiperefresh = mBinding.meiriyijuSwiperefresh;
        mMylistview = mBinding.meiriyijuMylistview;
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The actual reload runs 2 seconds later in the REFRESH_UI branch, which reloads
                // only if the spinner is still showing at that time.
                mHandler.sendEmptyMessageDelayed(REFRESH_UI, 2000);
                curr=1;
                mMylistview.refreshComplete();
            }
        });
        mMylistview.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more work waits 2 seconds before checking whether another page exists.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // curr is raised before the check, so with a total of 25 the first two
                        // calls fetch pages 2 and 3, and the third sees 4 and ends loading.
                        curr++;
                        // Pages are 10 long, so a total of 25 gives (25+9)/10 = 3 pages, and curr
                        // beyond that ends loading.
                        int toyouCount=(totolCount+9)/10;
                        // A total of 10 or less fits on page 1, so load-more ends at once whatever
                        // curr is.
                        if (totolCount<=10){
                            mMylistview.loadMoreEnd();
                        }else if (curr<=toyouCount){
                            getmeiriyijuList(curr);
                            mAdapter.notifyDataSetChanged();
                            mMylistview.loadMoreComplete();
                        }else {
                            mMylistview.loadMoreEnd();
                        }
                    }
                }, 2000);
            }
        });

        mBinding.ivMeiriyijuBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void getmeiriyijuList(int pageCount) {
        // The page size of 10 must match the divisor in the load-more page arithmetic.
        OkHttpUtils.post("https://www.dailyapi.example/rbg/api/DailySentence/GetDaiySentenceList")
                .params("PageIndex", pageCount)
                .params("PageSize", 10)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String s, Call call, Response response) {
                        // Posts the string as a Message, so parsing and view updates run in
                        // mHandler, on the thread that created the activity.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                Message msg = Message.obtain();
                                msg.obj = s;
                                msg.what = MeiRiYiJuList;
                                mHandler.sendMessage(msg);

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
     * Handles both message kinds on the thread that created the activity, the only place the views
     * and lists are touched after a response.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_UI:
                    // Reloads only while the spinner still shows; the toast and curr reset below
                    // happen either way.
                    if (mSwiperefresh.isRefreshing()){
                        if (mAdapter!=null){
                            // Emptied before page 1 is requested so the reply is not appended
                            // after the old rows.
                            lists.clear();
                            mAdapter.notifyDataSetChanged();
                            getmeiriyijuList(1);
                        }else {
                            getmeiriyijuList(1);
                        }
                        mSwiperefresh.setRefreshing(false);
                    }
                    Toasty.normal(mContext,"刷新成功").show();
                    curr=1;
                    break;
                case MeiRiYiJuList:
                    String json= msg.obj.toString();
                    Gson mGson=new Gson();
                    MeiRiYiJuBean meiRiYiJuBean = mGson.fromJson(json, MeiRiYiJuBean.class);
                    list = meiRiYiJuBean.getData().getDslist();
                    // Parses the response a second time just to read the total that load-more
                    // needs.
                    totolCount = mGson.fromJson(json, MeiRiYiJuBean.class).getData().getTotal();
                    // A null row list swaps in the empty-state view; otherwise the page is
                    // appended to what is already shown, never replacing it.
                    if (list==null){
                        mBinding.meiriyijuYoushujushi.setVisibility(View.GONE);
                        mBinding.meiriyijuMeiyoushujushi.setVisibility(View.VISIBLE);
                    }else {
                        mBinding.meiriyijuYoushujushi.setVisibility(View.VISIBLE);
                        mBinding.meiriyijuMeiyoushujushi.setVisibility(View.GONE);
                        lists.addAll(list);
                        initData();
                    }
                    break;
            }
        }
    };

    /**
     * The first page with rows creates the adapter and attaches it; later pages only notify, since
     * they were already added to lists.
     */
    private void initData() {
        if (mAdapter==null){
            mAdapter = new MeiRiYiJuAdapterTwo(mContext,lists,this);
            mMylistview.setAdapter(mAdapter);
        }else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void itemThumbsUp(int position) {
        // Only logged-in users can like; otherwise the tap does nothing here, with isLogin coming
        // from BaseActivity.
        if (isLogin()) {
            setThumbSupnum(position);
        }
    }

    /**
     * The number passed in is sent as DailySentenceId, with the user id as UserInfoId, both turned
     * into strings for the JSON body.
     */
    private void setThumbSupnum(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("DailySentenceId",""+id);
        map.put("UserInfoId",""+userId);
        // Because a JSON body is given, Volley sends this as a POST, and its listeners run on the
        // main thread.
        JsonObjectRequest mJsonObjectRequest = new JsonObjectRequest("https://www.dailyapi.example/rbg/Api/DailySentence/ThumbsUpClick", new JSONObject(map), new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                String json=jsonObject.toString();
                Gson gson=new Gson();
                ThumbsUpBean thumbsUpBean = gson.fromJson(json,ThumbsUpBean.class);
                if (thumbsUpBean!=null) {
                    // Only status 1 reloads page 1 so the new like count shows, then toasts the
                    // server's message; a null bean or other status does nothing.
                    if (thumbsUpBean.getStatus()==1){
                        if (mAdapter!=null){
                            // 重新加载第一页前清空旧数据，避免重复
                            lists.clear();
                            curr=1;
                            mAdapter.notifyDataSetChanged();
                            getmeiriyijuList(1);
                        }else {
                            getmeiriyijuList(1);
                        }
                        Toast.makeText(mContext,thumbsUpBean.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network and server errors are only logged; the list is left untouched.
                LogUtil.e("错误信息"+volleyError.toString());
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("Access-Token",token);
                map.put("Access-Value",userId);
                return map;
            }
        };
        // Queued on the app-wide Volley queue held by MyApplication.
        MyApplication.getInstance().addToRequestQueue(mJsonObjectRequest);
    }

    @Override
    public void itemSelected(int position) {

    }
}
