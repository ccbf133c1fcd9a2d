/*
 * Groups the identifiers for one read or listen practice request: volume, question, answer record,
 * a practice type string and a list of sub-question ids. Each accessor only reads or writes its
 * field, and nothing checks the values.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class WrongReadOrListenBean {
    private int VolumeID;//试卷ID
    private int QuestionId;//题目ID
    private int Id;//试题答案ID
    private String OpeType;//练习的类型
    private int VolumerAnswerID;
    /**
     * The field shares its name with the nested type; in expressions such as the setter body the
     * name means the field, and in type positions it means the class.
     */
    private List<QuestionSonIds> QuestionSonIds;


    public List<QuestionSonIds> getQuestionSonIds() {
        return QuestionSonIds;
    }

    public void setQuestionSonIds(List<QuestionSonIds> questionSonIds) {
        QuestionSonIds = questionSonIds;
    }

    public int getVolumeID() {
        return VolumeID;
    }

    public void setVolumeID(int volumeID) {
        VolumeID = volumeID;
    }

    public int getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(int questionId) {
        QuestionId = questionId;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getOpeType() {
        return OpeType;
    }

    public void setOpeType(String opeType) {
        OpeType = opeType;
    }

    public int getVolumerAnswerID() {
        return VolumerAnswerID;
    }

    public void setVolumerAnswerID(int volumerAnswerID) {
        VolumerAnswerID = volumerAnswerID;
    }

    /**
     * Wraps one sub-question id; an unset id reads as 0.
     */
    public static class QuestionSonIds {
        private int QuestionSonId;

        public int getQuestionSonId() {
            return QuestionSonId;
        }

        public void setQuestionSonId(int questionSonId) {
            QuestionSonId = questionSonId;
        }
    }
}
