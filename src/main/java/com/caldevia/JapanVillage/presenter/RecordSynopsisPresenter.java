/*
 * Fills an article summary screen from two independent POST requests that loadData sends back to
 * back with the same JSON body and no auth headers. The first fetches the article detail for
 * showDataInfo; the second parses into a RandomFourBean for showTwoDataInfo. Neither waits for the
 * other, so the two view calls may arrive in either order. Either call may also never come, if its
 * status is not 1 or its request fails.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.ArticleDetailBean;
import com.caldevia.JapanVillage.bean.RandomFourBean;
import com.caldevia.JapanVillage.contract.DataTwoContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class RecordSynopsisPresenter implements DataTwoContract.Presenter {
    private Context context;
    private DataTwoContract.View view;

    public RecordSynopsisPresenter(DataTwoContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String s) {
        loadData(s);
    }

    @Override
    public void loadData(String s) {
        String url = UrlUtil.getArticleDetail_URL;
        //文章详情
        OkGo.<ArticleDetailBean>post(url)
                .headers("Content-Type", "application/json")
                .upJson(s)
                .execute(new JsonCallback<ArticleDetailBean>() {
                    @Override
                    public void onSuccess(Response<ArticleDetailBean> response) {
                        ArticleDetailBean body = response.body();
                        int status = body.getStatus();
                        if (status == 1) {
                            view.showDataInfo(body);
                        }
                    }

                    @Override
                    public void onError(Response<ArticleDetailBean> response) {
                        super.onError(response);
                    }
                });


        // Sent right after the first request without waiting for it, so showTwoDataInfo may run
        // before the detail is shown.
        OkGo.<RandomFourBean>post(UrlUtil.getArticleDetailAndRandomFour_URL)
                .headers("Content-Type", "application/json")
                .upJson(s)
                .execute(new JsonCallback<RandomFourBean>() {
                    @Override
                    public void onSuccess(Response<RandomFourBean> response) {
                        RandomFourBean body = response.body();
                        int status = body.getStatus();
                        if (status == 1) {
                            view.showTwoDataInfo(body);
                        }
                    }

                    @Override
                    public void onError(Response<RandomFourBean> response) {
                        // An error in either request leaves the view untouched.
                        super.onError(response);
                    }
                });
    }
}
