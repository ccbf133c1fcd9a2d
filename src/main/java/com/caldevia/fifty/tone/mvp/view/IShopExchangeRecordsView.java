/*
 * View contract delivering one exchange records bean with its message, or an error string on
 * failure.
 */
package com.caldevia.fifty.tone.mvp.view;

import com.caldevia.fifty.tone.base.IBaseMvpView;
import com.caldevia.fifty.tone.model.bean.ShopExchangeRecordsBean;

public interface IShopExchangeRecordsView extends IBaseMvpView {
    void getShopExchangeRecordsSuccess(ShopExchangeRecordsBean.DataBean dataBeans, String msg);

    void getShopExchangeRecordsFail(String error);
}
