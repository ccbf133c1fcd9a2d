/*
 * Shows the form for applying for a planning guidance course, or a login prompt when no token is
 * stored, and sends the typed request to the server. The token and id come from shared preferences
 * and are read again on every resume, so the visible layout follows the current login state.
 * Tapping submit sends the trimmed text as "desc" in a JSON body, with the token and id as
 * headers, through the application's Volley queue. The reply is handled on the UI thread, where it
 * leads to a toast or a blocking dialog. The views are found in onCreateView, which must run
 * before onActivityCreated and onResume touch them.
 */
package com.caldevia.JapanVillage.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.next.easynavigation.utils.ClickGap;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.CourseappShenQingHistory;
import com.caldevia.JapanVillage.activity.LoginNewActivity;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.CourseAppGuiHuaZhiDaoKeBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.JsonUtil;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 课程预约  ---》规划指导课
 */
public class CourseAppGuiHuaZhiDaoKeFragment extends Fragment{
	
	/**
	 * Root view inflated in onCreateView; every child view below is looked up from it.
	 */
	private View fragment_courseapp_guihuazhidaoke;
	Context mContext;
	private String token;
	private String id;
	private TextView look_shenqinghistory;
	EditText et_content;
	String content;
	//提交按钮
	private TextView tv_submit;
	//有数据时嵌入布局
	private LinearLayout youshujushi;
	//没有登录时显示布局
	private LinearLayout meiyoudenglu;
	
	/**
	 * Kept as a field so the close button's listener can cancel the dialog it belongs to.
	 */
	private AlertDialog overdueDialog;
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();
		// Both values default to "", and an empty token is what the layout checks treat as not
		// logged in.
		token = SharedPreferencesUtil.getString(mContext, "Token", "");
		id = SharedPreferencesUtil.getString(mContext, "id", "");
	}

	@Override
	public void onResume() {
		super.onResume();
		mContext = getActivity();
		// Read again on each resume so that a login made in LoginNewActivity takes effect when the
		// user comes back.
		token = SharedPreferencesUtil.getString(mContext, "Token", "");
		id = SharedPreferencesUtil.getString(mContext, "id", "");
		//判断是否登录
		if (token.equals("")){
			youshujushi.setVisibility(View.GONE);
			meiyoudenglu.setVisibility(View.VISIBLE);
		}else {
			youshujushi.setVisibility(View.VISIBLE);
			meiyoudenglu.setVisibility(View.GONE);
		}
		// Also called from onActivityCreated; setting the listeners again only replaces the
		// earlier ones.
		initData();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		fragment_courseapp_guihuazhidaoke = inflater.inflate(R.layout.fragment_courseapp_guihuazhidaoke, null);

		et_content = (EditText)fragment_courseapp_guihuazhidaoke.findViewById(R.id.courseapp_guihuazhidaoke_et_content);

		//获取提交按钮
		tv_submit = (TextView) fragment_courseapp_guihuazhidaoke.findViewById(R.id.courseapp_guihuazhidaoke_tv_submit);
		//获取查看申请历史
		look_shenqinghistory = (TextView) fragment_courseapp_guihuazhidaoke.findViewById(R.id.courseapp_guihuazhidaoke_tv_look_shenqinghistory);
		//有数据时显示的布局
		youshujushi = fragment_courseapp_guihuazhidaoke.findViewById(R.id.courseapp_guihuazhidaoke_youshujushi);
		//没有登录时显示的布局
		meiyoudenglu = fragment_courseapp_guihuazhidaoke.findViewById(R.id.courseapp_guihuazhidaoke_meiyoudenglu);
		//登录按钮
		TextView dengluanniu = fragment_courseapp_guihuazhidaoke.findViewById(R.id.courseapp_guihuazhidaoke_denglu);
		// Opens the login screen; onResume picks up the new token afterwards.
		dengluanniu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(mContext, LoginNewActivity.class));
			}
		});
		//判断是否登录了
		if (token.equals("")){
			youshujushi.setVisibility(View.GONE);
			meiyoudenglu.setVisibility(View.VISIBLE);
		}else {
			youshujushi.setVisibility(View.VISIBLE);
			meiyoudenglu.setVisibility(View.GONE);
		}
		return fragment_courseapp_guihuazhidaoke;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initData();
	}

	private void initData(){
		//提交的点击事件
		tv_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			@ClickGap
			public void onClick(View v) {
				// Leading and trailing spaces are dropped, so "  abc " is sent as "abc".
				content = et_content.getText().toString().trim();
				SubmitShenQing(content);
			}
		});

		//查看历史记录
		look_shenqinghistory.setOnClickListener(new View.OnClickListener() {
			@ClickGap
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, CourseappShenQingHistory.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * 提交申请
	 */
	final void SubmitShenQing(String content) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("desc", content);
		// Built from the map, so the body is {"desc": content}.
		JSONObject jsonObject = new JSONObject(params);
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest("https://www.portal.example/rbg/api/CourseBooking/SubmitApplyPlanGuide", jsonObject, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				final String json = response.toString();
				Log.e("规划指导课-提交申请", json);
				// If the fragment has been detached, getActivity() returns null, and the result is
				// dropped.
				if (getActivity() == null) {
					return;
				}
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						//处理数据
						SuccessProgressJson(json);
					}
				});
				// The input is cleared after any reply that parses as JSON, whatever its Status
				// value.
				et_content.setText("");
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// On a network or HTTP error only a generic toast is shown, and the typed text
				// stays in place.
				Log.i("错误信息", error.toString());
				Toasty.normal(mContext, "提交申请失败").show();
			}
		}) {
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> headers = new HashMap<String, String>();
				headers.put("Access-Token", token);
				headers.put("Access-Value", id);
				return headers;
			}
		};
		//将请求序列添加到volley的请求队列中
		MyApplication.getInstance().addToRequestQueue(jsonObjectRequest);
	}

	//处理数据
	private void SuccessProgressJson(String json){
		// Status is read straight from the raw JSON; the message and error code come from the
		// parsed bean.
		String Status = com.alibaba.fastjson.JSONObject.parseObject(json).getString("Status");
		CourseAppGuiHuaZhiDaoKeBean mulu = JsonUtil.parseJsonToBean(json, CourseAppGuiHuaZhiDaoKeBean.class);
		if (mulu != null) {
			String msg = mulu.getMsg();
			//判断数据，取值
			if (Status.equals("1")) {
				if (!TextUtils.isEmpty(msg)){
					Toasty.normal(mContext, msg).show();
				}
			} else {
				//状态不是1的时候
				String error = mulu.getErrorCode();
				// Error code "107" opens the blocking dialog, any other non-null code shows
				// nothing, and a null code toasts the message.
				if (error != null){
					if (error.equals("107")) {
						if (!TextUtils.isEmpty(msg)){
							showOverdueDialog(msg);
						}
					}
				}else {
					if (!TextUtils.isEmpty(msg)){
						Toasty.normal(mContext, msg).show();
					}
				}
			}
		}
	}

	//弹窗
	private void showOverdueDialog(String text){

		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.overdue_dialog, null);
		TextView title = (TextView)view.findViewById(R.id.overdue_text);
		TextView title_1 = (TextView)view.findViewById(R.id.overdue_btn);
		title.setText(text);

		// After show(), the window content is replaced with the view that holds the message, so
		// the button whose listener is set below is the one on screen.
		overdueDialog = new android.app.AlertDialog.Builder(mContext, R.style.Dialog).create();
		overdueDialog.setView(inflater.inflate(R.layout.overdue_dialog, null));
		// Neither outside touches nor back close the dialog; only its button does.
		overdueDialog.setCanceledOnTouchOutside(false);
		overdueDialog.setCancelable(false);
		overdueDialog.show();
		overdueDialog.getWindow().setContentView(view);
		title_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				overdueDialog.cancel();
			}
		});
	}
}
