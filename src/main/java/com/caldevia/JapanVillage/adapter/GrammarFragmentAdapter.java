/*
 * Binds a grammar-course entry in a fragment list with the same fields as the grammar class list,
 * with two differences. The time line joins the start date and the time slot with a space, and the
 * avatar is not clickable. Only the book button and the booked label are registered as child
 * views, and their taps reach the host through the adapter's item-child click listener.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.GrammarCouseListBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

import java.util.List;

public class GrammarFragmentAdapter extends BaseQuickAdapter<GrammarCouseListBean.DataBean,BaseViewHolder> {

    private Context mContext;

    public GrammarFragmentAdapter(int layoutResId, List<GrammarCouseListBean.DataBean> data,Context context) {
        super(layoutResId, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GrammarCouseListBean.DataBean item) {
       TextView tv_title = helper.getView(R.id.tv_title);
       TextView tv_time = helper.getView(R.id.tv_time);
       ImageView iv_tag = helper.getView(R.id.iv_tag);
       ImageView iv_head_portrait = helper.getView(R.id.iv_head_portrait);
       TextView tv_name = helper.getView(R.id.tv_name);
       TextView tv_appointment = helper.getView(R.id.tv_appointment);
       TextView tv_booked = helper.getView(R.id.tv_booked);
       TextView tv_class = helper.getView(R.id.tv_class);
       TextView tv_number = helper.getView(R.id.tv_number);


       String courseWareTitle = item.getCourseWareTitle();
       String timeSlotTitle = item.getTimeSlotTitle();
       String ossTeacherImg = item.getOssTeacherImg();
       String teaName = item.getTeaName();
       int alreadyPre = item.getAlreadyPre();
       String grammarClassName = item.getGrammarClassName();
       int stdNum = item.getStdNum();
       boolean currentUserClass = item.isIsCurrentUserClass();
       String startDate = item.getStartDate();

       tv_title.setText(courseWareTitle);
       // For example, start date "S" and slot "T" show "S T".
       tv_time.setText(startDate+" "+timeSlotTitle);
       // Both branches set the name, so an empty name clears text left over in a reused row.
       if (!TextUtils.isEmpty(teaName)) {
           tv_name .setText(teaName);
       } else {
           tv_name.setText("");
       }

       tv_class.setText(grammarClassName);
       tv_number.setText(stdNum + "人已预约");

       // Exactly 1 marks the class as booked and shows the booked label instead of the book
       // button; any other value shows the button.
       if (alreadyPre == 1) {
           tv_appointment.setVisibility(View.GONE);
           tv_booked.setVisibility(View.VISIBLE);
       } else {
           tv_appointment.setVisibility(View.VISIBLE);
           tv_booked.setVisibility(View.GONE);
       }

       // The tag marks the current user's own class. Hiding it in the else branch keeps a reused
       // row from showing a stale tag.
       if (currentUserClass) {
           iv_tag.setVisibility(View.VISIBLE);
       } else {
           iv_tag.setVisibility(View.GONE);
       }

        // Loads the avatar cropped to a circle, with the same default head drawable for both
        // fallback arguments.
        GlideLoadUtil.getInstance().glideLoadCircle(mContext,ossTeacherImg,iv_head_portrait,
                R.mipmap.pic_touxiang,R.mipmap.pic_touxiang);

       helper.addOnClickListener(R.id.tv_appointment)
               .addOnClickListener(R.id.tv_booked);
    }
}
