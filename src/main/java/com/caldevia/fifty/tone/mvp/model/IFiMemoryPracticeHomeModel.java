package com.caldevia.fifty.tone.mvp.model;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.ColculateStarsBean;
import com.caldevia.fifty.tone.model.bean.CourseQuestionListBean;

import okhttp3.RequestBody;

/**
 * Memory practice model. All four calls take a caller-built RequestBody; handleBringRecord and
 * handleSynicProgress report only a Boolean to their listener, with no response data.
 */
public interface IFiMemoryPracticeHomeModel {

    /**
     * 五十音专注42秒
     * @param requestBody
     * @param listener
     */
    void handleFiMemoryPracticeHome(RequestBody requestBody,OnLoadDatasListener<CourseQuestionListBean.DataBean> listener);

    /**
     * 创建学习记录
     * @param requestBody
     * @param listener
     */
    void handleBringRecord(RequestBody requestBody, OnLoadDatasListener<Boolean> listener);

    /**
     * 同步进度
     * @param requestBody
     * @param listener
     */
    void handleSynicProgress(RequestBody requestBody,OnLoadDatasListener<Boolean> listener);

    /**
     * 获取星星
     * @param requestBody
     * @param listener
     */
    void handleColculateStars(RequestBody requestBody,OnLoadDatasListener<ColculateStarsBean.DataBean> listener);
}
