/*
 * Holds a status number, text fields for data type, error code, message and error source, and one
 * nested DataBean, which in turn carries a total count and a list of ListBean records. Every
 * member is a plain field with a getter and setter that read or write it directly, with no checks,
 * conversion or derived values. The three classes share no state beyond the objects a caller links
 * together through setData and setList.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class NewCourseHourRecordBean {

    /**
     * Primitive, so it reads 0 until setStatus is called, and a 0 cannot be told apart from a
     * status that was never set.
     */
    private int Status;
    /**
     * Null until setData is called, so a chained getData().getList() needs a null check first.
     */
    private DataBean Data;
    private String DataType;
    private String ErrorCode;
    private String Msg;
    private String ErrorSource;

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

    /**
     * Static nested class, so it can be created on its own without a NewCourseHourRecordBean
     * instance and attached later through setData.
     */
    public static class DataBean {

        /**
         * Kept apart from the list and never compared with its size, so TotalCount and
         * getList().size() agree only if whoever fills this object makes them agree.
         */
        private int TotalCount;
        /**
         * The field name matches the type java.util.List. Java keeps type and variable names
         * apart, so these declarations compile, but inside this class a bare List in an expression
         * means this field, not the interface.
         */
        private List<ListBean> List;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public List<ListBean> getList() {
            return List;
        }

        /**
         * Stores the caller's list reference itself, so later changes to that list are seen
         * through getList as well; null is accepted and returned as is.
         */
        public void setList(List<ListBean> List) {
            this.List = List;
        }

        public static class ListBean {

            private int Id;
            private int TeacherId;
            /**
             * Typed as Object, like the other Object fields below, so any value fits and readers
             * must check the runtime type with instanceof before casting.
             */
            private Object TeacherName;
            private Object TeacherType;
            private Object TeacherTitle;
            /**
             * A double rather than an int, so a fractional value such as 1.5 is kept as given; it
             * reads 0.0 when unset.
             */
            private double LessonNum;
            private String CourseTitle;
            private Object LessonStartTime;
            private Object LessonStartTimeStr;
            private Object ValidityFrontDate;
            private Object ValidityFrontDateStr;
            private Object DayNum;
            /**
             * RecordTime and RecordTimeStr are independent strings, and setting one never updates
             * the other.
             */
            private String RecordTime;
            private String RecordTimeStr;
            /**
             * RecordType is an int and RecordTypeStr is a separate string. No code here maps one
             * to the other, so changing the number leaves the text as it was unless it is set too.
             */
            private int RecordType;
            private String RecordTypeStr;
            private Object TimeSlot;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getTeacherId() {
                return TeacherId;
            }

            public void setTeacherId(int TeacherId) {
                this.TeacherId = TeacherId;
            }

            public Object getTeacherName() {
                return TeacherName;
            }

            public void setTeacherName(Object TeacherName) {
                this.TeacherName = TeacherName;
            }

            public Object getTeacherType() {
                return TeacherType;
            }

            public void setTeacherType(Object TeacherType) {
                this.TeacherType = TeacherType;
            }

            public Object getTeacherTitle() {
                return TeacherTitle;
            }

            public void setTeacherTitle(Object TeacherTitle) {
                this.TeacherTitle = TeacherTitle;
            }

            public double getLessonNum() {
                return LessonNum;
            }

            public void setLessonNum(double LessonNum) {
                this.LessonNum = LessonNum;
            }

            public String getCourseTitle() {
                return CourseTitle;
            }

            public void setCourseTitle(String CourseTitle) {
                this.CourseTitle = CourseTitle;
            }

            public Object getLessonStartTime() {
                return LessonStartTime;
            }

            public void setLessonStartTime(Object LessonStartTime) {
                this.LessonStartTime = LessonStartTime;
            }

            public Object getLessonStartTimeStr() {
                return LessonStartTimeStr;
            }

            public void setLessonStartTimeStr(Object LessonStartTimeStr) {
                this.LessonStartTimeStr = LessonStartTimeStr;
            }

            public Object getValidityFrontDate() {
                return ValidityFrontDate;
            }

            public void setValidityFrontDate(Object ValidityFrontDate) {
                this.ValidityFrontDate = ValidityFrontDate;
            }

            public Object getValidityFrontDateStr() {
                return ValidityFrontDateStr;
            }

            public void setValidityFrontDateStr(Object ValidityFrontDateStr) {
                this.ValidityFrontDateStr = ValidityFrontDateStr;
            }

            public Object getDayNum() {
                return DayNum;
            }

            public void setDayNum(Object DayNum) {
                this.DayNum = DayNum;
            }

            public String getRecordTime() {
                return RecordTime;
            }

            public void setRecordTime(String RecordTime) {
                this.RecordTime = RecordTime;
            }

            public String getRecordTimeStr() {
                return RecordTimeStr;
            }

            public void setRecordTimeStr(String RecordTimeStr) {
                this.RecordTimeStr = RecordTimeStr;
            }

            public int getRecordType() {
                return RecordType;
            }

            public void setRecordType(int RecordType) {
                this.RecordType = RecordType;
            }

            public String getRecordTypeStr() {
                return RecordTypeStr;
            }

            public void setRecordTypeStr(String RecordTypeStr) {
                this.RecordTypeStr = RecordTypeStr;
            }

            public Object getTimeSlot() {
                return TimeSlot;
            }

            public void setTimeSlot(Object TimeSlot) {
                this.TimeSlot = TimeSlot;
            }
        }
    }
}
