/*
 * Shows online small-class time slots as rows with time, teacher, courseware, note, enrolled
 * students and a booking button, and runs the booking flow for a tapped slot. The button's state
 * depends on whether the user already booked the slot and on how many people have booked it. A tap
 * first checks the pending-evaluation count given to the constructor, which may send a
 * forced-evaluation broadcast, and then asks for confirmation. On confirm, the slot id is posted
 * with the stored token headers through the application's request queue. A success status shows
 * the server message, broadcasts a refresh action and redraws the list; any other status or a
 * network error only shows a message.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import androidx.appcompat.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.CourseAppZaiXianXiaoBanKeBean;
import com.caldevia.JapanVillage.bean.ZaiXianXiaoBanKeKeChengYuYueBean;
import com.caldevia.JapanVillage.utils.JsonUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ZaiXianXiaoBanKeAdapter extends BaseAdapter {
    private Context mContext;
    List<CourseAppZaiXianXiaoBanKeBean.DataBean> list = null;
    private ZaiXianXiaoBanKeHolder holder;
    /**
     * Together with Access_id, this is sent as the Access-Token and Access-Value headers on every
     * booking post.
     */
    private String Access_Token;
    private String Access_id;
    /**
     * Count of courses awaiting evaluation, fixed at construction; at 3 or more, each booking tap
     * first sends the forced-evaluation broadcast.
     */
    private int data;
    public ZaiXianXiaoBanKeAdapter(Context mContext, List<CourseAppZaiXianXiaoBanKeBean.DataBean> list, String access_token, String id,int data) {
        super();
        this.mContext = mContext;
        this.list = list;
        this.Access_Token=access_token;
        this.Access_id=id;
        this.data=data;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            holder = new ZaiXianXiaoBanKeHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zaixianxiaobanke_adapter, null);
            holder.tv_item_zaixianxiaobanke_time = (TextView) convertView.findViewById(R.id.tv_item_zaixianxiaobanke_time);
            holder.item_zaixianxiaobanke_touxiang = (CircleImageView) convertView.findViewById(R.id.item_zaixianxiaobanke_touxiang);
            holder.item_tv_zaixianxiaobanke_name = (TextView) convertView.findViewById(R.id.item_tv_zaixianxiaobanke_name);
            holder.tv_item_zaixianxiaobanke_levelnum = (TextView) convertView.findViewById(R.id.tv_item_zaixianxiaobanke_levelnum);
            holder.item_tv_zaixianxiaobanke_beizhu = (TextView) convertView.findViewById(R.id.item_tv_zaixianxiaobanke_beizhu);
            holder.item_tv_zaixianxiaobanke_nicheng = (TextView) convertView.findViewById(R.id.item_tv_zaixianxiaobanke_nicheng);
            holder.item_tv_zaixianxiaobanke_yuyuekecheng = (TextView) convertView.findViewById(R.id.item_tv_zaixianxiaobanke_yuyuekecheng);
            // The button's text, colors and background as defined in the layout are captured once
            // per inflated row, before any bind changes them, so that later binds can restore
            // them.
            holder.defaultText = holder.item_tv_zaixianxiaobanke_yuyuekecheng.getText();
            holder.defaultTextColors = holder.item_tv_zaixianxiaobanke_yuyuekecheng.getTextColors();
            holder.defaultBackground = holder.item_tv_zaixianxiaobanke_yuyuekecheng.getBackground();

            convertView.setTag(holder);

        }else {
            holder= (ZaiXianXiaoBanKeHolder) convertView.getTag();
        }


        int id = list.get(position).getId();
        int ulid = list.get(position).getUlid();
        int levelId = list.get(position).getLevelId();
        String timeSlotTitle = list.get(position).getTimeSlotTitle();
        String startTime = list.get(position).getStartTime();
        String courseWareTitle = list.get(position).getCourseWareTitle();
        int teacherID = list.get(position).getTeacherID();
        Object description = list.get(position).getDescription();
        // parseInt throws NumberFormatException when the lesson type is null or not numeric, and
        // that stops this row from being drawn.
        int lessonType = Integer.parseInt(list.get(position).getLessonType());
        Object level = list.get(position).getLevel();
        // Name and image path come back as Object and are cast here, so a value that is not a
        // string throws ClassCastException.
        String name = (String) list.get(position).getName();
        String imgUrl = (String)list.get(position).getImgUrl();
        String uinfo = list.get(position).getUinfo();
        String alreadyPre = list.get(position).getAlreadyPre();
        int unum = list.get(position).getUnum();

        holder.tv_item_zaixianxiaobanke_time.setText(timeSlotTitle);
        holder.item_tv_zaixianxiaobanke_name.setText(name);
        holder.tv_item_zaixianxiaobanke_levelnum.setText("课程: "+courseWareTitle);
        // Only null counts as no note; an empty string still gets the label prefix, and the
        // student line below follows the same rule.
        if(description==null){
            holder.item_tv_zaixianxiaobanke_beizhu.setText("暂无备注");
        }else {
            holder.item_tv_zaixianxiaobanke_beizhu.setText("备注: "+description);
        }

        if(uinfo==null){
            holder.item_tv_zaixianxiaobanke_nicheng.setText("暂无学员");
        }else {
            holder.item_tv_zaixianxiaobanke_nicheng.setText("学员: "+uinfo);
        }

        // A reused row first gets the bookable look back, then the checks below may change it.
        holder.item_tv_zaixianxiaobanke_yuyuekecheng.setText(holder.defaultText);
        holder.item_tv_zaixianxiaobanke_yuyuekecheng.setTextColor(holder.defaultTextColors);
        holder.item_tv_zaixianxiaobanke_yuyuekecheng.setBackground(holder.defaultBackground);
        holder.item_tv_zaixianxiaobanke_yuyuekecheng.setEnabled(true);

        //逻辑判断
        //1:判断是否预约此课程
        if("1".equals(alreadyPre)){
            holder.item_tv_zaixianxiaobanke_yuyuekecheng.setText("已预约");
            holder.item_tv_zaixianxiaobanke_yuyuekecheng.setTextColor(Color.WHITE);
            holder.item_tv_zaixianxiaobanke_yuyuekecheng.setBackground(mContext.getResources().getDrawable(R.mipmap.btn_greyxiao));
            holder.item_tv_zaixianxiaobanke_yuyuekecheng.setEnabled(false);
        }

        //2:判断预约人数是否达到3
        if(unum>=3){
            holder.item_tv_zaixianxiaobanke_yuyuekecheng.setText("不可预约");
            holder.item_tv_zaixianxiaobanke_yuyuekecheng.setTextColor(Color.WHITE);
            holder.item_tv_zaixianxiaobanke_yuyuekecheng.setBackground(mContext.getResources().getDrawable(R.mipmap.btn_greyxiao));
            holder.item_tv_zaixianxiaobanke_yuyuekecheng.setEnabled(false);
        }

        // This runs only when both earlier checks fired, and it puts back the booked label that
        // the capacity check replaced.
        if(unum>=3&&"1".equals(alreadyPre)){
            holder.item_tv_zaixianxiaobanke_yuyuekecheng.setText("已预约");
            holder.item_tv_zaixianxiaobanke_yuyuekecheng.setTextColor(Color.WHITE);
            holder.item_tv_zaixianxiaobanke_yuyuekecheng.setBackground(mContext.getResources().getDrawable(R.mipmap.btn_greyxiao));
            holder.item_tv_zaixianxiaobanke_yuyuekecheng.setEnabled(false);

        }

        // The avatar path is appended to the fixed host and loaded into the round view, with the
        // placeholder showing while it loads.
        Glide.with(mContext)
                .asBitmap()
                .load("https://www.app-host.example"+imgUrl)
                .centerCrop()
                .placeholder(R.mipmap.pic_touxiang)
                .into(holder.item_zaixianxiaobanke_touxiang);

        // A disabled view does not run its click listener, so only rows left bookable reach this
        // code.
        holder.item_tv_zaixianxiaobanke_yuyuekecheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //待评价课程达到3个时提示并发送强制评价广播
                if(data>=3){
                    Toast.makeText(mContext,"您有"+data+"个待评价课程，正前往评价页面",Toast.LENGTH_LONG).show();
                    fasongqingzhipingjiaguangbo();
                }

                //在进行预约课程
                int id = list.get(position).getId();

                showDialog(id);
            }
        });

        return convertView;
    }

    /**
     * Sends an implicit broadcast with a fixed action and name extra; whatever receiver is
     * registered for that action decides what follows.
     */
    private void fasongqingzhipingjiaguangbo() {
        Intent intent = new Intent();
        intent.setAction("qiangzhipingjia");
        intent.putExtra("name","sample_name_a");
        mContext.sendBroadcast(intent);
    }

    /**
     * The positive button sends the booking and the negative one only closes the dialog;
     * AppCompat's AlertDialog.Builder needs a Context with an AppCompat theme, such as the hosting
     * activity.
     */
    private void showDialog(final int id) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setTitle("你确定预约？");
        dialog.setMessage("");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                    KeChengYuYue(id);
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    private void KeChengYuYue(int id) {
        // The body is a one-field JSON object, e.g. id 42 gives {"Id":42}.
        Map<String, Integer> map_shuju = new HashMap<>();
        map_shuju.put("Id",id);

        final JSONObject jsonObject = new JSONObject(map_shuju);

        // Because a body is passed, Volley sends a POST; the listener runs on the main thread once
        // the reply parses as a JSON object.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest("https://www.app-host.example/rbg/api/OnLine/Post", jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                       final String msg = response.toString();


                        //成功获得json数据
                        SuccessProgressJson(msg);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are logged and shown to the user; no refresh is sent.
                Log.i("错误信息",error.toString());
                Toast.makeText(mContext,"预约失败，请重试",Toast.LENGTH_SHORT).show();

            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Access-Token", Access_Token);
                headers.put("Access-Value", Access_id);
                return headers;
            }
        };
        // The request joins the shared queue held by the application object, and this method
        // returns before any reply arrives.
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Reads Status from the reply: only "1" counts as success and triggers the refresh, while both
     * branches parse the same reply into the booking bean and toast its message. The reply must
     * carry Status, since the equals call runs on the value read from it.
     */
    private void SuccessProgressJson(String msg) {
        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(msg);
        String code = jsonObject.getString("Status");
        if(code.equals("1")){
            //成功
            ZaiXianXiaoBanKeKeChengYuYueBean zaiXianXiaoBanKeKeChengYuYueBean = JsonUtil.parseJsonToBean(msg, ZaiXianXiaoBanKeKeChengYuYueBean.class);
            String msg1 = zaiXianXiaoBanKeKeChengYuYueBean.getMsg();
            Toast.makeText(mContext,msg1,Toast.LENGTH_SHORT).show();
            //发送广播刷新页面
            FaSongShuaXinGuangBo();

        }else {
            //失败
            ZaiXianXiaoBanKeKeChengYuYueBean zaiXianXiaoBanKeKeChengYuYueBean = JsonUtil.parseJsonToBean(msg, ZaiXianXiaoBanKeKeChengYuYueBean.class);
            String msg1 = zaiXianXiaoBanKeKeChengYuYueBean.getMsg();
            Toast.makeText(mContext,msg1,Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Sends the refresh action for other listeners, then redraws the rows from the current list;
     * the list is not changed here, so rows show the same data until the list itself is updated.
     */
    private void FaSongShuaXinGuangBo() {

        Intent intent = new Intent();
        intent.setAction("zaixianxiaobankeshuaxin");
        intent.putExtra("name","sample_name_b");
        mContext.sendBroadcast(intent);
        this.notifyDataSetChanged();//提示listView刷新
    }

    /**
     * Per-row view cache stored in the row's tag, plus the button's original look captured at
     * inflation.
     */
    private class ZaiXianXiaoBanKeHolder{
        TextView tv_item_zaixianxiaobanke_time,item_tv_zaixianxiaobanke_name,tv_item_zaixianxiaobanke_levelnum,item_tv_zaixianxiaobanke_beizhu
                ,item_tv_zaixianxiaobanke_nicheng,item_tv_zaixianxiaobanke_yuyuekecheng;
        CircleImageView item_zaixianxiaobanke_touxiang;
        CharSequence defaultText;
        ColorStateList defaultTextColors;
        Drawable defaultBackground;

    }
}
