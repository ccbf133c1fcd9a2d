/*
 * Fetches a practice question set by posting a caller-built JSON string and passing the parsed
 * ListenPracticeItemBean to the view's showDataInfo. start and loadData do the same thing, and
 * each call reads the view's token and id into the headers at that moment.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.ListenPracticeItemBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

/**
 * 刷题练习的结合 Presenter
 */
public class BrushReadingItemPresenter implements DataContract.Presenter {
    private DataContract.View view;
    private Context context;

    public BrushReadingItemPresenter(DataContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void loadData(String params) {

        // params goes out as the JSON body through upJson, so it must already be serialized JSON.
        PostRequest<ListenPracticeItemBean> bean = OkGo.<ListenPracticeItemBean>post(UrlUtil.GetQuestionReids_Url)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(params);
        bean

                .execute(new JsonCallback<ListenPracticeItemBean>() {
                    @Override
                    public void onSuccess(Response<ListenPracticeItemBean> response) {
                        // Both a null response and a null body are skipped, so the view is called
                        // only with a real bean. onError only delegates to JsonCallback, so the
                        // view gets no callback from this presenter on failure.
                        if (response != null) {
                            ListenPracticeItemBean data = response.body();
                            if (data != null) {
                                view.showDataInfo(data);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ListenPracticeItemBean> response) {
                        super.onError(response);

                    }
                });
    }

    @Override
    public void start(String params) {
        loadData(params);
    }
}
