/*
 * Loads the person class list by posting a JSON body and passes a PersonListBean to the view when
 * its status is 1. loadData chooses between two requests to the same endpoint. With no user token
 * it sends only a Content-Type header. Otherwise it also adds Access-Token and Access-Value from
 * the view. Both branches use the same body and the same success handling, and start simply
 * delegates to loadData.
 */
package com.caldevia.JapanVillage.presenter.newhome;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.fifty.tone.model.bean.newhome.PersonListBean;

public class PersonClassListPresenter implements DataContract.Presenter {
    private DataContract.View view;
    private Context context;
    /**
     * Registers itself with the view while being built, so the view can trigger start once it
     * holds the presenter.
     */
    public PersonClassListPresenter(DataContract.View view, Context context) {
        this.view = view;
        this.context=context;
        view.setPresenter(this);
    }

    @Override
    public void start(String map) {
        loadData(map);
    }

    @Override
    public void loadData(String map) {
        String getPersonClassList_URL = UrlUtil.getPersonClassList_URL;
        // TextUtils.isEmpty treats a null token the same as an empty one, so either sends the
        // request without authentication headers.
        if(TextUtils.isEmpty(view.loadUserToken())){
            PostRequest<PersonListBean> size = OkGo.<PersonListBean>post(getPersonClassList_URL)
                    .headers("Content-Type", "application/json");
            PostRequest<PersonListBean> upJson = size.upJson(map);
            upJson.execute(new JsonCallback<PersonListBean>() {
                @Override
                public void onSuccess(Response<PersonListBean> response) {
                    PersonListBean body = response.body();
                    int status = body.getStatus();
                    // Any status other than 1 is dropped silently, and onError only defers to the
                    // JsonCallback superclass, so the view sees nothing in those cases.
                    if (status == 1) {
                        view.showDataInfo(body);
                    }
                }
                @Override
                public void onError(Response<PersonListBean> response) {
                    super.onError(response);
                }
            });

        }else{
             // The authenticated request carries the same Content-Type and body as the anonymous
             // one; it differs only by the two headers read from the view.
             PostRequest<PersonListBean> size = OkGo.<PersonListBean>post(getPersonClassList_URL)
                            .headers("Access-Token", view.loadUserToken())
                            .headers("Access-Value", view.loadId())
                             .headers("Content-Type", "application/json");
             PostRequest<PersonListBean> upJson = size.upJson(map);
            upJson.execute(new JsonCallback<PersonListBean>() {
                @Override
                public void onSuccess(Response<PersonListBean> response) {
                    PersonListBean body = response.body();
                    int status = body.getStatus();
                    if (status == 1) {
                        view.showDataInfo(body);
                    }
                }
                @Override
                public void onError(Response<PersonListBean> response) {
                    super.onError(response);
                }
            });

        }


    }
}
