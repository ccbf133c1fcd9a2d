/*
 * Shows the user's words in two views: a tabbed pager of list fragments, and a horizontally paged
 * card view with one card per word. Both views can be narrowed to starred (key) words only. Card
 * data is requested by getPost, which turns a WordPostBean into JSON and hands it to
 * presenter.start. Replies come back in showDataInfo, which fills one of two card adapters
 * depending on isEmphasisWord; the two adapters keep separate page counters, pageIndex and
 * pageIndex1. Taps on a card come back through itemClickInterfaces and can star the word through
 * WsWordBookPresenter (the answer arrives in showTwoDataInfo), play its audio on the one shared
 * MediaPlayer, or toggle definitions, which is saved to preferences and posted on EventBus.
 * getPost needs presenter to have been handed in through setPresenter first.
 */
package com.caldevia.word.scene.activity;

import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.SlidingTabLayout;
import com.github.rubensousa.gravitysnaphelper.GravityPagerSnapHelper;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.fifty.tone.basemodel.views.CheckedTextView;
import com.caldevia.word.scene.Interfaces.ItemClickInterfaces;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.adapter.WsWordCardAdapter;
import com.caldevia.word.scene.base.DataTwoContract;
import com.caldevia.word.scene.bean.SaveEmphasisWordBean;
import com.caldevia.word.scene.bean.WordListBean;
import com.caldevia.word.scene.bean.WordPostBean;
import com.caldevia.word.scene.events.WordDefinitionEvent;
import com.caldevia.word.scene.events.WordTypeEvent;
import com.caldevia.word.scene.fragment.WordListItemFragment;
import com.caldevia.word.scene.presenter.WsWordBookPresenter;
import com.caldevia.word.scene.utils.ParameterMap;
import com.caldevia.word.scene.utils.SharedPreferencesUtil;
import com.caldevia.word.scene.views.CustomSwiperefreshlayout;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for two requests, the card list (WordListBean) and the star toggle
 * (SaveEmphasisWordBean), and as the click callback the card adapters call back into.
 */
public class WordListActivity extends BasicActivity implements View.OnClickListener, DataTwoContract.View<WordListBean, SaveEmphasisWordBean>,ItemClickInterfaces {
    private LinearLayout awl_linear,aw_word_list_linear;
    private ImageView awl_left,awl_right;
    private CheckedTextView awl_emphasis,awl_all;
    private LinearLayout awl_card_linear,card_ll;
    private ViewPager vp;
    private SlidingTabLayout tabLayout_2;
    private RelativeLayout rl_no_data;
    private MyPagerAdapter adapter;
    /**
     * fragmentList and tableList are parallel: entry i of each is one tab, and MyPagerAdapter
     * reads both by the same position.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    List<String> tableList = new ArrayList<>();
    private RecyclerView recyclerView,emphasis_recyclerView;
    private WsWordCardAdapter cardAdapter; // 卡片列表
    private WsWordCardAdapter emphasisCardAdapter; // 重点卡片列表
    private CustomSwiperefreshlayout mSwiperefresh,emphasis_swiperefresh;
    /**
     * True while the card view is showing; the filter buttons reload cards only when it is set.
     */
    private boolean isCard = false;
    /**
     * Page number for the full card list, starting at 1; pageIndex1 below does the same for the
     * starred list, and getPost picks between them by isEmphasisWord.
     */
    private int pageIndex = 1;
    private int pageIndex1 = 1;
    /**
     * Sent as the page size; showDataInfo also divides the total by 10 to count pages, so the two
     * must change together.
     */
    private int pageSize = 10;


    /**
     * Set from outside through setPresenter; getPost calls start on it, so it must be set before
     * any card load.
     */
    private DataTwoContract.Presenter presenter; //列表
    private WsWordBookPresenter bookPresenter; // 重点卡片标点
    private boolean isEmphasisWord;//是否重点


    /**
     * One player is shared by both card lists; it is reset before each play, on each swipe that
     * lands on a card and on filter changes, and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private String token;
    /**
     * Held in memory only and false at each start, while the toggle also writes it to the
     * "isWordDefinition" preference.
     */
    private boolean isWordCardHide = false; //是否隐藏卡片释义


    private String userId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_word_list;
    }

    @Override
    protected void getView() {
        // Created here so it exists before any card tap can reach playMedia.
        mediaPlayer = new MediaPlayer();
        // Read once; loadUserToken and loadId return these cached values, or an empty string when
        // nothing is stored.
        token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
        userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");
        awl_linear = findViewById(R.id.awl_linear);
        awl_left = findViewById(R.id.awl_left);
        awl_emphasis = findViewById(R.id.awl_emphasis);
        awl_all = findViewById(R.id.awl_all);
        awl_card_linear = findViewById(R.id.awl_card_linear);
        aw_word_list_linear = findViewById(R.id.aw_word_list_linear);
        card_ll = findViewById(R.id.card_ll); //卡片分类
        tabLayout_2 = findViewById(R.id.tl_2);
        awl_right = findViewById(R.id.awl_right);
        rl_no_data = findViewById(R.id.rl_no_data);
        vp = findViewById(R.id.awl_viewPage);
        recyclerView = findViewById(R.id.aw_recyclerView);
        mSwiperefresh = findViewById(R.id.aw_swiperefresh);
        emphasis_swiperefresh = findViewById(R.id.emphasis_swiperefresh);
        emphasis_recyclerView = findViewById(R.id.emphasis_recyclerView);
        // The All filter starts selected, matching isEmphasisWord being false.
        awl_all.setChecked(true);
        isEmphasisWord = false;
        // 设置导航栏
        ImmersionBar.with(this).transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .navigationBarColor(R.color.white)  //导航栏颜色，不写默认黑色
                .statusBarColor(R.color.white)//状态栏颜色，不写默认透明色
                .titleBar(awl_linear).init();

        // 设置下拉刷新时的颜色值,颜色值最多可以设置4个
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Waits 2000 ms, then reloads page 1 only if the spinner is still showing; the
                // spinner is stopped right after the request is sent, not when the reply arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mSwiperefresh.isRefreshing()) {
                            pageIndex = 1;
                            getPost();
                            mSwiperefresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Runs whenever a fling picks its target card: if the target is below the list size, every
        // card's play flag is cleared and the player is reset, so the audio and play icon of the
        // previous card stop. For example, with 5 cards a target of 2 clears all five flags.
        new GravityPagerSnapHelper(Gravity.TOP){
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                int gravityPagerSnapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                List<WordListBean.DataBean.DataListBean> dataList = cardAdapter.getData();
                if (gravityPagerSnapPosition < dataList.size() && dataList.size() > 0){
                    for (int i = 0; i < dataList.size(); i++) {
                        WordListBean.DataBean.DataListBean dataListBean = dataList.get(i);
                        dataListBean.setPlay(false);
                    }
                    if (mediaPlayer != null){
                        mediaPlayer.reset();
                    }
                    cardAdapter.notifyDataSetChanged(); //更新列表
                }
                return gravityPagerSnapPosition;
            }
        }.attachToRecyclerView(recyclerView);
        // Starts with no data; the first showDataInfo reply for page 1 fills it through
        // setNewData.
        cardAdapter = new WsWordCardAdapter(R.layout.item_word_card, null,this,this);
        recyclerView.setAdapter(cardAdapter);
        // The refresh state is checked only once, at setup, when the listener is registered.
        if (!mSwiperefresh.isRefreshing()) {
            //加载更多
            cardAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Moves to the next page of full-list cards; showDataInfo appends it when the
                    // reply arrives.
                    pageIndex++;
                    getPost();
                    cardAdapter.setEnableLoadMore(true);
                }
            });
        }

        // 重点
        emphasis_swiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        // Same delayed refresh as the full list, but it resets pageIndex1, the starred list's
        // counter.
        emphasis_swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (emphasis_swiperefresh.isRefreshing()) {
                            pageIndex1 = 1;
                            getPost();
                            emphasis_swiperefresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });

        emphasis_recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Same snap handling as the full list, applied to the starred adapter's cards.
        new GravityPagerSnapHelper(Gravity.TOP){
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                int gravityPagerSnapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                List<WordListBean.DataBean.DataListBean> dataList = emphasisCardAdapter.getData();
                if (gravityPagerSnapPosition < dataList.size() && dataList.size() > 0){
                    for (int i = 0; i < dataList.size(); i++) {
                        WordListBean.DataBean.DataListBean dataListBean = dataList.get(i);
                        dataListBean.setPlay(false);
                    }
                    if (mediaPlayer != null){
                        mediaPlayer.reset();
                    }
                    emphasisCardAdapter.notifyDataSetChanged(); //更新列表
                }
                return gravityPagerSnapPosition;
            }
        }.attachToRecyclerView(emphasis_recyclerView);
        emphasisCardAdapter = new WsWordCardAdapter(R.layout.item_word_card, null,this,this);
        emphasis_recyclerView.setAdapter(emphasisCardAdapter);
        if (!mSwiperefresh.isRefreshing()) {
            //加载更多
            emphasisCardAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Key-word cards page on their own counter.
                    pageIndex1++;
                    getPost();
                    emphasisCardAdapter.setEnableLoadMore(true);
                }
            });
        }
    }

    @Override
    protected void setListener() {
        awl_left.setOnClickListener(this);
        awl_right.setOnClickListener(this);
        awl_emphasis.setOnClickListener(this);
        awl_all.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean isNetWork) {
        // Star taps in itemClickInterfaces go through this presenter, so they depend on it being
        // created here.
        bookPresenter = new WsWordBookPresenter(this,this);

        // Titles are shown in this order and must stay aligned with the three fragments added
        // below.
        tableList.add("全部");
        tableList.add("已学习");
        tableList.add("未学习");

        // The second argument follows the tab titles: -1 for All, 1 for Learned, 0 for Not
        // learned. All three start unfiltered, because isEmphasisWord is false here; later filter
        // changes reach them through WordTypeEvent.
        fragmentList.add(WordListItemFragment.newInstance(isEmphasisWord, -1));
        fragmentList.add(WordListItemFragment.newInstance(isEmphasisWord,1));
        fragmentList.add(WordListItemFragment.newInstance(isEmphasisWord,0));

        adapter = new MyPagerAdapter(getSupportFragmentManager());
        // A limit of size minus one, here 2, keeps all three pages alive, so swiping between tabs
        // does not rebuild them.
        int selectPosition = fragmentList.size()-1;
        vp.setOffscreenPageLimit(selectPosition);
        vp.setAdapter(adapter);
        tabLayout_2.setViewPager(vp);
        vp.setCurrentItem(0);
        //对ViewPager页面的监听
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
            }
        });

    }

    /**
     * 将dp转换为px
     * @param dp
     * @return
     */
    private int dpToPx(int dp) {
        // Uses the system display metrics and adds 0.5 before truncating, so the result rounds: at
        // density 1.5, 5 dp gives 7.5 + 0.5 = 8 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void setPresenter(DataTwoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 列表请求
     * @param wordListBean
     */
    @Override
    public void showDataInfo(WordListBean wordListBean) {
        // Only replies with status 1 are handled; any other reply leaves both card lists and their
        // load-more state as they were.
        if (wordListBean != null && wordListBean.getStatus() == 1){
            WordListBean.DataBean data = wordListBean.getData();  //获取数据
            int totalCount = data.getTotalCount(); // 获取数据总数
            List<WordListBean.DataBean.DataListBean> dataList = data.getDataList(); //获取数据列表
            // The target adapter is chosen by the filter active when the reply arrives, and the
            // other card container is hidden.
            if (isEmphasisWord){ //重要单词
                mSwiperefresh.setVisibility(View.GONE);
                emphasis_swiperefresh.setVisibility(View.VISIBLE);
                if (totalCount > 0){
                    awl_card_linear.setVisibility(View.VISIBLE);
                    rl_no_data.setVisibility(View.GONE);
                    // Pages are counted as total / 10 + 1; for example, a total of 25 gives 3, so
                    // pages 2 and 3 are appended and a request for page 4 ends loading.
                    int totalPage = ( totalCount / 10 ) + 1;  //总页数
                    if (dataList != null){
                        if (dataList.size() > 0){
                            // Page 1, whether a first load or a refresh, replaces the adapter's
                            // data; later pages are added to the end.
                            if (pageIndex1 == 1){
                                emphasisCardAdapter.setNewData(dataList);
                                if (totalPage == 1) {
                                    emphasisCardAdapter.loadMoreEnd();  //没有更多数据啦
                                    emphasisCardAdapter.setEnableLoadMore(false);
                                } else {
                                    emphasisCardAdapter.loadMoreComplete();   //结束加载更多
                                }
                            }else if (pageIndex1 <= totalPage) {   //判断是否有更多的数据
                                emphasisCardAdapter.addData(dataList);  //添加数据
                                emphasisCardAdapter.loadMoreComplete();  //结束加载更多
                            }else {
                                emphasisCardAdapter.loadMoreEnd();  //设置没有更多数据
                                emphasisCardAdapter.setEnableLoadMore(false);
                            }
                        }else {
                            emphasisCardAdapter.loadMoreEnd();  //设置没有更多数据
                            emphasisCardAdapter.setEnableLoadMore(false);
                        }
                    }else {
                        emphasisCardAdapter.loadMoreEnd();  //设置没有更多数据
                        emphasisCardAdapter.setEnableLoadMore(false);
                    }
                    emphasisCardAdapter.count(totalCount);
                }else {
                    rl_no_data.setVisibility(View.VISIBLE);
                    awl_card_linear.setVisibility(View.GONE);
                }
            }else {
                // Mirrors the starred branch above for the full list, using pageIndex and
                // cardAdapter.
                mSwiperefresh.setVisibility(View.VISIBLE);
                emphasis_swiperefresh.setVisibility(View.GONE);
                if (totalCount > 0){
                    awl_card_linear.setVisibility(View.VISIBLE);
                    rl_no_data.setVisibility(View.GONE);
                    int totalPage = ( totalCount / 10 ) + 1;  //总页数
                    if (dataList != null){
                        if (dataList.size() > 0){
                            if (pageIndex == 1){
                                cardAdapter.setNewData(dataList);
                                if (totalPage == 1) {
                                    cardAdapter.loadMoreEnd();  //没有更多数据啦
                                    cardAdapter.setEnableLoadMore(false);
                                } else {
                                    cardAdapter.loadMoreComplete();   //结束加载更多
                                }
                            }else if (pageIndex <= totalPage) {   //判断是否有更多的数据
                                cardAdapter.addData(dataList);  //添加数据
                                cardAdapter.loadMoreComplete();  //结束加载更多
                            }else {
                                cardAdapter.loadMoreEnd();  //设置没有更多数据
                                cardAdapter.setEnableLoadMore(false);
                            }
                        }else {
                            cardAdapter.loadMoreEnd();  //设置没有更多数据
                            cardAdapter.setEnableLoadMore(false);
                        }
                    }else {
                        cardAdapter.loadMoreEnd();  //设置没有更多数据
                        cardAdapter.setEnableLoadMore(false);
                    }
                    cardAdapter.count(totalCount);
                }else {
                    rl_no_data.setVisibility(View.VISIBLE);
                    awl_card_linear.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void showTwoDataInfo(SaveEmphasisWordBean saveEmphasisWordBean) {
        // A null reply is ignored; status 1 flips the stored card's star; any other status shows
        // the server's message, if it sent one.
        if (saveEmphasisWordBean != null){
            int status = saveEmphasisWordBean.getStatus();
            Object msg = saveEmphasisWordBean.getMsg();
            if (status == 1){
                if (isEmphasisWord){  //重点
                    // The reply does not say which word it was for, so the flag is flipped on the
                    // card last starred in itemClickInterfaces. That card must be set before the
                    // request is sent, or nothing changes.
                    if (emphasisDataListBean != null){
                        boolean emphasisWord = emphasisDataListBean.isIsEmphasisWord();
                        if (emphasisWord){
                            Toasty.normal(this, "已取消标记重点").show();
                            emphasisDataListBean.setIsEmphasisWord(false);

                        }else {
                            Toasty.normal(this, "已标记为重点单词").show();
                            emphasisDataListBean.setIsEmphasisWord(true);
                        }
                    }
                    emphasisCardAdapter.notifyDataSetChanged();  //更新列表
                }else {
                    // Same as above for the full list: the toast and the new flag both come from
                    // the current value of the last starred card.
                    if (dataListBean != null){
                        boolean emphasisWord = dataListBean.isIsEmphasisWord();
                        //是否是重点单词
                        if (emphasisWord){
                            Toasty.normal(this, "已取消标记重点").show();
                            dataListBean.setIsEmphasisWord(false);

                        }else {
                            Toasty.normal(this, "已标记为重点单词").show();
                            dataListBean.setIsEmphasisWord(true);
                        }
                    }
                    cardAdapter.notifyDataSetChanged(); //更新列表
                }
            }else {
                if (msg != null){
                    Toasty.normal(this, msg.toString()).show();
                }
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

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
    public void onClick(View view) {
        // Handles four buttons: back, the list/card switch, and the Key and All filters.
        int id = view.getId();
        if (id == R.id.awl_left) {
            finish();
        } else if (id == R.id.awl_right) {
            // Leaving card mode only swaps which view is visible and does not request again.
            // Entering card mode below always reloads from page 1.
            if (isCard){  //卡片变列表
                // Swaps the two containers by flipping their current visibility rather than
                // setting fixed states.
                if (awl_card_linear.getVisibility() == View.VISIBLE){
                    aw_word_list_linear.setVisibility(View.VISIBLE);//列表
                    awl_card_linear.setVisibility(View.GONE);
                }else {
                    aw_word_list_linear.setVisibility(View.GONE);//列表
                    awl_card_linear.setVisibility(View.VISIBLE);
                }

                awl_right.setImageResource(R.mipmap.ws_swith1);
                isCard = false;
            }else {  //列表变卡片
                // Both counters are reset so that whichever filter is active starts from page 1.
                pageIndex = 1;
                pageIndex1 = 1;
                getPost();  // 重新请求数据
                if (aw_word_list_linear.getVisibility() == View.VISIBLE){
                    aw_word_list_linear.setVisibility(View.GONE);//列表
                    awl_card_linear.setVisibility(View.VISIBLE);
                }else {
                    aw_word_list_linear.setVisibility(View.VISIBLE);//列表
                    awl_card_linear.setVisibility(View.GONE);
                }

                awl_right.setImageResource(R.mipmap.ws_swith2);
                isCard = true;
            }
        } else if (id == R.id.awl_emphasis) {  //重点
            // Switches to starred words: the list fragments hear of it through WordTypeEvent,
            // while the cards reload only in card view. Otherwise the next switch into card view
            // loads them.
            isEmphasisWord = true;
            awl_emphasis.setChecked(true);
            awl_all.setChecked(false);
            awl_all.setBackgroundResource(R.drawable.text_bg_left_unselect);
            awl_emphasis.setBackgroundResource(R.drawable.text_bg_right);
            EventBus.getDefault().post(new WordTypeEvent(isEmphasisWord));  // 修改列表的重点单词
            if (isCard){
                pageIndex1 = 1;
                getPost();
                // Stops any audio from the card list that is being replaced.
                if (mediaPlayer != null){
                    mediaPlayer.reset();
                }
            }
        } else if (id == R.id.awl_all) {  //全部
            // Mirrors the Key branch: clears the filter, tells the fragments, and reloads
            // full-list cards from page 1 when in card view.
            isEmphasisWord = false;
            awl_emphasis.setChecked(false);
            awl_all.setChecked(true);
            awl_all.setBackgroundResource(R.drawable.text_bg_left);
            awl_emphasis.setBackgroundResource(R.drawable.text_bg_right_unselect);
            EventBus.getDefault().post(new WordTypeEvent(isEmphasisWord));  // 修改列表的重点单词
            if (isCard){
                pageIndex = 1;
                getPost();
                if (mediaPlayer != null){
                    mediaPlayer.reset();
                }
            }
        }
    }

    /**
     * The last card starred in each list; showTwoDataInfo flips the flag on this card when the
     * server confirms, and only the latest tap is kept.
     */
    private WordListBean.DataBean.DataListBean dataListBean;
    private WordListBean.DataBean.DataListBean emphasisDataListBean;
    /**
     * 1-重点标记请求，2-播放音频，3-切换卡片释义显示
     * @param position
     * @param type
     * @param helper
     */
    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder helper) {
        // The card is taken from whichever adapter the current filter shows, so position is an
        // index into that adapter's data.
        if (isEmphasisWord){
            WordListBean.DataBean.DataListBean emphasisDataListBean = emphasisCardAdapter.getData().get(position);  //点击的item
            String audioUrl = emphasisDataListBean.getAudioUrl();
            long id = emphasisDataListBean.getId();
            boolean isEmphasisWord = emphasisDataListBean.isIsEmphasisWord();
            if (type == 1){
                // Stored before the request goes out, so the reply can find the card it belongs
                // to.
                this.emphasisDataListBean = emphasisDataListBean;
                bookPresenter.SaveEmphasisWord(ParameterMap.SaveEmphasisWord(id)); // 重点标记
            }else if (type == 2){
                // Reset returns the player to the idle state that setDataSource requires. With an
                // empty URL nothing new plays, but the previous audio has already stopped.
                if (mediaPlayer != null){
                    mediaPlayer.reset();
                }
                if (!TextUtils.isEmpty(audioUrl)){
                    playMedia(audioUrl);
                    // Marks this card as playing; the flag is cleared by the completion listener
                    // in playMedia or by the next swipe.
                    emphasisDataListBean.setPlay(true);
                    emphasisCardAdapter.notifyDataSetChanged();
                }
            }else if (type == 3){
                // Flips the definition setting, saves it under "isWordDefinition" (true means
                // hidden) and posts WordDefinitionEvent so the list fragments follow; the cards
                // are then redrawn.
                if (isWordCardHide){  //显示卡片词义
                    isWordCardHide = false;
                    SharedPreferencesUtil.putBoolean(this,"isWordDefinition",false);
                    EventBus.getDefault().post(new WordDefinitionEvent(false));
                }else { //不显示卡片词义
                    isWordCardHide = true;
                    SharedPreferencesUtil.putBoolean(this,"isWordDefinition",true);
                    EventBus.getDefault().post(new WordDefinitionEvent(true));
                }
                emphasisCardAdapter.notifyDataSetChanged();
            }
        }else {
            // Mirrors the starred branch above for the full list, storing into dataListBean and
            // redrawing cardAdapter.
            WordListBean.DataBean.DataListBean dataListBean = cardAdapter.getData().get(position);  //点击的item
            String audioUrl = dataListBean.getAudioUrl();
            long id = dataListBean.getId();
            boolean isEmphasisWord = dataListBean.isIsEmphasisWord();
            if (type == 1){//重点标记
                this.dataListBean = dataListBean;
                bookPresenter.SaveEmphasisWord(ParameterMap.SaveEmphasisWord(id));
            }else if (type == 2){ //请求音频
                if (mediaPlayer != null){
                    mediaPlayer.reset();
                }
                if (!TextUtils.isEmpty(audioUrl)){
                    playMedia(audioUrl);
                    dataListBean.setPlay(true);
                    cardAdapter.notifyDataSetChanged();
                }
            }else if (type == 3){
                if (isWordCardHide){  //显示卡片词义
                    isWordCardHide = false;
                    SharedPreferencesUtil.putBoolean(this,"isWordDefinition",false);
                    EventBus.getDefault().post(new WordDefinitionEvent(false));
                }else { //不显示卡片词义
                    isWordCardHide = true;
                    SharedPreferencesUtil.putBoolean(this,"isWordDefinition",true);
                    EventBus.getDefault().post(new WordDefinitionEvent(true));
                }
                cardAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * List列表页面的adapter
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragments built in setData rather than creating new ones.
            return fragmentList.get(position);
        }

        // ViewPager与TabLayout绑定后，这里获取到PageTitle就是Tab的Text
        @Override
        public CharSequence getPageTitle(int position) {
            return tableList.get(position);
        }
        @Override
        public int getCount() {
            return fragmentList.size();
        }

        /**
         * Does nothing instead of calling super, so a page that leaves the range is not detached;
         * with the offscreen limit of 2, all three pages stay in range anyway.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    private void getPost() {
        // Builds the request body: the starred flag, learned set to -1 for all words, the page
        // counter for the current filter and the page size. Gson turns it into JSON for
        // presenter.start. For example, with the starred filter and pageIndex1 at 2, page 2 is
        // requested with a size of 10.
        WordPostBean wordPostBean = new WordPostBean();
        wordPostBean.setIsEmphasisWord(isEmphasisWord);  //重点
        wordPostBean.setIsLearned(-1);  //全部
        if (isEmphasisWord){
            wordPostBean.setPageIndex(pageIndex1);  //重点单词
        }else {
            wordPostBean.setPageIndex(pageIndex);  //全部
        }
        wordPostBean.setPageSize(pageSize);
        String s = new Gson().toJson(wordPostBean);
        presenter.start(s);
    }

    /**
     * Prepares asynchronously and starts in the prepared callback. A failure while setting up,
     * such as a bad data source, is caught and shown as a "播放错误" toast.
     */
    private void playMedia(String url) {
        try {
            if (mediaPlayer != null){
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                mediaPlayer.setOnCompletionListener(mp -> {
                    // When playback ends, the play flags are cleared in the list of the filter
                    // active at that moment, and that list is redrawn.
                    if (isEmphasisWord){
                        List<WordListBean.DataBean.DataListBean> dataList = emphasisCardAdapter.getData();
                        for (int i = 0; i < dataList.size(); i++) {
                            WordListBean.DataBean.DataListBean dataListBean = dataList.get(i);
                            dataListBean.setPlay(false);
                        }
                        emphasisCardAdapter.notifyDataSetChanged();
                    }else {
                        List<WordListBean.DataBean.DataListBean> dataList = cardAdapter.getData();
                        for (int i = 0; i < dataList.size(); i++) {
                            WordListBean.DataBean.DataListBean dataListBean = dataList.get(i);
                            dataListBean.setPlay(false);
                        }
                        cardAdapter.notifyDataSetChanged();
                    }
                });
            }
        } catch (Exception e) {
            Toasty.normal(this, "播放错误").show();
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release frees the native player; nulling it makes the null checks elsewhere skip any
        // later use.
        if (mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer= null;
        }
    }
}
