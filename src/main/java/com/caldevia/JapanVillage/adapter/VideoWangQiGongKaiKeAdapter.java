/*
 * Fits the past open-course bean rows to the shared review row. The base adapter inflates and
 * fills each row, reading it only through the five accessors below. Its review button opens the
 * player with the CourseType passed to super here.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;

import com.caldevia.JapanVillage.bean.VideoWangQiGongKaiKeBean;

import java.util.List;

/** 往期公开课回顾列表 (CourseType "8"). */
public class VideoWangQiGongKaiKeAdapter extends VideoReviewRowAdapter<VideoWangQiGongKaiKeBean.DataBean.DataListBean> {

    public VideoWangQiGongKaiKeAdapter(Context mContext, List<VideoWangQiGongKaiKeBean.DataBean.DataListBean> list, String access_token, String access_id) {
        // The value "8" is sent unchanged as the CourseType string extra of the play intent.
        super(mContext, list, access_token, access_id, "8");
    }

    @Override
    protected String nameOf(VideoWangQiGongKaiKeBean.DataBean.DataListBean row) {
        return row.getName();
    }

    @Override
    protected String startTimeOf(VideoWangQiGongKaiKeBean.DataBean.DataListBean row) {
        return row.getStartTime();
    }

    @Override
    protected String courseTitleOf(VideoWangQiGongKaiKeBean.DataBean.DataListBean row) {
        return row.getCourseTitle();
    }

    @Override
    protected String teacherImgOf(VideoWangQiGongKaiKeBean.DataBean.DataListBean row) {
        return row.getTeacherImg();
    }

    /**
     * The base adapter turns this int into a String with String.valueOf before putting it in the
     * intent.
     */
    @Override
    protected int idOf(VideoWangQiGongKaiKeBean.DataBean.DataListBean row) {
        return row.getID();
    }
}
