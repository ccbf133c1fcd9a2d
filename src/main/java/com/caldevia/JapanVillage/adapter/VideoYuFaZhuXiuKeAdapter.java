/*
 * Fits the grammar major-course bean rows to the shared review row. The base adapter inflates and
 * fills each row through the five accessors below. Its review button opens the player with the
 * CourseType passed to super here.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;

import com.caldevia.JapanVillage.bean.VideoYuFaZhuXiuKeBean;

import java.util.List;

/** 语法主修课回顾列表 (CourseType "9"). */
public class VideoYuFaZhuXiuKeAdapter extends VideoReviewRowAdapter<VideoYuFaZhuXiuKeBean.DataBean.DataListBean> {

    public VideoYuFaZhuXiuKeAdapter(Context mContext, List<VideoYuFaZhuXiuKeBean.DataBean.DataListBean> list, String access_token, String access_id) {
        // The value "9" is sent unchanged as the CourseType string extra of the play intent.
        super(mContext, list, access_token, access_id, "9");
    }

    @Override
    protected String nameOf(VideoYuFaZhuXiuKeBean.DataBean.DataListBean row) {
        return row.getName();
    }

    @Override
    protected String startTimeOf(VideoYuFaZhuXiuKeBean.DataBean.DataListBean row) {
        // The base adapter does not show this raw. It formats it with
        // DateFormatUtils.getDateFormat first.
        return row.getStartTime();
    }

    @Override
    protected String courseTitleOf(VideoYuFaZhuXiuKeBean.DataBean.DataListBean row) {
        return row.getCourseTitle();
    }

    @Override
    protected String teacherImgOf(VideoYuFaZhuXiuKeBean.DataBean.DataListBean row) {
        return row.getTeacherImg();
    }

    @Override
    protected int idOf(VideoYuFaZhuXiuKeBean.DataBean.DataListBean row) {
        return row.getID();
    }
}
