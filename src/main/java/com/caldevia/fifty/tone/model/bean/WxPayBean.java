/*
 * Models a whole payment reply: Status and Msg sit on the outer class, and Data holds seven
 * strings for the payment call. Unlike the capitalized fields in the other beans, DataBean's
 * fields are lowercase, and one of them is mapped to a different JSON key through a Gson
 * annotation.
 */
package com.caldevia.fifty.tone.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付下单返回：Data 为调起支付的参数（字段名与微信一致，package 是关键字故为 packageX）。
 */
public class WxPayBean {

    /**
     * 0 when never set.
     */
    private int Status;
    private String Msg;
    private DataBean Data;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * With this annotation, Gson reads and writes the JSON key "package" into packageX.
         * Without it, Gson would look for a key named packageX and leave the field null.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * Kept as a String, so no numeric conversion happens here; it is passed on exactly as
         * received.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
