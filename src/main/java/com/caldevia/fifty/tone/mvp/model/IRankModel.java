/*
 * Declares the asynchronous ranking, achievement, friend and share-report operations. Each returns
 * void and reports through an OnLoadDatasListener typed to its bean.
 */
package com.caldevia.fifty.tone.mvp.model;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.RankFriendListBean;
import com.caldevia.fifty.tone.model.bean.RankListBean;
import com.caldevia.fifty.tone.model.bean.RankTitleBean;
import com.caldevia.fifty.tone.model.bean.UserShareReportBean;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Only getSubmitTitle takes a RequestBody, and it yields a Boolean despite its get prefix.
 * getRankTitle takes an int type instead.
 */
public interface IRankModel {

    /**总的排行榜**/
    void getRank(OnLoadDatasListener<RankListBean.DataBean> listener);

    /**获取成就信息**/
    void getRankTitle(int type,OnLoadDatasListener<RankTitleBean.DataBean> listener);

    /**提交成就**/
    void  getSubmitTitle(RequestBody requestBody,OnLoadDatasListener<Boolean> listener);

    /**好友列表**/
    void getFriend(OnLoadDatasListener<List<RankFriendListBean.DataBean>> listener);

    /**
     * UserShareReport takes no input and delivers UserShareReportBean.DataBean through the
     * listener.
     */
    void UserShareReport(OnLoadDatasListener<UserShareReportBean.DataBean> listener);
}
