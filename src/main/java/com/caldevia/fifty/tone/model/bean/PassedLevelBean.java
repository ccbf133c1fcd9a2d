/*
 * Wraps a status, error fields and one DataBean with a level result, all stored and returned
 * unchanged by plain accessors. ErrorCode and Msg are typed Object, so callers must check their
 * runtime type before use, and Data stays null until set.
 */
package com.caldevia.fifty.tone.model.bean;

public class PassedLevelBean {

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
     * Id and NextId are Strings, not ints, so they must be compared with equals rather than ==;
     * NextId is not derived from Id here and is null when unset.
     */
    public static class DataBean {

        private String Id;
        private String NextId;
        private boolean Passed;
        private String Title;
        /**
         * PowerValueChange and GotStar are plain ints with no range kept by this class; both read
         * 0 when unset, which looks the same as an explicit 0.
         */
        private int PowerValueChange;
        private int GotStar;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        /**
         * Returns false unless setPassed(true) was called, so a result whose flag was never filled
         * in reads as not passed.
         */
        public boolean isPassed() {
            return Passed;
        }

        public void setPassed(boolean Passed) {
            this.Passed = Passed;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getPowerValueChange() {
            return PowerValueChange;
        }

        public void setPowerValueChange(int PowerValueChange) {
            this.PowerValueChange = PowerValueChange;
        }

        public int getGotStar() {
            return GotStar;
        }

        public void setGotStar(int GotStar) {
            this.GotStar = GotStar;
        }

        public String getNextId() {
            return NextId;
        }

        public void setNextId(String nextId) {
            NextId = nextId;
        }
    }
}
