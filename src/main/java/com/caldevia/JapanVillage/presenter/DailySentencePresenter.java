/*
 * Posts the caller's JSON string as the request body to the daily-sentence list endpoint through
 * OkGo, without token headers, and expects a LzyResponse that wraps a DataBean.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.DataBean;
import com.caldevia.JapanVillage.bean.LzyResponse;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;

public class DailySentencePresenter implements DataContract.Presenter {
    private DataContract.View view;
    private Context context;

    public DailySentencePresenter(DataContract.View view, Context context) {
        this.view = view;
        this.context = context;
        // Registers with the view at construction, so the view can reach this presenter through
        // the DataContract.Presenter interface.
        view.setPresenter(this);
    }

    @Override
    public void start(String json) {
        // start and loadData take the same JSON string; start just forwards it.
        loadData(json);
    }

    @Override
    public void loadData(String json) {
        //获取展示日语句子列表接口
        OkGo.<LzyResponse<DataBean>>post("https://www.caldevia.com/rbg/api/DailySentence/GetDaiySentenceList")
                .upJson(json)
                .execute(new JsonCallback<LzyResponse<DataBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<DataBean>> response) {
                        LzyResponse<DataBean> body = response.body();
                    }
                });
    }
}
