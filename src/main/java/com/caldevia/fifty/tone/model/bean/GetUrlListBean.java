/*
 * Holds a response whose payload is a config key plus a list of key/value URL pairs, with
 * Serializable on the outer class and on both nested classes. All members only store and return
 * what they are given. No lookup by key is provided, so finding a UrlValue means scanning the UrlS
 * list and comparing each UrlKey.
 */
package com.caldevia.fifty.tone.model.bean;

import java.io.Serializable;
import java.util.List;

public class GetUrlListBean implements Serializable {

    private int Status;
    private DataBean Data;
    private String DataType;
    /**
     * Here ErrorCode, Msg and ErrorSource are all Strings, unlike the int or Object types the
     * other envelopes use for the same names.
     */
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

    public static class DataBean implements Serializable{

        private String ConfigKey;
        private List<UrlSBean> UrlS;

        public String getConfigKey() {
            return ConfigKey;
        }

        public void setConfigKey(String ConfigKey) {
            this.ConfigKey = ConfigKey;
        }

        public List<UrlSBean> getUrlS() {
            return UrlS;
        }

        public void setUrlS(List<UrlSBean> UrlS) {
            this.UrlS = UrlS;
        }

        public static class UrlSBean implements Serializable{

            /**
             * Nothing enforces unique UrlKey values within one list, so a scan may meet the same
             * key more than once and the match depends on scan order.
             */
            private String UrlKey;
            private String UrlValue;

            public String getUrlKey() {
                return UrlKey;
            }

            public void setUrlKey(String UrlKey) {
                this.UrlKey = UrlKey;
            }

            public String getUrlValue() {
                return UrlValue;
            }

            public void setUrlValue(String UrlValue) {
                this.UrlValue = UrlValue;
            }
        }
    }
}
