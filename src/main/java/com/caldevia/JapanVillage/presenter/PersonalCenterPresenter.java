/*
 * Feeds the personal center screen. loadData fires three independent requests at once, one for
 * user info and two for menu visibility flags. The other public methods fetch the activity roll
 * title, the small badge list and badge push messages. Each result goes to its own numbered view
 * callback, from showDataInfo to showSixDataInfo. Every request carries the token and id headers
 * from the view, none sends a body, and replies may arrive in any order.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.GetActivityRollTitleBean;
import com.caldevia.JapanVillage.bean.GetSmallBadgeListBean;
import com.caldevia.JapanVillage.bean.GetStudentBadgePushMessageBean;
import com.caldevia.JapanVillage.bean.IsHideUserAdviseMenuBean;
import com.caldevia.JapanVillage.bean.StudentCenterBean;
import com.caldevia.JapanVillage.bean.StudentCenterIsHideUserTcMenuBean;
import com.caldevia.JapanVillage.contract.DataSixContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class PersonalCenterPresenter implements DataSixContract.Presenter {
    private Context context;
    private DataSixContract.View view;

    public PersonalCenterPresenter(Context mContext, DataSixContract.View mView) {
        this.context = mContext;
        this.view = mView;
        // Registers with the view so it can call start and the badge and title fetches.
        view.setPresenter(this);
    }

    @Override
    public void start(String parameterMap) {
        loadData(parameterMap);
    }

    /**
     * parameterMap is not used; all three requests go out with headers only.
     */
    @Override
    public void loadData(String parameterMap) {
        // The token is read once and kept, so that when the reply arrives it can be compared with
        // the token then stored under the "Token" preference key.
        final String token = view.loadUserToken();
        (OkGo.<StudentCenterBean>post(UrlUtil.GetUserInfo_URL_TWO)
            .headers("Access-Token",token)
            .headers("Access-Value",view.loadId())).execute(new JsonCallback<StudentCenterBean>() {
            // The body is passed on without checking the response or its status, unless the login
            // changed since it was asked for (a refusal of the old token must not end the new session).
            @Override
            public void onSuccess(Response<StudentCenterBean> response) {
                if (!token.equals(SharedPreferencesUtil.getString(context, "Token", ""))) return;
                StudentCenterBean mStudentCenterBean = response.body();
                view.showDataInfo(mStudentCenterBean);
            }

            // Only the user info request overrides onError; the two flag requests rely on
            // JsonCallback's default error path and tell the view nothing.
            @Override
            public void onError(Response<StudentCenterBean> response) {
                super.onError(response);
            }
        });
        /*是否隐藏旅航地图*/
        (OkGo.<StudentCenterIsHideUserTcMenuBean>post(UrlUtil.IsHideUserTcMenu_URL)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())).execute(new JsonCallback<StudentCenterIsHideUserTcMenuBean>() {
            // The flag is passed on only when the reply's status is 1; for any other status the
            // view gets no call.
            @Override
            public void onSuccess(Response<StudentCenterIsHideUserTcMenuBean> response) {
                StudentCenterIsHideUserTcMenuBean mStudentCenterIsHideUserTcMenuBean = response.body();
                if (mStudentCenterIsHideUserTcMenuBean.getStatus() ==1){
                    view.showTwoDataInfo(mStudentCenterIsHideUserTcMenuBean);
                }

            }
        });
        /*是否隐藏学生服务*/
        (OkGo.<IsHideUserAdviseMenuBean>post(UrlUtil.IsHideUserAdviseMenu_URL)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())).execute(new JsonCallback<IsHideUserAdviseMenuBean>() {
            // The same rule applies to the IsHideUserAdviseMenu reply: showThreeDataInfo is called
            // only for status 1.
            @Override
            public void onSuccess(Response<IsHideUserAdviseMenuBean> response) {
                IsHideUserAdviseMenuBean mIsHideUserAdviseMenuBean = response.body();
                if (mIsHideUserAdviseMenuBean.getStatus() ==1){
                    view.showThreeDataInfo(mIsHideUserAdviseMenuBean);
                }

            }
        });
    }

    /**
     * Fetches the activity roll title and hands it to showFourDataInfo when the Response is not
     * null. It is not tied to loadData and can be called on its own.
     */
    public void setGetActivityRollTitle() {
        (OkGo.<GetActivityRollTitleBean>post(UrlUtil.GetActivityRollTitle_Url)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())).execute(new JsonCallback<GetActivityRollTitleBean>() {
            @Override
            public void onSuccess(Response<GetActivityRollTitleBean> response) {
                if(null != response){
                    GetActivityRollTitleBean mGetActivityRollTitleBean = response.body();
                    view.showFourDataInfo(mGetActivityRollTitleBean);
                }
            }

            @Override
            public void onError(Response<GetActivityRollTitleBean> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Uses GET rather than POST, and passes the body to showFiveDataInfo with no null or status
     * check.
     */
    public void GetSmallBadgeList() {
        (OkGo.<GetSmallBadgeListBean>get(UrlUtil.GetSmallBadgeList)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())).execute(new JsonCallback<GetSmallBadgeListBean>() {
            @Override
            public void onSuccess(Response<GetSmallBadgeListBean> response) {
                view.showFiveDataInfo(response.body());
            }

            @Override
            public void onError(Response<GetSmallBadgeListBean> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Also a GET; the body goes straight to showSixDataInfo.
     */
    public void GetStudentBadgePushMessage() {
        (OkGo.<GetStudentBadgePushMessageBean>get(UrlUtil.GetStudentBadgePushMessage)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())).execute(new JsonCallback<GetStudentBadgePushMessageBean>() {
            @Override
            public void onSuccess(Response<GetStudentBadgePushMessageBean> response) {
                view.showSixDataInfo(response.body());
            }

            @Override
            public void onError(Response<GetStudentBadgePushMessageBean> response) {
                super.onError(response);
            }
        });
    }
}
