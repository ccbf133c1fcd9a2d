/*
 * Holds one question's answer, its correctness flag and a UserInfoId, plus a list of
 * QuestionSonBean entries, each carrying its own id, answer and correctness flag. Every accessor
 * plainly stores or returns its field, so the bean holds exactly what was last set and nothing is
 * derived or validated.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class SingleBrushSubmitBean {

    private int QuestionType;
    private int QuestionID;
    private String Answer;
    /**
     * A String rather than a boolean, so any text is stored as given; nothing here checks it
     * against Answer.
     */
    private String AnswerIsRight;
    private int UserInfoId;
    /**
     * Null until setQuestionSon is called; the list is kept by reference, not copied.
     */
    private List<QuestionSonBean> QuestionSon;

    public int getQuestionType() {
        return QuestionType;
    }

    public void setQuestionType(int QuestionType) {
        this.QuestionType = QuestionType;
    }

    public int getQuestionID() {
        return QuestionID;
    }

    public void setQuestionID(int QuestionID) {
        this.QuestionID = QuestionID;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String Answer) {
        this.Answer = Answer;
    }

    public String getAnswerIsRight() {
        return AnswerIsRight;
    }

    public void setAnswerIsRight(String answerIsRight) {
        AnswerIsRight = answerIsRight;
    }

    public int getUserInfoId() {
        return UserInfoId;
    }

    public void setUserInfoId(int UserInfoId) {
        this.UserInfoId = UserInfoId;
    }

    public List<QuestionSonBean> getQuestionSon() {
        return QuestionSon;
    }

    public void setQuestionSon(List<QuestionSonBean> QuestionSon) {
        this.QuestionSon = QuestionSon;
    }

    /**
     * Static nested class, so entries can be built without an outer instance.
     */
    public static class QuestionSonBean {

        private int QuestionSonID;
        private String AnswerIsRight;
        private String Answer;

        public int getQuestionSonID() {
            return QuestionSonID;
        }

        public void setQuestionSonID(int QuestionSonID) {
            this.QuestionSonID = QuestionSonID;
        }

        public String getAnswerIsRight() {
            return AnswerIsRight;
        }

        public void setAnswerIsRight(String answerIsRight) {
            AnswerIsRight = answerIsRight;
        }

        public String getAnswer() {
            return Answer;
        }

        public void setAnswer(String Answer) {
            this.Answer = Answer;
        }
    }
}
