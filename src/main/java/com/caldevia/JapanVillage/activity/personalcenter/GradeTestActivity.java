/*
 * Shows a paged list of grade tests for the level code passed in the Ncode extra. The list is
 * filtered by a popup choice of all, not done or done, and supports pull-to-refresh and load-more.
 * Every list request goes through presenter.start with filter, page index and page size, and every
 * reply arrives in showDataInfo, which uses PageIndex to decide whether to replace the rows,
 * append them or end paging, so PageIndex must be set before each request. Rows open an analysis
 * or notice screen through the adapter callback. A reset sent through gradeTestPresenter returns
 * in showTwoDataInfo, which reloads index pages in one request, and returning to the screen after
 * a pause reloads page 1.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.activity.IntermediaryActivity;
import com.caldevia.JapanVillage.adapter.GradeTestListAdapter;
import com.caldevia.JapanVillage.bean.GetPaperTestListBean;
import com.caldevia.JapanVillage.contract.DataTwoContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.GradeTestPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.VpSwipeRefreshLayout;
import com.caldevia.JapanVillage.view.AllGradeTestPopupView;
import com.caldevia.JapanVillage.view.popup.ResetPopup;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.fifty.tone.model.bean.newhome.CodeAddressBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.utils.SPUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener, adapter row callback and contract view, so clicks, row actions
 * and presenter replies all land here and share the paging fields below.
 */
public class GradeTestActivity extends BasicActivity implements View.OnClickListener, ItemClickInterfaces, DataTwoContract.View<GetPaperTestListBean,String> {

    private ImageView iv_left;
    private TextView tv_title;
    private VpSwipeRefreshLayout swipe_refresh;
    private RecyclerView mRecyclerView;
    private RelativeLayout rl_no_data;

    private GradeTestListAdapter gradeTestListAdapter;
    private AllGradeTestPopupView popupView;
    private ArrayList<String> listGradeTest;

    /**
     * Only assigned by setPresenter; every list request, including the first one in setData, goes
     * through this field rather than through gradeTestPresenter.
     */
    private DataTwoContract.Presenter presenter;
    private String ncode;
    /**
     * The 1-based page of the last list request; showDataInfo reads it to choose between replacing
     * the rows, appending them or ending paging.
     */
    private int PageIndex = 1;
    /**
     * Rows per page, and also the divisor for totalPage in showDataInfo.
     */
    private int PageSize = 10;
    /**
     * Filter value sent with each request: the popup position of the chosen entry in
     * listGradeTest. It starts at 0, the first entry.
     */
    private int PirType;
    /**
     * Last popup choice, passed back to setCheckedPosition so the popup reopens with it marked.
     */
    private int adapterPosition;

    private String token;
    private String userId;
    private Dialog progressDialog;

    private GradeTestPresenter gradeTestPresenter;

    /**
     * Counts pages requested: it starts at 1 and goes up by one with each load-more, and no other
     * shown line changes it. The reset reload uses it to size one request covering those pages.
     */
    private int index = 1;

    /**
     * True while the reload sent after a reset is pending, so its reply moves PageIndex on to index.
     */
    private boolean resetReload;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_grade_test;
    }


    @Override
    protected void getView() {
        Intent intent = getIntent();
        ncode = intent.getStringExtra("Ncode");
        String nCount = intent.getStringExtra("NCount");
        // The token and user id read here are what loadUserToken and loadId hand out; both fall
        // back to an empty string.
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        tv_title = (TextView) findViewById(R.id.tv_title);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        swipe_refresh = (VpSwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        rl_no_data = (RelativeLayout) findViewById(R.id.rl_no_data);

        // Popup entries; their positions become PirType, so this order fixes the filter value
        // sent.
        listGradeTest = new ArrayList<>();
        listGradeTest.add("全部");
        listGradeTest.add("未做");
        listGradeTest.add("已做");

        progressDialog = ProgressDialogUtil.createGray(this, "正在加载中...");
    }

    @Override
    protected void setListener() {
        iv_left.setOnClickListener(this);
        tv_title.setOnClickListener(this);

        swipe_refresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        //刷新
        swipe_refresh.setOnRefreshListener(() -> {
            // Waits 2 seconds before reloading; if refreshing has stopped by then, nothing is
            // sent. PageIndex returns to 1 so the reply replaces the rows instead of appending
            // them.
            new Handler().postDelayed(() -> {
                if (swipe_refresh.isRefreshing()) {
                    PageIndex = 1;
                    presenter.start(ParameterMap.getPaperTestList(ncode, "" + PirType, "" + PageIndex, "" + PageSize));
                    swipe_refresh.setRefreshing(false);
                }
            }, 2000);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows; they arrive through setNewData and addData in
        // showDataInfo.
        gradeTestListAdapter = new GradeTestListAdapter(R.layout.item_gradetestlist, null, this, this);
        mRecyclerView.setAdapter(gradeTestListAdapter);

        //加载数据
        gradeTestListAdapter.setOnLoadMoreListener(() -> {
            // Both counters advance before the request so showDataInfo sees the new page. Example:
            // after two load-mores, PageIndex and index are both 3.
            PageIndex++;
            index+=1;
            presenter.start(ParameterMap.getPaperTestList(ncode, "" + PirType, "" + PageIndex, "" + PageSize));
        });

        gradeTestListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without permission "1", every row except the first fetches the code address for
                // id "3" and shows it in the code dialog. The first row, and any row when
                // permission is "1", does nothing here; row actions come through
                // itemClickInterfaces.
                if (!"1".equals(SPUtils.getPermission(GradeTestActivity.this))&&position>0){
                    getAddress("3", new OnLoadDatasListener<CodeAddressBean>() {
                        @Override
                        public void onSuccess(CodeAddressBean codeAddressBean, String msg) {
                            SPUtils.popCodeDialog(GradeTestActivity.this,1,codeAddressBean.getQRCodeUrl());

                        }

                        @Override
                        public void onFailure(String error) {
                            Toasty.error(GradeTestActivity.this,error).show();
                        }
                    });
                }
            }
        });

    }

    /**
     * Forwards the Retrofit result for id to the listener: success passes the bean and message,
     * and failure passes the status text.
     */
    public void getAddress(String id,OnLoadDatasListener<CodeAddressBean> onLoadDatasListener){
        RetrofitFactory.getInstence().getAddress(id, new BaseObserver<CodeAddressBean>() {
            @Override
            protected void onFailure(String Status) throws Exception {
                onLoadDatasListener.onFailure(Status);
            }

            @Override
            protected void onSuccees(CodeAddressBean dataBeans, String msg) throws Exception {
                onLoadDatasListener.onSuccess(dataBeans,msg);
            }
        });
    }


    @Override
    protected void setData(boolean isSdCardOk) {
        // start is called on presenter, the field set by setPresenter, right after
        // GradeTestPresenter is built. The first request uses page 1, PageSize 10 and filter 0.
        gradeTestPresenter = new GradeTestPresenter(this, this);
        presenter.start(ParameterMap.getPaperTestList(ncode, "" + PirType, "" + PageIndex, "" + PageSize));
    }






    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_title:
                if (swipe_refresh != null) {
                    if (swipe_refresh.isRefreshing()) return;
                    showCurriculum(view);
                }
                break;
        }
    }

    private void showCurriculum(View view) {
        // Returns if a popup is already shown, so repeated taps don't open a second one.
        if (popupView != null && popupView.isShow()) return;
        popupView = (AllGradeTestPopupView) new XPopup.Builder(this)
                .atView(view)
                .asCustom(new AllGradeTestPopupView(this, listGradeTest, (position, text) -> {
                    // A new filter goes back to page 1 so the reply replaces the rows, and
                    // tv_title shows the chosen label.
                    PageIndex = 1;
                    PirType = position;
                    tv_title.setText(text);
                    adapterPosition = position;
                    presenter.start(ParameterMap.getPaperTestList(ncode, "" + PirType, "" + PageIndex, "" + PageSize));

                })
                        .setCheckedPosition(adapterPosition));
        popupView.show();
    }

    //adapter点击回调
    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder helper) {
        // listBean stays null when the adapter has no rows; cases 0 to 2 then do nothing.
        GetPaperTestListBean.DataBean.ListBean listBean = null;
        if (gradeTestListAdapter != null) {
            List<GetPaperTestListBean.DataBean.ListBean> dataBeans = gradeTestListAdapter.getData();
            if (dataBeans.size() > 0) {
                listBean = dataBeans.get(position);
            }
        }
        switch (type) {
            // Type 0 opens the analysis flow through IntermediaryActivity with IsAnalysis true and
            // type 7, passing only the test id and name.
            case 0:
                if (listBean != null) {
                    Intent intent = new Intent(this, IntermediaryActivity.class);
                    int volumeId = listBean.getVolumeId();
                    int examTime = listBean.getExamTime();
                    int volumeMark = listBean.getVolumeMark();
                    int nCount = listBean.getParticipateCounts();
                    String volumeName = listBean.getVolumeName();

                    intent.putExtra("VolumeId", volumeId + "");
                    intent.putExtra("IsAnalysis", true);
                    intent.putExtra("VolumeName", volumeName);
                    intent.putExtra("type", 7);
                    startActivity(intent);
                }
                break;
            // Types 1 and 2 both open NoticeActivity with IsAnalysis false. The test id,
            // participant count, time and mark go as strings and ComMark goes as an int.
            case 1:
            case 2:
                if (listBean != null) {
                    Intent intent1 = new Intent(this, NoticeActivity.class);
                    int volumeId1 = listBean.getVolumeId();
                    int examTime1 = listBean.getExamTime();
                    int volumeMark1 = listBean.getVolumeMark();
                    int nCount1 = listBean.getParticipateCounts();
                    String volumeName1 = listBean.getVolumeName();
                    int comMark1 = listBean.getComMark();

                    intent1.putExtra("VolumeId", volumeId1 + "");
                    intent1.putExtra("NCount", nCount1 + "");
                    intent1.putExtra("ExamTime", examTime1 + "");
                    intent1.putExtra("VolumeMark", volumeMark1 + "");
                    intent1.putExtra("IsAnalysis", false);
                    intent1.putExtra("VolumeName", volumeName1);
                    intent1.putExtra("ComMark", comMark1);
                    startActivity(intent1);
                }
                break;
            case 3:////重置
                // Type 3 shows a ResetPopup for the row. The text it returns goes to
                // gradeTestPresenter.setReset, and the reply comes back in showTwoDataInfo.
                XPopup.Builder builder=new XPopup.Builder(this);
                builder.asCustom(new ResetPopup(this, listBean, new ResetPopup.OnclickInterface() {
                    @Override
                    public void onClick(String content) {
                        gradeTestPresenter.setReset(ParameterMap.GetOrderInfo(content));
                    }
                })).show();
                break;

        }

    }

    @Override
    public void setPresenter(DataTwoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        // The isDestroyed check keeps the dialog from being shown or dismissed once the activity
        // is gone.
        if (!isDestroyed() && progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (!isDestroyed() && progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void showDataInfo(GetPaperTestListBean getPaperTestListBean) {
        // The flag is read and cleared first so it applies only to the first reply after a reset,
        // whatever that reply holds, even a null one.
        boolean afterReset = resetReload;
        resetReload = false;
        if (getPaperTestListBean != null) {
            GetPaperTestListBean.DataBean data = getPaperTestListBean.getData();
            if (data != null) {
                int total = data.getTotal();
                List<GetPaperTestListBean.DataBean.ListBean> list = data.getList();
                if (list != null) {
                    // Copies the openId shared by the data block onto each row.
                    for (GetPaperTestListBean.DataBean.ListBean item : list) {
                        item.openId = data.getOpenId();
                    }
                }

                // total / PageSize rounded up. Examples: total 25 gives 3, total 20 gives 2, and
                // total 0 gives 0.
                int totalPage = (total + PageSize - 1) / PageSize;
                // Paging by PageIndex against totalPage, for example with total 25: page 1
                // replaces the rows, page 2 appends and keeps load-more on, page 3 appends and
                // ends it, and a page 4 appends nothing and ends it.
                if (list != null) {
                    if (list.size() > 0) {
                        rl_no_data.setVisibility(View.GONE);
                        swipe_refresh.setVisibility(View.VISIBLE);
                        if (PageIndex == 1) {
                            gradeTestListAdapter.setNewData(list);
                            if (afterReset) {
                                // The reset reply held index pages of PageSize rows.
                                PageIndex = index;
                            }
                            // With a single page there is nothing more to load.
                            if (totalPage == 1) {
                                gradeTestListAdapter.loadMoreEnd();
                            }
                        } else if (PageIndex < totalPage) {
                            gradeTestListAdapter.addData(list);
                            gradeTestListAdapter.loadMoreComplete();
                        } else if (PageIndex == totalPage) {
                            gradeTestListAdapter.addData(list);
                            gradeTestListAdapter.loadMoreEnd();
                        } else {
                            gradeTestListAdapter.loadMoreEnd();
                        }
                    } else {
                        // An empty first page swaps the list for the no-data view; an empty later
                        // page only ends load-more.
                        if (PageIndex == 1) {

                            rl_no_data.setVisibility(View.VISIBLE);
                            swipe_refresh.setVisibility(View.GONE);

                        }
                        gradeTestListAdapter.loadMoreEnd();
                    }
                } else {
                    if (PageIndex == 1) {
                        rl_no_data.setVisibility(View.VISIBLE);
                        swipe_refresh.setVisibility(View.GONE);

                    }
                    gradeTestListAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void showTwoDataInfo(String resetinfo) {
        if (!TextUtils.isEmpty(resetinfo)) {
            // Only Status 1 triggers the reload; Msg is toasted for any status.
            int status = JsonUtils.getInt(resetinfo, "Status", 0);
            String msg = JsonUtils.getString(resetinfo, "Msg", "");
            if (status==1){
                PageIndex=1;
                resetReload = true;
                // index+"0" appends a zero to index, giving index times 10, which equals PageSize.
                // For example, index 3 asks for page 1 with 30 rows, covering the three pages
                // shown. showDataInfo then sets PageIndex to 3, so the next load-more asks for
                // page 4 with 10 rows.
                presenter.start(ParameterMap.getPaperTestList(ncode, "" + PirType, "" + PageIndex, index+"0"));
            }
            Toasty.normal(this,msg).show();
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

    /**
     * Set on each pause, so only a resume after leaving the screen reloads. The first resume finds
     * it false and adds no request beside the one from setData.
     */
    private boolean up;

    @Override
    protected void onResume() {
        super.onResume();
        if (up) {
            // Going back to page 1 makes the reply replace the rows rather than append to them.
            PageIndex = 1;
            presenter.start(ParameterMap.getPaperTestList(ncode, "" + PirType, "" + PageIndex, "" + PageSize));
            up = false;
        }

    }




    @Override
    protected void onPause() {
        super.onPause();
        up = true;
    }
}
