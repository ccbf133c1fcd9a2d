/*
 * Shows the details of one order. The order id comes from the launching intent. A header view
 * holds the package, validity, credit and amount fields, and the order's payment records are
 * listed below it in a RecyclerView. The presenter's answer arrives in showDataInfo, which fills
 * the header from the first order item and gives the payment list to the adapter, adding a footer
 * when no records exist. Swipe-to-refresh repeats the same request after a delay. The header's
 * contract link starts ChaKanHeTongActivity with the same order id.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.activity.ChaKanHeTongActivity;
import com.caldevia.JapanVillage.adapter.OrderHistoryDetailAdapter;
import com.caldevia.JapanVillage.bean.PaymentOrderInfoBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.OrderHistoryDetailPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ParameterMap;

import java.util.List;

public class OrderHistoryDetailActivity extends BasicActivity implements DataContract.View<PaymentOrderInfoBean>, View.OnClickListener {

    public final int REFRESH_UI = 0x00;

    @BindView(R.id.aohd_recyclerView)
    RecyclerView aohdRecyclerView;
    @BindView(R.id.aohd_swipe_refresh)
    SwipeRefreshLayout aohdSwipeRefresh;
    @BindView(R.id.aohd_data_linear)
    LinearLayout aohdDataLinear;
    @BindView(R.id.aohd_no_data_linear)
    LinearLayout aohdNoDataLinear;

    /**
     * The header and footer are inflated on their own and handed to the adapter, so their child
     * views are found through these roots rather than through the activity.
     */
    private View detail_header;
    private View detail_footer;
    private TextView aohd_chakanhetong;


    private TextView aohd_packageType;
    private TextView aohd_month;
    private TextView aohd_classHourAndSalonClass;
    private TextView aohd_price;
    private TextView aohd_taocanzonge;
    private TextView aohd_yizhifujine;
    private TextView aohd_daizhifujine;
    private TextView aohd_yufazhuxiukekeshi;
    private TextView aohd_xingquzhutikekeshi;
    private ImageView aohd_back;
    //适配器
    private OrderHistoryDetailAdapter detailAdapter;
    /**
     * Set only through setPresenter; setData and the refresh callback both call start on it, so it
     * must be set by then.
     */
    private DataContract.Presenter presenter;
    /**
     * Read from shared preferences in getView, defaulting to empty strings, and handed to the
     * presenter through loadUserToken and loadId.
     */
    private String token;
    private String userId;
    private OrderHistoryDetailPresenter detailPresenter;
    /**
     * Taken from the "dingdanid" extra; every request uses it and it is forwarded to the contract
     * screen. A missing extra leaves it null.
     */
    private String orderId;

    @Override
    protected void getView() {
        // Binds the four @BindView fields; this must run before aohdRecyclerView and
        // aohdSwipeRefresh are used below.
        ButterKnife.bind(this);
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        Intent intent = getIntent();
        orderId = intent.getStringExtra("dingdanid");


        // Inflated with no parent because the adapter attaches these views itself as footer and
        // header.
        detail_footer = View.inflate(this, R.layout.order_history_detail_footer, null);
        detail_header = View.inflate(this, R.layout.order_history_detail_header, null);
        aohd_packageType = detail_header.findViewById(R.id.aohd_PackageType);
        aohd_month = detail_header.findViewById(R.id.aohd_Month);
        aohd_classHourAndSalonClass = detail_header.findViewById(R.id.aohd_ClassHourAndSalonClass);
        aohd_price = detail_header.findViewById(R.id.aohd_Price);

        aohd_taocanzonge = detail_header.findViewById(R.id.aohd_taocanzonge);
        aohd_yizhifujine = detail_header.findViewById(R.id.aohd_yizhifujine);
        aohd_daizhifujine = detail_header.findViewById(R.id.aohd_daizhifujine);

        // Unlike its neighbours, the back button is looked up in the activity layout, not in the
        // header.
        aohd_back = findViewById(R.id.aohd_back);
        aohd_yufazhuxiukekeshi = detail_header.findViewById(R.id.aohd_yufazhuxiukekeshi);
        aohd_xingquzhutikekeshi = detail_header.findViewById(R.id.aohd_xingquzhutikekeshi);

        aohd_chakanhetong = detail_header.findViewById(R.id.aohd_chakanhetong);

        //设置上拉下滑
        aohdRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts with a null list; rows arrive later through setNewData in showDataInfo.
        detailAdapter = new OrderHistoryDetailAdapter(R.layout.item_dingdanxiangqing_adapter, null, this);
        aohdRecyclerView.setAdapter(detailAdapter);
        // The header is attached once here and is never removed; only footers are swapped in
        // showDataInfo.
        detailAdapter.addHeaderView(detail_header);
        aohdSwipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        aohdSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The Handler is created on the main thread, where onRefresh runs, so the Runnable
                // also runs there after 2000 ms.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // The reload is skipped if refreshing stopped during the delay. The
                        // spinner is turned off as soon as the request is sent, not when data
                        // arrives.
                        if (aohdSwipeRefresh.isRefreshing()) {
                            presenter.start(ParameterMap.GetOrderInfo(orderId));
                            aohdSwipeRefresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
    }

    @Override
    protected void setListener() {
        aohd_back.setOnClickListener(this);
        aohd_chakanhetong.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean b) {
        //presenter
        detailPresenter = new OrderHistoryDetailPresenter(this, this);
        // presenter is assigned only in setPresenter, so this call works only if the
        // OrderHistoryDetailPresenter constructor passes itself to setPresenter; detailPresenter
        // is not used for the request.
        presenter.start(ParameterMap.GetOrderInfo(orderId));
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_history_detail;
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
    public void showDataInfo(PaymentOrderInfoBean orderDetailBean) {
        // A null bean leaves the screen as it was.
        if (orderDetailBean == null) {
            return;
        } else {
            // Only status 1 updates the screen; any other status leaves the header and the list
            // unchanged.
            if (orderDetailBean.getStatus() == 1) {
                // 合同,应支付款的头数据
                PaymentOrderInfoBean.DataBeanX dataBeanX = orderDetailBean.getData();

                //订单课时信息
                List<PaymentOrderInfoBean.DataBeanX.OrderInfoBean.DataBean> data = orderDetailBean.getData().getOrderInfo().getData();
                // Header fields come from the first order item alone. A null or empty list skips
                // them, but the amounts and payment list further down are still filled.
                if (data != null && data.size() > 0) {
                    String orderId1 = String.valueOf(data.get(0).getOrderId());
                    int lessonHour = data.get(0).getLessonHour();
                    int price = data.get(0).getPrice();
                    int balanceAccount = data.get(0).getBalanceAccount();
                    String packageType = data.get(0).getPackageType();
                    String staticName = (String) data.get(0).getStaticName();
                    String packageTitle = (String) data.get(0).getPackageTitle();
                    int packagePrice = data.get(0).getPackagePrice();
                    int discount = data.get(0).getDiscount();
                    int classHour = data.get(0).getClassHour();
                    int SalonClass = data.get(0).getSalonClass();
                    int effentTime = data.get(0).getEffentTime(); // 有效时间
                    int month = data.get(0).getMonth(); //月数
                    int saleBefortMaxDiscount = data.get(0).getSaleBefortMaxDiscount();
                    int saleAfterMaxDiscount = data.get(0).getSaleAfterMaxDiscount();
                    int grammarClassHour = data.get(0).getGrammarClassHour();//语法开课课时
                    String remark = data.get(0).getRemark();


                    //套餐选项
                    if (!TextUtils.isEmpty(remark)) {
                        // A non-empty remark is added in parentheses: type X with remark R gives
                        // "X套餐(R)". TextUtils.isEmpty treats null and "" the same.
                        aohd_packageType.setText(packageType + "套餐" + "(" + remark + ")");
                    } else {
                        aohd_packageType.setText(packageType + "套餐");
                    }
                    //月数
                    aohd_month.setText(month + "个月有效");
                    //课时点数
                    aohd_classHourAndSalonClass.setText("VIP课学点:" + classHour);
                    //套餐总额现额
                    aohd_price.setText("¥" + price);
                    // The price line and the package-total line both show price.
                    aohd_taocanzonge.setText("¥" + price);
                    //课时信息
                    //外教口语课学点
                    aohd_xingquzhutikekeshi.setText("外教口语课学点:" + SalonClass);
                    //语法主修课学点
                    if (grammarClassHour >= 10000) {
                        // Any value of 10000 or more is shown as unlimited (无限): 10000 shows 无限,
                        // and 9999 shows 9999.
                        aohd_yufazhuxiukekeshi.setText("语法主修课学点:" + "无限");
                    } else {
                        aohd_yufazhuxiukekeshi.setText("语法主修课学点:" + grammarClassHour);
                    }
                }
                // 已缴金额
                String seriPriceString = String.valueOf(dataBeanX.getSeriPrice());
                // 待缴金额
                String waitPriceString = String.valueOf(dataBeanX.getWaitPrice());

                // Every branch removes footers before adding one, so at most one footer is ever
                // attached.
                List<PaymentOrderInfoBean.DataBeanX.SeriListBean> seriList = dataBeanX.getSeriList();
                if (seriList != null) {
                    // A non-empty list shows its records with no footer.
                    if (seriList.size() > 0) {
                        detailAdapter.removeAllFooterView();
                        detailAdapter.setNewData(seriList);
                    } else {
                        // An empty list clears the rows and adds the footer view.
                        detailAdapter.removeAllFooterView();
                        detailAdapter.setNewData(seriList);
                        detailAdapter.addFooterView(detail_footer);
                    }
                } else {
                    // A null list adds the footer but does not call setNewData, so the adapter
                    // keeps any rows it held before.
                    detailAdapter.removeAllFooterView();
                    detailAdapter.addFooterView(detail_footer);
                }

                // The paid and outstanding amounts are filled even when the order-item list was
                // empty.
                aohd_yizhifujine.setText("¥" + seriPriceString);
                aohd_daizhifujine.setText("¥" + waitPriceString);

            }
        }
    }


    @Override
    public void dismissLoading() {

    }

    @Override
    public void errorView() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.aohd_back:
                finish();
                break;
            //查看合同
            case R.id.aohd_chakanhetong:
                Intent intent = new Intent(OrderHistoryDetailActivity.this, ChaKanHeTongActivity.class);
                // Passes the order id under the same "dingdanid" key that this screen reads.
                intent.putExtra("dingdanid", orderId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
