/*
 * Runs the word book screen: both methods POST a JSON string body through OkGo, with the view's
 * token and id as headers, and hand the parsed reply to the view. The constructor registers itself
 * with the view, and start delegates straight to loadData.
 */
package com.caldevia.word.scene.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.word.scene.base.DataTwoContract;
import com.caldevia.word.scene.bean.SaveEmphasisWordBean;
import com.caldevia.word.scene.bean.WordListBean;
import com.caldevia.word.scene.utils.JsonCallback;
import com.caldevia.word.scene.utils.UrlUtils;

/**
 * 单词本的功能实现类
 */

public class WsWordBookPresenter implements DataTwoContract.Presenter {

    private DataTwoContract.View view;
    private Context context;

    public WsWordBookPresenter(DataTwoContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String parameterMap) {
        loadData(parameterMap);
    }

    @Override
    public void loadData(String parameterMap) {
        view.showLoading();
        // parameterMap is sent as the raw JSON request body, for example the string
        // ParameterMap.GetWordBook builds. It is neither checked nor rebuilt here.
        PostRequest<WordListBean> request = OkGo.<WordListBean>post(UrlUtils.GetWordBook)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(parameterMap);
        request.execute(new JsonCallback<WordListBean>() {
            @Override
            public void onSuccess(Response<WordListBean> response) {
                // The indicator is hidden on every outcome before the response is inspected. The
                // body, even if null, goes to showDataInfo.
                view.dismissLoading();
                if (response != null) {
                    WordListBean body = response.body();
                    view.showDataInfo(body);
                }
            }

            @Override
            public void onError(Response<WordListBean> response) {
                super.onError(response);
                view.dismissLoading();
            }
        });
    }

    /**
     * Shows no indicator itself, yet both callbacks call dismissLoading, so the view is told to
     * hide its indicator whenever this request ends. The reply body goes to showTwoDataInfo
     * without a null check.
     */
    public void SaveEmphasisWord(String parameterMap) {
        PostRequest<SaveEmphasisWordBean> request = OkGo.<SaveEmphasisWordBean>post(UrlUtils.SaveEmphasisWord)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(parameterMap);
        request.execute(new JsonCallback<SaveEmphasisWordBean>() {
            @Override
            public void onSuccess(Response<SaveEmphasisWordBean> response) {
                view.dismissLoading();
                if (response != null) {
                    SaveEmphasisWordBean body = response.body();
                    view.showTwoDataInfo(body);
                }
            }

            @Override
            public void onError(Response<SaveEmphasisWordBean> response) {
                super.onError(response);
                view.dismissLoading();
            }
        });
    }
}
