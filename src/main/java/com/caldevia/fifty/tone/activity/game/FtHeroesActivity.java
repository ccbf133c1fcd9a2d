/*
 * Shows the battle-power ranking screen, which has an overall-ranking tab and a challenge tab that
 * are swapped by showing and hiding their layouts. initView wires the views and the scroll
 * listeners, and initData starts the first loads through the presenter. The presenter answers
 * through the IFtHeroesView callbacks: the ranking callback fills the top-three header and the
 * list, the opponent callback fills the challenge card, and the challenge-result callback shows
 * the outcome and reloads the ranking. Two scroll thresholds, measured after layout, decide
 * whether the top bar looks transparent with white icons or opaque white with dark icons. After a
 * challenge the result can be shared through a bottom dialog that uses the share library.
 */
package com.caldevia.fifty.tone.activity.game;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.activity.shop.CombatShopActivity;
import com.caldevia.fifty.tone.adapter.HeroesChallengeAdapter;
import com.caldevia.fifty.tone.adapter.HeroesOverallAdapter;
import com.caldevia.fifty.tone.base.BaseMvpActivity;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.fifty.tone.model.bean.ArmoryTolListBean;
import com.caldevia.fifty.tone.model.bean.ChallengeBean;
import com.caldevia.fifty.tone.model.bean.ChallengePlayerBean;
import com.caldevia.fifty.tone.model.bean.GetPlayerToChallengeBean;
import com.caldevia.fifty.tone.mvp.presenter.FtHeroesPresenter;
import com.caldevia.fifty.tone.mvp.view.IFtHeroesView;
import com.caldevia.fifty.tone.utils.FiftyClient;
import com.caldevia.fifty.tone.utils.GlideLoadUtil;
import com.caldevia.fifty.tone.utils.SharedPreferencesUtil;
import com.caldevia.fifty.tone.utils.StatusBarUtils;
import com.caldevia.fifty.tone.views.HeroesPop;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 五十音战功榜
 */
public class FtHeroesActivity extends BaseMvpActivity<IFtHeroesView, FtHeroesPresenter> implements IFtHeroesView, View.OnClickListener {

    private ImageView ft_top_left;
    private CircleImageView civ_avatar, civ_basic_info_avatar;
    private TextView tv_my_rank;
    private TextView tv_my_battle_power;
    private NestedScrollView scrollView;
    private TextView tv_challenge,tv_replace;
    /**
     * tempY sums the RecyclerView's vertical scroll deltas and is reset only when the overall tab
     * is selected. myPkCount comes from the latest ranking load and is used in the share title.
     */
    private int tempY, myPkCount;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private HeroesOverallAdapter adapter;
    private View headerHeroes;
    private CircleImageView civ_avatar1,civ_avatar2,civ_avatar3;
    private TextView tv_name1,tv_name2,tv_name3;
    private TextView hol_count1,hol_count2,hol_count3;
    private TextView hol_date1,hol_date2,hol_date3;
    /**
     * Both are read from SharedPreferences in initView with "" as the default. Only headurl is
     * used afterwards, as the source of my avatar.
     */
    private String headurl, nickName;
    private List<ArmoryTolListBean.DataBean.ArmoryListBean> armoryList;//战功列表
    /**
     * This value comes from the latest ranking load and is passed to the shop screen. It stays 0
     * until the first ranking response arrives.
     */
    private int myBattlePower;
    /**
     * This is compared with scroll_Height both while the challenge tab scrolls and again when that
     * tab is selected, so the bar look is restored for the last position.
     */
    private int scroll_y;//滑动的距离
    /**
     * These three values are set just before the share dialog opens and are read by every share
     * option in showShareDialog.
     */
    String shareUrl = "";
    String shareTitle = "";
    String shareDesc = "";
    /**
     * The image is created in initData and reused as the thumbnail for every share option.
     */
    private UMImage image;//分享图片
    /**
     * Both are pixel thresholds filled by getHeight after layout, and both are 0 until then.
     * mHeight belongs to the overall list and scroll_Height to the challenge scroll view.
     */
    private int mHeight, scroll_Height;
    private LinearLayout afh_linear;
    private LinearLayout afh_more_linear;
    private ImageView afh_more_img,overall_img,challenge_img;//更多按钮,总榜背景图
    private LinearLayout afh_mine_linear;
    private LinearLayout afh_overall_linear;
    private TextView afh_overall_text;
    private View afh_overall_line;
    private LinearLayout afh_challenge_linear;
    private TextView afh_challenge_text;
    private View afh_challenge_line;
    private RecyclerView challenge_recyclerView;
    private TextView challenge_prompt;//提示
    private TextView challenge_btn;//提示按钮
    private TextView challenge_remark;
    /**
     * challengeId comes from the opponent card and is sent when tv_challenge is tapped.
     * battleRecordId comes from the challenge result and is appended to the share link.
     */
    private String challengeId, battleRecordId;
    /**
     * The same adapter shows either five single values or five paired values, depending on the
     * flag passed to getChallenge before setNewData.
     */
    private HeroesChallengeAdapter challengeAdapter;
    private View afh_challenge_layout;
    @Override
    protected FtHeroesPresenter createPresenter() {
        return new FtHeroesPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_ft_heroes;
    }

    @Override
    public void initView() {
        // The avatar URL is read once here and used whenever the ranking callback reloads my
        // avatar.
        headurl = SharedPreferencesUtil.getString(this, "headurl", "");
        nickName = SharedPreferencesUtil.getString(this, "nickName", "");
        afh_challenge_layout = findViewById(R.id.afh_challenge_layout);
        tv_my_rank = findViewById(R.id.tv_my_rank);
        tv_my_battle_power = findViewById(R.id.tv_my_battle_power);
        civ_avatar = findViewById(R.id.civ_avatar);
        civ_basic_info_avatar = findViewById(R.id.civ_basic_info_avatar);
        tv_basic_info_name = findViewById(R.id.tv_basic_info_name);
        tv_challenge = findViewById(R.id.tv_challenge);
        tv_replace = findViewById(R.id.tv_replace);
        // The header has no parent here. It joins the list through adapter.addHeaderView further
        // down, so its child views are found on headerHeroes rather than on the activity.
        headerHeroes = View.inflate(this, R.layout.header_overall_list, null);
        overall_img = headerHeroes.findViewById(R.id.overall_img);//总榜背景图
        civ_avatar1 = headerHeroes.findViewById(R.id.civ_avatar1);//第一个头像
        tv_name1 = headerHeroes.findViewById(R.id.tv_name1);//第一个名字
        civ_avatar2 = headerHeroes.findViewById(R.id.civ_avatar2);//第二个头像
        tv_name2 = headerHeroes.findViewById(R.id.tv_name2);//第二个名字
        hol_date1 = headerHeroes.findViewById(R.id.hol_date1);//第一个时间
        hol_date2 = headerHeroes.findViewById(R.id.hol_date2);//第二个时间
        hol_date3 = headerHeroes.findViewById(R.id.hol_date3);//第三个时间
        civ_avatar3 = headerHeroes.findViewById(R.id.civ_avatar3);//第三个头像
        tv_name3 = headerHeroes.findViewById(R.id.tv_name3);//第三个名字
        hol_count3 = headerHeroes.findViewById(R.id.hol_count3);//第三个挑战胜场
        hol_count2 = headerHeroes.findViewById(R.id.hol_count2);//第二个挑战胜场
        hol_count1 = headerHeroes.findViewById(R.id.hol_count1);//第一个挑战胜场
        ft_top_left = findViewById(R.id.ft_top_left);
        scrollView = findViewById(R.id.scrollView);
        challenge_img = findViewById(R.id.challenge_img);
        afh_more_img = findViewById(R.id.afh_more_img);
        afh_more_linear = findViewById(R.id.afh_more_linear);
        challenge_prompt = findViewById(R.id.challenge_prompt);
        challenge_btn = findViewById(R.id.challenge_btn);
        challenge_remark = findViewById(R.id.challenge_remark);

        afh_mine_linear = findViewById(R.id.afh_mine_linear);

        afh_overall_linear = findViewById(R.id.afh_overall_linear);
        afh_overall_text = findViewById(R.id.afh_overall_text);
        afh_overall_line = findViewById(R.id.afh_overall_line);

        afh_challenge_linear = findViewById(R.id.afh_challenge_linear);
        afh_challenge_text = findViewById(R.id.afh_challenge_text);
        afh_challenge_line = findViewById(R.id.afh_challenge_line);
        challenge_recyclerView = findViewById(R.id.challenge_recyclerView);
        challenge_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView = findViewById(R.id.afh_recyclerView);
        swipeRefresh = findViewById(R.id.afh_swipe_refresh);
        afh_linear = findViewById(R.id.afh_linear);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The four entries alternate two colours for the refresh spinner.
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload waits 2000 ms after the pull. The spinner keeps showing during that
                // time.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This check skips the reload if refreshing was already turned off during
                        // the delay.
                        if (swipeRefresh.isRefreshing()) {
                            //获取最新数据
                            swipeRefresh.setRefreshing(false);
                            // Refreshing repeats the same two requests as initData: the ranking
                            // page and the presenter's parameterless request.
                            getData();
                            mPresenter.getFtHeroesSuccess();
                        }
                    }
                }, 2000);
            }
        });
        // The adapter starts with no data. Rows arrive through setNewData in the ranking callback.
        adapter = new HeroesOverallAdapter(R.layout.item_overall, null, this);
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(headerHeroes);
        // The list gets bottom padding of 49 sp converted to pixels. The challenge tab sets it
        // back to 0 and the overall tab restores it.
        swipeRefresh.setPadding(0, 0, 0, SystemUtils.sp2px(this, 49));
        challengeAdapter = new HeroesChallengeAdapter(R.layout.item_challenge, null, this);
        challenge_recyclerView.setAdapter(challengeAdapter);
        challenge_recyclerView.setFocusable(false);
        challenge_recyclerView.setEnabled(false);
        challenge_recyclerView.setFocusableInTouchMode(false);
        // Type 0 measures the header background image into mHeight once layout has run.
        getHeight(overall_img, 0);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down, so tempY tracks the offset from the top of
                // the list. For example, deltas of 120, 200 and -50 leave tempY at 270.
                tempY += dy;
                // Until the layout pass fills mHeight it is 0, so any downward offset counts as
                // past it. With an image 600 px tall, a bar 150 px tall and a 60 px status bar,
                // the switch happens above 390.
                if (tempY > mHeight) {
                    afh_linear.setBackgroundResource(R.color.white);
                    afh_more_img.setImageResource(R.mipmap.ft_nav_more_black);
                    ft_top_left.setImageResource(R.mipmap.ft_arrow_back);
                    afh_overall_text.setTextColor(Color.parseColor("#333333"));
                    afh_challenge_text.setTextColor(Color.parseColor("#333333"));
                    // The opaque look uses dark status-bar text on a white status bar. Unlike
                    // setStatusBar, it passes no titleBar.
                    ImmersionBar.with(FtHeroesActivity.this).transparentStatusBar().statusBarDarkFont(true).navigationBarColor(R.color.white).statusBarColor(R.color.white).init();
                } else {
                    // This runs on every scroll event at or below the threshold, and each time it
                    // re-applies the transparent look.
                    setStatusBar();
                }
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // This uses the current position, so the bar state matches where the view now rests.
                scroll_y = scrollY;
                // This follows the same switch as the list listener, but measures against the
                // challenge threshold, scroll_Height.
                if (scroll_y > scroll_Height) {
                    afh_linear.setBackgroundResource(R.color.white);
                    afh_more_img.setImageResource(R.mipmap.ft_nav_more_black);
                    ft_top_left.setImageResource(R.mipmap.ft_arrow_back);
                    afh_overall_text.setTextColor(Color.parseColor("#333333"));
                    afh_challenge_text.setTextColor(Color.parseColor("#333333"));
                    ImmersionBar.with(FtHeroesActivity.this).transparentStatusBar().statusBarDarkFont(true).navigationBarColor(R.color.white).statusBarColor(R.color.white).init();
                } else {
                    setStatusBar();
                }
            }
        });
        // onClick tells these views apart by id. tv_challenge and tv_replace are attached in
        // setListener instead.
        ft_top_left.setOnClickListener(this);
        afh_overall_linear.setOnClickListener(this);
        afh_overall_text.setOnClickListener(this);
        afh_challenge_linear.setOnClickListener(this);
        afh_challenge_text.setOnClickListener(this);
        afh_more_linear.setOnClickListener(this);
        challenge_btn.setOnClickListener(this);
        // The screen opens on the overall tab with the transparent bar.
        setStatusBar();
        //挑战帖提示
        challenge_prompt.setText(Html.fromHtml("挑战帖会展示擂主的部分信息，但不会展示战力值等机密信息，挑战者需要" +
                "根据个人经验和运气进行预判挑战，挑战成功，战力值<font color='#FD5656'>+500</font>，挑战失败，战力值<font color='#5FFF94'>-500</font>"));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The ranking page and the parameterless presenter request are started together. Their
        // answers arrive through separate callbacks.
        getData();
        mPresenter.getFtHeroesSuccess();
        //设置分享内容
        shareDesc = "趣味练习、走心游戏、精选视频，你想要的日本村五十音都有。";
        // Sharing needs this image, so the share dialog depends on initData having run.
        image = new UMImage(this, R.mipmap.ft_share_img);
        image.setThumb(image);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩

    }

    @Override
    public void setListener() {
        tv_challenge.setOnClickListener(this);
        tv_replace.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The tab header row and its text both switch tabs, so each tab is matched by either of
        // two ids.
        int id = v.getId();
        if (id == R.id.ft_top_left) {
            finish();
        } else if (id == R.id.afh_overall_linear || id == R.id.afh_overall_text) {
            // The overall tab hides the challenge layout and shows the list, the refresh view and
            // afh_mine_linear.
            afh_challenge_layout.setVisibility(View.GONE);
            swipeRefresh.setVisibility(View.VISIBLE);
            afh_mine_linear.setVisibility(View.VISIBLE);
            swipeRefresh.setPadding(0, 0, 0, SystemUtils.sp2px(this, 49));
            // The list offset restarts at 0 and the header image is measured again, so the bar's
            // threshold and offset begin fresh.
            tempY = 0;
            getHeight(overall_img, 0);
            afh_overall_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            afh_challenge_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            afh_overall_text.setTextSize(19);
            afh_challenge_text.setTextSize(15);
            afh_overall_line.setVisibility(View.VISIBLE);
            afh_challenge_line.setVisibility(View.INVISIBLE);
            setStatusBar();
            // Setting the adapter again rebinds the list, with its header, to the same data.
            recyclerView.setAdapter(adapter);
        } else if (id == R.id.afh_challenge_linear || id == R.id.afh_challenge_text) {
            // The challenge tab hides the list and afh_mine_linear, so the bottom padding is
            // removed.
            afh_challenge_layout.setVisibility(View.VISIBLE);
            swipeRefresh.setVisibility(View.GONE);
            afh_mine_linear.setVisibility(View.GONE);
            swipeRefresh.setPadding(0, 0, 0, 0);
            // Type 1 measures challenge_img into scroll_Height, half of its height minus the bar
            // and status bar.
            getHeight(challenge_img, 1);
            afh_overall_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            afh_challenge_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            afh_overall_text.setTextSize(15);
            afh_challenge_text.setTextSize(19);
            afh_overall_line.setVisibility(View.INVISIBLE);
            afh_challenge_line.setVisibility(View.VISIBLE);
            // The bar look is chosen from the last known scroll position of the challenge view,
            // because switching tabs fires no scroll event.
            if (scroll_y > scroll_Height) {
                afh_linear.setBackgroundResource(R.color.white);
                ft_top_left.setImageResource(R.mipmap.ft_arrow_back);
                afh_more_img.setImageResource(R.mipmap.ft_nav_more_black);
                afh_overall_text.setTextColor(Color.parseColor("#333333"));
                afh_challenge_text.setTextColor(Color.parseColor("#333333"));
                ImmersionBar.with(FtHeroesActivity.this).transparentStatusBar().statusBarDarkFont(true).navigationBarColor(R.color.white).statusBarColor(R.color.white).init();
            } else {
                setStatusBar();
            }
        } else if (id == R.id.afh_more_linear) {
            //弹出更多选项
            new XPopup.Builder(getApplicationContext()).atView(afh_more_img).hasShadowBg(true)
                    .asCustom(new HeroesPop(this, new HeroesPop.OnclickInterface() {
                        @Override
                        public void onClick(int state) {
                            // Only states 1 and 2 from the popup do anything. Any other value is
                            // ignored.
                            if (state == 2) {
                                //退出登录
                                FiftyClient.getInstance().kickout(3);
                            } else if (state == 1) {
                                //道具商店
                                Intent inShop = new Intent(FtHeroesActivity.this, CombatShopActivity.class);
                                // This sends the power from the last ranking load, or 0 if no load
                                // has finished yet.
                                inShop.putExtra("myBattlePower", myBattlePower);
                                startActivity(inShop);
                            }
                        }
                    })).show();
        } else if (id == R.id.challenge_btn) {
            //分享挑战
            shareUrl = SharedPreferencesUtil.getString(this, "home_25", "") + "&cid=" + battleRecordId;
            // The link appends "&cid=" plus battleRecordId to the stored "home_25" value, and the
            // title embeds myPkCount. The button is shown only after a challenge result, which is
            // what sets battleRecordId.
            shareTitle = "我已经在挑战场中完成" + myPkCount + "场PK，你不来试试吗？";
            showShareDialog();
        } else if (id == R.id.tv_challenge) {
            // The request body is {"Id": challengeId}. challengeId holds the opponent id from the
            // last opponent response, or null if that response had no basic info.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("Id", challengeId);
            JSONObject json = new JSONObject(hashMap);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
            // The result comes back through getPlayerToChallenge, which switches the card into
            // comparison mode.
            mPresenter.getPlayerToChallenge(body);
        } else if (id == R.id.tv_replace) {
            //换一批
            mPresenter.getFtHeroesSuccess();
        }
    }

    /**
     * The listener runs once: it removes itself on the first global layout and then stores the
     * threshold. Type 0 writes mHeight as the view height minus the bar height and the status bar
     * height. Any other type writes scroll_Height from half the view height, for example (800 / 2)
     * - 150 - 60 = 190. Each tab switch calls this again, so a new listener measures the view
     * again.
     */
    void getHeight(View view, int type) {
        ViewTreeObserver vto2 = view.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removing the listener first stops later layouts from measuring again and from
                // adding up listeners.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = view.getHeight();
                if (type == 0) {
                    // afh_linear has to be laid out too, because its height is read here.
                    mHeight = height - afh_linear.getHeight() - StatusBarUtils.getStatusBarHeight(FtHeroesActivity.this);
                } else {
                    scroll_Height = (height / 2) - afh_linear.getHeight() - StatusBarUtils.getStatusBarHeight(FtHeroesActivity.this);
                }
            }
        });
    }

    /**
     * This restores the transparent look: white icons and tab text, and a transparent bar
     * background. titleBar(afh_linear) lets ImmersionBar offset the bar below the transparent
     * status bar.
     */
    private void setStatusBar() {
        ft_top_left.setImageResource(R.mipmap.icon_white_back);
        afh_more_img.setImageResource(R.mipmap.ft_nav_more);
        afh_overall_text.setTextColor(Color.parseColor("#FFFFFF"));
        afh_challenge_text.setTextColor(Color.parseColor("#FFFFFF"));
        afh_linear.setBackgroundResource(R.color.transparent);
        ImmersionBar.with(this).transparentStatusBar().navigationBarColor(R.color.white).statusBarColor(R.color.transparent).titleBar(afh_linear).init();
    }


    @Override
    public void getFtHeroesSuccess(ArmoryTolListBean.DataBean data, String desc) {
        // A null response changes nothing on screen.
        if (data != null) {
            armoryList = data.getArmoryList();
            myBattlePower = data.getMyBattlePower();
            int myRank = data.getMyRank();
            myPkCount = data.getMyPkCount();
            GlideLoadUtil.getInstance().glideLoad(this, headurl, civ_avatar, R.mipmap.ft_headpic, R.mipmap.ft_headpic);//我的头像
            // A rank of 0 or below is shown as not yet ranked.
            if (myRank > 0) {
                tv_my_rank.setText("我的排名：" + myRank);//我的排名
            } else {
                tv_my_rank.setText("我的排名：暂未上榜");//我的排名
            }
            tv_my_battle_power.setText("我的战力值：" + myBattlePower);
            // The header and the list are filled only when there are more than three entries. With
            // three or fewer, both keep their previous content.
            if (armoryList != null && armoryList.size() > 0 && armoryList.size() > 3) {
                // Entries 0, 1 and 2 go to the header's three slots. Each slot shows its avatar,
                // title, battlePowerStr as the power text, and battleCount.
                List<ArmoryTolListBean.DataBean.ArmoryListBean> subList = armoryList.subList(0, 3);//截取前三个数据作特殊处理，截取后的list包含最开始的一个，不包含结束的
                ArmoryTolListBean.DataBean.ArmoryListBean armoryListBean = subList.get(0);
                ArmoryTolListBean.DataBean.ArmoryListBean armoryListBean1 = subList.get(1);
                ArmoryTolListBean.DataBean.ArmoryListBean armoryListBean2 = subList.get(2);
                String avatar = armoryListBean.getAvatar();//头像地址
                String title = armoryListBean.getTitle();//名字
                String getTime = armoryListBean.getGetTime();//时间
                String designationName = armoryListBean.getDesignationName();//爵位称号
                int battleCount = armoryListBean.getBattleCount();//挑战胜场
                int battlePower = armoryListBean.getBattlePower();//战力值
                String battlePowerStr = armoryListBean.getBattlePowerStr();//战力评定——翻译后的
                hol_date1.setText(Html.fromHtml("战力值:<font color='#FD5656'>" + battlePowerStr + "</font>"));//时间  战力值
                int rank = armoryListBean.getRank();//排名
                GlideLoadUtil.getInstance().glideLoad(this, avatar, civ_avatar1, R.mipmap.ft_headpic, R.mipmap.ft_headpic);//头像
                tv_name1.setText(title);
                hol_count1.setText(Html.fromHtml("挑战胜场:<font color='#FD5656'>" + battleCount + "</font>"));//挑战胜场


                String avatar1 = armoryListBean1.getAvatar();//头像地址
                String title1 = armoryListBean1.getTitle();//名字
                String getTime1 = armoryListBean1.getGetTime();//时间
                String designationName1 = armoryListBean1.getDesignationName();//爵位称号
                int battleCount1 = armoryListBean1.getBattleCount();//挑战胜场
                int battlePower1 = armoryListBean1.getBattlePower();//战力值
                String battlePowerStr1 = armoryListBean1.getBattlePowerStr();//战力评定——翻译后的
                hol_date2.setText(Html.fromHtml("战力值:<font color='#FD5656'>" + battlePowerStr1 + "</font>"));//时间 战力值
                GlideLoadUtil.getInstance().glideLoad(this, avatar1, civ_avatar2, R.mipmap.ft_headpic, R.mipmap.ft_headpic);//头像
                tv_name2.setText(title1);
                hol_count2.setText(Html.fromHtml("挑战胜场:<font color='#FD5656'>" + battleCount1 + "</font>"));//挑战胜场


                String avatar2 = armoryListBean2.getAvatar();//头像地址
                String title2 = armoryListBean2.getTitle();//名字
                String getTime2 = armoryListBean2.getGetTime();//时间
                String designationName2 = armoryListBean2.getDesignationName();//爵位称号
                int battleCount2 = armoryListBean2.getBattleCount();//挑战胜场
                int battlePower2 = armoryListBean2.getBattlePower();//战力值
                String battlePowerStr2 = armoryListBean2.getBattlePowerStr();//战力评定——翻译后的
                hol_date3.setText(Html.fromHtml("战力值:<font color='#FD5656'>" + battlePowerStr2 + "</font>"));//时间  战力值
                GlideLoadUtil.getInstance().glideLoad(this, avatar2, civ_avatar3, R.mipmap.ft_headpic, R.mipmap.ft_headpic);//头像
                tv_name3.setText(title2);
                hol_count3.setText(Html.fromHtml("挑战胜场:<font color='#FD5656'>" + battleCount2 + "</font>"));//挑战胜场


                // Entries from index 3 onward fill the list below the header. A page of 30 gives
                // indexes 3 to 29, which is 27 rows.
                List<ArmoryTolListBean.DataBean.ArmoryListBean> subList1 = armoryList.subList(3, armoryList.size());//前三名之后的数据交给列表展示
                adapter.setNewData(subList1);
            }
        }
    }

    @Override
    public void getFtHeroesSuccess(GetPlayerToChallengeBean.DataBean data, String desc) {
        // A non-null response resets the card to its pre-challenge state: the remark and share
        // button are hidden and the challenge button is shown.
        if (data != null) {
            challenge_remark.setVisibility(View.GONE);
            challenge_btn.setVisibility(View.GONE);
            tv_challenge.setVisibility(View.VISIBLE);
            GetPlayerToChallengeBean.DataBean.BasicInfoBean basicInfo = data.getBasicInfo();//基础信息(挑战者)
            if (basicInfo != null) {
                String avator = basicInfo.getAvator();
                // Only this branch sets challengeId, so a response without basic info keeps the
                // previous id.
                challengeId = basicInfo.getId();
                String name = basicInfo.getName();
                GlideLoadUtil.getInstance().glideLoad(this, avator, civ_basic_info_avatar, R.mipmap.ft_headpic, R.mipmap.ft_headpic);
                tv_basic_info_name.setText(name);
            }
            GetPlayerToChallengeBean.DataBean.RecordInfoBean recordInfo = data.getRecordInfo();//战绩信息(擂主)信息
            if (recordInfo != null) {
                int rank = recordInfo.getRank();
                int fullStartCount = recordInfo.getFullStartCount();
                int battlePower = recordInfo.getBattlePower();
                int singleLevelMinimumTime = recordInfo.getSingleLevelMinimumTime();
                int singleLevelMaximumTime = recordInfo.getSingleLevelMaximumTime();
                // There are five rows: rank, full-star count, battle power, and the minimum and
                // maximum single-level times. The second value of each row is 0 because there is
                // no comparison yet.
                List<ChallengeBean> challengeBeans = new ArrayList<>();
                challengeBeans.add(new ChallengeBean(rank, 0));
                challengeBeans.add(new ChallengeBean(fullStartCount, 0));
                challengeBeans.add(new ChallengeBean(battlePower, 0));
                challengeBeans.add(new ChallengeBean(singleLevelMinimumTime, 0));
                challengeBeans.add(new ChallengeBean(singleLevelMaximumTime, 0));
                // The false flag is set before the data is replaced, so the rows bind in
                // single-value mode.
                challengeAdapter.getChallenge(false);
                challengeAdapter.setNewData(challengeBeans);
                challengeAdapter.notifyDataSetChanged();
            }
        }
    }

    private TextView tv_basic_info_name;

    @Override
    public void getPlayerToChallenge(ChallengePlayerBean.DataBean data, String desc) {
        if (data != null) {
            // These three lines show the reverse of the opponent callback: the result remark and
            // share button appear, and the challenge button is hidden.
            challenge_remark.setVisibility(View.VISIBLE);
            challenge_btn.setVisibility(View.VISIBLE);
            tv_challenge.setVisibility(View.GONE);
            // The share link uses this id when challenge_btn is tapped.
            battleRecordId = data.getBattleRecordId();
            ChallengePlayerBean.DataBean.MyInfoBean myInfo = data.getMyInfo();//基础信息（我的）
            ChallengePlayerBean.DataBean.OtherPlayerInfoBean otherPlayerInfo = data.getOtherPlayerInfo();//基础数据(对手)
            List<ChallengeBean> challengeBeans = new ArrayList<>();
            // Each row pairs the opponent's value (first) with mine (second), in the same five-row
            // order as the opponent card.
            challengeBeans.add(new ChallengeBean(otherPlayerInfo.getRank(), myInfo.getRank()));
            challengeBeans.add(new ChallengeBean(otherPlayerInfo.getFullStartCount(), myInfo.getFullStartCount()));
            challengeBeans.add(new ChallengeBean(otherPlayerInfo.getBattlePower(), myInfo.getBattlePower()));
            challengeBeans.add(new ChallengeBean(otherPlayerInfo.getSingleLevelMinimumTime(), myInfo.getSingleLevelMinimumTime()));
            challengeBeans.add(new ChallengeBean(otherPlayerInfo.getSingleLevelMaximumTime(), myInfo.getSingleLevelMaximumTime()));
            // The true flag switches the adapter into comparison mode before the rows are set.
            challengeAdapter.getChallenge(true);
            challengeAdapter.setNewData(challengeBeans);
            challengeAdapter.notifyDataSetChanged();
            int challengeResult = data.getChallengeResult();//1成功
            int battlePowerChange = data.getBattlePowerChange();//战力值涨幅
            int currentBattlePower = data.getCurrentBattlePower();//战力值现存
            // Only a result of 1 counts as success. In that case a " +" is put before the change,
            // so 500 shows as "+500". In the other branch the change is shown as it comes, so -500
            // shows as "-500".
            if (challengeResult == 1) {
                //成功
                challenge_remark.setText(Html.fromHtml("挑战结果：<font color='#FD5656'>" +
                        "成功" + "</font>，战力值<font color='#3CD46E'> +" + battlePowerChange + "</font>，战力剩余" + currentBattlePower));
            } else {
                //失败
                challenge_remark.setText(Html.fromHtml("挑战结果：<font color='#FD5656'>" +
                        "失败" + "</font>，战力值<font color='#3CD46E'>" + battlePowerChange + "</font>，战力剩余" + currentBattlePower));
            }
            // The ranking is reloaded so that my rank, my power and myPkCount reflect the
            // challenge.
            getData();
        }
    }

    @Override
    public void getFail(String failStr) {
        // The failure text from the presenter is shown as is in a toast.
        Toasty.normal(this, failStr).show();
    }

    @Override
    public void getLoadDialog() {
        // ftLoadingPopupView is inherited, and the call is skipped while it is null.
        if (ftLoadingPopupView != null) {
            ftLoadingPopupView.show();
        }
    }

    @Override
    public void cancelLoadDialog() {
        // It is dismissed only while it is showing.
        if (ftLoadingPopupView != null && ftLoadingPopupView.isShow()) {
            ftLoadingPopupView.dismiss();
        }
    }

    /**
     * This requests page 1 with 30 entries, as {"PageIndex":1,"PageSize":30} in JSON. The result
     * arrives in the ranking callback.
     */
    void getData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("PageIndex", 1);
        hashMap.put("PageSize", 30);
        JSONObject json = new JSONObject(hashMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        mPresenter.getFtHeroes(body);
    }

    //dialog弹窗分享
    private void showShareDialog() {
        // The layout is inflated with no parent and becomes the dialog's whole content.
        final View view = LayoutInflater.from(this).inflate(R.layout.share_view, null);

        // The dialog is shown first. Its click handlers and window settings are applied
        // afterwards, while it is already visible.
        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();
        // One listener serves all five buttons. The four share options differ only in the
        // SHARE_MEDIA platform constant.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.view_share_weixinhaoyou:

                        //1 微信好友
                        UMWeb web = new UMWeb(shareUrl);
                        // Every share option sends the same link card: shareUrl, shareTitle, the
                        // shared image as thumbnail, and shareDesc. Their results are reported
                        // through shareListener.
                        web.setTitle(shareTitle); //标题
                        web.setThumb(image);  //缩略图
                        web.setDescription(shareDesc); //描述
                        new ShareAction(FtHeroesActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                .withText("日本村日语")
                                .withMedia(web)
                                .setCallback(shareListener)
                                .share();
                        break;
                    case R.id.view_share_pengyouquan:
                        // 2 微信朋友圈
                        UMWeb web1 = new UMWeb(shareUrl);
                        web1.setTitle(shareTitle); //标题
                        web1.setThumb(image);  //缩略图
                        web1.setDescription(shareDesc); //描述
                        new ShareAction(FtHeroesActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withText("日本村日语")
                                .withMedia(web1)
                                .setCallback(shareListener)
                                .share();
                        break;
                    case R.id.view_share_qzone:
                        //  3 QQ空间
                        UMWeb web2 = new UMWeb(shareUrl);
                        web2.setTitle(shareTitle); //标题
                        web2.setThumb(image);  //缩略图
                        web2.setDescription(shareDesc); //描述
                        new ShareAction(FtHeroesActivity.this).setPlatform(SHARE_MEDIA.QZONE)
                                .withText("日本村日语")
                                .withMedia(web2)
                                .setCallback(shareListener)
                                .share();
                        break;
                    case R.id.view_share_qq:
                        // 4 QQ好友
                        UMWeb web3 = new UMWeb(shareUrl);
                        web3.setTitle(shareTitle); //标题
                        web3.setThumb(image);  //缩略图
                        web3.setDescription(shareDesc); //描述
                        new ShareAction(FtHeroesActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                .withText("日本村日语")
                                .withMedia(web3)
                                .setCallback(shareListener)
                                .share();
                        break;
                    // Cancel shows a toast and closes the dialog.
                    case R.id.share_cancel_btn:
                        Toasty.normal(FtHeroesActivity.this, "取消分享").show();
                        dialog.dismiss();
                        break;
                    // Any other id only closes the dialog.
                    default:
                        dialog.dismiss();
                        break;
                }
            }
        };
        //初始化视图
        RelativeLayout view_share_weixinhaoyou = (RelativeLayout) view.findViewById(R.id.view_share_weixinhaoyou);
        RelativeLayout view_share_pengyouquan = (RelativeLayout) view.findViewById(R.id.view_share_pengyouquan);
        RelativeLayout view_share_qzone = (RelativeLayout) view.findViewById(R.id.view_share_qzone);
        RelativeLayout view_share_qq = (RelativeLayout) view.findViewById(R.id.view_share_qq);

        Button share_cancel_btn = (Button) view.findViewById(R.id.share_cancel_btn);

        view_share_weixinhaoyou.setOnClickListener(onClickListener);
        view_share_pengyouquan.setOnClickListener(onClickListener);
        view_share_qzone.setOnClickListener(onClickListener);
        view_share_qq.setOnClickListener(onClickListener);

        share_cancel_btn.setOnClickListener(onClickListener);
        //把弹出框定到屏幕底部
        Window window = dialog.getWindow();
        // The decor padding is cleared, so with MATCH_PARENT width the dialog spans the full
        // screen width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Full width combined with BOTTOM gravity anchors the dialog at the bottom edge.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

    /**
     * This field is created with the activity, so every share action started from the dialog
     * reports to this one listener.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // This toast shows on a successful share. onStart stays empty, so no message appears
            // when a share begins.
            Toasty.normal(FtHeroesActivity.this, "分享成功了").show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The failure toast adds the throwable's message after the fixed text.
            Toasty.normal(FtHeroesActivity.this, "分享失败" + t.getMessage()).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toasty.normal(FtHeroesActivity.this, "分享取消了").show();
        }
    };
}
