/*
 * Fetches one article's detail for a DataContract view. start forwards to loadData, which posts
 * the caller's JSON string without auth headers and passes the parsed ArticleDetailBean to
 * showDataInfo when its status is 1.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.ArticleDetailBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class RecordDetailsPresenter implements DataContract.Presenter {
    private DataContract.View view;
    private Context context;

    public RecordDetailsPresenter(DataContract.View view, Context context) {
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
                        // Only status 1 replies reach the view. Other statuses and request errors
                        // make no view call, so the screen keeps whatever it showed before.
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
    }
}
