/*
 * Carries a list of entries for one day, each with ids, a title, a class count, an order flag and
 * a list of classes that have a start time and a lesson type, wrapped in status and error fields.
 * Each DataBean also has an expand flag with its own accessors, held beside the values it carries.
 * All fields are stored values that their getters return unchanged.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class GetCourseListByDayBean {

    private int Status;
    private Object DataType;
    private String ErrorCode;
    private Object Msg;
    private Object ErrorSource;
    /**
     * Data is a list of DataBean and is null until set. An empty list stays empty and is not
     * replaced by null.
     */
    private List<DataBean> Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * expand defaults to false, so every entry starts in the false state until setExpand(true)
         * is called on that entry.
         */
        private boolean expand; //用于点击切换状态

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        /**
         * Id, UserLessonRecordId and CourseWareId are three separate int ids, and each reads as 0
         * until it is set.
         */
        private int Id;
        private int UserLessonRecordId;
        private String CreateTime;
        private int CourseWareId;
        private String Title;
        /**
         * TotalClassCount is stored as given and is not derived from FrontClassList. For example,
         * it may be 5 while the list holds 3 entries, since nothing compares them.
         */
        private int TotalClassCount;
        /**
         * IsOrderCurrentCourse is independent of the IsOrder flags in FrontClassList, and no code
         * here sets one from the others.
         */
        private boolean IsOrderCurrentCourse;
        private List<FrontClassListBean> FrontClassList;

        public int getUserLessonRecordId() {
            return UserLessonRecordId;
        }

        public void setUserLessonRecordId(int userLessonRecordId) {
            UserLessonRecordId = userLessonRecordId;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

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

        public boolean isIsOrderCurrentCourse() {
            return IsOrderCurrentCourse;
        }

        public void setIsOrderCurrentCourse(boolean IsOrderCurrentCourse) {
            this.IsOrderCurrentCourse = IsOrderCurrentCourse;
        }

        public List<FrontClassListBean> getFrontClassList() {
            return FrontClassList;
        }

        public void setFrontClassList(List<FrontClassListBean> FrontClassList) {
            this.FrontClassList = FrontClassList;
        }

        public static class FrontClassListBean {

            /**
             * StartHHmm is kept as a String, and nothing here parses or validates it.
             */
            private String StartHHmm;
            private boolean IsOrder;
            /**
             * LessonTypeId and LessonType are set independently, so the id and the label can
             * disagree.
             */
            private int LessonTypeId;
            private String LessonType;

            public int getLessonTypeId() {
                return LessonTypeId;
            }

            public void setLessonTypeId(int lessonTypeId) {
                LessonTypeId = lessonTypeId;
            }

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
        }
    }
}
