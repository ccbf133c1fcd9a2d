/*
 * Mutable holder for a response whose Data is a list of DataBean entries, each pairing an int
 * EnumValue with its name and description plus a Choice flag. Accessors only get and set fields;
 * nothing checks that enum values are unique or that names match values.
 */
package com.caldevia.word.scene.bean;

import java.util.List;

public class GetWordErrorTypeBean {

    private int Status;
    private String DataType;
    private Object ErrorCode;
    private Object Msg;
    private Object ErrorSource;
    /**
     * A list rather than a single object, and null until set; getData returns this same list, not
     * a copy.
     */
    private List<DataBean> Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * False by default and changed only through setChoice, so it carries per-entry state that
         * callers can flip without touching the enum fields.
         */
        private boolean Choice;


        private int EnumValue;
        private String EnumName;
        private String Description;

        public boolean isChoice() {
            return Choice;
        }

        public void setChoice(boolean choice) {
            Choice = choice;
        }

        public int getEnumValue() {
            return EnumValue;
        }

        public void setEnumValue(int EnumValue) {
            this.EnumValue = EnumValue;
        }

        public String getEnumName() {
            return EnumName;
        }

        public void setEnumName(String EnumName) {
            this.EnumName = EnumName;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }
    }
}
