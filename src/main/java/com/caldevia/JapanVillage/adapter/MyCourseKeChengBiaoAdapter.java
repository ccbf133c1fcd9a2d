/*
 * Binds a schedule of lessons into list rows and manages each row's countdown timer and its cancel
 * request to the server. getView inflates one view per position and caches it in lmap, ignoring
 * convertView. It fills the teacher, title and note fields, then parses the row's server-supplied
 * time strings. Those times decide which of four controls the row shows: the countdown, the
 * go-to-class button, the evaluate button and the cancel button. Countdown timers are kept in
 * timers and cancelled by notifyDataSetChanged. The cancel button opens a dialog, then
 * CancelCourse posts the request. A Handler toasts the reply, and only a Status of "1" removes the
 * row and sends a refresh broadcast.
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
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCourseKeChengBiaoAdapter extends BaseAdapter{

    private Context mContext;
    /**
     * The constructor stores the caller's reference, not a copy, so the removal in CancelCourse
     * also changes the list its creator holds.
     */
    List<myCourseKeChengBiaoBean.DataBean> list;
    /**
     * These parsed times are shared by all rows. Each getView call overwrites them and reads them
     * back within the same call, so between calls they hold the last bound row's values.
     */
    private long judgeStart2;
    private long judgeEnd2;
    private long systemTime2;
    private long countdownStart2;
    private long countdownEnd2;
    /**
     * One inflated view per position. Because convertView is never reused, a view keeps its
     * earlier visibility and text settings until notifyDataSetChanged clears this map.
     */
    HashMap<Integer,View> lmap = new HashMap<>();
    private CountDownTimer timer;
    private ArrayList<CountDownTimer> timers = new ArrayList<>();
    /**
     * Positions whose countdown has ticked at least once. onTick adds the position on every tick,
     * so an entry can appear many times; only contains() reads it.
     */
    private ArrayList<Integer> integers = new ArrayList<>();
    /**
     * Set to countdownEnd2 plus 60000 ms, one minute past the countdown end.
     */
    private long onehourhou;
    // The server time last bound and when it was first bound, as its list came; a later bind of
    // the same list moves the server time on by as much.
    private String loadedSystemTime;
    private long loadedAt;
    /**
     * token and id are sent as the Access-Token and Access-Value headers of the cancel request.
     */
    private String token;
    private String id;

    public MyCourseKeChengBiaoAdapter(Context context, List<myCourseKeChengBiaoBean.DataBean> list,String token,String id) {
        this.mContext = context;
        this.list = list;
        this.token = token;
        this.id = id;

        //清空 判断
        integers.clear();
        lmap.clear();

    }

    /**
     * A null list throws here, so the adapter needs a non-null list from the start.
     */
    public int getCount() {
        return list.size();

    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
           View view;
           MyCourseKeChengBiaoAdapter.ViewHolder  itemViewHolder;

        // Views are cached by position, not recycled. A row bound a second time reuses its view,
        // its ViewHolder and any timer already running on it.
        if(lmap.get(position)==null){
            view = LayoutInflater.from(this.mContext).inflate(R.layout.item_mycourse_kechengbiao_adapter, null);
            itemViewHolder = new ViewHolder(view);
            view.setTag(itemViewHolder);
            lmap.put(position, view);
        }else {
            view = lmap.get(position);
            itemViewHolder = (ViewHolder) view.getTag();
        }

        //开始时间
        list.get(position).getStartTime();
        //老师姓名
        String name = list.get(position).getTeacherName();
        //是一对一还是普通课
        String lessonType = list.get(position).getLessonType();
        //备注教师说的
        String description = list.get(position).getDescription();
        //教师头像
        String teacherImg = list.get(position).getTeacherImg();
        String timeTitle = list.get(position).getTimeTitle();
        //名字叫 第四课
        String courseTitle = list.get(position).getCourseTitle();
        boolean canCancel = list.get(position).isCanCancel();
        // True only for a null timeTitle; an empty string is shown as is, not as the no-schedule
        // text.
        if (TextUtils.equals(timeTitle,null)){
            itemViewHolder.tv_item_mycourse_kechengbiao_time.setText("暂无排课");
        }else {
            itemViewHolder.tv_item_mycourse_kechengbiao_time.setText(timeTitle);
        }


        itemViewHolder.item_tv_mycourse_kechengbiao_name.setText(name);
        itemViewHolder.tv_item_mycourse_kechengbiao_LessonType.setText(lessonType);
        itemViewHolder.tv_item_mycourse_kechengbiao_levelnum.setText(courseTitle);
        //当前 如果是一对一的课程 。显示备注。普通课显示简介
        if (lessonType.equals("一对一")){
            if (!TextUtils.isEmpty(description)){
                itemViewHolder.tv_item_mycourse_kechengbiao_beizhu.setText("备注："+description);
                itemViewHolder.tv_item_mycourse_kechengbiao_beizhu.setTextColor(mContext.getResources().getColor(R.color.xiaofont));
            }else {
                itemViewHolder.tv_item_mycourse_kechengbiao_beizhu.setText("备注："+"暂无备注");
                itemViewHolder.tv_item_mycourse_kechengbiao_beizhu.setTextColor(mContext.getResources().getColor(R.color.xiaofont));
            }
        }else {
            // Single-line ellipsizing is set only in this branch. On a cached view it stays set
            // even if a later bind takes another branch.
            if(!TextUtils.isEmpty(description)){
                itemViewHolder.tv_item_mycourse_kechengbiao_beizhu.setText("简介："+description);
                itemViewHolder.tv_item_mycourse_kechengbiao_beizhu.setSingleLine(true);
                itemViewHolder.tv_item_mycourse_kechengbiao_beizhu.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            }else {
                itemViewHolder.tv_item_mycourse_kechengbiao_beizhu.setText("简介："+"暂无备注");
            }

        }
        //添加老师照片
        Glide.with(mContext).asBitmap().load("https://www.lessons.example"+teacherImg).centerCrop().placeholder(R.mipmap.pic_touxiang).into(itemViewHolder.item_mycourse_kechengbiao_touxiang);
        String judgeStart = list.get(position).getJudgeStart();
        String judgeEnd = list.get(position).getJudgeEnd();
        String systemTime = list.get(position).getSystemTime();
        String countdownStart = list.get(position).getCountdownStart();
        String countdownEnd = list.get(position).getCountdownEnd();


        // All five strings use this one pattern. If any string fails to parse, the remaining
        // fields keep the values from the previous row or bind, and the code below still runs with
        // them.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = format.parse(judgeStart);
            Date date2 = format.parse(judgeEnd);
            Date date4 = format.parse(systemTime);
            Date date3 = format.parse(countdownStart);
            Date date5 = format.parse(countdownEnd);
            judgeStart2 = date.getTime();
            judgeEnd2 = date2.getTime();
            if (!TextUtils.equals(systemTime, loadedSystemTime)) {
                loadedSystemTime = systemTime;
                loadedAt = SystemClock.elapsedRealtime();
            }
            // For example, if the list is first bound at elapsed time 5000 ms and rebound at 65000
            // ms with the same systemTime string, systemTime2 is the parsed time plus 60000 ms.
            systemTime2 = date4.getTime() + SystemClock.elapsedRealtime() - loadedAt;
            countdownStart2 = date3.getTime();
            countdownEnd2 = date5.getTime();
            // For example, a countdownEnd of 10:50:00 gives a threshold of 10:51:00.
            onehourhou = countdownEnd2+60000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //获取开始时间年月日
        String dateFormat2 = DateFormatUtils.getDateFormat2(countdownStart);
        long timeInMillis = System.currentTimeMillis();
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        String curDate = sdf2.format(new Date(timeInMillis));//当前时间
        //判断 课程 是否为当前年月日
        //上课时间 == 当前时间
        if (dateFormat2.equals(curDate)){
            //这里是课程在当 第一天的课程 显示立即取消按钮
            if (canCancel){
                itemViewHolder.mycourse_tv_quxiaokecheng.setVisibility(View.VISIBLE);
            }else {
                itemViewHolder.mycourse_tv_quxiaokecheng.setVisibility(View.GONE);
            }

            //当得到老师的判断上课时间小于 系统当前时间 就是未上课的状态。 进入上课倒计时状态
            if (judgeStart2<systemTime2){
                //当系统当前时间 小于 得到老师的判断下课时间。 如果是在此时间段。就是在上课的状态时。
                if (systemTime2<judgeEnd2){
                    //如果倒计时的开始时间 大于 系统当前时间  上课倒计时时间为 打开状态 。上课按钮为禁用状态。评价老师按钮为禁用状态。
                    if (systemTime2<=countdownStart2){
                        if (TextUtils.equals(timeTitle,null)){
                            itemViewHolder.mycourse_tv_goshangke.setVisibility(View.GONE);
                            itemViewHolder.mycourse_kechengbiao_rl_daojishi.setVisibility(View.GONE);
                            itemViewHolder.mycourse_tv_pingjialaoshi.setVisibility(View.GONE);
                        }else {
                            itemViewHolder.mycourse_kechengbiao_rl_daojishi.setVisibility(View.VISIBLE);
                            itemViewHolder.mycourse_tv_goshangke.setVisibility(View.GONE);
                            itemViewHolder.mycourse_tv_pingjialaoshi.setVisibility(View.GONE);
                        }
                        // The countdown length comes from the server time at fetch plus the time since
                        // the list came. For example, a countdownStart of 10:00:00 and a systemTime of
                        // 09:58:30, bound as the list came, give 90000 ms.
                        final String timeDisparity = String.valueOf(countdownStart2 - systemTime2);
                        // The string round trip gives back the same difference. At systemTime2
                        // equal to countdownStart2 it is 0, and the timer finishes at once.
                        long l = Long.parseLong(timeDisparity);
                        //已在倒计时的位置不再重新开始
                        if (!integers.contains(position)){
                            ViewHolder viewHolder =  itemViewHolder;
                            // The timer starts even when timeTitle is null, so onFinish still
                            // shows the class button. Only the last timer is held in the field;
                            // all are kept in timers and cancelled on notifyDataSetChanged and
                            // when the screen is destroyed.
                            timer = new CountDownTimer(l, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    //倒计时开始
                                    integers.add(position);
                                    // The remaining milliseconds are turned into text by
                                    // DateFormatUtils.getHours.
                                    viewHolder.tv_mycourse_shengyutime.setText(DateFormatUtils.getHours(millisUntilFinished));

                                }

                                @Override
                                public void onFinish() {
                                    //倒计时结束
                                    viewHolder.mycourse_kechengbiao_rl_daojishi.setVisibility(View.GONE);
                                    // After notifyDataSetChanged, a new view and a new timer are
                                    // made for this position. An earlier timer is cancelled
                                    // first.
                                    viewHolder.mycourse_tv_goshangke.setVisibility(View.VISIBLE);
                                    viewHolder.mycourse_tv_pingjialaoshi.setVisibility(View.GONE);

                                }
                            };
                            timer.start();
                            timers.add(timer);
                        }
                    }
                    //当有一个时间段是这样的 上课倒计时时间为 关闭状态。上课按钮为打开状态。评价老师按钮。禁用
                    //当 倒计时的开始时间 小于 系统当前时间 ，同时倒计时的结束时间 大于 系统当前时间
                   if (countdownStart2<systemTime2&&systemTime2<countdownEnd2){
                       itemViewHolder.mycourse_kechengbiao_rl_daojishi.setVisibility(View.GONE);
                       itemViewHolder.mycourse_tv_goshangke.setVisibility(View.VISIBLE);
                       itemViewHolder.mycourse_tv_pingjialaoshi.setVisibility(View.GONE);
                   }
                    //当 倒计时结束时间 小于 系统当前时间 上课按钮为禁用。
                    if (systemTime2>countdownEnd2){
                        itemViewHolder.mycourse_tv_goshangke.setVisibility(View.GONE);
                        itemViewHolder.mycourse_kechengbiao_rl_daojishi.setVisibility(View.GONE);
                        itemViewHolder.mycourse_tv_pingjialaoshi.setVisibility(View.VISIBLE);
                    }
                }
                //当系统当前时间 大于得到老师的判断下课时间。 如果是在此时间段。就是下课的状态时。
                //评价老师按钮。启用状态
                else {
                    // Reached when systemTime2 is at or past judgeEnd2. Between judgeEnd2 and one
                    // minute past countdownEnd2, nothing is changed.
                    if (systemTime2>onehourhou){
                        itemViewHolder.mycourse_tv_goshangke.setVisibility(View.GONE);
                        itemViewHolder.mycourse_kechengbiao_rl_daojishi.setVisibility(View.GONE);
                        itemViewHolder.mycourse_tv_pingjialaoshi.setVisibility(View.VISIBLE);
                    }

                }
            }
        }
        //上课日期不是今天
        else {
            itemViewHolder.mycourse_kechengbiao_rl_daojishi.setVisibility(View.GONE);
            itemViewHolder.mycourse_tv_goshangke.setVisibility(View.GONE);
            itemViewHolder.mycourse_tv_pingjialaoshi.setVisibility(View.GONE);
            if (canCancel){
                itemViewHolder.mycourse_tv_quxiaokecheng.setVisibility(View.VISIBLE);
            }else {
                itemViewHolder.mycourse_tv_quxiaokecheng.setVisibility(View.GONE);
            }
        }
        // The listeners are set again on every bind and capture this call's position, so a click
        // reads the row now at that index in list.
        itemViewHolder.mycourse_tv_goshangke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String studentPwd = list.get(position).getStudentPwd();
                // The name comes from SharedPreferences under "RealName", with an empty default.
                // It is passed with the row's student password to start the classroom.
                String realName = SharedPreferencesUtil.getString(mContext, "RealName", "");
                LaunchClassroomUtils.launchClassroomWithNameAndPassword(mContext,realName,studentPwd);
            }
        });

        //约课 立即取消
        itemViewHolder.mycourse_tv_quxiaokecheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lesson ID is read when the click happens. CancelCourse later matches rows by
                // that ID, not by position.
                int id = list.get(position).getID();
                showDialog(id,position);
            }
        });
        //评价老师
        itemViewHolder.mycourse_tv_pingjialaoshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Evaluating only sends this broadcast with its fixed extra; the adapter itself
                // does nothing else on the click.
                intent.setAction("qiangzhipingjia");
                intent.putExtra("name","qinwendou");
                mContext.sendBroadcast(intent);
            }
        });
        return view;
    }
    /**
     * Timers are cancelled and both caches cleared before the superclass call. The rebind that
     * follows then inflates fresh views and starts new countdowns.
     */
    @Override
    public void notifyDataSetChanged() {
        //清空 判断
        cancelTimers();
        integers.clear();
        lmap.clear();
        super.notifyDataSetChanged();
    }
    // Also called when the screen is destroyed.
    public void cancelTimers() {
        // Each timer is stopped so that no tick or finish reaches a discarded view. Clearing the
        // list keeps a timer from being cancelled twice.
        for (CountDownTimer t : timers) {
            t.cancel();
        }
        timers.clear();
    }
    class ViewHolder{
        TextView tv_item_mycourse_kechengbiao_time;
        CircleImageView item_mycourse_kechengbiao_touxiang;
        TextView item_tv_mycourse_kechengbiao_name;
        TextView tv_item_mycourse_kechengbiao_LessonType;
        TextView tv_item_mycourse_kechengbiao_levelnum;
        TextView tv_item_mycourse_kechengbiao_beizhu;
        TextView tv_mycourse_shengyutime;
        TextView mycourse_tv_goshangke;
        TextView mycourse_tv_quxiaokecheng;
        RelativeLayout mycourse_kechengbiao_rl_daojishi;
        TextView mycourse_tv_pingjialaoshi;
        /**
         * Each view is looked up once when its row is inflated, and the holder is stored as the
         * view's tag for reuse.
         */
        public ViewHolder(View view){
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
    /**
     * The refund rules in the message are display text only. Confirming goes straight to
     * CancelCourse with the captured id and position, and declining only toasts and dismisses.
     */
    private void showDialog(final int id, final int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("您确定取消吗？");
        builder.setMessage("一对一课程提前12个小时取消，返回全额课时，提前4个小时取消，返还2个课时，确认取消课程吗？");

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                CancelCourse(id,position);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Toast.makeText(mContext, "取消", Toast.LENGTH_SHORT).show();
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    //打开一个线程 json解析
    private String json;
    /**
     * A Handler built without a Looper uses the looper of the thread that creates the adapter.
     * Replies are therefore handled there, where showing a Toast needs a looper.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String loginDtata = msg.obj.toString();
            Gson gson = new Gson();

            // Any Status other than "1" maps to 5. Both cases parse the same bean and toast its
            // Msg. A reply without Status throws here, because equals is called on a null value.
            int status = JSONObject.parseObject(loginDtata).getString("Status").equals("1") ? 1 : 5;
            switch (status) {
                case 1:
                    final MyCourseKeChengBiaoQuXiaoKeChengBean myCourseShangKeBean = gson.fromJson(loginDtata, MyCourseKeChengBiaoQuXiaoKeChengBean.class);
                    String msg1 = myCourseShangKeBean.getMsg();
                    Toast.makeText(mContext, msg1, Toast.LENGTH_SHORT).show();

                    break;
                case 5:
                    //获取 取消课程后的消息 实体类 整个类
                    final MyCourseKeChengBiaoQuXiaoKeChengBean myCourseShangKeBean1 = gson.fromJson(loginDtata, MyCourseKeChengBiaoQuXiaoKeChengBean.class);
                    //获取 取消课程后的消息 msg 信息
                    String msg2 = myCourseShangKeBean1.getMsg();
                    Toast.makeText(mContext, msg2, Toast.LENGTH_SHORT).show();
                    break;
            }

        }
    };
    private void CancelCourse(final int id,final int position){

        // The request body is a JSON object with the single key "id".
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        org.json.JSONObject jsonObjectRequestCancelCourse = new org.json.JSONObject(map);
        String url = "https://www.lessons.example/rbg/api/MyCourse/CancelCourse";

        // Volley's JsonObjectRequest sends a POST when it is given a body and no method, as here.
        JsonObjectRequest JSONObj = new JsonObjectRequest(url, jsonObjectRequestCancelCourse, new Response.Listener<org.json.JSONObject>() {
            @Override
            public void onResponse(org.json.JSONObject response) {
                // The row is removed and the lists refreshed only when Status is "1". The row
                // is found by its lesson ID.
                final String result = response.toString();
                // The thread posts the response of this call.
                Thread thread1 = new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        Message message1 = handler.obtainMessage();
                        message1.obj = result;
                        handler.sendMessage(message1);
                    }
                };
                thread1.start();

                // optString returns an empty string when Status is missing, so such a reply also
                // stops here, after the toast is queued.
                if (!"1".equals(response.optString("Status"))) {
                    return;
                }
                //移除数据源
                if (list != null) {
                    // Only the first row with a matching ID is removed. If no row matches, the
                    // list is unchanged but is still refreshed.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getID() == id) {
                            list.remove(i);
                            break;
                        }
                    }
                    integers.clear();
                }
                //删除后刷新
                notifyDataSetChanged();
                // 我的约课跟 课程表 刷新  取消课程表后
                FaSongShuaXinGuangBo();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request is only logged: nothing is shown and the list is left as it
                // was.
                Log.i("错误信息",error.toString());
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("Access-Token",token);
                // Qualified with the outer class because the parameter id of CancelCourse hides
                // the field.
                map.put("Access-Value",MyCourseKeChengBiaoAdapter.this.id);
                return map;
            }
        };
        // The request runs on the application's shared Volley queue, and its listeners run once it
        // completes.
        MyApplication.getInstance().addToRequestQueue(JSONObj);


    }

    //我的约课跟 课程表 刷新  取消课程表后
    private void FaSongShuaXinGuangBo(){
        // The broadcast carries action kechengbiaoquxiaokechengshuaxin with a fixed extra.
        // notifyDataSetChanged then runs again, cancelling timers and clearing the caches once
        // more.
        Intent intent = new Intent();
        intent.setAction("kechengbiaoquxiaokechengshuaxin");
        intent.putExtra("name","qinyue");
        mContext.sendBroadcast(intent);
        notifyDataSetChanged();
    }
}
