/*
 * Forwards quiz requests to the question model: fetching questions of a type, submitting an
 * answer, fetching the game result and asking whether a make-up check-in applies. Each public
 * method returns at once when no view is attached. Otherwise it hands its request body to the
 * shared model with an anonymous listener, and that listener later pushes the parsed data or the
 * error text to the view. Only the check-in query opens the loading dialog itself; the other three
 * only close it on success.
 */
package com.caldevia.fifty.tone.mvp.presenter;

import com.caldevia.fifty.tone.base.BaseMvpPresenter;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.GameResultBean;
import com.caldevia.fifty.tone.model.bean.GetQuestionByQuestionTypeBean;
import com.caldevia.fifty.tone.mvp.model.IGetQuestionByQuestionTypeModel;
import com.caldevia.fifty.tone.mvp.model.impl.GetQuestionByModelImpl;
import com.caldevia.fifty.tone.mvp.view.IFtGetQuestionView;

import okhttp3.RequestBody;

public class FtGetQuestionPresenter extends BaseMvpPresenter<IFtGetQuestionView> {
    /**
     * One model instance, created with the presenter, serves all four requests.
     */
    private IGetQuestionByQuestionTypeModel byQuestionTypeModel = new GetQuestionByModelImpl();

    /**
     * 题型接口
     *
     * @param requestBody
     */
    public void GetQuestion(RequestBody requestBody) {
        // The view is checked only before sending; the listener reads mView and getView() again
        // when the model answers and does not re-check them.
        if (mView == null) {
            return;
        }
        // The listener's type argument sets what the model delivers here: the question data bean,
        // passed on with the server message.
        byQuestionTypeModel.handleGetQuestionByQuestionTypeModel(requestBody, new OnLoadDatasListener<GetQuestionByQuestionTypeBean.DataBean>() {
            @Override
            public void onSuccess(GetQuestionByQuestionTypeBean.DataBean dataBean, String msg) {
                mView.cancelLoadDialog();
                getView().getFtGetQuestionSuccess(dataBean, msg);
            }

            @Override
            public void onFailure(String error) {
                // Failure leaves the dialog as it is and only passes the error text to getFail,
                // which all four requests share.
                getView().getFail(error);
            }
        });
    }

    /**
     * 答题接口
     *
     * @param requestBody
     */
    public void AnswerQuestion(RequestBody requestBody) {
        if (mView == null) {
            return;
        }
        byQuestionTypeModel.handleAnswerQuestion(requestBody, new OnLoadDatasListener<Integer>() {
            @Override
            public void onSuccess(Integer dataBean, String msg) {
                mView.cancelLoadDialog();
                getView().getFtAnswerQuestionSuccess(dataBean, msg);
            }

            @Override
            public void onFailure(String error) {
                getView().getFail(error);
            }
        });
    }

    /**
     * 游戏结果
     *
     * @param requestBody
     */
    public void GameResult(RequestBody requestBody) {
        if (mView == null) {
            return;
        }
        byQuestionTypeModel.handleGameResultModel(requestBody, new OnLoadDatasListener<GameResultBean.DataBean>() {
            @Override
            public void onSuccess(GameResultBean.DataBean dataBean, String msg) {
                mView.cancelLoadDialog();
                getView().getFtGameResultSuccess(dataBean, msg);
            }

            @Override
            public void onFailure(String error) {
                getView().getFail(error);
            }
        });
    }

    /*是否补打卡*/
    public void getBringRecordSuccess(RequestBody requestBody) {
        if (mView == null) {
            return;
        }
        // Opened before the request so both listener paths can close it; on failure the error is
        // shown before closing, on success after.
        mView.getLoadDialog();
        byQuestionTypeModel.handleBringRecord(requestBody, new OnLoadDatasListener<Boolean>() {
            @Override
            public void onSuccess(Boolean dataBean, String msg) {
                mView.cancelLoadDialog();
                mView.getBringRecordSuccess(dataBean, msg);
            }

            @Override
            public void onFailure(String error) {
                mView.getFail(error);
                mView.cancelLoadDialog();
            }
        });
    }
}
