/*
 * Fills one voucher card. The face value is passed through SystemUtils.doubleTrans, followed by
 * the name, the expiry date after 有效期： and the note after 使用说明：. The background image is loaded
 * with white for both drawable arguments. Any exception from the load is printed and not rethrown,
 * so the text fields stay filled.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.VoucherBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;
import com.caldevia.JapanVillage.utils.SystemUtils;

import java.util.List;

/**
 * 代金券
 */
public class VoucherAdapter extends BaseQuickAdapter<VoucherBean.DataBean, BaseViewHolder> {

    private Context context;

    public VoucherAdapter(int layoutResId, List<VoucherBean.DataBean> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VoucherBean.DataBean item) {
        ImageView imageView=helper.getView(R.id.iv_bg_img);
        TextView iv_money=helper.getView(R.id.iv_money);
        TextView iv_title=helper.getView(R.id.iv_title);
        TextView iv_date=helper.getView(R.id.iv_date);
        TextView iv_remark=helper.getView(R.id.iv_remark);

        // Concatenating with "" turns the result of doubleTrans into a String for setText.
        iv_money.setText(""+SystemUtils.doubleTrans(item.getFaceValue()));
        iv_title.setText(item.getName());
        iv_date.setText("有效期："+item.getExpire());
        iv_remark.setText("使用说明："+item.getNote());

        try {
            GlideLoadUtil.getInstance().glideLoad2(context,item.getImgUrl(),imageView,R.color.white,R.color.white);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
