/*
 * Holds a reply envelope whose Data part holds a single int, UserStatus, next to status, data
 * type, error code, message and error source. All accessors only read or write one field.
 */
package com.caldevia.fifty.tone.model.bean;

public class SubmitStandardTestBean {

    private int Status;
    private DataBean Data;
    private String DataType;
    /**
     * An int here, so an absent value reads as 0, unlike the Object-typed ErrorCode in the sibling
     * beans.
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

    public static class DataBean {

        /**
         * Defaults to 0 when never set, which a caller cannot tell apart from a stored 0.
         */
        private int UserStatus;

        public int getUserStatus() {
            return UserStatus;
        }

        public void setUserStatus(int UserStatus) {
            this.UserStatus = UserStatus;
        }
    }
}
