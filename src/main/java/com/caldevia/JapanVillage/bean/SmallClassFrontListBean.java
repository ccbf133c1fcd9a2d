/*
 * Holds a response envelope like ReservationBean's, except that Data is a list of DataBean
 * entries, each of which in turn holds a list of FrontClassListBean entries. Control passes from
 * the outer getData() to each DataBean and then to its getFrontClassList(), and either list may be
 * null until set. Besides the values it carries, DataBean has an expand flag that only setExpand
 * changes.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class SmallClassFrontListBean {

    private int Status;
    private String DataType;
    private String ErrorCode;
    private String Msg;
    private String ErrorSource;
    /**
     * Null until setData is called; the list is stored and returned by reference, so changes made
     * through getData() alter this bean's contents.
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

        private int Id;
        private String Title;
        private int CourseWareId;
        private int TotalClassCount;
        private String CreateTime;
        /**
         * Its boolean getter is named isIsOrderCurrentCourse, keeping the field's Is prefix after
         * the is accessor prefix.
         */
        private boolean IsOrderCurrentCourse;
        /**
         * StartDate and StartTime are raw Strings with no parsing or format check in this class.
         */
        private String StartDate;
        /**
         * Starts false on every new instance; unlike the other fields it uses a lowercase name.
         */
        private boolean expand;

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String startDate) {
            StartDate = startDate;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        /**
         * Declared after its accessors; Java field order does not affect them, so the getter and
         * setter above use this field.
         */
        private String StartTime;
        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        /**
         * Primitive int, so it reads 0 until set.
         */
        private int UserLessonRecordId;
        /**
         * Null until setFrontClassList is called.
         */
        private List<FrontClassListBean> FrontClassList;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getCourseWareId() {
            return CourseWareId;
        }

        public void setCourseWareId(int CourseWareId) {
            this.CourseWareId = CourseWareId;
        }

        public int getTotalClassCount() {
            return TotalClassCount;
        }

        public void setTotalClassCount(int TotalClassCount) {
            this.TotalClassCount = TotalClassCount;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public boolean isIsOrderCurrentCourse() {
            return IsOrderCurrentCourse;
        }

        public void setIsOrderCurrentCourse(boolean IsOrderCurrentCourse) {
            this.IsOrderCurrentCourse = IsOrderCurrentCourse;
        }

        public int getUserLessonRecordId() {
            return UserLessonRecordId;
        }

        public void setUserLessonRecordId(int UserLessonRecordId) {
            this.UserLessonRecordId = UserLessonRecordId;
        }

        public List<FrontClassListBean> getFrontClassList() {
            return FrontClassList;
        }

        public void setFrontClassList(List<FrontClassListBean> FrontClassList) {
            this.FrontClassList = FrontClassList;
        }

        /**
         * Static nested class, so entries exist without a DataBean instance.
         */
        public static class FrontClassListBean {

            /**
             * Kept as a String; nothing here checks its format.
             */
            private String StartHHmm;
            /**
             * Same doubled is prefix as IsOrderCurrentCourse: the getter is isIsOrder.
             */
            private boolean IsOrder;
            private String LessonType;
            private String LessonTypeStr;
            /**
             * LessonTypeId, LessonType and LessonTypeStr are set independently, and no code here
             * keeps them consistent.
             */
            private int LessonTypeId;

            public String getStartHHmm() {
                return StartHHmm;
            }

            public void setStartHHmm(String StartHHmm) {
                this.StartHHmm = StartHHmm;
            }

            public boolean isIsOrder() {
                return IsOrder;
            }

            public void setIsOrder(boolean IsOrder) {
                this.IsOrder = IsOrder;
            }

            public String getLessonType() {
                return LessonType;
            }

            public void setLessonType(String LessonType) {
                this.LessonType = LessonType;
            }

            public String getLessonTypeStr() {
                return LessonTypeStr;
            }

            public void setLessonTypeStr(String LessonTypeStr) {
                this.LessonTypeStr = LessonTypeStr;
            }

            public int getLessonTypeId() {
                return LessonTypeId;
            }

            public void setLessonTypeId(int lessonTypeId) {
                LessonTypeId = lessonTypeId;
            }
        }
    }
}
