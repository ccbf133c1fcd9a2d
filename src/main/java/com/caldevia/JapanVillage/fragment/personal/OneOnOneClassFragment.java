/*
 * Shows a teacher's one-on-one lessons in a refreshable list and lets the user book a lesson
 * through a confirm dialog. The type and teacherId arguments are read in setListener and later
 * used by setData, so setListener must run before setData. Every reload goes through
 * presenter.start(teacherId), and the list arrives in showDataInfo. Booking goes through
 * oneOnOneClassPresenter, and showTwoDataInfo handles DataBean replies by showing a confirmation,
 * an expiry dialog or a toast.
 */
package com.caldevia.JapanVillage.fragment.personal;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.OneToOneAdapter;
import com.caldevia.JapanVillage.bean.ChineseTeachingListBean;
import com.caldevia.JapanVillage.bean.DataBean;
import com.caldevia.JapanVillage.contract.DataTwoContract;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.OneOnOneClassPresenter;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.VpSwipeRefreshLayout;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class OneOnOneClassFragment extends BasicFragment implements ItemClickInterfaces,DataTwoContract.View<ChineseTeachingListBean,DataBean>, View.OnClickListener {

    private VpSwipeRefreshLayout swipe_refresh;
    private RecyclerView recyclerView;
    private OneToOneAdapter oneToOneAdapter;
    /**
     * Assigned only in setPresenter and used for every list load; setData calls start on it right
     * after building OneOnOneClassPresenter, so it must already be set by then.
     */
    private DataTwoContract.Presenter presenter;
    /**
     * Kept separately so the booking dialog can send its request; the list reloads go through
     * presenter instead.
     */
    private OneOnOneClassPresenter oneOnOneClassPresenter;
    private String userToken;//登陆用户的token
    private String userId;//登录用户的id
    private int type;//类型 不同界面调用同一个fragment 那么类型将是区分的界面的重要标志
    private Dialog progressDialog;
    private TextView tv_refresh;
    /**
     * Read from the arguments and passed unchanged to every presenter.start call.
     */
    private String teacherId;
    private RelativeLayout rl_no_data;

    /**
     * Type is stored as a serializable Integer, which setListener reads back with getInt; a
     * missing key falls back to 0 and a missing teacherId to an empty string.
     */
    public static OneOnOneClassFragment newInstance(int Type, String teacherId) {
        Bundle bundle = new Bundle();
        OneOnOneClassFragment fragment = new OneOnOneClassFragment();
        bundle.putSerializable("Type", Type);
        bundle.putSerializable("teacherId", teacherId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getView(View view) {
        userToken = SharedPreferencesUtil.getString(getContext(), "Token", "");
        userId = SharedPreferencesUtil.getString(getContext(), "id", "");
        swipe_refresh = (VpSwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        tv_refresh = (TextView) view.findViewById(R.id.tv_refresh);
        rl_no_data = (RelativeLayout) view.findViewById(R.id.rl_no_data);
        progressDialog = ProgressDialogUtil.createGray(getContext(), "正在加载中...");
    }

    @Override
    protected void setListener() {
        Bundle arguments = getArguments();
        // Without arguments nothing below runs, so there are no click or refresh listeners, no
        // layout manager and no adapter.
        if (arguments == null)
            return;
        teacherId = arguments.getString("teacherId", "");
        type = arguments.getInt("Type", 0);

        //添加刷新监听
        tv_refresh.setOnClickListener(this);
        swipe_refresh.setColorSchemeResources(R.color.colorPrimary,R.color.colorAccent,R.color.colorPrimary,R.color.colorAccent);
        // The pull-to-refresh waits 2000 ms, then reloads only if the spinner is still showing,
        // and stops it at once rather than waiting for the reply.
        swipe_refresh.setOnRefreshListener(() -> new Handler().postDelayed(() -> {
            if(swipe_refresh.isRefreshing()){
                presenter.start(teacherId);
                swipe_refresh.setRefreshing(false);
            }
        }, 2000));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data; rows appear only when showDataInfo calls setNewData.
        oneToOneAdapter = new OneToOneAdapter(R.layout.item_onetoonelesson, null,getContext(),this);
        recyclerView.setAdapter(oneToOneAdapter);
    }

    @Override
    protected void setData(boolean isNetWork) {
        oneOnOneClassPresenter = new OneOnOneClassPresenter(this, getContext(),type);
        presenter.start(teacherId);
    }


    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder helper) {
        // The row is taken by position from the adapter's current list, so position must match the
        // data set last given to setNewData.
        ChineseTeachingListBean.DataBean dataBean = (ChineseTeachingListBean.DataBean)oneToOneAdapter.getData().get(position);
        int Id = dataBean.getId();
        dataBean.getTeacherId();
        // Only click type 1 opens the booking dialog; any other value is ignored.
        switch (type){
            case 1:
                showDialogOneToOne(Id);
                break;
        }
    }

    private void showDialogOneToOne(final int id){
        AlertDialog dialog = new AlertDialog.Builder(Objects.requireNonNull(getContext()),R.style.style_dialog)
                .setView(R.layout.mydialog)
                .create();
        // The dialog is shown before its buttons are looked up, because the layout given to
        // setView is only inflated when the dialog is shown.
        dialog.show();
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.findViewById(R.id.tv_mydialog_cancel).setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.getWindow().findViewById(R.id.tv_mydialog_ok).setOnClickListener(view -> {
            String timestamp = String.valueOf(System.currentTimeMillis());
            // The request carries the lesson id as a string and the current time in milliseconds
            // as the timestamp.
            oneOnOneClassPresenter.getKeChengYuYue(ParameterMap.getForeignTeachingPost(""+id,timestamp));
            dialog.dismiss();
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_oneononeclass;
    }



    @Override
    public void setPresenter(DataTwoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
     // Showing a dialog for an activity that is gone would fail, so nothing happens once the host
     // is null or destroyed.
     if (getActivity() == null || getActivity().isDestroyed()) {
     //Activity已销毁,所以不做任何操作.
     } else {
            if (progressDialog!=null) {
                progressDialog.show();
            }
      }
    }

    @Override
    public void dismissLoading() {
        if (getActivity() == null || getActivity().isDestroyed()) {
            //Activity已销毁,所以不做任何操作.
        } else {
            // Dismissing is skipped when the dialog is not showing, so extra calls are harmless.
            if (progressDialog!=null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void showDataInfo(ChineseTeachingListBean chineseTeachingListBean) {
        // A null response or a null list leaves the screen exactly as it was.
        if(chineseTeachingListBean == null)
            return;
        List<ChineseTeachingListBean.DataBean> dataList = chineseTeachingListBean.getData();
        if(dataList == null)
            return;
        // For example, three lessons hide the empty view and give the adapter three rows; an empty
        // list shows the empty view and hides the list, but the adapter keeps whatever rows it had
        // before.
        if(dataList.size() > 0){
            rl_no_data.setVisibility(View.GONE);
            swipe_refresh.setVisibility(View.VISIBLE);
            oneToOneAdapter.setNewData(dataList);
        }else {
            rl_no_data.setVisibility(View.VISIBLE);
            swipe_refresh.setVisibility(View.GONE);
        }
    }

    @Override
    public String loadUserToken() {
        return userToken;
    }

    @Override
    public String loadId() {
        return userId;
    }

    @Override
    public void showTwoDataInfo(DataBean dataBean) {
        if(dataBean == null)
            return;
        // Status 1 means success: the confirmation is shown and the list is reloaded so it
        // reflects the booking.
        if(dataBean.getStatus() == 1){
            reservationDialog();
            presenter.start(teacherId);
        }else if("107".equals(dataBean.getErrorCode())){
            showOverdueDialog(dataBean.getMsg());
        }else {
            if(getContext()!=null){
                Toasty.normal(getContext(), dataBean.getMsg()).show();
            }
        }
    }


    /**
     * 课程到期弹窗
     */
    private void showOverdueDialog(String msg) {
        if(getActivity() == null || getContext() == null)
            return;
        // The layout is inflated twice; the copy passed to setView is replaced when setContentView
        // installs the first copy after show, so the text and button set here are the ones the
        // user sees.
        LayoutInflater inflater =(LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.overdue_dialog, null);
        TextView content = (TextView) view.findViewById(R.id.overdue_text);
        TextView overdue_btn = (TextView) view.findViewById(R.id.overdue_btn);
        content.setText(msg);
        AlertDialog alertDialog = new AlertDialog.Builder(Objects.requireNonNull(getContext()), R.style.Dialog).create();
        alertDialog.setView(inflater.inflate(R.layout.overdue_dialog,null));
        // Neither touching outside nor the back key closes it; only the button does.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        Objects.requireNonNull(window);
        window.setContentView(view);
        overdue_btn.setOnClickListener(v -> {
            alertDialog.cancel();
        });
    }

    /**
     * 资源预订提示
     */
    private void reservationDialog(){
        if(getActivity() == null || getContext() == null)
            return;
        AlertDialog alertDialog = new AlertDialog.Builder(Objects.requireNonNull(getContext()),R.style.style_dialog)
                .setView(R.layout.mytoast)
                .create();
        //活动已销毁时不显示窗口
        if (getActivity() != null && !getActivity().isDestroyed()){
            alertDialog.show();
        }
        final Timer timer = new Timer();
        // Runs once after 3000 ms on the Timer's own thread and then cancels the timer in both
        // paths, so its thread does not linger.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(getActivity() == null) {
                    timer.cancel();
                    return;
                }
                if (!getActivity().isDestroyed()){
                    alertDialog.dismiss();
                }
                timer.cancel();
            }
        },3000);
    }

    @Override
    public void onClick(View v) {
        // The retry text reloads the list in the same way as a pull-to-refresh, but without the
        // delay.
        switch (v.getId()){
            case R.id.tv_refresh:
                presenter.start(teacherId);
                break;
        }
    }
}
