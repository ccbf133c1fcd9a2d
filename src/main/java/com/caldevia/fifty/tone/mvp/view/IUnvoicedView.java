package com.caldevia.fifty.tone.mvp.view;

import com.caldevia.fifty.tone.base.IBaseMvpView;
import com.caldevia.fifty.tone.model.bean.UnvoicedBean;

/**
 * 速查（清音、浊音、拗音）详情
 */
public interface IUnvoicedView extends IBaseMvpView {
    void getDetailSuccess(UnvoicedBean.DataBean dataBean, String msg);

    void getDetailFail(String msg);
}
