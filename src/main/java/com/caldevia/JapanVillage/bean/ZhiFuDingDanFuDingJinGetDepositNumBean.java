/*
 * Wraps a single DataBean record, holding a name, a description, a path string and an active flag,
 * in the same Status, DataType, ErrorCode, Msg and ErrorSource envelope as the other response
 * classes shown. It has plain accessors and no logic.
 */
package com.caldevia.JapanVillage.bean;

public class ZhiFuDingDanFuDingJinGetDepositNumBean {

    private int Status;
    /**
     * A single object rather than a list. It is null until set, so a caller must check it before
     * reading its fields.
     */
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

    public static class DataBean {

        private String Name;
        private String Description;
        /**
         * Kept as a raw String. Nothing here checks its form.
         */
        private String PathUrl;
        /**
         * Defaults to false. Its getter is named isIsActive, which JavaBeans naming maps to a
         * property called isActive rather than IsActive.
         */
        private boolean IsActive;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getPathUrl() {
            return PathUrl;
        }

        public void setPathUrl(String PathUrl) {
            this.PathUrl = PathUrl;
        }

        public boolean isIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }
    }
}
