/*
 * Binds one small-group course card with a title, the start date and total lesson count, a nested
 * vertical list of lesson times, and either a book button or a view button. The nested
 * ForeignTeachersItemAdapter shows at most three lessons unless the card is expanded. The expanded
 * flag is stored on the bean, so it survives scrolling and rebinding. The "more" control flips
 * that flag, passes it to the nested adapter and refreshes that adapter. Taps on the book and view
 * buttons are registered as child clicks for the listener that the owner of this adapter sets.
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
import com.caldevia.JapanVillage.bean.SmallClassFrontListBean;

import java.util.List;

public class ForeignTeachersAdapter extends BaseQuickAdapter<SmallClassFrontListBean.DataBean, BaseViewHolder> {
    private Context context;

    public ForeignTeachersAdapter(int layoutResId, List<SmallClassFrontListBean.DataBean> data,
                                  Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SmallClassFrontListBean.DataBean item) {
        TextView tv_see = helper.getView(R.id.tv_see);
        LinearLayout ll_appointment = helper.getView(R.id.ll_appointment);
        LinearLayout ll_more = helper.getView(R.id.ll_more);
        TextView tv_more = helper.getView(R.id.tv_more);
        ImageView iv_more = helper.getView(R.id.iv_more);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_class_opening = helper.getView(R.id.tv_class_opening);
        String title = item.getTitle();
        item.getCourseWareId();
        List<SmallClassFrontListBean.DataBean.FrontClassListBean> frontClassList = item.getFrontClassList();
        int totalClassCount = item.getTotalClassCount();
        boolean isOrderCurrentCourse = item.isIsOrderCurrentCourse();
        String startDate = item.getStartDate();
        item.getId();
        tv_title.setText(title);

        //小组课的子布局
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The item adapter gets the full list and its size, and getFrontClassList must not return
        // null. getExpand is called before the list is attached, so the three-row cap is already
        // in place at the first layout.
        ForeignTeachersItemAdapter itemAdapter = new ForeignTeachersItemAdapter(R.layout.item_privateclass_item,
                frontClassList,frontClassList.size());
        itemAdapter.getExpand(item.isExpand());
        recyclerView.setAdapter(itemAdapter);
        // For example, with totalClassCount 8 the start date is followed by "共开课8节", meaning eight
        // lessons in all.
        tv_class_opening.setText(startDate+"共开课"+totalClassCount+"节，开课时间如下所示：");
        int adapterPosition = helper.getAdapterPosition();
        // A course that is not yet booked shows the book button, and a booked one shows the view
        // button instead.
        if (!isOrderCurrentCourse){
            ll_appointment.setVisibility(View.VISIBLE);
            tv_see.setVisibility(View.GONE);
        }else {
            ll_appointment.setVisibility(View.GONE);
            tv_see.setVisibility(View.VISIBLE);
        }

        // The control appears only when there are more than 3 lessons, matching the nested
        // adapter's cap of 3 rows. For example, 4 lessons show the control and 3 do not.
        if (frontClassList.size() > 3){
            ll_more.setVisibility(View.VISIBLE);
        }else {
            ll_more.setVisibility(View.GONE);
        }

        // "收起" means collapse and "更多" means more. The label and the arrow always reflect the
        // stored flag.
        if (item.isExpand()){
            tv_more.setText("收起");
            iv_more.setImageResource(R.mipmap.ic_privatec_lassna_grey_up);
        }else {
            tv_more.setText("更多");
            iv_more.setImageResource(R.mipmap.ic_privatec_lassna_grey_more);
        }

        // Only the nested list is refreshed, not this row, so the label and the arrow are updated
        // by hand inside the listener.
        ll_more.setOnClickListener(view -> {
            if (item.isExpand()){
                item.setExpand(false);
                tv_more.setText( "更多");
                iv_more.setImageResource(R.mipmap.ic_privatec_lassna_grey_more);
            }else {
                item.setExpand(true);
                tv_more.setText("收起");
                iv_more.setImageResource(R.mipmap.ic_privatec_lassna_grey_up);
            }
            itemAdapter.getExpand(item.isExpand());
            itemAdapter.notifyDataSetChanged();
        });
        // These clicks reach BaseQuickAdapter's item-child click listener, not a callback field of
        // this class.
        helper.addOnClickListener(R.id.tv_see).addOnClickListener(R.id.ll_appointment);
    }
}
