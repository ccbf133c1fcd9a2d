/*
 * Posts a JSON body to the question-by-id endpoint and hands the parsed WrongWordPracticeBean to
 * the view when the server reports success. The constructor registers this presenter with the
 * view. start only delegates to loadData, and the view both supplies the request headers and
 * receives the result.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.WrongWordPracticeBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

/**
 * Describe:错词练习题目获取题目详情
 */

public class WrongWordPracticeItemPresenter implements DataContract.Presenter {
    private DataContract.View view;
    private Context context;
    /**
     * Calling setPresenter inside the constructor gives the view this instance before any request
     * runs, so the view can call start later.
     */
    public WrongWordPracticeItemPresenter(DataContract.View view, Context context) {
        this.view = view;
        this.context=context;
        view.setPresenter(this);
    }

    @Override
    public void start(String map) {
        loadData(map);
    }

    @Override
    public void loadData(String map) {
        PostRequest<WrongWordPracticeBean> getQuestionAnsById = OkGo.post(UrlUtil.GetQuestionAnsById_Url);
        // The view's token and id are sent on every call as Access-Token and Access-Value; this
        // presenter has no separate path for a missing token.
        PostRequest<WrongWordPracticeBean> getQuestionAnsById2 = getQuestionAnsById.headers("Access-Token", view.loadUserToken());
        PostRequest<WrongWordPracticeBean> headValue = getQuestionAnsById2.headers("Access-Value", view.loadId());
        PostRequest<WrongWordPracticeBean> questionId = headValue.upJson(map);
        questionId.execute(new JsonCallback<WrongWordPracticeBean>() {
            @Override
            public void onSuccess(Response<WrongWordPracticeBean> response) {
                // Only a status of 1 reaches the view; other statuses, and errors left to the
                // superclass handler, produce no view update.
                if(response!=null){
                    WrongWordPracticeBean getMessage = response.body();
                    int status = getMessage.getStatus();
                    if (status==1) {
                        view.showDataInfo(getMessage);
                    }
                }
            }
            @Override
            public void onError(Response<WrongWordPracticeBean> response) {
                super.onError(response);
            }
        });

    }

}
