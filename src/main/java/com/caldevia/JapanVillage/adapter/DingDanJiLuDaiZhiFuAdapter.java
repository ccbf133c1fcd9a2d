/*
 * Binds a list of order records to list rows, each showing package, price, class hours, order
 * time, payment method and status, with action buttons whose visibility depends on the status text
 * and the item's active flag. getView builds or reuses one row per position, fills it from the
 * item, and attaches click handlers. Each handler reads the item at that position when tapped and
 * starts a payment, recharge or detail screen, passing the item's ID and price as intent extras.
 * Cancelling first asks for confirmation in a dialog, then sends a request carrying the token and
 * id headers from the constructor. On a status of "1", the matching item is removed from the list,
 * the rows are refreshed and a handler shows a toast.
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
import com.caldevia.JapanVillage.bean.DingDanJiLuDaiZhiFuBean;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows are bound again from the list item on every getView call; only the inflated View and its
 * holder are kept between calls.
 */
public class DingDanJiLuDaiZhiFuAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Read both when a row is bound and again inside click handlers, so a handler sees the list as
     * it is at tap time, not as it was when the row was drawn.
     */
    List<DingDanJiLuDaiZhiFuBean.DataBean.DataListBean> list;
    /**
     * token and id are sent only as the Access-Token and Access-Value request headers in
     * CancelDingDan; this id is not an order ID.
     */
    private String token;
    private String id;
    private String json;

    /**
     * One inflated row per position, kept for the adapter's life; convertView is ignored, so a
     * position shown again gets its own View back and is simply rebound. After an item is removed,
     * the View cached for position k is rebound to whatever item now sits at k.
     */
    HashMap<Integer, View> lmap = new HashMap<Integer, View>();
    /**
     * Scratch values overwritten on every getView call; they hold the parsed hours of the row
     * currently being bound.
     */
    private int mIntgrammarClassHour;
    private int mSalonClass;

    public DingDanJiLuDaiZhiFuAdapter(Context context, List<DingDanJiLuDaiZhiFuBean.DataBean.DataListBean> datalist, String token, String id) {
        this.mContext = context;
        this.list = datalist;
        this.token = token;
        this.id = id;
        lmap.clear();
    }

    @Override
    public int getCount() {
        // Follows the list passed to the constructor, so a removal in CancelDingDan shrinks the
        // count once notifyDataSetChanged runs.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position, not the order ID, so ids shift when items are removed; the order ID
        // comes from getID().
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view=null;
        ViewHolder holder = null;
        // A miss inflates a new row and stores its holder as the tag; a hit fetches that holder
        // back from the cached View's tag.
        if (lmap.get(position) == null) {

            view = LayoutInflater.from(mContext).inflate(R.layout.item_dingdanjilu_daizhifu_adapter, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
            lmap.put(position,view);
        }else{
            view=lmap.get(position);
            holder = (ViewHolder) view.getTag();
        }

        int ID = list.get(position).getID();
        String PackageType = list.get(position).getPackageType();
        int Price = list.get(position).getPrice();
        int modeId = list.get(position).getModeId();
        int LessonHour = list.get(position).getLessonHour();
        String CreateTime = list.get(position).getCreateTime();
        Object PayName = list.get(position).getPayName();
        String StaticName = list.get(position).getStaticName();
        String sGrammarClassHour = list.get(position).getGrammarClassHour();
        // A missing value counts as 0. Otherwise the text is parsed, so "25" gives 25, and a
        // non-numeric string makes parseInt throw NumberFormatException out of getView.
        if(sGrammarClassHour==null){
            mIntgrammarClassHour = 0;
        }else{
           mIntgrammarClassHour = Integer.parseInt(sGrammarClassHour);

        }

        String sSalonClass = list.get(position).getSalonClass();
        if(sSalonClass==null){
            mSalonClass = 0;
        }else{
           mSalonClass = Integer.parseInt(sSalonClass);
        }

           holder.item_dingdanjilu_daizhifu_PackageType.setText(PackageType+"套餐");
           holder.item_dingdanjilu_daizhifu_Price.setText("订单金额："+Price+"元");
           holder.item_dingdanjilu_daizhifu_LessonHour.setText("VIP课课时："+LessonHour+"课时"+" (45分钟/节)");
           holder.item_dingdanjilu_daizhifu_CreateTime.setText("下单时间："+CreateTime);
           holder.item_dingdanjilu_daizhifu_PayName.setText("付款方式："+PayName);
           holder.item_dingdanjilu_daizhifu_StaticName.setText(StaticName);

          // 10000 or more is shown as the "无限" label instead of a number: "10000" parses to 10000
          // and shows "语法小班课课时:无限", while "12" shows "语法小班课课时:12".
          if(mIntgrammarClassHour>=10000){
              holder.item_dingdanjilu_daizhifu_grammarclasshour.setText("语法小班课课时:无限");
          }else{
              holder.item_dingdanjilu_daizhifu_grammarclasshour.setText("语法小班课课时:"+mIntgrammarClassHour);
          }
        if(mSalonClass>=10000){
            holder.item_dingdanjilu_daizhifu_salonclass.setText("兴趣主题课课时:无限");
        }else{
            holder.item_dingdanjilu_daizhifu_salonclass.setText("兴趣主题课课时:"+mSalonClass);
        }

           // The active flag is read here but applied only after the status branches, so it can
           // override the visibility they set.
           boolean activeboo = list.get(position).isIsActive();
           // Only these four status texts change the four views. Any other text leaves them as
           // they were: the layout defaults on a newly inflated row, or the values from the last
           // bind on a cached row.
           if(StaticName.equals("未付款")){
               holder.item_dingdanjilu_daizhifu_weifukuan.setVisibility(View.VISIBLE);
               holder.item_dingdanjilu_daizhifu_yifukuan.setVisibility(View.GONE);
               holder.item_rl_dingdanjilu_daizhifu_payName.setVisibility(View.GONE);
               holder.item_dingdanjilu_daizhifu_fuyukuan.setVisibility(View.GONE);
           }else if(StaticName.equals("分笔支付")){
               holder.item_dingdanjilu_daizhifu_weifukuan.setVisibility(View.GONE);
               holder.item_dingdanjilu_daizhifu_yifukuan.setVisibility(View.GONE);
               holder.item_dingdanjilu_daizhifu_fuyukuan.setVisibility(View.VISIBLE);
               holder.item_rl_dingdanjilu_daizhifu_payName.setVisibility(View.VISIBLE);
           }else if(StaticName.equals("已付定金")){
               holder.item_dingdanjilu_daizhifu_weifukuan.setVisibility(View.GONE);
               holder.item_dingdanjilu_daizhifu_yifukuan.setVisibility(View.GONE);
               holder.item_dingdanjilu_daizhifu_fuyukuan.setVisibility(View.VISIBLE);
               holder.item_rl_dingdanjilu_daizhifu_payName.setVisibility(View.VISIBLE);
           }else if(StaticName.equals("已退款")){
               holder.item_dingdanjilu_daizhifu_weifukuan.setVisibility(View.GONE);
               holder.item_dingdanjilu_daizhifu_yifukuan.setVisibility(View.GONE);
               holder.item_dingdanjilu_daizhifu_fuyukuan.setVisibility(View.GONE);
               holder.item_rl_dingdanjilu_daizhifu_payName.setVisibility(View.VISIBLE);
           }
           // Inactive items hide fuyukuan and fukuan with INVISIBLE, which keeps their space in
           // the layout. Because this runs after the status branch, it overrides a VISIBLE set
           // there; active items show fukuan and keep fuyukuan as the status set it.
           if(activeboo==false){
               holder.item_dingdanjilu_daizhifu_fuyukuan.setVisibility(View.INVISIBLE);
               holder.item_dingdanjilu_daizhifu_fukuan.setVisibility(View.INVISIBLE);
           }else{
               holder.item_dingdanjilu_daizhifu_fukuan.setVisibility(View.VISIBLE);
           }
            // Listeners are set again on every bind and replace the earlier ones. They capture
            // only position, so a tap acts on whatever item is at that position at tap time.
            holder.item_dingdanjilu_daizhifu_fuyukuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //复付款
                    //判断是否是已付定金
                    String staticName = list.get(position).getStaticName();
                    String userId = String.valueOf(list.get(position).getID());
                    String money = String.valueOf(list.get(position).getPrice());
                    // Both branches open ZhiFuDingDanActivity with fuyukuan, id, price and flag
                    // "1". Only a status of "已付定金" adds the extra yifudingjin key.
                    if(staticName.equals("已付定金")){
                        Intent intent = new Intent(mContext, ZhiFuDingDanActivity.class);
                        intent.putExtra("fuyukuan","fuyukuanbiaoshi");
                        intent.putExtra("yifudingjin","yifudingjinbiaoshi");
                        intent.putExtra("id",userId);
                        intent.putExtra("price",money);
                        intent.putExtra("flag","1");
                        mContext.startActivity(intent);
                    }else{

                                Intent intent = new Intent(mContext, ZhiFuDingDanActivity.class);
                                intent.putExtra("fuyukuan","fuyukuanbiaoshi");
                                intent.putExtra("id",userId);
                                intent.putExtra("price",money);
                                intent.putExtra("flag","1");
                                mContext.startActivity(intent);

                    }
                }
            });

            // Opens the detail screen with the order ID under the key dingdanid, passed as a
            // string.
            holder.item_dingdanjilu_daizhifu_dingdanxiangqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //订单详情
                    String ID = String.valueOf(list.get(position).getID());
                    Intent intent = new Intent(mContext, DingDanXiangQingActivity.class);
                    intent.putExtra("dingdanid",ID);
                    mContext.startActivity(intent);
                }
            });

            // Cancelling only opens the confirmation dialog with the order ID; no request is sent
            // from here.
            holder.item_dingdanjilu_daizhifu_Cancledingdan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //取消订单
                    int modeId = list.get(position).getModeId();
                    int id = list.get(position).getID();
                    showDialog(id,position);
                }
            });

            holder.item_dingdanjilu_daizhifu_fukuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //付款
                    String packageType = list.get(position).getPackageType();
                    String userId = String.valueOf(list.get(position).getID());
                    String money = String.valueOf(list.get(position).getPrice());

                    // A package type of "充值" goes to ChongZhiYuEActivity with id and price but no
                    // flag. Every other type goes to ZhiFuDingDanActivity with flag "1".
                    if(packageType.equals("充值")){
                        Intent intent = new Intent(mContext, ChongZhiYuEActivity.class);
                        intent.putExtra("id",userId);
                        intent.putExtra("price",money);
                        mContext.startActivity(intent);
                    }else{
                                Intent intent = new Intent(mContext, ZhiFuDingDanActivity.class);
                                intent.putExtra("id",userId);
                                intent.putExtra("price",money);
                                intent.putExtra("flag","1");
                                mContext.startActivity(intent);

                    }
                }
            });



        // The row's own click listener does nothing, so a tap on the row outside its buttons has
        // no effect here.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return view;
    }

    /**
     * Built with the no-argument constructor, so it attaches to the Looper of the thread that
     * creates the adapter. Messages posted from the worker thread in CancelDingDan are handled on
     * that thread. Only a Status of "1" shows a toast; any other status passes silently.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String text = msg.obj.toString();
            Gson gson=new Gson();

            String Status = com.alibaba.fastjson.JSONObject.parseObject(text).getString("Status");
            if(Status.equals("1")){
                Toasty.normal(mContext, "取消订单成功").show();
            }
        }
    };
    /**
     * The positive button triggers the cancel request and the negative button only dismisses, so
     * no request is sent unless the user confirms.
     */
    private void showDialog(final int id,final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("您确定取消订单吗？");//设置对话框的标题
        builder.setMessage("");//设置对话框的内容
        //设置对话框的按钮
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CancelDingDan(id,position);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //关闭
                dialog.dismiss();
            }
        });
        builder.show();//显示对话框
    }

    /**
     * Builds a JSON body naming the order and attaches the session headers, then queues the
     * request. The rows change only in the response callback, after the server answers.
     */
    private void CancelDingDan(int i,final int position) {
        String url = "https://www.shop.example/rbg/api/OrderRecord/CancleUserOrder";
        Map<String, Integer> map = new HashMap<>();
        // The body is one field holding the order ID; an order with ID 37 is sent as {"Id":37}.
        map.put("Id", i);

        org.json.JSONObject jsonObject = new org.json.JSONObject(map);

        // Volley sends a request that has a non-null body as POST and delivers onResponse on the
        // main thread. That is why the list can be changed and the adapter notified directly
        // inside the callback.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, jsonObject, new Response.Listener<org.json.JSONObject>() {
            @Override
            public void onResponse(org.json.JSONObject response) {
                // Also kept in a field; the worker thread below reads its own local copy.
                final String text = response.toString();
                json = text;
                // The response text goes to the handler through a new thread. The row is removed
                // only when the server's Status is "1".
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        Message msg = handler.obtainMessage();
                        msg.obj = text;
                        handler.sendMessage(msg);
                    }
                }.start();
                if (list != null && "1".equals(response.optString("Status"))) {
                    // list is the same object given to the constructor, so the caller's list loses
                    // the item too. The row is found by its order ID, since positions may have shifted.
                    for (int k = 0; k < list.size(); k++) {
                        if (list.get(k).getID() == i) {
                            list.remove(k);
                            break;
                        }
                    }
                }
                // Runs for every response, whatever the status, so the rows redraw even when
                // nothing was removed.
                notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request is only logged: the list, the rows and the toast are all
                // untouched.
                Log.i("错误信息", error.toString());
            }
        }) {
            // Sends the token and id given to the constructor on every cancel request.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                header.put("Access-Token", token);
                header.put("Access-Value", id);
                return header;
            }
        };
        // Goes onto the application-wide request queue and runs asynchronously, so CancelDingDan
        // returns before any response arrives.
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Looks up each child view once per inflated row. Kept as the row's tag, so a cached row
     * reuses these references instead of searching again.
     */
    class ViewHolder{
        TextView item_dingdanjilu_daizhifu_PackageType;
        TextView item_dingdanjilu_daizhifu_CreateTime;
        TextView item_dingdanjilu_daizhifu_LessonHour;
        TextView item_dingdanjilu_daizhifu_Price;
        TextView item_dingdanjilu_daizhifu_PayName;
        TextView item_dingdanjilu_daizhifu_Cancledingdan;
        TextView item_dingdanjilu_daizhifu_fukuan;
        TextView item_dingdanjilu_daizhifu_StaticName;
        private final RelativeLayout item_dingdanjilu_daizhifu_yifukuan;
        private final RelativeLayout item_dingdanjilu_daizhifu_weifukuan;
        TextView item_dingdanjilu_daizhifu_dingdanxiangqing;
        private final RelativeLayout item_rl_dingdanjilu_daizhifu_payName;
        private final RelativeLayout item_dingdanjilu_daizhifu_fuyukuan;
        private final TextView item_tv_dingdanjilu_daizhifu_fuyukuan;
        private final TextView item_dingdanjilu_daizhifu_grammarclasshour;
        private final TextView item_dingdanjilu_daizhifu_salonclass;

        public ViewHolder(View view){
            item_dingdanjilu_daizhifu_PackageType=view.findViewById(R.id.item_dingdanjilu_daizhifu_PackageType);
            item_dingdanjilu_daizhifu_CreateTime=view.findViewById(R.id.item_dingdanjilu_daizhifu_CreateTime);
            item_dingdanjilu_daizhifu_LessonHour=view.findViewById(R.id.item_dingdanjilu_daizhifu_LessonHour);
            item_dingdanjilu_daizhifu_Price=view.findViewById(R.id.item_dingdanjilu_daizhifu_Price);
            item_dingdanjilu_daizhifu_PayName=view.findViewById(R.id.item_dingdanjilu_daizhifu_PayName);
            item_dingdanjilu_daizhifu_Cancledingdan=view.findViewById(R.id.item_dingdanjilu_daizhifu_Cancledingdan);
            item_dingdanjilu_daizhifu_fukuan=view.findViewById(R.id.item_dingdanjilu_daizhifu_fukuan);
            item_dingdanjilu_daizhifu_StaticName=view.findViewById(R.id.item_dingdanjilu_daizhifu_StaticName);
            item_dingdanjilu_daizhifu_yifukuan=view.findViewById(R.id.item_dingdanjilu_daizhifu_yifukuan);
            item_dingdanjilu_daizhifu_weifukuan=view.findViewById(R.id.item_dingdanjilu_daizhifu_weifukuan);
            item_dingdanjilu_daizhifu_dingdanxiangqing=view.findViewById(R.id.item_dingdanjilu_daizhifu_dingdanxiangqing);
            item_rl_dingdanjilu_daizhifu_payName=view.findViewById(R.id.item_rl_dingdanjilu_daizhifu_PayName);
            item_dingdanjilu_daizhifu_fuyukuan=view.findViewById(R.id.item_dingdanjilu_daizhifu_fuyukuan);
            item_tv_dingdanjilu_daizhifu_fuyukuan=view.findViewById(R.id.item_tv_dingdanjilu_daizhifu_fuyukuan);
            //语法小班课课时和兴趣主题课课时
            item_dingdanjilu_daizhifu_grammarclasshour=view.findViewById(R.id.item_dingdanjilu_daizhifu_grammarclasshour);
            item_dingdanjilu_daizhifu_salonclass=view.findViewById(R.id.item_dingdanjilu_daizhifu_salonclass);
        }
    }
}
