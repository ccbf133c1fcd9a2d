/*
 * Holds a paged response whose DataBean carries paging numbers and a list of DataListBean entries.
 * Each entry has an id, a nickname, an int cost, a creation time string, a day count and a date
 * string. Unlike the other Record beans, its DataBean has no TeacherList field. Each type is a
 * mutable holder with direct getters and setters, no validation and no derived values.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class RecordYanChangKeShiBean {

    private int Status;
    /**
     * Null until setData is called, so readers must check it before reaching the paging fields.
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
         * Independent ints that read 0 when unset. None of them is checked against DataList's
         * size.
         */
        private int TotolCount;
        private int Pageindex;
        private int PageSize;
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

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        public static class DataListBean {
            private int ID;
            private String Nickname;
            /**
             * An int, so it cannot hold a fractional cost. RecordFeiZhengShiKeShiBean keeps its
             * cost as a double, and values read from one bean cannot be copied into the other
             * without conversion.
             */
            private int CostCourse;
            /**
             * Kept as a raw string with no parsing, so its format is whatever the setter receives.
             * Nothing compares it with ValidityFrontDate.
             */
            private String CreateTime;
            /**
             * A plain stored int that is not computed from CreateTime or ValidityFrontDate. It
             * stays 0 unless set, even when both dates are present.
             */
            private int DayNum;
            private String ValidityFrontDate;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getValidityFrontDate() {
                return ValidityFrontDate;
            }

            public void setValidityFrontDate(String ValidityFrontDate) {
                this.ValidityFrontDate = ValidityFrontDate;
            }

            public int getDayNum() {
                return DayNum;
            }

            public void setDayNum(int DayNum) {
                this.DayNum = DayNum;
            }

            public String getNickname() {
                return Nickname;
            }

            public void setNickname(String Nickname) {
                this.Nickname = Nickname;
            }

            public int getCostCourse() {
                return CostCourse;
            }

            public void setCostCourse(int CostCourse) {
                this.CostCourse = CostCourse;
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
