/*
 * Lists the selected small-group courses with pull-to-refresh and paged loading of 10 items per
 * page. Each page is requested with an OkHttpUtils POST carrying the token and id headers. The
 * response string is passed through the handler field, which checks Status, appends the items to
 * lists and then creates or refreshes the adapter. A swipe sends a delayed message to mHandler,
 * which clears lists and loads page 1 again. Scrolling to the end raises curr and fetches the next
 * page until it passes the page count derived from totolCount.
 */
package com.caldevia.JapanVillage.fragment;

import android.content.Context;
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
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.CourseAppointmentJingXuanXiaoBanKeAdapter;
import com.caldevia.JapanVillage.bean.CourseAppJingXuanXiaoBanKeBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.view.LoadMoreListener;
import com.caldevia.JapanVillage.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 课程预约  ---》精选小班课
 */

public class CourseAppJingXuanXiaoBanKeFragment extends Fragment{
	
	private View fragment_courseappointment_jingxuanxiaobanke;

    private Context mContext;
	private SwipeRefreshLayout mSwiperefresh;
	private MyListView mMylistview;
	private List<CourseAppJingXuanXiaoBanKeBean.DataBean.DataListBean> list;
	private CourseAppointmentJingXuanXiaoBanKeAdapter mAdapter;
	/**
	 * 1-based index of the last page requested; set to 1 on activity creation and on refresh.
	 */
	private int curr;
	/**
	 * Total item count from the most recent successful reply; it sets how many pages load-more may
	 * fetch.
	 */
	private int totolCount;
	public final int REFRESH_UI = 0;
	private String token;
	private String id;

	/**
	 * Holds every page loaded so far and is the list the adapter shows.
	 */
	private List<CourseAppJingXuanXiaoBanKeBean.DataBean.DataListBean> lists = new ArrayList<>();
	//定义handler
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// obj is the raw response string set in the request callback.
			String json = msg.obj.toString();
			Gson gson = new Gson();
			String Status = com.alibaba.fastjson.JSONObject.parseObject(json).getString("Status");
			//判断
			if (Status.equals("1")){
				// The page items and the total count both come from Data; a reply whose Status is
				// not "1" leaves lists unchanged.
				list = gson.fromJson(json, CourseAppJingXuanXiaoBanKeBean.class).getData().getDataList();
				totolCount = gson.fromJson(json, CourseAppJingXuanXiaoBanKeBean.class).getData().getTotolCount();
				// A missing DataList leaves both lists and the adapter as they were.
				if (list != null) {
					lists.addAll(list);
					initData();
				}
			}
		}
	};

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();
		token = SharedPreferencesUtil.getString(mContext, "Token", "");
		id = SharedPreferencesUtil.getString(mContext, "id", "");
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		fragment_courseappointment_jingxuanxiaobanke = inflater.inflate(R.layout.fragment_courseappointment_jingxuanxiaobanke, null);
		mSwiperefresh = (SwipeRefreshLayout)fragment_courseappointment_jingxuanxiaobanke.findViewById(R.id.courseappointment_jingxuanxiaobanke_swiperefresh);
		mMylistview = (MyListView)fragment_courseappointment_jingxuanxiaobanke.findViewById(R.id.courseappointment_jingxuanxiaobanke_mylistview);
		mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent,
				R.color.colorPrimary, R.color.colorAccent);// 下拉刷新进度条颜色
		mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The reload itself happens in mHandler 2 s later; setting curr to 1 now means the
				// next load-more asks for page 2.
				mHandler.sendEmptyMessageDelayed(REFRESH_UI, 2000);
				curr = 1;
				mMylistview.refreshComplete();
			}
		});

		mMylistview.setLoadMoreListener(new LoadMoreListener() {
			@Override
			public void onLoadMore() {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						curr++;
						// pageSize is 10. For example, totolCount 25 gives 3 pages and 30 gives 3.
						// When curr passes this value, loading stops.
						int pageCout = (totolCount + 9) / 10;
						if (curr <= pageCout) {
							getCourseappJingXuanXiaoBanKeList(curr);
							// Runs right after the request is queued, before the new page arrives;
							// the handler's initData call refreshes the list again once the page
							// is appended.
							mAdapter.notifyDataSetChanged();
							mMylistview.loadMoreComplete();
						} else {
							mMylistview.loadMoreEnd();
						}
					}
				}, 2000);
			}
		});
		return fragment_courseappointment_jingxuanxiaobanke;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Starts from an empty list and a null adapter, so initData attaches a new adapter to this
		// view's list.
		lists.clear();
		mAdapter = null;
		curr = 1;
		getCourseappJingXuanXiaoBanKeList(curr);
	}

	//请求数据
	private void getCourseappJingXuanXiaoBanKeList(int page){
		OkHttpUtils.post("https://www.portal.example/rbg/api/Selected/GetExcellentCourse")
				.headers("Access-Token", token)
				.headers("Access-Value", id)
				.params("pageIndex", page)//传递的参数
				.params("pageSize", 10)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(String s, Call call, Response response) {
						Log.e("课程预约中的  精选小班课--", s);
						//开启子线程
						new Thread(){
							@Override
							public void run() {
								super.run();
								// The message is processed on the looper of the thread that
								// created handler, where the parsing and adapter updates then run.
								Message message = handler.obtainMessage();
								message.obj = s;
								handler.sendMessage(message);
							}
						}.start();
					}

					@Override
					public void onError(Call call, Response response, Exception e) {
						super.onError(call, response, e);
					}
				});
	}


	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
				case REFRESH_UI:
					// Page 1 is requested only while the swipe indicator is still showing; lists
					// is cleared first, so page 1 replaces the old rows instead of being added
					// after them.
					if (mSwiperefresh.isRefreshing()) {
						if (mAdapter != null) {
							lists.clear();
							mAdapter.notifyDataSetChanged();
							getCourseappJingXuanXiaoBanKeList(1);
						}else {
							getCourseappJingXuanXiaoBanKeList(1);
						}
						mSwiperefresh.setRefreshing(false);
					}
					// The toast and the curr reset happen even if the refresh indicator had
					// already stopped.
					Toast.makeText(mContext, "刷新成功", Toast.LENGTH_SHORT).show();
					curr = 1;
					break;
				default:
					break;
			}
		};
	};

	private void initData(){
		// The adapter is made once per view and keeps a reference to lists, so later pages only
		// need a notify.
		if (mAdapter == null) {
			//适配器
			mAdapter = new CourseAppointmentJingXuanXiaoBanKeAdapter(mContext, lists);
			mMylistview.setAdapter(mAdapter);
		} else {
			mAdapter.notifyDataSetChanged();
		}
	}
}
