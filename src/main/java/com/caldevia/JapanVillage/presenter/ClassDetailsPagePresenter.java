/*
 * Serves the course detail page for two kinds of lesson, chosen by the lessonTypeId given to the
 * constructor. It also handles teacher lookups, the book-now action and a click-position report.
 * Requests carry the view's token and id as headers, and each kind of result goes to a numbered
 * view slot. The type-6 detail goes to showDataInfo, teacher detail to showTwoDataInfo, the other
 * detail type to showThreeDataInfo, the teacher list to showFourDataInfo and a successful booking
 * to showFiveDataInfo. Only loadData shows the loading indicator, but loadData, setTeacher and
 * getTeacherAndEvaList all dismiss it in their callbacks. As a result, a teacher request that
 * finishes first can hide the indicator started for the detail request.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.ClassDetailsPageBean;
import com.caldevia.JapanVillage.bean.CourseappTiYanKeYuYueBean;
import com.caldevia.JapanVillage.bean.Get1v1CourseIndexBean;
import com.caldevia.JapanVillage.bean.GetTeacherAndEvaListBean;
import com.caldevia.JapanVillage.bean.TeacherDetailBean;
import com.caldevia.JapanVillage.contract.DataFiveContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

import es.dmoral.toasty.Toasty;

/**
 * 语法大课  1vs1大课  详情  Presenter
 */
public class ClassDetailsPagePresenter implements DataFiveContract.Presenter
{
    private DataFiveContract.View view;

    private Context context;
    /**
     * Fixed for the presenter's lifetime; every loadData call compares it with 6 to pick the
     * endpoint, the bean type and the view slot.
     */
    private int lessonTypeId;

    public ClassDetailsPagePresenter(DataFiveContract.View view, Context context, int lessonTypeId)
    {
        this.view = view;
        this.context = context;
        this.lessonTypeId = lessonTypeId;
        view.setPresenter(this);
    }

    @Override
    public void loadData(String params)
    {
        // Shown before the branch so both lesson types get the indicator; each branch's callbacks
        // dismiss it.
        view.showLoading();
        // For example, lessonTypeId 6 posts to the grammar course index and yields a
        // ClassDetailsPageBean in showDataInfo. A value of 0, 1 or any other posts to the 1v1
        // index and yields a Get1v1CourseIndexBean in showThreeDataInfo.
        if (lessonTypeId == 6)
        {
            PostRequest<ClassDetailsPageBean> bean = OkGo.<ClassDetailsPageBean>post(UrlUtil.GetGrammarCourseIndex_Url)
                    .headers("Access-Token", view.loadUserToken())
                    .headers("Access-Value", view.loadId())
                    .headers("Content-Type", "application/json")
                    .upJson(params);
            bean
                    .execute(new JsonCallback<ClassDetailsPageBean>()
                    {
                        @Override
                        public void onSuccess(Response<ClassDetailsPageBean> response)
                        {
                            if (response != null)
                            {
                                ClassDetailsPageBean data = response.body();

                                // Passed without a null check, so showDataInfo may receive null.
                                view.showDataInfo(data);
                                view.dismissLoading();
                            }
                        }

                        @Override
                        public void onError(Response<ClassDetailsPageBean> response)
                        {
                            super.onError(response);
                            view.dismissLoading();
                        }
                    });
        } else
        {
            PostRequest<Get1v1CourseIndexBean> bean = OkGo.<Get1v1CourseIndexBean>post(UrlUtil.Get1v1CourseIndex)
                    .headers("Access-Token", view.loadUserToken())
                    .headers("Access-Value", view.loadId())
                    .headers("Content-Type", "application/json")
                    .upJson(params);
            bean
                    .execute(new JsonCallback<Get1v1CourseIndexBean>()
                    {
                        @Override
                        public void onSuccess(Response<Get1v1CourseIndexBean> response)
                        {
                            if (response != null)
                            {
                                Get1v1CourseIndexBean data = response.body();

                                // Goes to the third slot rather than the first, so the view tells
                                // the two lesson types apart by which method is called.
                                view.showThreeDataInfo(data);
                                view.dismissLoading();
                            }
                        }

                        @Override
                        public void onError(Response<Get1v1CourseIndexBean> response)
                        {
                            super.onError(response);
                            view.dismissLoading();
                        }
                    });
        }
    }

    @Override
    public void start(String params)
    {
        loadData(params);
    }

    /**
     * 点击一个老师 发起老师详情的请求
     *
     * @param params
     */
    public void setTeacher(String params)
    {
        // No indicator is shown for this request, yet its callbacks still dismiss one, so they can
        // close an indicator started by loadData.
        PostRequest<TeacherDetailBean> bean = OkGo.<TeacherDetailBean>post(UrlUtil.GetTeacherDetailAndEva)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(params);
        bean
                .execute(new JsonCallback<TeacherDetailBean>()
                {
                    @Override
                    public void onSuccess(Response<TeacherDetailBean> response)
                    {
                        if (response != null)
                        {
                            TeacherDetailBean data = response.body();

                            view.showTwoDataInfo(data);
                            view.dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Response<TeacherDetailBean> response)
                    {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }


    /**
     * 1vs1商城首页课程详情  老师列表
     *
     * @param params
     */
    public void getTeacherAndEvaList(String params)
    {
        // Uses the same header and JSON body layout as setTeacher; the list arrives in
        // showFourDataInfo.
        PostRequest<GetTeacherAndEvaListBean> bean = OkGo.<GetTeacherAndEvaListBean>post(UrlUtil.GetTeacherAndEvaList)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(params);
        bean
                .execute(new JsonCallback<GetTeacherAndEvaListBean>()
                {
                    @Override
                    public void onSuccess(Response<GetTeacherAndEvaListBean> response)
                    {
                        if (response != null)
                        {
                            GetTeacherAndEvaListBean data = response.body();

                            view.showFourDataInfo(data);
                            view.dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Response<GetTeacherAndEvaListBean> response)
                    {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }

    /**
     * 点击马上去预约
     *
     * @param params pick
     */
    public void mashangquyuyue(String params)
    {
        PostRequest<CourseappTiYanKeYuYueBean> bean;

        // Sends the caller's string as a form parameter named pickLocation rather than as a JSON
        // body. It targets the same URL constant that buryPoint uses, but here the reply is parsed
        // as CourseappTiYanKeYuYueBean.
        bean = OkGo.<CourseappTiYanKeYuYueBean>post(UrlUtil.OrderBuryPoint_URL)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .params("pickLocation", params);

        bean
                .execute(new JsonCallback<CourseappTiYanKeYuYueBean>()
                {
                    @Override
                    public void onSuccess(Response<CourseappTiYanKeYuYueBean> response)
                    {
                        if (response != null)
                        {
                            CourseappTiYanKeYuYueBean data = response.body();
                            if (data != null)
                            {
                                // Status 1 passes the bean to showFiveDataInfo. Any other status
                                // shows the server's msg in a Toasty toast using the stored
                                // context and does not call the view; for example, status 0 with a
                                // message gives only the toast.
                                if (data.getStatus() == 1)
                                {
                                    view.showFiveDataInfo(data);
                                } else
                                {
                                    Toasty.normal(context, data.getMsg()).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<CourseappTiYanKeYuYueBean> response)
                    {
                        super.onError(response);
                    }
                });
    }

    public void buryPoint(String position)
    {
        // Reports the tapped position under pickLocation. The reply is read as a plain string and
        // no view method is called, so the screen does not change whatever the server answers.
        PostRequest<String> bean = OkGo.<String>post(UrlUtil.OrderBuryPoint_URL)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .params("pickLocation", position);
        bean
                .execute(new JsonCallback<String>()
                {
                    @Override
                    public void onSuccess(Response<String> response)
                    {
                        if (response != null)
                        {
                            String data = response.body();
                        }
                    }

                    @Override
                    public void onError(Response<String> response)
                    {
                        super.onError(response);
                    }
                });
    }
}
