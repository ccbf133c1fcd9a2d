/*
 * Displays one account's past level-up applications in a ListView and lets the user cancel the
 * ones that have no teacher yet. getView binds each record through a recycled holder and wires the
 * cancel label to CancelApplyJinJi, which posts the record's ID with the token and id headers. The
 * success callback removes the row locally and also forwards the raw body to handler, which parses
 * the same Status, shows the server's message and posts a GeneralApplicationHistory event. The
 * constructor keeps the caller's list object itself, so removals made here show up in the caller's
 * list too.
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
import com.caldevia.JapanVillage.bean.CourseappJinJiKelooklishiBean;
import com.caldevia.JapanVillage.events.GeneralApplicationHistory;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.UrlUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseappJinJiKeShenQingLiShiAdapter extends BaseAdapter {
    /**
     * Backing rows, stored as given, so getCount, getItem and the cancel removal all work on the
     * caller's own list.
     */
    List<CourseappJinJiKelooklishiBean.DataBean.ProportionApplyVOListBean> list;
    private Context mContext;
    /**
     * Holder of the row currently being bound; getView reassigns it on every call, so it never
     * refers to an older row.
     */
    private CourseappJinJiKeShenQingLiShiHolder holder;
    /**
     * token and id are sent as the Access-Token and Access-Value headers on cancel; json keeps the
     * last cancel response body.
     */
    private String token,id,json;
    /**
     * ID of the row whose cancel label was last tapped; each click overwrites it.
     */
    private int guanlianid;

    public CourseappJinJiKeShenQingLiShiAdapter(Context mContext, List<CourseappJinJiKelooklishiBean.DataBean.ProportionApplyVOListBean> list,String token,String id) {
        this.mContext = mContext;
        this.list = list;
        this.token=token;
        this.id=id;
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
        // The position doubles as the item ID, so IDs shift whenever a row is removed.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new view gets a holder filled with its five labels and stored as its tag; a recycled
        // view reuses that tag and skips the findViewById lookups.
        if (view==null){
            holder = new CourseappJinJiKeShenQingLiShiHolder();
            // Inflated with a null parent, so layout_* attributes on the item layout's root are
            // not applied.
            view= LayoutInflater.from(mContext).inflate(R.layout.item_courseapp_jinjike_shenqing_lishi_adapter,null);
            holder.tv_courseapp_jinjike_lv=(TextView)view.findViewById(R.id.tv_courseapp_jinjike_lv);
            holder.item_jinjike_shenqinghistory_shenqingriqi=(TextView)view.findViewById(R.id.item_jinjike_shenqinghistory_shenqingriqi);
            holder.item_jinjike_shenqinghistory_ceshishijian=(TextView)view.findViewById(R.id.item_jinjike_shenqinghistory_ceshishijian);
            holder.item_jinjike_shenqinghistory_jinjiteacher=(TextView)view.findViewById(R.id.item_jinjike_shenqinghistory_jinjiteacher);
            holder.item_courseapp_jinjike_shenqinglishi_cancel=(TextView)view.findViewById(R.id.item_courseapp_jinjike_shenqinglishi_cancel);
            view.setTag(holder);
        }else {
            holder = (CourseappJinJiKeShenQingLiShiHolder)view.getTag();
        }

        final String applyLevel=list.get(i).getApplyLevel();
        String createTime=list.get(i).getCreateTime();
        String description=list.get(i).getDescription();
        String startTime=list.get(i).getStartTime();
        // proportion holds the teacher name, which drives both the teacher label and the cancel
        // label below.
        String proportion=list.get(i).getTeacherName();
        int iD=list.get(i).getID();
        holder.tv_courseapp_jinjike_lv.setText(applyLevel);
        // Null or empty dates and teacher show the "待分配" placeholder instead of blank text.
        if (TextUtils.isEmpty(createTime)){
            holder.item_jinjike_shenqinghistory_shenqingriqi.setText("待分配");
        }else {
            holder.item_jinjike_shenqinghistory_shenqingriqi.setText(createTime);
        }
        if (TextUtils.isEmpty(startTime)){
            holder.item_jinjike_shenqinghistory_ceshishijian.setText("待分配");
        }else {
            holder.item_jinjike_shenqinghistory_ceshishijian.setText(startTime);
        }
        if (TextUtils.isEmpty(proportion)){
            holder.item_jinjike_shenqinghistory_jinjiteacher.setText("待分配");
        }else {
            holder.item_jinjike_shenqinghistory_jinjiteacher.setText(proportion);
        }
        // Cancel is offered only while no teacher is assigned: a null or "" teacher name shows it,
        // and any non-empty name hides it.
        if (TextUtils.isEmpty(proportion)){
            holder.item_courseapp_jinjike_shenqinglishi_cancel.setVisibility(View.VISIBLE);
        }else {
            holder.item_courseapp_jinjike_shenqinglishi_cancel.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind, so a recycled view never cancels the row it
        // showed before; the ID is read from position i when the click happens.
        holder.item_courseapp_jinjike_shenqinglishi_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guanlianid = list.get(i).getID();
                CancelApplyJinJi(guanlianid,i);
            }
        });

        return view;
    }
    /**
     * Posts the application ID as JSON with both auth headers. On success the row with that ID is
     * dropped locally only when the body's Status is "1"; on error only the default callback runs.
     */
    private void CancelApplyJinJi(final int guanlianid, final int i) {
        String url= UrlUtil.CancelApplyJinJi_URL;
        String parameter= ParameterMap.CancelApplyJinJi(guanlianid+"");
        OkGo.<String>post(url).headers("Access-Token",token).headers("Access-Value",id).upJson(parameter).execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is kept in json and copied to a final local so the worker thread can
                // use it.
                json = response.body();
                final String body = json;
                // The thread only hands the body to handler; handler was built without a looper
                // argument, so the toast and event run on the thread that constructed the adapter.
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        Message message = handler.obtainMessage();
                        message.obj = body;
                        handler.sendMessage(message);
                    }
                }.start();
                // Status is parsed again here; a null list or any Status other than "1" leaves the
                // rows unchanged.
                if (list!=null && "1".equals(JSONObject.parseObject(response.body()).getString("Status"))){
                    // The row is looked up again by ID, since positions may have shifted since
                    // the row was bound.
                    for (int k = 0; k < list.size(); k++) {
                        if (list.get(k).getID() == guanlianid) {
                            list.remove(k);
                            break;
                        }
                    }
                }
                // Runs even when nothing was removed, which just rebinds the visible rows.
                notifyDataSetChanged();
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
    /**
     * Receives each cancel response; only when Status is "1" does it parse the body with Gson,
     * show the bean's message as a short toast and post GeneralApplicationHistory(true) on the
     * default EventBus.
     */
    Handler handler = new Handler(){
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
     * Caches the five labels of one row view so a rebind needs no lookups.
     */
    private class CourseappJinJiKeShenQingLiShiHolder{
            TextView tv_courseapp_jinjike_lv;
            TextView item_jinjike_shenqinghistory_shenqingriqi;
            TextView item_jinjike_shenqinghistory_ceshishijian;
            TextView item_jinjike_shenqinghistory_jinjiteacher;
            TextView item_courseapp_jinjike_shenqinglishi_cancel;
    }
}
