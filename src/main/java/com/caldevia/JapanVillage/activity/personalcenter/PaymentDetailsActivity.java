/*
 * Shows the payment breakdown of one order: the total price, the paid amount, the outstanding
 * amount and a list of payment records. getView reads the credentials and the "dingdanid" extra
 * and finds the views. setListener attaches the list adapter and the back button. setData creates
 * the presenter and sends the request, and the answer comes back through showDataInfo, which fills
 * the three totals and replaces the adapter's list.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.adapter.PaymentDetailsAdapter;
import com.caldevia.JapanVillage.bean.PaymentOrderInfoBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.PaymentDetailsPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ParameterMap;

import java.util.List;

public class PaymentDetailsActivity extends BasicActivity implements DataContract.View<PaymentOrderInfoBean> {
    private TextView tv_total;
    private TextView tv_paymented;
    private TextView tv_to_be_paid;
    private RecyclerView recyclerView;
    private PaymentDetailsAdapter paymentDetailsAdapter;
    private DataContract.Presenter presenter;
    private String userId;
    private String token;
    private String dingdanId;
    private ImageView iv_left;

    @Override
    protected void getView() {
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");
        FitStateUI.setWindowStatusBarColor(this, R.color.white);

        Intent intent = getIntent();
        // A missing extra leaves dingdanId null, and that null is then passed to the request
        // parameters.
        dingdanId = intent.getStringExtra("dingdanid");

        tv_total = (TextView) findViewById(R.id.tv_total);
        tv_paymented = (TextView) findViewById(R.id.tv_paymented);
        tv_to_be_paid = (TextView) findViewById(R.id.tv_to_be_paid);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        tv_title.setText("支付明细");

    }

    @Override
    protected void setListener() {
        // paymentDetailsAdapter is created only here, and showDataInfo dereferences it, so data
        // must not arrive before this method has run.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        paymentDetailsAdapter = new PaymentDetailsAdapter(R.layout.item_paymentdetails, null);
        recyclerView.setAdapter(paymentDetailsAdapter);

        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    protected void setData(boolean b) {
        // The new presenter is not kept here. presenter is set only by setPresenter, so the next
        // line works only if this constructor passes itself back through it.
        new PaymentDetailsPresenter(this, this);
        presenter.start(ParameterMap.GetPublicLessonDetailAPP(dingdanId));
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_paymentdetails;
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
    public void showDataInfo(PaymentOrderInfoBean zhiFuDingDanGetOrderInfoBean) {
        // A null bean leaves the screen unchanged.
        if (zhiFuDingDanGetOrderInfoBean == null) {
            return;
        } else {
            PaymentOrderInfoBean.DataBeanX data = zhiFuDingDanGetOrderInfoBean.getData();
            if (data != null) {
                // The total comes only from the first order item's price. With no items, tv_total
                // keeps its text from the layout.
                List<PaymentOrderInfoBean.DataBeanX.OrderInfoBean.DataBean> data1 = data.getOrderInfo().getData();
                if (data1 != null && data1.size() > 0) {
                    int price = data1.get(0).getPrice();
                    // Concatenating "" turns the int into text. TextView.setText(int) would
                    // instead look up a string resource with that id.
                    tv_total.setText(price + "");
                }

                int seriPrice = data.getSeriPrice();
                int waitPrice = data.getWaitPrice();
                List<PaymentOrderInfoBean.DataBeanX.SeriListBean> seriList = data.getSeriList();

                tv_paymented.setText(seriPrice + "");
                tv_to_be_paid.setText(waitPrice + "");

                // Passes seriList as it is, even when it is null.
                paymentDetailsAdapter.setNewData(seriList);
            }
        }
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void errorView() {

    }


}
