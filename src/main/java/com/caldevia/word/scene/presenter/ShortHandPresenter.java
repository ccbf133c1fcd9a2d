/*
 * Loads a study page, a sign-in result, share data and more books for a DataFourContract view.
 * Each request goes through OkGo with the same two headers read from the view, and each reply
 * lands in its own numbered show method, from showDataInfo to showFourDataInfo. Three of the four
 * requests show the loading indicator; the sign-in request runs without it and tells the view
 * nothing on failure. Except in loadData, a null body is dropped rather than passed on.
 */
package com.caldevia.word.scene.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.word.scene.base.DataFourContract;
import com.caldevia.word.scene.bean.ShortHandBean;
import com.caldevia.word.scene.bean.ShortHandPopBean;
import com.caldevia.word.scene.bean.SignInBean;
import com.caldevia.word.scene.bean.SignShareBean;
import com.caldevia.word.scene.utils.JsonCallback;
import com.caldevia.word.scene.utils.UrlUtils;

public class ShortHandPresenter implements DataFourContract.Presenter {
    private DataFourContract.View view;
    private Context context;

    public ShortHandPresenter(DataFourContract.View view, Context context) {
        this.view = view;
        this.context = context;
        this.view.setPresenter(this);
    }

    @Override
    public void start(String param) {
        // start's param reaches loadData, which never sends it.
        loadData(param);
    }

    @Override
    public void loadData(String param) {
         view.showLoading();
         // A GET with no query or body, so every call fetches the same page for the user the
         // headers identify.
         OkGo.<ShortHandBean>get(UrlUtils.GetAppWordStudyPage)
                 .headers("Access-Token",view.loadUserToken())
                 .headers("Access-Value",view.loadId())
                 .execute(new JsonCallback<ShortHandBean>() {
                     @Override
                     public void onSuccess(Response<ShortHandBean> response) {
                         // The indicator is dismissed before the bean is delivered, so the view's
                         // handler runs with it already gone.
                         view.dismissLoading();
                         if(response!=null){
                             ShortHandBean bean = response.body();
                             // The body is passed on unchecked, so showDataInfo can receive null.
                             view.showDataInfo(bean);
                         }
                     }

                     @Override
                     public void onError(Response<ShortHandBean> response) {
                         super.onError(response);
                         view.dismissLoading();
                     }
                 });
    }

    public void getSignIn(){
         // No indicator is shown or dismissed here. On failure only the base JsonCallback handling
         // runs, and the view receives no call.
         OkGo.<SignInBean>get(UrlUtils.SignIn)
                 .headers("Access-Token",view.loadUserToken())
                 .headers("Access-Value",view.loadId())
                 .execute(new JsonCallback<SignInBean>() {
                     @Override
                     public void onSuccess(Response<SignInBean> response) {
                         if(response!=null){
                             SignInBean bean = response.body();
                             // A null body is dropped, so showTwoDataInfo only ever sees a real
                             // SignInBean.
                             if(bean!=null){
                                 view.showTwoDataInfo(bean);
                             }
                         }
                     }

                     @Override
                     public void onError(Response<SignInBean> response) {
                         super.onError(response);
                     }
                 });
    }

    public void getSignInShare(){
         // The indicator started here is dismissed in onError and when no body arrives; a body
         // leaves it up for the view to handle.
         view.showLoading();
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
                                 // Without this return, the indicator would close right after the
                                 // share data is handed over.
                                 return;
                             }
                         }
                         view.dismissLoading();
                     }

                     @Override
                     public void onError(Response<SignShareBean> response) {
                         super.onError(response);
                         view.dismissLoading();
                     }
                 });
    }

    public void GetMoreBook(String param){
         // Loading is dismissed first in both callbacks, as in loadData; param is posted as the
         // JSON body.
         view.showLoading();
         OkGo.<ShortHandPopBean>post(UrlUtils.GetMoreBook)
                 .headers("Access-Token",view.loadUserToken())
                 .headers("Access-Value",view.loadId())
                 .upJson(param)
                 .execute(new JsonCallback<ShortHandPopBean>() {
                     @Override
                     public void onSuccess(Response<ShortHandPopBean> response) {
                         view.dismissLoading();
                         if(response!=null){
                             ShortHandPopBean bean = response.body();
                             if(bean!=null){
                                 // A null body is dropped after dismissal, so the view gets no
                                 // call for an empty reply.
                                 view.showFourDataInfo(bean);
                             }
                         }
                     }

                     @Override
                     public void onError(Response<ShortHandPopBean> response) {
                         super.onError(response);
                         view.dismissLoading();
                     }
                 });
    }
}
