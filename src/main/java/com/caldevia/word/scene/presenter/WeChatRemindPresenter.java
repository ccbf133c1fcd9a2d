/*
 * Loads a WeChat reply-message text and a WeChat bind status as plain strings and passes each one
 * to a DataTwoContract view. Both are GET requests that carry the view's token and id as the
 * Access-Token and Access-Value headers. loadData's reply goes to showDataInfo and
 * GetIsBindWechat's reply goes to showTwoDataInfo, so the view can tell the two strings apart by
 * which method receives them.
 */
package com.caldevia.word.scene.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.word.scene.base.DataTwoContract;
import com.caldevia.word.scene.utils.JsonCallback;
import com.caldevia.word.scene.utils.UrlUtils;

public class WeChatRemindPresenter implements DataTwoContract.Presenter {
    private DataTwoContract.View view;
    private Context context;
    /**
     * The constructor registers this presenter with the view, so the view holds it from the start.
     */
    public WeChatRemindPresenter(DataTwoContract.View view, Context context) {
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
        // The indicator shown here is closed by whichever callback fires.
        view.showLoading();
        OkGo.<String>get(UrlUtils.GetWechatReplyMsgInfo)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        view.dismissLoading();
                        // The body is handed over as a string without parsing, so any
                        // interpretation of it is left to the view.
                        String msgInfo = response.body();
                        view.showDataInfo(msgInfo);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }

    public void GetIsBindWechat() {
        OkGo.<String>get(UrlUtils.GetIsBindWechat)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        view.dismissLoading();
                        String isBind = response.body();
                        view.showTwoDataInfo(isBind);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }
}
