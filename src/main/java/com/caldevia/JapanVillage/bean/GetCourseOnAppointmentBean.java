/*
 * Holds a single course record under Data rather than a list: class name, title and time title,
 * plus the ints InCourse, ClassHour and CourseId. Callers call getData() and then the field
 * getters, and getData() is null until setData runs. There are only plain fields, getters and
 * setters, with no validation.
 */
package com.caldevia.JapanVillage.bean;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class GetCourseOnAppointmentBean {

    /**
     * A single object, unlike the list-valued Data in the neighbouring class beans, so callers
     * read it directly without indexing.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String ClassName;
        private String Title;
        /**
         * InCourse, ClassHour and CourseId stay 0 when not set, which callers see as a real value.
         */
        private int InCourse;
        private String TimeTitle;
        private int ClassHour;
        private int CourseId;

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getInCourse() {
            return InCourse;
        }

        public void setInCourse(int InCourse) {
            this.InCourse = InCourse;
        }

        public String getTimeTitle() {
            return TimeTitle;
        }

        public void setTimeTitle(String TimeTitle) {
            this.TimeTitle = TimeTitle;
        }

        public int getClassHour() {
            return ClassHour;
        }

        public void setClassHour(int ClassHour) {
            this.ClassHour = ClassHour;
        }

        public int getCourseId() {
            return CourseId;
        }

        public void setCourseId(int CourseId) {
            this.CourseId = CourseId;
        }
    }
}
