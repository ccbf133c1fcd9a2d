/*
 * Carries an int Status and a list of rows, each with the ints QuestionTotal, QuestionType and
 * QuestionedNum. Nothing here relates QuestionedNum to QuestionTotal or keeps one below the other.
 * Any ratio is therefore left to the caller, which must also handle a QuestionTotal of 0.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class JapaneseSpecialBean {

    private int Status;
    private List<DataBean> Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * All three ints default to 0, so an unset row reads as 0 of 0.
         */
        private int QuestionTotal;
        private int QuestionType;
        private int QuestionedNum;

        public int getQuestionTotal() {
            return QuestionTotal;
        }

        public void setQuestionTotal(int QuestionTotal) {
            this.QuestionTotal = QuestionTotal;
        }

        public int getQuestionType() {
            return QuestionType;
        }

        public void setQuestionType(int QuestionType) {
            this.QuestionType = QuestionType;
        }

        public int getQuestionedNum() {
            return QuestionedNum;
        }

        public void setQuestionedNum(int QuestionedNum) {
            this.QuestionedNum = QuestionedNum;
        }
    }
}
