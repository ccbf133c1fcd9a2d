/*
 * Shows the user's promotion progress and history and lets them apply to move up a level. setData
 * builds a PromotionClassPresenter and starts the first load, whose result arrives in
 * showDataInfo. showDataInfo fills a header (current level, ring progress, next level, advance
 * button), replaces the list of message strings and caches level, class counts, report id and
 * promotion state in fields. Those cached fields drive onClick, the confirmation dialog and
 * submitshenqing, which posts the application and reloads through classPresenter when the server
 * reports success. A state of 0 in the data opens a congratulation dialog and posts reportId back,
 * while the token and id read from SharedPreferences go into every request header and are exposed
 * through loadUserToken and loadId.
 */
package com.caldevia.JapanVillage.activity.reservation;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.adapter.PromotionClassAdapter;
import com.caldevia.JapanVillage.bean.CourseappJinJiKeSubmitBean;
import com.caldevia.JapanVillage.bean.PromotionClassListBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.PromotionClassPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.utils.VpSwipeRefreshLayout;
import com.caldevia.JapanVillage.view.ColorfulRingProgressView;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * Serves as the data view for the presenter and also as the click listener for the header's
 * advance button and the right title text.
 */
public class PromotionClassActivity extends BasicActivity implements DataContract.View<PromotionClassListBean>, ItemClickInterfaces, View.OnClickListener {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    VpSwipeRefreshLayout swipeRefresh;
    /**
     * presenter is assigned only through setPresenter and is used once, to start the first load;
     * classPresenter is the instance built in setData, and the later reloads (swipe refresh and a
     * successful submission) go through it.
     */
    private DataContract.Presenter presenter;
    /**
     * Session values read from SharedPreferences with empty-string defaults; getView reads them
     * first and onResume reads them again, so the request headers and loadUserToken/loadId use the
     * current values.
     */
    private String token;
    private View view_header;
    private TextView pc_current_level;
    private ColorfulRingProgressView pc_progress;
    private TextView pc_current_count;
    private TextView pc_level_count;
    private TextView pc_next_level;
    private LinearLayout pc_advance_btn;
    private ImageView pc_advance_img;
    private TextView pc_advance_remark;
    private AlertDialog promotionDialog;
    private PromotionClassAdapter classAdapter;
    private Dialog progressDialog;
    private String id;
    private View view_footer;
    private LinearLayout footer_layout;
    private LinearLayout no_data_linear;
    /**
     * level, needFinishClass, hasFinishedClass, state, reportId, jinJiState and costLesson are
     * copied from the most recent showDataInfo and are later read by onClick, the dialogs and the
     * two requests.
     */
    private int level;
    private double needFinishClass;
    private PromotionClassPresenter classPresenter;
    private double hasFinishedClass;
    private int state;
    private int reportId;
    private TextView pc_dialog_remark;
    private TextView pc_dialog_btn;
    private TextView pc_dialog_cancel_btn;
    private int jinJiState;
    private int costLesson;
    private AlertDialog overdueDialog;
    /**
     * Kept as a field so the success dialog's close button can pause the endless rotation; each
     * success dialog replaces it with a new animator.
     */
    private ObjectAnimator animator;
    private AlertDialog successfulDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_promotion_class;
    }

    @Override
    protected void getView() {
        // The header and footer inflated here are attached in setListener and filled in
        // showDataInfo, so they must exist before either runs.
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        ButterKnife.bind(this);
        token = SharedPreferencesUtil.getString(this, "Token", "");
        id = SharedPreferencesUtil.getString(this, "id", "");
        Log.d("debug", "---id-->" + id);
        // The footer holds two alternatives, footer_layout and no_data_linear; showDataInfo makes
        // exactly one of them visible.
        view_footer = View.inflate(this, R.layout.promotion_class_footer, null);
        View view = view_footer.findViewById(R.id.footer_layout);
        footer_layout = (LinearLayout) view;
        View footer_view = view_footer.findViewById(R.id.no_data_linear);
        no_data_linear = (LinearLayout) footer_view;
        // The header's views are looked up once and kept in fields so showDataInfo can rewrite
        // them on every load.
        view_header = View.inflate(this, R.layout.promotion_class_header, null);
        View currentLevel = view_header.findViewById(R.id.pc_current_level);
        pc_current_level = (TextView) currentLevel;
        View progress = view_header.findViewById(R.id.pc_progress);
        pc_progress = (ColorfulRingProgressView) progress;
        View count = view_header.findViewById(R.id.pc_current_count);
        pc_current_count = (TextView) count;
        View levelCount = view_header.findViewById(R.id.pc_level_count);
        pc_level_count = (TextView) levelCount;
        View nextLevel = view_header.findViewById(R.id.pc_next_level);
        pc_next_level = (TextView) nextLevel;
        View advance_btn = view_header.findViewById(R.id.pc_advance_btn);
        pc_advance_btn = (LinearLayout) advance_btn;
        View advance_img = view_header.findViewById(R.id.pc_advance_img);
        pc_advance_img = (ImageView) advance_img;
        View advance_remark = view_header.findViewById(R.id.pc_advance_remark);
        pc_advance_remark = (TextView) advance_remark;
        tvTitle.setText("晋级课");
        tvRight.setText("晋级说明");
        // Both clicks are handled by this activity's onClick, which switches on the view id.
        pc_advance_btn.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        // Created once and reused: setData shows it and dismissLoading hides it only if it is
        // still showing.
        progressDialog = ProgressDialogUtil.createGray(this, "正在加载中...");

    }


    @Override
    protected void setListener() {
        // The adapter starts with a null list; the header and footer are added after setAdapter,
        // and rows appear only once showDataInfo calls setNewData.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        classAdapter = new PromotionClassAdapter(R.layout.promotion_class_item, null, this, this);
        recyclerView.setAdapter(classAdapter);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        classAdapter.addHeaderView(view_header);
        classAdapter.addFooterView(view_footer);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload waits 2000 ms and happens only if the spinner is still active; the
                // spinner is stopped right after loadData is called, not when the new data
                // arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefresh.isRefreshing()) {
                            classPresenter.loadData("");
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    protected void setData(boolean isNetWork) {
        // The gray loading dialog stays up until dismissLoading runs.
        if (progressDialog != null) {
            progressDialog.show();
        }
        // classPresenter must exist before any swipe refresh or successful submission, since both
        // reload through it.
        classPresenter = new PromotionClassPresenter(this, this);
        // presenter is assigned only in setPresenter, so that call must already have happened by
        // this point, or this line throws a NullPointerException.
        presenter.start("");

    }

    @Override
    protected void onResume() {
        super.onResume();
        token = SharedPreferencesUtil.getString(this, "Token", "");
        id = SharedPreferencesUtil.getString(this, "id", "");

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
    public void showDataInfo(PromotionClassListBean promotionClassListBean) {
        Log.d("debug", "晋级课历史----》" + String.valueOf(promotionClassListBean.getData().getMsgList()));
        PromotionClassListBean.DataBean data = promotionClassListBean.getData();
        level = data.getLevel();
        pc_current_level.setText("当前等级：LV " + level);
        needFinishClass = data.getNeedFinishClass();
        hasFinishedClass = data.getHasFinishedClass();
        state = data.getState();
        reportId = data.getReportId();
        // The congratulation dialog opens before reportId is posted, and level must already be
        // updated above because the dialog text reads it.
        if (state == 0) {
            showSuccessfulPromotionDialog();
            successfulPromotion();
        }
        pc_level_count.setText("/ " + SystemUtils.doubleTrans(needFinishClass));
        pc_current_count.setText("" + SystemUtils.doubleTrans(hasFinishedClass));
        //总百分比 检完成百分比
        pc_progress.setProportion((float) 360 / (int) needFinishClass);
        pc_progress.setPercent(-(int) hasFinishedClass);
        // Level 10 is treated as the top level: the advance button becomes INVISIBLE, which keeps
        // its space in the header, and the next-level text is replaced.
        if (level == 10) {
            pc_next_level.setText("已为最高等级");
            pc_advance_btn.setVisibility(View.INVISIBLE);
        } else {
            pc_next_level.setText("下一级 LV" + data.getTargetLevel());
            pc_advance_btn.setVisibility(View.VISIBLE);

        }
        jinJiState = data.getJinJiState();
        costLesson = data.getCostLesson();
        // States 0 and 1 both get the red free-promotion look and differ only in whether the extra
        // image shows; state 2 turns grey. Any other value leaves the button as the previous load
        // set it.
        switch (jinJiState) {
            case 0:
                pc_advance_img.setVisibility(View.VISIBLE);
                pc_advance_remark.setText("免费晋级");
                pc_advance_remark.setTextColor(getResources().getColor(R.color.color_FD5656));
                pc_advance_btn.setBackgroundResource(R.mipmap.rectangle7);
                break;

            case 1:
                pc_advance_img.setVisibility(View.GONE);
                pc_advance_remark.setText("免费晋级");
                pc_advance_remark.setTextColor(getResources().getColor(R.color.color_FD5656));
                pc_advance_btn.setBackgroundResource(R.mipmap.rectangle7);
                break;

            case 2:
                pc_advance_img.setVisibility(View.GONE);
                pc_advance_remark.setText("晋级中");
                pc_advance_remark.setTextColor(getResources().getColor(R.color.color_d2d1d5));
                pc_advance_btn.setBackgroundResource(R.mipmap.rectangle7_gray);
                break;
        }
        List<String> msgList = promotionClassListBean.getData().getMsgList();
        // Null and empty lists both reach the else branch; the list is still replaced so old rows
        // disappear, and the footer swaps to the no-data view.
        if (msgList != null && msgList.size() > 0) {
            classAdapter.setNewData(msgList);
            no_data_linear.setVisibility(View.GONE);
            footer_layout.setVisibility(View.VISIBLE);
        } else {
            classAdapter.setNewData(msgList);
            no_data_linear.setVisibility(View.VISIBLE);
            footer_layout.setVisibility(View.GONE);
        }

        // The whole history arrives in one response, so the adapter is told there is nothing more
        // to load.
        classAdapter.loadMoreEnd();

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
    public void errorView() {

    }

    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder helper) {

    }

    @Override
    public void onClick(View v) {
        // Uses jinJiState from the last showDataInfo: 0 and 1 open the confirmation dialog and 2
        // only shows a toast. Before any data has loaded, the field is still 0.
        switch (v.getId()){
            case R.id.pc_advance_btn:
                switch (jinJiState){
                    case 0:
                        showPromotionDialog(jinJiState);
                        break;

                    case 1:
                        showPromotionDialog(jinJiState);
                        break;

                    case 2:
                        Toasty.normal(this, "晋级申请已提交").show();
                        break;
                }

                break;

                case R.id.tv_right:
                    // Opens the static description screen.
                    jumpToActivity(PromotionClassDescriptionActivity.class);
                    break;
        }
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_left:
                finish();
                break;
        }
    }

    //免费晋级:0     未满足条件(消耗学点晋级)：1    申请晋级中：2
    private void showPromotionDialog(int jinJiState) {
        // The dialog layout is inflated twice: view, inflated first, holds the widgets captured
        // below and becomes the window content after show(), replacing the copy passed to setView.
        LayoutInflater inflater = (LayoutInflater) PromotionClassActivity.this
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.promotion_class_dialog, null);
        pc_dialog_remark = (TextView) view.findViewById(R.id.pc_dialog_remark);
        pc_dialog_btn = (TextView) view.findViewById(R.id.pc_dialog_btn);
        pc_dialog_cancel_btn = (TextView) view.findViewById(R.id.pc_dialog_cancel_btn);

        promotionDialog = new AlertDialog.Builder(PromotionClassActivity.this,
                R.style.Dialog).create();
        promotionDialog.setView(inflater.inflate(
                R.layout.promotion_class_dialog, null));
        promotionDialog.setCanceledOnTouchOutside(false);
        // Neither back nor an outside touch closes it; only the two buttons do.
        promotionDialog.setCancelable(false);
        promotionDialog.show();
        // Setting the content after show() is what puts the captured pc_dialog_* views on screen.
        promotionDialog.getWindow().setContentView(view);
        switch (jinJiState) {
            case 0:
                pc_dialog_remark.setText("当前已满足晋级条件，获得一次免费晋级机会，是否立即进行晋级？");
                break;

            case 1:
                // With costLesson 3, for example, the cost renders as "3 VIP学点" in red; the value
                // is the one cached by the last showDataInfo.
                pc_dialog_remark.setText(Html.fromHtml("当前尚未满足晋级条件，申请晋级将消耗 <font color='#FD5656'>" + costLesson + " VIP学点</font>，是否仍要晋级？ "));
                break;
        }
        pc_dialog_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both states send the same application, and the dialog closes at once without
                // waiting for the response.
                switch (jinJiState) {
                    case 0:
                        submitshenqing();
                        break;

                    case 1:
                        submitshenqing();
                        break;
                }
               promotionDialog.cancel();
            }
        });
        pc_dialog_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promotionDialog.cancel();
            }
        });
    }

    private void successfulPromotion() {
        // Posts the reportId from the last showDataInfo as JSON with the session headers; nothing
        // on screen depends on the result.
        OkGo.<String>post(UrlUtil.SetReportTips)
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .headers("Content-Type", "application/json")
                .upJson(ParameterMap.SetReportTips("" + reportId))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            String body = response.body();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Sends the application as form parameters built from the cached level and class counts. On
     * success the Status field is read with fastjson and the whole body with Gson: Status "1"
     * reloads through classPresenter and toasts the server message. Otherwise error code "107"
     * opens the overdue dialog, an empty error code toasts the message, and any other code shows
     * nothing.
     */
    private void submitshenqing() {
        OkGo.<String>post(UrlUtil.SubmitApplyJinJi_URL)
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .params("Level", level)
                .params("NeedFinishClass", needFinishClass)
                .params("HasFinishedClass", hasFinishedClass)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        String body = response.body();
                        String status = JSONObject.parseObject(body).getString("Status");
                        CourseappJinJiKeSubmitBean submitBean = gson.fromJson(body, CourseappJinJiKeSubmitBean.class);
                        if (submitBean != null) {
                            String msg = submitBean.getMsg();
                            if (status.equals("1")) {
                                // The reload refreshes the header, so jinJiState and the advance
                                // button reflect the new application.
                                classPresenter.loadData("");
                                Toasty.normal(PromotionClassActivity.this, msg).show();
                            } else {
                                if (!TextUtils.isEmpty(submitBean.getErrorCode().toString())) {
                                    if (submitBean.getErrorCode().equals("107")) {
                                        showOverdueDialog(msg);
                                    }
                                } else {
                                    Toasty.normal(PromotionClassActivity.this, msg).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or HTTP failures only show a toast; the cached fields stay as
                        // they were.
                        Toasty.normal(PromotionClassActivity.this, "提交申请失败").show();
                    }
                });
    }


    private void showOverdueDialog(String msg) {
        // Built like the promotion dialog: the first inflated view, holding the text and button,
        // replaces the window content after show(), and only its button closes it.
        LayoutInflater inflater = (LayoutInflater) PromotionClassActivity.this
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.overdue_dialog, null);
        TextView overdue_text = view.findViewById(R.id.overdue_text);
        TextView overdue_btn = view.findViewById(R.id.overdue_btn);
        overdue_text.setText(msg);

        overdueDialog = new AlertDialog.Builder(PromotionClassActivity.this, R.style.Dialog)
                .create();
        overdueDialog.setView(inflater.inflate(R.layout.overdue_dialog, null));
        overdueDialog.setCanceledOnTouchOutside(false);
        overdueDialog.setCancelable(false);
        overdueDialog.show();
        overdueDialog.getWindow().setContentView(view);

        overdue_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overdueDialog.cancel();
            }
        });

    }

    /**
     * The background image turns 0 to 360 degrees every 10000 ms, linearly and without end, until
     * the close button pauses it; the text shows the level from the last showDataInfo, so level 4
     * gives "LV 4" in red.
     */
    private void showSuccessfulPromotionDialog() {
        LayoutInflater inflater = (LayoutInflater) PromotionClassActivity.this
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.successful_dialog, null);
        ImageView successful_dialog_close = (ImageView) view.findViewById(R.id.successful_dialog_close);
        ImageView successful_dialog_img = (ImageView) view.findViewById(R.id.successful_dialog_img);
        animator = ObjectAnimator.ofFloat(successful_dialog_img, "rotation", 0f, 360f);
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator()); // 线性旋转
        animator.setRepeatCount(ObjectAnimator.INFINITE); // 无限旋转
        animator.start();
        TextView successful_dialog_text = (TextView) view.findViewById(R.id.successful_dialog_text);
        String levelText = "恭喜你，等级升至<font color='#FD5656'>LV "+level+"</font>";
        successful_dialog_text.setText(Html.fromHtml(levelText));
        successfulDialog = new AlertDialog.Builder(PromotionClassActivity.this,
                R.style.Dialog).create();
        successfulDialog.setView(inflater.inflate(
                R.layout.successful_dialog, null));
        successfulDialog.setCanceledOnTouchOutside(false);
        successfulDialog.setCancelable(false);
        successfulDialog.show();
        successfulDialog.getWindow().setContentView(view);

        successful_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing first stops the infinite rotation before the dialog goes away.
                animator.pause();
                successfulDialog.cancel();
            }
        });
    }
}
