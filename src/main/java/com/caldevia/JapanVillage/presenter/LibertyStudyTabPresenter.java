/*
 * Loads the data for a free-study tab from a single endpoint and passes the parsed
 * LibertyStudyTabBean to the view. The POST carries no auth headers and no JSON body.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.LibertyStudyTabBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class LibertyStudyTabPresenter implements DataContract.Presenter {
    private Context context;
    private DataContract.View view;

    /**
     * The constructor registers the presenter with the view after storing the fields.
     */
    public LibertyStudyTabPresenter(DataContract.View view, Context context){
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String title) {loadData(title);}

    @Override
    public void loadData(String title) {
        // The request has no Access-Token or Access-Value header, so it goes out the same way
        // whether or not a user is logged in.
        OkGo.<LibertyStudyTabBean>post(UrlUtil.FreeStudyBannerLink_Url)
                .execute(new JsonCallback<LibertyStudyTabBean>() {
                    @Override
                    public void onSuccess(Response<LibertyStudyTabBean> response) {
                        // The guard covers only the Response object, so a null body is still
                        // passed to showDataInfo.
                        if(response != null){
                            LibertyStudyTabBean libertyStudyTabBean = response.body();
                            view.showDataInfo(libertyStudyTabBean);
                        }
                    }

                    @Override
                    public void onError(Response<LibertyStudyTabBean> response) {
                        // Errors go only to JsonCallback's default handling, and the view is not
                        // notified.
                        super.onError(response);
                    }
                });
    }
}
