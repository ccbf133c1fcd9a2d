/*
 * Drives the armory screen through the heroes model: loading the armory list, loading players
 * available to challenge, and challenging a chosen player. Every method returns when no view is
 * attached, opens the loading dialog, then passes a listener to the model. Both listener paths
 * close the dialog, success after handing the data to the view and failure after reporting the
 * error.
 */
package com.caldevia.fifty.tone.mvp.presenter;

import com.caldevia.fifty.tone.base.BaseMvpPresenter;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.ArmoryTolListBean;
import com.caldevia.fifty.tone.model.bean.ChallengePlayerBean;
import com.caldevia.fifty.tone.model.bean.GetPlayerToChallengeBean;
import com.caldevia.fifty.tone.mvp.model.IFtHeroesModel;
import com.caldevia.fifty.tone.mvp.model.impl.FtHeroesImpl;
import com.caldevia.fifty.tone.mvp.view.IFtHeroesView;

import okhttp3.RequestBody;

public class FtHeroesPresenter extends BaseMvpPresenter<IFtHeroesView> {
    /**
     * Shared model used by all three requests.
     */
    private IFtHeroesModel iFtHeroesModel=new FtHeroesImpl();


    public void getFtHeroes(RequestBody requestBody){
        if (mView==null){
            return;
        }
        mView.getLoadDialog();
        iFtHeroesModel.handleFtHeroes(requestBody, new OnLoadDatasListener<ArmoryTolListBean.DataBean>() {
            @Override
            public void onSuccess(ArmoryTolListBean.DataBean dataBean, String msg) {
                mView.cancelLoadDialog();
                mView.getFtHeroesSuccess(dataBean, msg);
            }

            @Override
            public void onFailure(String error) {
                mView.getFail(error);
                mView.cancelLoadDialog();
            }
        });
    }


    /**
     * Sends the challenge-candidates request, which takes no body. Its result goes to the view's
     * getFtHeroesSuccess overload that is chosen by the GetPlayerToChallengeBean.DataBean argument
     * type, not the one used for the armory list.
     */
    public void getFtHeroesSuccess(){
        if (mView==null){
            return;
        }
        mView.getLoadDialog();
        iFtHeroesModel.handleGetPlayerToChallenge(new OnLoadDatasListener<GetPlayerToChallengeBean.DataBean>() {
            @Override
            public void onSuccess(GetPlayerToChallengeBean.DataBean beans, String msg) {
                mView.cancelLoadDialog();
                mView.getFtHeroesSuccess(beans,msg);
            }

            @Override
            public void onFailure(String error) {
                mView.getFail(error);
                mView.cancelLoadDialog();
            }
        });
    }

    /*武器库点击挑战玩家*/
    public void getPlayerToChallenge(RequestBody requestBody){
        if (mView==null){
            return;
        }
        mView.getLoadDialog();
        // The challenge request calls the model's ChallengePlayer and reports through the view's
        // getPlayerToChallenge.
        iFtHeroesModel.ChallengePlayer(requestBody, new OnLoadDatasListener<ChallengePlayerBean.DataBean>() {
            @Override
            public void onSuccess(ChallengePlayerBean.DataBean dataBean, String msg) {
                mView.cancelLoadDialog();
                mView.getPlayerToChallenge(dataBean, msg);
            }

            @Override
            public void onFailure(String error) {
                mView.getFail(error);
                mView.cancelLoadDialog();
            }
        });
    }
}
