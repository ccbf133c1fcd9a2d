/*
 * Shows the test classrooms for one course and lets the user join a live room from the list.
 * onCreate maps the "CourseType" extra to a numeric type and picks which Intent id to send as the
 * course id. getCeShiJiaoShiList posts both to the test-class endpoint. The response body reaches
 * mhandler2 on the main thread, where it is parsed and appended to the shared lists field that
 * backs the adapter. A swipe-refresh triggers a delayed reload through mHandler, and each row's
 * button opens the room through RoomClient or SelmeliaUtils, depending on the item's platform.
 */
package com.caldevia.JapanVillage.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eduhdsdk.room.RoomClient;
import com.eduhdsdk.tools.PermissionTest;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.CeShiJiaoShiBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;
import com.caldevia.JapanVillage.utils.SelmeliaUtils;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.view.MyListView;
import com.caldevia.fifty.tone.basemodel.utils.DateFormatUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//测试教室
public class CeShiJiaoShiActivity extends AppCompatActivity {
    private String token;
    private String id;
    private Context mContext;
    private MyListView mMylistview;
    private CeShiJiaoShiAdapter mAdapter;
    private List<CeShiJiaoShiBean.DataBean> list;
    private LinearLayout youshuju, meiyoushuju;
    private int courseId;
    private SwipeRefreshLayout mSwiperefresh;
    private ImageView iv_ceshijiaoshi_back;
    private String courseType;
    private int Type;//（1:一对一 2:外教小班课 3:规划指导课 4:晋级课 5:体验课 6:N2保过班 13:语法小班课 14:一对四）
    /**
     * Id sent as "CourseId"; which Intent extra supplies it depends on the course type chosen in
     * onCreate.
     */
    private int mCourseId;
    private int parentID;
    private int courseArrangeID;
    private  int transferParentID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ce_shi_jiao_shi);
        //顶部状态栏状态
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        mContext = this;
        token = SharedPreferencesUtil.getString(this, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        Intent intent = getIntent();
        //获取Intent传递过来的公用的课程类型
        courseType = intent.getStringExtra("CourseType");
        courseId = intent.getIntExtra("CourseId", 0);
        //获取Intent传递过来的小班课课程的父级id
        parentID = intent.getIntExtra("StrparentID", 0);
        courseArrangeID = intent.getIntExtra("courseArrangeID", 0);
        //一对四的父类id
        transferParentID = intent.getIntExtra("transferParentID", 0);

        // Each label sets Type and the id source. For example, "外教小班课" gives Type 2 and uses
        // StrparentID. A label matching none of the branches leaves Type and mCourseId at 0.
        if (courseType.equals("一对一")) {
            Type = 1;
            mCourseId = courseId;
        } else if (courseType.equals("外教小班课")) {
            Type = 2;
            mCourseId = parentID;
        } else if (courseType.equals("规划指导课")) {
            Type = 3;
            mCourseId = courseId;
        } else if (courseType.equals("晋级课")) {
            Type = 4;
            mCourseId = courseId;
        } else if (courseType.equals("体验课")) {
            Type = 5;
            mCourseId = courseId;
        } else if (courseType.equals("N2保过班")) {
            Type = 6;
            mCourseId = courseId;
        } else if (courseType.equals("语法小班课")) {
            Type = 13;
            //语法小班课的
            mCourseId = courseArrangeID;
        } else if (courseType.equals("一对四")) {
            //一对四的父类id
            Type = 14;
            // transferParentID takes priority when positive. For example, 37 sends 37; if the
            // extra is missing it defaults to 0, so parentID is sent instead.
            if(transferParentID>0){
                mCourseId = transferParentID;
            }else {
                mCourseId = parentID;
            }

        }

        // Views must be bound before the request, because both callbacks touch youshuju,
        // meiyoushuju and mSwiperefresh.
        initView();
        getCeShiJiaoShiList();
    }


    private void initView() {
        youshuju = findViewById(R.id.ll_ceshijiaoshi_youshuju);
        meiyoushuju = findViewById(R.id.ll_ceshijiaoshi_meiyoushuju);
        mSwiperefresh = (SwipeRefreshLayout) findViewById(R.id.ceshijiaoshi_swiperefresh);
        mMylistview = (MyListView) findViewById(R.id.ceshijiaoshi_mylistview);

        iv_ceshijiaoshi_back = (ImageView) findViewById(R.id.iv_ceshijiaoshi_back);
        //点击返回按钮，销毁当前页面
        iv_ceshijiaoshi_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is not started here but by the REFRESH_UI message 2000 ms later. The
                // list view's own refreshComplete is called right away.
                mHandler.sendEmptyMessageDelayed(REFRESH_UI, 2000);
                mMylistview.refreshComplete();
            }
        });

    }

    public final int REFRESH_UI = 0;
    /**
     * Created during field initialisation on the UI thread, so handleMessage runs on the main
     * looper and may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {


            if (msg.what == REFRESH_UI) {
                // It only reloads if the swipe is still refreshing when the delayed message
                // arrives. The indicator stays on until the request completes.
                if (mSwiperefresh.isRefreshing()) {
                    if (mAdapter != null) {
                        // Clearing the shared lists empties the adapter, so the fresh first page
                        // replaces the rows rather than being appended to them.
                        lists.clear();
                        mAdapter.notifyDataSetChanged();
                        getCeShiJiaoShiList();
                    } else {
                        getCeShiJiaoShiList();
                    }
                }

            }
        }
    };

    /**
     * Always asks for page 1 with 5 items, using the Type and mCourseId set in onCreate. Results
     * are appended to lists, so only a refresh that clears lists first avoids duplicate rows.
     */
    private void getCeShiJiaoShiList() {
        OkGo.<String>post(UrlUtil.GetTestClassList_URL)
                .headers("Access-Token", token)
                .headers("Access-Value", id)

                .params("PageIndex", 1)
                .params("PageSize", 5)
                .params("CourseType", Type)
                .params("CourseId", mCourseId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        // The body is handed to mhandler2, which belongs to the main thread, so
                        // parsing and all view updates happen there and not in this thread.
                        new Thread() {
                            public void run() {
                                super.run();
                                Message message = mhandler2.obtainMessage();
                                message.obj = response.body();
                                mhandler2.sendMessage(message);
                            }
                        }.start();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Existing rows stay visible after a failure. The empty layout is shown
                        // only when nothing has been loaded yet.
                        mSwiperefresh.setRefreshing(false);
                        if (lists.isEmpty()) {
                            youshuju.setVisibility(View.GONE);
                            meiyoushuju.setVisibility(View.VISIBLE);
                        }
                        Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Runs on the main thread. It parses the body with Gson and shows either the data layout or
     * the empty layout.
     */
    Handler mhandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String s = msg.obj.toString();
            Gson gson = new Gson();
            CeShiJiaoShiBean ceShiJiaoShiBean = gson.fromJson(s, CeShiJiaoShiBean.class);
            list = ceShiJiaoShiBean.getData();


            // Only a null data field shows the empty layout. An empty but non-null array shows the
            // data layout with no rows.
            if (list != null) {
                youshuju.setVisibility(View.VISIBLE);
                meiyoushuju.setVisibility(View.GONE);
                lists.addAll(list);
                initData();
            } else {
                youshuju.setVisibility(View.GONE);
                meiyoushuju.setVisibility(View.VISIBLE);
            }
            // The spinner is on only after a swipe, so the "刷新成功" toast never appears on the first
            // load.
            if (mSwiperefresh.isRefreshing()) {
                mSwiperefresh.setRefreshing(false);
                Toast.makeText(mContext, "刷新成功", Toast.LENGTH_SHORT).show();
            }
        }
    };


    /**
     * Backing list for the adapter, shared by reference. Rows reflect additions or clears to it
     * only after notifyDataSetChanged.
     */
    private List<CeShiJiaoShiBean.DataBean> lists = new ArrayList<>();

    /**
     * The first successful load creates the adapter around lists. Later loads only notify it,
     * because it already holds the same list object.
     */
    private void initData() {

        if (mAdapter == null) {

            mAdapter = new CeShiJiaoShiAdapter(mContext, lists);
            mMylistview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Row adapter over the DataBean list it is given. Item ids are simply positions.
     */
    class CeShiJiaoShiAdapter extends BaseAdapter {
        private Context mContext;
        private List<CeShiJiaoShiBean.DataBean> list;
        private CeShiJiaoShiHolder holder;
        private Map<String, Object> map = null;

        public CeShiJiaoShiAdapter(Context mContext, List<CeShiJiaoShiBean.DataBean> list) {
            this.mContext = mContext;
            this.list = list;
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

        /**
         * Uses the usual holder pattern: views are looked up once per inflated row and kept in its
         * tag, and recycled rows reuse them.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                holder = new CeShiJiaoShiHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ceshijiaoshi_adapter, null);
                holder.item_iv_ceshijiaoshi_touxiang = (ImageView) convertView.findViewById(R.id.item_iv_ceshijiaoshi_touxiang);
                holder.item_tv_ceshijiaoshi_name = (TextView) convertView.findViewById(R.id.item_tv_ceshijiaoshi_name);
                holder.item_tv_ceshijiaoshi_time = (TextView) convertView.findViewById(R.id.item_tv_ceshijiaoshi_time);
                holder.item_ceshijiaoshi_jiaoshibeizhu = (TextView) convertView.findViewById(R.id.item_ceshijiaoshi_jiaoshibeizhu);
                holder.item_ceshijiaoshi_starttime = (TextView) convertView.findViewById(R.id.item_ceshijiaoshi_starttime);
                holder.item_ceshijiaoshi_jinrujiaoshi = (TextView) convertView.findViewById(R.id.item_ceshijiaoshi_jinrujiaoshi);
                holder.item_tv_ceshijiaoshi_lessontype = (TextView) convertView.findViewById(R.id.item_tv_ceshijiaoshi_lessontype);
                convertView.setTag(holder);
            } else {
                holder = (CeShiJiaoShiHolder) convertView.getTag();
            }
            String teacherName = list.get(position).getTeacherName();
            String startTime = list.get(position).getStartTime();
            String endTime = list.get(position).getEndTime();
            final String description = list.get(position).getDescription();
            Object lessonType = list.get(position).getLessonType();
            String courseStartTime = list.get(position).getCourseStartTime();
            String teaImgUrl = list.get(position).getTeaImgUrl();
            Boolean roomEnd = list.get(position).getRoomEnd();
            // The "上课时间" line shows the formatted courseStartTime, while the start-time view shows
            // the raw startTime string.
            String dateFormat1 = DateFormatUtils.getDateFormat(courseStartTime);
            holder.item_tv_ceshijiaoshi_time.setText("上课时间:" + dateFormat1);
            holder.item_tv_ceshijiaoshi_name.setText(teacherName);
            holder.item_ceshijiaoshi_starttime.setText(startTime);
            holder.item_ceshijiaoshi_jiaoshibeizhu.setText(description);
            // Every row shows the activity-wide courseType label, not the item's own lessonType.
            holder.item_tv_ceshijiaoshi_lessontype.setText(courseType);
            // When the room has ended, the button reads "已过期", is disabled and turns grey, so its
            // click handler cannot fire. Otherwise it reads "进入教室", is enabled and is red.
            if (roomEnd) {
                holder.item_ceshijiaoshi_jinrujiaoshi.setText("已过期");
                holder.item_ceshijiaoshi_jinrujiaoshi.setEnabled(false);
                holder.item_ceshijiaoshi_jinrujiaoshi.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ground_text_bg_gray));

            } else {
                holder.item_ceshijiaoshi_jinrujiaoshi.setText("进入教室");
                holder.item_ceshijiaoshi_jinrujiaoshi.setEnabled(true);
                holder.item_ceshijiaoshi_jinrujiaoshi.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ground_text_bg_red));
            }
            // With no URL the default avatar is set directly. Otherwise GlideLoadUtil gets
            // pic_touxiang for both of its last two arguments.
            if (TextUtils.isEmpty(teaImgUrl)) {
                holder.item_iv_ceshijiaoshi_touxiang.setImageResource(R.mipmap.pic_touxiang);
            } else {
                GlideLoadUtil.getInstance().glideLoad(mContext, teaImgUrl, holder.item_iv_ceshijiaoshi_touxiang, R.mipmap.pic_touxiang, R.mipmap.pic_touxiang);

            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // The item is read again at click time through the captured position, so the room key
            // and nickname come from the current list contents.
            holder.item_ceshijiaoshi_jinrujiaoshi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CeShiJiaoShiActivity.this == null)
                        return;
                    Object lessonType1 = list.get(position).getLessonType();
                    //房间号
                    String roomKey = list.get(position).getRoomKey();
                    //昵称
                    String nickname = list.get(position).getNickname();
                    int coursePlatform = list.get(position).getCoursePlatform();
                    // Platforms 0, 2 and 4 join through RoomClient, and platform 3 goes through
                    // SelmeliaUtils. Any other value makes the button do nothing.
                    switch (coursePlatform) {
                        case 0:
                        case 2:
                        case 4:
                            // Each click builds a fresh join map in the adapter's map field: the
                            // RoomClient web server on port 443, the room key as serial, the item
                            // nickname, clientType "2" and userrole 2.
                            map = new HashMap<>();
                            map.put("host", RoomClient.webServer);
                            map.put("port", 443);
                            map.put("serial", roomKey);
                            map.put("nickname", nickname);
                            map.put("clientType", "2");
                            map.put("userrole", 2);
                            Toasty.normal(mContext, "进入教室中，请勿重复点击").show();
                            RoomClient.getInstance().joinRoom(CeShiJiaoShiActivity.this, map);
                            break;
                        case 3:
                            // A null lesson type still joins with mode 2. In every case an empty
                            // roomKey leaves the button without effect.
                            if (lessonType1 == null) {
                                //没有课程类型时按类型2进入
                                if (!TextUtils.isEmpty(roomKey))
                                    SelmeliaUtils.gotoClass(CeShiJiaoShiActivity.this, roomKey, false, 2);

                            } else {
                                String lessonType = lessonType1.toString();
                                // A lesson type that is non-null but empty as text returns without
                                // joining.
                                if (TextUtils.isEmpty(lessonType)) {
                                    return;
                                }

                                // These four lesson types join with mode 1, and all others join
                                // with mode 2.
                                if (lessonType.equals("公开课") || lessonType.equals("外教口语课") || lessonType.equals("语法小班课") || lessonType.equals("N2保过班")) {
                                    if (!TextUtils.isEmpty(roomKey))
                                        SelmeliaUtils.gotoClass(CeShiJiaoShiActivity.this, roomKey, false, 1);
                                } else {
                                    if (!TextUtils.isEmpty(roomKey))
                                        SelmeliaUtils.gotoClass(CeShiJiaoShiActivity.this, roomKey, false, 2);
                                }
                            }
                            break;
                    }
                }
            });
            return convertView;
        }

        private class CeShiJiaoShiHolder {
            ImageView item_iv_ceshijiaoshi_touxiang;
            TextView item_tv_ceshijiaoshi_name, item_tv_ceshijiaoshi_time, item_ceshijiaoshi_jiaoshibeizhu,
                    item_ceshijiaoshi_starttime, item_ceshijiaoshi_jinrujiaoshi, item_tv_ceshijiaoshi_lessontype;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.CAMERA)) {
                int result = grantResults[i];

            } else if (permissions[i].equals(Manifest.permission.RECORD_AUDIO)) {
                int result = grantResults[i];

            }
        }
        // Permissions are requested again once, after the first result, whatever was granted.
        if (!permissionRequestedAgain) {
            permissionRequestedAgain = true;
            PermissionTest.requestPermission(this, 4);
        }
    }

    /**
     * Starts false for each activity instance and is set by the first permission result, which
     * limits the repeat request to one.
     */
    private boolean permissionRequestedAgain;
}
