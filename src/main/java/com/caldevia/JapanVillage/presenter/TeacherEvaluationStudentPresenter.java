/*
 * Posts caller-supplied JSON to the teacher evaluation detail endpoint with the user's token and
 * id, and passes the TeacherEvaluationStudentBean that JsonCallback parses to the DataContract
 * view. The bean is forwarded only when both the response and its body are non-null. Errors go
 * only to the base onError. The constructor registers this presenter with the view.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.TeacherEvaluationStudentBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

/**
 * desc : 教师评价学生Presenter
 */
public class TeacherEvaluationStudentPresenter implements DataContract.Presenter {

    private DataContract.View view;
    private Context context;

    public TeacherEvaluationStudentPresenter(DataContract.View view, Context context) {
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
        // The body is the caller's json string as given, sent with the two auth headers and a JSON
        // Content-Type.
        PostRequest request = OkGo.<TeacherEvaluationStudentBean>post(UrlUtil.EvaluateByTeacherDetail)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(json);
        request.execute(new JsonCallback<TeacherEvaluationStudentBean>() {
            @Override
            public void onSuccess(Response<TeacherEvaluationStudentBean> response) {
                if (response!=null){
                    TeacherEvaluationStudentBean bean = response.body();
                    // A null body is dropped here, so showDataInfo is only ever given a parsed
                    // bean.
                    if (bean!=null){
                        view.showDataInfo(bean);
                    }
                }
            }

            @Override
            public void onError(Response<TeacherEvaluationStudentBean> response) {
                // No view method is called on failure.
                super.onError(response);
            }
        });
    }
}
