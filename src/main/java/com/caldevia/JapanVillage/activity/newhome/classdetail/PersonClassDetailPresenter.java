/*
 * Presenter that loads a course detail through a PersonDetailImpl model and shows the view's
 * loading dialog while the request runs. Both outcomes hand their result to the view first and
 * then cancel the dialog, so the dialog closes whether the request succeeds or fails.
 */
package com.caldevia.JapanVillage.activity.newhome.classdetail;

import com.caldevia.fifty.tone.base.BaseMvpPresenter;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.newhome.PersonClassDetailBean;

public class PersonClassDetailPresenter extends BaseMvpPresenter<PersonClassDetailView> {
    private IPersonDetailModel iPersonDetailModel = new PersonDetailImpl();

    public void getClassDetail(String opsID){
        // With no view attached, the method returns before a dialog is shown or a request is sent.
        if (mView == null) {
            return;
        }
        mView.getLoadDialog();

        iPersonDetailModel.handleCourseDetail(opsID, new OnLoadDatasListener<PersonClassDetailBean.DataBean>() {
            @Override
            public void onSuccess(PersonClassDetailBean.DataBean dataBeans, String msg) {
                // The callbacks use mView as it is at reply time, so the view must still be
                // attached when the reply arrives.
                mView.detailResponse(dataBeans, msg);
                mView.cancelLoadDialog();
            }
            @Override
            public void onFailure(String error) {
                mView.getDetailFail(error);
                mView.cancelLoadDialog();
            }
        });
    }

}
