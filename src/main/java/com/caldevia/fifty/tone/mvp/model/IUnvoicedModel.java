/*
 * Declares one lookup selected by three ints, type, pageNo and id. Its UnvoicedBean.DataBean
 * result arrives through the listener.
 */
package com.caldevia.fifty.tone.mvp.model;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.UnvoicedBean;

public interface IUnvoicedModel {

    /**
     * 获取详细信息
     *
     * @param listener
     */
    void getDetail(int type, int pageNo, int id, OnLoadDatasListener<UnvoicedBean.DataBean> listener);
}
