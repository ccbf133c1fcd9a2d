/*
 * Serves the one-to-four group class screen. loadData fetches the course list, setTimeSlot the
 * time slots, getClassTimetable the timetable, and setPostOneOnFourReservaiton submits or cancels
 * a booking. Every call sends the view's token and id as headers, and each result goes to its own
 * show method on the view. The three bean-based requests pass data on only when both the response
 * and its body exist and the status is 1. The booking call alone reads the reply as a raw string,
 * and it alone shows the loading indicator.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.ClassTimetableBean;
import com.caldevia.JapanVillage.bean.OneToFourCurriculumBean;
import com.caldevia.JapanVillage.bean.OneToFourTimeSlotBean;
import com.caldevia.JapanVillage.contract.DataFourContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class OneToFourCurriculumPresenter implements DataFourContract.Presenter {
    private Context context;
    private DataFourContract.View view;
    private String TypeId;
    public OneToFourCurriculumPresenter(Context context, DataFourContract.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
        this.TypeId=TypeId;

    }

    /**
     * start forwards to loadData, so starting the presenter loads the course list.
     */
    @Override
    public void start(String datainfo) {
        loadData(datainfo);
    }

    @Override
    public void loadData(String info) {
        PostRequest<OneToFourCurriculumBean> request = OkGo.<OneToFourCurriculumBean>post(UrlUtil.OneOnFourList)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(info);
        request.execute(new JsonCallback<OneToFourCurriculumBean>() {

            @Override
            public void onSuccess(Response<OneToFourCurriculumBean> response) {
                // Once a body arrives, the indicator is hidden on both status branches, but only
                // status 1 reaches showDataInfo. A null response or null body reaches neither
                // call, and onError also hides the indicator.
                if (response!=null){
                    OneToFourCurriculumBean body = response.body();

                    if (body!=null){
                        if (body.getStatus()==1){
                            view.dismissLoading();
                            view.showDataInfo(body);
                        }else {
                            view.dismissLoading();

                      }

                    }
                }

            }

            @Override
            public void onError(Response<OneToFourCurriculumBean> response) {
                super.onError(response);
                view.dismissLoading();
            }
        });
    }
    //一对多上课时间段列表
    public void setTimeSlot(){
        // Takes no arguments and sends only the auth headers, with no body or Content-Type. A
        // status-1 OneToFourTimeSlotBean goes to showThreeDataInfo, and anything else produces no
        // callback.
        PostRequest<OneToFourTimeSlotBean> request = OkGo.<OneToFourTimeSlotBean>post(UrlUtil.ClassTime)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId());
        request.execute(new JsonCallback<OneToFourTimeSlotBean>() {
            @Override
            public void onSuccess(Response<OneToFourTimeSlotBean> response) {
                if (response!=null){
                    OneToFourTimeSlotBean body = response.body();
                    if (body!=null){
                        if (body.getStatus()==1){
                            view.showThreeDataInfo(body);
                        }

                    }
                }

            }

            @Override
            public void onError(Response<OneToFourTimeSlotBean> response) {
                super.onError(response);
            }
        });
    }
    //获取课程表
    public void getClassTimetable(final String info){
        // info is posted as JSON to the same timetable endpoint that OneToOneLessonPresenter
        // calls. A status-1 ClassTimetableBean goes to showTwoDataInfo.
        PostRequest<ClassTimetableBean> request = OkGo.<ClassTimetableBean>post(UrlUtil.getClassTimetable_URL)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(info);
        request.execute(new JsonCallback<ClassTimetableBean>() {
            @Override
            public void onSuccess(Response<ClassTimetableBean> response) {
                if (response!=null){
                    ClassTimetableBean body = response.body();
                    if (body!=null){
                        if (body.getStatus()==1){
                            view.showTwoDataInfo(body);
                        }
                    }
                }

            }

            @Override
            public void onError(Response<ClassTimetableBean> response) {
                super.onError(response);
            }
        });
    }
    //一对四预约提交订单/取消预约
    public void setPostOneOnFourReservaiton(String info){
        // The existing comment says this endpoint both submits and cancels. Since only info varies
        // between calls, which of the two happens depends entirely on the JSON the caller passes.
        view.showLoading();
        PostRequest<String> request = OkGo.<String>post(UrlUtil.PostOneOnFourReservaiton)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(info);
        // StringCallback is used here instead of JsonCallback, so the raw reply text reaches
        // showFourDataInfo unparsed and with no status check, and the view must read the outcome
        // itself.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response!=null){
                    String body = response.body();
                    view.showFourDataInfo(body);

                    view.dismissLoading();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                view.dismissLoading();
            }
        });

    }
}
