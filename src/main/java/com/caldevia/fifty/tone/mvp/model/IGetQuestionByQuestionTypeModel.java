package com.caldevia.fifty.tone.mvp.model;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.GameResultBean;
import com.caldevia.fifty.tone.model.bean.GetQuestionByQuestionTypeBean;

import okhttp3.RequestBody;

/**
 * Question-type game model. Questions are fetched when a game starts; answering reports an
 * Integer, record creation only a Boolean, and settlement a GameResultBean.DataBean.
 */
public interface IGetQuestionByQuestionTypeModel {

    /**
     * 点击开始游戏调用
     *
     * @param requestBody
     * @param listener
     */
    void handleGetQuestionByQuestionTypeModel(RequestBody requestBody, OnLoadDatasListener<GetQuestionByQuestionTypeBean.DataBean> listener);


    /**
     * 创建游戏记录
     *
     * @param requestBody
     * @param listener
     */
    void handleBringRecord(RequestBody requestBody, OnLoadDatasListener<Boolean> listener);


    /**
     * 回答问题
     *
     * @param requestBody
     * @param listener
     */
    void handleAnswerQuestion(RequestBody requestBody, OnLoadDatasListener<Integer> listener);

    /**
     * 游戏结算
     *
     * @param requestBody
     * @param listener
     */
    void handleGameResultModel(RequestBody requestBody, OnLoadDatasListener<GameResultBean.DataBean> listener);
}
