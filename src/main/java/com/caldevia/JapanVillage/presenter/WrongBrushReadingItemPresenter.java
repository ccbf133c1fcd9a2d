/*
 * Loads a question-answer record from GetQuestionAnsById_Url using a JSON request, and shows it in
 * the bound view when the status is 1. The constructor binds the presenter to the view, and start
 * forwards to loadData with the caller's JSON string.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.WrongListenPracticeItemBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class WrongBrushReadingItemPresenter implements DataContract.Presenter {

    private DataContract.View view;

    private Context context;

    public WrongBrushReadingItemPresenter(DataContract.View view, Context context){
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String args) {
        loadData(args);
    }

    @Override
    public void loadData(String args) {
        // JsonCallback decodes the response into WrongListenPracticeItemBean; args is posted as
        // the body with the token and id headers.
        OkGo.<WrongListenPracticeItemBean>post(UrlUtil.GetQuestionAnsById_Url)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(args)
                .execute(new JsonCallback<WrongListenPracticeItemBean>() {
                    @Override
                    public void onSuccess(Response<WrongListenPracticeItemBean> response) {
                        if (response != null){
                            WrongListenPracticeItemBean body = response.body();
                            // On success the loading indicator is left untouched, whereas onError
                            // dismisses it. A status other than 1 produces no view callback and
                            // leaves any loading state as it was.
                            if (body.getStatus()==1){
                                view.showDataInfo(body);
                            }

                        }
                    }

                    @Override
                    public void onError(Response<WrongListenPracticeItemBean> response) {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }
}
