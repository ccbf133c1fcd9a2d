/*
 * Declares the asynchronous ranking and challenge operations. Results arrive through the typed
 * OnLoadDatasListener, and every method returns void.
 */
package com.caldevia.fifty.tone.mvp.model;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.ArmoryTolListBean;
import com.caldevia.fifty.tone.model.bean.ChallengePlayerBean;
import com.caldevia.fifty.tone.model.bean.GetPlayerToChallengeBean;

import okhttp3.RequestBody;

/**
 * handleFtHeroes and ChallengePlayer need a caller-built OkHttp RequestBody, while
 * handleGetPlayerToChallenge takes only the listener.
 */
public interface IFtHeroesModel {

    /**
     * 排行榜
     * @param listener
     */
    void handleFtHeroes(RequestBody requestBody,OnLoadDatasListener<ArmoryTolListBean.DataBean> listener);

    /**
     * 挑战玩家
     * @param requestBody
     * @param listener
     */
    void ChallengePlayer(RequestBody requestBody,OnLoadDatasListener<ChallengePlayerBean.DataBean> listener);

    /**
     * 挑战记录
     * @param listener
     */
    void handleGetPlayerToChallenge(OnLoadDatasListener<GetPlayerToChallengeBean.DataBean> listener);
}
