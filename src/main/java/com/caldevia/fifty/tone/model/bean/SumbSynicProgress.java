/*
 * Records one answered item: its sort position, its id and course id, whether it was answered
 * correctly, and the chosen option held in StudentAnswerBean. Accessors only read or write one
 * field each.
 */
package com.caldevia.fifty.tone.model.bean;

public class SumbSynicProgress {

    private int Sort;
    private String Id;
    private String CourseId;
    private boolean IsCorrect;
    /**
     * Null until set, so callers must check it before reading OptionId or Sort.
     */
    private StudentAnswerBean StudentAnswer;

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    /**
     * Named isIsCorrect because the field is IsCorrect; reads false when never set.
     */
    public boolean isIsCorrect() {
        return IsCorrect;
    }

    public void setIsCorrect(boolean IsCorrect) {
        this.IsCorrect = IsCorrect;
    }

    public StudentAnswerBean getStudentAnswer() {
        return StudentAnswer;
    }

    public void setStudentAnswer(StudentAnswerBean StudentAnswer) {
        this.StudentAnswer = StudentAnswer;
    }

    public static class StudentAnswerBean {

        /**
         * A String here but an int in the outer class, and no code here converts or compares the
         * two.
         */
        private String Sort;
        private String OptionId;

        public String getOptionId() {
            return OptionId;
        }

        public void setOptionId(String OptionId) {
            this.OptionId = OptionId;
        }

        public String getSort() {
            return Sort;
        }

        public void setSort(String Sort) {
            this.Sort = Sort;
        }
    }
}
