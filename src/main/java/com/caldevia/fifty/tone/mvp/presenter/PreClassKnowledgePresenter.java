/*
 * Loads the pre-class word list for one course id through a PreClassKnowledgeImpl model and passes
 * the list and message to the view. The loading dialog opens before the request and closes on
 * either outcome.
 */
package com.caldevia.fifty.tone.mvp.presenter;

import com.caldevia.fifty.tone.base.BaseMvpPresenter;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.CourseWordBean;
import com.caldevia.fifty.tone.mvp.model.IPreClassKnowledgeModel;
import com.caldevia.fifty.tone.mvp.model.impl.PreClassKnowledgeImpl;
import com.caldevia.fifty.tone.mvp.view.IPreClassKnowledgeView;

import java.util.List;

public class PreClassKnowledgePresenter extends BaseMvpPresenter<IPreClassKnowledgeView> {

    private IPreClassKnowledgeModel iPreClassKnowledgeModel = new PreClassKnowledgeImpl();

    public void getPreClassKnowledge(String courseId) {
        if (mView == null) {
            return;
        }
        mView.getLoadDialog();
        iPreClassKnowledgeModel.handlePreClassKnowledge(courseId, new OnLoadDatasListener<List<CourseWordBean.DataBean>>() {
            @Override
            public void onSuccess(List<CourseWordBean.DataBean> dataBeans, String msg) {
                mView.cancelLoadDialog();
                getView().getPreClassKnowledgeSuccess(dataBeans, msg);
            }

            // The error string is not forwarded, so on failure the view only sees its loading
            // dialog close.
            @Override
            public void onFailure(String error) {
                mView.cancelLoadDialog();
            }
        });
    }
}
