/*
 * Binds one row of the completed-order list. It reads the order bean and fills in the package
 * name, price, VIP points, order time, payment method and status text. It then shows either the
 * unpaid block or the paid block, depending on the status string. Inside the paid block it picks
 * the contract button from the button status and the invoice button from the invoice status. Taps
 * on detail, cancel, view-contract and sign-contract go to the shared ItemClickInterfaces callback
 * with codes 1 to 4, while the invoice button is reported through the adapter's child-click
 * listener.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.OrderHistoryCompletedBean;
import com.caldevia.JapanVillage.utils.SystemUtils;

import java.util.List;

public class OrderHistoryCompletedAdapter extends BaseQuickAdapter<OrderHistoryCompletedBean.DataBean.DataListBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Receives every row tap except the invoice button; the int code passed with each call tells
     * which control was tapped.
     */
    private ItemClickInterfaces itemClickInterfaces;

    public OrderHistoryCompletedAdapter(int layoutResId, List<OrderHistoryCompletedBean.DataBean.DataListBean> data, Context context, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.mContext = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(final BaseViewHolder helper, OrderHistoryCompletedBean.DataBean.DataListBean item) {
        // Registering the invoice button as a child view sends its taps to the adapter's
        // OnItemChildClickListener instead of itemClickInterfaces, so they are handled wherever
        // that listener is set.
        helper.addOnClickListener(R.id.btn_take_ticket);
        TextView iohc_PackageType = (TextView)helper.getView(R.id.iohc_PackageType);
        TextView iohc_CreateTime = (TextView)helper.getView(R.id.iohc_CreateTime);
        TextView iohc_LessonHour = (TextView)helper.getView(R.id.iohc_LessonHour);
        TextView iohc_Price = (TextView)helper.getView(R.id.iohc_Price);
        TextView iohc_PayName = (TextView)helper.getView(R.id.iohc_PayName);
        final TextView iohc_Cancledingdan = (TextView)helper.getView(R.id.iohc_Cancledingdan);
        final TextView iohc_fukuan = (TextView)helper.getView(R.id.iohc_fukuan);
        TextView iohc_StaticName = (TextView)helper.getView(R.id.iohc_StaticName);
        TextView idya_sign_contract = (TextView) helper.getView(R.id.idya_sign_contract);
        TextView idya_look_contract = (TextView) helper.getView(R.id.idya_look_contract);

        //已付款
        LinearLayout iohc_yifukuan = (LinearLayout) helper.getView(R.id.iohc_yifukuan);
        //未付款
        RelativeLayout iohc_weifukuan = (RelativeLayout) helper.getView(R.id.iohc_weifukuan);
        //订单详情
        final TextView iohc_dingdanxiangqing = (TextView) helper.getView(R.id.iohc_dingdanxiangqing);
        //语法小班课学点
        TextView iohc_yiwancheng_grammarclasshour = (TextView) helper.getView(R.id.iohc_yiwancheng_grammarclasshour);
        //外教口语课学点
        TextView iohc_yiwancheng_salonclass = (TextView) helper.getView(R.id.iohc_yiwancheng_salonclass);

        //--------------------------------------------------------------------------------------------------------

        final int position = helper.getAdapterPosition();
        //订单ID
        item.getID();
        //套餐名称
        String iohc_PackageName = item.getPackageType();
        //套餐ID
        item.getModeId();
        //下单时间
        String createTime = item.getCreateTime();
        //支付方式
        String payName = item.getPayName();
        //订单状态
        String staticName = item.getStaticName();
        //合同状态
        String iohc_btnstatus = item.getBtnStatus();
        //语法小班课学点
        item.getGrammarClassHour();
        //新版本产品类型
        String iohc_Remark = item.getRemark();
        //语法小班课学分
        double iohc_NewGrammarClassHour = item.getNewGrammarClassHour();
        //VIP课学分
        double iohc_NewLessonHour = item.getNewLessonHour();
        //订单金额
        double iohc_NewPrice = item.getNewPrice();
        //外教口语课学点
        double iohc_NewSalonClass = item.getNewSalonClass();

        // A non-empty remark is added in parentheses after the package name and the word 套餐:
        // package N2 with remark new shows N2套餐(new), and a null or empty remark shows N2套餐.
        if (!TextUtils.isEmpty(iohc_Remark)) {
            iohc_PackageType.setText(iohc_PackageName+"套餐" + "(" + iohc_Remark + ")");
        } else {
            iohc_PackageType.setText(iohc_PackageName+"套餐");
        }
        //订单金额
        iohc_Price.setText("订单金额：" + SystemUtils.doubleTrans(iohc_NewPrice) + "元");
        //VIP课学点
        iohc_LessonHour.setText("VIP课学点：" +SystemUtils.doubleTrans(iohc_NewLessonHour)+ "学点 (45分钟/节)");
        //下单时间
        iohc_CreateTime.setText("下单时间：" + createTime);
        //支付方式
        iohc_PayName.setText("付款方式：" + payName);
        //订单状态
        iohc_StaticName.setText(staticName);

        //判断语法小班课学点
        if(iohc_NewGrammarClassHour>=10000){
            // Point counts of 10000 or more show 无限 (unlimited) instead of a number, so 10000
            // displays 无限 while 9999.5 goes through SystemUtils.doubleTrans.
            iohc_yiwancheng_grammarclasshour.setText("语法小班课学点:"+"无限");
        }else{
            iohc_yiwancheng_grammarclasshour.setText("语法小班课学点:"+SystemUtils.doubleTrans(iohc_NewGrammarClassHour));
        }
        //判断外教口语课学点
        if(iohc_NewSalonClass>=10000){
            // Uses the same 10000 cut-off as the grammar points above, applied to the
            // speaking-class points.
            iohc_yiwancheng_salonclass.setText("外教口语课学点:"+"无限");
        }else{
            iohc_yiwancheng_salonclass.setText("外教口语课学点:"+SystemUtils.doubleTrans(iohc_NewSalonClass));
        }
           //判断套餐订单状态 如果是未付款就隐藏已付款布局 反之
        if (staticName.equals("未付款")) {
            // Both blocks are set on every bind because rows are recycled, and a block hidden for
            // one order would otherwise stay hidden for the next.
            iohc_weifukuan.setVisibility(View.VISIBLE);
            iohc_yifukuan.setVisibility(View.GONE);

        } else {
            iohc_weifukuan.setVisibility(View.GONE);
            iohc_yifukuan.setVisibility(View.VISIBLE);

            //是否已签合同
            if (iohc_btnstatus.equals("0")) {
                // Button status 0 shows only the sign button, 1 shows only the view button, and
                // any other value hides both; each branch sets both views, so a recycled row keeps
                // nothing from its last order.
                idya_sign_contract.setVisibility(View.VISIBLE);
                idya_look_contract.setVisibility(View.GONE);

            } else if (iohc_btnstatus.equals("1")) {
                idya_sign_contract.setVisibility(View.GONE);
                idya_look_contract.setVisibility(View.VISIBLE);
            } else {
                idya_sign_contract.setVisibility(View.GONE);
                idya_look_contract.setVisibility(View.GONE);
            }

            // Invoice status 1 labels the button 查看发票 (view invoice), 0 labels it 开具发票 (issue
            // invoice), and any other value hides the button.
            if (item.InvoiceStatus == 1) {
                helper.getView(R.id.btn_take_ticket).setVisibility(View.VISIBLE);
                helper.setText(R.id.btn_take_ticket,"查看发票");
            } else if (item.InvoiceStatus == 0) {
                helper.getView(R.id.btn_take_ticket).setVisibility(View.VISIBLE);
                helper.setText(R.id.btn_take_ticket,"开具发票");
            } else {
                helper.getView(R.id.btn_take_ticket).setVisibility(View.GONE);
            }

        }

        //订单详情
        iohc_dingdanxiangqing.setOnClickListener(new View.OnClickListener() {
            // All four listeners capture the position read at bind time, so they report the row's
            // place as of its last bind, together with the holder.
            @Override
            public void onClick(View view) {
                // Code 1 means the order-detail link.
                itemClickInterfaces.itemClickInterfaces(position, 1, helper);
            }
        });
        //取消订单
        iohc_Cancledingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 2 means cancel order.
                itemClickInterfaces.itemClickInterfaces(position, 2, helper);
            }
        });
        //查看合同
        idya_look_contract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 3 means view contract.
                itemClickInterfaces.itemClickInterfaces(position, 3, helper);
            }
        });
        //签订合同
        idya_sign_contract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 4 means sign contract.
                itemClickInterfaces.itemClickInterfaces(position, 4, helper);
            }
        });
    }

}
