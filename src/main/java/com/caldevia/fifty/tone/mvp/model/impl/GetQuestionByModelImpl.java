/*
 * Serves a question-based game with four request-body calls on the RetrofitFactory instance: fetch
 * questions by type, answer a question, fetch a game result, and BringRecord. Each method wraps
 * the caller's listener in an anonymous BaseObserver of the same payload type, which forwards
 * success data and message, or failure text, untouched. The class holds no state, so any ordering
 * between answering and fetching the result is left to the caller.
 */
package com.caldevia.fifty.tone.mvp.model.impl;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.GameResultBean;
import com.caldevia.fifty.tone.model.bean.GetQuestionByQuestionTypeBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.mvp.model.IGetQuestionByQuestionTypeModel;

import okhttp3.RequestBody;

public class GetQuestionByModelImpl implements IGetQuestionByQuestionTypeModel {

    @Override
    public void handleGetQuestionByQuestionTypeModel(RequestBody requestBody, final OnLoadDatasListener<GetQuestionByQuestionTypeBean.DataBean> onLoadDatasListener) {
        RetrofitFactory.getInstence().GetQuestionByQuestionType(requestBody, new BaseObserver<GetQuestionByQuestionTypeBean.DataBean>() {
            @Override
            protected void onSuccees(GetQuestionByQuestionTypeBean.DataBean dataBean, String msg) throws Exception {
                onLoadDatasListener.onSuccess(dataBean,msg);
            }

            @Override
            protected void onFailure(String error) throws Exception {
                onLoadDatasListener.onFailure(error);

            }
        });
    }

    @Override
    public void handleAnswerQuestion(RequestBody requestBody, final OnLoadDatasListener<Integer> onLoadDatasListener) {
        // The answer reply is a boxed Integer, handed to onSuccess as is. A listener that unboxes
        // it to int would throw NullPointerException if the value were null.
        RetrofitFactory.getInstence().AnswerQuestion(requestBody, new BaseObserver<Integer>() {
            @Override
            protected void onSuccees(Integer dataBean, String msg) throws Exception {
                onLoadDatasListener.onSuccess(dataBean,msg);
            }

            @Override
            protected void onFailure(String error) throws Exception {
                onLoadDatasListener.onFailure(error);
            }
        });
    }

    @Override
    public void handleGameResultModel(RequestBody requestBody, final OnLoadDatasListener<GameResultBean.DataBean> onLoadDatasListener) {
        // Follows the same body-in, bean-out pattern as the question fetch, but is typed to
        // GameResultBean.DataBean.
        RetrofitFactory.getInstence().GameResult(requestBody, new BaseObserver<GameResultBean.DataBean>() {
            @Override
            protected void onSuccees(GameResultBean.DataBean dataBean, String msg) throws Exception {
                onLoadDatasListener.onSuccess(dataBean,msg);
            }

            @Override
            protected void onFailure(String error) throws Exception {
                onLoadDatasListener.onFailure(error);
            }
        });
    }

    @Override
    public void handleBringRecord(RequestBody requestBody, final OnLoadDatasListener<Boolean> onLoadDatasListener) {
        // BringRecord yields only a Boolean, so beyond that flag a listener gets just the message
        // string on success.
        RetrofitFactory.getInstence().BringRecord(requestBody, new BaseObserver<Boolean>() {
            @Override
            protected void onFailure(String error) throws Exception {
                onLoadDatasListener.onFailure(error);
            }

            @Override
            protected void onSuccees(Boolean dataBean, String msg) throws Exception {
                onLoadDatasListener.onSuccess(dataBean,msg);
            }
        });
    }
}
