/*
 * Request body for submitting an after-class test: a list of QuestionSumbitsBean entries, each
 * pairing a question ID and volume ID with the answer text. The setter stores the caller's list
 * reference and the getter returns that same reference, so later changes by the caller show in the
 * bean; the list is null until set.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

/**
 * @Description: 课后 提交测试bean
 */


public class SubmitAfterClassBean {


    private List<QuestionSumbitsBean> QuestionSumbits;

    public List<QuestionSumbitsBean> getQuestionSumbits() {
        return QuestionSumbits;
    }

    public void setQuestionSumbits(List<QuestionSumbitsBean> QuestionSumbits) {
        this.QuestionSumbits = QuestionSumbits;
    }

    public static class QuestionSumbitsBean {
        /**
         * QuestionID : 0
         * VolumeID : 0
         * Answer : example string value
         */

        private int QuestionID;
        private int VolumeID;
        /**
         * Free-form answer text; no format is enforced here.
         */
        private String Answer;

        public int getQuestionID() {
            return QuestionID;
        }

        public void setQuestionID(int QuestionID) {
            this.QuestionID = QuestionID;
        }

        public int getVolumeID() {
            return VolumeID;
        }

        public void setVolumeID(int VolumeID) {
            this.VolumeID = VolumeID;
        }

        public String getAnswer() {
            return Answer;
        }

        public void setAnswer(String Answer) {
            this.Answer = Answer;
        }
    }
}
