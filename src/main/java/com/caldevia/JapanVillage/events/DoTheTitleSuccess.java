/*
 * Carries a QuestionSumbitBean together with an int question type. The constructor takes the bean
 * first and the type second, the reverse of the field order.
 */
package com.caldevia.JapanVillage.events;

import com.caldevia.JapanVillage.bean.QuestionSumbitBean;

public class DoTheTitleSuccess {
    public int questionType;
    public QuestionSumbitBean questionSumbitBean;

    public DoTheTitleSuccess(QuestionSumbitBean questionSumbitBean, int questionType) {
        this.questionSumbitBean = questionSumbitBean;
        this.questionType = questionType;
    }
}
