package com.caldevia.fifty.tone.model.http;

/**
 * 接口返回的外层结构：Status 为 1 表示成功，Data 为数据，Msg 为提示信息，
 * ErrorCode 为 "100" 时表示登录过期（见 BaseObserver）。
 */
public class BaseResponse<T> {
    public int Status;
    public T Data;
    public String Msg;
    private Object ErrorCode;

    public boolean isSuccess() {
        return Status == 1;
    }

    public Object getErrorCode() {
        return ErrorCode;
    }
}
