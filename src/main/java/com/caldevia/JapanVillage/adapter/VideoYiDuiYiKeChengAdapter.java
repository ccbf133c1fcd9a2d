/*
 * Fits the one-to-one course bean rows to the shared review row. The base adapter inflates and
 * fills each row through the five accessors below. Its review button opens the player with the
 * CourseType passed to super here.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;

import com.caldevia.JapanVillage.bean.VideoYiDuiYiKeChengBean;

import java.util.List;

/** 一对一课程回顾列表 (CourseType "1"). */
public class VideoYiDuiYiKeChengAdapter extends VideoReviewRowAdapter<VideoYiDuiYiKeChengBean.DataBean.DataListBean> {

    public VideoYiDuiYiKeChengAdapter(Context mContext, List<VideoYiDuiYiKeChengBean.DataBean.DataListBean> list, String access_token, String access_id) {
        // The value "1" is sent unchanged as the CourseType string extra of the play intent.
        super(mContext, list, access_token, access_id, "1");
    }

    @Override
    protected String nameOf(VideoYiDuiYiKeChengBean.DataBean.DataListBean row) {
        return row.getName();
    }

    @Override
    protected String startTimeOf(VideoYiDuiYiKeChengBean.DataBean.DataListBean row) {
        return row.getStartTime();
    }

    @Override
    protected String courseTitleOf(VideoYiDuiYiKeChengBean.DataBean.DataListBean row) {
        return row.getCourseTitle();
    }

    /**
     * The base adapter appends this path directly to its fixed host, so it must begin with a slash
     * to form a valid URL.
     */
    @Override
    protected String teacherImgOf(VideoYiDuiYiKeChengBean.DataBean.DataListBean row) {
        return row.getTeacherImg();
    }

    @Override
    protected int idOf(VideoYiDuiYiKeChengBean.DataBean.DataListBean row) {
        return row.getID();
    }
}
