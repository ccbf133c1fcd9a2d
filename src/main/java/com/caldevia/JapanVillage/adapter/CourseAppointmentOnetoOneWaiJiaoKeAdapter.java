/*
 * Lists one-to-one foreign-teacher courses, one row each, with the teacher's name, avatar and a
 * time text taken from objJson's keys. The booking button opens a confirmation dialog. Only its
 * positive button calls KeChengYuYue, which queues a Volley JSON POST carrying the course ID, a
 * timestamp and the two access headers. The response is passed through a short-lived thread to
 * handler, which shows the server's message. When Status is "1" it also calls FaSongShuaXinGuangBo
 * to send a broadcast and redraw the list. Nothing in this adapter changes the list, so any reload
 * of the data depends on whoever receives that broadcast.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.caldevia.JapanVillage.bean.CourseAppOneToOneWaiJiaoKeBean;
import com.caldevia.JapanVillage.bean.CourseAppOneToOneWaiJiaoKeYuYueKeChengBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseAppointmentOnetoOneWaiJiaoKeAdapter extends BaseAdapter {

    private Context mContext;
    List<CourseAppOneToOneWaiJiaoKeBean.DataBean.DataListBean> list;
    /**
     * Holds the text of the most recent successful response; it is overwritten on each one.
     */
    private String json;
    /**
     * Returned as the Access-Token header from getHeaders.
     */
    private String Access_Token;
    /**
     * Returned as the Access-Value header from getHeaders.
     */
    private String Access_id;
    /**
     * Shared by all getView calls. Each call reassigns it from a new holder or the row's tag
     * before using it, so it only describes the row being bound.
     */
    private OnetoOneWaiJiaoKeHolder holder;


    /**
     * Created with no Looper argument, so it runs on the looper of the thread that builds the
     * adapter; obj carries the response JSON.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String juson = (String) msg.obj;
            Gson gson=new Gson();
            JSONObject jsonObject = JSONObject.parseObject(juson);
            String status = jsonObject.getString("Status");
            // Only the exact string "1" sends the refresh broadcast; either branch shows the
            // server's message.
            if (status.equals("1")){

                CourseAppOneToOneWaiJiaoKeYuYueKeChengBean bean=gson.fromJson(juson,CourseAppOneToOneWaiJiaoKeYuYueKeChengBean.class);
                Toast.makeText(mContext,bean.getMsg(),Toast.LENGTH_SHORT).show();

                FaSongShuaXinGuangBo();


            }else {

                CourseAppOneToOneWaiJiaoKeYuYueKeChengBean bean=gson.fromJson(juson,CourseAppOneToOneWaiJiaoKeYuYueKeChengBean.class);
                Toast.makeText(mContext,bean.getMsg(),Toast.LENGTH_SHORT).show();

            }

        }
    };

    /**
     * Sends a broadcast with a fixed action string and a fixed extra. notifyDataSetChanged then
     * redraws rows from the same unchanged list.
     */
    private void FaSongShuaXinGuangBo() {
        Intent intent=new Intent();
        intent.setAction("yiduiyiwaijiaokeshuaxin");
        intent.putExtra("name","xiaoming");
        mContext.sendBroadcast(intent);
        notifyDataSetChanged();

    }


    public CourseAppointmentOnetoOneWaiJiaoKeAdapter(Context mContext, List<CourseAppOneToOneWaiJiaoKeBean.DataBean.DataListBean> list, String Access_Token, String Access_id) {
        this.mContext = mContext;
        this.list = list;
        this.Access_Token=Access_Token;
        this.Access_id=Access_id;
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
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // A new row is inflated and its views are looked up once, then kept in the holder through
        // the view's tag. Recycled rows reuse that holder.
        if (convertView==null){
           holder=new OnetoOneWaiJiaoKeHolder();
          convertView= inflater.inflate(R.layout.item_courseapp_onetoonewaijiaoke_adapter,null);
          holder.tv_item_courseapp_onetoonewaijiaoke_time=convertView.findViewById(R.id.tv_item_courseapp_onetoonewaijiaoke_time);
          holder.item_courseapp_onetoonewaijiaoke_touxiang=convertView.findViewById(R.id.item_courseapp_onetoonewaijiaoke_touxiang);
          holder.item_tv_courseapp_onetoonewaijiaoke_name=convertView.findViewById(R.id.item_tv_courseapp_onetoonewaijiaoke_name);
          holder.item_tv_waijiaoke_yuyuekecheng=convertView.findViewById(R.id.item_tv_waijiaoke_yuyuekecheng);
          convertView.setTag(holder);
        }else{
            holder= (OnetoOneWaiJiaoKeHolder) convertView.getTag();
        }

        String imgUrl = list.get(position).getImgUrl();
        String name = list.get(position).getName();
        list.get(position).getIsShow();
        list.get(position).getID();
        list.get(position).getClassCount();
        // The time label comes from the nested objJson's keys, not from a time field on the row
        // bean.
        String keys = list.get(position).getObjJson().getKeys();
        holder.item_tv_courseapp_onetoonewaijiaoke_name.setText(name);
        // imgUrl is appended to the site host; the avatar placeholder shows until the bitmap
        // loads.
        Glide.with(mContext)
                .asBitmap()
                .load("https://www.jpcourse.example"+imgUrl)
                .centerCrop()
                .placeholder(R.mipmap.pic_touxiang)
                .into(holder.item_courseapp_onetoonewaijiaoke_touxiang);

        holder.tv_item_courseapp_onetoonewaijiaoke_time.setText(keys);
        // The listener is rebound on every getView, so it reads the ID at the row's current
        // position when tapped.
        holder.item_tv_waijiaoke_yuyuekecheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               final int id = list.get(position).getID();
                showDialog(id);

            }
        });

        holder.item_courseapp_onetoonewaijiaoke_touxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



            }
        });



        return convertView;
    }

    /**
     * Tapping the button sends nothing by itself; only the positive button starts the request, and
     * the negative button just dismisses.
     */
    private void showDialog(final int id) {
        AlertDialog.Builder dialog =new AlertDialog.Builder(mContext);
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
    /**
     * Builds the body with Id and TimeStamp, where TimeStamp is System.currentTimeMillis() as a
     * decimal string rather than a number.
     */
    private void KeChengYuYue(int i) {
        String timeStamp=String.valueOf(System.currentTimeMillis());

        Map<String,Object> map=new HashMap<>();
        map.put("Id",i);
        map.put("TimeStamp",timeStamp);

        // Volley sends a JsonObjectRequest that has a body as a POST, so the map goes out as a
        // JSON object with Id and TimeStamp.
        JsonObjectRequest jsonObjectRequest=new JsonObjectRequest("https://www.jpcourse.example/rbg/api/ForeignTeaching/Post", new org.json.JSONObject(map), new com.android.volley.Response.Listener<org.json.JSONObject>() {
            @Override
            public void onResponse(org.json.JSONObject response) {
                // Stored in the field; the thread below takes its own copy.
                json=response.toString();
                final String result=json;
                // hand the response over to the handler
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        Message msg=handler.obtainMessage();
                        msg.obj=result;
                        handler.sendMessage(msg);
                    }
                }.start();


            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("错误信息",error.toString());
                // On failure nothing is stored and no broadcast is sent, so the user can simply
                // book again.
                Toast.makeText(mContext,"预约失败，请重试",Toast.LENGTH_SHORT).show();

            }
        }){
            // Volley calls getHeaders for each request it sends, so both access headers go with
            // every booking.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> maps=new HashMap<>();

                maps.put("Access-Token",Access_Token);
                maps.put("Access-Value",Access_id);

                return maps;
            }
        };
        // The request runs on the application's shared queue, and Volley delivers the listeners on
        // the main thread.
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest);

    }

    /**
     * Caches a row's child views so recycled rows skip findViewById.
     */
    private class OnetoOneWaiJiaoKeHolder {
        TextView tv_item_courseapp_onetoonewaijiaoke_time;
        CircleImageView item_courseapp_onetoonewaijiaoke_touxiang;
        TextView item_tv_courseapp_onetoonewaijiaoke_name;
        TextView item_tv_waijiaoke_yuyuekecheng;
    }
}
