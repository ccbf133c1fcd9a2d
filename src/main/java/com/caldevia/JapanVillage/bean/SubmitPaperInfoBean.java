/*
 * Request body for submitting a test paper: the user ID, the start time, the terminal code, the
 * volume ID, the answers and whether the submission was automatic. Each answer entry carries a
 * question ID and an answer string, plus a type code and a sub-question ID.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

/**
 * @Description: 提交试卷实体类
 */

public class SubmitPaperInfoBean {

    private int UserInfoID;
    /**
     * StartTime is a plain String with no format check here, so its format rests entirely on the
     * code that sets it.
     */
    private String StartTime;
    private int TerminalUnit;
    private int VolumeID;
    private List<QuestionSumbitsBean> QuestionSubmitList;
    /**
     * The default 0 means an unset bean reports a manual submission.
     */
    private int IsAotoSubmin;//默认0不是自动提交 1自动提交


    public int getIsAotoSubmin() {
        return IsAotoSubmin;
    }

    public void setIsAotoSubmin(int isAotoSubmin) {
        IsAotoSubmin = isAotoSubmin;
    }

    public int getUserInfoID() {
        return UserInfoID;
    }

    public void setUserInfoID(int UserInfoID) {
        this.UserInfoID = UserInfoID;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public int getTerminalUnit() {
        return TerminalUnit;
    }

    public void setTerminalUnit(int TerminalUnit) {
        this.TerminalUnit = TerminalUnit;
    }

    public int getVolumeID() {
        return VolumeID;
    }

    public void setVolumeID(int VolumeID) {
        this.VolumeID = VolumeID;
    }

    /**
     * The accessors are named QuestionSumbits but the field is QuestionSubmitList, so binding by
     * field sees QuestionSubmitList while binding by bean property sees questionSumbits; changing
     * either name changes which key is used.
     */
    public List<QuestionSumbitsBean> getQuestionSumbits() {
        return QuestionSubmitList;
    }

    public void setQuestionSumbits(List<QuestionSumbitsBean> QuestionSumbits) {
        this.QuestionSubmitList = QuestionSumbits;
    }

    public static class QuestionSumbitsBean {
        /**
         * QuestionID : 11030
         * Answer : B|||C|||A
         */

        private int QuestionID;
        /**
         * The Javadoc sample shows several choices joined by "|||" in one string; nothing in this
         * class splits or checks it.
         */
        private String Answer;
        /**
         * An unset entry reads 0, which is neither documented type, so callers should set it for
         * every entry.
         */
        private int QuestionType;//1主题题目 2子题题目
        private int QuestionSonID;


        public int getQuestionSonID() {
            return QuestionSonID;
        }

        public void setQuestionSonID(int questionSonID) {
            QuestionSonID = questionSonID;
        }

        public int getQuestionType() {
            return QuestionType;
        }

        public void setQuestionType(int questionType) {
            QuestionType = questionType;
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
    }
}
