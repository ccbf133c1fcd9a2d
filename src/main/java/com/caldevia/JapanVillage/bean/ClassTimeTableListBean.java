/*
 * Holds one parsed response for the class-course timetable list. The outer object carries Status,
 * DataType and the error fields, DataBean carries the paging counters and one page of lessons, and
 * DataListBean carries a single lesson. Field names copy the keys of the sample payload in the
 * class comment letter for letter, and each getter/setter pair only stores and returns a value.
 * Nothing is checked or computed, so a primitive field whose key is missing from a payload keeps
 * Java's default of 0 or false, and an object field stays null.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

/**
 * 班课推荐课程 列表实体Bean
 */
public class ClassTimeTableListBean {


    /**
     * Status : 1
     * DataType : List
     * Data : {"PageSize":20,"TeacherList":null,"TotolCount":1,"DataList":[{"Title":"班课第一次课","PayState":1,"OrderState":2,"GramCourseArrId":1,"StartDate":"2019-11-15","CourseWareId":1}],"Pageindex":1}
     * ErrorCode : D01
     * Msg : Error Message
     * ErrorSource :
     */

    private int Status;
    /**
     * A single DataBean, matching the object under Data in the sample. A payload with no Data
     * leaves this null, and then any chained call such as getData().getDataList() throws
     * NullPointerException.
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

    public static class DataBean {
        /**
         * PageSize : 20
         * TeacherList : null
         * TotolCount : 1
         * DataList : [{"Title":"班课第一次课","PayState":1,"OrderState":2,"GramCourseArrId":1,"StartDate":"2019-11-15","CourseWareId":1}]
         * Pageindex : 1
         */

        private int PageSize;
        /**
         * Kept as Object because the sample only shows null here, so any value read in comes back
         * untyped and needs a cast before use.
         */
        private Object TeacherList;
        /**
         * Counts all records, not just this page: the sample has TotolCount 1, PageSize 20 and
         * Pageindex 1, so its single entry fits on the first page.
         */
        private int TotolCount;
        private int Pageindex;
        /**
         * Null when the key is absent, while a [] in the payload gives an empty list, so check for
         * null before iterating.
         */
        private List<DataListBean> DataList;

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public Object getTeacherList() {
            return TeacherList;
        }

        public void setTeacherList(Object TeacherList) {
            this.TeacherList = TeacherList;
        }

        public int getTotolCount() {
            return TotolCount;
        }

        public void setTotolCount(int TotolCount) {
            this.TotolCount = TotolCount;
        }

        public int getPageindex() {
            return Pageindex;
        }

        public void setPageindex(int Pageindex) {
            this.Pageindex = Pageindex;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        public static class DataListBean {
            /**
             * Title : 班课第一次课
             * PayState : 1
             * OrderState : 2
             * GramCourseArrId : 1
             * StartDate : 2019-11-15
             * CourseWareId : 1
             * IsJoinClass :
             * BuyPlaybackCostLesson :
             * IsGreaterNow :
             * TimeSlotTitle :
             * IsShowBuyBtn :           是否显示课程购买按钮，true则显示，false则不显示，此按钮显示仅用于列表第一课，其他数据中均为false
             */

            private String Title;
            /**
             * PayState and OrderState are stored as raw ints. The sample shows 1 and 2, and the
             * class gives these numbers no named values.
             */
            private int PayState;
            private int OrderState;
            /**
             * Not present in the sample entry, so for such payloads it stays 0; a 0 here can mean
             * the key was missing.
             */
            private int GramClassId; //班课班id
            private int GramCourseArrId;
            /**
             * Text, not a date type, so any ordering or comparison needs parsing first; the sample
             * uses a year-month-day form.
             */
            private String StartDate;
            private int CourseWareId;              //回放课时ID
            private int IsJoinClass;                //是否参与了班课: 1-参与、0-未参与
            /**
             * A double rather than an int, so a fractional lesson cost is kept; the sample leaves
             * the key empty, which leaves 0.0.
             */
            private double BuyPlaybackCostLesson;   //购买回放所花费的课时
            /**
             * Kept as an int flag, not a boolean, so callers compare with 1 or 0; any other number
             * matches neither case.
             */
            private int IsGreaterNow;               //是否晚于当前时间:1-已晚于当前时间、0-未晚于当前时间
            private String TimeSlotTitle;           //判断当前时间处于 时间线开始上课时间前、开始上课时间-上课中、下课时间后（实际下课时间必须大于30分钟 否则拿自己的下课时间来判断时间点）
            private boolean IsShowBuyBtn;           //是否显示课程购买按钮，true则显示，false则不显示，此按钮显示仅用于列表第一课，其他数据中均为false

            public int getGramClassId() {
                return GramClassId;
            }

            public void setGramClassId(int gramClassId) {
                GramClassId = gramClassId;
            }

            public int getGramCourseArrId() {
                return GramCourseArrId;
            }

            public void setGramCourseArrId(int gramCourseArrId) {
                GramCourseArrId = gramCourseArrId;
            }

            public int getCourseWareId() {
                return CourseWareId;
            }

            public void setCourseWareId(int courseWareId) {
                CourseWareId = courseWareId;
            }

            public String getStartDate() {
                return StartDate;
            }

            public void setStartDate(String startDate) {
                StartDate = startDate;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public int getOrderState() {
                return OrderState;
            }

            public void setOrderState(int OrderState) {
                this.OrderState = OrderState;
            }

            public int getPayState() {
                return PayState;
            }

            public void setPayState(int PayState) {
                this.PayState = PayState;
            }


            /**
             * Returns the raw 1/0 flag; there is no boolean view of it.
             */
            public int getIsJoinClass() {
                return IsJoinClass;
            }

            public void setIsJoinClass(int isJoinClass) {
                IsJoinClass = isJoinClass;
            }

            public double getBuyPlaybackCostLesson() {
                return BuyPlaybackCostLesson;
            }

            public void setBuyPlaybackCostLesson(double buyPlaybackCostLesson) {
                BuyPlaybackCostLesson = buyPlaybackCostLesson;
            }

            public int getIsGreaterNow() {
                return IsGreaterNow;
            }

            public void setIsGreaterNow(int isGreaterNow) {
                IsGreaterNow = isGreaterNow;
            }

            public String getTimeSlotTitle() {
                return TimeSlotTitle;
            }

            public void setTimeSlotTitle(String timeSlotTitle) {
                TimeSlotTitle = timeSlotTitle;
            }

            /**
             * The boolean accessor keeps the field's Is prefix after is, so the property pair is
             * isIsShowBuyBtn and setIsShowBuyBtn.
             */
            public boolean isIsShowBuyBtn() {
                return IsShowBuyBtn;
            }

            public void setIsShowBuyBtn(boolean isShowBuyBtn) {
                IsShowBuyBtn = isShowBuyBtn;
            }
        }
    }
}
