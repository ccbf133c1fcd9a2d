/*
 * Shows one ranking list: a header with the current user's rank, avatar, nickname and count, with
 * rows of other users below it. jumpType from the arguments picks the request: 0 and 1 call
 * presenter.start with ParameterMap.StudyWordCountRank(true) or (false), and 2 calls
 * StudyDaysCountRank on a RecitationPresenter; results come back through showDataInfo. A load runs
 * in setData, each time the page becomes visible, and on every ItemEvent, each time after a fresh
 * RecitationPresenter is created. The token and id read from preferences are handed out through
 * loadUserToken and loadId.
 */
package com.caldevia.word.scene.fragment.reciteword;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.adapter.RecitationAdapter;
import com.caldevia.word.scene.base.BasicFragment;
import com.caldevia.word.scene.base.DataContract;
import com.caldevia.word.scene.bean.RecitationListBean;
import com.caldevia.word.scene.events.ItemEvent;
import com.caldevia.word.scene.presenter.RecitationPresenter;
import com.caldevia.word.scene.utils.ParameterMap;
import com.caldevia.word.scene.utils.SharedPreferencesUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecitationListItemFragment extends BasicFragment implements DataContract.View<RecitationListBean> {

    private TextView hr_num_text;
    private TextView hr_name;
    private TextView hr_count;
    private CircleImageView hr_head_pic;
    private TextView remark_tv;
    private TextView no_go_on_tv;
    private TextView hr_count_remark;
    private RecitationAdapter recitationAdapter;
    private RecitationPresenter recitationPresenter;

    private RecyclerView recyclerView;
    private View headerView;
    private SwipeRefreshLayout swipeRefresh;
    private RelativeLayout rl_no_data;

    private String token;
    private String userId;

    /**
     * Selects which ranking this page loads; only 0, 1 and 2 start a request, and any other value
     * leaves the page empty.
     */
    private int jumpType;
    /**
     * Assigned only by setPresenter. The jumpType 0 and 1 loads call start on it, so it must be
     * set before they run.
     */
    private DataContract.Presenter presenter;

    /**
     * Stores position under "jumpType"; getView reads it back, with 0 as the default.
     */
    public static RecitationListItemFragment newInstance(int position) {
        RecitationListItemFragment fragment = new RecitationListItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("jumpType", position);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recitation_list_item;
    }

    @Override
    protected void getView(View view) {
        // Paired with the unregister in onDestroyView. EventBus throws if an object registers
        // while it is already registered, so the two calls must stay matched to the view's
        // lifecycle.
        EventBus.getDefault().register(this);
        jumpType = getArguments().getInt("jumpType", 0); // 接收传过来的索引值

        // Read once per view creation; both fall back to an empty string when nothing is stored.
        token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
        userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");

        rl_no_data = view.findViewById(R.id.rl_no_data);

        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);

        // Inflated with no parent and handed to the adapter as a header, so the header fields
        // below live inside the list, not in the fragment layout.
        headerView = View.inflate(getActivity(), R.layout.header_recitation, null);
        hr_num_text = headerView.findViewById(R.id.hr_num_text);
        hr_name = headerView.findViewById(R.id.hr_name);
        hr_count = headerView.findViewById(R.id.hr_count);
        hr_head_pic = headerView.findViewById(R.id.hr_head_pic);
        remark_tv = headerView.findViewById(R.id.remark_tv);
        no_go_on_tv = headerView.findViewById(R.id.no_go_on_tv);
        hr_count_remark = headerView.findViewById(R.id.hr_count_remark);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Pulling to refresh requests nothing; it only clears the spinner 2000 ms later if it is
        // still spinning.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
        // Starts with no data; rows arrive later through setNewData in showDataInfo.
        recitationAdapter = new RecitationAdapter(R.layout.item_recitation, null, getActivity(), jumpType);
        recyclerView.setAdapter(recitationAdapter);
        recitationAdapter.addHeaderView(headerView);

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setData() {
        // A new presenter is built before the branch. Only the jumpType 2 branch calls it
        // directly, while 0 and 1 go through the presenter field.
        recitationPresenter = new RecitationPresenter(this, getActivity());
        if (jumpType == 0) { //jumpType ==0 为每日我也是英雄榜
            presenter.start(ParameterMap.StudyWordCountRank(true));
            remark_tv.setText("背词数");
            hr_count_remark.setText("词");
        } else if (jumpType == 1) {//jumpType 累计背词榜
            presenter.start(ParameterMap.StudyWordCountRank(false));
            remark_tv.setText("累计背词");
            hr_count_remark.setText("词");
        } else if (jumpType == 2) {//jumpType 累学习天数
            recitationPresenter.StudyDaysCountRank();
            remark_tv.setText("累计学习天数");
            hr_count_remark.setText("天");
        }

    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDataInfo(RecitationListBean data) {
        if (data != null) {
            RecitationListBean.DataBean dataBean = data.getData();
            if (dataBean != null) {
                RecitationListBean.DataBean.MyStudyWordCountRankBean myStudyWordCountRank = dataBean.getMyStudyWordCountRank();
                if (myStudyWordCountRank != null) {
                    int rankNum = myStudyWordCountRank.getRankNum();
                    String imgUrl = myStudyWordCountRank.getImgUrl();
                    String nickName = myStudyWordCountRank.getNickName();
                    int wordCount = myStudyWordCountRank.getWordCount();

                    // The int is joined with "" to get its text, because setText with a bare int
                    // would be read as a resource id.
                    hr_num_text.setText(rankNum + "");
                    GlideLoadUtil.getInstance().glideLoad(getActivity(), imgUrl,
                            hr_head_pic, R.mipmap.wd_headpic, R.mipmap.wd_headpic);
                    hr_name.setText(nickName);
                    hr_count.setText(wordCount + "");
                    // Rank 0 hides the number and shows no_go_on_tv instead, and any other rank
                    // does the reverse, so each result resets both views.
                    if (rankNum == 0) {//没排名榜时提示去刷题
                        hr_num_text.setVisibility(View.INVISIBLE);
                        no_go_on_tv.setVisibility(View.VISIBLE);
                    } else {
                        hr_num_text.setVisibility(View.VISIBLE);
                        no_go_on_tv.setVisibility(View.INVISIBLE);
                    }
                }

                List<RecitationListBean.DataBean.StudyWordCountRankListBean> studyWordCountRankList = dataBean.getStudyWordCountRankList();
                if (studyWordCountRankList != null) {
                    // Example: a list of 3 entries empties the shown rows, shows swipeRefresh,
                    // hides rl_no_data and installs the 3 rows under the header. An empty or null
                    // list hides swipeRefresh and shows rl_no_data instead.
                    if (studyWordCountRankList.size() > 0) {
                        recitationAdapter.getData().clear();
                        recitationAdapter.notifyDataSetChanged();
                        swipeRefresh.setVisibility(View.VISIBLE);
                        rl_no_data.setVisibility(View.GONE);
                        recitationAdapter.setNewData(studyWordCountRankList);

                    } else {
                        swipeRefresh.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    swipeRefresh.setVisibility(View.GONE);
                    rl_no_data.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {//切换时可见，当前fragment被切换出去时不可见isVisibleToUser=false
            if (getActivity() != null) {
                recitationPresenter = new RecitationPresenter(this, getActivity());
                if (jumpType == 0) { //jumpType == 0 为每日我也是英雄榜
                    presenter.start(ParameterMap.StudyWordCountRank(true));
                    if (remark_tv != null) {
                        remark_tv.setText("背词数");
                        hr_count_remark.setText("词");
                    }
                } else if (jumpType == 1) {//jumpType 累计背词榜
                    presenter.start(ParameterMap.StudyWordCountRank(false));
                    if (remark_tv != null) {
                        remark_tv.setText("累计背词");
                        hr_count_remark.setText("词");
                    }
                } else if (jumpType == 2) {//jumpType 累学习天数
                    recitationPresenter.StudyDaysCountRank();
                    if (remark_tv != null) {
                        remark_tv.setText("累计学习天数");
                        hr_count_remark.setText("天");
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread for every ItemEvent, such as the one RecitationListFragment posts
     * when it becomes visible, and reloads the same way setUserVisibleHint does. The event's
     * contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ItemEvent(ItemEvent itemEvent) {
        if (getActivity() != null) {
            recitationPresenter = new RecitationPresenter(this, getActivity());
            if (jumpType == 0) { //jumpType == 0 为每日我也是英雄榜
                presenter.start(ParameterMap.StudyWordCountRank(true));
                if (remark_tv != null) {
                    remark_tv.setText("背词数");
                    hr_count_remark.setText("词");
                }
            } else if (jumpType == 1) {//jumpType 累计背词榜
                presenter.start(ParameterMap.StudyWordCountRank(false));
                if (remark_tv != null) {
                    remark_tv.setText("累计背词");
                    hr_count_remark.setText("词");
                }
            } else if (jumpType == 2) {//jumpType 累学习天数
                recitationPresenter.StudyDaysCountRank();
                if (remark_tv != null) {
                    remark_tv.setText("累计学习天数");
                    hr_count_remark.setText("天");
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here matches the register in getView, so a recreated view can register
        // again without EventBus throwing.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void errorView() {

    }

    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }
}
