/*
 * Model for a heroes and challenge feature with three calls: ArmoryList with a request body,
 * GetPlayerToChallenge with no input, and ChallengePlayer with a request body. Each call wraps the
 * listener in a BaseObserver that forwards either the result with its message or the failure text
 * unchanged. No state is shared, so fetching an opponent and challenging them are separate calls
 * that the caller must sequence.
 */
package com.caldevia.fifty.tone.mvp.model.impl;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.ArmoryTolListBean;
import com.caldevia.fifty.tone.model.bean.ChallengePlayerBean;
import com.caldevia.fifty.tone.model.bean.GetPlayerToChallengeBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.mvp.model.IFtHeroesModel;

import okhttp3.RequestBody;

public class FtHeroesImpl implements IFtHeroesModel {

    @Override
    public void handleFtHeroes(RequestBody body, OnLoadDatasListener<ArmoryTolListBean.DataBean> onLoadDatasListener) {
        // The interface method is handleFtHeroes, but the request it sends is ArmoryList; search
        // for ArmoryList to find the endpoint.
        RetrofitFactory.getInstence().ArmoryList(body,new BaseObserver<ArmoryTolListBean.DataBean>(){

            @Override
            protected void onFailure(String errorMsg) throws Exception {
                onLoadDatasListener.onFailure(errorMsg);
            }
            @Override
            protected void onSuccees(ArmoryTolListBean.DataBean data, String okMsg) throws Exception {
                onLoadDatasListener.onSuccess(data,okMsg);
            }
        });
    }

    @Override
    public void handleGetPlayerToChallenge(OnLoadDatasListener<GetPlayerToChallengeBean.DataBean> onLoadDatasListener) {
        // Sends nothing from this method; opponent data comes back through onSuccees.
        RetrofitFactory.getInstence().GetPlayerToChallenge(new BaseObserver<GetPlayerToChallengeBean.DataBean>(){

            @Override
            protected void onFailure(String errorMsg) throws Exception {
                onLoadDatasListener.onFailure(errorMsg);
            }
            @Override
            protected void onSuccees(GetPlayerToChallengeBean.DataBean data, String okMsg) throws Exception {
                onLoadDatasListener.onSuccess(data,okMsg);
            }
        });
    }

    /**
     * Unlike its siblings, this method has no handle prefix, so callers invoke it as
     * ChallengePlayer.
     */
    @Override
    public void ChallengePlayer(RequestBody body, OnLoadDatasListener<ChallengePlayerBean.DataBean> onLoadDatasListener) {
        RetrofitFactory.getInstence().ChallengePlayer(body,new BaseObserver<ChallengePlayerBean.DataBean>(){

            @Override
            protected void onFailure(String errorMsg) throws Exception {
                onLoadDatasListener.onFailure(errorMsg);
            }
            @Override
            protected void onSuccees(ChallengePlayerBean.DataBean data, String okMsg) throws Exception {
                onLoadDatasListener.onSuccess(data,okMsg);
            }
        });
    }
}
