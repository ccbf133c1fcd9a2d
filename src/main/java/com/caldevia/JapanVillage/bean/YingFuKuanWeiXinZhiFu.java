/*
 * Holds a Data object with eight values, namely an app id, a partner id, a prepay id, PackageX, a
 * nonce string, an int timestamp, a sign string and a serial number, and nothing here builds,
 * checks or signs them.
 */
package com.caldevia.JapanVillage.bean;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class YingFuKuanWeiXinZhiFu {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Appid;
        private String Partnerid;
        private String Prepayid;
        private String PackageX;
        private String Noncestr;
        /**
         * Timestamp is an int while the other seven values are Strings, so a caller that needs
         * text must convert it, for example with String.valueOf(getTimestamp()).
         */
        private int Timestamp;
        /**
         * Every field has a public setter, and changing any other field afterwards leaves Sign as
         * it was.
         */
        private String Sign;
        private String SeriNum;

        public String getAppid() {
            return Appid;
        }

        public void setAppid(String Appid) {
            this.Appid = Appid;
        }

        public String getPartnerid() {
            return Partnerid;
        }

        public void setPartnerid(String Partnerid) {
            this.Partnerid = Partnerid;
        }

        public String getPrepayid() {
            return Prepayid;
        }

        public void setPrepayid(String Prepayid) {
            this.Prepayid = Prepayid;
        }

        public String getPackageX() {
            return PackageX;
        }

        public void setPackageX(String PackageX) {
            this.PackageX = PackageX;
        }

        public String getNoncestr() {
            return Noncestr;
        }

        public void setNoncestr(String Noncestr) {
            this.Noncestr = Noncestr;
        }

        public int getTimestamp() {
            return Timestamp;
        }

        public void setTimestamp(int Timestamp) {
            this.Timestamp = Timestamp;
        }

        public String getSign() {
            return Sign;
        }

        public void setSign(String Sign) {
            this.Sign = Sign;
        }

        public String getSeriNum() {
            return SeriNum;
        }

        public void setSeriNum(String SeriNum) {
            this.SeriNum = SeriNum;
        }
    }
}
