/*
 * Shows the user's current word book, daily counts and four shortcut tiles in a list header, and
 * starts learning, sign-in, book choice and the sharing of a generated sign-in card. Data arrives
 * through the DataFourContract view callbacks. presenter.start reloads the book summary, which
 * showDataInfo writes into the header. The sign-in result, the share-card data and the book list
 * arrive in showTwoDataInfo, showThreeDataInfo and showFourDataInfo. showDataInfo stores
 * bookIsNull, isFinishedBook, isFinishedPlan, relationId and bookId, and the click handlers read
 * them to choose where a tap leads. setPresenter must run before setData and onResume, which call
 * presenter.start, and setListener and setData use the views that getView creates.
 */
package com.caldevia.word.scene.fragment.reciteword;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.king.zxing.util.CodeUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.fifty.tone.basemodel.utils.RegexUtil;
import com.caldevia.fifty.tone.basemodel.utils.SavePictureUtil;
import com.caldevia.fifty.tone.basemodel.utils.ServerUrlUtils;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.fifty.tone.model.bean.newhome.CodeAddressBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.utils.SPUtils;
import com.caldevia.word.battle.WbMainActivity;
import com.caldevia.word.scene.Interfaces.ItemClickInterfaces;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.activity.SignCalendarActivity;
import com.caldevia.word.scene.activity.reciteword.IntensiveTrainingActivity;
import com.caldevia.word.scene.activity.reciteword.LearningNewWordsActivity;
import com.caldevia.word.scene.activity.reciteword.MyBookListActivity;
import com.caldevia.word.scene.activity.reciteword.ReviewTodayActivity;
import com.caldevia.word.scene.activity.reciteword.SetStudyPlanActivity;
import com.caldevia.word.scene.activity.reciteword.StudySetActivity;
import com.caldevia.word.scene.activity.reciteword.WordBookActivity;
import com.caldevia.word.scene.adapter.CommEmptyAdapter;
import com.caldevia.word.scene.adapter.ShortHandAdapter;
import com.caldevia.word.scene.base.BasicFragment;
import com.caldevia.word.scene.base.DataFourContract;
import com.caldevia.word.scene.bean.ShortHandBean;
import com.caldevia.word.scene.bean.ShortHandPopBean;
import com.caldevia.word.scene.bean.SignInBean;
import com.caldevia.word.scene.bean.SignShareBean;
import com.caldevia.word.scene.bean.WordLearningListBean;
import com.caldevia.word.scene.events.RwTopBackEvent;
import com.caldevia.word.scene.presenter.ShortHandPresenter;
import com.caldevia.word.scene.utils.ImageUtil;
import com.caldevia.word.scene.utils.JsonCallback;
import com.caldevia.word.scene.utils.ProgressDialogUtil;
import com.caldevia.word.scene.utils.SharedPreferencesUtil;
import com.caldevia.word.scene.utils.UrlUtils;
import com.caldevia.word.scene.utils.WordSceneClient;
import com.caldevia.word.scene.views.ChooseBookPopup;
import com.caldevia.word.scene.views.SpaceItemDecoration;
import com.caldevia.word.scene.views.WordSignPop;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import es.dmoral.toasty.Toasty;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 速记的模块
 */
public class ShortHandFragment extends BasicFragment implements DataFourContract.View<ShortHandBean, SignInBean, SignShareBean, ShortHandPopBean>, View.OnClickListener, ItemClickInterfaces {

    /**
     * Inflated header that holds the book card, the star and count row and the tile grid; it is
     * the header of emptyAdapter, so it scrolls with the list.
     */
    private View headerView;
    private CommEmptyAdapter emptyAdapter;
    /**
     * Set through setPresenter; start("") reloads the book summary that showDataInfo renders.
     */
    private DataFourContract.Presenter presenter;
    private int pageIndex = 1;
    private int pageSize = 10;
    private boolean canClick = true;
    /**
     * Created in setData with this fragment as its view; the click handlers and popups use it for
     * sign-in, share-data and book-list requests.
     */
    private ShortHandPresenter handPresenter;
    private RecyclerView recyclerView, option_item;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Read from shared preferences with "" as the default in getView and again in every onResume;
     * the presenter gets it through loadUserToken, and the vocabulary tile puts it in its URL.
     */
    private String token;
    private String userId;
    private ShortHandAdapter handAdapter;
    private ImageView top_left, abi_right_img;
    private LinearLayout book_ll, no_book_ll, hs_star_ll, hs_complete_ll, finish_ll, no_finish_ll, ll_new_words;
    private ImageView hs_book_cover_img, add_book_img, hs_star_sign;
    private TextView hs_cover_title, hs_cover_plan, hs_cover_remark, hs_cover_percentage, hs_cover_num, hs_star_num_tv, hs_today_num, hs_review_num, hs_again;
    private ProgressBar progress_bar;
    /**
     * Copied from the latest summary in showDataInfo; relationId and bookId change only when that
     * summary has book info, so they keep their earlier values when the book becomes null.
     */
    private String starPageUrl, serverDate, relationId, bookId;
    /**
     * Time of the last accepted tap on the star area; it starts at 0.
     */
    private long timePublish1;
    /**
     * Kept from the last sign-in result so that showThreeDataInfo can print its cumulative,
     * monthly and continuous counts onto the share card.
     */
    private SignInBean.DataBean signInData;
    /**
     * Set from each summary; together with bookIsNull they pick the label of hs_again in
     * showDataInfo and what a tap on it does in onClick.
     */
    private boolean isFinishedBook, isFinishedPlan;
    private int reviewProportion;
    /**
     * Bottom share sheet; showFreeReceiveDialog creates a new one on each call and overwrites this
     * field.
     */
    private Dialog dialog;
    private RxPermissions rxPermissions;
    /**
     * Full share card including the source line; this bitmap is saved by the save button, while
     * image wraps the version without the source.
     */
    private Bitmap saveBitmap;
    private UMImage image;
    private RelativeLayout view_share_weixinhaoyou, view_share_pengyouquan, view_share_qzone, view_share_qq, rl_savepic;
    /**
     * Last accepted tap time for each share platform, so each button is throttled on its own.
     */
    private long timeWeiXin, timePengYouQuan, timeQzone, timeQq;
    private boolean isShare;//是否分享了照片
    private Button share_cancel_btn;
    /**
     * Created in getView; it is shown when the sign-in popup is tapped and dismissed once the
     * share card is built or a share callback returns.
     */
    private Dialog progressDialog;
    private AlertDialog permissioGuidenDialog;

    /**
     * Attaches an empty arguments Bundle; the fragment reads no arguments.
     */
    public static ShortHandFragment newInstance() {
        ShortHandFragment fragment = new ShortHandFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_short_hand;
    }

    /**
     * Applies the status-bar styling again each time the fragment becomes visible in a pager; the
     * activity check is needed because this hint can arrive before the fragment is attached.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getActivity() != null) {
                ImmersionBar.with(this).transparentStatusBar()
                        .statusBarDarkFont(true)
                        .navigationBarColor(R.color.white).init();
            }

        }
    }

    /**
     * Finds the header and list views, sets up the tile grid and pull-to-refresh, and loads the
     * cached credentials; setListener and setData depend on the fields set here.
     */
    @Override
    protected void getView(View view) {
        ImmersionBar.with(this).transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white).init();
        rxPermissions = new RxPermissions(getActivity());
        // Created once here and reused; the sign-in popup shows it and the share-card and share
        // callbacks dismiss it.
        progressDialog = ProgressDialogUtil.createGray(getActivity(), "正在加载中...");

        token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
        userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");

        abi_right_img = view.findViewById(R.id.abi_right_img);
        recyclerView = view.findViewById(R.id.recyclerView);
        top_left = view.findViewById(R.id.top_left);

        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        // 设置下拉刷新进度条颜色
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary,
                R.color.colorAccent);

        // Inflated with no parent; it gets its layout params when emptyAdapter adds it as a
        // header.
        headerView = View.inflate(getActivity(), R.layout.header_short_hand, null);
        option_item = headerView.findViewById(R.id.option_item);
        add_book_img = headerView.findViewById(R.id.add_book_img);
        book_ll = headerView.findViewById(R.id.book_ll);
        no_book_ll = headerView.findViewById(R.id.no_book_ll);
        hs_book_cover_img = headerView.findViewById(R.id.hs_book_cover_img);
        hs_cover_title = headerView.findViewById(R.id.hs_cover_title);
        hs_cover_plan = headerView.findViewById(R.id.hs_cover_plan);

        hs_cover_remark = headerView.findViewById(R.id.hs_cover_remark);
        hs_cover_percentage = headerView.findViewById(R.id.hs_cover_percentage);
        hs_cover_num = headerView.findViewById(R.id.hs_cover_num);
        progress_bar = headerView.findViewById(R.id.progress_bar);
        hs_star_ll = headerView.findViewById(R.id.hs_star_ll);
        hs_star_num_tv = headerView.findViewById(R.id.hs_star_num_tv);
        hs_star_sign = headerView.findViewById(R.id.hs_star_sign);
        hs_today_num = headerView.findViewById(R.id.hs_today_num);
        hs_review_num = headerView.findViewById(R.id.hs_review_num);
        hs_complete_ll = headerView.findViewById(R.id.hs_complete_ll);
        finish_ll = headerView.findViewById(R.id.finish_ll);
        no_finish_ll = headerView.findViewById(R.id.no_finish_ll);
        hs_again = headerView.findViewById(R.id.hs_again);
        ll_new_words = headerView.findViewById(R.id.ll_new_words);

        // Two columns for the four tiles, so they form a 2×2 grid; the decoration adds 15 dp
        // spacing converted by SystemUtils.dip2px.
        RecyclerView.LayoutManager oLayoutManager = new GridLayoutManager(getContext(), 2);
        option_item.setLayoutManager(oLayoutManager);
        option_item.addItemDecoration(new SpaceItemDecoration(2, SystemUtils.dip2px(getActivity(), 15), false));
        // Starts with no data; setData fills it with the four tile entries.
        handAdapter = new ShortHandAdapter(R.layout.item_short_hand_type, null, getActivity(), this);
        option_item.setAdapter(handAdapter);
        // Positions follow the fixed tile list built in setData. Tiles 0 and 2 need a book: while
        // bookIsNull is set they open the book picker through GetMoreBook instead. bookIsNull is
        // false until the first summary arrives, so a tap before that goes straight to the
        // activity.
        handAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0) {
                    if (bookIsNull) {
                        handPresenter.GetMoreBook("");
                    } else {
                        startActivity(new Intent(getContext(), IntensiveTrainingActivity.class));
                    }
                } else if (position == 1) {
                    // Tile 1 opens WbMainActivity whether or not a book is chosen.
                    Intent intent = new Intent(getActivity(), WbMainActivity.class);
                    getActivity().startActivity(intent);
                } else if (position == 2) {
                    if (bookIsNull) {
                        handPresenter.GetMoreBook("");
                    } else {
                        Intent intent = new Intent(getActivity(), WordBookActivity.class);
                        getActivity().startActivity(intent);

                    }
                } else if (position == 3) {
                    // Tile 3 builds the H5 vocabulary page URL from the cached token and userId
                    // plus isapp=true and hands it to kickout with type 1.
                    WordSceneClient.getInstance().kickout(1, ServerUrlUtils.SERVER_H5_URL + "/cont/AppEmbedded/vocabulary/index.html?token=" + token
                            + "&id=" + userId + "&isapp=true");

                }

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The reload waits 2000 ms and runs only if the spinner is still showing. The spinner
        // stops right after start is called, not when the data arrives.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                /*
                 * 异步去请求数据
                 */
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefresh.isRefreshing()) {
                            presenter.start("");
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
        // The list itself has no rows here; all content sits in the header added below.
        emptyAdapter = new CommEmptyAdapter(R.layout.item_comm_empty, null, getActivity());
        recyclerView.setAdapter(emptyAdapter);
        emptyAdapter.addHeaderView(headerView);
    }

    /**
     * Only the header and top-bar views are wired here; the share-sheet buttons are created later
     * and wired in showFreeReceiveDialog.
     */
    @Override
    protected void setListener() {
        top_left.setOnClickListener(this);
        hs_star_ll.setOnClickListener(this);
        hs_star_sign.setOnClickListener(this);
        hs_again.setOnClickListener(this);
        ll_new_words.setOnClickListener(this);
        hs_book_cover_img.setOnClickListener(this);
        hs_cover_plan.setOnClickListener(this);
        abi_right_img.setOnClickListener(this);
        no_book_ll.setOnClickListener(this);
    }

    /**
     * True when the last summary had no book info; false by default and before any summary
     * arrives.
     */
    boolean bookIsNull;
    @Override
    protected void setData() {
        option_item.setFocusableInTouchMode(false);
        option_item.requestFocus();
        List<String> oList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            oList.add(i + "");
        }
        handAdapter.setNewData(oList);

        handPresenter = new ShortHandPresenter(this, getActivity());
        presenter.start("");
    }

    @Override
    public void setPresenter(DataFourContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Loading and error states have no visible effect in this fragment.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void errorView() {

    }

    /**
     * Renders a summary into the header; a null bean or null data leaves the header as it was.
     * With book info it fills the card, and without it shows the empty-book panel and the lighter
     * button background. The star and today counts and the finish flags update in both cases.
     */
    @Override
    public void showDataInfo(ShortHandBean shortHandBean) {
        if (shortHandBean != null) {
            ShortHandBean.DataBean data = shortHandBean.getData();
            if (data != null) {
                ShortHandBean.DataBean.BookInfoBean bookInfo = data.getBookInfo();
                if (bookInfo == null) {
                    bookIsNull = true;
                    book_ll.setVisibility(View.GONE);
                    no_book_ll.setVisibility(View.VISIBLE);
                    hs_again.setBackgroundResource(R.drawable.rw_btn_d7ecff);
                } else {
                    bookIsNull = false;
                    book_ll.setVisibility(View.VISIBLE);
                    no_book_ll.setVisibility(View.GONE);
                    hs_again.setBackgroundResource(R.drawable.rw_btn_52acff);
                    //书籍不为null的情况
                    String imgUrlOss = bookInfo.getImgUrlOss();
                    String title = bookInfo.getTitle();
                    int wordsPerDay = bookInfo.getWordsPerDay();
                    int remainingDays = bookInfo.getRemainingDays();
                    relationId = bookInfo.getRelationId();
                    bookId = bookInfo.getId();
                    reviewProportion = bookInfo.getReviewProportion();
                    double learnedRate = bookInfo.getLearnedRate();
                    int learnedWordNum = bookInfo.getLearnedWordNum();
                    int bookWordNum = bookInfo.getBookWordNum();
                    // The cover load and the auto-play preference write need an attached activity;
                    // when detached both are skipped while the text fields still update.
                    if (getActivity() != null) {
                        Glide.with(getActivity()).load(imgUrlOss).into(hs_book_cover_img);
                        boolean isAudioAutoPlay = data.isIsAudioAutoPlay();
                        SharedPreferencesUtil.putBoolean(getActivity(), "isAudioAutoPlay", isAudioAutoPlay);
                    }

                    hs_cover_title.setText(title);
                    // The inline font tags colour only the numbers; Html.fromHtml turns them into
                    // spans.
                    hs_cover_remark.setText(Html.fromHtml("每日<font color='#52ACFF'>"
                            + wordsPerDay
                            + "</font>词，剩余<font color='#52ACFF'>"
                            + remainingDays
                            + "</font>天"));

                    // SystemUtils.doubleTrans formats the rate for display, while the bar below
                    // gets the rate cast to int, which truncates: 37.9 shows in the bar as 37.
                    hs_cover_percentage.setText(Html.fromHtml("已学习<font color='#FFB052'>"
                            + SystemUtils.doubleTrans(learnedRate)
                            + "</font>%"));

                    // Plain learned/total text, for example 120 learned of 400 gives "120/400".
                    hs_cover_num.setText(learnedWordNum + "/" + bookWordNum);
                    progress_bar.setProgress((int) learnedRate);
                }

                int starNum = data.getStarNum();
                int todayNewWordNum = data.getTodayNewWordNum();
                int todayReviewWordNum = data.getTodayReviewWordNum();
                starPageUrl = data.getStarPageUrl();
                serverDate = data.getServerDate();
                isFinishedBook = data.isIsFinishedBook();//是否完成整本单词
                isFinishedPlan = data.isIsFinishedPlan();//是否完成计划

                hs_star_num_tv.setText(starNum + "");
                hs_today_num.setText(todayNewWordNum + "");
                hs_review_num.setText(todayReviewWordNum + "");
                // Three states. A finished book shows the finish panel and hides the plan-complete
                // banner. Otherwise a finished plan shows the banner with the extra-group label,
                // and an unfinished plan hides it with the start label. onClick follows the same
                // three states for hs_again.
                if (isFinishedBook) {
                    finish_ll.setVisibility(View.VISIBLE);
                    no_finish_ll.setVisibility(View.GONE);
                    hs_again.setText("学习其他书");
                    hs_complete_ll.setVisibility(View.GONE);
                } else {
                    finish_ll.setVisibility(View.GONE);
                    no_finish_ll.setVisibility(View.VISIBLE);
                    if (isFinishedPlan) {
                        hs_complete_ll.setVisibility(View.VISIBLE);
                        hs_again.setText("再学一组");
                    } else {
                        hs_complete_ll.setVisibility(View.GONE);
                        hs_again.setText("开始背单词");
                    }
                }
            }
        }

    }

    /**
     * Handles the sign-in result. When isIsFirt is set it reloads the summary so the header counts
     * refresh, and it shows the sign-in popup. Otherwise it opens the sign calendar with
     * serverDate from the last summary, which is still null if no summary has loaded.
     */
    @Override
    public void showTwoDataInfo(SignInBean objBean) {
        if (objBean != null) {
            signInData = objBean.getData();
            if (signInData != null) {
                if (signInData.isIsFirt()) {
                    presenter.start("");
                    new XPopup.Builder(getActivity())
                            .moveUpToKeyboard(false)
                            .asCustom(new WordSignPop(getActivity(), signInData, new WordSignPop.OnclickInterface() {
                                @Override
                                public void onClick(int type) {
                                    // Tapping the popup requests the share data, opens the share
                                    // sheet at once and shows the progress dialog until
                                    // showThreeDataInfo has built the card.
                                    handPresenter.getSignInShare();
                                    showFreeReceiveDialog();
                                    progressDialog.show();
                                }
                            }))
                            .show();

                } else {
                    Intent intent = new Intent(getActivity(), SignCalendarActivity.class);
                    intent.putExtra("serverDate", serverDate);
                    startActivity(intent);
                }

            }
        }

    }

    /**
     * Builds the sign-in share card. A date badge is drawn off screen into a bitmap, and a QR code
     * of registerUrl is created and scaled to 118×118. The background image then loads through
     * Glide and gets the QR, the badge, the three sign-in counts, the sentence and the source
     * drawn onto it. A null bean or null data does nothing.
     */
    @Override
    public void showThreeDataInfo(SignShareBean objBean) {
        if (objBean != null) {
            SignShareBean.DataBean data = objBean.getData();
            if (data != null) {
                String time = data.getTime();
                String sentence = data.getSentence();
                String source = data.getSource();
                // The time string is split on "-" and the first three parts are used: for a value
                // a-b-c the badge shows c in large bold type and "b月.a" below it.
                String[] split = time.split("-");
                String s1 = split[0],
                        s2 = split[1],
                        s3 = split[2];
                // The badge is never attached to a window. The measure call with UNSPECIFIED specs
                // lets it take its natural size, and layout() gives it bounds, so that
                // buildDrawingCache has something to draw.
                LinearLayout layout = new LinearLayout(getActivity());
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layout.setLayoutParams(lp1);
                layout.setBackground(getResources().getDrawable(R.drawable.bg_share_sign_boder));
                layout.setPadding(11, 15, 11, 20);
                layout.setGravity(Gravity.CENTER_HORIZONTAL);
                layout.setOrientation(LinearLayout.VERTICAL);

                TextView textView1 = new TextView(getActivity());
                textView1.setText(s3);
                textView1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
                textView1.setTextSize(34);
                textView1.setTextColor(Color.parseColor("#FFFFFFFF"));
                LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layout.addView(textView1, lp2);

                View view = new View(getActivity());
                LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 4);
                view.setPadding(0, 5, 0, 0);
                view.setBackgroundColor(Color.parseColor("#FF8DBEE1"));
                layout.addView(view, lp3);

                TextView textView2 = new TextView(getActivity());
                textView2.setText(s2 + "月." + s1);
                textView2.setTextSize(8);
                textView2.setPadding(0, 15, 0, 0);
                textView2.setTextColor(Color.parseColor("#FFFFFFFF"));
                LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                layout.addView(textView2, lp4);
                layout.measure(View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                        .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                layout.layout(0, 0, layout.getMeasuredWidth(),
                        layout.getMeasuredHeight());
                layout.buildDrawingCache();
                // Bitmap of the badge, taken from the layout's drawing cache and used later in the
                // Glide callback.
                Bitmap bitDate = layout.getDrawingCache();

                String backgroundImgUrl = data.getBackgroundImgUrl();
                String registerUrl = data.getRegisterUrl();
                // The QR code is generated at 259 px and then scaled down to 118×118 before it is
                // stamped onto the card.
                Bitmap bitmapQr = SystemUtils.zoomImg(CodeUtils.createQRCode(registerUrl, 259),
                        118, 118);
                // Runs after the background image has loaded; the stamping below uses fixed pixel
                // offsets on the loaded bitmap.
                Glide.with(this).asBitmap().load(backgroundImgUrl).into(new SimpleTarget<Bitmap>() {//参数为加载成功后的回调
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The QR code goes at offset (86, 101) from the bottom-right and the date
                        // badge at (58, 54) from the top-left.
                        Bitmap bitmap = ImageUtil.createWaterMaskRightBottom(
                                resource, bitmapQr, 86, 101);
                        bitmap = ImageUtil.createWaterMaskLeftTop(bitmap, bitDate, 58, 54);
                        // If no sign-in data is held, the three counts are left off the card.
                        if (signInData != null) {
                            Bitmap fBitmap = getTextView(signInData.getCumulative() + "", 60, "#52ACFF", false);
                            Bitmap tBitmap = getTextView(signInData.getThisMonth() + "", 60, "#52ACFF", false);
                            Bitmap qBitmap = getTextView(signInData.getContinuity() + "", 60, "#52ACFF", false);
                            // Cumulative, this-month and continuous counts are drawn as 60 px blue
                            // text at x 123, 360 and 565 on one shared bottom offset.
                            bitmap = ImageUtil.createWaterMaskLeftBottom(bitmap, fBitmap, 123, 359 - 4);
                            bitmap = ImageUtil.createWaterMaskLeftBottom(bitmap, tBitmap, 360, 359 - 4);
                            bitmap = ImageUtil.createWaterMaskLeftBottom(bitmap, qBitmap, 565, 359 - 4);
                        }


                        // The sentence is drawn first, then the source on top of that result. The
                        // shared image therefore has only the sentence, while saveBitmap has both.
                        Bitmap bitmapShare = createWatermark(bitmap, sentence, 18, true);
                        saveBitmap = createWatermark(bitmapShare, source, 10, false);
                        image = new UMImage(getActivity(), bitmapShare);
                        // The same image serves as its own thumbnail, and SCALE compression is
                        // used when the library shrinks it.
                        image.setThumb(image);
                        image.compressStyle = UMImage.CompressStyle.SCALE;
                        // The dialog is dismissed only while the activity is alive and the dialog
                        // is still showing.
                        if (!getActivity().isDestroyed() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    }
                });

            }

        }

    }

    /**
     * Shows the book picker for a non-empty list; a null or empty list shows nothing.
     */
    @Override
    public void showFourDataInfo(ShortHandPopBean objBean) {
        List<ShortHandPopBean.DataBean> dataBeanList = objBean.getData();
        if (dataBeanList != null && dataBeanList.size() > 0) {
            new XPopup.Builder(getActivity())
                    .moveUpToKeyboard(false)
                    .asCustom(new ChooseBookPopup(getActivity(), dataBeanList, new ChooseBookPopup.OnclickInterface() {
                        @Override
                        public void onClick(String id) {
                            // The id "会员" is a special entry: it fetches a QR address with
                            // parentId "2" and shows it with SPUtils.popCodeDialog, or shows the
                            // error as a toast.
                            if ("会员".equals(id)) {
                                getAddress("2", new OnLoadDatasListener<CodeAddressBean>() {

                                    @Override
                                    public void onSuccess(CodeAddressBean qrCodeUrl, String mag) {
                                        SPUtils.popCodeDialog(getActivity(), 1, qrCodeUrl.getQRCodeUrl());
                                    }

                                    @Override
                                    public void onFailure(String error) {
                                        Toasty.error(getActivity(), error).show();
                                    }
                                });

                            } else {
                                // Any other id opens plan setup for a new book: isUpdate 0,
                                // relationId "0" and reviewProportion -1. The edit path in onClick
                                // sends isUpdate 1 with the current ids instead.
                                Intent intent = new Intent(getActivity(), SetStudyPlanActivity.class);
                                intent.putExtra("isUpdate", 0);
                                intent.putExtra("bookId", id);
                                intent.putExtra("relationId", "0");
                                intent.putExtra("reviewProportion", -1);
                                startActivity(intent);
                            }

                        }
                    }))
                    .show();
        }

    }

    /**
     * Returns the token cached in getView or the latest onResume, not a fresh read.
     */
    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder helper) {
    }

    /**
     * One handler for the header views and for the share-sheet views wired in
     * showFreeReceiveDialog, dispatched by view id.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.top_left) {
            // Posts RwTopBackEvent(true) on the default EventBus; whatever subscribes to it
            // handles the back action.
            RwTopBackEvent rwBackEvent = new RwTopBackEvent(true);
            EventBus.getDefault().post(rwBackEvent);

        } else if (id == R.id.hs_star_ll) {//点击进入星星排名页面
            long timeMillis = System.currentTimeMillis();
            // A tap passes only when at least 1000 ms have elapsed since the last accepted one.
            // timePublish1 starts at 0, so the first tap always passes.
            if (timeMillis - timePublish1 >= 1000) {
                if (!TextUtils.isEmpty(starPageUrl)) {
                    WordSceneClient.getInstance().kickout(1, starPageUrl);
                }

                timePublish1 = timeMillis;
            }

        } else if (id == R.id.hs_star_sign) {//签到
            // Starts the sign-in request; its result arrives as a SignInBean in showTwoDataInfo.
            handPresenter.getSignIn();

        } else if (id == R.id.no_book_ll) {
            handPresenter.GetMoreBook("");

        } else if (id == R.id.hs_again) {
            Log.e("mylog","点了一次");
            // No book opens the picker; a finished book opens the book list. Otherwise WordList
            // starts a session, with again=true when today's plan is already done, which loads an
            // extra group.
            if (bookIsNull) {
                handPresenter.GetMoreBook("");

            } else {
                if (isFinishedBook) {
                    startActivity(new Intent(getContext(), MyBookListActivity.class));

                } else {
                    if (isFinishedPlan) {
                        WordList(relationId,true);

                    } else {
                        WordList(relationId,false);

                    }

                }

            }

        } else if (id == R.id.ll_new_words) {
            // 暂不处理

        } else if (id == R.id.hs_book_cover_img) {//切换单词本
            startActivity(new Intent(getContext(), MyBookListActivity.class));

        } else if (id == R.id.hs_cover_plan) {//设置学习计划
            // Edits the current plan with the ids and review proportion from the last summary.
            Intent intent = new Intent(getActivity(), SetStudyPlanActivity.class);
            intent.putExtra("isUpdate", 1);
            intent.putExtra("bookId", bookId);
            intent.putExtra("relationId", relationId);
            intent.putExtra("reviewProportion", reviewProportion);
            startActivity(intent);

        } else if (id == R.id.abi_right_img) {//学习设置
            startActivity(new Intent(getActivity(), StudySetActivity.class));

        } else if (id == R.id.share_cancel_btn) {//关闭弹框按钮
            // share_cancel_btn exists only inside the share sheet, so the sheet has been created
            // by the time this runs.
            dialog.dismiss();

        } else if (id == R.id.view_share_weixinhaoyou) {//微信好友
            long timeMillis = System.currentTimeMillis();
            // Same one-second throttle as the star page, with its own timestamp for each
            // platform. The timestamp moves even when image is still null, so a tap before the
            // share image is ready also blocks the next tap within 1000 ms.
            if (timeMillis - timeWeiXin >= 1000) {
                if (image != null) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    new ShareAction(getActivity())
                            .withText("樱花学堂")
                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(shareListener).share();
                    isShare = true;

                }
                timeWeiXin = timeMillis;
            }

        } else if (id == R.id.view_share_pengyouquan) {//微信朋友圈
            long timeMillis = System.currentTimeMillis();
            if (timeMillis - timePengYouQuan >= 1000) {
                if (image != null) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // Only this platform sets the thumbnail again before sharing; the other
                    // platforms use the thumbnail set when the card was built.
                    image.setThumb(image);
                    new ShareAction(getActivity())
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withText("樱花学堂")
                            .withMedia(image)
                            .setCallback(shareListener).share();
                    isShare = true;
                }
                timePengYouQuan = timeMillis;
            }

        } else if (id == R.id.view_share_qzone) {//Q空间
            long timeMillis = System.currentTimeMillis();
            if (timeMillis - timeQzone >= 1000) {
                if (image != null) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    new ShareAction(getActivity())
                            .setPlatform(SHARE_MEDIA.QZONE)
                            .withText("樱花学堂")
                            .withMedia(image)
                            .setCallback(shareListener).share();
                    isShare = true;

                }
                timeQzone = timeMillis;
            }

        } else if (id == R.id.view_share_qq) {//QQ好友
            long timeMillis = System.currentTimeMillis();
            if (timeMillis - timeQq >= 1000) {
                if (image != null) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    new ShareAction(getActivity())
                            .withText("樱花学堂")
                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.QQ)
                            .setCallback(shareListener).share();
                    isShare = true;
                }
                timeQq = timeMillis;
            }

        } else if (id == R.id.rl_savepic) {//保存图片按钮
            // The permission request below needs an attached activity, so nothing happens when
            // detached.
            if (getActivity() == null) {
                return;
            }
            // RxPermissions emits true only when both storage permissions are granted.
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                try {
                                    // While the card is still being built, the tap does nothing
                                    // and the sheet stays open.
                                    if (saveBitmap == null) {
                                        return;
                                    }

                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }

                                    // Uses the current time in milliseconds as the file name, so
                                    // each save gets a new name.
                                    SavePictureUtil.imageSave(getActivity(), saveBitmap, String.valueOf(System.currentTimeMillis()));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (getActivity() != null) {
                                        Toasty.normal(getActivity(), "保存失败").show();
                                    }
                                }

                            } else {
                                // On denial, shows a dialog guiding the user to grant the storage
                                // permission instead of saving.
                                RegexUtil.showPermissionGuideDialog(getActivity(), "此功能需要文件读写权限");
                            }

                        }
                    });
        }
    }


    /**
     * 获取二维码地址
     */
    public void getAddress(String parentId, OnLoadDatasListener<CodeAddressBean> onLoadDatasListener) {
        // Forwards the Retrofit result or error message unchanged to the caller's listener;
        // nothing in this fragment changes.
        RetrofitFactory.getInstence().getAddress(parentId, new BaseObserver<CodeAddressBean>() {
            @Override
            protected void onFailure(String msg) throws Exception {
                onLoadDatasListener.onFailure(msg);
            }

            @Override
            protected void onSuccees(CodeAddressBean noticeBeans, String msg) throws Exception {
                onLoadDatasListener.onSuccess(noticeBeans, msg);
            }
        });

    }

    /**
     * Guard against starting a second word-list request while one is in flight; WordList sets it
     * before the request, and onSuccess and onError clear it.
     */
    boolean learning = false;

    /**
     * Requests the day's words and opens the matching session screen. again selects the LearnMore
     * URL instead of the WordList URL. The headers use credentials read fresh from preferences
     * rather than the cached fields.
     */
    public void WordList(String relationId,boolean again) {
        if (learning) {
            return;
        }
        learning = true;
        String token = SharedPreferencesUtil.getString(BaseApplication.getInstance(),
                "Token", "");
        String id = SharedPreferencesUtil.getString(BaseApplication.getInstance(),
                "id", "");

        OkGo.<WordLearningListBean>get(again?UrlUtils.LearnMore:UrlUtils.WordList)
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .params("relationId", relationId)
                .execute(new JsonCallback<WordLearningListBean>() {
                    @Override
                    public void onSuccess(Response<WordLearningListBean> response) {
                        learning = false;
                        if (response != null) {
                            WordLearningListBean bean = response.body();
                            if (bean != null) {
                                WordLearningListBean.DataBean beanData = bean.getData();
                                if (bean.getStatus() == 1) {
                                    if (beanData != null) {
                                        // wordType 2 opens LearningNewWordsActivity and any other
                                        // value opens ReviewTodayActivity. Both get the fragment's
                                        // relationId field, the again flag and the whole bean.
                                        if (beanData.getWordType() == 2) {
                                            Intent intent = new Intent(getContext(), LearningNewWordsActivity.class);
                                            intent.putExtra("relationId",ShortHandFragment.this.relationId);
                                            intent.putExtra("Again",again);
                                            intent.putExtra("WordLearningListBean",bean);
                                            startActivity(intent);
                                        }else {
                                            Intent intent = new Intent(getContext(), ReviewTodayActivity.class);
                                            intent.putExtra("relationId",ShortHandFragment.this.relationId);
                                            intent.putExtra("Again",again);
                                            intent.putExtra("WordLearningListBean",bean);
                                            startActivity(intent);
                                        }
                                    }
                                    // With status 1 the extra-load toast shows even when data is
                                    // null and no screen opened; the early return skips the
                                    // message branch.
                                    if (again && getContext()!=null){
                                        Toasty.normal(getContext(),"温馨提示：加量学习会增加次日的复习量哦").show();
                                    }
                                    return;

                                } else {
                                    // For any status other than 1, the server message is shown if
                                    // there is one and a context is available.
                                    Object msg = bean.getMsg();
                                    if (getContext() != null && msg != null) {
                                        Toasty.normal(getContext(), msg.toString()).show();
                                    }

                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<WordLearningListBean> response) {
                        learning = false;
                        super.onError(response);
                    }
                });
    }


    /**
     * Renders text to a bitmap through an off-screen TextView. size is in pixels, not sp, so 60
     * gives 60 px text on the card. The view is measured and laid out by hand because it is never
     * attached, and its drawing cache is returned.
     */
    private Bitmap getTextView(String text, int size, String color, boolean isBold) {
        TextView timeTextView = new TextView(getActivity());
        timeTextView.setText(text);
        timeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        if (isBold) {
            timeTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
        }

        timeTextView.setTextColor(Color.parseColor(color));
        timeTextView.setDrawingCacheEnabled(true);
        timeTextView.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        timeTextView.layout(0, 0, timeTextView.getMeasuredWidth(),
                timeTextView.getMeasuredHeight());
        return timeTextView.getDrawingCache();
    }

    /**
     * Reads the credentials again so that changes saved elsewhere are picked up, and reloads the
     * summary each time the fragment resumes, for example after returning from a learning or plan
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
        userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");
        presenter.start("");

    }

    /**
     * Shared by all four share buttons. The result, error and cancel callbacks each dismiss the
     * progress dialog if it is still showing, then toast the outcome; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (!getActivity().isDestroyed() && progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toasty.normal(getActivity(), "分享成功了").show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (!getActivity().isDestroyed() && progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toasty.normal(getActivity(), "分享失败" + t.getMessage()).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (!getActivity().isDestroyed() && progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toasty.normal(getActivity(), "分享取消了").show();

        }
    };


    /**
     * Returns a new ARGB_8888 copy of bitmap with mark drawn in white, wrapped by a StaticLayout;
     * a null or empty mark gives a plain copy. The wrap width is w minus one text size for bold
     * and minus three for non-bold. With w = 750 and dip2px giving 36 px, bold wraps at 714 px;
     * with 20 px, non-bold wraps at 690 px.
     */
    public Bitmap createWatermark(Bitmap bitmap, String mark, int textSizeS, boolean isBOLD) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        //定义一个和原始图片大小的Bitmap，ARGB_8888为支持透明度的图片
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        //把原图画进去(从0,0位置开始画)
        canvas.drawBitmap(bitmap, 0, 0, null);
        //有水印文字时把文字画到固定位置
        if (!TextUtils.isEmpty(mark)) {
            int textSize = SystemUtils.dip2px(getActivity(), textSizeS);

            TextPaint textPaint = new TextPaint();
            Rect bounds = new Rect();
            textPaint.setTextSize(textSize);
            if (isBOLD) {
                textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
            }
            // Shadow colour -1 is 0xFFFFFFFF, a white one-pixel downward shadow under the white
            // text.
            textPaint.setShadowLayer(0.5f, 0, 1, -1);
            textPaint.setAntiAlias(true);
            textPaint.getTextBounds(mark, 0, mark.length(), bounds);

            textPaint.setColor(Color.WHITE);
            // Line spacing multiplier 1 with 0.5 px extra, normal alignment, and padding included.
            StaticLayout content = new StaticLayout(mark,
                    0,
                    mark.length(),
                    textPaint,
                    (int) (w - (isBOLD ? textSize : 3 * textSize)),
                    Layout.Alignment.ALIGN_NORMAL,
                    1,
                    0.5f,
                    true);
            // Bold text, which is the sentence, starts at (58, 365); non-bold text, which is the
            // source, starts at (58, 557).
            if (isBOLD) {
                if (mark.length() > 11) {
                    if (mark.length() > 30) {
                        canvas.translate(58, 365);
                    } else {
                        canvas.translate(58, 365);
                    }

                } else {
                    canvas.translate(58, 365);
                }

            } else {
                canvas.translate(58, 557);
            }
            content.draw(canvas);
        }
        canvas.save();
        canvas.restore();

        return bmp;
    }


    /**
     * 分享照片、保存照片弹框
     */
    private void showFreeReceiveDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share_view, null);
        //初始化视图
        view_share_weixinhaoyou = view.findViewById(R.id.view_share_weixinhaoyou);
        view_share_pengyouquan = view.findViewById(R.id.view_share_pengyouquan);
        view_share_qzone = view.findViewById(R.id.view_share_qzone);
        view_share_qq = view.findViewById(R.id.view_share_qq);
        rl_savepic = view.findViewById(R.id.rl_savepic);
        share_cancel_btn = view.findViewById(R.id.share_cancel_btn);

        dialog = new Dialog(getActivity(), R.style.common_dialog);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.setContentView(view);
        dialog.show();

        view_share_weixinhaoyou.setOnClickListener(this);
        view_share_pengyouquan.setOnClickListener(this);
        view_share_qzone.setOnClickListener(this);
        view_share_qq.setOnClickListener(this);
        rl_savepic.setOnClickListener(this);
        share_cancel_btn.setOnClickListener(this);

    }


}
