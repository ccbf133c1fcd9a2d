/*
 * A home page that fills a list with a header holding a slide banner, a daily sentence and this
 * week's open course, with pages of articles below. Each OkHttpUtils callback starts a short
 * thread that passes the raw JSON string to a matching Handler, which parses it with Gson or
 * fastjson and updates the views. The slide request goes through Volley instead. token and id come
 * from SharedPreferences; they choose the logged-in or anonymous course list and fill the
 * Access-Token and Access-Value headers. onCreateView must run before any answer arrives, because
 * the handlers write into the views it finds.
 */
package com.caldevia.JapanVillage.fragment;

import android.content.Context;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.LoginActivity;
import com.caldevia.JapanVillage.activity.MeiRiYiJuActivity;
import com.caldevia.JapanVillage.activity.MeiRiYiJuXiangQingActivity;
import com.caldevia.JapanVillage.adapter.HomeArticleListAdapter;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.banner.RollHeaderView;
import com.caldevia.JapanVillage.bean.HomeArticleListBean;
import com.caldevia.JapanVillage.bean.HomeBenZhouGongKaiKeBean;
import com.caldevia.JapanVillage.bean.HomeGongKaiKeYuYueBean;
import com.caldevia.JapanVillage.bean.HomeLunBoTuBean;
import com.caldevia.JapanVillage.bean.MeiRiYiJuBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.VpSwipeRefreshLayout;
import com.caldevia.JapanVillage.view.CenterImage;
import com.caldevia.JapanVillage.view.LoadMoreListener;
import com.caldevia.JapanVillage.view.MyListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class HomePageHotFragment2 extends Fragment {
	private Context mContext;
	/**
	 * Message code for the delayed swipe-refresh reload; mHandler acts only on this value.
	 */
	public final int REFRESH_UI = 0;
	private View fragment_homepagehot_headview;
	private RollHeaderView rollheaderview_ep;
	private VpSwipeRefreshLayout mSwiperefresh;
	private CenterImage iv_home_meiriyiju;
	private TextView tv_meiriyiju_gengduo;
	private RelativeLayout rl_meiriyiju, rl_home_benzhougongkaike;
	private ImageView iv_ceshibanben,iv_home_benzhougongkaike_pic;
	private TextView tv_home_benzhougongkaike_title,tv_home_benzhougongkaike_description,tv_home_benzhougongkaike_name,tv_home_benzhougongkaike_yuyue,tv_home_meiriyiju_sentence,tv_home_meiriyiju_source;
	private TextView tv_home_benzhougongkaike_time;
	private LinearLayout ll_home_benzhougongkaikecontent;
	private MyListView lv_home_listview;
	private View mFragment_homepagehot;
	/**
	 * curr is the 1-based article page last requested, and totolCount is the server's total
	 * article count, which sets the last page for load-more. type and courseId are copied from the
	 * first open course in the latest course answer and sent with a booking.
	 */
	private int totolCount, curr, type, courseId;
	private HomeArticleListAdapter mAdapter;
	/**
	 * Both are re-read in onCreate and onResume. An empty token means not logged in: it picks the
	 * anonymous course list, and a tap on the booking button opens the login screen.
	 */
	private String token, id;
	/**
	 * articleList holds only the latest page. articleLists is the running list the adapter shows:
	 * each page is appended to it, and a refresh clears it.
	 */
	private List<HomeArticleListBean.DataBean.DataListBean> articleList, articleLists = new ArrayList<>();
	private List<MeiRiYiJuBean.DataBean.DslistBean> list;
	/**
	 * Receives the booking answer. A Handler built without a Looper binds to the thread that
	 * creates the fragment, so handleMessage runs there even though the message is sent from a
	 * worker thread.
	 */
	Handler GongKaiKeYuYueHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String msg1 = msg.obj.toString();
			Gson gson = new Gson();
			JSONObject jsonObject = JSONObject.parseObject(msg1);
			String Status = jsonObject.getString("Status");
			if (Status.equals("1")) {
				// 状态 1 成功
				HomeGongKaiKeYuYueBean homeGongKaiKeYuYueBean = gson.fromJson(msg1, HomeGongKaiKeYuYueBean.class);
				String msg2 = homeGongKaiKeYuYueBean.getMsg();
				Toast.makeText(mContext, msg2, Toast.LENGTH_SHORT).show();
				// After a successful booking the logged-in course list is fetched again, so the
				// button is redrawn from the server's isOrder flag.
				AppLoginOpenCourseList();
			} else {
				HomeGongKaiKeYuYueBean homeGongKaiKeYuYueBean = gson.fromJson(msg1, HomeGongKaiKeYuYueBean.class);
				String msg2 = homeGongKaiKeYuYueBean.getMsg();
				Toast.makeText(mContext, msg2, Toast.LENGTH_SHORT).show();
			}
		}
	};
	/**
	 * Receives either course list, logged-in or anonymous. Both go through this parsing, and only
	 * the first entry is shown.
	 */
	Handler GongKaiKeHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// An answer that comes after the user has left the page is let be.
			if (!isAdded()) {
				return;
			}
			String msg1 = msg.obj.toString();
			Gson gson = new Gson();
			HomeBenZhouGongKaiKeBean homeBenZhouGongKaiKeBean = gson.fromJson(msg1, HomeBenZhouGongKaiKeBean.class);
			List<HomeBenZhouGongKaiKeBean.DataBean> data = homeBenZhouGongKaiKeBean.getData();
			// A null or empty data list hides the whole open-course block.
			if (data == null || data.isEmpty()) {
				rl_home_benzhougongkaike.setVisibility(View.GONE);
				ll_home_benzhougongkaikecontent.setVisibility(View.GONE);
			} else {
				rl_home_benzhougongkaike.setVisibility(View.VISIBLE);
				ll_home_benzhougongkaikecontent.setVisibility(View.VISIBLE);
				// type and courseId are kept in fields because the booking request reads them
				// later, when the button is tapped.
				type = data.get(0).getType();
				String title = data.get(0).getTitle();
				String imgUrl = data.get(0).getImgUrl();
				String description = data.get(0).getDescription();
				String name = data.get(0).getName();
				courseId = data.get(0).getID();
				String startTime = data.get(0).getStartTime();
				boolean isOrder = data.get(0).isIsOrder();
				// A booked course gets a grey, disabled button that cannot be tapped again.
				// Otherwise the button is enabled again, which matters when the same views are
				// refilled after a refresh.
				if (isOrder == true) {
					tv_home_benzhougongkaike_yuyue.setText("已预约");
					tv_home_benzhougongkaike_yuyue.setBackground(getResources().getDrawable(R.mipmap.btn_hui));
					tv_home_benzhougongkaike_yuyue.setEnabled(false);
				}else {
					tv_home_benzhougongkaike_yuyue.setText("现在预约");
					tv_home_benzhougongkaike_yuyue.setBackground(getResources().getDrawable(R.mipmap.button_1));
					tv_home_benzhougongkaike_yuyue.setEnabled(true);
				}
				// The answer carries a path, which is joined to the fixed site address to form the
				// image URL. Glide shows def_home_gongkaike if loading fails.
				String imgUris = "https://www.lesson-portal.example" + imgUrl;

				tv_home_benzhougongkaike_title.setText(title);
				tv_home_benzhougongkaike_description.setText(description);
				tv_home_benzhougongkaike_name.setText(name);
				Glide.with(mContext).load(imgUris).centerCrop().
						error(R.mipmap.def_home_gongkaike).
						into(iv_home_benzhougongkaike_pic);
				tv_home_benzhougongkaike_time.setText(startTime);


			}

		}
	};

	/**
	 * Receives one page of articles. On Status 1 the page is appended to articleLists, so pages
	 * build up in the order their answers arrive. A null page only shows a toast and leaves the
	 * list as it is.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String msg1 = msg.obj.toString();
			Gson gson = new Gson();
			JSONObject jsonObject = JSONObject.parseObject(msg1);
			String Status = jsonObject.getString("Status");
			if (Status.equals("1")) {
				// 状态 1 成功

				articleList = gson.fromJson(msg1, HomeArticleListBean.class).getData().getDataList();
				// The same JSON is mapped a second time to read totolCount, which load-more uses
				// to find the last page.
				totolCount = gson.fromJson(msg1, HomeArticleListBean.class).getData().getTotolCount();
				if (articleList == null) {
					Toast.makeText(mContext, "文章列表数据为空", Toast.LENGTH_LONG).show();
				} else {
					// The page is appended, not swapped in: paging adds to the list, and only the
					// refresh path clears it first.
					articleLists.addAll(articleList);
					initData();
				}
			}
		}
	};

	/**
	 * Receives the slide list. imgUrls is a field of this handler, so it outlives one message: a
	 * later answer with a count other than 1, 2 or 3 passes the previous array to the banner
	 * again.
	 */
	Handler LunBoTumHandler = new Handler() {
		private String[] imgUrls;

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String msg1 = msg.obj.toString();
			Gson gson = new Gson();
			JSONObject jsonObject = JSONObject.parseObject(msg1);
			String Status = jsonObject.getString("Status");
			if (Status.equals("1")) {

				// Each slide's coverPicture is a path joined to the fixed site address, so two
				// slides give the array {site+first, site+second}. The request asks for length 3,
				// which matches the largest case here.
				List<HomeLunBoTuBean.DataBean> data = gson.fromJson(msg1, HomeLunBoTuBean.class).getData();
				if (data.size() == 1) {
					String coverPicture = data.get(0).getCoverPicture();
					imgUrls = new String[1];
					String imgUris = "https://www.lesson-portal.example" + coverPicture;
					imgUrls[0] = imgUris;
				} else if (data.size() == 2) {
					String coverPicture = data.get(0).getCoverPicture();
					String coverPicture2 = data.get(1).getCoverPicture();
					imgUrls = new String[2];
					String imgUris = "https://www.lesson-portal.example" + coverPicture;
					String imgUris2 = "https://www.lesson-portal.example" + coverPicture2;
					imgUrls[0] = imgUris;
					imgUrls[1] = imgUris2;
				} else if (data.size() == 3) {
					String coverPicture = data.get(0).getCoverPicture();
					String coverPicture2 = data.get(1).getCoverPicture();
					String coverPicture3 = data.get(2).getCoverPicture();
					imgUrls = new String[3];
					String imgUris = "https://www.lesson-portal.example" + coverPicture;
					String imgUris2 = "https://www.lesson-portal.example" + coverPicture2;
					String imgUris3 = "https://www.lesson-portal.example" + coverPicture3;
					imgUrls[0] = imgUris;
					imgUrls[1] = imgUris2;
					imgUrls[2] = imgUris3;
				}
				// Any other count builds no array: on the first answer there is none to show.
				if (imgUrls == null) {
					return;
				}
				// Arrays.asList wraps the array as a fixed-size list backed by it.
				List<String> imgUrlData = Arrays.asList(imgUrls);
				rollheaderview_ep.setImgUrlData(imgUrlData);
				rollheaderview_ep.setOnHeaderViewClickListener(new RollHeaderView.HeaderViewClickListener() {
					@Override
					public void HeaderViewClick(int integer) {
					}
				});

			}
		}
	};

	/**
	 * Receives the daily sentence list. Only its first entry is used, for the text, the thumbnail
	 * and the tap target.
	 */
	Handler mhandler2 = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (!isAdded()) {
				return;
			}
			String msg1 = msg.obj.toString();
			Gson gson = new Gson();

			// list is a field, so the click listener below reads whichever answer is latest at tap
			// time.
			list = gson.fromJson(msg1, MeiRiYiJuBean.class).getData().getDslist();
			if (list != null){
				String sentence = list.get(0).getSentence();
				String source = list.get(0).getSource();
				tv_home_meiriyiju_sentence.setText(sentence);
				tv_home_meiriyiju_source.setText(""+source);
			}
			if (list != null) {
				list.get(0).getImg();
				String thumbnail = list.get(0).getThumbnail();
                // Glide loads the thumbnail as a bitmap cropped to the view and shows
                // def_home_meiriyijv until it arrives.
                Glide.with(mContext).asBitmap().load(thumbnail).centerCrop().placeholder(R.mipmap.def_home_meiriyijv).into(iv_home_meiriyiju);

            }
			
			// A new listener is set with each answer and replaces the one before.
			iv_home_meiriyiju.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// An answer without a sentence leaves nothing to open.
					if (list == null) return;
					String sentence1 = list.get(0).getSentence();
					String source1 = list.get(0).getSource();
					String img = list.get(0).getImg();
					list.get(0).getThumbnail();
					// The detail screen receives the full image under img, and the sentence and
					// source under sentence1 and source1.
					Intent intent = new Intent(mContext,MeiRiYiJuXiangQingActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("img",img);
					intent.putExtra("sentence1",sentence1);
					intent.putExtra("source1",source1);
					mContext.startActivity(intent);
				}
			});
		}
	};

	public HomePageHotFragment2() {
		super();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mContext is the host activity. Every toast, Glide call and Intent in the fragment uses
		// it.
		mContext = getActivity();
		token = SharedPreferencesUtil.getString(mContext, "Token", "");
		id = SharedPreferencesUtil.getString(mContext, "id", "");
	}

	@Override
	public void onResume() {
		super.onResume();
		mContext = getActivity();
		// Reading token and id again here lets a login finished in LoginActivity take effect once
		// the user comes back. The course list itself is not fetched again here.
		token = SharedPreferencesUtil.getString(mContext, "Token", "");
		id = SharedPreferencesUtil.getString(mContext, "id", "");
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		fragment_homepagehot_headview = View.inflate(getActivity(), R.layout.fragment_homepagehot_headview2, null);
		mFragment_homepagehot = View.inflate(getActivity(), R.layout.fragment_homepagehot2, null);

		rollheaderview_ep = fragment_homepagehot_headview.findViewById(R.id.rollheaderview_ep);

		tv_meiriyiju_gengduo = fragment_homepagehot_headview.findViewById(R.id.tv_meiriyiju_gengduo);
		iv_home_meiriyiju = fragment_homepagehot_headview.findViewById(R.id.iv_home_meiriyiju);
		iv_home_meiriyiju.setCenterImgShow(true);
		rl_home_benzhougongkaike = fragment_homepagehot_headview
				.findViewById(R.id.rl_home_benzhougongkaike);
		ll_home_benzhougongkaikecontent = fragment_homepagehot_headview
				.findViewById(R.id.ll_home_benzhougongkaikecontent);

		iv_home_benzhougongkaike_pic = fragment_homepagehot_headview.findViewById(R.id.iv_home_benzhougongkaike_pic);
		tv_home_benzhougongkaike_title = fragment_homepagehot_headview.findViewById(R.id.tv_home_benzhougongkaike_title);
		tv_home_benzhougongkaike_description = fragment_homepagehot_headview.findViewById(R.id.tv_home_benzhougongkaike_description);
		tv_home_benzhougongkaike_name = fragment_homepagehot_headview.findViewById(R.id.tv_home_benzhougongkaike_name);
		tv_home_benzhougongkaike_yuyue = fragment_homepagehot_headview.findViewById(R.id.tv_home_benzhougongkaike_yuyue);



		tv_home_meiriyiju_sentence = fragment_homepagehot_headview.findViewById(R.id.tv_home_meiriyiju_Sentence);
		tv_home_meiriyiju_source = fragment_homepagehot_headview.findViewById(R.id.tv_home_meiriyiju_Source);



		tv_home_benzhougongkaike_time = fragment_homepagehot_headview.findViewById(R.id.tv_home_benzhougongkaike_time);

		rl_meiriyiju = fragment_homepagehot_headview.findViewById(R.id.rl_meiriyiju);
		iv_ceshibanben = fragment_homepagehot_headview.findViewById(R.id.iv_ceshibanben);

		mSwiperefresh = mFragment_homepagehot.findViewById(R.id.home_swipe_refresh);

		lv_home_listview = mFragment_homepagehot.findViewById(R.id.lv_home_listview);
		lv_home_listview.addHeaderView(fragment_homepagehot_headview);

		mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary,
				R.color.colorAccent);
		// A pull only schedules REFRESH_UI two seconds later. The reload itself happens in
		// mHandler, and only if the layout is still refreshing at that point.
		mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				mHandler.sendEmptyMessageDelayed(REFRESH_UI, 2000);
				curr = 1;
				lv_home_listview.refreshComplete();
			}
		});

		lv_home_listview.setLoadMoreListener(new LoadMoreListener() {
			@Override
			public void onLoadMore() {

				new Handler().postDelayed(new Runnable() {
					public void run() {
						curr++;
						// Pages hold 10 articles, matching pageSize in GetSelectedArticle. With
						// totolCount 25, num is 2, num1 is 5 and aaaa is 4, so pages 2 and 3 are
						// fetched and curr 4 ends loading. With totolCount 20, aaaa is 3, so only
						// page 2 is fetched.
						int num = totolCount / 10;
						int num1 = totolCount % 10;
						int aaaa = 0;
						if (num1 > 0) {
							aaaa = num + 1 + 1;
						} else {
							aaaa = num + 1;
						}
						if (curr < aaaa) {
							GetSelectedArticle(curr);
							// This notify runs before the new page arrives; the page itself
							// appears when handler calls initData.
							mAdapter.notifyDataSetChanged();
							lv_home_listview.loadMoreComplete();
						} else {
							lv_home_listview.loadMoreEnd();
						}
					}
				}, 2000);
			}
		});
		getLunBoTu();
		tv_meiriyiju_gengduo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,MeiRiYiJuActivity.class);
				startActivity(intent);
			}
		});
		tv_home_benzhougongkaike_yuyue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//未登录
				if ("".equals(token)){
					// Without a token the tap opens LoginActivity instead of booking. On return,
					// onResume reads the new token.
					startActivity(new Intent(mContext, LoginActivity.class));
				}else {
					//已登录
					OrderOpenCourse();
				}
			}
		});
		return mFragment_homepagehot;
	}

	/**
	 * Books the course held in courseId and type, with the stored token and id as headers. The raw
	 * answer reaches GongKaiKeYuYueHandler through a worker thread, and errors go only to the
	 * library's default onError.
	 */
	private void OrderOpenCourse() {
		String api = "https://www.lesson-portal.example/rbg/api/CourseBooking/OrderOpenCourse";
		((PostRequest) OkHttpUtils.post(api)
				.headers("Access-Token",token)
				.headers("Access-Value",id)
				.params("courseId",courseId)
				.params("type",type))
		.execute(new StringCallback() {
			@Override
			public void onSuccess(String s, Call call, Response response) {
				Log.e("首页的本周公开课-预约按钮接口--",s);
				new Thread() {
					public void run() {
						super.run();
						Message obtain = GongKaiKeYuYueHandler.obtainMessage();
						obtain.obj = s;
						GongKaiKeYuYueHandler.sendMessage(obtain);
					}
				}.start();
			}

			@Override
			public void onError(Call call, Response response, Exception e) {
				super.onError(call, response, e);
			}
		});
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		// Runs after onCreateView, so every header view exists before any answer reaches a
		// handler. The loads are started without waiting on one another and may finish in any
		// order.
		super.onActivityCreated(savedInstanceState);
		curr = 1;

		getList();
		GetSelectedArticle(curr);
		// The token read in onCreate chooses which course list to load.
		if ("".equals(token)) {
			getAppUnLoginOpenCourseList();
		}else {
			AppLoginOpenCourseList();
		}
		// The test looks only at the fixed site address, so iv_ceshibanben's visibility is the
		// same on every run of one build.
		if ("https://www.lesson-portal.example".contains("uat")) {
			iv_ceshibanben.setVisibility(View.VISIBLE);
		}else {
			iv_ceshibanben.setVisibility(View.GONE);
		}

	}

	/**
	 * Loads the course list without credentials. Its answer goes to GongKaiKeHandler, like the
	 * logged-in list.
	 */
	private void getAppUnLoginOpenCourseList() {

		String api = "https://www.lesson-portal.example/rbg/api/CourseBooking/AppUnLoginOpenCourseList";
		OkHttpUtils.post(api).execute(new StringCallback() {
			@Override
			public void onSuccess(String s, Call call, Response response) {
				Log.e("首页的本周公开课(没有登录的时候)--", s);
				new Thread() {
					public void run() {
						super.run();
						Message obtain = GongKaiKeHandler.obtainMessage();
						obtain.obj = s;
						GongKaiKeHandler.sendMessage(obtain);
					}
				}.start();
			}

			@Override
			public void onError(Call call, Response response, Exception e) {
				super.onError(call, response, e);
			}
		});
	}
	private void getLunBoTu() {
		HashMap<String, Object> paramsJson = new HashMap<>();
		paramsJson.put("length", 3);
		// Volley sends the JSON body {"length":3}; given a body and no method, JsonObjectRequest
		// posts it. Volley calls onResponse on the main thread, so the string goes to
		// LunBoTumHandler without a worker thread. Failures are only logged.
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest("https://www.lesson-portal.example/rbg/api/UserHome/AppGetSlideShow",
				new org.json.JSONObject(paramsJson),
				new com.android.volley.Response.Listener<org.json.JSONObject>() {

					@Override
					public void onResponse(org.json.JSONObject response) {
						String s = response.toString().trim();
						Message obtain = LunBoTumHandler.obtainMessage();
						obtain.obj = s;
						LunBoTumHandler.sendMessage(obtain);
					}
				}, new com.android.volley.Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.i("错误信息", error.toString());
			}
		}) {
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				// No headers are added, so the slide request carries no token.
				HashMap<String, String> headers = new HashMap<String, String>();
				return headers;
			}
		};
		// The request goes into the queue reached through the application instance, not one owned
		// by the fragment.
		MyApplication.getInstance().addToRequestQueue(jsonObjectRequest);
	}

	/**
	 * Requests one page of 10 articles. pageIndex is 1-based, as curr starts at 1, and the answer
	 * goes to handler, which appends it.
	 */
	private void GetSelectedArticle(int pageIndex) {
		String api = "https://www.lesson-portal.example/rbg/api/Home/GetSelectedArticleAPP";
		((PostRequest) OkHttpUtils.post(api)
				.params("pageIndex", pageIndex).params("pageSize", 10)).execute(new StringCallback() {
			@Override
			public void onSuccess(String s, Call call, Response response) {
				Log.e("首页的文章列表--", s);
				new Thread() {
					public void run() {
						super.run();
						Message obtain = handler.obtainMessage();
						obtain.obj = s;
						handler.sendMessage(obtain);
					}
				}.start();
			}

			@Override
			public void onError(Call call, Response response, Exception e) {
				super.onError(call, response, e);
			}
		});

	}

	private void getList() {
		// Always asks for the first 10 daily sentences, although the handler shows only the first.
		String api = "https://www.lesson-portal.example/rbg/api/DailySentence/GetDaiySentenceList";
		((PostRequest) OkHttpUtils.post(api)
				.params("PageIndex", 1).params("PageSize",10)).execute(new StringCallback() {
			@Override
			public void onSuccess(String s, Call call, Response response) {
				Log.e("首页的~每日一句--", s);
				new Thread() {
					public void run() {
						super.run();
						Message obtain = mhandler2.obtainMessage();
						obtain.obj = s;
						mhandler2.sendMessage(obtain);
					}
				}.start();
			}

			@Override
			public void onError(Call call, Response response, Exception e) {

				super.onError(call, response, e);
			}
		});

	}

	private void AppLoginOpenCourseList() {
		// Sends the stored credentials, courseId from the last course answer (0 before any answer)
		// and a fixed type of 1, then hands the answer to GongKaiKeHandler.
		String api = "https://www.lesson-portal.example/rbg/api/CourseBooking/AppLoginOpenCourseList";
		((PostRequest) OkHttpUtils.post(api)
				.headers("Access-Token",token)
				.headers("Access-Value",id)
				.params("courseId",courseId)
				.params("type",1)).execute(new StringCallback() {
			@Override
			public void onSuccess(String s, Call call, Response response) {
				Log.e("首页的本周公开课（登录的时候调用）--",s);
				new Thread() {
					public void run() {
						super.run();
						Message obtain = GongKaiKeHandler.obtainMessage();
						obtain.obj = s;
						GongKaiKeHandler.sendMessage(obtain);
					}
				}.start();
			}

			@Override
			public void onError(Call call, Response response, Exception e) {
				super.onError(call, response, e);
			}
		});

	}

	private void initData() {
		// The adapter is built once, over articleLists itself, so later appends and clears reach
		// it through notifyDataSetChanged without a new adapter.
		if (mAdapter == null) {
			mAdapter = new HomeArticleListAdapter(mContext, articleLists);
			lv_home_listview.setAdapter(mAdapter);
		} else {
			mAdapter.notifyDataSetChanged();
		}
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case REFRESH_UI:
					// While the layout still shows refreshing, this clears the shown articles and
					// reloads page 1, the daily sentence, the course list chosen by token and the
					// slides, then stops the spinner.
					if (mSwiperefresh.isRefreshing()) {
						if (mAdapter != null) {
							articleLists.clear();
							mAdapter.notifyDataSetChanged();
							GetSelectedArticle(1);
						} else {
							GetSelectedArticle(1);
						}
						getList();
						if ("".equals(token)) {
							getAppUnLoginOpenCourseList();
						}else {
							AppLoginOpenCourseList();
						}
						getLunBoTu();
						mSwiperefresh.setRefreshing(false);
					}

					// The toast shows for every REFRESH_UI message, whether or not a reload ran.
					// curr is reset, so load-more starts again from page 2.
					Toast.makeText(mContext, "刷新成功", Toast.LENGTH_SHORT).show();

					curr = 1;
					break;
			}
		}
	};

}
