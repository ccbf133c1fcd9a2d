package com.caldevia.JapanVillage.bean;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class CourseappJinJiKeSubmitBean {

    private String Msg;
    private String ErrorCode;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }
}
