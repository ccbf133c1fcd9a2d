/*
 * Shows one tab of a recitation leaderboard, picked by the jumpType argument: 0 and 1 start the
 * DataContract presenter with ParameterMap.StudyWordCountRank(true) or (false), and 2 calls
 * StudyDaysCountRank on a RecitationPresenter. getView reads the stored token and id, binds the
 * views and puts a header row for the user's own rank above the adapter's list. setData, and
 * setUserVisibleHint each time the tab becomes visible, start the request and set the header
 * labels. showDataInfo then fills the header and the list from the result.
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
import com.caldevia.word.scene.presenter.RecitationPresenter;
import com.caldevia.word.scene.utils.ParameterMap;
import com.caldevia.word.scene.utils.SharedPreferencesUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RecitationListItemFragment3 extends BasicFragment implements DataContract.View<RecitationListBean> {

    private RecyclerView recyclerView;
    private RecitationAdapter recitationAdapter;

    /**
     * Assigned only through setPresenter, so for jumpType 0 and 1 that call must have happened
     * before setData or setUserVisibleHint uses it.
     */
    private DataContract.Presenter presenter;
    private RecitationPresenter recitationPresenter;

    private SwipeRefreshLayout swipeRefresh;
    private TextView remark_tv;//功能备注
    private int jumpType;//0是背词数；1是累计背词；2是累计学习天数

    private CircleImageView hr_head_pic;//头像
    private TextView hr_name;//姓名
    private TextView hr_count;//次数
    private TextView hr_num_text;//第几
    private TextView hr_count_remark;

    private TextView no_go_on_tv;
    private RelativeLayout rl_no_data;
    private View headerView;

    private String userId;
    private String token;

    /**
     * The tab type is kept in the arguments bundle so getView can read it back under the same
     * "jumpType" key.
     */
    public static RecitationListItemFragment3 newInstance(int jumpType) {
        RecitationListItemFragment3 recitationListItemFragment = new RecitationListItemFragment3();
        Bundle bundle=new Bundle();
        bundle.putInt("jumpType",jumpType);
        recitationListItemFragment.setArguments(bundle);
        return recitationListItemFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recitation_list_item;
    }

    @Override
    protected void getView(View view) {
        // A bundle without the key gives 0, the word-count tab.
        jumpType = getArguments().getInt("jumpType", 0);
        // Both values fall back to "" when nothing is stored; loadUserToken and loadId return them
        // as read here.
        token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
        userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");

        rl_no_data = view.findViewById(R.id.rl_no_data);
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);

        // Inflated with no parent because the adapter owns it once addHeaderView adds it, so it
        // scrolls with the rank rows.
        headerView = View.inflate(getActivity(), R.layout.header_recitation, null);
        hr_num_text = headerView.findViewById(R.id.hr_num_text);//第几名
        hr_name = headerView.findViewById(R.id.hr_name);//姓名
        hr_count = headerView.findViewById(R.id.hr_count);//个数
        hr_head_pic = headerView.findViewById(R.id.hr_head_pic);
        remark_tv = headerView.findViewById(R.id.remark_tv);
        no_go_on_tv = headerView.findViewById(R.id.no_go_on_tv);
        hr_count_remark = headerView.findViewById(R.id.hr_count_remark);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling to refresh sends no new request; it only clears the spinner after 2000
                // ms if it is still showing.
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

        // Starts with no rows; showDataInfo supplies them through setNewData, and jumpType is
        // passed so the adapter knows which tab it serves.
        recitationAdapter = new RecitationAdapter(R.layout.item_recitation, null, getActivity(), jumpType);
        recyclerView.setAdapter(recitationAdapter);

        recitationAdapter.addHeaderView(headerView);
    }

    @Override
    protected void setData() {
        // jumpType 2 uses this presenter, while 0 and 1 go through presenter; any other value
        // starts nothing and leaves the labels unset.
        recitationPresenter = new RecitationPresenter(this, getActivity());
        if (jumpType == 0) {//背词数
            presenter.start(ParameterMap.StudyWordCountRank(true));
            remark_tv.setText("背词数");
            hr_count_remark.setText("词");
        } else if (jumpType == 1) {//累计背词数
            presenter.start(ParameterMap.StudyWordCountRank(false));
            remark_tv.setText("累计背词");
            hr_count_remark.setText("词");
        } else if (jumpType == 2) {//累计学习天数
            recitationPresenter.StudyDaysCountRank();
            remark_tv.setText("累计学习天数");
            hr_count_remark.setText("天");
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The framework can call this before getView has bound the views, hence the remark_tv check,
     * and while detached, hence the getActivity check. It repeats the request from setData, so a
     * tab may ask twice when first shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getActivity()!=null){
                recitationPresenter = new RecitationPresenter(this, getActivity());
                if (jumpType == 0) {//背词数
                    presenter.start(ParameterMap.StudyWordCountRank(true));
                    if (remark_tv!=null){
                        remark_tv.setText("背词数");
                        hr_count_remark.setText("词");
                    }

                } else if (jumpType == 1) {//累计背词数
                    presenter.start(ParameterMap.StudyWordCountRank(false));
                    if (remark_tv!=null){
                        remark_tv.setText("累计背词");
                        hr_count_remark.setText("词");
                    }

                } else if (jumpType == 2) {//累计学习天数
                    recitationPresenter.StudyDaysCountRank();
                    if (remark_tv!=null){
                        remark_tv.setText("累计学习天数");
                        hr_count_remark.setText("天");
                    }

                }
            }
        }
    }

    /**
     * Loading and error callbacks leave the views as they are.
     */
    @Override
    public void dismissLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void errorView() {

    }

    /**
     * A null bean, data or rank object skips only the part that depends on it; the views keep what
     * they showed before.
     */
    @Override
    public void showDataInfo(RecitationListBean recitationListBean) {
        if (recitationListBean != null) {
            RecitationListBean.DataBean data = recitationListBean.getData();
            if (data != null) {
                RecitationListBean.DataBean.MyStudyWordCountRankBean myStudyWordCountRank = data.getMyStudyWordCountRank();//我的排名
                if (myStudyWordCountRank != null) {
                    int rankNum = myStudyWordCountRank.getRankNum();
                    String imgUrl = myStudyWordCountRank.getImgUrl();
                    String nickName = myStudyWordCountRank.getNickName();
                    int wordCount = myStudyWordCountRank.getWordCount();
                    //赋值
                    hr_num_text.setText(rankNum + "");
                    // The default head picture is used both while loading and when the image
                    // fails.
                    GlideLoadUtil.getInstance().glideLoad(getActivity(), imgUrl, hr_head_pic, R.mipmap.wd_headpic, R.mipmap.wd_headpic);
                    hr_name.setText(nickName);
                    // The same field fills the count for every tab; hr_count_remark supplies the
                    // unit, "词" or "天".
                    hr_count.setText(wordCount + "");
                    //排名为0时显示未参与提示，否则显示名次
                    if (rankNum == 0) {//暂无数据，未参与
                        hr_num_text.setVisibility(View.INVISIBLE);
                        no_go_on_tv.setVisibility(View.VISIBLE);

                    } else {
                        hr_num_text.setVisibility(View.VISIBLE);
                        no_go_on_tv.setVisibility(View.INVISIBLE);

                    }
                }

                // A null or empty list hides swipeRefresh, and the header inside it, and shows
                // rl_no_data without clearing the adapter; a non-empty list restores swipeRefresh
                // and replaces the rows.
                List<RecitationListBean.DataBean.StudyWordCountRankListBean> studyWordCountRankList = data.getStudyWordCountRankList();//排名列表
                if (studyWordCountRankList != null) {
                    if (studyWordCountRankList.size() > 0) {
                        swipeRefresh.setVisibility(View.VISIBLE);
                        rl_no_data.setVisibility(View.GONE);

                        recitationAdapter.setNewData(studyWordCountRankList);
                    } else {//暂无数据
                        swipeRefresh.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                } else {//暂无数据
                    swipeRefresh.setVisibility(View.GONE);
                    rl_no_data.setVisibility(View.VISIBLE);
                }

            }
        }
    }


    /**
     * Returns the token read in getView, null before that and "" if none was stored.
     */
    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }
}
