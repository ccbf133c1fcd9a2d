/*
 * Drives a word-preview screen through four OkGo requests: loading the preview word list, getting
 * word error types, saving a word error and calling LearnPreviewWord. Each request carries the
 * view's Access-Token and Access-Value headers and routes its body to its own slot on the
 * DataFiveContract view, in the order showDataInfo, showTwoDataInfo, showThreeDataInfo and
 * showFourDataInfo. The view therefore tells the replies apart by which method receives them. No
 * method shows or dismisses a loading indicator, and on failure only the base callback's onError
 * runs.
 */
package com.caldevia.word.scene.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.word.scene.base.DataFiveContract;
import com.caldevia.word.scene.bean.GetPreviewWordListBean;
import com.caldevia.word.scene.bean.GetWordErrorTypeBean;
import com.caldevia.word.scene.utils.JsonCallback;
import com.caldevia.word.scene.utils.UrlUtils;

public class WordPreviewPresenter implements DataFiveContract.Presenter {
    private DataFiveContract.View view;
    private Context context;
    public WordPreviewPresenter(DataFiveContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String parameterMap) {
        loadData(parameterMap);
    }

    @Override
    public void loadData(String json) {
        // The caller's JSON is posted as the body, and the parsed GetPreviewWordListBean goes to
        // the first slot.
        OkGo.<GetPreviewWordListBean>post(UrlUtils.GetPreviewWordList)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(json)
                .execute(new JsonCallback<GetPreviewWordListBean>() {
                    @Override
                    public void onSuccess(Response<GetPreviewWordListBean> response) {
                        GetPreviewWordListBean listBean = response.body();
                        view.showDataInfo(listBean);
                    }

                    @Override
                    public void onError(Response<GetPreviewWordListBean> response) {
                        super.onError(response);
                    }
                });
    }

    public void GetWordErrorType(String json) {
        // This is the only GET in the class and sends just the two headers. The reply is parsed as
        // a GetWordErrorTypeBean for the second slot.
        OkGo.<GetWordErrorTypeBean>get(UrlUtils.GetWordErrorType)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .execute(new JsonCallback<GetWordErrorTypeBean>() {
                    @Override
                    public void onSuccess(Response<GetWordErrorTypeBean> response) {
                        GetWordErrorTypeBean errorTypeBean = response.body();
                        view.showTwoDataInfo(errorTypeBean);
                    }

                    @Override
                    public void onError(Response<GetWordErrorTypeBean> response) {
                        super.onError(response);
                    }
                });
    }

    public void SaveWordError(String json) {
        // The caller builds the error report body, and the server's text reply goes to
        // showThreeDataInfo without parsing.
        OkGo.<String>post(UrlUtils.SaveWordError)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(json)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String error = response.body();
                        view.showThreeDataInfo(error);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    public void LearnPreviewWord(String json) {
        // The reply text is handed to the fourth slot as it is, so the view decides what it means.
        OkGo.<String>post(UrlUtils.LearnPreviewWord)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(json)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String judge = response.body();
                        view.showFourDataInfo(judge);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}
