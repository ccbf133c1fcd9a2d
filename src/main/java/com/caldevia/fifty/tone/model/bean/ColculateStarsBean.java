/*
 * Holds a response envelope whose Data carries a single int StarCount (sample value 1). The
 * envelope keeps Status and ErrorCode as ints and Msg and ErrorSource as Object.
 */
package com.caldevia.fifty.tone.model.bean;

public class ColculateStarsBean {

    /**
     * Status : 0
     * Data : {"StarCount":1}
     * DataType : 字符转的int
     * ErrorCode : 0
     * Msg : null
     * ErrorSource : null
     */

    private int Status;
    private DataBean Data;
    private String DataType;
    /**
     * An int ErrorCode reads 0 when never assigned, so 0 cannot tell an unset code from an
     * explicit 0.
     */
    private int ErrorCode;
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

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int ErrorCode) {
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
     * Static holder for StarCount; a reader calls getData().getStarCount() and must check Data for
     * null first, since no default instance is created.
     */
    public static class DataBean {
        /**
         * StarCount : 1
         */

        private int StarCount;

        public int getStarCount() {
            return StarCount;
        }

        public void setStarCount(int StarCount) {
            this.StarCount = StarCount;
        }
    }
}
