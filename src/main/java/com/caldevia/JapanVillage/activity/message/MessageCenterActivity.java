/*
 * Shows the user's message categories in a pull-to-refresh list and opens a different screen for
 * each category tapped. The list data comes from a presenter that this activity receives through
 * setPresenter. setData, a pull-down refresh and each resume after a pause all ask that presenter
 * to start a request built from the stored user id, and the results come back through
 * showDataInfo. The token and id are read from shared preferences and handed back through
 * loadUserToken and loadId. A chat link path is looked up once from a cached URL list and used
 * when a chat entry is tapped.
 */
package com.caldevia.JapanVillage.activity.message;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.activity.WebViewActivity;
import com.caldevia.JapanVillage.adapter.MessageCenterAdapter;
import com.caldevia.JapanVillage.bean.GetUrlListBean;
import com.caldevia.JapanVillage.bean.MessageCenterBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.MessageCenterPresenter;
import com.caldevia.JapanVillage.utils.ACache;
import com.caldevia.JapanVillage.utils.Constants;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.fifty.tone.basemodel.utils.ServerUrlUtils;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.WebViewInterface;

import java.util.List;

/**
 * 消息中心
 */

public class MessageCenterActivity extends BasicActivity implements DataContract.View<MessageCenterBean> {

    @BindView(R.id.top_back)
    ImageView topBack;
    @BindView(R.id.message_set_img)
    ImageView messageSetImg;
    @BindView(R.id.message_set_linear)
    LinearLayout messageSetLinear;
    @BindView(R.id.top_linear)
    LinearLayout topLinear;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Loading dialog used by showLoading and dismissLoading; it stays null until getView creates
     * it, and both methods allow for that.
     */
    private Dialog progressDialog;

    /**
     * Set only through setPresenter; every presenter.start call in this class needs it to be
     * non-null by then.
     */
    private DataContract.Presenter presenter;
    private MessageCenterAdapter adapter;
    private String userId;
    private String token;
    private MessageCenterPresenter centerPresenter;
    /**
     * True after onPause, so onResume reloads only when the user comes back to this screen, not on
     * the first resume that follows setData's own load.
     */
    private boolean up = false;
    /**
     * Path appended to ServerUrlUtils.SERVER_URL for chat entries; stays null when the cache or
     * its entry is absent, and the chat tap then falls back to WebViewInterface.msg_url.
     */
    private String home_28_value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void getView() {
        ButterKnife.bind(this);
        // Token and id default to empty strings when nothing is stored, so later requests are
        // still built, with an empty user id.
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");
        progressDialog = ProgressDialogUtil.create(this, "正在加载中...");

        ACache mCache = ACache.get(this, "H5Url");
        if (mCache != null) {
            // The cached object is cast without a check, so whatever is stored under this key must
            // be a GetUrlListBean; a missing cache or object leaves home_28_value null.
            GetUrlListBean getUrlListBean = (GetUrlListBean) mCache.getAsObject("GetUrlListBean");
            if (getUrlListBean != null) {
                home_28_value = SystemUtils.searchObjectByKey(getUrlListBean.getData().getUrlS(), "home_28");
            }
        }

        // White status and navigation bars with dark status icons; titleBar pads topLinear so the
        // header is not drawn under the status bar.
        ImmersionBar.with(this)
                .transparentNavigationBar()
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.white)
                .titleBar(topLinear)
                .init();

        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent,
                R.color.colorPrimary, R.color.colorAccent);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts with no rows; showDataInfo fills it once the presenter delivers data.
        adapter = new MessageCenterAdapter(R.layout.item_message, null, this);
        recyclerView.setAdapter(adapter);

        //小圈圈刷新数据
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新数据
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefresh.isRefreshing()) {
                            presenter.start(ParameterMap.GetUnReadCountListAsync(userId, 5));
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageCenterBean.DataBean dataBean = (MessageCenterBean.DataBean) adapter.getData().get(position);
                // msgType picks the target screen; a value other than 1 to 5 opens nothing.
                int msgType = dataBean.getMsgType();
                if (msgType == 2 || msgType == 4) {
                    //课程
                    Intent intent = new Intent(MessageCenterActivity.this, LearningReminderActivity.class);
                    intent.putExtra("MsgType", msgType);
                    // Started for a result under Constants.JUMP_TYPE_APPOINTMENT; onActivityResult
                    // closes this screen only for request code 112 with result code 113.
                    startActivityForResult(intent, Constants.JUMP_TYPE_APPOINTMENT);
                } else if (msgType == 3) {
                    //聊天
                    Intent iChat = new Intent(MessageCenterActivity.this, WebViewActivity.class);
                    // Example: with home_28_value "/chat" the page is SERVER_URL + "/chat"; with
                    // null or empty it is WebViewInterface.msg_url.
                    iChat.putExtra("url", TextUtils.isEmpty(home_28_value) ? WebViewInterface.msg_url : ServerUrlUtils.SERVER_URL + home_28_value);
                    startActivity(iChat);
                } else if (msgType == 1) {
                    //系统
                    Intent intent = new Intent(MessageCenterActivity.this, SystemNotificationActivity.class);
                    intent.putExtra("MsgType", msgType);
                    startActivity(intent);
                } else if (msgType == 5) {
                    //奖励
                    Intent intent = new Intent(MessageCenterActivity.this, RewardReminderActivity.class);
                    intent.putExtra("MsgType", msgType);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code leaves this screen open.
        if (requestCode == 112 && resultCode == 113) {
            this.finish();
        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void setData(boolean isNetWork) {
        // Created with this activity as its view; the next line needs presenter to have been set
        // through setPresenter by then.
        centerPresenter = new MessageCenterPresenter(this, this);
        presenter.start(ParameterMap.GetUnReadCountListAsync(userId, 5));
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        // Dialog calls on a destroyed activity's window can throw, so both loading methods skip
        // them once the activity is destroyed.
        if (!isDestroyed()) {
            if (progressDialog != null) {
                progressDialog.show();
            }
        }
    }

    @Override
    public void dismissLoading() {
        if (!isDestroyed()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void errorView() {
    }

    @Override
    public void showDataInfo(MessageCenterBean centerBean) {
        if (centerBean != null) {
            List<MessageCenterBean.DataBean> data = centerBean.getData();
            // A null or empty list leaves the rows already shown in place instead of clearing
            // them.
            if (data != null && data.size() > 0) {
                adapter.setNewData(data);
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
            // Re-reads the credentials so that values changed while another screen was in front
            // are used, then reloads the list.
            token = SharedPreferencesUtil.getString(this, "Token", "");
            userId = SharedPreferencesUtil.getString(this, "id", "");
            presenter.start(ParameterMap.GetUnReadCountListAsync(userId, 5));
            up = false;
        }
    }

    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

    @OnClick({R.id.top_back, R.id.message_set_img, R.id.message_set_linear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            // The settings image and the row around it both open MessageSetActivity.
            case R.id.message_set_img:
            case R.id.message_set_linear:
                startActivity(new Intent(this, MessageSetActivity.class));
                break;
        }
    }
}
