/*
 * View contract with three success callbacks and one shared getFail.
 */
package com.caldevia.fifty.tone.mvp.view;

import com.caldevia.fifty.tone.base.IBaseMvpView;
import com.caldevia.fifty.tone.model.bean.ArmoryTolListBean;
import com.caldevia.fifty.tone.model.bean.ChallengePlayerBean;
import com.caldevia.fifty.tone.model.bean.GetPlayerToChallengeBean;

public interface IFtHeroesView extends IBaseMvpView {
    /**
     * getFtHeroesSuccess is overloaded by bean type, and the compile-time type of the first
     * argument selects which overload runs.
     */
    void getFtHeroesSuccess(ArmoryTolListBean.DataBean dataBean, String msg);

    void getFtHeroesSuccess(GetPlayerToChallengeBean.DataBean dataBean, String msg);

    void getPlayerToChallenge(ChallengePlayerBean.DataBean dataBean, String msg);

    void getFail(String error);


}
