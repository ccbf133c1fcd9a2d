/*
 * Posts a caller-built JSON body to the student evaluation detail endpoint and passes the parsed
 * StudentEvaluationBean to the DataContract view. JsonCallback turns the answer into the bean.
 * showDataInfo runs only when both the response and its body are non-null. No loading state is
 * shown. A failure goes only to the base onError and is not passed to the view.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.StudentEvaluationBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

/**
 * desc : 学生评价详情Presenter
 */
public class StudentEvaluationPresenter implements DataContract.Presenter {

    private DataContract.View view;
    private Context context;

    public StudentEvaluationPresenter(DataContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String json) {
        loadData(json);
    }

    @Override
    public void loadData(String json) {
        // The json argument is sent as the body unchanged, so the caller builds the whole request
        // payload.
        PostRequest request = OkGo.<StudentEvaluationBean>post(UrlUtil.EvaluateByStudentDetail)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(json);
        request.execute(new JsonCallback<StudentEvaluationBean>() {
            @Override
            public void onSuccess(Response<StudentEvaluationBean> response) {
                if (response!=null){
                    StudentEvaluationBean bean = response.body();
                    // This check means showDataInfo never receives null.
                    if (bean!=null){
                        view.showDataInfo(bean);
                    }
                }
            }

            @Override
            public void onError(Response<StudentEvaluationBean> response) {
                // Only the base handling runs on failure, and no view method is called.
                super.onError(response);
            }
        });
    }
}
