/*
 * Holds the result of a save call whose Data is a single boolean read through isData, next to the
 * same status, data type and untyped error fields used by the other result beans.
 */
package com.caldevia.word.scene.bean;

/**
 * 保存重点单词的结果实体
 */

public class SaveEmphasisWordBean {

    private int Status;
    /**
     * As a primitive boolean, Data reads false both when false was set and when it was never set,
     * so isData alone cannot tell those cases apart.
     */
    private boolean Data;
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

    public boolean isData() {
        return Data;
    }

    public void setData(boolean Data) {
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
}
