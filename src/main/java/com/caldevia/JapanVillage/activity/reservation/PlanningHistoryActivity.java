/*
 * Lists the user's planning guidance requests and lets each one be cancelled. setData shows a
 * progress dialog and starts the presenter, which delivers rows through showDataInfo, and
 * dismissLoading hides the dialog. The adapter reports a row action through itemClickInterfaces,
 * which opens a confirmation dialog. Confirming posts the record id in Cancel and removes the row
 * locally on success. The list is swapped for a no-data panel whenever it is empty, both after
 * loading and after the last row is removed.
 */
package com.caldevia.JapanVillage.activity.reservation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.adapter.PlanningHistoryAdapter;
import com.caldevia.JapanVillage.bean.PlanningHistoryBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.PlanningHistoryPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.utils.VpSwipeRefreshLayout;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PlanningHistoryActivity extends BasicActivity implements DataContract.View<PlanningHistoryBean>, ItemClickInterfaces {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.swipe_refresh)
    VpSwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_date_refresh)
    TextView tvNoDateRefresh;
    @BindView(R.id.recyclerView_linear)
    LinearLayout recyclerViewLinear;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    /**
     * Token and user id from shared preferences, sent as request headers. Cancel's parameter is
     * also named id and hides this field, which is why Cancel uses this.id there.
     */
    private String token;
    private String id;
    /**
     * Two presenter references exist side by side. presenter is set through setPresenter and used
     * for start calls. historyPresenter is kept from the constructor in setData and used for
     * pull-to-refresh.
     */
    private DataContract.Presenter presenter;
    private Dialog progressDialog;
    private PlanningHistoryAdapter historyAdapter;
    private PlanningHistoryPresenter historyPresenter;
    private AlertDialog cancelDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_planning_history;
    }

    @Override
    protected void getView() {

        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        ButterKnife.bind(this);

        token = SharedPreferencesUtil.getString(this, "Token", "");
        id = SharedPreferencesUtil.getString(this, "id", "");

        tvTitle.setText("申请记录");

        // Created once, shown in setData and by the no-data refresh tap, and hidden in
        // dismissLoading.
        progressDialog = ProgressDialogUtil.createGray(this, "正在加载中...");
    }

    @Override
    protected void setListener() {
        //RecyclerView的基本配置
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts with no rows. The last two arguments pass this activity, which gives the adapter
        // its itemClickInterfaces target.
        historyAdapter = new PlanningHistoryAdapter(R.layout.planning_history_item, null,this,this);
        recyclerView.setAdapter(historyAdapter);


        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent,
                R.color.colorPrimary, R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 延迟后重新请求数据
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //结束刷新
                        if (swipeRefresh.isRefreshing()) {
                            historyPresenter.loadData("");
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                }, 2000);


            }
        });

        // The adapter's own row click does nothing; cancellation is reached through
        // itemClickInterfaces instead.
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    protected void setData(boolean isNetWork) {
        if (progressDialog!=null){
            progressDialog.show();
        }
        // Kept for the refresh handler. presenter.start below depends on setPresenter having been
        // called inside this constructor, since that is the only place presenter is assigned.
        historyPresenter = new PlanningHistoryPresenter(this, this);

        presenter.start("");
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showDataInfo(PlanningHistoryBean bean) {
        List<PlanningHistoryBean.DataBean> data = bean.getData();
        if (data != null) {
            // A null or empty list shows the no-data panel. Any earlier rows stay in the adapter
            // but are hidden.
            if (data.size() > 0) {
                rlNoData.setVisibility(View.GONE);
                recyclerViewLinear.setVisibility(View.VISIBLE);
                historyAdapter.setNewData(data);
                // loadMoreEnd tells the adapter that no further page is to be loaded.
                historyAdapter.loadMoreEnd();
            } else {
                rlNoData.setVisibility(View.VISIBLE);
                recyclerViewLinear.setVisibility(View.GONE);
            }
        }else {
            rlNoData.setVisibility(View.VISIBLE);
            recyclerViewLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public void errorView() {

    }

    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return id;
    }

    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder helper) {

        // This local id holds the record's server ID, not the user id field of the same name. The
        // type and helper arguments are not used.
        int id = historyAdapter.getItem(position).getID();

        showCancelDialog(id,position);
    }


    @OnClick({R.id.iv_left, R.id.tv_no_date_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_no_date_refresh:
                // The progress dialog from getView is shown again and is closed in dismissLoading.
                progressDialog.show();
                presenter.start("");
                break;
        }
    }


    private void showCancelDialog(int id,int pos) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.planning_cancel_dialog,null);
        TextView confirmBtn = layout.findViewById(R.id.pc_dialog_btn);
        TextView cancelBtn = layout.findViewById(R.id.pc_dialog_cancel_btn);

        cancelDialog = new AlertDialog.Builder(PlanningHistoryActivity.this, R.style.Dialog).create();

        // Same pattern as the planning submit dialog: this copy is replaced after show() by the
        // layout whose buttons have listeners.
        cancelDialog.setView(inflater.inflate(R.layout.planning_cancel_dialog,null));

        cancelDialog.setCanceledOnTouchOutside(false);
        cancelDialog.setCancelable(false);
        cancelDialog.show();

        cancelDialog.getWindow().setContentView(layout);

       confirmBtn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The position is the one captured when the dialog opened. On success, Cancel
               // removes that adapter row.
               Cancel(id,pos);
               cancelDialog.cancel();
           }
       });
       cancelBtn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               cancelDialog.cancel();
           }
       });
    }

    private void Cancel(final int id, final int position) {

        String url = UrlUtil.CancelApplyJinJi_URL;
        //创建键值对参数
        HashMap<String, Object> params = new HashMap<>();
        // The body is {"id": record id}; the user's identity travels in the headers below.
        params.put("id", id);

        final String postData = new JSONObject(params).toString();
        PostRequest request = OkGo.post(url);
        request.headers("Access-Token", token);
        request.headers("Access-Value", this.id);
        request.upJson(postData);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // Both reads fall back to the given default, so a partial or unparsable body
                // leaves status unequal to "1" and nothing happens.
                String status = JsonUtils.getString(response.body(), "Status", "");
                String msg = JsonUtils.getString(response.body(), "Msg", "");

                if (status.equals("1")){
                    //表示取消成功
                    Toasty.normal(PlanningHistoryActivity.this,msg,Toast.LENGTH_SHORT).show();
                    // Only the local row is removed; the list is not reloaded from the server.
                    historyAdapter.remove(position);

                    // Removing the last row switches to the no-data panel, as in showDataInfo's
                    // empty case.
                    if (historyAdapter.getItemCount()<=0){
                        rlNoData.setVisibility(View.VISIBLE);
                        recyclerViewLinear.setVisibility(View.GONE);
                    }

                }

            }

            // Network failures show nothing to the user, and statuses other than "1" above are
            // silent too.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Only the token and id are refreshed here; unlike the planning screen, no reload is
        // started.
        token = SharedPreferencesUtil.getString(this, "Token", "");
        id = SharedPreferencesUtil.getString(this, "id", "");
    }
}
