/*
 * Handles a daily comment list and the actions on it for a DataFourContract view. loadData, also
 * reached through start, fetches the list and sends auth headers only when the stored token is
 * non-empty. Three further methods post a thumbs-up cancel, a thumbs-up and a new comment, each
 * always with auth headers. Every request posts the caller's string as the JSON body and sends its
 * parsed bean to a separate view method, showDataInfo through showFourDataInfo, so the screen
 * matches each reply to its action by the method it arrives in. None of these requests shows or
 * dismisses loading.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.CommentThumbsUpBean;
import com.caldevia.JapanVillage.bean.DataBean;
import com.caldevia.JapanVillage.bean.GetDailyCommentListBean;
import com.caldevia.JapanVillage.contract.DataFourContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class RecordCommentPresenter implements DataFourContract.Presenter {
    private Context context;
    private DataFourContract.View view;

    public RecordCommentPresenter(DataFourContract.View view, Context context) {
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
        String url = UrlUtil.GetDailyCommentList_URL;
        // With no token the list is still fetched, just without Access-Token and Access-Value.
        if (TextUtils.isEmpty(view.loadUserToken())) {
            OkGo.<GetDailyCommentListBean>post(url)
                    .headers("Content-Type", "application/json")
                    .upJson(s)
                    .execute(new JsonCallback<GetDailyCommentListBean>() {
                        @Override
                        public void onSuccess(Response<GetDailyCommentListBean> response) {
                            GetDailyCommentListBean body = response.body();
                            // Only status 1 lists reach the view; any other status ends the
                            // callback with no view call.
                            int status = body.getStatus();
                            if (status == 1) {
                                view.showDataInfo(body);
                            }
                        }

                        @Override
                        public void onError(Response<GetDailyCommentListBean> response) {
                            // Errors run only the base JsonCallback handling; the view is not
                            // told.
                            super.onError(response);
                        }
                    });
        } else {
            OkGo.<GetDailyCommentListBean>post(url)
                    .headers("Access-Token", view.loadUserToken())
                    .headers("Access-Value", view.loadId())
                    .headers("Content-Type", "application/json")
                    .upJson(s)
                    .execute(new JsonCallback<GetDailyCommentListBean>() {
                        @Override
                        public void onSuccess(Response<GetDailyCommentListBean> response) {
                            GetDailyCommentListBean body = response.body();
                            int status = body.getStatus();
                            if (status == 1) {
                                view.showDataInfo(body);
                            }
                        }

                        @Override
                        public void onError(Response<GetDailyCommentListBean> response) {
                            super.onError(response);
                        }
                    });
        }
    }

    /**
     * Cancels a thumbs-up. The reply bean goes to showTwoDataInfo whatever its status, so the view
     * must read the status itself.
     */
    public void getCommentDaiySenThumbsUpCancel(String s) {
        OkGo.<CommentThumbsUpBean>post(UrlUtil.CommentDaiySenThumbsUpCancel)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(s)
                .execute(new JsonCallback<CommentThumbsUpBean>() {
                    @Override
                    public void onSuccess(Response<CommentThumbsUpBean> response) {
                        CommentThumbsUpBean body = response.body();
                        view.showTwoDataInfo(body);
                    }

                    @Override
                    public void onError(Response<CommentThumbsUpBean> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Adds a thumbs-up. As with the cancel call, the reply reaches the view unfiltered, but
     * through showThreeDataInfo so the two outcomes stay apart.
     */
    public void getCommentThumbsUp_URL(String s) {
        OkGo.<CommentThumbsUpBean>post(UrlUtil.CommentThumbsUp_URL)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(s)
                .execute(new JsonCallback<CommentThumbsUpBean>() {
                    @Override
                    public void onSuccess(Response<CommentThumbsUpBean> response) {
                        CommentThumbsUpBean body = response.body();
                        view.showThreeDataInfo(body);
                    }

                    @Override
                    public void onError(Response<CommentThumbsUpBean> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Posts the listUserId string whole as the JSON body. The reply reaches showFourDataInfo only
     * when its status is 1.
     */
    public void getCommentDaiySentence(String listUserId) {
        OkGo.<DataBean>post(UrlUtil.CommentDaiySentence)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(listUserId)
                .execute(new JsonCallback<DataBean>() {
                    @Override
                    public void onSuccess(Response<DataBean> response) {
                        DataBean body = response.body();
                        int status = body.getStatus();
                        if (status == 1) {
                            view.showFourDataInfo(body);
                        }
                    }

                    @Override
                    public void onError(Response<DataBean> response) {
                        super.onError(response);
                    }
                });
    }
}
