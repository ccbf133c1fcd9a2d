/*
 * Shows one row per order record, choosing each row's visible sections and status color from the
 * record's status string and its active flag, and wiring the row's buttons to the detail, payment
 * and recharge screens. Rows are cached per list position in lmap instead of reusing the recycled
 * convertView, and notifyDataSetChanged empties that cache so every row is rebuilt. A cancel goes
 * through showDialog and then CancelDingDan, which sends the order ID in a Volley JSON request
 * with the token and id headers. When the response arrives, a worker thread passes its text to the
 * handler, which shows a toast if Status is "1", and the adapter refreshes itself.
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
import com.caldevia.JapanVillage.activity.ChongZhiYuEActivity;
import com.caldevia.JapanVillage.activity.DingDanXiangQingActivity;
import com.caldevia.JapanVillage.activity.ZhiFuDingDanActivity;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.DingDanJiLuQuanBuBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DingDanJiLuQuanBuAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference, not copied, so CancelDingDan's removals change the caller's list as well.
     */
    List<DingDanJiLuQuanBuBean.DataBean.DataListBean> list;
    /**
     * token and id are sent only as the Access-Token and Access-Value request headers, and id here
     * is not an order ID.
     */
    private String token;
    private String id;
    /**
     * Maps a list position to the row view inflated for it; getView returns the cached view for
     * that position and rebinds it, and only notifyDataSetChanged clears the map.
     */
    HashMap<Integer,View>lmap=new HashMap<>();
    private String json;
    /**
     * Built with no Looper argument, so it binds to the Looper of the thread that creates the
     * adapter, and the cancel result is handled on that thread.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj must be the response string posted by CancelDingDan, because toString on a
            // null obj throws NullPointerException.
            String jsonstr=msg.obj.toString();
            //对数据进行解析
            Gson gson=new Gson();
            JSONObject jsonObject1=JSONObject.parseObject(jsonstr);
            String message=jsonObject1.getString("Status");
            // Only a Status of "1" gives feedback; any other value is handled silently here.
            if(message.equals("1")){
                Toast.makeText(mContext,"取消订单成功", Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * Both counters are fields overwritten on every getView call, so they only ever hold the
     * values of the row bound last.
     */
    private int mIntgrammarClassHour;
    private int mSalonClass;

    public DingDanJiLuQuanBuAdapter(Context mContext, List<DingDanJiLuQuanBuBean.DataBean.DataListBean> list, String token, String id) {
        this.mContext = mContext;
        this.list = list;
        this.token = token;
        this.id = id;
        lmap.clear();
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
    public long getItemId(int i) {
        // Returns the position, not the order ID, so the click handlers read getID from the list
        // directly.
        return i;
    }
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder=null;
        // The convertView argument is ignored, and the cache is keyed by position, so each
        // position keeps its own inflated row until the cache is cleared.
        if(lmap.get(position)==null){
            view= LayoutInflater.from(mContext).inflate(R.layout.item_dingdanjilu_quanbu_adapter,null);
            viewHolder=new ViewHolder(view);
            view.setTag(viewHolder);
            lmap.put(position,view);
        }else{
            view=lmap.get(position);
            viewHolder=(ViewHolder)view.getTag();
        }
        list.get(position).getID();
        String packageType=list.get(position).getPackageType();
        int price=list.get(position).getPrice();
        list.get(position).getModeId();
        int lessonHour=list.get(position).getLessonHour();
        String createTime=list.get(position).getCreateTime();
        Object payName=list.get(position).getPayName();
        String staticName=list.get(position).getStaticName();
        boolean isActive=list.get(position).isIsActive();
        String grammarClassHour=list.get(position).getGrammarClassHour();
        String salonClass=list.get(position).getSalonClass();
        // A null count becomes 0; otherwise Integer.parseInt is used, which throws
        // NumberFormatException on text such as "" or "3.5".
        if(salonClass==null){
            mSalonClass=0;
        }else{
            mSalonClass=Integer.parseInt(salonClass);
        }
        if(grammarClassHour==null){
            mIntgrammarClassHour=0;
        }else{
            mIntgrammarClassHour=Integer.parseInt(grammarClassHour);
        }
        viewHolder.item_dingdanjilu_PackageType.setText(packageType+"套餐");
        viewHolder.item_dingdanjilu_Price.setText("订单金额："+price+"元");
        viewHolder.item_dingdanjilu_LessonHour.setText("VIP课课时："+lessonHour+"课时 (45分钟/节)");
        viewHolder.item_dingdanjilu_CreateTime.setText("下单时间："+createTime);
        // payName is an Object joined with +, so a null value prints as the text "null".
        viewHolder.item_dingdanjilu_PayName.setText("付款方式："+payName);
        viewHolder.item_dingdanjilu_StaticName.setText(staticName);
        // Any count of 10000 or more shows the "无限" label in place of the number; for example "12"
        // shows 12 and "10000" shows "无限".
        if(mIntgrammarClassHour>=10000){
            viewHolder.item_dingdanjilu_grammarclasshour.setText("语法小班课课时:无限");
        }else{
            viewHolder.item_dingdanjilu_grammarclasshour.setText("语法小班课课时:"+mIntgrammarClassHour);
        }
        if(mSalonClass>=10000){
            viewHolder.item_dingdanjilu_salonclass.setText("兴趣主题课课时:无限");
        }else{
            viewHolder.item_dingdanjilu_salonclass.setText("兴趣主题课课时:"+mSalonClass);
        }

        // Statuses must match these five strings exactly. For any other status, the four sections
        // keep the visibility they had when inflated or last bound. "已退款" sets no text color, so
        // it keeps whatever color the cached view already had. "分笔支付" and "已付定金" produce the same
        // layout.
        if(staticName.equals("未付款")){
            viewHolder.item_dingdanjilu_StaticName.setTextColor(mContext.getResources().getColor(R.color.head_color));
            viewHolder.item_dingdanjilu_weifukuan.setVisibility(View.VISIBLE);
            viewHolder.item_dingdanjilu_yifukuan.setVisibility(View.GONE);
            viewHolder.item_dingdanjilu_fuyukuan.setVisibility(View.GONE);
            viewHolder.item_dingdanjilu_quanbu_fukuanfanshi.setVisibility(View.GONE);
        }else if(staticName.equals("分笔支付")){
            viewHolder.item_dingdanjilu_StaticName.setTextColor(mContext.getResources().getColor(R.color.head_color));
            viewHolder.item_dingdanjilu_weifukuan.setVisibility(View.GONE);
            viewHolder.item_dingdanjilu_yifukuan.setVisibility(View.GONE);
            viewHolder.item_dingdanjilu_quanbu_fukuanfanshi.setVisibility(View.VISIBLE);
            viewHolder.item_dingdanjilu_fuyukuan.setVisibility(View.VISIBLE);
        }else if(staticName.equals("已付定金")){
            viewHolder.item_dingdanjilu_StaticName.setTextColor(mContext.getResources().getColor(R.color.head_color));
            viewHolder.item_dingdanjilu_weifukuan.setVisibility(View.GONE);
            viewHolder.item_dingdanjilu_yifukuan.setVisibility(View.GONE);
            viewHolder.item_dingdanjilu_quanbu_fukuanfanshi.setVisibility(View.VISIBLE);
            viewHolder.item_dingdanjilu_fuyukuan.setVisibility(View.VISIBLE);
        }else if(staticName.equals("已付款")){
            viewHolder.item_dingdanjilu_StaticName.setTextColor(mContext.getResources().getColor(R.color.yifukuan));
            viewHolder.item_dingdanjilu_weifukuan.setVisibility(View.GONE);
            viewHolder.item_dingdanjilu_yifukuan.setVisibility(View.VISIBLE);
            viewHolder.item_dingdanjilu_quanbu_fukuanfanshi.setVisibility(View.VISIBLE);
            viewHolder.item_dingdanjilu_fuyukuan.setVisibility(View.GONE);
        }else if(staticName.equals("已退款")){
            viewHolder.item_dingdanjilu_weifukuan.setVisibility(View.GONE);
            viewHolder.item_dingdanjilu_yifukuan.setVisibility(View.GONE);
            viewHolder.item_dingdanjilu_fuyukuan.setVisibility(View.GONE);
            viewHolder.item_dingdanjilu_quanbu_fukuanfanshi.setVisibility(View.VISIBLE);
        }
        // This runs after the status chain and overrides it: an inactive order hides fuyukuan and
        // fukuan with INVISIBLE, so they keep their space, even where the status made fuyukuan
        // visible. An active order forces only fukuan visible and leaves fuyukuan as the status
        // chose.
        if(!isActive){
            viewHolder.item_dingdanjilu_fuyukuan.setVisibility(View.INVISIBLE);
            viewHolder.item_dingdanjilu_fukuan.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.item_dingdanjilu_fukuan.setVisibility(View.VISIBLE);
        }
        // The listeners are reattached on every bind and capture position, so each click reads
        // whatever item sits at that index when it happens.
        viewHolder.item_dingdanjilu_dingdanxiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String dingdanid=String.valueOf(list.get(position).getID());
                Intent intent = new Intent(mContext, DingDanXiangQingActivity.class);//申明跳转
                intent.putExtra("dingdanid",dingdanid);
                mContext.startActivity(intent);
            }
        });
        // The order ID, not the mode ID, is what reaches showDialog and then becomes the "Id"
        // field of the cancel request.
        viewHolder.item_dingdanjilu_Cancledingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list.get(position).getModeId();
                int did=list.get(position).getID();
                showDialog(did,position);

            }
        });
        // A "充值" package opens ChongZhiYuEActivity. Every other package type opens
        // ZhiFuDingDanActivity with flag "1". Both receive the ID and the integer price as
        // strings.
        viewHolder.item_dingdanjilu_fukuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String packageType=list.get(position).getPackageType();
                String id=String.valueOf(list.get(position).getID());
                String price=String.valueOf(list.get(position).getPrice());
                if(packageType.equals("充值")){
                    Intent intent = new Intent(mContext, ChongZhiYuEActivity.class);//申明跳转
                    intent.putExtra("id",id);
                    intent.putExtra("price",price);

                    mContext.startActivity(intent);
                }else{
                    Intent intent = new Intent(mContext, ZhiFuDingDanActivity.class);//申明跳转
                    intent.putExtra("id",id);
                    intent.putExtra("price",price);
                    intent.putExtra("flag","1");
                    mContext.startActivity(intent);

                }

            }
        });
        // Both branches open ZhiFuDingDanActivity with the fuyukuan marker; only a "已付定金" status
        // adds the yifudingjin marker.
        viewHolder.item_tv_dingdanjilu_fuyukuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String dingjin=list.get(position).getStaticName();
                String id=String.valueOf(list.get(position).getID());
                String price=String.valueOf(list.get(position).getPrice());
                if(dingjin.equals("已付定金")){
                    Intent intent = new Intent(mContext, ZhiFuDingDanActivity.class);//申明跳转
                    intent.putExtra("fuyukuan","fuyukuanbiaoshi");
                    intent.putExtra("yifudingjin","yifudingjinbiaoshi");
                    intent.putExtra("id",id);
                    intent.putExtra("price",price);
                    intent.putExtra("flag","1");
                    mContext.startActivity(intent);
                }else{
                    Intent intent = new Intent(mContext, ZhiFuDingDanActivity.class);//申明跳转
                    intent.putExtra("fuyukuan","fuyukuanbiaoshi");
                    intent.putExtra("id",id);
                    intent.putExtra("price",price);
                    intent.putExtra("flag","1");
                    mContext.startActivity(intent);
                }

            }
        });
        // Setting any listener makes the row clickable, so taps on the row's own area are taken by
        // this empty handler.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        return view;
    }
    @Override
    public void notifyDataSetChanged() {
        lmap.clear();
        super.notifyDataSetChanged();
    }
    /**
     * The cancel request is sent only if the positive button is pressed; the negative button just
     * dismisses the dialog.
     */
    private void showDialog(int modeId,int position) {
        AlertDialog.Builder builder=new AlertDialog.Builder(mContext);
        builder.setTitle("您确定取消订单吗？");
        builder.setMessage("");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                CancelDingDan(modeId,position);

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
     * Because a body is given and no method is set, Volley's JsonObjectRequest sends this as a
     * POST of {"Id": modeId}.
     */
    private void CancelDingDan(int modeId,int position) {
        // A raw HashMap is used, and org.json.JSONObject turns it into the request body.
        HashMap map = new HashMap();
        map.put("Id", modeId);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest("https://www.shop.example/rbg/api/OrderRecord/CancleUserOrder", new org.json.JSONObject(map), new Response.Listener<org.json.JSONObject>() {
            @Override
            public void onResponse(org.json.JSONObject response) {

                // The response is also kept in a field, but the worker thread sends its own local
                // copy, so a second response cannot replace it.
                final String jsonResult=response.toString();
                json=jsonResult;
                //在子线程中把返回结果发送给handler处理
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        Message message=handler.obtainMessage();
                        message.obj=jsonResult;
                        handler.sendMessage(message);
                    }
                }.start();

                // The row is removed only when the body's Status is "1". It is found by its order
                // ID, since positions may have shifted since the row was bound.
                if(list != null && "1".equals(response.optString("Status"))){
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getID() == modeId) {
                            list.remove(i);
                            break;
                        }
                    }
                }
                // This runs for every response that arrives, whatever its Status, so the cache is
                // cleared and all rows are rebound even when nothing was removed.
                DingDanJiLuQuanBuAdapter.this.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only a log line is written; the list stays as it was and no toast is
                // shown.
                Log.i("错误信息", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The headers are rebuilt for each request from the token and id given to the
                // constructor.
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("Access-Token", token);
                hashMap.put("Access-Value", id);
                return hashMap;
            }
        };
//将请求添加到队列中
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest);

    }
    /**
     * Each child view is looked up once when a row is inflated, and the holder is kept on the row
     * through setTag.
     */
    class ViewHolder{
        TextView item_dingdanjilu_PackageType,item_dingdanjilu_CreateTime,item_dingdanjilu_LessonHour,item_dingdanjilu_Price,
                item_dingdanjilu_PayName,item_dingdanjilu_Cancledingdan,item_dingdanjilu_fukuan,item_dingdanjilu_StaticName,item_dingdanjilu_dingdanxiangqing;
        /**
         * These four sections are the ones the status chain and the isActive check show or hide.
         */
        private final RelativeLayout item_dingdanjilu_yifukuan;
        private final RelativeLayout item_dingdanjilu_weifukuan;
        private final RelativeLayout item_dingdanjilu_fuyukuan;
        private final RelativeLayout item_dingdanjilu_quanbu_fukuanfanshi;
        private final  TextView item_tv_dingdanjilu_fuyukuan;
        private final TextView item_dingdanjilu_grammarclasshour;
        private final TextView item_dingdanjilu_salonclass;
        public ViewHolder(View view) {
            item_dingdanjilu_PackageType=(TextView) view.findViewById(R.id.item_dingdanjilu_PackageType);
            item_dingdanjilu_CreateTime=(TextView) view.findViewById(R.id.item_dingdanjilu_CreateTime);
            item_dingdanjilu_LessonHour=(TextView) view.findViewById(R.id.item_dingdanjilu_LessonHour);
            item_dingdanjilu_Price=(TextView) view.findViewById(R.id.item_dingdanjilu_Price);
            item_dingdanjilu_PayName=(TextView) view.findViewById(R.id.item_dingdanjilu_PayName);
            item_dingdanjilu_Cancledingdan=(TextView) view.findViewById(R.id.item_dingdanjilu_Cancledingdan);
            item_dingdanjilu_fukuan=(TextView) view.findViewById(R.id.item_dingdanjilu_fukuan);
            item_dingdanjilu_StaticName=(TextView) view.findViewById(R.id.item_dingdanjilu_StaticName);
            item_dingdanjilu_yifukuan=(RelativeLayout) view.findViewById(R.id.item_dingdanjilu_yifukuan);
            item_dingdanjilu_weifukuan=(RelativeLayout) view.findViewById(R.id.item_dingdanjilu_weifukuan);
            item_dingdanjilu_dingdanxiangqing=(TextView) view.findViewById(R.id.item_dingdanjilu_dingdanxiangqing);
            item_dingdanjilu_quanbu_fukuanfanshi=(RelativeLayout) view.findViewById(R.id.item_dingdanjilu_quanbu_fukuanfanshi);
            item_dingdanjilu_fuyukuan=(RelativeLayout) view.findViewById(R.id.item_dingdanjilu_fuyukuan);
            item_tv_dingdanjilu_fuyukuan=(TextView)view.findViewById(R.id.item_tv_dingdanjilu_fuyukuan);
            item_dingdanjilu_grammarclasshour=(TextView)view.findViewById(R.id.item_dingdanjilu_grammarclasshour);
            item_dingdanjilu_salonclass=(TextView)view.findViewById(R.id.item_dingdanjilu_salonclass);
        }
    }
}
