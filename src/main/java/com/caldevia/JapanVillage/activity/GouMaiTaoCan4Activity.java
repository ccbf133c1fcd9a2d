/*
 * Shows the packages that the server returns for the stored user. onCreate reads the Token and id
 * preferences, starts the POST request, and then binds views. On status "1", the response callback
 * appends the packages to lists, creates or refreshes the adapter, and writes the first package's
 * sale count into two labels: one in the activity layout and one in a header view added to the
 * XRecyclerView. A scroll listener shows a floating consult bar after 300px of scrolling. Both
 * consult icons open OnlineConsultationActivity, and the back arrow finishes the screen.
 */
package com.caldevia.JapanVillage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.XinGouMaiTaoCanFragmentAdapter;
import com.caldevia.JapanVillage.bean.XinGouMaiTaoCanBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.LogUtil;
import com.caldevia.JapanVillage.view.JudgeNestedScrollView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GouMaiTaoCan4Activity extends AppCompatActivity {

    private Context mContext;
    private String token;
    private String id;
    private ImageView iv_goumaitaocan2_iv_back;
    private XRecyclerView xin_goumaitaocan_recyclerView;
    private JudgeNestedScrollView scrollView;
    private LinearLayout ll_zixun;
    private ImageView iv_zixunkefu;
    private XinGouMaiTaoCanFragmentAdapter mAdapter;
    /**
     * list holds the data of the latest response, while lists accumulates every row the adapter
     * shows.
     */
    private List<XinGouMaiTaoCanBean.DataBean> list;
    /**
     * The adapter receives this same instance, so it must be changed in place and never
     * reassigned, or notifyDataSetChanged would refresh a stale list.
     */
    private List<XinGouMaiTaoCanBean.DataBean> lists=new ArrayList<>();
    private TextView tv_xin_goumaitaocan_num;
    private LinearLayout ll_vip;
    private TextView tv_xin_goumaitaocan_heander_num;
    private ImageView view_header_zixunkefu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FitStateUI.setWindowStatusBarColor2(this, R.color.shape_btn_bg_red_border);
        setContentView(R.layout.activity_gou_mai_tao_can3);
        mContext = this;
        // A missing value falls back to an empty string; both values are sent as the Access-Token
        // and Access-Value request headers.
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        // The callback of this request writes to views that initView binds, so it must not run
        // before initView has returned.
        GetAndroidPackage();
        initView();
    }

    private void initView() {
        WindowManager wm = (this).getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        iv_goumaitaocan2_iv_back = (ImageView) findViewById(R.id.iv_goumaitaocan2_iv_back);
        xin_goumaitaocan_recyclerView = (XRecyclerView) findViewById(R.id.xin_goumaitaocan_recyclerView);
        scrollView = (JudgeNestedScrollView) findViewById(R.id.xin_goumaitaocan_scrollView);
        ll_zixun = (LinearLayout) findViewById(R.id.ll_zixun);
        iv_zixunkefu = (ImageView) findViewById(R.id.iv_zixunkefu);
        tv_xin_goumaitaocan_num = (TextView) findViewById(R.id.tv_xin_goumaitaocan_num);
        ll_vip = (LinearLayout) findViewById(R.id.ll_vip);

        // The header is inflated with no parent and added to the XRecyclerView, so its label and
        // consult icon are looked up inside this view rather than in the activity layout.
        View view = View.inflate(mContext, R.layout.view_header, null);
         view_header_zixunkefu = (ImageView)view. findViewById(R.id.view_header_zixunkefu);
        tv_xin_goumaitaocan_heander_num = (TextView) view.findViewById(R.id.tv_xin_goumaitaocan_heander_num);
        view_header_zixunkefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(mContext,"请去咨询客服",Toast.LENGTH_SHORT).show();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xin_goumaitaocan_recyclerView.addHeaderView(view);
        xin_goumaitaocan_recyclerView.setLayoutManager(linearLayoutManager);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int[] location3 = new int[2];
                ll_zixun.getLocationOnScreen(location3);
                int yPosition = location3[1];
                Log.e("滑动距离", "scrollX:" + scrollX + "   scrollY" + scrollY + "  oldScrollX" + oldScrollX + "  oldScrollY" + oldScrollY);
                Log.e("滑动距离1111", "yPosition:" + yPosition);
                // At 300px of scroll or more the floating consult bar shows, and below that it is
                // hidden. Both branches pass true to setNeedScroll, so this listener never
                // disables scrolling.
                if (scrollY >= 300) {
                    ll_zixun.setVisibility(View.VISIBLE);
                    scrollView.setNeedScroll(true);
                } else {
                    ll_zixun.setVisibility(View.GONE);
                    scrollView.setNeedScroll(true);
                }
            }
        });
        ll_zixun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        iv_zixunkefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(mContext, OnlineConsultationActivity.class);
                startActivity(intent1);
            }
        });
        // A view keeps only one click listener, so this registration replaces the toast listener
        // set above, and taps on the header icon open OnlineConsultationActivity.
        view_header_zixunkefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(mContext, OnlineConsultationActivity.class);
                startActivity(intent1);
            }
        });
        iv_goumaitaocan2_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void GetAndroidPackage() {

        // The request sends no body; the caller is identified only by the two headers.
        PostRequest response = OkHttpUtils.post("https://shop-api.example/rbg/api/Payment/GetAndroidPackage")
                .headers("Access-Token", token)
                .headers("Access-Value", id);
        response.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("新购买套餐--" + s);
                Gson gson = new Gson();

                // Status is read with fastjson first, and the whole body is mapped to
                // XinGouMaiTaoCanBean with Gson only when Status equals "1".
                JSONObject parses = JSONObject.parseObject(s);
                String status = parses.getString("Status");
                if (status.equals("1")) {
                    XinGouMaiTaoCanBean bean = gson.fromJson(s, XinGouMaiTaoCanBean.class);
                    list = bean.getData();
                    // Null or empty data leaves the rows and both sale-count labels unchanged.
                    if (list != null && !list.isEmpty()) {

                        // Each successful response appends rather than replaces; two responses of
                        // 3 packages each would show 6 rows.
                        lists.addAll(list);
                        initData();
                        String constShow = String.valueOf(list.get(0).getConstShow());
                        // The sale count comes only from the first package and is written to both
                        // the layout label and the header label.
                        int saleCount = list.get(0).getSaleCount();
                        tv_xin_goumaitaocan_num.setText(saleCount + " 位学员已购买");
                        tv_xin_goumaitaocan_heander_num.setText(saleCount + " 位学员已购买");
                    }
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    private void initData() {
        // The adapter is created on the first data and bound then. Later calls only notify, since
        // the adapter already holds lists.
        if (mAdapter == null) {
            mAdapter = new XinGouMaiTaoCanFragmentAdapter(mContext, lists);
            xin_goumaitaocan_recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

}
