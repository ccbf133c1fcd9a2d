/*
 * Holds a message, a status and a Data object with a login token, an integer user id, a boxed
 * OldUser flag and a QR code URL string.
 */
package com.caldevia.JapanVillage.bean;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class YanZhengMaLoginBean {

    private String Msg;
    /**
     * Status is a String here, so it must be compared with equals on a String, not against an int.
     */
    private String Status;
    private DataBean Data;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String LoginToken;
        private int UserID;
        /**
         * OldUser is a Boolean, not a boolean, so it is null when unset, and assigning
         * getOldUser() to a boolean then throws NullPointerException on unboxing.
         */
        private Boolean OldUser;
        private String QRCodeUrl;

        public String getLoginToken() {
            return LoginToken;
        }

        public void setLoginToken(String LoginToken) {
            this.LoginToken = LoginToken;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public Boolean getOldUser() {
            return OldUser;
        }

        public void setOldUser(Boolean OldUser) {
            this.OldUser = OldUser;
        }

        public String getQRCodeUrl() {
            return QRCodeUrl;
        }

        public void setQRCodeUrl(String QRCodeUrl) {
            this.QRCodeUrl = QRCodeUrl;
        }
    }
}
