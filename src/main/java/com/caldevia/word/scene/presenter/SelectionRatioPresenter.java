/*
 * Manages a book's study schedule settings for a DataFiveContract view through OkGo. Every request
 * carries the same two headers read from the view. Replies are routed to numbered show methods.
 * showDataInfo receives SelectionRatioBean from both the initial load and the settings fetch.
 * showThreeDataInfo receives a SignShareBean from one request and a String from two others, so the
 * view's handler must deal with both types. Only loadData calls showLoading. Most other requests
 * dismiss the indicator only in onError, so a successful reply there leaves any indicator the
 * caller showed in place.
 */
package com.caldevia.word.scene.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.word.scene.base.DataFiveContract;
import com.caldevia.word.scene.bean.GetStudentBookInfoBean;
import com.caldevia.word.scene.bean.SelectionRatioBean;
import com.caldevia.word.scene.bean.SignShareBean;
import com.caldevia.word.scene.bean.StudyWeChatSettingBean;
import com.caldevia.word.scene.utils.JsonCallback;
import com.caldevia.word.scene.utils.UrlUtils;

public class SelectionRatioPresenter implements DataFiveContract.Presenter {
    private DataFiveContract.View view;
    private Context context;

    public SelectionRatioPresenter(DataFiveContract.View view, Context context) {
        this.view = view;
        this.context = context;
        this.view.setPresenter(this);
    }

    @Override
    public void start(String param) {
        // start adds nothing beyond loadData, so param must be the book id.
        loadData(param);
    }

    @Override
    public void loadData(String param) {
        view.showLoading();
        // The left operand is a String, so '?' is appended as a character. For example, param "7"
        // yields the InitScheduleSetting URL followed by ?bookId=7. param is not encoded.
        OkGo.<SelectionRatioBean>get(UrlUtils.InitScheduleSetting+
                '?'+"bookId="+param)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .execute(new JsonCallback<SelectionRatioBean>() {
                    @Override
                    public void onSuccess(Response<SelectionRatioBean> response) {
                        view.dismissLoading();
                        // A null response shows nothing, after the indicator has already closed.
                        if(response!=null){
                            SelectionRatioBean bean = response.body();
                            // The body is passed on unchecked, so showDataInfo can receive null.
                            view.showDataInfo(bean);
                        }
                    }

                    @Override
                    public void onError(Response<SelectionRatioBean> response) {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }

    public void ChangeReviewProportion(String param){
         // Posts the caller's JSON. The reply goes to showTwoDataInfo rather than showDataInfo,
         // which keeps it apart from loaded settings even though both are SelectionRatioBean.
         // Neither callback touches the loading indicator.
         OkGo.<SelectionRatioBean>post(UrlUtils.ChangeReviewProportion)
                 .headers("Access-Token",view.loadUserToken())
                 .headers("Access-Value",view.loadId())
                 .upJson(param)
                 .execute(new JsonCallback<SelectionRatioBean>() {
                     @Override
                     public void onSuccess(Response<SelectionRatioBean> response) {
                         if(response!=null){
                             SelectionRatioBean bean = response.body();
                             view.showTwoDataInfo(bean);
                         }

                     }

                     @Override
                     public void onError(Response<SelectionRatioBean> response) {
                         super.onError(response);
                     }
                 });
    }

    public void getSignInShare(){
         // Sends no body or query. Only a non-null SignShareBean reaches showThreeDataInfo.
         // onError dismisses an indicator this method never shows.
         OkGo.<SignShareBean>get(UrlUtils.SignInShare)
                 .headers("Access-Token",view.loadUserToken())
                 .headers("Access-Value",view.loadId())
                 .execute(new JsonCallback<SignShareBean>() {
                     @Override
                     public void onSuccess(Response<SignShareBean> response) {
                         if(response!=null){
                             SignShareBean bean = response.body();
                             if(bean!=null){
                                 view.showThreeDataInfo(bean);
                             }
                         }

                     }

                     @Override
                     public void onError(Response<SignShareBean> response) {
                         super.onError(response);
                         view.dismissLoading();
                     }
                 });
    }

    public void JoinScheduleSetting(String param){
         // Posts the caller's JSON and hands the raw reply text to showThreeDataInfo, the same
         // method that receives the share bean and the save reply.
         OkGo.<String>post(UrlUtils.JoinScheduleSetting)
                 .headers("Access-Token",view.loadUserToken())
                 .headers("Access-Value",view.loadId())
                 .upJson(param)
                 .execute(new JsonCallback<String>() {
                     @Override
                     public void onSuccess(Response<String> response) {
                          if(response!=null){
                              String data = response.body();
                              view.showThreeDataInfo(data);
                          }
                     }

                     @Override
                     public void onError(Response<String> response) {
                         super.onError(response);
                         view.dismissLoading();
                     }
                 });
    }


    public void GetStudyScheduleSetting(String param){
        // Posts the caller's JSON and feeds showDataInfo, the same target as loadData, so the view
        // handles both replies in one place. A null bean is dropped here, whereas loadData passes
        // it on.
        OkGo.<SelectionRatioBean>post(UrlUtils.GetStudyScheduleSetting)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .upJson(param)
                .execute(new JsonCallback<SelectionRatioBean>() {
                    @Override
                    public void onSuccess(Response<SelectionRatioBean> response) {
                        if(response!=null){
                            SelectionRatioBean bean = response.body();
                            if(bean!=null){
                                view.showDataInfo(bean);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<SelectionRatioBean> response) {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });

    }

    public void SaveStudyScheduleSetting(String param){
        // Posts the caller's JSON. Its reply shares showThreeDataInfo with JoinScheduleSetting, so
        // the call alone does not tell the view which request answered.
        OkGo.<String>post(UrlUtils.SaveStudyScheduleSetting)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .upJson(param)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(response!=null){
                            String data = response.body();
                            view.showThreeDataInfo(data);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }


    public void GetStudentBookInfo(String param){
        // The URL is built the same way as in loadData. For example, param "7" yields the
        // GetStudentBookInfo URL followed by ?bookId=7, again without encoding.
        OkGo.<GetStudentBookInfoBean>get(UrlUtils.GetStudentBookInfo+'?'+"bookId"+'='+param)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .execute(new JsonCallback<GetStudentBookInfoBean>() {
                    @Override
                    public void onSuccess(Response<GetStudentBookInfoBean> response) {
                        if(response!=null){
                            GetStudentBookInfoBean bean = response.body();
                            // The body is not null-checked before showFourDataInfo.
                            view.showFourDataInfo(bean);
                        }
                    }

                    @Override
                    public void onError(Response<GetStudentBookInfoBean> response) {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }

    public void StudyWeChatSetting(){
         // Sends no body or query, so the result does not depend on any book. It is the only
         // request routed to showFiveDataInfo.
         OkGo.<StudyWeChatSettingBean>get(UrlUtils.StudyWeChatSetting)
                 .headers("Access-Token",view.loadUserToken())
                 .headers("Access-Value",view.loadId())
                 .execute(new JsonCallback<StudyWeChatSettingBean>() {
                     @Override
                     public void onSuccess(Response<StudyWeChatSettingBean> response) {
                         if(response!=null){
                             StudyWeChatSettingBean bean = response.body();
                              view.showFiveDataInfo(bean);
                         }
                     }

                     @Override
                     public void onError(Response<StudyWeChatSettingBean> response) {
                         super.onError(response);
                         view.dismissLoading();
                     }
                 });
    }
}
