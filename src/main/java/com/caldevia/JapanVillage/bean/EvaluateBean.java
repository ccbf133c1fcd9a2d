/*
 * Carries one evaluation: four integer values (Subnum, RelationId, TeacherID, LessonTypeId), a
 * text Content, four float ratings and an IsAnonymous flag held as an int. It has no Status, Msg
 * or Data field, only these values, each with a getter and a setter.
 */
package com.caldevia.JapanVillage.bean;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class EvaluateBean {

    private int Subnum;
    private int RelationId;
    private int TeacherID;
    private int LessonTypeId;
    private String Content;
    /**
     * The four ratings are separate floats with no bounds check, so any value, negative or
     * fractional, is kept as given.
     */
    private float Rating1;
    private float Rating2;
    private float Rating3;
    private float Rating4;
    /**
     * IsAnonymous is an int, not a boolean, so values other than 0 and 1 are stored unchanged.
     */
    private int IsAnonymous;

    public int getSubnum() {
        return Subnum;
    }

    public void setSubnum(int Subnum) {
        this.Subnum = Subnum;
    }

    public int getRelationId() {
        return RelationId;
    }

    public void setRelationId(int RelationId) {
        this.RelationId = RelationId;
    }

    public int getTeacherID() {
        return TeacherID;
    }

    public void setTeacherID(int TeacherID) {
        this.TeacherID = TeacherID;
    }

    public int getLessonTypeId() {
        return LessonTypeId;
    }

    public void setLessonTypeId(int LessonTypeId) {
        this.LessonTypeId = LessonTypeId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public float getRating1() {
        return Rating1;
    }

    public void setRating1(float Rating1) {
        this.Rating1 = Rating1;
    }

    public float getRating2() {
        return Rating2;
    }

    public void setRating2(float Rating2) {
        this.Rating2 = Rating2;
    }

    public float getRating3() {
        return Rating3;
    }

    public void setRating3(float Rating3) {
        this.Rating3 = Rating3;
    }

    public float getRating4() {
        return Rating4;
    }

    public void setRating4(float Rating4) {
        this.Rating4 = Rating4;
    }

    public int getIsAnonymous() {
        return IsAnonymous;
    }

    public void setIsAnonymous(int IsAnonymous) {
        this.IsAnonymous = IsAnonymous;
    }
}
