/*
 * Shows one-to-one course entries as list rows and lets the user book one: each row shows the
 * entry's name, an avatar loaded with Glide from a fixed host plus the entry's image path, and the
 * Keys text of its ObjJson as the time. Tapping a row's booking text opens a confirm dialog, and
 * confirming posts the entry's ID through Volley with the two access values as headers. A
 * successful response body is passed from a short-lived thread to the Handler, which reads Status
 * with fastjson and Msg with Gson and shows Msg as a toast. Only when Status is "1" does it also
 * send a broadcast and re-bind the rows.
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
import com.caldevia.JapanVillage.bean.CourseAppOneToOneZhongJiaoKeBean;
import com.caldevia.JapanVillage.bean.CourseAppOneToOneZhongJiaoKeYuYueKeChengBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseAppointmentOnetoOneZhongJiaoKeAdapter extends BaseAdapter {
    private Context mContext;
    List<CourseAppOneToOneZhongJiaoKeBean.DataBean.DataListBean> list;
    /**
     * Shared by all rows: getView reassigns it on every call, so it only refers to the row being
     * bound during that call.
     */
    private OnetoOneWaiJiaoKeHolder holder;
    private String json;
    /**
     * Together with Access_id, sent unchanged as the Access-Token and Access-Value headers of
     * every booking post.
     */
    private String Access_Token;
    private String Access_id;
    /**
     * The list is stored by reference, so the caller's later changes to it appear after
     * notifyDataSetChanged.
     */
    public CourseAppointmentOnetoOneZhongJiaoKeAdapter(Context mContext, List<CourseAppOneToOneZhongJiaoKeBean.DataBean.DataListBean> list, String access_token, String access_id) {
        this.mContext = mContext;
        this.list = list;
        Access_Token = access_token;
        Access_id = access_id;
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
        // Ids are plain positions, so they do not stay tied to an entry when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its views cached in a holder stored as the view's tag; a
        // recycled row reuses the cached views instead of calling findViewById again.
        if (convertView == null) {
            holder = new OnetoOneWaiJiaoKeHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_courseapp_onetoonezhongjiaoke_adapter, null);
            holder.item_courseapp_onetoonezhongjiaoke_time = (TextView) convertView.findViewById(R.id.item_courseapp_onetoonezhongjiaoke_time);
            holder.item_courseapp_onetoonezhongjiaoke_touxiang = (CircleImageView) convertView.findViewById(R.id.item_courseapp_onetoonezhongjiaoke_touxiang);
            holder.item_courseapp_onetoonezhongjiaoke_name = (TextView) convertView.findViewById(R.id.item_courseapp_onetoonezhongjiaoke_name);
            holder.item_tv_zhongjiaoke_yuyuekecheng = (TextView) convertView.findViewById(R.id.item_tv_zhongjiaoke_yuyuekecheng);
            convertView.setTag(holder);
        } else {
            holder = (OnetoOneWaiJiaoKeHolder) convertView.getTag();
        }
        String imgUrl = list.get(position).getImgUrl();
        String name = list.get(position).getName();
        list.get(position).getIsShow();
        list.get(position).getID();
        list.get(position).getClassCount();
        CourseAppOneToOneZhongJiaoKeBean.DataBean.DataListBean.ObjJsonBean objJson = list.get(position).getObjJson();
        // Each entry must have an ObjJson, since its Keys string is read here without a check.
        String keys = objJson.getKeys();

        holder.item_courseapp_onetoonezhongjiaoke_name.setText(name);
        // The path is appended straight to the host, so imgUrl "/a.png" loads host + "/a.png"; the
        // placeholder shows while the image loads.
        Glide.with(mContext).asBitmap().load("https://www.lessons.example" + imgUrl).centerCrop()
                .placeholder(R.mipmap.pic_touxiang).into(holder.item_courseapp_onetoonezhongjiaoke_touxiang);
        holder.item_courseapp_onetoonezhongjiaoke_time.setText(keys);
        // The listener is set again on every bind so that a recycled row books the entry now at
        // this position, not the one it was first made for.
        holder.item_tv_zhongjiaoke_yuyuekecheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ID is read when the tap happens, from the list at the position captured at
                // bind time.
                final int id = list.get(position).getID();
                showDialog(id);
            }
        });
        return convertView;
    }
    /**
     * No request is sent unless the positive button is chosen; the negative button only closes the
     * dialog.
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

    /**
     * Posts Id and the current time in milliseconds, as a decimal string, as the JSON body.
     * Failures are logged and shown to the user as a short message.
     */
    private void KeChengYuYue(int id) {
        // A millisecond count such as 1234 becomes the string "1234", so TimeStamp is sent as text
        // while Id stays a number.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        final Map<String, Object> map = new HashMap<>();
        map.put("Id", id);
        map.put("TimeStamp", timeStamp);
        // The map becomes a body such as {"Id":5,"TimeStamp":"1234"}; HashMap gives no fixed key
        // order.
        JsonObjectRequest request = new JsonObjectRequest("https://www.lessons.example/rbg/api/ForeignTeaching/Post", new org.json.JSONObject(map), new Response.Listener<org.json.JSONObject>() {
            @Override
            public void onResponse(org.json.JSONObject response) {
                // The body is kept in a field; the thread below passes its own copy to the handler.
                json = response.toString();
                final String body = json;
                // The thread does no work of its own; it only posts the body so that handleMessage
                // runs on the looper the handler was bound to.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        Message obtain = handler.obtainMessage();
                        obtain.obj = body;
                        handler.sendMessage(obtain);
                    }
                }.start();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("错误信息", error.toString());
                Toast.makeText(mContext, "预约失败，请重试", Toast.LENGTH_SHORT).show();

            }

        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("Access-Token", Access_Token);
                map.put("Access-Value", Access_id);
                return map;
            }
        };
        MyApplication.getInstance().addToRequestQueue(request);
    }
    /**
     * Created with the no-argument constructor, this handler is bound to the looper of the thread
     * that constructs the adapter.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String Json = msg.obj.toString();
            Gson gson = new Gson();
            //先将json转化成JSONObject
            com.alibaba.fastjson.JSONObject jsonObject = JSONObject.parseObject(Json);
            String status = jsonObject.getString("Status");
            // Any Status other than "1" still shows the server's Msg but skips the broadcast and
            // the refresh.
            if (status.equals("1")) {
                // Gson parses the same body a second time into the bean only to read Msg.
                CourseAppOneToOneZhongJiaoKeYuYueKeChengBean yuYueKeChengBean = gson.fromJson(Json, CourseAppOneToOneZhongJiaoKeYuYueKeChengBean.class);
                String msg1 = yuYueKeChengBean.getMsg();
                Toast.makeText(mContext, msg1, Toast.LENGTH_SHORT).show();
                FaSongShuaXinGuangBo();
            } else {
                CourseAppOneToOneZhongJiaoKeYuYueKeChengBean yuYueKeChengBean = gson.fromJson(Json, CourseAppOneToOneZhongJiaoKeYuYueKeChengBean.class);
                String msg1 = yuYueKeChengBean.getMsg();
                Toast.makeText(mContext, msg1, Toast.LENGTH_SHORT).show();

            }
        }
    };

    /**
     * Receivers registered for this action are told to refresh; notifyDataSetChanged then re-binds
     * visible rows from the same list, which this method does not change.
     */
    private void FaSongShuaXinGuangBo() {
        Intent intent = new Intent();
        intent.setAction("yiduiyizhongjiaokeshuaxin");
        intent.putExtra("name", "qinyue");
        mContext.sendBroadcast(intent);
        notifyDataSetChanged();
    }

    private class OnetoOneWaiJiaoKeHolder {
        CircleImageView item_courseapp_onetoonezhongjiaoke_touxiang;
        TextView item_courseapp_onetoonezhongjiaoke_name, item_courseapp_onetoonezhongjiaoke_time, item_tv_zhongjiaoke_yuyuekecheng;
    }

}
