/*
 * Asks RetrofitFactory's getCourseVerbDictionary call for one UnvoicedBean.DataBean selected by
 * type, line and column. The reply or the error text is passed to the caller's listener through an
 * anonymous BaseObserver.
 */
package com.caldevia.fifty.tone.mvp.model.impl;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.UnvoicedBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.mvp.model.IUnvoicedModel;

public class FtUnvoicedImpl implements IUnvoicedModel{

    @Override
    public void getDetail(int type, int line, int column, final OnLoadDatasListener<UnvoicedBean.DataBean> onLoadDatasListener) {
        // The three ints are passed in the order they arrive. Swapping line and column would still
        // compile, since all three are int, so argument order is checked only by reading.
        RetrofitFactory.getInstence().getCourseVerbDictionary(type,line,column,new BaseObserver<UnvoicedBean.DataBean>(){

            @Override
            protected void onSuccees(UnvoicedBean.DataBean dataBean, String msg) throws Exception {
                onLoadDatasListener.onSuccess(dataBean,msg);
            }

            @Override
            protected void onFailure(String error) throws Exception {

                    onLoadDatasListener.onFailure(error);

            }
        });
    }
}
