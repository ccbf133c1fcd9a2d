/*
 * Loads a promotion-class list for a DataContract view with one POST to a fixed endpoint. start
 * forwards to loadData, which shows loading and then sends either an anonymous request or one
 * carrying the view's Access-Token and Access-Value headers. The choice depends on whether the
 * stored user token is empty. Both branches handle the reply the same way: loading is dismissed,
 * status 1 bodies go to showDataInfo, and error bodies that carry a message become a toast.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.PromotionClassListBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

import es.dmoral.toasty.Toasty;

public class PromotionClassPresenter implements DataContract.Presenter{
    private Context context;
    private DataContract.View view;

    public PromotionClassPresenter(DataContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String s) {
        loadData(s);
    }

    @Override
    public void loadData(String postKey) {
        view.showLoading();
        String url = UrlUtil.getJinJiCourseAppointmentInfo;
        // TextUtils.isEmpty treats both null and "" as empty, so a missing token sends the request
        // with no auth headers at all.
        if (TextUtils.isEmpty(view.loadUserToken())) {
            OkGo.<PromotionClassListBean>post(url).execute(new JsonCallback<PromotionClassListBean>() {
                @Override
                public void onSuccess(Response<PromotionClassListBean> response) {
                    if (response != null) {
                        PromotionClassListBean body = response.body();
                        if (body != null) {
                            int status = body.getStatus();
                            // Only status 1 reaches the view; any other status, such as 0, just
                            // closes the loading state. A null response or a null body returns
                            // without calling dismissLoading.
                            if (status == 1) {
                                view.dismissLoading();
                                view.showDataInfo(body);
                            }else {
                                view.dismissLoading();
                            }
                        }
                    }

                }

                @Override
                public void onError(Response<PromotionClassListBean> response) {
                    super.onError(response);
                    view.dismissLoading();
                    // On error the body may still have been parsed. When it was, its msg is shown
                    // as a toast; when it was not, the failure produces no message.
                    PromotionClassListBean body = response.body();
                    if (body != null) {
                        Toasty.normal(context,body.getMsg()).show();
                    }
                }
            });
        }else {
            // Sends the same request as the anonymous branch, plus the token and id headers. No
            // Content-Type header is set here because no JSON body is posted.
            PostRequest<PromotionClassListBean> post = OkGo.<PromotionClassListBean>post(url)
                    .headers("Access-Token", view.loadUserToken())
                    .headers("Access-Value", view.loadId());

            post.execute(new JsonCallback<PromotionClassListBean>() {
                @Override
                public void onSuccess(Response<PromotionClassListBean> response) {
                    if (response != null) {
                        PromotionClassListBean body = response.body();
                        if (body != null) {
                            int status = body.getStatus();
                            if (status == 1) {
                                view.dismissLoading();
                                view.showDataInfo(body);
                            }else {
                                view.dismissLoading();
                            }
                        }
                    }

                }

                @Override
                public void onError(Response<PromotionClassListBean> response) {
                    super.onError(response);
                    view.dismissLoading();
                    PromotionClassListBean body = response.body();
                    if (body != null) {
                        Toasty.normal(context,body.getMsg()).show();
                    }
                }
            });
        }
    }
}
