/*
 * Fetches one page of the ranking list for a DataContract view, choosing the overall or weekly
 * endpoint by the type given at construction. The constructor registers itself through
 * view.setPresenter, which is how the fragment gets its presenter. Each request is a JSON POST
 * with the view's token and id as headers, and the parsed LeaderBroardBean goes to showDataInfo,
 * which handles paging. Unlike the other presenters here it never calls showLoading or
 * dismissLoading.
 */
package com.caldevia.word.battle.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.word.battle.base.DataContract;
import com.caldevia.word.battle.bean.LeaderBroardBean;
import com.caldevia.word.battle.utils.JsonCallback;
import com.caldevia.word.battle.utils.UrlUtils;

public class LeaderBroardPresenter implements DataContract.Presenter {
    private DataContract.View view;
    private Context context;
    private int type;

    //构造函数
    public LeaderBroardPresenter(DataContract.View view, Context context, int type) {
        this.view = view;
        this.context = context;
        this.type = type;
        view.setPresenter(this);
    }

    @Override
    public void start(String parameterMap) {
        loadData(parameterMap);
    }

    @Override
    public void loadData(String parameterMap) {
        // Type 2 selects the overall ranking; any other value, including the default 1, uses the
        // weekly one.
        String getRankList = type == 2 ? UrlUtils.GetRanking : UrlUtils.GetWeekRanking;
        OkGo.<LeaderBroardBean>post(getRankList)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(parameterMap)
                .execute(new JsonCallback<LeaderBroardBean>() {
                    @Override
                    public void onSuccess(Response<LeaderBroardBean> response) {
                        if(response!=null){
                            LeaderBroardBean global = response.body();
                            view.showDataInfo(global);
                        }
                    }
                    @Override
                    public void onError(Response<LeaderBroardBean> response) {
                        // Failures are not passed on, so showDataInfo is not called.
                        super.onError(response);
                    }
                });

    }
}
