/*
 * Holds one response whose payload has a file path string, a boolean flag and an untyped report
 * slot, next to an int status and four String message fields. Getters return what the setters
 * stored, and unset fields stay 0, false or null.
 */
package com.caldevia.JapanVillage.bean;

/**
 * 试验课的bean
 */
public class CourseappTiYanKeBean {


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
     * Payload object, null on a fresh outer instance, so getData() must be checked before reading
     * its fields.
     */
    public static class DataBean {

        private String FilePath;
        /**
         * Defaults to false when unset; its getter isIsOrder maps to the bean property isOrder
         * under JavaBeans naming.
         */
        private boolean IsOrder;
        /**
         * Typed Object, so a list, map or null may be stored here, and a caller must check the
         * runtime type before iterating it.
         */
        private Object ReportList;

        public String getFilePath() {
            return FilePath;
        }

        public void setFilePath(String FilePath) {
            this.FilePath = FilePath;
        }

        public boolean isIsOrder() {
            return IsOrder;
        }

        public void setIsOrder(boolean IsOrder) {
            this.IsOrder = IsOrder;
        }

        public Object getReportList() {
            return ReportList;
        }

        public void setReportList(Object ReportList) {
            this.ReportList = ReportList;
        }
    }
}
