/*
 * Binds a list of scheduled lessons to rows and decides, per row, which of the countdown, join,
 * cancel and evaluate controls show, by comparing a server-supplied time with each lesson's judge
 * and countdown windows. getView parses the row's time strings into shared long fields and uses
 * them at once to set visibility. Before the lesson's countdown start it also runs a per-row
 * CountDownTimer that is kept on the row's ViewHolder. Cancel opens a confirmation dialog whose
 * confirm button calls CancelCourse; a background thread passes its response to handler for a
 * toast, and on Status 1 the row is removed, cached rows' timers are stopped and the row cache is
 * cleared before the list refreshes. Join reads a stored real name and the row's student password,
 * and evaluate sends a broadcast.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.MyCourseKeChengBiaoQuXiaoKeChengBean;
import com.caldevia.JapanVillage.bean.myCourseKeChengBiaoBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.DateFormatUtils;
import com.caldevia.JapanVillage.utils.LaunchClassroomUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ListView 的Adapter适配器
 */

public class MyCourseKeChengBiaoAdapter2 extends BaseAdapter {
	/**
	 * Text of the last cancel response, written in onResponse and read by the thread that forwards
	 * it to handler.
	 */
	private String json;
	private String token;
	private String id;
	/**
	 * The parsed epoch-millisecond fields hold only the row bound most recently; if a parse
	 * throws, the fields that were not reached keep the values from the row bound before.
	 */
	private long judgeStart2;
	private long judgeEnd2;
	private long systemTime2;
	private long countdownStart2;
	private long countdownEnd2;
	/**
	 * countdownEnd2 plus 3,600,000 ms (one hour); once the adjusted server time passes it, the row
	 * shows the evaluate control.
	 */
	private long onehourhou;
	// The server time last bound and when it was first bound, as its list came; a later bind of
	// the same list moves the server time on by as much.
	private String loadedSystemTime;
	/**
	 * Uses elapsedRealtime, a monotonic clock, so changing the device's wall clock does not shift
	 * the adjusted server time.
	 */
	private long loadedAt;
	private Context mContext;
	/**
	 * Shared with the caller; CancelCourse removes entries from this same list.
	 */
	List<myCourseKeChengBiaoBean.DataBean> list;
	//按位置缓存每一行的View
	HashMap<Integer,View> lmap=new HashMap<>();
	/**
	 * token and id are not used for binding; they are sent as request headers by CancelCourse.
	 */
	public MyCourseKeChengBiaoAdapter2(Context mContext, List<myCourseKeChengBiaoBean.DataBean> list, String token, String id) {
		this.mContext = mContext;
		this.list = list;
		this.token = token;
		this.id = id;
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
		// The position doubles as the item id, so ids shift when a cancelled row is removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final ViewHolder holder;
		// Rows are cached by position instead of being recycled through convertView, so each
		// position keeps its own inflated view and holder until a cancelled lesson leaves the list.
		if (lmap.get(position)==null){
			convertView=LayoutInflater.from(mContext).inflate(R.layout.item_mycourse_kechengbiao_adapter, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
			lmap.put(position,convertView);
		}else {
			convertView=lmap.get(position);
			holder= (ViewHolder) convertView.getTag();
		}
		// The cached view is rebound on every call, so its old timer must stop first; otherwise
		// two timers would write into the same remaining-time text.
		if (holder.countDownTimer != null) {
			holder.countDownTimer.cancel();
			holder.countDownTimer = null;
		}
		// The return value is discarded; this call has no effect on the row.
		list.get(position).getStartTime();
		String teacherName = list.get(position).getTeacherName();
		String lessonType = list.get(position).getLessonType();
		String description = list.get(position).getDescription();
		String teacherImg = list.get(position).getTeacherImg();
		String timeTitle = list.get(position).getTimeTitle();
		String courseTitle = list.get(position).getCourseTitle();
		boolean canCancel = list.get(position).isCanCancel();
		if (timeTitle==null){
			holder.tv_item_mycourse_kechengbiao_time.setText("暂无排课");
		}else {
			holder.tv_item_mycourse_kechengbiao_time.setText(timeTitle);

		}
		holder.item_tv_mycourse_kechengbiao_name.setText(teacherName);
		holder.tv_item_mycourse_kechengbiao_LessonType.setText(lessonType);
		holder.tv_item_mycourse_kechengbiao_levelnum.setText(courseTitle);
		// lessonType is expected to be non-null, because equals is called on it directly.
		if (lessonType.equals("一对一")) {
			if (!TextUtils.isEmpty(description)) {
				//不为空
				holder.tv_item_mycourse_kechengbiao_beizhu.setText("备注：" + description + "");
				holder.tv_item_mycourse_kechengbiao_beizhu.setTextColor(mContext.getResources().getColor(R.color.xiaofont));
			} else {
				//为空
				holder.tv_item_mycourse_kechengbiao_beizhu.setText("备注：暂无备注");
				holder.tv_item_mycourse_kechengbiao_beizhu.setTextColor(mContext.getResources().getColor(R.color.xiaofont));
			}
		} else {
			// Lessons that are not one-to-one show a one-line description cut off with an ellipsis
			// at the end.
			if (!TextUtils.isEmpty(description)) {
				//不为空
				holder.tv_item_mycourse_kechengbiao_beizhu.setText("简介：" + description + "");
				holder.tv_item_mycourse_kechengbiao_beizhu.setSingleLine(true);

				holder.tv_item_mycourse_kechengbiao_beizhu.setEllipsize(TextUtils.TruncateAt.valueOf("END"));

			} else {
				//为空
				holder.tv_item_mycourse_kechengbiao_beizhu.setText("简介：暂无备注");
			}
		}
		// teacherImg is appended as a path to a fixed host; the placeholder shows while loading
		// and if the load fails.
		Glide.with(mContext).asBitmap().load("https://www.app-host.example" + teacherImg).centerCrop().placeholder(R.mipmap.pic_touxiang).into(holder.item_mycourse_kechengbiao_touxiang);
		//转换时间
		String judgeStart = list.get(position).getJudgeStart();
		String judgeEnd = list.get(position).getJudgeEnd();
		String systemTime = list.get(position).getSystemTime();
		String countdownStart = list.get(position).getCountdownStart();
		String countdownEnd = list.get(position).getCountdownEnd();

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			// A malformed string throws ParseException, which is caught and only printed.
			judgeStart2 = simpleDateFormat.parse(judgeStart).getTime();
			judgeEnd2 = simpleDateFormat.parse(judgeEnd).getTime();
			// The base moves only when a new server time arrives. For example, a first bind at
			// elapsed 10,000 ms and a rebind of the same list at 70,000 ms give systemTime2 =
			// parsed time + 60,000.
			if (!TextUtils.equals(systemTime, loadedSystemTime)) {
				loadedSystemTime = systemTime;
				loadedAt = SystemClock.elapsedRealtime();
			}
			systemTime2 = simpleDateFormat.parse(systemTime).getTime() + SystemClock.elapsedRealtime() - loadedAt;
			countdownStart2 = simpleDateFormat.parse(countdownStart).getTime();
			countdownEnd2 = simpleDateFormat.parse(countdownEnd).getTime();
			onehourhou = countdownEnd2 + 3600 * 1000;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		//格式化时间
		String dateFormat2 = DateFormatUtils.getDateFormat2(countdownStart);
		SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
		//获取系统时间
		long l = System.currentTimeMillis();
		String format = simpleDateFormat1.format(new Date(l));
		//把当前时间和课程表时间进行比较
		if (dateFormat2.equals(format)) {
			//第一 判断显示哪个布局
			if (canCancel) {
				holder.mycourse_tv_quxiaokecheng.setVisibility(View.VISIBLE);
			} else {
				holder.mycourse_tv_quxiaokecheng.setVisibility(View.GONE);
			}
			// From here on, every check uses the server's systemTime plus the time since the list
			// came, not the device's date, and applies only while it lies strictly between
			// judgeStart and judgeEnd.
			if (judgeStart2 < systemTime2 && systemTime2 < judgeEnd2) {
				// The countdown branch applies only at or before countdownStart.
				if (systemTime2 <= countdownStart2) {
					// Without a time title, all three controls are hidden and no timer starts.
					if (timeTitle == null) {
						holder.mycourse_tv_goshangke.setVisibility(View.GONE);
						holder.mycourse_kechengbiao_rl_daojishi.setVisibility(View.GONE);
						holder.mycourse_tv_pingjialaoshi.setVisibility(View.GONE);
					} else {
						holder.mycourse_kechengbiao_rl_daojishi.setVisibility(View.VISIBLE);
					}
					// Countdown length in ms. For example, countdownStart 19:30:00 and systemTime
					// 19:00:00, bound as the list came, give 1,800,000 ms, ticking once per second.
					long countdownMillis = countdownStart2 - systemTime2;
					// The result is discarded; the timer uses the unrounded countdownMillis.
					Math.ceil(countdownMillis / 1000);
					//开启倒计时
					if (timeTitle != null) {
					// The timer is stored on the holder so the next bind of this row can cancel
					// it; onFinish swaps the countdown for the join control.
					holder.countDownTimer = new CountDownTimer(countdownMillis, 1000) {
						@Override
						public void onTick(long millisUntilFinished) {
							holder.tv_mycourse_shengyutime.setText(DateFormatUtils.getHours(millisUntilFinished));
						}

						@Override
						public void onFinish() {
							holder.mycourse_kechengbiao_rl_daojishi.setVisibility(View.GONE);
							holder.mycourse_tv_goshangke.setVisibility(View.VISIBLE);
						}
					}.start();
					}
				}
				//第一次进入上课的 状态 当前时间大于倒计时 而且要小于下课
				if (countdownStart2 < systemTime2 && systemTime2 < countdownEnd2) {
					//授课中
					holder.mycourse_kechengbiao_rl_daojishi.setVisibility(View.GONE);
					holder.mycourse_tv_goshangke.setVisibility(View.VISIBLE);
				}
				// For example, countdownEnd 20:00:00 gives onehourhou 21:00:00, so 21:00:01 shows
				// evaluate. Between countdownEnd and onehourhou no branch here changes the
				// controls, so they keep the state from the row's earlier bind or the layout.
				if (systemTime2 > onehourhou) {
					//s说明下课了
					holder.mycourse_tv_goshangke.setVisibility(View.GONE);
					holder.mycourse_kechengbiao_rl_daojishi.setVisibility(View.GONE);
					holder.mycourse_tv_pingjialaoshi.setVisibility(View.VISIBLE);
				}
			}


		} else {
			//当前时间和课程表时间不符合 隐藏上课取消课程 去上课等
			holder.mycourse_kechengbiao_rl_daojishi.setVisibility(View.GONE);
			holder.mycourse_tv_goshangke.setVisibility(View.GONE);
			holder.mycourse_tv_pingjialaoshi.setVisibility(View.GONE);
			if (canCancel) {
				holder.mycourse_tv_quxiaokecheng.setVisibility(View.VISIBLE);
			} else {
				holder.mycourse_tv_quxiaokecheng.setVisibility(View.GONE);
			}
		}
		// The listeners are set again on every bind and capture this bind's position.
		holder.mycourse_tv_goshangke.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The name comes from shared preferences, defaulting to an empty string, and the
				// password comes from the row.
				String studentPwd = list.get(position).getStudentPwd();
				String RealName = SharedPreferencesUtil.getString(mContext, "RealName", "");
				LaunchClassroomUtils.launchClassroomWithNameAndPassword(mContext,RealName,studentPwd);
			}
		});
		holder.mycourse_tv_quxiaokecheng.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This local id shadows the field; the row's own ID is what CancelCourse sends.
				int id = list.get(position).getID();
				showDialog(id,position);
			}
		});
		//点击评价立即操作
		holder.mycourse_tv_pingjialaoshi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//发送评价广播
				Intent intent = new Intent();
				// Only receivers registered for this action string react to the broadcast.
				intent.setAction("qiangzhipingjia");
				intent.putExtra("name", "demo_user");
				mContext.sendBroadcast(intent);
			}
		});
		return convertView;
	}
	//提示框
	private void showDialog(final int id, final int position){
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("您确定取消吗？");
		builder.setMessage("一对一课程提前12个小时取消，返回全额课时，提前4个小时取消，返还2个课时，确认取消课程吗？");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				CancelCourse(id,position);
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Toast.makeText(mContext, "取消", Toast.LENGTH_SHORT).show();
				dialog.dismiss();
			}
		});
		builder.show();
	}
	//取消课程请求
	Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String string = msg.obj.toString();
			Gson gson=new Gson();
			//解析json
			//拿到Status
			com.alibaba.fastjson.JSONObject jsonObject = JSONObject.parseObject(string);
			String status = jsonObject.getString("Status");
			if (status.equals("1")){
				//如果成功
				MyCourseKeChengBiaoQuXiaoKeChengBean myCourseKeChengBiaoQuXiaoKeChengBean = gson.fromJson(string, MyCourseKeChengBiaoQuXiaoKeChengBean.class);
				String msg1 = myCourseKeChengBiaoQuXiaoKeChengBean.getMsg();
				Toast.makeText(mContext, msg1, Toast.LENGTH_SHORT).show();
			}else {
				//如果失败
				MyCourseKeChengBiaoQuXiaoKeChengBean myCourseKeChengBiaoQuXiaoKeChengBean = gson.fromJson(string, MyCourseKeChengBiaoQuXiaoKeChengBean.class);
				String msg2 = myCourseKeChengBiaoQuXiaoKeChengBean.getMsg();
				Toast.makeText(mContext, msg2, Toast.LENGTH_SHORT).show();
			}
		}
	};
	/**
	 * Posts {"id": id} with the token and the adapter-level id as headers. The row is removed
	 * locally only when the response Status is 1.
	 */
	private void CancelCourse(final int id, final int position) {
		// The request body is {"id": id}, built from this map.
		HashMap<String, Object> map=new HashMap<>();
		map.put("id",id);
		org.json.JSONObject jsonObject=new org.json.JSONObject(map);
		String url="https://www.app-host.example/rbg/api/MyCourse/CancelCourse";
		// Volley's JsonObjectRequest sends a POST when given a non-null body.
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, jsonObject, new Response.Listener<org.json.JSONObject>() {
			@Override
			public void onResponse(org.json.JSONObject response) {
				//数据源的处理
				json = response.toString();
				// The thread only forwards the text; the toast itself runs in handler.
				new Thread(){
					@Override
					public void run() {
						super.run();
						Message obtain = handler.obtainMessage();
						obtain.obj=json;
						handler.sendMessage(obtain);
					}
				}.start();
				// position is the one captured when the dialog opened, so it must still match this
				// lesson's index at response time.
				if (list!=null && "1".equals(response.optString("Status"))){
					list.remove(position);
					// The cached rows belong to the old positions: their countdowns stop and the
					// rows are made anew.
					for (View row : lmap.values()) {
						ViewHolder rowHolder = (ViewHolder) row.getTag();
						if (rowHolder.countDownTimer != null) {
							rowHolder.countDownTimer.cancel();
						}
					}
					lmap.clear();
				}
				// Runs on every successful response, whether or not a row was removed.
				notifyDataSetChanged();

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// 当请求发生错误
				Log.i("错误信息", error.toString());
			}
		}) {
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> headers = new HashMap<String, String>();
				headers.put("Access-Token", token);
				headers.put("Access-Value", MyCourseKeChengBiaoAdapter2.this.id);
				return headers;
			}

		};
		// 将请求添加到请求队列
		MyApplication.getInstance().addToRequestQueue(jsonObjectRequest);
	}
	/**
	 * Holds one row's views plus the CountDownTimer currently driving that row, so a rebind or a
	 * cancellation can stop it.
	 */
	class ViewHolder {
		TextView tv_item_mycourse_kechengbiao_time;
		CircleImageView item_mycourse_kechengbiao_touxiang;
		TextView item_tv_mycourse_kechengbiao_name;
		TextView tv_item_mycourse_kechengbiao_LessonType;
		TextView tv_item_mycourse_kechengbiao_levelnum;
		TextView tv_item_mycourse_kechengbiao_beizhu;
		RelativeLayout mycourse_kechengbiao_rl_daojishi;
		TextView mycourse_tv_goshangke;
		TextView mycourse_tv_quxiaokecheng;
		TextView mycourse_tv_pingjialaoshi;
		TextView tv_mycourse_shengyutime;
		CountDownTimer countDownTimer;
		public ViewHolder(View view) {
			mycourse_tv_pingjialaoshi = (TextView) view.findViewById(R.id.mycourse_tv_pingjialaoshi);
			tv_item_mycourse_kechengbiao_time = (TextView) view.findViewById(R.id.tv_item_mycourse_kechengbiao_time);
			item_mycourse_kechengbiao_touxiang = (CircleImageView) view.findViewById(R.id.item_mycourse_kechengbiao_touxiang);
			item_tv_mycourse_kechengbiao_name = (TextView) view.findViewById(R.id.item_tv_mycourse_kechengbiao_name);
			tv_item_mycourse_kechengbiao_LessonType = (TextView) view.findViewById(R.id.tv_item_mycourse_kechengbiao_LessonType);
			tv_item_mycourse_kechengbiao_levelnum = (TextView) view.findViewById(R.id.tv_item_mycourse_kechengbiao_levelnum);
			tv_item_mycourse_kechengbiao_beizhu = (TextView) view.findViewById(R.id.tv_item_mycourse_kechengbiao_beizhu);
			tv_mycourse_shengyutime = (TextView) view.findViewById(R.id.tv_mycourse_shengyutime);
			mycourse_tv_goshangke = (TextView) view.findViewById(R.id.mycourse_tv_goshangke);
			mycourse_tv_quxiaokecheng = (TextView) view.findViewById(R.id.mycourse_tv_quxiaokecheng);
			mycourse_kechengbiao_rl_daojishi = (RelativeLayout) view.findViewById(R.id.mycourse_kechengbiao_rl_daojishi);
		}
	}

}
