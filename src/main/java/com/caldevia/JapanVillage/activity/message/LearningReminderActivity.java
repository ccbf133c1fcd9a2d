/*
 * Shows a paged list of reminder messages of one kind, chosen by the MsgType extra, and routes
 * taps on them to other screens. Requests go out through the DataThreeContract presenter and the
 * LearningReminderPresenter. Results come back through the three show...DataInfo callbacks: the
 * page list, the after-class homework data and the mark-as-read reply. The page index curr is
 * shared by refresh, load-more and resume, and showDataInfo reads it to decide whether to replace
 * or append rows. A tapped unread message is marked read, and result code 113 can be passed back
 * to the caller before finishing.
 */
package com.caldevia.JapanVillage.activity.message;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.activity.MeiRiYiJuDetailsActivity;
import com.caldevia.JapanVillage.activity.RecordDetailsActivity;
import com.caldevia.JapanVillage.activity.WebViewActivity;
import com.caldevia.JapanVillage.activity.personalcenter.DoTheHomeworkActivity;
import com.caldevia.JapanVillage.adapter.LearningReminderAdapter;
import com.caldevia.JapanVillage.bean.GetAfterClassProgenitorBean;
import com.caldevia.JapanVillage.bean.GetFrontMsgPageListAsyncBean;
import com.caldevia.JapanVillage.contract.DataThreeContract;
import com.caldevia.JapanVillage.events.GoToAppointmentSuccess;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.LearningReminderPresenter;
import com.caldevia.JapanVillage.utils.Constants;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for three reply types: the paged message bean, the after-class bean, and a raw
 * JSON string from the read request.
 */
public class LearningReminderActivity extends BasicActivity implements View.OnClickListener, DataThreeContract.View<GetFrontMsgPageListAsyncBean, GetAfterClassProgenitorBean, String>, ItemClickInterfaces {

    private SwipeRefreshLayout swipe_refresh;
    private RelativeLayout rl_no_data;
    private RecyclerView recyclerView;
    private ImageView iv_left;
    private Dialog dialogProgress;
    private String userId;
    private String userToken;
    /**
     * First page number, used only by setData; later requests use curr instead, so this field
     * never changes.
     */
    private int pageIndex = 1;
    /**
     * Rows requested per page; the page count in showDataInfo uses its own literal 10 rather than
     * this field.
     */
    private int pageSize = 10;
    /**
     * Page currently being loaded: reset to 1 on refresh and resume and incremented on load-more;
     * showDataInfo reads it to choose between setNewData and addData.
     */
    private int curr = 1;
    private LearningReminderAdapter learningReminderAdapter;
    private DataThreeContract.Presenter presenter;
    private LearningReminderPresenter learningReminderPresenter;
    private int msgType;
    /**
     * Holds the single message id to mark read; its toString form, such as [abc] for id abc, is
     * the string passed to getReadMsgAsync.
     */
    private ArrayList<String> msgS;
    /**
     * Set when the activity pauses so that the next onResume reloads page 1; it is false before
     * the first pause, which leaves the initial load to setData.
     */
    private boolean up;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_learningreminder;
    }

    @Override
    protected void getView() {
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        userToken = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");
        // Defaults to 0 when the extra is missing, which shows the second title below; the value
        // is still sent as the message type in every page request.
        msgType = getIntent().getIntExtra("MsgType", 0);
        iv_left = findViewById(R.id.iv_left);
        TextView tv_title = findViewById(R.id.tv_title);
        swipe_refresh = findViewById(R.id.swipe_refresh);
        recyclerView = findViewById(R.id.recyclerView);
        rl_no_data = findViewById(R.id.rl_no_data);
        if (msgType == 2) {
            tv_title.setText("学习提醒");
        } else {
            tv_title.setText("聊天提醒");
        }


        dialogProgress = ProgressDialogUtil.create(this, "加载中...");
    }

    @Override
    protected void setListener() {

        msgS = new ArrayList<>();
        iv_left.setOnClickListener(this);

        //刷新的监听事件
        swipe_refresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits two seconds before reloading, and the isRefreshing check skips the reload
                // if the spinner was stopped meanwhile. Setting curr to 1 makes showDataInfo
                // replace the list instead of appending to it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipe_refresh.isRefreshing()) {
                            curr = 1;
                            presenter.start(ParameterMap.GetFrontMsgPageListAsync(userId, msgType, curr, pageSize, false));
                            swipe_refresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });

        //列表初始化
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Passes this activity as the ItemClickInterfaces callback, so the adapter can call
        // itemClickInterfaces with a position and a type; tv_text taps go through the child click
        // listener below instead.
        learningReminderAdapter = new LearningReminderAdapter(R.layout.item_learningreminder, null, this,this);
        recyclerView.setAdapter(learningReminderAdapter);

        //列表元素的监听
        learningReminderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every adapter row is a DataListBean, as filled in by
                // showDataInfo.
                GetFrontMsgPageListAsyncBean.DataBean.DataListBean dataListBean = (GetFrontMsgPageListAsyncBean.DataBean.DataListBean) learningReminderAdapter.getData().get(position);
                GetFrontMsgPageListAsyncBean.DataBean.DataListBean.TriggerVMBean triggerVM = dataListBean.getTriggerVM();
                int action = triggerVM.getAction();
                int primaryCode = triggerVM.getPrimaryCode();
                int secondaryCode = triggerVM.getSecondaryCode();
                Long primaryData = triggerVM.getSecondaryData();
                String readId = dataListBean.getReadId();
                String msgId = dataListBean.getMsgId();
                // Reset to just this message so the read request carries one id.
                msgS.clear();
                msgS.add(msgId);
                if (view.getId() == R.id.tv_text) {
                    // Taps on the text react only to action 1 with primary code 3. Within that
                    // case the secondary code picks the screen to open, and whatever it picks, an
                    // unread message is then marked read.
                    if (action == 1 && primaryCode == 3) {
                        if (secondaryCode == 2001 || secondaryCode == 2002) {

                        } else if (secondaryCode == 3001) {  //跳转到每日一聚
                            Intent intent = new Intent(LearningReminderActivity.this, MeiRiYiJuDetailsActivity.class);
                            intent.putExtra("id", primaryData.intValue());
                            startActivity(intent);
                        } else if (secondaryCode == 3002) {   //跳转到每日一聚学习完成页面
                            Intent intent = new Intent(LearningReminderActivity.this, RecordDetailsActivity.class);
                            intent.putExtra("Id", primaryData.intValue());
                            intent.putExtra("IsNews", true);
                            startActivity(intent);
                        }
                        // A read id of "0" marks an unread message; readId is expected to be
                        // non-null here, since equals is called on it.
                        if (readId.equals("0")) {
                            learningReminderPresenter.getReadMsgAsync(msgS.toString());
                        }
                    }
                }
            }
        });

        //列表的上拉加载
        learningReminderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances to the next page before requesting it, so showDataInfo appends the rows
                // because curr is then above 1.
                curr++;
                presenter.start(ParameterMap.GetFrontMsgPageListAsync(userId, msgType, curr, pageSize, false));
            }
        });

    }

    @Override
    protected void setData(boolean isNetWork) {
        learningReminderPresenter = new LearningReminderPresenter(this,this);
        // Relies on presenter having been set through setPresenter by this point; the first
        // request always asks for page 1 via pageIndex.
        presenter.start(ParameterMap.GetFrontMsgPageListAsync(userId, msgType, pageIndex, pageSize, false));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(DataThreeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        if (dialogProgress != null) {
            dialogProgress.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (dialogProgress != null && dialogProgress.isShowing()) {
            dialogProgress.dismiss();
        }
    }

    @Override
    public void showDataInfo(GetFrontMsgPageListAsyncBean bean) {
        if (bean != null) {
            GetFrontMsgPageListAsyncBean.DataBean data = bean.getData();
            if (data != null) {
                int totalCount = data.getTotalCount();
                List<GetFrontMsgPageListAsyncBean.DataBean.DataListBean> dataList = data.getDataList();
                if (totalCount > 0) {
                    swipe_refresh.setVisibility(View.VISIBLE);
                    rl_no_data.setVisibility(View.GONE);
                    // Pages are counted as 10 items each. For example, 25 items gives (25 + 9) / 10
                    // = 3, so pages 1 and 2 allow more loading and page 3 ends it.
                    int td = (totalCount + 9) / 10;
                    if (dataList != null) {
                        if (dataList.size() > 0) {
                            // Page 1, whether from the first load, a refresh or a resume, replaces
                            // all rows; later pages append.
                            if (curr == 1) {
                                learningReminderAdapter.setNewData(dataList);
                                if (td == 1) {
                                    learningReminderAdapter.loadMoreEnd();
                                } else {
                                    learningReminderAdapter.loadMoreComplete();
                                }
                            } else {
                                // With curr below td more pages remain, for example curr 2 of td
                                // 3; reaching td ends load-more.
                                if (curr < td) {
                                    learningReminderAdapter.addData(dataList);
                                    learningReminderAdapter.loadMoreComplete();
                                } else {
                                    learningReminderAdapter.addData(dataList);
                                    learningReminderAdapter.loadMoreEnd();
                                }
                            }
                        } else {
                            learningReminderAdapter.loadMoreEnd();
                        }
                    } else {
                        learningReminderAdapter.loadMoreEnd();
                    }
                } else {
                    swipe_refresh.setVisibility(View.GONE);
                    rl_no_data.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void showTwoDataInfo(GetAfterClassProgenitorBean bean) {
        if (bean != null) {
            GetAfterClassProgenitorBean.DataBean data = bean.getData();
            if (data != null) {
                String afterClassSate = data.getAfterClassSate();
                int afterClass_CourseWareId = data.getAfterClass_CourseWareId();
                int courseArrangeID = data.getCourseArrangeID();
                String courseArrangeType = data.getCourseArrangeType();
                int courseWareId = data.getCourseWareId();
                int teacherId = data.getTeacherId();
                String title = data.getTitle();
                Intent intent = new Intent(this, DoTheHomeworkActivity.class);
                intent.putExtra("afterClassSate", afterClassSate);
                intent.putExtra("afterClass_courseWareId", afterClass_CourseWareId + "");
                intent.putExtra("courseArrangeID", courseArrangeID + "");
                intent.putExtra("courseArrangeType", courseArrangeType + "");
                intent.putExtra("courseWareId", courseWareId + "");
                intent.putExtra("CourseWareName", title + "");
                intent.putExtra("teacherId", teacherId + "");
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        up = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (up) {
            curr = 1;
            presenter.start(ParameterMap.GetFrontMsgPageListAsync(userId, msgType, curr, pageSize, false));
            up = false;
        }
    }

    @Override
    public void showThreeDataInfo(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            String bean_msg = JsonUtils.getString(msg, "Msg", "");
            boolean bean_data = JsonUtils.getBoolean(msg, "Data", false);
            if (bean_data) {

            } else {
                Toasty.normal(this, bean_msg).show();
            }
            msgS.clear();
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
    public void itemClickInterfaces(int position, int type, BaseViewHolder helper) {
        GetFrontMsgPageListAsyncBean.DataBean.DataListBean dataListBean = (GetFrontMsgPageListAsyncBean.DataBean.DataListBean) learningReminderAdapter.getData().get(position);
        GetFrontMsgPageListAsyncBean.DataBean.DataListBean.TriggerVMBean triggerVM = dataListBean.getTriggerVM();
        int secondaryCode = triggerVM.getSecondaryCode();
        int id = secondaryCode;
        Long primaryData = triggerVM.getPrimaryData();
        String readId = dataListBean.getReadId();
        String msgId = dataListBean.getMsgId();
        msgS.clear();
        msgS.add(msgId);
        if (readId.equals("0")) {
            learningReminderPresenter.getReadMsgAsync(msgS.toString());
        }
        switch (type) {
            case 1:
                EventBus.getDefault().post(new GoToAppointmentSuccess(true));
                setResult(113);
                finish();
                break;
            case 2:
                // Sends the secondary code and the primary data as strings; a null primaryData
                // becomes "null".
                learningReminderPresenter.getAfterClassProgenitor(ParameterMap.GetAfterClassProgenitor(id+"", primaryData+""));
                break;
            case 3:
                if (triggerVM != null) {
                    String jumpUrl = triggerVM.getJumpUrl();
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("url", jumpUrl);
                    intent.putExtra("IsRefresh", false);
                    startActivityForResult(intent, Constants.JUMP_TYPE_APPOINTMENT);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 112 && resultCode == 113){
            setResult(113);
            finish();
        }
    }
}
