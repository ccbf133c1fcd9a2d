/*
 * Shows the signed-in user's system notifications as a paged list with pull-to-refresh, drawing
 * pages from a presenter handed in through setPresenter and showing them with
 * SystemNotificationAdapter. getView reads the stored token and id and the message type from the
 * intent, setListener wires refresh and load-more, and setData creates the read-marking presenter
 * and requests the first page, so setPresenter must have run before setData. showDataInfo either
 * replaces or extends the list, decides whether more pages remain, and reports the unread ids of
 * each page. Tapping an attachment opens either an image viewer or a PDF screen.
 */
package com.caldevia.JapanVillage.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.caldevia.JapanVillage.Interfaces.MessageOnclickInterface;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.adapter.SystemNotificationAdapter;
import com.caldevia.JapanVillage.bean.GetAfterClassProgenitorBean;
import com.caldevia.JapanVillage.bean.GetFrontMsgPageListAsyncBean;
import com.caldevia.JapanVillage.contract.DataThreeContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.LearningReminderPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.fifty.tone.basemodel.utils.ServerUrlUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemNotificationActivity extends BasicActivity implements View.OnClickListener, DataThreeContract.View<GetFrontMsgPageListAsyncBean, GetAfterClassProgenitorBean, String>, MessageOnclickInterface {
    /**
     * Raw launch payload, taken from the intent's data URI or its "JMessageExtra" extra by
     * handleOpenClick.
     */
    private String data;
    /**
     * Sent with every page request; set from the "MsgType" intent extra, with 1 when the extra is
     * absent.
     */
    private int msgType;
    /**
     * Ids of the unread rows in the latest page; rebuilt on each response whose total count is
     * positive.
     */
    private ArrayList<String> msgS;
    private String userToken;
    private String userId;
    private ImageView iv_left;
    private TextView tv_title;
    private SwipeRefreshLayout swipe_refresh;
    private RecyclerView recyclerView;
    private SystemNotificationAdapter notificationAdapter;
    private RelativeLayout rl_no_data;
    /**
     * pageIndex stays 1 and is used for first-page requests; curr is the last page asked for,
     * which showDataInfo uses to choose between replacing and appending.
     */
    private int pageIndex = 1, pageSize = 10, curr = 1;
    /**
     * Set only through setPresenter; every request below goes through it.
     */
    private DataThreeContract.Presenter presenter;
    private LearningReminderPresenter learningReminderPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_system_notification;
    }

    @Override
    protected void getView() {
        // Runs before the view lookups; it only reads the intent and fills the data field.
        handleOpenClick();
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        userToken = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");
        msgType = getIntent().getIntExtra("MsgType", 1);
        iv_left = findViewById(R.id.iv_left);
        tv_title = findViewById(R.id.tv_title);
        swipe_refresh = findViewById(R.id.swipe_refresh);
        recyclerView = findViewById(R.id.recyclerView);
        rl_no_data = findViewById(R.id.rl_no_data);
        tv_title.setText("系统通知");
    }

    @Override
    protected void setListener() {
        iv_left.setOnClickListener(this);
        swipe_refresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload waits two seconds and runs only if the spinner is still showing then;
                // curr is reset so the response replaces the list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipe_refresh.isRefreshing()) {
                            pageIndex = 1;
                            curr = 1;
                            presenter.start(ParameterMap.GetFrontMsgPageListAsync(userId, msgType, pageIndex, pageSize, false));
                            // The spinner is hidden as soon as the request is sent, not when its
                            // response arrives.
                            swipe_refresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows come only from showDataInfo.
        notificationAdapter = new SystemNotificationAdapter(R.layout.item_system_notification, null, this, this);
        recyclerView.setAdapter(notificationAdapter);
        notificationAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // curr moves forward before the request, so showDataInfo treats the response as
                // page curr and appends it.
                curr++;
                presenter.start(ParameterMap.GetFrontMsgPageListAsync(userId, msgType, curr, pageSize, false));
            }
        });
    }

    @Override
    protected void setData(boolean isNetWork) {
        // Must exist before the first page arrives, because showDataInfo calls it for every
        // non-empty page.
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
                if (totalCount > 0) {
                    // A new list for each response, so only this page's unread ids are sent.
                    msgS = new ArrayList<>();
                    swipe_refresh.setVisibility(View.VISIBLE);
                    rl_no_data.setVisibility(View.GONE);
                    // For example, a total of 25 gives (25 + 9) / 10 = 3 pages. The divisor is the
                    // literal 10 rather than pageSize.
                    int pageCount = (totalCount + 9) / 10;
                    if (dataList != null) {
                        if (dataList.size() > 0) {
                            // Page 1 replaces whatever was shown; if there is only one page,
                            // load-more is switched off at once.
                            if (curr == 1) {
                                notificationAdapter.setNewData(dataList);
                                if (pageCount == 1) {
                                    notificationAdapter.loadMoreEnd();
                                } else {
                                    notificationAdapter.loadMoreComplete();
                                }
                            } else {
                                // With 25 items there are 3 pages: page 2 appends and keeps
                                // load-more on, and page 3 appends and ends it.
                                if (curr < pageCount) {
                                    notificationAdapter.addData(dataList);
                                    notificationAdapter.loadMoreComplete();
                                } else {
                                    notificationAdapter.addData(dataList);
                                    notificationAdapter.loadMoreEnd();
                                }
                            }
                            for (int i = 0; i < dataList.size(); i++) {
                                // A read id of "0" marks a message as unread.
                                if (dataList.get(i).getReadId().equals("0")) {
                                    msgS.add(dataList.get(i).getMsgId());
                                }
                            }
                            // The ids are sent in List.toString form, such as "[a, b]", and "[]"
                            // is sent when nothing on the page is unread.
                            learningReminderPresenter.getReadMsgAsync(msgS.toString());
                        } else {
                            // An empty page ends load-more, even when the total count says more
                            // pages exist.
                            notificationAdapter.loadMoreEnd();
                        }
                    } else {
                        notificationAdapter.loadMoreEnd();
                    }
                } else {
                    // A total count of zero or less shows the empty-state layout in place of the
                    // list.
                    swipe_refresh.setVisibility(View.GONE);
                    rl_no_data.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The second and third result types, and the loading hooks below, are not used by this screen.
     */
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

    /**
     * Returns the token read in getView, which is an empty string when none is stored.
     */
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
        String attachUrl = bean.getAttachUrl();//附件地址
        int attachType = bean.getAttachType();//附件类型 1图片 2pdf
        List<String> urlList = new ArrayList<>();
        urlList.add(attachUrl);
        ImageView imageView = view.findViewById(R.id.isni_img);
        switch (attachType) {
            case 1:
                new XPopup.Builder(this)
                        .asImageViewer(imageView, attachUrl, false, -1, -1, -1, false, new ImageLoader())
                        .show();
                break;
            case 2:
                // attachUrl is appended unchanged as the value of the App query parameter.
                String url = ServerUrlUtils.SERVER_URL + "/static/web/viewer.html?App=" + attachUrl;
                Intent intent = new Intent(this, LookPdfActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                break;
        }
    }

    //实现自定义ImageLoader:
    class ImageLoader implements XPopupImageLoader {
        /**
         * Loads the image at its original size, with a placeholder. Any exception is swallowed, so
         * a failed load leaves the view as it was.
         */
        @Override
        public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
            try {
                Glide.with(imageView).load(uri).apply(new RequestOptions().placeholder(R.mipmap.def_dajiaderiyu).override(Target.SIZE_ORIGINAL)).into(imageView);
            }catch (Exception e){}
        }

        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            try {
                // Blocks until Glide has downloaded the file. Any failure is printed and null is
                // returned.
                return Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Prefers the intent's data URI and falls back to the "JMessageExtra" extra, returning early
     * when both are empty. The JSON is then parsed for n_extras, rom_type and msg_id; optString
     * gives "" for a missing n_extras, which skips the nested parse. The parsed values stay in
     * local variables, and JSONException is printed and ignored.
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
                // This checks the raw text only; if "type" appears but is not a key, getInt throws
                // and the catch below handles it.
                if (extras.contains("type")) {
                    int type = jsonObject_type.getInt("type");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
