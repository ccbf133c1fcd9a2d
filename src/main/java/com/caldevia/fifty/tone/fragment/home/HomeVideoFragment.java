/*
 * Shows one type of home video list as a paged two-column grid, fetching pages through
 * FtHomeVideoPresenter and reporting the selected video on the default EventBus as an
 * FtVideoEvent. The type comes from the arguments; httpRequest sends it with the user id and the
 * shared pageIndex and pageSize as a JSON body, and the presenter answers through
 * getVideoListSuccess or getVideoListFail. Those callbacks fill the adapter, drive its load-more
 * state and switch between the data and no-data panels. pageIndex, isRefresh and the selected id_2
 * and videoUrl are shared by pull-to-refresh, load-more, the FtVideoRefreshEvent subscriber and
 * the retry button, and decide whether a reply replaces, appends or re-marks items.
 */
package com.caldevia.fifty.tone.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.adapter.HomeVideoAdapter;
import com.caldevia.fifty.tone.base.BaseMvpFragment;
import com.caldevia.fifty.tone.events.FtVideoEvent;
import com.caldevia.fifty.tone.events.FtVideoRefreshEvent;
import com.caldevia.fifty.tone.model.bean.HomeVideoListBean;
import com.caldevia.fifty.tone.mvp.presenter.FtHomeVideoPresenter;
import com.caldevia.fifty.tone.mvp.view.IHomeVideoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class HomeVideoFragment extends BaseMvpFragment<IHomeVideoView, FtHomeVideoPresenter> implements
        IHomeVideoView {

    private RecyclerView recyclerView;
    private HomeVideoAdapter videoAdapter;
    private LinearLayout ft_video_data_linear, ft_video_no_data_linear;
    private TextView ft_video_refresh;
    private SwipeRefreshLayout swipeRefresh;
    private String videoUrl;
    /**
     * pageIndex is 1-based: load-more advances it, refreshes reset it to 1 and a failed later page
     * steps it back. type is read from the arguments in initView.
     */
    private int pageIndex = 1, pageSize = 10, type;
    private List<HomeVideoListBean.DataBean.DataListBean> dataList;
    /**
     * Id of the selected video, kept as a string; it starts at "0" and is parsed with
     * Long.parseLong whenever an FtVideoEvent is posted.
     */
    private String id_2 = "0";
    /**
     * Mirrors the last value passed to setUserVisibleHint; it gates the selection announcement
     * after page 1 and the handling of FtVideoRefreshEvent.
     */
    private boolean isVisibleToUser;
    /**
     * True when the current request came from a pull or a refresh event; a page-1 reply then keeps
     * the previous selection instead of selecting the first item.
     */
    private boolean isRefresh;

    /**
     * The type is stored under the key "type", which initView reads back.
     */
    public static HomeVideoFragment newInstance(int type) {
        HomeVideoFragment mHomeVideoFragment = new HomeVideoFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("type", type);
        mHomeVideoFragment.setArguments(mBundle);
        return mHomeVideoFragment;
    }

    @Override
    protected FtHomeVideoPresenter createPresenter() {
        return new FtHomeVideoPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_home_video;
    }


    @Override
    public void initView(View view) {
        // Paired with the unregister in onDestroyView, so each view creation registers once;
        // EventBus throws if the same object is registered twice.
        EventBus.getDefault().register(this);

        // Falls back to type 1 if the key is missing; getArguments must be non-null, which
        // newInstance ensures.
        type = getArguments().getInt("type", 1);

        ft_video_refresh = (TextView) view.findViewById(R.id.ft_video_refresh);
        ft_video_data_linear = (LinearLayout) view.findViewById(R.id.ft_video_data_linear);
        ft_video_no_data_linear = (LinearLayout) view.findViewById(R.id.ft_video_no_data_linear);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        videoAdapter = new HomeVideoAdapter(R.layout.item_video, null, getActivity());
        recyclerView.setAdapter(videoAdapter);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary,
                R.color.colorAccent);

        // A tap marks only the tapped item as clicked by comparing every item's id with id_2,
        // redraws the grid and posts the item's URL and id. Example: tapping position 2 in a list
        // with ids 5, 6, 7 sets id_2 to "7" and marks only the third item.
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeVideoListBean.DataBean.DataListBean mListBean = videoAdapter.getData().get(position);
                id_2 = mListBean.getId();
                videoUrl = mListBean.getVideoUrl();

                List<HomeVideoListBean.DataBean.DataListBean> allData = videoAdapter.getData();
                for (int i = 0; i < allData.size(); i++) {
                    if (id_2 != null && id_2.equals(allData.get(i).getId())) {
                        allData.get(i).setClick(true);
                    } else {
                        allData.get(i).setClick(false);
                    }
                }
                videoAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new FtVideoEvent(true, videoUrl, Long.parseLong(id_2)));
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload starts only after the 2000 ms delay and only if the spinner is still
                // showing; isRefresh is set first so that the page-1 reply keeps the current
                // selection.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefresh.isRefreshing()) {
                            isRefresh = true;
                            swipeRefresh.setRefreshing(false);
                            pageIndex = 1;
                            httpRequest();
                            //刷新请求
                        }
                    }
                }, 2000);
            }
        });

        // Asks for the next page; if that request fails, getVideoListFail steps pageIndex back so
        // a retry asks for the same page.
        videoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                httpRequest();
            }
        });

        ft_video_refresh.setOnClickListener(this);

    }


    @Override
    public void initData(Bundle savedInstanceState) {

        // The first request uses pageIndex 1 with isRefresh false, so its reply selects the first
        // video.
        httpRequest();

        ImmersionBar.with(this).transparentNavigationBar()
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    public void cancelLoadDialog() {

    }

    @Override
    public void getLoadDialog() {

    }

    @Override
    public void getVideoListSuccess(HomeVideoListBean.DataBean mDataBean) {
        if (mDataBean != null) {
            dataList = mDataBean.getDataList();
            int totalCount = mDataBean.getTotalCount();

            // A null response or a total of zero shows the no-data panel; only a positive total
            // shows the grid.
            if (totalCount > 0) {
                ft_video_no_data_linear.setVisibility(View.GONE);
                ft_video_data_linear.setVisibility(View.VISIBLE);

                // totalPage is the integer quotient plus one: with totalCount 25 and pageSize 10
                // it is 2 + 1 = 3, so pages 2 and 3 are appended and a reply for page 4 ends
                // load-more.
                int totalPage = (totalCount / pageSize);

                totalPage += 1;

                if (dataList != null) {
                    if (dataList.size() > 0) {
                        // Page 1 replaces the adapter's items; load-more is closed at once when
                        // totalPage is 1, that is when totalCount is below pageSize.
                        if (pageIndex == 1) {
                            videoAdapter.setNewData(dataList);
                            if (totalPage == 1) {
                                videoAdapter.loadMoreEnd();
                            } else {
                                videoAdapter.loadMoreComplete();
                            }
                        } else {
                            if (pageIndex <= totalPage) {
                                videoAdapter.addData(dataList);
                                videoAdapter.loadMoreComplete();
                            } else {
                                videoAdapter.loadMoreEnd();
                            }
                        }
                    } else {
                        // An empty list on any page ends load-more, as does a null list below.
                        videoAdapter.loadMoreEnd();
                    }

                } else {
                    videoAdapter.loadMoreEnd();
                }

                videoAdapter.setCount(totalCount);
                // On a non-refresh load of page 1, its first item becomes selected. It is
                // announced only when this fragment is visible.
                if (isRefresh == false && pageIndex == 1 && dataList != null && dataList.size() > 0) {
                    id_2 = dataList.get(0).getId();
                    videoUrl = dataList.get(0).getVideoUrl();
                    dataList.get(0).setClick(true);

                    if (isVisibleToUser) {
                        if (type == 1) {
                            EventBus.getDefault().post(new FtVideoEvent(true, videoUrl, Long.parseLong(id_2)));
                        } else if (type == 2) {
                            EventBus.getDefault().post(new FtVideoEvent(true, videoUrl, Long.parseLong(id_2)));
                        }
                    }

                } else if (isRefresh && dataList != null) {
                    // After a refresh, the item whose id equals id_2 is marked and every other
                    // item unmarked, so the highlight survives the reload without a new event
                    // being posted.
                    for (int i = 0; i < dataList.size(); i++) {
                        if (id_2.equals(dataList.get(i).getId())) {
                            dataList.get(i).setClick(true);
                        } else {
                            dataList.get(i).setClick(false);
                        }
                    }
                }
            } else {
                ft_video_no_data_linear.setVisibility(View.VISIBLE);
                ft_video_data_linear.setVisibility(View.GONE);
            }


        } else {
            ft_video_no_data_linear.setVisibility(View.VISIBLE);
            ft_video_data_linear.setVisibility(View.GONE);
        }


    }

    @Override
    public void getVideoListFail(String errorMsg) {
        // When a later page fails, pageIndex is stepped back so the next load-more asks for that
        // page again; when page 1 fails, the no-data panel appears only if nothing was loaded
        // before, so earlier items stay visible.
        if (pageIndex > 1) {
            pageIndex--;
            videoAdapter.loadMoreFail();
        } else if (videoAdapter.getData().isEmpty()) {
            ft_video_no_data_linear.setVisibility(View.VISIBLE);
            ft_video_data_linear.setVisibility(View.GONE);
        }
    }

    /**
     * Delivered on the main thread and ignored unless this fragment is visible, so only the shown
     * fragment reloads; an event whose flag is false only clears isRefresh and sends no request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(FtVideoRefreshEvent event) {
        if (isVisibleToUser) {
            isRefresh = event.isRefresh;
            if (event.isRefresh) {
                pageIndex = 1;
                httpRequest();
            }
        }
    }

    /**
     * On becoming visible while attached to an activity, it re-announces the current selection;
     * before any reply has arrived, that selection is the initial id "0" with a null URL.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            if (getActivity() != null) {
                if (type == 1) {
                    EventBus.getDefault().post(new FtVideoEvent(true, videoUrl, Long.parseLong(id_2)));
                } else if (type == 2) {
                    EventBus.getDefault().post(new FtVideoEvent(true, videoUrl, Long.parseLong(id_2)));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clears isRefresh and repeats the request for the current pageIndex, so after a
        // first-page failure the reply selects the first item.
        switch (v.getId()) {
            case R.id.ft_video_refresh:
                isRefresh = false;
                httpRequest();
                break;
        }
    }

    /**
     * Sends an empty Title, the type, the user id, pageIndex and pageSize as a JSON body with the
     * application/json media type; Integer.parseInt throws if getUserId returns a non-numeric
     * string.
     */
    void httpRequest() {
        Map mMap = new HashMap();

        mMap.put("Title", "");
        mMap.put("Type", type);
        mMap.put("UserInfoId", Integer.parseInt(getUserId()));
        mMap.put("PageIndex", pageIndex);
        mMap.put("PageSize", pageSize);

        JSONObject jsonObject = new JSONObject(mMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                jsonObject.toString());

        mPresenter.getCourseList(body);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the bus from delivering FtVideoRefreshEvent to a fragment with no view, and lets
        // initView register again when the view is recreated.
        EventBus.getDefault().unregister(this);
    }
}
