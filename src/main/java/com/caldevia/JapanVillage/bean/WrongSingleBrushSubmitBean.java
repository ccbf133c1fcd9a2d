/*
 * Wraps a list of per-question answers for submission, each entry holding an id, an AnswerRight
 * string and the chosen Answer string, with plain accessors and no checks.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class WrongSingleBrushSubmitBean {

    /**
     * The getter returns the stored list itself, null until set, so callers adding entries must
     * set a list first.
     */
    private List<PracticeQuestionAnsReq> PracticeQuestionAnsReq;

    public List<PracticeQuestionAnsReq> getPracticeQuestionAnsReq() {
        return PracticeQuestionAnsReq;
    }

    public void setPracticeQuestionAnsReq(List<PracticeQuestionAnsReq> practiceQuestionAnsReq) {
        PracticeQuestionAnsReq = practiceQuestionAnsReq;
    }

    public static class PracticeQuestionAnsReq  {

        private int Id;
        private String AnswerRight;
        private String Answer;//选择的答案

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getAnswerRight() {
            return AnswerRight;
        }

        public void setAnswerRight(String answerRight) {
            AnswerRight = answerRight;
        }

        public String getAnswer() {
            return Answer;
        }

        public void setAnswer(String answer) {
            Answer = answer;
        }
    }
}
