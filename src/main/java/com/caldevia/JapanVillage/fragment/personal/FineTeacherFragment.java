/*
 * Lists teachers page by page with optional filters, lets the user add or remove a teacher from
 * favourites, and opens a detail screen on row tap. Every list request is built by postSubmit from
 * the page index and the current filter fields, serialized to JSON and passed to presenter.start.
 * setData also asks the presenter for filter labels, which arrive in showTwoDataInfo. A favourite
 * change is sent through the presenter it created and answered in showThreeDataInfo, which flips
 * the flag on matching rows. A TeacherSearchEvent posted on the EventBus opens a filter popup
 * whose result replaces the filter fields and reloads from page 1.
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
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.personalcenter.ExcellentTeacherDetailActivity;
import com.caldevia.JapanVillage.adapter.FineTeacherAdapter;
import com.caldevia.JapanVillage.bean.FineTeacherBean;
import com.caldevia.JapanVillage.bean.PostTeacherParameterBean;
import com.caldevia.JapanVillage.bean.TeacherSearchBean;
import com.caldevia.JapanVillage.contract.DataThreeContract;
import com.caldevia.JapanVillage.events.TeacherSearchEvent;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.FineteacherPresenter;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.utils.VpSwipeRefreshLayout;
import com.caldevia.JapanVillage.view.popup.TeacherCollectPop;
import com.caldevia.JapanVillage.view.popup.TeacherSearchPopup;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类介绍：名师列表
 */
public class FineTeacherFragment extends BasicFragment
        implements DataThreeContract.View<FineTeacherBean, TeacherSearchBean, String>, ItemClickInterfaces, View.OnClickListener {

    private VpSwipeRefreshLayout mSwiperefresh;
    private RecyclerView recyclerView;
    private DataThreeContract.Presenter presenter;
    private FineTeacherAdapter adapter;
    private int pageIndex = 1;//当前页的页码
    private int pageSize = 10;
    private String token, userId;
    private RelativeLayout rl_no_data;
    private FineteacherPresenter teacherPresenter;
    /**
     * These label lists stay null until showTwoDataInfo stores them. They are passed to the search
     * popup in whatever state they hold.
     */
    private List<TeacherSearchBean.DataBean.TeacherTypesBean> teacherTypes;
    private List<TeacherSearchBean.DataBean.TeachTagsBean> teachTags;
    private List<TeacherSearchBean.DataBean.PersonalTagsBean> personalTags;
    /**
     * The screen width is measured once in getView and handed to the search popup.
     */
    private int windowWidth;
    /**
     * This holds the id of the teacher whose favourite change was last requested.
     * showThreeDataInfo flips rows with this id, so a newer tap before a reply redirects the flip.
     */
    private int teacherId;

    private boolean up;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_fine_teacher;
    }

    @Override
    protected void getView(View view) {
        // Registration lets onTeacherSearchEvent receive events. The matching unregister happens
        // in onDestroy.
        EventBus.getDefault().register(this);
        token = SharedPreferencesUtil.getString(getContext(), "Token", "");
        userId = SharedPreferencesUtil.getString(getContext(), "id", "");
        recyclerView = view.findViewById(R.id.recyclerView);
        mSwiperefresh = view.findViewById(R.id.swipe_refresh);
        windowWidth = SystemUtils.getWindowWidth(getActivity());
        rl_no_data = view.findViewById(R.id.rl_no_data);

    }

    @Override
    protected void setListener() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new FineTeacherAdapter(R.layout.item_fine_teacher, null, getActivity(), this);
        recyclerView.setAdapter(adapter);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorAccent,
                R.color.colorPrimary,
                R.color.colorAccent);
        //刷新
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs after 2000 ms through postSubmit, so the current filters still
                // apply to the refreshed list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!mSwiperefresh.isRefreshing()) {
                            return;
                        }
                        pageIndex = 1;
                        postSubmit(pageIndex);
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
                // The index is incremented first so that showDataInfo appends the response as the
                // next page.
                pageIndex = pageIndex + 1;
                postSubmit(pageIndex);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view1, int position) {
                // The position indexes the adapter's current list, and the id travels as a string
                // extra.
                List<FineTeacherBean.DataBean.DataListBean> data = adapter.getData();
                int id = data.get(position).getId();
                Intent intent = new Intent(getActivity(), ExcellentTeacherDetailActivity.class);
                intent.putExtra("id", id + "");
                startActivity(intent);

            }
        });

    }

    @Override
    protected void setData(boolean isNetWork) {
        // Two requests start here: the first page of the list, which goes through the presenter
        // field, and the filter labels.
        teacherPresenter = new FineteacherPresenter(this, getActivity());
        postSubmit(pageIndex);
        teacherPresenter.getLabel();
    }

    /**
     * These are the filter state: -1 as the type and empty id lists at first. Every postSubmit
     * sends the current values, and only the search popup callback replaces them.
     */
    int teacherType = -1;
    List<Integer> TeachTagIds = new ArrayList<>();
    List<Integer> PersonalTagIds = new ArrayList<>();

    /**
     * The parameter shadows the pageIndex field; every caller passes the field. Gson turns the
     * bean into a JSON string, which becomes the single argument of presenter.start.
     */
    void postSubmit(int pageIndex) {

        PostTeacherParameterBean parameterBean = new PostTeacherParameterBean();
        parameterBean.setPageIndex(pageIndex);
        parameterBean.setPageSize(pageSize);
        parameterBean.setType(teacherType);

        parameterBean.setPersonalTagIds(PersonalTagIds);
        parameterBean.setTeachTagIds(TeachTagIds);
        String param = new Gson().toJson(parameterBean);
        presenter.start(param);
    }

    @Override
    public void setPresenter(DataThreeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDataInfo(FineTeacherBean t) {
        // A null response or missing data leaves both the list and the load-more state as they
        // were.
        if (t == null) return;
        FineTeacherBean.DataBean data = t.getData();
        if (data == null) return;
        List<FineTeacherBean.DataBean.DataListBean> dataList = data.getDataList();
        int totalCount = data.getTotalCount();
        // A total of zero or less shows the empty view and returns without clearing the adapter.
        if (totalCount > 0) {
            mSwiperefresh.setVisibility(View.VISIBLE);
            rl_no_data.setVisibility(View.GONE);
        } else {
            mSwiperefresh.setVisibility(View.GONE);
            rl_no_data.setVisibility(View.VISIBLE);
            return;
        }

        // Assumes pages of 10 and must stay in step with pageSize. For example, 25 gives 3 pages
        // and 20 gives 2.
        int pagecount = (totalCount + 9) / 10;
        // With totalCount 12, pagecount is 2. Page 1 replaces the list and keeps load-more open,
        // page 2 is appended, and a non-empty page 3 ends loading without being added. A null or
        // empty list ends loading at once.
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
    public void showTwoDataInfo(TeacherSearchBean t) {
        // If the response or its data is null, the previously stored label lists are kept.
        if (t == null) return;
        TeacherSearchBean.DataBean data = t.getData();
        if (data == null) return;
        teacherTypes = data.getTeacherTypes();
        teachTags = data.getTeachTags();
        personalTags = data.getPersonalTags();
    }

    @Override
    public void showThreeDataInfo(String t) {
        // The list is changed only when the Status read from the response is 1.
        int i = JsonUtils.getInt(t, "Status", 1);
        if (i == 1) {
            List<FineTeacherBean.DataBean.DataListBean> data = adapter.getData();
            // Every row is checked, and each row whose id equals teacherId has its favourite flag
            // inverted. notifyDataSetChanged then redraws all rows.
            for (int j = 0; j < data.size(); j++) {
                boolean favorites = data.get(j).isFavorites();
                if(data.get(j).getId()==teacherId){
                    if (favorites){
                        data.get(j).setFavorites(false);
                    }else{
                        data.get(j).setFavorites(true);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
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
        token = SharedPreferencesUtil.getString(getContext(), "Token", "");
        userId = SharedPreferencesUtil.getString(getContext(), "id", "");
        List<FineTeacherBean.DataBean.DataListBean> data = adapter.getData();
        FineTeacherBean.DataBean.DataListBean bean = data.get(position);
        boolean favorites = bean.isFavorites();//是否收藏
        teacherId = bean.getId();
        if (favorites) {
            new XPopup.Builder(getActivity())
                    .moveUpToKeyboard(false)
                    .asCustom(new TeacherCollectPop(getActivity(), new TeacherCollectPop.OnclickInterface() {
                        @Override
                        public void onClick(int opsition) {

                            // The popup's position argument is ignored. favorites is the value
                            // captured at tap time, while teacherId is read from the field when
                            // the user confirms.
                            teacherPresenter.setCollectStatusChange(ParameterMap.CollectStatusChange(favorites, teacherId));

                        }
                    }))
                    .show();
        } else {
            teacherPresenter.setCollectStatusChange(ParameterMap.CollectStatusChange(favorites, teacherId));

        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * This runs on the main thread. Events with isSearch false are ignored. The popup opens from
     * the right and receives the current type and tag ids, so it starts from the active filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeacherSearchEvent(TeacherSearchEvent teacherSearchEvent) {
        boolean search = teacherSearchEvent.isSearch;
        if (search) {
            new XPopup.Builder(getContext())
                    .popupPosition(PopupPosition.Right)//右边
                    .asCustom(new TeacherSearchPopup(getActivity(), teacherTypes, teachTags, personalTags, windowWidth,teacherType,TeachTagIds,PersonalTagIds, new TeacherSearchPopup.OnclickInterface() {
                        @Override
                        public void onClick(int type, List<Integer> TeachTagIds1, List<Integer> PersonalTagIds1) {
                            // Resetting to page 1 makes showDataInfo replace the list. The fields
                            // take the popup's lists by reference, and later requests send them.
                            pageIndex = 1;
                            teacherType = type;
                            TeachTagIds = TeachTagIds1;
                            PersonalTagIds = PersonalTagIds1;
                            postSubmit(pageIndex);
                        }
                    }))
                    .show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This marks the pause so that the next onResume reloads page 1 with fresh credentials.
        up = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a resume that follows a pause reloads, and the flag is cleared afterwards. The
        // reload keeps the current filters.
        if (up) {
            token = SharedPreferencesUtil.getString(getContext(), "Token", "");
            userId = SharedPreferencesUtil.getString(getContext(), "id", "");
            pageIndex = 1;
            postSubmit(pageIndex);
            up = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This balances the register call in getView so the bus stops delivering search events to
        // this fragment.
        EventBus.getDefault().unregister(this);
    }
}
