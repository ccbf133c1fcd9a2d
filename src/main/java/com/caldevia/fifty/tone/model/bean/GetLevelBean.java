/*
 * Holds a response envelope whose single nested record carries two strings, a URL and a version
 * key, each kept exactly as set and null until then. The envelope's ErrorCode, Msg and ErrorSource
 * are untyped Objects.
 */
package com.caldevia.fifty.tone.model.bean;

public class GetLevelBean {

    private int Status;
    private DataBean Data;
    private String DataType;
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

    public String getDataType() {
        return DataType;
    }

    public void setDataType(String DataType) {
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

    /**
     * The nested record does no parsing or comparison: the URL is not validated, and the version
     * key is neither ordered nor compared. Any version check has to read the string itself.
     */
    public static class DataBean {

        private String Url;
        private String VersionKey;

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getVersionKey() {
            return VersionKey;
        }

        public void setVersionKey(String VersionKey) {
            this.VersionKey = VersionKey;
        }
    }
}
