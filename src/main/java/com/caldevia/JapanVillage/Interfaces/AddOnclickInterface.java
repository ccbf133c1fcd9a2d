package com.caldevia.JapanVillage.Interfaces;

import com.caldevia.JapanVillage.bean.EvaluateBean;
import com.caldevia.JapanVillage.bean.UnEvaluateListBean;

/**
 * Callback of the evaluation cards: the lesson to evaluate and the evaluation filled in.
 */
public interface AddOnclickInterface {
    void onClick(UnEvaluateListBean.DataBean dataBean, EvaluateBean evaluateBean);
}
