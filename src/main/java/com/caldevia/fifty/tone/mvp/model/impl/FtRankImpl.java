/*
 * Wraps five RetrofitFactory calls: rank, rank title, title submit, friend rank and user share
 * report. Each one builds an anonymous BaseObserver typed to the same payload as the caller's
 * listener, so results pass through with no mapping. onSuccees forwards the data and message to
 * onSuccess, and onFailure forwards the error text. The class keeps no fields, so calls share no
 * state and may come in any order.
 */
package com.caldevia.fifty.tone.mvp.model.impl;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.RankFriendListBean;
import com.caldevia.fifty.tone.model.bean.RankListBean;
import com.caldevia.fifty.tone.model.bean.RankTitleBean;
import com.caldevia.fifty.tone.model.bean.UserShareReportBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.mvp.model.IRankModel;

import java.util.List;

import okhttp3.RequestBody;

public class FtRankImpl implements IRankModel {

    @Override
    public void getRank(final OnLoadDatasListener<RankListBean.DataBean> onLoadDatasListener) {
        // getRank is the only method here that marks its listener final. The others rely on the
        // listener being effectively final, so assigning to any listener parameter inside these
        // methods would stop the anonymous observer from compiling.
        RetrofitFactory.getInstence().getRank(new BaseObserver<RankListBean.DataBean>() {

            @Override
            protected void onSuccees(RankListBean.DataBean dataBean, String msg) throws Exception {

                onLoadDatasListener.onSuccess(dataBean, msg);
            }

            @Override
            protected void onFailure(String error) throws Exception {

                onLoadDatasListener.onFailure(error);

            }
        });
    }

    @Override
    public void getRankTitle(int type, OnLoadDatasListener<RankTitleBean.DataBean> onLoadDatasListener) {
        // type is passed to getRankTitle unchanged, and this class applies no range check to it.
        RetrofitFactory.getInstence().getRankTitle(type,new BaseObserver<RankTitleBean.DataBean>(){

            @Override
            protected void onSuccees(RankTitleBean.DataBean dataBean, String msg) throws Exception {
                onLoadDatasListener.onSuccess(dataBean,msg);
            }

            @Override
            protected void onFailure(String error) throws Exception {
                onLoadDatasListener.onFailure(error);
            }
        });
    }

    @Override
    public void getSubmitTitle(RequestBody requestBody, OnLoadDatasListener<Boolean> onLoadDatasListener) {
        // The request body goes to getTitleSubmit as given. The boxed Boolean result reaches the
        // listener without unboxing, so a listener that unboxes a null would throw
        // NullPointerException.
        RetrofitFactory.getInstence().getTitleSubmit(requestBody, new BaseObserver<Boolean>() {
            @Override
            protected void onSuccees(Boolean dataBean, String msg) throws Exception {
                onLoadDatasListener.onSuccess(dataBean,msg);
            }

            @Override
            protected void onFailure(String error) throws Exception {
                onLoadDatasListener.onFailure(error);
            }
        });
    }

    @Override
    public void getFriend(OnLoadDatasListener<List<RankFriendListBean.DataBean>> onLoadDatasListener) {
        // The list is forwarded as the same reference, so the listener gets whatever list object
        // the observer produced, empty or not.
        RetrofitFactory.getInstence().getRankFriendTitle(new BaseObserver<List<RankFriendListBean.DataBean>>() {
            @Override
            protected void onSuccees(List<RankFriendListBean.DataBean> dataBean, String msg) throws Exception {
                onLoadDatasListener.onSuccess(dataBean,msg);
            }

            @Override
            protected void onFailure(String error) throws Exception {
                onLoadDatasListener.onFailure(error);
            }
        });
    }

    @Override
    public void UserShareReport(OnLoadDatasListener<UserShareReportBean.DataBean> onLoadDatasListener) {
        RetrofitFactory.getInstence().UserShareReport(new BaseObserver<UserShareReportBean.DataBean>() {
            @Override
            protected void onSuccees(UserShareReportBean.DataBean dataBean, String msg) throws Exception {
                onLoadDatasListener.onSuccess(dataBean,msg);

            }

            @Override
            protected void onFailure(String error) throws Exception {
                onLoadDatasListener.onFailure(error);
            }
        });
    }
}
