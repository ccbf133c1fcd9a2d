/*
 * Shows a game list in a pull-to-refresh RecyclerView, with a header holding the heroes and shop
 * buttons and a fixed footer. The presenter loads the rows through getFtGame() in initData, again
 * on every onResume and after each pull-to-refresh, and hands them back through getFtGamesSuccess
 * or getFail. Tapping a row picks a screen from the row's code and gameStatus. The top-left button
 * posts an EventBus event instead of navigating itself, and the status bar style is applied in
 * initView and again whenever the fragment becomes visible to the user.
 */
package com.caldevia.fifty.tone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.caldevia.fifty.tone.Interfaces.ItemClickInterfaces;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.activity.game.FtHeroesActivity;
import com.caldevia.fifty.tone.activity.game.GameLevelsActivity;
import com.caldevia.fifty.tone.activity.game.HamsterListActivity;
import com.caldevia.fifty.tone.activity.shop.CombatShopActivity;
import com.caldevia.fifty.tone.adapter.FtGamesAdapter;
import com.caldevia.fifty.tone.base.BaseMvpFragment;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.events.FtTopBackEvent;
import com.caldevia.fifty.tone.model.bean.GameIndexBean;
import com.caldevia.fifty.tone.model.bean.newhome.CodeAddressBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.mvp.presenter.FtGamesPresenter;
import com.caldevia.fifty.tone.mvp.view.FtGamesHomeView;
import com.caldevia.fifty.tone.utils.SPUtils;
import com.caldevia.word.battle.activity.QualifyingActivity;
import com.caldevia.word.battle.utils.AppResponseDispatcher;
import com.caldevia.word.battle.utils.WebSocketUtils;
import com.zhangke.websocket.WebSocketHandler;
import com.zhangke.websocket.WebSocketSetting;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class FtGamesFragment extends BaseMvpFragment<FtGamesHomeView, FtGamesPresenter> implements FtGamesHomeView, View.OnClickListener, ItemClickInterfaces {
    /**
     * The header and footer are inflated on their own and handed to the adapter, so they scroll
     * with the list rather than living in the fragment layout.
     */
    private View footer,header;
    private ImageView ft_top_left;
    private FtGamesAdapter ftGamesAdapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * ffg_linear is the view ImmersionBar pads as the title bar; games_heroes_linear and
     * games_shop_ll are found in the header view, not in the fragment layout.
     */
    private LinearLayout ffg_linear,games_heroes_linear,games_shop_ll;
    @Override
    public void itemClickInterfaces(int childCount, int position, BaseViewHolder view) {

    }
    /**
     * Arguments are set to an empty Bundle, so getArguments() returns a Bundle rather than null.
     */
    public static FtGamesFragment newInstance(){
        FtGamesFragment newsFragment = new FtGamesFragment();
        Bundle args = new Bundle();
        newsFragment.setArguments(args);
        return newsFragment;
    }
    private void initWebSocket() {
        WebSocketSetting webSocketSetting = new WebSocketSetting();
        webSocketSetting.setConnectUrl("wss://api.kana-app.example/wsrbc?userInfoId="+getUserId());//必填
        webSocketSetting.setConnectTimeout(5000);
        webSocketSetting.setConnectionLostTimeout(15);
        webSocketSetting.setReconnectFrequency(0);
        webSocketSetting.setResponseProcessDispatcher(new AppResponseDispatcher());
        webSocketSetting.setProcessDataOnBackground(true);
        webSocketSetting.setReconnectWithNetworkChanged(false);
        //获取WebSocketHandler并配置参数
        WebSocketHandler.init2(webSocketSetting).start();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected FtGamesPresenter createPresenter() {
        return new FtGamesPresenter();
    }

    @Override
    public void getLoadDialog() {

    }

    @Override
    public void cancelLoadDialog() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_ft_games;
    }

    @Override
    public void initView(View view) {
        // The parent is null because the adapter attaches these views itself when addHeaderView
        // and addFooterView are called.
        footer = View.inflate(getActivity(), R.layout.footer_comm,null);//动态加载布局
        header = View.inflate(getActivity(), R.layout.header_game_navigation_bar,null);//动态加载布局
        ffg_linear=(LinearLayout)view.findViewById(R.id.ffg_linear);
        games_heroes_linear=(LinearLayout)header.findViewById(R.id.games_heroes_linear);
        games_shop_ll=(LinearLayout)header.findViewById(R.id.games_shop_ll);
        ft_top_left=(ImageView)view.findViewById(R.id.ft_top_left);
        recyclerView=view.findViewById(R.id.recyclerView);
        swipeRefresh=view.findViewById(R.id.swipe_refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        // The adapter starts with null data, and its rows are filled later by setNewData in
        // getFtGamesSuccess.
        ftGamesAdapter=new FtGamesAdapter(R.layout.item_games,null,getActivity(),this);
        recyclerView.setAdapter(ftGamesAdapter);
        ftGamesAdapter.addHeaderView(header);
        ftGamesAdapter.addFooterView(footer);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary,R.color.colorAccent);
        ftGamesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is used directly as an index into the adapter's data list to
                // find the tapped game.
                GameIndexBean.DataBean dataBean = ftGamesAdapter.getData().get(position);
                String code = dataBean.getCode();
                int gameStatus = dataBean.getGameStatus();
                // Routing follows the row's code, and any code other than MATCH, FIGHT or MOUSE
                // does nothing. For example, code "FIGHT" with gameStatus 1 opens the qualifying
                // screen, while "FIGHT" with gameStatus 0 is ignored.
                if(code.equals("MATCH")){
                    startActivity(new Intent(getActivity(), GameLevelsActivity.class));
                }else if(code.equals("FIGHT")){
                    if(gameStatus==1){
                        //战斗即将开始
                        WebSocketUtils.initWebSocket(getUserId(),getContext());
                        Intent it =new Intent(getActivity(), QualifyingActivity.class);
                        it.putExtra("MessageType","SyllabaryFight");
                        it.putExtra("QuestionType",1);
                        startActivity(it);
                    }
                }else if(code.equals("MOUSE")){
                    // Any stored permission value other than "1", including null, fetches address
                    // "1" and shows a QR code dialog instead of opening the hamster list.
                    if(!"1".equals(SPUtils.getPermission(getActivity()))){
                        getAddress("1",new OnLoadDatasListener<CodeAddressBean>() {
                            @Override
                            public void onSuccess(CodeAddressBean msg, String status) {

                                SPUtils.popCodeDialog(getActivity(),1,msg.getQRCodeUrl());
                            }

                            @Override
                            public void onFailure(String msg) {
                                Toasty.error(getActivity(),msg).show();
                            }
                        });
                    }else{
                        // Even with permission "1", the hamster list opens only when gameStatus is
                        // 1.
                        if(gameStatus==1){
                            startActivity(new Intent(getActivity(), HamsterListActivity.class));

                        }
                    }

                }

            }
        });
        //下拉监听
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stays up for 2000 ms. The check on isRefreshing means the reload
                // runs only if the spinner is still showing when the delay ends, and it is hidden
                // before getFtGame() is called.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefresh.isRefreshing()){
                            //取消显示刷新
                            swipeRefresh.setRefreshing(false);
                            //刷新页面
                            mPresenter.getFtGame();
                        }
                    }
                }, 2000);  //2s可以根据情况设置


            }
        });
        ft_top_left.setOnClickListener(this);
        games_heroes_linear.setOnClickListener(this);
        games_shop_ll.setOnClickListener(this);
        // requireNonNull throws if initView runs while the fragment has no activity.
        ImmersionBar.with(Objects.requireNonNull(getActivity()))
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.white)
                .titleBar(ffg_linear)
                .init();

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This is the first load of the rows; onResume and pull-to-refresh call the same presenter
        // method again.
        mPresenter.getFtGame();
    }
    /**
     * Wraps the Retrofit address request and passes BaseObserver's failure and success callbacks
     * straight to the caller's listener, so the caller decides what to show. The MOUSE branch uses
     * this to pop the QR code dialog or an error toast.
     */
    public void getAddress(String id, final OnLoadDatasListener<CodeAddressBean> onLoadDatasListener) {
        RetrofitFactory.getInstence()
                .getAddress(id, new BaseObserver<CodeAddressBean>() {
                    @Override
                    protected void onFailure(String msg) throws Exception {
                        onLoadDatasListener.onFailure(msg);
                    }

                    @Override
                    protected void onSuccees(CodeAddressBean data, String msg) throws Exception {
                        onLoadDatasListener.onSuccess(data,msg);
                    }


                });

    }
    @Override
    public void onClick(View v) {
        // Only the three views registered in initView get this listener, so each case matches one
        // of them.
        switch (v.getId()){
            case R.id.games_shop_ll:
                startActivity(new Intent(getActivity(), CombatShopActivity.class));
                break;
            case R.id.games_heroes_linear:
                startActivity(new Intent(getActivity(), FtHeroesActivity.class));
                break;
            case R.id.ft_top_left:
                // The fragment does not navigate back itself; it posts FtTopBackEvent(true) for
                // whichever subscriber handles the back action.
                EventBus.getDefault().post(new FtTopBackEvent(true));
                break;
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity()!=null) {
            ImmersionBar.with(getActivity())
                    .transparentStatusBar()
                    .statusBarDarkFont(true)
                    .navigationBarColor(R.color.white)
                    .statusBarColor(R.color.white)
                    .titleBar(ffg_linear)
                    .init();

        }
    }

    @Override
    public void getFtGamesSuccess(List<GameIndexBean.DataBean> datas, String status) {
        // A null or empty result leaves the rows already shown in place instead of clearing the
        // list.
        if(datas!=null && datas.size()>0){
            ftGamesAdapter.setNewData(datas);

        }
    }

    @Override
    public void getFail(String error) {
        // requireNonNull throws if the error arrives after the fragment has lost its context.
        Toasty.normal(Objects.requireNonNull(getContext()),error).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list each time the fragment resumes, so returning from a game screen shows
        // fresh statuses.
        mPresenter.getFtGame();
    }
}
