/*
 * Displays application history records in a ListView, showing the requested level, dates and
 * teacher, with placeholders for missing values and a cancel label for records that have no
 * teacher. Tapping cancel sends the record's ID to the cancel endpoint with the token and id
 * headers. The success callback removes the tapped record and relays the raw body through handler,
 * which shows the server message and posts a GeneralApplicationHistory event when Status is "1".
 * The list passed in is the one that gets edited, so the caller sees the removals.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.CourseappJinJiKeShenQingLiShiBean;
import com.caldevia.JapanVillage.bean.CourseappShenQingHistoryBean;
import com.caldevia.JapanVillage.events.GeneralApplicationHistory;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.UrlUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseappShenQingHistoryAdapter extends BaseAdapter {
    /**
     * The caller's list, held directly; Cancel removes entries from it.
     */
    List<CourseappShenQingHistoryBean.DataBean> list;
    private Context mContext;
    private CourseappShenQingHistoryHolder holder;
    /**
     * id and token become the Access-Value and Access-Token headers; json holds the last cancel
     * response.
     */
    private String id, token,json;

    public CourseappShenQingHistoryAdapter(Context mContext, List<CourseappShenQingHistoryBean.DataBean> list, String token, String id) {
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
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the item ID.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new view gets a holder stored as its tag, and a recycled view reuses it, so the five
        // labels are looked up once per view.
        if (view == null) {
            holder = new CourseappShenQingHistoryHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_courseapp_shenqing_history_adapter, null);
            holder.tv_courseapp_lv = (TextView) view.findViewById(R.id.tv_courseapp_lv);
            holder.item_shenqinghistory_shenqingriqi = (TextView) view.findViewById(R.id.item_shenqinghistory_shenqingriqi);
            holder.item_shenqinghistory_ceshishijian = (TextView) view.findViewById(R.id.item_shenqinghistory_ceshishijian);
            holder.item_shenqinghistory_jinjiteacher = (TextView) view.findViewById(R.id.item_shenqinghistory_jinjiteacher);
            holder.tv_courseapp_quxiao = (TextView) view.findViewById(R.id.tv_courseapp_quxiao);
            view.setTag(holder);
        } else {
            holder = (CourseappShenQingHistoryHolder) view.getTag();
        }

        String teacherName = list.get(i).getTeacherName();
        String startTime = list.get(i).getStartTime();
        String createTime = list.get(i).getCreateTime();
        String applyLevel = list.get(i).getApplyLevel();
        // A null level hides the level label entirely; otherwise the label reads "申请 " plus the
        // level, so level "X" shows "申请 X".
        if (applyLevel == null) {
            holder.tv_courseapp_lv.setVisibility(View.GONE);
        } else {
            holder.tv_courseapp_lv.setVisibility(View.VISIBLE);
            holder.tv_courseapp_lv.setText("申请 " + applyLevel);
        }
        // Only null triggers the "待分配" placeholder here; an empty string shows as blank text.
        if (createTime == null) {
            holder.item_shenqinghistory_shenqingriqi.setText("待分配");
        } else {
            holder.item_shenqinghistory_shenqingriqi.setText(createTime);
        }
        if (startTime == null) {
            holder.item_shenqinghistory_ceshishijian.setText("待分配");
        } else {
            holder.item_shenqinghistory_ceshishijian.setText(startTime);
        }
        if (teacherName == null) {
            holder.item_shenqinghistory_jinjiteacher.setText("待分配");
        } else {
            holder.item_shenqinghistory_jinjiteacher.setText(teacherName);
        }
        // This check uses isEmpty, so an empty teacher name shows a blank teacher label and the
        // cancel label together.
        if (TextUtils.isEmpty(teacherName)) {
            holder.tv_courseapp_quxiao.setVisibility(View.VISIBLE);
        } else {
            holder.tv_courseapp_quxiao.setVisibility(View.GONE);
        }
        holder.tv_courseapp_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local id is the record ID and shadows the id field, which Cancel still
                // reads for the Access-Value header.
                int id = list.get(i).getID();
                Cancel(id, i);
            }
        });
        return view;
    }

    /**
     * guanlianid goes into the request body as a string. On success, the row that was at position i
     * when cancel was tapped is removed locally only when the body's Status is "1".
     */
    private void Cancel(int guanlianid, final int i) {
        // The row object is captured at tap time, so the later removal targets it even if
        // positions shift; list.remove(Object) drops the first element equal to it.
        final CourseappShenQingHistoryBean.DataBean item = list.get(i);
        String url = UrlUtil.CancelApplyJinJi_URL;
        String parameter = ParameterMap.CancelApplyJinJi(guanlianid + "");
        OkGo.<String>post(url).headers("Access-Token", token).headers("Access-Value", id).upJson(parameter).execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is kept in json and in a final local so the worker thread can pass it
                // to handler.
                final String body = response.body();
                json = body;
                // The thread only relays the body; handler has no explicit looper, so its work
                // runs on the thread that constructed the adapter.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        Message message = handler.obtainMessage();
                        message.obj = body;
                        handler.sendMessage(message);
                    }
                }.start();
                // A null list or any Status other than "1" leaves the rows as they are, but
                // notifyDataSetChanged still runs.
                if (list != null && "1".equals(JSONObject.parseObject(body).getString("Status"))) {
                    list.remove(item);
                }
                notifyDataSetChanged();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Only when Status is "1": parses the body with Gson into CourseappJinJiKeShenQingLiShiBean,
     * shows its message as a short toast and posts GeneralApplicationHistory(true).
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String string = msg.obj.toString();
            Gson gson = new Gson();
            String status = JSONObject.parseObject(string).getString("Status");
            if (status.equals("1")) {
                CourseappJinJiKeShenQingLiShiBean bean = gson.fromJson(string, CourseappJinJiKeShenQingLiShiBean.class);
                Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new GeneralApplicationHistory(true));
            }
        }
    };

    /**
     * Caches the five labels of one row view.
     */
    private class CourseappShenQingHistoryHolder {
        TextView item_shenqinghistory_shenqingriqi;
        TextView item_shenqinghistory_ceshishijian;
        TextView item_shenqinghistory_jinjiteacher;
        TextView tv_courseapp_lv;
        TextView tv_courseapp_quxiao;
    }
}
