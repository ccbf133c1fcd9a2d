/*
 * Shows a two-pane browser: the left list holds the user's levels fetched from the server, and the
 * right list shows the content returned for the selected level and the caller's courseId. onCreate
 * loads the stored token and user id, which every request sends as the Access-Token and
 * Access-Value headers, then calls GetUserLevelList. Its success handler builds LeftAdapter,
 * selects row 0, loads that level's right-hand data and installs the click listener that reloads
 * the right pane. initRightData appends parsed results to the lists field, and initData pushes
 * them to the right adapter. A successful AssociationEvent re-reads the credentials and restarts
 * the whole load.
 */
package com.caldevia.JapanVillage.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.RightAdapter;
import com.caldevia.JapanVillage.bean.JiaoCaiLiuLanRightListBean;
import com.caldevia.JapanVillage.bean.KeJianCenterLevelListBean;
import com.caldevia.JapanVillage.events.AssociationEvent;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：教材浏览
 **/

public class JiaoCaiLiuLanActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView iv_jiaocailiulan_back;
    private MyListView mLeft;
    private MyListView mRight;
    private Dialog mDialog;
    private String token;
    private String id;
    private LeftAdapter leftAdapter;
    private RightAdapter rightAdapter;
    /**
     * Read once in onCreate; it is -1 when the caller supplied none, and it is sent as text in
     * every right-pane request.
     */
    private int courseId;
    private List<JiaoCaiLiuLanRightListBean.DataBean> list;
    /**
     * Level value of the currently selected left row, taken from DataBean.getLevel() rather than
     * from the row position.
     */
    private int posIndex;
    //lists用来存储右侧的数据
    private List<JiaoCaiLiuLanRightListBean.DataBean> lists = new ArrayList<>();
    private Context mContext;
    private TextView tv_jiaocailiulan_rightlist_meiyoushuju;
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiao_cai_liu_lan);
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        EventBus.getDefault().register(this);
        mContext = this;
        //获取TOKEN和USERID
        token = SharedPreferencesUtil.getString(this, "Token", "");
        // Both values default to an empty string when nothing is stored; they are read again in
        // onAssociation after an AssociationEvent.
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        //接收上个界面传过来的courseId
        courseId = getIntent().getIntExtra("courseId", -1);
        initView();
        initLeftData();
        // The left list is filled only from the network response, so nothing appears until
        // GetUserLevelList succeeds.
        GetUserLevelList();
    }

    private void initView() {
        iv_jiaocailiulan_back = (ImageView) findViewById(R.id.iv_jiaocailiulan_back);
        iv_jiaocailiulan_back.setOnClickListener(this);
        mLeft = (MyListView) findViewById(R.id.left);
        mRight = (MyListView) findViewById(R.id.right);
        tv_jiaocailiulan_rightlist_meiyoushuju = (TextView) findViewById(R.id.tv_jiaocailiulan_rightlist_meiyoushuju);
    }

    /**
     * 获取用户等级列表
     */
    public void GetUserLevelList() {
        // Posts with no body; the user is identified only by the two headers.
        OkGo.<KeJianCenterLevelListBean>post(UrlUtil.GetUserLevelList_URL)
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .headers("Content-Type", "application/json")
                .execute(new JsonCallback<KeJianCenterLevelListBean>() {
                    @Override
                    public void onSuccess(Response<KeJianCenterLevelListBean> response) {
                        KeJianCenterLevelListBean levelListBean = response.body();
                        if (levelListBean != null) {
                            final List<KeJianCenterLevelListBean.DataBean> data = levelListBean.getData();
                            // A new adapter is built on every successful response, so a reload
                            // after an AssociationEvent replaces the left list entirely.
                            leftAdapter = new LeftAdapter(mContext, data);
                            mLeft.setAdapter(leftAdapter);
                            // Called right after setAdapter in the same callback, so the first
                            // rendering already highlights row 0 without a separate
                            // notifyDataSetChanged.
                            leftAdapter.setSelectItem(0);
                            if (data.size() > 0) {
                                KeJianCenterLevelListBean.DataBean dataBean = data.get(0);
                                // The first row's level value, not its index, is what gets sent;
                                // for example, a first row with level 5 calls initRightData(5, 0).
                                posIndex = dataBean.getLevel();
                                initRightData(posIndex, 0);
                            }
                            mLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // data is the final local list the adapter was built with, so
                                    // the clicked position indexes the same row the adapter
                                    // displays.
                                    KeJianCenterLevelListBean.DataBean dataBean = data.get(position);
                                    posIndex = dataBean.getLevel();
                                    //点击之后切换状态，并更新
                                    leftAdapter.setSelectItem(position);
                                    // Redraws the left list so the highlight moves; the cancel
                                    // event sent next clears any press or scroll still active on
                                    // the right list before its contents change.
                                    leftAdapter.notifyDataSetChanged();
                                    //向右侧列表发送取消事件（3：ACTION_CANCEL）
                                    mRight.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
                                    // 收集数据
                                    lists.clear();
                                    // Because lists was cleared just before, a successful response
                                    // leaves exactly one item on the right: the newly selected
                                    // level's data.
                                    initRightData(dataBean.getLevel(), 0);
                                }
                            });
                            mRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Response<KeJianCenterLevelListBean> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * The id parameter holds the level and shadows the user-id field, which is why the headers
     * below use this.id.
     */
    private void initRightData(int id, int courseId) {
        // Returns without loading when no context has been set.
        if (mContext == null) {
            return;
        }
        // The dialog is shown only while the activity is alive, since showing one on a destroyed
        // activity fails. Any dialog from an earlier click is dismissed first so rapid clicks do
        // not stack spinners.
        if (!isDestroyed()) {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = ProgressDialogUtil.create(mContext, "正在加载中...");
            mDialog.show();
        }
        String url = UrlUtil.KeYueKeJian_URL;
        // Example: level 3 with courseId 12 sends ParameterMap.KeYueKeJian2("3", "12") as the JSON
        // body.
        String params = ParameterMap.KeYueKeJian2(String.valueOf(id), "" + this.courseId);
        OkGo.<String>post(url)
                .headers("Access-Token", token)
                .headers("Access-Value", this.id)
                .upJson(params)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        String json = response.body();
                        Gson gson = new Gson();
                        // Only Status "1" counts as success; any other value just closes the
                        // dialog and leaves the right pane unchanged.
                        String status = JSONObject.parseObject(json).getString("Status");
                        if (!status.equals("1")) {
                            if (mDialog != null && mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                        } else {
                            JiaoCaiLiuLanRightListBean rightListBean = gson.fromJson(json, JiaoCaiLiuLanRightListBean.class);
                            if (rightListBean.getData() != null) {
                                // getData() yields one DataBean, so each successful response
                                // appends a single item; a null data field appends nothing, but
                                // initData still runs.
                                lists.add(rightListBean.getData());
                            }
                            initData(0);
                        }
                    }

                    // Network or parse failures only close the dialog; the lists are left as they
                    // were.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        //请求出错时关闭加载框
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_jiaocailiulan_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread, so the adapters can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssociation(AssociationEvent associationEvent) {
        if (associationEvent.success) {
            //获取TOKEN和USERID
            mContext = this;
            token = SharedPreferencesUtil.getString(this, "Token", "");
            id = SharedPreferencesUtil.getString(mContext, "id", "");
            // Emptied before the reload so the right pane does not mix items fetched under the
            // previous credentials with new ones; rightAdapter is kept and simply refreshed on the
            // next load.
            lists.clear();
            //重新加载左侧列表
            GetUserLevelList();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes away, because a dialog still showing at destruction is
        // reported as a leaked window.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void initData(int position) {
        // The adapter is created once there is at least one item, and it is given the lists object
        // itself; later loads change that list in place and only notify.
        if (rightAdapter == null) {
            if (lists.size() > 0) {
                rightAdapter = new RightAdapter(mContext, lists, token, id);
                mRight.setAdapter(rightAdapter);
            }
        } else {
            // Every caller passes 0, so a refresh brings the right list back to its first row.
            rightAdapter.notifyDataSetChanged();
            //刷新后定位到指定位置
            mRight.setSelection(position);
        }

    }

    private void initLeftData() {

    }

    /**
     * Renders level names for the left list and marks one row as selected; selectItem starts at
     * -1, so no row is highlighted until setSelectItem is called.
     */
    public class LeftAdapter extends BaseAdapter {
        Context mContext;
        List<KeJianCenterLevelListBean.DataBean> data;
        private int selectItem = -1;

        public LeftAdapter(Context context, List<KeJianCenterLevelListBean.DataBean> data) {
            mContext = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions; the adapter reports no stable ids.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            // Rows are inflated once and then reused through the ViewHolder tag, so both branches
            // below must reset every styled property, or a recycled row would keep the previous
            // highlight.
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_jiaocailiulan_left, null);
                vh.tv_level = (TextView) convertView.findViewById(R.id.tv_level);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            vh.tv_level.setText(data.get(position).getCurrentLevel());
            if (position == selectItem) {
                convertView.setBackgroundColor(getResources().getColor(R.color.white));
                vh.tv_level.setBackground(getResources().getDrawable(R.mipmap.jiaocailiulan_btn_collect));
                vh.tv_level.setTextColor(getResources().getColor(R.color.white));
            } else {
                convertView.setBackgroundColor(getResources().getColor(R.color.view));
                vh.tv_level.setBackground(getResources().getDrawable(R.color.transparent));
                vh.tv_level.setTextColor(getResources().getColor(R.color.bigfont));
            }
            return convertView;
        }

        private class ViewHolder {
            TextView tv_level;
        }

        /**
         * Only stores the index; the caller must call notifyDataSetChanged for rows already drawn
         * to change.
         */
        public void setSelectItem(int selectItem) {
            this.selectItem = selectItem;
        }
    }

}
