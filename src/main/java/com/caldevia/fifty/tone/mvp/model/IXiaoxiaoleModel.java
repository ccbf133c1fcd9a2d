/*
 * Declares the asynchronous level operations for this game: fetching level details, reporting a
 * pass or failure, and creating a game record.
 */
package com.caldevia.fifty.tone.mvp.model;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.GetLevelDetalBean;
import com.caldevia.fifty.tone.model.bean.PassedLevelBean;

import okhttp3.RequestBody;

/**
 * handleXiaoxiaole is keyed by a levelId string, while the other two take a caller-built
 * RequestBody. Only handleBringRecord reduces its result to a Boolean.
 */
public interface IXiaoxiaoleModel {

    /**
     * 点击通关和游戏失败
     * @param requestBody
     * @param listener
     */
    void handlePassedLevel(RequestBody requestBody, OnLoadDatasListener<PassedLevelBean.DataBean> listener);

    /**
     * 游戏获取关卡详情
     * @param listener
     */
    void handleXiaoxiaole(String levelId,OnLoadDatasListener<GetLevelDetalBean.DataBean> listener);

    /**
     * 创建游戏记录
     * @param requestBody
     * @param listener
     */
    void handleBringRecord(RequestBody requestBody, OnLoadDatasListener<Boolean> listener);
}
