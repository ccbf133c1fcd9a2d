/*
 * Holds a status code, error fields and a list of strings as one mutable object with a getter and
 * setter for each field. Nothing is validated or derived, and unset fields keep Java defaults: 0
 * for Status and null for the rest.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class GetActivityRollTitleBean {

    private int Status;
    private Object DataType;
    private String ErrorCode;
    private Object Msg;
    private Object ErrorSource;
    /**
     * getData returns this same list reference, so changes a caller makes to it show through the
     * bean. It is null until setData is called.
     */
    private List<String> Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public Object getDataType() {
        return DataType;
    }

    public void setDataType(Object DataType) {
        this.DataType = DataType;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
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

    public List<String> getData() {
        return Data;
    }

    public void setData(List<String> Data) {
        this.Data = Data;
    }
}
