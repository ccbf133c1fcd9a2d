/*
 * Loads a word-practice question by posting a JSON request, and shows it in the bound view when
 * the server reports success. The constructor binds the presenter to the view, and start forwards
 * to loadData.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.WordPracticeItemBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class WordPracticeItemPresenter implements DataContract.Presenter {

    private DataContract.View view;

    private Context context;

    public WordPracticeItemPresenter(DataContract.View view, Context context){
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
        // Sends args as the JSON body with the token and id headers; this method neither shows nor
        // dismisses the loading indicator.
        OkGo.<WordPracticeItemBean>post(UrlUtil.GetQuestionReids_Url)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(args)
                .execute(new JsonCallback<WordPracticeItemBean>() {
                    @Override
                    public void onSuccess(Response<WordPracticeItemBean> response) {
                        if (response!=null){
                            WordPracticeItemBean body = response.body();
                            // Status 1 is the only value that reaches showDataInfo. Other statuses
                            // and errors leave the view without a callback.
                            if (body.getStatus()==1){
                                view.showDataInfo(body);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<WordPracticeItemBean> response) {
                        super.onError(response);
                    }
                });
    }
}
