/*
 * Holds a result made of a status int, strings for data type, error code, message and error
 * source, and a Data payload. The payload's DataBean carries a ConfigKey and a list of UrlSBean
 * key/value pairs. Every class here only stores and returns what its setters receive; nothing is
 * validated, copied or derived. The outer class and both nested classes implement Serializable, so
 * a whole tree can go through Java serialization as long as each list element is a UrlSBean.
 */
package com.caldevia.JapanVillage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape. Adding,
 * removing or retyping a field changes it, and earlier serialized forms then fail to read back.
 */
public class GetUrlListBean implements Serializable {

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

    public static class DataBean implements Serializable{

        private String ConfigKey;
        /**
         * Finding a URL by UrlKey means scanning this list, and nothing stops two entries sharing
         * a key. The list stays null until setUrlS is called.
         */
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
