/*
 * Holds one response whose Data is a list of records directly, with no wrapper object holding a
 * count or paging fields. Each record pairs ids for an evaluation, a course record, a lesson type
 * and a teacher with display strings, and the class stores and returns them unchanged.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

//实体类
public class UnEvaluateListBean {

    private int Status;
    private String DataType;
    private String ErrorCode;
    private String Msg;
    private String ErrorSource;
    /**
     * setData keeps the caller's list reference and getData hands the same list back; it is null
     * until set, so a missing result and an empty one differ only by null versus an empty list.
     */
    private List<DataBean> Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getDataType() {
        return DataType;
    }

    public void setDataType(String DataType) {
        this.DataType = DataType;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getErrorSource() {
        return ErrorSource;
    }

    public void setErrorSource(String ErrorSource) {
        this.ErrorSource = ErrorSource;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * The four id fields default to 0 on a record that never had them set, so 0 can't be told
         * apart from an absent id.
         */
        private int EvaluateId;
        private int CourseRecordId;
        private String TeacherName;
        /**
         * TeacherImg and OssTeacherImg are separate fields; nothing here picks one when the other
         * is empty.
         */
        private String TeacherImg;
        /**
         * StartTime is kept as a raw string with no parsing.
         */
        private String StartTime;
        /**
         * CourseTitle is an Object while the other text fields are Strings, so showing it needs a
         * type check or conversion.
         */
        private Object CourseTitle;
        private String LessonType;
        private int LessonTypeId;
        private int TeacherId;
        private String OssTeacherImg;

        public String getOssTeacherImg() {
            return OssTeacherImg;
        }

        public void setOssTeacherImg(String ossTeacherImg) {
            OssTeacherImg = ossTeacherImg;
        }

        public int getEvaluateId() {
            return EvaluateId;
        }

        public void setEvaluateId(int EvaluateId) {
            this.EvaluateId = EvaluateId;
        }

        public int getCourseRecordId() {
            return CourseRecordId;
        }

        public void setCourseRecordId(int CourseRecordId) {
            this.CourseRecordId = CourseRecordId;
        }

        public String getTeacherName() {
            return TeacherName;
        }

        public void setTeacherName(String TeacherName) {
            this.TeacherName = TeacherName;
        }

        public String getTeacherImg() {
            return TeacherImg;
        }

        public void setTeacherImg(String TeacherImg) {
            this.TeacherImg = TeacherImg;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public Object getCourseTitle() {
            return CourseTitle;
        }

        public void setCourseTitle(Object CourseTitle) {
            this.CourseTitle = CourseTitle;
        }

        public String getLessonType() {
            return LessonType;
        }

        public void setLessonType(String LessonType) {
            this.LessonType = LessonType;
        }

        public int getLessonTypeId() {
            return LessonTypeId;
        }

        public void setLessonTypeId(int LessonTypeId) {
            this.LessonTypeId = LessonTypeId;
        }

        public int getTeacherId() {
            return TeacherId;
        }

        public void setTeacherId(int TeacherId) {
            this.TeacherId = TeacherId;
        }
    }
}
