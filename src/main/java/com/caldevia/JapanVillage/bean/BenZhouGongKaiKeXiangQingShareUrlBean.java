/*
 * Holds a share-URL result: an int status, a nested DataBean of three URL strings, and four
 * envelope fields typed Object rather than String. Callers reading DataType, ErrorCode, Msg or
 * ErrorSource get back whatever was stored and must check its type before use. Unset strings and
 * objects read null.
 */
package com.caldevia.JapanVillage.bean;

public class BenZhouGongKaiKeXiangQingShareUrlBean {

    private int Status;
    private DataBean Data;
    /**
     * These four fields accept any Object, so a String stored here comes back typed as Object and
     * needs a cast. A wrong cast throws ClassCastException.
     */
    private Object DataType;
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

        private String InviteImgUrl;
        private String InviteUrl;
        private String OssInviteImgUrl;

        public String getOssInviteImgUrl() {
            return OssInviteImgUrl;
        }

        public void setOssInviteImgUrl(String ossInviteImgUrl) {
            // The lowercase parameter name lets the bare assignment reach the field. If the
            // parameter were named OssInviteImgUrl, the line would assign it to itself and leave
            // the field unchanged.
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
