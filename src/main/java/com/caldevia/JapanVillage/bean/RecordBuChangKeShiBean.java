/*
 * Holds a status-and-message envelope whose Data is one paged DataBean listing DataListBean rows.
 * Unlike the DingDanJiLu beans, its DataBean has only the three paging ints and the list. All
 * members are plain accessors over stored values, with no checks or derived results, and unset
 * fields read back as 0 or null.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class RecordBuChangKeShiBean {

    /**
     * Null until setData is called; callers should check it before calling getDataList.
     */
    private DataBean Data;
    private int Status;
    private String Msg;
    private String ErrorCode;
    private String ErrorSource;
    private String DataType;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getErrorSource() {
        return ErrorSource;
    }

    public void setErrorSource(String ErrorSource) {
        this.ErrorSource = ErrorSource;
    }

    public String getDataType() {
        return DataType;
    }

    public void setDataType(String DataType) {
        this.DataType = DataType;
    }

    public static class DataBean {

        /**
         * The paging ints are stored independently and never checked against DataList; with
         * TotolCount 7 and PageSize 5, the 2 pages come only from the caller's own arithmetic.
         */
        private int TotolCount;
        private int PageSize;
        private int Pageindex;

        /**
         * Stored by reference, without copying, and returned as the same list by getDataList.
         */
        private List<DataListBean> DataList;


        public int getTotolCount() {
            return TotolCount;
        }

        public void setTotolCount(int TotolCount) {
            this.TotolCount = TotolCount;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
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

        /**
         * One row of the list: two int counts, two Object-typed values and a CreateTime string.
         */
        public static class DataListBean {

            private int ID;
            /**
             * CourseNum and CourseDay are separate ints, and nothing here relates them or limits
             * their range, so zero or negative values are kept as given.
             */
            private int CourseNum;
            private int CourseDay;
            /**
             * Nickname and Description are both typed as Object, so each needs a type check before
             * it is read as text.
             */
            private Object Nickname;
            private Object Description;
            /**
             * Kept as a raw string, with no date parsing or format check.
             */
            private String CreateTime;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getCourseNum() {
                return CourseNum;
            }

            public void setCourseNum(int CourseNum) {
                this.CourseNum = CourseNum;
            }

            public int getCourseDay() {
                return CourseDay;
            }

            public void setCourseDay(int CourseDay) {
                this.CourseDay = CourseDay;
            }

            public Object getNickname() {
                return Nickname;
            }

            public void setNickname(Object Nickname) {
                this.Nickname = Nickname;
            }

            public Object getDescription() {
                return Description;
            }

            public void setDescription(Object Description) {
                this.Description = Description;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }
        }
    }
}
