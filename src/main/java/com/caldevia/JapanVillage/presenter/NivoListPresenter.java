/*
 * Loads the selected-article list for a DataContract view. It chooses between an anonymous POST
 * and an authenticated POST depending on whether the view currently has a user token. Both
 * branches send info as the JSON body to the same UrlUtil endpoint, and both pass the parsed
 * NivoListBean to showDataInfo only when its status is 1.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.NivoListBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class NivoListPresenter implements DataContract.Presenter {
    private DataContract.View view;
    private Context context;

    public NivoListPresenter(DataContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }



    /**
     * start simply forwards to loadData, so the token check happens each time the presenter
     * starts.
     */
    @Override
    public void start(String datainfo) {
        loadData(datainfo);
    }

    @Override
    public void loadData(String info) {
        String getSelectedArticleAPP_URL = UrlUtil.getSelectedArticleAPP_URL;
        // TextUtils.isEmpty treats null and "" alike. Either one sends the request without
        // Access-Token and Access-Value, so signed-out users still get the list. Any non-empty
        // token adds both headers, and loadId is read at that moment.
        if (TextUtils.isEmpty(view.loadUserToken())){
            PostRequest<NivoListBean> request = OkGo.<NivoListBean>post(getSelectedArticleAPP_URL)

                    .headers("Content-Type", "application/json")
                    .upJson(info);
            request.execute(new JsonCallback<NivoListBean>() {
                @Override
                public void onSuccess(Response<NivoListBean> response) {

                    NivoListBean body = response.body();
                    // Any status other than 1 is dropped: the view receives no callback and no
                    // error, and the loading state is never touched.
                    if (body.getStatus()==1){
                        view.showDataInfo(body);
                    }
                }

                @Override
                public void onError(Response<NivoListBean> response) {
                    super.onError(response);
                }
            });
        }else {
            PostRequest<NivoListBean> request = OkGo.<NivoListBean>post(getSelectedArticleAPP_URL)
                    .headers("Access-Token", view.loadUserToken())
                    .headers("Access-Value", view.loadId())
                    .headers("Content-Type", "application/json")
                    .upJson(info);
            request.execute(new JsonCallback<NivoListBean>() {
                @Override
                public void onSuccess(Response<NivoListBean> response) {

                    NivoListBean body = response.body();
                    if (body.getStatus()==1){
                        view.showDataInfo(body);
                    }
                }

                @Override
                public void onError(Response<NivoListBean> response) {
                    super.onError(response);
                }
            });

        }




    }
}
