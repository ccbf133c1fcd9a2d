/*
 * Holds one response whose outer part has a numeric Status with message and error strings and
 * whose DataBean holds one record: an int Id and three strings for an account name, a QR code
 * address and an applet address. Every accessor stores or returns the value as given, so Data is
 * null and Status is 0 until set.
 */
package com.caldevia.JapanVillage.bean;

public class OrderOpenCourseNewBean {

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
     * The two address strings are kept as plain text; nothing here checks that they form valid
     * URLs.
     */
    public static class DataBean {

        /**
         * Primitive int, so an unset Id reads 0 rather than null.
         */
        private int Id;
        private String WechatAccount;
        private String QrCodeUrl;
        private String AppletUrl;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getWechatAccount() {
            return WechatAccount;
        }

        public void setWechatAccount(String WechatAccount) {
            this.WechatAccount = WechatAccount;
        }

        public String getQrCodeUrl() {
            return QrCodeUrl;
        }

        public void setQrCodeUrl(String QrCodeUrl) {
            this.QrCodeUrl = QrCodeUrl;
        }

        public String getAppletUrl() {
            return AppletUrl;
        }

        public void setAppletUrl(String AppletUrl) {
            this.AppletUrl = AppletUrl;
        }
    }
}
