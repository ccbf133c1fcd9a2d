/*
 * Fetches a question list for a view and uploads answer results, both as authenticated POSTs. The
 * constructor registers the presenter with the view, and the view then calls start, which forwards
 * to loadData. Each request reads the token and id from the view at call time to fill the two
 * access headers, and sends the given string as the raw JSON body. Responses arrive as plain
 * strings. The question list is parsed here with Gson before showDataInfo gets it, while the
 * result upload only closes the loading indicator.
 */
package com.caldevia.word.scene.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.caldevia.word.scene.base.DataTwoContract;
import com.caldevia.word.scene.bean.APPQuestionListBean;
import com.caldevia.word.scene.utils.UrlUtils;

public class ConsolidatePresenter implements DataTwoContract.Presenter {
    private DataTwoContract.View view;
    private Context context;

    public ConsolidatePresenter(DataTwoContract.View view, Context context) {
        this.view = view;
        this.context = context;
        // Registering here is what gives the view a reference for calling start and
        // RecordQustResult.
        view.setPresenter(this);
    }

    @Override
    public void loadData(String relationId) {
        // relationId is sent as the JSON request body, not as a query parameter, so the caller
        // must pass an already serialized JSON string.
        OkGo.<String>post(UrlUtils.APPQuestionList)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(relationId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json= response.body();
                        // StringCallback delivers the unparsed body, so the conversion to
                        // APPQuestionListBean happens here.
                        APPQuestionListBean s=new Gson().fromJson(json,APPQuestionListBean.class);
                       view.showDataInfo(s);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure the view gets no data; only the loading indicator is closed.
                        view.dismissLoading();
                    }
                });
    }

    @Override
    public void start(String relationId) {
         loadData(relationId);
    }

    /**
     * Posts the caller-built JSON of answer results. The reply body is not read, and success and
     * error both just close the loading indicator.
     */
    public void RecordQustResult(String json) {
        OkGo.<String>post(UrlUtils.RecordQustResult)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }
}
