/*
 * Holds one paged list response: the envelope's int Status and four string fields, plus a DataBean
 * with page index, page size, total count, a loosely typed teacher list and a list of DataListBean
 * records. Each value is stored and returned as given. Nothing here computes page counts, checks
 * that the list fits the page size, or converts the time strings. Unset ints read 0 and unset
 * references read null, so a null DataList must be handled separately from an empty one.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class FreeClassListBean {

    private int Status;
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
     * The paging numbers are independent ints, so a caller wanting a page count must compute it.
     * For example, TotolCount 45 with PageSize 10 gives (45 + 10 - 1) / 10 = 5 pages under integer
     * division, and PageSize 0 must be guarded against to avoid an ArithmeticException.
     */
    public static class DataBean {

        /**
         * TeacherList is typed Object, so its shape is whatever was stored; callers must check it
         * with instanceof before casting.
         */
        private Object TeacherList;
        private int Pageindex;
        private int PageSize;
        private int TotolCount;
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

        /**
         * Returns the stored list itself, so adding or removing items through the result edits
         * this bean; it is null until setDataList runs.
         */
        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * Element type of DataList; its fields keep Java defaults until set, so ID and CourseDay
         * read 0 and CourseNum reads 0.0.
         */
        public static class DataListBean {

            private int ID;
            private String Nickname;
            private String Description;
            private String CreateTime;
            /**
             * CreateTime and CreateTimeStr are separate strings and neither setter fills the
             * other, so code that shows one must not expect the other to follow.
             */
            private String CreateTimeStr;
            private String ExpireTime;
            private int CourseType;
            private String CourseTypeDesc;
            private int CourseDay;
            /**
             * CourseNum is a double while CourseDay is an int, so a fractional course count can be
             * held here but a fractional day count cannot.
             */
            private double CourseNum;

            public String getExpireTime() {
                return ExpireTime;
            }

            /**
             * The assignment needs no this. because the parameter name differs from the field only
             * by the case of its first letter.
             */
            public void setExpireTime(String expireTime) {
                ExpireTime = expireTime;
            }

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

            public String getNickname() {
                return Nickname;
            }

            public void setNickname(String Nickname) {
                this.Nickname = Nickname;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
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
        }
    }
}
