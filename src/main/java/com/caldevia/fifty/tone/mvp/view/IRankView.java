/*
 * Ranking screen contract with five success callbacks, each paired with its own failure method.
 * They cover the rank title, title submission, rank list, user share report and friend list.
 */
package com.caldevia.fifty.tone.mvp.view;

import com.caldevia.fifty.tone.base.IBaseMvpView;
import com.caldevia.fifty.tone.model.bean.RankFriendListBean;
import com.caldevia.fifty.tone.model.bean.RankListBean;
import com.caldevia.fifty.tone.model.bean.RankTitleBean;
import com.caldevia.fifty.tone.model.bean.UserShareReportBean;

import java.util.List;

public interface IRankView extends IBaseMvpView {
    void getRankTitleSuccess(RankTitleBean.DataBean dataBeans, String msg);

    void getRankTitleFail(String error);

    void getSubmitTitleSuccess(Boolean dataBeans, String msg);

    void getSubmitTitleFail(String error);

    void getRankSuccess(RankListBean.DataBean dataBeans, String msg);

    /**
     * This method has no Success suffix, but it is the success counterpart of
     * getUserShareReportFail.
     */
    void getUserShareReport(UserShareReportBean.DataBean dataBeans, String msg);

    void getRankFail(String error);

    void getUserShareReportFail(String error);
    void getFriendSuccess(List<RankFriendListBean.DataBean> dataBeans,String msg);
    void getFriendFail(String error);
}
