/*
 * Binds one row of the to-be-paid order list. It fills in the package, price, VIP points, order
 * time, payment method and status, then switches four blocks by the status text: unpaid, split
 * payment, deposit paid or refunded. The order's active flag is checked afterwards and overrides
 * the deposit row and the pay button, hiding both for inactive orders. Taps on the deposit row,
 * order detail, cancel and pay go to the shared ItemClickInterfaces callback with codes 1 to 4 and
 * the holder, using the position read at bind time.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.OrderHistoryCommBean;
import com.caldevia.JapanVillage.utils.SystemUtils;

import java.util.List;

public class OrderHistoryToBePaidAdapter extends BaseQuickAdapter<OrderHistoryCommBean.DataBean.DataListBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Single receiver for the four row actions; the code number tells them apart.
     */
    private ItemClickInterfaces itemClickInterfaces;

    public OrderHistoryToBePaidAdapter(int layoutResId, List<OrderHistoryCommBean.DataBean.DataListBean> data, Context context, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.mContext = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(final BaseViewHolder helper, OrderHistoryCommBean.DataBean.DataListBean item) {
        // Every view is fetched from the holder on each bind; BaseViewHolder caches the lookups,
        // so the layout is not searched again each time.
        TextView iohtb_PackageType = (TextView) helper.getView(R.id.iohtb_PackageType);
        TextView iohtb_CreateTime = (TextView) helper.getView(R.id.iohtb_CreateTime);
        TextView iohtb_LessonHour = (TextView) helper.getView(R.id.iohtb_LessonHour);
        TextView iohtb_Price = (TextView) helper.getView(R.id.iohtb_Price);
        TextView iohtb_PayName = (TextView) helper.getView(R.id.iohtb_PayName);
        final TextView iohtb_Cancledingdan = (TextView) helper.getView(R.id.iohtb_Cancledingdan);
        final TextView iohtb_fukuan = (TextView) helper.getView(R.id.iohtb_fukuan);
        TextView iohtb_StaticName = (TextView) helper.getView(R.id.iohtb_StaticName);
        //已付款
        RelativeLayout iohtb_yifukuan = (RelativeLayout) helper.getView(R.id.iohtb_yifukuan);
        //未付款
        RelativeLayout iohtb_weifukuan = (RelativeLayout) helper.getView(R.id.iohtb_weifukuan);
        //订单详情
        final TextView iohtb_dingdanxiangqing = (TextView) helper.getView(R.id.iohtb_dingdanxiangqing);
        //付款方式
        RelativeLayout item_rl_dingdanjilu_daizhifu_PayName = (RelativeLayout) helper.getView(R.id.item_rl_dingdanjilu_daizhifu_PayName);
        //定金一栏
        RelativeLayout iohtb_fuyukuan = (RelativeLayout) helper.getView(R.id.iohtb_fuyukuan);
        TextView item_tv_dingdanjilu_daizhifu_fuyukuan = (TextView) helper.getView(R.id.item_tv_dingdanjilu_daizhifu_fuyukuan);
        //语法小班课学点
        TextView iohtb_grammarclasshour = (TextView) helper.getView(R.id.iohtb_grammarclasshour);
        //外教口语课学点
        TextView iohtb_salonclass = (TextView) helper.getView(R.id.iohtb_salonclass);

        //--------------------------------------------------------------------------------------------------------
        //标识
        final int position = helper.getAdapterPosition();

        //订单ID
        item.getID();
        //套餐名称
        String iohtb_PackageName = item.getPackageType();
        //套餐ID
        item.getModeId();
        //下单时间
        String createTime = item.getCreateTime();

        // The payment name and the remark are typed Object here, so string concatenation calls
        // their toString().
        Object payName = item.getPayName();
        //订单状态
        String staticName = item.getStaticName();
        //新版本产品类型
        Object iohtb_Remark = item.getRemark();
        //语法小班课学分
        double iohtb_NewGrammarClassHour = item.getNewGrammarClassHour();
        //VIP课学分
        double iohtb_NewLessonHour = item.getNewLessonHour();
        //订单金额
        double iohtb_NewPrice = item.getNewPrice();
        //外教口语课学点
        double iohtb_NewSalonClass = item.getNewSalonClass();


        // The remark is checked only against null: package N2 with remark A shows N2套餐(A), and a
        // null remark shows N2套餐.
        if (iohtb_Remark != null) {
            iohtb_PackageType.setText(iohtb_PackageName + "套餐" + "(" + iohtb_Remark.toString() + ")");
        } else {
            iohtb_PackageType.setText(iohtb_PackageName + "套餐");
        }

        //订单金额
        iohtb_Price.setText("订单金额：" + SystemUtils.doubleTrans(iohtb_NewPrice) + "元");
        //VIP课学点
        iohtb_LessonHour.setText("VIP课学点：" + SystemUtils.doubleTrans(iohtb_NewLessonHour) + "学点 (45分钟/节)");
        //下单时间
        iohtb_CreateTime.setText("下单时间：" + createTime);
        //支付方式
        iohtb_PayName.setText("付款方式：" + payName);
        //订单状态
        iohtb_StaticName.setText(staticName);

        //判断语法小班课学点
        if (iohtb_NewGrammarClassHour >= 10000) {
            // Values of 10000 or more display as 无限 (unlimited), so 10000 gives 无限 while 9999 is
            // formatted by SystemUtils.doubleTrans.
            iohtb_grammarclasshour.setText("语法小班课学点:" + "无限");
        } else {
            iohtb_grammarclasshour.setText("语法小班课学点:" + SystemUtils.doubleTrans(iohtb_NewGrammarClassHour));
        }
        //判断外教口语课学点
        if (iohtb_NewSalonClass >= 10000) {
            // Uses the same 10000 cut-off for the speaking-class points.
            iohtb_salonclass.setText("外教口语课学点:" + "无限");
        } else {
            iohtb_salonclass.setText("外教口语课学点:" + SystemUtils.doubleTrans(iohtb_NewSalonClass));
        }

        //判断订单状态是否为当前订单
        final boolean isActive = item.isIsActive();

        //判断套餐订单状态 未付款 分笔支付 已付定金 已退款
        if (staticName.equals("未付款")) {
            // Unpaid shows the unpaid block and hides the paid block, the payment-method row and
            // the deposit row.
            iohtb_weifukuan.setVisibility(View.VISIBLE);
            iohtb_yifukuan.setVisibility(View.GONE);
            item_rl_dingdanjilu_daizhifu_PayName.setVisibility(View.GONE);
            iohtb_fuyukuan.setVisibility(View.GONE);
        } else if (staticName.equals("分笔支付")) {
            // Split payment and deposit paid share one layout: the deposit row and the
            // payment-method row are visible, and both status blocks are hidden.
            iohtb_weifukuan.setVisibility(View.GONE);
            iohtb_yifukuan.setVisibility(View.GONE);
            iohtb_fuyukuan.setVisibility(View.VISIBLE);
            item_rl_dingdanjilu_daizhifu_PayName.setVisibility(View.VISIBLE);
        } else if (staticName.equals("已付定金")) {
            iohtb_weifukuan.setVisibility(View.GONE);
            iohtb_yifukuan.setVisibility(View.GONE);
            iohtb_fuyukuan.setVisibility(View.VISIBLE);
            item_rl_dingdanjilu_daizhifu_PayName.setVisibility(View.VISIBLE);
        } else if (staticName.equals("已退款")) {
            // Refunded keeps only the payment-method row visible.
            iohtb_weifukuan.setVisibility(View.GONE);
            iohtb_yifukuan.setVisibility(View.GONE);
            iohtb_fuyukuan.setVisibility(View.GONE);
            item_rl_dingdanjilu_daizhifu_PayName.setVisibility(View.VISIBLE);
        }

        // This runs after the status branches, so it overrides them. An inactive order hides the
        // deposit row and the pay button with INVISIBLE, which keeps their space in the layout;
        // for example, an inactive deposit-paid order ends with its deposit row invisible.
        if (isActive == false) {
            iohtb_fuyukuan.setVisibility(View.INVISIBLE);
            iohtb_fukuan.setVisibility(View.INVISIBLE);
        } else {
            // For an active order only the pay button is forced visible; the deposit row keeps
            // whatever the status branch chose.
            iohtb_fukuan.setVisibility(View.VISIBLE);
        }

        //点击 以定金
        iohtb_fuyukuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 1 means the deposit row was tapped.
                itemClickInterfaces.itemClickInterfaces(position, 1, helper);
            }
        });

        //订单详情
        iohtb_dingdanxiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 2 means order detail.
                itemClickInterfaces.itemClickInterfaces(position, 2, helper);
            }
        });

        //取消订单
        iohtb_Cancledingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 3 means cancel order.
                itemClickInterfaces.itemClickInterfaces(position, 3, helper);
            }
        });

        //付款
        iohtb_fukuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 4 means pay.
                itemClickInterfaces.itemClickInterfaces(position, 4, helper);
            }
        });
    }

}
