package com.caldevia.fifty.tone.mvp.view;

import com.caldevia.fifty.tone.base.IBaseMvpView;
import com.caldevia.fifty.tone.model.bean.UnvoicedBean;

/**
 * Callbacks for FtUnvoicedPresenter: one kana cell's detail (清音/浊音/拗音 charts).
 */
public interface IUnvoicedView extends IBaseMvpView {

    void getDetailSuccess(UnvoicedBean.DataBean dataBean, String msg);

    void getDetailFail(String msg);

}
