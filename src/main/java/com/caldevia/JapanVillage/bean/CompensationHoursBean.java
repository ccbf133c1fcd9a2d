/*
 * Holds one parsed page of lesson-hour records, each a grant or deduction of hours with its type,
 * amounts, time and description. The outer object carries Status and the error fields, DataBean
 * carries the paging counters, and DataListBean holds one record. Everything is plain get/set
 * storage with no checks, so a key missing from a payload leaves 0, 0.0 or null.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

/**
 * 课时明细 -补偿课 -回放课 -赠送课 -推荐奖励课 -转赠课
 */
public class CompensationHoursBean {
    /**
     * Status : 1
     * DataType : List
     * Data : {"PageSize":2,"TeacherList":null,"TotolCount":4,"DataList":[{"ID":42,"CourseNum":1,"CourseType":2,"CourseTypeDesc":"转赠课时","CourseDay":10,"CreateTimeStr":"12-23 16:15","Description":"系统赠送课时10，扣取课时1","Nickname":"系统","CreateTime":"2019-12-23 16:15:18"},{"ID":41,"CourseNum":1,"CourseType":2,"CourseTypeDesc":"转赠课时","CourseDay":10,"CreateTimeStr":"12-23 16:15","Description":"系统赠送课时10，扣取课时1","Nickname":"系统","CreateTime":"2019-12-23 16:15:18"}],"Pageindex":1}
     * ErrorCode : D01
     * Msg : Error Message
     * ErrorSource :
     */

    private int Status;
    /**
     * Null when the payload has no Data object, so check it before reaching the paging fields or
     * the list.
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
         * PageSize : 2
         * TeacherList : null
         * TotolCount : 4
         * DataList : [{"ID":42,"CourseNum":1,"CourseType":2,"CourseTypeDesc":"转赠课时","CourseDay":10,"CreateTimeStr":"12-23 16:15","Description":"系统赠送课时10，扣取课时1","Nickname":"系统","CreateTime":"2019-12-23 16:15:18"},{"ID":41,"CourseNum":1,"CourseType":2,"CourseTypeDesc":"转赠课时","CourseDay":10,"CreateTimeStr":"12-23 16:15","Description":"系统赠送课时10，扣取课时1","Nickname":"系统","CreateTime":"2019-12-23 16:15:18"}]
         * Pageindex : 1
         */

        private int PageSize;
        /**
         * Kept as Object because the sample only shows null, so a caller gets an untyped value
         * that needs a cast.
         */
        private Object TeacherList;
        /**
         * Counts every record across pages: the sample has PageSize 2, TotolCount 4 and two
         * entries on Pageindex 1, so a second page would hold the other two.
         */
        private int TotolCount;
        private int Pageindex;
        /**
         * Holds one page only; it is null when the key is missing and empty for a [] payload.
         */
        private List<DataListBean> DataList;

        public int getPageindex() {
            return Pageindex;
        }

        public void setPageindex(int Pageindex) {
            this.Pageindex = Pageindex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getTotolCount() {
            return TotolCount;
        }

        public void setTotolCount(int TotolCount) {
            this.TotolCount = TotolCount;
        }

        public Object getTeacherList() {
            return TeacherList;
        }

        public void setTeacherList(Object TeacherList) {
            this.TeacherList = TeacherList;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        public static class DataListBean {
            /**
             * ID : 42
             * CourseNum : 1
             * CourseType : 2
             * CourseTypeDesc : 转赠课时
             * CourseDay : 10
             * CreateTimeStr : 12-23 16:15
             * Description : 系统赠送课时10，扣取课时1
             * Nickname : 系统
             * CreateTime : 2019-12-23 16:15:18
             */

            private int ID;
            /**
             * A double even though the sample shows 1, so a fractional hour amount is kept. Format
             * it before display, since a whole number prints as 1.0.
             */
            private double CourseNum;
            /**
             * CourseDay and CourseNum are separate amounts: the sample has CourseDay 10 with
             * CourseNum 1, and its Description mentions both numbers.
             */
            private int CourseDay;
            /**
             * Numeric type code, with its readable label held separately in CourseTypeDesc; the
             * sample pairs code 2 with its label.
             */
            private int CourseType;
            private String CourseTypeDesc;
            private String CreateTime;
            /**
             * A shorter display form of CreateTime: the sample drops the year and the seconds,
             * keeping month-day and hour:minute.
             */
            private String CreateTimeStr;
            private String Description;
            /**
             * Name of the party behind the record; in the sample it names the system.
             */
            private String Nickname;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public double getCourseNum() {
                return CourseNum;
            }

            public void setCourseNum(double CourseNum) {
                this.CourseNum = CourseNum;
            }

            public int getCourseDay() {
                return CourseDay;
            }

            public void setCourseDay(int CourseDay) {
                this.CourseDay = CourseDay;
            }

            public int getCourseType() {
                return CourseType;
            }

            public void setCourseType(int CourseType) {
                this.CourseType = CourseType;
            }

            public String getCourseTypeDesc() {
                return CourseTypeDesc;
            }

            public void setCourseTypeDesc(String CourseTypeDesc) {
                this.CourseTypeDesc = CourseTypeDesc;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getCreateTimeStr() {
                return CreateTimeStr;
            }

            public void setCreateTimeStr(String CreateTimeStr) {
                this.CreateTimeStr = CreateTimeStr;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public String getNickname() {
                return Nickname;
            }

            public void setNickname(String Nickname) {
                this.Nickname = Nickname;
            }
        }
    }
}
