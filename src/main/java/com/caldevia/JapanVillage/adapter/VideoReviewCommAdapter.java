/*
 * Binds one course review row into a list item: the start time, teacher name and avatar, the
 * course title, an optional class-info line with a date range, and a homework button. The convert
 * method picks one of two layouts. The choice depends on whether the item has class info. Clicks
 * on the review view and the operation view pass the bound adapter position, an action code and
 * the holder to the ItemClickInterfaces callback given at construction. Code 1 means review, 2
 * means do homework and 3 means view homework. CourseType is fixed at construction and only
 * changes the placeholder title.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.VideoReviewCommBean;
import com.caldevia.fifty.tone.basemodel.utils.DateFormatUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class VideoReviewCommAdapter extends BaseQuickAdapter<VideoReviewCommBean.DataBean.DataListBean, BaseViewHolder> {

    private Context mContext;
    private ItemClickInterfaces itemClickInterfaces;
    /**
     * Read only when the course title is empty: 3 or 4 selects one placeholder text and any other
     * value selects the other.
     */
    private int CourseType;


    public VideoReviewCommAdapter(int layoutResId, List<VideoReviewCommBean.DataBean.DataListBean> data, Context mContext, int CourseType, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.itemClickInterfaces = itemClickInterfaces;
        this.CourseType = CourseType;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoReviewCommBean.DataBean.DataListBean item) {
        TextView ivroi_time = helper.getView(R.id.ivroi_time);
        CircleImageView ivroi_head = helper.getView(R.id.ivroi_head);
        TextView ivroi_name = helper.getView(R.id.ivroi_name);
        TextView ivroi_title = helper.getView(R.id.ivroi_title);
        TextView ivroi_review = helper.getView(R.id.ivroi_review);
        TextView ivroi_operation = helper.getView(R.id.ivroi_operation);
        TextView ivroi_remark = helper.getView(R.id.ivroi_remark);
        TextView ivroi_date = helper.getView(R.id.ivroi_date);

        String teacherName = item.getName();//老师名字
        String simStartTimeStr = item.getStartTime();//开课日期
        String courseTitle = item.getCourseTitle();
        String afterClassSate = item.getAfterClassSate();//0、1-做作业，2-查看作业
        // A null or empty state becomes "-1", which the switch below maps to a hidden button;
        // switching on a null String would throw a NullPointerException.
        if (TextUtils.isEmpty(afterClassSate)) {
            afterClassSate = "-1";
        }
        item.getID();
        // The position is captured at bind time, and both click listeners report this value rather
        // than looking it up at click time.
        int adapterPosition = helper.getAdapterPosition();
        String OssTeacherImg = item.getOssTeacherImg();//老师头像
        // This formatted start time is shown only in the branch without class info; the other
        // branch formats getBeginTime instead.
        String startTime = DateFormatUtils.getDateFormat(simStartTimeStr);
        item.getCoursePlatform();
        String classInfo = item.getClassInfo();

        // Without class info the row shows only the formatted start time and getName, and hides
        // and empties the remark and date lines.
        if (TextUtils.isEmpty(classInfo)) {
            ivroi_date.setVisibility(View.GONE);
            ivroi_remark.setVisibility(View.GONE);

            ivroi_remark.setText("");
            ivroi_date.setText("");

            ivroi_time.setText(startTime);
            ivroi_name.setText(teacherName);
        } else {
            // With class info the time, teacher name and date range come from the begin time, end
            // time and teacher name fields, not from getStartTime and getName.
            String beginTime = item.getBeginTime();//开课日期
            String EndTime = item.getEndTime();//结束
            String TeacherName = item.getTeacherName();//老师名字
            String beginTime1;
            // An empty begin time clears the time view so a recycled row keeps no old date.
            if (!TextUtils.isEmpty(beginTime)) {
                beginTime1 = DateFormatUtils.getDateFormat(beginTime);
                ivroi_time.setText(beginTime1);
            } else {
                ivroi_time.setText("");
            }
            int StudentNum = item.getStudentNum();//几人
            ivroi_remark.setVisibility(View.VISIBLE);
            ivroi_date.setVisibility(View.VISIBLE);

            // For example, class info "N1" with 12 students shows "N1 12人".
            ivroi_remark.setText(classInfo + " " + StudentNum + "人");
            // The date range uses the raw begin time string, not the formatted one shown in
            // ivroi_time.
            ivroi_date.setText(beginTime + "至" + EndTime);

            if (TextUtils.isEmpty(TeacherName)) {
                ivroi_name.setText("");
            } else {
                ivroi_name.setText(TeacherName);
            }
        }
        //标题为空时按课程类型显示提示
        if (TextUtils.isEmpty(courseTitle)) {
            // An empty title shows a placeholder chosen by CourseType; for example, type 3 shows
            // 暂无课程标题 and type 1 shows 无课程信息.
            if (CourseType == 3 || CourseType == 4) {
                ivroi_title.setText("暂无课程标题");
            } else {
                ivroi_title.setText("无课程信息");
            }
        } else {
            ivroi_title.setText(courseTitle);
        }
        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(R.mipmap.pic_touxiang);//加载中图片
        //头像
        Glide.with(mContext).load(OssTeacherImg).apply(options).into(ivroi_head);
        // "0" and "1" both show 做作业, "2" shows 查看作业 and "-1" hides the button; any other value
        // leaves the button as the view already had it.
        switch (afterClassSate) {
            case "0":
                ivroi_operation.setVisibility(View.VISIBLE);
                ivroi_operation.setText("做作业");

                break;
            case "1":
                ivroi_operation.setVisibility(View.VISIBLE);
                ivroi_operation.setText("做作业");


                break;
            case "2":
                ivroi_operation.setVisibility(View.VISIBLE);
                ivroi_operation.setText("查看作业");

                break;
            case "-1":
                ivroi_operation.setVisibility(View.GONE);

                break;
            default:
                break;
        }

        ivroi_review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action code 1 marks a tap on the review view.
                itemClickInterfaces.itemClickInterfaces(adapterPosition, 1, helper);
            }
        });

        // A second variable is needed because afterClassSate is reassigned above, and the
        // anonymous listener can only capture effectively final locals.
        String finalAfterClassSate = afterClassSate;
        ivroi_operation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // States "0" and "1" send code 2 and state "2" sends code 3; any other state,
                // including "-1", sends nothing.
                switch (finalAfterClassSate) {
                    case "0":
                    case "1":
                        itemClickInterfaces.itemClickInterfaces(adapterPosition, 2, helper);

                        break;
                    case "2":
                        itemClickInterfaces.itemClickInterfaces(adapterPosition, 3, helper);

                        break;
                }
            }
        });
    }
}
