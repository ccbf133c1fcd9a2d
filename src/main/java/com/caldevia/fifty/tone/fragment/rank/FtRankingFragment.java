/*
 * Drives a three-tab ranking screen: a leaderboard with a top-three podium, a list of titles that
 * can be earned, and a friends section. All three share one RecyclerView, and tapping a tab swaps
 * its adapter. Data arrives through the IRankView callbacks, and initData, a pull to refresh and
 * the fragment becoming visible each ask the presenter for the rank, title and friend lists. The
 * results fill shared fields such as myRank, rankTitle and friendListDataBean, which later clicks
 * read to decide whether sharing is allowed or what an invite says. A share report callback chains
 * image loads, draws a poster bitmap from them and opens a bottom share dialog, which also handles
 * link invitations.
 */
package com.caldevia.fifty.tone.fragment.rank;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.caldevia.fifty.tone.Interfaces.ItemClickInterfaces;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.adapter.RankAdapter;
import com.caldevia.fifty.tone.adapter.RankBuddyAdapter;
import com.caldevia.fifty.tone.adapter.RankBuddyHeaderAdapter;
import com.caldevia.fifty.tone.adapter.RankHeadTitleAdapter;
import com.caldevia.fifty.tone.adapter.RankTitleAdapter;
import com.caldevia.fifty.tone.base.BaseMvpFragment;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.fifty.tone.events.FtTopBackEvent;
import com.caldevia.fifty.tone.model.bean.RankFriendListBean;
import com.caldevia.fifty.tone.model.bean.RankListBean;
import com.caldevia.fifty.tone.model.bean.RankTitleBean;
import com.caldevia.fifty.tone.model.bean.UserShareReportBean;
import com.caldevia.fifty.tone.mvp.presenter.FtRankPresenter;
import com.caldevia.fifty.tone.mvp.view.IRankView;
import com.caldevia.fifty.tone.utils.GlideLoadUtil;
import com.caldevia.fifty.tone.utils.ImageUtil;
import com.caldevia.fifty.tone.utils.SharedPreferencesUtil;
import com.caldevia.fifty.tone.utils.StatusBarUtils;
import com.caldevia.fifty.tone.views.LightUpBadgePop;
import com.caldevia.fifty.tone.views.RankAddBuddyPop;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Acts as the IRankView for FtRankPresenter and as the click listener for the tabs, switches and
 * buttons registered in initView. It is also the ItemClickInterfaces callback passed to
 * RankTitleAdapter's constructor, so a title row click lands in itemClickInterfaces.
 */
public class FtRankingFragment extends BaseMvpFragment<IRankView, FtRankPresenter> implements IRankView
        , View.OnClickListener, ItemClickInterfaces {

    /**
     * Top bar holding the back arrow, the tab labels and the share icon. getHeight subtracts its
     * height, and setStatusBar hands it to ImmersionBar as the title bar.
     */
    private LinearLayout ftr_linear;
    private RecyclerView recyclerView;
    /**
     * One adapter per tab. recyclerView shows exactly one of them at a time, and each carries its
     * own header view added in initView, so switching tabs also switches the header shown above
     * the rows.
     */
    private RankAdapter mainAdapter;
    private RankBuddyAdapter buddyAdapter;
    private RankTitleAdapter titleAdapter;
    private SwipeRefreshLayout swipeRefresh;
    private ImageView ft_top_left;
    /**
     * Tab containers and labels. onClick treats a tap on either the container or its label the
     * same way, and restyles all three labels on every switch.
     */
    private LinearLayout ftr_rank_linear, ftr_title_linear, ftr_buddy_linear;
    private TextView ftr_rank_text, ftr_title_text, ftr_buddy_text;

    /**
     * Underlines below the three tabs; exactly one is VISIBLE after any tab switch, the others
     * INVISIBLE so the layout does not shift.
     */
    private View ftr_rank_line, ftr_title_line, ftr_buddy_line;
    /**
     * Header and footer views inflated once in initView and attached to the adapters. The same
     * instances are reused, so their contents survive tab switches and are only changed by the
     * callbacks.
     */
    private View footerBuddy, headerBuddy, headerTitle, headerRank;

    private LinearLayout friend_linear, fb_more_linear, friend_add_linear;

    /**
     * head_recyclerView is the horizontal strip of current titles inside headerTitle;
     * hb_recyclerView is the vertical friend list inside headerBuddy.
     */
    private RecyclerView head_recyclerView, hb_recyclerView;

    /**
     * Podium slots one to three in headerRank, filled by getRankSuccess from the first three
     * leaderboard entries and blanked when fewer than three exist.
     */
    private CircleImageView hr_one_head_pic, hr_two_head_pic, hr_three_head_pic;

    private TextView hr_one_date,hr_two_date,hr_three_date;
    private TextView friend_add_line;
    private TextView hr_one_title,hr_two_title,hr_three_title,hr_one_name,hr_two_name,hr_three_name;
    private ImageView hr_buddy_image, hr_image, hr_title_image;

    /**
     * Friend list inside headerBuddy. getFriendSuccess and the more footer decide whether it holds
     * the first four friends or all of them.
     */
    private RankBuddyHeaderAdapter buddyHeaderAdapter;

    /**
     * mHeight is the scroll distance in pixels after which the top bar turns white, set by
     * getHeight; tempY is the running vertical scroll total since the last tab switch. Example:
     * with mHeight 390, scrolling down 200 then 250 gives tempY 450 and switches the bar, and
     * scrolling back up 100 gives 350 and restores the transparent style.
     */
    private int mHeight, tempY;

    private RankHeadTitleAdapter headAdapter;
    /**
     * Latest rank from getRankSuccess. A value of 0 or below counts as not ranked, both in the
     * bottom bar and in the invite share title.
     */
    private int myRank;
    private LinearLayout ftr_share_linear, ftr_mine_linear;
    private ImageView ftr_share_img;
    /**
     * Title name from getRankSuccess. onClick starts the share report only when it is non-empty,
     * so before the first rank response the share icon shows the no-title toast.
     */
    private String rankTitle;
    /**
     * Bottom mine bar, visible only on the rank tab, showing the user's avatar, rank, title and
     * friend count.
     */
    private CircleImageView ftr_bottom_head_img;
    private TextView ftr_bottom_rank, ftr_bottom_title, ftr_bottom_friend;
    /**
     * Two sub-tabs in headerBuddy that switch clickBuddy between add-friend and invite mode;
     * buddy_remark and buddy_submit change text to match.
     */
    private LinearLayout already_buddy_linear, no_buddy_linear;
    private TextView already_buddy_text, no_buddy_text, buddy_remark, buddy_submit;
    private View already_buddy_line, no_buddy_line;
    /**
     * Full friend list from the last getFriendSuccess, kept so the more footer can show all
     * entries later. It is null until the first response and is set again on every response,
     * including to null.
     */
    private List<RankFriendListBean.DataBean> friendListDataBean;
    /**
     * True while footerBuddy is detached from buddyHeaderAdapter. It lets getFriendSuccess add the
     * footer back once, rather than adding it again on every response with more than four friends.
     */
    private boolean isRemove;

    /**
     * Creates the fragment with an empty arguments Bundle; nothing is read back from it in this
     * class.
     */
    public static FtRankingFragment newInstance() {
        FtRankingFragment fragment = new FtRankingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_ft_ranking;
    }

    @Override
    protected FtRankPresenter createPresenter() {
        // Supplies the presenter that BaseMvpFragment keeps in mPresenter, which every request in
        // this class goes through.
        return new FtRankPresenter();
    }

    @Override
    public void initView(View view) {
        ftr_linear = view.findViewById(R.id.ftr_linear);

        /*-----------------------------列表--------------------------------*/
        footerBuddy = View.inflate(getActivity(), R.layout.footer_buddy, null);
        // The friends footer holds the more button. It starts attached to buddyHeaderAdapter,
        // which matches isRemove starting false.
        fb_more_linear = footerBuddy.findViewById(R.id.fb_more_linear);

        headerBuddy = View.inflate(getActivity(), R.layout.header_buddy, null);
        friend_linear = headerBuddy.findViewById(R.id.friend_linear);

        friend_add_linear = headerBuddy.findViewById(R.id.friend_add_linear);
        friend_add_line = headerBuddy.findViewById(R.id.friend_add_line);
        hr_buddy_image = headerBuddy.findViewById(R.id.hr_buddy_image);
        hb_recyclerView = headerBuddy.findViewById(R.id.hb_recyclerView);
        // The nested friend list starts with null data; its rows come only from getFriendSuccess
        // or the more button.
        hb_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        buddyHeaderAdapter = new RankBuddyHeaderAdapter(R.layout.item_buddy_head, null, getActivity());
        hb_recyclerView.setAdapter(buddyHeaderAdapter);
        buddyHeaderAdapter.addFooterView(footerBuddy);
        // The nested list is disabled and not focusable, so it stays a static block inside the
        // outer list's header instead of taking focus itself.
        hb_recyclerView.setEnabled(false);
        hb_recyclerView.setFocusable(false);

        already_buddy_linear = headerBuddy.findViewById(R.id.already_buddy_linear);
        already_buddy_text = headerBuddy.findViewById(R.id.already_buddy_text);
        already_buddy_line = headerBuddy.findViewById(R.id.already_buddy_line);

        no_buddy_linear = headerBuddy.findViewById(R.id.no_buddy_linear);
        no_buddy_text = headerBuddy.findViewById(R.id.no_buddy_text);
        no_buddy_line = headerBuddy.findViewById(R.id.no_buddy_line);

        buddy_remark = headerBuddy.findViewById(R.id.buddy_remark);
        buddy_submit = headerBuddy.findViewById(R.id.buddy_submit);

        // headerTitle and headerRank are built the same way as headerBuddy, and each is attached
        // to its own adapter further down.
        headerTitle = View.inflate(getActivity(), R.layout.header_title, null);
        hr_title_image = headerTitle.findViewById(R.id.hr_title_image);
        head_recyclerView = headerTitle.findViewById(R.id.head_recyclerView);

        headerRank = View.inflate(getActivity(), R.layout.header_rank, null);
        hr_one_title = headerRank.findViewById(R.id.hr_one_title);
        hr_two_title = headerRank.findViewById(R.id.hr_two_title);
        hr_three_title = headerRank.findViewById(R.id.hr_three_title);

        hr_image = headerRank.findViewById(R.id.hr_image);

        hr_one_name = headerRank.findViewById(R.id.hr_one_name);
        hr_two_name = headerRank.findViewById(R.id.hr_two_name);
        hr_three_name = headerRank.findViewById(R.id.hr_three_name);

        hr_one_date = headerRank.findViewById(R.id.hr_one_date);
        hr_two_date = headerRank.findViewById(R.id.hr_two_date);
        hr_three_date = headerRank.findViewById(R.id.hr_three_date);

        hr_one_head_pic = headerRank.findViewById(R.id.hr_one_head_pic);
        hr_two_head_pic = headerRank.findViewById(R.id.hr_two_head_pic);
        hr_three_head_pic = headerRank.findViewById(R.id.hr_three_head_pic);

        ftr_mine_linear = view.findViewById(R.id.ftr_mine_linear);
        ftr_bottom_head_img = view.findViewById(R.id.ftr_bottom_head_img);

        ftr_bottom_rank = view.findViewById(R.id.ftr_bottom_rank);
        ftr_bottom_title = view.findViewById(R.id.ftr_bottom_title);
        ftr_bottom_friend = view.findViewById(R.id.ftr_bottom_friend);

        recyclerView = view.findViewById(R.id.ftr_recyclerView);
        swipeRefresh = view.findViewById(R.id.ftr_swipe_refresh);
        ftr_rank_linear = view.findViewById(R.id.ftr_rank_linear);
        ftr_title_linear = view.findViewById(R.id.ftr_title_linear);
        ftr_buddy_linear = view.findViewById(R.id.ftr_buddy_linear);
        ftr_rank_text = view.findViewById(R.id.ftr_rank_text);
        ftr_title_text = view.findViewById(R.id.ftr_title_text);
        ftr_buddy_text = view.findViewById(R.id.ftr_buddy_text);

        ftr_rank_line = view.findViewById(R.id.ftr_rank_line);
        ftr_title_line = view.findViewById(R.id.ftr_title_line);
        ftr_buddy_line = view.findViewById(R.id.ftr_buddy_line);

        ft_top_left = view.findViewById(R.id.ft_top_left);

        ftr_share_linear = view.findViewById(R.id.ftr_share_linear);
        ftr_share_img = view.findViewById(R.id.ftr_share_img);

        // The pull-to-refresh spinner cycles through the two theme colors.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        // Adapters start with null data. Their header views still show before any data arrives, so
        // each tab displays its header at once.
        mainAdapter = new RankAdapter(R.layout.item_rank, null, getActivity());
        mainAdapter.addHeaderView(headerRank);
        // Reserves 49sp of bottom padding, converted to pixels, while the rank tab and its bottom
        // mine bar are shown. The tab branches in onClick set the same value for the rank tab and
        // 0 for the other two.
        swipeRefresh.setPadding(0, 0, 0, SystemUtils.sp2px(getActivity(), 49));

        titleAdapter = new RankTitleAdapter(R.layout.item_title, null, getActivity(), this);
        titleAdapter.addHeaderView(headerTitle);

        buddyAdapter = new RankBuddyAdapter(R.layout.item_buddy, null, getActivity());
        buddyAdapter.addHeaderView(headerBuddy);

        recyclerView.setAdapter(mainAdapter);
        mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh does not reload at once. After 2000 ms the spinner is stopped and the
                // three requests go out, but only if the spinner is still running then, so a
                // refresh stopped in between sends nothing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                            mPresenter.getRank();
                            mPresenter.getRankTitle(1);
                            mPresenter.getFriendList();
                        }
                    }
                }, 2000);
            }
        });

        // Horizontal strip of current titles inside headerTitle. Its adapter gets data only from
        // getRankTitleSuccess.
        head_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        head_recyclerView.setEnabled(false);
        headAdapter = new RankHeadTitleAdapter(R.layout.item_header_title, null, getContext());
        head_recyclerView.setAdapter(headAdapter);
        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        ftr_rank_linear.setOnClickListener(this);
        ftr_rank_text.setOnClickListener(this);

        ftr_title_linear.setOnClickListener(this);
        ftr_title_text.setOnClickListener(this);

        ftr_buddy_linear.setOnClickListener(this);
        ftr_buddy_text.setOnClickListener(this);

        ft_top_left.setOnClickListener(this);

        ftr_share_linear.setOnClickListener(this);

        already_buddy_linear.setOnClickListener(this);
        no_buddy_linear.setOnClickListener(this);
        buddy_submit.setOnClickListener(this);

        fb_more_linear.setOnClickListener(this);

        // Measures the rank header image once it is laid out, so mHeight matches the rank tab that
        // is shown first.
        getHeight(hr_image);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is added up, so tempY follows the list's offset since the last reset rather
                // than the last scroll step alone; onClick zeroes it whenever the adapter is
                // swapped.
                tempY += dy;
                // Past the threshold the bar gets a white background, dark icons, dark tab text
                // and a white status bar with dark font; below it setStatusBar brings back the
                // transparent, white-text style. One of the two branches runs on every scroll
                // event, so the style is reapplied even when it has not changed.
                if (tempY >= mHeight) {
                    ftr_linear.setBackgroundResource(R.color.white);
                    ft_top_left.setImageResource(R.mipmap.ft_arrow_back);
                    ftr_share_img.setImageResource(R.mipmap.ft_icon_share_black);
                    ftr_rank_text.setTextColor(Color.parseColor("#333333"));
                    ftr_title_text.setTextColor(Color.parseColor("#333333"));
                    ftr_buddy_text.setTextColor(Color.parseColor("#333333"));

                    ImmersionBar.with(getActivity()).transparentStatusBar().statusBarDarkFont(true).navigationBarColor(R.color.white).statusBarColor(R.color.white).init();
                } else {
                    setStatusBar();
                }
            }
        });
        // The bottom bar avatar comes from the locally stored headurl. An empty or failing value
        // falls back to the default head picture, which is given as both placeholder and error
        // image.
        String head_url = SharedPreferencesUtil.getString(getActivity(), "headurl", "");
        GlideLoadUtil.getInstance().glideLoad(getContext(), head_url, ftr_bottom_head_img, R.mipmap.default_headpic, R.mipmap.default_headpic);

        SharedPreferencesUtil.getBoolean(getActivity(), "isShowVideo", false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Link-share settings. shareUrl comes from stored preferences and stays empty if none was
        // saved. image starts as the bundled share graphic and serves as the link thumbnail until
        // a report poster replaces it.
        shareUrl = SharedPreferencesUtil.getString(getContext(), "home_24", "");
        shareDesc = "趣味练习、走心游戏、精选视频，你想要的日本村五十音都有。";
        image = new UMImage(getActivity(), R.mipmap.ft_share_img);
        image.setThumb(image);
        image.compressStyle = UMImage.CompressStyle.SCALE;

        // First load of the three data sets. Each answers through its own success or fail callback
        // in no fixed order, so no callback may rely on another having run.
        mPresenter.getRank();
        mPresenter.getRankTitle(1);
        mPresenter.getFriendList();

    }

    @Override
    public void getRankSuccess(RankListBean.DataBean dataBean, String msg) {
        if (dataBean != null) {

            List<RankListBean.DataBean.StudentTitlesBean> studentTitles = dataBean.getStudentTitles();
            myRank = dataBean.getMyRank();
            rankTitle = dataBean.getTitle();
            int myFriendCount = dataBean.getMyFriendCount();

            // Example: myRank 12 shows the rank label with 12, while myRank 0 shows the not-ranked
            // label instead.
            if (myRank > 0) {
                ftr_bottom_rank.setText("我的排名：" + myRank);
            } else {
                ftr_bottom_rank.setText("暂未上榜");
            }
            ftr_bottom_title.setText(rankTitle);
            // Friend count label made of the 友x prefix and the number, so 5 friends gives 友x5; the
            // podium rows use the same format.
            ftr_bottom_friend.setText("友x" + myFriendCount);

            if (studentTitles != null && studentTitles.size() > 0) {
                // subList returns views backed by studentTitles. Up to the first three entries
                // fill the podium and the rest go to the list, so no one appears twice. For
                // example, 10 entries leave 7 list rows.
                int headCount = Math.min(3, studentTitles.size());
                List<RankListBean.DataBean.StudentTitlesBean> headData = studentTitles.subList(0, headCount);
                hr_one_name.setText(headData.get(0).getStudentNickName());
                hr_one_date.setText("友x" + headData.get(0).getFriendCount());
                hr_one_title.setText(headData.get(0).getTitleDesc());
                GlideLoadUtil.getInstance().glideLoad(getContext(), headData.get(0).getStudentIcon(), hr_one_head_pic, R.mipmap.default_headpic, R.mipmap.default_headpic);

                // With fewer than three entries the empty podium slots are blanked and given the
                // default picture, so names from an earlier, longer response do not remain.
                if (headCount > 1) {
                    hr_two_name.setText(headData.get(1).getStudentNickName());
                    hr_two_date.setText("友x" + headData.get(1).getFriendCount());
                    hr_two_title.setText(headData.get(1).getTitleDesc());
                    GlideLoadUtil.getInstance().glideLoad(getContext(), headData.get(1).getStudentIcon(), hr_two_head_pic, R.mipmap.default_headpic, R.mipmap.default_headpic);
                } else {
                    hr_two_name.setText("");
                    hr_two_date.setText("");
                    hr_two_title.setText("");
                    hr_two_head_pic.setImageResource(R.mipmap.default_headpic);
                }

                if (headCount > 2) {
                    hr_three_name.setText(headData.get(2).getStudentNickName());
                    hr_three_date.setText("友x" + headData.get(2).getFriendCount());
                    hr_three_title.setText(headData.get(2).getTitleDesc());
                    GlideLoadUtil.getInstance().glideLoad(getContext(), headData.get(2).getStudentIcon(), hr_three_head_pic, R.mipmap.default_headpic, R.mipmap.default_headpic);
                } else {
                    hr_three_name.setText("");
                    hr_three_date.setText("");
                    hr_three_title.setText("");
                    hr_three_head_pic.setImageResource(R.mipmap.default_headpic);
                }

                // For 1 to 3 entries this subList is empty, for example subList(3, 3), so the rank
                // tab shows only the podium header with no rows.
                List<RankListBean.DataBean.StudentTitlesBean> mainData = studentTitles.subList(headCount, studentTitles.size());
                mainAdapter.setNewData(mainData);
            }
        }
    }

    @Override
    public void getRankFail(String msg) {

    }

    @Override
    public void getRankTitleSuccess(RankTitleBean.DataBean dataBean, String msg) {
        if (dataBean != null) {
            List<RankTitleBean.DataBean.StudentTitleListBean> studentTitleList = dataBean.getStudentTitleList();
            if (studentTitleList != null && studentTitleList.size() > 0) {
                titleAdapter.setNewData(studentTitleList);
            }
            List<RankTitleBean.DataBean.CurrentTitleListBean> currentTitleList = dataBean.getCurrentTitleList();
            if (currentTitleList != null && currentTitleList.size() > 0) {
                headAdapter.setNewData(currentTitleList);
                // setCount receives the index of the last entry, so 5 current titles give 4.
                headAdapter.setCount(currentTitleList.size() - 1);
            }
        }
    }

    @Override
    public void getRankTitleFail(String msg) {

    }

    @Override
    public void getSubmitTitleSuccess(Boolean dataBean, String msg) {
        mPresenter.getRankTitle(1);
        mPresenter.getRank();
        mPresenter.getFriendList();

        // The popup cannot be closed by tapping outside or pressing back. It closes after 2000 ms
        // through the delayed runnable, or earlier in onPause or onResume.
        badgeBuilder = new XPopup.Builder(getContext())
                .autoOpenSoftInput(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new LightUpBadgePop(getContext(), titleLevel));
        badgeBuilder.show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // isShow is checked because badgeBuilder keeps its value after being dismissed,
                // for example by onPause within the 2000 ms.
                if (badgeBuilder != null && badgeBuilder.isShow()) {
                    badgeBuilder.dismiss();
                }
            }
        }, 2000);
    }

    @Override
    public void getSubmitTitleFail(String msg) {
        // Shows the presenter's failure message for a title submission as a toast.
        Toasty.normal(getActivity(), msg).show();
    }

    @Override
    public void getFriendSuccess(List<RankFriendListBean.DataBean> dataBeans, String msg) {
        friendListDataBean = dataBeans;
        if (dataBeans != null) {
            if (dataBeans.size() > 0) {
                friend_linear.setVisibility(View.VISIBLE);
                friend_add_line.setVisibility(View.VISIBLE);
                // More than four friends: only the first four are shown and the more footer is
                // present. Example: 7 friends show 4 rows and the footer; tapping more shows all 7
                // and removes the footer; the next response shows 4 again and, since isRemove is
                // true, puts the footer back.
                if (friendListDataBean.size() > 4) {
                    List<RankFriendListBean.DataBean> friendListDataBean4 = friendListDataBean.subList(0, 4);

                    buddyHeaderAdapter.setNewData(friendListDataBean4);

                    if (isRemove) {
                        buddyHeaderAdapter.addFooterView(footerBuddy);
                        isRemove = false;
                    }
                } else {
                    // Four or fewer fit without a more button, so the footer is removed and
                    // isRemove records that.
                    buddyHeaderAdapter.setNewData(friendListDataBean);
                    buddyHeaderAdapter.removeAllFooterView();
                    isRemove = true;
                }

            } else {
                friend_linear.setVisibility(View.GONE);
                friend_add_line.setVisibility(View.GONE);
            }
        } else {
            friend_linear.setVisibility(View.GONE);
            friend_add_line.setVisibility(View.GONE);
        }
    }

    @Override
    public void getFriendFail(String msg) {

    }

    @Override
    public void getUserShareReport(UserShareReportBean.DataBean dataBean, String msg) {
        if (dataBean != null) {
            if (getContext() == null) return;
            // The loading popup is shown under the same ten-title condition that starts the image
            // chain below, which closes it either when the poster is done or when a load fails.
            if (ftLoadingPopupView != null && dataBean.getStudentTitles() != null && dataBean.getStudentTitles().size() >= 10) {
                ftLoadingPopupView.show();
            }
            String studentIcon = dataBean.getStudentIcon(); //头像
            String backgroundImgUrl = dataBean.getBackgroundImgUrl(); //背景图
            int friendNum = dataBean.getFriendNum(); //好友数量
            String studentNickName = dataBean.getStudentNickName(); //昵称
            // Example: a nickname "abcdefgh" becomes "abcdef..."; six characters or fewer are kept
            // as they are.
            if (studentNickName.length() > 6) {
                try {
                    studentNickName = studentNickName.substring(0, 6) + "...";
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String studyStartTime = dataBean.getStudyStartTime(); //学习开始时间
            String studyEndTime = dataBean.getStudyEndTime(); //学习结束时间
            int finishedCourseNum = dataBean.getFinishedCourseNum(); //完成课程节数
            int rank = dataBean.getRank(); //排名
            int totalRankNum = dataBean.getTotalRankNum(); //参与排名的总用户数
            int threeStarNum =  dataBean.getThreeStarNum(); //三星评分
            String topTitleActiveUrl = dataBean.getTopTitleActiveUrl(); //最高头衔图
            String inviteCodeUrl = dataBean.getInviteCodeUrl(); //邀请码

            final List<UserShareReportBean.DataBean.StudentTitlesBean> StudentTitles = dataBean.getStudentTitles(); //头衔
            if (StudentTitles != null && StudentTitles.size() >= 10) {
                final UserShareReportBean.DataBean.StudentTitlesBean studentTitles1 = StudentTitles.get(0);
                final UserShareReportBean.DataBean.StudentTitlesBean studentTitles2 = StudentTitles.get(1);
                final UserShareReportBean.DataBean.StudentTitlesBean studentTitles3 = StudentTitles.get(2);
                final UserShareReportBean.DataBean.StudentTitlesBean studentTitles4 = StudentTitles.get(3);
                final UserShareReportBean.DataBean.StudentTitlesBean studentTitles5 = StudentTitles.get(4);
                final UserShareReportBean.DataBean.StudentTitlesBean studentTitles6 = StudentTitles.get(5);
                final UserShareReportBean.DataBean.StudentTitlesBean studentTitles7 = StudentTitles.get(6);
                final UserShareReportBean.DataBean.StudentTitlesBean studentTitles8 = StudentTitles.get(7);
                final UserShareReportBean.DataBean.StudentTitlesBean studentTitles9 = StudentTitles.get(8);
                final UserShareReportBean.DataBean.StudentTitlesBean studentTitles10 = StudentTitles.get(9);


                // Effectively final copy of the possibly shortened nickname; the anonymous
                // callbacks below can only capture final or effectively final locals.
                String finalStudentNickName = studentNickName;
                // Images are loaded one after another, each started from the previous one's
                // onResourceReady: background, avatar, top title image, invite code, then the ten
                // title images. The innermost callback therefore has all fourteen bitmaps in
                // scope. A failed load never reaches the next step, so the chain stops without a
                // poster.
                Glide.with(getContext()).asBitmap().load(backgroundImgUrl).listener(reportLoadListener).into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Each step re-checks getContext because the fragment may detach while a
                        // load is in flight, and both Glide.with and the later drawing need a live
                        // context.
                        if (getContext() == null) return;


                        // The avatar is circle-cropped and bypasses the memory and disk caches, so
                        // a changed picture is fetched again; the error drawable is the default
                        // head picture.
                        RequestOptions requestOptions = RequestOptions
                                .circleCropTransform()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .error(R.mipmap.ft_headpic)
                                .skipMemoryCache(true);
                        Glide.with(getContext()).asBitmap().load(studentIcon).apply(requestOptions).listener(reportLoadListener).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap headresource, Transition<? super Bitmap> transition) {
                                if (getContext() == null) return;
                                Glide.with(getContext()).asBitmap().load(topTitleActiveUrl).listener(reportLoadListener).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap activeUrl, Transition<? super Bitmap> transition) {
                                        if (getContext() == null) return;

                                        Glide.with(getContext()).asBitmap().load(inviteCodeUrl).listener(reportLoadListener).into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap inviteCode, Transition<? super Bitmap> transition) {
                                                if (getContext() == null) return;


                                                Glide.with(getContext()).asBitmap().load(studentTitles1.getImgUrl()).listener(reportLoadListener).into(new SimpleTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(Bitmap image1, Transition<? super Bitmap> transition) {
                                                        if (getContext() == null) return;

                                                        Glide.with(getContext()).asBitmap().load(studentTitles2.getImgUrl()).listener(reportLoadListener).into(new SimpleTarget<Bitmap>() {
                                                            @Override
                                                            public void onResourceReady(Bitmap image2, Transition<? super Bitmap> transition) {
                                                                if (getContext() == null) return;


                                                                Glide.with(getContext()).asBitmap().load(studentTitles3.getImgUrl()).listener(reportLoadListener).into(new SimpleTarget<Bitmap>() {
                                                                    @Override
                                                                    public void onResourceReady(Bitmap image3, Transition<? super Bitmap> transition) {
                                                                        if (getContext() == null) return;

                                                                        Glide.with(getContext()).asBitmap().load(studentTitles4.getImgUrl()).listener(reportLoadListener).into(new SimpleTarget<Bitmap>() {
                                                                            @Override
                                                                            public void onResourceReady(Bitmap image4, Transition<? super Bitmap> transition) {
                                                                                if (getContext() == null) return;

                                                                                Glide.with(getContext()).asBitmap().load(studentTitles5.getImgUrl()).listener(reportLoadListener).into(new SimpleTarget<Bitmap>() {
                                                                                    @Override
                                                                                    public void onResourceReady(Bitmap image5, Transition<? super Bitmap> transition) {
                                                                                        if (getContext() == null) return;


                                                                                        Glide.with(getContext()).asBitmap().load(studentTitles6.getImgUrl()).listener(reportLoadListener).into(new SimpleTarget<Bitmap>() {
                                                                                            @Override
                                                                                            public void onResourceReady(Bitmap image6, Transition<? super Bitmap> transition) {
                                                                                                if (getContext() == null) return;

                                                                                                Glide.with(getContext()).asBitmap().load(studentTitles7.getImgUrl()).listener(reportLoadListener).into(new SimpleTarget<Bitmap>() {
                                                                                                    @Override
                                                                                                    public void onResourceReady(Bitmap image7, Transition<? super Bitmap> transition) {
                                                                                                        if (getContext() == null) return;

                                                                                                        Glide.with(getContext()).asBitmap().load(studentTitles8.getImgUrl()).listener(reportLoadListener).into(new SimpleTarget<Bitmap>() {
                                                                                                            @Override
                                                                                                            public void onResourceReady(Bitmap image8, Transition<? super Bitmap> transition) {
                                                                                                                if (getContext() == null) return;


                                                                                                                Glide.with(getContext()).asBitmap().load(studentTitles9.getImgUrl()).listener(reportLoadListener).into(new SimpleTarget<Bitmap>() {
                                                                                                                    @Override
                                                                                                                    public void onResourceReady(Bitmap image9, Transition<? super Bitmap> transition) {
                                                                                                                        if (getContext() == null) return;


                                                                                                                        Glide.with(getContext()).asBitmap().load(studentTitles10.getImgUrl()).listener(reportLoadListener).into(new SimpleTarget<Bitmap>() {
                                                                                                                            @Override
                                                                                                                            public void onResourceReady(Bitmap image10, Transition<? super Bitmap> transition) {
                                                                                                                                if (getContext() == null) return;
                                                                                                                                // The avatar is scaled to 138 by 138 and drawn onto
                                                                                                                                // the background first. Every later step draws onto
                                                                                                                                // the result of the previous one, so the order of
                                                                                                                                // these calls decides which layer lies on top.
                                                                                                                                Bitmap circleHeadBitmap = SystemUtils.zoomImg(headresource, 138, 138);
                                                                                                                                Bitmap createWaterMaskBitmaphead = ImageUtil.createWaterMaskLeftTop(resource, circleHeadBitmap, 152, 368);

                                                                                                                                // Text pieces are turned into bitmaps by getTextView
                                                                                                                                // with pixel font sizes: 54 bold for the nickname,
                                                                                                                                // 42 red for the friend count, 40 for plain sentence
                                                                                                                                // parts, 48 bold red for the numbers within them,
                                                                                                                                // and 32 for the title dates.
                                                                                                                                Bitmap viewlBitmap = getTextView(finalStudentNickName + "", 54, "#333333", true);
                                                                                                                                Bitmap viewrBitmap = getTextView("友X" + friendNum, 42, "#FD5656", false);

                                                                                                                                // The summary sentence is split into separate
                                                                                                                                // bitmaps so each number can have its own size and
                                                                                                                                // color. Each piece is placed at fixed coordinates
                                                                                                                                // in the background's pixel space.
                                                                                                                                Bitmap viewRlBitmap = getTextView(studyStartTime + " 开始五十音课程学习，截止", 40, "#343434", false);
                                                                                                                                Bitmap viewRlrBitmap = getTextView(studyEndTime + "，共有", 40, "#343434", false);
                                                                                                                                Bitmap viewRrlBitmap = getTextView(finishedCourseNum + "", 48, "#FD5656", true);
                                                                                                                                Bitmap viewRrrBitmap = getTextView("节课程进度100%，", 40, "#343434", false);
                                                                                                                                Bitmap viewBlBitmap = getTextView("共获得", 40, "#343434", false);
                                                                                                                                Bitmap viewBlrBitmap = getTextView(threeStarNum + "", 48, "#FD5656", true);
                                                                                                                                Bitmap viewBrBitmap = getTextView("个三星评分，在", 40, "#343434", false);
                                                                                                                                Bitmap viewBrrBitmap = getTextView(totalRankNum + "", 48, "#FD5656", true);
                                                                                                                                Bitmap viewBrrrBitmap = getTextView("位", 40, "#343434", false);

                                                                                                                                Bitmap viewRLLBitmap = getTextView("用户中排名第", 40, "#343434", false);
                                                                                                                                Bitmap viewRLLrBitmap = getTextView(rank + "", 48, "#FD5656", true);


                                                                                                                                // For each of the ten titles, an acquired one shows
                                                                                                                                // its creation time in dark grey and a missing one
                                                                                                                                // shows the not-acquired label in light grey.
                                                                                                                                Bitmap textView10 = getTextView(studentTitles1.isIsGeted() ? (studentTitles1.getTitleCreateTime() + "") : "未获得", 32, studentTitles1.isIsGeted() ? "#4A4A4A" : "#CCCCD6", false);
                                                                                                                                Bitmap textView20 = getTextView(studentTitles2.isIsGeted() ? (studentTitles2.getTitleCreateTime() + "") : "未获得", 32, studentTitles2.isIsGeted() ? "#4A4A4A" : "#CCCCD6", false);
                                                                                                                                Bitmap textView30 = getTextView(studentTitles3.isIsGeted() ? (studentTitles3.getTitleCreateTime() + "") : "未获得", 32, studentTitles3.isIsGeted() ? "#4A4A4A" : "#CCCCD6", false);
                                                                                                                                Bitmap textView40 = getTextView(studentTitles4.isIsGeted() ? (studentTitles4.getTitleCreateTime() + "") : "未获得", 32, studentTitles4.isIsGeted() ? "#4A4A4A" : "#CCCCD6", false);
                                                                                                                                Bitmap textView50 = getTextView(studentTitles5.isIsGeted() ? (studentTitles5.getTitleCreateTime() + "") : "未获得", 32, studentTitles5.isIsGeted() ? "#4A4A4A" : "#CCCCD6", false);
                                                                                                                                Bitmap textView60 = getTextView(studentTitles6.isIsGeted() ? (studentTitles6.getTitleCreateTime() + "") : "未获得", 32, studentTitles6.isIsGeted() ? "#4A4A4A" : "#CCCCD6", false);
                                                                                                                                Bitmap textView70 = getTextView(studentTitles7.isIsGeted() ? (studentTitles7.getTitleCreateTime() + "") : "未获得", 32, studentTitles7.isIsGeted() ? "#4A4A4A" : "#CCCCD6", false);
                                                                                                                                Bitmap textView80 = getTextView(studentTitles8.isIsGeted() ? (studentTitles8.getTitleCreateTime() + "") : "未获得", 32, studentTitles8.isIsGeted() ? "#4A4A4A" : "#CCCCD6", false);
                                                                                                                                Bitmap textView90 = getTextView(studentTitles9.isIsGeted() ? (studentTitles9.getTitleCreateTime() + "") : "未获得", 32, studentTitles9.isIsGeted() ? "#4A4A4A" : "#CCCCD6", false);
                                                                                                                                Bitmap textView100 = getTextView(studentTitles10.isIsGeted() ? (studentTitles10.getTitleCreateTime() + "") : "未获得", 32, studentTitles10.isIsGeted() ? "#4A4A4A" : "#CCCCD6", false);

                                                                                                                                Bitmap watermarkbitmap = createWaterMaskBitmaphead;
                                                                                                                                // Nickname and friend count sit beside the avatar,
                                                                                                                                // both at x 322, at y 369 and 449.
                                                                                                                                watermarkbitmap = ImageUtil.createWaterMaskLeftTop(watermarkbitmap, viewlBitmap, 322, 369);
                                                                                                                                watermarkbitmap = ImageUtil.createWaterMaskLeftTop(watermarkbitmap, viewrBitmap, 322, 449);

                                                                                                                                watermarkbitmap = ImageUtil.createWaterMaskLeftTop(watermarkbitmap, viewRlBitmap, 163, 707);
                                                                                                                                watermarkbitmap = ImageUtil.createWaterMaskLeftTop(watermarkbitmap, viewRlrBitmap, 163, 803);

                                                                                                                                watermarkbitmap = ImageUtil.createWaterMaskLeftTop(watermarkbitmap, viewRrlBitmap, 520, 797);

                                                                                                                                //动态
                                                                                                                                if (finishedCourseNum >= 0 && finishedCourseNum < 10) {
                                                                                                                                    watermarkbitmap = ImageUtil.createWaterMaskLeftTop(watermarkbitmap, viewRrrBitmap, 573, 803);
                                                                                                                                } else if (finishedCourseNum >= 10 && finishedCourseNum < 100) {
                                                                                                                                    watermarkbitmap = ImageUtil.createWaterMaskLeftTop(watermarkbitmap, viewRrrBitmap, 598, 803);
                                                                                                                                } else {
                                                                                                                                    watermarkbitmap = ImageUtil.createWaterMaskLeftTop(watermarkbitmap, viewRrrBitmap, 635, 803);
                                                                                                                                }

                                                                                                                                watermarkbitmap = ImageUtil.createWaterMaskLeftTop(watermarkbitmap, viewBlBitmap, 163, 899);
                                                                                                                                //动态
                                                                                                                                if (threeStarNum >= 0 && threeStarNum < 10) {
                                                                                                                                    watermarkbitmap = ImageUtil.createWaterMaskLeftTop(watermarkbitmap, viewBlrBitmap, 335, 893);
                                                                                                                                } else if (threeStarNum >= 10 && threeStarNum < 100) {
                                                                                                                                    watermarkbitmap = ImageUtil.createWaterMaskLeftTop(watermarkbitmap, viewBlrBitmap, 318, 893);
                                                                                                                                } else {
                                                                                                                                    watermarkbitmap = ImageUtil.createWaterMaskLeftTop(watermarkbitmap, viewBlrBitmap, 300, 893);
                                                                                                                                }
                                                                                                                                watermarkbitmap = ImageUtil.createWaterMaskLeftTop(watermarkbitmap, viewBrBitmap, 400, 899);
                                                                                                                                //动态
                                                                                                                                if (totalRankNum > 0 && totalRankNum < 100000) {
                                                                                                                                    watermarkbitmap = ImageUtil.createWaterMaskLeftTop(watermarkbitmap, viewBrrBitmap, 715, 893);
                                                                                                                                } else if (totalRankNum >= 100000 && totalRankNum < 1000000) {
                                                                                                                                    watermarkbitmap = ImageUtil.createWaterMaskLeftTop(watermarkbitmap, viewBrrBitmap, 700, 893);
                                                                                                                                } else {
                                                                                                                                    watermarkbitmap = ImageUtil.createWaterMaskLeftTop(watermarkbitmap, viewBrrBitmap, 690, 893);
                                                                                                                                }
                                                                                                                                watermarkbitmap = ImageUtil.createWaterMaskLeftTop(watermarkbitmap, viewBrrrBitmap, 891, 899);
                                                                                                                                watermarkbitmap = ImageUtil.createWaterMaskLeftTop(watermarkbitmap, viewRLLBitmap, 165, 995);
                                                                                                                                watermarkbitmap = ImageUtil.createWaterMaskLeftTop(watermarkbitmap, viewRLLrBitmap, 418, 987);

                                                                                                                                // Acquired dates start 12 pixels further right than
                                                                                                                                // the not-acquired label in the first two columns
                                                                                                                                // and 9 in the other three. Titles one to five use y
                                                                                                                                // 666 and titles six to ten use y 470.
                                                                                                                                if (studentTitles1.isIsGeted()) {
                                                                                                                                    watermarkbitmap = ImageUtil.createWaterMaskLeftBottom(watermarkbitmap, textView10, 165, 666);
                                                                                                                                } else {
                                                                                                                                    watermarkbitmap = ImageUtil.createWaterMaskLeftBottom(watermarkbitmap, textView10, 153, 666);
                                                                                                                                }
                                                                                                                                if (studentTitles2.isIsGeted()) {
                                                                                                                                    watermarkbitmap = ImageUtil.createWaterMaskLeftBottom(watermarkbitmap, textView20, 332, 666);
                                                                                                                                } else {
                                                                                                                                    watermarkbitmap = ImageUtil.createWaterMaskLeftBottom(watermarkbitmap, textView20, 320, 666);
                                                                                                                                }
                                                                                                                                if (studentTitles3.isIsGeted()) {
                                                                                                                                    watermarkbitmap = ImageUtil.createWaterMaskLeftBottom(watermarkbitmap, textView30, 493, 666);
                                                                                                                                } else {
                                                                                                                                    watermarkbitmap = ImageUtil.createWaterMaskLeftBottom(watermarkbitmap, textView30, 484, 666);
                                                                                                                                }
                                                                                                                                if (studentTitles4.isIsGeted()) {
                                                                                                                                    watermarkbitmap = ImageUtil.createWaterMaskLeftBottom(watermarkbitmap, textView40, 657, 666);
                                                                                                                                } else {
                                                                                                                                    watermarkbitmap = ImageUtil.createWaterMaskLeftBottom(watermarkbitmap, textView40, 648, 666);
                                                                                                                                }
                                                                                                                                if (studentTitles5.isIsGeted()) {
                                                                                                                                    watermarkbitmap = ImageUtil.createWaterMaskLeftBottom(watermarkbitmap, textView50, 821, 666);
                                                                                                                                } else {
                                                                                                                                    watermarkbitmap = ImageUtil.createWaterMaskLeftBottom(watermarkbitmap, textView50, 812, 666);
                                                                                                                                }

                                                                                                                                if (studentTitles6.isIsGeted()) {
                                                                                                                                    watermarkbitmap = ImageUtil.createWaterMaskLeftBottom(watermarkbitmap, textView60, 165, 470);
                                                                                                                                } else {
                                                                                                                                    watermarkbitmap = ImageUtil.createWaterMaskLeftBottom(watermarkbitmap, textView60, 153, 470);
                                                                                                                                }
                                                                                                                                if (studentTitles7.isIsGeted()) {
                                                                                                                                    watermarkbitmap = ImageUtil.createWaterMaskLeftBottom(watermarkbitmap, textView70, 332, 470);
                                                                                                                                } else {
                                                                                                                                    watermarkbitmap = ImageUtil.createWaterMaskLeftBottom(watermarkbitmap, textView70, 320, 470);
                                                                                                                                }
                                                                                                                                if (studentTitles8.isIsGeted()) {
                                                                                                                                    watermarkbitmap = ImageUtil.createWaterMaskLeftBottom(watermarkbitmap, textView80, 493, 470);
                                                                                                                                } else {
                                                                                                                                    watermarkbitmap = ImageUtil.createWaterMaskLeftBottom(watermarkbitmap, textView80, 484, 470);
                                                                                                                                }
                                                                                                                                if (studentTitles9.isIsGeted()) {
                                                                                                                                    watermarkbitmap = ImageUtil.createWaterMaskLeftBottom(watermarkbitmap, textView90, 657, 470);
                                                                                                                                } else {
                                                                                                                                    watermarkbitmap = ImageUtil.createWaterMaskLeftBottom(watermarkbitmap, textView90, 648, 470);
                                                                                                                                }
                                                                                                                                if (studentTitles10.isIsGeted()) {
                                                                                                                                    watermarkbitmap = ImageUtil.createWaterMaskLeftBottom(watermarkbitmap, textView100, 821, 470);
                                                                                                                                } else {
                                                                                                                                    watermarkbitmap = ImageUtil.createWaterMaskLeftBottom(watermarkbitmap, textView100, 812, 470);
                                                                                                                                }

                                                                                                                                // The top title image is scaled to 253 by 201. After
                                                                                                                                // it, the ten title images, each scaled to 118 by
                                                                                                                                // 92, are drawn in two rows of five at x 147, 311,
                                                                                                                                // 472, 636 and 798, and the invite code scaled to
                                                                                                                                // 168 by 168 goes last.
                                                                                                                                watermarkbitmap = ImageUtil.createWaterMaskLeftTop(watermarkbitmap, SystemUtils.zoomImg(activeUrl, 253, 201), 680, 331);
                                                                                                                                //1
                                                                                                                                watermarkbitmap = ImageUtil.createWaterMaskLeftBottom(watermarkbitmap, SystemUtils.zoomImg(image1, 118, 92), 147, 714);
                                                                                                                                //2
                                                                                                                                watermarkbitmap = ImageUtil.createWaterMaskLeftBottom(watermarkbitmap, SystemUtils.zoomImg(image2, 118, 92), 311, 714);
                                                                                                                                //3
                                                                                                                                watermarkbitmap = ImageUtil.createWaterMaskLeftBottom(watermarkbitmap, SystemUtils.zoomImg(image3, 118, 92), 472, 714);
                                                                                                                                //4
                                                                                                                                watermarkbitmap = ImageUtil.createWaterMaskLeftBottom(watermarkbitmap, SystemUtils.zoomImg(image4, 118, 92), 636, 714);
                                                                                                                                //5
                                                                                                                                watermarkbitmap = ImageUtil.createWaterMaskLeftBottom(watermarkbitmap, SystemUtils.zoomImg(image5, 118, 92), 798, 714);
                                                                                                                                //6
                                                                                                                                watermarkbitmap = ImageUtil.createWaterMaskLeftBottom(watermarkbitmap, SystemUtils.zoomImg(image6, 118, 92), 147, 530);
                                                                                                                                //7
                                                                                                                                watermarkbitmap = ImageUtil.createWaterMaskLeftBottom(watermarkbitmap, SystemUtils.zoomImg(image7, 118, 92), 311, 530);
                                                                                                                                //8
                                                                                                                                watermarkbitmap = ImageUtil.createWaterMaskLeftBottom(watermarkbitmap, SystemUtils.zoomImg(image8, 118, 92), 472, 530);
                                                                                                                                //9
                                                                                                                                watermarkbitmap = ImageUtil.createWaterMaskLeftBottom(watermarkbitmap, SystemUtils.zoomImg(image9, 118, 92), 636, 530);
                                                                                                                                //10
                                                                                                                                watermarkbitmap = ImageUtil.createWaterMaskLeftBottom(watermarkbitmap, SystemUtils.zoomImg(image10, 118, 92), 798, 530);
                                                                                                                                //邀请码
                                                                                                                                watermarkbitmap = ImageUtil.createWaterMaskLeftBottom(watermarkbitmap, SystemUtils.zoomImg(inviteCode, 168, 168), 153, 232);

                                                                                                                                // The loading popup shown at the start is closed
                                                                                                                                // here, after the poster is complete, or by
                                                                                                                                // reportLoadListener when an image fails.
                                                                                                                                if (ftLoadingPopupView != null && ftLoadingPopupView.isShow()) {
                                                                                                                                    ftLoadingPopupView.dismiss();
                                                                                                                                }
                                                                                                                                // share holds the finished poster. image is replaced
                                                                                                                                // by it, so it becomes the payload of the image-mode
                                                                                                                                // dialog and also the thumbnail of any later link
                                                                                                                                // share from the invite button.
                                                                                                                                share = watermarkbitmap;
                                                                                                                                image = new UMImage(getContext(), watermarkbitmap);
                                                                                                                                image.setThumb(image);
                                                                                                                                image.compressStyle = UMImage.CompressStyle.SCALE;
                                                                                                                                // Type 2 makes showShareDialog share the image
                                                                                                                                // itself instead of a link.
                                                                                                                                showShareDialog(2);
                                                                                                                            }
                                                                                                                        });

                                                                                                                    }
                                                                                                                });

                                                                                                            }
                                                                                                        });


                                                                                                    }
                                                                                                });

                                                                                            }
                                                                                        });

                                                                                    }
                                                                                });

                                                                            }
                                                                        });

                                                                    }
                                                                });

                                                            }
                                                        });

                                                    }
                                                });

                                            }
                                        });


                                    }
                                });


                            }
                        });
                    }
                });

            }


        }
    }

    @Override
    public void getUserShareReportFail(String msg) {
        if (getContext() != null) {
            Toasty.normal(getContext(), msg).show();
        }
    }

    @Override
    public void getLoadDialog() {

    }

    @Override
    public void cancelLoadDialog() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ft_top_left) {
            // Back is not handled here: a FtTopBackEvent is posted on the default EventBus for its
            // subscribers to act on.
            EventBus.getDefault().post(new FtTopBackEvent(true));
        } else if (id == R.id.ftr_share_linear) {
            // rankTitle comes from getRankSuccess. Only a non-empty title starts the report
            // request, whose answer arrives in getUserShareReport or getUserShareReportFail.
            if (!TextUtils.isEmpty(rankTitle)) {
                mPresenter.UserShareReport();
            } else {
                if (getContext() != null) {
                    Toasty.normal(getContext(), "有称号的人才可以分享~").show();
                }
            }
        } else if (id == R.id.ftr_rank_linear || id == R.id.ftr_rank_text) {
            // Only the rank tab shows the bottom mine bar and keeps the 49sp padding; the other
            // two hide the bar and remove the padding.
            ftr_mine_linear.setVisibility(View.VISIBLE);
            swipeRefresh.setPadding(0, 0, 0, SystemUtils.sp2px(getActivity(), 49));
            tempY = 0;

            // The listener in getHeight fires on a later layout pass, so mHeight changes after
            // this click returns, not immediately.
            getHeight(hr_image);

            ftr_rank_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ftr_title_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ftr_buddy_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            ftr_rank_text.setTextSize(19);
            ftr_title_text.setTextSize(15);
            ftr_buddy_text.setTextSize(15);

            ftr_rank_line.setVisibility(View.VISIBLE);
            ftr_title_line.setVisibility(View.INVISIBLE);
            ftr_buddy_line.setVisibility(View.INVISIBLE);
            setStatusBar();
            recyclerView.setAdapter(mainAdapter);
        } else if (id == R.id.ftr_title_linear || id == R.id.ftr_title_text) {
            swipeRefresh.setPadding(0, 0, 0, 0);
            ftr_mine_linear.setVisibility(View.GONE);
            tempY = 0;

            getHeight(hr_title_image);

            ftr_rank_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ftr_title_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ftr_buddy_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            ftr_rank_text.setTextSize(15);
            ftr_title_text.setTextSize(19);
            ftr_buddy_text.setTextSize(15);

            ftr_rank_line.setVisibility(View.INVISIBLE);
            ftr_title_line.setVisibility(View.VISIBLE);
            ftr_buddy_line.setVisibility(View.INVISIBLE);
            setStatusBar();
            recyclerView.setAdapter(titleAdapter);
        } else if (id == R.id.ftr_buddy_linear || id == R.id.ftr_buddy_text) {
            swipeRefresh.setPadding(0, 0, 0, 0);
            ftr_mine_linear.setVisibility(View.GONE);
            tempY = 0;

            getHeight(hr_buddy_image);

            ftr_rank_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ftr_title_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ftr_buddy_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            ftr_rank_text.setTextSize(15);
            ftr_title_text.setTextSize(15);
            ftr_buddy_text.setTextSize(19);

            ftr_rank_line.setVisibility(View.INVISIBLE);
            ftr_title_line.setVisibility(View.INVISIBLE);
            ftr_buddy_line.setVisibility(View.VISIBLE);
            setStatusBar();
            recyclerView.setAdapter(buddyAdapter);
        } else if (id == R.id.already_buddy_linear) {
            // clickBuddy 0 selects add-friend mode: red bold label, visible underline, the
            // add-friend explanation and the add button caption. buddy_submit reads the mode
            // later.
            clickBuddy = 0;


            already_buddy_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            no_buddy_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            already_buddy_text.setTextColor(Color.parseColor("#FD5656"));
            no_buddy_text.setTextColor(Color.parseColor("#333333"));

            no_buddy_line.setVisibility(View.INVISIBLE);
            already_buddy_line.setVisibility(View.VISIBLE);

            buddy_remark.setText("如你有好友也在使用日本村日语APP进行日语学习，那你可以直接点击添加好友，将好友加入个人排行榜中。");
            buddy_submit.setText("添加好友");
        } else if (id == R.id.no_buddy_linear) {
            // clickBuddy 1 selects invite mode, which makes buddy_submit open a link share instead
            // of the add-friend popup.
            clickBuddy = 1;

            no_buddy_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            already_buddy_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            no_buddy_text.setTextColor(Color.parseColor("#FD5656"));
            already_buddy_text.setTextColor(Color.parseColor("#333333"));

            already_buddy_line.setVisibility(View.INVISIBLE);
            no_buddy_line.setVisibility(View.VISIBLE);

            buddy_remark.setText("学习之路是艰辛的，快点邀请小伙伴一起学习，共同成长吧~");
            buddy_submit.setText("邀请好友");
        } else if (id == R.id.fb_more_linear) {
            // Shows all friends only when the stored list is longer than four, which is exactly
            // when the footer was left in place. The footer is then removed and isRemove set, so
            // the next getFriendSuccess can restore it.
            if (friendListDataBean != null && friendListDataBean.size() > 4) {
                buddyHeaderAdapter.setNewData(friendListDataBean);
                buddyHeaderAdapter.removeAllFooterView();
                isRemove = true;
            }
        } else if (id == R.id.buddy_submit) {
            if (clickBuddy == 0) {
                // Opens RankAddBuddyPop. On a result of type 1 the friend list is reloaded and msg
                // shown; other types do nothing here.
                new XPopup.Builder(getActivity()).moveUpToKeyboard(false)
                        .asCustom(new RankAddBuddyPop(getActivity(), new RankAddBuddyPop.OnclickInterface() {
                            @Override
                            public void onClick(int type, String msg) {
                                if (type == 1) {
                                    mPresenter.getFriendList();
                                    Toasty.normal(getActivity(), msg).show();

                                }
                            }
                        })).show();
            } else if (clickBuddy == 1) {
                // The invite title uses myRank when it is positive and a question mark otherwise.
                // showShareDialog(1) then shares a link made from shareUrl, this title, shareDesc
                // and the current image as thumbnail.
                if (myRank > 0) {
                    shareTitle = "我在五十音课程学习中排名" + myRank + "，赶快来挑战我吧";
                } else {
                    shareTitle = "我在五十音课程学习中排名 ? ，赶快来挑战我吧";
                }
                showShareDialog(1);
            }
        }


    }


    /**
     * Renders a styled string to a bitmap for the poster. size is in pixels (COMPLEX_UNIT_PX), so
     * poster text has the same size on any screen density. Measuring with UNSPECIFIED gives the
     * view its natural width and height, and layout sets those bounds, which the drawing cache
     * needs before getDrawingCache can return content.
     */
    private Bitmap getTextView(String key, int size, String color, boolean bold) {
        TextView view = new TextView(getContext());
        view.setText(key);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        if (bold) {
            view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        view.setTextColor(Color.parseColor(color));
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view.getDrawingCache();
    }

    /**
     * Registers a global layout listener on view and sets mHeight to the view's height minus the
     * top bar and status bar heights. This is the threshold that the scroll listener compares
     * tempY against. Example: a 600 px image, a 150 px bar and a 60 px status bar give 390.
     */
    void getHeight(View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Removing the listener first makes it run once per getHeight call. Otherwise
                // listeners left from earlier tab switches would keep overwriting mHeight with
                // their own image's height on every layout pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //获取view的高度（像素）
                mHeight = view.getHeight() - ftr_linear.getHeight() - StatusBarUtils.getStatusBarHeight(getActivity());
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            setStatusBar();
            if (mPresenter != null) {
                mPresenter.getRank();
                mPresenter.getRankTitle(1);
                mPresenter.getFriendList();
            }
        }

    }

    /**
     * Applies the transparent top-bar style: white back arrow and share icon, white tab text, a
     * transparent bar background and a transparent status bar. Through titleBar(ftr_linear),
     * ImmersionBar lays the bar out below the status bar. It runs on tab selection, on becoming
     * visible and on every scroll event below the threshold.
     */
    private void setStatusBar() {
        ft_top_left.setImageResource(R.mipmap.icon_white_back);
        ftr_share_img.setImageResource(R.mipmap.ft_icon_share);
        ftr_rank_text.setTextColor(Color.parseColor("#FFFFFF"));
        ftr_title_text.setTextColor(Color.parseColor("#FFFFFF"));
        ftr_buddy_text.setTextColor(Color.parseColor("#FFFFFF"));
        ftr_linear.setBackgroundResource(R.color.transparent);

        ImmersionBar.with(getActivity()).transparentStatusBar().navigationBarColor(R.color.white).statusBarColor(R.color.transparent).titleBar(ftr_linear).init();
    }


    /**
     * Current share media: either the bundled graphic from initData or the last poster. It is the
     * payload in image mode and the thumbnail in link mode.
     */
    private UMImage image;
            private Bitmap share;
    /**
     * 0 for add-friend mode and 1 for invite mode; starts at 0 and is switched by the two buddy
     * sub-tabs.
     */
    private int clickBuddy = 0;

    /**
     * Link-share texts: shareUrl and shareDesc are set in initData, and shareTitle is set just
     * before each invite share.
     */
    String shareUrl = "";
    String shareTitle = "";
    String shareDesc = "";
    /**
     * Shows a full-width dialog at the bottom of the window with four platform buttons and a
     * cancel button. Type 1 shares a UMWeb link built from shareUrl, shareTitle, shareDesc and
     * image; any other type shares image itself. It returns at once when the fragment has no
     * activity.
     */
    private void showShareDialog(final int type) {
        if (getActivity() == null) {
            return;
        }
        Activity activity = getActivity();
        View rootView = LayoutInflater.from(activity).inflate(R.layout.share_view, null);
        final Dialog dialog = new Dialog(activity, R.style.common_dialog);
        dialog.setContentView(rootView);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                // Each platform branch follows the same pattern with a different SHARE_MEDIA
                // value, and results come back through shareListener. In link mode the dialog
                // stays open after the share starts; in image mode it closes, and nothing happens
                // if image is null.
                if (id == R.id.view_share_weixinhaoyou) {
                    if (type==1){
                        UMWeb web = new UMWeb(shareUrl);
                        web.setTitle(shareTitle);//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription(shareDesc);//描述
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                                .withText("日本村日语")
                                .withMedia(web)
                                .setCallback(shareListener).share();
                    }else {
                        if (image != null) {
                            new ShareAction(getActivity()).withText("日本村日语")
                                    .withMedia(image)
                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                    .setCallback(shareListener).share();
                            dialog.dismiss();
                        }
                    }
                } else if (id == R.id.view_share_pengyouquan) {
                    if (type==1){
                        UMWeb web = new UMWeb(shareUrl);
                        web.setTitle(shareTitle);//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription(shareDesc);//描述
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withText("日本村日语")
                                .withMedia(web)
                                .setCallback(shareListener).share();
                    }else {
                        if (image != null) {
                            image.setThumb(image);
                            new ShareAction(getActivity())
                                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .withText("日本村日语")
                                    .withMedia(image)
                                    .setCallback(shareListener).share();
                            dialog.dismiss();
                        }
                    }

                } else if (id == R.id.view_share_qzone) {
                    if (type==1){
                        UMWeb web = new UMWeb(shareUrl);
                        web.setTitle(shareTitle);//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription(shareDesc);//描述
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE)
                                .withText("日本村日语")
                                .withMedia(web)
                                .setCallback(shareListener).share();
                    }else {
                        if (image != null) {
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE)
                                    .withText("日本村日语")
                                    .withMedia(image)
                                    .setCallback(shareListener).share();
                            dialog.dismiss();
                        }
                    }

                } else if (id == R.id.view_share_qq) {
                    if (type==1){
                        UMWeb web = new UMWeb(shareUrl);
                        web.setTitle(shareTitle);//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription(shareDesc);//描述
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ)
                                .withText("日本村日语")
                                .withMedia(web)
                                .setCallback(shareListener).share();
                    }else {
                        if (image != null) {
                            new ShareAction(getActivity()).withText("日本村日语")
                                    .withMedia(image)
                                    .setPlatform(SHARE_MEDIA.QQ)
                                    .setCallback(shareListener).share();
                            dialog.dismiss();
                        }
                    }

                } else if (id == R.id.share_cancel_btn) {
                    // Cancel shows a toast before closing the dialog.
                    Toasty.normal(getActivity(), "取消分享").show();
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        };

        // Only these five views get the listener, so every tap inside the dialog that reaches it
        // comes from one of them.
        RelativeLayout view_share_weixinhaoyou = (RelativeLayout) rootView
                .findViewById(R.id.view_share_weixinhaoyou);
        RelativeLayout view_share_pengyouquan = (RelativeLayout) rootView
                .findViewById(R.id.view_share_pengyouquan);
        RelativeLayout view_share_qzone = (RelativeLayout) rootView
                .findViewById(R.id.view_share_qzone);
        RelativeLayout view_share_qq = (RelativeLayout) rootView
                .findViewById(R.id.view_share_qq);
        Button share_cancel_btn = (Button) rootView
                .findViewById(R.id.share_cancel_btn);

        view_share_weixinhaoyou.setOnClickListener(onClickListener);
        view_share_pengyouquan.setOnClickListener(onClickListener);
        view_share_qzone.setOnClickListener(onClickListener);
        view_share_qq.setOnClickListener(onClickListener);
        share_cancel_btn.setOnClickListener(onClickListener);

        // Window attributes are set after show: zero decor padding and MATCH_PARENT width let the
        // content span the screen, and BOTTOM gravity anchors it to the lower edge.
        Window dialogWindow = dialog.getWindow();
        View decorView = dialogWindow.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Closes the loading popup when any image of the report poster fails to load.
     */
    private final RequestListener<Bitmap> reportLoadListener = new RequestListener<Bitmap>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            if (ftLoadingPopupView != null && ftLoadingPopupView.isShow()) {
                ftLoadingPopupView.dismiss();
            }
            // Returning false lets Glide go on to notify the target. SimpleTarget's failure
            // callback does nothing here, so the chain stops at the failed image.
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            // Returning false hands the bitmap on to the target, whose onResourceReady starts the
            // next step of the chain.
            return false;
        }
    };

    /**
     * Reports the outcome of every share started from showShareDialog as a toast; the start
     * callback does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @param platform 平台类型
         * @descrption 分享开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @param platform 平台类型
         * @descrption 分享成功的回调
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toasty.normal(getActivity(), "分享成功了").show();
        }

        /**
         * @param platform 平台类型
         * @param t  错误原因
         * @descrption 分享失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The exception's message is added to the failure text, so the toast shows the reason
            // the share library gives.
            Toasty.normal(getActivity(), "分享失败" + t.getMessage()).show();
        }

        /**
         * @param platform 平台类型
         * @descrption 分享取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toasty.normal(getActivity(), "分享取消了").show();
        }
    };


    /**
     * Level of the title last clicked in the title list. itemClickInterfaces sets it and
     * getSubmitTitleSuccess reads it for the badge popup; it stays 1 until the first click.
     */
    private int titleLevel = 1;


    @Override
    public void onPause() {
        super.onPause();
        if (badgeBuilder != null && badgeBuilder.isShow()) {
            badgeBuilder.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (badgeBuilder != null && badgeBuilder.isShow()) {
            badgeBuilder.dismiss();
        }
    }

    /**
     * Badge popup from the last title submission, kept so the delayed runnable, onPause and
     * onResume can close it. It stays non-null after dismissal, which is why every check also
     * tests isShow.
     */
    private BasePopupView badgeBuilder;

    @Override
    public void itemClickInterfaces(int position, int checkedChangeId, BaseViewHolder helper) {
        List<RankTitleBean.DataBean.StudentTitleListBean> data = titleAdapter.getData();
        RankTitleBean.DataBean.StudentTitleListBean dataBean = data.get(position);
        titleLevel = dataBean.getTitleLevel();

        HashMap map = new HashMap();
        map.put("TitleLevel", titleLevel);
        JSONObject jsobOBject = new JSONObject(map);
        String jsonStr = jsobOBject.toString();
        // The JSON string is sent as the request body with media type application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        mPresenter.submitRankTitle(body);
    }
}
