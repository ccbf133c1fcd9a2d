/*
 * Shows one teacher's profile and the student evaluations of that teacher in a single list.
 * onCreate reads the saved token and id, takes the teacher id from the intent extra "id", builds a
 * header view and asks the server for that teacher. Each Volley response is turned into a string
 * and handed to a short-lived thread. That thread only posts the string as a Message, and a
 * Handler parses it on the thread that created the Handler. The profile handler fills the header
 * and then requests the first evaluation page, so evaluations are fetched only after a profile
 * with status 1 arrives.
 */
package com.caldevia.JapanVillage.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.TeacherPingJiaAdapter;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.TeacherBean;
import com.caldevia.JapanVillage.bean.TeacherPingJiaBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.view.MyListView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherXiangQingActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_laoshixiangqing_iv_back;
    public final int REFRESH_UI=0x0000;
    private String userId;
    private String token;
    private String id;
    private Context mContext;
    private MyListView teacher_xiangqing_mylistview;
    private TeacherPingJiaAdapter adapter;
    /**
     * Backing list for the evaluation rows; update builds the adapter from this list once and
     * afterwards only calls notifyDataSetChanged after rows are appended here.
     */
    private List<TeacherPingJiaBean.DataBean.DataListBean> lists = new ArrayList<>();
    /**
     * Rows from the last evaluation response; a null list and an empty list both lead to the
     * evaluation section being hidden.
     */
    private List<TeacherPingJiaBean.DataBean.DataListBean> dataList;
    /**
     * 初始化头部View控件
     */
    private RelativeLayout rl_teacher_xiangqing_studentpingjia;
    private LinearLayout ll_teacher_xiangqing_pingjia;
    private CircleImageView iv_teacher_xiangqing_touxiang;
    private TextView tv_teacher_xiangqing_name;
    private String note;
    private TextView tv_teacher_xiangqing_from;
    private TextView tv_teacher_xiangqing_des;
    private SwipeRefreshLayout teacher_xiangqing_pingjia_swiprefresh;
    private int curr = 1;
    private TextView tv_teacher_xiangqing_techang;
    private String specialty;
    private LinearLayout ll_teacher_xiangqing_header;
    /**
     * Total count reported with the last evaluation page.
     */
    private int totolCount;
    private View view_xian;
    private boolean sex;
    private ImageView iv_teacher_xiangqing_xingbie_img;
    private String imgUrl;
    private String from;
    private String name;
    private String note1;
    private String description;
    private String appDescription;
    private View item_teacher_xiangqing_header;
    /**
     * Set in onDestroy; it stops the profile handler from touching views if the forwarding thread
     * sends a message after the queue has been cleared.
     */
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_xiangqing);
        mContext=this;
        // Saved credentials go into the headers of both requests here: the token as Access-Token
        // and the saved id as Access-Value.
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        // The intent's "id" extra is the teacher id sent in both request bodies; it is a different
        // value from the saved id read just above.
        userId = getIntent().getStringExtra("id");
        initView();
        initData();
    }

    private void initView() {
        iv_laoshixiangqing_iv_back = findViewById(R.id.iv_laoshixiangqing_iv_back);
        teacher_xiangqing_mylistview = findViewById(R.id.teacher_xiangqing_mylistview);
        // The header is inflated with a null parent and added before any adapter is set, since
        // older ListView versions reject addHeaderView after setAdapter; later setAdapter calls
        // keep it at the top.
        item_teacher_xiangqing_header = View.inflate(mContext, R.layout.item_teacher_xiangqing_header, null);
        tv_teacher_xiangqing_name = item_teacher_xiangqing_header.findViewById(R.id.tv_teacher_xiangqing_name);
        iv_teacher_xiangqing_touxiang = item_teacher_xiangqing_header.findViewById(R.id.iv_teacher_xiangqing_touxiang);
        tv_teacher_xiangqing_from = item_teacher_xiangqing_header.findViewById(R.id.tv_teacher_xiangqing_from);
        tv_teacher_xiangqing_techang = item_teacher_xiangqing_header.findViewById(R.id.tv_teacher_xiangqing_techang);
        tv_teacher_xiangqing_des = item_teacher_xiangqing_header.findViewById(R.id.tv_teacher_xiangqing_des);
        rl_teacher_xiangqing_studentpingjia = item_teacher_xiangqing_header.findViewById(R.id.rl_teacher_xiangqing_studentpingjia);
        ll_teacher_xiangqing_pingjia = item_teacher_xiangqing_header.findViewById(R.id.ll_teacher_xiangqing_pingjia);
        view_xian = item_teacher_xiangqing_header.findViewById(R.id.view_xian);
        iv_teacher_xiangqing_xingbie_img = item_teacher_xiangqing_header.findViewById(R.id.iv_teacher_xiangqing_xingbie_img);
        ll_teacher_xiangqing_header = item_teacher_xiangqing_header.findViewById(R.id.ll_teacher_xiangqing_header);
        teacher_xiangqing_mylistview.addHeaderView(item_teacher_xiangqing_header);
        iv_laoshixiangqing_iv_back.setOnClickListener(this);
        // Setting a listener, even an empty one, makes the header layout clickable so it takes
        // taps on itself.
        ll_teacher_xiangqing_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    private void initData() {
        getGoodTeacher();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        // Drops any profile messages still queued for this handler before the activity goes away.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @SuppressLint("HandlerLeak")
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (destroyed) {
                return;
            }
            String json=msg.obj.toString();
            Gson gson=new Gson();
            TeacherBean bean=gson.fromJson(json,TeacherBean.class);
            int status=bean.getStatus();
            if(status==1){
                TeacherBean.DataBean data = bean.getData();
                name = data.getName();
                imgUrl = data.getOssImgUrl();
                from = data.getFrom();
                sex = data.isSex();
                specialty = data.getSpecialty();
                note1 = data.getNote();
                description = data.getDescription();
                appDescription = data.getAppDescription();
                tv_teacher_xiangqing_name.setText(name);
                //图片加载
                RequestOptions options=new RequestOptions().centerCrop().placeholder(R.mipmap.pic_touxiang);
                Glide.with(mContext).load(imgUrl).apply(options).into(iv_teacher_xiangqing_touxiang);
                // A null or empty from value falls back to a fixed place text.
                if (!TextUtils.isEmpty(from)) {
                    tv_teacher_xiangqing_from.setText(from);
                } else {
                    tv_teacher_xiangqing_from.setText("日本");
                }
                // An empty or null specialty both show the no-specialty text; otherwise the value
                // is prefixed, so "Grammar" becomes "特长:Grammar".
                if ("".equals(specialty)) {
                    tv_teacher_xiangqing_techang.setText("特长:暂无特长");
                } else if (specialty == null) {
                    tv_teacher_xiangqing_techang.setText("特长:暂无特长");
                } else {
                    tv_teacher_xiangqing_techang.setText("特长:" + specialty);
                }
                // Only appDescription is shown; note1 and description are kept in fields but not
                // displayed here.
                tv_teacher_xiangqing_des.setText(appDescription);
                // A sex value of true selects icon_man and false selects icon_nv.
                if (sex) {
                    iv_teacher_xiangqing_xingbie_img.setImageResource(R.mipmap.icon_man);
                } else {
                    iv_teacher_xiangqing_xingbie_img.setImageResource(R.mipmap.icon_nv);
                }
                //获取评价
                GetPingJiaTeacher(1);

            }
        }
    };
    /**
     * Posts the teacher id as a JSON body. Volley delivers onResponse on the main thread, and the
     * text is then forwarded to handler through a new thread. Errors are only logged, so the
     * header stays empty when the request fails.
     */
    private void getGoodTeacher() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", userId);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest("https://www.village-school.example/rbg/api/CadetCenter/GetTeacher", new org.json.JSONObject(map), new Response.Listener<org.json.JSONObject>() {
            private String json;

            @Override
            public void onResponse(org.json.JSONObject response) {
                // json is a field of this listener and is written before the thread starts, so run
                // reads the complete string.
                json = response.toString();
                new Thread() {
                    public void run() {
                        super.run();
                        Message message = handler.obtainMessage();
                        message.obj = json;
                        handler.sendMessage(message);
                    }
                }.start();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("错误信息", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Access-Token", token);
                headers.put("Access-Value", id);
                return headers;
            }
        };
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_laoshixiangqing_iv_back:
                finish();
                break;
        }
    }
    @SuppressLint("HandlerLeak")
    Handler handlers=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String json=msg.obj.toString();
            Gson gson=new Gson();
            JSONObject object=JSONObject.parseObject(json);
            String Status = object.getString("Status");
            if(Status.equals("1")){
                TeacherPingJiaBean bean=gson.fromJson(json,TeacherPingJiaBean.class);
              TeacherPingJiaBean.DataBean data=bean.getData();
                dataList=data.getDataList();
                totolCount=data.getTotolCount();
                // A null list, an empty list and a status other than 1 all hide the evaluation
                // title row and the divider. Each also swaps in an empty ArrayAdapter, so only the
                // header stays visible.
                if(dataList==null){
                    rl_teacher_xiangqing_studentpingjia.setVisibility(View.GONE);
                    view_xian.setVisibility(View.GONE);
                    //listview赋空值
                    String[] strs=new String[]{};
                    ArrayAdapter<String> adpter=new ArrayAdapter<String>(mContext,android.R.layout.simple_list_item_1,strs);
                    teacher_xiangqing_mylistview.setAdapter(adpter);
                }else if(dataList.size()==0){
                    rl_teacher_xiangqing_studentpingjia.setVisibility(View.GONE);
                    view_xian.setVisibility(View.GONE);
                    //listview赋空值
                    String[] strs=new String[]{};
                    ArrayAdapter<String> adpter=new ArrayAdapter<String>(mContext,android.R.layout.simple_list_item_1,strs);
                    teacher_xiangqing_mylistview.setAdapter(adpter);
                }else {
                    rl_teacher_xiangqing_studentpingjia.setVisibility(View.VISIBLE);
                    view_xian.setVisibility(View.VISIBLE);
                    // Rows are appended, not replaced; because only page 1 is requested from the
                    // profile handler, the list holds that single page.
                    lists.addAll(dataList);
                    update();
                }
            }else{
                rl_teacher_xiangqing_studentpingjia.setVisibility(View.GONE);
                view_xian.setVisibility(View.GONE);
                //listview赋空值
                String[] strs=new String[]{};
                ArrayAdapter<String> adpter=new ArrayAdapter<String>(mContext,android.R.layout.simple_list_item_1,strs);
                teacher_xiangqing_mylistview.setAdapter(adpter);
            }
        }
    };
    /**
     * p is the page number. The body sends it and the fixed page size as strings, so p=1 gives
     * {"id":userId,"pageIndex":"1","pageSize":"100"}.
     */
    private void GetPingJiaTeacher(int p) {
        HashMap<String, String> map = new HashMap<>();
        String pageIndex = String.valueOf(p);
        map.put("id", userId);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", "100");
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest("https://www.village-school.example/rbg/api/CadetCenter/GetEvaluationSystemByTeacherID", new org.json.JSONObject(map), new Response.Listener<org.json.JSONObject>() {
            private String json;

            @Override
            public void onResponse(org.json.JSONObject response) {
                json = response.toString();
                Log.e("学员评价接口", json);
                new Thread() {
                    public void run() {
                        super.run();
                        Message message = handlers.obtainMessage();
                        message.obj = json;
                        handlers.sendMessage(message);
                    }
                }.start();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("错误信息", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Access-Token", token);
                headers.put("Access-Value", id);
                return headers;
            }
        };
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest);

    }
    /**
     * The first call creates the adapter on lists and attaches it to the list view; later calls
     * only refresh the existing adapter.
     */
    private void update() {
        if (adapter == null) {
            adapter = new TeacherPingJiaAdapter(mContext, lists);
            teacher_xiangqing_mylistview.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }


}
