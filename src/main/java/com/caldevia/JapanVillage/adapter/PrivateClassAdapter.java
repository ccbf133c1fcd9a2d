/*
 * Binds one course of the day: its title, the number of classes opened today and a nested list of
 * its class sessions. The expand flag lives on the item bean, so the nested list and the 更多/收起
 * (more/collapse) toggle return in the same state after the row is recycled and rebound. Depending
 * on whether the user has already booked the course, either the book-class control or the
 * watch-class control is shown. Both controls are reported through the adapter's child-click
 * listener.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.GetCourseListByDayBean;

import java.util.List;

public class PrivateClassAdapter extends BaseQuickAdapter<GetCourseListByDayBean.DataBean, BaseViewHolder> {
    private Context context;
    public PrivateClassAdapter(int layoutResId, List<GetCourseListByDayBean.DataBean> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCourseListByDayBean.DataBean item) {
        //预约看课
        TextView tv_see = helper.getView(R.id.tv_see);
        //预约上课
        LinearLayout ll_appointment = helper.getView(R.id.ll_appointment);
        //更多/收起
        LinearLayout ll_more = helper.getView(R.id.ll_more);
        TextView tv_more = helper.getView(R.id.tv_more);
        ImageView iv_more = helper.getView(R.id.iv_more);
        //课程名字
        TextView tv_title = helper.getView(R.id.tv_title);
        //今日共开课
        TextView tv_class_opening = helper.getView(R.id.tv_class_opening);
        //课程名字
        String  title = item.getTitle();
        //课程id
        item.getCourseWareId();
        //开课信息
        final List<GetCourseListByDayBean.DataBean.FrontClassListBean> frontClassList = item.getFrontClassList();
        //开课数量
        final int  totalClassCount = item.getTotalClassCount();
        //该课程本人是否预约
        boolean  isOrderCurrentCourse = item.isIsOrderCurrentCourse();
        item.getId();
        tv_title.setText(title);
        //设置开课信息
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        // A new layout manager and a new nested adapter are created on every bind, so the inner
        // list always matches the current item; the nested adapter receives the session list, its
        // size and the item's current expand flag.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        PrivateClassItemAdapter privateClassItemAdapter = new PrivateClassItemAdapter(R.layout.item_privateclass_item,frontClassList,frontClassList.size());
        privateClassItemAdapter.getExpand(item.isExpand());
        recyclerView.setAdapter(privateClassItemAdapter);
        tv_class_opening.setText("今日共开课"+totalClassCount+"节，开课时间如下所示：");

        helper.getAdapterPosition();
        //判断该课程本人是否预约
        if (isOrderCurrentCourse == false){
            // A course not yet booked shows the booking control; an already booked course shows
            // the watch control instead.
            ll_appointment.setVisibility(View.VISIBLE);
            tv_see.setVisibility(View.GONE);
        }else {
            ll_appointment.setVisibility(View.GONE);
            tv_see.setVisibility(View.VISIBLE);
        }

        // The toggle appears only when more than three classes are open: a count of 4 shows it,
        // and 3 hides it.
        if (totalClassCount>3){
            ll_more.setVisibility(View.VISIBLE);
        }else{
            ll_more.setVisibility(View.GONE);
        }

        // The label and arrow icon are restored from the bean's flag, so a recycled row does not
        // show another course's state.
        if (item.isExpand()){
            tv_more.setText("收起");
            iv_more.setImageResource(R.mipmap.ic_privatec_lassna_grey_up);
        }else{
            tv_more.setText("更多");
            iv_more.setImageResource(R.mipmap.ic_privatec_lassna_grey_more);
        }
        //点击切换展开/收起
        ll_more.setOnClickListener(view -> {
            // The flag is flipped on the bean first, then the label and icon are updated, and
            // finally the nested adapter gets the new flag and redraws; only the inner list is
            // refreshed, not this row.
            if (!item.isExpand()) {
                item.setExpand(true);//改变标记
                tv_more.setText("收起");
                iv_more.setImageResource(R.mipmap.ic_privatec_lassna_grey_up);
            } else {
                item.setExpand(false);//改变标记
                tv_more.setText("更多");
                iv_more.setImageResource(R.mipmap.ic_privatec_lassna_grey_more);
            }
            privateClassItemAdapter.getExpand(item.isExpand());//刷新数据的接口
            privateClassItemAdapter.notifyDataSetChanged();
        });

        // Both controls go to the adapter's OnItemChildClickListener rather than a callback, so
        // whoever sets that listener handles booking and watching.
        helper.addOnClickListener(R.id.tv_see)
                .addOnClickListener(R.id.ll_appointment);
    }
}
