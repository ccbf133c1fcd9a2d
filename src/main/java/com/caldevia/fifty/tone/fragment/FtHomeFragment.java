/*
 * Shows the course list for the home tab and routes taps on a course card to the matching practice
 * screen. The presenter loads the list, and getCourseListSuccess feeds it to the adapter after
 * restoring which cards were marked as clicked. onPause and onResume keep that state across a trip
 * to another screen: the clicked cards are copied out before the list is fetched again. The
 * vocabulary entry is a two-step flow: the tap stores the course fields, asks the presenter for a
 * word count, and getCourseWordNumSuccess later reads those stored fields to pick the target
 * screen. Taps on cards also reach itemClickInterfaces, which scrolls the list through a
 * slowed-down layout manager.
 */
package com.caldevia.fifty.tone.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.caldevia.fifty.tone.Interfaces.ItemClickInterfaces;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.activity.MemoryPracticeHomeActivity;
import com.caldevia.fifty.tone.activity.PreClassKnowledgeActivity;
import com.caldevia.fifty.tone.activity.SoundCorrectionActivity;
import com.caldevia.fifty.tone.activity.VideoLearningActivity;
import com.caldevia.fifty.tone.activity.VocabularyPracticeActivity;
import com.caldevia.fifty.tone.adapter.FtHomeAdapter;
import com.caldevia.fifty.tone.base.BaseMvpFragment;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.events.FtTopBackEvent;
import com.caldevia.fifty.tone.model.bean.CourseListBean;
import com.caldevia.fifty.tone.model.bean.newhome.CodeAddressBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.mvp.presenter.FtHomePresenter;
import com.caldevia.fifty.tone.mvp.view.IHomeView;
import com.caldevia.fifty.tone.utils.SPUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class FtHomeFragment extends BaseMvpFragment<IHomeView, FtHomePresenter> implements IHomeView, ItemClickInterfaces {

    private LinearLayout ffh_linear;
    private ImageView ft_top_left;
    private ImageView ft_top_right;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private FtHomeAdapter homeAdapter;
    private View footer_home;
    /**
     * Set in onPause and read once in onResume, so the list is fetched again only after the
     * fragment has been paused, not on its first resume.
     */
    private boolean up = false;
    /**
     * Copy of the cards whose click flag was set when the fragment was last resumed after a pause;
     * getCourseListSuccess uses it to set the flag again on the fresh items with the same id.
     */
    private List<CourseListBean.DataBean.ListBean> clickList;
    /**
     * These four fields hold the course of the most recent card tap and are read later by
     * getCourseWordNumSuccess, so a second tap before the word count returns replaces them.
     */
    private String id_2;
    private int type;
    private String verb;
    private int verbType;

    public FtHomeFragment() {
    }

    public static FtHomeFragment newInstance() {
        FtHomeFragment fragment = new FtHomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FtHomePresenter createPresenter() {
        return new FtHomePresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_ft_home;
    }

    @Override
    public void initView(View view) {
        footer_home = View.inflate(getActivity(), R.layout.footer_home, null);
        ffh_linear = view.findViewById(R.id.ffh_linear);
        ft_top_left = view.findViewById(R.id.ft_top_left);
        ft_top_right = view.findViewById(R.id.ft_top_right);
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        recyclerView.setLayoutManager(new SmoothScrollLayoutManager(getActivity()));
        // The adapter starts with no data and gets this fragment as its ItemClickInterfaces
        // callback, which drives the auto-scroll in itemClickInterfaces.
        homeAdapter = new FtHomeAdapter(R.layout.item_home, null, getActivity(),this);
        recyclerView.setAdapter(homeAdapter);
        // The footer sits after the course rows, so getItemCount counts it as well as the courses.
        homeAdapter.addFooterView(footer_home);
        //设置刷新进度的样式及颜色
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        //设置item点击监听
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        homeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Cast to the course bean, so every row in the adapter must be a CourseListBean
                // item.
                CourseListBean.DataBean.ListBean item = (CourseListBean.DataBean.ListBean) homeAdapter.getData().get(position);
                boolean unLockWord = item.isUnLockWord();
                boolean unLockQuestion = item.isUnLockQuestion();
                id_2 = item.getId();
                verb = item.getVerb();
                type = item.getType();
                String title = item.getTitle();
                verbType = item.getVerbType();
                // The memory practice entry is gated by unLockQuestion, while the vocabulary and
                // correction entries are both gated by unLockWord.
                if (view.getId() == R.id.ll_memory_practice) {
                    //记忆训练
                    if (unLockQuestion) {
                        Intent memoryPractice = new Intent(getActivity(), MemoryPracticeHomeActivity.class);
                        memoryPractice.putExtra("CourseId", id_2);
                        startActivity(memoryPractice);
                    } else {
                        Toasty.normal(getActivity(), "请先完成上一节课程").show();
                    }
                } else if (view.getId() == R.id.ll_vocabulary) {
                    //词汇练习
                    if (unLockWord) {
                        // No screen opens here; the result arrives in getCourseWordNumSuccess,
                        // which uses the fields stored above.
                        mPresenter.getCourseWordNum(id_2);

                    } else {
                        Toasty.normal(getActivity(), "请先完成上一节课程").show();
                    }
                } else if (view.getId() == R.id.ll_correction) {
                    //声音矫正
                    if (unLockWord) {
                        Intent soundCorrection = new Intent(getActivity(), SoundCorrectionActivity.class);
                        soundCorrection.putExtra("Type", 1);
                        soundCorrection.putExtra("CourseId", id_2);
                        soundCorrection.putExtra("Title", title);
                        startActivity(soundCorrection);
                    } else {
                        Toasty.normal(getActivity(), "请先完成上一节课程").show();
                    }
                } else if (view.getId() == R.id.bg_top) {
                    // The top banner loads a QR code address for id "1" and shows it in a dialog,
                    // or shows the error text on failure.
                    getAddress("1", new OnLoadDatasListener<CodeAddressBean>() {
                        @Override
                        public void onSuccess(CodeAddressBean dataBeans, String msg) {
                            SPUtils.popCodeDialog(getActivity(), 1, dataBeans.getQRCodeUrl());
                        }

                        @Override
                        public void onFailure(String s) {
                            Toasty.error(getActivity(), s).show();
                        }
                    });
                }
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is reloaded 2 seconds after the pull, and only if the spinner is still
                // running then; the reload is requested and the spinner is stopped at once,
                // without waiting for the response.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefresh.isRefreshing()) {
                            httpRequest();
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        ft_top_left.setOnClickListener(this);
        ft_top_right.setOnClickListener(this);
        ImmersionBar.with(getActivity()).
                transparentStatusBar().
                statusBarDarkFont(true).
                navigationBarColor(R.color.white).
                statusBarColor(R.color.white).
                titleBar(ffh_linear)
                .init();
    }

    /**
     * Passes the network result of RetrofitFactory straight to the given listener, so each call of
     * the listener happens on whatever thread BaseObserver reports on.
     */
    public void getAddress(String id, OnLoadDatasListener<CodeAddressBean> listener) {
        RetrofitFactory.getInstence().getAddress(id, new BaseObserver<CodeAddressBean>() {
                    @Override
                    protected void onFailure(String msg) throws Exception {
                        listener.onFailure(msg);
                    }

                    @Override
                    protected void onSuccees(CodeAddressBean dataBeans, String msg) throws Exception {
                        listener.onSuccess(dataBeans, msg);
                    }
                }
        );
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Loads page 0 of the course list and asks whether the user has joined the trial; the
        // answer is stored by getIsAttendExperienceSuccess.
        httpRequest();
        mPresenter.getIsAttendExperienceSuccess();
    }

    // 高度定制滑动速度
    public class SmoothScrollLayoutManager extends LinearLayoutManager {

        public SmoothScrollLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
            LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Milliseconds per pixel: at 480 dpi this gives 150 / 480 = 0.3125 ms, so a
                    // 1000-pixel scroll takes about 312 ms.
                    return 150f / displayMetrics.densityDpi;
                }
            };
            linearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(linearSmoothScroller);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ft_top_left:
                // The left button only posts an event on the default EventBus; whatever listens
                // for FtTopBackEvent decides what happens next.
                EventBus.getDefault().post(new FtTopBackEvent(true));
                break;
            case R.id.ft_top_right:
                startActivity(new Intent(getActivity(), VideoLearningActivity.class));
                break;
        }
    }


    void httpRequest() {
        mPresenter.getCourseList(0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the fragment is attached, so the bar styling from initView is
        // reapplied only when the fragment is shown and has an activity.
        if (isVisibleToUser && getActivity() != null) {
            ImmersionBar.with(getActivity()).
                    transparentStatusBar().
                    statusBarDarkFont(true).
                    navigationBarColor(R.color.white).
                    statusBarColor(R.color.white).
                    titleBar(ffh_linear)
                    .init();
        }
    }

    @Override
    public void itemClickInterfaces(int p, int type, BaseViewHolder helper) {
        try {
            List<CourseListBean.DataBean.ListBean> data = homeAdapter.getData();
            LinearLayoutManager lat = (LinearLayoutManager) recyclerView.getLayoutManager();
            int childCount = lat.getChildCount();
            // offset is half the visible children, or none when everything is visible
            if (childCount == homeAdapter.getItemCount()) {
                childCount = 0;
            } else {
                childCount = childCount / 2;
            }
            if (p == data.size()) {
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                lm.setStackFromEnd(true);
                recyclerView.setLayoutManager(lm);
            } else if (p > lat.findFirstVisibleItemPosition() + childCount || p == 2) {
                recyclerView.smoothScrollToPosition(p - 1 + childCount);
            } else {
                recyclerView.smoothScrollToPosition(p + 1);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void getCourseListSuccess(CourseListBean.DataBean data) {
        // A null response or an empty list leaves the current cards in place; only the video
        // button visibility is updated when data exists.
        if (data != null) {
            //显示录屏教程
            if (data.isVideoShow()) {
                ft_top_right.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the button's space in the title bar, so the layout does not
                // shift when the video option is missing.
                ft_top_right.setVisibility(View.INVISIBLE);
            }
            List<CourseListBean.DataBean.ListBean> dataList = data.getList();
            if (null != dataList && dataList.size() > 0) {
                // Progress of the first course; the first card is marked as clicked when it has no
                // progress (0 or less) and is not already marked.
                int rate = dataList.get(0).getRate();
                if (null != clickList && clickList.size() > 0) {
                    // Restores the click flags saved in onResume by matching ids, so a card keeps
                    // its flag across a reload even if its position has changed.
                    for (int j = 0; j < clickList.size(); j++) {
                        String id = clickList.get(j).getId();
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i).getId().equals(id)) {
                                dataList.get(i).setClick(true);
                            }
                        }
                    }
                }
                if (!dataList.get(0).isClick()&&rate<=0){
                    dataList.get(0).setClick(true);
                }
                homeAdapter.setNewData(dataList);

            }
        }
    }

    @Override
    public void getCourseListFail(String msg) {

    }

    @Override
    public void getCourseWordNumSuccess(int data) {

        if (data > 0) {
            Intent vocabularyPractice = new Intent(getActivity(), VocabularyPracticeActivity.class);
            vocabularyPractice.putExtra("Progress", data);
            if (type == 1) {
                vocabularyPractice.putExtra("JumpType", 1);
            } else {
                vocabularyPractice.putExtra("JumpType", 0);
            }
            vocabularyPractice.putExtra("verbType", verbType);
            vocabularyPractice.putExtra("Id", id_2);
            startActivity(vocabularyPractice);
        } else if (type == 2) {
            Intent vocabularyPractice = new Intent(getActivity(), VocabularyPracticeActivity.class);
            vocabularyPractice.putExtra("Progress", data);
            vocabularyPractice.putExtra("Id", id_2);
            vocabularyPractice.putExtra("JumpType", 0);
            vocabularyPractice.putExtra("verbType", verbType);
            startActivity(vocabularyPractice);
        } else {
            Intent vocabularyPractice;
            //verbType=3 跳到单词练习 否则跳到行内感受
            if (verbType == 3) {
                vocabularyPractice = new Intent(getActivity(), VocabularyPracticeActivity.class);
            } else {
                vocabularyPractice = new Intent(getActivity(), PreClassKnowledgeActivity.class);
            }
            vocabularyPractice.putExtra("Progress", data);
            vocabularyPractice.putExtra("Id", id_2);
            vocabularyPractice.putExtra("Verb", verb);
            vocabularyPractice.putExtra("verbType", verbType);
            if (type == 1) {
                vocabularyPractice.putExtra("JumpType", 1);
            } else {
                vocabularyPractice.putExtra("JumpType", 0);
            }
            startActivity(vocabularyPractice);
        }
    }

    @Override
    public void getCourseWordNumFail(String msg) {
        if (getContext() != null)
            Toasty.normal((Context) Objects.requireNonNull(getContext()), msg).show();
    }

    @Override
    public void getIsAttendExperienceSuccess(boolean isEx, String msg) {
        // Stores the trial flag under the key "Experience" for other screens to read; msg is not
        // used.
        SPUtils.saveBoolean(getContext(), "Experience", isEx);
    }


    @Override
    public void getLoadDialog() {
        // ftLoadingPopupView comes from the base class and is null-checked before use.
        if (null != ftLoadingPopupView)
            ftLoadingPopupView.show();
    }

    @Override
    public void cancelLoadDialog() {
        if (null != ftLoadingPopupView && ftLoadingPopupView.isShow())
            ftLoadingPopupView.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The clicked cards must be copied before the fetch, because the response replaces the
        // adapter data through setNewData.
        if (up) {
            List<CourseListBean.DataBean.ListBean> data = homeAdapter.getData();
            clickList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isClick()) {
                    clickList.add(data.get(i));
                }
            }
            mPresenter.getCourseList(0);
        }
        up = false;
    }


    @Override
    public void onPause() {
        super.onPause();
        up = true;
    }

}
