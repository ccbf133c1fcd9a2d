/*
 * Fits the custom-course bean rows to the shared review row. The base adapter inflates and fills
 * each row through the five accessors below. Its review button opens the player with the
 * CourseType passed to super here.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;

import com.caldevia.JapanVillage.bean.VideoZiDingYiKeChengBean;

import java.util.List;

/** 自定义课程回顾列表 (CourseType "6"). */
public class VideoZiDingYiKeChengAdapter extends VideoReviewRowAdapter<VideoZiDingYiKeChengBean.DataBean.DataListBean> {

    public VideoZiDingYiKeChengAdapter(Context mContext, List<VideoZiDingYiKeChengBean.DataBean.DataListBean> list, String access_token, String access_id) {
        // The value "6" is sent unchanged as the CourseType string extra of the play intent.
        super(mContext, list, access_token, access_id, "6");
    }

    /**
     * Unlike the other course kinds, the name column here comes from getTeacherName, not getName.
     */
    @Override
    protected String nameOf(VideoZiDingYiKeChengBean.DataBean.DataListBean row) {
        return row.getTeacherName();
    }

    @Override
    protected String startTimeOf(VideoZiDingYiKeChengBean.DataBean.DataListBean row) {
        return row.getStartTime();
    }

    @Override
    protected String courseTitleOf(VideoZiDingYiKeChengBean.DataBean.DataListBean row) {
        return row.getCourseTitle();
    }

    @Override
    protected String teacherImgOf(VideoZiDingYiKeChengBean.DataBean.DataListBean row) {
        return row.getTeacherImg();
    }

    @Override
    protected int idOf(VideoZiDingYiKeChengBean.DataBean.DataListBean row) {
        return row.getID();
    }
}
