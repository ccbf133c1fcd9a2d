/*
 * Fetches and saves a user's study settings and fetches a WeChat study setting, handing each reply
 * to a DataThreeContract view. Every request is an OkGo HTTP call that sends the view's token and
 * id as the Access-Token and Access-Value headers, so the view must be able to supply both before
 * any method here runs. loadData sends its result to showDataInfo, SaveStudySetting to
 * showTwoDataInfo and StudyWeChatSetting to showThreeDataInfo. Because each reply has its own
 * display slot, the view can tell the three replies apart even though they arrive asynchronously
 * and in any order.
 */
package com.caldevia.word.scene.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.word.scene.base.DataThreeContract;
import com.caldevia.word.scene.bean.StudySetBean;
import com.caldevia.word.scene.bean.StudyWeChatSettingBean;
import com.caldevia.word.scene.utils.JsonCallback;
import com.caldevia.word.scene.utils.UrlUtils;

public class StudySetPresenter implements DataThreeContract.Presenter {
    private DataThreeContract.View view;
    private Context context;
    /**
     * The constructor registers this presenter with the view at once, so the view holds the
     * presenter as soon as it is created and can call start or the other request methods.
     */
    public StudySetPresenter(DataThreeContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String parameterMap) {
        loadData(parameterMap);
    }

    @Override
    public void loadData(String parameterMap) {
        // The indicator is shown before the request goes out and closed in both callbacks, so it
        // goes away whether the call succeeds or fails.
        view.showLoading();
        OkGo.<StudySetBean>get(UrlUtils.StudySetting)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .execute(new JsonCallback<StudySetBean>() {
                    @Override
                    public void onSuccess(Response<StudySetBean> response) {
                        // Dismissal comes before the null check, so a null response still clears
                        // the indicator, but nothing reaches showDataInfo.
                        view.dismissLoading();
                        if (response!=null) {
                            StudySetBean studySetBean = response.body();
                            view.showDataInfo(studySetBean);
                        }
                    }

                    @Override
                    public void onError(Response<StudySetBean> response) {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }
    public void SaveStudySetting(String json) {
        view.showLoading();
        // The caller's json string is posted unchanged as the request body; this method does not
        // inspect its shape.
        OkGo.<String>post(UrlUtils.SaveStudySetting)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(json)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        view.dismissLoading();
                        if (response!=null) {
                            String saveStudy = response.body();
                            // The save reply is passed on as raw text without parsing, in a
                            // different slot from the parsed StudySetBean that loadData delivers.
                            view.showTwoDataInfo(saveStudy);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }

    public void StudyWeChatSetting() {
        // No loading indicator is raised before this GET. The StudyWeChatSettingBean body reaches
        // showThreeDataInfo only when the response is non-null.
        OkGo.<StudyWeChatSettingBean>get(UrlUtils.StudyWeChatSetting)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .execute(new JsonCallback<StudyWeChatSettingBean>() {
                    @Override
                    public void onSuccess(Response<StudyWeChatSettingBean> response) {
                        if (response!=null){
                            StudyWeChatSettingBean settingBean = response.body();
                            view.showThreeDataInfo(settingBean);
                        }
                    }

                    @Override
                    public void onError(Response<StudyWeChatSettingBean> response) {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }
}
