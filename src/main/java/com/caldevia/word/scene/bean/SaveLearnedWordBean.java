/*
 * Uses the same layout as the emphasis result bean: a status, a boolean Data, a data type and
 * three Object error fields, each with a plain getter and setter.
 */
package com.caldevia.word.scene.bean;

/**
 * 保存已学单词的结果实体
 */

public class SaveLearnedWordBean {

    private int Status;
    /**
     * Defaults to false, so an unset Data and a false result look the same through isData.
     */
    private boolean Data;
    private String DataType;
    private Object ErrorCode;
    private Object Msg;
    /**
     * The Object-typed error fields hold whatever was set, so readers should check the type before
     * casting.
     */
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
