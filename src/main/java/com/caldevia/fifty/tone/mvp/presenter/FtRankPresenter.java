/*
 * Serves the ranking screen from the rank model: the rank list, the titles for a rank type,
 * submitting a chosen title, the friend list and the user's share report. Every method returns
 * early without a view, and none opens the loading dialog. The first four close the dialog on
 * success and deliver through getView(), while the share report uses mView and never touches the
 * dialog. Each failure goes to a view callback named for its request, except that the rank list
 * and the rank titles share getRankFail.
 */
package com.caldevia.fifty.tone.mvp.presenter;

import com.caldevia.fifty.tone.base.BaseMvpPresenter;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.RankFriendListBean;
import com.caldevia.fifty.tone.model.bean.RankListBean;
import com.caldevia.fifty.tone.model.bean.RankTitleBean;
import com.caldevia.fifty.tone.model.bean.UserShareReportBean;
import com.caldevia.fifty.tone.mvp.model.IRankModel;
import com.caldevia.fifty.tone.mvp.model.impl.FtRankImpl;
import com.caldevia.fifty.tone.mvp.view.IRankView;

import java.util.List;

import okhttp3.RequestBody;

public class FtRankPresenter extends BaseMvpPresenter<IRankView> {
    /**
     * Single model shared by all five requests.
     */
    private IRankModel rankModel = new FtRankImpl();

    public void getRank() {
        if (mView == null) {
            return;
        }
        rankModel.getRank(new OnLoadDatasListener<RankListBean.DataBean>() {
            @Override
            public void onSuccess(RankListBean.DataBean dataBeans, String msg) {
                mView.cancelLoadDialog();
                getView().getRankSuccess(dataBeans, msg);
            }

            @Override
            public void onFailure(String error) {
                getView().getRankFail(error);
            }
        });
    }

    /**
     * 榜单
     */
    public void getRankTitle(int type) {
        if (mView == null) {
            return;
        }
        // Title failures land in getRankFail, so that handler must cope with errors from both the
        // list request and the title request.
        rankModel.getRankTitle(type, new OnLoadDatasListener<RankTitleBean.DataBean>() {
            @Override
            public void onSuccess(RankTitleBean.DataBean dataBean, String msg) {
                mView.cancelLoadDialog();
                getView().getRankTitleSuccess(dataBean, msg);
            }

            @Override
            public void onFailure(String error) {
                getView().getRankFail(error);
            }
        });
    }

    /**
     * 榜单称号
     */
    public void submitRankTitle(RequestBody requestBody) {
        if (mView == null) {
            return;
        }
        // Submitting a title yields only a Boolean, passed on with the server message.
        rankModel.getSubmitTitle(requestBody, new OnLoadDatasListener<Boolean>() {
            @Override
            public void onSuccess(Boolean dataBean, String msg) {
                mView.cancelLoadDialog();
                getView().getSubmitTitleSuccess(dataBean, msg);
            }

            @Override
            public void onFailure(String error) {
                getView().getSubmitTitleFail(error);
            }
        });
    }

    /**
     * 好友列表
     */
    public void getFriendList() {
        if (mView == null) {
            return;
        }
        // The friend data arrives as a whole List of beans, not as a single wrapper bean, and is
        // handed to the view as one list.
        rankModel.getFriend(new OnLoadDatasListener<List<RankFriendListBean.DataBean>>() {
            @Override
            public void onSuccess(List<RankFriendListBean.DataBean> dataBean, String msg) {
                mView.cancelLoadDialog();
                getView().getFriendSuccess(dataBean, msg);
            }

            @Override
            public void onFailure(String error) {
                getView().getFriendFail(error);
            }
        });
    }

    /**
     * 用户分享报告
     */
    public void UserShareReport() {
        if (mView == null) {
            return;
        }
        rankModel.UserShareReport(new OnLoadDatasListener<UserShareReportBean.DataBean>() {
            @Override
            public void onSuccess(UserShareReportBean.DataBean dataBean, String msg) {
                mView.getUserShareReport(dataBean, msg);
            }

            @Override
            public void onFailure(String error) {
                mView.getUserShareReportFail(error);
            }
        });
    }
}
