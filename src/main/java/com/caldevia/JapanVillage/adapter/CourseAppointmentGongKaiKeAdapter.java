/*
 * Fills a list of this week's public lessons, one row each, with start time, teacher name, title,
 * description, a cover image and a booking button. Tapping the button posts the lesson's ID and
 * type with the two access headers. The response string is passed from a short-lived thread to
 * GongKaiKeYuYueHandler, which shows the server's message. When Status is "1" it also records the
 * ID in orderedIds and redraws the list. getView treats a row as booked if the bean's own flag is
 * set or its ID is in orderedIds, so a successful booking shows in the list without reloading it.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.CourseAppGongKaiKeBean;
import com.caldevia.JapanVillage.bean.HomeGongKaiKeYuYueBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

public class CourseAppointmentGongKaiKeAdapter extends BaseAdapter {


    /**
     * Used for inflating rows, loading images, resolving drawables and showing toasts.
     */
    private Context mContext;
    /**
     * Held by reference and never copied or modified here; getCount, getItem, getView and the
     * click listener all index straight into it.
     */
    List<CourseAppGongKaiKeBean.DataBean.ThisWeekPublicLessonListVOBean> list;
    /**
     * Sent as the Access-Token header on every booking request.
     */
    private String  token;
    /**
     * Sent as the Access-Value header; inside onClick a local int named id hides this field, so
     * the request reaches it as CourseAppointmentGongKaiKeAdapter.this.id.
     */
    private String  id;
    /**
     * IDs booked successfully while this adapter exists. getView combines them with the server
     * flag, and the set ignores a repeated booking of the same ID.
     */
    private Set<Integer> orderedIds = new HashSet<>();
    /**
     * Created with no Looper argument, so messages are handled on the looper of the thread that
     * builds the adapter. obj carries the raw JSON and arg1 carries the booked course ID.
     */
    Handler GongKaiKeYuYueHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String json = (String) msg.obj;
            Gson gson=new Gson();
            JSONObject jsonObject = JSONObject.parseObject(json);
            String staus = jsonObject.getString("Status");
            // Only the exact string "1" counts as success; every other status just shows the
            // message.
            if (staus.equals("1")){
                // The ID is recorded before notifyDataSetChanged, so the redraw already sees the
                // row as booked.
                orderedIds.add(msg.arg1);
                notifyDataSetChanged();
                // Both branches parse the same bean only to get the message text for the toast.
                HomeGongKaiKeYuYueBean homeGongKaiKeYuYueBean=gson.fromJson(json,HomeGongKaiKeYuYueBean.class);
                String msg1 = homeGongKaiKeYuYueBean.getMsg();
                Toast.makeText(mContext,msg1,Toast.LENGTH_SHORT).show();

            }else {
                HomeGongKaiKeYuYueBean homeGongKaiKeYuYueBean=gson.fromJson(json,HomeGongKaiKeYuYueBean.class);
                String msg1 = homeGongKaiKeYuYueBean.getMsg();
                Toast.makeText(mContext,msg1,Toast.LENGTH_SHORT).show();
            }
        }
    };


    public CourseAppointmentGongKaiKeAdapter(Context mContext, List<CourseAppGongKaiKeBean.DataBean.ThisWeekPublicLessonListVOBean> list, String token, String id) {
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
        // The row position doubles as the item ID, so IDs are stable only while the list keeps its
        // order.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CourseAppGongKaiKeHolder  holder;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // A new row is inflated and its views are looked up once, then kept in the holder through
        // the view's tag. Recycled rows reuse that holder.
        if (convertView==null){
            convertView = inflater.inflate(R.layout.item_courseapp_gongkaike_adapter, null);

            holder=new CourseAppGongKaiKeHolder();
           holder.item_courseapp_gongkaike_icon_circle=convertView.findViewById(R.id.item_courseapp_gongkaike_icon_circle);
            holder.tv_item_courseapp_gongkaike_time=convertView.findViewById(R.id.tv_item_courseapp_gongkaike_time);
            holder.tv_item_courseapp_gongkaike_image=convertView.findViewById(R.id.tv_item_courseapp_gongkaike_image);
            holder.tv_item_courseapp_gongkaike_name=convertView.findViewById(R.id.tv_item_courseapp_gongkaike_name);
            holder.tv_item_courseapp_gongkaike_title=convertView.findViewById(R.id.tv_item_courseapp_gongkaike_title);
            holder.tv_item_courseapp_gongkaike_description=convertView.findViewById(R.id.tv_item_courseapp_gongkaike_description);
            holder.tv_item_courseapp_gongkaike_yuyue=convertView.findViewById(R.id.tv_item_courseapp_gongkaike_yuyue);
            convertView.setTag(holder);
        }else{
            holder = (CourseAppGongKaiKeHolder) convertView.getTag();
        }
        String title = list.get(position).getTitle();
        String imgUrl = list.get(position).getImgUrl();
        String description = list.get(position).getDescription();
        String startTime = list.get(position).getStartTime();
        list.get(position).getTeacherID();
        String name = list.get(position).getName();
        // For example, if the bean reports isIsOrder false but ID 42 was booked in this session,
        // orderedIds contains 42 and the row is drawn as booked.
        boolean isOrder = list.get(position).isIsOrder() || orderedIds.contains(list.get(position).getID());
        // A booked row gets the grey background and a disabled button, so it cannot be booked
        // again.
        if (isOrder==true){
            holder.tv_item_courseapp_gongkaike_yuyue.setText("已预约");
            holder.tv_item_courseapp_gongkaike_yuyue.setTextColor(Color.WHITE);
            holder.tv_item_courseapp_gongkaike_yuyue.setBackground(mContext.getResources().getDrawable(R.mipmap.btn_greyxiao));
            holder.tv_item_courseapp_gongkaike_yuyue.setEnabled(false);
            holder.tv_item_courseapp_gongkaike_yuyue.setClickable(false);
            holder.tv_item_courseapp_gongkaike_yuyue.setFocusable(false);
        }else{
            holder.tv_item_courseapp_gongkaike_yuyue.setText("现在预约");
            holder.tv_item_courseapp_gongkaike_yuyue.setBackground(mContext.getResources().getDrawable(R.mipmap.mycourse_btn_red));
            // a recycled row may still be disabled from a booked course
            holder.tv_item_courseapp_gongkaike_yuyue.setEnabled(true);
        }

        holder.tv_item_courseapp_gongkaike_time.setText(startTime);
        holder.tv_item_courseapp_gongkaike_name.setText("主讲老师: "+name);
        holder.tv_item_courseapp_gongkaike_title.setText(title);
        holder.tv_item_courseapp_gongkaike_description.setText(description);
        // imgUrl is treated as a path and appended to the site host. The placeholder stays visible
        // until the bitmap loads.
        Glide.with(mContext)
                .asBitmap()
                .load("https://www.jpcourse.example"+imgUrl)
                .centerCrop()
                .placeholder(R.mipmap.def_home_gongkaike)
                .into(holder.tv_item_courseapp_gongkaike_image);

       // The listener is set again on every bind, so a recycled button always acts on the lesson
       // now at this position.
       holder.tv_item_courseapp_gongkaike_yuyue.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // final lets the callback capture it. It later travels in arg1 to tell the handler
               // which ID to record.
               final int id = list.get(position).getID();
               int type = list.get(position).getType();
               PostRequest stringPostRequest = OkHttpUtils.post("https://www.jpcourse.example/rbg/api/CourseBooking/OrderOpenCourse")
                       .headers("Access-Token", token)
                       .headers("Access-Value", CourseAppointmentGongKaiKeAdapter.this.id)
                       .params("courseId", id)
                       .params("type", type);
               // execute runs asynchronously; the result comes back in onSuccess or onError.
               stringPostRequest.execute(new StringCallback() {
                   @Override
                   public void onSuccess(String s, Call call, Response response) {
                       Log.e("公开课-预约按钮接口--",s);
                       // hand the response over to the handler
                       new Thread(){
                           @Override
                           public void run() {
                               super.run();
                               Message msg=GongKaiKeYuYueHandler.obtainMessage();
                               msg.obj=s;
                               msg.arg1=id;
                               GongKaiKeYuYueHandler.sendMessage(msg);
                           }
                       }.start();

                   }

                   @Override
                   public void onError(Call call, Response response, Exception e) {
                       super.onError(call, response, e);
                       // A network error changes no state, so the button stays in its unbooked
                       // form and the user can try again.
                       Toast.makeText(mContext,"预约失败，请重试",Toast.LENGTH_SHORT).show();

                   }
               });

           }
       });

        return convertView;
    }

   /**
    * Caches a row's child views so recycled rows skip findViewById.
    */
   public class CourseAppGongKaiKeHolder{
       public CheckBox item_courseapp_gongkaike_icon_circle;
        TextView tv_item_courseapp_gongkaike_time;
        ImageView tv_item_courseapp_gongkaike_image;
        TextView tv_item_courseapp_gongkaike_name;
        TextView tv_item_courseapp_gongkaike_title;
        TextView tv_item_courseapp_gongkaike_description;
        TextView tv_item_courseapp_gongkaike_yuyue;
    }
}
