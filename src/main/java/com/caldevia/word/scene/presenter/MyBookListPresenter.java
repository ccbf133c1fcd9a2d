/*
 * Manages a student's book list through four requests that carry the view's access headers.
 * loadData posts with no body to get the current books, GetMoreBook posts JSON to get more books,
 * DeleStuBookRelation deletes one book by id, and SaveStuBookRelation posts JSON to save one. Each
 * result goes to its own view slot, showDataInfo through showFourDataInfo. Only the two list
 * requests open the loading indicator, and each closes it on both success and error. start
 * forwards its argument to loadData, which does not use it.
 */
package com.caldevia.word.scene.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.word.scene.base.DataFourContract;
import com.caldevia.word.scene.bean.MyBookListBean;
import com.caldevia.word.scene.bean.ShortHandPopBean;
import com.caldevia.word.scene.utils.JsonCallback;
import com.caldevia.word.scene.utils.UrlUtils;

public class MyBookListPresenter implements DataFourContract.Presenter {
    private DataFourContract.View view;
    private Context context;

    public MyBookListPresenter(DataFourContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String wordId) {
        loadData(wordId);
    }

    @Override
    public void loadData(String relationId) {
        // The indicator is shown before the request so that it covers the whole round trip, and
        // both callbacks close it.
        view.showLoading();
        OkGo.<MyBookListBean>post(UrlUtils.GetStudentBookInfoList)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .execute(new JsonCallback<MyBookListBean>() {
                    @Override
                    public void onSuccess(Response<MyBookListBean> response) {
                        view.dismissLoading();
                        // A null response skips the display after the indicator has already
                        // closed. A null body is still passed on to showDataInfo.
                        if (response!=null){
                            MyBookListBean beans=response.body();
                            view.showDataInfo(beans);
                        }

                    }

                    @Override
                    public void onError(Response<MyBookListBean> response) {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }

    public void GetMoreBook(String json) {
        view.showLoading();
        OkGo.<ShortHandPopBean>post(UrlUtils.GetMoreBook)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(json)
                .execute(new JsonCallback<ShortHandPopBean>() {
                    @Override
                    public void onSuccess(Response<ShortHandPopBean> response) {
                        view.dismissLoading();
                        if (response!=null){
                            ShortHandPopBean bean=response.body();
                            // Unlike loadData, a null bean is filtered here too, so
                            // showTwoDataInfo never receives null.
                            if(bean!=null){

                                view.showTwoDataInfo(bean);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ShortHandPopBean> response) {
                        super.onError(response);
                        view.dismissLoading();
                    }

                });

    }

    public void DeleStuBookRelation(String json) {
        // The argument is concatenated as the bookId query value without encoding, so it must be a
        // plain id rather than JSON. For example, 12 requests DeleStuBookRelation?bookId=12.
        OkGo.<String>delete(UrlUtils.DeleStuBookRelation+"?bookId="+json)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(response!=null){
                            String s =response.body();
                            // showThreeDataInfo receives only a non-null body. On a null body or
                            // an error, the view hears nothing.
                            if (s!=null){
                                view.showThreeDataInfo(s);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });



    }

    /**
     * No loading indicator is shown. Any non-null response passes its body, which may be null, to
     * showFourDataInfo.
     */
    public void SaveStuBookRelation(String json) {

        OkGo.<String>post(UrlUtils.SaveStuBookRelation)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(json)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(response!=null){
                            String bean=response.body();
                            view.showFourDataInfo(bean);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }
}
