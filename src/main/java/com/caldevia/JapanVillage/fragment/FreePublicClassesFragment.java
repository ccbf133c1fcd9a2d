/*
 * Shows a paged list of free public lessons in a RecyclerView, lets the user reserve a lesson or
 * enter its live classroom, and opens a detail screen when an item is tapped. The list is
 * requested through presenter.start with page number curr and lesson type "2". The reply comes
 * back in showDataInfo, which replaces the data for page 1 and appends later pages. Reservations
 * and classroom details go through liveBroadcastPresenter, whose replies arrive in showTwoDataInfo
 * and showThreeDataInfo; goToClass and courseId carry the chosen action and lesson from the click
 * to those replies. A swipe refresh, the retry text, a successful reservation and a resume after a
 * pause all reload page 1.
 */
package com.caldevia.JapanVillage.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eduhdsdk.room.RoomClient;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BenZhouGongKaiKeXiangQingActivity;
import com.caldevia.JapanVillage.activity.LoginNewActivity;
import com.caldevia.JapanVillage.adapter.LiveBroadcastAdapter;
import com.caldevia.JapanVillage.bean.OrderOpenCourseNewBean;
import com.caldevia.JapanVillage.bean.LiveBroadcastBean;
import com.caldevia.JapanVillage.bean.ReservationBean;
import com.caldevia.JapanVillage.contract.DataSixContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.LiveBroadcastPresenter;
import com.caldevia.JapanVillage.utils.DateFormatUtils;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.VpSwipeRefreshLayout;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/*
 * 当前类注释:福利课程
 */
public class FreePublicClassesFragment extends BasicFragment implements DataSixContract.View<LiveBroadcastBean,OrderOpenCourseNewBean,ReservationBean,String,String,String>, ItemClickInterfaces, View.OnClickListener {

    private RecyclerView recyclerView;
    private VpSwipeRefreshLayout mSwiperefresh;
    /**
     * Page last requested. showDataInfo reads it to decide whether a reply replaces or appends
     * rows, so it must be set before each presenter.start.
     */
    private int curr = 1;
    /**
     * Stays null until the retry text is tapped, so showLoading and dismissLoading do nothing
     * before that.
     */
    private Dialog progressDialog;
    /**
     * Assigned only through setPresenter and used for every list request; it must be set before
     * setData runs.
     */
    private DataSixContract.Presenter presenter;
    private LiveBroadcastAdapter adapter;
    /**
     * Handles reservation and classroom requests; it is rebuilt in setData and on each resume
     * after a pause.
     */
    private LiveBroadcastPresenter liveBroadcastPresenter;
    /**
     * Set in onPause. onResume then requests page 1 again, so showDataInfo replaces the data
     * instead of appending a page through addData.
     */
    private boolean up=false;
    private String userId;
    private String token;
    private RelativeLayout rl_no_data;
    /**
     * True when the reservation was started by the enter-classroom action, so a successful
     * reservation goes on to load the classroom instead of showing the reminder dialog.
     */
    private boolean goToClass=false;
    /**
     * Lesson id of the last item clicked; showTwoDataInfo uses it to load the classroom after
     * reserving.
     */
    private int courseId;
    private TextView tv_refresh;
    private int listType;

    @Override
    protected void getView(View rootView) {
        // Token and user id are read here and returned by loadUserToken and loadId; the reserve
        // action reads them again in case the stored values have changed.
        token= SharedPreferencesUtil.getString(getContext(),"Token","");
        userId= SharedPreferencesUtil.getString(getContext(),"id","");
        recyclerView = rootView.findViewById(R.id.recyclerView);
        mSwiperefresh = rootView.findViewById(R.id.swipe_refresh);
        rl_no_data = rootView.findViewById(R.id.rl_no_data);
        tv_refresh = rootView.findViewById(R.id.tv_refresh);
    }

    @Override
    protected void setListener() {
        tv_refresh.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data, and the first showDataInfo reply fills it.
        adapter = new LiveBroadcastAdapter(R.layout.item_livebroadcast, null,getContext(),this,2,token);
        recyclerView.setAdapter(adapter);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);//取色
        //下拉刷新
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The request starts two seconds after the pull, and only if the spinner is still
                // showing then.
                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        if (mSwiperefresh.isRefreshing()) {
                        curr = 1;
                        presenter.start(ParameterMap.getFreePubLessonList(curr+"","2"));
                        mSwiperefresh.setRefreshing(false);
                    }}
                }, 2000);
            }
        });

        //上拉加载
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // curr is raised before the request so that showDataInfo sees the new page number
                // and appends.
                curr++;
                presenter.start(ParameterMap.getFreePubLessonList(curr+"","2"));
            }
        });

        //item点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every listed field of the tapped lesson goes into the detail screen's extras;
                // startTime is formatted through DateFormatUtils first.
                List<LiveBroadcastBean.DataBean.ListBean> data= adapter.getData();
                String imgUrl = data.get(position).getImgUrl();
                String title = data.get(position).getTitle();
                String desc = data.get(position).getDescription();
                String teachername = data.get(position).getName();
                String time= data.get(position).getStartTime();
                boolean isOrder = data.get(position).isIsOrder();
                int type = data.get(position).getType();
                boolean isEnabled = data.get(position).isIsEnabled();
                int id = data.get(position).getID();
                String lessonStatus = data.get(position).getLessonStatus();
                Intent intent=new Intent(getContext(), BenZhouGongKaiKeXiangQingActivity.class);
                intent.putExtra("imgUrl",imgUrl);
                intent.putExtra("title",title);
                intent.putExtra("name",teachername);
                intent.putExtra("startTime", DateFormatUtils.getDateFormat4(time));
                intent.putExtra("description",desc);
                intent.putExtra("isOrder",isOrder);
                intent.putExtra("courseId",id);
                intent.putExtra("type",type);
                intent.putExtra("isEnabled",isEnabled);
                intent.putExtra("lessonStatus",lessonStatus);
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected void setData(boolean isVisibleToUser) {
        // A fresh reservation presenter is built before the first list request, whatever the value
        // of isVisibleToUser.
        liveBroadcastPresenter = new LiveBroadcastPresenter(this,getContext());
        presenter.start(ParameterMap.getFreePubLessonList(curr+"","2"));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_liverroadcast;
    }

    @Override
    public void onPause() {
        super.onPause();
        up = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(up){
            // The flag is cleared afterwards, so only the first resume after each pause reloads.
            liveBroadcastPresenter = new LiveBroadcastPresenter(this,getContext());
            curr = 1;
            presenter.start(ParameterMap.getFreePubLessonList(curr+"","2"));
            up=false;
        }
    }


    @Override
    public void setPresenter(DataSixContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        if (progressDialog != null)
            progressDialog.show();
    }

    @Override
    public void dismissLoading() {
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    public void showDataInfo(LiveBroadcastBean application) {
        // Nothing changes when the reply, its data or its list is null. A total of zero or less
        // shows the no-data layout instead of the list.
        if (application != null) {
            LiveBroadcastBean.DataBean data = application.getData();
            if (data != null) {
                List<LiveBroadcastBean.DataBean.ListBean> list = data.getList();
                int total = data.getTotal();
                if(total>0){
                    rl_no_data.setVisibility(View.GONE);
                    mSwiperefresh.setVisibility(View.VISIBLE);
                    // Example: total 9 gives 1 page, total 10 gives 1, and total 25 gives 3.
                    int allpage = (total + 9) / 10;
                    if (list != null) {
                        if (list.size()>0 ) {
                            // Page 1 replaces all rows. Loading more is switched off at once when
                            // everything fits on one page, for example with a total of 7.
                            if (curr == 1) {
                                adapter.setNewData(list);
                                //判断当前页数 与总页数关系 如果为1 说明总数加起来不到一页，所以关闭加载更多 否则就加载更多完成
                                if (allpage == 1) {
                                    adapter.loadMoreEnd();
                                } else {
                                    adapter.loadMoreComplete();
                                }
                            } else if (curr <= allpage) {
                                adapter.addData(list);
                                //判断当前页数 与总页数关系 如果大于总页数 则 结束不可以加载更多 否则就加载更多
                                adapter.loadMoreComplete();
                            } else {
                                //如果当前页数大于总页数说明 没数据
                                adapter.loadMoreEnd();
                            }
                        } else {
                            //集合没有任何数据则结束加载更多
                            adapter.loadMoreEnd();
                        }
                    }
                }else{
                    rl_no_data.setVisibility(View.VISIBLE);
                    mSwiperefresh.setVisibility(View.GONE);
                }
            }
        }
    }

    //播值预约
    @Override
    public void showTwoDataInfo(OrderOpenCourseNewBean applicationBean) {
        // On status 1 the list is fetched again from page 1 after the follow-up step; any other
        // status shows the server's message as a toast.
        if (applicationBean.getStatus() == 1) {
            if (goToClass){
              liveBroadcastPresenter.loadReservationOperating(ParameterMap.GetArticleDetail(courseId+""));
            }else{
                reservationDialog();
            }
            curr = 1;
                //网络请求
               presenter.start(ParameterMap.getFreePubLessonList(curr+"","2"));
           }else{
            if (applicationBean != null) {
                Toasty.normal(getContext(),applicationBean.getMsg()).show();
            }
        }
    }


    //视频地址
    @Override
    public void showThreeDataInfo(ReservationBean applicationBean) {
        // Only a status of 1 with data present leads into the classroom. The reply's room key
        // becomes the serial, and the user joins with user role 2 and client type "2" on port 80
        // of RoomClient.webServer.
        if (applicationBean != null && applicationBean.getStatus()==1){
            ReservationBean.DataBean data = applicationBean.getData();
            String nickName = SharedPreferencesUtil.getString(getContext(), "nickName", "");
            if (data!=null){
                String roomKey = data.getRoomKey();
                final HashMap<String, Object> params = new HashMap<>();
                params.put("host", RoomClient.webServer);
                params.put("port", 80);
                params.put("serial", roomKey);
                params.put("nickname", nickName);
                params.put("clientType", "2");
                params.put("userrole", 2);
                // The gray progress dialog shows for two seconds before joining; the join is
                // skipped if the fragment has no context by then, as happens after it is detached.
                final Dialog dialog= ProgressDialogUtil.createGray(getContext(),"进入教室中...");
                if (dialog != null) {
                    dialog.show();
                }
                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (getContext() != null) {
                            RoomClient.getInstance().joinRoom(getContext(), params);
                        }
                    }
                }, 2000);
            }
        }
    }

    /**
     * The fourth to sixth results are not used by this screen.
     */
    @Override
    public void showFourDataInfo(String s) {
    }

    @Override
    public void showFiveDataInfo(String s) {
    }

    @Override
    public void showSixDataInfo(String s) {
    }

    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder baseViewHolder) {
        // type comes from the adapter's item buttons: 1 reserves after a confirm dialog, 2
        // reserves and then enters the classroom, and 3 enters the classroom directly.
        List<LiveBroadcastBean.DataBean.ListBean> listData= adapter.getData();
        switch (type){
            case 1: //预约
                goToClass=false;
                token= SharedPreferencesUtil.getString(getContext(),"Token","");
                userId= SharedPreferencesUtil.getString(getContext(),"id","");
                listType=listData.get(position).getType();
                courseId=listData.get(position).getID();
                boolean isEnabled=listData.get(position).isIsEnabled();
                // Without a stored token the user is sent to login instead of the confirm dialog.
                if ("".equals(token)) {
                    startActivity(new Intent(getContext(), LoginNewActivity.class));
                } else {
                    showDialog(courseId,listType,isEnabled);
                }
                break;
            case 2: // 进教室
                goToClass=true;
                listType=listData.get(position).getType();
                courseId=listData.get(position).getID();
                // The lesson is reserved first; showTwoDataInfo sees goToClass and then loads the
                // classroom.
                liveBroadcastPresenter.loadOrderOpenCourse(ParameterMap.getOrderOpenCourse(courseId+"",listType+""));
                break;
            case 3: //直接进教室
                listType=listData.get(position).getType();
                courseId=listData.get(position).getID();
                liveBroadcastPresenter.loadReservationOperating(ParameterMap.GetArticleDetail(courseId+""));
                break;
        }
    }
    //确认预约对话框
    private void showDialog(int courseId,int type,boolean isEnabled) {
        // courseId, type and isEnabled are captured by the OK listener. For a lesson that is not
        // enabled, OK only shows the ended message and sends no request.
        final AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.Dialog).setView(R.layout.mydialog).create();
        dialog.show();
        dialog.getWindow().findViewById(R.id.tv_mydialog_cancel).setOnClickListener(new View.OnClickListener() { //取消
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().findViewById(R.id.tv_mydialog_ok).setOnClickListener(new View.OnClickListener() {  //确定
            @Override
            public void onClick(View v) {
                if(isEnabled){
                    liveBroadcastPresenter.loadOrderOpenCourse(ParameterMap.getOrderOpenCourse(courseId+"",type+""));
                    dialog.dismiss();
                }else{
                    Toasty.normal(getContext(),"该课程已结束").show();
                    dialog.dismiss();
                }
            }
        });
    }
    //预约系统提醒
    private void reservationDialog() {
        // The reminder closes itself after three seconds, and the Timer is cancelled inside its
        // own task so its thread stops after this single run.
        final AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.style_dialog).setView(R.layout.mytoast).create();
        dialog.show();
        Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                dialog.dismiss();
                t.cancel();
            }
        }, 3000);//3秒后自动消失对话框
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_refresh:
                // A new progress dialog is created on each tap and kept in progressDialog, so
                // later showLoading and dismissLoading calls use it; page 1 is then reloaded.
                progressDialog = ProgressDialogUtil.createGray(getContext(), "正在加载中...");
                progressDialog.show();
                curr=1;
                presenter.start(ParameterMap.getFreePubLessonList(curr+"","2"));
                break;
        }
    }
}
