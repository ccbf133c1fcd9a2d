/*
 * Holds a status int, strings for data type, error code, message and error source, and a list of
 * DataBean session records. Each record carries courseware, teacher, start date, time slot, a
 * GrammarClassName and booking flags. Its DataBean is a smaller, separate type from the ListBean
 * in GrammarAndForeignBean: it drops the room, Pwd, URL and creator and modifier fields and adds
 * GrammarClassName and IsCurrentUserClass. Every class only stores and returns what its setters
 * get.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class GrammarCouseListBean {

    private int Status;
    private String DataType;
    private String ErrorCode;
    private String Msg;
    private String ErrorSource;
    /**
     * Data is the list itself, not wrapped with a total count, so its size is the only count this
     * bean offers. The list is null until setData runs.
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

    /**
     * With no constructor, each record starts with ints at 0, Strings null and booleans false. A
     * record with Id 0 may simply be one whose setter never ran.
     */
    public static class DataBean {

        private int Id;
        private int CourseWareId;
        private String CourseWareTitle;
        private int TeacherId;
        private String TeaName;
        private String OssTeacherImg;
        /**
         * StartDate and TimeSlotTitle are raw Strings, and nothing here parses or orders them.
         */
        private String StartDate;
        private String TimeSlotTitle;
        private String GrammarClassName;
        /**
         * AlreadyPre and CanCancel are ints, not booleans, so any int is stored. StdNum and
         * TeacherType likewise carry no range check.
         */
        private int AlreadyPre;
        private int TeacherType;
        private int StdNum;
        private int CanCancel;
        /**
         * IsCurrentUserClass and IsHaveCourse are set independently, and nothing ties one to the
         * other or to AlreadyPre.
         */
        private boolean IsCurrentUserClass;
        private boolean IsHaveCourse;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getCourseWareId() {
            return CourseWareId;
        }

        public void setCourseWareId(int CourseWareId) {
            this.CourseWareId = CourseWareId;
        }

        public String getCourseWareTitle() {
            return CourseWareTitle;
        }

        public void setCourseWareTitle(String CourseWareTitle) {
            this.CourseWareTitle = CourseWareTitle;
        }

        public int getTeacherId() {
            return TeacherId;
        }

        public void setTeacherId(int TeacherId) {
            this.TeacherId = TeacherId;
        }

        public String getTeaName() {
            return TeaName;
        }

        public void setTeaName(String TeaName) {
            this.TeaName = TeaName;
        }

        public String getOssTeacherImg() {
            return OssTeacherImg;
        }

        public void setOssTeacherImg(String OssTeacherImg) {
            this.OssTeacherImg = OssTeacherImg;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public String getTimeSlotTitle() {
            return TimeSlotTitle;
        }

        public void setTimeSlotTitle(String TimeSlotTitle) {
            this.TimeSlotTitle = TimeSlotTitle;
        }

        public String getGrammarClassName() {
            return GrammarClassName;
        }

        public void setGrammarClassName(String GrammarClassName) {
            this.GrammarClassName = GrammarClassName;
        }

        public int getAlreadyPre() {
            return AlreadyPre;
        }

        public void setAlreadyPre(int AlreadyPre) {
            this.AlreadyPre = AlreadyPre;
        }

        public int getTeacherType() {
            return TeacherType;
        }

        public void setTeacherType(int TeacherType) {
            this.TeacherType = TeacherType;
        }

        public int getStdNum() {
            return StdNum;
        }

        public void setStdNum(int StdNum) {
            this.StdNum = StdNum;
        }

        public int getCanCancel() {
            return CanCancel;
        }

        public void setCanCancel(int CanCancel) {
            this.CanCancel = CanCancel;
        }

        /**
         * The getter name adds is to the whole field name, giving isIsCurrentUserClass, and the
         * same pattern gives isIsHaveCourse below.
         */
        public boolean isIsCurrentUserClass() {
            return IsCurrentUserClass;
        }

        public void setIsCurrentUserClass(boolean IsCurrentUserClass) {
            this.IsCurrentUserClass = IsCurrentUserClass;
        }

        public boolean isIsHaveCourse() {
            return IsHaveCourse;
        }

        public void setIsHaveCourse(boolean IsHaveCourse) {
            this.IsHaveCourse = IsHaveCourse;
        }
    }
}
