/*
 * Wraps a status, error fields and a DataBean holding a total count and a list of records, each an
 * exchange time and a description, both Strings. The accessors store and return values unchanged;
 * there is no paging or counting here.
 */
package com.caldevia.fifty.tone.model.bean;

import java.util.List;

public class ShopExchangeRecordsBean {

    private int Status;
    private DataBean Data;
    private String DataType;
    private Object ErrorCode;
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

    public String getDataType() {
        return DataType;
    }

    public void setDataType(String DataType) {
        this.DataType = DataType;
    }

    public Object getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(Object ErrorCode) {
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

    public static class DataBean {

        /**
         * TotalCount is set separately from RecordList, so it need not equal RecordList.size(); a
         * TotalCount of 25 alongside a list of 10 entries is stored as is.
         */
        private int TotalCount;
        private List<RecordListBean> RecordList;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        /**
         * Returns the stored list, not a copy, and null until set, so callers must check for null
         * before iterating.
         */
        public List<RecordListBean> getRecordList() {
            return RecordList;
        }

        public void setRecordList(List<RecordListBean> RecordList) {
            this.RecordList = RecordList;
        }

        public static class RecordListBean {

            /**
             * ExchangeTime is kept as a raw String; nothing here parses the records' times or
             * orders the records.
             */
            private String ExchangeTime;
            private String Description;

            public String getExchangeTime() {
                return ExchangeTime;
            }

            public void setExchangeTime(String ExchangeTime) {
                this.ExchangeTime = ExchangeTime;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }
        }
    }
}
