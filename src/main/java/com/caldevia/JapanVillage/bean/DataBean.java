package com.caldevia.JapanVillage.bean;

/**
 * The plain server reply: status, message, error code and a Data of any shape (a number, text,
 * true/false or an object), for calls whose callers read only the status and message.
 */
public class DataBean {

    private int Status;
    private Object Data;
    private String ErrorCode;
    private String Msg;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public Object getData() {
        return Data;
    }

    public void setData(Object Data) {
        this.Data = Data;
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
}
