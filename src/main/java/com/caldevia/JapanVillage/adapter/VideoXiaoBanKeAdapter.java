/*
 * Fits the small-class bean rows to the shared review row. The base adapter inflates and fills
 * each row through the five accessors below. Its review button opens the player with the
 * CourseType passed to super here.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;

import com.caldevia.JapanVillage.bean.VideoXiaoBanKeBean;

import java.util.List;

/** 小班课回顾列表 (CourseType "2"). */
public class VideoXiaoBanKeAdapter extends VideoReviewRowAdapter<VideoXiaoBanKeBean.DataBean.DataListBean> {

    public VideoXiaoBanKeAdapter(Context mContext, List<VideoXiaoBanKeBean.DataBean.DataListBean> list, String access_token, String access_id) {
        // The value "2" is sent unchanged as the CourseType string extra of the play intent.
        super(mContext, list, access_token, access_id, "2");
    }

    @Override
    protected String nameOf(VideoXiaoBanKeBean.DataBean.DataListBean row) {
        return row.getName();
    }

    @Override
    protected String startTimeOf(VideoXiaoBanKeBean.DataBean.DataListBean row) {
        return row.getStartTime();
    }

    /**
     * Returned as it is. A null title shows as empty text, because the base adapter passes it
     * straight to TextView.setText.
     */
    @Override
    protected String courseTitleOf(VideoXiaoBanKeBean.DataBean.DataListBean row) {
        return row.getCourseTitle();
    }

    @Override
    protected String teacherImgOf(VideoXiaoBanKeBean.DataBean.DataListBean row) {
        return row.getTeacherImg();
    }

    @Override
    protected int idOf(VideoXiaoBanKeBean.DataBean.DataListBean row) {
        return row.getID();
    }
}
