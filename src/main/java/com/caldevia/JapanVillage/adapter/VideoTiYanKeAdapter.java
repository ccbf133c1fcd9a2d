/*
 * Fits the trial-course bean rows to the shared review row. The base adapter inflates and fills
 * each row, calling the five accessors below for it. Its review button opens the player with the
 * CourseType passed to super here.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;

import com.caldevia.JapanVillage.bean.VideoTiYanKeBean;

import java.util.List;

/** 体验课回顾列表 (CourseType "5"). */
public class VideoTiYanKeAdapter extends VideoReviewRowAdapter<VideoTiYanKeBean.DataBean.DataListBean> {

    public VideoTiYanKeAdapter(Context mContext, List<VideoTiYanKeBean.DataBean.DataListBean> list, String access_token, String access_id) {
        // The value "5" is sent unchanged as the CourseType string extra of the play intent.
        super(mContext, list, access_token, access_id, "5");
    }

    @Override
    protected String nameOf(VideoTiYanKeBean.DataBean.DataListBean row) {
        return row.getName();
    }

    @Override
    protected String startTimeOf(VideoTiYanKeBean.DataBean.DataListBean row) {
        return row.getStartTime();
    }

    @Override
    protected String courseTitleOf(VideoTiYanKeBean.DataBean.DataListBean row) {
        return row.getCourseTitle();
    }

    @Override
    protected String teacherImgOf(VideoTiYanKeBean.DataBean.DataListBean row) {
        return row.getTeacherImg();
    }

    @Override
    protected int idOf(VideoTiYanKeBean.DataBean.DataListBean row) {
        return row.getID();
    }
}
