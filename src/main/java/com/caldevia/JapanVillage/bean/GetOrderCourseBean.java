/*
 * Holds one outer object with an int status, a String error code, three Object-typed fields and a
 * single DataBean, which in turn carries one ID and seven String fields about a course start.
 * Getters return stored values and setters overwrite them without checks, so the start time
 * strings keep whatever format they were given.
 */
package com.caldevia.JapanVillage.bean;

public class GetOrderCourseBean {

    private Object DataType;
    private String ErrorCode;
    /**
     * A single DataBean rather than a list, and it stays null until setData is called, so readers
     * must check it before using its getters.
     */
    private DataBean Data;
    private int Status;
    private Object Msg;
    private Object ErrorSource;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public Object getDataType() {
        return DataType;
    }

    public void setDataType(Object DataType) {
        this.DataType = DataType;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public Object getMsg() {
        return Msg;
    }

    public void setMsg(Object Msg) {
        this.Msg = Msg;
    }

    public Object getErrorSource() {
        return ErrorSource;
    }

    public void setErrorSource(Object ErrorSource) {
        this.ErrorSource = ErrorSource;
    }

    public static class DataBean {

        /**
         * StartHHmm and StartMMdd are held apart from StartTime and are never derived from it, so
         * all three must be set separately and can disagree.
         */
        private String StartHHmm;
        /**
         * A primitive int, so it reads 0 when setID was never called.
         */
        private int ID;
        private String LessonType;
        private String LessonTypeStr;
        private String StartTime;
        private String Title;
        private String TeacherName;
        private String StartMMdd;

        public String getStartHHmm() {
            return StartHHmm;
        }

        public void setStartHHmm(String startHHmm) {
            StartHHmm = startHHmm;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getLessonType() {
            return LessonType;
        }

        public void setLessonType(String lessonType) {
            LessonType = lessonType;
        }

        public String getLessonTypeStr() {
            return LessonTypeStr;
        }

        public void setLessonTypeStr(String lessonTypeStr) {
            LessonTypeStr = lessonTypeStr;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getTeacherName() {
            return TeacherName;
        }

        public void setTeacherName(String teacherName) {
            TeacherName = teacherName;
        }

        public String getStartMMdd() {
            return StartMMdd;
        }

        public void setStartMMdd(String startMMdd) {
            StartMMdd = startMMdd;
        }
    }
}
