/*
 * Backs the class pop-up and its timed course-grabbing list. One call lists the classes the user
 * can choose, one lists orderable courses for a class, and one submits a booking. Results go to
 * showDataInfo, showTwoDataInfo and showThreeDataInfo respectively. Each request reads the token
 * and id from the view when it is built; no other state is kept between calls.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.ClassBatchBookListBean;
import com.caldevia.JapanVillage.bean.ClassBatchBookPopBean;
import com.caldevia.JapanVillage.contract.DataThreeContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

/**
 * 课程选择界面下面的 弹框
 */
public class ClassBatchBookingPresenter implements DataThreeContract.Presenter
{

    private DataThreeContract.View view;

    private Context context;

    public ClassBatchBookingPresenter(DataThreeContract.View view, Context context)
    {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    /**
     * 课表上方的 选择班级的接口 拥有当前用户全部可选班级的请求
     *
     * @param params
     */
    @Override
    public void loadData(String params)
    {
        // params is not attached, so the class list depends only on the user identified by the two
        // headers.
        PostRequest<ClassBatchBookPopBean> bean = OkGo.<ClassBatchBookPopBean>post(UrlUtil.GetGrammarClassList)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId());
        bean
                .execute(new JsonCallback<ClassBatchBookPopBean>()
                {
                    @Override
                    public void onSuccess(Response<ClassBatchBookPopBean> response)
                    {
                        if (response != null)
                        {
                            ClassBatchBookPopBean data = response.body();
                            // Forwarded without a null check, so showDataInfo may receive null.
                            view.showDataInfo(data);
                        }
                    }

                    @Override
                    public void onError(Response<ClassBatchBookPopBean> response)
                    {
                        super.onError(response);
                    }
                });
    }

    /**
     * 班级定时抢课课程列表
     *
     * @param params 班级id
     */
    public void GetGrammarCourseOrderList(String params)
    {
        // This is the only method in this class that shows the loading indicator; both of its
        // callbacks dismiss it.
        view.showLoading();
        PostRequest<ClassBatchBookListBean> bean = OkGo.<ClassBatchBookListBean>post(UrlUtil.GetGrammarCourseOrderList)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(params);
        bean
                .execute(new JsonCallback<ClassBatchBookListBean>()
                {
                    @Override
                    public void onSuccess(Response<ClassBatchBookListBean> response)
                    {
                        if (response != null)
                        {
                            ClassBatchBookListBean data = response.body();
                            // The view receives the list before the indicator is dismissed, so the
                            // list is in place when the indicator goes away.
                            view.showTwoDataInfo(data);
                            view.dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Response<ClassBatchBookListBean> response)
                    {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }

    public void AddOrderGrammarCourseRecord(String params)
    {
        // The raw reply string goes to showThreeDataInfo unparsed, and no loading indicator is
        // involved in this call.
        PostRequest<String> bean = OkGo.<String>post(UrlUtil.AddOrderGrammarCourseRecord)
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

    @Override
    public void start(String params)
    {
        // Calling start reloads the class list; the params it passes on are not sent by loadData.
        loadData(params);
    }
}
