/*
 * Holds a status code and a Data object with two lists, Question and Task. Each entry in either
 * list pairs an integer QuestionType with an integer QuestionTypeNum. The two entry classes have
 * the same fields but are separate types, so a List of one cannot stand in for the other, and code
 * that reads both needs two versions or a conversion.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class WrongQuestionBean {

    private DataBean Data;
    private int Status;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public static class DataBean {

        /**
         * Either list may be null when unset, independently of the other.
         */
        private List<DataBean.QuestionBean> Question;
        private List<DataBean.TaskBean> Task;

        public List<DataBean.QuestionBean> getQuestion() {
            return Question;
        }

        public void setQuestion(List<DataBean.QuestionBean> Question) {
            this.Question = Question;
        }

        public List<DataBean.TaskBean> getTask() {
            return Task;
        }

        public void setTask(List<DataBean.TaskBean> Task) {
            this.Task = Task;
        }

        public static class QuestionBean {

            /**
             * Both ints read 0 when unset, so an entry missing its type cannot be told apart from
             * one whose type code is 0.
             */
            private int QuestionTypeNum;
            private int QuestionType;

            public int getQuestionTypeNum() {
                return QuestionTypeNum;
            }

            public void setQuestionTypeNum(int QuestionTypeNum) {
                this.QuestionTypeNum = QuestionTypeNum;
            }

            public int getQuestionType() {
                return QuestionType;
            }

            public void setQuestionType(int QuestionType) {
                this.QuestionType = QuestionType;
            }
        }

        public static class TaskBean {

            /**
             * Kept apart from QuestionBean; changing one class leaves the other as it is.
             */
            private int QuestionTypeNum;
            private int QuestionType;

            public int getQuestionTypeNum() {
                return QuestionTypeNum;
            }

            public void setQuestionTypeNum(int QuestionTypeNum) {
                this.QuestionTypeNum = QuestionTypeNum;
            }

            public int getQuestionType() {
                return QuestionType;
            }

            public void setQuestionType(int QuestionType) {
                this.QuestionType = QuestionType;
            }
        }
    }
}
