package com.caldevia.JapanVillage.activity.message;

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
import com.caldevia.JapanVillage.Interfaces.MessageOnclickInterface;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.adapter.RewardReminderAdapter;
import com.caldevia.JapanVillage.bean.GetAfterClassProgenitorBean;
import com.caldevia.JapanVillage.bean.GetFrontMsgPageListAsyncBean;
import com.caldevia.JapanVillage.contract.DataThreeContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.LearningReminderPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ParameterMap;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged list of reward reminders; replaces the list on the first page, appends on later pages, and
 * reports this page's unread messages as read.
 */
public class RewardReminderActivity extends BasicActivity implements View.OnClickListener, DataThreeContract.View<GetFrontMsgPageListAsyncBean, GetAfterClassProgenitorBean, String>, MessageOnclickInterface {
    private String data;
    private int msgType;
    private ArrayList<String> msgS;
    private String userToken;
    private String userId;
    private ImageView iv_left;
    private TextView tv_title;
    private SwipeRefreshLayout swipe_refresh;
    private RecyclerView recyclerView;
    private RewardReminderAdapter rewardReminderAdapter;
    private RelativeLayout rl_no_data;
    /**
     * curr is the page last requested. showDataInfo reads it to decide between replacing and
     * appending, so it must be updated before each request is sent.
     */
    private int pageIndex = 1, pageSize = 10, curr = 1;
    private DataThreeContract.Presenter presenter;
    private LearningReminderPresenter learningReminderPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reward_reminder;
    }

    @Override
    protected void getView() {
        // Runs before the intent extras are read. It returns early when the intent carries neither
        // a data URI nor a "JMessageExtra" extra.
        handleOpenClick();
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        userToken = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");
        // Defaults to message type 5 when the launcher passes no "MsgType".
        msgType = getIntent().getIntExtra("MsgType", 5);
        iv_left = findViewById(R.id.iv_left);
        tv_title = findViewById(R.id.tv_title);
        swipe_refresh = findViewById(R.id.swipe_refresh);
        recyclerView = findViewById(R.id.recyclerView);
        rl_no_data = findViewById(R.id.rl_no_data);
        tv_title.setText("奖励提醒");
    }

    @Override
    protected void setListener() {
        iv_left.setOnClickListener(this);
        swipe_refresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload fires 2 seconds after the pull and only if the spinner is still
                // showing. The spinner is cleared as soon as the request is sent, not when the
                // response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipe_refresh.isRefreshing()) {
                            pageIndex = 1;
                            // Resetting curr to 1 makes the response replace the list rather than
                            // append to it.
                            curr = 1;
                            presenter.start(ParameterMap.GetFrontMsgPageListAsync(userId, msgType, pageIndex, pageSize, false));
                            swipe_refresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        rewardReminderAdapter = new RewardReminderAdapter(R.layout.item_reward_reminder, null, this, this);
        recyclerView.setAdapter(rewardReminderAdapter);
        rewardReminderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request so the response is handled as page curr.
                curr++;
                presenter.start(ParameterMap.GetFrontMsgPageListAsync(userId, msgType, curr, pageSize, false));
            }
        });
    }

    @Override
    protected void setData(boolean isNetWork) {
        // Must exist before the first response arrives, because showDataInfo calls it on every
        // non-empty page. presenter itself must already have been set through setPresenter.
        learningReminderPresenter = new LearningReminderPresenter(this, this);
        presenter.start(ParameterMap.GetFrontMsgPageListAsync(userId, msgType, pageIndex, pageSize, false));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public void setPresenter(DataThreeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDataInfo(GetFrontMsgPageListAsyncBean getFrontMsgPageListAsyncBean) {
        if (getFrontMsgPageListAsyncBean != null) {
            GetFrontMsgPageListAsyncBean.DataBean data = getFrontMsgPageListAsyncBean.getData();
            if (data != null) {
                int totalCount = data.getTotalCount();
                List<GetFrontMsgPageListAsyncBean.DataBean.DataListBean> dataList = data.getDataList();
                // A total of 0 or less shows the empty view. A null bean or null data changes
                // nothing on screen.
                if (totalCount > 0) {
                    msgS = new ArrayList<>();
                    swipe_refresh.setVisibility(View.VISIBLE);
                    rl_no_data.setVisibility(View.GONE);
                    // For example, 25 items gives (25 + 9) / 10 = 3 pages. The divisor is the
                    // literal 10, not pageSize.
                    int pageCount = (totalCount + 9) / 10;
                    if (dataList != null) {
                        if (dataList.size() > 0) {
                            if (curr == 1) {
                                rewardReminderAdapter.setNewData(dataList);
                                if (pageCount == 1) {
                                    rewardReminderAdapter.loadMoreEnd();
                                } else {
                                    rewardReminderAdapter.loadMoreComplete();
                                }
                            } else {
                                if (curr < pageCount) {
                                    rewardReminderAdapter.addData(dataList);
                                    rewardReminderAdapter.loadMoreComplete();
                                } else {
                                    rewardReminderAdapter.addData(dataList);
                                    rewardReminderAdapter.loadMoreEnd();
                                }
                            }
                            // Collects only this page's items whose readId is "0", so earlier
                            // pages are not reported again.
                            for (int i = 0; i < dataList.size(); i++) {
                                if (dataList.get(i).getReadId().equals("0")) {
                                    msgS.add(dataList.get(i).getMsgId());
                                }
                            }
                            // ArrayList.toString sends the IDs as "[12, 15]". It still sends "[]"
                            // when every item on the page is already read.
                            learningReminderPresenter.getReadMsgAsync(msgS.toString());
                        } else {
                            // An empty page stops further load-more requests.
                            rewardReminderAdapter.loadMoreEnd();
                        }
                    } else {
                        rewardReminderAdapter.loadMoreEnd();
                    }
                } else {
                    swipe_refresh.setVisibility(View.GONE);
                    rl_no_data.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void showTwoDataInfo(GetAfterClassProgenitorBean getAfterClassProgenitorBean) {

    }

    @Override
    public void showThreeDataInfo(String s) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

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
    public void onClick(GetFrontMsgPageListAsyncBean.DataBean.DataListBean.AttachListBean bean, View view, int position) {

    }

    /**
     * Reads the push payload from the intent's data URI, or else from the "JMessageExtra" extra.
     * Malformed JSON is only logged and does not stop the screen from opening.
     */
    private void handleOpenClick() {
        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(data) && getIntent().getExtras() != null) {
            data = getIntent().getExtras().getString("JMessageExtra");
        }
        if (TextUtils.isEmpty(data)) {
            return;
        }
        JSONObject jsonObject = null;
        String extras = "";
        try {
            jsonObject = new JSONObject(data);
            extras = jsonObject.optString("n_extras");
            int rom_type = jsonObject.optInt("rom_type");
            String msg_id = jsonObject.optString("msg_id");
            if (!TextUtils.isEmpty(extras)) {
                JSONObject jsonObject_type = new JSONObject(extras);
                if (extras.contains("type")) {
                    int type = jsonObject_type.getInt("type");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
