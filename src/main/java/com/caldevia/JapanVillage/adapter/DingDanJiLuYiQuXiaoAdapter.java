/*
 * Shows a read-only list of order records using the standard convertView recycling, with a
 * ViewHolder stored in each row's tag. Each bind writes the record's package, price, lesson count,
 * time, payment method and status into the row. It toggles two status sections, and only the
 * details button starts another screen.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.DingDanXiangQingActivity;
import com.caldevia.JapanVillage.bean.DingDanJiLuYiQuXiaoBean;

import java.util.List;

public class DingDanJiLuYiQuXiaoAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference; getCount and getView read the caller's list directly.
     */
    List<DingDanJiLuYiQuXiaoBean.DataBean.DataListBean> list;
    private String token;
    private String id;

    public DingDanJiLuYiQuXiaoAdapter(Context mContext, List<DingDanJiLuYiQuXiaoBean.DataBean.DataListBean> list, String token, String id) {
        this.mContext = mContext;
        this.list = list;
        this.token = token;
        this.id = id;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Returns the position, not the order ID.
        return i;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder=null;
        // A row is inflated only when there is no recycled view; otherwise the holder is taken
        // from the recycled view's tag. Every text and both section visibilities are set again
        // below, so no data from the previous row shows through.
        if(view==null){
            view= LayoutInflater.from(mContext).inflate(R.layout.item_dingdanjilu_yiquxiao_adapter,null);
            viewHolder=new ViewHolder(view);
            view.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)view.getTag();
        }
        list.get(i).getID();
        String packageType=list.get(i).getPackageType();
        int price=list.get(i).getPrice();
        list.get(i).getModeId();
        int lessonHour=list.get(i).getLessonHour();
        String createTime=list.get(i).getCreateTime();
        // payName is an Object joined with +, so a null value prints as "null".
        Object payName=list.get(i).getPayName();
        String staticName=list.get(i).getStaticName();
        viewHolder.item_dingdanjilu_yiquxiao_PackageType.setText(packageType+"套餐");
        viewHolder.item_dingdanjilu_yiquxiao_Price.setText("订单金额："+price+"元");
        // Unlike the other order adapter, this shows the bare lesson count with no unit text.
        viewHolder.item_dingdanjilu_yiquxiao_LessonHour.setText("课时数："+lessonHour);
        viewHolder.item_dingdanjilu_yiquxiao_CreateTime.setText("下单时间："+createTime);
        viewHolder.item_dingdanjilu_yiquxiao_PayName.setText("付款方式："+payName);
        viewHolder.item_dingdanjilu_yiquxiao_StaticName.setText(staticName);
        // This is a two-way choice: only exactly "未付款" shows weifukuan, and every other status,
        // "已付款" included, shows yifukuan. Both branches set both views, so a recycled row always
        // ends in a consistent state.
        if(staticName.equals("未付款")){
            viewHolder.item_dingdanjilu_yiquxiao_weifukuan.setVisibility(View.VISIBLE);
            viewHolder.item_dingdanjilu_yiquxiao_yifukuan.setVisibility(View.GONE);
        }else{
            viewHolder.item_dingdanjilu_yiquxiao_weifukuan.setVisibility(View.GONE);
            viewHolder.item_dingdanjilu_yiquxiao_yifukuan.setVisibility(View.VISIBLE);
        }
        // The listener captures i and reads the order ID when clicked, passing it as the
        // "dingdanid" extra, the same key the other order adapter uses.
        viewHolder.item_dingdanjilu_yiquxiao_dingdanxiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String dingdanid=String.valueOf(list.get(i).getID());
                Intent intent = new Intent(mContext, DingDanXiangQingActivity.class);//申明跳转
                intent.putExtra("dingdanid",dingdanid);
                mContext.startActivity(intent);
            }
        });
        // Setting a listener makes the row clickable, so taps on the row area go to this empty
        // handler.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        return view;
    }
    class ViewHolder{
        TextView item_dingdanjilu_yiquxiao_PackageType,item_dingdanjilu_yiquxiao_CreateTime,item_dingdanjilu_yiquxiao_LessonHour,item_dingdanjilu_yiquxiao_Price,
                item_dingdanjilu_yiquxiao_PayName,item_dingdanjilu_yiquxiao_Cancledingdan,item_dingdanjilu_yiquxiao_fukuan,item_dingdanjilu_yiquxiao_StaticName,item_dingdanjilu_yiquxiao_dingdanxiangqing;
        private final RelativeLayout item_dingdanjilu_yiquxiao_yifukuan;
        private final RelativeLayout item_dingdanjilu_yiquxiao_weifukuan;
        /**
         * Called only when a new row is inflated, so each lookup runs once per row view, not once
         * per bind.
         */
        public ViewHolder(View view) {
            item_dingdanjilu_yiquxiao_PackageType=(TextView) view.findViewById(R.id.item_dingdanjilu_yiquxiao_PackageType);
            item_dingdanjilu_yiquxiao_CreateTime=(TextView) view.findViewById(R.id.item_dingdanjilu_yiquxiao_CreateTime);
            item_dingdanjilu_yiquxiao_LessonHour=(TextView) view.findViewById(R.id.item_dingdanjilu_yiquxiao_LessonHour);
            item_dingdanjilu_yiquxiao_Price=(TextView) view.findViewById(R.id.item_dingdanjilu_yiquxiao_Price);
            item_dingdanjilu_yiquxiao_PayName=(TextView) view.findViewById(R.id.item_dingdanjilu_yiquxiao_PayName);
            item_dingdanjilu_yiquxiao_Cancledingdan=(TextView) view.findViewById(R.id.item_dingdanjilu_yiquxiao_Cancledingdan);
            item_dingdanjilu_yiquxiao_fukuan=(TextView) view.findViewById(R.id.item_dingdanjilu_yiquxiao_fukuan);
            item_dingdanjilu_yiquxiao_StaticName=(TextView) view.findViewById(R.id.item_dingdanjilu_yiquxiao_StaticName);
            item_dingdanjilu_yiquxiao_yifukuan=(RelativeLayout) view.findViewById(R.id.item_dingdanjilu_yiquxiao_yifukuan);
            item_dingdanjilu_yiquxiao_weifukuan=(RelativeLayout) view.findViewById(R.id.item_dingdanjilu_yiquxiao_weifukuan);
            item_dingdanjilu_yiquxiao_dingdanxiangqing=(TextView) view.findViewById(R.id.item_dingdanjilu_yiquxiao_dingdanxiangqing);
        }
    }
}
