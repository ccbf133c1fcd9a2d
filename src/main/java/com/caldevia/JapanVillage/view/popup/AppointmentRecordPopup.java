/*
 * Shows a centered popup that lists the user's appointment records one page at a time. onCreate
 * reads the stored token and user id, sets up the list and a loading dialog, and requests page 1.
 * After that, the adapter's load-more listener increments pageIndex and requests the next page.
 * getLessonRecordList posts the paging body with the credentials as headers, and its callbacks
 * decide whether to replace or append rows, end load-more, or show the empty view. pageIndex is
 * state shared by the listener and the callbacks, and a failed later page rolls it back so that a
 * retry asks for the same page.
 */
package com.caldevia.JapanVillage.view.popup;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.AppointmentRecordAdapter;
import com.caldevia.JapanVillage.bean.LessonRecordListBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.UrlUtil;

import java.util.List;

public class AppointmentRecordPopup extends CenterPopupView {


    /**
     * These are read once in onCreate from shared preferences under the keys "Token" and "id",
     * with an empty string if absent, and are sent as headers on every page request.
     */
    private String token,userId;
    private LinearLayout ll_nodata;
    private Activity activity;
    private Dialog dialog;
    private RecyclerView recyclerView;
    private AppointmentRecordAdapter appointmentRecordAdapter;

    /**
     * pageIndex is 1-based and changes only in the load-more listener and in onError. pageSize is
     * sent with each request as a string.
     */
    private int pageIndex=1, pageSize=10,type;


    /**
     * The activity is kept for reading preferences, for the layout manager, and for the lifecycle
     * checks around the loading dialog.
     */
    public AppointmentRecordPopup(Activity activity, OnclickInterface onclickInterface) {
        super(activity);
        this.activity=activity;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Without an activity there is no context for preferences or the dialog, so the popup is
        // left unpopulated.
        if (activity==null)return;

        token = SharedPreferencesUtil.getString(activity,"Token","");
        userId = SharedPreferencesUtil.getString(activity,"id","");



        TextView tv_number=findViewById(R.id.tv_number);
        ImageView iv_close=findViewById(R.id.iv_close);
        recyclerView=findViewById(R.id.recyclerView);

        ll_nodata=findViewById(R.id.ll_nodata);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts empty. Rows arrive through setNewData for page 1 and through addData
        // for later pages.
        appointmentRecordAdapter=new AppointmentRecordAdapter(R.layout.item_appointment_record,null);
        recyclerView.setAdapter(appointmentRecordAdapter);

        iv_close.setOnClickListener(view -> dismiss());


        dialog = ProgressDialogUtil.create(activity,"正在加载中...");
        // The loading dialog is shown only while the activity is still alive.
        if(!activity.isDestroyed()){
            if(dialog!=null){
                dialog.show();
            }
        }

        // The first request always uses page 1, with a body built from the page index and page
        // size as strings, for example "1" and "10".
        getLessonRecordList(ParameterMap.YouXiuTeacher(""+pageIndex,""+pageSize));


        // Each load-more trigger advances to the next page before requesting it, so pageIndex
        // names the page in flight.
        appointmentRecordAdapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            getLessonRecordList(ParameterMap.YouXiuTeacher(""+pageIndex,""+pageSize));
        },recyclerView);


    }








    /**
     * 调用获取学员预约记录分页列表
     */
    private void getLessonRecordList(String keys){
        // Posts the given JSON body with the token and user id as headers, and the reply is parsed
        // into LessonRecordListBean for the callbacks below.
        OkGo.<LessonRecordListBean>post(UrlUtil.LessonRecordList)
                .headers("Access-Token",token)
                .headers("Access-Value",userId)
                .headers("Content-Type", "application/json")
                .upJson(keys)
                .execute(new JsonCallback<LessonRecordListBean>() {
                    @Override
                    public void onSuccess(Response<LessonRecordListBean> response) {
                        if (response!=null){
                            LessonRecordListBean body = response.body();
                            if (body!=null){
                                LessonRecordListBean.DataBean data = body.getData();
                                // totalCount decides between the list and the empty view, while
                                // dataList holds only this page's rows.
                                int totalCount = data.getTotalCount();

                                List<LessonRecordListBean.DataBean.DataListBean> dataList = data.getDataList();
                                if (totalCount>0){
                                    ll_nodata.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);


                                    // This is integer division rounded up. For example, 25 records
                                    // give 3 pages, 9 give 1, and 20 give 2.
                                    int totalPages = (totalCount + 9) / 10;

                                    if (dataList!=null){
                                        if (dataList.size()>0){
                                            // Page 1 replaces whatever the adapter holds. For
                                            // example, with 25 records totalPages is 3, so
                                            // loadMoreComplete keeps load-more alive and the next
                                            // scroll requests page 2.
                                            if (pageIndex == 1) {//data就是分页查询的到对象集合
                                                appointmentRecordAdapter.setNewData(dataList);
                                                // With a single page there is nothing more to fetch,
                                                // so load-more is both ended and switched off.
                                                if (totalPages == 1) {
                                                    //当只有1页的时候隐藏上拉加载更多
                                                    appointmentRecordAdapter.loadMoreEnd();
                                                    appointmentRecordAdapter.setEnableLoadMore(false);

                                                } else {//否则显示该布局
                                                    appointmentRecordAdapter.loadMoreComplete();
                                                }

                                            } else {
                                                // A later page is appended only while it is within
                                                // range. With 25 records, pages 2 and 3 are added,
                                                // while a page 4 would only end load-more.
                                                if (pageIndex <= totalPages) {
                                                    appointmentRecordAdapter.addData(dataList);
                                                    appointmentRecordAdapter.loadMoreComplete();
                                                } else {
                                                    appointmentRecordAdapter.loadMoreEnd();
                                                }
                                            }
                                        }else {
                                            // An empty or missing page list means there are no
                                            // more rows, so load-more is ended here and in the
                                            // branch below.
                                            appointmentRecordAdapter.loadMoreEnd();
                                        }
                                    }else {
                                        appointmentRecordAdapter.loadMoreEnd();
                                    }

                                }else {
                                    // With no records at all, the list is hidden and the no-data
                                    // layout is shown, and load-more state is left untouched.
                                    recyclerView.setVisibility(View.GONE);
                                    ll_nodata.setVisibility(View.VISIBLE);

                                }
                            }

                            // The dialog is closed after any non-null response, even when its body
                            // is null, but only while the activity still exists.
                            if (!activity.isDestroyed()) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LessonRecordListBean> response) {
                        // On failure, the list is left as it was and the loading dialog is
                        // closed. A failed later page is marked failed so it can be retried.
                        super.onError(response);
                        // Only a later page is rolled back. For example, a failed page 3 sets
                        // pageIndex back to 2, so the next load-more asks for page 3 again.
                        if (pageIndex > 1) {
                            pageIndex--;
                            appointmentRecordAdapter.loadMoreFail();
                        }
                        if (!activity.isDestroyed()) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    }
                });
    }




    @Override
    protected void onShow() {
        super.onShow();
    }
    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        // This is the layout the base popup class inflates as this popup's content.
        return R.layout.pop_appointmentrecord;
    }

    public interface OnclickInterface {
        void onClick(int type,int skipcoin);

    }
}
