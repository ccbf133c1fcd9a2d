/*
 * Fetches the home video list by handing the request body to the video model and passing the
 * resulting data bean, or the error text, to the attached view.
 */
package com.caldevia.fifty.tone.mvp.presenter;

import com.caldevia.fifty.tone.base.BaseMvpPresenter;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.HomeVideoListBean;
import com.caldevia.fifty.tone.mvp.model.IFtHomeVideoModel;
import com.caldevia.fifty.tone.mvp.model.impl.FtHomeVideoModelImpl;
import com.caldevia.fifty.tone.mvp.view.IHomeVideoView;

import okhttp3.RequestBody;

public class FtHomeVideoPresenter extends BaseMvpPresenter<IHomeVideoView> {
    private IFtHomeVideoModel videoModel = new FtHomeVideoModelImpl();

    public void getCourseList(RequestBody body) {
        if (mView == null) {
            return;
        }

        // Nothing here opens the loading dialog; success closes it before delivering the list, and
        // failure leaves it untouched.
        videoModel.getHomeVideoList(body, new OnLoadDatasListener<HomeVideoListBean.DataBean>() {
            @Override
            public void onSuccess(HomeVideoListBean.DataBean dataBeans, String msg) {
                mView.cancelLoadDialog();
                getView().getVideoListSuccess(dataBeans);
            }

            @Override
            public void onFailure(String error) {
                getView().getVideoListFail(error);
            }
        });
    }
}
