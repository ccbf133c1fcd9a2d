/*
 * Shows order records in a list and lets the user cancel an order from its row. getView binds each
 * order bean to a recycled row through ViewHolder, with price, class hours, order time, pay method
 * and status. Tapping the row or its detail button opens DingDanXiangQingActivity with the order
 * ID. The cancel button opens a confirmation dialog, then CancelDingDan sends a Volley JSON
 * request with token headers. On a response whose Status is "1", the Handler shows a toast and the
 * callback removes that order from the caller's list and redraws.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.DingDanXiangQingActivity;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.DingDanJiLuYiWanChengBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DingDanJiLuYiWanChengAdapter extends BaseAdapter {
    private Context mContext;
    List<DingDanJiLuYiWanChengBean.DataBean.DataListBean> list;
    /**
     * Shared scratch values for the row being bound. Each getView call overwrites them before it
     * reads them, so they never carry a value over from one row to the next.
     */
    private int mSalonClass;
    private int mIntgrammarClassHour;
    /**
     * Holds the body of the latest cancel response as a string.
     */
    private String json;
    /**
     * Sent with every cancel request as the Access-Token header, and the id field below as the
     * Access-Value header.
     */
    private String token;
    private String id;

    /**
     * Keeps the caller's list reference itself, so the removal in CancelDingDan changes the
     * caller's list too.
     */
    public DingDanJiLuYiWanChengAdapter(Context context, List<DingDanJiLuYiWanChengBean.DataBean.DataListBean> list,String token,String id) {
        mContext = context;
        this.list= list;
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
        // Returns the row position, not the order ID, so an item's id changes once an earlier
        // order is removed.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder=null;
        // Inflates and looks up views only when there is no recycled row; a recycled row reuses
        // the ViewHolder stored in its tag.
        if (convertView==null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dingdanjilu_yiwancheng_adapter, null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else
        {
            viewHolder= (ViewHolder) convertView.getTag();
        }

        list.get(position).getID();
        String packageType = list.get(position).getPackageType();
        int price = list.get(position).getPrice();
        list.get(position).getModeId();
        int lessonHour = list.get(position).getLessonHour();
        String createTime = list.get(position).getCreateTime();
        Object payName = list.get(position).getPayName();
        String staticName = list.get(position).getStaticName();
        //语法课课时
        String grammarClassHour = list.get(position).getGrammarClassHour();
        // A missing value counts as 0, otherwise the string is parsed, e.g. "12" gives 12.
        if (grammarClassHour ==null){
            mIntgrammarClassHour=0;
        }else{
            mIntgrammarClassHour = Integer.parseInt(grammarClassHour);
        }
        //兴趣主题课课时
        String salonClass = list.get(position).getSalonClass();
        if (salonClass==null){
            mSalonClass =0;
        }else{
            mSalonClass = Integer.parseInt(salonClass);
        }
        viewHolder.item_dingdanjilu_PackageType.setText(packageType+"套餐");
        viewHolder.item_dingdanjilu_Price.setText("订单金额："+price+"元");
        viewHolder.item_dingdanjilu_LessonHour.setText("VIP课课时："+lessonHour+"课时 (45分钟/节)");
        viewHolder.item_dingdanjilu_CreateTime.setText("下单时间："+createTime);
        // payName is an Object, so the concatenation uses its string form.
        viewHolder.item_dingdanjilu_PayName.setText("付款方式："+payName);
        viewHolder.item_dingdanjilu_StaticName.setText(staticName);
        // Values of 10000 or more are shown as 无限 (unlimited): "10000" shows 无限, "9999" shows
        // 9999.
        if (mIntgrammarClassHour>=10000){
            viewHolder.item_dingdanjilu_yiwancheng_grammarclasshour.setText("语法小班课课时:"+"无限");
        }else {
            viewHolder.item_dingdanjilu_yiwancheng_grammarclasshour.setText("语法小班课课时:"+mIntgrammarClassHour);
        }
        if (mSalonClass>=10000){
            viewHolder.item_dingdanjilu_yiwancheng_salonclass.setText("兴趣主题课课时:"+"无限");
        }else {
            viewHolder.item_dingdanjilu_yiwancheng_salonclass.setText("兴趣主题课课时:"+mSalonClass);
        }
        // Only the exact status "未付款" shows the unpaid block, and any other status shows the paid
        // block. Both are set every time because a recycled row may still show the other state.
        if (staticName.equals("未付款")){
            viewHolder.item_dingdanjilu_weifukuan.setVisibility(View.VISIBLE);
            viewHolder.item_dingdanjilu_yifukuan.setVisibility(View.GONE);
        }else {
            viewHolder.item_dingdanjilu_weifukuan.setVisibility(View.GONE);
            viewHolder.item_dingdanjilu_yifukuan.setVisibility(View.VISIBLE);
        }
        // The detail button and the whole row (below) start the same activity with the same extra.
        viewHolder.item_dingdanjilu_dingdanxiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点成传入ID
                String dingdanId = String.valueOf(list.get(position).getID());
                //点成传入对应的ID
                Intent intent = new Intent(mContext, DingDanXiangQingActivity.class);
                // The order ID goes as a string under the key "dingdanid".
                intent.putExtra("dingdanid", dingdanId);
                mContext.startActivity(intent);
            }
        });
        viewHolder.item_dingdanjilu_Cancledingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消订单
                list.get(position).getModeId();
                // Reads the order ID when clicked, through the position this row was bound with.
                int id = list.get(position).getID();
                showDialog(id,position);
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String dingdanId = String.valueOf(list.get(position).getID());
                //点成传入对应的ID
                Intent intent = new Intent(mContext, DingDanXiangQingActivity.class);
                intent.putExtra("dingdanid", dingdanId);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Only the positive button goes on to CancelDingDan, and the negative one just closes the
     * dialog.
     */
    private void showDialog(final int id, final int position) {
        final AlertDialog.Builder builder =new AlertDialog.Builder(mContext);
        builder.setTitle("您确定取消订单吗？");
        builder.setMessage("");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                CancelDingDan(id,position);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Created with no Looper, so it posts to the thread that built the adapter. It parses the body
     * with fastjson and shows a toast only when Status is "1". Any other status passes without a
     * message.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
           String str = msg.obj.toString();
            new Gson();
            String s = JSONObject.parseObject(str).getString("Status");
            if(s.equals("1")){
                Toast.makeText(mContext,"取消订单成功",Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * Sends {"Id": id} as the JSON body. Volley's JsonObjectRequest without a method argument uses
     * POST when a body is given. The position argument is not used, because the row is found by
     * ID.
     */
    private void CancelDingDan(final int id, final int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("Id",id);
        org.json.JSONObject jsonObject = new org.json.JSONObject(map);
        String url = "https://orders.example/rbg/api/OrderRecord/CancleUserOrder";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest( url, jsonObject, new Response.Listener<org.json.JSONObject>() {
            @Override
            public void onResponse(org.json.JSONObject response) {
                // Kept in a field; the thread below passes its own copy to the handler.
                json = response.toString();
                final String text = json;
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        // Takes a pooled Message instead of allocating a new one.
                        Message message = handler.obtainMessage();
                        message.obj=text;
                        handler.sendMessage(message);
                    }
                }.start();
                //删除单条数据
                if (list!=null && "1".equals(response.optString("Status"))){
                    // Removal and refresh run in the response callback itself, only when Status
                    // is "1". The row is found by its order ID, since positions may have shifted.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getID() == id) {
                            list.remove(i);
                            break;
                        }
                    }
                }
                // Runs whatever the status is, so a failed cancel only redraws the unchanged list.
                notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are only logged: no toast, and the list stays as it is.
                Log.i("错误信息",error.toString());
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                //将token加入到Head里面
                Map<String, String> headers = new HashMap<>();
                headers.put("Access-Token",token);
                // The qualified this is needed because the parameter id (the order ID) hides the
                // field. This header carries the adapter's id.
                headers.put("Access-Value",DingDanJiLuYiWanChengAdapter.this.id);
                return headers;
            }
        };
        // Adds the request to the application's shared queue and returns at once, so the result
        // arrives later in onResponse or onErrorResponse.
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Holds the view lookups for one inflated row, so findViewById runs once per row and not on
     * every bind.
     */
    class ViewHolder {
        TextView item_dingdanjilu_PackageType;
        TextView item_dingdanjilu_Price;
        TextView item_dingdanjilu_LessonHour;
        TextView item_dingdanjilu_CreateTime;
        TextView item_dingdanjilu_StaticName;
        TextView item_dingdanjilu_PayName;
        TextView item_dingdanjilu_fukuan;
        TextView item_dingdanjilu_Cancledingdan;
        TextView item_dingdanjilu_dingdanxiangqing;
        TextView item_dingdanjilu_yiwancheng_grammarclasshour;
        TextView item_dingdanjilu_yiwancheng_salonclass;
        private final RelativeLayout item_dingdanjilu_weifukuan;
        private final RelativeLayout item_dingdanjilu_yifukuan;
        public ViewHolder(View itemView) {
            item_dingdanjilu_PackageType = (TextView) itemView.findViewById(R.id.item_dingdanjilu_PackageType);
            item_dingdanjilu_CreateTime = (TextView) itemView.findViewById(R.id.item_dingdanjilu_CreateTime);
            item_dingdanjilu_LessonHour = (TextView) itemView.findViewById(R.id.item_dingdanjilu_LessonHour);
            item_dingdanjilu_Price = (TextView) itemView.findViewById(R.id.item_dingdanjilu_Price);
            item_dingdanjilu_PayName = (TextView) itemView.findViewById(R.id.item_dingdanjilu_PayName);
            item_dingdanjilu_Cancledingdan = (TextView) itemView.findViewById(R.id.item_dingdanjilu_Cancledingdan);
            item_dingdanjilu_fukuan = (TextView) itemView.findViewById(R.id.item_dingdanjilu_fukuan);
            item_dingdanjilu_StaticName = (TextView) itemView.findViewById(R.id.item_dingdanjilu_StaticName);
            item_dingdanjilu_yifukuan = (RelativeLayout) itemView.findViewById(R.id.item_dingdanjilu_yifukuan);
            item_dingdanjilu_weifukuan = (RelativeLayout) itemView.findViewById(R.id.item_dingdanjilu_weifukuan);
            item_dingdanjilu_dingdanxiangqing = (TextView) itemView.findViewById(R.id.item_dingdanjilu_dingdanxiangqing);
            item_dingdanjilu_yiwancheng_grammarclasshour = (TextView) itemView.findViewById(R.id.item_dingdanjilu_yiwancheng_grammarclasshour);
            item_dingdanjilu_yiwancheng_salonclass = (TextView) itemView.findViewById(R.id.item_dingdanjilu_yiwancheng_salonclass);
        }
    }
}
