/*
 * Lets the user set up or change the study plan for one word book, using a wheel-style list of
 * daily task options in the header, a popup to pick the review ratio, and a finish button that
 * sends the choice. Presenter replies arrive through the show…DataInfo callbacks, which fill the
 * header views and the fields Proportion, todayCount and settingId that onClick later sends back.
 * The isUpdate extra decides which request loads the options and whether finishing joins a new
 * plan or saves an existing one. The picker list is padded with blank rows, and scrollToCenter
 * snaps a row to the middle and copies its values into the header. The up flag records a pause, so
 * onResume reloads the options and the existing list is refilled rather than rebuilt.
 */
package com.caldevia.word.scene.activity.reciteword;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.word.scene.Interfaces.ItemClickInterfaces;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.activity.BasicActivity;
import com.caldevia.word.scene.adapter.CommEmptyAdapter;
import com.caldevia.word.scene.adapter.ShortProportionAdapter;
import com.caldevia.word.scene.base.DataFiveContract;
import com.caldevia.word.scene.bean.GetStudentBookInfoBean;
import com.caldevia.word.scene.bean.SelectionRatioBean;
import com.caldevia.word.scene.bean.StudyWeChatSettingBean;
import com.caldevia.word.scene.presenter.SelectionRatioPresenter;
import com.caldevia.word.scene.utils.CenterItemUtils;
import com.caldevia.word.scene.utils.JsonUtils;
import com.caldevia.word.scene.utils.ParameterMap;
import com.caldevia.word.scene.utils.ProgressDialogUtil;
import com.caldevia.word.scene.utils.SharedPreferencesUtil;
import com.caldevia.word.scene.utils.UiUtils;
import com.caldevia.word.scene.views.SelectionRatioPop;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置学习计划
 */
public class SetStudyPlanActivity extends BasicActivity implements DataFiveContract.View<SelectionRatioBean, SelectionRatioBean, String, GetStudentBookInfoBean, StudyWeChatSettingBean>, View.OnClickListener, ItemClickInterfaces {

    /**
     * Daily new-word count of the task row last centred or checked; sent with join or save.
     */
    private int todayCount;
    private String bookId;
    private DataFiveContract.Presenter presenter;
    private View headerView;
    private TextView hss_cover_title, hss_cover_remark, hss_cover_percentage, hss_cover_num, finish_date_tv;
    private ImageView hss_book_cover_img;
    private ProgressBar hss_progress_bar;
    private RecyclerView hss_recyclerView, recyclerView;
    // 可见行数的一半，列表首尾各补这么多空项以便首末项能滚到中间
    private int childViewHalfCount = 0;
    /**
     * Index of the chosen task row within taskItems, not counting padding rows; sent with a ratio
     * change.
     */
    private int posIndex = 0;
    private List<SelectionRatioBean.DataBean.TaskItemsBean> taskItems;
    /**
     * taskItems with childViewHalfCount blank rows added at each end; the picker adapter reads
     * this list directly.
     */
    private List<SelectionRatioBean.DataBean.TaskItemsBean> mDatas;
    private MAdapter mAdapter;
    private List<SelectionRatioBean.DataBean.ProportionItemsBean> proportionItems;
    private int index;
    private ShortProportionAdapter proportionAdapter;
    private TextView selection_ratio_tv, finish_btn_tv, wechat_tv;
    private LinearLayout selection_ratio_ll, wechat_ll;
    private SelectionRatioPresenter ratioPresenter;
    private CommEmptyAdapter emptyAdapter;
    private ImageView top_left;
    private String relationId;
    /**
     * Set in onPause and cleared by showDataInfo; tells onResume to reload, and tells showDataInfo
     * to refill the existing picker instead of setting it up again.
     */
    private boolean up = false;
    /**
     * Half the picker's height in pixels, that is, the y of the centre line that rows are snapped
     * to.
     */
    private int centerToTopDistance;
    /**
     * Set by any touch on the picker and cleared when a scroll settles, so only scrolls the user
     * started are snapped; the snap's own smoothScrollBy ends idle without touching off another
     * snap.
     */
    private boolean isTouch = false;
    /**
     * Reused on each snap to hold position and distance pairs for the rows around the estimated
     * centre.
     */
    private List<CenterItemUtils.CenterViewItem> centerViewItems = new ArrayList<>();
    private DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    private int learnedWordNum;
    private int bookWordNum;
    /**
     * Value of the checked or chosen review ratio; sent with join or save.
     */
    private int Proportion;
    // 设置间隔重复比例的传参
    private int reviewProportion;
    /**
     * Id of the existing plan, taken from the options reply; save is skipped while it is empty.
     */
    private String settingId;
    private String token;
    private String userId;
    private Dialog progressDialog;
    // 0 为新加入计划，否则为修改已有计划
    private int isUpdate;
    private String weChatRemind;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_set_study_plan;
    }

    @Override
    protected void getView() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)   //原理:如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上深色浮层
                .navigationBarColor(R.color.white) //导航栏颜色，不写默认黑色
                .init();
        bookId = getIntent().getStringExtra("bookId");
        isUpdate = getIntent().getIntExtra("isUpdate", 0);
        relationId = getIntent().getStringExtra("relationId");
        // -1 when the extra is absent.
        reviewProportion = getIntent().getIntExtra("reviewProportion", -1);
        progressDialog = ProgressDialogUtil.createGray(this, "正在加载中...");
        // Read here and again in onResume; loadUserToken and loadId hand these values to the
        // presenters.
        token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
        userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");

        // The header holds the book info, the picker, the ratio row and the finish button; it is
        // shown as the header of the outer list's CommEmptyAdapter.
        headerView = View.inflate(this, R.layout.header_set_study_plan, null);
        hss_recyclerView = headerView.findViewById(R.id.hss_recyclerView);
        hss_book_cover_img = headerView.findViewById(R.id.hss_book_cover_img);
        hss_cover_title = headerView.findViewById(R.id.hss_cover_title);
        hss_cover_remark = headerView.findViewById(R.id.hss_cover_remark);
        hss_cover_percentage = headerView.findViewById(R.id.hss_cover_percentage);
        hss_cover_num = headerView.findViewById(R.id.hss_cover_num);
        hss_progress_bar = headerView.findViewById(R.id.hss_progress_bar);
        wechat_tv = headerView.findViewById(R.id.wechat_tv);
        wechat_ll = headerView.findViewById(R.id.wechat_ll);

        recyclerView = findViewById(R.id.recyclerView);
        top_left = findViewById(R.id.top_left);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        emptyAdapter = new CommEmptyAdapter(R.layout.item_comm_empty, null, this);
        recyclerView.setAdapter(emptyAdapter);
        emptyAdapter.addHeaderView(headerView);

        selection_ratio_ll = headerView.findViewById(R.id.selection_ratio_ll);
        selection_ratio_tv = headerView.findViewById(R.id.selection_ratio_tv);
        finish_date_tv = headerView.findViewById(R.id.finish_date_tv);
        finish_btn_tv = headerView.findViewById(R.id.finish_btn_tv);
    }

    @Override
    protected void setListener() {
        top_left.setOnClickListener(this);
        selection_ratio_ll.setOnClickListener(this);
        finish_btn_tv.setOnClickListener(this);
        wechat_ll.setOnClickListener(this);
        wechat_tv.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean isNetWork) {
        ratioPresenter = new SelectionRatioPresenter(this, this);
        // When isUpdate is 0, presenter must already have been set through setPresenter, because
        // start is called without a null check.
        if (isUpdate == 0) {
            // 如果是添加
            presenter.start(bookId);
        }else{
            // 如果是更新
            ratioPresenter.GetStudyScheduleSetting(ParameterMap.GetStudyScheduleSetting(relationId, reviewProportion));
        }
        // Book details are requested whether adding or updating.
        ratioPresenter.GetStudentBookInfo(bookId);
    }

    @Override
    public void setPresenter(DataFiveContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * Fills the page from a plan-options reply: keeps the first checked ratio and the first
     * checked task row, with row 0 when none is checked, then builds or refills the picker and
     * snaps it to that row.
     */
    @Override
    public void showDataInfo(SelectionRatioBean taskItemsBean) {
        if (taskItemsBean != null) {
            SelectionRatioBean.DataBean data = taskItemsBean.getData();
            if (data != null) {
                settingId = data.getSettingId();
                weChatRemind = data.getWeChatRemind();
                wechat_tv.setText(weChatRemind);
                proportionItems = data.getProportionItems();
                if (proportionItems != null && proportionItems.size() > 0) {
                    for (int  i = 0; i< proportionItems.size(); i++) {
                        SelectionRatioBean.DataBean.ProportionItemsBean proportionItemsBean = proportionItems.get(i);
                        boolean aChecked = proportionItemsBean.isChecked();
                        if (aChecked) {
                            Proportion = proportionItemsBean.getValue();
                            selection_ratio_tv.setText(proportionItems.get(i).getText());
                            break;
                        }
                    }
                }
                taskItems = data.getTaskItems();
                if (taskItems != null && taskItems.size() > 0) {
                    int taskIndex = 0;
                    for (int i = 0; i < taskItems.size(); i++) {
                        SelectionRatioBean.DataBean.TaskItemsBean taskItemsBean1 = taskItems.get(i);
                        boolean checked = taskItemsBean1.isChecked();
                        if (checked) {
                            taskIndex = i;
                            todayCount = taskItemsBean1.getTodayCount();
                            finish_date_tv.setText(taskItemsBean1.getEstimatedDate());
                            break;
                        }
                    }
                    // On first load, init waits for the picker's layout to size the padding before
                    // filling the list; after a pause the adapter and listeners already exist, so
                    // only the data is refilled.
                    if (up) {
                        initData();
                    } else {
                        init();
                    }
                    posIndex = taskIndex;
                    // Jumps near the row first, then animates it to the centre after 100 ms.
                    // childViewHalfCount is read inside run when it runs, so it picks up the value
                    // from the layout listener if that has run by then; with 3 padding rows and
                    // task 2 the target is position 5.
                    hss_recyclerView.scrollToPosition(childViewHalfCount + taskIndex);
                    int finalTaskIndex = taskIndex;
                    hss_recyclerView.postDelayed(new Runnable() {
                        public void run() {
                            scrollToCenter(childViewHalfCount + finalTaskIndex);
                        }
                    }, 100);
                }
            }
            // Cleared for any non-null reply, even one without data.
            up = false;
        }
    }

    /**
     * Handles a second kind of plan-options reply: resets the picker's scroll, replaces the ratio
     * and task lists, defaults the row to 0, and refills the existing picker through initData
     * without calling init.
     */
    @Override
    public void showTwoDataInfo(SelectionRatioBean selectionRatioBean) {
        if (selectionRatioBean != null) {
            hss_recyclerView.scrollTo(0, 0);
            SelectionRatioBean.DataBean data1 = selectionRatioBean.getData();
            if (data1 == null) {
                return;
            }
            // clear empties the previous list object itself, so anything else holding that
            // reference, such as a ratio popup built from it, also sees it empty.
            if (proportionItems != null) {
                proportionItems.clear();
            }
            proportionItems = data1.getProportionItems();
            if (proportionItems != null && proportionItems.size() > 0) {
                for (int i = 0; i < proportionItems.size(); i++) {
                    SelectionRatioBean.DataBean.ProportionItemsBean proportionItemsBean = proportionItems.get(i);
                    boolean aChecked = proportionItemsBean.isChecked();
                    if (aChecked) {
                        Proportion = proportionItemsBean.getValue();
                        selection_ratio_tv.setText(proportionItems.get(i).getText());
                        break;
                    }
                }
            }
            index = 0;
            taskItems = data1.getTaskItems();
            if (taskItems != null && taskItems.size() > 0) {
                for (int i = 0; i < taskItems.size(); i++) {
                    SelectionRatioBean.DataBean.TaskItemsBean taskItemsBean = taskItems.get(i);
                    boolean checked = taskItemsBean.isChecked();
                    if (checked) {
                        index = i;
                        todayCount = taskItemsBean.getTodayCount();
                        finish_date_tv.setText(taskItemsBean.getEstimatedDate());
                        break;
                    }
                }
                initData();
                // Fixed now, for example index 2 with 3 padding rows gives position 5; unlike
                // showDataInfo, posIndex is not updated here.
                int targetPosition = index + childViewHalfCount;
                hss_recyclerView.scrollToPosition(targetPosition);
                hss_recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollToCenter(targetPosition);
                    }
                }, 100);
            }
        }
    }

    @Override
    public void showThreeDataInfo(String jsonStr) {
        if (!TextUtils.isEmpty(jsonStr)) {
            // 获取状态值
            int status = JsonUtils.getInt(jsonStr, "Status", 1);
            // 获取错误信息
            String msg = JsonUtils.getString(jsonStr, "Msg", "");
            if (status == 1) {
                finish();
            } else if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Fills the book header; the learned rate is cut to an int for the progress bar, so 37.8 shows
     * as 37.
     */
    @Override
    public void showFourDataInfo(GetStudentBookInfoBean getStudentBookInfoBean) {
        if (getStudentBookInfoBean != null) {
            GetStudentBookInfoBean.DataBean data = getStudentBookInfoBean.getData();
            if (data != null) {
                String imgUrlOss = data.getImgUrlOss();
                String title = data.getTitle();
                int wordsPerDay = data.getWordsPerDay();
                int remainingDays = data.getRemainingDays();
                double learnedRate = data.getLearnedRate();
                // Stored here, for the header's word counts.
                learnedWordNum = data.getLearnedWordNum();
                bookWordNum = data.getBookWordNum();
                hss_cover_title.setText(title);
                hss_cover_percentage.setText(Html.fromHtml("已学习<font color='#FFB052'>" + SystemUtils.doubleTrans(learnedRate) + "</font>%"));
                hss_cover_remark.setText(Html.fromHtml("每日<font color='#52ACFF'>" + wordsPerDay + "</font>词，剩余<font color='#52ACFF'>" + remainingDays + "</font>天"));
                hss_cover_num.setText(Html.fromHtml("共<font color='#FFB052'>" + bookWordNum + "</font>词"));
                // Loaded with the application context rather than this activity.
                Glide.with(getApplicationContext()).load(imgUrlOss).into(hss_book_cover_img);
                hss_progress_bar.setProgress((int) learnedRate);
            }
        }
    }

    /**
     * Opens WeChatRemindActivity when the reply says binding is needed, otherwise
     * ReciteWordsRemindActivity; leaving for either pauses this screen, so the options reload on
     * return.
     */
    @Override
    public void showFiveDataInfo(StudyWeChatSettingBean studyWeChatSettingBean) {
        if (studyWeChatSettingBean != null) {
            StudyWeChatSettingBean.DataBean data = studyWeChatSettingBean.getData();
            if (data != null) {
                boolean needBinding = data.isNeedBinding();
                if (needBinding) {
                    // 去设置微信提醒界面
                    startActivity(new Intent(SetStudyPlanActivity.this, WeChatRemindActivity.class));
                } else {
                    // 去设置背词提醒界面
                    startActivity(new Intent(SetStudyPlanActivity.this, ReciteWordsRemindActivity.class));
                }
            }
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

    /**
     * Row clicks from the outer list need no handling here.
     */
    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder helper) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.top_left) {
            finish();
        } else if (id == R.id.selection_ratio_ll) {
            // The popup opens only once ratios have loaded; picking one stores its value at once
            // and sends the book, that value, relationId and the current posIndex.
            if (proportionItems !=null && proportionItems.size() > 0) {
                new XPopup.Builder(getApplicationContext())
                        .atView(selection_ratio_ll)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                        .offsetX(20)
                        .offsetY(15)
                        .hasShadowBg(false)
                        .asCustom(new SelectionRatioPop(SetStudyPlanActivity.this, proportionItems, new SelectionRatioPop.OnclickInterface() {
                            @Override
                            public void onClick(String text, int toppedOutScale) {
                                Proportion = toppedOutScale;
                                ratioPresenter.ChangeReviewProportion(ParameterMap.ChangeReviewProportion(bookId, toppedOutScale, relationId, posIndex));
                            }
                        }))
                        .show();
            }
        } else if (id == R.id.finish_btn_tv) {
            // isUpdate 0 joins a plan for bookId; otherwise the plan is saved under settingId, and
            // nothing is sent if no settingId has arrived.
            if (0 == isUpdate) {
                ratioPresenter.JoinScheduleSetting(ParameterMap.JoinScheduleSetting(bookId, Proportion, todayCount));
            }else{
                if (!TextUtils.isEmpty(settingId)) {
                    ratioPresenter.SaveStudyScheduleSetting(ParameterMap.SaveStudyScheduleSetting(settingId, Proportion, todayCount));
                }
            }
        } else if (id == R.id.wechat_ll || id == R.id.wechat_tv) {
            ratioPresenter.StudyWeChatSetting();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any pause, such as opening a remind screen, marks the data for reload.
        up = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume after creation up is still false, so the only load is the one from
        // setData; later resumes reread the stored token and id before asking again.
        if (up) {
            token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
            userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");
            if (0 == isUpdate) {
                presenter.start(bookId);
            }else{
                ratioPresenter.GetStudyScheduleSetting(ParameterMap.GetStudyScheduleSetting(relationId, reviewProportion));
            }
        }
    }

    /**
     * The picker uses a default vertical LinearLayoutManager. Its height is only known after
     * layout, so sizing, filling and listener setup wait for the first global layout.
     */
    private void init() {
        hss_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        hss_recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed only on API 16 and above; on older versions it stays and
                // runs again on later layouts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    hss_recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                int height = hss_recyclerView.getHeight() / 2;
                centerToTopDistance = height;
                int dip2px = UiUtils.dip2px(SetStudyPlanActivity.this, 43);
                // Rows are taken as 43dp tall. At 2x density that is 86 px, so a 430 px picker
                // fits 5 rows and gets (5 + 1) / 2 = 3 padding rows at each end, which lets the
                // first and last real rows reach the middle.
                childViewHalfCount = ((hss_recyclerView.getHeight() / dip2px) + 1) / 2;
                initData();
                findView();
            }
        });
    }

    /**
     * Rebuilds mDatas in place as padding, taskItems, padding; with 4 tasks and 3 padding rows it
     * holds 10 rows, the real ones at 3 to 6. taskItems must be non-null; the callers only get
     * here with a non-empty list.
     */
    private void initData() {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.clear();
        mDatas.addAll(taskItems);
        for (int i = 0; i < childViewHalfCount; i++) {
            mDatas.add(0, new SelectionRatioBean.DataBean.TaskItemsBean());
        }
        for (int i = 0; i < childViewHalfCount; i++) {
            mDatas.add(new SelectionRatioBean.DataBean.TaskItemsBean());
        }
        // Null until findView has made the adapter, in which case the list is only filled and not
        // yet shown.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets up the picker's adapter and its snap behaviour; called once, from the layout listener
     * in init.
     */
    private void findView() {
        mAdapter = new MAdapter();
        hss_recyclerView.setAdapter(mAdapter);
        hss_recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When a scroll the user started comes to rest, works out which row is nearest the
                // centre line, records it in posIndex and snaps it into place.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//滑动停止
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    //可视区域第一个item的位置
                    int firstItemPosition = lm.findFirstVisibleItemPosition();
                    //可视区域最后一个item的位置
                    int lastItemPosition = lm.findLastVisibleItemPosition();
                    if (isTouch) {
                        isTouch = false;
                        // First guess is the middle visible row; rows 2 to 8 visible gives 5.
                        int centerItemPosition = firstItemPosition + (lastItemPosition - firstItemPosition) / 2;
                        centerViewItems.clear();
                        // Except when the guess is 0, the rows just above, at and below it are
                        // measured by how far their middles lie from centerToTopDistance, and the
                        // position returned by CenterItemUtils.getMinDifferItem for those pairs is
                        // used.
                        if (centerItemPosition != 0) {
                            int position;
                            int bottom;
                            for (position = centerItemPosition - 1; position < centerItemPosition + 2; position++) {
                                View centerView = recyclerView.getLayoutManager().findViewByPosition(position);
                                bottom = centerView.getTop() + centerView.getHeight() / 2;
                                int distance = Math.abs(centerToTopDistance - bottom);
                                centerViewItems.add(new CenterItemUtils.CenterViewItem(position, distance));
                            }
                            centerItemPosition = CenterItemUtils.getMinDifferItem(centerViewItems).position;
                        }
                        // Maps the padded position back to a taskItems index, limited to 0 through
                        // the last real row; with 10 rows and 3 padding rows, position 8 gives
                        // min(5, 3) = 3 and position 1 gives max(0, -2) = 0.
                        posIndex = Math.max(0, Math.min(centerItemPosition - childViewHalfCount, mDatas.size() - 2 * childViewHalfCount - 1));
                        scrollToCenter(centerItemPosition);
                    }

                }
            }

            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Makes each visible row redraw on every scroll step.
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    recyclerView.getChildAt(i).invalidate();
                }
            }
        });

        hss_recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isTouch = true;
                // Returning false leaves the event to the RecyclerView, so normal scrolling still
                // happens.
                return false;
            }
        });
    }

    /**
     * Snaps a padded position to the centre line and shows that row's values. The position is
     * first held to the real rows: with 10 rows and 3 padding rows, anything outside 3 to 6 is
     * moved to the nearer end.
     */
    private void scrollToCenter(int centerItemPosition) {
        if (centerItemPosition < childViewHalfCount) {
            centerItemPosition = childViewHalfCount;
        }
        if (centerItemPosition >= mAdapter.getItemCount() - childViewHalfCount - 1) {
            centerItemPosition = mAdapter.getItemCount() - childViewHalfCount - 1;
        }
        View centerView = ((LinearLayoutManager) hss_recyclerView.getLayoutManager()).findViewByPosition(centerItemPosition);
        // A row that is not laid out yet cannot be measured, so the snap and the value updates are
        // skipped.
        if (centerView == null) {
            return;
        }
        //获取要置顶的View相对顶部的偏移量
        int itemHalfHeight = centerView.getHeight() / 2;
        // Distance from the row's middle to the centre line; a row 86 px tall with its top at 400
        // and a centre line at 215 gives 400 - 215 + 43 = 228 px down.
        int dis = (centerView.getTop() - centerToTopDistance) + itemHalfHeight;
        hss_recyclerView.smoothScrollBy(0, dis, decelerateInterpolator);
        // Every row is rebound, because setSelectPosition notifies the whole data set.
        mAdapter.setSelectPosition(centerItemPosition);
        SelectionRatioBean.DataBean.TaskItemsBean taskItemsBean = mDatas.get(centerItemPosition);
        // The snapped row's count becomes the one sent by the finish button.
        todayCount = taskItemsBean.getTodayCount();
        // The remark shows the centred row's values. Days comes with its unit, for example "12天",
        // which is dropped because the remark adds it.
        hss_cover_remark.setText(Html.fromHtml("每日<font color='#52ACFF'>" + taskItemsBean.getToday() + "</font>词，剩余<font color='#52ACFF'>" + taskItemsBean.getDays().replace("天", "") + "</font>天"));
        finish_date_tv.setText(taskItemsBean.getEstimatedDate());
    }

    /**
     * Adapter for the picker; it binds straight from mDatas without a copy, so initData's changes
     * show after notifyDataSetChanged.
     */
    class MAdapter extends RecyclerView.Adapter {
        private int selectPosition = -1;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(SetStudyPlanActivity.this).inflate(R.layout.item_short_proportion, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            VH vh = (VH) holder;
            // Padding rows are new, empty TaskItemsBean objects, so they show whatever the getters
            // give for a bean with nothing set.
            vh.sp_tv1.setText(mDatas.get(position).getToday());
            vh.sp_tv2.setText(mDatas.get(position).getReview());
            vh.sp_tv3.setText(mDatas.get(position).getDays());
        }

        /**
         * Stores the centred position and rebinds every row.
         */
        public void setSelectPosition(int cposition) {
            selectPosition = cposition;
            notifyDataSetChanged();
        }


        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        class VH extends RecyclerView.ViewHolder {
            public TextView sp_tv1, sp_tv2, sp_tv3;

            public VH(View itemView) {
                super(itemView);
                sp_tv1 = itemView.findViewById(R.id.sp_tv1);
                sp_tv2 = itemView.findViewById(R.id.sp_tv2);
                sp_tv3 = itemView.findViewById(R.id.sp_tv3);
            }
        }
    }
}
