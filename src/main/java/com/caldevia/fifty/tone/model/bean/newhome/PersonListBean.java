/*
 * Models a paged list response: Status, ErrorCode and three loosely typed Object fields wrap a
 * DataBean holding the page index, page size, total count and a list of TailorBean items. All
 * members are unvalidated getters and setters, so absent values stay 0 or null.
 */
package com.caldevia.fifty.tone.model.bean.newhome;

import java.util.List;

public class PersonListBean {

    private int Status;
    private DataBean Data;
    /**
     * Typed Object where PersonClassDetailBean uses String, so callers must check the runtime type
     * before casting.
     */
    private Object DataType;
    private String ErrorCode;
    private Object Msg;
    private Object ErrorSource;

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

    /**
     * Nothing here relates the counts to each other or to the length of DataList; any page
     * arithmetic is left to callers.
     */
    public static class DataBean {

        private int Pageindex;
        private int PageSize;
        private int TotolCount;
        /**
         * May be null as well as empty; the getter returns the stored list itself.
         */
        private List<TailorBean> DataList;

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

        public List<TailorBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<TailorBean> DataList) {
            this.DataList = DataList;
        }

    }
}
