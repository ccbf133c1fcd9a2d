/*
 * Lists the user's shipping addresses, which the presenter fetches, and lets the user edit an
 * existing address or add a new one. When the activity is launched with the boolean extra
 * "address" set to true, tapping a row marks it as chosen. It then returns that row's receiver
 * name, phone, and combined region-plus-detail text to the caller with result code 1025 and
 * closes. The presenter's success callback switches between the list and an empty-state view. A
 * flag set in onPause makes onResume fetch the list again, so changes made in the editor show up
 * on return.
 */
package com.caldevia.fifty.tone.activity.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.adapter.ShippingAddressAdapter;
import com.caldevia.fifty.tone.base.BaseMvpActivity;
import com.caldevia.fifty.tone.model.bean.UserAddressBean;
import com.caldevia.fifty.tone.mvp.presenter.FtUserAddressPresenter;
import com.caldevia.fifty.tone.mvp.view.IUserAddressView;

import java.util.List;

public class ShippingAddressActivity extends BaseMvpActivity<IUserAddressView, FtUserAddressPresenter> implements IUserAddressView, View.OnClickListener {
    private RecyclerView recyclerView;
    private TextView abi_title;
    private ImageView abi_left;
    private TextView abi_right_text;
    private RelativeLayout rl_no_data;
    private ShippingAddressAdapter shippingAddressAdapter;
    /**
     * Row last picked in selection mode; it is only assigned in the item click handler.
     */
    private UserAddressBean.DataBean dataBean;
    /**
     * Taken from the "address" extra, defaulting to false, and also passed to the adapter; when
     * false, tapping a row body does nothing.
     */
    private boolean address;
    /**
     * Stays false until the first pause, so the first onResume does not fetch again; every later
     * resume fetches once and clears it.
     */
    private boolean up;

    @Override
    protected FtUserAddressPresenter createPresenter() {
        return new FtUserAddressPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_shippingaddress;
    }

    @Override
    public void initView() {
        address = getIntent().getBooleanExtra("address", false);
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(com.caldevia.word.battle.R.color.white)
                .navigationBarColor(com.caldevia.word.battle.R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        recyclerView = findViewById(R.id.recyclerView);
        abi_title = findViewById(R.id.abi_title);
        abi_right_text = findViewById(R.id.abi_right_text);
        rl_no_data = findViewById(R.id.rl_no_data);
        abi_left = findViewById(R.id.abi_left);
        LinearLayout include_linear = findViewById(R.id.include_linear);
        include_linear.setBackgroundColor(Color.parseColor("#FFFFFF"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with null data; rows arrive through setNewData in
        // getUserAddressSuccess.
        shippingAddressAdapter = new ShippingAddressAdapter(R.layout.item_shippingaddress, null, this, address);
        recyclerView.setAdapter(shippingAddressAdapter);
        shippingAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (address) {
                    List<UserAddressBean.DataBean> data = shippingAddressAdapter.getData();
                    // Every row is cleared first so only the tapped one stays chosen; for example,
                    // tapping position 2 leaves only data.get(2) with choose set.
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setChoose(false);
                    }
                    dataBean = data.get(position);
                    dataBean.setChoose(true);
                    shippingAddressAdapter.notifyDataSetChanged();

                    Intent intent = new Intent(ShippingAddressActivity.this, ShopDetailActivity.class);
                    intent.putExtra("addressName", dataBean.getReceiverName());
                    intent.putExtra("addressPhone", dataBean.getPhone());
                    // Region name and detail are joined with no separator between them.
                    intent.putExtra("addressRemark", dataBean.getFullRegionName() + dataBean.getDetail());

                    // The caller must match result code 1025 to read these extras; finish then
                    // returns control to it.
                    setResult(1025, intent);
                    finish();
                }
            }
        });
        shippingAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the ll_right child opens the editor, passing the row's bean as "DataBean";
                // adding a new address opens the same editor without that extra.
                if (view.getId() == R.id.ll_right) {
                    UserAddressBean.DataBean dataBean = shippingAddressAdapter.getData().get(position);
                    Intent intent = new Intent(ShippingAddressActivity.this, EditAddressActivity.class);
                    intent.putExtra("DataBean", dataBean);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        abi_title.setText("我的收货地址");
        abi_right_text.setVisibility(View.VISIBLE);
        abi_right_text.setText("添加新地址");
        abi_right_text.setTextSize(15);
        abi_right_text.setTextColor(Color.parseColor("#FF333333"));
        // Results come back through getUserAddressSuccess or getUserAddressFail.
        mPresenter.getUserAddress();
    }

    @Override
    public void setListener() {
        abi_right_text.setOnClickListener(this);
        abi_left.setOnClickListener(this);
    }

    @Override
    public void getUserAddressSuccess(List<UserAddressBean.DataBean> dataBeans, String message) {
        // A null list leaves both views unchanged; an empty list shows rl_no_data and hides the
        // list, but the adapter's earlier rows are not replaced.
        if (dataBeans != null) {
            if (dataBeans.size() > 0) {
                rl_no_data.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                shippingAddressAdapter.setNewData(dataBeans);
            } else {
                rl_no_data.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getUserAddressFail(String message) {

    }

    @Override
    public void getLoadDialog() {
        // ftLoadingPopupView is inherited and may be null, in which case no loading popup appears.
        if (ftLoadingPopupView != null) {
            ftLoadingPopupView.show();
        }
    }

    @Override
    public void cancelLoadDialog() {
        if (ftLoadingPopupView != null) {
            // Dismisses only while the popup is showing, so an extra cancel call has no effect.
            if (ftLoadingPopupView.isShow()) {
                ftLoadingPopupView.dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The right-hand title text opens the editor for a new address, and the left icon closes
        // this screen without setting a result.
        if (id == R.id.abi_right_text) {
            startActivity(new Intent(this, EditAddressActivity.class));
        } else if (id == R.id.abi_left) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks that the screen left the foreground, for example while the editor is open, so the
        // next onResume reloads the addresses.
        up = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (up) {
            mPresenter.getUserAddress();
            up = false;
        }
    }
}
