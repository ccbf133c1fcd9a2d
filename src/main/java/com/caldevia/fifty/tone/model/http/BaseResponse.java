package com.caldevia.fifty.tone.model.http;

/**
 * 接口返回的外层 {"Status":1,"Msg":"","ErrorCode":"","Data":{}}
 * Gson fills the fields by these exact names; BaseObserver reads Data and Msg directly.
 * ErrorCode stays an Object, so a JSON string arrives as String and a number as Double.
 */
public class BaseResponse<T> {

    public int Status;
    public String Msg;
    public Object ErrorCode;
    public T Data;

    //Status 为 1 时成功
    public boolean isSuccess() {
        return Status == 1;
    }

    public Object getErrorCode() {
        return ErrorCode;
    }
}
