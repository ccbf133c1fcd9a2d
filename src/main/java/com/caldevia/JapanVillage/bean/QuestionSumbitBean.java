/*
 * Holds one answer submission, integer question and volume identifiers plus a text answer, stored
 * and read back through plain setters and getters, with the ints at 0 and the answer null until
 * set.
 */
package com.caldevia.JapanVillage.bean;

public class QuestionSumbitBean {
    private int QuestionID;
    private int VolumeID;
    private String Answer;

    public int getQuestionID() {
        return QuestionID;
    }

    public void setQuestionID(int questionID) {
        QuestionID = questionID;
    }

    public int getVolumeID() {
        return VolumeID;
    }

    public void setVolumeID(int volumeID) {
        VolumeID = volumeID;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }
}
