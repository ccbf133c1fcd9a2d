/*
 * Holds one parsed response carrying a single bank-account record. The outer object has Status,
 * DataType and the error fields, and DataBean has five text fields describing the account. Unlike
 * the list responses, Data here is one object (the class comment shows DataType Obj) with no
 * paging counters. Getters and setters only store and return values, with no checks, so any field
 * missing from the payload stays null.
 */
package com.caldevia.JapanVillage.bean;

public class CompanyBankInfoBean {

    /**
     * Status : 1
     * DataType : Obj
     * ErrorCode : D01
     * Msg : Error Message
     * ErrorSource :
     */

    private int Status;
    /**
     * A single DataBean rather than a list. It is null when the payload has no Data object, so
     * test it before reading any bank field.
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

        /**
         * BankNumber is kept as a String, so leading zeros and separators stay as received and no
         * numeric range applies.
         */
        private String BankNumber;
        private String BankName;
        private String BankDesc;
        private String BankInfo;
        private String BankOpen;

        public String getBankNumber() {
            return BankNumber;
        }

        public void setBankNumber(String BankNumber) {
            this.BankNumber = BankNumber;
        }

        public String getBankName() {
            return BankName;
        }

        public void setBankName(String BankName) {
            this.BankName = BankName;
        }

        public String getBankDesc() {
            return BankDesc;
        }

        public void setBankDesc(String BankDesc) {
            this.BankDesc = BankDesc;
        }

        public String getBankInfo() {
            return BankInfo;
        }

        public void setBankInfo(String BankInfo) {
            this.BankInfo = BankInfo;
        }

        public String getBankOpen() {
            return BankOpen;
        }

        public void setBankOpen(String BankOpen) {
            this.BankOpen = BankOpen;
        }
    }
}
