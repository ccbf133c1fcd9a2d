/*
 * Holds a status-and-message envelope whose Data is a list of DataBean rows, next to a numeric
 * Status and the text fields DataType, ErrorCode, Msg and ErrorSource. Every value is only stored
 * and handed back by plain accessors, with no checks or conversions. A reader therefore gets
 * whatever was last set, or the Java defaults (0, false, null) for anything never set.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class AppointmentBean {

    private int Status;
    private String DataType;
    private String ErrorCode;
    private String Msg;
    private String ErrorSource;
    /**
     * Stays null until setData is called. The setter keeps the caller's list reference without
     * copying, and getData returns that same list, so changes made through either side are shared.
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
     * One row of the Data list; like the outer class it only stores values, and no field is
     * computed from another.
     */
    public static class DataBean {

        private String Title;
        private String LessonType;
        /**
         * LessonTypeId is an int kept beside the LessonType text; nothing here ties the two
         * together or checks that they agree.
         */
        private int LessonTypeId;
        private int CourseUserCount;
        /**
         * The accessors for this field are isUnLock and setUnLock, and those for IsBuy are isIsBuy
         * and setIsBuy, so searching by field name alone will not find them.
         */
        private boolean IsUnLock;
        private boolean IsBuy;
        private int Sort;
        private int ExperienceState;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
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

        public int getCourseUserCount() {
            return CourseUserCount;
        }

        public void setCourseUserCount(int CourseUserCount) {
            this.CourseUserCount = CourseUserCount;
        }

        public boolean isUnLock() {
            return IsUnLock;
        }

        public void setUnLock(boolean UnLock) {
            IsUnLock = UnLock;
        }

        public boolean isIsBuy() {
            return IsBuy;
        }

        public void setIsBuy(boolean IsBuy) {
            this.IsBuy = IsBuy;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public int getExperienceState() {
            return ExperienceState;
        }

        public void setExperienceState(int ExperienceState) {
            this.ExperienceState = ExperienceState;
        }
    }
}
