/*
 * Loads badge wall, badge rule and badge share data for a DataThreeContract view, with every
 * request carrying the view's token and id headers. loadData shows a loading indicator and GETs
 * the wall with type=0, getRule GETs the rules, and getShare posts JSON for share info. The
 * results go to showDataInfo, showTwoDataInfo and showThreeDataInfo in that order of methods. The
 * constructor takes the context first, then the view.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.BadgeBean;
import com.caldevia.JapanVillage.bean.BadgeRuleBean;
import com.caldevia.JapanVillage.bean.BadgeShareBean;
import com.caldevia.JapanVillage.contract.DataThreeContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

/***
 * 徽章墙
 */
public class BadgePresenter implements DataThreeContract.Presenter {
    private Context context;
    private DataThreeContract.View view;

    public BadgePresenter(Context context, DataThreeContract.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }


    @Override
    public void start(String params) {
        loadData(params);
    }

    @Override
    public void loadData(String params) {
        // Matched by dismissLoading in both callbacks; on success it runs before the null check,
        // so the indicator closes even for a null response.
        view.showLoading();
        // The type query is fixed at 0, and params is not used.
        GetRequest<BadgeBean> badgewallRequest = OkGo.<BadgeBean>get(UrlUtil.GetBadgeWall+ "?type=0")
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId());
        badgewallRequest.execute(new JsonCallback<BadgeBean>() {
            @Override
            public void onSuccess(Response<BadgeBean> response) {
                view.dismissLoading();
                if (response == null){
                    return;
                }
                BadgeBean body = response.body();
                // The body may be null and is passed to the view as is.
                view.showDataInfo(body);
            }

            @Override
            public void onError(Response<BadgeBean> response) {
                super.onError(response);
                view.dismissLoading();
            }
        });
    }

    public void getRule(){
        GetRequest<BadgeRuleBean> GetBadgeRules = OkGo.<BadgeRuleBean>get(UrlUtil.GetBadgeRules)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                ;
        GetBadgeRules.execute(new JsonCallback<BadgeRuleBean>() {
            @Override
            public void onSuccess(Response<BadgeRuleBean> response) {
                        // getRule does not show loading itself but calls dismissLoading on both
                        // success and error.
                        view.dismissLoading();
                if (response == null){
                    return;
                }
                BadgeRuleBean body = response.body();
                view.showTwoDataInfo(body);
            }

            @Override
            public void onError(Response<BadgeRuleBean> response) {
                super.onError(response);
                view.dismissLoading();
            }
        });
    }

    public void getShare(String params){
        // In this method, only the error path calls dismissLoading.
        view.showLoading();
        PostRequest<BadgeShareBean> ShareBadgeInfo = OkGo.<BadgeShareBean>post(UrlUtil.ShareBadgeInfo)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .upJson(params);
        ShareBadgeInfo.execute(new JsonCallback<BadgeShareBean>() {
            @Override
            public void onSuccess(Response<BadgeShareBean> response) {
                if (response == null){
                    return;
                }
                BadgeShareBean body = response.body();
                view.showThreeDataInfo(body);
            }

            @Override
            public void onError(Response<BadgeShareBean> response) {
                super.onError(response);
                view.dismissLoading();
            }
        });
    }
}
