/*
 * Holds a response envelope whose payload is three URL strings, all stored and returned unchanged
 * by plain getters and setters with no checks.
 */
package com.caldevia.JapanVillage.bean;

/**
 * Status starts at 0 and every other field starts null until its setter runs.
 */
public class FreeClassBean {

    private int Status;
    private DataBean Data;
    private Object DataType;
    /**
     * ErrorCode and Msg are typed Object here, unlike the String fields in the other envelopes, so
     * callers must check the runtime type before treating either one as text.
     */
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

    public Object getDataType() {
        return DataType;
    }

    public void setDataType(Object DataType) {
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

        private String OssInviteImgUrl;
        private String InviteUrl;
        private String InviteImgUrl;

        public String getOssInviteImgUrl() {
            return OssInviteImgUrl;
        }

        /**
         * The parameter's first letter differs in case from the field's, so the assignment reaches
         * the field without this., since Java names are case-sensitive.
         */
        public void setOssInviteImgUrl(String ossInviteImgUrl) {
            OssInviteImgUrl = ossInviteImgUrl;
        }

        public String getInviteUrl() {
            return InviteUrl;
        }

        public void setInviteUrl(String InviteUrl) {
            this.InviteUrl = InviteUrl;
        }

        public String getInviteImgUrl() {
            return InviteImgUrl;
        }

        public void setInviteImgUrl(String InviteImgUrl) {
            this.InviteImgUrl = InviteImgUrl;
        }
    }
}
