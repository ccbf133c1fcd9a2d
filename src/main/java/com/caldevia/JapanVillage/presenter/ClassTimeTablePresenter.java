/*
 * Handles the daily timetable of grammar classes: loading the course list, asking whether the user
 * has joined a class type, joining a class and leaving one. Each request posts a caller-built JSON
 * string with the view's token and id as headers. The list goes to showDataInfo, and the three
 * string replies go to showTwoDataInfo, showThreeDataInfo and showFourDataInfo. Only the leave
 * action shows and dismisses the loading indicator; the other calls run without one.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.ClassTimeTableListBean;
import com.caldevia.JapanVillage.contract.DataFourContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

/**
 * 语法大课中 日常课表
 */
public class ClassTimeTablePresenter implements DataFourContract.Presenter
{
    private Context context;
    /**
     * Source of the header values and receiver of every result in this class.
     */
    private DataFourContract.View view;

    public ClassTimeTablePresenter(DataFourContract.View view, Context context)
    {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    /**
     * 获取课表列表
     *
     * @param params id
     */
    @Override
    public void loadData(String params)
    {
        // start also calls this, so start(params) loads the same list.
        PostRequest<ClassTimeTableListBean> bean = OkGo.<ClassTimeTableListBean>post(UrlUtil.GetGrammarClassCourseList)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(params);
        bean
                .execute(new JsonCallback<ClassTimeTableListBean>()
                {
                    @Override
                    public void onSuccess(Response<ClassTimeTableListBean> response)
                    {
                        if (response != null)
                        {
                            ClassTimeTableListBean data = response.body();
                            // Forwarded without a null check, so showDataInfo may receive null
                            // when nothing could be parsed.
                            view.showDataInfo(data);
                        }
                    }

                    @Override
                    public void onError(Response<ClassTimeTableListBean> response)
                    {
                        super.onError(response);
                    }
                });
    }

    public void GetIsJoinClassType(String params)
    {
        // The join status comes back as a raw string and is handed to showTwoDataInfo for the view
        // to interpret.
        PostRequest<String> bean = OkGo.<String>post(UrlUtil.GetIsJoinClassType)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(params);
        bean
                .execute(new JsonCallback<String>()
                {
                    @Override
                    public void onSuccess(Response<String> response)
                    {
                        if (response != null)
                        {
                            String data = response.body();
                            view.showTwoDataInfo(data);
                        }
                    }

                    @Override
                    public void onError(Response<String> response)
                    {
                        super.onError(response);
                    }
                });
    }

    /**
     * 课程选择界面的 班级列表中的选择图标实际操作接口
     *
     * @param params
     */
    public void AddGrammarClassStudent(String params)
    {
        // The reply to joining is passed unparsed to showThreeDataInfo. Nothing here reloads the
        // timetable afterwards, so any refresh after joining has to be started by the view.
        PostRequest<String> bean = OkGo.<String>post(UrlUtil.AddGrammarClassStudent)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(params);
        bean
                .execute(new JsonCallback<String>()
                {
                    @Override
                    public void onSuccess(Response<String> response)
                    {
                        if (response != null)
                        {
                            String data = response.body();

                            view.showThreeDataInfo(data);
                        }
                    }

                    @Override
                    public void onError(Response<String> response)
                    {
                        super.onError(response);
                    }
                });
    }

    /**
     * 课表上的退班操作
     *
     * @param params
     */
    public void SignOutGrammarClassStudent(String params)
    {
        // Shown before the request is built; both callbacks dismiss it.
        view.showLoading();
        PostRequest<String> bean = OkGo.<String>post(UrlUtil.SignOutGrammarClassStudent)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(params);
        bean
                .execute(new JsonCallback<String>()
                {
                    @Override
                    public void onSuccess(Response<String> response)
                    {
                        if (response != null)
                        {
                            String data = response.body();

                            // The view gets the raw reply before the indicator closes, so it can
                            // act on the result while the indicator is still up.
                            view.showFourDataInfo(data);
                            view.dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Response<String> response)
                    {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }

    @Override
    public void start(String params)
    {
        loadData(params);
    }
}
