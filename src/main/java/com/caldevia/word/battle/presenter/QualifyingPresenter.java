/*
 * Fetches the player's own battle profile. loadData posts the given JSON with token and id headers
 * taken from the view. It then passes the reply body unparsed to showDataInfo, or calls errorView
 * when the request fails. The constructor registers this presenter with the view, so the view
 * already holds it before start is called.
 */
package com.caldevia.word.battle.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.word.battle.base.DataContract;
import com.caldevia.word.battle.utils.JsonCallback;
import com.caldevia.word.battle.utils.UrlUtils;

/**
 * 排位对战：本人对战信息（Data 的 ImgUrl、NickName、RankName、IpInfo、CueCardNum），原文交给 showDataInfo
 */
public class QualifyingPresenter implements DataContract.Presenter {
    private DataContract.View view;
    private Context context;

    public QualifyingPresenter(DataContract.View view, Context context) {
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
        String url = UrlUtils.GetFightUserInfo;
        // Headers are read at send time, so the current login is used even if it changed after
        // construction.
        OkGo.<String>post(url)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(parameterMap)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // No parsing happens here; the view must read Status and Data from the
                        // text itself.
                        view.showDataInfo(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The parent callback's error handling runs first, then the view shows its
                        // error state.
                        super.onError(response);
                        view.errorView();
                    }
                });
    }
}
