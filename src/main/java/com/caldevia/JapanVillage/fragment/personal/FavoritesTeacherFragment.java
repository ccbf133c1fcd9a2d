/*
 * Shows the user's favourite teachers as a paged list with pull-to-refresh and load-more, and
 * opens a teacher screen when a row or a row's button is tapped. Each request goes through
 * presenter.start with the page index and page size. The response comes back through showDataInfo,
 * which uses the pageIndex field to decide whether to replace or append rows. The token and user
 * id are kept in fields and handed to the presenter through loadUserToken and loadId. They are
 * re-read and the list restarts from page 1 whenever the fragment becomes visible or resumes after
 * a pause.
 */
package com.caldevia.JapanVillage.fragment.personal;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.personalcenter.ExcellentTeacherDetailActivity;
import com.caldevia.JapanVillage.activity.personalcenter.TeacherAppointmentActivity;
import com.caldevia.JapanVillage.adapter.FavoritesTeacherAdapter;
import com.caldevia.JapanVillage.bean.FavoritesTeacherBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.FavoritesTeacherPresenter;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.VpSwipeRefreshLayout;

import java.util.List;

/**
* 类介绍：名师收藏
 */
public class FavoritesTeacherFragment extends BasicFragment implements DataContract.View<FavoritesTeacherBean>, ItemClickInterfaces, View.OnClickListener {

    private VpSwipeRefreshLayout mSwiperefresh;
    private RecyclerView recyclerView;
    private DataContract.Presenter presenter;
    private FavoritesTeacherAdapter adapter;

    /**
     * showDataInfo reads this field to choose between replacing and appending rows, so it must be
     * set before each presenter.start call.
     */
    private int pageIndex = 1;//当前页的页码
    /**
     * This is sent with each request, but showDataInfo computes page counts with a fixed 10.
     */
    private int pageSize = 10;
    private String token, userId;
    private RelativeLayout rl_no_data;
    private FavoritesTeacherPresenter teacherPresenter;
    /**
     * Unlike token and userId, this is read only once in getView, so a change while the fragment
     * lives is not picked up. It decides which screen a row's button opens.
     */
    private String isBuy;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_favorites_teacher;
    }

    @Override
    protected void getView(View view) {
        // These credentials stay in fields so the presenter can fetch them through loadUserToken
        // and loadId.
        token = SharedPreferencesUtil.getString(getContext(), "Token", "");
        userId = SharedPreferencesUtil.getString(getContext(), "id", "");
        isBuy = SharedPreferencesUtil.getString(getActivity(), "isBuy", "");
        recyclerView = view.findViewById(R.id.recyclerView);
        mSwiperefresh = view.findViewById(R.id.swipe_refresh);
        rl_no_data = view.findViewById(R.id.rl_no_data);

    }

    @Override
    protected void setListener() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data. Passing this fragment lets row buttons call back into
        // itemClickInterfaces.
        adapter = new FavoritesTeacherAdapter(R.layout.item_favorites_teacher, null, getActivity(),this);
        recyclerView.setAdapter(adapter);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorAccent,
                R.color.colorPrimary,
                R.color.colorAccent);
        //刷新
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The request runs after a 2000 ms delay. It is skipped if the spinner was
                // dismissed in the meantime.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!mSwiperefresh.isRefreshing()) {
                            return;
                        }
                        pageIndex = 1;
                        presenter.start(ParameterMap.getCollectedTeahcerList(pageIndex, pageSize));
                        // 刷新结束调用下面的方法
                        mSwiperefresh.setRefreshing(false);
                    }
                }, 2000);
            }
        });
        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The index is bumped before the request so that showDataInfo treats the response
                // as a later page and appends it. For example, page 1 becomes 2.
                pageIndex = pageIndex + 1;
                presenter.start(ParameterMap.getCollectedTeahcerList(pageIndex, pageSize));

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view1, int position) {
                // The position indexes the adapter's current list. The teacher id is passed as a
                // string extra.
                List<FavoritesTeacherBean.DataBean.DataListBean> data = adapter.getData();
                int id = data.get(position).getId();

                Intent intent = new Intent(getActivity(), ExcellentTeacherDetailActivity.class);
                intent.putExtra("id",id+"");
                startActivity(intent);



            }
        });

    }

    @Override
    protected void setData(boolean isNetWork) {
        // presenter.start below uses the presenter field, which only setPresenter assigns, so that
        // field must already be set when this line finishes.
        teacherPresenter = new FavoritesTeacherPresenter(this, getActivity());
        presenter.start(ParameterMap.getCollectedTeahcerList(pageIndex, pageSize));
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDataInfo(FavoritesTeacherBean t) {
        // A null response or missing data leaves both the list and the load-more state unchanged.
        if (t==null) return;
        FavoritesTeacherBean.DataBean data=t.getData();
        if(data==null) return;
        List<FavoritesTeacherBean.DataBean.DataListBean> dataList = data.getDataList();
        int totalCount = data.getTotalCount();
        // A total of zero or less swaps the list for the empty view. It returns before the adapter
        // is touched, so rows from an earlier load stay in it.
        if(totalCount>0){
            mSwiperefresh.setVisibility(View.VISIBLE);
            rl_no_data.setVisibility(View.GONE);
        }else{
            mSwiperefresh.setVisibility(View.GONE);
            rl_no_data.setVisibility(View.VISIBLE);
            return;
        }

         // Assumes pages of 10 and must stay in step with pageSize. For example, 25 gives 3 pages,
         // 20 gives 2, and 9 gives 1 page.
         int pagecount=(totalCount+9)/10;
        // With totalCount 25, page 1 with 10 items calls setNewData and then loadMoreComplete,
        // because pagecount 3 is not 1. Pages 2 and 3 are appended. A null or empty list always
        // ends loading.
        if (dataList == null) {
            adapter.loadMoreEnd();
        } else if (dataList.size() > 0) {
            if (pageIndex == 1) {
                adapter.setNewData(dataList);
                if (pagecount == 1) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            } else {
                // A non-empty page beyond pagecount is dropped and loading ends.
                if (pageIndex <= pagecount) {
                    adapter.addData(dataList);
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }
            }
        } else {
            adapter.loadMoreEnd();
        }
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

    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder helper) {
        if (getActivity() == null) {
            return;
        }
        List<FavoritesTeacherBean.DataBean.DataListBean> data = adapter.getData();
        FavoritesTeacherBean.DataBean.DataListBean bean = data.get(position);
        int id = bean.getId();
        String name = bean.getName();
        // When isBuy is "2", the appointment screen opens with the teacher's id and name. Any
        // other value opens the detail screen with the id.
        if (isBuy.equals("2")){
            Intent intent=new Intent(getActivity(),TeacherAppointmentActivity.class);
            intent.putExtra("teacherId",id+"");
            intent.putExtra("teacherName",name);
            startActivity(intent);
        }else{
            Intent intent = new Intent(getActivity(), ExcellentTeacherDetailActivity.class);
            intent.putExtra("id",id+"");
            startActivity(intent);

        }

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before setData has created the presenter, hence the null check. It
        // re-reads the credentials and reloads the list starting again from page 1.
        if (isVisibleToUser&&presenter!=null){
            token = SharedPreferencesUtil.getString(getContext(), "Token", "");
            userId = SharedPreferencesUtil.getString(getContext(), "id", "");
            pageIndex=1;
          presenter.start(ParameterMap.getCollectedTeahcerList(pageIndex, pageSize));

        }
    }

    /**
     * This flag marks that a pause happened, so only a resume that follows a pause reloads. The
     * first resume after creation does not.
     */
    private boolean up;
    @Override
    public void onPause() {
        super.onPause();
        up=true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment re-reads the credentials, restarts at page 1 so the response replaces the
        // list, and clears the flag so each pause causes at most one reload.
        if (up) {
            token = SharedPreferencesUtil.getString(getContext(), "Token", "");
            userId = SharedPreferencesUtil.getString(getContext(), "id", "");
            pageIndex=1;
            presenter.start(ParameterMap.getCollectedTeahcerList(pageIndex, pageSize));
            up=false;
        }
    }



}
