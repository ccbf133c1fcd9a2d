/*
 * Binds each saved address to a row with the receiver name, phone, combined address text and a
 * default badge. The flag given to the constructor chooses between selection mode, where a check
 * or circle mark follows isChoose, and list mode, where the other tag is shown. Taps on ll_right
 * are registered as child clicks for the host to handle.
 */
package com.caldevia.fifty.tone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.model.bean.UserAddressBean;

import java.util.List;

/**
 *  选择发货地址列表adapter
 */
public class ShippingAddressAdapter extends BaseQuickAdapter<UserAddressBean.DataBean, BaseViewHolder> {
    private Context context;
    /**
     * Fixed at construction: true gives selection mode and false gives plain list mode.
     */
    private boolean address;

    public ShippingAddressAdapter(int layoutResId, @Nullable List<UserAddressBean.DataBean> data, Context context,boolean address) {
        super(layoutResId, data);
        this.context = context;
        this.address = address;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAddressBean.DataBean dataBean) {
        TextView tv_name =  helper.getView(R.id.tv_name);
        TextView tv_phone =  helper.getView(R.id.tv_phone);
        TextView tv_address =  helper.getView(R.id.tv_address);
        ImageView iv_tag_moren = helper.getView(R.id.iv_tag_moren);
        LinearLayout ll_right = helper.getView(R.id.ll_right);
        ImageView iv_tag_s =  helper.getView(R.id.iv_tag_s);
        ImageView iv_tag =  helper.getView(R.id.iv_tag);

        String detail = dataBean.getDetail();
        String receiverName = dataBean.getReceiverName();
        boolean isDefault = dataBean.isIsDefault();
        String phone = dataBean.getPhone();
        boolean choose = dataBean.isChoose();
        String fullRegionName = dataBean.getFullRegionName();

        tv_name.setText(receiverName);
        tv_phone.setText(phone);
        // If fullRegionName is empty only detail is shown.
        if (!TextUtils.isEmpty(fullRegionName)){
            // The region and the detail are joined with no separator, so region "AB" and detail
            // "C" show "ABC".
            tv_address.setText(fullRegionName + detail);
        } else {
            tv_address.setText(detail);
        }

        if (address){//选择地址界面入口显示挑选标记，个人地址列表隐藏
            iv_tag_s.setVisibility(View.VISIBLE);
            iv_tag.setVisibility(View.GONE);
            // The mark follows isChoose on the bean, so the host updates that flag and refreshes
            // to change the selection.
            if (choose){
                iv_tag_s.setImageResource(R.mipmap.ic_ad_icon_select);
            }else {
                iv_tag_s.setImageResource(R.mipmap.icon_circle);
            }
        }else {
            iv_tag_s.setVisibility(View.GONE);
            iv_tag.setVisibility(View.VISIBLE);
        }


        // Both branches set the badge visibility so recycled rows do not keep a stale default
        // badge.
        if (isDefault){
            iv_tag_moren.setVisibility(View.VISIBLE);
        }else {
            iv_tag_moren.setVisibility(View.GONE);
        }

        //添加点击事件
        helper.addOnClickListener(R.id.ll_right);

    }
}
