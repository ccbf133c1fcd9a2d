/*
 * Holds the values for one small-course order: a date-time string, two int ids and a list of
 * arrangement ids, each stored and returned as given without checks.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class OrderSmallCourseBean {

    /**
     * Lowercase, unlike the other capitalised fields, so it reaches any name-based binding under
     * this exact spelling.
     */
    private String dateTime;
    private int CourseWareId;
    private int LessonTypeId;
    /**
     * Boxed Integers, so the list may hold null entries; the setter keeps the caller's list
     * reference.
     */
    private List<Integer> CourseArrangeIds;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public int getCourseWareId() {
        return CourseWareId;
    }

    public void setCourseWareId(int CourseWareId) {
        this.CourseWareId = CourseWareId;
    }

    public int getLessonTypeId() {
        return LessonTypeId;
    }

    public void setLessonTypeId(int LessonTypeId) {
        this.LessonTypeId = LessonTypeId;
    }

    public List<Integer> getCourseArrangeIds() {
        return CourseArrangeIds;
    }

    public void setCourseArrangeIds(List<Integer> CourseArrangeIds) {
        this.CourseArrangeIds = CourseArrangeIds;
    }
}
