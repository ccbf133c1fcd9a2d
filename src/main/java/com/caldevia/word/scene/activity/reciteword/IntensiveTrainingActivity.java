/*
 * Lists intensive training categories in two grids, today's categories in rv_one and learned
 * categories in rv_two, and starts a training when one is tapped. rv_one sits inside a header view
 * that is added to rv_two's adapter, so both grids scroll as one list. The presenter loads both
 * lists and showDataInfo passes them to the two adapters. On a tap, a stored permission flag
 * decides between two paths: request the category's word ids and open IntensiveDetailsActivity if
 * any exist, or fetch an address and show a QR code dialog through getImg.
 */
package com.caldevia.word.scene.activity.reciteword;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.fifty.tone.model.bean.newhome.CodeAddressBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.utils.SPUtils;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.activity.BasicActivity;
import com.caldevia.word.scene.adapter.IntensiveTrainingOneAdapter;
import com.caldevia.word.scene.adapter.IntensiveTrainingTwoAdapter;
import com.caldevia.word.scene.base.DataContract;
import com.caldevia.word.scene.bean.GetTrainingCategoriesBean;
import com.caldevia.word.scene.bean.GetTrainingWordIdsBean;
import com.caldevia.word.scene.presenter.IntensiveTrainingPresenter;
import com.caldevia.word.scene.utils.JsonCallback;
import com.caldevia.word.scene.utils.ParameterMap;
import com.caldevia.word.scene.utils.SharedPreferencesUtil;
import com.caldevia.word.scene.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * 强化训练界面
 */
public class IntensiveTrainingActivity extends BasicActivity implements View.OnClickListener, DataContract.View<GetTrainingCategoriesBean> {

    private IntensiveTrainingOneAdapter trainingOneAdapter;
    private IntensiveTrainingTwoAdapter intensiveTrainingTwoAdapter;
    private ImageView abi_left;
    private TextView abi_title;
    private RecyclerView rv_one;
    private RecyclerView rv_two;
    private DataContract.Presenter presenter;
    private String token, userId;

    /**
     * Header view that holds rv_one. It is inflated here and attached to rv_two's adapter in
     * setListener.
     */
    private View header_intensivetraining;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_intensive_training;
    }

    @Override
    protected void getView() {
        token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
        userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();

        // Inflated without a parent, so rv_one is looked up inside the header and not through the
        // activity's own findViewById.
        header_intensivetraining = View.inflate(this, R.layout.header_intensivetraining, null);
        abi_left = findViewById(R.id.abi_left);
        abi_title = findViewById(R.id.abi_title);
        rv_one = header_intensivetraining.findViewById(R.id.rv_one);
        rv_two = findViewById(R.id.rv_two);

    }

    @Override
    protected void setListener() {
        abi_left.setOnClickListener(this);

        rv_one.setLayoutManager(new GridLayoutManager(this, 2));
        trainingOneAdapter = new IntensiveTrainingOneAdapter(R.layout.item_trainingone, null, this);
        rv_one.setAdapter(trainingOneAdapter);
        trainingOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Only a stored value of exactly "1" allows every category. The "1".equals form
                // also handles a null value without throwing.
                String isExpired = SPUtils.getPermission(IntensiveTrainingActivity.this);
                if ("1".equals(isExpired)) {
                    GetTrainingCategoriesBean.DataBean.TodayCategoriesBean todayCategoriesBean = trainingOneAdapter.getData().get(position);
                    int value = todayCategoriesBean.getValue();
                    String text = todayCategoriesBean.getText();
                    loadData1(ParameterMap.GetTrainingWordIds(1, value), 1, value, text);
                } else {
                    // Without that value, only the first two of today's categories (positions 0
                    // and 1) can be opened. Tapping position 2 or later shows the QR code dialog
                    // instead.
                    if (position > 1) {
                        getImg();
                    } else {
                        GetTrainingCategoriesBean.DataBean.TodayCategoriesBean todayCategoriesBean = trainingOneAdapter.getData().get(position);
                        int value = todayCategoriesBean.getValue();
                        String text = todayCategoriesBean.getText();
                        loadData1(ParameterMap.GetTrainingWordIds(1, value), 1, value, text);
                    }
                }

            }
        });

        rv_two.setLayoutManager(new GridLayoutManager(this, 2));
        intensiveTrainingTwoAdapter = new IntensiveTrainingTwoAdapter(R.layout.item_trainingone, null, this);
        rv_two.setAdapter(intensiveTrainingTwoAdapter);
        // Clearing existing headers first leaves header_intensivetraining as the only header above
        // the learned categories.
        intensiveTrainingTwoAdapter.removeAllHeaderView();
        intensiveTrainingTwoAdapter.addHeaderView(header_intensivetraining);
        intensiveTrainingTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Learned categories send SelectCategory 2 and, unlike today's first two
                // categories, have no free positions: without the value "1" every tap goes to
                // getImg.
                String isExpired = SPUtils.getPermission(IntensiveTrainingActivity.this);
                if ("1".equals(isExpired)) {
                    GetTrainingCategoriesBean.DataBean.LearnedCategoriesBean todayCategoriesBean = intensiveTrainingTwoAdapter.getData().get(position);
                    int value = todayCategoriesBean.getValue();
                    String text = todayCategoriesBean.getText();
                    loadData1(ParameterMap.GetTrainingWordIds(2, value), 2, value, text);
                } else {
                    getImg();
                }

            }
        });

    }

    /**
     * Requests an address with type "2" and, on success, shows a dialog built from its QR code
     * URL. Failures show the server message as an error toast.
     */
    private void getImg() {
        getAddress("2", new OnLoadDatasListener<CodeAddressBean>() {
            @Override
            public void onSuccess(CodeAddressBean dataBeans, String desc) {
                SPUtils.popCodeDialog(IntensiveTrainingActivity.this, 1, dataBeans.getQRCodeUrl());
            }

            @Override
            public void onFailure(String message) {
                Toasty.error(IntensiveTrainingActivity.this, message).show();
            }
        });
    }

    public void getAddress(String type, OnLoadDatasListener<CodeAddressBean> onLoadDatasListener) {
        // Turns the BaseObserver callbacks from RetrofitFactory into the given
        // OnLoadDatasListener, one success or failure call for each callback.
        RetrofitFactory.getInstence().getAddress(type, new BaseObserver<CodeAddressBean>() {
            @Override
            protected void onFailure(String message) throws Exception {
                onLoadDatasListener.onFailure(message);
            }

            @Override
            protected void onSuccees(CodeAddressBean dataBeans, String desc) throws Exception {
                onLoadDatasListener.onSuccess(dataBeans, desc);
            }
        });
    }

    /**
     * 获取训练单词，有单词时进入强化训练详情
     */
    public void loadData1(String json, final int SelectCategory, final int TestCategory, final String Title) {
        // Posts the JSON body with the saved token and user id as headers. SelectCategory (1 for
        // today, 2 for learned), TestCategory (the category's value) and Title are only passed on
        // to the details screen.
        OkGo.<GetTrainingWordIdsBean>post(UrlUtils.GetTrainingWordIds)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .upJson(json)

                .execute(new JsonCallback<GetTrainingWordIdsBean>() {
                    @Override
                    public void onSuccess(Response<GetTrainingWordIdsBean> response) {
                        GetTrainingWordIdsBean getTrainingWordIdsBean = response.body();
                        // When the body or its data is null, nothing happens: no screen change and
                        // no message.
                        if (getTrainingWordIdsBean != null && getTrainingWordIdsBean.getData() != null) {
                            List<String> WordIds = getTrainingWordIdsBean.getData().getWordIds();
                            // Only a non-empty id list opens the details screen. The ids
                            // themselves are not put into the intent, only the three category
                            // extras.
                            if (WordIds != null && WordIds.size() > 0) {

                                if (SelectCategory == 1) {
                                    Intent intent = new Intent(IntensiveTrainingActivity.this, IntensiveDetailsActivity.class);
                                    intent.putExtra("SelectCategory", SelectCategory);
                                    intent.putExtra("TestCategory", TestCategory);
                                    intent.putExtra("Title", Title);
                                    startActivity(intent);

                                } else {
                                    Intent intent = new Intent(IntensiveTrainingActivity.this, IntensiveDetailsActivity.class);
                                    intent.putExtra("SelectCategory", SelectCategory);
                                    intent.putExtra("TestCategory", TestCategory);
                                    intent.putExtra("Title", Title);
                                    startActivity(intent);

                                }

                            } else {
                                // An empty or null id list means the category has no words yet, so
                                // the user gets a toast instead of a training.
                                Toasty.normal(IntensiveTrainingActivity.this, "当前词书没有找到单词，先去背词吧！").show();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<GetTrainingWordIdsBean> response) {
                        // Errors are left to JsonCallback's default handling. No message of its
                        // own is shown here.
                        super.onError(response);
                    }
                });
    }


    @Override
    protected void setData(boolean isNetWork) {
        abi_title.setText("强化训练");
        // The new presenter is not kept. presenter.start below works only if this constructor has
        // already handed itself to setPresenter, because that method is the only place the field
        // is set.
        new IntensiveTrainingPresenter(this, this);
        presenter.start("");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.abi_left) {
            finish();
        }
    }

    /**
     * p层实例化对象
     */
    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * P层将数据传过来的方法
     */
    @Override
    public void showDataInfo(GetTrainingCategoriesBean integralBeans) {

        if (integralBeans != null) {
            GetTrainingCategoriesBean.DataBean dataBeans = integralBeans.getData();
            if (dataBeans != null) {
                List<GetTrainingCategoriesBean.DataBean.TodayCategoriesBean> todayCategories = dataBeans.getTodayCategories();
                List<GetTrainingCategoriesBean.DataBean.LearnedCategoriesBean> learnedCategories = dataBeans.getLearnedCategories();
                // Both lists are handed over as received. A null list from the server goes
                // straight to setNewData.
                trainingOneAdapter.setNewData(todayCategories);
                intensiveTrainingTwoAdapter.setNewData(learnedCategories);
            }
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
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void errorView() {

    }
}
